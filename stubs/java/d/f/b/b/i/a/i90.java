// Stand-in for the AdMob SDK's wrapper of the native-ad-loaded listener: a the app's listener.
package d.f.b.b.i.a;

import d.f.b.b.a.d0.b_2;

public class i90 {
    public final b_2.c_2 a;

    public i90(b_2.c_2 listener) {
        a = listener;
    }
}
