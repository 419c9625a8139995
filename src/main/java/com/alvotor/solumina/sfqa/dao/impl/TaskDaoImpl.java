package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.ITaskDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for tasks, their disposition lookups, work flow transitions and communication
 * records. Each method builds its SQL with positional placeholders, so parameters must be added in
 * the same order as the question marks appear.
 */
public class TaskDaoImpl extends JdbcDaoSupport implements ITaskDao {
    /**
     * Injected through setSoluminaSequence; selectNextTaskSequence fails with a
     * NullPointerException if it was never set.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;
    
    /**
     * This method is used to return the part number and disposition order ID 
     * for a given task ID. 
     * @param taskId the ID of the task
     * @return the disposition order ID and part number for the given task ID 
     */
    @Override
    public Map selectPartNumberAndDispositionOrderId(String taskId) {
        // Joins the discrepancy item to the disposition task on both DISC_ID and DISC_LINE_NO, so
        // one task maps to exactly one discrepancy line. Unqualified columns such as PART_NO must
        // stay unique across the two tables or the query becomes ambiguous.
        StringBuffer selectSql = new StringBuffer()
                                      .append("SELECT ")
                                      .append("    A.DISC_ID, ")
                                      .append("    A.DISC_LINE_NO, ")
                                      .append("    OPER_NO, ")
                                      .append("    PART_NO, ")
                                      .append("    PART_CHG, ")
                                      .append("    ORDER_ID, ")
                                      .append("    DISP_ORDER_ID, ")
                                      .append("    DISP_TYPE, ")
                                      .append("    A.INSP_ORDER_ID, ")
                                      .append("    A.INSP_STEP_ID ")
                                      .append("FROM  ")
                                      .append("    SFQA_DISC_ITEM A, ")
                                      .append("    SFFND_DISPOSITION_TASK B ")
                                      .append("WHERE ")
                                      .append("    B.TASK_ID = ? AND ")
                                      .append("    B.DISC_ID = A.DISC_ID AND ")
                                      .append("    B.DISC_LINE_NO = A.DISC_LINE_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskId);

        // queryForMap expects exactly one row; a task with no matching discrepancy line or with
        // several will not yield a map.
        return queryForMap(selectSql.toString(), parameters); 
    }
    
    /**
     *  This method will call the sequence and return the value.
     *  @return task identifier. 
     */
    @Override
    public String selectNextTaskSequence() {
        // The identifier comes from the injected incrementer as a string, so callers get a new
        // value on every call even if the insert that uses it later fails.
        return soluminaSequence.nextStringValue();
    }

    /**
     *  This method will insert the task into the solumina task table.
     *  @param taskId is the unique identifier for the task.
     *  @param taskType is type of the task.
     *  @param queueType is the queue type for the task.
     *  @param status is the status of the task.
     *  @param userName of the user or system that is doing insert.
     */
    @Override
    public void insertTask(String taskId, String taskType, String queueType, String status, String userName) {
        // TIME_STAMP is filled by the database timestamp function written into the SQL text, not
        // by a bound parameter, so there are six placeholders for seven columns.
        StringBuffer insertSql = new StringBuffer()
                                     .append("INSERT INTO ")
                                     .append("    SFFND_TASK ")
                                     .append("    ( TASK_ID, ")
                                     .append("    TASK_TYPE, ")
                                     .append("    QUEUE_TYPE, ")
                                     .append("    STATUS, ")
                                     .append("    UPDT_USERID, ")
                                     .append("    TIME_STAMP, ")
                                     .append("    LAST_ACTION ) ")
                                     .append("VALUES  ")
                                     .append("    ( ?, ")
                                     .append("    ?, ")
                                     .append("    ?, ")
                                     .append("    ?, ")
                                     .append("    ?, ")
                                     .append("    " + getTimestampFunction() + ", ")
                                     .append("    ? ) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskId);
        parameters.addParameter(taskType);
        parameters.addParameter(queueType);
        parameters.addParameter(status);
        parameters.addParameter(userName);
        // LAST_ACTION is always recorded as INSERTED, whatever the caller passes.
        parameters.addParameter("INSERTED");
        
        insert(insertSql.toString(), parameters);
    }
    
    /**
     *  This method will retrieve the work flow information for a task and returns a list of work flow maps sorted
     *  in order of desirability.
     *  @param fromTaskType is the type of the task.
     *  @param fromQueueType is the queue type of the task.
     *  @param fromStatus is the status of the task.
     *  @param excludedToStatus is the to status of the work flow task we wish to exclude.
     *  @return list of work flow maps.
     */
    @Override
    public List selectWorkFlowInformation(String fromTaskType, String fromQueueType, String fromStatus, String excludedToStatus) {
        // The NOT LIKE filter drops every target status that begins with excludedToStatus, not
        // only an exact match. The CASE expression orders the remaining rows by a rank supplied as
        // parameters rather than written into the SQL.
        StringBuffer selectSql = new StringBuffer()
                                     .append("SELECT ")
                                     .append("    TO_TASK_TYPE, ")
                                     .append("    TO_QUEUE_TYPE, ")
                                     .append("    TO_STATUS, ")
                                     .append("    NEW_TASK_ACTION ")
                                     .append("FROM  ")
                                     .append("    SFFND_WORK_FLOW ")
                                     .append("WHERE ")
                                     .append("    FROM_TASK_TYPE = ? AND ")
                                     .append("    FROM_QUEUE_TYPE = ? AND ")
                                     .append("    FROM_STATUS = ? AND ")
                                     .append("    ( TO_STATUS NOT LIKE ? ) ")
                                     .append("ORDER BY ")
                                     .append("    ( CASE ")
                                     .append("        WHEN TO_STATUS = ? THEN ? ")
                                     .append("        WHEN TO_STATUS = ? THEN ? ")
                                     .append("        WHEN TO_STATUS = ? THEN ? ")
                                     .append("        WHEN TO_STATUS = ? THEN ? ")
                                     .append("    ELSE ")
                                     .append("        ? END ) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(fromTaskType);                                
        parameters.addParameter(fromQueueType);                                
        parameters.addParameter(fromStatus);                                
        // The trailing wildcard turns the exclusion into a prefix match; a null excludedToStatus
        // becomes the literal pattern "null%".
        parameters.addParameter(excludedToStatus + "%");                                                
        // The ranks run from ACCEPT and COMPLETE as 1, to ACTIVE as 2, to IN QUEUE as 3, to any
        // other status as 4. Each status is immediately followed by its rank, and this pairing
        // must match the WHEN ... THEN pairs in the SQL.
        parameters.addParameter("ACCEPT");                                
                parameters.addParameter(NumberUtils.INTEGER_ONE);
        parameters.addParameter(StringUtils.upperCase("Complete"));
                parameters.addParameter(NumberUtils.INTEGER_ONE);
        parameters.addParameter("ACTIVE");
                parameters.addParameter(new Integer(2));
        parameters.addParameter("IN QUEUE");
                parameters.addParameter(new Integer(3));
                // This is the ELSE rank, so unlisted target statuses sort last.
                parameters.addParameter(new Integer(4));
        
        return queryForList(selectSql.toString(), parameters);
    }
    
    /**
     *  This method will update the communication record for a task to the passed in status.
     *  @param status is the new status to use. 
     *  @param userName of the user or system that is doing the update.
     *  @param taskId is the unique identifier for the task.
     *  @return number of communications updated.
     */
    @Override
    public int updateCommunication(String status, String userName, String taskId) {
        // Only communications still in AUTHORING or IN PROCESS are changed; records already in
        // another status keep it and are not counted in the returned number.
        StringBuffer updateSql = new StringBuffer()
                                    .append("UPDATE ")
                                    .append("    SFFND_COMM ")
                                    .append("SET  ")
                                    .append("    COMM_STATUS = ?, ")
                                    .append("    UPDT_USERID = ?, ")
                                    .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                                    .append("    LAST_ACTION = ? ")
                                    .append("WHERE ")
                                    .append("    TASK_ID = ? AND ")
                                    .append("    COMM_STATUS IN ( ?, ? ) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        // LAST_ACTION is always recorded as UPDATED, and TIME_STAMP is set by the database
        // function in the SQL text.
        parameters.addParameter("UPDATED");
        parameters.addParameter(taskId);
        parameters.addParameter("AUTHORING");
        parameters.addParameter("IN PROCESS");
        
        // Returns the row count, which is 0 when the task has no communication in either
        // qualifying status.
        return update(updateSql.toString(), parameters);
    }
    
    /**
     * This method will inject the Solumina sequence. 
     * @param soluminaSequence is the Solumina sequence.
     */
    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }
}
