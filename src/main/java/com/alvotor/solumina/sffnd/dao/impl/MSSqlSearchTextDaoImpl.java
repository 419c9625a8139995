/*
 * Runs free-text searches against SQL Server, one query per kind of record, each backed by a
 * table-valued search function that takes the search string as its first argument. Every method
 * builds the SQL text and caps the result at 10000 rows with TOP. It then appends the caller's
 * optional whereClause after a "WHERE 1=1" anchor, collects the bind values in a ParameterHolder
 * and hands both to the inherited queryForList. The inspection-order and audit-order searches also
 * restrict rows by the given user, and three searches add an ORDER BY after the caller's filter.
 * No state is kept between calls, so the methods can be called in any order.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Overrides the search methods of SearchTextDaoImpl with T-SQL. Every override follows the same
 * build, filter, bind and query sequence.
 */
public class MSSqlSearchTextDaoImpl extends SearchTextDaoImpl {
	@SuppressWarnings("rawtypes")
	@Override
	public List orderSeachText(String searchString, String whereClause) {
		// No ORDER BY is given, so when more than 10000 rows match, the server decides which rows
		// are kept.
		StringBuffer selectSql = new StringBuffer()
				.append("select top 10000 order_no,")
				.append("       item_no,")
				.append("       order_title,")
				.append("       order_type,")
				.append("       order_id,")
				.append("       serial_no,")
				.append("       lot_no,")
				.append("       updt_userid,")
				.append("       time_stamp,")
				.append("       alt_no,")
				.append("       alt_reason,")
				.append("       alt_status,")
				.append("       alter_user,")
				.append("       alter_time_stamp,")
				.append("       SECURITY_GROUP")
				.append("  FROM SFMFG.SFWID_ORDER_SEARCH_TEXT_GET(?) ")
				.append("WHERE 1=1 ");
		// isNotEmpty is false for both null and "", so no filter is added in either case. "1=1"
		// lets the clause always start with AND. The clause is pasted in verbatim, so it must name
		// columns the search function returns.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		// This single value fills the one ? in the function call. Each caller-supplied whereClause
		// is plain text, not a bound value.
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public List planSearchText(String searchString, String whereClause) {
		// Uses the same build-and-bind pattern as the order search, over the plan description
		// search function.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TOP 10000 PLAN_NO,")
				.append("       PLAN_ID,")
				.append("       PLAN_VERSION,")
				.append("       PLAN_REVISION,")
				.append("       PLAN_ALTERATIONS,")
				.append("       PART_NO,")
				.append("       PLAN_TITLE,")
				.append("       PLAN_STATUS,")
				.append("       PLAN_TYPE,")
				.append("       SECURITY_GROUP,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       TIME_STAMP_CHR")
				.append("  FROM SFMFG.SFPL_PLAN_DESC_SEARCH_TEXT_GET(?) WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {			
			selectSql.append(" AND " + whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List partSearchText(String searchString, String whereClause) {
		// In SQL Server a WHERE clause cannot see select-list aliases, so a whereClause must
		// filter on PART_NO and PART_CHG rather than ITEM_NO and ITEM_CHG. The literal 'PART'
		// second argument is the only difference from the tool and machine searches.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TOP 10000 PART_NO AS ITEM_NO,")
				.append("       PART_CHG AS ITEM_CHG,")
				.append("       PART_TITLE,")
				.append("       ITEM_SUBTYPE,")
				.append("       ITEM_STATUS,")
				.append("       SECURITY_GROUP,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       TIME_STAMP_CHR")
				.append("  FROM SFMFG.SFPL_ITEM_MASTER_SEARCH_TEXT_GET(?, 'PART') WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {			
			selectSql.append(" AND " + whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public List toolSearchText(String searchString, String whereClause) {
		// This query is identical to the part search except that 'TOOL' is passed as the fixed
		// second argument to the item master search function.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TOP 10000 PART_NO AS ITEM_NO,")
				.append("       PART_CHG AS ITEM_CHG,")
				.append("       PART_TITLE,")
				.append("       ITEM_SUBTYPE,")
				.append("       ITEM_STATUS,")
				.append("       SECURITY_GROUP,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       TIME_STAMP_CHR")
				.append("  FROM SFMFG.SFPL_ITEM_MASTER_SEARCH_TEXT_GET(?, 'TOOL') WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {			
			selectSql.append(" AND " + whereClause);
		}		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public List machineSearchText(String searchString, String whereClause) {
		// This query is identical to the part search except that 'MACHINE' is passed as the fixed
		// second argument.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TOP 10000 PART_NO AS ITEM_NO,")
				.append("       PART_CHG AS ITEM_CHG,")
				.append("       PART_TITLE,")
				.append("       ITEM_SUBTYPE,")
				.append("       ITEM_STATUS,")
				.append("       SECURITY_GROUP,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       TIME_STAMP_CHR")
				.append("  FROM SFMFG.SFPL_ITEM_MASTER_SEARCH_TEXT_GET(?, 'MACHINE') WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {			
			selectSql.append(" AND " + whereClause);
		}		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}	
	@SuppressWarnings("rawtypes")
	@Override
	public List discrepanciesSearchText(String searchString, String whereClause) {
		// Selects discrepancy line columns, including order, operation, serial and lot references,
		// from the discrepancy search function. Only the search string is bound.
		StringBuffer selectSql = new StringBuffer()
				.append("Select top 10000 DISC_ID,")
				.append("       DISC_LINE_NO,")
				.append("       PART_NO,")
				.append("       DISC_TYPE,")
				.append("       ROUTE_TYPE,")
				.append("       DISC_LINE_TITLE,")
				.append("       DISC_LINE_STATUS,")
				.append("       ORDER_NO,")
				.append("       OPER_NO,")
				.append("       DISP_TYPE,")
				.append("       SERIAL_NO,")
				.append("       LOT_NO,")
				.append("       SECURITY_GROUP,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       TIME_STAMP_CHR")
				.append("  FROM SFMFG.SFQA_DISC_SEARCH_TEXT_GET(?) WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {			
			selectSql.append(" AND " + whereClause);
		}		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public List communicationSearchText(String searchString, String whereClause) {
		// The communication search returns queue, subject and audit columns and binds only the
		// search string.
		StringBuffer selectSql = new StringBuffer()
				.append("Select top 10000 COMM_ID,")
				.append("       FROM_QUEUE,")
				.append("       TO_QUEUE,")
				.append("       SUBJECT,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       TIME_STAMP_CHR")
				.append("  from SFMFG.SFFND_COMM_SEARCH_TEXT_GET(?) WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {			
			selectSql.append(" AND " + whereClause);
		}		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List inspectionPlanSearchText(String searchString, String whereClause) {
		// The two appends join into "...GET(?,'Inspection Plan')". The audit plan search calls the
		// same function with 'Audit Plan' instead.
		StringBuffer selectSql = new StringBuffer()
				.append("select top 10000 INSP_PLAN_NO,")
				.append("       INSP_PLAN_ID,")
				.append("       INSP_PLAN_REV,")
				.append("       PLAN_TYPE,")
				.append("       INSP_PLAN_TITLE,")
				.append("       STATUS,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       TIME_STAMP_CHR")
				.append("  from SFMFG.SFSQA_AUDIT_INSP_PLANS_SEARCH_TEXT_GET(?,")
				.append("'Inspection Plan') WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {
			
			selectSql.append(" AND " + whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public List inspectionOrderSearchText(String searchString,
			String whereClause, String userName) {
		
		// The function name has no SFMFG prefix, so it resolves through the connection's default
		// schema. The cross join adds the user's USER_DEFINITION to every row. If no SFFND_USER
		// row matches the userName, the join yields no rows and the result is empty. A row passes
		// the first test when its OWNER_CODE is one of the user's supplier codes, equals 'N/A', or
		// is one of the work locations of the user's work centers. The COLLATE makes these
		// comparisons case-sensitive, so 'ab1' does not match 'AB1'.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TOP 10000 INSP_ORDER_NO,")
				.append("       INSP_ORDER_ID,")
				.append("       OWNER_CODE,")
				.append("       PART_NO,")
				.append("       INSP_ORDER_TYPE,")
				.append("       INSPECTION_TYPE,")
				.append("       PO_NUMBER,")
				.append("       PO_LINE_ITEM,")
				.append("       ORDER_HOLD_STATUS,")
				.append("       STATUS,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       TIME_STAMP_CHR,")
				.append("       SECURITY_GROUP")
				.append("  FROM SFSQA_INSP_ORDER_SEARCH_TEXT_GET(?) ")
				.append(" CROSS JOIN ")
				.append(" ( ")
				.append("   SELECT USER_DEFINITION ")
				.append("   FROM SFFND_USER ")
				.append("   WHERE USERID = ? ")
				.append("  ) AS U ")
				.append(" WHERE ( OWNER_CODE COLLATE SQL_Latin1_General_CP1_CS_AS IN (SELECT SUPPLIER_CODE FROM SFSQA_USER_SUPPLIERS_V WHERE USERID = ?) OR ")
				.append("         OWNER_CODE COLLATE SQL_Latin1_General_CP1_CS_AS = ? OR ")
				.append("         OWNER_CODE COLLATE SQL_Latin1_General_CP1_CS_AS IN (SELECT L.WORK_LOC FROM SFFND_USER_WORK_CENTERS C, SFFND_WORK_LOC_DEF L  ")
				.append("           WHERE C.ASGND_LOCATION_ID  = L.LOCATION_ID ")
				.append("           AND C.USERID= ?) ")
				.append("        ) ")
				.append(" AND   (CASE WHEN U.USER_DEFINITION = ? AND OWNER_CODE = ? THEN 0 ELSE 1 END) = 1 ");
		// Any caller filter is ANDed after the CASE test, so it can only narrow the
		// user-restricted set.
		if (StringUtils.isNotEmpty(whereClause)) {			
			selectSql.append(" AND " + whereClause);
		}
		// The seven values must stay in placeholder order. They are: the search string for the
		// function, userName for SFFND_USER, userName for the supplier view, "N/A" for the
		// OWNER_CODE equality, userName for the work-center subquery, "Supplier" for
		// USER_DEFINITION, and "N/A" for the last OWNER_CODE test. The CASE yields 0, and so drops
		// the row, only when the user's definition is "Supplier" and OWNER_CODE is "N/A". For
		// example, a supplier user never sees 'N/A'-owned orders, while any other user still does.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter(userName);
		parameters.addParameter(userName);
		parameters.addParameter("N/A");
		parameters.addParameter(userName);
		parameters.addParameter("Supplier");
		parameters.addParameter("N/A");
		return queryForList(selectSql.toString(), parameters);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public List auditPlanSearchText(String searchString, String whereClause) {
		// This is the same function as the inspection plan search with 'Audit Plan', plus DISPATCH
		// returned under the name DISPATCH_TYPE.
		StringBuffer selectSql = new StringBuffer()
				.append("Select top 10000 INSP_PLAN_NO,")
				.append("       INSP_PLAN_ID,")
				.append("       INSP_PLAN_REV,")
				.append("       PLAN_TYPE,")
				.append("       INSP_PLAN_TITLE,")
				.append("       STATUS,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       TIME_STAMP_CHR,")
				.append("       DISPATCH AS DISPATCH_TYPE")
				.append("  from SFMFG.SFSQA_AUDIT_INSP_PLANS_SEARCH_TEXT_GET(?,")
				.append("'Audit Plan') WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {			
			selectSql.append(" AND " + whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	@Override
	public List auditOrderSearchText(String searchString, String whereClause,
			String userName) {
		
		// The outer CASE returns 1, keeping the row, when the user is unknown or has a
		// USER_DEFINITION other than the bound "Supplier". For a supplier user it returns 1 only
		// when WORK_LOC equals one of that user's SUPPLIER_CODE values and is not 'N/A'; otherwise
		// it returns 2 and the row is dropped. Example: a supplier user with code 'S1' keeps rows
		// with WORK_LOC 'S1' and loses rows with 's1', because the collation is case-sensitive.
		// The value bound to each SELECT ? inside EXISTS does not affect the outcome.
		String selectSql = " SELECT TOP 10000"+
		      "       AUDIT_ORDER_NO,"+
		      "       INSP_ORDER_ID,"+
		      "       AUDIT_PROCEDURE,"+
		      "       STATUS,"+
		      "       INSP_ORDER_TYPE,"+
		      "       INSPECTION_TYPE,"+
		      "       UPDT_USERID,"+
		      "       TIME_STAMP,"+
		      "       TIME_STAMP_CHR,"+
		      "       SECURITY_GROUP,"+
		      "       WORK_LOC,"+
		      "        WORK_DEPT,"+
		      "        WORK_CENTER"+
		      "   FROM SFSQA_AUDIT_ORDER_SEARCH_TEXT_GET(?)"+
		      "  WHERE 1 = CASE WHEN EXISTS"+
		      "    (SELECT ? FROM SFFND_USER U"+
		      "            WHERE U.USERID = ?"+
		      "               AND U.USER_DEFINITION = ?)"+
		      "       THEN (CASE WHEN EXISTS"+
		      "                    (SELECT ? FROM SFSQA_USER_SUPPLIERS S, SFFND_USER UR"+
		      "                             WHERE S.USERID = UR.USERID"+
		      "                                AND UR.USERID = ?"+
		      "                                AND WORK_LOC COLLATE SQL_Latin1_General_CP1_CS_AS = S.SUPPLIER_CODE"+
		      "                                AND WORK_LOC COLLATE SQL_Latin1_General_CP1_CS_AS != ?)"+
		      "                 THEN 1 ELSE 2 END)"+
		      "    ELSE 1 END ";
		
		// A plain String is used here instead of a buffer, so the filter is added by
		// concatenation.
		if (StringUtils.isNotEmpty(whereClause)) {
			
			selectSql = selectSql + " AND " + whereClause;
		}
		// The seven values follow placeholder order: the search string, "X" for the first SELECT
		// ?, userName, "Supplier", "X" for the second SELECT ?, userName, and "N/A" for the
		// WORK_LOC exclusion.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter("X");
		parameters.addParameter(userName);
		parameters.addParameter("Supplier");
		parameters.addParameter("X");
		parameters.addParameter(userName);
		parameters.addParameter("N/A");
		return queryForList(selectSql , parameters);
	}
	

	@SuppressWarnings("rawtypes")
	@Override
	public List multimediaSearchText(String searchString, String whereClause) {
		// The five CASE columns return '' unless CLASSIFICATION is '3D MODELS'. For example, a row
		// classified 'DRAWINGS' reports ITEM_TYPE, ITEM_SUB_TYPE, PROGRAM, CUSTOMER_ID and MODEL
		// as empty strings, while a '3D MODELS' row reports its stored values.
		StringBuffer selectSql = new StringBuffer();
		selectSql
				.append("SELECT TOP 10000 OBJECT_ID,")
				.append("       OBJECT_TAG,")
				.append("       OBJECT_DESC,")
				.append("       OBJECT_REV,")
				.append("       STATUS,")
				.append("       CLASSIFICATION,")
				.append("       FCF_OBJCLASS_VCH1,")
				.append("       FCF_OBJCLASS_VCH2,")
				.append("       CASE")
				.append("         WHEN CLASSIFICATION = '3D MODELS' THEN")
				.append("          ITEM_TYPE")
				.append("         ELSE")
				.append("          ''")
				.append("       END As ITEM_TYPE,")
				.append("       CASE")
				.append("         WHEN CLASSIFICATION = '3D MODELS' THEN")
				.append("          ITEM_SUB_TYPE")
				.append("         ELSE")
				.append("          ''")
				.append("       END As ITEM_SUB_TYPE,")
				.append("       CASE")
				.append("         WHEN CLASSIFICATION = '3D MODELS' THEN")
				.append("          PROGRAM")
				.append("         ELSE")
				.append("          ''")
				.append("       END AS PROGRAM,")
				.append("       CASE")
				.append("         WHEN CLASSIFICATION = '3D MODELS' THEN")
				.append("          CUSTOMER_ID")
				.append("         ELSE")
				.append("          ''")
				.append("       END AS CUSTOMER_ID,")
				.append("       CASE")
				.append("         WHEN CLASSIFICATION = '3D MODELS' THEN")
				.append("          MODEL")
				.append("         ELSE")
				.append("          ''")
				.append("       END AS MODEL,")
				.append("       SECURITY_GROUP,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP,")
				.append("       PWP_ID")
				.append("  FROM SFMFG.SFFND_MULTIMEDIA_SEARCH_TEXT_GET(?) WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List stdOperationSearchText(String searchString, String whereClause) {
		// The standard operation search returns plan id, version, revision, alteration and
		// operation columns, and binds only the search string.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT TOP 10000 STDOPER_PLAN_ID,")
		.append("       STDOPER_PLAN_VER,")
		.append("       STDOPER_PLAN_REV,")
		.append("       STDOPER_PLAN_ALT,")
		.append("       STDOPER_REV,")
		.append("       STDOPER_TAG,")
		.append("       STDOPER_DESC,")
		.append("       STATUS,")
		.append("       UPDT_USERID,")
		.append("       TIME_STAMP,")
		.append("       TIME_STAMP_CHR,")
		.append("       SECURITY_GROUP,")
		.append("       PWP_ID ")
		.append("  FROM SFMFG.SFFND_STDOPER_SEARCH_TEXT_GET(?) WHERE 1=1 ");
		
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List stdTextSearchText(String searchString, String whereClause) {
		// The standard text search returns object identity, revision, status and security columns
		// from the core standard-text function.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT TOP 10000 OBJECT_ID,")
		.append("       OBJECT_TAG,")
		.append("       OBJECT_REV,")
		.append("       OBJECT_DESC,")
		.append("       STATUS,")
		.append("       UPDT_USERID,")
		.append("       SECURITY_GROUP,")
		.append("       PWP_ID,")
		.append("       TIME_STAMP")
		.append("  FROM SFMFG.SFCORE_STDTEXT_SEARCH_TEXT_GET(?) WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List filesSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();
		// OBJECT_REV is returned as an integer, for example '3' becomes 3, so stored revisions
		// must convert to whole numbers. A whereClause on OBJECT_REV still compares the uncast
		// column, because WHERE cannot see the alias.
		selectSql.append("SELECT TOP 10000 OBJECT_TAG,")
		.append("    CAST(OBJECT_REV AS INTEGER) AS OBJECT_REV ,  ")
		.append("       OBJECT_ID,")
		.append("       FILE_NAME,")		
		.append("       OBJECT_DESC,")
		.append("       CLASSIFICATION,")
		.append("       SECURITY_GROUP,")
		.append("       UPDT_USERID,")
		.append("       TIME_STAMP")
		.append("  FROM SFMFG.SFFND_FILE_SEARCH_TEXT_GET(?) WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public List correctiveActionSearchText(String searchString, String whereClause) {
		// The outer select reads from derived table I. A caller filter can therefore use only I's
		// columns, AFFECTED_ENTITY1 and AFFECTED_ENTITY2, and not the combined AFFECTED_ENTITY.
		// When entity 2 is null the combined value is entity 1 alone; otherwise 'P100' and 'OP20'
		// give 'P100/OP20'.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TOP 10000 CA_ID,")
				.append("       CA_TITLE,")
				.append("       AFFECTED_ENTITY_TYPE,")
				.append("       CASE")
				.append("         WHEN AFFECTED_ENTITY2 IS NULL THEN")
				.append("          AFFECTED_ENTITY1")
				.append("         ELSE")
				.append("          AFFECTED_ENTITY1 + '/' + AFFECTED_ENTITY2")
				.append("       END AS AFFECTED_ENTITY,")
				.append("       UPDT_USERID,")
				.append("       TIME_STAMP")
				.append("  FROM (SELECT CA_ID,")
				.append("               CA_TITLE,")
				.append("               AFFECTED_ENTITY_TYPE,")
				.append("               AFFECTED_ENTITY1,")
				.append("               AFFECTED_ENTITY2,")
				.append("               UPDT_USERID,")
				.append("               TIME_STAMP")
				.append("          FROM SFMFG.SFQA_CA_SEARCH_TEXT_GET(?)) I WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// ORDER BY has to come after the optional filter. Appending it first would place " AND
		// ..." after ORDER BY and produce invalid SQL. Together with TOP, it also decides which
		// 10000 rows are kept.
		selectSql.append(" ORDER BY I.CA_ID, I.AFFECTED_ENTITY_TYPE");
				
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List engineeringChangeSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();
		// The query wraps the search function in two derived tables, M and I, and selects
		// everything from I. Because TIME_STAMP is defined as a copy of CHG_TIME_STAMP inside I, a
		// caller filter may use TIME_STAMP as well as the CHG_ names.
		selectSql
		.append("\tSELECT TOP  10000 *  ")
		.append("\tFROM  ")
		.append("\t( SELECT  ")
		.append("\t    CHANGE_REQUEST_ID,   ")
		.append("\t    CHANGE_NO,   ")
		.append("\t    CHANGE_TYPE,   ")
		.append("\t    OBJECT_NAME,   ")
		.append("\t    OBJECT_REV,   ")
		.append("\t\tOBJECT_TYPE,   ")
		.append("\t\tSOURCE,   ")
		.append("\t\tREQUESTED_BY_USERID,   ")
		.append("\t\tCHANGE_TITLE,   ")
		.append("\t\tCHG_UPDT_USERID,   ")
		.append("\t\tCHG_TIME_STAMP_CHR,   ")
		.append("\t\tCHG_TIME_STAMP,   ")
		.append("\t\tCHG_TIME_STAMP AS TIME_STAMP   ")
		.append("\t  FROM    ")
		.append("\t  (   ")
		.append("\t\tSELECT   ")
		.append("\t\t\tCHANGE_REQUEST_ID,   ")
		.append("\t\t\tCHANGE_NO,   ")
		.append("\t\t\tCHANGE_TYPE,   ")
		.append("\t\t\tOBJECT_NAME,   ")
		.append("\t\t\tOBJECT_REV,   ")
		.append("\t\t\tOBJECT_TYPE,   ")
		.append("\t\t\tSOURCE,   ")
		.append("\t\t\tREQUESTED_BY_USERID,   ")
		.append("\t\t\tCHANGE_TITLE,   ")
		.append("\t\t\tCHG_UPDT_USERID,   ")
		.append("\t\t    CHG_TIME_STAMP_CHR,   ")
		.append("\t\t\tCHG_TIME_STAMP   ")
		.append("\t\t FROM SFMFG.SFPL_ECN_SEARCH_TEXT_GET(?)  ")
		.append("\t   ) M   ")
		.append("\t) I  WHERE 1=1    ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// Rows are sorted by change number, then source. When more than 10000 rows match, the
		// first 10000 in that order are returned.
		selectSql.append("\tORDER BY I.CHANGE_NO,I.SOURCE    ");
				
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List bomSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();
		selectSql
		.append("\tSELECT TOP  10000 *  ")
		.append("\tFROM  ")
		.append("\t( SELECT  ")
		.append("\t       ITEM_ID,\t")
		.append("\t       BOM_ID,\t")
		.append("\t       BOM_NO,\t")
		.append("\t       PART_NO,\t")
		.append("\t       PART_CHG,\t")
		.append("\t       COMP_PART_NO,\t")
		.append("\t       COMP_PART_CHG,\t")
		.append("\t       TOOL_NO,\t")
		.append("\t       TOOL_REV,\t")
		.append("\t       OBJECT_TAG,\t")
		.append("\t       OBJECT_REV,\t")
		.append("\t       BOM_TYPE,\t")
		.append("\t       BOM_SUBTYPE,\t")
		.append("\t       MFG_BOM_CHG,\t")
		.append("\t       MFG_BOM_STATUS,\t")
		.append("\t       PROGRAM,\t")
		.append("\t       WORK_LOC,\t")
		.append("\t       LOC_TITLE,\t")
		.append("\t       PROJECT,\t")
		.append("\t       PROJECT_DESC,\t")
		.append("\t       ENG_GROUP,\t")
		.append("\t       PLG_GROUP,\t")
		.append("\t       CHANGE_TYPE,\t")
		.append("\t       CHANGE_NO,\t")
		.append("\t       SECURITY_GROUP,\t")
		.append("\t       UPDT_USERID,\t")
		.append("\t       TIME_STAMP,\t")
		.append("\t       TIME_STAMP_CHR\t")
		.append("\t  FROM    ")
		.append("\t  (   ")
		.append("\t\tSELECT   ")
		.append("\t       ITEM_ID,\t")
		.append("\t       BOM_ID,\t")
		.append("\t       BOM_NO,\t")
		.append("\t       PART_NO,\t")
		.append("\t       PART_CHG,\t")
		.append("\t       COMP_PART_NO,\t")
		.append("\t       COMP_PART_CHG,\t")
		.append("\t       TOOL_NO,\t")
		.append("\t       TOOL_REV,\t")
		.append("\t       OBJECT_TAG,\t")
		.append("\t       OBJECT_REV,\t")
		.append("\t       BOM_TYPE,\t")
		.append("\t       BOM_SUBTYPE,\t")
		.append("\t       MFG_BOM_CHG,\t")
		.append("\t       MFG_BOM_STATUS,\t")
		.append("\t       PROGRAM,\t")
		.append("\t       WORK_LOC,\t")
		.append("\t       LOC_TITLE,\t")
		.append("\t       PROJECT,\t")
		.append("\t       PROJECT_DESC,\t")
		.append("\t       ENG_GROUP,\t")
		.append("\t       PLG_GROUP,\t")
		.append("\t       CHANGE_TYPE,\t")
		.append("\t       CHANGE_NO,\t")
		.append("\t       SECURITY_GROUP,\t")
		.append("\t       UPDT_USERID,\t")
		.append("\t       TIME_STAMP,\t")
		.append("\t       TIME_STAMP_CHR\t")
		.append("\t\t FROM SFMFG.SFPL_BOM_SEARCH_TEXT_GET(?)  ")
		.append("\t   ) M   ")
		.append("\t) I  WHERE 1=1    ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// Sorting by part, then BOM number, fixes which 10000 rows survive the TOP cap.
		selectSql.append("\tORDER BY I.PART_NO,I.BOM_NO    ");
				
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List mroPlanSearchText(String searchString, String whereClause) {
		// DISTINCT removes duplicate rows before TOP counts them, so up to 10000 unique rows come
		// back. The int appends as "10000". The leading space before each column keeps it apart
		// from that number, giving "TOP 10000 \tPLAN_NO".
		StringBuilder selectSql = new StringBuilder()
				.append("SELECT DISTINCT TOP ").append(10000)
				.append(" \tPLAN_NO,")
				.append(" \tPLAN_ID,")
				.append(" \tPLAN_VERSION,")
				.append(" \tPLAN_REVISION,")
				.append(" \tPLAN_ALTERATIONS,")
				.append(" \tPART_NO,")
				.append(" \tPLAN_TITLE,")
				.append(" \tPLAN_STATUS,")
				.append(" \tPLAN_TYPE,")
				.append(" \tSECURITY_GROUP,")
				.append(" \tUPDT_USERID,")
				.append(" \tTIME_STAMP,")
				.append(" \tTIME_STAMP_CHR,")
				.append(" \tTASK_GROUP_ITEM_NO,")
				.append(" \tTASK_GROUP_ITEM_TITLE,")
				.append(" \tTASK_GROUP_TITLE,")
				.append(" \tTASK_GROUP_STATUS,")
				.append(" \tTASK_GROUP_REV,")
				.append(" \tTASK_GROUP_NO")

				.append(" FROM ")
				.append(" \tSFMFG.SFOR_SFPL_PLAN_SUBJECT_PART_SEARCH_TEXT_GET(?) ")
				
				.append("WHERE 1=1 ");
		if (StringUtils.isNotEmpty(whereClause)) {			
			// The filter is appended with chained appends rather than string concatenation, but
			// follows the same empty-or-null rule as the other searches.
			selectSql.append(" AND ").append(whereClause);
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
}
