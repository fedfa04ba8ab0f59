package app.crop.callback;

/**
 * Listener of a crop in the crop view.
 */
public interface CropBitmapListener extends CropErrorListener {
}
