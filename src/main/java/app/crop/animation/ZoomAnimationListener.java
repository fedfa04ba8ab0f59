package app.crop.animation;

/**
 * Steps of the crop view's rotate animation; value runs from 0 to 1.
 */
public interface ZoomAnimationListener {
    void onAnimationStarted();

    void onAnimationUpdated(float value);

    void onAnimationFinished();
}
