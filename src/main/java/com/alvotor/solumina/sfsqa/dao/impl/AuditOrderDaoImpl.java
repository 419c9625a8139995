package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IAuditOrderDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Data access for audit orders and their schedule details. Each query is built as text, and its
 * values are bound in a ParameterHolder in the exact order of the ? placeholders, so a clause and
 * its addParameter calls must be moved together.
 */
public abstract class AuditOrderDaoImpl extends JdbcDaoSupport implements
		IAuditOrderDao {

	@Override
	public Number selectAuditPlanMaxCompletedRevision(String inspectionPlanId) {

		StringBuffer selectSql = new StringBuffer();

		// The subquery finds the highest revision of the plan with STATUS 'COMPLETE', and the
		// outer row is matched on that revision. With no completed revision, no row matches.
		selectSql.append("SELECT ").append("  INSP_PLAN_REV ").append(
				"FROM ").append("  SFSQA_INSP_PLAN_DESC A ").append("WHERE ")
				.append("  INSP_PLAN_ID = ? ").append(
						"  AND INSP_PLAN_REV = ( SELECT MAX(INSP_PLAN_REV) ")
				.append("                        FROM SFSQA_INSP_PLAN_DESC ")
				.append(
						"                        WHERE INSP_PLAN_ID = A.INSP_PLAN_ID AND ")
				.append(
						" \t\t\t\t\t\t \tSTATUS = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionPlanId);
		parameters.addParameter("COMPLETE");
		return (Number) queryForObject(selectSql.toString(), parameters,
				Number.class);
	}

	@Override
	public boolean selectItemOwnerExists(String ownerCode, String itemId) {

		StringBuffer selectSql = new StringBuffer();

		// Selects the bound constant "X" only to test for a row; any number of matching rows gives
		// true.
		selectSql.append("SELECT ").append("    ? ").append("FROM ").append(
				"    SFSQA_ITEM_OWNER ").append("WHERE ")
				.append("    OWNER_CODE = ? AND ").append("    ITEM_ID = ?  ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("X");
		parameters.addParameter(ownerCode);
		parameters.addParameter(itemId);

		// Execute SQL
		List list = queryForList(selectSql.toString(), parameters);
		return list.size() > 0;
	}

	@Override
	public void insertItemOwner(String itemId, String ownerCode,
			String userName) {

		StringBuffer insertSql = new StringBuffer();

		// The time stamp is spliced in as SQL text, so four values are bound for five columns.
		// LAST_ACTION is always 'INSERTED'.
		insertSql.append("INSERT INTO SFSQA_ITEM_OWNER ( ").append(
				"    ITEM_ID, ").append("    OWNER_CODE, ").append(
				"    UPDT_USERID, ").append("    TIME_STAMP, ").append(
				"    LAST_ACTION ) ").append("VALUES ( ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append(
						"  " + getTimestampFunction() + ", ").append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(ownerCode);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");

		// Execute SQL
		insert(insertSql.toString(), parameters);
	}

	@Override
	public List selectAuditeeInformation() {

		StringBuffer selectSql = new StringBuffer();

		// Returns all schedule rows, unfiltered. Each CASE skips its name lookup when the ID is
		// NULL and yields NULL instead. A department name is looked up by location and department
		// together, and a work center name by all three IDs.
		selectSql
				.append("SELECT ")
				.append("    AUDIT_PROCESS_DETAIL_ID, ")
				.append("    AUDIT_PLAN_ID, ")
				.append("    ITEM_ID, ")
				.append(
						"    CASE WHEN LOCATION_ID IS NULL THEN NULL ")
				.append(
						" \t\t ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = A.LOCATION_ID ) END AS WORK_LOC, ")
				.append("    LOCATION_ID, ")
				.append(
						"    CASE WHEN DEPARTMENT_ID IS NULL THEN NULL ")
				.append(
						" ELSE ( SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF S ")
				.append(
						"          WHERE S.LOCATION_ID = A.LOCATION_ID AND S.DEPARTMENT_ID = A.DEPARTMENT_ID ) END AS WORK_DEPT, ")
				.append("    DEPARTMENT_ID, ")
				.append(
						"    CASE WHEN CENTER_ID IS NULL THEN NULL ")
				.append(
						"                  ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = A.LOCATION_ID ")
				.append("                   AND S.DEPARTMENT_ID = A.DEPARTMENT_ID ")
				.append(
						"                   AND S.CENTER_ID = A.CENTER_ID ) END AS WORK_CENTER, ")
				.append("    CENTER_ID, ")
				.append("    DAYS_BETWEEN_AUDIT, ")
				.append("    RANDOM_FACTOR, ")
				.append("    AUDIT_COORDINATOR_USERID, ")
				.append("    LAST_AUDIT_DATE, ")
				.append("    NEXT_AUDIT_FROM_DATE, ")
				.append("    NEXT_AUDIT_THRU_DATE ").append("FROM ").append(
						"    SFSQA_AUDIT_PLNPRO_SCHD_DETAIL A ");

		// Execute SQL
		return queryForList(selectSql.toString());
	}

	/**
	 * Returns one schedule row for the item at the given location, department or center scope.
	 */
	@Override
	public Map selectAuditeeInformation(String itemId, String locationId,
			String departmentId, String centerId) {

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ").append("    AUDIT_PROCESS_DETAIL_ID, ")
				.append("    DAYS_BETWEEN_AUDIT, ").append(
						"    RANDOM_FACTOR, ").append(
						"    AUDIT_COORDINATOR_USERID, ").append(
						"    LAST_AUDIT_DATE, ").append(
						"    NEXT_AUDIT_FROM_DATE, ").append(
						"    NEXT_AUDIT_THRU_DATE ").append("FROM ").append(
						"    SFSQA_AUDIT_PLNPRO_SCHD_DETAIL ").append("WHERE ")
				.append("    ITEM_ID = ? ");

		// Filters narrow to the depth of the given scope. A non-empty centerId matches location,
		// department and center. Otherwise a non-empty departmentId matches location and
		// department, with CENTER_ID left unfiltered. Otherwise only rows for the location whose
		// DEPARTMENT_ID is NULL match. StringUtils.isNotEmpty treats null and "" alike. itemId is
		// bound first because ITEM_ID = ? comes before the appended clauses.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);

		// Check if the work center is present so the center id is added to the where clause
		if(StringUtils.isNotEmpty(centerId)){
			// Build the where clause of the select sql based on Location id, Department Id and Center Id
			selectSql.append("  AND LOCATION_ID = ? ")
			.append(" \tAND DEPARTMENT_ID = ?  ")
			.append("\tAND CENTER_ID = ? ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
			parameters.addParameter(centerId);
		}
		//check if the work department is present so the department id is added to the where clause
		else if(StringUtils.isNotEmpty(departmentId)){
			// Build the where clause of the select sql based on Location id, Department Id
			selectSql.append("  AND LOCATION_ID = ? ")
			.append(" \tAND DEPARTMENT_ID = ? ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
		}
		//check if the work department is not present so not to add the department id in the where clause
		else{
			// Build the where clause of the select sql based on Location id, Department Id is NULL
			selectSql.append("  AND LOCATION_ID = ? ")
			.append("  AND DEPARTMENT_ID IS NULL ");
			// add the value of the bind variables in the parameter holder
			parameters.addParameter(locationId);
		}

		// Execute SQL
		return queryForMap(selectSql.toString(), parameters);
	}

	@Override
	public int updateAuditeeInformation(Date lastAuditDate, String lastAuditNo,
			Date nextAuditFrom, Date nextAuditThru, String itemId,
			String locationId, String departmentId, String centerId) {
		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE ").append("    SFSQA_AUDIT_PLNPRO_SCHD_DETAIL ")
				.append("SET ").append("    LAST_AUDIT_DATE = ?, ").append(
						"    LAST_AUDIT_NO = ?, ").append(
						"    NEXT_AUDIT_FROM_DATE = ?, ").append(
						"    NEXT_AUDIT_THRU_DATE = ? ").append("WHERE ")
				.append("    ITEM_ID = ? ");

		// The four SET values are bound before itemId because their placeholders come first in the
		// text. The where clause then follows the same location, department and center rules as
		// selectAuditeeInformation. Returns the number of rows updated.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lastAuditDate);
		parameters.addParameter(lastAuditNo);
		parameters.addParameter(nextAuditFrom);
		parameters.addParameter(nextAuditThru);
		parameters.addParameter(itemId);

		// Check if the work center is present so the center id is added to the where clause
		if(StringUtils.isNotEmpty(centerId)){
			// Build the where clause of the update sql based on Location id, Department Id and Center Id
			updateSql.append("  AND LOCATION_ID = ? ")
			.append(" \tAND DEPARTMENT_ID = ?  ")
			.append("\tAND CENTER_ID = ? ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
			parameters.addParameter(centerId);
		}
		//check if the work department is present so the department id is added to the where clause
		else if(StringUtils.isNotEmpty(departmentId)){
			// Build the where clause of the update sql based on Location id, Department Id
			updateSql.append("  AND LOCATION_ID = ? ")
			.append(" \tAND DEPARTMENT_ID = ? ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
		}
		//check if the work department is not present so not to add the department id in the where clause
		else{
			// Build the where clause of the update sql based on Location id, Department Id is NULL
			updateSql.append("  AND LOCATION_ID = ? ")
			.append("  AND DEPARTMENT_ID IS NULL ");
			// add the value of the bind variables in the parameter holder
			parameters.addParameter(locationId);
		}

		// Execute SQL
		return update(updateSql.toString(), parameters);
	}

	@Override
	public int updateLastAuditInformation(Date lastAuditDate,
			String lastAuditNo, String itemId, String locationId,
			String departmentId, String centerId) {
		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE ").append("    SFSQA_AUDIT_PLNPRO_SCHD_DETAIL ")
				.append("SET ").append("    LAST_AUDIT_DATE = ?, ").append(
						"    LAST_AUDIT_NO = ? ").append("WHERE ").append(
						"    ITEM_ID = ? ");

		// Uses the same binding order as updateAuditeeInformation without the next audit dates, so
		// the next audit window is left unchanged.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lastAuditDate);
		parameters.addParameter(lastAuditNo);
		parameters.addParameter(itemId);

		// Check if the work center is present so the center id is added to the where clause
		if(StringUtils.isNotEmpty(centerId)){
			// Build the where clause of the update sql based on Location id, Department Id and Center Id
			updateSql.append("  AND LOCATION_ID = ? ")
			.append(" \tAND DEPARTMENT_ID = ?  ")
			.append("\tAND CENTER_ID = ? ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
			parameters.addParameter(centerId);
		}
		//check if the work department is present so the department id is added to the where clause
		else if(StringUtils.isNotEmpty(departmentId)){
			// Build the where clause of the update sql based on Location id, Department Id
			updateSql.append("  AND LOCATION_ID = ? ")
			.append(" \tAND DEPARTMENT_ID = ? ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
		}
		//check if the work department is not present so not to add the department id in the where clause
		else{
			// Build the where clause of the update sql based on Location id, Department Id is NULL
			updateSql.append("  AND LOCATION_ID = ? ")
			.append("  AND DEPARTMENT_ID IS NULL ");
			// add the value of the bind variables in the parameter holder
			parameters.addParameter(locationId);
		}

		// Execute SQL
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Returns true when at least one row of the given table for the location has
	 * OBSOLETE_RECORD_FLAG 'Y'. With neither department nor center given, only the location is
	 * filtered, so any obsolete row for that location in the table counts.
	 */
	@Override
	public boolean isWorkLocDeptObsolete(String locationId,
			String departmentId, String centerId, String tableName) {
		boolean isWorkLocDeptObsolete = false;
		StringBuffer selectSql = new StringBuffer();
		// The table name is spliced into the SQL text because a table name cannot be a bind
		// variable. The table must have LOCATION_ID and OBSOLETE_RECORD_FLAG, plus DEPARTMENT_ID
		// and CENTER_ID when those filters are added.
		selectSql.append("SELECT ").append("    ? ").append("FROM ")
				.append(" " + tableName + " ").append("WHERE ").
				append("\tLOCATION_ID = ? ").
				append("\tAND OBSOLETE_RECORD_FLAG = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(locationId);
		parameters.addParameter("Y");

		// checking if it is a work center then check if thats obsolete or not
		if(StringUtils.isNotEmpty(centerId)){
			// A non-empty center ID binds departmentId as well, so the center is matched within
			// its department.
			selectSql.append("AND DEPARTMENT_ID = ? ");
			selectSql.append("AND CENTER_ID = ? ");
			parameters.addParameter(departmentId);
			parameters.addParameter(centerId);
		}
		//checking if it is department then check if it is obsolete or not
		else if(StringUtils.isNotEmpty(departmentId)){
			selectSql.append("AND DEPARTMENT_ID = ? ");
			parameters.addParameter(departmentId);
		}

		//check if the query is returning any record or not
		List list = queryForList(selectSql.toString(), parameters);

		//if list size is more than 0 then returns true else it will return default flase value
		if (list.size() > 0) {
			isWorkLocDeptObsolete = true;
		}
		return isWorkLocDeptObsolete;
	}


	/**
	 * True when the item has at least one inspection order whose status is not CLOSE, CANCEL or
	 * EXCLUDED. The order's RESP_ location, department and center columns are matched by the same
	 * rules as the schedule lookups.
	 */
	@Override
	public boolean selectOpenAuditExists(String itemId, String locationId, String departmentId, String centerId){
		boolean openAuditExists = false;

		StringBuffer selectSql = new StringBuffer();

		// getDualTable() has to supply the whole outer FROM clause, ending in a space, since
		// "WHERE" is appended right after it. The EXISTS parenthesis opened here is closed by the
		// ") " at the end of whichever branch runs below, so every branch must keep it.
		selectSql.append("SELECT ").
		append("    ? ").
		append(getDualTable()).
		append("WHERE ").
		append("    EXISTS ( ").
		append("        SELECT ").
		append("            ? ").
		append("        FROM ").
		append("            SFSQA_INSP_ORDER_DESC ").
		append("        WHERE ").
		append("            ITEM_ID = ? AND ").
		append("            STATUS NOT IN (?,?,?) ");

		ParameterHolder parameters = new ParameterHolder();

		// The two "X" values fill the constants selected by the outer query and by the EXISTS
		// subquery. The item ID and status values follow in placeholder order.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter("CLOSE");
		parameters.addParameter("CANCEL");
		parameters.addParameter("EXCLUDED");

		// Check if the work center is present so the center id is added to the where clause
		if(StringUtils.isNotEmpty(centerId)){
			// Build the where clause of the select sql based on Location id, Department Id and Center Id
			selectSql.append("  AND RESP_LOCATION_ID = ? ")
			.append(" \tAND RESP_DEPARTMENT_ID = ?  ")
			.append("\tAND RESP_CENTER_ID = ? ) ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
			parameters.addParameter(centerId);
		}
		//check if the work department is present so the department id is added to the where clause
		else if(StringUtils.isNotEmpty(departmentId)){
			// Build the where clause of the select sql based on Location id, Department Id
			selectSql.append("  AND RESP_LOCATION_ID = ? ")
			.append(" \tAND RESP_DEPARTMENT_ID = ? ) ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
		}
		//check if the work department is not present so not to add the department id in the where clause
		else{
			// Build the where clause of the select sql based on Location id, Department Id is NULL
			selectSql.append("  AND RESP_LOCATION_ID = ? ")
			.append(" \tAND RESP_DEPARTMENT_ID IS NULL ) ");
			// add the value of the bind variables in the parameter holder
			parameters.addParameter(locationId);
		}


		List openAuditList = queryForList(selectSql.toString(), parameters);

		if (openAuditList.size() > 0){
			openAuditExists = true;
		}
		return openAuditExists;
	}


	/**
	 * Works like selectOpenAuditExists, but only orders with status CLOSE count.
	 */
	@Override
	public boolean selectCloseAuditExists(String itemId, String locationId, String departmentId, String centerId){
		boolean openAuditExists = false;

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ").
		append("    ? ").
		append(getDualTable()).
		append("WHERE ").
		append("    EXISTS ( ").
		append("        SELECT ").
		append("            ? ").
		append("        FROM ").
		append("            SFSQA_INSP_ORDER_DESC ").
		append("        WHERE ").
		append("            ITEM_ID = ? AND ").
		append("            STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter("CLOSE");

		// Check if the work center is present so the center id is added to the where clause
		if(StringUtils.isNotEmpty(centerId)){
			// Build the where clause of the select sql based on Location id, Department Id and Center Id
			selectSql.append("  AND RESP_LOCATION_ID = ? ")
			.append(" \tAND RESP_DEPARTMENT_ID = ?  ")
			.append("\tAND RESP_CENTER_ID = ? ) ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
			parameters.addParameter(centerId);
		}
		//check if the work department is present so the department id is added to the where clause
		else if(StringUtils.isNotEmpty(departmentId)){
			// Build the where clause of the select sql based on Location id, Department Id
			selectSql.append("  AND RESP_LOCATION_ID = ? ")
			.append(" \tAND RESP_DEPARTMENT_ID = ? ) ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
		}
		//check if the work department is not present so not to add the department id in the where clause
		else{
			// Build the where clause of the select sql based on Location id, Department Id is NULL
			selectSql.append("  AND RESP_LOCATION_ID = ? ")
			.append(" \tAND RESP_DEPARTMENT_ID IS NULL ) ");
			// add the value of the bind variables in the parameter holder
			parameters.addParameter(locationId);
		}


		List openAuditList = queryForList(selectSql.toString(), parameters);

		if (openAuditList.size() > 0){
			openAuditExists = true;
		}
		return openAuditExists;
	}

	/**
	 * True only when the order exists and has a RESP_USERID; an unknown order ID also gives false.
	 */
	@Override
	public boolean selectIsRespUserIdAssigned(String inspectionOrderId){

		// Declare the SQL
		StringBuffer selectSql = new StringBuffer();

		selectSql.
		append("SELECT ").
		append("  ? ").
		append("FROM ").
		append("  SFSQA_INSP_ORDER_DESC ").
		append("WHERE ").
		append("\tINSP_ORDER_ID = ? AND ").
		append("\tRESP_USERID IS NOT NULL ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);

		return queryForList(selectSql.toString(),parameters).size() > 0;
	}




	@Override
	public String selectAuditCoordinatorUserId(String itemId,
			String locationId, String departmentId, String centerId, String auditPlanId) {

		StringBuffer selectSql = new StringBuffer();

		selectSql
				.append("SELECT ")
				.append("    AUDIT_COORDINATOR_USERID ")
				.append("FROM ")
				.append("    SFSQA_AUDIT_PLNPRO_SCHD_DETAIL ")
				.append("WHERE ")
				.append("    ITEM_ID = ? AND ")
				.append("    AUDIT_PLAN_ID = ? ");

		// Binds itemId and then auditPlanId, followed by the scope values under the same rules as
		// selectAuditeeInformation.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(auditPlanId);

		// Check if the work center is present so the center id is added to the where clause
		if(StringUtils.isNotEmpty(centerId)){
			// Build the where clause of the select sql based on Location id, Department Id and Center Id
			selectSql.append("  AND LOCATION_ID = ? ")
			.append(" \tAND DEPARTMENT_ID = ?  ")
			.append("\tAND CENTER_ID = ? ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
			parameters.addParameter(centerId);
		}
		//check if the work department is present so the department id is added to the where clause
		else if(StringUtils.isNotEmpty(departmentId)){
			// Build the where clause of the select sql based on Location id, Department Id
			selectSql.append("  AND LOCATION_ID = ? ")
			.append(" \tAND DEPARTMENT_ID = ? ");
			// add the value of the bind variables
			parameters.addParameter(locationId);
			parameters.addParameter(departmentId);
		}
		//check if the work department is not present so not to add the department id in the where clause
		else{
			// Build the where clause of the select sql based on Location id, Department Id is NULL
			selectSql.append("  AND LOCATION_ID = ? ")
			.append("  AND DEPARTMENT_ID IS NULL ");
			// add the value of the bind variables in the parameter holder
			parameters.addParameter(locationId);
		}

		// Execute SQL
		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public int updateCoordinatorUserId(String userName,
			String auditCoordinatorUserId, String inspectionOrderId){

		StringBuffer updateSql = new StringBuffer();

		// Both time stamps come from getTimestampFunction() as SQL text, not bind values. Only
		// four values are bound: coordinator, user, "UPDATED" and the order ID.
		updateSql.append("UPDATE ").
		append("    SFSQA_INSP_ORDER_DESC ").
		append("SET ").
		append("    AUDIT_COORDINATOR_USERID = ?, ").
		append("    UPDT_USERID = ?, ").
		append("    TIME_STAMP = " + getTimestampFunction() +", ").
		append("    LAST_ACTIVITY_TIME_STAMP = ").append(getTimestampFunction() + ", ").
		append("    LAST_ACTION = ? ").
		append("WHERE ").
		append("    INSP_ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(auditCoordinatorUserId);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);

		return update(updateSql.toString(),parameters);
	}

	/**
	 * Returns one audit order's header row. The inner query renames A.SUPPLIER_ID to
	 * RESP_LOCATION_ID, so the outer RESP_LOC, RESP_DEPT and RESP_CENTER lookups treat the
	 * supplier as the responsible location, and SUPPLIER_NAME is that location's LOC_TITLE. The
	 * item join keeps only SFPL_ITEM_DESC rows whose PROGRAM and WORK_LOC are 'ANY'.
	 */
	@Override
	public Map selectAuditOrderScope(String inspectionOrderId) {

		// Form the String Buffer
		StringBuffer selectScope = new StringBuffer();
		// ENABLE_SKIP is 'Y' when an optional step is IN QUEUE, ACTIVE or REPEAT. ENABLE_FC is 'Y'
		// when a step other than AUTHORIZATION_TO_SHIP, AUTHORIZATION_TO_STOCK and
		// FAI_VERIFICATION is PENDING, IN QUEUE, ACTIVE or REPEAT. ENABLE_REP is 'Y' when such a
		// step is past those statuses and its status does not start with EXCLUDE. A step under an
		// open STEP STOP hold never counts toward any of the three.
		selectScope
				.append(" SELECT ")
				.append("       INSP_ORDER_ID, ")
				.append("       INSP_ORDER_NO, ")
				.append("       INSP_ORDER_TYPE, ")
				.append("       INSPECTION_TYPE, ")
				.append("       ITEM_ID, ")
				.append("       PART_NO, ")
				.append("       PART_CHG, ")
				.append("       ITEM_TYPE, ")
				.append("       ITEM_SUBTYPE, ")
				.append("       CASE WHEN RESP_LOCATION_ID IS NULL THEN NULL ")
				.append("            ELSE (SELECT WORK_LOC FROM "
						+ "SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = RESP_LOCATION_ID) END AS RESP_LOC, ")
				.append("       CASE WHEN RESP_DEPARTMENT_ID IS NULL THEN NULL ")
				.append("            ELSE (SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT WHERE DEPT.LOCATION_ID = RESP_LOCATION_ID AND DEPT.DEPARTMENT_ID = RESP_DEPARTMENT_ID) END AS RESP_DEPT, ")
				.append("       CASE WHEN RESP_CENTER_ID IS NULL THEN NULL ")
				.append("            ELSE (SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = RESP_LOCATION_ID ")
				.append("                   AND CEN.DEPARTMENT_ID = RESP_DEPARTMENT_ID  ")
				.append("                   AND CEN.CENTER_ID = RESP_CENTER_ID) END AS RESP_CENTER, ")
				.append("       SUPPLIER_CODE, ")
				.append("       SUPPLIER_NAME, ")
				.append("       INSP_ORDER_QTY, ")
				.append("       STATUS, ")
				.append("       DATE_CREATED, ")
				.append("       DATE_STARTED, ")
				.append("       ORIGINAL_INSP_ORDER_ID, ")
				.append("       INSP_PLAN_ID, ")
				.append("       INSP_PLAN_REV, ")
				.append("       PO_ID, ")
				.append("       PO_LINE_ITEM, ")
				.append("       PO_NUMBER, ")
				.append("       SERIAL_FLAG, ")
				.append("       LOT_FLAG, ")
				.append("       RELATED_ORDER_FLAG, ")
				.append("       ENABLE_SKIP, ")
				.append("       ENABLE_FC, ")
				.append("       ORDER_STOP, ")
				.append("       ENABLE_REP, ")
				.append("       ENABLE_PRINTSHIP_LABLE, ")
				.append("       DISCREPANCY_EXISTS, ")
				.append("       HOLD_EXISTS, ")
				.append("       INSP_ORDER_TYPE2, ")
				.append("       SECURITY_GROUP, ")
				.append("       NOTES_LED_STATUS, ")
				.append("       HOLD_ALRT, ")
				.append("       DISC_ALRT ")
				.append(" FROM ")
				.append(" (SELECT ")
				.append("       A.SUPPLIER_ID AS RESP_LOCATION_ID, ")
				.append("       A.RESP_DEPARTMENT_ID, ")
				.append("       A.RESP_CENTER_ID, ")
				.append("       A.SUPPLIER_CODE, ")
				.append("       ( SELECT LC.LOC_TITLE FROM SFFND_WORK_LOC_DEF LC WHERE LC.LOCATION_ID = A.SUPPLIER_ID) AS SUPPLIER_NAME, ")
				.append("       A.INSP_ORDER_ID, ").append(
						"       INSP_ORDER_NO,  ").append(
						"       INSP_ORDER_TYPE, ").append(
						"       A.INSPECTION_TYPE, ").append(
						"       A.ITEM_ID, ").append("       B.PART_NO, ")
				.append("       B.PART_CHG, ").append("       B.ITEM_TYPE, ")
				.append("       B.ITEM_SUBTYPE, ").append(
						"       INSP_ORDER_QTY, ").append(
						"       A.STATUS, ").append("       A.DATE_CREATED, ")
				.append("       A.DATE_STARTED, ")
				.append("       A.ORIGINAL_INSP_ORDER_ID, ").append(
						"       INSP_PLAN_ID, ").append(
						"       INSP_PLAN_REV, ").append(
						"       A.PO_ID, ").append("       A.PO_LINE_ITEM, ")
				.append(" (SELECT ").append("       PO_NUMBER ").append(
						" FROM ").append("       SFSQA_PO_HDR ").append(
						" WHERE ").append("       PO_ID = A.PO_ID) AS PO_NUMBER, ")
				.append("       SERIAL_FLAG, ").append("       LOT_FLAG, ")
				.append("     CASE ").append("          WHEN A.ORIGINAL_INSP_ORDER_ID IS NOT NULL THEN 'Y'")
				.append("     ELSE ")
				.append("     CASE ").append("         (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_DESC AB WHERE AB.ORIGINAL_INSP_ORDER_ID = A.INSP_ORDER_ID ) WHEN 0 THEN 'N' ")
				.append("     ELSE 'Y' ")
				.append("     END  ")
				.append("     END AS RELATED_ORDER_FLAG, ")
				.append("     CASE ")
				.append("          (SELECT COUNT('X') FROM SFSQA_INSP_ORDER_INSP_STEPS S ")
				.append("          WHERE INSP_ORDER_ID = A.INSP_ORDER_ID ")
				.append("          AND OPTIONAL_FLAG = 'Y' AND STATUS IN ('IN QUEUE', 'ACTIVE', 'REPEAT') ")
				.append("          AND NOT EXISTS( SELECT 'X' FROM SFSQA_INSP_ORDER_HOLDS ")
				.append("          WHERE INSP_ORDER_ID = S.INSP_ORDER_ID ")
				.append("          AND INSP_STEP_ID = S.INSP_STEP_ID AND STOP_TYPE = 'STEP STOP' AND HOLD_STATUS = 'OPEN' ))")
				.append("     WHEN 0 THEN 'N' ")
				.append("     ELSE 'Y' ")
				.append("     END AS ENABLE_SKIP,")
				.append("     CASE ")
				.append("          ( SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS ")
				.append("          WHERE INSP_ORDER_ID =A.INSP_ORDER_ID ")
				.append("          AND STOP_TYPE = 'ORDER STOP' ")
				.append("          AND HOLD_STATUS = 'OPEN' ) ").append(
						"     WHEN 0 THEN 'N' ").append("     ELSE 'Y' ")
				.append("     END AS ORDER_STOP, ")
				.append("     CASE ")
				.append("          ( SELECT  COUNT('X') FROM SFSQA_INSP_ORDER_INSP_STEPS S ")
				.append("          WHERE INSP_ORDER_ID = A.INSP_ORDER_ID ")
				.append("          AND STATUS IN ('PENDING','IN QUEUE', 'ACTIVE', 'REPEAT') ").append(
						"          AND INSP_STEP_ID NOT IN ('AUTHORIZATION_TO_SHIP','AUTHORIZATION_TO_STOCK','FAI_VERIFICATION') ")
				.append("          AND NOT EXISTS( SELECT 'X' FROM SFSQA_INSP_ORDER_HOLDS ")
				.append("          WHERE INSP_ORDER_ID = S.INSP_ORDER_ID ")
				.append("          AND INSP_STEP_ID = S.INSP_STEP_ID AND STOP_TYPE = 'STEP STOP' AND HOLD_STATUS = 'OPEN' )) ")
				.append("     WHEN 0 THEN 'N' ")
				.append("     ELSE 'Y' ")
				.append("     END AS ENABLE_FC, ")
				.append("     CASE     ")
				.append("          ( SELECT  COUNT('X') FROM SFSQA_INSP_ORDER_INSP_STEPS S ")
				.append("          WHERE INSP_ORDER_ID = A.INSP_ORDER_ID ")
				.append("          AND STATUS NOT IN ('PENDING','IN QUEUE', 'ACTIVE', 'REPEAT') ")
				.append("          AND STATUS NOT LIKE 'EXCLUDE%' ").append(
						"          AND INSP_STEP_ID NOT IN ('AUTHORIZATION_TO_SHIP','AUTHORIZATION_TO_STOCK','FAI_VERIFICATION') ")
				.append("          AND NOT EXISTS( SELECT 'X' FROM SFSQA_INSP_ORDER_HOLDS ")
				.append("          WHERE INSP_ORDER_ID = S.INSP_ORDER_ID ")
				.append("          AND INSP_STEP_ID = S.INSP_STEP_ID AND STOP_TYPE = 'STEP STOP' AND HOLD_STATUS = 'OPEN' )) ").append(
						"     WHEN 0 THEN 'N'  ").append(
						"     ELSE 'Y' ").append("     END AS ENABLE_REP, ")
				.append("     CASE ")
				.append("          ( SELECT STATUS FROM SFSQA_INSP_ORDER_INSP_STEPS S ")
				.append("          WHERE INSP_ORDER_ID = A.INSP_ORDER_ID ")
				.append("          AND INSP_STEP_ID = 'AUTHORIZATION_TO_SHIP') ").append(
						"     WHEN 'CLOSE' THEN 'Y' ").append(
						"     ELSE 'N' ").append("     END AS ENABLE_PRINTSHIP_LABLE, ")
				.append("     CASE ").append("     WHEN ").append(
						"          (SELECT 'Y' FROM DUAL WHERE EXISTS ").append(
						"          (SELECT 'Y' FROM SFQA_DISC_ITEM WHERE INSP_ORDER_ID = A.INSP_ORDER_ID))   ")
				.append("          IS NOT NULL THEN 'Y' ").append(
						"     ELSE 'N' ").append("     END AS DISCREPANCY_EXISTS, ")
				.append("     CASE ").append("     WHEN ").append(
						"          (SELECT 'Y' FROM DUAL WHERE EXISTS    ").append(
						"          (SELECT 'Y' FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = A.INSP_ORDER_ID)) ").append(
						"          IS NOT NULL THEN 'Y' ").append(
						"     ELSE 'N' ").append(
						"     END AS HOLD_EXISTS, ").append(
						"       'Audit' AS INSP_ORDER_TYPE2, ").append(
						"       A.SECURITY_GROUP, ").append(
						"       D.NOTES_LED_STATUS, ").append(
						"       D.HOLD_ALRT, ").append("       D.DISC_ALRT ").append(
						" FROM ").append("       SFSQA_INSP_ORDER_DESC_V A, ")
				.append("       SFPL_ITEM_DESC B,        ")
				.append("       table(SFMFG.SFSQA_ALERT_INFO_TAB_GET( ? )) D ")

				.append(" WHERE ").append("       A.ITEM_ID = B.ITEM_ID ").append(
						"       AND B.PROGRAM = 'ANY' ").append(
						"       AND B.WORK_LOC = 'ANY'").append(
						"       AND A.INSP_ORDER_ID = ? ").append(" ) X ").append(
						" WHERE 1=1  ");

		// RELATED_ORDER_FLAG is 'Y' both for a copy, where ORIGINAL_INSP_ORDER_ID is set, and for
		// an order that another order names as its original. ENABLE_PRINTSHIP_LABLE is 'Y' only
		// when the AUTHORIZATION_TO_SHIP step is CLOSE; a missing step gives NULL and so 'N'. The
		// DUAL subqueries in DISCREPANCY_EXISTS and HOLD_EXISTS yield 'Y' or NULL, which the CASE
		// turns into 'Y' or 'N'.
		ParameterHolder param = new ParameterHolder();

		// The same order ID is bound twice because placeholders are filled by position: first the
		// argument of SFSQA_ALERT_INFO_TAB_GET in the FROM list, then A.INSP_ORDER_ID in the inner
		// WHERE.
		param.addParameter(inspectionOrderId);
		param.addParameter(inspectionOrderId);

		// Execute the Query to get the Map
		return queryForMap(selectScope.toString(), param);
	}

}
