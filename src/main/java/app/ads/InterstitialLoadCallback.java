package app.ads;

import com.app.analytics.Analytics;

import d.f.b.b.a.m;

/**
 * Ad Callback Class RewardedInterstitialAdLoad
 */
public class InterstitialLoadCallback extends d.f.b.b.a.h0.b_2 {
    @Override
    public void b(Object rewardedInterstitialAdForReward) {
        // This receives rewarded interstitial ads, not plain interstitials, and stores them in
        // rewardedInterstitialAd.
        AdManager.rewardedInterstitialAd = (d.f.b.b.a.h0.a_2) rewardedInterstitialAdForReward;
        AdManager.dismissLoadingDialog();
        if (AdManager.pendingShow) {
            AdManager.showRewardedInterstitialAd();
        }
    }

    @Override
    public void a(m adError) {
        adError.toString();
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, "IntRwdFail2Ld_" + adError.b);
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, "" + adError.b);
        // On a load failure the flow falls back to a plain interstitial with the stored callback.
        AdManager.pendingShow = false;
        AdManager.rewardedInterstitialAd = null;
        AdManager.showInterstitial(AdManager.currentActivity, AdManager.callback);
    }
}
