package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdListener implements d.f.b.b.a.d0.b_2.c_2 {
    public final NativeAdView nativeAdView;
    public final FrameLayout container;

    public NativeAdListener(NativeAdView nativeAdView, FrameLayout container) {
        this.nativeAdView = nativeAdView;
        this.container = container;
    }

    @Override
    public void a(d.f.b.b.a.d0.b_2 nativeAd) {
        // Each loaded native ad replaces the shared one and resets isClicked before it is bound
        // into the container.
        NativeAdBinder.nativeAd = nativeAd;
        NativeAdBinder.isClicked = false;
        NativeAdBinder.populateNativeAdView(nativeAd, nativeAdView, container);
    }
}
