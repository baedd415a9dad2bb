package com.gf3.m3al.man.util;

/**
 * The privacy dialog's answer: onAgree() agreed, onDisagree() disagreed.
 */
public interface PrivacyCallback {
    void onAgree();

    void onDisagree();
}
