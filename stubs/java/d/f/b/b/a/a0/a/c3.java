// Stand-in for the AdMob SDK's native ad loader: a non-empty unit id gets a placeholder native ad.
package d.f.b.b.a.a0.a;

import com.google.android.gms.ads.MobileAds;

import d.f.b.b.a.c_2;
import d.f.b.b.a.m;
import d.f.b.b.i.a.h90;

public class c3 {
    private final d3 builder;

    public c3(d3 builder) {
        this.builder = builder;
    }

    public void load() {
        m error = MobileAds.loadError(builder.adUnitId);
        c_2 adListener = builder.adListener == null ? null : builder.adListener.a;
        MobileAds.post(() -> {
            if (error != null) {
                if (adListener != null) adListener.c(error);
            } else if (builder.nativeAdListener != null) {
                builder.nativeAdListener.a.a(new h90(adListener));
            }
        });
    }
}
