/*
 * Handles a tap on the folder row of the album popup. Taps within 1000 ms of the last accepted tap
 * are dropped; otherwise the popup closes and the recent images are shown.
 */
package app.listener;

import android.view.View;

import app.util.AppUtils;

import com.app.activity.SelectImageActivity;

public class ImageFolderClickListener implements View.OnClickListener {
    public final SelectImageActivity.AlbumAdapter holder;

    public ImageFolderClickListener(SelectImageActivity.AlbumAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isDoubleClick()) {
            this.holder.activity.dismissAlbumPopup();
            SelectImageActivity.showRecentImages(this.holder.activity);
        }
    }
}
