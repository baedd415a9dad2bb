/*
 * Tests TestingActivity, started with a fresh copy of the bundled Asia group and a testing_mode.
 * The helpers read the asked card from the activity's own fields, find the one slot among four
 * that shows its name while checking the options are distinct, and answer right or wrong before
 * running the looper past the next question. The tests check how many questions each mode asks,
 * that the asked card is not also a distractor, the score image in the result dialog, and the
 * timing of the wrong-answer marks.
 */
package com.gf3.m3al.man;

import static com.gf3.m3al.man.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.gf3.m3al.man.bean.ChildCard;
import com.gf3.m3al.man.bean.GroupCard;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Parallel arrays indexed by slot 0 to 3: the tap area, the name text and the mark image of
     * each answer.
     */
    static final int[] SLOTS = {R.id.flAnswerOne, R.id.flAnswerTwo, R.id.flAnswerThree, R.id.flAnswerFour};
    static final int[] NAMES = {R.id.tvAnswerOne, R.id.tvAnswerTwo, R.id.tvAnswerThree, R.id.tvAnswerFour};
    static final int[] MARKS = {R.id.ivAnswerOne, R.id.ivAnswerTwo, R.id.ivAnswerThree, R.id.ivAnswerFour};

    TestingActivity quiz;

    @Before
    public void setUp() {
        reset();
        store().put("language", "language_en");
    }

    /** A fresh Asia group (5 cards) from card.json, as the examination list hands it on. */
    static GroupCard asia() {
        return assetGroups().get(0);
    }

    TestingActivity start(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestingActivity.class);
        intent.putExtra("groupCard", asia());
        intent.putExtra("testing_mode", mode);
        // TestSupport.start must be named in full because this class's own start(int) hides the
        // static import of the same name. The quiz field keeps the running activity for the
        // helpers.
        return quiz = TestSupport.start(TestingActivity.class, intent);
    }

    /** The name the quiz asks for (its flag is shown). */
    String asked() {
        // Reads testingCards and currentIndex straight from the activity, so it follows whatever
        // question is showing.
        return quiz.testingCards.get(quiz.currentIndex).name_en;
    }

    /** Checks the four options and returns the slot holding the asked name. */
    int rightSlot() {
        Set<String> shown = new HashSet<>();
        int right = -1;
        for (int i = 0; i < 4; i++) {
            String name = text(quiz, NAMES[i]);
            // Set.add returns false for a name already seen, so a duplicate option fails the test.
            assertTrue("distinct options", shown.add(name));
            if (name.equals(asked())) {
                assertEquals("asked name in one slot only", -1, right);
                right = i;
            }
        }
        assertNotEquals("asked name shown", -1, right);
        return right;
    }

    /** Answers one question right or wrong and waits for the next one. */
    void answer(boolean right) {
        int slot = rightSlot();
        // A wrong answer taps the next slot round the ring, for example the right slot 3 gives
        // wrong slot 0.
        click(quiz, SLOTS[right ? slot : (slot + 1) % 4]);
        // 1800 ms covers a full wrong-answer sequence: the last test shows the right mark at 400
        // ms and the next step by 1800 ms.
        idleFor(1800);
    }

    /** Whether the view shows that image (same resource, so the same shared drawable state). */
    static boolean shows(ImageView view, int image) {
        // Drawables loaded from the same resource share one ConstantState, so identity here means
        // the same image.
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(image).getConstantState();
    }

    @Test
    public void masterModeAsksEveryCardOnceAndCountsRightAnswers() {
        start(4);
        Set<String> asked = new HashSet<>();
        for (int i = 1; i <= 5; i++) {
            assertEquals(i + "/5", text(quiz, R.id.tvIndicator));
            asked.add(asked());
            click(quiz, SLOTS[rightSlot()]);
            // After a right answer 1000 ms is enough for the next question to show.
            idleFor(1000);
        }
        Set<String> group = new HashSet<>();
        for (ChildCard card : asia().items) group.add(card.name_en);
        // Five rounds and a set equal to the group's five names mean each card was asked exactly
        // once.
        assertEquals(group, asked);

        Dialog result = dialog();
        // The result dialog gives five questions in all and five answered right.
        assertEquals("共测试5题", text(result, R.id.tvCount));
        assertEquals("答对5题", text(result, R.id.tvCorrectRate));
    }

    @Test
    public void askedCardIsNotAlsoDrawnAsADistractor() {
        start(4);
        // The answer goes to the second slot and the first draw hits the asked card if it is still in the pool.
        quiz.random = new Random() {
            @Override
            public int nextInt(int bound) {
                // indexOf gives -1 once the asked card has left the pool, and Math.max turns that
                // into 0, a valid index.
                return bound == 4 ? 1 : Math.max(0, quiz.remainingCards.indexOf(quiz.testingCards.get(quiz.currentIndex)));
            }
        };
        answer(true);
        // The second question was drawn with the rigged Random, and rightSlot fails if the asked
        // name shows up twice.
        rightSlot();
    }

    @Test
    public void modesAskAQuarterHalfOrThreeQuartersAndNoModeEndsAtOnce() {
        // Asia has 5 cards, so a quarter, a half and three quarters give 1, 2 and 3 questions,
        // which matches "1/" + mode.
        for (int mode = 1; mode <= 3; mode++) {
            start(mode);
            assertEquals("1/" + mode, text(quiz, R.id.tvIndicator));
            assertNull(dialog());
        }
        // Mode 0 asks nothing, and the result dialog shows 0 questions at once.
        start(0);
        assertEquals("共测试0题", text(dialog(), R.id.tvCount));
    }

    @Test
    public void scoreBelow40EncouragesBelow60IsGoodElseExcellent() {
        start(4);
        int[] expected = {R.mipmap.ic_encourage, R.mipmap.ic_good, R.mipmap.ic_excellent};
        // Rights 1, 2 and 3 of 5 score 20, 40 and 60 percent: 20 is below 40 and gets encourage,
        // 40 is below 60 and gets good, and 60 gets excellent.
        for (int rights = 1; rights <= 3; rights++) {
            for (int i = 0; i < 5; i++) answer(i < rights);
            Dialog result = dialog();
            assertEquals("答对" + rights + "题", text(result, R.id.tvCorrectRate));
            ImageView score = result.findViewById(R.id.ivTestingScore);
            for (int i = 0; i < 3; i++) assertEquals(i == rights - 1, shows(score, expected[i]));
            // Test again restarts the quiz in this same activity, which the next loop keeps
            // answering.
            click(result, R.id.tvTestingAgain);
        }
    }

    @Test
    public void wrongTapMarksErrorThenShowsTheRightSlotAfter400ms() {
        start(1);
        ShadowChoreographer.setPaused(true); // the shake animation must not run the clock ahead
        int right = rightSlot();
        int wrong = (right + 1) % 4;
        click(quiz, SLOTS[wrong]);
        ImageView wrongMark = quiz.findViewById(MARKS[wrong]);
        ImageView rightMark = quiz.findViewById(MARKS[right]);
        assertEquals(View.VISIBLE, wrongMark.getVisibility());
        assertTrue(shows(wrongMark, R.mipmap.ic_error));
        idleFor(399);
        // At 399 ms the right slot's mark is still hidden; the next millisecond shows it.
        assertEquals(View.GONE, rightMark.getVisibility());

        idleFor(1);
        assertEquals(View.VISIBLE, rightMark.getVisibility());
        assertTrue(shows(rightMark, R.mipmap.ic_correct));

        // Mode 1 asks one question, so by 1800 ms in all the run ends with none answered right.
        idleFor(1400);
        assertEquals("答对0题", text(dialog(), R.id.tvCorrectRate));
    }
}
