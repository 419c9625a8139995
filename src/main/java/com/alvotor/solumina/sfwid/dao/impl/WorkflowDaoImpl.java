package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IWorkflowDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Class integrates the SQL stream and the DAO class for the WORKFLOW operations.
 */
public class WorkflowDaoImpl extends JdbcDaoSupport implements IWorkflowDao {
    
    /**
     * Returns alteration task and order description information for the given
     * task; a null NEEDS_REVIEW_FLAG is returned as 'Y'.
     * 
     * @param taskId
     * @return Map
     */
    @Override
    public Map selectAlterationTaskAndOrderDescription(String taskId) {
        // The CASE placeholder comes before the TASK_ID placeholder in the text, so the "Y"
        // default must be added to the parameters before taskId. Swapping them would compare
        // TASK_ID to "Y" and return the task id as the flag.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    B.ORDER_ID, ")
            .append("    B.ORDER_NO, ")
            .append("    B.ORDER_STATUS, ")
            .append("    A.ALT_ID, ")
            .append("    B.PLAN_ID, ")
            .append("    B.PLAN_VERSION, ")
            .append("    B.PLAN_REVISION, ")
            .append("    B.PLAN_ALTERATIONS, ")
            .append("    B.DOC_TYPE, ")
            .append("    B.ORDER_TYPE, ")
            .append("    C.QUEUE_TYPE, ")
            .append("    ( CASE WHEN ")
            .append("    ( NEEDS_REVIEW_FLAG IS NULL ) THEN ? ")
            .append("    ELSE NEEDS_REVIEW_FLAG END ) AS NEEDS_REVIEW_FLAG, ")
            .append("    LTA_SEND_FLAG ")
            .append("FROM  ")
            .append("    SFFND_ALTERATION_TASK A, ")
            .append("    SFWID_ORDER_DESC B, ")
            .append("    SFFND_TASK C ")
            .append("WHERE ")
            .append("    A.TASK_ID = ? AND ")
            .append("    A.ORDER_ID = B.ORDER_ID AND ")
            .append("    A.TASK_ID = C.TASK_ID ");
            
        ParameterHolder parameters = new ParameterHolder();
        // This binds the CASE default: a row whose NEEDS_REVIEW_FLAG is NULL comes back with "Y",
        // and a stored value comes back unchanged.
        parameters.addParameter("Y");
        parameters.addParameter(taskId);
        
        // The joins with the alteration task and task tables are inner joins, so a task with no
        // matching order or SFFND_TASK row yields no row here.
        return queryForMap(selectSql.toString(), parameters);
    }
  
    
    /**
     * Returns TRUE if a row with a NULL SVVALUE column exists in the
     * SFWID_ORDER_TEXT_SUBVAR or SFWID_OPER_TEXT_SUBVAR table for the
     * given order and returns False otherwise
     * 
     * @param orderId
     * @return boolean
     */
    @Override
    public boolean selectTextSubvariableExists(String orderId) {
        boolean textSubvariableExists = false;
        
        // The outer select returns a single constant row only when the EXISTS subquery finds
        // something, so the caller checks for a non-empty list rather than a count. The text from
        // getDualTable() sits between the select list and WHERE.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFWID_ORDER_TEXT_SUBVAR ")
            .append("    WHERE ")
            .append("        ORDER_ID = ? AND ")
            .append("        SVVALUE IS NULL ")   
            .append("    UNION ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFWID_OPER_TEXT_SUBVAR ")
            .append("    WHERE ")
            .append("        ORDER_ID = ? AND ")
            .append("        SVVALUE IS NULL ) ");
            
        // Parameters are positional and follow the text order: the outer constant, the first inner
        // constant, orderId, the second inner constant, then orderId again. The order id is bound
        // twice, once for each side of the UNION.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter("X");
        parameters.addParameter(orderId);

        List textSubvariableList = queryForList(selectSql.toString(), parameters);
        // At most one row can come back from the outer select, so any non-empty result means a
        // match.
        if (textSubvariableList.size() > 0) {
            textSubvariableExists = true;
        }
        return textSubvariableExists;
    }
    
    
    /**
     * Returns TRUE if a row exists in SFQA_DISC_ITEM table for the given order
     * and alteration whose DISP_INSTR_TYPE column value is 
     * NEW WORK ORDER, EXISTING WORK ORDER, APPEND TO OPERATION, 
     * or ALTER EXISTING INSTRUCTIONS and whose DISC_LINE_STATUS column value
     * is NOT CANCEL and NOT IMPLEMENTED and not DISPOSITIONED and returns False otherwise.
     * 
     * @param orderId
     * @param alterationId
     * @return boolean
     */
    @Override
    public boolean selectDiscrepancyItemExists(String orderId, String alterationId){
        boolean discrepancyItemExists = false;
        
        // Five placeholders guard the discrepancy item: order, three excluded line statuses, four
        // instruction types, and the alteration. The parameters below must keep exactly this
        // order.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFQA_DISC_ITEM ")
            .append("    WHERE ")
            .append("    DISP_ORDER_ID = ? AND ")
            .append("    DISC_LINE_STATUS NOT IN ( ?, ?, ? ) AND ")
            .append("    DISP_INSTR_TYPE IN (?, ?, ?, ?) AND ")
            .append("\tALT_ID = ? ) ");
            
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        // upperCase turns "Dispositioned" into "DISPOSITIONED". Together with "CANCEL" and
        // "IMPLEMENTED", these are matched by exact value, so a differently cased status in the
        // table would not be excluded.
        parameters.addParameter(StringUtils.upperCase("Dispositioned"));
        parameters.addParameter("CANCEL");
        parameters.addParameter("IMPLEMENTED");
        // The instruction types are bound in mixed case and compared with IN, so they only match
        // rows stored in this exact spelling. Their order inside the IN list does not matter.
        parameters.addParameter("Append to Operation");
        parameters.addParameter("New Work Order");
        parameters.addParameter("Existing Work Order");
        parameters.addParameter("Alter Existing Instructions");
        // ALT_ID is the last placeholder in the text, so alterationId must stay the final
        // parameter.
        parameters.addParameter(alterationId);
        
        List discrepancyItemList = queryForList(selectSql.toString(), parameters);
        if (discrepancyItemList.size() > 0) {
            discrepancyItemExists = true;
        }
        return discrepancyItemExists;
    }
    
  
    /**
     * Returns TRUE if a serial operation of the order has a SERIAL_OPER_STATUS
     * of IN QUEUE, ACTIVE or PENDING or has the given MOVE_PENDING_FLAG,
     * otherwise returns False.
     * 
     * @param orderId
     * @param movePendingFlag
     * @return boolean
     */
    @Override
    public boolean selectSerialOperationExists(String orderId, String movePendingFlag){
        boolean serialOperationExists = false;
        
        // A serial operation counts if it has one of the three statuses or the given move-pending
        // flag. The OR is parenthesised so the ORDER_ID filter applies to both branches.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFWID_SERIAL_OPER ")
            .append("    WHERE ")
            .append("        ORDER_ID = ? AND ")
            .append("        ( SERIAL_OPER_STATUS IN ( ?, ?, ? ) OR ")
            .append("          MOVE_PENDING_FLAG = ? ) ) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("PENDING");
        // If movePendingFlag is null, "MOVE_PENDING_FLAG = NULL" is never true in SQL, so only the
        // status branch can match.
        parameters.addParameter(movePendingFlag);

        List serialOperationList = queryForList(selectSql.toString(), parameters);
        if (serialOperationList.size() > 0) {
            serialOperationExists = true;
        }
        return serialOperationExists;
    }  
   
   
    /**
     * Returns List of lot identifier and serial identifier
     * or empty List from SFWID_SERIAL_DESC table 
     * based on the input parameters.
     * 
     * @param orderId
     * @param serialStatus
     * @return List
     */
    @Override
    public List selectSerialDescription(String orderId, String serialStatus){
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LOT_ID, ")
            .append("    SERIAL_ID ")
            .append("FROM  ")
            .append("    SFWID_SERIAL_DESC ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    SERIAL_STATUS = ? ");
            
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(serialStatus);
        
        return queryForList(selectSql.toString(), parameters);
    }
    
    
    /**
     * Returns TRUE if the order has a non-null ALT_STATUS column value in
     * SFWID_ORDER_DESC table and returns false otherwise.
     * 
     * @param orderId
     * @return boolean
     */
    @Override
    public boolean selectOrderDescriptionExists(String orderId) {
        boolean orderDescriptionExists = false;
        
        // Unlike the EXISTS checks, this returns one constant row per matching order row. Only
        // emptiness is tested, so duplicates do not matter.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append("FROM  ")
            .append("    SFWID_ORDER_DESC ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    ALT_STATUS IS NOT NULL ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        
        List orderDescriptionList = queryForList(selectSql.toString(), parameters);
        if (orderDescriptionList.size() > 0) {
            orderDescriptionExists = true;
        }
        return orderDescriptionExists;
    }
    
    
    /**
     * The ALT_STATUS column value can be updated
     * in SFWID_ORDER_DESC table based on the input parameters.
     * 
     * @param alterationStatus
     * @param orderId
     * @return int updatestatus
     */
    @Override
    public int updateOrderDescription(String alterationStatus, String orderId) {
        // The number of rows changed is returned. It is 0 when no order has this id, so the caller
        // can tell that nothing was updated.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_DESC ")
            .append("SET  ")
            .append("    ALT_STATUS = ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alterationStatus);
        parameters.addParameter(orderId);
        
        return update(updateSql.toString(), parameters);
    }
    
    
    /**
     * Returns TRUE if OPEN or IN WORK HOLDS exist for the given
     * hold type and hold reference, otherwise returns false.
     * 
     * @param holdType
     * @param holdReference1
     * @return boolean
     */
    @Override
    public boolean selectHoldsExists(String holdType, String holdReference1) {
        boolean holdsExists = false;
        
        // Only holds in status OPEN or IN WORK count. Holds with any other status for the same
        // type and reference give false.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFWID_HOLDS ")
            .append("    WHERE ")
            .append("        HOLD_TYPE = ? AND ")
            .append("        HOLD_STATUS IN ( ? , ? ) AND ")
            .append("        HOLD_REF1 = ? ) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(holdType);
        parameters.addParameter("OPEN");
        parameters.addParameter("IN WORK");
        parameters.addParameter(holdReference1);
        
        List holdsList = queryForList(selectSql.toString(), parameters);
        if (holdsList.size() > 0) {
            holdsExists = true;
        }
        return holdsExists;
    }
    
    
    /**
     * Returns List of hold identifier and operation number
     * or empty List from SFWID_HOLDS table 
     * based on the input parameters.
     * 
     * @param orderId
     * @param holdReference1
     * @param holdType
     * @return List
     */
    @Override
    public List selectHoldId(String orderId, String holdReference1, String holdType){
        // This uses the same OPEN / IN WORK filter as selectHoldsExists, but also limits by order
        // and returns each hold's id and operation number.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    HOLD_ID, ")
            .append("    OPER_NO ")
            .append("FROM  ")
            .append("    SFWID_HOLDS ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    HOLD_REF1 = ? AND ")
            .append("    HOLD_TYPE = ? AND ")
            .append("    HOLD_STATUS IN (? , ?) ");
            
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(holdReference1);
        parameters.addParameter(holdType);
        parameters.addParameter("OPEN");
        parameters.addParameter("IN WORK");
        
        return queryForList(selectSql.toString(), parameters);
    }
    
    
    /**
     * HOLDS information gets updated in SFWID_HOLDS table based on 
     * input parameters.
     * 
     * @param holdStatus
     * @param orderId
     * @param holdType
     * @param holdId
     * @return int updatestatus
     */
    @Override
    public int updateHolds(String holdStatus, String orderId, String holdType, String holdId) {
        // Both the end date and the row timestamp are set by the database timestamp function
        // rather than a Java value. The user and last action come from bound parameters.
        String updateSql = new StringBuilder()
            .append("UPDATE ")
            .append("    SFWID_HOLDS ")
            .append("SET  ")
            .append("    HOLD_STATUS = ?, ")
            .append("    ACTUAL_END_DATE = ")
            .append(getTimestampFunction())
            .append(", ")
            .append(" TIME_STAMP = ").append(getTimestampFunction()).append(", ")
            .append(" UPDT_USERID = ?, ")
            .append(" LAST_ACTION = ? ")
            .append(" WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    HOLD_TYPE = ? AND ")
            .append("    HOLD_STATUS IN (? , ?) AND ")
            .append("    HOLD_ID  = ? ").toString();
           
        // The parameter order follows the SET clause first (status, user, last action) and then
        // the WHERE clause (order, type, the two open statuses, hold id).
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(holdStatus);
        // The updating user is taken from the current security context at call time.
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderId);
        parameters.addParameter(holdType);
        // Only holds that are still OPEN or IN WORK are changed, so calling this on a hold that
        // was already closed updates nothing and returns 0.
        parameters.addParameter("OPEN");
        parameters.addParameter("IN WORK");
        parameters.addParameter(holdId);
        
        return update(updateSql, parameters);
    }
    
    
    /**
     * Returns List of operationKey
     * or empty list from SFWID_OPER_DESC AND SFWID_ORDER_NODE table 
     * based on the input parameters.
     * 
     * @param orderId
     * @param stepKey
     * @param alterationId
     * @param alterationFlag
     * @return List
     */
    public List selectOperationKey(String orderId, Number stepKey, String alterationId, String alterationFlag){
        // A NULL ALTER_FLAG on the node is treated as "Y". Passing alterationFlag "Y" therefore
        // also returns operations whose node has no flag, while passing "N" returns only nodes
        // explicitly flagged "N".
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    A.OPER_KEY ")
            .append("FROM  ")
            .append("    SFWID_OPER_DESC A , ")
            .append("    SFWID_ORDER_NODE B ")
            .append("WHERE ")
            .append("    A.ORDER_ID = ? AND ")
            .append("    A.STEP_KEY = ? AND ")
            .append("    A.ALT_ID = ? AND ")
            .append("    A.ORDER_ID = B.ORDER_ID AND ")
            .append("    A.OPER_KEY = B.OPER_KEY AND ")
            .append("    A.STEP_KEY = B.STEP_KEY AND ")
            .append("   ( CASE WHEN ")
            .append("   ( B.ALTER_FLAG IS NULL ) THEN ? ")
            .append("   ELSE B.ALTER_FLAG ")
            .append("   END ) = ? ");
          
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(stepKey);
        parameters.addParameter(alterationId);
        // This binds the CASE default and must precede alterationFlag, which binds the comparison
        // on the right of the CASE.
        parameters.addParameter("Y");
        parameters.addParameter(alterationFlag);
        
        return queryForList(selectSql.toString(), parameters);
    }
    
    
    /**
     * Returns List of stepKey or empty list from 
     * SFWID_OPER_DESC table based on the input parameters.
     * 
     * @param orderId
     * @param operationKey
     * @param excludeStepKey
     * @return List
     */
    public List selectStepKey(String orderId, Number operationKey, Number excludeStepKey){
        // Rows for the same operation are returned except the one at excludeStepKey. If
        // excludeStepKey is null, "!=" with NULL is never true, so the list is empty.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    STEP_KEY ")
            .append("FROM  ")
            .append("    SFWID_OPER_DESC ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY != ? ");
            
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(excludeStepKey);
        
        return queryForList(selectSql.toString(), parameters);
    }
    
   
    /**
     * NODE_TYPE column value in SFWID_ORDER_NODE table is 
     * updated to the given node type for rows whose NODE_TYPE starts with it.
     * 
     * @param nodeType
     * @param orderId
     * @return int updatestatus
     */
    @Override
    public int updateOrderNode(String nodeType, String orderId) {
        // This shortens every node type that begins with nodeType back to nodeType itself. For
        // example, with nodeType "ABC", a row "ABC1" becomes "ABC", and a row already equal to
        // "ABC" is also counted in the result.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_NODE ")
            .append("SET  ")
            .append("    NODE_TYPE = ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_TYPE LIKE ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(nodeType);
        parameters.addParameter(orderId);
        // The trailing "%" makes this a prefix match. Any "%" or "_" inside nodeType also acts as
        // a LIKE wildcard, which widens which rows are changed.
        parameters.addParameter(nodeType + "%");
        
        return update(updateSql.toString(), parameters);
    }
    
    
    /**
     * Updates the alteration status in SFWID_ALTERATION_DESC table based on input parameters.
     * 
     * @param alterationStatus
     * @param alterationId
     * @return int updatestatus
     */
    @Override
    public int updateAlterationDescription(String alterationStatus, String alterationId){
        // The completion date and timestamp come from the database timestamp function spliced into
        // the SQL text, so only status, user, last action and the alteration id are bound.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ALTERATION_DESC ")
            .append("SET  ")
            .append("    ALT_STATUS = ?, ")
            .append("    DATE_COMPLETED = " + getTimestampFunction() +", ")
            .append("    TIME_STAMP = " + getTimestampFunction() +", ")
            .append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    ALT_ID = ? ");
	
       // The parameter order must follow the text: status, user, last action, then ALT_ID.
       ParameterHolder parameters = new ParameterHolder();
       parameters.addParameter(alterationStatus);
       parameters.addParameter(ContextUtil.getUsername());
       parameters.addParameter("UPDATED");
       parameters.addParameter(alterationId);
        
       return update(updateSql.toString(), parameters);
    } 
    
    
   /**
     * Alteration complete check; currently performs no validation.
     * 
     * @param alterationType
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param orderId
     */
    @Override
    public void workFlowValidationAlterationCompleteCheck(String alterationType, String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId){
    }
   
  
    /**
     * Returns TRUE if selects row Operation description in SFWID_OPER_DESC table.
     * Otherwise, returns false based on the input parameters.
     * 
     * @param orderId
     * @param stepKey
     * @param alterationId
     * @return boolean
     */
    @Override
    public boolean selectOperationDescriptionExists(String orderId, Number stepKey, String alterationId) {
        boolean operationDescriptionExists = false;
        
        // Only operation rows whose ALT_STATUS is already set count. A matching row with a NULL
        // status gives false.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append("FROM  ")
            .append("    SFWID_OPER_DESC ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    STEP_KEY = ? AND ")
            .append("    ALT_ID = ? AND ")
            .append("    ALT_STATUS IS NOT NULL ");    
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(stepKey);
        parameters.addParameter(alterationId);
        
       List operationDescriptionList = queryForList(selectSql.toString(), parameters);
        if (operationDescriptionList.size() > 0) {
            operationDescriptionExists = true;
        }
        return operationDescriptionExists;
    }
    
   
    /**
     * The ALT_STATUS column value can be updated
     * in SFWID_OPER_DESC table based on the input parameters.
     * 
     * @param orderId
     * @param stepKey
     * @param alterationId
     * @param alterationStatus
     * @return int updatestatus
     */
    @Override
    public int updateOperationDescription(String alterationStatus, String orderId, Number stepKey, String alterationId){
        // Every row for this order, step and alteration gets the new status, and the count of
        // changed rows is returned.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_OPER_DESC ")
            .append("SET  ")
            .append("    ALT_STATUS = ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    STEP_KEY = ? AND ")
            .append("    ALT_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alterationStatus);
        parameters.addParameter(orderId);
        parameters.addParameter(stepKey);
        parameters.addParameter(alterationId);
        
        return update(updateSql.toString(), parameters);
    }
    
    
    /**
     * operationStatus present in SFWID_OPER_DESC table can be fetched from the
     * database, based on the input parameters.
     * 
     * @param stepKey
     * @param operationKey
     * @param orderId
     * @return String operationStatus
     */
    @Override
    public String selectOperationStatus(String orderId, Number operationKey, Number stepKey){
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    OPER_STATUS ")
            .append("FROM  ")
            .append("    SFWID_OPER_DESC ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        
        // A single OPER_STATUS value is expected for the order, operation and step triple.
        return queryForString(selectSql.toString(), parameters);
    }
    
   
    /**
     * Returns List of lot identifier and serial identifier or
     * empty List from SFWID_SERIAL_DESC table 
     * based on the input parameters.
     * 
     * @param orderId
     * @return List 
     */
    @Override
    public List selectSerialInformation(String orderId){
        // Unlike selectSerialDescription, this applies no status filter and returns every lot and
        // serial pair of the order.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LOT_ID, ")
            .append("    SERIAL_ID ")
            .append("FROM ")
            .append("    SFWID_SERIAL_DESC ")
            .append("WHERE ")
            .append("    ORDER_ID = ? ");
            
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        
        return queryForList(selectSql.toString(), parameters);
    }
    
    
    /**
     * Returns List of distinct operationKey, or empty list, from 
     * SFWID_OPER_DESC, SFWID_ORDER_NODE and SFWID_OPER_TEXT tables
     * based on the input parameters.
     * 
     * @param orderId
     * @param stepKey
     * @param alterationId
     * @param alterationFlag
     * @return List
     */
    @Override
    public List selectModifiedTextOperationKey(String orderId, Number stepKey, String alterationId, String alterationFlag){
        // The join with SFWID_OPER_TEXT can produce one row per text row, so DISTINCT collapses
        // those to one operation key each. Here the alteration is matched on the text rows
        // (C.ALT_ID), not on the operation description.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("   DISTINCT  A.OPER_KEY  ")
            .append("FROM  ")
            .append("    SFWID_OPER_DESC A , ")
            .append("    SFWID_ORDER_NODE B, ")
            .append("    SFWID_OPER_TEXT C ")
            .append("WHERE ")
            .append("    A.ORDER_ID = ? AND ")
            .append("    A.STEP_KEY = ? AND ")
            .append("    C.ALT_ID = ? AND ")
            .append("    A.ORDER_ID = B.ORDER_ID AND ")
            .append("    A.OPER_KEY = B.OPER_KEY AND ")
            .append("    A.STEP_KEY = B.STEP_KEY AND ")
            .append("    A.ORDER_ID = C.ORDER_ID AND ")
            .append("    A.OPER_KEY = C.OPER_KEY AND ")
            .append("    A.STEP_KEY = C.STEP_KEY AND ")
            .append("   ( CASE WHEN ")
            .append("   ( B.ALTER_FLAG IS NULL ) THEN ? ")
            .append("   ELSE B.ALTER_FLAG ")
            .append("   END ) = ? ");
            
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(stepKey);
        parameters.addParameter(alterationId);
        // As in selectOperationKey, "Y" is the CASE default for a NULL ALTER_FLAG and must come
        // just before alterationFlag.
        parameters.addParameter("Y");
        parameters.addParameter(alterationFlag);
        
        return queryForList(selectSql.toString(), parameters);
    }
    
    
    /**
     * Returns List of distinct stepKey or empty List from 
     * SFWID_OPER_DESC and SFWID_OPER_TEXT tables based on the input parameters.
     * 
     * @param orderId
     * @param operationKey
     * @param alterationId
     * @param excludeStepKey
     * @return List
     */
    @Override
    public List selectModifiedTextStepKey(String orderId, Number operationKey, String alterationId, Number excludeStepKey){
        // The step keys of the same operation are returned, excluding excludeStepKey, and only for
        // steps that have text rows for this alteration. DISTINCT removes the repeats caused by
        // several text rows per step.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("  DISTINCT A.STEP_KEY ")
            .append("FROM  ")
            .append("    SFWID_OPER_DESC A, ")
            .append("    SFWID_OPER_TEXT B ")
            .append("WHERE ")
            .append("    A.ORDER_ID = ? AND ")
            .append("    A.OPER_KEY = ? AND ")
            .append("    A.STEP_KEY != ? AND  ")
            .append("    B.ALT_ID    = ? AND ")
            .append("    A.ORDER_ID = B.ORDER_ID AND ")
            .append("    A.OPER_KEY = B.OPER_KEY AND ")
            .append("    A.STEP_KEY = B.STEP_KEY  ");
            
        // excludeStepKey is bound before alterationId because its placeholder appears first in the
        // text.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(excludeStepKey);
        parameters.addParameter(alterationId);
            
        return queryForList(selectSql.toString(), parameters);
    }
}
