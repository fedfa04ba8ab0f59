// Stand-in for Firebase's ConfigMetadataClient: keeps the settings in the component's preferences.
package d.f.d.z.r;

import android.content.SharedPreferences;

import d.f.d.z.p;

public class n {
    private final SharedPreferences preferences;

    public n(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setSettings(p settings) {
        preferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
    }
}
