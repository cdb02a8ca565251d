// Stand-in for the mediation host's adapter base class: the members that the adapter overrides and calls.
package com.fyber.mediation;

import android.app.Activity;

import com.fyber.ads.banners.mediation.BannerMediationAdapter;
import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;

import java.util.Map;
import java.util.Set;

public abstract class MediationAdapter {
    private String userId;

    /** The value under key when it has the given type, else null. */
    public static <T> T getConfiguration(Map<String, Object> configuration, String key, Class<T> type) {
        Object value = configuration == null ? null : configuration.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** Set by the host before it starts the adapter. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    protected String getUserId() {
        return userId;
    }

    public abstract boolean startAdapter(Activity activity, Map<String, Object> configuration);

    public abstract String getName();

    public abstract String getVersion();

    public abstract RewardedVideoMediationAdapter<? extends MediationAdapter> getVideoMediationAdapter();

    public abstract BannerMediationAdapter<? extends MediationAdapter> getBannerMediationAdapter();

    public abstract InterstitialMediationAdapter<? extends MediationAdapter> getInterstitialMediationAdapter();

    protected abstract Set<?> getListeners();
}
