/*
 * Declares execution checks at order, operation and step level: control final status, data
 * collection and serial buyoff checks, block completion, part availability, item status and
 * reopening. Most checks answer with a String; only the two checkAnyControlHasFinalStatus
 * overloads and checkPartAvailableForExecution return boolean, and validateItemStatus returns
 * nothing.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOrderExecutionValidator {
	boolean checkAnyControlHasFinalStatus(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String referenceId, Number sequenceNumber, String controlType);

	/**
	 * Takes serialId before lotId, the reverse of the overload above, and both are Strings, so
	 * swapped arguments still compile; it also replaces the reference id and sequence with
	 * quantity, calledFrom and unit type.
	 */
	boolean checkAnyControlHasFinalStatus(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String controlType, Number quantity, String calledFrom, String unitType);

	String checkAllDataCollectionOk(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String calledFrom);

	String checkSerialBuyoffOk(String orderId, Number operationKey, Number stepKey, String serialId, String lotId);

	String completeTypeBlock(String orderId, Number operationKey, Number stepKey, String calledFrom);

	boolean checkPartAvailableForExecution(String orderId, Number operationKey, Number stepKey, String partNo, String partChg, String serialId, String lotId, String calledFrom);

	void validateItemStatus(String orderId, String queueType, String action, String documentType, String documentSubType, String workFlow);

	/**
	 * Takes both the serial id and the serial number, and the operation number alongside its key.
	 */
	String reopenOk(String orderId, Number operationKey, String lotId, String serialId, String serialNumber, String operationNumber);

	/**
	 * This method and the one below mirror checkAllDataCollectionOk and checkSerialBuyoffOk with
	 * an added textKey; this one also drops calledFrom.
	 */
	String checkAllDataCollectionOkForTextType(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, Number textKey);

	String checkSerialBuyoffOkForTextType(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, Number textKey);
}
