/*
 * Fetches remote configuration at app start and copies its values into local preferences for the
 * rest of the app. A static initializer builds one FirebaseRemoteConfig from the default Firebase
 * app's components and keeps it in remoteConfig. fetchRemoteConfig is the entry point. Online, it
 * sets defaults and settings, then fetches and activates. Its completion listener writes each
 * value through PreferenceHelper, parses the poster JSON, rebuilds the like-title cache, marks
 * initialized and hands the splash activity to SplashActivity.startLoadingFlow. Offline, it
 * registers a connectivity receiver and continues the splash flow at once, while getLikeTitle
 * serves titles from the static likeList, refilled from the stored tn_like value.
 */
package app.config;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import app.util.AppUtils;
import app.prefs.PreferenceHelper;
import app.core.receiver.ConnectivityReceiver;

import com.app.activity.MyApp;
import com.app.activity.SplashActivity;
import com.app.activity.SplashActivity.SplashCallback;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.Personalization;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so every caller in the process shares one remoteConfig, one prefs
 * helper, one like-title cache and the poster fields.
 */
public class RemoteConfigLoader {
    /**
     * Assigned once by the static initializer below, which runs before any static method, and read
     * by fetchRemoteConfig and its completion listener.
     */
    public static FirebaseRemoteConfig remoteConfig;
    public static boolean initialized = false;
    public static String updateCheckTimeKey = "checkUpdateTime";
    public static PreferenceHelper prefs;
    /**
     * Replaced with a fresh map on each online call to fetchRemoteConfig; it only ever holds
     * AppLatestVersion mapped to an empty string.
     */
    public static HashMap<String, Object> remoteDefaults;
    /**
     * Stays null until getLikeTitle first runs and creates it; once it is non-empty, calls with a
     * position of 0 or more are answered from it without reading preferences.
     */
    public static ArrayList<String> likeList = null;

    /**
     * Stays -1 until a successful fetch sets it: 1 when the stored poster value is empty,
     * otherwise the "action" number from its JSON.
     */
    public static int posterAction = -1;
    /**
     * Set only from the poster JSON's "url"; an empty poster value leaves it as it was.
     */
    public static String posterUrl = "";

    static {
        // Obtain the remote config instance of the default Firebase app
        FirebaseApp defaultApp = FirebaseApp.getInstance();
        // Throws if the default app has been deleted, and an exception here makes the class fail
        // to initialize, so none of its static methods can be used.
        defaultApp.checkNotDeleted();
        RemoteConfigComponent component = defaultApp.componentRuntime.get(RemoteConfigComponent.class);
        FirebaseRemoteConfig config;
        // Everything from creating the cache clients through component.get runs while holding the
        // lock on component.
        synchronized (component) {
            // Three cache clients for the "firebase" namespace, keyed "fetch", "activate" and
            // "defaults"; the last two also go into getHandler below.
            ConfigCacheClient fetchedCache = component.getCacheClient("firebase", "fetch");
            ConfigCacheClient activatedCache = component.getCacheClient("firebase", "activate");
            ConfigCacheClient defaultsCache = component.getCacheClient("firebase", "defaults");
            // The four parts are joined by underscores, so the file name is "frc_", then
            // component.h, then "_firebase_settings".
            SharedPreferences sharedPreferences = component.b.getSharedPreferences(String.format("%s_%s_%s_%s", "frc", component.h,
                    "firebase", "settings"), Context.MODE_PRIVATE);
            ConfigMetadataClient metadata = new ConfigMetadataClient(sharedPreferences);
            ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(component.executor, activatedCache, defaultsCache);
            FirebaseApp componentApp = component.firebaseApp;
            Provider<AnalyticsConnector> analyticsProvider = component.analyticsConnector;
            componentApp.checkNotDeleted();
            Personalization personalization;
            // A Personalization is created only when the component's app is named "[DEFAULT]"; for
            // any other name no listener is added to getHandler.
            if (componentApp.name.equals("[DEFAULT]")) {
                personalization = new Personalization(analyticsProvider);
            } else {
                personalization = null;
            }
            if (personalization != null) {
                Personalization listenerTarget = personalization;
                // The listener forwards each key and ConfigContainer it receives to logArmActive,
                // and it is added to getHandler.a while holding that collection's lock.
                BiConsumer<String, ConfigContainer> listener = (key, container) -> listenerTarget.logArmActive(key, container);
                synchronized (getHandler.a) {
                    getHandler.a.add(listener);
                }
            }
            // component.get receives every part built above plus a fetch handler made from
            // fetchedCache and metadata, and its result becomes the shared remoteConfig.
            config = component.get(component.firebaseApp, "firebase", component.firebaseInstallations, component.firebaseAbt, component.executor, fetchedCache, activatedCache,
                    defaultsCache, component.getFetchHandler("firebase", fetchedCache, metadata), getHandler, metadata);
        }
        remoteConfig = config;
    }

    /**
     * Reads from the SharedPreferences file named after the app's package and returns an empty
     * string when the key is absent.
     */
    public static String getStringPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        return preferences.getString(key, "");
    }

    /**
     * callback must be null or a SplashCallback, because each path casts it to reach its activity;
     * a null callback means the fetch runs but the splash flow is never started from here.
     */
    public static void fetchRemoteConfig(Context context, InitCallback callback) {
        try {
            // initialized is set only inside the completion listener. The offline branch never
            // sets it, so a later call runs the whole fetch again. Once it is set, a later call
            // goes on with the stored values, as the listener does after its fetch.
            if (initialized) {
                if (callback != null) SplashActivity.startLoadingFlow(((SplashCallback) callback).activity);
                return;
            }
            // prefs is replaced with a new helper on every call that gets past the initialized
            // check, offline ones included.
            prefs = new PreferenceHelper(context);
            //check if internet connection available
            if (AppUtils.isNetworkAvailable(context, false)) {
                try {
                    // With AppLatestVersion defaulted to an empty string, reading it when nothing
                    // was fetched for it yields "", which the isEmpty check near the end of the
                    // listener skips.
                    remoteDefaults = new HashMap<>();
                    remoteDefaults.put("AppLatestVersion", "");
                    remoteConfig.setDefaultsAsync(remoteDefaults);
                    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                    // Minimum fetch interval is 1 second and fetch timeout 5 seconds; Tasks.call
                    // then passes these settings to config.h on config's own executor, and that
                    // task is not awaited before fetchAndActivate starts.
                    settingsBuilder.minimumFetchInterval = 1L;
                    settingsBuilder.fetchTimeoutInSeconds = 5L;
                    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
                    FirebaseRemoteConfig config = remoteConfig;
                    Tasks.call(config.executor, () -> config.h(configSettings));
                    // onComplete runs after this method has returned, so the surrounding try only
                    // covers building and registering the listener; exceptions thrown inside
                    // onComplete are not caught by it.
                    remoteConfig.fetchAndActivate()
                            .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> task) {
                                    if (task.isSuccessful()) {
                                        boolean updated = task.getResult();
                                        if (prefs == null) prefs = new PreferenceHelper(context);
                                        //App Ad IDs
                                        boolean useInAppUpdate = remoteConfig.getBoolean("useInAppUpdate");
                                        String Admob_AppId = remoteConfig.getString("Admob_AppId");
                                        String Admob_Banner = remoteConfig.getString("Admob_Banner");
                                        String Admob_Native = remoteConfig.getString("Admob_Native");
                                        String Admob_Native_Process = remoteConfig.getString("Admob_Native_Process");
                                        String Admob_Open = remoteConfig.getString("Admob_Open");
                                        String Admob_Reward = remoteConfig.getString("Admob_Reward");
                                        String Admob_Intr_Reward = remoteConfig.getString("Admob_Intr_Reward");
                                        String Admob_Interstitial = remoteConfig.getString("Admob_Interstitial");
                                        String update_notify_days = remoteConfig.getString("update_notify_days");
                                        String current_live_app_version = remoteConfig.getString("current_live_app_version");
                                        
                                        if (prefs != null) {
                                            // Each put is committed on its own before the next, so
                                            // every value is written synchronously on the
                                            // listener's thread and an exception part-way leaves
                                            // the earlier keys already saved.
                                            prefs.editor.putString("Admob_AppId", Admob_AppId);
                                            prefs.editor.commit();
                                            prefs.editor.putString("Admob_Banner", Admob_Banner);
                                            prefs.editor.commit();
                                            prefs.editor.putString("Admob_Native", Admob_Native);
                                            prefs.editor.commit();
                                            prefs.editor.putString("Admob_Native_Process", Admob_Native_Process);
                                            prefs.editor.commit();
                                            prefs.editor.putString("Admob_Open", Admob_Open);
                                            prefs.editor.commit();
                                            prefs.editor.putString("Admob_Reward", Admob_Reward);
                                            prefs.editor.commit();
                                            prefs.editor.putString("Admob_Intr_Reward", Admob_Intr_Reward);
                                            prefs.editor.commit();
                                            prefs.editor.putString("Admob_Interstitial", Admob_Interstitial);
                                            prefs.editor.commit();
                                            prefs.editor.putString("update_notify_days", update_notify_days);
                                            prefs.editor.commit();
                                            
                                            // These strings are stored as fetched; tn_like is
                                            // later parsed as a JSON array by getLikeTitle, and
                                            // poster as a JSON object just below.
                                            prefs.editor.putString("tn_base", remoteConfig.getString("tn_base"));
                                            prefs.editor.commit();
                                            prefs.editor.putString("tn_like", remoteConfig.getString("tn_like"));
                                            prefs.editor.commit();
                                            
                                            prefs.editor.putString("tn_li", remoteConfig.getString("tn_li"));
                                            prefs.editor.commit();
                                            prefs.editor.putString("poster", remoteConfig.getString("poster"));
                                            prefs.editor.commit();
                                            
                                            //get counts 
                                            prefs.putIntFromString("max_intr_cnt", remoteConfig.getString("max_intr_cnt"));
                                            prefs.putIntFromString("max_intr_rwd_cnt", remoteConfig.getString("max_intr_rwd_cnt"));
                                            prefs.putIntFromString("max_rwd_cnt", remoteConfig.getString("max_rwd_cnt"));
                                            
                                            prefs.putIntFromString("max_ntv_prcs_ad", remoteConfig.getString("max_ntv_prcs_ad"));
                                            prefs.putIntFromString("max_ntv_prcs_adclick", remoteConfig.getString("max_ntv_prcs_adclick"));
                                            
                                            // Flags missing from the fetched config are stored as
                                            // false, overwriting any earlier value.
                                            prefs.editor.putBoolean("max_ntv_prcs_adclick_action_hide", remoteConfig.getBoolean("max_ntv_prcs_adclick_action_hide"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("max_ntv_prcs_adlog", remoteConfig.getBoolean("max_ntv_prcs_adlog"));
                                            prefs.editor.commit();
                                            
                                            //get show/hide value
                                            prefs.editor.putBoolean("show_bnr_preview", remoteConfig.getBoolean("show_bnr_preview"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("show_bnr_share", remoteConfig.getBoolean("show_bnr_share"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("show_ntv_sml_home", remoteConfig.getBoolean("show_ntv_sml_home"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("show_ntv_sml_setting", remoteConfig.getBoolean("show_ntv_sml_setting"));
                                            prefs.editor.commit();

                                            prefs.editor.putBoolean("show_ntv_fl_effect", remoteConfig.getBoolean("show_ntv_fl_effect"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("show_ntv_fl_effect_new", remoteConfig.getBoolean("show_ntv_fl_effect_new"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("show_ntv_fl_exit", remoteConfig.getBoolean("show_ntv_fl_exit"));
                                            prefs.editor.commit();
                                            
                                            prefs.editor.putBoolean("show_opn_ad", remoteConfig.getBoolean("show_opn_ad"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("show_opn_ad_splash", remoteConfig.getBoolean("show_opn_ad_splash"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("show_intr", remoteConfig.getBoolean("show_intr"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("show_intr_rwd", remoteConfig.getBoolean("show_intr_rwd"));
                                            prefs.editor.commit();
                                            prefs.editor.putBoolean("show_rwd", remoteConfig.getBoolean("show_rwd"));
                                            prefs.editor.commit();
                                            
                                            
                                            prefs.editor.putBoolean("useInAppUpdate", useInAppUpdate);
                                            prefs.editor.commit();
                                            // Stored only when non-empty, so an empty value keeps
                                            // the previous number; "42" stores 42, while
                                            // non-numeric text makes parseInt throw, which ends
                                            // onComplete before initialized is set and before the
                                            // callback runs.
                                            if (!AppUtils.isEmpty(current_live_app_version))
                                                prefs.putInt("current_live_app_version", Integer.parseInt(current_live_app_version));
                                            
                                            // Position -1 only makes getLikeTitle rebuild likeList
                                            // from the tn_like value just committed; its return
                                            // value is ignored.
                                            getLikeTitle(context, -1);
                                            
                                            // Reads back the committed poster value:
                                            // {"url":"u","action":2} sets posterUrl to "u" and
                                            // posterAction to 2. Text that is not JSON, or lacks
                                            // "url", is caught before posterAction changes,
                                            // leaving -1 on a first run; a missing "action" still
                                            // updates posterUrl.
                                            String poster_value = prefs.preferences.getString("poster", "");
                                            if (AppUtils.isEmpty(poster_value)) {
                                                posterAction = 1;
                                            } else {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(poster_value);
                                                    posterUrl = jsonObject.getString("url");
                                                    posterAction = jsonObject.getInt("action");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        // Read outside the prefs check, and the same parse rule
                                        // applies: the text must be a decimal integer or
                                        // onComplete stops here.
                                        String AppLatestVersion = remoteConfig.getString("AppLatestVersion");
                                        //set pref only if not empty
                                        if (!AppUtils.isEmpty(AppLatestVersion)) {
                                            int latest_ver = Integer.parseInt(AppLatestVersion);
                                            if (prefs != null) prefs.putInt("AppLatestVersion", latest_ver);
                                        }
                                    }
                                    // This is set whatever task.isSuccessful() returned, so a failed or
                                    // unfinished task still counts as done and later calls return
                                    // at the initialized check.
                                    initialized = true;
                                    // Reached after success and failure alike, so the splash flow
                                    // always continues once the task completes, unless an
                                    // exception stopped onComplete earlier.
                                    if (callback != null) {
                                        SplashActivity.startLoadingFlow(((SplashCallback) callback).activity);
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Offline with a null callback nothing happens, and with initialized still false
                // the next call starts over.
                if (callback != null) {
                    SplashCallback callbackAct = ((SplashCallback) callback);
                    if (MyApp.getInstance() != null) {
                        MyApp app = MyApp.getInstance();
                        try {
                            // The receiver is kept in app.networkReceiver at any API level but
                            // registered for CONNECTIVITY_CHANGE only on API 23 and above; an
                            // exception here is printed and the splash flow below still starts.
                            ConnectivityReceiver receiver = new ConnectivityReceiver();
                            app.networkReceiver = receiver;
                            if (Build.VERSION.SDK_INT >= 23) {
                                app.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Continues the splash flow at once, without waiting for connectivity or
                    // fetching any config.
                    SplashActivity.startLoadingFlow(callbackAct.activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fetchRemoteConfig only uses an InitCallback by casting it to SplashCallback and reading its
     * activity; neither method here is called in this class.
     */
    public interface InitCallback {
        void onInitialized(String result);

        void onError(String error);
    }
    
    /**
     * Returns the like title at pos, or "sketch" when pos is negative, past the end of the list,
     * or no title could be parsed. With tn_like stored as [" a ","b"], pos 0 gives "a", 1 gives
     * "b" and 2 gives "sketch".
     */
    public static String getLikeTitle(Context context, int pos) {
        try {
            // Only a negative pos or a null or empty list gets past this check to the reload from
            // preferences.
            if (likeList != null && !likeList.isEmpty() && pos >= 0) {
                String like_default = "sketch";
                return likeList.size() > pos ? likeList.get(pos) : like_default;
            }
            
            if (prefs == null) {
                prefs = new PreferenceHelper(context);
            }
            
            // An empty or missing tn_like skips the parse below, so likeList keeps whatever
            // entries it already held.
            String likeElements = prefs.preferences.getString("tn_like", "");
            if (likeList == null) {
                likeList = new ArrayList<>();
            }
            
            if (!AppUtils.isEmpty(likeElements)) {
                try {
                    // Cleared before parsing, so text that is not a JSON array leaves the list
                    // empty and the call ends with "sketch".
                    likeList.clear();
                    JSONArray likeArray = new JSONArray(likeElements);
                    for (int i = 0; i < likeArray.length(); i++) {
                        try {
                            // Each title is trimmed; an element that throws is skipped, so the
                            // titles after it move down one index.
                            String title = likeArray.getString(i).trim();
                            likeList.add(title);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    
                    String list = " " + likeList;
                    // After a reload, the same rule as the early return above picks the title or
                    // "sketch".
                    if (pos >= 0 && likeList != null && !likeList.isEmpty()) {
                        String like_default = "sketch";
                        return likeList.size() > pos ? likeList.get(pos) : like_default;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Reached for any negative pos, for an empty or unparsable tn_like, and after any
        // exception caught above.
        return "sketch";
    }
    
    
    
}
