// Stand-in for Play Core's InstallState: the install status (2 downloading, 11 downloaded, 4 installed).
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
