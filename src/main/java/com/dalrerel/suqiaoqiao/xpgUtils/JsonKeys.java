/*
 * String constants used in the JSON commands that CmdCenter writes to devices.
 */
package com.dalrerel.suqiaoqiao.xpgUtils;

/**
 * json 里面用到的key
 */
public class JsonKeys {
	// Json的属性名
	// 发送命令关键字
	public static final String KEY_ACTION = "entity0";

	public static final String PRODUCT_NAME = "恐龙1号";

}
