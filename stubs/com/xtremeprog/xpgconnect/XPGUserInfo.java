// Stand-in for the device cloud SDK (com.xtremeprog.xpgconnect) and the smart cookers behind it:
// a cloud user's details, as didGetUserInfo hands them over.
package com.xtremeprog.xpgconnect;

public class XPGUserInfo {
	String name;

	public String getName() {
		return name;
	}
}
