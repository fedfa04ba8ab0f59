/*
 * Drives the home screen under Robolectric, checking that its cards, menu and back key open the
 * right screens, that denied permissions show the right message, that the exit sheet follows its
 * rate rule, and that the in-app update flow starts, reports progress and snoozes. Each test first
 * sets static fields and shared preferences and only then builds the activity with startHome,
 * because the activity reads that configuration during setup. resetStatics runs before each test
 * and again from tearDown, since the static state outlives any single activity. Work posted to the
 * main looper runs only when idle is called, so every assert on posted work follows an idle.
 */
package com.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Calendar;

import app.ads.NativeAdHelper;
import app.config.RemoteConfigLoader;
import app.prefs.PreferenceHelper;
import app.util.AppUtils;
import d.f.b.b.i.a.av;
import com.google.android.play.core.appupdate.AppUpdateManager;
import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preference file under the package name is the one the screen reads; tests write it with
     * commit before startHome so the values are stored before setup runs.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    /**
     * Holds the activity built most recently; startHome and tearDown destroy it, so only one home
     * screen is alive at a time.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Serves the poster image over local HTTP; only the first test creates it, which is why
     * tearDown checks for null.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // The controller is taken down through pause, stop and destroy, in lifecycle order.
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.stop(0);
        // Calling the reset here as well clears whatever the last test changed, so nothing carries
        // into later tests in the same run.
        resetStatics();
    }

    /**
     * Each assignment restores the default that some test below changes, for example
     * updateAvailability, which the update tests set to 2, and installStatus, which they set to
     * 11.
     */
    @Before
    public void resetStatics() {
        MainActivity.selectedStyle = -1;
        RemoteConfigLoader.posterUrl = "";
        RemoteConfigLoader.posterAction = -1;
        NativeAdHelper.nativeAd = null;
        NativeAdHelper.isClicked = false;
        NativeAdHelper.nativeLoading = false;
        AppUtils.lastClickTime = 0;
        AppUpdateManager.updateAvailability = 1;
        AppUpdateManager.installStatus = 0;
        av.c = null;
        // The preview tests show that noFill true makes ad loads fail, so it is cleared here to
        // let the native ads load.
        com.google.android.gms.ads.MobileAds.noFill = false;
    }

    private MainActivity startHome() {
        if (controller != null) controller.pause().stop().destroy();
        // setup runs create, start and resume with a plain launch intent; the idle that follows
        // lets posted work, such as filling the ad frame, finish before the caller asserts.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        // The guard compares against the time of the last click, so each tap needs more than a
        // second since the previous one; the idle then runs anything that became due.
        SystemClock.sleep(1001); // past the double tap guard
        idle();
        view.performClick();
    }

    private static boolean logged(String event) {
        // Analytics events are read back from the log under tag "Analytics" as "event: " plus the
        // name; the match is exact, so a longer event name does not count.
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("event: " + event));
    }

    @Test
    public void homeOpensSelectorForEachStyleSettingsAndExitSheet() throws Exception {
        // Port 0 lets the system choose a free port; the poster URL reads the real port back from
        // the bound address.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 2 PNG, so a drawable width of 4 shows that the downloaded poster, not some other
        // image, was set.
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.createContext("/poster.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        RemoteConfigLoader.posterUrl = "http://localhost:" + server.getAddress().getPort() + "/poster.png";
        RemoteConfigLoader.posterAction = 1;
        // These flags put a native ad in the home frame and in the exit sheet, and the ad unit key
        // gives the loader a unit to request.
        prefs.edit().putBoolean("show_ntv_fl_exit", true).putBoolean("show_ntv_sml_home", true)
                .putString("Admob_Native", "native-unit").commit();
        // With both permissions already granted, card taps go straight to SelectImageActivity
        // instead of the permission request exercised in the next test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        MainActivity home = startHome();
        // ANDing with the flag leaves 0 when the title is hidden.
        assertEquals(0, home.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_SHOW_TITLE);
        assertTrue(((FrameLayout) home.findViewById(R.id.mFrameLayout)).getChildAt(0) instanceof NativeAdView);
        // The poster arrives over real HTTP off the main thread, so this polls up to 250 times at
        // 20 ms, about 5 seconds, idling each round so the posted result can set the drawable.
        for (int i = 0; i < 250 && home.mIvPoster.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(4, home.mIvPoster.getDrawable().getIntrinsicWidth());

        // Pairs of view id and the isFor extra each card must send: Try Now and the 3D card both
        // send 1, Cool sends 2, Sketch sends 3.
        int[][] cards = {{R.id.mBtnTryNow, 1}, {R.id.mCardCool, 2}, {R.id.mCard3d, 1}, {R.id.mCardSketch, 3}};
        ShadowActivity shadow = shadowOf(home);
        for (int[] card : cards) {
            tap(home.findViewById(card[0]));
            // getNextStartedActivity consumes the intent, so each round sees only the launch
            // caused by its own tap.
            Intent next = shadow.getNextStartedActivity();
            assertEquals(SelectImageActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(card[1], next.getIntExtra("isFor", -1));
        }
        // Without the sleep in tap this click lands within a second of the last one, so nothing is
        // started.
        home.findViewById(R.id.mCardCool).performClick(); // double tap: ignored
        assertNull(shadow.getNextStartedActivity());

        shadow.clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // With show_ntv_fl_exit on, back opens the exit sheet with a native ad instead of
        // finishing, and the idle lets the dialog show.
        home.onBackPressed();
        idle();
        FrameLayout sheetFrame = ShadowDialog.getLatestDialog().findViewById(R.id.mFrameLayout);
        assertTrue(sheetFrame.getChildAt(0) instanceof NativeAdView);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.mBtnExit).hasOnClickListeners());
        assertFalse(home.isFinishing());
    }

    /** Answers the permission request the way the system does: through the request's activity result. */
    private static void answer(MainActivity home, int result) {
        // The permission request comes as an intent started for result that carries the requested
        // names; the reply echoes those names and gives every one the same result.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void deniedPermissionsShowTheirMessage() {
        MainActivity home = startHome();
        // A rationale of true for both permissions means a denial is not permanent, so the screen
        // shows permission_denied.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        tap(home.mCardSketch);
        answer(home, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());

        // With the camera rationale false the denial counts as permanent, and the screen asks the
        // user to grant permission manually.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        tap(home.mCard3d);
        answer(home, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.assign_permission_manually), ShadowToast.getTextOfLatestToast());
        // Drains every started intent; permission requests carry no component, so any launch of
        // SelectImageActivity would fail here.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the permission requests
        }
        // selectedStyle keeps the style of the last card tapped, 3D with 1, even though the
        // selector never opened.
        assertEquals(1, MainActivity.selectedStyle);
    }

    @Test
    public void rateDialogRuleAndRateContentInExitSheet() {
        // The rule is checked on a bare fragment with a PreferenceHelper, before any activity
        // exists.
        MainActivity.ExitDialogFragment sheet = new MainActivity.ExitDialogFragment();
        PreferenceHelper helper = new PreferenceHelper(app);
        assertFalse(sheet.shouldShowRateDialog(helper)); // under 3 minutes
        prefs.edit().putBoolean("moreThan3MinSpentByUser", true).commit();
        assertFalse(sheet.shouldShowRateDialog(helper)); // rate dialog never shown yet
        prefs.edit().putLong("ratDlgShowTime", 1L).commit();
        assertFalse(sheet.shouldShowRateDialog(helper)); // first exit after it
        // Only with all three set (more than 3 minutes spent, a nonzero ratDlgShowTime and an exit
        // count of 1) does the rule first return true.
        prefs.edit().putInt("rateShowCountOnExit", 1).commit();
        assertTrue(sheet.shouldShowRateDialog(helper));
        // Once a rating is given, a rating of 4 still shows the dialog but a rating of 5 stops it.
        prefs.edit().putInt("rateShowCountOnExit", 7).putBoolean("isRateGiven", true).putInt("giveRate", 4).commit();
        assertTrue(sheet.shouldShowRateDialog(helper));
        prefs.edit().putInt("giveRate", 5).commit();
        assertFalse(sheet.shouldShowRateDialog(helper));

        // A given rating of 3 is left stored, so the exit sheet built next still shows rate
        // content.
        prefs.edit().putInt("giveRate", 3).commit();
        MainActivity home = startHome();
        home.onBackPressed(); // without the exit sheet: the default back
        assertTrue(home.isFinishing());
        // Turning the exit native ad on is what makes back open the sheet instead of finishing.
        prefs.edit().putBoolean("show_ntv_fl_exit", true).commit();
        home = startHome();
        home.onBackPressed();
        idle();
        View sheetView = ShadowDialog.getLatestDialog().findViewById(R.id.mFrameLayout);
        RatingBar stars = sheetView.findViewById(R.id.rtb);
        assertTrue(logged("EXIT_rate_us_dialog_show"));
        // Choosing 2 stars and pressing the rate button stores 2 as giveRate and thanks the user
        // with a toast.
        stars.setRating(2);
        sheetView.findViewById(R.id.lib_rate_button).performClick();
        assertEquals(2, prefs.getInt("giveRate", -1));
        assertEquals(app.getString(R.string.thankyou_for_feedback), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateAvailableStartsFlowAndInstallSnoozes() {
        // A session count of 2, useInAppUpdate on and a notify period of "3" days stored as a
        // string set up the update check; updateAvailability 2 offers an update.
        MyApp.sessionCount = 2;
        prefs.edit().putBoolean("useInAppUpdate", true).putString("update_notify_days", "3").commit();
        AppUpdateManager.updateAvailability = 2;
        MainActivity home = startHome();
        assertTrue(logged("in_app_update_show"));
        // The update flow is started for result with request code 781.
        assertEquals(781, shadowOf(home).getNextStartedActivityForResult().requestCode);

        // Two reports of state 2 produce a single downloading toast, not one per report.
        AppUpdateManager.reportInstallState(2);
        AppUpdateManager.reportInstallState(2);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.downloading_update), ShadowToast.getTextOfLatestToast());

        // State 11 marks the download as finished and shows the install button.
        AppUpdateManager.reportInstallState(11);
        idle();
        home.findViewById(R.id.mBtnInstall).performClick();
        assertTrue(home.restartPending);
        Calendar expected = Calendar.getInstance(); // three days ahead, on the hour of the half day
        expected.add(Calendar.DAY_OF_YEAR, 3);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MINUTE, 0);
        expected.set(Calendar.HOUR, 0);
        // checkUpdateTime is stored as a string of milliseconds. Calendar.HOUR is the 12-hour
        // field, so at 15:40 the expected time is 12:00:00 three days later; milliseconds are not
        // cleared, hence the 2-second tolerance.
        long stored = Long.parseLong(prefs.getString("checkUpdateTime", ""));
        assertTrue(Math.abs(expected.getTimeInMillis() - stored) < 2000);
        assertEquals(1, AppUpdateManager.updateAvailability);
    }

    @Test
    public void updateSnoozedOrNoneAndResumeOffersInstall() {
        MyApp.sessionCount = 2;
        AppUpdateManager.updateAvailability = 2;
        // A checkUpdateTime one minute ahead means the snooze is still running, so no manager is
        // created and no flow starts even though an update is available.
        prefs.edit().putBoolean("useInAppUpdate", true)
                .putString("checkUpdateTime", "" + (System.currentTimeMillis() + 60_000)).commit();
        MainActivity home = startHome();
        assertNull(home.appUpdateManager);
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        AppUpdateManager.updateAvailability = 1;
        // One minute in the past ends the snooze: the manager is created, but availability 1
        // starts nothing.
        prefs.edit().putString("checkUpdateTime", "" + (System.currentTimeMillis() - 60_000)).commit();
        home = startHome();
        assertNotNull(home.appUpdateManager);
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        AppUpdateManager.installStatus = 11; // downloaded while away: resume offers the install
        // Pausing and resuming runs onResume again, where the finished download is noticed.
        controller.pause().resume();
        idle();
        home.findViewById(R.id.mBtnInstall).performClick();
        // This install leaves restartPending false and clears checkUpdateTime to an empty string,
        // unlike the install in the test above, which stores a snooze time.
        assertFalse(home.restartPending);
        assertEquals("", prefs.getString("checkUpdateTime", null));
    }
}
