/*
 * Prints, instead of asserting, how the ad SDK drives the MyTarget adapter through its Adapter
 * interface. A banner is put in for slot 1234, the adapter is initialised with that slot and
 * loaded, each loaded campaign is registered on one view, and the view is clicked. The listener's
 * callbacks run only while the main looper is idled, so registration happens inside onAdLoaded.
 * The click must come after the idle to reach onAdClicked.
 */
package com.nativex.msdk.base.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.nativex.msdk.out.Adapter;
import com.nativex.msdk.out.AdapterListener;
import com.nativex.msdk.out.Campaign;
import com.nativex.msdk.out.Frame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.mail.android.mytarget.nativeads.NativePromoAd;
import ru.mail.android.mytarget.nativeads.banners.NativePromoBanner;
import ru.mail.android.mytarget.nativeads.views.ContentStreamAdView;

/** The video/ad SDK's part: init and load the adapter, register a view for the campaign and click it. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        NativePromoAd.putBanner(1234, new NativePromoBanner(
                new NativePromoBanner.ImageData("https://ads.example/image.png", bitmap),
                new NativePromoBanner.ImageData("https://ads.example/icon.png", bitmap),
                "Puzzle Quest", "Match three, win prizes", "Install", 4.5f));

        // Typed as the SDK's Adapter interface, so only the methods that interface declares are
        // used here.
        Adapter adapter = new MyTargetAdapter();
        System.out.println("init: " + adapter.init(context, "1234"));
        ContentStreamAdView view = new ContentStreamAdView(context);
        adapter.loadAd(new AdapterListener() {
            public void onAdLoaded(List<Campaign> campaigns) {
                for (Campaign c : campaigns) {
                    System.out.println("loaded: " + c.getAppName() + " | " + c.getAppDesc() + " | " + c.getAdCall()
                            + " | rating " + c.getRating() + " | " + c.getImageUrl() + " | " + c.getIconUrl());
                    // Registering inside the callback ties the view to a campaign that has already
                    // loaded, which the later click needs.
                    adapter.registerView(c, view);
                }
            }

            public void onFrameAdLoaded(List<Frame> frames) {
                System.out.println("frames: " + frames.size());
            }

            public void onAdClicked(Campaign campaign) {
                System.out.println("clicked: " + campaign.getAppName());
            }

            public void onError(String message) {
                System.out.println("error: " + message);
            }
        });
        // Runs the load posted to the main looper. onAdLoaded prints the campaign and registers
        // the view before the click below.
        shadowOf(Looper.getMainLooper()).idle();
        // Reaches onAdClicked only if the registration above took place, and prints the campaign's
        // app name.
        view.performClick();
    }
}
