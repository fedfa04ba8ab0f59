// Stand-in for androidx Loader (an AAR only): loads when started and hands its result to the registered listener.
package androidx.loader.content;

public class Loader<D> {

    private OnLoadCompleteListener<D> listener;

    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(Loader<D> loader, D data);
    }

    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        // A second listener replaces the first here; androidx throws IllegalStateException.
        this.listener = listener;
    }

    public final void startLoading() {
        onStartLoading();
    }

    protected void onStartLoading() {
    }

    public void deliverResult(D data) {
        if (listener != null) {
            listener.onLoadComplete(this, data);
        }
    }
}
