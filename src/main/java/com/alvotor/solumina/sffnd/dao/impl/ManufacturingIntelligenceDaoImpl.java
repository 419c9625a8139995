/*
 * Runs the SQL for an administration layer over the SFMI_ tables. These cover schedule headers and
 * their days, day templates, work-center schedule assignments, operations and program targets,
 * sources, scores, ratings and organization lookups. Each method builds one SQL statement in a
 * buffer. Where the statement has placeholders, it collects the values in a ParameterHolder in the
 * same order as the ? marks, then hands both to an inherited helper: queryForList, queryForMap,
 * queryForInt, insert, update or delete. Target methods pick SFMI_METRICS_TARGET_ADM or
 * SFMI_PROGRAMS_TARGET_ADM by whether programCode is empty, and the SQL text and the value list
 * must make that choice the same way. Several lookups append a caller-built whereClause after 1 =
 * 1 or a bare WHERE.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.MIJdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IManufacturingIntelligenceDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Takes its query and update helpers and getDualTable() from MIJdbcDaoSupport and implements
 * IManufacturingIntelligenceDao. It declares no fields, so every call stands alone and nothing is
 * shared between methods beyond the database tables.
 */
public class ManufacturingIntelligenceDaoImpl extends MIJdbcDaoSupport implements IManufacturingIntelligenceDao {

	/**
	 * Constants Parameters tab methods
	 */

	@Override
	public List selectScheduleDef(String whereClause) {

		// Lists all schedule headers, or only those the caller's fragment selects, ordered by
		// SCHEDULE_ID. No values are bound, so the fragment must carry literals rather than ?
		// placeholders.
		StringBuffer selectSql = new StringBuffer();

		// The 1 = 1 predicate lets the optional filter always start with AND, whether or not one
		// is given.
		selectSql.append(" SELECT " +
				"     SCHEDULE_ID, " +
				"     SCHEDULE_DESCRIPTION, " +
				"     TIME_STAMP " +
				" FROM " +
				"     SFMI_SCHEDULE_ADM " +
				" WHERE " +
				"   1 = 1 ");

		// A null or empty whereClause fails isNotEmpty and the whole table is returned. A fragment
		// such as SCHEDULE_ID = 'S1' yields ... WHERE 1 = 1 AND SCHEDULE_ID = 'S1' ORDER BY
		// SCHEDULE_ID.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause + " ");
		}

		selectSql.append(" ORDER BY SCHEDULE_ID ");

		return queryForList(selectSql.toString());
	}

	//Insert into schedule admin
	@Override
	public void insertScheduleDef(String scheduleId, String scheduleDesc) {

		// Adds one schedule header. TIME_STAMP comes from the database clock through the SYSDATE
		// subquery, so callers pass only the id and the description.
		StringBuffer insertSql = new StringBuffer();

		insertSql.append(" INSERT INTO " +
				" SFMI_SCHEDULE_ADM " +
				"     (SCHEDULE_ID, " +
				"     SCHEDULE_DESCRIPTION, " +
				"     TIME_STAMP) " +
				" VALUES ( " +
				"     ?, " +
				"     ?, " +
				"     (SELECT SYSDATE FROM DUAL) " +
				"     )");

		// Values are bound by position: scheduleId fills the first ? (SCHEDULE_ID) and
		// scheduleDesc the second (SCHEDULE_DESCRIPTION).
		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduleId);
		params.addParameter(scheduleDesc);

		insert(insertSql.toString(), params);
	}

	//Update schedule admin
	@Override
	public void updateScheduleDef(String scheduleId, String scheduleDesc) {

		// Changes only the description of an existing schedule and restamps TIME_STAMP.
		// SCHEDULE_ID stays the key and cannot be renamed through this method.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE SFMI_SCHEDULE_ADM SET " +
				"     SCHEDULE_DESCRIPTION = ? , " +
				"     TIME_STAMP = " +
				"     (SELECT SYSDATE FROM DUAL)" +
				" WHERE " +
				"     SCHEDULE_ID = ? ");

		// The description is added before the id because its SET placeholder comes before the
		// WHERE placeholder in the text. Swapping them would write the id as the description and
		// look up the description as an id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduleDesc);
		params.addParameter(scheduleId);
		update(updateSql.toString(), params);
	}

	//Delete schedule admin
	@Override
	public void deleteScheduleDef(String scheduleId) {

		// Removes the schedule header only. Day rows in SFMI_SCHEDULE_DAY_ADM for the same id are
		// removed by deleteScheduleDay, and isExistsScheduleIdInCenter checks for assignments in
		// SFMI_CENTER_SCHEDULE_ADM.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append(" DELETE FROM SFMI_SCHEDULE_ADM "
				+ " WHERE "
				+ "     SCHEDULE_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduleId);

		delete(deleteSql.toString(), params);

	}

	//isExistingSchedule
	@Override
	public boolean isExistingSchedule(String scheduleId) {

		// Existence test. The outer SELECT returns the bound 'X' once for each row of whatever
		// getDualTable() adds, but only when the EXISTS subquery finds a row with this
		// SCHEDULE_ID. For an unknown id the result list is empty.
		StringBuffer selectSQL = new StringBuffer();

		selectSQL.append(" SELECT ? " + getDualTable() + " WHERE EXISTS ( " +
				"       SELECT ? " +
				"       FROM " +
				"           SFMI_SCHEDULE_ADM " +
				"       WHERE " +
				"           SCHEDULE_ID = ? )");

		// Three values fill the three ? marks. The two 'X' values are only selected constants and
		// play no part in matching; the id is the third.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(scheduleId);

		List result = queryForList(selectSQL.toString(), params);

		// Any returned row counts as found, and the row contents are never read.
		return result.size() > 0;
	}

	//selectScheduleDay
	@Override
	public List selectScheduleDay(String scheduleId) {

		// Returns each day row of one schedule in DAY_SEQUENCE_NO order, pairing the weekday with
		// its day template id. An unknown scheduleId yields an empty list.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"     SCHEDULE_ID , " +
				"     DAY_SEQUENCE_NO , " +
				"     DAY_OF_THE_WEEK , " +
				"     DAY_TEMPLATE_ID " +
				" FROM " +
				"     SFMI_SCHEDULE_DAY_ADM " +
				" WHERE " +
				"     SCHEDULE_ID = ? " +
				" ORDER BY " +
				"     DAY_SEQUENCE_NO ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduleId);

		return queryForList(selectSql.toString(), params);

	}

	/*
	 * Fetch target values for the operations dashboard
	 */
	@Override
	public List selectTargets(String whereClause) {

		// Reads operations-dashboard targets joined with their metric definitions. DASHBOARD_TYPE
		// is bound to 'OPERATIONS', so rows of other dashboard types in SFMI_METRICS_TARGET_ADM
		// are left out.
		StringBuffer selectSql = new StringBuffer();

		// The join runs inside a derived table, so the outer WHERE and the caller's fragment after
		// it can name the result columns without A. or B. prefixes. Without it, METRIC_ID, which
		// exists in both joined tables, would be ambiguous.
		selectSql.append(" SELECT " +
				"     COMPANY, " +
				"     LOCATION_NO, " +
				"     DEPT_NO, " +
				"     CENTER_NO, " +
				"     METRIC_ID, " +
				"     UOM, " +
				"     TARGET_VALUE, " +
				"     YELLOW_LEVEL, " +
				"     RED_LEVEL, " +
				"     FROM_DATE, " +
				"     TO_DATE, " +
				"     DASHBOARD_TYPE, " +
				"     PERFORMANCE_AREA, " +
				"     METRIC_NAME " +
				" FROM ( " +
				" SELECT " +
				"     COMPANY, " +
				"     LOCATION_NO, " +
				"     DEPT_NO, " +
				"     CENTER_NO, " +
				"     A.METRIC_ID AS METRIC_ID, " +
				"     B.UOM AS UOM, " +
				"     TARGET_VALUE, " +
				"     YELLOW_LEVEL, " +
				"     RED_LEVEL, " +
				"     FROM_DATE, " +
				"     TO_DATE, " +
				"     A.DASHBOARD_TYPE, " +
				"     B.PERFORMANCE_AREA, " +
				"     METRIC_NAME " +
				" FROM " +
				"     SFMI_METRICS_TARGET_ADM A, " +
				"     SFMI_METRIC_ADM B " +
				" WHERE " +
				"     A.METRIC_ID = B.METRIC_ID  " +
				" AND A.DASHBOARD_TYPE = ? " +
				" ) WHERE 1 = 1 /*+ @Filter */ ");


		// The fragment follows the bound 'OPERATIONS' condition inside the text. No ORDER BY is
		// added, so row order is left to the database.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// Only one value is bound, matching the single ? inside the derived table, so a fragment
		// with its own ? would have nothing to fill it.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("OPERATIONS");

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Lists every metric definition with its performance area and unit, sorted by METRIC_NAME.
	 * Unlike selectProgramsTargetMetricIdLookup, it has no dashboard filter.
	 */
	@Override
	public List selectMetricLookup() {

		StringBuffer selectSQL = new StringBuffer();

		selectSQL.append(" SELECT " +
				"     METRIC_ID, " +
				"     METRIC_NAME, " +
				"     PERFORMANCE_AREA, " +
				"     UOM " +
				" FROM " +
				"     SFMI_METRIC_ADM " +
				" ORDER BY" +
				"      METRIC_NAME ");

		return queryForList(selectSQL.toString());
	}

	/**
	 * Writes one target row to one of two tables. With a null or empty programCode, it goes to
	 * SFMI_METRICS_TARGET_ADM, keyed by company, location, department and center, with
	 * DASHBOARD_TYPE 'OPERATIONS'. Otherwise it goes to SFMI_PROGRAMS_TARGET_ADM, keyed by
	 * programCode, with 'PROGRAMS'. The same isEmpty test is repeated for the column list, the
	 * placeholders and the values, and all three must agree.
	 */
	@Override
	public void insertTarget(String company, String locationNo, String departmentNo, String centerNo,
							 String programCode, String metricId, Number targetValue, Number yellowLevel,
							 Number redLevel, Date fromDate, Date toDate) {

		StringBuffer insertSQL = new StringBuffer();

		insertSQL.append(" INSERT INTO ");

		// On the operations path, four key columns, seven shared columns and TIME_STAMP make 12
		// columns; the program path has 1 + 7 + 1 = 9. The organization arguments are ignored on
		// the program path.
		if (StringUtils.isEmpty(programCode)) {

			insertSQL.append(" SFMI_METRICS_TARGET_ADM " +
					" (    COMPANY, " +
					"      LOCATION_NO, " +
					"      DEPT_NO, " +
					"      CENTER_NO, ");

		} else {
			insertSQL.append(" SFMI_PROGRAMS_TARGET_ADM " +
					" (    PROGRAM_CODE, ");
		}

		insertSQL.append("	METRIC_ID, " +
				"	DASHBOARD_TYPE, " +
				"	TARGET_VALUE, " +
				"	YELLOW_LEVEL, " +
				"	RED_LEVEL, " +
				"	FROM_DATE, " +
				"	TO_DATE, " +
				"	TIME_STAMP ) " +
				" VALUES (");


		// The placeholder count follows the key columns chosen above, four for operations and one
		// for programs, so VALUES lines up column by column with the list.
		if (StringUtils.isEmpty(programCode)) {
			insertSQL.append("	?, " +
					"	?, " +
					"	?, " +
					"	?, ");

		} else {
			insertSQL.append(" ?, ");
		}

		// Seven placeholders cover METRIC_ID through TO_DATE, then SYSDATE fills TIME_STAMP
		// without a parameter. That gives 11 bound values on the operations path and 8 on the
		// program path.
		insertSQL.append("	?, " +
				"	?, " +
				"	?, " +
				"	?, " +
				"	?, " +
				"	?, " +
				"	?, " +
				"    (SELECT SYSDATE FROM DUAL) " +
				"   ) ");

		ParameterHolder params = new ParameterHolder();
		if (StringUtils.isEmpty(programCode)) {
			params.addParameter(company);
			params.addParameter(locationNo);
			params.addParameter(departmentNo);
			params.addParameter(centerNo);

		} else {
			params.addParameter(programCode);
		}

		// The dashboard type comes from the same emptiness test as the table choice, so the stored
		// type always matches the table it is written to. It is bound right after metricId: sixth
		// on the operations path, third on the program path.
		String dashboardType = StringUtils.isEmpty(programCode) ? "OPERATIONS" : "PROGRAMS";
		params.addParameter(metricId);
		params.addParameter(dashboardType);
		params.addParameter(targetValue);
		params.addParameter(yellowLevel);
		params.addParameter(redLevel);
		params.addParameter(fromDate);
		params.addParameter(toDate);

		insert(insertSQL.toString(), params);

	}

	/**
	 * Deletes the target that matches the full key: location, department and center, or
	 * programCode, plus dashboard type, metric, target value and start date. Company is not part
	 * of the match. The int from delete is returned unchanged.
	 */
	@Override
	public int deleteTarget(String locationNo, String departmentNo, String centerNo, String programCode, String metricId,
							Number targetValue, Date fromDate) {

		StringBuilder deleteSql = new StringBuilder();
		deleteSql.append(" DELETE FROM ");

		// The operations key adds three ? marks and the program key one, each followed by the four
		// shared conditions, for 7 or 5 placeholders in total.
		if (StringUtils.isEmpty(programCode)) {
			deleteSql.append("     SFMI_METRICS_TARGET_ADM "
					+ " WHERE "
					+ "     LOCATION_NO = ? AND "
					+ "     DEPT_NO = ? AND "
					+ "     CENTER_NO = ? AND ");

		} else {
			deleteSql.append("     SFMI_PROGRAMS_TARGET_ADM "
					+ " WHERE "
					+ "     PROGRAM_CODE = ? AND ");
		}

		deleteSql.append("     DASHBOARD_TYPE = ? AND "
				+ "     METRIC_ID = ? AND "
				+ "     TARGET_VALUE = ? AND "
				+ "     FROM_DATE = ? ");

		ParameterHolder parameters = new ParameterHolder();

		// The dashboard literal is bound in this branch, right after the key values, because
		// DASHBOARD_TYPE = ? is the first shared condition. For example, operations binds
		// location, department, center, 'OPERATIONS', metric, value, date.
		if (StringUtils.isEmpty(programCode)) {

			parameters.addParameter(locationNo);
			parameters.addParameter(departmentNo);
			parameters.addParameter(centerNo);
			parameters.addParameter("OPERATIONS");
		} else {
			parameters.addParameter(programCode);
			parameters.addParameter("PROGRAMS");
		}

		parameters.addParameter(metricId);
		parameters.addParameter(targetValue);
		parameters.addParameter(fromDate);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Changes the yellow and red levels and the end date of one target, found by the same key
	 * deleteTarget uses, and restamps TIME_STAMP. Target value and start date are part of that
	 * key, so they cannot be changed here.
	 */
	@Override
	public int updateTarget(Number yellowLevel, Number redLevel, Date toDate, String locationNo, String departmentNo,
							String centerNo, String programCode, String metricId, Number targetValue, Date fromDate) {

		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE ");

		// The table name is the only part of the UPDATE head that differs between the two target
		// kinds; the SET list below is shared.
		if (StringUtils.isEmpty(programCode)) {
			updateSql.append("     SFMI_METRICS_TARGET_ADM ");
		} else {
			updateSql.append("     SFMI_PROGRAMS_TARGET_ADM ");
		}

		updateSql.append(" SET " +
				"     YELLOW_LEVEL = ? ," +
				"     RED_LEVEL = ? ," +
				"     TO_DATE = ? ," +
				"     TIME_STAMP = (SELECT SYSDATE FROM DUAL) " +
				" WHERE ");

		if (StringUtils.isEmpty(programCode)) {
			updateSql.append("     LOCATION_NO = ? AND " +
					"     DEPT_NO = ? AND " +
					"     CENTER_NO = ? AND ");
		} else {
			updateSql.append("     PROGRAM_CODE = ? AND ");
		}

		updateSql.append("     DASHBOARD_TYPE = ? AND " +
				"     METRIC_ID = ? AND " +
				"     TARGET_VALUE = ? AND " +
				"     FROM_DATE = ? ");

		// The binding order mirrors the text: the three SET values first, then the WHERE key. That
		// is 3 + 3 + 1 + 3 = 10 values for operations and 3 + 1 + 1 + 3 = 8 for programs.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(yellowLevel);
		params.addParameter(redLevel);
		params.addParameter(toDate);

		if (StringUtils.isEmpty(programCode)) {
			params.addParameter(locationNo);
			params.addParameter(departmentNo);
			params.addParameter(centerNo);
			params.addParameter("OPERATIONS");
		} else {
			params.addParameter(programCode);
			params.addParameter("PROGRAMS");
		}

		params.addParameter(metricId);
		params.addParameter(targetValue);
		params.addParameter(fromDate);

		return update(updateSql.toString(), params);
	}

	/**
	 * Returns FROM_DATE and TO_DATE of every target row for a metric at a center or a program. No
	 * DASHBOARD_TYPE condition is applied, and the rows come back in no set order.
	 */
	@Override
	public List selectTargetEffectivityDates(String locationNo, String deptNo, String centerNo, String programCode,
											 Number targetValue, String metricId) {

		StringBuffer selSql = new StringBuffer();

		selSql.append(" SELECT " +
				"     FROM_DATE, TO_DATE " +
				" FROM ");

		// On the operations path, TARGET_VALUE is part of the filter. On the program path,
		// targetValue is neither in the SQL nor bound, so rows match on program code and metric
		// only.
		if (StringUtils.isEmpty(programCode)) {
			selSql.append("     SFMI_METRICS_TARGET_ADM " +
					" WHERE " +
					"     LOCATION_NO = ? AND " +
					"     DEPT_NO = ? AND " +
					"     CENTER_NO = ? AND " +
					"     TARGET_VALUE = ? AND ");
		} else {
			selSql.append("     SFMI_PROGRAMS_TARGET_ADM " +
					" WHERE " +
					"     PROGRAM_CODE = ? AND ");

		}

		selSql.append("     METRIC_ID = ? ");

		// Values follow the branch taken in the text: location, department, center and target
		// value, or just programCode, with metricId last in both cases.
		ParameterHolder params = new ParameterHolder();
		if (StringUtils.isEmpty(programCode)) {
			params.addParameter(locationNo);
			params.addParameter(deptNo);
			params.addParameter(centerNo);
			params.addParameter(targetValue);
		} else {
			params.addParameter(programCode);
		}

		params.addParameter(metricId);

		return queryForList(selSql.toString(), params);
	}

	/**
	 * Sets only TO_DATE of one target row, matched on the organization or program key plus metric,
	 * target value and start date. Unlike updateTarget, it has no DASHBOARD_TYPE condition and
	 * leaves TIME_STAMP unchanged. The int from update is returned as is.
	 */
	@Override
	public int updateEffectiveToDate(Date toDate, String locationNo, String deptNo, String centerNo, String programCode,
									 Number targetValue, Date fromDate, String metricId) {

		StringBuffer insertSql = new StringBuffer();

		insertSql.append(" UPDATE ");

		if (StringUtils.isEmpty(programCode)) {
			insertSql.append("     SFMI_METRICS_TARGET_ADM ");
		} else {
			insertSql.append("     SFMI_PROGRAMS_TARGET_ADM ");
		}

		insertSql.append(" SET " +
				"     TO_DATE = ? " +
				" WHERE ");

		if (StringUtils.isEmpty(programCode)) {
			insertSql.append("     LOCATION_NO = ? AND " +
					"     DEPT_NO = ? AND " +
					"     CENTER_NO = ? AND ");
		} else {
			insertSql.append("     PROGRAM_CODE = ? AND ");
		}

		insertSql.append("     METRIC_ID = ? AND " +
				"     TARGET_VALUE = ? AND " +
				"     FROM_DATE = ? ");

		// toDate is bound first because it fills the SET placeholder. The key follows in WHERE
		// order: location, department, center, metric, value, start date for operations (7
		// values), or programCode, metric, value, start date for programs (5 values).
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toDate);
		if (StringUtils.isEmpty(programCode)) {
			params.addParameter(locationNo);
			params.addParameter(deptNo);
			params.addParameter(centerNo);
		} else {
			params.addParameter(programCode);
		}

		params.addParameter(metricId);
		params.addParameter(targetValue);
		params.addParameter(fromDate);

		return update(insertSql.toString(), params);
	}

	/**
	 * workcentershedule methods
	 */

	@Override
	public List selectWorkCenterSchedules(String whereClause) {

		// Lists schedule assignments of work centers, optionally narrowed by a fragment. Rows are
		// ordered by location, department, center and start date, so each center's periods appear
		// together and in time order.
		StringBuffer sql = new StringBuffer();

		// DISP_WORK_CENTER joins the three key parts with ' > '. For example, location L1,
		// department D2 and center C3 give 'L1 > D2 > C3'.
		sql.append(" SELECT " +
				"    LOCATION_NO, " +
				"    DEPT_NO, " +
				"    CENTER_NO, " +
				"    LOCATION_NO || ' > ' || DEPT_NO || ' > ' ||CENTER_NO AS DISP_WORK_CENTER, " +
				"    SCHEDULE_ID, " +
				"    DAY_SEQUENCE_NO, " +
				"    EFFECTIVE_FROM_DATE, " +
				"    EFFECTIVE_TO_DATE, " +
				"    TIME_STAMP " +
				" FROM " +
				"    SFMI_CENTER_SCHEDULE_ADM " +
				" WHERE " +
				"   1 = 1 ");

		// 1 = 1 lets the fragment begin with AND. The fragment is placed before ORDER BY, so it
		// must be a bare condition with no ordering or grouping of its own.
		if (StringUtils.isNotEmpty(whereClause)) {
			sql.append(" AND " + whereClause + " ");
		}


		sql.append(" ORDER BY " +
				"    LOCATION_NO, DEPT_NO, CENTER_NO, EFFECTIVE_FROM_DATE ");


		return queryForList(sql.toString());
	}

	//inserting
	@Override
	public void insertWorkCenterSchedule(String locationNo, String deptNo, String centerNo, String scheduleId,
										 Number daySequenceNo, Date effectiveFromDate, Date effectiveToDate) {

		// Assigns a schedule to a work center for an effective date range, with a DAY_SEQUENCE_NO.
		// All seven columns are bound in declared order, and TIME_STAMP is not among them.
		StringBuffer insertSql = new StringBuffer();

		insertSql.append(" INSERT INTO  " +
				" SFMI_CENTER_SCHEDULE_ADM ( " +
				"    LOCATION_NO,  " +
				"    DEPT_NO,  " +
				"    CENTER_NO,  " +
				"    SCHEDULE_ID,  " +
				"    DAY_SEQUENCE_NO,  " +
				"    EFFECTIVE_FROM_DATE,  " +
				"    EFFECTIVE_TO_DATE " +
				" ) VALUES ( " +
				"    ?, " +
				"    ?, " +
				"    ?, " +
				"    ?, " +
				"    ?, " +
				"    ?, " +
				"    ? " +
				" ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(locationNo);
		parameters.addParameter(deptNo);
		parameters.addParameter(centerNo);
		parameters.addParameter(scheduleId);
		parameters.addParameter(daySequenceNo);
		parameters.addParameter(effectiveFromDate);
		parameters.addParameter(effectiveToDate);

		insert(insertSql.toString(), parameters);

	}

	//updating
	@Override
	public int updateWorkCenterSchedule(String locationNo, String deptNo, String centerNo, String scheduleId,
										Date effectiveFromDate, Date effectiveToDate) {

		// Only EFFECTIVE_TO_DATE can change. The row is found by center, schedule and
		// EFFECTIVE_FROM_DATE, so a different start date names a different row rather than an edit
		// of this one.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE  " +
				"    SFMI_CENTER_SCHEDULE_ADM " +
				" SET  " +
				"    EFFECTIVE_TO_DATE = ?, " +
				"    TIME_STAMP = (SELECT SYSDATE FROM DUAL) " +
				" WHERE  " +
				"    LOCATION_NO = ? AND " +
				"    DEPT_NO = ? AND " +
				"    CENTER_NO = ? AND " +
				"    SCHEDULE_ID = ? AND " +
				"    EFFECTIVE_FROM_DATE = ? ");

		// effectiveToDate goes first for the SET placeholder, followed by the five key values in
		// WHERE order.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(effectiveToDate);
		parameters.addParameter(locationNo);
		parameters.addParameter(deptNo);
		parameters.addParameter(centerNo);
		parameters.addParameter(scheduleId);
		parameters.addParameter(effectiveFromDate);

		return update(updateSql.toString(), parameters);
	}

	//deleting
	@Override
	public int deleteWorkCenterSchedule(String locationNo, String deptNo, String centerNo, String scheduleId, Date effectiveFromDate) {

		// Removes one assignment by the same five-part key updateWorkCenterSchedule uses and
		// returns the int from delete.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append(" DELETE FROM  " +
				"    SFMI_CENTER_SCHEDULE_ADM " +
				" WHERE  " +
				"    LOCATION_NO = ? AND " +
				"    DEPT_NO = ? AND " +
				"    CENTER_NO = ? AND " +
				"    SCHEDULE_ID = ? AND " +
				"    EFFECTIVE_FROM_DATE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(locationNo);
		parameters.addParameter(deptNo);
		parameters.addParameter(centerNo);
		parameters.addParameter(scheduleId);
		parameters.addParameter(effectiveFromDate);

		return delete(deleteSql.toString(), parameters);
	}

	//fetching schedule
	@Override
	public List selectScheduleIDForLookup() {
		// Returns id and description pairs of all schedules. Unlike selectScheduleDef, there is no
		// ORDER BY, so the order is whatever the database produces.
		StringBuffer lookupSql = new StringBuffer();

		lookupSql.append(" SELECT " +
				"    SCHEDULE_ID, " +
				"    SCHEDULE_DESCRIPTION " +
				" FROM " +
				"    SFMI_SCHEDULE_ADM ");

		return queryForList(lookupSql.toString());
	}

	@Override
	public List selectSchedulesForCenter(String locationNo, String deptNo, String centerNo) {

		// Returns all assignments of one center, earliest start date first. All three parts are
		// bound with plain equality, so a null in any of them matches no rows.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"    LOCATION_NO, " +
				"    DEPT_NO, " +
				"    CENTER_NO, " +
				"    SCHEDULE_ID, " +
				"    DAY_SEQUENCE_NO, " +
				"    EFFECTIVE_FROM_DATE, " +
				"    EFFECTIVE_TO_DATE, " +
				"    TIME_STAMP " +
				" FROM " +
				"    SFMI_CENTER_SCHEDULE_ADM " +
				" WHERE " +
				"    LOCATION_NO = ? AND " +
				"    DEPT_NO = ? AND " +
				"    CENTER_NO = ? " +
				" ORDER BY " +
				"    EFFECTIVE_FROM_DATE ASC");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(locationNo);
		parameters.addParameter(deptNo);
		parameters.addParameter(centerNo);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * day templates tab
	 *
	 * @param scheduleId
	 * @param weekDay
	 * @return
	 */


	@Override
	public Number getDaySequenceNoFromSchedule(String scheduleId, String weekDay) {

		// Returns the lowest DAY_SEQUENCE_NO that a schedule gives to the weekday, or -1 when
		// there is none. The -1 set here is overwritten by the query result and set again below
		// only in the null case.
		Number sequenceNo = new Integer(-1);

		StringBuffer selectSql = new StringBuffer();

		// MIN without GROUP BY always yields one row. When no day matches, that row holds NULL
		// instead of being absent.
		selectSql.append(" SELECT " +
				"     MIN(DAY_SEQUENCE_NO) AS DAY_SEQUENCE_NO " +
				" FROM " +
				"     SFMI_SCHEDULE_DAY_ADM " +
				" WHERE " +
				"     SCHEDULE_ID = ? AND " +
				"     DAY_OF_THE_WEEK = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(scheduleId);
		parameters.addParameter(weekDay);

		// The map is read with the alias from the SELECT, so the alias and the key below must stay
		// in step.
		Map record = queryForMap(selectSql.toString(), parameters);

		sequenceNo = (Number) record.get("DAY_SEQUENCE_NO");

		// For example, days 1 and 8 both on the same weekday give 1. A weekday the schedule never
		// uses gives NULL and so -1.
		if (sequenceNo == null) {
			sequenceNo = new Integer(-1);
		}

		return sequenceNo;
	}

	@Override
	public List selectDayTemplates(String whereClause) {
		// Returns every day template with its three shifts' start, end and lunch times and
		// available hours, optionally filtered by a fragment after 1 = 1, sorted by
		// DAY_TEMPLATE_ID.
		StringBuffer sqlString = new StringBuffer();

		sqlString.append(" SELECT  " +
				"   DAY_TEMPLATE_ID, " +
				"   DAY_TEMPLATE_DESCRIPTION, " +
				"   SHIFT_1_START_TIME, " +
				"   SHIFT_1_END_TIME, " +
				"   SHIFT_1_LUNCH_START_TIME, " +
				"   SHIFT_1_LUNCH_END_TIME, " +
				"   SHIFT_2_START_TIME, " +
				"   SHIFT_2_END_TIME, " +
				"   SHIFT_2_LUNCH_START_TIME, " +
				"   SHIFT_2_LUNCH_END_TIME, " +
				"   SHIFT_3_START_TIME, " +
				"   SHIFT_3_END_TIME, " +
				"   SHIFT_3_LUNCH_START_TIME, " +
				"   SHIFT_3_LUNCH_END_TIME, " +
				"   SHIFT_1_AVAIL_DUR_HOURS, " +
				"   SHIFT_2_AVAIL_DUR_HOURS, " +
				"   SHIFT_3_AVAIL_DUR_HOURS, " +
				"   TIME_STAMP " +
				" FROM " +
				"   SFMI_DAY_TEMPLATE_ADM " +
				" WHERE " +
				"   1 = 1 ");

		if (StringUtils.isNotEmpty(whereClause)) {
			sqlString.append(" AND " + whereClause + " ");
		}

		sqlString.append(" ORDER BY " +
				"   DAY_TEMPLATE_ID ");

		return queryForList(sqlString.toString());
	}

	//fetching record by id
	@Override
	public Map selectDayTemplateById(String dayTemplateId) {

		// Reads one template by id. The query runs through queryForList, so an unknown id gives an
		// empty list instead of a single-row lookup.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT  " +
				"   DAY_TEMPLATE_ID, " +
				"   DAY_TEMPLATE_DESCRIPTION, " +
				"   SHIFT_1_START_TIME, " +
				"   SHIFT_1_END_TIME, " +
				"   SHIFT_1_LUNCH_START_TIME, " +
				"   SHIFT_1_LUNCH_END_TIME, " +
				"   SHIFT_2_START_TIME, " +
				"   SHIFT_2_END_TIME, " +
				"   SHIFT_2_LUNCH_START_TIME, " +
				"   SHIFT_2_LUNCH_END_TIME, " +
				"   SHIFT_3_START_TIME, " +
				"   SHIFT_3_END_TIME, " +
				"   SHIFT_3_LUNCH_START_TIME, " +
				"   SHIFT_3_LUNCH_END_TIME, " +
				"   SHIFT_1_AVAIL_DUR_HOURS, " +
				"   SHIFT_2_AVAIL_DUR_HOURS, " +
				"   SHIFT_3_AVAIL_DUR_HOURS, " +
				"   TIME_STAMP " +
				" FROM " +
				"   SFMI_DAY_TEMPLATE_ADM " +
				" WHERE " +
				"    DAY_TEMPLATE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(dayTemplateId);

		// With rows present, the first is returned as a map; with none, the method returns null,
		// which callers must handle.
		List dayTemplateList = queryForList(selectSql.toString(), parameters);
		if (dayTemplateList.size() > 0) {
			return (Map) dayTemplateList.get(0);
		}
		return null;
	}

	/**
	 * day template addition
	 *
	 * @param dayTemplateId
	 * @param dayTemplateDescription
	 * @param shift1StartTime
	 * @param shift1EndTime
	 * @param shift1LunchStartTime
	 * @param shift1LunchEndTime
	 * @param shift2StartTime
	 * @param shift2EndTime
	 * @param shift2LunchStartTime
	 * @param shift2LunchEndTime
	 * @param shift3StartTime
	 * @param shift3EndTime
	 * @param shift3LunchStartTime
	 * @param shift3LunchEndTime
	 * @param shift1AvailDurHours
	 * @param shift2AvailDurHours
	 * @param shift3AvailDurHours
	 */

	@Override
	public void insertDayTemplate(String dayTemplateId, String dayTemplateDescription, String shift1StartTime,
								  String shift1EndTime, String shift1LunchStartTime, String shift1LunchEndTime,
								  String shift2StartTime, String shift2EndTime, String shift2LunchStartTime,
								  String shift2LunchEndTime, String shift3StartTime, String shift3EndTime,
								  String shift3LunchStartTime, String shift3LunchEndTime, Number shift1AvailDurHours,
								  Number shift2AvailDurHours, Number shift3AvailDurHours) {

		// Inserts a template row with 17 columns and 17 placeholders, bound in the same order.
		// First come the id and description, then for shifts 1 to 3 the start, end, lunch start
		// and lunch end times, then the three available-hour values. TIME_STAMP is not in the
		// column list.
		StringBuffer insertSql = new StringBuffer();

		insertSql.append(" INSERT INTO SFMI_DAY_TEMPLATE_ADM ( " +
				"    DAY_TEMPLATE_ID, " +
				"    DAY_TEMPLATE_DESCRIPTION, " +
				"    SHIFT_1_START_TIME, " +
				"    SHIFT_1_END_TIME, " +
				"    SHIFT_1_LUNCH_START_TIME, " +
				"    SHIFT_1_LUNCH_END_TIME, " +
				"    SHIFT_2_START_TIME, " +
				"    SHIFT_2_END_TIME, " +
				"    SHIFT_2_LUNCH_START_TIME, " +
				"    SHIFT_2_LUNCH_END_TIME, " +
				"    SHIFT_3_START_TIME, " +
				"    SHIFT_3_END_TIME, " +
				"    SHIFT_3_LUNCH_START_TIME, " +
				"    SHIFT_3_LUNCH_END_TIME, " +
				"    SHIFT_1_AVAIL_DUR_HOURS, " +
				"    SHIFT_2_AVAIL_DUR_HOURS, " +
				"    SHIFT_3_AVAIL_DUR_HOURS " +
				" ) VALUES ( " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	?, " +
				" 	? " +
				" ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(dayTemplateId);
		parameters.addParameter(dayTemplateDescription);
		parameters.addParameter(shift1StartTime);
		parameters.addParameter(shift1EndTime);
		parameters.addParameter(shift1LunchStartTime);
		parameters.addParameter(shift1LunchEndTime);
		parameters.addParameter(shift2StartTime);
		parameters.addParameter(shift2EndTime);
		parameters.addParameter(shift2LunchStartTime);
		parameters.addParameter(shift2LunchEndTime);
		parameters.addParameter(shift3StartTime);
		parameters.addParameter(shift3EndTime);
		parameters.addParameter(shift3LunchStartTime);
		parameters.addParameter(shift3LunchEndTime);
		parameters.addParameter(shift1AvailDurHours);
		parameters.addParameter(shift2AvailDurHours);
		parameters.addParameter(shift3AvailDurHours);

		insert(insertSql.toString(), parameters);
	}

	//update
	@Override
	public int updateDayTemplate(String dayTemplateId, String dayTemplateDescription, String shift1StartTime,
								 String shift1EndTime, String shift1LunchStartTime, String shift1LunchEndTime,
								 String shift2StartTime, String shift2EndTime, String shift2LunchStartTime,
								 String shift2LunchEndTime, String shift3StartTime, String shift3EndTime,
								 String shift3LunchStartTime, String shift3LunchEndTime, Number shift1AvailDurHours,
								 Number shift2AvailDurHours, Number shift3AvailDurHours) {

		// Rewrites every non-key column of one template and restamps TIME_STAMP. Its 16 SET
		// placeholders plus the id in WHERE make 17 bound values, with the id last.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE SFMI_DAY_TEMPLATE_ADM " +
				" SET " +
				"    DAY_TEMPLATE_DESCRIPTION = ?, " +
				"    SHIFT_1_START_TIME = ?, " +
				"    SHIFT_1_END_TIME = ?, " +
				"    SHIFT_1_LUNCH_START_TIME = ?, " +
				"    SHIFT_1_LUNCH_END_TIME = ?, " +
				"    SHIFT_2_START_TIME = ?, " +
				"    SHIFT_2_END_TIME = ?, " +
				"    SHIFT_2_LUNCH_START_TIME = ?, " +
				"    SHIFT_2_LUNCH_END_TIME = ?, " +
				"    SHIFT_3_START_TIME = ?, " +
				"    SHIFT_3_END_TIME = ?, " +
				"    SHIFT_3_LUNCH_START_TIME = ?, " +
				"    SHIFT_3_LUNCH_END_TIME = ?, " +
				"    SHIFT_1_AVAIL_DUR_HOURS = ?, " +
				"    SHIFT_2_AVAIL_DUR_HOURS = ?, " +
				"    SHIFT_3_AVAIL_DUR_HOURS = ?, " +
				"    TIME_STAMP = (SELECT SYSDATE FROM DUAL)" +
				" WHERE  " +
				"    DAY_TEMPLATE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(dayTemplateDescription);
		parameters.addParameter(shift1StartTime);
		parameters.addParameter(shift1EndTime);
		parameters.addParameter(shift1LunchStartTime);
		parameters.addParameter(shift1LunchEndTime);
		parameters.addParameter(shift2StartTime);
		parameters.addParameter(shift2EndTime);
		parameters.addParameter(shift2LunchStartTime);
		parameters.addParameter(shift2LunchEndTime);
		parameters.addParameter(shift3StartTime);
		parameters.addParameter(shift3EndTime);
		parameters.addParameter(shift3LunchStartTime);
		parameters.addParameter(shift3LunchEndTime);
		parameters.addParameter(shift1AvailDurHours);
		parameters.addParameter(shift2AvailDurHours);
		parameters.addParameter(shift3AvailDurHours);
		parameters.addParameter(dayTemplateId);

		return update(updateSql.toString(), parameters);

	}

	//delete
	@Override
	public int deleteDayTemplate(String dayTemplateId) {

		// Removes one template by id and returns the int from delete. Rows in
		// SFMI_SCHEDULE_DAY_ADM that name this DAY_TEMPLATE_ID are not touched here.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append(" DELETE FROM  " +
				"    SFMI_DAY_TEMPLATE_ADM " +
				" WHERE " +
				"    DAY_TEMPLATE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(dayTemplateId);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Target for insert / update validation
	 * selectTargetInformation
	 *
	 * @param locationNo
	 * @param deptNo
	 * @param centerNo
	 * @param programCode
	 * @param targetValue
	 * @param metricId
	 * @param fromDate
	 * @return
	 */
	@Override
	public Map selectTargetInformation(String locationNo, String deptNo, String centerNo, String programCode,
									   Number targetValue, String metricId, Date fromDate) {

		// Reads TO_DATE of the target with exactly the key that deleteTarget and updateTarget use:
		// organization or program code, dashboard type, metric, target value and start date.
		StringBuffer selSql = new StringBuffer();

		selSql.append(" SELECT " +
				"     TO_DATE " +
				" FROM ");

		if (StringUtils.isEmpty(programCode)) {
			selSql.append("     SFMI_METRICS_TARGET_ADM " +
					" WHERE " +
					"     LOCATION_NO = ? AND " +
					"     DEPT_NO = ? AND " +
					"     CENTER_NO = ? AND ");
		} else {
			selSql.append("     SFMI_PROGRAMS_TARGET_ADM " +
					" WHERE " +
					"     PROGRAM_CODE = ? AND ");

		}

		selSql.append("     DASHBOARD_TYPE = ? AND " +
				"     METRIC_ID = ? AND " +
				"     TARGET_VALUE = ? AND " +
				"     FROM_DATE = ? ");

		// Values follow the same branch as the SQL: three organization values and 'OPERATIONS', or
		// programCode and 'PROGRAMS', then metric, value and start date.
		ParameterHolder params = new ParameterHolder();
		if (StringUtils.isEmpty(programCode)) {
			params.addParameter(locationNo);
			params.addParameter(deptNo);
			params.addParameter(centerNo);
			params.addParameter("OPERATIONS");

		} else {
			params.addParameter(programCode);
			params.addParameter("PROGRAMS");
		}


		params.addParameter(metricId);
		params.addParameter(targetValue);
		params.addParameter(fromDate);

		return queryForMap(selSql.toString(), params);
	}

	//dayTemplateIdLookup
	@Override
	public List dayTemplateIdLookup() {

		// Returns the bare list of template ids with no ordering, as a lookup source for template
		// fields.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"     DAY_TEMPLATE_ID " +
				" FROM " +
				"     SFMI_DAY_TEMPLATE_ADM ");

		return queryForList(selectSql.toString());
	}

	/**
	 * Schedule Day tab methods
	 * @param scheduleId
	 */

	//selectMaxDaySeqNo
	@Override
	public Number selectMaxDaySeqNo(String scheduleId) {

		// Returns the highest DAY_SEQUENCE_NO in a schedule, read with queryForInt and returned
		// boxed as a Number. For example, days 1 to 7 give 7.
		StringBuffer selSql = new StringBuffer();

		selSql.append(" SELECT " +
				"     MAX(DAY_SEQUENCE_NO) " +
				" FROM " +
				"     SFMI_SCHEDULE_DAY_ADM " +
				" WHERE " +
				"     SCHEDULE_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduleId);

		return queryForInt(selSql.toString(), params);
	}

	@Override
	public void inserScheduleDay(String scheduleId, Number daySeqNo, String dayOfWeek, String dayTemplateId) {

		// Adds one day to a schedule with its sequence number, weekday and template. The sequence
		// number is taken as passed; selectMaxDaySeqNo reads the current highest.
		StringBuffer insertSql = new StringBuffer();

		insertSql.append(" INSERT INTO SFMI_SCHEDULE_DAY_ADM (" +
				"     SCHEDULE_ID, " +
				"     DAY_SEQUENCE_NO, " +
				"     DAY_OF_THE_WEEK, " +
				"     DAY_TEMPLATE_ID ) " +
				" VALUES ( " +
				"     ? , " +
				"     ? , " +
				"     ? , " +
				"     ? ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduleId);
		params.addParameter(daySeqNo);
		params.addParameter(dayOfWeek);
		params.addParameter(dayTemplateId);

		insert(insertSql.toString(), params);
	}

	@Override
	public void updateScheduleDay(String scheduleId, String daySeqNo, String dayOfWeek, String dayTemplateId) {

		// Changes only the template of one schedule day, identified by schedule, sequence number
		// and weekday together. Here the sequence number arrives as a String and is bound as one.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE " +
				"     SFMI_SCHEDULE_DAY_ADM " +
				" SET " +
				"     DAY_TEMPLATE_ID = ? " +
				" WHERE " +
				"     SCHEDULE_ID = ? AND " +
				"     DAY_SEQUENCE_NO = ? AND " +
				"     DAY_OF_THE_WEEK = ? ");

		// The template id goes first for the SET placeholder, followed by the three key parts in
		// WHERE order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(dayTemplateId);
		params.addParameter(scheduleId);
		params.addParameter(daySeqNo);
		params.addParameter(dayOfWeek);

		update(updateSql.toString(), params);
	}

	@Override
	public void deleteScheduleDay(String scheduleId) {

		// Removes every day of the schedule in one statement, not a single day.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append(" DELETE FROM SFMI_SCHEDULE_DAY_ADM " +
				" WHERE " +
				"    SCHEDULE_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduleId);

		delete(deleteSql.toString(), params);
	}

	//deleteScheduleDayBySeqNo
	@Override
	public void deleteScheduleDayBySeqNo(String scheduleId) {

		// Removes only the day with the highest sequence number. The scheduleId is bound twice:
		// once for the outer condition and once for the MAX subquery.
		StringBuffer deleteSql = new StringBuffer();

		// For example, days 1 to 7 lose only day 7. With no days, MAX is NULL, DAY_SEQUENCE_NO =
		// NULL is never true, and nothing is deleted.
		deleteSql.append(" DELETE FROM SFMI_SCHEDULE_DAY_ADM " +
				" WHERE " +
				"    SCHEDULE_ID = ? AND " +
				"    DAY_SEQUENCE_NO = ( " +
				"    SELECT " +
				"         MAX(DAY_SEQUENCE_NO) " +
				"    FROM " +
				"         SFMI_SCHEDULE_DAY_ADM " +
				"    WHERE " +
				"         SCHEDULE_ID = ? ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduleId);
		params.addParameter(scheduleId);

		delete(deleteSql.toString(), params);
	}

	//isExistsScheduleIdInCenter
	@Override
	public boolean isExistsScheduleIdInCenter(String scheduleId) {

		// Uses the same EXISTS pattern as isExistingSchedule, but looks in
		// SFMI_CENTER_SCHEDULE_ADM, so it reports whether any work-center assignment still names
		// the schedule.
		StringBuffer selectSQL = new StringBuffer();

		selectSQL.append(" SELECT ? " + getDualTable() + " WHERE EXISTS ( " +
				"       SELECT ? " +
				"       FROM " +
				"           SFMI_CENTER_SCHEDULE_ADM " +
				"       WHERE " +
				"           SCHEDULE_ID = ? )");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(scheduleId);

		List result = queryForList(selectSQL.toString(), params);

		return result.size() > 0;
	}

	/**
	 * source tab
	 */

	public List selectConstantsParamsValues(String locationNo, String paramterName) {

		// Returns every value row of one named configuration parameter at a location, with its
		// effective dates. No date filter or ordering is applied, so all periods come back.
		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT " +
				"     PARAMETER_VALUE, " +
				"     EFFECTIVE_FROM_DATE, " +
				" 	   EFFECTIVE_TO_DATE " +
				" FROM " +
				"     SFMI_GLOBAL_CONFIGURATION_ADM " +
				" WHERE " +
				"     LOCATION_NO = ? AND " +
				"     PARAMETER_NAME = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(locationNo);
		params.addParameter(paramterName);

		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectSourceInstance(String whereClause) {

		// Lists source records ordered by SOURCE_ID. Unlike the other filtered lookups, the
		// fragment follows a bare WHERE, so it must not begin with AND. The ParameterHolder stays
		// empty, so the fragment cannot contain ? placeholders.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"     SOURCE_ID, " +
				"     SOURCE_NAME, " +
				"     SOURCE_VERSION, " +
				"     DATABASE_TYPE, " +
				"     SOURCE_CENTER_URL, " +
				"     SOURCE_TIMEZONE_NAME, " +
				"     SOURCE_TIMEZONE_GMT_DIFF, " +
				"     SOURCE_EARLIEST_DW_DATE, " +
				"     TIME_STAMP " +
				" FROM " +
				"     SFMI_SOURCE_ADM ");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" WHERE ").append(whereClause);
		}

		selectSql.append(" ORDER BY SOURCE_ID ");

		ParameterHolder params = new ParameterHolder();

		return queryForList(selectSql.toString(), params);
	}

	//inserting
	@Override
	public void insertSourceInstance(String sourceId, String sourceName, String sourceVersion, String databaseType,
									 String sourceCenterUrl, String sourceTimezoneName, String timezoneGMTDiff, Date earliestDWDate) {

		// Adds a source record: eight bound values in column order and a SYSDATE TIME_STAMP.
		// SOURCE_TIMEZONE_NAME and SOURCE_TIMEZONE_GMT_DIFF share their names with the columns
		// sourceTimezoneLookup returns.
		StringBuffer insertSql = new StringBuffer();

		insertSql.append(" INSERT INTO " +
				" SFMI_SOURCE_ADM " +
				"     (SOURCE_ID, " +
				"     SOURCE_NAME, " +
				"     SOURCE_VERSION, " +
				"     DATABASE_TYPE, " +
				"     SOURCE_CENTER_URL, " +
				"     SOURCE_TIMEZONE_NAME, " +
				"     SOURCE_TIMEZONE_GMT_DIFF, " +
				"     SOURCE_EARLIEST_DW_DATE, " +
				"     TIME_STAMP )" +
				" VALUES ( " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     (SELECT SYSDATE FROM DUAL) " +
				"     )");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(sourceId);
		params.addParameter(sourceName);
		params.addParameter(sourceVersion);
		params.addParameter(databaseType);
		params.addParameter(sourceCenterUrl);
		params.addParameter(sourceTimezoneName);
		params.addParameter(timezoneGMTDiff);
		params.addParameter(earliestDWDate);

		insert(insertSql.toString(), params);
	}


	//updating
	@Override
	public void updateSourceInstance(String sourceId, String sourceName, String sourceVersion, String databaseType,
									 String sourceCenterUrl, String sourceTimezoneName, String timezoneGMTDiff, Date earliestDWDate) {

		// Overwrites all descriptive columns of one source and restamps TIME_STAMP. sourceId is
		// bound last because it fills the WHERE placeholder.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE " +
				"     SFMI_SOURCE_ADM " +
				" SET " +
				"     SOURCE_NAME = ? ," +
				"     SOURCE_VERSION = ? ," +
				"     DATABASE_TYPE = ? ," +
				"     SOURCE_CENTER_URL = ? ," +
				"     SOURCE_TIMEZONE_NAME = ? ," +
				"     SOURCE_TIMEZONE_GMT_DIFF = ? ," +
				"     SOURCE_EARLIEST_DW_DATE = ? , " +
				"     TIME_STAMP = (SELECT SYSDATE FROM DUAL) " +
				" WHERE " +
				"     SOURCE_ID = ? ");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(sourceName);
		params.addParameter(sourceVersion);
		params.addParameter(databaseType);
		params.addParameter(sourceCenterUrl);
		params.addParameter(sourceTimezoneName);
		params.addParameter(timezoneGMTDiff);
		params.addParameter(earliestDWDate);
		params.addParameter(sourceId);

		update(updateSql.toString(), params);
	}

	//deleting
	@Override
	public void deleteSourceInstance(String sourceId) {

		// Removes one source by id. isSourceDeletionAllowed is the separate count check on the
		// same table.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append(" DELETE FROM SFMI_SOURCE_ADM " +
				" WHERE " +
				"    SOURCE_ID = ? ");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(sourceId);

		delete(deleteSql.toString(), params);
	}

	//isExistingSource
	@Override
	public boolean isExistingSource(String sourceId) {

		// Applies the same EXISTS pattern as isExistingSchedule to SOURCE_ID in SFMI_SOURCE_ADM.
		StringBuffer selectSQL = new StringBuffer();

		selectSQL.append(" SELECT ? " + getDualTable() + " WHERE EXISTS ( " +
				"       SELECT ? " +
				"       FROM " +
				"           SFMI_SOURCE_ADM " +
				"       WHERE " +
				"           SOURCE_ID = ? )");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(sourceId);

		List result = queryForList(selectSQL.toString(), params);

		return result.size() > 0;
	}

	//isSourceDeletionAllowed
	@Override
	public boolean isSourceDeletionAllowed() {

		// Returns true only when SFMI_SOURCE_ADM holds more than one row. For example, 2 rows give
		// true, and 1 or 0 rows give false.
		boolean isNotLastRecord = false;

		StringBuffer selectSql = new StringBuffer();

		// COUNT(?) with the non-null 'X' counts every row, the same as COUNT(*).
		selectSql.append("SELECT " +
				"    COUNT(?) " +
				"FROM " +
				"    SFMI_SOURCE_ADM ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");

		int sourceRecordCount = queryForInt(selectSql.toString(), parameters);
		if (sourceRecordCount > 1) {
			isNotLastRecord = true;
		}

		return isNotLastRecord;
	}

	//sourceTimezoneLookup
	@Override
	public List sourceTimezoneLookup(String whereClause) {

		// Builds a fixed list of time-zone names, descriptions and offsets from literal rows
		// rather than a table. A fragment can filter it by the PN columns.
		StringBuffer selectSql = new StringBuffer();

		// UNION, unlike UNION ALL, drops identical rows, so each distinct name, description and
		// offset triple appears once in the result.
		selectSql.append("SELECT " +
				"   PN.SOURCE_TIMEZONE_NAME, " +
				"   PN.SOURCE_TIMEZONE_DESC, " +
				"   PN.SOURCE_TIMEZONE_GMT_DIFF " +
				"FROM ( " +
				"   SELECT 'ECT' AS SOURCE_TIMEZONE_NAME, 'European Central Time' AS SOURCE_TIMEZONE_DESC, '+01:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'EET' AS SOURCE_TIMEZONE_NAME, 'Eastern European Time' AS SOURCE_TIMEZONE_DESC, '+02:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'ART' AS SOURCE_TIMEZONE_NAME, '(Arabic) Egypt Standard Time' AS SOURCE_TIMEZONE_DESC, '+02:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'EAT' AS SOURCE_TIMEZONE_NAME, 'Eastern African Time' AS SOURCE_TIMEZONE_DESC, '+03:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'MET' AS SOURCE_TIMEZONE_NAME, 'Middle East Time' AS SOURCE_TIMEZONE_DESC, '+03:30' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'NET' AS SOURCE_TIMEZONE_NAME, 'Near East Time' AS SOURCE_TIMEZONE_DESC, '+04:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'PLT' AS SOURCE_TIMEZONE_NAME, 'Pakistan Lahore Time' AS SOURCE_TIMEZONE_DESC, '+05:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'IST' AS SOURCE_TIMEZONE_NAME, 'India Standard Time' AS SOURCE_TIMEZONE_DESC, '+05:30' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'BST' AS SOURCE_TIMEZONE_NAME, 'Bangladesh Standard Time' AS SOURCE_TIMEZONE_DESC, '+06:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'VST' AS SOURCE_TIMEZONE_NAME, 'Vietnam Standard Time' AS SOURCE_TIMEZONE_DESC, '+07:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'CTT' AS SOURCE_TIMEZONE_NAME, 'China Taiwan Time' AS SOURCE_TIMEZONE_DESC, '+08:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'JST' AS SOURCE_TIMEZONE_NAME, 'Japan Standard Time' AS SOURCE_TIMEZONE_DESC, '+09:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'ACT' AS SOURCE_TIMEZONE_NAME, 'Australia Central Time' AS SOURCE_TIMEZONE_DESC, '+09:30' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'AET' AS SOURCE_TIMEZONE_NAME, 'Australia Eastern Time' AS SOURCE_TIMEZONE_DESC, '+10:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'SST' AS SOURCE_TIMEZONE_NAME, 'Solomon Standard Time' AS SOURCE_TIMEZONE_DESC, '+11:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'NST' AS SOURCE_TIMEZONE_NAME, 'New Zealand Standard Time' AS SOURCE_TIMEZONE_DESC, '+12:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'AET' AS SOURCE_TIMEZONE_NAME, 'Australia Eastern Time' AS SOURCE_TIMEZONE_DESC, '+10:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'MIT' AS SOURCE_TIMEZONE_NAME, 'Midway Islands Time' AS SOURCE_TIMEZONE_DESC, '-11:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'HST' AS SOURCE_TIMEZONE_NAME, 'Hawaii Standard Time' AS SOURCE_TIMEZONE_DESC, '-10:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'AST' AS SOURCE_TIMEZONE_NAME, 'Alaska Standard Time' AS SOURCE_TIMEZONE_DESC, '-09:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'PST' AS SOURCE_TIMEZONE_NAME, 'Pacific Standard Time' AS SOURCE_TIMEZONE_DESC, '-08:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'PNT' AS SOURCE_TIMEZONE_NAME, 'Phoenix Standard Time' AS SOURCE_TIMEZONE_DESC, '-07:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'MST' AS SOURCE_TIMEZONE_NAME, 'Mountain Standard Time' AS SOURCE_TIMEZONE_DESC, '-07:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'CST' AS SOURCE_TIMEZONE_NAME, 'Central Standard Time' AS SOURCE_TIMEZONE_DESC, '-06:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'EST' AS SOURCE_TIMEZONE_NAME, 'Eastern Standard Time' AS SOURCE_TIMEZONE_DESC, '-05:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'IET' AS SOURCE_TIMEZONE_NAME, 'Indiana Eastern Standard Time' AS SOURCE_TIMEZONE_DESC, '-05:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'PRT' AS SOURCE_TIMEZONE_NAME, 'Puerto Rico and US Virgin Islands Time' AS SOURCE_TIMEZONE_DESC, '-04:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'CNT' AS SOURCE_TIMEZONE_NAME, 'Canada Newfoundland Time' AS SOURCE_TIMEZONE_DESC, '-03:30' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'AGT' AS SOURCE_TIMEZONE_NAME, 'Argentina Standard Time' AS SOURCE_TIMEZONE_DESC, '-03:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'BET' AS SOURCE_TIMEZONE_NAME, 'Brazil Eastern Time' AS SOURCE_TIMEZONE_DESC, '-03:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				"UNION " +
				"   SELECT 'CAT' AS SOURCE_TIMEZONE_NAME, 'Central African Time' AS SOURCE_TIMEZONE_DESC, '-01:00' AS SOURCE_TIMEZONE_GMT_DIFF FROM DUAL " +
				" )PN " +
				" WHERE " +
				"   1 = 1 ");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause + " " );
		}

		// The offset is text, so ordering compares the strings character by character, not by
		// numeric value.
		selectSql.append(" ORDER BY PN.SOURCE_TIMEZONE_GMT_DIFF ");

		return queryForList(selectSql.toString());
	}

	/**
	 * metric setup tab
	 * @param whereClause
	 * @param metricId
	 * @param dashboardType
	 */

	@Override
	public List selectScores(String whereClause, String metricId, String dashboardType) {

		// Returns the score bands of one metric joined with the metric name. Each value appears
		// twice, the second copy under OLD_ names, which correspond to the old-value parameters
		// updateScores uses to find a row.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"     S.SCORE_K, " +
				"     S.METRIC_ID AS METRIC_ID_SCORES, " +
				"     METRIC_NAME, " +
				"     SCORE_VALUE AS OLD_SCORE_VALUE, " +
				"     METRIC_MIN_VALUE AS OLD_METRIC_MIN_VALUE, " +
				"     METRIC_MAX_VALUE AS OLD_METRIC_MAX_VALUE, " +
				"     SCORE_VALUE, " +
				"     METRIC_MIN_VALUE, " +
				"     METRIC_MAX_VALUE, " +
				"     S.TIME_STAMP " +
				" FROM " +
				"     SFMI_SCORE_ADM S, " +
				"     SFMI_METRIC_ADM M " +
				" WHERE " +
				"     S.METRIC_ID = M.METRIC_ID AND " +
				"     S.METRIC_ID = ? ");


		// The dashboard condition and its value are added under the same test, keeping
		// placeholders and values aligned. An empty dashboardType returns bands for every
		// dashboard.
		if (StringUtils.isNotEmpty(dashboardType)) {
			selectSql.append("     AND S.DASHBOARD_TYPE = ? ");
		}

		// The fragment is appended after the bound conditions and before ORDER BY, and no values
		// are added for it.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND ").append(whereClause);
		}

		selectSql.append(" ORDER BY S.METRIC_ID ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(metricId);

		if (StringUtils.isNotEmpty(dashboardType)) {
			params.addParameter(dashboardType);
		}

		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectMetrics(String whereClause) {

		// Returns metrics whose SCORE_FLAG is 'Y', with METRIC_ID aliased METRIC_ID_SCORES as in
		// selectScores, optionally further filtered by a fragment joined with AND.
		StringBuffer selectSQL = new StringBuffer();

		selectSQL.append(" SELECT " +
				"     METRIC_ID AS METRIC_ID_SCORES, " +
				"     METRIC_NAME, " +
				"     PERFORMANCE_AREA, " +
				"     UOM, " +
				"     ALTERNATE_NAME " +
				" FROM " +
				"     SFMI_METRIC_ADM " +
				" WHERE " +
				"     SCORE_FLAG = ? ");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSQL.append(" AND ").append(whereClause);
		}

		selectSQL.append(" ORDER BY METRIC_ID ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");

		return queryForList(selectSQL.toString(), params);
	}

	//insert
	@Override
	public void insertScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue,
							 String dashboardType) {

		// Adds a score band. SCORE_K is taken from SFMI_SCORE_ADM_SEQ.NEXTVAL inside the
		// statement, so callers never supply it, and CURRENT_FLAG is bound to 'Y'.
		StringBuffer insertSql = new StringBuffer();

		insertSql.append(" INSERT INTO " +
				" SFMI_SCORE_ADM " +
				"     (SCORE_K, " +
				"     METRIC_ID, " +
				"     CURRENT_FLAG, " +
				"     SCORE_VALUE, " +
				"     METRIC_MIN_VALUE, " +
				"     METRIC_MAX_VALUE, " +
				"     DASHBOARD_TYPE, " +
				"     TIME_STAMP )" +
				" VALUES ( " +
				"     SFMI_SCORE_ADM_SEQ.NEXTVAL, " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     ?, " +
				"     (SELECT SYSDATE FROM DUAL) " +
				"     )");


		// Six values fill the six ? marks; SCORE_K and TIME_STAMP are computed in SQL and take
		// none.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(metricId);
		params.addParameter("Y");
		params.addParameter(scoreValue);
		params.addParameter(metricMinValue);
		params.addParameter(metricMaxValue);
		params.addParameter(dashboardType);

		insert(insertSql.toString(), params);

	}


	//update
	@Override
	public void updateScores(String metricId, Number oldScoreValue, Number oldMetricMinValue, Number oldMetricMaxValue,
							 Number newScoreValue, Number newMetricMinValue, Number newMetricMaxValue,
							 String dashboardType, Number scoreK) {

		// Replaces the score and band limits of a row that still holds the old values for this
		// metric and dashboard. If the old values no longer match, no row changes. With a scoreK,
		// the match is also narrowed to that key.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE " +
				"     SFMI_SCORE_ADM " +
				" SET " +
				"     SCORE_VALUE = ? ," +
				"     METRIC_MIN_VALUE = ? ," +
				"     METRIC_MAX_VALUE = ? ," +
				"     TIME_STAMP = (SELECT SYSDATE FROM DUAL) " +
				" WHERE " +
				"     METRIC_ID = ? AND " +
				"     DASHBOARD_TYPE = ? AND " +
				"     SCORE_VALUE = ? AND " +
				"     METRIC_MIN_VALUE = ? AND " +
				"     METRIC_MAX_VALUE = ? ");
		// The SCORE_K condition and its value are added under the same null test, so the ninth
		// value is bound only when the ninth ? exists.
		if (scoreK != null) {
			updateSql.append(" AND SCORE_K = ? ");
		}


		// The order is three new values for SET, then metric, dashboard and the three old values
		// for WHERE, then scoreK. For example, changing 5/0/10 to 6/0/12 binds 6, 0, 12, metric,
		// type, 5, 0, 10.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newScoreValue);
		params.addParameter(newMetricMinValue);
		params.addParameter(newMetricMaxValue);
		params.addParameter(metricId);
		params.addParameter(dashboardType);
		params.addParameter(oldScoreValue);
		params.addParameter(oldMetricMinValue);
		params.addParameter(oldMetricMaxValue);
		if (scoreK != null) {
			params.addParameter(scoreK);
		}

		update(updateSql.toString(), params);
	}

	//isLastRecordOfScores
	@Override
	public boolean isLastRecordOfScores() {

		// Returns true when SFMI_SCORE_ADM holds one row or none, counted across all metrics and
		// dashboards. For example, 1 row gives true and 2 rows give false.
		boolean isLastRecord = false;

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT " +
				"    COUNT(?) " +
				"FROM " +
				"    SFMI_SCORE_ADM ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");

		int scoreRecordCount = queryForInt(selectSql.toString(), parameters);
		if (scoreRecordCount <= 1) {
			isLastRecord = true;
		}

		return isLastRecord;
	}

	//deleting
	@Override
	public void deleteScores(Number scoreK) {

		// Deletes one band by its SCORE_K. isLastRecordOfScores is the separate count check on
		// this table.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append(" DELETE FROM  " +
				"    SFMI_SCORE_ADM " +
				" WHERE " +
				"    SCORE_K = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(scoreK);

		delete(deleteSql.toString(), parameters);
	}

	//isExistingDayTemplateId
	@Override
	public boolean isExistingDayTemplateId(String dayTemplateId) {

		// Applies the same EXISTS pattern as isExistingSchedule to DAY_TEMPLATE_ID in
		// SFMI_DAY_TEMPLATE_ADM.
		StringBuffer selectSQL = new StringBuffer();

		selectSQL.append(" SELECT ? " + getDualTable() + " WHERE EXISTS ( " +
				"       SELECT ? " +
				"       FROM " +
				"           SFMI_DAY_TEMPLATE_ADM " +
				"       WHERE " +
				"           DAY_TEMPLATE_ID = ? )");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(dayTemplateId);

		List result = queryForList(selectSQL.toString(), params);

		return result.size() > 0;
	}

	//selectDayTemplateMilitaryTimeLookup
	@Override
	public List selectDayTemplateMilitaryTimeLookup(String alias) {

		// Produces 48 half-hour times from '0000' to '2330' as literal rows, returned under the
		// column name given by alias.
		StringBuffer selectSql = new StringBuffer();

		// alias is joined into the SQL text as the column name, not bound as a value, so it must
		// be a valid SQL identifier.
		selectSql.append(" SELECT " +
				"     X.MILITARY_TIME AS " + alias +
				" FROM (" +
				"     SELECT '0000' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0030' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0100' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0130' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0200' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0230' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0300' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0330' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0400' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0430' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0500' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0530' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0600' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0630' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0700' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0730' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0800' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0830' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0900' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '0930' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1000' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1030' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1100' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1130' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1200' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1230' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1300' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1330' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1400' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1430' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1500' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1530' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1600' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1630' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1700' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1730' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1800' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1830' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1900' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '1930' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '2000' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '2030' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '2100' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '2130' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '2200' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '2230' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '2300' AS MILITARY_TIME FROM DUAL" +
				"     UNION " +
				"     SELECT '2330' AS MILITARY_TIME FROM DUAL" +
				"     ) X " +
				" ORDER BY " +
				"     X.MILITARY_TIME ");


		// The rows come back in clock order, because zero-padded four-digit strings sort as text
		// in the same order as the times they hold.
		return queryForList(selectSql.toString());
	}

	//isLastRecordOfDayTemplate
	@Override
	public boolean isLastRecordOfDayTemplate() {

		// Returns true when SFMI_DAY_TEMPLATE_ADM has at most one row, using the same counting as
		// isLastRecordOfScores.
		boolean isLastRecord = false;

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT " +
				"    COUNT(?) " +
				"FROM " +
				"    SFMI_DAY_TEMPLATE_ADM ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");

		int sourceRecordCount = queryForInt(selectSql.toString(), parameters);
		if (sourceRecordCount <= 1) {
			isLastRecord = true;
		}

		return isLastRecord;
	}

	//selectProgramTargets
	@Override
	public List selectProgramTargets(String whereClause) {

		// Returns program targets joined with their metric, on both METRIC_ID and DASHBOARD_TYPE,
		// and with SFMI_PROGRAM_DIM for the description. A target whose program code is missing
		// from that table is dropped by the inner join.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"     PROGRAM_CODE, " +
				"     PROGRAM_DESC, " +
				"     PERFORMANCE_AREA, " +
				"     METRIC_ID, " +
				"     METRIC_NAME, " +
				"     UOM, " +
				"     TARGET_VALUE, " +
				"     YELLOW_LEVEL, " +
				"     RED_LEVEL, " +
				"     FROM_DATE, " +
				"     TO_DATE, " +
				"     TIME_STAMP " +
				" FROM ( " +
				" SELECT " +
				"     T.PROGRAM_CODE AS PROGRAM_CODE, " +
				"     P.PROGRAM_DESC, " +
				"     M.PERFORMANCE_AREA, " +
				"     T.METRIC_ID AS METRIC_ID, " +
				"     M.METRIC_NAME, " +
				"     T.UOM AS UOM, " +
				"     T.TARGET_VALUE, " +
				"     T.YELLOW_LEVEL, " +
				"     T.RED_LEVEL, " +
				"     T.FROM_DATE, " +
				"     T.TO_DATE, " +
				"     T.TIME_STAMP AS TIME_STAMP " +
				" FROM " +
				"     SFMI_PROGRAMS_TARGET_ADM T, " +
				"     SFMI_METRIC_ADM M, " +
				"     SFMI_PROGRAM_DIM P " +
				" WHERE " +
				"     M.METRIC_ID = T.METRIC_ID AND " +
				"     M.DASHBOARD_TYPE = T.DASHBOARD_TYPE AND " +
				"     T.PROGRAM_CODE = P.PROGRAM_CODE ) " +
				" WHERE 1 = 1 /*+ @Filter */ ");


		// Unlike selectTargets, nothing is bound here, so the fragment is the only filter beyond
		// the joins; results are sorted by PROGRAM_CODE.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		selectSql.append(" ORDER BY PROGRAM_CODE ");

		return queryForList(selectSql.toString());
	}

	//selectProgramCodeLookup
	@Override
	public List selectProgramCodeLookup() {

		// Returns all program codes with descriptions from SFMI_PROGRAM_DIM, sorted by code.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"     PROGRAM_CODE, " +
				"     PROGRAM_DESC " +
				" FROM " +
				"     SFMI_PROGRAM_DIM " +
				" ORDER BY " +
				"     PROGRAM_CODE ");

		return queryForList(selectSql.toString());
	}

	//selectProgramsTargetMetricIdLookup
	@Override
	public List selectProgramsTargetMetricIdLookup() {

		// Returns only metrics whose DASHBOARD_TYPE is 'PROGRAMS', ordered by id, unlike
		// selectMetricLookup, which takes all metrics.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"     METRIC_ID, " +
				"     METRIC_NAME, " +
				"     UOM, " +
				"     PERFORMANCE_AREA " +
				" FROM " +
				"     SFMI_METRIC_ADM " +
				" WHERE DASHBOARD_TYPE = ? " +
				" ORDER BY " +
				"     METRIC_ID ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("PROGRAMS");

		return queryForList(selectSql.toString(), parameters);
	}

	//selectRatings
	@Override
	public List selectRatings(String dashboardType) {

		// Returns the ratings of one dashboard, with each rated metric's ALTERNATE_NAME from
		// SFMI_METRIC_ADM. A rating whose METRIC_ID has no metric row is left out by the join.
		// Rows are sorted by PERF_AREA.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"     RATING_K, " +
				"     R.METRIC_ID, " +
				"     R.WEIGHT, " +
				"     R.PERF_AREA, " +
				"     R.RATING_NAME, " +
				"     R.RATING_METRIC_ID, " +
				"     R.CURRENT_FLAG, " +
				"     M.ALTERNATE_NAME " +
				" FROM " +
				"     SFMI_RATING_ADM R, " +
				"     SFMI_METRIC_ADM M " +
				" WHERE " +
				"     R.DASHBOARD_TYPE = ? AND " +
				"     M.METRIC_ID = R.METRIC_ID " +
				" ORDER BY " +
				"     R.PERF_AREA ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(dashboardType);

		return queryForList(selectSql.toString(), params);
	}

	//selectScoreNamesLookupForRatingsTab
	@Override
	public List selectScoreNamesLookupForRatingsTab() {

		// Returns metrics flagged 'Y', the same set selectMetrics starts from, listed by
		// ALTERNATE_NAME.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT " +
				"     METRIC_ID, " +
				"     ALTERNATE_NAME " +
				" FROM " +
				"     SFMI_METRIC_ADM " +
				" WHERE " +
				"     SCORE_FLAG = ? " +
				" ORDER BY " +
				"     ALTERNATE_NAME ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");

		return queryForList(selectSql.toString(), params);
	}

	//selectPerfAreaLkpForRatingsTab
	@Override
	public List selectPerfAreaLkpForRatingsTab() {

		// Returns metrics flagged 'R' rather than 'Y', each as a possible rating: its id as
		// RATING_METRIC_ID and its area as PERF_AREA.
		StringBuilder selectSql = new StringBuilder();
		// The CASE names the four areas COST, SCHEDULE, QUALITY and OVERALL. With no ELSE branch,
		// any other area gets a NULL RATING_NAME.
		selectSql.append(" SELECT " +
				"    METRIC_ID AS RATING_METRIC_ID, " +
				"    PERFORMANCE_AREA AS PERF_AREA, " +
				"    CASE WHEN PERFORMANCE_AREA = 'COST' THEN 'Cost Rating' " +
				"    	   WHEN PERFORMANCE_AREA = 'SCHEDULE' THEN 'Schedule Rating' " +
				"     	   WHEN PERFORMANCE_AREA = 'QUALITY' THEN 'Quality Rating' " +
				"     	   WHEN PERFORMANCE_AREA = 'OVERALL' THEN 'Overall Rating' END AS RATING_NAME " +
				" FROM " +
				"    SFMI_METRIC_ADM " +
				" WHERE " +
				"    SCORE_FLAG = ? " +
				" ORDER BY " +
				"    PERFORMANCE_AREA ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("R");

		return queryForList(selectSql.toString(), params);
	}

	//update
	public void updateRatings(String ratingId, String score1Name, Number score1Weight, String score2Name,
							  Number score2Weight, String score3Name, Number score3Weight, String score4Name,
							  Number score4Weight, String score5Name, Number score5Weight) {
		// Writes five name and weight pairs of one rating found by RATING_ID and restamps
		// TIME_STAMP. It binds 11 values, each name followed by its weight, with the id last.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE " +
				"     SFMI_RATING_ADM " +
				" SET " +
				"     SCORE_1_NAME = ? ," +
				"     SCORE_1_WEIGHT = ? ," +
				"     SCORE_2_NAME = ? ," +
				"     SCORE_2_WEIGHT = ? ," +
				"     SCORE_3_NAME = ? ," +
				"     SCORE_3_WEIGHT = ? ," +
				"     SCORE_4_NAME = ? , " +
				"     SCORE_4_WEIGHT = ? , " +
				"     SCORE_5_NAME = ? , " +
				"     SCORE_5_WEIGHT = ? , " +
				"     TIME_STAMP = (SELECT SYSDATE FROM DUAL) " +
				" WHERE " +
				"     RATING_ID = ? ");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(score1Name);
		params.addParameter(score1Weight);
		params.addParameter(score2Name);
		params.addParameter(score2Weight);
		params.addParameter(score3Name);
		params.addParameter(score3Weight);
		params.addParameter(score4Name);
		params.addParameter(score4Weight);
		params.addParameter(score5Name);
		params.addParameter(score5Weight);
		params.addParameter(ratingId);

		update(updateSql.toString(), params);
	}

	//selectCompanyLkp
	@Override
	public List selectCompanyLkp() {

		// Returns distinct companies from organization rows whose OBSOLETE_RECORD_FLAG is 'N'. The
		// three NULL columns give every row LOCATION_NO, DEPT_NO and CENTER_NO keys as well.
		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT DISTINCT " +
				"    COMPANY, " +
				"    NULL AS LOCATION_NO, " +
				"    NULL AS DEPT_NO, " +
				"    NULL AS CENTER_NO " +
				" FROM " +
				"    SFMI_ORGANIZATION_DIM " +
				" WHERE " +
				"    OBSOLETE_RECORD_FLAG = ? " +
				" ORDER BY " +
				"    COMPANY ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("N");

		List returnList = queryForList(selectSql.toString(), params);

		// When the query returns no rows, one row with all four keys set to null is added, so
		// callers get a placeholder row instead of an empty list.
		if (CollectionUtils.isEmpty(returnList)) {
			Map map = new HashMap();
			map.put("COMPANY", null);
			map.put("LOCATION_NO", null);
			map.put("DEPT_NO", null);
			map.put("CENTER_NO", null);
			returnList.add(map);
		}

		return returnList;
	}

	//selectLocationLkp
	@Override
	public List selectLocationLkp(String company) {


		// Returns distinct locations of a company, limited to LOCATION_TYPE 'INTERNAL'. It is the
		// level below company in the company, location, department, center chain of lookups.
		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT DISTINCT " +
				"    LOCATION " +
				" FROM " +
				"    SFMI_ORGANIZATION_DIM " +
				" WHERE " +
				"    LOCATION_TYPE = ? AND " +
				"    COMPANY = ? " +
				" ORDER BY " +
				"    LOCATION ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("INTERNAL");
		params.addParameter(company);

		List returnList = queryForList(selectSql.toString(), params);


		// An empty result gets a single row with LOCATION set to null, as in selectCompanyLkp.
		if (CollectionUtils.isEmpty(returnList)) {
			Map map = new HashMap();
			map.put("LOCATION", null);
			returnList.add(map);
		}

		return returnList;
	}

	//selectDepartmentLkp
	@Override
	public List selectDepartmentLkp(String company, String location) {


		// Returns departments of internal organization rows for a company and location. A null
		// company or location matches nothing under SQL equality, so the result falls back to the
		// placeholder row.
		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT DISTINCT " +
				"    DEPARTMENT " +
				" FROM " +
				"    SFMI_ORGANIZATION_DIM " +
				" WHERE " +
				"    LOCATION_TYPE = ? AND " +
				"    COMPANY = ? AND " +
				"    LOCATION = ? " +
				" ORDER BY " +
				"    DEPARTMENT ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("INTERNAL");
		params.addParameter(company);
		params.addParameter(location);

		List returnList = queryForList(selectSql.toString(), params);


		if (CollectionUtils.isEmpty(returnList)) {
			Map map = new HashMap();
			map.put("DEPARTMENT", null);
			returnList.add(map);
		}

		return returnList;
	}

	//selectCenterLkp
	@Override
	public List selectCenterLkp(String company, String location, String department) {

		// Returns distinct WORK_CENTER_NAME values under a company, location and department, the
		// last level of the chain. Four values are bound in WHERE order, the 'INTERNAL' literal
		// first.
		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT DISTINCT " +
				"    WORK_CENTER_NAME " +
				" FROM " +
				"    SFMI_ORGANIZATION_DIM " +
				" WHERE " +
				"    LOCATION_TYPE = ? AND " +
				"    COMPANY = ? AND " +
				"    LOCATION = ? AND " +
				"    DEPARTMENT = ? " +
				" ORDER BY " +
				"    WORK_CENTER_NAME ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("INTERNAL");
		params.addParameter(company);
		params.addParameter(location);
		params.addParameter(department);

		List returnList = queryForList(selectSql.toString(), params);

		if (CollectionUtils.isEmpty(returnList)) {
			Map map = new HashMap();
			map.put("WORK_CENTER_NAME", null);
			returnList.add(map);
		}

		return returnList;
	}

	@Override
	public void insertRatings(String metricId, Number weight, String perfArea, String ratingName, String ratingMetricId) {

		// Adds an operations rating: RATING_K comes from SFMI_RATING_ADM_SEQ, CURRENT_FLAG 'Y' and
		// DASHBOARD_TYPE 'OPERATIONS' are fixed, and TIME_STAMP comes from SYSDATE.
		StringBuilder insertSql = new StringBuilder();

		insertSql.append(" INSERT " +
				" INTO " +
				"    SFMI_RATING_ADM " +
				"   (RATING_K, " +
				"    METRIC_ID, " +
				"    WEIGHT, " +
				"    PERF_AREA, " +
				"    CURRENT_FLAG, " +
				"    DASHBOARD_TYPE, " +
				"    TIME_STAMP, " +
				"    RATING_NAME, " +
				"    RATING_METRIC_ID) " +
				" VALUES " +
				"   (SFMI_RATING_ADM_SEQ.NEXTVAL , " +
				"    ? , " +
				"    ? , " +
				"    ? , " +
				"    ? , " +
				"    ? , " +
				"   (SELECT SYSDATE FROM DUAL) , " +
				"    ? , " +
				"    ? ) ");

		// Seven values fill seven ? marks. The two literals sit between perfArea and ratingName
		// because CURRENT_FLAG and DASHBOARD_TYPE come before TIME_STAMP, RATING_NAME and
		// RATING_METRIC_ID in the column list.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(metricId);
		params.addParameter(weight);
		params.addParameter(perfArea);
		params.addParameter("Y");
		params.addParameter("OPERATIONS");
		params.addParameter(ratingName);
		params.addParameter(ratingMetricId);

		insert(insertSql.toString(), params);
	}

	@Override
	public void updateRatings(Number ratingK, String metricId, Number weight, String perfArea, String ratingName,
							  String ratingMetricId) {

		// Rewrites the metric, weight, area, rating metric and name of the rating with this
		// RATING_K, and restamps TIME_STAMP.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE " +
				"     SFMI_RATING_ADM " +
				" SET " +
				"     METRIC_ID = ? ," +
				"     WEIGHT = ? ," +
				"     PERF_AREA = ? ," +
				"     RATING_METRIC_ID = ? ," +
				"     RATING_NAME = ? ," +
				"     TIME_STAMP = (SELECT SYSDATE FROM DUAL) " +
				" WHERE " +
				"     RATING_K = ?  ");


		// RATING_METRIC_ID comes before RATING_NAME in the SET list, the reverse of the argument
		// order, so ratingMetricId is bound before ratingName.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(metricId);
		params.addParameter(weight);
		params.addParameter(perfArea);
		params.addParameter(ratingMetricId);
		params.addParameter(ratingName);
		params.addParameter(ratingK);

		update(updateSql.toString(), params);

	}

	@Override
	public void deleteRatings(Number ratingK) {

		// Removes one rating by RATING_K. isLastRecordOfRatings and isValidWeightSum are the
		// separate checks on the same table.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append(" DELETE FROM  " +
				"    SFMI_RATING_ADM " +
				" WHERE " +
				"    RATING_K = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ratingK);

		delete(deleteSql.toString(), parameters);
	}

	/**
	 * isLastRecordOfRatings public method to check whether the rating being deleted is the last rating for the performace area
	 * @param ratingK
	 * @return
	 */
	@Override
	public boolean isLastRecordOfRatings(Number ratingK) {

		// Counts ratings in the same PERF_AREA as the given one, including the given one. For
		// example, a count of 1 gives true and 3 gives false.
		boolean isLastRecord = false;

		StringBuilder selectSql = new StringBuilder();

		// If no rating has this RATING_K, the subquery yields NULL and PERF_AREA = NULL matches
		// nothing. The count is then 0, and the method also returns true.
		selectSql.append("SELECT " +
				"    COUNT(?) " +
				"FROM " +
				"    SFMI_RATING_ADM " +
				"WHERE " +
				"    PERF_AREA = ( SELECT PERF_AREA FROM SFMI_RATING_ADM WHERE RATING_K = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(ratingK);

		int scoreRecordCount = queryForInt(selectSql.toString(), parameters);

		if (scoreRecordCount <= 1) {
			isLastRecord = true;
		}

		return isLastRecord;
	}

	/**
	 * isValidWeightSum public method to check whether all the valid weight sum is 1 for all performance areas
	 * @return
	 */
	@Override
	public boolean isValidWeightSum() {

		// Counts performance areas whose weights do not add up to exactly 1 and returns true only
		// when there are none.
		boolean isValidSum = false;

		StringBuilder selectSql = new StringBuilder();

		// For example, COST weights 0.5 and 0.5 sum to 1 and are not counted, while SCHEDULE
		// weights 0.6 and 0.3 sum to 0.9 and are, so the count is 1 and the result false. An empty
		// table gives 0 and true. An area whose weights are all null sums to NULL, and NULL <> 1
		// is not true, so it is not counted.
		selectSql.append("SELECT " +
				"    COUNT(?) " +
				"FROM " +
				"( " +
				"SELECT " +
				"    PERF_AREA " +
				"FROM " +
				"    SFMI_RATING_ADM " +
				"GROUP BY " +
				"    PERF_AREA  " +
				"HAVING  " +
				"    SUM(WEIGHT) <> 1  " +
				") ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");

		int count = queryForInt(selectSql.toString(), parameters);

		if (count == 0) {
			isValidSum = true;
		}

		return isValidSum;
	}

	/**
	 * validateMetricId public method to ensure that the metricId is not already used by a rating
	 * @param metricId
	 * @return
	 */
	@Override
	public boolean validateMetricId(String metricId) {

		// Returns true when no rating yet uses the metric, that is, the count of SFMI_RATING_ADM
		// rows with this METRIC_ID is 0; one or more gives false. The check spans every dashboard
		// type.
		boolean isValidMetricId = false;

		StringBuilder selectSql = new StringBuilder();

		selectSql.append("SELECT " +
				"    COUNT(?) " +
				"FROM " +
				"    SFMI_RATING_ADM " +
				"WHERE " +
				"    METRIC_ID = ?  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(metricId);

		int count = queryForInt(selectSql.toString(), parameters);

		if (count == 0) {
			isValidMetricId = true;
		}

		return isValidMetricId;
	}
}
