/*
 * Declares two void validations for a discrepancy line. One checks queue privileges before moving
 * a task to a new type, queue and status. The other checks reopening a line from its current
 * status.
 */
package com.alvotor.solumina.sfqa.application;

public interface IValidateDiscrepancyActions
{
	/**
	 * Every argument is positional, and many share the String or Number type.
	 */
	void validateDiscrepancyItemQueuePrivilege(String discrepancyId,Number discrepancyLineNumber,String taskId,String toTaskType,String toQueueType,String toStatus,String notes,Number blockEdit,String documentType,String tag,Number affectedQuantity,Number inspectedQuantity,String orderNumber,String operationNumber,String assignWorkflowHighestQueue,String oldQueueType,String newQueueType);
	void validateDiscrepancyReOpen(String discrepancyId,Number discrepancyLineNumber,String discrepancyLineStatus,String taskId,String oldQueueType,String newQueueType,String config,String notes);
}
