package app.rating;

import android.graphics.Bitmap;

/**
 * Holds the processed image between the effect, preview and share screens.
 */
public class ImageCache {
    public static Bitmap bitmap;

    /**
     * File extension and MIME subtype of a format, e.g. "png" for PNG.
     */
    public static String formatExtension(Bitmap.CompressFormat format) {
        return format.name().toLowerCase();
    }
}
