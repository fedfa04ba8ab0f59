/*
 * Receives the outcome of an ad request: failed, skipped, dismissed or rewarded.
 */
package app.ads;

public interface AdCallback {
    void onFailed();
    void onSkipped();
    void onDismissed();
    void onRewarded();
}
