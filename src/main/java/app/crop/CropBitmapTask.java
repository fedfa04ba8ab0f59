/*
 * Runs on the crop view's executor. It crops the current image off the main thread and posts the
 * result to the main thread. There a CropResultListener saves the bitmap, and when a network is
 * present it opens the effect screen and finishes the edit and select screens. Failures go to
 * CropImageView.postError, and the mIsCropping flag is cleared when the run ends.
 */
package app.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.app.activity.EditActivity;
import com.app.activity.EffectActivity;
import com.app.activity.SelectImageActivity;
import com.app.cropper.CropImageView;
import com.app.fragment.CropFragment.CropResultListener;

import app.crop.callback.CropBitmapListener;
import app.util.AppUtils;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class CropBitmapTask implements Runnable {

    public final CropImageView cropView;
    public final Uri uri;
    public final CropBitmapListener listener;

    public CropBitmapTask(CropImageView cropView, Uri uri, CropBitmapListener listener) {
        this.cropView = cropView;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The flag is reset in finally, even on error. That can happen before the posted
            // result runnable runs.
            cropView.mIsCropping.set(true);
            if (uri != null) {
                // A null uri keeps the source the view already had.
                cropView.mSourceUri = uri;
            }
            final Bitmap bitmap = CropImageView.getCroppedBitmap(cropView);
            // The UI work is posted to the main thread, because this run happens on a background
            // executor.
            cropView.mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // The listener must be a CropResultListener. This cast runs later on the
                        // main thread, outside the try below, so a mismatch is not passed to
                        // postError.
                        CropResultListener callback = (CropResultListener) listener;
                        // Save the cropped image and continue to the effect screen
                        if (bitmap != null && !bitmap.isRecycled()) {
                            Uri tempUri = SelectImageActivity.saveBitmapAndGetUri(callback.fragment.getContext(), bitmap, "Temp");
                            AppUtils.hideProgressDialog();
                            // Without a network the dialog is still hidden and the saved file
                            // stays, but no screen opens.
                            if (AppUtils.isNetworkAvailable(callback.fragment.getContext(), true)) {
                                Fragment fragment = callback.fragment;
                                fragment.startActivity(EffectActivity.createIntent(fragment.getContext(), tempUri));
                                fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                // The edit and select screens are finished only if their static
                                // instances are set, so navigating back skips them.
                                Activity editActivity = EditActivity.instance;
                                if (editActivity != null) {
                                    editActivity.finish();
                                }
                                Activity selectActivity = SelectImageActivity.instance;
                                if (selectActivity != null) {
                                    selectActivity.finish();
                                }
                            }
                        } else {
                            // Reached when cropping gave null or a recycled bitmap; the user is
                            // asked to try again.
                            AppUtils.hideProgressDialog();
                            AppUtils.showToast(callback.fragment.getContext(), callback.fragment.getResources().getString(R.string.try_again));
                        }
                    }
                    if (cropView.mDebug) {
                        cropView.invalidate();
                    }
                }
            });
        } catch (final Exception e) {
            CropImageView.postError(cropView, listener, e);
        } finally {
            cropView.mIsCropping.set(false);
        }
    }
}
