// Stand-in for Play Core's AppUpdateOptions: either update type (0 flexible, 1 immediate) opens the same store page.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    /**
     * The update type is ignored here.
     */
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
