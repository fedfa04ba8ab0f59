/*
 * Supplies a value for a point in an animation. getValue copies the frame data into one reused
 * input object and hands it to computeValue, which returns the fixed value unless a subclass
 * overrides it.
 */
package app.keyframe;

import androidx.annotation.Nullable;

public class ValueCallback<T> {
    /**
     * Every getValue call reuses this object, so its fields hold only the latest call's data.
     */
    public final KeyframeValueInput<T> input = new KeyframeValueInput<>();
    @Nullable
    public T value = null;

    public ValueCallback() {
    }

    public ValueCallback(@Nullable T value) {
        this.value = value;
    }
    @Nullable
    public T computeValue(KeyframeValueInput<T> frameInfo) {
        return this.value;
    }

    public final T getValue(float frame, float distanceLinear, T startValue, T endValue, float valueLinear, float startFrame, float endFrame) {
        this.input.frame = frame;
        this.input.distanceLinear = distanceLinear;
        this.input.startValue = startValue;
        this.input.endValue = endValue;
        this.input.valueLinear = valueLinear;
        this.input.startFrame = startFrame;
        this.input.endFrame = endFrame;
        return this.computeValue(this.input);
    }
}
