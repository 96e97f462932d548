package com.zalnolio.smartsdk;

/**
 * SDK连接状态回调接口
 */
public interface StatusControlledCallbacks {

	/**
	 * 连接转接客服成功
	 */
	void onSwitchProviderSuccess(String providerName);
	
	// respond error type
	// TYPE_RESPOND_ASK_WAIT_PROVIDER_TIMEOUT: 获取客户是否转接在线客服超时
	// TYPE_RESPOND_OPEN_CAMERA_TIMEOUT: 获取客户是否开启视频超时
	// TYPE_RESPOND_SHARE_SCREEN_TIMEOUT: 获取客户是否共享屏幕超时
	// TYPE_RESPOND_SATICFACTION_TIMEOUT: 获取客户是否满意回复超时
	int TYPE_RESPOND_ASK_WAIT_PROVIDER_TIMEOUT = 0;
	/**
	 * These values are sent to onRespondTimeout. The order of the constants differs from the
	 * comment above: camera is 3 and share screen is 1.
	 */
	int TYPE_RESPOND_SHARE_SCREEN_TIMEOUT = 1;
	int TYPE_RESPOND_SATICFACTION_TIMEOUT = 2;
	int TYPE_RESPOND_OPEN_CAMERA_TIMEOUT = 3;

	/**
	 * 对方超时未回复时，类型参看
	 * TYPE_RESPOND_ASK_WAIT_PROVIDER_TIMEOUT\TYPE_RESPOND_SHARE_SCREEN_TIMEOUT\
	 * TYPE_RESPOND_SATICFACTION_TIMEOUT\TYPE_RESPOND_OPEN_CAMERA_TIMEOUT
	 */
	void onRespondTimeout(int respondTip);

	/**
	 * 请求屏幕共享时
	 */
	void onRequestDesktopShared();

	/**
	 * 服务端连接处于主屏幕共享状态时
	 */
	void onDesktopSharedStatus(boolean sharedStatus);

	/**
	 * 语音通道连接配置情况
	 * 
	 * @param success true: 成功 false: 失败
	 */
	void onVoiceConnectStatus(boolean success);

	/**
	 * 请求视频权限时
	 */
	void onRequestOpenCamera(int twoWay);

	/**
	 * 视频权限打开或者关闭
	 * 
	 * @param cameraType
	 *            视频类型
	 * @param open
	 *            true: 打开
	 */
	void onCameraStatus(int cameraType, boolean open);

	/**
	 * 发起满意度评分选择
	 */
	void onRequestSatisfaction();

	/**
	 * 供应商忙 请求切换供应商时: 开启
	 */
	void onProviderBusy();

	/**
	 * 连接到客服成功时
	 * 
	 * @param providerInfo
	 *            连接到的客服信息
	 */
	void onConnectSuccess(String providerInfo);

}
