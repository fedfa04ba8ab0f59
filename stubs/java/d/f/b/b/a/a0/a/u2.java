// Stand-in for the AdMob SDK's settings singleton: g the request configuration, e its lock, f the (absent) remote manager.
package d.f.b.b.a.a0.a;

import com.google.android.gms.ads.RequestConfiguration;

public class u2 {
    private static final u2 instance = new u2();

    public final Object e = new Object();
    public i1 f;
    public RequestConfiguration g = new RequestConfiguration(-1, -1, null, null);

    public static u2 b() {
        return instance;
    }
}
