/*
 * Records and reads machine cycle data in two tables through the JDBC helpers inherited from
 * JdbcDaoSupport. SFWID_ORDER_CYCLES holds per-order cycle signals, and SFFND_CYCLES holds
 * incoming cycle requests. Each statement is built as SQL text with positional ? placeholders, and
 * a ParameterHolder is filled in exactly that placeholder order, so column lists and parameter
 * lists must change together. Cycle ids come from an injected incrementer that callers fetch with
 * selectNextSequenceId and then pass into insertCycle themselves.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ICycleDao;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class CycleDaoImpl extends JdbcDaoSupport implements
        ICycleDao {
    /**
     * Injected through setSoluminaSequence and null until then, so the setter must run before
     * selectNextSequenceId is used.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;

    @Override
    public void insertCycle(String cycleId, String partNumber, String partChange, String orderNumber,
                            String operationNumber, String signalType, String signalStatus, String locationId,
                            String departmentId, String centerId, Number unitsPerCycle, String userName, Number odometer,
                            Number noOfCycles) {
        // Sixteen columns against fifteen placeholders: TIME_STAMP takes the SQL expression
        // returned by getTimestampFunction, which is spliced into the text, so the time stamp
        // comes from that expression and is not bound.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFWID_ORDER_CYCLES (")
                .append("\tCYCLE_ID, ")
                .append("\tPART_NO, ")
                .append("\tPART_CHG, ")
                .append("\tORDER_NO, ")
                .append("\tOPER_NO, ")
                .append("\tSIGNAL_TYPE, ").append("\tSIGNAL_STATUS, ")
                .append("\tLOCATION_ID, ").append("\tDEPARTMENT_ID, ").append("\tCENTER_ID, ")
                .append("\tUNIT_PER_CYCLE, ")
                .append("    ODOMETER, ")
                .append("    NO_OF_CYCLES, ")
                .append("    UPDT_USERID, ")
                .append("\tLAST_ACTION, ")
                .append("\tTIME_STAMP ) ")
                .append("VALUES (")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(getTimestampFunction() + " )");
        // Parameters follow the column order, not the method signature. For example, userName is
        // bound fourteenth, after odometer and noOfCycles, to land in UPDT_USERID.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(cycleId);
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);
        parameters.addParameter(orderNumber);
        parameters.addParameter(operationNumber);
        parameters.addParameter(signalType);
        parameters.addParameter(signalStatus);
        parameters.addParameter(locationId);
        parameters.addParameter(departmentId);
        parameters.addParameter(centerId);
        parameters.addParameter(unitsPerCycle);
        parameters.addParameter(odometer);
        parameters.addParameter(noOfCycles);
        parameters.addParameter(userName);
        // LAST_ACTION is always written as the fixed value INSERTED.
        parameters.addParameter("INSERTED");
        insert(insertSql.toString(), parameters);

    }

    @Override
    public String selectNextSequenceId() {
        // Draws the next value from the Spring incrementer as a String, so each call consumes a
        // value whether or not the caller inserts a row with it.
        return soluminaSequence.nextStringValue();
    }

    @Override
    public int deleteCycle(String cycleId) {
        // Removes every row carrying the given cycle id and returns the int produced by the
        // inherited delete helper.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("\tSFWID_ORDER_CYCLES ")
                .append("WHERE ")
                .append("\tCYCLE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(cycleId);
        return delete(deleteSql.toString(), parameters);
    }

    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }

    @Override
    public Map selectOrderCycleInfo(String cycleId) {
        // Location, department and center each pass through a CASE that yields NULL when the id is
        // null and otherwise a scalar subquery on its definition table. Each subquery is keyed on
        // the id hierarchy of the outer row B: location alone, then location plus department, then
        // all three. For example, a row with LOCATION_ID set and DEPARTMENT_ID null returns a
        // WORK_LOC name and a null WORK_DEPT.
        StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append("    SIGNAL_STATUS, ")
                .append("    SIGNAL_TYPE, ")
                .append("    PART_NO, ")
                .append("    PART_CHG, ")
                .append("    OPER_NO, ")
                .append("    ORDER_NO, ")
                .append("    CASE WHEN ")
                .append("        LOCATION_ID IS NULL ")
                .append("    THEN ")
                .append("        NULL ")
                .append("    ELSE ")
                .append("        (   SELECT ")
                .append("                WORK_LOC ")
                .append("            FROM ")
                .append("                SFFND_WORK_LOC_DEF S ")
                .append("            WHERE  ")
                .append("                S.LOCATION_ID = B.LOCATION_ID ")
                .append("        ) ")
                .append("    END AS WORK_LOC, ")
                .append("    LOCATION_ID, ")
                .append("    CASE WHEN ")
                .append("        DEPARTMENT_ID IS NULL ")
                .append("    THEN ")
                .append("        NULL ")
                .append("    ELSE ")
                .append("        (   SELECT ")
                .append("                WORK_DEPT ")
                .append("            FROM ")
                .append("                SFFND_WORK_DEPT_DEF S ")
                .append("            WHERE ")
                .append("                S.LOCATION_ID = B.LOCATION_ID ")
                .append("            AND S.DEPARTMENT_ID = B.DEPARTMENT_ID ")
                .append("        ) ")
                .append("    END AS WORK_DEPT, ")
                .append("    DEPARTMENT_ID, ")
                .append("    CASE WHEN ")
                .append("        CENTER_ID IS NULL ")
                .append("    THEN ")
                .append("        NULL ")
                .append("    ELSE ")
                .append("        (   SELECT ")
                .append("                WORK_CENTER ")
                .append("            FROM ")
                .append("                SFFND_WORK_CENTER_DEF S ")
                .append("            WHERE ")
                .append("                S.LOCATION_ID = B.LOCATION_ID ")
                .append("                AND S.DEPARTMENT_ID = B.DEPARTMENT_ID ")
                .append("                AND S.CENTER_ID = B.CENTER_ID ")
                .append("        ) ")
                .append("    END AS WORK_CENTER, ")
                .append("    CENTER_ID, ")
                .append("    NO_OF_CYCLES, ")
                .append("    UNIT_PER_CYCLE ")
                .append("FROM ")
                .append("    SFWID_ORDER_CYCLES B ")
                .append("WHERE ")
                .append("    CYCLE_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(cycleId);
        return queryForMap(selectSql.toString(), parameters);

    }

    /**
     * Summarises all rows sharing an external cycle id whose signal type is Cycle Complete or
     * Emergency Stop. The CASE has no ELSE, so error rows give NULL and SUM skips them. For
     * example, three rows with errors null, null and E1 give SUCCESS_COUNT 2 and SIGNAL_ERROR E1.
     * With no error-free rows, SUCCESS_COUNT is NULL rather than 0. With no matching rows at all,
     * both columns come back NULL in a single row.
     */
    public Map getProcessStatus(String extCycleId) {
        StringBuffer selectSql = new StringBuffer().append("SELECT SUM(CASE WHEN SIGNAL_ERROR IS NULL THEN 1 END) ")
                .append("SUCCESS_COUNT,")
                .append("MAX(SIGNAL_ERROR) SIGNAL_ERROR")
                .append(" FROM SFWID_ORDER_CYCLES ")
                .append(" WHERE EXTERNAL_CYCLE_ID = ?")
                .append(" AND SIGNAL_TYPE in (?,?)");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(extCycleId);
        parameters.addParameter("Cycle Complete");
        parameters.addParameter("Emergency Stop");

        return queryForMap(selectSql.toString(), parameters);
    }

    @Override
    public void insertCycleRequest(String messageId, String ipAddress, String machineNo, String machineId,
            Number odometer, String orderId, String operNo, String messageStatus,
            String errorMessage, Date timeStamp) {
        // Twelve columns and twelve placeholders. Unlike insertCycle, TIME_STAMP is bound from the
        // caller's timeStamp instead of being generated in SQL.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFFND_CYCLES (")
        .append("    REQUEST_ID, ")
        .append("    IP_ADDRESS, ")
        .append("    MACHINE_NO, ")
        .append("    MACHINE_ID, ")
        .append("    ODOMETER, ")
        .append("    ORDER_ID, ")
        .append("    OPER_NO, ")
        .append("    REQUEST_STATUS, ")
        .append("    ERROR_MESSAGE, ")
        .append("    UPDT_USERID, ")
        .append("    LAST_ACTION, ")
        .append("    TIME_STAMP) ")
        .append("VALUES (")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(messageId);
        parameters.addParameter(ipAddress);
        // StringUtils.isEmpty is true for both null and an empty string, so a null optional value
        // such as machineNo is bound as an empty string.
        parameters.addParameter(StringUtils.isEmpty(machineNo) ? "" : machineNo);
        parameters.addParameter(StringUtils.isEmpty(machineId) ? "" : machineId);
        parameters.addParameter(odometer);
        parameters.addParameter(StringUtils.isEmpty(orderId) ? "" : orderId);
        parameters.addParameter(StringUtils.isEmpty(operNo) ? "" : operNo);
        parameters.addParameter(messageStatus);
        parameters.addParameter(StringUtils.isEmpty(errorMessage) ? "" : errorMessage);
        // UPDT_USERID comes from the current security context, not from a method argument.
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("INSERTED");
        parameters.addParameter(timeStamp);

        insert(insertSql.toString(), parameters);
    }
    
    /**
     * Finds the highest odometer among completed requests for one machine, IP address, order and
     * operation. The CAST makes values compare as numbers, so text values 9 and 10 give 10 rather
     * than 9. When nothing matches, ODOMETER is NULL.
     */
    public Map getLastCycleRequest(String machineId, String ipAddress, String orderId, String operNo) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT MAX(CAST(ODOMETER AS NUMERIC)) AS ODOMETER ")
                .append("FROM SFFND_CYCLES ")
                .append("WHERE MACHINE_ID=? ")
                .append("AND   IP_ADDRESS=? ")
                .append("AND   ORDER_ID=? ")
                .append("AND   OPER_NO=? ")
                .append("AND   REQUEST_STATUS=? ");
                

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(machineId);
        parameters.addParameter(ipAddress);
        parameters.addParameter(orderId);
        parameters.addParameter(operNo);
        // Binds COMPLETED, so only rows whose REQUEST_STATUS is stored in upper case are counted.
        parameters.addParameter("Completed".toUpperCase());
        
        return queryForMap(selectSql.toString(), parameters);
    }

}
