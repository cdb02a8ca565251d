/*
 * Bridges the NativeX MVRewardVideoHandler to Fyber's rewarded video contract. The constructor
 * parses the placement "<unitId>[-<rewardId>]". When an activity and a unit id are present, it
 * queues creation of the handler on the UI thread; the handler registers this object as its
 * listener and starts a load. videosAvailable asks for further loads, and the listener callbacks
 * turn load results into validation events and playback results into Fyber notifications.
 * startVideo shows an ad only when the handler reports ready, passing the reward id and, if one is
 * set, the user id.
 */
package com.fyber.mediation.nativex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.mediation.MediationAdapter;
import com.fyber.utils.FyberLogger;
import com.fyber.utils.StringUtils;
import com.nativex.msdk.out.MVRewardVideoHandler;
import com.nativex.msdk.out.RewardVideoListener;

import java.util.Map;
import java.util.regex.Pattern;

public class NativeXRewardedVideoAdapter extends RewardedVideoMediationAdapter<NativeXAdapter> implements RewardVideoListener {


    private final Activity mActivity;
    private static final String TAG = "NativeXRewardedVideoAdapter";
    /**
     * When this is non-empty it is passed to show together with the reward id.
     */
    public String userId;
    private String _placementName;

    /**
     * Availability is reported later through onVideoLoadSuccess or onVideoLoadFail. The handler is
     * null when the placement is missing or invalid, which is reported as an error at once, or
     * before the posted init has run, whose own load reports it.
     */
    @Override
    public void videosAvailable(Context context) {
        if(mMvRewardVideoHandler!=null)
        {
            mMvRewardVideoHandler.load();
        }
        else if(mActivity == null || TextUtils.isEmpty(mRewardUnitId))
        {
            super.sendValidationEvent(TPNVideoValidationResult.Error);
        }
    }

    /**
     * The numeric unit id; the handler is created only when this is set.
     */
    private  String mRewardUnitId;
    /**
     * The optional reward id; it stays null when the placement has no suffix and is passed to show
     * unchanged.
     */
    private String mRewardId;


    /**
     * Assigned inside a UI-thread runnable, so it stays null until that runnable has run.
     */
    private MVRewardVideoHandler mMvRewardVideoHandler;


    public NativeXRewardedVideoAdapter(NativeXAdapter adapter,
                                       Activity mainActivity, Map<String, Object> configuration, String userId) {
        super(adapter);

        mActivity = mainActivity;
        this.userId = userId;

        _placementName = MediationAdapter.getConfiguration(configuration,
                NativeXAdapter.REWARDED_VIDEO_PLACEMENT, String.class);

        // With no placement the handler is never created, so every later videosAvailable call
        // reports Error.
        if (StringUtils.nullOrEmpty(_placementName)) {
            FyberLogger.w(TAG,
                    "You need to provide the parameter: '"
                            + NativeXAdapter.REWARDED_VIDEO_PLACEMENT
                            + ". NativeX rewarded video will not be available");
            return;
        }
        parsePlacementParams(_placementName);


        if(mActivity == null || TextUtils.isEmpty(mRewardUnitId)){
            Log.e("","activity  is  null or UnitId is null");
            return;
        }

        initRewardVideoHandler();

    }

    // Placement format: <unitId>[-<rewardId>]
    void parsePlacementParams(String value){

        // Example: "54321-reward1" gives unit "54321" and reward "reward1", and "54321" alone
        // leaves the reward id null. "54-x" fails the digit count, which leaves the unit id null
        // on a fresh instance, so the constructor logs and skips creating the handler.
        String pattern = "^[0-9]{3,}(|-[a-zA-Z0-9]+)$";

        try {

            if (!TextUtils.isEmpty(value))
            {
                Pattern regex = Pattern.compile(pattern);

                if(!regex.matcher(value).matches()){
                    Log.e("","The unit server parameter is error ");
                    return;
                }

                String[] parts = value.split("-");
                if(parts!=null && parts.length>0)
                {
                    mRewardUnitId=  parts[0];

                    if(parts.length>1)
                    {
                        mRewardId = parts[1];
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }







    }

    /**
     * The listener is attached before load so the load result callbacks reach this adapter.
     */
    void initRewardVideoHandler()
    { mActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            mMvRewardVideoHandler = new MVRewardVideoHandler(mActivity,mRewardUnitId);
            mMvRewardVideoHandler.setRewardVideoListener(NativeXRewardedVideoAdapter.this);
           mMvRewardVideoHandler.load();
        }
    });


    }
    @Override
    public void startVideo(Activity activity) {
        // Readiness is checked on the calling thread, while the show itself is queued on the UI
        // thread.
        if(mMvRewardVideoHandler.isReady())
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or empty user id selects the overload without a user id.
                    if(TextUtils.isEmpty(userId))
                    {
                        mMvRewardVideoHandler.show(mRewardId);
                    }
                    else {
                        mMvRewardVideoHandler.show(mRewardId,userId);
                    }
                }
            });
        }
    }

    @Override
    public void startPrecaching() {
        // Nothing is loaded here; loads happen on handler creation and in videosAvailable.
        FyberLogger.i(TAG, "startPrecaching()");
    }

    @Override
    public void onVideoLoadSuccess() {
        // A successful load is reported as a Success validation, meaning a video is available.
        super.sendValidationEvent(TPNVideoValidationResult.Success);
    }

    @Override
    public void onVideoLoadFail() {
        super.sendValidationEvent(TPNVideoValidationResult.Error);
    }

    @Override
    public void onShowFail(String errorMsg) {
        // A failed show is reported as a playback error, not as a validation result.
        super.notifyVideoError();

    }


    @Override
    public void onAdShow() {
        super.notifyVideoStarted();
    }

    @Override
    public void onAdClose(boolean mustReward, String mvAdInfo, float videoTime) {

        // The played state is recorded only when the SDK says the user must be rewarded; the close
        // engagement is sent either way.
        if(mustReward)
        {
            super.setVideoPlayed();
        }

        super.notifyCloseEngagement();
    }

    /**
     * Clicks are not forwarded to Fyber.
     */
    @Override
    public void onVideoAdClicked(String mvAdInfo) {

    }
}
