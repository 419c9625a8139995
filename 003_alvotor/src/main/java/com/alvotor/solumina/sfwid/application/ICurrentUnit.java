package com.alvotor.solumina.sfwid.application;

public interface ICurrentUnit {
	
	/**
	 * The Set variant below takes the same parameters. The scrap variant has no modeName.
	 */
	void replaceCurrentUnits(String orderNumber, Number operationNumber, String userId, String modeName);
	
	void replaceCurrentUnitsForScrapUnits(String orderNumber, Number operationNumber, String userId);
	
	void replaceCurrentUnitsSet(String orderNumber, Number operationNumber, String userId, String modeName);
	
	/**
	 * updateFlag is a primitive boolean and cannot be null.
	 */
	void setCurrentUnits(String orderNumber, Number operationNumber, Number sequenceNumber, String partNumber, String serialNumber, boolean updateFlag);
}
