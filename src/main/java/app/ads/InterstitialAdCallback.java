/*
 * Handles the full-screen lifecycle of the interstitial kept in AdManager, sharing static state
 * with AdManager and AppOpenHelper. Each of the three outcomes clears AdManager.interstitialAd.
 * Dismissal and failure also clear AppOpenHelper.isAdShowing and then report to
 * AdManager.callback, if one is set.
 */
package app.ads;

import com.app.analytics.Analytics;

import com.app.helpers.ad.AppOpenHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        AppOpenHelper.isAdShowing=false;
        // Dismissal reports onRewarded before onDismissed. Each call has its own null check, so
        // with no callback set neither runs.
        if (null != AdManager.callback)
            AdManager.callback.onRewarded();
        if (null != AdManager.callback)
            AdManager.callback.onDismissed();
    }

    /**
     * Clears the ad, passes the error code to Analytics.logEvent twice, then reports onFailed.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, new StringBuilder("IntrAdFail2Sw_").append(adError.getCode()).toString());
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, new StringBuilder("").append(adError.getCode()).toString());
        // The flag is cleared after logging and before onFailed, so the callback sees no ad
        // showing.
        AppOpenHelper.isAdShowing=false;
        if (null != AdManager.callback)
            AdManager.callback.onFailed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // onAdShowedFullScreenContent also drops the reference to the ad.
        AdManager.interstitialAd = null;
    }
}
