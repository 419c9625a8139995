/*
 * Declares crew and assignment writes for a step, identified by order id, operation key and step
 * key, and their removal per user.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOperationCrewAssignment {
	void insertCrew(String orderId, Number operationKey, Number stepKey, String userId, String skillCategory, Number assignedLaborHours);

	void insertOrUpdateOperationClaimedOrAssigned(String orderId, Number operationKey, Number stepKey, String userId, String assignmentType);

	/**
	 * Adds a supervisor id and a numeric priority to the arguments of the claimed-or-assigned form
	 * above.
	 */
	void insertOperationAssignedBySupervisor(String orderId, Number operationKey, Number stepKey, String userId, String assignmentType, String supervisorId, Number priority);

	void deleteOperationAssignments(String orderId, Number operationKey, Number stepKey, String userId);
}
