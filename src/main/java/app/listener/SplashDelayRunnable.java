/*
 * A Runnable that leaves the splash screen by calling SplashActivity.openMainActivity for the held
 * activity.
 */
package app.listener;

import com.app.activity.SplashActivity;

public class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.openMainActivity(this.activity);
    }
}
