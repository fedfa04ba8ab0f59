/*
 * Ad callback for the splash screen. A dismissed ad opens the main screen at once. A failed or
 * skipped one first animates the progress bar with 100 and opens the main screen after 1000 ms. A
 * reward does nothing.
 */
package app.listener;

import android.os.Handler;

import app.ads.AdCallback;

import com.app.activity.SplashActivity;

public class SplashLoadCallback implements AdCallback {
    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        SplashActivity.openMainActivity(this.activity);
    }

    @Override
    public void onRewarded() {
    }

    @Override
    public void onFailed() {
        SplashActivity.animateProgress(this.activity.mProgress, 100);
        new Handler().postDelayed(new SplashDelayRunnable(this.activity), 1000);
    }

    @Override
    public void onSkipped() {
        SplashActivity.animateProgress(this.activity.mProgress, 100);
        new Handler().postDelayed(new SplashDelayRunnable(this.activity), 1000);
    }
}
