package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.List;

public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao {
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateInspectionItemDataColUnits(final String inspectionOrderId, final Number sampleNo,
            final String unitId, final String userName, final String itemId) {
        int count = 0;
        // Fills in the unit only on data rows that have none yet, so a unit already recorded is
        // never overwritten. A second call with the same keys updates 0 rows.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
                .append("SET  ").append("    UNIT_ID = ?, ").append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
                .append("WHERE ").append("        INSP_ORDER_ID = ?  ").append("    AND SAMPLE_NO = ? ")
                .append("    AND ITEM_ID = ? ").append("    AND UNIT_ID IS NULL");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(unitId);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(sampleNo);
        parameters.addParameter(itemId);

        count = update(updateSql.toString(), parameters);
        // The order's last activity time is touched only when a row actually changed.
        if (count > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertInspectionOrderChecklistItems(final String newInspectionOrderId,
            final String inspectionOrderId, final String inspectionStepId, final String userName) {

        StringBuffer insertSql = new StringBuffer();
        // Copies the step's checklist items from inspectionOrderId into newInspectionOrderId. Only
        // the row with the highest INSP_ITEM_COUNT per INSP_ITEM_ID is taken, so repeated items
        // contribute just their latest occurrence. STATUS is reset to PENDING, and audit columns
        // are set fresh; all other columns are copied as they are. The INSERT column list and the
        // SELECT list must stay position-aligned.
        insertSql.append("INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (").append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ").append("    CHECKLIST_ITEM_NAME, ").append("    STATUS, ")
                .append("    CLASS, ").append("    SAMPLE_RULE_TYPE, ").append("    SAMPLE_SIZE, ")
                .append("    SAMPLE_TAKEN, ").append("    PERFERRED_INSP_METHOD, ")
                .append("    VALIDATE_RESULT_FLAG, ").append("    IC_FLAG, ").append("    FREQUENCY, ")
                .append("    FAI_INSPECTION_FLAG, ").append("    CDC_REQUIRED_FLAG, ")
                .append("    FLIGHT_SAFETY_FLAG, ").append("    SAMPLE_RULE_ID, ").append("    INSP_ITEM_SEQ_NO, ")
                .append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION, ")
                .append("    UOM, ").append("    AQL, ").append("    SUPPLEMENTAL_FLAG, ")
                .append("    MAST_SUB_FLAG, ").append("    NUMBER_UNITS, ").append("    REC_SOURCE, ")
                .append("    B4_FINAL_ASSEMBLY_FLAG, ").append("    NONCONFORMING_QTY, ")
                .append("    TRUE_SKIP_TO_INSP_ITEM_ID, ").append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    SKIP_TO_INSP_ITEM_ID, ").append("    UPPER_LIMIT, ").append("    LOWER_LIMIT, ")
                .append("    NOTES, ").append("    ORIGINAL_INSP_ITEM_ID, ").append("    ACCEPTANCE_QTY, ")
                .append("    DATE_COMPLETE, ").append("    CERT, ").append("    INSP_ITEM_GROUPING, ")
                .append("    MASTER_INSP_ITEM_ID, ").append("    INSP_ITEM_DESC, ").append("    TARGET_VALUE, ")
                .append("    SLIDE_ID, ").append("    SLIDE_EMBEDDED_REF_ID, ").append("    RESULT_ID, ")
                .append("    REJECT_VALUE, ").append("    UCF_INSP_ORDERISII_VCH1, ")
                .append("    UCF_INSP_ORDERISII_VCH2, ").append("    UCF_INSP_ORDERISII_VCH3, ")
                .append("    UCF_INSP_ORDERISII_VCH4, ").append("    UCF_INSP_ORDERISII_VCH5, ")
                .append("    UCF_INSP_ORDERISII_VCH6, ").append("    UCF_INSP_ORDERISII_VCH7, ")
                .append("    UCF_INSP_ORDERISII_VCH8, ").append("    UCF_INSP_ORDERISII_VCH9, ")
                .append("    UCF_INSP_ORDERISII_VCH10, ").append("    UCF_INSP_ORDERISII_VCH11, ")
                .append("    UCF_INSP_ORDERISII_VCH12, ").append("    UCF_INSP_ORDERISII_VCH13, ")
                .append("    UCF_INSP_ORDERISII_VCH14, ").append("    UCF_INSP_ORDERISII_VCH15, ")
                .append("    UCF_INSP_ORDERISII_NUM1, ").append("    UCF_INSP_ORDERISII_NUM2, ")
                .append("    UCF_INSP_ORDERISII_NUM3, ").append("    UCF_INSP_ORDERISII_NUM4, ")
                .append("    UCF_INSP_ORDERISII_NUM5, ").append("    UCF_INSP_ORDERISII_DATE1, ")
                .append("    UCF_INSP_ORDERISII_DATE2, ").append("    UCF_INSP_ORDERISII_DATE3, ")
                .append("    UCF_INSP_ORDERISII_DATE4, ").append("    UCF_INSP_ORDERISII_DATE5, ")
                .append("    UCF_INSP_ORDERISII_FLAG1, ").append("    UCF_INSP_ORDERISII_FLAG2, ")
                .append("    UCF_INSP_ORDERISII_FLAG3, ").append("    UCF_INSP_ORDERISII_FLAG4, ")
                .append("    UCF_INSP_ORDERISII_FLAG5, ").append("    UCF_INSP_ORDERISII_VCH255_1, ")
                .append("    UCF_INSP_ORDERISII_VCH255_2, ").append("    UCF_INSP_ORDERISII_VCH255_3, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_1, ").append("    UCF_INSP_ORDERISII_VCH4000_2, ")
                .append("    DAT_COL_TYPE ) ").append("SELECT ").append("    ?, ").append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ").append("    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ")
                .append("    CHECKLIST_ITEM_NAME, ").append("    ?, ").append("    CLASS, ")
                .append("    SAMPLE_RULE_TYPE, ").append("    SAMPLE_SIZE, ").append("    SAMPLE_TAKEN, ")
                .append("    PERFERRED_INSP_METHOD, ").append("    VALIDATE_RESULT_FLAG, ")
                .append("    IC_FLAG, ").append("    FREQUENCY, ").append("    FAI_INSPECTION_FLAG, ")
                .append("    CDC_REQUIRED_FLAG, ").append("    FLIGHT_SAFETY_FLAG, ")
                .append("    SAMPLE_RULE_ID, ").append("    INSP_ITEM_SEQ_NO, ").append("    ?, ")
                .append("    " + getTimestampFunction() + ", ").append("    ?, ").append("    UOM, ")
                .append("    AQL, ").append("    SUPPLEMENTAL_FLAG, ").append("    MAST_SUB_FLAG, ")
                .append("    NUMBER_UNITS, ").append("    REC_SOURCE, ").append("    B4_FINAL_ASSEMBLY_FLAG, ")
                .append("    NONCONFORMING_QTY, ").append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    FALSE_SKIP_TO_INSP_ITEM_ID, ").append("    SKIP_TO_INSP_ITEM_ID, ")
                .append("    UPPER_LIMIT, ").append("    LOWER_LIMIT, ").append("    NOTES, ")
                .append("    ORIGINAL_INSP_ITEM_ID, ").append("    ACCEPTANCE_QTY, ")
                .append("    DATE_COMPLETE, ").append("    CERT, ").append("    INSP_ITEM_GROUPING, ")
                .append("    MASTER_INSP_ITEM_ID, ").append("    INSP_ITEM_DESC, ").append("    TARGET_VALUE, ")
                .append("    SLIDE_ID, ").append("    SLIDE_EMBEDDED_REF_ID, ").append("    RESULT_ID, ")
                .append("    REJECT_VALUE, ").append("    UCF_INSP_ORDERISII_VCH1, ")
                .append("    UCF_INSP_ORDERISII_VCH2, ").append("    UCF_INSP_ORDERISII_VCH3, ")
                .append("    UCF_INSP_ORDERISII_VCH4, ").append("    UCF_INSP_ORDERISII_VCH5, ")
                .append("    UCF_INSP_ORDERISII_VCH6, ").append("    UCF_INSP_ORDERISII_VCH7, ")
                .append("    UCF_INSP_ORDERISII_VCH8, ").append("    UCF_INSP_ORDERISII_VCH9, ")
                .append("    UCF_INSP_ORDERISII_VCH10, ").append("    UCF_INSP_ORDERISII_VCH11, ")
                .append("    UCF_INSP_ORDERISII_VCH12, ").append("    UCF_INSP_ORDERISII_VCH13, ")
                .append("    UCF_INSP_ORDERISII_VCH14, ").append("    UCF_INSP_ORDERISII_VCH15, ")
                .append("    UCF_INSP_ORDERISII_NUM1, ").append("    UCF_INSP_ORDERISII_NUM2, ")
                .append("    UCF_INSP_ORDERISII_NUM3, ").append("    UCF_INSP_ORDERISII_NUM4, ")
                .append("    UCF_INSP_ORDERISII_NUM5, ").append("    UCF_INSP_ORDERISII_DATE1, ")
                .append("    UCF_INSP_ORDERISII_DATE2, ").append("    UCF_INSP_ORDERISII_DATE3, ")
                .append("    UCF_INSP_ORDERISII_DATE4, ").append("    UCF_INSP_ORDERISII_DATE5, ")
                .append("    UCF_INSP_ORDERISII_FLAG1, ").append("    UCF_INSP_ORDERISII_FLAG2, ")
                .append("    UCF_INSP_ORDERISII_FLAG3, ").append("    UCF_INSP_ORDERISII_FLAG4, ")
                .append("    UCF_INSP_ORDERISII_FLAG5, ").append("    UCF_INSP_ORDERISII_VCH255_1, ")
                .append("    UCF_INSP_ORDERISII_VCH255_2, ").append("    UCF_INSP_ORDERISII_VCH255_3, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_1, ").append("    UCF_INSP_ORDERISII_VCH4000_2, ")
                .append("    DAT_COL_TYPE ").append("FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
                .append("WHERE ").append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.INSP_STEP_ID = ? AND ")
                .append("    A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ").append("    FROM ")
                .append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append("    WHERE ")
                .append("        INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_ITEM_ID = A.INSP_ITEM_ID) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newInspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        insert(insertSql.toString(), parameters);
        // The activity time is touched on the source order, not newInspectionOrderId, and even
        // when nothing was copied.
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Number selectLastCompletedInspectionStepExeOrder(final String inspectionOrderId) {
        // Returns the highest EXE_ORDER among steps that have moved past pending, queued, active
        // or repeat, and are not excluded.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    MAX(EXE_ORDER) ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
                .append("    STATUS NOT IN( ?, ?, ?, ?) AND  ").append("    STATUS NOT LIKE  ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("REPEAT");
        parameters.addParameter("EXCLUDE%");

        // MAX over no qualifying rows yields SQL NULL. The result then depends on how queryForInt
        // maps NULL.
        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateInspectionStepExecutionOrder(final String inspectionOrderId,
            final Number executionOrder, final String userName) {
        int updateCount = 0;

        // Steps ranked at or after executionOrder move down by 1 to make room, except two named
        // steps. AUTHORIZATION_TO_SHIP gets executionOrder + 0.001 and
        // PRODUCT_ACCOUNTABILITY_INFORMATION gets executionOrder + 0.0001. With executionOrder 5,
        // they land at 5.0001 and 5.001, and the former 5 becomes 6. So both sit ahead of every
        // shifted step and keep a fixed order between themselves.
        String updateSql = new StringBuilder().append(
                "UPDATE     SFSQA_INSP_ORDER_INSP_STEPS ").append("SET ")
                .append("    EXE_ORDER = CASE INSP_STEP_ID ")
                .append("WHEN ? THEN ? + 0.001 ").append("WHEN ? THEN ? + 0.0001 ")
                .append("ELSE EXE_ORDER+1 END, ").append("    STATUS = CASE INSP_STEP_ID ")
                .append("WHEN ? THEN ? ").append("WHEN ? THEN ? ")
                .append("ELSE (CASE WHEN STATUS LIKE ? THEN STATUS ELSE ? END) END, ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = ")
                .append(getTimestampFunction()).append(", ").append("    LAST_ACTION = ? ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
                .append("    EXE_ORDER >= ? AND ").append("    (( STATUS IN( ?, ?, ?) OR ")
                .append("      STATUS LIKE ? ) OR INSP_STEP_ID = ? ) ").toString();

        // The placeholders are bound in the order they appear in the SQL text: SET clause first,
        // then WHERE clause. Changing either CASE means keeping this list in step with it.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("AUTHORIZATION_TO_SHIP");
        parameters.addParameter(executionOrder);
        parameters.addParameter("PRODUCT_ACCOUNTABILITY_INFORMATION");
        parameters.addParameter(executionOrder);
        parameters.addParameter("AUTHORIZATION_TO_SHIP");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("PRODUCT_ACCOUNTABILITY_INFORMATION");
        parameters.addParameter("IN QUEUE");
        // Every other matched step goes back to PENDING, unless its status matches EXCLUDE%. The
        // two named steps become IN QUEUE instead.
        parameters.addParameter("EXCLUDE%");
        parameters.addParameter("PENDING");
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(executionOrder);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("REPEAT");
        parameters.addParameter("EXCLUDE%");
        // PRODUCT_ACCOUNTABILITY_INFORMATION is matched by id whatever its status, so it is always
        // pulled into the reorder when its EXE_ORDER qualifies. AUTHORIZATION_TO_SHIP is only
        // matched if its status passes the status filter.
        parameters.addParameter("PRODUCT_ACCOUNTABILITY_INFORMATION");

        updateCount = update(updateSql, parameters);
        if (updateCount > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return updateCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateInspectionOrderATSHolds(final String inspectionOrderId, final String userName) {
        int rowCount = 0;

        // Open holds on the order are re-typed to ORDER COMPLETION and detached from their step.
        // This covers holds on the AUTHORIZATION_TO_SHIP step and every Overdue PPV hold. Request
        // Lien Authorization holds are never moved. The match on these hold and step values is
        // exact, including case.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_HOLDS ")
                .append("SET ").append("    STOP_TYPE = ?, ").append("    INSP_STEP_ID = NULL, ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
                .append("    (INSP_STEP_ID = ? OR HOLD_TYPE = ?)  AND ").append("    HOLD_TYPE <> ?  AND ")
                .append("    HOLD_STATUS = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("ORDER COMPLETION");
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        // Bound against INSP_STEP_ID, so this relies on the step id being the literal
        // AUTHORIZATION_TO_SHIP.
        parameters.addParameter("AUTHORIZATION_TO_SHIP");
        parameters.addParameter("Overdue PPV");
        parameters.addParameter("Request Lien Authorization");
        parameters.addParameter("OPEN");

        rowCount = update(updateSql.toString(), parameters);
        if (rowCount > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }

        return rowCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean selectInspectionItemCollectionExists(final String inspectionOrderId,
            final String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    STATUS ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA ").append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        // Any data-collection row for the step counts, whatever its status. All rows are fetched
        // just to test that the list is not empty.
        final List list = queryForList(selectSql.toString(), parameters);

        return (list.size() > 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean selectAtsStepExists(final String inspectionOrderId, final String inspectionStepId) {
        // The selected constant only gives the query a column; existence is judged by row count
        // alone.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ").append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        final List list = queryForList(selectSql.toString(), parameters);

        return (list.size() > 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String selectNextInspectionStepStatus(final String inspectionOrderId,
            final String inspectionStepId) {
        String status = null;
        // The step counts as ACTIVE if any item's latest occurrence (highest INSP_ITEM_COUNT per
        // ITEM_ID and INSP_ITEM_ID) has a status other than PENDING or IN QUEUE. Otherwise,
        // including when the step has no data rows at all, the result is IN QUEUE.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    STATUS ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA A ").append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ")
                .append("    STATUS NOT IN (?, ?) AND ").append("    INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ")
                .append("                        FROM SFSQA_INSP_ORDER_ISII_DC_DATA B")
                .append("                        WHERE A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("                              A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
                .append("                              A.ITEM_ID = B.ITEM_ID AND ")
                .append("                              A.INSP_ITEM_ID = B.INSP_ITEM_ID ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");

        final List list = queryForList(selectSql.toString(), parameters);

        if (list.size() > 0) {
            status = "ACTIVE";
        } else {
            status = "IN QUEUE";
        }
        return status;
    }
}
