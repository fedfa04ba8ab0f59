// Stand-in for the AdMob SDK's AdRequest: a holds what its Builder set (nothing the placeholder ads use).
package com.google.android.gms.ads;

public class AdRequest {
    public final Builder a;

    public AdRequest(Builder builder) {
        a = builder;
    }

    /**
     * Has no setters or build(), unlike the SDK's builder.
     */
    public static class Builder {
    }
}
