// Stand-in for the AdMob SDK's interstitial ad: show shows it (shown, then dismissed); c its client.
package d.f.b.b.i.a;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import d.f.b.b.a.a0.a.o0;

public class r30 extends InterstitialAd {
    public final o0 c = new o0();

    @Override
    public void show(Activity activity) {
        // Ignores the activity, which the SDK shows the ad from.
        MobileAds.showFullScreen(() -> c.callback == null ? null : c.callback.a, null);
    }
}
