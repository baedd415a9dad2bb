/*
 * Runs the launch sequence: it waits for two asynchronous startup results, shows a privacy dialog
 * on a new app version, optionally requests permissions, initialises ads, then opens the language
 * picker or the main screen. initData starts both requests. The resultReceived and
 * callbackReceived flags make checkVersion run after the second result, whichever arrives first.
 * From checkVersion, control passes through requestPhoneState and onRequestPermissionsResult to
 * initAds, which either waits for the ad SDK and shows a splash ad or waits a fixed second.
 * navigateNext ends the sequence, and its navigated flag keeps it from starting a second screen.
 */
package com.gf3.m3al.man;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.gf3.m3al.man.app.MyApplication;
import com.gf3.m3al.man.util.PermissionHelper;
import com.gf3.m3al.man.util.PrivacyCallback;
import com.gf3.m3al.man.util.SkipCallback;
import com.gf3.m3al.man.util.SplashAdHelper;
import com.gf3.m3al.man.util.ViewClickHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splashContainer)
    public FrameLayout container;

    /**
     * Requested together with code 1315; only READ_PHONE_STATE decides the stored PhoneState
     * value.
     */
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * resultReceived marks the config callback and callbackReceived the other one; together they
     * make checkVersion wait for both.
     */
    public boolean resultReceived = false;
    public boolean callbackReceived = false;
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back is turned off so the splash cannot be dismissed by gesture, in line with the
        // empty onBackPressed.
        getSwipeBackLayout().setEnableGesture(false);

        ViewClickHelper.loadConfig(new ViewClickHelper.ResultCallback() {
            @Override
            public void onResult(boolean loaded) {
                resultReceived = true;
                if (callbackReceived) {
                    runOnUiThread(() -> checkVersion());
                }
            }
        });

        // If this fires second, it calls checkVersion itself; if it fires first, it only sets
        // callbackReceived and the config callback makes the call. None of the four result values
        // is used.
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "yingyongbao", new BFYMethodListener.ITenseCityCallback() {
            @Override
            public void onShowResult(boolean b, boolean b1, String s, String s1) {
                if (resultReceived) {
                    runOnUiThread(() -> checkVersion());
                } else {
                    callbackReceived = true;
                }
            }
        });
    }

    public final void checkVersion() {
        // A null container means the bindings were cleared, so a callback arriving after that does
        // nothing.
        if (container == null)
            return;
        MyApplication.getInstance().applyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        String appVersion = PreferenceUtil.getString("app_version", "");
        // When the stored app_version matches AppUtils.getAppVersionName(), the privacy step is
        // skipped and ads start at once.
        if (!TextUtils.isEmpty(appVersion) && appVersion.equals(AppUtils.getAppVersionName())) {
            initAds();
            return;
        }
        // Reached on first install and after every version change, since the stored version then
        // differs.
        PermissionHelper.showPrivacyDialog(SplashActivity.this, new PrivacyCallback() {
            @Override
            public void onAgree() {
                // first launch: initialize the SDKs
                if (PreferenceUtil.getString("app_version", "").equals("")) {
                    MyApplication.getInstance().initSdks();
                }
                // Storing the version after the first-launch check limits initSdks to the very
                // first agreement; agreements after upgrades skip it.
                PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
                // When applyInitPermission is false, the phone-state request is skipped and
                // PhoneState is stored as false.
                if (!MyApplication.getInstance().applyInitPermission) {
                    PreferenceUtil.put("PhoneState", false);
                    initAds();
                } else {
                    requestPhoneState();
                }
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
    }

    public final void requestPhoneState() {
        // When every permission is already held, the request is skipped and PhoneState is recorded
        // as granted.
        if (!ViewClickHelper.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(SplashActivity.this, permissions, 1315);
        } else {
            PreferenceUtil.put("PhoneState", true);
            initAds();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Same cleared-bindings guard as in checkVersion.
        if (container == null) return;

        if (permissions.length != 0 && requestCode == 1315) {
            // The grant is read with checkSelfPermission rather than from grantResults, and
            // initAds follows whether or not it was granted. A denial leaves any earlier stored
            // PhoneState untouched.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            initAds();
        }
    }

    public final void initAds() {
        // The stored flag carries the phone-state decision across launches, since later launches
        // reach initAds without asking again.
        if (PreferenceUtil.getBoolean("PhoneState", false)) {
            BFYMethod.setPhoneState(true);
        } else {
            BFYMethod.setPhoneState(false);
        }

        BFYMethod.report(SplashActivity.this, "");

        BFYAdMethod.initAd(SplashActivity.this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);

        if (ViewClickHelper.showsSplashAd()) {
            // Polls every 500 ms for up to 10 s. The first tick that finds the ad SDK ready shows
            // the splash ad, cancels the timer and nulls it, so the ad is shown at most once and
            // onFinish does not run. If the SDK never becomes ready, onFinish moves on without an
            // ad.
            countDownTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!BFYAdMethod.isNotInitAd() && BFYAdMethod.isTTInit()) {
                        if (countDownTimer != null) {
                            boolean canSkip = ViewClickHelper.canSkipSplash() || BFYConfig.getTenseCity();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SplashAdHelper.showSplashAd(SplashActivity.this, container, canSkip, new SkipCallback() {
                                        @Override
                                        public void skipNextPager() {
                                            navigateNext();
                                        }
                                    });
                                }
                            });
                            countDownTimer.cancel();
                        }
                        countDownTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    navigateNext();
                }
            };
            countDownTimer.start();
        } else {
            // Without a splash ad, the screen stays for 1 s before moving on.
            new Handler().postDelayed(() -> {
                navigateNext();
            }, 1000);
        }
    }

    /**
     * Guards navigateNext, which both the ad's skip callback and the timer's onFinish can reach.
     */
    public boolean navigated = false;
    public final void navigateNext() {
        if(navigated) return;
        navigated = true;
        // No stored language means first use: the free counters get their starting values of 3 and
        // 1, and LanguageActivity opens instead of MainActivity.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("language"))) {
            SPUtils.getInstance().put("free_use_count", 3);
            SPUtils.getInstance().put("free_testing_count", 1);
            startActivity(new Intent(SplashActivity.this, LanguageActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }

    /**
     * Left empty, so back does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {

    }
}
