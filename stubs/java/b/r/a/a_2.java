// Stand-in for androidx LocalBroadcastManager (an AAR only): the app-wide receiver tables.
package b.r.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public final class a_2 {

    private static a_2 instance;

    /** Each receiver's registrations. */
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    /** The registrations of each action. */
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();

    private a_2() {
    }

    /** getInstance. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** ReceiverRecord: a filter, its receiver, and whether it was unregistered. */
    public static final class c_2 {
        public IntentFilter a;
        public BroadcastReceiver b;
        public boolean c;
    }
}
