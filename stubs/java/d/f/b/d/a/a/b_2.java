// Stand-in for Play Core's AppUpdateManager: answers "no update" unless a test sets one, and reports the install states a test sets.
package d.f.b.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

import d.f.b.d.a.d.e_2;
import d.f.b.d.a.i.r;

public class b_2 {
    /** Set by a test: 1 no update, 2 update available, 3 update in progress. */
    public static int updateAvailability = 1;
    /** Set by a test, or through reportInstallState: 0 unknown, 2 downloading, 11 downloaded, 4 installed. */
    public static int installStatus = 0;

    private static final List<d.f.b.d.a.d.c_2> listeners = new ArrayList<>();
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /** A test reports a new install state: registered listeners get it on the main looper. */
    public static void reportInstallState(int status) {
        installStatus = status;
        List<d.f.b.d.a.d.c_2> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (d.f.b.d.a.d.c_2 listener : current)
            d.f.b.d.a.i.e_2.a.execute(() -> listener.a(new e_2(status)));
    }

    public r<a_2> b() {
        return new r<>(new a_2(context.getPackageName(), updateAvailability, installStatus), null);
    }

    public void c(d.f.b.d.a.d.c_2 listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void e(d.f.b.d.a.d.c_2 listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Installs a downloaded update: it is then no longer available. */
    public void a() {
        if (installStatus != 11) return;
        updateAvailability = 1;
        reportInstallState(4);
    }

    /** Starts the update flow for the result under requestCode; false when the info offers no update. */
    public boolean d(a_2 appUpdateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        android.content.Intent flow = appUpdateInfo.a(c_2.a(updateType));
        if (flow == null) return false;
        activity.startActivityForResult(flow, requestCode);
        return true;
    }
}
