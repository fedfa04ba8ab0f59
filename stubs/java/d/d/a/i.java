// Stand-in for Glide's RequestBuilder: decodes its model (Uri, path, URL, resource id, Bitmap) into an ImageView.
package d.d.a;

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

import d.d.a.n.a_2;
import d.d.a.n.v.r;
import d.d.a.r.f_2;
import d.d.a.r.k.h_2;

public class i<R> extends d.d.a.r.a_2<i<R>> {
    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private f_2 listener;
    private i<?> thumbnail;

    i(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    /** load: a Uri, a file path, an http(s) URL, a drawable resource id or a Bitmap. */
    public i<R> A(Object model) {
        this.model = model;
        return this;
    }

    /** listener. */
    public i<R> z(f_2 listener) {
        this.listener = listener;
        return this;
    }

    /** thumbnail(sizeMultiplier): local models decode at once, so no smaller first pass is made. */
    public i<R> C(float sizeMultiplier) {
        return this;
    }

    /** thumbnail(request): shown in the view until this request's image replaces it. */
    public i<R> D(i<?> thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    /** into: local models decode here; URLs on a background thread, delivered on the main thread. */
    public void y(ImageView view) {
        final h_2 target = new h_2(view);
        if (thumbnail != null) {
            thumbnail.y(view);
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
                handler.post(() -> deliver(target, result, a_2.REMOTE));
            }).start();
        } else {
            Object resource;
            try {
                resource = decode();
            } catch (Exception e) {
                resource = e;
            }
            deliver(target, resource, a_2.LOCAL);
        }
    }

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
            throw new r("Failed to load resource: " + model);
        }
        if (overrideWidth > 0 && overrideHeight > 0) {
            bitmap = transformation != null ? transformation.a(bitmap, overrideWidth, overrideHeight)
                    : Bitmap.createScaledBitmap(bitmap, overrideWidth, overrideHeight, true);
        }
        return asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
    }

    private void deliver(h_2 target, Object resource, a_2 dataSource) {
        if (resource instanceof Exception) {
            r error = resource instanceof r ? (r) resource : new r("Failed to load resource: " + model);
            if (error != resource) {
                error.initCause((Exception) resource);
            }
            if (listener != null) {
                listener.b(error, model, target, true);
            }
            return;
        }
        if (listener == null || !listener.a(resource, model, target, dataSource, true)) {
            target.c(resource);
        }
    }
}
