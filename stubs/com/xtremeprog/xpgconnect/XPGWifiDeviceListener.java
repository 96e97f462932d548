// Stand-in for the device cloud SDK (com.xtremeprog.xpgconnect) and the smart cookers behind it:
// what a cooker reports, delivered later on the main thread; every callback does nothing here.
package com.xtremeprog.xpgconnect;

import java.util.concurrent.ConcurrentHashMap;

public class XPGWifiDeviceListener {
	public void didReceiveData(XPGWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int result) {
	}

	public void didLogin(XPGWifiDevice device, int result) {
	}

	public void didDisconnected(XPGWifiDevice device, int result) {
	}

	public void didDeviceOnline(XPGWifiDevice device, boolean isOnline) {
	}

	public void didQueryHardwareInfo(XPGWifiDevice device, int result, ConcurrentHashMap<String, String> hardwareInfo) {
	}

	public void didUpdateDeviceLog(XPGWifiDevice device, ConcurrentHashMap<String, Object> logInfo) {
	}

	protected void didSetSwitcher(XPGWifiDevice device, int result) {
	}
}
