/*
 * Declares the read side of order display: assembling order, operation and step text per
 * navigation level and edit mode, and loading order objects, side notes and holds. It also
 * declares hold queries keyed by part, serial and lot. Most methods return raw List or Map values
 * that callers must cast.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

public interface IOrderAssembleText {
	/**
	 * Only the order-level assembler returns a Map; the operation and step assemblers return
	 * Lists.
	 */
	Map runAssembleOrderText(String currentNavLevelFieldName, String orderId, String editMode);

	List runAssembleOperationText(String currentNavLevelFieldName, String orderId, String operationNumber, String lowNavigationLevel, String editMode);

	/**
	 * Adds calledFrom and groupJobNo to the six-argument step form below.
	 */
	List runAssembleStepText(String currentNavLevelFieldName, String orderId, String operationNumber, String stepNumber, String lowNavigationLevel, String editMode, String calledFrom, String groupJobNo);

	List runAssembleStepText(String currentNavLevelFieldName, String orderId, String operationNumber, String stepNumber, String lowNavigationLevel, String editMode);

	void preOrderLoadingValidation(String orderId);

	/**
	 * The Sfor variants take an orderLevel in place of currentNavLevelFieldName; otherwise they
	 * mirror runAssembleOperationText and the six-argument runAssembleStepText.
	 */
	List runAssembleSforOperationText(String orderLevel, String orderId, String operationNumber, String lowNavigationLevel, String editMode);

	List runAssembleSforStepText(String orderLevel, String orderId, String operationNumber, String stepNumber, String lowNavigationLevel, String editMode);

	List selectOrderObjects(String navigationLevel, String orderId, String operNo, String stepNo);

	Map getOrderSideNoteInformation(String orderId);

	/**
	 * Takes a Number operKey, unlike the text methods in this interface.
	 */
	Map getOrderOverInspectionHolds(String orderId, Number operKey);

	/**
	 * Takes the same order id and operation key as the method above, plus a holdId.
	 */
	Map getHoldSideNoteInformation(String orderId, Number operKey, String holdId);

	/**
	 * The getOrderHolds overloads add groupJobNo, then orderNo; the shorter ones pass null.
	 */
	List getOrderHolds(String orderId, String whereClause);

	List getOrderHolds(String orderId, String whereClause, String groupJobNo);

	List getOrderHolds(String orderId, String whereClause, String groupJobNo, String orderNo);

	/**
	 * Like getOrderHolds, but narrowed by serial and lot ids, and it takes orderNo with no group
	 * job.
	 */
	List selectOrderHoldsBySerialLot(String orderId, String serialId, String lotId, String whereClause, String orderNo);

	/**
	 * This method and the two below are keyed by part number rather than order id, together with
	 * serial, lot and a where clause.
	 */
	List selectOrderHoldsInfo(String partNo, String serialId, String lotId, String whereClause);

	List selectDiLien(String partNo, String serialId, String lotId, String whereClause);

	List selectWorkOrderLien(String partNo, String serialId, String lotId, String whereClause);

	boolean hasSecurityGroup(String rowSecurityGroup);

	List selectHoldsForWorkOrderIssueParts(String orderId, String whereClause);

	/**
	 * Works from a hold information Map the caller already holds rather than from ids.
	 */
	String parseHoldNotesInClientLocaleFormat(Map holdInformationMap, String holdType);

	String createHyperLinkForOverInspHold(String orderId, String holdId, Number operKey);
}
