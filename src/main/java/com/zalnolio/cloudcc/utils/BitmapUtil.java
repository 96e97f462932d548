/*
 * Declares one native routine that takes an input pixel array with its sizes and a target width,
 * and fills an output array and a parameter array; this class loads no native library itself.
 */
package com.zalnolio.cloudcc.utils;

public class BitmapUtil {
	
	private static final String TAG = "smartsdk";

	public static native void compimage(int[] bmp_in, int[] bmp_out,
			int in_w, int in_h, int new_w, int[] out_params);

}
