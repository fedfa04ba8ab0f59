// Stand-in for the AdMob SDK's rewarded ad show callback: k full-screen callback, l reward listener.
package d.f.b.b.i.a;

import com.google.android.gms.ads.FullScreenContentCallback;

import d.f.b.b.a.p;

public class kd0 {
    public FullScreenContentCallback k;
    public p l;
}
