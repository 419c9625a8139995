/*
 * Declares alert administration. An alert is created or updated together with its conditions,
 * deleted, and then maintained through separate calls for its condition values and its users.
 * Every value is passed as a String, including days, cycleTime and userLoginAttempt.
 */
package com.alvotor.solumina.sffnd.application;

/**
 * Administration of alerts: creating, updating and deleting an alert with its conditions, and
 * maintaining its condition values and the users it goes to.
 */
public interface IAlert {

	void createAlertWithConditions(String alertType, String alertName, String alertDescription,
			String alertDeliveryType, String includeAllUsers, String days, String partNumber, String partChg,
			String program, String project, String customerId, String customerOrderNumber, String contractNumber,
			String location, String department, String center, String holdType, String stopType, String cycleTime,
			String taskRelatedTo, String queueType, String queueStatus, String assignedTo, String supplierCode,
			String userLoginAttempt);

	/**
	 * Takes the same condition parameters as createAlertWithConditions, in the same order. alertId
	 * comes first and updateConfirmation last.
	 */
	void updateAlertWithConditions(String alertId, String alertType, String alertName,
			String alertDescription, String alertDeliveryType, String includeAllUsers, String days,
			String partNumber, String partChg, String program, String project, String customerId,
			String customerOrderNumber, String contractNumber, String location, String department, String center,
			String holdType, String stopType, String cycleTime, String taskRelatedTo, String queueType,
			String queueStatus, String assignedTo, String supplierCode, String userLoginAttempt,
			String updateConfirmation);

	void deleteAlert(String alertId, String deleteConfirmation);

	/**
	 * Takes one condition value per call, so several values mean several calls.
	 */
	void insertAlertConditionValues(String alertId, String alertCondition, String alertConditionValue);

	/**
	 * Takes no value, only the alert id and the condition.
	 */
	void deleteAlertConditionValues(String alertId, String alertCondition);

	/**
	 * Argument order here is user id then alert id. deleteAlertUser takes them the other way
	 * round.
	 */
	void insertAlertUser(String userId, String alertId, String alertDeliveryType);

	void deleteAlertUser(String alertId, String userId);

}
