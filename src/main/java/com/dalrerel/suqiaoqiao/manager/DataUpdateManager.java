/*
 * Stores cook, shake and landscape usage records in a local xUtils database, where each new row
 * has is_upload set to 0. It then sends every pending row of all three kinds in one JSON upload.
 * commitData keeps the cook and shake lists it sent in fields and sets isCommiting, so only one
 * upload runs at a time. The network layer reports the result by calling commitSuccessResponse or
 * commitFailResponse, whose names it is given. Success marks rows as uploaded; failure only clears
 * the flag, so the rows stay pending until the next commitData.
 */
package com.dalrerel.suqiaoqiao.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.bean.data.CookData;
import com.dalrerel.suqiaoqiao.bean.data.LandScreenData;
import com.dalrerel.suqiaoqiao.bean.data.ShakeData;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataUpdateManager {

	DbUtils dbUtils;
	NetUtils netUtils;
	/**
	 * A shared instance, so the upload flag and the lists being sent are the same for every
	 * caller.
	 */
	static DataUpdateManager dataUpdateManager;
	boolean isCommiting = false;
	List<CookData> commitingCookDatas;
	List<ShakeData> commitingShakeDatas;

	public DataUpdateManager(Context context) {
		// Tables are created up front so later save and find calls do not hit a missing table; a
		// failure here is only printed.
		dbUtils = DbUtils.create(context, MyGloble.DB_DATA);
		netUtils = new NetUtils(context);
		try {
			dbUtils.createTableIfNotExist(CookData.class);
			dbUtils.createTableIfNotExist(ShakeData.class);
			dbUtils.createTableIfNotExist(LandScreenData.class);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Created lazily without synchronization, and the first caller's context opens the database.
	 */
	public static DataUpdateManager getInstance(Context context) {
		if (dataUpdateManager == null) {
			dataUpdateManager = new DataUpdateManager(context);
		}
		return dataUpdateManager;

	}

	// cook
	/**
	 * 添加数据
	 * 
	 * @param cookData
	 */
	public void addCookData(CookData cookData) {
		// Every new row starts as not uploaded, so the next commitData picks it up.
		cookData.setIsUpLoad(0);
		try {
			dbUtils.save(cookData);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查找未上传的记录
	 */
	public List<CookData> findCookDataNoUpdate() {
		List<CookData> users = new ArrayList<CookData>();
		try {
			users = dbUtils.findAll(Selector.from(CookData.class).where(
					"is_upload", "=", 0));
		} catch (DbException e) {
			e.printStackTrace();
			// Returns null on a database error but a list, possibly empty, otherwise; commitData
			// checks for null before using it.
			users = null;
		}
		return users;
	}

	/**
	 * 更新上传状态
	 * 
	 * @param cookData
	 */
	public void updateCookData(CookData cookData) {
		try {
			// Writes only the is_upload column, leaving the other fields of the row as stored.
			dbUtils.update(cookData, "is_upload");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void addCookDataDevice(){
	}
	
	public void cookingMission(){
	}
	
	/**
	 * Marks only the rows sent by the last upload, so rows added during an upload stay pending.
	 */
	public void setAllCookDataCommit() {
		List<CookData> cookDatas = commitingCookDatas;
		if (cookDatas == null) {
			return;
		}
		for (int i = 0; i < cookDatas.size(); i++) {
			cookDatas.get(i).setIsUpLoad(1);
			updateCookData(cookDatas.get(i));
		}
	}

	// shake
	/**
	 * 添加数据
	 * 
	 * @param shakeData
	 */
	public void addShakeData(ShakeData shakeData) {
		shakeData.setIsUpload(0);
		try {
			dbUtils.save(shakeData);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查找未上传的记录
	 */
	public List<ShakeData> findShakeDataNoUpdate() {
		List<ShakeData> users = new ArrayList<ShakeData>();

		try {
			users = dbUtils.findAll(Selector.from(ShakeData.class).where(
					"is_upload", "=", 0));
		} catch (DbException e) {
			e.printStackTrace();
			users = null;

		}
		return users;
	}

	/**
	 * 更新上传状态
	 * 
	 * @param shakeData
	 */
	public void updateShakeData(ShakeData shakeData) {
		try {
			dbUtils.update(shakeData, "is_upload");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like the cook version, this marks only the shake rows sent by the last upload.
	 */
	public void setAllShakeDataCommit() {
		List<ShakeData> shakeDatas = commitingShakeDatas;
		if (shakeDatas == null) {
			return;
		}
		for (int i = 0; i < shakeDatas.size(); i++) {
			shakeDatas.get(i).setIsUpload(1);
			updateShakeData(shakeDatas.get(i));
		}
	}

	// Landscape
	/**
	 * 添加数据
	 * 
	 * @param landScreenData
	 */
	public void addLandScreenData(LandScreenData landScreenData) {
		landScreenData.setIsUpload(0);
		try {
			dbUtils.save(landScreenData);
		} catch (DbException e) {
			e.printStackTrace();
		}

		try {
			List<LandScreenData> users = dbUtils.findAll(LandScreenData.class);
			List<LandScreenData> users2 = dbUtils.findAll(Selector.from(
					LandScreenData.class).where("is_upload", "=", 0));
			System.out.println(users.toString());
			System.out.println(users2.toString());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查找未上传的记录
	 */
	public List<LandScreenData> findLandScreenDataNoUpdate() {
		List<LandScreenData> users = new ArrayList<LandScreenData>();

		try {
			users = dbUtils.findAll(Selector.from(LandScreenData.class).where(
					"is_upload", "=", 0));
		} catch (DbException e) {
			e.printStackTrace();
			users = null;

		}
		return users;
	}

	/**
	 * 更新上传状态
	 * 
	 * @param landScreenData
	 */
	public void updateLandScreenData(LandScreenData landScreenData) {
		try {
			dbUtils.update(landScreenData, "is_upload");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queries pending landscape rows again when it is called instead of using a saved list, and
	 * marks each one that is returned.
	 */
	public void setAllLandScreenDataCommit() {
		List<LandScreenData> landScreenDatas = findLandScreenDataNoUpdate();
		if (landScreenDatas == null) {
			return;
		}
		for (int i = 0; i < landScreenDatas.size(); i++) {
			landScreenDatas.get(i).setIsUpload(1);
			updateLandScreenData(landScreenDatas.get(i));
		}
	}

	public void commitData() {
		JSONArray jsonArray = new JSONArray();
		List<CookData> cookdatas = findCookDataNoUpdate();
		List<ShakeData> shakedatas = findShakeDataNoUpdate();
		List<LandScreenData> landScreenDatas = findLandScreenDataNoUpdate();
		try {
			if (cookdatas != null) {
				for (int i = 0; i < cookdatas.size(); i++) {
					JSONObject jsonObject = new JSONObject(new Gson()
							.toJson(cookdatas.get(i)));
					jsonArray.put(jsonObject);
				}
				// Reports mission "6" for the current user when there is at least one pending cook
				// row and a non-empty user id; this happens before the upload-in-progress check.
				if (cookdatas.size() != 0
						&& !StringUtils.isEmpty(MyGloble.currentUser.getId())) {
					netUtils.finishMission(MyGloble.currentUser.getId(), "6",
							this, "", "");
				}
			}
			if (shakedatas != null) {
				for (int i = 0; i < shakedatas.size(); i++) {
					JSONObject jsonObject = new JSONObject(new Gson()
							.toJson(shakedatas.get(i)));
					jsonArray.put(jsonObject);
				}
			}
			if (landScreenDatas != null) {
				for (int i = 0; i < landScreenDatas.size(); i++) {
					JSONObject jsonObject = new JSONObject(new Gson()
							.toJson(landScreenDatas.get(i)));
					jsonArray.put(jsonObject);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("上报数据：" + jsonArray.toString());
		if (jsonArray.length() == 0||isCommiting) {
			// nothing to upload, or an upload is already running
			return;
		}
		isCommiting = true;
		// Saves the exact lists being sent so that the success handler marks just these rows.
		commitingCookDatas = cookdatas;
		commitingShakeDatas = shakedatas;
		// Passes this object and the handler method names; the network layer reports the result
		// through them.
		netUtils.updateData(jsonArray.toString(), this,
				"commitSuccessResponse", "commitFailResponse");
	}

	public void commitSuccessResponse(String resut) {
		// Clears the flag first, so a new commitData may start while rows are still being marked.
		isCommiting=false;
		setAllCookDataCommit();
		setAllShakeDataCommit();
		setAllLandScreenDataCommit();
	}

	public void commitFailResponse(String result) {
		// Rows stay at is_upload 0 and are sent again by the next commitData.
		isCommiting=false;
	}
}
