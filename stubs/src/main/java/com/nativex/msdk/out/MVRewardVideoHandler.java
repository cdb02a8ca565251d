// Stand-in for the video/ad SDK's rewarded video handler. A load succeeds once the SDK has been
// initialised; a show on a ready handler plays the whole video, so the close grants the reward.
package com.nativex.msdk.out;

import android.content.Context;
import android.util.Log;

public class MVRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MVRewardVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = NativeXSDKFactory.getNativeXSDK().getConfiguration() != null;
        if (ready) {
            listener.onVideoLoadSuccess();
        } else {
            listener.onVideoLoadFail();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId) {
        show(rewardId, null);
    }

    public void show(String rewardId, String userId) {
        if (!ready) {
            listener.onShowFail("no video ready for unit " + unitId);
            return;
        }
        ready = false;
        Log.i("MVRewardVideoHandler", "show unit=" + unitId + " reward=" + rewardId + " user=" + userId);
        listener.onAdShow();
        listener.onAdClose(true, unitId, 30f);
    }
}
