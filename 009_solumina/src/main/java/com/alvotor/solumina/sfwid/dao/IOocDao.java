package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Out of control handling for operation data points: status, holds and history.
 */
public interface IOocDao {

	public Map selectDiscrepancyItemInformation(String heralOrderFlag,
			Number unitsPerCycle);

	/**
	 * The overload with rowNo limits the update to one data collection row; without it every row
	 * for the previous key is updated.
	 */
	public int updateOperationDescription(String heralOrderFlag,
			Number newOsdActualKey, String newOoc,
			String heralLastUpdateDate, Number rowNo, Number previousOsdActualKey);

	public int updateOperationDescription(String heralOrderFlag,
			Number newOsdActualKey, String newOoc,
			String heralLastUpdateDate, Number previousOsdActualKey);

	public List selectHoldIds(String heralOrderFlag, String newHoldType,
			String newReasonCode);

	/**
	 * Copies the previous out of control state into history; call this before that state is
	 * overwritten.
	 */
	public void insertOrderOocHistory(String heralOrderFlag,
			String heralOrderGenerationFlag,
			Number previousOocSequenceNumber, Number previousOsdActualKey);

	/**
	 * Two sequence sources exist here: a numeric one and a string one, selectNextOocSequence.
	 */
	public Number selectNextOocSequenceNumber();

	public String selectOocReasonDescription(String oocKey,
			Number wipOrderId);

	public Map selectOperationDescriptionInformation(String heralOrderFlag,
			Number oocKey, Number previousOoc);

	public int updateOperationDescriptionWithOocCauseFlag(String heralOrderFlag,
			Number newOoc, String oocCause,
			String heralLastUpdateDate, Number previousOoc, Number dataPointFlag);

	public int updateDiscrepancyItem(String heralOrderFlag, String oocCause,
			Number oocCauseKey, String heralLastUpdateUser);

	public Number selectMaximumDataPointSubgroupSize(String heralOrderFlag,
			String activityKey);

	public int updateSerialOperationDataCollection(String heralOrderFlag,
			Number totalPointAmount, String orderDescriptionCode, Number usableUnitQty);

	public List selectSerialOperationDataCollectionInformation(
			Number previousDataPointSerialNumber, String previousDataPointOocMessage);

	public int updateSerialOperationDataCollection(String heralOrderFlag,
			Number totalPointAmount, String activityKey,
			Number characteristicNumber, Number description,
			String dataPointsValue, String heralClass, String heralCreateUser);

	public boolean selectHoldsExists(String heralOrderFlag, String key,
			String orderDescriptionCode);

	public String selectNextOocSequence();

	public void insertHolds(String heralOrderFlag,
			String heralOrderGenerationFlag, String num, String previousOoc,
			String reasonCode, String heralCreateUser, Date heralCreateDate, String description);


}
