// Stand-in for the framework's XAppManager: the stack of live activities (ActivityPresenter adds and removes itself); thread-safe.
package com.xpg.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class XAppManager {
	private static final XAppManager instance = new XAppManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static XAppManager getInstance() {
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** 最后加入的（栈顶）页面 */
	public synchronized Activity currentActivity() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	/** 关闭该类的所有页面 */
	public void finishActivity(Class<?> cls) {
		finish(cls, true);
	}

	/** 关闭除该类以外的所有页面 */
	public void finishActivityExcept(Class<?> cls) {
		finish(cls, false);
	}

	private void finish(Class<?> cls, boolean same) {
		List<Activity> found = new ArrayList<Activity>();
		synchronized (this) {
			for (Activity activity : activities) {
				if ((activity.getClass() == cls) == same)
					found.add(activity);
			}
			activities.removeAll(found);
		}
		for (Activity activity : found)
			activity.finish();
	}
}
