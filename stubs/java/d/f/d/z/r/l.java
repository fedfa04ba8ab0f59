// Stand-in for Firebase's ConfigFetchHandler: fetches the console's values into the fetched cache.
package d.f.d.z.r;

import d.f.d.z.RemoteConfigConsole;

public class l {
    private final j fetchedCache;

    public l(j fetchedCache) {
        this.fetchedCache = fetchedCache;
    }

    public void fetch() {
        synchronized (RemoteConfigConsole.values) {
            fetchedCache.put(new k(RemoteConfigConsole.values));
        }
    }
}
