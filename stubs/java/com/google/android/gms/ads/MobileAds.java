// Stand-in for the AdMob SDK's MobileAds entry point: start-up, and the fill rule every stand-in ad load follows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import d.f.b.b.a.m;
import d.f.b.b.a.z.b_2;
import d.f.b.b.a.z.c_2;

public class MobileAds {
    /** Set by a test: every load then fails with no fill (code 3). */
    public static boolean noFill;
    /** Set by a test: every full-screen ad then fails to show. */
    public static boolean showFails;

    public static void initialize(Context context, c_2 listener) {
        if (listener != null) post(() -> listener.a(new b_2()));
    }

    /** The error a load of this unit gets, or null when it fills: a non-empty unit id fills. */
    public static m loadError(String adUnitId) {
        if (noFill) return new m(3);
        return adUnitId == null || adUnitId.isEmpty() ? new m(1) : null;
    }

    /** Ad events reach the app on the main looper, as the SDK delivers them. */
    public static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /**
     * A full-screen ad shows and closes at once (no ad is drawn): reports shown, runs whileShown
     * (the reward), then dismissed. The callback is read when this runs: callers attach it after
     * asking to show.
     */
    public static void showFullScreen(Supplier<FullScreenContentCallback> callback, Runnable whileShown) {
        post(() -> {
            FullScreenContentCallback shown = callback.get();
            if (showFails) {
                if (shown != null) shown.onAdFailedToShowFullScreenContent(new d.f.b.b.a.a_2());
                return;
            }
            if (shown != null) shown.onAdShowedFullScreenContent();
            if (whileShown != null) whileShown.run();
            if (shown != null) shown.onAdDismissedFullScreenContent();
        });
    }
}
