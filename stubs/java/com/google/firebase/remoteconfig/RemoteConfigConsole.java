// Stand-in for the Firebase console's Remote Config values: a test or the start command puts them here; none by default.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigConsole {
    public static final Map<String, String> values = new HashMap<>();
}
