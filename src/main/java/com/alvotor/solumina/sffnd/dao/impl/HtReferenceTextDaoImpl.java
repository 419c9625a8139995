/*
 * Reads, inserts, updates and deletes hypertext reference rows for plans, steps, orders,
 * discrepancies, communications and corrective actions, plus queries over related component and
 * embedded-control tables. A reference row links a text block to an object such as a buyoff, data
 * collection, tool, part or multimedia item. Each method builds SQL with positional ? placeholders
 * and fills a ParameterHolder in the same order, then calls the inherited query, insert, update or
 * delete helper. Plan-level table names come from a level string. The block id chooses step or
 * operation keys through getStepClause and addBlockSpecificParameters, which must receive the same
 * block id. Discrepancy item changes also refresh the item's last activity time through
 * lastActivityTimeStampDao.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

/**
 * Declared abstract and implements IHtReferenceTextDao. The protected table-name and clause
 * helpers near the end are shared by most methods, so a subclass that overrides one of them
 * changes the table naming or step scoping of every query that uses it at once. Query, insert,
 * update, delete, getTimestampFunction, getDualTable and getSchemaPrefix come from JdbcDaoSupport.
 */
public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements IHtReferenceTextDao
{
  /**
   * Created from getClass(), so log entries carry the name of the concrete subclass. Several
   * delete and select methods write their final SQL text and bound parameters here at debug level,
   * which is the quickest way to check that placeholders and values line up.
   */
  protected final Log logger = LogFactory.getLog( getClass() );

    /**
     * Holds the DAO that refreshes a discrepancy item's last activity time. It is assigned through
     * setLastActivityTimeStampDao and stays null until then, so a discrepancy item insert, update
     * or delete that reaches it before the setter runs would throw a NullPointerException. Only
     * the discrepancy item methods call it.
     */
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;




  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public List selectHtReferenceTextInformation(String tableName,
                                               String planId,
                                               Number operationKey,
                                               Number operationUpdateNumber,
                                               Number stepKey,
                                               Number stepUpdateNumber,
                                               String blockId,
                                               String referenceIdExpression,
                                               String lastAction)
  {
    // Keeps the caller's level string and then reuses the tableName parameter for the resolved
    // name. For example, "STEP" becomes "SFFND_HTREF_STEP_TEXT " with a trailing space, which is
    // why the FROM fragment below needs no space after it.
    String tableLevel = tableName;
    tableName = getHtReferenceTextTableName( tableLevel );

    // The step clause adds zero, one or two placeholders right after OPER_KEY, depending on the
    // block id. The parameter list below must therefore call addBlockSpecificParameters with the
    // same block id and the same true flag, at the same position.
    String stepClause = getStepClause( blockId, true );

    // referenceIdExpression is compared with LIKE, so the caller supplies any wildcards; a value
    // without wildcards matches only that exact REF_ID. Placeholder order is REF_ID, PLAN_ID,
    // OPER_KEY, the block-specific keys, BLOCK_ID and LAST_ACTION.
    StringBuffer select = new StringBuffer()
                               .append( "SELECT " )
                               .append( "  URL_PREFIX, REF_ID, OBJECT_ID, OBJECT_TYPE " )
                               .append( "  FROM "+tableName)
                               .append( "  WHERE REF_ID LIKE ? ")
                               .append( "  AND PLAN_ID  = ? " )
                               .append( "  AND OPER_KEY  = ? " )
                               .append( stepClause )
                               .append( "  AND BLOCK_ID = ? " )
                               .append( "  AND LAST_ACTION = ? " );

    // Parameters follow the placeholder order of the select. For a plan step block the list is
    // pattern, plan, operation, step key, step update number, block and last action, seven values.
    // For an operation block the step pair is replaced by operationUpdateNumber, giving six
    // values.
    ParameterHolder params = new ParameterHolder();
    params.addParameter( referenceIdExpression );
    params.addParameter( planId );
    params.addParameter( operationKey );
    // Binds the parameters of the block specific step clause
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true );
    params.addParameter( blockId );
    params.addParameter( lastAction );

    // Returns every matching row with URL_PREFIX, REF_ID, OBJECT_ID and OBJECT_TYPE. An empty list
    // means the block has no reference with that last action whose REF_ID matches the pattern.
    return queryForList( select.toString(), params );
  }


  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public List selectStepDataCollectionsWithNoReferences(String planId,
                                                        Number operationKey,
                                                        Number operationUpdateNumber,
                                                        Number dataCollectionStepKey,
                                                        Number dataCollectionStepUpdateNumber,
                                                        Number htRefStepKey,
                                                        Number htRefStepUpdateNumber,
                                                        String blockId,
                                                        String tableName)
  {
    // Finds data collection rows of one step whose REF_ID is not the OBJECT_ID of any row in the
    // level's reference table. Two key sets are used. dataCollectionStepKey and its update number
    // pick the SFPL_STEP_DAT_COL rows. htRefStepKey with htRefStepUpdateNumber, or
    // operationUpdateNumber, chosen by the block id, scope the reference rows, so operation text
    // can be checked against one step's data collections.
    String tableLevel = tableName;
    tableName = getHtReferenceTextTableName( tableLevel );

    String stepClauseForHtReferenceTextTable = getStepClause( blockId, true );

    // The correlated NOT EXISTS ties the reference row's OBJECT_ID to A.REF_ID. A data collection
    // row is listed only when no reference inside the scoped plan, operation and block-specific
    // keys points at it. Rows of any block or text type in that scope count as references.
    StringBuffer select = new StringBuffer()
                               .append( " SELECT \tDAT_COL_ID ")
                               .append( " FROM \t\tSFPL_STEP_DAT_COL A ")
                               .append( " WHERE \tPLAN_ID = ? " )
                               .append( " AND \t\tOPER_KEY = ? " )
                               .append( " AND \t\tSTEP_KEY = ? " )
                               .append( " AND \t\tSTEP_UPDT_NO = ? " )
                               .append( " AND NOT EXISTS ( \tSELECT \t1 " )
                               .append( "\t\t\t\t\tFROM "+tableName)
                               .append( " \t\t\t\t\tWHERE \tPLAN_ID = ? " )
                               .append( " \t\t\t\t\tAND \tOPER_KEY = ? " )
                               .append( stepClauseForHtReferenceTextTable )
                               .append( " \t\t\t\t\tAND \tOBJECT_ID = A.REF_ID ) " );


    // The first four values bind the outer SFPL_STEP_DAT_COL filter. The second group binds the
    // subquery in the order its placeholders appear: plan, operation, then the block-specific keys
    // last.
    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    params.addParameter( dataCollectionStepKey );
    params.addParameter( dataCollectionStepUpdateNumber );

    params.addParameter( planId );
    params.addParameter( operationKey );
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true );

     // Logs the final SQL and the parameter list at debug level before execution. This helps match
     // placeholders to values when the block-specific clause changes their count.
     logger.debug(select.toString());
     logger.debug(params.toString());
    return queryForList( select.toString(), params );
  }

  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public List selectOperationReferenceTextWithNoSubVariables(String planId,
                                                             Number operationKey,
                                                             Number operationUpdateNumber,
                                                             Number stepKey,
                                                             Number stepUpdateNumber,
                                                             String blockId,
                                                             String objectType,
                                                             String urlPrefix1,
                                                             String urlPrefix2,
                                                             String tableName1,
                                                             String tableName2)
  {
    // Lists operation or step references of one object type and either of two URL prefixes whose
    // text substitution variables carry no value. The two table names come from separate level
    // strings; for example "OPER" gives "SFFND_HTREF_OPER_TEXT " for the first and
    // "SFPL_OPERATION_TEXT_SUBVAR " for the second.
    String htReferenceTextTableName = getHtReferenceTextTableName( tableName1 );
    String textSubVariableTableName = getTextSubvariableTableName( tableName2 );

    // The reference table clause carries placeholders filled by addBlockSpecificParameters. The
    // join clause only correlates the subvariable table to alias A and binds nothing, so one
    // block-specific parameter call below covers the whole statement.
    String referenceTableStepClause = getStepClause( blockId, true );
    String subvariableTableStepClause = getStepJoinClause( blockId );



    // A reference row is returned only when no subvariable row with the same plan, operation,
    // block keys, TEXT_TYPE and REF_ID has a non-null SVVALUE. Subvariable rows whose SVVALUE is
    // null do not exclude the reference, so partly filled variables still count as missing values.
    StringBuffer select = new StringBuffer()
                              .append( " SELECT \tREF_ID, OBJECT_ID, TEXT_TYPE " )
                              .append( " FROM " + htReferenceTextTableName + " A " )
                              .append( " WHERE  \tPLAN_ID = ? " )
                              .append( " AND \t\tOPER_KEY = ? " )
                              .append( referenceTableStepClause )
                              .append( " AND \t\tOBJECT_TYPE = ? " )
                              .append( " AND ( \tURL_PREFIX = ? " )
                              .append( "           OR " )
                              .append( "\t\t\tURL_PREFIX = ? ) " )
                              .append( " AND \t\tBLOCK_ID = ? " )
                              .append( " AND NOT EXISTS ( \tSELECT \t1 FROM " + textSubVariableTableName )
                              .append( " \t\t\t\t\tWHERE  \tPLAN_ID = A.PLAN_ID " )
                              .append( " \t\t\t\t\tAND \tOPER_KEY = A.OPER_KEY " )
                              .append( subvariableTableStepClause )
                              .append( "                   AND     TEXT_TYPE = A.TEXT_TYPE " )
                              .append( "                   AND     REF_ID = A.REF_ID " )
                              .append( "                   AND     SVVALUE IS NOT NULL ) " );

    // Parameter order matches the text: plan, operation, block-specific keys, object type, the two
    // URL prefixes and the block id. The NOT EXISTS subquery needs no values of its own because it
    // compares only with columns of alias A.
    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true );
    params.addParameter( objectType );
    params.addParameter( urlPrefix1 );
    params.addParameter( urlPrefix2 );
    params.addParameter( blockId );

    return queryForList( select.toString(), params );
  }


  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public String selectOperationReferenceTextObjectId(String planId,
                                                     Number operationKey,
                                                     Number operationUpdateNumber,
                                                     Number stepKey,
                                                     Number stepUpdateNumber,
                                                     String blockId,
                                                     String objectType,
                                                     String tableName1,
                                                     String referenceId,
                                                     String textType)
  {
    // Looks up the OBJECT_ID of one reference row in the table for tableName1. The row is
    // identified by plan, operation, the block-scoped keys, object type, block, REF_ID and
    // TEXT_TYPE.
    String htReferenceTextTableName = getHtReferenceTextTableName( tableName1 );

    String referenceTableStepClause = getStepClause( blockId, true );



    StringBuffer select = new StringBuffer()
                              .append( " SELECT OBJECT_ID " )
                              .append( " FROM " + htReferenceTextTableName + " A " )
                              .append( " WHERE PLAN_ID = ? " )
                              .append( " AND OPER_KEY = ? " )
                              .append( referenceTableStepClause )
                              .append( " AND OBJECT_TYPE = ? " )
                              .append( " AND BLOCK_ID = ? " )
                              .append( " AND REF_ID = ? " )
                              .append( " AND TEXT_TYPE = ? " );

    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true );
    params.addParameter( objectType );
    params.addParameter( blockId );
    params.addParameter( referenceId );
    params.addParameter( textType );

    // Returns the single OBJECT_ID through queryForString, so the full set of key columns is meant
    // to select at most one row.
    return queryForString( select.toString(), params );
  }

  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public List selectPlanReferenceTextWithNoSubVariables(String planId,
                                                        Number planUpdateNumber,
                                                        String textType,
                                                        String objectType,
                                                        String urlPrefix1,
                                                        String urlPrefix2,
                                                        String blockId)
  {
    // Plan-level counterpart of the operation query above. It always reads SFFND_HTREF_PLAN_TEXT
    // and SFPL_PLAN_TEXT_SUBVAR and is keyed by PLAN_ID and PLAN_UPDT_NO instead of block-specific
    // step keys. It also filters on TEXT_TYPE. The NOT EXISTS subquery selects a bound value, so
    // that placeholder comes last in the text.
    StringBuffer select = new StringBuffer()
                              .append( "SELECT \tREF_ID, OBJECT_ID " )
                              .append( "  FROM \tSFFND_HTREF_PLAN_TEXT A " )
                              .append( "  WHERE  \tPLAN_ID = ? " )
                              .append( "  AND \t\tPLAN_UPDT_NO = ? " )
                              .append( "  AND\t\tTEXT_TYPE = ? " )
                              .append( "  AND \t\tOBJECT_TYPE = ? " )
                              .append( "  AND \t\t( URL_PREFIX = ? OR URL_PREFIX = ? ) " )
                              .append( "  AND \t\tBLOCK_ID = ? " )
                              .append( "  AND NOT EXISTS ( SELECT ? " )
                              .append( "\t\t\t\t\tFROM   SFPL_PLAN_TEXT_SUBVAR " )
                              .append( "  \t\t\t\t\tWHERE  PLAN_ID      = A.PLAN_ID " )
                              .append( "  \t\t\t\t\tAND    PLAN_UPDT_NO = A.PLAN_UPDT_NO " )
                              .append( "                   AND    TEXT_TYPE    = A.TEXT_TYPE " )
                              .append( "                   AND    REF_ID       = A.REF_ID " )
                              .append( "                   AND    SVVALUE IS NOT NULL ) " );

    // The seven filter values bind in text order: plan, plan update, text type, object type, both
    // prefixes and block. The subquery's selected value follows them.
    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( planUpdateNumber );
    params.addParameter( textType );
    params.addParameter( objectType );
    params.addParameter( urlPrefix1 );
    params.addParameter( urlPrefix2 );
    params.addParameter( blockId );
    // Value selected by the NOT EXISTS sub query
    params.addParameter( "X" );

    return queryForList( select.toString(), params );
  }


  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public String selectPlanningReferenceTextObjectId(String planId,
                                                    Number planUpdateNumber,
                                                    String textType,
                                                    String objectType,
                                                    String blockId,
                                                    String referenceId)
  {
    // Returns the OBJECT_ID of one plan reference row. Unlike the operation lookup it needs no
    // block-specific keys, because the plan table is keyed by PLAN_ID and PLAN_UPDT_NO alone.
    StringBuffer select = new StringBuffer()
                              .append( "  SELECT OBJECT_ID " )
                              .append( "  FROM SFFND_HTREF_PLAN_TEXT A " )
                              .append( "  WHERE PLAN_ID = ? " )
                              .append( "  AND PLAN_UPDT_NO = ? " )
                              .append( "  AND TEXT_TYPE = ? " )
                              .append( "  AND OBJECT_TYPE = ? " )
                              .append( "  AND BLOCK_ID = ? " )
                              .append( "  AND REF_ID = ? " );

    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( planUpdateNumber );
    params.addParameter( textType );
    params.addParameter( objectType );
    params.addParameter( blockId );
    params.addParameter( referenceId );

    return queryForString( select.toString(), params );
  }


  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public List selectWidOperationReferenceTextWithNoSubVariables(String orderId,
                                                                Number operationKey,
                                                                Number stepKey,
                                                                String objectType,
                                                                String urlPrefixes[],
                                                                String blockId,
                                                                String textType)
  {
    // Builds the order-operation query in pieces because the URL prefix filter has a variable
    // length. The fixed filters on order, operation, step, object type and text type come first,
    // so their parameters can be bound before the prefix list.
    StringBuffer select = new StringBuffer()
                              .append( "SELECT REF_ID, " )
                              .append( "\t\tOBJECT_ID, " )
                              .append( "\t\tTEXT_TYPE " )
                              .append( "FROM \tSFFND_HTREF_WID_OPER_TEXT A " )
                              .append( "WHERE \tORDER_ID  \t= ? " )
                              .append( "AND \tOPER_KEY    = ? " )
                              .append( "AND \tSTEP_KEY    = ? " )
                              .append( "AND \tOBJECT_TYPE = ? " )
                              .append( "AND \tTEXT_TYPE   = ? " );

    // These five values must be added before any prefix value, because their placeholders precede
    // the optional IN list in the statement text.
    ParameterHolder params = new ParameterHolder();
    params.addParameter( orderId );
    params.addParameter( operationKey );
    params.addParameter( stepKey );
    params.addParameter( objectType );
    params.addParameter( textType );

    // With a null or empty array no URL_PREFIX condition is added at all, so references with every
    // prefix qualify. Otherwise one placeholder is written for each element.
    if( urlPrefixes != null && urlPrefixes.length > 0 )
    {
      select.append( "  AND URL_PREFIX IN ( ?" );
      params.addParameter( urlPrefixes[0] );

      // Each further element adds ", ? " and its value in the same loop step, keeping text and
      // parameters aligned. For three prefixes the clause reads "IN ( ?, ? , ?  )" with the values
      // bound in array order.
      for( int i = 1 ; i < urlPrefixes.length; i++ )
      {
        select.append( ", ? " );
        params.addParameter( urlPrefixes[i] );
      }

      select.append( " ) " );
    }

    // The block filter and the NOT EXISTS on SFWID_OPER_TEXT_SUBVAR are appended after the
    // optional list. Their two placeholders are therefore always the last two parameters, whatever
    // the prefix count.
    select.append( "AND\tBLOCK_ID = ? " )
          .append( "AND \tNOT EXISTS    ( SELECT \t? " )
          .append( "\t\t\t\t\t\tFROM \tSFWID_OPER_TEXT_SUBVAR " )
          .append( "\t\t\t\t\t\tWHERE \tORDER_ID   = A.ORDER_ID " )
          .append( "\t\t\t\t\t\tAND \tOPER_KEY   = A.OPER_KEY " )
          .append( "\t\t\t\t\t\tAND \tSTEP_KEY   = A.STEP_KEY " )
          .append( "                     AND     TEXT_TYPE  = A.TEXT_TYPE " )
          .append( "                     AND     REF_ID     = A.REF_ID " )
          .append( "                     AND     SVVALUE IS NOT NULL ) " );

    // The block id binds BLOCK_ID, and "X" fills the subquery's selected value. NOT EXISTS tests
    // only whether rows exist, so any value works there.
    params.addParameter( blockId );
    params.addParameter( "X" );

    return queryForList( select.toString(), params );
  }

  /**
   * Returns REF_ID, OBJECT_ID and TEXT_TYPE for references of one order operation step with the
   * given REF_ID and text type. No BLOCK_ID or OBJECT_TYPE filter is applied, so rows from every
   * block and object type come back.
   */
  @Override
 public List<Map<String, Object>> selectObjectIdFromRefId( String orderId,
                                 Number operationKey,
                                          Number stepKey,
                                           String refId ,
                                         String textType)
 {
 String select = " SELECT REF_ID, "+
         " \t\tOBJECT_ID, "+
         " \t\tTEXT_TYPE "+
         " FROM \tSFFND_HTREF_WID_OPER_TEXT A "+
         " WHERE \tORDER_ID  \t= ? "+
         " AND \tOPER_KEY    = ? "+
        " AND \tSTEP_KEY    = ? "+
         " AND \tREF_ID = ? "+
         " AND \tTEXT_TYPE   = ? ";

 ParameterHolder params = new ParameterHolder();
 params.addParameter( orderId );
 params.addParameter( operationKey );
 params.addParameter( stepKey );
 params.addParameter( refId );
 params.addParameter( textType );

 return queryForList( select, params );
 }


  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public String selectWidOperationReferenceTextObjectId( String orderId,
                                                         Number operationKey,
                                                         Number stepKey,
                                                         String objectType,
                                                         String blockId,
                                                         String textType,
                                                         String referenceId)
  {
    // Returns the OBJECT_ID of one order-operation reference row matched on all seven key columns,
    // as a single value through queryForString.
    StringBuffer select = new StringBuffer()
                            .append( " SELECT OBJECT_ID " )
                            .append( " FROM SFFND_HTREF_WID_OPER_TEXT A " )
                            .append( " WHERE ORDER_ID    = ? " )
                            .append( " AND OPER_KEY    = ? " )
                            .append( " AND STEP_KEY    = ? " )
                            .append( " AND OBJECT_TYPE = ? " )
                            .append( " AND BLOCK_ID = ? " )
                            .append( " AND TEXT_TYPE   = ? " )
                            .append( " AND REF_ID   = ? " );

    ParameterHolder params = new ParameterHolder();
    params.addParameter( orderId );
    params.addParameter( operationKey );
    params.addParameter( stepKey );
    params.addParameter( objectType );
    params.addParameter( blockId );
    params.addParameter( textType );
    params.addParameter( referenceId );

    return queryForString( select.toString(), params );
  }


  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public List selectDiscItemReferenceTextWithNoSubVariables(String discrepancyId,
                                                            Number discrepancyLineNumber,
                                                            String objectType,
                                                            String urlPrefixes[],
                                                            String blockId)
  {
    // Discrepancy item version of the prefix-list query. The fixed filters on discrepancy, line
    // and object type come first, then an optional URL_PREFIX IN list, then the block and the
    // subvariable NOT EXISTS.
    StringBuffer select = new StringBuffer()
                            .append( "SELECT REF_ID, " )
                            .append( "\t\tOBJECT_ID, " )
                            .append( "\t\tTEXT_TYPE " )
                            .append( "FROM \tSFFND_HTREF_DISC_ITEM_TEXT A " )
                            .append( "WHERE \tDISC_ID  \t = ? " )
                            .append( "AND \tDISC_LINE_NO = ? " )
                            .append( "AND \tOBJECT_TYPE  = ? " );

    ParameterHolder params = new ParameterHolder();
    params.addParameter( discrepancyId );
    params.addParameter( discrepancyLineNumber );
    params.addParameter( objectType );

    // Same rule as the order variant. A null or empty prefix array leaves the prefix unfiltered.
    // Each element adds one placeholder and one value together, so both stay aligned.
    if( urlPrefixes != null && urlPrefixes.length > 0 )
    {
      select.append( "  AND URL_PREFIX IN ( ?" );
      params.addParameter( urlPrefixes[0] );

      for( int i = 1 ; i < urlPrefixes.length; i++ )
      {
        select.append( ", ? " );
        params.addParameter( urlPrefixes[i] );
      }

      select.append( " ) " );
    }

    // The subquery correlates on DISC_ID, DISC_LINE_NO, TEXT_TYPE and REF_ID. It excludes a
    // reference only when a substitution variable row with a non-null SVVALUE exists for it.
    select.append( "AND\tBLOCK_ID = ? " )
          .append( "AND \tNOT EXISTS    ( SELECT \t? " )
          .append( "\t\t\t\t\t\tFROM \tSFQA_DISC_ITEM_TEXT_SUBVAR " )
          .append( "\t\t\t\t\t\tWHERE \tDISC_ID   \t\t= A.DISC_ID " )
          .append( "\t\t\t\t\t\tAND \tDISC_LINE_NO   \t= A.DISC_LINE_NO " )
          .append( "                     AND     TEXT_TYPE  \t\t= A.TEXT_TYPE " )
          .append( "                     AND     REF_ID     \t\t= A.REF_ID " )
          .append( "                     AND     SVVALUE IS NOT NULL ) " );

    params.addParameter( blockId );
    params.addParameter( "X" );

    return queryForList( select.toString(), params );
  }


  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public String selectDiscrepancyReferenceTextObjectId(String discrepancyId,
                                                       Number discrepancyLineNumber,
                                                       String objectType,
                                                       String blockId,
                                                       String referenceId,
                                                       String textType)
  {
    // Returns one OBJECT_ID from SFFND_HTREF_DISC_ITEM_TEXT matched on discrepancy, line, object
    // type, block, REF_ID and TEXT_TYPE.
    StringBuffer select = new StringBuffer()
                            .append( "SELECT OBJECT_ID " )
                            .append( " FROM SFFND_HTREF_DISC_ITEM_TEXT A " )
                            .append( " WHERE DISC_ID = ? " )
                            .append( " AND DISC_LINE_NO = ? " )
                            .append( " AND OBJECT_TYPE = ? " )
                            .append( " AND BLOCK_ID = ? " )
                            .append( " AND REF_ID = ? " )
                            .append( " AND TEXT_TYPE = ? " );

    ParameterHolder params = new ParameterHolder();
    params.addParameter( discrepancyId );
    params.addParameter( discrepancyLineNumber );
    params.addParameter( objectType );
    params.addParameter( blockId );
    params.addParameter( referenceId );
    params.addParameter( textType );

    return queryForString( select.toString(), params );
  }




  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public String selectQAText(String planId,
                             Number operationKey,
                             Number operationUpdateNumber,
                             Number stepKey,
                             Number stepUpdateNumber,
                             String blockId,
                             String tableName)
  {
    // Reads the QA text body of an operation or step from the plan text table for the level; for
    // example "STEP" gives "SFPL_STEP_TEXT ".
    String tableLevel = tableName;
    tableName = getTextTableName( tableLevel );

    String stepClause = getStepClause( blockId, true );


    // The trailing space that getTextTableName puts after the table name is what separates it from
    // the following "WHERE", which is appended without a leading space.
    StringBuffer select = new StringBuffer()
                        .append( "SELECT \tTEXT " )
                        .append( "FROM " + tableName )
                        .append( "WHERE  \tPLAN_ID = ? " )
                        .append( "AND \t\tOPER_KEY = ? " )
                        .append( stepClause )
                        .append( "AND \t\tTEXT_TYPE = ? " );

    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true );
    // TEXT_TYPE is derived from the block id and "QA" by synchTextTypeWithBlock, so the caller
    // passes no text type. deleteQAText derives it the same way, which keeps both methods on the
    // same row.
    params.addParameter( SoluminaUtils.synchTextTypeWithBlock(blockId, "QA") );

    return queryForString( select.toString(), params );
  }



  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public int deleteStandardTextVariables(String planId, Number operationKey,
                                         Number operationUpdateNumber,
                                         Number stepKey,
                                         Number stepUpdateNumber,
                                         String referenceId,
                                         String blockId,
                                         String tableName)
  {
    // Deletes the substitution variable rows of one REF_ID for an operation or step. The table
    // name comes from getTextSubvariableTableName, which maps "OPER" to
    // SFPL_OPERATION_TEXT_SUBVAR.
    String tableLevel = tableName;
    tableName = getTextSubvariableTableName( tableLevel );

    String stepClause = getStepClause( blockId, true );

    // The block-specific clause sits between OPER_KEY and REF_ID, so the block parameters are
    // added between operationKey and referenceId below. The return value is the number of deleted
    // rows.
    StringBuffer delete = new StringBuffer()
                              .append( "DELETE FROM " + tableName )
                              .append( "  WHERE PLAN_ID  = ? " )
                              .append( "  AND OPER_KEY  = ? " )
                              .append( stepClause )
                              .append( "  AND REF_ID = ?" );
                            
    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true );
    params.addParameter( referenceId );

    return delete( delete.toString(), params );
  }


  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public int deleteHtReferenceText(String planId, Number operationKey,
                                   Number operationUpdateNumber,
                                   Number stepKey,
                                   Number stepUpdateNumber,
                                   String blockId,
                                   String tableName,
                                   String lastAction)
  {
    // Physically removes the reference rows of a block whose LAST_ACTION equals the given value,
    // for example rows that an update...ToDeleted method marked DELETED earlier. The table comes
    // from the level string.
    String tableLevel = tableName;
    tableName = getHtReferenceTextTableName( tableLevel );

    String stepClause = getStepClause( blockId, true );

    // Placeholder order is plan, operation, block-specific keys, block and last action, matching
    // the parameters added next.
    StringBuffer delete = new StringBuffer()
                              .append( "DELETE \tFROM " + tableName )
                              .append( "  WHERE \tPLAN_ID  = ? " )
                              .append( "  AND \t\tOPER_KEY  = ? " )
                              .append( stepClause )
                              .append( "  AND \t\tBLOCK_ID = ? " )
                              .append( "  AND \t\tLAST_ACTION = ? " );

    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true );
    params.addParameter( blockId );
    params.addParameter( lastAction );

    return delete( delete.toString(), params );

  }



  //-----------------------------------------------------------------------------------------------------------------
  @Override
  public int deleteStepBuyoffWithNoReference(String planId, Number operationKey,
                                             Number operationUpdateNumber,
                                             Number stepBuyoffStepKey,
                                             Number stepBuyoffStepUpdateNumber,
                                             Number htRefStepKey,
                                             Number htRefStepUpdateNumber,
                                             String blockId,
                                             String tableName)
  {
    // Deletes step buyoff rows whose REF_ID no row of the level's reference table points to. The
    // buyoff step keys pick the SFPL_STEP_BUYOFF rows. The reference scope uses htRefStepKey and
    // htRefStepUpdateNumber for a step block, or operationUpdateNumber for an operation block, in
    // which case the htRef step pair is not bound at all.
    String tableLevel = tableName;
    tableName = getHtReferenceTextTableName( tableLevel );

    String stepClauseForHtReferenceTextTable = getStepClause( blockId, true );

    // Inside the subquery the outer table is named rather than aliased, so OBJECT_ID is compared
    // with SFPL_STEP_BUYOFF.REF_ID of the row being considered for deletion.
    StringBuffer delete = new StringBuffer()
                               .append( " DELETE FROM \tSFPL_STEP_BUYOFF  " )
                               .append( "  WHERE \t\tPLAN_ID = ? " )
                               .append( "  AND \t\t\tOPER_KEY = ? " )
                               .append( "  AND\t\t\tSTEP_KEY = ? " )
                               .append( "  AND\t\t\tSTEP_UPDT_NO = ? " )
                               .append( "  AND NOT EXISTS ( SELECT 1 FROM " + tableName)
                               .append( "  \t\t\t\t\tWHERE \tPLAN_ID =  ? " )
                               .append( "  \t\t\t\t\tAND \tOPER_KEY = ? " )
                               .append( stepClauseForHtReferenceTextTable )
                               .append( "  \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_BUYOFF.REF_ID ) " );

    // Four values bind the outer buyoff filter. Two more, plus the block-specific keys, bind the
    // NOT EXISTS subquery. Plan and operation are bound twice because both the outer statement and
    // the subquery use them.
    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    params.addParameter( stepBuyoffStepKey );
    params.addParameter( stepBuyoffStepUpdateNumber );

    params.addParameter( planId );
    params.addParameter( operationKey );
    // This must be the last parameter call, because the block-specific placeholders are the last
    // ones in the statement text.
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true );
     logger.debug(delete.toString());
     logger.debug(params.toString());
    return delete( delete.toString(), params );
  }

	/**
	 * Same pattern as the buyoff cleanup, but on SFPL_STEP_TOOL. A tool row of the step is removed
	 * when no reference row in the scoped text has its REF_ID as OBJECT_ID. Parameters are the
	 * four outer filters, then plan, operation and the block-specific keys for the subquery.
	 */
	@Override
	public int deleteStepToolsWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepToolStepKey, Number stepToolStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
		StringBuffer delete = new StringBuffer()
				.append(" DELETE FROM   SFPL_STEP_TOOL  ")
				.append("  WHERE        PLAN_ID = ? ")
				.append("  AND          OPER_KEY = ? ")
				.append("  AND          STEP_KEY = ? ")
				.append("  AND          STEP_UPDT_NO = ? ")
				.append("  AND NOT EXISTS ( SELECT 1 FROM " + tableName)
				.append("                   WHERE   PLAN_ID =  ? ")
				.append("                   AND     OPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append("                   AND     OBJECT_ID = SFPL_STEP_TOOL.REF_ID ) "); 
		
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepToolStepKey);
		params.addParameter(stepToolStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
		
		logger.debug(delete.toString());
		logger.debug(params.toString());
		return delete(delete.toString(), params);
	}

	/**
	 * Removes part rows from SFPL_STEP_ITEMS that no reference row points to. The parameter layout
	 * matches the tool variant, with stepPartStepKey and stepPartStepUpdateNumber selecting the
	 * part rows.
	 */
	@Override
	public int deleteStepPartsWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepKey, Number stepPartStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
		StringBuffer delete = new StringBuffer()
				.append(" DELETE FROM   SFPL_STEP_ITEMS  ")
				.append("  WHERE        PLAN_ID = ? ")
				.append("  AND          OPER_KEY = ? ")
				.append("  AND          STEP_KEY = ? ")
				.append("  AND          STEP_UPDT_NO = ? ")
				.append("  AND NOT EXISTS ( SELECT 1 FROM " + tableName)
				.append("                   WHERE   PLAN_ID =  ? ")
				.append("                   AND     OPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append("                   AND     OBJECT_ID = SFPL_STEP_ITEMS.REF_ID ) ");
				
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepPartStepKey);
		params.addParameter(stepPartStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
				
		logger.debug(delete.toString());
		logger.debug(params.toString());
		return delete(delete.toString(), params);
	}

	/**
	 * Removes SFPL_STEP_BOM_LINES rows with no reference row, using the same placeholder and
	 * parameter layout as the parts variant. Unlike its neighbours it writes no debug log.
	 */
	@Override
	public int deleteStepLineWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepKey, Number stepPartStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
		StringBuffer delete = new StringBuffer()
				.append(" DELETE FROM   SFPL_STEP_BOM_LINES  ")
				.append("  WHERE        PLAN_ID = ? ")
				.append("  AND          OPER_KEY = ? ")
				.append("  AND          STEP_KEY = ? ")
				.append("  AND          STEP_UPDT_NO = ? ")
				.append("  AND NOT EXISTS ( SELECT 1 FROM " + tableName)
				.append("                   WHERE   PLAN_ID =  ? ")
				.append("                   AND     OPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append("                   AND     OBJECT_ID = SFPL_STEP_BOM_LINES.REF_ID ) ");
				
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepPartStepKey);
		params.addParameter(stepPartStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
				
		return delete(delete.toString(), params);
	}

	/**
	 * Removes step multimedia rows in SFPL_STEP_MM_OBJECTS whose REF_ID no reference row points
	 * to, with the same layout as the other component cleanups.
	 */
	@Override
	public int deleteStepMMObjectsWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepKey, Number stepPartStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
		StringBuffer delete = new StringBuffer()
				.append(" DELETE FROM   SFPL_STEP_MM_OBJECTS  ")
				.append("  WHERE        PLAN_ID = ? ")
				.append("  AND          OPER_KEY = ? ")
				.append("  AND          STEP_KEY = ? ")
				.append("  AND          STEP_UPDT_NO = ? ")
				.append("  AND NOT EXISTS ( SELECT 1 FROM " + tableName)
				.append("                   WHERE   PLAN_ID =  ? ")
				.append("                   AND     OPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append("                   AND     OBJECT_ID = SFPL_STEP_MM_OBJECTS.REF_ID ) ");
				
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepPartStepKey);
		params.addParameter(stepPartStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
				
		logger.debug(delete.toString());
		logger.debug(params.toString());
		return delete(delete.toString(), params);
	}

	/**
	 * Deleting counterpart of selectStepDataCollectionsWithNoReferences. It uses the same tables,
	 * correlation and parameter order, so running that select first with identical arguments lists
	 * the rows this statement would remove.
	 */
	@Override
	public int deleteStepDataCollectionsWithNoReferences(String planId, Number operationKey, Number operationUpdateNumber, Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
	    StringBuffer delete = new StringBuffer()
	    		.append(" DELETE FROM \tSFPL_STEP_DAT_COL  ")
				.append(" WHERE \t\tPLAN_ID = ? ")
				.append(" AND \t\t\tOPER_KEY = ? ")
				.append(" AND \t\t\tSTEP_KEY = ? ")
				.append(" AND \t\t\tSTEP_UPDT_NO = ? ")
				.append(" AND NOT EXISTS ( \tSELECT\t1 ")
				.append("\t\t\t\t\tFROM " + tableName)
				.append(" \t\t\t\t\tWHERE \tPLAN_ID = ? ")
				.append(" \t\t\t\t\tAND \tOPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append(" \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_DAT_COL.REF_ID ) ");
				
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(dataCollectionStepKey);
		params.addParameter(dataCollectionStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
				
		logger.debug(delete.toString());
		logger.debug(params.toString());
		return delete(delete.toString(), params);
	}

	/**
	 * Deletes the QA text row of an operation or step. Like selectQAText, it relies on the
	 * trailing space of the resolved table name before "WHERE" and derives TEXT_TYPE from the
	 * block id, so both methods address the same row.
	 */
	@Override
	public int deleteQAText(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getTextTableName(tableLevel);
		String stepClause = getStepClause(blockId, true);
		
		StringBuffer delete = new StringBuffer()
				.append("DELETE FROM " + tableName)
				.append("WHERE  PLAN_ID = ? ")
				.append("AND \tOPER_KEY = ? ")
				.append(stepClause)
				.append("AND \tTEXT_TYPE = ? ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(planId);
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true);
		params.addParameter(SoluminaUtils.synchTextTypeWithBlock(blockId, "QA"));
		return delete(delete.toString(), params);
	}

	/**
	 * Inserts a communication reference row with COMM_ID as the only owner column. TEXT_TYPE is
	 * included, so the generic insert writes thirteen columns: eleven fixed ones, TEXT_TYPE and
	 * COMM_ID.
	 */
	@Override
	public void insertCommunicationHtReferenceText(String referenceId, String communicationId, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("COMM_ID", communicationId);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_COMM_TEXT", true, columnNameAndValue);
	}

	/**
	 * Same as the communication insert, but into SFFND_HTREF_DISC_TEXT with DISC_ID as the owner
	 * column. No last activity time is recorded at the whole-discrepancy level.
	 */
	@Override
	public void insertDiscrepancyHtReferenceText(String referenceId, String discrepancyId, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("DISC_ID", discrepancyId);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_DISC_TEXT", true, columnNameAndValue);
	}

	/**
	 * Inserts a discrepancy item reference row keyed by DISC_ID and DISC_LINE_NO, then refreshes
	 * the item's last activity time. The refresh runs after the insert, so an insert that throws
	 * leaves the time unchanged.
	 */
	@Override
	public void insertDiscrepancyItemHtReferenceText(String referenceId, String discrepancyId, Number discrepancyLineNumber, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("DISC_ID", discrepancyId);
		columnNameAndValue.put("DISC_LINE_NO", discrepancyLineNumber);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_DISC_ITEM_TEXT", true, columnNameAndValue);
		lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Order operation insert with ORDER_ID, OPER_KEY and STEP_KEY as owner columns. ALT_ID is
	 * added only when alterationId is non-empty, so for null or empty values the column is left
	 * out of the INSERT rather than written as null.
	 */
	@Override
	public void insertWidOperationHtReferenceText(String referenceId, String orderId, Number operationKey, Number stepKey, String textType, String alterationId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("ORDER_ID", orderId);
		columnNameAndValue.put("OPER_KEY", operationKey);
		columnNameAndValue.put("STEP_KEY", stepKey);
		if (!StringUtils.isEmpty(alterationId)) {
			columnNameAndValue.put("ALT_ID", alterationId);
		}
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_WID_OPER_TEXT", true, columnNameAndValue);
	}

	/**
	 * Order-level insert into SFFND_HTREF_ORDER_TEXT. Like the operation variant, it omits ALT_ID
	 * when alterationId is null or empty.
	 */
	public void insertWidOrderHtReferenceText(String referenceId, String orderId, String textType, String alterationId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("ORDER_ID", orderId);
		if (!StringUtils.isEmpty(alterationId)) {
			columnNameAndValue.put("ALT_ID", alterationId);
		}
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_ORDER_TEXT", true, columnNameAndValue);
	}

	/**
	 * Also inserts into SFFND_HTREF_ORDER_TEXT, but always lists ALT_ID, so a null alterationId is
	 * bound explicitly instead of the column being omitted.
	 */
	@Override
	public void insertOrderHtReferenceText(String referenceId, String orderId, String textType, String alterationId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("ORDER_ID", orderId);
		columnNameAndValue.put("ALT_ID", alterationId);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_ORDER_TEXT", true, columnNameAndValue);
	}

	/**
	 * Operation-level insert into SFFND_HTREF_OPER_TEXT keyed by PLAN_ID, OPER_KEY and
	 * OPER_UPDT_NO.
	 */
	@Override
	public void insertOperationHtReferenceText(String referenceId, String planId, Number operationKey, Number operationUpdateNumber, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("OPER_KEY", operationKey);
		columnNamesAndValues.put("OPER_UPDT_NO", operationUpdateNumber);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_OPER_TEXT", true, columnNamesAndValues);
	}

	/**
	 * Plan-level insert into SFFND_HTREF_PLAN_TEXT keyed by PLAN_ID and PLAN_UPDT_NO.
	 */
	@Override
	public void insertPlanHtReferenceText(String referenceId, String planId, Number planUpdateNumber, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("PLAN_UPDT_NO", planUpdateNumber);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_PLAN_TEXT", true, columnNamesAndValues);
	}

	/**
	 * Step-level insert keyed by PLAN_ID, OPER_KEY, STEP_KEY and STEP_UPDT_NO. The four keys are
	 * appended in HashMap order, each column name together with its placeholder and value.
	 */
	@Override
	public void insertStepHtReferenceText(String referenceId, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("PLAN_ID", planId);
		columnNameAndValue.put("OPER_KEY", operationKey);
		columnNameAndValue.put("STEP_KEY", stepKey);
		columnNameAndValue.put("STEP_UPDT_NO", stepUpdateNumber);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_STEP_TEXT", true, columnNameAndValue);
	}

	/**
	 * Corrective action request rows carry no TEXT_TYPE column, so includeTextType is false. The
	 * insert lists the eleven fixed columns plus CA_REQUEST_ID, and the null textType is never
	 * bound.
	 */
	@Override
	public void insertCaRequestHtReferenceText(String referenceId, String correctiveActionRequestId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("CA_REQUEST_ID", correctiveActionRequestId);
		
		String textType = null;
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_CA_REQUEST_TEXT", false, columnNameAndValue);
	}

	/**
	 * Counts communication reference rows with the given REF_ID, TEXT_TYPE and COMM_ID, and
	 * returns true when at least one exists.
	 */
	@Override
	public boolean selectCommunicationHtReferenceTextExists(String referenceId, String communicationId, String textType) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("COMM_ID", communicationId);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_COMM_TEXT", columnNameAndValue);
	}

	/**
	 * Exists check on SFFND_HTREF_DISC_TEXT by REF_ID, TEXT_TYPE and DISC_ID.
	 */
	@Override
	public boolean selectDiscrepancyHtReferenceTextExists(String referenceId, String discrepancyId, String textType) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("DISC_ID", discrepancyId);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_DISC_TEXT", columnNameAndValue);
	}	

	/**
	 * Exists check for a discrepancy item reference. Both DISC_ID and DISC_LINE_NO become extra
	 * AND conditions after REF_ID and TEXT_TYPE.
	 */
	@Override
	public boolean selectDiscrepancyItemHtReferenceTextExists(String referenceId, String discrepancyId, Number discrepancyLineNumber, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("DISC_ID", discrepancyId);
		columnNamesAndValues.put("DISC_LINE_NO", discrepancyLineNumber);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_DISC_ITEM_TEXT", columnNamesAndValues);
	}

	/**
	 * Exists check for a step reference, with the four plan step keys appended as AND conditions.
	 */
	@Override
	public boolean selectStepHtReferenceTextExists(String referenceId, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("OPER_KEY", operationKey);
		columnNamesAndValues.put("STEP_KEY", stepKey);
		columnNamesAndValues.put("STEP_UPDT_NO", stepUpdateNumber);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_STEP_TEXT", columnNamesAndValues);
	}

	/**
	 * Exists check on SFFND_HTREF_WID_OPER_TEXT by the order, operation and step keys.
	 */
	@Override
	public boolean selectWidOperationHtReferenceTextExists(String referenceId, String orderId, Number operationKey, Number stepKey, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("ORDER_ID", orderId);
		columnNamesAndValues.put("OPER_KEY", operationKey);
		columnNamesAndValues.put("STEP_KEY", stepKey);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_WID_OPER_TEXT", columnNamesAndValues);
	}

	/**
	 * Exists check on SFFND_HTREF_ORDER_TEXT by REF_ID, TEXT_TYPE and ORDER_ID. ALT_ID is not part
	 * of the match, so a row of any alteration counts.
	 */
	@Override
	public boolean selectOrderHtReferenceTextExists(String referenceId, String orderId, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("ORDER_ID", orderId);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_ORDER_TEXT", columnNamesAndValues);
	}

	/**
	 * Exists check on SFFND_HTREF_OPER_TEXT that also matches OPER_UPDT_NO.
	 */
	@Override
	public boolean selectOperationHtReferenceTextExists(String referenceId, String planId, Number operationKey, Number operationUpdateNumber, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("OPER_KEY", operationKey);
		columnNamesAndValues.put("OPER_UPDT_NO", operationUpdateNumber);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_OPER_TEXT", columnNamesAndValues);
	}

	/**
	 * Exists check on SFFND_HTREF_PLAN_TEXT that also matches PLAN_UPDT_NO.
	 */
	@Override
	public boolean selectPlanHtReferenceTextExists(String referenceId, String planId, Number planUpdateNumber, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("PLAN_UPDT_NO", planUpdateNumber);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_PLAN_TEXT", columnNamesAndValues);
	}

	/**
	 * Builds its own count query. The shared count helper always adds a TEXT_TYPE condition, while
	 * CA request rows are inserted without TEXT_TYPE, so here the match uses REF_ID and
	 * CA_REQUEST_ID only.
	 */
	@Override
	public boolean selectCaRequestHtReferenceTextExists(String referenceId, String correctiveActionRequestId) {
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    COUNT ( * ) ")
		.append("FROM ")
		.append("    SFFND_HTREF_CA_REQUEST_TEXT ")
		.append("WHERE ")
		.append("    REF_ID = ? ")
		.append("AND ")
		.append("    CA_REQUEST_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceId);
		params.addParameter(correctiveActionRequestId);
		
		// Any count above zero returns true, so duplicate rows give the same answer as a single
		// row.
		int rowCount = queryForInt(select.toString(), params);
		
		return (rowCount > 0);
	}

    /**
     * Updates OBJECT_ID, URL_PREFIX and URL_PARAMS of a communication reference and stamps action,
     * user and time. Rows are matched on REF_ID, TEXT_TYPE and COMM_ID. Returns the number of
     * updated rows, zero when none match.
     */
    @Override
    public int updateCommunicationHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String communicationId,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("COMM_ID", communicationId);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_COMM_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    /**
     * Same update on SFFND_HTREF_DISC_TEXT, matched on REF_ID, TEXT_TYPE and DISC_ID.
     */
    @Override
    public int updateDiscrepancyHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String discrepancyId,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("DISC_ID", discrepancyId);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_DISC_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    /**
     * Discrepancy item update, matched on REF_ID, TEXT_TYPE, DISC_ID and DISC_LINE_NO.
     */
    @Override
    public int updateDiscrepancyItemHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String discrepancyId,
                    final Number discrepancyLineNumber,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("DISC_ID", discrepancyId);
        whereClauseColumnNameAndValue.put("DISC_LINE_NO", discrepancyLineNumber);

        int i = this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_DISC_ITEM_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);

        // The last activity time is refreshed only when at least one row changed. An update that
        // matches nothing leaves the item's activity time alone.
        if (i > 0) {
            lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
        }

        return i;
    }

    /**
     * Step reference update, matched on REF_ID, TEXT_TYPE and the four plan step keys. urlParams
     * fills URL_PARAMS.
     */
    @Override
    public int updateStepHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String planId,
                    final Number operationKey,
                    final Number stepKey,
                    final Number stepUpdateNumber,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParams) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParams);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("PLAN_ID", planId);
        whereClauseColumnNameAndValue.put("OPER_KEY", operationKey);
        whereClauseColumnNameAndValue.put("STEP_KEY", stepKey);
        whereClauseColumnNameAndValue.put("STEP_UPDT_NO", stepUpdateNumber);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_STEP_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    /**
     * Updates an order operation reference. The three owner keys go into the WHERE map, not the
     * SET map, so they are matched but never changed.
     */
    @Override
    public int updateWidOperationHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String orderId,
                    final Number operationKey,
                    final Number stepKey,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParams) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParams);

        // WHERE REF_ID = ? AND TEXT_TYPE = ? AND ORDER_ID = ? AND
        // OPER_KEY = ? AND STEP_KEY = ?
        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("ORDER_ID", orderId);
        whereClauseColumnNameAndValue.put("OPER_KEY", operationKey);
        whereClauseColumnNameAndValue.put("STEP_KEY", stepKey);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_WID_OPER_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);

    }

    /**
     * Order reference update matched on REF_ID, TEXT_TYPE and ORDER_ID, regardless of ALT_ID. Rows
     * of every alteration that share the reference and text type are updated together.
     */
    @Override
    public int updateOrderHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String orderId,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {
        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("ORDER_ID", orderId);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_ORDER_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    /**
     * Operation reference update, additionally keyed by PLAN_ID, OPER_KEY and OPER_UPDT_NO.
     */
    @Override
    public int updateOperationHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String planId,
                    final Number operationKey,
                    final Number operationUpdateNumber,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParams) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParams);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("PLAN_ID", planId);
        whereClauseColumnNameAndValue.put("OPER_KEY", operationKey);
        whereClauseColumnNameAndValue.put("OPER_UPDT_NO", operationUpdateNumber);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_OPER_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    /**
     * Plan reference update, additionally keyed by PLAN_ID and PLAN_UPDT_NO.
     */
    @Override
    public int updatePlanHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String planId,
                    final Number planUpdateNumber,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("PLAN_ID", planId);
        whereClauseColumnNameAndValue.put("PLAN_UPDT_NO", planUpdateNumber);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_PLAN_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    /**
     * CA request rows carry no TEXT_TYPE, so includeTextType is false and the WHERE clause is
     * REF_ID plus CA_REQUEST_ID. The null textType is never bound.
     */
    @Override
    public int updateCaRequestHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String correctiveActionRequestId,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("CA_REQUEST_ID", correctiveActionRequestId);

        String textType = null;
        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_CA_REQUEST_TEXT", false,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    /**
     * Shared exists check. The count SQL fixes REF_ID and TEXT_TYPE as its first two placeholders,
     * then each map entry appends " AND column = ? " with its value. Since TEXT_TYPE is always
     * compared, this helper suits only tables that have that column.
     */
    private boolean selectHtReferenceTextExists(final String referenceId, final String textType, final String tableName, final Map columnNamesAndValues) {

        StringBuffer selectSql = this.getCommonSelectCountSql(tableName);

        ParameterHolder params = new ParameterHolder();
        params.addParameter(referenceId);
        params.addParameter(textType);
        this.addTableDependentWhereClauseData(selectSql, params, columnNamesAndValues);

        // queryForInt returns the COUNT(*) value, and any count above zero means a matching row
        // exists.
        int rowCount = this.queryForInt(selectSql.toString(), params);
        return rowCount > 0;
    }

    /**
     * Shared insert. It builds the column list and the VALUES list in two separate buffers, so
     * each owner column from the map can be appended to both in one step before they are joined.
     */
    private void insertHtReferenceText(final String referenceId,
                    final String objectId,
                    final String objectType,
                    final String objectName,
                    final String blockId,
                    final String urlPrefix,
                    final String urlParameters,
                    final String urlSuffix,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String tableName,
                    final boolean includeTextType,
                    final Map columnNamesAndValues) {

        // Both buffers take the same includeTextType flag. If they disagreed, the column count and
        // the value count would differ.
        StringBuffer insertSql = this.getCommonInsertSql(tableName, includeTextType);
        StringBuffer valuesSql = this.getCommonValuesSql(includeTextType);

        ParameterHolder params = new ParameterHolder();
        // Values are added in the column order of getCommonInsertSql, skipping TIME_STAMP. Ten
        // values, or eleven with TEXT_TYPE, precede the owner columns.
        params.addParameter(referenceId);
        params.addParameter(updateUserId);
        // no need to add updateTimeStamp, getTimestampFunction takes care of
        // this
        params.addParameter(action);
        params.addParameter(objectId);
        params.addParameter(objectType);
        params.addParameter(objectName);
        params.addParameter(blockId);
        params.addParameter(urlPrefix);
        params.addParameter(urlParameters);
        params.addParameter(urlSuffix);
        
        if (includeTextType) {
            params.addParameter(textType);
        }
        // Appends ", COLUMN" to the column list, ", ? " to the values list and the value to the
        // holder in one loop step. The three stay aligned whatever order the HashMap yields.
        this.addTableDependentInsertData(insertSql, valuesSql, params, columnNamesAndValues);
        // The values buffer begins with " ) VALUES ( ", which closes the column list, and this
        // final ")" closes the values list. A step insert yields sixteen columns and sixteen
        // values, fifteen of them bound, since TIME_STAMP is SQL text.
        insertSql.append(valuesSql.toString()).append(")");

        // The insert result is not returned, so callers learn of problems only through exceptions
        // from the insert helper.
        this.insert(insertSql.toString(), params);
    }

    /**
     * Shared update. The SET clause starts with LAST_ACTION, UPDT_USERID and the timestamp, then
     * gets ", COLUMN = ? " for each entry of updateColumns. The objectId argument is not bound
     * here, so OBJECT_ID changes only when the caller puts it into updateColumns. Callers that
     * pass a null objectId leave OBJECT_ID untouched.
     */
    private int updateHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String tableName,
                    final boolean includeTextType,
                    final Map updateColumns,
                    final Map whereClauseColumns) {

        StringBuffer updateSql = this.getCommonUpdateSql(tableName);
        StringBuffer whereSql = this.getCommonWhereSql(includeTextType);

        ParameterHolder parameters = new ParameterHolder();
        // Action and user bind the first two SET placeholders, in that order, before any map
        // column.
        parameters.addParameter(action);
        parameters.addParameter(updateUserId);
        // no need to add updateTimeStamp, getTimestampFunction takes care of
        // this
        this.addTableDependentUpdateData(updateSql, parameters, updateColumns);

        // REF_ID is the first WHERE placeholder, so it is added only after all SET values. The
        // WHERE text is built in its own buffer and joined to the update just before execution.
        parameters.addParameter(referenceId);

        if (includeTextType) {
            parameters.addParameter(textType);
        }

        // Owner key columns are ANDed after REF_ID and TEXT_TYPE. Example:
        // updateOperationHtReferenceText puts three entries in each map, giving 2 + 3 SET values
        // and 2 + 3 WHERE values, ten parameters in all.
        this.addTableDependentWhereClauseData(whereSql, parameters, whereClauseColumns);

        updateSql.append(whereSql.toString());

        // Returns the number of updated rows.
        return this.update(updateSql.toString(), parameters);

    }

    /**
     * Builds " UPDATE table SET LAST_ACTION = ?, UPDT_USERID = ?, TIME_STAMP = " followed by the
     * timestamp SQL. The text ends without a comma, and each later map column adds its own leading
     * comma.
     */
    private StringBuffer getCommonUpdateSql(final String tableName) {
        return new StringBuffer().append(" UPDATE ").append(tableName).append(" SET ").append("    LAST_ACTION = ?, ").append(
                        "    UPDT_USERID = ?, ").append("    TIME_STAMP = ").append(getTimestampFunction());
    }

    /**
     * Starts the WHERE clause with REF_ID and, when requested, TEXT_TYPE. Owner columns are
     * appended later, each with a leading AND.
     */
    private StringBuffer getCommonWhereSql(final boolean includeTextType) {
        StringBuffer whereSql = new StringBuffer().append(" WHERE REF_ID = ? ");

        if (includeTextType) {
            whereSql.append(" AND \tTEXT_TYPE = ? ");
        }

        return whereSql;
    }

    /**
     * Opens the column list with eleven fixed columns and an optional TEXT_TYPE. The list is left
     * open so owner columns can follow, and the values buffer closes it.
     */
    private StringBuffer getCommonInsertSql(final String tableName,
                    final boolean includeTextType) {
        StringBuffer insertSql = new StringBuffer().append(" INSERT INTO ").append(tableName).append(" (   \t\tREF_ID, ").append("    \t\tUPDT_USERID, ")
                        .append("    \t\tTIME_STAMP, ").append("    \t\tLAST_ACTION, ").append("    \t\tOBJECT_ID, ").append(
                                        "    \t\tOBJECT_TYPE, ").append("    \t\tOBJECT_NAME, ").append("    \t\tBLOCK_ID, ").append(
                                        "    \t\tURL_PREFIX, ").append("    \t\tURL_PARAMS, ").append("    \t\tURL_SUFFIX ");

        if (includeTextType) {
            insertSql.append(",    \t\tTEXT_TYPE ");
        }
        return insertSql;

    }

    /**
     * Emits " ) VALUES ( " followed by two placeholders, the timestamp SQL and eight more
     * placeholders, one value for each of the eleven fixed columns, plus one more placeholder for
     * TEXT_TYPE when included. The text is left open for owner values.
     */
    private StringBuffer getCommonValuesSql(final boolean includeTextType) {

        StringBuffer valuesSql = new StringBuffer().append(" ) VALUES ( ").append("    \t\t?, ").append("    \t\t?, ").append(
                        this.getTimestampFunction()).append(",   \t\t?, ").append("    \t\t?, ").append("    \t\t?, ").append(
                        "    \t\t?, ").append("    \t\t?, ").append("    \t\t?, ").append("    \t\t?, ").append(
                        "    \t\t? ");

        if (includeTextType) {
            valuesSql.append(",   \t\t? ");
        }

        return valuesSql;
    }

    /**
     * The count query always includes a TEXT_TYPE condition as its second placeholder, after
     * REF_ID.
     */
    private StringBuffer getCommonSelectCountSql(final String tableName) {
        return new StringBuffer().append(" SELECT ").append("    COUNT ( * ) ").append(" FROM ").append(tableName).append(" WHERE ")
                        .append("    REF_ID = ? ").append(" AND ").append("    TEXT_TYPE = ? ");
    }

    /**
     * Appends ", column = ? " and binds the value for each map entry. The map's iteration order
     * decides column order, which is harmless because each fragment and its value are added
     * together.
     */
    private void addTableDependentUpdateData(StringBuffer updateSql, final ParameterHolder parameters, final Map columnNamesAndValues) {
        Set columnNames = columnNamesAndValues.keySet();
        Iterator columnNamesIterator = columnNames.iterator();
        while (columnNamesIterator.hasNext()) {
            String column = (String) columnNamesIterator.next();
            Object value = columnNamesAndValues.get(column);

            updateSql.append(", ").append(column).append(" = ? ");
            parameters.addParameter(value);
        }
    }

    /**
     * For each entry, appends the column name to the column list, one placeholder to the values
     * list and the value to the holder. An empty map adds nothing, leaving only the fixed columns.
     */
    private void addTableDependentInsertData(StringBuffer insertSql, StringBuffer valuesSql, final ParameterHolder parameters, final Map columnNamesAndValues) {
        Set columnNames = columnNamesAndValues.keySet();
        Iterator columnNamesIterator = columnNames.iterator();
        while (columnNamesIterator.hasNext()) {
            String column = (String) columnNamesIterator.next();
            Object value = columnNamesAndValues.get(column);
            insertSql.append(", ").append(column);
            valuesSql.append(", ? ");
            parameters.addParameter(value);
        }
    }

    /**
     * Appends " AND column = ? " and binds the value for each entry, keeping fragment and value
     * together so iteration order does not matter.
     */
    private void addTableDependentWhereClauseData(StringBuffer whereSql, final ParameterHolder parameters, final Map columnNamesAndValues) {
        Set columnNames = columnNamesAndValues.keySet();
        Iterator columnNamesIterator = columnNames.iterator();
        while (columnNamesIterator.hasNext()) {
            String column = (String) columnNamesIterator.next();
            Object value = columnNamesAndValues.get(column);
            whereSql.append( " AND " + column + " = ? ");
            parameters.addParameter(value);
        }
    }

    /**
     * Marks every plan reference row of the block in one plan update as DELETED instead of
     * removing it. Rows of all text types and object types are affected. Returns the number of
     * marked rows, which the deleteHtReferenceText variants that take a last action can later
     * remove.
     */
    @Override
    public int updatePlanHyperTextReferenceToDeleted(final String blockId, final String planId, final Number planUpdateNumber) {
        StringBuffer update = new StringBuffer()
        .append(" UPDATE ")
        .append( "    SFFND_HTREF_PLAN_TEXT ")
        .append(" SET ")
        .append( "    LAST_ACTION = ? ")
        .append(" WHERE ")
        .append( "    BLOCK_ID = ? ")
        .append(" AND ")
        .append( "    PLAN_ID = ? ")
        .append(" AND ")
        .append( "    PLAN_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("DELETED");
        params.addParameter(blockId);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);

        return update(update.toString(), params);
    }

    /**
     * Updates user, time and LAST_ACTION on the plan text rows of one plan update. The user comes
     * from ContextUtil.getUsername(), not from a parameter, so the change is stamped with the
     * current context user.
     */
    @Override
    public int updatePlanTextToUpdated(final String planId, final Number planUpdateNumber, final String lastAction, final String textType) {
        StringBuffer update = new StringBuffer()
        .append( " UPDATE")
        .append( "    SFPL_PLAN_TEXT ")
        .append( " SET ")
        .append( "    UPDT_USERID = ?, ")
        .append( "    TIME_STAMP = " + getTimestampFunction() + ", ")
        .append( "    LAST_ACTION = ? ")
        .append( " WHERE ")
        .append( "    PLAN_ID = ? ")
        .append( " AND ")
        .append( "    PLAN_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter(lastAction);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);

        // With a null or empty textType no TEXT_TYPE filter is appended, so every text row of that
        // plan update is changed.
        if (!StringUtils.isEmpty(textType)) {
        	update.append(" AND TEXT_TYPE = ? ");
        	params.addParameter(textType);
        }

        return update(update.toString(), params);
    }

    /**
     * Like updatePlanTextToUpdated, but also replaces the TEXT column. text is bound third because
     * TEXT = ? is the third SET placeholder.
     */
    @Override
    public int updatePlanTextWithText(final String planId,
            final Number planUpdateNumber,
            final String lastAction,
            final String textType,
            final String text) {
        StringBuffer update = new StringBuffer()
                .append(" UPDATE")
                .append("    SFPL_PLAN_TEXT ")
                .append(" SET ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ")
                .append("    TEXT = ? ")
                .append(" WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter(lastAction);
        params.addParameter(text);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);

        // Without a text type, the same text is written into every text type of the plan update.
        if (!StringUtils.isEmpty(textType)) {
            update.append(" AND TEXT_TYPE = ? ");
            params.addParameter(textType);
        }

        return update(update.toString(), params);
    }

	/**
	 * Marks operation reference rows of one block, operation update and text type as DELETED. All
	 * six placeholders are bound in text order, starting with the constant "DELETED".
	 */
	@Override
	public int updateOperationHyperTextReferenceToDeleted(
			final String blockId, final String planId,
			final Number operationKey, final Number operationUpdateNumber, final String textType) {

		StringBuffer update = new StringBuffer()
		.append( " UPDATE")
		.append( "    SFFND_HTREF_OPER_TEXT ")
		.append( " SET ")
		.append( "    LAST_ACTION = ? ")
		.append( " WHERE ")
		.append( "    BLOCK_ID = ?")
		.append( " AND ")
		.append( "    PLAN_ID = ?")
		.append( " AND ")
		.append( "    OPER_KEY = ?")
		.append( " AND ")
		.append( "    OPER_UPDT_NO = ?")
		.append( " AND ")
		.append( "    TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(textType);

		return update(update.toString(), params);
	}

	/**
	 * Marks step reference rows of one block, step update and text type as DELETED, with seven
	 * values in text order.
	 */
	@Override
	public int updateStepHyperTextReferenceToDeleted(final String blockId,
			final String planId, final Number operationKey,
			final Number stepKey, final Number stepUpdateNumber, final String textType) {

		StringBuffer update = new StringBuffer()
		.append(" UPDATE")
		.append( "    SFFND_HTREF_STEP_TEXT ")
		.append(" SET ")
		.append( "    LAST_ACTION = ? ")
		.append(" WHERE ")
		.append( "    BLOCK_ID = ?")
		.append(" AND ")
		.append( "    PLAN_ID = ?")
		.append(" AND ")
		.append( "    OPER_KEY = ?")
		.append(" AND ")
		.append( "    STEP_KEY = ?")
		.append(" AND ")
		.append( "    STEP_UPDT_NO = ?")
		.append(" AND ")
		.append( "    TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(textType);

		return update(update.toString(), params);
	}

	/**
	 * Marks every reference row of a discrepancy's block as DELETED, across all text types.
	 */
	@Override
	public int updateDiscrepancyHyperTextReferenceToDeleted(
			final String blockId, final String discrepancyId) {

		StringBuffer update = new StringBuffer()
		.append(" UPDATE")
		.append( "    SFFND_HTREF_DISC_TEXT ")
		.append( " SET ")
		.append( "    LAST_ACTION = ? ")
		.append(" WHERE ")
		.append( "    BLOCK_ID = ?")
		.append( " AND ")
		.append( "    DISC_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(discrepancyId);

		return update(update.toString(), params);
	}

	/**
	 * Updates the discrepancy item hyper text reference to be deleted for the
	 * specified discrepancy id and line number in the specified block id
	 * 
	 * @param blockId
	 *            The block id to be deleted
	 * @param discrepancyId
	 *            The discrepancy id to be deleted
	 * @param discrepancyLineNumber
	 *            The discrepancy line number to be deleted
	 * @return The number of rows impacted
	 */
	@Override
	public int updateDiscrepancyItemHyperTextReferenceToDeleted(String blockId,
			String discrepancyId, Number discrepancyLineNumber) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_DISC_ITEM_TEXT ")
				.append(" SET ") 
				.append("    LAST_ACTION = ? ")
				.append(" WHERE ") 
				.append("    BLOCK_ID = ?")
				.append(" AND ") 
				.append("    DISC_ID = ?")
				.append(" AND ")						
				.append("    DISC_LINE_NO = ?");

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// "DELETED" fills the SET placeholder, followed by block, discrepancy and line in WHERE
		// order. The activity refresh further down runs only when a row changed.
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);

		// execute the update
		int rowCount = update(update.toString(), params);

		// check if rows were updated
		if (rowCount > 0) {
			// update the last activity time stamp table for the object type
			lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(
					discrepancyId, discrepancyLineNumber);
		}

		//@formatter:on

		// return the number of rows updated
		return rowCount;
	}

	/**
	 * Updates the text type of discrepancy hyper text reference for the
	 * specified discrepancy id and line number in all blocks
	 * 
	 * @param newTextType
	 *            The new text type
	 * @param discrepancyId
	 *            The discrepancy id to be updated
	 * @param discrepancyLineNumber
	 *            The discrepancy line number to be updated
	 * @param oldTextType
	 *            The old text type
	 * @return The number of rows impacted
	 */
	@Override
	public int updateDiscrepancyItemHyperTextType(String newTextType,
			String discrepancyId, Number discrepancyLineNumber,
			String oldTextType) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_DISC_ITEM_TEXT ")
				.append(" SET ") 
				.append("    TEXT_TYPE = ? ")
				.append(" WHERE ") 
				.append("    DISC_ID = ?")
				.append(" AND ")	
				.append("    DISC_LINE_NO = ?")
				.append(" AND ")	
				.append("    TEXT_TYPE = ?");
				

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// The new type is bound first because it is the SET placeholder, and the old type last for
		// the final WHERE condition. Swapping the two arguments would rename rows in the opposite
		// direction.
		params.addParameter(newTextType);
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);
		params.addParameter(oldTextType);

		// execute the update
		int rowCount = update(update.toString(), params);

		// check if rows were updated
		if (rowCount > 0) {
			// update the last activity time stamp table for the object type
			lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
		}

		//@formatter:on

		// return the number of rows updated
		return rowCount;
	}

	/**
	 * Updates the order hyper text reference to be deleted for the specified
	 * block id and order id
	 * 
	 * @param blockId
	 *            The block id to be deleted
	 * @param orderId
	 *            The order id of the text to update
	 * @return The number of rows impacted
	 */
	@Override
	public int updateOrderHyperTextReferenceToDeleted(String blockId, String orderId) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_ORDER_TEXT ")
				.append(" SET ") 
				.append("    LAST_ACTION = ? ")
				.append(" WHERE ") 
				.append("    BLOCK_ID = ?")
				.append(" AND ")						
				.append("    ORDER_ID = ?");

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// Marks every order reference row of the block as DELETED, regardless of text type or
		// alteration. No activity time is recorded for orders.
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(orderId);

		// execute the update
		int rowCount = update(update.toString(), params);

		//@formatter:on

		// return the number of rows updated
		return rowCount;
	}

	/**
	 * Updates the rows in the WID operation hyper text reference table with
	 * action DELETED
	 * 
	 * @param blockId
	 *            The block Id of the text to update
	 * @param orderId
	 *            The order ID of the text to update
	 * @param operationKey
	 *            The operation key of the text to update
	 * @param stepKey
	 *            The step key of the text to update
	 * @param textType
	 *            The text type of the text to update
	 * @return The number of rows impacted
	 * 
	 */
	@Override
	public int updateWidOperationHyperTextReferenceToDeleted(String blockId,
			String orderId, Number operationKey, Number stepKey, String textType) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_WID_OPER_TEXT ")
				.append(" SET ") 
				.append("    LAST_ACTION = ? ")
				.append(" WHERE ") 
				.append("    BLOCK_ID = ?")
				.append(" AND ")						
				.append("    ORDER_ID = ?")
				.append(" AND ")
				.append("    OPER_KEY = ?")
				.append(" AND ")
				.append("    STEP_KEY = ?")
				.append(" AND ")
				.append("    TEXT_TYPE = ? ");

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// Same pattern for order operation references: the constant first, then block, order,
		// operation, step and text type in WHERE order.
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);

		// execute the update
		int rowCount = update(update.toString(), params);

		//@formatter:on

		// return the number of rows updated
		return rowCount;

	}

	/**
	 * Updates the text in the text references table for the given request to
	 * DELETED.
	 * 
	 * @param requestId
	 *            The request ID to delete text for
	 * @param blockId
	 *            The block Id of the text to update
	 * @return The number of rows impacted
	 */
	@Override
	public int updateCARequestTextToDeleted(String requestId, String blockId) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_CA_REQUEST_TEXT ")
				.append(" SET ") 
				.append("    LAST_ACTION = ? ")
				.append(" WHERE ")
				.append("    CA_REQUEST_ID = ?")
				.append(" AND ")
				.append("    BLOCK_ID = ?");

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// CA_REQUEST_ID precedes BLOCK_ID in the WHERE clause, so the request id is bound right
		// after the constant.
		params.addParameter("DELETED");
		params.addParameter(requestId);
		params.addParameter(blockId);

		// execute the update
		int rowCount = update(update.toString(), params);

		//@formatter:on

		// return the number of rows updated
		return rowCount;

	}

	/**
	 * Updates the Corrective Action text references to DELETED
	 * 
	 * @param caId
	 *            The CA_ID of the text to deleted entries
	 * @param blockId
	 *            The Block ID to delete CA text for
	 * @param textType
	 *            The text type of the text to update
	 * @return The number of rows impacted
	 */
	@Override
	public int updateCATextToDeleted(String caId, String blockId, String textType) {

		//@formatter:off

		// build the update statement
		StringBuffer update = new StringBuffer()
			.append(" UPDATE") 
			.append("    SFFND_HTREF_CA_TEXT ")
			.append(" SET ") 
			.append("    LAST_ACTION = ? ")
			.append(" WHERE ") 
			.append("    CA_ID = ?")
			.append(" AND ")						
			.append("    BLOCK_ID = ? AND ")						
			.append("    TEXT_TYPE = ?");
				
		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// The constant fills SET, then CA id, block and text type follow in WHERE order.
		params.addParameter("DELETED");
		params.addParameter(caId);			
		params.addParameter(blockId);
		params.addParameter(textType);

		// execute the update
		int rowCount = update(update.toString(), params);							

		//@formatter:on

		// return the number of rows updated
		return rowCount;
	}

	/**
	 * Returns the hyper text reference WID text table name for the table
	 * level; the ORDER level maps to SFFND_HTREF_ORDER_TEXT.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The hyper text reference order text table name
	 */
	protected String getHtReferenceOrderTextTableName(String tableLevel) {

		// Builds "SFFND_HTREF_WID_<level>_TEXT " and then renames the order-level table. "ORDER"
		// gives "SFFND_HTREF_ORDER_TEXT " and "OPER" gives "SFFND_HTREF_WID_OPER_TEXT ". The
		// trailing space survives the replace, because only the name part is matched.
		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		String tableName = "SFFND_HTREF_WID_" + tableLevel + "_TEXT ";
		return tableName.replace("SFFND_HTREF_WID_ORDER_TEXT",
				"SFFND_HTREF_ORDER_TEXT");
	}

	/**
	 * Returns the WID text substitution variable table name for the table
	 * level.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The WID text substitution variable table name
	 */
	public String getOrderTextSubvariableTableName(String tableLevel) {

		// Builds "SFWID_<level>_TEXT_SUBVAR " with a trailing space; for example "OPER" gives
		// "SFWID_OPER_TEXT_SUBVAR ". Unlike most of the name helpers it is public.
		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		return "SFWID_" + tableLevel + "_TEXT_SUBVAR ";

	}

	/**
	 * Returns the WID text table name for the table level.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The WID text table name
	 */
	protected String getOrderTextTableName(String tableLevel) {

		// Builds "SFWID_<level>_TEXT " with a trailing space; for example "ORDER" gives
		// "SFWID_ORDER_TEXT ".
		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		return "SFWID_" + tableLevel + "_TEXT ";
	}

	/**
	 * Returns the hyper text reference text table name for the table level.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The hyper text reference text table name
	 */
	protected String getHtReferenceTextTableName(String tableLevel) {

		// Builds "SFFND_HTREF_<level>_TEXT " with a trailing space, which lets callers append
		// "WHERE" or " A " directly. "OPER" gives "SFFND_HTREF_OPER_TEXT " and "STEP" gives
		// "SFFND_HTREF_STEP_TEXT ".
		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		return "SFFND_HTREF_" + tableLevel + "_TEXT ";
	}

	/**
	 * Returns the plan text substitution variable table name for the table
	 * level; the OPER level maps to SFPL_OPERATION_TEXT_SUBVAR.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The plan text substitution variable table name
	 */
	public String getTextSubvariableTableName(String tableLevel) {

		// Builds "SFPL_<level>_TEXT_SUBVAR " and renames the operation table. "OPER" becomes
		// "SFPL_OPERATION_TEXT_SUBVAR ", while "STEP" stays "SFPL_STEP_TEXT_SUBVAR ". replaceAll
		// takes a regular expression, but this pattern has no special characters, so it acts as a
		// literal replace.
		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		String tableName = "SFPL_" + tableLevel + "_TEXT_SUBVAR ";
		return tableName.replaceAll("SFPL_OPER_TEXT_SUBVAR",
				"SFPL_OPERATION_TEXT_SUBVAR");

	}

	/**
	 * Returns the plan text table name for the table level.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The plan text table name
	 */
	protected String getTextTableName(String tableLevel) {

		// Builds "SFPL_<level>_TEXT "; "OPER" gives "SFPL_OPER_TEXT ". Unlike the subvariable
		// helper, it does no renaming.
		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		return "SFPL_" + tableLevel + "_TEXT ";
	}

	/**
	 * Returns the true if blockId is a step.
	 * 
	 * @param blockId
	 *            The blockId
	 * @return True if the blockId is a plan step, False otherwise
	 */
	protected boolean isPlanStepText(String blockId) {

		// Case-insensitive substring test. The block id is upper-cased and searched for
		// "PLANSTEP", so both "PlanStepText" and "myPlanStepBlock" count as step text. A null id
		// never matches.
		blockId = StringUtils.defaultIfEmpty(blockId, "");
		return StringUtils.contains(blockId.toUpperCase(), "PLANSTEP");
	}

	/**
	 * Returns the true if blockId is an operation.
	 * 
	 * @param blockId
	 *            The blockId
	 * @return True if the blockId is a plan operation, False otherwise
	 */
	protected boolean isPlanOperationText(String blockId) {

		// Same test for "PLANOPER". Callers check the step test first, so an id containing both
		// markers is treated as step text.
		blockId = StringUtils.defaultIfEmpty(blockId, "");
		return StringUtils.contains(blockId.toUpperCase(), "PLANOPER");

	}

	/**
	 * Adds the specified parameters to the supplied parameters holder by block
	 * id
	 * 
	 * @param parameters
	 *            The parameters to add to
	 * @param blockId
	 *            The block id to determine operation vs step characteristics
	 * @param operationUpdateNumber
	 *            The operation update number of the text
	 * @param stepKey
	 *            The step key of the text
	 * @param stepUpdateNumber
	 *            The step update number of the text
	 * @param isForTextTable
	 *            True if the parameters were builtfor the text table; false
	 *            otherwise
	 * 
	 */
	protected void addBlockSpecificParameters(ParameterHolder parameters,
			String blockId, Number operationUpdateNumber, Number stepKey,
			Number stepUpdateNumber, boolean isForTextTable) {

		// check if this is a step
		if (isPlanStepText(blockId)) {
			// add the step key
			parameters.addParameter(stepKey);

			// add step update number
			parameters.addParameter(stepUpdateNumber);
		} else if (isPlanOperationText(blockId)) {
			// check if this is for the text table
			if (isForTextTable) {
				// add the operation update number
				parameters.addParameter(operationUpdateNumber);
			} else {
				// add step key
				parameters.addParameter(stepKey);

				// add step update number
				parameters.addParameter(stepUpdateNumber);
			}
		}

	}

	/**
	 * Returns the step clause for the specified block id and if the step clause
	 * is for the text subvariables table or the regular text table. This is
	 * because subvariable tables have both step and operation references while
	 * the non subvar tables have one or the other, depending on whether it is a
	 * step or operation that is referenced.
	 * 
	 * @param blockId
	 *            The block id to determine operation vs step characteristics
	 * @param isForTextTable
	 *            True if the text table step clause is desired rather than the
	 *            text subvariables
	 * @return The step clause for the specified block id
	 */
	protected String getStepClause(String blockId, boolean isForTextTable) {

		// Starts empty, so a block id that is neither step nor operation text adds no condition,
		// and addBlockSpecificParameters adds no value. For example, "PlanStepText" gives " AND
		// STEP_KEY = ? AND STEP_UPDT_NO = ? " with stepKey and stepUpdateNumber bound.
		// "PlanOperText" with isForTextTable true gives " AND OPER_UPDT_NO = ? " with only
		// operationUpdateNumber bound. Both methods must receive the same flag, or the placeholder
		// and value counts differ.
		String stepClause = "";

		// check if this is a step
		if (isPlanStepText(blockId)) {
			// go against the step text tables
			stepClause = " AND STEP_KEY = ? AND STEP_UPDT_NO = ? ";
		} else if (isPlanOperationText(blockId)) {
			// check if it is for the text table
			if (isForTextTable) {
				// operation text is keyed by the operation update number
				stepClause = " AND OPER_UPDT_NO = ? ";
			} else {
				// include step references
				stepClause = " AND STEP_KEY = ? AND STEP_UPDT_NO = ? ";
			}

		}

		return stepClause;
	}

	/**
	 * Returns the step clause for the specified block id. This is used to join
	 * the hyper text reference to the appropriate sub table WID or PLANNED
	 * table according to the block parameter
	 * 
	 * @param blockId
	 *            The block id to determine operation vs step characteristics
	 * @return The step clause for the specified block id
	 */
	protected String getStepJoinClause(String blockId) {

		// Produces correlation conditions against alias A and contains no placeholders. Step text
		// joins on STEP_KEY and STEP_UPDT_NO, operation text joins on OPER_UPDT_NO, and any other
		// block adds nothing. The outer query must alias its table as A.
		String stepClause = "";

		// check if this is a step
		if (isPlanStepText(blockId)) {
			// go against the step text tables
			stepClause = " AND STEP_KEY = A.STEP_KEY AND STEP_UPDT_NO = A.STEP_UPDT_NO ";
		} else if (isPlanOperationText(blockId)) {
			// check if it is an plan operation
			stepClause = " AND OPER_UPDT_NO = A.OPER_UPDT_NO ";

		}

		return stepClause;
	}

	/**
	 * The WID OPER BUYOFF table holds a reference to a substitution variable
	 * in the REF_ID column. This query finds hypertext references which have
	 * buyoff UDV references in the text table, but not in the WID BUYOFF
	 * table. Because there are two possible types for buyoff fields the last
	 * two parameters are for the different flavors of Udv
	 * 
	 * @param orderId
	 *            Order id whose buyoff hyper texts are to be verified
	 * @param operationKey
	 *            operation key whose buyoff hyper texts are to be verified
	 * @param stepKey
	 *            step key whose buyoff hyper texts are to be verified
	 * @param blockId
	 *            Block id to verify
	 * @param buyoffUdv
	 *            UDV type that is associated with a buyoff field
	 * @param buyoffUdv2
	 *            Additional UDV type that is associated with a buyoff field
	 * @return true if block id contains a reference that needs to be parsed.
	 *         Otherwise false
	 */
	public boolean selectOrderOperationTextWithoutBuyoffExists(
			String orderId, Number operationKey, Number stepKey,
			String blockId, String buyoffUdv, String buyoffUdv2) {

		// construct the select statement
		//@formatter:off
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ")
			.append("\t\t\t(\tSELECT \t? ")
			.append(" \t\t\t \tFROM \tSFFND_HTREF_WID_OPER_TEXT A ")
			.append(" \t\t\t\tWHERE \tORDER_ID = ? ")
			.append(" \t\t\t\tAND \tOPER_KEY = ? ")
			.append(" \t\t\t\tAND \tSTEP_KEY = ? ")
			.append(" \t\t\t\tAND \tBLOCK_ID = ? ")
			.append(" \t\t\t\tAND \tOBJECT_TYPE = ? ")
			.append(" \t\t\t\tAND \t( \tURL_PREFIX = ? ")
			.append("     \t\t\t\t\tOR \tURL_PREFIX = ? ) ")
			.append(" \t\t\t\tAND NOT EXISTS ")
			.append("       \t\t\t\t\t(\tSELECT \t? ")
			.append("       \t\t\t\t\t\tFROM \tSFWID_OPER_BUYOFF B ")
			.append("       \t\t\t\t\t\tWHERE \tB.ORDER_ID = A.ORDER_ID ")
			.append("       \t\t\t\t\t\tAND \tB.OPER_KEY = A.OPER_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.STEP_KEY = A.STEP_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.REF_ID = A.OBJECT_ID ) ) ");
			
		// build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Order of values: the outer selected value, the EXISTS selected value, order, operation,
		// step, block, the object type "UDV", the two URL prefixes, and finally the NOT EXISTS
		// selected value. The "X" values only fill selected columns, and the EXISTS tests decide
		// whether any row comes back.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(blockId);
		parameters.addParameter(StringUtils.upperCase(("Udv")));
		parameters.addParameter(buyoffUdv);
		parameters.addParameter(buyoffUdv2);
		parameters.addParameter("X");
		//@formatter:on

		// execute the select
		@SuppressWarnings("rawtypes")
		List select = queryForList(selectSql.toString(), parameters);

		// return true is result has rows
		return (select.size() > 0);

	}

	/**
	 * The WID OPER DATA COLLECTION table holds a reference to a substitution
	 * variable in the REF_ID column. This query finds hypertext references
	 * which have data collection UDV references in the text table, but not in
	 * the WID DATA COLLECT table.
	 * 
	 * @param orderId
	 *            Order id whose data collection hyper texts are to be verified
	 * @param operationKey
	 *            operation key whose data collection hyper texts are to be
	 *            verified
	 * @param stepKey
	 *            step key whose step hyper texts are to be verified
	 * @param blockId
	 *            Block whose hyper texts are to be verified
	 * @param dataCollectionUdv
	 *            data collection identifier
	 * @param dataCollectionUdv2
	 *            additional data collection identifier
	 * @return true if block id contains a reference that needs to be parsed.
	 *         Otherwise false
	 */
	public boolean selectOrderOperationTextWithoutDataCollectionExists(
			String orderId, Number operationKey, Number stepKey,
			String blockId, String dataCollectionUdv, String dataCollectionUdv2) {

		// construct the select statement
		//@formatter:off
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ")
			.append("\t\t\t(\tSELECT \t? ")
			.append(" \t\t\t \tFROM \tSFFND_HTREF_WID_OPER_TEXT A ")
			.append(" \t\t\t\tWHERE \tORDER_ID = ? ")
			.append(" \t\t\t\tAND \tOPER_KEY = ? ")
			.append(" \t\t\t\tAND \tSTEP_KEY = ? ")
			.append(" \t\t\t\tAND \tBLOCK_ID = ? ")
			.append(" \t\t\t\tAND \tOBJECT_TYPE = ? ")
			.append(" \t\t\t\tAND \t( \tURL_PREFIX = ? ")
			.append("     \t\t\t\t\tOR \tURL_PREFIX = ? ) ")
			.append(" \t\t\t\tAND NOT EXISTS ")
			.append("       \t\t\t\t\t(\tSELECT \t? ")
			.append("       \t\t\t\t\t\tFROM \tSFWID_OPER_DAT_COL B ")
			.append("       \t\t\t\t\t\tWHERE \tB.ORDER_ID = A.ORDER_ID ")
			.append("       \t\t\t\t\t\tAND \tB.OPER_KEY = A.OPER_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.STEP_KEY = A.STEP_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.REF_ID = A.OBJECT_ID ) ) ");
			
		// build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Same layout as the buyoff check, with SFWID_OPER_DAT_COL as the component table: ten
		// values, three of them "X".
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(blockId);
		parameters.addParameter(StringUtils.upperCase(("Udv")));
		parameters.addParameter(dataCollectionUdv);
		parameters.addParameter(dataCollectionUdv2);
		parameters.addParameter("X");
		//@formatter:on

		// execute the select
		@SuppressWarnings("rawtypes")
		List select = queryForList(selectSql.toString(), parameters);

		// return true is result has rows
		return (select.size() > 0);

	}

	/**
	 * Returns the WID operation table that holds the given component.
	 * 
	 * @param component
	 *            The component whose table is to be returned
	 * @return The table name, or null if the component is not known
	 */
	private String getTableForWidComponent(String component) {

		// define the table for the corresponding component
		String table = null;
		// Maps a component label to its order operation table. Labels are compared with
		// stringEquals exactly as written: "TOOL" and "PART" in upper case, "Buyoff", "Data
		// Collection" and "Illustration" in mixed case.
		if (SoluminaUtils.stringEquals(component, "TOOL")) {
			table = "SFWID_OPER_TOOL";
		} else if (SoluminaUtils.stringEquals(component, "PART")) {
			table = "SFWID_OPER_ITEMS";
		} else if (SoluminaUtils.stringEquals(component, "Buyoff")) {
			table = "SFWID_OPER_BUYOFF";
		} else if (SoluminaUtils.stringEquals(component, "Data Collection")) {
			table = "SFWID_OPER_DAT_COL";
		} else if (SoluminaUtils.stringEquals(component, "Illustration")) {
			table = "SFWID_OPER_MM_OBJECTS";
		}
		// Returns null for any other label. The callers concatenate the result straight into SQL
		// text.
		return table;
	}

	/**
	 * Checks for the given component's text in the order's associated text
	 * tables
	 * 
	 * @param orderId
	 *            ID of the order to check
	 * @param operationKey
	 *            Operation key whose order text is to checked
	 * @param stepKey
	 *            Step key whose order text is to be checked
	 * @param blockId
	 *            Block Id to use to obtain order text
	 * @param udv1
	 *            The UDV that matches this component
	 * @param udv2
	 *            Additional UDV that matches this component
	 * @param component
	 *            The component to check for.
	 * @return true if a text reference exists without a matching component
	 *         row. Otherwise false
	 */
	@Override
	public boolean selectOrderOperationTextWithoutComponentExists(
			String orderId, Number operationKey, Number stepKey,
			String blockId, String udv1, String udv2, String component) {

		// The table in which the component rows are stored
		String table = getTableForWidComponent(component);

		// construct the select statement
		//@formatter:off
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ")
			.append("\t\t\t(\tSELECT \t? ")
			.append(" \t\t\t \tFROM \tSFFND_HTREF_WID_OPER_TEXT A ")
			.append(" \t\t\t\tWHERE \tORDER_ID = ? ")
			.append(" \t\t\t\tAND \tOPER_KEY = ? ")
			.append(" \t\t\t\tAND \tSTEP_KEY = ? ")
			.append(" \t\t\t\tAND \tBLOCK_ID = ? ")
			.append(" \t\t\t\tAND \tOBJECT_TYPE = ? ")
			.append(" \t\t\t\tAND \t( \tURL_PREFIX = ? ")
			.append("     \t\t\t\t\tOR \tURL_PREFIX = ? ) ")
			.append(" \t\t\t\tAND NOT EXISTS ")
			.append("       \t\t\t\t\t(\tSELECT \t? ")
			.append("       \t\t\t\t\t\tFROM \t" + table + " B ")
			.append("       \t\t\t\t\t\tWHERE \tB.ORDER_ID = A.ORDER_ID ")
			.append("       \t\t\t\t\t\tAND \tB.OPER_KEY = A.OPER_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.STEP_KEY = A.STEP_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.REF_ID = A.OBJECT_ID ) ) ");
			
		// build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Generic form of the buyoff and data collection checks. The table from
		// getTableForWidComponent is spliced in as alias B, and the ten values follow the same
		// order, with "X" for each selected value.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(blockId);
		parameters.addParameter(StringUtils.upperCase(("Udv")));
		parameters.addParameter(udv1);
		parameters.addParameter(udv2);
		parameters.addParameter("X");
		//@formatter:on

		// execute the select
		@SuppressWarnings("rawtypes")
		List select = queryForList(selectSql.toString(), parameters);

		// return true is result has rows
		return (select.size() > 0);

	}

	/**
	 * Checks for order level text references to illustrations that have no
	 * matching row in the order multimedia objects table
	 * 
	 * @param orderId
	 *            ID of the order to check
	 * @param blockId
	 *            Block Id to use to obtain order text
	 * @param udv1
	 *            The UDV that matches this component
	 * @param udv2
	 *            Additional UDV that matches this component
	 * @return true if a text reference exists without a matching component
	 *         row. Otherwise false
	 */
	@Override
	public boolean selectOrderTextWithoutComponentExists(String orderId,
			String blockId, String udv1, String udv2) {

		// construct the select statement
		//@formatter:off
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ")
			.append("\t\t\t(\tSELECT \t? ")
			.append(" \t\t\t \tFROM \tSFFND_HTREF_ORDER_TEXT A ")
			.append(" \t\t\t\tWHERE \tORDER_ID = ? ")
			.append(" \t\t\t\tAND \tBLOCK_ID = ? ")
			.append(" \t\t\t\tAND \tOBJECT_TYPE = ? ")
			.append(" \t\t\t\tAND \t( \tURL_PREFIX = ? ")
			.append("     \t\t\t\t\tOR \tURL_PREFIX = ? ) ")
			.append(" \t\t\t\tAND NOT EXISTS ")
			.append("       \t\t\t\t\t(\tSELECT \t? ")
			.append("       \t\t\t\t\t\tFROM  SFWID_ORDER_MM_OBJECTS B ")
			.append("       \t\t\t\t\t\tWHERE \tB.ORDER_ID = A.ORDER_ID ")
			.append("       \t\t\t\t\t\tAND \tB.REF_ID = A.OBJECT_ID ) ) ");
			
		// build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Order-level check against SFWID_ORDER_MM_OBJECTS, with no operation or step keys. It
		// binds eight values: the outer and EXISTS selected values, then order, block, "UDV", both
		// prefixes and the NOT EXISTS value.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(blockId);
		parameters.addParameter(StringUtils.upperCase(("Udv")));
		parameters.addParameter(udv1);
		parameters.addParameter(udv2);
		parameters.addParameter("X");
		//@formatter:on

		// execute the select
		@SuppressWarnings("rawtypes")
		List select = queryForList(selectSql.toString(), parameters);

		// return true is result has rows
		return (select.size() > 0);

	}

	//@formatter:off
	/**
	 * 		Certain operations do not have attached data collect entries in the WID data collection table.
	 * 		Upon detection of orphaned substitution variables we will update the last action column from
	 * 		suspected inserted to inserted.  
	 * 
	 *	@param orderId			ID of the order to check
	 * 	@param operationKey		Operation key whose order text is to checked
	 * 	@param stepKey			Step key whose order text is to be checked
	 * 	@return					Number of records updated.
	 */
	//@formatter:on
	public int updateDataCollectionToInserted(String orderId,
			Number operationKey, Number stepKey) {

		// create the sql statement
		//@formatter:off
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFWID_OPER_DAT_COL ")
				.append("SET ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    ORDER_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    LAST_ACTION = ? ");
		//@formatter:on

		// set up the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Moves data collection rows of the step from LAST_ACTION "SUSPECTEDI" to "INSERTED". The
		// new value binds first for SET, and the old value last for the final WHERE condition.
		// Rows with any other last action are untouched.
		parameters.addParameter("INSERTED");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter("SUSPECTEDI");

		// execute the statement and return the results
		return update(updateSql.toString(), parameters);

	}

	//@formatter:off
	/**
	 * 		Certain operations do not have attached data collect entries in the WID data collection table.
	 * 		Upon detection of orphaned substitution variables we will update the last action column from
	 * 		suspected updated to updated.  
	 * 
	 *	@param orderId			ID of the order to check
	 * 	@param operationKey		Operation key whose order text is to checked
	 * 	@param stepKey			Step key whose order text is to be checked
	 * 	@return					Number of records updated.
	 */
	//@formatter:on
	public int updateDataCollectionToUpdated(String orderId,
			Number operationKey, Number stepKey) {

		// create the sql statement
		//@formatter:off
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFWID_OPER_DAT_COL ")
				.append("SET ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    ORDER_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    LAST_ACTION = ? ");
		//@formatter:on

		// set up the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Same transition for updates: "SUSPECTEDU" rows become "UPDATED". The returned count is
		// the number of rows moved.
		parameters.addParameter("UPDATED");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter("SUSPECTEDU");

		// execute the statement and return the results
		return update(updateSql.toString(), parameters);

	}

	/**
	 * Selects the text of the operation or step for the given text type
	 * 
	 * @param planId
	 *            The plan Id associated with the block id
	 * @param operationKey
	 *            The operation key associated with the block Id
	 * @param textType
	 *            The text type of the text
	 * @param level2aTable
	 *            The text table Level (2a portion)
	 * @param blockId
	 *            The block id that tells operation from step text
	 * @param operationUpdateNumber
	 *            The operation update number of the text
	 * @param stepKey
	 *            The step key of the operation
	 * @param stepUpdateNumber
	 *            The step update number of the text
	 * @param extend
	 *            True to return only text that contains UDV references
	 * @return List of the matching text rows
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectUdvTextSubVariables(String planId, Number operationKey,
			String textType, String level2aTable, String blockId,
			Number operationUpdateNumber, Number stepKey,
			Number stepUpdateNumber, boolean extend) {

		// get the name of the text table
		String textTableName = getTextTableName(level2aTable);

		// get the step clause
		String referenceTableStepClause = getStepClause(blockId, true);

		// build the select statement
		StringBuffer select = new StringBuffer()
			.append(" SELECT \tTEXT ")
			.append(" FROM " + textTableName + " A ")
			.append(" WHERE  \tPLAN_ID = ? ")
			.append(" AND \t\tOPER_KEY = ? ")
			.append(referenceTableStepClause)
			.append(" AND \t\tTEXT_TYPE = ? ");

		// build the parameters
		ParameterHolder params = new ParameterHolder();
		// Reads TEXT from the plan text table for the level. The block-specific keys sit between
		// OPER_KEY and TEXT_TYPE, so textType is bound after those keys.
		params.addParameter(planId);
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber,
				stepKey, stepUpdateNumber, true);
		// When extend is set, the appended condition's placeholder is the last one in the text, so
		// "@UDV" must be added after textType. The function name carries the schema prefix from
		// getSchemaPrefix.
		params.addParameter(textType);

		// check if only text with UDV references is wanted
		if (extend) {
			// append the additional where clause
			select.append(" AND  " + getSchemaPrefix()
					+ "SFDB_INSTR_CLOB(TEXT, ?, 1, 1) > 0 ");

			// add the UDV marker parameter
			params.addParameter("@UDV");
		}

		// return the result
		return queryForList(select.toString(), params, true);
	}

	/**
	 * Selects the text of the plan for the given text type
	 * 
	 * @param planId
	 *            The plan Id associated with the block id
	 * @param planUpdateNumber
	 *            The plan update number
	 * @param textType
	 *            The text type of the text
	 * @param level2aTable
	 *            The text table Level (2a portion)
	 * @param extend
	 *            True to return only text that contains UDV references
	 * @return List of the matching text rows
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectUdvTextSubVariables(String planId,
			Number planUpdateNumber, String textType, String level2aTable,
			boolean extend) {

		// get the name of the text table
		String textTableName = getTextTableName(level2aTable);

		// build the select statement
		StringBuffer select = new StringBuffer()
			.append(" SELECT \tTEXT ")
			.append(" FROM " + textTableName + " A ")
			.append(" WHERE  \tPLAN_ID = ? ")
			.append(" AND \t\tPLAN_UPDT_NO = ? ")
			.append(" AND \t\tTEXT_TYPE = ? ");

		// build the parameters
		ParameterHolder params = new ParameterHolder();
		// Plan-level counterpart keyed by PLAN_ID and PLAN_UPDT_NO, with no block-specific clause.
		// The optional UDV filter and its parameter are appended after TEXT_TYPE in the same way.
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(textType);

		// check if only text with UDV references is wanted
		if (extend) {
			// append the additional where clause
			select.append(" AND  " + getSchemaPrefix()
					+ "SFDB_INSTR_CLOB(TEXT, ?, 1, 1) > 0 ");

			// add the UDV marker parameter
			params.addParameter("@UDV");
		}

		// return the result
		return queryForList(select.toString(), params, true);

	}

	/**
	 * Returns REF_IDs of a step's buyoffs that step text of the block references. The buyoff row's
	 * REF_ID must equal a reference row's OBJECT_ID with the same plan, operation, step and step
	 * update.
	 */
	public List selectAllStepTextReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFPL_STEP_BUYOFF A, ")
			.append( "    SFFND_HTREF_STEP_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		// Five values in WHERE order. The join conditions between A and B take none.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);
	}

	/**
	 * Same join as the buyoff variant, with SFPL_STEP_DAT_COL as table A. Returns REF_IDs of the
	 * data collections that step text of the block references.
	 */
	public List selectAllStepTextDataCollectionReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFPL_STEP_DAT_COL A, ")
			.append( "    SFFND_HTREF_STEP_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);
	}

	/**
	 * Maps a component label to its plan step table, with a space on both sides of the name; for
	 * example "TOOL" gives " SFPL_STEP_TOOL ". Unknown labels give null.
	 */
	private String getTableForRefCheck (String component){
		String res = null;
		// The padding matters. The component queries later search the built SQL for "
		// SFPL_STEP_ITEMS " or " SFPL_STEP_TOOL ", and that search succeeds only because the name
		// was inserted with those spaces.
		if (SoluminaUtils.stringEquals(component, "TOOL")) {
			res = " SFPL_STEP_TOOL ";
		}
		else if (SoluminaUtils.stringEquals(component, "PART")) {
			res = " SFPL_STEP_ITEMS ";
		}
		else if (SoluminaUtils.stringEquals(component, "Buyoff")) {
			res = " SFPL_STEP_BUYOFF ";
		}
		else if (SoluminaUtils.stringEquals(component, "Data Collection")) {
			res = " SFPL_STEP_DAT_COL ";
		}
		else if (SoluminaUtils.stringEquals(component, "Illustration")) {
			res = " SFPL_STEP_MM_OBJECTS ";
		}
		return res;
	}

	/**
	 * Collects REF_IDs of a step's component rows that step text of the block references. For
	 * parts and tools, a second query on SFPL_STEP_BOM_LINES adds rows whose COMPONENT_TYPE equals
	 * the label.
	 */
	@Override
	public List selectAllStepTextComponentReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId, String component) {
        
		// mainTable ends with " A, ", so it sits in the FROM list just before the reference table
		// B.
		String mainTable = getTableForRefCheck(component) + " A, "; 
		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( mainTable )
			.append( "    SFFND_HTREF_STEP_TEXT B ")
		.append( " WHERE     ")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND   ")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND   ")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND   ")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND   ")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND   ")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND   ")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND   ")
			.append( "    A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
			.append( " AND   ")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND   ")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(blockId);
		
		// The first query runs with five parameters before the holder gains the COMPONENT_TYPE
		// value. This order lets the same holder serve the second query.
		List planRefIdList = queryForList(select.toString(),params);
		// For "PART", the table name in the already built SQL is swapped for the BOM lines table,
		// and a COMPONENT_TYPE filter bound to "PART" is added. The holder now has six values for
		// six placeholders, and the results are appended to the first list.
		if (SoluminaUtils.stringEquals(component, "PART")) {
			select = new StringBuffer(StringUtils.replace(select.toString(), " SFPL_STEP_ITEMS ", " SFPL_STEP_BOM_LINES "));
			select.append(" AND A.COMPONENT_TYPE = ? ");
			params.addParameter(component);
			planRefIdList.addAll(queryForList(select.toString(),params));
		}
		else if (SoluminaUtils.stringEquals(component, "TOOL")) {
			// Same swap for "TOOL". Other components run only the first query.
			select = new StringBuffer(StringUtils.replace(select.toString(), " SFPL_STEP_TOOL ", " SFPL_STEP_BOM_LINES "));
			select.append(" AND A.COMPONENT_TYPE = ? ");
			params.addParameter(component);
			planRefIdList.addAll(queryForList(select.toString(),params));
		}

		return planRefIdList;
	}

	/**
	 * Operation-text version. Component rows of the step are matched to SFFND_HTREF_OPER_TEXT rows
	 * of the same plan and operation, with OPER_UPDT_NO, block and text type bound. The step keys
	 * apply only to the component table.
	 */
	@Override
	public List selectAllOperTextComponentReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber, String blockId, String textType, String component) {

		String mainTable = getTableForRefCheck(component) + " A, ";
		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( mainTable)
			.append( "    SFFND_HTREF_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    B.OPER_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ")
			.append( " AND   ")
			.append( "    B.TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(operationUpdateNumber);
		params.addParameter(blockId);
		params.addParameter(textType);
		
		// Seven values are bound first. For parts and tools the holder grows to eight for the BOM
		// lines query, which appends COMPONENT_TYPE after TEXT_TYPE.
		List planRefIdList = queryForList(select.toString(),params);

		// Same replace technique as the step variant, relying on the padded table name from
		// getTableForRefCheck.
		if (SoluminaUtils.stringEquals(component, "PART")) {
			select = new StringBuffer(StringUtils.replace(select.toString(), " SFPL_STEP_ITEMS ", " SFPL_STEP_BOM_LINES "));
			select.append(" AND A.COMPONENT_TYPE = ? ");
			params.addParameter(component);
			planRefIdList.addAll(queryForList(select.toString(),params));

		}
		else if (SoluminaUtils.stringEquals(component, "TOOL")) {
			select = new StringBuffer(StringUtils.replace(select.toString(), " SFPL_STEP_TOOL ", " SFPL_STEP_BOM_LINES "));
			select.append(" AND A.COMPONENT_TYPE = ? ");
			params.addParameter(component);
			planRefIdList.addAll(queryForList(select.toString(),params));

		}
		return planRefIdList;
	}

	/**
	 * Returns REF_IDs of a step's buyoffs that operation text of the block references. The step
	 * keys filter the buyoffs, while operationUpdateNumber filters the operation text.
	 */
	public List selectAllOperationTextReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFPL_STEP_BUYOFF A, ")
			.append( "    SFFND_HTREF_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    B.OPER_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(operationUpdateNumber);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);		
	}

	/**
	 * Data collection counterpart of selectAllOperationTextReferenceIds, with the same six
	 * parameters.
	 */
	public List selectAllOperationTextDataCollectionReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFPL_STEP_DAT_COL A, ")
			.append( "    SFFND_HTREF_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    B.OPER_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(operationUpdateNumber);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);		
	}//selectAllOperationTextDataCollectionReferenceIds

	/**
	 * Reads TEXT of one order operation step and text type. With extend, the inner query also
	 * computes INSTR_TEXT from SFDB_INSTR_CLOB, and the outer query keeps only rows where it is
	 * positive.
	 */
	@Override
	public List selectOrderText(String orderId, Number operationKey, Number stepKey, String textType, boolean extend){

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    TEXT  FROM ( ")
		.append( " SELECT ")
			.append( "    TEXT   ");
			// The function's placeholder sits in the SELECT list, ahead of every WHERE
			// placeholder, which is why "@UDV" is added before orderId below.
			if(extend){
				select.append("    ," + getSchemaPrefix() + "SFDB_INSTR_CLOB(TEXT,?, 1, 1) AS INSTR_TEXT");
			}
		select.append( " FROM  ")
			.append( "    SFWID_OPER_TEXT ")
		.append( " WHERE  ")
			.append( "    ORDER_ID = ? ")
			.append( " AND  ")
			.append( "    OPER_KEY = ? ")
			.append( " AND  ")
			.append( "    STEP_KEY = ? ")
			.append( " AND  ")
			.append( "    TEXT_TYPE = ? ")
			.append( ") X");

		ParameterHolder params = new ParameterHolder();
		if(extend){
			params.addParameter("@UDV");
		}
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);

		// Appended after the derived table is closed with ") X", so the filter can use the
		// computed INSTR_TEXT column. A column alias cannot be referenced in the WHERE clause of
		// its own query.
		if(extend){
			select.append(" WHERE INSTR_TEXT > 0");
		}
		return queryForList(select.toString(),params);

	}

	/**
	 * Returns REF_IDs of an order operation step's buyoffs that the order operation text of the
	 * block references through OBJECT_ID.
	 */
	public List selectAllOrderReferenceIds(String orderId, Number operationKey, Number stepKey, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFWID_OPER_BUYOFF A, ")
			.append( "    SFFND_HTREF_WID_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.ORDER_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.ORDER_ID = B.ORDER_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);		
	}

	/**
	 * Data collection counterpart over SFWID_OPER_DAT_COL, with the same four parameters.
	 */
	public List selectAllOrderDataCollectionReferenceIds(String orderId, Number operationKey, Number stepKey, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFWID_OPER_DAT_COL A, ")
			.append( "    SFFND_HTREF_WID_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.ORDER_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.ORDER_ID = B.ORDER_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);		
	}

	/**
	 * Lists lot and serial ids of an order operation step whose serial operation status is
	 * PENDING, IN QUEUE, ACTIVE or CANCEL. The four constants fill the IN list.
	 */
	@Override
	public List selectLotSerialId(String orderId, Number operationKey, Number stepKey) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    LOT_ID, ")
			.append( "    SERIAL_ID ")
		.append( " FROM ")
			.append( "    SFWID_SERIAL_OPER ")
		.append( " WHERE  	")
			.append( "    ORDER_ID = ? ")
			.append( " AND  	")
			.append( "    OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    SERIAL_OPER_STATUS IN (?, ?, ?, ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter("PENDING");
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		params.addParameter("CANCEL");

		return queryForList(select.toString(),params);
	}

    /**
     * Builds a six-part UNION ALL. The first part is the item's own reference rows for the text
     * type. The rest are tool, part, buyoff, data collection and multimedia rows of the operation
     * step the item is appended to, excluding references that already have an item reference row.
     * Each part returns the same five columns, so the union lines up.
     */
    @Override
    public List selectDiscrepancyItemHtReferenceTextInformation(String discrepancyId, Number discrepancyLineNumber,
            String textType)
    {

        // Base part: the item's own references of the text type, with OBJECT_ID, OBJECT_NAME,
        // URL_PREFIX, REF_ID and BLOCK_ID.
        StringBuffer select =
                new StringBuffer().append("SELECT\tOBJECT_ID, ").append("\t\tOBJECT_NAME, ").append("\t\tURL_PREFIX, ").append(
                        "\t\tREF_ID, ").append("\t\tBLOCK_ID ").append("FROM \tSFFND_HTREF_DISC_ITEM_TEXT ").append(
                        "WHERE \tDISC_ID = ? ").append("AND \tDISC_LINE_NO = ? ").append("AND \tTEXT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(textType);

        /*
         * UNION with the URL prefixes for the discrepancy attachments beneath operations
         */

        // Rows taken from the operation tables get an empty OBJECT_ID
        select
        .append(" UNION ALL ")
        .append(" SELECT \t? AS OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tB.REF_ID AS REF_ID, ")
        .append(			"\t\t\tB.BLOCK_ID ")
        .append(" FROM \tSFWID_OPER_TOOL B, SFQA_DISC_ITEM A ")
        .append(" WHERE \tB.ORDER_ID = A.DISP_ORDER_ID  ")
        .append(" AND \tB.OPER_KEY = A.APPEND_TO_OPER_KEY ")
        .append(" AND \tB.STEP_KEY = A.APPEND_TO_STEP_KEY ")
        .append(" AND \tB.ALT_ID =   A.ALT_ID ")
        .append(" AND \tB.BLOCK_ID   = ? ")
        .append(" AND \tA.DISC_ID = ? ")
        .append(" AND \tA.DISC_LINE_NO = ? ")
        //			Skip references that already have a discrepancy item text entry
        .append(" AND NOT EXISTS (SELECT ? ")
        .append(					"\t\t\t\t\t  FROM  SFFND_HTREF_DISC_ITEM_TEXT HT ")
        .append(" \t\t\t\t WHERE HT.DISC_ID   =  A.DISC_ID ")
        .append(" \t\t\t\t   AND HT.DISC_LINE_NO = A.DISC_LINE_NO ")
        .append(					"\t\t\t\t\t   AND HT.TEXT_TYPE = ? ")
        .append(" \t\t\t\t   AND HT.OBJECT_ID  = B.REF_ID ) ");
        // Values follow this part's placeholders: the three selected constants, then the fixed
        // block id "DiscItemDispInstrQAText" for B.BLOCK_ID, discrepancy, line, "X" for the NOT
        // EXISTS select, and the text type. Operation rows are joined through the item's
        // DISP_ORDER_ID, APPEND_TO_OPER_KEY, APPEND_TO_STEP_KEY and ALT_ID.
        parameters.addParameter("");
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_5203A09C5BBE48ECE0440003BA041A64");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        select
        .append(" UNION ALL ")
        .append(" SELECT \t? AS OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tB.REF_ID AS REF_ID, ")
        .append(			"\t\t\tB.BLOCK_ID ")
        .append(" FROM \tSFWID_OPER_ITEMS B, SFQA_DISC_ITEM A ")
        .append(" WHERE \tB.ORDER_ID = A.DISP_ORDER_ID  ")
        .append(" AND \tB.OPER_KEY = A.APPEND_TO_OPER_KEY ")
        .append(" AND \tB.STEP_KEY = A.APPEND_TO_STEP_KEY ")
        .append(" AND \tB.ALT_ID =   A.ALT_ID ")
        .append(" AND \tB.BLOCK_ID   = ? ")
        .append(" AND \tA.DISC_ID = ? ")
        .append(" AND \tA.DISC_LINE_NO = ? ")
        //			Skip references that already have a discrepancy item text entry
        .append(" AND NOT EXISTS (SELECT ? ")
        .append(					"\t\t\t\t\t  FROM  SFFND_HTREF_DISC_ITEM_TEXT HT ")
        .append(" \t\t\t\t WHERE HT.DISC_ID   =  A.DISC_ID ")
        .append(" \t\t\t\t   AND HT.DISC_LINE_NO = A.DISC_LINE_NO ")
        .append(					"\t\t\t\t\t   AND HT.TEXT_TYPE = ? ")
        .append(" \t\t\t\t   AND HT.OBJECT_ID  = B.REF_ID ) ");
        // Same eight-value layout for the parts part, with its own fixed URL prefix value.
        parameters.addParameter("");
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_5204EA26C66E24D0E0440003BA041A64");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        select
        .append(" UNION ALL ")
        .append(" SELECT \t? AS OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tA.REF_ID, ")
        .append(			"\t\t\tA.BLOCK_ID ")
        .append(" FROM \tSFWID_OPER_BUYOFF A,SFQA_DISC_ITEM B ")
        .append(" WHERE \tA.BLOCK_ID   = ? ")
        .append(" AND \tA.ALT_ID = B.ALT_ID ")
        .append(" AND \tB.DISC_ID   = ? ")
        .append(" AND \tB.DISC_LINE_NO   = ? ")
        .append(" AND \tA.ORDER_ID = B.DISP_ORDER_ID ")
        .append(" AND \tA.OPER_KEY = B.APPEND_TO_OPER_KEY ")
        .append(" AND \tA.STEP_KEY = B.APPEND_TO_STEP_KEY ")
        //			Skip references that already have a discrepancy item text entry
        .append(" AND NOT EXISTS (SELECT ? ")
        .append(					"\t\t\t\t\tFROM  SFFND_HTREF_DISC_ITEM_TEXT C ")
        .append(" \t\t\t\tWHERE C.DISC_ID = B.DISC_ID ")
        .append(" \t\t\t\tAND   C.DISC_LINE_NO   = B.DISC_LINE_NO ")
        .append(" \t\t\t\tAND   C.TEXT_TYPE = ? ")
        .append(" \t\t\t\tAND   C.REF_ID = A.REF_ID ) ");

        // Buyoff part. Its aliases are swapped, with A for the buyoff table and B for the item,
        // but the placeholders appear in the same order as in the tool part, so the same
        // eight-value layout applies.
        parameters.addParameter("");
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_1086");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        select
        .append(" UNION ALL ")
        .append(" SELECT \t? AS OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tA.REF_ID, ")
        .append(			"\t\t\tA.BLOCK_ID ")
        .append("  FROM SFWID_OPER_DAT_COL A, SFQA_DISC_ITEM B")
        .append(" WHERE A.BLOCK_ID = ?")
        .append("   AND A.ALT_ID = B.ALT_ID")
        .append("   AND B.DISC_ID = ?")
        .append("   AND B.DISC_LINE_NO = ?")
        .append("   AND A.ORDER_ID = B.DISP_ORDER_ID")
        .append("   AND A.OPER_KEY = B.APPEND_TO_OPER_KEY")
        .append("   AND A.STEP_KEY = B.APPEND_TO_STEP_KEY")
        //			Skip references that already have a discrepancy item text entry
        .append("   AND NOT EXISTS (SELECT ?")
        .append("          FROM SFFND_HTREF_DISC_ITEM_TEXT C")
        .append("         WHERE C.DISC_ID = B.DISC_ID")
        .append("           AND C.DISC_LINE_NO = B.DISC_LINE_NO")
        .append("           AND C.REF_ID = A.REF_ID")
        .append("           AND C.TEXT_TYPE = ?)");

        // Data collection part with the same eight-value layout. Here the NOT EXISTS lists REF_ID
        // before TEXT_TYPE, but TEXT_TYPE still holds the last placeholder.
        parameters.addParameter("");
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_1184");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        // Multimedia objects carry their own OBJECT_ID
        select
        .append(" UNION ALL ")
        .append(" SELECT \tA.OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tA.REF_ID, ")
        .append(			"\t\t\tA.BLOCK_ID ")
        .append("  FROM SFWID_OPER_MM_OBJECTS A, SFQA_DISC_ITEM B")
        .append(" WHERE A.BLOCK_ID = ?")
        .append("   AND A.ALT_ID = B.ALT_ID")
        .append("   AND B.DISC_ID = ?")
        .append("   AND B.DISC_LINE_NO = ?")
        .append("   AND A.ORDER_ID = B.DISP_ORDER_ID")
        .append("   AND A.OPER_KEY = B.APPEND_TO_OPER_KEY")
        .append("   AND A.STEP_KEY = B.APPEND_TO_STEP_KEY")
        //			Skip references that already have a discrepancy item text entry
        .append("   AND NOT EXISTS (SELECT ?")
        .append("          FROM SFFND_HTREF_DISC_ITEM_TEXT C")
        .append("         WHERE C.DISC_ID = B.DISC_ID")
        .append("           AND C.DISC_LINE_NO = B.DISC_LINE_NO")
        .append("           AND C.REF_ID = A.REF_ID")
        .append("           AND C.TEXT_TYPE = ?)");

        // Only seven values here, because this part selects A.OBJECT_ID from the table instead of
        // binding a constant for it.
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_B79BA871B0DF4D4CB71FC8510C48D563");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        // The parameter total is four for the base part, eight for each of the next four parts and
        // seven for the last, 43 in all.
        return queryForList(select.toString(), parameters);

    }

    /**
     * Removes one discrepancy item reference row matched on REF_ID, discrepancy, line and text
     * type. The item's activity time is refreshed only when a row was actually deleted.
     */
    @Override
    public int deleteDiscrepancyItemHtReferenceText(String referenceId, String discrepancyId,
            Number discrepancyLineNumber, String textType)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_DISC_ITEM_TEXT ").append("WHERE \t\t\tREF_ID = ? ").append(
                        "AND \t\t\tDISC_ID = ? ").append("AND \t\t\tDISC_LINE_NO = ? ").append("AND \t\t\tTEXT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(referenceId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(textType);

        int i = delete(delete.toString(), parameters);
        if (i > 0)
            lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);

        return i;

    }

    /**
     * Lists every reference row of a communication, across all blocks and text types.
     */
    @Override
    public List selectCommunicationHtReferenceTextInformation(String communicationId)
    {

        StringBuffer select =
                new StringBuffer().append("SELECT REF_ID, ").append("\t\tOBJECT_NAME, ").append("\t\tOBJECT_ID, ").append(
                        "\t\tTEXT_TYPE ").append("FROM \tSFFND_HTREF_COMM_TEXT ").append("WHERE  COMM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(communicationId);

        return queryForList(select.toString(), parameters);
    }

    /**
     * Deletes the communication reference row with the given REF_ID and text type, and returns the
     * deleted count.
     */
    @Override
    public int deleteCommunicationHtReferenceText(String referenceId, String communicationId, String textType)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_COMM_TEXT ").append("WHERE\t\t\tREF_ID = ? ").append(
                        "AND \t\t\tCOMM_ID = ? ").append("AND \t\t\tTEXT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(referenceId);
        parameters.addParameter(communicationId);
        parameters.addParameter(textType);

        return delete(delete.toString(), parameters);

    }

    /**
     * Deletes discrepancy reference rows of a block whose LAST_ACTION matches action, such as rows
     * marked DELETED earlier.
     */
    @Override
    public int deleteDiscrepancyHtReferenceText(String discrepancyId, String blockId, String action)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_DISC_TEXT ").append("WHERE \t\t\tDISC_ID = ? ").append(
                        "AND \t\t\tBLOCK_ID = ? ").append("AND \t\t\tLAST_ACTION = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(blockId);
        parameters.addParameter(action);

        return delete(delete.toString(), parameters);

    }

    /**
     * Deletes the discrepancy reference rows of a block with one REF_ID, regardless of last action
     * or text type.
     */
    @Override
    public int deleteDiscrepancyRecordHtReferenceText(String discrepancyId, String blockId,
            String discItemRefTextReferenceId)
    {

        StringBuilder delete =
                new StringBuilder().append("DELETE FROM    SFFND_HTREF_DISC_TEXT ").append("WHERE          DISC_ID = ? ").append(
                        "AND            BLOCK_ID = ? ").append("AND            REF_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(blockId);
        parameters.addParameter(discItemRefTextReferenceId);

        return delete(delete.toString(), parameters);

    }

    /**
     * Item version of the last-action delete, also keyed by DISC_LINE_NO. The activity time is
     * refreshed when any row is removed.
     */
    @Override
    public int deleteDiscrepancyItemHtReferenceText(String discrepancyId, Number discrepancyLineNumber, String blockId,
            String action)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_DISC_ITEM_TEXT ").append("WHERE \t\t\tDISC_ID = ? ").append(
                        "AND \t\t\tDISC_LINE_NO = ? ").append("AND \t\t\tBLOCK_ID = ? ").append("AND \t\t\tLAST_ACTION = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(blockId);
        parameters.addParameter(action);

        int i = delete(delete.toString(), parameters);
        if (i > 0)
            lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);

        return i;

    }

    /**
     * Deletes CA request reference rows of a block with the given LAST_ACTION.
     */
    @Override
    public int deleteCaRequestHtReferenceText(String requestId, String blockId, String action)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_CA_REQUEST_TEXT ").append("WHERE \t\t\tCA_REQUEST_ID = ? ").append(
                        "AND \t\t\tBLOCK_ID = ? ").append("AND \t\t\tLAST_ACTION = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(requestId);
        parameters.addParameter(blockId);
        parameters.addParameter(action);

        return delete(delete.toString(), parameters);

    }

    /**
     * Deletes one CA reference row matched on CA_ID, REF_ID, block and text type.
     */
    @Override
    public int deleteCaHtReferenceText(String correctiveActionId, String referenceId, String blockId, String textType)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_CA_TEXT ").append("WHERE \t\t\tCA_ID = ? ").append(
                        "AND \t\t\tREF_ID = ? ").append("AND \t\t\tBLOCK_ID = ? ").append("AND \t\t\tTEXT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(correctiveActionId);
        parameters.addParameter(referenceId);
        parameters.addParameter(blockId);
        parameters.addParameter(textType);

        return delete(delete.toString(), parameters);

    }

    /**
     * Returns REF_IDs of an order operation step's data collection rows, joined to that step's
     * reference rows of the block on order, operation and step.
     */
    public List selectRefId(String orderId, Number operationKey, Number stepKey, String blockId)
    {
        StringBuffer select =
        new StringBuffer().
        append("SELECT  ").
        append(" A.REF_ID ").
        append("FROM SFWID_OPER_DAT_COL A, SFFND_HTREF_WID_OPER_TEXT B ").
        append("WHERE ").
        append("    A.ORDER_ID = ? ").
        append(" AND ").
        append("    A.OPER_KEY = ? ").
        append(" AND ").
        append("    A.STEP_KEY = ? ").
        append(" AND ").
        append("    A.ORDER_ID = B.ORDER_ID ").
        append(" AND ").
        append("    A.OPER_KEY = B.OPER_KEY ").
        append(" AND ").
        append("    A.STEP_KEY = B.STEP_KEY ").
        append(" AND ").
        append("    B.BLOCK_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(blockId);
        return queryForList(select.toString(), parameters);
    }

    /**
     * Plan-level check. Returns true when the level's reference table has a row for the block,
     * object type and URL prefix whose OBJECT_ID is not the REF_ID of any SFPL_STEP_BUYOFF row of
     * the buyoff step. The reference side is scoped by the block-specific keys, and the buyoff
     * side by buyoffStepKey and buyoffStepUpdateNumber.
     */
    @Override
    public boolean selectHtReferenceTextWithoutBuyoffExists(String planId, Number operationKey,
            Number operationUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, Number buyoffStepKey,
            Number buyoffStepUpdateNumber, String objectType, String blockId, String urlPrefix, String tableLevel)
    {
        String tableName = getHtReferenceTextTableName(tableLevel);
        String stepClause = getStepClause(blockId, true);

        StringBuffer select =
                new StringBuffer().append(" SELECT ? ").append(getDualTable()).append(" WHERE EXISTS ").append(" ( SELECT\t\t? ").append(
                        "\tFROM " + tableName + " A ").append("\tWHERE \t\tPLAN_ID = ? ").append("\tAND \t\tOPER_KEY = ? ").append(
                        stepClause).append("\tAND\t\t\tBLOCK_ID = ? ").append("\tAND \t\tOBJECT_TYPE = ? ").append(
                        "\tAND \t\tURL_PREFIX = ? ").append("\tAND \t\tNOT EXISTS (SELECT \t? ").append(
                        "\t\t\t\t\t\t\tFROM \tSFPL_STEP_BUYOFF ").append("\t\t\t\t\t\t\tWHERE\tPLAN_ID = ? ").append(
                        "\t\t\t\t\t\t\tAND\t\tOPER_KEY = ? ").append("\t\t\t\t\t\t\tAND\t\tSTEP_KEY = ? ").append(
                        "\t\t\t\t\t\t\tAND\t\tSTEP_UPDT_NO = ? ").append("\t\t\t\t\t\t\tAND\t\tREF_ID = A.OBJECT_ID ) ) ");

        // Order of values: outer and EXISTS selected values, plan, operation, block-specific keys,
        // block, object type, prefix, the NOT EXISTS selected value, then the four buyoff filters.
        // That makes twelve to fourteen values, depending on the block id.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operationKey);
        addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
        params.addParameter(blockId);
        params.addParameter(objectType);
        params.addParameter(urlPrefix);
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(buyoffStepKey);
        params.addParameter(buyoffStepUpdateNumber);

        List result = queryForList(select.toString(), params);
        return result.size() > 0;
    }

    /**
     * Data collection counterpart of the buyoff check. It tests OBJECT_ID against the
     * SFPL_STEP_DAT_COL REF_IDs of one step.
     */
    @Override
    public boolean selectHtReferenceTextWithoutDataCollectionExists(String planId, Number operationKey,
            Number operationUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber,
            Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber, String objectType, String blockId,
            String urlPrefix, String tableLevel)
    {
        String tableName = getHtReferenceTextTableName(tableLevel);
        String stepClause = getStepClause(blockId, true);

        StringBuffer select =
                new StringBuffer().append(" SELECT ? ").append(getDualTable()).append(" WHERE EXISTS ").append(" ( SELECT\t\t? ").append(
                        "\tFROM " + tableName + " A ").append("\tWHERE \t\tPLAN_ID = ? ").append("\tAND \t\tOPER_KEY = ? ").append(
                        stepClause).append("\tAND\t\t\tBLOCK_ID = ? ").append("\tAND \t\tOBJECT_TYPE = ? ").append(
                        "\tAND \t\tURL_PREFIX = ? ").append("\tAND \t\tNOT EXISTS (SELECT \t? ").append(
                        "\t\t\t\t\t\t\tFROM \tSFPL_STEP_DAT_COL ").append("\t\t\t\t\t\t\tWHERE\tPLAN_ID = ? ").append(
                        "\t\t\t\t\t\t\tAND\t\tOPER_KEY = ? ").append("\t\t\t\t\t\t\tAND\t\tSTEP_KEY = ? ").append(
                        "\t\t\t\t\t\t\tAND\t\tSTEP_UPDT_NO = ? ").append("\t\t\t\t\t\t\tAND\t\tREF_ID = A.OBJECT_ID ) ) ");

        // Same twelve-to-fourteen value layout as the buyoff check. The four values after the last
        // "X" bind the SFPL_STEP_DAT_COL filter.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operationKey);
        addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
        params.addParameter(blockId);
        params.addParameter(objectType);
        params.addParameter(urlPrefix);
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(htRefStepKey);
        params.addParameter(htRefStepUpdateNumber);

        List result = queryForList(select.toString(), params);
        return result.size() > 0;
    }

    /**
     * Generic plan component check. Returns true when a reference row of the block, object type
     * and prefix points at an OBJECT_ID that matches no REF_ID in the component's plan step table.
     * For parts, tools and illustrations it must also match none in SFPL_STEP_BOM_LINES.
     */
    @Override
    public boolean selectHtReferenceTextWithoutComponentExists(final String planId,
                                                               final Number operationKey,
                                                               final Number operationUpdateNumber,
                                                               final Number htRefStepKey,
                                                               final Number htRefStepUpdateNumber,
                                                               final Number toolStepKey,
                                                               final Number toolStepUpdateNumber,
                                                               final String objectType,
                                                               final String blockId,
                                                               final String urlPrefix,
                                                               final String tableLevel,
                                                               final String component) {

        String textTable = getHtReferenceTextTableName(tableLevel);
        String componentTable = getTableForRefCheck(component);
        String stepClause = getStepClause(blockId, true);

        // Selects the literal 1 at every level, so unlike the other exists checks it binds no "X"
        // values.
        StringBuffer select = new StringBuffer()
            .append(" SELECT 1 " + getDualTable())
            .append(" WHERE EXISTS                            ")
            .append("   ( SELECT 1                            ")
            .append("     FROM " + textTable + " A            ")
            .append("     WHERE PLAN_ID = ?                   ")
            .append("       AND OPER_KEY = ?                  ")
            .append(        stepClause)
            .append("       AND BLOCK_ID = ?                  ")
            .append("       AND OBJECT_TYPE = ?               ")
            .append("       AND URL_PREFIX = ?                ")
            .append("       AND NOT EXISTS                    ")
            .append("          ( SELECT 1                     ")
            .append("            FROM " + componentTable)
            .append("            WHERE PLAN_ID = ?            ")
            .append("              AND OPER_KEY = ?           ")
            .append("              AND STEP_KEY = ?           ")
            .append("              AND STEP_UPDT_NO = ?       ")
            .append("              AND REF_ID = A.OBJECT_ID) ");

        // Parts, tools and illustrations may also be referenced through the step BOM lines
        if (SoluminaUtils.stringEquals(component, "PART")
                || SoluminaUtils.stringEquals(component, "TOOL")
                || SoluminaUtils.stringEquals(component, "Illustration")) {

            // Appended inside the outer EXISTS before it is closed, so both NOT EXISTS conditions
            // must hold for a reference to count.
            select.append("    AND NOT EXISTS                 ")
                .append("          ( SELECT 1                     ")
                .append("            FROM SFPL_STEP_BOM_LINES         ")
                .append("            WHERE PLAN_ID = ?            ")
                .append("              AND OPER_KEY = ?           ")
                .append("              AND STEP_KEY = ?           ")
                .append("              AND STEP_UPDT_NO = ?       ")
                .append("              AND REF_ID = A.OBJECT_ID) ");
        }

        // Closes the outer EXISTS only now, after the optional BOM lines condition.
        select.append(")");

        // Nine to eleven values for the base query: plan, operation, block-specific keys, block,
        // object type and prefix, then plan, operation, htRefStepKey and htRefStepUpdateNumber for
        // the component subquery.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        addBlockSpecificParameters(params, blockId, operationUpdateNumber,
                                   htRefStepKey, htRefStepUpdateNumber, true);
        params.addParameter(blockId);
        params.addParameter(objectType);
        params.addParameter(urlPrefix);
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(htRefStepKey);
        params.addParameter(htRefStepUpdateNumber);

        // Adds four more values for the BOM lines subquery under the same condition that added its
        // SQL, so the counts match. Its step keys also come from htRefStepKey and
        // htRefStepUpdateNumber.
        if (SoluminaUtils.stringEquals(component, "PART")
                || SoluminaUtils.stringEquals(component, "TOOL")
                || SoluminaUtils.stringEquals(component, "Illustration")) {

            params.addParameter(planId);
            params.addParameter(operationKey);
            params.addParameter(htRefStepKey);
            params.addParameter(htRefStepUpdateNumber);
        }

        List compResult = queryForList(select.toString(), params);

        return (compResult.size() > 0);
    }

    /**
     * Plan-level overload. A reference row of the plan update, block, object type and prefix
     * counts when its OBJECT_ID matches neither a SFPL_PLAN_MM_OBJECTS nor a SFPL_PLAN_BOM_LINES
     * REF_ID of the same plan update. Nine values bind in text order.
     */
    @Override
    public boolean selectHtReferenceTextWithoutComponentExists(final String planId,
                                                               final Number planUpdateNumber,
                                                               final String objectType,
                                                               final String blockId,
                                                               final String urlPrefix) {

        StringBuffer select = new StringBuffer()
                .append(" SELECT 1 " + getDualTable())
                .append(" WHERE EXISTS                            ")
                .append("   ( SELECT 1                            ")
                .append("     FROM  SFFND_HTREF_PLAN_TEXT A       ")
                .append("     WHERE PLAN_ID = ?                   ")
                .append("       AND PLAN_UPDT_NO = ?              ")
                .append("       AND BLOCK_ID = ?                  ")
                .append("       AND OBJECT_TYPE = ?               ")
                .append("       AND URL_PREFIX = ?                ")
                .append("       AND NOT EXISTS                    ")
                .append("          ( SELECT 1                     ")
                .append("            FROM SFPL_PLAN_MM_OBJECTS    ")
                .append("            WHERE PLAN_ID = ?            ")
                .append("              AND PLAN_UPDT_NO = ?       ")
                .append("              AND REF_ID = A.OBJECT_ID)  ")
                .append("       AND NOT EXISTS                    ")
                .append("          ( SELECT 1                     ")
                .append("            FROM \tSFPL_PLAN_BOM_LINES       ")
                .append("            WHERE PLAN_ID = ?            ")
                .append("              AND PLAN_UPDT_NO = ?       ")
                .append("              AND REF_ID = A.OBJECT_ID))");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(blockId);
        params.addParameter(objectType);
        params.addParameter(urlPrefix);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);

        List result = queryForList(select.toString(), params);

        return (result.size() > 0);
    }

    /**
     * Lists the BUYOFF_IDs of order operation buyoffs that carry the reference id.
     */
    @Override
    public List selectBuyoffId(String orderId, Number operationKey,
            Number stepKey, String referenceId) {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    BUYOFF_ID ")
            .append("FROM  ")
            .append("    SFWID_OPER_BUYOFF ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? AND ")
            .append("    REF_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Lists TOOL_ID, TOOL_NO and TOOL_CHG of the order operation tools that carry the reference
     * id.
     */
    @Override
    public List selectTools(String orderId, Number operationKey,
            Number stepKey, String referenceId) {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT TOOL_ID, TOOL_NO, TOOL_CHG ")
            .append(" FROM SFWID_OPER_TOOL ")
            .append(" WHERE ORDER_ID = ? AND ")
            .append("      OPER_KEY = ? AND ")
            .append("      STEP_KEY = ? AND ")
            .append("      REF_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Lists PART_DAT_COL_ID of the order operation items that carry the reference id.
     */
    @Override
    public List selectParts(String orderId,
                            Number operationKey,
                            Number stepKey,
                            String referenceId) {

        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT A.PART_DAT_COL_ID  ")
            .append(" FROM SFWID_OPER_ITEMS A ")
            .append(" WHERE ORDER_ID = ?      ")
            .append("   AND OPER_KEY = ?      ")
            .append("   AND STEP_KEY = ?      ")
            .append("   AND REF_ID   = ?      ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Deletes serial buyoff rows whose BUYOFF_ID belongs to an operation buyoff with the reference
     * id. Its subquery reads SFWID_OPER_BUYOFF, so it has to run before deleteOperationBuyoff
     * removes those buyoff rows, or it finds no ids.
     */
    @Override
    public int deleteSerialOperationBuyoff(String referenceId,
                                           String orderId,
                                           Number operationKey,
                                           Number stepKey){

        StringBuffer delete = new StringBuffer()
            .append(" DELETE FROM  SFWID_SERIAL_OPER_BUYOFF  ")
            .append(" WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? AND ")
            .append("     BUYOFF_ID IN ")
            .append("     (  SELECT ")
            .append("            BUYOFF_ID ")
            .append("        FROM ")
            .append("            SFWID_OPER_BUYOFF ")
            .append("        WHERE ")
            .append("           ORDER_ID = ? AND ")
            .append("           OPER_KEY = ? AND ")
            .append("           STEP_KEY = ? AND ")
            .append("           REF_ID = ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(referenceId);

        return delete(delete.toString(), params);
    }

    /**
     * Returns the discrepancy item's order, disposition order, append-to operation and step keys,
     * operation number and ALT_ID as one map. queryForMap treats the result as a single row.
     */
    @Override
    public Map selectDiscrepancyItemInformation(String discrepancyId,
                                                Number discrepancyLineNumber) {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ORDER_ID, ")
            .append("    DISP_ORDER_ID, ")
            .append("    APPEND_TO_OPER_KEY, ")
            .append("    APPEND_TO_STEP_KEY, ")
            .append("    APPEND_TO_OPER_NO, ")
            .append("    ALT_ID ")
            .append("FROM  ")
            .append("    SFQA_DISC_ITEM ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");


        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Deletes the operation buyoff rows that carry the reference id. See
     * deleteSerialOperationBuyoff for the order between the two deletes.
     */
    @Override
    public int deleteOperationBuyoff(String orderId,
                                     Number operationKey,
                                     Number stepKey,
                                     String referenceId) {

        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFWID_OPER_BUYOFF ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? AND ")
            .append("    REF_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Looks up the STEP_UPDT_NO of a step in SFPL_STEP_REV for one plan version, revision and
     * alteration, read as a Number.
     */
    @Override
    public Number selectStepUpdateNumber(final String planId,
                                         final Number planVersion,
                                         final Number planRevision,
                                         final Number planAlterations,
                                         final Number operationKey,
                                         final Number stepKey){

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    STEP_UPDT_NO ")
            .append("FROM ")
            .append("    SFPL_STEP_REV ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_VERSION = ? AND ")
            .append("    PLAN_REVISION = ? AND ")
            .append("    PLAN_ALTERATIONS = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);

        return (Number) queryForObject(selectSql.toString(),
                                       parameters,
                                       Number.class);
    }

    /**
     * Copies the HT reference text of a discrepancy item to a new
     * discrepancy item.
     *
     * @param discrepancyId source discrepancy id
     * @param discrepancyLineNumber source discrepancy line number
     * @param newDiscrepancyId target discrepancy id
     * @param newDiscrepancyLineNumber target discrepancy line number
     * @param userName user recorded on the copied rows
     * @param excludeTextType text type not to copy, if not empty
     */
    public void insertDiscrepancyItemHtReferenceText(final String discrepancyId,
                                                     final Number discrepancyLineNumber,
                                                     final String newDiscrepancyId,
                                                     final Number newDiscrepancyLineNumber,
                                                     final String userName,
                                                     final String excludeTextType) {
    	// Delegates to the seven-argument overload with a null calledFrom, so the COPY-only text
    	// type exclusion is not applied.
    	this.insertDiscrepancyItemHtReferenceText(discrepancyId, discrepancyLineNumber,
    			newDiscrepancyId, newDiscrepancyLineNumber, 
    			userName, excludeTextType, null);
    }

    /**
     * Copies every reference row of one discrepancy item to another in a single INSERT ... SELECT.
     * REF_ID, TEXT_TYPE, object, block and URL columns are copied. The new discrepancy id and
     * line, user, timestamp and "INSERTED" replace the owner and audit columns.
     */
    @Override
    public void insertDiscrepancyItemHtReferenceText(final String discrepancyId,
                                                     final Number discrepancyLineNumber,
                                                     final String newDiscrepancyId,
                                                     final Number newDiscrepancyLineNumber,
                                                     final String userName,
                                                     final String excludeTextType,
                                                     final String calledFrom) {
    	
        // The SELECT list must stay in the same order as the column list. Its four placeholders
        // bind new id, new line, user and last action, ahead of the two WHERE values.
        StringBuffer insertSql = new StringBuffer()
            .append(" INSERT INTO SFFND_HTREF_DISC_ITEM_TEXT ")
            .append(" ( REF_ID ")
            .append("   ,DISC_ID ")
            .append("   ,DISC_LINE_NO ")
            .append("   ,TEXT_TYPE ")
            .append("   ,OBJECT_TYPE ")
            .append("   ,OBJECT_ID ")
            .append("   ,OBJECT_NAME ")
            .append("   ,UPDT_USERID ")
            .append("   ,TIME_STAMP ")
            .append("   ,LAST_ACTION ")
            .append("   ,BLOCK_ID ")
            .append("   ,URL_PREFIX ")
            .append("   ,URL_PARAMS ")
            .append("   ,URL_SUFFIX ")
            .append("    \t\t) ")
            .append("  SELECT ")
            .append("    REF_ID ")
            .append("    ,? ")
            .append("    ,? ")
            .append("    ,TEXT_TYPE ")
            .append("    ,OBJECT_TYPE")
            .append("    ,OBJECT_ID ")
            .append("    ,OBJECT_NAME ")
            .append("    ,? ")
            .append(" , " + getTimestampFunction())
            .append("    ,? ")
            .append("    ,BLOCK_ID ")
            .append("    ,URL_PREFIX ")
            .append("    ,URL_PARAMS ")
            .append("    ,URL_SUFFIX ")
            .append("  FROM SFFND_HTREF_DISC_ITEM_TEXT ")
            .append("  WHERE  DISC_ID   = ? ")
            .append("    AND  DISC_LINE_NO = ? ");

        // Optional exclusion of one text type, added under the same condition as its parameter
        // below.
        if (!StringUtils.isEmpty(excludeTextType)) {
          insertSql.append("    AND  TEXT_TYPE != ?  ");
        }
        
        // A copy leaves out the disposition text types
        if (SoluminaUtils.stringEquals(calledFrom, "COPY")) {
            insertSql.append(" AND TEXT_TYPE NOT LIKE ? ");
        }

        // Order of values: the four SELECT-list values, the source discrepancy and line, then the
        // optional excluded type and the optional LIKE pattern, matching the appended conditions.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newDiscrepancyId);
        parameters.addParameter(newDiscrepancyLineNumber);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        if (!StringUtils.isEmpty(excludeTextType)) {
           parameters.addParameter(excludeTextType);
        }

        if (SoluminaUtils.stringEquals(calledFrom, "COPY")) {
            // In LIKE the underscore matches any one character, so "%DISP_%" skips any text type
            // containing "DISP" followed by at least one more character.
            parameters.addParameter("%DISP_%");
        }

        this.insert(insertSql.toString(), parameters);

        // Refreshes the target item's activity time without checking how many rows the insert
        // copied.
        lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(
                newDiscrepancyId, newDiscrepancyLineNumber);
    }

    /**
     * Resets SUSPECT_FLAG from "Y" to "N" on every row of the component's order operation table
     * for the step. The table comes from getTableForWidComponent.
     */
    @Override
    public int updateSuspectedComponents(final String orderId,
                                         final Number operationKey,
                                         final Number stepKey,
                                         final String component) {

        String table = getTableForWidComponent(component);

        StringBuffer updateSql = new StringBuffer()
                .append(" UPDATE " + table)
                .append(" SET SUSPECT_FLAG = ? ")
                .append(" WHERE ORDER_ID = ? ")
                .append("   AND OPER_KEY = ? ")
                .append("   AND STEP_KEY = ? ")
                .append("   AND SUSPECT_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("N");
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter("Y");

        return this.update(updateSql.toString(), parameters);

    }

    /**
     * Same flag reset, limited to rows with one REF_ID.
     */
    @Override
    public int updateSuspectedComponents(final String orderId,
                                         final Number operationKey,
                                         final Number stepKey,
                                         final String component,
                                         final String refId) {

        String table = getTableForWidComponent(component);

        StringBuffer updateSql = new StringBuffer()
                .append(" UPDATE " + table)
                .append(" SET SUSPECT_FLAG = ? ")
                .append(" WHERE ORDER_ID = ? ")
                .append("   AND OPER_KEY = ? ")
                .append("   AND STEP_KEY = ? ")
                .append("   AND REF_ID   = ? ")
                .append("   AND SUSPECT_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("N");
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(refId);
        parameters.addParameter("Y");

        return this.update(updateSql.toString(), parameters);

    }

    /**
     * Returns REF_IDs of the component's order operation rows that the step's reference rows of
     * the given text type and block point to. The component table is spliced in as alias A.
     */
    @Override
    public List selectAllOrderComponentsReferenceIds(final String orderId,
                                                     final Number operationKey,
                                                     final Number stepKey,
                                                     final String blockId,
                                                     final String textType,
                                                     final String component) {

        String table = getTableForWidComponent(component);

        StringBuffer select = new StringBuffer()
                .append(" SELECT ")
                .append("    A.REF_ID ")
                .append(" FROM ")
                .append(table + " A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT B ")
                .append(" WHERE  \t")
                .append("    A.ORDER_ID = ? ")
                .append(" AND  \t")
                .append("    A.OPER_KEY = ? ")
                .append(" AND  \t")
                .append("    A.STEP_KEY = ? ")
                .append(" AND  \t")
                .append("    A.ORDER_ID = B.ORDER_ID ")
                .append(" AND  \t")
                .append("    A.OPER_KEY = B.OPER_KEY ")
                .append(" AND  \t")
                .append("    A.STEP_KEY = B.STEP_KEY ")
                .append(" AND  \t")
                .append("    A.REF_ID = B.OBJECT_ID ")
                .append(" AND  \t")
                .append("    B.TEXT_TYPE = ? ")
                .append(" AND  \t")
                .append("    B.BLOCK_ID = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(textType);
        params.addParameter(blockId);

        return queryForList(select.toString(), params);
    }

    /**
     * Clears SLIDE_EMBEDDED_REF_ID and SLIDE_ID on the step's data collection rows whose slide
     * link no longer holds. A row qualifies when both columns are set and either the pair has no
     * row in SFCORE_MM_HTREF, or the slide is not among the step's objects in
     * SFPL_STEP_MM_OBJECT_V for the block scope.
     */
    @Override
    public int updateStepDataCollectionsWithNoReferencesToSlide(String planId,
                                                                Number operationKey,
                                                                Number operationUpdateNumber,
                                                                Number dataCollectionStepKey,
                                                                Number dataCollectionStepUpdateNumber,
                                                                Number htRefStepKey,
                                                                Number htRefStepUpdateNumber,
                                                                String blockId,
                                                                String tableLevel) {

        getHtReferenceTextTableName(tableLevel);

        // Step clause built for the HT reference text table
        String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);

        // The OR inside the parentheses makes either failed lookup enough. The two IS NOT NULL
        // checks keep rows without a slide link out of the update.
        StringBuffer updateSql = new StringBuffer()
                .append(" UPDATE SFPL_STEP_DAT_COL ")
                .append(" SET SLIDE_EMBEDDED_REF_ID = NULL, ")
                .append("     SLIDE_ID = NULL ")
                .append(" WHERE PLAN_ID = ? ")
                .append("   AND OPER_KEY = ? ")
                .append("   AND STEP_KEY = ? ")
                .append("   AND STEP_UPDT_NO = ? ")
                .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
                .append("   AND SLIDE_ID IS NOT NULL ")
                .append("   AND ( NOT EXISTS ( \tSELECT\t1 ")
                .append("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
                .append(" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
                .append(" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
                .append(" \tOR NOT EXISTS ( SELECT\t1 FROM  SFPL_STEP_MM_OBJECT_V ")
                .append(" \t\t\t\t\t     WHERE PLAN_ID = ? ")
                .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
                .append(stepClauseForHtReferenceTextTable)
                .append(" \t\t\t\t\t     AND OBJECT_ID = SFPL_STEP_DAT_COL.SLIDE_ID)) ");

        // Four values for the outer filter, then plan, operation and the block-specific keys for
        // the view subquery, which holds the only placeholders inside the OR.
        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        parameters.addParameter(dataCollectionStepKey);
        parameters.addParameter(dataCollectionStepUpdateNumber);
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        addBlockSpecificParameters(parameters, blockId,
                operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber,
                true);

        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Same slide-link cleanup for SFPL_STEP_ITEMS. dataCollectionStepKey and its update number
     * select the part rows here.
     */
    @Override
    public int updateStepPartWithNoReferencesToSlide(String planId,
            Number operationKey, Number operationUpdateNumber,
            Number dataCollectionStepKey,
            Number dataCollectionStepUpdateNumber, Number htRefStepKey,
            Number htRefStepUpdateNumber, String blockId, String tableLevel) {

        getHtReferenceTextTableName(tableLevel);

        // Step clause built for the HT reference text table
        String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);

        ParameterHolder parameters = new ParameterHolder();

        StringBuffer updateSql = new StringBuffer()
                .append(" UPDATE SFPL_STEP_ITEMS ")
                .append(" SET SLIDE_EMBEDDED_REF_ID = NULL, ")
                .append("     SLIDE_ID = NULL ")
                .append(" WHERE PLAN_ID = ? ")
                .append("   AND OPER_KEY = ? ")
                .append("   AND STEP_KEY = ? ")
                .append("   AND STEP_UPDT_NO = ? ")
                .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
                .append("   AND SLIDE_ID IS NOT NULL ")
                .append("   AND ( NOT EXISTS ( \tSELECT\t1 ")
                .append("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
                .append(" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
                .append(" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
                .append(" \tOR NOT EXISTS ( SELECT\t1 FROM  SFPL_STEP_MM_OBJECT_V ")
                .append(" \t\t\t\t\t     WHERE PLAN_ID = ? ")
                .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
                .append(stepClauseForHtReferenceTextTable)
                .append(" \t\t\t\t\t     AND OBJECT_ID = SFPL_STEP_ITEMS.SLIDE_ID)) ");

        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        parameters.addParameter(dataCollectionStepKey);
        parameters.addParameter(dataCollectionStepUpdateNumber);
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        addBlockSpecificParameters(parameters, blockId,
                operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber,
                true);

        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Same cleanup for SFPL_STEP_TOOL, with the same parameter layout.
     */
    @Override
    public int updateStepToolWithNoReferencesToSlide (String planId,
                                                      Number operationKey,
                                                      Number operationUpdateNumber,
                                                      Number dataCollectionStepKey,
                                                      Number dataCollectionStepUpdateNumber,
                                                      Number htRefStepKey,
                                                      Number htRefStepUpdateNumber,
                                                      String blockId,
                                                      String tableLevel)
    {
        getHtReferenceTextTableName(tableLevel);
        String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);

        StringBuffer updateSql = new StringBuffer ()
            .append (" UPDATE SFPL_STEP_TOOL ")
            .append (" SET SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("     SLIDE_ID = NULL ")
            .append (" WHERE PLAN_ID = ? ")
            .append ("   AND OPER_KEY = ? ")
            .append ("   AND STEP_KEY = ? ")
            .append ("   AND STEP_UPDT_NO = ? ")
            .append ("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
            .append ("   AND SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR  NOT EXISTS ( SELECT\t1 FROM  SFPL_STEP_MM_OBJECT_V ")
            .append (" \t\t\t\t\t     WHERE PLAN_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (stepClauseForHtReferenceTextTable)
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFPL_STEP_TOOL.SLIDE_ID)) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter (planId);
        parameters.addParameter (operationKey);
        parameters.addParameter (dataCollectionStepKey);
        parameters.addParameter (dataCollectionStepUpdateNumber);
        parameters.addParameter (planId);
        parameters.addParameter (operationKey);

        addBlockSpecificParameters (parameters, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);

        return update (updateSql.toString(), parameters);
    }

    /**
     * Same cleanup for SFPL_STEP_BUYOFF, where buyoffStepKey and buyoffStepUpdateNumber pick the
     * buyoff rows.
     */
    @Override
    public int updateStepBuyoffWithNoReferencesToSlide (String planId,
                                                        Number operationKey,
                                                        Number operationUpdateNumber,
                                                        Number buyoffStepKey,
                                                        Number buyoffStepUpdateNumber,
                                                        Number htRefStepKey,
                                                        Number htRefStepUpdateNumber,
                                                        String blockId,
                                                        String tableLevel)
    {
        getHtReferenceTextTableName(tableLevel);
        String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);

        StringBuffer updateSql = new StringBuffer ()
            .append (" UPDATE SFPL_STEP_BUYOFF ")
            .append (" SET SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("     SLIDE_ID = NULL ")
            .append (" WHERE PLAN_ID = ? ")
            .append ("   AND OPER_KEY = ? ")
            .append ("   AND STEP_KEY = ? ")
            .append ("   AND STEP_UPDT_NO = ? ")
            .append ("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
            .append ("   AND SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR  NOT EXISTS ( SELECT\t1 FROM  SFPL_STEP_MM_OBJECT_V ")
            .append (" \t\t\t\t\t     WHERE PLAN_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (stepClauseForHtReferenceTextTable)
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFPL_STEP_BUYOFF.SLIDE_ID)) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter (planId);
        parameters.addParameter (operationKey);
        parameters.addParameter (buyoffStepKey);
        parameters.addParameter (buyoffStepUpdateNumber);
        parameters.addParameter (planId);
        parameters.addParameter (operationKey);

        addBlockSpecificParameters (parameters, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);

        return update (updateSql.toString(), parameters);
    }

    /**
     * Order-level slide-link cleanup for SFWID_OPER_DAT_COL. Besides clearing the slide columns it
     * sets ALT_ID to alterationId. The slide must be found in SFWID_OPER_MM_OBJECTS of the same
     * order, operation and step.
     */
    @Override
    public int updateOrderOperDatColWithNoReferenceToSlide (String orderId,
                                                            Number operationKey,
                                                            Number stepKey,
                                                            String alterationId)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    SFWID_OPER_DAT_COL ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_DAT_COL.SLIDE_ID)) ");

        // ALT_ID binds first because it is the SET placeholder. Order, operation and step then
        // bind twice, once for the row filter and once for the multimedia subquery.
        ParameterHolder params = new ParameterHolder();
        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);

            return update (updateSql.toString(), params);
    }

    /**
     * Same order-level cleanup for SFWID_OPER_ITEMS, with the same seven values.
     */
    @Override
    public int updateOrderOperPartWithNoReferenceToSlide (String orderId,
                                                          Number operationKey,
                                                          Number stepKey,
                                                          String alterationId)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    SFWID_OPER_ITEMS ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_ITEMS.SLIDE_ID)) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);

            return update (updateSql.toString(), params);
    }

    /**
     * Same order-level cleanup for SFWID_OPER_TOOL.
     */
    @Override
    public int updateOrderOperToolWithNoReferenceToSlide (String orderId,
                                                          Number operationKey,
                                                          Number stepKey,
                                                          String alterationId)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    SFWID_OPER_TOOL ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_TOOL.SLIDE_ID)) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);

        return update (updateSql.toString(), params);
    }

    /**
     * Same order-level cleanup for SFWID_OPER_BUYOFF.
     */
    @Override
    public int updateOrderOperBuyoffWithNoReferenceToSlide (String orderId, Number operationKey, Number stepKey,
                                                            String alterationId)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    SFWID_OPER_BUYOFF ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_BUYOFF.SLIDE_ID)) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);

        return update (updateSql.toString(), params);
    }

    /**
     * Order-level cleanup for the table named by controlTable, which is spliced into the SQL
     * twice: as the target and as the qualifier of SLIDE_ID in the subquery. Rows are further
     * limited to block ids containing "DISP" in upper case, and to REF_IDs that the discrepancy
     * item's text rows of the given type, object name and prefix reference.
     */
    @Override
    public int updateDiscrepancyWithNoReferenceToSlide (String orderId, Number operationKey, Number stepKey,
                                                        String alterationId, String controlTable,
                                                        String discrepancyId, Number discrepancyLineNumber,
                                                        String textType, String objectName, String urlPrefix)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    " + controlTable + " ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("    AND ( NOT EXISTS (  SELECT  1 ")
            .append ("                    FROM SFCORE_MM_HTREF ")
            .append ("                    WHERE   OBJECT_ID = SLIDE_ID ")
            .append ("                    AND     REF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \t OR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = " + controlTable + ".SLIDE_ID)) ")
            .append ("     AND UPPER(BLOCK_ID) LIKE ? ")
            .append ("    AND REF_ID IN (SELECT REF_ID ")
            .append ("\t\t\t\t\tFROM SFFND_HTREF_DISC_ITEM_TEXT ")
            .append ("                   WHERE DISC_ID = ? ")
            .append ("\t\t\t\t\t  AND DISC_LINE_NO = ? ")
            .append ("\t\t\t\t\t  AND TEXT_TYPE = ? ")
            .append ("\t\t\t\t\t  AND UPPER(OBJECT_NAME) = ? ")
            .append ("\t\t\t\t\t  AND URL_PREFIX = ?)");

        // Thirteen values: ALT_ID, the row filter, the multimedia subquery keys, the "%DISP%"
        // pattern and the five discrepancy item conditions. UPPER(OBJECT_NAME) is compared with
        // objectName as passed, so only an upper-case objectName can match.
        ParameterHolder params = new ParameterHolder();

        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter ("%DISP%");
        params.addParameter (discrepancyId);
        params.addParameter (discrepancyLineNumber);
        params.addParameter (textType);
        params.addParameter (objectName);
        params.addParameter (urlPrefix);

        return update (updateSql.toString(), params);
    }

    /**
     * Lists control sequence numbers, text types and serial and lot ids of embedded controls for
     * one order operation step, newest sequence first. isBuyoff chooses buyoff tags or all other
     * tags. Controls whose record status is one of the open ones are skipped.
     */
    @Override
    public List selectControlSequenceNumber(String orderID, Number operationKey, Number stepKey, String textType, boolean isBuyoff, boolean isOperationPartOfContinuousFlow)
    {
        StringBuffer select = new StringBuffer ()
            .append ("SELECT ")
            .append ("    B.CONTROL_SEQ_NO, ")
            .append ("    B.TEXT_TYPE, ")
            .append ("    A.SERIAL_ID, ")
            .append ("    A.LOT_ID ")
            .append ("FROM ")
            .append ("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
            .append ("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
            .append ("WHERE ")
            .append ("    A.ORDER_ID  = ? AND ")
            .append ("    A.OPER_KEY = ? AND ")
            .append ("    A.STEP_KEY  = ? AND ")
            .append ("    A.ORDER_ID = B.ORDER_ID AND ")
            .append ("    A.OPER_KEY = B.OPER_KEY AND ")
            .append ("    A.CONTROL_ID = B.REF_ID AND ")
            .append ("    A.STEP_KEY = B.STEP_KEY AND ");

        // Both branches emit one placeholder bound to "BUYOFF", so the parameter list is the same
        // whichever way isBuyoff goes.
        if(isBuyoff)
        {
            select.append("    B.TAG_TYPE = ? AND ");
        }
        else
        {
            select.append("    B.TAG_TYPE <> ? AND ");
        }

        select
            .append ("    B.TEXT_TYPE LIKE ? AND ")
            .append ("    A.RELATED_OBJECT_STATUS NOT IN ( ? , ? , ?  ");

        // Outside continuous flow, a fourth excluded status, "PARTIAL", is added. The same flag
        // adds its value below, so the statement binds nine values instead of eight.
        if (!isOperationPartOfContinuousFlow)
        {
            select.append (" ,? ");
        }

        select
            .append (" ) ")
            .append ("ORDER BY CONTROL_SEQ_NO DESC ");

        // Order of values: order, operation, step, tag type, the text type pattern for LIKE, then
        // the three or four excluded statuses.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderID);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter (StringUtils.upperCase("Buyoff"));
        parameters.addParameter(textType);
        parameters.addParameter("PENDING");
        parameters.addParameter("OPEN");
        parameters.addParameter("REOPEN");

        if (!isOperationPartOfContinuousFlow)
        {
            parameters.addParameter(StringUtils.upperCase("Partial"));
        }

        return queryForList(select.toString(), parameters);
    }

    /**
     * Returns true when the serial and lot have an embedded control record for the step whose
     * control sequence number is below the given one and whose status is still PENDING, OPEN,
     * REOPEN or, outside continuous flow, PARTIAL. No tag type filter is applied, so buyoffs and
     * data collections both count.
     */
    @Override
    public boolean selectDataCollectionPriorToBuyoffExists(String orderID, Number operationKey,
                                                           Number controlSequenceNumber, Number stepKey, String textType, String serialId, String lotId, boolean isOperationPartOfContinuousFlow)
    {
        boolean dataCollectionExists = false;

        StringBuffer select = new StringBuffer ()
            .append ("SELECT ")
            .append ("? ")
            .append (getDualTable())
            .append ("WHERE EXISTS ( ")
            .append ("    SELECT ")
            .append ("? ")
            .append ("FROM ")
            .append ("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
            .append ("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
            .append ("WHERE ")
            .append ("    A.ORDER_ID  = ? AND ")
            .append ("    A.OPER_KEY = ? AND ")
            .append ("    A.STEP_KEY  = ? AND ")
            .append ("    A.ORDER_ID = B.ORDER_ID AND ")
            .append ("    A.OPER_KEY = B.OPER_KEY AND ")
            .append ("    A.CONTROL_ID = B.REF_ID AND ")
            .append ("    A.STEP_KEY = B.STEP_KEY AND ")
            .append ("    A.RELATED_OBJECT_STATUS IN ( ? , ? , ? ");

        if (!isOperationPartOfContinuousFlow)
        {
            select.append (" ,? ");
        }
        select
            .append ("  ) AND ")
            .append ("    B.TEXT_TYPE LIKE ? AND ")
            .append ("    A.SERIAL_ID = ? AND ")
            .append ("    A.LOT_ID = ? AND ")
            .append ("    B.CONTROL_SEQ_NO < ? ) ");

        // The status values come before text type, serial, lot and sequence, because the IN list
        // precedes those conditions in the text.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderID);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter("PENDING");
        parameters.addParameter("OPEN");
        parameters.addParameter("REOPEN");

        if (!isOperationPartOfContinuousFlow)
        {
            parameters.addParameter (StringUtils.upperCase("Partial"));
        }

        parameters.addParameter(textType);
        parameters.addParameter(serialId);
        parameters.addParameter(lotId);
        parameters.addParameter(controlSequenceNumber);
        List dataCollectionList = queryForList(select.toString(), parameters);

        if(dataCollectionList.size() > 0)
        {
            dataCollectionExists = true;
        }

        return dataCollectionExists;
    }

	/**
	 * Like selectDataCollectionPriorToBuyoffExists, but limited to TAG_TYPE "BUYOFF". Returns true
	 * when an earlier buyoff of the serial and lot is still in an open status.
	 */
	@Override
	public boolean selectBuyoffPriorToDataCollectionExists(String orderId,
			Number operationKey, Number controlSequenceNumber, Number stepKey,
			String textType, String serialId, String lotId,
			boolean isOperationPartOfContinuousFlow)
	{
		boolean dataCollectionExists = false;
		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ")
				.append("FROM ")
				.append("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
				.append("WHERE ").append("    A.ORDER_ID  = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY  = ? AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.CONTROL_ID = B.REF_ID AND ")
				.append("    A.STEP_KEY = B.STEP_KEY AND ")
				.append("    B.TAG_TYPE = ? AND ")
				.append("    A.RELATED_OBJECT_STATUS IN ( ? , ? , ? ");

		if (!isOperationPartOfContinuousFlow)
		{
			select.append(" ,? ");
		}

		select.append("  ) AND ").append("    B.TEXT_TYPE LIKE ? AND ")
				.append("    A.SERIAL_ID = ? AND ").append("    A.LOT_ID = ? AND ")
				.append("    B.CONTROL_SEQ_NO < ? ) ");

		// The tag type binds right after the step key, ahead of the status list, matching the
		// placeholder order.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(StringUtils.upperCase("Buyoff"));
		parameters.addParameter("PENDING");
		parameters.addParameter("OPEN");
		parameters.addParameter("REOPEN");

		if (!isOperationPartOfContinuousFlow)
		{
			parameters.addParameter(StringUtils.upperCase("Partial"));
		}

		parameters.addParameter(textType);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(controlSequenceNumber);

		List dataCollectionList = queryForList(select.toString(), parameters);

		if (dataCollectionList.size() > 0)
		{
			dataCollectionExists = true;
		}

		return dataCollectionExists;
	}

	/**
	 * Returns true when the operation has any embedded control whose text type matches the LIKE
	 * pattern. With a null stepKey the step condition is omitted and every step of the operation
	 * is searched.
	 */
	@Override
	public boolean selectDataCollectionOrBuyoffExistsInBlock(String orderId,
			Number operationKey, Number stepKey, String textType)
	{
		boolean dcBuyoffExists = false;
		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ")
				.append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ")
				.append("WHERE ").append("    ORDER_ID  = ? AND ")
				.append("    OPER_KEY = ? ");

		// The SQL and its parameter are added under the same null check, so their counts stay
		// equal.
		if (stepKey != null)
		{
			select.append(" AND STEP_KEY = ? ");
		}
		select.append("  AND TEXT_TYPE LIKE ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);

		if (stepKey != null)
		{
			parameters.addParameter(stepKey);
		}

		parameters.addParameter(textType);

		List dcBuyoffList = queryForList(select.toString(), parameters);

		if (dcBuyoffList.size() > 0)
		{
			dcBuyoffExists = true;
		}

		return dcBuyoffExists;
	}

	/**
	 * Returns true when the step has a control record of the text type whose status is not
	 * PENDING, OPEN, REOPEN or, outside continuous flow, PARTIAL; in other words, a record that
	 * has reached some other status.
	 */
	@Override
	public boolean selectDataCollectionOrBuyoffExistsWithFinalStatus(
			String orderId, Number operationKey, Number stepKey, String textType,
			boolean isOperationPartOfContinuousFlow)
	{
		boolean dcBuyoffFinalStatusExists = false;
		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ")
				.append("FROM ")
				.append("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
				.append("WHERE ").append("    A.ORDER_ID  = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY = ? AND ")
				.append("    B.TEXT_TYPE LIKE ? AND ")
				.append("    A.RELATED_OBJECT_STATUS  NOT IN (?, ?, ? ");

		if (!isOperationPartOfContinuousFlow)
		{
			select.append(" ,? ");
		}
		select.append(" ) AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.STEP_KEY = B.STEP_KEY AND  ")
				.append("    A.CONTROL_ID = B.REF_ID ) ");

		// The text type binds before the statuses, because its LIKE condition precedes the NOT IN
		// list in this statement.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		parameters.addParameter("PENDING");
		parameters.addParameter("OPEN");
		parameters.addParameter("REOPEN");

		if (!isOperationPartOfContinuousFlow)
		{
			parameters.addParameter(StringUtils.upperCase("Partial"));
		}

		List dcBuyoffFinalStatusList = queryForList(select.toString(), parameters);

		if (dcBuyoffFinalStatusList.size() > 0)
		{
			dcBuyoffFinalStatusExists = true;
		}

		return dcBuyoffFinalStatusExists;
	}

	/**
	 * Returns true when the order operation has a description row for any step key other than the
	 * given one.
	 */
	@Override
	public boolean selectStepsExists(String orderId, Number operationKey,
			Number stepKey)
	{
		boolean stepsExists = false;
		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
				.append("    SFWID_OPER_DESC ").append("WHERE ")
				.append("    ORDER_ID  = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY <> ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		List stepsList = queryForList(select.toString(), parameters);

		if (stepsList.size() > 0)
		{
			stepsExists = true;
		}

		return stepsExists;
	}

	/**
	 * Returns true when the order has a row with a non-null ALT_STATUS: in SFWID_ORDER_DESC when
	 * isOrderAlt is set, otherwise in SFWID_OPER_DESC. Three values are bound in either case.
	 */
	@Override
	public boolean selectOrderOrOperAlterationExists(String orderId,
			boolean isOrderAlt)
	{
		boolean alterationExists = false;

		StringBuffer select = new StringBuffer();

		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ");

		if (isOrderAlt)
		{
			select.append("    SFWID_ORDER_DESC ");
		}
		else
		{
			select.append("    SFWID_OPER_DESC ");
		}

		select.append("WHERE ").append("    ORDER_ID  = ? AND ")
				.append("    ALT_STATUS IS NOT NULL ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);

		List alterationList = queryForList(select.toString(), parameters);

		if (alterationList.size() > 0)
		{
			alterationExists = true;
		}

		return alterationExists;
	}

	/**
	 * Returns the highest CONTROL_SEQ_NO with its STEP_RANKER for one step and text type pattern.
	 * The grouping yields one row per ranker, and queryForMap takes the result as a single row.
	 */
	@Override
	public Map selectMaximumControlSequenceNumberAndStepRanker(String orderId,
			Number operationKey, Number stepKey, String textType)
	{
		StringBuffer select = new StringBuffer();
		select.append("SELECT ").append(
				"    MAX(CONTROL_SEQ_NO) AS MAX_CONTROL_SEQ_NO, ")
				.append("    STEP_RANKER ").append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ").append("WHERE ")
				.append("    ORDER_ID  = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ").append("    TEXT_TYPE  LIKE ? ")
				.append("    GROUP BY STEP_RANKER ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		return queryForMap(select.toString(), parameters);

	}

	/**
	 * Returns, per step key, the highest control sequence number among the operation's controls
	 * that satisfy the OR condition, ordered ascending by that maximum through ORDER BY 1.
	 */
	@Override
	public List selectStepKeyAndControlSequenceNumber(String orderId,
			Number operationKey, Number controlSequnceNumber, Number stepRanker,
			boolean isLastBlock)
	{
		StringBuffer select = new StringBuffer();
		select.append("SELECT ").append(
				"    MAX(CONTROL_SEQ_NO) AS MAX_CONTROL_SEQ_NO, ")
				.append("    STEP_KEY ").append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ").append("WHERE ")
				.append("    ORDER_ID  = ? AND ")
				.append("    OPER_KEY = ? AND ")
				.append("    ( ");

		// For a block that is not the last, the given control sequence number itself also
		// qualifies. For the last block, only later rankers and the step -1 rows remain.
		if (!isLastBlock)
		{
			select.append("    CONTROL_SEQ_NO  =  ? OR ");
		}

		// Later step rankers always qualify, as do controls with STEP_KEY -1 whose TEXT_TYPE does
		// not start with HEADER. The HEADER pattern is a literal in the SQL and takes no
		// parameter.
		select.append("    STEP_RANKER > ? OR ").append(
				"    (STEP_KEY = -1 AND TEXT_TYPE NOT LIKE 'HEADER%') ) ").append(
				"GROUP BY STEP_KEY ").append("    ORDER BY 1 ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		if (!isLastBlock)
		{
			parameters.addParameter(controlSequnceNumber);
		}

		parameters.addParameter(stepRanker);

		return queryForList(select.toString(), parameters);
	}

	/**
	 * Returns true when the operation has embedded controls in any step other than the given one.
	 */
	@Override
	public boolean selectDCOrBuyoffExistsInBody(String orderId,
			Number operationKey, Number stepKey)
	{
		boolean stepsExistsInBody = false;
		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ").append("WHERE ")
				.append("    ORDER_ID  = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY <> ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		List stepsList = queryForList(select.toString(), parameters);

		if (stepsList.size() > 0)
		{
			stepsExistsInBody = true;
		}

		return stepsExistsInBody;
	}

	/**
	 * Returns true when some control record of the operation in another step has a status outside
	 * PENDING, OPEN, REOPEN and, outside continuous flow, PARTIAL.
	 */
	@Override
	public boolean selectDCOrBuyoffExistsInBodyWithFinalStatus(String orderId,
			Number operationKey, Number stepKey,
			boolean isOperationPartOfContinuousFlow)
	{
		boolean dcBuyoffFinalStatusExistsInBody = false;

		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ")
				.append("FROM ")
				.append("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
				.append("WHERE ").append("    A.ORDER_ID  = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY <> ? AND ")
				.append("    A.RELATED_OBJECT_STATUS  NOT IN (?, ?, ? ");

		if (!isOperationPartOfContinuousFlow)
		{
			select.append(" ,? ");
		}
		select.append(" ) AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.STEP_KEY = B.STEP_KEY AND  ")
				.append("    A.CONTROL_ID = B.REF_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		parameters.addParameter("PENDING");
		parameters.addParameter("OPEN");
		parameters.addParameter("REOPEN");

		if (!isOperationPartOfContinuousFlow)
		{
			parameters.addParameter(StringUtils.upperCase("Partial"));
		}

		List dcBuyoffFinalStatusList = queryForList(select.toString(), parameters);

		if (dcBuyoffFinalStatusList.size() > 0)
		{
			dcBuyoffFinalStatusExistsInBody = true;
		}

		return dcBuyoffFinalStatusExistsInBody;
	}

	/**
	 * Returns the CONTROL_SEQ_NO of one embedded control identified by step, text type pattern and
	 * REF_ID, read as a Number.
	 */
	@Override
	public Number selectCurrentControlSequenceNumber(String orderId,
			Number operationKey, Number stepKey, String textType, String referenceId)
	{
		StringBuffer select = new StringBuffer();
		select.append("SELECT ").append("    CONTROL_SEQ_NO  ").append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ").append("WHERE ")
				.append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY =  ? AND ").append("    TEXT_TYPE  LIKE ? AND ")
				.append("    REF_ID = ?  ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		parameters.addParameter(referenceId);

		return (Number) queryForObject(select.toString(), parameters, Number.class);
	}

	/**
	 * Finds slide and CAD drawing references of an operation or step whose REF_ID matches the LIKE
	 * pattern and whose URL_SUFFIX and text type match. Returns OBJECT_ID, URL_PREFIX and
	 * URL_PARAMS for each.
	 */
	@Override
	public List selectHtReferenceTextForDuplicateSlide(String tableLevel,
			String planId, Number operationKey, Number operationUpdateNumber,
			Number stepKey, Number stepUpdateNumber, String blockId, String textType,
			String referenceIdExpression, String urlSuffix)
	{
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClause = getStepClause(blockId, true);

		StringBuffer select = new StringBuffer();

		select.append("SELECT ").append("  OBJECT_ID, URL_PREFIX, URL_PARAMS ")
				.append("  FROM " + tableName).append("  WHERE REF_ID LIKE ? ")
				.append("  AND PLAN_ID  = ? ").append("  AND OPER_KEY  = ? ")

				.append(stepClause).append("  AND URL_SUFFIX = ? ")
				.append("  AND TEXT_TYPE = ? ").append("  AND OBJECT_TYPE IN (?, ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceIdExpression);
		params.addParameter(planId);
		params.addParameter(operationKey);

		addBlockSpecificParameters(params, blockId, operationUpdateNumber, stepKey,
				stepUpdateNumber, true);

		// Suffix and text type follow the block-specific keys, and the two object types fill the
		// final IN list.
		params.addParameter(urlSuffix);
		params.addParameter(textType);
		params.addParameter("SLIDE");
		params.addParameter("CADDRAWING");

		return queryForList(select.toString(), params);
	}

	/**
	 * Delete all embedded objects of the given object through a stored
	 * procedure.
	 * 
	 * @param objectId
	 *            the id of the object
	 * @param userName
	 *            the user performing the delete
	 */
	@Override
	public void deleteAllEmbeddedObject(String objectId, String userName)
	{
		// The values are copied into final locals so the anonymous callback below can capture
		// them. Java requires captured locals to be final or, from Java 8, effectively final.
		final String fObjectId = objectId;
		final String fUserName = userName;

		// Calls the stored procedure SFCORE_MM_OBJ_DEL_ALL_EMBD_OBJ through a callable statement.
		// The callback returns null, and nothing is read back.
		getJdbcTemplate().execute("{call SFCORE_MM_OBJ_DEL_ALL_EMBD_OBJ(?,?)}",
				new CallableStatementCallback()
				{

					public Object doInCallableStatement(CallableStatement cs)
							throws SQLException, DataAccessException
					{
						// The user name is bound as the first procedure argument and the object id
						// as the second, the reverse of this method's parameter order.
						cs.setString(1, fUserName);

						cs.setString(2, fObjectId);
						cs.execute();
						return null;
					}
				});
	}

	/**
	 * Returns ACQUIRE_EXPRESS of one multimedia object as a string.
	 */
	@Override
	public String selectObjectDetail(String objectId)
	{
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ")
				.append("    ACQUIRE_EXPRESS ").append("FROM  ")
				.append("    SFCORE_MM_OBJECT ").append("WHERE ")
				.append("    OBJECT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(objectId);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Delete html reference text from specified operation or step of a plan
	 * 
	 * @param planId
	 *            the planId of text entry to be deleted
	 * @param operationKey
	 *            the operationKey of text entry to be deleted
	 * @param operationUpdateNumber
	 *            the operationUpdateNumber of text entry to be deleted
	 * @param stepKey
	 *            the stepKey of text entry to be deleted
	 * @param stepUpdateNumber
	 *            the stepUpdateNumber of text entry to be deleted
	 * @param blockId
	 *            the text block of the entry
	 * @param tableLevel
	 *            representing the table level required
	 * @param urlSuffix
	 *            the url suffix of text entry to be deleted
	 * @param objectId
	 *            the object id of text entry to be deleted
	 */
	public int deleteHtReferenceText(String planId, Number operationKey,
			Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
			String blockId, String tableLevel, String urlSuffix, String objectId)
	{
		// Removes reference rows of an operation or step whose URL_SUFFIX and OBJECT_ID match,
		// regardless of block or text type. The block id only selects which keys scope the rows.
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClause = getStepClause(blockId, true);

		StringBuffer delete = new StringBuffer();

		delete.append("DELETE \tFROM " + tableName).append("  WHERE \tPLAN_ID  = ? ")
				.append("  AND \t\tOPER_KEY  = ? ").append(stepClause)
				.append("  AND \t\tURL_SUFFIX = ? ").append("  AND \t\tOBJECT_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);

		addBlockSpecificParameters(params, blockId, operationUpdateNumber, stepKey,
				stepUpdateNumber, true);

		params.addParameter(urlSuffix);
		params.addParameter(objectId);

		return delete(delete.toString(), params);
	}

	/**
	 * Update specified html reference text
	 */
	@Override
	public int updateOperationHtReferenceText(String urlPrefix, String urlParams,
			String referenceId, String planId, Number operationKey,
			Number operationUpdateNumber, String textType, String action,
			String updateUserId)
	{
		// Updates URL_PREFIX and URL_PARAMS of an operation reference and sets URL_SUFFIX to
		// "N/A". Passing null as objectId keeps OBJECT_ID out of the SET clause, so its value is
		// left unchanged.
		Map updateColumnNameAndValue = new HashMap();
		updateColumnNameAndValue.put("URL_PREFIX",
				urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS",
				urlParams);
		updateColumnNameAndValue.put("URL_SUFFIX",
				"N/A");

		Map whereClauseColumnNameAndValue = new HashMap();
		whereClauseColumnNameAndValue.put(
				"PLAN_ID", planId);
		whereClauseColumnNameAndValue.put(
				"OPER_KEY", operationKey);
		whereClauseColumnNameAndValue.put(
				"OPER_UPDT_NO",
				operationUpdateNumber);

		return updateHtReferenceTextObjectId(null, referenceId, textType, action,
				updateUserId,
				"SFFND_HTREF_OPER_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}

	/**
	 * Step counterpart. It also writes "N/A" to URL_SUFFIX and matches on REF_ID, text type and
	 * the four step keys.
	 */
	@Override
	public int updateStepHtReferenceText(String urlPrefix, String urlParams,
			String referenceId, String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String textType, String action,
			String updateUserId)
	{
		Map updateColumnNameAndValue = new HashMap();
		updateColumnNameAndValue.put("URL_PREFIX",
				urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS",
				urlParams);
		updateColumnNameAndValue.put("URL_SUFFIX",
				"N/A");

		Map whereClauseColumnNameAndValue = new HashMap();
		whereClauseColumnNameAndValue.put(
				"PLAN_ID", planId);
		whereClauseColumnNameAndValue.put(
				"OPER_KEY", operationKey);
		whereClauseColumnNameAndValue.put(
				"STEP_KEY", stepKey);
		whereClauseColumnNameAndValue.put(
				"STEP_UPDT_NO", stepUpdateNumber);

		return updateHtReferenceTextObjectId(null, referenceId, textType, action,
				updateUserId,
				"SFFND_HTREF_STEP_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}

	/**
	 * Delete html reference text from specified operation or step of order
	 * 
	 * @param orderId
	 *            the orderId of text entry to be deleted
	 * @param operationKey
	 *            the operationKey of text entry to be deleted
	 * @param stepKey
	 *            the stepKey of text entry to be deleted
	 * @param urlSuffix
	 *            the url suffix of text entry to be deleted
	 * @param objectId
	 *            the object id of object
	 */
	public int deleteHtReferenceText(String orderId, Number operationKey,
			Number stepKey, String urlSuffix, String objectId)
	{
		// Removes order operation reference rows of one step whose URL_SUFFIX and OBJECT_ID match,
		// in every block and text type.
		StringBuffer delete = new StringBuffer();

		delete.append(" DELETE FROM \tSFFND_HTREF_WID_OPER_TEXT ")
				.append(" WHERE \t\tORDER_ID\t= ? ")
				.append(" AND  \t\t\tOPER_KEY    = ? ")
				.append(" AND  \t\t\tSTEP_KEY    = ? ")
				.append(" AND  \t\t\tURL_SUFFIX    = ? ")
				.append(" AND  \t\t\tOBJECT_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(urlSuffix);
		params.addParameter(objectId);

		return delete(delete.toString(), params);
	}

	/**
	 * return object id, url prefix and url params of the slides and CAD
	 * drawings matching the reference id expression
	 */
	@Override
	public List selectHtReferenceTextForDuplicateSlide(String orderId,
			Number operationKey, Number stepKey, String textType,
			String referenceIdExpression, String urlSuffix)
	{

		// Order operation counterpart of the duplicate slide lookup, with the same columns and
		// pattern rules, keyed by order, operation and step.
		StringBuffer select = new StringBuffer();

		select.append("SELECT ").append("  OBJECT_ID, URL_PREFIX, URL_PARAMS ")
				.append("  FROM SFFND_HTREF_WID_OPER_TEXT ")
				.append("  WHERE REF_ID LIKE ? ").append("  AND ORDER_ID  = ? ")
				.append("  AND OPER_KEY  = ? ").append("  AND STEP_KEY  = ? ")
				.append("  AND URL_SUFFIX = ? ").append("  AND TEXT_TYPE = ? ")
				.append("  AND OBJECT_TYPE IN (?, ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceIdExpression);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(urlSuffix);
		params.addParameter(textType);
		params.addParameter("SLIDE");
		params.addParameter("CADDRAWING");

		return queryForList(select.toString(), params);
	}

    /**
     * Updates an order operation reference row, writing "N/A" to URL_SUFFIX. Because objectId is
     * null, OBJECT_ID keeps its value.
     */
    @Override
    public int updateWidOperationHtReferenceText(final String urlPrefix,
			final String urlParams, final String referenceId,
			final String orderId, final Number operationKey,
			final Number stepKey, final String textType,
			final String action, final String updateUserId) {

		// Defining the two maps necessary to be passed to the impl
		final Map updateColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_WID_OPER_TEXT]
		updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS", urlParams);
		updateColumnNameAndValue.put("URL_SUFFIX", "N/A");

		final Map whereClauseColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_WID_OPER_TEXT]
		whereClauseColumnNameAndValue.put("ORDER_ID", orderId);
		whereClauseColumnNameAndValue.put("OPER_KEY", operationKey);
		whereClauseColumnNameAndValue.put("STEP_KEY", stepKey);

		return updateHtReferenceTextObjectId(null, referenceId, textType,
				action, updateUserId, "SFFND_HTREF_WID_OPER_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}

    @Override
    public List selectMultimediaHtReferenceWithNoReference(final String planId, final Number operationKey, final Number operationUpdateNumber,
    		final  Number stepKey, final  Number stepUpdateNumber,
    		final Number htRefStepKey,final Number htRefStepUpdateNumber,
    		final String blockId, final String tableLevel){
    	
    	// Plan version of the multimedia check. Returns the slide id and embedded reference id of
    	// buyoff, data collection, tool and item rows of the step that have a slide link but whose
    	// REF_ID no reference row of the level table points to. UNION removes duplicate pairs
    	// across the four tables.
    	String tableName = getHtReferenceTextTableName(tableLevel);
    	String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
    	
    	 StringBuffer select = new StringBuffer()
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFPL_STEP_BUYOFF ")
         .append("  WHERE \t\tPLAN_ID = ? ")
         .append("  AND \t\t\tOPER_KEY = ? ")
         .append("  AND\t\t\tSTEP_KEY = ? ")
         .append("  AND\t\t\tSTEP_UPDT_NO = ? ")
         .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
          .append("   AND SLIDE_ID IS NOT NULL ")
          .append("  AND NOT EXISTS ( SELECT 1 FROM ")
          .append(tableName)
          .append("  \t\t\t\t\tWHERE \tPLAN_ID =  ? ")
          .append("  \t\t\t\t\tAND \tOPER_KEY = ? ")
          .append(stepClauseForHtReferenceTextTable)
          .append("  \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_BUYOFF.REF_ID ) ")
          .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFPL_STEP_DAT_COL ")
         .append("  WHERE \t\tPLAN_ID = ? ")
         .append("  AND \t\t\tOPER_KEY = ? ")
         .append("  AND\t\t\tSTEP_KEY = ? ")
         .append("  AND\t\t\tSTEP_UPDT_NO = ? ")
         .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
          .append("   AND SLIDE_ID IS NOT NULL ")
          .append("  AND NOT EXISTS ( SELECT 1 FROM ")
          .append(tableName)
          .append("  \t\t\t\t\tWHERE \tPLAN_ID =  ? ")
          .append("  \t\t\t\t\tAND \tOPER_KEY = ? ")
          .append(stepClauseForHtReferenceTextTable)
          .append("  \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_DAT_COL.REF_ID ) ")
          .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFPL_STEP_TOOL ")
         .append("  WHERE \t\tPLAN_ID = ? ")
         .append("  AND \t\t\tOPER_KEY = ? ")
         .append("  AND\t\t\tSTEP_KEY = ? ")
         .append("  AND\t\t\tSTEP_UPDT_NO = ? ")
         .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
          .append("   AND SLIDE_ID IS NOT NULL ")
          .append("  AND NOT EXISTS ( SELECT 1 FROM ")
          .append(tableName)
          .append("  \t\t\t\t\tWHERE \tPLAN_ID =  ? ")
          .append("  \t\t\t\t\tAND \tOPER_KEY = ? ")
          .append(stepClauseForHtReferenceTextTable)
          .append("  \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_TOOL.REF_ID ) ")
          .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFPL_STEP_ITEMS ")
         .append("  WHERE \t\tPLAN_ID = ? ")
         .append("  AND \t\t\tOPER_KEY = ? ")
         .append("  AND\t\t\tSTEP_KEY = ? ")
         .append("  AND\t\t\tSTEP_UPDT_NO = ? ")
         .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
          .append("   AND SLIDE_ID IS NOT NULL ")
          .append("  AND NOT EXISTS ( SELECT 1 FROM ")
          .append(tableName)
          .append("  \t\t\t\t\tWHERE \tPLAN_ID =  ? ")
          .append("  \t\t\t\t\tAND \tOPER_KEY = ? ")
          .append(stepClauseForHtReferenceTextTable)
          .append("  \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_ITEMS.REF_ID ) ");
          
          
          // Each of the four branches needs its own set of values in the same order: four step
          // filters, then plan, operation and the block-specific keys for its NOT EXISTS. That is
          // six to eight values per branch.
          ParameterHolder params = new ParameterHolder();
          // For each of the SQLs
          params.addParameter(planId);
          params.addParameter(operationKey);
          params.addParameter(stepKey);
          params.addParameter(stepUpdateNumber);
          // Parameters for the not exists clause
          params.addParameter(planId);
          params.addParameter(operationKey);
          addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
          
          params.addParameter(planId);
          params.addParameter(operationKey);
          params.addParameter(stepKey);
          params.addParameter(stepUpdateNumber);
          // Parameters for the not exists clause
          params.addParameter(planId);
          params.addParameter(operationKey);
          addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
          
          params.addParameter(planId);
          params.addParameter(operationKey);
          params.addParameter(stepKey);
          params.addParameter(stepUpdateNumber);
          // Parameters for the not exists clause
          params.addParameter(planId);
          params.addParameter(operationKey);
          addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
          
          params.addParameter(planId);
          params.addParameter(operationKey);
          params.addParameter(stepKey);
          params.addParameter(stepUpdateNumber);
          // Parameters for the not exists clause
          params.addParameter(planId);
          params.addParameter(operationKey);
          addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
          

          return queryForList(select.toString(), params);
    }	

    /**
	 * Queries for multimedia tool/buyoff/data collection/item 
	 * REFS of an order operation step that do not have corresponding
	 * hypertext references.
	 */
    @Override
    public List selectMultimediaHtReferenceWithNoReference(
    		final String orderId, final Number operationKey, final Number stepKey){
    	 // Order version over SFWID_OPER_DAT_COL, SFWID_OPER_BUYOFF, SFWID_OPER_TOOL and
    	 // SFWID_OPER_ITEMS, checked against the SFFND_HTREF_WID_OPER_TEXT rows of the same step.
    	 StringBuffer select = new StringBuffer()
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFWID_OPER_DAT_COL ")
         .append("  WHERE  ORDER_ID = ? AND ")
         .append("  OPER_KEY = ? AND ")
         .append("  STEP_KEY = ? AND ")
         .append("  SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
         .append("  SLIDE_ID IS NOT NULL AND ")
         .append("  NOT EXISTS ( SELECT 1 FROM SFFND_HTREF_WID_OPER_TEXT ")
         .append(" \t\t\t\t\t     WHERE ORDER_ID = ? ")
         .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
         .append(" \t\t\t\t\t     AND STEP_KEY = ? ")
         .append("  \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_DAT_COL.REF_ID ) ")
         .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFWID_OPER_BUYOFF ")
         .append("  WHERE  ORDER_ID = ? AND ")
         .append("    OPER_KEY = ? AND ")
         .append("    STEP_KEY = ? AND ")
         .append("   SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
         .append("   SLIDE_ID IS NOT NULL AND ")
         .append("  NOT EXISTS ( SELECT 1 FROM SFFND_HTREF_WID_OPER_TEXT ")
         .append(" \t\t\t\t\t     WHERE ORDER_ID = ? ")
         .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
         .append(" \t\t\t\t\t     AND STEP_KEY = ? ")
         .append("  \t\t\t\t\tAND \tOBJECT_ID = SFWID_OPER_BUYOFF.REF_ID ) ")
         .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFWID_OPER_TOOL ")
         .append("  WHERE  ORDER_ID = ? AND ")
         .append("    OPER_KEY = ? AND ")
         .append("    STEP_KEY = ? AND ")
         .append("   SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
         .append("   SLIDE_ID IS NOT NULL AND ")
         .append("  NOT EXISTS ( SELECT 1 FROM SFFND_HTREF_WID_OPER_TEXT ")
         .append(" \t\t\t\t\t     WHERE ORDER_ID = ? ")
         .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
         .append(" \t\t\t\t\t     AND STEP_KEY = ? ")
         .append("  \t\t\t\t\tAND \tOBJECT_ID = SFWID_OPER_TOOL.REF_ID ) ")
         .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFWID_OPER_ITEMS ")
         .append("  WHERE  ORDER_ID = ? AND ")
         .append("    OPER_KEY = ? AND ")
         .append("    STEP_KEY = ? AND ")
         .append("   SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
         .append("   SLIDE_ID IS NOT NULL AND ")
         .append("  NOT EXISTS ( SELECT 1 FROM SFFND_HTREF_WID_OPER_TEXT ")
         .append(" \t\t\t\t\t     WHERE ORDER_ID = ? ")
         .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
         .append(" \t\t\t\t\t     AND STEP_KEY = ? ")
         .append("  \t\t\t\t\tAND \tOBJECT_ID = SFWID_OPER_ITEMS.REF_ID ) ");
          
         // Every branch takes the same six values, so a loop of four adds all twenty-four in
         // placeholder order.
         ParameterHolder params = new ParameterHolder();
         // For each of the SQLs
         for (int index =0; index<4;index++)
         {
        	 params.addParameter(orderId);
             params.addParameter(operationKey);
             params.addParameter(stepKey);
             // Another orderId, operationKey and stepKey for the not exists clause
             params.addParameter(orderId);
             params.addParameter(operationKey);
             params.addParameter(stepKey);
         }
         return queryForList(select.toString(), params);
    }

    @Override
    public List selectHtReferenceTextForDuplicateSlide(
			final String planId, final Number planUpdateNumber,
			final String textType, final String referenceIdExpression,
			final String urlSuffix) {

		// Plan-level duplicate slide lookup on SFFND_HTREF_PLAN_TEXT by plan update, suffix and
		// text type. The column names are appended as separate pieces, but the resulting text has
		// the usual "COLUMN  = ?" form.
		StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("  OBJECT_ID, URL_PREFIX, URL_PARAMS ")
            .append("  FROM SFFND_HTREF_PLAN_TEXT ")
            .append("  WHERE REF_ID LIKE ? ")
            .append("  AND ")
            .append("PLAN_ID")
            .append("  = ? ")
            .append("  AND ")
            .append("PLAN_UPDT_NO")
            .append("  = ? ")
            .append("  AND ")
            .append("URL_SUFFIX")
            .append(" = ? ")
            .append("  AND ")
            .append("TEXT_TYPE")
            .append(" = ? ")
            .append("  AND OBJECT_TYPE IN (?, ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceIdExpression);
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(urlSuffix);
		params.addParameter(textType);
		params.addParameter("SLIDE");
		params.addParameter("CADDRAWING");
		
		return queryForList(select.toString(), params);
	}

    /**
     * Updates a row of SFFND_HTREF_PLAN_TEXT keyed by plan and plan update, writing URL_SUFFIX
     * "N/A". OBJECT_ID is untouched because objectId is null.
     */
    @Override
    public int updateOperationHtReferenceText(
			final String urlPrefix, final String urlParams,
			final String referenceId, final String planId,
			final Number planUpdateNumber, final String textType,
			final String action, final String updateUserId) {

		// Defining the two maps necessary to be passed to the impl
		final Map updateColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_PLAN_TEXT]
		updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS", urlParams);
		updateColumnNameAndValue.put("URL_SUFFIX", "N/A");

		final Map whereClauseColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_PLAN_TEXT]
		whereClauseColumnNameAndValue.put("PLAN_ID", planId);
		whereClauseColumnNameAndValue.put("PLAN_UPDT_NO", planUpdateNumber);

		return updateHtReferenceTextObjectId(null, referenceId, textType,
				action, updateUserId, "SFFND_HTREF_PLAN_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}

    /**
     * Removes plan reference rows of one plan update that have the given URL_SUFFIX and OBJECT_ID.
     */
    public int deleteHtReferenceText(
			final String planId, final Number planUpdateNumber,
			final String urlSuffix, final String objectId) {

		StringBuffer delete = new StringBuffer()
	    .append("DELETE FROM SFFND_HTREF_PLAN_TEXT ")
	     .append("  WHERE \t")
	     .append("PLAN_ID")
	     .append("  = ? ")
	     .append("  AND \t\t")
	     .append("PLAN_UPDT_NO")
	     .append("  = ? ")
	     .append("  AND \t\t")
	     .append("URL_SUFFIX")
	     .append(" = ? ")
	     .append("  AND \t\t")
	     .append("OBJECT_ID")
	     .append(" = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(urlSuffix);
		params.addParameter(objectId);

		return delete(delete.toString(), params);
	} 

    @Override
    public List selectHtReferenceTextForDuplicateSlide(
			final String orderId, final String textType,
			final String referenceIdExpression, final String urlSuffix) {

		 // Order-level duplicate slide lookup on SFFND_HTREF_ORDER_TEXT. ALT_ID is not filtered,
		 // so matches from every alteration are returned.
		 StringBuffer select = new StringBuffer()
		    .append("SELECT ")
		    .append("  OBJECT_ID, URL_PREFIX, URL_PARAMS ")
	        .append("  FROM SFFND_HTREF_ORDER_TEXT ")
	        .append("  WHERE REF_ID LIKE ? ")
	        .append("  AND ")
	        .append("ORDER_ID")
	        .append("  = ? ")
	        .append("  AND ")
	        .append("URL_SUFFIX")
	        .append(" = ? ")
	        .append("  AND ")
	        .append("TEXT_TYPE")
	        .append(" = ? ")
	        .append("  AND OBJECT_TYPE IN (?, ?) ");

		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(referenceIdExpression);
		 params.addParameter(orderId);
		 params.addParameter(urlSuffix);
		 params.addParameter(textType);
		 params.addParameter("SLIDE");
		 params.addParameter("CADDRAWING");

		 return queryForList(select.toString(), params);
	}

    @Override
    public List selectOrderText(final String orderId, final String textType) {

		 // Returns TEXT of one text type from SFWID_ORDER_TEXT for the order.
		 StringBuffer select = new StringBuffer()
	    	.append(" SELECT ")
	    	.append("    TEXT ")
	    	.append(" FROM  ")
	    	.append("    SFWID_ORDER_TEXT ")
	    	.append(" WHERE  ")
	    	.append("    ORDER_ID = ? ")
	    	.append(" AND  ")
	    	.append("    TEXT_TYPE = ? ");

		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(orderId);
		 params.addParameter(textType);

		 return queryForList(select.toString(), params);
	}

    /**
     * Updates SFFND_HTREF_ORDER_TEXT rows keyed by ORDER_ID, REF_ID and text type, writing "N/A"
     * to URL_SUFFIX, with OBJECT_ID left as it is.
     */
    @Override
    public int updateWidOperationHtReferenceText(
			final String urlPrefix, final String urlParams,
			final String referenceId, final String orderId,
			final String textType, final String action,
			final String updateUserId) {

		// Defining the two maps necessary to be passed to the impl
		final Map updateColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_ORDER_TEXT]
		updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS", urlParams);
		updateColumnNameAndValue.put("URL_SUFFIX", "N/A");

		final Map whereClauseColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_ORDER_TEXT]
		whereClauseColumnNameAndValue.put("ORDER_ID", orderId);

		return updateHtReferenceTextObjectId(null, referenceId, textType,
				action, updateUserId, "SFFND_HTREF_ORDER_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}

    public int deleteHtReferenceText(
			final String orderId, final String urlSuffix,
			final String objectId) {

		 // Removes order reference rows that have the given URL_SUFFIX and OBJECT_ID.
		 StringBuffer delete = new StringBuffer()
	    	.append(" DELETE FROM SFFND_HTREF_ORDER_TEXT ")
	    	.append(" WHERE \t\t")
	    	.append("ORDER_ID")
	    	.append("\t= ? ")
	    	.append(" AND  \t\t\t")
	    	.append("URL_SUFFIX")
	    	.append("    = ? ")
	    	.append(" AND  \t\t\t")
	    	.append("OBJECT_ID")
	    	.append(" = ? ");

		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(orderId);
		 params.addParameter(urlSuffix);
		 params.addParameter(objectId);

		 return delete(delete.toString(), params);
	}

    @Override
    public boolean selectPlanUnaccessibleTools(final String planId, 
    		final Number operationKey, final Number stepKey, 
    		final Number stepUpdateNumber, 
    		final String referenceId) {
    	
    	// Sub-query matching a referenced tool against SFFND_TOOL
    	final String subQueryForAccessibility = 
    		"SELECT ? FROM SFFND_TOOL B " +
    		"       \t   WHERE A.TOOL_NO = B.TOOL_NO AND " +
            "        \t\t\t A.TOOL_CHG = B.TOOL_CHG ";
         
         // Returns true when a tool row of the plan step with the reference id has no SFFND_TOOL
         // row sharing both TOOL_NO and TOOL_CHG. The subquery correlates through alias A.
         boolean unaccessibleTools = false;
         
         StringBuffer select = new StringBuffer()
             .append("SELECT ? ")
             .append(getDualTable())
             .append("WHERE EXISTS ( ")
             .append("    SELECT ")
             .append("        ? ")
             .append("    FROM ")
             .append("        SFPL_STEP_TOOL A ")
             .append("    WHERE ")
             .append("        PLAN_ID = ? AND ")
             .append("        OPER_KEY = ? AND ")
             .append("        STEP_KEY = ? AND ")
             .append("        STEP_UPDT_NO = ? AND ")
             .append("        REF_ID = ? AND ")
             .append("        NOT EXISTS (" + subQueryForAccessibility + ")) ");
         
         // Eight values in total: two "X" for the outer and EXISTS selects, five filters, and a
         // final "X" for the subquery's select, whose placeholder is the last one in the text.
         ParameterHolder params = new ParameterHolder();
         // For parameter 1 for the selectClause
         params.addParameter("X");
         params.addParameter("X");
         params.addParameter(planId);
         params.addParameter(operationKey);
         params.addParameter(stepKey);
         params.addParameter(stepUpdateNumber);
         params.addParameter(referenceId);
         // For parameter 2 for the not-exists-clause (sub-query) 
         params.addParameter("X");
         
         List accessibleToolsList = queryForList(select.toString(), params);
         
         if (accessibleToolsList.size() > 0) {
         	unaccessibleTools = true;
         }

         return unaccessibleTools;
    }

    /**
     * Same thing as selectPlanUnaccessibleTools, but uses SFPL_STEP_ITEMS 
     * instead of SFPL_STEP_TOOL and checks against items instead of tools
     */
    @Override
    public boolean selectPlanUnaccessibleParts(final String planId, 
    		final Number operationKey, final Number stepKey, 
    		final Number stepUpdateNumber, 
    		final String referenceId) {
       
         // Returns true when an item row of the plan step with the reference id has an ITEM_ID not
         // listed in SFPL_ITEM_DESC_MASTER_ALL. Unlike the tool check, this uses NOT IN with no
         // placeholder inside, so only seven values are bound.
         boolean unaccessibleTools = false;
         
         StringBuffer select = new StringBuffer()
             .append("SELECT ? ")
             .append(getDualTable())
             .append("WHERE EXISTS ( ")
             .append("    SELECT ")
             .append("        ? ")
             .append("    FROM ")
             .append("        SFPL_STEP_ITEMS ")
             .append("    WHERE ")
             .append("        PLAN_ID = ? AND ")
             .append("        OPER_KEY = ? AND ")
             .append("        STEP_KEY = ? AND ")
             .append("        STEP_UPDT_NO = ? AND ")
             .append("        REF_ID = ? AND ")
             .append("        (ITEM_ID) NOT IN ")
             .append("        (SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL)) ");
         
         ParameterHolder params = new ParameterHolder();
         // For parameter 1 for the selectClause
         params.addParameter("X");
         params.addParameter("X");
         params.addParameter(planId);
         params.addParameter(operationKey);
         params.addParameter(stepKey);
         params.addParameter(stepUpdateNumber);
         params.addParameter(referenceId);
         
         List accessibleToolsList = queryForList(select.toString(), params);
         
         if (accessibleToolsList.size() > 0) {
         	unaccessibleTools = true;
         }

         return unaccessibleTools;
    }

	/**
	 * Checks whether any tool in the tool REFS of an order operation step
	 * is missing from SFFND_TOOL.
	 *
	 * @return true if at least one referenced tool is not found
	 */
	@Override
	public boolean selectOrderUnaccessibleTools(
			final String orderId, final Number operationKey,
			final Number stepKey, final String referenceId) {

		// Order counterpart for SFWID_OPER_TOOL, with the same TOOL_NO and TOOL_CHG match against
		// SFFND_TOOL and a final "X" for the subquery's select.
		final String subQueryForAccessibility = "SELECT ? FROM SFFND_TOOL B " +
				"     \t  WHERE A.TOOL_NO = B.TOOL_NO AND " +
	            "           \tA.TOOL_CHG = B.TOOL_CHG ";

		boolean unaccessibleTools = false;

		 StringBuffer select = new StringBuffer()
	    	.append("SELECT ? ")
	    	.append(getDualTable())
	    	.append("WHERE EXISTS ( ")
	    	.append("    SELECT ")
	    	.append("        ? ")
	    	.append("    FROM ")
	    	.append("        SFWID_OPER_TOOL A ")
	    	.append("    WHERE ")
	    	.append("        ORDER_ID = ? AND ")
	    	.append("        OPER_KEY = ? AND ")
	    	.append("        STEP_KEY = ? AND ")
	    	.append("        REF_ID = ? AND ")
	    	.append("    NOT EXISTS ")
	    	.append("    \t(" + subQueryForAccessibility + ")) ");


		 ParameterHolder params = new ParameterHolder();
		 // For parameter1 for selectClause
		 params.addParameter("X");
		 params.addParameter("X");
		 params.addParameter(orderId);
		 params.addParameter(operationKey);
		 params.addParameter(stepKey);
		 params.addParameter(referenceId);
		 // For parameter 2 for the not-exists-clause (sub-query)
		 params.addParameter("X");

		 final List accessibleToolsList = queryForList(select.toString(), params);
		 if (accessibleToolsList.size() > 0) {
		    	unaccessibleTools = true;
		 }

		return unaccessibleTools;
}

	/**
	 * This method is used to check the unaccessible tool objects in order.
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param referenceId
	 * @return
	 */
	@Override
	public boolean selectOrderUnaccessibleParts(final String orderId,
			final Number operationKey, final Number stepKey, final String referenceId) {
		boolean unaccessibleTools = false;

		// Order counterpart for SFWID_OPER_ITEMS, comparing PLND_ITEM_ID with the item master
		// list.
		StringBuffer select = new StringBuffer()
		.append("SELECT ").append("? ").append(getDualTable())
		.append("WHERE EXISTS ( ")
		.append("    SELECT ").append("        ? ")
		.append("    FROM ").append("        SFWID_OPER_ITEMS ")
		.append("    WHERE ").append("        ORDER_ID = ? AND ")
		.append("        OPER_KEY = ? AND ")
		.append("        STEP_KEY = ? AND ")
		.append("        REF_ID = ? AND ")
		.append("        (PLND_ITEM_ID) NOT IN ")
		.append("        (SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL)) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(referenceId);

		List accessibleToolsList = queryForList(select.toString(), params);
		if (accessibleToolsList.size() > 0) {
			unaccessibleTools = true;
		}
		return unaccessibleTools;
	}

	/**
	 * This method is used to select the discrepancy item text objects.
	 *
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param blockId
	 * @param textType
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectDiscItemHtReferenceTextInformation(
			final String discrepancyId, final Number discrepancyLineNumber,
			final String blockId, final String textType) {
		// Returns the item's own reference rows for a block and text type. A UNION ALL adds the
		// item's multimedia objects in that block that have no reference row of the text type,
		// with OBJECT_NAME "Udv" and a fixed URL prefix value.
		StringBuffer select = new StringBuffer()
		.append("SELECT\tOBJECT_ID, ")
		.append("\t\tOBJECT_NAME, ")
		.append("\t\tURL_PREFIX, ")
		.append("\t\tREF_ID, ")
		.append("\t\tBLOCK_ID ")
		.append("FROM \tSFFND_HTREF_DISC_ITEM_TEXT ")
		.append("WHERE \tDISC_ID = ? ")
		.append("AND \tDISC_LINE_NO = ? ")
		.append("AND \tBLOCK_ID = ? ")
		.append("AND \tTEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		parameters.addParameter(blockId);
		parameters.addParameter(textType);

		select.append(" UNION ALL ")
		.append(" SELECT \tA.OBJECT_ID, ")
		.append("\t\t\t? AS OBJECT_NAME, ")
		.append("\t\t\t? AS URL_PREFIX, ")
		.append("\t\t\tA.REF_ID, ")
		.append("\t\t\tA.BLOCK_ID ")
		.append("  FROM SFQA_DISC_ITEM_MM_OBJECTS A ")
		.append(" WHERE A.DISC_ID = ? ")
		.append("   AND A.DISC_LINE_NO = ? ")
		.append("   AND A.BLOCK_ID = ? ")
		.append("   AND NOT EXISTS (SELECT ?")
		.append("          FROM SFFND_HTREF_DISC_ITEM_TEXT C")
		.append("         WHERE C.DISC_ID = A.DISC_ID")
		.append("           AND C.DISC_LINE_NO = A.DISC_LINE_NO")
		.append("           AND C.REF_ID = A.REF_ID")
		.append("           AND C.TEXT_TYPE = ?)");

		// Values for the second part: the two selected constants, discrepancy, line, block, "X"
		// and the text type. With the four of the first part that makes eleven.
		parameters.addParameter("Udv");
		parameters
		.addParameter("MFI_B79BA871B0DF4D4CB71FC8510C48D563");
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		parameters.addParameter(blockId);
		parameters.addParameter("X");
		parameters.addParameter(textType);

		return queryForList(select.toString(), parameters);
	}

	/**
	 * This method is used to select the discrepancy text objects.
	 *
	 * @param discrepancyId
	 * @param blockId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectDiscrepancyHtReferenceTextInformation(
			final String discrepancyId, final String blockId) {
		// Discrepancy-level version: the block's reference rows, plus multimedia objects of the
		// discrepancy in that block that have no reference row with the same REF_ID in any text
		// type.
		StringBuffer select = new StringBuffer()
		.append("SELECT\tOBJECT_ID, ")
		.append("\t\tOBJECT_NAME, ")
		.append("\t\tURL_PREFIX, ")
		.append("\t\tREF_ID, ")
		.append("\t\tBLOCK_ID ")
		.append("FROM \tSFFND_HTREF_DISC_TEXT ")
		.append("WHERE \tDISC_ID = ? ")
		.append("AND \tBLOCK_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(blockId);

		select.append(" UNION ALL ")
		.append(" SELECT \tA.OBJECT_ID, ")
		.append("\t\t\t? AS OBJECT_NAME, ")
		.append("\t\t\t? AS URL_PREFIX, ")
		.append("\t\t\tA.REF_ID, ")
		.append("\t\t\tA.BLOCK_ID ")
		.append("  FROM SFQA_DISC_DESC_MM_OBJECTS A ")
		.append(" WHERE A.DISC_ID = ? ")
		.append("   AND A.BLOCK_ID = ? ")
		.append("   AND NOT EXISTS (SELECT ?")
		.append("          FROM SFFND_HTREF_DISC_TEXT C")
		.append("         WHERE C.DISC_ID = A.DISC_ID")
		.append("           AND C.REF_ID = A.REF_ID)");

		// Five values for the second part follow the two of the first, seven in total.
		parameters.addParameter("Udv");
		parameters
		.addParameter("MFI_797B552D43FC45AFBD3F1E74341A378A");
		parameters.addParameter(discrepancyId);
		parameters.addParameter(blockId);
		parameters.addParameter("X");

		return queryForList(select.toString(), parameters);
	}

	/**
	 * This method is used to select The CA Request Text Objects details.
	 *
	 * @param caRequestId
	 *
	 * @param blockId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectCaRequestHtReferenceTextInformation(
			final String caRequestId, final String blockId) {
		// Lists the reference rows of one CA request block, with the same five columns as the
		// discrepancy queries.
		StringBuffer select = new StringBuffer()
		.append("SELECT\tOBJECT_ID, ")
		.append("\t\tOBJECT_NAME, ")
		.append("\t\tURL_PREFIX, ")
		.append("\t\tREF_ID, ")
		.append("\t\tBLOCK_ID ")
		.append("FROM \tSFFND_HTREF_CA_REQUEST_TEXT ")
		.append("WHERE \tCA_REQUEST_ID = ? ")
		.append("AND \tBLOCK_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caRequestId);
		parameters.addParameter(blockId);
		return queryForList(select.toString(), parameters);
	}

	/**
	 * This method is used to insert the corrective actions text referecne text.
	 *
	 * @param caRequestId
	 * @param caId
	 */
	@Override
	public void insertCaHtReferenceTextfromCARefText(
			final String caRequestId, final String caId) {
		// Copies every reference row of a CA request into SFFND_HTREF_CA_TEXT for a corrective
		// action in one INSERT ... SELECT. REF_ID, object, block, URL parameters, suffix and the
		// audit columns are kept as they are. A CASE expression swaps one fixed URL prefix value
		// for another and passes every other prefix through unchanged.
		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO ").append(
		"SFFND_HTREF_CA_TEXT (")
		.append("CA_ID,").append("REF_ID,").append("OBJECT_ID,")
		.append("OBJECT_TYPE,").append("OBJECT_NAME,")
		.append("BLOCK_ID,").append("URL_PREFIX,")
		.append("URL_PARAMS,").append("URL_SUFFIX,")
		.append("UPDT_USERID,").append("TIME_STAMP,")
		.append("LAST_ACTION,").append("TEXT_TYPE") // 13
		.append(") select ")
		.append("    ? , ")
		.append("    REF_ID, ")
		.append("   OBJECT_ID, ")
		.append("    OBJECT_TYPE, ")
		.append("    OBJECT_NAME, ")
		.append("    BLOCK_ID, ")
		.append(
		"    CASE URL_PREFIX WHEN 'MFI_D5D0DD65D00F4D418E8B03FB6BEEB95A' THEN 'MFI_39F4D08E3E70496D8FD2251E5E31CFD6' ELSE URL_PREFIX END , ")
		.append("    URL_PARAMS, ")
		.append("    URL_SUFFIX, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append(" ?  ")
		.append(" FROM SFFND_HTREF_CA_REQUEST_TEXT ")
		.append("     WHERE CA_REQUEST_ID= ? ");
		// Values in placeholder order: the CA id for the first selected column, "ISSUE_DESC" for
		// TEXT_TYPE, and the request id for the WHERE filter.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(caId);
		params.addParameter("ISSUE_DESC");
		params.addParameter(caRequestId);
		insert(insertSql.toString(), params);
	}

	/**
	 * This method is used to select the corrective action text types.
	 *
	 * @param caId
	 * @param blockId
	 * @param textType
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectCaHtReferenceTextInformation(final String caId,
			final String blockId, final String textType) {
		// Lists the reference rows of one corrective action block and text type.
		StringBuffer select = new StringBuffer()
		.append("SELECT\tOBJECT_ID, ")
		.append("\t\tOBJECT_NAME, ")
		.append("\t\tURL_PREFIX, ")
		.append("\t\tREF_ID, ")
		.append("\t\tBLOCK_ID ")
		.append("FROM \tSFFND_HTREF_CA_TEXT ")
		.append("WHERE \tCA_ID = ? ")
		.append("AND \tBLOCK_ID = ? ")
		.append("AND \tTEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);
		parameters.addParameter(blockId);
		parameters.addParameter(textType);
		return queryForList(select.toString(), parameters);
	}

	/**
	 * This method is used to check the corrective text exists.
	 *
	 * @param referenceId
	 * @param correctiveActionId
	 * @param textType
	 *
	 * @return
	 */
	@Override
	public boolean selectCaHtReferenceTextExists(final String referenceId, final String correctiveActionId, final String textType) {
		// Counts CA reference rows with the reference id, CA id and text type. Any count above
		// zero returns true.
		StringBuffer select = new StringBuffer()
		.append("SELECT ").append("    COUNT ( * ) ")
		.append("FROM ").append("    SFFND_HTREF_CA_TEXT ")
		.append("WHERE ").append("    REF_ID = ? ")
		.append("AND ").append("    CA_ID = ? AND ")
		.append("    TEXT_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceId);
		params.addParameter(correctiveActionId);
		params.addParameter(textType);
		int rowCount = queryForInt(select.toString(), params);
		return (rowCount > 0);
	}

	/**
	 * This method is used to insert the corrective action text.
	 *
	 * @param referenceId
	 *            - The reference id
	 * @param correctiveActionId
	 *            - The corrective action id
	 * @param objectId
	 *            - The object id
	 * @param objectType
	 *            - Type of referenced object
	 * @param objectName
	 *            - The reference name
	 * @param blockId
	 *            - the block id of the text object
	 * @param urlPrefix
	 *            - The prefix of the URL for linking
	 * @param urlParameters
	 *            - The parameters of the URL
	 * @param urlSuffix
	 *            - The suffix of the URL
	 * @param action
	 *            - the individual reference action such as NEW, DELETED,or
	 *            UNCHANGED
	 */
	@Override
	public void insertCaHtReferenceText(final String referenceId,
			final String correctiveActionId, final String objectId, final String objectType,
			final String objectName, final String blockId, final String urlPrefix, final String urlParameters,
			final String urlSuffix, final String action, final String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("CA_ID", correctiveActionId);

		// CA rows always get TEXT_TYPE "ISSUE_DESC", the same value
		// insertCaHtReferenceTextfromCARefText writes, so includeTextType is true here, unlike in
		// the CA request insert.
		final String textType = "ISSUE_DESC";
		insertHtReferenceText(referenceId, objectId, objectType, objectName,
				blockId, urlPrefix, urlParameters, urlSuffix, textType, action,
				updateUserId, "SFFND_HTREF_CA_TEXT", true,
				columnNameAndValue);
	}

	/**
	 * This method is used to update the Corrective action object Id.
	 *
	 * @param objectId
	 *            - The object id
	 * @param referenceId
	 *            - The reference id
	 * @param correctiveActionId
	 *            - The corrective action id
	 * @param action
	 *            - the individual reference action such as NEW, DELETED,or
	 *            UNCHANGED
	 * @param updateUserId
	 * @param urlPrefix
	 *            - The prefix of the URL for linking
	 * @param urlParameters
	 *            - The parameters of the URL
	 * @return
	 */
	@Override
	public int updateCaHtReferenceTextObjectId(final String objectId, final String referenceId,
			final String correctiveActionId, final String action, final String updateUserId,
			final String urlPrefix, final String urlParameters) {
		// Updates OBJECT_ID and the URL columns of a CA reference matched on REF_ID, "ISSUE_DESC"
		// and CA_ID.
		Map updateColumnNameAndValue = new HashMap();
		updateColumnNameAndValue.put("OBJECT_ID", objectId);
		updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

		Map whereClauseColumnNameAndValue = new HashMap();
		whereClauseColumnNameAndValue.put("CA_ID", correctiveActionId);
		final String textType ="ISSUE_DESC";
		return updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_CA_TEXT", true, updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}

	/**
	 * This method is used to select the text object ids for a specified
	 * operation on a plan
	 *
	 * @param tableLevel
	 *            - the table level
	 * @param planId
	 *            - the ID of the plan being checked
	 * @param operationKey
	 *            - a key used to uniquely identify an operation
	 * @param operationUpdateNumber
	 *            - the plan operation update number for the plan being checked
	 * @param blockId
	 *            - the block Id
	 * @param textType
	 *            - the type of text
	 *
	 * @return - a list containing all of the object ids contained within the
	 *         specified plan operation block.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectHtReferencePlanOperTextObjects(final String tableLevel,
			final String planId, final Number operationKey,
			final Number operationUpdateNumber, final String blockId,
			final String textType) {

		// Returns OBJECT_IDs of "TEXTOBJECTS" references marked DELETED in one operation update,
		// block and text type. deleteTextObject reads OBJECT_ID from each element of such a list.
		String tableName = getHtReferenceTextTableName(tableLevel);

		StringBuffer select = new StringBuffer()
		.append("SELECT ").append("  OBJECT_ID ")
		.append(" FROM " + tableName)
		.append("  WHERE PLAN_ID  = ?  ")
		.append("  AND OPER_KEY  = ? ")
		.append("  AND OPER_UPDT_NO  = ? ")
		.append("  AND BLOCK_ID = ? ")
		.append("  AND TEXT_TYPE = ? ")
		.append("  AND OBJECT_TYPE = ? ")
		.append("  AND LAST_ACTION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(blockId);
		params.addParameter(textType);
		params.addParameter("TEXTOBJECTS");
		params.addParameter("DELETED");
		return queryForList(select.toString(), params);
	}

	/**
	 * This method is used to select the text object ids for a specified step
	 * part operation step on a plan
	 *
	 * @param tableLevel
	 *            - the table level
	 * @param planId
	 *            - the ID of the plan being checked
	 * @param operationKey
	 *            - a key used to uniquely identify an operation
	 * @param stepKey
	 *            - the step key for the step being checked
	 * @param stepUpdateNumber
	 *            - the operation step, step part, part update number for the
	 *            operation step contained in the block being checked
	 * @param blockId
	 *            - the block Id
	 * @param textType
	 *            - the type of text
	 *
	 * @return - a list containing all of the object ids contained within the
	 *         specified plan operation block.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectHtReferencePlanStepTextObjects(final String tableLevel,
			final String planId, final Number operationKey, final Number stepKey,
			final Number stepUpdateNumber, final String blockId,
			final String textType) {

		// Step counterpart, scoped by STEP_KEY and STEP_UPDT_NO instead of OPER_UPDT_NO.
		String tableName = getHtReferenceTextTableName(tableLevel);

		StringBuffer select = new StringBuffer()
		.append("SELECT ").append("  OBJECT_ID ")
		.append(" FROM " + tableName)
		.append("  WHERE PLAN_ID  = ?  ")
		.append("  AND OPER_KEY  = ? ")
		.append("  AND STEP_KEY  = ? ")
		.append("  AND STEP_UPDT_NO  = ? ")
		.append("  AND BLOCK_ID = ? ")
		.append("  AND TEXT_TYPE = ? ")
		.append("  AND OBJECT_TYPE = ? ")
		.append("  AND LAST_ACTION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(blockId);
		params.addParameter(textType);
		params.addParameter("TEXTOBJECTS");
		params.addParameter("DELETED");
		return queryForList(select.toString(), params);
	}

	/**
	 * This method is used to select the text object ids for a specified plan of
	 * text type
	 *
	 * @param tableLevel
	 *            - the table level
	 * @param planId
	 *            - the ID of the plan being checked
	 * @param planUpdateNumber
	 *            - the update number of the plan.
	 * @param textType
	 *            - the type of text
	 *
	 * @return - a list containing all of the object ids contained within the
	 *         specified plan of the specific text type.
	 */

	@Override
	@SuppressWarnings("unchecked")
	public List selectHtReferencePlanTextTextObjects(final String tableLevel,
			final String planId, final Number planUpdateNumber, final String textType) {

		// Calls the method getHtReferenceTextTableName to get the table name.
		String tableName = getHtReferenceTextTableName(tableLevel);

		// Plan counterpart, scoped by PLAN_UPDT_NO, with no block filter.
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("  OBJECT_ID ")
		.append(" FROM " + tableName)
		.append("  WHERE PLAN_ID  = ?  ")
		.append("  AND PLAN_UPDT_NO  = ? ")
		.append("  AND TEXT_TYPE = ? ")
		.append("  AND OBJECT_TYPE = ? ")
		.append("  AND LAST_ACTION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(textType);
		params.addParameter("TEXTOBJECTS");
		params.addParameter("DELETED");
		return queryForList(select.toString(), params);
	}

	/**
	 * This method is used to delete the records for object IDs.
	 *
	 * @param objectId
	 */
	@Override
	public void deleteTextObject(final List objectId) {
		// Builds an IN list with one placeholder per list element. The first " ? " is always
		// written and each further element adds ",? ", so three elements give "IN ( ? ,? ,?  )".
		StringBuffer deleteSql = new StringBuffer()
		.append(" DELETE FROM ")
		.append(" SFFND_TEXT_OBJECT ")
		.append(" WHERE ")
		.append("        OBJECT_ID IN (");

		// One placeholder per object id in the list
		deleteSql.append(" ? ");

		for (int k = 0; k < objectId.size() - 1; k++) {
			deleteSql.append(",? ");
		}
		deleteSql.append(" ) ");

		ParameterHolder params = new ParameterHolder();

		Map row;
		// Each element is cast to a Map, and its OBJECT_ID entry is bound as a String, in list
		// order so the values match the placeholders.
		for (int k = 0; k < objectId.size(); k++) {
			row = (Map) objectId.get(k);
			params.addParameter((String) row.get("OBJECT_ID"));
		}

		delete(deleteSql.toString(), params);
	}

	/**
	 * This method is used to delete the records for object History.
	 *
	 * @param objectId
	 * @param orderId
	 */
	@Override
	public void deleteTextObjectHistory(final List objectId,
			final String orderId) {
		// Removes history rows from SFFND_TEXT_OBJECT_HIST for one ORDER_ID.
		StringBuffer deleteSql = new StringBuffer()
		.append(" DELETE FROM ")
		.append(" SFFND_TEXT_OBJECT_HIST ")
		.append(" WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    EXISTS ( ")
		.append("    SELECT 'X' FROM  SFFND_TEXT_OBJECT_HIST B")
		.append("    WHERE SFFND_TEXT_OBJECT_HIST.HIST_ID = B.HIST_ID) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);

		delete(deleteSql.toString(), params);

	}

	/**
	 * Checks whether the communication has reference text of the given object
	 * type in the block whose object has no matching component object.
	 *
	 * @param commId
	 * @param objectType
	 * @param blockId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean selectCommHtReferenceTextWithoutComponentExists(final String commId, final String objectType, final String blockId) {
		// Returns true when the communication has a reference row of the block and object type
		// whose OBJECT_ID is not the REF_ID of any SFFND_COMM_MM_OBJECTS row of the same
		// communication. commId is bound twice, once for each level.
		StringBuffer select = new StringBuffer()
		.append(" SELECT 1 " + getDualTable())
		.append(" WHERE EXISTS                            ")
		.append("   ( SELECT 1                            ")
		.append("     FROM  SFFND_HTREF_COMM_TEXT A       ")
		.append("     WHERE COMM_ID = ?                   ")
		.append("       AND BLOCK_ID = ?                  ")
		.append("       AND OBJECT_TYPE = ?               ")
		.append("       AND NOT EXISTS                    ")
		.append("          ( SELECT 1                     ")
		.append("            FROM SFFND_COMM_MM_OBJECTS   ")
		.append("            WHERE COMM_ID = ?            ")
		.append("              AND REF_ID = A.OBJECT_ID)) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(commId);
		params.addParameter(blockId);
		params.addParameter(objectType);
		params.addParameter(commId);
		List result = queryForList(select.toString(), params);
		return (result.size() > 0);
	}

	/**
	 * This method is used to select the embedded user defined variables
	 *
	 * @param replacementType
	 *
	 * @return a list of user defined variables
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectEmbeddedUDVs(final String replacementType){

		// Lists UDV_ID values of the embedded UDVs with the given replacement type.
		StringBuffer select = new StringBuffer()
		.append("  SELECT UDV_ID ")
		.append("  FROM SFDB_EMBEDDED_UDVS ")
		.append("  WHERE ")
		.append("  REPLACEMENT_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(replacementType);
		return queryForList(select.toString(), params);
	}

	/**
	 * This dao should be used to set the dependent object.
	 * @param lastActivityTimeStampDao the lastActivityTimeStampDao to set
	 */
	public void setLastActivityTimeStampDao(ILastActivityTimeStampDao lastActivityTimeStampDao)
	{
		// Setter for the activity DAO. Until it is called, the discrepancy item methods that
		// refresh activity time cannot complete.
		this.lastActivityTimeStampDao = lastActivityTimeStampDao;
	}

	/**
	 * This method is used to delete the operation related Plan Standard Text
	 * for subvariable records with no reference text records
	 *
	 * @param planId
	 * @param operationKey
	 * @param operationUpdateNumber
	 * @param stepPartStepUpdateNumber
	 * @param htRefStepKey
	 * @param htRefStepUpdateNumber
	 * @param blockId
	 * @param tableLevel
	 */
	@Override
	public void deletePlanStandardTextWithNoReference(final String planId, final Number operationKey,
			final Number operationUpdateNumber, final Number stepPartStepUpdateNumber,
			final Number htRefStepKey, final Number htRefStepUpdateNumber,
			final String blockId, final String tableLevel) {

		// Removes substitution variable rows of a plan level that no reference row of the matching
		// level table points to. The update number column is built from the level string. "OPER"
		// gives OPER_UPDT_NO on SFPL_OPERATION_TEXT_SUBVAR, checked against SFFND_HTREF_OPER_TEXT.
		// "STEP" gives STEP_UPDT_NO on SFPL_STEP_TEXT_SUBVAR, checked against
		// SFFND_HTREF_STEP_TEXT.
		String subVarTableName = getTextSubvariableTableName(tableLevel);

		StringBuffer delete = new StringBuffer()
		.append(" DELETE FROM   "+ subVarTableName)
		.append("  WHERE        PLAN_ID = ? ")
		.append("  AND          OPER_KEY = ? ")
		.append("  AND          "+ tableLevel + "_UPDT_NO = ? ")
		.append("  AND NOT EXISTS ( SELECT 1 FROM "+ getHtReferenceTextTableName(tableLevel))
		.append("                   WHERE   PLAN_ID =  ? ")
		.append("                   AND     OPER_KEY = ? ")
		.append(getStepClause(blockId, true))
		.append("  AND     REF_ID = "+ subVarTableName + ".REF_ID ) ");

		// stepPartStepUpdateNumber binds the level's update number column, then the subquery takes
		// plan, operation and the block-specific keys. The method returns nothing, so the deleted
		// count is not reported.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepPartStepUpdateNumber);
		params.addParameter(planId);
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey,
				htRefStepUpdateNumber, true);

		logger.debug(delete.toString());
		logger.debug(params.toString());
		delete(delete.toString(), params);
	}

	/**
	 * This method is used to delete the Standard Text
	 * for subvariable records with no reference text records in  order
	 *
	 * @param orderId
	 * @param operationKey
	 * @param tableLevel
	 */
	@Override
	public void deleteOrderStandardTextWithNoReference(final String orderId, final Number operationKey, 
				final String tableLevel) {

		// Order counterpart. "OPER" resolves to SFWID_OPER_TEXT_SUBVAR checked against
		// SFFND_HTREF_WID_OPER_TEXT, and "ORDER" to SFWID_ORDER_TEXT_SUBVAR checked against
		// SFFND_HTREF_ORDER_TEXT.
		String subVarTableName = getOrderTextSubvariableTableName(tableLevel);

		StringBuffer delete = new StringBuffer()
		.append(" DELETE FROM   "+ subVarTableName)
		.append("  WHERE        ORDER_ID = ? ");
		// With a null operationKey every subvariable row of the order is considered. The matching
		// parameter is added under the same check.
		if (operationKey != null) {
			delete.append("  AND          OPER_KEY = ? ");
		}

		// The reference subquery is scoped by ORDER_ID only, so a reference anywhere in the order
		// keeps the subvariable row.
		delete.append("  AND NOT EXISTS ( SELECT 1 FROM "+ getHtReferenceOrderTextTableName(tableLevel))
		.append("                   WHERE   ORDER_ID =  ? ");

		delete.append("  AND     REF_ID = "+ subVarTableName + ".REF_ID ) ");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		if (operationKey != null) {
			params.addParameter(operationKey);
		}
		params.addParameter(orderId);

		logger.debug(delete.toString());
		logger.debug(params.toString());
		delete(delete.toString(), params);
	}

	/**
	 * This method deletes the corrective action text from SFFND_HTREF_CA_TEXT.
	 * @param correctiveActionId  - The corrective action id
	 * @param blockId             - the block identifier
	 * @param action              - the status of the corrective action text
	 * @return  - the number of rows deleted
	 */
	@Override
	public int deleteCaHtReferenceText(final String correctiveActionId, final String blockId, final String action){

		// Deletes CA reference rows of a block with the given LAST_ACTION and returns the count.
		StringBuilder delete = new StringBuilder()
		.append("DELETE FROM \tSFFND_HTREF_CA_TEXT ")
		.append("WHERE \t\tCA_ID = ? ")
		.append("AND \t\t\tBLOCK_ID = ? ")
		.append("AND \t\t\tLAST_ACTION = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(correctiveActionId);
		parameters.addParameter(blockId);
		parameters.addParameter(action);

		return delete(delete.toString(), parameters);
	}
}
