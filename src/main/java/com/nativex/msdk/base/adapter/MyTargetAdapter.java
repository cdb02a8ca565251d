/*
 * Wraps the myTarget native promo ad SDK behind the NativeX Adapter interface. init stores a
 * context and a slot id, and loadAd checks for the myTarget classes by reflection, creates a
 * NativePromoAd for the slot, starts a load and attaches the inner listener. When myTarget
 * delivers an ad, the listener copies the banner's image, icon, title, description, call-to-action
 * text and rating into a CampaignEx. It hands that campaign to the AdapterListener either as a
 * list or wrapped in a Frame, depending on adFormat. The registerView and unregisterView methods
 * attach or detach a view on the NativePromoAd stored in a campaign.
 */
package com.nativex.msdk.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.nativex.msdk.base.b.d.d;
import com.nativex.msdk.base.entity.CampaignEx;
import com.nativex.msdk.base.utils.f;
import com.nativex.msdk.base.utils.i;
import com.nativex.msdk.out.Adapter;
import com.nativex.msdk.out.AdapterListener;
import com.nativex.msdk.out.Campaign;
import com.nativex.msdk.out.Frame;

import java.util.ArrayList;
import java.util.List;

import ru.mail.android.mytarget.nativeads.NativePromoAd;
import ru.mail.android.mytarget.nativeads.banners.NativePromoBanner;
import ru.mail.android.mytarget.nativeads.views.ContentStreamAdView;

public class MyTargetAdapter implements Adapter {
    public static final String TAG = "MyTargetAdapter";
    /**
     * Replaced by a new single-element list on each complete load, and the same list is handed to
     * the Frame in frame mode.
     */
    public List<CampaignEx> campaigns;
    private AdapterListener listener;
    private Context context;
    private String slotId;
    private NativePromoAd nativePromoAd;
    private MyTargetPromoAdListener promoAdListener;
    /**
     * Set by registerView and by the three-argument unregisterView; onClick reports this campaign,
     * so a click is attributed to the campaign most recently passed to either method, and null
     * before any such call.
     */
    private CampaignEx campaign;
    /**
     * 0 delivers loads through onAdLoaded and 1 through onFrameAdLoaded; any other value delivers
     * nothing. As a field it starts at 0.
     */
    private int adFormat;
    private d tracker;
    /**
     * Set only when a tracker exists; onLoad subtracts it to report the load time in milliseconds.
     */
    private long loadStartTime;

    public final void setTracker(d tracker) {
        this.tracker = tracker;
    }

    /**
     * param[0] must be a Context and param[1] a String slot id. A wrong type or fewer than two
     * arguments throws inside the try and returns false, and an empty slot id also returns false.
     */
    public boolean init(Object... param) {
        if(!isMyTargetAvailable()) {
            f.b(TAG, "Try to load ad mytarget server not found.");
            return false;
        } else {
            try {
                // The inner listener is created here, so loadAd relies on a successful init before
                // it.
                this.promoAdListener = new MyTargetPromoAdListener();
                this.context = (Context) param[0];
                this.slotId = (String) param[1];
                return !TextUtils.isEmpty(this.slotId);
            } catch (Exception e) {
                return false;
            }
        }
    }

    public boolean loadAd(AdapterListener listener) {
        this.listener = listener;
        try {
            f.d("mytarada", "====mytarget---try+mytarada");
            // When either class is missing, the listener gets an error message and no ad object is
            // created.
            Class.forName("ru.mail.android.mytarget.nativeads.NativePromoAd");
            Class.forName("ru.mail.android.mytarget.nativeads.views.ContentStreamAdView");
            f.d("mytarada", "====mytarget+++try+mytarada");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            f.d("mytarada", "====mytarget---catch+mytarada");
            if(this.listener != null) {
                this.listener.onError("ClassNotFound: added to your project?");
            }

            return false;
        }

        f.d("mytarada", "====mytarget+mytarada");
        // The slot id must be a decimal integer; otherwise parseInt throws NumberFormatException,
        // which is not caught here.
        this.nativePromoAd = new NativePromoAd(Integer.parseInt(this.slotId), this.context);
        this.nativePromoAd.setAutoLoadImages(true);
        // The start time is recorded only with a tracker, matching the tracker check in onLoad.
        if(this.tracker != null) {
            this.loadStartTime = System.currentTimeMillis();
            this.tracker.b(1);
            this.tracker.a(7);
        }

        this.nativePromoAd.load();
        this.nativePromoAd.setListener(this.promoAdListener);
        f.d("mytarada", "====mytarget+========mytarada");
        return true;
    }

    public void registerView(Campaign campaign, View view) {
        if(isMyTargetAvailable()) {
            this.campaign = (CampaignEx) campaign;
            // Only campaigns built by onLoad carry a NativePromoAd; other campaigns, and views
            // that are not ContentStreamAdView, are ignored without any error.
            if(this.campaign.getNativead() instanceof NativePromoAd) {
                NativePromoAd promoAd = (NativePromoAd) this.campaign.getNativead();
                if(view instanceof ContentStreamAdView) {
                    ContentStreamAdView adView = (ContentStreamAdView) view;
                    promoAd.registerView(adView);
                }
            }
        }
    }

    /**
     * The extra views are ignored, and only the main view is registered.
     */
    public void registerView(Campaign campaign, View view, List<View> views) {
        registerView(campaign, view);
    }

    /**
     * Returns whether both myTarget classes can be loaded, which lets callers skip myTarget calls
     * when the SDK is absent.
     */
    private static boolean isMyTargetAvailable() {
        try {
            Class.forName("ru.mail.android.mytarget.nativeads.NativePromoAd");
            Class.forName("ru.mail.android.mytarget.nativeads.views.ContentStreamAdView");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public final AdapterListener getListener() {
        return this.listener;
    }

    /**
     * Once the listener is cleared, every callback below finds it null and drops its result.
     */
    public final void clearListener() {
        this.listener = null;
    }

    class MyTargetPromoAdListener implements NativePromoAd.NativePromoAdListener {
        public void onClick(NativePromoAd promoAd) {
            if(MyTargetAdapter.this.getListener() != null) {
                MyTargetAdapter.this.getListener().onAdClicked(MyTargetAdapter.this.campaign);
            }
        }

        public void onLoad(NativePromoAd promoAd) {
            // A null ad produces no callback at all, neither success nor error.
            if(promoAd != null) {
                if(MyTargetAdapter.this.tracker != null) {
                    // Example: a start at 1000 ms and a load at 2200 ms give the string "1200".
                    MyTargetAdapter.this.tracker.a("" + (System.currentTimeMillis() - MyTargetAdapter.this.loadStartTime));
                    MyTargetAdapter.this.tracker.a();
                }

                NativePromoBanner banner = promoAd.getBanner();
                // All seven values must be present; if any is missing, the listener gets onError
                // instead of a campaign.
                if(banner.getImage() != null && banner.getImage().getUrl() != null && banner.getIcon() != null && banner.getIcon().getUrl() != null && banner.getTitle() != null && banner.getDescription() != null && banner.getCtaText() != null) {
                    String bannerImageUrl = banner.getImage().getUrl();
                    String iconUrl = banner.getIcon().getUrl();
                    String title = banner.getTitle();
                    String description = banner.getDescription();
                    String ctaText = banner.getCtaText();
                    float rating = banner.getRating();
                    List<Campaign> loadedCampaigns = new ArrayList<>();
                    MyTargetAdapter.this.campaigns = new ArrayList<>();
                    CampaignEx loadedCampaign = new CampaignEx();
                    loadedCampaign.setImageUrl(bannerImageUrl);
                    loadedCampaign.setIconUrl(iconUrl);
                    loadedCampaign.setAppName(title);
                    loadedCampaign.setAppDesc(description);
                    loadedCampaign.setType(7);
                    loadedCampaign.setNativead(promoAd);
                    loadedCampaign.setTemplate(2);
                    loadedCampaign.setRating(rating);
                    loadedCampaign.setAdCall(ctaText);
                    // A drawable is set only when the conversion returns non-null, while both URLs
                    // are always set.
                    Drawable imageDrawable = i.a(banner.getImage().getBitmap());
                    Drawable iconDrawable = i.a(banner.getIcon().getBitmap());
                    if(imageDrawable != null) {
                        loadedCampaign.setBigDrawable(imageDrawable);
                    }

                    if(iconDrawable != null) {
                        loadedCampaign.setIconDrawable(iconDrawable);
                    }

                    MyTargetAdapter.this.campaigns.add(loadedCampaign);
                    loadedCampaigns.add(loadedCampaign);
                    // Frame mode wraps the stored campaign list in a single Frame with template 2.
                    if(MyTargetAdapter.this.getListener() != null && MyTargetAdapter.this.adFormat == 0) {
                        MyTargetAdapter.this.getListener().onAdLoaded(loadedCampaigns);
                    } else if(MyTargetAdapter.this.getListener() != null && MyTargetAdapter.this.adFormat == 1) {
                        Frame frame = new Frame();
                        frame.setCampaigns(MyTargetAdapter.this.campaigns);
                        frame.setTemplate(2);
                        List<Frame> frames = new ArrayList<>();
                        frames.add(frame);
                        MyTargetAdapter.this.getListener().onFrameAdLoaded(frames);
                    }

                } else {
                    if(MyTargetAdapter.this.getListener() != null) {
                        MyTargetAdapter.this.getListener().onError("MyTarget data is err");
                    }

                }
            }
        }

        public void onNoAd(String reason, NativePromoAd promoAd) {
            if(MyTargetAdapter.this.getListener() != null) {
                // The myTarget reason text is appended to the error message.
                MyTargetAdapter.this.getListener().onError("mytarget load error msg:" + reason);
            }

        }
    }

    /**
     * This two-argument overload does nothing; only the three-argument overload unregisters a
     * view.
     */
    @Override
    public void unregisterView(Campaign campaign, View view) {

    }

    @Override
    public void unregisterView(Campaign campaign, View view, List<View> list) {
        // This detaches whatever view the campaign's NativePromoAd holds, and it also replaces the
        // campaign that onClick reports.
        if(isMyTargetAvailable()) {
            this.campaign = (CampaignEx) campaign;
            if(this.campaign.getNativead() instanceof NativePromoAd) {
                NativePromoAd promoAd = (NativePromoAd) this.campaign.getNativead();
                promoAd.unregisterView();
            }
        }
    }
}
