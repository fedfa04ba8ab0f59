/*
 * Puts native and banner ads into FrameLayout containers. Each request is gated by network
 * availability, by isShowingAd, and by a boolean named by a key in the package-named
 * SharedPreferences. showNativeAd reuses the cached nativeAd unless it was clicked; otherwise
 * loadNativeAd sends a request for the Admob_Native unit id, and its listener caches the result
 * and calls populateNativeAd to bind it into the container. loadBannerAd adds an AdView and waits
 * for the next layout pass before requestBanner sizes and loads it. Every skip or failure goes
 * through hideLayout, and all state is static flags shared by every screen.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.RemoteConfigLoader;
import app.util.AppUtils;

import com.app.helpers.ad.AppOpenHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.f.b.b.a.a0.a.c3;
import d.f.b.b.a.a0.a.c4;
import d.f.b.b.a.a0.a.d3;
import d.f.b.b.a.a0.a.k0;
import d.f.b.b.a.a0.a.l;
import d.f.b.b.a.a0.a.m3;
import d.f.b.b.a.a0.a.r;
import d.f.b.b.a.a0.a.s3;
import d.f.b.b.a.a0.a.t;
import d.f.b.b.a.a0.a.u2;
import d.f.b.b.a.a0.a.u3;
import d.f.b.b.i.a.g90;
import d.f.b.b.i.a.h90;
import d.f.b.b.i.a.i90;
import d.f.b.b.i.a.j60;
import d.f.b.b.i.a.nx;
import d.f.b.b.i.a.pg0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

/**
 * All members are static, so the cached ad and the loading flags are shared across activities.
 */
public class NativeAdHelper {

    /**
     * While true, showNativeAd, loadNativeAd and loadBannerAd all hide their container instead of
     * requesting an ad.
     */
    public static boolean isShowingAd;
    /**
     * Last native ad delivered by the loaded listener. showNativeAd binds it again into each new
     * container until a click marks it used.
     */
    public static NativeAd nativeAd;
    /**
     * Set by the native load listener's onAdClicked() and cleared when a new ad arrives. While true,
     * showNativeAd starts a fresh load instead of reusing nativeAd.
     */
    public static boolean isClicked;
    public static boolean isLoaded;
    /**
     * nativeLoading blocks a second native request while one is in flight. bannerLoading is reset
     * by each banner call; each banner layout listener keeps its own flag.
     */
    public static boolean nativeLoading, bannerLoading;

    /**
     * Checks run in order: no network or an ad showing, then a disabled key, each hide the
     * container; a null container then returns quietly. For example, with nativeAd cached and
     * isClicked false, a second screen gets the same ad with no new request.
     */
    public static void showNativeAd(Context context, FrameLayout frameLayout, String key) {
        if (!AppUtils.isNetworkAvailable(context, false) || isShowingAd) {
            hideLayout(frameLayout);
            return;
        }
        if (!isAdEnabled(context, key)) {
            hideLayout(frameLayout);
            return;
        }
        if (frameLayout == null) {
            String message = "frameLayout== " + frameLayout;
            return;
        } else {
            // The cast requires an Activity context. The key picks the small or full card layout.
            NativeAdView customNative = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(getLayoutId(key), null);
            new StringBuilder("showNativeAds >> ")
                    .append(nativeAd)
                    .append(" :::isClicked:: ")
                    .append(isClicked)
                    .toString();
            if (nativeAd != null && !isClicked) {
                populateNativeAd(nativeAd, customNative, frameLayout, key);
            } else {
                loadNativeAd(context, frameLayout, customNative, key);
            }
        }
    }

    /**
     * Builds a RequestConfiguration that lists the given ids as test devices, stores it under a
     * lock, and returns an AdRequest with no extra targeting. Every native and banner load calls
     * this, so the configuration is rebuilt each time.
     */
    public static AdRequest buildAdRequest() {
        List<String> testDeviceIds = Arrays.asList("9BE8707E2ED2397AC39B743D41D8CCFF",
                "658B960317039CFE5BDC65FA33B9A8D0",
                "DB5AF4860F4534E4D9CE0F4354342D0A",
                "401496CE8E59E0A7695D282D467DFB6E",
                "E1E16F6B0E1336942F3EBF46D66AC0EC",
                "E502B370FD587EFAE37C829DE9524CEB",
                "5CA8319BD89334D832289398193E080B",
                "9BE8707E2ED2397AC39B743D41D8CCFF"
        );
        // The configuration gets its own ArrayList copy of the ids.
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.clear();
        if (testDeviceIds != null) {
            deviceIds.addAll(testDeviceIds);
        }
        // Only a change in the first two values (the child-directed and under-age tags) causes the configuration to be pushed to
        // f below.
        RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, deviceIds);
        u2 adsSettings = u2.b();
        AppUtils.checkArgument(true, "Null passed to setRequestConfiguration.");
        // Apply the test-device configuration to the ads SDK
        synchronized (adsSettings.e) {
            // previous is compared only on the two tag values. Both new tags are -1, so a second
            // call after one that stored -1 and -1 pushes nothing.
            RequestConfiguration previous = adsSettings.g;
            adsSettings.g = configuration;
            if (adsSettings.f != null && (previous.getTagForChildDirectedTreatment() != configuration.getTagForChildDirectedTreatment() || previous.getTagForUnderAgeOfConsent() != configuration.getTagForUnderAgeOfConsent())) {
                try {
                    adsSettings.f.p2(new m3(configuration));
                } catch (RemoteException e) {
                    // A RemoteException is only logged. The new configuration stays stored and the
                    // request is still built.
                    pg0.e("Unable to set request configuration parcel.", e);
                }
            }
        }
        // An empty builder, so the request carries no keywords or extras.
        AdRequest.Builder adLoaderBuilder = new AdRequest.Builder();
        return new AdRequest(adLoaderBuilder);
    }

    /**
     * A key that was never written counts as disabled. For example, if show_ntv_fl_exit was never
     * stored, showNativeAd with that key hides its container.
     */
    public static boolean isAdEnabled(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        boolean showAd = pref.getBoolean(key, false);
        if (!AppUtils.isEmpty(key) && key.equalsIgnoreCase("KEY_SHOW_NTV_FL_EFFECT_NEW"))
            Log.e("isShowAd===key ", key + "==showAd=" + showAd);
        return showAd;
    }

    /**
     * Sends one native request for the Admob_Native unit id. On success the listener caches the
     * ad, clears isClicked and nativeLoading, and binds the ad into layout. On failure it clears
     * nativeLoading and hides layout.
     */
    public static void loadNativeAd(Context context,
                                    FrameLayout layout,
                                    NativeAdView customNativeAd,
                                    String keyVal) {
        if (!AppUtils.isNetworkAvailable(context, false) || isShowingAd) {
            hideLayout(layout);
            return;
        }
        // With no key, loading goes ahead if any of the four listed flags is on. Otherwise it
        // returns without hiding layout.
        if (AppUtils.isEmpty(keyVal)) {
            SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            boolean showAd = (pref.getBoolean("show_ntv_sml_home", false) ||
                    pref.getBoolean("show_ntv_sml_setting", false) ||
                    pref.getBoolean("show_ntv_fl_effect", false) ||
                    pref.getBoolean("show_ntv_fl_exit", false));
            if (!showAd)
                return;
        }
        // Callers may pass null. The card is then inflated from the key, which again needs an
        // Activity context.
        if (customNativeAd == null) {
            customNativeAd = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(getLayoutId(keyVal), null);
        }
        // Checked after the network and key checks. While a request is in flight, a second
        // container asking for an ad is neither filled nor hidden, because the listener fills only
        // the layout of the first call.
        if (nativeLoading) return;
        String nativeId = RemoteConfigLoader.getStringPref(context, "Admob_Native");

        // An empty unit id hides the container instead of loading.
        if (!AppUtils.isEmpty(nativeId)) {
            AppUtils.checkNotNull(context, "context cannot be null");

            r clientFactory = t.f.b;
            j60 adapterCreator = new j60();
            k0 builder = (k0) new l(clientFactory, context, nativeId, adapterCreator).d(context, false);
            // The listener below needs an effectively final variable, and customNativeAd may have
            // been reassigned above.
            NativeAdView finalCustomNativeAd = customNativeAd;
            try {
                // Each loaded ad replaces the cached one and resets isClicked, so the next
                // showNativeAd reuses it instead of loading again.
                builder.s2(new i90(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdHelper.nativeAd = nativeAd;  // Save the native ad
                        isClicked = false;
                        nativeLoading = false;
                        populateNativeAd(nativeAd, finalCustomNativeAd, layout, keyVal);
                    }
                }));
            } catch (RemoteException e) {
                pg0.h("Failed to add google native ad listener", e);
            }

            //  Adjust the options.
            VideoOptions.Builder adOptions = new VideoOptions.Builder();
            adOptions.setStartMuted(false);
            try {
                builder.m4(new nx(4, false, -1, false, 1,
                        new s3(new VideoOptions(adOptions)),
                        false, 0));
            } catch (RemoteException e) {
                pg0.h("Failed to specify native ad options", e);
            }

            //  Build the AdLoader and request the Native Ad
            AdListener adLogger = new AdListener() {
                @Override
                public void onAdClicked() {
                    // A click marks the cached ad as used. When show_opn_ad is enabled, it also
                    // sets AppOpenHelper.skipNextLoad, which app-open dismissal clears again.
                    isClicked = true;
                    if (isAdEnabled(context, "show_opn_ad")) {
                        AppOpenHelper.skipNextLoad = true;
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    String error = String.valueOf(loadAdError.getCode());

                    // Clearing the flag lets the next loadNativeAd call send a new request.
                    nativeLoading = false;
                    hideLayout(layout);
                }
            };
            try {
                builder.j1(new u3(adLogger));
            } catch (RemoteException e) {
                pg0.h("Failed to set AdListener.", e);
            }

            //  Fire off the request
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(context, builder.b(), c4.a);
            } catch (RemoteException e) {
                // If building the loader throws, the error is logged and a substitute loader is
                // built, so the request below still runs.
                pg0.e("Failed to build AdLoader.", e);
                d3 emptyLoader = new d3();
                adLoader = new AdLoader(context, new c3(emptyLoader), c4.a);
            }
            // Set just before the request. Only the loaded and failed listeners above clear it.
            nativeLoading = true;
            adLoader.loadAd(buildAdRequest());
        } else {
            hideLayout(layout);
        }
    }

    /**
     * Looks up each asset view, fills it from the ad, and hides any whose value is null. It then
     * makes the ad view the only child of frameLayout and shows it. A null container returns
     * before anything is bound.
     */
    public static void populateNativeAd(NativeAd nativeAd,
                                        NativeAdView nativeAdView,
                                        FrameLayout frameLayout,
                                        String keyVal) {
        if (frameLayout == null) return;
        if (nativeAdView == null) {
            nativeAdView = (NativeAdView) ((Activity) frameLayout.getContext()).getLayoutInflater().inflate(getLayoutId(keyVal), null);
        }
        NativeAdView adView = nativeAdView;

        // The price, store, icon and headline views may be missing from a layout. The body, call
        // to action, media and advertiser views are used without a null check, so both card
        // layouts must contain those ids.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        if (adView.getHeadlineView() != null) {
            if (nativeAd.getHeadline() == null) {
                adView.getHeadlineView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline() + "");
                adView.getHeadlineView().setVisibility(View.VISIBLE);
            }
        }
        TextView bodyView = (TextView) adView.getBodyView();
        h90 nativeAdImpl = (h90) nativeAd;
        String body;
        // Body and call to action are read through the h90 cast. A RemoteException logs and leaves
        // the text null, which then hides the view.
        try {
            body = nativeAdImpl.a.n();
        } catch (RemoteException e) {
            pg0.e("", e);
            body = null;
        }
        // A missing body or call to action hides its view.
        bodyView.setText(body);
        bodyView.setVisibility(body == null ? View.GONE : View.VISIBLE);
        TextView callToActionView = (TextView) adView.getCallToActionView();
        String callToAction = null;
        try {
            callToAction = nativeAdImpl.a.l();
        } catch (RemoteException e) {
            pg0.e("", e);
        }
        callToActionView.setText(callToAction);
        callToActionView.setVisibility(callToAction == null ? View.GONE : View.VISIBLE);

        g90 icon = nativeAdImpl.c;
        if (adView.getIconView() != null) {
            // A missing icon uses INVISIBLE rather than GONE, so the icon keeps its space in the
            // card.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // Only visibility is set here. The media view is shown whenever media content exists.
        if (nativeAd.getMediaContent() == null) {
            adView.getMediaView().setVisibility(View.GONE);
        } else {
            adView.getMediaView().setVisibility(View.VISIBLE);
        }

        if (adView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (adView.getStoreView() != null) {
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser() + "");
        }
        // setNativeAd runs after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        // Clearing first keeps exactly one ad view in the container, which may have been hidden
        // earlier.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        frameLayout.setVisibility(View.VISIBLE);

        String ad_layout = "==== " + frameLayout.getContext();
    }

    /**
     * An empty key, or either small-card key compared ignoring case, gives the small card. Any
     * other key, for example show_ntv_fl_effect, gives the full card.
     */
    public static int getLayoutId(String keyVal) {
        if (AppUtils.isEmpty(keyVal) || keyVal.equalsIgnoreCase("show_ntv_sml_home") ||
                keyVal.equalsIgnoreCase("show_ntv_sml_setting")) {
            return R.layout.ad_unified_small_card;
        }
        return R.layout.ad_unified_card;
    }

    /**
     * A null container is ignored. Removing the children as well as hiding means a later populate
     * or banner load starts from an empty container.
     */
    public static void hideLayout(FrameLayout frameLayout) {
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Unlike the native path, layout must not be null here. A new AdView replaces the container's
     * children at once, while sizing and loading wait until the next global layout, when the
     * container's width is known.
     */
    public static void loadBannerAd(Context context, FrameLayout layout, String keyVal) {
        // Reset on every call; the layout listener below keeps its own flag.
        bannerLoading = false;
        if (isShowingAd || !AppUtils.isNetworkAvailable(context, false)) {
            layout.removeAllViews();
            layout.setVisibility(View.GONE);
            return;
        }
        if (!isAdEnabled(context, keyVal)) {
            layout.removeAllViews();
            layout.setVisibility(View.GONE);
            return;
        }
        String bannerId = RemoteConfigLoader.getStringPref(context, "Admob_Banner");
        try {
            if (!AppUtils.isEmpty(bannerId)) {
                AdView banner = new AdView(context);
                layout.removeAllViews();
                layout.addView(banner);
                // Wait for layout so the container width is known
                layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Per listener, so containers waiting for layout together each load.
                    boolean loadStarted;

                    @Override
                    public void onGlobalLayout() {
                        // Removing itself on the first callback means later layout passes do not
                        // request another banner.
                        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (!loadStarted) {
                            loadStarted = true;
                            try {
                                requestBanner(context, layout, bannerId, banner);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On API 30+, takes the container width, or the window width if the container is still 0, and
     * converts it to dp. For example, 1080 px at density 2.75 gives 392 dp. Below API 30, returns
     * the constant AdSize.BANNER.
     */
    private static AdSize getAdSize(Context context, FrameLayout frameLayout) {
        int adWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Current window bounds (API 30+)
            Rect rect = ((Activity) context).getWindowManager().getCurrentWindowMetrics().getBounds();
            float widthPixels = frameLayout.getWidth();
            // A width of 0 means the container has not been measured yet.
            if (widthPixels == 0) {
                widthPixels = rect.width();
            }
            adWidth = (int) (widthPixels / context.getResources().getDisplayMetrics().density);
            // The adaptive size picks a banner height for this width in the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        } else
            return AdSize.BANNER;
    }

    /**
     * Size and unit id are set before loadAd, which needs both. The failure listener is attached
     * only after the load has started. Any exception is printed, and the container keeps the empty
     * banner.
     */
    private static void requestBanner(Context context, FrameLayout frameLayout, String bannerId, BaseAdView banner) {
        try {
            banner.setAdSize(getAdSize(context, frameLayout));
            banner.setAdUnitId(bannerId);
            //  Load with the test-device configuration
            banner.loadAd(buildAdRequest());
            banner.setAdListener(new FrameAdListener(frameLayout));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
