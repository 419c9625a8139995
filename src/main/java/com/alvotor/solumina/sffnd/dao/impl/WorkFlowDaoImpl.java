/*
 * Reads and maintains workflow configuration across several tables. In SFFND_WORK_FLOW_SETUP, each
 * task type's queues form a chain through NEXT_QUEUE. In SFFND_WORK_FLOW, each row maps a from
 * task type, queue and status to a target. The class also handles queue type definitions, document
 * type definitions and block edit modes, and adds privileges through a stored procedure. Every
 * method builds its SQL in a StringBuffer with ? placeholders, fills a ParameterHolder in the same
 * order as those placeholders, and hands both to a helper inherited from JdbcDaoSupport. The class
 * declares no fields, so calls share no state and may come in any order.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

/**
 * @see com.alvotor.solumina.sffnd.dao.IWorkFlowDao
 */
public class WorkFlowDaoImpl extends JdbcDaoSupport implements IWorkFlowDao {

    /**
     * Adds one queue row for a task type. Seven values are bound against eight columns because
     * TIME_STAMP takes the text of getTimestampFunction spliced into the SQL rather than a
     * placeholder. The parameter list therefore skips from userName straight to LAST_ACTION, and
     * adding another bound column means keeping placeholders and addParameter calls in step.
     */
    @Override
    public void insertWorkFlowSetup(String taskType, String queue,
            String taskClass, String nextQueue, String rejectQueue,
            String userName) {
        StringBuffer insertSql = new StringBuffer();
        insertSql
                .append("INSERT INTO SFFND_WORK_FLOW_SETUP ( ").append(
                        "    TASK_TYPE, ").append("    QUEUE, ").append(
                        "    TASK_CLASS, ").append("    NEXT_QUEUE, ").append(
                        "    REJECT_QUEUE, ").append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ").append("    LAST_ACTION ").append(
                        ") VALUES ( ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append(
                        "    ?, ").append(
                        getTimestampFunction() + ", ").append("    ?)");

        // Order must mirror the column list: task type, queue, class, next queue, reject queue,
        // user, then the literal written to LAST_ACTION.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskType);
        parameters.addParameter(queue);
        parameters.addParameter(taskClass);
        parameters.addParameter(nextQueue);
        parameters.addParameter(rejectQueue);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");

        insert(insertSql.toString(), parameters);
    }

    /**
     * Runs the SFCORE_PRIVS_INS procedure through the JDBC call escape syntax, passing the four
     * arguments as strings in positions 1 to 4.
     */
    @Override
    public void insertPriviledge(String userId, String priv,
            String privDescription, String stype) {
        // The anonymous callback may only read final or effectively final locals, so the arguments
        // are copied into final variables before it captures them.
        final String userIdF = userId;
        final String privF = priv;
        final String privDescriptionF = privDescription;
        final String stypeF = stype;

        this.getJdbcTemplate().execute("{call SFCORE_PRIVS_INS(?,?,?,?)}",
                new CallableStatementCallback() {
                    
                    public Object doInCallableStatement(CallableStatement cs)
                            throws SQLException, DataAccessException {
                        cs.setString(1, userIdF);
                        cs.setString(2, privF);
                        cs.setString(3, privDescriptionF);
                        cs.setString(4, stypeF);

                        // The procedure returns nothing the caller uses, so the callback returns
                        // null once it has executed.
                        cs.execute();
                        return null;

                    }
                });

    }

    /**
     * Reports whether SFCORE_PRIVS holds a row for the given privilege. The constant "X" is bound
     * in both select lists only so each query has something to return. The text from getDualTable
     * sits where the outer query's FROM clause goes, and the list is non-empty only when the
     * EXISTS subquery finds a match, so the answer depends solely on the row count.
     */
    @Override
    public boolean selectPriviledgeExists(String priviledge) {
        boolean priviledgeExists = false;
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
        .append("   ? ").append(this.getDualTable() + " " )
        .append("WHERE EXISTS ( ")
        .append("SELECT ")
        .append("   ? ")
        .append("FROM ")
        .append("    SFCORE_PRIVS ")
        .append("WHERE ")
        .append("    PRIV = ? ) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(priviledge);
        
        List priviledgeList = queryForList(selectSql.toString(), parameters);
        
        if (priviledgeList.size() > 0){
            priviledgeExists = true;
        }
        return priviledgeExists;
    }
    
    /**
     * Lists every distinct target queue that SFFND_WORK_FLOW reaches from the given task type; the
     * alias makes each row carry the value under QUEUE_TYPE rather than TO_QUEUE_TYPE.
     */
    @Override
    public List selectQueueList(String taskType) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT DISTINCT ")
        .append(" \tTO_QUEUE_TYPE AS QUEUE_TYPE ")
        .append(" FROM ")
        .append(" \tSFFND_WORK_FLOW ")
        .append(" WHERE ")
        .append(" \tFROM_TASK_TYPE = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskType);
        
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Rewrites the class, next queue, reject queue and audit columns of the setup row keyed by
     * task type and queue, returning what the inherited update helper reports. The key values are
     * bound last because their placeholders follow the SET clause. TIME_STAMP again uses the
     * inlined database function, so five SET placeholders and two WHERE placeholders take the
     * seven bound values.
     */
    @Override
    public int updateWorkFlowSetup(String taskType, String queue,
            String taskClass, String nextQueue, String rejectQueue,
            String userName) {
        StringBuffer update = new StringBuffer();
        update.append(" UPDATE ")
                .append("    SFFND_WORK_FLOW_SETUP ").append("SET ").append(
                        "    TASK_CLASS = ?, ").append("    NEXT_QUEUE = ?, ")
                .append("    REJECT_QUEUE = ?, ").append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = ").append(
                        getTimestampFunction() + ", ").append(
                        "    LAST_ACTION = ? ").append("WHERE ").append(
                        "    TASK_TYPE = ? AND ").append("    QUEUE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskClass);
        parameters.addParameter(nextQueue);
        parameters.addParameter(rejectQueue);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(taskType);
        parameters.addParameter(queue);
        
        return update(update.toString(), parameters);
    }

    /**
     * Removes the setup row for one task type and queue, returning the inherited delete helper's
     * result. Rows of other queues are not changed, including any whose NEXT_QUEUE names the
     * removed queue.
     */
    @Override
    public int deleteWorkFlowSetup(String taskType, String queue) {
        StringBuffer deleteSql = new StringBuffer();
        deleteSql.append("DELETE ").append("    SFFND_WORK_FLOW_SETUP ")
                .append("WHERE ").append("    TASK_TYPE = ? AND ").append(
                        "    QUEUE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskType);
        parameters.addParameter(queue);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Returns queue, class, next queue and reject queue for every setup row of the task type, in
     * whatever order the database yields since there is no ORDER BY;
     * selectWorkFlowSetupWithHierarchy returns the same columns in chain order.
     */
    @Override
    public List selectWorkFlowSetup(String taskType) {
        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ").append("   QUEUE, ").append(
                "   TASK_CLASS, ").append("   NEXT_QUEUE, ").append(
                "   REJECT_QUEUE ").append("FROM ").append(
                "    SFFND_WORK_FLOW_SETUP ").append("WHERE ").append(
                "    TASK_TYPE = ? ");
                

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskType);
        
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Returns a task type's setup rows in chain order by walking NEXT_QUEUE backwards with a
     * recursive common table expression. The anchor takes the row whose NEXT_QUEUE is null as
     * level 1, and each recursive step adds the rows whose NEXT_QUEUE names a queue already found,
     * one level higher. Sorting by LEVEL_A descending then puts the first queue first. Example: A
     * with next B, B with next C, C with next null gives C level 1, B level 2, A level 3, returned
     * as A, B, C. Rows whose chain never reaches a null NEXT_QUEUE are left out.
     */
    @Override
    public List selectWorkFlowSetupWithHierarchy(String taskType) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("WITH WORK_FLOW_SETUP_RECURSION (").append("   LEVEL_A,")
        .append("   TASK_TYPE, ").append("   QUEUE, ").append("   TASK_CLASS, ").append("   NEXT_QUEUE, ")
        .append("   REJECT_QUEUE ) AS ").append("( ")
        .append("SELECT ").append("   1, ").append("   A.TASK_TYPE, ").append("   A.QUEUE, ")
        .append("   A.TASK_CLASS, ").append("   A.NEXT_QUEUE, ").append("   A.REJECT_QUEUE ")
        .append("FROM ").append("   SFFND_WORK_FLOW_SETUP A ").append("WHERE ").append("   A.TASK_TYPE = ? AND ")
        .append("   A.NEXT_QUEUE IS NULL ").append("UNION ALL ").append("SELECT ").append("   (B.LEVEL_A + 1), ")
        .append("   A.TASK_TYPE, ").append("   A.QUEUE, ").append("   A.TASK_CLASS, ").append("   A.NEXT_QUEUE, ")
        .append("   A.REJECT_QUEUE ").append("FROM  ").append("   SFFND_WORK_FLOW_SETUP A, ")
        .append("   WORK_FLOW_SETUP_RECURSION B ").append("WHERE ").append("   A.TASK_TYPE = B.TASK_TYPE AND ")
        .append("   A.NEXT_QUEUE = B.QUEUE ").append(") ")
        .append("SELECT ").append("   QUEUE, ").append("   TASK_CLASS, ").append("   NEXT_QUEUE, ")
        .append("   REJECT_QUEUE ").append("FROM ").append("    WORK_FLOW_SETUP_RECURSION ")
        .append("ORDER BY ").append("    LEVEL_A DESC ");
        
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskType);
        
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Adds one transition row to SFFND_WORK_FLOW. Nine caller values plus the LAST_ACTION literal
     * fill ten placeholders, while TIME_STAMP again takes the inlined database function. The
     * addParameter calls follow the column order, from the from-side fields through UPDT_USERID.
     */
    @Override
    public void insertWorkFlow(String fromTaskType, String fromQueueType,
            String fromStatus, String toTaskType, String toQueueType,
            String toStatus, String newTaskAction, String endingTaskFlag,
            String userName) {

        StringBuffer insertSql = new StringBuffer();
        insertSql
                .append("INSERT INTO SFFND_WORK_FLOW ( ").append(
                        "    FROM_TASK_TYPE, ").append("    FROM_QUEUE_TYPE, ")
                .append("    FROM_STATUS, ").append("    TO_TASK_TYPE, ")
                .append("    TO_QUEUE_TYPE, ").append("    TO_STATUS, ")
                .append("    NEW_TASK_ACTION, ").append(
                        "    ENDING_TASK_FLAG, ").append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ").append("    LAST_ACTION ").append(
                        ") VALUES ( ").append("    ?, ").append(
                        "    ?, ").append("    ?, ").append("    ?, ").append(
                        "    ?, ").append("    ?, ").append("    ?, ").append(
                        "    ?, ").append("    ?, ").append(
                        getTimestampFunction() + ", ")
                .append("    ?)");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(fromTaskType);
        parameters.addParameter(fromQueueType);
        parameters.addParameter(fromStatus);
        parameters.addParameter(toTaskType);
        parameters.addParameter(toQueueType);
        parameters.addParameter(toStatus);
        parameters.addParameter(newTaskAction);
        parameters.addParameter(endingTaskFlag);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        
        insert(insertSql.toString(), parameters);
    }
    
    /**
     * Deletes every transition whose FROM_TASK_TYPE matches, returning the delete helper's result;
     * transitions that only target this task type are not touched.
     */
    @Override
    public int deleteWorkFlow(String fromTaskType) {
        StringBuffer deleteSql = new StringBuffer();
        deleteSql.append("DELETE FROM ")
        .append("    SFFND_WORK_FLOW ")
        .append("WHERE ")
        .append("    FROM_TASK_TYPE = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(fromTaskType);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Returns the SETUP_STATUS of every document type definition row that carries this task type,
     * one row per match.
     */
    @Override
    public List selectSetupStatus(String taskType) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("   SETUP_STATUS ").append("FROM ")
                .append("    SFFND_DOC_TYPE_DEF ").append("WHERE ")
                .append("    TASK_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskType);

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Counts the setup rows of a task type that have no NEXT_QUEUE, which are the rows the
     * hierarchy query uses as its level-1 anchor; a count of 0 means that query returns nothing
     * for this task type.
     */
    @Override
    public int selectTaskTypeCountWhenNextQueueIsNull(String taskType) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("   COUNT(*) ").append("FROM ")
                .append("    SFFND_WORK_FLOW_SETUP ").append("WHERE ").append(
                        "    TASK_TYPE = ? ")
                .append(" AND ")
        .append("    NEXT_QUEUE IS NULL ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskType);
        
        return queryForInt(selectSql.toString(), parameters);
    }
    
    /**
     * Reports whether a setup row exists for exactly this task type and queue, using the same
     * bound "X" and EXISTS wrapper as selectPriviledgeExists, so only the emptiness of the result
     * matters.
     */
    @Override
    public boolean selectTaskTypeExistsForQueue(String taskType, String queue){
        boolean taskTypeExists = false;
        
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
        .append("   ? ").append(this.getDualTable() + " " )
        .append("WHERE EXISTS ( ")
        .append("SELECT ")
        .append("   ? ")
        .append("FROM ")
        .append("    SFFND_WORK_FLOW_SETUP ")
        .append("WHERE ").append("    TASK_TYPE = ? AND ")
        .append("    QUEUE = ? ) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(taskType);
        parameters.addParameter(queue);
        
        List taskTypeList = queryForList(selectSql.toString(), parameters);
        
        if (taskTypeList.size() > 0){
            taskTypeExists = true;
        }
        return taskTypeExists;
    }

    /**
     * Reports whether the task type has a setup row with a null NEXT_QUEUE. When isQueue is true
     * the given queue is excluded, so the check asks whether some other queue of the task type
     * already ends its chain. When isQueue is false, queue is ignored and never bound.
     */
    @Override
    public boolean selectTaskTypeExists(String taskType, String queue, boolean isQueue) {
        boolean taskTypeExists = false;
        
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
        .append("   ? ").append(this.getDualTable() + " " )
        .append("WHERE EXISTS ( ")
        .append("SELECT ")
        .append("   ? ")
        .append("FROM ")
        .append("    SFFND_WORK_FLOW_SETUP ")
        .append("WHERE ")
        .append("    TASK_TYPE = ? AND ")
        .append("    NEXT_QUEUE IS NULL ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(taskType);
        
        // The optional clause and its parameter are added together and before the closing
        // parenthesis, which is appended afterwards so both forms of the query stay balanced and
        // the bound values stay aligned.
        if (isQueue){
            selectSql.append(" AND QUEUE != ? ");
            
            parameters.addParameter(queue);
        }
        
        selectSql.append(")");
        
        List taskTypeList = queryForList(selectSql.toString(), parameters);
        
        if (taskTypeList.size() > 0){
            taskTypeExists = true;
        }
        return taskTypeExists;
    }
    
    /**
     * Unlike the EXISTS checks, this selects the bound "X" once per matching SFFND_QUEUE_TYPE_DEF
     * row, so any number of matches above zero gives true.
     */
    @Override
    public boolean selectQueueTypeExists(String queueType) {
        StringBuffer select = new StringBuffer()
        .append("SELECT ").append("    ? ").append(" FROM ")
        .append("    SFFND_QUEUE_TYPE_DEF ").append(" WHERE ")
        .append("    QUEUE_TYPE = ?");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(queueType);
        
        List list = this.queryForList(select.toString(), params);
        return list.size() > 0;
    }

    /**
     * Adds a queue type definition with OBSOLETE_RECORD_FLAG set to N. TIME_STAMP is the fourth
     * column and is spliced in as the database function. The fourth bound value therefore goes to
     * LAST_ACTION and the fifth to QUEUE_DESC.
     */
    @Override
    public void insertQueueType(String queueType, String queueDescription,
            String userName) {
        StringBuffer insertSql = new StringBuffer()
            .append("INSERT INTO SFFND_QUEUE_TYPE_DEF ( ")
            .append("    QUEUE_TYPE, ")
            .append("    OBSOLETE_RECORD_FLAG, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION, ")
            .append("    QUEUE_DESC ")
            .append(") VALUES ( ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append(getTimestampFunction() + ", ")
            .append("    ?, ")
            .append("    ?)");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(queueType);
        parameters.addParameter("N");
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(queueDescription);

        insert(insertSql.toString(), parameters);

    }
    
    /**
     * Sets SETUP_STATUS on every SFFND_DOC_TYPE_DEF row whose document type, sub type and workflow
     * match some row carrying the given task type, not only on the rows with that task type.
     * Example: with rows (D1, S1, W1, T1) and (D1, S1, W1, T2), calling with T1 updates both. The
     * status is bound first because its placeholder precedes the subquery's.
     */
    @Override
    public int updateTaskType(String taskType, String setupStatus) {
        StringBuffer update = new StringBuffer();
        update.append("UPDATE ").append("    SFFND_DOC_TYPE_DEF ").append(
                "SET ").append("    SETUP_STATUS = ? ").append(" WHERE EXISTS (SELECT 'X' FROM SFFND_DOC_TYPE_DEF A ")
                .append("                  WHERE A.DOC_TYPE = SFFND_DOC_TYPE_DEF.DOC_TYPE ")
                .append("                  AND A.DOC_SUB_TYPE = SFFND_DOC_TYPE_DEF.DOC_SUB_TYPE ")
                .append("                  AND A.WORK_FLOW = SFFND_DOC_TYPE_DEF.WORK_FLOW ")
                .append("                  AND A.TASK_TYPE = ?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(setupStatus);
        parameters.addParameter(taskType);

        return update(update.toString(), parameters);
    }

    /**
     * Tells whether SFFND_WORK_FLOW has a transition into queueType from the queue the given task
     * currently sits in, as read from SFFND_TASK. If no task matches the id, the subquery yields
     * null, the comparison matches nothing and the count of 0 gives false. A subquery returning
     * several rows makes the database reject the statement.
     */
    @Override
    public boolean selectWorkFlowQueueExists(String queueType, String taskId) {
        StringBuffer selectSQL = new StringBuffer()
            .append("SELECT ")
            .append("  COUNT (*) ")
            .append("FROM ")
            .append("    SFFND_WORK_FLOW ")
            .append("WHERE ")
            .append("    TO_QUEUE_TYPE = ? ")
            .append("AND ")
            .append("    FROM_QUEUE_TYPE = (SELECT QUEUE_TYPE FROM SFFND_TASK WHERE TASK_ID = ? )");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(queueType);
        params.addParameter(taskId);
        
        int count = queryForInt(selectSQL.toString(), params);
        
        if (count > 0){
            return true;
        }
        return false;
    }

    /**
     * Looks up ENDING_TASK_FLAG for the transition that matches all six from and to columns; the
     * value comes back through the inherited queryForString helper.
     */
    @Override
    public String selectEndingTaskFlag(String fromTaskType,
            String fromQueueType, String fromStatus, String toTaskType,
            String toQueueType, String toStatus) {
        
        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("    ENDING_TASK_FLAG ")
            .append("FROM ")
            .append("    SFFND_WORK_FLOW ")
            .append("WHERE ")
            .append("    FROM_TASK_TYPE = ? ")
            .append("AND ")
            .append("    FROM_QUEUE_TYPE = ? ")
            .append("AND ")
            .append("    FROM_STATUS = ? ")
            .append("AND ")
            .append("    TO_TASK_TYPE = ? ")
            .append("AND ")
            .append("    TO_QUEUE_TYPE = ? ")
            .append("AND ")
            .append("    TO_STATUS = ? ");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromTaskType);
        params.addParameter(fromQueueType);
        params.addParameter(fromStatus);
        params.addParameter(toTaskType);
        params.addParameter(toQueueType);
        params.addParameter(toStatus);
        
        return queryForString(select.toString(), params);
    }

    /**
     * Fetches the completion and generation procedure names configured for a document type, sub
     * type and workflow as a single map; rows where either name is null are filtered out in the
     * WHERE clause.
     */
    @Override
    public Map selectWorkFlowProcs(String documentType, String documentSubType,
            String workFlow) {

        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("    COMP_TASK_PROC, ")
            .append("    GEN_TASK_PROC ")
            .append("FROM ")
            .append("    SFFND_DOC_TYPE_DEF ")
            .append("WHERE ")
            .append("    DOC_TYPE = ? AND ")
            .append("    DOC_SUB_TYPE = ? AND ")
            .append("    WORK_FLOW = ? AND ")
            .append("    COMP_TASK_PROC IS NOT NULL AND ")
            .append("    GEN_TASK_PROC IS NOT NULL ");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(documentType);
        params.addParameter(documentSubType);
        params.addParameter(workFlow);
        
        return queryForMap(select.toString(), params);
    }

    /**
     * Lists the targets reachable from one task type, queue and status. Only transitions that
     * define NEW_TASK_ACTION are included, and that action is returned with each target.
     */
    @Override
    public List selectWorkFlowTasks(String fromTaskType,
            String fromQueueType, String fromStatus) {
        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("    TO_TASK_TYPE, ")
            .append("    TO_QUEUE_TYPE, ")
            .append("    TO_STATUS, ")
            .append("    NEW_TASK_ACTION ")
            .append("FROM ")
            .append("    SFFND_WORK_FLOW ")
            .append("WHERE ")
            .append("    FROM_TASK_TYPE = ? ")
            .append("AND ")
            .append("    FROM_QUEUE_TYPE = ? ")
            .append("AND ")
            .append("    FROM_STATUS = ? ")
            .append("AND NEW_TASK_ACTION IS NOT NULL");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromTaskType);
        params.addParameter(fromQueueType);
        params.addParameter(fromStatus);

        return queryForList(select.toString(), params);
    }
    
    /**
     * Uses the same filter as selectWorkFlowTasks but without the NEW_TASK_ACTION condition, so
     * every transition out of the given task type, queue and status is listed, without the action
     * column.
     */
    @Override
    public List selectWorkFlowForFromQueue(String fromTaskType,
            String fromQueueType, String fromStatus) {
        
        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("    TO_TASK_TYPE, ")
            .append("    TO_QUEUE_TYPE, ")
            .append("    TO_STATUS ")
            .append("FROM ")
            .append("    SFFND_WORK_FLOW ")
            .append("WHERE ")
            .append("    FROM_TASK_TYPE = ? ")
            .append("AND ")
            .append("    FROM_QUEUE_TYPE = ? ")
            .append("AND ")
            .append("    FROM_STATUS = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromTaskType);
        params.addParameter(fromQueueType);
        params.addParameter(fromStatus);


        return queryForList(select.toString(), params);
    }
    
    /**
     * Picks one target status for transitions out of a task type and queue, considering only
     * ACCEPT, COMPLETE and EFFECTIVE. The CASE ranks the distinct statuses: EFFECTIVE first,
     * ACCEPT second, anything else (here only COMPLETE) third. Example: if the transitions lead to
     * COMPLETE and ACCEPT, the ranks are 3 and 2, so ACCEPT is returned. With no qualifying
     * transition the list is empty and null is returned.
     */
    @Override
    public String seleteToStatusFromWorkFlow(String fromTaskType,
            String fromQueueType) {
        
        String returnValue = null;
        
        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("    TO_STATUS FROM (SELECT DISTINCT TO_STATUS ")
            .append("FROM ")
            .append("    SFFND_WORK_FLOW ")
            .append("WHERE ")
            .append("    FROM_TASK_TYPE = ? ")
            .append("AND ")
            .append("    FROM_QUEUE_TYPE = ? ")
            .append("AND ")
            .append("    TO_STATUS IN (?, ?, ?) ) A ")
            .append("ORDER BY ")
            .append("    CASE WHEN TO_STATUS = ? THEN 1 WHEN TO_STATUS = ? THEN 2 ELSE 3 END ");
        
      // Seven values fill seven placeholders: the two keys, the three IN-list statuses, then the
      // two statuses the CASE compares, EFFECTIVE before ACCEPT.
      ParameterHolder params = new ParameterHolder();
      params.addParameter(fromTaskType);
      params.addParameter(fromQueueType);
      params.addParameter("ACCEPT");
      params.addParameter("COMPLETE");
      params.addParameter("Effective".toUpperCase());
      params.addParameter("Effective".toUpperCase());
      params.addParameter("ACCEPT");

      List listToStatus = this.queryForList(select.toString(), params);
      
      if(listToStatus.size() > 0) {
          // Rows come back as maps keyed by column name, so the first and highest-ranked row
          // supplies the TO_STATUS value.
          Map row = (Map)listToStatus.get(0);
          returnValue = (String) row.get("TO_STATUS");
      }
      
       return  returnValue;     
          
    }
    
    /**
     * Lists every workflow and instructions type defined for a document type and sub type, sorting
     * rows whose IS_DEFAULT equals Y ahead of the rest. A null IS_DEFAULT fails the equality and
     * lands in the second group. The first row is a default workflow only when at least one row
     * has Y.
     */
    @Override
    public List selectDefaultWorkFlow(String documentType, String documentSubType) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
            .append("\tWORK_FLOW, ")
            .append("\tINSTRUCTIONS_TYPE ")
            .append("FROM ")
            .append("\tSFFND_DOC_TYPE_DEF ")
            .append("WHERE ")
            .append("\tDOC_TYPE = ? AND ")
            .append("\tDOC_SUB_TYPE = ? ")
            .append("ORDER BY ")
            .append("    CASE WHEN IS_DEFAULT = ? THEN 1 ELSE 2 END ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(documentType);
        parameters.addParameter(documentSubType);
        parameters.addParameter("Y");

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Returns the block id, edit mode and validator procedure for each SFFND_EDITMODE_STATUS row
     * where document type, sub type, workflow and status all match.
     */
    @Override
    public List getBlockEditModesFromWorkFlow(String documentType, String documentSubType,
            String workFlow, String status) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
            .append("\tBLOCK_ID, ")
            .append("\tEDIT_MODE, ")
            .append("\tBLOCK_VALIDATOR_PROC ")
            .append("FROM ")
            .append("\tSFFND_EDITMODE_STATUS ")
            .append("WHERE ")
            .append("\tDOC_TYPE = ? AND ")
            .append("\tDOC_SUB_TYPE = ? AND ")
            .append("\tWORK_FLOW = ? AND ")
            .append("\tSTATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(documentType);
        parameters.addParameter(documentSubType);
        parameters.addParameter(workFlow);
        parameters.addParameter(status);

        return this.queryForList(selectSql.toString(), parameters);
    }
    
    /**
     * Reports whether SFFND_WORK_FLOW has any transition leaving the given task type, using the
     * same EXISTS form as the other existence checks. It overloads the three-argument version,
     * which checks SFFND_WORK_FLOW_SETUP instead.
     */
    @Override
    public boolean selectTaskTypeExists(String taskType) {
        boolean taskTypeExists = false;
        
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
        .append("   ? ").append(this.getDualTable() + " " )
        .append("WHERE EXISTS ( ")
        .append("SELECT ")
        .append("   ? ")
        .append("FROM ")
        .append("    SFFND_WORK_FLOW ")
        .append("WHERE ")
        .append("    FROM_TASK_TYPE = ? ) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(taskType);
        
        List taskTypeList = queryForList(selectSql.toString(), parameters);
        
        if (taskTypeList.size() > 0){
            taskTypeExists = true;
        }
        return taskTypeExists;
    }
}
