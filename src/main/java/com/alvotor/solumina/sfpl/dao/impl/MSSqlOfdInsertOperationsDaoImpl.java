/*
 * Runs SQL Server queries and deletes over plan nodes (SFPL_PLAN_NODE) and the directed links
 * between them (SFPL_PLAN_LINK, from PRED_NODE_ID to SUCC_NODE_ID), each limited to one plan id
 * and update number. A set of nodes is passed as one string, and membership is tested with
 * CHARINDEX( id, list ) > 0. That is a substring search where 0 means absent, so the format of the
 * list decides what matches. Every method builds its statement, adds parameters in the exact order
 * of the ? placeholders and passes them to the inherited queryForList, delete or queryForInt,
 * keeping no state between calls.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class MSSqlOfdInsertOperationsDaoImpl extends OfdInsertOperationsDaoImpl
{
  /**
   * Finds links that touch nodeId and whose other end is in succOrPredNodesList, in either
   * direction: nodeId as the successor of a listed node, or as its predecessor. For nodeId "B" and
   * list "A,C", links A to B and B to C both match. nodeId and the list are each bound twice, once
   * for each OR branch.
   */
  public List selectLinkIdDescription( String planId, Number planVersion, String nodeId, String succOrPredNodesList )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " ).append( "    LINK_ID " ).append( "FROM  " ).append( "    SFPL_PLAN_LINK " )
        .append( "WHERE " ).append( "    PLAN_ID = ? AND " ).append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    ( ( SUCC_NODE_ID = ? AND CHARINDEX( PRED_NODE_ID, ? ) > 0 ) OR " )
        .append( "    ( PRED_NODE_ID = ? AND CHARINDEX( SUCC_NODE_ID, ? ) > 0 ) ) " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeId );
    holder.addParameter( succOrPredNodesList );
    holder.addParameter( nodeId );
    holder.addParameter( succOrPredNodesList );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Returns the listed nodes that no link from another listed node points into, ordered by
   * NODE_ROW. The same string serves as both the node set and the predecessor set, so it is bound
   * twice. With list "A,B,C" and links A to B and B to C, only A remains.
   */
  public List selectPlanNodeDescriptionWithNodeId( String planId, Number planVersion, String nodeId )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    A.NODE_ID, " )
        .append( "    A.NODE_ROW, " )
        .append( "    A.NODE_COLUMN " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE A " )
        .append( "WHERE " )
        .append( "    A.PLAN_ID = ? AND  " )
        .append( "    A.PLAN_UPDT_NO = ? AND  " )
        .append( "    CHARINDEX( A.NODE_ID, ? ) > 0 AND " )
        .append( "    A.NODE_ID NOT IN ( " )
        .append( "         SELECT " )
        .append( "             SUCC_NODE_ID " )
        .append( "         FROM  " )
        .append( "             SFPL_PLAN_LINK " )
        .append( "         WHERE " )
        .append( "             PLAN_ID = A.PLAN_ID AND  " )
        .append( "             PLAN_UPDT_NO = A.PLAN_UPDT_NO AND  " )
        .append( "             CHARINDEX( PRED_NODE_ID, ? ) > 0 ) " )
        .append( "ORDER BY A.NODE_ROW " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeId );
    holder.addParameter( nodeId );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Mirror of the query above: keeps the listed nodes that are not the predecessor of any link
   * ending inside the list. With list "A,B,C" and links A to B and B to C, only C remains.
   */
  public List selectPlanNodeDetailWithNodeId( String planId, Number planVersion, String nodeId )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    A.NODE_ID, " )
        .append( "    A.NODE_ROW, " )
        .append( "    A.NODE_COLUMN " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE A " )
        .append( "WHERE " )
        .append( "    A.PLAN_ID = ? AND  " )
        .append( "    A.PLAN_UPDT_NO = ? AND  " )
        .append( "    CHARINDEX( A.NODE_ID, ? ) > 0 AND " )
        .append( "    A.NODE_ID NOT IN ( " )
        .append( "         SELECT " )
        .append( "             PRED_NODE_ID " )
        .append( "         FROM " )
        .append( "             SFPL_PLAN_LINK " )
        .append( "         WHERE " )
        .append( "             PLAN_ID = A.PLAN_ID AND  " )
        .append( "             PLAN_UPDT_NO = A.PLAN_UPDT_NO AND  " )
        .append( "             CHARINDEX( SUCC_NODE_ID, ? ) > 0 ) " )
        .append( "ORDER BY A.NODE_ROW " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeId );
    holder.addParameter( nodeId );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Removes links that enter the listed set from outside: the successor is in the list and the
   * predecessor is not. With list "B,C", a link A to B is deleted and B to C stays. The same
   * string fills both placeholders.
   */
  public int deletePlanLink( String planId, Number planVersion, String succNodeId )
  {
    StringBuffer query = new StringBuffer();
    query.append( "DELETE FROM " )
        .append( "    SFPL_PLAN_LINK " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    CHARINDEX( SUCC_NODE_ID , ? ) > 0 AND " )
        .append( "    CHARINDEX( PRED_NODE_ID , ? ) = 0 " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( succNodeId );
    holder.addParameter( succNodeId );
    return super.delete( query.toString(), holder );
  }

  /**
   * Opposite direction of the delete above: removes links leaving the set, with the predecessor
   * listed and the successor not. With list "B,C", C to D is deleted while B to C is kept.
   */
  public int deletePlanLinkWithNodeIdList( String planId, Number planVersion, String predNodeId )
  {
    StringBuffer query = new StringBuffer();
    query.append( "DELETE FROM " )
        .append( "    SFPL_PLAN_LINK " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    CHARINDEX( PRED_NODE_ID , ? ) > 0 AND " )
        .append( "    CHARINDEX( SUCC_NODE_ID , ? ) = 0 " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( predNodeId );
    holder.addParameter( predNodeId );
    return super.delete( query.toString(), holder );
  }

  /**
   * Returns the listed nodes whose NODE_TYPE differs from nodeType. Because <> is not true for a
   * NULL NODE_TYPE, rows with no type are left out as well.
   */
  @Override
  public List selectPlanNodeDetails( String planId, Number planVersion, String nodeIdList, String nodeType )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    NODE_ID, " )
        .append( "    NODE_ROW, " )
        .append( "    NODE_COLUMN " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    CHARINDEX( NODE_ID , ? ) > 0 AND " )
        .append( "    NODE_TYPE <> ? " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeIdList );
    holder.addParameter( nodeType );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Unlike the NOT IN queries above, the NOT EXISTS check is not limited to the list. A listed
   * node is dropped if it is the predecessor of any link in the same plan version, wherever the
   * successor lies. nodeType is bound before predNodeIdList because its placeholder comes first.
   */
  public List selectPlanNodeDetailsWithPlanLink( String planId, Number planVersionNo, String predNodeIdList,
                                                 String nodeType )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    NODE_ID, " )
        .append( "    NODE_ROW, " )
        .append( "    NODE_COLUMN " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE A " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    NODE_TYPE <> ? AND " )
        .append( "    CHARINDEX( NODE_ID , ? ) > 0 AND " )
        .append( "NOT EXISTS ( " )
        .append( "    SELECT " )
        .append( "        L.SUCC_NODE_ID " )
        .append( "    FROM " )
        .append( "        SFPL_PLAN_LINK L " )
        .append( "    WHERE " )
        .append( "        L.PLAN_ID = A.PLAN_ID AND " )
        .append( "        L.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND " )
        .append( "        L.PRED_NODE_ID = A.NODE_ID ) " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersionNo );
    holder.addParameter( nodeType );
    holder.addParameter( predNodeIdList );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Returns the listed nodes minus those reached by a link whose two ends are both listed, which
   * leaves the nodes with no incoming link from inside the set. EXCEPT also drops duplicate rows.
   * The plan filter appears on both sides, giving seven parameters in this order: plan, version,
   * list, then plan, version, list, list.
   */
  @Override
  public List selectPlanNodeDetailsWithPlanLink( String planId, Number planVersion, String nodeId )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    NODE_ID, " )
        .append( "    NODE_ROW, " )
        .append( "    NODE_COLUMN " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE A " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    CHARINDEX( NODE_ID , ? ) > 0 " )
        .append( "EXCEPT " )
        .append( "    SELECT " )
        .append( "        A.NODE_ID, " )
        .append( "        A.NODE_ROW, " )
        .append( "        A.NODE_COLUMN " )
        .append( "    FROM " )
        .append( "        SFPL_PLAN_NODE A, " )
        .append( "        SFPL_PLAN_LINK B " )
        .append( "    WHERE " )
        .append( "        B.PLAN_ID = ? AND " )
        .append( "        B.PLAN_UPDT_NO = ? AND " )
        .append( "        CHARINDEX( PRED_NODE_ID , ? ) > 0 AND " )
        .append( "        CHARINDEX( SUCC_NODE_ID , ? ) > 0 AND " )
        .append( "        A.PLAN_ID = B.PLAN_ID AND " )
        .append( "        A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND " )
        .append( "        A.NODE_ID = B.SUCC_NODE_ID " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeId );
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeId );
    holder.addParameter( nodeId );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Predecessor-side counterpart of the four-argument selectPlanNodeDetailsWithPlanLink. It keeps
   * the listed nodes of another type that are the successor of no link at all in the plan version,
   * whether or not the predecessor is listed.
   */
  public List selectPlanNodeDetailsForPredecessor( String planId, Number planVersion, String succNodeIdList,
                                                   String nodeType )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    NODE_ID, " )
        .append( "    NODE_ROW, " )
        .append( "    NODE_COLUMN " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE A " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    NODE_TYPE <> ? AND " )
        .append( "    CHARINDEX( NODE_ID , ? ) > 0 AND " )
        .append( "NOT EXISTS ( " )
        .append( "    SELECT " )
        .append( "        L.PRED_NODE_ID " )
        .append( "    FROM " )
        .append( "        SFPL_PLAN_LINK L " )
        .append( "    WHERE " )
        .append( "        L.PLAN_ID = A.PLAN_ID AND " )
        .append( "        L.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND " )
        .append( "        L.SUCC_NODE_ID = A.NODE_ID ) " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeType );
    holder.addParameter( succNodeIdList );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Outer PLAN_ID and PLAN_UPDT_NO filter the delete; the subquery picks link ids between
   * succNodeId and any node in predNodeId, or between predNodeId and any node in succNodeId.
   * The OR in the subquery is grouped so both branches are limited by plan, and the outer filters
   * also restrict what is deleted.
   */
  public int deletePlanLink( String planId, Number planUpdateNo, String succNodeId, String predNodeId )
  {
    StringBuffer query = new StringBuffer();
    query.append( "DELETE FROM " )
        .append( "    SFPL_PLAN_LINK " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    LINK_ID IN ( " )
        .append( "SELECT " )
        .append( "    LINK_ID " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_LINK " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    ( ( SUCC_NODE_ID = ? AND CHARINDEX( PRED_NODE_ID, ? ) > 0 ) OR " )
        .append( "    ( PRED_NODE_ID = ? AND CHARINDEX( SUCC_NODE_ID, ? ) > 0 ) ) ) " );
    // planId and planUpdateNo are bound twice, once for the outer filter and once for the
    // subquery; succNodeId and predNodeId then fill the two OR branches as pairs. With succNodeId
    // "B" and predNodeId "A,C", links A to B, C to B, B to A and B to C are all deleted.
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planUpdateNo );
    holder.addParameter( planId );
    holder.addParameter( planUpdateNo );
    holder.addParameter( succNodeId );
    holder.addParameter( predNodeId );
    holder.addParameter( succNodeId );
    holder.addParameter( predNodeId );
    return super.delete( query.toString(), holder );
  }

  /**
   * Returns the ids of links entering the listed set from outside. This is the same filter the
   * three-argument deletePlanLink applies, so with the same arguments it shows the rows that
   * delete would match.
   */
  @Override
  public List selectLinkIdDescription( String planId, Number planVersion, String nodeIdlist )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    LINK_ID " )
        .append( "FROM  " )
        .append( "    SFPL_PLAN_LINK " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    CHARINDEX( SUCC_NODE_ID, ? ) > 0 AND " )
        .append( "    CHARINDEX( PRED_NODE_ID, ? ) = 0 " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeIdlist );
    holder.addParameter( nodeIdlist );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Returns the ids of links leaving the set, with the predecessor listed and the successor not;
   * this is the same filter as deletePlanLinkWithNodeIdList. With list "B,C" and a link C to D,
   * that link's id is returned.
   */
  @Override
  public List selectLinkIdInformation( String planId, Number planVersion, String nodeIdList )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    LINK_ID " )
        .append( "FROM  " )
        .append( "    SFPL_PLAN_LINK " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    CHARINDEX( PRED_NODE_ID, ? ) > 0 AND " )
        .append( "    CHARINDEX( SUCC_NODE_ID, ? ) = 0 " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeIdList );
    holder.addParameter( nodeIdList );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Gives the same rows as the four-argument selectPlanNodeDetailsWithPlanLink: listed nodes of
   * another type that are the predecessor of no link in the plan version. In this signature
   * nodeType comes before nodeIdList, which matches the binding order.
   */
  @Override
  public List selectFirstPlanNodeInformation( String planId, Number planVersion, String nodeType, String nodeIdList )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    NODE_ID, " )
        .append( "    NODE_ROW, " )
        .append( "    NODE_COLUMN " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE A " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    NODE_TYPE != ? AND " )
        .append( "    CHARINDEX( NODE_ID, ? ) > 0 AND " )
        .append( "    NOT EXISTS ( SELECT L.SUCC_NODE_ID " )
        .append( "                 FROM SFPL_PLAN_LINK L " )
        .append( "                 WHERE L.PLAN_ID = A.PLAN_ID " )
        .append( "                 AND L.PLAN_UPDT_NO = A.PLAN_UPDT_NO " )
        .append( "                 AND L.PRED_NODE_ID = A.NODE_ID ) " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeType );
    holder.addParameter( nodeIdList );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * NOT LIKE makes nodeType a pattern, so % and _ act as wildcards in it. "OP%" would exclude
   * every type starting with OP, while a value with no wildcards excludes just that one type, as
   * <> would.
   */
  @Override
  public List selectPlanNodeDescription( String planId, Number planVersion, String nodeType, String nodeIdList )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    NODE_ID, " )
        .append( "    NODE_ROW, " )
        .append( "    NODE_COLUMN " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    NODE_TYPE NOT LIKE ? AND " )
        .append( "    CHARINDEX( NODE_ID , ? ) > 0 " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersion );
    holder.addParameter( nodeType );
    holder.addParameter( nodeIdList );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Returns the listed nodes of another type, minus those that are the predecessor of a link whose
   * two ends are both listed. With list "A,B,C" and links A to B and B to C, only C is left.
   * Unlike the four-argument selectPlanNodeDetailsWithPlanLink, a link from C to an unlisted node
   * does not remove C.
   */
  @Override
  public List selectPlanNodeDetailsWithPlanLinkWithoutSuccessor( String planId, Number planVersionNo,
                                                                 String predNodeIdList, String nodeType )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT " )
        .append( "    NODE_ID, " )
        .append( "    NODE_ROW, " )
        .append( "    NODE_COLUMN " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE A " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    NODE_TYPE <> ? AND " )
        .append( "    CHARINDEX( NODE_ID , ? ) > 0 " )
        .append( "EXCEPT " )
        .append( "    SELECT " )
        .append( "        A.NODE_ID, " )
        .append( "        A.NODE_ROW, " )
        .append( "        A.NODE_COLUMN " )
        .append( "    FROM " )
        .append( "        SFPL_PLAN_NODE A, " )
        .append( "        SFPL_PLAN_LINK B " )
        .append( "    WHERE " )
        .append( "        B.PLAN_ID = ? AND " )
        .append( "        B.PLAN_UPDT_NO = ? AND " )
        .append( "        CHARINDEX( PRED_NODE_ID , ? ) > 0 AND " )
        .append( "        CHARINDEX( SUCC_NODE_ID , ? ) > 0 AND " )
        .append( "        A.PLAN_ID = B.PLAN_ID AND " )
        .append( "        A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND " )
        .append( "        A.NODE_ID = B.PRED_NODE_ID " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersionNo );
    holder.addParameter( nodeType );
    holder.addParameter( predNodeIdList );
    holder.addParameter( planId );
    holder.addParameter( planVersionNo );
    holder.addParameter( predNodeIdList );
    holder.addParameter( predNodeIdList );
    return super.queryForList( query.toString(), holder );
  }

  /**
   * Counts the nodes in succeedingNodeIdList that have another type and no outgoing link in the
   * plan version, excluding any node of another type that is also in predNodeIdList. EXCEPT yields
   * distinct ids, and SQL Server requires the alias A on the derived table. The succeeding list
   * fills the first list placeholder and the predecessor list the second. With succeeding list
   * "X,Y", neither having outgoing links, and predecessor list "Y", the count is 1.
   */
  @Override
  public int selectEndNodeCount( String planId, Number planVersionNo, String nodeType, String predNodeIdList,
                                 String succeedingNodeIdList )
  {
    StringBuffer query = new StringBuffer();
    query.append( "SELECT COUNT(*)  " )
        .append( " FROM ( SELECT  " )
        .append( "    NODE_ID " )
        .append( "FROM " )
        .append( "    SFPL_PLAN_NODE A " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    PLAN_UPDT_NO = ? AND " )
        .append( "    NODE_TYPE != ? AND " )
        .append( "    CHARINDEX( NODE_ID,? ) > 0 AND " )
        .append( " " )
        .append( "    NOT EXISTS ( SELECT L.SUCC_NODE_ID " )
        .append( "                 FROM SFPL_PLAN_LINK L " )
        .append( "                 WHERE L.PLAN_ID = A.PLAN_ID " )
        .append( "                 AND L.PLAN_UPDT_NO = A.PLAN_UPDT_NO " )
        .append( "                 AND L.PRED_NODE_ID = A.NODE_ID )  " )
        .append( "    EXCEPT " )
        .append( "                 SELECT C.NODE_ID " )
        .append( "                 FROM SFPL_PLAN_NODE C " )
        .append( "                 WHERE " )
        .append( "                 PLAN_ID = ? AND " )
        .append( "                 PLAN_UPDT_NO = ? AND " )
        .append( "                 NODE_TYPE <> ? AND " )
        .append( "                 CHARINDEX( NODE_ID , ? ) > 0 ) A " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( planId );
    holder.addParameter( planVersionNo );
    holder.addParameter( nodeType );
    holder.addParameter( succeedingNodeIdList );
    holder.addParameter( planId );
    holder.addParameter( planVersionNo );
    holder.addParameter( nodeType );
    holder.addParameter( predNodeIdList );
    return super.queryForInt( query.toString(), holder );
  }
}
