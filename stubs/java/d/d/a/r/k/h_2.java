// Stand-in for Glide's Target: puts a loaded Bitmap or Drawable on an ImageView.
package d.d.a.r.k;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class h_2 {
    private final ImageView view;

    public h_2(ImageView view) {
        this.view = view;
    }

    /** Sets the resource on the view. */
    public void c(Object resource) {
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }
}
