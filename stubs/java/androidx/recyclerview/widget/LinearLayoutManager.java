// Stand-in for androidx LinearLayoutManager (an AAR only): one item to a row of RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    /** The stand-in RecyclerView lists only vertically, in order, so orientation and reverseLayout are not kept. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    int spanCount() {
        return 1;
    }
}
