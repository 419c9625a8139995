/*
 * Declares how an operation's quantities are written and how a minimum complete quantity is
 * derived from the same quantity arguments.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface IOperationQuantity {
	void updateOperationQuantities(String orderId, Number operationKey, String unitProcessing, Number orderQuantity, Number unitsCompleteQuantity, Number availableQuantity, Number completeQuantity, Number completeCycleQuantity, String calledFrom);

	/**
	 * Takes the same quantity arguments as the update above, with a raw Map of quantities in place
	 * of calledFrom.
	 */
	Number getMinimumOperationCompleteQty(String orderId, Number operationKey, String unitProcessing, Number orderQuantity, Number unitsCompleteQuantity, Number availableQuantity, Number completeQuantity, Number completeCycleQuantity, Map quantities);
}
