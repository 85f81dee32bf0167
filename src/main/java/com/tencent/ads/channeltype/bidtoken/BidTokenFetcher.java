/*
 * Fetches bid tokens from the AppLovin and Facebook SDKs on a background thread that the
 * constructor starts, then hands both tokens to the BidTokenCallback from that same thread. The
 * flags select which SDKs are asked; a token that is not requested keeps its initial value.
 */
package com.tencent.ads.channeltype.bidtoken;

import android.content.Context;

import java.util.Objects;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.BidderTokenProvider;

// This class is fetching bidding token
// from 3rd party Bidding SDKs
// Pass callback context to receive back
// the result of bidding tokens
public class BidTokenFetcher { 
    private Context context;
    private BidTokenCallback callback;

    /**
     * flags[0] enables the AppLovin token and flags[1] the Facebook token; at least two non-null
     * flags must be passed, because the worker reads and unboxes both.
     */
    public BidTokenFetcher(Context context, BidTokenCallback callback, Boolean... flags) {
        Objects.requireNonNull(context, "Context can not be null.");
        // Only the application context is kept, so the worker thread does not hold on to the
        // caller's context.
        this.context = context.getApplicationContext();
        this.callback = callback;

        Thread worker = new Thread(new Runnable() {
           @Override
           public void run() {
				String applovinBidToken = "";
				String facebookBidToken = "";

                if (flags[0]) {
                    applovinBidToken = AppLovinSdk.getInstance(BidTokenFetcher.this.context).getAdService().getBidToken();
                }

                if (flags[1]) {
                    facebookBidToken = BidderTokenProvider.getBidderToken(BidTokenFetcher.this.context);
                }

                // The callback runs on the worker thread, not on the caller's thread.
                BidTokenFetcher.this.callback.onBidTokensReady(applovinBidToken, facebookBidToken);
           }
        });
        worker.start();
    }
}
