/*
 * Runs the splash screen: it shows either a start panel or, once the start is confirmed, a
 * progress bar that animates while remote config loads, and then moves on to the ad step. startApp
 * picks the panel through updateStartView, and the confirmed path fetches remote config, whose
 * callback calls startLoadingFlow whichever way the fetch ends. startLoadingFlow hands off either
 * to a delayed SplashDelayRunnable when offline or to a SplashLoadCallback placed in the shared
 * AdCallbackHolder, which an app open ad or a direct onSkipped call then drives. Progress values
 * are passed in percent and scaled by animateProgress.
 */
package com.app.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.app.helpers.ad.AppOpenHelper;
import com.google.android.material.button.MaterialButton;

import app.ads.AdCallback;
import app.ads.AdCallbackHolder;
import app.ads.NativeAdHelper;
import app.base.BaseSplashActivity;
import app.config.RemoteConfigLoader;
import app.listener.SplashDelayRunnable;
import app.listener.SplashLoadCallback;
import app.util.AppUtils;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class SplashActivity extends BaseSplashActivity {

    @BindView(R.id.mBtnStart)
    public MaterialButton mBtnStart;
    @BindView(R.id.mRlSplash)
    public RelativeLayout mRlSplash;
    @BindView(R.id.mRlStart)
    public RelativeLayout mRlStart;
    @BindView(R.id.mProgress)
    public ProgressBar mProgress;

    public static SplashActivity instance;

    /**
     * Chooses the panel in updateStartView: false shows the start panel, true shows the splash and
     * starts loading.
     */
    public boolean buttonClicked = false;
    /**
     * Copied into buttonClicked by startApp.
     */
    public boolean isStartedSeen;

    /**
     * The InitCallback that RemoteConfigLoader casts to reach the splash.
     */
    public static abstract class SplashCallback implements RemoteConfigLoader.InitCallback {
        public final SplashActivity activity;

        public SplashCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The first launch shows the start panel; once the start button has been seen, loading
     * begins at once.
     */
    public void startApp() {
        buttonClicked = isStartedSeen;
        updateStartView();
    }


    /**
     * Success and failure both continue to startLoadingFlow, so the splash moves on whether or not remote
     * config loads.
     */
    public RemoteConfigLoader.InitCallback adListener = new SplashCallback(this) {
        @Override
        public void onInitialized(String result) {
             startLoadingFlow(SplashActivity.this);
        }

        @Override
        public void onError(String error) {
             startLoadingFlow(SplashActivity.this);
        }
    };

    /**
     * Each call with buttonClicked true starts another remote config fetch; resetting progress to
     * 0 makes the bar start empty whenever the start panel is shown.
     */
    public final void updateStartView() {
        if (!buttonClicked) {
            mProgress.setProgress(0);
            mRlSplash.setVisibility(View.GONE);
            mRlStart.setVisibility(View.VISIBLE);
        } else {
            mRlSplash.setVisibility(View.VISIBLE);
            mRlStart.setVisibility(View.GONE);
            // 12 percent is the early step shown while remote config is fetched; startLoadingFlow
            // later moves the bar to 85 and, offline, to 100.
            animateProgress(mProgress, 12);
            RemoteConfigLoader.fetchRemoteConfig(this, adListener);
        }
    }


    //  Schedule
    public static void startLoadingFlow(SplashActivity activity) {
        animateProgress(activity.mProgress, 85);
        // Either native-ad flag triggers a preload under the home key; it runs before the network
        // check, so it is also attempted offline.
        if (activity.prefs.preferences.getBoolean("show_ntv_fl_exit", false) || activity.prefs.preferences.getBoolean("show_ntv_sml_home", false)) {
            NativeAdHelper.loadNativeAd(activity, null, null, "show_ntv_sml_home");
        }

        if (!AppUtils.isNetworkAvailable(activity, false)) {
            animateProgress(activity.mProgress, 100);
            // Offline, the bar is filled and SplashDelayRunnable runs after 1000 ms, the same
            // length as the progress animation, so the bar can reach 100 first.
            new Handler().postDelayed(new SplashDelayRunnable(activity), 1000);
        } else {
            // The holder is created lazily and shared; setting its callback replaces any callback
            // left by an earlier splash.
            if (AdCallbackHolder.instance == null) {
                AdCallbackHolder.instance = new AdCallbackHolder();
            }
            AdCallbackHolder holder = AdCallbackHolder.instance;
            holder.callback = new SplashLoadCallback(activity);
            activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
            // With ads disabled or no connection, there is no ad step and loading finishes at once.
            if (!NativeAdHelper.isShowingAd && AppUtils.isNetworkAvailable(activity, false)) {
                AdCallback callback;
                // With the open-ad slot disabled, control falls through to onSkipped.
                if (!NativeAdHelper.isAdEnabled(activity, "show_opn_ad_splash")) {
                    callback = holder.callback;
                    if (callback == null) {
                        return;
                    }
                } else if (!AppUtils.isEmpty(RemoteConfigLoader.getStringPref(activity, "Admob_Open"))) {
                    // The app open ad reports back through the holder's callback itself
                    if (MyApp.appOpenHelper != null) {
                        AppOpenHelper.isAdShowing = false;
                        AppOpenHelper helper = MyApp.appOpenHelper;
                        AppOpenHelper.isSplashAdShowing = true;
                        // Each splash gets its own reload try.
                        AppOpenHelper.hasRetriedLoad = false;
                        MyApp.appOpenHelper.showAd(holder.callback);
                        return;
                    }
                    // Without an AppOpenHelper instance, the ad step is skipped as in the other
                    // branches.
                    callback = holder.callback;
                    if (callback == null) {
                        return;
                    }
                } else {
                    callback = holder.callback;
                    if (callback == null) {
                        return;
                    }
                }
                callback.onSkipped();
            } else {
                // holder.callback was assigned a few lines above, so it is non-null here.
                holder.callback.onSkipped();
            }
        }
    }

    public static void openMainActivity(SplashActivity activity) {
        if (activity == null) {
            throw null;
        }
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(335577088).addFlags(65536));
        // A fade transition replaces the default activity animation.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Sets the bar's max to 10000 and animates from its current value to progress_val times 100
     * over one second with deceleration, so progress_val is a percentage: 85 becomes 8500 of
     * 10000. A null bar is ignored.
     */
    public static void animateProgress(ProgressBar progress, int progress_val) {
        if (progress != null) {
            progress.setMax(10000);
            ObjectAnimator anim = ObjectAnimator.ofInt(progress, "progress", new int[]{progress.getProgress(), progress_val *100});
            anim.setDuration(1000);
            // Auto-cancel stops a still-running animator on the same bar and property when a new
            // one starts, so the 12, 85 and 100 steps do not run against each other.
            anim.setAutoCancel(true);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops it from holding the destroyed activity.
        instance = null;
    }

}
