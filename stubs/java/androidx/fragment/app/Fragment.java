// Stand-in for androidx Fragment (an AAR only): the lifecycle calls that FragmentManager makes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** Set by each lifecycle method of this class, as a sign that an override called super. */
    public boolean mCalled;
    public Bundle mArguments;
    public String mTag;

    private Activity host;
    private boolean added;

    /** Attaches to the host and creates the fragment (onAttach, onCreate). */
    public void performAttach(Activity activity) {
        host = activity;
        added = true;
        onAttach(activity);
        // onCreate follows onAttach at once here, and mCalled is never checked, unlike androidx,
        // which throws when an override skips super.
        onCreate(null);
    }

    /** Ends the view (onDestroyView) once, when the fragment is removed. */
    public void performDestroyView() {
        if (added) {
            added = false;
            onDestroyView();
        }
    }

    public void onAttach(Context context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public Context getContext() {
        return host;
    }

    public Activity getActivity() {
        return host;
    }

    public Resources getResources() {
        // Before attach this gives a NullPointerException; androidx throws IllegalStateException.
        return host.getResources();
    }

    /** getString. */
    public String D(int resId) {
        return getResources().getString(resId);
    }

    public boolean isAdded() {
        return added;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
