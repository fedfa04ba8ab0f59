package app.listener;

import com.app.activity.MainActivity;

public class MainAdRewardListener implements d.f.b.d.a.i.c_2 {
    public final MainActivity activity;

    public MainAdRewardListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the update flow only when b is 2 and a() for the activity's updateType is non-null.
     */
    @Override
    public void a(Object event) {
        d.f.b.d.a.a.a_2 updateResult = (d.f.b.d.a.a.a_2) event;
        if (updateResult.b == 2 && updateResult.a(d.f.b.d.a.a.c_2.a(this.activity.updateType)) != null) {
            MainActivity.startUpdateFlow(this.activity, updateResult);
        }
    }
}
