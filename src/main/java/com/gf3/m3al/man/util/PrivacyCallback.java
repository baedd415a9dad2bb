package com.gf3.m3al.man.util;

/**
 * The privacy dialog's answer: a() agreed, b() disagreed.
 */
public interface PrivacyCallback {
    void a();

    void b();
}
