package com.gf3.m3al.man.util;

/**
 * Called when the splash ad ends, is skipped or none fills.
 */
public interface SkipCallback {
    void skipNextPager();
}
