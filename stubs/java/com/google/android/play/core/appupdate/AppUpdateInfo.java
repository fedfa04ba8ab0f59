// Stand-in for Play Core's AppUpdateInfo: update availability (1 none, 2 available, 3 in progress), install status; a is the library's internal update-flow getter.
package com.google.android.play.core.appupdate;

import android.content.Intent;
import android.net.Uri;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;
    private final String packageName;

    public AppUpdateInfo(String packageName, int updateAvailability, int installStatus) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    public Integer clientVersionStalenessDays() {
        // Always null here, where Play Core gives the days since the update became known to the
        // device.
        return null;
    }

    /** The update flow (the app's store page) when an update is available or under way, else null. */
    public Intent a(AppUpdateOptions options) {
        if (updateAvailability != 2 && updateAvailability != 3) return null;
        // Opens the store page here, whereas Play Core launches its own in-app update screen.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
