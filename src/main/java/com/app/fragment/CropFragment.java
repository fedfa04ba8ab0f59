/*
 * Shows an image in a CropImageView and handles the crop screen's buttons. The two rotate buttons
 * turn the image by ninety degrees left or right, and Cancel goes back through the EditActivity
 * instance when there is one. Done shows a progress dialog, zeroes the view's output size, and
 * submits a CropBitmapTask to the view's executor with the source Uri and saveErrorListener.
 * Because that listener is a CropResultListener, the task can reach this fragment after the crop.
 * On error the listener prints the trace and hides the dialog.
 */
package com.app.fragment;

import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.activity.EditActivity;
import com.app.cropper.CropImageView;

import app.base.BaseFragment;
import app.util.AppUtils;
import app.crop.CropBitmapTask;
import app.crop.callback.CropBitmapListener;
import app.crop.callback.CropLoadListener;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class CropFragment extends BaseFragment {

    @BindView(R.id.mIvBack)
    public ImageView mIvBack;
    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R.id.mIvCropImage)
    public CropImageView mIvCropImage;

    public Uri mUri;
    public RectF mFrameRect = null;

    /**
     * Load errors are only printed; this listener neither hides a dialog nor tells the user
     * anything.
     */
    public final CropLoadListener mLoadCallback = new CropLoadListener() {
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    };

    /**
     * The only override here is onError. It also closes the progress dialog that Done opened, so a
     * failed crop doesn't leave the screen blocked behind it.
     */
    public final CropBitmapListener saveErrorListener = new CropResultListener(this) {
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            AppUtils.hideProgressDialog();

        }
    };

    /**
     * A crop listener that knows its fragment, which CropBitmapTask uses to go on after the crop.
     */
    public abstract static class CropResultListener implements CropBitmapListener {
        public final CropFragment fragment;

        public CropResultListener(CropFragment fragment) {
            this.fragment = fragment;
        }
    }

    @OnClick({R.id.mLLRotateLeft, R.id.mLLRotateRight, R.id.mTvCancel, R.id.mBtnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLLRotateLeft:
                mIvCropImage.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.mLLRotateRight:
                mIvCropImage.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            case R.id.mTvCancel:
                // EditActivity.instance is a static reference that can be null here, and Cancel
                // then does nothing.
                if (EditActivity.instance != null) {
                    EditActivity.instance.onBackPressed();
                }
                break;
            case R.id.mBtnDone:
                AppUtils.showProgressDialog(getContext());
                // reset the output size and crop on the view's executor
                mIvCropImage.outputWidth = 0;
                mIvCropImage.outputHeight = 0;
                // The crop runs as a task on the view's own executor rather than inside this click
                // handler. The progress dialog stays up until a listener hides it.
                mIvCropImage.mExecutor.submit(new CropBitmapTask(mIvCropImage, mUri, saveErrorListener));
                break;
        }
    }
}
