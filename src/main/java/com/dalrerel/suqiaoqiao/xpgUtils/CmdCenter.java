/*
 * Wraps the shared XPGWifiSDK in a lazily created singleton, so callers use one object for account
 * actions, Wi-Fi setup, device binding and device commands. getInstance builds the CmdCenter on
 * first use, and init stores the SDK in a static field. The account, setup and binding methods
 * forward to that SDK, while the command methods write to a passed XPGWifiDevice. Device commands
 * are JSON strings: writes send cmd 1 with key/value pairs nested under JsonKeys.KEY_ACTION, and
 * status requests send cmd 2 on its own. No method returns a result to the caller.
 */
package com.dalrerel.suqiaoqiao.xpgUtils;

import android.content.Context;
import android.util.Log;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.xtremeprog.xpgconnect.XPGWifiDevice;
import com.xtremeprog.xpgconnect.XPGWifiSDK;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 命令控制中心，用来封装gizwitGCC 不同接口
 */
public class CmdCenter {
	private static final String TAG = "CmdCenter";
	private static CmdCenter mCenter;
	/**
	 * Set by init when the first instance is built; every SDK-forwarding method below dereferences
	 * it.
	 */
	private static XPGWifiSDK xpgWifiGCC;

	private CmdCenter() {
		if (mCenter == null) {
			init();
		}
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static CmdCenter getInstance() {
		if (mCenter == null) {
			mCenter = new CmdCenter();
		}
		return mCenter;
	}

	private void init() {
		xpgWifiGCC = XPGWifiSDK.sharedInstance();
	}

	public XPGWifiSDK getXPGWifiSDK() {
		return xpgWifiGCC;
	}

	/**
	 * register phone user
	 */
	public void cRegisterPhoneUser(final String phone, String code, final String password) {
		// The SDK method takes the password before the code, so the arguments are passed in a
		// different order than this method's parameters.
		xpgWifiGCC.registerUserByPhoneAndCode(phone, password, code);
	}

	/**
	 * register Email User
	 */
	public void cRegisterMailUser(String mailAddr, String password) {
		xpgWifiGCC.registerUserByEmail(mailAddr, password);

	}

	/**
	 * 匿名登陆
	 */
	public void cLoginAnonymousUser() {
		xpgWifiGCC.userLoginAnonymous();
	}

	public void cLogout() {
		// Reads the uid from MyGloble.currentUser, so a null currentUser would throw a
		// NullPointerException here.
		xpgWifiGCC.userLogout(MyGloble.currentUser.getGizwitsUid());
	}

	/**
	 * 登录
	 *
	 * @param name
	 * @param psw
	 */
	public void cLogin(String name, String psw) {
		xpgWifiGCC.userLoginWithUserName(name, psw);
	}

	public void cChangeUserPasswordWithCode(String phone, String code, String newPassword) {
		xpgWifiGCC.changeUserPasswordByCode(phone, code, newPassword);
	}

	public void cChangeUserPassword(String token, String oldPsw, String newPsw) {
		xpgWifiGCC.changeUserPassword(token, oldPsw, newPsw);
	}
	public void cChangePassworfByEmail(String email){
		xpgWifiGCC.changeUserPasswordByEmail(email);
	}
	public void cGetCaptchaCode(String appSecret){
		xpgWifiGCC.getCaptchaCode(appSecret);
	}
	public void cRequestSendVerifyCode(String token, String captchaId,
			String captchaCode,  String phone){
		xpgWifiGCC.requestSendPhoneSMSCode(token, captchaId, captchaCode, phone);
	}

	/**
	 * Makes the same SDK call as cRequestSendVerifyCode with the same arguments.
	 */
	public void requestSendPhoneSMSCode(String token, String captchaId,
			String captchaCode, String phone) {
		xpgWifiGCC.requestSendPhoneSMSCode(token, captchaId, captchaCode, phone);
	}

	/**
	 * AirLink一键配置
	 * @param wifi ssid
	 * @param password 密码
	 */
	public void cSetAirLink(String wifi, String password) {
		// Limits configuration to the single BL module type.
		List<XPGWifiSDK.XPGWifiGAgentType> type = new ArrayList<>();
		type.add(XPGWifiSDK.XPGWifiGAgentType.XPGWifiGAgentTypeBL);
		xpgWifiGCC.setDeviceWifi(wifi, password, XPGWifiSDK.XPGWifiConfigureMode.XPGWifiConfigureModeAirLink, null, 60, type);
	}

	/**
	 * softAp配置
	 * @param wifi ssid
	 * @param password 密码
	 */
	public void cSetSoftAp(String wifi, String password) {
		Log.e("softAp",wifi);
		List<XPGWifiSDK.XPGWifiGAgentType> type = new ArrayList<>();
		type.add(XPGWifiSDK.XPGWifiGAgentType.XPGWifiGAgentTypeBL);
		// Differs from cSetAirLink only in the SoftAP mode and in passing "supor" where AirLink
		// passes null.
		xpgWifiGCC.setDeviceWifi(wifi, password, XPGWifiSDK.XPGWifiConfigureMode.XPGWifiConfigureModeSoftAP, "supor", 60, type);
	}
	//获取ssid列表
	public void cGetWifiSSIDList() {
		xpgWifiGCC.getSSIDList();
	}
	/**
	 * 调用该方法搜索云端的设备并同步
	 */
	public void cGetBoundDevices(Context context) {

		Log.e("debug_dinosaur","搜索设备");
		//清除本地设备数据
		DeviceManager.getInstance(context).clearAllDevice();
		// Product keys sent with the query; the query covers these models.
		List<String> devices_pk = new ArrayList<String>();
		devices_pk.add(Configs.RICE_COOKER_PRODUCT_KEY);
		devices_pk.add(Configs.PRESSURE_COOKER_PRODUCT_KEY_FC19);
		devices_pk.add(Configs.FRYER_COOKER_PRODUCT_KEY);
		devices_pk.add(Configs.STEAM_RICE_COOKER_PRODUCT_KEY);
		devices_pk.add(Configs.RICE_8013A_COOKER_PRODUCT_KEY);
		devices_pk.add(Configs.PRESSURE_COOKER_PRODUCT_KEY_FS9Q);
		devices_pk.add(Configs.PRESSURE_COOKER_PRODUCT_KEY_PHK1);
		devices_pk.add(Configs.RICE_8013A_COOKER_PRODUCT_KEY);
		// Both uid and token come from MyGloble.currentUser, which must be set before this is
		// called.
		xpgWifiGCC.getBoundDevices(MyGloble.currentUser.getGizwitsUid(), MyGloble.currentUser.getGizwitsToken(), devices_pk);
	}

	/**
	 * binding device
	 *  @param uid uid of user
	 * @param token
	 * @param did
	 * @param passcode
	 * @param remark small name of device
	 */
	public void cBindDevice(String uid, String token, String did, String passcode, String remark) {
		Log.e("debug_dinosaur","绑定设备");
		xpgWifiGCC.bindDevice(uid, token, did, passcode, remark);
	}

	/**
	 * 使用write对单个约定的KEY值写入数据，核心方法
	 * @param xpgWifiDevice 设备
	 * @param key 要给设备传入的参数的key
	 * @param value 要给设备传入的参数
	 */
	public void cWrite(XPGWifiDevice xpgWifiDevice, String key, Object value) {
		Log.e("debug_dinosaur","发送命令");
		try {
			// For key "power" and value true, the sent text is {"cmd":1,"entity0":{"power":true}}.
			JSONObject jsonsend = new JSONObject();
			JSONObject jsonparam = new JSONObject();
			jsonsend.put("cmd", 1);
			jsonparam.put(key, value);
			jsonsend.put(JsonKeys.KEY_ACTION, jsonparam);
			Log.i("sendjson", jsonsend.toString());
			xpgWifiDevice.write(jsonsend.toString());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 使用write对多个约定的KEY值写入数据，核心方法
	 * @param xpgWifiDevice 设备
	 * @param cmds 多种命令，用map保存
	 */
	public void cWrite(XPGWifiDevice xpgWifiDevice, Map<String, String> cmds) {
		try {
			List<String> listKey = new ArrayList<String>();
			List<String> listValue = new ArrayList<String>();

				Log.e("debug_dinosaur", "设备= " + xpgWifiDevice.getMacAddress() + "      \n发送命令" + cmds);

			// Keys and values are copied into parallel lists in the map's iteration order, so
			// index i of each list forms one pair; the sent JSON values are always strings.
			for (Iterator<String> it = cmds.keySet().iterator(); it.hasNext();) {
				String key = it.next().toString();
				listKey.add(key);
				listValue.add(cmds.get(key));
			}
			JSONObject jsonsend = new JSONObject();
			JSONObject jsonparam = new JSONObject();
			jsonsend.put("cmd", 1);
			for (int i = 0; i < listKey.size(); i++) {
				jsonparam.put(listKey.get(i), listValue.get(i));
			}
			jsonsend.put(JsonKeys.KEY_ACTION, jsonparam);
			Log.i("dinosaur", jsonsend.toString());
			xpgWifiDevice.write(jsonsend.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送获取设备命令
	 * @param xpgWifiDevice 设备
	 */
	public void cGetStatus(XPGWifiDevice xpgWifiDevice) {
		// A status request carries only cmd 2, with no entity object.
		JSONObject json = new JSONObject();
		try {
			json.put("cmd", 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i("sendjson", json.toString());
		// The write still runs if put failed, and would then send "{}".
		xpgWifiDevice.write(json.toString());  //GetStatus时使用 这个发送
		Log.e("debug_dinosaur","获取设备状态");
	}

	public void cDisconnect(XPGWifiDevice xpgWifiDevice) {

		xpgWifiDevice.disconnect();
	}

	public void cUnbindDevice(String uid, String token, String did, String passCode) {
		xpgWifiGCC.unbindDevice(uid, token, did, passCode);
	}

	public void cUpdateRemark(String uid, String token, String did, String passCode, String remark) {
		// Changes the remark by issuing the bind call again with the new remark.
		xpgWifiGCC.bindDevice(uid, token, did, passCode, remark);
	}

}
