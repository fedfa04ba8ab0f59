/*
 * Receives the result of a rewarded interstitial load started by AdManager.showAdForType. A loaded
 * ad is stored and the loading dialog closed, and the ad is shown only while pendingShow is set. A
 * failure clears the ad and pendingShow and falls back to a plain interstitial for the same
 * activity and caller, which re-arms pendingShow.
 */
package app.ads;

import com.app.analytics.Analytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Ad Callback Class RewardedInterstitialAdLoad
 */
public class InterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(Object rewardedInterstitialAdForReward) {
        AdManager.rewardedInterstitialAd = (RewardedInterstitialAd) rewardedInterstitialAdForReward;
        AdManager.dismissLoadingDialog();
        if (AdManager.pendingShow) {
            AdManager.showRewardedInterstitialAd();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        adError.toString();
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, "IntRwdFail2Ld_" + adError.getCode());
        Analytics.INSTANCE.logEvent(AdManager.currentActivity, "" + adError.getCode());
        AdManager.pendingShow = false;
        AdManager.rewardedInterstitialAd = null;
        AdManager.showInterstitial(AdManager.currentActivity, AdManager.callback);
    }
}
