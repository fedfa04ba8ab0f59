// Stand-in for the AdMob SDK's native ad image: b its drawable.
package d.f.b.b.i.a;

import android.graphics.drawable.Drawable;

public class g90 {
    public final Drawable b;

    public g90(Drawable drawable) {
        b = drawable;
    }
}
