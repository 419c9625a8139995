package com.alvotor.solumina.alert;

/**
 * Manages user alert subscriptions, their filter conditions, and the checks that fire them.
 */
public interface AlertService {
	/**
	 * Deletes the subscription with the given id
	 *
	 * @param alertId
	 */
	public void deleteAlert(String alertId);

	/**
	 * Inserts a subscription for the specific user.
	 *
	 * @param userId
	 * @param alertType
	 * @param deliveryType
	 * @return The id of the record in the repository
	 */
	public String insertAlert(String userId, String alertType, String deliveryType);

	/**
	 * Insert an alert for a specific user with a name and description.
	 *
	 * @param userId
	 * @param alertType
	 * @param deliveryType
	 * @param alertName
	 * @param description
	 */
	public String insertAlert(String userId, String alertType, String deliveryType, String alertName, String description);

	/**
	 * Deletes the given condition of a specific alert
	 *
	 * @param alertId
	 * @param alertCondition
	 * @param alertConditionValue
	 */
	public void deleteAlertCondition(String alertId, String alertCondition, String alertConditionValue);

	/**
	 * Inserts a condition for the specific alert with the filters.
	 *
	 * @param alertId
	 * @param alertCondition
	 * @param alertConditionValue
	 */
	public void insertAlertCondition(String alertId, String alertCondition, String alertConditionValue);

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
