// Stand-in for androidx LoaderManager (an AAR only): one loader manager per activity.
package b.q.a;

import b.b.k.n;

public abstract class a_2 {

    /** getInstance: the activity's loader manager. */
    public static a_2 b(n owner) {
        if (owner.loaders == null) {
            owner.loaders = new b_2(owner);
        }
        return owner.loaders;
    }

    /** LoaderCallbacks: receives the loaded data. */
    public interface a_3<D> {
        void onCursorLoaded(D data);
    }
}
