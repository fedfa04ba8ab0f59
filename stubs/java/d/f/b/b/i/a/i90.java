// Stand-in for the AdMob SDK's wrapper of the native-ad-loaded listener: a the app's listener.
package d.f.b.b.i.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class i90 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public i90(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
