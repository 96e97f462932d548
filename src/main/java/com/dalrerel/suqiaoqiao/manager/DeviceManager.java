/*
 * Keeps one shared list of cooker Device entries and merges live Wi-Fi devices into it as they are
 * found. The list starts with one placeholder entry per known product key. setDeviceInfo matches a
 * found device to an existing entry, either by MAC or to an unclaimed placeholder with the same
 * product key, then attaches the shared deviceListener and logs the device in if it is online.
 * Incoming data is routed by product key to a parser for that model. Each parser builds a response
 * from the "data" entity and the "alters"/"faults" maps, stores it on the entry found by MAC and
 * calls updateListener. The air fryer path also runs a local one-second countdown on a Handler.
 */
package com.dalrerel.suqiaoqiao.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.devicebean.CmdBean;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.bean.devicebean.DeviceResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDevice;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.xtremeprog.xpgconnect.XPGWifiBinary;
import com.xtremeprog.xpgconnect.XPGWifiDevice;
import com.xtremeprog.xpgconnect.XPGWifiDeviceListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备管理类
 */
public class DeviceManager {

    /**
     * Singleton created lazily by getInstance; the Context of the first caller is kept for as long
     * as the instance lives.
     */
    static DeviceManager deviceManager;
    /**
     * Holds both placeholder entries from initDevice and real bound devices. MAC lookups call
     * getMac().toLowerCase() on every entry, so each entry needs a non-null MAC.
     */
    List<Device> devices = new ArrayList<>();

    Context context;

    /**
     * Reset to zero by clearAllDevice.
     */
    int loginCount = 0;

    /**
     * Only one listener is held. Setting a new one replaces the old, and setting null stops
     * notifications because updateListener checks for null.
     */
    DeviceListener deviceUpdateListener;

    /**
     * Set by setAllDeviceLogout.
     */
    boolean isNeedResearch;

    public void setDeviceUpdateListener(DeviceListener deviceUpdateListener) {
        this.deviceUpdateListener = deviceUpdateListener;
    }

    /**
     * The callback carries no payload, so a receiver must query this manager to learn the current
     * state.
     */
    public interface DeviceListener {
        void deviceUpdate();
    }

    /**
     * Sorts the shared list in place with DeviceSort, which puts entries with an attached
     * XPGWifiDevice before placeholders. It returns the same list object, so changes a caller
     * makes to the result change the manager's state.
     */
    public List<Device> getDevices() {
        //排序设备
        DeviceSort deviceSort = new DeviceSort();
        Collections.sort(devices, deviceSort);
        for (int i = 0; i < devices.size(); i++) {
        }
        return devices;
    }

    /**
     * Replaces the list reference. Later calls such as resetDeviceList clear and refill whichever
     * list was passed in.
     */
    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    /**
     * initDevice runs before context is assigned; this works because initDevice does not read
     * context.
     */
    public DeviceManager(Context context) {
        initDevice();
        this.context = context;
    }

    /**
     * Lazy singleton with no synchronization; calls after the first ignore their context argument.
     */
    public static DeviceManager getInstance(Context context) {
        if (deviceManager == null) {
            deviceManager = new DeviceManager(context);
        }
        return deviceManager;
    }

    //重置所有灶具
    public void resetDeviceList() {
        // Clearing drops every bound device along with its attached XPGWifiDevice. initDevice then
        // adds the six placeholders back, so bound devices must be merged in again through
        // setDeviceInfo.
        devices.clear();
        initDevice();
    }

    //初始化现有设备
    public void initDevice() {
        // 鲜呼吸电压力锅
        Device device = new Device();
        // A placeholder carries only a product key, a display name and the default flag.
        // isContainDevice lets a found device with the same product key claim it while the
        // placeholder's MAC is still empty.
        device.setProductKey("fe5de969d9ad42198568cd60b6dcb2ad");
        device.setName("鲜呼吸100快速电压力锅");
        device.setDefult(true);
        devices.add(device);

        //电压力锅
        Device device2 = new Device();
        device2.setProductKey("eda2ed8e1597428fa3fb5f62a23ccd3d");
        device2.setName("电压力锅");
        device2.setDefult(true);
        devices.add(device2);

        //压力球釜
        Device device5 = new Device();
        device5.setProductKey("e76f614e06754e3fbda6af91d9f1b586");
        device5.setName("压力球釜");
        device5.setDefult(true);
        devices.add(device5);

        //蒸汽电饭煲
        Device device3 = new Device();
        device3.setProductKey("1ed51245e5f84e5eb56963a925b00f5a");
        device3.setName("蒸汽电饭煲");
        device3.setDefult(true);
        devices.add(device3);

        //8013A
        Device device6 = new Device();
        device6.setProductKey("a5ab10317f3d4cf688c01b19373b493a");
        device6.setName("球釜IH电饭煲");
        device6.setDefult(true);
        devices.add(device6);

        // 空气翻炸锅
        Device device1 = new Device();
        device1.setProductKey("978795d084834ea18a558418225aeb04");
        device1.setName("空气翻炸锅");
        device1.setDefult(true);
        devices.add(device1);


    }

    //设置设备的监听并设置初始化
    public void setDeviceInfo(XPGWifiDevice wifiDevice) {
        // Example: a new device whose product key matches an unclaimed placeholder reuses that
        // placeholder, so the list keeps one entry per model. A second device of the same model
        // finds the placeholder already holding a MAC and gets a new entry appended.
        Device device = isContainDevice(wifiDevice);

        if (device != null) {
            setDevice(wifiDevice, device);
        } else {
            device = new Device();
            setDevice(wifiDevice, device);
            devices.add(device);
        }
        // Refreshes the names of all entries, and this also fires updateListener.
        updateDeviceName();
    }

    //保存设备
    public void setDevice(XPGWifiDevice wifiDevice, Device device) {
        // The product key is stored in lowercase, the same form initDevice uses for its
        // placeholders.
        device.setProductKey(wifiDevice.getProductKey().toLowerCase());
        device.setBind(true);
        device.setMac(wifiDevice.getMacAddress());
        device.setXpgWifiDevice(wifiDevice);
        device.setDid(wifiDevice.getDid());
        // All bound devices share the one deviceListener, which tells them apart by MAC and
        // product key.
        device.getXpgWifiDevice().setListener(deviceListener);
        if (wifiDevice.isOnline()) {
            Log.e("正在登陆", device.getXpgWifiDevice().getProductName() + " 正在登陆");
            // Login uses the current user's uid and token from MyGloble, so currentUser must be
            // set before an online device is bound. The result arrives in didLogin. Offline
            // devices are bound but not logged in here.
            device.getXpgWifiDevice().login(MyGloble.currentUser.getGizwitsUid(), MyGloble.currentUser.getGizwitsToken());
        }
    }

    //设备是否已经在列表中有了
    public Device isContainDevice(XPGWifiDevice wifiDevice) {
        // Returns the first hit in list order. An entry matches on MAC, compared
        // case-insensitively. A placeholder matches only if it is flagged default, has the same
        // product key and has an empty MAC.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getMac().toLowerCase().equals(wifiDevice.getMacAddress().toLowerCase())) {
                return devices.get(i);
            } else if (devices.get(i).isDefult()
                    && devices.get(i).getProductKey().equals(wifiDevice.getProductKey())
                    && devices.get(i).getMac().equals("")) {
                return devices.get(i);
            }
        }
        return null;
    }

    //根据mac获取设备
    public Device getDeviceByMac(String mac) {
        // An empty mac, as StringUtils.isEmpty judges it, returns null without scanning. Otherwise
        // MACs are compared case-insensitively and the first match wins.
        if (!StringUtils.isEmpty(mac)) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getMac().toLowerCase().equals(mac.toLowerCase())) {
                    return devices.get(i);
                }
            }
        }
        return null;
    }

    //根据mac,获取Response
    public DeviceResponse getDeviceResponseByMac(String mac) {
        // Unlike getDeviceByMac, an entry that matches but has no response yet is skipped and the
        // scan goes on. A null result therefore means no entry with this MAC has parsed data yet.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getMac().toLowerCase().equals(mac.toLowerCase()) && devices.get(i).getCookerResponse() != null) {
                return devices.get(i).getCookerResponse();
            }
        }
        return null;
    }

    /**
     * 判断,该菜谱中的支持灶具是否已经绑定了
     */
    public boolean isBindDevice(String pk, List<RecipeDevice> devices) {
        //是否有绑定该灶具
        boolean isBindDevice;
        // With no recipe device list, only pk is checked; otherwise pk is ignored and any one of
        // the recipe's product keys is enough. Only entries with an attached XPGWifiDevice count,
        // so placeholders alone give false. Example: the recipe lists keys A and B and one bound
        // device has key B, so the result is true.
        if (devices == null || devices.size() == 0) {
            List<Device> bindDevice = getDeviceByProductkey(pk);
            isBindDevice = !(bindDevice == null || bindDevice.size() == 0);
        } else {
            List<String> keys = new ArrayList<>();
            for (int i = 0; i < devices.size(); i++) {
                keys.add(devices.get(i).getProductKey());
            }

            List<Device> bindDevice = getDeviceByProductkeys(keys);
            isBindDevice = !(bindDevice == null || bindDevice.size() == 0);
        }
        return isBindDevice;
    }

    //设备监听
    XPGWifiDeviceListener deviceListener = new XPGWifiDeviceListener() {
        //设备收到数据
        @Override
        public void didReceiveData(XPGWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int result) {
            super.didReceiveData(device, dataMap, result);
            // Each product key goes to its own parser. The checks are separate ifs, so a key that
            // matches none of them reaches only the alarm check below. The first key checked has
            // no placeholder in initDevice.
            if (device.getProductKey().equals("2feb5febd5124c63a23f0a003983fa66")) {
                setRiceCookerDeviceResponse(dataMap, device.getMacAddress());
            }
            if (device.getProductKey().equals("eda2ed8e1597428fa3fb5f62a23ccd3d")) {
                setPressureCookerDeviceResponse(dataMap, device.getMacAddress());
            }

            if (device.getProductKey().equals("978795d084834ea18a558418225aeb04")) {
                setFryCookerResponse(dataMap, device.getMacAddress());
            }

            if (device.getProductKey().equals("1ed51245e5f84e5eb56963a925b00f5a")) {
                setSteamRicecooker(dataMap, device.getMacAddress());
            }

            if (device.getProductKey().equals("fe5de969d9ad42198568cd60b6dcb2ad")) {
                setPressureCookerFS9QDeviceResponse(dataMap, device.getMacAddress());
            }

            if (device.getProductKey().equals("e76f614e06754e3fbda6af91d9f1b586")) {
                setPressureIHooker(dataMap, device.getMacAddress());
            }

            if (device.getProductKey().equals("a5ab10317f3d4cf688c01b19373b493a")) {
                setRice8013CookerDeviceResponse(dataMap, device.getMacAddress());
            }

            // After parsing, a stored response that reports not started cancels the cooking alarm,
            // which is keyed by an int derived from the MAC. If parsing failed, the previously
            // stored response is the one checked.
            DeviceResponse resp = getDeviceResponseByMac(device.getMacAddress());
            if (resp != null && !resp.isStart()) {
                CookingAlarmManager.cancelCookingAlarm(context, StringUtils.changeMacToInt(device.getMacAddress()));

            }

        }

        //登录回调
        @Override
        public void didLogin(XPGWifiDevice device, int result) {
            super.didLogin(device, result);
            Log.e("设备登录", "登陆情况:" + result + "device:" + device.getProductName() + " " + device.getMacAddress());
            if (getDeviceByMac(device.getMacAddress()) != null) {
                // Result 0 counts as a successful login; any other code marks the entry not logged
                // in. A device missing from the list is ignored, but the listener still fires.
                if (result == 0) {
                    getDeviceByMac(device.getMacAddress()).setLogin(true);
                } else {
                    getDeviceByMac(device.getMacAddress()).setLogin(false);
                }
            }
            updateListener();
        }

        //断开回调
        @Override
        public void didDisconnected(XPGWifiDevice device, int result) {
            super.didDisconnected(device, result);
            // Only logs and notifies; the entry's login flag is not changed on disconnect.
            Log.e("设备断开", device.getProductName() + " " + device.isConnected() + " " + device.isOnline());
            updateListener();
        }

        //是否在线回调
        @Override
        public void didDeviceOnline(XPGWifiDevice device, boolean isOnline) {
            super.didDeviceOnline(device, isOnline);
            Log.e("设备在线状态", device.getProductName() + ": " + isOnline);

            if (getDeviceByMac(device.getMacAddress()) != null) {
                // The online state is written into the login flag, so a device coming online is
                // marked logged in before any didLogin result arrives.
                getDeviceByMac(device.getMacAddress()).setLogin(isOnline);
            }

            updateListener();
        }

        // 硬件信息回调
        @Override
        public void didQueryHardwareInfo(XPGWifiDevice device, int result, ConcurrentHashMap<String, String> hardwareInfo) {
            // This override and the next two only pass the call to the base listener; hardware
            // info, log info and switcher results are not stored.
            super.didQueryHardwareInfo(device, result, hardwareInfo);
        }

        // 日志信息回调
        @Override
        public void didUpdateDeviceLog(XPGWifiDevice device, ConcurrentHashMap<String, Object> logInfo) {
            super.didUpdateDeviceLog(device, logInfo);
        }

        @Override
        protected void didSetSwitcher(XPGWifiDevice device, int result) {
            super.didSetSwitcher(device, result);
        }

    };

    /**
     * The single point through which change notifications go out. It does nothing until
     * setDeviceUpdateListener has been given a non-null listener.
     */
    public void updateListener() {
        if (deviceUpdateListener != null) {
            deviceUpdateListener.deviceUpdate();
        }
    }


    /**
     * Builds the JSON query {"cmd":2}; if put fails, the catch only prints the stack trace and the
     * object is returned as it stands.
     */
    public String queryStr() {
        JSONObject object = new JSONObject();
        try {
            object.put("cmd", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public class DeviceSort implements Comparator<Device> {

        @Override
        public int compare(Device d1, Device d2) {
            // An attached device maps to 1 and a placeholder to 0, and the result is the second
            // value minus the first. Example: d1 is a placeholder and d2 is attached, so 1 - 0 = 1
            // and d1 sorts after d2. Ties return 0, and Collections.sort is stable, so order
            // within each group is kept.
            int bindRuler = (d1.getXpgWifiDevice() == null) ? 0 : 1;
            int bindRuler2 = (d2.getXpgWifiDevice() == null) ? 0 : 1;

            return bindRuler2 - bindRuler;
        }
    }

    //电饭煲
    public void setRiceCookerDeviceResponse(ConcurrentHashMap<String, Object> dataMap, String mac) {
        // The "data" entry holds a JSON string whose "entity0" object Gson maps onto the response.
        // A missing key or entry throws; the catch below logs it and the earlier stored response
        // stays in place.
        RiceCookerResponse deviceResponse2 = new RiceCookerResponse();
        try {
            Log.e("电饭煲数据", dataMap.toString());
            JSONObject jsonObject = new JSONObject(dataMap.get("data").toString());
            Gson gson = new Gson();
            deviceResponse2 = gson.fromJson(jsonObject.getJSONObject("entity0").toString(), RiceCookerResponse.class);
            //解析报警
            JSONObject alters = new JSONObject(dataMap.get("alters").toString());
            // The recipe number arrives encoded. XPGWifiBinary.decode turns it into bytes and
            // StringUtils.decodeBytes turns those back into the string that getDevice4Recipe
            // compares with a recipe id.
            deviceResponse2.setNet_recipe_num(StringUtils.decodeBytes(XPGWifiBinary.decode(deviceResponse2.getNet_recipe_num())));
            // Five flags from "alters" fill error_0 to error_4, and setError then derives the
            // combined error state from them.
            deviceResponse2.setError_0(alters.getInt("error_0"));
            deviceResponse2.setError_1(alters.getInt("error_1"));
            deviceResponse2.setError_2(alters.getInt("error_2"));
            deviceResponse2.setError_3(alters.getInt("error_3"));
            deviceResponse2.setError_4(alters.getInt("error_4"));
            deviceResponse2.setError();
            // If no entry has this MAC, getDeviceByMac returns null and the NullPointerException
            // is caught, so data for devices not in the list is dropped.
            getDeviceByMac(mac).setCookerResponse(deviceResponse2);
            updateListener();
        } catch (Exception e) {
            Log.e("电饭煲错误", e.toString());
        }

    }

    //8013A电饭煲
    public void setRice8013CookerDeviceResponse(ConcurrentHashMap<String, Object> dataMap, String mac) {
        Rice8013ACookerResponse deviceResponse2 = new Rice8013ACookerResponse();
        try {
            Log.e("电饭煲8013数据", dataMap.toString());
            JSONObject jsonObject = new JSONObject(dataMap.get("data").toString());
            Gson gson = new Gson();
            deviceResponse2 = gson.fromJson(jsonObject.getJSONObject("entity0").toString(), Rice8013ACookerResponse.class);
            //解析报警
            JSONObject alters = new JSONObject(dataMap.get("alters").toString());
            //解析故障
            JSONObject faults = new JSONObject(dataMap.get("faults").toString());

            deviceResponse2.setNet_recipe_num(StringUtils.decodeBytes(XPGWifiBinary.decode(deviceResponse2.getNet_recipe_num())));
            // Latitude and longitude are stored only in decoded form, in the last-position fields.
            deviceResponse2.setLastLatitude(XPGWifiBinary.decode(deviceResponse2.getLatitude()));
            deviceResponse2.setLastLongitude(XPGWifiBinary.decode(deviceResponse2.getLongitude()));
            //初始化8013A的自定义功能
            SettingManager manager1 = new SettingManager(context);
            if (manager1.getFire8013CookerCustom(mac) == null) {
                CustomFunction function = new CustomFunction();
                function.setCustomName("我的柴火饭");
                function.setFunctionCmdId(1);
                // The id is the current time in milliseconds.
                function.setId(System.currentTimeMillis());
                function.setRiceChoice(1);
                function.setTextrueChoice(1);
                manager1.putFire8013CookerCustom(mac, function);
            }


            // For this model the four error slots mix two sources: alarm_0 and alarm_1 go into
            // error_0 and error_1, and fault error_0 and error_1 go into error_2 and error_3.
            deviceResponse2.setError_0(alters.getInt("alarm_0"));
            deviceResponse2.setError_1(alters.getInt("alarm_1"));
            deviceResponse2.setError_2(faults.getInt("error_0"));
            deviceResponse2.setError_3(faults.getInt("error_1"));

            deviceResponse2.setError();
            getDeviceByMac(mac).setCookerResponse(deviceResponse2);
            updateListener();
        } catch (Exception e) {
            Log.e("电饭煲错误", e.toString());
        }

    }

    //电压力锅
    public void setPressureCookerDeviceResponse(ConcurrentHashMap<String, Object> dataMap, String mac) {
        PressureCookerResponse deviceResponse2 = new PressureCookerResponse();
        try {
            JSONObject jsonObject = new JSONObject(dataMap.get("data").toString());
            Log.e("电压锅状态", "源数据:" + jsonObject.getJSONObject("entity0").toString());
            Gson gson = new Gson();
            deviceResponse2 = gson.fromJson(jsonObject.getJSONObject("entity0").toString(), PressureCookerResponse.class);

            // Raw pressure readings are shifted down by 10 before they are stored; for example, a
            // reported 25 is kept as 15. The same shift is applied to the set pressure, and the
            // FS9Q parser does the same.
            deviceResponse2.setPressure_now(deviceResponse2.getPressure_now() - 10);
            deviceResponse2.setPressure_set(deviceResponse2.getPressure_set() - 10);
            //解析故障
            JSONObject errors = new JSONObject(dataMap.get("faults").toString());
            deviceResponse2.setNet_recipe_num(StringUtils.decodeBytes(XPGWifiBinary.decode(deviceResponse2.getNet_recipe_num())));
            // This model reports eight fault flags under "faults"; no "alters" map is read for it.
            deviceResponse2.setError_0(errors.getInt("error_0"));
            deviceResponse2.setError_1(errors.getInt("error_1"));
            deviceResponse2.setError_2(errors.getInt("error_2"));
            deviceResponse2.setError_3(errors.getInt("error_3"));
            deviceResponse2.setError_4(errors.getInt("error_4"));
            deviceResponse2.setError_5(errors.getInt("error_5"));
            deviceResponse2.setError_6(errors.getInt("error_6"));
            deviceResponse2.setError_7(errors.getInt("error_7"));

            deviceResponse2.setError();
            getDeviceByMac(mac).setCookerResponse(deviceResponse2);
            updateListener();
        } catch (Exception e) {
            Log.e("电压锅错误", e.toString());
        }

    }

    //空气翻炸锅
    public void setFryCookerResponse(ConcurrentHashMap<String, Object> dataMap, String mac) {
        FryCookerResponse deviceResponse2 = new FryCookerResponse();
        try {
            JSONObject jsonObject = new JSONObject(dataMap.get("data").toString());
            Log.e("空气翻炸锅状态", "源数据:" + jsonObject.getJSONObject("entity0").toString());
            Gson gson = new Gson();
            deviceResponse2 = gson.fromJson(jsonObject.getJSONObject("entity0").toString(), FryCookerResponse.class);
            //解析报警
            JSONObject alters = new JSONObject(dataMap.get("alters").toString());
            deviceResponse2.setNet_recipe_num(StringUtils.decodeBytes(XPGWifiBinary.decode(deviceResponse2.getNet_recipe_num())));
            deviceResponse2.setError_0(alters.getInt("error_0"));
            deviceResponse2.setError_1(alters.getInt("error_1"));
            deviceResponse2.setError_2(alters.getInt("error_2"));
            deviceResponse2.setError_3(alters.getInt("error_3"));
            deviceResponse2.setError_4(alters.getInt("error_4"));
            deviceResponse2.setError();

            // 开始工作时启动本地倒计时
            FryCookerResponse old = (FryCookerResponse) getDeviceByMac(mac).getCookerResponse();
            if (old != null) {
                // A countdown starts only when the device goes from stopped to started, or on the
                // first packet if that already reports started. Repeated started packets queue
                // nothing more, because the handler schedules its own next tick.
                if (!old.isStart() && deviceResponse2.isStart()) {
                    Message msg = new Message();
                    msg.obj = mac;
                    msg.what = MSG_COUNT_DOWN;
                    countDownHandler.sendMessageDelayed(msg, 1000);
                }
            } else {
                if (deviceResponse2.isStart()) {
                    Message msg = new Message();
                    msg.obj = mac;
                    msg.what = MSG_COUNT_DOWN;
                    countDownHandler.sendMessageDelayed(msg, 1000);
                }
            }

            // Negative seconds are clamped to 0 before the response is stored.
            deviceResponse2.setOverplus_s(deviceResponse2.getOverplus_s() < 0 ? 0 : deviceResponse2.getOverplus_s());

            getDeviceByMac(mac).setCookerResponse(deviceResponse2);
            updateListener();
        } catch (Exception e) {
            Log.e("空气翻炸锅错误", e.toString());
        }

    }

    /**
     * The handler below treats every message as a countdown tick, whatever this value is.
     */
    static final int MSG_COUNT_DOWN = 1;

    // 空气翻炸锅剩余时间每秒减一
    Handler countDownHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            String mac = (String) msg.obj;
            try {
                FryCookerResponse response = (FryCookerResponse) getDeviceByMac(mac).getCookerResponse();
                Log.e("空气翻炸锅分秒", response.getOverplus_m() + " " + response.getOverplus_s());
                // Converts the remaining minutes and seconds to total seconds, subtracts one and
                // clamps at zero. Example: 2 min 0 s gives 120, then 119, stored as 1 min 59 s.
                int oldTime = response.getOverplus_m() * 60 + response.getOverplus_s();
                oldTime = oldTime - 1;

                oldTime = (oldTime < 0) ? 0 : oldTime;
                // A total of 6000 seconds or more is left unchanged and no further tick is
                // scheduled, which ends the chain.
                if (oldTime < 6000) {
                    response.setOverplus_m(oldTime / 60);
                    response.setOverplus_s(oldTime % 60);
                    updateListener();
                    // The next tick is scheduled only while the stored response reports started. A
                    // newer device packet replaces the stored response, so the next tick counts
                    // down from the device's own values.
                    if (response.isStart()) {
                        Message msg1 = new Message();
                        msg1.obj = mac;
                        msg1.what = MSG_COUNT_DOWN;
                        countDownHandler.sendMessageDelayed(msg1, 1000);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    //蒸汽电饭煲
    public void setSteamRicecooker(ConcurrentHashMap<String, Object> dataMap, String mac) {
        SteamRiceCookerResponse deviceResponse2 = new SteamRiceCookerResponse();
        try {
            JSONObject jsonObject = new JSONObject(dataMap.get("data").toString());
            Log.e("蒸汽饭煲锅状态", "源数据:" + jsonObject.getJSONObject("entity0").toString());
            Gson gson = new Gson();
            deviceResponse2 = gson.fromJson(jsonObject.getJSONObject("entity0").toString(), SteamRiceCookerResponse.class);
            //解析报警
            JSONObject alters = new JSONObject(dataMap.get("alters").toString());
            deviceResponse2.setNet_recipe_num(StringUtils.decodeBytes(XPGWifiBinary.decode(deviceResponse2.getNet_recipe_num())));
            deviceResponse2.setError_0(alters.getInt("error_0"));
            deviceResponse2.setError_1(alters.getInt("error_1"));
            deviceResponse2.setError_2(alters.getInt("error_2"));
            deviceResponse2.setError_3(alters.getInt("error_3"));
            deviceResponse2.setError_4(alters.getInt("error_4"));
            deviceResponse2.setError();
            // Same steps as the rice cooker parser: five "alters" flags, then setError, then the
            // response is stored on the entry with this MAC.
            getDeviceByMac(mac).setCookerResponse(deviceResponse2);
            updateListener();
        } catch (Exception e) {
            Log.e("蒸汽电饭煲错误", e.toString());
        }

    }

    //电压力锅FS9Q
    public void setPressureCookerFS9QDeviceResponse(ConcurrentHashMap<String, Object> dataMap, String mac) {
        PressureCookerFS9QResponse deviceResponse2 = new PressureCookerFS9QResponse();
        try {
            JSONObject jsonObject = new JSONObject(dataMap.get("data").toString());
            // Logs the whole dataMap rather than only entity0.
            Log.e("电压锅FS9Q状态", "源数据:" + dataMap.toString());
            Gson gson = new Gson();
            deviceResponse2 = gson.fromJson(jsonObject.getJSONObject("entity0").toString(), PressureCookerFS9QResponse.class);

            deviceResponse2.setPressure_now(deviceResponse2.getPressure_now() - 10);
            deviceResponse2.setPressure_set(deviceResponse2.getPressure_set() - 10);
            deviceResponse2.setNet_recipe_num(StringUtils.decodeBytes(XPGWifiBinary.decode(deviceResponse2.getNet_recipe_num())));
            JSONObject errors = new JSONObject(dataMap.get("faults").toString());
            deviceResponse2.setError_0(errors.getInt("error_0"));
            deviceResponse2.setError_1(errors.getInt("error_1"));
            deviceResponse2.setError_2(errors.getInt("error_2"));
            deviceResponse2.setError_3(errors.getInt("error_3"));
            deviceResponse2.setError_4(errors.getInt("error_4"));
            deviceResponse2.setError_5(errors.getInt("error_5"));
            deviceResponse2.setError_6(errors.getInt("error_6"));
            deviceResponse2.setError_7(errors.getInt("error_7"));

            // This model fills eight fault flags and then three alarm flags, and setError runs
            // after both are set.
            JSONObject alters = new JSONObject(dataMap.get("alters").toString());
            deviceResponse2.setAlarm_0(alters.getInt("alarm_0"));
            deviceResponse2.setAlarm_1(alters.getInt("alarm_1"));
            deviceResponse2.setAlarm_2(alters.getInt("alarm_2"));

            deviceResponse2.setError();

            getDeviceByMac(mac).setCookerResponse(deviceResponse2);
            updateListener();
        } catch (Exception e) {
            Log.e("电压锅FS9Q错误", e.toString());
        }

    }


    //压力球釜
    public void setPressureIHooker(ConcurrentHashMap<String, Object> dataMap, String mac) {
        PressureIHCookerResponse deviceResponse2 = new PressureIHCookerResponse();
        try {
            JSONObject jsonObject = new JSONObject(dataMap.get("data").toString());
            Log.e("压力球釜", "源数据:" + jsonObject.getJSONObject("entity0").toString());
            Gson gson = new Gson();
            deviceResponse2 = gson.fromJson(jsonObject.getJSONObject("entity0").toString(), PressureIHCookerResponse.class);
            deviceResponse2.setNet_recipe_num(StringUtils.decodeBytes(XPGWifiBinary.decode(deviceResponse2.getNet_recipe_num())));
            //解析故障
            JSONObject errors = new JSONObject(dataMap.get("faults").toString());
            // This model reads only two fault flags and two alarm flags.
            deviceResponse2.setError_0(errors.getInt("error_0"));
            deviceResponse2.setError_1(errors.getInt("error_1"));
            //解析警告
            JSONObject alters = new JSONObject(dataMap.get("alters").toString());
            deviceResponse2.setAlarm_0(alters.getInt("alarm_0"));
            deviceResponse2.setAlarm_1(alters.getInt("alarm_1"));
            deviceResponse2.setError();

            getDeviceByMac(mac).setCookerResponse(deviceResponse2);
            updateListener();
        } catch (Exception e) {
            Log.e("压力球釜错误", e.toString());
        }

    }

    //发送命令
    public boolean sendCmd(CmdBean cmdBean) {
        // The target is the device whose MAC is MyGloble.currentControlMac, not a parameter, so
        // that global must be set before sending.
        Log.e("RequestCmd", MyGloble.currentControlMac + " " + cmdBean.toJsonStr());
        try {
            // Any exception, such as no entry for the MAC or no attached XPGWifiDevice, gives
            // false. True only means write was called without throwing.
            getDeviceByMac(MyGloble.currentControlMac).getXpgWifiDevice().write(cmdBean.toJsonStr());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //根据productkey获取设备
    public List<Device> getDeviceByProductkey(String productKey) {

        List<Device> devices1 = null;

        // An empty key returns null rather than an empty list, so callers must handle both, as
        // isBindDevice does.
        if (StringUtils.isEmpty(productKey)) {

            return devices1;
        }
        devices1 = new ArrayList<>();

        for (int i = 0; i < devices.size(); i++) {
            // Matches on the attached device's own product key, case-insensitively; placeholders
            // are skipped.
            if (devices.get(i).getXpgWifiDevice() != null &&
                    devices.get(i).getXpgWifiDevice().getProductKey().toLowerCase().equals(productKey.toLowerCase())) {
                devices1.add(devices.get(i));
            }
        }

        return devices1;

    }

    //根据多个productkey获取设备
    public List<Device> getDeviceByProductkeys(List<String> productKeys) {
        List<Device> devices1 = null;
        // An empty key list returns null. Results follow key order, and a key listed twice adds
        // the same device twice.
        if (productKeys.size() == 0) {
            return devices1;
        }
        devices1 = new ArrayList<>();
        for (int i = 0; i < productKeys.size(); i++) {
            for (int j = 0; j < devices.size(); j++) {
                if (devices.get(j).getXpgWifiDevice() != null &&
                        devices.get(j).getXpgWifiDevice().getProductKey().toLowerCase().equals(productKeys.get(i).toLowerCase())) {
                    devices1.add(devices.get(j));
                }
            }
        }

        return devices1;

    }

    //清空所有设备的绑定和登录状态
    public void clearAllDevice() {
        // Only the flags are reset; attached XPGWifiDevice objects and stored responses are kept.
        loginCount = 0;
        for (int i = 0; i < devices.size(); i++) {
            devices.get(i).setBind(false);
            devices.get(i).setLogin(false);
        }
        updateListener();
    }

    /**
     * @param pks      该菜谱中支持的灶具的productkey
     * @param recipeId 该菜谱的id
     * @return 该将要制作的设备
     */
    public Device getDevice4Recipe(List<String> pks, String recipeId) {
        // This local list shadows the field; it holds only matching entries that have an attached
        // XPGWifiDevice.
        List<Device> devices = getDeviceByProductkeys(pks);
        Device device = null;

        boolean isAllCooking = true;//是否都在使用
        boolean isAllDisConnect = true;//是否都未连接
        // No match returns null; a single match is returned without checking whether it is
        // connected.
        if (devices == null || devices.size() == 0) {

        } else if (devices.size() == 1) {
            device = devices.get(0);
        } else if (devices.size() > 1) {
            for (int i = 0; i < devices.size(); i++) {
                DeviceResponse deviceResponse = devices.get(i).getCookerResponse();
                // A connected device already cooking this recipe is returned at once. Otherwise
                // device ends up as the last connected entry that has a response. isAllCooking is
                // cleared by any idle or disconnected entry.
                if (devices.get(i).getXpgWifiDevice().isConnected()) {
                    isAllDisConnect = false;
                    if (deviceResponse != null) {
                        if (deviceResponse.getNet_recipe_num().equals(recipeId) && deviceResponse.isStart()) {
                            device = devices.get(i);
                            return device;
                        }
                        if (!deviceResponse.isStart()) {
                            device = devices.get(i);
                            isAllCooking = false;
                        } else {
                            device = devices.get(i);
                        }

                    }
                } else {
                    isAllCooking = false;
                }
            }

            // Falls back to the first match when every entry is cooking or none is connected.
            // Example: two connected devices both cooking other recipes gives the first. One
            // disconnected device plus one cooking another recipe gives the cooking one.
            if (isAllCooking | isAllDisConnect) {
                device = devices.get(0);
            }
        }

        return device;
    }

    //获取不重复的默认设备名
    public String getDeviceDefultName(String productKey) {
        // Base display name for this product key, as StringUtils defines it.
        String name = StringUtils.getDeviceEditNameByProductkey(productKey);
        String names = "";


        if (MyGloble.devicesbyNet.size() != 0) {
            for (int i = 0; i < MyGloble.devicesbyNet.size(); i++) {
                if (MyGloble.devicesbyNet.get(i).getProduct_key().equals(productKey)) {
                    // Names of the server's devices with this product key are joined into one
                    // comma-separated string.
                    names = MyGloble.devicesbyNet.get(i).getDeviceName() + "," + names;
                }

            }

        }

        // Tries the base name, then "(2)" through "(100)", and returns the first candidate that is
        // not a substring of the joined names. Example: names "Cooker,Cooker(2)," make "Cooker"
        // and "Cooker(2)" taken, so "Cooker(3)" is returned. If every candidate is taken, the
        // "(100)" name is returned.
        for (int i = 0; i < 100; i++) {
            if (i == 0) {
                name = StringUtils.getDeviceEditNameByProductkey(productKey);
            } else {
                name = StringUtils.getDeviceEditNameByProductkey(productKey) + "(" + (i + 1) + ")";
            }

            if (!names.contains(name)) {
                break;
            }
        }

        return name;
    }

    //设备是否已在服务器绑定列表中
    public boolean isHasBindDevice(String mac, String did) {
        //服务器下载的设备
        if (MyGloble.devicesbyNet.size() != 0) {
            // A server entry counts only if its MAC matches case-insensitively and its DID matches
            // exactly.
            for (int i = 0; i < MyGloble.devicesbyNet.size(); i++) {
                if (MyGloble.devicesbyNet.get(i).getMac().toLowerCase().equals(mac.toLowerCase())) {
                    if (MyGloble.devicesbyNet.get(i).getDid().equals(did)) {
                        return true;
                    }


                }

            }

        }

        return false;
    }

    //根据mac和did获取设备
    public Device getDeviceByMacAndDid(String mac, String did) {
        // Both MAC and DID are compared case-insensitively; the first entry matching both is
        // returned.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getMac().toLowerCase().equals(mac.toLowerCase())
                    && devices.get(i).getDid().toLowerCase().equals(did.toLowerCase())) {

                return devices.get(i);
            }
        }
        return null;

    }

    //断开所有设备连接
    public void setAllDeviceLogout(boolean needResearch) {
        // Stores the flag, then disconnects and detaches each attached device. Those entries then
        // sort and count like placeholders, and getDeviceByProductkey(s) no longer return them.
        // Bind and login flags are left as they were.
        isNeedResearch = needResearch;
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getXpgWifiDevice() != null) {
                devices.get(i).getXpgWifiDevice().disconnect();
                devices.get(i).setXpgWifiDevice(null);
            }
        }
    }

    //根据mac移除设备
    public void removeDeviceByMac(String mac) {
        // Removes the entry whose MAC matches case-insensitively, if there is one.
        for (int i = 0; i < devices.size(); i++) {
            devices.remove(getDeviceByMac(mac.toLowerCase()));
        }
    }

    //是否全是未连接状态
    public boolean isAllDisconnect() {
        // Returns true for an empty list, and also when no entry has a connected attached device.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getXpgWifiDevice() != null) {
                if (devices.get(i).getXpgWifiDevice().isConnected()) {
                    return false;
                }
            }
        }

        return true;
    }

    //根据mac,判断设备是否处于连接状态
    public boolean getDeviceIsConnectedByMac(String mac) {
        // An entry with this MAC must exist; otherwise getDeviceByMac returns null and a
        // NullPointerException reaches the caller.
        XPGWifiDevice device = getDeviceByMac(mac).getXpgWifiDevice();
        if (device == null) {
            return false;
        } else {
            Log.e("isConnected", device.isConnected() + " ");
            return device.isConnected();
        }
    }

    //更新设备的自定义名字
    public void updateDeviceName() {
        for (int i = 0; i < devices.size(); i++) {
            // Custom names come from MyGloble.deviceNames, keyed by lowercase MAC. Without one,
            // the default name for the product key replaces the current name, including the names
            // initDevice gave placeholders.
            String name = (String) MyGloble.deviceNames.get(devices.get(i).getMac().toLowerCase());
            if (!StringUtils.isEmpty(name)) {
                devices.get(i).setName(name);
            } else {
                devices.get(i).setName(StringUtils.getDeviceEditNameByProductkey(devices.get(i).getProductKey()));
            }

        }
        updateListener();
    }

    //获取已绑定的设备
    public List<Device> getBindDevice() {
        List<Device> bindDevice = new ArrayList<>();
        // Bound means setBind(true) was called in setDevice and clearAllDevice has not reset it
        // since; unclaimed placeholders are never bound.
        for (int i = 0, devicesBySize = devices.size(); i < devicesBySize; i++) {
            if (devices.get(i).isBind()) {
                bindDevice.add(devices.get(i));
            }

        }

        return bindDevice;
    }


}
