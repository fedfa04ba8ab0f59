// Stand-in for the AdMob SDK's AdListener wrapper: a the app's listener.
package d.f.b.b.a.a0.a;

import com.google.android.gms.ads.AdListener;

public class u3 {
    public final AdListener a;

    public u3(AdListener listener) {
        a = listener;
    }
}
