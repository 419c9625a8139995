package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.application.IUserFinding;
import com.alvotor.solumina.sfqa.dao.IUserFindingDao;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * User findings: the discrepancies raised, when an over-inspection hold is closed, against the
 * users whose data collections the over inspector rejected. A finding is an ordinary work order
 * discrepancy with one line (created through the work order discrepancy service) whose line is
 * then marked with the affected user, the user's level and status and the over-inspection hold.
 */
public class UserFindingImpl implements IUserFinding {

	protected final Log logger = LogFactory.getLog(UserFindingImpl.class);

	/**
	 * Both collaborators are injected through the setters below. Each method throws
	 * NullPointerException if it is called before injection.
	 */
	private IUserFindingDao userFindingDao = null;

	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;

	/**
	 * The actual condition of a user finding from the user's rejected (not overridden) data
	 * collections on the operation under its open over-inspection hold. ACTUAL_CONDITION lists
	 * "title-serial-value" and DAT_COL_TITLE "title-serial", each separated by ";" (without the
	 * serial once a unit has none); UPDATE_FLAG is "Y" when there was a value, else "N".
	 */
	public Map createActualConditionDefaultValue(String orderId, Number operationKey, String calledFrom, String userId,
			String p5) {
		String actualCondition = null;
		String dataCollectionTitles = null;
		// This flag is sticky. Once any row has serial "n/a", that row and every later row omit
		// the serial, even rows that have one, so the DAO's row order matters.
		boolean serialFlag = true;
		Iterator values = userFindingDao.selectRejectedDataCollectionUserValues(orderId, operationKey, userId).iterator();
		while (values.hasNext()) {
			Map value = (Map) values.next();
			String serialNumber = (String) value.get("SERIAL_NO");
			String title = (String) value.get("DAT_COL_TITLE");
			String dataCollectionValue = (String) value.get("DCVALUE");
			// Matches "n/a" in any case. A null serial does not match and yields a tag like
			// "T1-null".
			if (StringUtils.equalsIgnoreCase(serialNumber, "n/a")) {
				serialFlag = false;
			}
			String titleTag = serialFlag ? title + "-" + serialNumber : title;
			// Rows (T1,S1,5), (T1,S1,5), (T2,n/a,7), (T3,S3,8) give ACTUAL_CONDITION
			// "T1-S1-5;T2-7;T3-8" and DAT_COL_TITLE "T1-S1;T2;T3". The repeated row is dropped by
			// append.
			actualCondition = append(actualCondition, titleTag + "-" + dataCollectionValue);
			dataCollectionTitles = append(dataCollectionTitles, titleTag);
		}
		Map actualConditionMap = new HashMap();
		actualConditionMap.put("ACTUAL_CONDITION", actualCondition);
		actualConditionMap.put("DAT_COL_TITLE", dataCollectionTitles);
		// With no rows, both lists stay null and the flag is "N". Any row makes the flag "Y",
		// since every tag is a non-null string.
		actualConditionMap.put("UPDATE_FLAG", actualCondition == null ? "N" : "Y");
		return actualConditionMap;
	}

	/**
	 * Raises the discrepancy on the order operation with the actual condition as its notes, marks
	 * its line as the finding of the user under the open over-inspection hold of the operation and
	 * returns DISC_ID and DISC_LINE_NO.
	 */
	public Map createUserFinding(String partNumber, String partChange, String orderNumber, String operationNumber,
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
			String p99, String p100, String p101) {
		// The work order discrepancy service leaves the new discrepancy id and line number in the
		// user context.
		workOrderDiscrepancy.createDiscrepancy(partNumber, partChange, orderNumber, operationNumber, rejectWorkLocation,
				rejectWorkDepartment, rejectWorkCenter, null, actualCondition, null, null, null, null, null, null,
				discrepancyLineTitle, routeType, null, ucfDiscItemVch1, ucfDiscItemVch2, ucfDiscItemVch3, ucfDiscItemVch4,
				ucfDiscItemVch5, ucfDiscItemVch6, ucfDiscItemVch7, ucfDiscItemVch8, ucfDiscItemVch9, ucfDiscItemVch10,
				ucfDiscItemVch11, ucfDiscItemVch12, ucfDiscItemVch13, ucfDiscItemVch14, ucfDiscItemVch15, ucfDiscItemFlag1,
				ucfDiscItemFlag2, ucfDiscItemFlag3, ucfDiscItemFlag4, ucfDiscItemFlag5, ucfDiscItemNum1, ucfDiscItemNum2,
				ucfDiscItemNum3, ucfDiscItemNum4, ucfDiscItemNum5, ucfDiscItemDate1, ucfDiscItemDate2, ucfDiscItemDate3,
				ucfDiscItemDate4, ucfDiscItemDate5, ucfDiscVch1, ucfDiscVch2, ucfDiscVch3, ucfDiscVch4, ucfDiscVch5,
				ucfDiscVch6, ucfDiscVch7, ucfDiscVch8, ucfDiscVch9, ucfDiscVch10, ucfDiscVch11, ucfDiscVch12, ucfDiscVch13,
				ucfDiscVch14, ucfDiscVch15, ucfDiscNum1, ucfDiscNum2, ucfDiscNum3, ucfDiscNum4, ucfDiscNum5, ucfDiscFlag1,
				ucfDiscFlag2, ucfDiscFlag3, ucfDiscFlag4, ucfDiscFlag5, ucfDiscDate1, ucfDiscDate2, ucfDiscDate3,
				ucfDiscDate4, ucfDiscDate5, null, actualCondition, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				ucfDiscVch2551, ucfDiscVch2552, ucfDiscVch2553, ucfDiscVch40001, ucfDiscVch40002, ucfDiscItemVch2551,
				ucfDiscItemVch2552, ucfDiscItemVch2553, ucfDiscItemVch40001, ucfDiscItemVch40002, null, discrepancyType,
				null, null, null, null, null, null, null, null, null);

		// These are read only after createDiscrepancy returns. The casts throw ClassCastException
		// if the context holds other types under these keys.
		String discrepancyId = (String) ContextUtil.getUser().getContext().get("DISC_ID");
		Number discrepancyLineNumber = (Number) ContextUtil.getUser().getContext().get("DISC_LINE_NO");

		// Whatever id comes back, null included, is written to the discrepancy line unchanged.
		String holdId = userFindingDao.selectOpenOverInspectionHoldId(orderNumber, operationNumber);
		userFindingDao.updateUserFindingInformation(discrepancyId, discrepancyLineNumber, userId, currentLevel, status,
				holdId);
		// The guard skips building the message when debug logging is off. affectedUserName appears
		// only in this message.
		if (logger.isDebugEnabled()) {
			logger.debug("User finding " + discrepancyId + "/" + discrepancyLineNumber + " raised against " + userId
					+ " (" + affectedUserName + ") for hold " + holdId);
		}

		// A fresh map, so callers get the ids without reading the user context.
		Map discrepancyInformation = new HashMap();
		discrepancyInformation.put("DISC_ID", discrepancyId);
		discrepancyInformation.put("DISC_LINE_NO", discrepancyLineNumber);
		return discrepancyInformation;
	}

	/**
	 * Adds tag to a ";"-separated list unless it is already there. Wrapping both in ";" matches
	 * whole entries only, so "T1" is not found in "T11;T2". A null or empty list returns tag
	 * itself.
	 */
	private static String append(String list, String tag) {
		if (StringUtils.isEmpty(list)) {
			return tag;
		}
		return StringUtils.contains(";" + list + ";", ";" + tag + ";") ? list : list + ";" + tag;
	}

	public void setUserFindingDao(IUserFindingDao userFindingDao) {
		this.userFindingDao = userFindingDao;
	}

	public void setWorkOrderDiscrepancy(IWorkOrderDiscrepancy workOrderDiscrepancy) {
		this.workOrderDiscrepancy = workOrderDiscrepancy;
	}
}
