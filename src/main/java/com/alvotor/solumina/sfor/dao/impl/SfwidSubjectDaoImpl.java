package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ISfwidSubjectDao;

import java.util.List;

/**
 * Data access for the task groups (subjects) of work orders (SFOR_SFWID_ORDER_SUBJECT) and the
 * operations linked to them (SFOR_SFWID_OPER_SUBJECT): existence, the default task group that
 * holds the operations of an order that belong to no task group, inclusion changes and the
 * discrepancy that caused them.
 */
public class SfwidSubjectDaoImpl extends JdbcDaoSupport implements ISfwidSubjectDao {

	/** Subject number of the default task group of an order. */
	private static final Integer DEFAULT_SUBJECT_NO = Integer.valueOf(0);

	/** Subject revision of the default task group of an order. */
	private static final Integer DEFAULT_SUBJECT_REV = Integer.valueOf(1);

	/**
	 * True when the order has the task group with the subject number.
	 */
	public boolean selectOrderSubjectExists(String orderId, Number subjectNumber) {
		// The inner and outer selects each need a bound value, so "X" is passed twice. The outer
		// select over getDualTable() returns one row only when EXISTS holds, so an empty list
		// means the task group is absent.
		StringBuilder select = new StringBuilder()
				.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ? ")
				.append("    FROM SFOR_SFWID_ORDER_SUBJECT ")
				.append("    WHERE ORDER_ID = ? ")
				.append("      AND SUBJECT_NO = ? ) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(subjectNumber);
		// A null order or subject number never matches "= ?", so the answer is false.
		return !queryForList(select.toString(), params).isEmpty();
	}

	/**
	 * Adds the default task group (subject 0) of the order, included, for the operations that
	 * belong to no task group. A second call fails on the existing row.
	 */
	public void insertDefaultTaskGroup(String orderId) {
		// TIME_STAMP comes from the database clock via getTimestampFunction() and is not bound.
		// The remaining flags are fixed literals, so the row always starts included, active and
		// non-obsolete.
		StringBuilder insert = new StringBuilder()
				.append("INSERT INTO SFOR_SFWID_ORDER_SUBJECT ( ")
				.append("    ORDER_ID, SUBJECT_NO, SUBJECT_REV, TITLE, UPDT_USERID, TIME_STAMP, LAST_ACTION, ")
				.append("    OBSOLETE_RECORD_FLAG, INCLUDED_FLAG, STANDARD_FLAG, SUBJECT_STATUS ) ")
				.append("VALUES ( ?, ?, ?, ?, ?, ").append(getTimestampFunction()).append(", 'INSERTED', ")
				.append("    'N', 'INCLUDED', 'N', 'ACTIVE' ) ");
		// The five bound values follow the first five columns in order. The subject number and
		// revision must stay equal to those used in insertDefaultTaskGroupOperation.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(DEFAULT_SUBJECT_NO);
		params.addParameter(DEFAULT_SUBJECT_REV);
		params.addParameter("Default Task Group");
		params.addParameter(ContextUtil.getUsername());
		insert(insert.toString(), params);
	}

	/**
	 * Links the operation to the default task group of the order, included.
	 */
	public void insertDefaultTaskGroupOperation(String orderId, Number operationKey) {
		// DEFAULT_SUBJECT_NO and DEFAULT_SUBJECT_REV tie this link to the row that
		// insertDefaultTaskGroup writes.
		StringBuilder insert = new StringBuilder()
				.append("INSERT INTO SFOR_SFWID_OPER_SUBJECT ( ")
				.append("    ORDER_ID, SUBJECT_NO, SUBJECT_REV, OPER_KEY, INCLUDED_FLAG, UPDT_USERID, TIME_STAMP, ")
				.append("    LAST_ACTION ) ")
				.append("VALUES ( ?, ?, ?, ?, 'INCLUDED', ?, ").append(getTimestampFunction()).append(", 'INSERTED' ) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(DEFAULT_SUBJECT_NO);
		params.addParameter(DEFAULT_SUBJECT_REV);
		params.addParameter(operationKey);
		params.addParameter(ContextUtil.getUsername());
		insert(insert.toString(), params);
	}

	/**
	 * Includes or excludes the order's task group (INCLUDED_FLAG), with the alteration, the
	 * discrepancy (and its line) that asked for it and the notes. Returns the rows changed.
	 */
	public int updateOrderSubject(String includedFlag, String alterationId, String discrepancyId,
			Number discrepancyLineNumber, String orderId, Number subjectNumber, String notes) {
		// The WHERE clause does not use SUBJECT_REV, so every revision of the subject number on
		// the order is changed.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFOR_SFWID_ORDER_SUBJECT ")
				.append("SET INCLUDED_FLAG = ?, ")
				.append("    ALT_ID = ?, ")
				.append("    DISC_ID = ?, ")
				.append("    DISC_LINE_NO = ?, ")
				.append("    NOTES = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND SUBJECT_NO = ? ");
		// Bound in SET order, not signature order: notes comes fifth, after the line number,
		// although it is the last parameter. Reordering the appends without reordering these calls
		// writes values into the wrong columns.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(includedFlag);
		params.addParameter(alterationId);
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);
		params.addParameter(notes);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(orderId);
		params.addParameter(subjectNumber);
		return update(update.toString(), params);
	}

	/**
	 * Clears the discrepancy (and line) from the task groups of the order it was recorded on.
	 * Returns the rows changed.
	 */
	public int updateOrderSubjectDiscrepancyId(String discrepancyId, Number discrepancyLineNumber, String orderId) {
		// Only rows whose DISC_ID and DISC_LINE_NO both match are cleared. The task group's
		// INCLUDED_FLAG is left as the discrepancy set it.
		return clearDiscrepancy("SFOR_SFWID_ORDER_SUBJECT", discrepancyId, discrepancyLineNumber, orderId);
	}

	/**
	 * Clears the discrepancy (and line) from the operation task group links of the order it was
	 * recorded on. Returns the rows changed.
	 */
	public int updateOperSubjectDiscrepancyId(String discrepancyId, Number discrepancyLineNumber, String orderId) {
		return clearDiscrepancy("SFOR_SFWID_OPER_SUBJECT", discrepancyId, discrepancyLineNumber, orderId);
	}

	/**
	 * The table name is concatenated into the SQL, not bound. Only the two table constants above
	 * are passed to it.
	 */
	private int clearDiscrepancy(String table, String discrepancyId, Number discrepancyLineNumber, String orderId) {
		StringBuilder update = new StringBuilder()
				.append("UPDATE ").append(table).append(" ")
				.append("SET DISC_ID = NULL, ")
				.append("    DISC_LINE_NO = NULL, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND DISC_ID = ? ")
				.append("  AND DISC_LINE_NO = ? ");
		// A null discrepancy id or line number never satisfies "= ?", so such a call changes no
		// rows and returns 0.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(orderId);
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);
		return update(update.toString(), params);
	}

	// ------------------------------------------------------------------ no callers in the tree

	@Override
	public void insertCopyOrderSubjects(String copyOrderId, String orderId, Number sequence, String subjectType, String subjectTitle, String displayFlag, String createBy, String modifiedBy) {
		// The stubs in this section throw on every call.
		throw new UnsupportedOperationException("ISfwidSubjectDao.insertCopyOrderSubjects has no caller");
	}

	@Override
	public void insertCopyOperationSubjects(String copyorderId, String orderId, Number revision, Number parentStepNumber, Number operationNumber, Number sequence, String objectType, String workCenter, String locationCode, String modifiedBy, String createBy) {
		throw new UnsupportedOperationException("ISfwidSubjectDao.insertCopyOperationSubjects has no caller");
	}

	@Override
	public int updateOperationOptionalFlag(String orderId, String orderSubjectId, Number orderRevision, Number plantId) {
		throw new UnsupportedOperationException("ISfwidSubjectDao.updateOperationOptionalFlag has no caller");
	}

	@Override
	public int updateOperationIncludedFlag(String orderId, String objectType, String orderSubjectId, Number orderRevision, Number plantId) {
		throw new UnsupportedOperationException("ISfwidSubjectDao.updateOperationIncludedFlag has no caller");
	}

	@Override
	public List selectOperationsBelongToSubjectOnHold(String orderId) {
		throw new UnsupportedOperationException("ISfwidSubjectDao.selectOperationsBelongToSubjectOnHold has no caller");
	}

	@Override
	public int updateOperationSubject(String orderNumber, String parentStepNumber, Number parentStepRevision, Number accountId) {
		throw new UnsupportedOperationException("ISfwidSubjectDao.updateOperationSubject has no caller");
	}
}
