// Stand-in for appcompat's AppCompatActivity (an AAR only), over the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.loader.app.LoaderManager;

public class AppCompatActivity extends Activity {

    private FragmentManager fragmentManager;
    /** The activity's loader manager, kept here as AppCompat keeps it with the activity's view models. */
    public LoaderManager loaders;

    /** The toolbar becomes the action bar; the theme must have none of its own. */
    public void setSupportActionBar(Toolbar toolbar) {
        // AppCompat's method takes its own Toolbar class and wraps it; this one passes a framework
        // Toolbar straight to setActionBar.
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.get().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.get().activityStopped();
    }

    @Override
    protected void onDestroy() {
        if (fragmentManager != null) {
            fragmentManager.destroy();
        }
        super.onDestroy();
    }
}
