/*
 * Process-wide, in-memory store of ad channel entries grouped by ad type, plus a per-type record
 * of tags already seen. addAd fills the lists that findAds filters by channel name and getAds
 * returns whole; nothing is ever removed.
 */
package com.tencent.ads.toolbiz;

import com.tencent.ads.models.AdChannelEntry;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.models.AdConfig2.AdType;

import java.util.ArrayList;
import java.util.HashMap;

public class AdRecordCache {
	private static AdRecordCache instance = null;

	private AdRecordCache() {
	};

	public static AdRecordCache getInstance() {
		if (instance == null) {
			instance = new AdRecordCache();
		}
		return instance;
	}

	private HashMap<AdType, ArrayList<AdChannelEntry>> adMap = null;

	/**
	 * Appends in call order, which fixes the order that showAd and showVideo walk; the put writes
	 * the same list back, or installs a new one when the type was absent or mapped to null.
	 */
	public void addAd(AdType type, AdChannelEntry entry) {
		if (adMap == null) {
			adMap = new HashMap<AdConfig2.AdType, ArrayList<AdChannelEntry>>();
		}
		ArrayList<AdChannelEntry> channels = null;
		if (adMap.containsKey(type)) {
			channels = adMap.get(type);
			if (channels != null) {
				channels.add(entry);
			} else {
				channels = new ArrayList<AdChannelEntry>();
				channels.add(entry);
			}
		} else {
			channels = new ArrayList<AdChannelEntry>();
			channels.add(entry);
		}
		adMap.put(type, channels);
	}

	private HashMap<AdType, HashMap<String, String>> seenKeys = null;

	/**
	 * Returns true the first time a tag is seen for a type and false on every repeat, e.g.
	 * markSeen(AD, "x") gives true, then false.
	 */
	public boolean markSeen(AdType type, String tag) {
		if (seenKeys == null) {
			seenKeys = new HashMap<AdConfig2.AdType, HashMap<String, String>>();
		}
		HashMap<String, String> seenList = null;
		if (seenKeys.containsKey(type)) {
			seenList = seenKeys.get(type);
			if (seenList.containsKey(tag)) {
				return false;
			} else {
				seenList.put(tag, tag);
			}
		} else {
			seenList = new HashMap<String, String>();
			seenList.put(tag, tag);
			seenKeys.put(type, seenList);
		}
		return true;
	}

	/**
	 * Returns a fresh list of matches, possibly empty; it is null when nothing is stored, and also
	 * null when the type has no list, because iterating null throws into the silent catch.
	 */
	public ArrayList<AdChannelEntry> findAds(AdType type, String channel) {
		try {
			if (adMap != null) {
				ArrayList<AdChannelEntry> entries = adMap.get(type);
				ArrayList<AdChannelEntry> targets = new ArrayList<AdChannelEntry>();
				for (AdChannelEntry e : entries) {
					if (e.channelName.equals(channel)) {
						targets.add(e);
					}
				}
				return targets;
			}
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller alter the cache.
	 */
	public ArrayList<AdChannelEntry> getAds(AdType type) {
		if (adMap != null) {
			ArrayList<AdChannelEntry> entries = adMap.get(type);
			return entries;
		}
		return null;
	}
}
