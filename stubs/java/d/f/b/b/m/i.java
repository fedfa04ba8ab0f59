// Stand-in for Google Play services' Task: completes once; completion listeners run on the main looper.
package d.f.b.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<d_2<T>> listeners = new ArrayList<>();

    public synchronized void complete(T result, Exception exception) {
        complete = true;
        this.result = result;
        this.exception = exception;
        for (d_2<T> listener : listeners) post(listener);
        listeners.clear();
    }

    public synchronized i<T> b(d_2<T> listener) {
        if (complete) post(listener);
        else listeners.add(listener);
        return this;
    }

    public synchronized boolean k() {
        return complete && exception == null;
    }

    public synchronized T i() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    private void post(d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }
}
