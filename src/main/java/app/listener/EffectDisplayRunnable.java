package app.listener;

import android.graphics.Bitmap;

import app.rating.ImageCache;

import com.app.activity.EffectActivity;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class EffectDisplayRunnable implements Runnable {
    public final EffectActivity activity;
    public final Bitmap bitmap;

    public EffectDisplayRunnable(EffectActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.activity.mTvTitle.setText(this.activity.getResources().getString(R.string.title4));
        this.activity.mTvMsg.setText(this.activity.getResources().getString(R.string.msg4));
        // The bitmap goes into the static cache before openPreview is called, so it is in place
        // when the preview starts.
        ImageCache.bitmap = this.bitmap;
        androidx.fragment.app.Fragment discardDialog = this.activity.discardDialog;
        // The discard dialog is closed only if it exists and its isAdded() check passes.
        if (discardDialog != null && discardDialog.isAdded()) {
            this.activity.discardDialog.dismiss();
        }
        // Only open the preview while the lifecycle state is at least STARTED.
        if (androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
            this.activity.openPreview();
        } else {
            // When the state is below STARTED, the preview is not opened and isVisible is cleared.
            // The bitmap stays in the cache.
            this.activity.isVisible = false;
        }
    }
}
