// Stand-in for androidx FragmentManager (an AAR only): runs its activity's fragments through their lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {

    private final Activity activity;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Attaches and creates the fragment; it stays until removed or the activity is destroyed. */
    public void attach(Fragment fragment) {
        fragments.add(fragment);
        fragment.performAttach(activity);
    }

    /** Adds the fragment with its view in the activity's container view, then starts and resumes it. */
    public void add(int containerViewId, Fragment fragment) {
        attach(fragment);
        ViewGroup container = activity.findViewById(containerViewId);
        // onViewCreated is never called here, unlike androidx.
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        fragment.onStart();
        fragment.onResume();
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            // Only onDestroyView runs; androidx also calls onPause, onStop, onDestroy and
            // onDetach.
            fragment.performDestroyView();
        }
    }

    /** Removes every fragment; the activity calls this when it is destroyed. */
    public void destroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }
}
