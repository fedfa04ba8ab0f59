package app.listener;

import com.app.activity.MainActivity;

public class MainAdLoadListener implements d.f.b.d.a.i.c_2 {
    public final MainActivity activity;

    public MainAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the update flow only when the result's b is 3. Other values are ignored.
     */
    @Override
    public void a(Object event) {
        d.f.b.d.a.a.a_2 updateResult = (d.f.b.d.a.a.a_2) event;
        if (updateResult.b == 3) {
            MainActivity.startUpdateFlow(this.activity, updateResult);
        }
    }
}
