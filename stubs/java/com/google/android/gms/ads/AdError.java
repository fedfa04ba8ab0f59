// Stand-in for the AdMob SDK's AdError: the error a full-screen ad reports when it can't be shown; getCode() is its code.
package com.google.android.gms.ads;

public class AdError {
    private final int code;

    public AdError(int code, String message, String domain) {
        // Message and domain are dropped, unlike the SDK's AdError.
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
