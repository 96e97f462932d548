// Stand-in for the device cloud SDK (com.xtremeprog.xpgconnect) and the smart cookers behind it:
// the cloud kept in memory (CloudStandIn). Every request is answered later, on the main thread,
// through the listener set at that moment.
package com.xtremeprog.xpgconnect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xtremeprog.xpgconnect.CloudStandIn.Account;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

public class XPGWifiSDK {
	public enum XPGWifiConfigureMode {
		XPGWifiConfigureModeSoftAP, XPGWifiConfigureModeAirLink
	}

	public enum XPGWifiGAgentType {
		XPGWifiGAgentTypeBL
	}

	private static final XPGWifiSDK instance = new XPGWifiSDK();
	/** 搜索设备所需的时间 */
	static final long SEARCH_MS = 100;
	XPGWifiSDKListener listener;

	public static XPGWifiSDK sharedInstance() {
		return instance;
	}

	/** 云端在内存里，无需初始化 */
	public void startWithAppID(Context context, String appID) {
	}

	public void setListener(XPGWifiSDKListener listener) {
		this.listener = listener;
	}

	private void answer(final Consumer<XPGWifiSDKListener> call) {
		CloudStandIn.post(new Runnable() {
			public void run() {
				if (listener != null) {
					call.accept(listener);
				}
			}
		});
	}

	private void answerLogin(final Account a, final int error) {
		answer(l -> l.didUserLogin(a == null ? error : 0, a == null ? "登录失败" : "", a == null ? "" : a.uid, a == null ? "" : a.token));
	}

	private void answerRegister(final Account a, final int error) {
		answer(l -> l.didRegisterUser(a == null ? error : 0, a == null ? "注册失败" : "", a == null ? "" : a.uid, a == null ? "" : a.token));
	}

	private void answerPassword(final int error) {
		answer(l -> l.didChangeUserPassword(error, error == 0 ? "" : "修改失败"));
	}

	public void registerUserByPhoneAndCode(String phone, String password, String code) {
		if (code == null || !code.equals(CloudStandIn.smsCodes.get(phone))) {
			answerRegister(null, CloudStandIn.ERR_SMS_CODE);
		} else {
			answerRegister(CloudStandIn.open(phone, password), CloudStandIn.ERR_EXISTS);
		}
	}

	public void registerUserByEmail(String email, String password) {
		answerRegister(CloudStandIn.open(email, password), CloudStandIn.ERR_EXISTS);
	}

	public void userLoginAnonymous() {
		answerLogin(CloudStandIn.open("anonymous_" + UUID.randomUUID(), null), 0);
	}

	public void userLogout(String uid) {
		final int error = CloudStandIn.byUid(uid) == null ? CloudStandIn.ERR_ACCOUNT : 0;
		answer(l -> l.didUserLogout(error, ""));
	}

	/** 密码不对则失败；用户名第一次登录时开户（应用服务器的用户以其id登录云端） */
	public void userLoginWithUserName(String userName, String password) {
		Account a = userName == null ? null : CloudStandIn.accounts.get(userName);
		if (a == null && userName != null) {
			a = CloudStandIn.open(userName, password);
		} else if (a != null && !TextUtils.equals(a.pwd, password)) {
			a = null;
		}
		answerLogin(a, CloudStandIn.ERR_ACCOUNT);
	}

	public void changeUserPasswordByCode(String phone, String code, String newPassword) {
		Account a = phone == null ? null : CloudStandIn.accounts.get(phone);
		boolean ok = a != null && code != null && code.equals(CloudStandIn.smsCodes.get(phone));
		if (ok) {
			a.pwd = newPassword;
		}
		answerPassword(ok ? 0 : CloudStandIn.ERR_SMS_CODE);
	}

	public void changeUserPassword(String token, String oldPassword, String newPassword) {
		Account a = CloudStandIn.byToken(token);
		boolean ok = a != null && TextUtils.equals(a.pwd, oldPassword);
		if (ok) {
			a.pwd = newPassword;
		}
		answerPassword(ok ? 0 : CloudStandIn.ERR_ACCOUNT);
	}

	/** 重置密码的邮件视为已发出 */
	public void changeUserPasswordByEmail(String email) {
		answerPassword(email != null && CloudStandIn.accounts.containsKey(email) ? 0 : CloudStandIn.ERR_ACCOUNT);
	}

	/**
	 * appSecret is ignored here, while the real service checks it before issuing a captcha.
	 */
	public void getCaptchaCode(String appSecret) {
		final String token = UUID.randomUUID().toString(), id = UUID.randomUUID().toString();
		String code = CloudStandIn.digits(4);
		CloudStandIn.captchas.put(id, new String[] { token, code });
		CloudStandIn.lastCaptcha = code;
		final String url = CloudStandIn.captchaPicture(code);
		answer(l -> l.didGetCaptchaCode(0, "", token, id, url));
	}

	/** 图片验证码对了才发短信（验证码用过即废）；短信验证码记在 CloudStandIn.smsCode(phone) */
	public void requestSendPhoneSMSCode(String token, String captchaId, String captchaCode, String phone) {
		String[] captcha = captchaId == null ? null : CloudStandIn.captchas.get(captchaId);
		int error = CloudStandIn.ERR_CAPTCHA;
		if (captcha != null && captcha[0].equals(token) && captcha[1].equalsIgnoreCase(captchaCode) && !TextUtils.isEmpty(phone)) {
			CloudStandIn.captchas.remove(captchaId);
			String code = CloudStandIn.digits(6);
			CloudStandIn.smsCodes.put(phone, code);
			Log.i("CloudStandIn", "短信验证码 " + phone + ": " + code);
			error = 0;
		}
		final int result = error;
		answer(l -> l.didRequestSendPhoneSMSCode(result, result == 0 ? "" : "图片验证码错误"));
	}

	/** 配网成功后出现一台用户所选产品的新锅（AirLink 与 SoftAP 一样） */
	public void setDeviceWifi(String ssid, String key, XPGWifiConfigureMode mode, String softAPSSIDPrefix, int timeout,
			List<XPGWifiGAgentType> types) {
		// Only ssid and the product the app chose matter here. key, mode, softAPSSIDPrefix,
		// timeout and types are all ignored, and the answer does not wait on timeout or on the
		// cooker joining a network.
		String productKey = CloudStandIn.pairingProductKey();
		final XPGWifiDevice device = TextUtils.isEmpty(ssid) || TextUtils.isEmpty(productKey) ? null
				: CloudStandIn.newDevice(productKey);
		answer(l -> l.didSetDeviceWifi(device == null ? CloudStandIn.ERR_CONFIG : 0, device));
	}

	/** 没有处在 SoftAP 模式的锅替手机扫描，列表为空 */
	public void getSSIDList() {
		answer(l -> l.didGetSSIDList(0, new ArrayList<XPGWifiSSID>()));
	}

	/** 云端和局域网里的全部设备（限所给产品），是否绑定由 isBind(uid) 回答；搜索要花一点时间，稍后才回答 */
	public void getBoundDevices(String uid, String token, List<String> productKeys) {
		// uid and token are not checked here, unlike the real service, which lists devices only
		// for a logged-in user.
		final List<XPGWifiDevice> list = new ArrayList<>();
		for (XPGWifiDevice d : CloudStandIn.devices) {
			if (productKeys == null || productKeys.isEmpty() || productKeys.contains(d.productKey)) {
				list.add(d);
			}
		}
		new Handler(Looper.getMainLooper()).postDelayed(() -> answer(l -> l.didDiscovered(0, list)), SEARCH_MS);
	}

	/**
	 * remark is ignored here, whereas the real service stores it with the binding.
	 */
	public void bindDevice(String uid, String token, final String did, String passcode, String remark) {
		Account a = CloudStandIn.byUid(uid);
		XPGWifiDevice d = CloudStandIn.device(did);
		boolean ok = a != null && a.token.equals(token) && d != null && d.passcode.equals(passcode);
		if (ok) {
			d.users.add(a.name);
		}
		final int error = ok ? 0 : CloudStandIn.ERR_DEVICE;
		answer(l -> l.didBindDevice(error, error == 0 ? "" : "绑定失败", did));
	}

	public void unbindDevice(String uid, String token, final String did, String passcode) {
		Account a = CloudStandIn.byUid(uid);
		XPGWifiDevice d = CloudStandIn.device(did);
		boolean ok = a != null && a.token.equals(token) && d != null && d.passcode.equals(passcode);
		if (ok) {
			d.users.remove(a.name);
		}
		final int error = ok ? 0 : CloudStandIn.ERR_DEVICE;
		answer(l -> l.didUnbindDevice(error, error == 0 ? "" : "解绑失败", did));
	}
}
