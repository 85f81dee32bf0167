/*
 * Creates one network adapter per cached channel entry, starts its loading on the main thread, and
 * later checks or shows whichever adapter reports itself available. preloadAd and preloadVideo
 * read entries from AdRecordCache, fill adChannelMap or videoChannelMap keyed by channelId, and
 * post message 2 or 3, which the handler turns into loadInterstitial or loadRewarded calls.
 * canPlay, showAd and showVideo only see adapters created by an earlier preload call, so
 * preloading must come first.
 */
package com.tencent.ads.toolbiz;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ads.Logger;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.admob.adapter.AdmobAdAdapter;
import com.tencent.ads.channeltype.admob2.AdmobVideoAdapter;
import com.tencent.ads.channeltype.facebook.interstitial.FacebookAdAdapter;
import com.tencent.ads.channeltype.facebook.rewarded.FacebookVideoAdapter;
import com.tencent.ads.models.AdChannelEntry;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.models.AdUnitAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class AdPlayManager {
	private AdPlayManager() {
		super();
	}

	private static AdPlayManager instance = null;

	public static AdPlayManager getInstance() {
		if (instance == null) {
			instance = new AdPlayManager();
		}
		return instance;
	}

	/**
	 * Looks only at entries with the given channel name and returns true on the first whose
	 * adapter is available; any type other than AD or Video yields false.
	 */
	public boolean canPlay(AdType type, String channel) {
		if (type == AdType.AD) {
			ArrayList<AdChannelEntry> entries = AdRecordCache.getInstance().findAds(AdType.AD, channel);
			if (entries != null && entries.size() > 0) {
				for (AdChannelEntry adChannelEntry : entries) {
					AdUnitAdapter adapter = adChannelMap == null ? null : adChannelMap.get(adChannelEntry.channelId);
					if (adapter != null && adapter.isAvailable()) {
						Logger.info(channel + "ad CanPlay:true");
						return true;
					}
				}
			}
			Logger.info(channel + "Ad CanPlay:false");
			return false;
		} else if (type == AdType.Video) {
			ArrayList<AdChannelEntry> entries = AdRecordCache.getInstance().findAds(AdType.Video, channel);
			if (entries != null && entries.size() > 0) {
				for (AdChannelEntry adChannelEntry : entries) {
					AdUnitAdapter adapter = videoChannelMap == null ? null : videoChannelMap.get(adChannelEntry.channelId);
					if (adapter != null && adapter.isAvailable()) {
						Logger.info(channel + " video CanPlay:true");
						return true;
					}
				}
			}
			Logger.info(channel + "video CanPlay:false");
		}
		return false;
	}

	/**
	 * Interstitial adapters keyed by channelId, created lazily in preloadAd; a later entry with
	 * the same channelId replaces the earlier adapter.
	 */
	private HashMap<String, AdUnitAdapter> adChannelMap = null;

	public void preloadAd(String channelName) {
		if (adChannelMap == null) {
			adChannelMap = new HashMap<String, AdUnitAdapter>();
		}
		ArrayList<AdChannelEntry> entries = AdRecordCache.getInstance().findAds(AdType.AD, channelName);
		// findAds returns null when nothing is cached or the type has no list; an empty list falls
		// through both branches and loads nothing.
		if (entries == null) {
			return;
		}
		if (entries.size() > 1) {
			for (int i = 0; i < entries.size(); i++) {
				AdChannelEntry e = entries.get(i);
				// The adapter is chosen by channelName, so every entry of this call gets a new
				// adapter of the same kind; an unknown name stores null, and the later load ends
				// in the caught exception.
				AdUnitAdapter adAdapter = createChannel(AdType.AD, channelName);
				adChannelMap.put(e.channelId, adAdapter);
				Message msg = new Message();
				msg.what = 2;
				msg.obj = e.channelId;
				// With several entries, all messages get the same 200 ms delay, so they arrive
				// together; a single entry is sent at once.
				getHandler().sendMessageDelayed(msg, 200);
			}
		} else if (entries.size() == 1) {
			AdChannelEntry e = entries.get(0);
			AdUnitAdapter adAdapter = createChannel(AdType.AD, channelName);
			adChannelMap.put(e.channelId, adAdapter);

			Message msg = new Message();
			msg.what = 2;
			msg.obj = e.channelId;
			getHandler().sendMessage(msg);
		}
	}

	/**
	 * Rewarded-video counterpart of preloadAd, filling videoChannelMap and posting message 3.
	 */
	public void preloadVideo(String channelName) {
		if (videoChannelMap == null) {
			videoChannelMap = new HashMap<String, AdUnitAdapter>();
		}
		ArrayList<AdChannelEntry> entries = AdRecordCache.getInstance().findAds(AdType.Video, channelName);
		if (entries == null) {
			return;
		}
		if (entries.size() > 1) {
			for (int i = 0; i < entries.size(); i++) {
				AdChannelEntry e = entries.get(i);
				AdUnitAdapter adAdapter = createChannel(AdType.Video, channelName);
				videoChannelMap.put(e.channelId, adAdapter);
				Message msg = new Message();
				msg.what = 3;
				msg.obj = e.channelId;
				getHandler().sendMessageDelayed(msg, 200);
			}
		} else if (entries.size() == 1) {
			AdChannelEntry e = entries.get(0);
			AdUnitAdapter adAdapter = createChannel(AdType.Video, channelName);
			videoChannelMap.put(e.channelId, adAdapter);

			Message msg = new Message();
			msg.what = 3;
			msg.obj = e.channelId;
			getHandler().sendMessage(msg);
		}
	}

	/**
	 * Runs on the main looper from message 2; any exception, including a missing adapter, is
	 * printed and dropped.
	 */
	private void notifyAdLoaded(String channelId) {
		try {
			Logger.debug("OnlineRankBiz " + channelId);
			AdUnitAdapter adAdapter = adChannelMap.get(channelId);
			adAdapter.loadInterstitial(channelId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void notifyVideoLoaded(String channelId) {
		try {
			AdUnitAdapter adAdapter = videoChannelMap.get(channelId);
			adAdapter.loadRewarded(channelId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ignores channel names: it walks every cached AD entry in insertion order and shows only the
	 * first available adapter, passing position through; nothing happens if none is available.
	 */
	public void showAd(Activity parent, int position) {
		ArrayList<AdChannelEntry> entries = AdRecordCache.getInstance().getAds(AdConfig2.AdType.AD);
		if (entries != null && entries.size() > 0) {
			for (AdChannelEntry adChannelEntry : entries) {
				Logger.info("OnlineAdmobAd [] CanPlay");
				AdUnitAdapter adapter = adChannelMap == null ? null : adChannelMap.get(adChannelEntry.channelId);
				if (adapter != null && adapter.isAvailable()) {
					adapter.showInterstitial(parent, position);
					break;
				}
			}
		}
	}

	public void showVideo(Activity parent, int position) {
		ArrayList<AdChannelEntry> entries = AdRecordCache.getInstance().getAds(AdConfig2.AdType.Video);
		if (entries != null && entries.size() > 0) {
			for (AdChannelEntry adChannelEntry : entries) {
				// Same first-available rule as showAd, applied to videoChannelMap.
				if (videoChannelMap != null && videoChannelMap.get(adChannelEntry.channelId) != null && videoChannelMap.get(adChannelEntry.channelId).isAvailable()) {
					videoChannelMap.get(adChannelEntry.channelId).showRewarded(parent, position);
					break;
				}
			}
		}
	}

	private HashMap<String, AdUnitAdapter> videoChannelMap = null;

	private Handler handler = null;

	/**
	 * Created on first use and bound to the main looper, so adapter loads run on the UI thread
	 * whatever thread called preload.
	 */
	private Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void dispatchMessage(android.os.Message msg) {
					switch (msg.what) {
					case 2:
						notifyAdLoaded((String) (msg.obj));
						break;
					case 3:
						notifyVideoLoaded((String) msg.obj);
						break;
					}
					super.dispatchMessage(msg);
				}
			};
		}
		return handler;
	}

	/**
	 * Maps the type and channel name to a concrete adapter: admob or facebook for each of AD and
	 * Video; any other pair, including an unknown name, returns null.
	 */
	public synchronized AdUnitAdapter createChannel(AdType type, String channelName) {
		if (type == AdType.AD) {
			if (channelName.equals(ChannelType.admob.GetName())) {
				return new AdmobAdAdapter();
			} else if (channelName.equals(ChannelType.facebook.GetName())) {
				return new FacebookAdAdapter();
			}
		} else if (type == AdType.Video) {
			if (channelName.equals(ChannelType.admob.GetName())) {
				return new AdmobVideoAdapter();
			} else if (channelName.equals(ChannelType.facebook.GetName())) {
				return new FacebookVideoAdapter();
			}
		}
		return null;
	}

}
