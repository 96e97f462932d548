/*
 * Walks the user through configuring a device in soft-AP mode, using four screens (showSoftAP1 to
 * showSoftAP4). The phone first joins the device's own hotspot, which it finds by a 3-second
 * rescan loop or by the user switching networks, with a 30-second limit. It then sends the home
 * Wi-Fi SSID and password through CmdCenter and waits up to a minute for the result. On success it
 * fetches bound devices from the SDK, waits for the configured MAC to appear with a did, checks
 * the server device list, binds the device if it is not bound yet, and opens
 * DeviceLocationActivity. timeoutHandler messages carry all the timing, and back, onBackPressed
 * and onDestroy cancel them.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.MyDevice;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.device.delegate.SoftAp8013Delegate;
import com.dalrerel.suqiaoqiao.xpgUtils.CmdCenter;
import com.xtremeprog.xpgconnect.XPGWifiDevice;
import com.xtremeprog.xpgconnect.XPGWifiSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * softAPmode
 */
public class SoftAp8013Activity extends BaseActvity<SoftAp8013Delegate> {
	/**
	 * Message codes for timeoutHandler; each is cancelled with removeMessages before it is
	 * re-armed, so at most one of each kind is pending.
	 */
	public static final int CONNECT_AP_FAIL = 0;
	public static final int BIND_AP_FAIL = 1;
	public static final int RESCAN_WIFI = 2;
	/**
	 * Filled in by did4ActivityDiscovered with the discovered device whose MAC equals configMac;
	 * later steps read its XPGWifiDevice for MAC, did and product key.
	 */
	public Device selectDevice;
	/**
	 * MAC reported by the SDK after a successful configuration; discovery results are matched
	 * against it.
	 */
	public String configMac = "";
	com.dalrerel.suqiaoqiao.device.activity.SoftAp8013Activity.WifiStateReceiver wifiStateReceiver;
	WifiManager wifi;
	/**
	 * True between a successful configuration callback and the discovery that finds the device;
	 * while true, every discovery callback is searched for configMac.
	 */
	boolean isConfigSuccess;
	/**
	 * Set once connectTo reports success, so later rescans do not start another hotspot
	 * connection.
	 */
	boolean isConnectingAp;
	/**
	 * Last scan results, read both by the rescan loop and by the SSID picker's click handler.
	 */
	List<ScanResult> listb;
	/**
	 * Each message is handled after the default dispatch. RESCAN_WIFI repeats the scan-and-connect
	 * step. CONNECT_AP_FAIL stops that loop and shows the hotspot failure. BIND_AP_FAIL clears
	 * isConfigSuccess so that late discovery callbacks are ignored, then shows the configuration
	 * failure.
	 */
	Handler timeoutHandler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			if (msg.what == RESCAN_WIFI) {
				getWifiSSIDList();
			}
			if (msg.what == CONNECT_AP_FAIL) {
				timeoutHandler.removeMessages(RESCAN_WIFI);
				viewDelegate.showFail(false);
			}
			if (msg.what == BIND_AP_FAIL) {
				isConfigSuccess = false;
				viewDelegate.showFail(true);
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewDelegate.showSoftAP1();
		// The SDK listener must be set before any CmdCenter call, so that the configuration and
		// discovery callbacks reach this activity.
		XPGWifiSDK.sharedInstance().setListener(sdkListener);

		wifiStateReceiver = new WifiStateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		// Network state changes drive WifiStateReceiver, which moves from step 2 to step 3 once
		// the phone is on the device hotspot; onDestroy unregisters it.
		registerReceiver(wifiStateReceiver, filter); 
		wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		
		// Prefills the SSID field with the current network, without the quotes Android puts around
		// it; any failure, including a null SSID, is swallowed and the field is left as laid out.
		try {
			WifiManager wifiManager = (WifiManager) getBaseContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifiManager.getConnectionInfo();
			String wifiId = info != null ? info.getSSID() : null;
			wifiId = wifiId.replace("\"", "");
			viewDelegate.setTextViewText(R.id.wifi_ssid_et, wifiId);
		} catch (Exception e) {
		}

	}

	@OnClick(R.id.rc_wifi_set)
	public void reTry(View source) {
		viewDelegate.showSoftAP1();
	}

	@OnClick(R.id.btn_wifiQRCode_conn)
	public void softStep1(View source) {
		// A second press must not leave an earlier 30-second timeout running.
		timeoutHandler.removeMessages(CONNECT_AP_FAIL);
		try {
			WifiManager wifiManager = (WifiManager) getBaseContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifiManager.getConnectionInfo();
			String wifiId = info != null ? info.getSSID() : null;
			wifiId = wifiId.replace("\"", "");
			// If the phone is already on a device hotspot, the search is skipped and step 3 opens
			// at once.
			if (isRightSSID(wifiId)) {
				viewDelegate.showSoftAP3();
				return;
			}
		} catch (Exception e) {
		}

		viewDelegate.showSoftAP2();
		isConnectingAp = false;
		getWifiSSIDList();
		// The search runs until WifiStateReceiver sees the right SSID or this 30-second timeout
		// fires and stops the rescans.
		timeoutHandler.sendEmptyMessageDelayed(CONNECT_AP_FAIL, 30 * 1000);
	}

	@OnClick(R.id.ll_config_gateway_step3)
	public void softStep3(View source) {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wi = wifiManager.getConnectionInfo();
		// The password may be empty for an open network; otherwise it must be at least 8
		// characters.
		if ((!viewDelegate.getViewText(R.id.wifi_pwd_et).equals(""))
				&& viewDelegate.getViewText(R.id.wifi_pwd_et).length() < 8) {
			showToast("密码格式不对");
			return;
		}
		// The connected network must carry the device hotspot prefix, compared case-insensitively
		// and without quotes, or the credentials could not reach the device.
		if (!wi.getSSID().toLowerCase().replace("\"", "").startsWith("supor-")) {
			Toast.makeText(this, "请先连接正确的wifi", 1000).show();
			return;
		}

		viewDelegate.showSoftAP4();
		timeoutHandler.removeMessages(BIND_AP_FAIL);
		// Gives the whole configuration and binding one minute; did4ActivitySetDeviceWifi or
		// bindDeviceFailResponse can end it early.
		timeoutHandler.sendEmptyMessageDelayed(BIND_AP_FAIL, 1 * 60 * 1000);
		isConfigSuccess = false;
		CmdCenter.getInstance().cSetSoftAp(
				viewDelegate.getViewText(R.id.wifi_ssid_et),
				viewDelegate.getViewText(R.id.wifi_pwd_et));

	}

	/**
	 * 切换显示密码
	 * 
	 * @param source
	 */
	@OnClick(R.id.show_wifi_pwd_iv)
	public void showPwd(View source){
		// 切换密码输入框显示(隐藏|显示)
		viewDelegate.isShowPwd();
	}

	/**
	 * 切换wifi列表的显示
	 * 
	 * @param source
	 */
	@OnClick(R.id.ll_wifi_swk)
	public void showWifiSsid(View source) {
		WifiManager wifiManager=(WifiManager)getSystemService (Context.WIFI_SERVICE);
		 // Duplicates are dropped with List.contains, which relies on ScanResult.equals.
		 listb = wifiManager.getScanResults();  
		 List<ScanResult> tempList=new ArrayList<ScanResult>();
		 for (int i = 0; i < listb.size(); i++) {
			if (!tempList.contains(listb.get(i))) {
				 tempList.add(listb.get(i));
			}
		}
			viewDelegate.initPopupWindow(tempList, new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The clicked position is looked up in listb, and the SSID is stripped of
					// quotes before it goes into the SSID field.
					viewDelegate.setTextViewText(R.id.wifi_ssid_et, listb.get(position).SSID.replace("\"",""));
					viewDelegate.dismissWifiPop();
				}
			});
			viewDelegate.showWifiPop();
	}

	@Override
	public void did4ActivitySetDeviceWifi(int error, XPGWifiDevice device) {
		// Error 0 means the device accepted the credentials; the bound-device request then
		// triggers did4ActivityDiscovered, which matches on configMac.
		if (error == 0) {// 配置成功
			
			isConfigSuccess = true;
			// 从平台获取绑定设备
			
			CmdCenter.getInstance().cGetBoundDevices(this);
			configMac = device.getMacAddress();
		} else {// 配置错误
			Log.e("softAp", error + "");
			timeoutHandler.removeMessages(BIND_AP_FAIL);
			// Any other error ends the wait at once instead of waiting for the one-minute timeout.
			timeoutHandler.sendEmptyMessage(BIND_AP_FAIL);
		}
	}

	@Override
	@OnClick(R.id.tvBaseBarLeft)
	public void back(View v) {
		// All three timers are cleared in every case, including when step 4 stays on screen.
		timeoutHandler.removeMessages(RESCAN_WIFI);
		timeoutHandler.removeMessages(CONNECT_AP_FAIL);
		timeoutHandler.removeMessages(BIND_AP_FAIL);
		// From step 1 the activity closes and clears the product key being configured. From step 4
		// nothing changes, and any other step returns to step 1.
		if (viewDelegate.getVisibility(R.id.llt_softap1) == View.VISIBLE) {
			MyGloble.currentConfigDevicePk = "";
			finish();
		} else if (viewDelegate.getVisibility(R.id.llt_softap4)!=View.VISIBLE) {
			viewDelegate.showSoftAP1();
		}

	}

	@Override
	public void onBackPressed() {
		// Same navigation as back: leave from step 1, stay on step 4, otherwise return to step 1.
		timeoutHandler.removeMessages(RESCAN_WIFI);
		timeoutHandler.removeMessages(CONNECT_AP_FAIL);
		timeoutHandler.removeMessages(BIND_AP_FAIL);
		if (viewDelegate.getVisibility(R.id.llt_softap1) == View.VISIBLE) {
			MyGloble.currentConfigDevicePk = "";
			finish();
		} else if (viewDelegate.getVisibility(R.id.llt_softap4)!=View.VISIBLE) {
			viewDelegate.showSoftAP1();
		}
	}

	@Override
	public void did4ActivityDiscovered(int error,
			List<XPGWifiDevice> devicesList) {
		// 如果在配置中
		super.did4ActivityDiscovered(error, devicesList);
		// Ignored unless a configuration succeeded and no match has yet been found.
		if (isConfigSuccess) {
			selectDevice = new Device();
			for (int i = 0; i < devicesList.size(); i++) {
				// A device counts only when its MAC matches and it has a non-empty did; if several
				// entries match, the last one wins.
				if (devicesList.get(i).getMacAddress().equals(configMac)
						&& (devicesList.get(i).getDid() != null && !devicesList
								.get(i).getDid().equals(""))) {
					selectDevice.setXpgWifiDevice(devicesList.get(i));
					isConfigSuccess = false;
				}
			}
			// With no match yet, the bound devices are requested again, so this callback repeats
			// until the device shows up or BIND_AP_FAIL clears isConfigSuccess.
			if (selectDevice.getXpgWifiDevice() == null) {
				CmdCenter.getInstance().cGetBoundDevices(this);
			} else {
				Log.e("绑定did", selectDevice.getXpgWifiDevice().getDid() + "did");
				// The server list is answered through getDeviceListResponse, which expects
				// selectDevice to be set.
				netUtils.getDeviceList("getDeviceListResponse", false);
			}
		}

	}

	public void getDeviceListResponse(String statuCode) {
		// Replaces the global server device list, with MACs uppercased so they compare alike.
		MyGloble.devicesbyNet = new ArrayList<MyDevice>();
		JsonParser parser = new JsonParser();
		JsonArray jsonArray = parser.parse(statuCode).getAsJsonArray();
		for (JsonElement obj : jsonArray) {
			MyDevice gson = new Gson().fromJson(obj, MyDevice.class);
			gson.setMac(gson.getMac().toUpperCase());
			MyGloble.devicesbyNet.add(gson);
		}
		// A device already bound on the server skips the bind request and goes straight to
		// DeviceLocationActivity with its MAC.
		if (deviceManager.isHasBindDevice(selectDevice.getXpgWifiDevice()
				.getMacAddress(), selectDevice.getXpgWifiDevice().getDid())) {
			MyGloble.isNeedReSearch = true;
			Intent intent = new Intent();
			intent.setClass(this, DeviceLocationActivity.class);
			intent.putExtra("mac", selectDevice.getXpgWifiDevice()
					.getMacAddress());
			startActivity(intent);
			finish();
			Toast.makeText(this, "配置成功!", 1000).show();
		} else {
			// The bind call sends user id, MAC, product key, did and the default name for that
			// product key; its outcome arrives in bindDeviceResponse or bindDeviceFailResponse.
			netUtils.bindDevice(MyGloble.currentUser.getId(), selectDevice
					.getXpgWifiDevice().getMacAddress(), selectDevice
					.getXpgWifiDevice().getProductKey(), selectDevice
					.getXpgWifiDevice().getDid(), deviceManager
					.getDeviceDefultName(selectDevice.getXpgWifiDevice()
							.getProductKey()), "bindDeviceResponse",
					"bindDeviceFailResponse");
			Log.e("获取设备回调", statuCode + " " + MyGloble.devicesbyNet.size());
		}
	}

	public void bindDeviceResponse(String result) {
		Toast.makeText(this, "配置成功!", 1000).show();
		MyGloble.isNeedReSearch = true;
		// Reports task "3" for the current user before saving the device info and leaving.
		netUtils.finishMission(MyGloble.currentUser.getId(), "3", this, "", "");

		deviceManager.setDeviceInfo(selectDevice.getXpgWifiDevice());
		Intent intent = new Intent();
		intent.setClass(this, DeviceLocationActivity.class);
		intent.putExtra("mac", selectDevice.getXpgWifiDevice().getMacAddress());
		startActivity(intent);
		finish();
	
	}

	public void bindDeviceFailResponse(String errorMsg) {
		timeoutHandler.removeMessages(BIND_AP_FAIL);
		// A failed bind shows the configuration failure at once instead of waiting for the
		// one-minute timeout.
		timeoutHandler.sendEmptyMessage(BIND_AP_FAIL);
	}

	class WifiStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			@SuppressWarnings("unused")
			Bundle bundle = intent.getExtras();
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wi = wifiManager.getConnectionInfo();
			// Quotes are removed before isRightSSID, so its hex check sees only the suffix
			// characters.
			String getSSID = wi.getSSID().replace("\"", "");
			if (isRightSSID(getSSID)) {
				// 要在这里隐藏前一步
				if(viewDelegate.getVisibility(R.id.llt_softap2)==View.VISIBLE){
					timeoutHandler.removeMessages(RESCAN_WIFI);
					viewDelegate.showSoftAP3();
					timeoutHandler.removeMessages(CONNECT_AP_FAIL);
				}
			}

		}

	}

	public void connectWifi(String ssid) {

		WifiManager wifiManager = (WifiManager) this.getSystemService(this.WIFI_SERVICE);

		WifiConfiguration conf = new WifiConfiguration();

		// Builds an open-network configuration with the SSID in quotes, adds it, and enables it
		// while disabling the others; the result is only logged.
		conf.SSID = "\"" + ssid + "\"";
		conf.wepKeys[0] = "\"" + "\"";

		conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		conf.status = WifiConfiguration.Status.ENABLED;
		conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
		conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
		conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
		conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
		conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
		conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

		int netId = wifiManager.addNetwork(conf);
		boolean isconnected = wifiManager.enableNetwork(netId, true);
		Log.e("连接wifi", netId + " " + isconnected
				+ " " + wifiManager.pingSupplicant());

	}


	boolean enableNework(String ssid, Context cxt) {
		boolean mState = false;
		WifiManager mWifiManager = (WifiManager) cxt
				.getSystemService(cxt.WIFI_SERVICE);

		// Nothing happens unless Wi-Fi can be turned on. Then the saved network whose SSID equals
		// ssid as given is enabled and all the others are disabled, and the result of that enable
		// is returned.
		if (mWifiManager.setWifiEnabled(true)) {
			List<WifiConfiguration> configurations = mWifiManager
					.getConfiguredNetworks();

			for (WifiConfiguration configuration : configurations) {
				if (configuration.SSID.equals(ssid)) {
					mState = mWifiManager.enableNetwork(
							configuration.networkId, true);
				} else {
					mWifiManager.disableNetwork(configuration.networkId);
				}
			}
			mWifiManager.reconnect();
			return mState;
		}
		return mState;

	}

	/**
	 * 连接扫描到的热点
	 *
	 * result 扫描到的热点, password 热点密码, ssid 热点的名称
	 *
	 * 按热点的加密方式建立配置, 已保存同名配置时沿用它, 否则调用addNetwork添加,
	 * 然后断开当前连接并调用enableNetwork启用该配置
	 */
	public Boolean connectTo(ScanResult result, String password, String ssid) {
		
		WifiConfiguration conf = new WifiConfiguration();
		conf.allowedAuthAlgorithms.clear();
		conf.allowedGroupCiphers.clear();
		conf.allowedKeyManagement.clear();
		conf.allowedPairwiseCiphers.clear();
		conf.allowedProtocols.clear();
		conf.SSID = String.format("\"%s\"", ssid);
		// Any saved configuration that IsExist returns is removed before the new one is built.
		WifiConfiguration tempConfig = this.IsExist(conf.SSID);
		if (tempConfig != null) {
			wifi.removeNetwork(tempConfig.networkId);
		}
		String capabilities = result.capabilities;

		// The key settings follow the scan's capability string. A string with WPA gets WPA-PSK
		// with TKIP/CCMP and the password as pre-shared key. One with only WEP puts the password
		// in key slot 0, and anything else is treated as open.
		if (capabilities.contains("WPA")
				|| capabilities.contains("WPA2")
				|| capabilities.contains("WPA/WPA2 PSK")) {
			conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

			conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

			conf.allowedPairwiseCiphers
					.set(WifiConfiguration.PairwiseCipher.CCMP);
			conf.allowedPairwiseCiphers
					.set(WifiConfiguration.PairwiseCipher.TKIP);
			conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
			conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
			conf.status = WifiConfiguration.Status.ENABLED;
			conf.preSharedKey = String.format("\"%s\"", password);
		} else if (capabilities.contains("WEP")) {
			conf.wepKeys[0] = "\"" + password + "\"";
			conf.wepTxKeyIndex = 0;
			conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			conf.allowedAuthAlgorithms
					.set(WifiConfiguration.AuthAlgorithm.SHARED);
			conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
		} else {
			conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		}

		List<WifiConfiguration> mWifiConfigList = wifi.getConfiguredNetworks();

		// With no list of saved networks the method cannot continue and returns false.
		if (mWifiConfigList == null) {
			return false;
		}

		int updateNetwork = -1;
		// A saved configuration with the same quoted SSID replaces the one just built, and its id
		// is reused; only when none exists is the new one added and saved.
		for (WifiConfiguration wifiConfig : mWifiConfigList) {
			if (wifiConfig.SSID != null && wifiConfig.SSID.equals(conf.SSID)) {
				conf = wifiConfig;
				updateNetwork = conf.networkId;
			}
		}
		if (updateNetwork == -1) {
			updateNetwork = wifi.addNetwork(conf);
		wifi.saveConfiguration();}
		if (updateNetwork == -1) {
			return false;
		}

		// Each step that reports failure ends with false; true means enableNetwork accepted the
		// network, not that the connection is up.
		boolean bDisconnect = wifi.disconnect();
		if (!bDisconnect) {
			return false;
		}

		boolean bEnable = wifi.enableNetwork(updateNetwork, true);
		if (!bEnable) {
			return false;
		}

		return true;
	}

	/**
	 * Looks for a saved network whose SSID equals the argument wrapped in one more pair of quotes.
	 */
	private WifiConfiguration IsExist(String SSID) {
		List<WifiConfiguration> existingConfigs = wifi.getConfiguredNetworks();
		if (existingConfigs != null) {
			for (WifiConfiguration existingConfig : existingConfigs) {
				if (existingConfig.SSID != null
						&& existingConfig.SSID.equals("\"" + SSID + "\"")) {

					return existingConfig;
				}
			}
		}
		return null;
	}

	/**
	 * Accepts a name with the hotspot prefix followed by exactly 4 hex characters. With the suffix
	 * "1A2B", removing the hex characters leaves "" and the length is 4, so it passes. "12G4"
	 * leaves "G" and fails. The prefix match here is case-sensitive.
	 */
	public boolean isRightSSID(String ssid) {
		if (ssid.contains("supor-")) {
			String[] ssids = ssid.replace("\"", "").split("-");
			String afterSsid = ssids[1]; // 得到分割后的数据
			String regEx = "[a-fA-F0-9]"; // 表示a-f大小写以及0-9
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(afterSsid);
			if (m.replaceAll("").trim().equals("") && afterSsid.length() ==4) {

				return true;
			}
		}
		return false;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending messages would otherwise fire into a destroyed activity; the receiver registered
		// in onCreate is released here.
		timeoutHandler.removeMessages(CONNECT_AP_FAIL);
		timeoutHandler.removeMessages(BIND_AP_FAIL);
		timeoutHandler.removeMessages(RESCAN_WIFI);
		isConfigSuccess = false;
		unregisterReceiver(wifiStateReceiver);

	}

	public void getWifiSSIDList() {
		WifiManager wifiManager = (WifiManager) this.getSystemService(this.WIFI_SERVICE);
		// getScanResults may return the results of an earlier scan, since startScan does not wait;
		// the next pass 3 seconds later sees newer ones.
		wifiManager.startScan();
		listb = wifiManager.getScanResults();
		for (int i = 0; i < listb.size(); i++) {
			Log.e("ssid", listb.get(i).SSID);
			// Connection attempts go to matching hotspots in list order until one succeeds; later
			// passes then only rescan.
			if (!isConnectingAp && isRightSSID(listb.get(i).SSID)) {
				isConnectingAp = connectTo(listb.get(i), "", listb.get(i).SSID);
			}
		}

		// Re-arms itself on every call, so the loop stops only when RESCAN_WIFI is removed.
		timeoutHandler.sendEmptyMessageDelayed(RESCAN_WIFI, 3000);
	}

}
