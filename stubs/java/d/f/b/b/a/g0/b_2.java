// Stand-in for the AdMob SDK's RewardedAd.
package d.f.b.b.a.g0;

public abstract class b_2 {
}
