// Stand-in for the maker's remote-config SDK: values are read from the app's local
// SharedPreferences file "bfy_config" (strings), which a test fills itself.
package com.bafenyi.zh.bafenyilib.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Config values; an absent key gives the default.
 */
public class BFYConfig {

    public static SharedPreferences store() {
        return Utils.getApp().getSharedPreferences("bfy_config", Context.MODE_PRIVATE);
    }

    public static String getOtherParamsForKey(String key, String def) {
        return store().getString(key, def);
    }

    /** The installed version code. */
    public static String getAppVersionCode() {
        return String.valueOf(AppUtils.getAppVersionCode());
    }

    /** The newest version on offer; the installed one unless the config names another. */
    public static String getUpdateVersion() {
        return store().getString("update_version", getAppVersionCode());
    }

    public static String getStaticticalAppid() {
        return store().getString("statistical_appid", "");
    }

    public static String getStatisticalAppSecret() {
        return store().getString("statistical_app_secret", "");
    }

    public static String getAdServer() {
        return store().getString("ad_server", "");
    }

    public static boolean getTenseCity() {
        return "true".equals(store().getString("tense_city", ""));
    }
}
