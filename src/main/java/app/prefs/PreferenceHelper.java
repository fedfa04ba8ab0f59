/*
 * Wraps the app's private SharedPreferences, which are named after the package. Each write is
 * committed at once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

public class PreferenceHelper {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        editor = preferences.edit();
    }

    public void putInt(String key, int value) {
        // The key is matched without regard to case. A session count of Integer.MAX_VALUE is
        // stored as 10.
        if (key.equalsIgnoreCase("app_visit_session_count")) {
            if (value >= Integer.MAX_VALUE)
                value = 10;
        }
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putIntFromString(String key, String value) {
        // Empty values are ignored. A non-numeric value throws NumberFormatException.
        if (!AppUtils.isEmpty(value)) {
            editor.putInt(key, Integer.parseInt(value));
            editor.commit();
        }
    }
}
