/*
 * Runs Oracle queries that split the cost of closed orders into roles (scrap, rework, repair and
 * manufacturing) and report each role's percentage of total cost, either per part number or per
 * order. Both overrides share the same shape. An ORD CTE selects the filtered orders, and an OPER
 * CTE adds their closed operations with the operation type's role. Three UNION ALL branches derive
 * scrap, labor and material costs, and an outer level groups, computes percentages and sorts. Each
 * method pairs its SQL text with a ParameterHolder filled in marker order and passes both to the
 * inherited queryForList.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 * This class provides poor quality cost dao to interact with Oracle DB.
 *
 */
public class OraclePoorQualityCostDaoImpl extends PoorQualityCostDaoImpl {
    /**
     * This method will provide data for Poor Quality Cost of an item.
     * @param locationId
     * @param programList
     * @param projectList
     * @param partNoList
     * @param startDate
     * @param endDate
     * @return List
     */
    @Override
    public List selectPoorQualityCostPartWise(String locationId, String programList, String projectList, String partNoList, String startDate, String endDate) {

	// Part-wise variant: costs are grouped by PART_NO, role and security group, and zero-cost
	// groups are dropped. PERCENTAGE_COST divides each group's cost by the total over all groups
	// of the same part, whatever their security group; a part with scrap 30, manufacturing 60 and
	// rework 10 gives 30, 60 and 10. Because groups are split by role, MFG_COST equals COST for
	// Manufacturing or MFG groups and is 0 otherwise. The ascending ORDER BY therefore places rows
	// with ratio 0 ahead of manufacturing rows with ratio 1.
	StringBuffer sql = new StringBuffer();

	// ORD keeps CLOSE orders at the given location whose program (null read as 'N/A'), project
	// (null read as a bound default) and part number occur in the parsed lists. They must also
	// have started on or after startDate and ended on or before endDate. Scrap cost is
	// ORDER_SCRAP_QTY times STD_COST. Labor cost is BURDENED_RATE times the gap between the
	// converted sign-off and sign-on stamps. Material cost is STD_COST with a sign set by
	// PART_ACTION. Scrap and material rows need an item program-detail row with PROGRAM and
	// LOCATION_ID both 'ANY'.
	sql.append("WITH ORD(ORDER_ID, ITEM_ID, PART_NO, PART_CHG, ORDER_SCRAP_QTY, SECURITY_GROUP) AS (")
	.append("     SELECT ORDER_ID, ")
	.append("            ITEM_ID, ")
	.append("            PART_NO, ")
	.append(" 	        PART_CHG, ")
	.append("            ORDER_SCRAP_QTY, ")
	.append("            SECURITY_GROUP ")
	.append("       FROM SFWID_ORDER_DESC ")
	.append("      WHERE ORDER_STATUS = ? ")
	.append("        AND ASGND_LOCATION_ID = ? ")
	.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM TABLE(SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL))) X1")
	.append("                            WHERE COLUMN_VALUE = COALESCE ( PROGRAM, 'N/A')) ")
	.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM TABLE(SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL))) X2")
	.append("                            WHERE COLUMN_VALUE = COALESCE(PROJECT,?)) ")
	.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM TABLE(SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL))) X3")
	.append("                            WHERE COLUMN_VALUE = PART_NO) ")
	.append("        AND TRUNC(ACTUAL_START_DATE) >= TO_DATE(?,'MM/DD/YYYY') ")
	.append("        AND TRUNC(ACTUAL_END_DATE) <= TO_DATE(?,'MM/DD/YYYY') ")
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
	.append("SELECT PART_NO, OPER_TYPE_ROLE, SECURITY_GROUP, ")
	.append("(COST / SUM( COST ) OVER ( PARTITION BY PART_NO ) * 100) AS PERCENTAGE_COST")
	.append("  FROM ( ")
	.append("SELECT PART_NO, ")
	.append("       OPER_TYPE_ROLE, ")
	.append("       SECURITY_GROUP, ")
	.append("       SUM(COST) AS COST, ")
	.append("       SUM(CASE WHEN OPER_TYPE_ROLE = ? THEN COST WHEN OPER_TYPE_ROLE = ? THEN COST ELSE 0 END) AS MFG_COST ")
	.append(" FROM (SELECT A.ITEM_ID, ")
	.append("              A.PART_NO, ")
	.append("              A.PART_CHG, ")
	.append("              ? AS OPER_TYPE_ROLE, ")	//SCRAP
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
	.append("              (CASE WHEN OPER_TYPE_ROLE IN (?,?) THEN OPER_TYPE_ROLE ELSE ? END) AS OPER_TYPE_ROLE, ") //Rework, Repair, ? : Manufacturing
	.append("              A.SECURITY_GROUP, ")
	.append("              (BURDENED_RATE * (SFMFG.SFDB_TSTZ_TO_DATE(SIGNOFF_TIME_STAMP) - SFMFG.SFDB_TSTZ_TO_DATE(SIGNON_TIME_STAMP))) AS COST ")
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
	.append("              (CASE WHEN OPER_TYPE_ROLE IN (?,?) THEN OPER_TYPE_ROLE ELSE ? END) AS OPER_TYPE_ROLE, ") //Rework, Repair, ? : Manufacturing
	.append("              A.SECURITY_GROUP, ")
	.append("              (STD_COST * (CASE WHEN PART_ACTION = ? THEN ? ELSE ? END)) AS COST ") //USE, +1, -1
	.append("         FROM OPER A, ")
	.append("              SFWID_AS_WORKED_BOM B, ")
	.append("              SFPL_ITEM_DESC_MASTER_ALL C, ")
	.append("              SFPL_ITEM_PROGRAM_DETAILS D ")
	.append("        WHERE A.ORDER_ID = B.ORDER_ID ")
	.append("		  AND A.OPER_KEY = B.OPER_KEY ")
	.append("		  AND A.STEP_KEY = B.STEP_KEY ")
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

	// The 26 positional values match the markers in order: the first eleven feed ORD, the twelfth
	// feeds OPER, and the rest are role labels and material signs.
	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter("CLOSE"); //Order status
	parameters.addParameter(locationId);
	// The kind string goes first to each pick-list call, followed by the caller's list; program
	// nulls use a literal 'N/A' in the SQL rather than a bind.
	parameters.addParameter("PROGRAM"); //A Program.
	parameters.addParameter(programList);
	parameters.addParameter("PROJECT"); //A Project.
	parameters.addParameter(projectList);
	// Fills COALESCE(PROJECT, ?), so orders with no project pass only when the project list holds
	// this value.
	parameters.addParameter("N/A"); //COLUMN_VALUE
	parameters.addParameter("PART_NO"); //A Part number.
	parameters.addParameter(partNoList);
	// startDate bounds ACTUAL_START_DATE and endDate bounds ACTUAL_END_DATE; both are truncated to
	// the day, inclusive and parsed as MM/DD/YYYY.
	parameters.addParameter(startDate);
	parameters.addParameter(endDate);
	// This second CLOSE filters operation status in OPER, separate from the order status above.
	parameters.addParameter("CLOSE"); //OPS, Order Ops status
	// Groups whose role equals either of these two labels have their cost counted in MFG_COST.
	parameters.addParameter("Manufacturing");
	parameters.addParameter("MFG"); // OPER_TYPE_ROLE VALUE
	// Role label given to every scrap cost row.
	parameters.addParameter("SCRAP"); // OPER_TYPE_ROLE VALUE
	// Labor rows keep Rework or Repair as their role and take the third value otherwise.
	parameters.addParameter("Rework");
	parameters.addParameter("Repair");
	parameters.addParameter("Manufacturing"); // OPER_TYPE_ROLE VALUE
	// The same three values are repeated because the material branch has its own markers.
	parameters.addParameter("Rework");
	parameters.addParameter("Repair");
	parameters.addParameter("Manufacturing"); // OPER_TYPE_ROLE VALUE
	// USE maps to +1 and anything else to -1, so a used part with standard cost 12 adds 12 and a
	// removed one subtracts 12.
	parameters.addParameter("USE");
	parameters.addParameter(NumberUtils.INTEGER_ONE);
	parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
	// Material rows are limited to USE and the next value, so -1 applies only to that second
	// action.
	parameters.addParameter("USE");
	// Binds the upper-case string REMOVE.
	parameters.addParameter("Remove".toUpperCase());

	// Returns the list that the inherited queryForList builds from the rows.
	return queryForList(sql.toString(), parameters);
    }

    /**
     * This method will provide data for Poor Quality Cost an order.
     * @param locationId
     * @param programList
     * @param projectList
     * @param partNo
     * @param startDate
     * @param endDate
     * @return List
     */
    @Override
    public List selectPoorQualityCostOrderWise(String locationId, String programList, String projectList, String partNo, String startDate, String endDate) {

	// Order-wise variant with the same cost branches, except that orders must match one exact part
	// number instead of a list. Rows carry ORDER_ID and ORDER_NO, and percentages are taken over
	// all groups of the same ORDER_ID.
	StringBuffer sql = new StringBuffer();

	// ORD here has no part-number pick list, and OPER carries ORDER_NO so labor and material rows
	// can be grouped per order. For example, an order with 40 of Rework labor and 60 of
	// Manufacturing labor reports 40 and 60 percent.
	sql.append("WITH ORD(ORDER_ID, ORDER_NO, ITEM_ID, ORDER_SCRAP_QTY, SECURITY_GROUP) AS (")
	.append("     SELECT ORDER_ID, ")
	.append("            ORDER_NO, ")
	.append("            ITEM_ID, ")
	.append("            ORDER_SCRAP_QTY, ")
	.append("            SECURITY_GROUP ")
	.append("       FROM SFWID_ORDER_DESC ")
	.append("      WHERE ORDER_STATUS = ? ")
	.append("        AND ASGND_LOCATION_ID = ? ")
	.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM TABLE(SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL))) X1")
	.append("                            WHERE COLUMN_VALUE = COALESCE ( PROGRAM, 'N/A')) ")
	.append("        AND EXISTS (SELECT 1 FROM (SELECT COLUMN_VALUE FROM TABLE(SFMFG.SFFND_PARSE_PICKLIST(?,?,';',NULL))) X2")
	.append("                            WHERE COLUMN_VALUE = COALESCE(PROJECT,?)) ")
	.append("        AND PART_NO = ? ")
	.append("        AND TRUNC(ACTUAL_START_DATE) >= TO_DATE(?,'MM/DD/YYYY') ")
	.append("        AND TRUNC(ACTUAL_END_DATE) <= TO_DATE(?,'MM/DD/YYYY') ")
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
	.append("              ? AS OPER_TYPE_ROLE, ")	//SCRAP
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
	.append("              (CASE WHEN OPER_TYPE_ROLE IN (?,?) THEN OPER_TYPE_ROLE ELSE ? END) AS OPER_TYPE_ROLE, ") //Rework, Repair, ? : Manufacturing
	.append("              A.SECURITY_GROUP, ")
	.append("              (BURDENED_RATE * (SFMFG.SFDB_TSTZ_TO_DATE(SIGNOFF_TIME_STAMP) - SFMFG.SFDB_TSTZ_TO_DATE(SIGNON_TIME_STAMP))) AS COST ")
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
	.append("              (CASE WHEN OPER_TYPE_ROLE IN (?,?) THEN OPER_TYPE_ROLE ELSE ? END) AS OPER_TYPE_ROLE, ") //Rework, Repair, ? : Manufacturing
	.append("              A.SECURITY_GROUP, ")
	.append("              (STD_COST * (CASE WHEN PART_ACTION = ? THEN ? ELSE ? END)) AS COST ")
	.append("         FROM OPER A, ")
	.append("              SFWID_AS_WORKED_BOM B, ")
	.append("              SFPL_ITEM_DESC_MASTER_ALL C, ")
	.append("              SFPL_ITEM_PROGRAM_DETAILS D ")
	.append("        WHERE A.ORDER_ID = B.ORDER_ID ")
	.append("		  AND A.OPER_KEY = B.OPER_KEY ")
	.append("		  AND A.STEP_KEY = B.STEP_KEY ")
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

	// The 25 values follow marker order. They match the part-wise list except that partNo replaces
	// the PART_NO kind string and list, so every later value sits one position earlier.
	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter("CLOSE"); //Order status
	parameters.addParameter(locationId);
	parameters.addParameter("PROGRAM"); //A Program.
	parameters.addParameter(programList);
	parameters.addParameter("PROJECT"); //A Project.
	parameters.addParameter(projectList);
	// Default compared for orders whose PROJECT is null in COALESCE(PROJECT, ?).
	parameters.addParameter("N/A"); //COLUMN_VALUE
	// Compared with PART_NO by equality, so a null partNo matches no order.
	parameters.addParameter(partNo);
	parameters.addParameter(startDate); //Start date
	parameters.addParameter(endDate); //End Date
	// Operation status filter applied in the OPER CTE.
	parameters.addParameter("CLOSE"); //OPS, Order Ops status
	parameters.addParameter("Manufacturing");
	parameters.addParameter("MFG"); // OPER_TYPE_ROLE VALUE
	parameters.addParameter("SCRAP"); // OPER_TYPE_ROLE VALUE
	parameters.addParameter("Rework");
	parameters.addParameter("Repair");
	parameters.addParameter("Manufacturing"); // OPER_TYPE_ROLE VALUE
	parameters.addParameter("Rework");
	parameters.addParameter("Repair");
	parameters.addParameter("Manufacturing"); // OPER_TYPE_ROLE VALUE
	// USE with +1 and -1, then USE and REMOVE, drive the signed material cost exactly as in the
	// part-wise query.
	parameters.addParameter("USE");
	parameters.addParameter(NumberUtils.INTEGER_ONE);
	parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
	parameters.addParameter("USE");
	parameters.addParameter("Remove".toUpperCase());

	// Returns the list that the inherited queryForList builds from the per-order rows.
	return queryForList(sql.toString(), parameters);
    }

}
