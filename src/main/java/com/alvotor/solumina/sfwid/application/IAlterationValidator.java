/*
 * Declares alteration checks keyed by order, edit mode and, for some, operation, step and block.
 * hasModeQueuePrivilege alone returns a boolean; the other four return void.
 */
package com.alvotor.solumina.sfwid.application;

public interface IAlterationValidator {
	
	/**
	 * Validation contract for alterations, including mode and queue privilege checks.
	 */
	void alterationOperationOK(String orderId, Number operationKey, Number stepKey, String id1, String id2, String type, String editMode, String blockId);
	
	boolean hasModeQueuePrivilege(String editMode, String queueType, String documentType, String documentSubType, String workFlow);
	
	/**
	 * IAlteration's same-named method takes orderNumber, queue and userId instead.
	 */
	void alterationOrderOk(String orderId, String editMode, String calledFrom);
	
	void alterationOrderOkForDispBlock(String orderId, Number operationKey, String editMode, String discrepancyId, Number discrepancyLineNumber, String textType);

	void blockAlterationOk(String orderId, String editMode, Number operKey, Number stepKey, String textType);
}
