// Stand-in for Firebase's RemoteConfigComponent: makes the caches, fetch handler and remote config of a namespace.
package d.f.d.z;

import android.content.Context;

import java.util.concurrent.Executor;

import d.f.d.h_2;
import d.f.d.u.b_2;
import d.f.d.z.r.j;
import d.f.d.z.r.l;
import d.f.d.z.r.m;
import d.f.d.z.r.n;

public class q {
    public final Context b;
    /** Runs the component's work in place. */
    public final Executor c = Runnable::run;
    public final h_2 d_4;
    /** Installations and A/B testing: not rebuilt, only passed along. */
    public final Object e = null, f = null;
    /** No analytics behind the stand-in. */
    public final b_2<d.f.d.l.a.a_2> g = () -> null;
    public final String h;

    public q(Context context, h_2 app) {
        b = context;
        d_4 = app;
        h = context.getPackageName();
    }

    public j b(String namespace, String fileName) {
        return new j();
    }

    public l d(String namespace, j fetchedCache, n metadata) {
        return new l(fetchedCache);
    }

    public k a(h_2 app, String namespace, Object installations, Object abTesting, Executor executor, j fetchedCache,
               j activatedCache, j defaultsCache, l fetchHandler, m getHandler, n metadata) {
        return new k(executor, fetchedCache, activatedCache, defaultsCache, fetchHandler, getHandler, metadata);
    }
}
