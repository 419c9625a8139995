/*
 * Declares calls for ooc handling on an order: reading discrepancy items and operation rows,
 * writing an ooc cause flag, reason number and reason text onto operation and serial
 * data-collection rows, recording ooc history, and checking for or inserting holds. Two sequence
 * reads return the next value, one as a String and one as a Number.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IOocDao {

	public Map selectDiscrepancyItemInformation(String discrepancyId,
			Number discrepancyLineNumber);

	/**
	 * The overload with operationKey limits the update to one operation; without it every operation
	 * of the order with that stepKey is updated.
	 */
	public int updateOperationDescription(String oocCauseFlag,
			Number oocReasonNumber, String oocReason,
			String orderId, Number operationKey, Number stepKey);

	public int updateOperationDescription(String oocCauseFlag,
			Number oocReasonNumber, String oocReason,
			String orderId, Number stepKey);

	public List selectHoldIds(String orderId, String holdType,
			String stopType);

	public void insertOrderOocHistory(String userName,
			String orderId,
			Number operationKey, Number stepKey);

	public Number selectNextOocSequenceNumber();

	public String selectOocReasonDescription(String oocCauseFlag,
			Number oocReasonNumber);

	public Map selectOperationDescriptionInformation(String orderId,
			Number operationKey, Number stepKey);

	/**
	 * Same parameters as the six-argument updateOperationDescription; only the name tells them
	 * apart.
	 */
	public int updateOperationDescriptionWithOocCauseFlag(String oocCauseFlag,
			Number oocReasonNumber, String oocReason,
			String orderId, Number operationKey, Number stepKey);

	/**
	 * The new flag comes first and the current caFlag last; both are Strings, so reversing them
	 * compiles.
	 */
	public int updateDiscrepancyItem(String newCaFlag, String discrepancyId,
			Number discrepancyLineNumber, String caFlag);

	public Number selectMaximumDataPointSubgroupSize(String stdDataCollectionId,
			String userName);

	public int updateSerialOperationDataCollection(String causeFlag,
			Number oocReasonNum, String userName, Number datapointNo);

	public List selectSerialOperationDataCollectionInformation(
			Number datapointNumber, String userName);

	/**
	 * This eight-argument form keys by order, operation, step, data collection, lot and serial,
	 * where the four-argument form keys by userName and datapointNo.
	 */
	public int updateSerialOperationDataCollection(String oocCauseFlag,
			Number oocReasonNumber, String orderId,
			Number operationKey, Number stepKey,
			String dataCollectionId, String lotId, String serialId);

	public boolean selectHoldsExists(String orderId, String holdType,
			String stopType);

	public String selectNextOocSequence();

	public void insertHolds(String holdId,
			String userName, String orderId, String holdType,
			String stopType, String holdStatus, Date scheduledStartDate, String notes);


}
