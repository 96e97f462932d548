// Stand-in for the device cloud SDK (com.xtremeprog.xpgconnect) and the smart cookers behind it:
// one cooker. It keeps its data points (the last values written), echoes every command back as
// its status through didReceiveData, and answers a read (cmd 2) with its full status.
package com.xtremeprog.xpgconnect;

import com.xtremeprog.xpgconnect.CloudStandIn.Account;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class XPGWifiDevice {
	/** 没有云菜谱时的菜谱号（全零字节，即 "0"） */
	static final String NO_RECIPE = XPGWifiBinary.encode(new byte[4]);

	final String productKey, productName, mac, did, passcode;
	/** 绑定了它的用户（云端用户名） */
	final Set<String> users = ConcurrentHashMap.newKeySet();
	final JSONObject state = new JSONObject(), alters = new JSONObject(), faults = new JSONObject();
	boolean online = true, connected;
	XPGWifiDeviceListener listener;

	/** product: product key、名称、数据点、报警、故障（见 CloudStandIn.PRODUCTS） */
	XPGWifiDevice(String[] product, int n) {
		productKey = product[0];
		productName = product[1];
		// Real cookers report their own MAC, did and passcode. Here all three come from the count
		// n, so n = 1 gives mac 02cc00000001, did did02cc00000001 and passcode PC00000001.
		mac = String.format("02cc00%06x", n);
		did = "did" + mac;
		passcode = String.format("PC%08d", n);
		try {
			fill(state, "start,recipe_basic_fun," + product[2]);
			fill(alters, product[3]);
			fill(faults, product[4]);
			state.put("net_recipe_num", NO_RECIPE);
			if (state.has("pressure_set")) {
				// 压力上报值比实际多10，10即0kPa
				state.put("pressure_set", 10).put("pressure_now", 10);
			}
			if (state.has("latitude")) {
				state.put("latitude", XPGWifiBinary.encode(new byte[5])).put("longitude", XPGWifiBinary.encode(new byte[5]));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void fill(JSONObject o, String keys) throws JSONException {
		for (String k : keys.split(",")) {
			if (!k.isEmpty()) {
				o.put(k, 0);
			}
		}
	}

	public String getProductKey() {
		return productKey;
	}

	public String getProductName() {
		return productName;
	}

	public String getMacAddress() {
		return mac;
	}

	public String getDid() {
		return did;
	}

	public String getPasscode() {
		return passcode;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isBind(String uid) {
		Account a = CloudStandIn.byUid(uid);
		return a != null && users.contains(a.name);
	}

	public void setListener(XPGWifiDeviceListener listener) {
		this.listener = listener;
	}

	private void answer(final Consumer<XPGWifiDeviceListener> call) {
		CloudStandIn.post(new Runnable() {
			public void run() {
				if (listener != null) {
					call.accept(listener);
				}
			}
		});
	}

	/** 在线且绑定了该用户才能登录；登录后推送一次状态 */
	public void login(String uid, String token) {
		Account a = CloudStandIn.byUid(uid);
		connected = online && a != null && a.token.equals(token) && users.contains(a.name);
		final int result = connected ? 0 : CloudStandIn.ERR_DEVICE;
		answer(l -> l.didLogin(this, result));
		if (connected) {
			push();
		}
	}

	public void disconnect() {
		connected = false;
		answer(l -> l.didDisconnected(this, 0));
	}

	/** {"cmd":1,"entity0":{...}} 写入数据点（布尔记作1/0），{"cmd":2} 只读；两者都回报全部状态 */
	public void write(String json) {
		if (!connected) {
			return;
		}
		try {
			JSONObject cmd = new JSONObject(json);
			JSONObject in = cmd.optJSONObject("entity0");
			if (cmd.optInt("cmd") == 1 && in != null) {
				boolean started = state.optInt("start") == 1;
				for (Iterator<String> it = in.keys(); it.hasNext();) {
					String k = it.next();
					Object v = in.get(k);
					state.put(k, v instanceof Boolean ? ((Boolean) v ? 1 : 0) : v);
				}
				if (!started && state.optInt("start") == 1) {
					start(in);
				}
			}
		} catch (JSONException e) {
			return;
		}
		push();
	}

	/** 开始烹饪：程序号至少为1（压力锅的menu是便捷功能，0即按食材），没带菜谱号即无云菜谱，剩余时间、当前压力从设定值开始 */
	private void start(JSONObject in) throws JSONException {
		if (state.has("menu") && !state.has("ingredients") && state.optInt("menu") < 1) {
			state.put("menu", 1);
		}
		if (!in.has("net_recipe_num")) {
			state.put("net_recipe_num", NO_RECIPE);
		}
		copy("overplus_time", "date_minutes");
		copy("cooking_countdown", "cooking_time");
		copy("pressure_now", "pressure_set");
		copy("overplus_m", "time_set");
		if (state.has("overplus_s")) {
			state.put("overplus_s", 0);
		}
	}

	private void copy(String to, String from) throws JSONException {
		if (state.has(to) && state.has(from)) {
			state.put(to, state.get(from));
		}
	}

	/** 锅自己改变一个数据点、报警或故障，连接着就推送 */
	void report(String key, int value) {
		try {
			(alters.has(key) ? alters : faults.has(key) ? faults : state).put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		if (connected) {
			push();
		}
	}

	void setOnline(final boolean online) {
		this.online = online;
		if (!online) {
			connected = false;
		}
		answer(l -> l.didDeviceOnline(this, online));
	}

	private void push() {
		final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
		map.put("data", "{\"entity0\":" + state + "}");
		map.put("alters", alters.toString());
		map.put("faults", faults.toString());
		answer(l -> l.didReceiveData(this, map, 0));
	}
}
