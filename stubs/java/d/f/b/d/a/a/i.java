// Stand-in for Play Core's app update module: zza gives its app update manager.
package d.f.b.d.a.a;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class i {
    private final AppUpdateManager manager;

    public i(Context context) {
        manager = new AppUpdateManager(context);
    }

    public Object zza() {
        return manager;
    }
}
