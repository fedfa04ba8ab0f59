// Stand-in for the AdMob SDK's RewardedInterstitialAdLoadCallback.
package d.f.b.b.a.h0;

public abstract class b_2 extends d.f.b.b.a.d_2 {
}
