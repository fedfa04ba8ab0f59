// Stand-in for androidx LocalBroadcastManager (an AAR only): the app-wide receiver tables.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * No register, unregister or send methods exist here, unlike androidx, and nothing in this class
 * fills these maps.
 */
public final class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    /** mReceivers: each receiver's registrations. */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> b = new HashMap<>();
    /** mActions: the registrations of each action. */
    public final HashMap<String, ArrayList<ReceiverRecord>> c = new HashMap<>();

    private LocalBroadcastManager() {
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager();
        }
        return instance;
    }

    /** A filter (a), its receiver (b), and whether it was unregistered (c = dead). */
    public static final class ReceiverRecord {
        public IntentFilter a;
        public BroadcastReceiver b;
        public boolean c;
    }
}
