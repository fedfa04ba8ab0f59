// Stand-in for Glide's RequestBuilder: decodes its model (Uri, path, URL, resource id, Bitmap) into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private RequestListener<TranscodeType> listener;
    private RequestBuilder<TranscodeType> thumbnail;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    /** A Uri, a file path, an http(s) URL, a drawable resource id or a Bitmap. */
    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        this.listener = listener;
        return this;
    }

    /** thumbnail(sizeMultiplier): local models decode at once, so no smaller first pass is made. */
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // The multiplier is ignored here; Glide would first load a copy scaled by it.
        return this;
    }

    /** thumbnail(request): shown in the view until this request's image replaces it. */
    public RequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    /** Local models decode here; URLs on a background thread, delivered on the main thread. */
    public void into(ImageView view) {
        // Returns nothing and runs on any thread, while Glide's into returns the target and
        // requires the main thread.
        final Target<TranscodeType> target = new Target<>(view);
        if (thumbnail != null) {
            thumbnail.into(view);
        }
        if (model instanceof String && ((String) model).matches("(?i)https?://.*")) {
            final Handler handler = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Object resource;
                try {
                    resource = decode();
                } catch (Exception e) {
                    resource = e;
                }
                final Object result = resource;
                handler.post(() -> deliver(target, result, DataSource.REMOTE));
            }).start();
        } else {
            // Non-URL loads decode synchronously on the calling thread here; Glide decodes every
            // load in the background.
            Object resource;
            try {
                resource = decode();
            } catch (Exception e) {
                resource = e;
            }
            deliver(target, resource, DataSource.LOCAL);
        }
    }

    /**
     * Nothing is cached, so every call decodes the model again.
     */
    private Object decode() throws Exception {
        if (model instanceof Integer) {
            return context.getDrawable((Integer) model);
        }
        Bitmap bitmap = null;
        if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (model instanceof Uri) {
            try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else if (model instanceof String && ((String) model).matches("(?i)https?://.*")) {
            HttpURLConnection connection = (HttpURLConnection) new URL((String) model).openConnection();
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } else if (model instanceof String) {
            bitmap = BitmapFactory.decodeFile((String) model);
        }
        if (bitmap == null) {
            throw new GlideException("Failed to load resource: " + model);
        }
        // Only an explicit override resizes; Glide's into(ImageView) also picks a transformation
        // from the view's scale type.
        if (overrideWidth > 0 && overrideHeight > 0) {
            bitmap = transformation != null ? transformation.transform(bitmap, overrideWidth, overrideHeight)
                    : Bitmap.createScaledBitmap(bitmap, overrideWidth, overrideHeight, true);
        }
        return asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Target<TranscodeType> target, Object resource, DataSource dataSource) {
        if (resource instanceof Exception) {
            GlideException error = resource instanceof GlideException ? (GlideException) resource
                    : new GlideException("Failed to load resource: " + model);
            if (error != resource) {
                error.initCause((Exception) resource);
            }
            if (listener != null) {
                // isFirstResource is always true, and a failure leaves the view unchanged here.
                listener.onLoadFailed(error, model, target, true);
            }
            return;
        }
        if (listener == null || !listener.onResourceReady((TranscodeType) resource, model, target, dataSource, true)) {
            target.onResourceReady((TranscodeType) resource);
        }
    }
}
