// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
// A load succeeds at once. A show reports shown at once and, 3 s later, complete (a reward video its reward)
// and closed, standing in for the person who watches and closes it; on the main looper; no network.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        /**
         * The code id is ignored in this stub; Pangle loads the slot it names.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
