/*
 * Routes the result of an effect run. On success it posts EffectDisplayRunnable with the bitmap to
 * the UI thread; otherwise it calls EffectActivity.showFailure with the activity.
 */
package app.listener;

import android.graphics.Bitmap;

import com.app.activity.EffectActivity;

public class EffectResultRunnable implements Runnable {
    public final EffectActivity activity;
    public final boolean success;
    public final Bitmap bitmap;

    public EffectResultRunnable(EffectActivity activity, boolean success, Bitmap bitmap) {
        this.activity = activity;
        this.success = success;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (this.success) {
            this.activity.runOnUiThread(new EffectDisplayRunnable(this.activity, this.bitmap));
        } else {
            EffectActivity.showFailure(this.activity);
        }
    }
}
