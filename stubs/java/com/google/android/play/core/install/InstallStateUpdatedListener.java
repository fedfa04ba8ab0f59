// Stand-in for Play Core's InstallStateUpdatedListener: onStateUpdate gets an InstallState.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(Object state);
}
