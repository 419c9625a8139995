/*
 * Declares the operation completion contract: automatic, full, partial and multi-operation
 * completion, plus checks on whether an operation is final and whether an order may be closed,
 * completed or auto-completed. Only the long completeOperation overload declares SoluminaException
 * in its signature.
 */
package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.solumina.exception.SoluminaException;

import java.util.Map;

public interface IOperationComplete {
	void completeOperationAuto(String orderId, Number operationKey, String lotId, String serialId);

	/**
	 * Returns a String rather than void; the long overload below adds a complete flag, a raw
	 * parameter Map, a user, a quantity, a group job and a task.
	 */
	String completeOperation(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom, String reasonForChange, String notes);

	String completeOperation(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom, String reasonForChange, String notes, String completeFlag, Map parameters, String userId, Number completeQty, String groupJobNo, String taskId) throws SoluminaException;

	/**
	 * Answers with a String, not a boolean, as do the two order validity checks below.
	 */
	String isOperationFinal(String orderId, Number operationKey);

	void completeOperationPartial(String orderId, Number operationKey, String serialId, String lotId, String serialNumber, String lotNumber, Number completeQty, String calledFrom);

	/**
	 * Takes single serial and lot numbers and also their list forms, passed as Strings.
	 */
	void completeMultipleOperation(String orderId, Number operationKey, String serialNo, String lotNo, String serialNoList, String lotNoList, String calledFrom, String notes, Number completeQty, String reasonForChange, String userId, String groupJobNo);

	String isvalidToCloseOrder(String orderId, String calledFrom);

	/**
	 * This is the only check here that returns a boolean and the only member of this interface
	 * that takes a step key.
	 */
	boolean checkAutoComplete(String orderId, Number operationKey, Number stepKey, String calledFrom);

	String isvalidToCompleteOrder(String orderId);
}
