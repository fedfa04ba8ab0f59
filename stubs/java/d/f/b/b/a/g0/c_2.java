// Stand-in for the AdMob SDK's RewardedAdLoadCallback.
package d.f.b.b.a.g0;

public abstract class c_2 extends d.f.b.b.a.d_2 {
}
