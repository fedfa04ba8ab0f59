/*
 * Fills a native ad view from a loaded NativeAd and keeps the static ad reference and click and
 * load counters that the native ad listeners share. NativeAdListener stores each new ad here and
 * calls populateNativeAdView, which binds the asset views, hides the view of any missing asset,
 * registers the ad and swaps the view into the container. NativeAdClickHandler updates the
 * counters and can clear nativeAd and the container. hideAdContainer empties the container when a
 * load fails.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.f.b.b.i.a.g90;
import d.f.b.b.i.a.h90;
import d.f.b.b.i.a.pg0;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class NativeAdBinder {
    /**
     * Most recent loaded ad, set by NativeAdListener; NativeAdClickHandler reads it to tear the ad
     * down and then clears it.
     */
    public static NativeAd nativeAd = null;
    public static boolean isClicked = false;
    /**
     * Raised once per native onAdLoaded.
     */
    public static int openCount = 0;
    /**
     * Clicks since the last load: reset to 0 on load and raised on each click. It is set to -1
     * when the ad is hidden, so the same click's increment leaves it at 0.
     */
    public static int clicksSinceOpen = 0;
    public static int totalClicks = 0;

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, FrameLayout container) {

        // A null container leaves the ad unbound, and the method returns before inflating
        // anything.
        if (container == null)
            return;

        if (adView == null) {
            // The fallback layout needs the container's context to be an Activity, since the cast
            // fails otherwise.
            adView = (NativeAdView) ((Activity) container.getContext()).getLayoutInflater()
                    .inflate(R.layout.ad_unified_card, null);
        }

        // Asset views are registered before any content is set, so the getters below return views
        // from this layout; a view missing from the layout comes back null.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Headline, icon, price and store are guarded against a missing view. Body, call to
        // action, media and advertiser are used directly, so the layout must contain those.
        if (adView.getHeadlineView() != null) {
            if (nativeAd.getHeadline() == null) {
                adView.getHeadlineView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline() + "");
                adView.getHeadlineView().setVisibility(View.VISIBLE);
            }
        }

        h90 adImpl = (h90) nativeAd;
        String body;
        try {
            // Body and call to action are read from the ad's remote side; a RemoteException yields
            // null, which hides the view.
            body = adImpl.a.n();
        } catch (RemoteException e) {
            pg0.e("", e);
            body = null;
        }
        // A missing body or call to action hides its view.
        ((TextView) adView.getBodyView()).setText(body);
        adView.getBodyView().setVisibility(body == null ? View.GONE : View.VISIBLE);
        String callToAction = null;
        try {
            callToAction = adImpl.a.l();
        } catch (RemoteException e) {
            pg0.e("", e);
        }
        ((TextView) adView.getCallToActionView())
                .setText(callToAction);
        adView.getCallToActionView().setVisibility(callToAction == null ? View.GONE : View.VISIBLE);
        g90 icon = adImpl.c;

        if (adView.getIconView() != null) {
            // A missing icon uses INVISIBLE and keeps its space, while the other missing assets
            // use GONE.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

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

        // The ad is registered last, after every asset view is set and filled.
        adView.setNativeAd(nativeAd);

        // Old content is removed first so the container holds only this ad view.
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Called when a native load fails; it empties and hides the container.
     */
    public static void hideAdContainer(FrameLayout container) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }
}
