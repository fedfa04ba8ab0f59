/*
 * Drives the rating dialog from the settings screen's Rate Us row under Robolectric, checking what
 * each star count stores, shows and starts. Most tests share one path, openAndRate: flush the main
 * looper, click the row, take the latest dialog, set the stars, press the rate button and flush
 * again so posted work has run before the asserts. The dialog writes to the activity's preferences
 * file named after the package. The review stub's static requestError is shared by every test, so
 * it is set only inside a test and cleared afterwards.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.play.core.review.ReviewManager;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateDialogFragmentTest {

    private Activity settings;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        // Mode 0 is MODE_PRIVATE; this is the file the asserts read giveRate and isRateGiven from.
        prefs = settings.getSharedPreferences(settings.getPackageName(), 0);
    }

    @After
    public void tearDown() {
        // The field is static, so an error left here would make the next test take the failure
        // path.
        ReviewManager.requestError = null;
    }

    private Dialog openAndRate(int stars) {
        // Runs main-thread work posted during setup before the row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.mLLRateUs).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rtb)).setRating(stars);
        dialog.findViewById(R.id.lib_rate_button).performClick();
        // A second flush lets the rate button's posted callbacks and the dismissal run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveStarsRunTheReviewFlowAndClose() {
        Dialog dialog = openAndRate(5);
        // Five stars store 5 and mark the rate as given, and no activity is started, so the in-app
        // review ran rather than the store page.
        assertEquals(5, prefs.getInt("giveRate", 0));
        assertTrue(prefs.getBoolean("isRateGiven", false));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void twoStarsStoreTheRateThankAndClose() {
        Dialog dialog = openAndRate(2);
        assertEquals(2, prefs.getInt("giveRate", 0));
        // Two stars store the rate but leave isRateGiven unset, show a thank-you toast and close.
        assertFalse(prefs.getBoolean("isRateGiven", false));
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void zeroStarsDoNothingAndCloseIconCloses() {
        Dialog dialog = openAndRate(0);
        // With zero stars the rate button writes nothing and keeps the dialog open; only the close
        // icon dismisses it.
        assertTrue(dialog.isShowing());
        assertFalse(prefs.contains("giveRate"));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dismissReportsToTheCallersListener() {
        String[] result = {null};
        // Built directly so that a listener can be passed; closing by the icon must report an
        // empty string.
        new RateDialogFragment(settings, rate -> result[0] = rate).show(((SettingsActivity) settings).getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", result[0]);
    }

    @Test
    public void eachWholeStarCountSetsItsTexts() {
        Dialog dialog = openAndRate(0);
        RatingBar bar = dialog.findViewById(R.id.rtb);
        // Rows are indexed by star count. One to three stars share the same texts, four changes
        // the tip, and only five changes the button text.
        String[][] expected = {
                {"Tap a star to rate us", "The best we can get :)", "Rate"},
                {"Oh no!", "Tell us what went wrong and we will make it better", "Rate"},
                {"Oh no!", "Tell us what went wrong and we will make it better", "Rate"},
                {"Oh no!", "Tell us what went wrong and we will make it better", "Rate"},
                {"We like you too!", "Please leave us some feedback", "Rate"},
                {"We like you too!", "Thanks for your support", "Rate on Google Play"}};
        // The loop counts down from 5 because the dialog starts at 0, so every setRating call
        // changes the value.
        for (int stars = 5; stars >= 0; stars--) {
            bar.setRating(stars);
            assertEquals(expected[stars][0], text(dialog, R.id.rate_result_title));
            assertEquals(expected[stars][1], text(dialog, R.id.rate_result_tip));
            assertEquals(expected[stars][2], text(dialog, R.id.lib_rate_button));
        }
    }

    @Test
    public void failedReviewOpensStorePageMarketThenWeb() {
        // A failed review request must send the user to the store page instead.
        ReviewManager.requestError = new IllegalStateException("review unavailable");
        Dialog dialog = openAndRate(5);
        String page = "details?id=" + settings.getPackageName();
        // Robolectric records the market URI start without resolving it, so the first attempt is
        // the market link.
        assertEquals(Uri.parse("market://" + page), shadowOf(settings).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes starting an intent that resolves to nothing throw. The
        // market link has no handler, while the registered browser resolves the web link, so the
        // second attempt has to fall back to the web page.
        shadowOf(settings.getApplication()).checkActivities(true);
        openAndRate(5);
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }
}
