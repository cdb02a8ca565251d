// Stand-in for the promo-ad library's native promo ad. A load answers, later on the main looper,
// from the banner that the caller's side put in for the slot, or reports no ad.
package ru.mail.android.mytarget.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import ru.mail.android.mytarget.nativeads.banners.NativePromoBanner;
import ru.mail.android.mytarget.nativeads.views.ContentStreamAdView;

public class NativePromoAd {
    private static final Map<Integer, NativePromoBanner> BANNERS = new HashMap<>();
    private final int slotId;
    private NativePromoAdListener listener;
    private NativePromoBanner banner;
    private ContentStreamAdView view;

    /** The caller's side: the banner that loads for this slot, or null for none. */
    public static void putBanner(int slotId, NativePromoBanner banner) {
        BANNERS.put(slotId, banner);
    }

    public NativePromoAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    /** The banners put in already carry their bitmaps. */
    public void setAutoLoadImages(boolean autoLoadImages) {
    }

    public void setListener(NativePromoAdListener listener) {
        this.listener = listener;
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            banner = BANNERS.get(slotId);
            if (listener == null) {
                return;
            }
            if (banner != null) {
                listener.onLoad(this);
            } else {
                listener.onNoAd("no ad for slot " + slotId, this);
            }
        });
    }

    public void registerView(ContentStreamAdView view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }

    public void unregisterView() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
    }

    public interface NativePromoAdListener {
        void onLoad(NativePromoAd ad);

        void onNoAd(String reason, NativePromoAd ad);

        void onClick(NativePromoAd ad);
    }
}
