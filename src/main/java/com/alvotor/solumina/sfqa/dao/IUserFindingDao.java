package com.alvotor.solumina.sfqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for user findings raised from over-inspection holds: the users an over-inspection
 * rejected, their overridden data collections and the findings already raised for them.
 */
public interface IUserFindingDao {

	/**
	 * Users who need a user finding for the over-inspection hold of an order (rows with UPDT_USERID).
	 */
	public List userFindingRequiredOnUsersList(String orderId, String holdId);

	/**
	 * Users whose data collections on the operation were overridden under the hold (rows with
	 * UPDT_USERID).
	 */
	public List selectOverRiddenDataCollectionUsers(String orderId, Number operationKey, String holdId);

	/**
	 * The overridden data collection values of one user under the hold (rows with SERIAL_NO and the
	 * values).
	 */
	public List selectOverRiddenDataCollectionUserValues(String orderId, Number operationKey, String holdId,
			String userId);

	/**
	 * REJECT_WORK_LOC, REJECT_WORK_DEPT and REJECT_WORK_CENTER of an order operation.
	 */
	public Map selectOrderOperWorkLocDepCenter(String orderId, Number operationKey);

	/**
	 * DISC_TYPE and ROUTE_TYPE configured on an order operation for user findings.
	 */
	public Map selectDiscTypeUser(String orderId, Number operationKey);

	/**
	 * CURRENT_LEVEL and STATUS of the certification of a user rejected by an over-inspection.
	 */
	public Map datColOverInspectionRejectUserInfoSelect(String userId);

	/**
	 * Users who already have a user finding for the hold (rows with UPDT_USERID).
	 */
	public List userFindingAlreadyExistsOnUsers(String orderId, String holdId);

	/**
	 * DISC_ID, DISC_LINE_NO and DISC_LINE_STATUS of the closed user finding of a user for the hold.
	 */
	public Map selectClosedUserFindingExistsOnUser(String orderId, String holdId, String userId);

	/**
	 * Whether the closed user finding of a user must be reopened for the hold.
	 */
	public boolean selectUserFindingReopenRequired(String orderId, Number operationKey, String holdId,
			String userId);

	/**
	 * The rejected (not overridden) data collection values of one user on the operation under its
	 * open over-inspection hold (rows with SERIAL_NO, DAT_COL_TITLE and DCVALUE).
	 */
	public List selectRejectedDataCollectionUserValues(String orderId, Number operationKey, String userId);

	/**
	 * HOLD_ID of the open over-inspection hold of the order operation (order and operation numbers),
	 * or null when there is none.
	 */
	public String selectOpenOverInspectionHoldId(String orderNumber, String operationNumber);

	/**
	 * Marks a discrepancy line as the user finding of the user (DC_UPDT_USERID, the user's level and
	 * status when it was raised and the over-inspection hold).
	 */
	public int updateUserFindingInformation(String discrepancyId, Number discrepancyLineNumber, String userId,
			Number currentLevel, String status, String holdId);
}
