/*
 * Walks the app from the launcher intent through each screen it opens and prints the visible texts
 * of each one. nextScreen advances the main looper one simulated second at a time until an
 * activity start is recorded. startScreen builds the named activity from that intent, and print
 * walks its view tree. Other tests reuse nextScreen and startScreen.
 */
package com.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the phone does: the launcher intent on SplashActivity, the Start button,
 * then each screen the app opens, printing the texts each screen shows.
 * Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("toon.cartoon.photo.cartoonphotoeditor.cartoonme", SplashActivity.class.getName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        print(screen);
        View start = screen.findViewById(toon.cartoon.photo.cartoonphotoeditor.cartoonme.R.id.mBtnStart);
        // Start is tapped only when it is on screen; otherwise the walk waits for whatever the
        // splash screen opens by itself.
        if (start.isShown()) {
            System.out.println("tap: " + ((TextView) start).getText());
            start.performClick();
        }
        // At most 10 screens are visited; the walk stops early when a screen starts nothing within
        // the wait.
        for (int i = 0; i < 10; i++) {
            Intent next = nextScreen(screen);
            if (next == null) break;
            screen = startScreen(next);
            print(screen);
        }
    }

    public static Intent nextScreen(Activity screen) {
        // Up to 20 one-second steps, so a screen has 20 simulated seconds to start the next one.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // getNextStartedActivity removes the intent it returns, so each start is handed out
            // once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Activity startScreen(Intent intent) {
        try {
            // The intent has to name a component class; Class.forName returns Class<?>, which is
            // why the cast is unchecked.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    public static void printTexts(View view) {
        // isShown is false under a hidden parent, so returning here skips whole hidden subtrees.
        if (!view.isShown()) return;
        // Empty texts are skipped, so layout-only TextViews print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
