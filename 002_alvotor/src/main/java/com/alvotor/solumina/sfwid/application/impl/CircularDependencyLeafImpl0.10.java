package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Implements the plan flow-diagram link rules for moving and pasting nodes, the occupied-cell
 * lookup and the PLM-number checks. All lookups go through the DAO fields held here.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem {
  private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);

  private IMessage message = null;

  private IOfdInsertOperationsDao ofdInsertOperationsDao = null;

  private IOperationDao operationDao = null;

  private IParse parse = null;

  private IPlanDao planDao = null;

  private IStepDao stepDao = null;

  /* (non-Javadoc)
   * @see com.alvotor.solumina.sfwid.application.IOfdLink#relinkMovedNodes(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public void relinkMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber,
      String beforeAfterNodeId, String nodeIdList, String position, String insertType, String linkAction) {
    // Relink moved nodes. The cases handled are:
    // 1) After a Node Parallel
    // 2) After a Node Sequential Linked/As Selected
    // 3) Before a Node Parallel
    // 4) Before a Node Sequential Linked/As Selected
    //
    // If the insertion command has a link action to "Do Not Break Links", just connect
    // If the insertion  has a link action to "Break Links", delete the
    //  link between the appropriate nodes and then connect.
    //
    Map planDetailsMap = ofdInsertOperationsDao.selectPlanNodeDetail(planId, planUpdateNumber, beforeAfterNodeId);
    // The row and column of beforeAfterNodeId are read once, before any link changes. Every link
    // drawn to or from that node reuses them.
    Number nodeRowTemp = (Number) planDetailsMap.get("NODE_ROW");
    Number nodeColumnTemp = (Number) planDetailsMap.get("NODE_COLUMN");
    String nodeType = null;

    // Any position other than "After", including null, takes the "before a node" branch.
    if (SoluminaUtils.stringEquals(position, "After")) {
      // Nodes inserted after a node.
      if (!SoluminaUtils.stringEquals(linkAction, "Do not break")) {
        // Break any links that originate from the beforeAfterNodeId
        List planLinkNodeList = ofdInsertOperationsDao.selectPlanLinkNode(planId, planUpdateNumber, beforeAfterNodeId);
        ListIterator planLinkNodeIterator = planLinkNodeList.listIterator();

        while (planLinkNodeIterator.hasNext()) {
          Map planLinkNodeMap = (Map) planLinkNodeIterator.next();
          String linkId = (String) planLinkNodeMap.get("LINK_ID");
          String nodeId = (String) planLinkNodeMap.get("NODE_ID");
          Number nodeRow = (Number) planLinkNodeMap.get("NODE_ROW");
          Number nodeColumn = (Number) planLinkNodeMap.get("NODE_COLUMN");
          // This is the type of the former successor at the far end of the link being broken, not
          // the type of beforeAfterNodeId.
          nodeType = (String) planLinkNodeMap.get("NODE_TYPE");
          // The old link is deleted before any new links are inserted, so the former successor is
          // briefly unconnected.
          deleteLink(planId, planVersion, planRevision, planAlterations, linkId, StringUtils.upperCase("Move_Copy_Nodes"));

          // Insert a link from any Return node that does not have a successor to
          // the node originated from the link with nodeId.  Only insert one link
          if (StringUtils.isNotEmpty(nodeType) && StringUtils.upperCase(nodeType).startsWith(StringUtils.upperCase("Return"))) {
            Number firstNodeRow = null;
            Number firstNodeColumn = null;
            String firstNode = null;

            // try the Parallel and Sequential/As Selected cases
            try {
              if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
                if (StringUtils.isNotEmpty(nodeIdList)) {
                  // For a list "N1;N2;N3", firstNode becomes "N1".
                  int semiColonIndex = nodeIdList.indexOf(";");
                  firstNode = StringUtils.substring(nodeIdList, 0, semiColonIndex);
                }

                Map firstPlanNodeDetails = ofdInsertOperationsDao.selectFirstPlanNodeDetails(planId, planUpdateNumber, "Return", firstNode);

                firstNodeRow = (Number) firstPlanNodeDetails.get("NODE_ROW");
                firstNodeColumn = (Number) firstPlanNodeDetails.get("NODE_COLUMN");
              }
              else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked") ||
                  SoluminaUtils.stringEquals(insertType, "As Selected")) {

                List firstPlanNodeInformationList = ofdInsertOperationsDao.selectFirstPlanNodeInformation(planId, planUpdateNumber, "Return", nodeIdList);
                ListIterator iterator = firstPlanNodeInformationList.listIterator();

                // Only the first row is used, so at most one link is inserted for each broken
                // link.
                if (iterator.hasNext()) {
                  Map row = (Map) iterator.next();
                  firstNode = (String) row.get("NODE_ID");
                  firstNodeRow = (Number) row.get("NODE_ROW");
                  firstNodeColumn = (Number) row.get("NODE_COLUMN");
                }
              }

              insertLink(planId, planVersion, planRevision, planAlterations, firstNode, nodeId, firstNodeRow, firstNodeColumn, nodeRow, nodeColumn, "Y",
                  StringUtils.upperCase("Move_Copy_Nodes"));
              // Skips the general reconnection below, so a Return successor never receives links
              // from every selected node.
              continue;
            }
            catch (EmptyResultDataAccessException exception) {
              logger.debug(exception.getMessage(), exception);
              // No Return Node without a successor Node found
              continue;
            }
          } // if node type is RETURN

          // Connect the selected nodes to the former successor
          if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
            // In the Parallel case, every node returned for the selection is linked to the former
            // successor. This runs once for each broken link.
            List planNodeDetailsList = ofdInsertOperationsDao.selectPlanNodeDetails(planId, planUpdateNumber, nodeIdList, "Return");
            ListIterator planNodeDetailsIterator = planNodeDetailsList.listIterator();

            while (planNodeDetailsIterator.hasNext()) {
              Map planNodeDetailsMap = (Map) planNodeDetailsIterator.next();
              String tempNodeId = (String) planNodeDetailsMap.get("NODE_ID");
              Number tempNodeRow = (Number) planNodeDetailsMap.get("NODE_ROW");
              Number tempNodeColumn = (Number) planNodeDetailsMap.get("NODE_COLUMN");

              insertLink(planId, planVersion, planRevision, planAlterations, tempNodeId, nodeId, tempNodeRow, tempNodeColumn, nodeRow, nodeColumn, "Y",
                  StringUtils.upperCase("Move_Copy_Nodes"));
            }
          }
          else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked") ||
              SoluminaUtils.stringEquals(insertType, "As Selected")) {
            // In the Sequential Linked and As Selected cases, only the nodes returned by the
            // without-successor query are linked to the former successor.
            List planNodeDetailsList = ofdInsertOperationsDao.selectPlanNodeDetailsWithPlanLinkWithoutSuccessor(planId, planUpdateNumber, nodeIdList,
                "Return");
            ListIterator planNodeDetailsIterator = planNodeDetailsList.listIterator();

            while (planNodeDetailsIterator.hasNext()) {
              Map planNodeDetailsMap = (Map) planNodeDetailsIterator.next();
              String tempNodeId = (String) planNodeDetailsMap.get("NODE_ID");
              Number tempNodeRow = (Number) planNodeDetailsMap.get("NODE_ROW");
              Number tempNodeColumn = (Number) planNodeDetailsMap.get("NODE_COLUMN");

              insertLink(planId, planVersion, planRevision, planAlterations, tempNodeId, nodeId, tempNodeRow, tempNodeColumn, nodeRow, nodeColumn, "Y",
                  StringUtils.upperCase("Move_Copy_Nodes"));
            }
          }
        } // while iterating thru links from node in beforeAfterNode
      }

      // Now that any links are removed after the AfterNode, connect
      // all beforeAfterNode to nodeIdList that were relinked.
      if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
        // This runs whether or not links were broken. The selection is always hung off
        // beforeAfterNodeId, using the position captured at the start.
        List planNodeDetailsList = ofdInsertOperationsDao.selectPlanNodeDetails(planId, planUpdateNumber, nodeIdList, "Return");
        ListIterator planNodeDetailsIterator = planNodeDetailsList.listIterator();

        while (planNodeDetailsIterator.hasNext()) {
          Map planNodeDetailsMap = (Map) planNodeDetailsIterator.next();
          String tempNodeId = (String) planNodeDetailsMap.get("NODE_ID");
          Number tempNodeRow = (Number) planNodeDetailsMap.get("NODE_ROW");
          Number tempNodeColumn = (Number) planNodeDetailsMap.get("NODE_COLUMN");

          insertLink(planId, planVersion, planRevision, planAlterations, beforeAfterNodeId, tempNodeId, nodeRowTemp, nodeColumnTemp, tempNodeRow,
              tempNodeColumn, "Y", StringUtils.upperCase("Move_Copy_Nodes"));
        }
      }
      else {
        // An insertType other than the three handled values creates no links here.
        if (SoluminaUtils.stringEquals(insertType, "Sequential Linked") ||
            SoluminaUtils.stringEquals(insertType, "As Selected")) {
          List planNodeDetailsList = ofdInsertOperationsDao.selectPlanNodeDetailsWithPlanLink(planId, planUpdateNumber, nodeIdList);
          ListIterator planNodeDetailsIterator = planNodeDetailsList.listIterator();

          while (planNodeDetailsIterator.hasNext()) {
            Map planNodeDetailsMap = (Map) planNodeDetailsIterator.next();
            String tempNodeId = (String) planNodeDetailsMap.get("NODE_ID");
            Number tempNodeRow = (Number) planNodeDetailsMap.get("NODE_ROW");
            Number tempNodeColumn = (Number) planNodeDetailsMap.get("NODE_COLUMN");

            insertLink(planId, planVersion, planRevision, planAlterations, beforeAfterNodeId, tempNodeId, nodeRowTemp, nodeColumnTemp, tempNodeRow,
                tempNodeColumn, "Y", StringUtils.upperCase("Move_Copy_Nodes"));
          }
        }
      }
    }
    else {
      // Before a node
      // Get priors for nodeId before delete
      if (!SoluminaUtils.stringEquals(linkAction, "Do not break")) {
        // Break any links from predecessor nodes for BeforeAfterNode
        List planLinkNodeList = ofdInsertOperationsDao.selectPlanLinkNodeDetails(planId, planUpdateNumber, beforeAfterNodeId);
        ListIterator planLinkNodeIterator = planLinkNodeList.listIterator();

        while (planLinkNodeIterator.hasNext()) {
          Map planLinkNodeMap = (Map) planLinkNodeIterator.next();
          String linkId = (String) planLinkNodeMap.get("LINK_ID");
          String nodeId = (String) planLinkNodeMap.get("NODE_ID");
          Number nodeRow = (Number) planLinkNodeMap.get("NODE_ROW");
          Number nodeColumn = (Number) planLinkNodeMap.get("NODE_COLUMN");

          deleteLink(planId, planVersion, planRevision, planAlterations, linkId, StringUtils.upperCase("Move_Copy_Nodes"));

          // Link the former predecessor nodeId to the nodes in the selection.
          if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
            List planNodeDetailsList = ofdInsertOperationsDao.selectPlanNodeDetails(planId, planUpdateNumber, nodeIdList, "Return");
            ListIterator planNodeDetailsIterator = planNodeDetailsList.listIterator();

            while (planNodeDetailsIterator.hasNext()) {
              Map planNodeDetailsMap = (Map) planNodeDetailsIterator.next();
              String tempNodeId = (String) planNodeDetailsMap.get("NODE_ID");
              Number tempNodeRow = (Number) planNodeDetailsMap.get("NODE_ROW");
              Number tempNodeColumn = (Number) planNodeDetailsMap.get("NODE_COLUMN");

              // Each former predecessor is linked to every node in the selection, keeping the
              // predecessor's own row and column.
              insertLink(planId, planVersion, planRevision, planAlterations, nodeId, tempNodeId, nodeRow, nodeColumn, tempNodeRow, tempNodeColumn, "Y",
                  StringUtils.upperCase("Move_Copy_Nodes"));
            }
          }
          else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked") ||
              SoluminaUtils.stringEquals(insertType, "As Selected")) {
            List planNodeDetailsList = ofdInsertOperationsDao.selectPlanNodeDetailsWithPlanLink(planId, planUpdateNumber, nodeIdList);
            ListIterator planNodeDetailsIterator = planNodeDetailsList.listIterator();

            while (planNodeDetailsIterator.hasNext()) {
              Map planNodeDetailsMap = (Map) planNodeDetailsIterator.next();
              String tempNodeId = (String) planNodeDetailsMap.get("NODE_ID");
              Number tempNodeRow = (Number) planNodeDetailsMap.get("NODE_ROW");
              Number tempNodeColumn = (Number) planNodeDetailsMap.get("NODE_COLUMN");

              insertLink(planId, planVersion, planRevision, planAlterations, nodeId, tempNodeId, nodeRow, nodeColumn, tempNodeRow, tempNodeColumn, "Y",
                  StringUtils.upperCase("Move_Copy_Nodes"));
            }
          }
        } // While iterating thru plan links
      }

      // Connect all return nodes in selection without successor nodes
      // to the beforeAfterNode.
      if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
        List planNodeDetailsList = ofdInsertOperationsDao.selectPlanNodeDescription(planId, planUpdateNumber, "Return", nodeIdList);
        ListIterator planNodeDetailsIterator = planNodeDetailsList.listIterator();

        while (planNodeDetailsIterator.hasNext()) {
          Map planNodeDetailsMap = (Map) planNodeDetailsIterator.next();
          String tempNodeId = (String) planNodeDetailsMap.get("NODE_ID");
          // Both ends of this link take beforeAfterNodeId's row and column.
          insertLink(planId, planVersion, planRevision, planAlterations, tempNodeId, beforeAfterNodeId, nodeRowTemp, nodeColumnTemp, nodeRowTemp, nodeColumnTemp,
              "Y", StringUtils.upperCase("Move_Copy_Nodes"));
        }
      }
      else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked") ||
          SoluminaUtils.stringEquals(insertType, "As Selected")) {
        // Only the selected nodes that the query returns as having no successor are linked on to
        // beforeAfterNodeId.
        List planNodeDetailsList = ofdInsertOperationsDao.selectPlanNodeDetailsWithPlanLinkWithoutSuccessor(planId, planUpdateNumber, nodeIdList, "Return");
        ListIterator planNodeDetailsIterator = planNodeDetailsList.listIterator();

        while (planNodeDetailsIterator.hasNext()) {
          Map planNodeDetailsMap = (Map) planNodeDetailsIterator.next();
          String tempNodeId = (String) planNodeDetailsMap.get("NODE_ID");
          insertLink(planId, planVersion, planRevision, planAlterations, tempNodeId, beforeAfterNodeId, nodeRowTemp, nodeColumnTemp, nodeRowTemp, nodeColumnTemp,
              "Y", StringUtils.upperCase("Move_Copy_Nodes"));
        }
      }
    }
  }

  /* (non-Javadoc)
   * @see com.alvotor.solumina.sfpl.application.IPlanOfd#isCellOccupied(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number)
   */
  @Override
  public boolean isCellOccupied(String planId, Number planUpdateNumber, Number row, Number column) {
    // A cell counts as occupied only when the existence query returns without throwing.
    boolean isCellOccupied = false;

    try {
      // Column is passed ahead of row here.
      ofdInsertOperationsDao.selectPlanNodeExists(planId, planUpdateNumber, column, row);
      // A node was found on the cell
      isCellOccupied = true;
    }
    catch (Exception exception) {
      // Any exception, not only an empty result, is read as an empty cell.
      logger.debug(exception.getMessage(), exception);
      // no node on the cell
    }
    return isCellOccupied;
  }

  /* (non-Javadoc)
   * @see com.alvotor.solumina.sfwid.application.IOfdLink#copyPasteLinks(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
   */
  @Override
  public void copyPasteLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String newFromList,
      String newList) {
    boolean flagPredecessorNodeId;
    boolean flagSuccessorNodeId;

    // Connect links according to the corresponding links among the copied nodes
    String[] node1 = parse.parse(newFromList, ";", true);
    String[] node2 = parse.parse(newList, ";", true);

    // This is the list that decides which links count as internal to the copied set.
    List newNodeList = parse.parseFcn(newFromList, ";");
    String nodeIdList = SoluminaUtils.listToString(newNodeList);

    List planLinkList = ofdInsertOperationsDao.selectPlanLink(planId, planUpdateNumber, nodeIdList, nodeIdList);
    ListIterator planLinkIterator = planLinkList.listIterator();
    String predecessorId = null;
    String successorId = null;

    // Each link is handled in its own try block, so a missing node lookup skips only that link.
    while (planLinkIterator.hasNext()) {
      try {
        Map planLinkMap = (Map) planLinkIterator.next();
        String predecessorNodeId = (String) planLinkMap.get("PRED_NODE_ID");
        String successorNodeId = (String) planLinkMap.get("SUCC_NODE_ID");

        // Both flags are reset for each link. A link is copied only when both of its ends are in
        // the copied set.
        flagPredecessorNodeId = false;
        flagSuccessorNodeId = false;

        ListIterator nodeIterator = newNodeList.listIterator();

        while (nodeIterator.hasNext()) {
          String nodeId = (String) nodeIterator.next();

          if (SoluminaUtils.stringEquals(nodeId, predecessorNodeId)) {
            if (flagPredecessorNodeId) {
              // A node id that appears twice in the copied list aborts the whole paste. This
              // exception is not caught by the handler below.
              throw new IncorrectResultSizeDataAccessException(1);
            }

            flagPredecessorNodeId = true;
          }

          if (SoluminaUtils.stringEquals(nodeId, successorNodeId)) {
            if (flagSuccessorNodeId) {
              throw new IncorrectResultSizeDataAccessException(1);
            }

            flagSuccessorNodeId = true;
          }
        }

        if (flagPredecessorNodeId && flagSuccessorNodeId) {
          boolean flag = true;

          for (int i = 0; i < node1.length; i++) {
            // The predecessor maps to the first matching index. The successor keeps the last
            // match.
            if (flag && SoluminaUtils.stringEquals(node1[i], predecessorNodeId)) {
              predecessorId = node2[i];
              flag = false;
            }

            if (SoluminaUtils.stringEquals(node1[i], successorNodeId)) {
              successorId = node2[i];
            }
          }

          // The new link takes the predecessor position from the source node and the successor
          // position from the pasted copy.
          Map planNodeInformationMap = ofdInsertOperationsDao.selectPlanNodeInformationWithNodeId(planId, planUpdateNumber, predecessorNodeId);
          Number nodeRow1 = (Number) planNodeInformationMap.get("NODE_ROW");
          Number nodeColumn1 = (Number) planNodeInformationMap.get("NODE_COLUMN");

          planNodeInformationMap = ofdInsertOperationsDao.selectPlanNodeInformationWithNodeId(planId, planUpdateNumber, successorId);
          Number nodeRow2 = (Number) planNodeInformationMap.get("NODE_ROW");
          Number nodeColumn2 = (Number) planNodeInformationMap.get("NODE_COLUMN");

          insertLink(planId, planVersion, planRevision, planAlterations, predecessorId, successorId, nodeRow1, nodeColumn1, nodeRow2, nodeColumn2, "Y",
              StringUtils.upperCase("Move_Copy_Nodes"));
        }
      }
      catch (EmptyResultDataAccessException e) {
        logger.debug(e.getMessage(), e);
      }
    }
  }

  /* (non-Javadoc)
   * @see com.alvotor.solumina.sfpl.application.IPlanOfd#checkPlmNumberExists(java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public void checkPlmNumberExists(String plmNumberLevel, String planId, Number planVersion, Number planRevision, Number planAlterations,
      Number operationKey, String operationNumber, Number stepKey, String stepNumber, String messageParameter1, String messageParameter2,
      String messageParameter3, String messageParameter4) {
    // The choice of message depends only on messageParameter2.
    if (isPlmNumberExists(plmNumberLevel, planId, planVersion, planRevision, planAlterations, operationKey, operationNumber, stepKey)) {
      // The "Insert" comparison ignores case.
      if (StringUtils.equalsIgnoreCase(messageParameter2, "Insert")) {
        message.raiseError("MFI_FEDDE77B84824FA1AAACAC46909492DE");
      }
      else {
        message.raiseError("MFI_075E3B8ED886439A8D36BEA5A14896D7");
      }
    }
  }

  /**
   * Checks if plm number exists.
   *
   * @param plmNumberLevel the plm number level
   * @param planId the plan id
   * @param planVersion the plan version
   * @param planRevision the plan revision
   * @param planAlterations the plan alterations
   * @param operationKey the operation key
   * @param operationNumber the operation number
   * @param stepKey the step key
   * @return true, if is plm number exists
   */
  protected boolean isPlmNumberExists(String plmNumberLevel, String planId, Number planVersion, Number planRevision, Number planAlterations,
      Number operationKey, String operationNumber, Number stepKey) {
    // Returns false when plmNumberLevel matches none of the levels, or is null.
    boolean plmNumberexists = false;

    // Level names are compared case-sensitively. "Step" is mixed case, while the other levels are
    // upper case.
    if (StringUtils.equals(plmNumberLevel, "PLAN")) {
      plmNumberexists = planDao.selectPlanPlmNumberExists(planId, planVersion, planRevision, planAlterations);
    }

    // "OPER_NO" looks up the operation by its number, and "OPER_KEY" looks it up by its key.
    if (StringUtils.equals(plmNumberLevel, "OPER_NO")) {
      plmNumberexists = operationDao.selectOperationPlmNumberExists(planId, planVersion, planRevision, planAlterations, operationNumber);
    }

    if (StringUtils.equals(plmNumberLevel, "OPER_KEY")) {
      plmNumberexists = operationDao.selectOperationPlmNumberExists(planId, planVersion, planRevision, planAlterations, operationKey);
    }

    // The step lookup is keyed by operationKey and stepKey.
    if (StringUtils.equals(plmNumberLevel, "Step")) {
      plmNumberexists = stepDao.selectStepPlmNumberExists(planId, planVersion, planRevision, planAlterations, operationKey, stepKey);
    }

    return plmNumberexists;
  }
}
