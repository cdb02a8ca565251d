/*
 * Tests the MyTarget native ad adapter against the promo-ad library. It covers init with a context
 * and a slot id, loading one banner into a campaign, error messages, load time tracking, and
 * clicks on registered views. Each test puts the banner for a slot into NativePromoAd's static map
 * before loading, and putBanner replaces any earlier banner for the same slot. Loads answer only
 * on the main looper, so load idles it before any assertion. The anonymous listener records each
 * callback as a string in received and each campaign in loaded, and the assertions compare against
 * those lists.
 */
package com.nativex.msdk.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.nativex.msdk.base.b.d.d;
import com.nativex.msdk.base.entity.CampaignEx;
import com.nativex.msdk.out.AdapterListener;
import com.nativex.msdk.out.Campaign;
import com.nativex.msdk.out.Frame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ru.mail.android.mytarget.nativeads.NativePromoAd;
import ru.mail.android.mytarget.nativeads.banners.NativePromoBanner;
import ru.mail.android.mytarget.nativeads.banners.NativePromoBanner.ImageData;
import ru.mail.android.mytarget.nativeads.views.ContentStreamAdView;

@RunWith(RobolectricTestRunner.class)
public class MyTargetAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    private final MyTargetAdapter adapter = new MyTargetAdapter();
    private final List<String> received = new ArrayList<>();
    private final List<Campaign> loaded = new ArrayList<>();

    private final AdapterListener listener = new AdapterListener() {
        public void onAdLoaded(List<Campaign> campaigns) {
            loaded.addAll(campaigns);
            received.add("loaded " + campaigns.size());
        }

        public void onFrameAdLoaded(List<Frame> frames) {
            received.add("frames");
        }

        public void onAdClicked(Campaign campaign) {
            received.add("clicked " + campaign.getAppName());
        }

        public void onError(String message) {
            received.add(message);
        }
    };

    /**
     * The slot goes to init as a string. Idling the main looper runs the posted load, so the
     * callbacks have arrived before this method returns.
     */
    private void load(int slot, NativePromoBanner banner) {
        NativePromoAd.putBanner(slot, banner);
        assertTrue(adapter.init(context, String.valueOf(slot)));
        assertTrue(adapter.loadAd(listener));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The image and the icon share one bitmap, so passing null builds a banner whose images both
     * lack a bitmap.
     */
    private NativePromoBanner banner(String title, Bitmap bitmap) {
        return new NativePromoBanner(new ImageData("https://ads.example/image.png", bitmap),
                new ImageData("https://ads.example/icon.png", bitmap), title, "Desc", "Install", 4.5f);
    }

    /**
     * Registers the newest campaign, so it still works when earlier loads in the same test have
     * left campaigns in loaded.
     */
    private <V extends View> V loadAndRegister(V view) {
        load(11, banner("Title", bitmap));
        adapter.registerView(loaded.get(loaded.size() - 1), view);
        return view;
    }

    @Test
    public void initNeedsSlotAndArgumentsOfTheRightTypes() {
        // Only a context followed by a non-empty string slot is accepted; an empty slot, an
        // Integer slot, a String in place of the context and a missing slot must all fail.
        assertTrue(adapter.init(context, "11"));
        assertFalse(adapter.init(context, ""));
        assertFalse(adapter.init(context, 11));
        assertFalse(adapter.init("11", "11"));
        assertFalse(adapter.init(context));
    }

    @Test
    public void loadHandsCompleteBannerOnAsOneCampaign() {
        load(11, banner("Title", bitmap));

        assertEquals(List.of("loaded 1"), received);
        CampaignEx campaign = (CampaignEx) loaded.get(0);
        assertEquals("https://ads.example/image.png", campaign.getImageUrl());
        assertEquals("https://ads.example/icon.png", campaign.getIconUrl());
        assertEquals("Title", campaign.getAppName());
        assertEquals("Desc", campaign.getAppDesc());
        assertEquals("Install", campaign.getAdCall());
        // 4.5f converts exactly to the double 4.5, so a zero delta is enough.
        assertEquals(4.5, campaign.getRating(), 0);
        // The test pins these two fixed values; nothing in the banner supplies them.
        assertEquals(7, campaign.getType());
        assertEquals(2, campaign.getTemplate());
        assertNotNull(campaign.getBigDrawable());
        assertNotNull(campaign.getIconDrawable());
        assertTrue(campaign.getNativead() instanceof NativePromoAd);
        // The adapter's campaigns field must hold exactly the campaign that was handed to the
        // listener.
        assertEquals(List.of(campaign), adapter.campaigns);
    }

    @Test
    public void incompleteBannerIsAnErrorAndMissingBitmapsLeaveNoDrawables() {
        // A banner without a title must give this error and no campaign. That is why loaded.get(0)
        // below is the campaign for slot 13.
        load(12, banner(null, bitmap));
        assertEquals(List.of("MyTarget data is err"), received);

        load(13, banner("Title", null));
        // Image data without bitmaps must leave both drawables null rather than fail the load.
        assertNull(loaded.get(0).getBigDrawable());
        assertNull(loaded.get(0).getIconDrawable());
    }

    @Test
    public void noAdIsAnErrorWithTheLibraryMessage() {
        // A null banner makes NativePromoAd report "no ad for slot 14", and the adapter is
        // expected to add its own prefix to that message.
        load(14, null);
        assertEquals(List.of("mytarget load error msg:no ad for slot 14"), received);
    }

    @Test
    public void trackerReportsLoadTimeInMilliseconds() {
        // The tracker copies what it was given only when a() is called, so getReported stays null
        // unless the load reported.
        d tracker = new d();
        adapter.setTracker(tracker);

        load(11, banner("Title", bitmap));

        List<Object> reported = tracker.getReported();
        // The first two reported values are fixed. The third must consist only of digits, so a
        // negative or empty time fails the match; the value is also the assertion message.
        assertEquals(List.of(1, 7), reported.subList(0, 2));
        assertTrue(String.valueOf(reported.get(2)), ((String) reported.get(2)).matches("[0-9]+"));
    }

    @Test
    public void clickOnRegisteredViewReachesListener() {
        // NativePromoAd.registerView sets the view's click listener, and a click calls onClick,
        // which the adapter must pass on as onAdClicked with the campaign.
        ContentStreamAdView view = loadAndRegister(new ContentStreamAdView(context));

        view.performClick();

        assertEquals(List.of("loaded 1", "clicked Title"), received);
    }

    @Test
    public void viewOfAnotherTypeIsIgnored() {
        // The adapter is expected to ignore a view that is not a ContentStreamAdView, so the click
        // records nothing after the load.
        View view = loadAndRegister(new View(context));

        view.performClick();

        assertEquals(List.of("loaded 1"), received);
    }

    @Test
    public void unregisterViewAndClearListenerSilenceClicks() {
        ContentStreamAdView view = loadAndRegister(new ContentStreamAdView(context));
        // At this point loaded.get(0) is the campaign just registered. Unregistering with a null
        // list must remove its click handling.
        adapter.unregisterView(loaded.get(0), view, null);
        view.performClick();

        ContentStreamAdView other = loadAndRegister(new ContentStreamAdView(context));
        // The second load adds a new campaign on another view. Clearing the listener must then
        // silence that view's click even though the view stays registered.
        adapter.clearListener();
        other.performClick();

        assertEquals(List.of("loaded 1", "loaded 1"), received);
    }
}
