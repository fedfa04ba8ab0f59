// Stand-in for the AdMob SDK's InterstitialAd: a load with a non-empty unit id gets a placeholder ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import d.f.b.b.i.a.r30;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Context and request are ignored; only the unit id decides.
        loadCallback.deliver(adUnitId, new r30());
    }

    public abstract void show(Activity activity);
}
