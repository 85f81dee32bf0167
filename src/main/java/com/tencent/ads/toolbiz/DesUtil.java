/*
 * DES/CBC/PKCS5Padding helpers that use the same 8 key bytes as the IV. Decryption takes its key
 * from deriveKey, which reads the cgId meta-data entry of the app manifest, while encryptString
 * builds its key from the start of AdController.defaultAdId. decryptString and encryptWithKey work
 * on Base64 text, and the other cipher methods on raw bytes.
 */
package com.tencent.ads.toolbiz;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import app.ads.AdController;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

	/**
	 * Any failure here, key derivation included, is printed and becomes null.
	 */
	public static byte[] decryptBytes(byte[] encryption) {
		try {
			String password = deriveKey();
			DESKeySpec desKey = new DESKeySpec(password.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(desKey);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, securekey, new IvParameterSpec(password.getBytes()));
			return cipher.doFinal(encryption);
		} catch (Exception e) {
			System.out.println("exception:" + e.toString());
		}
		return null;
	}

	public static String decryptString(String encryption) {
		byte[] tmp;
		try {
			String password = deriveKey();
			// Base64 decoding happens inside the try, so malformed input ends as "", just like a
			// bad key.
			tmp = decryptWithKey(password, Base64.decode(encryption.getBytes(), Base64.DEFAULT));
			String output = new String(tmp);
			return output;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// 取 cgId 中 "_" 之后的部分作为 8 位密钥，不足 8 位时用 a-f 补齐
	public static String deriveKey() {
		String cgId = getCgId(AdController.getContext());
		String[] padding = new String[] { "a", "b", "c", "d", "e", "f", };
		String splited[] = cgId.split("_");
		// Only the part between the first and second "_" is used; a null cgId or one without "_"
		// throws here, before the check further down.
		String keyStr = splited[1];
		if (keyStr.length() > 8) {
			keyStr = keyStr.substring(0, 8);
		}
		if (keyStr.length() == 8) {
			return keyStr;
		}
		int splitedRealLength = keyStr.length();
		if (cgId != null && !cgId.equals("") && cgId.contains("_")) {
			// For the segment "abc", the loop adds padding[0..4], giving "abcabcde"; a segment
			// longer than 8 was already cut to its first 8 characters.
			for (int i = 0; i < 8 - splitedRealLength; i++) {
				keyStr += padding[i];
			}
		}
		return keyStr;
	}

	/**
	 * Checked DES failures are rethrown wrapped in a plain Exception.
	 */
	public static byte[] decryptWithKey(String key, byte[] encryptbyte) throws Exception {
		try {
			SecureRandom random = new SecureRandom();
			DESKeySpec desKey = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(desKey);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, securekey, new IvParameterSpec(key.getBytes()));
			return cipher.doFinal(encryptbyte);
		} catch (Exception e) {
			throw new Exception(e);
		}
	}

	public static String encryptString(String toEncrypt) throws Exception {
		// A defaultAdId of four or more characters gives a 3-character prefix, e.g. "12345"
		// becomes "123,abcd", exactly 8 bytes; shorter ids are used whole, so "12" yields
		// "12,abcd", under the 8 bytes DESKeySpec needs, and the call throws.
		String version = (AdController.defaultAdId.length() >= 4) ? AdController.defaultAdId.substring(0, 3) : AdController.defaultAdId;
		String tempKey = String.format("%s,abcd", version);
		return encryptWithKey(tempKey, toEncrypt.getBytes());
	}

	public static String encryptWithKey(String key, byte[] toEncrypt) throws Exception {
		try {
			DESKeySpec desKey = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(desKey);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, securekey, new IvParameterSpec(key.getBytes()));
			byte[] res = cipher.doFinal(toEncrypt);
			// Base64.DEFAULT inserts line breaks into long output and ends with a newline, which
			// callers receive as part of the string.
			String output = new String(Base64.encode(res, Base64.DEFAULT));
			return output;
		} catch (Exception e) {
			throw new Exception(e);
		}
	}

	/**
	 * Returns null when the cgId entry is missing, and "" when the lookup throws, e.g. when there
	 * is no meta-data bundle.
	 */
	public static String getCgId(Context context) {
		String cgId = "";
		try {
			ApplicationInfo app_info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta_data = app_info.metaData;
			cgId = meta_data.getString("cgId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cgId;
	}

	/**
	 * Reads two hex digits per byte, so "0aFF" gives {10, -1}; an empty string gives null, an odd
	 * final digit is ignored, and a non-hex digit throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String hexStr) {
		if (hexStr.length() < 1) {
			return null;
		}
		byte[] result = new byte[hexStr.length() / 2];
		for (int i = 0; i < hexStr.length() / 2; i++) {
			int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
			int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
			result[i] = (byte) (high * 16 + low);
		}
		return result;
	}

}
