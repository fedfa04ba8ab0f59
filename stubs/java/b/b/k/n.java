// Stand-in for appcompat's AppCompatActivity (an AAR only), over the framework Activity.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

public class n extends Activity {

    private FragmentManager fragmentManager;
    /** The activity's loader manager, kept here as AppCompat keeps it with the activity's view models. */
    public b.q.a.a_2 loaders;

    /** The toolbar becomes the action bar; the theme must have none of its own. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar (getSupportActionBar), or null when there is none. */
    public a u() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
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
