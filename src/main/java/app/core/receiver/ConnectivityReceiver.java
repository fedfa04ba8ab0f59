package app.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.RemoteConfigLoader;
import app.util.AppUtils;

/**
 * Registered when the splash starts offline. Once a connection is back, remote config is fetched
 * again; the splash has already moved on, so no callback is passed.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppUtils.isNetworkAvailable(context, false)) {
            RemoteConfigLoader.fetchRemoteConfig(context, null);
        }
    }
}
