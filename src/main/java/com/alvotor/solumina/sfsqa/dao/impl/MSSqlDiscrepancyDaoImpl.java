/*
 * Computes, for one discrepancy line, how far its recorded data-collection value lies below the
 * lower limit or above the upper limit, using SQL Server syntax in place of the inherited query.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class MSSqlDiscrepancyDaoImpl extends DiscrepancyDaoImpl {

    @SuppressWarnings("rawtypes")
    @Override
    public List selectOverMaxUnderMinList(String discrepancyId, Number discrepancyLineNumber) {

        // For unit format Numeric the gap is the value minus the limit. For Date it is the
        // DATEDIFF in days from the limit to the value, with dates parsed as MM/DD/YYYY. A column
        // is NULL when its limit is not crossed or the format is neither. For example, value 12
        // with lower limit 15 gives UNDER_MIN -3, and value 20 with upper limit 18 gives OVER_MAX
        // 2.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT ")
            .append(" CASE WHEN U.FORMAT = ? THEN ")
            .append("           CASE WHEN CAST(CDC_VALUE AS FLOAT) < CAST(LOWER_LIMIT AS FLOAT) THEN CAST(CDC_VALUE AS NUMERIC)-CAST(LOWER_LIMIT AS NUMERIC) ELSE NULL END ")
            .append("      WHEN U.FORMAT = ? THEN ")
            .append("           CASE WHEN SFMFG.SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY') < SFMFG.SFDB_VARCHAR_TO_DATE(LOWER_LIMIT,'MM/DD/YYYY') THEN DATEDIFF(D,SFMFG.SFDB_VARCHAR_TO_DATE(LOWER_LIMIT,'MM/DD/YYYY'),SFMFG.SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY')) ELSE NULL END")
            .append(" ELSE NULL END AS UNDER_MIN, ")

            .append(" CASE WHEN U.FORMAT = ? THEN ")
            .append("           CASE WHEN CAST(CDC_VALUE AS FLOAT) > CAST(UPPER_LIMIT AS FLOAT) THEN CAST(CDC_VALUE AS NUMERIC)-CAST(UPPER_LIMIT AS NUMERIC) ELSE NULL END ")
            .append("      WHEN U.FORMAT = ? THEN ")
            .append("           CASE WHEN SFMFG.SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY') > SFMFG.SFDB_VARCHAR_TO_DATE(UPPER_LIMIT,'MM/DD/YYYY') THEN DATEDIFF(D,SFMFG.SFDB_VARCHAR_TO_DATE(UPPER_LIMIT,'MM/DD/YYYY'),SFMFG.SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY')) ELSE NULL END")
            .append(" ELSE NULL END AS OVER_MAX, ")

            .append("        DI.SECURITY_GROUP ")
            .append(" FROM SFQA_DISC_ITEM DI, SFSQA_INSP_ORDER_ISII_DC_DATA DC, SFSQA_INSP_ORDER_IS_INSP_ITEMS II, ")
            .append("      SFFND_UOM_DEF U ")
            .append(" WHERE DI.DISC_ID = ? ")
            .append(" AND DI.DISC_LINE_NO = ? ")
            .append(" AND DI.INSP_ORDER_ID = DC.INSP_ORDER_ID ")
            .append(" AND DI.INSP_STEP_ID = DC.INSP_STEP_ID ")
            .append(" AND DI.ITEM_ID = DC.ITEM_ID ")
            .append(" AND DI.INSP_ITEM_ID = DC.INSP_ITEM_ID ")
            .append(" AND DI.INSP_ITEM_COUNT = DC.INSP_ITEM_COUNT ")
            .append(" AND DC.STATUS = ? ")
            .append(" AND DC.INSP_ORDER_ID = II.INSP_ORDER_ID ")
            .append(" AND DC.INSP_STEP_ID = II.INSP_STEP_ID ")
            .append(" AND DC.ITEM_ID = II.ITEM_ID ")
            .append(" AND DC.INSP_ITEM_ID = II.INSP_ITEM_ID ")
            .append(" AND DC.INSP_ITEM_COUNT = II.INSP_ITEM_COUNT ")
            .append(" AND U.UOM = II.UOM ");

        // Values follow placeholder order: the four format names for the two CASE columns, then
        // the discrepancy keys, then the data-collection status.
        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("Numeric");
        parameters.addParameter("Date");
        parameters.addParameter("Numeric");
        parameters.addParameter("Date");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        // Only data rows in this status are measured; they are joined to the discrepancy through
        // order, step, item, inspection item and count.
        parameters.addParameter("COMPLETE - INVALID OUT OF LIMITS");

        // Returns one map per matching row, holding UNDER_MIN, OVER_MAX and SECURITY_GROUP.
        return this.queryForList(selectSql.toString(), parameters);
    }
}
