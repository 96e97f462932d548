/*
 * Resolves a resource name to its id at run time, searching only the package of the given context.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;

public class CChelperToolUtil {

	/**
	 * 按名称和类型("layout"、"id"、"string"、"drawable"等)查本应用的资源id，没有时为0
	 */
	public static int getResourceIdByType(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
