// Stand-in for the AdMob SDK's AdLoadCallback: delivers a load's outcome (the loaded ad is handed over as an Object).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object ad) {
    }

    /** Hands the ad over on the main looper, or the error when the unit doesn't fill. */
    public void deliver(String adUnitId, Object ad) {
        // Not in the SDK, whose AdLoadCallback is generic in the ad type.
        LoadAdError error = MobileAds.loadError(adUnitId);
        MobileAds.post(() -> {
            if (error != null) onAdFailedToLoad(error);
            else onAdLoaded(ad);
        });
    }
}
