// Stand-in for Glide's Glide: the entry point that hands out request managers.
package d.d.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    /** with(Context). */
    public static j d(Context context) {
        return new j(context);
    }

    /** with(Activity). */
    public static j e(Activity activity) {
        return new j(activity);
    }
}
