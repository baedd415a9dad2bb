/*
 * Drives the home screen: it loads a list of GroupCard groups from a remote config string or,
 * failing that, from the bundled card.json asset, and shows one group at a time as a title plus an
 * icon. groupCards and currentIndex are the shared state; next/previous buttons, swipes, the
 * language event and the open-details path all read them, and each view update picks the Chinese
 * or English title from the "language" preference. Opening a pro group is gated by VIP status and
 * a free_use_count preference, with a buy dialog and a reward ad as the ways past the gate.
 * initData sets things up in a fixed order, onResume refreshes badges, and onDestroy unregisters
 * from EventBus and stops the ad timer.
 */
package com.gf3.m3al.man;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.gf3.m3al.man.app.MyApplication;
import com.gf3.m3al.man.bean.GroupCard;
import com.gf3.m3al.man.bean.LanguageEvent;
import com.gf3.m3al.man.view.ControlScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import app.cards.core.shared.adapter.CardPagerAdapter;
import com.gf3.m3al.man.util.ViewClickHelper;
import app.cards.core.shared.util.ViewPagerScroller;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import m.a.a.g_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Supplies getLayoutId and initData to BaseActivity and uses inherited helpers such as
 * reportEvent, showLoading, dismissLoading, privacyPolicyShowState and the two VIP flag keys
 * passed to PayUtil.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tvCardType)
    public TextView tvCardType;
    @BindView(R.id.ivOpenPro)
    public ImageView ivOpenPro;
    @BindView(R.id.imageSwitcher)
    public ImageSwitcher imageSwitcher;
    @BindView(R.id.viewPager)
    public ControlScrollViewPager viewPager;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    /**
     * Default SPUtils store, holding "language", "isVip" (written after the order check) and
     * "free_use_count".
     */
    public SPUtils preferences = SPUtils.getInstance();
    /**
     * Time of the last back press that only showed the exit toast; 0 until the first press.
     */
    public long lastBackPressTime;

    /**
     * Null until a load finishes; set on the UI thread by loadCardsFromPrefs or
     * loadCardsFromAssets.
     */
    public List<GroupCard> groupCards;
    /**
     * Position of the shown group in groupCards, kept in 0..size-1 by the next/previous wrap and
     * also used, modulo six, as the icon index.
     */
    public int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
    }

    @Override
    public void initData(Bundle bundle) {
        // Both config strings must parse as integers. The badge shows only when the update version
        // is strictly greater than the installed code, and MyApplication.hasNewVersion keeps that
        // result for onResume to hide viewTag.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            MyApplication.hasNewVersion = true;
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            MyApplication.hasNewVersion = false;
        }
        getSwipeBackLayout().setEnableGesture(false);
        // Matched by EventBus.getDefault().unregister(this) in onDestroy; keep the two calls
        // paired.
        EventBus.getDefault().register(this);

        // The pro button is visible only for non-VIP users; onResume and onNewIntent hide it later
        // when VIP status changes.
        ivOpenPro.setVisibility(ViewClickHelper.isVip() ? View.GONE : View.VISIBLE);

        // 检查是否是vip
        checkVipOrder();
        // 初始化轮播视图内容
        setupImageSwitcher();

        // 初始化轮播视图数据
        new Thread(this::loadCardsFromPrefs).start();

        viewPager.setAdapter(new CardPagerAdapter());
        // Keeps up to three pages on each side of the current item alive.
        viewPager.setOffscreenPageLimit(3);
        ViewPagerScroller pagerScroller = new ViewPagerScroller(this);
        pagerScroller.setDuration(2000);
        pagerScroller.attach(viewPager);
        // Runs last and returns at once for VIP users.
        showFullScreenAd();
    }

    /**
     * Passes the app id, secret, both VIP flag keys and the "money" config value (default "29.9")
     * to PayUtil. The lambda given as the last argument stores isVip in preferences and shows the
     * pro dialog with a null payType, so tvBeginUse there never opens details.
     */
    public final void checkVipOrder() {
        PayUtil.checkOrderForHome(MyApplication.getInstance(), this, BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), earlyEducationVipFlagKey, chineseVipFlagKey, BFYConfig.getOtherParamsForKey("money", "29.9"), true, () -> {
            preferences.put("isVip", true);
            showProVipDialog(null);
        });
    }

    /**
     * Runs on the worker thread started in initData only to read the config string. Parsing and
     * every view change are posted to the UI thread, since Android views may only be touched from
     * the main thread.
     */
    public final void loadCardsFromPrefs() {
        String child_literacy_card_data = BFYConfig.getOtherParamsForKey("child_literacy_card_data", "");
        MainActivity.this.runOnUiThread(() -> {
            // An empty or missing config value goes straight to the asset.
            if (TextUtils.isEmpty(child_literacy_card_data)) {
                loadCardsFromAssets();
                return;
            }
            // Gson yields null for an empty or "null" string and throws on malformed JSON. Null,
            // malformed JSON and an empty list all fall back to the bundled asset.
            try {
                groupCards = new Gson().fromJson(child_literacy_card_data, new TypeToken<List<GroupCard>>() {
                }.getType());
            } catch (JsonParseException e) {
                groupCards = null;
            }
            if (groupCards == null) {
                loadCardsFromAssets();
                return;
            }
            if (groupCards.size() == 0) {
                loadCardsFromAssets();
                return;
            }

            // Always starts at the first group. When the language preference is missing, getString
            // returns "" and the English title and icon are shown.
            currentIndex = 0;
            if (preferences.getString("language").equals("language_cn")) {
                tvCardType.setText(groupCards.get(currentIndex).groupTitle);
                imageSwitcher.setImageResource(cnFlagIds[currentIndex % cnFlagIds.length]);
            } else {
                tvCardType.setText(groupCards.get(currentIndex).groupTitle_en);
                imageSwitcher.setImageResource(enFlagIds[currentIndex % enFlagIds.length]);
            }
        });

    }

    /**
     * Six icons per language, in the same order. A group index wraps with % 6, so index 6 reuses
     * the first icon and index 7 the second.
     */
    public int[] cnFlagIds = new int[]{
            R.mipmap.ic_asia_ch, R.mipmap.ic_north_america_ch,
            R.mipmap.ic_europe_ch, R.mipmap.ic_south_america_ch,
            R.mipmap.ic_africa_ch, R.mipmap.ic_oceania_ch};

    public int[] enFlagIds = new int[]{
            R.mipmap.ic_asia_en, R.mipmap.ic_north_america_en,
            R.mipmap.ic_europe_en, R.mipmap.ic_south_america_en,
            R.mipmap.ic_africa_en, R.mipmap.ic_oceania_en};

    /**
     * Fallback loader, called on the UI thread from loadCardsFromPrefs. An IOException leaves
     * readAssetCardJson with an empty or partial string; Gson maps empty input to null, and the
     * screen then shows R.string.empty.
     */
    public final void loadCardsFromAssets() {
        // The asset is read once for this log line and again for parsing.
        Log.i("loadJsonFromStream", "getLocalJsonData: " + readAssetCardJson());
        groupCards = new Gson().fromJson(readAssetCardJson(), new TypeToken<List<GroupCard>>() {
        }.getType());
        if (groupCards == null) {
            tvCardType.setText(R.string.empty);
            return;
        }
        if (groupCards.size() == 0) {
            tvCardType.setText(R.string.empty);
            return;
        }

        currentIndex = 0;
        if (preferences.getString("language").equals("language_cn")) {
            tvCardType.setText(groupCards.get(currentIndex).groupTitle);
            imageSwitcher.setImageResource(cnFlagIds[currentIndex % cnFlagIds.length]);
        } else {
            tvCardType.setText(groupCards.get(currentIndex).groupTitle_en);
            imageSwitcher.setImageResource(enFlagIds[currentIndex % enFlagIds.length]);
        }
    }

    /**
     * Joins the lines without separators; line breaks are only whitespace in JSON, so the parse
     * result is unchanged. InputStreamReader uses the platform default charset, which is UTF-8 on
     * Android.
     */
    public final String readAssetCardJson() {
        StringBuilder builder = new StringBuilder();
        try (InputStream stream = getAssets().open("card.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Must run before any setImageResource call, because ImageSwitcher builds its two ImageViews
     * from this factory. initData installs it before starting the load thread, whose UI updates
     * are posted later.
     */
    public final void setupImageSwitcher() {
        imageSwitcher.setFactory(() -> {
            ImageView imageView = new ImageView(MainActivity.this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Each view spans the full width with wrap-content height and is centred in the
            // switcher, which is a FrameLayout.
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            return imageView;
        });
    }

    /**
     * Reached from onClick only when a non-VIP user opens a pro group while free_use_count is at
     * or below 0. Title and body use the current group's title in the stored language; the body is
     * R.string.buy_vip_content formatted with that title.
     */
    public final void showBuyVipDialog() {
        g_2.a(this).b(R.layout.dialog_buy_vip).a(false).b(false)
                .a(getResources().getColor(R.color.bg_90000)).a(dialog -> {
                    TextView tvDialogTitle = (TextView) dialog.c(R.id.tvDialogTitle);
                    TextView tvContent = (TextView) dialog.c(R.id.tvContent);

                    if (preferences.getString("language").equals("language_cn")) {
                        tvDialogTitle.setText(groupCards.get(currentIndex).groupTitle);
                        tvContent.setText(String.format(getString(R.string.buy_vip_content), groupCards.get(currentIndex).groupTitle));
                    } else {
                        tvDialogTitle.setText(groupCards.get(currentIndex).groupTitle_en);
                        tvContent.setText(String.format(getString(R.string.buy_vip_content), groupCards.get(currentIndex).groupTitle_en));
                    }
                }).a(R.id.ivDismiss).a(R.id.flBuyVip, (dialog, view) -> {
                    // Launches ProVipActivity with payType "card_detail", the value
                    // showProVipDialog later treats as a request to open details. When
                    // ProVipActivity is already on top nothing runs, including dialog.a().
                    if (!(ActivityUtils.getTopActivity() instanceof ProVipActivity)) {
                        reportEvent("click_detail_pro");
                        Intent intent = new Intent(MainActivity.this, ProVipActivity.class);
                        intent.putExtra("payType", "card_detail");
                        intent.putExtra("properties", "click_detail_pro_vip");
                        startActivity(intent);
                        dialog.a();
                    }
                })
                .a(R.id.flFreeAd, (dialog, view) -> {
                    // Reports the event, then hands the same dialog object to showRewardAd, which
                    // uses it in the reward case.
                    reportEvent("watch_detail_ad");
                    showRewardAd(dialog);
                })
                .c();
    }

    /**
     * Loading timeout for the latest reward ad. It is replaced on each showRewardAd call and
     * cancelled by onShowRewardVideo and onDestroy.
     */
    public CountDownTimer adTimer;

    public final void showRewardAd(g_2 dialog) {
        showLoading();
        String adJson = BFYConfig.getOtherParamsForKey("adJson", "");
        // 6000 ms in total with 1000 ms ticks; onTick only logs the seconds left (5, 4, ...). If
        // the ad has not reported showing by then, onFinish hides loading and shows a failure
        // toast.
        adTimer = new CountDownTimer(1 * 6000, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("1910", "l: " + l / 1000);
            }

            @Override
            public void onFinish() {
                dismissLoading();
                ToastUtils.showLong("加载失败，请重试");
            }
        }.start();
        BFYAdMethod.showRewardVideoAd(this, false, BFYConfig.getAdServer(), adJson, new RewardVideoAdCallBack() {
            @Override
            public void onErrorRewardVideo(boolean b, String s, int i, boolean b1) {
            }

            @Override
            public void onShowRewardVideo(boolean b) {
                // Cancels the timer and dismisses loading 300 ms after the ad reports it is
                // showing, using a Handler on the calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adTimer != null) {
                            adTimer.cancel();
                        }
                        dismissLoading();
                    }
                }, 300);
            }

            @Override
            public void onCloseRewardVideo(boolean b) {
                // When b is true, the detail screen opens (spending a free use for pro groups, see
                // openDetail) and dialog.a() is called. When b is false, only a toast appears.
                if (b) {
                    openDetail();
                    dialog.a();
                } else {
                    ToastUtils.showLong("未看完，不能获得奖励！");
                }
            }

            @Override
            public void onGetReward(boolean b, int i, String s, int i1, String s1) {
            }
        });
    }

    /**
     * Non-VIP only. Uses the same "adJson" config as the reward ad and ignores every callback.
     */
    public final void showFullScreenAd() {
        if (ViewClickHelper.isVip()) {
            return;
        }
        BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
            @Override
            public void error(boolean b, String s, int i) {

            }

            @Override
            public void onRewardSuccessShow() {

            }

            @Override
            public void OnClose() {

            }
        });
    }

    /**
     * Animations are set before the null check, so they also apply to a later setImageResource.
     * Example with six groups: index 5 becomes 6 and wraps to 0. viewPager always moves one item
     * forward, regardless of currentIndex.
     */
    public final void showNextCard() {
        Animation animIn = AnimationUtils.loadAnimation(this, R.anim.translate_right_in);
        Animation animOut = AnimationUtils.loadAnimation(this, R.anim.translate_left_out);

        // 设置动画到ImageSwitcher
        imageSwitcher.setInAnimation(animIn);
        imageSwitcher.setOutAnimation(animOut);

        if (groupCards == null) return;
        if (++currentIndex >= groupCards.size()) {
            currentIndex = 0;
        }
        if (preferences.getString("language").equals("language_cn")) {
            tvCardType.setText(groupCards.get(currentIndex).groupTitle);
            imageSwitcher.setImageResource(cnFlagIds[currentIndex % cnFlagIds.length]);
        } else {
            tvCardType.setText(groupCards.get(currentIndex).groupTitle_en);
            imageSwitcher.setImageResource(enFlagIds[currentIndex % enFlagIds.length]);
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    /**
     * Mirror of showNextCard with the opposite animations; index 0 wraps to size-1, which is 5 for
     * six groups.
     */
    public final void showPreviousCard() {
        Animation animIn = AnimationUtils.loadAnimation(this, R.anim.translate_left_in);
        Animation animOut = AnimationUtils.loadAnimation(this, R.anim.translate_right_out);

        imageSwitcher.setInAnimation(animIn);
        imageSwitcher.setOutAnimation(animOut);

        if (groupCards == null) return;
        if (--currentIndex < 0) {
            currentIndex = groupCards.size() - 1;
        }
        if (preferences.getString("language").equals("language_cn")) {
            tvCardType.setText(groupCards.get(currentIndex).groupTitle);
            imageSwitcher.setImageResource(cnFlagIds[currentIndex % cnFlagIds.length]);
        } else {
            tvCardType.setText(groupCards.get(currentIndex).groupTitle_en);
            imageSwitcher.setImageResource(enFlagIds[currentIndex % enFlagIds.length]);
        }
        // At item 0 the pager first jumps without animation to item 3, so the animated step back
        // lands on 2 instead of asking for item -1.
        if (viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(3, false);
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    /**
     * Finger-down coordinates, saved by onTouch on ACTION_DOWN and compared on ACTION_UP.
     */
    public float touchDownX, touchDownY;

    @OnTouch({R.id.imageSwitcher})
    public void onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float touchUpX = event.getX();
                float touchUpY = event.getY();

                // The angle is asin(dy / hypot) in degrees, rounded. For dx 100 and dy 30 this
                // gives asin(0.287) ≈ 16.7, so 17, and 45 or less counts as horizontal. A tap with
                // no movement gives 0/0 = NaN, which Math.round turns into 0, but neither distance
                // exceeds 45, so no branch fires.
                float distanceX = Math.abs(touchUpX - touchDownX);
                float distanceY = Math.abs(touchUpY - touchDownY);

                // 根据滑动角度和距离判断滑动方向
                int angle = Math.round((float) (Math.asin(distanceY / Math.sqrt(distanceY * distanceY + distanceX * distanceX)) / Math.PI * 180));
                // A leftward horizontal swipe of more than 45 px shows the next card and a
                // rightward one the previous card; vertical swipes are only logged.
                if (touchUpX < touchDownX && angle <= 45 && distanceX > 45) {
                    Log.i("onTouch", "onTouch: left   x: " + distanceX + "  y: " + distanceY);
                    showNextCard();
                } else if (touchUpX > touchDownX && angle <= 45 && distanceX > 45) {
                    Log.i("onTouch", "onTouch: right   x: " + distanceX + "  y: " + distanceY);
                    showPreviousCard();
                } else if (touchUpY < touchDownY && angle > 45 && distanceY > 45) {
                    Log.i("onTouch", "onTouch: top   x: " + distanceX + "  y: " + distanceY);
                } else if (touchUpY > touchDownY && angle > 45 && distanceY > 45) {
                    Log.i("onTouch", "onTouch: bottom   x: " + distanceX + "  y: " + distanceY);
                }
                break;
        }
    }

    /**
     * Bound by MainActivity_ViewBinding to six views through debouncing listeners.
     * ViewClickHelper.onViewClicked runs for every one of them before the switch.
     */
    @OnClick({R.id.ivExamination, R.id.ivNext, R.id.ivOpen, R.id.ivPrevious, R.id.ivSetting, R.id.ivOpenPro})
    public void onClick(View v) {
        ViewClickHelper.onViewClicked(v);
        switch (v.getId()) {
            case R.id.ivSetting:
                // Each launch is skipped when ActivityUtils.getTopActivity() is already an instance
                // of the target activity.
                if (ActivityUtils.getTopActivity() instanceof SettingActivity) return;
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ivExamination:
                if (ActivityUtils.getTopActivity() instanceof ExaminationActivity) return;
                startActivity(new Intent(this, ExaminationActivity.class));
                break;
            case R.id.ivOpenPro:
                if (ActivityUtils.getTopActivity() instanceof ProVipActivity) return;
                startActivity(new Intent(this, ProVipActivity.class).putExtra("properties", "click_main_pro_vip"));
                reportEvent("click_main_pro");
                break;
            case R.id.ivPrevious:
                showPreviousCard();
                break;
            case R.id.ivNext:
                showNextCard();
                break;
            case R.id.ivOpen:
                if (ActivityUtils.getTopActivity() instanceof DetailActivity) return;
                // Guards the groupCards.get(currentIndex) below when loading has not finished or
                // produced no groups.
                if (groupCards == null) {
                    ToastUtils.showLong(R.string.empty);
                    return;
                }
                if (groupCards.size() == 0) {
                    ToastUtils.showLong(R.string.empty);
                    return;
                }

                // VIP users and non-pro groups always open. A pro group opens for a non-VIP user
                // only while free_use_count is above 0. Example: a count of 1 opens and openDetail
                // lowers it to 0, so the next pro open shows the buy dialog. The default of 0
                // means no free uses until the key is written.
                int leftUseNum = preferences.getInt("free_use_count", 0);
                if (!ViewClickHelper.isVip() && groupCards.get(currentIndex).isPro == 1 && leftUseNum <= 0) {
                    showBuyVipDialog();
                } else {
                    openDetail();
                }

                break;
        }
    }


    /**
     * Called from onClick, from a reward ad closed with b true, and from the pro dialog with
     * payType "card_detail". Each non-VIP open of a pro group spends one free use on every path.
     * The group's items go to DetailActivity as a JSON string under "result".
     */
    public final void openDetail() {
        if (!ViewClickHelper.isVip()) {
            if (groupCards.get(currentIndex).isPro == 1) {
                int free_use_count = preferences.getInt("free_use_count", 0);
                preferences.put("free_use_count", free_use_count -1);
            }
        }
        Intent intent = new Intent(this, DetailActivity.class);
        String json_detail = new Gson().toJson(groupCards.get(currentIndex).items);
        intent.putExtra("result", json_detail);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms exit. A press at t shows the toast and stores t; a press at
        // t+800 calls super, while one at t+1200 restarts the wait. lastBackPressTime starts at 0,
        // so the first press always toasts.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.toast_exist_app);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LanguageEvent languageEvent) {
        // Delivered on the main thread thanks to the registration in initData. It refreshes the
        // title and icon of the current group in the language carried by the event rather than the
        // stored one.
        if (languageEvent.language.equals("language_cn")) {
            tvCardType.setText(groupCards.get(currentIndex).groupTitle);
            imageSwitcher.setImageResource(cnFlagIds[currentIndex % cnFlagIds.length]);
        } else {
            tvCardType.setText(groupCards.get(currentIndex).groupTitle_en);
            imageSwitcher.setImageResource(enFlagIds[currentIndex % enFlagIds.length]);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with isVip true hides the pro button and shows the pro dialog. payType is
        // passed along so that "card_detail" can open the detail screen from there.
        final boolean isVip = intent.getBooleanExtra("isVip", false);
        String payType = intent.getStringExtra("payType");
        if (isVip) {
            ivOpenPro.setVisibility(View.GONE);
            showProVipDialog(payType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (ViewClickHelper.isVip()) {
            ivOpenPro.setVisibility(View.GONE);
        }

        // Runs before the hasNewVersion check, so when an update exists viewTag ends INVISIBLE
        // whatever privacyPolicyShowState set.
        privacyPolicyShowState(viewTag);

        if (MyApplication.hasNewVersion) {
            viewTag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With payType null (as from checkVipOrder) or any value other than "card_detail", the
     * tvBeginUse lambda returns right after dialog.a() without opening details.
     */
    public final void showProVipDialog(String payType) {
        g_2.a(this).b(R.layout.dialog_pro_vip).a(false).b(false).a(ContextCompat.getColor(this, R.color.bg_90000)).a(R.id.tvBeginUse, (dialog, view) -> {
            dialog.a();
            if (payType == null) return;
            if ("card_detail".equals(payType)) {
                openDetail();
            }
        }).a(R.id.ivDismiss).c();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. The ad timer is cancelled so its onFinish
        // cannot show a toast or call dismissLoading on a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (adTimer != null) adTimer.cancel();
    }

}
