// Stand-in for the IronSource mediation SDK: only the members this app calls.
// A load succeeds at once. A show reports opened and shown (started) at once and, 3 s later, closed (a
// rewarded video its end and reward first), standing in for the person who watches and closes it; on the
// main looper; no network.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }
}
