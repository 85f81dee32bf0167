// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
// A load succeeds at once. A show reports shown at once and, 3 s later, complete (a reward video its reward)
// and closed, standing in for the person who watches and closes it; on the main looper; no network.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;

    TTAdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Ignored here, as is coppa; Pangle keeps both settings.
         */
        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder coppa(int coppa) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
