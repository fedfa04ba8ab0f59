// Stand-in for the AdMob SDK's LoadAdError: the error an ad load reports.
package com.google.android.gms.ads;

public class LoadAdError {
}
