package app.ads;

import com.app.analytics.Analytics;

import d.f.b.b.a.m;

/**
 * Ad Callback Class RewardedAdLoad
 */
public class RewardedLoadCallback extends d.f.b.b.a.g0.c_2 {

    @Override
    public void a(m adError) {
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, "RwdAdFail2Ld_" + adError.b);
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, "" + adError.b);
        // On a load failure the rewarded slot is cleared, and the flow falls back through
        // showInterstitialOrRewarded.
        AdManager.rewardedAd = null;
        AdManager.pendingShow = false;
        AdManager.showInterstitialOrRewarded(AdManager.currentActivity, AdManager.callback);
    }

    @Override
    public void b(Object loadedAd) {
        d.f.b.b.a.g0.b_2 rewardedAdForReward = (d.f.b.b.a.g0.b_2) loadedAd;
        AdManager.dismissLoadingDialog();
        AdManager.rewardedAd = rewardedAdForReward;
        // The loaded ad is kept either way but shown only while a show is still pending.
        if (AdManager.pendingShow) {
            AdManager.showRewardedAd();
        }
    }
}
