/*
 * Builds and runs parameterized SQL against the work order hold, unit hold and responsible
 * resource tables, plus a few discrepancy, operation and inspection order lookups that hold logic
 * needs. Most public methods assemble one statement in a StringBuffer and fill a ParameterHolder
 * in exactly the order of its placeholders. Both then go to the inherited insert, update, delete,
 * exists, queryForInt, queryForList or queryForMap. Inserts and updates stamp UPDT_USERID,
 * TIME_STAMP and LAST_ACTION, taking the user either from the caller or from
 * ContextUtil.getUsername(). Several updates stamp ACTUAL_END_DATE only when the new status is
 * CLOSED, and appendUcfUpdate adds the optional user-defined fields before the WHERE clause.
 * Discrepancy line numbers kept as text go through lineNumberText or lineNumberColumnMatch, and
 * selectNextHoldSequence reads the incrementer that setSoluminaSequence must inject first.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IHoldDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for work order holds (SFWID_HOLDS), the units they stop (SFWID_SERIAL_HOLDS) and
 * their responsible resources (SFWID_RESP_RESOURCES), including the verify-rework holds of
 * discrepancies (HOLD_REF2 = discrepancy id, HOLD_REF3 = discrepancy line, HOLD_REF4 = hold name,
 * HOLD_REF5 = sequence number).
 * <p>
 * The Oracle and SQL Server variants supply the hold history and the verify-rework queries that
 * convert HOLD_REF5 to a number.
 * </p>
 */
public abstract class HoldDaoImpl extends JdbcDaoSupport implements IHoldDao {

	/** Hold statuses of a hold that still stops work. */
	protected static final String OPEN = "OPEN";

	/**
	 * Paired with OPEN in the HOLD_STATUS IN (?, ?) filters, so these two statuses together mark a
	 * hold as still active; APPROVE and REJECT fall outside that pair.
	 */
	protected static final String IN_WORK = "IN WORK";

	/**
	 * Used in many "<> ?" tests. SQL treats a NULL HOLD_STATUS as neither equal nor unequal, so
	 * rows with no status also drop out of those results. It is also the value the CASE
	 * expressions compare the new status with before stamping ACTUAL_END_DATE.
	 */
	protected static final String CLOSED = "CLOSED";

	/**
	 * Hold type of the verify-rework holds; it is bound as a parameter in every query that filters
	 * on it.
	 */
	protected static final String VERIFY_REWORK_HOLD = "VERIFY REWORK HOLD";

	/** The columns of a hold row returned by the hold selects. */
	protected static final String HOLD_COLUMNS = " A.HOLD_ID, A.ORDER_ID, A.OPER_NO, A.OPER_KEY, A.STEP_KEY, A.HOLD_TYPE, "
			+ "A.STOP_TYPE, A.HOLD_STATUS, A.ITEM_ID, A.QTY_SHORT, A.ACTUAL_START_DATE, A.ACTUAL_END_DATE, "
			+ "A.SCHED_START_DATE, A.SCHED_END_DATE, A.NOTES, A.HOLD_REF1, A.HOLD_REF2, A.HOLD_REF3, A.HOLD_REF4, "
			+ "A.HOLD_REF5, A.SECURITY_GROUP, A.UPDT_USERID, A.TIME_STAMP, A.LAST_ACTION ";

	/**
	 * Read only by selectNextHoldSequence. It stays null until setSoluminaSequence is called, so
	 * that setter must run before any sequence value is requested.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Inserts an open hold; see the longer overload.
	 */
	@Override
	public void insertHold(String holdId, String userId, String orderId, String operationNumber, String holdType,
			String stopType, String holdStatus, String itemId, Number quantityShort, Date scheduledStartDate,
			Date scheduledEndDate, String notes, Number operationKey, String holdRef1, String holdRef2,
			String holdRef3, String holdRef4, String holdRef5, String ucfHoldVarchar1, String ucfHoldVarchar2,
			String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6,
			String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14,
			String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3,
			Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2,
			String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2,
			Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag,
			String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553,
			String ucfHoldVarchar40001, String ucfHoldVarchar40002, String flag1) {
		// Passes null for flag2, flag3, securityGroup, alterationId, groupJobNumber and stepKey. A
		// hold inserted through this overload therefore gets SECURITY_GROUP, ALT_ID, GROUP_JOB_NO
		// and STEP_KEY set to null.
		insertHold(holdId, userId, orderId, operationNumber, holdType, stopType, holdStatus, itemId, quantityShort,
				scheduledStartDate, scheduledEndDate, notes, operationKey, holdRef1, holdRef2, holdRef3, holdRef4,
				holdRef5, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5,
				ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10,
				ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14, ucfHoldVarchar15,
				ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1,
				ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3,
				ucfHoldDate4, ucfHoldDate5, includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552,
				ucfHoldVarchar2553, ucfHoldVarchar40001, ucfHoldVarchar40002, flag1, null, null, null, null, null,
				null);
	}

	/**
	 * Inserts a hold; it starts now. The user-defined fields are stored as given (includeUcfFlag
	 * only matters to updates). The three Y/N flags have no column in the hold table and are not
	 * stored.
	 */
	@Override
	public void insertHold(String holdId, String userId, String orderId, String operationNumber, String holdType,
			String stopType, String holdStatus, String itemId, Number quantityShort, Date scheduledStartDate,
			Date scheduledEndDate, String notes, Number operationKey, String holdRef1, String holdRef2,
			String holdRef3, String holdRef4, String holdRef5, String ucfHoldVarchar1, String ucfHoldVarchar2,
			String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6,
			String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14,
			String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3,
			Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2,
			String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2,
			Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag,
			String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553,
			String ucfHoldVarchar40001, String ucfHoldVarchar40002, String flag1, String flag2, String flag3,
			String securityGroup, String alterationId, String groupJobNumber, Number stepKey) {
		// Lists 60 columns against 58 placeholders, because TIME_STAMP and ACTUAL_START_DATE take
		// the SQL from getTimestampFunction() instead of a bound value. OPER_NO comes before
		// OPER_KEY here, which is why operationNumber is bound before operationKey below. A new
		// column needs a placeholder and a parameter at the same position.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_HOLDS ( ")
			.append("    HOLD_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION, ORDER_ID, OPER_NO, OPER_KEY, STEP_KEY, ")
			.append("    HOLD_TYPE, STOP_TYPE, HOLD_STATUS, ITEM_ID, QTY_SHORT, ACTUAL_START_DATE, ")
			.append("    SCHED_START_DATE, SCHED_END_DATE, NOTES, ")
			.append("    HOLD_REF1, HOLD_REF2, HOLD_REF3, HOLD_REF4, HOLD_REF5, ")
			.append("    UCF_HOLD_VCH1, UCF_HOLD_VCH2, UCF_HOLD_VCH3, UCF_HOLD_VCH4, UCF_HOLD_VCH5, ")
			.append("    UCF_HOLD_VCH6, UCF_HOLD_VCH7, UCF_HOLD_VCH8, UCF_HOLD_VCH9, UCF_HOLD_VCH10, ")
			.append("    UCF_HOLD_VCH11, UCF_HOLD_VCH12, UCF_HOLD_VCH13, UCF_HOLD_VCH14, UCF_HOLD_VCH15, ")
			.append("    UCF_HOLD_NUM1, UCF_HOLD_NUM2, UCF_HOLD_NUM3, UCF_HOLD_NUM4, UCF_HOLD_NUM5, ")
			.append("    UCF_HOLD_FLAG1, UCF_HOLD_FLAG2, UCF_HOLD_FLAG3, UCF_HOLD_FLAG4, UCF_HOLD_FLAG5, ")
			.append("    UCF_HOLD_DATE1, UCF_HOLD_DATE2, UCF_HOLD_DATE3, UCF_HOLD_DATE4, UCF_HOLD_DATE5, ")
			.append("    UCF_HOLD_VCH255_1, UCF_HOLD_VCH255_2, UCF_HOLD_VCH255_3, UCF_HOLD_VCH4000_1, UCF_HOLD_VCH4000_2, ")
			.append("    SECURITY_GROUP, ALT_ID, GROUP_JOB_NO ")
			.append(") VALUES ( ")
			.append("    ?, ?, " + getTimestampFunction() + ", ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ")
			.append("    ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ? ) ");

		// Parameters are positional, so this sequence must follow the VALUES list exactly. The
		// literal 'INSERTED' fills LAST_ACTION, the third placeholder, because TIME_STAMP between
		// them is not bound.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdId);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(holdType);
		params.addParameter(stopType);
		params.addParameter(holdStatus);
		params.addParameter(itemId);
		params.addParameter(quantityShort);
		params.addParameter(scheduledStartDate);
		params.addParameter(scheduledEndDate);
		params.addParameter(notes);
		params.addParameter(holdRef1);
		params.addParameter(holdRef2);
		params.addParameter(holdRef3);
		params.addParameter(holdRef4);
		params.addParameter(holdRef5);
		// Binds UCF_HOLD_VCH1 to UCF_HOLD_VCH15 in order, matching the single line of fifteen
		// placeholders.
		addUcfVarchars(params, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5,
				ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10,
				ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14, ucfHoldVarchar15);
		params.addParameter(ucfHoldNumber1);
		params.addParameter(ucfHoldNumber2);
		params.addParameter(ucfHoldNumber3);
		params.addParameter(ucfHoldNumber4);
		params.addParameter(ucfHoldNumber5);
		params.addParameter(ucfHoldFlag1);
		params.addParameter(ucfHoldFlag2);
		params.addParameter(ucfHoldFlag3);
		params.addParameter(ucfHoldFlag4);
		params.addParameter(ucfHoldFlag5);
		params.addParameter(ucfHoldDate1);
		params.addParameter(ucfHoldDate2);
		params.addParameter(ucfHoldDate3);
		params.addParameter(ucfHoldDate4);
		params.addParameter(ucfHoldDate5);
		params.addParameter(ucfHoldVarchar2551);
		params.addParameter(ucfHoldVarchar2552);
		params.addParameter(ucfHoldVarchar2553);
		params.addParameter(ucfHoldVarchar40001);
		params.addParameter(ucfHoldVarchar40002);
		// These are the last three placeholders; when called from the shorter overload, all three
		// are null.
		params.addParameter(securityGroup);
		params.addParameter(alterationId);
		params.addParameter(groupJobNumber);
		// No row count is returned, unlike the update methods.
		insert(insertSql.toString(), params);
	}

	/**
	 * True when the order has a hold on the item that is not closed.
	 */
	@Override
	public boolean selectHoldStatusExistsForItem(String orderId, String itemId) {
		// The selected value is the bound constant 'X', so the query only tests whether a matching
		// row exists; no hold data is read.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_HOLDS ")
			.append("WHERE ORDER_ID = ? AND ITEM_ID = ? AND HOLD_STATUS <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(itemId);
		// Every status except CLOSED counts here, including APPROVE and REJECT.
		params.addParameter(CLOSED);
		return exists(selectSql.toString(), params);
	}

	/**
	 * True when the hold is closed, approved or rejected.
	 */
	@Override
	public boolean selectClosedApproveOrRejectHoldStatusExists(String holdId, String orderId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_HOLDS ")
			.append("WHERE HOLD_ID = ? AND ORDER_ID = ? AND HOLD_STATUS IN (?, ?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(holdId);
		params.addParameter(orderId);
		// A hold that is OPEN or IN WORK gives false, and so does a hold id that belongs to
		// another order.
		params.addParameter(CLOSED);
		params.addParameter("APPROVE");
		params.addParameter("REJECT");
		return exists(selectSql.toString(), params);
	}

	/**
	 * True when the hold of the order has the given status.
	 */
	@Override
	public boolean selectHoldStatusExists(String orderId, String holdId, String holdStatus) {
		// The status must match exactly, case and spaces included. Passing null never matches,
		// because "= NULL" is not true in SQL.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_HOLDS ")
			.append("WHERE ORDER_ID = ? AND HOLD_ID = ? AND HOLD_STATUS = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(holdId);
		params.addParameter(holdStatus);
		return exists(selectSql.toString(), params);
	}

	/**
	 * True when the discrepancy line has a hold of the type (a verify-rework hold) that is not
	 * closed.
	 */
	@Override
	public boolean selectIncompleteVerifyReworkHoldExistsForDiscrepancy(String holdType, String discrepancyId,
			Number discrepancyLineNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_HOLDS ")
			.append("WHERE HOLD_TYPE = ? AND HOLD_REF2 = ? AND HOLD_REF3 = ? AND HOLD_STATUS <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(holdType);
		params.addParameter(discrepancyId);
		// HOLD_REF3 holds text, so the line number is rendered by lineNumberText before binding;
		// for example, a Double 3.0 is bound as '3'.
		params.addParameter(lineNumberText(discrepancyLineNumber));
		params.addParameter(CLOSED);
		return exists(selectSql.toString(), params);
	}

	/**
	 * Updates a hold of the order: status, scheduled end, notes, stop type and references, and the
	 * user-defined fields when updateUcfFields is true. A CLOSED status ends the hold now.
	 */
	@Override
	public int updateHold(Number operationKey, String holdId, String orderId, Date scheduledEndDate,
			String operationNumber, String holdStatus, String stopType, String notes, String holdRef1,
			String holdRef2, String userId, boolean updateUcfFields, String ucfHoldVarchar1, String ucfHoldVarchar2,
			String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6,
			String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14,
			String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3,
			Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2,
			String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2,
			Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String ucfHoldVarchar2551,
			String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001,
			String ucfHoldVarchar40002, String securityGroup, String holdRef3) {
		// The CASE compares two bound values, not the column: the new status and 'CLOSED'. With
		// 'CLOSED' the end date becomes the current timestamp; any other status keeps the stored
		// ACTUAL_END_DATE, so reopening here does not clear it. Every listed column is
		// overwritten, so a null passed for notes or references erases the stored value.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET ")
			.append("    OPER_KEY = ?, ")
			.append("    OPER_NO = ?, ")
			.append("    HOLD_STATUS = ?, ")
			.append("    STOP_TYPE = ?, ")
			.append("    SCHED_END_DATE = ?, ")
			.append("    NOTES = ?, ")
			.append("    HOLD_REF1 = ?, ")
			.append("    HOLD_REF2 = ?, ")
			.append("    HOLD_REF3 = ?, ")
			.append("    SECURITY_GROUP = ?, ")
			.append("    ACTUAL_END_DATE = CASE WHEN ? = ? THEN " + getTimestampFunction() + " ELSE ACTUAL_END_DATE END, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ");

		// The binding order must track the SET clause: ten column values, then the two CASE
		// operands, then the user and 'UPDATED', then any user-defined fields, and finally the two
		// WHERE keys.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(operationKey);
		params.addParameter(operationNumber);
		params.addParameter(holdStatus);
		params.addParameter(stopType);
		params.addParameter(scheduledEndDate);
		params.addParameter(notes);
		params.addParameter(holdRef1);
		params.addParameter(holdRef2);
		params.addParameter(holdRef3);
		params.addParameter(securityGroup);
		// defaultString turns a null status into an empty string. The CASE then compares '' with
		// 'CLOSED', which is false, and the end date stays as it was.
		params.addParameter(StringUtils.defaultString(holdStatus));
		params.addParameter(CLOSED);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		// appendUcfUpdate writes its ", UCF_... = ?" items after LAST_ACTION and adds their 35
		// parameters here, before holdId and orderId. This keeps the SET items and their values in
		// step.
		if (updateUcfFields) {
			appendUcfUpdate(updateSql, params, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4,
					ucfHoldVarchar5, ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9,
					ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14,
					ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5,
					ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2,
					ucfHoldDate3, ucfHoldDate4, ucfHoldDate5, ucfHoldVarchar2551, ucfHoldVarchar2552,
					ucfHoldVarchar2553, ucfHoldVarchar40001, ucfHoldVarchar40002);
		}
		// Appended only after the optional user-defined fields, since those fragments extend the
		// SET list.
		updateSql.append("WHERE HOLD_ID = ? AND ORDER_ID = ? ");
		params.addParameter(holdId);
		params.addParameter(orderId);
		// Returns the count reported by update; it is 0 when no hold has this id on this order.
		return update(updateSql.toString(), params);
	}

	/**
	 * Updates the notes, scheduled end, stop type and status of a hold, and its user-defined
	 * fields when includeUcfFlag is "Y". A CLOSED status ends the hold now.
	 */
	@Override
	public int updateHold(String holdId, Date scheduledEndDate, String orderId, String userId, String notes,
			String includeUcfFlag, String holdStatus, String ucfHoldVarchar1, String ucfHoldVarchar2,
			String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6,
			String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14,
			String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3,
			Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2,
			String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2,
			Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String stopType, String ucfHoldVarchar2551,
			String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001,
			String ucfHoldVarchar40002) {
		// COALESCE keeps the stored status or stop type when null is passed, while SCHED_END_DATE
		// and NOTES take the new value even if it is null. Example: holdStatus null with stopType
		// 'ALL STOP' leaves HOLD_STATUS unchanged and sets STOP_TYPE; the CASE sees '' and keeps
		// ACTUAL_END_DATE.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET ")
			.append("    SCHED_END_DATE = ?, ")
			.append("    NOTES = ?, ")
			.append("    HOLD_STATUS = COALESCE(?, HOLD_STATUS), ")
			.append("    STOP_TYPE = COALESCE(?, STOP_TYPE), ")
			.append("    ACTUAL_END_DATE = CASE WHEN ? = ? THEN " + getTimestampFunction() + " ELSE ACTUAL_END_DATE END, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduledEndDate);
		params.addParameter(notes);
		params.addParameter(holdStatus);
		params.addParameter(stopType);
		// This is the second use of holdStatus, for the CASE. The first, raw binding feeds
		// COALESCE, where null must stay null so the stored status is kept.
		params.addParameter(StringUtils.defaultString(holdStatus));
		params.addParameter(CLOSED);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		// The comparison ignores case, so 'y' also includes the user-defined fields. Null or any
		// other value leaves them untouched.
		if (StringUtils.equalsIgnoreCase(includeUcfFlag, "Y")) {
			appendUcfUpdate(updateSql, params, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4,
					ucfHoldVarchar5, ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9,
					ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14,
					ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5,
					ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2,
					ucfHoldDate3, ucfHoldDate4, ucfHoldDate5, ucfHoldVarchar2551, ucfHoldVarchar2552,
					ucfHoldVarchar2553, ucfHoldVarchar40001, ucfHoldVarchar40002);
		}
		updateSql.append("WHERE HOLD_ID = ? AND ORDER_ID = ? ");
		params.addParameter(holdId);
		params.addParameter(orderId);
		return update(updateSql.toString(), params);
	}

	/**
	 * Number of unit holds of the order.
	 */
	@Override
	public Integer selectSerialHoldCount(String orderId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT COUNT(*) FROM SFWID_SERIAL_HOLDS WHERE ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		// Wraps the int from queryForInt into the Integer this method returns.
		return Integer.valueOf(queryForInt(selectSql.toString(), params));
	}

	/**
	 * The hold row; an empty map when the hold does not exist.
	 */
	@Override
	public Map selectHoldInformation(String holdId, String orderId) {
		// The row contains only the HOLD_COLUMNS; user-defined fields, ALT_ID and GROUP_JOB_NO are
		// not selected.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.HOLD_ID = ? AND A.ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdId);
		params.addParameter(orderId);
		// firstRow keeps only the first row. When no hold matches, the caller gets an empty map,
		// and every get on it returns null.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * The hold row of a group job hold; an empty map when there is none.
	 */
	@Override
	public Map selectHoldInformationByGroupJob(String groupJobNumber, String holdId) {
		// HOLD_COLUMNS begins and ends with a space, so it sits between "SELECT " and the extra ",
		// A.GROUP_JOB_NO" without further padding.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS).append(", A.GROUP_JOB_NO ")
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.GROUP_JOB_NO = ? AND A.HOLD_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(groupJobNumber);
		params.addParameter(holdId);
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * Sets the status and notes of a hold, and its user-defined fields when includeUcfFlag is
	 * "Y". A CLOSED status ends the hold now.
	 */
	@Override
	public int updateHoldStatus(String userId, String notes, String holdId, String orderId, String holdStatus,
			String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4,
			String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8,
			String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12,
			String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1,
			Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5,
			String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5,
			Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5,
			String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553,
			String ucfHoldVarchar40001, String ucfHoldVarchar40002) {
		// Uses the same end-date rule as updateHold: only a new status of 'CLOSED' stamps
		// ACTUAL_END_DATE. HOLD_STATUS and NOTES are set as given, null included.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET ")
			.append("    HOLD_STATUS = ?, ")
			.append("    NOTES = ?, ")
			.append("    ACTUAL_END_DATE = CASE WHEN ? = ? THEN " + getTimestampFunction() + " ELSE ACTUAL_END_DATE END, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdStatus);
		params.addParameter(notes);
		params.addParameter(StringUtils.defaultString(holdStatus));
		params.addParameter(CLOSED);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		// The parameters of the user-defined fields go after 'UPDATED' and before the WHERE keys,
		// the same place their SQL is appended.
		if (StringUtils.equalsIgnoreCase(includeUcfFlag, "Y")) {
			appendUcfUpdate(updateSql, params, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4,
					ucfHoldVarchar5, ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9,
					ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14,
					ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5,
					ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2,
					ucfHoldDate3, ucfHoldDate4, ucfHoldDate5, ucfHoldVarchar2551, ucfHoldVarchar2552,
					ucfHoldVarchar2553, ucfHoldVarchar40001, ucfHoldVarchar40002);
		}
		updateSql.append("WHERE HOLD_ID = ? AND ORDER_ID = ? ");
		params.addParameter(holdId);
		params.addParameter(orderId);
		return update(updateSql.toString(), params);
	}

	/**
	 * Serial numbers of the units stopped by the hold.
	 */
	@Override
	public List selectSerialNumbers(String holdId) {
		// Inner join on order, lot and serial, so a unit-hold row without a matching
		// SFWID_SERIAL_DESC row is left out. The filter is on HOLD_ID alone, with no order test.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT B.SERIAL_ID, B.SERIAL_NO, B.LOT_ID ")
			.append("FROM SFWID_SERIAL_HOLDS A, SFWID_SERIAL_DESC B ")
			.append("WHERE A.HOLD_ID = ? AND B.ORDER_ID = A.ORDER_ID AND B.LOT_ID = A.LOT_ID ")
			.append("AND B.SERIAL_ID = A.SERIAL_ID ")
			.append("ORDER BY B.SERIAL_NO ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Lot numbers of the units stopped by the hold.
	 */
	@Override
	public List selectLotNumbers(String holdId) {
		// DISTINCT collapses the units of one lot into a single row; for example, three held
		// serials in lot L1 give one L1 row.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT B.LOT_ID, B.LOT_NO ")
			.append("FROM SFWID_SERIAL_HOLDS A, SFWID_LOT_DESC B ")
			.append("WHERE A.HOLD_ID = ? AND B.ORDER_ID = A.ORDER_ID AND B.LOT_ID = A.LOT_ID ")
			.append("ORDER BY B.LOT_NO ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Sets the status of a hold with the given end date.
	 */
	@Override
	public int updateHold(String holdId, String orderId, String holdStatus, Date actualEndDate, String userId) {
		// Unlike the status updates that use the CASE rule, the caller supplies the end date here.
		// Passing null clears it whatever the status.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET HOLD_STATUS = ?, ACTUAL_END_DATE = ?, UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE HOLD_ID = ? AND ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdStatus);
		params.addParameter(actualEndDate);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		params.addParameter(holdId);
		params.addParameter(orderId);
		return update(updateSql.toString(), params);
	}

	/**
	 * The open EXCEEDED PART LIMITS holds raised at the operation for the installed item (hold
	 * references: installed serial, installed part, parent serial, as-worked BOM id, part data
	 * collection id).
	 */
	@Override
	public List selectHoldExistsForInstalledItem(String orderId, Number operationKey, String operationNumber,
			String installedSerialNumber, String installedPartNumber, String assignedItemId,
			String parentSerialNumber, String asWorkedBomId, String partDataCollectionId) {
		// Every reference must match exactly. A null argument makes its "= ?" test unknown, so
		// that call returns no rows. Only OPEN and IN WORK holds qualify.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.OPER_NO = ? AND A.HOLD_TYPE = ? ")
			.append("AND A.HOLD_REF1 = ? AND A.HOLD_REF2 = ? AND A.HOLD_REF3 = ? AND A.HOLD_REF4 = ? ")
			.append("AND A.HOLD_REF5 = ? AND A.HOLD_STATUS IN (?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(operationNumber);
		params.addParameter("EXCEEDED PART LIMITS");
		params.addParameter(installedSerialNumber);
		params.addParameter(installedPartNumber);
		params.addParameter(parentSerialNumber);
		params.addParameter(asWorkedBomId);
		params.addParameter(partDataCollectionId);
		params.addParameter(OPEN);
		params.addParameter(IN_WORK);
		// The item filter is appended last, so its parameter goes after the two status values and
		// the SQL and parameters stay aligned. An empty or null assignedItemId matches any item.
		if (StringUtils.isNotEmpty(assignedItemId)) {
			selectSql.append("AND A.ITEM_ID = ? ");
			params.addParameter(assignedItemId);
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The open EXCEEDED PART LIMITS holds of the order for the item, whatever the operation
	 * (installed serial, installed part, parent serial, as-worked BOM id).
	 */
	@Override
	public List selectHoldExistsForInstalledItem(String orderId, String installedSerialNumber,
			String installedPartNumber, String parentSerialNumber, String asWorkedBomId) {
		// Unlike the longer overload, HOLD_REF5, OPER_KEY, OPER_NO and ITEM_ID are not tested, so
		// matching holds from any operation are returned.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.ORDER_ID = ? AND A.HOLD_TYPE = ? ")
			.append("AND A.HOLD_REF1 = ? AND A.HOLD_REF2 = ? AND A.HOLD_REF3 = ? AND A.HOLD_REF4 = ? ")
			.append("AND A.HOLD_STATUS IN (?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter("EXCEEDED PART LIMITS");
		params.addParameter(installedSerialNumber);
		params.addParameter(installedPartNumber);
		params.addParameter(parentSerialNumber);
		params.addParameter(asWorkedBomId);
		params.addParameter(OPEN);
		params.addParameter(IN_WORK);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Returns the next value of the injected incrementer as a string. setSoluminaSequence must
	 * have been called first.
	 */
	@Override
	public String selectNextHoldSequence() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Sets the first four references of the hold.
	 */
	@Override
	public int updateHoldReferences(String holdId, String holdRef1, String holdRef2, String holdRef3,
			String holdRef4) {
		// Filters on HOLD_ID alone, without ORDER_ID, so every row with that hold id is changed.
		// The user comes from ContextUtil, not from a parameter.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET HOLD_REF1 = ?, HOLD_REF2 = ?, HOLD_REF3 = ?, HOLD_REF4 = ?, UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE HOLD_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdRef1);
		params.addParameter(holdRef2);
		params.addParameter(holdRef3);
		params.addParameter(holdRef4);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(holdId);
		return update(updateSql.toString(), params);
	}

	/**
	 * Scheduled start of the hold; null when the hold does not exist.
	 */
	@Override
	public Date selectScheduleStartDate(String orderId, String holdId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT SCHED_START_DATE FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(holdId);
		// An empty map from firstRow yields null here instead of an exception.
		Map row = firstRow(queryForList(selectSql.toString(), params));
		return (Date) row.get("SCHED_START_DATE");
	}

	/**
	 * The open or in-work WORK SCOPE HOLD of the order; throws EmptyResultDataAccessException
	 * when there is none.
	 */
	@Override
	public Map selectOrderWorkScopeHold(String orderId) {
		// Uses queryForMap instead of firstRow, so a missing hold is reported by an exception
		// rather than by an empty map.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.ORDER_ID = ? AND A.HOLD_TYPE = ? AND A.HOLD_STATUS IN (?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter("WORK SCOPE HOLD");
		params.addParameter(OPEN);
		params.addParameter(IN_WORK);
		return queryForMap(selectSql.toString(), params);
	}

	/**
	 * Replaces NOTES and the audit columns of the hold on the order; status and dates stay as they
	 * are. Returns what update reports.
	 */
	@Override
	public int updateHoldNotes(String holdId, String orderId, String notes, String userId) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET NOTES = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE HOLD_ID = ? AND ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(notes);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		params.addParameter(holdId);
		params.addParameter(orderId);
		return update(updateSql.toString(), params);
	}

	/**
	 * True when the operation has an OPER HOLD that is open or in work.
	 */
	@Override
	public boolean selectOperationLevelHoldExists(String orderId, Number operationKey) {
		// STEP_KEY is not tested, so an OPER HOLD row with any step key on the operation counts.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_HOLDS ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND HOLD_TYPE = ? AND HOLD_STATUS IN (?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter("OPER HOLD");
		params.addParameter(OPEN);
		params.addParameter(IN_WORK);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The TASK GROUP HOLD of the operation (HOLD_ID, HOLD_STATUS), newest first.
	 */
	@Override
	public List selectTaskGroupHoldInformation(String orderId, Number operationKey) {
		// Has no status filter, so closed task group holds are returned too. The most recently
		// stamped row comes first.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.HOLD_TYPE = ? ")
			.append("ORDER BY A.TIME_STAMP DESC ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter("TASK GROUP HOLD");
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Puts a hold in work (or another status) from the given start date.
	 */
	@Override
	public int updateInWorkHold(String orderId, String holdId, String holdStatus, Date actualStartDate,
			String userId) {
		// Changes only the status, the start date and the audit columns; ACTUAL_END_DATE keeps its
		// stored value.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET HOLD_STATUS = ?, ACTUAL_START_DATE = ?, UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND HOLD_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdStatus);
		params.addParameter(actualStartDate);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		params.addParameter(orderId);
		params.addParameter(holdId);
		return update(updateSql.toString(), params);
	}

	/**
	 * The open or in-work holds of the type on the order (at the operation, when one is given).
	 */
	@Override
	public List selectHoldForHoldType(String orderId, String operationNumber, String holdType) {
		// The operation filter is appended after the status values, matching the order of the
		// parameters. An empty or null operationNumber returns the holds of every operation.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.ORDER_ID = ? AND A.HOLD_TYPE = ? AND A.HOLD_STATUS IN (?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(holdType);
		params.addParameter(OPEN);
		params.addParameter(IN_WORK);
		if (StringUtils.isNotEmpty(operationNumber)) {
			selectSql.append("AND A.OPER_NO = ? ");
			params.addParameter(operationNumber);
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * True when an inspection order raised from the work order has a hold that is not closed.
	 */
	@Override
	public Boolean selectIncompleteInspOrderHoldExists(String orderId) {
		// Joins inspection order holds to inspection orders through INSP_ORDER_ID and filters on
		// ASSOCIATED_ORDER_ID. Holds of every inspection order tied to the work order are
		// therefore checked.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFSQA_INSP_ORDER_HOLDS A, SFSQA_INSP_ORDER_DESC B ")
			.append("WHERE B.ASSOCIATED_ORDER_ID = ? AND A.INSP_ORDER_ID = B.INSP_ORDER_ID AND A.HOLD_STATUS <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(CLOSED);
		return Boolean.valueOf(exists(selectSql.toString(), params));
	}

	/**
	 * Part number of the discrepancy item a hold of the order refers to (HOLD_REF2/HOLD_REF3);
	 * null when there is none.
	 */
	@Override
	public String selectPartNumberForDI(String orderId, String holdId) {
		// HOLD_REF2 carries the discrepancy id and HOLD_REF3 the line number as text.
		// lineNumberColumnMatch casts DISC_LINE_NO to text so the two can be joined.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT B.PART_NO FROM SFWID_HOLDS A, SFQA_DISC_ITEM B ")
			.append("WHERE A.ORDER_ID = ? AND A.HOLD_ID = ? AND B.DISC_ID = A.HOLD_REF2 ")
			.append("AND " + lineNumberColumnMatch("B.DISC_LINE_NO", "A.HOLD_REF3") + " ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(holdId);
		// If no discrepancy item matches, firstRow gives an empty map and the result is null
		// rather than an error.
		return (String) firstRow(queryForList(selectSql.toString(), params)).get("PART_NO");
	}

	/**
	 * Records who or what is responsible for a hold (e.g. a short part, a discrepancy, the system).
	 */
	@Override
	public void insertResponsibleResourceType(String holdId, String userId, String orderId, String responsibleDepartment,
			String responsibleResourceType, String responsibleResourceNumber) {
		// LAST_ACTION is 'INSERTED' and TIME_STAMP comes from getTimestampFunction(). userId, the
		// second method argument, is bound sixth, after the three resource values.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_RESP_RESOURCES ( ")
			.append("    HOLD_ID, ORDER_ID, RESP_DEPARTMENT_ID, RESP_RESOURCE_TYPE, RESP_RESOURCE_NO, ")
			.append("    UPDT_USERID, TIME_STAMP, LAST_ACTION ")
			.append(") VALUES ( ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ? ) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdId);
		params.addParameter(orderId);
		params.addParameter(responsibleDepartment);
		params.addParameter(responsibleResourceType);
		params.addParameter(responsibleResourceNumber);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		insert(insertSql.toString(), params);
	}

	/**
	 * Changes the responsible resource of a hold.
	 */
	@Override
	public int updateResponsibleResourceType(String holdId, String orderId, String responsibleDepartment,
			String responsibleResourceType, String responsibleResourceNumber, String userId) {
		// Changes every resource row of the hold on the order; if there are several, they all
		// receive the same department, type and number.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_RESP_RESOURCES ")
			.append("SET RESP_DEPARTMENT_ID = ?, RESP_RESOURCE_TYPE = ?, RESP_RESOURCE_NO = ?, UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE HOLD_ID = ? AND ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(responsibleDepartment);
		params.addParameter(responsibleResourceType);
		params.addParameter(responsibleResourceNumber);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		params.addParameter(holdId);
		params.addParameter(orderId);
		return update(updateSql.toString(), params);
	}

	/**
	 * Part number of the discrepancy item; null when it does not exist.
	 */
	@Override
	public String selectPartNoForDI(String discrepancyId, Number discrepancyLineNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT PART_NO FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ");
		// DISC_LINE_NO is compared with the Number itself, not with lineNumberText, because this
		// column is numeric rather than a text reference.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);
		return (String) firstRow(queryForList(selectSql.toString(), params)).get("PART_NO");
	}

	/**
	 * Holds that are not closed on the unit of the part (part number, change, serial and lot
	 * number), over all work orders.
	 */
	@Override
	public List selectIssuedPartsUnitsHold(String partNumber, String partChange, String serialNumber,
			String lotNumber) {
		// Follows each held unit to its serial, lot and order, then keeps holds whose order has
		// the given part number and change. The same serial and lot on other work orders for that
		// part are therefore found too; CLOSED holds are excluded.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.HOLD_ID, A.ORDER_ID, A.HOLD_TYPE, A.STOP_TYPE, A.HOLD_STATUS ")
			.append("FROM SFWID_HOLDS A, SFWID_SERIAL_HOLDS B, SFWID_SERIAL_DESC C, SFWID_LOT_DESC D, SFWID_ORDER_DESC E ")
			.append("WHERE B.HOLD_ID = A.HOLD_ID AND B.ORDER_ID = A.ORDER_ID ")
			.append("AND C.ORDER_ID = B.ORDER_ID AND C.LOT_ID = B.LOT_ID AND C.SERIAL_ID = B.SERIAL_ID ")
			.append("AND D.ORDER_ID = C.ORDER_ID AND D.LOT_ID = C.LOT_ID AND E.ORDER_ID = C.ORDER_ID ")
			.append("AND E.PART_NO = ? AND E.PART_CHG = ? AND C.SERIAL_NO = ? AND D.LOT_NO = ? ")
			.append("AND A.HOLD_STATUS <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(partNumber);
		params.addParameter(partChange);
		params.addParameter(serialNumber);
		params.addParameter(lotNumber);
		params.addParameter(CLOSED);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Holds that are not closed on the units installed for the planned item (part number and
	 * change) by the part data collection of the order.
	 */
	@Override
	public List selectInstalledPartsUnitsHold(String plannedItemNumber, String plannedItemChange, String orderId,
			String partDataCollectionId) {
		// Starts from the as-worked BOM rows of the order and part data collection. It then finds
		// serials with the same SERIAL_NO and ITEM_ID on any order, and finally their unit holds.
		// Parameters follow the WHERE order (orderId, partDataCollectionId, part, change), not the
		// order of the method arguments.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT W.SERIAL_NO, W.LOT_NO, A.HOLD_ID, A.ORDER_ID, A.HOLD_TYPE, A.STOP_TYPE, A.HOLD_STATUS ")
			.append("FROM SFWID_AS_WORKED_BOM W, SFWID_SERIAL_DESC C, SFWID_SERIAL_HOLDS B, SFWID_HOLDS A ")
			.append("WHERE W.ORDER_ID = ? AND W.PART_DAT_COL_ID = ? AND W.PART_NO = ? AND W.PART_CHG = ? ")
			.append("AND C.SERIAL_NO = W.SERIAL_NO AND C.ITEM_ID = W.ITEM_ID ")
			.append("AND B.ORDER_ID = C.ORDER_ID AND B.LOT_ID = C.LOT_ID AND B.SERIAL_ID = C.SERIAL_ID ")
			.append("AND A.HOLD_ID = B.HOLD_ID AND A.ORDER_ID = B.ORDER_ID AND A.HOLD_STATUS <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(partDataCollectionId);
		params.addParameter(plannedItemNumber);
		params.addParameter(plannedItemChange);
		params.addParameter(CLOSED);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Units of the group job (order, lot and serial).
	 */
	@Override
	public List selectGroupJobSerialInfo(String groupJobNumber) {
		// Inner join, so a group job unit without a SFWID_SERIAL_DESC row is not returned.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.ORDER_ID, A.LOT_ID, A.SERIAL_ID, B.SERIAL_NO ")
			.append("FROM SFWID_GROUP_JOB_SERIAL A, SFWID_SERIAL_DESC B ")
			.append("WHERE A.GROUP_JOB_NO = ? AND B.ORDER_ID = A.ORDER_ID AND B.LOT_ID = A.LOT_ID ")
			.append("AND B.SERIAL_ID = A.SERIAL_ID ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(groupJobNumber);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Deletes the hold of the order if it is still open (not started).
	 */
	@Override
	public int deleteIncompleteInspectionHold(String orderId, String holdId) {
		// A hold in any status other than OPEN is kept, and nothing is deleted. The hold's
		// resource rows are removed separately by deleteHoldResources.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_ID = ? AND HOLD_STATUS = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(holdId);
		params.addParameter(OPEN);
		return delete(deleteSql.toString(), params);
	}

	/**
	 * Deletes the responsible resources of the hold.
	 */
	@Override
	public int deleteHoldResources(String orderId, String holdId) {
		// Removes every resource row of the hold on the order, whatever its type.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM SFWID_RESP_RESOURCES WHERE ORDER_ID = ? AND HOLD_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(holdId);
		return delete(deleteSql.toString(), params);
	}

	/**
	 * The operations of the order marked out of control, with their reason.
	 */
	@Override
	public List selectOOCInfo(String orderId) {
		// Reads SFWID_OPER_DESC, not the hold table, and keeps rows with OOC_CAUSE_FLAG 'Y' for
		// any STEP_KEY.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, OOC_CAUSE_FLAG, OOC_REASON ")
			.append("FROM SFWID_OPER_DESC ")
			.append("WHERE ORDER_ID = ? AND OOC_CAUSE_FLAG = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter("Y");
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Sets the status of the TASK GROUP HOLD.
	 */
	@Override
	public int updateTaskGroupHoldStatus(String holdStatus, String holdId, String orderId) {
		// Unlike the other CASE updates, a status other than CLOSED sets ACTUAL_END_DATE to NULL.
		// 'CLOSED' stamps the current time, while 'OPEN' or 'IN WORK' clears an earlier end date.
		// A null status is bound as '' for the CASE and so clears it as well. HOLD_TYPE is not
		// tested.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET HOLD_STATUS = ?, ")
			.append("    ACTUAL_END_DATE = CASE WHEN ? = ? THEN " + getTimestampFunction() + " ELSE NULL END, ")
			.append("    UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE HOLD_ID = ? AND ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdStatus);
		params.addParameter(StringUtils.defaultString(holdStatus));
		params.addParameter(CLOSED);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(holdId);
		params.addParameter(orderId);
		return update(updateSql.toString(), params);
	}

	/**
	 * The verify-rework holds of the order at the operation. With isTaskSkippedOrAborted only the
	 * holds not yet closed are returned, otherwise only the one given hold.
	 */
	@Override
	public List<Map<String, Object>> selectReworkHoldDetails(String orderId, boolean isTaskSkippedOrAborted,
			String holdId, Number operationKey) {
		// Limits rows to VERIFY REWORK HOLD at the operation key. The branch below adds exactly
		// one more filter together with its parameter.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.ORDER_ID = ? AND A.HOLD_TYPE = ? AND A.OPER_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(VERIFY_REWORK_HOLD);
		params.addParameter(operationKey);
		// When the task was skipped or aborted, every verify-rework hold of the operation that is
		// not CLOSED is returned. Otherwise holdId picks a single hold, in any status.
		if (isTaskSkippedOrAborted) {
			selectSql.append("AND A.HOLD_STATUS <> ? ");
			params.addParameter(CLOSED);
		} else {
			selectSql.append("AND A.HOLD_ID = ? ");
			params.addParameter(holdId);
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The WORK ORDER LIEN holds of the order for the lien (HOLD_REF1).
	 */
	@Override
	public List<Map<String, Object>> selectWOLienHolds(String orderId, String lienId) {
		// Has no status filter, so closed lien holds are included.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.ORDER_ID = ? AND A.HOLD_TYPE = ? AND A.HOLD_REF1 = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter("WORK ORDER LIEN");
		params.addParameter(lienId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Sets the status of a verify-rework hold.
	 */
	@Override
	public int updateVerifyReworkHold(String orderId, String holdId, String holdStatus) {
		// The HOLD_TYPE test means holds of other types are not changed. ACTUAL_END_DATE is not
		// touched, even when the new status is 'CLOSED'.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET HOLD_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND HOLD_ID = ? AND HOLD_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdStatus);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(orderId);
		params.addParameter(holdId);
		params.addParameter(VERIFY_REWORK_HOLD);
		return update(updateSql.toString(), params);
	}

	/**
	 * Number of discrepancy items dispositioned with the order as their disposition order.
	 */
	@Override
	public int selectDiscInfoFromDispOrder(String orderId) {
		// Counts SFQA_DISC_ITEM rows, not holds; the result is 0 when no item names this order as
		// its disposition order.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT COUNT(*) FROM SFQA_DISC_ITEM WHERE DISP_ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		return queryForInt(selectSql.toString(), params);
	}

	/**
	 * Closes the verify-rework holds of the order that are still open or in work.
	 */
	@Override
	public int closeIncompleteVerifyReworkHoldForOrder(String orderId) {
		// Closes without a CASE, stamping ACTUAL_END_DATE on every matched row. APPROVE, REJECT
		// and already CLOSED holds keep their status and end date.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET HOLD_STATUS = ?, ACTUAL_END_DATE = " + getTimestampFunction() + ", UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND HOLD_TYPE = ? AND HOLD_STATUS IN (?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(CLOSED);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(orderId);
		params.addParameter(VERIFY_REWORK_HOLD);
		params.addParameter(OPEN);
		params.addParameter(IN_WORK);
		// Returns the number of holds closed, as reported by update.
		return update(updateSql.toString(), params);
	}

	/**
	 * Records that the verification of the rework was rejected: the hold goes to REJECT.
	 */
	@Override
	public int updateHoldRejectAction(String holdId, String orderId, String userId) {
		// Has no HOLD_TYPE or current-status test, so any hold of the order can become REJECT. The
		// end date is unchanged.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET HOLD_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE HOLD_ID = ? AND ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("REJECT");
		params.addParameter(userId);
		params.addParameter("UPDATED");
		params.addParameter(holdId);
		params.addParameter(orderId);
		return update(updateSql.toString(), params);
	}

	/**
	 * True when the discrepancy line has a rejected verify-rework hold, i.e. units that must be
	 * dispositioned again.
	 */
	@Override
	public boolean isReworkHoldExistWithRedispositionUnits(String discrepancyId, Number discrepancyLineNumber) {
		// Binds the line number through lineNumberText for the text column HOLD_REF3. Only the
		// REJECT status counts, and holds on any order are checked.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_HOLDS ")
			.append("WHERE HOLD_TYPE = ? AND HOLD_REF2 = ? AND HOLD_REF3 = ? AND HOLD_STATUS = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(VERIFY_REWORK_HOLD);
		params.addParameter(discrepancyId);
		params.addParameter(lineNumberText(discrepancyLineNumber));
		params.addParameter("REJECT");
		return exists(selectSql.toString(), params);
	}

	/**
	 * The verify-rework holds of the discrepancy line, in every status.
	 */
	@Override
	public List<Map<String, Object>> selectReworkHoldDetailsForDiscrepancy(String discrepancyId,
			Number discrepancyLineNumber) {
		// Has no order filter, so verify-rework holds of this discrepancy line on any work order
		// are returned.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.HOLD_TYPE = ? AND A.HOLD_REF2 = ? AND A.HOLD_REF3 = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(VERIFY_REWORK_HOLD);
		params.addParameter(discrepancyId);
		params.addParameter(lineNumberText(discrepancyLineNumber));
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Sets the status of every hold of the order that is not closed.
	 */
	@Override
	public int updateHoldStatus(String orderId, String userId, String holdStatus) {
		// Changes only the status. ACTUAL_END_DATE is not stamped even when holdStatus is
		// 'CLOSED', and holds that are already CLOSED are skipped.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET HOLD_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND HOLD_STATUS <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdStatus);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		params.addParameter(orderId);
		params.addParameter(CLOSED);
		return update(updateSql.toString(), params);
	}

	/**
	 * All holds of the order, by operation.
	 */
	@Override
	public List<Map<String, Object>> selectOrderHolds(String orderId) {
		// Returns holds in every status, sorted by OPER_NO and then by ACTUAL_START_DATE.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.ORDER_ID = ? ")
			.append("ORDER BY A.OPER_NO, A.ACTUAL_START_DATE ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Opens again the closed verify-rework hold of the order.
	 */
	@Override
	public int reOpenEligibleVerifyReworkHold(String orderId, String userId, String holdId) {
		// Only CLOSED or APPROVE verify-rework holds move back to OPEN, and their ACTUAL_END_DATE
		// is cleared. A hold that is REJECT, OPEN or IN WORK is not matched, and nothing changes.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_HOLDS ")
			.append("SET HOLD_STATUS = ?, ACTUAL_END_DATE = NULL, UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND HOLD_ID = ? AND HOLD_TYPE = ? AND HOLD_STATUS IN (?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(OPEN);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		params.addParameter(orderId);
		params.addParameter(holdId);
		params.addParameter(VERIFY_REWORK_HOLD);
		params.addParameter(CLOSED);
		params.addParameter("APPROVE");
		return update(updateSql.toString(), params);
	}

	/**
	 * Copies the verify-rework hold oldHoldId of the disposition order, raised for the discrepancy
	 * line, as hold newHoldId of the new line of the split discrepancy; returns the rows inserted.
	 */
	@Override
	public int insertVerifyReworkHoldOnDiscrepancySplit(String discrepancyId, Number discrepancyLineNumber,
			String dispositionOrderId, String alterationId, Number newDiscrepancyLineNumber, String newHoldId,
			String oldHoldId) {
		// INSERT ... SELECT copies the source row. HOLD_ID, UPDT_USERID, LAST_ACTION, HOLD_REF3
		// and ALT_ID are bound, TIME_STAMP comes from the timestamp SQL, and the other columns
		// come from the old hold. User-defined fields and GROUP_JOB_NO are not listed, so the copy
		// has none. Without a source row, nothing is inserted.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_HOLDS ( ")
			.append("    HOLD_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION, ORDER_ID, OPER_NO, OPER_KEY, STEP_KEY, ")
			.append("    HOLD_TYPE, STOP_TYPE, HOLD_STATUS, ITEM_ID, QTY_SHORT, ACTUAL_START_DATE, ")
			.append("    SCHED_START_DATE, SCHED_END_DATE, NOTES, HOLD_REF1, HOLD_REF2, HOLD_REF3, HOLD_REF4, ")
			.append("    HOLD_REF5, SECURITY_GROUP, ALT_ID ) ")
			.append("SELECT ")
			.append("    ?, ?, " + getTimestampFunction() + ", ?, ORDER_ID, OPER_NO, OPER_KEY, STEP_KEY, ")
			.append("    HOLD_TYPE, STOP_TYPE, HOLD_STATUS, ITEM_ID, QTY_SHORT, ACTUAL_START_DATE, ")
			.append("    SCHED_START_DATE, SCHED_END_DATE, NOTES, HOLD_REF1, HOLD_REF2, ?, HOLD_REF4, ")
			.append("    HOLD_REF5, SECURITY_GROUP, ? ")
			.append("FROM SFWID_HOLDS ")
			.append("WHERE HOLD_ID = ? AND ORDER_ID = ? AND HOLD_REF2 = ? AND HOLD_REF3 = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newHoldId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter(lineNumberText(newDiscrepancyLineNumber));
		params.addParameter(alterationId);
		params.addParameter(oldHoldId);
		params.addParameter(dispositionOrderId);
		params.addParameter(discrepancyId);
		params.addParameter(lineNumberText(discrepancyLineNumber));
		// Runs through update because an INSERT ... SELECT reports a row count, which is returned
		// here.
		return update(insertSql.toString(), params);
	}

	/**
	 * Moves the unit (serial and lot) of the order from hold oldHoldId to hold newHoldId.
	 */
	@Override
	public int updateSerialHoldForVerifyReworkHolds(String orderId, String serialId, String lotId,
			String newHoldId, String oldHoldId) {
		// Rewrites the HOLD_ID of the unit-hold row itself. The row must currently point at
		// oldHoldId, or nothing changes.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_SERIAL_HOLDS ")
			.append("SET HOLD_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? AND HOLD_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newHoldId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(orderId);
		params.addParameter(serialId);
		params.addParameter(lotId);
		params.addParameter(oldHoldId);
		return update(updateSql.toString(), params);
	}

	/**
	 * True when the order has a unit held by an ALL STOP hold that is not closed.
	 */
	@Override
	public boolean selectWorkOrderAllSTOPUnitExists(String orderId) {
		// The join needs at least one SFWID_SERIAL_HOLDS row for the hold, so an ALL STOP hold
		// with no held units does not count.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_HOLDS A, SFWID_SERIAL_HOLDS B ")
			.append("WHERE A.ORDER_ID = ? AND A.STOP_TYPE = ? AND A.HOLD_STATUS <> ? ")
			.append("AND B.ORDER_ID = A.ORDER_ID AND B.HOLD_ID = A.HOLD_ID ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter("ALL STOP");
		params.addParameter(CLOSED);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The closed or approved verify-rework holds of the order for the discrepancy, which may be
	 * opened again.
	 */
	@Override
	public List<Map<String, Object>> selectClosedAndApprovedVerifyReworkHoldsToOpen(String orderId,
			String discrepancyId, String discrepancyLineNumber) {
		// discrepancyLineNumber is a String here and is bound as given, not through
		// lineNumberText. It must already be written the way HOLD_REF3 stores it, for example '2'
		// rather than '2.0'.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append(HOLD_COLUMNS)
			.append("FROM SFWID_HOLDS A ")
			.append("WHERE A.ORDER_ID = ? AND A.HOLD_TYPE = ? AND A.HOLD_REF2 = ? AND A.HOLD_REF3 = ? ")
			.append("AND A.HOLD_STATUS IN (?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(VERIFY_REWORK_HOLD);
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);
		params.addParameter(CLOSED);
		params.addParameter("APPROVE");
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The discrepancy items of the order dispositioned to alter existing instructions at another
	 * operation than the given one.
	 */
	@Override
	public List<Map<String, Object>> selectAlterExistingInstructionsExistsForDiffOper(String orderId,
			Number operationKey, String discrepancyId) {
		// "APPEND_TO_OPER_KEY <> ?" drops rows whose key is null as well as rows at the given
		// operation. The instruction type text must match exactly, including its capitals.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISC_ID, DISC_LINE_NO, DISP_ORDER_ID, APPEND_TO_OPER_KEY, APPEND_TO_OPER_NO ")
			.append("FROM SFQA_DISC_ITEM ")
			.append("WHERE DISP_ORDER_ID = ? AND DISC_ID = ? AND DISP_INSTR_TYPE = ? AND APPEND_TO_OPER_KEY <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(discrepancyId);
		params.addParameter("Alter Existing Instructions");
		params.addParameter(operationKey);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * True when the discrepancy line's operation in the order is in a status (IN QUEUE, ACTIVE,
	 * PENDING) that blocks its disposition block.
	 */
	@Override
	public boolean checkOperStatusForDIDispBlock(String orderId, String discrepancyId, Number discrepancyLineNumber) {
		// The operation is found through the discrepancy item's OPER_KEY. Only the SFWID_OPER_DESC
		// row whose STEP_KEY equals the bound -1 is tested.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFQA_DISC_ITEM A, SFWID_OPER_DESC B ")
			.append("WHERE A.DISC_ID = ? AND A.DISC_LINE_NO = ? AND B.ORDER_ID = ? ")
			.append("AND B.OPER_KEY = A.OPER_KEY AND B.STEP_KEY = ? AND B.OPER_STATUS IN (?, ?, ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);
		params.addParameter(orderId);
		params.addParameter(Integer.valueOf(-1));
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		params.addParameter("PENDING");
		return exists(selectSql.toString(), params);
	}

	/**
	 * Injects the incrementer used by selectNextHoldSequence, replacing any earlier one.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Returns the first row, or an empty map when there is none.
	 */
	protected Map firstRow(List rows) {
		// Returns a new HashMap on every call when there are no rows, so callers can call get
		// without a null check and receive null values.
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	/**
	 * A discrepancy line number as kept in the text column HOLD_REF3 ("2" for 2).
	 */
	protected String lineNumberText(Number lineNumber) {
		// Null stays null; bound as SQL NULL, it makes a "= ?" test against HOLD_REF3 match no
		// row.
		if (lineNumber == null) {
			return null;
		}
		// Whole values lose their fraction: Double 2.0 gives '2' and Integer 7 gives '7'. A
		// fractional value keeps toString, so Double 2.5 gives '2.5'.
		return lineNumber.doubleValue() == lineNumber.longValue() ? String.valueOf(lineNumber.longValue())
				: lineNumber.toString();
	}

	/**
	 * Compares a numeric line number column with a text reference column.
	 */
	protected String lineNumberColumnMatch(String numberColumn, String textColumn) {
		// Builds SQL text, not a parameter. With 'B.DISC_LINE_NO' and 'A.HOLD_REF3' it yields
		// CAST(B.DISC_LINE_NO AS VARCHAR(40)) = A.HOLD_REF3, using the column names exactly as
		// given.
		return "CAST(" + numberColumn + " AS VARCHAR(40)) = " + textColumn;
	}

	/**
	 * Binds the fifteen user-defined text fields.
	 */
	protected void addUcfVarchars(ParameterHolder params, String... values) {
		// Binds the values in argument order without checking how many there are. insertHold
		// passes fifteen, which keeps the insert aligned with its fifteen placeholders.
		for (String value : values) {
			params.addParameter(value);
		}
	}

	/**
	 * Appends the user-defined hold fields to the SET clause of an update.
	 */
	protected void appendUcfUpdate(StringBuffer updateSql, ParameterHolder params, String ucfHoldVarchar1,
			String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5,
			String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9,
			String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13,
			String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2,
			Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1,
			String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1,
			Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String ucfHoldVarchar2551,
			String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001,
			String ucfHoldVarchar40002) {
		// The arrays let each loop build column names from the index: i = 0 gives UCF_HOLD_VCH1
		// and i = 14 gives UCF_HOLD_VCH15.
		String[] varchars = { ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5,
				ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10,
				ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14, ucfHoldVarchar15 };
		// Each fragment starts with ", ", so the caller must already have written at least one SET
		// item and must append WHERE afterwards.
		for (int i = 0; i < varchars.length; i++) {
			updateSql.append(", UCF_HOLD_VCH" + (i + 1) + " = ? ");
			params.addParameter(varchars[i]);
		}
		// Numbers, flags and dates follow the same pattern with five each. Together with the 15
		// text and 5 long-text fields, 35 items and 35 parameters are added in all.
		Number[] numbers = { ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5 };
		for (int i = 0; i < numbers.length; i++) {
			updateSql.append(", UCF_HOLD_NUM" + (i + 1) + " = ? ");
			params.addParameter(numbers[i]);
		}
		String[] flags = { ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5 };
		for (int i = 0; i < flags.length; i++) {
			updateSql.append(", UCF_HOLD_FLAG" + (i + 1) + " = ? ");
			params.addParameter(flags[i]);
		}
		Date[] dates = { ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5 };
		for (int i = 0; i < dates.length; i++) {
			updateSql.append(", UCF_HOLD_DATE" + (i + 1) + " = ? ");
			params.addParameter(dates[i]);
		}
		// The long-text columns have irregular names, so they are written out here; their five
		// parameters follow in the same order.
		updateSql.append(", UCF_HOLD_VCH255_1 = ?, UCF_HOLD_VCH255_2 = ?, UCF_HOLD_VCH255_3 = ? ");
		updateSql.append(", UCF_HOLD_VCH4000_1 = ?, UCF_HOLD_VCH4000_2 = ? ");
		params.addParameter(ucfHoldVarchar2551);
		params.addParameter(ucfHoldVarchar2552);
		params.addParameter(ucfHoldVarchar2553);
		params.addParameter(ucfHoldVarchar40001);
		params.addParameter(ucfHoldVarchar40002);
	}
}
