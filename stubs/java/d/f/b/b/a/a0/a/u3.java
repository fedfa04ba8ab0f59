// Stand-in for the AdMob SDK's AdListener wrapper: a the app's listener.
package d.f.b.b.a.a0.a;

import d.f.b.b.a.c_2;

public class u3 {
    public final c_2 a;

    public u3(c_2 listener) {
        a = listener;
    }
}
