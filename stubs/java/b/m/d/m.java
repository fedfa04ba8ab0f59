// Stand-in for androidx Fragment (an AAR only): the lifecycle calls that FragmentManager makes.
package b.m.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m {

    /** Set by each lifecycle method of this class, as a sign that an override called super. */
    public boolean O;
    /** Arguments. */
    public Bundle q_2;
    /** Tag. */
    public String I;

    private Activity host;
    private boolean added;

    /** Attaches to the host and creates the fragment (onAttach, onCreate). */
    public void performAttach(Activity activity) {
        host = activity;
        added = true;
        N(activity);
        Q(null);
    }

    /** Ends the view (onDestroyView) once, when the fragment is removed. */
    public void performDestroyView() {
        if (added) {
            added = false;
            V();
        }
    }

    /** onAttach. */
    public void N(Context context) {
        O = true;
    }

    /** onCreate. */
    public void Q(Bundle savedInstanceState) {
        O = true;
    }

    /** onCreateView. */
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onStart. */
    public void g0() {
        O = true;
    }

    /** onResume. */
    public void c0() {
        O = true;
    }

    /** onDestroyView. */
    public void V() {
        O = true;
    }

    /** getContext. */
    public Context l() {
        return host;
    }

    /** getActivity. */
    public Activity h() {
        return host;
    }

    /** getResources. */
    public Resources z() {
        return host.getResources();
    }

    /** getString. */
    public String D(int resId) {
        return z().getString(resId);
    }

    /** isAdded. */
    public boolean J() {
        return added;
    }

    /** startActivity. */
    public void B0(Intent intent) {
        host.startActivity(intent);
    }
}
