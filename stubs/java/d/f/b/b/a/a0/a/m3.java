// Stand-in for the AdMob SDK's request configuration parcel.
package d.f.b.b.a.a0.a;

import com.google.android.gms.ads.RequestConfiguration;

public class m3 {
    public m3(RequestConfiguration configuration) {
    }
}
