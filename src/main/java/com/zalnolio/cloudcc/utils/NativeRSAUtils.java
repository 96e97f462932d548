/*
 * Exposes native string encryption and decryption calls, plus an image routine, all backed by the
 * "rsajni" library that the static block loads once when the class is initialised. The static
 * methods can be called directly. native_encrypt_json is an instance method, so it is reached
 * through the lazily created singleton from getInstance.
 */
package com.zalnolio.cloudcc.utils;

import android.util.Log;

import java.util.Map;

public class NativeRSAUtils {
	
	private final static String TAG = NativeRSAUtils.class.getName();
	
	private static NativeRSAUtils mInstance = null;
	
	public static native String native_decrypt(String encryptTxt,int type);
	
	public static native String native_encrypt(String data,int type);
	
	public static native String native_encryptByPublicKey(String data,String keySeed,int type);
	
	public native String native_encrypt_json(Map<String, String> params,int type);
	
	private NativeRSAUtils(){
		
	}
	
	public static NativeRSAUtils getInstance(){
		// Locking on the class object means the first concurrent callers still create only one
		// instance.
		synchronized (NativeRSAUtils.class) {
			if(mInstance == null){
				mInstance = new NativeRSAUtils();
			}
			return mInstance;
		}
	}

	public static native void compimage(int[] bmp_in, int[] bmp_out, int in_w,
			int in_h, int new_w, int[] out_params);
	
	static {
		try {
			// A failed load is only logged, so the class still initialises, but any later call to
			// one of its native methods throws UnsatisfiedLinkError.
			System.loadLibrary("rsajni");
		} catch (UnsatisfiedLinkError e) {
			Log.e(TAG, "Unable to load native support libraries.");
		}
	}

}
