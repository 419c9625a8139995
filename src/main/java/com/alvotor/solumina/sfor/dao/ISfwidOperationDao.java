/*
 * Declares deletes of description and text history by order, operation, step and alteration, plus
 * lookups of operation text and information.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.List;

/**
 The data access interface for the SFWID_OPERATION table.
 */
public interface ISfwidOperationDao 
{
	int deleteOperationDescriptionHistory(String orderId, Number operationKey,Number stepKey,String alterationId);

	/**
	 * Same four-part key as deleteOperationDescriptionHistory.
	 */
	int deleteOperationTextHistory(String orderId, Number operationKey,Number stepKey,String alterationId);

	List selectOperationText(String orderId, Number orderRevision,Number operationNumber);

	void selectOperationInformation(String orderNumber, Number orderRevision, Number operationNumber, String operationId);

}
