package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * @see CompareToolDaoImpl
 */

public class MssqlCompareToolDaoImpl extends CompareToolDaoImpl {
    
    /**
     * Selects the text of an operation or a step of a plan.
     *
     * @param planId - identify the plan
     * @param operationKey - identify the operation within the plan
     * @param operationUpdateNumber - update number of the operation, used when isOperation is true
     * @param textType - text type to select
     * @param stepKey - identify the step, used when isOperation is false
     * @param stepUpdateNumber - update number of the step, used when isOperation is false
     * @param tableName - the name of the database table to select the text from
     * @param isOperation - true to select operation text, false to select step text
     * @return List of the selected rows
     */
    
    @Override
    public List selectOperationText( String planId, Number operationKey, Number operationUpdateNumber, String textType,
        Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation ) {
    	
        // tableName goes into the SQL text, since a table name cannot be a bound parameter. The
        // table must have PLAN_ID, OPER_KEY and TEXT_TYPE. It also needs OPER_UPDT_NO, or STEP_KEY
        // and STEP_UPDT_NO, depending on isOperation.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append( "SELECT " )
           .append( "    TEXT " )
           .append( "FROM " )
           .append( "    " + tableName + " " )
           .append( "WHERE " )
           .append( "    PLAN_ID = ? AND " )
           .append( "    OPER_KEY = ? AND " );
        // This branch must stay in step with the parameter branch below. Each side adds the same
        // placeholders and values in the same order.
        if ( isOperation ) {
        	selectSql.append( "    OPER_UPDT_NO = ? AND " );
        } else {
        	selectSql.append( "    STEP_KEY = ? AND " )
	        	.append( "    STEP_UPDT_NO = ? AND " );
        }       
        selectSql.append( "    TEXT_TYPE = ? " );        
           
        ParameterHolder params = new ParameterHolder();
        params.addParameter( planId );
        params.addParameter( operationKey );
        // Arguments of the branch not taken are ignored: stepKey and stepUpdateNumber for an
        // operation, and operationUpdateNumber for a step.
        if ( isOperation ) {
        	params.addParameter( operationUpdateNumber );
        } else {
        	params.addParameter( stepKey );
            params.addParameter( stepUpdateNumber );
        }
        params.addParameter( textType );
   
        return queryForList( selectSql.toString(), params );
    }

    @Override
    public List selectOperationText( String orderId, Number operationKey, Number stepKey, String textType ) {
        // Text is read from SFWID_OPER_TEXT by order, operation and step. The text type is matched
        // as a prefix.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append( "SELECT " )
           .append( "    TEXT " )
           .append( "FROM " )
           .append( "    SFWID_OPER_TEXT " )
           .append( "WHERE " )
           .append( "    ORDER_ID = ? AND " )
           .append( "    OPER_KEY = ? AND " )
           .append( "    STEP_KEY = ? AND " )
           .append( "    TEXT_TYPE LIKE ? " );

        ParameterHolder params = new ParameterHolder();
        params.addParameter( orderId );
        params.addParameter( operationKey );
        params.addParameter( stepKey );
        // The trailing % makes LIKE match any TEXT_TYPE that starts with textType. A null textType
        // becomes the pattern "null%".
        params.addParameter(  textType + "%" );

        return queryForList( selectSql.toString(), params );
    }

}
