/*
 * Opens the editor for a tapped grid image. Taps within 500 ms of the last accepted one are
 * dropped; otherwise the image file is turned into a content URI through AppFileProvider and
 * passed to startEditActivity.
 */
package app.listener;

import android.view.View;

import app.util.AppUtils;
import app.rating.AppFileProvider;

import com.app.activity.SelectImageActivity;
import com.app.models.ImageModel;

import java.io.File;

public class ShareImageClickListener implements View.OnClickListener {
    public final ImageModel imageModel;

    public ShareImageClickListener(SelectImageActivity.PhotoGridAdapter holder, ImageModel imageModel) {
        this.imageModel = imageModel;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isClickedWithin(500)) {
            SelectImageActivity activity = SelectImageActivity.instance;
            // Goes through the static SelectImageActivity.instance, and when that is null the tap
            // does nothing.
            if (activity != null) {
                String description = " " + this.imageModel;
                activity.startEditActivity(AppFileProvider.getUriForFile(activity, new File(this.imageModel.getFilePath())));
            }
        }
    }
}
