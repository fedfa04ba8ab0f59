// Stand-in for the AdMob SDK's flag registry: c readies it, T7 the background-load flag, a reads a flag.
package d.f.b.b.i.a;

import android.content.Context;

public class zu {
    public static final ru T7 = new ru(false);

    /** The stand-in's flags are fixed: nothing to read from the context. */
    public static void c(Context context) {
    }

    public Object a(ru flag) {
        return flag.e();
    }
}
