/*
 * Receives the two bid tokens once a BidTokenFetcher's background fetch finishes.
 */
package com.tencent.ads.channeltype.bidtoken;

public interface BidTokenCallback {
    public abstract void onBidTokensReady(
            String applovinBidToken,
            String facebookBidToken);
}
