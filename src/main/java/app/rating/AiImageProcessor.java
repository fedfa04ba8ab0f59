/*
 * Shrinks a bitmap to a pixel budget, runs it through AIImageProcess with the current modelType,
 * and reports the outcome through EffectActivity.finishProcessing to the activity held by the
 * listener. modelType picks the scaler for the run: "sr" gets SrBitmapScaler, and anything else,
 * null included, gets DefaultBitmapScaler. The same scaler later resizes the model's output.
 * outputBitmap keeps the caller's bitmap and inputBitmap keeps the copy sent to the model, so
 * releaseBitmap can tell whether a separate copy exists to recycle.
 */
package app.rating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.listener.EffectActivityCallback;

import com.app.activity.EffectActivity;

import org.cyvirix.aiimage.AIImageError;
import org.cyvirix.aiimage.AIImageProcess;

public class AiImageProcessor extends ProcessorBase {
    public Context context;
    public Bitmap inputBitmap;
    public Bitmap outputBitmap;
    public AIImageError processError;
    public AIImageProcess imageProcess;
    /**
     * Read once at the start of startProcessing, so it must be set before that call. It is also
     * the model name passed to processImage.
     */
    public String modelType = null;
    public AiImageProcessor(Context context) {
        this.context = context;
    }
    /**
     * The anonymous callbacks can only reach a final local, so this holder carries the scaler
     * chosen for the run to the output-resizing step.
     */
    public class ScalerHolder {
        public BitmapScaler scaler;
    }
    public void startProcessing(Bitmap bitmap) {
        try {
            String modelType = this.modelType;
            // Storing the original here lets releaseBitmap skip recycling when the scaler hands
            // back this same object, as the default scaler does for input already within budget.
            this.outputBitmap = bitmap;
            final AiImageProcessor.ScalerHolder holder = new AiImageProcessor.ScalerHolder();
            holder.scaler = "sr".equals(modelType) ?
                    new SrBitmapScaler() :
                    new DefaultBitmapScaler();
            inputBitmap = holder.scaler.fitToPixelBudget(bitmap);
            int width = inputBitmap.getWidth();
            int height = inputBitmap.getHeight();
            imageProcess = new AIImageProcess(context, new AIImageProcess.AIImageProcessListener() {
                @Override
                public void onImageProcessFailed(AIImageError errorCode)
                {
                    try
                    {
                        releaseBitmap();
                        processError = errorCode;
                        // With no listener the failure is only stored. A listener of any other
                        // type fails the cast, and the catch below prints it.
                        if (listener != null)
                        {
                            EffectActivity.finishProcessing(
                                    ( (EffectActivityCallback) listener )
                                            .activity, false, null
                            );
                        }
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onImageProcessed(Bitmap outBitmap)
                {
                    try
                    {
                        releaseBitmap();

                        // Only the sr scaler resizes here, shrinking until both sides are under
                        // 2048. The default scaler returns outBitmap itself.
                        Bitmap resultBitmap =
                                holder.scaler.fitToMaxSide(outBitmap, 2048);
                        // outBitmap is recycled only when the scaler made a new bitmap, so the
                        // bitmap passed to finishProcessing is never the recycled one.
                        if (outBitmap != null
                                && outBitmap != resultBitmap
                                && !outBitmap.isRecycled())
                        {
                            outBitmap.recycle();
                        }
                        if (listener != null)
                        {
                            EffectActivity.finishProcessing(
                                    ( (EffectActivityCallback) listener )
                                            .activity, true, resultBitmap
                            );
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });
            // Any code other than AIIMAGE_SUCCESS is reported as a failure at once. On success,
            // reporting is left to the listener callbacks.
            AIImageError.AIImageErrorCode processResult = imageProcess.processImage(inputBitmap, modelType);
            if (processResult != AIImageError.AIImageErrorCode.AIIMAGE_SUCCESS)
            {
                if (listener != null)
                {
                    EffectActivity.finishProcessing(
                            ( (EffectActivityCallback) listener )
                                    .activity, false, null
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface BitmapScaler {
        Bitmap fitToPixelBudget(Bitmap bitmap);
        Bitmap fitToMaxSide(Bitmap bitmap, int maxSide);
    }

    public class DefaultBitmapScaler implements BitmapScaler {
        public Long pixelBudget = 2073600L;

        @Override
        public Bitmap fitToPixelBudget(Bitmap bitmap) {
            float shrinkFactor;
            if (bitmap != null && !bitmap.isRecycled()) {
                int pixelCount = bitmap.getWidth() * bitmap.getHeight();
                if (pixelCount > pixelBudget) {
                    // Dividing each side by the square root of the pixel ratio brings the area to
                    // the budget, and the extra 2% keeps it under. Example: 4000x3000 is
                    // 12,000,000 pixels, ratio about 5.79, root about 2.41, times 1.02 about 2.45,
                    // giving roughly 1630x1223.
                    shrinkFactor = (float) Math.sqrt((float) pixelCount / (float) pixelBudget) * 1.02f;
                } else {
                    shrinkFactor = 1f;
                }
            } else {
                shrinkFactor = 0;
            }
            if (shrinkFactor <= 1.0f) {
                return bitmap;
            }
            float scale = 1f / shrinkFactor;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }

        @Override
        public Bitmap fitToMaxSide(Bitmap bitmap, int maxSide) {
            return bitmap;
        }
    }

    public class SrBitmapScaler implements BitmapScaler {
        public Long pixelBudget = 2073600L;
        @Override
        public Bitmap fitToPixelBudget(Bitmap bitmap) {
            // Ends as the divisor for both sides. It stays 1 below a quarter of the budget, and
            // from a quarter up to the budget it takes num, which is still 1. From the budget up
            // to four times it, num1 keeps 2. At four times or more it is the product built by the
            // loops.
            float result = 1f;
            if (bitmap != null && !bitmap.isRecycled()) {
                int picHeight = bitmap.getHeight();
                int picWidth = bitmap.getWidth();
                long maxPixels = pixelBudget * 4L;
                // default factor for images within a quarter to four times the budget
                float num1 = 2.0f;
                float num = 1.0f;
                // Sides are halved with rounding, then cut by 0.9 with truncation until the area
                // is under the budget. Example: 4000x3000 halves to 2000x1500 (num 2), then steps
                // to 1800x1350 and 1620x1215, giving num about 2.47.
                if (picHeight * picWidth >= maxPixels) {
                    while (picHeight * picWidth >= pixelBudget * 4L) {
                        picHeight = (int) (picHeight / 2.0f + 0.5f);
                        picWidth = (int) (picWidth / 2.0f + 0.5f);
                        num *= 2.0f;
                    }
                    while (picHeight * picWidth >= pixelBudget) {
                        picHeight = (int) (picHeight * 0.9f);
                        picWidth = (int) (picWidth * 0.9f);
                        num *= 1.1111112f;
                    }
                }
                long pixelNum = picHeight * picWidth;
                if (pixelNum < pixelBudget || pixelNum >= pixelBudget * 4L) {
                    num1 = num;
                }
                // pixelNum is already below the budget here, so this loop's condition fails at
                // once and num1 is unchanged.
                if (pixelNum >= pixelBudget / 4L && pixelNum < pixelBudget) {
                    while (picHeight * picWidth >= pixelBudget) {
                        picHeight = (int) (picHeight * 0.9f + 0.5f);
                        picWidth = (int) (picWidth * 0.9f + 0.5f);
                        num1 *= 1.1111112f;
                    }
                }
                // images below a quarter of the budget keep their size
                if (picHeight * picWidth >= pixelBudget / 4L) {
                    result = num1;
                }
            } else {
                result = 0;
            }
            // For null input the divisor 0 gives an infinite scale, but scaleBy returns null for a
            // null bitmap.
            return scaleBy(bitmap, 1f / result);
        }

        @Override
        public Bitmap fitToMaxSide(Bitmap bitmap, int maxSide) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            float scale = 1f;
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // Because the test is >=, a side exactly at maxSide also shrinks, and scale compounds
            // by 0.9 per step. Example: 3000x2000 with 2048 steps to 2700x1800, 2430x1620,
            // 2187x1458 and 1968x1312, for a scale of 0.6561.
            while (height >= maxSide || width >= maxSide) {
                height = (int)((float) height * 0.9f + 0.5f);
                width = (int)((float) width * 0.9f + 0.5f);
                scale *= 0.9f;
            }
            if (scale != 1.0f) {
                bitmap = scaleBy(bitmap, scale);
            }
            return bitmap;
        }

        public final Bitmap scaleBy(final Bitmap bmp, final float scale) {
            if (bmp == null) {
                return null;
            }
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            Matrix matrix = new Matrix();
            matrix.preScale(scale, scale);
            Bitmap newbmp = Bitmap.createBitmap(bmp, 0, 0, width, height,
                    matrix, false);
            return newbmp;
        }
    }


    public void releaseBitmap()
    {
        // Recycles only a separate scaled copy; when the scaler returned the caller's bitmap, that
        // bitmap is left alone.
        if (inputBitmap != outputBitmap && !inputBitmap.isRecycled())
        {
            inputBitmap.recycle();
            inputBitmap = null;
        }
    }
}
