// Stand-in for androidx CursorLoader (an AAR only): queries off the main thread, answers on it.
package b.q.b;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class b_2 {

    private final Context context;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    public b_2(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /** Runs the query on a background thread and gives the cursor (null if it failed) to result on the main thread. */
    public void load(Consumer<Cursor> result) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Cursor cursor;
            try {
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
            main.post(() -> result.accept(loaded));
        }, "CursorLoader").start();
    }
}
