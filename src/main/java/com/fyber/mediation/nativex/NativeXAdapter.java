/*
 * Connects the NativeX ad network to Fyber mediation and offers rewarded video only; the banner
 * and interstitial getters return null. startAdapter reads one combined server parameter, and
 * parseAppId splits it into the app id, app key and optional package name fields. If both required
 * parts are present and the device is new enough, it queues initNativeXSDK on the UI thread and
 * then builds the rewarded video adapter from the same configuration map. initNativeXSDK reads the
 * parsed fields and the weakly held activity, so parsing must finish before the queued runnable
 * runs.
 */
package com.fyber.mediation.nativex;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.fyber.ads.banners.mediation.BannerMediationAdapter;
import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;
import com.fyber.mediation.MediationAdapter;
import com.fyber.mediation.annotations.AdapterDefinition;
import com.fyber.utils.FyberLogger;
import com.fyber.utils.StringUtils;
import com.nativex.msdk.NativeXSDK;
import com.nativex.msdk.out.NativeXSDKFactory;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The version string here is repeated as a literal in getVersion, so the two must be changed
 * together.
 */
@AdapterDefinition(name = "Nativex", apiVersion = 5 , sdkFeatures = { "banners",
        "blended"
        },

version = "8.1.22-r1")
public class NativeXAdapter extends MediationAdapter {

    // The value under this key holds the whole "<appId>-<appKey>[-<packageName>]" string, not only
    // the app id.
    public static final String APP_ID = "FYBNativeXAppID";
    // Appears only in the error message below; the key itself comes out of the APP_ID value.
    public static final String APP_KEY = "FYBNativeXAppKEY";
    public static final String REWARDED_VIDEO_PLACEMENT = "FYBNativeXRewardedVideoID";
    public static final String ADAPTER_NAME = "Nativex";
    public static final String TAG = "NativeXFyberAdapter";

    public static final String USER_ID = "userId";
    boolean _isInitialized = false;
    // The activity is held weakly so this adapter does not keep it alive; initNativeXSDK
    // dereferences it when the queued runnable runs.
    private WeakReference<Activity> _activity;
    private String _appId;
    private String _appKey;
    private String _packageName;
    private NativeXRewardedVideoAdapter rewardedVideoAdapter;
    @Override
    public boolean startAdapter(Activity activity, Map<String, Object> map) {

        try {

            String appId = MediationAdapter.getConfiguration(map, APP_ID, String.class);

            // parseAppId leaves the fields untouched when the value is empty or malformed, so the
            // checks below catch both cases on a fresh instance.
            parseAppId(appId);
            _activity = new WeakReference<Activity>(activity);
            _isInitialized = false;

            if (StringUtils.nullOrEmpty(_appId)) {
                FyberLogger.e(TAG,
                        "You need to provide the parameter: '" + APP_ID + " . NativeX Adapter won’t start");
                return false;
            } else if (StringUtils.nullOrEmpty(_appKey)) {
                FyberLogger.e(TAG,
                        "You need to provide the parameter: '" + APP_KEY + " . NativeX Adapter won’t start");
                return false;
            }

            // HONEYCOMB is API level 11, so older devices refuse to start.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            {
                FyberLogger.e(TAG, "NativeX is not supported for devices lower than API 11");
                return false;
            }

            // If startAdapter already runs on the UI thread, runOnUiThread runs initNativeXSDK at
            // once; otherwise it is queued, and true is returned before the SDK is initialised.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    initNativeXSDK();

                }
            });


            // The constructor reads the placement key from the same map and may queue its own
            // UI-thread work, which follows initNativeXSDK in the queue.
            rewardedVideoAdapter = new NativeXRewardedVideoAdapter(this, activity, map, getUserId());

            return true;
        } catch (Exception ex) {
            // Any exception during setup is logged and reported as a failed start instead of
            // propagating.
            FyberLogger.e(TAG, "Caught unhandled exception", ex);
            return false;
        }

    }
    private void initNativeXSDK(){
        NativeXSDK nativeXSDK = NativeXSDKFactory.getNativeXSDK();
        if(!TextUtils.isEmpty(_appId) && !TextUtils.isEmpty(_appKey)){
            // The SDK builds its configuration map from the id and key, and the package name
            // overrides "applicationID" only when one was parsed.
            Map<String,String> mvConfigurationMap = nativeXSDK.getMVConfigurationMap(_appId,_appKey);
            if(!TextUtils.isEmpty(_packageName)){
                mvConfigurationMap.put("applicationID",_packageName);
            }
            nativeXSDK.init(mvConfigurationMap, _activity.get().getApplication());
        }else {
            FyberLogger.e(TAG,"APPID OR APPKEY IS NULL");
        }


    }


    @Override
    public RewardedVideoMediationAdapter<? extends MediationAdapter> getVideoMediationAdapter() {
       // This is null whenever startAdapter returned before creating the rewarded adapter.
       return rewardedVideoAdapter;
    }



    // Server parameter format: <appId>-<appKey>[-<packageName>]
    private void parseAppId(String appId) {
        // Example: "12345-abc9-com.example.app" matches and splits into "12345", "abc9" and
        // "com.example.app". "12-abc9" fails because the id needs at least three digits, and a
        // package name containing a hyphen fails because the third group allows only letters,
        // digits and dots.
        String pattern = "^[0-9]{3,}-[a-zA-Z0-9]{3,}(|-[a-zA-Z0-9\\.]+)$";

        try {

            if (!TextUtils.isEmpty(appId))
            {
                Pattern regex = Pattern.compile(pattern);

                if(!regex.matcher(appId).matches()){
                    Log.e("","The server parameter is error ");
                    return;
                }

                // Because the pattern has already matched, the split yields two or three parts.
                String[] parts = appId.split("-");
                if(parts!=null && parts.length>0)
                {
                     _appId=  parts[0];

                    if(parts.length>1)
                    {
                        _appKey = parts[1];
                        if(parts.length>2)
                        {
                            _packageName = parts[2];
                        }
                    }
                }
            }

        } catch (Exception e) {
            FyberLogger.e(TAG,"String params parse failed");

        }
    }


    @Override
    public BannerMediationAdapter<? extends MediationAdapter> getBannerMediationAdapter() {
        return null;
    }

    @Override
    public InterstitialMediationAdapter<? extends MediationAdapter> getInterstitialMediationAdapter() {
        return null;
    }

    @Override
    public String getName() {
        return ADAPTER_NAME;
    }

    @Override
    public String getVersion() {
        return "8.1.22-r1";
    }

    @Override
    protected Set<?> getListeners() {
        // No listeners are exposed to the base class.
        return null;
    }
}
