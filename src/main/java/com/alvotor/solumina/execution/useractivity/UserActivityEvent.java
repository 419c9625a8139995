package com.alvotor.solumina.execution.useractivity;

import com.alvotor.common.event.SoluminaApplicationEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * An application event declaring that users clocked or signed on or off (labor activity); the
 * personnel clocking sync sends the activities to the labor system.
 */
public class UserActivityEvent extends SoluminaApplicationEvent {

	/**
	 * This has to change whenever the serialized form of the event changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Activities in insertion order. Duplicates and null entries are not filtered.
	 */
	private List<UserActivity> activityList = new ArrayList<UserActivity>();

	public UserActivityEvent(Object source) {
		super(source);
	}

	/**
	 * Returns a new array on each call, so changing the array does not touch the event.
	 */
	public UserActivity[] getActivityList() {
		// A correctly sized array is filled in place; it holds the same activity objects, not
		// copies.
		return activityList.toArray(new UserActivity[activityList.size()]);
	}

	/**
	 * A null activity is added as is and then shows up as a null element of getActivityList.
	 */
	public void addActivity(UserActivity activity) {
		activityList.add(activity);
	}
}
