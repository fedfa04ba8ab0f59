// Stand-in for the AdMob SDK's VideoOptions (built from its Builder; the placeholder ads play no video).
package com.google.android.gms.ads;

public class VideoOptions {
    /**
     * The builder's settings are never read.
     */
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }
    }
}
