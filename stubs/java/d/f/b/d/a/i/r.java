// Stand-in for Play Core's Task: already complete; listeners run on the executor given, else on the main looper.
package d.f.b.d.a.i;

import java.util.concurrent.Executor;

public class r<T> {
    private final T result;
    private final Exception exception;

    public r(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public r<T> d(Executor executor, c_2 listener) {
        if (exception == null) executor.execute(() -> listener.a(result));
        return this;
    }

    public r<T> a(a_2 listener) {
        e_2.a.execute(() -> listener.a(this));
        return this;
    }

    public r<T> b(b_2 listener) {
        if (exception != null) e_2.a.execute(() -> listener.b(exception));
        return this;
    }

    public boolean g() {
        return exception == null;
    }

    public T f() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Exception e() {
        return exception;
    }
}
