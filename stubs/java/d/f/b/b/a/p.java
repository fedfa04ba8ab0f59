// Stand-in for the AdMob SDK's OnUserEarnedRewardListener.
package d.f.b.b.a;

public interface p {
    void a(d.f.b.b.a.g0.a_2 rewardItem);
}
