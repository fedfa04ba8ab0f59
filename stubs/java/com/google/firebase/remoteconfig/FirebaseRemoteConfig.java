// Stand-in for Firebase's FirebaseRemoteConfig: h the body of setConfigSettingsAsync's task (a compiler-made method with no public name).
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

public class FirebaseRemoteConfig {
    public final Executor executor;
    private final ConfigCacheClient fetchedCache, activatedCache, defaultsCache;
    private final ConfigFetchHandler fetchHandler;
    private final ConfigGetParameterHandler getHandler;
    private final ConfigMetadataClient metadata;

    public FirebaseRemoteConfig(Executor executor, ConfigCacheClient fetchedCache, ConfigCacheClient activatedCache,
                                ConfigCacheClient defaultsCache, ConfigFetchHandler fetchHandler,
                                ConfigGetParameterHandler getHandler, ConfigMetadataClient metadata) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.fetchHandler = fetchHandler;
        this.getHandler = getHandler;
        this.metadata = metadata;
    }

    /**
     * Stores the defaults at once and returns nothing, whereas Firebase's setDefaultsAsync returns
     * a Task and writes them in the background.
     */
    public void setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) values.put(entry.getKey(), String.valueOf(entry.getValue()));
        defaultsCache.put(new ConfigContainer(values));
    }

    public Void h(FirebaseRemoteConfigSettings settings) {
        metadata.setConfigSettings(settings);
        return null;
    }

    /** Fetches the console's values and activates them; the result tells whether the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        fetchHandler.fetch();
        ConfigContainer fetched = fetchedCache.get();
        boolean changed = !fetched.configs.equals(activatedCache.get().configs);
        activatedCache.put(fetched);
        task.complete(changed, null);
        return task;
    }

    public boolean getBoolean(String key) {
        return getHandler.getBoolean(key);
    }

    public String getString(String key) {
        return getHandler.getString(key);
    }
}
