package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Every statement is built from fixed text, with all caller values passed as bind parameters
 * through ParameterHolder. Each ParameterHolder must receive its values in the same order as the ?
 * markers appear in the SQL. Timestamps come from getTimestampFunction() inside the SQL, so they
 * are not bound.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	/**
	 * Returns one row per step of the order operation, holding STEP_NO. The list is empty when
	 * nothing matches.
	 */
	@Override
	public List selectOperationStepNumber(String fromOrderId, String fromOperationNumber) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    STEP_NO ")
			.append("FROM ")
			.append("    SFWID_OPER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? ")
			.append(" AND ")
			.append("    OPER_NO = ? ")
			.append(" AND ")
			.append("    STEP_KEY ! = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationNumber);
		// Excludes the records that carry STEP_KEY -1
		params.addParameter(-1);

		List list = queryForList(select.toString(), params);
		return list;
	}

	@Override
	public Map selectOperationNumberAndWorkLocation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    A.OPER_NO, ")
			.append("    B.PLND_LOCATION_ID ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV A,  SFPL_OPERATION_DESC B ")
			.append("WHERE ")
			.append("    A.PLAN_ID = ? ")
			.append(" AND ")
			.append("    A.PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    A.PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    A.PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    A.OPER_KEY = ?")
			.append(" AND ")
			.append("    A.PLAN_ID = B.PLAN_ID  ")
			.append(" AND ")
			.append("    A.OPER_KEY = B.OPER_KEY ")
			.append(" AND ")
			.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		List list = queryForList(select.toString(), params);
		// Returns null when no operation revision joined to its description matches. Callers must
		// check for null before reading OPER_NO or PLND_LOCATION_ID.
		Map map = null;
		ListIterator it = list.listIterator();
		// Only the first row is used. The query has no ORDER BY, so if several rows match, which
		// one comes back is not fixed.
		if (it.hasNext()) {
			map = (Map) it.next();
		}
		return map;
	}

	@Override
	public int selectOperationTextVariableCount(String planId, Number operationKey, Number localOperationUpdateNumber, String textType, String referenceId) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT ( * ) ")
			.append("FROM ")
			.append("    SFPL_OPERATION_TEXT_SUBVAR ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ? ")
			.append(" AND ")
			.append("    TEXT_TYPE = ? ")
			.append(" AND ")
			.append("    REF_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(localOperationUpdateNumber);
		params.addParameter(textType);
		params.addParameter(referenceId);

		int count = queryForInt(select.toString(), params);
		return count;
	}

	@Override
	public int updateOperationTextVariable(String value, String planId, Number operationKey, Number operationUpdateNumber, String textType, String referenceId) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_TEXT_SUBVAR ")
			.append("SET ")
			.append("    SVVALUE = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    TEXT_TYPE = ?")
			.append(" AND ")
			.append("    REF_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(value);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(textType);
		params.addParameter(referenceId);

		// Returns the number of subvariable rows changed. 0 means no row matched, and no row is
		// created in that case.
		int rowCount = update(update.toString(), params);
		return rowCount;
	}

	@Override
	public int updateOperationTextToUpdated(String planId, Number operationKey, Number operationUpdateNumber, String textType) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_TEXT ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		// This binds "UPDATE" as LAST_ACTION. It differs from the "UPDATED" written by the other
		// update methods here, and rows are matched by that exact text.
		params.addParameter(StringUtils.upperCase("Update"));
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(textType);

		int rowCount = update(update.toString(), params);
		return rowCount;
	}

	@Override
	public int updateOperationInformation(String outsideProcessFlag, String supplierCode, Number outsideProcessDays, Number outsideProcessCostPerUnit, String planId, Number operationKey, Number operationUpdateNumber) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_DESC ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ?, ")
			.append("    OSP_FLAG = CASE WHEN ? IS NULL THEN ? ELSE ? END, ")
			.append("    SUPPLIER_CODE = ?, ")
			.append("    OSP_DAYS = ?, ")
			.append("    OSP_COST_PER_UNIT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		// OSP_FLAG is written as "N" when outsideProcessFlag is null and as the given flag
		// otherwise. The flag is bound twice around the "N" default, so these three parameters
		// must stay in this order to match CASE WHEN ? IS NULL THEN ? ELSE ? END.
		params.addParameter(outsideProcessFlag);
		params.addParameter("N");
		params.addParameter(outsideProcessFlag);
		params.addParameter(supplierCode);
		params.addParameter(outsideProcessDays);
		params.addParameter(outsideProcessCostPerUnit);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);

		int rowCount = update(update.toString(), params);
		return rowCount;
	}

	private DataFieldMaxValueIncrementer guidSequenceGenerator = null;
	private DataFieldMaxValueIncrementer numericOperationSequenceGenerator = null;

	@Override
	public int updateOperationDescription(Number scheduledLaborHoursSetup, Number scheduledDuringHoursSetup, Number scheduledLaborHoursInspect, Number scheduledDuringHoursInspect, Number scheduledLaborHoursPerUnit, Number scheduledDuringHoursPerUnit, Number scheduledCrewQuantitySetup, Number scheduledCrewQuantity, Number scheduledMachineHoursPerUnit, Number scheduledUnitsPerRun, String scheduledSetupType, Number scheduledMachineHoursSetup, String scheduledEngineStandardFlag, Number scheduledMoveHours,
			String planId, Number operationKey, Number[] operationUpdateNumber) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_DESC ")
			.append("SET ")
			.append("    SCHED_LABOR_HOURS_SETUP = ?, ")
			.append("    SCHED_DUR_HOURS_SETUP = ?, ")
			.append("    SCHED_LABOR_HOURS_INSPECT = ?, ")
			.append("    SCHED_DUR_HOURS_INSPECT = ?, ")
			.append("    SCHED_LABOR_HOURS_PER_UNIT = ?, ")
			.append("    SCHED_DUR_HOURS_PER_UNIT = ?, ")
			.append("    SCHED_CREW_QTY_SETUP = ?, ")
			.append("    SCHED_CREW_QTY = ?, ")
			.append("    SCHED_MACHINE_HOURS_PER_UNIT = ?, ")
			.append("    SCHED_UNITS_PER_RUN = ?, ")
			.append("    SCHED_SETUP_TYPE = ?, ")
			.append("    SCHED_MACHINE_HOURS_SETUP = ?, ")
			.append("    SCHED_ENG_STD_FLAG = ?, ")
			.append("    SCHED_MOVE_HOURS = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ? ");

		// The seventeen placeholders are bound strictly by position: the fourteen SET values in
		// column order, then PLAN_ID, OPER_KEY and OPER_UPDT_NO. Reordering either list silently
		// writes values into the wrong columns. Null arguments are written as null.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduledLaborHoursSetup);
		params.addParameter(scheduledDuringHoursSetup);
		params.addParameter(scheduledLaborHoursInspect);
		params.addParameter(scheduledDuringHoursInspect);
		params.addParameter(scheduledLaborHoursPerUnit);
		params.addParameter(scheduledDuringHoursPerUnit);
		params.addParameter(scheduledCrewQuantitySetup);
		params.addParameter(scheduledCrewQuantity);
		params.addParameter(scheduledMachineHoursPerUnit);
		params.addParameter(scheduledUnitsPerRun);
		params.addParameter(scheduledSetupType);
		params.addParameter(scheduledMachineHoursSetup);
		params.addParameter(scheduledEngineStandardFlag);
		params.addParameter(scheduledMoveHours);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber[0]);

		int rowCount = update(update.toString(), params);
		return rowCount;
	}

	/**
	 * Setter for the incrementer that is stored in guidSequenceGenerator.
	 */
	public void setGuidSequenceGenerator(DataFieldMaxValueIncrementer soluminaSequence) {
		this.guidSequenceGenerator = soluminaSequence;
	}

	/**
	 * Setter for the incrementer that is stored in numericOperationSequenceGenerator.
	 */
	public void setNumericOperationSequenceGenerator(DataFieldMaxValueIncrementer operationSequence) {
		this.numericOperationSequenceGenerator = operationSequence;
	}

	@Override
	public void deleteOperationProcessType(String planId, Number operationKey, Number operationUpdateNumber, String processType) {
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE ")
			.append("    SFPL_OPER_PROCESS ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append("AND ")
			.append("    OPER_KEY = ? ")
			.append("AND ")
			.append("    OPER_UPDT_NO = ? ")
			.append("AND ")
			.append("    PROCESS_TYPE = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(processType);

		// The result of delete is not returned, so the caller cannot tell whether any row was
		// removed. A non-matching key simply deletes nothing.
		this.delete(deleteSql.toString(), params);
	}

	// Executes a SELECT against SFFND_PROCESS_TYPE_DEF to ensure
	// the record has not been marked as obsolete.
	@Override
	public boolean selectProcessTypeExistsNotObsolete(String processType) {

		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append("FROM ")
			.append("    SFFND_PROCESS_TYPE_DEF ")
			.append("WHERE ")
			.append("    CASE WHEN OBSOLETE_RECORD_FLAG IS NULL ")
			.append("    THEN ? ")
			.append("    ELSE OBSOLETE_RECORD_FLAG END = ? ")
			.append("AND ")
			.append("    PROCESS_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		// Return a non-empty value since the method checks for empty result set
		params.addParameter("X");
		params.addParameter("N");
		params.addParameter("N");
		params.addParameter(processType);

		// Any returned row means the type exists and is not obsolete. The selected "X" only
		// ensures each row carries a non-empty value.
		List list = this.queryForList(select.toString(), params);
		return list.size() > 0;
	}

	@Override
	public boolean selectProcessTypeExists(String planId, Number operationKey, Number operationUpdateNumber, String processType) {

		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ( ")
			.append("  SELECT ")
			.append("    NULL ")
			.append("  FROM ")
			.append("    SFPL_OPER_PROCESS ")
			.append("  WHERE")
			.append("    PLAN_ID = ? ")
			.append("  AND ")
			.append("    OPER_KEY = ? ")
			.append("  AND ")
			.append("    OPER_UPDT_NO = ? ")
			.append("  AND ")
			.append("    PROCESS_TYPE = ? )");

		ParameterHolder params = new ParameterHolder();
		// Return a non-empty value since the method checks for empty result set
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(processType);

		List list = this.queryForList(select.toString(), params);

		// Return true if there are any records
		return list.size() > 0;
	}

	@Override
	public void insertOperationProcessType(String planId, Number operationKey, Number operationUpdateNumber, String processType, Number occurCount, Number operationProcDnf) {
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFPL_OPER_PROCESS ( ")
			.append("    PLAN_ID, ")
			.append("    OPER_KEY, ")
			.append("    OPER_UPDT_NO, ")
			.append("    PROCESS_TYPE, ")
			.append("    OCCUR_COUNT, ")
			.append("    OPER_PROC_DNF, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ")
			.append(" )VALUES( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    CASE WHEN ? IS NULL THEN 1 ELSE ? END, ")
			.append("    CASE WHEN ? IS NULL THEN 1 ELSE ? END, ")
			.append("    ?, ")
			.append(getTimestampFunction() + ", ")
			.append("    ?)");

		// Bind order follows the VALUES list, with occurCount and operationProcDnf each bound
		// twice for their CASE expressions. A null in either is stored as 1, while a value such as
		// 3 is stored as 3. TIME_STAMP comes from the database function and takes no parameter.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(processType);
		// Insert statement supplies default value
		params.addParameter(occurCount);
		params.addParameter(occurCount);
		// Insert statement supplies default value
		params.addParameter(operationProcDnf);
		params.addParameter(operationProcDnf);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");

		insert(insertSql.toString(), params);
	}

	@Override
	public int updateOperationProcessType(Number occurCount, Number operationProcDnf, String planId, Number operationKey, Number operationUpdateNumber, String processType) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPER_PROCESS ")
			.append(" SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    OCCUR_COUNT = ?, ")
			.append("    OPER_PROC_DNF = ? ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ? ")
			.append(" AND ")
			.append("    PROCESS_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(occurCount);
		params.addParameter(operationProcDnf);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(processType);

		int rowCount2 = update(update.toString(), params);
		return rowCount2;
	}

	/**
	 * Selects the operation update numbers of the new operation, provided that
	 * no operation revision exists for the source operation.
	 * 
	 * @param newPlanId
	 *            defines the plan identifier on the new operation update number
	 * @param newPlanVersion
	 *            defines the plan version on the new operation update number
	 * @param newPlanRevision
	 *            defines the plan revision on the new operation update number
	 * @param newPlanAlterations
	 *            defines the plan alteration on the new operation update number
	 * @param newOperationKey
	 *            defines the operation key on the new operation update number
	 * @param oldPlanId
	 *            defines the plan identifier on the source operation update
	 *            number to be compared
	 * @param oldPlanVersion
	 *            defines the plan version on the source operation update number
	 *            to be compared
	 * @param oldPlanRevision
	 *            defines the plan revision on the source operation update
	 *            number to be compared
	 * @param oldPlanAlterations
	 *            defines the plan alteration on the source operation update
	 *            number to be compared
	 * @param oldOperationKey
	 *            defines the operation key on the source operation update
	 *            number to be compared
	 * @return true if the new operation has revisions and the source operation
	 *         has none
	 */
	@Override
	public boolean selectOperationUpdateNumberExists(String newPlanId, Number newPlanVersion, Number newPlanRevision, Number newPlanAlterations, Number newOperationKey, String oldPlanId, Number oldPlanVersion, Number oldPlanRevision, Number oldPlanAlterations, Number oldOperationKey) {
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append("    OPER_UPDT_NO ")
			.append(" FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND NOT EXISTS ")
			.append(" (SELECT ")
			.append("    OPER_UPDT_NO ")
			.append(" FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newPlanId);
		params.addParameter(newPlanVersion);
		params.addParameter(newPlanRevision);
		params.addParameter(newPlanAlterations);
		params.addParameter(newOperationKey);
		params.addParameter(oldPlanId);
		params.addParameter(oldPlanVersion);
		params.addParameter(oldPlanRevision);
		params.addParameter(oldPlanAlterations);
		params.addParameter(oldOperationKey);

		// Each row is one OPER_UPDT_NO of the new operation, so the list size is the number of its
		// revisions when the condition holds.
		List list = this.queryForList(select.toString(), params);

		// Return true if there are any records
		return list.size() > 0;
	}

	/**
	 * Selects the step keys and step update numbers of the new operation,
	 * provided that no step revision exists for the source operation.
	 * 
	 * @param newPlanId    attribute defining the plan identifier for the updated operation
	 * @param newPlanVersion     attribute defining the plan version for the updated operation
	 * @param newPlanRevision    attribute defining the plan revision for the updated operation
	 * @param newPlanAlterations attribute defining the plan alterations for the updated operation
	 * @param newOperationKey    attribute defining the target operation key for the updated operation
	 * @param oldPlanId    attribute defining the (source) plan identifier for the operation
	 * @param oldPlanVersion     attribute defining the (source) plan version for the operation
	 * @param oldPlanRevision    attribute defining the (source) plan revision for the operation
	 * @param oldPlanAlterations attribute defining the (source) plan alterations for the operation
	 * @param oldOperationKey    attribute defining the (source) operation key for the operation
	 * 
	 * @return true if the new operation has step revisions and the source operation has none
	 */
	@Override
	public boolean selectStepUpdateNumberExists(String newPlanId, Number newPlanVersion, Number newPlanRevision, Number newPlanAlterations, Number newOperationKey, String oldPlanId, Number oldPlanVersion, Number oldPlanRevision, Number oldPlanAlterations, Number oldOperationKey) {
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append("    STEP_KEY, ")
			.append("    STEP_UPDT_NO ")
			.append(" FROM ")
			.append("    SFPL_STEP_REV ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND NOT EXISTS ")
			.append(" (SELECT ")
			.append("    STEP_KEY, ")
			.append("    STEP_UPDT_NO ")
			.append(" FROM ")
			.append("    SFPL_STEP_REV ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? )");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newPlanId);
		params.addParameter(newPlanVersion);
		params.addParameter(newPlanRevision);
		params.addParameter(newPlanAlterations);
		params.addParameter(newOperationKey);
		params.addParameter(oldPlanId);
		params.addParameter(oldPlanVersion);
		params.addParameter(oldPlanRevision);
		params.addParameter(oldPlanAlterations);
		params.addParameter(oldOperationKey);

		List list = this.queryForList(select.toString(), params);

		// Return true if there are any records
		return list.size() > 0;
	}


	/**
	 * Executes a SELECT to retrieve the count of operations in the
	 * SFPL_OPERATION_REV table for the given plan, excluding the operation
	 * with the given operation number.
	 * 
	 * @param planId
	 *            defines the current plan identifier
	 * @param planVersion
	 *            defines the current plan version
	 * @param planRevision
	 *            defines the current plan revision
	 * @param planAlterations
	 *            defines the current plan alteration code
	 * @param operNo
	 *            defines the operation number to exclude
	 * @return the number of matching operation records
	 */
	@Override
	public int selectCountOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo) {
		StringBuffer select = new StringBuffer()
			.append(" SELECT COUNT(1)            ")
			.append(" FROM SFPL_OPERATION_REV           ")
			.append(" WHERE PLAN_ID          = ? ")
			.append("   AND PLAN_VERSION     = ? ")
			.append("   AND PLAN_REVISION    = ? ")
			.append("   AND PLAN_ALTERATIONS = ? ")
			.append("   AND OPER_NO         != ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operNo);

		return queryForInt(select.toString(), params);
	}

}
