/*
 * Receives a loaded native ad and records it in NativeAdBinder with the click flag reset. It then
 * binds the ad into the view and container given at construction; a null view makes the binder
 * inflate its default layout.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdView nativeAdView;
    public final FrameLayout container;

    public NativeAdListener(NativeAdView nativeAdView, FrameLayout container) {
        this.nativeAdView = nativeAdView;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdBinder.nativeAd = nativeAd;
        NativeAdBinder.isClicked = false;
        NativeAdBinder.populateNativeAdView(nativeAd, nativeAdView, container);
    }
}
