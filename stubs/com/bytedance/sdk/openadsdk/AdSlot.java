// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
// A load succeeds at once. A show reports shown at once and, 3 s later, complete (a reward video its reward)
// and closed, standing in for the person who watches and closes it; on the main looper; no network.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;

    AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
