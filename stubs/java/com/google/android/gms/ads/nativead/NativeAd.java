// Stand-in for the AdMob SDK's NativeAd; OnNativeAdLoadedListener takes a loaded ad.
package com.google.android.gms.ads.nativead;

/**
 * Lacks the SDK's getBody, getIcon, getCallToAction and getStarRating.
 */
public abstract class NativeAd {
    public abstract String getAdvertiser();

    public abstract String getHeadline();

    public abstract Object getMediaContent();

    public abstract String getPrice();

    public abstract String getStore();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
