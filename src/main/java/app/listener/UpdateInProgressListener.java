package app.listener;

import com.app.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public class UpdateInProgressListener implements OnSuccessListener {
    public final MainActivity activity;

    public UpdateInProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the update flow only when the result's updateAvailability() is 3. Other values are ignored.
     */
    @Override
    public void onSuccess(Object event) {
        AppUpdateInfo updateResult = (AppUpdateInfo) event;
        if (updateResult.updateAvailability() == 3) {
            MainActivity.startUpdateFlow(this.activity, updateResult);
        }
    }
}
