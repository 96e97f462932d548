/*
 * Holds app-wide state as static fields: the current user, server addresses, database file names,
 * the device being controlled or configured, maps for cooking recipes and device names, and flags
 * such as isNeedReSearch and isErrorReturn that MainActivity reads and resets. The only behaviour
 * is initProvinceCityDb, which copies the bundled province/city database into the app's database
 * directory once.
 */
package com.dalrerel.suqiaoqiao.MyGloble;

import android.content.Context;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.MyDevice;
import com.dalrerel.suqiaoqiao.bean.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局变量和常量.
 */
public class MyGloble {

	/** 当前用户, 未登录时id为"" */
	public static User currentUser = new User();
	static {
		// Runs once at class load, before any code can read currentUser, so getId() is never null
		// from the start.
		currentUser.setId("");
	}
	/** 设备云账号的统一密码(用户名为用户id) */
	public static final String pwd = "123456";
	/** 微信的app id */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	/** 服务器地址, 由NetUtils按配置设置 */
	public static String BASE_IP_IMAGE;
	public static String APP_LOAD_URL;

	public static final String DB_APP = "app.db";
	public static final String DB_DATA = "data.db";
	/** 随应用带的省市数据库(res/raw/province_city) */
	public static final String DB_PROVICE_CITY = "province_city.db";

	/** 截屏图片 */
	public static final String SCREEEN_SHOT_IMAGE = new File(System.getProperty("java.io.tmpdir"), "screen_shot.png").getPath();
	/** 推送消息的广播 */
	public static final String msg_broadcast = "com.dalrerel.suqiaoqiao.msg_broadcast";

	public static String currentControlMac;
	public static String currentConfigDevicePk;
	/** 正在烹饪的菜谱名, key为菜谱id */
	public static Map<String, String> cookingRecipeNames = new HashMap<String, String>();
	/** 服务器上绑定的设备 */
	public static List<MyDevice> devicesbyNet = new ArrayList<MyDevice>();
	/** 设备别名, key为小写mac */
	public static Map<String, ?> deviceNames = new HashMap<String, String>();

	public static boolean isNeedReSearch;
	public static boolean isErrorReturn;
	public static boolean isWechatShareSuccess;
	public static boolean isShareWork;
	public static boolean isComment;
	public static boolean isLevelUp;
	public static boolean isNewScore;
	public static int oldScore;

	/** 微信登录授权后的信息 */
	public static String Wechat_token;
	public static String Wechat_img;
	public static String Wechat_nickname;
	public static int Wechat_sex;

	/**
	 * 省市数据库不存在时从res/raw复制过去.
	 */
	public static void initProvinceCityDb(Context context) {
		// getDatabasePath is the location Android's database openers use for this name, so the
		// copy lands where it will be opened.
		File db = context.getDatabasePath(DB_PROVICE_CITY);
		// An existing file is never overwritten, so a newer raw resource is not copied over an
		// older copy.
		if (db.exists()) {
			return;
		}
		// On first install the databases directory may not exist yet, and FileOutputStream would
		// fail without it.
		db.getParentFile().mkdirs();
		try {
			InputStream in = context.getResources().openRawResource(R.raw.province_city);
			OutputStream out = new FileOutputStream(db);
			byte[] buf = new byte[4096];
			// Copies in 4096-byte chunks until read returns -1 at end of stream.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			// Errors are only logged, and the caller gets no signal that the copy failed.
			e.printStackTrace();
		}
	}
}
