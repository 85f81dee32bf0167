/*
 * Tracks, for one ad source and each ad kind, whether initialization is running, finished, failed
 * or timed out, and turns that source's lifecycle events into listener callbacks, AdConfig2
 * timestamps and analytics events. A host calls a show method, which stores the position and
 * starts initialization when needInit allows. The subclass then reports results back through the
 * protected on* and report* methods. Timeouts are messages on one main-looper Handler per
 * instance, cancelled with removeMessages once a result arrives. Per-type state lives in stateMap,
 * while the current banner and native channels, the ad container and playFinishTime are static and
 * shared by every instance.
 */
package com.tencent.ads.channeltype;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.ads2.AdConfig2;
import app.ads.AdController;
import app.ads.Logger;

import com.tencent.ads.infos.AdEventListener;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.toolbiz.AdManager;

import java.util.HashMap;

/**
 * Subclasses supply the network-specific parts (isLoaded, isSupported, getChannelType) and call
 * the protected callbacks below as their SDK reports progress.
 */
public abstract class OnlineBaseChannel {
   /**
    * Message codes handled by getMessageHandler; init timeouts use 1, 8, 9, 13 and 14, load
    * timeouts 5 and 6, and 2 to 4 change the shared container's visibility.
    */
   private static final int MSG_INIT_VIDEO_TIME_OUT = 1;
   private static final int MSG_BANNER_DISMISS = 4;
   private static final int MSG_BANNER_LOADING_SHOW = 3;
   private static final int MSG_BANNER_LOADING_DISMISS = 2;

   private static final int MSG_LOAD_VIDEO_TIME_OUT = 6;
   private static final int MSG_LOAD_AD_TIME_OUT = 5;
   private static final int MSG_AD_INIT_TIME_OUT = 8;
   private static final int MSG_INIT_BANNER_TIME_OUT = 9;
   private static final int MSG_INIT_NATIVE_TIME_OUT = 13;
   private static final int MSG_INIT_OPEN_TIME_OUT = 14;
   /**
    * Static, so one timestamp is shared by every channel; onPlayComplete, onDismiss(AdType) and a
    * Native onStart all overwrite it.
    */
   public static long playFinishTime = 0;
   /**
    * The single channel currently showing native ads; showNative sets it, and a second call from
    * the same channel takes the dismissAd path instead.
    */
   public static OnlineBaseChannel nativeChannel = null;
   /**
    * The single channel that owns the banner slot; showBanner dismisses the previous owner before
    * taking it, and dismissBanner clears it.
    */
   public static OnlineBaseChannel bannerChannel = null;
   /**
    * Cached shared container; the handler only touches it when non-null, so visibility messages
    * before the first getAdContainer call do nothing.
    */
   private static FrameLayout adContainer = null;
   /**
    * One ChannelState per AdType, created lazily by getState, so lookups through getState never
    * return null.
    */
   public HashMap<AdType, ChannelState> stateMap = new HashMap<AdType, ChannelState>();
   /**
    * Last position passed to each show method; getPosition reads these so callbacks report the
    * position of the request that started them.
    */
   protected int adPosition = 0;
   protected int nativePosition = 0;
   protected int openPosition = 0;
   protected int bannerPosition = 0;
   protected int videoPosition = 0;
   /**
    * In this class only showAd assigns it, so onInitSuccess's Native and Open branches stay idle
    * until an AD request has supplied an Activity.
    */
   protected Activity activity;
   protected AdEventListener callback;
   /**
    * Created on first use by getMessageHandler; every post and removeMessages in this class goes
    * through the same instance, so cancelling only affects this channel's messages.
    */
   private Handler messageHandler = null;

   /**
    * Chain of ifs over the five known types; any other type falls through and yields 0.
    */
   private int getPosition(AdType type) {
      int position = 0;

      if (type == AdType.Banner) {
         position = this.bannerPosition;
      }

      if (type == AdType.Video) {
         position = this.videoPosition;
      }

      if (type == AdType.AD) {
         position = this.adPosition;
      }

      if (type == AdType.Native) {
         position = this.nativePosition;
      }

      if (type == AdType.Open) {
         position = this.openPosition;
      }

      return position;
   }

   /**
    * One container is shared by all channel instances: the host's placeholder when it gave one
    * (AdConfig2.showAdInLayout), otherwise a layer attached to the current Activity, and attached
    * anew when that Activity changes (e.g. recreated on rotation). That layer is transparent
    * (color 0) and fills the content area (-1 is MATCH_PARENT in both directions). Every call makes
    * the container visible again.
    */
   public static FrameLayout getAdContainer() {
      if (AdConfig2.adContainer != null) {
         adContainer = AdConfig2.adContainer;
      } else if (adContainer == null || adContainer.getRootView() != AdController.getActivity().getWindow().getDecorView()) {
         Activity activity = AdController.getActivity();
         adContainer = new FrameLayout(activity.getApplicationContext());
         adContainer.setBackgroundColor(0);
         activity.addContentView(adContainer, new FrameLayout.LayoutParams(-1, -1));
      }

      adContainer.setVisibility(FrameLayout.VISIBLE);
      return adContainer;
   }

   private Handler getMessageHandler() {
      if (this.messageHandler == null) {
         // Bound to the main looper, so timeouts and container changes run on the UI thread
         // whichever thread posted them.
         this.messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
               switch (msg.what) {
                  case OnlineBaseChannel.MSG_BANNER_LOADING_DISMISS:
                     if (OnlineBaseChannel.adContainer != null) {
                        OnlineBaseChannel.adContainer.setVisibility(View.GONE);
                     }
                     break;

                  case OnlineBaseChannel.MSG_BANNER_LOADING_SHOW:
                     if (OnlineBaseChannel.adContainer != null) {
                        OnlineBaseChannel.adContainer.setVisibility(View.VISIBLE);
                     }
                     break;

                  // The container is static, so removing all views here also clears anything
                  // another channel placed in it, before the no-argument onDismiss hook runs.
                  case OnlineBaseChannel.MSG_BANNER_DISMISS:
                     if (OnlineBaseChannel.adContainer != null) {
                        OnlineBaseChannel.adContainer.removeAllViews();
                        OnlineBaseChannel.adContainer.setVisibility(View.GONE);
                     }

                     OnlineBaseChannel.this.onDismiss();
                     break;

                  // The ad kind comes from msg.arg1 through AdType.Parse, unlike the banner case
                  // below, which uses a fixed type.
                  case OnlineBaseChannel.MSG_AD_INIT_TIME_OUT:
                     AdType type = AdType.Parse(msg.arg1);
                     // timedOut stays set; onInitResult then marks the type initialized with
                     // success false, so a later onInitSuccess cannot change the recorded result.
                     OnlineBaseChannel.this.getState(type).timedOut = true;
                     Logger.debug("[Ad]" + OnlineBaseChannel.this.getChannelType().GetName() + " > " + type.name() + " 初始化超时");
                     OnlineBaseChannel.this.onInitResult(type, false);
                     // The failure is reported to AdManager with adPosition even though the type
                     // is parsed from the message.
                     AdManager.getInstance().onAdCallback(OnlineBaseChannel.this.getChannelType(), OnlineBaseChannel.this.adPosition, type.name() + " Init Timeout(30s)");
                     break;

                  // arg1, set to value + 1 by initBanner, is ignored here; the type is always
                  // Banner.
                  case OnlineBaseChannel.MSG_INIT_BANNER_TIME_OUT:
                     type = AdType.Banner;
                     OnlineBaseChannel.this.getState(type).timedOut = true;
                     Logger.debug("[Banner]" + OnlineBaseChannel.this.getChannelType().GetName() + " > " + type.name() + " 初始化超时");
                     OnlineBaseChannel.this.onInitResult(type, false);
                     AdManager.getInstance().onAdCallback(OnlineBaseChannel.this.getChannelType(), OnlineBaseChannel.this.bannerPosition, type.name() + " Init Timeout(30s)");
                     break;

                  case OnlineBaseChannel.MSG_INIT_VIDEO_TIME_OUT:
                     type = AdType.Parse(msg.arg1);
                     OnlineBaseChannel.this.getState(type).timedOut = true;
                     Logger.debug("[Video]" + OnlineBaseChannel.this.getChannelType().GetName() + " > " + type.name() + " 初始化超时");
                     OnlineBaseChannel.this.onInitResult(type, false);
                     AdManager.getInstance().onAdCallback(OnlineBaseChannel.this.getChannelType(), OnlineBaseChannel.this.videoPosition, type.name() + " Init Timeout(30s)");
                     break;

                  // Load timeouts report a failure through the listener and end loading;
                  // onLoadFailed also finishes initialization as failed.
                  case OnlineBaseChannel.MSG_LOAD_AD_TIME_OUT:
                     OnlineBaseChannel.this.onLoadFailed(AdType.AD, "load-time-out");
                     OnlineBaseChannel.this.clearLoading(AdType.AD);
                     break;

                  case OnlineBaseChannel.MSG_LOAD_VIDEO_TIME_OUT:
                     OnlineBaseChannel.this.onLoadFailed(AdType.Video, "load-time-out");
                     OnlineBaseChannel.this.clearLoading(AdType.Video);
                     break;

                  // Native and Open init timeouts are treated as load failures with their own
                  // message, not through the init-timeout path above.
                  case OnlineBaseChannel.MSG_INIT_NATIVE_TIME_OUT:
                     OnlineBaseChannel.this.onLoadFailed(AdType.Native, "加载超时");
                     OnlineBaseChannel.this.clearLoading(AdType.Native);
                     break;

                  case OnlineBaseChannel.MSG_INIT_OPEN_TIME_OUT:
                     OnlineBaseChannel.this.onLoadFailed(AdType.Open, "加载超时");
                     OnlineBaseChannel.this.clearLoading(AdType.Open);
                     break;
               }

               super.handleMessage(msg);
            }
         };
      }

      return this.messageHandler;
   }

   /**
    * Decides in onInitSuccess whether a pending show should be resumed: for Native it depends on
    * AdManager.positionChanged, for every other type on the state's loading flag.
    */
   private boolean isInitReady(AdType type) {
      ChannelState state = this.getState(type);

      if (type == AdType.Native) {
         return AdManager.getInstance().positionChanged;
      }

      return state.loading;
   }

   protected void onShowError(AdType type, String target) {
   }

   /**
    * Stamps the last-play time for AD or Video, notifies the listener and ends loading; unlike
    * onShowSuccess it leaves Open's timestamp alone.
    */
   protected void onPlaySuccess(AdType type) {
      if (type == AdType.AD) {
         // While AdManager has a pending show, an AD play counts as a rewarded interstitial and
         // updates lastRewardInterstitialTime instead of lastShowTime.
         if (AdManager.getInstance().pendingShow) {
            Logger.info("激励插屏播放成功，设置广告时间");
            AdConfig2.lastRewardInterstitialTime = System.currentTimeMillis();
         } else {
            Logger.info("AD播放成功，设置广告时间");
            AdConfig2.lastShowTime = System.currentTimeMillis();
         }
      } else if (type == AdType.Video) {
         Logger.info("视频播放成功，设置广告时间");
         AdConfig2.lastVideoTime = System.currentTimeMillis();
      }

      if (this.callback != null) {
         this.callback.onPlaySuccess(this.getChannelType(), type, this.getPosition(type));
      }

      this.clearLoading(type);
   }

   /**
    * Posts rather than sets visibility directly, so it can be called from any thread.
    */
   public void showLoading() {
      this.getMessageHandler().sendEmptyMessage(MSG_BANNER_LOADING_SHOW);
   }

   public void dismissAd() {
      this.getMessageHandler().sendEmptyMessage(12);
   }

   public void setCallback(AdEventListener callback) {
      this.callback = callback;
   }

   /**
    * The only show method that stores the Activity; later onInitSuccess calls reuse it to re-enter
    * the show methods.
    */
   public void showAd(Activity activity, int mAdPosition) {
      this.adPosition = mAdPosition;
      this.activity = activity;
      Logger.debug(this.getChannelType().GetName() + " ShowAd-" + mAdPosition);
      // A channel whose name is "sprinkle" records the request but never starts initialization
      // from here.
      if(!"sprinkle".equals(this.getChannelType().GetName())) {
         if(this.needInit(AdType.AD)) {
            this.initAd();
         }
      }

   }

   /**
    * The Activity argument is unused; only the position and the shared bannerChannel slot change.
    */
   public void showBanner(Activity activity, int mBannerPosition) {
      this.bannerPosition = mBannerPosition;
      Logger.debug(this.getChannelType().GetName() + " ShowBanner-" + mBannerPosition);

      if (bannerChannel != null) {
         // Re-showing from the current owner just makes the container visible again and keeps
         // ownership.
         if (bannerChannel == this) {
            this.showLoading();
            return;
         }

         // dismissBanner sets bannerChannel to null before this line reassigns it to this channel.
         bannerChannel.dismissBanner();
      }

      bannerChannel = this;
   }

   public void showNative(Activity activity, int mNativePosition) {
      this.nativePosition = mNativePosition;
      Logger.debug(this.getChannelType().GetName() + " ShowNative-" + mNativePosition);
      if(nativeChannel != null && nativeChannel == this) {
         this.dismissAd();
      } else {
         nativeChannel = this;
      }

   }

   /**
    * Starts initialization only on the first request; once initializing or initialized, only the
    * position is recorded.
    */
   public void showOpen(Activity activity, int mOpenPosition) {
      this.openPosition = mOpenPosition;
      Logger.debug(this.getChannelType().GetName() + " ShowOpen-" + mOpenPosition);
      if(this.needInit(AdType.Open)) {
         this.initOpen();
      }

   }

   public void showVideo(Activity activity, int mVideoPosition) {
      this.getChannelType();
      this.videoPosition = mVideoPosition;
      Logger.debug(this.getChannelType().GetName() + " ShowVideo-" + mVideoPosition);
      if(this.needInit(AdType.Video)) {
         this.initVideo();
      }

   }

   // Maps a layout position index to a Gravity value; bottom-center by default
   protected int getGravity(int position) {
      // Positions form a 3x3 grid numbered row by row from the top left; the values are Android
      // Gravity flags, e.g. 1 gives 51 (TOP|LEFT) and 9 gives 85 (BOTTOM|RIGHT); 8 and any
      // unlisted index keep 81.
      int gravity = 81;
      switch (position) {
         case 1:
            gravity = 51;
            break;

         case 2:
            gravity = 49;
            break;

         case 3:
            gravity = 53;
            break;

         case 4:
            gravity = 19;
            break;

         case 5:
            gravity = 17;
            break;

         case 6:
            gravity = 21;
            break;

         case 7:
            gravity = 83;
            break;

         case 9:
            gravity = 85;
            break;
      }

      return gravity;
   }

   /**
    * Only an AD request sets the global adRequested flag; other types are ignored here.
    */
   protected void onAdRequested(AdType type, String target) {
      if (type == AdType.AD) {
         AdConfig2.adRequested = true;
      }
   }

   public abstract boolean isLoaded(AdType type);

   public abstract boolean isSupported(AdType type);

   /**
    * In this class loading is only ever cleared; whatever sets it true lives outside this class.
    */
   public void clearLoading(AdType type) {
      ChannelState state = this.getState(type);
      state.loading = false;
   }

   public abstract ChannelType getChannelType();

   /**
    * Reuses the existing entry so flags written by one call are seen by the next; the first call
    * for a type stores a fresh state with every flag false and failCount 0.
    */
   public ChannelState getState(AdType type) {
      ChannelState state = null;
      if (this.stateMap.containsKey(type)) {
         state = this.stateMap.get(type);
      } else {
         state = new ChannelState();
         this.stateMap.put(type, state);
      }

      return state;
   }

   /**
    * Only Video and AD have load-timeout messages; other types post nothing.
    */
   public void startLoadTimeout(AdType type) {
      switch (type) {
         case Video:
            this.getMessageHandler().sendEmptyMessage(MSG_LOAD_VIDEO_TIME_OUT);
            break;

         case AD:
            this.getMessageHandler().sendEmptyMessage(MSG_LOAD_AD_TIME_OUT);
      }
   }

   /**
    * Marks AD as initializing and notifies ChannelRegistry, but posts no timeout, unlike the
    * Banner, Native and Open paths.
    */
   public void initAd() {
      Logger.debug(this.getChannelType().GetName() + " InitAd");
      AdType adType = AdType.AD;
      ChannelState state = this.getState(adType);
      state.initializing = true;
      ChannelRegistry.notifyStateChanged(adType);
   }

   /**
    * Initialization must end through onInitResult within 10 000 ms, or the banner timeout marks it
    * failed.
    */
   public void initBanner() {
      Logger.debug(this.getChannelType().GetName() + " InitBanner");
      AdType adType = AdType.Banner;
      ChannelState state = this.getState(adType);
      state.initializing = true;
      Message msg = new Message();
      msg.what = MSG_INIT_BANNER_TIME_OUT;
      // arg1 carries the type value plus one; the Banner, Native and Open timeout handlers do not
      // read it.
      msg.arg1 = adType.value + 1;
      this.getMessageHandler().sendMessageDelayed(msg, 10000L);
   }

   public void initNative() {
      Logger.debug(this.getChannelType().GetName() + " InitNative");
      AdType adType = AdType.Native;
      ChannelState state = this.getState(adType);
      state.initializing = true;
      Message msg = new Message();
      msg.what = MSG_INIT_NATIVE_TIME_OUT;
      msg.arg1 = adType.value + 1;
      this.getMessageHandler().sendMessageDelayed(msg, 10000L);
   }

   public void initOpen() {
      Logger.debug(this.getChannelType().GetName() + " InitOpen");
      AdType adType = AdType.Open;
      ChannelState state = this.getState(adType);
      state.initializing = true;
      Message msg = new Message();
      msg.what = MSG_INIT_OPEN_TIME_OUT;
      msg.arg1 = adType.value + 1;
      this.getMessageHandler().sendMessageDelayed(msg, 10000L);
   }

   public void initVideo() {
      AdType adType = AdType.Video;
      ChannelState state = this.getState(adType);
      state.initializing = true;
      ChannelRegistry.notifyStateChanged(adType);
      Logger.debug(this.getChannelType().GetName() + " InitVideo");
   }

   /**
    * Exhausted after three counted failures: failCount 2 still allows a retry, 3 or more does not;
    * onInitSuccess resets it to 0.
    */
   public boolean isRetryExhausted(AdType type) {
      ChannelState state = this.getState(type);
      return state.failCount >= 3;
   }

   /**
    * False once initialization has started or finished, whatever its outcome, so repeated show
    * calls never start a second init.
    */
   public boolean needInit(AdType type) {
      ChannelState state = this.getState(type);
      return !state.initializing && !state.initialized;
   }

   /**
    * Ends a play: closes through the listener, stamps playFinishTime except for Native and Video,
    * and reports the result to AdConfig2 for Video and AD only.
    */
   protected void onPlayComplete(AdType type) {
      if (this.callback != null) {
         this.callback.onClose(this.getChannelType(), type);
      }

      if (type != AdType.Native && type != AdType.Video) {
         playFinishTime = System.currentTimeMillis();
         Logger.info("播放完成时间" + playFinishTime);
      }

      if (type == AdType.Video) {
         AdConfig2.handleAdResult(2, this.videoPosition);
      } else if (type == AdType.AD) {
         AdConfig2.handleAdResult(2, this.adPosition);
      }

   }

   /**
    * Same bookkeeping as onPlaySuccess plus lastOpenTime for Open, but notifies the listener
    * through onShow.
    */
   protected void onShowSuccess(AdType type) {
      if (type == AdType.AD) {
         if (AdManager.getInstance().pendingShow) {
            Logger.info("激励插屏播放成功，设置广告时间");
            AdConfig2.lastRewardInterstitialTime = System.currentTimeMillis();
         } else {
            Logger.info("AD播放成功，设置广告时间");
            AdConfig2.lastShowTime = System.currentTimeMillis();
         }
      } else if (type == AdType.Video) {
         Logger.info("视频播放成功，设置广告时间");
         AdConfig2.lastVideoTime = System.currentTimeMillis();
      } else if (type == AdType.Open) {
         AdConfig2.lastOpenTime = System.currentTimeMillis();
      }

      if (this.callback != null) {
         this.callback.onShow(this.getChannelType(), type, this.getPosition(type));
      }

      this.clearLoading(type);
   }

   /**
    * No-op hook that the banner-dismiss message calls after the container is emptied; subclasses
    * may override it.
    */
   public void onDismiss() {
   }

   /**
    * A full-screen ad or banner of this type was closed: the request ends as onPlayComplete ends
    * it, without recording the play a second time.
    */
   protected void onDismiss(AdType type) {
      if (this.callback != null) {
         this.callback.onClose(this.getChannelType(), type);
      }

      if (type != AdType.Native && type != AdType.Video) {
         playFinishTime = System.currentTimeMillis();
      }
   }

   /**
    * An impression of this type was displayed by the named network.
    */
   protected void markAdDisplayed(AdType type, String channelName) {
      Logger.info("onDisplayed _type = " + type + " adName= " + channelName + " position = " + this.getPosition(type));
   }

   /**
    * A load failure also finishes initialization as failed, so needInit stays false for this type
    * afterwards.
    */
   protected void onLoadFailed(AdType type, String reason) {
      if (this.callback != null) {
         this.callback.onFail(this.getChannelType(), type, reason, this.getPosition(type));
      }

      this.clearLoading(type);
      this.onInitResult(type, false);
   }

   /**
    * Records the first init outcome for a type and cancels that type's pending init timeout.
    */
   protected void onInitResult(AdType type, boolean result) {
      ChannelState state = this.getState(type);
      Logger.debug(this.getChannelType().GetName() + " > " + type.name() + " 初始化 " + (result ? "成功" : "失败"));
      // The first result wins; a later success after a timeout or failure only logs and leaves the
      // state unchanged.
      if (state.initialized) {
         return;
      }

      state.initialized = true;
      state.initializing = false;
      state.success = result;
      // Banner, Native and Open share a code for init and load timeouts, so this also cancels
      // Native and Open load timeouts.
      switch (type) {
         case Video:
            this.getMessageHandler().removeMessages(MSG_INIT_VIDEO_TIME_OUT);
            break;

         case AD:
            this.getMessageHandler().removeMessages(MSG_AD_INIT_TIME_OUT);
            break;

         case Banner:
            this.getMessageHandler().removeMessages(MSG_INIT_BANNER_TIME_OUT);
            break;

         case Native:
            this.getMessageHandler().removeMessages(MSG_INIT_NATIVE_TIME_OUT);
            break;

         case Open:
            this.getMessageHandler().removeMessages(MSG_INIT_OPEN_TIME_OUT);
            break;
      }

      // Notifies the registry only when the state actually changed.
      ChannelRegistry.notifyStateChanged(type);
   }

   protected void onInitFailed(AdType type, String channelName, int code) {
      this.reportInitFailed(type, channelName, code, "");
   }

   /**
    * Counts an init failure and logs "request_ads_init_failed" with the channel's type and a
    * numeric ad-kind code.
    */
   protected void reportInitFailed(AdType type, String channelName, int code, String adId) {
      // Code -1234 returns before anything happens, so it neither raises failCount nor sends the
      // event.
      if (code == -1234) {
         return;
      }

      ChannelState state = this.getState(type);
      ++state.failCount;
      String typeCode = "";
      String adTypeName = "";
      // Ad-kind codes used by all reports: AD 1, Native 2, Open 3, Banner 4, Video 5; any other
      // type leaves the code empty and value2 out.
      if (type == AdType.Banner) {
         adTypeName = "banner";
         typeCode = "4";
      }

      if (type == AdType.Video) {
         adTypeName = "video";
         typeCode = "5";
      }

      if (type == AdType.AD) {
         adTypeName = "full";
         typeCode = "1";
      }

      if (type == AdType.Native) {
         adTypeName = "native";
         typeCode = "2";
      }

      if (type == AdType.Open) {
         adTypeName = "open";
         typeCode = "3";
      }

      HashMap map = new HashMap();
      // Concatenating with "" never yields an empty string, so value1 is always sent.
      if (!TextUtils.isEmpty(this.getChannelType().getChannel_Type() + "")) {
         map.put("value1", this.getChannelType().getChannel_Type() + "");
      }

      if (!TextUtils.isEmpty(typeCode)) {
         map.put("value2", typeCode);
      }

      AdController.logEventIfAllowed("request_ads_init_failed", map);
      Logger.info("ad_type:" + adTypeName + "    adName:" + channelName + "   errorCode:" + code + " adId " + adId);
   }

   /**
    * Handles a successful init: resets the registry and AdController state, logs the success
    * event, finishes the state as initialized, then resumes any pending show for that type.
    */
   protected void onInitSuccess(AdType type, String target, String adId) {
      ChannelRegistry.reset();
      AdController.resetAdState(this.getChannelType(), type);
      ChannelState state = this.getState(type);
      String typeCode = "";
      if (type == AdType.Banner) {
         typeCode = "4";
      }

      if (type == AdType.Video) {
         typeCode = "5";
      }

      if (type == AdType.AD) {
         typeCode = "1";
      }

      if (type == AdType.Native) {
         typeCode = "2";
      }

      if (type == AdType.Open) {
         typeCode = "3";
      }

      HashMap map = new HashMap();
      if (!TextUtils.isEmpty(this.getChannelType().getChannel_Type() + "")) {
         map.put("value1", this.getChannelType().getChannel_Type() + "");
      }

      if (!TextUtils.isEmpty(typeCode)) {
         map.put("value2", typeCode);
      }

      // value4 carries the ad unit id only when the caller passed a non-empty one.
      if (!TextUtils.isEmpty(adId)) {
         map.put("value4", adId);
      }

      AdController.logEventIfAllowed("request_ads_init_success", map);
      // A success clears the retry count, so isRetryExhausted becomes false again.
      state.failCount = 0;
      this.onInitResult(type, true);
      // Read before clearLoading at the end; reading it afterwards would make ready false for
      // every type except Native.
      boolean ready = this.isInitReady(type);
      switch (type) {
         case Video:
            this.getMessageHandler().removeMessages(MSG_LOAD_VIDEO_TIME_OUT);
            if (ready) {
               // Re-entering the show method does not loop: needInit is now false because
               // onInitResult marked the type initialized.
               this.showVideo(this.activity, this.videoPosition);
            }
            break;

         case AD:
            this.getMessageHandler().removeMessages(MSG_LOAD_AD_TIME_OUT);
            if (ready) {
               this.showAd(this.activity, this.adPosition);
            }
            break;

         case Native:
            this.getMessageHandler().removeMessages(MSG_INIT_NATIVE_TIME_OUT);
            Logger.debug("Native " + ready + " mNativePosition= " + this.nativePosition);
            if (ready && this.activity != null) {
               this.showNative(this.activity, this.nativePosition);
            }
            // Banner has no case here; its init timeout was already cancelled by onInitResult.
            break;

         case Open:
            this.getMessageHandler().removeMessages(MSG_INIT_OPEN_TIME_OUT);
            if (ready && this.activity != null) {
               this.showOpen(this.activity, this.openPosition);
            }
      }

      this.clearLoading(type);
   }

   /**
    * Counts a load error towards the retry limit and closes initialization as failed without
    * notifying the listener.
    */
   protected void onLoadError(AdType type) {
      ChannelState state = this.getState(type);
      ++state.failCount;
      this.clearLoading(type);
      this.onInitResult(type, false);
   }

   /**
    * Playback started: notifies the listener, cancels that type's pending load or init timeout so
    * it cannot fail a running ad, and ends loading.
    */
   protected void onStart(AdType type) {
      Logger.info("OnlineBaseChannel OnStart " + type);
      if (this.callback != null) {
         this.callback.onPlayStart(this.getChannelType(), type, this.getPosition(type));
      }

      switch (type) {
         case Video:
            this.getMessageHandler().removeMessages(MSG_LOAD_VIDEO_TIME_OUT);
            break;

         case AD:
            this.getMessageHandler().removeMessages(MSG_LOAD_AD_TIME_OUT);
            break;

         case Native:
            // Native records both times at start, since onPlayComplete and onDismiss skip
            // playFinishTime for Native.
            playFinishTime = System.currentTimeMillis();
            AdConfig2.lastNativeTime = System.currentTimeMillis();
            this.getMessageHandler().removeMessages(MSG_INIT_NATIVE_TIME_OUT);
            break;

         case Open:
            this.getMessageHandler().removeMessages(MSG_INIT_OPEN_TIME_OUT);
      }

      this.clearLoading(type);
   }

   /**
    * Logs "request_ads_init" with the same value1 and value2 fields as the success and failure
    * events.
    */
   protected void reportInitStart(AdType type) {
      Logger.debug("OnStartInit " + this.getChannelType().getChannel_Type() + " " + type);
      String typeCode = "";
      if (type == AdType.Banner) {
         typeCode = "4";
      }

      if (type == AdType.Video) {
         typeCode = "5";
      }

      if (type == AdType.AD) {
         typeCode = "1";
      }

      if (type == AdType.Native) {
         typeCode = "2";
      }

      if (type == AdType.Open) {
         typeCode = "3";
      }

      HashMap map = new HashMap();
      if (!TextUtils.isEmpty(this.getChannelType().getChannel_Type() + "")) {
         map.put("value1", this.getChannelType().getChannel_Type() + "");
      }

      if (!TextUtils.isEmpty(typeCode)) {
         map.put("value2", typeCode);
      }

      AdController.logEventIfAllowed("request_ads_init", map);
   }

   /**
    * Reports a click through logEvent, not logEventIfAllowed as the init reports do, with the
    * position as value3.
    */
   protected void reportClick(AdType type, String adName, int position) {
      String ad_type = "";
      if (type == AdType.Banner) {
         ad_type = "4";
      }

      if (type == AdType.Video) {
         ad_type = "5";
      }

      if (type == AdType.AD) {
         ad_type = "1";
      }

      if (type == AdType.Native) {
         ad_type = "2";
      }

      if (type == AdType.Open) {
         ad_type = "3";
      }

      HashMap map = new HashMap();
      if (!TextUtils.isEmpty(this.getChannelType().getChannel_Type() + "")) {
         map.put("value1", this.getChannelType().getChannel_Type() + "");
      }

      if (!TextUtils.isEmpty(ad_type)) {
         map.put("value2", ad_type);
      }

      // position + "" is never empty, so value3 is always sent, even for a position of 0.
      if (!TextUtils.isEmpty(position + "")) {
         map.put("value3", position + "");
      }

      AdController.logEvent("click_ads", map);
      Logger.info("onClicked _type = " + type + " adName= " + adName + " position = " + position + " getChannel_Type " + this.getChannelType().getChannel_Type());
   }

   /**
    * The container is cleared later on the main thread, while the static slot is freed immediately
    * so another channel's showBanner can claim it.
    */
   public void dismissBanner() {
      this.getMessageHandler().sendEmptyMessage(MSG_BANNER_DISMISS);
      bannerChannel = null;
   }

   /**
    * Non-static inner class, so each state belongs to one channel instance; it is mutated directly
    * by the methods above.
    */
   public class ChannelState {
      public boolean loading = false;
      /**
       * Raised by reportInitFailed and onLoadError, reset by onInitSuccess; read by
       * isRetryExhausted.
       */
      public int failCount = 0;
      /**
       * Set once by onInitResult; nothing in this class sets it back to false, so the recorded
       * outcome is final.
       */
      public boolean initialized = false;
      public boolean initializing = false;
      /**
       * Outcome recorded by the first onInitResult; meaningful only once initialized is true.
       */
      public boolean success;
      /**
       * Set only by the init-timeout handlers.
       */
      public boolean timedOut;
   }
}
