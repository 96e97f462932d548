// Stand-in for the device cloud SDK (com.xtremeprog.xpgconnect) and the smart cookers behind it:
// a Wi-Fi network a cooker sees, as didGetSSIDList hands it over.
package com.xtremeprog.xpgconnect;

public class XPGWifiSSID {
	String ssid;

	public String getSsid() {
		return ssid;
	}
}
