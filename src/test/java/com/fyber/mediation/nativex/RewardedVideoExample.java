/*
 * Prints the host's sequence for the NativeX adapter rather than asserting on it. The sequence is:
 * load the class by name, read its AdapterDefinition, construct it, set the user id, start it with
 * an app id and a placement, then check availability and play a video only on success. The SDK
 * instance from NativeXSDKFactory is shared with other tests, so the printed configuration is the
 * one this start set only when the start succeeded.
 */
package com.fyber.mediation.nativex;

import android.app.Activity;

import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;
import com.fyber.mediation.annotations.AdapterDefinition;
import com.nativex.msdk.out.NativeXSDKFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The mediation host's part: start the adapter from its definition, then ask for and play a video. */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoExample {
    @Test
    public void run() throws Exception {
        Class<?> adapterClass = Class.forName("com.fyber.mediation.nativex.NativeXAdapter");
        // getAnnotation finds the definition only because AdapterDefinition is retained at run
        // time; a class without it gives null, and the next line throws.
        AdapterDefinition definition = adapterClass.getAnnotation(AdapterDefinition.class);
        System.out.println("adapter " + definition.name() + " " + definition.version());
        // A host creating the adapter by reflection needs this public no-argument constructor.
        NativeXAdapter adapter = (NativeXAdapter) adapterClass.getDeclaredConstructor().newInstance();
        adapter.setUserId("user-42");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> config = new HashMap<>();
        config.put(NativeXAdapter.APP_ID, "12345-abcDEF-com.example.app");
        config.put(NativeXAdapter.REWARDED_VIDEO_PLACEMENT, "67890-gold");
        System.out.println("started: " + adapter.startAdapter(activity, config));
        System.out.println("SDK configuration: " + NativeXSDKFactory.getNativeXSDK().getConfiguration());

        RewardedVideoMediationAdapter<?> video = adapter.getVideoMediationAdapter();
        video.videosAvailable(activity);
        // Plays only after videosAvailable has recorded a successful validation, so a failed load
        // never reaches startVideo.
        if (video.events.contains("validation Success")) {
            video.startVideo(activity);
        }
        System.out.println("events: " + video.events);
    }
}
