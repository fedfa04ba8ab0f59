// Stand-in for androidx LoaderManagerImpl (an AAR only): its loaders by id, each handing its data to a callback.
package androidx.loader.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.loader.content.Loader;

public class LoaderManagerImpl extends LoaderManager {

    /** mLifecycleOwner: the owner whose loaders these are. */
    public final Activity a;
    /** mLoaderViewModel. */
    public final LoaderViewModel b_4 = new LoaderViewModel();

    public LoaderManagerImpl(Activity owner) {
        a = owner;
    }

    /** The loaders (b = mLoaders), and whether one is being created (c = mCreatingLoader). */
    public static class LoaderViewModel {
        public final SparseArrayCompat<LoaderInfo<?>> b = new SparseArrayCompat<>();
        public boolean c;
    }

    /** A loader and the callback its data goes to. */
    public static class LoaderInfo<D> implements Loader.OnLoadCompleteListener<D> {
        private final int id;
        private final Loader<D> loader;
        private LoaderCallbacks<D> callback;
        private Activity owner;
        private D data;
        private boolean started;
        private boolean loaded;

        public LoaderInfo(int id, Bundle args, Loader<D> loader, Loader<D> priorLoader) {
            this.id = id;
            this.loader = loader;
        }

        /** setCallback: starts the loader the first time; data already loaded goes to the new callback. */
        public void l(Activity owner, LoaderCallbacks<D> callback) {
            this.owner = owner;
            this.callback = callback;
            if (loaded) {
                deliver();
            } else if (!started) {
                // The loader starts at once here; androidx starts it only while the owner is
                // started, through LiveData.
                started = true;
                loader.registerListener(id, this);
                loader.startLoading();
            }
        }

        @Override
        public void onLoadComplete(Loader<D> loader, D data) {
            this.data = data;
            loaded = true;
            deliver();
        }

        private void deliver() {
            // Data reaches the callback whenever the owner is not destroyed; androidx delivers
            // only while the owner is started.
            if (!owner.isDestroyed()) {
                callback.onLoadFinished(loader, data);
            }
        }
    }
}
