/*
 * Describes one animation segment: a value going from startValue to endValue between startFrame
 * and endFrame, with either one interpolator or a separate pair for x and y. The frame range
 * becomes a 0..1 progress range of the whole composition. That range is computed on first use,
 * cached in startProgress and endProgress, and tested by containsProgress. Without a composition
 * the keyframe covers the whole range, from 0 to 1.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import app.util.AppUtils;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final LottieComposition composition;

    /**
     * endFrame is null when the segment has no explicit end, and getEndProgress then treats it as
     * running to 1.
     */
    public Float endFrame;
    public T endValue;
    @Nullable
    public PointF pathStartPoint;
    @Nullable
    public PointF pathEndPoint;
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    public final float startFrame;
    @Nullable
    public final T startValue;
    public float cachedStartX = -3.9876458E6f;
    public float cachedEndX = -3987645.8f;
    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;
    /**
     * Float.MIN_VALUE marks "not computed yet". The getters overwrite it on their first call and
     * return the stored value after that.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }


    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
    /**
     * Builds a constant keyframe with the same value at both ends, no interpolator and no
     * composition. Its progress range is therefore 0 to 1, and hasNoInterpolator returns true.
     */
    public Keyframe(@Nullable T value) {
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open, so a progress equal to the end progress belongs to the next
        // keyframe. With a null composition, 0.0 is inside and 1.0 is not.
        return progress >= this.getStartProgress() && progress < this.getEndProgress();
    }

    /**
     * Computed once as (startFrame - composition.getStartFrame()) / composition.getDurationFrames(). For example, startFrame 30,
     * getStartFrame() 0 and getDurationFrames() 60 give 0.5.
     */
    public float getStartProgress() {
        // With no composition there is no frame scale, so the keyframe starts at progress 0.
        if (this.composition == null) {
            return 0.0F;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {
                this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
            }

            return this.startProgress;
        }
    }

    /**
     * Without an endFrame the keyframe runs to 1. Otherwise the frame span is added to the start
     * progress: start 30, end 45, getStartFrame() 0 and getDurationFrames() 60 give 0.5 + 15 / 60 = 0.75.
     */
    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        } else {
            if (this.endProgress == Float.MIN_VALUE) {
                if (this.endFrame == null) {
                    this.endProgress = 1.0F;
                } else {
                    // The start progress is needed first, and asking for it also fills its cache.
                    float startProgress = this.getStartProgress();
                    this.endProgress = (this.endFrame - this.startFrame) / this.composition.getDurationFrames() + startProgress;
                }
            }

            return this.endProgress;
        }
    }

    public boolean hasNoInterpolator() {
        // True only when none of the three interpolators is set, as with the single-value
        // constructor.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public String toString() {
        return AppUtils.newBuilder("Keyframe{startValue=").append(this.startValue).append(", endValue=").append(this.endValue).append(", startFrame=").append(this.startFrame).append(", endFrame=").append(this.endFrame).append(", interpolator=").append(this.interpolator).append('}').toString();
    }


}
