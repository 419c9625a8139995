/*
 * Declares how work moves to the next task for an order step or a group job, how data is gathered
 * for that next task, and related actions such as over-inspection, hold closing and plan lookup.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface IOrderNexting {
	/**
	 * Works from group job and plan identifiers, with plan version, revision and alterations, and
	 * takes no order id.
	 */
	void startNextTaskForGroupJob(Number stepKey, String navigationLevel, String stepNumber, String groupJobNo, String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * Returns a raw Map; doRecalledDC is a boolean while dataCollectionRecall is a String, so the
	 * two are separate inputs.
	 */
	Map collectDataForNextTask(String orderId, Number operationKey, Number stepKey, String serialNumbers, String serialId, String lotId, String tagType, String textType, String refId, String dataCollectionRecall, boolean doRecalledDC, String groupJobNo);

	void startNextTask(String orderId, Number operationKey, Number stepKey, String serialNumberList, String navigationLevel, String stepNumber);

	/**
	 * Takes a separate hold operation key beside the operation key.
	 */
	boolean performOverInspection(String orderId, Number operationKey, Number holdOperationKey);

	/**
	 * Shows the close-hold screen for an ORDER STOP or OPER STOP hold, with holdInfoParams
	 * appended to its parameters.
	 */
	void showCloseOrderAndOperHoldUDV(String orderId, Number operationKey, Number stepKey, String stopType, String holdId, String orderNo, StringBuffer holdInfoParams);

	String selectPlanIdFromOrder(String orderId);

	void autoNextingAfterSkipTemplateFile(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumberList);

	/**
	 * Adds orderStatus, calledFrom and groupJobNo to the arguments of startNextTask but drops the
	 * serial number list.
	 */
	void autoNextTaskPreFromSidePanel(String orderId, Number operationKey, Number stepKey, String navigationLevel, String stepNumber, String orderStatus, String calledFrom, String groupJobNo);
}
