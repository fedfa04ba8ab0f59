package app.crop.callback;

/**
 * Base of the crop listeners: told on the main thread when a crop view task fails.
 */
public interface CropErrorListener {
    void onError(Throwable e);
}
