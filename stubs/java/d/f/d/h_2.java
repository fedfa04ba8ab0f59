// Stand-in for Firebase's FirebaseApp: the default app of the running application; d_4 its components, b_4 its name.
package d.f.d;

import android.app.ActivityThread;
import android.content.Context;

import d.f.d.m.n;
import d.f.d.z.q;

public class h_2 {
    private static h_2 defaultApp;

    public final String b_4;
    public final n d_4 = new n();

    private h_2(Context context, String name) {
        b_4 = name;
        d_4.components.put(q.class, new q(context, this));
    }

    /** The default app, made on first use (the SDK makes it when the application starts). */
    public static synchronized h_2 b() {
        if (defaultApp == null) defaultApp = new h_2(ActivityThread.currentApplication(), "[DEFAULT]");
        return defaultApp;
    }

    /** Checks the app isn't deleted: the stand-in's app never is. */
    public void a() {
    }
}
