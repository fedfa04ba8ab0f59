// Stand-in for Firebase's FirebaseApp: the default app of the running application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final String name;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context, String name) {
        this.name = name;
        componentRuntime.components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context, this));
    }

    /** The default app, made on first use (the SDK makes it when the application starts). */
    public static synchronized FirebaseApp getInstance() {
        // Firebase throws IllegalStateException here when the default app was never initialized;
        // this one is made instead.
        if (defaultApp == null) defaultApp = new FirebaseApp(ActivityThread.currentApplication(), "[DEFAULT]");
        return defaultApp;
    }

    /** Checks the app isn't deleted: the stand-in's app never is. */
    public void checkNotDeleted() {
    }
}
