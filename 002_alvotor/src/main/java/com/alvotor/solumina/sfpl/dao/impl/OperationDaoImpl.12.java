package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * DAO for plan operations: queries, updates and inserts against the SFPL operation tables. Every
 * method binds its values positionally, so parameters must be added to the ParameterHolder in
 * exactly the left-to-right order of the ? placeholders in the SQL.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	/**
	 * Retrieves the plan operations for a given plan revision.
	 * 
	 * @param planId Plan ID
	 * @param planVersion Version of the Plan
	 * @param planRevision Revision of the Plan
	 * @param planAlterations Alteration level for the Plan
	 * @param operationState when "NO EDIT", only operations in that state are returned; otherwise
	 *            the state is not filtered
	 * @param orderByOperation whether to order by operation number
	 * @return operation list
	 */
	@Override
	public List selectPlanOperations(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations, final String operationState, final boolean orderByOperation) {

		// build SQL statement...
		StringBuffer selectSQL = new StringBuffer().append("SELECT ").append("    B.OPER_KEY, ")
				.append("    B.OPER_UPDT_NO, ").append("    B.OPER_NO ").append("FROM ")
				.append("    SFPL_OPERATION_REV B, SFPL_OPERATION_DESC A  ").append("WHERE ")
				.append("    B.PLAN_ID = ? AND ").append("    B.PLAN_VERSION = ? AND ")
				.append("    B.PLAN_REVISION = ? AND ").append("    B.PLAN_ALTERATIONS = ? AND ")
				.append("    A.PLAN_ID = B.PLAN_ID AND ").append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

		// Only the exact value "NO EDIT" adds the OPER_STATE filter. Any other state, including
		// null, returns operations in every state.
		if ("NO EDIT".equals(operationState)) {
			selectSQL.append("  AND A.OPER_STATE = ? ");
		}

		if (orderByOperation) {
			// Operation numbers are sorted on the value SFDB_LPAD_VARCHAR returns for OPER_NO with
			// width 10 and fill '0'. The function name is prefixed with getSchemaPrefix(). Without
			// the ORDER BY, row order is whatever the database returns.
			selectSQL.append(" ORDER BY " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR ( B.OPER_NO , 10 , '0' ) ");
		}

		// Bound in placeholder order: plan id, version, revision, alterations, then the optional
		// state.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// This must use the same test as the SQL branch above. If it differs, the placeholder
		// count and the parameter count no longer match. The bound value is always the literal "NO
		// EDIT".
		if ("NO EDIT".equals(operationState)) {
			params.addParameter(operationState);
		}

		return queryForList(selectSQL.toString(), params);
	}

	/**
	 * Retrieves nodes that are the starting nodes for a given revision.
	 * 
	 * @param planId id of the plan
	 * @param planVersion version of the plan
	 * @param planRevision revision of the plan
	 * @param planAlterations alterations to that revision
	 * @return List of nodes
	 */
	@Override
	public List selectStartingOperations(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations) {

		// A starting node is a node of this revision that never appears as SUCC_NODE_ID in any
		// link of the same plan update. If the plan update has no links, every node is returned.
		// Rows come back ordered by NODE_NO. An unknown revision yields an empty list.
		StringBuffer select = new StringBuffer().append("SELECT   C.OPER_KEY, C.NODE_ID, C.NODE_NO ")
				.append("FROM  SFPL_PLAN_DESC A , SFPL_PLAN_REV B , SFPL_PLAN_NODE C ")
				.append("WHERE B.PLAN_ID          = ? ").append(" AND   B.PLAN_VERSION     = ? ")
				.append(" AND   B.PLAN_REVISION    = ? ").append(" AND   B.PLAN_ALTERATIONS = ? ")
				.append(" AND   B.PLAN_ID          = A.PLAN_ID ").append(" AND   B.PLAN_UPDT_NO     = A.PLAN_UPDT_NO ")
				.append(" AND   A.PLAN_ID          = C.PLAN_ID ").append(" AND   A.PLAN_UPDT_NO     = C.PLAN_UPDT_NO ")
				.append(" AND ")
				.append("    NOT EXISTS (SELECT E.SUCC_NODE_ID FROM SFPL_PLAN_REV D,SFPL_PLAN_LINK E ")
				.append(" WHERE D.PLAN_ID = B.PLAN_ID ").append(" AND   D.PLAN_VERSION     = B.PLAN_VERSION ")
				.append(" AND   D.PLAN_REVISION    = B.PLAN_REVISION ")
				.append(" AND   D.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS ")
				.append(" AND   SUCC_NODE_ID       = C.NODE_ID ").append(" AND   D.PLAN_ID          = E.PLAN_ID ")
				.append(" AND   D.PLAN_UPDT_NO     = E.PLAN_UPDT_NO )").append(" ORDER BY C.NODE_NO ");

		// Bound in placeholder order: plan id, version, revision, alterations. The NOT EXISTS
		// subquery takes no parameters of its own because it correlates on B.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);

		return queryForList(select.toString(), params);

	}

	/**
	 * Retrieves the slides of a Plan Operation that are referred to at step number "...".
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operUpdateNumber The update number of the operation.
	 * @return Canonical Object IDs of the matching slides
	 */
	@Override
	public List selectSlides(final String planId, final Number operationKey, final Number operUpdateNumber) {
		// DISTINCT collapses an object that is linked more than once, so each slide id appears
		// once. Objects whose SFCORE_MM_OBJECT type is not SLIDE are excluded by the join and the
		// last placeholder.
		StringBuilder SelectSQL = new StringBuilder().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_OBJECT B ").append("WHERE PLAN_ID = ? ")
				.append(" AND OPER_KEY = ? ").append(" AND OPER_UPDT_NO = ? ").append(" AND STEP_NO = ? ")
				.append(" AND A.OBJECT_ID = B.OBJECT_ID ").append(" AND B.OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operUpdateNumber);
		// The step number is not a method argument. It is always bound to the literal "...".
		params.addParameter("...");
		params.addParameter("SLIDE");

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Retrieves all slides that are referred to in any step of the Plan Operation.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operUpdateNumber The update number of the operation.
	 * @return Canonical Object IDs of all the slides related to the specified Plan Operation
	 */
	@Override
	public List selectOperationAndStepSlides(final String planId, final Number operationKey,
			final Number operUpdateNumber) {
		// Same query as selectSlides but without a STEP_NO condition, so slides from every step of
		// the operation are returned.
		StringBuilder SelectSQL = new StringBuilder().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_OBJECT B ").append("WHERE PLAN_ID = ? ")
				.append(" AND OPER_KEY = ? ").append(" AND OPER_UPDT_NO = ? ").append(" AND A.OBJECT_ID = B.OBJECT_ID ")
				.append(" AND B.OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operUpdateNumber);
		params.addParameter("SLIDE");

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Retrieves the objects of a Plan Operation referred to at step number "..." that have a
	 * HTREF with embedded object type UDV.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operUpdateNumber The update number of the operation.
	 * @return Canonical Object IDs of the matching objects
	 */
	@Override
	public List selectSlideWithControl(final String planId, final Number operationKey, final Number operUpdateNumber) {

		// Joins to SFCORE_MM_HTREF rather than SFCORE_MM_OBJECT. An object qualifies only if it
		// has an HTREF row with the requested embedded object type. DISTINCT removes repeats when
		// an object has several such rows.
		StringBuilder SelectSQL = new StringBuilder().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_HTREF B ").append("WHERE A.PLAN_ID = ? ")
				.append(" AND A.OPER_KEY = ? ").append(" AND A.OPER_UPDT_NO = ? ").append(" AND A.STEP_NO = ? ")
				.append(" AND A.OBJECT_ID = B.OBJECT_ID ").append(" AND EMBEDDED_OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operUpdateNumber);
		// As in selectSlides, the step number is always the fixed literal "...".
		params.addParameter("...");
		// upperCase turns "Udv" into "UDV", and that value is compared with EMBEDDED_OBJECT_TYPE.
		params.addParameter(StringUtils.upperCase("Udv"));

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Retrieves all objects referred to in any step of the Plan Operation that have a HTREF with
	 * embedded object type UDV.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operUpdateNumber The update number of the operation.
	 * @return Canonical Object IDs of the matching objects
	 */
	@Override
	public List selectOperationAndStepSlidesWithControl(final String planId, final Number operationKey,
			final Number operUpdateNumber) {

		// Same as selectSlideWithControl but without the STEP_NO condition, covering all steps of
		// the operation.
		StringBuilder SelectSQL = new StringBuilder().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_HTREF B ").append("WHERE A.PLAN_ID = ? ")
				.append(" AND A.OPER_KEY = ? ").append(" AND A.OPER_UPDT_NO = ? ")
				.append(" AND A.OBJECT_ID = B.OBJECT_ID ").append(" AND EMBEDDED_OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operUpdateNumber);
		params.addParameter(StringUtils.upperCase("Udv"));

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Retrieves objects that are referred to at a particular step and have a HTREF with embedded
	 * object type UDV.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param stepKey The key used by the Solumina Operation Data Warehouse to identify a step.
	 * @param stepUpdateNumber The update number of the step.
	 * @return Canonical Object IDs of the matching objects
	 */

	@Override
	public List selectSlideWithControl(final String planId, final Number operationKey, final Number stepKey,
			final Number stepUpdateNumber) {

		// This overload identifies the step by STEP_KEY and STEP_UPDT_NO. It does not filter on
		// OPER_UPDT_NO or STEP_NO.
		StringBuffer SelectSQL = new StringBuffer().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_HTREF B ").append("WHERE A.PLAN_ID = ? ")
				.append(" AND A.OPER_KEY = ? ").append(" AND A.STEP_KEY = ? ").append(" AND A.STEP_UPDT_NO = ? ")
				.append(" AND A.OBJECT_ID = B.OBJECT_ID ").append(" AND EMBEDDED_OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(StringUtils.upperCase("Udv"));

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Updates the operation type of an operation.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operationUpdateNumber The update number of the operation.
	 * @param operationType new operation type
	 * @return no of update
	 */
	public int updateOperationChgAuths(final String planId, final Number operationKey,
			final Number operationUpdateNumber, final String operationType) {

		// TIME_STAMP is set by the database timestamp function written into the SQL, so it takes
		// no placeholder. The first bound value is UPDT_USERID.
		StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_OPERATION_DESC ")
				.append("SET ").append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    OPER_TYPE = ? ")
				.append("WHERE ").append("    PLAN_ID = ?").append(" AND ").append("    OPER_KEY = ?").append(" AND ")
				.append("    OPER_UPDT_NO = ?");

		// Order: user, last action, new OPER_TYPE, then the three key columns of the WHERE clause.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(operationType);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);

		// Returns the number of rows changed, which is 0 when no operation matches the key.
		int rowsUpdated = update(update.toString(), params);
		return rowsUpdated;
	}

	/**
	 * Updates the execution order for the operations in a plan
	 * 
	 * @param planId Unique Plan ID
	 * @param planVersion Major version number for a revision
	 * @param planRevision Revision number of a revision
	 * @param planAlterations Alteration level of the plan
	 * @param oldExecutionOrder old Execution order number
	 * @param newExecutionOrder new Execution order number
	 * @return Number of updated records
	 */
	@Override
	public int updatePlanOperationsExecutionOrder(final String planId, final Number planVersion,
			final Number planRevision, final Number planAlterations, final Number oldExecutionOrder,
			final Number newExecutionOrder) {
		StringBuffer update = new StringBuffer();
		// Only operations whose update belongs to the given plan version, revision and alterations
		// are renumbered. Rows of the same plan with the same EXE_ORDER in other revisions are
		// left untouched. The subquery refers to the outer table by its full name because the
		// UPDATE gives it no alias.
		update.append("  UPDATE SFPL_OPERATION_DESC   ").append("     SET EXE_ORDER = ?  ")
				.append("  WHERE PLAN_ID = ?  ").append("  AND EXE_ORDER = ?  ")
				.append("  AND EXISTS (SELECT 'X' FROM SFPL_OPERATION_REV R   ")
				.append("              WHERE R.PLAN_ID = SFPL_OPERATION_DESC.PLAN_ID  ")
				.append("              AND R.PLAN_VERSION = ?  ").append("              AND R.PLAN_REVISION = ?  ")
				.append("              AND R.PLAN_ALTERATIONS = ?  ")
				.append("              AND R.OPER_KEY = SFPL_OPERATION_DESC.OPER_KEY  ")
				.append("              AND R.OPER_UPDT_NO = SFPL_OPERATION_DESC.OPER_UPDT_NO)  ");

		// The new order is bound first because its placeholder is in the SET clause. Then come
		// plan id and old order from the outer WHERE, then the three revision numbers used in the
		// subquery.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newExecutionOrder);
		params.addParameter(planId);
		params.addParameter(oldExecutionOrder);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);

		int rowsUpdated = update(update.toString(), params);
		return rowsUpdated;

	}

	/**
	 * Updates the OBJECT_ID field in SFPL_OPERATION_DESC.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operationUpdateNumber The update number of the operation.
	 * @param objectId Object id to store on the operation
	 * @return Number of updated records
	 */
	@Override
	public int updateOperationFile(final String planId, final Number operationKey, final Number operationUpdateNumber,
			final String objectId) {

		// Same audit pattern as updateOperationChgAuths: current user, "UPDATED" and a
		// database-side timestamp are written with the new OBJECT_ID.
		StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_OPERATION_DESC ").append("SET ")
				.append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    OBJECT_ID = ? ")
				.append("WHERE ").append("    PLAN_ID = ?").append(" AND ").append("    OPER_KEY = ?").append(" AND ")
				.append("    OPER_UPDT_NO = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(objectId);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);

		int rowsUpdated = update(update.toString(), params);
		return rowsUpdated;
	}

	/**
	 * Select the OBJECT_ID field from SFPL_OPERATION_DESC
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operationUpdateNumber The update number of the operation.
	 * @return Object id stored on the operation
	 */
	@Override
	public String selectOperationFile(final String planId, final Number operationKey,
			final Number operationUpdateNumber) {

		// This is a SELECT, despite the variable name. It reads OBJECT_ID for the single operation
		// update identified by plan id, operation key and update number.
		StringBuffer update = new StringBuffer().append(" SELECT ").append("    OBJECT_ID ").append("FROM ")
				.append("    SFPL_OPERATION_DESC ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
				.append("    OPER_KEY = ? ").append(" AND ").append("    OPER_UPDT_NO = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);

		return queryForString(update.toString(), params);
	}

	/**
	 * Retrieves details of an operation for given plan revision.
	 * 
	 * @param planId Unique Plan ID
	 * @param planVersion Major Version of the plan
	 * @param planRevision Revision Number of the plan
	 * @param planAlterations Alteration Level of the plan
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @return Map (A.OPER_KEY, A.OPER_UPDT_NO, A.OPER_NO, B.OPER_STATE,
	 * B.SCHED_MACHINE_HOURS_PER_UNIT, B.SCHED_UNITS_PER_RUN, B.SCHED_MACHINE_HOURS_SETUP,
	 * B.SCHED_ENG_STD_FLAG, B.OCCUR_RATE, B.OSP_FLAG, B.OSP_COST_PER_UNIT, B.OSP_DAYS,
	 * B.AUTO_COMPLETE_FLAG, B.SCHED_MOVE_HOURS, B.AUTO_START_FLAG, B.OPER_TYPE, B.OPER_OPT_FLAG,
	 * B.OPER_TITLE, B.PLND_LOCATION_ID, B.PLND_DEPARTMENT_ID, B.PLND_CENTER_ID, PLND_WORK_LOC,
	 * PLND_WORK_DEPT, PLND_WORK_CENTER,
	 * B.PLND_MACHINE_NO, B.SCHED_LABOR_HOURS_SETUP, B.SCHED_DUR_HOURS_SETUP,
	 * B.SCHED_LABOR_HOURS_INSPECT, B.SCHED_DUR_HOURS_INSPECT, B.SCHED_LABOR_HOURS_PER_UNIT,
	 * B.SCHED_DUR_HOURS_PER_UNIT, B.SCHED_CREW_QTY_SETUP, B.SCHED_CREW_QTY, B.SCHED_SETUP_TYPE,
	 * B.SUPPLIER_CODE, B.UCF_PLAN_OPER_VCH1, B.UCF_PLAN_OPER_VCH2, B.UCF_PLAN_OPER_VCH3,
	 * B.UCF_PLAN_OPER_VCH4, B.UCF_PLAN_OPER_VCH5, B.UCF_PLAN_OPER_FLAG1, B.UCF_PLAN_OPER_FLAG2,
	 * B.UCF_PLAN_OPER_NUM1, B.UCF_PLAN_OPER_NUM2, B.STDOPER_OBJECT_ID, B.TEST_TYPE,
	 * B.UCF_PLAN_OPER_VCH6, B.UCF_PLAN_OPER_VCH7, B.UCF_PLAN_OPER_VCH8, B.UCF_PLAN_OPER_VCH9,
	 * B.UCF_PLAN_OPER_VCH10, B.UCF_PLAN_OPER_VCH11, B.UCF_PLAN_OPER_VCH12, B.UCF_PLAN_OPER_VCH13,
	 * B.UCF_PLAN_OPER_VCH14, B.UCF_PLAN_OPER_VCH15, B.UCF_PLAN_OPER_NUM3, B.UCF_PLAN_OPER_NUM4,
	 * B.UCF_PLAN_OPER_NUM5, B.UCF_PLAN_OPER_DATE1, B.UCF_PLAN_OPER_DATE2, B.UCF_PLAN_OPER_DATE3,
	 * B.UCF_PLAN_OPER_DATE4, B.UCF_PLAN_OPER_DATE5, B.UCF_PLAN_OPER_FLAG3, B.UCF_PLAN_OPER_FLAG4,
	 * B.UCF_PLAN_OPER_FLAG5, B.UCF_PLAN_OPER_VCH255_1, B.UCF_PLAN_OPER_VCH255_2,
	 * B.UCF_PLAN_OPER_VCH255_3, B.UCF_PLAN_OPER_VCH4000_1, B.UCF_PLAN_OPER_VCH4000_2, B.SEQ_STEPS_FLAG,
	 * B.OPER_CHANGE_LEVEL, UNIT_PROCESSING, B.EXE_ORDER, B.UNITS_PER_CYCLE, B.AUTO_CYCLE_FLAG,
	 * B.PRINT_LABEL,B.NUMBER_OF_LABELS, B.RECONCILE_SCRAP, B.REPORT_ID, B.LATEST_REV_FLAG,
	 * B.ORIENTATION_FLAG, B.CROSS_ORDER_FLAG, B.MUST_ISSUE_PARTS_FLAG ) of the Operation, or an
	 * empty map if none is found
	 */
	@Override
	public Map selectOperationInformation(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations, final Number operationKey) {

		Map operationList = null;
		// The three CASE expressions return NULL when the planned id is NULL, without running the
		// lookup. The department lookup is keyed by location plus department, and the center
		// lookup by location, department and center. A center id therefore resolves only together
		// with its location and department ids.
		String select = "SELECT A.OPER_KEY,"
				+ "        A.OPER_UPDT_NO,"
				+ "        A.OPER_NO,"
				+ "        B.OPER_STATE,"
				+ "        B.SCHED_MACHINE_HOURS_PER_UNIT,"
				+ "        B.SCHED_UNITS_PER_RUN,"
				+ "        B.SCHED_MACHINE_HOURS_SETUP,"
				+ "        B.SCHED_ENG_STD_FLAG,"
				+ "        B.OCCUR_RATE,"
				+ "        B.OSP_FLAG,"
				+ "        B.OSP_COST_PER_UNIT,"
				+ "        B.OSP_DAYS,"
				+ "        B.AUTO_COMPLETE_FLAG,"
				+ "        B.SCHED_MOVE_HOURS,"
				+ "        B.AUTO_START_FLAG,"
				+ "        B.OPER_TYPE,"
				+ "        B.OPER_OPT_FLAG,"
				+ "        B.OPER_TITLE,"
				+ "        B.PLND_LOCATION_ID,"
				+ "        B.PLND_DEPARTMENT_ID,"
				+ "        B.PLND_CENTER_ID,"
				+ "        CASE "
				+ "         WHEN PLND_LOCATION_ID IS NULL THEN  "
				+ "          NULL "
				+ "         ELSE "
				+ "          (SELECT WORK_LOC "
				+ "             FROM SFFND_WORK_LOC_DEF S "
				+ "            WHERE S.LOCATION_ID = PLND_LOCATION_ID) "
				+ "       END AS PLND_WORK_LOC, "
				+ "       CASE "
				+ "         WHEN PLND_DEPARTMENT_ID IS NULL THEN  "
				+ "          NULL "
				+ "         ELSE "
				+ "          (SELECT WORK_DEPT "
				+ "             FROM SFFND_WORK_DEPT_DEF DEPT "
				+ "            WHERE DEPT.LOCATION_ID = PLND_LOCATION_ID "
				+ "              AND DEPT.DEPARTMENT_ID = PLND_DEPARTMENT_ID) "
				+ "       END AS PLND_WORK_DEPT, "
				+ "       CASE "
				+ "         WHEN PLND_CENTER_ID IS NULL THEN  "
				+ "          NULL "
				+ "         ELSE "
				+ "          (SELECT WORK_CENTER "
				+ "             FROM SFFND_WORK_CENTER_DEF CEN "
				+ "            WHERE CEN.LOCATION_ID = PLND_LOCATION_ID "
				+ "              AND CEN.DEPARTMENT_ID = PLND_DEPARTMENT_ID "
				+ "              AND CEN.CENTER_ID = PLND_CENTER_ID) "
				+ "       END AS PLND_WORK_CENTER, "
				+ "       B.PLND_MACHINE_NO,"
				+ "       B.SCHED_LABOR_HOURS_SETUP,"
				+ "       B.SCHED_DUR_HOURS_SETUP,"
				+ "       B.SCHED_LABOR_HOURS_INSPECT,"
				+ "       B.SCHED_DUR_HOURS_INSPECT,"
				+ "       B.SCHED_LABOR_HOURS_PER_UNIT,"
				+ "       B.SCHED_DUR_HOURS_PER_UNIT,"
				+ "       B.SCHED_CREW_QTY_SETUP,"
				+ "       B.SCHED_CREW_QTY,"
				+ "       B.SCHED_SETUP_TYPE,"
				+ "       B.SUPPLIER_CODE,"
				+ "       B.UCF_PLAN_OPER_VCH1,"
				+ "       B.UCF_PLAN_OPER_VCH2,"
				+ "       B.UCF_PLAN_OPER_VCH3,"
				+ "       B.UCF_PLAN_OPER_VCH4,"
				+ "       B.UCF_PLAN_OPER_VCH5,"
				+ "       B.UCF_PLAN_OPER_FLAG1,"
				+ "       B.UCF_PLAN_OPER_FLAG2,"
				+ "       B.UCF_PLAN_OPER_NUM1,"
				+ "       B.UCF_PLAN_OPER_NUM2,"
				+ "       B.STDOPER_OBJECT_ID,"
				+ "       B.TEST_TYPE,"
				+ "       B.UCF_PLAN_OPER_VCH6,"
				+ "       B.UCF_PLAN_OPER_VCH7,"
				+ "       B.UCF_PLAN_OPER_VCH8,"
				+ "       B.UCF_PLAN_OPER_VCH9,"
				+ "       B.UCF_PLAN_OPER_VCH10,"
				+ "       B.UCF_PLAN_OPER_VCH11,"
				+ "       B.UCF_PLAN_OPER_VCH12,"
				+ "       B.UCF_PLAN_OPER_VCH13,"
				+ "       B.UCF_PLAN_OPER_VCH14,"
				+ "       B.UCF_PLAN_OPER_VCH15,"
				+ "       B.UCF_PLAN_OPER_NUM3,"
				+ "       B.UCF_PLAN_OPER_NUM4,"
				+ "       B.UCF_PLAN_OPER_NUM5,"
				+ "       B.UCF_PLAN_OPER_DATE1,"
				+ "       B.UCF_PLAN_OPER_DATE2,"
				+ "       B.UCF_PLAN_OPER_DATE3,"
				+ "       B.UCF_PLAN_OPER_DATE4,"
				+ "       B.UCF_PLAN_OPER_DATE5,"
				+ "       B.UCF_PLAN_OPER_FLAG3,"
				+ "       B.UCF_PLAN_OPER_FLAG4,"
				+ "       B.UCF_PLAN_OPER_FLAG5,"
				+ "       B.UCF_PLAN_OPER_VCH255_1,"
				+ "       B.UCF_PLAN_OPER_VCH255_2,"
				+ "       B.UCF_PLAN_OPER_VCH255_3,"
				+ "       B.UCF_PLAN_OPER_VCH4000_1,"
				+ "       B.UCF_PLAN_OPER_VCH4000_2,"
				+ "       B.SEQ_STEPS_FLAG,"
				+ "       B.OPER_CHANGE_LEVEL,"
				+ "       UNIT_PROCESSING,"
				+ "       B.EXE_ORDER,"
				+ "       B.UNITS_PER_CYCLE,"
				+ "       B.AUTO_CYCLE_FLAG,"
				+ "       B.PRINT_LABEL,"
				+ "       B.NUMBER_OF_LABELS,"
				+ "       B.RECONCILE_SCRAP,"
				+ "       B.REPORT_ID,"
				+ "       B.LATEST_REV_FLAG,"
				+ "       CASE"
				+ "        WHEN B.ORIENTATION_FLAG = 'U' THEN"
				+ "         'Unit Centric'"
				+ "        WHEN B.ORIENTATION_FLAG = 'D' THEN"
				+ "         'Data Collection Centric'"
				+ "        ELSE"
				+ "         B.ORIENTATION_FLAG"
				+ "      END AS ORIENTATION_FLAG,"
				+ "       B.CROSS_ORDER_FLAG,"
				+ "       B.MUST_ISSUE_PARTS_FLAG "
				+ "  FROM SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B "
				+ " WHERE A.PLAN_ID = ? "
				+ "   AND A.PLAN_VERSION = ? "
				+ "   AND A.PLAN_REVISION = ? "
				+ "   AND A.PLAN_ALTERATIONS = ? "
				+ "   AND A.OPER_KEY = ? "
				+ "   AND A.PLAN_ID = B.PLAN_ID "
				+ "   AND A.OPER_KEY = B.OPER_KEY "
				+ "   AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ";

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		// A row is found only if the operation key has an SFPL_OPERATION_REV entry for this exact
		// plan version, revision and alterations.
		List list = queryForList(select, params);

		Iterator operationListIterator = list.listIterator();

		// Only the first row is used. When nothing matches, a new empty HashMap is returned, so
		// callers never receive null.
		if (operationListIterator.hasNext()) {
			operationList = (Map) operationListIterator.next();
		} else {
			operationList = new HashMap<String, Object>();
		}

		return operationList;
	}

	/**
	 * Inserts a precedence record for an operation.
	 * 
	 * @param targetPlanId Unique ID of the target Plan
	 * @param targetOperationKey The key used by Solumina Operation Data Warehouse to identify the
	 * target operation.
	 * @param targetOperUpdateNumber The update number of the target operation.
	 * @param action Operation action
	 * @param precedentPlanId Unique ID of the precedent Plan
	 * @param precedentPlanVersion Version major number of the precedent plan
	 * @param precedentOperationKey The key used by Solumina Operation Data Warehouse to identify the
	 * precedent operation.
	 * @param condition Condition of the precedence
	 */
	@Override
	public void insertOperationPrecedence(final String targetPlanId, final Number targetOperationKey,
			final Number targetOperUpdateNumber, final String action, final String precedentPlanId,
			final Number precedentPlanVersion, final Number precedentOperationKey, final String condition) {

		// Eleven columns are filled by ten placeholders. TIME_STAMP is filled by the database
		// timestamp function, which sits between the UPDT_USERID and LAST_ACTION placeholders.
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_OPERATION_PRECEDENCE ( ")
				.append("    TARGET_PLAN_ID, ").append("    TARGET_OPER_KEY, ")
				.append("    TARGET_OPER_UPDT_NO, ").append("    OPER_ACTION, ")
				.append("    PRECEDENT_PLAN_ID , ").append("    PRECEDENT_PLAN_VERSION , ")
				.append("    PRECEDENT_OPER_KEY , ").append("    CONDITION , ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ").append("    LAST_ACTION ").append(")VALUES( ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append(getTimestampFunction() + ", ")
				.append("    ?)");

		// The order follows the column list: eight caller values, then the current user for
		// UPDT_USERID, then "INSERTED" for LAST_ACTION.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperUpdateNumber);
		params.addParameter(action);
		params.addParameter(precedentPlanId);
		params.addParameter(precedentPlanVersion);
		params.addParameter(precedentOperationKey);
		params.addParameter(condition);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");

		// The target operation is identified by key and update number. The precedent is identified
		// by plan id, plan version and operation key only.
		insert(insertSql.toString(), params);
	}

}
