// Stand-in for Firebase's FirebaseRemoteConfigSettings: a fetch timeout and a minimum fetch interval (seconds).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long fetchTimeoutInSeconds, minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long fetchTimeoutInSeconds = 60L;
        public long minimumFetchInterval = 43200L;
    }
}
