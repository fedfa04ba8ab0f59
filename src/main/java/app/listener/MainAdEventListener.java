package app.listener;

import com.app.activity.MainActivity;

public class MainAdEventListener implements d.f.b.d.a.i.c_2 {
    public final MainActivity activity;

    public MainAdEventListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only events whose c is 11 show the install snackbar. An event that is not an a_2 throws
     * ClassCastException.
     */
    @Override
    public void a(Object event) {
        if (((d.f.b.d.a.a.a_2) event).c == 11) {
            MainActivity.showInstallSnackbar(this.activity);
        }
    }
}
