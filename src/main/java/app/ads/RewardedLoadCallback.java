/*
 * Receives the result of a rewarded ad load started by AdManager.showAdForType. A loaded ad is
 * stored, the loading dialog closes, and the ad is shown if pendingShow is set. A failure clears
 * the ad and disarms pendingShow before re-entering AdManager.showInterstitialOrRewarded.
 */
package app.ads;

import com.app.analytics.Analytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Ad Callback Class RewardedAdLoad
 */
public class RewardedLoadCallback extends RewardedAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, "RwdAdFail2Ld_" + adError.getCode());
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, "" + adError.getCode());
        AdManager.rewardedAd = null;
        AdManager.pendingShow = false;
        // While isLoaded is unset and the watch-ads dialog is still open, this call leads straight
        // to loading the rewarded interstitial.
        AdManager.showInterstitialOrRewarded(AdManager.currentActivity, AdManager.callback);
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        RewardedAd rewardedAdForReward = (RewardedAd) loadedAd;
        AdManager.dismissLoadingDialog();
        AdManager.rewardedAd = rewardedAdForReward;
        if (AdManager.pendingShow) {
            AdManager.showRewardedAd();
        }
    }
}
