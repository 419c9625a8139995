package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * JDBC implementation of {@link IInspectionPlanDao}: inspection, audit and CA investigation plans
 * (SFSQA_INSP_PLAN_DESC), their steps (SFSQA_INSP_PLAN_INSP_STEPS, step names in
 * SFSQA_INSP_STEP_DEF), step inclusion controls or randomization rules
 * (SFSQA_INSP_PLAN_STEP_INCL_CTRL), step locations (SFSQA_INSP_PLAN_STEP_LOCATIONS), checklist
 * questions and verification items (SFSQA_CHECKLIST_INSP_ITEM, with their execution rules in
 * SFSQA_CHECKLIST_EXECUTE_RULES), planning tasks (SFFND_INSP_PLAN_TASK, SFFND_TASK) and the
 * audit processes of audit plans (SFSQA_AUDIT_PROCESS, SFSQA_AUDIT_PLNPRO_SCHD_DETAIL).
 * <p>
 * The statements are in their Oracle form; the SQL Server subclass replaces
 * selectInspectionStepId. Methods of the interface that nothing calls and whose arguments fit no
 * table throw {@link UnsupportedOperationException}.
 * </p>
 */
public class InspectionPlanDaoImpl extends JdbcDaoSupport implements IInspectionPlanDao {

	private static final String INTERFACE_NAME = "IInspectionPlanDao";

	/** The columns of a plan step copied from one plan revision to another. */
	private static final String STEP_COLUMNS = "STEP_NO, EXE_ORDER, ENFORCE_INSP_ITEM_SEQENCE_FLAG, SUBCOMP_PART_FLAG, "
			+ "APPLY_SEVERITY_RULE_FLAG, CHECKLIST_FLAG, FAI_ONLY_STATE_FLAG, FAILURE_FLAG, OPTIONAL_FLAG, "
			+ "APPLY_RANDOM_FLAG, ALLOW_OVERRIDE_FLAG, PRIORITY, LEAD_TIME, CERT, INCLUDE_COMP_INSP_FLAG, "
			+ ucfColumns("UCF_INSP_PLANIS_");

	/** The columns of a checklist question or verification item copied between steps. */
	private static final String ITEM_COLUMNS = "EXE_ORDER, CHECKLIST_ITEM_NAME, INSP_ITEM_DESC, DAT_COL_TYPE, "
			+ "CDC_REQUIRED_FLAG, UOM, FORMAT, LOWER_LIMIT, UPPER_LIMIT, TARGET_VALUE, VALIDATE_RESULT_FLAG, "
			+ "MASTER_SUB_FLAG, INSP_ITEM_GROUPING, REJECT_VALUE, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, TEMPLATE_FILE_ID, "
			+ "FILE_NAME, RESULT_ID, SKILL_CATEGORY, OPTIONAL_FLAG, TRUE_SKIP_TO_INSP_ITEM_ID, "
			+ "FALSE_SKIP_TO_INSP_ITEM_ID, SKIP_TO_INSP_ITEM_ID, " + ucfColumns("UCF_CHECKLIST_II_");

	/** The plan revision bound first, or the plan's latest when it is null (revision, plan). */
	private static final String REVISION_OR_LATEST = "COALESCE(?, (SELECT MAX(INSP_PLAN_REV) FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ?)) ";

	/**
	 * Must be set through setSoluminaSequence before getNextInspectionPlanId is called, which
	 * otherwise throws NullPointerException. It is the only source of new plan ids in this class.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * The user-configurable columns of a table with the given prefix, in the order the callers
	 * pass them: VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucfColumns(String prefix) {
		// The result ends with a space, not a comma, so callers can append ", NEXT_COLUMN", and
		// setClause drops the space when it splits. It holds 35 columns, the count behind
		// placeholders(35) and the 35 in placeholders(15 + 35).
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("NUM").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix)
				.append("VCH255_3, ").append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2 ");
		return columns.toString();
	}

	/**
	 * "col = ?, " for each of the given comma-separated columns, for UPDATE statements.
	 */
	private static String setClause(String columns) {
		StringBuffer clause = new StringBuffer();
		// Empty pieces, such as the one after a trailing comma, are skipped. Every column, the
		// last included, is followed by ", ", so the caller must append at least one more
		// assignment before WHERE. For "A, B " the result is "A = ?, B = ?, ".
		for (String column : columns.split(",")) {
			if (column.trim().length() > 0) {
				clause.append(column.trim()).append(" = ?, ");
			}
		}
		return clause.toString();
	}

	/**
	 * The column of the part master that holds a part's plan for the inspection type: Source,
	 * RECEIVING (destination) or Manufacturing, compared without regard to case.
	 */
	private static String inspectionPlanColumn(String inspectionType) {
		// The result is pasted into SQL, so only these three fixed column names can ever reach a
		// statement. Any other type, null included, throws IllegalArgumentException before any SQL
		// runs.
		if ("SOURCE".equalsIgnoreCase(inspectionType)) {
			return "SOURCE_INSP_PLAN_ID";
		} else if ("RECEIVING".equalsIgnoreCase(inspectionType)) {
			return "DEST_INSP_PLAN_ID";
		} else if ("MANUFACTURING".equalsIgnoreCase(inspectionType)) {
			return "MFG_INSP_PLAN_ID";
		}
		throw new IllegalArgumentException("Unknown inspection type: " + inspectionType);
	}

	/**
	 * The SELECT and FROM of a plan header, to be followed by a WHERE clause.
	 */
	private static String planSelect() {
		// Ends with a space so a WHERE clause can follow directly. The three header queries share
		// it, so their maps have the same keys.
		return "SELECT INSP_PLAN_ID, INSP_PLAN_REV, INSP_PLAN_NO, INSP_PLAN_TITLE, PLAN_TYPE, DOC_TYPE, WORK_FLOW, STATUS, "
				+ "NOTES, ALLOW_AUDITING, FAILURES_ALLOWED, MONTHS_2_CHECK, NUM_RESET, DATE_CREATED, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION FROM SFSQA_INSP_PLAN_DESC ";
	}

	/**
	 * The comma-separated columns, each qualified with the alias.
	 */
	private static String prefixed(String alias, String columns) {
		StringBuffer result = new StringBuffer();
		for (String column : columns.split(",")) {
			if (column.trim().length() > 0) {
				// The alias is given with its dot, as "A.", and no separator goes before the first
				// column. For "STEP_NO, EXE_ORDER" and "A." the result is "A.STEP_NO,
				// A.EXE_ORDER".
				result.append(result.length() == 0 ? "" : ", ").append(alias).append(column.trim());
			}
		}
		return result.toString();
	}

	/**
	 * Whether a plan with the number exists under the document type.
	 */
	@Override
	public boolean selectInspectionPlanNumberWithPlanTypeExist(String inspectionPlanNumber, String documentType) {
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_NO = ? AND DOC_TYPE = ? ";
		return exists(sql, params(inspectionPlanNumber, documentType));
	}

	@Override
	public String getNextInspectionPlanId() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * The id of the plan with the number and revision under the document type; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectInspectionPlanId(String inspectionPlanNumber, Number inspectionPlanRevision,
			String documentType) {
		String sql = "SELECT INSP_PLAN_ID FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_NO = ? AND INSP_PLAN_REV = ? AND DOC_TYPE = ? ";
		return queryForString(sql, params(inspectionPlanNumber, inspectionPlanRevision, documentType));
	}

	/**
	 * Copies the steps of a plan revision to revision 1 of a new plan.
	 */
	@Override
	public void insertInspectionPlanInspectionSteps(String inspectionPlanId, String copyFromInspectionPlanId,
			Number copyFromInspectionPlanRevision, String userName) {
		// The copied steps keep their step ids and every column of STEP_COLUMNS; only plan,
		// revision (always 1), user, time and last action are new. Source rows are read in the
		// same statement, and a source revision with no steps inserts nothing without an error.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_INSP_STEPS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, " + STEP_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, INSP_STEP_ID, " + STEP_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		insert(sql, params(inspectionPlanId, Integer.valueOf(1), userName, "INSERTED", copyFromInspectionPlanId,
				copyFromInspectionPlanRevision));
	}

	/**
	 * Copies a checklist step of a plan revision to revision 1 of a new plan under a new step id
	 * (new plan id, source plan id and revision, user, source step id, new step id).
	 */
	@Override
	public void insertInspectionPlanCheckListSteps(String inspectionPlanId, String copyFromInspectionPlanId,
			Number copyFromInspectionPlanRevision, String userName, String inspectionStepId,
			String newInspectionStepId) {
		// The source key makes this at most one row, stored under the new step id. A missing
		// source step inserts nothing without an error.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_INSP_STEPS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, " + STEP_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, " + STEP_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		insert(sql, params(inspectionPlanId, Integer.valueOf(1), newInspectionStepId, userName, "INSERTED",
				copyFromInspectionPlanId, copyFromInspectionPlanRevision, inspectionStepId));
	}

	/**
	 * Copies the inclusion controls of the steps of a plan revision to revision 1 of a new plan.
	 */
	@Override
	public void insertInspPlanInspStepInclusionControl(String inspectionPlanId, String copyFromInspectionPlanId,
			Number copyFromInspectionPlanRevision, String userName) {
		// Ranges, frequency, random percent and days to next inclusion are copied unchanged for
		// every step of the source revision.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_STEP_INCL_CTRL (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, DPPM_FROM, "
				+ "DPPM_TO, FREQUENCY, RANDOM_PERCENT, MAX_DAYS_TO_NEXT_INCLUSION, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, INSP_STEP_ID, DPPM_FROM, DPPM_TO, FREQUENCY, RANDOM_PERCENT, MAX_DAYS_TO_NEXT_INCLUSION, ?, "
				+ getTimestampFunction() + ", ? FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		insert(sql, params(inspectionPlanId, Integer.valueOf(1), userName, "INSERTED", copyFromInspectionPlanId,
				copyFromInspectionPlanRevision));
	}

	/**
	 * Copies the inclusion controls of a checklist step to the step's copy on revision 1 of a new
	 * plan.
	 */
	@Override
	public void insertInspPlanCyheckListInclusionControl(String inspectionPlanId, String copyFromInspectionPlanId,
			Number copyFromInspectionPlanRevision, String userName, String inspectionStepId,
			String newInspectionStepId) {
		// Copies every range of the one source step under the new step id; a step with no ranges
		// inserts nothing.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_STEP_INCL_CTRL (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, DPPM_FROM, "
				+ "DPPM_TO, FREQUENCY, RANDOM_PERCENT, MAX_DAYS_TO_NEXT_INCLUSION, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, DPPM_FROM, DPPM_TO, FREQUENCY, RANDOM_PERCENT, MAX_DAYS_TO_NEXT_INCLUSION, ?, "
				+ getTimestampFunction() + ", ? FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		insert(sql, params(inspectionPlanId, Integer.valueOf(1), newInspectionStepId, userName, "INSERTED",
				copyFromInspectionPlanId, copyFromInspectionPlanRevision, inspectionStepId));
	}

	/**
	 * Puts a plan revision into a work package (package id, plan id, revision, user).
	 */
	@Override
	public void insertInspectionPlanToPkg(String workPackageId, String inspectionPlanId,
			Number inspectionPlanRevision, String userName) {
		String sql = "INSERT INTO SFSQA_PWP_INSP_PLAN_XREF (PWP_ID, INSP_PLAN_ID, INSP_PLAN_REV, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(workPackageId, inspectionPlanId, inspectionPlanRevision, userName, "INSERTED"));
	}

	/**
	 * The work flow step taken from a queue type and status of a task type to a task type (from
	 * task type, from queue type, from status, to task type); throws
	 * EmptyResultDataAccessException when there is none and IncorrectResultSizeDataAccessException
	 * when there are several.
	 */
	@Override
	public Map selectWorkFlowData(String taskType, String fromQueueType, String fromStatus, String toTaskType) {
		String sql = "SELECT TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, NEW_TASK_ACTION, ENDING_TASK_FLAG FROM SFFND_WORK_FLOW "
				+ "WHERE FROM_TASK_TYPE = ? AND FROM_QUEUE_TYPE = ? AND FROM_STATUS = ? AND TO_TASK_TYPE = ? ";
		return queryForMap(sql, params(taskType, fromQueueType, fromStatus, toTaskType));
	}

	/**
	 * Creates a plan revision; the queue type is its first status.
	 */
	@Override
	public void insertInspectionPlanDescription(String inspectionPlanId, String inspectionPlanNumber,
			Number inspectionPlanRevision, String queueType, String inspectionPlanTitle, String userName,
			String notes, String planType, String ucfInspectionPlanVch1, String ucfInspectionPlanVch2,
			String ucfInspectionPlanVch3, String ucfInspectionPlanVch4, String ucfInspectionPlanVch5,
			String ucfInspectionPlanVch6, String ucfInspectionPlanVch7, String ucfInspectionPlanVch8,
			String ucfInspectionPlanVch9, String ucfInspectionPlanVch10, String ucfInspectionPlanVch11,
			String ucfInspectionPlanVch12, String ucfInspectionPlanVch13, String ucfInspectionPlanVch14,
			String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2,
			Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5,
			Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3,
			Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1,
			String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3, String ucfInspectionPlanFlag4,
			String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551, String ucfInspectionPlanVch2552,
			String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001, String ucfInspectionPlanVch40002,
			String documentType, String workFlow, Number failuresAllowed, Number months2check,
			Number resetLotNumber) {
		// There are 8 values before the user fields, the 35 user fields of placeholders(35), 5
		// after them, and LAST_ACTION: 49 bound values. The queue type is stored as STATUS.
		// DATE_CREATED and TIME_STAMP both take the database time.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_DESC (INSP_PLAN_ID, INSP_PLAN_NO, INSP_PLAN_REV, STATUS, INSP_PLAN_TITLE, "
				+ "UPDT_USERID, NOTES, PLAN_TYPE, " + ucfColumns("UCF_INSP_PLAN_") + ", DOC_TYPE, WORK_FLOW, FAILURES_ALLOWED, "
				+ "MONTHS_2_CHECK, NUM_RESET, DATE_CREATED, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, " + placeholders(35) + ", ?, ?, ?, ?, ?, " + getTimestampFunction() + ", "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, queueType,
				inspectionPlanTitle,
				userName, notes, planType, ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8, ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12, ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5, ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552, ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002, documentType, workFlow, failuresAllowed, months2check, resetLotNumber, "INSERTED"));
	}

	@Override
	public void insertInspectionPlanInspectionSteps(String planId, Number planRevision, String stepId,
			String itemToInspect, Number responsibilityFlag, String itemMeasure, String itemTolerance,
			String sensitivityFlag, String itemLSL, String itemUSL, String itemInspector, String itemAcc,
			String itemDefect, String itemCriticalFlag, String itemOperator, String itemType, Number subordinateFlag,
			String userId) {
		// Always throws; see notSupported.
		throw notSupported("insertInspectionPlanInspectionSteps(18 arguments)");
	}

	/**
	 * Unassigns a plan from the parts it is the plan of for an inspection type (Source, RECEIVING
	 * or Manufacturing).
	 */
	@Override
	public int updateInspectionPlanParts(String inspectionPlanId, String inspectionType, String userName) {
		String column = inspectionPlanColumn(inspectionType);
		// Clears the column on every part that has the plan for this inspection type, however
		// many, and returns how many parts lost it.
		String sql = "UPDATE SFPL_ITEM_DESC_MASTER_ALL SET " + column + " = NULL, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + column + " = ? ";
		return update(sql, params(userName, "UPDATED", inspectionPlanId));
	}

	/**
	 * Deletes the inclusion controls of all steps of a plan revision.
	 */
	@Override
	public int deleteInspectionPlanStepControl(String inspectionPlanId, Number inspectionPlanRevision) {
		String sql = "DELETE FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Deletes the planning tasks (SFFND_TASK) of a plan revision; their links to the plan stay
	 * until deleteTask.
	 */
	@Override
	public int deleteInspectionPlanTask(String inspectionPlanId, Number inspectionPlanRevision) {
		// The task ids are found through SFFND_INSP_PLAN_TASK, so this must run before deleteTask
		// removes those links. Run after it, the delete matches nothing and the tasks stay.
		String sql = "DELETE FROM SFFND_TASK WHERE TASK_ID IN (SELECT TASK_ID FROM SFFND_INSP_PLAN_TASK "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ?) ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Deletes the routings of the communications of the tasks of a plan revision.
	 */
	@Override
	public int deleteCommunicationRouting(String inspectionPlanId, Number inspectionPlanRevision) {
		// The routings are found through the task links and SFFND_COMM. This must therefore run
		// before deleteTask, and before the communications of those tasks are removed.
		String sql = "DELETE FROM SFFND_COMM_ROUTING WHERE COMM_ID IN (SELECT C.COMM_ID FROM SFFND_COMM C, SFFND_INSP_PLAN_TASK T "
				+ "WHERE T.INSP_PLAN_ID = ? AND T.INSP_PLAN_REV = ? AND C.TASK_ID = T.TASK_ID) ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	@Override
	public int deleteCommunications(String eventName) {
		// Always throws; see notSupported.
		throw notSupported("deleteCommunications");
	}

	/**
	 * Deletes the links of a plan revision to its tasks.
	 */
	@Override
	public int deleteTask(String inspectionPlanId, Number inspectionPlanRevision) {
		// The task and routing deletes find their rows through these links, so this one comes
		// after them.
		String sql = "DELETE FROM SFFND_INSP_PLAN_TASK WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	@Override
	public int deleteInspectionPlanDescription(String inspectionPlanId, Number inspectionPlanRevision) {
		// Only the header row of the revision is touched; its steps, inclusion controls,
		// locations, tasks and package links have their own deletes.
		String sql = "DELETE FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * The planning task of a plan revision; throws EmptyResultDataAccessException when it has none.
	 */
	@Override
	public String selectTaskId(String inspectionPlanId, Number inspectionPlanRevision) {
		// MAX turns several tasks into one, the highest id as the database compares them. HAVING
		// COUNT(*) > 0 drops the single null row an aggregate returns over no rows, so a revision
		// without a task ends in EmptyResultDataAccessException rather than null.
		String sql = "SELECT MAX(TASK_ID) AS TASK_ID FROM SFFND_INSP_PLAN_TASK WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "HAVING COUNT(*) > 0 ";
		return queryForString(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	@Override
	public int deletePwpInspectionPlanXref(String inspectionPlanId, Number inspectionPlanRevision) {
		String sql = "DELETE FROM SFSQA_PWP_INSP_PLAN_XREF WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Moves a plan revision from one work package to another (from package, plan id, revision, to
	 * package, user); with no source package the revision moves from whatever package it is in.
	 */
	@Override
	public int updateInspectionPlanWorkPackage(String fromWorkPackageId, String inspectionPlanId,
			Number inspectionPlanRevision, String toWorkPackageId, String userName) {
		// The source package is bound twice. Null leaves the package test out, so every link of
		// the revision moves; otherwise only the link in that package moves. Returns 0 when
		// nothing matched.
		String sql = "UPDATE SFSQA_PWP_INSP_PLAN_XREF SET PWP_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND (? IS NULL OR PWP_ID = ?) ";
		return update(sql, params(toWorkPackageId, userName, "UPDATED", inspectionPlanId, inspectionPlanRevision,
				fromWorkPackageId, fromWorkPackageId));
	}

	/**
	 * Rewrites the header of a plan revision: title, notes and user fields.
	 */
	@Override
	public int updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionPlanTitle, String notes, String userName, String ucfInspectionPlanVch1,
			String ucfInspectionPlanVch2, String ucfInspectionPlanVch3, String ucfInspectionPlanVch4,
			String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7,
			String ucfInspectionPlanVch8, String ucfInspectionPlanVch9, String ucfInspectionPlanVch10,
			String ucfInspectionPlanVch11, String ucfInspectionPlanVch12, String ucfInspectionPlanVch13,
			String ucfInspectionPlanVch14, String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1,
			Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4,
			Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2,
			Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5,
			String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
			String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
			String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
			String ucfInspectionPlanVch40002) {
		// setClause turns the 35 user fields into "col = ?, " pairs. The values therefore go
		// title, notes, the 35 user fields, user, UPDATED, plan id and revision: 41 in all. Status
		// and plan type are not touched.
		String sql = "UPDATE SFSQA_INSP_PLAN_DESC SET INSP_PLAN_TITLE = ?, NOTES = ?, " + setClause(ucfColumns("UCF_INSP_PLAN_"))
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return update(sql, params(inspectionPlanTitle, notes, ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8, ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12, ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5, ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552, ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002, userName, "UPDATED", inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Makes a plan the plan of a part for an inspection type (Source, RECEIVING or Manufacturing).
	 */
	@Override
	public int updateItemMasterSourceOrDestPlanId(String inspectionType, String inspectionPlanId, String userName,
			String itemId) {
		// Overwrites whatever plan the part had for the type. Returns 0 when no part has the item
		// id.
		String sql = "UPDATE SFPL_ITEM_DESC_MASTER_ALL SET " + inspectionPlanColumn(inspectionType) + " = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE ITEM_ID = ? ";
		return update(sql, params(inspectionPlanId, userName, "UPDATED", itemId));
	}

	/**
	 * Unassigns the plan of a part for an inspection type.
	 */
	@Override
	public int updateItemMasterUnassignPlanId(String inspectionType, String userName, String itemId) {
		String sql = "UPDATE SFPL_ITEM_DESC_MASTER_ALL SET " + inspectionPlanColumn(inspectionType) + " = NULL, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE ITEM_ID = ? ";
		return update(sql, params(userName, "UPDATED", itemId));
	}

	/**
	 * The item of a part number and change; throws EmptyResultDataAccessException when there is
	 * none.
	 */
	@Override
	public String selectItemId(String partNumber, String partChange) {
		String sql = "SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ";
		return queryForString(sql, params(partNumber, partChange));
	}

	/**
	 * The status of a plan revision (the latest when the revision is null); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public String selectInspectionPlanStatus(String inspectionPlanId, Number inspectionPlanRevision) {
		// REVISION_OR_LATEST takes the revision and then the plan id again, hence the plan id
		// bound twice. For a plan with no header at all the latest revision is null and nothing
		// matches.
		String sql = "SELECT STATUS FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = " + REVISION_OR_LATEST;
		return queryForString(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionPlanId));
	}

	/**
	 * The header of a plan revision; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectInspectionPlanDetail(String inspectionPlanId, Number inspectionPlanRevision) {
		return queryForMap(planSelect() + "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ",
				params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * The steps of a plan revision in execution order, with their name and type.
	 */
	@Override
	public List selectInspectionPlanSteps(String inspectionPlanId, Number inspectionPlanRevision) {
		// The join drops steps whose id has no step definition. Steps with the same execution
		// order come out by step number.
		String sql = "SELECT A.INSP_PLAN_ID, A.INSP_PLAN_REV, A.INSP_STEP_ID, " + prefixed("A.", STEP_COLUMNS)
				+ ", B.INSP_STEP_NAME, B.INSP_STEP_DESC, B.STEP_TYPE "
				+ "FROM SFSQA_INSP_PLAN_INSP_STEPS A, SFSQA_INSP_STEP_DEF B "
				+ "WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND B.INSP_STEP_ID = A.INSP_STEP_ID "
				+ "ORDER BY A.EXE_ORDER, A.STEP_NO ";
		return queryForList(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * The checklist steps of a plan revision in execution order.
	 */
	@Override
	public List selectInspectionPlanChecklistSteps(String inspectionPlanId, Number inspectionPlanRevision) {
		// Only steps whose CHECKLIST_FLAG is exactly Y are listed.
		String sql = "SELECT A.INSP_STEP_ID, A.STEP_NO, A.EXE_ORDER, B.INSP_STEP_NAME, B.STEP_TYPE "
				+ "FROM SFSQA_INSP_PLAN_INSP_STEPS A, SFSQA_INSP_STEP_DEF B "
				+ "WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND A.CHECKLIST_FLAG = ? AND B.INSP_STEP_ID = A.INSP_STEP_ID "
				+ "ORDER BY A.EXE_ORDER, A.STEP_NO ";
		return queryForList(sql, params(inspectionPlanId, inspectionPlanRevision, "Y"));
	}

	/**
	 * One step of a plan revision; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectInspectionStepDetails(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId) {
		String sql = "SELECT INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, " + STEP_COLUMNS + ", UPDT_USERID, TIME_STAMP "
				+ "FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		return queryForMap(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId));
	}

	/**
	 * Whether another step of the plan revision has the step number (compared without regard to
	 * case).
	 */
	@Override
	public boolean inspectionPlanStepNoExists(String inspectionPlanId, Number inspectionPlanRevision,
			String stepNumber) {
		// UPPER on both sides makes 10a and 10A the same number. No step of the revision is left
		// out of the check.
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "AND UPPER(STEP_NO) = UPPER(?) ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, stepNumber));
	}

	@Override
	public boolean inspectionPlanStepIdExists(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId) {
		// With a null revision the step is looked up in the plan's latest revision; the plan id is
		// bound a second time for REVISION_OR_LATEST.
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = " + REVISION_OR_LATEST
				+ "AND INSP_STEP_ID = ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionPlanId, inspectionStepId));
	}

	/**
	 * The execution order of a step of a plan revision; throws EmptyResultDataAccessException when
	 * the plan has no such step.
	 */
	@Override
	public Number selectInspectionStepExecutionOrder(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId) {
		String sql = "SELECT EXE_ORDER FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "AND INSP_STEP_ID = ? ";
		return (Number) queryForObject(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId),
				Number.class);
	}

	/**
	 * Adds a step to a plan revision.
	 */
	@Override
	public void insertInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String stepNumber, Number executionOrder, String enforceInspItemSequenceFlag,
			String subComponentPartFlag, String applySeverityRuleFlag, String checkListFlag, String faiOnlyStateFlag,
			String failureFlagToPass, String optionalFlag, String applyRandomFlag, String allowOverrideFlag,
			String created_by, String priority, Number leadTime, String certificate,
			String includeComponentInspection, String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4, String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10, String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1, Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2, Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4, Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3, String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001, String ucfInspectionPlanInspStepVch40002) {
		// placeholders(15 + 35) covers STEP_COLUMNS: 15 fixed columns and 35 user fields. With the
		// three key values, the user and LAST_ACTION, 55 values are bound.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_INSP_STEPS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, " + STEP_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, " + placeholders(15 + 35) + ", ?, "
				+ getTimestampFunction() + ", ?) ";
		// The values follow STEP_COLUMNS, not the parameter list. priority follows
		// allowOverrideFlag, and created_by comes after the user fields, for UPDT_USERID.
		insert(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, stepNumber, executionOrder,
				enforceInspItemSequenceFlag, subComponentPartFlag, applySeverityRuleFlag, checkListFlag,
						faiOnlyStateFlag,
				failureFlagToPass, optionalFlag, applyRandomFlag, allowOverrideFlag, priority, leadTime, certificate,
				includeComponentInspection, ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002, created_by, "INSERTED"));
	}

	/**
	 * The step number and execution order of a step of a plan revision; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectInspectionStepNo(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId) {
		String sql = "SELECT STEP_NO, EXE_ORDER FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "AND INSP_STEP_ID = ? ";
		return queryForMap(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId));
	}

	/**
	 * Whether the given step of the plan revision already has the execution order.
	 */
	@Override
	public boolean selectExecutionOrderExists(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, Number executionOrder) {
		// Looks only at the one step given, not at the execution orders of the other steps.
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? "
				+ "AND EXE_ORDER = ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, executionOrder));
	}

	/**
	 * Rewrites a step of a plan revision; the key (plan id, revision, step id) comes last.
	 */
	@Override
	public int updateInspectionPlanInspectionStep(String stepNumber, Number executionOrder,
			String enforceInspectionItemSequenceFlag, String subComponentPartFlag, String applySeverityRuleFlag,
			String checkListFlag, String faiOnlyStateFlag, String failureFlagToPass, String optionalFlag,
			String applyRandomFlag, String allowOverrideFlag, String userName, String priority, Number leadTime,
			String certificate, String includeComponentInspection, String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4, String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10, String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1, Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2, Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4, Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3, String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001, String ucfInspectionPlanInspStepVch40002,
			String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId) {
		// Here the user sits among the fixed columns, after ALLOW_OVERRIDE_FLAG, so userName is
		// the twelfth value. The key values come last, after UPDATED.
		String sql = "UPDATE SFSQA_INSP_PLAN_INSP_STEPS SET STEP_NO = ?, EXE_ORDER = ?, ENFORCE_INSP_ITEM_SEQENCE_FLAG = ?, "
				+ "SUBCOMP_PART_FLAG = ?, APPLY_SEVERITY_RULE_FLAG = ?, CHECKLIST_FLAG = ?, FAI_ONLY_STATE_FLAG = ?, "
				+ "FAILURE_FLAG = ?, OPTIONAL_FLAG = ?, APPLY_RANDOM_FLAG = ?, ALLOW_OVERRIDE_FLAG = ?, UPDT_USERID = ?, "
				+ "PRIORITY = ?, LEAD_TIME = ?, CERT = ?, INCLUDE_COMP_INSP_FLAG = ?, " + setClause(ucfColumns("UCF_INSP_PLANIS_"))
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		return update(sql, params(stepNumber, executionOrder, enforceInspectionItemSequenceFlag, subComponentPartFlag,
				applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag, failureFlagToPass, optionalFlag,
						applyRandomFlag,
				allowOverrideFlag, userName, priority, leadTime, certificate, includeComponentInspection,
				ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002, "UPDATED", inspectionPlanId, inspectionPlanRevision, inspectionStepId));
	}

	/**
	 * Whether a step of a plan revision has randomization rules (inclusion controls).
	 */
	@Override
	public boolean selectStepWithRandomizationRuleExists(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId));
	}

	/**
	 * Deletes the randomization rules (inclusion controls) of a step of a plan revision.
	 */
	@Override
	public int deleteInspectionStepRandomizationRules(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId) {
		String sql = "DELETE FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId));
	}

	@Override
	public int deleteInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId) {
		// Only the step row; its inclusion controls and locations are deleted by their own
		// methods.
		String sql = "DELETE FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId));
	}

	/**
	 * The apply-random flag of a step of a plan revision; null when the step does not exist.
	 */
	@Override
	public String selectInspPlanInspStepRandomFlag(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId) {
		String sql = "SELECT APPLY_RANDOM_FLAG FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "AND INSP_STEP_ID = ? ";
		return (String) firstValue(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId), "APPLY_RANDOM_FLAG");
	}

	/**
	 * Looks for the inclusion control range of a step that holds the DPPM value; returns normally
	 * when one does and throws EmptyResultDataAccessException when none does, which is what the
	 * caller tests for.
	 */
	@Override
	public void selectInspPlanInspStepInclusionRange(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, Number dppm) {
		// BETWEEN includes both ends: for a range 0 to 100, a DPPM of 0 or 100 lies in it. A null
		// DPPM matches nothing and so throws.
		String sql = "SELECT DPPM_FROM, DPPM_TO FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "AND INSP_STEP_ID = ? AND ? BETWEEN DPPM_FROM AND DPPM_TO ";
		List rows = queryForList(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, dppm));
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
	}

	/**
	 * Looks for an inclusion control range of a step that lies inside the given range; returns
	 * normally when one does and throws EmptyResultDataAccessException when none does.
	 */
	@Override
	public void selectInspPlanInspStepInclusionRange(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, Number dppmFrom, Number dppmTo) {
		// Only ranges lying wholly inside the given one are found. With 0 to 100 given, an
		// existing 20 to 80 is found but an existing 50 to 150 is not.
		String sql = "SELECT DPPM_FROM, DPPM_TO FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "AND INSP_STEP_ID = ? AND DPPM_FROM >= ? AND DPPM_TO <= ? ";
		List rows = queryForList(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, dppmFrom,
				dppmTo));
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
	}

	@Override
	public void insertInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, Number dppmFrom, Number dppmTo, Number frequency, Number randomPercent,
			Number maximumDaysToNextInclusion, String userName) {
		// Rows are inserted as given; whether ranges overlap is tested through the two
		// selectInspPlanInspStepInclusionRange methods.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_STEP_INCL_CTRL (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, DPPM_FROM, DPPM_TO, "
				+ "FREQUENCY, RANDOM_PERCENT, MAX_DAYS_TO_NEXT_INCLUSION, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, dppmFrom, dppmTo, frequency,
				randomPercent, maximumDaysToNextInclusion, userName, "INSERTED"));
	}

	/**
	 * Rewrites the inclusion control of a step for a DPPM range.
	 */
	@Override
	public int updateInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, Number dppmFrom, Number dppmTo, Number frequency, Number randomPercent,
			Number maximumDaysToNextInclusion, String userName) {
		// The range is part of the key, so a row is found only by its exact DPPM_FROM and DPPM_TO.
		// The range itself cannot be changed here; that takes a delete and an insert.
		String sql = "UPDATE SFSQA_INSP_PLAN_STEP_INCL_CTRL SET FREQUENCY = ?, RANDOM_PERCENT = ?, MAX_DAYS_TO_NEXT_INCLUSION = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? AND DPPM_FROM = ? AND DPPM_TO = ? ";
		return update(sql, params(frequency, randomPercent, maximumDaysToNextInclusion, userName, "UPDATED",
				inspectionPlanId, inspectionPlanRevision, inspectionStepId, dppmFrom, dppmTo));
	}

	@Override
	public int deleteInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, Number dppmFrom, Number dppmTo) {
		String sql = "DELETE FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? "
				+ "AND DPPM_FROM = ? AND DPPM_TO = ? ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, dppmFrom, dppmTo));
	}

	/**
	 * The header of the highest revision of a plan; throws EmptyResultDataAccessException when the
	 * plan does not exist.
	 */
	@Override
	public Map selectInspectionPlanMaxRevisionInfo(String inspectionPlanId) {
		// The plan id is bound twice, once for the row and once for the MAX subquery.
		return queryForMap(planSelect() + "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = "
				+ "(SELECT MAX(INSP_PLAN_REV) FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ?) ",
				params(inspectionPlanId, inspectionPlanId));
	}

	/**
	 * Creates the next revision of a plan as a copy of the given (latest) revision's header, in the
	 * given first status (plan number, plan id, revision copied, status, user, notes).
	 */
	@Override
	public void insertInspectionPlanRevisionDescription(String inspectionPlanNumber, String inspectionPlanId,
			Number inspectionPlanRevision, String queueType, String userName, String notes) {
		// The new revision is the copied one plus one: copying revision 3 creates revision 4.
		// COALESCE keeps the copied notes when the notes given are null. The plan number comes
		// from the argument; the title, types, work flow, qualification values and user fields
		// come from the copied row. DATE_CREATED and TIME_STAMP are the database time.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_DESC (INSP_PLAN_ID, INSP_PLAN_NO, INSP_PLAN_REV, STATUS, INSP_PLAN_TITLE, "
				+ "NOTES, PLAN_TYPE, DOC_TYPE, WORK_FLOW, ALLOW_AUDITING, FAILURES_ALLOWED, MONTHS_2_CHECK, NUM_RESET, "
				+ ucfColumns("UCF_INSP_PLAN_") + ", DATE_CREATED, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT INSP_PLAN_ID, ?, INSP_PLAN_REV + 1, ?, INSP_PLAN_TITLE, COALESCE(?, NOTES), PLAN_TYPE, DOC_TYPE, "
				+ "WORK_FLOW, ALLOW_AUDITING, FAILURES_ALLOWED, MONTHS_2_CHECK, NUM_RESET, " + ucfColumns("UCF_INSP_PLAN_") + ", "
				+ getTimestampFunction() + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		insert(sql, params(inspectionPlanNumber, queueType, notes, userName, "INSERTED", inspectionPlanId,
				inspectionPlanRevision));
	}

	/**
	 * Copies the steps of a plan revision to the next revision.
	 */
	@Override
	public void insertInspectionSteps(String inspectionPlanId, Number inspectionPlanRevision, String userName) {
		// Run with the same revision as insertInspectionPlanRevisionDescription, so the steps land
		// on the revision it created (given + 1). Step ids are kept.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_INSP_STEPS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, " + STEP_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT INSP_PLAN_ID, INSP_PLAN_REV + 1, INSP_STEP_ID, " + STEP_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		insert(sql, params(userName, "INSERTED", inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Copies a checklist step of a plan revision to the next revision under a new step id.
	 */
	@Override
	public void insertInspectionCheckListSteps(String inspectionPlanId, Number inspectionPlanRevision,
			String userName, String inspectionStepId, String newInspectionStepId) {
		String sql = "INSERT INTO SFSQA_INSP_PLAN_INSP_STEPS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, " + STEP_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT INSP_PLAN_ID, INSP_PLAN_REV + 1, ?, " + STEP_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		insert(sql, params(newInspectionStepId, userName, "INSERTED", inspectionPlanId, inspectionPlanRevision,
				inspectionStepId));
	}

	/**
	 * Copies the randomization rules (inclusion controls) of a plan revision to the next revision.
	 */
	@Override
	public void insertInspectionStepsRandomizationRules(String inspectionPlanId, Number inspectionPlanRevision,
			String userName) {
		String sql = "INSERT INTO SFSQA_INSP_PLAN_STEP_INCL_CTRL (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, DPPM_FROM, DPPM_TO, "
				+ "FREQUENCY, RANDOM_PERCENT, MAX_DAYS_TO_NEXT_INCLUSION, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT INSP_PLAN_ID, INSP_PLAN_REV + 1, INSP_STEP_ID, DPPM_FROM, DPPM_TO, FREQUENCY, RANDOM_PERCENT, "
				+ "MAX_DAYS_TO_NEXT_INCLUSION, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		insert(sql, params(userName, "INSERTED", inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Copies the randomization rules of a checklist step to its copy on the next revision.
	 */
	@Override
	public void insertInspectionCheckListStepsRandomizationRules(String inspectionPlanId,
			Number inspectionPlanRevision, String userName, String inspectionStepId, String newInspectionStepId) {
		String sql = "INSERT INTO SFSQA_INSP_PLAN_STEP_INCL_CTRL (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, DPPM_FROM, DPPM_TO, "
				+ "FREQUENCY, RANDOM_PERCENT, MAX_DAYS_TO_NEXT_INCLUSION, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT INSP_PLAN_ID, INSP_PLAN_REV + 1, ?, DPPM_FROM, DPPM_TO, FREQUENCY, RANDOM_PERCENT, "
				+ "MAX_DAYS_TO_NEXT_INCLUSION, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		insert(sql, params(newInspectionStepId, userName, "INSERTED", inspectionPlanId, inspectionPlanRevision,
				inspectionStepId));
	}

	/**
	 * Puts the next revision of a plan (revision given + 1) into a work package.
	 */
	@Override
	public void insertInspectionPlanPWPXRef(String inspectionPlanId, Number inspectionPlanRevision, String userName,
			String workPackageId) {
		String sql = "INSERT INTO SFSQA_PWP_INSP_PLAN_XREF (PWP_ID, INSP_PLAN_ID, INSP_PLAN_REV, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// Computed in Java to match the INSP_PLAN_REV + 1 of the copy statements, so revision 3
		// puts revision 4 into the package. intValue drops any fraction, and a null revision
		// throws NullPointerException.
		insert(sql, params(workPackageId, inspectionPlanId, Integer.valueOf(inspectionPlanRevision.intValue() + 1),
				userName,
				"INSERTED"));
	}

	/**
	 * The END CHECKLIST question of a checklist step of a plan revision.
	 */
	@Override
	public List selectEndCheckListInspectionItem(String inspectionPlanId, Number inspectionPlanRevision,
			String checklistStepId) {
		// The question is found by its fixed name END CHECKLIST. The list is empty when the step
		// has no such question.
		String sql = "SELECT A.INSP_STEP_ID, A.INSP_ITEM_ID, A.CHECKLIST_ITEM_NAME, A.CDC_REQUIRED_FLAG, A.FORMAT "
				+ "FROM SFSQA_CHECKLIST_INSP_ITEM A "
				+ "WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND A.INSP_STEP_ID = ? AND A.CHECKLIST_ITEM_NAME = ? ";
		return queryForList(sql, params(inspectionPlanId, inspectionPlanRevision, checklistStepId, "END CHECKLIST"));
	}

	/**
	 * Whether a checklist question leads somewhere: a skip-to question is set for it, or it is
	 * optional, or its format (Accept/Reject) takes true and false skip-to questions and one of them
	 * is set.
	 */
	@Override
	public boolean selectGotoQuestionExists(String inspectionPlanId, Number inspectionPlanRevision,
			String checklistStepId, String checklistQuestionId, String optionalFlag, String format) {
		// The optional flag is compared with Y in exact case. The format is upper-cased, so
		// Accept/Reject in any case matches ACCEPT/REJECT. For that format a true or false skip-to
		// is enough; for any other format only SKIP_TO_INSP_ITEM_ID or the optional flag counts. A
		// question that does not exist gives false.
		String sql = "SELECT 1 FROM SFSQA_CHECKLIST_INSP_ITEM WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? "
				+ "AND INSP_ITEM_ID = ? AND (SKIP_TO_INSP_ITEM_ID IS NOT NULL OR ? = ? "
				+ "    OR (UPPER(?) = ? AND (TRUE_SKIP_TO_INSP_ITEM_ID IS NOT NULL OR FALSE_SKIP_TO_INSP_ITEM_ID IS NOT NULL))) ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, checklistStepId, checklistQuestionId,
				optionalFlag, "Y", format, "ACCEPT/REJECT"));
	}

	/**
	 * Adds a fixed question (END CHECKLIST or HOLD CHECKLIST) to a checklist step.
	 */
	@Override
	public void insertEndChecklistInspItem(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId, String itemName, String dataCollectionType,
			String itemDescription, Number executionOrder, String status, String cdcRequiredFlag, String userName,
			String uom, String format, String masterSubFlag, String lowerLimit, String upperLimit,
			String targetValue, String validateResultFlag, String rejectValue, String insItemGrouping,
			String resultId, String skillCategory, Date obsoleteDate, Number obsoleteCount, Number templateFileId,
			String fileName, String itemType) {
		// The 27 placeholders are the 26 columns from INSP_PLAN_ID to INSP_ITEM_TYPE plus
		// UPDT_USERID; the last value is LAST_ACTION.
		String sql = "INSERT INTO SFSQA_CHECKLIST_INSP_ITEM (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "CHECKLIST_ITEM_NAME, DAT_COL_TYPE, INSP_ITEM_DESC, EXE_ORDER, STATUS, CDC_REQUIRED_FLAG, UOM, FORMAT, "
				+ "MASTER_SUB_FLAG, LOWER_LIMIT, UPPER_LIMIT, TARGET_VALUE, VALIDATE_RESULT_FLAG, REJECT_VALUE, "
				+ "INSP_ITEM_GROUPING, RESULT_ID, SKILL_CATEGORY, OBS_DATE, OBSOLETE_COUNT, TEMPLATE_FILE_ID, FILE_NAME, "
				+ "INSP_ITEM_TYPE, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (" + placeholders(27) + ", " + getTimestampFunction() + ", ?) ";
		insert(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId, itemName,
				dataCollectionType, itemDescription, executionOrder, status, cdcRequiredFlag, uom, format,
						masterSubFlag,
				lowerLimit, upperLimit, targetValue, validateResultFlag, rejectValue, insItemGrouping, resultId,
				skillCategory, obsoleteDate, obsoleteCount, templateFileId, fileName, itemType, userName, "INSERTED"));
	}

	@Override
	public int updateInspectionPlanStep(String stepNumber, Number executionOrder, String userName,
			String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId) {
		// Changes only the step number and execution order; the other step columns keep their
		// values.
		String sql = "UPDATE SFSQA_INSP_PLAN_INSP_STEPS SET STEP_NO = ?, EXE_ORDER = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		return update(sql, params(stepNumber, executionOrder, userName, "UPDATED", inspectionPlanId, inspectionPlanRevision,
				inspectionStepId));
	}

	/**
	 * Whether the plan revision has an authorization-to-ship or authorization-to-stock step.
	 */
	@Override
	public boolean selectAtsStepExists(String inspectionPlanId, Number inspectionPlanRevision) {
		// Compares step ids, not step names, with the two fixed ids.
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID IN (?, ?) ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_SHIP", "AUTHORIZATION_TO_STOCK"));
	}

	/**
	 * Sets the status of the revisions of the plan before the one given.
	 */
	@Override
	public int updateInspectionPlanStatus(String inspectionPlanId, String status, String userName,
			Number inspectionPlanRevision) {
		// Only strictly lower revisions change: with revision 3 given, revisions 1 and 2 take the
		// status and 3 keeps its own.
		String sql = "UPDATE SFSQA_INSP_PLAN_DESC SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV < ? ";
		return update(sql, params(status, userName, "UPDATED", inspectionPlanId, inspectionPlanRevision));
	}

	@Override
	public int updateTask(String status, String notes, String userName, String taskId) {
		// The values follow this SET list: status, notes, UPDATED, and only then the user.
		String sql = "UPDATE SFFND_TASK SET STATUS = ?, NOTES = ?, LAST_ACTION = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + " WHERE TASK_ID = ? ";
		return update(sql, params(status, notes, "UPDATED", userName, taskId));
	}

	@Override
	public int updateInspectionPlanDescription(String status, String userName, String inspectionPlanId,
			Number inspectionPlanRevision) {
		String sql = "UPDATE SFSQA_INSP_PLAN_DESC SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return update(sql, params(status, userName, "UPDATED", inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Whether a task has communications that are not closed.
	 */
	@Override
	public boolean selectCommunicationExists(String taskId) {
		// A communication with a null status is not counted, since NOT IN gives unknown for null.
		String sql = "SELECT 1 FROM SFFND_COMM WHERE TASK_ID = ? AND COMM_STATUS NOT IN (?, ?) ";
		return exists(sql, params(taskId, "CLOSED", "CANCEL"));
	}

	/**
	 * The ids of the communications of the tasks of a plan revision.
	 */
	@Override
	public List selectCommunicationIds(String inspectionPlanId, Number inspectionPlanRevision) {
		String sql = "SELECT C.COMM_ID FROM SFFND_COMM C, SFFND_INSP_PLAN_TASK T "
				+ "WHERE T.INSP_PLAN_ID = ? AND T.INSP_PLAN_REV = ? AND C.TASK_ID = T.TASK_ID ";
		List rows = queryForList(sql, params(inspectionPlanId, inspectionPlanRevision));
		// Unwraps the rows so the caller gets the ids themselves rather than maps.
		List<String> ids = new ArrayList<String>();
		for (Object row : rows) {
			ids.add((String) ((Map) row).get("COMM_ID"));
		}
		return ids;
	}

	/**
	 * The ids of the Inspection steps with the given names (a list of SQL literals, 'A','B'),
	 * joined with ';'; null when none is found.
	 */
	@Override
	public String selectInspectionStepId(String inspectionStepNameList) {
		// Each name in the list gets its own placeholder, so the names are bound, not pasted into
		// the SQL.
		List<String> names = splitList(inspectionStepNameList);
		// LISTAGG makes one row of ids sorted and joined with ';'. With no match the aggregate is
		// a single null. Inspection is compared with STEP_TYPE in exact case.
		String sql = "SELECT LISTAGG(INSP_STEP_ID, ';') WITHIN GROUP (ORDER BY INSP_STEP_ID) AS INSP_STEP_LIST "
				+ "FROM SFSQA_INSP_STEP_DEF WHERE INSP_STEP_NAME IN (" + placeholders(names.size()) + ") AND STEP_TYPE = ? ";
		return queryForString(sql, params(names, "Inspection"));
	}

	/**
	 * The name of a step; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public String selectInspectionStepName(String inspectionStepId) {
		return queryForString("SELECT INSP_STEP_NAME FROM SFSQA_INSP_STEP_DEF WHERE INSP_STEP_ID = ? ", params(inspectionStepId));
	}

	@Override
	public boolean selectInspectionPlanExists(String inspectionPlanId, String inspectionPlanRev) {
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRev));
	}

	/**
	 * A step definition; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectStepDetails(String inspectionStepId) {
		String sql = "SELECT INSP_STEP_ID, INSP_STEP_NAME, INSP_STEP_DESC, STEP_TYPE, OBSOLETE_RECORD_FLAG "
				+ "FROM SFSQA_INSP_STEP_DEF WHERE INSP_STEP_ID = ? ";
		return queryForMap(sql, params(inspectionStepId));
	}

	/**
	 * The questions of a checklist step of a plan revision, in execution order, each with the format
	 * of its unit of measure.
	 */
	@Override
	public List selectAllChecklistQuestions(String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
			String inspectionStepId) {
		// The left join keeps questions whose unit of measure is null or missing from
		// SFFND_UOM_DEF; their FORMAT is then null. FORMAT here is the unit's, not the question's
		// own FORMAT column.
		String sql = "SELECT A.INSP_ITEM_ID, A.PARENT_INSP_ITEM_ID, A.EXE_ORDER, A.CHECKLIST_ITEM_NAME, A.CDC_REQUIRED_FLAG, "
				+ "A.UOM, U.FORMAT, A.STATUS FROM SFSQA_CHECKLIST_INSP_ITEM A LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = A.UOM "
				+ "WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND A.INSP_STEP_ID = ? ORDER BY A.EXE_ORDER ";
		return queryForList(sql, params(inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId));
	}

	/**
	 * The questions of a plan revision that skip to the given question.
	 */
	@Override
	public List selectReferencedChecklistQuestions(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionItemId) {
		// A question matching through two or three of its skip-to columns is still one row.
		String sql = "SELECT INSP_STEP_ID, INSP_ITEM_ID, CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND (TRUE_SKIP_TO_INSP_ITEM_ID = ? OR FALSE_SKIP_TO_INSP_ITEM_ID = ? "
				+ "OR SKIP_TO_INSP_ITEM_ID = ?) ";
		return queryForList(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionItemId, inspectionItemId,
				inspectionItemId));
	}

	/**
	 * Sets the status of the verification items and questions of a step of a plan revision.
	 */
	@Override
	public int updateVerificationItemStatus(String status, String userName, String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId) {
		// Every item of the step changes, whatever its current status.
		String sql = "UPDATE SFSQA_CHECKLIST_INSP_ITEM SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		return update(sql, params(status, userName, "UPDATED", inspectionPlanId, inspectionPlanRevision, inspectionStepId));
	}

	/**
	 * Copies a verification item (or one of its sub items, under its parent) of a step to another
	 * plan revision under a new item id (new item id, target plan and revision, source step id,
	 * status, user, new parent item id, source plan and revision, source item id, target step id).
	 */
	@Override
	public void insertVerificationItems(String newItemId, String inspectionPlanIdTo, Number inspectionPlanRevisionTo,
			String inspectionStepId, String status, String userName, String parentItemId,
			String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom, String itemIdFrom,
			String newInspectionStepId) {
		// The values do not follow the parameter list. The target step is newInspectionStepId and
		// the source step is inspectionStepId. STATUS and PARENT_INSP_ITEM_ID come from the
		// arguments, and the rest of ITEM_COLUMNS from the source row, which the key makes at most
		// one. Nothing is inserted when that row is missing.
		String sql = "INSERT INTO SFSQA_CHECKLIST_INSP_ITEM (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "PARENT_INSP_ITEM_ID, STATUS, " + ITEM_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, ?, ?, " + ITEM_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_CHECKLIST_INSP_ITEM WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? "
				+ "AND INSP_ITEM_ID = ? ";
		insert(sql, params(inspectionPlanIdTo, inspectionPlanRevisionTo, newInspectionStepId, newItemId,
				parentItemId, status,
				userName, "INSERTED", inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId, itemIdFrom));
	}

	/**
	 * Copies the execution rules of a checklist question to its copy (target plan and revision,
	 * source step, user, source plan and revision, new question id, source question id, target
	 * step, step type).
	 */
	@Override
	public void insertChecklistExecuionRules(String inspectionPlanIdTo, Number inspectionPlanRevisionTo,
			String inspectionStepId, String userName, String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
			String newInspectionItemId, String checklistItemId, String newInspectionStepId, String stepType) {
		// Every rule of the source question is copied, with its PO clause, action and description
		// as they are. The target step is newInspectionStepId and the target question
		// newInspectionItemId.
		String sql = "INSERT INTO SFSQA_CHECKLIST_EXECUTE_RULES (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "PO_CLAUSE, QUESTION_ACTION, PO_CLAUSE_DESC, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, PO_CLAUSE, QUESTION_ACTION, PO_CLAUSE_DESC, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_CHECKLIST_EXECUTE_RULES WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? "
				+ "AND INSP_ITEM_ID = ? ";
		insert(sql, params(inspectionPlanIdTo, inspectionPlanRevisionTo, newInspectionStepId, newInspectionItemId,
				userName, "INSERTED", inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId, checklistItemId));
	}

	/**
	 * The verification items of a step of a plan revision that are masters ("M") or sub items
	 * ("S").
	 */
	@Override
	public List selectVerificationItems(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String masterSubFlag) {
		// The flag is compared as stored, M or S. Items come out in execution order.
		String sql = "SELECT INSP_ITEM_ID, PARENT_INSP_ITEM_ID, CHECKLIST_ITEM_NAME, STATUS FROM SFSQA_CHECKLIST_INSP_ITEM "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? AND MASTER_SUB_FLAG = ? ORDER BY EXE_ORDER ";
		return queryForList(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, masterSubFlag));
	}

	/**
	 * Copies a checklist question of a step to another plan revision under a new item id (new item
	 * id, target plan and revision, source step id, status, user, source plan and revision, source
	 * item id, target step id). Its skip-to questions are copied as they are; the caller points
	 * them to the copies afterwards. The step type is not stored.
	 */
	@Override
	public void insertChecklistItems(String newInspectionItemId, String inspectionPlanIdTo,
			Number inspectionPlanRevisionTo, String inspectionStepId, String status, String userName,
			String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom, String checklistItemId,
			String newInspectionStepId, String stepType) {
		// Same order as insertVerificationItems without the parent: STATUS comes from the
		// argument, ITEM_COLUMNS (skip-to questions included) from the source row. No source row
		// means nothing is inserted.
		String sql = "INSERT INTO SFSQA_CHECKLIST_INSP_ITEM (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, INSP_ITEM_ID, STATUS, "
				+ ITEM_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, ?, " + ITEM_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_CHECKLIST_INSP_ITEM WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? "
				+ "AND INSP_ITEM_ID = ? ";
		insert(sql, params(inspectionPlanIdTo, inspectionPlanRevisionTo, newInspectionStepId, newInspectionItemId, status,
				userName, "INSERTED", inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId, checklistItemId));
	}

	/**
	 * A checklist question of a step; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectChecklistItemDetails(String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
			String inspectionStepId, String oldChecklistItemId) {
		String sql = "SELECT INSP_ITEM_ID, " + ITEM_COLUMNS + ", STATUS FROM SFSQA_CHECKLIST_INSP_ITEM "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? AND INSP_ITEM_ID = ? ";
		return queryForMap(sql, params(inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId,
				oldChecklistItemId));
	}

	/**
	 * Points a copied question to the copies of the questions it skips to.
	 */
	@Override
	public int updateChecklistItemDetail(String newTrueSkipToChecklistItemId, String newFalseSkipToChecklistItemId,
			String newSkipToChecklistItemId, String userName, String inspectionPlanIdTo,
			Number inspectionPlanRevisionTo, String newInspectionStepId, String newChecklistItemId) {
		// All three skip-to columns are set, so a null passed for one of them clears that link.
		String sql = "UPDATE SFSQA_CHECKLIST_INSP_ITEM SET TRUE_SKIP_TO_INSP_ITEM_ID = ?, FALSE_SKIP_TO_INSP_ITEM_ID = ?, "
				+ "SKIP_TO_INSP_ITEM_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? AND INSP_ITEM_ID = ? ";
		return update(sql, params(newTrueSkipToChecklistItemId, newFalseSkipToChecklistItemId, newSkipToChecklistItemId,
				userName, "UPDATED", inspectionPlanIdTo, inspectionPlanRevisionTo, newInspectionStepId, newChecklistItemId));
	}

	/**
	 * Whether the plan revision already has a step of the name.
	 */
	@Override
	public boolean selectInspPlanInspStepExists(String inspectionStepName, String inspectionPlanId,
			Number inspectionPlanRevision) {
		// Compares names through the step definitions, so two step ids with the same name count as
		// the same step.
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS A, SFSQA_INSP_STEP_DEF B WHERE B.INSP_STEP_NAME = ? "
				+ "AND A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND A.INSP_STEP_ID = B.INSP_STEP_ID ";
		return exists(sql, params(inspectionStepName, inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Whether the part already has this plan for the inspection type.
	 */
	@Override
	public boolean selectInspectionPlanPartExists(String itemId, String inspectionPlanId, String inspectionType) {
		// The column comes from inspectionPlanColumn, so an unknown inspection type throws before
		// the query.
		String sql = "SELECT 1 FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? AND " + inspectionPlanColumn(inspectionType) + " = ? ";
		return exists(sql, params(itemId, inspectionPlanId));
	}

	/**
	 * Whether a part has the plan as its plan for the inspection type.
	 */
	@Override
	public boolean selectInspectionPlanToPartExists(String inspectionPlanId, String inspectionType) {
		// True as soon as any one part has the plan for this type.
		String sql = "SELECT 1 FROM SFPL_ITEM_DESC_MASTER_ALL WHERE " + inspectionPlanColumn(inspectionType) + " = ? ";
		return exists(sql, params(inspectionPlanId));
	}

	/**
	 * Whether a checklist step of the plan revision has no question besides its END CHECKLIST and
	 * HOLD CHECKLIST.
	 */
	@Override
	public boolean selectChecklistQuestionExists(String inspectionPlanId, Number inspectionPlanRevision) {
		// The NOT EXISTS looks for any question other than the two fixed ones. So this is true
		// when some checklist step has only END CHECKLIST and HOLD CHECKLIST, or no question at
		// all. A question with a null name is not counted as a question, since NOT IN gives
		// unknown for it.
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS B WHERE B.INSP_PLAN_ID = ? AND B.INSP_PLAN_REV = ? "
				+ "AND B.CHECKLIST_FLAG = ? AND NOT EXISTS (SELECT 1 FROM SFSQA_CHECKLIST_INSP_ITEM A "
				+ "    WHERE A.INSP_PLAN_ID = B.INSP_PLAN_ID AND A.INSP_PLAN_REV = B.INSP_PLAN_REV AND A.INSP_STEP_ID = B.INSP_STEP_ID "
				+ "    AND A.CHECKLIST_ITEM_NAME NOT IN (?, ?)) ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, "Y", "END CHECKLIST", "HOLD CHECKLIST"));
	}

	/**
	 * Whether a step of the plan revision applies randomization but has no randomization rule.
	 */
	@Override
	public boolean selectRandomizationRuleExists(String inspectionPlanId, Number inspectionPlanRevision) {
		// True when some step with APPLY_RANDOM_FLAG exactly Y has no inclusion control row at
		// all. Steps with any other flag, null included, are not looked at.
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS A WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? "
				+ "AND A.APPLY_RANDOM_FLAG = ? AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL C "
				+ "    WHERE C.INSP_PLAN_ID = A.INSP_PLAN_ID AND C.INSP_PLAN_REV = A.INSP_PLAN_REV AND C.INSP_STEP_ID = A.INSP_STEP_ID) ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, "Y"));
	}

	@Override
	public boolean selectStepExists(String inspectionPlanId, Number inspectionPlanRevision) {
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Whether a verification item of a non-checklist step of the plan revision is not yet COMPLETE.
	 */
	@Override
	public boolean selectVerificationItemExists(String inspectionPlanId, Number inspectionPlanRevision) {
		// COALESCE treats a step with no checklist flag as a non-checklist step. An item with a
		// null status is not counted, since <> gives unknown for null.
		String sql = "SELECT 1 FROM SFSQA_CHECKLIST_INSP_ITEM A, SFSQA_INSP_PLAN_INSP_STEPS B "
				+ "WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND B.INSP_PLAN_ID = A.INSP_PLAN_ID "
				+ "AND B.INSP_PLAN_REV = A.INSP_PLAN_REV AND B.INSP_STEP_ID = A.INSP_STEP_ID "
				+ "AND COALESCE(B.CHECKLIST_FLAG, ?) <> ? AND A.STATUS <> ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, "N", "Y", "COMPLETE"));
	}

	@Override
	public int updateInspPlanQualificationRule(String inspectionPlanId, Number inspectionPlanRevision,
			Number failuresAllowed, Number numberReset, Number monthsToCheck, String allowAuditing, String userName) {
		// All four qualification values are set, so a null passed clears that value.
		String sql = "UPDATE SFSQA_INSP_PLAN_DESC SET FAILURES_ALLOWED = ?, NUM_RESET = ?, MONTHS_2_CHECK = ?, ALLOW_AUDITING = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return update(sql, params(failuresAllowed, numberReset, monthsToCheck, allowAuditing, userName, "UPDATED",
				inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * The plan revision a planning task belongs to; throws EmptyResultDataAccessException when the
	 * task is not a plan's task.
	 */
	@Override
	public Map selectInspectionPlanDetail(String taskId) {
		// An inner join: a task linked to a revision whose header no longer exists also throws.
		String sql = "SELECT B.INSP_PLAN_ID, B.INSP_PLAN_REV, B.INSP_PLAN_NO, B.PLAN_TYPE, B.DOC_TYPE, B.WORK_FLOW, B.STATUS "
				+ "FROM SFFND_INSP_PLAN_TASK A, SFSQA_INSP_PLAN_DESC B "
				+ "WHERE A.TASK_ID = ? AND B.INSP_PLAN_ID = A.INSP_PLAN_ID AND B.INSP_PLAN_REV = A.INSP_PLAN_REV ";
		return queryForMap(sql, params(taskId));
	}

	@Override
	public void insertAuditPlanProcess(String auditPlanId, String itemId, String userName) {
		String sql = "INSERT INTO SFSQA_AUDIT_PROCESS (AUDIT_PLAN_ID, ITEM_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(auditPlanId, itemId, userName, "INSERTED"));
	}

	@Override
	public boolean selectAuditPlanProcessExists(String auditPlanId, String itemId) {
		String sql = "SELECT 1 FROM SFSQA_AUDIT_PROCESS WHERE AUDIT_PLAN_ID = ? AND ITEM_ID = ? ";
		return exists(sql, params(auditPlanId, itemId));
	}

	@Override
	public int deleteAuditPlanProcess(String auditPlanId, String itemId) {
		String sql = "DELETE FROM SFSQA_AUDIT_PROCESS WHERE AUDIT_PLAN_ID = ? AND ITEM_ID = ? ";
		return delete(sql, params(auditPlanId, itemId));
	}

	/**
	 * Whether the audit process (audit plan, process item) has a schedule.
	 */
	@Override
	public boolean selectProcessScheduleExists(String auditPlanId, String itemId) {
		String sql = "SELECT 1 FROM SFSQA_AUDIT_PLNPRO_SCHD_DETAIL WHERE AUDIT_PLAN_ID = ? AND ITEM_ID = ? ";
		return exists(sql, params(auditPlanId, itemId));
	}

	@Override
	public void insertAuditPlanProcessSchedule(String auditProcessDetailId, String auditPlanId, String itemId,
			String auditedLocationId, String auditedDepartmentId, String auditedCenterId, Number daysBetweenAudit,
			Number randomizationFactor, String auditCoordinatorUserId, Date lastAuditDate, Date nextAuditFromDate,
			Date nextAuditThruDate, String userName, String lastAuditNumber) {
		// 14 placeholders cover the columns up to LAST_AUDIT_NO; LAST_ACTION is the fifteenth
		// value.
		String sql = "INSERT INTO SFSQA_AUDIT_PLNPRO_SCHD_DETAIL (AUDIT_PROCESS_DETAIL_ID, AUDIT_PLAN_ID, ITEM_ID, "
				+ "AUDITED_LOCATION_ID, AUDITED_DEPARTMENT_ID, AUDITED_CENTER_ID, DAYS_BETWEEN_AUDIT, RANDOM_FACTOR, "
				+ "AUDIT_COORDINATOR_USERID, LAST_AUDIT_DATE, NEXT_AUDIT_FROM_DATE, NEXT_AUDIT_THRU_DATE, UPDT_USERID, "
				+ "LAST_AUDIT_NO, TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(14) + ", " + getTimestampFunction() + ", ?) ";
		insert(sql, params(auditProcessDetailId, auditPlanId, itemId, auditedLocationId, auditedDepartmentId,
				auditedCenterId, daysBetweenAudit, randomizationFactor, auditCoordinatorUserId, lastAuditDate,
				nextAuditFromDate, nextAuditThruDate, userName, lastAuditNumber, "INSERTED"));
	}

	@Override
	public int deleteAuditProcessScheduleInformation(String auditProcessDetailId) {
		// Matched on the detail id alone, whatever audit plan it is under.
		String sql = "DELETE FROM SFSQA_AUDIT_PLNPRO_SCHD_DETAIL WHERE AUDIT_PROCESS_DETAIL_ID = ? ";
		return delete(sql, params(auditProcessDetailId));
	}

	@Override
	public void updateAuditPlanProcessSchedule(Number daysBetweenAudit, Number randomizationFactor,
			String auditCoordinatorUserId, Date lastAuditDate, Date nextAuditFromDate, Date nextAuditThruDate,
			String userName, String auditProcessDetailId, String lastAuditNumber, String auditPlanId) {
		// The row is matched on both the detail id and the audit plan, so a detail id under
		// another plan changes nothing. The row count is not returned.
		String sql = "UPDATE SFSQA_AUDIT_PLNPRO_SCHD_DETAIL SET DAYS_BETWEEN_AUDIT = ?, RANDOM_FACTOR = ?, "
				+ "AUDIT_COORDINATOR_USERID = ?, LAST_AUDIT_DATE = ?, NEXT_AUDIT_FROM_DATE = ?, NEXT_AUDIT_THRU_DATE = ?, "
				+ "UPDT_USERID = ?, LAST_AUDIT_NO = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE AUDIT_PROCESS_DETAIL_ID = ? AND AUDIT_PLAN_ID = ? ";
		update(sql, params(daysBetweenAudit, randomizationFactor, auditCoordinatorUserId, lastAuditDate,
				nextAuditFromDate,
				nextAuditThruDate, userName, lastAuditNumber, "UPDATED", auditProcessDetailId, auditPlanId));
	}

	/**
	 * The header of a plan revision; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectInspectionPlanInformation(String inspectionPlanId, Number inspectionPlanRevision) {
		// The same query as selectInspectionPlanDetail with plan and revision, so both return the
		// same keys.
		return queryForMap(planSelect() + "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ",
				params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * Sets the status of the open communications of the tasks of a plan revision.
	 */
	@Override
	public int updateCommunicationStatus(String commStatus, String inspectionPlanId, Number inspectionPlanRevision) {
		// The new status is also in the NOT IN list, so communications already in it are not
		// rewritten and keep their time stamps. CLOSED ones are never changed, and communications
		// with a null status are skipped as well. No user column is set here.
		String sql = "UPDATE SFFND_COMM SET COMM_STATUS = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE TASK_ID IN (SELECT TASK_ID FROM SFFND_INSP_PLAN_TASK WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ?) "
				+ "AND COMM_STATUS NOT IN (?, ?) ";
		return update(sql, params(commStatus, "UPDATED", inspectionPlanId, inspectionPlanRevision, "CLOSED", commStatus));
	}

	/**
	 * The format, template file and limits of a verification item; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectVerificationItemInfo(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId) {
		String sql = "SELECT A.FORMAT, A.TEMPLATE_FILE_ID, A.FILE_NAME, A.LOWER_LIMIT, A.UPPER_LIMIT, A.TARGET_VALUE, A.UOM "
				+ "FROM SFSQA_CHECKLIST_INSP_ITEM A "
				+ "WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND A.INSP_STEP_ID = ? AND A.INSP_ITEM_ID = ? ";
		return queryForMap(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId));
	}

	/**
	 * The format and limits of a verification item; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public Map selectVerificationItemSpec(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId) {
		String sql = "SELECT FORMAT, LOWER_LIMIT, UPPER_LIMIT, TARGET_VALUE, UOM FROM SFSQA_CHECKLIST_INSP_ITEM "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? AND INSP_ITEM_ID = ? ";
		return queryForMap(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId));
	}

	/**
	 * The parts the plan is assigned to whose item is not yet COMPLETE.
	 */
	@Override
	public List selectPartNotComplete(String inspectionPlanId) {
		// The plan is bound three times, once per plan column. A part whose status is null is not
		// returned.
		String sql = "SELECT ITEM_ID, PART_NO, PART_CHG FROM SFPL_ITEM_DESC_MASTER_ALL "
				+ "WHERE (SOURCE_INSP_PLAN_ID = ? OR DEST_INSP_PLAN_ID = ? OR MFG_INSP_PLAN_ID = ?) AND ITEM_STATUS <> ? "
				+ "ORDER BY PART_NO, PART_CHG ";
		return queryForList(sql, params(inspectionPlanId, inspectionPlanId, inspectionPlanId, "COMPLETE"));
	}

	/**
	 * The Source, RECEIVING and Manufacturing plans of a part; throws
	 * EmptyResultDataAccessException when the item does not exist.
	 */
	@Override
	public Map selectInspectionPlansForPart(String itemId) {
		String sql = "SELECT SOURCE_INSP_PLAN_ID, DEST_INSP_PLAN_ID, MFG_INSP_PLAN_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ";
		return queryForMap(sql, params(itemId));
	}

	/**
	 * The number of the highest revision of a plan; throws EmptyResultDataAccessException when the
	 * plan does not exist.
	 */
	@Override
	public String selectLatesInspectionPlanNo(String inspectionPlanId) {
		// The plan id is bound twice, once for the row and once for the MAX subquery.
		String sql = "SELECT INSP_PLAN_NO FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? "
				+ "AND INSP_PLAN_REV = (SELECT MAX(INSP_PLAN_REV) FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ?) ";
		return queryForString(sql, params(inspectionPlanId, inspectionPlanId));
	}

	/**
	 * Whether the step already has the location.
	 */
	@Override
	public boolean selectInspectionPlanInspectionStepLdc(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String locationId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_STEP_LOCATIONS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "AND INSP_STEP_ID = ? AND LOCATION_ID = ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, locationId));
	}

	@Override
	public void insertInspectionPlanInspectionStepLdc(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String locationId, String departmentId, String centerId) {
		String sql = "INSERT INTO SFSQA_INSP_PLAN_STEP_LOCATIONS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, LOCATION_ID, "
				+ "DEPARTMENT_ID, CENTER_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		// The user comes from the security context, not from the caller.
		insert(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, locationId, departmentId,
				centerId,
				ContextUtil.getUsername(), "INSERTED"));
	}

	/**
	 * Copies the locations of a step to the same step of another plan revision.
	 */
	@Override
	public void insertInspPlanInspStepLdc(String inspectionPlanIdTo, Number inspectionPlanRevisionTo,
			String inspectionStepId, String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom) {
		// Copies every location of the step, and the step id is the same in both revisions. The
		// user comes from the security context.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_STEP_LOCATIONS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, LOCATION_ID, "
				+ "DEPARTMENT_ID, CENTER_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, INSP_STEP_ID, LOCATION_ID, DEPARTMENT_ID, CENTER_ID, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_PLAN_STEP_LOCATIONS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		insert(sql, params(inspectionPlanIdTo, inspectionPlanRevisionTo, ContextUtil.getUsername(), "INSERTED",
				inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId));
	}

	@Override
	public int deleteInspectionPlanInspectionStepLdc(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String locationId) {
		String sql = "DELETE FROM SFSQA_INSP_PLAN_STEP_LOCATIONS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "AND INSP_STEP_ID = ? AND LOCATION_ID = ? ";
		return delete(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, locationId));
	}

	/**
	 * The work location of a location id; null when it does not exist.
	 */
	@Override
	public String getWorkLocation(String locationId) {
		return (String) firstValue("SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = ? ", params(locationId),
				"WORK_LOC");
	}

	@Override
	public List selectDiscDetailForTaskId(String itemNumber, Number revisionNumber) {
		// Always throws; see notSupported.
		throw notSupported("selectDiscDetailForTaskId");
	}

	/**
	 * The work package of a plan revision; null when it is in none.
	 */
	@Override
	public String selectPwpInspectionPlanXref(String inspectionPlanId, Number inspectionPlanRevision) {
		String sql = "SELECT PWP_ID FROM SFSQA_PWP_INSP_PLAN_XREF WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return (String) firstValue(sql, params(inspectionPlanId, inspectionPlanRevision), "PWP_ID");
	}

	/**
	 * Copies the verification items of a step that have no sub items to another plan revision,
	 * each under a new id (target plan and revision, source step, status, user, parent item id,
	 * source plan and revision, target step).
	 */
	@Override
	public void insertVerificationItemsWithoutSub(String inspectionPlanIdTo, Number inspectionPlanRevisionTo,
			String inspectionStepId, String status, String userName, String parentItemId,
			String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom, String newInspectionStepId) {
		// SFDB_GUID() runs once per row, so each copied item gets its own new id; the schema
		// prefix qualifies the database function. Only top-level items with no sub item of their
		// own are copied, and each gets parentItemId as its parent. Items that have sub items are
		// left to selectVerificationItemsWithSub and insertVerificationItems.
		String sql = "INSERT INTO SFSQA_CHECKLIST_INSP_ITEM (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "PARENT_INSP_ITEM_ID, STATUS, " + ITEM_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, " + getSchemaPrefix() + "SFDB_GUID(), ?, ?, " + ITEM_COLUMNS + ", ?, " + getTimestampFunction()
				+ ", ? FROM SFSQA_CHECKLIST_INSP_ITEM A WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND A.INSP_STEP_ID = ? "
				+ "AND A.PARENT_INSP_ITEM_ID IS NULL AND NOT EXISTS (SELECT 1 FROM SFSQA_CHECKLIST_INSP_ITEM S "
				+ "    WHERE S.INSP_PLAN_ID = A.INSP_PLAN_ID AND S.INSP_PLAN_REV = A.INSP_PLAN_REV "
				+ "    AND S.INSP_STEP_ID = A.INSP_STEP_ID AND S.PARENT_INSP_ITEM_ID = A.INSP_ITEM_ID) ";
		insert(sql, params(inspectionPlanIdTo, inspectionPlanRevisionTo, newInspectionStepId, parentItemId, status,
				userName,
				"INSERTED", inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId));
	}

	/**
	 * The verification items of a step that have sub items.
	 */
	@Override
	public List selectVerificationItemsWithSub(String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
			String inspectionStepId) {
		// These are exactly the top-level items insertVerificationItemsWithoutSub leaves out; the
		// two together cover every top-level item of the step.
		String sql = "SELECT A.INSP_ITEM_ID, A.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM A "
				+ "WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND A.INSP_STEP_ID = ? AND A.PARENT_INSP_ITEM_ID IS NULL "
				+ "AND EXISTS (SELECT 1 FROM SFSQA_CHECKLIST_INSP_ITEM S WHERE S.INSP_PLAN_ID = A.INSP_PLAN_ID "
				+ "    AND S.INSP_PLAN_REV = A.INSP_PLAN_REV AND S.INSP_STEP_ID = A.INSP_STEP_ID "
				+ "    AND S.PARENT_INSP_ITEM_ID = A.INSP_ITEM_ID) ORDER BY A.EXE_ORDER ";
		return queryForList(sql, params(inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId));
	}

	/**
	 * The questions of a step that show a slide.
	 */
	@Override
	public List selectChecklistItemAttachmentDetails(String inspectionPlanIdTo, Number inspectionPlanRevisionTo,
			String newInspectionStepId) {
		String sql = "SELECT INSP_ITEM_ID, SLIDE_ID, SLIDE_EMBEDDED_REF_ID FROM SFSQA_CHECKLIST_INSP_ITEM "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? AND SLIDE_ID IS NOT NULL ";
		return queryForList(sql, params(inspectionPlanIdTo, inspectionPlanRevisionTo, newInspectionStepId));
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		// Returned rather than thrown, so each caller's throw statement ends its method without a
		// return value.
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
