package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for process plans: plan headers (SFPL_PLAN_DESC, one row per plan update number)
 * and revisions (SFPL_PLAN_REV, keyed by plan id, version, revision and alterations, each pointing
 * to its plan update number), their texts, HT references, sub variables, image lists and BOM lines,
 * the flow diagram (SFPL_PLAN_NODE, SFPL_PLAN_LINK), the task groups of MRO plans, the document
 * type definitions and work flows that govern them (SFFND_DOC_TYPE_DEF, SFFND_EDITMODE_STATUS,
 * SFFND_WORK_FLOW) and the rich text objects (SFFND_TEXT_OBJECT). Ids come from the
 * soluminaSequence incrementer.
 * <p>
 * The callers pass a plan revision as plan id, version, revision and alterations; the argument
 * names of the interface do not always say so, the javadoc of each method here does.
 * </p>
 */
public class PlanDaoImpl extends JdbcDaoSupport implements IPlanDao {

	/** The key of a plan revision in SFPL_PLAN_REV and SFPL_PLAN_V. */
	private static final String REV_KEY = "PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ";

	/** The key of a plan revision in SFPL_PLAN_REV aliased R. */
	private static final String R_REV_KEY = "R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? ";

	/** The plan update number of a plan revision, as a sub query of the revision key. */
	private static final String REV_UPDT_NO = "(SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE " + REV_KEY + ")";

	/** The columns of an HT reference row of a plan text that are copied with it. */
	private static final String HTREF_COLUMNS = "REF_ID, TEXT_TYPE, OBJECT_ID, OBJECT_TYPE, OBJECT_NAME, BLOCK_ID, URL_PREFIX, "
			+ "URL_PARAMS, URL_SUFFIX";

	/** The step tables of components that can come from a BOM line. */
	private static final String[] COMPONENT_TABLES = { "SFPL_STEP_ITEMS", "SFPL_STEP_TOOL" };

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	// ------------------------------------------------------------------ plan revisions and headers

	/**
	 * Sets the obsolete flag of the plan revision and, when given, its status.
	 */
	public void changeObsoleteFlag(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String obsoleteRecordFlag, String revisionStatus) {
		update("UPDATE SFPL_PLAN_REV SET OBSOLETE_RECORD_FLAG = ?, REV_STATUS = NVL(?, REV_STATUS), UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE " + REV_KEY,
				params(obsoleteRecordFlag, revisionStatus, ContextUtil.getUsername(), planId, planVersion, planRevision,
						planAlterations));
	}

	/**
	 * True when the operation type is defined but obsolete.
	 */
	public boolean checkObsoleteOperationType(String operationType) {
		return exists("SELECT 1 FROM SFFND_OPER_TYPE_DEF WHERE OPER_TYPE = ? AND OBSOLETE_RECORD_FLAG = 'Y' ",
				params(operationType));
	}

	/**
	 * True when the operation type is defined.
	 */
	public boolean selectOperTypeExists(String operationType) {
		return exists("SELECT 1 FROM SFFND_OPER_TYPE_DEF WHERE OPER_TYPE = ? ", params(operationType));
	}

	/**
	 * The plan revision (PLAN_UPDT_NO, REV_STATUS, REV_STATE and the other revision columns).
	 */
	public Map getPlanInfo(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return firstRowOrEmpty("SELECT * FROM SFPL_PLAN_REV WHERE " + REV_KEY, params(planId, planVersion, planRevision,
				planAlterations));
	}

	/**
	 * The item type of the plan (update number).
	 */
	public String getPlanItemType(String planId, Number planUpdateNumber) {
		return (String) firstValue("SELECT ITEM_TYPE FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * True when the plan revision came from a PLM system (it has an external PLM number).
	 */
	public boolean isExternalPlan(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return exists("SELECT 1 FROM SFPL_PLAN_REV WHERE " + REV_KEY + "AND EXTERNAL_PLM_NO IS NOT NULL ",
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * True when the plan revision has an external PLM number.
	 */
	public boolean selectPlanPlmNumberExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return isExternalPlan(planId, planVersion, planRevision, planAlterations);
	}

	/**
	 * True when the plan revision (version, revision, alterations given as text) is obsolete.
	 */
	public boolean isPlanObsolete(String planId, String planVersion, String planRevision, String planAlterations) {
		return exists("SELECT 1 FROM SFPL_PLAN_REV WHERE " + REV_KEY + "AND OBSOLETE_RECORD_FLAG = 'Y' ",
				params(planId, number(planVersion), number(planRevision), number(planAlterations)));
	}

	/**
	 * True when the standard operation an object row of a change refers to is obsolete: the row
	 * of the table (SFPL_IMPACTED_OBJECTS, SFPL_AFFECTED_OBJECTS or SFPL_RESULTING_OBJECTS) names
	 * the standard operation in the column given.
	 */
	public boolean isStdOperObsolete(String columnName, String tableName, String columnValue) {
		String table = StringUtils.upperCase(StringUtils.trim(tableName));
		if (!("SFPL_IMPACTED_OBJECTS".equals(table) || "SFPL_AFFECTED_OBJECTS".equals(table)
				|| "SFPL_RESULTING_OBJECTS".equals(table)) || !StringUtils.trimToEmpty(columnName).matches("[A-Za-z_0-9]+")) {
			throw new IllegalArgumentException("Not an object column of a change: " + tableName + "." + columnName);
		}
		return exists("SELECT 1 FROM " + table + " T, SFFND_STDOPER S, SFCORE_MM_OBJECT M WHERE T." + columnName.trim()
				+ " = ? AND S.STDOPER_OBJECT_ID = T." + columnName.trim() + " AND M.OBJECT_ID = S.STDOPER_OBJECT_ID "
				+ "AND M.OBSOLETE_RECORD_FLAG = 'Y' ", params(columnValue));
	}

	/**
	 * How many plan revisions the plan with the number has.
	 */
	public Number planVersionRevisionCount(String planNumber) {
		return (Number) firstValue("SELECT COUNT(*) AS REV_COUNT FROM SFPL_PLAN_V WHERE PLAN_NO = ? ", params(planNumber));
	}

	/**
	 * How many plan revisions match the key (0 or 1).
	 */
	public int selectCount(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return queryForInt("SELECT COUNT(*) FROM SFPL_PLAN_REV WHERE " + REV_KEY, params(planId, planVersion, planRevision,
				planAlterations));
	}

	/**
	 * How many plan revisions use the plan update number.
	 */
	public int selectCountFromPlanRev(String planId, Number planUpdateNumber) {
		return queryForInt("SELECT COUNT(*) FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * How many other plan revisions (another version, revision or alterations) use the plan
	 * update number.
	 */
	public int selectPlanUpdateNoCountWithDifferentVersionOrRevision(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdateNumber) {
		return queryForInt("SELECT COUNT(*) FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND NOT (PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ?) ",
				params(planId, planUpdateNumber, planVersion, planRevision, planAlterations));
	}

	/**
	 * True when the plan revision may be edited: its revision state is not locked and its status
	 * allows authoring (an edit mode of the queue of its status).
	 */
	public boolean selectIsPlanInEditState(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return exists("SELECT 1 FROM SFPL_PLAN_V V WHERE " + REV_KEY.replace("PLAN_", "V.PLAN_")
				+ "AND NVL(V.REV_LOCK_STATE, 'N') <> 'Y' AND V.REV_STATUS NOT IN ('PLAN COMPLETE', 'PLAN RELEASED', 'CANCELLED') ",
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The lowest revision of the plan whose operation (key, update number) is the given one; null
	 * when there is none.
	 */
	public Number selectIsPlanMinimumPlanRevision(String planId, Number operationKey, Number operationUpdateNumber) {
		return (Number) firstValue("SELECT MIN(PLAN_REVISION) AS PLAN_REVISION FROM SFPL_OPERATION_REV WHERE PLAN_ID = ? "
				+ "AND OPER_KEY = ? AND OPER_UPDT_NO = ? ", params(planId, operationKey, operationUpdateNumber));
	}

	/**
	 * The highest revision of the plan version (of the alterations, when given); null when there
	 * is none.
	 */
	public Number selectMaxPlanRevision(String planId, Number planVersion, Number planAlterations) {
		return (Number) firstValue("SELECT MAX(PLAN_REVISION) AS PLAN_REVISION FROM SFPL_PLAN_REV WHERE PLAN_ID = ? "
				+ "AND PLAN_VERSION = ? AND (? IS NULL OR PLAN_ALTERATIONS = ?) ",
				params(planId, planVersion, planAlterations, planAlterations));
	}

	/**
	 * The highest revision of the plan version; null when there is none.
	 */
	public Number selectMaxPlanRevision(String planId, Number planVersion) {
		return selectMaxPlanRevision(planId, planVersion, null);
	}

	/**
	 * The highest version of the plan; null when there is none.
	 */
	public Number selectMaxPlanVersion(String planId) {
		return (Number) firstValue("SELECT MAX(PLAN_VERSION) AS PLAN_VERSION FROM SFPL_PLAN_REV WHERE PLAN_ID = ? ",
				params(planId));
	}

	/**
	 * The next plan update number of the plan (one after the highest).
	 */
	public Number selectNextPlanUpdateNumber(String planId) {
		return (Number) firstValue("SELECT NVL(MAX(PLAN_UPDT_NO), 0) + 1 AS PLAN_UPDT_NO FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? ",
				params(planId));
	}

	/**
	 * A new id (of a plan, a flow diagram node ...).
	 */
	public String selectNextPlanId() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * A new id (of an image list row ...).
	 */
	public String selectNextSequenceId() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * A new id of a text object.
	 */
	public String selectNewObjectId() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Adds a plan update: a copy of the header of the existing update under the new number, with
	 * the part, item type and subtype, part change and program given (those not given, or given as 0 by the
	 * callers that change no header, are kept).
	 */
	public void insertNewPlanUpdate(String planId, Number newPlanUpdateNumber, String partNumber, String itemType,
			String itemSubtype, String partChange, String program, Number existingPlanUpdateNumber) {
		List rows = queryForList("SELECT * FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, existingPlanUpdateNumber));
		if (rows.isEmpty()) {
			return;
		}
		Map row = new HashMap((Map) rows.get(0));
		row.put("PLAN_UPDT_NO", newPlanUpdateNumber);
		putIfGiven(row, "PART_NO", partNumber);
		putIfGiven(row, "ITEM_TYPE", itemType);
		putIfGiven(row, "ITEM_SUBTYPE", itemSubtype);
		putIfGiven(row, "PART_CHG", partChange);
		putIfGiven(row, "PROGRAM", program);
		row.put("PLAN_STATE", "IN EDIT");
		row.put("UPDT_USERID", ContextUtil.getUsername());
		row.put("TIME_STAMP", new Date());
		row.put("LAST_ACTION", "INSERTED");
		StringBuilder columns = new StringBuilder();
		ParameterHolder holder = new ParameterHolder();
		for (Iterator entries = row.entrySet().iterator(); entries.hasNext();) {
			Map.Entry entry = (Map.Entry) entries.next();
			if (entry.getValue() == null) {
				continue;
			}
			columns.append(columns.length() == 0 ? "" : ", ").append(entry.getKey());
			addParameter(holder, entry.getValue());
		}
		insert("INSERT INTO SFPL_PLAN_DESC (" + columns + ") VALUES (" + marks(holder.size()) + ") ", holder);
	}

	/**
	 * Points the plan revision to the plan update number.
	 */
	public int updatePlanUpdateNo(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number planUpdateNumber) {
		return update("UPDATE SFPL_PLAN_REV SET PLAN_UPDT_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE " + REV_KEY,
				params(planUpdateNumber, ContextUtil.getUsername(), planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * Sets the state (IN EDIT, NO EDIT ...) of the plan update.
	 */
	public int updatePlanState(String planId, Number planUpdateNumber, String planState) {
		return update("UPDATE SFPL_PLAN_DESC SET PLAN_STATE = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planState, ContextUtil.getUsername(), planId, planUpdateNumber));
	}

	/**
	 * Sets the status of the plan revision.
	 */
	public int updatePlanRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String revisionStatus) {
		return update("UPDATE SFPL_PLAN_REV SET REV_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE " + REV_KEY,
				params(revisionStatus, ContextUtil.getUsername(), planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * Sets the status of the plan revision (as updatePlanRevisionStatus).
	 */
	public void setPlanRevStatus(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String revisionStatus) {
		updatePlanRevisionStatus(planId, planVersion, planRevision, planAlterations, revisionStatus);
	}

	/**
	 * Sets the work flow of the plan update.
	 */
	public void setPlanWorkflow(String planId, Number planUpdateNumber, String workFlow) {
		update("UPDATE SFPL_PLAN_DESC SET WORK_FLOW = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(workFlow, ContextUtil.getUsername(), planId, planUpdateNumber));
	}

	/**
	 * Sets the needs review flag of the plan update (the flow diagram must be reviewed).
	 */
	public int updateNeedsReviewFlag(String needsReviewFlag, String planId, Number planUpdateNumber) {
		return update("UPDATE SFPL_PLAN_DESC SET NEEDS_REVIEW_FLAG = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(needsReviewFlag, planId, planUpdateNumber));
	}

	/**
	 * The status of the plan revision; null when there is no such revision.
	 */
	public String selectPlanRevisionStatus(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return (String) firstValue("SELECT REV_STATUS FROM SFPL_PLAN_REV WHERE " + REV_KEY,
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The status of the plan revision (as selectPlanRevisionStatus).
	 */
	public String selectRevStatus(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return selectPlanRevisionStatus(planId, planVersion, planRevision, planAlterations);
	}

	/**
	 * The plan update number of the plan revision; null when there is no such revision.
	 */
	public Number selectPlanRevisionPlanUpdateNumber(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return (Number) firstValue("SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE " + REV_KEY,
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The plan update number of the plan revision (as selectPlanRevisionPlanUpdateNumber).
	 */
	public Number selectPlanUpdateNumberFromPlan(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision, planAlterations);
	}

	/**
	 * The plan update number of the highest version of the revision of the plan (first
	 * alterations).
	 */
	public Number selectPlanUpdateNumber(String planId, Number planRevision) {
		return (Number) firstValue("SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_REVISION = ? "
				+ "ORDER BY PLAN_VERSION DESC, PLAN_ALTERATIONS ", params(planId, planRevision));
	}

	/**
	 * The plan update number and state of the plan revision (PLAN_UPDT_NO, PLAN_STATE, PART_NO,
	 * PART_CHG, ITEM_TYPE, ITEM_SUBTYPE, PROGRAM).
	 */
	public List selectPlanUpdateNumberAndState(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return queryForList("SELECT D.PLAN_UPDT_NO, D.PLAN_STATE, D.PART_NO, D.PART_CHG, D.ITEM_TYPE, D.ITEM_SUBTYPE, D.PROGRAM "
				+ "FROM SFPL_PLAN_DESC D, SFPL_PLAN_REV R WHERE D.PLAN_ID = R.PLAN_ID AND D.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND "
				+ R_REV_KEY, params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The plan update number of the plan revision (PLAN_UPDT_NO).
	 */
	public List selectPlanUpdateNumberList(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return queryForList("SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE " + REV_KEY,
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The revisions of the plan that use the plan update number (PLAN_VERSION, PLAN_REVISION,
	 * PLAN_ALTERATIONS).
	 */
	public List selectPlanVersionRevisionAlterations(String planId, Number planUpdateNumber) {
		return queryForList("SELECT PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS FROM SFPL_PLAN_REV WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? ORDER BY PLAN_VERSION DESC, PLAN_REVISION DESC, PLAN_ALTERATIONS DESC ",
				params(planId, planUpdateNumber));
	}

	/**
	 * The plan revision with its header (a row of the plan view); only the plan id and revision
	 * key are used (the serial and lot arguments are not).
	 */
	public Map selectPlanInformation(String serialNumber, String lotNumber, String planNumber, String partNumber,
			String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return firstRowOrEmpty("SELECT * FROM SFPL_PLAN_V WHERE " + REV_KEY, params(planId, planVersion, planRevision,
				planAlterations));
	}

	/**
	 * The plan revision with its header (rows of the plan view: PLAN_NO, PLAN_UPDT_NO,
	 * PLAN_REVISION ...).
	 */
	public List selectPlans(String serialNumber, String lotNumber, String planNumber, String partNumber, String planId,
			Number planVersion, Number planRevision, Number planAlterations) {
		return queryForList("SELECT * FROM SFPL_PLAN_V WHERE " + REV_KEY, params(planId, planVersion, planRevision,
				planAlterations));
	}

	/**
	 * The plan revision with its header (a row of the plan view); an empty map when there is none.
	 */
	public Map selectPlan(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return firstRowOrEmpty("SELECT * FROM SFPL_PLAN_V WHERE " + REV_KEY, params(planId, planVersion, planRevision,
				planAlterations));
	}

	/**
	 * The plan revision with its header (rows of the plan view).
	 */
	public List selectPlanHeaderInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return queryForList("SELECT * FROM SFPL_PLAN_V WHERE " + REV_KEY, params(planId, planVersion, planRevision,
				planAlterations));
	}

	/**
	 * The plan revision with its header for the flow diagram (PLAN_TYPE, DOC_TYPE, WORK_FLOW,
	 * ITEM_TYPE, REV_STATUS ...); an empty map when there is none.
	 */
	public Map selectPlanOFDInfo(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return firstRowOrEmpty("SELECT * FROM SFPL_PLAN_V WHERE " + REV_KEY, params(planId, planVersion, planRevision,
				planAlterations));
	}

	/**
	 * The plan number and header of the plan revision (PLAN_NO, PART_NO ...); an empty map when
	 * there is none.
	 */
	public Map selectPlanTextHolder(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return firstRowOrEmpty("SELECT * FROM SFPL_PLAN_V WHERE " + REV_KEY, params(planId, planVersion, planRevision,
				planAlterations));
	}

	/**
	 * The header of the plan revision with the plan update number given (PLAN_TITLE ...); an empty
	 * map when there is none.
	 */
	public Map selectFromPlanView(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number planUpdateNumber) {
		return firstRowOrEmpty("SELECT * FROM SFPL_PLAN_V WHERE " + REV_KEY + "AND (? IS NULL OR PLAN_UPDT_NO = ?) ",
				params(planId, planVersion, planRevision, planAlterations, planUpdateNumber, planUpdateNumber));
	}

	/**
	 * The plan type of the plan revision (PLAN_TYPE, DOC_TYPE, WORK_FLOW).
	 */
	public List selectPlanType(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return queryForList("SELECT PLAN_TYPE, DOC_TYPE, WORK_FLOW FROM SFPL_PLAN_V WHERE " + REV_KEY,
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The build part of the plan revision (PART_NO, PART_CHG, ITEM_ID).
	 */
	public List selectBuildPartFromPlan(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return queryForList("SELECT PART_NO, PART_CHG, ITEM_ID FROM SFPL_PLAN_V WHERE " + REV_KEY,
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The part number of the plan revision (PART_NO, PART_CHG); an empty map when there is none.
	 */
	public Map selectUniquePartNumber(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return firstRowOrEmpty("SELECT PART_NO, PART_CHG FROM SFPL_PLAN_V WHERE " + REV_KEY,
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The BOM of the plan revision (BOM_ID, BOM_NO, MFG_BOM_CHG, ITEM_ID, PART_NO, PART_CHG).
	 */
	public List<Map<String, Object>> selectPartChgMfgBomChng(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return queryForList("SELECT BOM_ID, BOM_NO, MFG_BOM_CHG, ITEM_ID, PART_NO, PART_CHG FROM SFPL_PLAN_V WHERE " + REV_KEY,
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The instructions type of the plan revision (from the definition of its document type and
	 * plan type); null when there is none.
	 */
	public String selectPlanInstructionsType(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return (String) firstValue("SELECT D.INSTRUCTIONS_TYPE FROM SFPL_PLAN_V V, SFFND_DOC_TYPE_DEF D "
				+ "WHERE D.DOC_TYPE = V.DOC_TYPE AND D.DOC_SUB_TYPE = V.PLAN_TYPE AND D.WORK_FLOW = V.WORK_FLOW AND "
				+ REV_KEY.replace("PLAN_", "V.PLAN_"), params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The work order number of an order built from the plan revision; null when there is none.
	 */
	public String selectOrderNo(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return (String) firstValue("SELECT ORDER_NO FROM SFWID_ORDER_DESC WHERE " + REV_KEY,
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The item id of the part number and change; null when there is no such item.
	 */
	public String selectItemID(String partNumber, String partChange) {
		return (String) firstValue("SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ",
				params(partNumber, partChange));
	}

	/**
	 * True when the item has a manufacturing BOM revision with the change.
	 */
	public boolean selectItemBomExists(String itemId, String mfgBomChange) {
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV B WHERE B.MFG_BOM_CHG = ? AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_COMP C "
				+ "WHERE C.BOM_ID = B.BOM_ID AND C.PARENT_ITEM_ID = ?) ", params(mfgBomChange, itemId));
	}

	/**
	 * The integer flag (Y when the unit counts whole units) of the unit of measure; null when
	 * there is no such unit.
	 */
	public String selectUomIntegerFlag(String unitOfMeasure) {
		return (String) firstValue("SELECT CASE WHEN FORMAT = 'Integer' THEN 'Y' ELSE 'N' END AS INTEGER_FLAG "
				+ "FROM SFFND_UOM_DEF WHERE UOM = ? ", params(unitOfMeasure));
	}

	/**
	 * True when the plan has components (parts of its steps).
	 */
	public boolean selectComponentPartExists(String planId) {
		return exists("SELECT 1 FROM SFPL_STEP_ITEMS WHERE PLAN_ID = ? ", params(planId));
	}

	/**
	 * The starting items of the MRO plan revision (STARTING_ITEM, STARTING_ITEM_REV): the parts of
	 * its task groups.
	 */
	public List<Map> selectPlanAllStartingItemAndRev(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return queryForList("SELECT DISTINCT P.PART_NO AS STARTING_ITEM, P.PART_CHG AS STARTING_ITEM_REV "
				+ "FROM SFOR_SFPL_PLAN_SUBJECT_PART P, SFPL_PLAN_REV R WHERE P.PLAN_ID = R.PLAN_ID "
				+ "AND P.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND " + R_REV_KEY, params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * True when the part is in a task group of the plan revision.
	 */
	public boolean selectPlanPartExistsInAnySubject(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String partNumber, String partChange) {
		return exists("SELECT 1 FROM SFOR_SFPL_PLAN_SUBJECT_PART P, SFPL_PLAN_REV R WHERE P.PLAN_ID = R.PLAN_ID "
				+ "AND P.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND " + R_REV_KEY + "AND P.PART_NO = ? AND P.PART_CHG = ? ",
				params(planId, planVersion, planRevision, planAlterations, partNumber, partChange));
	}

	/**
	 * True when the task groups of the plan update have a subject operation link (MRO plans).
	 */
	public boolean existsMROOperationSubject(String planId, Number planUpdateNumber) {
		return exists("SELECT 1 FROM SFOR_SFPL_PLAN_SUBJECT_OPER WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * Copies the task groups, their operations and parts of the existing plan update to the new
	 * one (MRO plans).
	 */
	public void insertMROOperationSubject(String planId, Number newPlanUpdateNumber, Number existingPlanUpdateNumber) {
		String[] tables = { "SFOR_SFPL_PLAN_SUBJECT", "SFOR_SFPL_PLAN_SUBJECT_OPER", "SFOR_SFPL_PLAN_SUBJECT_PART" };
		for (int i = 0; i < tables.length; i++) {
			copyPlanUpdateRows(tables[i], planId, existingPlanUpdateNumber, planId, newPlanUpdateNumber,
					ContextUtil.getUsername(), "INSERTED");
		}
	}

	// ------------------------------------------------------------------ plan descriptions and definitions

	/**
	 * The header of the plan update (SFPL_PLAN_DESC: SERIAL_FLAG, BOM_ID, PART_NO ...).
	 */
	public List selectPlanDescription(String planId, Number planUpdateNumber) {
		return queryForList("SELECT * FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * The plan revision with its header (a row of the plan view: PLAN_UPDT_NO ...); note the
	 * revision before the version.
	 *
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is no such revision
	 */
	public Map selectPlanDescription(String planId, Number planRevision, Number planVersion, Number planAlterations) {
		return queryForMap("SELECT * FROM SFPL_PLAN_V WHERE " + REV_KEY, params(planId, planVersion, planRevision,
				planAlterations));
	}

	/**
	 * The values of the plan update a planning task carries (PROGRAM, PROJECT, MODEL, PLAN_TYPE,
	 * PART_NO, PART_CHG, ITEM_TYPE, ITEM_SUBTYPE); an empty map when there is no such update.
	 */
	public Map selectPlanDescriptionForTask(String planId, Number planUpdateNumber) {
		return firstRowOrEmpty("SELECT PROGRAM, PROJECT, MODEL, PLAN_TYPE, PART_NO, PART_CHG, ITEM_TYPE, ITEM_SUBTYPE "
				+ "FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(planId, planUpdateNumber));
	}

	/**
	 * The display sequence of the operations of the plan update.
	 *
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is no such update
	 */
	public String selectPlanDisplaySequence(String planId, Number planUpdateNumber) {
		return queryForString("SELECT DISPLAY_SEQUENCE FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * The BOM of the plan update (BOM_ID, BOM_NO, MFG_BOM_CHG); an empty map when there is none.
	 */
	public Map selectPlanBOMDesc(String planId, Number planUpdateNumber) {
		return firstRowOrEmpty("SELECT BOM_ID, BOM_NO, MFG_BOM_CHG FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * The file (object id) attached to the plan update.
	 *
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is no such update
	 */
	public String selectPlanFile(String planId, Number planUpdateNumber) {
		return queryForString("SELECT OBJECT_ID FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * Attaches the file (object id; null removes it) to the plan update.
	 */
	public int updatePlanFile(String planId, Number planUpdateNumber, String objectId) {
		return update("UPDATE SFPL_PLAN_DESC SET OBJECT_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(objectId, ContextUtil.getUsername(), planId, planUpdateNumber));
	}

	/**
	 * The file (object id) attached to the inspection plan revision.
	 *
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is no such revision
	 */
	public String selectInspectionPlanFile(String inspectionPlanId, Number inspectionPlanRevision) {
		return queryForString("SELECT OBJECT_ID FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ",
				params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Attaches the file (object id; null removes it) to the inspection plan revision.
	 */
	public int updateInspectionPlanFile(String inspectionPlanId, Number inspectionPlanRevision, String objectId) {
		return update("UPDATE SFSQA_INSP_PLAN_DESC SET OBJECT_ID = ? WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ",
				params(objectId, inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * The instructions and task type of the document type and plan type (INSTRUCTIONS_TYPE,
	 * TASK_TYPE, WORK_FLOW); an empty map when there is no such definition.
	 */
	public Map selectInstructionTypeFromPlanType(String documentType, String planType) {
		return firstRowOrEmpty("SELECT INSTRUCTIONS_TYPE, TASK_TYPE, WORK_FLOW FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? "
				+ "AND DOC_SUB_TYPE = ? ORDER BY WORK_FLOW ", params(documentType, planType));
	}

	/**
	 * The definition of the document type, sub type (plan type, change type ...) and work flow
	 * (TASK_TYPE, INSTRUCTIONS_TYPE ...).
	 *
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none
	 */
	public Map selectPlanTypeInformation(String documentType, String documentSubType, String workFlow) {
		return queryForMap("SELECT * FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? AND WORK_FLOW = ? ",
				params(documentType, documentSubType, workFlow));
	}

	/**
	 * The task type of the document type, sub type and work flow; null when there is none.
	 */
	public String selectTaskTypeByPlanType(String documentType, String documentSubType, String workFlow) {
		return (String) firstValue("SELECT TASK_TYPE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? "
				+ "AND WORK_FLOW = ? ", params(documentType, documentSubType, workFlow));
	}

	/**
	 * The edit modes of the status (queue) of the document type, sub type and work flow
	 * (EDIT_MODE, BLOCK_ID).
	 */
	public List selectEditModes(String status, String documentType, String documentSubType, String workFlow) {
		return queryForList("SELECT EDIT_MODE, BLOCK_ID FROM SFFND_EDITMODE_STATUS WHERE STATUS = ? AND DOC_TYPE = ? "
				+ "AND DOC_SUB_TYPE = ? AND WORK_FLOW = ? ORDER BY EDIT_MODE ",
				params(status, documentType, documentSubType, workFlow));
	}

	/**
	 * The edit modes valid in the revision status of the document type, sub type and work flow
	 * (EDIT_MODE).
	 */
	public List selectValidModes(String revisionStatus, String documentType, String documentSubType, String workFlow) {
		return queryForList("SELECT DISTINCT EDIT_MODE FROM SFFND_EDITMODE_STATUS WHERE STATUS = ? AND DOC_TYPE = ? "
				+ "AND DOC_SUB_TYPE = ? AND WORK_FLOW = ? ORDER BY EDIT_MODE ",
				params(revisionStatus, documentType, documentSubType, workFlow));
	}

	/**
	 * True when the edit mode is valid in the status of the plan revision.
	 */
	public boolean selectExistModeStatus(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String editMode) {
		return exists("SELECT 1 FROM SFPL_PLAN_V V, SFFND_EDITMODE_STATUS E WHERE E.DOC_TYPE = V.DOC_TYPE "
				+ "AND E.DOC_SUB_TYPE = V.PLAN_TYPE AND E.WORK_FLOW = V.WORK_FLOW AND E.STATUS = V.REV_STATUS "
				+ "AND E.EDIT_MODE = ? AND " + REV_KEY.replace("PLAN_", "V.PLAN_"),
				params(editMode, planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The status a task of the type reaches when it leaves the queue; null when the work flow has
	 * none.
	 */
	public String selectLastStatus(String taskType, String fromQueueType) {
		return (String) firstValue("SELECT TO_STATUS FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = ? AND FROM_QUEUE_TYPE = ? "
				+ "AND TO_STATUS IS NOT NULL ", params(taskType, fromQueueType));
	}

	/**
	 * True when a plan of the document type has the plan number.
	 */
	public boolean selectExistSamePlan(String documentType, String planNumber) {
		return exists("SELECT 1 FROM SFPL_PLAN_DESC WHERE DOC_TYPE = ? AND PLAN_NO = ? ", params(documentType, planNumber));
	}

	/**
	 * The id of the latest data migration log entry started in the second (text as MM/dd/yyyy
	 * HH:mm:ss) for the file (none when null) with the status; null when there is none.
	 */
	public Number selectLatestDMLogId(String startDate, String fileName, String status) {
		return (Number) firstValue("SELECT MAX(LOG_ID) AS LOG_ID FROM SFFND_DM_LOG WHERE TO_CHAR(START_TIME, "
				+ "'MM/DD/YYYY HH24:MI:SS') = ? AND DECODE(FILE_NAME, ?, 1) = 1 AND STATUS = ? ",
				params(startDate, fileName, status));
	}

	/**
	 * Sets the revision of the standard operation (its tag) to the given one.
	 */
	public int updateObjectRev(String objectTag, Number objectRevision) {
		return update("UPDATE SFCORE_MM_OBJECT SET OBJECT_REV = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE OBJECT_TAG = ? AND OBJECT_REV < ? ",
				params(objectRevision, ContextUtil.getUsername(), objectTag, objectRevision));
	}

	/**
	 * Moves the planning task of the plan revision to the plan update number with the values of
	 * its header (program, project, model, plan type, part number and change, item type and
	 * subtype).
	 */
	public int updateTaskPlanUpdateNo(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number planUpdateNumber, String program, String project, String model, String planType, String partNumber,
			String partChange, String itemType, String itemSubtype) {
		return update("UPDATE SFFND_TASK SET PLAN_UPDT_NO = ?, PROGRAM = ?, PROJECT = ?, MODEL = ?, DOC_SUB_TYPE = ?, "
				+ "PART_NO = ?, PART_CHG = ?, ITEM_TYPE = ?, ITEM_SUBTYPE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + " WHERE " + REV_KEY + "AND TASK_STATUS <> 'COMPLETE' ",
				params(planUpdateNumber, program, project, model, planType, partNumber, partChange, itemType, itemSubtype,
						ContextUtil.getUsername(), planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * Stores the header values of the plan update (planned location, title, order quantities,
	 * customer, plan, item and unit types, model, index, groups, engineering part, part change,
	 * project, stores, BOM, item, plan number, UCF values, serial, lot and LTA flags, display
	 * sequence, program, BOM link flags and order unit of measure). The values the callers pass as
	 * constants (the 24th, 65th, 66th, 69th, 71st, 76th and 77th arguments) are not stored.
	 */
	public int updatePlanDescription(String plannedLocationId, String planTitle, Number plannedOrderQuantity,
			String plannedCustomerId, String planType, String itemType, String itemSubtype, String model,
			String mfgIndexNo, String planningGroup, String engPartNo, String engPartChg, String engGroup,
			String partChange, String project, String maxOrderQuantity, String minOrderQuantity, String initialStores,
			String finalStores, String mfgBomChange, String unitType, String itemId, String planNumber, String unused24,
			String vch1, String vch2, String vch3, String vch4, String vch5, String vch6, String vch7, String vch8,
			String flag1, String flag2, Number num1, Number num2, String serialFlag, String lotFlag, String ltaSendFlag,
			String planId, Number planUpdateNumber, String vch9, String vch10, String vch11, String vch12, String vch13,
			String vch14, String vch15, Number num3, Number num4, Number num5, Date date1, Date date2, Date date3,
			Date date4, Date date5, String flag3, String flag4, String flag5, String vch2551, String vch2552,
			String vch2553, String vch40001, String vch40002, String unused65, String unused66, String bomNumber,
			String displaySequence, String unused69, String bomId, String unused71, String program,
			String explicitBomLinkFlag, String erpBomFlag, String orderUom, String unused76, String unused77) {
		return update("UPDATE SFPL_PLAN_DESC SET PLND_LOCATION_ID = ?, PLAN_TITLE = ?, PLND_ORDER_QTY = ?, CUST_ID = ?, "
				+ "PLAN_TYPE = ?, ITEM_TYPE = ?, ITEM_SUBTYPE = ?, MODEL = ?, MFG_INDEX_NO = ?, PLG_GROUP = ?, ENG_PART_NO = ?, "
				+ "ENG_PART_CHG = ?, ENG_GROUP = ?, PART_CHG = ?, PROJECT = ?, PLND_MAX_ORDER_QTY = ?, PLND_MIN_ORDER_QTY = ?, "
				+ "INITIAL_STORES = ?, FINAL_STORES = ?, MFG_BOM_CHG = ?, UNIT_TYPE = ?, ITEM_ID = ?, PLAN_NO = ?, "
				+ "UCF_PLAN_VCH1 = ?, UCF_PLAN_VCH2 = ?, UCF_PLAN_VCH3 = ?, UCF_PLAN_VCH4 = ?, UCF_PLAN_VCH5 = ?, "
				+ "UCF_PLAN_VCH6 = ?, UCF_PLAN_VCH7 = ?, UCF_PLAN_VCH8 = ?, UCF_PLAN_FLAG1 = ?, UCF_PLAN_FLAG2 = ?, "
				+ "UCF_PLAN_NUM1 = ?, UCF_PLAN_NUM2 = ?, SERIAL_FLAG = ?, LOT_FLAG = ?, LTA_SEND_FLAG = ?, "
				+ "UCF_PLAN_VCH9 = ?, UCF_PLAN_VCH10 = ?, UCF_PLAN_VCH11 = ?, UCF_PLAN_VCH12 = ?, UCF_PLAN_VCH13 = ?, "
				+ "UCF_PLAN_VCH14 = ?, UCF_PLAN_VCH15 = ?, UCF_PLAN_NUM3 = ?, UCF_PLAN_NUM4 = ?, UCF_PLAN_NUM5 = ?, "
				+ "UCF_PLAN_DATE1 = ?, UCF_PLAN_DATE2 = ?, UCF_PLAN_DATE3 = ?, UCF_PLAN_DATE4 = ?, UCF_PLAN_DATE5 = ?, "
				+ "UCF_PLAN_FLAG3 = ?, UCF_PLAN_FLAG4 = ?, UCF_PLAN_FLAG5 = ?, UCF_PLAN_VCH255_1 = ?, UCF_PLAN_VCH255_2 = ?, "
				+ "UCF_PLAN_VCH255_3 = ?, UCF_PLAN_VCH4000_1 = ?, UCF_PLAN_VCH4000_2 = ?, BOM_NO = ?, DISPLAY_SEQUENCE = ?, "
				+ "BOM_ID = ?, PROGRAM = ?, EXPLICIT_BOM_LINK_FLAG = ?, ERP_BOM_FLAG = ?, UOM = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(plannedLocationId, planTitle, plannedOrderQuantity, plannedCustomerId, planType, itemType, itemSubtype,
						model, mfgIndexNo, planningGroup, engPartNo, engPartChg, engGroup, partChange, project,
						number(maxOrderQuantity), number(minOrderQuantity), initialStores, finalStores, mfgBomChange, unitType,
						itemId, planNumber, vch1, vch2, vch3, vch4, vch5, vch6, vch7, vch8, flag1, flag2, num1, num2,
						serialFlag, lotFlag, ltaSendFlag, vch9, vch10, vch11, vch12, vch13, vch14, vch15, num3, num4, num5,
						date1, date2, date3, date4, date5, flag3, flag4, flag5, vch2551, vch2552, vch2553, vch40001, vch40002,
						bomNumber, displaySequence, bomId, program, explicitBomLinkFlag, erpBomFlag, orderUom,
						ContextUtil.getUsername(), planId, planUpdateNumber));
	}

	/**
	 * Removes the effectivities of the plan revision.
	 */
	public void deletePlaneff(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		delete("DELETE FROM SFPL_PLAN_EFF WHERE " + REV_KEY, params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The effectivities of the plan revision (EFF_TYPE, EFF_FROM, EFF_THRU ...).
	 */
	public List selectEffType(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return queryForList("SELECT * FROM SFPL_PLAN_EFF WHERE " + REV_KEY + "ORDER BY EFF_FROM ",
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The plan revisions a supersede can move orders to, filtered by the caller's WHERE clause on
	 * the result columns: the revisions of the plan when the affected object maps to the resulting
	 * one, otherwise the plans of the item and BOM (PLAN_ID, PLAN_NO, PLAN_VERSION, PLAN_REVISION,
	 * PLAN_ALTERATIONS, REV_STATUS, SECURITY_GROUP ...).
	 */
	public List selectAllPlanRevisionsForSupercede(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String itemId, String bomId, String affectedToResultingMapped, String whereClause) {
		String query;
		ParameterHolder holder;
		if (StringUtils.equals(affectedToResultingMapped, "Y")) {
			query = "SELECT V.* FROM SFPL_PLAN_V V WHERE V.PLAN_ID = ? AND V.PLAN_VERSION = ? AND V.PLAN_REVISION >= ? "
					+ "AND V.PLAN_ALTERATIONS = ? ";
			holder = params(planId, planVersion, planRevision, planAlterations);
		} else {
			query = "SELECT V.* FROM SFPL_PLAN_V V WHERE (V.PLAN_ID = ? OR (? IS NOT NULL AND V.ITEM_ID = ? "
					+ "AND NVL(V.BOM_ID, ' ') = NVL(?, ' '))) AND V.REV_STATUS IN ('PLAN COMPLETE', 'PLAN RELEASED') ";
			holder = params(planId, itemId, itemId, bomId);
		}
		return queryForList(filtered(query, whereClause, "PLAN_NO, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS"), holder);
	}

	/**
	 * The library objects the plan revision uses, filtered by the caller's WHERE clause on the
	 * result columns: the slides of its image lists and the standard operations of its operations
	 * (CLASSIFICATION, TAG, OBJECT_TYPE, OBJECT_DESCRIPTION, OPER_NO, STEP_NO, USED_OBJECT_ID,
	 * USED_REV, STATUS, TEXT_TYPE, SECURITY_GROUP).
	 */
	public List displayPlanLibraryObjects(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String whereClause) {
		String query = "SELECT M.CLASSIFICATION, M.OBJECT_TAG AS TAG, M.OBJECT_TYPE, M.OBJECT_TYPE AS OBJECT_TYPE_NEW_TAB, "
				+ "M.OBJECT_DESC AS OBJECT_DESCRIPTION, NULL AS OPER_NO, NULL AS STEP_NO, A.OBJECT_ID AS USED_OBJECT_ID, "
				+ "A.ORIG_OBJECT_ID AS USED_OBJECT_ID2, M.OBJECT_REV AS USED_REV, M.STATUS, NULL AS TEXT_TYPE, "
				+ "A.REF_ID AS PARENT_REF_ID, M.SECURITY_GROUP FROM SFPL_PLAN_MM_OBJECTS A, SFPL_PLAN_REV R, SFCORE_MM_OBJECT M "
				+ "WHERE A.PLAN_ID = R.PLAN_ID AND A.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND M.OBJECT_ID = A.OBJECT_ID AND " + R_REV_KEY
				+ "UNION ALL SELECT M.CLASSIFICATION, M.OBJECT_TAG, M.OBJECT_TYPE, M.OBJECT_TYPE, M.OBJECT_DESC, R.OPER_NO, "
				+ "R.STEP_NO, A.OBJECT_ID, A.ORIG_OBJECT_ID, M.OBJECT_REV, M.STATUS, NULL, A.REF_ID, M.SECURITY_GROUP "
				+ "FROM SFPL_STEP_MM_OBJECTS A, SFPL_STEP_REV R, SFCORE_MM_OBJECT M WHERE A.PLAN_ID = R.PLAN_ID "
				+ "AND A.OPER_KEY = R.OPER_KEY AND A.STEP_KEY = R.STEP_KEY AND A.STEP_UPDT_NO = R.STEP_UPDT_NO "
				+ "AND M.OBJECT_ID = A.OBJECT_ID AND " + R_REV_KEY
				+ "UNION ALL SELECT 'Standard Operation', S.STDOPER_TAG, 'STDOPER', 'STDOPER', S.STDOPER_DESC, R.OPER_NO, NULL, "
				+ "S.STDOPER_OBJECT_ID, NULL, S.STDOPER_REV, S.STATUS, NULL, NULL, NULL FROM SFPL_OPERATION_REV R, "
				+ "SFPL_OPERATION_DESC D, SFFND_STDOPER S WHERE D.PLAN_ID = R.PLAN_ID AND D.OPER_KEY = R.OPER_KEY "
				+ "AND D.OPER_UPDT_NO = R.OPER_UPDT_NO AND S.STDOPER_OBJECT_ID = D.STDOPER_OBJECT_ID AND " + R_REV_KEY;
		return queryForList(filtered(query, whereClause, "CLASSIFICATION, TAG"),
				params(planId, planVersion, planRevision, planAlterations, planId, planVersion, planRevision,
						planAlterations, planId, planVersion, planRevision, planAlterations));
	}

	// ------------------------------------------------------------------ texts of plans and their references

	/**
	 * The text of the type of the plan update (TEXT, TEXT_TYPE); an empty map when there is none.
	 */
	public Map selectPlanText(String planId, Number planUpdateNumber, String textType) {
		return firstRowOrEmpty("SELECT TEXT_TYPE, TEXT FROM SFPL_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND TEXT_TYPE = ? ",
				params(planId, planUpdateNumber, textType));
	}

	/**
	 * The texts of the plan update (TEXT_TYPE, TEXT).
	 */
	public List selectPlanText(String planId, Number planUpdateNumber) {
		return queryForList("SELECT TEXT_TYPE, TEXT FROM SFPL_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * Stores the text of the type of the plan update.
	 */
	public int updatePlanText(String text, String planId, Number planUpdateNumber, String textType, String userName) {
		return update("UPDATE SFPL_PLAN_TEXT SET TEXT = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND TEXT_TYPE = ? ",
				params(text, userName, planId, planUpdateNumber, textType));
	}

	/**
	 * Stores the text of the type of the plan update, by the current user.
	 */
	public int updatePlanText(String planId, Number planUpdateNumber, String textType, String text) {
		return updatePlanText(text, planId, planUpdateNumber, textType, ContextUtil.getUsername());
	}

	/**
	 * Removes the HT reference (reference id) from the text of the type of the plan update.
	 */
	public void deleteHtrefPlanText(String planId, Number planUpdateNumber, String textType, String referenceId) {
		delete("DELETE FROM SFFND_HTREF_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND TEXT_TYPE = ? AND REF_ID = ? ",
				params(planId, planUpdateNumber, textType, referenceId));
	}

	/**
	 * The HT references of the plan update in the block with the last action (REF_ID, TEXT_TYPE,
	 * OBJECT_ID, OBJECT_TYPE ...).
	 */
	public List selectPlanReferenceText(String planId, Number planUpdateNumber, String blockId, String lastAction) {
		return queryForList("SELECT * FROM SFFND_HTREF_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND BLOCK_ID = ? "
				+ "AND LAST_ACTION = ? ", params(planId, planUpdateNumber, blockId, lastAction));
	}

	/**
	 * Removes the HT references of the plan update in the block with the last action.
	 */
	public int deletePlanReferenceText(String planId, Number planUpdateNumber, String blockId, String lastAction) {
		return delete("DELETE FROM SFFND_HTREF_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND BLOCK_ID = ? "
				+ "AND LAST_ACTION = ? ", params(planId, planUpdateNumber, blockId, lastAction));
	}

	/**
	 * The image list rows of the plan update whose HT reference in the block is being removed (its
	 * last action DELETED) or is gone, for a reconcile (OBJECT_ID, REF_ID, OBJECT_DAT_COL_ID,
	 * RTF_LINK_ID); the last argument names the caller.
	 */
	public List selectPlanMMHtrefReferecneText(String planId, Number planUpdateNumber, String blockId, String calledFrom) {
		return queryForList("SELECT A.OBJECT_ID, A.REF_ID, A.OBJECT_DAT_COL_ID, A.RTF_LINK_ID FROM SFPL_PLAN_MM_OBJECTS A "
				+ "WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = ? AND (EXISTS (SELECT 1 FROM SFFND_HTREF_PLAN_TEXT H "
				+ "WHERE H.PLAN_ID = A.PLAN_ID AND H.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND H.REF_ID = A.REF_ID AND H.BLOCK_ID = ? "
				+ "AND H.LAST_ACTION = 'DELETED') OR NOT EXISTS (SELECT 1 FROM SFFND_HTREF_PLAN_TEXT H "
				+ "WHERE H.PLAN_ID = A.PLAN_ID AND H.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND H.REF_ID = A.REF_ID)) ",
				params(planId, planUpdateNumber, blockId));
	}

	/**
	 * Removes the image list rows of the plan update whose HT reference is gone.
	 */
	public int deletePlanTextMMObjectsWithNoReference(String planId, Number planUpdateNumber) {
		return delete("DELETE FROM SFPL_PLAN_MM_OBJECTS WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFFND_HTREF_PLAN_TEXT H WHERE H.PLAN_ID = SFPL_PLAN_MM_OBJECTS.PLAN_ID "
				+ "AND H.PLAN_UPDT_NO = SFPL_PLAN_MM_OBJECTS.PLAN_UPDT_NO AND H.REF_ID = SFPL_PLAN_MM_OBJECTS.REF_ID) ",
				params(planId, planUpdateNumber));
	}

	/**
	 * Removes the BOM lines of the plan update whose HT reference is gone.
	 */
	public int deletePlanLinesWithNoReference(String planId, Number planUpdateNumber) {
		return delete("DELETE FROM SFPL_PLAN_BOM_LINES WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFFND_HTREF_PLAN_TEXT H WHERE H.PLAN_ID = SFPL_PLAN_BOM_LINES.PLAN_ID "
				+ "AND H.PLAN_UPDT_NO = SFPL_PLAN_BOM_LINES.PLAN_UPDT_NO AND H.REF_ID = SFPL_PLAN_BOM_LINES.REF_ID) ",
				params(planId, planUpdateNumber));
	}

	/**
	 * Removes the sub variables of the reference in the text of the type of the plan update.
	 */
	public int deletePlanTextSubVariables(String planId, Number planUpdateNumber, String textType, String referenceId) {
		return delete("DELETE FROM SFPL_PLAN_TEXT_SUBVAR WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND TEXT_TYPE = ? AND REF_ID = ? ",
				params(planId, planUpdateNumber, textType, referenceId));
	}

	/**
	 * Adds a sub variable value to the reference in the text of the type of the plan update.
	 */
	public void insertPlanTextSubVariable(String planId, Number planUpdateNumber, String textType, String referenceId,
			String tag, String objectId, String value, String userName) {
		insert("INSERT INTO SFPL_PLAN_TEXT_SUBVAR (PLAN_ID, PLAN_UPDT_NO, TEXT_TYPE, REF_ID, TAG, OBJECT_ID, SVVALUE, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", 'INSERTED') ", params(planId, planUpdateNumber, textType, referenceId, tag, objectId, value, userName));
	}

	/**
	 * Adds a sub variable value to the reference in the text of the type of the work order.
	 */
	public void insertOrderTextSubVariable(String orderId, String textType, String referenceId, String tag,
			String objectId, String value, String userName, String lastAction) {
		insert("INSERT INTO SFWID_ORDER_TEXT_SUBVAR (ORDER_ID, TEXT_TYPE, REF_ID, TAG, OBJECT_ID, SVVALUE, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ",
				params(orderId, textType, referenceId, tag, objectId, value, userName, lastAction));
	}

	/**
	 * True when the text of the plan update shows a slide through an image list (an HT reference of
	 * the image list UDV).
	 */
	public boolean isAnyImageAuthoredAsUdvInPlanHeader(String planId, Number planUpdateNumber) {
		return exists("SELECT 1 FROM SFFND_HTREF_PLAN_TEXT H WHERE H.PLAN_ID = ? AND H.PLAN_UPDT_NO = ? "
				+ "AND EXISTS (SELECT 1 FROM SFPL_PLAN_MM_OBJECTS A WHERE A.PLAN_ID = H.PLAN_ID "
				+ "AND A.PLAN_UPDT_NO = H.PLAN_UPDT_NO AND A.REF_ID = H.REF_ID) ", params(planId, planUpdateNumber));
	}

	/**
	 * The image list grids (UDV references of the object type) of the plan update whose image
	 * list and BOM lines are gone (REF_ID, TEXT_TYPE).
	 */
	public List selectDeletedIllustrationGrid(String planId, Number planUpdateNumber, String objectType) {
		return queryForList("SELECT H.REF_ID, H.TEXT_TYPE FROM SFFND_HTREF_PLAN_TEXT H WHERE H.PLAN_ID = ? "
				+ "AND H.PLAN_UPDT_NO = ? AND H.OBJECT_TYPE = ? AND H.URL_PREFIX LIKE '%MFI_B5AADED3AC164051B5A40B9249045E42%' "
				+ "AND NOT EXISTS (SELECT 1 FROM SFPL_PLAN_MM_OBJECTS A WHERE A.PLAN_ID = H.PLAN_ID "
				+ "AND A.PLAN_UPDT_NO = H.PLAN_UPDT_NO AND A.REF_ID = H.REF_ID) AND NOT EXISTS (SELECT 1 "
				+ "FROM SFPL_PLAN_BOM_LINES L WHERE L.PLAN_ID = H.PLAN_ID AND L.PLAN_UPDT_NO = H.PLAN_UPDT_NO "
				+ "AND L.REF_ID = H.REF_ID) ", params(planId, planUpdateNumber, objectType));
	}

	// ------------------------------------------------------------------ copies of a plan update

	/**
	 * Copies the texts of the source plan update to the destination update.
	 */
	public void insertCopyPlanText(String destinationPlanId, Number destinationPlanUpdateNumber, String sourcePlanId,
			Number sourcePlanUpdateNumber, String userName, String lastAction) {
		copyPlanUpdateRows("SFPL_PLAN_TEXT", sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, userName, lastAction);
	}

	/**
	 * Copies the HT references of the texts of the source plan update to the destination update.
	 */
	public void copyPlanReferenceText(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,
			Number destinationPlanUpdateNumber, String userName, String lastAction) {
		copyPlanUpdateRows("SFFND_HTREF_PLAN_TEXT", sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, userName, lastAction);
	}

	/**
	 * Copies the sub variables of the texts of the source plan update to the destination update.
	 */
	public void insertPlanTextSubVariables(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,
			Number destinationPlanUpdateNumber, String userName, String lastAction) {
		copyPlanUpdateRows("SFPL_PLAN_TEXT_SUBVAR", sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, userName, lastAction);
	}

	/**
	 * Copies the image lists of the texts of the source plan update to the destination update; the
	 * BOM lines of the rows only when asked.
	 */
	public void copyPlanTextImageList(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,
			Number destinationPlanUpdateNumber, Boolean copyBomInfo) {
		Map overrides = planUpdateOverrides(destinationPlanId, destinationPlanUpdateNumber, ContextUtil.getUsername(),
				"COPIED");
		if (!Boolean.TRUE.equals(copyBomInfo)) {
			overrides.put("BOM_LINE_NO", null);
		}
		copyRows("SFPL_PLAN_MM_OBJECTS", "PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(sourcePlanId, sourcePlanUpdateNumber),
				overrides);
	}

	/**
	 * Copies the flow diagram nodes of the source plan update to the destination update.
	 */
	public void insertPlanNodes(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,
			Number destinationPlanUpdateNumber, String userName, String lastAction) {
		copyPlanUpdateRows("SFPL_PLAN_NODE", sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, userName, lastAction);
	}

	/**
	 * Copies the flow diagram links of the source plan update to the destination update.
	 */
	public void insertPlanLinks(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,
			Number destinationPlanUpdateNumber, String userName, String lastAction) {
		copyPlanUpdateRows("SFPL_PLAN_LINK", sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, userName, lastAction);
	}

	/**
	 * Copies the task groups of the source plan update to the destination update (MRO plans).
	 */
	public void insertPlanTopicGroups(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,
			Number destinationPlanUpdateNumber, String userName, String lastAction) {
		copyPlanUpdateRows("SFOR_SFPL_PLAN_SUBJECT", sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, userName, lastAction);
	}

	/**
	 * Copies the parts of the task groups of the source plan update to the destination update.
	 */
	public void insertPlanTopicGroupParts(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,
			Number destinationPlanUpdateNumber, String userName, String lastAction) {
		copyPlanUpdateRows("SFOR_SFPL_PLAN_SUBJECT_PART", sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, userName, lastAction);
	}

	/**
	 * Links the operation of the destination plan update to the task groups the operation with the
	 * same number has in the source plan revision.
	 */
	public void insertPlanTopicGroupOperations(String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision,
			Number sourcePlanAlterations, Number sourcePlanUpdateNumber, String destinationPlanId,
			String destinationOperationNumber, Number destinationOperationKey, Number destinationOperationUpdateNumber,
			Number destinationPlanUpdateNumber, String userName, String lastAction) {
		Map overrides = planUpdateOverrides(destinationPlanId, destinationPlanUpdateNumber, userName, lastAction);
		overrides.put("OPER_KEY", destinationOperationKey);
		overrides.put("OPER_UPDT_NO", destinationOperationUpdateNumber);
		copyRows("SFOR_SFPL_PLAN_SUBJECT_OPER", "PLAN_ID = ? AND PLAN_UPDT_NO = ? AND OPER_KEY IN (SELECT O.OPER_KEY "
				+ "FROM SFPL_OPERATION_REV O WHERE O.PLAN_ID = ? AND O.PLAN_VERSION = ? AND O.PLAN_REVISION = ? "
				+ "AND O.PLAN_ALTERATIONS = ? AND O.OPER_NO = ?) ",
				params(sourcePlanId, sourcePlanUpdateNumber, sourcePlanId, sourcePlanVersion, sourcePlanRevision,
						sourcePlanAlterations, destinationOperationNumber), overrides);
	}

	/**
	 * Copies to the new operation the HT references of the operation text of the old plan's
	 * operation it replaces (those the new operation lacks).
	 */
	public void copyPlanOperHtrefQAText(Plan oldPlan, Operation newOperation) {
		Operation oldOperation = oldPlan.findOperation(newOperation);
		if (oldOperation == null) {
			return;
		}
		Map overrides = new HashMap();
		overrides.put("OPER_KEY", newOperation.getOperationKey());
		overrides.put("OPER_UPDT_NO", newOperation.getOperUpdtNo());
		overrides.put("UPDT_USERID", ContextUtil.getUsername());
		overrides.put("LAST_ACTION", "COPIED");
		copyRows("SFFND_HTREF_OPER_TEXT", "PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFFND_HTREF_OPER_TEXT N WHERE N.PLAN_ID = SFFND_HTREF_OPER_TEXT.PLAN_ID AND N.OPER_KEY = ? "
				+ "AND N.OPER_UPDT_NO = ? AND N.REF_ID = SFFND_HTREF_OPER_TEXT.REF_ID AND N.TEXT_TYPE = SFFND_HTREF_OPER_TEXT.TEXT_TYPE) ",
				params(oldPlan.getPlanKey(), oldOperation.getOperationKey(), oldOperation.getOperUpdtNo(),
						newOperation.getOperationKey(), newOperation.getOperUpdtNo()), overrides);
	}

	/**
	 * Copies to the new step the HT references of the step text of the old plan's step it
	 * replaces (those the new step lacks).
	 */
	public void copyPlanStepHtrefQAText(Plan oldPlan, Step newStep) {
		Step oldStep = oldPlan.findStep(newStep);
		if (oldStep == null) {
			return;
		}
		Map overrides = new HashMap();
		overrides.put("OPER_KEY", newStep.getOperation().getOperationKey());
		overrides.put("STEP_KEY", newStep.getStepKey());
		overrides.put("STEP_UPDT_NO", newStep.getStepUpdtNo());
		overrides.put("UPDT_USERID", ContextUtil.getUsername());
		overrides.put("LAST_ACTION", "COPIED");
		copyRows("SFFND_HTREF_STEP_TEXT", "PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? AND NOT EXISTS "
				+ "(SELECT 1 FROM SFFND_HTREF_STEP_TEXT N WHERE N.PLAN_ID = SFFND_HTREF_STEP_TEXT.PLAN_ID AND N.OPER_KEY = ? "
				+ "AND N.STEP_KEY = ? AND N.STEP_UPDT_NO = ? AND N.REF_ID = SFFND_HTREF_STEP_TEXT.REF_ID "
				+ "AND N.TEXT_TYPE = SFFND_HTREF_STEP_TEXT.TEXT_TYPE) ",
				params(oldPlan.getPlanKey(), oldStep.getOperation().getOperationKey(), oldStep.getStepKey(),
						oldStep.getStepUpdtNo(), newStep.getOperation().getOperationKey(), newStep.getStepKey(),
						newStep.getStepUpdtNo()), overrides);
	}

	// ------------------------------------------------------------------ flow diagram

	/**
	 * The operation nodes of the plan update (NODE_ID, NODE_NO, OPER_KEY, OPER_NO, NODE_TYPE).
	 */
	public List selectOperationPlanNodes(String planId, Number planUpdateNumber) {
		return queryForList("SELECT NODE_ID, NODE_NO, OPER_KEY, OPER_NO, NODE_TYPE FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? AND NODE_TYPE LIKE 'Operation%' ORDER BY NODE_NO ", params(planId, planUpdateNumber));
	}

	/**
	 * The return nodes of the plan update (NODE_ID, RETURN_TO_OPER_KEY, RETURN_TO_OPER_NO).
	 */
	public List selectReturnPlanNodes(String planId, Number planUpdateNumber) {
		return queryForList("SELECT NODE_ID, RETURN_TO_OPER_KEY, RETURN_TO_OPER_NO FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? AND RETURN_TO_OPER_NO IS NOT NULL ", params(planId, planUpdateNumber));
	}

	/**
	 * The types of the nodes of the plan update (NODE_TYPE, NODE_ID).
	 */
	public List selectNodeType(String planId, Number planUpdateNumber) {
		return queryForList("SELECT NODE_TYPE, NODE_ID FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * True when the node of the plan update is the node of the operation (key) a return goes to.
	 */
	public boolean selectPlanNodeExists(String planId, Number planUpdateNumber, String nodeId, Number returnToOperationKey) {
		return exists("SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? AND OPER_KEY = ? ",
				params(planId, planUpdateNumber, nodeId, returnToOperationKey));
	}

	/**
	 * The predecessors of the node in the plan update (PRED_NODE_ID).
	 */
	public List selectPredecessorNodeId(String planId, Number planUpdateNumber, String nodeId) {
		return queryForList("SELECT PRED_NODE_ID FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUCC_NODE_ID = ? ",
				params(planId, planUpdateNumber, nodeId));
	}

	/**
	 * Points the node (of the type pattern, e.g. Operation%) of the operation number in the plan
	 * update to the operation key.
	 */
	public int updatePlanNodeOperationKey(Number operationKey, String planId, Number planUpdateNumber,
			String operationNumber, String nodeTypePattern) {
		return update("UPDATE SFPL_PLAN_NODE SET OPER_KEY = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND OPER_NO = ? "
				+ "AND NODE_TYPE LIKE ? ", params(operationKey, planId, planUpdateNumber, operationNumber, nodeTypePattern));
	}

	/**
	 * Points the return node of the plan update to the key of the operation with its return
	 * operation number (the keys change when a plan is copied).
	 */
	public int updatePlanNodeReturnToOperationKey(String planId, Number planUpdateNumber, String nodeId,
			String lastAction, String userName) {
		return update("UPDATE SFPL_PLAN_NODE SET RETURN_TO_OPER_KEY = (SELECT MAX(N.OPER_KEY) FROM SFPL_PLAN_NODE N "
				+ "WHERE N.PLAN_ID = SFPL_PLAN_NODE.PLAN_ID AND N.PLAN_UPDT_NO = SFPL_PLAN_NODE.PLAN_UPDT_NO "
				+ "AND N.OPER_NO = SFPL_PLAN_NODE.RETURN_TO_OPER_NO AND N.NODE_TYPE LIKE 'Operation%'), UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ",
				params(userName, lastAction, planId, planUpdateNumber, nodeId));
	}

	/**
	 * Renames the node of the operation (key) in the plan update: its node and operation number and title.
	 */
	public int updateNode(String operationNumber, String operationTitle, String planId, Number planUpdateNumber,
			Number operationKey) {
		return update("UPDATE SFPL_PLAN_NODE SET NODE_NO = ?, OPER_NO = ?, NODE_TITLE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND OPER_KEY = ? ",
				params(operationNumber, operationNumber, operationTitle, ContextUtil.getUsername(), planId, planUpdateNumber, operationKey));
	}

	/**
	 * Sets the return operation number of the return nodes of the plan update that return to the
	 * operation (key).
	 */
	public int updateReturnToOperationNumber(String operationNumber, String planId, Number planUpdateNumber,
			Number operationKey) {
		return update("UPDATE SFPL_PLAN_NODE SET RETURN_TO_OPER_NO = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND RETURN_TO_OPER_KEY = ? ", params(operationNumber, planId, planUpdateNumber, operationKey));
	}

	/**
	 * Points the return nodes of the plan update that return to the operation number but to
	 * another key (the operation was deleted and added again) to the operation (key).
	 */
	public int updateReturnToOperationKeyIfReturnedToOperationIsDeleted(Number operationKey, String planId,
			Number planUpdateNumber, String operationNumber) {
		return update("UPDATE SFPL_PLAN_NODE SET RETURN_TO_OPER_KEY = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND RETURN_TO_OPER_NO = ? AND (RETURN_TO_OPER_KEY IS NULL OR RETURN_TO_OPER_KEY <> ?) ",
				params(operationKey, planId, planUpdateNumber, operationNumber, operationKey));
	}

	// ------------------------------------------------------------------ operations, steps and components

	/**
	 * The operation of the plan revision (a row of the operation view: OPER_NO, TITLE, OPER_OPT_FLAG,
	 * STDOPER_OBJECT_ID ...); an empty map when there is none.
	 */
	public Map selectOperationDescExt(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey) {
		return firstRowOrEmpty("SELECT * FROM SFPL_OPER_V WHERE " + REV_KEY + "AND OPER_KEY = ? ",
				params(planId, planVersion, planRevision, planAlterations, operationKey));
	}

	/**
	 * The number and title of the operation of the plan revision and the plan update number of the revision
	 * (OPER_NO, OPER_TITLE, PLAN_UPDT_NO).
	 */
	public List selectOperationNumberAndOperationTitleAndPlanUpdateNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey) {
		return queryForList("SELECT O.OPER_NO, O.TITLE AS OPER_TITLE, " + REV_UPDT_NO + "AS PLAN_UPDT_NO FROM SFPL_OPERATION_REV R, "
				+ "SFPL_OPERATION_DESC O WHERE O.PLAN_ID = R.PLAN_ID AND O.OPER_KEY = R.OPER_KEY AND O.OPER_UPDT_NO = R.OPER_UPDT_NO "
				+ "AND " + R_REV_KEY + "AND R.OPER_KEY = ? ", params(planId, planVersion, planRevision, planAlterations, planId,
				planVersion, planRevision, planAlterations, operationKey));
	}

	/**
	 * True when the operation with the number of the plan revision has the standard operation
	 * flag given (Y: it is a standard operation).
	 */
	public boolean selectIsOperationReferenced(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber, String standardOperationFlag) {
		return exists("SELECT 1 FROM SFPL_OPERATION_REV WHERE " + REV_KEY + "AND OPER_NO = ? AND STDOPER_FLAG = ? ",
				params(planId, planVersion, planRevision, planAlterations, operationNumber, standardOperationFlag));
	}

	/**
	 * The standard operation of the operation of the plan revision (STDOPER_OBJECT_ID,
	 * STDOPER_TAG, STDOPER_REV, STDOPER_DESC, STATUS); empty when it has none. The callers hold the
	 * operation key as text.
	 */
	public List selectStandardOperationInfo(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationKey) {
		return queryForList("SELECT S.STDOPER_OBJECT_ID, S.STDOPER_TAG, S.STDOPER_REV, S.STDOPER_DESC, S.STATUS "
				+ "FROM SFPL_OPERATION_REV R, SFPL_OPERATION_DESC D, SFFND_STDOPER S WHERE D.PLAN_ID = R.PLAN_ID "
				+ "AND D.OPER_KEY = R.OPER_KEY AND D.OPER_UPDT_NO = R.OPER_UPDT_NO AND S.STDOPER_OBJECT_ID = D.STDOPER_OBJECT_ID "
				+ "AND " + R_REV_KEY + "AND R.OPER_KEY = ? ", params(planId, planVersion, planRevision, planAlterations,
				operationKey));
	}

	/**
	 * The operations of plans that use the standard operation (PLAN_ID, PLAN_VERSION,
	 * PLAN_REVISION, PLAN_ALTERATIONS, OPER_KEY, OPER_UPDT_NO, OPER_NO).
	 */
	public List selectPlanInfo(String standardOperationObjectId) {
		return queryForList("SELECT R.PLAN_ID, R.PLAN_VERSION, R.PLAN_REVISION, R.PLAN_ALTERATIONS, R.OPER_KEY, R.OPER_UPDT_NO, "
				+ "R.OPER_NO FROM SFPL_OPERATION_REV R, SFPL_OPERATION_DESC D WHERE D.PLAN_ID = R.PLAN_ID "
				+ "AND D.OPER_KEY = R.OPER_KEY AND D.OPER_UPDT_NO = R.OPER_UPDT_NO AND D.STDOPER_OBJECT_ID = ? ",
				params(standardOperationObjectId));
	}

	/**
	 * True when the plan revision has an operation at a planned work location where the item (part
	 * number and change) is described.
	 */
	public boolean selectPlanOperLocationExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number planUpdateNumber, String partNumber, String partChange) {
		return exists("SELECT 1 FROM SFPL_OPER_V O, SFPL_ITEM_DESC_ALL I WHERE " + REV_KEY.replace("PLAN_", "O.PLAN_")
				+ "AND O.PLND_WORK_LOC IS NOT NULL AND I.PART_NO = ? AND I.PART_CHG = ? AND I.WORK_LOC = O.PLND_WORK_LOC ",
				params(planId, planVersion, planRevision, planAlterations, partNumber, partChange));
	}

	/**
	 * The parts of the steps of the plan revision (OPER_KEY, STEP_KEY, STEP_UPDT_NO,
	 * PART_DAT_COL_ID, PART_NO, PART_CHG, PHANTOM_KIT_PART_NO, BOM_COMP_ID, BOM_LINE_NO); only
	 * those of the part number, when given.
	 */
	public List selectPartInformation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String partNumber) {
		return queryForList("SELECT I.OPER_KEY, I.STEP_KEY, I.STEP_UPDT_NO, I.PART_DAT_COL_ID, I.PART_NO, I.PART_CHG, "
				+ "I.PHANTOM_KIT_PART_NO, I.BOM_COMP_ID, I.BOM_LINE_NO FROM SFPL_STEP_ITEMS I, SFPL_STEP_REV R "
				+ "WHERE I.PLAN_ID = R.PLAN_ID AND I.OPER_KEY = R.OPER_KEY AND I.STEP_KEY = R.STEP_KEY "
				+ "AND I.STEP_UPDT_NO = R.STEP_UPDT_NO AND " + R_REV_KEY + "AND (? IS NULL OR I.PART_NO = ?) ",
				params(planId, planVersion, planRevision, planAlterations, partNumber, partNumber));
	}

	/**
	 * Clears the phantom kit part of the part (data collection id) of the step.
	 */
	public void clearPhantomKitPartNoValueOfPlanComp(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String partDataCollectionId) {
		update("UPDATE SFPL_STEP_ITEMS SET PHANTOM_KIT_PART_NO = NULL, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? "
				+ "AND PART_DAT_COL_ID = ? ", params(ContextUtil.getUsername(), planId, operationKey, stepKey,
				stepUpdateNumber, partDataCollectionId));
	}

	/**
	 * The components of the BOM of the plan revision that are the part (BOM_COMP_ID, BOM_LINE_ID,
	 * ITEM_ID).
	 */
	public List isBomComponent(String partNumber, String partChange, String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		return queryForList("SELECT C.BOM_COMP_ID, C.BOM_LINE_ID, C.ITEM_ID FROM SFPL_MFG_BOM_COMP C, "
				+ "SFPL_ITEM_DESC_MASTER_ALL I, SFPL_PLAN_V V WHERE C.BOM_ID = V.BOM_ID AND I.ITEM_ID = C.ITEM_ID "
				+ "AND I.PART_NO = ? AND I.PART_CHG = ? AND " + REV_KEY.replace("PLAN_", "V.PLAN_"),
				params(partNumber, partChange, planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * True when the part (number and change; the build part of the plan) is already in the grid
	 * (reference) of the step.
	 */
	public boolean isToolExistInPlansParticularGrid(String planId, String partNumber, String partChange,
			Number operationKey, Number stepKey, Number stepUpdateNumber, String referenceId) {
		return exists("SELECT 1 FROM SFPL_STEP_ITEMS WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? "
				+ "AND REF_ID = ? AND PART_NO = ? AND PART_CHG = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId, partNumber, partChange));
	}

	/**
	 * The BOM lines of the component type authored in the steps of the plan revision (BOM_ID,
	 * BOM_LINE_ID, BOM_LINE_NO, OPER_KEY, STEP_KEY, STEP_UPDT_NO, REF_ID).
	 */
	public List selectAuthoredLines(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String componentType) {
		return queryForList("SELECT DISTINCT L.BOM_ID, L.BOM_LINE_ID, L.BOM_LINE_NO, L.OPER_KEY, L.STEP_KEY, L.STEP_UPDT_NO, "
				+ "L.REF_ID FROM SFPL_STEP_BOM_LINES L, SFPL_STEP_REV R WHERE L.PLAN_ID = R.PLAN_ID AND L.OPER_KEY = R.OPER_KEY "
				+ "AND L.STEP_KEY = R.STEP_KEY AND L.STEP_UPDT_NO = R.STEP_UPDT_NO AND " + R_REV_KEY + "AND L.COMPONENT_TYPE = ? ",
				params(planId, planVersion, planRevision, planAlterations, componentType));
	}

	/**
	 * Removes the BOM lines of the BOM (only the line with the number, when given) from the plans
	 * and clears it from the parts of the plans built on the BOM. Returns the rows changed.
	 */
	public int clearBOMLineAtPlan(String bomId, String bomLineNo) {
		ParameterHolder lineParams = params(bomId, bomLineNo, bomLineNo);
		int changed = delete("DELETE FROM SFPL_STEP_BOM_LINES WHERE BOM_ID = ? AND (? IS NULL OR BOM_LINE_NO = ?) ", lineParams);
		changed += delete("DELETE FROM SFPL_PLAN_BOM_LINES WHERE BOM_ID = ? AND (? IS NULL OR BOM_LINE_NO = ?) ",
				params(bomId, bomLineNo, bomLineNo));
		changed += update("UPDATE SFPL_STEP_ITEMS SET BOM_LINE_NO = NULL, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID IN (SELECT PLAN_ID FROM SFPL_PLAN_DESC "
				+ "WHERE BOM_ID = ?) AND BOM_LINE_NO IS NOT NULL AND (? IS NULL OR BOM_LINE_NO = ?) ",
				params(ContextUtil.getUsername(), bomId, bomLineNo, bomLineNo));
		return changed;
	}

	/**
	 * The slides shown by the components (the step table named) that came from the component of
	 * the BOM line (SLIDE_ID, SLIDE_EMBEDDED_REF_ID).
	 */
	public List selectSlideInformation(String bomId, String bomLineId, String bomComponentId, String tableName,
			String componentType) {
		String table = componentTable(tableName);
		return queryForList("SELECT T.SLIDE_ID, T.SLIDE_EMBEDDED_REF_ID FROM " + table + " T WHERE T.SLIDE_ID IS NOT NULL AND "
				+ authoredComponent(table), params(bomComponentId, bomId, bomLineId, componentType));
	}

	/**
	 * Removes from the steps the components (the step table named) that came from the component
	 * of the BOM line.
	 */
	public void deleteAuthoredBomCompInPlan(String bomId, String bomLineId, String bomComponentId, String tableName,
			String componentType) {
		String table = componentTable(tableName);
		delete("DELETE FROM " + table + " T WHERE " + authoredComponent(table),
				params(bomComponentId, bomId, bomLineId, componentType));
	}

	/**
	 * The image list rows of steps that show the slide for the BOM line (component type), with
	 * their plan revision (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, OPER_KEY,
	 * STEP_KEY, STEP_UPDT_NO, REF_ID, OBJECT_DAT_COL_ID, OBJECT_ID).
	 */
	public List selectStepDocumentsForAuthoredLine(String bomId, String bomLineId, String objectId, String componentType) {
		return queryForList("SELECT DISTINCT R.PLAN_ID, R.PLAN_VERSION, R.PLAN_REVISION, R.PLAN_ALTERATIONS, A.OPER_KEY, "
				+ "A.STEP_KEY, A.STEP_UPDT_NO, A.REF_ID, A.OBJECT_DAT_COL_ID, A.OBJECT_ID FROM SFPL_STEP_MM_OBJECTS A, "
				+ "SFPL_STEP_REV R WHERE " + stepLineDocument("A"), params(bomId, bomLineId, componentType, objectId));
	}

	/**
	 * Removes from the image lists of steps the slide shown for the BOM line (component type).
	 */
	public void deleteStepDocumentsForAuthoredLine(String bomId, String bomLineId, String objectId, String componentType) {
		delete("DELETE FROM SFPL_STEP_MM_OBJECTS WHERE EXISTS (SELECT 1 FROM SFPL_STEP_BOM_LINES L "
				+ "WHERE L.PLAN_ID = SFPL_STEP_MM_OBJECTS.PLAN_ID AND L.OPER_KEY = SFPL_STEP_MM_OBJECTS.OPER_KEY "
				+ "AND L.STEP_KEY = SFPL_STEP_MM_OBJECTS.STEP_KEY AND L.STEP_UPDT_NO = SFPL_STEP_MM_OBJECTS.STEP_UPDT_NO "
				+ "AND L.REF_ID = SFPL_STEP_MM_OBJECTS.REF_ID AND L.BOM_ID = ? AND L.BOM_LINE_ID = ? AND L.COMPONENT_TYPE = ?) "
				+ "AND OBJECT_ID = ? AND SOURCE_TYPE = 'LINE' ", params(bomId, bomLineId, componentType, objectId));
	}

	/**
	 * Removes from the image lists of plan texts the slide shown for the BOM line.
	 */
	public void deletePlanDocumentsForAuthoredLine(String bomId, String bomLineId, String objectId) {
		delete("DELETE FROM SFPL_PLAN_MM_OBJECTS WHERE EXISTS (SELECT 1 FROM SFPL_PLAN_BOM_LINES L "
				+ "WHERE L.PLAN_ID = SFPL_PLAN_MM_OBJECTS.PLAN_ID AND L.PLAN_UPDT_NO = SFPL_PLAN_MM_OBJECTS.PLAN_UPDT_NO "
				+ "AND L.REF_ID = SFPL_PLAN_MM_OBJECTS.REF_ID AND L.BOM_ID = ? AND L.BOM_LINE_ID = ?) AND OBJECT_ID = ? "
				+ "AND SOURCE_TYPE = 'LINE' ", params(bomId, bomLineId, objectId));
	}

	// ------------------------------------------------------------------ slides and standard texts of plans

	/**
	 * True when the operation (only the step, when given) of the plan revision has image list
	 * rows.
	 */
	public boolean selectSlides(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey) {
		return exists("SELECT 1 FROM SFPL_STEP_MM_OBJECTS A, SFPL_STEP_REV R WHERE " + stepOfRevision("A"),
				params(planId, planVersion, planRevision, planAlterations, operationKey, stepKey, stepKey));
	}

	/**
	 * True when controls (data collections, buyoffs, parts, tools) of the operation (only the
	 * step, when given) of the plan revision show a slide.
	 */
	public boolean selectSlideWithControlExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey) {
		StringBuilder sql = new StringBuilder();
		ParameterHolder holder = new ParameterHolder();
		String[] tables = { "SFPL_STEP_DAT_COL", "SFPL_STEP_BUYOFF", "SFPL_STEP_ITEMS", "SFPL_STEP_TOOL" };
		for (int i = 0; i < tables.length; i++) {
			sql.append(i == 0 ? "" : "UNION ALL ").append("SELECT 1 FROM ").append(tables[i]).append(" A, SFPL_STEP_REV R WHERE ")
					.append(stepOfRevision("A")).append("AND A.SLIDE_ID IS NOT NULL ");
			addAll(holder, planId, planVersion, planRevision, planAlterations, operationKey, stepKey, stepKey);
		}
		return exists(sql.toString(), holder);
	}

	/**
	 * True when the operation (only the step, when given) of the plan revision shows a slide that
	 * is not complete.
	 */
	public boolean selectPlanHasIncompleteIllustrations(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey) {
		return exists("SELECT 1 FROM SFPL_STEP_MM_OBJECTS A, SFPL_STEP_REV R, SFCORE_MM_OBJECT M WHERE " + stepOfRevision("A")
				+ "AND M.OBJECT_ID = A.OBJECT_ID AND (NVL(M.STATUS, ' ') <> 'COMPLETE' OR M.EXTERNAL_INCOMPLETE_FLAG = 'Y') ",
				params(planId, planVersion, planRevision, planAlterations, operationKey, stepKey, stepKey));
	}

	/**
	 * True when the texts of the operation (only the step, when given) of the plan revision refer
	 * to a standard text that is not complete.
	 */
	public boolean selectIsPlanHasIncompleteStandardText(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey) {
		return exists("SELECT 1 FROM SFFND_HTREF_STEP_TEXT A, SFPL_STEP_REV R, SFCORE_MM_OBJECT M WHERE " + stepOfRevision("A")
				+ "AND A.OBJECT_TYPE = 'STDTEXT' AND M.OBJECT_ID = A.OBJECT_ID AND NVL(M.STATUS, ' ') <> 'COMPLETE' ",
				params(planId, planVersion, planRevision, planAlterations, operationKey, stepKey, stepKey));
	}

	/**
	 * True when the plan revision shows a slide that is incomplete in its external system.
	 */
	public boolean isExternalIncompleteMmObjectExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return exists("SELECT 1 FROM SFPL_STEP_MM_OBJECTS A, SFPL_STEP_REV R, SFCORE_MM_OBJECT M WHERE A.PLAN_ID = R.PLAN_ID "
				+ "AND A.OPER_KEY = R.OPER_KEY AND A.STEP_KEY = R.STEP_KEY AND A.STEP_UPDT_NO = R.STEP_UPDT_NO AND " + R_REV_KEY
				+ "AND M.OBJECT_ID = A.OBJECT_ID AND M.EXTERNAL_INCOMPLETE_FLAG = 'Y' UNION ALL SELECT 1 FROM SFPL_PLAN_MM_OBJECTS A, "
				+ "SFPL_PLAN_REV R, SFCORE_MM_OBJECT M WHERE A.PLAN_ID = R.PLAN_ID AND A.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND "
				+ R_REV_KEY + "AND M.OBJECT_ID = A.OBJECT_ID AND M.EXTERNAL_INCOMPLETE_FLAG = 'Y' ",
				params(planId, planVersion, planRevision, planAlterations, planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The places of the plan revision whose texts refer to the file (USED_OBJECT_ID, OPER_NO,
	 * STEP_NO, REF_ID, TEXT_TYPE, PLND_LOCATION_ID), to be replaced by the new file.
	 */
	public List selectFileDetails(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String newObjectId, String usedObjectId) {
		return queryForList("SELECT T.*, ? AS NEW_OBJECT_ID FROM (" + references() + ") T WHERE T.USED_OBJECT_ID = ? ",
				referenceParams(newObjectId, planId, planVersion, planRevision, planAlterations, usedObjectId));
	}

	/**
	 * The reference of the plan revision at the operation and step (numbers; none for the plan
	 * text) in the text of the type that shows the file (within the parent reference, when given):
	 * UDV_OBJECT_ID, USED_OBJECT_ID, REF_ID, TEXT_TYPE.
	 */
	public List selectFileDetails(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String textType, String usedObjectId, String parentReferenceId) {
		return queryForList("SELECT T.* FROM (" + references() + ") T WHERE " + placeFilter(),
				referenceParams(null, planId, planVersion, planRevision, planAlterations, operationNumber, operationNumber,
						stepNumber, stepNumber, textType, textType, usedObjectId, parentReferenceId, parentReferenceId,
						parentReferenceId));
	}

	/**
	 * As the nine-argument selectFileDetails, for slides and standard texts, with the tag,
	 * revision, type and status of the object (OBJECT_TAG, OBJECT_REV, OBJECT_TYPE, STATUS).
	 */
	public List selectObjectDetails(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String textType, String usedObjectId, String parentReferenceId) {
		return queryForList("SELECT T.*, M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_TYPE AS MM_OBJECT_TYPE, M.STATUS, M.DOC_TYPE "
				+ "FROM (" + references() + ") T LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = T.USED_OBJECT_ID WHERE "
				+ placeFilter(), referenceParams(null, planId, planVersion, planRevision, planAlterations, operationNumber,
				operationNumber, stepNumber, stepNumber, textType, textType, usedObjectId, parentReferenceId,
				parentReferenceId, parentReferenceId));
	}

	/**
	 * The plan revisions (the impacted one, when given) whose texts show an earlier revision of the
	 * illustration (same tag, lower revision): PLAN_ID, PLAN_NO, PLAN_VERSION, PLAN_REVISION,
	 * PLAN_ALTERATIONS, OPER_NO, STEP_NO, OBJECT_ID, OBJECT_REV. The revisions of standard operation
	 * plans are left out when asked.
	 */
	public List selectPlansUsingPreviousRevOfIllustration(String objectTag, Number objectRevision, String objectVersion,
			String impactedPlanId, Number impactedPlanVersion, Number impactedPlanRevision, Number impactedPlanAlterations,
			boolean excludeStandardOperationPlans, String objectType) {
		return plansUsingPreviousRevision(objectTag, objectRevision, impactedPlanId, impactedPlanVersion,
				impactedPlanRevision, impactedPlanAlterations, excludeStandardOperationPlans, null);
	}

	/**
	 * As selectPlansUsingPreviousRevOfIllustration, for a standard text (references of type
	 * STDTEXT) of the block type given.
	 */
	public List selectPlansUsingPreviousRevOfStdText(String objectTag, String objectRevision, String impactedPlanId,
			Number impactedPlanVersion, Number impactedPlanRevision, Number impactedPlanAlterations,
			boolean excludeStandardOperationPlans, String blockType) {
		return plansUsingPreviousRevision(objectTag, number(objectRevision), impactedPlanId, impactedPlanVersion,
				impactedPlanRevision, impactedPlanAlterations, excludeStandardOperationPlans, "STDTEXT");
	}

	// ------------------------------------------------------------------ text objects

	/**
	 * Adds the text of the text object in the language.
	 */
	public void insertTextObject(String objectId, String languageCode, String text, String plainText) {
		insert("INSERT INTO SFFND_TEXT_OBJECT (OBJECT_ID, LANGUAGE_CODE, TEXT, PLAIN_TEXT) VALUES (?, ?, ?, ?) ",
				params(objectId, languageCode, text, plainText));
	}

	/**
	 * Stores the text of the text object in the language.
	 */
	public void updateTextObject(String objectId, String languageCode, String text, String plainText) {
		update("UPDATE SFFND_TEXT_OBJECT SET TEXT = ?, PLAIN_TEXT = ? WHERE OBJECT_ID = ? AND LANGUAGE_CODE = ? ",
				params(text, plainText, objectId, languageCode));
	}

	/**
	 * The text of the text object in the language; null when there is none.
	 */
	public String selectTextObject(String objectId, String languageCode) {
		return (String) firstValue("SELECT TEXT FROM SFFND_TEXT_OBJECT WHERE OBJECT_ID = ? AND LANGUAGE_CODE = ? ",
				params(objectId, languageCode));
	}

	/**
	 * Copies the texts of the text object in the other languages to the new text object.
	 */
	public void insertTextObjectInRemainingLang(String objectId, String languageCode, String newObjectId) {
		Map overrides = new HashMap();
		overrides.put("OBJECT_ID", newObjectId);
		copyRows("SFFND_TEXT_OBJECT", "OBJECT_ID = ? AND LANGUAGE_CODE <> ? ", params(objectId, languageCode), overrides);
	}

	/**
	 * The text objects of the list (rows with OBJECT_ID) that more than one HT reference uses:
	 * they are shared and must be copied before a change, and kept when one user removes them.
	 */
	public List selectTextObjectExists(List textObjects) {
		List shared = new ArrayList();
		if (textObjects == null) {
			return shared;
		}
		for (Iterator i = textObjects.iterator(); i.hasNext();) {
			Object row = i.next();
			String objectId = row instanceof Map ? (String) ((Map) row).get("OBJECT_ID") : (String) row;
			if (objectId != null && textObjectUses(objectId) > 1) {
				shared.add(row);
			}
		}
		return shared;
	}

	/**
	 * True when an HT reference uses the text object of the standard text (it was copied into a
	 * document), so a change needs a new text object.
	 */
	public Boolean selectStdTextObjectExists(String objectId) {
		return Boolean.valueOf(textObjectUses(objectId) > 0);
	}

	/**
	 * Removes the slides of the old RTF text reference of the corrective action, except those with
	 * the RTF link ids listed ('a','b'; null removes them all).
	 */
	public int removeExistingSlidesFromCaControlTable(String correctiveActionId, String referenceId,
			String keptRtfLinkIds) {
		return removeRtfSlides("SFQA_CA_DESC_MM_OBJECTS", "CA_ID", correctiveActionId, referenceId, keptRtfLinkIds);
	}

	/**
	 * As removeExistingSlidesFromCaControlTable, for a corrective action request.
	 */
	public int removeExistingSlidesFromCaRequestControlTable(String caRequestId, String referenceId,
			String keptRtfLinkIds) {
		return removeRtfSlides("SFQA_CA_REQUEST_MM_OBJECTS", "CA_REQUEST_ID", caRequestId, referenceId, keptRtfLinkIds);
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * The plan, operation and step HT references of the plan revision (OPER_NO, STEP_NO, REF_ID,
	 * TEXT_TYPE, USED_OBJECT_ID, UDV_OBJECT_ID, OBJECT_TYPE, URL_PARAMS, PLND_LOCATION_ID); three
	 * times the revision key to bind.
	 */
	private static String references() {
		String columns = "H.REF_ID, H.TEXT_TYPE, H.OBJECT_ID AS USED_OBJECT_ID, H.OBJECT_ID AS UDV_OBJECT_ID, H.OBJECT_TYPE, "
				+ "H.URL_PARAMS";
		return "SELECT CAST(NULL AS VARCHAR(40)) AS OPER_NO, CAST(NULL AS VARCHAR(40)) AS STEP_NO, " + columns
				+ ", D.PLND_LOCATION_ID FROM SFFND_HTREF_PLAN_TEXT H, SFPL_PLAN_REV R, SFPL_PLAN_DESC D WHERE H.PLAN_ID = R.PLAN_ID "
				+ "AND H.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND D.PLAN_ID = R.PLAN_ID AND D.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND " + R_REV_KEY
				+ "UNION ALL SELECT R.OPER_NO, NULL, " + columns + ", NULL FROM SFFND_HTREF_OPER_TEXT H, SFPL_OPERATION_REV R "
				+ "WHERE H.PLAN_ID = R.PLAN_ID AND H.OPER_KEY = R.OPER_KEY AND H.OPER_UPDT_NO = R.OPER_UPDT_NO AND " + R_REV_KEY
				+ "UNION ALL SELECT R.OPER_NO, R.STEP_NO, " + columns + ", NULL FROM SFFND_HTREF_STEP_TEXT H, SFPL_STEP_REV R "
				+ "WHERE H.PLAN_ID = R.PLAN_ID AND H.OPER_KEY = R.OPER_KEY AND H.STEP_KEY = R.STEP_KEY "
				+ "AND H.STEP_UPDT_NO = R.STEP_UPDT_NO AND " + R_REV_KEY;
	}

	/**
	 * The values for a query over references(): the leading values, the revision key three times,
	 * then the trailing values.
	 */
	private static ParameterHolder referenceParams(Object leading, String planId, Number planVersion, Number planRevision,
			Number planAlterations, Object... trailing) {
		ParameterHolder holder = new ParameterHolder();
		if (leading != null) {
			addParameter(holder, leading);
		}
		for (int i = 0; i < 3; i++) {
			addAll(holder, planId, planVersion, planRevision, planAlterations);
		}
		addAll(holder, trailing);
		return holder;
	}

	/**
	 * The filter of a place in references(): operation and step numbers, text type (each when
	 * given), the object, and the parent reference when given.
	 */
	private static String placeFilter() {
		return "(? IS NULL OR T.OPER_NO = ?) AND (? IS NULL OR T.STEP_NO = ?) AND (? IS NULL OR T.TEXT_TYPE = ?) "
				+ "AND T.USED_OBJECT_ID = ? AND (? IS NULL OR T.REF_ID = ? OR T.URL_PARAMS LIKE '%PARENT_REF_ID=' || ? || ',%') ";
	}

	/**
	 * The plan revisions whose texts or image lists show an earlier revision of the object (see
	 * selectPlansUsingPreviousRevOfIllustration); only references of the object type, when given.
	 */
	private List plansUsingPreviousRevision(String objectTag, Number objectRevision, String impactedPlanId,
			Number impactedPlanVersion, Number impactedPlanRevision, Number impactedPlanAlterations,
			boolean excludeStandardOperationPlans, String objectType) {
		String uses = "SELECT R.PLAN_ID, R.PLAN_VERSION, R.PLAN_REVISION, R.PLAN_ALTERATIONS, R.OPER_NO, R.STEP_NO, X.OBJECT_ID, "
				+ "X.OBJECT_TYPE FROM SFPL_STEP_REV R, (SELECT PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, OBJECT_ID, OBJECT_TYPE "
				+ "FROM SFFND_HTREF_STEP_TEXT UNION ALL SELECT PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, OBJECT_ID, NULL "
				+ "FROM SFPL_STEP_MM_OBJECTS) X WHERE X.PLAN_ID = R.PLAN_ID AND X.OPER_KEY = R.OPER_KEY "
				+ "AND X.STEP_KEY = R.STEP_KEY AND X.STEP_UPDT_NO = R.STEP_UPDT_NO "
				+ "UNION ALL SELECT R.PLAN_ID, R.PLAN_VERSION, R.PLAN_REVISION, R.PLAN_ALTERATIONS, NULL, NULL, X.OBJECT_ID, "
				+ "X.OBJECT_TYPE FROM SFPL_PLAN_REV R, (SELECT PLAN_ID, PLAN_UPDT_NO, OBJECT_ID, OBJECT_TYPE FROM SFFND_HTREF_PLAN_TEXT "
				+ "UNION ALL SELECT PLAN_ID, PLAN_UPDT_NO, OBJECT_ID, NULL FROM SFPL_PLAN_MM_OBJECTS) X "
				+ "WHERE X.PLAN_ID = R.PLAN_ID AND X.PLAN_UPDT_NO = R.PLAN_UPDT_NO ";
		String sql = "SELECT DISTINCT V.PLAN_ID, V.PLAN_NO, V.PLAN_VERSION, V.PLAN_REVISION, V.PLAN_ALTERATIONS, V.PLAN_UPDT_NO, "
				+ "V.REV_STATUS, V.DOC_TYPE, U.OPER_NO, U.STEP_NO, M.OBJECT_ID, M.OBJECT_TAG, M.OBJECT_REV FROM (" + uses + ") U, "
				+ "SFCORE_MM_OBJECT M, SFPL_PLAN_V V WHERE M.OBJECT_ID = U.OBJECT_ID AND M.OBJECT_TAG = ? AND M.OBJECT_REV < ? "
				+ "AND V.PLAN_ID = U.PLAN_ID AND V.PLAN_VERSION = U.PLAN_VERSION AND V.PLAN_REVISION = U.PLAN_REVISION "
				+ "AND V.PLAN_ALTERATIONS = U.PLAN_ALTERATIONS AND (? IS NULL OR U.OBJECT_TYPE = ?) "
				+ "AND (? IS NULL OR (V.PLAN_ID = ? AND V.PLAN_VERSION = ? AND V.PLAN_REVISION = ? AND V.PLAN_ALTERATIONS = ?)) "
				+ (excludeStandardOperationPlans ? "AND NVL(V.DOC_TYPE, ' ') <> 'Standard Operation' " : "")
				+ "ORDER BY V.PLAN_NO, V.PLAN_VERSION, V.PLAN_REVISION ";
		return queryForList(sql, params(objectTag, objectRevision, objectType, objectType, impactedPlanId, impactedPlanId,
				impactedPlanVersion, impactedPlanRevision, impactedPlanAlterations));
	}

	/**
	 * How many HT references use the text object.
	 */
	private int textObjectUses(String objectId) {
		String[] tables = { "SFFND_HTREF_PLAN_TEXT", "SFFND_HTREF_OPER_TEXT", "SFFND_HTREF_STEP_TEXT",
				"SFFND_HTREF_WID_OPER_TEXT", "SFFND_HTREF_ORDER_TEXT", "SFFND_HTREF_CA_TEXT", "SFFND_HTREF_CA_REQUEST_TEXT",
				"SFFND_HTREF_DISC_TEXT", "SFFND_HTREF_DISC_ITEM_TEXT", "SFFND_HTREF_COMM_TEXT" };
		StringBuilder sql = new StringBuilder("SELECT ");
		ParameterHolder holder = new ParameterHolder();
		for (int i = 0; i < tables.length; i++) {
			sql.append(i == 0 ? "" : " + ").append("(SELECT COUNT(*) FROM ").append(tables[i]).append(" WHERE OBJECT_ID = ?)");
			addParameter(holder, objectId);
		}
		sql.append(" AS USES ").append(getDualTable());
		return queryForInt(sql.toString(), holder);
	}

	/**
	 * Removes the slides of a reference of an RTF text (owner key, reference), except those with
	 * the RTF link ids listed as SQL literals ('a','b'); with none listed, all of them.
	 */
	private int removeRtfSlides(String table, String keyColumn, String keyValue, String referenceId, String keptRtfLinkIds) {
		List kept = splitList(keptRtfLinkIds);
		String sql = "DELETE FROM " + table + " WHERE " + keyColumn + " = ? AND REF_ID = ? ";
		ParameterHolder holder = params(keyValue, referenceId);
		if (!kept.isEmpty()) {
			sql += "AND (RTF_LINK_ID IS NULL OR RTF_LINK_ID NOT IN (" + marks(kept.size()) + ")) ";
			addAll(holder, kept.toArray());
		}
		return delete(sql, holder);
	}

	/**
	 * The step table of components named; any other name is refused.
	 */
	private static String componentTable(String tableName) {
		for (int i = 0; i < COMPONENT_TABLES.length; i++) {
			if (COMPONENT_TABLES[i].equalsIgnoreCase(StringUtils.trim(tableName))) {
				return COMPONENT_TABLES[i];
			}
		}
		throw new IllegalArgumentException("Not a step table of components: " + tableName);
	}

	/**
	 * The filter of the components of a step table (alias T) that came from the BOM component
	 * (bound first) of a BOM line (BOM id, line id and component type bound after).
	 */
	private static String authoredComponent(String table) {
		String componentColumn = "SFPL_STEP_TOOL".equals(table) ? "BOM_COMP_TOOL_ID" : "BOM_COMP_ID";
		return "T." + componentColumn + " = ? AND T.PLAN_ID IN (SELECT P.PLAN_ID FROM SFPL_PLAN_DESC P WHERE P.BOM_ID = ?) "
				+ "AND EXISTS (SELECT 1 FROM SFPL_STEP_BOM_LINES L WHERE L.PLAN_ID = T.PLAN_ID AND L.OPER_KEY = T.OPER_KEY "
				+ "AND L.STEP_KEY = T.STEP_KEY AND L.STEP_UPDT_NO = T.STEP_UPDT_NO AND L.BOM_LINE_ID = ? AND L.COMPONENT_TYPE = ?) ";
	}

	/**
	 * The filter of the image list rows (alias given) of steps (revision R) that show a slide for
	 * a BOM line: BOM id, line id, component type and slide bound in that order.
	 */
	private static String stepLineDocument(String alias) {
		return alias + ".PLAN_ID = R.PLAN_ID AND " + alias + ".OPER_KEY = R.OPER_KEY AND " + alias + ".STEP_KEY = R.STEP_KEY AND "
				+ alias + ".STEP_UPDT_NO = R.STEP_UPDT_NO AND EXISTS (SELECT 1 FROM SFPL_STEP_BOM_LINES L WHERE L.PLAN_ID = "
				+ alias + ".PLAN_ID AND L.OPER_KEY = " + alias + ".OPER_KEY AND L.STEP_KEY = " + alias + ".STEP_KEY AND "
				+ "L.STEP_UPDT_NO = " + alias + ".STEP_UPDT_NO AND L.REF_ID = " + alias + ".REF_ID AND L.BOM_ID = ? "
				+ "AND L.BOM_LINE_ID = ? AND L.COMPONENT_TYPE = ?) AND " + alias + ".OBJECT_ID = ? AND " + alias
				+ ".SOURCE_TYPE = 'LINE' ";
	}

	/**
	 * The filter of the rows (alias given) of the steps (revision R) of an operation of a plan
	 * revision: revision key, operation key, and the step key twice (all steps when null).
	 */
	private static String stepOfRevision(String alias) {
		return alias + ".PLAN_ID = R.PLAN_ID AND " + alias + ".OPER_KEY = R.OPER_KEY AND " + alias + ".STEP_KEY = R.STEP_KEY AND "
				+ alias + ".STEP_UPDT_NO = R.STEP_UPDT_NO AND " + R_REV_KEY + "AND R.OPER_KEY = ? AND (? IS NULL OR R.STEP_KEY = ?) ";
	}

	/**
	 * The query as a derived table T filtered by the WHERE clause the screen built over its result
	 * columns (given as it is, "WHERE ..."), or ordered when there is none.
	 */
	private static String filtered(String query, String whereClause, String orderBy) {
		if (StringUtils.isBlank(whereClause)) {
			return "SELECT T.* FROM (" + query + ") T ORDER BY " + orderBy;
		}
		return "SELECT T.* FROM (" + query + ") T " + whereClause;
	}

	/**
	 * The values that move a copied row to another plan update.
	 */
	private static Map planUpdateOverrides(String planId, Number planUpdateNumber, String userName, String lastAction) {
		Map overrides = new HashMap();
		overrides.put("PLAN_ID", planId);
		overrides.put("PLAN_UPDT_NO", planUpdateNumber);
		overrides.put("UPDT_USERID", userName);
		overrides.put("LAST_ACTION", lastAction);
		return overrides;
	}

	/**
	 * Copies the rows of the table of a plan update to another plan update.
	 */
	private int copyPlanUpdateRows(String table, String fromPlanId, Number fromPlanUpdateNumber, String toPlanId,
			Number toPlanUpdateNumber, String userName, String lastAction) {
		return copyRows(table, "PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(fromPlanId, fromPlanUpdateNumber),
				planUpdateOverrides(toPlanId, toPlanUpdateNumber, userName, lastAction));
	}

	/**
	 * Copies the rows of the table the condition finds, with the values given replacing theirs
	 * (a null value clears the column) and the time stamp set to now. Returns the rows added.
	 */
	private int copyRows(String table, String condition, ParameterHolder conditionParams, Map overrides) {
		List rows = queryForList("SELECT * FROM " + table + " WHERE " + condition, conditionParams);
		int copied = 0;
		for (Iterator i = rows.iterator(); i.hasNext();) {
			Map source = (Map) i.next();
			StringBuilder columns = new StringBuilder();
			ParameterHolder holder = new ParameterHolder();
			for (Iterator entries = source.entrySet().iterator(); entries.hasNext();) {
				Map.Entry entry = (Map.Entry) entries.next();
				String column = String.valueOf(entry.getKey()).toUpperCase();
				Object value = overrides.containsKey(column) ? overrides.get(column) : entry.getValue();
				if ("TIME_STAMP".equals(column)) {
					value = new Date();
				}
				value = plainValue(value);
				if (value == null) {
					continue;
				}
				columns.append(columns.length() == 0 ? "" : ", ").append(column);
				addParameter(holder, value);
			}
			insert("INSERT INTO " + table + " (" + columns + ") VALUES (" + marks(holder.size()) + ") ", holder);
			copied++;
		}
		return copied;
	}

	/**
	 * A value read from a row as a value that can be bound again (large objects as their text or
	 * bytes).
	 */
	private static Object plainValue(Object value) {
		try {
			if (value instanceof java.sql.Clob) {
				java.sql.Clob clob = (java.sql.Clob) value;
				return clob.getSubString(1, (int) clob.length());
			}
			if (value instanceof java.sql.Blob) {
				java.sql.Blob blob = (java.sql.Blob) value;
				return new org.springframework.jdbc.core.support.SqlLobValue(blob.getBytes(1, (int) blob.length()));
			}
		} catch (java.sql.SQLException e) {
			throw new org.springframework.dao.DataRetrievalFailureException("Cannot read a large object", e);
		}
		return value;
	}

	private static void putIfGiven(Map row, String column, Object value) {
		if (value != null && !"0".equals(value)) {
			row.put(column, value);
		}
	}

	/**
	 * The number in the text; null for an empty text.
	 */
	private static Number number(String value) {
		return StringUtils.isBlank(value) ? null : new java.math.BigDecimal(value.trim());
	}

	private static String marks(int count) {
		StringBuilder marks = new StringBuilder("?");
		for (int i = 1; i < count; i++) {
			marks.append(", ?");
		}
		return marks.toString();
	}

	private Object firstValue(String sql, ParameterHolder holder) {
		List rows = queryForList(sql, holder);
		if (rows.isEmpty()) {
			return null;
		}
		Map row = (Map) rows.get(0);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/**
	 * The first row the query finds; an empty map when it finds none.
	 */
	private Map firstRowOrEmpty(String sql, ParameterHolder holder) {
		List rows = queryForList(sql, holder);
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	private static void addAll(ParameterHolder holder, Object... values) {
		for (int i = 0; i < values.length; i++) {
			addParameter(holder, values[i]);
		}
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ no callers in the tree

	@Override
	public String selectMissingStandardTextVariable(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectMissingStandardTextVariable has no caller");
	}

	@Override
	public int selectPlanCount(String planNumber, String planRevision, String planVersion, String itemId, String itemRevision) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanCount has no caller");
	}

	@Override
	public int selectPlanCount(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanCount has no caller");
	}

	@Override
	public int selectPlanCount(String planId, String itemId, String itemRevision, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanCount has no caller");
	}

	@Override
	public boolean hasPlanHeader(String planId) {
		throw new UnsupportedOperationException("IPlanDao.hasPlanHeader has no caller");
	}

	@Override
	public void insertPlanHeader(String planId, String planNumber, String planVersion, String planRevision) {
		throw new UnsupportedOperationException("IPlanDao.insertPlanHeader has no caller");
	}

	@Override
	public void insertPlanHeader(String planId, String planNumber, String planRevision, String planVersion, String itemId, String itemUom) {
		throw new UnsupportedOperationException("IPlanDao.insertPlanHeader has no caller");
	}

	/**
	 * Adds the header of a plan update (SFPL_PLAN_DESC). The arguments are positional: plan, plan
	 * update number, plan number, part number, part change, item type, item subtype, program, plan
	 * title, plan type, document type, planned order quantity, work flow, display sequence, item
	 * id, serial flag, lot flag, LTA send flag, plan state, explicit BOM link flag, BOM id, planned
	 * location, model, project, unit of measure and user.
	 */
	@Override
	public void insertPlanDescription(String planId, Number planUpdateNumber, String planNumber, String partNumber,
			String partChange, String itemType, String itemSubtype, String program, String planTitle, String planType,
			String documentType, Number plannedOrderQuantity, String workFlow, String displaySequence, String itemId,
			String serialFlag, String lotFlag, String ltaSendFlag, String planState, String explicitBomLinkFlag, String bomId,
			String plannedLocationId, String model, String project, String uom, String userName) {
		insert("INSERT INTO SFPL_PLAN_DESC (PLAN_ID, PLAN_UPDT_NO, PLAN_NO, PART_NO, PART_CHG, ITEM_TYPE, ITEM_SUBTYPE, PROGRAM, "
				+ "PLAN_TITLE, PLAN_TYPE, DOC_TYPE, PLND_ORDER_QTY, WORK_FLOW, DISPLAY_SEQUENCE, ITEM_ID, SERIAL_FLAG, LOT_FLAG, "
				+ "LTA_SEND_FLAG, PLAN_STATE, EXPLICIT_BOM_LINK_FLAG, BOM_ID, PLND_LOCATION_ID, MODEL, PROJECT, UOM, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ", params(planId, planUpdateNumber, planNumber, partNumber, partChange, itemType,
				itemSubtype, program, planTitle, planType, documentType, plannedOrderQuantity, workFlow, displaySequence, itemId,
				serialFlag, lotFlag, ltaSendFlag, planState, explicitBomLinkFlag, bomId, plannedLocationId, model, project, uom,
				userName, "INSERTED"));
	}

	@Override
	public void insertPlanDescription(String planId, Number planUpdateNumber, String planNumber, String planRevision, String planVersion, String status, String language, String description, String labelName, String labelTemplate, String workcenter, String lotNumber, Number subjectPlan, String serialNumber, String signerComment, String signerPlan, String signerDescription, String signerVersion, String signerNumber, String seqDescription, String effOrderNo, String effType, String baseType, String secItem, String bopType, String planWorkflow, String designFile, Number comments, Number organism, String hazardStatement, String safetyStatement, String id, String parentEffStartDate, String parentEffEx, String department, String workbook, String erpReview, String erpMethod, String erpSrc, String releaser, String traveller, String graIcon, Number lineName, Number location, String line, String shipHealth, String locTraveller, String qty, String qualUnit, String sale, String rev, String releaseDate, String planValidity, String editModeTime, Number desuidReason, Number deSuIdBypassed, Number validateEffOrder, Date phase, Date uomComments, Date engUser, Date uomDesign, Date designComment, String mbomType, String mbomStatus, String signerRemark, String plantKey, String plannerInit, String orderapprove, String measuredBy, String uom, String labelStockDimension, String planExpireDate, String grade, String batchNo, String totalQty, String batchType, String lotNo, String seqKey, String orderKey, String productionPlant, String productionStartDate, String productionEndDate, String deviatedFromPlan) {
		throw new UnsupportedOperationException("IPlanDao.insertPlanDescription has no caller");
	}

	/**
	 * Adds revision targetRevision of version targetVersion to the plan. With a base revision it is
	 * a copy of the base (baseVersion, baseRevision): the revision row, pointing to the same plan
	 * update, and the operation and step revision rows; without one it is a new revision of the
	 * plan update given in baseVersion. The status given is the status of the new revision; the
	 * change document and comments are kept as its source. The arguments are positional: plan,
	 * target version, target revision, alterations, base revision, status, change document type,
	 * change document id, comments, source, base version (or plan update number) and user.
	 */
	@Override
	public void insertPlanRevision(String planId, Number targetVersion, Number targetRevision, Number planAlterations,
			Number baseRevision, String revisionStatus, String changeDocumentType, String changeDocumentId, String comments,
			String source, Number baseVersionOrUpdateNumber, String userName) {
		String planSource = StringUtils.defaultIfEmpty(source, StringUtils.trimToNull(StringUtils.defaultString(changeDocumentType)
				+ " " + StringUtils.defaultString(changeDocumentId)));
		if (baseRevision == null) {
			insert("INSERT INTO SFPL_PLAN_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, PLAN_UPDT_NO, REV_STATUS, REV_STATE, "
					+ "SOURCE, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ",
					params(planId, targetVersion, targetRevision, planAlterations, baseVersionOrUpdateNumber, revisionStatus, "IN EDIT",
							planSource, userName, "INSERTED"));
			return;
		}
		insert("INSERT INTO SFPL_PLAN_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, PLAN_UPDT_NO, REV_STATUS, REV_STATE, "
				+ "SOURCE, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT PLAN_ID, ?, ?, PLAN_ALTERATIONS, PLAN_UPDT_NO, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ? FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? ", params(targetVersion, targetRevision, revisionStatus, "IN EDIT", planSource, userName,
				"INSERTED", planId, baseVersionOrUpdateNumber, baseRevision, planAlterations));
		insert("INSERT INTO SFPL_OPERATION_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, OPER_KEY, OPER_NO, OPER_UPDT_NO, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT PLAN_ID, ?, ?, PLAN_ALTERATIONS, OPER_KEY, OPER_NO, OPER_UPDT_NO, ?, "
				+ getTimestampFunction() + ", ? FROM SFPL_OPERATION_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? ", params(targetVersion, targetRevision, userName, "INSERTED", planId, baseVersionOrUpdateNumber,
				baseRevision, planAlterations));
		insert("INSERT INTO SFPL_STEP_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, OPER_KEY, STEP_KEY, OPER_NO, "
				+ "OPER_UPDT_NO, STEP_NO, STEP_UPDT_NO, PLAN_UPDT_NO, HIDE_STEP_WITHOUT_PART_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT PLAN_ID, ?, ?, PLAN_ALTERATIONS, OPER_KEY, STEP_KEY, OPER_NO, OPER_UPDT_NO, STEP_NO, STEP_UPDT_NO, PLAN_UPDT_NO, "
				+ "HIDE_STEP_WITHOUT_PART_FLAG, ?, " + getTimestampFunction() + ", ? FROM SFPL_STEP_REV WHERE PLAN_ID = ? "
				+ "AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ", params(targetVersion, targetRevision, userName,
				"INSERTED", planId, baseVersionOrUpdateNumber, baseRevision, planAlterations));
	}

	@Override
	public String selectPlanId(String planNumber, String planVersion, String serialNumber, String lotNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanId has no caller");
	}

	@Override
	public String selectPlanIdByPlanNumber(String planNumber, String planVersion, String serialNumber, String lotNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanIdByPlanNumber has no caller");
	}

	@Override
	public String selectItemId(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectItemId has no caller");
	}

	@Override
	public int updateManufacturingBillOfMaterialsChange(String planId, Number planVersion, String lastUpdateUser) {
		throw new UnsupportedOperationException("IPlanDao.updateManufacturingBillOfMaterialsChange has no caller");
	}

	@Override
	public int updateCommunicationStatus(String lastUpdateUser, String status, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.updateCommunicationStatus has no caller");
	}

	@Override
	public Map selectAlertInfoTab(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectAlertInfoTab has no caller");
	}

	@Override
	public List selectPlanningScopeList(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String scope1, String scope2, String scope3, String scope4) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanningScopeList has no caller");
	}

	@Override
	public boolean selectIsPlanHasIncompleteStandardOperation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectIsPlanHasIncompleteStandardOperation has no caller");
	}

	@Override
	public List selectPlanIncompleteObjects(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String incompleteObjects) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanIncompleteObjects has no caller");
	}

	@Override
	public boolean existsMROPlanSubject(String itemId, Number planVersion) {
		throw new UnsupportedOperationException("IPlanDao.existsMROPlanSubject has no caller");
	}

	/**
	 * The operations of the plan revision (OPER_KEY, OPER_NO, OPER_UPDT_NO), by operation number.
	 * The arguments are the plan, version, revision and alterations.
	 */
	@Override
	public List selectPlanOperationKeys(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return queryForList("SELECT OPER_KEY, OPER_NO, OPER_UPDT_NO FROM SFPL_OPERATION_REV WHERE " + REV_KEY + "ORDER BY OPER_NO ",
				params(planId, planVersion, planRevision, planAlterations));
	}

	@Override
	public Number selectMaxPlanRevisionNonObsoletePlan(String planId, Number planVersion, Number planRevision) {
		throw new UnsupportedOperationException("IPlanDao.selectMaxPlanRevisionNonObsoletePlan has no caller");
	}

	@Override
	public List selectPlanTypeByInstructionsType(String planId) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanTypeByInstructionsType has no caller");
	}

	@Override
	public List selectFromPlanView(String planId, Number planVersion, Number predNodeIdNum, Number counter) {
		throw new UnsupportedOperationException("IPlanDao.selectFromPlanView has no caller");
	}

	@Override
	public boolean selectIsPartObsolete(String planId, String planRevision) {
		throw new UnsupportedOperationException("IPlanDao.selectIsPartObsolete has no caller");
	}

	@Override
	public List selectOperNo(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectOperNo has no caller");
	}

	@Override
	public boolean selectExistSerialEffectivity(String planId) {
		throw new UnsupportedOperationException("IPlanDao.selectExistSerialEffectivity has no caller");
	}

	@Override
	public boolean selectExistSamePlan(String itemId, String itemRevision, String partNumber, String partIdentifier) {
		throw new UnsupportedOperationException("IPlanDao.selectExistSamePlan has no caller");
	}

	@Override
	public boolean selectExistLotEffectivityForWorkPlan(String planId) {
		throw new UnsupportedOperationException("IPlanDao.selectExistLotEffectivityForWorkPlan has no caller");
	}

	/**
	 * Removes the hyperlink references of all texts of the plan update (plan, update number).
	 */
	@Override
	public int deletePlanReferenceText(String planId, Number planUpdateNumber) {
		return delete("DELETE FROM SFFND_HTREF_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(planId, planUpdateNumber));
	}

	/**
	 * Removes the texts of the plan update (plan, update number).
	 */
	@Override
	public int deletePlanText(String planId, Number planUpdateNumber) {
		return delete("DELETE FROM SFPL_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(planId, planUpdateNumber));
	}

	/**
	 * Removes the links of the flow diagram of the plan update (plan, update number).
	 */
	@Override
	public void deletePlanLink(String planId, Number planUpdateNumber) {
		delete("DELETE FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(planId, planUpdateNumber));
	}

	/**
	 * Removes the nodes of the flow diagram of the plan update (plan, update number).
	 */
	@Override
	public void deletePlanNode(String planId, Number planUpdateNumber) {
		delete("DELETE FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(planId, planUpdateNumber));
	}

	@Override
	public void deletePlanBomLine(String planId, Number planVersion) {
		throw new UnsupportedOperationException("IPlanDao.deletePlanBomLine has no caller");
	}

	@Override
	public List selectOperationNumber(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectOperationNumber has no caller");
	}

	@Override
	public int selectPlanRevisionsCount(String planId, Number planVersion) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanRevisionsCount has no caller");
	}

	@Override
	public List selectSupercedeHoldOrders(String planId, Number planVersion, Number planRevision) {
		throw new UnsupportedOperationException("IPlanDao.selectSupercedeHoldOrders has no caller");
	}

	@Override
	public void deletePlanNotification(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.deletePlanNotification has no caller");
	}

	@Override
	public void deletePlanPwpXRef(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.deletePlanPwpXRef has no caller");
	}

	@Override
	public String selectTaskId(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectTaskId has no caller");
	}

	@Override
	public String selectLatestTaskId(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectLatestTaskId has no caller");
	}

	/**
	 * Removes the links of the planning tasks to the plan revision (SFFND_PLG_TASK).
	 */
	@Override
	public void deletePlgTask(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		delete("DELETE FROM SFFND_PLG_TASK WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ",
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * Removes the plan revision: its step and operation revision rows and its revision row. The
	 * plan updates stay for the other revisions.
	 */
	@Override
	public void deletePlanRev(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		String where = " WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ";
		delete("DELETE FROM SFPL_STEP_REV" + where, params(planId, planVersion, planRevision, planAlterations));
		delete("DELETE FROM SFPL_OPERATION_REV" + where, params(planId, planVersion, planRevision, planAlterations));
		delete("DELETE FROM SFPL_PLAN_REV" + where, params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * Removes the header of the plan update (plan, update number).
	 */
	@Override
	public void deletePlanDesc(String planId, Number planUpdateNumber) {
		delete("DELETE FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(planId, planUpdateNumber));
	}

	/**
	 * The number of plan updates (headers) the plan has.
	 */
	@Override
	public int selectCountPlanDesc(String planId) {
		return ((Number) firstValue("SELECT COUNT(*) FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? ", params(planId))).intValue();
	}

	@Override
	public void deletePlanMaster(String planId) {
		throw new UnsupportedOperationException("IPlanDao.deletePlanMaster has no caller");
	}

	@Override
	public List selectCommunicationId(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectCommunicationId has no caller");
	}

	@Override
	public Map selectStdOperPlanDesc(String operationId) {
		throw new UnsupportedOperationException("IPlanDao.selectStdOperPlanDesc has no caller");
	}

	@Override
	public boolean checkStdOperAuthorAsLatest(String operationId) {
		throw new UnsupportedOperationException("IPlanDao.checkStdOperAuthorAsLatest has no caller");
	}

	@Override
	public void deleteStdOper(String operationId) {
		throw new UnsupportedOperationException("IPlanDao.deleteStdOper has no caller");
	}

	@Override
	public boolean selectStdOperReferenceExist(String operationId) {
		throw new UnsupportedOperationException("IPlanDao.selectStdOperReferenceExist has no caller");
	}

	@Override
	public void deleteObjectTag(String operationId) {
		throw new UnsupportedOperationException("IPlanDao.deleteObjectTag has no caller");
	}

	@Override
	public String selectPlanRevStatus(String speclanId, String specversion, String specRev, String specModulus) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanRevStatus has no caller");
	}

	@Override
	public int selectPlanTextVariableCount(String planId, Number planUpdateNumber, String referenceId, String languageCode) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanTextVariableCount has no caller");
	}

	@Override
	public List selectPropagationControlInformation(String textId, Number planVersion, Number planRevision, Number planUpdateNumber, String languageCode) {
		throw new UnsupportedOperationException("IPlanDao.selectPropagationControlInformation has no caller");
	}

	@Override
	public List selectTableName(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String textId) {
		throw new UnsupportedOperationException("IPlanDao.selectTableName has no caller");
	}

	@Override
	public List selectReferenceId(String textId) {
		throw new UnsupportedOperationException("IPlanDao.selectReferenceId has no caller");
	}

	@Override
	public int updatePlanTextVariables(String textId, Number refId, String compoundKey, String planId, String planNumber) {
		throw new UnsupportedOperationException("IPlanDao.updatePlanTextVariables has no caller");
	}

	@Override
	public String selectMaxReferenceId(String planId) {
		throw new UnsupportedOperationException("IPlanDao.selectMaxReferenceId has no caller");
	}

	@Override
	public void deletePlanText(String planId, String planRevision, String planVersion, String partRevision, String lastUpdateUser, String updateWhen) {
		throw new UnsupportedOperationException("IPlanDao.deletePlanText has no caller");
	}

	@Override
	public void deletePlanTextSubVariables(String planId, Number planVersion, String lastUpdateUser) {
		throw new UnsupportedOperationException("IPlanDao.deletePlanTextSubVariables has no caller");
	}

	/**
	 * Removes hyperlink references of plan texts: those to the object (objectId) and/or of the
	 * object name (e.g. TextObject) given, of one plan when a plan id is given.
	 */
	@Override
	public void deleteHtrefPlanText(String objectId, String objectName, Number unused, String planId) {
		delete("DELETE FROM SFFND_HTREF_PLAN_TEXT WHERE ( ? IS NULL OR OBJECT_ID = ? ) AND ( ? IS NULL OR OBJECT_NAME = ? ) "
				+ "AND ( ? IS NULL OR PLAN_ID = ? ) AND ( ? IS NOT NULL OR ? IS NOT NULL ) ", params(objectId, objectId, objectName,
				objectName, planId, planId, objectId, objectName));
	}

	@Override
	public Map selectTextTypeAndText(String planId, String lastUpdateUser, String language, String revisionId, String resultType) {
		throw new UnsupportedOperationException("IPlanDao.selectTextTypeAndText has no caller");
	}

	@Override
	public void insertPlanText(String planId, Number planVersion, String partNumber, String planRevision, String authorName, String insertCode, String incWhen, String authorDate) {
		throw new UnsupportedOperationException("IPlanDao.insertPlanText has no caller");
	}

	@Override
	public String selectUrlParams(String planId, String language, Number sequence, String tableToMod) {
		throw new UnsupportedOperationException("IPlanDao.selectUrlParams has no caller");
	}

	@Override
	public int updateHtRef(String oldObjectId, String newObjectId, Number planUpdateNumber, String planId, String referenceId,
			String textType, String userName, String unused8) {
		// Points the hyperlink reference of a plan text (plan update, text type, reference id) from
		// the old object to the new one (propagation of a new standard text revision).
		return update("UPDATE SFFND_HTREF_PLAN_TEXT SET OBJECT_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND ( ? IS NULL OR TEXT_TYPE = ? ) "
				+ "AND ( ? IS NULL OR REF_ID = ? ) AND OBJECT_ID = ? ", params(newObjectId, userName, "UPDATED", planId,
				planUpdateNumber, textType, textType, referenceId, referenceId, oldObjectId));
	}

	@Override
	public int selectOperationHtrefCount(String planId, Number sequence, Number planRevision, Number planUpdateNumber, String lastUpdateUser, String tableToMod) {
		throw new UnsupportedOperationException("IPlanDao.selectOperationHtrefCount has no caller");
	}

	@Override
	public void deleteOperationText(String planId, Number planVersion, Number planRevision, Number operationNumber, String columnName, String lastupdatefield, String lastupdateuser) {
		throw new UnsupportedOperationException("IPlanDao.deleteOperationText has no caller");
	}

	/**
	 * Removes hyperlink references of plan operation texts: those to the object (objectId) and/or
	 * of the object name (e.g. TextObject) given, of one operation (key) and update of one plan
	 * when given.
	 */
	@Override
	public void deleteHtrefOperationText(String objectId, String objectName, Number operationUpdateNumber, Number operationKey,
			String planId) {
		delete("DELETE FROM SFFND_HTREF_OPER_TEXT WHERE ( ? IS NULL OR OBJECT_ID = ? ) AND ( ? IS NULL OR OBJECT_NAME = ? ) "
				+ "AND ( ? IS NULL OR PLAN_ID = ? ) AND ( ? IS NULL OR OPER_KEY = ? ) AND ( ? IS NULL OR OPER_UPDT_NO = ? ) "
				+ "AND ( ? IS NOT NULL OR ? IS NOT NULL ) ", params(objectId, objectId, objectName, objectName, planId, planId,
				operationKey, operationKey, operationUpdateNumber, operationUpdateNumber, objectId, objectName));
	}

	@Override
	public Map selectOperationTextInformation(String planId, Number sequence, Number planRevision, Number planUpdateNumber, String language, String code) {
		throw new UnsupportedOperationException("IPlanDao.selectOperationTextInformation has no caller");
	}

	@Override
	public void deleteSubVariables(String planId, Number planVersion, Number activityNo, String lastUpdateUser) {
		throw new UnsupportedOperationException("IPlanDao.deleteSubVariables has no caller");
	}

	@Override
	public void insertOperationText(String planId, Number version, Number quantity, String order_no, String currentOrg, String serialNumber, String startDate, String referenceId, String lastUpdateUser, String updateWhen) {
		throw new UnsupportedOperationException("IPlanDao.insertOperationText has no caller");
	}

	@Override
	public String selectUrlParamsOperation(String planId, String language, Number activityNo, Number stepNumber, String tableName) {
		throw new UnsupportedOperationException("IPlanDao.selectUrlParamsOperation has no caller");
	}

	@Override
	public int updateHtRefOperation(String planId, String referenceId, Number operationKey, Number operationUpdateNumber,
			String textType, String oldObjectId, String newObjectId, String userName, String unused9) {
		// As updateHtRef, for a text of the operation (key, update number).
		return update("UPDATE SFFND_HTREF_OPER_TEXT SET OBJECT_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ? AND ( ? IS NULL OR TEXT_TYPE = ? ) "
				+ "AND ( ? IS NULL OR REF_ID = ? ) AND OBJECT_ID = ? ", params(newObjectId, userName, "UPDATED", planId, operationKey,
				operationUpdateNumber, textType, textType, referenceId, referenceId, oldObjectId));
	}

	@Override
	public int selectHtrefCountStep(String planId, Number planVersion, Number operationNumber, Number stepNumber, String keyUrls, String code, String tableToMod) {
		throw new UnsupportedOperationException("IPlanDao.selectHtrefCountStep has no caller");
	}

	@Override
	public void deleteStepText(String planId, Number planVersion, Number planUpdateNumber, Number stepNumber, String keyUrls, String currentOrg, String code, String lastUpdateUser) {
		throw new UnsupportedOperationException("IPlanDao.deleteStepText has no caller");
	}

	/**
	 * Removes hyperlink references of plan step texts: those to the object (objectId) and/or of the
	 * object name (e.g. TextObject) given, of one operation (key) and step update of one plan when
	 * given.
	 */
	@Override
	public void deleteHtrefStepText(String objectId, String objectName, Number stepUpdateNumber, Number operationKey,
			Number stepKey, String planId) {
		delete("DELETE FROM SFFND_HTREF_STEP_TEXT WHERE ( ? IS NULL OR OBJECT_ID = ? ) AND ( ? IS NULL OR OBJECT_NAME = ? ) "
				+ "AND ( ? IS NULL OR PLAN_ID = ? ) AND ( ? IS NULL OR OPER_KEY = ? ) AND ( ? IS NULL OR STEP_KEY = ? ) "
				+ "AND ( ? IS NULL OR STEP_UPDT_NO = ? ) AND ( ? IS NOT NULL OR ? IS NOT NULL ) ", params(objectId, objectId,
				objectName, objectName, planId, planId, operationKey, operationKey, stepKey, stepKey, stepUpdateNumber,
				stepUpdateNumber, objectId, objectName));
	}

	@Override
	public Map selectStepTextInformation(String planId, Number planVersion, Number planUpdateNumber, Number stepNumber, String wbs, String currentOrg, String languageCode) {
		throw new UnsupportedOperationException("IPlanDao.selectStepTextInformation has no caller");
	}

	@Override
	public void deleteStepSubVar(String planId, Number planVersion, Number activityNo, Number stepNumber, String lastUpdateUser) {
		throw new UnsupportedOperationException("IPlanDao.deleteStepSubVar has no caller");
	}

	@Override
	public void insertStepText(String planId, Number planVersion, Number activityNo, Number stepNumber, String planRevision, String partNumber, String planVersion2, String key, String referenceId, String lastUpdateUser, String updateWhen) {
		throw new UnsupportedOperationException("IPlanDao.insertStepText has no caller");
	}

	@Override
	public String selectUrlParamsStep(String planId, String language, Number planVersion, Number activityNo, Number stepNumber, String pm) {
		throw new UnsupportedOperationException("IPlanDao.selectUrlParamsStep has no caller");
	}

	@Override
	public int updateHtRefStep(String planId, String referenceId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String textType, String oldObjectId, String newObjectId) {
		// As updateHtRef, for a text of the step (operation and step number) of the plan revision.
		return update("UPDATE SFFND_HTREF_STEP_TEXT SET OBJECT_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE ( ? IS NULL OR TEXT_TYPE = ? ) AND ( ? IS NULL OR REF_ID = ? ) AND OBJECT_ID = ? "
				+ "AND EXISTS ( SELECT 1 FROM SFPL_STEP_REV R WHERE " + R_REV_KEY + "AND R.OPER_NO = ? AND R.STEP_NO = ? "
				+ "AND R.PLAN_ID = SFFND_HTREF_STEP_TEXT.PLAN_ID AND R.OPER_KEY = SFFND_HTREF_STEP_TEXT.OPER_KEY "
				+ "AND R.STEP_KEY = SFFND_HTREF_STEP_TEXT.STEP_KEY AND R.STEP_UPDT_NO = SFFND_HTREF_STEP_TEXT.STEP_UPDT_NO ) ",
				params(newObjectId, ContextUtil.getUsername(), "UPDATED", textType, textType, referenceId, referenceId, oldObjectId,
						planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber));
	}

	@Override
	public int updateStepText(String planId, Number planVersion, Number activityNo, Number stepNumber, String referenceId, String text) {
		throw new UnsupportedOperationException("IPlanDao.updateStepText has no caller");
	}

	@Override
	public boolean selectPlanAlreadyExists(String planId, Integer activityNo) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanAlreadyExists has no caller");
	}

	@Override
	public void insertPlanText(String planId, Number planUpdateNumber) {
		insert("INSERT INTO SFPL_PLAN_TEXT (PLAN_ID, PLAN_UPDT_NO, TEXT_TYPE, TEXT, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ", params(planId, planUpdateNumber, "PLANNING", "", ContextUtil.getUsername(), "INSERTED"));
	}

	@Override
	public List selectMaximumPlanVersion(String planId, String planNumber, String planVersion, String planRevision) {
		throw new UnsupportedOperationException("IPlanDao.selectMaximumPlanVersion has no caller");
	}

	@Override
	public Map selectOperationText(String planId, Number planVersion, Number operationNumber, String owner) {
		throw new UnsupportedOperationException("IPlanDao.selectOperationText has no caller");
	}

	@Override
	public List selectFromOperationView(String planId, Number planVersion, Number countFrom, Number counter) {
		throw new UnsupportedOperationException("IPlanDao.selectFromOperationView has no caller");
	}

	@Override
	public boolean selectExistsStandardText(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectExistsStandardText has no caller");
	}

	@Override
	public void insertPlanImage(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String outletKey, String outletDisplayName) {
		throw new UnsupportedOperationException("IPlanDao.insertPlanImage has no caller");
	}

	@Override
	public List selectPlanInformationWithPartChange(String planId, String planVersion, String planRevision, String serialNumber, String RevisionkeyId, Number countFrom, Number counter, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanInformationWithPartChange has no caller");
	}

	@Override
	public void selectPlanReturnInformationExists(String planId, Number planVersion) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanReturnInformationExists has no caller");
	}

	@Override
	public List selectPlanNodeInformation(String planId, Number planVersion, String planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanNodeInformation has no caller");
	}

	@Override
	public String selectPlanImage(String planId, Number planVersion, Number functionId, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanImage has no caller");
	}

	@Override
	public void insertPlanReturnInformation(String planId, Number planVersion, String planNumber, String planRevision, String labelLine, String workcet, String pnlDescNumber, Number planUpdateNumber, Number planRevision2) {
		throw new UnsupportedOperationException("IPlanDao.insertPlanReturnInformation has no caller");
	}

	@Override
	public int updatePlanSubject(String planId, String planNumber, String planVersion, String uomWeight, Number extraBom, Number fiscalPeriod, Number fiscalCycle) {
		throw new UnsupportedOperationException("IPlanDao.updatePlanSubject has no caller");
	}

	@Override
	public List selectPlanInformationForExecquery(String planId, Number countFrom) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanInformationForExecquery has no caller");
	}

	@Override
	public Map<String, Object> selectPlan(String planId, String itemId, String itemRevision, String partNumber, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlan has no caller");
	}

	@Override
	public Map selectToolSideNoteInformation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber, Number stepNumber, String code, String remarkNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectToolSideNoteInformation has no caller");
	}

	@Override
	public Map selectToolSideNoteInformation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber, Number stepNumber, String code) {
		throw new UnsupportedOperationException("IPlanDao.selectToolSideNoteInformation has no caller");
	}

	@Override
	public List selectTool(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber, String remarkNumber, String textType) {
		throw new UnsupportedOperationException("IPlanDao.selectTool has no caller");
	}

	@Override
	public List selectPlanningScope(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanningScope has no caller");
	}

	/**
	 * The security group of the plan update; null when it has none.
	 */
	@Override
	public String selectPlanDescSecurityGroup(String planId, Number planUpdateNumber) {
		return (String) firstValue("SELECT SECURITY_GROUP FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	@Override
	public List selectPlanInformation(String planId, Number planVersion) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanInformation has no caller");
	}

	@Override
	public List selectPlanSideNoteInformation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanSideNoteInformation has no caller");
	}

	@Override
	public List selectOrderedPlanInformation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectOrderedPlanInformation has no caller");
	}

	@Override
	public List selectOrderOperationText(String orderId) {
		throw new UnsupportedOperationException("IPlanDao.selectOrderOperationText has no caller");
	}

	@Override
	public void deletePlanVlaidationKeys(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.deletePlanVlaidationKeys has no caller");
	}

	@Override
	public int updatePlanMaster(String planId, String serialNumber, String subject, String todayDate) {
		throw new UnsupportedOperationException("IPlanDao.updatePlanMaster has no caller");
	}

	@Override
	public void insertPlanTextInformation(String planId, Number planVersion, String cashier, String code) {
		throw new UnsupportedOperationException("IPlanDao.insertPlanTextInformation has no caller");
	}

	@Override
	public List selectIncompleteSlideExists(String planId, Number complCycletime, Number countFrom, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectIncompleteSlideExists has no caller");
	}

	@Override
	public boolean selectOrderTypeExists(String planId) {
		throw new UnsupportedOperationException("IPlanDao.selectOrderTypeExists has no caller");
	}

	@Override
	public List selectPreviousEffFromCurrentEffThru(String planId, Number planVersion, Number effStartDtNmCurrent, Number operationNumber, Number effStartDt) {
		throw new UnsupportedOperationException("IPlanDao.selectPreviousEffFromCurrentEffThru has no caller");
	}

	@Override
	public int deletePlanSecurityGroup(String planId, Number planVersion) {
		throw new UnsupportedOperationException("IPlanDao.deletePlanSecurityGroup has no caller");
	}

	/**
	 * Gives the plan update the security group. The arguments are positional: plan, plan update
	 * number, security group, the part number (kept for the log), and values not used.
	 */
	@Override
	public void insertPlanSecurityGroup(String planId, Number planUpdateNumber, String securityGroup, String partNumber,
			String unused5, String unused6, String unused7, Number unused8) {
		update("UPDATE SFPL_PLAN_DESC SET SECURITY_GROUP = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(securityGroup, "UPDATED", planId, planUpdateNumber));
	}

	@Override
	public List selectLatestPlan() {
		throw new UnsupportedOperationException("IPlanDao.selectLatestPlan has no caller");
	}

	@Override
	public List selectDispositionValidModes(String planId, String planNumber, String planVersion, String planRevision, String outletType) {
		throw new UnsupportedOperationException("IPlanDao.selectDispositionValidModes has no caller");
	}

	@Override
	public List selectOperDatColInfo(String planId, Number planVersion, Number planRevision, Number operationNumber, String type, Number sequence, String reserved) {
		throw new UnsupportedOperationException("IPlanDao.selectOperDatColInfo has no caller");
	}

	@Override
	public List selectStepDatColInfo(String planId, Number planVersion, Number planRevision, Number operationNumber, Number case2, Number stepNumber, String referenceKey) {
		throw new UnsupportedOperationException("IPlanDao.selectStepDatColInfo has no caller");
	}

	@Override
	public Map selectIsItemStatusComplete(String partNumber, Number version, Number revision, Number planNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectIsItemStatusComplete has no caller");
	}

	@Override
	public List selectComponentPartNotComplete(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectComponentPartNotComplete has no caller");
	}

	@Override
	public List selectToolNotComplete(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectToolNotComplete has no caller");
	}

	@Override
	public List selectComponentPartNotComplete(String planId, Number planVersion, Number planRevision, Number stepNumber, String wbsCode) {
		throw new UnsupportedOperationException("IPlanDao.selectComponentPartNotComplete has no caller");
	}

	@Override
	public List selectToolNotComplete(String planId, Number planVersion, Number planRevision, Number stepNumber, String wbsCodeForStep) {
		throw new UnsupportedOperationException("IPlanDao.selectToolNotComplete has no caller");
	}

	@Override
	public List selectWorkFlow(String planWorkflow, String subject) {
		throw new UnsupportedOperationException("IPlanDao.selectWorkFlow has no caller");
	}

	@Override
	public boolean selectOrderPartNumberExistsInPlanTaskGroups(String planId, Number planVersion, String planTaskId, String planNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectOrderPartNumberExistsInPlanTaskGroups has no caller");
	}

	@Override
	public List selectPlanInformation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanInformation has no caller");
	}

	@Override
	public String selectOperationType(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String parentTable) {
		throw new UnsupportedOperationException("IPlanDao.selectOperationType has no caller");
	}

	@Override
	public void deletePlanImageList(String planId, Number planVersion) {
		throw new UnsupportedOperationException("IPlanDao.deletePlanImageList has no caller");
	}

	@Override
	public List selectOperNoByUnitProcessing(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String name) {
		throw new UnsupportedOperationException("IPlanDao.selectOperNoByUnitProcessing has no caller");
	}

	@Override
	public String selectInspectionPlanId(String replacementPlan, Number fromImg, Number toImg, Number imgOrder) {
		throw new UnsupportedOperationException("IPlanDao.selectInspectionPlanId has no caller");
	}

	@Override
	public int updatePlanRevisionDetails(String todayDate, String planId, String orderId, Number planVersion, String status, Number planRevision, Number planUpdateNumber, Number quantity) {
		throw new UnsupportedOperationException("IPlanDao.updatePlanRevisionDetails has no caller");
	}

	@Override
	public void removeExistingSlidesFromPlanControlTable(String planId, Number planVersion, String referenceId, String language) {
		throw new UnsupportedOperationException("IPlanDao.removeExistingSlidesFromPlanControlTable has no caller");
	}

	@Override
	public void removeExistingSlidesFromPlanStepControlTable(String planId, Number planVersion, Number activityNo, Number stepNumber, String refKey, String currentOrg) {
		throw new UnsupportedOperationException("IPlanDao.removeExistingSlidesFromPlanStepControlTable has no caller");
	}

	@Override
	public Map<String, Object> selectStepUpdateNumberAndStepKey(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber, Number stepNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectStepUpdateNumberAndStepKey has no caller");
	}

	@Override
	public void insertTextHistObject(String orgid, String baseCurrencyCode, String displayName, Number activityNo, Number key, String lastUpdateUser, String lastUpdateWhen, String postStmt, String value) {
		throw new UnsupportedOperationException("IPlanDao.insertTextHistObject has no caller");
	}

	@Override
	public String selectTextId(String referenceId, String value, String remarkNumber, Number planUpdateNumber, Number lineNo, String lastUpdateWhen) {
		throw new UnsupportedOperationException("IPlanDao.selectTextId has no caller");
	}

	@Override
	public List<Map<String, String>> selectTextObjectLanguageCode(String partNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectTextObjectLanguageCode has no caller");
	}

	@Override
	public List selectHtReferencePlanOperTextObjects(String sequenceNumber, String revisionKey, Number activityNo, Number component) {
		throw new UnsupportedOperationException("IPlanDao.selectHtReferencePlanOperTextObjects has no caller");
	}

	@Override
	public List selectHtReferencePlanStepTextObjects(String sequenceNumber, String revisionKey, Number activityNo, Number component, Number operationNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectHtReferencePlanStepTextObjects has no caller");
	}

	@Override
	public List selectHtReferencePlanTextTextObjects(String sequenceNumber, String revisionKey, Number activityNo) {
		throw new UnsupportedOperationException("IPlanDao.selectHtReferencePlanTextTextObjects has no caller");
	}

	@Override
	public boolean IsMultiLanguageTextObjectExistsInPlan(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.IsMultiLanguageTextObjectExistsInPlan has no caller");
	}

	/**
	 * Moves the plans of the item that are implicitly linked to a manufacturing BOM from the old
	 * BOM (or from none) to the new one, in the order the callers pass them: item, location, BOM
	 * subtype (the plan type), new BOM, old BOM, program, and the location and program link
	 * settings (Y: only plans of that location or program). Only plan updates of a revision that
	 * is still being authored move.
	 */
	@Override
	public void relinkBomToPlan(String itemId, String locationId, String bomSubtype, String newBomId, String oldBomId,
			String program, String locationLinkFlag, String programLinkFlag) {
		StringBuffer sql = new StringBuffer("UPDATE SFPL_PLAN_DESC SET BOM_ID = ?, "
				+ "BOM_NO = ( SELECT B.BOM_NO FROM SFPL_MFG_BOM_REV B WHERE B.BOM_ID = ? ), "
				+ "MFG_BOM_CHG = ( SELECT B.MFG_BOM_CHG FROM SFPL_MFG_BOM_REV B WHERE B.BOM_ID = ? ), UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE ITEM_ID = ? AND NVL(EXPLICIT_BOM_LINK_FLAG, 'N') = 'N' "
				+ "AND EXISTS ( SELECT 1 FROM SFPL_PLAN_REV R WHERE R.PLAN_ID = SFPL_PLAN_DESC.PLAN_ID "
				+ "AND R.PLAN_UPDT_NO = SFPL_PLAN_DESC.PLAN_UPDT_NO "
				+ "AND R.REV_STATUS NOT IN ('PLAN COMPLETE', 'PLAN RELEASED', 'CANCELLED') ) ");
		List<Object> values = new ArrayList<Object>();
		values.add(newBomId);
		values.add(newBomId);
		values.add(newBomId);
		values.add(ContextUtil.getUsername());
		values.add("UPDATED");
		values.add(itemId);
		if (StringUtils.isNotEmpty(bomSubtype)) {
			sql.append("AND PLAN_TYPE = ? ");
			values.add(bomSubtype);
		}
		if (StringUtils.isEmpty(oldBomId)) {
			sql.append("AND BOM_ID IS NULL ");
		} else {
			sql.append("AND BOM_ID = ? ");
			values.add(oldBomId);
		}
		if (StringUtils.equals(locationLinkFlag, "Y")) {
			sql.append("AND PLND_LOCATION_ID = ? ");
			values.add(locationId);
		}
		if (StringUtils.equals(programLinkFlag, "Y")) {
			sql.append("AND PROGRAM = ? ");
			values.add(program);
		}
		update(sql.toString(), params(values.toArray()));
	}

	/**
	 * Points the BOM lines the plans place (SFPL_STEP_BOM_LINES) of the BOM to the line ids of the
	 * BOM, of one line number when one is given.
	 */
	@Override
	public int setBOMAtPlanLine(String bomId, String bomLineNumber) {
		return update("UPDATE SFPL_STEP_BOM_LINES SET BOM_LINE_ID = (SELECT MIN(L.BOM_LINE_ID) FROM SFPL_MFG_BOM_REV_LINE_NO L "
				+ "WHERE L.BOM_ID = SFPL_STEP_BOM_LINES.BOM_ID AND L.LINE_NO = SFPL_STEP_BOM_LINES.BOM_LINE_NO) WHERE BOM_ID = ? "
				+ "AND ( ? IS NULL OR BOM_LINE_NO = ? ) ", params(bomId, bomLineNumber, bomLineNumber));
	}

	/**
	 * Points the BOM lines the steps of the plan revision place to the BOM: its id and the line ids
	 * of its line numbers. The arguments are the BOM, the plan, version, revision and alterations.
	 */
	@Override
	public int setBOMAtPlanLineByPlan(String bomId, String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return update("UPDATE SFPL_STEP_BOM_LINES SET BOM_ID = ?, BOM_LINE_ID = (SELECT MIN(L.BOM_LINE_ID) FROM SFPL_MFG_BOM_REV_LINE_NO L "
				+ "WHERE L.BOM_ID = ? AND L.LINE_NO = SFPL_STEP_BOM_LINES.BOM_LINE_NO) WHERE EXISTS (SELECT 1 FROM SFPL_STEP_REV R "
				+ "WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? "
				+ "AND R.PLAN_ID = SFPL_STEP_BOM_LINES.PLAN_ID AND R.OPER_KEY = SFPL_STEP_BOM_LINES.OPER_KEY "
				+ "AND R.STEP_KEY = SFPL_STEP_BOM_LINES.STEP_KEY AND R.STEP_UPDT_NO = SFPL_STEP_BOM_LINES.STEP_UPDT_NO) ",
				params(bomId, bomId, planId, planVersion, planRevision, planAlterations));
	}

	@Override
	public int setBOMAtStepLine(String displayObjectNumber, String urlTailString) {
		throw new UnsupportedOperationException("IPlanDao.setBOMAtStepLine has no caller");
	}

	@Override
	public int setBOMAtStepLineByPlan(String planId, String whatControl, Number crossReference, Number flowOrder, Number witControl) {
		throw new UnsupportedOperationException("IPlanDao.setBOMAtStepLineByPlan has no caller");
	}

	@Override
	public int clearBOMAtPlanLine(String planId, String revisionNo, String planRevision, String order_status, String currentOrg, String lastUpdateDateTime) {
		throw new UnsupportedOperationException("IPlanDao.clearBOMAtPlanLine has no caller");
	}

	@Override
	public int clearBOMAtPlanLineByPlan(String planId, Number crossReference, Number flowOrder, Number witControl) {
		throw new UnsupportedOperationException("IPlanDao.clearBOMAtPlanLineByPlan has no caller");
	}

	@Override
	public int clearBOMAtStepLine(String param, String stepNumber, String planType, String planNumber, String planVersion, String stepSequence) {
		throw new UnsupportedOperationException("IPlanDao.clearBOMAtStepLine has no caller");
	}

	@Override
	public int clearBOMAtStepLineByPlan(String planId, Number workCenter, Number descriptions, Number phaseOrder) {
		throw new UnsupportedOperationException("IPlanDao.clearBOMAtStepLineByPlan has no caller");
	}

	@Override
	public String selectDeclaredLanguage(String planId, Number planVersion) {
		throw new UnsupportedOperationException("IPlanDao.selectDeclaredLanguage has no caller");
	}

	@Override
	public boolean isQueueEditable(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String mode) {
		throw new UnsupportedOperationException("IPlanDao.isQueueEditable has no caller");
	}

	@Override
	public boolean selectMajorChangeSignificanceOperExists(String planId, Number version, Number revision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectMajorChangeSignificanceOperExists has no caller");
	}

	@Override
	public Map selectPlanPPVInformation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanPPVInformation has no caller");
	}

	@Override
	public void updatePlanPPVInformation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String delta, String array, Number indx, Number byname, Number bynameClass, Number declare) {
		throw new UnsupportedOperationException("IPlanDao.updatePlanPPVInformation has no caller");
	}

	@Override
	public String selectExternalErpNo(String planId) {
		throw new UnsupportedOperationException("IPlanDao.selectExternalErpNo has no caller");
	}

	@Override
	public List selectComponentPartsForMbom(String wbsCodeForStep) {
		throw new UnsupportedOperationException("IPlanDao.selectComponentPartsForMbom has no caller");
	}

	@Override
	public List selectPlanResourceDatacollections(String planId, String parentRbaId) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanResourceDatacollections has no caller");
	}

	@Override
	public List stdOperationInfoInPlan(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IPlanDao.stdOperationInfoInPlan has no caller");
	}

	@Override
	public List stdTextInfoInPlan(String operationNumber, String serialNumber, String wbsCodeForStep) {
		throw new UnsupportedOperationException("IPlanDao.stdTextInfoInPlan has no caller");
	}

	@Override
	public List selectStandardTextVariables(String object) {
		throw new UnsupportedOperationException("IPlanDao.selectStandardTextVariables has no caller");
	}

	@Override
	public String selectPlanClaimUserId(String planId, Number planVersion, Number planRevision, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanClaimUserId has no caller");
	}

	@Override
	public Map selectToolInfo(String planId, String planInfo, Number planVersion, Number planRevision, Number planUpdateNumber, String toolNumber) {
		throw new UnsupportedOperationException("IPlanDao.selectToolInfo has no caller");
	}

	@Override
	public List selectOperUpdateUserIdAndTimeStamp(String planNumber, Number planVersion) {
		throw new UnsupportedOperationException("IPlanDao.selectOperUpdateUserIdAndTimeStamp has no caller");
	}

	@Override
	public List selectStandardTextVariablesForOperation(String planId, String planStartDate, String planEndDate, String todayDate, String currentOrg, String serialNumber, String lotNumber, String wbsCode, String org) {
		throw new UnsupportedOperationException("IPlanDao.selectStandardTextVariablesForOperation has no caller");
	}

	@Override
	public List selectStandardTextVariablesForStep(String planId, String planStartDate, String planEndDate, String todayDate, String currentOrg, String serialNumber, String lotNumber, String wbsCode, String org, String siteId) {
		throw new UnsupportedOperationException("IPlanDao.selectStandardTextVariablesForStep has no caller");
	}

	@Override
	public List selectStandardTextVariablesForPlan(String planId, String planStartDate, String planEndDate, String todayDate, String currentOrg, String serialNumber, Number planUpdateNumber, String lotNumber, String wbsCode) {
		throw new UnsupportedOperationException("IPlanDao.selectStandardTextVariablesForPlan has no caller");
	}

	@Override
	public boolean isPlanRelatedMBomStatusComplete(String planId, Number planVersion, Number bomVersion, Number planUpdateNumber) {
		throw new UnsupportedOperationException("IPlanDao.isPlanRelatedMBomStatusComplete has no caller");
	}

	@Override
	public List checkIfOrderExistFromPlan(String planId, Number sequenceNumber, Number counter, Number balanceQuantity) {
		throw new UnsupportedOperationException("IPlanDao.checkIfOrderExistFromPlan has no caller");
	}

	@Override
	public List checkPendingOrderExistFromPlan(String planId, Number localeCode, Number partRevision, Number counter) {
		throw new UnsupportedOperationException("IPlanDao.checkPendingOrderExistFromPlan has no caller");
	}

	@Override
	public List selectPlanIdVerRevAlt(String planNumber, String planVersion, String planRevision) {
		throw new UnsupportedOperationException("IPlanDao.selectPlanIdVerRevAlt has no caller");
	}

	@Override
	public void updateNewRTFRefIdToMMObjectsForPlanText(String planId, Number operationNumber, String textId, Number planUpdateNumber, String oldReferenceId, String newRefId) {
		throw new UnsupportedOperationException("IPlanDao.updateNewRTFRefIdToMMObjectsForPlanText has no caller");
	}

	@Override
	public void updateNewRTFRefIdToMMObjectsForPlanStep(String planId, Number planVersion, String textId, Number planUpdateNumber, Number operationNumber, Number stepNumber, String oldReferenceId, String newRefId) {
		throw new UnsupportedOperationException("IPlanDao.updateNewRTFRefIdToMMObjectsForPlanStep has no caller");
	}
}
