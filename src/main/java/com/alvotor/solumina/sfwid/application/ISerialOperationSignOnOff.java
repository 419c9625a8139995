/*
 * Declares sign-on and sign-off steps for order units: two String-returning checks, an automatic
 * sign-on, insert and update of a sign-on record, pre-execution calls and a combined
 * check-then-sign-on. Except for the automatic sign-on, which uses orderId and operationKey, every
 * method starts with a site id and a Number work-order number.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface ISerialOperationSignOnOff {

	String signOnOperationOK(String siteId, Number workOrderNumber, String partNumberAndOperations, String partOwnerSiteId);

	/**
	 * Adds a primitive boolean isMfgAreaProcess and a raw Map mainInOut.
	 */
	String signOnOperationOK(String siteId, Number workOrderNumber, String operationNumber, String partNumber,
			boolean isMfgAreaProcess, Map mainInOut);

	void signOnOrderUnitAutomatically(String orderId, Number operationKey, String serialId,
			String lotId, String userName, String signOnOff, String transferMaterialHeaderStatus,
			String transferMaterialLineStatus);

	void insertOrderUnitSignOn(String partSiteId, Number workOrderNumber, String operationNumber,
			String serialNumber, String partNumber, String partOwnerSiteId);

	void updateOrderUnitSignOnOff(String partSiteId, Number workOrderNumber, String operationNumber,
			String serialNumber, String partOwnerSiteId);

	void preExecuteOrderUnitSignOnOff(String siteId, Number workOrderNumber, String location);

	void preExecuteOrderUnitSignOnOff(String partSiteId, Number workOrderNumber, String operationNumber,
			String serialNumber, String partNumber);

	void checkOperationOkAndSignOn(String partSiteId, Number workOrderNumber, String operationNumber,
			String partNumber, String serialNumber, String partOwnerSiteId);

}
