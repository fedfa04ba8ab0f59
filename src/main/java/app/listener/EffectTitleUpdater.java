/*
 * Sets the effect screen's title and message to the title4 and msg4 strings, the same texts
 * EffectDisplayRunnable shows when a result is displayed.
 */
package app.listener;

import com.app.activity.EffectActivity;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class EffectTitleUpdater implements Runnable {
    public final EffectActivity activity;

    public EffectTitleUpdater(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mTvTitle.setText(this.activity.getResources().getString(R.string.title4));
        this.activity.mTvMsg.setText(this.activity.getResources().getString(R.string.msg4));
    }
}
