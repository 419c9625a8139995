package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

/**
 * Builds text and hold views for an order. Operation and step keys are taken as strings here,
 * except in the hold-information methods.
 */
public interface IOrderAssembleText {
	Map runAssembleOrderText(String orderId, String calledFrom, String textType);

	List runAssembleOperationText(String orderId, String operationKey, String serialNo, String lotNo, String calledFrom);

	List runAssembleStepText(String orderId, String operationKey, String stepKey, String serialNo, String lotNo, String calledFrom, String textType, String editMode);

	List runAssembleStepText(String orderId, String operationKey, String stepKey, String serialNo, String lotNo, String calledFrom);

	void preOrderLoadingValidation(String orderId);

	List runAssembleSforOperationText(String orderId, String operationKey, String serialNo, String lotNo, String calledFrom);

	List runAssembleSforStepText(String orderId, String operationKey, String stepKey, String serialNo, String lotNo, String calledFrom);

	List selectOrderObjects(String orderId, String operationKey, String stepKey, String objectType);

	Map getOrderSideNoteInformation(String orderId);

	/**
	 * Takes a Number operationKey, unlike the text methods in this interface.
	 */
	Map getOrderOverInspectionHolds(String orderId, Number operationKey);

	Map getHoldSideNoteInformation(String orderId, Number operationKey, String holdId);

	/**
	 * The getOrderHolds overloads narrow by adding serialNo, then lotNo.
	 */
	List getOrderHolds(String orderId, String operationKey);

	List getOrderHolds(String orderId, String operationKey, String serialNo);

	List getOrderHolds(String orderId, String operationKey, String serialNo, String lotNo);

	List selectOrderHoldsBySerialLot(String orderId, String operationKey, String serialNo, String lotNo, String holdType);

	List selectOrderHoldsInfo(String orderId, String operationKey, String serialNo, String lotNo);

	List selectDiLien(String orderId, String operationKey, String serialNo, String lotNo);

	List selectWorkOrderLien(String orderId, String operationKey, String serialNo, String lotNo);

	boolean hasSecurityGroup(String securityGroup);

	List selectHoldsForWorkOrderIssueParts(String orderId, String operationKey);

	/**
	 * Formats hold notes in the client's locale.
	 */
	String parseHoldNotesInClientLocaleFormat(Map hold, String notes);

	String createHyperLinkForOverInspHold(String orderId, String holdId, Number operationKey);
}
