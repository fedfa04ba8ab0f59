package app.crop.callback;

/**
 * Listener of an image load in the crop view.
 */
public interface CropLoadListener extends CropErrorListener {
}
