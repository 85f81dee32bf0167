/*
 * Exposes a Sprinkle-backed channel for full-screen ads (AdType.AD) and banners as a lazily
 * created singleton. It serves no rewarded video: initVideo and showVideo only call the base
 * class. initAd or initBanner registers an AdReporter with SprinkleManager on the first permitted
 * call, and that reporter turns manager events into base-class callbacks. Full-screen display is
 * delegated to SprinkleManager, while showBanner places an ImageView holding a cached bitmap into
 * the shared ad container. Readiness comes from SprinkleManager's availability checks, gated by
 * the retry count.
 */
package com.tencent.ads.channeltype.sprinkle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.channeltype.sprinkle2.SprinkleCache;
import com.tencent.ads.channeltype.sprinkle2.SprinkleManager;
import com.tencent.ads.channeltype.sprinkle.callback.AdReporter;
import com.tencent.ads.channeltype.sprinkle.model.AdInfo;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.util.ConfigUtil;

import app.ads.AdController;
import app.ads.Logger;

public class SprinkleAdChannel extends OnlineBaseChannel {
    /**
     * Shared by initAd and initBanner, so the listener is registered only once for both types; it
     * is set before that registration.
     */
    private boolean initialized = false;
    private static SprinkleAdChannel sInstance;
    private ImageView bannerView = null;
    private AdInfo bannerAd = null;

    private SprinkleAdChannel() {}

    public static SprinkleAdChannel getInstance() {
        if (sInstance == null) {
            sInstance = new SprinkleAdChannel();
        }

        return sInstance;
    }

    /**
     * The type strings "banner" and "full" map to Banner and AD. onLoadFailed reports an init failure
     * only for Banner.
     */
    private void initSprinkleListener() {
        // Close, show and success events whose type string is neither banner nor full are ignored.
        SprinkleManager.getInstance().start(AdController.getContext(), new AdReporter() {

            @Override
            public void onAdClose(String type) {
                if ("banner".equals(type)) {
                    onDismiss(AdConfig2.AdType.Banner);
                }
                if ("full".equals(type)) {
                    onDismiss(AdConfig2.AdType.AD);
                }
            }

            // Clicks reported by the manager are not passed on.
            @Override
            public void onAdClick(String type, String clickPosition) {

            }

            @Override
            public void onShow(String type, String contentId) {
                if ("banner".equals(type)) {
                    onShowSuccess(AdConfig2.AdType.Banner);
                }
                if ("full".equals(type)) {
                    onShowSuccess(AdConfig2.AdType.AD);
                }
            }

            // The event has no type parameter, so a load error is reported for both types at once.
            @Override
            public void onNoAd() {
                onLoadError(AdConfig2.AdType.AD);
                onLoadError(AdConfig2.AdType.Banner);
            }

            @Override
            public void onLoadFailed() {
                SprinkleAdChannel.this.onLoadFailed(AdConfig2.AdType.Banner, "");
                SprinkleAdChannel.this.onLoadFailed(AdConfig2.AdType.AD, "");
                onInitFailed(AdConfig2.AdType.Banner, "sprinkle", -1234);
            }

            @Override
            public void onSuccess(String type) {
                if ("banner".equals(type)) {
                    onInitSuccess(AdConfig2.AdType.Banner, "sprinkle", "");
                }
                if ("full".equals(type)) {
                    onInitSuccess(AdConfig2.AdType.AD, "sprinkle", "");
                }
            }
        });
    }

    @Override
    public void showAd(final Activity activity, final int position) {
        // Exceptions from SprinkleManager are logged and not rethrown; no availability check is
        // made here before showing.
        super.showAd(activity, position);

        try {
            SprinkleManager.getInstance().showFullScreen(activity);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void showBanner(final Activity activity, final int position) {
        super.showBanner(activity, position);
        // A fresh banner is picked on each call; null means none is available and reports a load
        // error.
        this.bannerAd = SprinkleManager.getInstance().pickBannerAd(AdController.getContext());
        if (this.bannerAd == null) {
            onLoadError(AdConfig2.AdType.Banner);
            return;
        } else {
            // The banner box is 320x50 dp converted to pixels, so at density 2.0 it is 640x100 px.
            // Its gravity comes from the bannerPos config value, default 9, which must parse as an
            // integer or parseInt throws.
            float density = activity.getResources().getDisplayMetrics().density;
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) (320 * density), (int) (50 * density));
            frameLayoutParams.gravity = getGravity(Integer.parseInt(ConfigUtil.getString("bannerPos", "9")));
            // The ImageView is created and added to the container while none is attached to it
            // (first call, no image yet, the container cleared or another placeholder). Later
            // calls just swap its bitmap.
            if (bannerView == null || bannerView.getParent() != OnlineBaseChannel.getAdContainer()) {
                bannerView = new ImageView(AdController.getContext());
                FrameLayout.LayoutParams matchParentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                bannerView.setLayoutParams(matchParentParams);

                Bitmap bitmap = SprinkleCache.getInstance().getCachedImage(this.bannerAd.getImageUrl());
                if (bitmap != null) {
                    bannerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the picked app's store page in the Play Store app. NEW_TASK is
                            // added because the start uses AdController's context rather than the
                            // activity.
                            Uri uri = Uri.parse("market://details?id=" + bannerAd.getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setPackage("com.android.vending");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AdController.getContext().startActivity(intent);
                        }
                    });
                    // The view is added only when the image is already cached. Without a bitmap,
                    // it stays detached until a later call finds the image.
                    bannerAd.setState(1);
                    bannerView.setImageBitmap(bitmap);

                    OnlineBaseChannel.getAdContainer().addView(bannerView, frameLayoutParams);
                    // The bitmap is removed from the cache once shown, so a later call finds it
                    // only if the image is cached again.
                    SprinkleCache.getInstance().removeCachedImage(bannerAd.getImageUrl());
                }

                // The cache's banner items are cleared after each attempt, whether or not a bitmap
                // was found.
                SprinkleCache.getInstance().setBannerItems(null, null);
            } else {
                // The attached view is reused; only its bitmap and the ad's state change.
                Bitmap bitmap = SprinkleCache.getInstance().getCachedImage(this.bannerAd.getImageUrl());
                if (bitmap != null) {
                    bannerAd.setState(1);
                    bannerView.setImageBitmap(bitmap);
                    SprinkleCache.getInstance().removeCachedImage(this.bannerAd.getImageUrl());
                }

                SprinkleCache.getInstance().setBannerItems(null, null);
            }
        }
    }

    @Override
    public void showVideo(final Activity activity, final int position) {
        super.showVideo(activity, position);
    }

    /**
     * A type is available only while its retries remain and the manager has content of that kind;
     * any other type returns false.
     */
    @Override
    public boolean isSupported(AdConfig2.AdType type) {
        switch (type) {
            case AD: {
                return !isRetryExhausted(type) && SprinkleManager.getInstance().hasFullScreenToShow(AdController.getContext());
            }
            case Banner: {
                return !this.isRetryExhausted(type) && SprinkleManager.getInstance().hasBannerToShow(AdController.getContext());
            }
        }
        return false;
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.sprinkle;
    }

    /**
     * Returns true for AD and Banner regardless of whether content exists; availability is
     * reported by isSupported.
     */
    @Override
    public boolean isLoaded(AdConfig2.AdType type) {
        switch (type) {
            case AD:
            case Banner:
                return true;
            default:

        }

        return false;
    }

    @Override
    public void initAd() {
        super.initAd();

        // When config forbids AD, a thread started from the UI thread waits 20 s and then reports
        // AD init success; this path needs AdController.getActivity() to be non-null.
        if (!AdManager.getInstance().canShowAd(ChannelType.sprinkle, AdConfig2.AdType.AD)) {
            Logger.info("SprinkAD根据配置，无需初始化");
            AdController.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(20000);
                                SprinkleAdChannel.this.onInitSuccess(AdConfig2.AdType.AD, "sprinkle", "");
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                    }.start();
                }
            });
            return;
        }

        Logger.debug("Sprinkle init");
        // A later call reports success at once, because the listener is already registered.
        if (this.initialized) {
            this.onInitSuccess(AdConfig2.AdType.AD, "sprinkle", "");
        } else {
            this.initialized = true;
            this.initSprinkleListener();
        }
    }

    @Override
    public void initBanner() {
        super.initBanner();

        // A forbidden banner reports failure at once, with no delay thread.
        if (!AdManager.getInstance().canShowAd(ChannelType.sprinkle, AdConfig2.AdType.Banner)) {
            Logger.info("SprinkAD根据配置，无需初始化");
            this.onInitResult(AdConfig2.AdType.Banner, false);
            return;
        }

        if (this.initialized) {
            this.onInitSuccess(AdConfig2.AdType.Banner, "sprinkle", "");
        } else {
            this.initialized = true;
            this.initSprinkleListener();
        }
    }

    /**
     * Only the base behaviour runs; this channel loads no video.
     */
    @Override
    public void initVideo() {
        super.initVideo();
    }
}
