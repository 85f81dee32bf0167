// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members this app calls.
// A load succeeds at once. A full-screen show reports shown at once and dismissed 3 s later (a rewarded ad
// its reward first), standing in for the person who watches and closes it; on the main looper; no network.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final List<String> testDeviceIds;

    RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            this.testDeviceIds = new ArrayList<>(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
