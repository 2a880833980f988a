package com.bravilor.core.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The one stack of open activities: BaseActivity adds and removes itself, logout finishes them all.
 */
public class ActivityStackManager {
	private static final ActivityStackManager instance = new ActivityStackManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityStackManager() {
	}

	public static ActivityStackManager getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every tracked activity. */
	public void removeActivities() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
