// Stand-in for the device cloud SDK (com.xtremeprog.xpgconnect) and the smart cookers behind it:
// a device group, as didGetGroups hands it over.
package com.xtremeprog.xpgconnect;

public class XPGWifiGroup {
	public String groupName;
}
