/*
 * Builds Oracle full-text search queries, one for each kind of record (orders, plans, items,
 * discrepancies, communications, inspection and audit records, multimedia objects, corrective
 * actions, change requests and BOMs), and runs each one through the inherited queryForList. Every
 * method follows the same path. It assembles a SELECT in which Oracle Text CONTAINS matches the
 * caller's search string against one or more indexed columns, often as several UNION ALL branches
 * wrapped in an outer query. It caps the rows with ROWNUM <= 10000 and appends the caller's
 * whereClause after an AND when that is non-empty. It then loads a ParameterHolder with one value
 * per ? marker, in the order the markers appear in the text. The methods share no state and can be
 * called in any order.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Oracle-specific native SQL queries for the Search Text operations.
 */

public class OracleSearchTextDaoImpl extends SearchTextDaoImpl {

	/**
	 * Searches work orders four ways and stacks the hits: the order header's own text column, the
	 * text of an alteration linked through ALT_ID, lot numbers, and serial numbers reached through
	 * the order's lots. Each branch emits the same column list and fills columns it has no source
	 * for with NULL. A serial-number hit therefore carries SERIAL_NO but no LOT_NO, and an
	 * alteration hit carries the ALT_ columns. UNION ALL keeps duplicates, so an order whose
	 * header text and alteration text both match comes back as two rows.
	 */
	@Override
	public List orderSeachText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();

		// Z is a four-branch UNION ALL, and UNION ALL pairs columns by position, so every branch
		// must list the same number of columns in the same order; the NULL AS entries hold those
		// positions. CONTAINS(col, ?, 1) > 0 is the Oracle Text test: a positive result means the
		// row's indexed text matched, and the third argument is the label a SCORE call would use.
		// TO_CHAR with 'MONDDYYYYHH:MIAM' writes month abbreviation, two-digit day, four-digit
		// year, 12-hour hour, a colon, minutes and AM or PM, with no separators.
		selectSql.append(" SELECT ").append("      ORDER_NO,  ").append("      ITEM_NO,  ").append("      ORDER_TITLE,  ").append("      ORDER_TYPE, ").append("      ORDER_ID, ")
		        .append("      SERIAL_NO, ").append("      LOT_NO, ").append("      UPDT_USERID,  ").append("      TIME_STAMP, ").append("      ALT_NO,  ").append("      ALT_REASON,  ")
		        .append("      ALT_STATUS, ").append("      ALTER_USER, ").append("      ALTER_TIME_STAMP, ").append("      SECURITY_GROUP   ").append(" FROM ( ").append(" SELECT ")
		        .append("       A.ORDER_NO, A.PART_NO AS ITEM_NO, A.PLAN_TITLE AS ORDER_TITLE, ORDER_TYPE ").append("       ,A.ORDER_ID, NULL AS SERIAL_NO, NULL AS LOT_NO, A.UPDT_USERID, A.TIME_STAMP ")
		        .append("       ,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR ").append("       ,NULL AS ALT_NO, NULL AS ALT_REASON, NULL AS ALT_STATUS,NULL AS ALTER_USER  ")
		        .append("       ,NULL AS ALTER_TIME_STAMP, NULL AS ALTER_TIME_STAMP_CHAR,A.SECURITY_GROUP   ").append(" FROM SFWID_ORDER_DESC A  ").append(" WHERE CONTAINS (A.SEARCH_COL , ?, 1 ) > 0 ")
		        .append(" UNION ALL ").append(" SELECT    ").append("       A.ORDER_NO, A.PART_NO AS ITEM_NO, A.PLAN_TITLE AS ORDER_TITLE, ORDER_TYPE  ")
		        .append("       ,A.ORDER_ID, NULL AS SERIAL_NO, NULL AS LOT_NO, A.UPDT_USERID,A.TIME_STAMP ").append("       ,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR ")
		        .append("       ,ALT_NO, ALT_REASON, B.ALT_STATUS, B.UPDT_USERID AS ALTER_USER ").append("       ,B.TIME_STAMP AS ALTER_TIME_STAMP ")
		        .append("       ,TO_CHAR(B.TIME_STAMP,'MONDDYYYYHH:MIAM') AS ALTER_TIME_STAMP_CHAR,A.SECURITY_GROUP   ").append(" FROM SFWID_ORDER_DESC A, SFWID_ALTERATION_DESC B   ")
		        .append(" WHERE A.ALT_ID = B.ALT_ID  ").append(" AND CONTAINS (B.SEARCH_COL , ? , 1 ) > 0 ").append(" UNION ALL ").append(" SELECT    ")
		        .append("      A.ORDER_NO, A.PART_NO AS ITEM_NO, A.PLAN_TITLE AS ORDER_TITLE, ORDER_TYPE ").append("      ,A.ORDER_ID, NULL AS SERIAL_NO, L.LOT_NO, A.UPDT_USERID,A.TIME_STAMP ")
		        .append("      ,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR ").append("      ,NULL AS ALT_NO, NULL AS ALT_REASON, NULL AS ALT_STATUS,NULL AS ALTER_USER  ")
		        .append("      ,NULL AS ALTER_TIME_STAMP, NULL AS ALTER_TIME_STAMP_CHR, A.SECURITY_GROUP   ").append(" FROM SFWID_ORDER_DESC A, SFWID_LOT_DESC L   ").append(" WHERE A.ORDER_ID = L.ORDER_ID  ")
		        .append(" AND CONTAINS (L.LOT_NO , ? , 1 ) > 0 ").append(" UNION ALL ").append(" SELECT    ").append("      A.ORDER_NO, A.PART_NO AS ITEM_NO, A.PLAN_TITLE AS ORDER_TITLE, ORDER_TYPE  ")
		        .append("      ,A.ORDER_ID, C.SERIAL_NO, NULL AS LOT_NO, A.UPDT_USERID,A.TIME_STAMP ").append("      ,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR ")
		        .append("      ,NULL AS ALT_NO, NULL AS ALT_REASON, NULL AS ALT_STATUS,NULL AS ALTER_USER ").append("      ,NULL AS ALTER_TIME_STAMP, NULL AS ALTER_TIME_STAMP_CHR, A.SECURITY_GROUP  ")
		        .append(" FROM SFWID_ORDER_DESC A, SFWID_SERIAL_DESC C, SFWID_LOT_DESC L   ").append(" WHERE A.ORDER_ID = L.ORDER_ID   ").append(" AND L.ORDER_ID = C.ORDER_ID   ")
		        .append(" AND L.LOT_ID = C.LOT_ID  ").append(" AND CONTAINS (C.SERIAL_NO , ? , 1 ) > 0 ").append(" ) Z ").append("   WHERE 1 = 1    ").append("   AND ROWNUM <= 10000 ");

		// The filter is added as raw SQL after the ROWNUM test and gets no bound values, so it
		// must be a complete predicate on the columns the outer query can see (Z's columns here).
		// When whereClause is null or "", StringUtils.isNotEmpty returns false and the query runs
		// with only the search match and the row cap.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// Four copies of the same search string, one for each CONTAINS marker in branch order:
		// order text, alteration text, lot number, serial number. Adding or removing a branch
		// means changing this count to match, or the markers and the values fall out of step.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns process plans whose indexed text matches, one row for each plan joined to the
	 * revision row that carries the same PLAN_ID and PLAN_UPDT_NO. The inner query renames
	 * REV_STATUS to PLAN_STATUS and keeps only DOC_TYPE 'Process Plan'. The outer query adds
	 * TIME_STAMP_CHR, formatted from the plan header's TIME_STAMP, and applies the row cap.
	 */
	@Override
	public List planSearchText(String searchString, String whereClause) {

		// SEARCH_COL is written without a table alias, so Oracle resolves it only while exactly
		// one of the two joined tables has a column of that name; adding such a column to the
		// other table would make the statement fail as ambiguous. This CONTAINS takes no label
		// argument, and there is a single ? marker, so one value is bound below.
		StringBuffer selectSql = new StringBuffer().append("select ").append("PLAN_NO,").append("PLAN_ID,").append("PLAN_VERSION,").append("PLAN_REVISION,").append("PLAN_ALTERATIONS,")
		        .append("PART_NO,").append("PLAN_TITLE,").append("PLAN_STATUS,").append("PLAN_TYPE,").append("UPDT_USERID,").append("SECURITY_GROUP,").append("TIME_STAMP,")
		        .append("TO_CHAR(TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR ").append("from (").append("SELECT ").append("A.PLAN_NO,").append("A.PLAN_ID,").append("B.PLAN_VERSION,")
		        .append("B.PLAN_REVISION,").append("B.PLAN_ALTERATIONS,").append("A.PART_NO,").append("A.PLAN_TITLE,").append("B.REV_STATUS AS PLAN_STATUS,").append("A.PLAN_TYPE,")
		        .append("A.UPDT_USERID,").append("A.SECURITY_GROUP,").append("A.TIME_STAMP ").append("FROM SFPL_PLAN_DESC A,").append("SFPL_PLAN_REV B ").append("WHERE ")
		        .append("A.PLAN_ID = B.PLAN_ID AND ").append("A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ").append("A.DOC_TYPE='Process Plan' AND ").append("CONTAINS (SEARCH_COL,?) > 0 )")
		        .append(" WHERE 1=1 and rownum <= 10000");

		// The filter is appended after "rownum <= 10000" at the outer level, so it can name any of
		// the outer select-list columns, including the computed TIME_STAMP_CHR.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds parts in the item master whose SEARCH_COL matches. Records with
	 * EXTERNAL_INCOMPLETE_FLAG other than 'N' are left out, and so are records whose subtype is
	 * STDOPER. PART_NO and part_chg come back as ITEM_NO and ITEM_CHG, the same column list
	 * toolSearchText and machineSearchText return, so a caller can read all three result lists the
	 * same way.
	 */
	@Override
	public List partSearchText(String searchString, String whereClause) {
		// COALESCE maps a null ITEM_SUBTYPE to 'X' before the != test. A plain ITEM_SUBTYPE !=
		// 'STDOPER' is unknown for a null subtype, and the row would be dropped; with COALESCE
		// such a part compares 'X' != 'STDOPER', which is true, so it stays. There is no subquery
		// here, so the ROWNUM cap and the caller's filter apply straight to the item-master rows.
		StringBuffer selectSql = new StringBuffer().append("SELECT PART_NO AS ITEM_NO,").append("       part_chg as ITEM_CHG,").append("       PART_TITLE,").append("       ITEM_SUBTYPE,")
		        .append("       ITEM_STATUS,").append("       security_group,").append("       UPDT_USERID,").append("       TIME_STAMP,")
		        .append("       TO_CHAR(TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR").append("  FROM SFPL_ITEM_DESC_MASTER_ALL").append(" WHERE CONTAINS(SEARCH_COL, ?) > 0")
		        .append("   AND ITEM_TYPE = 'PART' ").append("   AND EXTERNAL_INCOMPLETE_FLAG ='N' ")
		        .append("   AND COALESCE(ITEM_SUBTYPE,'X') != 'STDOPER'  AND ROWNUM <= 10000");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// One search value for the single CONTAINS marker; the item-type and flag filters are
		// literals in the text and need no binding.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Has the same query shape and columns as partSearchText, but keeps only ITEM_TYPE 'TOOL' and
	 * applies neither the incomplete-flag test nor the STDOPER subtype test, so tools of any
	 * subtype and flag state are returned.
	 */
	@Override
	public List toolSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer().append("SELECT PART_NO AS ITEM_NO,").append("       part_chg as ITEM_CHG,").append("       PART_TITLE,").append("       ITEM_SUBTYPE,")
		        .append("       ITEM_STATUS,").append("       security_group,").append("       UPDT_USERID,").append("       TIME_STAMP,")
		        .append("       TO_CHAR(TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR").append("  FROM SFPL_ITEM_DESC_MASTER_ALL").append(" WHERE CONTAINS(SEARCH_COL, ?) > 0")
		        .append("   AND ITEM_TYPE = 'TOOL' AND ROWNUM <= 10000");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Has the same query shape and columns as toolSearchText, but keeps only ITEM_TYPE 'MACHINE';
	 * the single bound value is the search string.
	 */
	@Override
	public List machineSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer().append("SELECT PART_NO AS ITEM_NO,").append("       part_chg as ITEM_CHG,").append("       PART_TITLE,").append("       ITEM_SUBTYPE,")
		        .append("       ITEM_STATUS,").append("       security_group,").append("       UPDT_USERID,").append("       TIME_STAMP,")
		        .append("       TO_CHAR(TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR").append("  FROM SFPL_ITEM_DESC_MASTER_ALL").append(" WHERE CONTAINS(SEARCH_COL, ?) > 0")
		        .append("   AND ITEM_TYPE = 'MACHINE'  AND ROWNUM <= 10000");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Searches discrepancy lines in five places. The first two branches cover lines with no order:
	 * one matches the line's own text, the other the text of its serial and lot rows. The third
	 * and fourth cover lines tied to an order: one matches the line's text, the other the order
	 * number. The fifth matches serial rows of order-tied lines. A line that matches in several
	 * places is returned once per matching branch.
	 */
	@Override
	public List discrepanciesSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();

		// Branches without an order report ORDER_NO and OPER_NO as NULL, and only serial-based
		// branches fill SERIAL_NO and LOT_NO. Z takes its column names from the first branch, and
		// the remaining branches line up with it by position. The outer list picks Z's columns by
		// name, so its order differs from the branches' order without harm. Branch five joins the
		// order through A.ORDER_ID = B.ORDER_ID, which already excludes lines with a null
		// ORDER_ID.
		selectSql.append("SELECT ").append("      DISC_ID,").append("      DISC_LINE_NO,").append("      PART_NO,").append("      DISC_TYPE,").append("      ROUTE_TYPE,")
		        .append("      DISC_LINE_TITLE,").append("      DISC_LINE_STATUS,").append("      ORDER_NO,").append("      OPER_NO,").append("      DISP_TYPE,").append("      SERIAL_NO,")
		        .append("      LOT_NO,").append("      SECURITY_GROUP,").append("      UPDT_USERID,").append("      TIME_STAMP,").append("      TIME_STAMP_CHR").append(" FROM ( ")
		        .append(" SELECT  ").append("      A.PART_NO,A.DISC_ID,A.DISC_LINE_NO,A.DISC_TYPE,A.ROUTE_TYPE, ").append("      A.DISC_LINE_TITLE,A.DISC_LINE_STATUS,   ")
		        .append("      NULL AS OPER_NO,A.DISP_TYPE,A.SECURITY_GROUP,A.UPDT_USERID, ").append("      A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR, ")
		        .append("      NULL AS ORDER_NO,NULL AS SERIAL_NO,NULL AS LOT_NO   ").append(" FROM SFQA_DISC_ITEM A  ").append(" WHERE ORDER_ID IS NULL ")
		        .append(" AND CONTAINS(A.SEARCH_COL , ? , 1 ) > 0 ").append(" UNION ALL ").append(" SELECT ").append("      A.PART_NO,A.DISC_ID,A.DISC_LINE_NO,A.DISC_TYPE,A.ROUTE_TYPE, ")
		        .append("      A.DISC_LINE_TITLE,A.DISC_LINE_STATUS,   ").append("      NULL AS OPER_NO,A.DISP_TYPE,A.SECURITY_GROUP,A.UPDT_USERID, ")
		        .append("      A.TIME_STAMP ,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR, ")
		        .append("      NULL AS ORDER_NO,C.SERIAL_NO,C.LOT_NO   ").append(" FROM SFQA_DISC_ITEM A,  ").append("    SFQA_DISC_ITEM_SERIAL C    ").append(" WHERE A.DISC_ID = C.DISC_ID    ")
		        .append(" AND   A.DISC_LINE_NO = C.DISC_LINE_NO   ").append(" AND   A.ORDER_ID IS NULL ").append(" AND   CONTAINS(C.SEARCH_COL , ? , 1 ) > 0 ").append(" UNION ALL ")
		        .append(" SELECT ").append("       A.PART_NO,A.DISC_ID,A.DISC_LINE_NO,A.DISC_TYPE,A.ROUTE_TYPE, ").append("       A.DISC_LINE_TITLE,A.DISC_LINE_STATUS,   ")
		        .append("       A.OPER_NO,A.DISP_TYPE,A.SECURITY_GROUP,A.UPDT_USERID, ").append("       A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR, ")
		        .append("       B.ORDER_NO,NULL AS SERIAL_NO,NULL AS LOT_NO   ").append(" FROM SFQA_DISC_ITEM A,  ").append("    SFWID_ORDER_DESC B   ")
		        .append(" WHERE A.ORDER_ID = B.ORDER_ID ").append(" AND   CONTAINS(A.SEARCH_COL, ? , 1 ) > 0 ").append(" UNION ALL ").append(" SELECT ")
		        .append("       A.PART_NO,A.DISC_ID,A.DISC_LINE_NO,A.DISC_TYPE,A.ROUTE_TYPE, ").append("       A.DISC_LINE_TITLE,A.DISC_LINE_STATUS,   ")
		        .append("       A.OPER_NO,A.DISP_TYPE,A.SECURITY_GROUP,A.UPDT_USERID, ").append("       A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR, ")
		        .append("       B.ORDER_NO,NULL AS SERIAL_NO,NULL AS LOT_NO   ").append(" FROM SFQA_DISC_ITEM A,  ").append("    SFWID_ORDER_DESC B   ")
		        .append(" WHERE A.ORDER_ID = B.ORDER_ID ").append(" AND   CONTAINS(B.ORDER_NO , ? , 1 ) > 0 ").append(" UNION ALL ").append(" SELECT  ")
		        .append("      A.PART_NO,A.DISC_ID,A.DISC_LINE_NO,A.DISC_TYPE,A.ROUTE_TYPE, ").append("      A.DISC_LINE_TITLE,A.DISC_LINE_STATUS,   ")
		        .append("      A.OPER_NO,A.DISP_TYPE,A.SECURITY_GROUP,A.UPDT_USERID, ").append("      A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR, ")
		        .append("      B.ORDER_NO,C.SERIAL_NO,C.LOT_NO  ").append(" FROM SFQA_DISC_ITEM A,  ").append("    SFWID_ORDER_DESC B,  ").append("    SFQA_DISC_ITEM_SERIAL C    ")
		        .append(" WHERE A.ORDER_ID = B.ORDER_ID    ").append(" AND   A.DISC_ID = C.DISC_ID    ").append(" AND   A.DISC_LINE_NO = C.DISC_LINE_NO ")
		        .append(" AND   CONTAINS(C.SEARCH_COL , ? , 1 ) > 0 ").append(" ) Z ").append("   WHERE 1 = 1    ").append("   AND ROWNUM <= 10000 ");

		// The filter lands after "AND ROWNUM <= 10000" in the outer WHERE, so it sees Z's columns
		// such as DISC_LINE_STATUS or ORDER_NO.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// Five search values, one for each CONTAINS marker from top to bottom: line text, serial
		// text, line text for order lines, order number, serial text for order lines.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds open communications through two branches. One matches the communication's own text,
	 * and the other matches the text of one of its routing rows. Both keep only routing rows whose
	 * REPLY_STATUS is not 'COMPLETE' and communications not in AUTHORING or CANCEL status. <> also
	 * drops rows with a null REPLY_STATUS, because that comparison is unknown. Output is one row
	 * per routing row. For example, a communication with three open routings whose own text
	 * matches, and one of whose routing texts also matches, yields 3 + 1 = 4 rows.
	 */
	@Override
	public List communicationSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();
		selectSql.append(" SELECT * FROM (  ").append(" SELECT  ").append("      A.COMM_ID, ").append("      A.FROM_QUEUE, ").append("      A.SUBJECT, ").append("      B.TO_QUEUE, ")
		        .append("      B.UPDT_USERID, ").append("      TO_CHAR(B.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR , ").append("      B.TIME_STAMP ").append(" FROM SFFND_COMM A, ")
		        .append("    SFFND_COMM_ROUTING B  ").append(" WHERE  A.COMM_ID=B.COMM_ID ").append(" AND REPLY_STATUS  <> 'COMPLETE' ").append(" AND A.COMM_STATUS NOT IN ('AUTHORING', 'CANCEL') ")
		        .append(" AND CONTAINS (A.SEARCH_COL , ? , 1 ) > 0 ").append(" UNION ALL ").append(" SELECT  ").append("       A.COMM_ID, ").append("       A.FROM_QUEUE, ")
		        .append("       A.SUBJECT, ").append("       B.TO_QUEUE, ").append("       B.UPDT_USERID, ").append("       TO_CHAR(B.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR , ")
		        .append("       B.TIME_STAMP ").append(" FROM SFFND_COMM A, ").append("    SFFND_COMM_ROUTING B  ").append(" WHERE  A.COMM_ID=B.COMM_ID ").append(" AND REPLY_STATUS  <> 'COMPLETE' ")
		        .append(" AND A.COMM_STATUS NOT IN ('AUTHORING', 'CANCEL') ").append(" AND CONTAINS (B.SEARCH_COL , ? , 1 ) > 0 ").append(" ) Z ").append("   WHERE 1 = 1    ")
		        .append("   AND ROWNUM <= 10000 ");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// Two search values, the first for the communication text and the second for the routing
		// text.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns inspection plans whose SEARCH_COL matches and whose DOC_TYPE is 'Inspection Plan'.
	 * The DOC_TYPE literal is part of the text, so only the search string is bound.
	 */
	@Override
	public List inspectionPlanSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer().append("SELECT INSP_PLAN_ID,").append("       INSP_PLAN_REV,").append("       PLAN_TYPE,").append("       INSP_PLAN_NO,")
		        .append("       INSP_PLAN_TITLE,").append("       STATUS,").append("       UPDT_USERID,").append("       TIME_STAMP,")
		        .append("       TO_CHAR(TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR").append("  FROM SFSQA_INSP_PLAN_DESC")
		        .append(" where CONTAINS(SEARCH_COL, ?) > 0").append("   AND DOC_TYPE = 'Inspection Plan' AND ROWNUM <= 10000");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds inspection orders that the named user may see. Z unions seven matching branches, and
	 * the outer query joins Z to U, a one-row lookup of the user's USER_DEFINITION. A row is kept
	 * when its OWNER_CODE is one of the user's supplier codes, equals the bound 'N/A', or is the
	 * location of one of the user's assigned work centers. The CASE then drops 'N/A' rows for
	 * users defined as 'Supplier'. If the user has no SFFND_USER row, U is empty and the join
	 * returns no rows at all.
	 */
	@Override
	public List inspectionOrderSearchText(String searchString, String whereClause, String userName) {
		StringBuffer selectSql = new StringBuffer();

		// Orders with no PO (PO_ID IS NULL) take OWNER_CODE from location D and report PO_NUMBER
		// as NULL. PO orders join the PO header D and take OWNER_CODE from location E. Branches
		// come in non-PO and PO pairs that match the order text, the item's SEARCH_COL_ITEM and
		// the responsible location's text. The seventh branch matches the PO number. In every
		// branch INSP_ORDER_CATEGORY = ? comes before CONTAINS, and the bound values follow that
		// order.
		selectSql.append(" SELECT ").append("       INSP_ORDER_NO,").append("       OWNER_CODE,").append("       PART_NO,").append("       INSP_ORDER_TYPE,").append("       INSPECTION_TYPE,")
		        .append("       PO_NUMBER,").append("       PO_LINE_ITEM,").append("       ORDER_HOLD_STATUS,").append("       STATUS,").append("       UPDT_USERID,").append("       TIME_STAMP,")
		        .append("       TIME_STAMP_CHR,").append("       INSP_ORDER_ID,SECURITY_GROUP").append("       FROM ( ").append(" SELECT  ")
		        .append("      A.INSP_ORDER_NO, A.INSP_ORDER_ID, D.WORK_LOC AS OWNER_CODE, ").append("      B.PART_NO,A.INSP_ORDER_TYPE,A.INSPECTION_TYPE, ")
		        .append("      NULL AS PO_NUMBER,A.PO_LINE_ITEM,A.ORDER_HOLD_STATUS,A.STATUS,A.UPDT_USERID, ").append("      A.TIME_STAMP,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR,A.SECURITY_GROUP ")
		        .append(" FROM SFPL_ITEM_DESC_MASTER_ALL B, ").append("      SFSQA_INSP_ORDER_TYPE_DEF C,   ").append("      SFSQA_INSP_ORDER_DESC A,  ")
		        .append("      SFFND_WORK_LOC_DEF D   ").append(" WHERE A.ITEM_ID = B.ITEM_ID   ").append(" AND   A.INSP_ORDER_TYPE =C.INSP_ORDER_TYPE    ").append(" AND   C.INSP_ORDER_CATEGORY= ?   ")
		        .append(" AND   A.RESP_LOCATION_ID = D.LOCATION_ID    ").append(" AND   A.PO_ID IS NULL ").append(" AND   CONTAINS(A.SEARCH_COL ,  ?, 1 ) > 0 ").append(" UNION ALL ")
		        .append(" SELECT A.INSP_ORDER_NO, A.INSP_ORDER_ID, E.WORK_LOC AS OWNER_CODE, ").append("      B.PART_NO,A.INSP_ORDER_TYPE,A.INSPECTION_TYPE, ")
		        .append("      D.PO_NUMBER,A.PO_LINE_ITEM,A.ORDER_HOLD_STATUS,A.STATUS,A.UPDT_USERID, ").append("      A.TIME_STAMP,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR ,A.SECURITY_GROUP")
		        .append(" FROM SFPL_ITEM_DESC_MASTER_ALL B,SFSQA_INSP_ORDER_TYPE_DEF C,   ").append("      SFSQA_INSP_ORDER_DESC A,  ").append("      SFSQA_PO_HDR D,  ")
		        .append("      SFFND_WORK_LOC_DEF E   ").append(" WHERE A.ITEM_ID = B.ITEM_ID   ").append(" AND   A.PO_ID = D.PO_ID   ").append(" AND   A.INSP_ORDER_TYPE =C.INSP_ORDER_TYPE    ")
		        .append(" AND   C.INSP_ORDER_CATEGORY= ?  ").append(" AND   A.RESP_LOCATION_ID = E.LOCATION_ID ").append(" AND   CONTAINS(A.SEARCH_COL ,  ?, 1 ) > 0 ").append(" UNION ALL ")
		        .append(" SELECT  ").append("      A.INSP_ORDER_NO, A.INSP_ORDER_ID, D.WORK_LOC AS OWNER_CODE, ").append("      B.PART_NO,A.INSP_ORDER_TYPE,A.INSPECTION_TYPE, ")
		        .append("      NULL AS PO_NUMBER,A.PO_LINE_ITEM,A.ORDER_HOLD_STATUS,A.STATUS,A.UPDT_USERID, ").append("      A.TIME_STAMP,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR,A.SECURITY_GROUP ")
		        .append(" FROM SFPL_ITEM_DESC_MASTER_ALL B, ").append("      SFSQA_INSP_ORDER_TYPE_DEF C,   ").append("      SFSQA_INSP_ORDER_DESC A,  ")
		        .append("      SFFND_WORK_LOC_DEF D   ").append(" WHERE A.ITEM_ID = B.ITEM_ID   ").append(" AND   A.INSP_ORDER_TYPE =C.INSP_ORDER_TYPE    ").append(" AND   C.INSP_ORDER_CATEGORY= ?   ")
		        .append(" AND   A.RESP_LOCATION_ID = D.LOCATION_ID    ").append(" AND   A.PO_ID IS NULL ").append(" AND   CONTAINS(B.SEARCH_COL_ITEM ,  ?, 1 ) > 0 ")
		        .append(" UNION ALL ").append(" SELECT A.INSP_ORDER_NO, A.INSP_ORDER_ID, E.WORK_LOC AS OWNER_CODE, ").append("      B.PART_NO,A.INSP_ORDER_TYPE,A.INSPECTION_TYPE, ")
		        .append("      D.PO_NUMBER,A.PO_LINE_ITEM,A.ORDER_HOLD_STATUS,A.STATUS,A.UPDT_USERID, ").append("      A.TIME_STAMP,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR ,A.SECURITY_GROUP")
		        .append(" FROM SFPL_ITEM_DESC_MASTER_ALL B,SFSQA_INSP_ORDER_TYPE_DEF C,   ").append("      SFSQA_INSP_ORDER_DESC A,  ").append("      SFSQA_PO_HDR D,  ")
		        .append("      SFFND_WORK_LOC_DEF E   ").append(" WHERE A.ITEM_ID = B.ITEM_ID   ").append(" AND   A.PO_ID = D.PO_ID   ").append(" AND   A.INSP_ORDER_TYPE =C.INSP_ORDER_TYPE    ")
		        .append(" AND   C.INSP_ORDER_CATEGORY= ?  ").append(" AND   A.RESP_LOCATION_ID = E.LOCATION_ID ").append(" AND   CONTAINS(B.SEARCH_COL_ITEM ,  ?, 1 ) > 0 ")
		        .append(" UNION ALL ").append(" SELECT  ").append("      A.INSP_ORDER_NO, A.INSP_ORDER_ID, D.WORK_LOC AS OWNER_CODE, ").append("      B.PART_NO,A.INSP_ORDER_TYPE,A.INSPECTION_TYPE, ")
		        .append("      NULL AS PO_NUMBER,A.PO_LINE_ITEM,A.ORDER_HOLD_STATUS,A.STATUS,A.UPDT_USERID, ").append("      A.TIME_STAMP,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR,A.SECURITY_GROUP ")
		        .append(" FROM SFPL_ITEM_DESC_MASTER_ALL B, ").append("      SFSQA_INSP_ORDER_TYPE_DEF C,   ").append("      SFSQA_INSP_ORDER_DESC A,  ")
		        .append("      SFFND_WORK_LOC_DEF D   ").append(" WHERE A.ITEM_ID = B.ITEM_ID   ").append(" AND   A.INSP_ORDER_TYPE =C.INSP_ORDER_TYPE    ").append(" AND   C.INSP_ORDER_CATEGORY= ?   ")
		        .append(" AND   A.RESP_LOCATION_ID = D.LOCATION_ID    ").append(" AND   A.PO_ID IS NULL ").append(" AND   CONTAINS(D.SEARCH_COL ,  ?, 1 ) > 0 ")
		        .append(" UNION ALL ").append(" SELECT A.INSP_ORDER_NO, A.INSP_ORDER_ID, E.WORK_LOC AS OWNER_CODE, ").append("      B.PART_NO,A.INSP_ORDER_TYPE,A.INSPECTION_TYPE, ")
		        .append("      D.PO_NUMBER,A.PO_LINE_ITEM,A.ORDER_HOLD_STATUS,A.STATUS,A.UPDT_USERID, ").append("      A.TIME_STAMP,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR ,A.SECURITY_GROUP")
		        .append(" FROM SFPL_ITEM_DESC_MASTER_ALL B,SFSQA_INSP_ORDER_TYPE_DEF C,   ").append("      SFSQA_INSP_ORDER_DESC A,  ").append("      SFSQA_PO_HDR D,  ")
		        .append("      SFFND_WORK_LOC_DEF E   ").append(" WHERE A.ITEM_ID = B.ITEM_ID   ").append(" AND   A.PO_ID = D.PO_ID   ").append(" AND   A.INSP_ORDER_TYPE =C.INSP_ORDER_TYPE    ")
		        .append(" AND   C.INSP_ORDER_CATEGORY= ?  ").append(" AND   A.RESP_LOCATION_ID = E.LOCATION_ID ").append(" AND   CONTAINS(E.SEARCH_COL ,  ?, 1 ) > 0 ")
		        .append(" UNION ALL ").append(" SELECT A.INSP_ORDER_NO, A.INSP_ORDER_ID, E.WORK_LOC AS OWNER_CODE, ").append("      B.PART_NO,A.INSP_ORDER_TYPE,A.INSPECTION_TYPE, ")
		        .append("      D.PO_NUMBER,A.PO_LINE_ITEM,A.ORDER_HOLD_STATUS,A.STATUS,A.UPDT_USERID, ").append("      A.TIME_STAMP,TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR ,A.SECURITY_GROUP")
		        .append(" FROM SFPL_ITEM_DESC_MASTER_ALL B,SFSQA_INSP_ORDER_TYPE_DEF C,   ").append("      SFSQA_INSP_ORDER_DESC A,  ").append("      SFSQA_PO_HDR D,  ")
		        .append("      SFFND_WORK_LOC_DEF E   ").append(" WHERE A.ITEM_ID = B.ITEM_ID   ").append(" AND   A.PO_ID = D.PO_ID   ").append(" AND   A.INSP_ORDER_TYPE =C.INSP_ORDER_TYPE    ")
		        .append(" AND   C.INSP_ORDER_CATEGORY= ?  ").append(" AND   A.RESP_LOCATION_ID = E.LOCATION_ID ").append(" AND   CONTAINS(D.PO_NUMBER ,  ?, 1 ) > 0 ")
		        .append(" ) Z , ").append(" ( ").append("   SELECT USER_DEFINITION ").append("   FROM SFFND_USER ").append("   WHERE USERID = ? ").append("  ) U ").append(" WHERE ( OWNER_CODE IN (SELECT SUPPLIER_CODE FROM SFSQA_USER_SUPPLIERS_V WHERE USERID = ?) OR ")
		        .append("         OWNER_CODE = ? OR ").append("         OWNER_CODE IN (SELECT L.WORK_LOC FROM SFFND_USER_WORK_CENTERS C, SFFND_WORK_LOC_DEF L  ")
		        .append("                        WHERE C.ASGND_LOCATION_ID  = L.LOCATION_ID ").append("                        AND C.USERID= ?) ").append("        ) ")
		        .append(" AND   (CASE WHEN U.USER_DEFINITION = ? AND OWNER_CODE = ? THEN 0 ELSE 1 END) = 1 ").append(" AND ROWNUM <= 10000 ");

		// Appended after the ROWNUM test in the outer WHERE; the filter can use Z's columns and
		// U.USER_DEFINITION, since both are in scope there.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// The category and the search string alternate seven times, matching each branch's
		// category marker followed by its CONTAINS marker. "Inspection Order".toUpperCase() yields
		// "INSPECTION ORDER", so the category test matches only values stored in that exact
		// upper-case form.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Inspection Order".toUpperCase());
		parameters.addParameter(searchString);
		parameters.addParameter("Inspection Order".toUpperCase());
		parameters.addParameter(searchString);
		parameters.addParameter("Inspection Order".toUpperCase());
		parameters.addParameter(searchString);
		parameters.addParameter("Inspection Order".toUpperCase());
		parameters.addParameter(searchString);
		parameters.addParameter("Inspection Order".toUpperCase());
		parameters.addParameter(searchString);
		parameters.addParameter("Inspection Order".toUpperCase());
		parameters.addParameter(searchString);
		parameters.addParameter("Inspection Order".toUpperCase());
		parameters.addParameter(searchString);

		// Six values for the visibility filter, in text order: the user for the U lookup, the user
		// for the supplier-codes view, "N/A" for the shared owner code, the user for the
		// work-center lookup, and then "Supplier" and "N/A" for the CASE. For example, a
		// 'Supplier' user with supplier code S1 keeps S1 rows, and an 'N/A' row gives CASE 0 and
		// is dropped. For any other user definition, 'N/A' rows give 1 and stay.
		parameters.addParameter(userName);
		parameters.addParameter(userName);
		parameters.addParameter("N/A");
		parameters.addParameter(userName);
		parameters.addParameter("Supplier");
		parameters.addParameter("N/A");

		return queryForList(selectSql.toString(), parameters);

	}

	/**
	 * Returns audit plans (DOC_TYPE 'Audit Plan') whose SEARCH_COL matches, with a derived
	 * DISPATCH_TYPE label that places each plan in a complete or an active group.
	 */
	@Override
	public List auditPlanSearchText(String searchString, String whereClause) {
		// DISPATCH_TYPE comes from STATUS: 'COMPLETE' or 'OBSOLETE' gives the Complete label, and
		// every other status, NULL included, falls to ELSE and gives the In Queue and Active
		// label. For example, a plan in status 'ACTIVE' is labelled 'Audit Planning Tasks - In
		// Queue and Active'.
		StringBuffer selectSql = new StringBuffer().append("SELECT INSP_PLAN_ID,").append("       INSP_PLAN_REV,").append("       PLAN_TYPE,").append("       INSP_PLAN_NO,")
		        .append("       INSP_PLAN_TITLE,").append("       STATUS,").append("       UPDT_USERID,").append("       CASE").append("         WHEN STATUS IN ('COMPLETE', 'OBSOLETE') THEN")
		        .append("          'Audit Planning Tasks - Complete'").append("         ELSE").append("          'Audit Planning Tasks - In Queue and Active'").append("       END AS DISPATCH_TYPE,")
		        .append("       TIME_STAMP,").append("       TO_CHAR(TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR").append("  FROM SFSQA_INSP_PLAN_DESC")
		        .append(" where CONTAINS(SEARCH_COL, ?) > 0").append("   AND DOC_TYPE = 'Audit Plan' AND ROWNUM <= 10000");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds audit orders whose text, item (reported as AUDIT_PROCEDURE), responsible location,
	 * department name or work-center name matches, one UNION ALL branch for each. The final WHERE
	 * sets 1 against a nested CASE. When the user exists with USER_DEFINITION 'Supplier', a row
	 * survives only if its WORK_LOC is one of that user's supplier codes and is not 'N/A': the
	 * inner CASE gives 1, otherwise 2. For any other user, or an unknown user ID, the outer CASE
	 * gives 1 and every row survives.
	 */
	@Override
	public List auditOrderSearchText(final String searchString, final String whereClause, final String userId) {
		// The SELECT is joined from string literals with +, so it is a single compile-time
		// constant until whereClause is added. In the first three branches the department E and
		// work center F are left outer joins, so orders with no department or center still match,
		// with WORK_DEPT or WORK_CENTER null. The fourth branch inner-joins E because it matches
		// on E.WORK_DEPT, and the fifth inner-joins E and F because it matches on F.WORK_CENTER.
		String selectSql = " SELECT AUDIT_ORDER_NO,         " + "INSP_ORDER_ID,         " + "WORK_LOC,         " + "AUDIT_PROCEDURE,         " + "STATUS,         "
		        + "INSP_ORDER_TYPE,         " + "INSPECTION_TYPE,         " + "UPDT_USERID,         " + "TIME_STAMP,         " + "TIME_STAMP_CHR,         "
		        + "INSP_ORDER_ID,         " + "SECURITY_GROUP,         " + "WORK_DEPT,         " + "WORK_CENTER    "

		        + "FROM (SELECT A.INSP_ORDER_NO AS AUDIT_ORDER_NO,                 " + "A.INSP_ORDER_ID,                 " + "D.WORK_LOC,                 "
		        + "B.PART_NO AS AUDIT_PROCEDURE,                 " + "A.STATUS,                 " + "A.INSP_ORDER_TYPE,                 "
		        + "A.INSPECTION_TYPE,                 " + "A.UPDT_USERID,                 " + "A.TIME_STAMP,                 "
		        + "TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR,                 " + "A.SECURITY_GROUP,                 "
		        + "E.WORK_DEPT,                 " + "F.WORK_CENTER            " + "FROM SFSQA_INSP_ORDER_TYPE_DEF C      "
		        + "INNER JOIN SFSQA_INSP_ORDER_DESC A              " + "ON A.INSP_ORDER_TYPE = C.INSP_ORDER_TYPE             " + "AND C.INSP_ORDER_CATEGORY = ?      "
		        + "INNER JOIN SFPL_ITEM_DESC_MASTER_ALL B              " + "ON A.ITEM_ID = B.ITEM_ID      " + "INNER JOIN SFFND_WORK_LOC_DEF D              "
		        + "ON A.RESP_LOCATION_ID = D.LOCATION_ID " + "LEFT OUTER JOIN SFFND_WORK_DEPT_DEF E              " + "ON A.RESP_LOCATION_ID = E.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = E.DEPARTMENT_ID " + "LEFT OUTER JOIN SFFND_WORK_CENTER_DEF F              " + "ON A.RESP_LOCATION_ID = F.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = F.DEPARTMENT_ID             " + "AND A.RESP_CENTER_ID = F.CENTER_ID           "
		        + "WHERE CONTAINS(A.SEARCH_COL, ?, 1) > 0  " + "UNION ALL          " + "SELECT A.INSP_ORDER_NO AS AUDIT_ORDER_NO,                 "
		        + "A.INSP_ORDER_ID,                 " + "D.WORK_LOC,                 " + "B.PART_NO AS AUDIT_PROCEDURE,                 "
		        + "A.STATUS,                 " + "A.INSP_ORDER_TYPE,                 " + "A.INSPECTION_TYPE,                 "
		        + "A.UPDT_USERID,                 " + "A.TIME_STAMP,                 "
		        + "TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR,                 " + "A.SECURITY_GROUP,                 "
		        + "E.WORK_DEPT,                 " + "F.WORK_CENTER            " + "FROM SFSQA_INSP_ORDER_TYPE_DEF C      "
		        + "INNER JOIN SFSQA_INSP_ORDER_DESC A              " + "ON A.INSP_ORDER_TYPE = C.INSP_ORDER_TYPE             " + "AND C.INSP_ORDER_CATEGORY = ?      "
		        + "INNER JOIN SFPL_ITEM_DESC_MASTER_ALL B              " + "ON A.ITEM_ID = B.ITEM_ID      " + "INNER JOIN SFFND_WORK_LOC_DEF D              "
		        + "ON A.RESP_LOCATION_ID = D.LOCATION_ID " + "LEFT OUTER JOIN SFFND_WORK_DEPT_DEF E              " + "ON A.RESP_LOCATION_ID = E.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = E.DEPARTMENT_ID " + "LEFT OUTER JOIN SFFND_WORK_CENTER_DEF F              " + "ON A.RESP_LOCATION_ID = F.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = F.DEPARTMENT_ID             " + "AND A.RESP_CENTER_ID = F.CENTER_ID           "
		        + "WHERE CONTAINS(B.SEARCH_COL, ?, 1) > 0  " + "UNION ALL          " + "SELECT A.INSP_ORDER_NO AS AUDIT_ORDER_NO,                 "
		        + "A.INSP_ORDER_ID,                 " + "D.WORK_LOC,                 " + "B.PART_NO AS AUDIT_PROCEDURE,                 "
		        + "A.STATUS,                 " + "A.INSP_ORDER_TYPE,                 " + "A.INSPECTION_TYPE,                 "
		        + "A.UPDT_USERID,                 " + "A.TIME_STAMP,                 "
		        + "TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR,                 " + "A.SECURITY_GROUP,                 "
		        + "E.WORK_DEPT,                 " + "F.WORK_CENTER            " + "FROM SFSQA_INSP_ORDER_TYPE_DEF C      "
		        + "INNER JOIN SFSQA_INSP_ORDER_DESC A              " + "ON A.INSP_ORDER_TYPE = C.INSP_ORDER_TYPE             " + "AND C.INSP_ORDER_CATEGORY = ?      "
		        + "INNER JOIN SFPL_ITEM_DESC_MASTER_ALL B              " + "ON A.ITEM_ID = B.ITEM_ID      " + "INNER JOIN SFFND_WORK_LOC_DEF D              "
		        + "ON A.RESP_LOCATION_ID = D.LOCATION_ID " + "LEFT OUTER JOIN SFFND_WORK_DEPT_DEF E              " + "ON A.RESP_LOCATION_ID = E.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = E.DEPARTMENT_ID " + "LEFT OUTER JOIN SFFND_WORK_CENTER_DEF F              " + "ON A.RESP_LOCATION_ID = F.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = F.DEPARTMENT_ID             " + "AND A.RESP_CENTER_ID = F.CENTER_ID           "
		        + "WHERE CONTAINS(D.SEARCH_COL, ?, 1) > 0  " + "UNION ALL          " + "SELECT A.INSP_ORDER_NO AS AUDIT_ORDER_NO,                 "
		        + "A.INSP_ORDER_ID,                 " + "D.WORK_LOC,                 " + "B.PART_NO AS AUDIT_PROCEDURE,                 "
		        + "A.STATUS,                 " + "A.INSP_ORDER_TYPE,                 " + "A.INSPECTION_TYPE,                 "
		        + "A.UPDT_USERID,                 " + "A.TIME_STAMP,                 "
		        + "TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR,                 " + "A.SECURITY_GROUP,                 "
		        + "E.WORK_DEPT,                 " + "F.WORK_CENTER            " + "FROM SFSQA_INSP_ORDER_TYPE_DEF C      "
		        + "INNER JOIN SFSQA_INSP_ORDER_DESC A              " + "ON A.INSP_ORDER_TYPE = C.INSP_ORDER_TYPE             " + "AND C.INSP_ORDER_CATEGORY = ?      "
		        + "INNER JOIN SFPL_ITEM_DESC_MASTER_ALL B              " + "ON A.ITEM_ID = B.ITEM_ID      " + "INNER JOIN SFFND_WORK_LOC_DEF D              "
		        + "ON A.RESP_LOCATION_ID = D.LOCATION_ID      " + "INNER JOIN SFFND_WORK_DEPT_DEF E              " + "ON A.RESP_LOCATION_ID = E.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = E.DEPARTMENT_ID " + "LEFT OUTER JOIN SFFND_WORK_CENTER_DEF F              " + "ON A.RESP_LOCATION_ID = F.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = F.DEPARTMENT_ID             " + "AND A.RESP_CENTER_ID = F.CENTER_ID           "
		        + "WHERE CONTAINS(E.WORK_DEPT, ?, 1) > 0          " + "UNION ALL          "
		        + "SELECT A.INSP_ORDER_NO AS AUDIT_ORDER_NO,                 " + "A.INSP_ORDER_ID,                 " + "D.WORK_LOC,                 "
		        + "B.PART_NO AS AUDIT_PROCEDURE,                 " + "A.STATUS,                 " + "A.INSP_ORDER_TYPE,                 "
		        + "A.INSPECTION_TYPE,                 " + "A.UPDT_USERID,                 " + "A.TIME_STAMP,                 "
		        + "TO_CHAR(A.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR,                 " + "A.SECURITY_GROUP,                 "
		        + "E.WORK_DEPT,                 " + "F.WORK_CENTER            " + "FROM SFSQA_INSP_ORDER_TYPE_DEF C      "
		        + "INNER JOIN SFSQA_INSP_ORDER_DESC A              " + "ON A.INSP_ORDER_TYPE = C.INSP_ORDER_TYPE             " + "AND C.INSP_ORDER_CATEGORY = ?      "
		        + "INNER JOIN SFPL_ITEM_DESC_MASTER_ALL B              " + "ON A.ITEM_ID = B.ITEM_ID      " + "INNER JOIN SFFND_WORK_LOC_DEF D              "
		        + "ON A.RESP_LOCATION_ID = D.LOCATION_ID      " + "INNER JOIN SFFND_WORK_DEPT_DEF E              " + "ON A.RESP_LOCATION_ID = E.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = E.DEPARTMENT_ID      " + "INNER JOIN SFFND_WORK_CENTER_DEF F              " + "ON A.RESP_LOCATION_ID = F.LOCATION_ID             "
		        + "AND A.RESP_DEPARTMENT_ID = F.DEPARTMENT_ID             " + "AND A.RESP_CENTER_ID = F.CENTER_ID           "
		        + "WHERE CONTAINS(F.WORK_CENTER, ?, 1) > 0) Z  " + "WHERE 1 = CASE WHEN EXISTS    "
		        + "(SELECT ? FROM SFFND_USER U WHERE U.USERID = ?                    " + "AND U.USER_DEFINITION = ?) THEN        " + "(CASE WHEN EXISTS "
		        + "(SELECT ? FROM SFSQA_USER_SUPPLIERS S, SFFND_USER UR                     " + "WHERE S.USERID = UR.USERID                       " + "AND UR.USERID = ?                       " + "AND WORK_LOC = S.SUPPLIER_CODE                       "
		        + "AND WORK_LOC != ?)               " + "THEN 1 ELSE 2 END)   ELSE 1 END   AND ROWNUM <= 10000 ";

		// The filter follows the ROWNUM test in the outer WHERE, so it can name Z's columns such
		// as WORK_LOC, WORK_DEPT or STATUS.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql += " AND " + whereClause;
		}

		// Five category and search pairs, one per branch, in branch order: order text, item text,
		// location text, department name, work-center name. The category is bound as "AUDIT
		// ORDER", the upper-cased form of the literal.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Audit Order".toUpperCase());
		parameters.addParameter(searchString);

		parameters.addParameter("Audit Order".toUpperCase());
		parameters.addParameter(searchString);

		parameters.addParameter("Audit Order".toUpperCase());
		parameters.addParameter(searchString);

		parameters.addParameter("Audit Order".toUpperCase());
		parameters.addParameter(searchString);

		parameters.addParameter("Audit Order".toUpperCase());
		parameters.addParameter(searchString);

		// Six values for the visibility test, in marker order. "X" fills the select list of the
		// first EXISTS, which only asks whether a row exists. Then come the user ID and "Supplier"
		// for USER_DEFINITION. "X" fills the second EXISTS, the user ID feeds the supplier join,
		// and "N/A" is the value WORK_LOC must differ from.
		parameters.addParameter("X");
		parameters.addParameter(userId);

		parameters.addParameter("Supplier");
		parameters.addParameter("X");
		parameters.addParameter(userId);
		parameters.addParameter("N/A");

		return queryForList(selectSql, parameters);
	}

	/**
	 * Finds slide-type multimedia objects (OBJECT_TYPE 'SLIDE', ACQUIRE_EXPRESS 'N') whose own
	 * text or whose classification text matches. The object is joined to its classification rows,
	 * so an object with several classification rows appears once for each, and again when both
	 * searches match.
	 */
	@Override
	public List multimediaSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();
		// Five attributes are passed through only for the '3D Models' classification: VCH4 as
		// ITEM_TYPE, VCH10 as ITEM_SUB_TYPE, VCH5 as PROGRAM, VCH9 as CUSTOMER_ID and VCH6 as
		// MODEL. Every other classification gets '' in those columns, which Oracle stores as NULL.
		// VCH1 and VCH2 pass through for every classification. The inner branches must keep these
		// seven source columns in the same positions for UNION ALL.
		selectSql.append("SELECT OBJECT_ID,").append("       OBJECT_TAG,").append("       OBJECT_DESC,").append("       OBJECT_REV,").append("       STATUS,")
		        .append("       CLASSIFICATION,").append("       FCF_OBJCLASS_VCH1,").append("       FCF_OBJCLASS_VCH2,").append("       CASE").append("         WHEN CLASSIFICATION = '3D Models' THEN")
		        .append("          FCF_OBJCLASS_VCH4").append("         ELSE").append("          ''").append("       END AS ITEM_TYPE,").append("       CASE")
		        .append("         WHEN CLASSIFICATION = '3D Models' THEN").append("          FCF_OBJCLASS_VCH10").append("         ELSE").append("          ''")
		        .append("       END AS ITEM_SUB_TYPE,").append("       CASE").append("         WHEN CLASSIFICATION = '3D Models' THEN").append("          FCF_OBJCLASS_VCH5").append("         ELSE")
		        .append("          ''").append("       END AS PROGRAM,").append("       CASE").append("         WHEN CLASSIFICATION = '3D Models' THEN").append("          FCF_OBJCLASS_VCH9")
		        .append("         ELSE").append("          ''").append("       END AS CUSTOMER_ID,").append("       CASE").append("         WHEN CLASSIFICATION = '3D Models' THEN")
		        .append("          FCF_OBJCLASS_VCH6").append("         ELSE").append("          ''").append("       END AS MODEL,").append("       SECURITY_GROUP,")
		        .append("       PWP_ID, UPDT_USERID,").append("       TIME_STAMP").append(" FROM ( ").append(" SELECT  ").append("      B.OBJECT_ID, ").append("      B.OBJECT_TAG, ")
		        .append("      B.OBJECT_DESC, ").append("      B.OBJECT_REV, ").append("      B.STATUS, ").append("      B.CLASSIFICATION, ").append("      FCF_OBJCLASS_VCH1,  ")
		        .append("      FCF_OBJCLASS_VCH2,  ").append("      FCF_OBJCLASS_VCH4, ").append("      FCF_OBJCLASS_VCH10, ").append("      FCF_OBJCLASS_VCH5, ")
		        .append("      FCF_OBJCLASS_VCH9,   ").append("      FCF_OBJCLASS_VCH6,          ").append("      B.UPDT_USERID, ")
		        .append("      TO_CHAR(B.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ").append("      B.TIME_STAMP, ").append("      B.SECURITY_GROUP, ")
		        .append("      B.PWP_ID ").append(" FROM SFFND_OBJECT_CLASSIFICATION T, ").append("      SFCORE_MM_OBJECT B ").append(" WHERE T.OBJECT_ID = B.OBJECT_ID ")
		        .append(" AND   B.OBJECT_TYPE= 'SLIDE' ").append(" AND   B.ACQUIRE_EXPRESS= 'N' ").append(" AND   CONTAINS(B.SEARCH_COL , ? , 1 ) > 0 ").append(" UNION ALL ").append(" SELECT  ")
		        .append("       B.OBJECT_ID, ").append("       B.OBJECT_TAG, ").append("       B.OBJECT_DESC, ").append("       B.OBJECT_REV, ").append("       B.STATUS, ")
		        .append("       B.CLASSIFICATION, ").append("       FCF_OBJCLASS_VCH1,  ").append("       FCF_OBJCLASS_VCH2,  ").append("       FCF_OBJCLASS_VCH4, ")
		        .append("       FCF_OBJCLASS_VCH10, ").append("       FCF_OBJCLASS_VCH5, ").append("       FCF_OBJCLASS_VCH9,   ").append("       FCF_OBJCLASS_VCH6,          ")
		        .append("       B.UPDT_USERID, ").append("       TO_CHAR(B.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ").append("       B.TIME_STAMP, ")
		        .append("       B.SECURITY_GROUP, ").append("       B.PWP_ID ").append(" FROM SFFND_OBJECT_CLASSIFICATION T, ").append("      SFCORE_MM_OBJECT B ")
		        .append(" WHERE T.OBJECT_ID = B.OBJECT_ID ").append(" AND   B.OBJECT_TYPE= 'SLIDE' ").append(" AND   B.ACQUIRE_EXPRESS= 'N' ").append(" AND   CONTAINS(T.SEARCH_COL , ? , 1 ) > 0 ")
		        .append(" ) Z ").append("   WHERE 1 = 1    ").append("   AND ROWNUM <= 10000 ");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// Two search values: the first for the object's SEARCH_COL branch, the second for the
		// classification's SEARCH_COL branch.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds standard operations by matching either the standard-operation row's text or the
	 * multimedia object it points to. Both branches join on STDOPER_OBJECT_ID = OBJECT_ID and keep
	 * only objects whose type is the bound "STDOPER". A standard operation whose own text and
	 * object text both match is therefore listed twice.
	 */
	@Override
	public List stdOperationSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT * FROM (  ").append(" SELECT  ").append("      A.STDOPER_OBJECT_ID, ").append("      A.STDOPER_TAG, ").append("      A.STDOPER_PLAN_ID, ")
		        .append("      A.STDOPER_PLAN_VER, ").append("      A.STDOPER_PLAN_REV, ").append("      A.STDOPER_PLAN_ALT, ").append("      A.STDOPER_REV, ").append("      A.STDOPER_DESC, ")
		        .append("      A.STATUS, ").append("      A.UPDT_USERID,  ").append("      TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ").append("      A.TIME_STAMP, ")
		        .append("      B.PWP_ID, ").append("      B.SECURITY_GROUP ").append(" FROM SFFND_STDOPER  A,  ").append("      SFCORE_MM_OBJECT B ").append(" WHERE A.STDOPER_OBJECT_ID = B.OBJECT_ID ")
		        .append(" AND   B.OBJECT_TYPE = ? ").append(" AND   CONTAINS(A.SEARCH_COL ,? , 1 ) > 0 ").append(" UNION ALL ").append(" SELECT  ").append("       A.STDOPER_OBJECT_ID, ")
		        .append("       A.STDOPER_TAG, ").append("       A.STDOPER_PLAN_ID, ").append("       A.STDOPER_PLAN_VER, ").append("       A.STDOPER_PLAN_REV, ")
		        .append("       A.STDOPER_PLAN_ALT, ").append("       A.STDOPER_REV, ").append("       A.STDOPER_DESC, ").append("       A.STATUS, ").append("       A.UPDT_USERID,  ")
		        .append("       TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ").append("       A.TIME_STAMP, ").append("       B.PWP_ID, ")
		        .append("       B.SECURITY_GROUP ").append(" FROM SFFND_STDOPER  A,  ").append("    SFCORE_MM_OBJECT B ").append(" WHERE A.STDOPER_OBJECT_ID = B.OBJECT_ID ")
		        .append(" AND   B.OBJECT_TYPE = ? ").append(" AND   CONTAINS(B.SEARCH_COL ,? , 1 ) > 0 ").append(" ) Z ").append("   WHERE 1 = 1    ").append("   AND ROWNUM <= 10000 ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// "STDOPER" comes before each search string because in both branches the OBJECT_TYPE = ?
		// marker precedes the CONTAINS marker.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("STDOPER");
		parameters.addParameter(searchString);
		parameters.addParameter("STDOPER");
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns standard-text multimedia objects (OBJECT_TYPE 'STDTEXT') whose SEARCH_COL matches.
	 * It is a single-table query, so the row cap and the caller's filter apply to SFCORE_MM_OBJECT
	 * rows directly.
	 */
	@Override
	public List stdTextSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer().append("SELECT OBJECT_ID,").append("       OBJECT_TAG,").append("       OBJECT_REV,").append("       OBJECT_DESC,")
		        .append("       STATUS,").append("       UPDT_USERID,").append("       SECURITY_GROUP,").append("       PWP_ID,").append("       TIME_STAMP").append("  FROM SFCORE_MM_OBJECT")
		        .append(" WHERE OBJECT_TYPE = 'STDTEXT'").append("   AND CONTAINS(SEARCH_COL, ?) > 0 AND ROWNUM <= 10000");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds file objects whose SEARCH_COL matches. It keeps only objects with ACQUIRE_EXPRESS 'N',
	 * not externally incomplete, and whose object type definition has INTERNAL_FLAG 'N'.
	 * OBJECT_REFERENCE is returned as FILE_NAME.
	 */
	@Override
	public List filesSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();
		// CAST(C.OBJECT_REV AS INTEGER) turns the revision into a number, which makes it order and
		// compare numerically. It requires every matched OBJECT_REV to hold a whole number: a
		// value with letters makes Oracle raise an invalid-number error for the whole query.
		selectSql.append(" SELECT  * FROM (").append(" SELECT  ").append(" C.OBJECT_TAG,       ").append(" CAST(C.OBJECT_REV AS INTEGER) AS OBJECT_REV ,       ")
		        .append(" C.OBJECT_REFERENCE AS FILE_NAME,    ").append(" C.OBJECT_DESC,  ").append(" C.CLASSIFICATION,    ").append(" C.UPDT_USERID,       ")
		        .append(" TO_CHAR(C.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ").append(" C.TIME_STAMP,  ").append(" C.SECURITY_GROUP, ").append(" C.OBJECT_ID ")
		        .append(" FROM SFCORE_MM_OBJECT C, ").append("      SFCORE_OBJECT_TYPE_DEF O ").append(" WHERE C.OBJECT_TYPE = O.OBJECT_TYPE ").append(" AND   C.ACQUIRE_EXPRESS = ? ")
		        .append(" AND   O.INTERNAL_FLAG = ? ").append(" AND   C.EXTERNAL_INCOMPLETE_FLAG = ? ").append(" AND   CONTAINS(C.SEARCH_COL , ? , 1 )> 0 ").append(" ) Z ")
		        .append("   WHERE 1 = 1    ").append("   AND ROWNUM <= 10000 ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// The three "N" values fill ACQUIRE_EXPRESS, INTERNAL_FLAG and EXTERNAL_INCOMPLETE_FLAG in
		// that order, followed by the search string for CONTAINS.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("N");
		parameters.addParameter("N");
		parameters.addParameter("N");
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds corrective actions through fifteen branches. Each branch tags its rows with an
	 * AFFECTED_ENTITY_TYPE: facilitator, team lead, part, tool, machine, supplier, customer, work
	 * location, department or work center. Most entity kinds have two branches, one matching the
	 * master record's text (item, location, department, center) and one matching the link row's
	 * own SEARCH_COL. The result is one row for each matching entity link, sorted by CA and entity
	 * type.
	 */
	@Override
	public List correctiveActionSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();
		// X holds the branches, the middle query passes their columns through, and the outer query
		// derives AFFECTED_ENTITY. When AFFECTED_ENTITY2 is null, AFFECTED_ENTITY1 is used alone;
		// otherwise the two are joined with '/'. For example, a part P-100 with change B gives
		// 'P-100/B', and a facilitator row gives just the user ID. SECURITY_GROUP is returned as
		// NULL for every row. The team-lead branch keeps only assignments with TEAM_LEAD_FLAG 'Y'.
		selectSql.append("SELECT CA_ID,").append("       CA_TITLE,").append("       AFFECTED_ENTITY_TYPE,").append("       CASE").append("         WHEN AFFECTED_ENTITY2 IS NULL THEN")
		        .append("          AFFECTED_ENTITY1").append("         ELSE").append("          AFFECTED_ENTITY1 || '/' || AFFECTED_ENTITY2").append("       END AS AFFECTED_ENTITY,")
		        .append("       UPDT_USERID,").append("       TIME_STAMP,NULL AS SECURITY_GROUP").append("  FROM ( ").append(" SELECT  ").append("      CA_ID, ").append("      CA_TITLE, ")
		        .append("      AFFECTED_ENTITY_TYPE, ").append("      AFFECTED_ENTITY1,  ").append("      AFFECTED_ENTITY2,  ").append("      UPDT_USERID, ").append("      TIME_STAMP, ")
		        .append("      TIME_STAMP_CHR   ").append(" FROM ( ").append(" SELECT  ").append("      A.CA_ID, A.CA_TITLE,  ")
		        .append("      'Facilitator' AS AFFECTED_ENTITY_TYPE,A.FACILITATOR_USER_ID AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("      A.UPDT_USERID, A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFQA_CA_DESC A   ")
		        .append(" WHERE CONTAINS(A.SEARCH_COL ,  ?, 1 ) > 0 ").append(" UNION ALL ").append(" SELECT  ").append("      A.CA_ID, A.CA_TITLE,  ")
		        .append("      'Team Lead' AS AFFECTED_ENTITY_TYPE,H.USERID AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("      H.UPDT_USERID, A.TIME_STAMP,TO_CHAR(H.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFQA_CA_TEAM_ASSIGNMENT H, ")
		        .append("      SFQA_CA_DESC A   ").append(" WHERE A.CA_ID = H.CA_ID   ").append(" AND H.TEAM_LEAD_FLAG='Y'  ").append(" AND   CONTAINS(H.SEARCH_COL ,  ?, 1 ) > 0 ")
		        .append(" UNION ALL  ").append(" SELECT  ").append("      A.CA_ID, A.CA_TITLE,  ")
		        .append("      'Part'  AS AFFECTED_ENTITY_TYPE,M.PART_NO AS AFFECTED_ENTITY1,M.PART_CHG AS AFFECTED_ENTITY2,   ")
		        .append("      B.UPDT_USERID, B.TIME_STAMP,TO_CHAR(B.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFQA_CA_AFFECTED_ITEMS B, ")
		        .append("      SFQA_CA_DESC A, ").append("      SFPL_ITEM_DESC_MASTER_ALL M    ").append(" WHERE A.CA_ID = B.CA_ID   ").append(" AND   M.ITEM_ID = B.ITEM_ID ")
		        .append(" AND   CONTAINS(M.SEARCH_COL_ITEM , ? , 1 ) > 0  ").append(" UNION ALL ").append(" SELECT  ").append("      A.CA_ID, A.CA_TITLE,  ")
		        .append("      'Part'  AS AFFECTED_ENTITY_TYPE,M.PART_NO AS AFFECTED_ENTITY1,M.PART_CHG AS AFFECTED_ENTITY2,   ")
		        .append("      B.UPDT_USERID, B.TIME_STAMP,TO_CHAR(B.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFQA_CA_AFFECTED_ITEMS B, ")
		        .append("      SFQA_CA_DESC A, ").append("      SFPL_ITEM_DESC_MASTER_ALL M    ").append(" WHERE A.CA_ID = B.CA_ID   ").append(" AND   M.ITEM_ID = B.ITEM_ID ")
		        .append(" AND   CONTAINS(B.SEARCH_COL , ? , 1 ) > 0  ").append(" UNION ALL  ").append(" SELECT  ").append("      A.CA_ID, A.CA_TITLE,  ")
		        .append("      'Tool' AS AFFECTED_ENTITY_TYPE,C.TOOL_NO AS AFFECTED_ENTITY1,C.TOOL_CHG AS AFFECTED_ENTITY2,   ")
		        .append("      C.UPDT_USERID, C.TIME_STAMP,TO_CHAR(C.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFQA_CA_AFFECTED_TOOLS C ,SFQA_CA_DESC A   ")
		        .append(" WHERE A.CA_ID = C.CA_ID ").append(" AND   CONTAINS(C.SEARCH_COL , ? , 1 ) > 0  ").append(" UNION ALL  ").append(" SELECT  ")
		        .append("      A.CA_ID, A.CA_TITLE,  ").append("      'Machine ID/No' AS AFFECTED_ENTITY_TYPE,C.MACHINE_ID AS AFFECTED_ENTITY1,C.MACHINE_NO AS AFFECTED_ENTITY2,   ")
		        .append("      C.UPDT_USERID, C.TIME_STAMP,TO_CHAR(C.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFQA_CA_AFFECTED_MACHINES C ,SFQA_CA_DESC A   ")
		        .append(" WHERE A.CA_ID = C.CA_ID ").append(" AND   CONTAINS(C.SEARCH_COL , ?, 1 ) > 0 ").append(" UNION ALL  ").append(" SELECT  ")
		        .append("       A.CA_ID, A.CA_TITLE,  ").append("       'Supplier' AS AFFECTED_ENTITY_TYPE,W.WORK_LOC AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("       D.UPDT_USERID, D.TIME_STAMP,TO_CHAR(D.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFQA_CA_AFFECTED_SUPPLIERS D, ")
		        .append("    SFQA_CA_DESC A,  ").append("    SFFND_WORK_LOC_DEF W   ").append(" WHERE A.CA_ID = D.CA_ID  ").append(" AND W.LOCATION_ID = D.SUPPLIER_CODE ")
		        .append(" AND   CONTAINS(W.SEARCH_COL ,  ?, 1 ) > 0 ").append(" UNION ALL  ").append(" SELECT  ").append("     A.CA_ID, A.CA_TITLE,  ")
		        .append("     'Supplier' AS AFFECTED_ENTITY_TYPE,W.WORK_LOC AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("     D.UPDT_USERID, D.TIME_STAMP,TO_CHAR(D.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFQA_CA_AFFECTED_SUPPLIERS D, ")
		        .append("    SFQA_CA_DESC A,  ").append("    SFFND_WORK_LOC_DEF W   ").append(" WHERE A.CA_ID = D.CA_ID  ").append(" AND W.LOCATION_ID = D.SUPPLIER_CODE ")
		        .append(" AND   CONTAINS(D.SEARCH_COL ,  ?, 1 ) > 0 ").append(" UNION ALL  ").append(" SELECT  ").append("     A.CA_ID, A.CA_TITLE,  ")
		        .append("     'Customer' AS AFFECTED_ENTITY_TYPE,F.CUST_ID AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("     F.UPDT_USERID, F.TIME_STAMP,TO_CHAR(F.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFQA_CA_AFFECTED_CUSTOMERS F,  ")
		        .append("    SFQA_CA_DESC A   ").append(" WHERE A.CA_ID = F.CA_ID ").append(" AND   CONTAINS(F.SEARCH_COL ,  ?, 1 ) > 0 ").append(" UNION ALL  ").append(" SELECT  ")
		        .append("      A.CA_ID, A.CA_TITLE,  ").append("      'Work Location' AS AFFECTED_ENTITY_TYPE,S.WORK_LOC AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("      G.UPDT_USERID, G.TIME_STAMP,TO_CHAR(G.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM  SFFND_WORK_LOC_DEF S, ")
		        .append("     SFQA_CA_DESC A, ").append("     SFQA_CA_AFFECTED_WORK_LDC G   ").append(" WHERE A.CA_ID = G.CA_ID   ").append(" AND   S.LOCATION_ID = G.LOCATION_ID ")
		        .append(" AND   CONTAINS(S.SEARCH_COL , ?, 1 ) > 0 ").append(" UNION ALL  ").append(" SELECT  ").append("       A.CA_ID, A.CA_TITLE,  ")
		        .append("       'Work Location' AS AFFECTED_ENTITY_TYPE,S.WORK_LOC AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("       G.UPDT_USERID, G.TIME_STAMP,TO_CHAR(G.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM  SFFND_WORK_LOC_DEF S, ")
		        .append("     SFQA_CA_DESC A, ").append("     SFQA_CA_AFFECTED_WORK_LDC G   ").append(" WHERE A.CA_ID = G.CA_ID   ").append(" AND   S.LOCATION_ID = G.LOCATION_ID ")
		        .append(" AND   CONTAINS(G.SEARCH_COL , ?, 1 ) > 0 ").append(" UNION ALL  ").append(" SELECT  ").append("       A.CA_ID, A.CA_TITLE,  ")
		        .append("       'Work Department' AS AFFECTED_ENTITY_TYPE,S.WORK_DEPT AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("       G.UPDT_USERID, G.TIME_STAMP,TO_CHAR(G.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFFND_WORK_DEPT_DEF S ,  ")
		        .append("      SFQA_CA_DESC A,  ").append("      SFQA_CA_AFFECTED_WORK_LDC G   ").append(" WHERE A.CA_ID = G.CA_ID   ").append(" AND S.LOCATION_ID = G.LOCATION_ID   ")
		        .append(" AND S.DEPARTMENT_ID = G.DEPARTMENT_ID ").append(" AND CONTAINS(S.WORK_DEPT , ?, 1 ) > 0 ").append(" UNION ALL  ").append(" SELECT  ")
		        .append("       A.CA_ID, A.CA_TITLE,  ").append("       'Work Department' AS AFFECTED_ENTITY_TYPE,S.WORK_DEPT AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("       G.UPDT_USERID, G.TIME_STAMP,TO_CHAR(G.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFFND_WORK_DEPT_DEF S ,  ")
		        .append("      SFQA_CA_DESC A,  ").append("      SFQA_CA_AFFECTED_WORK_LDC G   ").append(" WHERE A.CA_ID = G.CA_ID   ").append(" AND S.LOCATION_ID = G.LOCATION_ID   ")
		        .append(" AND S.DEPARTMENT_ID = G.DEPARTMENT_ID ").append(" AND CONTAINS(G.SEARCH_COL , ?, 1 ) > 0 ").append(" UNION ALL  ").append(" SELECT  ")
		        .append("       A.CA_ID, A.CA_TITLE,  ").append("       'Work Center' AS AFFECTED_ENTITY_TYPE,S.WORK_CENTER AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("       G.UPDT_USERID, G.TIME_STAMP,TO_CHAR(G.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFFND_WORK_CENTER_DEF S, ")
		        .append("      SFQA_CA_DESC A,  ").append("      SFQA_CA_AFFECTED_WORK_LDC G   ").append(" WHERE A.CA_ID = G.CA_ID   ").append(" AND S.LOCATION_ID = G.LOCATION_ID   ")
		        .append(" AND S.DEPARTMENT_ID = G.DEPARTMENT_ID   ").append(" AND S.CENTER_ID = G.CENTER_ID ").append(" AND   CONTAINS(S.WORK_CENTER ,  ?, 1 ) > 0 ")
		        .append(" UNION ALL  ").append(" SELECT  ").append("       A.CA_ID, A.CA_TITLE,  ")
		        .append("       'Work Center' AS AFFECTED_ENTITY_TYPE,S.WORK_CENTER AS AFFECTED_ENTITY1,NULL AS AFFECTED_ENTITY2,   ")
		        .append("       G.UPDT_USERID, G.TIME_STAMP,TO_CHAR(G.TIME_STAMP,'MONDDYYYYHH:MIAM')  AS TIME_STAMP_CHR ").append(" FROM SFFND_WORK_CENTER_DEF S, ")
		        .append("      SFQA_CA_DESC A,  ").append("      SFQA_CA_AFFECTED_WORK_LDC G   ").append(" WHERE A.CA_ID = G.CA_ID   ").append(" AND S.LOCATION_ID = G.LOCATION_ID   ")
		        .append(" AND S.DEPARTMENT_ID = G.DEPARTMENT_ID   ").append(" AND S.CENTER_ID = G.CENTER_ID ").append(" AND   CONTAINS(G.SEARCH_COL ,  ?, 1 ) > 0 ").append(" ) X ")
		        .append(" ) Z ").append("    WHERE 1 = 1    ").append("   AND ROWNUM <= 10000 ");

		// The filter goes between the ROWNUM test and the ORDER BY added next, so it must be a
		// bare predicate with no ORDER BY of its own.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// Oracle numbers rows for ROWNUM before it sorts, so the 10000-row cap chooses which rows
		// are kept before this ORDER BY arranges them by CA_ID and AFFECTED_ENTITY_TYPE.
		selectSql.append(" ORDER BY Z.CA_ID, Z.AFFECTED_ENTITY_TYPE");
		// Fifteen search values, one for each branch from facilitator through work center. Every
		// other filter in the query is a literal, so nothing else is bound.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds change requests through thirteen branches. The first matches the request's own text
	 * and leaves the object columns NULL. The rest report an affected or a resulting object, with
	 * SOURCE bound as "Affected" or "Resulting": items, BOM revisions, process plans, inspection,
	 * CA investigation or audit plans, multimedia objects, and inspection definitions. An
	 * object-type branch pair matches the object's text, or the plan number for process plans.
	 */
	@Override
	public List engineeringChangeSearchText(String searchString, String whereClause) {
		StringBuffer selectSql = new StringBuffer();

		// Z takes its column names from the first branch, so that branch defines OBJECT_NAME,
		// OBJECT_REV, SOURCE and the other names with NULL placeholders. Plan and inspection-plan
		// revisions are cast to VARCHAR(40) so they fit the same OBJECT_REV position as the
		// character part revisions. The inspection-definition branches also require the link's
		// object type to equal both the definition's DOC_TYPE and the bound "Inspection
		// Definition".
		selectSql.append("   SELECT * FROM ( ").append(" SELECT  ").append(" CHANGE_REQUEST_ID,    ").append(" CHANGE_NO,    ").append(" CHANGE_TYPE,    ").append(" OBJECT_NAME,    ")
		        .append(" OBJECT_REV,    ").append(" OBJECT_TYPE,    ").append(" SOURCE,    ").append(" REQUESTED_BY_USERID,    ").append(" CHANGE_TITLE,    ")
		        .append(" CHG_UPDT_USERID,    ").append(" CHG_TIME_STAMP_CHR,    ").append(" CHG_TIME_STAMP,    ").append(" CHG_TIME_STAMP  AS TIME_STAMP,  ")
		        .append(" SECURITY_GROUP  ").append(" FROM ( ").append(" SELECT ").append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" NULL AS OBJECT_NAME, NULL AS OBJECT_REV, ").append(" NULL AS OBJECT_TYPE, NULL AS SOURCE,NULL AS AFFECTED_OBJECT_ID,NULL AS SECURITY_GROUP   ")
		        .append(" FROM SFPL_CHANGE_REQUEST C ").append(" WHERE  CONTAINS(C.SEARCH_COL , ?, 1) > 0 ").append(" UNION ALL ").append(" SELECT ")
		        .append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" M.PART_NO AS OBJECT_NAME,M.PART_CHG AS OBJECT_REV, ").append(" A.AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.AFFECTED_OBJECT_ID  ,M.SECURITY_GROUP ")
		        .append(" FROM SFPL_AFFECTED_OBJECTS A, ").append("      SFPL_CHANGE_REQUEST C,  ").append("      SFPL_ITEM_DESC_MASTER_ALL M   ")
		        .append(" WHERE A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID   ").append(" AND   A.ITEM_ID = M.ITEM_ID ").append(" AND   CONTAINS(M.SEARCH_COL_ITEM , ?, 1) > 0 ")
		        .append(" UNION ALL   ").append(" SELECT ").append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" M.PART_NO AS OBJECT_NAME,M.PART_CHG AS OBJECT_REV, ").append(" A.RESULTING_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.RESULTING_OBJECT_ID  ,M.SECURITY_GROUP ")
		        .append(" FROM SFPL_RESULTING_OBJECTS A, ").append("      SFPL_CHANGE_REQUEST C,  ").append("      SFPL_ITEM_DESC_MASTER_ALL M   ")
		        .append(" WHERE A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID   ").append(" AND   A.ITEM_ID = M.ITEM_ID ").append(" AND   CONTAINS(M.SEARCH_COL_ITEM , ?, 1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT ").append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" M.PART_NO AS OBJECT_NAME,M.PART_CHG AS OBJECT_REV, ").append(" A.AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.AFFECTED_OBJECT_ID ,B.SECURITY_GROUP  ")
		        .append(" FROM SFPL_MFG_BOM_REV B,  ").append("    SFPL_ITEM_DESC_MASTER_ALL M,  ").append("    SFPL_AFFECTED_OBJECTS A, ").append("    SFPL_CHANGE_REQUEST C   ")
		        .append(" WHERE  A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID   ").append(" AND    B.ITEM_ID = M.ITEM_ID   ").append(" AND    B.BOM_ID = A.BOM_ID ")
		        .append(" AND   CONTAINS(M.SEARCH_COL_ITEM , ?, 1) > 0  ").append(" UNION ALL ").append(" SELECT ").append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" M.PART_NO AS OBJECT_NAME,M.PART_CHG AS OBJECT_REV, ").append(" A.RESULTING_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.RESULTING_OBJECT_ID  ,B.SECURITY_GROUP ")
		        .append(" FROM SFPL_MFG_BOM_REV B,  ").append("    SFPL_ITEM_DESC_MASTER_ALL M,  ").append("    SFPL_RESULTING_OBJECTS A, ").append("    SFPL_CHANGE_REQUEST C   ")
		        .append(" WHERE  A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID   ").append(" AND    B.ITEM_ID = M.ITEM_ID   ").append(" AND    B.BOM_ID = A.BOM_ID ")
		        .append(" AND   CONTAINS(M.SEARCH_COL_ITEM , ?, 1) > 0  ").append(" UNION ALL ").append(" SELECT ").append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" P.PLAN_NO AS OBJECT_NAME,CAST(B.PLAN_REVISION AS VARCHAR(40)) AS OBJECT_REV, ")
		        .append(" A.AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.AFFECTED_OBJECT_ID ,P.SECURITY_GROUP  ").append(" FROM SFPL_PLAN_DESC P, ").append("    SFPL_PLAN_REV B,  ")
		        .append("    SFPL_AFFECTED_OBJECTS A, ").append("    SFPL_CHANGE_REQUEST C   ").append(" WHERE P.PLAN_ID = B.PLAN_ID    ").append(" AND   P.PLAN_UPDT_NO = B.PLAN_UPDT_NO   ")
		        .append(" AND   P.DOC_TYPE = ? ").append(" AND   B.PLAN_ID = A.PLAN_ID   ").append(" AND   B.PLAN_VERSION = A.PLAN_VERSION   ")
		        .append(" AND   B.PLAN_REVISION = A.PLAN_REVISION   ").append(" AND   B.PLAN_ALTERATIONS = A.PLAN_ALTERATIONS   ").append(" AND   A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ")
		        .append(" AND   CONTAINS(P.PLAN_NO , ?, 1) > 0  ").append(" UNION ALL ").append(" SELECT ")
		        .append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" P.PLAN_NO AS OBJECT_NAME,CAST(B.PLAN_REVISION AS VARCHAR(40)) AS OBJECT_REV, ")
		        .append(" A.RESULTING_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.RESULTING_OBJECT_ID  ,P.SECURITY_GROUP").append(" FROM SFPL_PLAN_DESC P,  ")
		        .append("    SFPL_PLAN_REV B,  ").append("    SFPL_RESULTING_OBJECTS A,  ").append("    SFPL_CHANGE_REQUEST C   ")
		        .append(" WHERE    P.PLAN_ID = B.PLAN_ID    ").append(" AND      P.PLAN_UPDT_NO = B.PLAN_UPDT_NO   ").append(" AND      P.DOC_TYPE = ? ")
		        .append(" AND      B.PLAN_ID = A.PLAN_ID   ").append(" AND      B.PLAN_VERSION = A.PLAN_VERSION   ").append(" AND      B.PLAN_REVISION = A.PLAN_REVISION   ")
		        .append(" AND      B.PLAN_ALTERATIONS = A.PLAN_ALTERATIONS   ").append(" AND      A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ")
		        .append(" AND   CONTAINS(P.PLAN_NO , ?, 1) > 0  ").append(" UNION ALL ").append(" SELECT ")
		        .append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" I.INSP_PLAN_NO AS OBJECT_NAME,CAST(I.INSP_PLAN_REV AS VARCHAR(40)) AS OBJECT_REV, ")
		        .append(" A.AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.AFFECTED_OBJECT_ID  ,NULL AS SECURITY_GROUP ")
		        .append(" FROM SFSQA_INSP_PLAN_DESC I, SFPL_AFFECTED_OBJECTS A, SFPL_CHANGE_REQUEST C   ")
		        .append(" WHERE    I.DOC_TYPE IN (?, ?, ?)   ").append(" AND      I.INSP_PLAN_ID = A.INSP_PLAN_ID   ").append(" AND      I.INSP_PLAN_REV = A.INSP_PLAN_REV   ")
		        .append(" AND      A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ").append(" AND   CONTAINS(I.SEARCH_COL_INSP , ?, 1) > 0  ").append(" UNION ALL ").append(" SELECT ")
		        .append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" I.INSP_PLAN_NO AS OBJECT_NAME,CAST(I.INSP_PLAN_REV AS VARCHAR(40)) AS OBJECT_REV, ")
		        .append(" A.RESULTING_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.RESULTING_OBJECT_ID ,NULL AS SECURITY_GROUP ")
		        .append(" FROM SFSQA_INSP_PLAN_DESC I, SFPL_RESULTING_OBJECTS A, SFPL_CHANGE_REQUEST C   ")
		        .append(" WHERE    I.DOC_TYPE IN (?, ?, ?)   ").append(" AND      I.INSP_PLAN_ID = A.INSP_PLAN_ID   ").append(" AND      I.INSP_PLAN_REV = A.INSP_PLAN_REV   ")
		        .append(" AND      A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ").append(" AND   CONTAINS(I.SEARCH_COL_INSP , ?, 1) > 0  ").append(" UNION ALL ").append(" SELECT ")
		        .append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" M.OBJECT_TAG AS OBJECT_NAME, M.OBJECT_REV AS OBJECT_REV, ")
		        .append(" A.AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.AFFECTED_OBJECT_ID ,M.SECURITY_GROUP  ")
		        .append(" FROM SFCORE_MM_OBJECT M,  ").append("    SFPL_AFFECTED_OBJECTS A, ").append("    SFPL_CHANGE_REQUEST C ").append(" WHERE    M.OBJECT_ID = A.OBJECT_ID ")
		        .append(" AND      A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ").append(" AND   CONTAINS(M.SEARCH_COL_MM, ?, 1) > 0  ").append(" UNION ALL ").append(" SELECT ")
		        .append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" M.OBJECT_TAG AS OBJECT_NAME, M.OBJECT_REV AS OBJECT_REV, ")
		        .append(" A.RESULTING_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.RESULTING_OBJECT_ID ,M.SECURITY_GROUP  ")
		        .append(" FROM SFCORE_MM_OBJECT M,  ").append("      SFPL_RESULTING_OBJECTS A, ").append("      SFPL_CHANGE_REQUEST C ")
		        .append(" WHERE M.OBJECT_ID = A.OBJECT_ID ").append(" AND   A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ").append(" AND   CONTAINS(M.SEARCH_COL_MM , ?, 1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT ").append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" M.PART_NO AS OBJECT_NAME, M.PART_CHG AS OBJECT_REV, ")
		        .append(" A.AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.AFFECTED_OBJECT_ID ,I.SECURITY_GROUP  ")
		        .append(" FROM SFSQA_INSP_DEFINITION_REV I, ").append("      SFPL_ITEM_DESC_MASTER_ALL M,  ").append("      SFPL_AFFECTED_OBJECTS A,  ")
		        .append("      SFPL_CHANGE_REQUEST C ").append(" WHERE  M.ITEM_ID = I.ITEM_ID ").append(" AND    I.ITEM_ID = A.INSP_ITEM_ID ")
		        .append(" AND    I.OWNER_CODE = A.OWNER_CODE ").append(" AND    I.INSP_DEF_REV = A.INSP_DEF_REV ").append(" AND    A.AFFECTED_OBJECT_TYPE = I.DOC_TYPE ")
		        .append(" AND    A.AFFECTED_OBJECT_TYPE = ? ").append(" AND    A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ").append(" AND   CONTAINS(M.SEARCH_COL_ITEM , ?, 1) > 0 ")
		        .append(" UNION ALL ").append(" SELECT ").append(" C.CHANGE_REQUEST_ID,C.CHANGE_NO,C.CHANGE_TYPE,C.REQUESTED_BY_USERID, ")
		        .append(" C.TITLE AS CHANGE_TITLE,C.UPDT_USERID AS CHG_UPDT_USERID,  ")
		        .append(" TO_CHAR(C.TIME_STAMP, 'MONDDYYYYHH:MIAM') AS CHG_TIME_STAMP_CHR ,C.TIME_STAMP AS CHG_TIME_STAMP, ")
		        .append(" M.PART_NO AS OBJECT_NAME, M.PART_CHG AS OBJECT_REV, ")
		        .append(" A.RESULTING_OBJECT_TYPE AS OBJECT_TYPE, ? AS SOURCE,A.RESULTING_OBJECT_ID ,M.SECURITY_GROUP ")
		        .append(" FROM SFSQA_INSP_DEFINITION_REV I,  ").append("    SFPL_ITEM_DESC_MASTER_ALL M,  ").append("    SFPL_RESULTING_OBJECTS A,  ")
		        .append("    SFPL_CHANGE_REQUEST C ").append(" WHERE  M.ITEM_ID = I.ITEM_ID ").append(" AND    I.ITEM_ID = A.INSP_ITEM_ID ").append(" AND    I.OWNER_CODE = A.OWNER_CODE ")
		        .append(" AND    I.INSP_DEF_REV = A.INSP_DEF_REV ").append(" AND    A.RESULTING_OBJECT_TYPE = I.DOC_TYPE ").append(" AND    A.RESULTING_OBJECT_TYPE = ? ")
		        .append(" AND    A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ").append(" AND   CONTAINS(M.SEARCH_COL_ITEM , ?, 1) > 0 ").append(" ) X ").append(" ) Z ")
		        .append("   WHERE 1 = 1    ").append("   AND ROWNUM <= 10000 ");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// The leading tab only separates this clause from the previous text. In an ascending sort
		// Oracle places NULLs last, so for one CHANGE_NO the rows sort as "Affected", then
		// "Resulting", then the request's own row, whose SOURCE is NULL.
		selectSql.append("\tORDER BY Z.CHANGE_NO,Z.SOURCE    ");
		// Thirty-five values that follow the markers exactly. The request-text branch takes one
		// search value. Each object branch takes its SOURCE label first, then any DOC_TYPE or
		// object-type values, then the search string. Process plans add "Process Plan", inspection
		// plans add the three plan document types, and inspection definitions add "Inspection
		// Definition". The total is 1 + 4×2 + 2×3 + 2×5 + 2×2 + 2×3 = 35.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter("Affected");
		parameters.addParameter(searchString);
		parameters.addParameter("Resulting");
		parameters.addParameter(searchString);
		parameters.addParameter("Affected");
		parameters.addParameter(searchString);
		parameters.addParameter("Resulting");
		parameters.addParameter(searchString);
		parameters.addParameter("Affected");
		parameters.addParameter("Process Plan");
		parameters.addParameter(searchString);
		parameters.addParameter("Resulting");
		parameters.addParameter("Process Plan");
		parameters.addParameter(searchString);
		parameters.addParameter("Affected");
		parameters.addParameter("Inspection Plan");
		parameters.addParameter("CA Investigation Plan");
		parameters.addParameter("Audit Plan");
		parameters.addParameter(searchString);
		parameters.addParameter("Resulting");
		parameters.addParameter("Inspection Plan");
		parameters.addParameter("CA Investigation Plan");
		parameters.addParameter("Audit Plan");
		parameters.addParameter(searchString);
		parameters.addParameter("Affected");
		parameters.addParameter(searchString);
		parameters.addParameter("Resulting");
		parameters.addParameter(searchString);
		parameters.addParameter("Affected");
		parameters.addParameter("Inspection Definition");
		parameters.addParameter(searchString);
		parameters.addParameter("Resulting");
		parameters.addParameter("Inspection Definition");
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds manufacturing BOM revisions through nine branches. They match the BOM's own text, its
	 * parent item, a component item, a tool item, an attached multimedia object, a change request
	 * that lists the BOM as affected or resulting, its project, or its work location. Each branch
	 * fills only the detail columns of its own kind of hit (component, tool, object or change);
	 * the others are NULL.
	 */
	@Override
	public List bomSearchText(String searchString, String whereClause) {

		StringBuffer selectSql = new StringBuffer();

		// Inside X most branches put A.LOCATION_ID into WORK_LOC and LOC_TITLE and A.PROJECT into
		// PROJECT and PROJECT_DESC only as null or non-null markers. The outer CASE turns each
		// marker into the real value from the left-joined location L or project P, or NULL when
		// the marker is null. For example, a BOM with LOCATION_ID 7 gets L.WORK_LOC for location
		// 7, and a BOM with no project gets a NULL PROJECT. The left joins keep rows that have no
		// match.
		selectSql.append("SELECT ")
		        .append("     ITEM_ID,  ")
		        .append("     BOM_ID,   ")
		        .append("     BOM_NO,   ")
		        .append("     PART_NO,  ")
		        .append("     PART_CHG, ")
		        .append("     COMP_PART_NO, ")
		        .append("     COMP_PART_CHG,    ")
		        .append("     TOOL_NO,  ")
		        .append("     TOOL_REV, ")
		        .append("     OBJECT_TAG,   ")
		        .append("     OBJECT_REV,   ")
		        .append("     BOM_TYPE, ")
		        .append("     BOM_SUBTYPE,  ")
		        .append("     MFG_BOM_CHG,  ")
		        .append("     MFG_BOM_STATUS,   ")
		        .append("     PROGRAM,  ")
		        .append("     WORK_LOC, ")
		        .append("     LOC_TITLE,    ")
		        .append("     PROJECT,  ")
		        .append("     PROJECT_DESC, ")
		        .append("     ENG_GROUP,    ")
		        .append("     PLG_GROUP,    ")
		        .append("     CHANGE_TYPE,  ")
		        .append("     CHANGE_NO,    ")
		        .append("     UPDT_USERID,  ")
		        .append("     TIME_STAMP,    ")
		        .append("     SECURITY_GROUP    ")
		        .append(" FROM (    ")
		        .append(" SELECT  ")
		        .append("      X.ITEM_ID, ")
		        .append("      X.BOM_ID, ")
		        .append("      X.BOM_NO, ")
		        .append("      X.BOM_TYPE, ")
		        .append("      X.BOM_SUBTYPE, ")
		        .append("      X.MFG_BOM_CHG, ")
		        .append("      X.MFG_BOM_STATUS, ")
		        .append("      X.PROGRAM, ")
		        .append("      X.LOCATION_ID, ")
		        .append("      CASE WHEN X.WORK_LOC IS NULL THEN NULL ELSE L.WORK_LOC END AS WORK_LOC, ")
		        .append("      CASE WHEN X.LOC_TITLE IS NULL THEN NULL ELSE L.LOC_TITLE END AS LOC_TITLE, ")
		        .append("      CASE WHEN X.PROJECT IS NULL THEN NULL ELSE P.PROJECT END AS PROJECT, ")
		        .append("      CASE WHEN X.PROJECT_DESC IS NULL THEN NULL ELSE P.PROJECT_DESC END AS PROJECT_DESC, ")
		        .append("      X.ENG_GROUP, ")
		        .append("      X.PLG_GROUP, ")
		        .append("      X.UPDT_USERID, ")
		        .append("      X.TIME_STAMP, ")
		        .append("      X.TIME_STAMP_CHR , ")
		        .append("      X.PART_NO,PART_CHG,    ")
		        .append("      X.COMP_PART_NO,    ")
		        .append("      X.COMP_PART_CHG,    ")
		        .append("      X.TOOL_NO,    ")
		        .append("      X.TOOL_REV,    ")
		        .append("      X.OBJECT_TAG,    ")
		        .append("      X.OBJECT_REV,    ")
		        .append("      X.CHANGE_NO,    ")
		        .append("      X.CHANGE_TYPE, ")
		        .append("      X.SECURITY_GROUP ")
		        .append(" FROM ( ")

		        .append(" SELECT  ")
		        .append("      A.ITEM_ID,A.BOM_ID,A.BOM_NO,A.BOM_TYPE,A.BOM_SUBTYPE,A.MFG_BOM_CHG,A.MFG_BOM_STATUS,A.PROGRAM, ")
		        .append("      A.LOCATION_ID, ")
		        .append("      A.LOCATION_ID AS WORK_LOC,   ")
		        .append("      A.LOCATION_ID AS LOC_TITLE,   ")
		        .append("      A.PROJECT AS PROJECT,   ")
		        .append("      A.PROJECT AS PROJECT_DESC,    ")
		        .append("      A.ENG_GROUP,A.PLG_GROUP,A.UPDT_USERID,A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR , ")
		        .append("      I.PART_NO,I.PART_CHG,    ")
		        .append("      NULL AS COMP_PART_NO,    ")
		        .append("      NULL AS COMP_PART_CHG,    ")
		        .append("      NULL AS TOOL_NO,    ")
		        .append("      NULL AS TOOL_REV,    ")
		        .append("      NULL AS OBJECT_TAG,    ")
		        .append("      NULL AS OBJECT_REV,    ")
		        .append("      NULL AS CHANGE_NO,    ")
		        .append("      NULL AS CHANGE_TYPE ")
		        .append("      ,A.SECURITY_GROUP ")

		        .append(" FROM SFPL_MFG_BOM_REV A,  ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL I ")
		        .append(" WHERE A.ITEM_ID = I.ITEM_ID   ")
		        .append(" AND CONTAINS (A.SEARCH_COL , ? , 1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT  ")
		        .append("      A.ITEM_ID,A.BOM_ID,A.BOM_NO,A.BOM_TYPE,A.BOM_SUBTYPE,A.MFG_BOM_CHG,A.MFG_BOM_STATUS,A.PROGRAM, ")
		        .append("      A.LOCATION_ID, ")
		        .append("      A.LOCATION_ID AS WORK_LOC,   ")
		        .append("      A.LOCATION_ID AS LOC_TITLE,   ")
		        .append("      A.PROJECT AS PROJECT,   ")
		        .append("      A.PROJECT AS PROJECT_DESC,    ")
		        .append("      A.ENG_GROUP,A.PLG_GROUP,A.UPDT_USERID,A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR , ")
		        .append("      I.PART_NO,I.PART_CHG,    ")
		        .append("      NULL AS COMP_PART_NO,    ")
		        .append("      NULL AS COMP_PART_CHG,    ")
		        .append("      NULL AS TOOL_NO,    ")
		        .append("      NULL AS TOOL_REV,    ")
		        .append("      NULL AS OBJECT_TAG,    ")
		        .append("      NULL AS OBJECT_REV,    ")
		        .append("      NULL AS CHANGE_NO,    ")
		        .append("      NULL AS CHANGE_TYPE ")
		        .append("      ,A.SECURITY_GROUP ")

		        .append(" FROM SFPL_MFG_BOM_REV A,  ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL I ")
		        .append(" WHERE A.ITEM_ID = I.ITEM_ID   ")
		        .append(" AND CONTAINS (I.SEARCH_COL_ITEM , ?,1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT  ")
		        .append("      A.ITEM_ID,A.BOM_ID,A.BOM_NO,A.BOM_TYPE,A.BOM_SUBTYPE,A.MFG_BOM_CHG,A.MFG_BOM_STATUS,A.PROGRAM, ")
		        .append("      A.LOCATION_ID, ")
		        .append("      A.LOCATION_ID AS WORK_LOC,   ")
		        .append("      A.LOCATION_ID AS LOC_TITLE,   ")
		        .append("      A.PROJECT AS PROJECT,   ")
		        .append("      A.PROJECT AS PROJECT_DESC,    ")
		        .append("      A.ENG_GROUP,A.PLG_GROUP,A.UPDT_USERID,A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ")
		        .append("      I.PART_NO,I.PART_CHG,    ")
		        .append("      IC.PART_NO AS COMP_PART_NO,    ")
		        .append("      IC.PART_CHG AS COMP_PART_CHG,    ")
		        .append("      NULL AS TOOL_NO,    ")
		        .append("      NULL AS TOOL_REV,    ")
		        .append("      NULL AS OBJECT_TAG,    ")
		        .append("      NULL AS OBJECT_REV,    ")
		        .append("      NULL AS CHANGE_NO,    ")
		        .append("      NULL AS CHANGE_TYPE ")
		        .append("      ,A.SECURITY_GROUP ")

		        .append(" FROM SFPL_MFG_BOM_REV A, ")
		        .append("    SFPL_MFG_BOM_COMP C, ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL I, ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL IC ")
		        .append(" WHERE A.BOM_ID = C.BOM_ID   ")
		        .append(" AND   C.ITEM_ID = IC.ITEM_ID ")
		        .append(" AND   A.ITEM_ID =I.ITEM_ID ")
		        .append(" AND CONTAINS (IC.SEARCH_COL_ITEM , ?,1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT  ")

		        .append("      A.ITEM_ID,A.BOM_ID,A.BOM_NO,A.BOM_TYPE,A.BOM_SUBTYPE,A.MFG_BOM_CHG,A.MFG_BOM_STATUS,A.PROGRAM, ")
		        .append("      A.LOCATION_ID, ")
		        .append("      A.LOCATION_ID AS WORK_LOC,   ")
		        .append("      A.LOCATION_ID AS LOC_TITLE,   ")
		        .append("      A.PROJECT AS PROJECT,   ")
		        .append("      A.PROJECT AS PROJECT_DESC,    ")
		        .append("      A.ENG_GROUP,A.PLG_GROUP,A.UPDT_USERID,A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ")
		        .append("      I.PART_NO,I.PART_CHG,    ")
		        .append("      NULL AS COMP_PART_NO,    ")
		        .append("      NULL AS COMP_PART_CHG,    ")
		        .append("      IT.PART_NO AS TOOL_NO,    ")
		        .append("      IT.PART_CHG AS TOOL_REV,    ")
		        .append("      NULL AS OBJECT_TAG,    ")
		        .append("      NULL AS OBJECT_REV,    ")
		        .append("      NULL AS CHANGE_NO,    ")
		        .append("      NULL AS CHANGE_TYPE ")
		        .append("      ,A.SECURITY_GROUP ")

		        .append(" FROM SFPL_MFG_BOM_REV A, ")
		        .append("    SFPL_MFG_BOM_TOOL T, ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL I, ")
		        .append("      SFPL_ITEM_DESC_MASTER_ALL IT ")
		        .append(" WHERE A.BOM_ID = T.BOM_ID   ")
		        .append(" AND   T.ITEM_ID = IT.ITEM_ID ")
		        .append(" AND   A.ITEM_ID =I.ITEM_ID ")
		        .append(" AND CONTAINS (IT.SEARCH_COL_ITEM, ?,1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT  ")

		        .append("     A.ITEM_ID,A.BOM_ID,A.BOM_NO,A.BOM_TYPE,A.BOM_SUBTYPE,A.MFG_BOM_CHG,A.MFG_BOM_STATUS,A.PROGRAM, ")
		        .append("     A.LOCATION_ID, ")
		        .append("     A.LOCATION_ID AS WORK_LOC,   ")
		        .append("     A.LOCATION_ID AS LOC_TITLE,   ")
		        .append("     A.PROJECT AS PROJECT,   ")
		        .append("     A.PROJECT AS PROJECT_DESC,    ")
		        .append("     A.ENG_GROUP,A.PLG_GROUP,A.UPDT_USERID,A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ")
		        .append("     I.PART_NO,I.PART_CHG,    ")
		        .append("     NULL AS COMP_PART_NO,    ")
		        .append("     NULL AS COMP_PART_CHG,    ")
		        .append("     NULL AS TOOL_NO,    ")
		        .append("     NULL AS TOOL_REV,    ")
		        .append("     MO.OBJECT_TAG,    ")
		        .append("     MO.OBJECT_REV,    ")
		        .append("     NULL AS CHANGE_NO,    ")
		        .append("     NULL AS CHANGE_TYPE ")
		        .append("      ,A.SECURITY_GROUP ")

		        .append(" FROM SFPL_MFG_BOM_REV A,  ")
		        .append("      SFPL_MFG_BOM_MM_OBJECT M,  ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL I, ")
		        .append("    SFCORE_MM_OBJECT MO ")
		        .append(" WHERE A.BOM_ID = M.BOM_ID ")
		        .append(" AND A.ITEM_ID = I.ITEM_ID ")
		        .append(" AND M.OBJECT_ID = MO.OBJECT_ID ")
		        .append(" AND CONTAINS (MO.SEARCH_COL_MM , ?,1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT  ")

		        .append("      A.ITEM_ID,A.BOM_ID,A.BOM_NO,A.BOM_TYPE,A.BOM_SUBTYPE,A.MFG_BOM_CHG,A.MFG_BOM_STATUS,A.PROGRAM, ")
		        .append("      A.LOCATION_ID, ")
		        .append("      A.LOCATION_ID AS WORK_LOC,   ")
		        .append("      A.LOCATION_ID AS LOC_TITLE,   ")
		        .append("      A.PROJECT AS PROJECT,   ")
		        .append("      A.PROJECT AS PROJECT_DESC,    ")
		        .append("      A.ENG_GROUP,A.PLG_GROUP,A.UPDT_USERID,A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ")
		        .append("      I.PART_NO,I.PART_CHG,    ")
		        .append("      NULL AS COMP_PART_NO,    ")
		        .append("      NULL AS COMP_PART_CHG,    ")
		        .append("      NULL AS TOOL_NO,    ")
		        .append("      NULL AS TOOL_REV,    ")
		        .append("      NULL AS OBJECT_TAG,    ")
		        .append("      NULL AS OBJECT_REV,    ")
		        .append("      C.CHANGE_NO,    ")
		        .append("      C.CHANGE_TYPE ")
		        .append("      ,A.SECURITY_GROUP ")

		        .append(" FROM SFPL_MFG_BOM_REV A,  ")
		        .append("    SFPL_AFFECTED_OBJECTS O,  ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL I,  ")
		        .append("    SFPL_CHANGE_REQUEST C ")
		        .append(" WHERE A.BOM_ID = O.BOM_ID ")
		        .append(" AND   A.ITEM_ID = I.ITEM_ID ")
		        .append(" AND   O.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ")
		        .append(" AND CONTAINS (C.SEARCH_COL_CHG , ?,1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT  ")

		        .append("       A.ITEM_ID,A.BOM_ID,A.BOM_NO,A.BOM_TYPE,A.BOM_SUBTYPE,A.MFG_BOM_CHG,A.MFG_BOM_STATUS,A.PROGRAM, ")
		        .append("       A.LOCATION_ID, ")
		        .append("       A.LOCATION_ID AS WORK_LOC,   ")
		        .append("       A.LOCATION_ID AS LOC_TITLE,   ")
		        .append("       A.PROJECT AS PROJECT,   ")
		        .append("       A.PROJECT AS PROJECT_DESC,    ")
		        .append("       A.ENG_GROUP,A.PLG_GROUP,A.UPDT_USERID,A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ")
		        .append("       I.PART_NO,I.PART_CHG,    ")
		        .append("       NULL AS COMP_PART_NO,    ")
		        .append("       NULL AS COMP_PART_CHG,    ")
		        .append("       NULL AS TOOL_NO,    ")
		        .append("       NULL AS TOOL_REV,    ")
		        .append("       NULL AS OBJECT_TAG,    ")
		        .append("       NULL AS OBJECT_REV,    ")
		        .append("       C.CHANGE_NO,    ")
		        .append("       C.CHANGE_TYPE ")
		        .append("      ,A.SECURITY_GROUP ")

		        .append(" FROM SFPL_MFG_BOM_REV A,  ")
		        .append("    SFPL_RESULTING_OBJECTS O,  ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL I,  ")
		        .append("    SFPL_CHANGE_REQUEST C ")
		        .append(" WHERE A.BOM_ID = O.BOM_ID ")
		        .append(" AND   A.ITEM_ID = I.ITEM_ID ")
		        .append(" AND   O.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID ")
		        .append(" AND CONTAINS (C.SEARCH_COL_CHG , ?,1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT  ")
		        .append("       A.ITEM_ID,A.BOM_ID,A.BOM_NO,A.BOM_TYPE,A.BOM_SUBTYPE,A.MFG_BOM_CHG,A.MFG_BOM_STATUS,A.PROGRAM, ")
		        .append("       A.LOCATION_ID, ")
		        .append("       A.LOCATION_ID AS WORK_LOC,   ")
		        .append("       A.LOCATION_ID AS LOC_TITLE,   ")
		        .append("       P.PROJECT,   ")
		        .append("       P.PROJECT_DESC,    ")
		        .append("       A.ENG_GROUP,A.PLG_GROUP,A.UPDT_USERID,A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ")
		        .append("       I.PART_NO,I.PART_CHG,    ")
		        .append("       NULL AS COMP_PART_NO,    ")
		        .append("       NULL AS COMP_PART_CHG,    ")
		        .append("       NULL AS TOOL_NO,    ")
		        .append("       NULL AS TOOL_REV,    ")
		        .append("       NULL AS OBJECT_TAG,    ")
		        .append("       NULL AS OBJECT_REV,    ")
		        .append("       NULL AS CHANGE_NO,    ")
		        .append("       NULL AS CHANGE_TYPE ")
		        .append("      ,A.SECURITY_GROUP ")

		        .append(" FROM SFPL_MFG_BOM_REV A, ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL I,  ")
		        .append("    SFFND_PROJECT_DEF P ")
		        .append(" WHERE A.ITEM_ID = I.ITEM_ID ")
		        .append(" AND A.PROJECT= P.PROJECT ")
		        .append(" AND CONTAINS (P.SEARCH_COL , ?,1) > 0  ")
		        .append(" UNION ALL ").append(" SELECT  ")

		        .append("      A.ITEM_ID,A.BOM_ID,A.BOM_NO,A.BOM_TYPE,A.BOM_SUBTYPE,A.MFG_BOM_CHG,A.MFG_BOM_STATUS,A.PROGRAM, ")
		        .append("      A.LOCATION_ID, ")
		        .append("      L.WORK_LOC,   ")
		        .append("      L.LOC_TITLE,   ")
		        .append("      A.PROJECT AS PROJECT,   ")
		        .append("      A.PROJECT AS PROJECT_DESC,    ")
		        .append("      A.ENG_GROUP,A.PLG_GROUP,A.UPDT_USERID,A.TIME_STAMP,TO_CHAR(A.TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ")
		        .append("      I.PART_NO,I.PART_CHG,    ")
		        .append("      NULL AS COMP_PART_NO,    ")
		        .append("      NULL AS COMP_PART_CHG,    ")
		        .append("      NULL AS TOOL_NO,    ")
		        .append("      NULL AS TOOL_REV,    ")
		        .append("      NULL AS OBJECT_TAG,    ")
		        .append("      NULL AS OBJECT_REV,    ")
		        .append("      NULL AS CHANGE_NO,    ")
		        .append("      NULL AS CHANGE_TYPE ")
		        .append("      ,A.SECURITY_GROUP ")

		        .append(" FROM SFPL_MFG_BOM_REV A, ")
		        .append("    SFPL_ITEM_DESC_MASTER_ALL I,  ")
		        .append("    SFFND_WORK_LOC_DEF L ")
		        .append(" WHERE A.ITEM_ID = I.ITEM_ID ")
		        .append(" AND A.LOCATION_ID = L.LOCATION_ID ")
		        .append(" AND CONTAINS (L.SEARCH_COL , ?,1) > 0  ")

		        .append(" ) X ").append("   LEFT OUTER JOIN SFFND_PROJECT_DEF P ").append("   ON X.PROJECT= P.PROJECT ").append("   LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ")
		        .append("   ON  X.LOCATION_ID = L.LOCATION_ID ").append(" ) Z ").append(" WHERE  ROWNUM <= 10000");
		// The outer WHERE begins with the ROWNUM test, so the filter is joined with AND like the
		// other methods even without a 1 = 1 base. It can name any column of Z.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// Nine search values, one per branch in order: BOM text, parent item, component item, tool
		// item, multimedia object, affected-object change, resulting-object change, project, work
		// location.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds process plans through their subjects, or task groups as they are renamed in the
	 * output. A plan is returned when a subject's part row or the subject itself matches the
	 * search. Each row pairs the plan, its revision, the subject's title, status, revision and
	 * number, and the subject part's number and title. DISTINCT collapses rows that the joins
	 * produce more than once with identical values.
	 */
	@Override
	public List mroPlanSearchText(String searchString, String whereClause) {
		// The two CONTAINS tests are ORed inside one query rather than UNION ALL branches, so a
		// row that matches both is produced once. DOC_TYPE 'Process Plan' is a literal in the
		// text. The joins require the subject, its part row, the plan header and the revision all
		// to share PLAN_ID and PLAN_UPDT_NO.
		StringBuilder selectSql = new StringBuilder().append("SELECT ").append("\tPLAN_NO,").append("\tPLAN_ID,").append("\tPLAN_VERSION,").append("\tPLAN_REVISION,")
		        .append("\tPLAN_ALTERATIONS,").append("\tPART_NO,").append("\tPLAN_TITLE,").append("\tPLAN_STATUS,").append("\tPLAN_TYPE,").append("\tUPDT_USERID,")
		        .append("\tSECURITY_GROUP,").append("\tTIME_STAMP,").append("\tTO_CHAR(TIME_STAMP,'MONDDYYYYHH:MIAM') AS TIME_STAMP_CHR, ")
		        .append("\tTASK_GROUP_ITEM_NO,").append("\tTASK_GROUP_ITEM_TITLE,").append("\tTASK_GROUP_TITLE,").append("\tTASK_GROUP_STATUS,")
		        .append("\tTASK_GROUP_REV, ").append("\tTASK_GROUP_NO ").append("FROM (").append("\tSELECT DISTINCT ").append("\t\tA.PLAN_NO,")
		        .append("\t\tA.PLAN_ID,").append("\t\tB.PLAN_VERSION,").append("\t\tB.PLAN_REVISION,").append("\t\tB.PLAN_ALTERATIONS,").append("\t\tA.PART_NO,")
		        .append("\t\tA.PLAN_TITLE,").append("\t\tB.REV_STATUS AS PLAN_STATUS,").append("\t\tA.PLAN_TYPE,").append("\t\tA.UPDT_USERID,")
		        .append("\t\tA.SECURITY_GROUP,").append("\t\tA.TIME_STAMP, ").append("\t\tD.PART_NO AS TASK_GROUP_ITEM_NO, ")
		        .append("\t\tD.PART_TITLE AS TASK_GROUP_ITEM_TITLE, ").append("\t\tE.TITLE AS TASK_GROUP_TITLE, ")
		        .append("\t\tE.SUBJECT_STATUS AS TASK_GROUP_STATUS, ").append("\t\tE.SUBJECT_REV AS TASK_GROUP_REV, ")
		        .append("\t\tE.SUBJECT_NO AS TASK_GROUP_NO ").append("\tFROM ").append("\t\tSFOR_SFPL_PLAN_SUBJECT E, ")
		        .append("\t\tSFOR_SFPL_PLAN_SUBJECT_PART D, ").append("\t\tSFPL_PLAN_DESC A, ").append("\t\tSFPL_PLAN_REV B ").append("\tWHERE ")
		        .append("\t\tE.PLAN_ID = D.PLAN_ID ").append("\t\tAND E.PLAN_UPDT_NO = D.PLAN_UPDT_NO ").append("\t\tAND E.SUBJECT_NO = D.SUBJECT_NO ")
		        .append("\t\tAND A.PLAN_ID = E.PLAN_ID ").append("\t\tAND A.PLAN_UPDT_NO = E.PLAN_UPDT_NO ").append("\t\tAND A.PLAN_ID = B.PLAN_ID ")
		        .append("\t\tAND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ").append("\t\tAND A.DOC_TYPE='Process Plan' ").append("\t\tAND (")
		        .append("\t\t\t CONTAINS (D.SEARCH_COL,?) > 0 OR").append("\t\t\t CONTAINS (E.SEARCH_COL,?) > 0 )").append("\t\t)").append(" \tWHERE 1=1 ")
		        .append("\t\tAND ROWNUM <= 10000");

		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// Two copies of the search string: the first for the subject-part test, the second for the
		// subject test, matching their order inside the OR.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(searchString);
		parameters.addParameter(searchString);
		return queryForList(selectSql.toString(), parameters);
	}
}
