// Stand-in for Glide's RequestManager: starts image requests for a context.
package d.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class j {
    private final Context context;

    public j(Context context) {
        this.context = context;
    }

    /** asBitmap. */
    public i<Bitmap> k() {
        return new i<>(context, true);
    }

    /** load(drawable resource id). */
    public i<Drawable> m(int resourceId) {
        return new i<Drawable>(context, false).A(resourceId);
    }

    /** load(file path or URL). */
    public i<Drawable> n(String path) {
        return new i<Drawable>(context, false).A(path);
    }
}
