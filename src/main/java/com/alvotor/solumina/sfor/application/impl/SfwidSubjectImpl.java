/*
 * Takes include and exclude requests for subjects and operations, with and without a calledFrom
 * argument, plus a request to create a child order; all of these have empty bodies. getSubject
 * returns an empty string.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISfwidSubject;

/**
 * This class implements the ISfwidSubject interface.
 */
public class SfwidSubjectImpl implements ISfwidSubject {
	public void includeExcludeSubject(String orderId, Number subjectNumber, String includeExclude) {

	}

	public void includeExcludeSubject(String orderId, Number subjectNumber, String includeExclude, String calledFrom) {
	}
	/** 
	 * {@inheritDoc}
	 */
	public String getSubject(String orderId, Number operationKey) {
		// Always returns the empty string, not null, whatever order and operation key are passed.
		return "";
	}

	public void includeExcludeOperation(String orderId, Number operationKey, String includeExclude) {

	}

	public void includeExcludeOperation(String orderId, Number operationKey, String includeExclude, String calledFrom) {
	}

	public void createOrder(String parentOrderNumber, String parentPartNumber, String billableFlag, String upModFlag, String supercedeFlag, String detailFlag, Number newOrderQuantity, String newPartNumber, String newSerialNumber, String newLotNumber, String comments) {
	}

}
