/*
 * Runs when the album popup closes and sets the arrow icon back to the ic_down drawable, keeping
 * the arrow in step with the popup's state.
 */
package app.listener;

import android.widget.PopupWindow;

import com.app.activity.SelectImageActivity;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class SelectImageDismissListener implements PopupWindow.OnDismissListener {
    public final SelectImageActivity activity;

    public SelectImageDismissListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.mIvArrow.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_down));
    }
}
