package com.alvotor.solumina.sfwid.application;

/**
 * Copies standard operations into work orders.
 */
public interface IStandardOperation {

	/**
	 * Copies a standard operation into the order as operation toOperationNumber.
	 */
	void copy(String standardOperationTagRevision, String toOrderId, String toOperationNumber, String copyType, Number sequenceNumber, String standardOperationTag, Number standardOperationRevision);
}
