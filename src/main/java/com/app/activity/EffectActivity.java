/*
 * Runs the processing screen for one picked image. init reads the image URI from the intent, fills
 * the ad frame with a cached or freshly requested native ad (or hides it), then has Glide decode
 * the image into the round preview. The decoded bitmap goes to startProcessing, which starts a
 * repeating progress task and hands the bitmap to the AiImageProcessor with an
 * EffectActivityCallback as listener. finishProcessing stops that task, pads the screen time to
 * six seconds, then posts the result runnables or the hint dialog. The static instance lets the
 * discard sheet cancel the process and close the screen, and isProcessDone decides whether Back
 * leaves at once or asks first.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.analytics.Analytics;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import app.base.BaseActivity;
import app.config.RemoteConfigLoader;
import app.ads.NativeAdBinder;
import app.ads.NativeAdClickHandler;
import app.ads.NativeAdHelper;
import app.ads.NativeAdListener;
import app.listener.EffectActivityCallback;
import app.listener.EffectDisplayRunnable;
import app.listener.EffectProgressTask;
import app.listener.EffectResultRunnable;
import app.listener.EffectTitleUpdater;
import app.listener.HintDialogRunnable;
import app.util.AppUtils;
import app.rating.AiImageProcessor;

import d.f.b.b.a.a0.a.c3;
import d.f.b.b.a.a0.a.c4;
import d.f.b.b.a.a0.a.d3;
import d.f.b.b.a.a0.a.k0;
import d.f.b.b.a.a0.a.l;
import d.f.b.b.a.a0.a.r;
import d.f.b.b.a.a0.a.s3;
import d.f.b.b.a.a0.a.t;
import d.f.b.b.a.a0.a.u3;
import d.f.b.b.i.a.i90;
import d.f.b.b.i.a.j60;
import d.f.b.b.i.a.nx;
import d.f.b.b.i.a.pg0;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

import org.cyvirix.aiimage.AIImageProcess;


import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class EffectActivity extends BaseActivity {
    /**
     * Set in init only after the intent check passes, and cleared in onDestroy; the discard sheet
     * reads it at click time instead of holding its own reference.
     */
    public static EffectActivity instance;
    public Uri imageUri;
    @BindView(R.id.animView)
    public LottieAnimationView animView;
    @BindView(R.id.cIvImage)
    public CircleImageView cIvImage;
    /**
     * Set by finishProcessing after success or failure and reset by openPreview; while false, Back
     * opens the discard sheet instead of leaving.
     */
    public boolean isProcessDone = false;
    /**
     * True only after a successful run; onRestart combines it with isVisible to decide whether to
     * open the preview.
     */
    public boolean showResult = false;
    public AiImageProcessor imageProcessor = new AiImageProcessor(this);
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity.
     */
    public Handler handler = new Handler();
    @BindView(R.id.mFrameLayout)
    public FrameLayout mFrameLayout;
    @BindView(R.id.mProgress)
    public ProgressBar mProgress;
    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R.id.mTvMsg)
    public TextView mTvMsg;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis; stays 0 until startProcessing runs.
     */
    public long processStartTime;
    public long processEndTime;
    /**
     * Runs EffectProgressTask every 3000 ms until finishProcessing or onDestroy cancels it.
     */
    public Timer progressTimer;
    public TimerTask progressTask;
    public int mode = 2;
    public DiscardDialogFragment discardDialog;
    /**
     * onRestart opens the preview only when this is false and showResult is true; openPreview sets
     * it back to true.
     */
    public boolean isVisible = true;

    /**
     * Bottom sheet shown on Back during processing, offering to keep waiting or to discard the run
     * and close the screen.
     */
    public static class DiscardDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
        @Override
        public void onResume() {
            // Sets the framework's mCalled flag directly instead of calling super, which satisfies
            // the lifecycle check that the super method ran.
            this.mCalled = true;
        }

        @Override
        public void onStart() {
            this.mCalled = true;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Style 0 is the normal dialog style, paired with the bottom sheet theme.
            setStyle(0, R.style.AppBottomSheetDialogTheme2);
        }

        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View rootView = layoutInflater.inflate(R.layout.bs_dialog_discard, viewGroup, false);
            try {
                ((Activity) getContext()).getLayoutInflater();
                MaterialButton materialButton = (MaterialButton) rootView.findViewById(R.id.mBtnCancel);
                MaterialButton materialButton2 = (MaterialButton) rootView.findViewById(R.id.mBtnDiscard);
                materialButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DiscardDialogFragment.this.dismiss();
                    }
                });
                materialButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read when the button is tapped, so it is null if the screen was already
                        // destroyed, and then only the sheet closes.
                        EffectActivity effectActivity = EffectActivity.instance;
                        if (effectActivity != null && effectActivity.imageProcessor != null) {
                            AIImageProcess aIImageProcess = effectActivity.imageProcessor.imageProcess;
                            if (aIImageProcess != null) {
                                // Stops the running image process before the screen is finished.
                                aIImageProcess.cancelProcess();
                            }
                        }
                        DiscardDialogFragment.this.dismiss();
                        EffectActivity currentActivity = EffectActivity.instance;
                        if (currentActivity != null) {
                            currentActivity.finish();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rootView;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_effect;
    }

    @Override
    public void init(Bundle bundle) {
        // With no intent, init returns before setting instance or loading anything, so Back will
        // always show the discard sheet.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        instance = this;
        this.imageUri = intent.getData();
        // Concatenating with "" turns a null Uri into the text "null", so this check sees a
        // non-empty string even when the intent carries no data.
        if (!AppUtils.isEmpty(this.imageUri + "")) {
            FrameLayout frameLayout = this.mFrameLayout;
            // An ad is tried only with a network, no ad already showing, and the remote flag for
            // this screen on; in every other branch the frame is hidden.
            if (AppUtils.isNetworkAvailable(this, false) && !NativeAdHelper.isShowingAd
                    && NativeAdHelper.isAdEnabled(this, "show_ntv_fl_effect_new")) {
                if (AppUtils.isNetworkAvailable(this, false) && !NativeAdHelper.isShowingAd) {
                    if (frameLayout == null) {
                        String logMessage = "frameLayout== " + frameLayout;
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                        sharedPreferences.edit();
                        // Once the configured shown/clicked limits are reached, only log the event instead of showing an ad
                        if (sharedPreferences.getBoolean("max_ntv_prcs_adlog", false)
                                && NativeAdBinder.openCount >= sharedPreferences.getInt("max_ntv_prcs_ad", -1)
                                && NativeAdBinder.clicksSinceOpen >= sharedPreferences.getInt("max_ntv_prcs_adclick", -1)) {
                            // Both limits default to -1, so when the flag is on but no limits are
                            // stored, any non-negative counts take this branch. It logs the total
                            // clicks and leaves the frame untouched.
                            Bundle eventParams = new Bundle();
                            eventParams.putString("NativeAd", "NtvProcessAd");
                            eventParams.putInt("totalProcessNativeAdClicked", NativeAdBinder.totalClicks);
                            Analytics.INSTANCE.logEvent(this, "NtvProcessAdClicked", eventParams);
                        } else {
                            NativeAdView adView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.ad_unified_card, null);
                            AppUtils.newBuilder("showNativeAds >> ").append(NativeAdHelper.nativeAd)
                                    .append(" :::isClicked:: ").append(NativeAdHelper.isClicked).toString();
                            NativeAd loadedAd = NativeAdHelper.nativeAd;
                            // A preloaded ad is reused only if it exists and has not been clicked;
                            // otherwise a new one is requested for the same frame.
                            if (loadedAd != null && !NativeAdHelper.isClicked) {
                                NativeAdBinder.populateNativeAdView(loadedAd, adView, frameLayout);
                            } else if (AppUtils.isNetworkAvailable(this, false) && !NativeAdHelper.isShowingAd) {
                                // The ad unit id comes from remote config; an empty value hides
                                // the frame instead of loading.
                                String adUnitId = RemoteConfigLoader.getStringPref(this, "Admob_Native_Process");
                                if (!AppUtils.isEmpty(adUnitId)) {
                                    if (adView == null) {
                                        adView = (NativeAdView) getLayoutInflater()
                                                .inflate(R.layout.ad_unified_card, null);
                                    }
                                    // Builds and loads a native ad request
                                    AppUtils.checkNotNull(this, "context cannot be null");
                                    r clientFactory = t.f.b;
                                    j60 adapterCreator = new j60();
                                    k0 adLoaderBuilder = (k0) new l(clientFactory, this, adUnitId, adapterCreator).d(this, false);
                                    // Given the card view and the frame so a loaded ad can be
                                    // placed into them.
                                    NativeAdListener loadedListener = new NativeAdListener(adView, frameLayout);
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        adLoaderBuilder.s2(new i90(loadedListener));
                                    } catch (RemoteException e) {
                                        pg0.h("Failed to add google native ad listener", e);
                                    }
                                    // Video in the native ad starts with sound on.
                                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                                    videoOptionsBuilder.setStartMuted(false);
                                    VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        // Attaches the native ad options, carrying the unmuted
                                        // video options built above.
                                        adLoaderBuilder.m4(new nx(4, false, -1, false, 1, new s3(videoOptions), false, 0));
                                    } catch (RemoteException e) {
                                        pg0.h("Failed to specify native ad options", e);
                                    }
                                    // Click and lifecycle events of the ad go to this handler,
                                    // which receives the frame and this activity.
                                    NativeAdClickHandler adListener = new NativeAdClickHandler(frameLayout, this);
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        adLoaderBuilder.j1(new u3(adListener));
                                    } catch (RemoteException e) {
                                        pg0.h("Failed to set AdListener.", e);
                                    }
                                    AdLoader adLoader;
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        // If building throws, the catch builds a loader over a new
                                        // d3 instead, so adLoader is always assigned before
                                        // loadAd.
                                        adLoader = new AdLoader(this, adLoaderBuilder.b(), c4.a);
                                    } catch (RemoteException e) {
                                        pg0.e("Failed to build AdLoader.", e);
                                        d3 stubBuilder = new d3();
                                        adLoader = new AdLoader(this, new c3(stubBuilder), c4.a);
                                    }
                                    // The request itself is built by NativeAdHelper; results
                                    // arrive through the listeners set above.
                                    adLoader.loadAd(NativeAdHelper.buildAdRequest());
                                } else {
                                    NativeAdHelper.hideLayout(frameLayout);
                                }
                            } else {
                                NativeAdHelper.hideLayout(frameLayout);
                            }
                        }
                    }
                } else {
                    NativeAdHelper.hideLayout(frameLayout);
                }
            } else {
                NativeAdHelper.hideLayout(frameLayout);
            }
            // Processing starts from the image-ready callback with the decoded bitmap. A load error
            // ends the run as a failure, which shows the hint dialog.
            Glide.with(this).asBitmap().load(this.imageUri).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Bitmap bitmap = (Bitmap) resource;
                    if (bitmap != null) {
                        bitmap.getWidth();
                        bitmap.getHeight();
                        EffectActivity.startProcessing(EffectActivity.this, bitmap);
                    }
                    // Returning false lets Glide still set the bitmap into cIvImage after
                    // processing has been started.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    EffectActivity.finishProcessing(EffectActivity.this, false, null);
                    // Returning false lets Glide pass the failure on to the target as usual.
                    return false;
                }
            }).into(this.cIvImage);
            // Logged once for each init that gets past the URI check, whatever the ad outcome.
            Analytics.INSTANCE.logScreen(this, "ProcessScreen");
        }
    }

    /**
     * Starts one processing run. Any exception is printed and dropped; finishProcessing is not
     * called from here.
     */
    public static void startProcessing(final EffectActivity effectActivity, final Bitmap bitmap) {
        try {
            // The bar first moves to 10; finishProcessing later takes it to 100.
            SplashActivity.animateProgress(effectActivity.mProgress, 10);
            effectActivity.processStartTime = System.currentTimeMillis();
            effectActivity.mTvTitle.setText(effectActivity.getResources().getString(R.string.title2));
            effectActivity.mTvMsg.setText(effectActivity.getResources().getString(R.string.msg2));
            effectActivity.progressTimer = new Timer();
            effectActivity.progressTask = new EffectProgressTask(effectActivity);
            // The first run comes after 1 ms, then every 3000 ms on the Timer's own background
            // thread.
            effectActivity.progressTimer.schedule(effectActivity.progressTask, 1L, 3000L);
            // selectedStyle is 1-based, so style 1 looks up index 0.
            effectActivity.imageProcessor.modelType = RemoteConfigLoader.getLikeTitle(effectActivity, MainActivity.selectedStyle - 1);
            AiImageProcessor aiImageProcessor = effectActivity.imageProcessor;
            // The listener is set before startProcessing so any callback from the start reaches
            // this activity.
            aiImageProcessor.listener = new EffectActivityCallback(effectActivity);
            aiImageProcessor.startProcessing(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a run on success or failure. It is also reached from a Glide load failure, before
     * startProcessing ever ran.
     */
    public static void finishProcessing(final EffectActivity effectActivity, final boolean success, final Bitmap bitmap) {
        effectActivity.processEndTime = System.currentTimeMillis();
        // With processStartTime still 0, as after a load failure, elapsed equals the current epoch
        // time, far above 6000, so the hint dialog shows at once.
        long elapsed = effectActivity.processEndTime - effectActivity.processStartTime;
        // Both outcomes set isProcessDone, so after any result Back leaves without the discard
        // sheet.
        if (success) {
            effectActivity.isProcessDone = true;
            effectActivity.showResult = true;
        } else {
            effectActivity.isProcessDone = true;
            effectActivity.showResult = false;
        }
        Timer timer = effectActivity.progressTimer;
        if (timer != null) {
            // cancel stops further runs of the progress task; purge drops it from the timer's
            // queue.
            timer.cancel();
            effectActivity.progressTimer.purge();
        }
        SplashActivity.animateProgress(effectActivity.mProgress, 100);
        // Keep the processing screen up for at least six seconds in total
        if (elapsed < 6000) {
            // Example: elapsed 2500 ms gives a 3500 ms delay; on success the title is updated
            // first on the UI thread.
            if (success) {
                effectActivity.runOnUiThread(new EffectTitleUpdater(effectActivity));
            }
            // new Handler() takes the calling thread's Looper, so this must run on a thread that
            // has one.
            new Handler().postDelayed(new EffectResultRunnable(effectActivity, success, bitmap), 6000 - elapsed);
        } else if (success) {
            effectActivity.runOnUiThread(new EffectDisplayRunnable(effectActivity, bitmap));
        } else {
            effectActivity.runOnUiThread(new HintDialogRunnable(effectActivity));
        }
    }

    /**
     * Shows the hint dialog on the UI thread without touching the timer or the done flags.
     */
    public static void showFailure(EffectActivity effectActivity) {
        effectActivity.runOnUiThread(new HintDialogRunnable(effectActivity));
    }

    /**
     * Opens the preview for the same URI with a fade, clears both result flags, then closes this
     * screen.
     */
    public final void openPreview() {
        this.isVisible = true;
        startActivity(PreviewActivity.createIntent(this, this.imageUri));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        this.isProcessDone = false;
        this.showResult = false;
        finish();
    }

    @Override
    public void onBackPressed() {
        // After a finished run Back behaves normally; before that it asks through the discard
        // sheet.
        if (this.isProcessDone) {
            super.onBackPressed();
            return;
        }
        DiscardDialogFragment discardDialogFragment = new DiscardDialogFragment();
        this.discardDialog = discardDialogFragment;
        // A newly made fragment has no tag yet, so this shows the sheet with a null tag.
        discardDialogFragment.show(getSupportFragmentManager(), this.discardDialog.mTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing instance stops the discard sheet from reaching this screen, and cancelling the
        // timer stops the progress task.
        instance = null;
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
            this.progressTimer.purge();
        }
    }

    /**
     * The image travels as the intent's data, which init reads back with getData.
     */
    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, EffectActivity.class);
        intent.setData(uri);
        return intent;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return to this screen, a stored successful result goes straight to the preview.
        if (!this.isVisible && this.showResult) {
            openPreview();
        }
    }
}
