package com.gf3.m3al.man.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

import java.io.File;

import com.blankj.utilcode.util.SPUtils;

/**
 * Small shared helpers: the splash screen's config load, VIP and skip checks, the permission
 * check, the gallery scan of a saved image and the click filter every bound click passes first.
 */
public class ViewClickHelper {

    public interface ResultCallback {
        void onResult(boolean loaded);
    }

    /**
     * Loads the SDK config on a worker thread and reports on the main thread whether it was read.
     */
    public static void loadConfig(ResultCallback callback) {
        new Thread(() -> {
            boolean loaded = !TextUtils.isEmpty(BFYConfig.getAppVersionCode());
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(loaded));
        }).start();
    }

    /**
     * Whether the splash-ad path runs: not for VIP users.
     */
    public static boolean showsSplashAd() {
        return !isVip();
    }

    /**
     * Whether the splash ad may be skipped.
     */
    public static boolean canSkipSplash() {
        return "true".equals(BFYConfig.getOtherParamsForKey("isSkipSplash", "false"));
    }

    /**
     * True when every given permission is granted.
     */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes a saved image show in the gallery.
     */
    public static void scanIntoGallery(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static boolean isVip() {
        return SPUtils.getInstance().getBoolean("isVip", false);
    }

    /**
     * Disables the view for 500 ms, so a fast repeat tap on it does not act twice.
     */
    public static void onViewClicked(View v) {
        v.setEnabled(false);
        v.postDelayed(() -> v.setEnabled(true), 500);
    }
}
