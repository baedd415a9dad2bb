// Stand-in for the maker's ad SDK: reward video callbacks.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onErrorRewardVideo(boolean isError, String message, int code, boolean isCache);

    void onShowRewardVideo(boolean isShow);

    void onCloseRewardVideo(boolean completed);

    void onGetReward(boolean isGetReward, int rewardType, String rewardName, int rewardAmount, String code);
}
