// Stand-in for the maker's SDK: its own stored values, in the SharedPreferences file "bfy_preference".
package com.bafenyi.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The SDK's key-value store.
 */
public class PreferenceUtil {

    public static SharedPreferences store() {
        return Utils.getApp().getSharedPreferences("bfy_preference", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return store().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return store().getBoolean(key, def);
    }

    public static void put(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
    }
}
