package com.zalnolio.smartsdk;

public interface ControlledCallbacks {

	// server error type
	// TYPE_SERVER_ERROR_LOGIN_FAILED: 登录失败
	// TYPE_SERVER_ERROR_PROVIDER_BUSYING: 客服忙线中
	// TYPE_SERVER_ERROR_PROVIDER_OFFLINE: 客服不在线
	// TYPE_SERVER_ERROR_UNREGISTER: 所呼叫的服务码没有在系统中注册
	// TYPE_SERVER_ERROR_UNABLE: 服务码可用次数为零
	// TYPE_SERVER_ERROR_COMPANY_ID_UBAVAILABLE: 所呼叫服务码公司ID不可用或者未配置
	// TYPE_SERVER_ERROR_SERVICE_CODE_ERROR: 所呼叫服务码类型不对(为个人服务码
	// TYPE_SERVER_ERROR_SERVICE_CODE_EXPAIR: 所呼叫服务码已失效
	// TYPE_SERVER_ERROR_PROVIDER_NOTFOUND: 所呼的服务码找不到分配provider
	// TYPE_SERVER_CAMPANY_NO_FOUND: 所呼的服务码找不到公司
	// TYPE_SERVER_ERROR_SDK_VERSION_TOOLOW: sdk version is too low
	// TYPE_SERVER_ERROR_APP_VERSION_TOOLOW: apk version is too low
	// TYPE_SERVER_ERROR_ROM_VERSION_TOOLOW: apk version sdk level is too low
	// TYPE_SERVER_ERROR_SYSTEM_VERSION_TOOLOW: system version is too low
	int UNKNOWN = -1;
	/**
	 * The values are sent to onServerError. 1 reports a successful login, not an error. There is a
	 * gap from 15 to 19, so new codes must not be assumed to be contiguous.
	 */
	int TYPE_SERVER_ERROR_LOGIN_FAILED = 0;
	int TYPE_SERVER_LOGIN_SUCCESS = 1;
	int TYPE_SERVER_ERROR_PROVIDER_BUSYING = 2;
	int TYPE_SERVER_ERROR_PROVIDER_OFFLINE = 3;
	int TYPE_SERVER_ERROR_UNREGISTER = 4;
	int TYPE_SERVER_ERROR_UNABLE = 5;
	int TYPE_SERVER_ERROR_COMPANY_ID_UBAVAILABLE = 6;
	int TYPE_SERVER_ERROR_SERVICE_CODE_ERROR = 7;
	int TYPE_SERVER_ERROR_SERVICE_CODE_EXPAIR = 8;
	int TYPE_SERVER_ERROR_PROVIDER_NOTFOUND = 9;
	int TYPE_SERVER_CAMPANY_NO_FOUND = 10;
	int TYPE_SERVER_ERROR_SDK_VERSION_TOOLOW = 11;
	int TYPE_SERVER_ERROR_APP_VERSION_TOOLOW = 12;
	int TYPE_SERVER_ERROR_ROM_VERSION_TOOLOW = 13;
	int TYPE_SERVER_ERROR_SYSTEM_VERSION_TOOLOW = 14;
	/**
	 * Codes 20 to 23 are not listed in the comment above and cover timeout, provider switch,
	 * cancel and disconnect.
	 */
	int TYPE_SERVER_ERROR_LOGIN_TIMEOUT = 20;
	int TYPE_SERVER_ERROR_SWITCH_PROVIDER_FAILED = 21;
	int TYPE_SERVER_ERROR_CANCEL_LOGIN = 22;
	int TYPE_SERVER_ERROR_DISCONNECTED = 23;

	/**
	 * 服务器连接错误或登录错误时，type为发生错误的类型
	 */
	void onServerError(int errorType);

	/**
	 * 连接到客服后，当告诉本端已结束本次连接时的回调
	 */
	void onStopConnect();

	/**
	 * Unlike onStopConnect, this one has no documented trigger.
	 */
	void onProviderStopConnect();
	
	/**
	 * 启动时由于已经启动导致当前操作被终止时的回调
	 */
	void onAlreadyStart();
}
