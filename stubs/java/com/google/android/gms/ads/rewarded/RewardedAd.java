// Stand-in for the AdMob SDK's RewardedAd.
package com.google.android.gms.ads.rewarded;

/**
 * Has no load or show methods, unlike the SDK.
 */
public abstract class RewardedAd {
}
