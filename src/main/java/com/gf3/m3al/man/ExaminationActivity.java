/*
 * Shows test cards in a RecyclerView and sends a tap on a card either straight to a difficulty
 * picker or through a purchase prompt. Card data comes from remote config on a worker thread and
 * is then parsed on the UI thread, with the card.json asset as the fallback. Access to pro cards
 * depends on VIP status and on a free-test counter kept in SPUtils under free_testing_count, which
 * onCardClick reads and startTesting decrements. The purchase prompt can open ProVipActivity with
 * request code 1, whose OK result onActivityResult picks up. It can also start a rewarded video
 * guarded by a shared countDownTimer, which onDestroy cancels.
 */
package com.gf3.m3al.man;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.gf3.m3al.man.adapter.ExaminationAdapter;
import com.gf3.m3al.man.bean.GroupCard;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gf3.m3al.man.util.ViewClickHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import m.a.a.g_2;
import m.a.a.i_2;

public class ExaminationActivity extends BaseActivity implements ExaminationAdapter.OnCardClickListener {


    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    /**
     * Holds the parsed cards from whichever source succeeded. It is written only on the UI thread
     * and stays null or empty when neither source yields cards.
     */
    public List<GroupCard> cardList;
    /**
     * Cast in initData from the RecyclerView's own layout manager, so the layout must give
     * rvContent a LinearLayoutManager; onClick and scrollToPage query it for visible positions.
     */
    public LinearLayoutManager layoutManager;
    @BindView(R.id.ivPageBack)
    public ImageView ivPageBack;
    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    /**
     * Six-second timeout for loading a rewarded video. It is shared by startRewardVideo, the
     * onShowRewardVideo callback and onDestroy, any of which may cancel it, and it stays null
     * until the first video is requested.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        layoutManager = (LinearLayoutManager) rvContent.getLayoutManager();

        // The remote config lookup runs off the main thread; loadCardsFromConfig then returns to
        // the UI thread through runOnUiThread before it touches cardList or the adapter.
        new Thread(this::loadCardsFromConfig).start();
    }

    public final void loadCardsFromConfig() {
        // With the empty-string default, a missing key takes the asset path below.
        String cardJson = BFYConfig.getOtherParamsForKey("child_literacy_card_data", "");
        runOnUiThread(() -> {
            // An empty string, a null parse, malformed JSON or an empty list all fall back to
            // card.json.
            if (TextUtils.isEmpty(cardJson)) {
                loadCardsFromAssets();
                return;
            }
            try {
                cardList = new Gson().fromJson(cardJson, new TypeToken<List<GroupCard>>() {
                }.getType());
            } catch (JsonParseException e) {
                cardList = null;
            }
            if (cardList == null) {
                loadCardsFromAssets();
                return;
            }
            if (cardList.size() == 0) {
                loadCardsFromAssets();
                return;
            }
            // The adapter gets this activity as its OnCardClickListener, so card taps arrive in
            // onCardClick.
            rvContent.setAdapter(new ExaminationAdapter(cardList, ExaminationActivity.this));
        });
    }

    /**
     * Called only from the UI-thread runnable in loadCardsFromConfig. When nothing usable is read
     * from the asset, the null and empty checks return before any adapter is set.
     */
    public final void loadCardsFromAssets() {
        // readLocalJson is called here for the log line and again on the next line, so the asset
        // is opened twice.
        Log.i("loadJsonFromStream", "getLocalJsonData: " + readLocalJson());
        cardList = new Gson().fromJson(readLocalJson(), new TypeToken<List<GroupCard>>() {
        }.getType());

        if (cardList == null) {
            return;
        }
        if (cardList.size() == 0) {
            return;
        }
        rvContent.setAdapter(new ExaminationAdapter(cardList, ExaminationActivity.this));
    }

    /**
     * Joins the lines of assets/card.json with their line breaks dropped, which JSON parsing
     * tolerates. On IOException it prints the stack trace and returns whatever was appended before
     * the failure.
     */
    public final String readLocalJson() {
        StringBuilder builder = new StringBuilder();
        try (InputStream is = getAssets().open("card.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending timeout from calling dismissLoading and showing its
        // toast after the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the ProVipActivity launch in showBuyVipDialog. Only an OK result with
        // an Intent reaches the switch, and its groupCard extra goes to showProVipDialog, which
        // checks for a null card before using it.
        if (resultCode != RESULT_OK)
            return;
        if (data == null) return;

        switch (requestCode) {
            case 1:
                GroupCard groupCard = data.getParcelableExtra("groupCard");
                showProVipDialog(groupCard);

                break;
        }
    }

    @OnClick({R.id.ivNext, R.id.ivPageBack, R.id.ivPrevious})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNext:
                ViewClickHelper.onViewClicked(view);
                // Example: with items 3 to 5 visible, Next asks for 6, which lies past the last
                // visible item, so the list scrolls. Previous asks for 2, which lies before the
                // first, so the list scrolls back.
                scrollToPage(layoutManager.findLastVisibleItemPosition() + 1);
                break;
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.ivPrevious:
                ViewClickHelper.onViewClicked(view);
                scrollToPage(layoutManager.findFirstVisibleItemPosition() - 1);
                break;
        }
    }

    /**
     * Scrolls only when the target is at or before the first visible item or after the last one; a
     * position from first+1 to last leaves the list still.
     */
    public final void scrollToPage(int position) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (position <= firstVisibleItemPosition) {
            rvContent.scrollToPosition(position);
        } else if (position > lastVisibleItemPosition) {
            rvContent.scrollToPosition(position);
        }
    }

    @Override
    public void onCardClick(GroupCard card) {
        if (card == null) return;
        // A missing key counts as zero free tests.
        int freeCount = SPUtils.getInstance().getInt("free_testing_count", 0);

        // Pro cards need VIP or a remaining free test
        if (ViewClickHelper.isVip() || card.isPro != 1 || freeCount > 0) {
            showModeDialog(card);
            return;
        }
        // Reached only for a pro card (isPro == 1) when the user is not VIP and freeCount is 0 or
        // less.
        showBuyVipDialog(card);

    }

    /**
     * Purchase prompt for a locked card with two exits: buy VIP through ProVipActivity, or watch a
     * rewarded video to reach the mode picker. The i_2.r callbacks hide the back button and page
     * title and make them visible again, the same as in showModeDialog.
     */
    public final void showBuyVipDialog(GroupCard groupCard) {

        g_2.a(this)
                .b(R.layout.dialog_buy_vip)
                .b(false)
                .a(false)
                .a(getResources().getColor(R.color.bg_90000))
                .a(new i_2.r() {
                    @Override
                    public void a(g_2 dialog) {
                        ivPageBack.setVisibility(View.INVISIBLE);
                        tvPageTitle.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void b(g_2 dialog) {
                        ivPageBack.setVisibility(View.VISIBLE);
                        tvPageTitle.setVisibility(View.VISIBLE);
                    }
                })
                .a(dialog -> {
                    TextView tvDialogTitle = (TextView) dialog.c(R.id.tvDialogTitle);
                    TextView tvContent = (TextView) dialog.c(R.id.tvContent);
                    TextView tvFreeAd = (TextView) dialog.c(R.id.tvFreeAd);
                    tvFreeAd.setText(R.string.free_testing);
                    tvDialogTitle.setText(R.string.test);
                    tvContent.setText(R.string.test_content);
                })
                .a(R.id.ivDismiss)
                .a(R.id.flBuyVip, (dialog, view) -> {
                    // Skips the launch when ProVipActivity is already on top, so repeated taps
                    // don't stack copies.
                    if (ActivityUtils.getTopActivity() instanceof ProVipActivity) return;
                    ExaminationActivity.this.reportEvent("click_testing_pro");
                    Intent intent = new Intent(ExaminationActivity.this, ProVipActivity.class);
                    intent.putExtra("payType", "card_testing");
                    intent.putExtra("groupCard", groupCard);
                    intent.putExtra("properties", "click_testing_pro_vip");
                    // onActivityResult matches request code 1 and reads a groupCard extra from the
                    // Intent that comes back.
                    ExaminationActivity.this.startActivityForResult(intent, 1);

                    dialog.a();
                })
                .a(R.id.flFreeAd, (dialog, view) -> {
                    ExaminationActivity.this.reportEvent("watch_testing_ad");
                    // The dialog is passed along so the video's close callback can act on it once
                    // the video has been watched.
                    ExaminationActivity.this.startRewardVideo(dialog, groupCard);

                })
                .c();
    }

    //开始激励视频
    public final void startRewardVideo(g_2 dialog, GroupCard groupCard) {
        // The loading indicator stays up until the timer's onFinish or the onShowRewardVideo
        // callback dismisses it.
        showLoading();
        //设置超时
        countDownTimer = new CountDownTimer(6 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("1910", "l: " + (l / 1000));
            }

            @Override
            public void onFinish() {
                dismissLoading();
                ToastUtils.showLong("加载失败，请重试");
            }
        }.start();
        String adJson = BFYConfig.getOtherParamsForKey("adJson", "");
        String adService = BFYConfig.getAdServer();
        BFYAdMethod.showRewardVideoAd(this, false, adService, adJson,
                new RewardVideoAdCallBack() {
                    @Override
                    public void onGetReward(boolean isGetReward, int rewardType, String rewardName, int rewardAmount, String code) {

                    }

                    @Override
                    public void onCloseRewardVideo(boolean isCloseRewardVideo) {
                        // Only a true close flag opens the mode picker for the card. Otherwise the
                        // user gets a long toast and the buy dialog is left untouched.
                        if (isCloseRewardVideo) {
                            showModeDialog(groupCard);

                            dialog.a();
                        } else {
                            ToastUtils.showLong("未看完，不能获得奖励！");
                        }
                    }

                    @Override
                    public void onShowRewardVideo(boolean isShowRewardVideo) {
                        //加载成功回调
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                dismissLoading();
                            }
                        }, 300);
                    }

                    @Override
                    public void onErrorRewardVideo(boolean isErrorRewardVideo, String errorMessage, int errorCode, boolean isCache) {

                    }
                });
    }

    /**
     * Shown after an OK result from ProVipActivity; tvBeginUse goes on to the mode picker for the
     * returned card when there is one.
     */
    public final void showProVipDialog(GroupCard groupCard) {

        g_2.a(this)
                .b(R.layout.dialog_pro_vip)
                .a(false)
                .b(false)
                .a(ContextCompat.getColor(this, R.color.bg_90000))
                .a(R.id.tvBeginUse, (dialog, view) -> {
                    if (groupCard != null)
                        showModeDialog(groupCard);
                    dialog.a();
                })
                .a(R.id.ivDismiss)
                .c();
    }

    /**
     * Difficulty picker whose four buttons call startTesting with mode 1, 2, 3 or 4 for easy,
     * ordinary, difficult and master.
     */
    public final void showModeDialog(final GroupCard groupCard) {
        g_2.a(this)
                .b(R.layout.dialog_testing_mode)
                .b(false)
                .a(new i_2.r() {
                    @Override
                    public void a(g_2 dialog) {
                        ivPageBack.setVisibility(View.INVISIBLE);
                        tvPageTitle.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void b(g_2 dialog) {
                        ivPageBack.setVisibility(View.VISIBLE);
                        tvPageTitle.setVisibility(View.VISIBLE);
                    }
                })
                .a(ContextCompat.getColor(this, R.color.bg_90000))
                .a(R.id.tvEasyMode, (dialog, view) -> {
                    startTesting(groupCard,1);
                    dialog.a();
                })
                .a(R.id.tvOrdinaryMode, (dialog, view) -> {
                    startTesting(groupCard,2);
                    dialog.a();
                })
                .a(R.id.tvDifficultMode, (dialog, view) -> {
                    startTesting(groupCard,3);

                    dialog.a();
                })
                .a(R.id.tvMasterMode, (dialog, view) -> {
                    startTesting(groupCard,4);
                    dialog.a();
                })
                .a(R.id.ivDismiss)
                .c();
    }

    /**
     * Launches TestingActivity with the card and its mode number in the testing_mode extra.
     */
    public final void startTesting(GroupCard groupCard,int mode) {
        // When TestingActivity is already on top, this return also skips the counter decrement
        // below, so that tap spends no free test.
        if (ActivityUtils.getTopActivity() instanceof TestingActivity) return;

        // non-VIP users spend one free test on a pro card
        if (!ViewClickHelper.isVip() && groupCard.isPro == 1){
            int freeCount = SPUtils.getInstance().getInt("free_testing_count", 0);
            // Example: a non-VIP user with 1 free test who starts a pro card stores 0, and
            // onCardClick then sends the next pro card to showBuyVipDialog.
            SPUtils.getInstance().put("free_testing_count", freeCount-1);
        }
        Intent intent = new Intent(ExaminationActivity.this, TestingActivity.class);
        intent.putExtra("groupCard", groupCard);
        intent.putExtra("testing_mode",mode);
        startActivity(intent);
    }
}
