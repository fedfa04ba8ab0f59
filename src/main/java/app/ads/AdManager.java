/*
 * Loads and shows three kinds of full-screen ad (interstitial, rewarded and rewarded
 * interstitial). It keeps the activity, the caller's callback, the loaded ads, the loading dialog
 * and the pendingShow flag in static fields that its steps share. Requests enter at
 * showInterstitialOrRewarded or showInterstitial, which record the activity and callback before
 * any gate runs. Later callbacks read those fields when they fire, so a newer request takes over
 * the outcome of an older one. The rewarded kinds go through showWatchAdsDialog and showAdForType,
 * which show a stored ad at once or start a load whose callback class shows it while pendingShow
 * is set; a failed or unconfigured rewarded interstitial falls back to the plain interstitial.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.analytics.Analytics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.helpers.ad.AppOpenHelper;

import app.config.RemoteConfigLoader;
import app.rating.ImageCache;
import app.util.AppUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.dynamic.ObjectWrapper;

import d.f.b.b.a.a0.a.o0;
import d.f.b.b.a.a0.a.u;
import d.f.b.b.a.a0.a.v;
import d.f.b.b.i.a.bd0;
import d.f.b.b.i.a.cd0;
import d.f.b.b.i.a.eg0;
import d.f.b.b.i.a.kd0;
import d.f.b.b.i.a.lw;
import d.f.b.b.i.a.md0;
import d.f.b.b.i.a.pg0;
import d.f.b.b.i.a.r30;
import d.f.b.b.i.a.ru;
import d.f.b.b.i.a.sc0;
import d.f.b.b.i.a.zu;

import de.hdodenhof.circleimageview.CircleImageView;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class AdManager {

    /**
     * Activity that the load, show and analytics steps read. showInterstitial and
     * showInterstitialOrRewarded replace it on each call, and showAdForType loads with whatever it
     * holds at that moment.
     */
    public static Activity currentActivity;
    /**
     * One slot for the caller's listener, read when a load or show callback fires rather than
     * captured at request time, so a second request made before the first ends sends both outcomes
     * to the second caller.
     */
    public static AdCallback callback;
    public static InterstitialAd interstitialAd;
    /**
     * Non-null means a loaded rewarded ad not yet shown: showAdForType shows it without loading,
     * and it is cleared on dismissal, show failure and load failure so the next request loads
     * afresh.
     */
    public static RewardedAd rewardedAd;
    /**
     * Same life cycle as rewardedAd, for the rewarded interstitial loaded under the intr_rwd type.
     */
    public static RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Watch-ads dialog built by showWatchAdsDialog; while it is showing, a fallback into
     * showWatchAdsDialog reuses it as the loading indicator instead of opening another.
     */
    public static AlertDialog loadingDialog;
    /**
     * Armed before each load so the load callback shows its ad on arrival; the load-failure
     * fallbacks clear it before handing over to another ad kind, which arms it again for its own
     * load.
     */
    public static boolean pendingShow = true;

    /**
     * Dismiss the current loading dialog if showing.
     */
    public static void dismissLoadingDialog() {
        // The field is cleared only after an actual dismissal, so a dialog that was created but
        // not shown stays referenced; showWatchAdsDialog still replaces it because it also checks
        // isShowing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Show the loaded interstitial ad and reset loading state.
     */
    public static void showLoadedInterstitial() {
        // Only show while the app process is at least started; otherwise the caller is told the
        // ad was skipped.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            if (callback != null) callback.onSkipped();
            return;
        }
        // AppOpenHelper.isAdShowing is raised before show; the dismiss and show-failure callbacks
        // of the rewarded kinds lower it again.
        AppOpenHelper.isAdShowing = true;
        // interstitialAd must be non-null here; the only caller in this class, onAdLoaded in
        // showInterstitial, assigns it just before calling.
        interstitialAd.show(currentActivity);
        dismissLoadingDialog();
        AppUtils.hideProgressDialog();
        // The content callback is attached through the ad's listener field after show is called;
        // when that listener is null, no callback is attached and nothing is reported.
        InterstitialAdCallback contentCallback = new InterstitialAdCallback();
        r30 interstitialAdImpl = (r30) interstitialAd;
        try {
            o0 listener = interstitialAdImpl.c;
            if (listener != null) {
                listener.c3(new v(contentCallback));
            }
        } catch (RemoteException e) {
            pg0.i("#007 Could not call remote method.", e);
        }
    }

    /**
     * Attempt to show an interstitial ad.
     */
    // Show interstitial ad
    public static void showInterstitial(Activity activity, AdCallback callback) {
        // Both fields are set before the gates so the asynchronous load callbacks and
        // showLoadedInterstitial report to this caller and activity.
        AdManager.currentActivity = activity;
        AdManager.callback = callback;

        // The gates run in this order: feature flag, then ad unit key, then busy or offline. A
        // disabled feature or offline state reports onSkipped, and a blank key reports onFailed.
        // Each first closes a watch-ads loading dialog that fell back to this interstitial.
        if (!NativeAdHelper.isAdEnabled(activity, "show_intr")) {
            dismissLoadingDialog();
            if (callback != null) callback.onSkipped();
            return;
        }

        String key = RemoteConfigLoader.getStringPref(activity, "Admob_Interstitial");
        if (AppUtils.isEmpty(key)) {
            dismissLoadingDialog();
            if (callback != null) callback.onFailed();
            return;
        }

        if (NativeAdHelper.isShowingAd || !AppUtils.isNetworkAvailable(activity, false)) {
            dismissLoadingDialog();
            if (callback != null) callback.onSkipped();
            return;
        }

        // The shared AppUtils.progressDialog is built anew for this activity on every call.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            try {
                // A progress dialog that is already showing is left in place, so repeated calls do
                // not stack dialogs.
                if (AppUtils.progressDialog == null || !AppUtils.progressDialog.isShowing()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.progressbar, null);
                    dialog.setView(dialogView);
                    AppUtils.progressDialog = dialog.create();
                    AppUtils.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    AppUtils.progressDialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = AppUtils.progressDialog.getWindow().getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.CENTER;
                    // Assigning flags replaces every other window flag with FLAG_DIM_BEHIND, and
                    // dimAmount 0.5 darkens what lies behind the full-screen spinner by half.
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    layoutParams.dimAmount = 0.5f;
                    AppUtils.progressDialog.getWindow().setAttributes(layoutParams);
                    // A finishing activity gets no dialog, since its window is going away.
                    if (!AppUtils.progressDialog.isShowing() && !activity.isFinishing())
                        AppUtils.progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Re-armed here because the intr_rwd fallbacks clear pendingShow before calling this
        // method.
        pendingShow = true;

        // The result arrives later in this anonymous callback. It reads AdManager.callback rather
        // than the argument, so it reports to whoever made the latest request.
        InterstitialAd.load(activity, key, NativeAdHelper.buildAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object interstitialAdForMiddle) {
                InterstitialAd interstitialAd = (InterstitialAd) interstitialAdForMiddle;
                try {
                    AdManager.interstitialAd = interstitialAd;

                    dismissLoadingDialog();
                    AppUtils.hideProgressDialog();

                    // showLoadedInterstitial checks the lifecycle again at this moment, so an app
                    // that moved to the background during the load gets onSkipped rather than the
                    // ad.
                    if (pendingShow) {
                        showLoadedInterstitial();
                        pendingShow = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Each failure logs two events, one with the IntrAdFail2Ld_ prefix and one with
                // the bare error code. Both dialogs are closed before onFailed so neither outlives
                // the request.
                Analytics.INSTANCE.logEvent(currentActivity, "IntrAdFail2Ld_" + adError.getCode());
                Analytics.INSTANCE.logEvent(currentActivity, "" + adError.getCode());
                adError.toString();
                dismissLoadingDialog();
                AppUtils.hideProgressDialog();

                if (AdManager.callback != null) AdManager.callback.onFailed();
            }
        });
    }

    /**
     * Manage Reward and Intr based on type
     */
    public static void showAdForType(String type) {
        // A type other than rwd or intr_rwd matches no case, so nothing loads and no callback
        // fires.
        switch (type) {
            case "rwd": {
                // Armed before the load so RewardedLoadCallback shows the ad as soon as it
                // arrives.
                pendingShow = true;
                if (rewardedAd == null) {
                    String key = RemoteConfigLoader.getStringPref(currentActivity, "Admob_Reward");
                    // With a blank "Admob_Reward" key, no load starts: the loading dialog is closed
                    // and the caller told of the failure.
                    if (!AppUtils.isEmpty(key)) {
                        Activity activity = currentActivity;
                        AdRequest adRequest = NativeAdHelper.buildAdRequest();
                        RewardedLoadCallback loadCallback = new RewardedLoadCallback();
                        // The argument and main-thread checks run before either load path starts.
                        AppUtils.checkNotNull(activity, "Context cannot be null.");
                        AppUtils.checkNotNull(key, "AdUnitId cannot be null.");
                        AppUtils.checkNotNull(adRequest, "AdRequest cannot be null.");
                        AppUtils.checkNotNull(loadCallback, "LoadCallback cannot be null.");
                        AppUtils.checkMainThread("#008 Must be called on the main UI thread.");
                        zu.c(activity);
                        // When both checks pass, the load is handed to eg0.b.execute with
                        // loadCallback and the method returns at once. Otherwise the load starts
                        // on the calling thread below with the same callback.
                        if ((Boolean) lw.l.e()) {
                            ru flag = zu.T7;
                            if ((Boolean) u.d.c.a(flag)) {
                                eg0.b.execute(new d.f.b.b.a.g0.d_2(activity, key, adRequest, loadCallback));
                                return;
                            }
                        }
                        pg0.b("Loading on UI thread");
                        new bd0(activity, key).a(adRequest.a, loadCallback);
                    } else {
                        dismissLoadingDialog();
                        if (callback != null) callback.onFailed();
                    }
                } else {
                    // A stored ad shows at once, so the loading dialog closes as after a load.
                    dismissLoadingDialog();
                    showRewardedAd();
                }
                break;
            }

            case "intr_rwd": {
                pendingShow = true;
                if (rewardedInterstitialAd == null) {
                    // Unlike rwd, a blank Admob_Intr_Reward key does not fail the request. It
                    // falls back to the plain interstitial, which re-arms pendingShow for its own
                    // load.
                    String key = RemoteConfigLoader.getStringPref(currentActivity, "Admob_Intr_Reward");
                    if (!AppUtils.isEmpty(key)) {
                        Activity activity = currentActivity;
                        AdRequest adRequest = NativeAdHelper.buildAdRequest();
                        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();
                        AppUtils.checkNotNull(activity, "Context cannot be null.");
                        AppUtils.checkNotNull(key, "AdUnitId cannot be null.");
                        AppUtils.checkNotNull(adRequest, "AdRequest cannot be null.");
                        AppUtils.checkNotNull(loadCallback, "LoadCallback cannot be null.");
                        AppUtils.checkMainThread("#008 Must be called on the main UI thread.");
                        zu.c(activity);
                        if ((Boolean) lw.l.e()) {
                            ru flag = zu.T7;
                            if ((Boolean) u.d.c.a(flag)) {
                                eg0.b.execute(new d.f.b.b.a.h0.c_2(activity, key, adRequest, loadCallback));
                                return;
                            }
                        }
                        // InterstitialLoadCallback receives the result and, on failure, falls back
                        // to showInterstitial just as the blank-key branch does.
                        new md0(activity, key).a(adRequest.a, loadCallback);
                    } else {
                        pendingShow = false;
                        rewardedInterstitialAd = null;
                        showInterstitial(currentActivity, callback);
                    }
                } else {
                    dismissLoadingDialog();
                    showRewardedInterstitialAd();
                }
                break;
            }
        }
    }

    /**
     * Show rewarded interstitial ad
     */
    public static void showRewardedInterstitialAd() {
        // With no stored ad, the request falls back to the plain interstitial for the same
        // activity and caller.
        if (rewardedInterstitialAd == null) {
            AdManager.showInterstitial(currentActivity, callback);
            return;
        }
        ((md0) rewardedInterstitialAd).c.k = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad here makes the next intr_rwd request load a fresh one instead of
                // reshowing this one.
                rewardedInterstitialAd = null;
                AppOpenHelper.isAdShowing = false;
                if (callback != null) callback.onDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Analytics.INSTANCE.logEvent(currentActivity, "IntRwdFail2Sw_" + adError.getCode());
                Analytics.INSTANCE.logEvent(currentActivity, "" + adError.getCode());

                rewardedInterstitialAd = null;
                AppOpenHelper.isAdShowing = false;
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }

        };

        // Below STARTED nothing is shown: the loaded ad stays stored for a later call, and the
        // caller is told the ad was skipped.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            AppOpenHelper.isAdShowing = true;
            Activity activity = currentActivity;
            md0 adImpl = (md0) rewardedInterstitialAd;
            kd0 showCallback = adImpl.c;
            // The reward sets NativeAdHelper.isLoaded, after which showInterstitialOrRewarded goes
            // straight to showInterstitial instead of offering the watch-ads dialog.
            showCallback.l = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewarded) {
                    cd0 rewardItem = (cd0) rewarded;
                    rewardItem.a();
                    rewardItem.b();
                    NativeAdHelper.isLoaded = true;
                    if (callback != null)
                        callback.onRewarded();
                }
            };
            // The listener is registered with the remote ad before the ad is shown in the wrapped
            // activity. A null remote ad or a RemoteException leaves the caller without any
            // callback.
            try {
                sc0 remoteAd = adImpl.a;
                if (remoteAd != null) {
                    remoteAd.r2(showCallback);
                    adImpl.a.p3(new ObjectWrapper<>(activity));
                }
            } catch (RemoteException e) {
                pg0.i("#007 Could not call remote method.", e);
            }
        } else if (callback != null) {
            callback.onSkipped();
        }
    }

    /**
     * Show rewarded ad
     */
    public static void showRewardedAd() {
        // Same fallback as showRewardedInterstitialAd when no rewarded ad is stored.
        if (rewardedAd == null) {
            AdManager.showInterstitial(currentActivity, callback);
            return;
        }
        ((bd0) rewardedAd).c.k = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad makes the next rwd request load a fresh one.
                rewardedAd = null;
                AppOpenHelper.isAdShowing = false;
                if (callback != null) callback.onDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // As with the rewarded interstitial, a show failure reports onFailed.
                rewardedAd = null;
                AppOpenHelper.isAdShowing = false;
                Analytics.INSTANCE.logEvent(currentActivity, "RwdAdFail2Sw_" + adError.getCode());
                Analytics.INSTANCE.logEvent(currentActivity, "" + adError.getCode());

                if (callback != null) callback.onFailed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        };

        // Below STARTED the ad stays stored and the caller is told it was skipped.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            AppOpenHelper.isAdShowing = true;
            Activity activity = currentActivity;
            bd0 adImpl = (bd0) rewardedAd;
            adImpl.c.l = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewarded) {
                    cd0 rewardItem = (cd0) rewarded;
                    rewardItem.a();
                    rewardItem.b();
                    // Each reward stores the current time in milliseconds under rewardSeenTime in
                    // the preferences named after the package. commit writes it synchronously,
                    // before the caller hears onRewarded.
                    currentActivity.getSharedPreferences(currentActivity.getPackageName(), Context.MODE_PRIVATE).edit()
                            .putLong("rewardSeenTime", System.currentTimeMillis()).commit();
                    // As with the rewarded interstitial, this sends later
                    // showInterstitialOrRewarded calls straight to the interstitial.
                    NativeAdHelper.isLoaded = true;
                    if (callback != null)
                        callback.onRewarded();
                }
            };
            // A null activity is only logged; the show still goes ahead with it wrapped.
            if (activity == null) {
                pg0.g("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                sc0 remoteAd = adImpl.a;
                if (remoteAd != null) {
                    remoteAd.r2(adImpl.c);
                    adImpl.a.p3(new ObjectWrapper<>(activity));
                }
            } catch (RemoteException e) {
                pg0.i("#007 Could not call remote method.", e);
            }
        } else if (callback != null) {
            callback.onSkipped();
        }
    }

    /**
     * Show Rewarded or Interstitial based on load state
     */
    public static void showInterstitialOrRewarded(Activity activity, AdCallback callback) {
        // Stored before the gate so the later fallbacks of the rewarded path report to this
        // caller.
        currentActivity = activity;
        AdManager.callback = callback;

        // A skip closes a watch-ads loading dialog whose rewarded ad fell back to this call.
        if (NativeAdHelper.isShowingAd || !AppUtils.isNetworkAvailable(activity, false)) {
            dismissLoadingDialog();
            if (callback != null) callback.onSkipped();
            return;
        }

        // Once a reward listener has set isLoaded, requests go to the interstitial. Until then,
        // the rewarded interstitial is offered through the watch-ads dialog when show_intr_rwd is
        // enabled.
        if (NativeAdHelper.isLoaded) {
            AdManager.showInterstitial(activity, callback);
        } else {
            if (NativeAdHelper.isAdEnabled(activity, "show_intr_rwd")) {
                // When RewardedLoadCallback re-enters here after a failed rwd load and the
                // watch-ads dialog is still showing, as after a tap on it, showWatchAdsDialog
                // skips the prompt and loads intr_rwd at once.
                AdManager.showWatchAdsDialog("intr_rwd");
            } else {
                dismissLoadingDialog();
                if (callback != null) callback.onSkipped();
            }
        }
    }

    /**
     * Show a dialog offering to watch an ad.
     */
    public static void showWatchAdsDialog(String type) {
        try {
            // A dialog that is already showing is reused: the ad loads at once and the open dialog
            // serves as its loading indicator.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                AdManager.showAdForType(type);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                View dialogView = LayoutInflater.from(currentActivity).inflate(R.layout.dialog_load, null);
                ImageView mIvClose = dialogView.findViewById(R.id.mIvClose);
                LinearLayout mLLWatchAds = dialogView.findViewById(R.id.mLLWatchAds);
                LinearLayout mLLLoading = dialogView.findViewById(R.id.mLLLoading);
                CircleImageView cIvImage = dialogView.findViewById(R.id.cIvImage);
                // The dialog opens on the watch-ads row; the loading row replaces it only after a
                // tap.
                mLLLoading.setVisibility(View.GONE);
                mLLWatchAds.setVisibility(View.VISIBLE);
                builder.setView(dialogView);
                loadingDialog = builder.create();
                // A layout without cIvImage is tolerated; otherwise the image shows
                // ImageCache.bitmap.
                if (cIvImage != null) {
                    cIvImage.setImageBitmap(ImageCache.bitmap);
                }
                // Closing only dismisses the dialog, so the caller receives no callback for this
                // choice.
                mIvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dismissLoadingDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                mLLWatchAds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the tap, the close button is hidden but keeps its space and the
                        // dialog stops being cancelable. It stays open until a load, skip or
                        // failure path calls dismissLoadingDialog.
                        mLLLoading.setVisibility(View.VISIBLE);
                        mLLWatchAds.setVisibility(View.GONE);
                        mIvClose.setVisibility(View.INVISIBLE);
                        loadingDialog.setCancelable(false);
                        AdManager.showAdForType(type);
                    }
                });
                // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
