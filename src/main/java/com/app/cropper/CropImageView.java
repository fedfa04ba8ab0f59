package com.app.cropper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crop.CropErrorTask;
import app.crop.CropZoomAnimation;
import app.crop.SetBitmapTask;
import app.crop.callback.CropErrorListener;

/**
 * Crop view: shows the loaded image fitted in the view, turned by mAngle degrees, with a crop
 * frame of the crop mode's ratio over it. Loading (CropLoadTask) and cropping (CropBitmapTask) run
 * on mExecutor; their results are posted on mainThreadHandler.
 */
public class CropImageView extends ImageView {

    public static final int MAX_SIZE = 2048;
    public static final int THUMBNAIL_SIZE = 256;

    public enum CropMode {
        SQUARE(1f);

        public final float ratio;

        CropMode(float ratio) {
            this.ratio = ratio;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        public final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    public final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean mIsLoading = new AtomicBoolean(false);
    public final AtomicBoolean mIsCropping = new AtomicBoolean(false);
    public Uri mSourceUri;
    /** Frame to start with, in the shown bitmap's coordinates; null for a centred frame. */
    public RectF mInitialCropRect;
    public CropMode mInitialCropMode = CropMode.SQUARE;
    public float mInitialCropRatio = CropMode.SQUARE.ratio;
    public float mInitialFrameScale = 1f;
    /** Angle in degrees the image is turned by. */
    public float mAngle;
    /** Angle the source's EXIF orientation asks for; a loaded image starts at it. */
    public float mExifAngle;
    /** Scale that fits the turned image in the view. */
    public float mScale = 1f;
    public boolean mAnimating;
    public boolean mDebug;
    /** Size of the cropped bitmap; 0 keeps the frame's own size. */
    public int outputWidth;
    public int outputHeight;
    public final Matrix mMatrix = new Matrix();
    public final RectF mImageRect = new RectF();
    public final RectF mFrameRect = new RectF();
    public final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void setCropMode(CropMode mode) {
        setupLayout(mode, mode.ratio);
    }

    /** A scale outside (0, 1] gives the largest frame. */
    public void setInitialFrameScale(float scale) {
        mInitialFrameScale = scale > 0f && scale <= 1f ? scale : 1f;
    }

    public float fitScale(float angle) {
        Bitmap bitmap = getBitmap();
        boolean sideways = Math.round(angle / 90f) % 2 != 0;
        float width = sideways ? bitmap.getHeight() : bitmap.getWidth();
        float height = sideways ? bitmap.getWidth() : bitmap.getHeight();
        return Math.min(getWidth() / width, getHeight() / height);
    }

    /** Fits the image in the view at the current angle and places the frame. */
    public void setupLayout(CropMode mode, float ratio) {
        mInitialCropMode = mode;
        mInitialCropRatio = ratio;
        if (getBitmap() == null || getWidth() == 0) {
            return;
        }
        mScale = fitScale(mAngle);
        updateMatrix();
        if (mInitialCropRect != null) {
            mMatrix.mapRect(mFrameRect, mInitialCropRect);
        } else {
            float width = Math.min(mImageRect.width(), mImageRect.height() * ratio) * mInitialFrameScale;
            float height = width / ratio;
            mFrameRect.set(mImageRect.centerX() - width / 2, mImageRect.centerY() - height / 2,
                    mImageRect.centerX() + width / 2, mImageRect.centerY() + height / 2);
        }
        invalidate();
    }

    public void updateMatrix() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        mMatrix.reset();
        mMatrix.postTranslate(centerX - bitmap.getWidth() / 2f, centerY - bitmap.getHeight() / 2f);
        mMatrix.postScale(mScale, mScale, centerX, centerY);
        mMatrix.postRotate(mAngle, centerX, centerY);
        mImageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        mMatrix.mapRect(mImageRect);
    }

    /** The frame in the shown bitmap's coordinates, before turning; null while no image is shown. */
    public RectF getActualCropRect() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF rect = new RectF();
        inverse.mapRect(rect, mFrameRect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    public void rotateImage(RotateDegrees degrees) {
        if (mAnimating || mIsLoading.get() || mIsCropping.get() || getBitmap() == null || getWidth() == 0) {
            return;
        }
        float angle = mAngle;
        float scale = mScale;
        float newScale = fitScale(angle + degrees.value);
        final CropZoomAnimation animation = new CropZoomAnimation(this, angle, degrees.value, scale, newScale - scale,
                angle + degrees.value, newScale);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(150);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                animation.onAnimationStarted();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.onAnimationFinished();
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                animation.onAnimationUpdated(animator.getAnimatedFraction());
            }
        });
        animator.start();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupLayout(mInitialCropMode, mInitialCropRatio);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, mMatrix, mPaint);
            if (!mAnimating) {
                canvas.drawRect(mFrameRect, mPaint);
            }
        }
        if (mDebug) {
            canvas.drawText("loading " + mIsLoading.get() + " cropping " + mIsCropping.get(), 20, 40, mPaint);
        }
    }

    /**
     * Decodes the uri with its longer side at most maxSide, and reads its EXIF angle into mExifAngle.
     */
    public static Bitmap decode(CropImageView view, Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            view.mExifAngle = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        }
        options.inJustDecodeBounds = true;
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        }
    }

    /** Shows a small version of the image first, while the full one loads. */
    public static void prepareSource(CropImageView view, Uri uri) throws IOException {
        view.mainThreadHandler.post(new SetBitmapTask(view, decode(view, uri, THUMBNAIL_SIZE)));
    }

    public static Bitmap loadBitmap(CropImageView view, Uri uri) throws IOException {
        return decode(view, uri, MAX_SIZE);
    }

    public static void setCroppedImage(CropImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        view.setupLayout(view.mInitialCropMode, view.mInitialCropRatio);
    }

    /** The frame's part of the source image, turned as shown; null while no image is shown. */
    public static Bitmap getCroppedBitmap(CropImageView view) throws IOException {
        Bitmap shown = view.getBitmap();
        RectF rect = view.getActualCropRect();
        if (rect == null) {
            return null;
        }
        Bitmap source = decode(view, view.mSourceUri, MAX_SIZE);
        float ratio = (float) source.getWidth() / shown.getWidth();
        int x = (int) (rect.left * ratio);
        int y = (int) (rect.top * ratio);
        int width = Math.min(Math.round(rect.width() * ratio), source.getWidth() - x);
        int height = Math.min(Math.round(rect.height() * ratio), source.getHeight() - y);
        Matrix rotation = new Matrix();
        rotation.postRotate(view.mAngle);
        Bitmap cropped = Bitmap.createBitmap(source, x, y, width, height, rotation, true);
        if (view.outputWidth > 0 && view.outputHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, view.outputWidth, view.outputHeight, true);
        }
        return cropped;
    }

    public static void postError(CropImageView view, CropErrorListener listener, Throwable error) {
        if (listener != null) {
            view.mainThreadHandler.post(new CropErrorTask(view, listener, error));
        }
    }
}
