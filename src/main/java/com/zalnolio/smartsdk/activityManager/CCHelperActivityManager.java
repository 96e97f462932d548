/*
 * A single shared facade that forwards every call to whatever
 * ActivityManagerFactory.getActivityManager() returns at the time of the call, instead of keeping
 * a reference. Most forwarding methods are synchronized on the instance, so they run one at a
 * time. init, release and getScreenShot are not synchronized. Pause and add/remove reporting is
 * package-private, so only code in this package can report those lifecycle changes, while resume
 * reporting and screenshot callback registration are public. ScreenShotCallback is how an activity
 * or dialog supplies its own bitmap.
 */
package com.zalnolio.smartsdk.activityManager;

import android.app.Activity;
import android.graphics.Bitmap;

public class CCHelperActivityManager {

    /**
     * Created lazily in getInstance, under the class lock.
     */
    private static CCHelperActivityManager instance;

    public static CCHelperActivityManager getInstance() {
        synchronized (CCHelperActivityManager.class) {
            if (instance == null) {
                instance = new CCHelperActivityManager();
            }
            return instance;
        }
    }

    private CCHelperActivityManager() {

    }

    public void init() {
        // The manager is looked up again on each call, so init and release reach whatever instance
        // the factory returns at that moment.
        ActivityManagerFactory.getActivityManager().init();
    }

    public void release() {
        ActivityManagerFactory.getActivityManager().release();
    }

    public synchronized void setResumeActivity(Activity activity) {
        ActivityManagerFactory.getActivityManager().setResumeActivity(activity);
    }

    /**
     * Package-private, unlike setResumeActivity, so only classes in this package can report a
     * pause.
     */
    synchronized void setPausedActivity(Activity activity) {
        ActivityManagerFactory.getActivityManager().setPausedActivity(activity);
    }

    synchronized void addActivity(Activity activity) {
        ActivityManagerFactory.getActivityManager().addActivity(activity);
    }

    synchronized void removeActivity(Activity activity) {
        ActivityManagerFactory.getActivityManager().removeActivity(activity);
    }

    /**
     * ActivityManager load activity screenshot
     * @param activity
     * @param callback
     */
    public synchronized void addScreenShotCallbackForActivity(Activity activity, ScreenShotCallback callback) {
        ActivityManagerFactory.getActivityManager().addScreenShotCallbackForActivity(activity, callback);
    }

    /**
     * remove the screenshot callback of activity from ActivityManager
     * @param activity
     */
    public synchronized void removeScreenShotCallbackForActivity(Activity activity) {
        ActivityManagerFactory.getActivityManager().removeScreenShotCallbackForActivity(activity);
    }

    /**
     * Not synchronized, so it does not wait for the instance lock that the other forwarding
     * methods hold.
     */
    public Bitmap getScreenShot() {
        return ActivityManagerFactory.getActivityManager().getScreenShot();
    }

    /**
     * Forwards to the provider's allowEvent, under the instance lock.
     */
    public synchronized boolean allowEnvent() {
        return ActivityManagerFactory.getActivityManager().allowEvent();
    }

    /**
     * activity or dialog screenshot defined abstract method
     */
    public interface ScreenShotCallback {
        /**
         * Registered through addScreenShotCallbackForActivity or the provider's addDialog. Each
         * implementation returns the bitmap for its own activity or dialog.
         */
        public Bitmap getScreenShot();
    }

}
