package app.ads;

import b.b.k.q;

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
     * Clears the ad, passes the error code to q.e_2.d twice, then reports onFailed.
     */
    @Override
    public void c(d.f.b.b.a.a_2 adError) {
        AdManager.interstitialAd = null;
        q.e_2.d(AdManager.currentActivity, new StringBuilder("IntrAdFail2Sw_").append(adError.b).toString());
        q.e_2.d(AdManager.currentActivity, new StringBuilder("").append(adError.b).toString());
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
