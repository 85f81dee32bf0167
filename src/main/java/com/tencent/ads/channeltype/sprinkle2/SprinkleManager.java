/*
 * Loads sprinkle ad definitions, decides which full-screen or banner ad may be shown, and records
 * what was shown. start stores the context and reporter, then on a new thread either parses JSON
 * saved in preferences (local mode) or requests it from SprinkleRequester. Both paths turn the
 * arrays into AdInfo lists kept here and passed to SprinkleCache for image preloading. An ad is
 * eligible when its package is not installed, its image is cached and its per-day flag in
 * preferences is unset. start must run first, since the preference helpers and the full-screen
 * launch use the stored context.
 */
package com.tencent.ads.channeltype.sprinkle2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.tencent.ads.channeltype.sprinkle.model.AdInfo;
import com.tencent.ads.channeltype.sprinkle.callback.AdReporter;
import com.tencent.ads.channeltype.sprinkle.cache.SprinkleRequester;
import com.tencent.ads.channeltype.sprinkle.resource.SprinkleKeys;
import com.tencent.ui.ad.SelfAdUI;

import app.ads.Logger;
import app.ads2.AdConfig2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class SprinkleManager {
	private AdReporter listener = null;
	private Context context = null;
	public static SprinkleManager instance = null;
	private ArrayList<AdInfo> fullScreenItems = null;
	private ArrayList<AdInfo> bannerItems = null;

	private SprinkleManager() {}
	
	public static SprinkleManager getInstance() {
		if(instance == null) {
			instance = new SprinkleManager();
		}
		return instance;
	}
	/**
	 * getPackageInfo throws when the package is absent, and the catch turns that into false, so
	 * any failure reads as not installed.
	 */
	public static boolean isPackageInstalled(
			Context context, 
			String packageName) {
		
		try {
			PackageInfo packageInfo = 
					context.getPackageManager().getPackageInfo(
							packageName, PackageManager.GET_ACTIVITIES);
			
			if(packageInfo != null) {
				return true;
			} else {
				return false;
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
			
		return false;
	}
	public static boolean isLandscape(Context context) {
		return (context.getResources().getConfiguration().orientation ==
				Configuration.ORIENTATION_LANDSCAPE) ; 
	}
	
	/**
	 * Shows the first ad that is not installed, has state 0, has a cached image and was not shown
	 * today. It marks that ad shown before launching, so a second call on the same day moves on to
	 * the next ad.
	 */
	private boolean tryShowFullScreen(Context context,
			ArrayList<AdInfo> adInfos) {
		if(adInfos == null || adInfos.size() < 0) {
			return false;
		}
		for(AdInfo adInfo : adInfos) {
			if(isPackageInstalled(context, adInfo.getPackageName())) {
				continue;
			}
			if(adInfo.getState() != 0) {
				continue;
			}
			if(SprinkleCache.getInstance().getCachedImage(adInfo.getImageUrl()) == null) {
				continue;
			}
			
			String key = SprinkleKeys.getFileName(adInfo.getImageUrl());

			Logger.debug("PushType ShowAd sprinkle showAd " + isShownToday(key));
			
			if(!isShownToday(key)) {
				markShownToday(key);
				if(listener != null) {
					listener.onShow("full", adInfo.getPackageName());
				}
				
				// The ad and reporter reach SelfAdUI through static fields, so they must be set
				// before the activity starts.
				SelfAdUI.adInfo = adInfo;
	    		SelfAdUI.adReporter = listener;
	    		
				Intent intent = new Intent();
				intent.setClass(context, SelfAdUI.class);
				// NEW_TASK is required when starting an activity from a non-Activity context; the
				// start itself goes through the context saved by start().
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				this.context.startActivity(intent);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Keeps a comma-joined list: empty plus "p1" gives "p1", adding "p2" gives "p1,p2", and "p1"
	 * again leaves it unchanged, since membership is a substring test on the joined string.
	 */
	public void saveInstalledPackage(Context context, String packageName) {
		SharedPreferences preferences = context.getSharedPreferences(
				"package_list_file", Context.MODE_PRIVATE);
		
		String packageList = preferences.getString("package_list_key", "");
		
		if(!"".equals(packageList)) {
			if(!packageList.contains(packageName)) {
				packageList += "," + packageName;
			}
		} else {
			packageList = packageName;
		}
		
		Editor editor = preferences.edit();
		editor.putString("package_list_key", packageList);
		editor.commit();
	}
	
	/**
	 * The flag key joins the yyyy-MM-dd date with the image file name, so it matches only on the
	 * same calendar day; isShownToday and removeTodayShow build the same key.
	 */
	public void markShownToday(String key) {
			
		SharedPreferences preferences = context.getSharedPreferences(
				"is_today_show_file", 
				Context.MODE_PRIVATE);
			
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String currentTime = format.format(new Date());
			
		Editor editor = preferences.edit();
		editor.putBoolean("is_today_show_" + 
				currentTime + "_" + key, true);
		editor.commit();
	}
	/**
	 * Counts an ad as available when it is not installed, its image is cached and it was not shown
	 * today; state is not checked, and the all-shown scan below only logs.
	 */
	public boolean hasFullScreenToShow(Context context) {
		
		if(fullScreenItems == null || 
				fullScreenItems.size() == 0) {
			return false;
		}
		
		boolean refreshAd = true;
		
		for(AdInfo adInfo : fullScreenItems) {

			if(adInfo.getState() == 0) {
				refreshAd = false;
				break;
			}
		}
		
		if(refreshAd) {
			Logger.debug("PushType ShowAd sprinkle canShowAd refreshAd ");
		}
				
		boolean hasFullScreenToShow = false;
		
		for(AdInfo adInfo : fullScreenItems) {
			String key = SprinkleKeys.getFileName(adInfo.getImageUrl());

			if(isPackageInstalled(context, adInfo.getPackageName())) {
				continue;
			}
			if(SprinkleCache.getInstance()
					.getCachedImage(adInfo.getImageUrl()) == null) {
				continue;
			}

			if(!isShownToday(key)) {
				//can show ad
				hasFullScreenToShow = true;
				break;
			}
		}
		
		// setFullScreenItems keeps already stored values when given nulls, so this call only
		// queues another preload pass, which can fetch the next missing image.
		if(!hasFullScreenToShow) {
			SprinkleCache.getInstance().setFullScreenItems(null, null);
		}
		
		return hasFullScreenToShow;
	}
	
	/**
	 * If every banner has a non-zero state, states and today's flags are reset first; the
	 * availability scan then checks only install status and a cached image.
	 */
	public boolean hasBannerToShow(Context context) {
		if(bannerItems == null || 
				bannerItems.size() == 0) {
			return false;
		}
		
		boolean refreshAd = true;
		
		for(AdInfo adInfo : bannerItems) {

			if(adInfo.getState() == 0) {
				refreshAd = false;
				break;
			}
		}
		
		if(refreshAd) {
			// every banner has been shown, reset their state
			updateBannerState(context);
		}
		
		boolean hasBannerToShow = false;
		
		for(AdInfo adInfo : bannerItems) {

			if(isPackageInstalled(context, adInfo.getPackageName())) {
				continue;
			}
			if(SprinkleCache.getInstance()
					.getCachedImage(adInfo.getImageUrl()) == null) {
				continue;
			}

			hasBannerToShow = true;
			break;
		}
		
		// As with full screen, passing nulls keeps the stored list and just queues another banner
		// preload.
		if(!hasBannerToShow) {
			SprinkleCache.getInstance().setBannerItems(null, null);
		}
		
		return hasBannerToShow;
	}
    
	public boolean isShownToday(String key) {
			
		SharedPreferences preferences = context.getSharedPreferences(
				"is_today_show_file", 
				Context.MODE_PRIVATE);
			
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String currentTime = format.format(new Date());
			
		return 
			preferences.getBoolean("is_today_show_" + 
					currentTime + "_" + key, false);
	}
    	
	public String getPackageList(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"package_list_file", Context.MODE_PRIVATE);
		
		return preferences.getString("package_list_key", "");
	}
	/**
	 * Reads the saved JSON through the stored context; an empty or malformed string makes the
	 * JSONObject constructor throw and reports onLoadFailed. Unlike requestSprinkleData, installed
	 * ads are recorded here but kept in the lists.
	 */
	public void loadCachedSprinkleData(Context context) {
		
		SharedPreferences timePreferences = this.context.getSharedPreferences(
				"sprinkle_time_data_file", Context.MODE_PRIVATE);
		
		String sprinkleData = timePreferences.getString("sprinkle_data_key", "");
			
		try {
			JSONObject jSObject = new JSONObject(sprinkleData);
			Logger.info("PushType SprinkleSoft " + jSObject.toString());
			
			if(jSObject.has("full_vertical_screen")) {
				JSONArray fullScreenArray = 
						jSObject.getJSONArray("full_vertical_screen");
				if(fullScreenArray == null || fullScreenArray.length() <= 0) {
					
				} else {
					ArrayList<AdInfo> items = new ArrayList<AdInfo>();
					// The try wraps the whole loop, so a bad entry stops parsing and keeps the
					// entries read so far.
					try {
						int length = fullScreenArray.length();
						
						for(int i = 0; i < length; i++) {
							AdInfo adInfo = new AdInfo(fullScreenArray.getJSONObject(i));
							adInfo.setScreenType(1);
							
							if(SprinkleManager.isPackageInstalled(
									this.context, adInfo.getPackageName())) {
								saveInstalledPackage(this.context, adInfo.getPackageName());
							}
							items.add(adInfo);
						}
					} catch(Exception ex) {
						ex.printStackTrace();
					}
					fullScreenItems = items;
					
					SprinkleCache.getInstance().setFullScreenItems(fullScreenItems, listener);
				}
			}
			// Vertical ads get screen type 1 and horizontal ones 2; when both keys exist, the
			// horizontal list is assigned last and is the one held here.
			if(jSObject.has("full_horizon_screen")) {
				JSONArray fullScreenArray = 
						jSObject.getJSONArray("full_horizon_screen");
				if(fullScreenArray == null || fullScreenArray.length() <= 0) {
					
				} else {
					ArrayList<AdInfo> items = new ArrayList<AdInfo>();
					try {
						int length = fullScreenArray.length();
						
						for(int i = 0; i < length; i++) {
							AdInfo adInfo = new AdInfo(fullScreenArray.getJSONObject(i));
							adInfo.setScreenType(2);
							
							if(SprinkleManager.isPackageInstalled(
									this.context, adInfo.getPackageName())) {
								saveInstalledPackage(this.context, adInfo.getPackageName());
							}
							items.add(adInfo);
						}
					} catch(Exception ex) {
						ex.printStackTrace();
					}
					fullScreenItems = items;
					
					SprinkleCache.getInstance().setFullScreenItems(fullScreenItems, listener);
				}
			}
			
			if(jSObject.has("banner_image")) {
				JSONArray bannerArray = 
						jSObject.getJSONArray("banner_image");
				if(bannerArray == null || bannerArray.length() <= 0) {
					
				} else {
					int length = bannerArray.length();
					
					ArrayList<AdInfo> items = new ArrayList<AdInfo>();
					
					for(int i = 0; i < length; i++) {
						// Here the try is per entry, so one bad banner is skipped and the rest
						// still load.
						try {
							AdInfo adInfo = new AdInfo(bannerArray.getJSONObject(i));
							
							if(SprinkleManager.isPackageInstalled(
									this.context, adInfo.getPackageName())) {
								saveInstalledPackage(this.context, adInfo.getPackageName());
							}
							items.add(adInfo);
						} catch(Exception ex) {
							ex.printStackTrace();
						}
					}
					bannerItems = items;
					
					SprinkleCache.getInstance().setBannerItems(bannerItems, listener);
				}
			}
		} catch(Exception ex) {
			if(listener != null) {
				listener.onLoadFailed();
			}
		}
	}
	/**
	 * Only status 1 with a data object proceeds; a missing status returns without calling
	 * onLoadFailed, and exceptions are only printed.
	 */
	public void requestSprinkleData(Context context, boolean isLandscape,
			String whitePackageList) {
		try {
			JSONObject jSObject =
					SprinkleRequester.getInstance(context)
						.loadSprinkleData(isLandscape,whitePackageList);
		
			Logger.info("PushType Sprinkle " + jSObject.toString());
			
			if(jSObject.has("status")) {
				int status = jSObject.getInt("status");
				if (status != 1) {
					if(listener != null) {
						listener.onLoadFailed();
					}
					return;
				}

				if(!jSObject.has("data")) {
					if(listener != null) {
						listener.onLoadFailed();
					}
					return;
				}
			} else {
				return;
			}
			
			JSONObject dataObject = jSObject.getJSONObject("data");
			
			if(dataObject.has("full_screen")) {
				JSONArray fullScreenArray = 
						dataObject.getJSONArray("full_screen");
				if(fullScreenArray == null || fullScreenArray.length() <= 0) {
					
				} else {
					// Filled aside and then published, so the UI thread never iterates a list
					// that this thread is still adding to.
					ArrayList<AdInfo> items = new ArrayList<AdInfo>();
					try {
						int length = fullScreenArray.length();
						
						for(int i = 0; i < length; i++) {
							AdInfo adInfo = new AdInfo(fullScreenArray.getJSONObject(i));
							// Screen type follows the orientation sent with the request: 2 for
							// landscape, 1 for portrait.
							adInfo.setScreenType(isLandscape ? 2 : 1);
							
							// Installed packages are recorded for the list sent on the next
							// request and left out of the ad list.
							if(SprinkleManager.isPackageInstalled(
									this.context, adInfo.getPackageName())) {
								saveInstalledPackage(this.context, adInfo.getPackageName());
							} else {
								items.add(adInfo);
							}
						}
					} catch(Exception ex) {
						ex.printStackTrace();
					}
					fullScreenItems = items;
					
					SprinkleCache.getInstance().setFullScreenItems(fullScreenItems, listener);
				}
			}
			
			if(dataObject.has("banner_image")) {
				JSONArray bannerArray = 
						dataObject.getJSONArray("banner_image");
				if(bannerArray == null || bannerArray.length() <= 0) {
					
				} else {
					int length = bannerArray.length();
					
					ArrayList<AdInfo> items = new ArrayList<AdInfo>();
					
					for(int i = 0; i < length; i++) {
						try {
							AdInfo adInfo = new AdInfo(bannerArray.getJSONObject(i));
							
							if(SprinkleManager.isPackageInstalled(
									this.context, adInfo.getPackageName())) {
								saveInstalledPackage(this.context, adInfo.getPackageName());
							} else {
								items.add(adInfo);
							}
						} catch(Exception ex) {
							ex.printStackTrace();
						}
					}
					bannerItems = items;
					
					SprinkleCache.getInstance().setBannerItems(bannerItems, listener);
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
			
	}
	
	public void start(Context context, AdReporter listener) {

		this.context = context;
		this.listener = listener;

		Thread thread = new Thread() {
			@Override 
            public void run() {
				// Local mode reads saved JSON; otherwise the request carries the current
				// orientation and the stored installed-package list.
				if(AdConfig2.defaultMode.equals(AdConfig2.localMode)) {
					loadCachedSprinkleData(SprinkleManager.this.context);
				} else {
					requestSprinkleData(SprinkleManager.this.context, 
							isLandscape(SprinkleManager.this.context), getPackageList(SprinkleManager.this.context));
				}
			};
		};
		
		thread.start();
	}
	/**
	 * Returns false, so showFullScreen ends in onNoAd instead of retrying.
	 */
	public boolean refreshAd(Context context) {
		Logger.debug("PushType ShowAd sprinkle refreshAd");
		
		return false;
	}
	/**
	 * Puts installed banners at state 1, and clears today's flag and resets state to 0 for the
	 * rest; returns true when at least one banner was reset.
	 */
	public boolean updateBannerState(Context context) {
		boolean updated = false;
		
		if(bannerItems == null || 
				bannerItems.size() < 0) {
			return false;
		}
		
		for(AdInfo adInfo : bannerItems) {
			if(isPackageInstalled(context, adInfo.getPackageName())) {
				adInfo.setState(1);
				continue;
			}
			updated = true;
			removeTodayShow(SprinkleKeys.getFileName(adInfo.getImageUrl()));
			adInfo.setState(0);
		}
		
		return updated;
	}
	public void removeTodayShow(String key) {
		Logger.debug("PushType ShowAd sprinkle removeTodayShow");
		SharedPreferences preferences = context.getSharedPreferences(
				"is_today_show_file", 
				Context.MODE_PRIVATE);
			
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String currentTime = format.format(new Date());
			
		Editor editor = preferences.edit();
		editor.remove("is_today_show_" + 
				currentTime + "_" + key);
		editor.commit();
	}
	
	
	public void showFullScreen(Context context) {
		// When no ad launches, refreshAd decides between a retry and onNoAd.
		if(!tryShowFullScreen(context, fullScreenItems)) {
			Logger.debug("PushType ShowAd sprinkle showAd refreshAd ");
			if(refreshAd(context)) {
				showFullScreen(context);
			} else {
				if(listener != null) {
					listener.onNoAd();
				}
			}
		}
	}
	
	/**
	 * Returns the first banner that is not installed, has state 0, has a cached image and was not
	 * shown today, after marking it shown and setting its state to 1.
	 */
	public AdInfo pickBannerAd(Context context) {
		if(bannerItems == null || 
				bannerItems.size() < 0) {
			return null;
		}
		
		for(AdInfo adInfo : bannerItems) {
			if(isPackageInstalled(context, adInfo.getPackageName())) {
				continue;
			}
			
			if(adInfo.getState() != 0) {
				continue;
			}
			
			if(SprinkleCache.getInstance().getCachedImage(adInfo.getImageUrl()) == null) {
				continue;
			}

			String key = SprinkleKeys.getFileName(adInfo.getImageUrl());
			if(!isShownToday(key)) {
				markShownToday(key);
				adInfo.setState(1);
				if(listener != null) {
					listener.onShow("banner", adInfo.getPackageName());
				}
				
				return adInfo;
			}
		}
		
		// No banner qualified, so all uninstalled banners are reset and the next call can pick
		// again. Example with three banners: three calls return each in turn, the fourth returns
		// null and resets, and the fifth returns the first again if its image is cached.
		for(AdInfo adInfo : bannerItems) {
			if(isPackageInstalled(context, adInfo.getPackageName())) {
				adInfo.setState(1);
				continue;
			}
			removeTodayShow(SprinkleKeys.getFileName(adInfo.getImageUrl()));
			adInfo.setState(0);
		}
		
		if(listener != null) {
			listener.onNoAd();
		}
		
		return null;
	}
}
