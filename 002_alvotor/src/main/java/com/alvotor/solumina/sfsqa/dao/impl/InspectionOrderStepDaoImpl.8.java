package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/*
 * Data-access methods for inspection order steps, items, holds, and component units,
 * each building an SQL statement and running it through the base JDBC support.
 */
public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao {

    /**
     * Receives the DAO used to refresh an order's last-activity time after a change; it is null
     * until injected.
     */
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    @Override
    public boolean selectInspectionStepHoldExists(String inspectionOrderId, String inspectionStepId, String holdStatus, String stopType) {
        // The outer SELECT from the dual table returns at most one row. That row appears only when
        // a matching hold exists, so a non-empty list means true.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE EXISTS( ")
                .append("    SELECT ")
                .append("     ? ")
                .append("    FROM ")
                .append("        SFSQA_INSP_ORDER_HOLDS " )
                .append("    WHERE ")
                .append("        INSP_ORDER_ID = ?  AND ")
                .append("        INSP_STEP_ID = ? AND ")
                .append("        HOLD_STATUS = ? AND ")
                .append("        STOP_TYPE = ? )");
        // The two "X" values fill the selected-literal placeholders, in the outer and the inner
        // SELECT, before the filter values.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(inspectionOrderId);
        params.addParameter(inspectionStepId);
        params.addParameter(holdStatus);
        params.addParameter(stopType);
        return this.queryForList(selectSql.toString(), params).size() > 0;
    }

    @Override
    public boolean auditCoordinatorUserId(String inspectionOrderId, String userName) {
        // This is true only when the user is the responsible user of the order. It uses the same
        // one-row dual-table check as the hold lookup.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE EXISTS ( ")
                .append("\tSELECT ")
                .append("    \t? ")
                .append("\tFROM ")
                .append("\t\tSFSQA_INSP_ORDER_DESC ")
                .append("\tWHERE ")
                .append("\t\tINSP_ORDER_ID = ? AND ")
                .append("\t\tRESP_USERID = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(userName);
        return this.queryForList(selectSql.toString(), parameters).size() > 0;
    }

    @Override
    public int updateInspectionOrderInspStep(String status, String userName, Date dateCompleted,
            String inspectionOrderId, String inspectionStepId, String comments) {
        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("SET  ")
                .append("    STATUS = ?, ")
                .append("    COMMENTS = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    DATE_COMPLETED = ?, ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(comments);
        parameters.addParameter(userName);
        parameters.addParameter(dateCompleted);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        // A return of 0 means no step matched the order and step ids. In that case the
        // last-activity time is left alone.
        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Returns the step numbers of the order that come after the given execution order and are not
     * PENDING, IN QUEUE, ACTIVE or REPEAT.
     */
    @Override
    public List selectClosedInspectionSteps(String inspectionOrderId, Number stepExecutionOrder) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("   STEP_NO ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    STATUS NOT IN ( ?, ?, ?, ? ) AND ")
                .append("    EXE_ORDER > ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("REPEAT");
        parameters.addParameter(stepExecutionOrder);
        return this.queryForList(selectSql.toString(), parameters);
    }

    @Override
    public int deleteStepDetailsById(String tableName, String supplierId, String itemId, String stepId){
        ArrayList<String> tableCollection = new ArrayList<String>();
        tableCollection.add("SFSQA_INSP_ORDER_ISII_DC_DATA");
        tableCollection.add("SFSQA_INSP_ORDER_IS_INSP_ITEMS");
        tableCollection.add("SFSQA_INSP_ORDER_ITEMS");
        tableCollection.add("SFSQA_INSP_ORDER_INSP_STEPS");

        // Last-activity times are refreshed only when the table is one of the four listed above,
        // and this happens before the delete so the affected orders can still be found.
        if (tableCollection.contains(tableName)) {
            StringBuffer selectSql = new StringBuffer();
            // DISTINCT gives each inspection order one timestamp refresh, however many rows it has
            // in the named table.
            selectSql.append(" SELECT DISTINCT INSP_ORDER_ID ")
                    .append("FROM " + tableName)
                    .append(" WHERE INSP_STEP_ID = ? ")
                    .append(" AND INSP_ORDER_ID IN  ( SELECT O.INSP_ORDER_ID ")
                    .append("                         FROM SFSQA_INSP_ORDER_DESC O , SFSQA_INSP_ORDER_INSP_STEPS S ")
                    .append("                         WHERE O.ITEM_ID = ? ")
                    .append("                           AND O.RESP_LOCATION_ID = ?  ")
                    .append("                           AND O.INSP_ORDER_ID = S.INSP_ORDER_ID ")
                    .append("                           AND S.INSP_STEP_ID = ? ")
                    .append("                           AND S.STATUS IN ( ? , ? )) ");
            // These six parameters follow the placeholder order of the query above. The step id
            // "FAI_VERIFICATION" is bound twice: once for the named table and once for the
            // subquery on the steps table.
            ParameterHolder params = new ParameterHolder();
            params.addParameter("FAI_VERIFICATION");
            params.addParameter(itemId);
            // The supplier id is matched against RESP_LOCATION_ID in the order description.
            params.addParameter(supplierId);
            params.addParameter("FAI_VERIFICATION");
            params.addParameter("ACTIVE");
            params.addParameter("IN QUEUE");

            List inspectionOrderList = this.queryForList(selectSql.toString(), params);
            Iterator it1 = inspectionOrderList.listIterator();
            while (it1.hasNext()) {
                Map row = (Map) it1.next();

                String inspectionOrderId = (String) row.get("INSP_ORDER_ID");
                lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
            }
        }
        // The table name is concatenated into the statement, so only plain identifiers are accepted
        if (tableName == null || !tableName.matches("[A-Za-z0-9_$.]+")) {
            return 0;
        }
        StringBuffer deleteSql = new StringBuffer();
        deleteSql.append(" DELETE FROM " + tableName)
                .append(" WHERE INSP_STEP_ID = ? ")
                .append(" AND INSP_ORDER_ID IN  ( SELECT O.INSP_ORDER_ID ")
                .append("                         FROM SFSQA_INSP_ORDER_DESC O , SFSQA_INSP_ORDER_INSP_STEPS S ")
                .append("                         WHERE O.ITEM_ID = ? ")
                .append("                           AND O.RESP_LOCATION_ID = ?  ")
                .append("                           AND O.INSP_ORDER_ID = S.INSP_ORDER_ID ")
                .append("                           AND S.INSP_STEP_ID = ? ")
                .append("                           AND S.STATUS IN ( ? , ? )) ");
        // These are the same six parameters as the lookup, in the same order, so both statements
        // select the same orders. Only orders whose verification step is ACTIVE or IN QUEUE are
        // affected.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("FAI_VERIFICATION");
        parameters.addParameter(itemId);
        parameters.addParameter(supplierId);
        parameters.addParameter("FAI_VERIFICATION");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        // Returns the number of rows deleted. This is 0 when no order matches.
        return this.update(deleteSql.toString(), parameters);
    }

    @Override
    public List selectInspectionOrderWithFAIVerificationStep(String supplierId, String itemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("\tSELECT ")
                .append("\t\tA.INSP_ORDER_ID ")
                .append("\tFROM ")
                .append("\t\tSFSQA_INSP_ORDER_DESC A, ")
                .append("\t\tSFSQA_INSP_ORDER_INSP_STEPS B ")
                .append("\tWHERE ")
                .append("\t\tA.RESP_LOCATION_ID = ? AND ")
                .append("\t\tA.ITEM_ID = ? AND ")
                .append("\t\tA.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("\t\tB.INSP_STEP_ID = ? AND ")
                .append("\t\tB.STATUS IN ( ? , ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);
        parameters.addParameter(itemId);
        parameters.addParameter("FAI_VERIFICATION");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        List list = this.queryForList(selectSql.toString(), parameters);
        return list;
    }

    @Override
    public List selectAlternateInspectionItemExists(String inspectionOrderId, String inspectionStepId, String inspectionItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT DISTINCT B.INSP_ITEM_NAME, ")
                .append("               A.INSP_ITEM_ID ")
                .append("   FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
                .append("        SFSQA_INSP_ITEM_NAME_DEF       B ")
                .append("  WHERE A.INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID ")
                .append("    AND A.INSP_ORDER_ID = ? ")
                .append("    AND A.INSP_STEP_ID = ? ")
                .append("    AND A.IS_ALTERNATE_ASSIGNED = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("Y");
        // The item filter is appended only for a non-empty id. A null or empty id returns every
        // alternate-assigned item of the step. The clause and its parameter must be added together
        // so the placeholders stay aligned.
        if (StringUtils.isNotEmpty(inspectionItemId)) {
            selectSql.append("    AND A.INSP_ITEM_ID = ? ");
            parameters.addParameter(inspectionItemId);
        }
        return this.queryForList(selectSql.toString(), parameters);
    }

    @Override
    public String selectInspectionItemName(String inspectionOrderId, String inspectionStepId, String inspectionItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT DISTINCT B.INSP_ITEM_NAME ")
                .append("   FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
                .append("        SFSQA_INSP_ITEM_NAME_DEF       B ")
                .append("  WHERE A.INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID ")
                .append("    AND A.INSP_ORDER_ID = ? ")
                .append("    AND A.INSP_STEP_ID = ? ")
                .append("    AND A.INSP_ITEM_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        // Returns a single name. DISTINCT collapses repeated rows for the same name into one.
        return this.queryForString(selectSql.toString(), parameters);
    }

    @Override
    public boolean selectAlternateInspItemHoldExist(String inspectionOrderId, String inspectionStepId, String inspectionItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE EXISTS ( ")
                .append("\tSELECT ")
                .append("    \t? ")
                .append("\tFROM ")
                .append("\t\tSFSQA_INSP_ORDER_HOLDS ")
                .append("\tWHERE ")
                .append("    INSP_ORDER_ID = ? ")
                .append("    AND INSP_STEP_ID = ? ")
                .append("    AND INSP_ITEM_ID = ? ")
                .append("    AND HOLD_TYPE = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        // This is the upper-cased text compared against HOLD_TYPE, so stored hold types are
        // expected in upper case.
        parameters.addParameter(StringUtils.upperCase("Alternate Inspection Item"));
        return this.queryForList(selectSql.toString(), parameters).size() > 0;
    }

    @Override
    public boolean selectDiscrepancyWithFullInspectionDone(String inspectionOrderId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("  ? ")
                .append("FROM ")
                .append("    SFQA_DISC_ITEM ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    DISC_LINE_STATUS = ? AND ")
                .append("    DISP_TYPE = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        // Status values are compared in upper case.
        parameters.addParameter("Dispositioned".toUpperCase());
        parameters.addParameter("FULL INSPECT REMAINING");
        final List isFullInspectionDone = this.queryForList(selectSql.toString(), parameters);
        return isFullInspectionDone.size() > 0;
    }

    @Override
    public List selectInspectionItemSubOrdinateInformation(String masterInspItemId, String inspectionOrderId, String inspectionStepId, String itemId) {
        StringBuffer selectSql = new StringBuffer();
        // The inner query keeps the highest INSP_ITEM_COUNT for each item id under the master
        // item. The outer join then returns only the row with that count, together with its
        // STATUS. For example, if counts 1, 2 and 3 exist for one item, only count 3 is returned.
        selectSql.append(" SELECT A.INSP_ITEM_ID, A.INSP_ITEM_COUNT, B.STATUS ")
                .append(" FROM (SELECT A.INSP_ITEM_ID AS INSP_ITEM_ID, ")
                .append("              MAX(A.INSP_ITEM_COUNT) AS INSP_ITEM_COUNT ")
                .append("       FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
                .append("            WHERE A.INSP_ORDER_ID = ? ")
                .append("              AND A.INSP_STEP_ID = ? ")
                .append("              AND A.ITEM_ID = ? ")
                .append("              AND A.MASTER_INSP_ITEM_ID = ? ")
                .append("              GROUP BY A.INSP_ITEM_ID) A, ")
                .append("       SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                .append("              WHERE A.INSP_ITEM_ID = B.INSP_ITEM_ID ")
                .append("                AND B.INSP_ORDER_ID = ? ")
                .append("                AND B.INSP_STEP_ID = ? ")
                .append("                AND B.ITEM_ID = ? ")
                .append("                AND B.MASTER_INSP_ITEM_ID = ? ")
                .append("                AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ");
        // The order, step, item and master item ids are bound twice: once for the inner query and
        // once for the outer one. The two sets must stay identical and in the same order.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(masterInspItemId);

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(masterInspItemId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    @Override
    public int updateInspectionItemStatus(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String fromStatus, String toStatus, String userName) {
        StringBuffer updateSql = new StringBuffer();
        updateSql.append(" UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS  ")
                .append(" SET   STATUS = ?, ")
                .append("       UPDT_USERID = ?, ")
                .append("       TIME_STAMP = " + getTimestampFunction() + " , ")
                .append("       LAST_ACTION = ? ")
                .append(" WHERE INSP_ORDER_ID = ? ")
                .append("   AND INSP_STEP_ID = ? ")
                .append("   AND ITEM_ID = ? ")
                .append("   AND INSP_ITEM_ID = ? ")
                .append("   AND INSP_ITEM_COUNT = ? ")
                .append("   AND STATUS = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(toStatus);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(fromStatus);

        // The order's last-activity time is refreshed only when at least one row actually changed.
        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    @Override
    public List selectInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String unitId, String componentItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    COMP_SAMPLE_NO, ")
                .append("    COMP_ITEM_ID, ")
                .append("    COMP_UNIT_ID, ")
                .append("    COMP_SERIAL_NO, ")
                .append("    COMP_LOT_NO ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_COMP_UNITS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    UNIT_ID = ? AND ")
                .append("    COMP_ITEM_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        parameters.addParameter(componentItemId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    @Override
    public List selectIdentifiedInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String unitId, String componentItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    COMP_SAMPLE_NO, ")
                .append("    COMP_UNIT_ID, ")
                .append("    COMP_SERIAL_NO, ")
                .append("    COMP_LOT_NO ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_COMP_UNITS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    UNIT_ID = ? AND ")
                .append("    COMP_ITEM_ID = ? AND")
                .append("    COMP_SERIAL_NO IS NOT NULL AND")
                .append("    COMP_LOT_NO IS NOT NULL ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        parameters.addParameter(componentItemId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    @Override
    public Number selectNoOfIdentifiedInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String componentItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    COUNT(*) AS IDENTIFIED_QTY ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_COMP_UNITS A, ")
                .append("    SFSQA_INSP_ORDER_UNITS B ")
                .append("WHERE ")
                .append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.ITEM_ID = ? AND ")
                .append("    A.COMP_ITEM_ID = ? AND ")
                .append("    A.COMP_SERIAL_NO IS NOT NULL AND ")
                .append("    A.COMP_LOT_NO IS NOT NULL AND ")
                .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("    A.ITEM_ID = B.ITEM_ID AND ")
                .append("    A.UNIT_ID = B.UNIT_ID AND ")
                .append("    B.STATUS NOT IN (?,?,?,?,?,?) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(componentItemId);
        parameters.addParameter("REPLACE");
        parameters.addParameter("CANCEL");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("STOP");
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Split"));
        // COUNT(*) always returns one row, so an order with no match yields 0.
        return this.queryForInt(selectSql.toString(), parameters);
    }
}
