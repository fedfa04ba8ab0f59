/*
 * Handles a tap on an album in the album popup: it shows that album's images, closes the popup and
 * puts the album name in the toolbar.
 */
package app.listener;

import android.view.View;

import app.util.AppUtils;

import com.app.activity.SelectImageActivity;

public class ImageItemClickListener implements View.OnClickListener {
    public final SelectImageActivity.AlbumAdapter holder;
    public final int position;
    public final SelectImageActivity.AlbumAdapter.AlbumViewHolder item;

    public ImageItemClickListener(SelectImageActivity.AlbumAdapter holder, int position, SelectImageActivity.AlbumAdapter.AlbumViewHolder item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The 1000 ms check uses the timestamp shared by every AppUtils click check, so a recent
        // tap elsewhere can also block this one.
        if (!AppUtils.isDoubleClick()) {
            SelectImageActivity.showAlbumImages(this.holder.activity, this.position);
            this.holder.activity.dismissAlbumPopup();
            this.holder.activity.mToolbarTitle.setText(this.item.titleText.getText().toString().trim());
        }
    }
}
