package app.listener;

import com.app.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public class UpdateDownloadedListener implements OnSuccessListener {
    public final MainActivity activity;

    public UpdateDownloadedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only events whose installStatus() is 11 show the install snackbar. An event that is not an AppUpdateInfo throws
     * ClassCastException.
     */
    @Override
    public void onSuccess(Object event) {
        if (((AppUpdateInfo) event).installStatus() == 11) {
            MainActivity.showInstallSnackbar(this.activity);
        }
    }
}
