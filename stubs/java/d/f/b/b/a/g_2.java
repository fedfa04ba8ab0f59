// Stand-in for the AdMob SDK's AdSize: a banner's width and height in dp.
package d.f.b.b.a;

import android.content.Context;

public class g_2 {
    public static final g_2 o = new g_2(320, 50);

    public final int width, height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, 50);
    }
}
