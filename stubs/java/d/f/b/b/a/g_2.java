// Stand-in for the AdMob SDK's AdSize: a banner's height in dp (the placeholder fills the width).
package d.f.b.b.a;

import android.content.Context;

public class g_2 {
    public static final g_2 o = new g_2(320, 50);

    public final int height;

    public g_2(int width, int height) {
        this.height = height;
    }

    /** An anchored banner as wide as asked. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, 50);
    }
}
