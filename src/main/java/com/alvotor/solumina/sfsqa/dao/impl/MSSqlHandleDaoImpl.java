/*
 * Builds SQL Server query text for inspection sampling history and runs it through the query
 * helpers inherited from HandleDaoImpl, binding values positionally with a ParameterHolder. Two
 * methods read the newest sampling rule type and AQL of completed inspection item rows, ordered by
 * the step's IN_QUEUE_DATE; the list variant also reads the severity rule id. Three methods work
 * on a window of recently closed NORMAL or REPLACEMENT orders for one supplier and item. They
 * count orders or item rows that have a non-cancelled discrepancy line, or all matching item rows.
 * The methods keep no state of their own and can be called in any order.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;


import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Every query uses positional ? markers, so within each method the addParameter calls must follow
 * the order in which the markers appear in the SQL text; moving or adding a clause means moving
 * its parameter to the matching position.
 */
public class MSSqlHandleDaoImpl extends HandleDaoImpl
{
    /**
     * Handler For Deriving the previous lot information as per last recent fixed inspection orders.
     * @param supplierId - The supplier of the part
     * @param itemId - The item id of the part
     * @param inspectionStepId - The inspection step id
     * @param inspectionItemId - The inspection item id.
     * @return a map with two key and value pair (last sampling type and last AQL)
     */
    public Map selectLastSamplingInformation(String supplierId, String itemId, String inspectionStepId, String inspectionItemId)
    {
        // CTE X keeps only finished item rows (COMPLETE, SCRAP, RETURN, REPLACE) of NORMAL or
        // REPLACEMENT orders whose step has APPLY_SEVERITY_RULE_FLAG 'Y' and a non-null
        // IN_QUEUE_DATE, already narrowed to one supplier, item, step and inspection item. Since
        // every row of X shares those keys, each correlated subquery returns the same newest
        // SAMPLE_RULE_TYPE or AQL for every outer row, and the outer TOP(1) cuts that to a single
        // row; an empty X yields no row.
        StringBuffer selectSql = new StringBuffer()
            .append(" WITH X(SUPPLIER_ID, ITEM_ID, INSP_STEP_ID, INSP_ITEM_ID, IN_QUEUE_DATE, INSP_ORDER_ID, SAMPLE_RULE_TYPE, AQL) AS  ")
            .append("      ( ")
            .append("      SELECT B.RESP_LOCATION_ID AS SUPPLIER_ID, ")
            .append("             A.ITEM_ID, ")
            .append("             A.INSP_STEP_ID, ")
            .append("             A.INSP_ITEM_ID, ")
            .append("             C.IN_QUEUE_DATE, ")
            .append("             A.INSP_ORDER_ID, ")
            .append("             A.SAMPLE_RULE_TYPE, ")
            .append("             A.AQL ")
            .append("        FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A,  ")
            .append("             SFSQA_INSP_ORDER_DESC B,  ")
            .append("             SFSQA_INSP_ORDER_INSP_STEPS C ")
            .append("       WHERE A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
            .append("         AND B.INSP_ORDER_TYPE IN ('NORMAL','REPLACEMENT') ")
            .append("         AND A.INSP_ORDER_ID = C.INSP_ORDER_ID ")
            .append("         AND A.INSP_STEP_ID = C.INSP_STEP_ID ")
            .append("         AND A.STATUS IN ('COMPLETE','SCRAP','RETURN','REPLACE') ")
            .append("         AND C.APPLY_SEVERITY_RULE_FLAG = 'Y' ")
            .append("         AND C.IN_QUEUE_DATE IS NOT NULL ")
            .append("         AND B.RESP_LOCATION_ID = ? ")
            .append("   AND B.ITEM_ID = ? ")
            .append("         AND C.INSP_STEP_ID = ? ")
            .append("      AND INSP_ITEM_ID = ? ")
            .append("      ) ")
            .append(" SELECT TOP(1) ")
            .append("       ")
            .append("      ( ")
            .append("      SELECT TOP(1) SAMPLE_RULE_TYPE ")
            .append("        FROM X B ")
            .append("       WHERE B.SUPPLIER_ID = A.SUPPLIER_ID  ")
            .append("         AND B.ITEM_ID = A.ITEM_ID  ")
            .append("         AND B.INSP_STEP_ID = A.INSP_STEP_ID  ")
            .append("         AND B.INSP_ITEM_ID = A.INSP_ITEM_ID ")
            .append("       ORDER BY IN_QUEUE_DATE DESC  ")
            .append("      ) AS LAST_SAMPLE_RULE_TYPE, ")
            .append("      ( ")
            .append("      SELECT TOP(1) AQL ")
            .append("        FROM X B ")
            .append("       WHERE B.SUPPLIER_ID = A.SUPPLIER_ID  ")
            .append("         AND B.ITEM_ID = A.ITEM_ID  ")
            .append("         AND B.INSP_STEP_ID = A.INSP_STEP_ID  ")
            .append("         AND B.INSP_ITEM_ID = A.INSP_ITEM_ID ")
            .append("       ORDER BY IN_QUEUE_DATE DESC  ")
            .append("      ) AS LAST_AQL ")
            .append(" FROM X A ");

        // Bound in the order the four markers appear inside X: supplier (matched to
        // RESP_LOCATION_ID), item, step, inspection item.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);

        return queryForMap(selectSql.toString(), parameters);
    }
    
    /**
     * Handler For Deriving the previous lot information as per recent fixed inspection orders
     * 
     * @param supplierId - The supplier of the part
     * @param itemId - The item id of the part
     * @param inspectionStepId - The inspection step id
     * @param inspectionItemIdList - The item list of inspection
     * @return List of map for each inspection item.
     */
    @Override
    public List selectLastSamplingInformationForInspectionItemList(String supplierId, String itemId, String inspectionStepId, String inspectionItemIdList)
    {
        // Unlike the single-item query, X also joins SFSQA_SAMPLING_RULE_DESC on SAMPLE_RULE_ID to
        // carry SEVERITY_RULE_ID, so item rows without a matching sampling rule drop out. The item
        // filter passes the whole list string with ';' to SFMFG.SFFND_PARSE_FCN and accepts an
        // INSP_ITEM_ID found in its COLUMN_VALUE column.
        StringBuffer selectSql = new StringBuffer();
        // Inner query Z gives, for each row of X, the newest severity rule id, rule type and AQL
        // of that row's inspection item. Rows with a null rule type are dropped, and GROUP BY over
        // all four columns collapses the repeats to one row per item. Example: list "I1;I2" with
        // three history rows for I1 and none for I2 returns a single row, for I1.
        selectSql
            .append(" WITH X(SUPPLIER_ID, ITEM_ID, INSP_STEP_ID, INSP_ITEM_ID, IN_QUEUE_DATE, INSP_ORDER_ID, SAMPLE_RULE_TYPE, AQL,SEVERITY_RULE_ID) AS  ")
            .append("      ( ")
            .append("      SELECT B.RESP_LOCATION_ID AS SUPPLIER_ID, ")
            .append("             A.ITEM_ID, ")
            .append("             A.INSP_STEP_ID, ")
            .append("             A.INSP_ITEM_ID, ")
            .append("             C.IN_QUEUE_DATE, ")
            .append("             A.INSP_ORDER_ID, ")
            .append("             A.SAMPLE_RULE_TYPE, ")
            .append("             A.AQL, ")
            .append("             D.SEVERITY_RULE_ID ")
            .append("        FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A,  ")
            .append("             SFSQA_INSP_ORDER_DESC B,  ")
            .append("             SFSQA_INSP_ORDER_INSP_STEPS C ")
            .append("             , SFSQA_SAMPLING_RULE_DESC D")
            .append("       WHERE A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
            .append("         AND B.INSP_ORDER_TYPE IN ('NORMAL','REPLACEMENT') ")
            .append("         AND A.INSP_ORDER_ID = C.INSP_ORDER_ID ")
            .append("         AND A.INSP_STEP_ID = C.INSP_STEP_ID ")
            .append("         AND A.STATUS IN ('COMPLETE','SCRAP','RETURN','REPLACE') ")
            .append("         AND C.APPLY_SEVERITY_RULE_FLAG = 'Y' ")
            .append("         AND C.IN_QUEUE_DATE IS NOT NULL ")
            .append("         AND A.SAMPLE_RULE_ID = D.SAMPLE_RULE_ID ")
            .append("         AND B.RESP_LOCATION_ID = ? ")
            .append("         AND B.ITEM_ID = ? ")
            .append("         AND C.INSP_STEP_ID = ? ")
            .append("   AND INSP_ITEM_ID IN (SELECT COLUMN_VALUE FROM SFMFG.SFFND_PARSE_FCN(?, ';')) ")
            .append("      ) ")
            .append(" SELECT INSP_ITEM_ID,LAST_SAMPLE_RULE_TYPE,LAST_AQL,SEVERITY_RULE_ID FROM (")
            .append(" SELECT INSP_ITEM_ID, ")
            .append("       ")
            .append("      ( ")
            .append("      SELECT TOP(1) SEVERITY_RULE_ID ")
            .append("        FROM X B ")
            .append("       WHERE B.SUPPLIER_ID = A.SUPPLIER_ID  ")
            .append("         AND B.ITEM_ID = A.ITEM_ID  ")
            .append("         AND B.INSP_STEP_ID = A.INSP_STEP_ID  ")
            .append("         AND B.INSP_ITEM_ID = A.INSP_ITEM_ID ")
            .append("       ORDER BY IN_QUEUE_DATE DESC  ")
            .append("      ) AS SEVERITY_RULE_ID, ")
            .append("      ( ")
            .append("      SELECT TOP(1) SAMPLE_RULE_TYPE ")
            .append("        FROM X B ")
            .append("       WHERE B.SUPPLIER_ID = A.SUPPLIER_ID  ")
            .append("         AND B.ITEM_ID = A.ITEM_ID  ")
            .append("         AND B.INSP_STEP_ID = A.INSP_STEP_ID  ")
            .append("         AND B.INSP_ITEM_ID = A.INSP_ITEM_ID ")
            .append("       ORDER BY IN_QUEUE_DATE DESC  ")
            .append("      ) AS LAST_SAMPLE_RULE_TYPE, ")
            .append("      ( ")
            .append("      SELECT TOP(1) AQL ")
            .append("        FROM X B ")
            .append("       WHERE B.SUPPLIER_ID = A.SUPPLIER_ID  ")
            .append("         AND B.ITEM_ID = A.ITEM_ID  ")
            .append("         AND B.INSP_STEP_ID = A.INSP_STEP_ID  ")
            .append("         AND B.INSP_ITEM_ID = A.INSP_ITEM_ID ")
            .append("       ORDER BY IN_QUEUE_DATE DESC  ")
            .append("      ) AS LAST_AQL ")
            .append(" FROM X A ")
            .append(" ) Z ")
            .append(" WHERE Z.LAST_SAMPLE_RULE_TYPE IS NOT NULL ")
            .append(" GROUP BY  INSP_ITEM_ID,LAST_SAMPLE_RULE_TYPE,LAST_AQL,SEVERITY_RULE_ID");

        // Four markers in text order: supplier, item, step, then the delimited inspection item
        // list bound as one string.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemIdList);

        // Requested items with no qualifying history produce no row, so the list can be shorter
        // than the number of ids passed in.
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Counts distinct closed orders, among the numOfPreviousLots newest, that have a non-cancelled
     * discrepancy line for the step and inspection item. AA filters orders by supplier, item,
     * NORMAL or REPLACEMENT type, status CLOSE and the month window, and ROW_NUMBER ranks them
     * newest first; with supplier and item fixed the partition is one group. Ranking happens
     * before the join, so an order lacking this inspection item still takes a rank slot. Example:
     * limit 5, two of the five newest orders with such a line, gives 2.
     */
    @Override
    public Number selectTotalNoOfNonConformities(Number maximumMonthsToScan, Number numOfPreviousLots, String supplierId, String itemId, String inspectionStepId, String inspectionItemId, String ruleType,
        String lastSeverityState)
    {
        StringBuffer selectSql = new StringBuffer();
        selectSql
            .append("    SELECT COUNT(DISTINCT AA.INSP_ORDER_ID) AS TOTAL_NONCONFORMING ")
            .append("      FROM (SELECT INSP_ORDER_ID, ")
            .append("                   ROW_NUMBER() OVER(PARTITION BY A.RESP_LOCATION_ID, A.ITEM_ID ORDER BY A.DATE_COMPLETE DESC) AS RANK ")
            .append("              FROM SFSQA_INSP_ORDER_DESC A ")
            .append("             WHERE A.RESP_LOCATION_ID = ? ")
            .append("               AND A.ITEM_ID = ? ")
            .append("               AND INSP_ORDER_TYPE IN ( ? , ? ) ")
            .append("               AND A.STATUS = ? ")
            .append("               AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE( A.DATE_COMPLETE ) BETWEEN ")
            .append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE( DATEADD( MM, (-1 * ?), GETDATE() ) ) AND ")
            .append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE( GETDATE() )) AA, ")
            .append("           SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
            .append("     WHERE AA.INSP_ORDER_ID = B.INSP_ORDER_ID ")
            .append("       AND B.INSP_STEP_ID = ? ")
            .append("       AND B.INSP_ITEM_ID = ? ")
            .append("\t\t AND EXISTS ( ")
            .append("\t\t\tSELECT ")
            .append("\t\t\t\t? ")
            .append("\t\t\tFROM ")
            .append("\t\t\t\tSFQA_DISC_ITEM C ")
            .append("\t\t\tWHERE C.INSP_ORDER_ID = B.INSP_ORDER_ID ")
            .append("       \tAND C.INSP_STEP_ID = B.INSP_STEP_ID ")
            .append("       \tAND C.INSP_ITEM_ID = B.INSP_ITEM_ID ")
            .append("       \tAND C.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
            .append("       \tAND C.DISC_LINE_STATUS != ? ) ")
            .append("       AND RANK <= ? ");
        // The unqualified SAMPLE_RULE_TYPE resolves to table B, since AA exposes only
        // INSP_ORDER_ID and RANK. It is appended only when ruleType equals
        // "RANGE_BY_SEVERITY_STATE" exactly, because StringUtils.equals is case-sensitive and
        // returns false for null.
        if (StringUtils.equals(ruleType, "Range_By_Severity_State".toUpperCase()))
        {
            selectSql.append("       AND SAMPLE_RULE_TYPE = ? ");
        }

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);
        parameters.addParameter(itemId);
        parameters.addParameter(StringUtils.upperCase("NORMAL"));
        parameters.addParameter(StringUtils.upperCase("REPLACEMENT"));
        parameters.addParameter("CLOSE");
        // Feeds DATEADD(MM, -1 * ?, GETDATE()): with 12 the window starts twelve months before
        // today, both ends passed through SFDB_TRUNC_DATE.
        parameters.addParameter(maximumMonthsToScan);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        // Fills only the select list of the EXISTS subquery; EXISTS tests for a row, so this value
        // does not change the count.
        parameters.addParameter("X");
        // Discrepancy lines whose DISC_LINE_STATUS is CANCEL do not count.
        parameters.addParameter("CANCEL");
        // Binds the RANK <= ? limit; with 0 no order qualifies and the count is 0.
        parameters.addParameter(numOfPreviousLots);
        // This test must stay identical to the one that appends SAMPLE_RULE_TYPE, or the marker
        // and parameter counts no longer match.
        if (StringUtils.equals(ruleType, "Range_By_Severity_State".toUpperCase()))
        {
            parameters.addParameter(lastSeverityState);
        }

        // COUNT without GROUP BY always yields one row, so nothing matching gives 0.
        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * Counts inspection item rows, not distinct orders: an order with several rows for this step
     * and item adds one per row having a non-cancelled discrepancy line. The window is TOP n ORDER
     * BY DATE_COMPLETE DESC, where n comes from numOfPreviousLots.intValue() and is written into
     * the text instead of bound. A fractional value is truncated (2.9 gives TOP 2), and a null
     * argument throws NullPointerException before any query runs. The newest n orders are picked
     * before filtering by step and item.
     */
    @Override
    public Number selectTotalNoOfNonConfirmitiesInPreviousLot(Number maximumMonthsToScan, Number numOfPreviousLots, String supplierId, String itemId, String inspectionStepId, String inspectionItemId,
        String ruleType, String lastSeverityState)
    {
        StringBuffer selectSql = new StringBuffer();
        selectSql
            .append("    SELECT COUNT(1) AS TOTAL_NON_CONF ")
            .append("      FROM (SELECT TOP " + numOfPreviousLots.intValue() + " INSP_ORDER_ID ")
            .append("              FROM SFSQA_INSP_ORDER_DESC A ")
            .append("             WHERE A.RESP_LOCATION_ID = ? ")
            .append("               AND A.ITEM_ID = ? ")
            .append("               AND INSP_ORDER_TYPE IN ( ? , ? ) ")
            .append("               AND A.STATUS = ? ")
            .append("               AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE( A.DATE_COMPLETE ) BETWEEN ")
            .append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE( DATEADD( MM, (-1 * ?), GETDATE() ) ) AND ")
            .append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE( GETDATE() ) ")
            .append("               ORDER BY DATE_COMPLETE DESC) AA , ")
            .append("           SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
            .append("     WHERE AA.INSP_ORDER_ID = B.INSP_ORDER_ID ")
            .append("       AND B.INSP_STEP_ID = ? ")
            .append("       AND B.INSP_ITEM_ID = ? ")
            .append("\t\t AND EXISTS ( ")
            .append("\t\t\tSELECT ")
            .append("\t\t\t\t? ")
            .append("\t\t\tFROM ")
            .append("\t\t\t\tSFQA_DISC_ITEM C ")
            .append("\t\t\tWHERE C.INSP_ORDER_ID = B.INSP_ORDER_ID ")
            .append("       \tAND C.INSP_STEP_ID = B.INSP_STEP_ID ")
            .append("       \tAND C.INSP_ITEM_ID = B.INSP_ITEM_ID ")
            .append("       \tAND C.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
            .append("       \tAND C.DISC_LINE_STATUS != ? ) ");
        // Here the optional filter is tied to "COUNT_BY_SEVERITY_STATE", not the range rule type
        // used by the ranked count.
        if (StringUtils.equals(ruleType, "Count_By_Severity_State".toUpperCase()))
        {
            selectSql.append("       AND SAMPLE_RULE_TYPE = ? ");
        }

        // Ten markers without the optional filter; there is no limit parameter because the lot
        // count already sits in the TOP clause.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);
        parameters.addParameter(itemId);
        parameters.addParameter(StringUtils.upperCase("NORMAL"));
        parameters.addParameter(StringUtils.upperCase("REPLACEMENT"));
        parameters.addParameter("CLOSE");
        parameters.addParameter(maximumMonthsToScan);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter("X");
        parameters.addParameter("CANCEL");
        if (StringUtils.equals(ruleType, "Count_By_Severity_State".toUpperCase()))
        {
            parameters.addParameter(lastSeverityState);
        }

        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * Counts inspection item rows for the step and inspection item among the same TOP n window of
     * closed orders, with no discrepancy condition. Example: TOP 5 where only three of those
     * orders have one row each for this item returns 3; fewer closed orders in the window also
     * lowers the result.
     */
    @Override
    public Number selectAvailableNoOfPreviousLots(Number maximumMonthsToScan, Number numOfPreviousLots, String supplierId, String itemId, String inspectionStepId, String inspectionItemId, String ruleType,
        String lastSeverityState)
    {
        StringBuffer selectSql = new StringBuffer();
        selectSql
            .append("    SELECT COUNT(1) AS TOTAL_LOT_NO ")
            .append("      FROM (SELECT TOP " + numOfPreviousLots.intValue() + " INSP_ORDER_ID ")
            .append("              FROM SFSQA_INSP_ORDER_DESC A ")
            .append("             WHERE A.RESP_LOCATION_ID = ? ")
            .append("               AND A.ITEM_ID = ? ")
            .append("               AND INSP_ORDER_TYPE IN ( ? , ? ) ")
            .append("               AND A.STATUS = ? ")
            .append("               AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE( A.DATE_COMPLETE ) BETWEEN ")
            .append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE( DATEADD( MM, (-1 * ?), GETDATE() ) ) AND ")
            .append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE( GETDATE()  ) ")
            .append("               ORDER BY DATE_COMPLETE DESC) AA , ")
            .append("           SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
            .append("     WHERE AA.INSP_ORDER_ID = B.INSP_ORDER_ID ")
            .append("       AND B.INSP_STEP_ID = ? ")
            .append("       AND B.INSP_ITEM_ID = ? ");
        // Same rule-type test and filter as the previous-lot non-conformity count, which applies
        // these filters plus the discrepancy test.
        if (StringUtils.equals(ruleType, "Count_By_Severity_State".toUpperCase()))
        {
            selectSql.append("       AND SAMPLE_RULE_TYPE = ? ");
        }

        // Eight markers: no "X" or "CANCEL" values because this query has no EXISTS clause.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);
        parameters.addParameter(itemId);
        parameters.addParameter(StringUtils.upperCase("NORMAL"));
        parameters.addParameter(StringUtils.upperCase("REPLACEMENT"));
        parameters.addParameter("CLOSE");
        parameters.addParameter(maximumMonthsToScan);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        if (StringUtils.equals(ruleType, "Count_By_Severity_State".toUpperCase()))
        {
            parameters.addParameter(lastSeverityState);
        }

        return queryForInt(selectSql.toString(), parameters);
    }
}
