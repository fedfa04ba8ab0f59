// Stand-in for Lottie's LottieComposition: the frame range of an animation.
package d.a.a;

public class d0 {
    /** Start frame. */
    public float k;
    /** End frame. */
    public float l;

    public d0(float startFrame, float endFrame) {
        this.k = startFrame;
        this.l = endFrame;
    }

    /** Duration in frames. */
    public float c() {
        return l - k;
    }
}
