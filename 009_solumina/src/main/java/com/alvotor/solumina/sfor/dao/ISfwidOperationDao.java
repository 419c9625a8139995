package com.alvotor.solumina.sfor.dao;

import java.util.List;

/**
 The data access interface for the SFWID_OPERATION table.
 */
public interface ISfwidOperationDao 
{
	/**
	 * Takes the plan id as a String but the revision as a Number; the two history deletes share
	 * this signature.
	 */
	int deleteOperationDescriptionHistory(String orderId, Number woDescriptionOrderId,Number orderRevision,String planId);

	int deleteOperationTextHistory(String orderId, Number woDescriptionOrderId,Number orderRevision,String planId);

	List selectOperationText(String orderId, Number orderRevision,Number operationNumber);

	/**
	 * Declared void, so the caller receives no result from this select.
	 */
	void selectOperationInformation(String orderNumber, Number orderRevision, Number operationNumber, String operationId);

}
