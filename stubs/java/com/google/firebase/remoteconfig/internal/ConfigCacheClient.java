// Stand-in for Firebase's ConfigCacheClient: holds one container of values (in memory).
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;

public class ConfigCacheClient {
    /**
     * Held in memory only, whereas Firebase also keeps the values in a file.
     */
    private volatile ConfigContainer container = new ConfigContainer(Collections.emptyMap());

    public ConfigContainer get() {
        return container;
    }

    public void put(ConfigContainer values) {
        container = values;
    }
}
