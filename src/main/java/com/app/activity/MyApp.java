/*
 * Application class holding static shared state: itself, a PreferenceHelper, an AppOpenHelper and
 * session counters. On each process start, onCreate sets these up, starts ad initialization and
 * increments and saves the stored visit count.
 */
package com.app.activity;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Handler;

import com.app.helpers.ad.AppOpenHelper;

import app.util.AppUtils;
import app.prefs.PreferenceHelper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApp extends Application{

    public static MyApp instance;

    public static PreferenceHelper prefs;
    public static AppOpenHelper appOpenHelper;

    public static int sessionCount;
    public static int dialogTriggerCount;

    public MyApp() {
    }

    /**
     * Returns the object stored by onCreate, or constructs and stores a new one if none is set
     * yet.
     */
    public static MyApp getInstance() {
        if (instance == null) {
            instance = new MyApp();
        }
        return instance;
    }

    /**
     * Creates the helper only once per process; later calls keep the first one.
     */
    public void initAppOpenHelper() {
        // init AppOpenHelper
        if (appOpenHelper == null) {
            appOpenHelper = new AppOpenHelper(this);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this object for anything run later in onCreate.
        instance=this;

        prefs = new PreferenceHelper(this);
        Handler handler = new Handler();

        AppUtils.initializeAds(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // For example, a stored 4 becomes 5 for this session and is saved back as 5; with no
        // stored value the count goes from 0 to 1.
        sessionCount = prefs.getInt("app_visit_session_count", 0);
        sessionCount++;

        //init AppOpenHelper
        initAppOpenHelper();
        prefs.putInt("app_visit_session_count", sessionCount);

    }

    /**
     * MainActivity.onDestroy unregisters this and handles it being null or not registered.
     */
    public BroadcastReceiver networkReceiver;
}
