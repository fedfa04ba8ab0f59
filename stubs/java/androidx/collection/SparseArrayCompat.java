// Stand-in for androidx SparseArrayCompat (an AAR only), over the framework SparseArray: get with a default, and g = put.
package androidx.collection;

import android.util.SparseArray;

/**
 * Unlike androidx's class, this one extends the framework SparseArray.
 */
public class SparseArrayCompat<E> extends SparseArray<E> {

    /** put. */
    public void g(int key, E value) {
        put(key, value);
    }
}
