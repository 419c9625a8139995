package com.alvotor.solumina.sfqa.application;

import java.util.Date;
import java.util.Map;

/**
 * User findings: discrepancies raised against the users whose work an over-inspection rejected.
 * No implementation is in the tree; the methods are the ones the over-inspection hold service calls.
 */
public interface IUserFinding {

	/**
	 * Default actual condition for a user finding on an order operation: a map with ACTUAL_CONDITION,
	 * DAT_COL_TITLE and UPDATE_FLAG.
	 */
	Map createActualConditionDefaultValue(String orderId, Number operationKey, String calledFrom, String userId,
			String p5);

	/**
	 * Creates the user finding (a discrepancy with one item) against the user whose data collection an
	 * over-inspection rejected, and returns DISC_ID and DISC_LINE_NO of it. The parameters named pN
	 * (by position) are passed null by the only caller.
	 */
	Map createUserFinding(String partNumber, String partChange, String orderNumber, String operationNumber,
			String rejectWorkLocation, String rejectWorkDepartment, String rejectWorkCenter, String actualCondition,
			String p9, String p10, String p11, String p12, String p13, String discrepancyLineTitle, String routeType,
			String ucfDiscItemVch1, String ucfDiscItemVch2, String ucfDiscItemVch3, String ucfDiscItemVch4,
			String ucfDiscItemVch5, String ucfDiscItemVch6, String ucfDiscItemVch7, String ucfDiscItemVch8,
			String ucfDiscItemVch9, String ucfDiscItemVch10, String ucfDiscItemVch11, String ucfDiscItemVch12,
			String ucfDiscItemVch13, String ucfDiscItemVch14, String ucfDiscItemVch15, String ucfDiscItemFlag1,
			String ucfDiscItemFlag2, String ucfDiscItemFlag3, String ucfDiscItemFlag4, String ucfDiscItemFlag5,
			Number ucfDiscItemNum1, Number ucfDiscItemNum2, Number ucfDiscItemNum3, Number ucfDiscItemNum4,
			Number ucfDiscItemNum5, Date ucfDiscItemDate1, Date ucfDiscItemDate2, Date ucfDiscItemDate3,
			Date ucfDiscItemDate4, Date ucfDiscItemDate5, String ucfDiscItemVch2551, String ucfDiscItemVch2552,
			String ucfDiscItemVch2553, String ucfDiscItemVch40001, String ucfDiscItemVch40002, String ucfDiscVch1,
			String ucfDiscVch2, String ucfDiscVch3, String ucfDiscVch4, String ucfDiscVch5, String ucfDiscVch6,
			String ucfDiscVch7, String ucfDiscVch8, String ucfDiscVch9, String ucfDiscVch10, String ucfDiscVch11,
			String ucfDiscVch12, String ucfDiscVch13, String ucfDiscVch14, String ucfDiscVch15, String ucfDiscFlag1,
			String ucfDiscFlag2, String ucfDiscFlag3, String ucfDiscFlag4, String ucfDiscFlag5, Number ucfDiscNum1,
			Number ucfDiscNum2, Number ucfDiscNum3, Number ucfDiscNum4, Number ucfDiscNum5, Date ucfDiscDate1,
			Date ucfDiscDate2, Date ucfDiscDate3, Date ucfDiscDate4, Date ucfDiscDate5, String ucfDiscVch2551,
			String ucfDiscVch2552, String ucfDiscVch2553, String ucfDiscVch40001, String ucfDiscVch40002,
			String discrepancyType, String userId, String affectedUserName, Number currentLevel, String status,
			String p91, String p92, String p93, String p94, String p95, String p96, String p97, String p98,
			String p99, String p100, String p101);

}
