package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;

import java.util.Date;
import java.util.List;
import org.apache.commons.lang.StringUtils;

/**
 * JDBC data access for plan operations.
 */
public abstract class OperationDaoImpl	extends JdbcDaoSupport
                                        implements IOperationDao
{

  /**
   * Rewrites one operation description row, found by plan id, operation key and OPER_UPDT_NO, and
   * returns the number of rows updated. If no row has that OPER_UPDT_NO, nothing is written and 0
   * is returned.
   */
  @Override
  public int updateOperationDescription( final String operationTitle, final String plndMachineNumber, final String locationId, final String departmentId,
                                          final String centerId, final String operationType, final String operationOptFlag, final String outsideProcessFlag,
                                          final String supplierCode, final Number outsideProcessDays, final Number outsideProcessCostPerUnit,
                                          final String autoStartFlag, final String autoCompleteFlag, final Number occurRate, final String testType,
                                          final String ucfPlanOperVch1, final String ucfPlanOperVch2, final String ucfPlanOperVch3, final String ucfPlanOperVch4,
                                          final String ucfPlanOperVch5, final String ucfPlanOperFlag1, final String ucfPlanOperFlag2,
                                          final Number ucfPlanOperNum1, final Number ucfPlanOperNum2, final String planId, final Number operationKey, final Number operationUpdtNo,
                                          final String ucfPlanOperVch6, final String ucfPlanOperVch7, final String ucfPlanOperVch8, final String ucfPlanOperVch9,
                                          final String ucfPlanOperVch10, final String ucfPlanOperVch11, final String ucfPlanOperVch12, final String ucfPlanOperVch13,
                                          final String ucfPlanOperVch14, final String ucfPlanOperVch15, final Number ucfPlanOperNum3,
                                          final Number ucfPlanOperNum4, final Number ucfPlanOperNum5, final Date ucfPlanOperDate1,
                                          final Date ucfPlanOperDate2, final Date ucfPlanOperDate3, final Date ucfPlanOperDate4,
                                          final Date ucfPlanOperDate5, final String ucfPlanOperFlag3, final String ucfPlanOperFlag4,
                                          final String ucfPlanOperFlag5, final String ucfPlanOperVch2551, final String ucfPlanOperVch2552,
                                          final String ucfPlanOperVch2553, final String ucfPlanOperVch40001, final String ucfPlanOperVch40002,
                                          final String stepsSequenceFlag, final String operationChangeLevel, final String unitProcessing,
                                          final Number sequenceNumber, final String orientationFlag, final String crossOrderFlag,
                                          final String mustIssuePartFlag, final Number unitsPerCycle, final String autoBatchFlag,
                                          final String printLabel, final Number labelsPerCycle, final String reportId,
                                          final String reconcileScrap, final String batchFlag )
  {

    // TIME_STAMP takes the database timestamp function and has no placeholder. Every other "?" is
    // bound positionally, so the SET list and the addParameter calls below must keep the same
    // order and count.
    StringBuffer update = new StringBuffer( ).append( " UPDATE " ).append( "    SFPL_OPERATION_DESC " )
        .append( "SET " ).append( "    UPDT_USERID = ?, " ).append( "    LAST_ACTION = ?, " )
        .append( "    TIME_STAMP = " + getTimestampFunction() + ", " ).append( "    OPER_TITLE = ?, " )
        .append( "    PLND_MACHINE_NO = ?, " ).append( "    PLND_LOCATION_ID = ?, " ).append( "    PLND_DEPARTMENT_ID = ?, " )
        .append( "    PLND_CENTER_ID = ?, " ).append( "    OPER_TYPE = ?, " ).append( "    OPER_OPT_FLAG = ?, " ).append( "    OSP_FLAG = ?, " )
        .append( "    SUPPLIER_CODE = ?, " ).append( "    OSP_DAYS = ?, " ).append( "    OSP_COST_PER_UNIT = ?, " )
        .append( "    AUTO_START_FLAG = ?, " ).append( "    AUTO_COMPLETE_FLAG = ?, " ).append( "    OCCUR_RATE = ?, " )
        .append( "    TEST_TYPE = ?, " ).append( "    OPER_CHANGE_LEVEL = ?, " )
        .append( "    UCF_PLAN_OPER_VCH1 = ?, " ).append( "    UCF_PLAN_OPER_VCH2 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH3 = ?, " ).append( "    UCF_PLAN_OPER_VCH4 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH5 = ?, " ).append( "    UCF_PLAN_OPER_FLAG1 = ?, " ).append( "    UCF_PLAN_OPER_FLAG2 = ?, " )
        .append( "    UCF_PLAN_OPER_NUM1 = ?, " ).append( "    UCF_PLAN_OPER_NUM2 = ?, " ).append( "    UCF_PLAN_OPER_VCH6 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH7 = ?, " ).append( "    UCF_PLAN_OPER_VCH8 = ?, " ).append( "    UCF_PLAN_OPER_VCH9 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH10 = ?, " ).append( "    UCF_PLAN_OPER_VCH11 = ?, " ).append( "    UCF_PLAN_OPER_VCH12 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH13 = ?, " ).append( "    UCF_PLAN_OPER_VCH14 = ?, " ).append( "    UCF_PLAN_OPER_VCH15 = ?, " )
        .append( "    UCF_PLAN_OPER_NUM3 = ?, " ).append( "    UCF_PLAN_OPER_NUM4 = ?, " ).append( "    UCF_PLAN_OPER_NUM5 = ?, " )
        .append( "    UCF_PLAN_OPER_DATE1 = ?, " ).append( "    UCF_PLAN_OPER_DATE2 = ?, " ).append( "    UCF_PLAN_OPER_DATE3 = ?, " )
        .append( "    UCF_PLAN_OPER_DATE4 = ?, " ).append( "    UCF_PLAN_OPER_DATE5 = ?, " ).append( "    UCF_PLAN_OPER_FLAG3 = ?, " )
        .append( "    UCF_PLAN_OPER_FLAG4 = ?, " ).append( "    UCF_PLAN_OPER_FLAG5 = ?, " ).append( "    UCF_PLAN_OPER_VCH255_1 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH255_2 = ?, " ).append( "    UCF_PLAN_OPER_VCH255_3 = ?, " ).append( "    UCF_PLAN_OPER_VCH4000_1 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH4000_2 = ?, " ).append( "    SEQ_STEPS_FLAG = ?, " )
        .append( "    UNIT_PROCESSING = ?, " ).append( "    ORIENTATION_FLAG = ?, " ).append( "    CROSS_ORDER_FLAG = ?, " )
        .append( "    MUST_ISSUE_PARTS_FLAG = ?, " ).append( "    EXE_ORDER = ?, " ).append( "    UNITS_PER_CYCLE = ?, " )
        .append( "    AUTO_CYCLE_FLAG = ?, " ).append( "    PRINT_LABEL = ?, " ).append( "    NUMBER_OF_LABELS = ?, " )
        .append( "    REPORT_ID = ?, " ).append( "    RECONCILE_SCRAP = ?, " ).append( "    BATCH_FLAG = ? " ).append( "WHERE " )
        .append( "    PLAN_ID = ?" ).append( " AND " ).append( "    OPER_KEY = ?" ).append( " AND " )
        .append( "    OPER_UPDT_NO = ?" );

    ParameterHolder params = new ParameterHolder( );

    // The updating user always comes from the security context, not from a parameter.
    params.addParameter( ContextUtil.getUsername( ) );
    params.addParameter( "UPDATED" );
    params.addParameter( operationTitle );
    params.addParameter( plndMachineNumber );
    params.addParameter( locationId );
    params.addParameter( departmentId );
    params.addParameter( centerId );
    params.addParameter( operationType );
    params.addParameter( operationOptFlag );
    // A null or empty outside-process flag is stored as "N". Every other value is bound as given,
    // so null clears the column.
    params.addParameter( StringUtils.defaultIfEmpty( outsideProcessFlag, "N" ) );
    params.addParameter( supplierCode );
    params.addParameter( outsideProcessDays );
    params.addParameter( outsideProcessCostPerUnit );
    params.addParameter( autoStartFlag );
    params.addParameter( autoCompleteFlag );
    params.addParameter( occurRate );
    params.addParameter( testType );
    // The bind order follows the SET list, not the method signature. The change level is bound
    // here, right after the test type, although it is near the end of the parameter list.
    params.addParameter( operationChangeLevel );
    params.addParameter( ucfPlanOperVch1 );
    params.addParameter( ucfPlanOperVch2 );
    params.addParameter( ucfPlanOperVch3 );
    params.addParameter( ucfPlanOperVch4 );
    params.addParameter( ucfPlanOperVch5 );
    params.addParameter( ucfPlanOperFlag1 );
    params.addParameter( ucfPlanOperFlag2 );
    params.addParameter( ucfPlanOperNum1 );
    params.addParameter( ucfPlanOperNum2 );
    params.addParameter( ucfPlanOperVch6 );
    params.addParameter( ucfPlanOperVch7 );
    params.addParameter( ucfPlanOperVch8 );
    params.addParameter( ucfPlanOperVch9 );
    params.addParameter( ucfPlanOperVch10 );
    params.addParameter( ucfPlanOperVch11 );
    params.addParameter( ucfPlanOperVch12 );
    params.addParameter( ucfPlanOperVch13 );
    params.addParameter( ucfPlanOperVch14 );
    params.addParameter( ucfPlanOperVch15 );
    params.addParameter( ucfPlanOperNum3 );
    params.addParameter( ucfPlanOperNum4 );
    params.addParameter( ucfPlanOperNum5 );
    params.addParameter( ucfPlanOperDate1 );
    params.addParameter( ucfPlanOperDate2 );
    params.addParameter( ucfPlanOperDate3 );
    params.addParameter( ucfPlanOperDate4 );
    params.addParameter( ucfPlanOperDate5 );
    params.addParameter( ucfPlanOperFlag3 );
    params.addParameter( ucfPlanOperFlag4 );
    params.addParameter( ucfPlanOperFlag5 );
    params.addParameter( ucfPlanOperVch2551 );
    params.addParameter( ucfPlanOperVch2552 );
    params.addParameter( ucfPlanOperVch2553 );
    params.addParameter( ucfPlanOperVch40001 );
    params.addParameter( ucfPlanOperVch40002 );
    params.addParameter( stepsSequenceFlag );
    params.addParameter( unitProcessing );
    params.addParameter( orientationFlag );
    params.addParameter( crossOrderFlag );
    params.addParameter( mustIssuePartFlag );
    // These bind to the column names in the SET clause: sequenceNumber to EXE_ORDER, autoBatchFlag
    // to AUTO_CYCLE_FLAG, and labelsPerCycle to NUMBER_OF_LABELS.
    params.addParameter( sequenceNumber );
    params.addParameter( unitsPerCycle );
    params.addParameter( autoBatchFlag );
    params.addParameter( printLabel );
    params.addParameter( labelsPerCycle );
    params.addParameter( reportId );
    params.addParameter( reconcileScrap );
    params.addParameter( batchFlag );

    // The WHERE keys come last because their placeholders follow all the SET placeholders.
    params.addParameter( planId );
    params.addParameter( operationKey );
    params.addParameter( operationUpdtNo );

    return update( update.toString(), params );
  }

  /**
   * Replaces the text of one type for one operation update number and returns the row count. The
   * result is 0 when no text of that type exists yet. Unlike the description update, the user name
   * is supplied by the caller.
   */
  @Override
  public int updateOperationTextInformation( final String userName, final String text, final String planId, final Number operationKey,
                                             final Number operationUpdateNumber, final String textType )
  {
    // Parameter order is user, last action, text, then the four WHERE keys. TIME_STAMP has no
    // placeholder.
    StringBuffer updateSql = new StringBuffer( ).append( "UPDATE " )
        .append( "    SFPL_OPERATION_TEXT " )
        .append( "SET " )
        .append( "    UPDT_USERID = ?, " )
        .append( "    TIME_STAMP = " )
        .append( getTimestampFunction() + ", " )
        .append( "    LAST_ACTION = ?, " )
        .append( "    TEXT = ? " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    OPER_KEY = ? AND " )
        .append( "    OPER_UPDT_NO = ? AND " )
        .append( "    TEXT_TYPE = ? " );

    ParameterHolder parameters = new ParameterHolder( );

    parameters.addParameter( userName );
    parameters.addParameter( "UPDATED" );
    parameters.addParameter( text );
    parameters.addParameter( planId );
    parameters.addParameter( operationKey );
    parameters.addParameter( operationUpdateNumber );
    parameters.addParameter( textType );

    return this.update( updateSql.toString(), parameters );
  }

  /**
   * Adds one text row with the caller's user name and the database timestamp. The six values below
   * match the six placeholders in column order.
   */
  @Override
  public void insertOperationText( final String planId, final Number operationKey, final Number operationUpdateNumber, final String textType,
                                   final String text, final String userName )
  {

    // The last VALUES entry is the timestamp function, so the statement has six placeholders for
    // seven columns.
    StringBuffer insertSql = new StringBuffer( ).append( "INSERT INTO SFPL_OPERATION_TEXT (" )
        .append( "    PLAN_ID, " ).append( "    OPER_KEY, " ).append( "    OPER_UPDT_NO, " ).append( "    TEXT_TYPE, " )
        .append( "    TEXT, " ).append( "    UPDT_USERID, " ).append( "    TIME_STAMP ) " ).append( "VALUES ( " )
        .append( "    ?, " ).append( "    ?, " ).append( "    ?, " ).append( "    ?, " ).append( "    ?, " )
        .append( "    ?, " ).append( getTimestampFunction() + " ) " );

    ParameterHolder parameters = new ParameterHolder( );

    parameters.addParameter( planId );
    parameters.addParameter( operationKey );
    parameters.addParameter( operationUpdateNumber );
    parameters.addParameter( textType );
    parameters.addParameter( text );
    parameters.addParameter( userName );

    this.insert( insertSql.toString(), parameters );
  }

  /**
   * Runs a lookup for operation revisions of one plan version, revision and alterations. The
   * selected value is discarded.
   */
  @Override
  public void selectOperationExists( final String planId, final Number planVersion, final Number planRevision,
                                     final Number planAlterations )
  {
    StringBuffer selectSql = new StringBuffer( ).append( "SELECT " )
        .append( "    ? " ).append( "FROM " )
        .append( "    SFPL_OPERATION_REV " )
        .append( "WHERE " ).append( "    PLAN_ID = ? AND " ).append( "    PLAN_VERSION = ? AND " )
        .append( "    PLAN_REVISION = ? AND " ).append( "    PLAN_ALTERATIONS = ? " );

    ParameterHolder parameters = new ParameterHolder( );

    // The first placeholder is the selected literal, so "X" is bound before the four WHERE keys.
    parameters.addParameter( "X" );
    parameters.addParameter( planId );
    parameters.addParameter( planVersion );
    parameters.addParameter( planRevision );
    parameters.addParameter( planAlterations );

    this.queryForString( selectSql.toString(), parameters );
  }


  /**
   * Tells whether the operation's node, within the given plan version, revision and alterations,
   * is the predecessor or successor of at least one link. An operation whose node has no links, or
   * that has no node, gives false.
   */
  @Override
  public boolean selectPlanNodeAndLinkExists( final String planId, final Number planVersion,
                                              final Number planRevision, final Number planAlterations,
                                              final Number operationKey )
  {

    boolean planNodeAndLinkExists = false;

    // "WHERE EXISTS" is appended with no leading space, so the text from getDualTable() must end
    // in whitespace. The inner join matches node and link on all four plan keys, then limits the
    // match to the given operation.
    StringBuffer selectSql = new StringBuffer( ).append( "SELECT " ).append( "    ? " ).append( getDualTable() )
        .append( "WHERE EXISTS ( " ).append( "    SELECT " ).append( "        ? " ).append( "    FROM " )
        .append( "        SFPL_PLAN_NODE_V A, " ).append( "        SFPL_PLAN_LINK_V B " ).append( "    WHERE " )
        .append( "        A.PLAN_ID = B.PLAN_ID AND " ).append( "        A.PLAN_VERSION = B.PLAN_VERSION AND " )
        .append( "        A.PLAN_REVISION = B.PLAN_REVISION AND " )
        .append( "        A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS AND " )
        .append( "        A.PLAN_ID = ? AND " ).append( "        A.PLAN_VERSION = ? AND " )
        .append( "        A.PLAN_REVISION = ? AND " ).append( "        A.PLAN_ALTERATIONS = ? AND " )
        .append( "        A.OPER_KEY = ? AND " ).append( "        (B.PRED_NODE_ID = A.NODE_ID OR " )
        .append( "         B.SUCC_NODE_ID = A.NODE_ID) ) " );

    ParameterHolder parameters = new ParameterHolder( );

    // Two "X" values are needed: one for the outer select literal and one for the literal inside
    // EXISTS. After them come the five keys in WHERE order.
    parameters.addParameter( "X" );
    parameters.addParameter( "X" );
    parameters.addParameter( planId );
    parameters.addParameter( planVersion );
    parameters.addParameter( planRevision );
    parameters.addParameter( planAlterations );
    parameters.addParameter( operationKey );

    List planNodeAndLinkList = this.queryForList( selectSql.toString(), parameters );
    // Any returned row means the EXISTS matched. The row content is never read.
    if ( planNodeAndLinkList.size( ) > 0 )
    {
      planNodeAndLinkExists = true;
    }

    return planNodeAndLinkExists;
  }


}
