// Stand-in for the AdMob SDK's RequestConfiguration: the child-directed and under-age tags.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    private final int tagForChildDirectedTreatment, tagForUnderAgeOfConsent;

    /**
     * Max rating and test device ids are discarded; the SDK keeps them.
     */
    public RequestConfiguration(int childDirected, int underAge, String maxRating, List<String> testDeviceIds) {
        tagForChildDirectedTreatment = childDirected;
        tagForUnderAgeOfConsent = underAge;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }
}
