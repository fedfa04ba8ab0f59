// Stand-in for Glide's Target: puts a loaded Bitmap or Drawable on an ImageView.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Glide's Target is an interface with size and lifecycle callbacks.
 */
public class Target<R> {
    private final ImageView view;

    public Target(ImageView view) {
        this.view = view;
    }

    /** Sets the resource on the view. */
    public void onResourceReady(R resource) {
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }
}
