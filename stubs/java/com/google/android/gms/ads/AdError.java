// Stand-in for the AdMob SDK's AdError: the error a full-screen ad reports when it can't be shown.
package com.google.android.gms.ads;

public class AdError {
}
