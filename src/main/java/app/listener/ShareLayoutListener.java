/*
 * A global layout listener for the editor view that unregisters itself on its first call. Its body
 * therefore runs once per registration, after the view has been measured.
 */
package app.listener;

import android.view.ViewTreeObserver;

import com.app.activity.ShareActivity;

public class ShareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShareActivity activity;

    public ShareLayoutListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.mRlEditor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.activity.mRlEditor.getMeasuredWidth();
        this.activity.mRlEditor.getMeasuredHeight();
    }
}
