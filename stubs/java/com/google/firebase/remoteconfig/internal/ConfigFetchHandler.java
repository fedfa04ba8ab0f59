// Stand-in for Firebase's ConfigFetchHandler: fetches the console's values into the fetched cache.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.RemoteConfigConsole;

public class ConfigFetchHandler {
    private final ConfigCacheClient fetchedCache;

    public ConfigFetchHandler(ConfigCacheClient fetchedCache) {
        this.fetchedCache = fetchedCache;
    }

    /**
     * Contacts no server and applies no throttling, unlike Firebase.
     */
    public void fetch() {
        synchronized (RemoteConfigConsole.values) {
            fetchedCache.put(new ConfigContainer(RemoteConfigConsole.values));
        }
    }
}
