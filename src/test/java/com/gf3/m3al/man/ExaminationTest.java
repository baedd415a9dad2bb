/*
 * Drives ExaminationActivity's group list under Robolectric. open() waits for the list's adapter,
 * row() lays the list out so a position has a bound view, tap() clicks that row and returns
 * whichever dialog is showing, and pick() clicks a mode in the mode dialog and returns the
 * TestingActivity intent it started. Every test starts from a cleared store with English chosen
 * and no free tests, so a pro row shows the buy dialog unless the test sets VIP, a free test or a
 * watched reward ad.
 */
package com.gf3.m3al.man;

import static com.gf3.m3al.man.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bfy.adlibrary.BFYAdMethod;
import com.gf3.m3al.man.bean.GroupCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExaminationTest {

    static final int FREE = 0, PRO = 1; // rows: Asia (free), North America (pro)

    ExaminationActivity exam;

    @Before
    public void setUp() {
        reset();
        store().put("language", "language_en");
        store().put("free_testing_count", 0);
    }

    ExaminationActivity open() {
        exam = start(ExaminationActivity.class);
        // The list gets its adapter only once the cards are loaded; waitUntil keeps running the
        // looper and fails after its retry limit if that never happens.
        waitUntil(() -> exam.rvContent.getAdapter() != null);
        return exam;
    }

    /** The row as laid out in the horizontal list. */
    View row(int position) {
        RecyclerView list = exam.rvContent;
        // Measuring and laying out at a fixed 1080x800 makes the RecyclerView bind holders for the
        // visible positions; an unbound position would give null below and the itemView read would
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    Dialog tap(int position) {
        row(position).performClick();
        // Idling lets the click's posted work, such as showing a dialog, run before dialog() looks
        // for the latest showing one.
        idle();
        return dialog();
    }

    /** Picks a mode in the mode dialog and returns the quiz it starts. */
    Intent pick(Dialog modes, int mode) {
        // Only the mode dialog has the master-mode view, so a tap that wrongly showed the buy
        // dialog fails here rather than at the click.
        assertNotNull("mode dialog", modes.findViewById(R.id.tvMasterMode));
        click(modes, mode);
        // next() removes the intent it returns, so each pick sees only what its own click started.
        Intent quiz = next(exam);
        assertEquals(TestingActivity.class.getName(), quiz.getComponent().getClassName());
        return quiz;
    }

    @Test
    public void listShowsGroupsProAsksToBuyFreeStartsTheChosenMode() {
        open();
        // With no remote card data the list holds the six groups bundled in card.json.
        assertEquals(6, exam.rvContent.getAdapter().getItemCount());
        assertEquals("Asia", ((TextView) row(FREE).findViewById(R.id.tvTitle)).getText().toString());

        // No VIP and no free tests, so the pro row opens the buy dialog, titled with the test
        // string rather than the group name.
        Dialog buy = tap(PRO);
        assertEquals(exam.getString(R.string.test), text(buy, R.id.tvDialogTitle));
        click(buy, R.id.ivDismiss);

        Intent quiz = pick(tap(FREE), R.id.tvMasterMode);
        GroupCard card = quiz.getParcelableExtra("groupCard");
        assertEquals("Asia", card.groupTitle_en);
        // Master mode is passed as testing_mode 4; the next test shows easy, ordinary and
        // difficult as 1, 2 and 3. The default 0 would mean the extra is missing.
        assertEquals(4, quiz.getIntExtra("testing_mode", 0));
    }

    @Test
    public void proGroupOpensForVipOrAFreeTestAndOnlyTheFreeTestIsSpent() {
        open();
        // Set after the list is open, so the flag is read when the row is tapped.
        store().put("isVip", true);
        assertEquals(1, pick(tap(PRO), R.id.tvEasyMode).getIntExtra("testing_mode", 0));
        // VIP opens a pro group without spending the free test.
        assertEquals(0, store().getInt("free_testing_count"));

        store().put("isVip", false);
        store().put("free_testing_count", 1);
        Intent quiz = pick(tap(FREE), R.id.tvOrdinaryMode);
        assertEquals(2, quiz.getIntExtra("testing_mode", 0));
        // A free group leaves the free test unspent.
        assertEquals(1, store().getInt("free_testing_count"));

        quiz = pick(tap(PRO), R.id.tvDifficultMode);
        assertEquals("North America", ((GroupCard) quiz.getParcelableExtra("groupCard")).groupTitle_en);
        assertEquals(3, quiz.getIntExtra("testing_mode", 0));
        // Without VIP, the one free test opens the pro group and is spent, 1 to 0.
        assertEquals(0, store().getInt("free_testing_count"));

        // With the count back at 0 the pro row again shows the buy dialog, known by its free-ad
        // button.
        assertNotNull(tap(PRO).findViewById(R.id.flFreeAd));
    }

    @Test
    public void rewardAdOpensModesOnlyWhenWatchedToTheEnd() {
        open();
        Dialog buy = tap(PRO);
        // The reward video is made to report that it was not watched to the end.
        BFYAdMethod.setNextRewardVideo(false);
        click(buy, R.id.flFreeAd);
        idleFor(300);
        assertEquals("未看完，不能获得奖励！", toast());
        assertTrue(buy.isShowing());
        assertNull(dialog());

        BFYAdMethod.setNextRewardVideo(true);
        click(buy, R.id.flFreeAd);
        idleFor(300);
        // A watched ad closes the buy dialog and opens the modes for the pro group that was
        // tapped.
        assertFalse(buy.isShowing());
        assertEquals("North America", ((GroupCard) pick(dialog(), R.id.tvMasterMode)
                .getParcelableExtra("groupCard")).groupTitle_en);
    }

    @Test
    public void emptyOrMalformedConfigListFallsBackToCardJson() {
        // Two inputs that give no cards: an empty array and cut-off JSON that cannot parse.
        for (String data : new String[]{"[]", "[{\"groupTitle\":"}) {
            config("child_literacy_card_data", data);
            open();
            assertEquals(6, exam.rvContent.getAdapter().getItemCount());
            // Index 1 is North America as in card.json, so the list really came from the bundled
            // file.
            assertEquals("North America", exam.cardList.get(PRO).groupTitle_en);
        }
    }
}
