package com.alvotor.solumina.type.impl;

import com.alvotor.solumina.type.IPlanChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * This class represents a SQL implementation of a PlanChange, which extends
 * the class PlanChange.  
 *
 *  It contains methods to add runnables, replace them, or change the SQL Statement that will be run
 */
public class PlanChangeSqlImpl extends PlanChange {
    /**
     * Parallel lists: entry i of each belongs to the i-th statement, and statements run in
     * insertion order.
     */
    private List runnableActions = new ArrayList();
    private List runnableStatements = new ArrayList();
    private List runtimeAlterationIdIndices = new ArrayList();
    private List runtimeTextIndices = new ArrayList();
    
    /**
     * Creates an empty SQL PlanChange
     */
    public PlanChangeSqlImpl(){
        super();
        super.setRunnerType("SQL_STATEMENT_RUNNER");
    }
    
    /**
     * Creates a SQL PlanChange in which the common fields of the given plan change are copied over
     * 
     * @param planChange  the PlanChange object to be copied
     */
    public PlanChangeSqlImpl(IPlanChange planChange){
        super(planChange);
        super.setRunnerType("SQL_STATEMENT_RUNNER");
    }
    
    /**
     * Adds the SQL Statements to be run to the list
     * 
     * @param runnableAction    the action (INSERT UPDATE DELETE)
     * @param runnableStatement the string of the statement to be run
     */
    public void addRunnable(String runnableAction, String runnableStatement){
        // The shared immutable EMPTY_LIST sorts without error, but the stored index lists for this
        // entry cannot be modified later.
        addRunnable(runnableAction, runnableStatement, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
    }
    
    /**
     * Adds the SQL Statements to be run to the list
     * 
     * @param runnableAction        the action (INSERT UPDATE DELETE)
     * @param runnableStatement     the statement to be run
     * @param alterationIdIndices   the indices of any runtime alterationIds in the statement
     * @param textIndices           the indices of any runtime texts in the statement 
     */
    public void addRunnable(String runnableAction, String runnableStatement, List alterationIdIndices, List textIndices){
        this.runnableActions.add(runnableAction);
        this.runnableStatements.add(runnableStatement);
        // Sorts the caller's list in place, so an unmodifiable non-empty list throws here, and the
        // caller sees the reordering.
        Collections.sort(alterationIdIndices);
        this.runtimeAlterationIdIndices.add(alterationIdIndices);
        Collections.sort(textIndices);
        this.runtimeTextIndices.add(textIndices);
    }
    
    /**
     * Replaces the text in the first of this.runnableStatements that contains it
     * 
     * @param str       the string that is found in the statement and needs to be replaced
     * @param with      the string that will replace str
     * @return          true, if a statement was changed
     */
    public boolean replaceInSqlStatement(String str, String with){
        boolean isTextReplaced = false;
        // The iterator created here is discarded and has no effect.
        this.runnableStatements.iterator();
        for(int i = 0; i < this.runnableStatements.size() ; i++){
            String sqlStmt = (String) this.runnableStatements.get(i);
            if(StringUtils.contains(sqlStmt, str)){
                // Every occurrence is replaced, but only in the first matching statement; the rest
                // are left unchanged even if they also contain str.
                this.runnableStatements.set(i, StringUtils.replace(sqlStmt, str, with));
                isTextReplaced = true;
                break;
            }
        }
        return isTextReplaced;
    }
    
    /**
     * Checks to see if Operation number is in the SQL statement.
     * 
     * @return  true, if OPER_NO is in a SQL statement
     */
    public boolean isOperationNoIncludedInSQL(){
        this.runnableStatements.iterator();
        for(int i = 0; i < this.runnableStatements.size() ; i++){
            String sqlStmt = (String) this.runnableStatements.get(i);
            // Substring test, so any statement text containing "OPER_NO", including longer column
            // names, counts.
            if(StringUtils.contains(sqlStmt, "OPER_NO")){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Gets the List of all run time alteration IDs.
     * 
     * @return List, the list of the indices of any runtime id indices in each of the runnable statements
     */
    public List getAlterationIdIndices(){
        return this.runtimeAlterationIdIndices;
    }
    
    /**
     * Gets the List of all runnable actions (INSERT UPDATE DELETE), which correspond to all runnable 
     * statements.  They must be run in the order they are added
     * 
     * @return List, the list of runnable actions
     */
    public List getRunnableActions(){
        return runnableActions;
    }
    
    /**
     * Gets the List of all Runnable Statements, which must be run in the order that they
     * were added.
     * 
     * @return List, the list of runnable statements
     */
    public List getRunnableStatements(){
        return runnableStatements;
    }
    
    /**
     * Gets the List of all run time texts.
     * 
     * @return List, the list of the indices of any runtime text indices in each of the runnable statements
     */
    public List getTextIndices(){
        return this.runtimeTextIndices;
    }
    
    /**
     * Checks to see if this PlanChangeSqlImpl object is empty
     * Object is empty if no runnable statement is set
     * 
     * @return boolean, true if it is empty
     */
    public boolean isEmpty(){
        return runnableStatements.isEmpty();
    }
    
    /**
     * Sets the runnable action and statement at the given index
     * 
     * @param runnableAction      the new runnable action
     * @param runnableStatement   the new runnable statement
     * @param index               the index at which to set them
     */
    public void setRunnable(String runnableAction, String runnableStatement, int index){
        setRunnable(runnableAction, runnableStatement, Collections.EMPTY_LIST, Collections.EMPTY_LIST, index);
    }
    
    /**
     * Sets the runnable action, statement and runtime indices at the given index
     * 
     * @param runnableAction        the new runnable action
     * @param runnableStatement     the new runnable statement
     * @param alterationIdIndices   the indices of any runtime alterationIds in the statement
     * @param textIndices           the indices of any runtime texts in the statement
     * @param index                 the index at which to set them
     */
    public void setRunnable(String runnableAction, String runnableStatement, List alterationIdIndices, List textIndices, int index){
        // Index must already exist (0 <= index < size), otherwise IndexOutOfBoundsException. The
        // lists are updated one by one, so a failure part-way leaves them out of step.
        this.runnableActions.set(index, runnableAction);
        this.runnableStatements.set(index, runnableStatement);
        Collections.sort(alterationIdIndices);
        this.runtimeAlterationIdIndices.set(index, alterationIdIndices);
        Collections.sort(textIndices);
        this.runtimeTextIndices.set(index, textIndices);
    }
}
