/*
 * Each member matches a signature in IOperationDCOverInspection, so one method per check
 * implements both.
 */
package com.alvotor.solumina.sfwid.application;

/**
 * Checks over-inspection holds and inspector status.
 */
public interface IOverInspectionValidator {
	boolean overInspectionCheck(String orderId, Number operationKey, String calledFrom, String lotList, String serialList, String scheduledEndDate, String notes);

	/**
	 * Takes serials only, no lots.
	 */
	boolean overInspectionHoldExists(String orderId, Number operationKey, String serialList, String calledFrom);

	boolean isUserActiveInspector(String userId, String calledFrom);
}
