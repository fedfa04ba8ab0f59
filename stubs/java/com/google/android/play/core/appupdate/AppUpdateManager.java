// Stand-in for Play Core's AppUpdateManager: answers "no update" unless a test sets one, and reports the install states a test sets.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

public class AppUpdateManager {
    /** Set by a test: 1 no update, 2 update available, 3 update in progress. */
    public static int updateAvailability = 1;
    /** Set by a test, or through reportInstallState: 0 unknown, 2 downloading, 11 downloaded, 4 installed. */
    public static int installStatus = 0;

    private static final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** A test reports a new install state: registered listeners get it on the main looper. */
    public static void reportInstallState(int status) {
        installStatus = status;
        List<InstallStateUpdatedListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (InstallStateUpdatedListener listener : current)
            TaskExecutors.MAIN_THREAD.execute(() -> listener.onStateUpdate(new InstallState(status)));
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(context.getPackageName(), updateAvailability, installStatus), null);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Installs a downloaded update: it is then no longer available. */
    public void completeUpdate() {
        if (installStatus != 11) return;
        updateAvailability = 1;
        reportInstallState(4);
    }

    /** Starts the update flow for the result under requestCode; false when the info offers no update. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        android.content.Intent flow = appUpdateInfo.a(AppUpdateOptions.defaultOptions(updateType));
        if (flow == null) return false;
        // Play Core starts its flow with startIntentSenderForResult; here the store page is opened
        // as an ordinary activity.
        activity.startActivityForResult(flow, requestCode);
        return true;
    }
}
