// Stand-in for androidx FragmentManager (an AAR only): runs its activity's fragments through their lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import b.m.d.m;

import java.util.ArrayList;

public class FragmentManager {

    private final Activity activity;
    private final ArrayList<m> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Attaches and creates the fragment; it stays until removed or the activity is destroyed. */
    public void attach(m fragment) {
        fragments.add(fragment);
        fragment.performAttach(activity);
    }

    /** Adds the fragment with its view in the activity's container view, then starts and resumes it. */
    public void add(int containerViewId, m fragment) {
        attach(fragment);
        ViewGroup container = activity.findViewById(containerViewId);
        View view = fragment.T(activity.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        fragment.g0();
        fragment.c0();
    }

    public void remove(m fragment) {
        if (fragments.remove(fragment)) {
            fragment.performDestroyView();
        }
    }

    /** Removes every fragment; the activity calls this when it is destroyed. */
    public void destroy() {
        for (m fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }
}
