// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members this app calls.
// A load succeeds at once. A full-screen show reports shown at once and dismissed 3 s later (a rewarded ad
// its reward first), standing in for the person who watches and closes it; on the main looper; no network.
package com.google.android.gms.ads;

public final class VideoOptions {
    private final boolean startMuted;

    VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean muted) {
            this.startMuted = muted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
