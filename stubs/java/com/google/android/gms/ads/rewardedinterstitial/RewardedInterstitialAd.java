// Stand-in for the AdMob SDK's RewardedInterstitialAd.
package com.google.android.gms.ads.rewardedinterstitial;

/**
 * Has no load or show methods, unlike the SDK.
 */
public abstract class RewardedInterstitialAd {
}
