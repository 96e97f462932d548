// Stand-in for the remote-assistance SDK engine together with the service behind it (broker,
// signal server and the agent's console). Nothing leaves the process: the "service" answers
// every call on the main thread DELAY ms later, never inside the call. A connection is confirmed
// (login success, then the agent's work number), each chat message is confirmed (or failed when
// no session is running) and stored in the chat history. What an agent would do is handed to the
// app through the static hooks below, which tests call; what the app answers is kept in
// `received`.
package com.zalnolio.smartsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.plugin.db.DBManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AssistanceEngine {
    /** Delay of every answer of the service, in ms. */
    public static final long DELAY = 500;
    /** Work number of the agent that takes the session. */
    public static volatile String providerName = "8001";
    /** What the app sent to the service, in order: "connect", "chat=text", "desktop=true", "rating=4", "stop", ... */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    private final List<ControlledCallbacks> controlled = new CopyOnWriteArrayList<>();
    private final List<StatusControlledCallbacks> status = new CopyOnWriteArrayList<>();
    private final List<CChelperChatCallbacks> chat = new CopyOnWriteArrayList<>();
    private volatile boolean started;
    private int cameraType;

    // ---- hooks: the agent's side ----

    /** The agent writes a text message. */
    public static void agentReply(final String text) {
        final AssistanceEngine e = SdkFactory.getEngine();
        later(() -> {
            CCChatMessage msg = new CCChatMessage();
            msg.setId("agent-" + System.nanoTime());
            msg.setMsgType(CCChatMessage.Type.TXT);
            msg.setMessageText(text);
            msg.setUserType(CCChatMessage.UserType.RECEIVE);
            msg.setMessageTime(System.currentTimeMillis());
            msg.setChatName(providerName);
            msg.setMessageStatus(CCChatMessage.Status.SUCCESS);
            save(msg);
            for (CChelperChatCallbacks c : e.chat) c.onReceiveChatData(msg);
        });
    }

    /** The agent asks to see the screen. */
    public static void agentRequestsDesktop() {
        final AssistanceEngine e = SdkFactory.getEngine();
        later(() -> { for (StatusControlledCallbacks c : e.status) c.onRequestDesktopShared(); });
    }

    /** The agent asks for the camera; twoWay is passed on as the camera type. */
    public static void agentRequestsCamera(final int twoWay) {
        final AssistanceEngine e = SdkFactory.getEngine();
        e.cameraType = twoWay;
        later(() -> { for (StatusControlledCallbacks c : e.status) c.onRequestOpenCamera(twoWay); });
    }

    /** The agent asks the user to rate the service. */
    public static void agentRequestsRating() {
        final AssistanceEngine e = SdkFactory.getEngine();
        later(() -> { for (StatusControlledCallbacks c : e.status) c.onRequestSatisfaction(); });
    }

    /** Every agent is busy: the user is asked whether to wait. */
    public static void providerBusy() {
        final AssistanceEngine e = SdkFactory.getEngine();
        later(() -> { for (StatusControlledCallbacks c : e.status) c.onProviderBusy(); });
    }

    /** The agent ends the session. */
    public static void agentStops() {
        final AssistanceEngine e = SdkFactory.getEngine();
        e.started = false;
        later(() -> { for (ControlledCallbacks c : e.controlled) c.onProviderStopConnect(); });
    }

    // ---- the engine's API, as RemoteAssistanceManager calls it ----

    public void init(Context context) {
    }

    public void init(Context context, String serviceCode) {
    }

    public void release() {
        started = false;
        controlled.clear();
        status.clear();
        chat.clear();
    }

    public void stop() {
        if (started) {
            started = false;
            received.add("stop");
            later(() -> { for (ControlledCallbacks c : controlled) c.onStopConnect(); });
        }
    }

    public String getVersion() {
        return "stand-in";
    }

    /** The stand-in has no prompt screens of its own, so debug and custom mode change nothing. */
    public void setDebug(boolean debug) {
    }

    public void setCustomMode(boolean custom) {
    }

    public void registerControlledCallbacks(ControlledCallbacks callbacks) {
        if (!controlled.contains(callbacks)) controlled.add(callbacks);
    }

    public void unRegisterControlledCallbacks(ControlledCallbacks callbacks) {
        controlled.remove(callbacks);
    }

    public void registerStatusControlledCallbacks(StatusControlledCallbacks callbacks) {
        if (!status.contains(callbacks)) status.add(callbacks);
    }

    public void unregisterStatusControlledCallbacks(StatusControlledCallbacks callbacks) {
        status.remove(callbacks);
    }

    public void registerChatCallbacks(CChelperChatCallbacks callbacks) {
        if (!chat.contains(callbacks)) chat.add(callbacks);
    }

    public void unregisterChatCallbacks(CChelperChatCallbacks callbacks) {
        chat.remove(callbacks);
    }

    /** Logs in to the service (onServerError(TYPE_SERVER_LOGIN_SUCCESS)), then an agent takes the session (onConnectSuccess). */
    public void connect(int mode, String serviceCode, int serviceCodeType, String reserved, String nodeId,
                        String companyId, String providerId, String notify) {
        if (started) {
            later(() -> { for (ControlledCallbacks c : controlled) c.onAlreadyStart(); });
            return;
        }
        started = true;
        received.add("connect");
        later(() -> {
            for (ControlledCallbacks c : controlled) c.onServerError(ControlledCallbacks.TYPE_SERVER_LOGIN_SUCCESS);
            later(() -> {
                if (started) for (StatusControlledCallbacks c : status) c.onConnectSuccess(providerName);
            });
        });
    }

    public void toggleDesktopShared(final boolean enabled) {
        received.add("toggleDesktop=" + enabled);
        later(() -> { for (StatusControlledCallbacks c : status) c.onDesktopSharedStatus(enabled); });
    }

    public void toggleVoice(final boolean enabled) {
        received.add("toggleVoice=" + enabled);
        later(() -> { for (StatusControlledCallbacks c : status) c.onVoiceConnectStatus(enabled); });
    }

    public void toggleCamera(final boolean enabled) {
        received.add("toggleCamera=" + enabled);
        later(() -> { for (StatusControlledCallbacks c : status) c.onCameraStatus(cameraType, enabled); });
    }

    public void respondRemoteDesktopRequest(final boolean enabled) {
        received.add("desktop=" + enabled);
        later(() -> { for (StatusControlledCallbacks c : status) c.onDesktopSharedStatus(enabled); });
    }

    public void respondCameraRequest(final boolean enabled) {
        received.add("camera=" + enabled);
        later(() -> { for (StatusControlledCallbacks c : status) c.onCameraStatus(cameraType, enabled); });
    }

    public void respondSatisfactionRequest(int mode) {
        received.add("rating=" + mode);
    }

    /** true: wait, and the session goes to the next free agent; false: the connection is given up. */
    public void respondProviderBusy(boolean enabled) {
        received.add("busy=" + enabled);
        if (enabled) {
            later(() -> { for (StatusControlledCallbacks c : status) c.onSwitchProviderSuccess(providerName); });
        } else {
            stop();
        }
    }

    public boolean isStart() {
        return started;
    }

    /** The stand-in sends no video, so the preview surface is not used. */
    public void setCustomSurfaceView(SurfaceView surfaceView) {
    }

    /** Confirms the message (failed when no session runs) and stores it in the chat history. */
    public void sendChatMessage(final CCChatMessage msg) {
        received.add("chat=" + msg.getMessageText());
        later(() -> {
            boolean ok = started;
            msg.setMessageStatus(ok ? CCChatMessage.Status.SUCCESS : CCChatMessage.Status.FAIL);
            save(msg);
            for (CChelperChatCallbacks c : chat) {
                if (ok) c.onSendChatMessageSuccess(msg); else c.onSendChatMessageFailed(msg);
            }
        });
    }

    private static void save(CCChatMessage msg) {
        DBManager.DBProxy db = DBManager.getInstance().getDBProxy();
        if (db != null) db.save(msg);
    }

    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, DELAY);
    }
}
