/*
 * A callback with three outcomes. a shows the progress bar and starts or reuses loader 101, which
 * queries the device's images through a CursorLoader. b and c only show the permission_denied and
 * assign_permission_manually toasts.
 */
package app.listener;

import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.app.LoaderManagerImpl;
import androidx.loader.content.CursorLoader;

import app.util.AppUtils;

import com.app.activity.SelectImageActivity;

import java.lang.reflect.Modifier;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class SelectImagePermissionCallback implements h.a.a.a.c_2 {
    public final SelectImageActivity activity;

    public SelectImagePermissionCallback(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        SelectImageActivity activity = this.activity;
        activity.mProgressBar.setVisibility(View.VISIBLE);
        LoaderManagerImpl loaderManager = (LoaderManagerImpl) LoaderManager.getInstance(activity);
        // The b_4.c flag is set while a loader is being built. A call made during that time would
        // re-enter this code, so it fails instead.
        if (loaderManager.b_4.c) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("initLoader must be called on the main thread");
        }
        // An existing loader under id 101 is used as it is, rather than a second one being
        // created.
        LoaderManagerImpl.LoaderInfo loaderInfo = loaderManager.b_4.b.get(101, null);
        if (loaderInfo == null) {
            LoaderManagerImpl.LoaderInfo newLoaderInfo;
            try {
                loaderManager.b_4.c = true;
                // Query the device's images (media_type=1), newest first.
                String[] projection = {"_id", "_data", "_size", "title"};
                CursorLoader cursorLoader = new CursorLoader(activity, MediaStore.Files.getContentUri("external"), projection, "media_type=1", null,
                        "date_added DESC");
                // A non-static inner class would hold a reference to its outer instance, so such a
                // loader is rejected. CursorLoader is a top-level class, so this check passes
                // here.
                if (cursorLoader.getClass().isMemberClass() && !Modifier.isStatic(cursorLoader.getClass().getModifiers())) {
                    throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: "
                            + cursorLoader);
                }
                newLoaderInfo = new LoaderManagerImpl.LoaderInfo<>(101, null, cursorLoader, null);
                loaderManager.b_4.b.g(101, newLoaderInfo);
            } finally {
                // Cleared in finally so that a failure while building the loader does not leave
                // the flag set and make every later call throw.
                loaderManager.b_4.c = false;
            }
            newLoaderInfo.l(loaderManager.a, activity);
        } else {
            loaderInfo.l(loaderManager.a, activity);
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
