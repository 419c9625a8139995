/*
 * Runs Oracle SQL against the plan node and plan link tables to find and delete the nodes and
 * links at the edge of a group of nodes within one plan revision. Every statement filters by plan
 * id and plan update number. Each statement takes the group as a single string of node ids and
 * tests membership with INSTR, so membership means the id appears somewhere in that string. Each
 * method builds its SQL in a StringBuffer, adds bind values to a ParameterHolder in the order of
 * the question marks, and passes both to the inherited queryForList, queryForInt or delete. No
 * fields hold state between calls, so the methods can be called in any order.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class OracleOfdInsertOperationsDaoImpl extends OfdInsertOperationsDaoImpl {
  // Selects the links between the given node and any node of the list, in either direction.
  public List selectLinkIdDescription(final String planId, final Number planUpdateNumber, final String successorOrPredecessorNodeId, final String nodeIdList) {

    // The two bracketed pairs are grouped together, so the plan id and update number filters apply
    // to both of them.
    final StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LINK_ID ")
            .append("FROM ")
            .append("    SFPL_PLAN_LINK ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    ( ( SUCC_NODE_ID = ? AND INSTR( ?, PRED_NODE_ID ) > 0 ) OR ")
            .append("    ( PRED_NODE_ID = ? AND INSTR( ?, SUCC_NODE_ID ) > 0 ) ) ");

    // The six values follow the six placeholders in order, and the node id and the list are each
    // added twice because the OR tests both directions. Example: node N5 with list N1,N2 matches
    // the link N1 to N5 through the first branch and the link N5 to N2 through the second.
    final ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(successorOrPredecessorNodeId);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(successorOrPredecessorNodeId);
    parameters.addParameter(nodeIdList);

    return queryForList(selectSql.toString(), parameters);
  }

  // Selects the listed nodes that are not the successor of a link from a listed node, ordered by row.
  public List selectPlanNodeDescriptionWithNodeId(final String planId, final Number planUpdateNumber, final String nodeList) {

    // The outer INSTR keeps nodes whose id occurs in nodeList, and the NOT IN subquery drops any
    // node that is the successor of a link whose predecessor occurs in nodeList. With list
    // N1,N2,N3 and links N1 to N2 and N2 to N4, the result is N1 and N3. If the subquery yields a
    // null SUCC_NODE_ID, NOT IN is never true and no row comes back.
    final StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    A.NODE_ID, ")
            .append("    A.NODE_ROW, ")
            .append("    A.NODE_COLUMN ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE A ")
            .append("WHERE ")
            .append("    A.PLAN_ID = ? AND  ")
            .append("    A.PLAN_UPDT_NO = ? AND  ")
            .append("    INSTR( ?, A.NODE_ID ) > 0 AND ")
            .append("    A.NODE_ID NOT IN ( ")
            .append("         SELECT ")
            .append("             SUCC_NODE_ID ")
            .append("         FROM ")
            .append("             SFPL_PLAN_LINK ")
            .append("         WHERE ")
            .append("             PLAN_ID = A.PLAN_ID AND  ")
            .append("             PLAN_UPDT_NO = A.PLAN_UPDT_NO AND  ")
            .append("             INSTR( ?, PRED_NODE_ID ) > 0 ) ")
            .append("ORDER BY A.NODE_ROW ");

    // Both list placeholders take the same nodeList, one for the outer filter and one for the
    // subquery.
    final ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeList);
    parameters.addParameter(nodeList);

    return queryForList(selectSql.toString(), parameters);

  }

  // Selects the listed nodes that are not the predecessor of a link to a listed node, ordered by row.

  public List selectPlanNodeDetailWithNodeId(final String planId, final Number planUpdateNumber, final String nodeList) {

    // This query mirrors the one above with the roles swapped: a node is dropped when it is the
    // predecessor of a link whose successor is listed. With list N1,N2,N3 and links N1 to N2 and
    // N2 to N4, N1 is dropped because N2 is listed, and N2 stays because N4 is not, which leaves
    // N2 and N3 ordered by NODE_ROW.
    final StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    A.NODE_ID, ")
            .append("    A.NODE_ROW, ")
            .append("    A.NODE_COLUMN ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE A ")
            .append("WHERE ")
            .append("    A.PLAN_ID = ? AND  ")
            .append("    A.PLAN_UPDT_NO = ? AND  ")
            .append("    INSTR( ?, A.NODE_ID ) > 0 AND  ")
            .append("    A.NODE_ID NOT IN ( ")
            .append("         SELECT ")
            .append("             PRED_NODE_ID ")
            .append("         FROM ")
            .append("             SFPL_PLAN_LINK ")
            .append("         WHERE ")
            .append("             PLAN_ID = A.PLAN_ID AND  ")
            .append("             PLAN_UPDT_NO = A.PLAN_UPDT_NO AND  ")
            .append("             INSTR( ?, SUCC_NODE_ID ) > 0 ) ")
            .append("ORDER BY A.NODE_ROW ");

    final ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeList);
    parameters.addParameter(nodeList);

    return queryForList(selectSql.toString(), parameters);

  }

  // Deletes the links of the plan whose successor is a listed node and whose predecessor is not.
  public int deletePlanLink(String planId, Number planUpdateNumber, String nodeIdList) {
    // A link is removed only when it enters the group, meaning its successor occurs in the list
    // and its predecessor does not. With list N1,N2 and links N1 to N2, N3 to N2 and N2 to N3,
    // only N3 to N2 goes. The predicates match the three-argument selectLinkIdDescription, so on
    // the same data that query returns exactly these links. A null list makes both INSTR tests
    // null, so nothing is deleted.
    StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFPL_PLAN_LINK ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    INSTR( ? ,SUCC_NODE_ID) > 0 AND ")
            .append("    INSTR( ? ,PRED_NODE_ID) = 0 ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(nodeIdList);

    return delete(deleteSql.toString(), parameters);
  }

  // Deletes the links of the plan whose predecessor is a listed node and whose successor is not.
  public int deletePlanLinkWithNodeIdList(String planId, Number planUpdateNumber, String nodeIdList) {
    // This is the outgoing counterpart of deletePlanLink above. With list N1,N2 and links N1 to
    // N2, N3 to N2 and N2 to N3, only N2 to N3 is removed. Its predicates match
    // selectLinkIdInformation.
    StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFPL_PLAN_LINK ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    INSTR( ? ,PRED_NODE_ID) > 0 AND ")
            .append("    INSTR( ? ,SUCC_NODE_ID) = 0 ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(nodeIdList);

    return delete(deleteSql.toString(), parameters);
  }

  /**
   * Selects the listed nodes whose NODE_TYPE differs from nodeType, with no condition on links. A
   * null nodeType makes the <> test null, so no row comes back.
   */
  @Override
  public List selectPlanNodeDetails(String planId, Number planUpdateNumber, String nodeIdList, String nodeType) {

    StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    INSTR( ? , NODE_ID ) > 0 AND ")
            .append("    NODE_TYPE <> ? ");
    // Because the test is INSTR, node N1 also counts as listed when the list is N10,N20, since N1
    // occurs inside N10.
    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(nodeType);

    return queryForList(selectSql.toString(), parameters);
  }

  // Selects the listed nodes not of the given type that have no outgoing link.
  public List selectPlanNodeDetailsWithPlanLink(String planId, Number planUpdateNumber, String nodeIdList, String nodeType) {

    // A node passes only if no link in the plan revision starts from it, whether that link's
    // successor is listed or not. With list N1,N2,N3 and links N1 to N2 and N2 to N4, only N3
    // remains.
    StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE A ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    NODE_TYPE <> ? AND ")
            .append("    INSTR( ? , NODE_ID ) > 0 AND ")
            .append("NOT EXISTS ( ")
            .append("    SELECT ")
            .append("        L.SUCC_NODE_ID ")
            .append("    FROM ")
            .append("        SFPL_PLAN_LINK L ")
            .append("    WHERE ")
            .append("        L.PLAN_ID = A.PLAN_ID AND ")
            .append("        L.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND ")
            .append("        L.PRED_NODE_ID = A.NODE_ID ) ");

    // nodeType is bound before nodeIdList because NODE_TYPE <> ? comes before INSTR in the text.
    // Swapping these two addParameter calls would compare the type against the list.
    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeType);
    parameters.addParameter(nodeIdList);

    return queryForList(selectSql.toString(), parameters);
  }

  // Selects the listed nodes except those that are the successor of a link between two listed nodes.
  @Override
  public List selectPlanNodeDetailsWithPlanLink(String planId, Number planUpdateNumber, String nodeIdList) {

    // MINUS takes the listed nodes and removes every node that is the successor of a link with
    // both ends listed, and it returns distinct rows. With list N1,N2,N3 and links N1 to N2 and N2
    // to N4, only N1 to N2 has both ends listed, so N2 is removed and N1 and N3 remain. The alias
    // A in the second branch is independent of the one in the first.
    StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE A ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    INSTR( ?, NODE_ID ) > 0 ")
            .append("MINUS ")
            .append("    SELECT ")
            .append("        A.NODE_ID, ")
            .append("        A.NODE_ROW, ")
            .append("        A.NODE_COLUMN ")
            .append("    FROM ")
            .append("        SFPL_PLAN_NODE A, ")
            .append("        SFPL_PLAN_LINK B ")
            .append("    WHERE ")
            .append("        B.PLAN_ID = ? AND ")
            .append("        B.PLAN_UPDT_NO = ? AND ")
            .append("        INSTR( ?, PRED_NODE_ID ) > 0 AND ")
            .append("        INSTR( ?, SUCC_NODE_ID ) > 0 AND ")
            .append("        A.PLAN_ID = B.PLAN_ID AND ")
            .append("        A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ")
            .append("        A.NODE_ID = B.SUCC_NODE_ID ");

    // The seven values feed seven placeholders: plan id, update number and list for the first
    // branch, then plan id, update number and the list twice for the two ends of the link.
    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(nodeIdList);

    return queryForList(selectSql.toString(), parameters);

  }


  /**
   * Selects the listed nodes not of the given type that have no incoming link.
   */

  public List selectPlanNodeDetailsForPredecessor(String planId, Number planUpdateNumber, String nodeIdList, String nodeType) {
    // This query looks at incoming links where the four-argument selectPlanNodeDetailsWithPlanLink
    // looks at outgoing ones. With list N1,N2,N3 and links N1 to N2 and N2 to N4, N2 has an
    // incoming link and is dropped, which leaves N1 and N3.
    StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE A ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    NODE_TYPE <> ? AND ")
            .append("    INSTR( ? , NODE_ID ) > 0 AND ")
            .append("NOT EXISTS ( ")
            .append("    SELECT ")
            .append("        L.PRED_NODE_ID ")
            .append("    FROM ")
            .append("        SFPL_PLAN_LINK L ")
            .append("    WHERE ")
            .append("        L.PLAN_ID = A.PLAN_ID AND ")
            .append("        L.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND ")
            .append("        L.SUCC_NODE_ID = A.NODE_ID ) ");
    // As in the outgoing variant, nodeType comes before nodeIdList to match the placeholder order.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeType);
    parameters.addParameter(nodeIdList);
    return queryForList(selectSql.toString(), parameters);
  }

  // Deletes the links of the plan between the given node and any node of the list, in either direction.

  public int deletePlanLink(String planId, Number planUpdateNumber, String nodeId, String nodeIdList) {
    // The outer statement deletes by LINK_ID the links that the subquery picks, which is the same
    // selection as the four-argument selectLinkIdDescription. The outer plan filters mean a
    // matching LINK_ID is deleted only within this plan revision.
    StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFPL_PLAN_LINK ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    LINK_ID IN ( ")
            .append("SELECT ")
            .append("    LINK_ID ")
            .append("FROM ")
            .append("    SFPL_PLAN_LINK ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    ( ( SUCC_NODE_ID = ? AND INSTR( ?, PRED_NODE_ID ) > 0 ) OR ")
            .append("    ( PRED_NODE_ID = ? AND INSTR( ?, SUCC_NODE_ID ) > 0 ) ) ) ");

    // The eight values are: plan id and update number for the outer statement, the same two again
    // for the subquery, and then the node id and the list for each direction.
    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeId);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(nodeId);
    parameters.addParameter(nodeIdList);

    return delete(deleteSql.toString(), parameters);
  }

  // Selects the links that lead into a listed node from a node outside the list.
  @Override
  public List selectLinkIdDescription(String planId, Number planUpdateNumber, String nodeIdList) {

    // These are the same predicates as the three-argument deletePlanLink, so on the same data this
    // returns the ids that method deletes. Example: with list N1,N2 and links N3 to N2 and N1 to
    // N2, only the first link is returned.
    StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LINK_ID ")
            .append("FROM  ")
            .append("    SFPL_PLAN_LINK ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    INSTR( ?, SUCC_NODE_ID ) > 0 AND ")
            .append("    INSTR( ?, PRED_NODE_ID ) = 0 ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(nodeIdList);

    return queryForList(selectSql.toString(), parameters);
  }

  // Selects the links that start from a listed node and point to a node outside the list.

  @Override
  public List selectLinkIdInformation(String planId, Number planUpdateNumber, String nodeIdList) {
    // This is the reverse of the query above. With list N1,N2 and links N2 to N3 and N1 to N2,
    // only N2 to N3 is returned, and deletePlanLinkWithNodeIdList removes this same set.
    StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LINK_ID ")
            .append("FROM  ")
            .append("    SFPL_PLAN_LINK ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    INSTR( ?, PRED_NODE_ID ) > 0 AND ")
            .append("    INSTR( ?, SUCC_NODE_ID ) = 0 ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(nodeIdList);

    return queryForList(selectSql.toString(), parameters);
  }

  /**
   * [selectFirstPlanNodeInformation]
   * Description : Method is used to fetch the listed nodes, other than the excluded type, which do not have a successor
   */

  @Override
  public List selectFirstPlanNodeInformation(String planId, Number planUpdateNumber, String excludedNodeType, String nodeIdList) {
    // The filter and the bind order match the four-argument selectPlanNodeDetailsWithPlanLink,
    // because != and <> are the same test in Oracle.
    StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE A ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    NODE_TYPE != ? AND ")
            .append("    INSTR( ?, NODE_ID ) > 0 AND ")
            .append("    NOT EXISTS ( SELECT L.SUCC_NODE_ID ")
            .append("                 FROM SFPL_PLAN_LINK L ")
            .append("                 WHERE L.PLAN_ID = A.PLAN_ID ")
            .append("                 AND L.PLAN_UPDT_NO = A.PLAN_UPDT_NO ")
            .append("                 AND L.PRED_NODE_ID = A.NODE_ID ) ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(excludedNodeType);
    parameters.addParameter(nodeIdList);
    return queryForList(selectSql.toString(), parameters);
  }

  /**
   * [selectPlanNodeDescription]
   * Description : Method is used to fetch the listed nodes whose type does not match the excluded type pattern
   */


  @Override
  public List selectPlanNodeDescription(String planId, Number planUpdateNumber, String excludedNodeType, String nodeIdList) {

    // Because the test is NOT LIKE, excludedNodeType may carry % or _ wildcards, and a value with
    // no wildcard acts like an inequality test. A listed node with a null NODE_TYPE is not
    // returned, since NOT LIKE on null is not true.
    StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    NODE_TYPE NOT LIKE ? AND ")
            .append("    INSTR( ? , NODE_ID ) > 0");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(excludedNodeType);
    parameters.addParameter(nodeIdList);

    return queryForList(selectSql.toString(), parameters);
  }
  /**
   * [selectPlanNodeDetailsWithPlanLinkWithoutSuccessor]
   * Description : Method is used to fetch the listed nodes, other than the given type, which are not the predecessor of a link between two listed nodes
   */

  @Override
  public List selectPlanNodeDetailsWithPlanLinkWithoutSuccessor(String planId, Number planUpdateNumber, String nodeIdList, String nodeType) {

    // MINUS removes each listed node that is the predecessor of a link with both ends listed. With
    // list N1,N2,N3 and links N1 to N2 and N2 to N4, N1 is removed, which leaves N2 and N3 if
    // their type differs from nodeType. The type filter sits only in the first branch, which is
    // enough because MINUS can only take rows away.
    StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE A ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    NODE_TYPE <> ? AND ")
            .append("    INSTR( ?, NODE_ID ) > 0 ")
            .append("MINUS ")
            .append("    SELECT ")
            .append("        A.NODE_ID, ")
            .append("        A.NODE_ROW, ")
            .append("        A.NODE_COLUMN ")
            .append("    FROM ")
            .append("        SFPL_PLAN_NODE A, ")
            .append("        SFPL_PLAN_LINK B ")
            .append("    WHERE ")
            .append("        B.PLAN_ID = ? AND ")
            .append("        B.PLAN_UPDT_NO = ? AND ")
            .append("        INSTR( ?, PRED_NODE_ID ) > 0 AND ")
            .append("        INSTR( ?, SUCC_NODE_ID ) > 0 AND ")
            .append("        A.PLAN_ID = B.PLAN_ID AND ")
            .append("        A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ")
            .append("        A.NODE_ID = B.PRED_NODE_ID ");

    // There are eight values, with nodeType third to match NODE_TYPE <> ? ahead of the first
    // INSTR.
    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeType);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(nodeIdList);
    parameters.addParameter(nodeIdList);

    return queryForList(selectSql.toString(), parameters);

  }

  /*Below method is used to count the nodes of the old list which do not have successor nodes,
   * leaving out the nodes of the new list
   */

  @Override
  public int selectEndNodeCount(String planId, Number planUpdateNumber, String excludedNodeType, String nodeIdList, String oldNodeIdList) {
    // The first branch takes nodes from oldNodeIdList that are not of the excluded type and start
    // no link, the same test as selectFirstPlanNodeInformation. MINUS then drops any such node
    // whose id also occurs in nodeIdList, and COUNT counts the distinct ids left. Example: with
    // old list A,B,C, where A and C start no link, and new list C, the count is 1.
    StringBuffer selectSql = new StringBuffer()
            .append("SELECT COUNT(*)  ")
            .append(" FROM (")
            .append(" ( SELECT  ")
            .append("    NODE_ID ")
            .append("FROM ")
            .append("    SFPL_PLAN_NODE A ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_UPDT_NO = ? AND ")
            .append("    NODE_TYPE != ? AND ")
            .append("    INSTR( ?, NODE_ID ) > 0 AND  ")
            .append("    NOT EXISTS ( SELECT L.SUCC_NODE_ID ")
            .append("                 FROM SFPL_PLAN_LINK L ")
            .append("                 WHERE L.PLAN_ID = A.PLAN_ID ")
            .append("                 AND L.PLAN_UPDT_NO = A.PLAN_UPDT_NO ")
            .append("                 AND L.PRED_NODE_ID = A.NODE_ID ) )  ")
            .append("    MINUS ")
            .append("                 SELECT C.NODE_ID ")
            .append("                 FROM SFPL_PLAN_NODE C ")
            .append("                 WHERE ")
            .append("                 PLAN_ID = ? AND ")
            .append("                 PLAN_UPDT_NO = ? AND ")
            .append("                 NODE_TYPE <> ? AND ")
            .append("                 INSTR( ?, NODE_ID ) > 0 )  ");

    // oldNodeIdList is bound to the first list placeholder and nodeIdList to the second, the
    // reverse of their argument order, and excludedNodeType is bound to both type tests.
    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(excludedNodeType);
    parameters.addParameter(oldNodeIdList);
    parameters.addParameter(planId);
    parameters.addParameter(planUpdateNumber);
    parameters.addParameter(excludedNodeType);
    parameters.addParameter(nodeIdList);

    return queryForInt(selectSql.toString(), parameters);
  }
}
