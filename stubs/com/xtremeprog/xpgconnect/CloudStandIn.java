// Stand-in for the device cloud SDK (com.xtremeprog.xpgconnect) and the smart cookers behind it:
// the cloud's memory (accounts, captchas, SMS codes, cookers) and the hooks that the server
// stand-in (bind/unbind) and tests (the cookers' own doings) use. Not part of the real SDK.
package com.xtremeprog.xpgconnect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudStandIn {
	static final int ERR_ACCOUNT = 9001, ERR_EXISTS = 9002, ERR_SMS_CODE = 9003, ERR_DEVICE = 9004, ERR_CONFIG = 9005;
	/** 图片验证码错误（应用按这个码提示） */
	static final int ERR_CAPTCHA = 9015;

	/** 各产品：product key、名称、数据点（另有 start、recipe_basic_fun、net_recipe_num）、报警 alters、故障 faults */
	static final String[][] PRODUCTS = {
			{ "2feb5febd5124c63a23f0a003983fa66", "电饭煲",
					"menu,insulation,rice_choice,texture_choice,period_minutes,date_minutes,overplus_time,insulation_time,soak_temp,soak_time,suck_time,braise_time,status",
					"error_0,error_1,error_2,error_3,error_4", "" },
			{ "a5ab10317f3d4cf688c01b19373b493a", "球釜IH电饭煲",
					"status,menu,rice_choice,texture_choice,soak_time,suck_time,braise_time,insulation,insulation_time,overplus_time,atmospheric_pressure,period_minutes,date_minutes,soak_temp,altitude,latitude,longitude,add_food_status,add_food_time,pot_temperature,add_food,app_addfood_ok,add_food_countdown",
					"alarm_0,alarm_1", "error_0,error_1" },
			{ "eda2ed8e1597428fa3fb5f62a23ccd3d", "电压力锅",
					"add_food,add_food_countdown,add_food_status,add_food_time,cap_status,convenient,cooking_countdown,cooking_mode,cooking_state,date_minutes,exhaust_countdown,exhaust_set,finish_status,ingredients,insulation,pressure_now,pressure_set,pressure_time,soak_temp,soak_time,cooking_time",
					"", "error_0,error_1,error_2,error_3,error_4,error_5,error_6,error_7" },
			{ "978795d084834ea18a558418225aeb04", "空气翻炸锅", "menu,time_set,temperature_set,overplus_m,overplus_s,cap_status,speed",
					"error_0,error_1,error_2,error_3,error_4", "" },
			{ "1ed51245e5f84e5eb56963a925b00f5a", "蒸汽电饭煲",
					"menu,stream_flag,rice_choice,texture_choice,period_minutes,date_minutes,overplus_time,insulation_time,soak_temp,soak_time,suck_time,braise_time,status",
					"error_0,error_1,error_2,error_3,error_4", "" },
			{ "fe5de969d9ad42198568cd60b6dcb2ad", "鲜呼吸100快速电压力锅",
					"add_food_status,add_food_countdown,add_food_time,add_food_flag,menu,cooking_countdown,cooking_mode,cooking_state,date_minutes,exhaust_countdown,exhaust_set,cap_status,finish_status,add_food_switch,voice_set,ingredients,insulation,pressure_now,pressure_set,pressure_time,soak_temp,soak_time,cooking_time",
					"alarm_0,alarm_1,alarm_2", "error_0,error_1,error_2,error_3,error_4,error_5,error_6,error_7" },
			{ "e76f614e06754e3fbda6af91d9f1b586", "压力球釜",
					"cooking_status,date_minutes,insulation_time,pressure_status,rice_choice,period_minutes,status,voice_choice,texture_choice,cooking_status_current_time,cooking_status_total_time,soak_temp,soak_time,suck_time,braise_time,overplus_time,menu,voice,stream_flag",
					"alarm_0,alarm_1", "error_0,error_1" } };

	static class Account {
		final String name, uid, token;
		String pwd;

		Account(String name, String pwd) {
			this.name = name;
			this.pwd = pwd;
			uid = UUID.randomUUID().toString().replace("-", "");
			token = UUID.randomUUID().toString().replace("-", "");
		}
	}

	static final Map<String, Account> accounts = new ConcurrentHashMap<>();
	static final List<XPGWifiDevice> devices = new CopyOnWriteArrayList<>();
	/** captchaId -> {token, 图上的字} */
	static final Map<String, String[]> captchas = new ConcurrentHashMap<>();
	/** 手机号 -> 最近发出的短信验证码 */
	static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	static String lastCaptcha;
	static int deviceCount;
	private static final Random random = new Random();

	/** 清空云端（测试之间调用） */
	public static void reset() {
		accounts.clear();
		devices.clear();
		captchas.clear();
		smsCodes.clear();
		lastCaptcha = null;
		deviceCount = 0;
		XPGWifiSDK.sharedInstance().listener = null;
	}

	/** 服务器绑定设备后调用：userName 是应用登录云端用的用户名（应用用户的id） */
	public static void bind(String userName, String did) {
		XPGWifiDevice d = device(did);
		if (d != null && userName != null) {
			d.users.add(userName);
		}
	}

	public static void unbind(String userName, String did) {
		XPGWifiDevice d = device(did);
		if (d != null && userName != null) {
			d.users.remove(userName);
		}
	}

	/** 一台新锅接入网络（配网成功也走这里），返回它的 did */
	public static String addDevice(String productKey) {
		return newDevice(productKey).did;
	}

	/** 锅自己改变一个数据点，或报一个报警/故障（如 "error_2"、"alarm_0"），然后推送状态 */
	public static void report(String did, String key, int value) {
		device(did).report(key, value);
	}

	public static void reportFault(String did, String faultKey) {
		report(did, faultKey, 1);
	}

	/** 锅断电/断网（离线，连接断开）或重新上线（要应用重新登录它才连接） */
	public static void setOnline(String did, boolean online) {
		device(did).setOnline(online);
	}

	/** 发给该手机的最近一条短信验证码 */
	public static String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** 最近一张图片验证码上的字 */
	public static String lastCaptcha() {
		return lastCaptcha;
	}

	static XPGWifiDevice newDevice(String productKey) {
		String[] product = { productKey, productKey, "", "", "" };
		for (String[] p : PRODUCTS) {
			if (p[0].equals(productKey)) {
				product = p;
			}
		}
		// Unlike real cookers, a new one here takes its identity from the running count
		// deviceCount. An unknown product key still gives a device, named by its key, whose only
		// data points are start, recipe_basic_fun and net_recipe_num.
		XPGWifiDevice d = new XPGWifiDevice(product, ++deviceCount);
		devices.add(d);
		return d;
	}

	static XPGWifiDevice device(String did) {
		for (XPGWifiDevice d : devices) {
			if (d.did.equals(did)) {
				return d;
			}
		}
		return null;
	}

	/** 开户；用户名已存在则为 null */
	static Account open(String name, String pwd) {
		Account a = new Account(name, pwd);
		return accounts.putIfAbsent(name, a) == null ? a : null;
	}

	static Account byUid(String uid) {
		for (Account a : accounts.values()) {
			if (a.uid.equals(uid)) {
				return a;
			}
		}
		return null;
	}

	static Account byToken(String token) {
		for (Account a : accounts.values()) {
			if (a.token.equals(token)) {
				return a;
			}
		}
		return null;
	}

	/** 配网时手里的锅就是用户在应用里选的产品（应用的 MyGloble.currentConfigDevicePk） */
	static String pairingProductKey() {
		try {
			// The real cloud learns the product from the cooker being paired. Here it is read from
			// an app field by reflection, and any failure gives null, which setDeviceWifi reports
			// as ERR_CONFIG.
			return (String) Class.forName("com.dalrerel.suqiaoqiao.MyGloble.MyGloble").getField("currentConfigDevicePk").get(null);
		} catch (Exception e) {
			return null;
		}
	}

	static String digits(int n) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < n; i++) {
			s.append(random.nextInt(10));
		}
		return s.toString();
	}

	/** 把验证码画成图片文件，返回它的 file:// 地址 */
	static String captchaPicture(String code) {
		try {
			Bitmap bitmap = Bitmap.createBitmap(120, 48, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(36);
			canvas.drawText(code, 16, 38, paint);
			// The real service hands out a web address for the captcha image. Here it is a
			// temporary 120 by 48 PNG file, and any failure returns an empty string instead.
			File file = File.createTempFile("captcha", ".png");
			file.deleteOnExit();
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return "file://" + file.getAbsolutePath();
		} catch (Exception e) {
			return "";
		}
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
