// Stand-in for androidx.work ListenableWorker (an AAR only): a background job and its result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {

    /**
     * Both arguments are dropped here, unlike androidx, which keeps them.
     */
    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
    }

    public static class Result {

        private Result() {
        }

        public static Result success() {
            return new Success();
        }

        /** The result of a job that finished its work. */
        public static final class Success extends Result {
        }
    }
}
