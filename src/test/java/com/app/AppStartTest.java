/*
 * Checks that the launcher intent on the splash screen, after Start is tapped, reaches the main
 * screen. It reuses LaunchApp's helpers to wait for the next start and to build that activity.
 */
package com.app;

import android.app.Activity;
import android.content.Intent;

import com.app.activity.MainActivity;
import com.app.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentReachesHomeThroughStart() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        splash.findViewById(R.id.mBtnStart).performClick();
        // Advances the clock until the splash screen records a start, so a delayed launch is
        // awaited.
        Intent next = LaunchApp.nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the recorded intent, and its Try Now button must exist.
        assertNotNull(LaunchApp.startScreen(next).findViewById(R.id.mBtnTryNow));
    }
}
