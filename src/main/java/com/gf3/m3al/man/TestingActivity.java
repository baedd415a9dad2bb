/*
 * Runs a four-choice flag quiz over a random share of the cards passed in the intent. initData
 * moves the cards under test into testingCards and loads the full country list from an asset as
 * the pool of wrong options. resetAnswer then shows one flag and four names, with the right one at
 * a random slot. onClick scores the tap, plays feedback, returns the shown cards to the pool and
 * posts resetAnswer for the next card. currentIndex, correctPosition, chosenCards and
 * correctIndexes carry state between these steps; once currentIndex passes the last card,
 * resetAnswer opens the result dialog, whose retry button replays the same cards.
 */
package com.gf3.m3al.man;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gf3.m3al.man.bean.ChildCard;
import com.gf3.m3al.man.bean.GroupCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import m.a.a.g_2;

/**
 * Screen that asks one card per round and keeps the running score in its fields until the activity
 * is destroyed.
 */
public class TestingActivity extends BaseActivity {

    @BindView(R.id.ivPageBack)
    public ImageView ivPageBack;
    @BindView(R.id.tvIndicator)
    public TextView tvIndicator;
    @BindView(R.id.flBannerAd)
    public FrameLayout flBannerAd;
    @BindView(R.id.ivNationalFlag)
    public ImageView ivNationalFlag;
    @BindView(R.id.flAnswerOne)
    public FrameLayout flAnswerOne;
    @BindView(R.id.tvAnswerOne)
    public TextView tvAnswerOne;
    @BindView(R.id.ivAnswerOne)
    public ImageView ivAnswerOne;
    @BindView(R.id.flAnswerTwo)
    public FrameLayout flAnswerTwo;
    @BindView(R.id.tvAnswerTwo)
    public TextView tvAnswerTwo;
    @BindView(R.id.ivAnswerTwo)
    public ImageView ivAnswerTwo;
    @BindView(R.id.flAnswerThree)
    public FrameLayout flAnswerThree;
    @BindView(R.id.tvAnswerThree)
    public TextView tvAnswerThree;
    @BindView(R.id.ivAnswerThree)
    public ImageView ivAnswerThree;
    @BindView(R.id.flAnswerFour)
    public FrameLayout flAnswerFour;
    @BindView(R.id.tvAnswerFour)
    public TextView tvAnswerFour;
    @BindView(R.id.ivAnswerFour)
    public ImageView ivAnswerFour;
    @BindView(R.id.ivCorrectBig)
    public ImageView ivCorrectBig;

    /**
     * Group read from the intent extra "groupCard"; its items list is consumed as cards are moved
     * into testingCards.
     */
    public GroupCard group;
    /**
     * Pool of candidate options parsed from country.json; it shrinks while a round is being built
     * and is refilled from chosenCards after each tap.
     */
    public List<ChildCard> remainingCards;
    /**
     * The four cards put on screen in the current round, the tested one included, kept so onClick
     * can give them back to remainingCards.
     */
    public List<ChildCard> chosenCards = new ArrayList<>();
    /**
     * Shared generator for choosing test cards, the correct slot and the wrong options.
     */
    public Random random;
    /**
     * Slot 0 to 3 that holds the right name this round; isCorrectAnswer and the delayed reveal
     * both compare against it.
     */
    public int correctPosition;
    /**
     * Cards asked in this session, in the order they were drawn; a retry walks the same list
     * again.
     */
    public List<ChildCard> testingCards = new ArrayList<>();
    /**
     * Player prepared once from learned.mp3 and started on every correct tap.
     */
    public MediaPlayer soundPlayer;
    /**
     * Index into testingCards of the card on screen; it is raised right after a tap, so by the
     * time the delayed resetAnswer runs it already points to the next card.
     */
    public int currentIndex;
    /**
     * Values of currentIndex that were answered correctly; only its size is used, for the score.
     */
    public List<Integer> correctIndexes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_testing;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //接受初始化数据
        group = getIntent().getParcelableExtra("groupCard");
        //获取测试模式，1，2，3，4
        int testingMode = getIntent().getIntExtra("testing_mode", 0);
        // Without a group there is nothing to ask, so the screen closes before any other setup
        // runs.
        if (group == null) {
            finish();
            return;
        }
        // Swipe-back is turned off so that leaving always goes through the exit dialog.
        getSwipeBackLayout().setEnableGesture(false);

        random = new Random();
        // The sound is prepared here so the first correct answer can play it at once.
        prepareSound();
        //获取总数
        int totalSize = group.items.size();
        //试验总量的数量
        int testingSize = 0;
        // The share is truncated toward zero: 10 cards in mode 1 give (int) 2.5 = 2 questions,
        // mode 3 gives (int) 7.5 = 7; any other mode leaves 0, and the result dialog then opens
        // right away.
        switch (testingMode) {
            case 1:
                //25%，根据试验模式，计算Size
                testingSize = (int) (totalSize * 0.25);
                break;
            case 2:
                //50%
                testingSize = (int) (totalSize * 0.5);
                break;
            case 3:
                //75%
                testingSize = (int) (totalSize * 0.75);
                break;
            case 4:
                //ALL
                testingSize = totalSize;
                break;
            default:
                break;
        }
        int index = 0;
        // Each call moves exactly one card from group.items into testingCards, so testingSize
        // calls never draw more cards than the group has.
        while (index < testingSize) {
            //随机取出对应数量的，放入testingCards
            selectRandomItem();
            index++;
        }

        Log.i("topicSize", "totalSize: " + totalSize + "   testingSize: " + testingSize);
        //获取全部的
        parseCountryJson();
        resetAnswer();
    }

    /**
     * Deserializes the whole country list into a fresh remainingCards, replacing any previous
     * pool.
     */
    public final void parseCountryJson() {
        Log.i("loadJsonFromStream", "getLocalJsonData: " + readCountryJson());

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ChildCard objects rather than plain maps.
        Type listType = new TypeToken<List<ChildCard>>() {}.getType();

        remainingCards = new Gson().fromJson(readCountryJson(), listType);
    }

    /**
     * Creates the player and prepares it synchronously from the asset's offset and length inside
     * the packed APK file.
     */
    public final void prepareSound() {
        soundPlayer = new MediaPlayer();
        // The descriptor is closed by try-with-resources once prepare() has returned; an
        // IOException is only printed and leaves the player without a source.
        try (AssetFileDescriptor assetFd = getAssets().openFd("learned.mp3")) {
            soundPlayer.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
            soundPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole country.json asset as one string, or what was read before an IOException,
     * possibly empty.
     */
    public final String readCountryJson() {
        StringBuilder builder = new StringBuilder();
        String line;
        try (InputStream is  = getAssets().open("country.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            // readLine drops line breaks, so the lines are joined directly; JSON does not depend
            // on them.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 随机取出一个item，放入testingCards
     */
    public final void selectRandomItem() {
        //拿到[0,size-1的随机数]
        int randomIndex = random.nextInt(group.items.size());

        if (randomIndex >= group.items.size()) {
            selectRandomItem();
            return;
        }

        //根据下标，拿到item
        ChildCard item = group.items.get(randomIndex);

        // An equal card already among testingCards causes a fresh draw through recursion instead
        // of a duplicate question.
        if (testingCards.contains(item)) {
            selectRandomItem();
        } else {
            //添加到testingCards
            testingCards.add(item);
            // Removing the drawn card from the group shrinks the range of the next nextInt call,
            // so the same position cannot come up again.
            group.items.remove(randomIndex);
            Log.i("topicSizeItem", "randomSelectTopic: " + group.items.size());
        }
    }

    /**
     * 重置新一轮答案
     */
    public final void resetAnswer() {
        // Answers are re-enabled before the end check, so they are active again once a round has
        // been laid out.
        Log.i("answerChooseResults", "前 resetAnswer: " + remainingCards.size());
        //都打开点击事件
        setAnswersEnabled(true);

        //currentIndex如果大于等于集合的size
        if (currentIndex >= testingCards.size()) {
            // After the last card currentIndex equals testingCards.size(), and the round is
            // replaced by the score dialog.
            showResultDialog();
            return;
        }

        //默认时候的背景
        flAnswerOne.setBackgroundResource(R.drawable.shape_bg_yellow_border_corner);
        flAnswerTwo.setBackgroundResource(R.drawable.shape_bg_yellow_border_corner);
        flAnswerThree.setBackgroundResource(R.drawable.shape_bg_yellow_border_corner);
        flAnswerFour.setBackgroundResource(R.drawable.shape_bg_yellow_border_corner);

        //默认都隐藏对号或者叉号
        ivAnswerOne.setVisibility(View.GONE);
        ivAnswerTwo.setVisibility(View.GONE);
        ivAnswerThree.setVisibility(View.GONE);
        ivAnswerFour.setVisibility(View.GONE);

        // The flag image of the tested card is loaded; the indicator that follows counts from 1,
        // for example 1/8 for the first of eight cards.
        Glide.with(this).load(testingCards.get(currentIndex).img).into(ivNationalFlag);

        //进度显示  indicator
        tvIndicator.setText(String.format("%s/%s", currentIndex + 1, testingCards.size()));

        // nextInt(4) gives 0 to 3, one value per answer frame in order One to Four.
        correctPosition = random.nextInt(4);
        Log.i("resetAnswer", "correctAnswerPosition: " + correctPosition);

        // The card under test leaves remainingCards here, before any branch draws a distractor, so
        // no distractor can equal the answer (matched by equals). Each distractor is also removed
        // as soon as it is picked, so the four options are distinct. This needs at least three
        // other cards in the pool.
        remainingCards.remove(testingCards.get(currentIndex));
        // Every case fills the four slots in screen order, placing the tested card at
        // correctPosition and a fresh random pool card in each other slot.
        switch (correctPosition) {
            case 0:
                // The stored "language" value decides the name field: "language_cn" shows name_ch
                // and any other value shows name_en; the same check is repeated in every case.
                if (SPUtils.getInstance().getString("language").equals("language_cn")) {
                    tvAnswerOne.setText(testingCards.get(currentIndex).name_ch);
                    // The tested card goes into chosenCards too, so it returns to the pool after
                    // the tap and can serve as a wrong option in later rounds.
                    chosenCards.add(testingCards.get(currentIndex));
                    remainingCards.remove(testingCards.get(currentIndex));
                    Log.i("answerChooseResults", "resetAnswer: " + remainingCards.contains(testingCards.get(currentIndex)));

                    // Each draw is taken from the current size, which drops by one after every
                    // pick; with 20 cards left the draws range over 20, 19 and then 18 entries.
                    int nextInt1 = random.nextInt(remainingCards.size());
                    tvAnswerTwo.setText(remainingCards.get(nextInt1).name_ch);
                    chosenCards.add(remainingCards.get(nextInt1));
                    remainingCards.remove(nextInt1);

                    int nextInt2 = random.nextInt(remainingCards.size());
                    tvAnswerThree.setText(remainingCards.get(nextInt2).name_ch);
                    chosenCards.add(remainingCards.get(nextInt2));
                    remainingCards.remove(nextInt2);

                    int nextInt3 = random.nextInt(remainingCards.size());
                    tvAnswerFour.setText(remainingCards.get(nextInt3).name_ch);
                    chosenCards.add(remainingCards.get(nextInt3));
                    remainingCards.remove(nextInt3);

                } else {
                    tvAnswerOne.setText(testingCards.get(currentIndex).name_en);
                    chosenCards.add(testingCards.get(currentIndex));
                    remainingCards.remove(testingCards.get(currentIndex));
                    Log.i("answerChooseResults", "resetAnswer: " + remainingCards.contains(testingCards.get(currentIndex)));

                    int nextInt1 = random.nextInt(remainingCards.size());
                    tvAnswerTwo.setText(remainingCards.get(nextInt1).name_en);
                    chosenCards.add(remainingCards.get(nextInt1));
                    remainingCards.remove(nextInt1);

                    int nextInt2 = random.nextInt(remainingCards.size());
                    tvAnswerThree.setText(remainingCards.get(nextInt2).name_en);
                    chosenCards.add(remainingCards.get(nextInt2));
                    remainingCards.remove(nextInt2);

                    int nextInt3 = random.nextInt(remainingCards.size());
                    tvAnswerFour.setText(remainingCards.get(nextInt3).name_en);
                    chosenCards.add(remainingCards.get(nextInt3));
                    remainingCards.remove(nextInt3);
                }
                break;
            case 1:
                if (SPUtils.getInstance().getString("language").equals("language_cn")) {
                    int nextInt1 = random.nextInt(remainingCards.size());
                    tvAnswerOne.setText(remainingCards.get(nextInt1).name_ch);
                    chosenCards.add(remainingCards.get(nextInt1));
                    remainingCards.remove(nextInt1);

                    tvAnswerTwo.setText(testingCards.get(currentIndex).name_ch);
                    chosenCards.add(testingCards.get(currentIndex));
                    remainingCards.remove(testingCards.get(currentIndex));
                    Log.i("answerChooseResults", "resetAnswer: " + remainingCards.contains(testingCards.get(currentIndex)));

                    int nextInt2 = random.nextInt(remainingCards.size());
                    tvAnswerThree.setText(remainingCards.get(nextInt2).name_ch);
                    chosenCards.add(remainingCards.get(nextInt2));
                    remainingCards.remove(nextInt2);

                    int nextInt3 = random.nextInt(remainingCards.size());
                    tvAnswerFour.setText(remainingCards.get(nextInt3).name_ch);
                    chosenCards.add(remainingCards.get(nextInt3));
                    remainingCards.remove(nextInt3);

                } else {
                    int nextInt1 = random.nextInt(remainingCards.size());
                    tvAnswerOne.setText(remainingCards.get(nextInt1).name_en);
                    chosenCards.add(remainingCards.get(nextInt1));
                    remainingCards.remove(nextInt1);

                    tvAnswerTwo.setText(testingCards.get(currentIndex).name_en);
                    chosenCards.add(testingCards.get(currentIndex));
                    remainingCards.remove(testingCards.get(currentIndex));
                    Log.i("answerChooseResults", "resetAnswer: " + remainingCards.contains(testingCards.get(currentIndex)));

                    int nextInt2 = random.nextInt(remainingCards.size());
                    tvAnswerThree.setText(remainingCards.get(nextInt2).name_en);
                    chosenCards.add(remainingCards.get(nextInt2));
                    remainingCards.remove(nextInt2);

                    int nextInt3 = random.nextInt(remainingCards.size());
                    tvAnswerFour.setText(remainingCards.get(nextInt3).name_en);
                    chosenCards.add(remainingCards.get(nextInt3));
                    remainingCards.remove(nextInt3);
                }
                break;
            case 2:
                if (SPUtils.getInstance().getString("language").equals("language_cn")) {
                    int nextInt1 = random.nextInt(remainingCards.size());
                    tvAnswerOne.setText(remainingCards.get(nextInt1).name_ch);
                    chosenCards.add(remainingCards.get(nextInt1));
                    remainingCards.remove(nextInt1);

                    int nextInt2 = random.nextInt(remainingCards.size());
                    tvAnswerTwo.setText(remainingCards.get(nextInt2).name_ch);
                    chosenCards.add(remainingCards.get(nextInt2));
                    remainingCards.remove(nextInt2);

                    tvAnswerThree.setText(testingCards.get(currentIndex).name_ch);
                    chosenCards.add(testingCards.get(currentIndex));
                    remainingCards.remove(testingCards.get(currentIndex));
                    Log.i("answerChooseResults", "resetAnswer: " + remainingCards.contains(testingCards.get(currentIndex)));

                    int nextInt3 = random.nextInt(remainingCards.size());
                    tvAnswerFour.setText(remainingCards.get(nextInt3).name_ch);
                    chosenCards.add(remainingCards.get(nextInt3));
                    remainingCards.remove(nextInt3);
                } else {
                    int nextInt1 = random.nextInt(remainingCards.size());
                    tvAnswerOne.setText(remainingCards.get(nextInt1).name_en);
                    chosenCards.add(remainingCards.get(nextInt1));
                    remainingCards.remove(nextInt1);

                    int nextInt2 = random.nextInt(remainingCards.size());
                    tvAnswerTwo.setText(remainingCards.get(nextInt2).name_en);
                    chosenCards.add(remainingCards.get(nextInt2));
                    remainingCards.remove(nextInt2);

                    tvAnswerThree.setText(testingCards.get(currentIndex).name_en);
                    chosenCards.add(testingCards.get(currentIndex));
                    remainingCards.remove(testingCards.get(currentIndex));
                    Log.i("answerChooseResults", "resetAnswer: " + remainingCards.contains(testingCards.get(currentIndex)));

                    int nextInt3 = random.nextInt(remainingCards.size());
                    tvAnswerFour.setText(remainingCards.get(nextInt3).name_en);
                    chosenCards.add(remainingCards.get(nextInt3));
                    remainingCards.remove(nextInt3);
                }
                break;
            case 3:
                if (SPUtils.getInstance().getString("language").equals("language_cn")) {
                    int nextInt1 = random.nextInt(remainingCards.size());
                    tvAnswerOne.setText(remainingCards.get(nextInt1).name_ch);
                    chosenCards.add(remainingCards.get(nextInt1));
                    remainingCards.remove(nextInt1);

                    int nextInt2 = random.nextInt(remainingCards.size());
                    tvAnswerTwo.setText(remainingCards.get(nextInt2).name_ch);
                    chosenCards.add(remainingCards.get(nextInt2));
                    remainingCards.remove(nextInt2);

                    int nextInt3 = random.nextInt(remainingCards.size());
                    tvAnswerThree.setText(remainingCards.get(nextInt3).name_ch);
                    chosenCards.add(remainingCards.get(nextInt3));
                    remainingCards.remove(nextInt3);

                    tvAnswerFour.setText(testingCards.get(currentIndex).name_ch);
                    chosenCards.add(testingCards.get(currentIndex));
                    remainingCards.remove(testingCards.get(currentIndex));
                    Log.i("answerChooseResults", "resetAnswer: " + remainingCards.contains(testingCards.get(currentIndex)));
                } else {
                    int nextInt1 = random.nextInt(remainingCards.size());
                    tvAnswerOne.setText(remainingCards.get(nextInt1).name_en);
                    chosenCards.add(remainingCards.get(nextInt1));
                    remainingCards.remove(nextInt1);

                    int nextInt2 = random.nextInt(remainingCards.size());
                    tvAnswerTwo.setText(remainingCards.get(nextInt2).name_en);
                    chosenCards.add(remainingCards.get(nextInt2));
                    remainingCards.remove(nextInt2);

                    int nextInt3 = random.nextInt(remainingCards.size());
                    tvAnswerThree.setText(remainingCards.get(nextInt3).name_en);
                    chosenCards.add(remainingCards.get(nextInt3));
                    remainingCards.remove(nextInt3);

                    tvAnswerFour.setText(testingCards.get(currentIndex).name_en);
                    chosenCards.add(testingCards.get(currentIndex));
                    remainingCards.remove(testingCards.get(currentIndex));
                    Log.i("answerChooseResults", "resetAnswer: " + remainingCards.contains(testingCards.get(currentIndex)));
                }
                break;
        }
        Log.i("answerChooseResults", "后 resetAnswer: " + remainingCards.size());
    }

    /**
     * Marks the right slot with the highlighted background and tick 400 ms after a wrong tap, so
     * the shake has begun before the answer is revealed.
     */
    public final void showCorrectAnswer() {
        // The posted task reads correctPosition when it runs; the next resetAnswer is posted 1800
        // ms after the tap, so the value is still the one for this round.
        new Handler().postDelayed(() -> {
            switch (correctPosition) {
                case 0:
                    flAnswerOne.setBackgroundResource(R.drawable.shape_bg_yellow_answer_gradient);//设置背景
                    ivAnswerOne.setImageResource(R.mipmap.ic_correct);//设置图片
                    ivAnswerOne.setVisibility(View.VISIBLE);//设置View可见
                    break;
                case 1:
                    flAnswerTwo.setBackgroundResource(R.drawable.shape_bg_yellow_answer_gradient);
                    ivAnswerTwo.setImageResource(R.mipmap.ic_correct);
                    ivAnswerTwo.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    flAnswerThree.setBackgroundResource(R.drawable.shape_bg_yellow_answer_gradient);
                    ivAnswerThree.setImageResource(R.mipmap.ic_correct);
                    ivAnswerThree.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    flAnswerFour.setBackgroundResource(R.drawable.shape_bg_yellow_answer_gradient);
                    ivAnswerFour.setImageResource(R.mipmap.ic_correct);
                    ivAnswerFour.setVisibility(View.VISIBLE);
                    break;
            }
        }, 400L);
    }

    /**
     * Asks before leaving; the tvExist handler finishes the activity, and it is used for both the
     * back arrow and the system back key.
     */
    public final void showExitDialog() {
        g_2 exitDialog = g_2.a(this);
        exitDialog.b(R.layout.dialog_exist_testing);
        exitDialog.a(ContextCompat.getColor(this, R.color.bg_90000));
        exitDialog.a(R.id.tvExist, (dialog, v) -> {
            dialog.a();
            finish();
        });
        exitDialog.a(R.id.ivDismiss, R.id.tvCancel);
        exitDialog.c();
    }

    /**
     * Shows the score once every card has been answered, with a retry action on tvTestingAgain and
     * a close action on ivDismiss that finishes the screen.
     */
    public final void showResultDialog() {
        g_2 resultDialog = g_2.a(this);
        resultDialog.b(R.layout.dialog_testing_result);
        resultDialog.b(false);
        resultDialog.a(false);
        resultDialog.a(ContextCompat.getColor(this, R.color.bg_90000));
        resultDialog.a((dialog) -> {
            TextView tvCount = (TextView) dialog.c(R.id.tvCount);
            TextView tvCorrectRate = (TextView) dialog.c(R.id.tvCorrectRate);
            ImageView ivTestingScore = (ImageView) dialog.c(R.id.ivTestingScore);
            // currentIndex equals the number of cards asked at this point, because the dialog only
            // opens when it has reached testingCards.size().
            tvCount.setText(String.format(getString(R.string.testing_count), String.valueOf(currentIndex)));
            tvCorrectRate.setText(String.format(getString(R.string.correct_rate), String.valueOf(correctIndexes.size())));
            // The rate is a truncated percentage: 3 right out of 8 gives 37.5, cut to 37, which
            // picks the encourage image; 5 out of 8 gives 62 and the excellent image. With no
            // cards, 0f / 0 is NaN and casts to 0.
            int correctRate = (int) ((float) correctIndexes.size() / testingCards.size() * 100);
            if (correctRate < 40) {
                ivTestingScore.setImageResource(R.mipmap.ic_encourage);
            } else if (correctRate < 60) {
                ivTestingScore.setImageResource(R.mipmap.ic_good);
            } else {
                ivTestingScore.setImageResource(R.mipmap.ic_excellent);
            }
        });
        // Retry keeps testingCards and its order and resets only the index and the score; the pool
        // is already whole because each tap returned its four cards.
        resultDialog.a(R.id.tvTestingAgain, (dialog, v) -> {
            currentIndex = 0;//重置currentIndex
            correctIndexes.clear();//重置correctIndexes
            resetAnswer();
            dialog.a();
        });
        // Closing the result this way leaves the activity rather than going back to the quiz.
        resultDialog.b(R.id.ivDismiss, (dialog, v) -> finish());
        resultDialog.c();
    }

    /**
     * Handles the back arrow and the four answer frames; a tap on a frame runs the whole scoring
     * and feedback for the round.
     */
    @OnClick({R.id.ivPageBack, R.id.flAnswerOne, R.id.flAnswerTwo, R.id.flAnswerThree, R.id.flAnswerFour})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack:
                showExitDialog();
                break;
            case R.id.flAnswerOne:
            case R.id.flAnswerTwo:
            case R.id.flAnswerThree:
            case R.id.flAnswerFour:
                // Guards taps that arrive after the last card has been scored, while the result
                // dialog is on its way.
                if (currentIndex >= testingCards.size()) return;

                // Answers stay disabled until the posted resetAnswer re-enables them, so a second
                // tap cannot score the same round twice.
                setAnswersEnabled(false);

                switch (view.getId()) {
                    case R.id.flAnswerOne:
                        // Only the icon of the tapped frame is made visible here; the tick or
                        // cross image is set by the scoring switch below.
                        ivAnswerOne.setVisibility(View.VISIBLE);
                        break;
                    case R.id.flAnswerTwo:
                        ivAnswerTwo.setVisibility(View.VISIBLE);
                        break;
                    case R.id.flAnswerThree:
                        ivAnswerThree.setVisibility(View.VISIBLE);
                        break;
                    case R.id.flAnswerFour:
                        ivAnswerFour.setVisibility(View.VISIBLE);
                        break;
                }

                // The four shown cards go back into the pool before the next round draws from it,
                // keeping the pool the same size from round to round.
                remainingCards.addAll(chosenCards);
                chosenCards.clear();

                switch (view.getId()) {
                    case R.id.flAnswerOne:
                        // A correct tap adds the index to the score, plays the big tick and the
                        // sound, and waits 1000 ms, which covers the 900 ms animation.
                        if (isCorrectAnswer(0)) {
                            flAnswerOne.setBackgroundResource(R.drawable.shape_bg_yellow_answer_gradient);
                            ivAnswerOne.setImageResource(R.mipmap.ic_correct);
                            correctIndexes.add(currentIndex);
                            playCorrectAnimation();
                            soundPlayer.start();
                            // The index is advanced at once, so the delayed resetAnswer shows the
                            // next card or, after the last one, the result dialog.
                            currentIndex++;

                            // Posting through the view runs resetAnswer later on the main thread,
                            // after the feedback has been seen.
                            flAnswerOne.postDelayed(this::resetAnswer, 1000L);
                        } else {
                            flAnswerOne.setBackgroundResource(R.drawable.shape_bg_orange_border_corner);
                            ivAnswerOne.setImageResource(R.mipmap.ic_error);
                            vibrate();
                            shakeView(flAnswerOne);
                            showCorrectAnswer();
                            currentIndex++;

                            // A wrong tap waits 1800 ms, long enough for the 1000 ms shake and for
                            // the correct answer to appear 400 ms in.
                            flAnswerOne.postDelayed(this::resetAnswer, 1800L);
                        }
                        break;
                    case R.id.flAnswerTwo:
                        if (isCorrectAnswer(1)) {
                            flAnswerTwo.setBackgroundResource(R.drawable.shape_bg_yellow_answer_gradient);
                            ivAnswerTwo.setImageResource(R.mipmap.ic_correct);
                            correctIndexes.add(currentIndex);
                            playCorrectAnimation();
                            soundPlayer.start();
                            currentIndex++;

                            flAnswerTwo.postDelayed(this::resetAnswer, 1000L);
                        } else {
                            flAnswerTwo.setBackgroundResource(R.drawable.shape_bg_orange_border_corner);
                            ivAnswerTwo.setImageResource(R.mipmap.ic_error);
                            vibrate();
                            shakeView(flAnswerTwo);
                            showCorrectAnswer();
                            currentIndex++;

                            flAnswerTwo.postDelayed(this::resetAnswer, 1800L);
                        }
                        break;
                    case R.id.flAnswerThree:
                        if (isCorrectAnswer(2)) {
                            flAnswerThree.setBackgroundResource(R.drawable.shape_bg_yellow_answer_gradient);
                            ivAnswerThree.setImageResource(R.mipmap.ic_correct);
                            correctIndexes.add(currentIndex);
                            playCorrectAnimation();
                            soundPlayer.start();
                            currentIndex++;

                            flAnswerThree.postDelayed(this::resetAnswer, 1000L);
                        } else {
                            flAnswerThree.setBackgroundResource(R.drawable.shape_bg_orange_border_corner);
                            ivAnswerThree.setImageResource(R.mipmap.ic_error);
                            vibrate();
                            shakeView(flAnswerThree);
                            showCorrectAnswer();
                            currentIndex++;

                            flAnswerThree.postDelayed(this::resetAnswer, 1800L);
                        }
                        break;
                    case R.id.flAnswerFour:
                        if (isCorrectAnswer(3)) {
                            flAnswerFour.setBackgroundResource(R.drawable.shape_bg_yellow_answer_gradient);
                            ivAnswerFour.setImageResource(R.mipmap.ic_correct);
                            correctIndexes.add(currentIndex);
                            playCorrectAnimation();
                            soundPlayer.start();
                            currentIndex++;

                            flAnswerFour.postDelayed(this::resetAnswer, 1000L);
                        } else {
                            flAnswerFour.setBackgroundResource(R.drawable.shape_bg_orange_border_corner);
                            ivAnswerFour.setImageResource(R.mipmap.ic_error);
                            vibrate();
                            shakeView(flAnswerFour);
                            showCorrectAnswer();
                            currentIndex++;

                            flAnswerFour.postDelayed(this::resetAnswer, 1800L);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Pops the large tick from nothing to 1.2 times its size over 500 ms, shrinks it back to
     * nothing over 400 ms, then hides it.
     */
    public void playCorrectAnimation() {
        ivCorrectBig.setVisibility(View.VISIBLE);
        // The X and Y grow animators run together so the icon scales evenly.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(ivCorrectBig, "scaleX", 0.0F, 1.2F);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(ivCorrectBig, "scaleY", 0.0F, 1.2F);

        objectAnimatorX.setDuration(500);
        objectAnimatorY.setDuration(500);

        // Both shrink animators start from 1.2, the value where the grow animators stop.
        ObjectAnimator objectAnimatorX1 = ObjectAnimator.ofFloat(ivCorrectBig, "scaleX", 1.2F, 0.0F);
        ObjectAnimator objectAnimatorY1 = ObjectAnimator.ofFloat(ivCorrectBig, "scaleY", 1.2F, 0.0F);

        objectAnimatorX1.setDuration(400);
        objectAnimatorY1.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        // Every before() call attaches to the animator given to play(), so both shrink animators
        // start together once the X grow finishes.
        animatorSet.play(objectAnimatorX).with(objectAnimatorY).before(objectAnimatorX1).before(objectAnimatorY1);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the view at the end removes the icon, which the shrink has already
                // brought down to zero scale.
                ivCorrectBig.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }

    /**
     * Buzzes for 200 ms on a wrong answer and does nothing when no vibrator service is returned.
     */
    public final void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        vibrator.vibrate(200);
    }

    /**
     * The system back key opens the same exit dialog as the back arrow instead of closing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Releases the player and clears the field so its native resources are freed exactly once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    /**
     * 实现在view的x方向上的抖动，设置抖动密度，抖动时间
     *
     * @param view 要使用的view
     */
    public final void shakeView(View view) {
        // Moves the view at most 10 pixels along x, with y unchanged.
        Animation shakeAnimation = new TranslateAnimation(0f, 10f, 0f, 0f);
        // CycleInterpolator(4) makes the offset follow a sine over four full periods, swinging
        // between +10 and -10 pixels, about 250 ms each over the 1000 ms run.
        shakeAnimation.setInterpolator(new CycleInterpolator(4f));
        shakeAnimation.setDuration(1000);
        view.startAnimation(shakeAnimation);
    }

    /**
     * A tap is right only when its fixed slot number 0 to 3 matches the slot chosen by
     * resetAnswer.
     */
    public final boolean isCorrectAnswer(int position) {
        return position == correctPosition;
    }

    /**
     * Turns all four answer frames on or off together, so taps are accepted either on every answer
     * or on none.
     */
    public final void setAnswersEnabled(boolean enable) {
        flAnswerOne.setEnabled(enable);
        flAnswerTwo.setEnabled(enable);
        flAnswerThree.setEnabled(enable);
        flAnswerFour.setEnabled(enable);
    }

}
