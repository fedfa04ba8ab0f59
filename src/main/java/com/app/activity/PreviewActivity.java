/*
 * Shows the edited image held in ImageCache, lets the user pick one of three effect styles, and
 * handles back and save taps. Picking a style writes MainActivity.selectedStyle, redraws the
 * border on the chosen row, and after a short delay opens EffectActivity with the Uri taken from
 * the launch Intent, then finishes this screen. Saving goes through AdManager with an AdCallback,
 * and the callback's outcome decides whether ShareActivity opens. Back opens DiscardBottomSheet,
 * which reaches this screen through the static instance field that init sets and onDestroy clears.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.NativeAdHelper;
import app.base.BaseActivity;
import app.util.AppUtils;
import app.rating.ImageCache;
import com.app.analytics.Analytics;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.Calendar;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class PreviewActivity extends BaseActivity {

    /**
     * Set in init and cleared in onDestroy. DiscardBottomSheet reads it to finish the screen, so
     * it is null once the activity has been destroyed.
     */
    public static PreviewActivity instance;

    @BindView(R.id.mFrameLayout)
    public FrameLayout mFrameLayout;
    @BindView(R.id.mIvBack)
    public ImageView mIvBack;
    @BindView(R.id.mIvImage)
    public ImageView mIvImage;
    @BindView(R.id.mLLEf1)
    public LinearLayout mLLEf1;
    @BindView(R.id.mLLEf2)
    public LinearLayout mLLEf2;
    @BindView(R.id.mLLEf3)
    public LinearLayout mLLEf3;
    /**
     * Set only by onRewarded. onDismissed opens ShareActivity only when this is true.
     */
    public boolean saveRequested = false;
    /**
     * Parsed from the inUri extra in init. It stays null when the extra is absent and is passed to
     * EffectActivity unchanged.
     */
    public Uri imageUri;

    /**
     * The Uri travels as a string under inUri. A null uri leaves the extra out, so init then
     * leaves imageUri null.
     */
    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, PreviewActivity.class);
        if (uri != null) {
            intent.putExtra("inUri", uri.toString());
        }
        return intent;
    }

    /**
     * Back never finishes the screen directly. The discard sheet decides, through its discard
     * button.
     */
    @Override
    public void onBackPressed() {
        DiscardBottomSheet discardSheet = new DiscardBottomSheet();
        discardSheet.show(getSupportFragmentManager(), discardSheet.mTag);
    }

    /**
     * A single handler serves all five views and dispatches on the view id.
     * PreviewActivity_ViewBinding wires the same method to each view.
     */
    @OnClick({R.id.mIvBack, R.id.mLLEf1, R.id.mLLEf2, R.id.mLLEf3, R.id.mLLSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                return;
            case R.id.mLLEf1:
            case R.id.mLLEf2:
            case R.id.mLLEf3:
                // Returns early when AppUtils.isClickedWithin(500L) reports a recent click, so a
                // rapid repeat tap does not schedule a second delayed launch.
                if (AppUtils.isClickedWithin(500L)) {
                    return;
                }
                int id = view.getId();
                // Maps the tapped row to style 1, 2 or 3. Any row other than the first two falls
                // through to 3.
                if (id == R.id.mLLEf1) {
                    MainActivity.selectedStyle = 1;
                } else if (id == R.id.mLLEf2) {
                    MainActivity.selectedStyle = 2;
                } else {
                    MainActivity.selectedStyle = 3;
                }
                // The border is redrawn before the delayed launch, so the choice is visible during
                // the 200 ms wait.
                highlightSelectedEffect();
                openEffectAfterDelay();
                return;
            case R.id.mLLSave:
                // Save uses AppUtils.isDoubleClick rather than the timed check used for the effect
                // rows.
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                // Reset on every save tap, so a reward earned on an earlier attempt cannot open
                // ShareActivity through onDismissed.
                this.saveRequested = false;
                // When the permission check fails, a save tap does nothing more.
                if (AppUtils.checkPermissions(this, true, true)) {
                    Analytics.INSTANCE.logEvent(this, "save_image_btn_click");
                    // Skipped and failed outcomes go straight to ShareActivity. A reward only sets
                    // the flag, and the share screen opens when the ad is dismissed after that.
                    AdCallback callback = new AdCallback() {
                        @Override
                        public void onSkipped() {
                            PreviewActivity.this.openActivity(ShareActivity.class);
                        }

                        @Override
                        public void onRewarded() {
                            PreviewActivity.this.saveRequested = true;
                        }

                        @Override
                        public void onDismissed() {
                            PreviewActivity activity = PreviewActivity.this;
                            if (activity.saveRequested) {
                                activity.openActivity(ShareActivity.class);
                            }
                        }

                        @Override
                        public void onFailed() {
                            PreviewActivity.this.openActivity(ShareActivity.class);
                        }
                    };
                    // Stored statically in AdManager. The offline fallback below reads
                    // AdManager.callback back from there.
                    AdManager.currentActivity = this;
                    AdManager.callback = callback;
                    // When no ad is showing and the network is up, there are three paths. A loaded
                    // ad is shown as an interstitial. Otherwise, if show_rwd is enabled,
                    // rewardSeenTime chooses between the watch-ads dialog and the
                    // interstitial-or-rewarded path. Otherwise the interstitial-or-rewarded path
                    // is used.
                    if (!NativeAdHelper.isShowingAd) {
                        if (AppUtils.isNetworkAvailable(this, false)) {
                            if (NativeAdHelper.isLoaded) {
                                AdManager.showInterstitial(this, callback);
                                return;
                            } else if (NativeAdHelper.isAdEnabled(this, "show_rwd")) {
                                // The preferences file is named after the package, and only
                                // rewardSeenTime is read from it here.
                                SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                                sharedPreferences.edit();
                                // The default of 0 stands for a missing key, which is treated as
                                // never seen.
                                long seenTime = sharedPreferences.getLong("rewardSeenTime", 0);
                                // Offer the reward dialog if it was never seen or was seen more than 24 hours ago
                                boolean showDialog = true;
                                if (seenTime != 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    long timeInMillis = calendar.getTimeInMillis();
                                    calendar.setTimeInMillis(seenTime);
                                    calendar.add(10, 24);
                                    // Example: seen at 10:00, tapped at 20:00 the same day; now is
                                    // earlier than the seen time moved forward 24, so no dialog is
                                    // shown and the ad path runs. A tap at 11:00 the next day is
                                    // later, so the dialog is shown.
                                    if (timeInMillis < calendar.getTimeInMillis()) {
                                        showDialog = false;
                                    }
                                }
                                if (showDialog) {
                                    AdManager.showWatchAdsDialog("rwd");
                                    return;
                                } else {
                                    AdManager.showInterstitialOrRewarded(this, callback);
                                    return;
                                }
                            } else {
                                AdManager.showInterstitialOrRewarded(this, callback);
                                return;
                            }
                        }
                    }
                    // Reached when an ad is already showing or there is no connection. Ads are
                    // skipped and onSkipped goes straight to ShareActivity.
                    AdCallback pendingCallback = AdManager.callback;
                    if (pendingCallback != null) {
                        pendingCallback.onSkipped();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Passes the app cache directory to deleteRecursive. Any exception is printed and swallowed.
     */
    public static void clearCache(Context context) {
        try {
            deleteRecursive(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first, children before their directory, and returns false as soon as one child
     * fails, leaving later entries in place. A null path, or one that is neither a directory nor a
     * file, returns false. The directory itself is deleted last, so clearCache also tries to
     * remove the cache directory.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            for (int i = 0; i < list.length; i++) {
                if (!deleteRecursive(new File(file, list[i]))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_preview;
    }

    /**
     * Everything here sits inside the getIntent() null check, so without an Intent no image,
     * highlight or banner is set up.
     */
    @Override
    public void init(Bundle bundle) {
        instance = this;
        if (getIntent() != null) {
            if (getIntent().hasExtra("inUri")) {
                this.imageUri = Uri.parse(getIntent().getExtras().getString("inUri"));
            }
            Analytics.INSTANCE.logScreen(this, "PreviewScreen");
            // Reflects a style chosen earlier, because selectedStyle is a static field on
            // MainActivity.
            highlightSelectedEffect();
            // The preview comes from the static ImageCache bitmap, not from imageUri. With no
            // cached bitmap, the ImageView keeps whatever the layout gave it.
            Bitmap bitmap = ImageCache.bitmap;
            if (bitmap != null) {
                this.mIvImage.setImageBitmap(bitmap);
            }
            NativeAdHelper.loadBannerAd(this, this.mFrameLayout, "show_bnr_preview");
        }
    }

    /**
     * Clears all three backgrounds first so that only one row shows the border. Any value other
     * than 1 or 2 highlights row 3.
     */
    public final void highlightSelectedEffect() {
        this.mLLEf1.setBackground(null);
        this.mLLEf2.setBackground(null);
        this.mLLEf3.setBackground(null);
        int i = MainActivity.selectedStyle;
        (i == 1 ? this.mLLEf1 : i == 2 ? this.mLLEf2 : this.mLLEf3).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_border));
    }

    /**
     * Waits 200 ms on a Handler tied to the calling thread's Looper, then checks permissions
     * again. If the check fails, the screen stays open. If it passes, the method opens
     * EffectActivity with imageUri and finishes this screen with a custom transition.
     */
    public final void openEffectAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.checkPermissions(PreviewActivity.this, true, true)) {
                    PreviewActivity previewActivity = PreviewActivity.this;
                    previewActivity.startActivity(EffectActivity.createIntent(previewActivity, previewActivity.imageUri));
                    PreviewActivity previewActivity2 = PreviewActivity.this;
                    previewActivity2.overridePendingTransition(17432576, 17432577);
                    PreviewActivity.this.finish();
                }
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        // Cleared before super so that the discard sheet stops reaching a destroyed activity.
        instance = null;
        super.onDestroy();
    }

    /**
     * Confirmation sheet opened by onBackPressed. Cancel only dismisses the sheet, while discard
     * dismisses it and finishes the preview through the static instance.
     */
    public static class DiscardBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
        @Override
        public void onResume() {
            this.mCalled = true;
        }

        @Override
        public void onStart() {
            this.mCalled = true;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Applies the sheet theme during onCreate, before the dialog is built.
            setStyle(0, R.style.AppBottomSheetDialogTheme2);
        }

        @Override
        public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View inflate = layoutInflater.inflate(R.layout.bs_dialog_discard, viewGroup, false);
            // If wiring the buttons fails, the error is printed and the inflated view is returned
            // without listeners.
            try {
                Activity activity = (Activity) getContext();
                activity.getLayoutInflater();
                Button button = (MaterialButton) inflate.findViewById(R.id.mBtnCancel);
                Button button2 = (MaterialButton) inflate.findViewById(R.id.mBtnDiscard);
                ((TextView) inflate.findViewById(R.id.tv_msg)).setText("Are you sure, you want to discard?");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cancel button only calls dismiss. The discard button below also finishes
                        // the preview screen.
                        DiscardBottomSheet.this.dismiss();
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DiscardBottomSheet.this.dismiss();
                        // Uses the static instance rather than the host activity. If the preview
                        // is already destroyed, it is null and only the sheet closes.
                        Activity previewActivity = PreviewActivity.instance;
                        if (previewActivity != null) {
                            previewActivity.finish();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return inflate;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
        }
    }
}
