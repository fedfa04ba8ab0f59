// Stand-in for Firebase's FirebaseRemoteConfig: k defaults, h settings, b fetch-and-activate, c boolean, d string.
package d.f.d.z;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import d.f.b.b.m.i;
import d.f.d.z.r.j;
import d.f.d.z.r.l;
import d.f.d.z.r.m;
import d.f.d.z.r.n;

public class k {
    public final Executor b;
    private final j fetchedCache, activatedCache, defaultsCache;
    private final l fetchHandler;
    private final m getHandler;
    private final n metadata;

    public k(Executor executor, j fetchedCache, j activatedCache, j defaultsCache, l fetchHandler, m getHandler, n metadata) {
        b = executor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.fetchHandler = fetchHandler;
        this.getHandler = getHandler;
        this.metadata = metadata;
    }

    public void k(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) values.put(entry.getKey(), String.valueOf(entry.getValue()));
        defaultsCache.put(new d.f.d.z.r.k(values));
    }

    public Void h(p settings) {
        metadata.setSettings(settings);
        return null;
    }

    /** Fetches the console's values and activates them; the result tells whether the active values changed. */
    public i<Boolean> b() {
        i<Boolean> task = new i<>();
        fetchHandler.fetch();
        d.f.d.z.r.k fetched = fetchedCache.get();
        boolean changed = !fetched.a.equals(activatedCache.get().a);
        activatedCache.put(fetched);
        task.complete(changed, null);
        return task;
    }

    public boolean c(String key) {
        return getHandler.c(key);
    }

    public String d(String key) {
        return getHandler.d(key);
    }
}
