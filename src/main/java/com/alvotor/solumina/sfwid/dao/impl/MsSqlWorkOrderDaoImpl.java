/*
 * Runs two work-order queries that filter by ids passed as one list string rather than bound one
 * at a time. Each method builds its SQL in a StringBuilder and joins the list through the
 * schema-prefixed database function SFFND_PARSE_FCN, with ';' as the function's second argument.
 * It binds values through a ParameterHolder in the left-to-right order of the '?' placeholders and
 * returns the rows from queryForList.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * MsSqlWorkOrderDaoImpl class
 *
 */
public class MsSqlWorkOrderDaoImpl extends WorkOrderDaoImpl {

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfwid.dao.impl.WorkOrderDaoImpl#
     * selectWorkOrderOperationsForWorkCenter(java.lang.String,
     * java.lang.String)
     */
    @Override
    public List selectWorkOrderOperationsForWorkCenter(final String orderIdList, final String operKeyList) {
        // Every selected column is read from the view SFWID_OPER_V. The two function calls only
        // filter, through their COLUMN_VALUE.
        StringBuilder selectSql = new StringBuilder();

        selectSql.append(" SELECT ");
        selectSql.append("     ORDER_ID, ");
        selectSql.append("     ORDER_NO, ");
        selectSql.append("     PART_NO, ");
        selectSql.append("     ASGND_WORK_LOC, ");
        selectSql.append("     SCHED_PRIORITY, ");
        selectSql.append("     OPER_NO, ");
        selectSql.append("     ASGND_WORK_DEPT, ");
        selectSql.append("     ASGND_WORK_CENTER, ");
        selectSql.append("     SCHED_START_DATE, ");
        selectSql.append("     SCHED_END_DATE, ");
        selectSql.append("     REVISED_START_DATE, ");
        selectSql.append("     REVISED_END_DATE, ");
        selectSql.append("     REVISED_CREW_QTY_SETUP, ");
        selectSql.append("     REVISED_CREW_QTY, ");
        selectSql.append("     ACTUAL_CREW_QTY_SETUP, ");
        selectSql.append("     ACTUAL_CREW_QTY, ");
        selectSql.append("     OPER_TITLE, ");
        selectSql.append("     PLND_MACHINE_NO, ");
        selectSql.append("     SCHED_LABOR_HOURS_SETUP, ");
        selectSql.append("     SCHED_DUR_HOURS_SETUP, ");
        selectSql.append("     SCHED_LABOR_HOURS_INSPECT, ");
        selectSql.append("     SCHED_DUR_HOURS_INSPECT, ");
        selectSql.append("     SCHED_LABOR_HOURS_PER_UNIT, ");
        selectSql.append("     SCHED_DUR_HOURS_PER_UNIT, ");
        selectSql.append("     SCHED_CREW_QTY_SETUP, ");
        selectSql.append("     SCHED_CREW_QTY, ");
        selectSql.append("     UNIT_PROCESSING, ");
        selectSql.append("     ACTUAL_MACHINE_NO, ");
        selectSql.append("     ACTUAL_MACHINE_ID, ");
        selectSql.append("     SECURITY_GROUP ");
        selectSql.append("   FROM SFWID_OPER_V A, ");
        // B and C are separate calls, one per list. A view row is kept only when its ORDER_ID
        // matches a value from B and its OPER_KEY matches a value from C. The two lists are not
        // paired: with orders O1,O2 and keys K1,K2, an existing O1/K2 or O2/K1 row is returned
        // along with O1/K1 and O2/K2.
        selectSql.append(getSchemaPrefix() + " SFFND_PARSE_FCN(?, ?) B, ");
        selectSql.append(getSchemaPrefix() + " SFFND_PARSE_FCN(?, ?) C ");
        selectSql.append("  WHERE A.ORDER_ID = B.COLUMN_VALUE ");
        selectSql.append("    AND A.OPER_KEY = C.COLUMN_VALUE ");

        // Bind order follows the four placeholders: the order id list and ';' for B, then the
        // operation key list and ';' for C. Swapping the lists would match order ids against
        // operation keys.
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter(orderIdList);
        parameterHolder.addParameter(";");
        parameterHolder.addParameter(operKeyList);
        parameterHolder.addParameter(";");

        return queryForList(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfwid.dao.impl.WorkOrderDaoImpl#
     * selectWorkOrdersByEndUnit (java.lang.String)
     */
    @Override
    public List selectWorkOrdersByEndUnit(final String orderIdList) {
        // Lists only orders that have a unit number, sorted by unit type and then unit number. It
        // uses the same list-string filter on ORDER_ID as the operation query.
        StringBuilder selectSql = new StringBuilder();

        selectSql.append(" SELECT ");
        selectSql.append("   ORDER_ID, ");
        selectSql.append("   ORDER_NO, ");
        // The work location name is looked up per row by the assigned location id. An order whose
        // id has no SFFND_WORK_LOC_DEF row gets NULL here, while the raw id is still returned as
        // LOCATION_ID.
        selectSql.append("   (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = ASGND_LOCATION_ID) AS ASGND_WORK_LOC, ");
        selectSql.append("   ASGND_LOCATION_ID AS LOCATION_ID, ");
        selectSql.append("   SCHED_PRIORITY, ");
        selectSql.append("   CONTRACT_NO, ");
        selectSql.append("   SCHED_START_DATE, ");
        selectSql.append("   SCHED_END_DATE, ");
        selectSql.append("   REVISED_START_DATE, ");
        selectSql.append("   REVISED_END_DATE, ");
        selectSql.append("   ORDER_CUST_ID AS CUSTOMER, ");
        selectSql.append("   CUSTOMER_ORDER_NO, ");
        selectSql.append("   UNIT_TYPE, ");
        selectSql.append("   UNIT_NO, ");
        selectSql.append("   SECURITY_GROUP ");
        selectSql.append("   FROM SFWID_ORDER_DESC OD, ");
        selectSql.append(getSchemaPrefix() + "SFFND_PARSE_FCN(?,?) B ");
        selectSql.append(" WHERE UNIT_NO IS NOT NULL ");
        selectSql.append("   AND OD.ORDER_ID = B.COLUMN_VALUE ");
        selectSql.append(" ORDER BY UNIT_TYPE, UNIT_NO ");

        // Only one list is filtered here, so just two values are bound: the order id list and its
        // ';' argument.
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter(orderIdList);
        parameterHolder.addParameter(";");

        return queryForList(selectSql.toString(), parameterHolder);
    }
}
