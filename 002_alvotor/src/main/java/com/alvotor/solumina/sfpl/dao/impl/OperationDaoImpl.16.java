package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.List;
import java.util.Map;

/*
 * Data access methods that read and write operation descriptions, operation precedences and the
 * operation side panel fields.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	/**
	 * Reads the description row of one operation in one plan version, revision and alteration,
	 * found by operation number.
	 */
	@Override
	public Map<String, Object> selectOperationDescription(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber) {

		// The description is joined on PLAN_ID, OPER_KEY and OPER_UPDT_NO, so it is the
		// description for the update number that this revision row points to.
		String selectSql = " SELECT"
				+ " B.AUTO_COMPLETE_FLAG,"
				+ "  B.AUTO_CYCLE_FLAG,"
				+ "  B.AUTO_START_FLAG,"
				+ "  B.BATCH_FLAG,"
				+ "  B.CHG_AUTH_NUM,"
				+ "  B.CHG_AUTH_TYPE,"
				+ "  B.CROSS_ORDER_FLAG,"
				+ "  B.EXE_ORDER,"
				+ "  B.MUST_ISSUE_PARTS_FLAG,"
				+ "  B.NUMBER_OF_LABELS,"
				+ "  B.OBJECT_ID,"
				+ "  B.OCCUR_RATE,"
				+ "  B.OPER_CHANGE_LEVEL,"
				+ "  B.OPER_OPT_FLAG,"
				+ "  B.OPER_STATE,"
				+ "  B.OPER_TITLE,"
				+ "  B.OPER_TYPE,"
				+ "  B.ORIENTATION_FLAG,"
				+ "  B.OSP_COST_PER_UNIT,"
				+ "  B.OSP_DAYS,"
				+ "  B.OSP_FLAG,"
				+ "  B.PLND_CENTER_ID,"
				+ "  B.PLND_DEPARTMENT_ID,"
				+ "  B.PLND_LOCATION_ID,"
				+ "  B.PLND_MACHINE_NO,"
				+ "  B.PRINT_LABEL,"
				+ "  B.RECONCILE_SCRAP,"
				+ "  B.REPORT_ID,"
				+ "  B.SCHED_CREW_QTY,"
				+ "  B.SCHED_CREW_QTY_SETUP,"
				+ "  B.SCHED_DUR_HOURS_INSPECT,"
				+ "  B.SCHED_DUR_HOURS_PER_UNIT,"
				+ "  B.SCHED_DUR_HOURS_SETUP,"
				+ "  B.SCHED_ENG_STD_FLAG,"
				+ "  B.SCHED_LABOR_HOURS_INSPECT,"
				+ "  B.SCHED_LABOR_HOURS_PER_UNIT,"
				+ "  B.SCHED_LABOR_HOURS_SETUP,"
				+ "  B.SCHED_MACHINE_HOURS_PER_UNIT,"
				+ "  B.SCHED_MACHINE_HOURS_SETUP,"
				+ "  B.SCHED_MOVE_HOURS,"
				+ "  B.SCHED_SETUP_TYPE,"
				+ "  B.SCHED_UNITS_PER_RUN,"
				+ "  B.SEQ_STEPS_FLAG,"
				+ "  B.STDOPER_OBJECT_ID,"
				+ "  B.SUPPLIER_CODE,"
				+ "  B.TEST_TYPE,"
				+ "  B.UCF_PLAN_OPER_DATE1,"
				+ "  B.UCF_PLAN_OPER_DATE2,"
				+ "  B.UCF_PLAN_OPER_DATE3,"
				+ "  B.UCF_PLAN_OPER_DATE4,"
				+ "  B.UCF_PLAN_OPER_DATE5,"
				+ "  B.UCF_PLAN_OPER_FLAG1,"
				+ "  B.UCF_PLAN_OPER_FLAG2,"
				+ "  B.UCF_PLAN_OPER_FLAG3,"
				+ "  B.UCF_PLAN_OPER_FLAG4,"
				+ "  B.UCF_PLAN_OPER_FLAG5,"
				+ "  B.UCF_PLAN_OPER_NUM1,"
				+ "  B.UCF_PLAN_OPER_NUM2,"
				+ "  B.UCF_PLAN_OPER_NUM3,"
				+ "  B.UCF_PLAN_OPER_NUM4,"
				+ "  B.UCF_PLAN_OPER_NUM5,"
				+ "  B.UCF_PLAN_OPER_VCH1,"
				+ "  B.UCF_PLAN_OPER_VCH10,"
				+ "  B.UCF_PLAN_OPER_VCH11,"
				+ "  B.UCF_PLAN_OPER_VCH12,"
				+ "  B.UCF_PLAN_OPER_VCH13,"
				+ "  B.UCF_PLAN_OPER_VCH14,"
				+ "  B.UCF_PLAN_OPER_VCH15,"
				+ "  B.UCF_PLAN_OPER_VCH2,"
				+ "  B.UCF_PLAN_OPER_VCH255_1,"
				+ "  B.UCF_PLAN_OPER_VCH255_2,"
				+ "  B.UCF_PLAN_OPER_VCH255_3,"
				+ "  B.UCF_PLAN_OPER_VCH3,"
				+ "  B.UCF_PLAN_OPER_VCH4,"
				+ "  B.UCF_PLAN_OPER_VCH4000_1,"
				+ "  B.UCF_PLAN_OPER_VCH4000_2,"
				+ "  B.UCF_PLAN_OPER_VCH5,"
				+ "  B.UCF_PLAN_OPER_VCH6,"
				+ "  B.UCF_PLAN_OPER_VCH7,"
				+ "  B.UCF_PLAN_OPER_VCH8,"
				+ "  B.UCF_PLAN_OPER_VCH9,"
				+ "  B.UNIT_PROCESSING,"
				+ "  B.UNITS_PER_CYCLE"
				+ "  FROM SFPL_OPERATION_REV A,"
				+ "      SFPL_OPERATION_DESC B"
				+ "   WHERE A.PLAN_ID = ?"
				+ "    AND A.PLAN_VERSION = ? "
				+ "    AND A.PLAN_REVISION = ?"
				+ "    AND A.PLAN_ALTERATIONS = ?"
				+ "    AND A.OPER_NO = ? "
				+ "    AND A.PLAN_ID = B.PLAN_ID "
				+ "    AND A.OPER_KEY = B.OPER_KEY "
				+ "    AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ";

		// Parameters are bound by position and must follow the order of the placeholders: plan id,
		// version, revision, alterations, operation number.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);

		return queryForMap(selectSql, params);

	}

	/**
	 * Inserts one description row. Each map key becomes a column name and its value a bound
	 * parameter. TIME_STAMP is always added last and set by the database, so the map should not
	 * contain a TIME_STAMP key, or the column appears twice.
	 */
	@Override
	public void insertOperationInformationFromMap(Map<String, Object> operationInfoMap) {
		StringBuilder insertSql = new StringBuilder("INSERT INTO ");
		insertSql.append("SFPL_OPERATION_DESC ( ");

		ParameterHolder params = new ParameterHolder();

		// Map keys are written straight into the SQL text. Only the values are bound.
		operationInfoMap.entrySet().forEach(entry -> {
			insertSql.append(entry.getKey() + ", ");
			params.addParameter(entry.getValue());
		});

		// Every key above ends with ", ", so TIME_STAMP closes the column list. An empty map still
		// gives a valid "( TIME_STAMP ) VALUES ( <timestamp> )".
		insertSql.append("TIME_STAMP");
		insertSql.append(" ) VALUES ( ");

		// This second pass over the map must give the same entry count as the first, so the number
		// of placeholders matches the number of columns. For example, keys PLAN_ID and OPER_KEY
		// give "( PLAN_ID, OPER_KEY, TIME_STAMP ) VALUES ( ?, ?, <timestamp> )".
		operationInfoMap.entrySet().forEach(entry -> {
			insertSql.append("?, ");
		});
		// The timestamp function takes the place of the last value, matching TIME_STAMP in the
		// column list.
		insertSql.append(getTimestampFunction());
		insertSql.append(" ) ");

		insert(insertSql.toString(), params);

	}

	/**
	 * Lists the precedence rows in which the given operation is the target, matched on the
	 * revision's operation key and update number.
	 */
	@Override
	public List<Map<String, Object>> selectOperationPrecedence(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber) {

		String selectSql = " SELECT "
				+ " A.OPER_ACTION,"
				+ "  A.PRECEDENT_PLAN_ID,"
				+ "  A.PRECEDENT_PLAN_VERSION,"
				+ "  A.PRECEDENT_OPER_KEY,"
				+ "  A.CONDITION "
				+ "  FROM SFPL_OPERATION_PRECEDENCE A,"
				+ "      SFPL_OPERATION_REV B "
				+ "  WHERE "
				+ " B.PLAN_ID =     ? "
				+ " AND B.PLAN_VERSION = ?  "
				+ "  AND B.PLAN_REVISION = ? "
				+ " AND B.PLAN_ALTERATIONS = ? "
				+ " AND B.OPER_NO = ?  "
				+ " AND A.TARGET_PLAN_ID = B.PLAN_ID"
				+ "  AND A.TARGET_OPER_KEY = B.OPER_KEY "
				+ "  AND A.TARGET_OPER_UPDT_NO = B.OPER_UPDT_NO ";

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);

		return queryForList(selectSql, params);

	}

	/**
	 * Builds the insert in the same way as the description insert: keys become columns, values are
	 * bound, and TIME_STAMP is last and set by the database. The same map must not change between
	 * the two passes.
	 */
	@Override
	public void insertOperationPrecedenceFromMap(Map<String, Object> operationPrecedenceMap) {

		StringBuilder insertSql = new StringBuilder("INSERT INTO ");
		insertSql.append("SFPL_OPERATION_PRECEDENCE ( ");

		ParameterHolder params = new ParameterHolder();

		operationPrecedenceMap.entrySet().forEach(entry -> {
			insertSql.append(entry.getKey() + ", ");
			params.addParameter(entry.getValue());
		});
		insertSql.append("TIME_STAMP");
		insertSql.append(" ) VALUES ( ");

		operationPrecedenceMap.entrySet().forEach(entry -> {
			insertSql.append("?, ");
		});

		insertSql.append(getTimestampFunction());
		insertSql.append(" ) ");
		insert(insertSql.toString(), params);

	}

	/**
	 * Reads the side panel fields of one operation, found by operation key rather than operation
	 * number.
	 */
	@Override
	public Map getOperationSidePanelFields(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationKey) {

		// The location, department and center subqueries return display names but keep the *_ID
		// column aliases. The inner join to SFCORE_MM_OBJECT on STDOPER_OBJECT_ID drops any
		// operation without a matching object.
		StringBuilder select = new StringBuilder()
				.append(" SELECT B.PLAN_ID, ")
				.append("        B.PLAN_REVISION, ")
				.append("        B.PLAN_VERSION, ")
				.append("        B.PLAN_ALTERATIONS, ")
				.append("        (SELECT L.WORK_LOC ")
				.append("           FROM SFFND_WORK_LOC_DEF L ")
				.append("          WHERE L.LOCATION_ID = A.PLND_LOCATION_ID) AS PLND_LOCATION_ID, ")
				.append("        (SELECT D.WORK_DEPT ")
				.append("           FROM SFFND_WORK_DEPT_DEF D ")
				.append("          WHERE D.DEPARTMENT_ID = A.PLND_DEPARTMENT_ID) AS PLND_DEPARTMENT_ID, ")
				.append("        (SELECT C.WORK_CENTER ")
				.append("           FROM SFFND_WORK_CENTER_DEF C ")
				.append("          WHERE C.CENTER_ID = A.PLND_CENTER_ID) AS PLND_CENTER_ID, ")
				.append("        A.OPER_KEY, ")
				.append("        A.OPER_NO, ")
				.append("        A.OPER_STATE, ")
				.append("        A.OCCUR_RATE, ")
				.append("        A.OSP_FLAG, ")
				.append("        A.OSP_COST_PER_UNIT, ")
				.append("        A.OSP_DAYS, ")
				.append("        A.AUTO_COMPLETE_FLAG, ")
				.append("        A.AUTO_START_FLAG, ")
				.append("        A.OPER_TYPE, ")
				.append("        A.OPER_OPT_FLAG, ")
				.append("        A.OPER_TITLE, ")
				.append("        A.PLND_MACHINE_NO, ")
				.append("        A.SCHED_LABOR_HOURS_PER_UNIT, ")
				.append("        A.SUPPLIER_CODE, ")
				.append("        A.UCF_PLAN_OPER_VCH1, ")
				.append("        A.UCF_PLAN_OPER_VCH2, ")
				.append("        A.UCF_PLAN_OPER_VCH3, ")
				.append("        A.UCF_PLAN_OPER_VCH4, ")
				.append("        A.UCF_PLAN_OPER_VCH5, ")
				.append("        A.UCF_PLAN_OPER_FLAG1, ")
				.append("        A.UCF_PLAN_OPER_FLAG2, ")
				.append("        A.UCF_PLAN_OPER_NUM1, ")
				.append("        A.UCF_PLAN_OPER_NUM2, ")
				.append("        A.TEST_TYPE, ")
				.append("        A.UCF_PLAN_OPER_VCH6, ")
				.append("        A.UCF_PLAN_OPER_VCH7, ")
				.append("        A.UCF_PLAN_OPER_VCH8, ")
				.append("        A.UCF_PLAN_OPER_VCH9, ")
				.append("        A.UCF_PLAN_OPER_VCH10, ")
				.append("        A.UCF_PLAN_OPER_VCH11, ")
				.append("        A.UCF_PLAN_OPER_VCH12, ")
				.append("        A.UCF_PLAN_OPER_VCH13, ")
				.append("        A.UCF_PLAN_OPER_VCH14, ")
				.append("        A.UCF_PLAN_OPER_VCH15, ")
				.append("        A.UCF_PLAN_OPER_NUM3, ")
				.append("        A.UCF_PLAN_OPER_NUM4, ")
				.append("        A.UCF_PLAN_OPER_NUM5, ")
				.append("        A.UCF_PLAN_OPER_FLAG3, ")
				.append("        A.UCF_PLAN_OPER_FLAG4, ")
				.append("        A.UCF_PLAN_OPER_FLAG5, ")
				.append("        A.UCF_PLAN_OPER_VCH255_1, ")
				.append("        A.UCF_PLAN_OPER_VCH255_2, ")
				.append("        A.UCF_PLAN_OPER_VCH255_3, ")
				.append("        A.UCF_PLAN_OPER_VCH4000_1, ")
				.append("        A.UCF_PLAN_OPER_VCH4000_2, ")
				.append("        A.SEQ_STEPS_FLAG, ")
				.append("        A.OPER_CHANGE_LEVEL, ")
				.append("        A.ORIENTATION_FLAG, ")
				.append("        A.CROSS_ORDER_FLAG, ")
				.append("        A.MUST_ISSUE_PARTS_FLAG, ")
				.append("        A.UNITS_PER_CYCLE, ")
				.append("        A.AUTO_CYCLE_FLAG, ")
				.append("        A.PRINT_LABEL, ")
				.append("        A.NUMBER_OF_LABELS, ")
				.append("        A.RECONCILE_SCRAP, ")
				.append("        A.UNIT_PROCESSING, ")
				.append("        A.REPORT_ID, ")
				.append("        C.COMMODITY_CLASSIFICATION, ")
				.append("        C.COMMODITY_JURISDICTION ")
				.append("   FROM SFPL_OPERATION_DESC A,  SFPL_OPERATION_REV B, SFCORE_MM_OBJECT C ")
				.append("  WHERE A.PLAN_ID = B.PLAN_ID ")
				.append("    AND A.OPER_KEY = B.OPER_KEY ")
				.append("    AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ")
				.append("    AND A.STDOPER_OBJECT_ID = C.OBJECT_ID ")
				.append("    AND B.PLAN_ID = ? ")
				.append("    AND B.PLAN_REVISION = ? ")
				.append("    AND B.PLAN_VERSION = ? ")
				.append("    AND B.PLAN_ALTERATIONS = ? ")
				.append("    AND B.OPER_KEY = ? ");

		// In this query revision comes before version, so the binding order differs from the other
		// selects and must stay matched to the placeholders.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planRevision);
		params.addParameter(planVersion);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		return queryForMap(select.toString(), params);

	}

}
