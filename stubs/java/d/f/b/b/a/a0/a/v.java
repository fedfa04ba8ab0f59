// Stand-in for the AdMob SDK's FullScreenContentCallback wrapper: a the app's callback.
package d.f.b.b.a.a0.a;

import com.google.android.gms.ads.FullScreenContentCallback;

public class v {
    public final FullScreenContentCallback a;

    public v(FullScreenContentCallback callback) {
        a = callback;
    }
}
