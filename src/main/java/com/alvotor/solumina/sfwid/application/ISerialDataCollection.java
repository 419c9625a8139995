package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * Overrides and queries serial data collection on an operation or step. Overloads narrow the scope
 * from control group to item, and then to item plus reference designator.
 */
public interface ISerialDataCollection {

	/**
	 * Overrides the data collection of an operation.
	 */
	void override(String orderId, Number operationKey, Number stepKey, String serialId, String lotId);

	/**
	 * Overrides the data collection of an operation for a control group.
	 */
	void override(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String calledFrom);

	/**
	 * Confirms the data collection override of an operation.
	 * 
	 * @return The status of the override.
	 */
	String overrideOk(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String userId);

	/**
	 * Confirms the data collection override of an operation for an item.
	 * 
	 * @return The status of the override.
	 */
	String overrideOk(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String userId, String plannedItemId,
			String referenceDesignator);

	/**
	 * Confirms the data collection override of an operation for an item and
	 * reference designator.
	 * 
	 * @return The status of the override.
	 */
	String overrideOk(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String userId, String controlField1,
			String controlField2, String dataCollectionType);

	/**
	 * Gets the status of an operation's data collection override.
	 * 
	 * @return The status of the override.
	 */
	String getStatus(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String dataCollectionId);

	/**
	 * Retrieves the serial data collection records for an order.
	 */
	List getOrderOperSerialDC(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId,
			String format, String userId);

	/**
	 * Retrieves the as-worked bill of materials for an order.
	 */
	List getOrderSerialAsWorkedBom(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId,
			String compReferenceDesignator, String userId);

	/**
	 * Retrieves the as-worked bill of materials for an order.
	 */
	List getOrderSerialAsWorkedBom(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId,
			String compReferenceDesignator, String userId, String partDataCollectionId);

	/**
	 * Retrieves the tool serial data collection records for an order.
	 */
	List getOrderOperToolSerialDC(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String toolNumber,
			String toolChange, String userId, String toolId);

	/**
	 * Retrieves the required serial data collection records for an order.
	 */
	List getOrderOperSerialDCReqd(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId,
			String format, String userId);

}
