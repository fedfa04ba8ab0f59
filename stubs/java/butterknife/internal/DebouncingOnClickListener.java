// Stand-in for ButterKnife's butterknife.internal.DebouncingOnClickListener (served only as an AAR).
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Passes a click on to doClick unless another click was taken in the same main-thread frame. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean enabled = true;
    private static final Runnable ENABLE = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        // A cleared main queue (a test's looper reset) drops the re-enable too, so that counts as enabled.
        if (enabled || !MAIN.hasCallbacks(ENABLE)) {
            enabled = false;
            // ButterKnife posts the re-enable through the clicked view, not a main-thread handler.
            MAIN.post(ENABLE);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
