/*
 * Formats times and minute counts, and turns recipe ids and MAC strings into numbers. It also
 * looks up device names by product key and checks phone numbers and nicknames. All date text goes
 * through getStrDate with Locale.US, so digits stay ASCII whatever the device locale.
 */
package com.dalrerel.suqiaoqiao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 字符串、时间和设备名的工具方法
 */
public class StringUtils {

	/** 设备产品key对应的名字 */
	private static final Map<String, String> deviceNames = new HashMap<String, String>();
	static {
		// Two different keys share one name. Keys not listed here give an empty name.
		deviceNames.put("2feb5febd5124c63a23f0a003983fa66", "电饭煲");
		deviceNames.put("eda2ed8e1597428fa3fb5f62a23ccd3d", "电压力锅");
		deviceNames.put("bceb18b2ff754b4d87fc492e6206e414", "电压力锅");
		deviceNames.put("978795d084834ea18a558418225aeb04", "空气翻炸锅");
		deviceNames.put("a5ab10317f3d4cf688c01b19373b493a", "球釜IH电饭煲");
		deviceNames.put("1ed51245e5f84e5eb56963a925b00f5a", "蒸汽电饭煲");
		deviceNames.put("fe5de969d9ad42198568cd60b6dcb2ad", "鲜呼吸100快速电压力锅");
		deviceNames.put("e76f614e06754e3fbda6af91d9f1b586", "压力球釜");
	}

	/** null或""为空 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 分钟转成"HH:mm"，如 75 → "01:15" */
	public static String changeMinToStr(int min) {
		// Hours do not wrap at 24: 1500 gives "25:00".
		return String.format(Locale.US, "%02d:%02d", min / 60, min % 60);
	}

	/** 当前时间 yyyy-MM-dd HH:mm:ss */
	public static String getStrDate() {
		return getStrDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
	}

	public static String getStrDate(long time, String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
	}

	/** 字符串时间转毫秒，解析不了返回0 */
	public static long getlongDate(String date, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
		} catch (ParseException e) {
			// A result of 0 cannot be told apart from a date at the epoch.
			return 0;
		}
	}

	/** 预约完成的时刻：现在加上minutes分钟，如"明天 07:30 完成" */
	public static String dateTimeFromat(int minutes) {
		Calendar calendar = Calendar.getInstance();
		// The current time is captured before adding, so the day check compares the start with the
		// end. At 23:00, adding 90 minutes ends at 00:30 and gives "明天 00:30 完成".
		Date now = calendar.getTime();
		calendar.add(Calendar.MINUTE, minutes);
		return (TimeUtils.isSameDay(now, calendar.getTime()) ? "今天 " : "明天 ")
				+ getStrDate(calendar.getTimeInMillis(), "HH:mm") + " 完成";
	}

	/** 成长记录的时间：今天显示"今天 HH:mm"，否则"MM-dd HH:mm" */
	public static String changeLongToTime4growth(long time) {
		return TimeUtils.isSameDay(new Date(time), new Date()) ? "今天 " + getStrDate(time, "HH:mm") : getStrDate(time, "MM-dd HH:mm");
	}

	/** 消息列表的时间：今天显示"HH:mm"，否则"MM-dd" */
	public static String changeTime4MessageList(long time) {
		return getStrDate(time, TimeUtils.isSameDay(new Date(time), new Date()) ? "HH:mm" : "MM-dd");
	}

	/** mac转成整数（闹钟的requestCode），不分大小写和冒号 */
	public static int changeMacToInt(String mac) {
		// Values equal after lowercasing and removing colons give equal codes, so "AA:BB" and
		// "aabb" match. Distinct MACs can still share a hash code.
		return mac.toLowerCase(Locale.US).replace(":", "").hashCode();
	}

	/** 菜谱编号（十进制字符串）转成4字节大端数据 */
	public static byte[] changeIntToBytes(String recipeId) {
		int value = Integer.parseInt(recipeId);
		// Splits big-endian: "258" becomes the bytes 0, 0, 1, 2.
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}

	/** changeIntToBytes的逆运算，空数据为"0" */
	public static String decodeBytes(byte[] bytes) {
		long value = 0;
		if (bytes != null) {
			for (byte b : bytes) {
				// Masking with 0xff keeps negative bytes from extending their sign. The bytes 0,
				// 0, 1, 2 shift back to 258.
				value = (value << 8) | (b & 0xff);
			}
		}
		return String.valueOf(value);
	}

	/** 设备名，用于菜谱适用设备等 */
	public static String getDeviceNameByProductkey(String productKey) {
		String name = deviceNames.get(productKey);
		return name == null ? "" : name;
	}

	/** 设备的默认名（用户可修改） */
	public static String getDeviceEditNameByProductkey(String productKey) {
		// Same lookup as getDeviceNameByProductkey.
		return getDeviceNameByProductkey(productKey);
	}

	/** 手机号 */
	public static boolean isMobileNO(String mobile) {
		// Eleven digits: the first is 1 and the second is 3 to 9.
		return mobile.matches("^1[3-9]\\d{9}$");
	}

	/** 昵称只能是中文、字母、数字和下划线 */
	public static boolean isUserName(String name) {
		return name.matches("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");
	}
}
