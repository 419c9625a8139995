package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * Starts the next task after work on an order, including for group jobs.
 */
public interface IOrderNexting {
	/**
	 * groupJobNo is a Number here but a String in collectDataForNextTask.
	 */
	void startNextTaskForGroupJob(Number groupJobNo, String orderId, String serialNo, String lotNo, String calledFrom, Number operationKey, Number stepKey, Number taskKey);

	Map collectDataForNextTask(String orderId, Number operationKey, Number stepKey, String serialNo, String lotNo, String calledFrom, String userId, String taskType, String notes, String reason, boolean autoNext, String groupJobNo);

	void startNextTask(String orderId, Number operationKey, Number stepKey, String serialNo, String lotNo, String calledFrom);

	boolean performOverInspection(String orderId, Number operationKey, Number stepKey);

	/**
	 * Appends to the caller's message buffer rather than returning a value.
	 */
	void showCloseOrderAndOperHoldUDV(String orderId, Number operationKey, Number stepKey, String serialNo, String lotNo, String calledFrom, StringBuffer message);

	String selectPlanIdFromOrder(String orderId);

	void autoNextingAfterSkipTemplateFile(String orderId, Number operationKey, Number stepKey, String serialNo, String lotNo);

	void autoNextTaskPreFromSidePanel(String orderId, Number operationKey, Number stepKey, String serialNo, String lotNo, String calledFrom, String userId, String taskType);
}
