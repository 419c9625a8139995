package com.alvotor.solumina.sfwid.application;

public interface ICurrentUnit {
	
	/**
	 * The Set variant below takes a serialNumberList in place of serialNumber. The scrap variant
	 * has no replacementNumber.
	 */
	void replaceCurrentUnits(String orderId, Number operationKey, String serialNumber, String replacementNumber);
	
	void replaceCurrentUnitsForScrapUnits(String orderId, Number operationKey, String serialNumberList);
	
	void replaceCurrentUnitsSet(String orderId, Number operationKey, String serialNumberList, String replacementNumber);
	
	/**
	 * subSelected is a primitive boolean and cannot be null.
	 */
	void setCurrentUnits(String orderId, Number operationKey, Number stepKey, String currentUnits, String userId, boolean subSelected);
}
