/*
 * Declares one query that returns a raw List of data collections for an order, operation and step.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IOperationDataCollection {
	List getOperationDataCollection(String orderId, Number operationKey, Number stepKey, String referenceId, String orderControlType, String consolidatedList, String navigationLevel, String groupJobNo);
}
