package com.alvotor.solumina.sfwid.application;

/**
 * Checks over-inspection holds and inspector status.
 */
public interface IOverInspectionValidator {
	boolean overInspectionCheck(String orderId, Number operationKey, String serialNo, String lotNo, String userId, String calledFrom, String dcType);

	boolean overInspectionHoldExists(String orderId, Number operationKey, String serialNo, String lotNo);

	boolean isUserActiveInspector(String userId, String orderId);
}
