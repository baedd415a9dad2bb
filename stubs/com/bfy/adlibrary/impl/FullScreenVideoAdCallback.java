// Stand-in for the maker's ad SDK: full-screen video callbacks.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void error(boolean isError, String message, int code);

    void onRewardSuccessShow();

    void OnClose();
}
