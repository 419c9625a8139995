/*
 * Gives two audit order lookups from AuditOrderDaoImpl SQL Server syntax. One finds the most
 * recently completed audit for an item within a responsibility scope of location, department and
 * center. The other loads a single order with its location, department and center names and a set
 * of derived Y/N flags. Both build their SQL in a StringBuffer and bind positional parameters,
 * whose order must follow the placeholders exactly.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class MSSqlAuditOrderDaoImpl extends AuditOrderDaoImpl {

    /**
     * Picks the newest closed order for the item under the given scope and returns its completion
     * date and order number as one row map.
     */
    @Override
    public Map selectLastCompleteAudit(String itemId, String locationId, String departmentId, String centerId) {
        // TOP(?) takes its row count from the first bound parameter, which is fixed at 1, so with
        // the descending ORDER BY only the latest completion is returned.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT TOP(?) ")
                .append("    X.DATE_COMPLETE, ")
                .append("    X.INSP_ORDER_NO ")
                .append("FROM ")
                .append("   (SELECT ")
                .append("    	DATE_COMPLETE, ")
                .append("    	INSP_ORDER_NO ")
                .append("    FROM ")
                .append("		SFSQA_INSP_ORDER_DESC ")
                .append("	WHERE ")
                .append("    	ITEM_ID = ? ");

                // The scope comes from the most specific non-empty id. A center id adds all three
                // filters, and a department id adds location and department. Otherwise only the
                // location is matched and the department must be NULL. For example, an empty
                // centerId with departmentId D1 adds two placeholders.
                if (StringUtils.isNotEmpty(centerId)) {
                    selectSql
                        .append("  AND RESP_LOCATION_ID = ? ")
                        .append(" 	AND RESP_DEPARTMENT_ID = ?  ")
                        .append("	AND RESP_CENTER_ID = ? ");
                } else if (StringUtils.isNotEmpty(departmentId)) {
                    selectSql
                        .append("    	AND RESP_LOCATION_ID = ? ")
                        .append("    	AND RESP_DEPARTMENT_ID = ? ");
                } else {
                    selectSql
                        .append("    	AND RESP_LOCATION_ID = ? ")
                        .append("    	AND RESP_DEPARTMENT_ID IS NULL ");
                }
                // Status is the last placeholder in the inner query, so its value is bound after
                // the scope values.
                selectSql
                    .append("    	AND STATUS = ? ) X ")
                    .append("		ORDER BY X.DATE_COMPLETE DESC ");

        ParameterHolder parameters = new ParameterHolder();

        // Binding order must mirror the SQL: the TOP count, the item id, then the scope values,
        // then the status.
        parameters.addParameter(NumberUtils.INTEGER_ONE);
        parameters.addParameter(itemId);

        // These branches repeat the tests used to build the SQL above; if either side changes
        // alone, the placeholder count and the bound values no longer line up.
        if (StringUtils.isNotEmpty(centerId)) {
            parameters.addParameter(locationId);
            parameters.addParameter(departmentId);
            parameters.addParameter(centerId);
        } else if (StringUtils.isNotEmpty(departmentId)) {
            parameters.addParameter(locationId);
            parameters.addParameter(departmentId);
        } else {
            // With no center or department id, only the location is bound, matching the IS NULL
            // department filter, which has no placeholder.
            parameters.addParameter(locationId);
        }

        // Only orders in status CLOSE count as completed audits.
        parameters.addParameter("CLOSE");

        // queryForMap returns the single top row as a column-to-value map.
        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Loads one audit order's full scope as a single row. An inner query joins the order view to
     * its item record, limited to PROGRAM and WORK_LOC 'ANY', and adds alert columns from the
     * SFSQA_ALERT_INFO_TAB_GET table function. It also exposes SUPPLIER_ID under the name
     * RESP_LOCATION_ID. The outer query turns the location, department and center ids into their
     * names, giving NULL when an id is NULL.
     */
    @Override
    public Map selectAuditOrderScope(String inspectionOrderId) {
        // Each derived flag is 'Y' or 'N'. RELATED_ORDER_FLAG is 'Y' when the order has an
        // original or another order names it as original. ENABLE_SKIP is 'Y' when an optional step
        // is IN QUEUE, ACTIVE or REPEAT with no open step stop. ORDER_STOP is 'Y' when an open
        // order stop exists. ENABLE_FC is 'Y' when a step other than the three authorization and
        // verification steps is still open with no step stop. ENABLE_REP is 'Y' when such a step
        // has moved past those statuses and is not excluded. ENABLE_PRINTSHIP_LABLE is 'Y' when
        // AUTHORIZATION_TO_SHIP is CLOSE.
        StringBuffer selectScope = new StringBuffer()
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
                .append("            ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = RESP_LOCATION_ID) END AS RESP_LOC, ")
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
                .append("       A.INSP_ORDER_ID, ")
                .append("       INSP_ORDER_NO,  ")
                .append("       INSP_ORDER_TYPE, ").append("       A.INSPECTION_TYPE, ")
                .append("       A.ITEM_ID, ")
                .append("       B.PART_NO, ")
                .append("       B.PART_CHG, ")
                .append("       B.ITEM_TYPE, ")
                .append("       B.ITEM_SUBTYPE, ")
                .append("       INSP_ORDER_QTY, ")
                .append("       A.STATUS, ")
                .append("       A.DATE_CREATED, ")
                .append("       A.DATE_STARTED, ")
                .append("       A.ORIGINAL_INSP_ORDER_ID, ")
                .append("       INSP_PLAN_ID, ")
                .append("       INSP_PLAN_REV, ")
                .append("       A.PO_ID, ")
                .append("       A.PO_LINE_ITEM, ")
                .append(" (SELECT ")
                .append("       PO_NUMBER ")
                .append(" FROM ")
                .append("       SFSQA_PO_HDR ")
                .append(" WHERE ")
                .append("       PO_ID = A.PO_ID) AS PO_NUMBER, ")
                .append("       SERIAL_FLAG, ")
                .append("       LOT_FLAG, ")
                .append("     CASE ")
                .append("          WHEN A.ORIGINAL_INSP_ORDER_ID IS NOT NULL THEN 'Y'")
                .append("     ELSE ")
                .append("     CASE ")
                .append("         (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_DESC AB WHERE AB.ORIGINAL_INSP_ORDER_ID = A.INSP_ORDER_ID ) WHEN 0 THEN 'N' ")
                .append("     ELSE 'Y' ")
                .append("     END  ")
                .append("     END AS RELATED_ORDER_FLAG, ")
                .append("     CASE ").append("          (SELECT COUNT('X') FROM SFSQA_INSP_ORDER_INSP_STEPS S ")
                .append("          WHERE INSP_ORDER_ID = A.INSP_ORDER_ID ")
                .append("          AND OPTIONAL_FLAG = 'Y' AND STATUS IN ('IN QUEUE', 'ACTIVE', 'REPEAT') ")
                .append("          AND NOT EXISTS( SELECT 'X' FROM SFSQA_INSP_ORDER_HOLDS ")
                .append("          WHERE INSP_ORDER_ID = S.INSP_ORDER_ID ")
                .append("          AND INSP_STEP_ID = S.INSP_STEP_ID AND STOP_TYPE = 'STEP STOP' AND HOLD_STATUS = 'OPEN' ))")
                .append("     WHEN 0 THEN 'N' ").append("     ELSE 'Y' ").append("     END AS ENABLE_SKIP,")
                .append("     CASE ").append("          ( SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS ")
                .append("          WHERE INSP_ORDER_ID =A.INSP_ORDER_ID ")
                .append("          AND STOP_TYPE = 'ORDER STOP' ").append("          AND HOLD_STATUS = 'OPEN' ) ")
                .append("     WHEN 0 THEN 'N' ").append("     ELSE 'Y' ").append("     END AS ORDER_STOP, ")
                .append("     CASE ").append("          ( SELECT  COUNT('X') FROM SFSQA_INSP_ORDER_INSP_STEPS S ")
                .append("          WHERE INSP_ORDER_ID = A.INSP_ORDER_ID ")
                .append("          AND STATUS IN ('PENDING','IN QUEUE', 'ACTIVE', 'REPEAT') ")
                .append("          AND INSP_STEP_ID NOT IN ('AUTHORIZATION_TO_SHIP','AUTHORIZATION_TO_STOCK','FAI_VERIFICATION') ")
                .append("          AND NOT EXISTS( SELECT 'X' FROM SFSQA_INSP_ORDER_HOLDS ")
                .append("          WHERE INSP_ORDER_ID = S.INSP_ORDER_ID ")
                .append("          AND INSP_STEP_ID = S.INSP_STEP_ID AND STOP_TYPE = 'STEP STOP' AND HOLD_STATUS = 'OPEN' )) ")
                .append("     WHEN 0 THEN 'N' ").append("     ELSE 'Y' ").append("     END AS ENABLE_FC, ")
                .append("     CASE     ")
                .append("          ( SELECT  COUNT('X') FROM SFSQA_INSP_ORDER_INSP_STEPS S ")
                .append("          WHERE INSP_ORDER_ID = A.INSP_ORDER_ID ")
                .append("          AND STATUS NOT IN ('PENDING','IN QUEUE', 'ACTIVE', 'REPEAT') ")
                .append("          AND STATUS NOT LIKE 'EXCLUDE%' ")
                .append("          AND INSP_STEP_ID NOT IN ('AUTHORIZATION_TO_SHIP','AUTHORIZATION_TO_STOCK','FAI_VERIFICATION') ")
                .append("          AND NOT EXISTS( SELECT 'X' FROM SFSQA_INSP_ORDER_HOLDS ")
                .append("          WHERE INSP_ORDER_ID = S.INSP_ORDER_ID ")
                .append("          AND INSP_STEP_ID = S.INSP_STEP_ID AND STOP_TYPE = 'STEP STOP' AND HOLD_STATUS = 'OPEN' )) ")
                .append("     WHEN 0 THEN 'N'  ").append("     ELSE 'Y' ").append("     END AS ENABLE_REP, ")
                .append("     CASE ")
                .append("          ( SELECT STATUS FROM SFSQA_INSP_ORDER_INSP_STEPS S ")
                .append("          WHERE INSP_ORDER_ID = A.INSP_ORDER_ID ")
                .append("          AND INSP_STEP_ID = 'AUTHORIZATION_TO_SHIP') ")
                .append("     WHEN 'CLOSE' THEN 'Y' ").append("     ELSE 'N' ").append("     END AS ENABLE_PRINTSHIP_LABLE, ")
                .append("     CASE ").append("     WHEN ")
                .append("          (SELECT 'Y' FROM DUAL WHERE EXISTS ")
                .append("          (SELECT 'Y' FROM SFQA_DISC_ITEM WHERE INSP_ORDER_ID = A.INSP_ORDER_ID))   ")
                .append("          IS NOT NULL THEN 'Y' ")
                .append("     ELSE 'N' ")
                .append("     END AS DISCREPANCY_EXISTS, ")
                .append("     CASE ")
                .append("     WHEN ")
                .append("          (SELECT 'Y' FROM DUAL WHERE EXISTS    ")
                .append("          (SELECT 'Y' FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = A.INSP_ORDER_ID)) ")
                .append("          IS NOT NULL THEN 'Y' ")
                .append("     ELSE 'N' ")
                .append("     END AS HOLD_EXISTS, ")
                .append("       'Audit' AS INSP_ORDER_TYPE2, ")
                .append("       A.SECURITY_GROUP, ")
                .append("       D.NOTES_LED_STATUS, ")
                .append("       D.HOLD_ALRT, ").append("       D.DISC_ALRT ")
                .append(" FROM ")
                .append("       SFSQA_INSP_ORDER_DESC_V A, ")
                .append("       SFPL_ITEM_DESC B,        ")
                .append("       SFMFG.SFSQA_ALERT_INFO_TAB_GET( ? ) D ")
                .append(" WHERE ")
                .append("       A.ITEM_ID = B.ITEM_ID ")
                .append("       AND B.PROGRAM = 'ANY' ")
                .append("       AND B.WORK_LOC = 'ANY'")
                .append("       AND A.INSP_ORDER_ID = ? ")
                .append(" ) X ")
                .append(" WHERE 1=1  ");

        // The same order id is bound twice because the SQL has two placeholders: first the
        // argument to the alert table function, then the INSP_ORDER_ID filter in the inner WHERE.
        ParameterHolder param = new ParameterHolder();
        param.addParameter(inspectionOrderId);
        param.addParameter(inspectionOrderId);

        // DISCREPANCY_EXISTS and HOLD_EXISTS are 'Y' when any discrepancy item or any hold row
        // references the order, and INSP_ORDER_TYPE2 is always the literal 'Audit'; the map
        // carries these alongside the plain columns.
        return this.queryForMap(selectScope.toString(), param);
    }

}
