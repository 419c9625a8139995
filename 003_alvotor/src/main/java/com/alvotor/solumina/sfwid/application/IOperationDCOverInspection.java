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
	boolean overInspectionCheck(String orderId, Number operationKey, String serialNo, String lotNo, String userId, String calledFrom, String dcType);

	void insertDCOverInspection(String orderId, Number operationKey, Number stepKey, String serialNo, String lotNo, String dataCollectionId, String userId, String inspectorId, String calledFrom);

	void insertDCOverInspectionPre(String orderId, Number operationKey, Number stepKey, String serialNo, String lotNo, String dataCollectionId, String calledFrom);

	boolean isUserActiveInspector(String userId, String orderId);

	/**
	 * The three updateDataCollectionExecution overloads share this long prefix. Each one adds
	 * trailing parameters: dcSequence and sampleQty, then groupJobNo, taskId and actionType. Keep
	 * the order identical in all three when editing.
	 */
	void updateDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNo, String lotNo, String dcType, String dcValue, String dcUom, String dcStatus, String acceptFlag, String optionalFlag, String calcFlag, String crossOrderFlag, String certFlag, String fileName, String fileType, String comments, String reasonForChange, String userId, String supervisorId, String dcSource, String ucfDcVch1, String ucfDcVch2, String ucfDcVch3, Number lowerLimit, Number upperLimit, Number targetValue, Number ucfDcNum1, Number ucfDcNum2, String ucfDcVch4, String ucfDcVch5, String ucfDcFlag1, String ucfDcFlag2, String ucfDcFlag3, Date startDate, Date endDate, Date ucfDcDate1, Date ucfDcDate2, Date ucfDcDate3, String tagId, String instrumentId, String gaugeId, String sampleId, String overInspectionFlag, String calledFrom, byte[] fileContent, String attachmentId, String attachmentName, String signatureId, String notes, String editMode);

	void updateDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNo, String lotNo, String dcType, String dcValue, String dcUom, String dcStatus, String acceptFlag, String optionalFlag, String calcFlag, String crossOrderFlag, String certFlag, String fileName, String fileType, String comments, String reasonForChange, String userId, String supervisorId, String dcSource, String ucfDcVch1, String ucfDcVch2, String ucfDcVch3, Number lowerLimit, Number upperLimit, Number targetValue, Number ucfDcNum1, Number ucfDcNum2, String ucfDcVch4, String ucfDcVch5, String ucfDcFlag1, String ucfDcFlag2, String ucfDcFlag3, Date startDate, Date endDate, Date ucfDcDate1, Date ucfDcDate2, Date ucfDcDate3, String tagId, String instrumentId, String gaugeId, String sampleId, String overInspectionFlag, String calledFrom, byte[] fileContent, String attachmentId, String attachmentName, String signatureId, String notes, String editMode, Number dcSequence, Number sampleQty);

	void updateDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNo, String lotNo, String dcType, String dcValue, String dcUom, String dcStatus, String acceptFlag, String optionalFlag, String calcFlag, String crossOrderFlag, String certFlag, String fileName, String fileType, String comments, String reasonForChange, String userId, String supervisorId, String dcSource, String ucfDcVch1, String ucfDcVch2, String ucfDcVch3, Number lowerLimit, Number upperLimit, Number targetValue, Number ucfDcNum1, Number ucfDcNum2, String ucfDcVch4, String ucfDcVch5, String ucfDcFlag1, String ucfDcFlag2, String ucfDcFlag3, Date startDate, Date endDate, Date ucfDcDate1, Date ucfDcDate2, Date ucfDcDate3, String tagId, String instrumentId, String gaugeId, String sampleId, String overInspectionFlag, String calledFrom, byte[] fileContent, String attachmentId, String attachmentName, String signatureId, String notes, String editMode, Number dcSequence, Number sampleQty, String groupJobNo, String taskId, String actionType);

	/**
	 * Declared with the same signature in IOverInspection. Implementing both interfaces needs only
	 * one method.
	 */
	boolean applyRandomization(String orderId, Number operationKey, Number stepKey, String calledFrom);

	boolean overInspectionHoldExists(String orderId, Number operationKey, String serialNo, String lotNo);

	/**
	 * Shares its signature with IOverInspection, and stepKey comes after the serial and lot here.
	 */
	boolean eventRandomization(String orderId, Number operationKey, String serialNo, String lotNo, Number stepKey, Number sampleSize);

	void closeDCOverInspection(String orderId, Number operationKey, String calledFrom);
}
