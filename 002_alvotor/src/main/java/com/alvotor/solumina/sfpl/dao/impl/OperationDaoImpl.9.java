package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import org.apache.commons.lang.math.NumberUtils;

public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	/**
	 * See {@link IOperationDao}
	 */
	@Override
	public void insertOperationInformation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperNo, String toPlanId, Number toOperKey,
			Number toOperUpdateNo, String toOperNo, String toOperationTitle, String toOperLocationId, String toOperDeptId, String toOperCenterId, String LAST_ACTION, String ospFlag,
			Number toSequenceNumber, String unitProcessing, String toOperationOverlapFlag, boolean toSerialFlagIsY, String printLabel, Number numberOfLabels, String stdOperLatestRevFlag,
			String batchFlag) {

		// build insert SQL
		StringBuffer insertSql = new StringBuffer();

		// This is an INSERT ... SELECT that matches the column list to the select list by
		// position, so both lists must keep the same order and length. It inserts one row for each
		// source row the WHERE clause matches. If nothing matches, nothing is inserted.
		insertSql.append("INSERT INTO SFPL_OPERATION_DESC ( ").append("    PLAN_ID, ").append("    OPER_KEY, ").append("    OPER_UPDT_NO, ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ").append("    LAST_ACTION, ").append("    OPER_NO, ").append("    OPER_STATE, ").append("    OPER_TITLE, ").append("    PLND_DEPARTMENT_ID, ")
				.append("    PLND_CENTER_ID, ").append("    SCHED_LABOR_HOURS_SETUP, ").append("    SCHED_DUR_HOURS_SETUP, ").append("    SCHED_LABOR_HOURS_INSPECT, ")
				.append("    SCHED_DUR_HOURS_INSPECT, ").append("    SCHED_LABOR_HOURS_PER_UNIT, ").append("    SCHED_DUR_HOURS_PER_UNIT, ").append("    SCHED_CREW_QTY_SETUP, ")
				.append("    SCHED_CREW_QTY, ").append("    PLND_MACHINE_NO, ").append("    OPER_TYPE, ").append("    OPER_OPT_FLAG, ").append("    PLND_LOCATION_ID, ")
				.append("    SCHED_MACHINE_HOURS_PER_UNIT, ").append("    SCHED_UNITS_PER_RUN, ").append("    SCHED_SETUP_TYPE, ").append("    SCHED_MACHINE_HOURS_SETUP, ")
				.append("    SCHED_ENG_STD_FLAG, ").append("    OCCUR_RATE, ").append("    OSP_FLAG, ").append("    SUPPLIER_CODE, ").append("    OSP_DAYS, ")
				.append("    OSP_COST_PER_UNIT, ").append("    AUTO_START_FLAG, ").append("    AUTO_COMPLETE_FLAG, ").append("    RECONCILE_SCRAP, ").append("    SCHED_MOVE_HOURS, ")
				.append("    UCF_PLAN_OPER_VCH1, ").append("    UCF_PLAN_OPER_VCH2, ").append("    UCF_PLAN_OPER_FLAG1, ").append("    UCF_PLAN_OPER_VCH3, ").append("    UCF_PLAN_OPER_VCH4, ")
				.append("    UCF_PLAN_OPER_VCH5, ").append("    UCF_PLAN_OPER_NUM1, ").append("    UCF_PLAN_OPER_NUM2, ").append("    UCF_PLAN_OPER_FLAG2, ").append("    STDOPER_OBJECT_ID, ")
				.append("    TEST_TYPE,  ").append("    UCF_PLAN_OPER_VCH6, ").append("    UCF_PLAN_OPER_VCH7, ").append("    UCF_PLAN_OPER_VCH8, ").append("    UCF_PLAN_OPER_VCH9, ")
				.append("    UCF_PLAN_OPER_VCH10, ").append("    UCF_PLAN_OPER_VCH11, ").append("    UCF_PLAN_OPER_VCH12, ").append("    UCF_PLAN_OPER_VCH13, ")
				.append("    UCF_PLAN_OPER_VCH14, ").append("    UCF_PLAN_OPER_VCH15, ").append("    UCF_PLAN_OPER_NUM3, ").append("    UCF_PLAN_OPER_NUM4, ")
				.append("    UCF_PLAN_OPER_NUM5, ").append("    UCF_PLAN_OPER_DATE1, ").append("    UCF_PLAN_OPER_DATE2, ").append("    UCF_PLAN_OPER_DATE3, ")
				.append("    UCF_PLAN_OPER_DATE4, ").append("    UCF_PLAN_OPER_DATE5, ").append("    UCF_PLAN_OPER_FLAG3, ").append("    UCF_PLAN_OPER_FLAG4, ")
				.append("    UCF_PLAN_OPER_FLAG5, ").append("    UCF_PLAN_OPER_VCH255_1, ").append("    UCF_PLAN_OPER_VCH255_2, ").append("    UCF_PLAN_OPER_VCH255_3, ")
				.append("    UCF_PLAN_OPER_VCH4000_1, ").append("    UCF_PLAN_OPER_VCH4000_2, ").append("    SEQ_STEPS_FLAG, ").append("    UNIT_PROCESSING, ")
				.append("    ORIENTATION_FLAG, ").append("    CROSS_ORDER_FLAG, ").append("    EXE_ORDER, ").append("    OPER_CHANGE_LEVEL,  ").append("    UNITS_PER_CYCLE, ")
				.append("    AUTO_CYCLE_FLAG, ").append("    PRINT_LABEL, ").append("    NUMBER_OF_LABELS, ").append("    REPORT_ID, ").append("    MUST_ISSUE_PARTS_FLAG, ")
				.append("    LATEST_REV_FLAG, ").append("    BATCH_FLAG ) ").append(" SELECT ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction() + ", ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    SCHED_LABOR_HOURS_SETUP, ")
				.append("    SCHED_DUR_HOURS_SETUP, ").append("    SCHED_LABOR_HOURS_INSPECT, ").append("    SCHED_DUR_HOURS_INSPECT, ").append("    SCHED_LABOR_HOURS_PER_UNIT, ")
				.append("    SCHED_DUR_HOURS_PER_UNIT, ").append("    SCHED_CREW_QTY_SETUP, ").append("    SCHED_CREW_QTY, ").append("    PLND_MACHINE_NO, ").append("    OPER_TYPE, ")
				.append("    OPER_OPT_FLAG, ").append("    ?, ").append("    SCHED_MACHINE_HOURS_PER_UNIT, ").append("    SCHED_UNITS_PER_RUN, ").append("    SCHED_SETUP_TYPE, ")
				.append("    SCHED_MACHINE_HOURS_SETUP, ").append("    SCHED_ENG_STD_FLAG, ").append("    OCCUR_RATE, ").append("    ?, ").append("    SUPPLIER_CODE, ").append("    OSP_DAYS, ")
				.append("    OSP_COST_PER_UNIT, ");

		// The overlap flag decides which three columns get bound values. With "Y", AUTO_START_FLAG
		// and AUTO_COMPLETE_FLAG take placeholders and RECONCILE_SCRAP is copied. Otherwise the
		// two flags are copied and RECONCILE_SCRAP takes the placeholder. The binding at the
		// matching check below must add exactly the same number of values.
		if ("Y".equals(toOperationOverlapFlag)) {
			insertSql.append("    ?, ").append("    ?, ").append("    RECONCILE_SCRAP, ");
		} else {
			insertSql.append("    AUTO_START_FLAG, ").append("    AUTO_COMPLETE_FLAG, ").append("    ?, ");
		}

		insertSql.append("    SCHED_MOVE_HOURS, ").append("    UCF_PLAN_OPER_VCH1, ").append("    UCF_PLAN_OPER_VCH2, ").append("    UCF_PLAN_OPER_FLAG1, ").append("    UCF_PLAN_OPER_VCH3, ")
				.append("    UCF_PLAN_OPER_VCH4, ").append("    UCF_PLAN_OPER_VCH5, ").append("    UCF_PLAN_OPER_NUM1, ").append("    UCF_PLAN_OPER_NUM2, ").append("    UCF_PLAN_OPER_FLAG2,")
				.append("    STDOPER_OBJECT_ID, ").append("    TEST_TYPE, ").append("    UCF_PLAN_OPER_VCH6, ").append("    UCF_PLAN_OPER_VCH7, ").append("    UCF_PLAN_OPER_VCH8, ")
				.append("    UCF_PLAN_OPER_VCH9, ").append("    UCF_PLAN_OPER_VCH10, ").append("    UCF_PLAN_OPER_VCH11, ").append("    UCF_PLAN_OPER_VCH12, ").append("    UCF_PLAN_OPER_VCH13, ")
				.append("    UCF_PLAN_OPER_VCH14, ").append("    UCF_PLAN_OPER_VCH15, ").append("    UCF_PLAN_OPER_NUM3, ").append("    UCF_PLAN_OPER_NUM4, ").append("    UCF_PLAN_OPER_NUM5, ")
				.append("    UCF_PLAN_OPER_DATE1, ").append("    UCF_PLAN_OPER_DATE2, ").append("    UCF_PLAN_OPER_DATE3, ").append("    UCF_PLAN_OPER_DATE4, ").append("    UCF_PLAN_OPER_DATE5, ")
				.append("    UCF_PLAN_OPER_FLAG3, ").append("    UCF_PLAN_OPER_FLAG4, ").append("    UCF_PLAN_OPER_FLAG5, ").append("    UCF_PLAN_OPER_VCH255_1, ").append("    UCF_PLAN_OPER_VCH255_2, ")
				.append("    UCF_PLAN_OPER_VCH255_3, ").append("    UCF_PLAN_OPER_VCH4000_1, ").append("    UCF_PLAN_OPER_VCH4000_2, ").append("    SEQ_STEPS_FLAG, ").append("    ?, ")
				.append("    ORIENTATION_FLAG, ").append("    CROSS_ORDER_FLAG, ").append("    ?, ").append("    OPER_CHANGE_LEVEL, ");

		// For serial operations, UNITS_PER_CYCLE and AUTO_CYCLE_FLAG get placeholders. Otherwise
		// both are copied from the source and no value is bound for them.
		if (toSerialFlagIsY) {
			insertSql.append("    ?, ").append("    ?, ");
		} else {
			insertSql.append("    UNITS_PER_CYCLE, ").append("    AUTO_CYCLE_FLAG, ");
		}

		// The source row is found through the revision table by plan, version, revision,
		// alterations and operation number. It is then joined to the description row on plan id,
		// operation key and update number.
		insertSql.append("    ?, ").append("    ?, ").append("    REPORT_ID, ").append("    MUST_ISSUE_PARTS_FLAG, ").append("    ?, ").append("    ? ").append("    FROM ")
				.append("    SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B ").append("WHERE ").append("    A.PLAN_ID = ? ").append(" AND ").append("    PLAN_VERSION = ? ").append(" AND ")
				.append("    PLAN_REVISION = ? ").append(" AND ").append("    PLAN_ALTERATIONS = ? ").append(" AND ").append("    A.OPER_NO = ? ").append(" AND ")
				.append("    A.PLAN_ID = B.PLAN_ID ").append(" AND ").append("    A.OPER_KEY = B.OPER_KEY ").append(" AND ").append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");
		//end build insert SQL

		//bind the parameter values
		ParameterHolder params = new ParameterHolder();
		// Parameters are positional and must follow placeholder order. The target keys come first,
		// and the five source filters come last for the WHERE clause.
		params.addParameter(toPlanId);
		params.addParameter(toOperKey);
		params.addParameter(toOperUpdateNo);
		// The updating user is taken from the current security context, not from a parameter.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(LAST_ACTION);
		params.addParameter(toOperNo);
		// The copied operation always starts in state "IN EDIT", whatever state the source had.
		params.addParameter("IN EDIT");
		params.addParameter(toOperationTitle);
		// The SQL places department and center right after the title, and location later, after
		// the copied schedule columns. That is why location is bound after center here.
		params.addParameter(toOperDeptId);
		params.addParameter(toOperCenterId);
		params.addParameter(toOperLocationId);
		params.addParameter(ospFlag);
		// This must mirror the overlap branch in the SQL: two values with "Y" (both flags forced
		// to "N"), and one value ("Off" for RECONCILE_SCRAP) otherwise. A mismatch shifts every
		// later parameter.
		if ("Y".equals(toOperationOverlapFlag)) {
			params.addParameter("N");
			params.addParameter("N");
		} else {
			params.addParameter("Off");
		}
		params.addParameter(unitProcessing);
		// The sequence number fills EXE_ORDER, the placeholder after UNIT_PROCESSING.
		params.addParameter(toSequenceNumber);
		// This binds 1 and "N" only in the serial case, matching the two placeholders added in the
		// SQL. The non-serial case adds nothing here.
		if (toSerialFlagIsY) {
			params.addParameter(NumberUtils.INTEGER_ONE);
			params.addParameter("N");
		}
		// These four fill PRINT_LABEL, NUMBER_OF_LABELS, LATEST_REV_FLAG and BATCH_FLAG, which are
		// the last select-list placeholders before FROM.
		params.addParameter(printLabel);
		params.addParameter(numberOfLabels);
		params.addParameter(stdOperLatestRevFlag);
		params.addParameter(batchFlag);
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanVersion);
		params.addParameter(fromPlanRevision);
		params.addParameter(fromPlanAlterations);
		params.addParameter(fromOperNo);
		//end bind the parameter values

		insert(insertSql.toString(), params);
	}

	/**
	 * Copies the process type rows of the source operation to the target operation.
	 * 
	 * @param fromPlanId plan id of the source operation
	 * @param fromOperationKey operation key of the source operation
	 * @param fromOperationUpdateNumber operation update number of the source operation
	 * @param toPlanId plan id of the target operation
	 * @param toOperationKey operation key of the target operation
	 * @param toOperationUpdateNumber operation update number of the target operation
	 * @return always 0
	 */
	@Override
	public int updateProcessTypesObjectInformation(String fromPlanId, Number fromOperationKey, Number fromOperationUpdateNumber, String toPlanId, Number toOperationKey,
			Number toOperationUpdateNumber) {
		// build insert statement that will insert target information for process types
		StringBuffer insert = new StringBuffer();
		// This copies every process type row of the source operation under the target keys. If the
		// source has no rows, nothing is inserted.
		insert.append(" INSERT INTO SFPL_OPER_PROCESS ")
		.append(" ( PLAN_ID     ,               ")
		.append("   OPER_KEY    ,               ")
		.append("   OPER_UPDT_NO,               ")
		.append("   PROCESS_TYPE ,               ")
		.append("   OCCUR_COUNT  ,               ")
		.append("   OPER_PROC_DNF,               ")
		.append("   UPDT_USERID  ,               ")
		.append("   LAST_ACTION)                 ")
		.append(" SELECT                         ")
		.append("   ?,                           ")
		.append("   ?,                           ")
		.append("   ?,                           ")
		.append("   PROCESS_TYPE,                ")
		.append("   OCCUR_COUNT  ,               ")
		.append("   OPER_PROC_DNF,               ")
		.append("   ?,                           ")
		.append("   ?                            ")
		.append(" FROM SFPL_OPER_PROCESS         ")
		.append(" WHERE  PLAN_ID      = ?        ")
		.append("    AND OPER_KEY     = ?        ")
		.append("    AND OPER_UPDT_NO = ?        ");
		//end build sql

		//bind parameter values
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(toPlanId);
		parameters.addParameter(toOperationKey);
		parameters.addParameter(toOperationUpdateNumber);
		parameters.addParameter(ContextUtil.getUsername());
		// Copied process rows are always marked "INSERTED", whatever LAST_ACTION the source had.
		parameters.addParameter("INSERTED");
		parameters.addParameter(fromPlanId);
		parameters.addParameter(fromOperationKey);
		parameters.addParameter(fromOperationUpdateNumber);
		
		insert(insert.toString(), parameters);

		// The number of inserted rows is not reported. The caller always gets 0.
		return 0;
	}

	/**
	 * See {@link IOperationDao}
	 */
	@Override
	public int updatePlanNotification(String newOperationNumber, String userName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber) {
		// create the updateSql, only update the records where the plan id, version, revision, alterations and oper no are the same
		StringBuffer updateSql = new StringBuffer();

		// This renumbers notifications: rows still carrying the old operation number on the given
		// plan version, revision and alterations get the new number. The timestamp function is
		// written into the SQL text, so it has no placeholder.
		updateSql.append("UPDATE ").append("    SFPL_PLAN_NOTIFICATION ").append("SET  ").append("    OPER_NO = ?, ").append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_VERSION = ? AND ")
				.append("    PLAN_REVISION = ? AND ").append("    PLAN_ALTERATIONS = ? AND ").append("    OPER_NO = ? ");
		// end create sql

		// populate the params
		ParameterHolder parameters = new ParameterHolder();
		// The new number is bound first for SET, and the old number last for WHERE. Swapping them
		// would match the wrong rows.
		parameters.addParameter(newOperationNumber);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operationNumber);

		// This returns the number of notification rows changed, which is 0 when the operation has
		// none.
		return update(updateSql.toString(), parameters);
	}

}
