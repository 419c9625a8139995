package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Dao implementation which is specific to Oracle 
 */
public class OracleWorkPackageDaoImpl extends WorkPackageDaoImpl {
    /**
     * This method retrieves the change doc id that relates to a particular plan version, plan revision, and plan alterations 
     * of a specific plan
     * 
     *  @param planId Plan unique identifier
     *  @param planVersion version of the plan
     *  @param planRevision revision of the plan
     *  @param planAlterations alterations number of the plan
     * 
     * @return a list holding at most one change doc id
     */
    public List selectChangeDocId(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        // ROWNUM = 1 returns at most one change doc id even if several tasks share the plan
        // version. The choice among them is unordered.
        StringBuffer select = 
             new StringBuffer()
                 .append("SELECT ").append("    CHANGE_DOC_ID ")
                 .append("FROM ").append("    SFFND_PLG_TASK ")
                 .append("WHERE ").append("    PLAN_ID = ? ")
                 .append("AND ").append("    PLAN_VERSION = ? ")
                 .append("AND ").append("    PLAN_REVISION = ? ")
                 .append("AND ").append("    PLAN_ALTERATIONS = ? ")
                 .append("AND ").append("    ROWNUM = 1 ");
         
         ParameterHolder params = new ParameterHolder();
         params.addParameter(planId);
         params.addParameter(planVersion);
         params.addParameter(planRevision);
         params.addParameter(planAlterations);
       
         return queryForList(select.toString(), params);
    }
    
    /**
     * Retrieves the tasks for a work package through the SFPL_GET_ALL_TASKS table function.
     * 
     * @param pwpId work package id
     * @param calledFromActive if true then only active tasks retrieved
     * @return associated task list
     */
    @Override
    public List selectActiveTasks(String pwpId, boolean calledFromActive) {
        
        StringBuffer selectSql = new StringBuffer();

        // A null status is passed when calledFromActive is false. The SQL function then receives
        // null as its second argument.
        String status = null;
        if( calledFromActive ) {
          status = "ACTIVE";
        }
        // The schema prefix qualifies the table function name.
        selectSql.append("   SELECT *  ")
                 .append(" FROM TABLE(")
                 .append("       " + getSchemaPrefix() + "SFPL_GET_ALL_TASKS( ?, ? )) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(pwpId);
        params.addParameter(status);
        
        return queryForList(selectSql.toString(), params);
    }

}
