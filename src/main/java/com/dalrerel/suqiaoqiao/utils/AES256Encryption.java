/*
 * Encrypts bytes with AES in CBC mode. The key is a string resource read through the current
 * activity, so an activity must be present. The result is the IV followed by the ciphertext.
 */
package com.dalrerel.suqiaoqiao.utils;

import com.dalrerel.suqiaoqiao.R;
import com.xpg.base.XAppManager;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256加密（CBC，PKCS5填充，随机IV放在结果最前面）。
 * 密钥是设置项 R.string.aes_key（32个字节）。
 */
public class AES256Encryption {

	public static byte[] encrypt(byte[] data) throws Exception {
		String key = XAppManager.getInstance().currentActivity().getString(R.string.aes_key);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		// The cipher generates its own 16-byte IV at init, so a decryptor must split off the first
		// 16 bytes. For example, 20 input bytes pad to 32, giving a 48-byte result.
		byte[] iv = cipher.getIV();
		byte[] encrypted = cipher.doFinal(data);
		byte[] result = new byte[iv.length + encrypted.length];
		System.arraycopy(iv, 0, result, 0, iv.length);
		System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
		return result;
	}
}
