// Stand-in for the AdMob SDK's MobileAds entry point: start-up, and the fill rule every stand-in ad load follows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set by a test: every load then fails with no fill (code 3). */
    public static boolean noFill;
    /** Set by a test: every full-screen ad then fails to show. */
    public static boolean showFails;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes at once with an empty status; the SDK starts adapters first.
        if (listener != null) post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** The error a load of this unit gets, or null when it fills: a non-empty unit id fills. */
    public static LoadAdError loadError(String adUnitId) {
        if (noFill) return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
        return adUnitId == null || adUnitId.isEmpty() ? new LoadAdError(1, "Invalid request.", "com.google.android.gms.ads") : null;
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
                if (shown != null) shown.onAdFailedToShowFullScreenContent(new AdError(0, "Internal error.", "com.google.android.gms.ads"));
                return;
            }
            // onAdImpression and onAdClicked are never called here, unlike a shown SDK ad.
            if (shown != null) shown.onAdShowedFullScreenContent();
            if (whileShown != null) whileShown.run();
            if (shown != null) shown.onAdDismissedFullScreenContent();
        });
    }
}
