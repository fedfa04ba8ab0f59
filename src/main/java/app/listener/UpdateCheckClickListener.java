/*
 * Click handler that asks the update manager to complete an update. It then stores the next check
 * time, read from the "update_notify_days" preference, as epoch milliseconds under
 * "checkUpdateTime".
 */
package app.listener;

import android.view.View;

import app.config.RemoteConfigLoader;
import app.util.AppUtils;
import app.prefs.PreferenceHelper;

import com.app.activity.MainActivity;

import java.util.Calendar;

public class UpdateCheckClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public UpdateCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.isUpdateDownloaded) {
            this.activity.restartPending = true;
        }
        this.activity.appUpdateManager.completeUpdate();
        String days = this.activity.prefs.preferences.getString("update_notify_days", "");
        PreferenceHelper prefs;
        // An empty or blank day count stores an empty string instead of a time. A value that is
        // not a plain integer, such as " 3" with a space, passes this check but makes parseInt
        // throw.
        if (!AppUtils.isEmpty(days)) {
            Calendar calendar = Calendar.getInstance();
            // Moves the date forward by that many days (field 6 is DAY_OF_YEAR). It then zeroes
            // second, minute and the 24-hour HOUR_OF_DAY field; milliseconds are left as they are.
            calendar.add(6, Integer.parseInt(days));
            calendar.set(13, 0);
            calendar.set(12, 0);
            calendar.set(11, 0);
            calendar.setTime(calendar.getTime());
            prefs = this.activity.prefs;
            String updateCheckTimeKey = RemoteConfigLoader.updateCheckTimeKey;
            // Example: days "3" stores now plus three days, with the time set to 00:00:00 but the
            // current milliseconds kept.
            prefs.editor.putString("checkUpdateTime", "" + calendar.getTimeInMillis());
        } else {
            prefs = this.activity.prefs;
            String updateCheckTimeKey = RemoteConfigLoader.updateCheckTimeKey;
            prefs.editor.putString("checkUpdateTime", "");
        }
        prefs.editor.commit();
    }
}
