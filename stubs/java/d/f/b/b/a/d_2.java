// Stand-in for the AdMob SDK's AdLoadCallback: a failed, b loaded (the ad); delivers a load's outcome.
package d.f.b.b.a;

import com.google.android.gms.ads.MobileAds;

public abstract class d_2 {
    public void a(m loadAdError) {
    }

    public void b(Object ad) {
    }

    /** Hands the ad over on the main looper, or the error when the unit doesn't fill. */
    public void deliver(String adUnitId, Object ad) {
        m error = MobileAds.loadError(adUnitId);
        MobileAds.post(() -> {
            if (error != null) a(error);
            else b(ad);
        });
    }
}
