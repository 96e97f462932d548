/*
 * Public entry point of the SDK: one shared instance that forwards each call to an
 * AssistanceEngine taken from SdkFactory when the instance is built. An initialized flag gates
 * almost every forward. init sets it once and starts the engine, and release clears it and
 * releases the engine. Before init or after release, calls do nothing, and isStart reports false.
 * getCurrentVersion is the one method that is not gated. The connect methods turn empty ids into
 * "" and a service code plus its kind into an integer type before calling engine.connect with
 * eight positional arguments.
 */
package com.zalnolio.smartsdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.logging.SdkLogger;

/**
 * 用户直接操作的类
 */
public class RemoteAssistanceManager {

    /**
     * Created lazily in getInstance, under the class lock.
     */
    private static RemoteAssistanceManager instance;

    /**
     * Set only by the first init that gets a non-null context, and cleared by release. Every gated
     * method reads this flag.
     */
    private boolean initialized = false;

    AssistanceEngine engine;

    private RemoteAssistanceManager() {
        // The engine is fetched once, here, and release does not replace it, so an init after a
        // release reuses the same engine object.
        this.engine = SdkFactory.getEngine();
    }

    public static RemoteAssistanceManager getInstance() {
        // Synchronizing on the class makes sure only one manager, and so only one engine lookup,
        // is ever created, even if several threads make the first call.
        synchronized (RemoteAssistanceManager.class) {
            if (instance == null) {
                instance = new RemoteAssistanceManager();
            }
            return instance;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 初始化SDK
     */
    public void init(Context context) {
        // A null context only logs and leaves the flag false, so a later init with a real context
        // is still accepted.
        if (context == null) {
            Logger.e("RemoteAssistanceManager initialized failed, because context is null.");
        } else {
            if (!initialized) {
                // The flag is set before the engine call, so any further init, with any context or
                // service code, is only logged.
                initialized = true;
                engine.init(context);
            } else {
                Logger.e("RemoteAssistanceManager already initialized");
            }
        }
    }

    /**
     * 初始化SDK
     *
     * @param serviceCode 服务码
     */
    public void init(Context context, String serviceCode) {
        if (context == null) {
            Logger.e("RemoteAssistanceManager initialized failed, because context is null.");
        } else {
            if (!initialized) {
                initialized = true;
                // The service code goes to the engine exactly as given. Here it is not checked for
                // null or empty.
                engine.init(context, serviceCode);
            } else {
                Logger.e("RemoteAssistanceManager already initialized");
            }
        }
    }

    /**
     * 释放SDK
     */
    public void release() {
        // Calling release twice, or before init, does nothing. After a release, init is accepted
        // again.
        if (initialized) {
            initialized = false;
            engine.release();
        }
    }

    /**
     * 断开连接
     */
    public void stop() {
        // Only the connection is ended. The flag stays set, so the manager remains usable without
        // a new init.
        if (isInitialized()) {
            engine.stop();
        }
    }

    /**
     * 获取SDK版本信息
     *
     * @return
     */
    public String getCurrentVersion() {
        // Not gated, because the engine already exists from construction, so this works even
        // before init.
        return engine.getVersion();
    }

    /**
     * 设置SDK为debug模式
     *
     * @param isDebug
     */
    public void setDebugMode(boolean isDebug) {
        if (isInitialized()) {
            engine.setDebug(isDebug);
        }
    }

    /**
     * 设为自定义模式
     */
    public void setCustomMode(boolean custom){
    	if(isInitialized()){
    		engine.setCustomMode(custom);
    	}
    }
    
    /**
     * 注册SDK运行状态回调函数
     */
    public void registerControlledCallbacks(ControlledCallbacks callbacks) {
        if (isInitialized()) {
            engine.registerControlledCallbacks(callbacks);
        }
    }

    /**
     * 取消注册SDK运行状态回调函数
     */
    public void unRegisterControlledCallbacks(ControlledCallbacks callbacks) {
        if (isInitialized()) {
            engine.unRegisterControlledCallbacks(callbacks);
        }
    }

    /**
     * 注册连接状态回调函数
     */
    public void registerStatusControlledCallbacks(StatusControlledCallbacks callbacks) {
        if (isInitialized()) {
            engine.registerStatusControlledCallbacks(callbacks);
        }
    }

    /**
     * 取消注册连接状态回调函数
     */
    public void unregisterStatusControlledCallbacks(StatusControlledCallbacks callbacks) {
        if (isInitialized()) {
            engine.unregisterStatusControlledCallbacks(callbacks);
        }
    }

    /**
     * 注册聊天回调函数
     */
    public void registerCChelperChatCallbacks(CChelperChatCallbacks callbacks) {
        // Reads the field directly, which gives the same result as isInitialized().
        if (initialized) {
            engine.registerChatCallbacks(callbacks);
        }
    }

    /**
     * 取消注册聊天回调函数
     */
    public void unRegisterCChelperChatCallbacks(CChelperChatCallbacks callbacks) {
        if (initialized) {
            engine.unregisterChatCallbacks(callbacks);
        }
    }

    /**
     * 直接模式下访问远程协助供应商
     *
     * @param companyId  节点所属公司ID
     * @param providerId 要访问的远程协助供应商
     */
    public void startConnectDirectMode(String companyId, String providerId) {
        // Direct mode with ids only: empty or null ids become "", and no service code is sent.
        if (initialized) {
            if (TextUtils.isEmpty(companyId)) {
                companyId = "";
            }
            if (TextUtils.isEmpty(providerId)) {
                providerId = "";
            }
            // In this overload companyId and providerId are the 7th and 8th arguments, with no
            // notify. For example, ("c1", null) becomes connect(0, "", 0, "", "", "", "c1", "").
            engine.connect(0, "", 0, "", "", "", companyId, providerId);
        }
    }

    /**
     * 启动远程协助连接服务码，该服务码为公司服务码
     *
     * @param serviceCode 服务码
     * @param customer    公司（供应商）服务码
     * @param companyId   节点所属公司ID
     * @param providerId  要访问的远程协助供应商
     */
    public void startConnectDesignatedNumber(String serviceCode, boolean customer, String companyId,
                                             String providerId) {
        if (initialized) {
            // Service code type: an empty or null code gives 0, a company code (customer true)
            // gives 1, and a personal code gives 2. For example, ("8001", false, ...) gives type
            // 2.
            int serviceCodeType = 0;
            if (TextUtils.isEmpty(serviceCode)) {
                serviceCodeType = 0;
            } else {
                if (customer) {
                    serviceCodeType = 1;
                } else {
                    serviceCodeType = 2;
                }
            }
            if (TextUtils.isEmpty(companyId)) {
                companyId = "";
            }
            if (TextUtils.isEmpty(providerId)) {
                providerId = "";
            }
            // serviceCode is not replaced, so a null code reaches the engine as null together with
            // type 0.
            engine.connect(0, serviceCode, serviceCodeType, "", "", "", companyId, providerId);
        }
    }

    /**
     * 直读模式下访问远程协助供应商
     *
     * @param serviceCode 公司（供应商）服务码
     * @param customer    true：公司服务码 false:个人服务码
     * @param nodeId      节点ID, serviceCode的类型为customer时，传服务码所属公司的id；为private时，
     *                    传private所属客服的id
     * @param companyId   节点所属公司ID
     * @param providerId  要访问的远程协助供应商
     * @param notify      点对点或者群发的自定义通知
     */
    public void startConnectDirectMode(String serviceCode, boolean customer, String nodeId,
                                       String companyId, String providerId, String notify) {
        if (initialized) {
            // Same type rule as the overload above: empty code gives 0, customer true gives 1,
            // false gives 2.
            int serviceCodeType = 0;
            if (TextUtils.isEmpty(serviceCode)) {
                serviceCodeType = 0;
            } else {
                if (customer) {
                    serviceCodeType = 1;
                } else {
                    serviceCodeType = 2;
                }
            }
            if (TextUtils.isEmpty(companyId)) {
                companyId = "";
            }
            if (TextUtils.isEmpty(providerId)) {
                providerId = "";
            }
            if (TextUtils.isEmpty(notify)) {
                notify = "";
            }
            // Here nodeId is the 5th argument and is passed as given, without normalisation.
            // companyId, providerId and notify shift to the 6th, 7th and 8th positions.
            engine.connect(0, serviceCode, serviceCodeType, "", nodeId, companyId, providerId,
                    notify);
        }
    }

    /**
     * 直读连接
     *
     * @param serviceCode 公司（供应商）服务码
     * @param serviceType 服务类型
     * @param nodeId      节点ID, serviceCode的类型为customer时，传服务码所属公司的id；为private时，
     *                    传private所属客服的id
     * @param companyId   节点所属公司ID
     * @param providerId  要访问的远程协助供应商
     * @param notify      点对点或者群发的自定义通知
     */
    public void startConnectDirectMode(String serviceCode, int serviceType, String nodeId,
                                       String companyId, String providerId, String notify) {
        if (initialized) {
            int serviceCodeType = 0;
            if (TextUtils.isEmpty(serviceCode)) {
                serviceCodeType = 0;
            } else {
                // Only values of 3 or more are reset to 0, and smaller values pass through
                // unchanged. For example, a serviceType of 2 stays 2, and 5 becomes 0. An empty
                // code gives 0 whatever the serviceType.
                if (serviceType >= 3) {// 传入错误
                    serviceCodeType = 0;
                } else {
                    serviceCodeType = serviceType;
                }
            }
            if (TextUtils.isEmpty(companyId)) {
                companyId = "";
            }
            if (TextUtils.isEmpty(providerId)) {
                providerId = "";
            }
            if (TextUtils.isEmpty(notify)) {
                notify = "";
            }
            engine.connect(0, serviceCode, serviceCodeType, "", nodeId, companyId, providerId,
                    notify);
        }
    }

    /**
     * 切换屏幕共享
     *
     * @param enabled 开启或关闭标志
     */
    public void toggleDesktopShared(boolean enabled) {
        // The toggles and the responses below are forwarded only after init. Before that they are
        // dropped without any log.
        if (isInitialized()) {
            engine.toggleDesktopShared(enabled);
        }
    }

    /**
     * 切换语音
     *
     * @param enabled 开启或关闭标志
     */
    public void toggleVoice(boolean enabled) {
        if (isInitialized()) {
            engine.toggleVoice(enabled);
        }
    }

    /**
     * 切换视频
     *
     * @param enabled 开启或关闭标志
     */
    public void toggleCamera(boolean enabled) {
        if (isInitialized()) {
            engine.toggleCamera(enabled);
        }
    }

    /**
     * 返回屏幕共享请求
     *
     * @param enabled true:共享, false:不共享
     */
    public void respondRemoteDesktopRequest(boolean enabled) {
        if (isInitialized()) {
            engine.respondRemoteDesktopRequest(enabled);
        }
    }

    /**
     * 返回视频切换请求
     *
     * @param enabled true:开启, false:不开启
     */
    public void respondCameraRequest(boolean enabled) {
        if (isInitialized()) {
            engine.respondCameraRequest(enabled);
        }
    }

    /**
     * mode is forwarded unchanged. Its meaning is decided by the engine.
     */
    public void respondSatisfactionRequest(int mode) {
        if (isInitialized()) {
            engine.respondSatisfactionRequest(mode);
        }
    }

    /**
     * 返回忙线请求
     *
     * @param enabled true:切换客服, false:取消连接
     */
    public void respondProviderBusy(boolean enabled) {
        if (isInitialized()) {
            engine.respondProviderBusy(enabled);
        }
    }

    /**
     * 是否已经开始连接或者断开
     *
     * @return
     */
    public boolean isStart() {
        // Returns false before init without asking the engine, so the answer is also false right
        // after release.
        if (!isInitialized()) {
            return false;
        }
        return engine.isStart();
    }

    /**
     * 设置用户自己的显示界面
     *
     * @param surfaceView 用于显示本地摄像头视频
     */
    public void setCustomSurfaceView(SurfaceView surfaceView) {
        // The null check comes before the init check, so a null view is logged even when the
        // manager is uninitialised. A non-null view sent before init is dropped without a log.
        if (surfaceView == null) {
            SdkLogger.e("surfaceView is null");
        } else {
            if (isInitialized()) {
                engine.setCustomSurfaceView(surfaceView);
            }
        }
    }

    /**
     * 发送聊天消息
     */
    public void sendChatMessage(CCChatMessage msg) {
        // Dropped without any log before init. Nothing is returned here to report whether the send
        // succeeded.
        if (initialized) {
            engine.sendChatMessage(msg);
        }
    }

}
