package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Base of the planning work (release) package DAOs: the statements that read the same on every
 * database platform. The Oracle and SQL Server subclasses add selectChangeDocId and
 * selectActiveTasks.
 * <p>
 * A package is a row of SFPL_PWP_DESC. Its members are held in: the planning tasks of the plans
 * (SFFND_PLG_TASK, package id in CHANGE_DOC_ID), the plan cross reference SFPL_PLAN_PWP_XREF, the
 * inspection plan cross reference SFSQA_PWP_INSP_PLAN_XREF, the inspection definition cross
 * reference SFSQA_PWP_INSP_DEF_XREF and the PWP_ID of multimedia objects (SFCORE_MM_OBJECT).
 * </p>
 */
public abstract class WorkPackageDaoImpl extends JdbcDaoSupport implements IWorkPackageDao {

	/**
	 * The status of the package; null when there is no such package.
	 */
	@Override
	public String selectWorkPackageStatus(String workPackageId) {
		String sql = "SELECT PWP_STATUS FROM SFPL_PWP_DESC WHERE PWP_ID = ? ";
		return firstString(sql, params(workPackageId), "PWP_STATUS");
	}

	@Override
	public boolean selectIsWorkPackageExists(String workPackageId) {
		String sql = "SELECT PWP_ID FROM SFPL_PWP_DESC WHERE PWP_ID = ? ";
		// The package exists when at least one row is found. Every matching row is fetched to
		// decide this.
		return !queryForList(sql, params(workPackageId)).isEmpty();
	}

	/**
	 * The plan revisions the package holds.
	 */
	@Override
	public List selectWorkPackagePlans(String workPackageId) {
		// The full sort key gives callers a stable order across calls.
		String sql = "SELECT PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS "
				+ "FROM SFPL_PLAN_PWP_XREF WHERE PWP_ID = ? "
				+ "ORDER BY PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS ";
		return queryForList(sql, params(workPackageId));
	}

	/**
	 * Creates a package in status PENDING. The arguments are, in order: package id, description,
	 * notes, BOM number, manufacturing BOM change, exclude-item-list-parts flag, priority, start
	 * date, end date, disposition, responsible user, effectivity type, effectivity from and thru,
	 * effectivity from and thru dates.
	 */
	@Override
	public void insertWorkPackage(String workPackageId, String description, String notes, String bomNumber,
			String mfgBomChange, String excludeItemListPartsFlag, String priority, Date startDate, Date endDate,
			String disposition, String responsibleUserId, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate) {
		// The timestamp comes from the database function, not the Java clock. That leaves one less
		// placeholder than columns.
		String sql = "INSERT INTO SFPL_PWP_DESC (PWP_ID, PWP_DESC, PWP_NOTE, PWP_STATUS, BOM_NO, MFG_BOM_CHG, "
				+ "EXCLUDE_ITEM_LIST_PARTS_FLAG, PRIORITY, START_DATE, END_DATE, DISPOSITION, RESP_USER_ID, EFF_TYPE, "
				+ "EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// Status PENDING, LAST_ACTION INSERTED and the current context user are always written,
		// whatever the caller passes.
		insert(sql, params(workPackageId, description, notes, "PENDING", bomNumber, mfgBomChange,
				excludeItemListPartsFlag, priority, startDate, endDate, disposition, responsibleUserId,
				effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
				ContextUtil.getUsername(), "INSERTED"));
	}

	/**
	 * Creates a package in status PENDING from its id, description and notes.
	 */
	@Override
	public void insertWorkPackage(String workPackageId, String description, String notes) {
		String sql = "INSERT INTO SFPL_PWP_DESC (PWP_ID, PWP_DESC, PWP_NOTE, PWP_STATUS, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(workPackageId, description, notes, "PENDING", ContextUtil.getUsername(), "INSERTED"));
	}

	/**
	 * Rewrites a package. The arguments are, in order: package id, description, notes, status, BOM
	 * number, manufacturing BOM change, exclude-item-list-parts flag, priority, start date, end
	 * date, disposition, responsible user, effectivity type, effectivity from and thru, effectivity
	 * from and thru dates.
	 */
	@Override
	public void updateWorkPackage(String workPackageId, String description, String notes, String status,
			String bomNumber, String mfgBomChange, String excludeItemListPartsFlag, String priority, Date startDate,
			Date endDate, String disposition, String responsibleUserId, String effectivityType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate) {
		String sql = "UPDATE SFPL_PWP_DESC SET PWP_DESC = ?, PWP_NOTE = ?, PWP_STATUS = ?, BOM_NO = ?, MFG_BOM_CHG = ?, "
				+ "EXCLUDE_ITEM_LIST_PARTS_FLAG = ?, PRIORITY = ?, START_DATE = ?, END_DATE = ?, DISPOSITION = ?, "
				+ "RESP_USER_ID = ?, EFF_TYPE = ?, EFF_FROM = ?, EFF_THRU = ?, EFF_FROM_DATE = ?, EFF_THRU_DATE = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE PWP_ID = ? ";
		// Every column is overwritten, so a null argument clears that column. The package id is
		// bound last to match the WHERE placeholder.
		update(sql, params(description, notes, status, bomNumber, mfgBomChange, excludeItemListPartsFlag, priority,
				startDate, endDate, disposition, responsibleUserId, effectivityType, effectivityFrom,
				effectivityThru, effectivityFromDate, effectivityThruDate, ContextUtil.getUsername(), "UPDATED",
				workPackageId));
	}

	/**
	 * Moves the planning tasks of one plan version and revision from one package to another; with
	 * no source package, the plan's tasks move whatever package they are in.
	 */
	@Override
	public void updateWorkPackageForSinglePlan(String toWorkPackageId, String fromWorkPackageId, String planId,
			Number planVersion, Number planRevision) {
		// The source package id is bound to both placeholders. When it is null, the tasks move
		// whatever CHANGE_DOC_ID they hold, including none. When it is given, tasks with a null
		// CHANGE_DOC_ID never match. Alterations are not filtered, so every alteration of the
		// version and revision moves.
		String sql = "UPDATE SFFND_PLG_TASK SET CHANGE_DOC_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND (? IS NULL OR CHANGE_DOC_ID = ?) ";
		// fromWorkPackageId appears twice, once for each placeholder of the optional source test.
		update(sql, params(toWorkPackageId, ContextUtil.getUsername(), "UPDATED", planId, planVersion, planRevision,
				fromWorkPackageId, fromWorkPackageId));
	}

	/**
	 * Moves every plan of one package, its planning tasks and its cross references, to another.
	 */
	@Override
	public void updateWorkPackageForAllPlans(String toWorkPackageId, String fromWorkPackageId) {
		// Tasks move first and the plan cross references second. Each statement matches by the
		// source package id alone.
		String taskSql = "UPDATE SFFND_PLG_TASK SET CHANGE_DOC_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE CHANGE_DOC_ID = ? ";
		update(taskSql, params(toWorkPackageId, ContextUtil.getUsername(), "UPDATED", fromWorkPackageId));
		String xrefSql = "UPDATE SFPL_PLAN_PWP_XREF SET PWP_ID = ? WHERE PWP_ID = ? ";
		update(xrefSql, params(toWorkPackageId, fromWorkPackageId));
	}

	@Override
	public boolean selectWorkPackageHasInspPlans(String workPackageId) {
		String sql = "SELECT INSP_PLAN_ID FROM SFSQA_PWP_INSP_PLAN_XREF WHERE PWP_ID = ? ";
		return !queryForList(sql, params(workPackageId)).isEmpty();
	}

	/**
	 * Moves every inspection plan of one package to another.
	 */
	@Override
	public void updateWorkPackageForAllInspPlans(String toWorkPackageId, String fromWorkPackageId) {
		String sql = "UPDATE SFSQA_PWP_INSP_PLAN_XREF SET PWP_ID = ? WHERE PWP_ID = ? ";
		update(sql, params(toWorkPackageId, fromWorkPackageId));
	}

	/**
	 * Deletes the package; rows that still refer to it make the database refuse
	 * (DataIntegrityViolationException, which the caller reports).
	 */
	@Override
	public void deleteWorkPackage(String workPackageId) {
		delete("DELETE FROM SFPL_PWP_DESC WHERE PWP_ID = ? ", params(workPackageId));
	}

	/**
	 * The plan type of a plan the package holds; null when it holds none.
	 */
	@Override
	public String selectPlanType(String workPackageId) {
		// Several plans may be joined. Only the first row's type is returned, and with no ORDER BY
		// which row comes first is not fixed.
		String sql = "SELECT D.PLAN_TYPE "
				+ "FROM SFPL_PLAN_PWP_XREF X, SFPL_PLAN_REV R, SFPL_PLAN_DESC D "
				+ "WHERE X.PWP_ID = ? AND R.PLAN_ID = X.PLAN_ID AND R.PLAN_VERSION = X.PLAN_VERSION "
				+ "AND R.PLAN_REVISION = X.PLAN_REVISION AND R.PLAN_ALTERATIONS = X.PLAN_ALTERATIONS "
				+ "AND D.PLAN_ID = R.PLAN_ID AND D.PLAN_UPDT_NO = R.PLAN_UPDT_NO ";
		return firstString(sql, params(workPackageId), "PLAN_TYPE");
	}

	/**
	 * Whether the package holds an inspection definition.
	 */
	@Override
	public boolean selectInspectionDefExist(String workPackageId) {
		String sql = "SELECT ITEM_ID FROM SFSQA_PWP_INSP_DEF_XREF WHERE PWP_ID = ? ";
		return !queryForList(sql, params(workPackageId)).isEmpty();
	}

	/**
	 * The package of a plan revision; throws EmptyResultDataAccessException when the plan is in
	 * no package.
	 */
	@Override
	public String selectPwpId(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		String sql = "SELECT PWP_ID FROM SFPL_PLAN_PWP_XREF "
				+ "WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ";
		return queryForString(sql, params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The header of an inspection plan revision; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public Map selectInspectionPlanInformation(String inspectionPlanId, String inspectionPlanRevision) {
		String sql = "SELECT INSP_PLAN_ID, INSP_PLAN_REV, INSP_PLAN_NO, INSP_PLAN_TITLE, PLAN_TYPE, DOC_TYPE, "
				+ "WORK_FLOW, STATUS FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		// A blank revision turns into null, which equals no row. A non-numeric revision throws
		// NumberFormatException before the query runs.
		return queryForMap(sql, params(inspectionPlanId, toNumber(inspectionPlanRevision)));
	}

	/**
	 * The owner type of the owner of an item (item id, owner code); null when not found.
	 */
	@Override
	public String selectOwnerType(String itemId, String ownerCode) {
		String sql = "SELECT B.OWNER_TYPE FROM SFSQA_ITEM_OWNER A, SFSQA_OWNER B "
				+ "WHERE A.ITEM_ID = ? AND A.OWNER_CODE = ? AND B.OWNER_CODE = A.OWNER_CODE ";
		return firstString(sql, params(itemId, ownerCode), "OWNER_TYPE");
	}

	/**
	 * The header of a package; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectWorkPacakgeInformation(String workPackageId) {
		String sql = "SELECT PWP_ID, PWP_DESC, PWP_NOTE, PWP_STATUS, BOM_NO, MFG_BOM_CHG, EXCLUDE_ITEM_LIST_PARTS_FLAG, "
				+ "PRIORITY, START_DATE, END_DATE, DISPOSITION, RESP_USER_ID, EFF_TYPE, EFF_FROM, EFF_THRU, "
				+ "EFF_FROM_DATE, EFF_THRU_DATE, UPDT_USERID, TIME_STAMP, LAST_ACTION "
				+ "FROM SFPL_PWP_DESC WHERE PWP_ID = ? ";
		return queryForMap(sql, params(workPackageId));
	}

	/**
	 * Compares, part by part, the quantity the plans of the package consume (latest update of each
	 * step) with the quantity on the package's engineering BOM (BOM number and change). With the
	 * exclude flag "Y" only parts on the BOM are listed. STATUS is MATCH, SHORT (the plans use
	 * less) or EXCESS (the plans use more); the where clause, when given, filters the result rows.
	 */
	@Override
	public List selectEbomCompareTab(String workPackageId, String bomNumber, String mfgBomChange,
			String excludeItemListPartsFlag, String whereClause) {
		// Only the highest STEP_UPDT_NO of each plan, operation and step is summed, so earlier
		// updates of a step are not counted twice. A plan counts when any of its planning tasks
		// carries the package id.
		String pwpParts = "SELECT SI.PART_NO, SI.PART_CHG, SUM(SI.ITEM_QTY) AS QTY "
				+ "FROM SFPL_STEP_ITEMS SI "
				+ "WHERE SI.PLAN_ID IN (SELECT PLAN_ID FROM SFFND_PLG_TASK WHERE CHANGE_DOC_ID = ?) "
				+ "AND SI.STEP_UPDT_NO = (SELECT MAX(S2.STEP_UPDT_NO) FROM SFPL_STEP_ITEMS S2 "
				+ "    WHERE S2.PLAN_ID = SI.PLAN_ID AND S2.OPER_KEY = SI.OPER_KEY AND S2.STEP_KEY = SI.STEP_KEY) "
				+ "GROUP BY SI.PART_NO, SI.PART_CHG ";
		String ebomParts = "SELECT I.PART_NO, I.PART_CHG, SUM(C.QTY) AS QTY "
				+ "FROM SFPL_MFG_BOM_REV B, SFPL_MFG_BOM_COMP C, SFPL_ITEM_DESC_MASTER_ALL I "
				+ "WHERE B.BOM_NO = ? AND B.MFG_BOM_CHG = ? AND C.BOM_ID = B.BOM_ID AND I.ITEM_ID = C.ITEM_ID "
				+ "GROUP BY I.PART_NO, I.PART_CHG ";
		// The comparison is wrapped in SELECT * FROM (...) X so that the caller's where clause and
		// the ORDER BY can use the computed columns DELTA and STATUS by name. Example: the plans
		// use 3 of a part and the BOM lists 5, so DELTA is -2 and STATUS is SHORT. A part only on
		// the plans has a null EBOM_QTY and a positive DELTA, so it is EXCESS.
		StringBuffer sql = new StringBuffer()
				.append("SELECT * FROM ( ")
				.append("SELECT K.PART_NO, K.PART_CHG, P.QTY AS PWP_QTY, E.QTY AS EBOM_QTY, ")
				.append("    COALESCE(P.QTY, 0) - COALESCE(E.QTY, 0) AS DELTA, ")
				.append("    CASE WHEN COALESCE(P.QTY, 0) = COALESCE(E.QTY, 0) THEN ? ")
				.append("         WHEN COALESCE(P.QTY, 0) < COALESCE(E.QTY, 0) THEN ? ELSE ? END AS STATUS, ")
				.append("    CAST(NULL AS VARCHAR(40)) AS IMAGE, I.SECURITY_GROUP ")
				.append("FROM (SELECT PART_NO, PART_CHG FROM (").append(pwpParts).append(") PP ")
				.append("      UNION SELECT PART_NO, PART_CHG FROM (").append(ebomParts).append(") EE) K ")
				.append("LEFT OUTER JOIN (").append(pwpParts).append(") P ")
				.append("    ON P.PART_NO = K.PART_NO AND P.PART_CHG = K.PART_CHG ")
				.append("LEFT OUTER JOIN (").append(ebomParts).append(") E ")
				.append("    ON E.PART_NO = K.PART_NO AND E.PART_CHG = K.PART_CHG ")
				.append("LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("    ON I.PART_NO = K.PART_NO AND I.PART_CHG = K.PART_CHG ")
				.append("WHERE (? <> ? OR ? IS NULL OR E.PART_NO IS NOT NULL) ")
				.append(") X ");
		// A null, empty or blank clause adds no WHERE, and every compared part is returned.
		if (whereClause != null && whereClause.trim().length() > 0) {
			sql.append("WHERE ").append(whereClause).append(' ');
		}
		sql.append("ORDER BY PART_NO, PART_CHG ");
		// The bind order must follow the placeholders as they appear in the text. First come the
		// three CASE labels. Then the package id and the BOM number and change for the two sides
		// of the union in K. Then the package id again for P and the BOM number and change for E.
		// Last come flag, "Y", flag for the exclude filter.
		return queryForList(sql.toString(), params("MATCH", "SHORT", "EXCESS", workPackageId, bomNumber, mfgBomChange,
				workPackageId, bomNumber, mfgBomChange, excludeItemListPartsFlag, "Y", excludeItemListPartsFlag));
	}

	/**
	 * Moves a multimedia object from one package to another (any package when no source is given);
	 * returns the rows changed.
	 */
	@Override
	public int updateReleasePackageForMM(String toWorkPackageId, String fromWorkPackageId, String objectId) {
		String sql = "UPDATE SFCORE_MM_OBJECT SET PWP_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ "WHERE OBJECT_ID = ? AND (? IS NULL OR PWP_ID = ?) ";
		// fromWorkPackageId is bound twice. When it is null, the object moves from any package or
		// from none.
		return update(sql, params(toWorkPackageId, ContextUtil.getUsername(), objectId, fromWorkPackageId,
				fromWorkPackageId));
	}

	/**
	 * The supplier location flag of an item owner (item id, owner code); null when not found.
	 */
	@Override
	public String selectIsSupplierLocationFlag(String itemId, String ownerCode) {
		String sql = "SELECT IS_SUPPLIER_LOCATION_FLAG FROM SFSQA_ITEM_OWNER WHERE ITEM_ID = ? AND OWNER_CODE = ? ";
		return firstString(sql, params(itemId, ownerCode), "IS_SUPPLIER_LOCATION_FLAG");
	}

	/**
	 * After a standard operation's multimedia object moved, puts the plans of that standard
	 * operation into the object's package.
	 */
	@Override
	public void updateStandardOperationInfo(String objectId) {
		// If the object has no row, the scalar subquery yields null and the matched cross
		// references lose their package. Every version, revision and alteration of the matched
		// plans is rewritten.
		String sql = "UPDATE SFPL_PLAN_PWP_XREF "
				+ "SET PWP_ID = (SELECT PWP_ID FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ?) "
				+ "WHERE PLAN_ID IN (SELECT PLAN_ID FROM SFPL_PLAN_DESC WHERE OBJECT_ID = ?) ";
		update(sql, params(objectId, objectId));
	}

	/**
	 * The work location of a location id (the owner code of a supplier location); throws
	 * EmptyResultDataAccessException when the location does not exist.
	 */
	@Override
	public String selectWorkLocation(String locationId) {
		return queryForString("SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = ? ", params(locationId));
	}

	/**
	 * The package of an inspection definition revision (item id, owner code, revision); throws
	 * EmptyResultDataAccessException when it is in no package.
	 */
	@Override
	public String selectPwpIdForInspectionDef(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		String sql = "SELECT PWP_ID FROM SFSQA_PWP_INSP_DEF_XREF WHERE ITEM_ID = ? AND OWNER_CODE = ? AND INSP_DEF_REV = ? ";
		return queryForString(sql, params(itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * The package of an inspection plan revision; throws EmptyResultDataAccessException when it
	 * is in no package.
	 */
	@Override
	public String selectPwpIdForInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision) {
		String sql = "SELECT PWP_ID FROM SFSQA_PWP_INSP_PLAN_XREF WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return queryForString(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * The multimedia objects (standard texts, standard operations, illustrations) in the package.
	 */
	@Override
	public List selectMMObjectUnderReleasePackage(String workPackageId) {
		String sql = "SELECT OBJECT_ID, OBJECT_TAG, OBJECT_REV, OBJECT_TYPE FROM SFCORE_MM_OBJECT WHERE PWP_ID = ? ";
		return queryForList(sql, params(workPackageId));
	}

	/**
	 * The work orders and BOMs that unfinished planned actions of the package act on and that are
	 * still being worked: an order not yet closed, canceled or complete, or a BOM with an ACTIVE
	 * task. Order rows come first.
	 */
	@Override
	public List selectActiveTaskOrderBomForCompletePlanAction(String workPackageId) {
		// Planned actions whose ACTION_STATUS is null never pass the <> test. The ORDER BY puts
		// rows with an order id before rows with only a BOM id.
		String sql = "SELECT PA.PLANNED_ACTION_ID, PA.ORDER_ID, PA.BOM_ID "
				+ "FROM SFPL_PLANNED_ACTIONS PA "
				+ "WHERE PA.PWP_ID = ? AND PA.ACTION_STATUS <> ? "
				+ "AND (EXISTS (SELECT 1 FROM SFWID_ORDER_DESC O WHERE O.ORDER_ID = PA.ORDER_ID "
				+ "        AND O.ORDER_STATUS NOT IN (?, ?, ?)) "
				+ "    OR EXISTS (SELECT 1 FROM SFFND_BOM_TASK BT, SFFND_TASK T WHERE BT.BOM_ID = PA.BOM_ID "
				+ "        AND T.TASK_ID = BT.TASK_ID AND T.STATUS = ?)) "
				+ "ORDER BY CASE WHEN PA.ORDER_ID IS NULL THEN 1 ELSE 0 END, PA.ORDER_ID, PA.BOM_ID ";
		// The values follow the placeholders in order: package id, the excluded action status, the
		// three finished order statuses, then the task status.
		return queryForList(sql, params(workPackageId, "COMPLETE", "CLOSE", "CANCEL", "COMPLETE", "ACTIVE"));
	}

	/**
	 * Puts a plan revision into a package (plan id, version, revision, alterations, package id);
	 * returns the rows changed.
	 */
	@Override
	public int updateReleasePackageForProcessPlan(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String workPackageId) {
		String sql = "UPDATE SFPL_PLAN_PWP_XREF SET PWP_ID = ? "
				+ "WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ";
		// Only an existing cross reference row is changed. A plan revision without one returns 0,
		// and no row is created.
		return update(sql, params(workPackageId, planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * Puts an inspection plan revision into a package; returns the rows changed.
	 */
	@Override
	public int updateReleasePackageForInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision,
			String workPackageId) {
		String sql = "UPDATE SFSQA_PWP_INSP_PLAN_XREF SET PWP_ID = ? WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return update(sql, params(workPackageId, inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Puts a multimedia object into a package; returns the rows changed.
	 */
	@Override
	public int updateReleasePackageForMMObject(String objectId, String workPackageId) {
		String sql = "UPDATE SFCORE_MM_OBJECT SET PWP_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ "WHERE OBJECT_ID = ? ";
		return update(sql, params(workPackageId, ContextUtil.getUsername(), objectId));
	}

	/**
	 * Puts an inspection definition revision (item id, owner code, revision) into a package;
	 * returns the rows changed.
	 */
	@Override
	public int updateReleasePackageForInspectionDef(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String workPackageId) {
		String sql = "UPDATE SFSQA_PWP_INSP_DEF_XREF SET PWP_ID = ? "
				+ "WHERE ITEM_ID = ? AND OWNER_CODE = ? AND INSP_DEF_REV = ? ";
		return update(sql, params(workPackageId, itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * The value of the column in the first row the query finds, as a string; null when none.
	 */
	private String firstString(String sql, ParameterHolder holder, String column) {
		List rows = queryForList(sql, holder);
		if (rows.isEmpty()) {
			return null;
		}
		// Rows after the first are ignored. A non-string value, such as a number, is returned as
		// its toString text.
		Object value = ((Map) rows.get(0)).get(column);
		return value == null ? null : value.toString();
	}

	private static Number toNumber(String value) {
		// The value is trimmed first, so " 3 " becomes 3. Text that is not a number throws
		// NumberFormatException.
		return value == null || value.trim().length() == 0 ? null : new java.math.BigDecimal(value.trim());
	}
}
