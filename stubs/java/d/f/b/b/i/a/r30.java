// Stand-in for the AdMob SDK's interstitial ad: b shows it (shown, then dismissed); c its client.
package d.f.b.b.i.a;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import d.f.b.b.a.a0.a.o0;
import d.f.b.b.a.b0.a_2;

public class r30 extends a_2 {
    public final o0 c = new o0();

    @Override
    public void b(Activity activity) {
        MobileAds.showFullScreen(() -> c.callback == null ? null : c.callback.a, null);
    }
}
