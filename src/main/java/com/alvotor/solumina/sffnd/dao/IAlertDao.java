package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for alerts, covering alert names, the condition values for each alert and the users
 * who get each alert.
 */
public interface IAlertDao {

	/**
	 * The name record is keyed by alertId. The alert type, delivery type and include-all-users flag
	 * are stored with it.
	 */
	void insertAlertName(String alertType, String alertName, String description, String alertDeliveryType, String includeAllUsers, String alertId);

	void insertAlertConditionValue(String alertId, String alertCondition, String conditionValue);

	/**
	 * Returns the next value of a sequence as a String, to be used as a new key.
	 */
	String selectNextSoluminaSequence();

	/**
	 * Returns the number of rows updated. Zero means no name exists for alertId.
	 */
	int updateAlertName(String alertId, String alertName, String description, String alertDeliveryType, String includeAllUsers);

	boolean selectAlertNameExists(String alertName);

	/**
	 * Adds every active user not yet on the alert in one call; an alertDeliveryType of E-MAIL adds
	 * only users with an e-mail address.
	 */
	void includeAllUsersToAlert(String alertId, String alertDeliveryType);

	/**
	 * Retrieve the alert name information for the specific alert id.
	 * @param alertId the id of the alert to query.
	 * @return the alert name information record.
	 */
	Map selectAlertNameInformation(String alertId);

	/**
	 * Retrieve the distinct alert conditions defined for the specific alert type.
	 * @param alertType the alert type to query.
	 * @return the alert condition list result.
	 */
	public List selectAlertConditions(String alertType);

	/**
	 * Returns the stored value of one condition, which is addressed by alert id and system id.
	 */
	String selectAlertConditionValue(String alertId, String alertCondition);

	/**
	 * Delete an alert condition for the specific alert id and condition.
	 * @param alertId the id of the alert.
	 * @param alertCondition the condition.
	 * @return the number of deleted records.
	 */
	int deleteAlertCondition(String alertId, String alertCondition);

	/**
	 * Update an alert condition for the specific alert id and condition.
	 * @param alertId the id of the alert.
	 * @param alertCondition the condition.
	 * @param alertConditionValue the new condition value.
	 * @return the number of updated records.
	 */
	int updateAlertCondition(String alertId, String alertCondition, String alertConditionValue);

	/**
	 * Check to see if the specific alert id has associated users.
	 * @param alertId the id of the alert to query.
	 * @return {@code true} if the alert has associated users, {@code false} otherwise.
	 */
	boolean selectAlertUserExists(String alertId);

	/**
	 * Delete all users for a specific alert id.
	 * @param alertId the id of the alert associated with the users.
	 * @return the number of deleted records.
	 */
	int deleteAlertUser(String alertId);

	/**
	 * Delete all conditions for a specific alert id.
	 * @param alertId the id of the alert associated with the conditions.
	 * @return the number of deleted records.
	 */
	int deleteAlertCondition(String alertId);

	/**
	 * Delete all names for a specific alert id.
	 * @param alertId the id of the alert associated with the names.
	 * @return the number of deleted records.
	 */
	int deleteAlertName(String alertId);

	/**
	 * Check to see if the alert condition exists for the specific alert id and condition.
	 * @param alertCondition the condition to query.
	 * @param alertId the id of the alert to query.
	 * @return {@code true} if the alert condition exists, {@code false} otherwise.
	 */
	boolean selectAlertConditionExists(String alertCondition, String alertId);

	/**
	 * Check to see if the alert user exists for the specific alert id and user id.
	 * @param alertId the id of the alert to query.
	 * @param userId the id of the user to query.
	 * @return {@code true} if the alert user exists, {@code false} otherwise.
	 */
	boolean selectAlertUserExists(String alertId, String userId);

	/**
	 * Find the user's email based on the specified user id.
	 * @param userId the id of the user to query.
	 * @return the email address if found, {@code null} otherwise.
	 */
	String findUserEmail(String userId);

	/**
	 * Insert an alert user record.
	 * @param userId the id of the user.
	 * @param alertId the id of the alert.
	 * @param userName the id of the user performing the creation.
	 */
	void insertAlertUser(String userId, String alertId, String userName);

	/**
	 * Delete an alert user record.
	 * @param alertId the id of the alert user to delete.
	 * @param userId the id of the user.
	 */
	void deleteAlertUser(String alertId, String userId);
}
