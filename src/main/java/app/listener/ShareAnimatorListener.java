/*
 * Shows the label view mLLLabel when an animation ends and, 200 ms later, passes it to the
 * activity's slideUpHide.
 */
package app.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

import com.app.activity.ShareActivity;

public class ShareAnimatorListener extends AnimatorListenerAdapter {
    public final ShareActivity activity;

    public ShareAnimatorListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.mLLLabel.setVisibility(View.VISIBLE);
        // new Handler() binds to the looper of the thread running this callback, so the delayed
        // call runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareAnimatorListener.this.activity.slideUpHide(ShareAnimatorListener.this.activity.mLLLabel);
            }
        }, 200);
    }
}
