// Stand-in for the video/ad SDK's rewarded video callbacks.
package com.nativex.msdk.out;

public interface RewardVideoListener {
    void onVideoLoadSuccess();

    void onVideoLoadFail();

    void onShowFail(String errorMsg);

    void onAdShow();

    void onAdClose(boolean mustReward, String mvAdInfo, float videoTime);

    void onVideoAdClicked(String mvAdInfo);
}
