/*
 * Global constants: the local database name, path and version, app credentials, a location key,
 * the log file name, a debug flag, cooker product keys and a device-name length limit.
 * CmdCenter.cGetBoundDevices sends a list of these product keys to the cloud.
 */
package com.dalrerel.suqiaoqiao.xpgUtils;

/**
 * 全局公共参数类
 */
public class Configs {
	public static final String DB_NAME = "list.db";
	public static final String DB_PATH = "citys";
	public static final int DB_VERSION = 1;
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPSECRET = "YOUR_APP_SECRET";
	// 定位ak
	public static final String LOCATIONAK = "YOUR_LOCATION_AK";
	public static final String LOG_FILE_NAME = "modernland1App.log";
	public static final boolean DEBUG = true;
	/**
	 * The only mutable field here, starting at -1.
	 */
	public static int oldVersion = -1;

	/**
	 * Product keys for cooker models; cGetBoundDevices passes them to getBoundDevices.
	 */
	public static final String RICE_COOKER_PRODUCT_KEY = "2feb5febd5124c63a23f0a003983fa66";
	public static final String PRESSURE_COOKER_PRODUCT_KEY_FC19 = "eda2ed8e1597428fa3fb5f62a23ccd3d";
	public static final String PRESSURE_COOKER_PRODUCT_KEY_FH7 = "bceb18b2ff754b4d87fc492e6206e414";
	public static final String FRYER_COOKER_PRODUCT_KEY = "978795d084834ea18a558418225aeb04";
	public static final String RICE_8013A_COOKER_PRODUCT_KEY = "a5ab10317f3d4cf688c01b19373b493a";
	public static final String STEAM_RICE_COOKER_PRODUCT_KEY = "1ed51245e5f84e5eb56963a925b00f5a";
	public static final String PRESSURE_COOKER_PRODUCT_KEY_FS9Q = "fe5de969d9ad42198568cd60b6dcb2ad";
	public static final String PRESSURE_COOKER_PRODUCT_KEY_PHK1 = "e76f614e06754e3fbda6af91d9f1b586";
	
	//设备名字保留的字符长度
	public static final int DEVICE_NAME_KEEP_LENGTH = 8;
}
