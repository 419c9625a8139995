package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for alerts, covering alert names, the condition values for each alert and the users
 * who get each alert.
 */
public interface IAlertDao {

	/**
	 * The name record is keyed by alertId. The site, creating user and enabled flag are stored
	 * with it.
	 */
	void insertAlertName(String alertId, String description, String name, String siteId, String userId, String enabledFlag);

	void insertAlertConditionValue(String alertId, String systemId, String value);

	/**
	 * Returns the next value of a sequence as a String, to be used as a new key.
	 */
	String selectNextSoluminaSequence();

	/**
	 * Returns the number of rows updated. Zero means no name exists for alertId.
	 */
	int updateAlertName(String alertId, String description, String name, String siteId, String userId);

	boolean selectAlertNameExists(String alertId);

	/**
	 * Adds every user to the alert in one call, with userId recorded as the user doing it.
	 */
	void includeAllUsersToAlert(String alertId, String userId);

	/**
	 * Retrieve the alert name information for the specific alert id.
	 * @param alertId the id of the alert to query.
	 * @return the alert name information record.
	 */
	Map selectAlertNameInformation(String alertId);

	/**
	 * Retrieve the alert condition list for the specific alert id.
	 * @param alertId the id of the alert to query.
	 * @return the alert condition list result.
	 */
	public List selectAlertConditions(String alertId);

	/**
	 * Returns the stored value of one condition, which is addressed by alert id and system id.
	 */
	String selectAlertConditionValue(String alertId, String systemId);

	/**
	 * Delete an alert condition for the specific alert id and condition id.
	 * @param alertId the id of the alert.
	 * @param conditionId the id of the condition.
	 * @return the number of deleted records.
	 */
	int deleteAlertCondition(String alertId, String conditionId);

	/**
	 * Update an alert condition for the specific alert id and condition id.
	 * @param value the new condition value.
	 * @param alertId the id of the alert.
	 * @param conditionId the id of the condition.
	 * @return the number of updated records.
	 */
	int updateAlertCondition(String value, String alertId, String conditionId);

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
	 * Check to see if the alert condition exists for the specific alert id and condition id.
	 * @param alertId the id of the alert to query.
	 * @param systemId the id of the condition to query.
	 * @return {@code true} if the alert condition exists, {@code false} otherwise.
	 */
	boolean selectAlertConditionExists(String alertId, String systemId);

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
	 * @param alertId the id of the alert.
	 * @param userId the id of the user.
	 * @param currentUserId the id of the user performing the creation.
	 */
	void insertAlertUser(String alertId, String userId, String currentUserId);

	/**
	 * Delete an alert user record.
	 * @param alertId the id of the alert user to delete.
	 * @param userId the id of the user.
	 */
	void deleteAlertUser(String alertId, String userId);
}
