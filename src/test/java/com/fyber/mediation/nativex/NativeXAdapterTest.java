/*
 * Tests the NativeX mediation adapter under Robolectric: starting it from an app id string and a
 * rewarded video placement, checking whether a video is available, and playing one. Each test
 * builds a fresh adapter, through start or startVideoAdapter. The SDK is observed through the one
 * shared instance from NativeXSDKFactory, and its configuration carries over between tests unless
 * init(null, null) clears it. Video outcomes are read from the event list that the host's video
 * adapter records, and shown videos from the lines the rewarded video handler logs under its own
 * tag.
 */
package com.fyber.mediation.nativex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;
import com.nativex.msdk.NativeXSDK;
import com.nativex.msdk.out.NativeXSDKFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeXAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The factory always returns the same static instance, so this field sees whatever earlier
     * tests left in the SDK.
     */
    private final NativeXSDK sdk = NativeXSDKFactory.getNativeXSDK();

    private NativeXAdapter adapter;

    /**
     * Both values go into a HashMap, so a null app id or placement is stored as null; the tests
     * for malformed input rely on that.
     */
    private boolean start(String appId, String placement) {
        Map<String, Object> config = new HashMap<>();
        config.put(NativeXAdapter.APP_ID, appId);
        config.put(NativeXAdapter.REWARDED_VIDEO_PLACEMENT, placement);
        return adapter.startAdapter(activity, config);
    }

    /**
     * Uses the fixed valid app id, so any failure in the video tests comes from the placement or
     * the user id.
     */
    private RewardedVideoMediationAdapter<?> startVideoAdapter(String userId, String placement) {
        adapter = new NativeXAdapter();
        adapter.setUserId(userId);
        assertTrue(start("12345-abcDEF", placement));
        return adapter.getVideoMediationAdapter();
    }

    /**
     * The handler logs one line for each show that gets past its ready check, so a failed show
     * adds nothing to this list.
     */
    private List<String> shows() {
        return ShadowLog.getLogsForTag("MVRewardVideoHandler").stream().map(item -> item.msg).toList();
    }

    @Test
    public void startInitsSdkWithAppIdKeyAndPackageName() {
        adapter = new NativeXAdapter();
        // Clears configuration left by earlier tests, so the assertion below sees only what start
        // writes.
        sdk.init(null, null);

        // The id is expected to split at its dashes into app id 12345, key abcDEF and package name
        // com.example.app. The expected map starts from what the SDK builds for the first two,
        // which sets applicationID to the app id, and then replaces that entry with the package
        // name.
        assertTrue(start("12345-abcDEF-com.example.app", "67890"));

        Map<String, String> expected = sdk.getMVConfigurationMap("12345", "abcDEF");
        expected.put("applicationID", "com.example.app");
        assertEquals(expected, sdk.getConfiguration());
    }

    @Test
    public void appIdWithoutPackageNameKeepsSdkConfiguration() {
        adapter = new NativeXAdapter();
        // With only two parts, the SDK's map is expected unchanged, so applicationID stays 12345.
        assertTrue(start("12345-abcDEF", "67890"));
        assertEquals(sdk.getMVConfigurationMap("12345", "abcDEF"), sdk.getConfiguration());
    }

    @Test
    public void malformedOrMissingAppIdDoesNotStart() {
        sdk.init(null, null);
        // None of these match the accepted forms used elsewhere. Each must fail start and leave no
        // video adapter, and the id is the assertion message, so a failure names it.
        for (String appId : Arrays.asList("12-abcDEF", "12345-ab", "12345-abc-com-example", "12345_abc", "", null)) {
            adapter = new NativeXAdapter();
            assertFalse(appId, start(appId, "67890"));
            assertNull(adapter.getVideoMediationAdapter());
        }
        // Because the SDK was cleared at the start of this test, null here shows that no rejected
        // id reached SDK init.
        assertNull(sdk.getConfiguration());
    }

    @Test
    public void videosAvailableReportsLoadSuccess() {
        RewardedVideoMediationAdapter<?> video = startVideoAdapter(null, "67890");
        // Drops anything recorded while starting, so the list holds only what the next call
        // records.
        video.events.clear();

        video.videosAvailable(activity);

        assertEquals(List.of("validation Success"), video.events);
    }

    @Test
    public void loadFailureReportsError() {
        RewardedVideoMediationAdapter<?> video = startVideoAdapter(null, "67890");
        video.events.clear();
        // Clearing the configuration after a successful start makes the handler's next load fail,
        // since a load succeeds only while a configuration is set; the adapter is expected to
        // report that as a validation Error.
        sdk.init(null, null);

        video.videosAvailable(activity);

        assertEquals(List.of("validation Error"), video.events);
    }

    @Test
    public void malformedOrMissingPlacementReportsError() {
        // Events are not cleared here, so the single expected entry also shows that start recorded
        // nothing for these placements.
        for (String placement : Arrays.asList("12-gold", "67890-gold-x", "67890-", "gold", null)) {
            RewardedVideoMediationAdapter<?> video = startVideoAdapter(null, placement);
            video.videosAvailable(activity);
            assertEquals(placement, List.of("validation Error"), video.events);
        }
    }

    @Test
    public void startVideoShowsWithRewardAndUserId() {
        // 67890-gold is expected to split into unit 67890 and reward id gold. The handler's show
        // reports the show and then a close with the reward flag set, which gives started, then
        // played, then closed.
        RewardedVideoMediationAdapter<?> video = startVideoAdapter("user-42", "67890-gold");

        video.startVideo(activity);

        assertEquals(List.of("validation Success", "started", "played", "closed"), video.events);
        assertEquals(List.of("show unit=67890 reward=gold user=user-42"), shows());
    }

    @Test
    public void noRewardIdOrUserIdShowsWithoutThem() {
        // An empty user id is expected to reach the handler as null, as a placement without a
        // reward part gives a null reward id.
        startVideoAdapter("", "67890").startVideo(activity);

        assertEquals(List.of("show unit=67890 reward=null user=null"), shows());
    }

    @Test
    public void closeWithoutRewardOnlyClosesAndFailedShowIsAnError() {
        // Calling the listener methods directly bypasses the handler, so the close can pass false
        // for the reward. The expected events then have no played entry, and a failed show maps to
        // error.
        NativeXRewardedVideoAdapter video = (NativeXRewardedVideoAdapter) startVideoAdapter(null, "67890");
        video.events.clear();

        video.onAdShow();
        video.onAdClose(false, "info", 3f);
        video.onShowFail("not ready");

        assertEquals(List.of("started", "closed", "error"), video.events);
    }
}
