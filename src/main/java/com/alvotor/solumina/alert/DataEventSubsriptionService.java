package com.alvotor.solumina.alert;

/**
 * Allows for an object to subscribe to data changes
 *
 */
public interface DataEventSubsriptionService {
	/**
	 * Adds a subscription.
	 */
	public void addSubscription(DataEventSubscription s);

	/**
	 * Removes a subscription.
	 */
	public void removeSubscription(DataEventSubscription s);

	/**
	 * Gets the array of subscriptions.
	 */
	public DataEventSubscription[] getSubscriptions();
}
