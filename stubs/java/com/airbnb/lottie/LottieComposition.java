// Stand-in for Lottie's LottieComposition: the frame range of an animation.
package com.airbnb.lottie;

public class LottieComposition {
    private float startFrame;
    private float endFrame;

    public LottieComposition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getStartFrame() {
        return startFrame;
    }

    /** Duration in frames. */
    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
