/*
 * Stores app settings and per-user data in Android SharedPreferences files. Each method opens its
 * named file, reads or writes keys, and commits synchronously before returning. The logged-in user
 * is held both as JSON in the "user" file and in MyGloble.currentUser. Device names, messages and
 * custom functions take that user's id into their file names or keys, so getCurrentUser or
 * setCurrentUser must run first. Last-cooked settings for each cooker type share one file and use
 * a cmdId of -1 to mean nothing is saved. Login and logout also set or clear the push alias on a
 * background thread.
 */
package com.dalrerel.suqiaoqiao.xpgUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONObject;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.Level;
import com.dalrerel.suqiaoqiao.bean.Message;
import com.dalrerel.suqiaoqiao.bean.MyDevice;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * sharepreference管理
 * @Title: SettingManager.java
 */
public class SettingManager {
	/**
	 * Reassigned by every method before use, so no method depends on the file a previous call
	 * opened.
	 */
	SharedPreferences spf;
	private final String SHARE_PREFERENCES = "set";

	/**
	 * SharedPreferences file names; DEVICE_SHARE_PREFERENCES and MESSAGE_SHARE_PREFERENCES are
	 * always prefixed with a user id, giving each user a separate file.
	 */
	private final String USER_SHARE_PREFERENCES = "user";
	private final String LAST_USER_PREFERNENCES = "last_user";
	private final String DEVICE_SHARE_PREFERENCES = "device";
	private final String MESSAGE_SHARE_PREFERENCES = "message";
	private final String LASTFOOD_SHARE_PREFERENCES = "lastfood";
	private final String SEARCH_HISTORY_PREFERENCES = "searchHistory";
	private final String LANDSCAPE_ALARM_PREFERENCES="landscapeAlarm";
	/**
	 * Used as a file name, not a key; the flag inside it is stored under "isShow".
	 */
	private final String SHOW_SHAKE_TIP="showShakeTip";



	/**
	 * SEARCH_HISTORY and LANDSCAPE_ALARM are keys inside their files, while the constants from
	 * STEAMRICECOOKER_CUSTOM down to RICE_8013A_LOCATION are file names.
	 */
	private final String SEARCH_HISTORY="search_history";
	private final String LANDSCAPE_ALARM="landscape_alarm";
	private final String STEAMRICECOOKER_CUSTOM= "steamricecooker_custom";
	private final String PRESSUREIH_CUSTOM = "pressureih_custom";
	private final String RICE_8013A = "rice8013_custom";
	private final String RICE_FIRE_8013A = "rice8013_fire_custom";
	private final String LAST_RICE_8013A = "last_rice8013_custom";
	/**
	 * This one file holds two kinds of entry per device, a location under the bare mac and a
	 * pressure under mac + "pressure".
	 */
	private final String RICE_8013A_LOCATION = "rice8013_location";


	/**
	 * Holds the editor of whichever file the latest write opened; each write method creates a new
	 * one and commits it.
	 */
	private SharedPreferences.Editor editor;
	private Context context;

	/**
	 * Only the context is kept; nothing is read at construction, and every later call opens its
	 * file through this context.
	 */
	public SettingManager(Context context) {
		this.context = context;
	}
	
	/**
	 * 存储用户的常用分级功能
	 * @param levels
	 * @Title: setLevel
	 */
	public void setLevel(List<Level> levels) {
		// Names are joined with commas and no trailing separator, e.g. levels named A, B, C give
		// "A,B,C"; an empty list stores "".
		spf = context.getSharedPreferences(USER_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		String levelStr = "";
		for (int i = 0; i < levels.size(); i++) {
			if (levelStr.equals("")) {
				levelStr = levels.get(i).getName();
			} else {
				levelStr += ("," + levels.get(i).getName());
			}
		}
		editor.putString("level", levelStr);
		editor.commit();
	}
	
	/**
	 * 获取用户常用的分级功能
	 * @return
	 * @Title: getLevels
	 */
	public String[] getLevels() {
		spf = context.getSharedPreferences(USER_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		// Reads back the string setLevel wrote and splits it on commas, so "A,B,C" yields three
		// entries.
		String levels = spf.getString("level", "");
		Log.e("level", levels);
		// With nothing stored, the result is a ten-element array whose entries are all null rather
		// than an empty array.
		if (levels.equals("")) {
			return new String[10];
		} else {
			return levels.split(",");
		}
	}
	
	/**
	 * 存储当前登录用户
	 * @param user
	 * @Title: setCurrentUser
	 */
	public void setCurrentUser(final User user) {
		spf = context.getSharedPreferences(USER_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// The in-memory user is replaced first, so code reading MyGloble.currentUser sees the new
		// user even while the JSON is being written.
		MyGloble.currentUser = user;
		editor.putString("user", JSONObject.toJSONString(user));
		editor.commit();
		// Push is resumed here because cleanUser stops it on logout; the alias is then set to the
		// user id off the calling thread, and the callback only logs the result code.
		JPushInterface.resumePush(context);
		new Thread(new Runnable() {
			@Override
			public void run() {
				JPushInterface.setAlias(context.getApplicationContext(),
						user.getId(), new TagAliasCallback() {
							@Override
							public void gotResult(int arg0, String arg1,
									Set<String> arg2) {
								System.out.println(arg2 == null);
								Log.e(SettingManager.class.getSimpleName(),
										"别名设置结果：arg0:" + arg0 + "  arg1:"
												+ arg1);
							}
						});
			}
		}).start();
	}
	
	/**
	 * 读取存储的用户到MyGloble中
	 * @Title: getCurrentUser
	 */
	public void getCurrentUser() {
		spf = context.getSharedPreferences(USER_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		User user = new User();
		// With no stored JSON the global becomes a fresh User with id "", which keeps the
		// id-prefixed file names and keys below usable while logged out.
		if (StringUtils.isEmpty(spf.getString("user", ""))) {
			user.setId("");
		} else {
			user = JSONObject.parseObject(spf.getString("user", ""), User.class);
		}
		MyGloble.currentUser = user;
	}
	
	
	public boolean isAgree() {
		spf = context.getSharedPreferences(USER_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		// Defaults to false until setAgree has been called once; nothing here resets it.
		return spf.getBoolean("isAgree", false);
	}

	public void setAgree() {
		spf = context.getSharedPreferences(USER_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.putBoolean("isAgree", true);
		editor.commit();
	}
	
	/**
	 * 清除存储用户
	 * @Title: cleanUser
	 */
	public void cleanUser() {
		spf = context.getSharedPreferences(USER_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// The global is reset to an empty User and the stored JSON to "", which getCurrentUser
		// later reads as logged out.
		MyGloble.currentUser = new User();
		editor.putString("user", "");
		editor.commit();
		new Thread(new Runnable() {
			@Override
			public void run() {
				JPushInterface.setAlias(context.getApplicationContext(),
						"", new TagAliasCallback() {
							@Override
							public void gotResult(int arg0, String arg1,
									Set<String> arg2) {
								System.out.println(arg2 == null);
								Log.e(SettingManager.class.getSimpleName(),
										"别名设置结果：arg0:" + arg0 + "  arg1:"
												+ arg1);
								// Push is stopped only inside the alias callback, so the empty
								// alias is sent before push is turned off.
								JPushInterface.stopPush(context);
							}
						});
			}
		}).start();
	}
	
	/**
	 * 存储最后登录用户手机号
	 * @param phone
	 * @Title: putLastUserPhone
	 */
	public void putLastUserPhone(String phone) {
		spf = context.getSharedPreferences(LAST_USER_PREFERNENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.putString("last_login_user", phone);
		editor.commit();
	}
	
	/**
	 * 获取最后登录用户手机号
	 * @return
	 * @Title: getLastLoginPhone
	 */
	public String getLastLoginPhone() {
		spf = context.getSharedPreferences(LAST_USER_PREFERNENCES,
				Activity.MODE_PRIVATE);
		return spf.getString("last_login_user", "");
	}
	
	/**
	 * 修改用户设备的别名
	 * @param device
	 * @Title: putDeviceName
	 */
	public void putDeviceName(MyDevice device) {
		// The file name is the current user id followed by "device", e.g. id "42" gives
		// "42device"; names are keyed by device mac, so saving again for the same mac overwrites
		// the old name.
		spf = context.getSharedPreferences(MyGloble.currentUser.getId()
				+ DEVICE_SHARE_PREFERENCES, Activity.MODE_PRIVATE);
		editor = spf.edit();
		Log.e("deviceName", device.getMac() + " " + device.getDeviceName());
		editor.putString(device.getMac(), device.getDeviceName());
		editor.commit();
		// Reloads the whole file into MyGloble.deviceNames so the in-memory map matches what was
		// just committed.
		setDeviceName();

	}
	
	/**
	 * 把用户设备别名保存在MyGloble中
	 * 
	 * @Title: setDeviceName
	 */
	public void setDeviceName() {
		spf = context.getSharedPreferences(MyGloble.currentUser.getId()
				+ DEVICE_SHARE_PREFERENCES, Activity.MODE_PRIVATE);
		// Replaces the global with a map of mac to name for the current user; call again after a
		// user change, since the file depends on the id.
		MyGloble.deviceNames = spf.getAll();
	}
	
	/**
	 * 电饭煲上次制作的菜式记录
	 * @param menu
	 * @param time
	 * @param type
	 * @param title
	 * @Title: setRiceCookerLastCook
	 */
	public void setRiceCookerLastCook(int menu,int time,int type,int title){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.putInt("rice_cook_menu", menu);
		editor.putInt("rice_cook_time", time);
		// type and title are 1-based positions in RiceCookerResponse's name tables, e.g. type 2
		// and title 1 store rice_type[1] and rice_texture[0]; type 0 stores empty names.
		if (type!=0) {
			editor.putString("rice_type",RiceCookerResponse.rice_type[type-1]);
			editor.putString("rice_texture", RiceCookerResponse.rice_texture[title-1]);
		}else {
			editor.putString("rice_type","");
			editor.putString("rice_texture","");
		}

		// The raw type and title numbers are kept beside the names so the getter can restore them
		// as well as the display text.
		editor.putInt("rice_type_value",type);
		editor.putInt("rice_textrue_value",title);
		editor.commit();
	}
	/**
	 * 电饭煲上次制作的菜式记录
	 * @return Function
	 * @Title: getRiceCookerLastCook
	 */
	public Function getRiceCookerLastCook(){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		Function function=new Function();
		// A cmdId still at -1 means this cooker has never been saved, and the method then returns
		// null instead of a Function.
		function.setCmdId(spf.getInt("rice_cook_menu", -1));
		function.setDefultTime(spf.getInt("rice_cook_time", 0));
		// The display name joins type and texture with two spaces; when type was 0 both parts are
		// empty, so the name is just the two spaces.
		function.setName(spf.getString("rice_type","")+"  "+spf.getString("rice_texture",""));
		function.setRiceType(spf.getInt("rice_type_value",0));
		function.setRiceTextrue(spf.getInt("rice_textrue_value",0));
		if (function.getCmdId()==-1) {
			function=null;
		}
		return function;
	}

	/**
	 * 蒸汽电饭煲上次制作的菜式记录
	 * @param menu
	 * @param time
	 * @param type
	 * @param title
	 * @Title: setSteamRiceCookerLastCook
	 */
	public void setSteamRiceCookerLastCook(int menu,int time,int type,int title){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.putInt("steam_rice_cook_menu", menu);
		editor.putInt("steam_rice_cook_time", time);
		// Same layout and indexing as setRiceCookerLastCook, but with "steam_" keys and the
		// SteamRiceCookerResponse name tables.
		if (type!=0) {
			editor.putString("steam_rice_type",SteamRiceCookerResponse.rice_type[type-1]);
			editor.putString("steam_rice_texture", SteamRiceCookerResponse.rice_texture[title-1]);
		}else {
			editor.putString("steam_rice_type","");
			editor.putString("steam_rice_texture","");
		}
		editor.putInt("steam_rice_type_value",type);
		editor.putInt("steam_rice_textrue_value",title);
		editor.commit();
	}
	/**
	 * 蒸汽电饭煲上次制作的菜式记录
	 * @return Function
	 * @Title: getSteamRiceCookerLastCook
	 */
	public Function getSteamRiceCookerLastCook(){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		Function function=new Function();
		// Reads the "steam_" keys that setSteamRiceCookerLastCook writes, with -1 again marking
		// nothing saved.
		function.setCmdId(spf.getInt("steam_rice_cook_menu", -1));
		function.setDefultTime(spf.getInt("steam_rice_cook_time", 0));
		function.setName(spf.getString("steam_rice_type","")+"  "+spf.getString("steam_rice_texture",""));
		function.setRiceType(spf.getInt("steam_rice_type_value",0));
		function.setRiceTextrue(spf.getInt("steam_rice_textrue_value",0));
		if (function.getCmdId()==-1) {
			function=null;
		}
		return function;
	}

	/**
	 * 压力IH电饭煲上次制作的菜式记录
	 * @param menu
	 * @param time
	 * @param type
	 * @param title
	 * @Title: setPressureIHCookerLastCook
	 */
	public void setPressureIHCookerLastCook(int menu,int time,int type,int title){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.putInt("pressure_ih_cook_menu", menu);
		editor.putInt("pressure_ih_cook_time", time);
		// Same rule as the other rice cookers: a nonzero type picks names from
		// PressureIHCookerResponse at position type-1 and title-1.
		if (type!=0) {
			editor.putString("pressure_ih_type",PressureIHCookerResponse.rice_type[type-1]);
			editor.putString("pressure_ih_texture", PressureIHCookerResponse.rice_texture[title-1]);
		}else {
			editor.putString("pressure_ih_type","");
			editor.putString("pressure_ih_texture","");
		}

		editor.putInt("pressure_ih_type_value",type);
		editor.putInt("pressure_ih_textrue_value",title);
		editor.commit();
	}
	/**
	 * 压力IH电饭煲上次制作的菜式记录
	 * @return Function
	 * @Title: getPressureIHCookerLastCook
	 */
	public Function getPressureIHCookerLastCook(){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		Function function=new Function();
		// Mirrors the keys written by setPressureIHCookerLastCook; the result is null until that
		// method has run once.
		function.setCmdId(spf.getInt("pressure_ih_cook_menu", -1));
		function.setDefultTime(spf.getInt("pressure_ih_cook_time", 0));
		function.setName(spf.getString("pressure_ih_type","")+"  "+spf.getString("pressure_ih_texture",""));
		function.setRiceType(spf.getInt("pressure_ih_type_value",0));
		function.setRiceTextrue(spf.getInt("pressure_ih_textrue_value",0));
		if (function.getCmdId()==-1) {
			function=null;
		}
		return function;
	}
	/**
	 * 压力煲上次制作的菜式记录
	 * @param menu
	 * @param time
	 * @param type
	 * @param title
	 * @Title: setPressureCookerLastCook
	 */
	public void setPressureCookerLastCook(int menu,int time,int type,int title){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// Unlike the rice cookers, no name tables are used; all four values are stored as raw
		// numbers.
		editor.putInt("pressure_cook_menu", menu);
		editor.putInt("pressure_cook_time", time);
		editor.putInt("pressure_cook_type", type);
		editor.putInt("pressure_cook_kp", title);
		editor.commit();
	}

	/**
	 * FS9Q压力煲上次制作的菜式记录
	 * @param menu
	 * @param time
	 * @param type
	 * @param title
	 * @Title: setPressureCookerFS9QLastCook
	 */
	public void setPressureCookerFS9QLastCook(int menu,int time,int type,int title){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// Uses "pressurefs9q_" keys, so this model's last cook is kept apart from the other
		// pressure cooker's in the same file.
		editor.putInt("pressurefs9q_cook_menu", menu);
		editor.putInt("pressurefs9q_cook_time", time);
		editor.putInt("pressurefs9q_cook_type", type);
		editor.putInt("pressurefs9q_cook_kp", title);
		editor.commit();
	}
	/**
	 * 获取搜索记录
	 * @return
	 */
	public List<String> getSearchHistory() {
		// Entries are joined with "&" by saveSearchHistory and split back here, newest first.
		String split="&";
		spf = context.getSharedPreferences(SEARCH_HISTORY_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		String str = spf.getString(SEARCH_HISTORY, "");
		List<String> strList=new ArrayList<String>();
		// A non-empty value gives a fixed-size list from Arrays.asList, so callers must not add or
		// remove items; an empty value gives an empty ArrayList.
		if(!TextUtils.isEmpty(str)){
			strList = Arrays.asList(str.split(split));
		}

		return strList;
	}
	
	/**
	 * 保存搜索记录，新记录放在最前面
	 * @param data
	 * @Title: saveSearchHistory
	 */
	public void saveSearchHistory(String data){
		String split="&";
		// Caps how many older entries are copied after the new one, so the list holds at most five
		// items.
		int max=4;//最大保存个数
		spf = context.getSharedPreferences(SEARCH_HISTORY_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		String str = spf.getString(SEARCH_HISTORY, "");

		// Three cases: nothing stored yet, several entries joined by "&", or exactly one entry.
		if("".equals(str)){//空的
			editor.putString(SEARCH_HISTORY, data);
		}else if(str.contains(split)){//有多条记录
			// Rebuilds the list with the new term first and drops any earlier copy of it, e.g.
			// "a&b&c" saving "b" becomes "b&a&c".
			String[] s=str.split(split);
			String textStr=data;
			int num=0;
			for(int i=0;i<s.length;i++){
				if(!data.equals(s[i])){
					textStr=textStr+split+s[i];
					num=num+1;
				}
				// The count rises only for copied entries, so a skipped duplicate does not use up
				// one of the four places.
				if(num==max){
					break;
				}
			}
			editor.putString(SEARCH_HISTORY, textStr);
		}else{
			// With one stored entry, saving the same term leaves it alone, while a different term
			// is placed ahead of it, e.g. "a" saving "b" gives "b&a".
			if(str.equals(data)){
				editor.putString(SEARCH_HISTORY, data);
			}else{
				editor.putString(SEARCH_HISTORY, data+split+str);
			}
		}
		editor.commit();
	}


	/**
	 * 压力煲上次制作的菜式记录
	 * @return Function
	 * @Title: getPressureCookerLastCook
	 */
	public Function getPressureCookerLastCook(){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		Function function=new Function();
		// Reads the raw values setPressureCookerLastCook wrote; cmdId -1 means nothing was saved
		// and null is returned.
		function.setCmdId(spf.getInt("pressure_cook_menu", -1));
		function.setDefultTime(spf.getInt("pressure_cook_time", 0));
		function.setPressureCook(spf.getInt("pressure_cook_type", 0));
		function.setDefultKp(spf.getInt("pressure_cook_kp", 0));
		if (function.getCmdId()==-1) {
			function=null;
		}
		return function;
	}

	/**
	 * FS9Q压力煲上次制作的菜式记录
	 * @return Function
	 * @Title: getPressureCookerFS9QLastCook
	 */
	public Function getPressureCookerFS9QLastCook(){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		Function function=new Function();
		// Same as getPressureCookerLastCook but with the "pressurefs9q_" keys.
		function.setCmdId(spf.getInt("pressurefs9q_cook_menu", -1));
		function.setDefultTime(spf.getInt("pressurefs9q_cook_time", 0));
		function.setPressureCook(spf.getInt("pressurefs9q_cook_type", 0));
		function.setDefultKp(spf.getInt("pressurefs9q_cook_kp", 0));
		if (function.getCmdId()==-1) {
			function=null;
		}
		return function;
	}
	
	/**
	 * 空气炸锅上次制作的菜式记录
	 * @param menu
	 * @param time
	 * @param temp
	 * @Title: setFryCookerLastCook
	 */
	public void setFryCookerLastCook(int menu,int time,int temp){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// The air fryer keeps only menu, time and temperature; there is no type or texture for it.
		editor.putInt("fry_cook_menu", menu);
		editor.putInt("fry_cook_time", time);
		editor.putInt("fry_cook_temp", temp);
		editor.commit();
	}
	
	/**
	 * 空气炸锅上次制作的菜式记录
	 * @return Function
	 * @Title: getFryCookerLastCook
	 */
	public Function getFryCookerLastCook(){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		Function function=new Function();
		// Returns null until setFryCookerLastCook has stored a menu, since the cmdId stays at its
		// -1 default.
		function.setCmdId(spf.getInt("fry_cook_menu", -1));
		function.setDefultTime(spf.getInt("fry_cook_time", 0));
		function.setDefultTemp(spf.getInt("fry_cook_temp", 0));
		if (function.getCmdId()==-1) {
			function=null;
		}
		return function;
	}
	
	/**
	 * 存储未读消息
	 * 
	 * @Title: putMessage
	 */
	public void putMessage(Message message, String id) {
		
		// Each user gets a file named id + "message", with one entry per theme id, so storing the
		// same theme again replaces it.
		spf = context.getSharedPreferences(id + MESSAGE_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// The twelve fields are joined with the literal "#8686#" delimiter, and their order must
		// match the indexes getMessages reads, e.g. field 8 is the count.
		editor.putString("" + message.getThemeId(), message.getImg() + "#8686#"
				+ message.getTitle() + "#8686#" + message.getReplyTime()
				+ "#8686#" + message.getContent() + "#8686#"
				+ message.getType() + "#8686#" + message.getUserName()
				+ "#8686#" + message.getIsRead() + "#8686#"
				+ message.getThemeType() + "#8686#" + message.getCount()
				+ "#8686#" + message.getOutletsName() + "#8686#"
				+ message.getOutletsTelephone() + "#8686#"
				+ message.getOutletsAddress());
		editor.commit();
	}
	
	public int getMessageCount(String id, String outletsId) {
		spf = context.getSharedPreferences(id + MESSAGE_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		// outletsId is looked up directly as the message key; a missing entry counts as 0,
		// otherwise the count field at index 8 is parsed.
		String msgStr = spf.getString(outletsId, "");
		if (!StringUtils.isEmpty(msgStr)) {
			return Integer.valueOf(msgStr.split("#8686#")[8]);
		}
		return 0;
	}
	
	/**
	 * 用户未读消息
	 * 
	 * @param id
	 *            用户ID
	 * @return
	 * @Title: getMessages
	 */
	public List<Message> getMessages(String id) {
		List<Message> messages = new ArrayList<Message>();
		spf = context.getSharedPreferences(id + MESSAGE_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		// Every key in the user's message file becomes one Message; the list follows the map's key
		// set and is not sorted.
		Set<String> keys = spf.getAll().keySet();
		for (String key : keys) {
			Log.e("message", spf.getString(key, ""));
			String[] values = spf.getString(key, "").split("#8686#");
			Message message = new Message();
			message.setThemeId(key);
			message.setImg(values[0]);
			message.setTitle(values[1]);
			// Reply time, read flag and count are parsed back from the strings putMessage wrote.
			message.setReplyTime(Long.valueOf(values[2]));
			message.setContent(values[3]);
			message.setType(values[4]);
			message.setUserName(values[5]);
			message.setIsRead(Integer.valueOf(values[6]));
			message.setThemeType(values[7]);
			message.setCount(Integer.valueOf(values[8]));
			message.setOutletsName(values[9]);
			message.setOutletsTelephone(values[10]);
			message.setOutletsAddress(values[11]);
			messages.add(message);
		}
		return messages;
	}
	
	/**
	 * 删除所有消息
	 * 
	 * @param id
	 * @Title: clearAllMessages
	 */
	public void clearAllMessages(String id) {
		spf = context.getSharedPreferences(id + MESSAGE_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// Empties the whole per-user message file in one commit.
		editor.clear();
		editor.commit();
	}
	
	/**
	 * 删除单条消息
	 * 
	 * @param msgId
	 *            消息ID
	 * @param id
	 *            用户ID
	 * @Title: removeMessageById
	 */
	public void removeMessageById(String msgId, String id) {
		spf = context.getSharedPreferences(id + MESSAGE_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// Removes a single message by its theme id, the key putMessage used.
		editor.remove(msgId);
		editor.commit();
	}
	
	/**
	 * 未读消息总数
	 * 
	 * @Title: isHaveNewMsg
	 */
	public int isHaveNewMsg() {
		int count = 0;
		// Adds up the count field of every stored message for the current user, so it returns a
		// total rather than a yes or no.
		List<Message> messages = getMessages(MyGloble.currentUser.getId());
		for (int i = 0; i < messages.size(); i++) {
			count += messages.get(i).getCount();
		}
		return count;
	}
	/**
	 * 横屏是否开启告警
	 *
	 * @Title: setLandscapeAlarm
	 */
	public void setLandscapeAlarm(boolean isAlarm){
		// Stored as a single boolean; getLandscapeAlarm treats a missing value as false.
		spf = context.getSharedPreferences(LANDSCAPE_ALARM_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.putBoolean(LANDSCAPE_ALARM, isAlarm);
		editor.commit();
	}

	public boolean getLandscapeAlarm(){
		spf = context.getSharedPreferences(LANDSCAPE_ALARM_PREFERENCES,
				Activity.MODE_PRIVATE);
		return spf.getBoolean(LANDSCAPE_ALARM, false);
	}
	/**
	 * 是否展示摇一摇提示图片
	 * @param isShow
	 */
	public void setIsShowShakeTip(boolean isShow){
		// getIsShowShakeTip defaults to true, so the tip shows until this is called with false.
		spf = context.getSharedPreferences(SHOW_SHAKE_TIP,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.putBoolean("isShow", isShow);
		editor.commit();
	}
	public boolean getIsShowShakeTip(){
		spf = context.getSharedPreferences(SHOW_SHAKE_TIP,
				Activity.MODE_PRIVATE);
		return spf.getBoolean("isShow", true);
	}

	/**
	 *  蒸蒸煮锅--自定义功能
	 */
	public void putSteamRicecookerCustom(CustomFunction customFunction) {
		spf = context.getSharedPreferences(STEAMRICECOOKER_CUSTOM,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// The key is function id + ":" + current user id, so several users can keep custom
		// functions in one file without clashing.
		editor.putString(customFunction.getId() + ":" + MyGloble.currentUser.getId(),
				JSONObject.toJSONString(customFunction));
		editor.commit();
	}

	/**
	 * 根据id和用户id删除自定义功能
	 * @param Id
	 */
	public void removeSteamRicecookerCustom(long Id) {
		spf = context.getSharedPreferences(STEAMRICECOOKER_CUSTOM,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		Log.e("deleteid", Id + MyGloble.currentUser.getId());
		// Only the current user's entry with this id is removed; other users' entries with the
		// same id stay.
		editor.remove(Id + ":" + MyGloble.currentUser.getId());
		editor.commit();
	}

	public List<CustomFunction> getSteamRicecookerCustoms(){
		spf = context.getSharedPreferences(STEAMRICECOOKER_CUSTOM,
				Activity.MODE_PRIVATE);
		List<CustomFunction> customFunctions = new ArrayList<CustomFunction>();
		Set<String> keys = spf.getAll().keySet();
		for (String key : keys) {
			// Splits each key on ":" and keeps entries whose second part equals the current user
			// id, so other users' functions are skipped.
			if(key.split(":")[1].equals(MyGloble.currentUser.getId())) {
				CustomFunction customFunction = JSONObject.parseObject(spf.getString(key, ""),CustomFunction.class);
				customFunctions.add(customFunction);
			}
		}
		// Sorts with CustomFunction's own natural ordering.
		Collections.sort(customFunctions);
		return customFunctions;
	}

	/**
	 *  压力电饭煲--自定义功能
	 */
	public void putPressureIHCookerCustom(CustomFunction customFunction) {
		spf = context.getSharedPreferences(PRESSUREIH_CUSTOM,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// Same key scheme and filtering as the steam rice cooker, kept in the PRESSUREIH_CUSTOM
		// file.
		editor.putString(customFunction.getId() + ":" + MyGloble.currentUser.getId(),
				JSONObject.toJSONString(customFunction));
		editor.commit();
	}

	/**
	 * 根据id和用户id删除自定义功能
	 * @param Id
	 */
	public void removePressureIHCookerCustom(long Id) {
		spf = context.getSharedPreferences(PRESSUREIH_CUSTOM,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.remove(Id + ":" + MyGloble.currentUser.getId());
		editor.commit();
	}

	public List<CustomFunction> getPressureIHCookerCustoms(){
		spf = context.getSharedPreferences(PRESSUREIH_CUSTOM,
				Activity.MODE_PRIVATE);
		List<CustomFunction> customFunctions = new ArrayList<CustomFunction>();
		Set<String> keys = spf.getAll().keySet();
		for (String key : keys) {
			// Keeps only entries whose key ends with the current user's id, as in
			// getSteamRicecookerCustoms.
			if(key.split(":")[1].equals(MyGloble.currentUser.getId())) {
				CustomFunction customFunction = JSONObject.parseObject(spf.getString(key, ""),CustomFunction.class);
				customFunctions.add(customFunction);
			}
		}
		Collections.sort(customFunctions);
		return customFunctions;
	}

	/**
	 *  8013M智能烧柴电饭煲熄火恢复的功能
	 */
	public void putFire8013CookerCustom(String mac,CustomFunction customFunction) {
		spf = context.getSharedPreferences(RICE_FIRE_8013A,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// Keyed by device mac alone, not by user, so any user of the same device reads the same
		// saved function.
		editor.putString(mac,
				JSONObject.toJSONString(customFunction));
		editor.commit();
	}

	/**
	 * 根据设备mac获取熄火恢复的功能，没有则返回null
	 */
	public CustomFunction getFire8013CookerCustom(String mac) {
		spf = context.getSharedPreferences(RICE_FIRE_8013A,
				Activity.MODE_PRIVATE);
		// A missing mac reads as "" and gives null; otherwise the JSON is parsed into a
		// CustomFunction.
		return spf.getString(mac, "").equals("")?null:JSONObject.parseObject(spf.getString(mac, ""), CustomFunction.class);
	}

	/**
	 *  8013M智能烧柴电饭煲自定义功能
	 */
	public void putRice8013CookerCustom(CustomFunction customFunction) {
		spf = context.getSharedPreferences(RICE_8013A,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// Same id-and-user key as the other cookers' custom functions, in the RICE_8013A file.
		editor.putString(customFunction.getId() + ":" + MyGloble.currentUser.getId(),
				JSONObject.toJSONString(customFunction));
		editor.commit();
	}

	/**
	 * 设置8013M智能烧柴电饭煲最后一次工作的状态
	 * @param customFunction
	 */
	public void putLastRice8013CookerCustom(CustomFunction customFunction) {
		spf = context.getSharedPreferences(LAST_RICE_8013A,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// The key is id + ":" + user id, so getLastRice8013CookerCustoms must be passed the same
		// id as its cmdId to find this entry.
		editor.putString(customFunction.getId() + ":" + MyGloble.currentUser.getId(),
				JSONObject.toJSONString(customFunction));
		editor.commit();
	}

	/**
	 * 根据id和用户id删除自定义功能
	 * @param Id
	 */
	public void removeRice8013CookerCustom(long Id) {
		spf = context.getSharedPreferences(RICE_8013A,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		// Deletes only from the custom-function file; the last-work entry in LAST_RICE_8013A is
		// not touched.
		editor.remove(Id + ":" + MyGloble.currentUser.getId());
		editor.commit();
	}

	public List<CustomFunction> getRice8013CookerCustoms(){
		spf = context.getSharedPreferences(RICE_8013A,
				Activity.MODE_PRIVATE);
		List<CustomFunction> customFunctions = new ArrayList<CustomFunction>();
		Set<String> keys = spf.getAll().keySet();
		for (String key : keys) {
			// Filters by the user id after the ":", as in the other custom-function getters.
			if(key.split(":")[1].equals(MyGloble.currentUser.getId())) {
				CustomFunction customFunction = JSONObject.parseObject(spf.getString(key, ""),CustomFunction.class);
				customFunctions.add(customFunction);
			}
		}
		Collections.sort(customFunctions);
		return customFunctions;
	}

	/**
	 * 获取8013M智能烧柴电饭煲最后一次工作的状态
	 * @return
	 */
	public CustomFunction getLastRice8013CookerCustoms(int cmdId){
		spf = context.getSharedPreferences(LAST_RICE_8013A,
				Activity.MODE_PRIVATE);
		CustomFunction customFunction = null;
		try{
			// A missing key gives "" to the parser, and any exception is caught so the method
			// returns null.
			customFunction = JSONObject.parseObject(spf.getString(cmdId + ":" + MyGloble.currentUser.getId(), ""),CustomFunction.class);
		}catch (Exception e){}
		return customFunction;
	}



	public void setNoMoreWarnTip(){
		// These one-way tip flags live in the last-food file; nothing here sets them back to
		// false.
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.putBoolean("no_more_tip",true);
		editor.commit();
	}
	public boolean isNoMoreWarnTip(){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		return spf.getBoolean("no_more_tip", false);
	}

	public void setNoWaterTip(){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		editor = spf.edit();
		editor.putBoolean("no_water_tip",true);
		editor.commit();
	}
	public boolean isNoWaterTip(){
		spf = context.getSharedPreferences(LASTFOOD_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		return spf.getBoolean("no_water_tip", false);
	}

	/**
	 * 是否第一次进入控制页面
	 */
	public boolean isFristControl() {
		spf = context.getSharedPreferences(USER_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		// Reports true until setFrist has stored false.
		return spf.getBoolean("isFrist", true);
	}

	public void setFrist(){
		spf = context.getSharedPreferences(USER_SHARE_PREFERENCES,
				Activity.MODE_PRIVATE);
		spf.edit().putBoolean("isFrist",false).commit();
	}

	/**
	 * 8013A设置气压
	 */
	public void set8013APressure(String mac,int pressure){
		spf = context.getSharedPreferences(RICE_8013A_LOCATION, Activity.MODE_PRIVATE);
		Log.e("气压",mac+pressure);
		// The key is the mac with "pressure" appended, which keeps it apart from the location
		// entry stored under the bare mac.
		spf.edit().putInt(mac+"pressure",pressure).commit();
	}

	public int get8013APressure(String mac){
		spf = context.getSharedPreferences(RICE_8013A_LOCATION, Activity.MODE_PRIVATE);
		return spf.getInt(mac+"pressure",0);
	}


	/**
	 * 8013A设置返回定位
	 */
	public void set8013ALocation(String mac,double lat,double lon,String opera){
		spf = context.getSharedPreferences(RICE_8013A_LOCATION, Activity.MODE_PRIVATE);
		Log.e("定位",mac+lat+lon+opera);
		// Stored as "lat,lon,opera", e.g. 30.5, 114.3 and "x" give "30.5,114.3,x".
		spf.edit().putString(mac,lat+","+lon+","+opera).commit();
	}

	public String get8013aLocation(String mac){
		spf = context.getSharedPreferences(RICE_8013A_LOCATION, Activity.MODE_PRIVATE);
		// Returns the comma-joined location string, or "" when none has been saved for this mac.
		return spf.getString(mac,"");
	}
}
