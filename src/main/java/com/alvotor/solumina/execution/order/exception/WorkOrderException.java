/*
 * A runtime exception that gathers the failures of one work-order run into a single message. Each
 * setter records one kind of failure: it sets a flag and appends a text that names the order
 * number and, when present, the cause's message. getMessage returns this growing text instead of
 * any message held by the superclass. The setters can be called several times on one instance, so
 * one exception can report several failures in call order. Callers can test the boolean getters to
 * see which kinds of failure happened.
 */
package com.alvotor.solumina.execution.order.exception;

import com.alvotor.solumina.execution.order.OrderID;

import org.apache.commons.lang.StringUtils;

public class WorkOrderException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	private boolean planIDNotFoundException = false;
	private boolean workOrderCreateException = false;
	private boolean workOrderReleaseException = false;
	private boolean workOrderUpdateException = false;
	private boolean workOrderEffectivityException = false;
	/**
	 * Each setter appends a text that begins with a space. For example,
	 * setWorkOrderCreateException for order "A1" with cause message "dup" gives "Work Order
	 * Exception: Exception creating Work Order No: A1: dup".
	 */
	private String exceptionMessage = "Work Order Exception:";

	
	/**
	 * The only constructor is the implicit no-argument one, so this field is the exception's
	 * entire message text.
	 */
	@Override
	public String getMessage() {
		return exceptionMessage;
	}
	
	/**
	 * Both arguments must be non-null. When the cause message is null or empty (isEmpty covers
	 * both), the fixed plan-id text is appended instead.
	 */
	public void setPlanIDNotFoundException(OrderID orderId, Exception ex) {
		planIDNotFoundException = true;
		String planIDNotFoundExceptionMsg = " Exception processing Work Order No: "+orderId.getOrderNumber();
		if(!StringUtils.isEmpty(ex.getMessage())) 
			planIDNotFoundExceptionMsg += ": " + ex.getMessage();
		else 
			planIDNotFoundExceptionMsg += " - Plan Id not found.";
		this.exceptionMessage += planIDNotFoundExceptionMsg;
	}

	/**
	 * There is no fallback text here, so an empty cause message leaves only the order number in
	 * the appended text.
	 */
	public void setWorkOrderCreateException(OrderID orderId, Exception ex) {
		workOrderCreateException = true;
		String workOrderCreateExceptionMsg = " Exception creating Work Order No: "+orderId.getOrderNumber();
		if(!StringUtils.isEmpty(ex.getMessage())) 
			workOrderCreateExceptionMsg += ": " + ex.getMessage();
		this.exceptionMessage += workOrderCreateExceptionMsg;
	}

	public void setWorkOrderReleaseException(OrderID orderId, Exception ex) {
		workOrderReleaseException = true;
		String workOrderReleaseExceptionMsg = " Exception releasing Work Order No: " + orderId.getOrderNumber();
		if(!StringUtils.isEmpty(ex.getMessage())) 
			workOrderReleaseExceptionMsg += ": " + ex.getMessage();
		this.exceptionMessage += workOrderReleaseExceptionMsg;
	}
	
	/**
	 * The standards, schedules, plan UCF, assigned location and general update setters all set the
	 * same flag; only their message text shows which one ran.
	 */
	public void setWorkOrderUpdateStandardsException(OrderID orderId, Exception ex) {
		workOrderUpdateException = true;
		String workOrderUpdateExceptionMsg = " Exception updating Standards for Work Order No: "+orderId.getOrderNumber();
		if(!StringUtils.isEmpty(ex.getMessage())) 
			workOrderUpdateExceptionMsg += ": " + ex.getMessage();
		this.exceptionMessage += workOrderUpdateExceptionMsg;
	}
	
	public void setWorkOrderUpdateSchedulesException(OrderID orderId, Exception ex) {
		workOrderUpdateException = true;
		String workOrderUpdateExceptionMsg = " Exception updating Schedules for Work Order No: "+orderId.getOrderNumber();
		if(!StringUtils.isEmpty(ex.getMessage())) 
			workOrderUpdateExceptionMsg += ": " + ex.getMessage();
		this.exceptionMessage += workOrderUpdateExceptionMsg;
	}

	public void setWorkOrderUpdatePlanUCFsException(OrderID orderId, Exception ex) {
		workOrderUpdateException = true;
		String workOrderUpdateExceptionMsg = " Exception updating Plan UCF's for Work Order No: "+orderId.getOrderNumber();
		if(!StringUtils.isEmpty(ex.getMessage())) 
			workOrderUpdateExceptionMsg += ": " + ex.getMessage();
		this.exceptionMessage += workOrderUpdateExceptionMsg;
	}

	/**
	 * Like the plan-id setter, this one appends a fallback text when the cause has no message.
	 */
	public void setWorkOrderUpdateAssignedLocationException(OrderID orderId, Exception ex) {
		workOrderUpdateException = true;
		String workOrderUpdateExceptionMsg = " Exception updating Assigned Location for Work Order No: "+orderId.getOrderNumber();
		if(!StringUtils.isEmpty(ex.getMessage())) 
			workOrderUpdateExceptionMsg += ": " + ex.getMessage();
		else 
			workOrderUpdateExceptionMsg += " - Location/Department/Center not found.";
		this.exceptionMessage += workOrderUpdateExceptionMsg;
	}

	public void setWorkOrderUpdateException(OrderID orderId, Exception ex) {
		workOrderUpdateException = true;
		String workOrderUpdateExceptionMsg = " Exception updating Work Order No: "+orderId.getOrderNumber();
		if(!StringUtils.isEmpty(ex.getMessage())) 
			workOrderUpdateExceptionMsg += ": " + ex.getMessage();
		this.exceptionMessage += workOrderUpdateExceptionMsg;
	}
	
	/**
	 * Effectivity failures have their own flag, separate from the update flag.
	 */
	public void setWorkOrderEffectivityException(OrderID orderId, Exception ex) {
		workOrderEffectivityException = true;
		String workOrderEffectivityExceptionMsg = " Exception updating effectivity for Work Order No: "+orderId.getOrderNumber();
		if(!StringUtils.isEmpty(ex.getMessage())) 
			workOrderEffectivityExceptionMsg += ": " + ex.getMessage();
		this.exceptionMessage += workOrderEffectivityExceptionMsg;
	}

	/**
	 * The flags start false and are never cleared, so each one stays true once its setter has run.
	 */
	public boolean getPlanIDNotFoundException() {
		return planIDNotFoundException;
	}
	
	public boolean getWorkOrderCreateException() {
		return workOrderCreateException;
	}
	
	public boolean getWorkOrderReleaseException() {
		return workOrderReleaseException;
	}

	/**
	 * True after any of the five update setters has run.
	 */
	public boolean getWorkOrderUpdateException() {
		return workOrderUpdateException;
	}
	
	public boolean getWorkOrderEffectivityException() {
		return workOrderEffectivityException;
	}
}
