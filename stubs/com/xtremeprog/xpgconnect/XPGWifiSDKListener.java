// Stand-in for the device cloud SDK (com.xtremeprog.xpgconnect) and the smart cookers behind it:
// the cloud's answers, each delivered later on the main thread; every callback does nothing here.
package com.xtremeprog.xpgconnect;

import java.util.List;

public class XPGWifiSDKListener {
	public void didBindDevice(int error, String errorMessage, String did) {
	}

	public void didChangeUserInfo(int error, String errorMessage) {
	}

	public void didChangeUserPassword(int error, String errorMessage) {
	}

	public void didDiscovered(int error, List<XPGWifiDevice> devicesList) {
	}

	public void didGetCaptchaCode(int result, String errorMessage, String token, String captchaId, String captchaURL) {
	}

	public void didGetGroups(int error, List<XPGWifiGroup> groupList) {
	}

	public void didGetSSIDList(int error, List<XPGWifiSSID> ssidInfoList) {
	}

	public void didGetUserInfo(int error, String errorMessage, XPGUserInfo userInfo) {
	}

	public void didRegisterUser(int error, String errorMessage, String uid, String token) {
	}

	public void didRequestSendPhoneSMSCode(int result, String errorMessage) {
	}

	public void didSetDeviceWifi(int error, XPGWifiDevice device) {
	}

	public void didTransUser(int error, String errorMessage) {
	}

	public void didUnbindDevice(int error, String errorMessage, String did) {
	}

	public void didUpdateProduct(int error, String productKey) {
	}

	public void didUserLogin(int error, String errorMessage, String uid, String token) {
	}

	public void didUserLogout(int error, String errorMessage) {
	}

	public void didVerifyPhoneSMSCode(int result, String errorMessage) {
	}
}
