package com.app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Screen and event logging. The analytics service is not rebuilt: events go to the log.
 */
public class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    public static final String TAG = "Analytics";

    public void logScreen(Context context, String screen) {
        Log.i(TAG, "screen: " + screen);
    }

    public void logEvent(Context context, String event) {
        logEvent(context, event, null);
    }

    public void logEvent(Context context, String event, Bundle params) {
        Log.i(TAG, "event: " + event + (params == null ? "" : " " + params));
    }
}
