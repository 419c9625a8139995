package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * JDBC implementation of {@link IInspectionStepDao}: inspection step definitions
 * (SFSQA_INSP_STEP_DEF), the copying of a step from one plan revision to another
 * (SFSQA_INSP_PLAN_INSP_STEPS with its inclusion controls in SFSQA_INSP_PLAN_STEP_INCL_CTRL), and
 * the verification items and checklist questions of a plan step (SFSQA_CHECKLIST_INSP_ITEM).
 * <p>
 * A sub (subordinate, "S") verification item names its master ("M") in MASTER_INSP_ITEM_ID and in
 * PARENT_INSP_ITEM_ID, the column the plan copy statements follow, and shares its group number
 * (INSP_ITEM_GROUPING). The interface names its parameters loosely; the implementation follows
 * the order the callers (InspectionStepImpl, InspectionPlanImpl, InspectionChecklistImpl,
 * InspectionItemImpl, InspectionOrderDataCollectionImpl) pass them in. The statements are in
 * their Oracle form.
 * </p>
 */
public class InspectionStepDaoImpl extends JdbcDaoSupport implements IInspectionStepDao {

	/** The columns of a plan step copied to another plan revision, besides step number and order. */
	private static final String STEP_COLUMNS = "ENFORCE_INSP_ITEM_SEQENCE_FLAG, SUBCOMP_PART_FLAG, APPLY_SEVERITY_RULE_FLAG, "
			+ "CHECKLIST_FLAG, FAI_ONLY_STATE_FLAG, FAILURE_FLAG, OPTIONAL_FLAG, APPLY_RANDOM_FLAG, ALLOW_OVERRIDE_FLAG, "
			+ "PRIORITY, LEAD_TIME, CERT, INCLUDE_COMP_INSP_FLAG, " + ucfColumns("UCF_INSP_PLANIS_", false);

	/** The key of a verification item on alias A (plan, revision, step, item). */
	private static final String ITEM_KEY = "A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND A.INSP_STEP_ID = ? AND A.INSP_ITEM_ID = ? ";

	/**
	 * Injected through setSoluminaSequence and null until then; getNextInspectionStepId
	 * dereferences it, so it must be set before the first new step id is requested.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * The user-configurable columns of a table with the given prefix: VCH1-15, then NUM1-5 and
	 * DATE1-5 (dates first when datesFirst is set, the order the verification item callers pass
	 * them), FLAG1-5 after the dates, VCH255_1-3 and VCH4000_1-2.
	 */
	private static String ucfColumns(String prefix, boolean datesFirst) {
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		// Only the order of the number, date and flag blocks depends on datesFirst. The list
		// always has 35 columns: 15 VCH, three blocks of 5, 3 VCH255 and 2 VCH4000.
		if (datesFirst) {
			for (int i = 1; i <= 5; i++) {
				columns.append(prefix).append("DATE").append(i).append(", ");
			}
			for (int i = 1; i <= 5; i++) {
				columns.append(prefix).append("FLAG").append(i).append(", ");
			}
			for (int i = 1; i <= 5; i++) {
				columns.append(prefix).append("NUM").append(i).append(", ");
			}
		} else {
			for (int i = 1; i <= 5; i++) {
				columns.append(prefix).append("NUM").append(i).append(", ");
			}
			for (int i = 1; i <= 5; i++) {
				columns.append(prefix).append("DATE").append(i).append(", ");
			}
			for (int i = 1; i <= 5; i++) {
				columns.append(prefix).append("FLAG").append(i).append(", ");
			}
		}
		// The last column has no trailing comma, so callers add ", " before the next column. With
		// prefix "P_" and datesFirst false the list runs P_VCH1 ... P_VCH15, P_NUM1 ... P_NUM5,
		// P_DATE1 ... P_DATE5, P_FLAG1 ... P_FLAG5, P_VCH255_1 ... P_VCH4000_2.
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix)
				.append("VCH255_3, ").append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}

	@Override
	public String getNextInspectionStepId() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Whether a step other than the given one (when one is given) has the name.
	 */
	@Override
	public boolean selectInspectionStepExists(String inspectionStepName, String excludedInspectionStepId) {
		// The excluded id is bound twice. A null id makes the first test true, so any step with
		// the name counts. A given id leaves that step out, so a step saved again under its own
		// name does not clash with itself.
		String sql = "SELECT 1 FROM SFSQA_INSP_STEP_DEF WHERE INSP_STEP_NAME = ? AND (? IS NULL OR INSP_STEP_ID <> ?) ";
		return exists(sql, params(inspectionStepName, excludedInspectionStepId, excludedInspectionStepId));
	}

	/**
	 * The type of a step (Inspection, Checklist, Audit, CA Investigation); null when the step does
	 * not exist.
	 */
	@Override
	public String selectStepType(String inspectionStepId) {
		return (String) firstValue("SELECT STEP_TYPE FROM SFSQA_INSP_STEP_DEF WHERE INSP_STEP_ID = ? ", params(inspectionStepId),
				"STEP_TYPE");
	}

	/**
	 * Copies a step definition under a new id (new step id, source step id), as checklist and
	 * audit steps get their own definition in each plan.
	 */
	@Override
	public void copyInspectionStepId(String newInspectionStepId, String inspectionStepId) {
		// INSERT ... SELECT inserts no row when the source step does not exist. The copy gets the
		// current user, time and action rather than the source's audit values.
		String sql = "INSERT INTO SFSQA_INSP_STEP_DEF (INSP_STEP_ID, INSP_STEP_NAME, INSP_STEP_DESC, CERT, STEP_TYPE, "
				+ "OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, INSP_STEP_NAME, INSP_STEP_DESC, CERT, STEP_TYPE, OBSOLETE_RECORD_FLAG, ?, " + getTimestampFunction()
				+ ", ? FROM SFSQA_INSP_STEP_DEF WHERE INSP_STEP_ID = ? ";
		// The user comes from the security context, not from a parameter.
		insert(sql, params(newInspectionStepId, ContextUtil.getUsername(), "INSERTED", inspectionStepId));
	}

	/**
	 * Whether a plan uses the step.
	 */
	@Override
	public boolean selectInspPlanInspStepsExists(String inspectionStepId) {
		return exists("SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_STEP_ID = ? ", params(inspectionStepId));
	}

	/**
	 * Creates a step definition (id, name, description, certification, step type, user, obsolete
	 * flag).
	 */
	@Override
	public void insertInspectionStep(String inspectionStepId, String inspectionStepName, String inspectionStepDescription,
			String certificate, String stepType, String userName, String obsoleteRecordFlag) {
		String sql = "INSERT INTO SFSQA_INSP_STEP_DEF (INSP_STEP_ID, INSP_STEP_NAME, INSP_STEP_DESC, CERT, STEP_TYPE, "
				+ "OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		// The flag is bound before the user to follow the column list, although the signature
		// takes the user first.
		insert(sql, params(inspectionStepId, inspectionStepName, inspectionStepDescription, certificate, stepType,
				obsoleteRecordFlag, userName, "INSERTED"));
	}

	/**
	 * Rewrites a step definition (id, name, description, certification, step type, user,
	 * obsolete flag).
	 */
	@Override
	public int updateInspectionStep(String inspectionStepId, String inspectionStepName, String inspectionStepDescription,
			String certificate, String stepType, String userName, String obsoleteRecordFlag) {
		String sql = "UPDATE SFSQA_INSP_STEP_DEF SET INSP_STEP_NAME = ?, INSP_STEP_DESC = ?, CERT = ?, STEP_TYPE = ?, "
				+ "OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_STEP_ID = ? ";
		// The values follow the SET list, which binds the flag before the user; the step id comes
		// last for the WHERE.
		return update(sql, params(inspectionStepName, inspectionStepDescription, certificate, stepType,
				obsoleteRecordFlag, userName, "UPDATED", inspectionStepId));
	}

	/**
	 * Deletes a step definition; a step still used by a plan or an inspection order is kept and
	 * DataIntegrityViolationException is thrown, so that the caller can make it obsolete instead.
	 */
	@Override
	public int deleteInspectionStep(String inspectionStepId) {
		// getDualTable() is pasted between "SELECT 1" and "WHERE", so its result must carry its
		// own leading and trailing spaces. The check covers both plan steps and inspection order
		// steps.
		String sql = "SELECT 1" + getDualTable() + "WHERE "
				+ "EXISTS (SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_STEP_ID = ?) "
				+ "OR EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_STEP_ID = ?) ";
		// Thrown before the delete, so a step still in use is left untouched.
		if (exists(sql, params(inspectionStepId, inspectionStepId))) {
			throw new DataIntegrityViolationException("Inspection step " + inspectionStepId + " is still in use");
		}
		return delete("DELETE FROM SFSQA_INSP_STEP_DEF WHERE INSP_STEP_ID = ? ", params(inspectionStepId));
	}

	/**
	 * Sets only the obsolete flag of a step definition (user, step id, flag).
	 */
	@Override
	public int updateInspectionStep(String userName, String inspectionStepId, String obsoleteRecordFlag) {
		// This overload takes the user first and the flag last. The binding follows the SET list
		// instead.
		String sql = "UPDATE SFSQA_INSP_STEP_DEF SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_STEP_ID = ? ";
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", inspectionStepId));
	}

	/**
	 * Whether a step of the plan revision has the step number (compared without regard to case).
	 */
	@Override
	public boolean inspectionPlanStepNoExists(String inspectionPlanId, Number inspectionPlanRevision, String stepNumber) {
		// Both sides are upper-cased, so step numbers "10a" and "10A" count as the same number.
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? "
				+ "AND UPPER(STEP_NO) = UPPER(?) ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, stepNumber));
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
		return (Number) queryForObject(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId), Number.class);
	}

	/**
	 * Whether a step of the plan revision already holds the execution order.
	 */
	@Override
	public boolean selectStepExecutionOrderExists(String inspectionPlanId, Number inspectionPlanRevision,
			Number executionOrder) {
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND EXE_ORDER = ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, executionOrder));
	}

	/**
	 * Copies a step of a plan revision to another plan revision under a new step number and
	 * execution order (target plan and revision, step number, execution order, user, source plan
	 * and revision, source step id, the id of the step's own copy for checklist and audit steps
	 * or null, step type). The step type is not stored.
	 */
	@Override
	public void insertInspectionStep(String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String stepNumber,
			Number executionOrder, String userName, String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
			String inspectionStepIdFrom, String newInspectionStepId, String stepType) {
		// STEP_COLUMNS appears in both the column list and the SELECT list, so the copied values
		// line up by position. The five leading placeholders are target plan, revision, step id,
		// step number and execution order.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_INSP_STEPS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, STEP_NO, EXE_ORDER, "
				+ STEP_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, ?, " + STEP_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		// insertStepInclusionControl must call stepIdOfCopy with the same arguments, so that the
		// copied controls carry the step id of the copied plan step.
		insert(sql, params(inspectionPlanIdTo, inspectionPlanRevisionTo, stepIdOfCopy(inspectionStepIdFrom,
				newInspectionStepId), stepNumber, executionOrder, userName, "INSERTED", inspectionPlanIdFrom,
				inspectionPlanRevisionFrom, inspectionStepIdFrom));
	}

	/**
	 * Copies the inclusion controls of a step to its copy on another plan revision (target plan
	 * and revision, source step id, user, source plan and revision, the id of the step's own copy
	 * or null, step type).
	 */
	@Override
	public void insertStepInclusionControl(String inspectionPlanIdTo, Number inspectionPlanRevisionTo,
			String inspectionStepIdFrom, String userName, String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
			String newInspectionStepId, String stepType) {
		// Copies every control row of the source step. A step without controls gets none, and no
		// error is raised.
		String sql = "INSERT INTO SFSQA_INSP_PLAN_STEP_INCL_CTRL (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, DPPM_FROM, "
				+ "DPPM_TO, FREQUENCY, RANDOM_PERCENT, MAX_DAYS_TO_NEXT_INCLUSION, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, DPPM_FROM, DPPM_TO, FREQUENCY, RANDOM_PERCENT, MAX_DAYS_TO_NEXT_INCLUSION, ?, "
				+ getTimestampFunction() + ", ? FROM SFSQA_INSP_PLAN_STEP_INCL_CTRL "
				+ "WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		insert(sql, params(inspectionPlanIdTo, inspectionPlanRevisionTo, stepIdOfCopy(inspectionStepIdFrom,
				newInspectionStepId), userName, "INSERTED", inspectionPlanIdFrom, inspectionPlanRevisionFrom,
				inspectionStepIdFrom));
	}

	/**
	 * The sub items of a master verification item (INSP_ITEM_ID, STATUS, EXE_ORDER,
	 * INSP_ITEM_GROUPING, SLIDE_ID).
	 */
	@Override
	public List selectSubordinateInspectionItems(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String masterInspectionItemId) {
		// COALESCE finds a sub item whether its master is in MASTER_INSP_ITEM_ID or only in
		// PARENT_INSP_ITEM_ID. Sub items take the master's execution order, so INSP_ITEM_ID breaks
		// the tie and keeps the order stable.
		String sql = "SELECT A.INSP_ITEM_ID, A.CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME, A.STATUS, A.EXE_ORDER, A.INSP_ITEM_GROUPING, "
				+ "A.SLIDE_ID FROM SFSQA_CHECKLIST_INSP_ITEM A WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? "
				+ "AND A.INSP_STEP_ID = ? AND A.MASTER_SUB_FLAG = ? AND COALESCE(A.MASTER_INSP_ITEM_ID, A.PARENT_INSP_ITEM_ID) = ? "
				+ "ORDER BY A.EXE_ORDER, A.INSP_ITEM_ID ";
		return queryForList(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, "S",
				masterInspectionItemId));
	}

	/**
	 * Sets (or clears) the group number of a verification item (group number, plan, revision,
	 * step, item, user).
	 */
	@Override
	public int updateVerificationItemGroup(Number groupNumber, String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId, String userName) {
		// ITEM_KEY refers to alias A, so every statement that uses it must alias
		// SFSQA_CHECKLIST_INSP_ITEM as A. A null group number clears the grouping.
		String sql = "UPDATE SFSQA_CHECKLIST_INSP_ITEM A SET INSP_ITEM_GROUPING = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + ITEM_KEY;
		return update(sql, params(groupNumber, userName, "UPDATED", inspectionPlanId, inspectionPlanRevision,
				inspectionStepId, inspectionItemId));
	}

	/**
	 * The group number of a verification item; null when it has none or does not exist.
	 */
	@Override
	public Number selectGroupNumber(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId) {
		return (Number) firstValue("SELECT A.INSP_ITEM_GROUPING FROM SFSQA_CHECKLIST_INSP_ITEM A WHERE " + ITEM_KEY,
				params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId), "INSP_ITEM_GROUPING");
	}

	/**
	 * Creates a verification item or checklist question of a plan step. For a checklist question
	 * (item type CHECKLISTITEM) the fifteenth argument is its reject value, for other items the
	 * id of its valid result type. The user-configurable values come as VCH1-15, DATE1-5,
	 * FLAG1-5, NUM1-5, VCH255_1-3, VCH4000_1-2.
	 */
	@Override
	public void insertVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, String inspectionItemType, String inspectionItemDescription,
			Number executionOrder, String status, String cdcRequiredFlag, String userName, String inspectionMethod, String uom,
			String masterSubFlag, String resultIdOrRejectValue, String certificate, String trueSkipToInspectionItemId,
			String falseSkipToInspectionItemId, String skipToInspectionItemId, String targetValue, String lowerLimit,
			String upperLimit, Date obsoleteDate, Number obsoleteCount, Number inspectionItemGrouping,
			String masterInspectionItemId, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12,
			String ucfVch13, String ucfVch14, String ucfVch15, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4,
			Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			Number ucfNumber1, Number ucfNumber2, Number ucfNumber3, Number ucfNumber4, Number ucfNumber5, String ucfVch2551,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002, String dataCollectionType,
			String templateFileId, String skillCategory) {
		// The fifteenth argument goes into exactly one of the two columns. This insert does not
		// write the other one.
		String resultColumn = "CHECKLISTITEM".equals(inspectionItemType) ? "REJECT_VALUE" : "RESULT_ID";
		// The 27 placeholders cover INSP_PLAN_ID through PARENT_INSP_ITEM_ID, and the 35 cover the
		// user-configurable columns (dates before flags before numbers, as the arguments come).
		// Three more take data collection type, template and skill category, and LAST_ACTION takes
		// the last, 66 values in all.
		String sql = "INSERT INTO SFSQA_CHECKLIST_INSP_ITEM (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "CHECKLIST_ITEM_NAME, INSP_ITEM_TYPE, INSP_ITEM_DESC, EXE_ORDER, STATUS, CDC_REQUIRED_FLAG, UPDT_USERID, "
				+ "INSPECTION_METHOD, UOM, MASTER_SUB_FLAG, " + resultColumn + ", CERT, TRUE_SKIP_TO_INSP_ITEM_ID, "
				+ "FALSE_SKIP_TO_INSP_ITEM_ID, SKIP_TO_INSP_ITEM_ID, TARGET_VALUE, LOWER_LIMIT, UPPER_LIMIT, OBS_DATE, "
				+ "OBSOLETE_COUNT, INSP_ITEM_GROUPING, MASTER_INSP_ITEM_ID, PARENT_INSP_ITEM_ID, "
				+ ucfColumns("UCF_CHECKLIST_II_", true) + ", DAT_COL_TYPE, TEMPLATE_FILE_ID, SKILL_CATEGORY, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (" + placeholders(27) + ", " + placeholders(35) + ", ?, ?, ?, " + getTimestampFunction()
				+ ", ?) ";
		// The master item id is bound twice, filling MASTER_INSP_ITEM_ID and PARENT_INSP_ITEM_ID
		// alike, so both the COALESCE lookups and the plan copies find the link.
		insert(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId,
				inspectionItemName, inspectionItemType, inspectionItemDescription, executionOrder, status, cdcRequiredFlag,
				userName, inspectionMethod, uom, masterSubFlag, resultIdOrRejectValue, certificate,
				trueSkipToInspectionItemId, falseSkipToInspectionItemId, skipToInspectionItemId, targetValue, lowerLimit,
				upperLimit, obsoleteDate, obsoleteCount, inspectionItemGrouping, masterInspectionItemId,
				masterInspectionItemId, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8, ucfVch9,
				ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5,
				ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfNumber1, ucfNumber2, ucfNumber3, ucfNumber4, ucfNumber5,
				ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002, dataCollectionType, templateFileId,
				skillCategory, "INSERTED"));
	}

	/**
	 * A verification item of a plan step, its columns in the order InspectionStepImpl compares
	 * them when an item is saved (the format from its unit of measure, the valid result type by
	 * name); throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectVerificationItemDetails(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId) {
		// The left outer joins keep an item whose result id or unit of measure has no match.
		// FORMAT and VALID_RESULT_TYPE then come back null.
		String sql = "SELECT A.INSP_PLAN_ID, A.INSP_PLAN_REV, A.INSP_STEP_ID, A.INSP_ITEM_ID, A.CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME, "
				+ "A.INSP_ITEM_TYPE, A.INSP_ITEM_DESC, A.EXE_ORDER, A.CDC_REQUIRED_FLAG, U.FORMAT, A.INSPECTION_METHOD, A.UOM, "
				+ "A.MASTER_SUB_FLAG, B.VALID_RESULT_TYPE, A.CERT, A.TRUE_SKIP_TO_INSP_ITEM_ID, A.FALSE_SKIP_TO_INSP_ITEM_ID, "
				+ "A.SKIP_TO_INSP_ITEM_ID, A.TARGET_VALUE, A.LOWER_LIMIT, A.UPPER_LIMIT, A.OBS_DATE, A.OBSOLETE_COUNT, "
				+ "A.INSP_ITEM_GROUPING, A.DAT_COL_TYPE, A.TEMPLATE_FILE_ID, A.SKILL_CATEGORY "
				+ "FROM SFSQA_CHECKLIST_INSP_ITEM A LEFT OUTER JOIN SFSQA_VALID_RESULT_TYPE_DEF B ON B.RESULT_ID = A.RESULT_ID "
				+ "LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = A.UOM WHERE " + ITEM_KEY;
		return queryForMap(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId));
	}

	/**
	 * Makes a verification item a sub item of a master ("S", with the master's group number and
	 * execution order) or a master again ("M", with no master and group) (master item id or
	 * null, flag, group number, user, plan, revision, step, item, the master's execution order or
	 * null to keep the item's own).
	 */
	@Override
	public int updateMasterSubItems(String masterInspectionItemId, String masterSubFlag, Number groupNumber,
			String userName, String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, Number masterExecutionOrder) {
		// EXE_ORDER is set only when the master's order is given. This statement and the parameter
		// list below must change together.
		String sql = "UPDATE SFSQA_CHECKLIST_INSP_ITEM A SET MASTER_INSP_ITEM_ID = ?, PARENT_INSP_ITEM_ID = ?, MASTER_SUB_FLAG = ?, "
				+ "INSP_ITEM_GROUPING = ?, " + (masterExecutionOrder != null ? "EXE_ORDER = ?, " : "") + "UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE " + ITEM_KEY;
		// The execution order sits right after the group number in both the SET list and this
		// list. Dropping it from one without the other shifts every later value by one.
		ParameterHolder holder = masterExecutionOrder != null
				? params(masterInspectionItemId, masterInspectionItemId, masterSubFlag, groupNumber, masterExecutionOrder,
						userName, "UPDATED", inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId)
				: params(masterInspectionItemId, masterInspectionItemId, masterSubFlag, groupNumber, userName, "UPDATED",
						inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);
		return update(sql, holder);
	}

	/**
	 * The status of a verification item; null when it does not exist.
	 */
	@Override
	public String selectVerificationItemStatus(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId) {
		return (String) firstValue("SELECT A.STATUS FROM SFSQA_CHECKLIST_INSP_ITEM A WHERE " + ITEM_KEY,
				params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId), "STATUS");
	}

	/**
	 * Whether the verification item has sub items of its own, so that it cannot become the sub
	 * item of another master.
	 */
	@Override
	public boolean selectSubVerificationItemExist(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId) {
		// This uses the same match as selectSubordinateInspectionItems, so both agree on which
		// items are subs of a master.
		String sql = "SELECT 1 FROM SFSQA_CHECKLIST_INSP_ITEM A WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? "
				+ "AND A.INSP_STEP_ID = ? AND A.MASTER_SUB_FLAG = ? AND COALESCE(A.MASTER_INSP_ITEM_ID, A.PARENT_INSP_ITEM_ID) = ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId, "S", inspectionItemId));
	}

	/**
	 * Sets the status of a verification item (status, user, plan, revision, step, item).
	 */
	@Override
	public int updateVerificationItemStatus(String status, String userName, String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) {
		String sql = "UPDATE SFSQA_CHECKLIST_INSP_ITEM A SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + ITEM_KEY;
		return update(sql, params(status, userName, "UPDATED", inspectionPlanId, inspectionPlanRevision, inspectionStepId,
				inspectionItemId));
	}

	/**
	 * Sets (or, with null, removes) the slide shown with a verification item (slide object id,
	 * user, plan, revision, step, item).
	 */
	@Override
	public int updateVerificationItemAttachment(String slideId, String userName, String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) {
		String sql = "UPDATE SFSQA_CHECKLIST_INSP_ITEM A SET SLIDE_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + ITEM_KEY;
		return update(sql, params(slideId, userName, "UPDATED", inspectionPlanId, inspectionPlanRevision,
				inspectionStepId, inspectionItemId));
	}

	/**
	 * The document type of a plan revision (Audit Plan, CA Investigation Plan...); null when it
	 * does not exist.
	 */
	@Override
	public String selectDocumentType(String inspectionPlanId, Number inspectionPlanRevision) {
		return (String) firstValue("SELECT DOC_TYPE FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ",
				params(inspectionPlanId, inspectionPlanRevision), "DOC_TYPE");
	}

	/**
	 * The name of a step; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public String selectInspectionStepName(String inspectionStepId) {
		return queryForString("SELECT INSP_STEP_NAME FROM SFSQA_INSP_STEP_DEF WHERE INSP_STEP_ID = ? ",
				params(inspectionStepId));
	}

	/**
	 * Gives the sub items of a master verification item the master's new execution order (plan,
	 * revision, step, master item, execution order).
	 */
	@Override
	public int updateSubordinateExeOrder(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String masterInspectionItemId, Number executionOrder) {
		// All sub items of the master get the same execution order, the master's.
		String sql = "UPDATE SFSQA_CHECKLIST_INSP_ITEM A SET EXE_ORDER = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE A.INSP_PLAN_ID = ? AND A.INSP_PLAN_REV = ? AND A.INSP_STEP_ID = ? "
				+ "AND A.MASTER_SUB_FLAG = ? AND COALESCE(A.MASTER_INSP_ITEM_ID, A.PARENT_INSP_ITEM_ID) = ? ";
		// The user comes from the security context, not from a parameter.
		return update(sql, params(executionOrder, ContextUtil.getUsername(), "UPDATED", inspectionPlanId,
				inspectionPlanRevision, inspectionStepId, "S", masterInspectionItemId));
	}

	/**
	 * The step id a copied plan step gets: its own copy's id for checklist and audit steps, the
	 * shared step id otherwise.
	 */
	private static String stepIdOfCopy(String inspectionStepId, String newInspectionStepId) {
		// A null new id means the step is shared, so the copied plan step keeps the source step
		// id.
		return newInspectionStepId != null ? newInspectionStepId : inspectionStepId;
	}
}
