package com.gf3.m3al.man.app;

import android.app.Application;
import android.text.TextUtils;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.Utils;

/**
 * The application. The SDKs start only once the privacy dialog has been accepted: SplashActivity
 * calls initSdks on the first launch, and on later launches the stored "app_version" starts them
 * here.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    /**
     * Set by MainActivity when the config names a newer version.
     */
    public static boolean hasNewVersion;
    /**
     * Set by SplashActivity from the "isApplyInitPermission" config value.
     */
    public boolean applyInitPermission;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Privacy already accepted on an earlier launch.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("app_version", ""))) {
            initSdks();
        }
    }

    public void initSdks() {
        BFYMethod.init(this);
    }
}
