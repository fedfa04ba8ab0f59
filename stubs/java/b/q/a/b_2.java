// Stand-in for androidx LoaderManagerImpl (an AAR only): its loaders by id, each handing its data to a callback.
package b.q.a;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

public class b_2 extends a_2 {

    /** The owner whose loaders these are. */
    public final Activity a;
    /** LoaderViewModel. */
    public final c_2 b_4 = new c_2();

    public b_2(Activity owner) {
        a = owner;
    }

    /** LoaderViewModel: the loaders, and whether one is being created. */
    public static class c_2 {
        public final d_2<a_2<?>> b = new d_2<>();
        public boolean c;
    }

    /** SparseArrayCompat: e = get with a default, g = put. */
    public static class d_2<E> extends SparseArray<E> {
        public E e(int key, E valueIfKeyNotFound) {
            return get(key, valueIfKeyNotFound);
        }

        public void g(int key, E value) {
            put(key, value);
        }
    }

    /** LoaderInfo: a loader and the callback its data goes to. */
    public static class a_2<D> {
        private final b.q.b.b_2 loader;
        private a_3<D> callback;
        private Activity owner;
        private D data;
        private boolean started;
        private boolean loaded;

        public a_2(int id, Bundle args, b.q.b.b_2 loader, b.q.b.b_2 prior) {
            this.loader = loader;
        }

        /** setCallback: starts the loader the first time; data already loaded goes to the new callback. */
        @SuppressWarnings("unchecked")
        public void l(Activity owner, a_3<D> callback) {
            this.owner = owner;
            this.callback = callback;
            if (loaded) {
                deliver();
            } else if (!started) {
                started = true;
                loader.load(cursor -> {
                    data = (D) cursor;
                    loaded = true;
                    deliver();
                });
            }
        }

        private void deliver() {
            if (!owner.isDestroyed()) {
                callback.onCursorLoaded(data);
            }
        }
    }
}
