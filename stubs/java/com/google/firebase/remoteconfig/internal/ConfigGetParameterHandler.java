// Stand-in for Firebase's ConfigGetParameterHandler: reads a value from the active values, then the defaults; a the listeners told of active reads.
package com.google.firebase.remoteconfig.internal;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import com.google.android.gms.common.util.BiConsumer;

public class ConfigGetParameterHandler {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Set<BiConsumer<String, ConfigContainer>> a = new HashSet<>();
    private final Executor executor;
    private final ConfigCacheClient activatedCache, defaultsCache;

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        // An active value that is neither true-like nor false-like gives false here, where
        // Firebase goes on to the default value instead.
        return value != null && TRUE.matcher(value).matches();
    }

    private String value(String key) {
        ConfigContainer activated = activatedCache.get();
        String value = activated.configs.get(key);
        if (value != null) {
            synchronized (a) {
                for (BiConsumer<String, ConfigContainer> listener : a) executor.execute(() -> listener.accept(key, activated));
            }
            return value;
        }
        return defaultsCache.get().configs.get(key);
    }
}
