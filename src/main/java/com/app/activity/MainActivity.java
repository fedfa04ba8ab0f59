/*
 * Home screen that sends the user from a poster button or one of three style cards, through a
 * runtime permission request, to SelectImageActivity with the chosen style held in the static
 * selectedStyle. It also drives an in-app update: checkForAppUpdate gets the AppUpdateManager,
 * registers installStateListener in flexible mode and hands update info to outside listener
 * classes. installStateListener shows a toast while the update downloads and a custom snackbar
 * with an install button once it is downloaded. onResume either relaunches the app when
 * restartPending is set or asks for fresh update state. Back press may open ExitDialogFragment,
 * which shows a rating view or a native ad above an exit button that ends the process.
 */
package com.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.analytics.Analytics;

import app.base.BaseMainActivity;
import app.config.RemoteConfigLoader;
import app.ads.NativeAdHelper;
import app.listener.UpdateAvailableListener;
import app.listener.UpdateCheckClickListener;
import app.listener.UpdateDownloadedListener;
import app.listener.UpdateInProgressListener;
import app.rating.RateDialogFragment;
import app.util.AppUtils;
import app.prefs.PreferenceHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import d.f.b.b.i.a.av;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class MainActivity extends BaseMainActivity  {

    /**
     * Style chosen in onViewClicked, -1 until a card or the button is clicked; it is static so
     * openImageSelector can read it from the permission callback and pass it as the "isFor" extra.
     */
    public static int selectedStyle = -1;

    @BindView(R.id.mFrameLayout)
    public FrameLayout mFrameLayout;

    @BindView(R.id.mBtnTryNow)
    public MaterialButton mBtnTryNow;

    @BindView(R.id.mIvPoster)
    public ImageView mIvPoster;

    @BindView(R.id.mCardCool)
    public MaterialCardView mCardCool;

    @BindView(R.id.mCard3d)
    public MaterialCardView mCard3d;

    @BindView(R.id.mCardSketch)
    public MaterialCardView mCardSketch;

    @BindView(R.id.mToolbar)
    public MaterialToolbar mToolbar;

    /**
     * Static reference the exit sheet uses to finish this activity; onDestroy clears it after
     * super.onDestroy.
     */
    public static MainActivity instance = null;

    //in-app update
    public AppUpdateManager appUpdateManager;
    public Task<AppUpdateInfo> appUpdateInfoTask;

    // 0: flexible update
    public int updateType = 0;


    /**
     * Non-null by default; the UpdateListener interface declares no methods.
     */
    public UpdateListener updateListener = new UpdateListener() {};

    public interface UpdateListener {
    }


    public boolean isDownloadToastShown = false; // Flag to track whether the downloading message was shown
    public boolean isUpdateDownloaded = false; // Flag to track if the update is downloaded

    public boolean restartPending = false; // Flag to track pending app restart
    /**
     * Receives install progress from appUpdateManager once checkForAppUpdate registers it, and
     * runs again on every state change, so both status checks repeat on each event.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(Object state) {
            InstallState installState = (InstallState) state;
            // 2: downloading
            if (installState.installStatus() == 2) {
                // Keeps repeated downloading events from showing the toast more than once for this
                // activity instance.
                if (!isDownloadToastShown) {

                    // Show downloading message
                    isDownloadToastShown = true;
                    AppUtils.showToast(MainActivity.this, getString(R.string.downloading_update));

                }
                if (updateListener != null) {
                }
            }

            // 11: update downloaded
            if (installState.installStatus() == 11) {
                // Each later event with status 11 sets this again and shows another snackbar.
                isUpdateDownloaded = true;
                // Show restart snackbar
                showInstallSnackbar(MainActivity.this);

            }
        }
    };

    /**
     * Builds a snackbar on the window's root view, hides its stock text and adds
     * layout_toast_install in front of it; that layout's mBtnInstall button passes clicks to
     * UpdateCheckClickListener.
     */
    public static void showInstallSnackbar(final MainActivity activity) {
        final LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        final Snackbar snackbar = Snackbar.h(activity.getWindow().getDecorView().getRootView(), "", 0);
        final Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.c;
        final TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        // INVISIBLE hides the stock text but keeps its space in the layout.
        textView.setVisibility(View.INVISIBLE);
        final View snackbarView = inflater.inflate(R.layout.layout_toast_install, null);
        final MaterialButton btnInstall = snackbarView.findViewById(R.id.mBtnInstall);
        // With the null check, the snackbar still shows when the inflated layout has no
        // mBtnInstall.
        if (btnInstall != null) {
            btnInstall.setOnClickListener(new UpdateCheckClickListener(activity));
        }

        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackbarView, 0);

        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
        // Margins are in pixels: starting from margins of 0 this gives 10 left, 10 right and 64
        // bottom.
        params.setMargins(params.leftMargin + 10, params.topMargin, params.rightMargin + 10, params.bottomMargin + 64); // Adjust bottom margin to move the snackbar up
        snackbarLayout.setLayoutParams(params);

        final float additionalTopMarginDp = 56; // Adjust this value as needed
        // Converts dp to px by scaling with densityDpi / 160; at 480 dpi that is 480 / 160 * 56 =
        // 168 px, applied as an upward shift on top of the bottom margin.
        final float additionalTopMarginPx = (activity.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * additionalTopMarginDp);
        snackbarLayout.setTranslationY(-additionalTopMarginPx);
        snackbar.e = 15000;
        snackbar.i(); // Show the snackbar
    }

    /**
     * Unregisters the install listener so it no longer shows snackbars with this activity after it
     * is destroyed. It also unregisters the app-wide network receiver; unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and that is caught and
     * logged.
     */
    @Override
    public void onDestroy() {
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }

        if (MyApp.getInstance() != null) {
            MyApp app = MyApp.getInstance();
            try {
                if (app.networkReceiver != null) {
                    app.unregisterReceiver(app.networkReceiver);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();

        // Cleared last, so the exit sheet no longer tries to finish a destroyed activity.
        instance = null;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every item, settings included, still falls through to super, so the return value always
        // comes from the base class.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the relaunch. makeRestartActivityTask builds an intent that
        // clears the task and starts the launcher activity as its root, and exit(0) then ends the
        // current process.
        if (restartPending) {
            restartPending = false;
            // Handle the restart by launching the main activity
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            ComponentName componentName = launchIntent.getComponent();
            Intent restartIntent = Intent.makeRestartActivityTask(componentName);

            startActivity(restartIntent);

            Runtime.getRuntime().exit(0);
        } else {
            // appUpdateManager stays null until checkForAppUpdate runs, so earlier resumes skip
            // this. In flexible mode the fresh info goes to UpdateDownloadedListener, and in any
            // other mode to UpdateInProgressListener.
            if (appUpdateManager != null) {
                if (updateType == 0) {
                    Task<AppUpdateInfo> updateInfoTask = appUpdateManager.getAppUpdateInfo();
                    updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateDownloadedListener(this));
                } else {
                    Task<AppUpdateInfo> updateInfoTask = appUpdateManager.getAppUpdateInfo();
                    updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateInProgressListener(this));
                }
            }
        }
    }

    /**
     * Sets or clears only the given bits in the window flags and writes the attributes back; for
     * example, flags 0b0101 with bits 0b0100 and on false gives 0b0001.
     */
    public final void setWindowFlag(int bits, boolean on) {
        final Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (on) {
            layoutParams.flags |= bits;
        } else {
            layoutParams.flags &= ~bits;
        }
        window.setAttributes(layoutParams);
    }

    /**
     * startUpdateFlow dereferences appUpdateManager, so this has to run before it.
     */
    public final void checkForAppUpdate() {

        d.f.b.d.a.a.d_2 updateComponent;
        // Holding the lock on av.class makes the null check and the assignment of av.c one step,
        // so concurrent callers build it only once and later calls reuse it.
        synchronized (av.class) {
            if (av.c == null) {
                Context applicationContext = getApplicationContext();
                d.f.b.d.a.a.i updateModule = new d.f.b.d.a.a.i(applicationContext == null ? this : applicationContext);
                av.Y1(updateModule, d.f.b.d.a.a.i.class);
                av.c = new d.f.b.d.a.a.d_2(updateModule);
            }
            updateComponent = av.c;
        }
        appUpdateManager = (AppUpdateManager) updateComponent.f.zza();
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Both success listeners attach to the same task and run on the main thread when it
        // completes; this one only logs in_app_update_show when an update is available.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                // 2: update available
                if (appUpdateInfo.updateAvailability() == 2) {
                    Integer updateDetail = appUpdateInfo.clientVersionStalenessDays();
                    if (updateDetail != null) {
                        updateDetail.intValue();
                    }
                    Analytics.INSTANCE.logEvent(MainActivity.this, "in_app_update_show");
                }
            }
        });
        // The install listener is registered only in flexible mode, and before the second success
        // listener is added.
        if (updateType == 0) {
            if (appUpdateManager != null && installStateListener != null) {
                appUpdateManager.registerListener(installStateListener);
            }
        }
        // UpdateAvailableListener receives the same AppUpdateInfo as the analytics listener above.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateAvailableListener(this));
    }


    @Override
    public void onBackPressed() {
        // The pref defaults to false. The exit sheet appears only when it is true; otherwise
        // the default back press runs.
        if (prefs.preferences.getBoolean("show_ntv_fl_exit", false)) {
            ExitDialogFragment exitDialog = new ExitDialogFragment();
            exitDialog.show(getSupportFragmentManager(), exitDialog.mTag);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Bottom sheet with an exit button and one content slot, which holds either a rating view or a
     * native ad depending on shouldShowRateDialog.
     */
    public static class ExitDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
        public MaterialButton exitButton;
        public PreferenceHelper prefsHelper;

        /**
         * Returns false unless the user has spent more than 3 minutes and has not given a 5
         * rating; after that, it returns true only when a rate dialog show time is stored and the
         * incremented exit count is 2 or more.
         */
        public final boolean shouldShowRateDialog(PreferenceHelper prefs) {
            boolean isRateGiven = prefs.preferences.getBoolean("isRateGiven", false);
            boolean moreThan3MinSpent = prefs.preferences.getBoolean("moreThan3MinSpentByUser", false);
            int giveRate = prefs.preferences.getInt("giveRate", -1);

            if (!moreThan3MinSpent) {
                return false;
            }
            // A rating below 5, or no rating at all, does not stop the check.
            if (isRateGiven && giveRate == 5) {
                return false;
            }
            // The count read here is only incremented in a local variable: a stored 0 gives 1 and
            // false, a stored 1 to 3 gives 2 to 4 and true, and a stored 4 or more gives true.
            if (prefs.preferences.getLong("ratDlgShowTime", 0) > 0) {
                int rateShowCount = prefs.preferences.getInt("rateShowCountOnExit", 0);
                rateShowCount++;
                if (rateShowCount == 1) {
                    int triggerCount = MyApp.dialogTriggerCount;
                }
                if (rateShowCount == 2 || rateShowCount == 3 || rateShowCount == 4) {
                    int triggerCount = MyApp.dialogTriggerCount;
                    return true;
                }
                if (rateShowCount >= 5) {
                    int triggerCount = MyApp.dialogTriggerCount;
                    return true;
                }
            } else {
                int triggerCount = MyApp.dialogTriggerCount;
            }
            return false;
        }


        @Override
        public void onResume() {
            super.onResume();

        }

        @Override
        public void onStart() {
            super.onStart();


        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Style 0 is DialogFragment.STYLE_NORMAL; the theme supplies the bottom sheet look.
            setStyle(0, R.style.AppBottomSheetDialogTheme);
            // prefsHelper has to exist before onCreateView calls shouldShowRateDialog.
            prefsHelper = new PreferenceHelper(getContext());
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.bs_dialog_exit, container, false);
            try {
                LayoutInflater inflate = ((Activity) getContext()).getLayoutInflater();

                exitButton = view.findViewById(R.id.mBtnExit);

                final Context context = getContext();

                boolean shouldShowRate = shouldShowRateDialog(prefsHelper);

                FrameLayout mFrameLayout = view.findViewById(R.id.mFrameLayout);
                // Fills the slot with the rating view, prefixed "EXIT_", when the rules allow it;
                // otherwise it shows a native ad keyed by the same preference name that gates this
                // sheet.
                if (shouldShowRate) {
                    RateDialogFragment.showInFrame(context, mFrameLayout, "EXIT_");
                } else {
                    NativeAdHelper.showNativeAd(context, mFrameLayout, "show_ntv_fl_exit");
                }

                // Dismisses the sheet, logs the tap, finishes the main activity if it is still
                // set, then ends the whole process with System.exit(0).
                exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        Analytics.INSTANCE.logEvent(getContext(), "TapOnExit");
                        if (instance != null) {
                            instance.finish();
                        }
                        System.exit(0);
                    }
                });
            } catch (Exception e) {
                // Any exception during setup is logged and the view is still returned, possibly
                // without its exit click handler.
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
        }

    }

    /**
     * Maps the clicked view to a style: the poster button uses RemoteConfigLoader.posterAction,
     * cool gives 2, 3D gives 1 and sketch gives 3. Each case checks for a double click before
     * logging, so a rejected repeat tap is neither logged nor acted on.
     */
    @OnClick({R.id.mBtnTryNow, R.id.mCardCool, R.id.mCard3d, R.id.mCardSketch})
    public void onViewClicked(View view) {
        int styleType = -1;

        switch (view.getId()) {
            case R.id.mBtnTryNow:
                if (AppUtils.isDoubleClick())
                    return;
                Analytics.INSTANCE.logEvent(this, "Header_btn_click");
                styleType = RemoteConfigLoader.posterAction;
                break;
            case R.id.mCardCool:
                if (AppUtils.isDoubleClick())
                    return;
                Analytics.INSTANCE.logEvent(this, "cool_avatar_card_click");
                styleType = 2;
                break;
            case R.id.mCard3d:
                if (AppUtils.isDoubleClick())
                    return;
                Analytics.INSTANCE.logEvent(this, "3DCartoon_card_click");
                styleType = 1;
                break;
            case R.id.mCardSketch:
                if (AppUtils.isDoubleClick())
                    return;
                Analytics.INSTANCE.logEvent(this, "Sketch_card_click");
                styleType = 3;
                break;
            default:
                return;
        }
        // Stored before the permission request because the callback reads this static field, not a
        // parameter.
        selectedStyle = styleType;
        // open Image Selector
        requestPermissionsAndOpen();
    }

    public final void requestPermissionsAndOpen() {
        // Define the permissions to request based on the Android version
        String[] permissions;
        // From API 30 WRITE_EXTERNAL_STORAGE is left out; older versions ask for all three
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // Of the three callbacks, a opens the image selector, b shows a permission-denied toast
        // and c asks the user to assign the permission manually.
        requestPermission(permissions, new h.a.a.a.c_2() {
            @Override
            public void a() {
                openImageSelector(MainActivity.this);
            }

            @Override
            public void b() {
                AppUtils.showToast(MainActivity.this, getString(R.string.permission_denied));
            }

            @Override
            public void c() {
                AppUtils.showToast(MainActivity.this, getString(R.string.assign_permission_manually));            }
        });
    }

    /**
     * Sends whatever style was last stored in selectedStyle.
     */
    public static void openImageSelector(MainActivity activity) {
        Intent intent = new Intent(activity, SelectImageActivity.class);
        intent.putExtra("isFor", selectedStyle);
        activity.startActivity(intent);

    }

    //in-app update
    public static void startUpdateFlow(MainActivity activity, AppUpdateInfo appUpdateInfo) {
        try {
            // 781 is the request code the result comes back under in onActivityResult. If sending
            // the intent fails, the error is logged and no flow starts.
            activity.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, activity.updateType,
                    activity, 781);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            e.getMessage();
        }
    }
}
