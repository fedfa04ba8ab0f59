// Stand-in for the AdMob SDK's RewardedInterstitialAd.
package d.f.b.b.a.h0;

public abstract class a_2 {
}
