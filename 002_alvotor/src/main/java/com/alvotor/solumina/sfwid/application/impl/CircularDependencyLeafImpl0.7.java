package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Keeps the links between order nodes in step when nodes are moved or copied on an order. Every
 * link deleted or inserted here is tagged with the action "MOVE_COPY_NODES".
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem {

  private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);

  @Reference
  private IAlterationValidator alterationValidator;

  private IEvent event = null;

  private IMessage message = null;

  private IOfdDao ofdDao = null;

  private IOfdWorkOrderDao ofdWorkOrderDao = null;

  private IParse parse = null;

  private ISerialDao serialDao = null;

  @Reference
  private IOfdNeedsReview ofdNeedsReview;

  @Reference
  private IOrderOfdLink orderOfdLink;

  /**
   * Relinks nodes that have just been moved next to the anchor node beforeAfterNodeId. Only the
   * exact position "After" takes the after branch; any other value, null included, is handled as
   * before. insertType must be "Parallel", "Sequential Linked" or "As Selected" for links to be
   * added.
   */
  @Override
  public void relinkMovedNodes(String orderId, String beforeAfterNodeId, String nodeIdList, String position,
      String insertType, String linkAction) {
    // The anchor's row and column are the source coordinates for links out of the anchor. In the
    // before case they are used for both ends of each link.
    Map orderDetailsMap = ofdDao.selectOrderNodeInformation(orderId, beforeAfterNodeId);
    Number nodeRowTemp = (Number) orderDetailsMap.get("NODE_ROW");
    Number nodeColumnTemp = (Number) orderDetailsMap.get("NODE_COLUMN");

    // if inserting after a leg node, create a link to all selected nodes
    if (SoluminaUtils.stringEquals(position, "After")) {
      // delete links from selected node
      boolean relinkSinceNotDoNotBreak;

      // Existing links are broken unless linkAction is exactly "Do not break". A null or empty
      // action also breaks them.
      if (StringUtils.isEmpty(linkAction) || !SoluminaUtils.stringEquals(linkAction, "Do not break")) {
        relinkSinceNotDoNotBreak = true;
      } else {
        relinkSinceNotDoNotBreak = false;
      }

      if (relinkSinceNotDoNotBreak) {
        List<Map<String, Object>> orderLinkNodeList = this.ofdDao.selectOrderNodeAndOrderLinkDescription(orderId,
            beforeAfterNodeId);

        final Iterator<Map<String, Object>> iOrderLinkNodeList = orderLinkNodeList.iterator();
        Map<String, Object> orderLinkNodeMap;
        String linkId;
        String nodeId;
        Number nodeRow;
        Number nodeColumn;
        String nodeType;

        while (iOrderLinkNodeList.hasNext()) {
          orderLinkNodeMap = iOrderLinkNodeList.next();
          linkId = (String) orderLinkNodeMap.get("LINK_ID");
          nodeId = (String) orderLinkNodeMap.get("NODE_ID");
          nodeRow = (Number) orderLinkNodeMap.get("NODE_ROW");
          nodeColumn = (Number) orderLinkNodeMap.get("NODE_COLUMN");
          nodeType = (String) orderLinkNodeMap.get("NODE_TYPE");
          // Each old link out of the anchor is deleted before its successor is reattached, so the
          // anchor never keeps its old successor next to the new links.
          orderOfdLink.deleteLink(orderId, linkId, StringUtils.upperCase("Move_Copy_Nodes"));

          // A successor whose type starts with "Return", in any case, gets a single link from the
          // first selected node rather than one link from each selected node.
          if (StringUtils.isNotEmpty(nodeType)
              && StringUtils.upperCase(nodeType).startsWith(StringUtils.upperCase("Return"))) {
            List orderNodeDetailsList;
            Map orderNodeDetailsMap;
            Number firstNodeRow = null;
            Number firstNodeColumn = null;
            String firstNode = null;

            try {
              // Parallel takes the first node as the text before the first ';'. With "N1;N2;" it
              // is "N1".
              if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
                int semiColonIndex;

                if (StringUtils.isNotEmpty(nodeIdList)) {
                  semiColonIndex = nodeIdList.indexOf(";");
                  firstNode = StringUtils.substring(nodeIdList, 0, semiColonIndex);
                }

                orderNodeDetailsMap = this.ofdWorkOrderDao.selectFirstOrderNodeDetails(orderId, firstNode, "Return%");
                firstNodeRow = (Number) orderNodeDetailsMap.get("NODE_ROW");
                firstNodeColumn = (Number) orderNodeDetailsMap.get("NODE_COLUMN");
              }

              else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked")
                  || SoluminaUtils.stringEquals(insertType, "As Selected")) {
                Map row;
                ListIterator iterator;
                // Only the first row returned is used. If no row comes back, the first node and
                // its position stay null.
                orderNodeDetailsList = this.ofdWorkOrderDao.selectFirstOrderNodeInformation(orderId, "Return%",
                    nodeIdList);
                iterator = orderNodeDetailsList.listIterator();
                if (iterator.hasNext()) {
                  row = (Map) iterator.next();
                  firstNode = (String) row.get("NODE_ID");
                  firstNodeRow = (Number) row.get("NODE_ROW");
                  firstNodeColumn = (Number) row.get("NODE_COLUMN");
                }
              }

              insertLink(orderId, firstNode, nodeId, firstNodeRow, firstNodeColumn, nodeRow, nodeColumn,
                  StringUtils.upperCase("Move_Copy_Nodes"));
            } catch (final EmptyResultDataAccessException exception) {
              logger.debug(exception.getMessage(), exception);
            }

          } else {
            // relink remaining nodes on the order to end of selected nodes
            if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
              List orderNodeDetailsList;
              Map orderNodeDetailsMap;
              String tempNodeId;
              Number tempNodeRow;
              Number tempNodeColumn;

              orderNodeDetailsList = this.ofdWorkOrderDao.selectOrderNodeDetails(orderId, nodeIdList, "Return%");

              final Iterator orderNodeDetailsIterator = orderNodeDetailsList.listIterator();
              while (orderNodeDetailsIterator.hasNext()) {
                orderNodeDetailsMap = (Map) orderNodeDetailsIterator.next();
                tempNodeId = (String) orderNodeDetailsMap.get("NODE_ID");
                tempNodeRow = (Number) orderNodeDetailsMap.get("NODE_ROW");
                tempNodeColumn = (Number) orderNodeDetailsMap.get("NODE_COLUMN");

                insertLink(orderId, tempNodeId, nodeId, tempNodeRow, tempNodeColumn, nodeRow, nodeColumn,
                    StringUtils.upperCase("Move_Copy_Nodes"));
              }

            } else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked")
                || SoluminaUtils.stringEquals(insertType, "As Selected")) {

              List orderNodeDetailsList;
              Map orderNodeDetailsMap;
              String tempNodeId;
              Number tempNodeRow;
              Number tempNodeColumn;

              orderNodeDetailsList = this.ofdWorkOrderDao.selectOrderNodeDetailsWithOrderLinkWithoutSuccessor(orderId,
                  "Return%", nodeIdList);

              final Iterator orderNodeDetailsIterator = orderNodeDetailsList.listIterator();
              while (orderNodeDetailsIterator.hasNext()) {
                orderNodeDetailsMap = (Map) orderNodeDetailsIterator.next();
                tempNodeId = (String) orderNodeDetailsMap.get("NODE_ID");
                tempNodeRow = (Number) orderNodeDetailsMap.get("NODE_ROW");
                tempNodeColumn = (Number) orderNodeDetailsMap.get("NODE_COLUMN");

                insertLink(orderId, tempNodeId, nodeId, tempNodeRow, tempNodeColumn, nodeRow, nodeColumn,
                    StringUtils.upperCase("Move_Copy_Nodes"));
              }
            }
          }
        }
      }

      // now add the link from the leg node to the top of the selected nodes
      if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
        List orderNodeDetailsList;
        Map orderNodeDetailsMap;
        String tempNodeId;
        Number tempNodeRow;
        Number tempNodeColumn;

        orderNodeDetailsList = this.ofdWorkOrderDao.selectOrderNodeDetails(orderId, nodeIdList, "Return%");

        final Iterator orderNodeDetailsIterator = orderNodeDetailsList.listIterator();
        while (orderNodeDetailsIterator.hasNext()) {
          orderNodeDetailsMap = (Map) orderNodeDetailsIterator.next();
          tempNodeId = (String) orderNodeDetailsMap.get("NODE_ID");
          tempNodeRow = (Number) orderNodeDetailsMap.get("NODE_ROW");
          tempNodeColumn = (Number) orderNodeDetailsMap.get("NODE_COLUMN");

          insertLink(orderId, beforeAfterNodeId, tempNodeId, nodeRowTemp, nodeColumnTemp, tempNodeRow, tempNodeColumn,
              StringUtils.upperCase("Move_Copy_Nodes"));
        }

      } else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked")
          || SoluminaUtils.stringEquals(insertType, "As Selected")) {
        List orderNodeDetailsList;
        Map orderNodeDetailsMap;
        String tempNodeId;
        Number tempNodeRow;
        Number tempNodeColumn;

        orderNodeDetailsList = this.ofdWorkOrderDao.selectOrderNodeDetailsWithOrderLink(orderId, nodeIdList);

        final Iterator orderNodeDetailsIterator = orderNodeDetailsList.listIterator();
        while (orderNodeDetailsIterator.hasNext()) {

          orderNodeDetailsMap = (Map) orderNodeDetailsIterator.next();
          tempNodeId = (String) orderNodeDetailsMap.get("NODE_ID");
          tempNodeRow = (Number) orderNodeDetailsMap.get("NODE_ROW");
          tempNodeColumn = (Number) orderNodeDetailsMap.get("NODE_COLUMN");

          insertLink(orderId, beforeAfterNodeId, tempNodeId, nodeRowTemp, nodeColumnTemp, tempNodeRow, tempNodeColumn,
              StringUtils.upperCase("Move_Copy_Nodes"));
        }
      }

      // else if inserting before a leg node, stick the last of the selected
      // nodes ahead of the leg node, and also
      // link all the nodes pointing to the leg node to the first of the
      // selected nodes
    } else { // begin insertBefore case
      // delete links pointing to selected node
      boolean relinkSinceNotDoNotBreak;

      if (StringUtils.isEmpty(linkAction) || !SoluminaUtils.stringEquals(linkAction, "Do not break")) {
        relinkSinceNotDoNotBreak = true;
      } else {
        relinkSinceNotDoNotBreak = false;
      }

      if (relinkSinceNotDoNotBreak) {
        List orderLinkNodeList;
        Map orderLinkNodeMap;
        String linkId;
        String nodeId;
        Number nodeRow;
        Number nodeColumn;

        // Here the rows are the links leading into the anchor. Each one is deleted and its source
        // node is linked to the selected nodes instead.
        orderLinkNodeList = this.serialDao.selectOrderLinkAndOrderNodeDescription(orderId, beforeAfterNodeId);

        Iterator orderLinkNodeIterator = orderLinkNodeList.listIterator();
        while (orderLinkNodeIterator.hasNext()) {
          orderLinkNodeMap = (Map) orderLinkNodeIterator.next();
          linkId = (String) orderLinkNodeMap.get("LINK_ID");
          nodeId = (String) orderLinkNodeMap.get("NODE_ID");
          nodeRow = (Number) orderLinkNodeMap.get("NODE_ROW");
          nodeColumn = (Number) orderLinkNodeMap.get("NODE_COLUMN");
          orderOfdLink.deleteLink(orderId, linkId, StringUtils.upperCase("Move_Copy_Nodes"));

          // add links from preceding nodes to first selected node
          if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
            List orderNodeDetailsList;
            Map orderNodeDetailsMap;
            String tempNodeId;
            Number tempNodeRow;
            Number tempNodeColumn;

            orderNodeDetailsList = this.ofdWorkOrderDao.selectOrderNodeDetails(orderId, nodeIdList, "Return%");

            final Iterator orderNodeDetailsIterator = orderNodeDetailsList.listIterator();
            while (orderNodeDetailsIterator.hasNext()) {
              orderNodeDetailsMap = (Map) orderNodeDetailsIterator.next();
              tempNodeId = (String) orderNodeDetailsMap.get("NODE_ID");
              tempNodeRow = (Number) orderNodeDetailsMap.get("NODE_ROW");
              tempNodeColumn = (Number) orderNodeDetailsMap.get("NODE_COLUMN");

              insertLink(orderId, nodeId, tempNodeId, nodeRow, nodeColumn, tempNodeRow, tempNodeColumn,
                  StringUtils.upperCase("Move_Copy_Nodes"));
            }

          } else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked")
              || SoluminaUtils.stringEquals(insertType, "As Selected")) {
            List orderNodeDetailsList;
            Map orderNodeDetailsMap;
            String tempNodeId;
            Number tempNodeRow;
            Number tempNodeColumn;

            orderNodeDetailsList = this.ofdWorkOrderDao.selectOrderNodeDetailsWithOrderLink(orderId, nodeIdList);

            final Iterator orderNodeDetailsIterator = orderNodeDetailsList.listIterator();
            while (orderNodeDetailsIterator.hasNext()) {
              orderNodeDetailsMap = (Map) orderNodeDetailsIterator.next();
              tempNodeId = (String) orderNodeDetailsMap.get("NODE_ID");
              tempNodeRow = (Number) orderNodeDetailsMap.get("NODE_ROW");
              tempNodeColumn = (Number) orderNodeDetailsMap.get("NODE_COLUMN");

              insertLink(orderId, nodeId, tempNodeId, nodeRow, nodeColumn, tempNodeRow, tempNodeColumn,
                  StringUtils.upperCase("Move_Copy_Nodes"));
            }
          }
        }
      }

      // now add the link to the node that was just after the selected node
      if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
        List orderNodeDetailsList;
        Map orderNodeDetailsMap;
        String tempNodeId;

        orderNodeDetailsList = this.ofdWorkOrderDao.selectOrderNodeDetails(orderId, nodeIdList, "Return%");

        final Iterator orderNodeDetailsIterator = orderNodeDetailsList.listIterator();
        while (orderNodeDetailsIterator.hasNext()) {
          orderNodeDetailsMap = (Map) orderNodeDetailsIterator.next();
          tempNodeId = (String) orderNodeDetailsMap.get("NODE_ID");
          // Both ends of this link get the anchor's row and column.
          insertLink(orderId, tempNodeId, beforeAfterNodeId, nodeRowTemp, nodeColumnTemp, nodeRowTemp, nodeColumnTemp,
              StringUtils.upperCase("Move_Copy_Nodes"));
        }

      } else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked")
          || SoluminaUtils.stringEquals(insertType, "As Selected")) {

        List orderNodeDetailsList;
        Map orderNodeDetailsMap;
        String tempNodeId;

        orderNodeDetailsList = this.ofdWorkOrderDao.selectOrderNodeDetailsWithOrderLinkWithoutSuccessor(orderId,
            "Return%", nodeIdList);

        final Iterator orderNodeDetailsIterator = orderNodeDetailsList.listIterator();
        while (orderNodeDetailsIterator.hasNext()) {
          orderNodeDetailsMap = (Map) orderNodeDetailsIterator.next();
          tempNodeId = (String) orderNodeDetailsMap.get("NODE_ID");
          insertLink(orderId, tempNodeId, beforeAfterNodeId, nodeRowTemp, nodeColumnTemp, nodeRowTemp, nodeColumnTemp,
              StringUtils.upperCase("Move_Copy_Nodes"));
        }
      }
    }
  }

  /**
   * Passes null for doNotShowOfdTool, so the OFD refresh at the end always runs.
   */
  @Override
  public void moveNodes(String orderId, String insertType, String linkAction, String position, String beforeAfterNode,
      Number nodeRow, Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList,
      String copyFromList) {
    this.moveNodes(orderId, insertType, linkAction, position, beforeAfterNode, nodeRow, nodeColumn, moveInterferingNode,
        calledFrom, nodeNumberList, copyFromList, null);
  }

  /**
   * Moves the selected nodes to a new position, then breaks or relinks their links according to
   * linkAction. It also marks the order for review and, unless told not to, refreshes the OFD
   * view.
   */
  public void moveNodes(String orderId, String insertType, String linkAction, String position, String beforeAfterNode,
      Number nodeRow, Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList,
      String copyFromList, String doNotShowOfdTool) {

    String tempNodeType;
    String tempBeforeAfterNodeId;
    String nodesToMove;
    String nodeIdList;
    String fromNodeIdList;
    Number startRow;
    Number startColumn;
    String tempLinkAction;
    String tempInsertType;
    String firstNode = "";
    // calledFrom is compared with upper-case values, so callers must pass "MOVE_NODES" or
    // "INSERT_OPER" in upper case.
    if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes"))) {
      alterationValidator.alterationOrderOk(orderId, StringUtils.upperCase("EditModes.EDIT_PL"), null);
    }

    // The node list from the user's context becomes "" when it is unset, so the parsing below
    // never gets null.
    final String contextNodeList = StringUtils
        .defaultIfEmpty(ContextUtil.getUser().getContext().getWoAltNodeList(), "");

    if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Insert_Oper"))) {
      List parsedContextNodeList;

      parsedContextNodeList = parse.parseFcn(contextNodeList, ";");
      // For each entry, the text up to and including the first '-' is removed before the entry is
      // passed on. "A-10" becomes "10". An entry without '-' is kept whole, because indexOf
      // returns -1.
      for (int i = 0; i < parsedContextNodeList.size(); i++) {
        String tempOperationNumber = (String) parsedContextNodeList.get(i);
        if (StringUtils.isNotEmpty(tempOperationNumber)) {
          tempOperationNumber = StringUtils.substring(tempOperationNumber,
              StringUtils.indexOf(tempOperationNumber, "-") + 1);
        }
        this.moveToOfd(orderId, tempOperationNumber, null);
      }
    }

    tempLinkAction = null;

    // map the selected link action to the value used below
    if (StringUtils.isEmpty(linkAction)) {
      tempLinkAction = null;
    } else if (SoluminaUtils.stringEquals(linkAction, "Break existing node links")) {
      tempLinkAction = "Break";
    } else if (SoluminaUtils.stringEquals(linkAction, "Do not break existing links")) {
      tempLinkAction = "Do not break";
    } else {
      tempLinkAction = "Break and relink";
    }

    // map the selected insert type to the value used below
    tempInsertType = null;

    // An empty insert type defaults to "Sequential Linked". Values other than the two labels pass
    // through unchanged, so tempInsertType is never empty after this.
    if (SoluminaUtils.stringEquals(insertType, "Relatively Position to themself and Linked")) {
      tempInsertType = "As Selected";
    } else if (SoluminaUtils.stringEquals(insertType, "Relatively Position to themself and Unlinked")) {
      tempInsertType = "As Selected Unlinked";
    } else {
      tempInsertType = StringUtils.defaultIfEmpty(insertType, "Sequential Linked");
    }

    // "Break and relink" is accepted only with "Sequential Linked", "Parallel" or "As Selected".
    // For example, "As Selected Unlinked" raises an error here.
    if (SoluminaUtils.stringEquals(tempLinkAction, "Break and relink")) {
      if (StringUtils.isNotEmpty(tempInsertType) && !SoluminaUtils.stringEquals(tempInsertType, "Sequential Linked")
          && !SoluminaUtils.stringEquals(tempInsertType, "Parallel")
          && !SoluminaUtils.stringEquals(tempInsertType, "As Selected")) {
        message.raiseError("MFI_B46F74C6B28745C787E1F4A3BFF13D17");
      }
    }

    nodesToMove = null;

    // Only a "MOVE_NODES" call uses the list it was given. Every other caller moves the nodes held
    // in the user's context.
    if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes"))) {
      nodesToMove = nodeNumberList;
    } else {
      nodesToMove = contextNodeList;
    }

    nodeIdList = "";
    // nodeIdList stays "" when there is nothing to move. That skips the move and all link handling
    // below.
    if (StringUtils.isNotEmpty(nodesToMove)) {
      nodeIdList = this.convertList(orderId, nodesToMove);
    }

    tempBeforeAfterNodeId = null;
    tempNodeType = null;
    startRow = null;
    startColumn = null;

    if (StringUtils.isNotEmpty(beforeAfterNode)) {
      try {
        Map orderNodeInformationMap;

        orderNodeInformationMap = this.ofdDao.selectNodeInformation(orderId, beforeAfterNode, "Operation", true);
        tempNodeType = (String) orderNodeInformationMap.get("NODE_TYPE");
        tempBeforeAfterNodeId = (String) orderNodeInformationMap.get("NODE_ID");
        startRow = (Number) orderNodeInformationMap.get("NODE_ROW");
        startColumn = (Number) orderNodeInformationMap.get("NODE_COLUMN");
      } catch (final EmptyResultDataAccessException e) {
        logger.debug(e.getMessage(), e);
      }

      if (StringUtils.isNotEmpty(tempBeforeAfterNodeId) && StringUtils.isNotEmpty(nodeIdList)) {
        // The anchor may not be one of the nodes being moved.
        if (nodeIdList.indexOf(tempBeforeAfterNodeId) > -1) {
          message.raiseError("MFI_14A854F02854582BE0440003BA560E35");
        }
      }

      if (StringUtils.isNotEmpty(tempNodeType)) {
        // Nodes cannot be placed after a Return node. Placing them before one is allowed.
        if (tempNodeType.startsWith("Return") && SoluminaUtils.stringEquals(position, "After")) {
          message.raiseError("MFI_151E2229C7D30989E0440003BA560E35");
        }
      }

      if (SoluminaUtils.stringEquals(position, "After")) {
        // "After" starts the moved nodes one column right of the anchor. An anchor in column 3
        // gives a start column of 4.
        startColumn = new Integer(startColumn.intValue() + 1);
      }
    } else {
      // Without an anchor, the caller's row and column are used directly and position has no
      // effect.
      startRow = nodeRow;
      startColumn = nodeColumn;
    }

    if (StringUtils.isNotEmpty(nodeIdList)) {
      // now do actual move
      fromNodeIdList = "";
      if (StringUtils.isNotEmpty(copyFromList)) {
        // A leading ';' is trimmed from copyFromList before the list is converted.
        fromNodeIdList = this.convertList(orderId, SoluminaUtils.ltrim(copyFromList, ";"));
      }
      this.doMove(orderId, nodeIdList, tempInsertType, startRow, startColumn, moveInterferingNode, fromNodeIdList);

      // "Break" passes the anchor id to breakMovedNodes, while "Break and relink" passes the list
      // of moved nodes.
      if (SoluminaUtils.stringEquals(tempLinkAction, "Break")) {
        this.breakMovedNodes(orderId, tempBeforeAfterNodeId, position);
      } else {

        if (SoluminaUtils.stringEquals(tempLinkAction, "Break and relink")) {

          this.breakMovedNodes(orderId, nodeIdList, position);

        }
      }

      if (StringUtils.isNotEmpty(tempBeforeAfterNodeId)) {
        // Relinking needs an anchor. It runs for a null action, "Break and relink" and "Do not
        // break", but never for "Break" or for "As Selected Unlinked".
        if (StringUtils.isEmpty(tempLinkAction) || SoluminaUtils.stringEquals(tempLinkAction, "Break and relink")
            || SoluminaUtils.stringEquals(tempLinkAction, "Do not break")) {

          if (SoluminaUtils.stringEquals(tempInsertType, "Sequential Linked")
              || SoluminaUtils.stringEquals(tempInsertType, "Parallel")
              || SoluminaUtils.stringEquals(tempInsertType, "As Selected")) {

            this.relinkMovedNodes(orderId, tempBeforeAfterNodeId, nodeIdList, position, tempInsertType, tempLinkAction);
          }
        }
      }
    }

    // The review flag is updated even when no node was moved.
    this.ofdNeedsReview.updateNeedsReview(orderId, null);

    // first node stays empty when no nodes were moved

    if (StringUtils.isNotEmpty(nodeIdList)) {
      // The view is focused on the first moved node, the text before the first ';'. When nothing
      // moved, it gets "".
      firstNode = StringUtils.substringBefore(nodeIdList, ";");
    }

    // Only the exact value "Y" suppresses the refresh. Null or any other value refreshes the
    // order.
    if (!SoluminaUtils.stringEquals(doNotShowOfdTool, "Y")) {
      this.event.refreshOfdOrder(orderId, firstNode, "EDIT");
    }

  }

}
