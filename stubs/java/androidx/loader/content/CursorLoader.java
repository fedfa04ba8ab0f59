// Stand-in for androidx CursorLoader (an AAR only): queries off the main thread, answers on it.
package androidx.loader.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class CursorLoader extends Loader<Cursor> {

    private final Context context;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    public CursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /** Runs the query on a background thread and delivers the cursor (null if it failed) on the main thread. */
    @Override
    protected void onStartLoading() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Cursor cursor;
            try {
                // No content observer is registered, so later changes never reload, unlike
                // androidx, which watches the cursor.
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
                if (cursor != null) {
                    // Fill the window here, not on the main thread.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                cursor = null;
            }
            Cursor loaded = cursor;
            main.post(() -> deliverResult(loaded));
        }, "CursorLoader").start();
    }
}
