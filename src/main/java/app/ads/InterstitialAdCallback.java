package app.ads;

import com.app.analytics.Analytics;

import com.app.helpers.ad.AppOpenHelper;

public class InterstitialAdCallback extends d.f.b.b.a.l {

    /**
     * Clears the ad so it is not reused, then calls onRewarded before onDismissed on the current
     * callback.
     */
    @Override
    public void b() {
        AdManager.interstitialAd = null;
        AppOpenHelper.isAdShowing=false;
        if (null != AdManager.callback)
            AdManager.callback.onRewarded();
        if (null != AdManager.callback)
            AdManager.callback.onDismissed();
    }

    /**
     * Clears the ad, passes the error code to Analytics.logEvent twice, then reports onFailed.
     */
    @Override
    public void c(d.f.b.b.a.a_2 adError) {
        AdManager.interstitialAd = null;
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, new StringBuilder("IntrAdFail2Sw_").append(adError.b).toString());
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, new StringBuilder("").append(adError.b).toString());
        AppOpenHelper.isAdShowing=false;
        if (null != AdManager.callback)
            AdManager.callback.onFailed();
    }

    @Override
    public void e() {
        // e also drops the reference to the ad.
        AdManager.interstitialAd = null;
    }
}
