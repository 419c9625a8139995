/*
 * Reads operation data for work orders and plans: selectOperationKey finds an operation's key
 * within an order step, and selectOperationExists checks a plan operation. The second method
 * queries the plan table SFPL_OPERATION_REV, not SFWID_OPER_DESC. Both bind their arguments in
 * WHERE-clause order and share no state.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.IWidOperationDao;

/**
 * Database interaction using / related to the SFWID_OPER_DESC table(s)
 * 
 */
public class WidOperationDaoImpl extends JdbcDaoSupport implements IWidOperationDao {

   /**
    * Finds the OPER_KEY of the operation with this number in the given step of the order, skipping
    * any operation whose status equals excludedOperationStatus.
    */
   public Number selectOperationKey( String operationNumber, Number stepKey, String orderId,
         String excludedOperationStatus ) {
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    OPER_KEY " );
      strSQL.append( "FROM " );
      strSQL.append( "    SFWID_OPER_DESC " );
      strSQL.append( "WHERE " );
      strSQL.append( "    OPER_NO = ? AND " );
      strSQL.append( "    STEP_KEY = ? AND " );
      strSQL.append( "    ORDER_ID = ? AND " );
      // Because != is never true against NULL, rows with no status are skipped as well, and a null
      // excludedOperationStatus matches nothing.
      strSQL.append( "    OPER_STATUS != ? " );

      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( operationNumber );
      paramHolder.addParameter( stepKey );
      paramHolder.addParameter( orderId );
      paramHolder.addParameter( excludedOperationStatus );

      return (Number)queryForObject( strSQL.toString(), paramHolder, Number.class );
   }

   /**
    * Checks that an operation number exists in a plan version and revision. PLAN_ALTERATIONS is
    * not filtered, so the operation matches if it is present in any alteration of that revision.
    */
   public void selectOperationExists( String planId, Number planVersion, Number planRevision, String operationNumber ) {
      // select 'x' to verify the operation exists
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    ? " );
      strSQL.append( "FROM " );
      strSQL.append( "    SFPL_OPERATION_REV " );
      strSQL.append( "WHERE " );
      strSQL.append( "    PLAN_ID = ? AND " );
      strSQL.append( "    PLAN_VERSION = ? AND " );
      strSQL.append( "    PLAN_REVISION = ? AND " );
      strSQL.append( "    OPER_NO = ? " );

      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( "X" );
      paramHolder.addParameter( planId );
      paramHolder.addParameter( planVersion );
      paramHolder.addParameter( planRevision );
      paramHolder.addParameter( operationNumber );

      // As in selectPlanExists, the returned string is dropped, and the outcome depends on how
      // queryForString handles the number of rows.
      queryForString( strSQL.toString(), paramHolder );
   }

}
