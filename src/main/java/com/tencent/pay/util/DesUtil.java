/*
 * Decrypts DES-CBC data with PKCS5 padding and turns hex text into bytes. Both are static helpers
 * with no shared state.
 */
package com.tencent.pay.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {
    /**
     * des解密
     *
     * @param src 数据源
     * @param key 密钥，同时用作IV
     * @return 返回解密后的原始数据，失败时返回null
     */
    public static byte[] decryptDes(byte[] src, byte[] key) {
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // DESKeySpec reads the first 8 bytes of the key; a shorter key throws, and the method
            // then returns null.
            SecretKey securekey = keyFactory.generateSecret(
                    new DESKeySpec(key));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The whole key array becomes the IV, and DES in CBC mode needs an 8-byte IV. Any
            // failure, such as a wrong length or bad padding, lands in the catch and gives null.
            IvParameterSpec iv = new IvParameterSpec(key);
            cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
            return cipher.doFinal(src);
        } catch (Exception ex) {
            System.out.println("exception:" + ex.toString());
            return null;
        }
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first: "1F" gives 1*16+15 = 31.
     * Values above 127 wrap to negative bytes, so "FF" gives -1. An empty string returns null, a
     * trailing odd digit is skipped because the loop runs length/2 times, and a non-hex character
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String strHex) {
        if (strHex.length() < 1) {
            return null;
        } else {
            byte[] bytes = new byte[strHex.length() / 2];
            for (int i = 0; i < strHex.length() / 2; i++) {
                int start = i * 2;
                int end = i * 2 + 1;
                bytes[i] = (byte) (Integer.parseInt(strHex.substring(start, end), 16) * 16 + Integer
                        .parseInt(strHex.substring(i * 2 + 1, i * 2 + 2), 16));
            }
            return bytes;
        }
    }
}
