// Stand-in for the AdMob SDK's flag reader holder: d the instance, c the reader.
package d.f.b.b.a.a0.a;

import d.f.b.b.i.a.zu;

public class u {
    public static final u d = new u();

    public final zu c = new zu();
}
