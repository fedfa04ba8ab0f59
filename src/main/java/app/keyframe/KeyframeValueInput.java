package app.keyframe;

/**
 * The inputs ValueCallback.getValue hands to computeValue.
 */
public class KeyframeValueInput<T> {
    public float frame;
    public float distanceLinear;
    public T startValue;
    public T endValue;
    public float valueLinear;
    public float startFrame;
    public float endFrame;
}
