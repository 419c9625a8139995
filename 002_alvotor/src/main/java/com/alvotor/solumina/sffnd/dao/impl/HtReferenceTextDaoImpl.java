package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds SQL for the reference text tables at plan, operation, step, work order and discrepancy
 * level. Table names are chosen by helper methods from a level argument, while all filter values
 * are bound through ParameterHolder in placeholder order.
 */
public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements IHtReferenceTextDao
{
  protected final Log logger = LogFactory.getLog( getClass() );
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
    String tableLevel = tableName;
    // The incoming name is only a level indicator. The actual table name comes from
    // getHtReferenceTextTableName and is concatenated into the SQL, while every value is bound as
    // a parameter.
    tableName = getHtReferenceTextTableName( tableLevel );

    // The step clause is spliced between OPER_KEY and BLOCK_ID. The parameters for it are bound by
    // addBlockSpecificParameters in that same position, so both calls must keep the same blockId
    // and flag.
    String stepClause = getStepClause( blockId, true );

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

    ParameterHolder params = new ParameterHolder();
    // Used with LIKE, so the caller's expression may carry SQL wildcards. Bind order follows the
    // placeholders: reference id, plan, operation, step clause, block, last action.
    params.addParameter( referenceIdExpression );
    params.addParameter( planId );
    params.addParameter( operationKey );
    // Binds the parameters of the block specific step clause
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true );
    params.addParameter( blockId );
    params.addParameter( lastAction );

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
    String tableLevel = tableName;
    tableName = getHtReferenceTextTableName( tableLevel );

    // This clause goes inside the NOT EXISTS sub query, so its parameters are bound after the
    // second plan and operation pair, not with the outer query's step.
    String stepClauseForHtReferenceTextTable = getStepClause( blockId, true );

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


    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    params.addParameter( dataCollectionStepKey );
    params.addParameter( dataCollectionStepUpdateNumber );

    // Plan and operation are bound twice: once for the outer SFPL_STEP_DAT_COL filter, and again
    // for the sub query on the reference table. The outer step key and update number can differ
    // from the reference step values bound below.
    params.addParameter( planId );
    params.addParameter( operationKey );
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true );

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
    String htReferenceTextTableName = getHtReferenceTextTableName( tableName1 );
    String textSubVariableTableName = getTextSubvariableTableName( tableName2 );

    String referenceTableStepClause = getStepClause( blockId, true );
    // The subvariable sub query uses a join clause built by getStepJoinClause rather than a
    // parameter clause. No extra parameters are bound for it, which is why nothing follows
    // blockId.
    String subvariableTableStepClause = getStepJoinClause( blockId );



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

    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    // Binds the step clause of the outer reference table query. It must come before objectType to
    // match the placeholder order in the statement above.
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
    String htReferenceTextTableName = getHtReferenceTextTableName( tableName1 );

    // The same step clause and binding pair are used here as in the list query, so the object id
    // lookup filters on the same step as the list query does.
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

    // A single string is expected back. The filters on plan, operation, step, object type, block,
    // reference id and text type are meant to narrow the match to one row.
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
    // Plan level text has no operation or step, so the table is fixed and no step clause is
    // needed. Plan and plan update number identify the text.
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

    ParameterHolder params = new ParameterHolder();
    params.addParameter( orderId );
    params.addParameter( operationKey );
    params.addParameter( stepKey );
    params.addParameter( objectType );
    params.addParameter( textType );

    // A URL_PREFIX IN list is added only when prefixes are given. A null or empty array leaves the
    // prefix filter out entirely and matches every prefix; it does not match none. For three
    // prefixes the fragment is "IN ( ?, ? , ? )" and three parameters are bound, in array order.
    if( urlPrefixes != null && urlPrefixes.length > 0 )
    {
      select.append( "  AND URL_PREFIX IN ( ?" );
      // The first placeholder is written together with the opening bracket, so the loop below
      // starts at index 1 and adds ", ?" for each remaining prefix. This keeps the list free of a
      // leading comma.
      params.addParameter( urlPrefixes[0] );

      for( int i = 1 ; i < urlPrefixes.length; i++ )
      {
        select.append( ", ? " );
        params.addParameter( urlPrefixes[i] );
      }

      select.append( " ) " );
    }

    // BLOCK_ID and the sub query placeholder are appended after the optional IN list. Their
    // parameters are therefore bound last, after any prefixes.
    select.append( "AND\tBLOCK_ID = ? " )
          .append( "AND \tNOT EXISTS    ( SELECT \t? " )
          .append( "\t\t\t\t\t\tFROM \tSFWID_OPER_TEXT_SUBVAR " )
          .append( "\t\t\t\t\t\tWHERE \tORDER_ID   = A.ORDER_ID " )
          .append( "\t\t\t\t\t\tAND \tOPER_KEY   = A.OPER_KEY " )
          .append( "\t\t\t\t\t\tAND \tSTEP_KEY   = A.STEP_KEY " )
          .append( "                     AND     TEXT_TYPE  = A.TEXT_TYPE " )
          .append( "                     AND     REF_ID     = A.REF_ID " )
          .append( "                     AND     SVVALUE IS NOT NULL ) " );

    params.addParameter( blockId );
    // This binds the "?" in the NOT EXISTS select list. The sub query is only tested for
    // existence, so the value has no effect on which rows are returned. It is still needed because
    // the placeholder count must match the parameter count.
    params.addParameter( "X" );

    return queryForList( select.toString(), params );
  }

  @Override
 public List<Map<String, Object>> selectObjectIdFromRefId( String orderId,
                                 Number operationKey,
                                          Number stepKey,
                                           String refId ,
                                         String textType)
 {
 // Unlike the other work order lookups, this one has no OBJECT_TYPE or BLOCK_ID filter. It can
 // therefore return several rows for one reference id, one per object type or block.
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

    // Same layout as the work order variant: the optional prefix list comes first, then BLOCK_ID,
    // then the placeholder in the sub query select list.
    select.append( "AND\tBLOCK_ID = ? " )
          .append( "AND \tNOT EXISTS    ( SELECT \t? " )
          .append( "\t\t\t\t\t\tFROM \tSFQA_DISC_ITEM_TEXT_SUBVAR " )
          .append( "\t\t\t\t\t\tWHERE \tDISC_ID   \t\t= A.DISC_ID " )
          .append( "\t\t\t\t\t\tAND \tDISC_LINE_NO   \t= A.DISC_LINE_NO " )
          .append( "                     AND     TEXT_TYPE  \t\t= A.TEXT_TYPE " )
          .append( "                     AND     REF_ID     \t\t= A.REF_ID " )
          .append( "                     AND     SVVALUE IS NOT NULL ) " );

    params.addParameter( blockId );
    // Fills the select list placeholder of the NOT EXISTS sub query. It must stay the last
    // parameter, because that placeholder is the last "?" in the statement.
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
    String tableLevel = tableName;
    tableName = getTextTableName( tableLevel );

    String stepClause = getStepClause( blockId, true );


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
    // The final true here must match the true given to getStepClause above, so that the bound
    // parameters line up with the placeholders in the generated clause.
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true );
    // The text type is not passed in. It is derived from blockId and the fixed value "QA" through
    // SoluminaUtils.synchTextTypeWithBlock, so the same call serves every block.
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
    String tableLevel = tableName;
    tableName = getTextSubvariableTableName( tableLevel );

    String stepClause = getStepClause( blockId, true );

    // Removes sub variable rows for a single reference. The step clause parameters are bound
    // between operationKey and referenceId, matching their position in the statement.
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
    String tableLevel = tableName;
    tableName = getHtReferenceTextTableName( tableLevel );

    String stepClause = getStepClause( blockId, true );

    // Only rows with the given LAST_ACTION are deleted, so rows recorded with other actions for
    // the same step and block are kept.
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
    String tableLevel = tableName;
    tableName = getHtReferenceTextTableName( tableLevel );

    String stepClauseForHtReferenceTextTable = getStepClause( blockId, true );

    // A step buyoff row is deleted only when no reference row in the same plan, operation and step
    // points to it through OBJECT_ID.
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

    ParameterHolder params = new ParameterHolder();
    params.addParameter( planId );
    params.addParameter( operationKey );
    params.addParameter( stepBuyoffStepKey );
    params.addParameter( stepBuyoffStepUpdateNumber );

    // The second plan and operation pair, together with the reference step values, belong to the
    // sub query. They must follow the four outer parameters.
    params.addParameter( planId );
    params.addParameter( operationKey );
    addBlockSpecificParameters( params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true );
     logger.debug(delete.toString());
     logger.debug(params.toString());
    // Returns the number of buyoff rows removed. This is 0 when every buyoff still has a
    // reference.
    return delete( delete.toString(), params );
  }
}
