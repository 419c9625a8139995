/*
 * Declares a call that records a lot or serial against a discrepancy line and a void call taking a
 * lot, a serial, a message and a sample number.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Adds the lots and serials of a discrepancy item.
 */
public interface IDiscrepancyItemSerial {

	/**
	 * Takes both the numbers and the ids of the lot and serial with their flags, the affected
	 * quantity, and the disposition order id and type. User fields run text 1-15, flags 1-5,
	 * numbers 1-5, dates 1-5, then wide text. sampleNumber, unitId and calledFrom come last.
	 */
	void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String itemId, String lotNumber, String serialNumber, String lotId, String serialId, String lotFlag, String serialFlag, Number affectedQuantity, String uninstalled, String dispositionOrderId, String dispositionOrderType, String operationNumber, String userName, String ucfDiscrepancyItemSerialVch1, String ucfDiscrepancyItemSerialVch2, String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4, String ucfDiscrepancyItemSerialVch5, String ucfDiscrepancyItemSerialVch6, String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8, String ucfDiscrepancyItemSerialVch9, String ucfDiscrepancyItemSerialVch10, String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12, String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14, String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1, String ucfDiscrepancyItemSerialFlag2, String ucfDiscrepancyItemSerialFlag3, String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5, Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2, Number ucfDiscrepancyItemSerialNumber3, Number ucfDiscrepancyItemSerialNumber4, Number ucfDiscrepancyItemSerialNumber5, Date ucfDiscrepancyItemSerialDate1, Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4, Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551, String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553, String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002, String sampleNumber, String unitId, String calledFrom);

	/**
	 * Void, so any message it forms is not handed back as a return value. The sample argument is
	 * named sampleNo here but sampleNumber in the insert.
	 */
	void generateErrorMsgForItemSerial(String lotNumber, String serialNumber, String msg, String sampleNo);
}
