/*
 * Runs on the main thread to show a given bitmap in the crop view. It resets the angle to the EXIF
 * angle first, as CropLoadTask does.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.app.cropper.CropImageView;

public class SetBitmapTask implements Runnable {

    public final CropImageView cropView;
    public final Bitmap bitmap;

    public SetBitmapTask(CropImageView cropView, Bitmap bitmap) {
        this.cropView = cropView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        cropView.mAngle = cropView.mExifAngle;
        CropImageView.setCroppedImage(cropView, new BitmapDrawable(cropView.getResources(), bitmap));
    }
}
