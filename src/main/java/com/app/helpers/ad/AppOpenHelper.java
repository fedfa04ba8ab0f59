/*
 * Manages one app open ad for the whole app. It registers for activity callbacks to track the
 * activity an ad is shown over, and it observes the process lifecycle so that onStart can show or
 * fetch an ad whenever the app comes to the foreground. loadAd reads the ad unit from remote
 * config and requests an ad. showAd shows a loaded ad with a caller's callback, or falls back to
 * loading one, and a waiting splash is reached later through fullScreenCallback. Static flags
 * shared by these paths track loading, showing, the splash wait and a one-time retry, and each
 * path checks them before it acts.
 */
package com.app.helpers.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.activity.MyApp;

import app.ads.AdCallback;
import app.ads.AppOpenAdCallback;
import app.ads.NativeAdHelper;
import app.config.RemoteConfigLoader;
import app.util.AppUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenHelper implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApp app;
    public Activity currentActivity;

    public long loadTimeMillis = 0;
    /**
     * These static flags are read by the load callback, by showAd and by onStart. isAdLoading
     * stops a second request while one is in flight.
     */
    public static boolean isAdLoading;
    public static boolean isAdDisplayed;
    /**
     * When set, the next showAd or onStart call passes over a loaded ad once and clears the flag.
     */
    public static boolean skipNextLoad;
    public static boolean isAdShowing;
    public static boolean isSplashAdShowing;
    public static boolean hasRetriedLoad;
    public AdCallback fullScreenCallback = null;

    /**
     * loadAd, and the splash retry in showAd, stop once retryCount reaches maxRetries, which is 2.
     */
    public int maxRetries = 2;

    public int retryCount;


    public AppOpenHelper(MyApp app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Load an app open ad, or show the loaded one while the splash is waiting for it.
     */
    public void loadAd() {
        if (retryCount >= maxRetries) {
            return;
        }

        if (isAdAvailable()) {
            // With an ad already cached, loadAd shows it only for a waiting splash and only once,
            // using hasRetriedLoad as the guard. In every other case it leaves the cached ad
            // alone.
            if (isSplashAdShowing && !hasRetriedLoad) {
                hasRetriedLoad = true;
                showAd(fullScreenCallback);
            }
            return;
        }

        // A new callback is built for each request. It clears isAdLoading on both outcomes, so
        // later calls are free to load again.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTimeMillis = (new Date()).getTime();
                isAdLoading = false;

                if (isSplashAdShowing) {
                    // The splash is waiting for the app open ad, so show it right away.
                    showAd(fullScreenCallback);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isAdLoading = false;
                // A failed load during the splash ends the wait and reports onFailed, so the
                // splash is not left waiting for an ad that won't come.
                if (isSplashAdShowing && fullScreenCallback != null) {
                    isSplashAdShowing = false;
                    fullScreenCallback.onFailed();
                }
            }
        };

        // Request a new ad if one isn't already loaded.
        if (!isAdAvailable()) {
            String adKey = RemoteConfigLoader.getStringPref(app.getApplicationContext(), "Admob_Open");
            // Without an ad unit id from remote config, nothing is requested and isAdLoading stays
            // false.
            if (!AppUtils.isEmpty(adKey)) {
                isAdLoading = true;
                AppOpenAd.load(app, adKey, NativeAdHelper.buildAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }
        }
    }

    /**
     * Check if the ad exists and is not past the allowed time frame.
     */
    public boolean isAdAvailable() {
        // a loaded ad is kept for four hours
        return (appOpenAd != null) && ((new Date()).getTime() - loadTimeMillis < 14400000L);
    }

    public void showAd(AdCallback callback) {
        fullScreenCallback = callback;
        isAdAvailable();
        // The ad is passed over when a skip is pending, when an ad is already on screen, or when
        // none is loaded or the cached one has expired.
        if (skipNextLoad || isAdDisplayed || !isAdAvailable()) {

            // A request already in flight calls showAd itself from onAdLoaded if the splash is
            // still waiting, so nothing more is done here.
            if (isAdLoading) {
                return;
            }
            if (skipNextLoad) {
                skipNextLoad = false;
            }

            if (isSplashAdShowing) {
                // During the splash, one reload is tried while loads are still allowed. The next
                // miss reports failure so the splash can move on.
                if (!hasRetriedLoad && retryCount < maxRetries) {
                    loadAd();
                    hasRetriedLoad = true;
                } else {
                    isSplashAdShowing = false;
                    isAdShowing = false;
                    if (callback != null) {
                        callback.onFailed();
                    }
                    fullScreenCallback = null;
                }
            } else {
                // Outside the splash, a miss only starts a load for next time, and the caller's
                // callback is not called.
                loadAd();
            }
            return;
        }

        // Full screen callback for the shown ad.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // On dismissal the used ad is dropped and the next one is requested before
                        // control goes back to the caller through onDismissed.
                        appOpenAd = null;
                        isAdDisplayed = false;
                        isAdShowing = false;
                        isSplashAdShowing = false;

                        loadAd();

                        if (callback != null) {
                            callback.onDismissed();

                        }
                        fullScreenCallback = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        isSplashAdShowing = false;
                        isAdShowing = false;
                        if (callback != null) {
                            callback.onFailed();
                        }
                        fullScreenCallback = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isSplashAdShowing = false;
                        isAdDisplayed = true;
                        isAdShowing = true;
                    }
                };
        appOpenAd.show(currentActivity);
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both onActivityStarted and onActivityResumed update currentActivity, so an ad is shown
        // over whichever activity is now in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // A later activity may already be on screen; only the destroyed one is dropped.
        if (currentActivity == activity) currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Showing on return to the foreground needs a network connection and the show_opn_ad
        // remote flag. During the splash the show_opn_ad_splash flag must also be on, and even
        // then the splash or an ad already showing makes onStart step aside.
        if (AppUtils.isNetworkAvailable(app, false) && NativeAdHelper.isAdEnabled(app, "show_opn_ad")) {

            if (isSplashAdShowing && !NativeAdHelper.isAdEnabled(app, "show_opn_ad_splash")) {
                return;
            }

            if (isSplashAdShowing || isAdShowing) {
                return;
            }

            if (skipNextLoad || isAdDisplayed || !isAdAvailable()) {
                if (isAdLoading) {
                    return;
                }

                if (skipNextLoad) {
                    skipNextLoad = false;
                }

                loadAd();
                return;
            }

            // An ad shown on return to the foreground gets an AppOpenAdCallback built around this
            // helper instead of a caller's AdCallback.
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);

            appOpenAd.show(currentActivity);
            appOpenAd.setFullScreenContentCallback(appOpenAdCallback);
        }
    }

}
