// Stand-in for Firebase's AnalyticsConnector (the stand-in has no analytics behind it).
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
