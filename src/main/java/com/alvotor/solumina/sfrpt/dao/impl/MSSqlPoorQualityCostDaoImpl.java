/*
 * Builds and runs two SQL Server queries that split the cost of orders whose status is CLOSE among
 * roles (SCRAP, Rework, Repair, Manufacturing) and give each role's cost as a percentage of a
 * total. Both methods have the same shape. The ORD CTE picks orders by location, program, project,
 * part and date range, and the OPER CTE adds their operations with status CLOSE. Three UNION ALL
 * branches then price scrap quantity, labor time and as-worked parts. One method totals per part
 * number over a list of parts, the other totals per order for a single part, and in each the
 * positional parameters must be added in exactly the order their placeholders appear in the SQL
 * text.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Overrides the two cost queries of PoorQualityCostDaoImpl with text that uses the T-SQL
 * convert(FLOAT, ...) form, and runs each through the inherited queryForList.
 */
public class MSSqlPoorQualityCostDaoImpl extends PoorQualityCostDaoImpl {

	/**
	 * Returns one row per part number, cost role and security group, where PERCENTAGE_COST is that
	 * group's share of all cost for the same part; startDate and endDate must be text in
	 * MM/DD/YYYY form to match the conversion format in the SQL.
	 */
	@Override
	public List selectPoorQualityCostPartWise(String locationId, String programList, String projectList, String partNoList,
			String startDate, String endDate) {

		// Scrap cost is ORDER_SCRAP_QTY times STD_COST, labor cost is BURDENED_RATE times the
		// signoff-minus-signon span converted to FLOAT, and parts cost is STD_COST signed +1 for
		// USE and -1 for REMOVE, so a part used at 50 and later removed nets 0; rows with zero
		// scrap or a zero or null rate or cost are dropped, and item cost is read only from
		// program detail rows whose PROGRAM and LOCATION_ID are both 'ANY'.
		StringBuffer sql = new StringBuffer();
		// An order must start on or after startDate and end on or before endDate; a null PROGRAM
		// is matched as 'N/A'. After grouping, WHERE COST <> 0 drops groups whose entries cancel
		// out, and the window SUM runs over what remains for each part, so 200 scrap and 300
		// rework give 40 and 60 percent. MFG_COST/COST is 1 for Manufacturing or MFG groups and 0
		// for all others, so the others sort first.
		sql
				.append("WITH ORD(ORDER_ID, ITEM_ID, PART_NO, PART_CHG, ORDER_SCRAP_QTY, SECURITY_GROUP) AS (")
				.append("     SELECT ORDER_ID, ")
				.append("            ITEM_ID, ")
				.append("            PART_NO, ")
				.append(" \t        PART_CHG, ")
				.append("            ORDER_SCRAP_QTY, ")
				.append("            SECURITY_GROUP ")
				.append("       FROM SFWID_ORDER_DESC ")
				.append("      WHERE ORDER_STATUS = ? ")
				.append("        AND ASGND_LOCATION_ID = ? ")
				.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL)) X1")
				.append("                            WHERE COLUMN_VALUE = COALESCE ( PROGRAM, 'N/A')) ")
				.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL)) X2")
				.append("                            WHERE COLUMN_VALUE = COALESCE(PROJECT,?)) ")
				.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL)) X3")
				.append("                            WHERE COLUMN_VALUE = PART_NO) ")
				.append("        AND SFMFG.SFDB_TRUNC_DATE(ACTUAL_START_DATE) >= SFMFG.SFDB_VARCHAR_TO_DATE(?,'MM/DD/YYYY') ")
				.append("        AND SFMFG.SFDB_TRUNC_DATE(ACTUAL_END_DATE) <= SFMFG.SFDB_VARCHAR_TO_DATE(?,'MM/DD/YYYY') ")
				.append("     ), ")
				.append("     OPER(ORDER_ID, ITEM_ID, PART_NO, PART_CHG, SECURITY_GROUP, OPER_KEY, OPER_TYPE_ROLE, STEP_KEY, ASGND_LOCATION_ID, ASGND_DEPARTMENT_ID, ASGND_CENTER_ID) AS ( ")
				.append("     SELECT A.ORDER_ID, ")
				.append("            A.ITEM_ID, ")
				.append("            A.PART_NO, ")
				.append("            A.PART_CHG, ")
				.append("            A.SECURITY_GROUP, ")
				.append("            OPER_KEY, ")
				.append("            OPER_TYPE_ROLE, ")
				.append("            STEP_KEY, ")
				.append("            B.ASGND_LOCATION_ID, ")
				.append("            B.ASGND_DEPARTMENT_ID, ")
				.append("            B.ASGND_CENTER_ID ")
				.append("       FROM ORD A, ")
				.append("            SFWID_OPER_DESC B, ")
				.append("            SFFND_OPER_TYPE_DEF OPER_DEF ")
				.append("      WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("        AND B.OPER_TYPE = OPER_DEF.OPER_TYPE ")
				.append("        AND B.OPER_STATUS = ? ")
				.append("     ) ")
				.append("SELECT PART_NO, OPER_TYPE_ROLE, SECURITY_GROUP,  ")
				.append("( COST / SUM( COST ) OVER ( PARTITION BY PART_NO ) * 100) AS PERCENTAGE_COST")
				.append("  FROM ( ")
				.append("SELECT PART_NO, ")
				.append("       OPER_TYPE_ROLE, ")
				.append("       SECURITY_GROUP, ")
				.append("       SUM(COST) AS COST, ")
				.append("       SUM(CASE WHEN OPER_TYPE_ROLE = ? THEN COST WHEN OPER_TYPE_ROLE = ? THEN COST ELSE 0 END) AS MFG_COST ")
				.append(" FROM (SELECT A.ITEM_ID, ")
				.append("              A.PART_NO, ")
				.append("              A.PART_CHG, ")
				.append("              ? AS OPER_TYPE_ROLE, ")
				.append("              A.SECURITY_GROUP, ")
				.append("              (ORDER_SCRAP_QTY * STD_COST) AS COST ")
				.append("         FROM ORD A, ")
				.append("              SFPL_ITEM_DESC_MASTER_ALL B, ")
				.append("              SFPL_ITEM_PROGRAM_DETAILS C ")
				.append("        WHERE A.ITEM_ID = B.ITEM_ID ")
				.append("          AND ORDER_SCRAP_QTY <> 0 ")
				.append("          AND COALESCE(STD_COST,0) <> 0 ")
				.append("          AND B.ITEM_ID = C.ITEM_ID ")
				.append("          AND C.PROGRAM = 'ANY' ")
				.append("          AND C.LOCATION_ID = 'ANY' ")
				.append("        UNION ALL ")
				.append("       SELECT A.ITEM_ID, ")
				.append("              A.PART_NO, ")
				.append("              A.PART_CHG, ")
				.append("              (CASE WHEN OPER_TYPE_ROLE IN (?,?) THEN OPER_TYPE_ROLE ELSE ? END) AS OPER_TYPE_ROLE, ")
				.append("              A.SECURITY_GROUP, ")
				.append("              (BURDENED_RATE * convert(FLOAT, SFMFG.SFDB_TSTZ_TO_DATE(signoff_time_stamp) - SFMFG.SFDB_TSTZ_TO_DATE(signon_time_stamp))) AS COST ")
				.append("         FROM OPER A, ")
				.append("              SFFND_WORK_CENTER_DEF B, ")
				.append("              SFFND_USER_ACTIVITY C ")
				.append("        WHERE A.ASGND_LOCATION_ID = B.LOCATION_ID ")
				.append("          AND A.ASGND_DEPARTMENT_ID = B.DEPARTMENT_ID ")
				.append("          AND A.ASGND_CENTER_ID = B.CENTER_ID ")
				.append("          AND A.ORDER_ID = C.ORDER_ID ")
				.append("          AND A.OPER_KEY = C.OPER_KEY ")
				.append("          AND A.STEP_KEY = C.STEP_KEY ")
				.append("          AND COALESCE(BURDENED_RATE,0) <> 0 ")
				.append("        UNION ALL ")
				.append("       SELECT A.ITEM_ID, ")
				.append("              A.PART_NO, ")
				.append("              A.PART_CHG, ")
				.append("              (CASE WHEN OPER_TYPE_ROLE IN (?,?) THEN OPER_TYPE_ROLE ELSE ? END) AS OPER_TYPE_ROLE, ")
				.append("              A.SECURITY_GROUP, ")
				.append("              (STD_COST * (CASE WHEN PART_ACTION = ? THEN ? ELSE ? END)) AS COST ")
				.append("         FROM OPER A, ")
				.append("              SFWID_AS_WORKED_BOM B, ")
				.append("              SFPL_ITEM_DESC_MASTER_ALL C, ")
				.append("              SFPL_ITEM_PROGRAM_DETAILS D ")
				.append("        WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("\t\t  AND A.OPER_KEY = B.OPER_KEY ")
				.append("\t\t  AND A.STEP_KEY = B.STEP_KEY ")
				.append("          AND B.ASGND_ITEM_ID = C.ITEM_ID ")
				.append("          AND B.PART_ACTION IN (?,?) ")
				.append("          AND COALESCE(STD_COST,0) <> 0 ")
				.append("          AND C.ITEM_ID = D.ITEM_ID ")
				.append("          AND D.PROGRAM = 'ANY' ")
				.append("          AND D.LOCATION_ID = 'ANY' ")
				.append("      ) T1 ")
				.append(" GROUP BY ")
				.append("       PART_NO, OPER_TYPE_ROLE, SECURITY_GROUP ")
				.append("      ) T2 ")
				.append(" WHERE COST <> 0 ")
				.append(" ORDER BY ")
				.append("       MFG_COST/COST ");

		ParameterHolder parameters = new ParameterHolder();
		// Order status for ORD and the location it must be assigned to.
		parameters.addParameter("CLOSE");
		parameters.addParameter(locationId);
		// Label and caller's list for the program picklist call; each picklist call gets ';' as
		// its separator argument.
		parameters.addParameter("PROGRAM");
		parameters.addParameter(programList);
		// Label and caller's list for the project picklist call.
		parameters.addParameter("PROJECT");
		parameters.addParameter(projectList);
		// Value a null PROJECT is replaced with before it is compared to the project list.
		parameters.addParameter("N/A");
		// Label and caller's list for the part number picklist call.
		parameters.addParameter("PART_NO");
		parameters.addParameter(partNoList);
		// Start and end of the date window, both parsed with MM/DD/YYYY.
		parameters.addParameter(startDate);
		parameters.addParameter(endDate);
		// Operation status an operation needs to enter the OPER CTE.
		parameters.addParameter("CLOSE");
		// The two roles whose cost counts toward MFG_COST in the sort key.
		parameters.addParameter("Manufacturing");
		parameters.addParameter("MFG");
		// Role given to every scrap-cost row.
		parameters.addParameter("SCRAP");
		// Labor rows keep a Rework or Repair role and map any other operation role to
		// Manufacturing.
		parameters.addParameter("Rework");
		parameters.addParameter("Repair");
		parameters.addParameter("Manufacturing");
		// The same role mapping for as-worked parts rows.
		parameters.addParameter("Rework");
		parameters.addParameter("Repair");
		parameters.addParameter("Manufacturing");
		// A USE action multiplies STD_COST by 1 and any other action by -1.
		parameters.addParameter("USE");
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		// Only USE and REMOVE actions are priced; toUpperCase turns the second value into REMOVE.
		parameters.addParameter("USE");
		parameters.addParameter("Remove".toUpperCase());

		// Runs the text with its 26 bound values, which match its 26 placeholders one for one.
		return queryForList(sql.toString(), parameters);
	}

	/**
	 * Same cost split, but totalled per ORDER_ID and ORDER_NO and limited to orders whose PART_NO
	 * equals partNo exactly, so PERCENTAGE_COST is a role's share of its own order's total.
	 */
	@Override
	public List selectPoorQualityCostOrderWise(String locationId, String programList, String projectList, String partNo,
			String startDate, String endDate) {

		// Differs from the part-wise text only in grouping by ORDER_ID and ORDER_NO instead of
		// PART_NO, in the PART_NO = ? filter, and in partitioning the window by ORDER_ID; the
		// pricing branches, filters and MFG_COST/COST order are unchanged.
		StringBuffer sql = new StringBuffer();
		// Within one order, 120 of Rework labor and 80 of Manufacturing labor give 60 and 40
		// percent.
		sql
				.append("WITH ORD(ORDER_ID, ORDER_NO, ITEM_ID, ORDER_SCRAP_QTY, SECURITY_GROUP) AS (")
				.append("     SELECT ORDER_ID, ")
				.append("            ORDER_NO, ")
				.append("            ITEM_ID, ")
				.append("            ORDER_SCRAP_QTY, ")
				.append("            SECURITY_GROUP ")
				.append("       FROM SFWID_ORDER_DESC ")
				.append("      WHERE ORDER_STATUS = ? ")
				.append("        AND ASGND_LOCATION_ID = ? ")
				.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL)) X1")
				.append("                            WHERE COLUMN_VALUE = COALESCE ( PROGRAM, 'N/A')) ")
				.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL)) X2")
				.append("                            WHERE COLUMN_VALUE = COALESCE(PROJECT,?)) ")
				.append("        AND PART_NO = ? ")
				.append("        AND SFMFG.SFDB_TRUNC_DATE(ACTUAL_START_DATE) >= SFMFG.SFDB_VARCHAR_TO_DATE(?,'MM/DD/YYYY') ")
				.append("        AND SFMFG.SFDB_TRUNC_DATE(ACTUAL_END_DATE) <= SFMFG.SFDB_VARCHAR_TO_DATE(?,'MM/DD/YYYY') ")
				.append("     ), ")
				.append("     OPER(ORDER_ID, ORDER_NO, SECURITY_GROUP, OPER_KEY, OPER_TYPE_ROLE, STEP_KEY, ASGND_LOCATION_ID, ASGND_DEPARTMENT_ID, ASGND_CENTER_ID) AS ( ")
				.append("     SELECT A.ORDER_ID, ")
				.append("            A.ORDER_NO, ")
				.append("            A.SECURITY_GROUP, ")
				.append("            OPER_KEY, ")
				.append("            OPER_TYPE_ROLE, ")
				.append("            STEP_KEY, ")
				.append("            B.ASGND_LOCATION_ID, ")
				.append("            B.ASGND_DEPARTMENT_ID, ")
				.append("            B.ASGND_CENTER_ID ")
				.append("       FROM ORD A, ")
				.append("            SFWID_OPER_DESC B, ")
				.append("            SFFND_OPER_TYPE_DEF OPER_DEF ")
				.append("      WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("        AND B.OPER_TYPE = OPER_DEF.OPER_TYPE ")
				.append("        AND B.OPER_STATUS = ? ")
				.append("     ) ")
				.append("SELECT ORDER_ID, ORDER_NO, OPER_TYPE_ROLE, SECURITY_GROUP, ")
				.append("(COST / SUM(COST) OVER(PARTITION BY ORDER_ID) * 100) AS PERCENTAGE_COST")
				.append("  FROM ( ")
				.append("SELECT ORDER_ID, ")
				.append("       ORDER_NO, ")
				.append("       OPER_TYPE_ROLE, ")
				.append("       SECURITY_GROUP, ")
				.append("       SUM(COST) AS COST, ")
				.append("       SUM(CASE WHEN OPER_TYPE_ROLE = ? THEN COST WHEN OPER_TYPE_ROLE = ? THEN COST ELSE 0 END) AS MFG_COST ")
				.append(" FROM (SELECT A.ORDER_ID, ")
				.append("              A.ORDER_NO, ")
				.append("              ? AS OPER_TYPE_ROLE, ")
				.append("              A.SECURITY_GROUP, ")
				.append("              (ORDER_SCRAP_QTY * STD_COST) AS COST ")
				.append("         FROM ORD A, ")
				.append("              SFPL_ITEM_DESC_MASTER_ALL B, ")
				.append("              SFPL_ITEM_PROGRAM_DETAILS C ")
				.append("        WHERE A.ITEM_ID = B.ITEM_ID ")
				.append("          AND ORDER_SCRAP_QTY <> 0 ")
				.append("          AND COALESCE(STD_COST,0) <> 0 ")
				.append("          AND B.ITEM_ID = C.ITEM_ID ")
				.append("          AND C.PROGRAM = 'ANY' ")
				.append("          AND C.LOCATION_ID = 'ANY' ")
				.append("        UNION ALL ")
				.append("       SELECT A.ORDER_ID, ")
				.append("              A.ORDER_NO, ")
				.append("              (CASE WHEN OPER_TYPE_ROLE IN (?,?) THEN OPER_TYPE_ROLE ELSE ? END) AS OPER_TYPE_ROLE, ")
				.append("              A.SECURITY_GROUP, ")
				.append("              (BURDENED_RATE * convert(FLOAT, SFMFG.SFDB_TSTZ_TO_DATE(signoff_time_stamp) - SFMFG.SFDB_TSTZ_TO_DATE(signon_time_stamp))) AS COST ")
				.append("         FROM OPER A, ")
				.append("              SFFND_WORK_CENTER_DEF B, ")
				.append("              SFFND_USER_ACTIVITY C ")
				.append("        WHERE A.ASGND_LOCATION_ID = B.LOCATION_ID ")
				.append("          AND A.ASGND_DEPARTMENT_ID = B.DEPARTMENT_ID ")
				.append("          AND A.ASGND_CENTER_ID = B.CENTER_ID ")
				.append("          AND A.ORDER_ID = C.ORDER_ID ")
				.append("          AND A.OPER_KEY = C.OPER_KEY ")
				.append("          AND A.STEP_KEY = C.STEP_KEY ")
				.append("          AND COALESCE(BURDENED_RATE,0) <> 0 ")
				.append("        UNION ALL ")
				.append("       SELECT A.ORDER_ID, ")
				.append("              A.ORDER_NO, ")
				.append("              (CASE WHEN OPER_TYPE_ROLE IN (?,?) THEN OPER_TYPE_ROLE ELSE ? END) AS OPER_TYPE_ROLE, ")
				.append("              A.SECURITY_GROUP, ")
				.append("              (STD_COST * (CASE WHEN PART_ACTION = ? THEN ? ELSE ? END)) AS COST ")
				.append("         FROM OPER A, ")
				.append("              SFWID_AS_WORKED_BOM B, ")
				.append("              SFPL_ITEM_DESC_MASTER_ALL C, ")
				.append("              SFPL_ITEM_PROGRAM_DETAILS D ")
				.append("        WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("\t\t  AND A.OPER_KEY = B.OPER_KEY ")
				.append("\t\t  AND A.STEP_KEY = B.STEP_KEY ")
				.append("          AND B.ASGND_ITEM_ID = C.ITEM_ID ")
				.append("          AND PART_ACTION IN (?,?) ")
				.append("          AND COALESCE(STD_COST,0) <> 0 ")
				.append("          AND C.ITEM_ID = D.ITEM_ID ")
				.append("          AND D.PROGRAM = 'ANY' ")
				.append("          AND D.LOCATION_ID = 'ANY' ")
				.append("      ) T1 ")
				.append(" GROUP BY ")
				.append("       ORDER_ID, ORDER_NO, OPER_TYPE_ROLE, SECURITY_GROUP ")
				.append("      ) T2 ")
				.append(" WHERE COST <> 0 ")
				.append(" ORDER BY ")
				.append("       MFG_COST/COST ");

		// Binds 25 values, one fewer than the part-wise query, because the part filter takes only
		// partNo instead of a label and a list.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("CLOSE");
		parameters.addParameter(locationId);
		parameters.addParameter("PROGRAM");
		parameters.addParameter(programList);
		parameters.addParameter("PROJECT");
		parameters.addParameter(projectList);
		parameters.addParameter("N/A");
		// Bound to PART_NO = ?; from here on the values follow the same order as in the part-wise
		// query.
		parameters.addParameter(partNo);
		parameters.addParameter(startDate);
		parameters.addParameter(endDate);
		parameters.addParameter("CLOSE");
		parameters.addParameter("Manufacturing");
		parameters.addParameter("MFG");
		parameters.addParameter("SCRAP");
		parameters.addParameter("Rework");
		parameters.addParameter("Repair");
		parameters.addParameter("Manufacturing");
		parameters.addParameter("Rework");
		parameters.addParameter("Repair");
		parameters.addParameter("Manufacturing");
		parameters.addParameter("USE");
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		parameters.addParameter("USE");
		parameters.addParameter("Remove".toUpperCase());

		return queryForList(sql.toString(), parameters);
	}
}
