package com.gf3.m3al.man.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.gf3.m3al.man.NetWebActivity;
import com.gf3.m3al.man.R;

import m.a.a.g_2;

/**
 * The first-launch privacy dialog. Its two links open NetWebActivity (pageValue 1 terms of use, 2
 * privacy policy) and leave the dialog open; agree and disagree close it and answer the callback.
 */
public class PermissionHelper {

    public static void showPrivacyDialog(Activity activity, PrivacyCallback callback) {
        g_2.a(activity).b(R.layout.dialog_privacy).a(false).b(false)
                .a(ContextCompat.getColor(activity, R.color.bg_90000))
                .a(R.id.tvTermsOfUse, (dialog, v) -> activity.startActivity(new Intent(activity, NetWebActivity.class).putExtra("pageValue", 1)))
                .a(R.id.tvPrivacyPolicy, (dialog, v) -> activity.startActivity(new Intent(activity, NetWebActivity.class).putExtra("pageValue", 2)))
                .b(R.id.tvAgree, (dialog, v) -> callback.onAgree())
                .b(R.id.tvDisagree, (dialog, v) -> callback.onDisagree())
                .c();
    }
}
