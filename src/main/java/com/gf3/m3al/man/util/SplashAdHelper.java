/*
 * Wraps the ad library's splash call: its three callbacks are folded into one SkipCallback, and
 * the skip control is built only once the library reports the ad shown, so it never sits in an
 * empty container.
 */
package com.gf3.m3al.man.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.gf3.m3al.man.R;

/**
 * Shows the splash ad in the container, with a skip control when canSkip. The callback runs when
 * the ad closes, is skipped or none fills.
 */
public class SplashAdHelper {

    public static void showSplashAd(Activity activity, FrameLayout container, boolean canSkip, SkipCallback callback) {
        BFYAdMethod.showSplashAd(activity, container, new SplashAdCallBack() {
            @Override
            public void onShowSplashAd() {
                if (canSkip) {
                    TextView tvSkip = new TextView(activity);
                    tvSkip.setText(R.string.skip);
                    tvSkip.setOnClickListener(v -> callback.skipNextPager());
                    // Added last to the container, so FrameLayout draws it above the views already
                    // in it, at the top end corner.
                    container.addView(tvSkip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
            }

            @Override
            public void onCloseSplashAd() {
                callback.skipNextPager();
            }

            @Override
            public void onErrorSplashAd(String s) {
                // A failed or unfilled ad moves on the same way as a closed one; the error text is
                // not used.
                callback.skipNextPager();
            }
        });
    }
}
