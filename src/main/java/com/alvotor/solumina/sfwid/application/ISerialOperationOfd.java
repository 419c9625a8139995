package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * Unit (serial and lot) operation services of the order flow diagram: data collection checks,
 * part status and quantities, serial deletion checks and roll-up after a split.
 */
public interface ISerialOperationOfd {

	/**
	 * Checks that the data collection of the unit's operation or step may be executed. The three
	 * boolean checks are positional.
	 */
	void checkOperationDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String flag, String userName, String calledFrom, boolean checkSkill, boolean checkAllPartsAvailable, boolean checkAllOptionalParts, String certification, String checkFlag, String groupJobNo);

	/**
	 * Sets the part data collection status of a planned item for the unit.
	 */
	void setPartStatus(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId, String calledFrom, List operationList, Number totalQuantity, String orderControlType, String partAction, Number plannedItemQuantity, String itemDataCollectionStatus, boolean flag);

	/**
	 * Returns the quantity of the planned item already installed for the unit.
	 */
	Number getActualQuantity(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId);

	/**
	 * Returns "N" when the serial may not be deleted from the order; the message id and its
	 * argument are then returned in the first element of messageId and messageArgument.
	 */
	String deleteAllowedSerial(String orderId, String serialId, String[] messageId, String[] messageArgument);

	/**
	 * Rolls the operation status up after a unit was split or returned.
	 */
	void rollUpAfterSplit(String orderId, Number operationKey, String rollUpFlag);
}
