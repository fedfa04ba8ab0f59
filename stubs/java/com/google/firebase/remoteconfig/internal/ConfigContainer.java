// Stand-in for Firebase's ConfigContainer: the values it holds.
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigContainer {
    public final Map<String, String> configs;

    public ConfigContainer(Map<String, String> values) {
        configs = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
