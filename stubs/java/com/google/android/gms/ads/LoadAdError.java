// Stand-in for the AdMob SDK's LoadAdError: the error an ad load reports; getCode() is its code (3 = no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    @Override
    public String toString() {
        // The SDK's toString gives a JSON description instead.
        return "LoadAdError code " + getCode();
    }
}
