/*
 * Drives the crop view's angle and scale during a zoom or rotate animation. It marks the view busy
 * when the animation starts and moves both values on each update. When it finishes, it snaps to
 * the end values and lays the frame out again.
 */
package app.crop;

import com.app.cropper.CropImageView;

import app.crop.animation.ZoomAnimationListener;

public class CropZoomAnimation implements ZoomAnimationListener {

    public final CropImageView cropView;
    public final float startAngle;
    public final float angleChange;
    public final float startScale;
    public final float scaleChange;
    public final float endAngle;
    public final float endScale;

    public CropZoomAnimation(CropImageView cropView, float startAngle, float angleChange, float startScale, float scaleChange, float endAngle, float endScale) {
        this.cropView = cropView;
        this.startAngle = startAngle;
        this.angleChange = angleChange;
        this.startScale = startScale;
        this.scaleChange = scaleChange;
        this.endAngle = endAngle;
        this.endScale = endScale;
    }

    @Override
    public void onAnimationStarted() {
        // Stays true until onAnimationFinished, so the view can tell an animation is running.
        cropView.mAnimating = true;
    }

    @Override
    public void onAnimationUpdated(float value) {
        // angleChange and scaleChange are scaled by value and added, so they act as offsets. For
        // example, startAngle 1, angleChange 2 and value 0.5 give 2.
        cropView.mAngle = startAngle + (angleChange * value);
        cropView.mScale = startScale + (scaleChange * value);
        // The matrix is rebuilt before invalidate, so each frame draws with the new angle and
        // scale.
        cropView.updateMatrix();
        cropView.invalidate();
    }

    @Override
    public void onAnimationFinished() {
        // The end angle is wrapped into 0 to 360, so 370 becomes 10.
        cropView.mAngle = endAngle % 360.0f;
        cropView.mScale = endScale;
        // The initial rect is dropped, so setupLayout works from the saved mode and ratio instead
        // of the loaded rect.
        cropView.mInitialCropRect = null;
        cropView.setupLayout(cropView.mInitialCropMode, cropView.mInitialCropRatio);
        cropView.mAnimating = false;
    }
}
