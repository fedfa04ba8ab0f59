// Stand-in for androidx GridLayoutManager (an AAR only): spanCount items to a row of RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, 1, false);
        // Values below 1 are kept; androidx throws IllegalArgumentException.
        this.spanCount = spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
