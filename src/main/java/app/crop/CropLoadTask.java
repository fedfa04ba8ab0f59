/*
 * Loads an image into the crop view on a background executor. It records the source and initial
 * rect, and prepares the source first when shouldCrop is set. Then it decodes the bitmap and posts
 * it to the main thread. mIsLoading stays true only during the run, and failures go to postError.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.cropper.CropImageView;

import app.crop.callback.CropLoadListener;

public class CropLoadTask implements Runnable {

    public final CropImageView cropView;
    public final Uri uri;
    public final RectF rect;
    public final boolean shouldCrop;
    public final CropLoadListener listener;

    public CropLoadTask(CropImageView cropView, Uri uri, RectF rect, boolean shouldCrop, CropLoadListener listener) {
        this.cropView = cropView;
        this.uri = uri;
        this.rect = rect;
        this.shouldCrop = shouldCrop;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            cropView.mIsLoading.set(true);
            cropView.mSourceUri = uri;
            cropView.mInitialCropRect = rect;
            if (shouldCrop) {
                // The source is prepared only when shouldCrop is true; CropFragment passes true.
                CropImageView.prepareSource(cropView, uri);
            }
            final Bitmap bitmap = CropImageView.loadBitmap(cropView, uri);
            cropView.mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The EXIF angle is applied before the drawable is set, so the image shows in
                    // its stored orientation.
                    cropView.mAngle = cropView.mExifAngle;
                    CropImageView.setCroppedImage(cropView, new BitmapDrawable(cropView.getResources(), bitmap));
                }
            });
        } catch (final Exception e) {
            CropImageView.postError(cropView, listener, e);
        } finally {
            cropView.mIsLoading.set(false);
        }
    }
}
