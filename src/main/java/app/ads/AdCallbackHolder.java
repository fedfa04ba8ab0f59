package app.ads;

/**
 * Holds a shared ad callback.
 */
public class AdCallbackHolder {
    /**
     * A single static slot holding a shared callback; callback may be null.
     */
    public static AdCallbackHolder instance;
    public AdCallback callback;
}
