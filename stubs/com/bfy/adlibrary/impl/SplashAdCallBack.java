// Stand-in for the maker's ad SDK: splash ad callbacks.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void onShowSplashAd();

    void onCloseSplashAd();

    void onErrorSplashAd(String message);
}
