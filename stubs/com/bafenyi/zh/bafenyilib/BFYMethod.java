// Stand-in for the maker's SDK (bafenyilib): start, city check, analytics, share, help pages, rating.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.blankj.utilcode.util.AppUtils;

/**
 * The SDK's entry points. Analytics are recorded only once init has run.
 */
public class BFYMethod {

    public static boolean started;
    public static boolean phoneState;

    public static void init(Application application) {
        started = true;
    }

    /** Calls back at once on the caller's thread. */
    public static void getTenseCity(String appId, String secret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        callback.onShowResult(BFYConfig.getTenseCity(), false, "", "");
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    public static void report(Activity activity, String event) {
        if (started) Log.i("BFYMethod", "report " + activity.getClass().getSimpleName() + ": " + event);
    }

    /** Shares the app's name as text through a chooser. */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AppUtils.getAppName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void openUrl(Activity activity, Enum.UrlType type) {
        String url = type == Enum.UrlType.UrlTypeFeedBack ? "https://feedback.app-docs.example/" : "https://apps.app-docs.example/";
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }

    /** Opens the store's page for this package, if a store is installed. */
    public static void score(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Log.i("BFYMethod", "no store: " + e.getMessage());
        }
    }
}
