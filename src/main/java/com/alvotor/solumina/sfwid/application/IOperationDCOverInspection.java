/*
 * Declares over-inspection checks, random sampling and data collection updates for an operation,
 * keyed by orderId and operationKey and, for step-level work, by stepKey. Checks and randomization
 * return booleans, while the insert, update and close members return nothing. Lot and serial
 * selections in overInspectionCheck travel as list strings. The update overloads carry a block of
 * user-defined fields: fifteen plus three plus two text fields, five numbers, five flags and five
 * dates.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Over-inspection checks and data collection execution updates.
 */
public interface IOperationDCOverInspection {
	/**
	 * Shares its signature with IOverInspectionValidator, as do overInspectionHoldExists and
	 * isUserActiveInspector.
	 */
	boolean overInspectionCheck(String orderId, Number operationKey, String calledFrom, String lotList, String serialList, String scheduledEndDate, String notes);

	/**
	 * Takes the over-inspection flag, the comment and the update user as values, whereas
	 * insertDCOverInspectionPre takes only keys and calledFrom; the comment and user come last.
	 */
	void insertDCOverInspection(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId, String overInspectionFlag, String dcComment, String dcUpdateUserId);

	/**
	 * Serial and lot are given by id, as in insertDCOverInspection, and dataCollectionId names the
	 * data collection in both.
	 */
	void insertDCOverInspectionPre(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId, String calledFrom);

	/**
	 * Keyed only by user and caller context, not by order or operation, so it can be asked before
	 * any order is chosen.
	 */
	boolean isUserActiveInspector(String userId, String calledFrom);

	/**
	 * The three updateDataCollectionExecution overloads share this long prefix. Each one adds
	 * trailing parameters: availableQty and completeQty, then acceptReject, dcValueText and
	 * groupJobNo. Keep the order identical in all three when editing.
	 */
	void updateDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumber, String value, String comments, String dataCollectionCertification, String multiBtn, String calledFrom, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String dcValueDate, String serialId, String lotId);

	/**
	 * Both serialNumber and serialId are String parameters, the first near the front and the
	 * second near the end, so swapping them still compiles. fileName and fileData carry a file
	 * name and its bytes as a String and a byte array. oldUserId and secondLoginUser are two
	 * separate user parameters placed just before dcValueDate.
	 */
	void updateDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumber, String value, String comments, String dataCollectionCertification, String multiBtn, String calledFrom, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String dcValueDate, String serialId, String lotId, Number availableQty, Number completeQty);

	/**
	 * dcValueDate and dcValueText are Strings, while the user-defined date fields are Date, so
	 * date text passed here is not checked by the compiler; acceptReject is also a plain String.
	 */
	void updateDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumber, String value, String comments, String dataCollectionCertification, String multiBtn, String calledFrom, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String dcValueDate, String serialId, String lotId, Number availableQty, Number completeQty, String acceptReject, String dcValueText, String groupJobNo);

	/**
	 * Declared with the same signature in IOverInspection. Implementing both interfaces needs only
	 * one method.
	 */
	boolean applyRandomization(String orderId, Number operationKey, Number currentLevel, String userId);

	/**
	 * Takes serialList but no lotList, unlike overInspectionCheck, which takes both.
	 */
	boolean overInspectionHoldExists(String orderId, Number operationKey, String serialList, String calledFrom);

	/**
	 * Shares its signature with IOverInspection.
	 */
	boolean eventRandomization(String orderId, Number operationKey, String eventUserId, String eventType, Number currentLevel, Number eventNumber);

	/**
	 * Names the operation operKey rather than operationKey and picks the hold by holdId, with no
	 * serial, lot or caller context.
	 */
	void closeDCOverInspection(String orderId, Number operKey, String holdId);
}
