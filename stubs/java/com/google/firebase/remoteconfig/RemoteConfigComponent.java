// Stand-in for Firebase's RemoteConfigComponent: makes the caches, fetch handler and remote config of a namespace; b the context, h the app id.
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

public class RemoteConfigComponent {
    public final Context b;
    /** Runs the component's work in place. */
    public final Executor executor = Runnable::run;
    public final FirebaseApp firebaseApp;
    /** Installations and A/B testing: not rebuilt, only passed along. */
    public final Object firebaseInstallations = null, firebaseAbt = null;
    /** No analytics behind the stand-in. */
    public final Provider<AnalyticsConnector> analyticsConnector = () -> null;
    public final String h;

    public RemoteConfigComponent(Context context, FirebaseApp app) {
        b = context;
        firebaseApp = app;
        h = context.getPackageName();
    }

    public ConfigCacheClient getCacheClient(String namespace, String fileName) {
        // Ignores namespace and file name: each call gives a fresh in-memory cache, unlike
        // Firebase's file-backed one per namespace.
        return new ConfigCacheClient();
    }

    public ConfigFetchHandler getFetchHandler(String namespace, ConfigCacheClient fetchedCache, ConfigMetadataClient metadata) {
        return new ConfigFetchHandler(fetchedCache);
    }

    public FirebaseRemoteConfig get(FirebaseApp app, String namespace, Object installations, Object abTesting, Executor executor,
                                    ConfigCacheClient fetchedCache, ConfigCacheClient activatedCache,
                                    ConfigCacheClient defaultsCache, ConfigFetchHandler fetchHandler,
                                    ConfigGetParameterHandler getHandler, ConfigMetadataClient metadata) {
        // Makes a new instance on each call and ignores app, namespace, installations and A/B
        // testing, whereas Firebase keeps one instance per namespace.
        return new FirebaseRemoteConfig(executor, fetchedCache, activatedCache, defaultsCache, fetchHandler, getHandler, metadata);
    }
}
