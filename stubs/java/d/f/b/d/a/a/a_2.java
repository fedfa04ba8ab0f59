// Stand-in for Play Core's AppUpdateInfo: b update availability (1 none, 2 available, 3 in progress), c install status, d staleness days.
package d.f.b.d.a.a;

import android.content.Intent;
import android.net.Uri;

public class a_2 {
    public final int b;
    public final int c;
    public final Integer d = null;
    private final String packageName;

    public a_2(String packageName, int updateAvailability, int installStatus) {
        this.packageName = packageName;
        b = updateAvailability;
        c = installStatus;
    }

    /** The update flow (the app's store page) when an update is available or under way, else null. */
    public Intent a(c_2 options) {
        if (b != 2 && b != 3) return null;
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
