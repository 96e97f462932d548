/*
 * Contract for the component that records which activities are resumed, paused, added or removed,
 * and holds screenshot callbacks for activities and dialogs. It also produces a screenshot bitmap
 * and reports whether events are allowed. CCHelperActivityManager forwards its calls to an
 * implementation obtained from ActivityManagerFactory.
 */
package com.zalnolio.smartsdk.activityManager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;

public interface ActivityManagerProvider {

    void setResumeActivity(Activity activity);

    void setPausedActivity(Activity activity);

    void addActivity(Activity activity);

    void removeActivity(Activity activity);

    void addScreenShotCallbackForActivity(Activity activity, CCHelperActivityManager.ScreenShotCallback callback);

    void removeScreenShotCallbackForActivity(Activity activity);

    void addDialog(final Dialog newDialog, CCHelperActivityManager.ScreenShotCallback callback);

    void removeDialog(Dialog dialog);

    Bitmap getScreenShot();

    boolean allowEvent();
}
