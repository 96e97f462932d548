/*
 * Blurs an image by shrinking each side to a quarter, averaging along rows, then along columns.
 * The caller gets back the small, blurred bitmap.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片模糊：先缩小到四分之一，再做横竖两遍均值模糊。
 */
public class BlurBitmapUtils {

	/** 头像模糊后做背景 */
	public static Drawable BoxBlurFilter(Bitmap bitmap) {
		return new BitmapDrawable(Resources.getSystem(), blur(bitmap, 8));
	}

	/** 截屏模糊（RenderScript已废弃，用同样半径的均值模糊代替） */
	public static Bitmap blurBitmapByRenderScript(Context context, Bitmap bitmap, int radius) {
		return blur(bitmap, radius);
	}

	private static Bitmap blur(Bitmap source, int radius) {
		// For example, 400×200 becomes 100×50. Math.max keeps each side at least 1 pixel for
		// images smaller than 4 pixels.
		int w = Math.max(1, source.getWidth() / 4), h = Math.max(1, source.getHeight() / 4);
		int[] pixels = new int[w * h], temp = new int[w * h];
		Bitmap.createScaledBitmap(source, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h);
		boxBlur(pixels, temp, w, h, radius);
		// Swapping w and h makes the second pass run over the transposed data. It therefore blurs
		// the original columns and writes the pixels back in their original layout.
		boxBlur(temp, pixels, h, w, radius);
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	/** 横向均值模糊，结果转置写入out，第二遍即为纵向 */
	private static void boxBlur(int[] in, int[] out, int w, int h, int r) {
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = 0, red = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges: with r of 8, x=0 averages 9 pixels and
				// interior pixels average 17. Alpha is averaged like the colour channels.
				for (int i = Math.max(0, x - r); i <= Math.min(w - 1, x + r); i++, n++) {
					int c = in[y * w + i];
					a += c >>> 24;
					red += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
				}
				out[x * h + y] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | b / n;
			}
		}
	}
}
