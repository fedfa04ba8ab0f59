/*
 * Lets the lifecycle library call AppOpenHelper without reflection. callMethods forwards only
 * ON_START events to onStart and returns at once on the any-event pass. When a MethodCallsLogger
 * is given, onStart runs only if the logger approves the call, which keeps it to one call per
 * observer and event.
 */
package com.app.helpers.ad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenHelper_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenHelper appOpenHelper;

    public AppOpenHelper_LifecycleAdapter(AppOpenHelper appOpenHelper) {
        this.appOpenHelper = appOpenHelper;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                appOpenHelper.onStart();
            }
        }
    }
}
