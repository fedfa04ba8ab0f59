// Stand-in for the AdMob SDK's native ad loader: a non-empty unit id gets a placeholder native ad.
package d.f.b.b.a.a0.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import d.f.b.b.i.a.h90;

public class c3 {
    private final d3 builder;

    public c3(d3 builder) {
        this.builder = builder;
    }

    public void load() {
        LoadAdError error = MobileAds.loadError(builder.adUnitId);
        AdListener adListener = builder.adListener == null ? null : builder.adListener.a;
        MobileAds.post(() -> {
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
            } else if (builder.nativeAdListener != null) {
                builder.nativeAdListener.a.onNativeAdLoaded(new h90(adListener));
            }
        });
    }
}
