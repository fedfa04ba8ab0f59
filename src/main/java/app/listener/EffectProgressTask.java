/*
 * A timer task that, on each run, posts work to the activity's handler. That work changes the
 * title and message, moves the progress bar, and steps the activity's mode between 2 and 3.
 */
package app.listener;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.AppUtils;

import com.app.activity.EffectActivity;
import com.app.activity.SplashActivity;

import java.util.Random;
import java.util.TimerTask;

public class EffectProgressTask extends TimerTask {
    public final EffectActivity activity;

    public EffectProgressTask(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // Looks up the string named "title" plus the mode, for example "title2". A name
                // with no matching resource gives id 0, and getString then throws.
                EffectProgressTask.this.activity.mTvTitle.setText(EffectProgressTask.this.activity.getString(EffectProgressTask.this.activity.getResources().getIdentifier(AppUtils.newBuilder("title").append(EffectProgressTask.this.activity.mode).toString(), "string", EffectProgressTask.this.activity.getPackageName())));
                EffectProgressTask.this.activity.mTvMsg.setText(EffectProgressTask.this.activity.getString(EffectProgressTask.this.activity.getResources().getIdentifier(AppUtils.newBuilder("msg").append(EffectProgressTask.this.activity.mode).toString(), "string", EffectProgressTask.this.activity.getPackageName())));
                if (EffectProgressTask.this.activity.mode == 2 && EffectProgressTask.this.activity.mProgress.getProgress() < 1000) {
                    // nextInt(41) + 10 gives a random value from 10 to 50. In mode 3 below, the
                    // range is 50 to 90.
                    SplashActivity.animateProgress(EffectProgressTask.this.activity.mProgress, new Random().nextInt(41) + 10);
                } else if (EffectProgressTask.this.activity.mode == 3 && EffectProgressTask.this.activity.mProgress.getProgress() <= 5000) {
                    SplashActivity.animateProgress(EffectProgressTask.this.activity.mProgress, new Random().nextInt(41) + 50);
                }
                EffectProgressTask.this.activity.mode++;
                // Keeps the cycle 2, 3, 2, 3: after mode 3 runs, the value 4 is reset to 2.
                if (EffectProgressTask.this.activity.mode > 3) {
                    EffectProgressTask.this.activity.mode = 2;
                }
            }
        });
    }
}
