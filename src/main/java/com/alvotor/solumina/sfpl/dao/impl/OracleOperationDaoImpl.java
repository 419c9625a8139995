package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Oracle-specific overrides of the operation DAO. Single-row limits and row-value IN lists are
 * written in Oracle SQL here.
 */
public class OracleOperationDaoImpl extends OperationDaoImpl {

    /**
     * Retrieves the PART_NO, ITEM_TYPE, ITEM_SUBTYPE, PART_CHG and PROGRAM from SFPL_PLAN_DESC table
     * for a particular plan ID 
     * 
     * @param planId Plan unique identifier (PK - part 1)
     * 
     * @return List
     */
    @Override
    public List selectPartNumberPartChangeItemTypeItemSubtypeAndProgram(String planId) {
        // ROWNUM = 1 caps the result at one row, so callers get an empty list when the plan has no
        // description row and at most one map otherwise. Which row is returned is not ordered.
        StringBuffer select = 
            new StringBuffer()
                .append("SELECT ").append("    PART_NO, ")
                                 .append("    ITEM_TYPE, ")
                                 .append("    ITEM_SUBTYPE, ")
                                 .append("    PART_CHG, ")
                                 .append("    PROGRAM ")
                .append("FROM ").append("    SFPL_PLAN_DESC ")
                .append("WHERE ").append("    PLAN_ID = ? ")
                .append(" AND ").append("    ROWNUM = 1");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        
        return queryForList(select.toString(), params);
    }
    
    
    /**
     * Sets the automatic start and complete flags to "No" for the operations
     * of the plan where either flag is set to "Yes".
     *
     * @param planId unique identifier of the plan 
     * @param planVersion version of the plan
     * @param planRevision revision of the plan
     * @param planAlterations alterations number of the plan
     * 
     * @return int representing number of records updated
     * 
     */
    @Override
    public int updateAutoStartCompleteFlags(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        
        //1. AutoStartFlag & AutoCompleteFlag
            //a) The selection criteria for all operations of the plan where either 
            //   flag is set to "Yes".
            //b) The update sets both flags to "No" and sets the update userid to the 
            //   userid of the current user.
        StringBuffer update = 
            new StringBuffer()
                    .append(" UPDATE SFPL_OPERATION_DESC A ")
                    .append("    SET A.AUTO_COMPLETE_FLAG = ? , ")
                    .append("        A.AUTO_START_FLAG = ? , ")    
                    .append("        A.UPDT_USERID = ?, ")
                    .append("        A.LAST_ACTION = ?, ")
                    .append("        A.TIME_STAMP = " + getTimestampFunction() + " ")
                    .append("  WHERE A.PLAN_ID = ? ")
                    .append("    AND (A.OPER_KEY, A.OPER_UPDT_NO) IN (  ")
                    .append("                                          SELECT A.OPER_KEY, A.OPER_UPDT_NO  ")
                    .append("                                            FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B  ")
                    .append("                                           WHERE A.PLAN_ID = ? ")
                    .append("                                             AND PLAN_REVISION = ? ")
                    .append("                                             AND PLAN_VERSION =  ? ")
                    .append("                                             AND PLAN_ALTERATIONS = ? ")
                    .append("                                             AND A.PLAN_ID = B.PLAN_ID ")
                    .append("                                             AND A.OPER_KEY = B.OPER_KEY ")
                    .append("                                             AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ")
                    .append("                                             AND ( A.AUTO_START_FLAG = ? OR A.AUTO_COMPLETE_FLAG = ? ) ) ");                    
                    
        // Parameters bind strictly by position. The order must match the placeholders: two SET
        // flags, user, action, outer plan id, then the subquery plan id, revision, version,
        // alterations and two "Y" flags. Revision is bound before version because the SQL tests
        // PLAN_REVISION first.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("N"); // "No" 
        params.addParameter("N"); // "No"
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(planId);
        // The plan id is bound twice because both the outer UPDATE and the IN subquery filter on
        // it.
        params.addParameter(planId);
        params.addParameter(planRevision);
        params.addParameter(planVersion);
        params.addParameter(planAlterations);
        // Both flags are "Y" because the subquery matches rows where either flag is "Yes". Only
        // operations that actually change are touched, so the returned count reflects real
        // changes.
        params.addParameter("Y"); //"Yes"
        params.addParameter("Y"); //"Yes"
        
        // The subquery joins SFPL_OPERATION_REV, so only operations with a matching revision row
        // for this plan version, revision and alterations are updated. The return value is 0 when
        // nothing qualifies.
        return update(update.toString(), params);
    }

 
    /**
     * Sets an operation's Unit Processing to "Normal" where it equals 
     *      the old unit processing of the plan.
     *      
     * @param planId unique identifier of the plan 
     * @param planVersion version of the plan
     * @param planRevision revision of the plan
     * @param planAlterations alterations number of the plan
     * @param oldUnitProcessing the old unit processing of the plan  
     * 
     * @return int representing the number of records updated
     * 
     */
    @Override
    public int updateUnitProcessing(String planId, Number planVersion, Number planRevision, 
        Number planAlterations, String oldUnitProcessing) {

        //1. UnitProcessing
            //a) The selection criteria for all operations of the plan where the
            //   operation unit processing is equal to the old unit processing.
            //b) The update sets the operation unit processing to "Normal". If the 
            //   old unit processing is cycle, it also sets autoCycleFlag to "No", 
            //   unitsPerCycle and numberOfLabels to 1 and printLabel to "Off".
        
                StringBuffer update = new StringBuffer()
                .append(" UPDATE SFPL_OPERATION_DESC A ")
                .append("    SET A.UNIT_PROCESSING = ? , ");
        
                // The SET list grows only for "Cycle". The parameter block below must be guarded
                // by the same test, or every later placeholder shifts by four. A null
                // oldUnitProcessing is not "Cycle", so it takes the short form.
                if ( StringUtils.equals(oldUnitProcessing, "Cycle")) {
                    update.append("        A.AUTO_CYCLE_FLAG = ? , ")
                          .append("        A.UNITS_PER_CYCLE = ? , ")
                          .append("        A.PRINT_LABEL = ? , ")
                          .append("        A.NUMBER_OF_LABELS = ? , "); 
                }
                    
                // The timestamp comes from the database function, not a bound value, so it adds no
                // placeholder.
                update.append("        A.UPDT_USERID = ?, ")
                .append("        A.LAST_ACTION = ?, ")
                .append("        A.TIME_STAMP = " + getTimestampFunction() + " ")
                .append("  WHERE A.PLAN_ID = ? ")
                .append("    AND (A.OPER_KEY, A.OPER_UPDT_NO) IN (  ")
                .append("                                          SELECT A.OPER_KEY, A.OPER_UPDT_NO  ")
                .append("                                            FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B  ")
                .append("                                           WHERE A.PLAN_ID = ? ")
                .append("                                             AND PLAN_REVISION = ? ")
                .append("                                             AND PLAN_VERSION =  ? ")
                .append("                                             AND PLAN_ALTERATIONS = ? ")
                .append("                                             AND A.PLAN_ID = B.PLAN_ID ")
                .append("                                             AND A.OPER_KEY = B.OPER_KEY ")
                .append("                                             AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ")
                .append("                                             AND A.UNIT_PROCESSING = ? ) ");  
            

        // Binding order is "Normal", then the four cycle values when present, then user, action,
        // plan id twice, revision, version, alterations and the old unit processing. For "Cycle"
        // that is 12 binds; otherwise it is 8.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("Normal"); 
        
        if (StringUtils.equals(oldUnitProcessing, "Cycle")) {
            params.addParameter("N"); // "No"
            params.addParameter(NumberUtils.INTEGER_ONE); // 1 
            params.addParameter("Off"); //"Off"
            params.addParameter(NumberUtils.INTEGER_ONE); // 1
        }
        
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(planId);
        params.addParameter(planId);
        params.addParameter(planRevision);
        params.addParameter(planVersion);
        params.addParameter(planAlterations);
        // A null oldUnitProcessing makes the "= ?" test never true in SQL, so no rows are updated.
        params.addParameter(oldUnitProcessing);

        return update(update.toString(), params);
    }


    /**
     * Sets an operation's Reconcile Scrap to "Off" where it is 
     *  not already "Off".
     * 
     * @param planId unique identifier of the plan 
     * @param planVersion version of the plan
     * @param planRevision revision of the plan
     * @param planAlterations alterations number of the plan
     * 
     * @return int representing the number of records updated
     * 
     */
    @Override
    public int updateReconcileScrap(String planId, Number planVersion, Number planRevision, Number planAlterations) {

        // 1. ReconcileScrap
            //a) The selection criteria for all operations of the plan where the
            //   reconcile scrap of the operation is not "Off"
            //b) The update sets the operation reconcile scrap to "Off".

        StringBuffer update = new StringBuffer()
            .append(" UPDATE SFPL_OPERATION_DESC A ")
            .append("    SET A.RECONCILE_SCRAP = ? , ")
            .append("        A.UPDT_USERID = ?, ")
            .append("        A.LAST_ACTION = ?, ")
            .append("        A.TIME_STAMP = " + getTimestampFunction() + " ")
            .append("  WHERE A.PLAN_ID = ? ")
            .append("    AND (A.OPER_KEY, A.OPER_UPDT_NO) IN (  ")
            .append("                                          SELECT A.OPER_KEY, A.OPER_UPDT_NO  ")
            .append("                                            FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B  ")
            .append("                                           WHERE A.PLAN_ID = ? ")
            .append("                                             AND PLAN_REVISION = ? ")
            .append("                                             AND PLAN_VERSION =  ? ")
            .append("                                             AND PLAN_ALTERATIONS = ? ")
            .append("                                             AND A.PLAN_ID = B.PLAN_ID ")
            .append("                                             AND A.OPER_KEY = B.OPER_KEY ")
            .append("                                             AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ")
            .append("                                             AND A.RECONCILE_SCRAP != ? ) ");
        

        // Order must follow the placeholders: the new value, user, action, plan id twice,
        // revision, version, alterations, then "Off" for the != test.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("Off"); //"Off" 
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(planId);
        params.addParameter(planId);
        params.addParameter(planRevision);
        params.addParameter(planVersion);
        params.addParameter(planAlterations);
        // With != in SQL, rows whose RECONCILE_SCRAP is null are not selected and stay null.
        params.addParameter("Off"); //"Off" 

        return update(update.toString(), params);
    }


}
