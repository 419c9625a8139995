package com.alvotor.solumina.alert;

/**
 * Manages user alert subscriptions, their filter conditions, and the checks that fire them.
 */
public interface AlertService {
	/**
	 * Deletes the subscription with the given id
	 *
	 * @param id
	 */
	public void deleteAlert(String id);

	/**
	 * Inserts a subscription for the specific user.
	 *
	 * @param eventType
	 * @param userId
	 * @param deliveryType
	 * @return The id of the record in the repository
	 */
	public String insertAlert(String eventType, String userId, String deliveryType);

	/**
	 * Insert an alert for a specific user with a name and description.
	 *
	 * @param eventType
	 * @param userId
	 * @param deliveryType
	 * @param name
	 * @param description
	 */
	public String insertAlert(String eventType, String userId, String deliveryType, String name, String description);

	/**
	 * Deletes the condition for a specific alert with the given key and value
	 *
	 * @param id
	 * @param key
	 * @param value
	 */
	public void deleteAlertCondition(String id, String key, String value);

	/**
	 * Inserts a condition for the specific alert with the filters.
	 *
	 * @param id
	 * @param key
	 * @param value
	 */
	public void insertAlertCondition(String id, String key, String value);

	/**
	 * Evaluates the registered alert conditions; checkDataCondition handles single row changes.
	 */
	public void checkAlertConditions();

	/**
	 * Lets callers skip building a DataChangeEvent when no subscription watches data changes.
	 */
	public boolean hasDataConditions();

	/**
	 * Checks all registered alerts when a specified data row has been modified.
	 *
	 * @param event
	 */
	public void checkDataCondition(DataChangeEvent event);

	public EventType[] getEventTypes();

	public EventType getEventType(String eventType);

	public AlertDeliveryType[] getDeliveryTypes();

	public EventSubscription[] getEventSubscriptions();

	/**
	 * Returns only the subscriptions owned by the given user.
	 */
	public EventSubscription[] getEventSubscriptions(String userId);

	/**
	 * Deletes all current subscriptions.
	 */
	public void clearSubscriptions();
}
