// Stand-in for Firebase's Personalization: told of each active value read.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

public class Personalization {
    public Personalization(Provider<AnalyticsConnector> analytics) {
    }

    /** The console's values carry no personalization data, so there is nothing to log. */
    public void logArmActive(String key, ConfigContainer container) {
    }
}
