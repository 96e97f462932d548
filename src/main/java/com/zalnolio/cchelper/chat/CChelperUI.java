/*
 * Keeps one process-wide chat helper that sets up the local message database, a notifier that
 * counts and announces incoming chat messages, and the providers that supply notification text and
 * decide whether to notify, play sound or vibrate. Callers get the instance through getInstance,
 * set any providers, then call init from the main process. init connects the remote assistance
 * callbacks to the notifier. Activities report themselves through pushActivity and popActivity, so
 * other code can ask whether any chat screen is in front.
 */
package com.zalnolio.cchelper.chat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zalnolio.cchelper.plugin.db.DBManager;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.CChelperChatCallbacks;
import com.zalnolio.smartsdk.RemoteAssistanceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CChelperUI {
    private static final String TAG = CChelperUI.class.getSimpleName();
    /**
     * Created lazily under the class lock in getInstance and never reset afterwards.
     */
    private static CChelperUI instance = null;
    private Context appContext = null;
    private boolean sdkInited = false;
    private ChatNotifier notifier = null;
    /**
     * The most recently pushed activity sits at index 0, and each activity appears at most once.
     */
    private List<Activity> activityList = new ArrayList<>();
    private CCNotificationInfoProvider notifyProvider;
    private CChelperSettingsProvider settingsProvider;

    /**
     * A repeated push of the same activity leaves the list unchanged, so one pop removes it.
     */
    public void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    private CChelperUI() {
    }

    public synchronized static CChelperUI getInstance() {
        if (instance == null) {
            instance = new CChelperUI();
        }
        return instance;
    }

    /**
     * Being synchronized together with the early check stops two threads from both running the
     * setup. A repeat call returns true at once. Any process whose name is not the package name
     * (ignoring case), such as a separate service process, returns false. So does a process whose
     * name cannot be found. In both cases sdkInited stays false and a later call tries again,
     * though appContext is already set.
     */
    public synchronized boolean init(Context context) {
        boolean succeeded = true;
        if (isInitialized()) return succeeded;
        // 因为后台运行的service 也会调用此 init 方法，需要进行判断
        appContext = context.getApplicationContext();
        int index = android.os.Process.myPid();
        String processAppName = getAppName(index);

        Logger.d(TAG + "init process app name : " + processAppName);

        if (processAppName == null || !processAppName.equalsIgnoreCase(appContext.getPackageName())) {
            Log.e(TAG, "enter the service process!");
            succeeded = false;
        } else {
            // The database is initialized before the message table is configured. The notifier is
            // built before the listener is registered because that listener calls
            // notifier.onNewMsg for every incoming message.
            DBManager.getInstance().init(appContext);
            DBManager.getInstance().setDBConfig(CCChatMessage.class);
            initNotifier();

            registerMessageListener();
            // A provider given to setSettingsProvider before init is kept, and the all-true
            // default only fills the gap.
            if (settingsProvider == null) {
                settingsProvider = new DefaultSettingsProvider();
            }

            sdkInited = true;
        }

        return succeeded;
    }

    public boolean isInitialized() {
        return sdkInited;
    }


    /**
     * Clears the notifier's state and the flag, so a later init runs the whole setup again and
     * builds a new notifier.
     */
    public void release() {
        if (this.isInitialized()) {
            getNotifier().reset();
            sdkInited = false;
        }
    }

    public void resetUnreadCount() {
        if (this.isInitialized()) {
            getNotifier().resetUnreadCount();
        }
    }

    /**
     * Reads the notifier without the initialized check used by resetUnreadCount, so init must have
     * succeeded first.
     */
    public int getUnradNum() {
        return getNotifier().getUnreadCount();
    }

    /**
     * The notify provider is handed to the notifier here, so setNotifyProvider has to be called
     * before init for the notifier to receive it.
     */
    void initNotifier() {
        notifier = createNotifier();
        notifier.setContext(appContext);
        notifier.setNotifyProvider(notifyProvider);
    }

    private void registerMessageListener() {
        // 收到的消息交给通知器计数和提示; RemoteAssistanceManager须已init
        RemoteAssistanceManager.getInstance().registerCChelperChatCallbacks(new CChelperChatCallbacks() {
            @Override
            public void onReceiveChatData(CCChatMessage msg) {
                notifier.onNewMsg(msg);
            }

            @Override
            public void onSendChatMessageSuccess(CCChatMessage msg) {
            }

            @Override
            public void onSendChatMessageFailed(CCChatMessage msg) {
            }
        });
    }


    /**
     * Protected so a subclass can supply its own ChatNotifier; each successful init calls it once.
     */
    protected ChatNotifier createNotifier() {
        return new ChatNotifier();
    }

    public ChatNotifier getNotifier() {
        return notifier;
    }

    /**
     * True while at least one pushed activity has not been popped.
     */
    public boolean hasForegroundActivies() {
        return activityList.size() == 0 ? false : true;
    }

    public void setSettingsProvider(CChelperSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public CChelperSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public CCNotificationInfoProvider getNotifyProvider() {
        return notifyProvider;
    }

    public void setNotifyProvider(CCNotificationInfoProvider notifyProvider) {
        this.notifyProvider = notifyProvider;
    }

    /**
     * Walks the running processes for the given pid and returns that process's name only when
     * PackageManager also resolves the name as an installed application. If the lookup throws, the
     * exception is swallowed and the loop moves on. Because no other entry has the same pid, the
     * result is then null.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = appContext.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * 消息通知栏提示内容以及点击intent设置
     */
    public interface CCNotificationInfoProvider {

        /**
         * 在这里可以为每个CCChatMessage指定不同的通知栏提示文字信息。
         */
        public String getDisplayedText(CCChatMessage message);

        /**
         * 在这里可以为每个CCChatMessage指定不同的通知栏提示文字信息。
         */
        public String getLatestText(CCChatMessage message, int fromUsersNum, int messageNum);

        /**
         * 在这里可以为每个CCChatMessage指定不同的通知栏提示title 信息。
         */
        public String getTitle(CCChatMessage message);

        /**
         * 每个CCChatMessage 对应的小图标id。
         */
        public int getSmallIcon(CCChatMessage message);

        /**
         * 点击通知栏后打开的具体界面的intent
         */
        public Intent getLaunchIntent(CCChatMessage message);
    }

    /**
     * 用于每条CCChatMessage是否需要通知、声音以及震动提示，以及扬声器是否打开
     */
    public interface CChelperSettingsProvider {

        public boolean isMsgNotifyAllowed(CCChatMessage message);

        public boolean isMsgSoundAllowed(CCChatMessage message);

        public boolean isMsgVibrateAllowed(CCChatMessage message);

        public boolean isSpeakerOpened();
    }

    /**
     * Fallback that init installs when no settings provider was set: it allows notification, sound
     * and vibration for every message and reports the speaker as open.
     */
    protected class DefaultSettingsProvider implements CChelperSettingsProvider {

        @Override
        public boolean isMsgNotifyAllowed(CCChatMessage message) {
            return true;
        }

        @Override
        public boolean isMsgSoundAllowed(CCChatMessage message) {
            return true;
        }

        @Override
        public boolean isMsgVibrateAllowed(CCChatMessage message) {
            return true;
        }

        @Override
        public boolean isSpeakerOpened() {
            return true;
        }

    }
}
