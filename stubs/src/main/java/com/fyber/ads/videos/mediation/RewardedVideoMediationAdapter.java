// Stand-in for the mediation host's rewarded video adapter: its event methods record, in order,
// what the host receives.
package com.fyber.ads.videos.mediation;

import android.app.Activity;
import android.content.Context;

import com.fyber.mediation.MediationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each event method only appends a label to events, in call order; the constructor ignores its
 * adapter.
 */
public abstract class RewardedVideoMediationAdapter<V extends MediationAdapter> {
    public final List<String> events = new ArrayList<>();
    protected RewardedVideoMediationAdapter(V adapter) {
    }

    public abstract void videosAvailable(Context context);

    public abstract void startVideo(Activity activity);

    public abstract void startPrecaching();

    protected void sendValidationEvent(TPNVideoValidationResult result) {
        events.add("validation " + result);
    }

    protected void notifyVideoStarted() {
        events.add("started");
    }

    protected void setVideoPlayed() {
        events.add("played");
    }

    protected void notifyCloseEngagement() {
        events.add("closed");
    }

    protected void notifyVideoError() {
        events.add("error");
    }
}
