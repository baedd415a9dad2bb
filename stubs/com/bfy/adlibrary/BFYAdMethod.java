// Stand-in for the maker's ad SDK: no ad fills, unless a test's own setNextRewardVideo says so.
package com.bfy.adlibrary;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

/**
 * Ads. Everything answers at once on the calling thread.
 */
public class BFYAdMethod {

    public static boolean initialized;
    public static Boolean nextRewardVideo;

    public static void initAd(Activity activity, String appName, boolean b, String adJson, boolean b1) {
        initialized = true;
    }

    public static boolean isNotInitAd() {
        return !initialized;
    }

    public static boolean isTTInit() {
        return initialized;
    }

    /** Test hook: the next reward video shows and then closes completed or not (null: no ad). */
    public static void setNextRewardVideo(Boolean completed) {
        nextRewardVideo = completed;
    }

    public static void showRewardVideoAd(Activity activity, boolean b, String adServer, String adJson, RewardVideoAdCallBack callBack) {
        Boolean completed = nextRewardVideo;
        nextRewardVideo = null;
        if (completed == null) {
            callBack.onErrorRewardVideo(false, "no ad", -1, false);
            return;
        }
        callBack.onShowRewardVideo(true);
        callBack.onCloseRewardVideo(completed);
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.error(false, "no ad", -1);
    }

    public static void showSplashAd(Activity activity, ViewGroup container, SplashAdCallBack callBack) {
        callBack.onErrorSplashAd("no ad");
    }
}
