// Stand-in for the device cloud SDK (com.xtremeprog.xpgconnect) and the smart cookers behind it:
// binary data points travel as Base64 text; decode(encode(b)) gives b back, null or "" give no bytes.
package com.xtremeprog.xpgconnect;

import java.util.Base64;

public class XPGWifiBinary {
	public static String encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	public static byte[] decode(String text) {
		return text == null ? new byte[0] : Base64.getDecoder().decode(text);
	}
}
