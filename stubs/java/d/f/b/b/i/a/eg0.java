// Stand-in for the AdMob SDK's executors: b runs loads off the main thread.
package d.f.b.b.i.a;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class eg0 {
    public static final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;
}
