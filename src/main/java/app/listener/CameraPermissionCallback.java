package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.util.AppUtils;

import com.app.activity.SelectImageActivity;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class CameraPermissionCallback implements h.a.a.a.c_2 {
    public final SelectImageActivity activity;

    public CameraPermissionCallback(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // No EXTRA_OUTPUT is given. The result returns to onActivityResult with request code 1888,
        // which must match there. Without a camera app a try-again toast is shown.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            this.activity.startActivityForResult(intent, 1888);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(this.activity, this.activity.getString(R.string.try_again));
        }
    }

    @Override
    public void b() {
        AppUtils.showToast(this.activity, this.activity.getString(R.string.permission_denied));
    }

    @Override
    public void c() {
        AppUtils.showToast(this.activity, this.activity.getString(R.string.assign_permission_manually));
    }
}
