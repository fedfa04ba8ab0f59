// Stand-in for androidx LoaderManager (an AAR only): one loader manager per activity.
package androidx.loader.app;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.Loader;

public abstract class LoaderManager {

    /** The activity's loader manager. */
    public static LoaderManager getInstance(AppCompatActivity owner) {
        // Cached per activity here; androidx returns a new one each call.
        if (owner.loaders == null) {
            owner.loaders = new LoaderManagerImpl(owner);
        }
        return owner.loaders;
    }

    /** Receives the loaded data (the project creates its loader itself, so only onLoadFinished is here). */
    public interface LoaderCallbacks<D> {
        void onLoadFinished(Loader<D> loader, D data);
    }
}
