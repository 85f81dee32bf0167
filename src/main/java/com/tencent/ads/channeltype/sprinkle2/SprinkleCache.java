/*
 * Holds downloaded ad images in a process-wide LRU cache. It preloads them off the main thread for
 * the full-screen and banner lists that SprinkleManager passes in. Each setter posts a message to
 * a main-looper handler, which starts a thread that downloads at most one missing image from the
 * matching list. SprinkleManager treats an ad as showable only once its image is found here.
 */
package com.tencent.ads.channeltype.sprinkle2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;

import app.ads.AdController;
import com.tencent.ads.channeltype.sprinkle.model.AdInfo;
import com.tencent.ads.channeltype.sprinkle.callback.AdReporter;
import com.tencent.ads.channeltype.sprinkle.resource.SprinkleImages;

import java.util.ArrayList;

public class SprinkleCache {
	private static SprinkleCache instance = null;
	public static LruCache<String, Bitmap> imageCache = null;
	private ArrayList<AdInfo> fullScreenItems = null;
	private ArrayList<AdInfo> bannerItems = null;
	private AdReporter listener = null;
	private Handler handler = null;
	
	/**
	 * The handler only dispatches work, and each message starts its own thread, so two quick posts
	 * can run two preloads at once.
	 */
	private Handler getHandler() {
		if(handler == null) {
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					switch(msg.what) {
					case 1:
						new Thread() {
							@Override
							public void run() {
								preloadFullScreenImage();
							}
						}.start();
						break;
					case 2:
						new Thread() {
							@Override
							public void run() {
								preloadBannerImage();
							}
						}.start();
						break;
					}
					
					super.handleMessage(msg);
				}
			};
		}
		return handler;
	}
	
	/**
	 * Skips installed packages, non-zero states and images already cached; the first download that
	 * succeeds is reported and cached, and the loop stops there.
	 */
	private void preloadFullScreenImage() {
		for(AdInfo adInfo : fullScreenItems) {
			if(SprinkleManager.isPackageInstalled(AdController.getContext(), adInfo.getPackageName())) {
				continue;
			}
			if(adInfo.getState() != 0) {
				continue;
			}
			if(getCachedImage(adInfo.getImageUrl()) != null) {
				continue;
			}
			
			Bitmap bitmap = SprinkleImages.loadBitmapFromUrl(adInfo.getImageUrl());
			
			if(bitmap == null) {
				continue;
			}
			
			if(listener != null) {
				listener.onSuccess("full");
			}
			
			cacheImage(adInfo.getImageUrl(), bitmap);
			
			break;
		}
	}
	
	private SprinkleCache() {
		super();
		
		final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);

		//最多允许使用最大内存的八分之一作为缓存
		final int cacheSize = maxMemoryKb / 8;
		
		imageCache = new LruCache<String, Bitmap>(
				cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Sizes are in KB to match the limit of one eighth of max memory: with 256 MB that
				// limit is 32768 KB, and a 1080x1920 ARGB_8888 bitmap takes 4320*1920/1024 = 8100
				// KB, so about four fit.
				return value.getRowBytes() * value.getHeight() / 1024;
			}
		};
	}
	
	public static SprinkleCache getInstance() {
		if(instance == null) {
			instance = new SprinkleCache();
		}
		 
		return instance;
	}
	
	/**
	 * The first bitmap stored for a URL is kept; later puts for the same key are dropped.
	 */
	public void cacheImage(String key, Bitmap bitmap) {
		Bitmap cachedBitmap = getCachedImage(key);
		
		if(cachedBitmap == null) {
			imageCache.put(key, bitmap);
		}
	}
	
	/**
	 * Only the first non-null list and reporter are kept, yet each call still queues a preload
	 * pass.
	 */
	public synchronized void  setFullScreenItems(ArrayList<AdInfo> fullScreenItems, 
			AdReporter listener) {
		if(this.fullScreenItems == null) {
			this.fullScreenItems = fullScreenItems;
		}
		if(this.listener == null) {
			this.listener = listener;
		}
		getHandler().sendEmptyMessage(1);
	}
	
	public void preloadBannerImage() {
		boolean refreshAd = true;
		
		for(AdInfo adInfo : bannerItems) {

			if(adInfo.getState() == 0) {
				refreshAd = false;
				break;
			}
		}
		
		// Resetting before the scan means a list with no state-0 banner can still yield a download
		// below.
		if(refreshAd) {
			// every banner has been shown, reset their state
			SprinkleManager.getInstance().updateBannerState(AdController.getContext());
		}
		
		for(AdInfo adInfo : bannerItems) {
			if(SprinkleManager.isPackageInstalled(AdController.getContext(), adInfo.getPackageName())) {
				continue;
			}
			if(adInfo.getState() != 0) {
				continue;
			}
			if(getCachedImage(adInfo.getImageUrl()) != null) {
				continue;
			}
			Bitmap bitmap = SprinkleImages.loadBitmapFromUrl(adInfo.getImageUrl());
			
			if(bitmap == null) {
				continue;
			}
			
			if(listener != null) {
				listener.onSuccess("banner");
			}
			
			cacheImage(adInfo.getImageUrl(), bitmap);
			
			break;
		}
	}
	
	public synchronized void  setBannerItems(ArrayList<AdInfo> bannerItems,
			AdReporter listener) {
		if(this.bannerItems == null) {
			this.bannerItems = bannerItems;
		}
		if(this.listener == null) {
			this.listener = listener;
		}
		getHandler().sendEmptyMessage(2);
	}
	public Bitmap getCachedImage(String key) {
		return imageCache.get(key);
	}
	
	public void removeCachedImage(String key) {
		imageCache.remove(key);
	}
}
