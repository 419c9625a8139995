/*
 * Runs parameterised SQL for OOC handling on work orders: reading discrepancy items and operation
 * limits, writing OOC cause flags and reasons onto operation and serial data-collection rows,
 * recording hold rows and OOC history, and drawing ids from an injected incrementer. Each method
 * builds its statement text, adds bind values to a ParameterHolder in placeholder order, and
 * passes both to an inherited JdbcDaoSupport helper. The methods share no state except the three
 * injected fields. Database-specific fragments come from the inherited getTimestampFunction and
 * getDualTable, while the history sequence expression and history id column are set through
 * setters and spliced into the history insert as raw text.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOocDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * @see com.alvotor.solumina.sfwid.dao.IOocDao
 */
public abstract class OocDaoImpl extends JdbcDaoSupport implements IOocDao {

    /**
     * Incrementer behind both selectNextOocSequenceNumber and selectNextOocSequence, and each call
     * draws a new value; while the field is still null, both methods throw a NullPointerException
     * until setSoluminaSequence has run.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;
    /**
     * SQL expression placed verbatim as the first value of the history SELECT; the user
     * placeholder follows it directly, so it has to carry its own trailing comma and pair with the
     * column named in histColumnId.
     */
    private String historySequenceValue = null;
    /**
     * Column text placed verbatim before HIST_USERID in the history insert's column list; it must
     * line up one to one with historySequenceValue, or the INSERT column count and the SELECT
     * value count differ.
     */
    private String histColumnId = null;

    /**
     * Looks up the order and operation a discrepancy line belongs to, keyed by discrepancy id and
     * line number, and returns the ORDER_ID and OPER_KEY columns as one map.
     */
    @Override
    public Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ").append("    ORDER_ID, ")
                .append("    OPER_KEY ").append("FROM ")
                .append("    SFQA_DISC_ITEM ").append("WHERE ")
                .append("    DISC_ID = ? AND ").append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Rewrites the OOC cause, reason number and reason text on one order, operation and step, but
     * only where OOC_CAUSE_FLAG is already set; a row whose flag is null is left alone and counts
     * as 0 updated rows.
     */
    @Override
    public int updateOperationDescription(String oocCauseFlag, Number oocReasonNumber, String oocReason, String orderId, Number operationKey, Number stepKey) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ").append("    SFWID_OPER_DESC ")
                .append("SET  ").append("    OOC_CAUSE_FLAG = ?, ")
                .append("    OOC_REASON_NUM = ?, ").append("    OOC_REASON = ? ")
                .append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ")
                .append("    OOC_CAUSE_FLAG IS NOT NULL ");
        // Bind order must follow the placeholders: the three SET values first, then the three
        // WHERE keys.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(oocCauseFlag);
        parameters.addParameter(oocReasonNumber);
        parameters.addParameter(oocReason);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        return update(updateSql.toString(), parameters);
    }

    /**
     * Same guarded update without the OPER_KEY filter, so it touches every operation of the order
     * that has the given step key and a set flag; the returned count can therefore exceed one.
     */
    @Override
    public int updateOperationDescription(String oocCauseFlag, Number oocReasonNumber, String oocReason, String orderId, Number stepKey) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ").append("    SFWID_OPER_DESC ")
                .append("SET  ").append("    OOC_CAUSE_FLAG = ?, ")
                .append("    OOC_REASON_NUM = ?, ").append("    OOC_REASON = ? ")
                .append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    STEP_KEY = ? AND ").append("    OOC_CAUSE_FLAG IS NOT NULL ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(oocCauseFlag);
        parameters.addParameter(oocReasonNumber);
        parameters.addParameter(oocReason);
        parameters.addParameter(orderId);
        parameters.addParameter(stepKey);
        return update(updateSql.toString(), parameters);
    }

    /**
     * Returns HOLD_ID rows for the order's holds of the given hold and stop type whose status is
     * OPEN or IN WORK; the two statuses are bound as the last parameters.
     */
    @Override
    public List selectHoldIds(String orderId, String holdType, String stopType) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ").append("    HOLD_ID ")
                .append("FROM ").append("    SFWID_HOLDS ")
                .append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    HOLD_TYPE = ? AND ").append("    STOP_TYPE = ? AND ")
                .append("    HOLD_STATUS IN (? , ?) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(holdType);
        parameters.addParameter(stopType);
        parameters.addParameter("OPEN");
        parameters.addParameter("IN WORK");
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Copies the current state of one order step into the OOC history table with a single INSERT
     * ... SELECT. Order fields come from SFWID_ORDER_DESC, and step and OOC fields from
     * SFWID_OPER_DESC. The work center name is looked up only when the step has an assigned center
     * id and is NULL otherwise. If the join matches no row, the statement inserts nothing.
     */
    @Override
    public void insertOrderOocHistory(String userName, String orderId, Number operationKey, Number stepKey) {
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFWID_ORDER_OOC_HIST ( ").append(getHistColumnId())
                .append("    HIST_USERID, ").append("    HIST_TIME_STAMP, ")
                .append("    HIST_ACTION, ").append("    ORDER_ID, ")
                .append("    ORDER_NO, ").append("    OPER_NO, ").append("    STEP_NO, ")
                .append("    OPER_STATUS, ").append("    PART_NO, ")
                .append("    PART_CHG, ").append("    ORDER_QTY, ")
                .append("    ASGND_WORK_CENTER, ")
                .append("    OOC_CAUSE_FLAG, ").append("    OOC_REASON ) ")
                .append("SELECT ").append("    " + getHistorySequenceValue()).append("    ?, ")
                .append(getTimestampFunction() + ", ").append("    ?, ")
                .append("    A.ORDER_ID, ").append("    A.ORDER_NO, ")
                .append("    B.OPER_NO, ").append("    B.STEP_NO, ").append("    B.OPER_STATUS, ")
                .append("    A.PART_NO, ").append("    A.PART_CHG, ")
                .append("    A.ORDER_QTY, ").append("    CASE WHEN B.ASGND_CENTER_ID IS NULL THEN NULL ").append("        ELSE ( SELECT WORK_CENTER ")
                .append("FROM SFFND_WORK_CENTER_DEF S ")
                .append("WHERE S.LOCATION_ID = B.ASGND_LOCATION_ID ").append("               AND S.DEPARTMENT_ID = B.ASGND_DEPARTMENT_ID ")
                .append("               AND S.CENTER_ID = B.ASGND_CENTER_ID ")
                .append(") END AS ASGND_WORK_CENTER, ")
                .append("    B.OOC_CAUSE_FLAG, ").append("    B.OOC_REASON ").append("FROM  ")
                .append("    SFWID_ORDER_DESC A, ")
                .append("    SFWID_OPER_DESC B ").append("WHERE ")
                .append("    A.ORDER_ID = ? AND ").append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    B.OPER_KEY = ? AND ").append("    B.STEP_KEY = ? ");
        // The first two binds feed the user and action placeholders in the SELECT list; the last
        // three feed the WHERE clause, starting with A.ORDER_ID.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        insert(insertSql.toString(), parameters);
    }

    /**
     * Draws the next incrementer value as an int and boxes it; it shares soluminaSequence with
     * selectNextOocSequence, so a call to either one advances the same sequence.
     */
    public Number selectNextOocSequenceNumber() {
        return new Integer(soluminaSequence.nextIntValue());
    }

    /**
     * Reads the reason text defined for one cause flag and reason number pair.
     */
    @Override
    public String selectOocReasonDescription(String oocCauseFlag, Number oocReasonNumber) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ").append("    OOC_REASON_DESC ")
                .append("FROM  ").append("    SFFND_OOC_REASON_DEF ")
                .append("WHERE ").append("    OOC_CAUSE_FLAG = ? AND ")
                .append("    OOC_REASON_NUM = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(oocCauseFlag);
        parameters.addParameter(oocReasonNumber);
        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Reads the UCHART_UCL_VALUE and UCHART_LCL_VALUE columns of one order step as a map.
     */
    @Override
    public Map selectOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ").append("    UCHART_UCL_VALUE, ")
                .append("    UCHART_LCL_VALUE ").append("FROM  ")
                .append("    SFWID_OPER_DESC ").append("WHERE ")
                .append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
                .append("    STEP_KEY = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Unlike the two updateOperationDescription methods, this update has no OOC_CAUSE_FLAG IS NOT
     * NULL condition, so it can set a flag on a step that had none; it returns the matched row
     * count.
     */
    @Override
    public int updateOperationDescriptionWithOocCauseFlag(String oocCauseFlag, Number oocReasonNumber, String oocReason, String orderId, Number operationKey, Number stepKey) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ").append("    SFWID_OPER_DESC ")
                .append("SET  ").append("    OOC_CAUSE_FLAG = ?, ")
                .append("    OOC_REASON_NUM = ?, ").append("    OOC_REASON = ? ")
                .append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    OPER_KEY = ? AND ").append("    STEP_KEY = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(oocCauseFlag);
        parameters.addParameter(oocReasonNumber);
        parameters.addParameter(oocReason);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        return update(updateSql.toString(), parameters);
    }

    /**
     * Conditional update of CA_FLAG on one discrepancy line: the row changes only if its current
     * flag equals caFlag, and a null flag is compared as N. Example: a stored NULL with caFlag N
     * gives N = N, so CA_FLAG becomes newCaFlag and 1 is returned; a stored Y with caFlag N
     * matches nothing and 0 is returned.
     */
    @Override
    public int updateDiscrepancyItem(String newCaFlag, String discrepancyId, Number discrepancyLineNumber, String caFlag) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ").append("    SFQA_DISC_ITEM ")
                .append("SET  ").append("    CA_FLAG = ? ")
                .append("WHERE ")
                .append("    DISC_ID = ? AND ")
                .append("    DISC_LINE_NO = ? AND ")
                .append("    ( CASE WHEN ( CA_FLAG IS NULL ) THEN ? ").append("      ELSE CA_FLAG END ) = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newCaFlag);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        // Substitute used by the CASE when CA_FLAG is null, bound between the line number and
        // caFlag to keep placeholder order.
        parameters.addParameter("N");
        parameters.addParameter(caFlag);
        return update(updateSql.toString(), parameters);
    }

    /**
     * Returns the largest DP_SUBGROUP_SIZE recorded for a standard data collection by the given
     * user; MAX always yields one row, which holds NULL when no rows match.
     */
    @Override
    public Number selectMaximumDataPointSubgroupSize(String stdDataCollectionId, String userName) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ").append("    MAX(DP_SUBGROUP_SIZE) ")
                .append("FROM  ").append("    SFWID_DAT_COL_SPC_DATA ")
                .append("WHERE ").append("    STD_DATCOL_ID = ? AND ")
                .append("    UPDT_USERID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(stdDataCollectionId);
        parameters.addParameter(userName);
        return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
    }

    /**
     * Lists the serial data-collection keys (order, operation, step, collection, lot, serial) for
     * a data point number and updating user. The rows are joined to SFWID_SERIAL_OPER_DAT_COL on
     * all six keys so they can be ordered by its TIME_STAMP, newest first.
     */
    public List selectSerialOperationDataCollectionInformation(Number datapointNumber, String userName) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ").append("    A.ORDER_ID, ")
                .append("    A.OPER_KEY, ").append("    A.STEP_KEY, ")
                .append("    A.DAT_COL_ID, ").append("    A.LOT_ID, ")
                .append("    A.SERIAL_ID ").append("FROM  ")
                .append("    SFWID_SERIAL_OPER_DC_SPC_DATA A, ")
                .append("    SFWID_SERIAL_OPER_DAT_COL B ").append("WHERE ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ").append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.STEP_KEY = B.STEP_KEY AND ").append("    A.DAT_COL_ID = B.DAT_COL_ID AND ")
                .append("    A.LOT_ID = B.LOT_ID AND ").append("    A.SERIAL_ID = B.SERIAL_ID AND ")
                .append("    DATAPOINT_NO = ? AND ").append("    A.UPDT_USERID = ? ")
                .append("ORDER BY ").append("    B.TIME_STAMP DESC ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(datapointNumber);
        parameters.addParameter(userName);
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Writes the OOC cause flag and reason number onto one serial data-collection row, identified
     * by its six key columns, and returns the updated row count.
     */
    @Override
    public int updateSerialOperationDataCollection(String oocCauseFlag, Number oocReasonNumber, String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotId, String serialId) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ").append("    SFWID_SERIAL_OPER_DAT_COL ")
                .append("SET  ").append("    OOC_CAUSE_FLAG = ?, ")
                .append("    OOC_REASON_NUM = ? ")
                .append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ")
                .append("    DAT_COL_ID = ? AND ").append("    LOT_ID = ? AND ")
                .append("    SERIAL_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(oocCauseFlag);
        parameters.addParameter(oocReasonNumber);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(dataCollectionId);
        parameters.addParameter(lotId);
        parameters.addParameter(serialId);
        return update(updateSql.toString(), parameters);
    }

    /**
     * Tests existence only: the outer SELECT over the dual-table source returns at most one row,
     * and only when the order has an OPEN or IN WORK hold of the given hold and stop type, so a
     * non-empty list means true.
     */
    @Override
    public boolean selectHoldsExists(String orderId, String holdType, String stopType) {
        boolean holdsExists = false;
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("SELECT ").append("    ? ").append("FROM  ")
                .append("    SFWID_HOLDS ").append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    HOLD_TYPE = ? AND ").append("    STOP_TYPE = ? AND ")
                .append("    HOLD_STATUS IN (? , ?) ")
                .append(") ");
        ParameterHolder parameters = new ParameterHolder();
        // The two X values only fill the select lists of the outer and inner query; their content
        // is never read.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(holdType);
        parameters.addParameter(stopType);
        parameters.addParameter("OPEN");
        parameters.addParameter("IN WORK");
        List holdsList = queryForList(selectSql.toString(), parameters);
        if (holdsList.size() > 0) {
            holdsExists = true;
        }
        return holdsExists;
    }

    /**
     * String form of the next incrementer value, taken from the same soluminaSequence as
     * selectNextOocSequenceNumber.
     */
    @Override
    public String selectNextOocSequence() {
        return soluminaSequence.nextStringValue();
    }

    /**
     * Inserts one hold row under the caller's id. TIME_STAMP and ACTUAL_START_DATE both take the
     * database timestamp, SCHED_START_DATE comes from scheduledStartDate, and LAST_ACTION is fixed
     * to INSERTED.
     */
    @Override
    public void insertHolds(String holdId, String userName, String orderId, String holdType, String stopType, String holdStatus, Date scheduledStartDate, String notes) {
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO ").append("    SFWID_HOLDS ( ")
                .append("    HOLD_ID, ").append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ").append("    LAST_ACTION, ")
                .append("    ORDER_ID, ").append("    HOLD_TYPE, ")
                .append("    STOP_TYPE, ").append("    HOLD_STATUS, ")
                .append("    ACTUAL_START_DATE, ").append("    SCHED_START_DATE, ")
                .append("    NOTES ").append(") VALUES ( ")
                .append("    ?, ").append("    ?, ")
                .append(getTimestampFunction() + ", ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ")
                .append(getTimestampFunction() + ", ").append("    ?, ").append("    ? ")
                .append(") ");
        // Nine binds for nine placeholders; the two timestamp function calls take no bind, so
        // scheduledStartDate follows holdStatus directly.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(holdId);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(orderId);
        parameters.addParameter(holdType);
        parameters.addParameter(stopType);
        parameters.addParameter(holdStatus);
        parameters.addParameter(scheduledStartDate);
        parameters.addParameter(notes);
        insert(insertSql.toString(), parameters);
    }

    /**
     * Injection point for the incrementer; it must be called before either sequence method is
     * used.
     */
    public void setSoluminaSequence(final DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }

    public String getHistorySequenceValue() {
        return historySequenceValue;
    }

    public void setHistorySequenceValue(String historySequenceValue) {
        this.historySequenceValue = historySequenceValue;
    }

    public String getHistColumnId() {
        return histColumnId;
    }

    public void setHistColumnId(String histColumnId) {
        this.histColumnId = histColumnId;
    }

}
