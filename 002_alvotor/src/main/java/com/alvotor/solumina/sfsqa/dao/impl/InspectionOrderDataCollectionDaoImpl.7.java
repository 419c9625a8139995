package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class InspectionOrderDataCollectionDaoImpl extends
        JdbcDaoSupport implements IInspectionOrderDataCollectionDao {

    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /** {@inheritDoc} */
    @Override
    public int updateInspectionOrderDescription(String status,
            String userName, Date dateStarted, String inspOrderId,
            String excludedStatus) {
        // The time stamp expression comes from getTimestampFunction and is pasted into the SQL
        // text, so it is evaluated by the database rather than bound as a parameter.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_DESC ").append("SET  ").append(
                "    STATUS = ?, ").append("    UPDT_USERID = ?, ").append(
                "    TIME_STAMP = " + getTimestampFunction() + ", ").append(
                "    LAST_ACTIVITY_TIME_STAMP = ").append(
                getTimestampFunction() + " , ").append(
                "    DATE_STARTED = ? ").append("WHERE ").append(
                "    INSP_ORDER_ID = ? AND ").append("    STATUS != ? ");

        // Parameters are bound in the order of the placeholders: status, user, start date, then
        // the two WHERE values.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter(dateStarted);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(excludedStatus);

        // Unlike the other updates here, this one does not touch the last activity time through
        // lastActivityTimeStampDao; LAST_ACTIVITY_TIME_STAMP is set directly in the same
        // statement.
        return this.update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateSampleTaken(String inspOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount) {
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(" SET  ").append(
                "    SAMPLE_TAKEN = ( SELECT COUNT(*) ").append(
                "                     FROM SFSQA_INSP_ORDER_ISII_DC_DATA B  ")
                .append(
                        "                     WHERE B.INSP_ORDER_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ORDER_ID AND   ").append(
                        "                           B.INSP_STEP_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_STEP_ID AND  ").append(
                        "                           B.ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.ITEM_ID AND  ").append(
                        "                           B.INSP_ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_ID AND  ").append(
                        "                           B.INSP_ITEM_COUNT = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_COUNT AND  ").append(
                        "                           B.STATUS LIKE ? ) ").append(
                " WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                "    INSP_STEP_ID = ? AND ").append("    ITEM_ID = ? AND ")
                .append("    INSP_ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        // The count of completed data collection rows uses LIKE with a trailing wildcard, so any
        // status beginning with COMPLETE is counted, not just the exact word.
        parameters.addParameter("COMPLETE%");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        // The last activity time of the order is touched only when at least one row changed; an
        // update that matches nothing leaves it as it was.
        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    /** {@inheritDoc} */
    @Override
    public int updateInspectionOrderItems(String status, String userName,
            String inspOrderId, String itemId, String inspectionStepId,
            String inspectionItemId, Number inspectionItemCount,
            String excludedstatus) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append("SET  ").append(
                "    STATUS = ?, ").append("    UPDT_USERID = ?, ").append(
                "    TIME_STAMP = " + getTimestampFunction() + " ").append("WHERE ")
                .append("    INSP_ORDER_ID  = ? AND ").append(
                        "    ITEM_ID = ? AND ").append(
                        "    INSP_STEP_ID  = ? AND ").append(
                        "    INSP_ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_COUNT = ? AND ").append(
                        "    STATUS != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(excludedstatus);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    @Override
    public boolean selectInspOrderSubordinateInspItemExist(
            String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount) {
        // This is a way to say select is there a value/no true/false
        boolean subOrdinateInspectionItemExist = false;
        // The outer query returns the literal bound to the first placeholder, one row from the
        // dual table, only when the inner query finds a row; the caller checks row count, so the
        // selected value itself is never read.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ? ")
                .append(this.getDualTable()).append(" WHERE EXISTS( ").append(
                        " SELECT INSP_ITEM_ID, MAX(INSP_ITEM_COUNT) ").append(
                        " FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                        " WHERE ").append(
                        "  \t  INSP_ORDER_ID = ? AND   ").append(
                        " \t  INSP_STEP_ID = ? AND  ").append(
                        "\t  ITEM_ID = ? AND  ").append(
                        "\t  MASTER_INSP_ITEM_ID = ? AND  ").append(
                        "\t  STATUS IN (?, ?)  ").append(
                        " GROUP BY INSP_ITEM_ID ) ");

        ParameterHolder params = new ParameterHolder();
        // Placeholder order must match the SQL text: the selected literal first, then the four
        // keys of the inner WHERE, then the two status values.
        params.addParameter("X");
        params.addParameter(inspOrderId);
        params.addParameter(inspectionStepId);
        params.addParameter(itemId);
        params.addParameter(inspectionItemId);
        params.addParameter("PENDING");
        params.addParameter("IN QUEUE");

        List subOrdinateInspectionItemExistList = queryForList(selectSql
                .toString(), params);

        if (subOrdinateInspectionItemExistList.size() > 0) {
            subOrdinateInspectionItemExist = true;
        }
        return subOrdinateInspectionItemExist;
    }

    /** {@inheritDoc} */
    @Override
    public int updateCdcRequiredFlag(String cdcRequiredFlag, String status,
            String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount) {
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(" SET ").append(
                "    CDC_REQUIRED_FLAG = ?,  ").append("    STATUS = ?  ")
                .append(" WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                        "    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ").append(
                        "    STATUS IN ( ? , ? , ? ) AND ").append(
                        "    INSP_ITEM_ID IN (   ").append(
                        "        SELECT DISTINCT ")
                .append("          INSP_ITEM_ID  ").append(
                        "        FROM ").append(
                        "          SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                        "        WHERE ").append(
                        "          INSP_ORDER_ID = ? AND ").append(
                        "          INSP_STEP_ID = ? AND ").append(
                        "          ITEM_ID = ? AND ").append(
                        "          MASTER_INSP_ITEM_ID = ? AND ").append(
                        "          INSP_ITEM_COUNT = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        // The order key values are bound twice, once for the outer WHERE and once for the
        // subquery, in the same order as the placeholders appear.
        parameters.addParameter(cdcRequiredFlag);
        parameters.addParameter(status);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    /** {@inheritDoc} */
    @Override
    public int updateInspOrderInspStepInspItemDataCollectionStatus(
            String status, String userName, String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount) {
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(
                "    SFSQA_INSP_ORDER_ISII_DC_DATA ").append(" SET ").append(
                "    STATUS = ? , ").append("    UPDT_USERID = ? , ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?  ").append(" WHERE ").append(
                        "    INSP_ORDER_ID = ? AND ").append(
                        "    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ").append(
                        "    STATUS IN ( ? , ? , ? ) AND ").append(
                        "    INSP_ITEM_ID IN (   ").append(
                        "        SELECT DISTINCT ").append(
                        "           INSP_ITEM_ID  ").append(
                        "        FROM ").append(
                        "          SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                        "        WHERE ").append(
                        "          INSP_ORDER_ID = ? AND ").append(
                        "          INSP_STEP_ID = ? AND ").append(
                        "          ITEM_ID = ? AND ").append(
                        "          MASTER_INSP_ITEM_ID = ? AND ").append(
                        "          INSP_ITEM_COUNT = ? ) AND ").append(
                        "    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        // The three status values for the outer IN list are fixed; only rows in these states are
        // moved to the new status.
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(inspectionItemCount);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    /** {@inheritDoc} */
    @Override
    public int updateInspectionOrderItemStatus(String status, String userName,
            String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount) {
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(" SET ").append(
                "    STATUS = ? , ").append("    UPDT_USERID = ? , ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?  ").append(" WHERE ").append(
                        "    INSP_ORDER_ID = ? AND ").append(
                        "    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ").append(
                        "    STATUS IN ( ? , ? , ? ) AND ").append(
                        "    INSP_ITEM_ID IN (   ").append(
                        "        SELECT DISTINCT ").append(
                        "           INSP_ITEM_ID  ").append(
                        "        FROM ").append(
                        "          SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                        "        WHERE ").append(
                        "          INSP_ORDER_ID = ? AND ").append(
                        "          INSP_STEP_ID = ? AND ").append(
                        "          ITEM_ID = ? AND ").append(
                        "          MASTER_INSP_ITEM_ID = ? AND ").append(
                        "          INSP_ITEM_COUNT = ? ) AND ").append(
                        "    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        // The last parameter binds the outer INSP_ITEM_COUNT and the one before it the subquery
        // count; both get the same value.
        parameters.addParameter(inspectionItemCount);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    /**
     * The PO line is looked up by its id and line item number; queryForMap expects exactly one
     * matching row.
     */
    public Map selectPurchaseOrderLine(String purchaseOrderId,
            String purchaseOrderLineItem) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "    ITEM_ID, ").append("    OWNER_CODE, ").append(
                "    FAI_REQUIRED_FLAG ").append("FROM  ").append(
                "    SFSQA_PO_LINE ").append("WHERE ").append(
                "    PO_ID = ? AND ").append("    PO_LINE_ITEM = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(purchaseOrderId);
        parameters.addParameter(purchaseOrderLineItem);

        return this.queryForMap(selectSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List selectInspectionItemWithSameGroup(String inspectionOrderId,
            String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemGrouping) {
        // Returns the other items in the same grouping on this step; the item passed in is left
        // out by the inequality.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append(
                " INSP_ITEM_ID, ").append(" INSP_ITEM_COUNT ").append(" FROM ")
                .append(" SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(" WHERE ")
                .append(" INSP_ORDER_ID = ? ").append(" AND INSP_STEP_ID = ? ")
                .append(" AND ITEM_ID = ? ").append(
                        " AND INSP_ITEM_GROUPING = ? ").append(
                        " AND INSP_ITEM_ID != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemGrouping);
        parameters.addParameter(inspectionItemId);

        return this.queryForList(selectSql.toString(), parameters);
    }

    @Override
    public List selectSubordinateInspectionItems(String inspOrderId,
            String inspectionStepId, String itemId,
            String masterInspectionItemId, Number inspectionItemCount) {
        // One row per subordinate item, reporting its highest count among PENDING rows;
        // inspectionItemCount is accepted but not used in the query.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append(
                "    INSP_ITEM_ID, ").append(
                "    MAX(INSP_ITEM_COUNT) AS INSP_ITEM_COUNT ").append(
                " FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                " WHERE ").append("    INSP_ORDER_ID = ? AND  ").append(
                "    INSP_STEP_ID = ? AND ").append(
                "    ITEM_ID = ? AND  ").append(
                "    MASTER_INSP_ITEM_ID = ? AND ").append(
                "     STATUS = ? ").append(" GROUP BY INSP_ITEM_ID ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(masterInspectionItemId);
        parameters.addParameter("PENDING");

        return this.queryForList(selectSql.toString(), parameters);

    }

    @Override
    public boolean selectInspItemToolExists(String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount) {

        boolean inspItemToolExist = false;

        // Works like the subordinate item check: a row comes back only when a tool row exists for
        // all five keys, so the method returns true exactly when the list is not empty.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ? ").append(
                this.getDualTable()).append(" WHERE EXISTS( ").append(
                "  SELECT ? ").append(" FROM SFSQA_INSP_ORDER_ISII_TOOLS ")
                .append(" WHERE ").append(
                        "  \t  INSP_ORDER_ID = ? AND   ").append(
                        " \t  INSP_STEP_ID = ? AND  ").append(
                        "\t  ITEM_ID = ? AND  ").append(
                        "\t  INSP_ITEM_ID = ? AND  ").append(
                        "\t  INSP_ITEM_COUNT = ? ) ");

        ParameterHolder params = new ParameterHolder();
        // Two literals are bound, one for the outer select and one for the inner select list,
        // ahead of the five key values.
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(inspOrderId);
        params.addParameter(inspectionStepId);
        params.addParameter(itemId);
        params.addParameter(inspectionItemId);
        params.addParameter(inspectionItemCount);

        List inspItemToolList = queryForList(selectSql.toString(), params);

        if (inspItemToolList.size() > 0) {
            inspItemToolExist = true;
        }
        return inspItemToolExist;
    }

    @Override
    public List selectInspctionItemTool(String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount) {
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append(
                "    TOOL_NO, ").append("    TOOL_CHG ").append(" FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_TOOLS ").append(" WHERE ")
                .append("    INSP_ORDER_ID = ? AND  ").append(
                        "    INSP_STEP_ID = ? AND ").append(
                        "    ITEM_ID = ? AND  ").append(
                        "    INSP_ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        return this.queryForList(selectSql.toString(), parameters);
    }

    @Override
    public int updateInspOrderInspectionItemToolDC(String toolTag,
            String userName, String inspOrderId, String inspStepId,
            String itemId, String inspItemId, Number inspItemCount,
            String toolNumber, String toolChange) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_ISII_TOOL_DCS ").append("SET ").append(
                "    TOOL_TAG = ?, ").append(
                "    TIME_STAMP = " + getTimestampFunction() + ", ").append(
                "    LAST_ACTION = ?, ").append("    UPDT_USERID = ? ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                        "    INSP_STEP_ID = ? AND ").append(
                        "    ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_COUNT >= ? AND ").append(
                        "    TOOL_NO = ? AND ").append("    TOOL_CHG = ? AND ")
                .append("    TOOL_TAG IS NULL ");
        // Parameter order follows the SET list first, tag, last action and user, then the seven
        // WHERE values.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(toolTag);
        parameters.addParameter("UPDATED");
        parameters.addParameter(userName);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspItemId);
        parameters.addParameter(inspItemCount);
        parameters.addParameter(toolNumber);
        parameters.addParameter(toolChange);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;

    }

    @Override
    public Map selectPartInformation(String itemId) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "    PART_NO, ").append("    PART_CHG ").append("FROM ").append(
                "    SFPL_ITEM_DESC_MASTER_ALL ").append("WHERE ").append(
                "    ITEM_ID = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(itemId);

        return this.queryForMap(selectSql.toString(), params);
    }

    @Override
    public Map selectPOInformation(String inspectionOrderId) {

        // The left outer join keeps the order row when it has no purchase order header; PO_NUMBER
        // and PO_RELEASE are then null in the map.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "   A.PO_NUMBER, ").append("   A.PO_RELEASE, ").append(
                "   C.PO_LINE_ITEM, ").append("   C.SUPPLIER_CODE, ").append(
                "   C.SERIAL_FLAG, ").append("   C.LOT_FLAG ").append("FROM ")
                .append(
                        "   SFSQA_INSP_ORDER_DESC_V C LEFT OUTER JOIN SFSQA_PO_HDR A ON A.PO_ID = C.PO_ID ")
                .append("WHERE ").append("   INSP_ORDER_ID = ?  ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspectionOrderId);

        return this.queryForMap(selectSql.toString(), params);
    }

    @Override
    public String selectStepNumber(String inspectionOrderId,
            String inspectionStepId) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "    STEP_NO ").append("FROM ").append(
                "    SFSQA_INSP_ORDER_INSP_STEPS ").append("WHERE ").append(
                "    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspectionOrderId);
        params.addParameter(inspectionStepId);

        // Returns the step number for a single order and step pair.
        return this.queryForString(selectSql.toString(), params);
    }

}
