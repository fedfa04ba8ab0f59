/*
 * Delivers a crop error to its listener; a null listener throws NullPointerException when run.
 */
package app.crop;

import com.app.cropper.CropImageView;

import app.crop.callback.CropErrorListener;

public class CropErrorTask implements Runnable {

    public final CropImageView cropView;
    public final CropErrorListener listener;
    public final Throwable error;

    public CropErrorTask(CropImageView cropView, CropErrorListener listener, Throwable error) {
        this.cropView = cropView;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onError(error);
    }
}
