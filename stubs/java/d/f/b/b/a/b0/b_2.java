// Stand-in for the AdMob SDK's InterstitialAdLoadCallback.
package d.f.b.b.a.b0;

public abstract class b_2 extends d.f.b.b.a.d_2 {
}
