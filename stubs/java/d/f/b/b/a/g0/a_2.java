// Stand-in for the AdMob SDK's RewardItem: a type, b amount.
package d.f.b.b.a.g0;

public interface a_2 {
    String a();

    int b();
}
