// Stand-in for lifecycle-process's ProcessLifecycleOwner (an AAR only): started while any of the app's activities is.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {

    /** Wait before reporting the stop, so a restarting activity does not count as leaving. */
    private static final long STOP_DELAY_MS = 700;

    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;
    private int startedCount;
    private final Runnable stop = () -> {
        if (startedCount == 0 && state == Lifecycle.State.STARTED) {
            dispatch(Lifecycle.Event.ON_STOP, Lifecycle.State.CREATED);
        }
    };

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Lifecycling calls the observer through its generated _LifecycleAdapter.
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            // Adding the same observer again replays its events here; androidx ignores an observer
            // already added.
            observers.put(observer, eventObserver);
            eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_CREATE);
            if (state == State.STARTED) {
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_START);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** An activity of the app was started. */
    public void activityStarted() {
        startedCount++;
        if (startedCount == 1) {
            handler.removeCallbacks(stop);
            if (state != Lifecycle.State.STARTED) {
                // Only ON_START and ON_STOP are sent in this stub; androidx also sends ON_RESUME
                // and ON_PAUSE, so the state here never reaches RESUMED.
                dispatch(Lifecycle.Event.ON_START, Lifecycle.State.STARTED);
            }
        }
    }

    /** An activity of the app was stopped. */
    public void activityStopped() {
        startedCount--;
        if (startedCount == 0) {
            handler.postDelayed(stop, STOP_DELAY_MS);
        }
    }

    private void dispatch(Lifecycle.Event event, Lifecycle.State newState) {
        state = newState;
        for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
            observer.onStateChanged(this, event);
        }
    }
}
