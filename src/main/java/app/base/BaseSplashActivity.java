/*
 * Starts the splash screen. This only works for SplashActivity, because of the cast: it inflates
 * the layout, publishes the instance, loads the "isStartedSeen" flag and calls startApp.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.activity.SplashActivity;

import app.prefs.PreferenceHelper;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public abstract class BaseSplashActivity extends AppCompatActivity {

    public PreferenceHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so the read below can rely on it.
        prefs = new PreferenceHelper(BaseSplashActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        SplashActivity activity = (SplashActivity) this;
        SplashActivity.instance = activity;
        // Read before startApp, which may depend on it; the value is false when it was never
        // stored.
        activity.isStartedSeen = activity.prefs.preferences.getBoolean("isStartedSeen", false);
        activity.startApp();
    }
}
