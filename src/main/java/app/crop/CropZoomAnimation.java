package app.crop;

import com.app.cropper.CropImageView;

import app.crop.animation.ZoomAnimationListener;

public class CropZoomAnimation implements ZoomAnimationListener {

    public final CropImageView cropView;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;
    public final float startRotation;
    public final float endRotation;

    public CropZoomAnimation(CropImageView cropView, float startX, float endX, float startY, float endY, float startRotation, float endRotation) {
        this.cropView = cropView;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.startRotation = startRotation;
        this.endRotation = endRotation;
    }

    @Override
    public void onAnimationStarted() {
        cropView.mAnimating = true;
    }

    @Override
    public void onAnimationUpdated(float value) {
        // endX and endY are scaled by value and added, so they act as offsets. For example, startX
        // 1, endX 2 and value 0.5 give 2.
        cropView.mViewScale = startX + (endX * value);
        cropView.mZoomLevel = startY + (endY * value);
        cropView.updateMatrix();
        cropView.invalidate();
    }

    @Override
    public void onAnimationFinished() {
        // The rotation start is wrapped into 0 to 360, so 370 becomes 10.
        cropView.mViewScale = startRotation % 360.0f;
        cropView.mZoomLevel = endRotation;
        // Clearing the initial rect before setupLayout means the layout does not reuse the old
        // rect.
        cropView.mInitialCropRect = null;
        cropView.setupLayout(cropView.mInitialCropMode, cropView.mInitialCropRatio);
        cropView.mAnimating = false;
    }
}
