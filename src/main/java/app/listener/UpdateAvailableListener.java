package app.listener;

import com.app.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

public class UpdateAvailableListener implements OnSuccessListener {
    public final MainActivity activity;

    public UpdateAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the update flow only when updateAvailability() is 2 and a() for the activity's updateType is non-null.
     */
    @Override
    public void onSuccess(Object event) {
        AppUpdateInfo updateResult = (AppUpdateInfo) event;
        if (updateResult.updateAvailability() == 2 && updateResult.a(AppUpdateOptions.defaultOptions(this.activity.updateType)) != null) {
            MainActivity.startUpdateFlow(this.activity, updateResult);
        }
    }
}
