package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Base of the change request DAOs: change requests (SFPL_CHANGE_REQUEST), their affected and
 * resulting objects (SFPL_AFFECTED_OBJECTS, SFPL_RESULTING_OBJECTS) and the associations between
 * the two (SFPL_AFFECTED_RESULTING_OBJECTS), the objects the change impacts
 * (SFPL_IMPACTED_OBJECTS), the actions planned on them (SFPL_PLANNED_ACTIONS), implementation
 * references (SFPL_CHANGE_IMPL_TYPE), attached files (SFPL_CHANGE_MM_OBJECT_XREF), tasks
 * (SFFND_CHANGE_REQUEST_TASK) and the part disposition types (SFPL_ENG_CHANGE_PART_DISP).
 * <p>
 * The "used for" and "used in" selects list the plans, orders, BOMs, inspection definitions,
 * standard operations, standard texts and illustrations that use an affected object, each row
 * with the impacted object recorded for it (IMPACTED_OBJECT_ID, APPROVAL_STATUS, ACTION_FLAG).
 * Once the change request is complete they list only the recorded impacted objects. The Oracle
 * and SQL Server subclasses add the soft link resolution of plans, catalog objects and standard
 * operations, the orders built for a part, the release package hierarchy and
 * getUnObsoleteRevision.
 * </p>
 * <p>
 * Ids come from the soluminaSequence incrementer. Methods of the interface that nothing calls and
 * whose arguments fit no table throw {@link UnsupportedOperationException}.
 * </p>
 */
public abstract class ChangeRequestDaoImpl extends JdbcDaoSupport implements IChangeRequestDao {

	private static final String INTERFACE_NAME = "IChangeRequestDao";

	/** The change request columns the screens read, with the edit modes of its blocks. */
	private static final String CHANGE_REQUEST_SELECT = "SELECT C.CHANGE_REQUEST_ID, C.CHANGE_NO, C.EXTERNAL_PLM_NO, "
			+ "C.EXTERNAL_ERP_NO, C.TITLE, C.CHANGE_REQUEST_STATUS, C.CHANGE_TYPE, C.PRIORITY, C.DOC_TYPE, C.WORK_FLOW, "
			+ "C.CHANGE_CATEGORY, C.REQUESTED_BY_USERID, C.REQUEST_SUBMITTED_DATE, C.DUE_DATE, C.RECURRING_COST_TO_IMPLEMENT, "
			+ "C.NONRECURRING_COST_TO_IMPLEMENT, C.PROPOSED_CHANGE, C.TECHNICAL_RECOMMENDATIONS, "
			+ "C.IMPLEMENTATION_RECOMMENDATIONS, C.COMMENTS, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, "
			+ "C.EFF_THRU_DATE, C.UPDT_USERID, C.TIME_STAMP, C.LAST_ACTION, "
			+ blockEditMode("AFFECTED_OBJECTS") + " AS AFFECTED_OBJECTS_EDITMODE, "
			+ blockEditMode("RESULTING_OBJECTS") + " AS RESULTING_OBJECTS_EDITMODE, "
			+ blockEditMode("DESCRIPTION") + " AS DESCRIPTION_EDITMODE, "
			+ "(SELECT MAX(D.DESCRIPTION_UDV_ID) FROM SFFND_DOC_TYPE_DEF D WHERE D.DOC_TYPE = C.DOC_TYPE "
			+ "AND D.DOC_SUB_TYPE = C.CHANGE_TYPE AND D.WORK_FLOW = C.WORK_FLOW) AS DESCRIPTION_UDV_ID "
			+ "FROM SFPL_CHANGE_REQUEST C ";

	/**
	 * The rows an impact select starts from: the affected object (alias A) of the change request,
	 * with the change request id and the affected object id as its placeholders.
	 */
	private static final String AFFECTED_OBJECT = "SFPL_AFFECTED_OBJECTS A WHERE A.CHANGE_REQUEST_ID = ? "
			+ "AND A.AFFECTED_OBJECT_ID = ? ";

	/** The plan revision columns of an impacted plan row, from SFPL_PLAN_V (alias P). */
	private static final String PLAN_COLUMNS = "P.PLAN_ID, P.PLAN_VERSION, P.PLAN_REVISION, P.PLAN_ALTERATIONS, "
			+ "P.PLAN_TYPE, P.PLAN_ID AS REF1, P.PLAN_VERSION AS REF2, P.PLAN_REVISION AS REF3, "
			+ "P.PLAN_ALTERATIONS AS REF4, 'Process Plan' AS DOC_TYPE, 'Y' AS USED_IN_FLAG, P.ITEM_SUBTYPE AS PLAN_SUBTYPE, "
			+ "P.PLAN_NO, P.PLAN_TITLE AS TITLE, P.REV_STATUS AS PLAN_STATUS, P.SECURITY_GROUP ";

	/** The order columns of an impacted order row, from SFWID_ORDER_DESC (alias O). */
	private static final String ORDER_COLUMNS = "O.ORDER_ID, 'Process Order' AS ORDER_TYPE, O.ORDER_ID AS REF1, "
			+ "NULL AS REF2, NULL AS REF3, NULL AS REF4, 'Process Order' AS DOC_TYPE, 'Y' AS USED_IN_FLAG, O.ORDER_NO, "
			+ "O.ORDER_TYPE AS ORDER_SUBTYPE, O.PLAN_TITLE AS ORDER_TITLE, O.ORDER_STATUS, O.PART_NO AS ITEM_NO, "
			+ "O.PART_CHG AS ITEM_REV, O.SECURITY_GROUP ";

	/** The order columns of an impacted inspection order row, from SFSQA_INSP_ORDER_DESC (alias O). */
	private static final String INSP_ORDER_COLUMNS = "O.INSP_ORDER_ID AS ORDER_ID, 'Inspection Order' AS ORDER_TYPE, "
			+ "O.INSP_ORDER_ID AS REF1, NULL AS REF2, NULL AS REF3, NULL AS REF4, 'Inspection Order' AS DOC_TYPE, "
			+ "'Y' AS USED_IN_FLAG, O.INSP_ORDER_NO AS ORDER_NO, O.INSP_ORDER_TYPE AS ORDER_SUBTYPE, NULL AS ORDER_TITLE, "
			+ "O.STATUS AS ORDER_STATUS, NULL AS ITEM_NO, NULL AS ITEM_REV, O.SECURITY_GROUP ";

	/** The BOM columns of an impacted BOM row, from SFPL_MFG_BOM_REV (alias B). */
	private static final String BOM_COLUMNS = "B.BOM_ID, B.BOM_TYPE, B.BOM_NO AS REF1, B.MFG_BOM_CHG AS REF2, "
			+ "NULL AS REF3, NULL AS REF4, B.BOM_TYPE AS DOC_TYPE, 'Y' AS USED_IN_FLAG, B.BOM_SUBTYPE, B.BOM_NO, "
			+ "B.MFG_BOM_CHG, B.MBOM_REV_DATE, B.MFG_BOM_STATUS, B.SECURITY_GROUP ";

	/** The standard operation columns of an impacted standard operation row (S, its revision R). */
	private static final String STDOPER_COLUMNS = "S.STDOPER_OBJECT_ID AS OBJECT_ID, S.STDOPER_TAG, S.STDOPER_REV, "
			+ "S.STDOPER_DESC, S.STATUS, R.PLAN_ID, R.PLAN_VERSION, R.PLAN_REVISION, R.PLAN_ALTERATIONS, R.OPER_NO, "
			+ "R.STEP_NO, R.OPER_KEY, R.STEP_KEY, R.STEP_UPDT_NO, M.SECURITY_GROUP, 'Standard Operation' AS DOC_TYPE, "
			+ "S.STDOPER_OBJECT_ID AS REF1, NULL AS REF2, NULL AS REF3, NULL AS REF4, 'Y' AS USED_IN_FLAG, "
			+ "CASE WHEN S.STATUS = 'OBSOLETE' THEN 'Y' ELSE 'N' END AS OBSOLETE_FLAG ";

	/** The library object columns of an impacted standard text or illustration row (M). */
	private static final String LIBRARY_COLUMNS = "M.OBJECT_ID, M.OBJECT_TYPE, M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_DESC, "
			+ "M.BLOCKTYPE, M.SECURITY_GROUP, M.OBJECT_TYPE AS DOC_TYPE, M.OBJECT_ID AS REF1, NULL AS REF2, NULL AS REF3, "
			+ "NULL AS REF4, 'Y' AS USED_IN_FLAG ";

	/** The inspection definition columns of an impacted inspection definition row (D, its part M). */
	private static final String INSP_DEF_COLUMNS = "D.ITEM_ID AS INSP_ITEM_ID, D.ITEM_ID, D.OWNER_CODE, D.INSP_DEF_REV, "
			+ "'Inspection Definition' AS OBJECT_TYPE, D.ITEM_ID AS REF1, D.OWNER_CODE AS REF2, D.INSP_DEF_REV AS REF3, "
			+ "NULL AS REF4, 'Inspection Definition' AS DOC_TYPE, 'Y' AS USED_IN_FLAG, D.INSP_DEF_TYPE, M.PART_NO, "
			+ "M.PART_CHG, D.OWNER_CODE AS SUPPLIER_ID, D.OWNER_CODE AS SUPPLIER_CODE, D.STATUS, D.SECURITY_GROUP ";

	/**
	 * The step revisions (R) of the plan revisions (P), for the affected object (A); its
	 * placeholders take the change request id and the affected object id.
	 */
	private static final String PLAN_STEPS = "FROM SFPL_PLAN_V P, SFPL_STEP_REV R, " + AFFECTED_OBJECT
			+ "AND R.PLAN_ID = P.PLAN_ID AND R.PLAN_VERSION = P.PLAN_VERSION AND R.PLAN_REVISION = P.PLAN_REVISION "
			+ "AND R.PLAN_ALTERATIONS = P.PLAN_ALTERATIONS ";

	/**
	 * The step revisions (R) of the plans of the standard operations (S, their library object M),
	 * for the affected object (A); its placeholders take the change request id and the affected
	 * object id.
	 */
	private static final String STDOPER_STEPS = "FROM SFFND_STDOPER S, SFCORE_MM_OBJECT M, SFPL_STEP_REV R, " + AFFECTED_OBJECT
			+ "AND M.OBJECT_ID = S.STDOPER_OBJECT_ID AND R.PLAN_ID = S.STDOPER_PLAN_ID AND R.PLAN_VERSION = S.STDOPER_PLAN_VER "
			+ "AND R.PLAN_REVISION = S.STDOPER_PLAN_REV AND R.PLAN_ALTERATIONS = S.STDOPER_PLAN_ALT ";

	/** How the rows of a step table (T) belong to the step revision R. */
	private static final String STEP_OF_R = "T.PLAN_ID = R.PLAN_ID AND T.OPER_KEY = R.OPER_KEY AND T.STEP_KEY = R.STEP_KEY "
			+ "AND T.STEP_UPDT_NO = R.STEP_UPDT_NO ";

	/** How an order row matches its impacted object (alias I). */
	private static final String ORDER_MATCH = "I.ORDER_ID = X.ORDER_ID ";

	/** How an inspection order row matches its impacted object (alias I). */
	private static final String INSP_ORDER_MATCH = "I.INSP_ORDER_ID = X.ORDER_ID ";

	/** How a BOM row matches its impacted object (alias I). */
	private static final String BOM_MATCH = "I.BOM_ID = X.BOM_ID ";

	/** How a library object or standard operation row matches its impacted object (alias I). */
	private static final String OBJECT_MATCH = "I.OBJECT_ID = X.OBJECT_ID ";

	/** How an inspection definition row matches its impacted object (alias I). */
	private static final String INSP_DEF_MATCH = "I.INSP_ITEM_ID = X.INSP_ITEM_ID AND I.OWNER_CODE = X.OWNER_CODE "
			+ "AND I.INSP_DEF_REV = X.INSP_DEF_REV ";

	/** How a plan row matches its impacted object (alias I). */
	private static final String PLAN_MATCH = "I.PLAN_ID = X.PLAN_ID AND I.PLAN_VERSION = X.PLAN_VERSION "
			+ "AND I.PLAN_REVISION = X.PLAN_REVISION AND I.PLAN_ALTERATIONS = X.PLAN_ALTERATIONS ";

	/**
	 * Set by setSoluminaSequence; every selectNext method needs it set first.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * The edit mode of a block of the change request (alias C) in its current status, from the
	 * edit mode rows of its document type, change type and work flow that name the block.
	 */
	private static String blockEditMode(String block) {
		// The column is upper-cased but the argument is not, so a block name must be passed in
		// upper case to match. The name is spliced into the SQL text; the only callers here pass
		// constant names. MAX keeps one edit mode when several rows match; with no row the column
		// is null. The subquery refers to alias C, so it only works inside CHANGE_REQUEST_SELECT.
		return "(SELECT MAX(E.EDIT_MODE) FROM SFFND_EDITMODE_STATUS E WHERE E.DOC_TYPE = C.DOC_TYPE "
				+ "AND E.DOC_SUB_TYPE = C.CHANGE_TYPE AND E.WORK_FLOW = C.WORK_FLOW AND E.STATUS = C.CHANGE_REQUEST_STATUS "
				+ "AND UPPER(E.BLOCK_ID) = '" + block + "')";
	}

	/**
	 * The rows that use an affected object, each joined to the impacted object recorded for it.
	 * usedSelect lists the rows (its placeholders take the change request id and the affected
	 * object id, in that order); match says how a row (X) matches its impacted object (I). Once the
	 * change request is complete only the rows with an impacted object are kept. The caller's
	 * filter applies to the result columns.
	 */
	private List selectUsedRows(String usedSelect, String match, String changeRequestId, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete) {
		// The impacted object conditions sit in the ON clause and not in a WHERE, so a row that
		// uses the affected object stays in the result even when nothing is recorded for it yet.
		// Its IMPACTED_OBJECT_ID and APPROVAL_STATUS are then null, and the CASE falls to its
		// ELSE. An ATTENTION row can therefore mean either "not recorded" or "recorded but not
		// complete". The outer select Z exists so the completion test and the caller's filter can
		// name ACTION_FLAG and the other aliases, which are not visible in the WHERE of the inner
		// select. WHERE 1 = 1 lets every later condition start with AND.
		StringBuffer sql = new StringBuffer("SELECT Z.* FROM (SELECT X.*, I.IMPACTED_OBJECT_ID, I.APPROVAL_STATUS, ")
				.append("CASE WHEN I.APPROVAL_STATUS = 'COMPLETE' THEN 'CHECK_MARK' ELSE 'ATTENTION' END AS ACTION_FLAG ")
				.append("FROM (").append(usedSelect).append(") X LEFT OUTER JOIN SFPL_IMPACTED_OBJECTS I ")
				.append("ON I.CHANGE_REQUEST_ID = ? AND I.AFFECTED_OBJECT_ID = ? AND ").append(match).append(") Z ")
				.append("WHERE 1 = 1 ");
		// With the request complete, a row without an impacted object is dropped, so the outer
		// join acts as an inner join. After completion only the recorded impacted objects are
		// listed.
		if (isChangeRequestComplete) {
			sql.append("AND Z.IMPACTED_OBJECT_ID IS NOT NULL ");
		}
		if (StringUtils.isNotEmpty(whereClause)) {
			// The parentheses keep an OR inside the caller's filter from escaping the AND with the
			// completion test above.
			sql.append("AND (").append(whereClause).append(") ");
		}
		// The placeholders appear in text order: first the two inside usedSelect, then the two in
		// the ON clause. That is why the same pair is bound twice. Every usedSelect passed here is
		// built on AFFECTED_OBJECT and has exactly those two placeholders, in that order. A
		// usedSelect with another placeholder would shift every value after it. The match text
		// refers to X by the column aliases of usedSelect, such as OBJECT_ID or INSP_ITEM_ID, so
		// the column constants must keep those aliases.
		return queryForList(sql.toString(), params(changeRequestId, affectedObjectId, changeRequestId, affectedObjectId));
	}

	/**
	 * The impacted objects of the change request that were added without an affected object (on
	 * the fly), with the columns of usedColumns read from the tables that fromAndJoin joins to
	 * them (I) and limits to one kind of object, filtered by the caller's filter.
	 */
	private List selectOnTheFlyRows(String usedColumns, String fromAndJoin, String changeRequestId, String whereClause) {
		// fromAndJoin must end in a WHERE condition, because " AND I.CHANGE_REQUEST_ID = ?" is
		// appended straight after it. Only one placeholder is bound. A null AFFECTED_OBJECT_ID is
		// what marks an impacted object added on the fly.
		StringBuffer sql = new StringBuffer("SELECT Z.* FROM (SELECT ").append(usedColumns)
				.append(", I.IMPACTED_OBJECT_ID, I.APPROVAL_STATUS, ")
				.append("CASE WHEN I.APPROVAL_STATUS = 'COMPLETE' THEN 'CHECK_MARK' ELSE 'ATTENTION' END AS ACTION_FLAG ")
				.append("FROM SFPL_IMPACTED_OBJECTS I, ").append(fromAndJoin)
				.append(" AND I.CHANGE_REQUEST_ID = ? AND I.AFFECTED_OBJECT_ID IS NULL) Z ");
		// The caller's filter stands alone in the WHERE of the outer select, so it can use the
		// aliases ACTION_FLAG and APPROVAL_STATUS.
		if (StringUtils.isNotEmpty(whereClause)) {
			sql.append("WHERE ").append(whereClause);
		}
		return queryForList(sql.toString(), params(changeRequestId));
	}

	/**
	 * Adds "AND column = ?" and the value when the value is given.
	 */
	private static void addKey(StringBuffer sql, List<Object> values, String column, Object value) {
		// Both null and "" mean "not given": no condition and no value are added. Example: itemId
		// "" and bomId "B1" give only "AND BOM_ID = ? " with the value "B1". A Number is compared
		// whatever its value, 0 included. The value is added in the same call that appends its
		// placeholder, so the list stays in placeholder order.
		if (value != null && !"".equals(value)) {
			sql.append("AND ").append(column).append(" = ? ");
			values.add(value);
		}
	}

	/**
	 * The affected objects table for "Affected Objects" (or any call not from the resulting side),
	 * the resulting objects table for "Resulting Objects".
	 */
	private static boolean isResulting(String calledFrom) {
		// The test ignores case and looks only at the start, so "Resulting Objects" and
		// "RESULTING" pick the resulting side. "Affected Objects", null and any other text pick
		// the affected side.
		return calledFrom != null && calledFrom.toUpperCase().startsWith("RESULTING");
	}

	/**
	 * The affected and resulting BOMs of a change request that are still soft links (BOM number
	 * REF1, revision REF2, type, no BOM id); the change request id is its two placeholders.
	 */
	private static String softLinkedBomSelect() {
		// Each row has exactly one of AFFECTED_OBJECT_ID and RESULTING_OBJECT_ID set, which tells
		// the caller which table to update. The change request id must be bound twice, once per
		// branch of the UNION ALL. Only rows with both REF1 and REF2 are listed, since the BOM
		// match needs both.
		return "SELECT T.AFFECTED_OBJECT_ID, NULL AS RESULTING_OBJECT_ID, T.REF1, T.REF2, T.REF3, T.REF4, "
				+ "T.AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, T.BOM_ID FROM SFPL_AFFECTED_OBJECTS T WHERE T.CHANGE_REQUEST_ID = ? "
				+ "AND T.BOM_ID IS NULL AND T.REF1 IS NOT NULL AND T.REF2 IS NOT NULL AND T.AFFECTED_OBJECT_TYPE IN ('MBOM', 'EBOM', 'PLIST') "
				+ "UNION ALL SELECT NULL AS AFFECTED_OBJECT_ID, R.RESULTING_OBJECT_ID, R.REF1, R.REF2, R.REF3, R.REF4, "
				+ "R.RESULTING_OBJECT_TYPE AS OBJECT_TYPE, R.BOM_ID FROM SFPL_RESULTING_OBJECTS R WHERE R.CHANGE_REQUEST_ID = ? "
				+ "AND R.BOM_ID IS NULL AND R.REF1 IS NOT NULL AND R.REF2 IS NOT NULL AND R.RESULTING_OBJECT_TYPE IN ('MBOM', 'EBOM', 'PLIST') ";
	}

	/**
	 * Sets the object an affected or resulting object row links to (setClause with its values),
	 * with the user and the time of the change.
	 */
	private int updateObjectLink(String table, String idColumn, String setClause, String changeRequestId, String objectId,
			String userName, Object... values) {
		// The placeholders of setClause come first in the statement, so the values are bound
		// first. Their count must match, as in "PLAN_ID = ?, PLAN_REVISION = ?" with planId and
		// planRev. Then come the user, the last action, the change request id and the object id.
		// The row is found by both the change request and its own id; the returned count is 0 when
		// no such row exists.
		String sql = "UPDATE " + table + " SET " + setClause + ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CHANGE_REQUEST_ID = ? AND " + idColumn + " = ? ";
		List<Object> all = new ArrayList<Object>();
		for (Object value : values) {
			all.add(value);
		}
		all.add(userName);
		all.add("UPDATED");
		all.add(changeRequestId);
		all.add(objectId);
		return update(sql, params(all));
	}

	/**
	 * Adds a change request. The approval date is not kept: a new request is not approved yet.
	 */
	@Override
	public void insertChangeRequest(String changeRequestId, String changeNumber, String externalPlmNo,
			String externalErpNo, String title, String changeRequestStatus, String changeType, String priority,
			String documentType, String workFlow, String changeCategory, String requestedByUserId,
			Date requestSubmittedDate, Date dueDate, Number recurringCostToImplement,
			Number nonrecurringCostToImplement, String proposedChange, String technicalRecommendations,
			String implementationRecommendations, String comments, String userName, String unitType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate,
			Date approvalDate) {
		// 21 placeholders come before the timestamp function and 6 after it. userName fills
		// UPDT_USERID and LAST_ACTION is the fixed "INSERTED"; approvalDate is bound to none.
		String sql = "INSERT INTO SFPL_CHANGE_REQUEST (CHANGE_REQUEST_ID, CHANGE_NO, EXTERNAL_PLM_NO, EXTERNAL_ERP_NO, TITLE, "
				+ "CHANGE_REQUEST_STATUS, CHANGE_TYPE, PRIORITY, DOC_TYPE, WORK_FLOW, CHANGE_CATEGORY, REQUESTED_BY_USERID, "
				+ "REQUEST_SUBMITTED_DATE, DUE_DATE, RECURRING_COST_TO_IMPLEMENT, NONRECURRING_COST_TO_IMPLEMENT, PROPOSED_CHANGE, "
				+ "TECHNICAL_RECOMMENDATIONS, IMPLEMENTATION_RECOMMENDATIONS, COMMENTS, UPDT_USERID, TIME_STAMP, LAST_ACTION, "
				+ "UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", ?, ?, ?, ?, ?, ?) ";
		insert(sql, params(changeRequestId, changeNumber, externalPlmNo, externalErpNo, title, changeRequestStatus,
				changeType,
				priority, documentType, workFlow, changeCategory, requestedByUserId, requestSubmittedDate, dueDate,
				recurringCostToImplement, nonrecurringCostToImplement, proposedChange, technicalRecommendations,
				implementationRecommendations, comments, userName, "INSERTED", unitType, effectivityFrom, effectivityThru,
				effectivityFromDate, effectivityThruDate));
	}

	/**
	 * Updates the editable columns of a change request, found by its change number.
	 */
	@Override
	public int updateChangeRequest(String title, String priority, String changeCategory, String requestedByUserId,
			Date requestSubmittedDate, Date dueDate, Number recurringCostToImplement,
			Number nonrecurringCostToImplement, String proposedChange, String technicalRecommendations,
			String implementationRecommendations, String comments, String userName, String changeNumber,
			String unitType, String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate) {
		// The row is found by CHANGE_NO. Status, type, document type and work flow are not written
		// here. The count is 0 when no change request has the number.
		String sql = "UPDATE SFPL_CHANGE_REQUEST SET TITLE = ?, PRIORITY = ?, CHANGE_CATEGORY = ?, REQUESTED_BY_USERID = ?, "
				+ "REQUEST_SUBMITTED_DATE = ?, DUE_DATE = ?, RECURRING_COST_TO_IMPLEMENT = ?, NONRECURRING_COST_TO_IMPLEMENT = ?, "
				+ "PROPOSED_CHANGE = ?, TECHNICAL_RECOMMENDATIONS = ?, IMPLEMENTATION_RECOMMENDATIONS = ?, COMMENTS = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ?, UNIT_TYPE = ?, EFF_FROM = ?, "
				+ "EFF_THRU = ?, EFF_FROM_DATE = ?, EFF_THRU_DATE = ? WHERE CHANGE_NO = ? ";
		return update(sql, params(title, priority, changeCategory, requestedByUserId, requestSubmittedDate, dueDate,
				recurringCostToImplement, nonrecurringCostToImplement, proposedChange, technicalRecommendations,
				implementationRecommendations, comments, userName, "UPDATED", unitType, effectivityFrom, effectivityThru,
				effectivityFromDate, effectivityThruDate, changeNumber));
	}

	/**
	 * Updates the comments of a change request, found by its change number.
	 */
	@Override
	public int updateChangeRequest(String changeNumber, String comments) {
		String sql = "UPDATE SFPL_CHANGE_REQUEST SET COMMENTS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CHANGE_NO = ? ";
		// The user is taken from the security context, not from an argument.
		return update(sql, params(comments, ContextUtil.getUsername(), "UPDATED", changeNumber));
	}

	/**
	 * The change request with the change number; throws EmptyResultDataAccessException when there is
	 * none.
	 */
	@Override
	public Map selectChangeRequestDetail(String changeNumber) {
		return queryForMap(CHANGE_REQUEST_SELECT + "WHERE C.CHANGE_NO = ? ", params(changeNumber));
	}

	@Override
	public int deleteChangeRequest(String changeNumber) {
		// Only the SFPL_CHANGE_REQUEST row is deleted; the rows keyed by its id in the other
		// tables have their own delete methods.
		return delete("DELETE FROM SFPL_CHANGE_REQUEST WHERE CHANGE_NO = ? ", params(changeNumber));
	}

	/**
	 * Adds an affected object ("Affected Objects") or a resulting object (calledFrom "Resulting
	 * Objects") of a change request; createdBy is the last action recorded.
	 */
	@Override
	public void insertAffectedOrResultingObjects(String affectedOrResultingObjectId, String changeRequestId,
			String affectedObjectType, String itemId, String bomId, String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations, String inspPlanId, Number inspPlanRev,
			String inspItemId, String ownerCode, Number inspDefRev, String updtUerId, String createdBy,
			String calledFrom) {
		// The table and the column prefix come from the same test, so they always name the same
		// side.
		String table = isResulting(calledFrom) ? "SFPL_RESULTING_OBJECTS" : "SFPL_AFFECTED_OBJECTS";
		String prefix = isResulting(calledFrom) ? "RESULTING" : "AFFECTED";
		String sql = "INSERT INTO " + table + " (" + prefix + "_OBJECT_ID, CHANGE_REQUEST_ID, " + prefix + "_OBJECT_TYPE, ITEM_ID, "
				+ "BOM_ID, OBJECT_ID, PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, INSP_PLAN_ID, INSP_PLAN_REV, "
				+ "INSP_ITEM_ID, OWNER_CODE, INSP_DEF_REV, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// updtUerId fills UPDT_USERID and createdBy fills LAST_ACTION.
		insert(sql, params(affectedOrResultingObjectId, changeRequestId, affectedObjectType, itemId, bomId, objectId,
				planId,
				planVersion, planRevision, planAlterations, inspPlanId, inspPlanRev, inspItemId, ownerCode,
						inspDefRev, updtUerId,
				createdBy));
	}

	/**
	 * Associates an affected object with a resulting object of the change request.
	 */
	@Override
	public void insertAffectedToResultingObjects(String affectedResultingId, String changeRequestId,
			String affectedObjectId, String resultingObjectId, String userName, String lastAction) {
		String sql = "INSERT INTO SFPL_AFFECTED_RESULTING_OBJECTS (AFFECTED_RESULTING_ID, CHANGE_REQUEST_ID, AFFECTED_OBJECT_ID, "
				+ "RESULTING_OBJECT_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", ?) ";
		insert(sql, params(affectedResultingId, changeRequestId, affectedObjectId, resultingObjectId, userName,
				lastAction));
	}

	@Override
	public int deleteAffectedToResultingAssociation(String affectedResultingId) {
		return delete("DELETE FROM SFPL_AFFECTED_RESULTING_OBJECTS WHERE AFFECTED_RESULTING_ID = ? ", params(affectedResultingId));
	}

	/**
	 * Whether the affected object is already associated with the resulting object.
	 */
	@Override
	public boolean isAffectedResultingAssociated(String changeRequestId, String affectedObjectId,
			String resultingObjectId) {
		String sql = "SELECT 1 FROM SFPL_AFFECTED_RESULTING_OBJECTS WHERE CHANGE_REQUEST_ID = ? AND AFFECTED_OBJECT_ID = ? "
				+ "AND RESULTING_OBJECT_ID = ? ";
		return exists(sql, params(changeRequestId, affectedObjectId, resultingObjectId));
	}

	/**
	 * An association with the BOMs of its affected and resulting objects; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectAffectedResultingRecord(String affectedResultingId) {
		// The outer joins still return the association when its affected or resulting row is gone;
		// that side's BOM id is then null.
		String sql = "SELECT X.AFFECTED_RESULTING_ID, X.CHANGE_REQUEST_ID, X.AFFECTED_OBJECT_ID, X.RESULTING_OBJECT_ID, "
				+ "A.BOM_ID AS AFFECTED_BOM_ID, R.BOM_ID AS RESULTING_BOM_ID FROM SFPL_AFFECTED_RESULTING_OBJECTS X "
				+ "LEFT OUTER JOIN SFPL_AFFECTED_OBJECTS A ON A.CHANGE_REQUEST_ID = X.CHANGE_REQUEST_ID "
				+ "AND A.AFFECTED_OBJECT_ID = X.AFFECTED_OBJECT_ID "
				+ "LEFT OUTER JOIN SFPL_RESULTING_OBJECTS R ON R.CHANGE_REQUEST_ID = X.CHANGE_REQUEST_ID "
				+ "AND R.RESULTING_OBJECT_ID = X.RESULTING_OBJECT_ID WHERE X.AFFECTED_RESULTING_ID = ? ";
		return queryForMap(sql, params(affectedResultingId));
	}

	/**
	 * Links the soft-linked parts (part number REF1 and revision REF2, no item id yet) of the change
	 * request to the part they name, where exactly one part matches; returns the rows linked.
	 */
	@Override
	public int resolveSofLinkForAffectedResultingPart(String changeRequestId) {
		int count = 0;
		String[] tables = { "SFPL_AFFECTED_OBJECTS", "SFPL_RESULTING_OBJECTS" };
		String[] types = { "AFFECTED_OBJECT_TYPE", "RESULTING_OBJECT_TYPE" };
		for (int i = 0; i < tables.length; i++) {
			// A row is linked only when exactly one part matches its REF1 and REF2. Case is
			// ignored, so 'ab-1' and 'a' match part 'AB-1' revision 'A'. The COUNT guard and the
			// MAX subquery test the same condition: MAX just picks that single ITEM_ID. A row that
			// matches two parts, or none, keeps a null ITEM_ID. The ITEM_ID IS NULL test leaves
			// rows that are already linked untouched, so a repeated call only links the rows that
			// have become resolvable since.
			String sql = "UPDATE " + tables[i] + " SET ITEM_ID = (SELECT MAX(B.ITEM_ID) FROM SFPL_ITEM_DESC_MASTER_ALL B "
					+ "WHERE UPPER(B.PART_NO) = UPPER(" + tables[i] + ".REF1) AND UPPER(B.PART_CHG) = UPPER(" + tables[i] + ".REF2)), "
					+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
					+ "WHERE ITEM_ID IS NULL AND CHANGE_REQUEST_ID = ? AND " + types[i] + " IN (?, ?, ?, ?) AND 1 = (SELECT COUNT(1) "
					+ "FROM SFPL_ITEM_DESC_MASTER_ALL B WHERE UPPER(B.PART_NO) = UPPER(" + tables[i] + ".REF1) "
					+ "AND UPPER(B.PART_CHG) = UPPER(" + tables[i] + ".REF2)) ";
			// The four types fill the IN list; other types, such as BOMs and plans, are left to
			// the other resolve methods. The count is summed over both tables.
			count += update(sql, params(ContextUtil.getUsername(), "UPDATED", changeRequestId, "PART", "TOOL", "MACHINE", "PROCEDURE"));
		}
		return count;
	}

	/**
	 * Links the soft-linked BOMs (BOM number REF1, revision REF2, type; no BOM id yet) of the change
	 * request to the BOM they name, where exactly one BOM matches; returns the rows linked.
	 */
	@Override
	public int resolveSofLinkForAffectedResultingBOM(String changeRequestId) {
		int count = 0;
		String[] tables = { "SFPL_AFFECTED_OBJECTS", "SFPL_RESULTING_OBJECTS" };
		String[] types = { "AFFECTED_OBJECT_TYPE", "RESULTING_OBJECT_TYPE" };
		for (int i = 0; i < tables.length; i++) {
			// One match text serves both the SET subquery and the COUNT guard, so they always test
			// the same BOMs. The BOM type is also compared: an MBOM soft link never links to an
			// EBOM with the same number and revision. The type comparison, unlike the number and
			// revision, is case-sensitive.
			String match = "FROM SFPL_MFG_BOM_REV B WHERE UPPER(B.BOM_NO) = UPPER(" + tables[i] + ".REF1) "
					+ "AND UPPER(B.MFG_BOM_CHG) = UPPER(" + tables[i] + ".REF2) AND B.BOM_TYPE = " + tables[i] + "." + types[i];
			String sql = "UPDATE " + tables[i] + " SET BOM_ID = (SELECT MAX(B.BOM_ID) " + match + "), UPDT_USERID = ?, "
					+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE BOM_ID IS NULL AND CHANGE_REQUEST_ID = ? "
					+ "AND " + types[i] + " IN (?, ?, ?) AND 1 = (SELECT COUNT(1) " + match + ") ";
			// Only MBOM, EBOM and PLIST rows are considered, the same types softLinkedBomSelect
			// lists.
			count += update(sql, params(ContextUtil.getUsername(), "UPDATED", changeRequestId, "MBOM", "EBOM", "PLIST"));
		}
		return count;
	}

	/**
	 * The soft-linked BOMs of the change request that match more than one BOM.
	 */
	@Override
	public List selectSoftLinkedBOMHavingMultipleMatchingBOM(String changeRequestId) {
		// The rows matching more than one BOM; selectSoftLinkedBom lists those matching exactly
		// one. A soft link that matches no BOM appears in neither list.
		String sql = "SELECT X.* FROM (" + softLinkedBomSelect() + ") X WHERE 1 < (SELECT COUNT(1) FROM SFPL_MFG_BOM_REV B "
				+ "WHERE UPPER(B.BOM_NO) = UPPER(X.REF1) AND UPPER(B.MFG_BOM_CHG) = UPPER(X.REF2) AND B.BOM_TYPE = X.OBJECT_TYPE) ";
		return queryForList(sql, params(changeRequestId, changeRequestId));
	}

	/**
	 * The soft-linked BOMs of the change request that match exactly one BOM.
	 */
	@Override
	public List selectSoftLinkedBom(String changeRequestId) {
		// These are exactly the rows resolveSofLinkForAffectedResultingBOM would link: the same
		// number, revision and type test with a count of one.
		String sql = "SELECT X.* FROM (" + softLinkedBomSelect() + ") X WHERE 1 = (SELECT COUNT(1) FROM SFPL_MFG_BOM_REV B "
				+ "WHERE UPPER(B.BOM_NO) = UPPER(X.REF1) AND UPPER(B.MFG_BOM_CHG) = UPPER(X.REF2) AND B.BOM_TYPE = X.OBJECT_TYPE) ";
		return queryForList(sql, params(changeRequestId, changeRequestId));
	}

	/**
	 * The affected and resulting objects of the change request that are still soft links (only named
	 * by REF1/REF2) and that no object matches.
	 */
	@Override
	public List selectAllUnresolvableSoftlinkObjects(String changeRequestId) {
		// A row counts as unresolved when it has a REF1 and none of ITEM_ID, BOM_ID, OBJECT_ID and
		// PLAN_ID is set, whatever its type. REF2 may be null here. Rows without REF1 are never
		// listed.
		String sql = "SELECT X.OBJECT_TYPE, X.REF1, X.REF2 FROM (SELECT AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, REF1, REF2, ITEM_ID, "
				+ "BOM_ID, OBJECT_ID, PLAN_ID FROM SFPL_AFFECTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? "
				+ "UNION ALL SELECT RESULTING_OBJECT_TYPE AS OBJECT_TYPE, REF1, REF2, ITEM_ID, BOM_ID, OBJECT_ID, PLAN_ID "
				+ "FROM SFPL_RESULTING_OBJECTS WHERE CHANGE_REQUEST_ID = ?) X WHERE X.REF1 IS NOT NULL AND X.ITEM_ID IS NULL "
				+ "AND X.BOM_ID IS NULL AND X.OBJECT_ID IS NULL AND X.PLAN_ID IS NULL ORDER BY X.OBJECT_TYPE, X.REF1, X.REF2 ";
		return queryForList(sql, params(changeRequestId, changeRequestId));
	}

	/**
	 * The BOMs with the number, revision and type (and, where given, the work location and revision
	 * date), oldest first.
	 */
	@Override
	public List selectBOMByRefs(String bomNo, String bomRevision, String workLocation, Date revisionDate,
			String bomType) {
		// The number and revision are always compared, ignoring case. The outer join keeps BOMs
		// without a work location when no location is asked for. Once one is given, the added test
		// drops them.
		StringBuffer sql = new StringBuffer("SELECT B.BOM_ID, B.BOM_NO, B.MFG_BOM_CHG, B.BOM_TYPE, B.BOM_SUBTYPE, L.WORK_LOC, "
				+ "B.MBOM_REV_DATE, B.SECURITY_GROUP FROM SFPL_MFG_BOM_REV B LEFT OUTER JOIN SFFND_WORK_LOC_DEF L "
				+ "ON L.LOCATION_ID = B.LOCATION_ID WHERE UPPER(B.BOM_NO) = UPPER(?) AND UPPER(B.MFG_BOM_CHG) = UPPER(?) ");
		List<Object> values = new ArrayList<Object>();
		values.add(bomNo);
		values.add(bomRevision);
		addKey(sql, values, "B.BOM_TYPE", bomType);
		addKey(sql, values, "L.WORK_LOC", workLocation);
		addKey(sql, values, "B.MBOM_REV_DATE", revisionDate);
		// BOM_ID breaks ties between BOMs of the same revision date, so the order is the same on
		// every call.
		sql.append("ORDER BY B.MBOM_REV_DATE, B.BOM_ID ");
		return queryForList(sql.toString(), params(values));
	}

	@Override
	public int updateBOMIdForAffectedBOM(String changeRequestId, String affectedObjectId, String bomId,
			String userName, String bomType) {
		return updateObjectLink("SFPL_AFFECTED_OBJECTS", "AFFECTED_OBJECT_ID", "BOM_ID = ?", changeRequestId, affectedObjectId, userName, bomId);
	}

	@Override
	public int updatePlanIdPlanRevForAffectedPlan(String changeRequestId, String affectedObjectId, String planId,
			Number planRev, String userName) {
		// Only the plan id and revision are written; the version and alterations of the row keep
		// their values.
		return updateObjectLink("SFPL_AFFECTED_OBJECTS", "AFFECTED_OBJECT_ID", "PLAN_ID = ?, PLAN_REVISION = ?", changeRequestId,
				affectedObjectId, userName, planId, planRev);
	}

	@Override
	public int updateObjectIdForAffectedCatalog(String changeRequestId, String affectedObjectId, String objectId,
			String userName) {
		return updateObjectLink("SFPL_AFFECTED_OBJECTS", "AFFECTED_OBJECT_ID", "OBJECT_ID = ?", changeRequestId, affectedObjectId,
				userName, objectId);
	}

	@Override
	public int updatePlanIdPlanRevForResultingPlan(String changeRequestId, String resultingObjectId, String planId,
			Number planRev, String userName) {
		return updateObjectLink("SFPL_RESULTING_OBJECTS", "RESULTING_OBJECT_ID", "PLAN_ID = ?, PLAN_REVISION = ?", changeRequestId,
				resultingObjectId, userName, planId, planRev);
	}

	@Override
	public int updateObjectIdForResultingCatalog(String changeRequestId, String resultingObjectId, String objectId,
			String userName) {
		return updateObjectLink("SFPL_RESULTING_OBJECTS", "RESULTING_OBJECT_ID", "OBJECT_ID = ?", changeRequestId, resultingObjectId,
				userName, objectId);
	}

	@Override
	public int updateBOMIdForResultingBOM(String changeRequestId, String resultingObjectId, String bomId,
			String userName, String bomType) {
		return updateObjectLink("SFPL_RESULTING_OBJECTS", "RESULTING_OBJECT_ID", "BOM_ID = ?", changeRequestId, resultingObjectId,
				userName, bomId);
	}

	@Override
	public boolean selectChangeRequestExists(String changeNumber) {
		return exists("SELECT 1 FROM SFPL_CHANGE_REQUEST WHERE CHANGE_NO = ? ", params(changeNumber));
	}

	/**
	 * The change request with the change number; throws EmptyResultDataAccessException when there is
	 * none.
	 */
	@Override
	public Map selectChangeRequestInfo(String changeNumber) {
		return queryForMap(CHANGE_REQUEST_SELECT + "WHERE C.CHANGE_NO = ? ", params(changeNumber));
	}

	@Override
	public String selectNextChangeRequestId() {
		// All the selectNext methods draw from this one incrementer, so the ids of all these
		// tables come from one series.
		return soluminaSequence.nextStringValue();
	}

	@Override
	public String selectNextAffectedOrResultingObjectId() {
		return soluminaSequence.nextStringValue();
	}

	@Override
	public String selectNextImpactedObjectId() {
		return soluminaSequence.nextStringValue();
	}

	@Override
	public String selectNextPlannedActionId() {
		return soluminaSequence.nextStringValue();
	}

	@Override
	public String selectNextAffectedResultingId() {
		return soluminaSequence.nextStringValue();
	}

	@Override
	public String selectNextImplId() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Sets the status of a change request. isFrom tells a forward move (true) from a move back; both
	 * write the status.
	 */
	@Override
	public void updateChangeRequestStatus(String changeRequestId, String changeRequestStatus, String userName,
			boolean isFrom) {
		String sql = "UPDATE SFPL_CHANGE_REQUEST SET CHANGE_REQUEST_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE CHANGE_REQUEST_ID = ? ";
		update(sql, params(changeRequestStatus, userName, "UPDATED", changeRequestId));
	}

	/**
	 * Sets the status of the open communications of the tasks of a change request.
	 */
	@Override
	public int updateCommunicationStatus(String commStatus, String changeRequestId) {
		// Closed communications, and those already in the target status, are left alone. The
		// returned count holds only the rows that changed.
		String sql = "UPDATE SFFND_COMM SET COMM_STATUS = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE TASK_ID IN (SELECT TASK_ID FROM SFFND_CHANGE_REQUEST_TASK WHERE CHANGE_REQUEST_ID = ?) "
				+ "AND COMM_STATUS NOT IN (?, ?) ";
		// commStatus is bound twice: as the new value, and as the status to skip.
		return update(sql, params(commStatus, "UPDATED", changeRequestId, "CLOSED", commStatus));
	}

	/**
	 * The change request with the id; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectChangeRequestInformation(String changeRequestId) {
		return queryForMap(CHANGE_REQUEST_SELECT + "WHERE C.CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	@Override
	public List selectChangeRequestTasks(String changeRequestId) {
		return queryForList("SELECT TASK_ID FROM SFFND_CHANGE_REQUEST_TASK WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	/**
	 * The communications (COMM_ID, TASK_ID) of the tasks of a change request.
	 */
	@Override
	public List selectChangeRequestCommunications(String changeRequestId) {
		String sql = "SELECT COMM_ID, TASK_ID FROM SFFND_COMM WHERE TASK_ID IN (SELECT TASK_ID FROM SFFND_CHANGE_REQUEST_TASK "
				+ "WHERE CHANGE_REQUEST_ID = ?) ";
		return queryForList(sql, params(changeRequestId));
	}

	@Override
	public int deleteChangeRequestTasks(String changeRequestId) {
		return delete("DELETE FROM SFFND_CHANGE_REQUEST_TASK WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	@Override
	public int deleteTask(String taskId) {
		// This deletes the task itself; the change request's task links are removed by
		// deleteChangeRequestTasks.
		return delete("DELETE FROM SFFND_TASK WHERE TASK_ID = ? ", params(taskId));
	}

	@Override
	public int deleteAffectedToResultingObjects(String changeRequestId) {
		return delete("DELETE FROM SFPL_AFFECTED_RESULTING_OBJECTS WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	@Override
	public int deleteAllImplType(String changeRequestId) {
		return delete("DELETE FROM SFPL_CHANGE_IMPL_TYPE WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	@Override
	public int deleteAffectedObjects(String changeRequestId) {
		return delete("DELETE FROM SFPL_AFFECTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	@Override
	public int deleteResultingObjects(String changeRequestId) {
		return delete("DELETE FROM SFPL_RESULTING_OBJECTS WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	@Override
	public void insertChangeRequestFile(String changeRequestId, String objectId) {
		String sql = "INSERT INTO SFPL_CHANGE_MM_OBJECT_XREF (CHANGE_REQUEST_ID, OBJECT_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(changeRequestId, objectId, ContextUtil.getUsername(), "INSERTED"));
	}

	@Override
	public int deleteChangeRequestFile(String changeRequestId, String objectId) {
		String sql = "DELETE FROM SFPL_CHANGE_MM_OBJECT_XREF WHERE CHANGE_REQUEST_ID = ? AND OBJECT_ID = ? ";
		return delete(sql, params(changeRequestId, objectId));
	}

	/**
	 * The files attached to a change request.
	 */
	@Override
	public List selectChangeRequestFiles(String changeRequestId) {
		// The inner join lists only attached files whose library object exists, sorted by tag.
		String sql = "SELECT X.OBJECT_ID, M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_DESC, M.OBJECT_TYPE, M.SECURITY_GROUP, "
				+ "X.UPDT_USERID, X.TIME_STAMP FROM SFPL_CHANGE_MM_OBJECT_XREF X, SFCORE_MM_OBJECT M "
				+ "WHERE X.CHANGE_REQUEST_ID = ? AND M.OBJECT_ID = X.OBJECT_ID ORDER BY M.OBJECT_TAG ";
		return queryForList(sql, params(changeRequestId));
	}

	/**
	 * The edit modes (EDIT_MODE without its "EditModes." prefix, e.g. EDIT_PL) the change request's
	 * current status allows for its document type, change type and work flow.
	 */
	@Override
	public List selectChangeValidMode(String changeNo) {
		// The text after the first dot is kept, so 'EditModes.EDIT_PL' becomes 'EDIT_PL': INSTR
		// gives 10, and SUBSTR starts at 11. The LIKE on the upper-cased value accepts the prefix
		// in any case and ensures a dot exists. DISTINCT collapses modes granted by several rows.
		String sql = "SELECT DISTINCT SUBSTR(E.EDIT_MODE, INSTR(E.EDIT_MODE, '.') + 1) AS EDIT_MODE "
				+ "FROM SFFND_EDITMODE_STATUS E, SFPL_CHANGE_REQUEST C WHERE C.CHANGE_NO = ? AND E.STATUS = C.CHANGE_REQUEST_STATUS "
				+ "AND E.DOC_TYPE = C.DOC_TYPE AND E.DOC_SUB_TYPE = C.CHANGE_TYPE AND E.WORK_FLOW = C.WORK_FLOW "
				+ "AND UPPER(E.EDIT_MODE) LIKE ? ";
		return queryForList(sql, params(changeNo, "EDITMODES.%"));
	}

	/**
	 * Deletes an affected object ("Affected Objects") or a resulting object of the change request,
	 * with its associations and implementation references.
	 */
	@Override
	public void deleteAffectedOrResultingObjects(String changeRequestId, String affectedOrResultingObjectId,
			String calledFrom) {
		String table = isResulting(calledFrom) ? "SFPL_RESULTING_OBJECTS" : "SFPL_AFFECTED_OBJECTS";
		String column = isResulting(calledFrom) ? "RESULTING_OBJECT_ID" : "AFFECTED_OBJECT_ID";
		// The associations and implementation references are deleted before the object row, so
		// none is left naming the deleted id. The same column name keys all three tables for the
		// chosen side.
		delete("DELETE FROM SFPL_AFFECTED_RESULTING_OBJECTS WHERE CHANGE_REQUEST_ID = ? AND " + column + " = ? ",
				params(changeRequestId, affectedOrResultingObjectId));
		delete("DELETE FROM SFPL_CHANGE_IMPL_TYPE WHERE CHANGE_REQUEST_ID = ? AND " + column + " = ? ",
				params(changeRequestId, affectedOrResultingObjectId));
		delete("DELETE FROM " + table + " WHERE CHANGE_REQUEST_ID = ? AND " + column + " = ? ",
				params(changeRequestId, affectedOrResultingObjectId));
	}

	@Override
	public boolean changeAffectedObjectExists(String changeRequestId) {
		return exists("SELECT 1 FROM SFPL_AFFECTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	@Override
	public boolean changeResultingObjectExists(String changeRequestId) {
		return exists("SELECT 1 FROM SFPL_RESULTING_OBJECTS WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	/**
	 * The affected (or, for "Resulting Objects", resulting) objects of the change request that name
	 * the object given by its keys; the keys not given are not compared.
	 */
	@Override
	public List isExistsAffectedOrResultingObjects(String changeRequestId, String itemId, String bomId,
			String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations,
			String inspPlanId, Number inspPlanRev, String inspItemId, String ownerCode, Number inspDefRev,
			String calledFrom) {
		String table = isResulting(calledFrom) ? "SFPL_RESULTING_OBJECTS" : "SFPL_AFFECTED_OBJECTS";
		String prefix = isResulting(calledFrom) ? "RESULTING" : "AFFECTED";
		// With no key given, every row of that side of the change request is returned.
		StringBuffer sql = new StringBuffer("SELECT " + prefix + "_OBJECT_ID, " + prefix + "_OBJECT_TYPE, ITEM_ID, BOM_ID, "
				+ "OBJECT_ID, PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, INSP_PLAN_ID, INSP_PLAN_REV, INSP_ITEM_ID, "
				+ "OWNER_CODE, INSP_DEF_REV FROM " + table + " WHERE CHANGE_REQUEST_ID = ? ");
		List<Object> values = new ArrayList<Object>();
		values.add(changeRequestId);
		addKey(sql, values, "ITEM_ID", itemId);
		addKey(sql, values, "BOM_ID", bomId);
		addKey(sql, values, "OBJECT_ID", objectId);
		addKey(sql, values, "PLAN_ID", planId);
		addKey(sql, values, "PLAN_VERSION", planVersion);
		addKey(sql, values, "PLAN_REVISION", planRevision);
		addKey(sql, values, "PLAN_ALTERATIONS", planAlterations);
		addKey(sql, values, "INSP_PLAN_ID", inspPlanId);
		addKey(sql, values, "INSP_PLAN_REV", inspPlanRev);
		addKey(sql, values, "INSP_ITEM_ID", inspItemId);
		addKey(sql, values, "OWNER_CODE", ownerCode);
		addKey(sql, values, "INSP_DEF_REV", inspDefRev);
		return queryForList(sql.toString(), params(values));
	}

	/**
	 * The planned actions on the object given by its keys (the keys not given are not compared),
	 * optionally only those of one planned action.
	 */
	@Override
	public List selectPlannedActions(String itemId, String bomId, String objectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String orderId, String inspPlanId, Number inspPlanRevision,
			String inspOrderId, String inspDefItemId, String ownerCode, Number inspDefRevision,
			String plannedAction) {
		// No change request filter is applied: the result spans every change request that plans an
		// action on the object.
		StringBuffer sql = new StringBuffer("SELECT A.CHANGE_REQUEST_ID, A.PLANNED_ACTION_ID, A.PWP_ID, A.PLANNED_ACTION, "
				+ "A.ACTION_OBJECT_TYPE, A.ACTION_STATUS, A.IMPACTED_OBJECT_ID, A.RESULTING_OBJECT_ID, A.AFFECTED_OBJECT_ID "
				+ "FROM SFPL_PLANNED_ACTIONS A WHERE 1 = 1 ");
		List<Object> values = new ArrayList<Object>();
		addKey(sql, values, "A.ITEM_ID", itemId);
		addKey(sql, values, "A.BOM_ID", bomId);
		addKey(sql, values, "A.OBJECT_ID", objectId);
		addKey(sql, values, "A.PLAN_ID", planId);
		addKey(sql, values, "A.PLAN_VERSION", planVersion);
		addKey(sql, values, "A.PLAN_REVISION", planRevision);
		addKey(sql, values, "A.PLAN_ALTERATIONS", planAlterations);
		addKey(sql, values, "A.ORDER_ID", orderId);
		addKey(sql, values, "A.INSP_PLAN_ID", inspPlanId);
		addKey(sql, values, "A.INSP_PLAN_REV", inspPlanRevision);
		addKey(sql, values, "A.INSP_ORDER_ID", inspOrderId);
		addKey(sql, values, "A.INSP_ITEM_ID", inspDefItemId);
		addKey(sql, values, "A.OWNER_CODE", ownerCode);
		addKey(sql, values, "A.INSP_DEF_REV", inspDefRevision);
		addKey(sql, values, "A.PLANNED_ACTION", plannedAction);
		// With no key given, and that includes plannedAction, the select would return every
		// planned action of every change request, so an empty list is returned instead. A planned
		// action alone is enough to run it across all change requests.
		if (values.isEmpty()) {
			return new ArrayList();
		}
		return queryForList(sql.toString(), params(values));
	}

	/**
	 * The impacted object of the change request of the type that the references name (from
	 * SFPL_ALL_IMPACTED_OBJECTS_V), for the affected object or, with none given, without one.
	 */
	@Override
	public List selectReviewedImpactedObject(String changeRequestId, String affectedObjectId,
			String actionObjectType, String ref1, String ref2, String ref3, String ref4) {
		// Each REF is compared as text after the cast, so the view's numeric references can be
		// matched with the String arguments. Example: ref1 "1001", ref2 "2" matches a view row
		// whose REF1 is 1001 and REF2 is 2.
		StringBuffer sql = new StringBuffer("SELECT E.IMPACTED_OBJECT_ID, E.APPROVAL_STATUS, E.IMPACTED_OBJECT_TYPE "
				+ "FROM SFPL_IMPACTED_OBJECTS E, SFPL_ALL_IMPACTED_OBJECTS_V F WHERE E.CHANGE_REQUEST_ID = ? "
				+ "AND E.IMPACTED_OBJECT_TYPE = ? AND F.CHANGE_REQUEST_ID = E.CHANGE_REQUEST_ID "
				+ "AND F.IMPACTED_OBJECT_ID = E.IMPACTED_OBJECT_ID ");
		List<Object> values = new ArrayList<Object>();
		values.add(changeRequestId);
		values.add(actionObjectType);
		// With no affected object given, only impacted objects added on the fly, with a null
		// AFFECTED_OBJECT_ID, qualify.
		if (StringUtils.isEmpty(affectedObjectId)) {
			sql.append("AND E.AFFECTED_OBJECT_ID IS NULL ");
		} else {
			addKey(sql, values, "E.AFFECTED_OBJECT_ID", affectedObjectId);
		}
		String[] refs = { ref1, ref2, ref3, ref4 };
		for (int i = 0; i < refs.length; i++) {
			String column = "CAST(F.IMPACTED_OBJECT_REF" + (i + 1) + " AS VARCHAR2(4000))";
			// Unlike addKey elsewhere, an empty or null reference is not skipped: it requires the
			// view column to be null. So a plan given by four references never matches a row that
			// has only REF1.
			if (StringUtils.isEmpty(refs[i])) {
				sql.append("AND ").append(column).append(" IS NULL ");
			} else {
				addKey(sql, values, column, refs[i]);
			}
		}
		return queryForList(sql.toString(), params(values));
	}

	/**
	 * Records an object the change request impacts.
	 */
	@Override
	public void insertImpactedObject(String impactedObjectId, String changeRequestId, String affectedObjectId,
			String impactedObjectType, String usedInFlag, String itemId, String bomId, String objectId,
			String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId,
			String inspPlanId, Number inspPlanRev, String inspOrderId, String inspItemId, String ownerCode,
			Number inspDefRev, String approvalStatus, String updtUserId) {
		String sql = "INSERT INTO SFPL_IMPACTED_OBJECTS (IMPACTED_OBJECT_ID, CHANGE_REQUEST_ID, AFFECTED_OBJECT_ID, "
				+ "IMPACTED_OBJECT_TYPE, USED_IN_FLAG, ITEM_ID, BOM_ID, OBJECT_ID, PLAN_ID, PLAN_VERSION, PLAN_REVISION, "
				+ "PLAN_ALTERATIONS, ORDER_ID, INSP_PLAN_ID, INSP_PLAN_REV, INSP_ORDER_ID, INSP_ITEM_ID, OWNER_CODE, INSP_DEF_REV, "
				+ "APPROVAL_STATUS, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(impactedObjectId, changeRequestId, affectedObjectId, impactedObjectType, usedInFlag,
				itemId, bomId,
				objectId, planId, planVersion, planRevision, planAlterations, orderId, inspPlanId, inspPlanRev,
						inspOrderId,
				inspItemId, ownerCode, inspDefRev, approvalStatus, updtUserId, "INSERTED"));
	}

	/**
	 * Adds a planned action of the change request; the source is the side the action was planned
	 * on (Impacted, Affected or Resulting).
	 */
	@Override
	public void insertPlannedAction(String plannedActionId, String changeRequestId, String impactedObjectId,
			String affectedObjectId, String resultingObjectId, String plannedAction, String actionObjectType,
			String usedInFlag, String actionStatus, String plannedActionNote, String assignedTo, String priority,
			Date schStartDate, Date schEndDate, String itemId, String bomId, String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations, String orderId, String inspPlanId,
			Number inspPlanRev, String inspOrderId, String inspItemId, String ownerCode, Number inspDefRev,
			String updtUserId, String pwpId, String plannedFlag) {
		// An impacted object id wins over an affected one, and that wins over a resulting one.
		// Only null counts as missing here, so an empty string is taken as given. With all three
		// null the source is still Resulting.
		String source = impactedObjectId != null ? "Impacted" : affectedObjectId != null ? "Affected" : "Resulting";
		String sql = "INSERT INTO SFPL_PLANNED_ACTIONS (PLANNED_ACTION_ID, CHANGE_REQUEST_ID, IMPACTED_OBJECT_ID, "
				+ "AFFECTED_OBJECT_ID, RESULTING_OBJECT_ID, PLANNED_ACTION, ACTION_OBJECT_TYPE, SOURCE, ACTION_STATUS, "
				+ "PLANNED_ACTION_NOTE, ASSIGNED_TO, PRIORITY, SCH_START_DATE, SCH_END_DATE, ITEM_ID, BOM_ID, OBJECT_ID, PLAN_ID, "
				+ "PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, ORDER_ID, INSP_PLAN_ID, INSP_PLAN_REV, INSP_ORDER_ID, "
				+ "INSP_ITEM_ID, OWNER_CODE, INSP_DEF_REV, UPDT_USERID, TIME_STAMP, LAST_ACTION, PWP_ID, PLANNED_FLAG) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?, ?, ?) ";
		// The 29 placeholders before the timestamp function and the 3 after it are bound in column
		// order. LAST_ACTION is the fixed "INSERTED".
		insert(sql, params(plannedActionId, changeRequestId, impactedObjectId, affectedObjectId, resultingObjectId,
				plannedAction,
				actionObjectType, source, actionStatus, plannedActionNote, assignedTo, priority, schStartDate,
						schEndDate, itemId,
				bomId, objectId, planId, planVersion, planRevision, planAlterations, orderId, inspPlanId,
						inspPlanRev, inspOrderId,
				inspItemId, ownerCode, inspDefRev, updtUserId, "INSERTED", pwpId, plannedFlag));
	}

	/**
	 * Updates a planned action of the change request.
	 */
	@Override
	public int updatePlannedAction(String plannedActionId, String changeRequestId, String impactedObjectId,
			String documentRev, String site, String plannedAction, String plannedActionNote, String assignedTo,
			String priority, Date plannedBegin, Date plannedFinish, String userName, String pwpId,
			String actionStatus) {
		String sql = "UPDATE SFPL_PLANNED_ACTIONS SET PLANNED_ACTION = ?, PLANNED_ACTION_NOTE = ?, ASSIGNED_TO = ?, PRIORITY = ?, "
				+ "SCH_START_DATE = ?, SCH_END_DATE = ?, PWP_ID = ?, ACTION_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE CHANGE_REQUEST_ID = ? AND PLANNED_ACTION_ID = ? ";
		return update(sql, params(plannedAction, plannedActionNote, assignedTo, priority, plannedBegin,
				plannedFinish, pwpId,
				actionStatus, userName, "UPDATED", changeRequestId, plannedActionId));
	}

	/**
	 * The plan revisions built for the affected part or BOM.
	 */
	@Override
	public List selectUsedForPlans(String changeRequestId, String affectedObjectType, String affectedObjectRef1,
			String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete) {
		// The IS NOT NULL guards let a part match by item and a BOM match by BOM id. An affected
		// row with neither set matches no plan.
		String sql = "SELECT DISTINCT " + PLAN_COLUMNS + "FROM SFPL_PLAN_V P, " + AFFECTED_OBJECT
				+ "AND ((A.ITEM_ID IS NOT NULL AND P.ITEM_ID = A.ITEM_ID) OR (A.BOM_ID IS NOT NULL AND P.BOM_ID = A.BOM_ID)) ";
		return selectUsedRows(sql, PLAN_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The plan revisions whose steps use the affected part.
	 */
	@Override
	public List selectAffectedPartUsedInPlans(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// DISTINCT gives one row per plan revision, however many of its steps use the part.
		String sql = "SELECT DISTINCT " + PLAN_COLUMNS + PLAN_STEPS + "AND EXISTS (SELECT 1 FROM SFPL_STEP_ITEMS T WHERE "
				+ STEP_OF_R + "AND T.ITEM_ID = A.ITEM_ID) ";
		return selectUsedRows(sql, PLAN_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The plan revisions whose steps use the affected tool.
	 */
	@Override
	public List selectAffectedToolUsedInPlans(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT DISTINCT " + PLAN_COLUMNS + PLAN_STEPS + "AND EXISTS (SELECT 1 FROM SFPL_STEP_TOOL T WHERE "
				+ STEP_OF_R + "AND T.TOOL_ID = A.ITEM_ID) ";
		return selectUsedRows(sql, PLAN_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The plan revisions that reference the affected standard text.
	 */
	@Override
	public List selectAffectedStdTextUsedInPlans(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT DISTINCT " + PLAN_COLUMNS + "FROM SFPL_PLAN_V P, " + AFFECTED_OBJECT
				+ "AND EXISTS (SELECT 1 FROM SFPL_STDTEXT_REF T WHERE T.PLAN_ID = P.PLAN_ID AND T.PLAN_VERSION = P.PLAN_VERSION "
				+ "AND T.PLAN_REVISION = P.PLAN_REVISION AND T.PLAN_ALTERATIONS = P.PLAN_ALTERATIONS AND T.OBJECT_ID = A.OBJECT_ID) ";
		return selectUsedRows(sql, PLAN_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The orders whose operations use the affected part.
	 */
	@Override
	public List selectAffectedPartUsedInOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// EXISTS keeps each order to one row, however many operation items use the part, so no
		// DISTINCT is needed.
		String sql = "SELECT " + ORDER_COLUMNS + "FROM SFWID_ORDER_DESC O, " + AFFECTED_OBJECT
				+ "AND EXISTS (SELECT 1 FROM SFWID_OPER_ITEMS T WHERE T.ORDER_ID = O.ORDER_ID AND T.PLND_ITEM_ID = A.ITEM_ID) ";
		return selectUsedRows(sql, ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The orders whose operations use the affected tool.
	 */
	@Override
	public List selectAffectedToolUsedInOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + ORDER_COLUMNS + "FROM SFWID_ORDER_DESC O, " + AFFECTED_OBJECT
				+ "AND EXISTS (SELECT 1 FROM SFWID_OPER_TOOL T WHERE T.ORDER_ID = O.ORDER_ID AND T.TOOL_ID = A.ITEM_ID) ";
		return selectUsedRows(sql, ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The orders that show the affected file or illustration, on the order or on an operation.
	 */
	@Override
	public List selectAffectedMMObjectsUsedInOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// Two EXISTS tests joined by OR list an order once, even when the file is shown both on
		// the order and on one of its operations.
		String sql = "SELECT " + ORDER_COLUMNS + "FROM SFWID_ORDER_DESC O, " + AFFECTED_OBJECT
				+ "AND (EXISTS (SELECT 1 FROM SFWID_ORDER_MM_OBJECTS T WHERE T.ORDER_ID = O.ORDER_ID AND T.OBJECT_ID = A.OBJECT_ID) "
				+ "OR EXISTS (SELECT 1 FROM SFWID_OPER_MM_OBJECTS T WHERE T.ORDER_ID = O.ORDER_ID AND T.OBJECT_ID = A.OBJECT_ID)) ";
		return selectUsedRows(sql, ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The plan revisions whose steps use the affected machine (machines are listed with the step
	 * tools).
	 */
	@Override
	public List selectAffectedMachineUsedInPlans(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT DISTINCT " + PLAN_COLUMNS + PLAN_STEPS + "AND EXISTS (SELECT 1 FROM SFPL_STEP_TOOL T WHERE "
				+ STEP_OF_R + "AND T.TOOL_ID = A.ITEM_ID) ";
		return selectUsedRows(sql, PLAN_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The steps of standard operations that use the affected machine (listed with the step tools).
	 */
	@Override
	public List selectAffectedMachineUsedInStdOpers(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// One row is given per step, without DISTINCT. All the steps of one standard operation
		// carry its object id, so they all match the same impacted object.
		String sql = "SELECT " + STDOPER_COLUMNS + STDOPER_STEPS + "AND EXISTS (SELECT 1 FROM SFPL_STEP_TOOL T WHERE " + STEP_OF_R
				+ "AND T.TOOL_ID = A.ITEM_ID) ";
		return selectUsedRows(sql, OBJECT_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The steps of standard operations that use the affected part.
	 */
	@Override
	public List selectAffectedPartUsedInStdOpers(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + STDOPER_COLUMNS + STDOPER_STEPS + "AND EXISTS (SELECT 1 FROM SFPL_STEP_ITEMS T WHERE " + STEP_OF_R
				+ "AND T.ITEM_ID = A.ITEM_ID) ";
		return selectUsedRows(sql, OBJECT_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The steps of standard operations that use the affected tool.
	 */
	@Override
	public List selectAffectedToolUsedInStdOpers(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + STDOPER_COLUMNS + STDOPER_STEPS + "AND EXISTS (SELECT 1 FROM SFPL_STEP_TOOL T WHERE " + STEP_OF_R
				+ "AND T.TOOL_ID = A.ITEM_ID) ";
		return selectUsedRows(sql, OBJECT_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The steps of standard operations that show the affected file.
	 */
	@Override
	public List selectAffectedFileUsedInStdOpers(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + STDOPER_COLUMNS + STDOPER_STEPS + "AND EXISTS (SELECT 1 FROM SFPL_STEP_MM_OBJECTS T WHERE "
				+ STEP_OF_R + "AND T.OBJECT_ID = A.OBJECT_ID) ";
		return selectUsedRows(sql, OBJECT_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The steps of standard operations that show the affected illustration.
	 */
	@Override
	public List selectAffectedIllustrationsUsedInStdOpers(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + STDOPER_COLUMNS + STDOPER_STEPS + "AND EXISTS (SELECT 1 FROM SFPL_STEP_MM_OBJECTS T WHERE "
				+ STEP_OF_R + "AND T.OBJECT_ID = A.OBJECT_ID) ";
		return selectUsedRows(sql, OBJECT_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The steps of standard operations whose operation references the affected standard text.
	 */
	@Override
	public List selectAffectedStdTextUsedInStdOpers(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// The text is matched on the operation (OPER_NO) rather than the step, so every step of an
		// operation that references the text is listed.
		String sql = "SELECT " + STDOPER_COLUMNS + STDOPER_STEPS + "AND EXISTS (SELECT 1 FROM SFPL_STDTEXT_REF T "
				+ "WHERE T.PLAN_ID = R.PLAN_ID AND T.PLAN_VERSION = R.PLAN_VERSION AND T.PLAN_REVISION = R.PLAN_REVISION "
				+ "AND T.PLAN_ALTERATIONS = R.PLAN_ALTERATIONS AND T.OPER_NO = R.OPER_NO AND T.OBJECT_ID = A.OBJECT_ID) ";
		return selectUsedRows(sql, OBJECT_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The orders built from the affected plan revision.
	 */
	@Override
	public List selectAffectedWorkPlanUsedForOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// All four plan keys must match. An affected row with null plan keys matches no order,
		// since a comparison with null is never true.
		String sql = "SELECT " + ORDER_COLUMNS + "FROM SFWID_ORDER_DESC O, " + AFFECTED_OBJECT + "AND O.PLAN_ID = A.PLAN_ID "
				+ "AND O.PLAN_VERSION = A.PLAN_VERSION AND O.PLAN_REVISION = A.PLAN_REVISION AND O.PLAN_ALTERATIONS = A.PLAN_ALTERATIONS ";
		return selectUsedRows(sql, ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The inspection orders built from the affected inspection plan revision.
	 */
	@Override
	public List selectAffectedInspPlanUsedForOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + INSP_ORDER_COLUMNS + "FROM SFSQA_INSP_ORDER_DESC O, " + AFFECTED_OBJECT
				+ "AND O.INSP_PLAN_ID = A.INSP_PLAN_ID AND O.INSP_PLAN_REV = A.INSP_PLAN_REV ";
		return selectUsedRows(sql, INSP_ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The inspection orders of the part of the affected inspection definition.
	 */
	@Override
	public List selectInspDefinitionUsedForOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// Only the part is compared, not the owner code or revision. Every inspection order of the
		// part is listed, whichever definition revision it came from.
		String sql = "SELECT " + INSP_ORDER_COLUMNS + "FROM SFSQA_INSP_ORDER_DESC O, " + AFFECTED_OBJECT
				+ "AND O.ITEM_ID = A.INSP_ITEM_ID ";
		return selectUsedRows(sql, INSP_ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The orders built to the affected BOM.
	 */
	@Override
	public List selectBomUsedForOrders(String changeRequestId, String affectedObjectType, String affectedObjectRef1,
			String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + ORDER_COLUMNS + "FROM SFWID_ORDER_DESC O, " + AFFECTED_OBJECT + "AND O.BOM_ID = A.BOM_ID ";
		return selectUsedRows(sql, ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The BOMs of the affected part.
	 */
	@Override
	public List selectUsedForBOM(String changeRequestId, String affectedObjectType, String affectedObjectRef1,
			String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete) {
		// The BOMs whose own ITEM_ID is the affected part, one row per BOM revision.
		String sql = "SELECT " + BOM_COLUMNS + "FROM SFPL_MFG_BOM_REV B, " + AFFECTED_OBJECT + "AND B.ITEM_ID = A.ITEM_ID ";
		return selectUsedRows(sql, BOM_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The inspection definitions of the affected part.
	 */
	@Override
	public List selectItemUsedForInspDefs(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// The join to the item master drops definitions whose item is not in it.
		String sql = "SELECT " + INSP_DEF_COLUMNS + "FROM SFSQA_INSP_DEFINITION_REV D, SFPL_ITEM_DESC_MASTER_ALL M, "
				+ AFFECTED_OBJECT + "AND D.ITEM_ID = A.ITEM_ID AND M.ITEM_ID = D.ITEM_ID ";
		return selectUsedRows(sql, INSP_DEF_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The inspection definitions whose inspection items use the affected tool.
	 */
	@Override
	public List selectToolsUsedInInspDefs(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// The tool table holds a tool number and revision rather than an item id. So the affected
		// tool's item (K) supplies PART_NO and PART_CHG for the comparison, which is
		// case-sensitive.
		String sql = "SELECT " + INSP_DEF_COLUMNS + "FROM SFSQA_INSP_DEFINITION_REV D, SFPL_ITEM_DESC_MASTER_ALL M, "
				+ "SFPL_ITEM_DESC_MASTER_ALL K, " + AFFECTED_OBJECT + "AND M.ITEM_ID = D.ITEM_ID AND K.ITEM_ID = A.ITEM_ID "
				+ "AND EXISTS (SELECT 1 FROM SFSQA_INSP_DEF_INSP_ITEM_TOOLS T WHERE T.ITEM_ID = D.ITEM_ID "
				+ "AND T.OWNER_CODE = D.OWNER_CODE AND T.INSP_DEF_REV = D.INSP_DEF_REV AND T.TOOL_NO = K.PART_NO "
				+ "AND T.TOOL_CHG = K.PART_CHG) ";
		return selectUsedRows(sql, INSP_DEF_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The BOM lines of other BOMs that use the part of the affected BOM.
	 */
	@Override
	public List selectMBOMUsedInBOM(String changeRequestId, String affectedObjectType, String affectedObjectRef1,
			String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete) {
		// B.BOM_ID <> AB.BOM_ID leaves out the affected BOM itself. One row is given per BOM line,
		// so a BOM that uses the part on two lines appears twice; both rows match the same
		// impacted object by BOM_ID.
		String sql = "SELECT " + BOM_COLUMNS + ", T.BOM_LINE_ID AS LINE_NO, K.PART_NO, K.PART_CHG FROM SFPL_MFG_BOM_REV B, "
				+ "SFPL_MFG_BOM_COMP T, SFPL_MFG_BOM_REV AB, SFPL_ITEM_DESC_MASTER_ALL K, " + AFFECTED_OBJECT
				+ "AND AB.BOM_ID = A.BOM_ID AND T.ITEM_ID = AB.ITEM_ID AND B.BOM_ID = T.BOM_ID AND B.BOM_ID <> AB.BOM_ID "
				+ "AND K.ITEM_ID = T.ITEM_ID ";
		return selectUsedRows(sql, BOM_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The BOM lines (components and tools) that use the affected part, tool or machine.
	 */
	@Override
	public List selectItemsUsedInBOM(String changeRequestId, String affectedObjectType, String affectedObjectRef1,
			String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete) {
		// Components and tools are read together, so a part, tool or machine is found on either
		// kind of line. UNION ALL keeps both rows when the item sits on a component line and a
		// tool line of the same BOM.
		String sql = "SELECT " + BOM_COLUMNS + ", T.BOM_LINE_ID AS LINE_NO, K.PART_NO, K.PART_CHG FROM SFPL_MFG_BOM_REV B, "
				+ "(SELECT BOM_ID, ITEM_ID, BOM_LINE_ID FROM SFPL_MFG_BOM_COMP UNION ALL SELECT BOM_ID, ITEM_ID, BOM_LINE_ID "
				+ "FROM SFPL_MFG_BOM_TOOL) T, SFPL_ITEM_DESC_MASTER_ALL K, " + AFFECTED_OBJECT
				+ "AND T.ITEM_ID = A.ITEM_ID AND B.BOM_ID = T.BOM_ID AND K.ITEM_ID = T.ITEM_ID ";
		return selectUsedRows(sql, BOM_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The BOM lines that show the affected file.
	 */
	@Override
	public List selectFileUsedInBOM(String changeRequestId, String affectedObjectType, String affectedObjectRef1,
			String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete) {
		// The part columns are null so this select gives the same columns as the other BOM used-in
		// selects.
		String sql = "SELECT " + BOM_COLUMNS + ", T.BOM_LINE_ID AS LINE_NO, NULL AS PART_NO, NULL AS PART_CHG "
				+ "FROM SFPL_MFG_BOM_REV B, SFPL_MFG_BOM_MM_OBJECT T, " + AFFECTED_OBJECT
				+ "AND T.OBJECT_ID = A.OBJECT_ID AND B.BOM_ID = T.BOM_ID ";
		return selectUsedRows(sql, BOM_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The orders built to the affected parts list (a BOM).
	 */
	@Override
	public List selectPListUsedForOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + ORDER_COLUMNS + "FROM SFWID_ORDER_DESC O, " + AFFECTED_OBJECT + "AND O.BOM_ID = A.BOM_ID ";
		return selectUsedRows(sql, ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The orders with operations taken from the affected standard operation.
	 */
	@Override
	public List selectAffectedStdOpersUsedInOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + ORDER_COLUMNS + "FROM SFWID_ORDER_DESC O, " + AFFECTED_OBJECT
				+ "AND EXISTS (SELECT 1 FROM SFWID_OPER_DESC T WHERE T.ORDER_ID = O.ORDER_ID AND T.STDOPER_OBJECT_ID = A.OBJECT_ID) ";
		return selectUsedRows(sql, ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The orders whose plan revision references the affected standard text.
	 */
	@Override
	public List selectAffectedStdTextsUsedInOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + ORDER_COLUMNS + "FROM SFWID_ORDER_DESC O, " + AFFECTED_OBJECT
				+ "AND EXISTS (SELECT 1 FROM SFPL_STDTEXT_REF T WHERE T.PLAN_ID = O.PLAN_ID AND T.PLAN_VERSION = O.PLAN_VERSION "
				+ "AND T.PLAN_REVISION = O.PLAN_REVISION AND T.PLAN_ALTERATIONS = O.PLAN_ALTERATIONS AND T.OBJECT_ID = A.OBJECT_ID) ";
		return selectUsedRows(sql, ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The plan revisions that show the affected file.
	 */
	@Override
	public List selectFileUsedInPlan(String changeRequestId, String affectedObjectType, String affectedObjectRef1,
			String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete) {
		// Plan files are joined by PLAN_UPDT_NO, not by version and revision. DISTINCT collapses
		// several references within one plan revision.
		String sql = "SELECT DISTINCT " + PLAN_COLUMNS + "FROM SFPL_PLAN_V P, SFPL_PLAN_MM_OBJECTS T, " + AFFECTED_OBJECT
				+ "AND T.PLAN_ID = P.PLAN_ID AND T.PLAN_UPDT_NO = P.PLAN_UPDT_NO AND T.OBJECT_ID = A.OBJECT_ID ";
		return selectUsedRows(sql, PLAN_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The plan revisions that show the affected illustration.
	 */
	@Override
	public List selectIllustrationUsedInPlan(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT DISTINCT " + PLAN_COLUMNS + "FROM SFPL_PLAN_V P, SFPL_PLAN_MM_OBJECTS T, " + AFFECTED_OBJECT
				+ "AND T.PLAN_ID = P.PLAN_ID AND T.PLAN_UPDT_NO = P.PLAN_UPDT_NO AND T.OBJECT_ID = A.OBJECT_ID ";
		return selectUsedRows(sql, PLAN_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The plan revisions with operations taken from the affected standard operation.
	 */
	@Override
	public List selectAffectedStdOpersUsedInPlans(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// DISTINCT gives one row per plan revision, however many of its operations come from the
		// standard operation.
		String sql = "SELECT DISTINCT " + PLAN_COLUMNS + "FROM SFPL_PLAN_V P, SFPL_OPERATION_REV T, " + AFFECTED_OBJECT
				+ "AND T.PLAN_ID = P.PLAN_ID AND T.PLAN_VERSION = P.PLAN_VERSION AND T.PLAN_REVISION = P.PLAN_REVISION "
				+ "AND T.PLAN_ALTERATIONS = P.PLAN_ALTERATIONS AND T.STDOPER_OBJECT_ID = A.OBJECT_ID ";
		return selectUsedRows(sql, PLAN_MATCH, changeRequestId, affectedObjectId, whereClause, isChangeRequestComplete);
	}

	/**
	 * The standard texts that show the affected file or illustration.
	 */
	@Override
	public List selectAffectedFileIllustrationsUsedInStdTexts(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// The standard texts are found through SFFND_STDTEXT_MM_OBJECTS; EXISTS keeps each text to
		// one row.
		String sql = "SELECT " + LIBRARY_COLUMNS + "FROM SFCORE_MM_OBJECT M, " + AFFECTED_OBJECT
				+ "AND EXISTS (SELECT 1 FROM SFFND_STDTEXT_MM_OBJECTS T WHERE T.STDTEXT_OBJECT_ID = M.OBJECT_ID "
				+ "AND T.OBJECT_ID = A.OBJECT_ID) ";
		return selectUsedRows(sql, OBJECT_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The illustrations that embed the affected file.
	 */
	@Override
	public List selectAffectedFileUsedInIllustrations(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		// An illustration is listed once, however often it embeds the file.
		String sql = "SELECT " + LIBRARY_COLUMNS + "FROM SFCORE_MM_OBJECT M, " + AFFECTED_OBJECT
				+ "AND EXISTS (SELECT 1 FROM SFCORE_MM_HTREF T WHERE T.OBJECT_ID = M.OBJECT_ID AND T.EMBEDDED_OBJECT_ID = A.OBJECT_ID) ";
		return selectUsedRows(sql, OBJECT_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * The orders whose operations use the affected machine (machines are listed with the tools).
	 */
	@Override
	public List selectAffectedMachinesUsedInOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId, String whereClause, boolean isChangeRequestComplete) {
		String sql = "SELECT " + ORDER_COLUMNS + "FROM SFWID_ORDER_DESC O, " + AFFECTED_OBJECT
				+ "AND EXISTS (SELECT 1 FROM SFWID_OPER_TOOL T WHERE T.ORDER_ID = O.ORDER_ID AND T.TOOL_ID = A.ITEM_ID) ";
		return selectUsedRows(sql, ORDER_MATCH, changeRequestId, affectedObjectId, whereClause,
				isChangeRequestComplete);
	}

	/**
	 * A planned action of the change request; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map<String, Object> selectActionPlanInfo(String changeRequestId, String plannedActionId) {
		// The outer join keeps the planned action even with no matching definition;
		// PLANNED_ACTION_DESC is then null.
		String sql = "SELECT A.*, B.PLANNED_ACTION_DESC FROM SFPL_PLANNED_ACTIONS A LEFT OUTER JOIN SFFND_PLANNED_ACTIONS_DEF B "
				+ "ON B.PLANNED_ACTION = A.PLANNED_ACTION AND B.ACTION_OBJECT_TYPE = A.ACTION_OBJECT_TYPE AND B.SOURCE = A.SOURCE "
				+ "WHERE A.CHANGE_REQUEST_ID = ? AND A.PLANNED_ACTION_ID = ? ";
		return queryForMap(sql, params(changeRequestId, plannedActionId));
	}

	@Override
	public void deleteActionPlan(String changeRequestId, String plannedActionId) {
		delete("DELETE FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? AND PLANNED_ACTION_ID = ? ",
				params(changeRequestId, plannedActionId));
	}

	/**
	 * Deletes the planned actions of an impacted object that plan the given action (e.g. NONE).
	 */
	@Override
	public void deletePlannedAction(String changeRequestId, String impactedObjectId, String plannedAction) {
		// Only the actions of this impacted object with this exact planned action are deleted.
		String sql = "DELETE FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? AND IMPACTED_OBJECT_ID = ? AND PLANNED_ACTION = ? ";
		delete(sql, params(changeRequestId, impactedObjectId, plannedAction));
	}

	/**
	 * The number of planned actions of an impacted object; without includeObsolete the obsolete ones
	 * are not counted.
	 */
	@Override
	public int selectImpactedObjectPlannedActionCount(String changeRequestId, String impactedObjectId,
			boolean includeObsolete) {
		String sql = "SELECT COUNT(*) FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? AND IMPACTED_OBJECT_ID = ? ";
		// A null ACTION_STATUS counts as not obsolete. "ACTION_STATUS <> 'OBSOLETE'" alone would
		// be unknown for null and drop those rows.
		if (!includeObsolete) {
			sql += "AND (ACTION_STATUS IS NULL OR ACTION_STATUS <> 'OBSOLETE') ";
		}
		return queryForInt(sql, params(changeRequestId, impactedObjectId));
	}

	@Override
	public void deleteImpactedObject(String changeRequestId, String impactedObjectId) {
		delete("DELETE FROM SFPL_IMPACTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? AND IMPACTED_OBJECT_ID = ? ",
				params(changeRequestId, impactedObjectId));
	}

	/**
	 * Sets the approval status of an impacted object.
	 */
	@Override
	public void updateImpactedObjectStatus(String changeRequestId, String impactedObjectId, String newStatus,
			String updateUserId) {
		String sql = "UPDATE SFPL_IMPACTED_OBJECTS SET APPROVAL_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CHANGE_REQUEST_ID = ? AND IMPACTED_OBJECT_ID = ? ";
		update(sql, params(newStatus, updateUserId, "UPDATED", changeRequestId, impactedObjectId));
	}

	/**
	 * Whether the change request already plans the action on the impacted object or, with none
	 * given, on the affected object.
	 */
	@Override
	public boolean isExistsPlannedAction(String plannedAction, String actionObjectType, String affectedObjectId,
			String impactedObjectId, String changeRequestId) {
		StringBuffer sql = new StringBuffer("SELECT 1 FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? AND PLANNED_ACTION = ? "
				+ "AND ACTION_OBJECT_TYPE = ? ");
		List<Object> values = new ArrayList<Object>();
		values.add(changeRequestId);
		values.add(plannedAction);
		values.add(actionObjectType);
		// With an impacted object given, the affected object is not compared. Without one, only
		// actions planned directly on an affected object, with a null IMPACTED_OBJECT_ID, count.
		// If the affected id is also empty, any such action of that type and object type in the
		// change request counts.
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			addKey(sql, values, "IMPACTED_OBJECT_ID", impactedObjectId);
		} else {
			sql.append("AND IMPACTED_OBJECT_ID IS NULL ");
			addKey(sql, values, "AFFECTED_OBJECT_ID", affectedObjectId);
		}
		return exists(sql.toString(), params(values));
	}

	/**
	 * An impacted object of the change request; throws EmptyResultDataAccessException when it does
	 * not exist.
	 */
	@Override
	public Map selectImpactedObjectDetails(String changeRequestId, String impactedObjectId) {
		String sql = "SELECT IMPACTED_OBJECT_ID, CHANGE_REQUEST_ID, AFFECTED_OBJECT_ID, IMPACTED_OBJECT_TYPE, USED_IN_FLAG, ITEM_ID, "
				+ "BOM_ID, OBJECT_ID, PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, ORDER_ID, INSP_PLAN_ID, INSP_PLAN_REV, "
				+ "INSP_ORDER_ID, INSP_ITEM_ID, OWNER_CODE, INSP_DEF_REV, APPROVAL_STATUS, REVIEWED_FLAG "
				+ "FROM SFPL_IMPACTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? AND IMPACTED_OBJECT_ID = ? ";
		return queryForMap(sql, params(changeRequestId, impactedObjectId));
	}

	/**
	 * The impacted objects of the change request of one type.
	 */
	@Override
	public List selectAllImpactedObjects(String changeRequestId, String impactedObjectType) {
		// The type is compared exactly as stored.
		String sql = "SELECT * FROM SFPL_IMPACTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? AND IMPACTED_OBJECT_TYPE = ? ";
		return queryForList(sql, params(changeRequestId, impactedObjectType));
	}

	/**
	 * The affected ("Affected") or resulting parts of the change request, with their part numbers.
	 */
	@Override
	public List selectAllAffectedOrResultingPartsForMatch(String changeRequestId, String side) {
		String prefix = isResulting(side) ? "RESULTING" : "AFFECTED";
		// The inner join to the item master drops rows without an ITEM_ID, so unresolved
		// soft-linked parts are not listed.
		String sql = "SELECT T." + prefix + "_OBJECT_ID, T." + prefix + "_OBJECT_TYPE, T.ITEM_ID, M.PART_NO, M.PART_CHG "
				+ "FROM " + (isResulting(side) ? "SFPL_RESULTING_OBJECTS" : "SFPL_AFFECTED_OBJECTS") + " T, SFPL_ITEM_DESC_MASTER_ALL M "
				+ "WHERE T.CHANGE_REQUEST_ID = ? AND M.ITEM_ID = T.ITEM_ID ";
		return queryForList(sql, params(changeRequestId));
	}

	/**
	 * The affected ("Affected") or resulting BOMs of the change request, with the part numbers of
	 * their parts.
	 */
	@Override
	public List selectAllAffectedOrResultingBomsForMatch(String changeRequestId, String side) {
		String prefix = isResulting(side) ? "RESULTING" : "AFFECTED";
		// Rows without a BOM_ID, or whose BOM has no item in the master, are dropped by the inner
		// joins.
		String sql = "SELECT T." + prefix + "_OBJECT_ID, T." + prefix + "_OBJECT_TYPE, T.BOM_ID, B.BOM_NO, M.PART_NO, M.PART_CHG "
				+ "FROM " + (isResulting(side) ? "SFPL_RESULTING_OBJECTS" : "SFPL_AFFECTED_OBJECTS") + " T, SFPL_MFG_BOM_REV B, "
				+ "SFPL_ITEM_DESC_MASTER_ALL M WHERE T.CHANGE_REQUEST_ID = ? AND B.BOM_ID = T.BOM_ID AND M.ITEM_ID = B.ITEM_ID ";
		return queryForList(sql, params(changeRequestId));
	}

	/**
	 * The affected ("Affected") or resulting plan revisions of the change request, with their plan
	 * numbers.
	 */
	@Override
	public List selectAllAffectedOrResultingPlansForMatch(String changeRequestId, String side) {
		String prefix = isResulting(side) ? "RESULTING" : "AFFECTED";
		// SFPL_PLAN_DESC has a row per plan update, so only the latest PLAN_UPDT_NO is joined.
		// This gives one PLAN_NO per affected or resulting plan row.
		String sql = "SELECT T." + prefix + "_OBJECT_ID, T." + prefix + "_OBJECT_TYPE, T.PLAN_ID, T.PLAN_VERSION, T.PLAN_REVISION, "
				+ "T.PLAN_ALTERATIONS, P.PLAN_NO FROM " + (isResulting(side) ? "SFPL_RESULTING_OBJECTS" : "SFPL_AFFECTED_OBJECTS")
				+ " T, SFPL_PLAN_DESC P WHERE T.CHANGE_REQUEST_ID = ? AND P.PLAN_ID = T.PLAN_ID "
				+ "AND P.PLAN_UPDT_NO = (SELECT MAX(D.PLAN_UPDT_NO) FROM SFPL_PLAN_DESC D WHERE D.PLAN_ID = T.PLAN_ID) ";
		return queryForList(sql, params(changeRequestId));
	}

	/**
	 * An affected object of the change request; throws EmptyResultDataAccessException when it does
	 * not exist.
	 */
	@Override
	public Map selectAffectedObjectDetails(String changeRequestId, String affectedObjectId) {
		String sql = "SELECT * FROM SFPL_AFFECTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? AND AFFECTED_OBJECT_ID = ? ";
		return queryForMap(sql, params(changeRequestId, affectedObjectId));
	}

	/**
	 * A resulting object of the change request; throws EmptyResultDataAccessException when it does
	 * not exist.
	 */
	@Override
	public Map selectResultingObjectDetails(String changeRequestId, String resultingObjectId) {
		String sql = "SELECT * FROM SFPL_RESULTING_OBJECTS WHERE CHANGE_REQUEST_ID = ? AND RESULTING_OBJECT_ID = ? ";
		return queryForMap(sql, params(changeRequestId, resultingObjectId));
	}

	/**
	 * The resulting object of the change request that names the part or the library object; null
	 * when there is none.
	 */
	@Override
	public String selectResultingObjectId(String changeRequestId, String itemId, String objectId) {
		StringBuffer sql = new StringBuffer("SELECT RESULTING_OBJECT_ID FROM SFPL_RESULTING_OBJECTS WHERE CHANGE_REQUEST_ID = ? ");
		List<Object> values = new ArrayList<Object>();
		values.add(changeRequestId);
		// A part id wins over an object id. Without a part id the object id is bound even when
		// null, and "OBJECT_ID = NULL" is never true, so nothing is found.
		if (StringUtils.isNotEmpty(itemId)) {
			addKey(sql, values, "ITEM_ID", itemId);
		} else {
			sql.append("AND OBJECT_ID = ? ");
			values.add(objectId);
		}
		return (String) firstValue(sql.toString(), params(values), "RESULTING_OBJECT_ID");
	}

	/**
	 * The resulting objects associated with an affected object of the change request.
	 */
	@Override
	public List selectAllResultingObjectsForAffectObject(String changeRequestId, String affectedObjectId) {
		// Sorted by resulting object id, so the order is the same on every call.
		String sql = "SELECT R.* FROM SFPL_AFFECTED_RESULTING_OBJECTS X, SFPL_RESULTING_OBJECTS R WHERE X.CHANGE_REQUEST_ID = ? "
				+ "AND X.AFFECTED_OBJECT_ID = ? AND R.CHANGE_REQUEST_ID = X.CHANGE_REQUEST_ID "
				+ "AND R.RESULTING_OBJECT_ID = X.RESULTING_OBJECT_ID ORDER BY R.RESULTING_OBJECT_ID ";
		return queryForList(sql, params(changeRequestId, affectedObjectId));
	}

	/**
	 * Whether the change request has planned actions (other than NONE) that are not complete.
	 */
	@Override
	public boolean selectPendingPlannedActionExists(String changeRequestId) {
		// Actions with a null status count as pending for the same reason. NONE actions never
		// count, whatever their status.
		String sql = "SELECT 1 FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? AND PLANNED_ACTION <> ? "
				+ "AND (ACTION_STATUS IS NULL OR ACTION_STATUS <> ?) ";
		return exists(sql, params(changeRequestId, "NONE", "COMPLETE"));
	}

	/**
	 * Whether the change request has a planned action other than NONE.
	 */
	@Override
	public boolean selectNotNonePlannedActionsExist(String changeRequestId) {
		return exists("SELECT 1 FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? AND PLANNED_ACTION <> ? ",
				params(changeRequestId, "NONE"));
	}

	@Override
	public int deleteDispositionType(String dispositionType) {
		return delete("DELETE FROM SFPL_ENG_CHANGE_PART_DISP WHERE PART_DISP_TYPE = ? ", params(dispositionType));
	}

	@Override
	public int updateDispositionTypeObsoleteRecordFlag(String dispositionType, String obsoleteRecordFlag,
			String userName) {
		String sql = "UPDATE SFPL_ENG_CHANGE_PART_DISP SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE PART_DISP_TYPE = ? ";
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", dispositionType));
	}

	/**
	 * The obsolete flag of a part disposition type; null when the type does not exist.
	 */
	@Override
	public String selectDispositionObsoleteRecordFlag(String dispositionType) {
		String sql = "SELECT OBSOLETE_RECORD_FLAG FROM SFPL_ENG_CHANGE_PART_DISP WHERE PART_DISP_TYPE = ? ";
		return (String) firstValue(sql, params(dispositionType), "OBSOLETE_RECORD_FLAG");
	}

	@Override
	public void insertDispositionType(String dispositionType, String onOrderFlag, String workInProcessFlag,
			String finishedFlag, String userName) {
		String sql = "INSERT INTO SFPL_ENG_CHANGE_PART_DISP (PART_DISP_TYPE, ON_ORDER_FLAG, WORK_IN_PROCESS_FLAG, FINISHED_FLAG, "
				+ "OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", ?) ";
		// A new disposition type always starts with OBSOLETE_RECORD_FLAG 'N'.
		insert(sql, params(dispositionType, onOrderFlag, workInProcessFlag, finishedFlag, "N", userName, "INSERTED"));
	}

	@Override
	public int updateDispositionType(String dispositionType, String onOrderFlag, String workInProcessFlag,
			String finishedFlag, String obsoleteRecordFlag, String userName) {
		String sql = "UPDATE SFPL_ENG_CHANGE_PART_DISP SET ON_ORDER_FLAG = ?, WORK_IN_PROCESS_FLAG = ?, FINISHED_FLAG = ?, "
				+ "OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE PART_DISP_TYPE = ? ";
		return update(sql, params(onOrderFlag, workInProcessFlag, finishedFlag, obsoleteRecordFlag, userName, "UPDATED",
				dispositionType));
	}

	/**
	 * Sets the dispositions of an affected part (on order, in work, finished).
	 */
	@Override
	public int updateAffectedObjects(String changeRequestId, String affectedObjectId, String dispOnOrder,
			String dispWorkInProcess, String dispFinished, String userName) {
		String sql = "UPDATE SFPL_AFFECTED_OBJECTS SET DISP_ON_ORDER = ?, DISP_WORK_IN_PROCESS = ?, DISP_FINISHED = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE CHANGE_REQUEST_ID = ? AND AFFECTED_OBJECT_ID = ? ";
		return update(sql, params(dispOnOrder, dispWorkInProcess, dispFinished, userName, "UPDATED", changeRequestId,
				affectedObjectId));
	}

	/**
	 * Adds an implementation reference to an affected or resulting object of the change request.
	 */
	@Override
	public void insertAffectedOrResultingObjectImplType(String implId, String changeRequestId,
			String affectedObjectId, String resultingObjectId, String implType, String implNo, String implTitle) {
		// Source is Affected when an affected object id is given, null or empty counting as not
		// given, otherwise Resulting.
		String source = StringUtils.isNotEmpty(affectedObjectId) ? "Affected" : "Resulting";
		String sql = "INSERT INTO SFPL_CHANGE_IMPL_TYPE (IMPL_ID, CHANGE_REQUEST_ID, AFFECTED_OBJECT_ID, RESULTING_OBJECT_ID, "
				+ "IMPL_TYPE, IMPL_NO, IMPL_TITLE, SOURCE, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(implId, changeRequestId, affectedObjectId, resultingObjectId, implType, implNo, implTitle,
				source,
				ContextUtil.getUsername(), "INSERTED"));
	}

	@Override
	public int updateImplType(String implId, String implType, String implNo, String implTitle) {
		String sql = "UPDATE SFPL_CHANGE_IMPL_TYPE SET IMPL_TYPE = ?, IMPL_NO = ?, IMPL_TITLE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE IMPL_ID = ? ";
		return update(sql, params(implType, implNo, implTitle, ContextUtil.getUsername(), "UPDATED", implId));
	}

	@Override
	public void deleteImplType(String implId) {
		delete("DELETE FROM SFPL_CHANGE_IMPL_TYPE WHERE IMPL_ID = ? ", params(implId));
	}

	/**
	 * Whether an affected object uses the part disposition type.
	 */
	@Override
	public boolean isReferedPartDispositionType(String dispositionType) {
		// Any one of the three disposition columns is enough. The search spans the affected
		// objects of every change request.
		String sql = "SELECT 1 FROM SFPL_AFFECTED_OBJECTS WHERE DISP_ON_ORDER = ? OR DISP_WORK_IN_PROCESS = ? OR DISP_FINISHED = ? ";
		return exists(sql, params(dispositionType, dispositionType, dispositionType));
	}

	/**
	 * Whether the part disposition type exists with exactly these flags.
	 */
	@Override
	public boolean isExistsPartDispositionRecord(String dispositionType, String onOrderFlag,
			String workInProcessFlag, String finishedFlag) {
		// All three flags must be equal; the same type with other flags does not count.
		String sql = "SELECT 1 FROM SFPL_ENG_CHANGE_PART_DISP WHERE PART_DISP_TYPE = ? AND ON_ORDER_FLAG = ? "
				+ "AND WORK_IN_PROCESS_FLAG = ? AND FINISHED_FLAG = ? ";
		return exists(sql, params(dispositionType, onOrderFlag, workInProcessFlag, finishedFlag));
	}

	/**
	 * The release package the planned actions of the change request are in; null when none is.
	 */
	@Override
	public String selectReleasePackageForChangeRequest(String changeRequestId) {
		// An aggregate without GROUP BY always gives one row, with a null PWP_ID when no planned
		// action is in a package. When the actions are in several packages, MAX picks one of them.
		String sql = "SELECT MAX(PWP_ID) AS PWP_ID FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? AND PWP_ID IS NOT NULL ";
		return (String) firstValue(sql, params(changeRequestId), "PWP_ID");
	}

	/**
	 * The orders the change request impacts without an affected object.
	 */
	@Override
	public List selectOntheFlyImpactedOrders(String changeRequestId, String whereClause) {
		return selectOnTheFlyRows(ORDER_COLUMNS, "SFWID_ORDER_DESC O WHERE O.ORDER_ID = I.ORDER_ID", changeRequestId, whereClause);
	}

	/**
	 * The object types of the actions planned without an affected or a resulting object.
	 */
	@Override
	public List selectOntheFlyActionObjects(String changeRequestId) {
		// NONE actions are left out. DISTINCT gives each object type once.
		String sql = "SELECT DISTINCT ACTION_OBJECT_TYPE FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? "
				+ "AND AFFECTED_OBJECT_ID IS NULL AND RESULTING_OBJECT_ID IS NULL AND PLANNED_ACTION <> ? ";
		return queryForList(sql, params(changeRequestId, "NONE"));
	}

	/**
	 * The plan revisions the change request impacts without an affected object.
	 */
	@Override
	public List selectOntheFlyImpactedPlans(String changeRequestId, String whereClause) {
		return selectOnTheFlyRows(PLAN_COLUMNS, "SFPL_PLAN_V P WHERE P.PLAN_ID = I.PLAN_ID AND P.PLAN_VERSION = I.PLAN_VERSION "
				+ "AND P.PLAN_REVISION = I.PLAN_REVISION AND P.PLAN_ALTERATIONS = I.PLAN_ALTERATIONS", changeRequestId, whereClause);
	}

	/**
	 * The BOMs the change request impacts without an affected object.
	 */
	@Override
	public List selectOntheFlyImpactedBOM(String changeRequestId, String whereClause) {
		return selectOnTheFlyRows(BOM_COLUMNS, "SFPL_MFG_BOM_REV B WHERE B.BOM_ID = I.BOM_ID", changeRequestId, whereClause);
	}

	/**
	 * The inspection definitions the change request impacts without an affected object.
	 */
	@Override
	public List selectOntheFlyImpactedInspDefinition(String changeRequestId, String whereClause) {
		return selectOnTheFlyRows(INSP_DEF_COLUMNS, "SFSQA_INSP_DEFINITION_REV D, SFPL_ITEM_DESC_MASTER_ALL M "
				+ "WHERE D.ITEM_ID = I.INSP_ITEM_ID AND D.OWNER_CODE = I.OWNER_CODE AND D.INSP_DEF_REV = I.INSP_DEF_REV "
				+ "AND M.ITEM_ID = D.ITEM_ID", changeRequestId, whereClause);
	}

	/**
	 * The standard texts the change request impacts without an affected object.
	 */
	@Override
	public List selectOnTheFlyImpactedStandardTexts(String changeRequestId, String whereClause) {
		return selectOnTheFlyRows(LIBRARY_COLUMNS, "SFCORE_MM_OBJECT M WHERE M.OBJECT_ID = I.OBJECT_ID "
				+ "AND I.IMPACTED_OBJECT_TYPE = 'Standard Text'", changeRequestId, whereClause);
	}

	/**
	 * The standard operations the change request impacts without an affected object.
	 */
	@Override
	public List selectOnTheFlyImpactedStandardOperations(String changeRequestId, String whereClause) {
		// These columns line up with STDOPER_COLUMNS so the screen reads the same names. The step
		// columns are null because an on-the-fly standard operation is not tied to a step; the
		// plan keys come from the standard operation itself. USED_IN_FLAG is 'N', where the
		// used-in selects give 'Y'.
		String columns = "S.STDOPER_OBJECT_ID AS OBJECT_ID, S.STDOPER_TAG, S.STDOPER_REV, S.STDOPER_DESC, S.STATUS, "
				+ "S.STDOPER_PLAN_ID AS PLAN_ID, S.STDOPER_PLAN_VER AS PLAN_VERSION, S.STDOPER_PLAN_REV AS PLAN_REVISION, "
				+ "S.STDOPER_PLAN_ALT AS PLAN_ALTERATIONS, NULL AS OPER_NO, NULL AS STEP_NO, S.STDOPER_OPER_KEY AS OPER_KEY, "
				+ "NULL AS STEP_KEY, NULL AS STEP_UPDT_NO, M.SECURITY_GROUP, 'Standard Operation' AS DOC_TYPE, "
				+ "S.STDOPER_OBJECT_ID AS REF1, NULL AS REF2, NULL AS REF3, NULL AS REF4, 'N' AS USED_IN_FLAG, "
				+ "CASE WHEN S.STATUS = 'OBSOLETE' THEN 'Y' ELSE 'N' END AS OBSOLETE_FLAG";
		return selectOnTheFlyRows(columns, "SFFND_STDOPER S, SFCORE_MM_OBJECT M WHERE S.STDOPER_OBJECT_ID = I.OBJECT_ID "
				+ "AND M.OBJECT_ID = S.STDOPER_OBJECT_ID", changeRequestId, whereClause);
	}

	/**
	 * The illustrations the change request impacts without an affected object.
	 */
	@Override
	public List selectOnTheFlyImpactedIllustrations(String changeRequestId, String whereClause) {
		return selectOnTheFlyRows(LIBRARY_COLUMNS, "SFCORE_MM_OBJECT M WHERE M.OBJECT_ID = I.OBJECT_ID "
				+ "AND I.IMPACTED_OBJECT_TYPE = 'Illustration'", changeRequestId, whereClause);
	}

	/**
	 * Deletes the impacted objects and their planned actions of the change request or, given an
	 * affected or resulting object, of that object; returns the impacted objects deleted.
	 */
	@Override
	public int deleteAllImpactedObjects(String changeRequestId, String affectedOrResultingObjectId) {
		// With no object given, every planned action and impacted object of the change request is
		// deleted. Only the impacted object count is returned; the deleted planned actions are not
		// counted.
		if (StringUtils.isEmpty(affectedOrResultingObjectId)) {
			delete("DELETE FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
			return delete("DELETE FROM SFPL_IMPACTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
		}
		// The planned actions go first because this subquery finds the impacted objects of the
		// affected object. If those impacted objects were deleted first, their actions would no
		// longer be found and would stay behind. The same id is tried as an affected id and as a
		// resulting id, since the caller may pass either.
		String sql = "DELETE FROM SFPL_PLANNED_ACTIONS WHERE CHANGE_REQUEST_ID = ? AND (AFFECTED_OBJECT_ID = ? "
				+ "OR RESULTING_OBJECT_ID = ? OR IMPACTED_OBJECT_ID IN (SELECT IMPACTED_OBJECT_ID FROM SFPL_IMPACTED_OBJECTS "
				+ "WHERE CHANGE_REQUEST_ID = ? AND AFFECTED_OBJECT_ID = ?)) ";
		delete(sql, params(changeRequestId, affectedOrResultingObjectId, affectedOrResultingObjectId, changeRequestId,
				affectedOrResultingObjectId));
		// Only the impacted objects keyed by AFFECTED_OBJECT_ID are deleted; for a resulting
		// object id this matches none.
		return delete("DELETE FROM SFPL_IMPACTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? AND AFFECTED_OBJECT_ID = ? ",
				params(changeRequestId, affectedOrResultingObjectId));
	}

	/**
	 * The affected objects with the resulting objects associated with them, and the affected and
	 * resulting objects without association, from the object views; the caller's filter applies
	 * to the result columns.
	 */
	@Override
	public List selectAffectedToResultingObjects(String changeRequestId, String whereClause) {
		String columns = "F.AFFECTED_OBJECT_TYPE, F.AFFECTED_OBJECT_SUBTYPE, F.AFFECTED_OBJECT_NAME, F.AFFECTED_OBJECT_REV, "
				+ "F.AFFECTED_OBJECT_TITLE, F.AFFECTED_OBJECT_REF1, F.AFFECTED_OBJECT_REF2, F.AFFECTED_OBJECT_REF3, "
				+ "F.AFFECTED_OBJECT_REF4";
		String resultingColumns = "G.RESULTING_OBJECT_TYPE, G.RESULTING_OBJECT_SUBTYPE, G.RESULTING_OBJECT_NAME, "
				+ "G.RESULTING_OBJECT_REV, G.RESULTING_OBJECT_TITLE, G.RESULTING_OBJECT_REF1, G.RESULTING_OBJECT_REF2, "
				+ "G.RESULTING_OBJECT_REF3, G.RESULTING_OBJECT_REF4";
		String noAffected = "'N/A' AS AFFECTED_OBJECT_TYPE, NULL AS AFFECTED_OBJECT_SUBTYPE, NULL AS AFFECTED_OBJECT_NAME, "
				+ "NULL AS AFFECTED_OBJECT_REV, NULL AS AFFECTED_OBJECT_TITLE, NULL AS AFFECTED_OBJECT_REF1, "
				+ "NULL AS AFFECTED_OBJECT_REF2, NULL AS AFFECTED_OBJECT_REF3, NULL AS AFFECTED_OBJECT_REF4";
		String noResulting = "'N/A' AS RESULTING_OBJECT_TYPE, NULL AS RESULTING_OBJECT_SUBTYPE, NULL AS RESULTING_OBJECT_NAME, "
				+ "NULL AS RESULTING_OBJECT_REV, NULL AS RESULTING_OBJECT_TITLE, NULL AS RESULTING_OBJECT_REF1, "
				+ "NULL AS RESULTING_OBJECT_REF2, NULL AS RESULTING_OBJECT_REF3, NULL AS RESULTING_OBJECT_REF4";
		// Three branches: the associated pairs, the affected objects with no association, and the
		// resulting objects with no association. Each object therefore appears either with its
		// partners or once alone. 'N/A' fills the type of the missing side so sorting and
		// filtering still see a value. Each branch has one placeholder, hence the change request
		// id bound three times.
		StringBuffer sql = new StringBuffer("SELECT Z.* FROM (")
				.append("SELECT X.AFFECTED_RESULTING_ID, X.AFFECTED_OBJECT_ID, X.RESULTING_OBJECT_ID, ").append(columns).append(", ")
				.append(resultingColumns).append(", F.SECURITY_GROUP, F.AFFECTED_OBJECT_TYPE AS DOC_TYPE, 1 AS LVL ")
				.append("FROM SFPL_AFFECTED_RESULTING_OBJECTS X, SFPL_ALL_AFFECTED_OBJECTS_V F, SFPL_ALL_RESULTING_OBJECTS_V G ")
				.append("WHERE X.CHANGE_REQUEST_ID = ? AND F.CHANGE_REQUEST_ID = X.CHANGE_REQUEST_ID ")
				.append("AND F.AFFECTED_OBJECT_ID = X.AFFECTED_OBJECT_ID AND G.CHANGE_REQUEST_ID = X.CHANGE_REQUEST_ID ")
				.append("AND G.RESULTING_OBJECT_ID = X.RESULTING_OBJECT_ID ")
				.append("UNION ALL SELECT NULL AS AFFECTED_RESULTING_ID, F.AFFECTED_OBJECT_ID, NULL AS RESULTING_OBJECT_ID, ")
				.append(columns).append(", ").append(noResulting).append(", F.SECURITY_GROUP, F.AFFECTED_OBJECT_TYPE AS DOC_TYPE, 1 AS LVL ")
				.append("FROM SFPL_ALL_AFFECTED_OBJECTS_V F WHERE F.CHANGE_REQUEST_ID = ? AND NOT EXISTS (SELECT 1 ")
				.append("FROM SFPL_AFFECTED_RESULTING_OBJECTS X WHERE X.CHANGE_REQUEST_ID = F.CHANGE_REQUEST_ID ")
				.append("AND X.AFFECTED_OBJECT_ID = F.AFFECTED_OBJECT_ID) ")
				.append("UNION ALL SELECT NULL AS AFFECTED_RESULTING_ID, NULL AS AFFECTED_OBJECT_ID, G.RESULTING_OBJECT_ID, ")
				.append(noAffected).append(", ").append(resultingColumns)
				.append(", G.SECURITY_GROUP, G.RESULTING_OBJECT_TYPE AS DOC_TYPE, 1 AS LVL ")
				.append("FROM SFPL_ALL_RESULTING_OBJECTS_V G WHERE G.CHANGE_REQUEST_ID = ? AND NOT EXISTS (SELECT 1 ")
				.append("FROM SFPL_AFFECTED_RESULTING_OBJECTS X WHERE X.CHANGE_REQUEST_ID = G.CHANGE_REQUEST_ID ")
				.append("AND X.RESULTING_OBJECT_ID = G.RESULTING_OBJECT_ID)) Z ");
		if (StringUtils.isNotEmpty(whereClause)) {
			sql.append("WHERE ").append(whereClause).append(" ");
		}
		// The order is applied after the caller's filter, on the columns of Z.
		sql.append("ORDER BY Z.AFFECTED_OBJECT_TYPE, Z.AFFECTED_OBJECT_NAME, Z.RESULTING_OBJECT_TYPE, Z.RESULTING_OBJECT_NAME ");
		return queryForList(sql.toString(), params(changeRequestId, changeRequestId, changeRequestId));
	}

	/**
	 * The number of impacted objects of an affected object that are not approved (complete).
	 */
	@Override
	public int selectUnapprovedObjects(String changeRequestId, String affectedObjectId) {
		// A null APPROVAL_STATUS counts as not approved, so a freshly recorded impacted object
		// without a status is counted.
		String sql = "SELECT COUNT(*) FROM SFPL_IMPACTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? AND AFFECTED_OBJECT_ID = ? "
				+ "AND (APPROVAL_STATUS IS NULL OR APPROVAL_STATUS <> ?) ";
		return queryForInt(sql, params(changeRequestId, affectedObjectId, "COMPLETE"));
	}

	/**
	 * The number of impacted objects of the change request that are not approved (complete).
	 */
	@Override
	public int selectUnapprovedObjects(String changeRequestId) {
		String sql = "SELECT COUNT(*) FROM SFPL_IMPACTED_OBJECTS WHERE CHANGE_REQUEST_ID = ? "
				+ "AND (APPROVAL_STATUS IS NULL OR APPROVAL_STATUS <> ?) ";
		return queryForInt(sql, params(changeRequestId, "COMPLETE"));
	}

	/**
	 * The affected ("Affected Objects") or resulting ("Resulting Objects") objects of the change
	 * request.
	 */
	@Override
	public List selectAllAffectedOrResultingObjects(String changeRequestId, String calledFrom) {
		String table = isResulting(calledFrom) ? "SFPL_RESULTING_OBJECTS" : "SFPL_AFFECTED_OBJECTS";
		return queryForList("SELECT * FROM " + table + " WHERE CHANGE_REQUEST_ID = ? ", params(changeRequestId));
	}

	/**
	 * The statuses in which the change request's document type, change type and work flow allow
	 * editing its plans (EDIT_PL), in status order of the edit mode rows.
	 */
	@Override
	public List selectChangeAuthoringStatus(String changeRequestId, String calledFrom) {
		// DISTINCT collapses statuses listed by several rows. The order is that of the status
		// text.
		String sql = "SELECT DISTINCT E.STATUS FROM SFFND_EDITMODE_STATUS E, SFPL_CHANGE_REQUEST C WHERE C.CHANGE_REQUEST_ID = ? "
				+ "AND E.DOC_TYPE = C.DOC_TYPE AND E.DOC_SUB_TYPE = C.CHANGE_TYPE AND E.WORK_FLOW = C.WORK_FLOW "
				+ "AND UPPER(E.EDIT_MODE) = ? ORDER BY E.STATUS ";
		return queryForList(sql, params(changeRequestId, "EDITMODES.EDIT_PL"));
	}

	/**
	 * The change requests whose affected, resulting or impacted objects name the object given by its
	 * keys (the keys not given are not compared; an order is only recorded on impacted objects),
	 * with the side (SOURCE), the object and its id on that side (AFFECTED_OBJECT_ID, RESULTING_OBJECT_ID
	 * or IMPACTED_OBJECT_ID, the others empty), by which the item and BOM syncs detach them; the
	 * caller's filter applies to the result columns.
	 */
	@Override
	public List selectChangesAssociated(String itemId, String bomId, String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations, String inspPlanId, Number inspPlanRev,
			String inspItemId, String ownerCode, Number inspDefRev, String orderId, String whereClause) {
		// keys and columns are parallel arrays: the k-th key is compared with the k-th column.
		// Both must keep the same order and length. With no key given at all, each branch lists
		// every object of every change request on its side.
		Object[] keys = { itemId, bomId, objectId, planId, planVersion, planRevision, planAlterations, inspPlanId,
				inspPlanRev,
				inspItemId, ownerCode, inspDefRev, orderId };
		String[] columns = { "ITEM_ID", "BOM_ID", "OBJECT_ID", "PLAN_ID", "PLAN_VERSION", "PLAN_REVISION", "PLAN_ALTERATIONS",
				"INSP_PLAN_ID", "INSP_PLAN_REV", "INSP_ITEM_ID", "OWNER_CODE", "INSP_DEF_REV", "ORDER_ID" };
		String[] sources = { "Affected", "Resulting", "Impacted" };
		String[] tables = { "SFPL_AFFECTED_OBJECTS", "SFPL_RESULTING_OBJECTS", "SFPL_IMPACTED_OBJECTS" };
		String[] views = { "SFPL_ALL_AFFECTED_OBJECTS_V", "SFPL_ALL_RESULTING_OBJECTS_V", "SFPL_ALL_IMPACTED_OBJECTS_V" };
		String[] prefixes = { "AFFECTED", "RESULTING", "IMPACTED" };
		StringBuffer sql = new StringBuffer("SELECT Z.* FROM (");
		List<Object> values = new ArrayList<Object>();
		boolean first = true;
		for (int i = 0; i < sources.length; i++) {
			// Only SFPL_IMPACTED_OBJECTS has an ORDER_ID column, so a search by order skips the
			// affected and resulting branches. Adding "T.ORDER_ID = ?" to those branches would
			// name a column their tables lack. When orderId is null, addKey adds no ORDER_ID test
			// to any branch and all three branches run.
			if (orderId != null && i < 2) {
				continue;
			}
			// UNION, not UNION ALL: a change request that names the object on two sides still
			// gives one row per distinct side and object. Identical rows across branches collapse,
			// even though the DISTINCT of each branch only works inside that branch.
			if (!first) {
				sql.append("UNION ");
			}
			first = false;
			String prefix = prefixes[i];
			sql.append("SELECT DISTINCT C.CHANGE_REQUEST_ID, C.CHANGE_TYPE, C.CHANGE_NO, C.WORK_FLOW, '").append(sources[i])
					.append("' AS SOURCE, C.TITLE, C.CHANGE_REQUEST_STATUS, C.REQUESTED_BY_USERID, C.COMMENTS, C.EFF_FROM, ")
					.append("C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, F.").append(prefix).append("_OBJECT_TYPE AS AFFECTED_OBJECT_TYPE, ")
					.append("F.").append(prefix).append("_OBJECT_NAME || ' ' || F.").append(prefix)
					.append("_OBJECT_REV AS AFFECTED_OBJECT_INFO");
			for (String side : prefixes) {
				// Each branch writes all three id columns so the UNION lines up, filling only its
				// own side. For the Resulting branch this gives ", NULL AS AFFECTED_OBJECT_ID,
				// T.RESULTING_OBJECT_ID AS RESULTING_OBJECT_ID, NULL AS IMPACTED_OBJECT_ID".
				sql.append(side.equals(prefix) ? ", T." + side + "_OBJECT_ID" : ", NULL").append(" AS ").append(side).append("_OBJECT_ID");
			}
			sql.append(" FROM SFPL_CHANGE_REQUEST C, ").append(tables[i]).append(" T, ")
					.append(views[i]).append(" F WHERE T.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID AND F.CHANGE_REQUEST_ID = T.CHANGE_REQUEST_ID ")
					.append("AND F.").append(prefix).append("_OBJECT_ID = T.").append(prefix).append("_OBJECT_ID ");
			// The values are added branch by branch in the order their placeholders are appended.
			// So one list serves all branches, with the same keys repeated for each branch that
			// runs.
			for (int k = 0; k < keys.length; k++) {
				addKey(sql, values, "T." + columns[k], keys[k]);
			}
		}
		sql.append(") Z ");
		if (StringUtils.isNotEmpty(whereClause)) {
			sql.append("WHERE ").append(whereClause).append(" ");
		}
		sql.append("ORDER BY Z.CHANGE_NO ");
		// No fixed parameters are bound: every placeholder of this select comes from addKey.
		return queryForList(sql.toString(), params(values));
	}

	/**
	 * Whether the change request came from an external PLM system (it carries the external number).
	 */
	@Override
	public boolean isExternalChangeRequest(String changeRequestId) {
		// An empty or absent external PLM number makes this false.
		String sql = "SELECT 1 FROM SFPL_CHANGE_REQUEST WHERE CHANGE_REQUEST_ID = ? AND EXTERNAL_PLM_NO IS NOT NULL ";
		return exists(sql, params(changeRequestId));
	}

	/**
	 * Takes a planned action out of its release package.
	 */
	@Override
	public int delinkPlannedActionFromPkg(String changeRequestId, String plannedActionId, String userName) {
		// Only PWP_ID is cleared; the action and its status stay.
		String sql = "UPDATE SFPL_PLANNED_ACTIONS SET PWP_ID = NULL, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CHANGE_REQUEST_ID = ? AND PLANNED_ACTION_ID = ? ";
		return update(sql, params(userName, "UPDATED", changeRequestId, plannedActionId));
	}

	/**
	 * The planned actions of an affected object (including those on the objects it impacts) or of a
	 * resulting object, with the object each action is on; the caller's filter applies to the result
	 * columns.
	 */
	@Override
	public List selectAffectedObjAllPlannedActions(String affectedObjectId, String resultingObjectId,
			String changeRequestId, String whereClause) {
		// The first branch lists the actions on the impacted objects of the affected object. The
		// second lists the actions on the affected object itself; IMPACTED_OBJECT_ID IS NULL keeps
		// the first branch's actions from being listed twice. The third lists the actions on the
		// resulting object. The inner join to SFFND_PLANNED_ACTIONS_DEF drops any action with no
		// definition for its action, object type and source.
		String actionColumns = "A.PLANNED_ACTION_ID, A.PLANNED_ACTION, A.ACTION_STATUS, B.PLANNED_ACTION_DESC, "
				+ "A.PLANNED_ACTION_NOTE, A.ASSIGNED_TO, A.PRIORITY, A.SCH_START_DATE, A.SCH_END_DATE, A.ACTUAL_DATE, A.PWP_ID, "
				+ "A.SOURCE, A.PLANNED_FLAG, F.SECURITY_GROUP ";
		String actionDef = "SFFND_PLANNED_ACTIONS_DEF B WHERE B.PLANNED_ACTION = A.PLANNED_ACTION "
				+ "AND B.ACTION_OBJECT_TYPE = A.ACTION_OBJECT_TYPE AND B.SOURCE = A.SOURCE AND A.CHANGE_REQUEST_ID = ? ";
		StringBuffer sql = new StringBuffer("SELECT Z.* FROM (")
				.append("SELECT F.IMPACTED_OBJECT_ID AS OBJECT_ID, F.IMPACTED_OBJECT_TYPE AS OBJECT_TYPE, ")
				.append("F.IMPACTED_OBJECT_SUBTYPE AS OBJECT_SUBTYPE, F.IMPACTED_OBJECT_NAME AS OBJECT_NAME, ")
				.append("F.IMPACTED_OBJECT_REV AS OBJECT_REV, F.IMPACTED_OBJECT_TITLE AS OBJECT_TITLE, ")
				.append("F.IMPACTED_OBJECT_REF1 AS OBJECT_REF1, F.IMPACTED_OBJECT_REF2 AS OBJECT_REF2, ")
				.append("F.IMPACTED_OBJECT_REF3 AS OBJECT_REF3, F.IMPACTED_OBJECT_REF4 AS OBJECT_REF4, ").append(actionColumns)
				.append("FROM SFPL_PLANNED_ACTIONS A, SFPL_ALL_IMPACTED_OBJECTS_V F, ").append(actionDef)
				.append("AND F.CHANGE_REQUEST_ID = A.CHANGE_REQUEST_ID AND F.IMPACTED_OBJECT_ID = A.IMPACTED_OBJECT_ID ")
				.append("AND F.AFFECTED_OBJECT_ID = ? ")
				.append("UNION ALL SELECT F.AFFECTED_OBJECT_ID AS OBJECT_ID, F.AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, ")
				.append("F.AFFECTED_OBJECT_SUBTYPE AS OBJECT_SUBTYPE, F.AFFECTED_OBJECT_NAME AS OBJECT_NAME, ")
				.append("F.AFFECTED_OBJECT_REV AS OBJECT_REV, F.AFFECTED_OBJECT_TITLE AS OBJECT_TITLE, ")
				.append("F.AFFECTED_OBJECT_REF1 AS OBJECT_REF1, F.AFFECTED_OBJECT_REF2 AS OBJECT_REF2, ")
				.append("F.AFFECTED_OBJECT_REF3 AS OBJECT_REF3, F.AFFECTED_OBJECT_REF4 AS OBJECT_REF4, ").append(actionColumns)
				.append("FROM SFPL_PLANNED_ACTIONS A, SFPL_ALL_AFFECTED_OBJECTS_V F, ").append(actionDef)
				.append("AND A.IMPACTED_OBJECT_ID IS NULL AND F.CHANGE_REQUEST_ID = A.CHANGE_REQUEST_ID ")
				.append("AND F.AFFECTED_OBJECT_ID = A.AFFECTED_OBJECT_ID AND A.AFFECTED_OBJECT_ID = ? ")
				.append("UNION ALL SELECT F.RESULTING_OBJECT_ID AS OBJECT_ID, F.RESULTING_OBJECT_TYPE AS OBJECT_TYPE, ")
				.append("F.RESULTING_OBJECT_SUBTYPE AS OBJECT_SUBTYPE, F.RESULTING_OBJECT_NAME AS OBJECT_NAME, ")
				.append("F.RESULTING_OBJECT_REV AS OBJECT_REV, F.RESULTING_OBJECT_TITLE AS OBJECT_TITLE, ")
				.append("F.RESULTING_OBJECT_REF1 AS OBJECT_REF1, F.RESULTING_OBJECT_REF2 AS OBJECT_REF2, ")
				.append("F.RESULTING_OBJECT_REF3 AS OBJECT_REF3, F.RESULTING_OBJECT_REF4 AS OBJECT_REF4, ").append(actionColumns)
				.append("FROM SFPL_PLANNED_ACTIONS A, SFPL_ALL_RESULTING_OBJECTS_V F, ").append(actionDef)
				.append("AND A.IMPACTED_OBJECT_ID IS NULL AND F.CHANGE_REQUEST_ID = A.CHANGE_REQUEST_ID ")
				.append("AND F.RESULTING_OBJECT_ID = A.RESULTING_OBJECT_ID AND A.RESULTING_OBJECT_ID = ?) Z ");
		if (StringUtils.isNotEmpty(whereClause)) {
			sql.append("WHERE ").append(whereClause).append(" ");
		}
		sql.append("ORDER BY Z.OBJECT_TYPE, Z.OBJECT_NAME, Z.PLANNED_ACTION ");
		// Each branch binds the change request id of actionDef first and then its object id. With
		// resultingObjectId null the third branch finds nothing; with affectedObjectId null the
		// first two find nothing.
		return queryForList(sql.toString(), params(changeRequestId, affectedObjectId, changeRequestId, affectedObjectId,
				changeRequestId, resultingObjectId));
	}

	/**
	 * An affected object as the object view shows it (type as DOC_TYPE, references as REF1-REF4);
	 * throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectAffectedObjectViewDetails(String changeRequestId, String affectedObjectId) {
		String sql = "SELECT F.AFFECTED_OBJECT_ID, F.AFFECTED_OBJECT_TYPE AS DOC_TYPE, F.AFFECTED_OBJECT_SUBTYPE AS OBJECT_SUBTYPE, "
				+ "F.AFFECTED_OBJECT_NAME AS OBJECT_NAME, F.AFFECTED_OBJECT_REV AS OBJECT_REV, F.AFFECTED_OBJECT_TITLE AS OBJECT_TITLE, "
				+ "F.AFFECTED_OBJECT_REF1 AS REF1, F.AFFECTED_OBJECT_REF2 AS REF2, F.AFFECTED_OBJECT_REF3 AS REF3, "
				+ "F.AFFECTED_OBJECT_REF4 AS REF4, F.SECURITY_GROUP FROM SFPL_ALL_AFFECTED_OBJECTS_V F "
				+ "WHERE F.CHANGE_REQUEST_ID = ? AND F.AFFECTED_OBJECT_ID = ? ";
		return queryForMap(sql, params(changeRequestId, affectedObjectId));
	}

	/**
	 * A resulting object as the object view shows it (type as DOC_TYPE, references as REF1-REF4);
	 * throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectResultingObjectViewDetails(String changeRequestId, String resultingObjectId) {
		String sql = "SELECT F.RESULTING_OBJECT_ID, F.RESULTING_OBJECT_TYPE AS DOC_TYPE, F.RESULTING_OBJECT_SUBTYPE AS OBJECT_SUBTYPE, "
				+ "F.RESULTING_OBJECT_NAME AS OBJECT_NAME, F.RESULTING_OBJECT_REV AS OBJECT_REV, "
				+ "F.RESULTING_OBJECT_TITLE AS OBJECT_TITLE, F.RESULTING_OBJECT_REF1 AS REF1, F.RESULTING_OBJECT_REF2 AS REF2, "
				+ "F.RESULTING_OBJECT_REF3 AS REF3, F.RESULTING_OBJECT_REF4 AS REF4, F.SECURITY_GROUP "
				+ "FROM SFPL_ALL_RESULTING_OBJECTS_V F WHERE F.CHANGE_REQUEST_ID = ? AND F.RESULTING_OBJECT_ID = ? ";
		return queryForMap(sql, params(changeRequestId, resultingObjectId));
	}

	/**
	 * The definition of a planned action for an object type and source; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectMainPlannedActionInfo(String plannedAction, String actionObjectType, String source) {
		String sql = "SELECT PLANNED_ACTION, ACTION_OBJECT_TYPE, SOURCE, PLANNED_ACTION_DESC FROM SFFND_PLANNED_ACTIONS_DEF "
				+ "WHERE PLANNED_ACTION = ? AND ACTION_OBJECT_TYPE = ? AND SOURCE = ? ";
		return queryForMap(sql, params(plannedAction, actionObjectType, source));
	}

	/**
	 * The join of the rows that use an affected object (alias X) to their impacted objects (alias
	 * I), as selectUsedRows makes it: an inner join when the flag is set (the change request is
	 * complete: only rows with an impacted object), else an outer join. Its placeholders take the
	 * change request id and the affected object id; the row match is appended by the caller.
	 */
	@Override
	public String getJoinClauseForImpactAnalysis(boolean isImpactAll) {
		return (isImpactAll ? "INNER JOIN" : "LEFT OUTER JOIN")
				+ " SFPL_IMPACTED_OBJECTS I ON I.CHANGE_REQUEST_ID = ? AND I.AFFECTED_OBJECT_ID = ? AND ";
	}

	/**
	 * Whether the affected part is associated with a resulting object that names another part (the
	 * change builds a different part).
	 */
	@Override
	public boolean willChangeRequestUpdateBuildPart(String affectedObjectId, String changeRequestId) {
		// True only when an associated resulting object names a part, and the affected object
		// names none or a different one. Resulting objects without a part never count.
		String sql = "SELECT 1 FROM SFPL_AFFECTED_RESULTING_OBJECTS X, SFPL_AFFECTED_OBJECTS A, SFPL_RESULTING_OBJECTS R "
				+ "WHERE X.CHANGE_REQUEST_ID = ? AND X.AFFECTED_OBJECT_ID = ? AND A.CHANGE_REQUEST_ID = X.CHANGE_REQUEST_ID "
				+ "AND A.AFFECTED_OBJECT_ID = X.AFFECTED_OBJECT_ID AND R.CHANGE_REQUEST_ID = X.CHANGE_REQUEST_ID "
				+ "AND R.RESULTING_OBJECT_ID = X.RESULTING_OBJECT_ID AND R.ITEM_ID IS NOT NULL "
				+ "AND (A.ITEM_ID IS NULL OR R.ITEM_ID <> A.ITEM_ID) ";
		return exists(sql, params(changeRequestId, affectedObjectId));
	}

	@Override
	public boolean selectMMObjectIsObsolete(String objectId) {
		// Only the flag value 'Y' counts as obsolete; a null flag does not.
		return exists("SELECT 1 FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? AND OBSOLETE_RECORD_FLAG = ? ", params(objectId, "Y"));
	}

	/**
	 * The type of a library object; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public String selectMMObjectType(String objectId) {
		return queryForString("SELECT OBJECT_TYPE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ", params(objectId));
	}

	@Override
	public boolean selectMBOMObjectIsObsolete(String bomId) {
		// Only the flag value 'Y' counts as obsolete; a null flag does not.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? AND OBSOLETE_RECORD_FLAG = ? ", params(bomId, "Y"));
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
