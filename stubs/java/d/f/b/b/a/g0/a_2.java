// Stand-in for the AdMob SDK's RewardItem.
package d.f.b.b.a.g0;

public interface a_2 {
}
