/*
 * Robolectric tests of the splash flow. Each test launches SplashActivity as the launcher would,
 * taps Start and checks that the next screen is MainActivity, while RemoteConfigLoader parses and
 * stores the values put in RemoteConfigConsole. Much of this state is static across tests: loader
 * flags and caches, AppOpenHelper and NativeAdHelper flags, and MobileAds.noFill. So reset() runs
 * after each test and again at the start of each one, and the before hook also builds a new app
 * open helper. Several tests launch twice to see what a second launch in the same process does.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.app.LaunchApp;
import com.app.helpers.ad.AppOpenHelper;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.NativeAdHelper;
import app.config.RemoteConfigLoader;
import app.core.receiver.ConnectivityReceiver;
import com.google.firebase.remoteconfig.RemoteConfigConsole;
import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshAppOpenHelper() {
        reset();
        MyApp.appOpenHelper = null; // an earlier test's helper holds that test's app
        MyApp.instance.initAppOpenHelper();
    }

    @After
    public void reset() {
        RemoteConfigConsole.values.clear();
        // With initialized false, the next launch or fetch loads config again. Tests clear it by
        // hand to act as a new process.
        RemoteConfigLoader.initialized = false;
        RemoteConfigLoader.likeList = null;
        RemoteConfigLoader.prefs = null;
        // The no-poster values: an empty url and action -1.
        RemoteConfigLoader.posterUrl = "";
        RemoteConfigLoader.posterAction = -1;
        AppOpenHelper.isAdShowing = AppOpenHelper.isSplashAdShowing = AppOpenHelper.hasRetriedLoad = false;
        AppOpenHelper.isAdLoading = AppOpenHelper.isAdDisplayed = AppOpenHelper.skipNextLoad = false;
        NativeAdHelper.isShowingAd = MobileAds.noFill = false;
    }

    private Activity launch() {
        // The ACTION_MAIN launcher intent that the system uses to open the app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static void assertOpensMain(Activity splash) {
        assertEquals(MainActivity.class.getName(), LaunchApp.nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void firstLaunchStartsThroughStartPanelAndStoresConsoleValues() {
        // The second title has spaces around it. getLikeTitle(context, 1) later expects 3d, so
        // titles are trimmed.
        RemoteConfigConsole.values.put("tn_like", "[\"cool\",\" 3d \",\"sketch\"]");
        RemoteConfigConsole.values.put("poster", "{\"url\":\"u\",\"action\":2}");
        RemoteConfigConsole.values.put("max_intr_cnt", "4");
        RemoteConfigConsole.values.put("show_opn_ad_splash", "true");
        RemoteConfigConsole.values.put("Admob_Open", "open-unit");
        Activity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.mRlStart).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.mRlSplash).getVisibility());
        splash.findViewById(R.id.mBtnStart).performClick();
        assertOpensMain(splash);
        assertEquals("3d", RemoteConfigLoader.getLikeTitle(context, 1));
        assertEquals("u", RemoteConfigLoader.posterUrl);
        assertEquals(2, RemoteConfigLoader.posterAction);
        // The string "4" is stored as an int preference.
        assertEquals(4, MyApp.prefs.getInt("max_intr_cnt", 0));
        assertEquals("open-unit", RemoteConfigLoader.getStringPref(context, "Admob_Open"));
        // The first launch counts as one session visit.
        assertEquals(1, MyApp.prefs.getInt("app_visit_session_count", 0));

        RemoteConfigLoader.initialized = false; // a later launch starts a new process
        Activity later = launch();
        // A later launch skips the start panel.
        assertEquals(View.GONE, later.findViewById(R.id.mRlStart).getVisibility());
        assertOpensMain(later);
    }

    @Test
    public void secondLaunchInSameProcessReachesMainWithoutFetchingAgain() {
        RemoteConfigConsole.values.put("tn_like", "[\"a\"]");
        Activity splash = launch();
        splash.findViewById(R.id.mBtnStart).performClick();
        Activity home = LaunchApp.startScreen(LaunchApp.nextScreen(splash));
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The console value changes after the first fetch. initialized is still true, so the next
        // launch does not fetch, and the stored tn_like stays ["a"].
        RemoteConfigConsole.values.put("tn_like", "[\"b\"]");
        assertOpensMain(launch());
        assertEquals("[\"a\"]", MyApp.prefs.preferences.getString("tn_like", ""));
    }

    @Test
    public void splashWithAdsRemovedReachesMain() {
        NativeAdHelper.isShowingAd = true; // as the home screen sets it for a user who removed ads
        Activity splash = launch();
        splash.findViewById(R.id.mBtnStart).performClick();
        assertOpensMain(splash);
    }

    @Test
    public void laterSplashInSameProcessLoadsItsOwnAppOpenAd() {
        RemoteConfigConsole.values.put("show_opn_ad_splash", "true");
        RemoteConfigConsole.values.put("Admob_Open", "open-unit");
        // With noFill set, the first splash must still reach main.
        MobileAds.noFill = true;
        Activity splash = launch();
        splash.findViewById(R.id.mBtnStart).performClick();
        assertOpensMain(splash);
        MobileAds.noFill = false;
        // Fills are allowed again, and this second splash in the same process must load its own
        // ad.
        assertOpensMain(launch());
        // The ad loaded, showed and closed, and the next one is loaded.
        assertNotNull(MyApp.appOpenHelper.appOpenAd);
        // Once app open loads have stopped, a later splash goes on without one.
        MyApp.appOpenHelper.retryCount = MyApp.appOpenHelper.maxRetries;
        // With the retries used up and no ad held, the third splash must go on without waiting for
        // an ad.
        MyApp.appOpenHelper.appOpenAd = null;
        assertOpensMain(launch());
    }

    @Test
    public void offlineLaunchReachesMainAndFetchesOnceOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network the launch must still reach main; the old network info is kept
        // for later.
        shadowOf(manager).setActiveNetworkInfo(null);
        RemoteConfigConsole.values.put("tn_like", "[\"a\",\"b\"]");
        Activity splash = launch();
        splash.findViewById(R.id.mBtnStart).performClick();
        assertOpensMain(splash);
        assertTrue(MyApp.instance.networkReceiver instanceof ConnectivityReceiver);
        // While offline, exactly one receiver is registered for CONNECTIVITY_ACTION.
        assertEquals(1, shadowOf(MyApp.instance).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size());
        // Nothing was fetched, so the stored tn_like is still empty.
        assertEquals("", MyApp.prefs.preferences.getString("tn_like", ""));

        shadowOf(manager).setActiveNetworkInfo(online);
        // Once the network is restored, this broadcast makes the receiver fetch; idling runs the
        // posted work.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("b", RemoteConfigLoader.getLikeTitle(context, 1));
    }

    @Test
    public void likeListAndPosterParsing() {
        RemoteConfigConsole.values.put("tn_like", "[\"x\",\"y\"]");
        fetch();
        assertEquals("y", RemoteConfigLoader.getLikeTitle(context, 1));
        // Index 2 is past the two fetched titles, and the answer is sketch. Below, an empty list
        // gives the same answer for index 0.
        assertEquals("sketch", RemoteConfigLoader.getLikeTitle(context, 2));
        // No poster value was set, yet a fetch leaves posterAction at 1 rather than the -1 that
        // reset() sets.
        assertEquals(1, RemoteConfigLoader.posterAction);

        RemoteConfigLoader.initialized = false;
        // Text that is not JSON leaves likeList empty instead of failing the fetch.
        RemoteConfigConsole.values.put("tn_like", "not json");
        // A poster with a url but no action still gives action 1.
        RemoteConfigConsole.values.put("poster", "{\"url\":\"p\"}");
        fetch();
        assertTrue(RemoteConfigLoader.likeList.isEmpty());
        assertEquals("sketch", RemoteConfigLoader.getLikeTitle(context, 0));
        assertEquals("p", RemoteConfigLoader.posterUrl);
        assertEquals(1, RemoteConfigLoader.posterAction);
    }

    private void fetch() {
        // The fetch is given null as its second argument; idling runs whatever it posted to the
        // main looper.
        RemoteConfigLoader.fetchRemoteConfig(context, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
