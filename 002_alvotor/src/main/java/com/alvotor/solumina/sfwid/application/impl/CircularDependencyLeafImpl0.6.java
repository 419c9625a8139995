package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdRearrange;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Implements IOfdLink, IPlanOfd and IDiscrepancyItem. It rewires node links and columns for plan
 * and order diagrams through the DAOs held below.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem {
    private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);

    private IMessage message = null;
    private IOfdDao ofdDao = null;
    private IOperationDao operationDao = null;
    private com.alvotor.solumina.sfpl.dao.IOfdDao planOfdDao = null;
    private com.alvotor.solumina.sfwid.dao.IOfdDao widOfdDao = null;
    private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
    @Reference
    private IOperationHelper operationHelper = null;
    @Reference
    private IOfdRearrange ofdRearrange;

    /**
     * Private api to re-arrange the predecessor-successor node link with respect to any insertion/deletion.
     *
     * @param planId           Plan Id.
     * @param planUpdateNumber PlanUpdateNumber.
     * @param planVersion      Plan Version Number.
     * @param planRevision     Plan Revision Number.
     * @param planAlterations  Plan Alternation Number.
     * @param newSeqNumber     New Sequence Number
     *
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void rearrangePredAndSuccNodeLink(String planId, Number planUpdateNumber, Number planVersion, Number planRevision, Number planAlterations, Number newSeqNumber) {
        // select all the operations in a column
        List<Map> newColumnAllOperationsList = planOfdDao.selectMaxLowerSequenceNodes(planId, planVersion, planRevision, planAlterations, newSeqNumber.intValue(),
                planUpdateNumber, null, null);
        // select all the operations in predecessor column
        List<Map> predColumnAllOperationsList = planOfdDao.selectMaxLowerSequenceNodes(planId, planVersion, planRevision, planAlterations, newSeqNumber.intValue() - 1,
                planUpdateNumber, null, null);
        // Relinking is skipped when the first node of the predecessor column is already linked to
        // the first node of the new column, so a repeated call adds no duplicate links. Only that
        // one pair is checked.
        boolean isNodeLinked = false;

        // check if the two adjacent nodes are connected/ linked
        if (predColumnAllOperationsList.size() > 0 && newColumnAllOperationsList.size() > 0) {
            String predNodeIdForLinkCheck = (String) predColumnAllOperationsList.get(0).get("NODE_ID");
            String succNodeIdForLinkCheck = (String) newColumnAllOperationsList.get(0).get("NODE_ID");
            isNodeLinked = planOfdDao.selectPlanLinkExistsBasedOnPredSuccNode(planId, planUpdateNumber, predNodeIdForLinkCheck, succNodeIdForLinkCheck);
        }

        // get operation details of predecessor column connected to new column
        for (int i = 0; i < predColumnAllOperationsList.size() && !isNodeLinked; i++) {
            Map maxLowerSequenceNodeMap = (Map) predColumnAllOperationsList.get(i);
            String lowNodeId = (String) maxLowerSequenceNodeMap.get("NODE_ID");
            Number lowNodeColumn = (Number) maxLowerSequenceNodeMap.get("NODE_COLUMN");
            Number lowNodeRow = (Number) maxLowerSequenceNodeMap.get("NODE_ROW");

            // loop through all the ops in newColumn to get details of operation in that column
            for (Map currentOperMap : newColumnAllOperationsList) {
                // if predecessor column exists then create links between successor column operations and the predecessor column operation
                if (predColumnAllOperationsList.size() > 0) {
                    String nodeId = (String) currentOperMap.get("NODE_ID");
                    Number rowNumber = (Number) currentOperMap.get("NODE_ROW");
                    Number columnNumber = (Number) currentOperMap.get("NODE_COLUMN");
                    insertLink(planId, planVersion, planRevision, planAlterations, lowNodeId, nodeId, lowNodeRow, lowNodeColumn, rowNumber, columnNumber, "Y",
                            null);
                }
            }
        }
    }

    /**
     * Starts Update for the Operations of the old column
     *
     * @param planId          Plan ID
     * @param planVersion     Plan Version Number
     * @param planRevision    Plan Revision
     * @param planAlterations Plan Alternation
     * @param oldColumnNo     Old Column Number
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void startOperationUpdate(String planId, Number planVersion, Number planRevision, Number planAlterations, Number oldColumnNo) {
        // get all the operations in the old column
        List<Map> getOperationList = operationDao.selectPlanOperationsExecutionOrderChanged(planId, planVersion, planRevision, planAlterations, oldColumnNo.intValue() - 1);
        // Column numbers map to execution order as column minus one, so old column 3 selects
        // operations with execution order 2. Each operation gets its own update call, and an empty
        // list does nothing.
        for (Map operationMap : getOperationList) {
            String operNo = (String) operationMap.get("OPER_NO");
            //UI call to update operation
            operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAlterations, operNo, StringUtils.upperCase("Step"), new Number[1],
                    "dummy");
        }
    }

    /**
     * Select the Old Column and New Column of each oprations (after re-arranging the operation's column no.) from Plan Node
     *
     * @param planId           Plan ID
     * @param planUpdateNumber Plan Update Number
     * @return List Map consisting of all the distinct old and new column number
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<Map> selectColumnRearrangeListForSwimLane(String planId, Number planUpdateNumber) {
        List<Map> distinctColumnNoList;
        // The DAO result is returned as is, one row per distinct old/new column pair.
        distinctColumnNoList = planOfdDao.selectSwimLaneOldNewColumnNo(planId, planUpdateNumber, 1);
        return distinctColumnNoList;
    }

    /**
     * Select the Old Column and New Column of each oprations (after re-arranging the operation's column no.) from Order Node
     *
     * @param orderId Order ID
     * @return List Map consisting of all the distinct old and new column number
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<Map> selectColumnRearrangeListForOrderSwimLane(String orderId) {
        List<Map> distinctColumnNoList = ofdDao.selectSwimLaneOldNewColumnNoForOrder(orderId, 1);
        return distinctColumnNoList;
    }

    /**
     * Rearrange All the Nodes of Order by assigning Nodes to next columns
     *
     * @param orderId         Order ID
     * @param alterationId    Order Alteration Id
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void rearrangeAllNodesOfOrderForSwimLaneToFillEmptyColumns(String orderId, String alterationId) {
        // select column rearrange list for order swim lane diagram
        List<Map> distinctColumnNoList = selectColumnRearrangeListForOrderSwimLane(orderId);
        // With no column changes, nothing is updated and no message is shown.
        if (distinctColumnNoList.size() > 0) {    // for operations present in distinct column
            for (Map map : distinctColumnNoList) {
                // get old and new column info
                Number oldColumnNo = (Number) map.get("OLD_COLUMN_NO");
                // Execution order is the column minus one. For example, moving old column 5 to new
                // column 3 changes execution order 4 to 2.
                Number newColumnNo = (Number) map.get("NEW_COLUMN_NO");

                // Update all the nodes from old column to new column
                ofdDao.updateOrderNodesFromOldColumnToNewArrangedColumnNo(orderId, oldColumnNo, newColumnNo, alterationId);
                // update the execution order field
                // change old seqNumber = oldColumnNo - 1 and new seqNumber = newColumnNo - 1
                Number oldSeqNumber = oldColumnNo.intValue() - 1;
                Number newSeqNumber = newColumnNo.intValue() - 1;
                // Nodes are moved first and execution order second. The link columns are updated
                // after both, and the relinking below then reads the rearranged state.
                widOperationDao.updateOrderOperationsExecutionOrder(orderId, oldSeqNumber, newSeqNumber, alterationId);

                // update old column and new column of links table
                // update links table with new column
                ofdDao.updateOrderLinkPredSuccColumnToNewArrangedColumn(orderId, oldColumnNo, newColumnNo, "Pred_Node_Id", alterationId);
                // Both link ends are updated. Without the successor-side pass, links into the
                // moved column would keep the old column number.
                ofdDao.updateOrderLinkPredSuccColumnToNewArrangedColumn(orderId, oldColumnNo, newColumnNo, "Succ_Node_Id", alterationId);

                // select maximum column operations
                List<Map> newColumnAllOperationsList = widOfdDao.selectMaxLowerSequenceNodes(orderId, newSeqNumber, null, null);

                // select maximum column operations of newColumn - 1
                List<Map> predColumnAllOperationsList = widOfdDao.selectMaxLowerSequenceNodes(orderId, newSeqNumber.intValue() - 1, null, null);
                // Same rule as the plan version: if the first predecessor node and the first
                // new-column node are already linked, no links are added for this column.
                boolean isNodeLinked = false;

                if (predColumnAllOperationsList.size() > 0 && newColumnAllOperationsList.size() > 0) {
                    String predNodeIdForLinkCheck = (String) predColumnAllOperationsList.get(0).get("NODE_ID");
                    String succNodeIdForLinkCheck = (String) newColumnAllOperationsList.get(0).get("NODE_ID");
                    isNodeLinked = widOfdDao.selectOrderLinkExistsBasedOnPredSuccNode(orderId, predNodeIdForLinkCheck, succNodeIdForLinkCheck);
                }

                // get operation details of predecessor column connected to new column
                for (int i = 0; i < predColumnAllOperationsList.size() && !isNodeLinked; i++) {
                    Map maxLowerSequenceNodeMap = predColumnAllOperationsList.get(i);
                    String lowNodeId = (String) maxLowerSequenceNodeMap.get("NODE_ID");
                    Number lowNodeColumn = (Number) maxLowerSequenceNodeMap.get("NODE_COLUMN");
                    Number lowNodeRow = (Number) maxLowerSequenceNodeMap.get("NODE_ROW");

                    // loop through all the ops in newColumn to get details of operation in that column
                    for (Map currentOperMap : newColumnAllOperationsList) {
                        // if predecessor column exists then create links between successor column operations and the predecessor column operation
                        if (predColumnAllOperationsList.size() > 0) {
                            String nodeId = (String) currentOperMap.get("NODE_ID");
                            Number rowNumber = (Number) currentOperMap.get("NODE_ROW");
                            Number columnNumber = (Number) currentOperMap.get("NODE_COLUMN");
                            // The order overload of insertLink is used here, not the plan one, so
                            // no plan version fields are involved.
                            insertLink(orderId, lowNodeId, nodeId, lowNodeRow, lowNodeColumn, rowNumber, columnNumber, null);
                        }
                    }
                }
            }
            // Shown once after all columns are processed, and only when at least one column was
            // rearranged.
            message.showMessage("MFI_4A49F0DE61AF4BDB88AA796B99A583FD");
        }
    }

    /**
     * This API will rearrange the ofd after a node is deleted from the background ofd
     *
     * @param planId           Plan Id
     * @param planUpdateNumber Plan Update Number
     * @param nodeId           Node Id
     * @param calledFrom       is a Rearrange Call or Delete Call
     */
    @Override
    public void rearrangeBackgroundOfd(String planId, Number planUpdateNumber, String nodeId, String calledFrom) {

        // Getting the node row and node column of the deleted node
        Number nodeColumn = null;
        Number nodeRow = null;
        @SuppressWarnings("rawtypes")
        List nodeRowColumnList = planOfdDao.selectNodeRowAndNodeColumn(planId, planUpdateNumber, nodeId);
        // If the node is not found, row and column stay null and are passed to shiftNode as null.
        if (!nodeRowColumnList.isEmpty()) {
            Iterator nodeRowColumnIt = nodeRowColumnList.iterator();
            Map nodeRowColumnMap = (Map) nodeRowColumnIt.next();
            nodeColumn = (Number) nodeRowColumnMap.get("NODE_COLUMN");
            nodeRow = (Number) nodeRowColumnMap.get("NODE_ROW");
        }

        // For the node - nodeId being deleted:
        // Fetching the predecessor link info, holding the link which needs to be deleted first
        // and the new predecessor node
        Map predecessorLinkInfoMap = new HashMap();
        String newPredecessorNodeId = null;
        Number newPredecessorNodeColumn = null;
        Number newPredecessorNodeRow = null;

        // An empty result means the node has no predecessor, which is the first node in the
        // diagram. The map then stays empty and the else branch below handles it.
        try {
            predecessorLinkInfoMap = planOfdDao.selectPredecessorLinkInfo(planId, planUpdateNumber, nodeId);
            newPredecessorNodeId = (String) predecessorLinkInfoMap.get("NEW_PRED_NODE_ID");
            newPredecessorNodeColumn = (Number) predecessorLinkInfoMap.get("NEW_PRED_NODE_COLUMN");
            newPredecessorNodeRow = (Number) predecessorLinkInfoMap.get("NEW_PRED_NODE_ROW");
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }
        // Fetching the successor link info, holding the link which needs to be updated with a
        // new pred_node_id
        Map successorLinkInfoMap = new HashMap();
        // An empty result leaves the map empty, so no successor link is re-pointed.
        try {
            successorLinkInfoMap = planOfdDao.selectSuccessorLinkInfo(planId, planUpdateNumber, nodeId);
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }
        // Fetched before any link or node is deleted, so the shift decision reflects the diagram
        // as it was before this node was removed.
        List higherColumnNodes = planOfdDao.selectHigherColumnNodes(nodeId, planId, planUpdateNumber);

        // Deleting link which needs to be deleted first
        // This check is performed to avoid the case when the admin tries to
        // delete the first
        // node
        if (!predecessorLinkInfoMap.isEmpty()) {
            // The predecessor link is removed before the node itself. For a "Renumber" call the
            // node is kept and only its links are rewired.
            String linkIdtoDelete = (String) predecessorLinkInfoMap.get("LINK_TO_DELETE");
            planOfdDao.deleteLinkPlanLink(planId, planUpdateNumber, linkIdtoDelete);
            // delete plan node
            if (!SoluminaUtils.stringEquals(calledFrom, "Renumber"))
                planOfdDao.deleteFromPlanNode(planId, planUpdateNumber, nodeId);
            // Updating link which needs to be updated with a new pred_node_id
            if (!successorLinkInfoMap.isEmpty()) {
                String linkToUpdate = (String) successorLinkInfoMap.get("LINK_TO_UPDATE");
                // Re-points the successor link to the new predecessor, which closes the gap left
                // by the removed node. If the predecessor info lacks the NEW_PRED columns, nulls
                // are written.
                planOfdDao.updatePredecessorNodeInfo(linkToUpdate, newPredecessorNodeId, newPredecessorNodeRow, newPredecessorNodeColumn, planId, planUpdateNumber);
            }
        }
        // This case occurs when the admin tries to delete the first node of
        // the OFD
        // If we are performing a delete operation on this node - it will be the
        // node with a successor
        // but without a predecessor
        else if (predecessorLinkInfoMap.isEmpty()) {
            // A first node has no incoming link, so only the links that name it as PRED_NODE_ID
            // are removed.
            planOfdDao.deleteSuccessorOrPredecessorLink(planId, planUpdateNumber, nodeId, "PRED_NODE_ID");
            // delete plan node
            if (!SoluminaUtils.stringEquals(calledFrom, "Renumber"))
                planOfdDao.deleteFromPlanNode(planId, planUpdateNumber, nodeId);
        }
        // Shift the higher column nodes to the left by 1 position
        if (!higherColumnNodes.isEmpty())
            shiftNode(planId, planUpdateNumber, nodeRow, nodeColumn, "SWIM LANE SHIFT LEFT", NumberUtils.INTEGER_ONE, nodeId);
    }


    /**
     * This API will rearrange the ofd after a node is deleted form the background ofd :Swim lane
     *
     * @param planId           Plan Id
     * @param planVersion      Plan Version Number
     * @param planRevision     Plan Revision Number
     * @param planAlterations  Plan Alternation Number
     * @param operationKey     Opearion key if operation
     * @param sequenceNumber   Sequence Number
     * @param planUpdateNumber Plan Update Number
     * @param nodeId           Node ID
     * @param calledFrom       is a Rearrange Call or Delete Call
     */
    @Override
    public void rearrangeBackgroundOfdForSwimLane(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number sequenceNumber,
                                                  Number planUpdateNumber, String nodeId, String calledFrom) {
        // Links are always removed. The node itself is deleted only when calledFrom equals
        // "DELETE", so a rearrange call keeps the node for repositioning.
        planOfdDao.deletePlanLink(planId, planUpdateNumber, nodeId);
        if (SoluminaUtils.stringEquals(calledFrom, "DELETE")) {
            planOfdDao.deletePlanNode(planId, planUpdateNumber, operationKey);
        }
    }

    /**
     * Move the Node on Background Differential WIS Diagram depending of the diplay sequence either by execution order or Auto Serial.
     * Instead of moving on screen, using this function we can directly add 'or' update the node
     * The API also supports the calls from Renumber and Include Excluded Operation Functionality
     *
     * @param orderId         order Id
     * @param operationNumber Operation Number
     * @param displaySequence Current Displayed Sequence (Either by Execution Order or by Auto Serial)
     * @param calledFrom      Calling functionality (e.g. EXCLUDED, INCLUDED or Renumber)
     * @param sequenceNumber  Renumber Sequence Number
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void moveToBackgroundOfd(String orderId, String operationNumber, String displaySequence, String calledFrom, Number sequenceNumber) {
        // Only "Auto Serial" and "Execution Order" are handled. Any other displaySequence does
        // nothing.
        if (SoluminaUtils.stringEquals(displaySequence, "Auto Serial")) {
            // Operations not being excluded
            if (!SoluminaUtils.stringEquals(calledFrom, "EXCLUDED")) {
                // Get Maximum position for Before/After and begin node for the operation
                List maximumNodeBeforeAfter = ofdDao.selectMaximumNodeBeforeAfter(orderId, operationNumber, "Operation");
                // The first row is the anchor node with its Before/After position. When the
                // position is not "Before", a second row, if present, is the node this operation
                // lands before.
                if (maximumNodeBeforeAfter.size() > 0) {
                    Map row = (Map) maximumNodeBeforeAfter.get(0);
                    String beforeAfterNode = (String) row.get("NODE_NO");
                    String position = (String) row.get("OPER_BEFORE_AFTER");
                    Number nodeRow = (Number) row.get("NODE_ROW");
                    Number nodeColumn = (Number) row.get("NODE_COLUMN");
                    String afterNodeStatus = (String) row.get("STATUS");
                    String beforeNodeStatus = null;
                    String beforeNodeNumber = null;

                    // Check if the operation has to be inserted after some operation or before some operation
                    // Check the Status of the current operation and also to check if the status of the operation (before / after) whichever not empty
                    // Status should be PENDING or IN QUEUE to move
                    if (!SoluminaUtils.stringEquals(position, "Before")) {
                        // Operation is moved after another Operation get the status o f the operation after which its being moved
                        if (maximumNodeBeforeAfter.size() == 2) {
                            Map beforeNodeMap = (Map) maximumNodeBeforeAfter.get(1);
                            beforeNodeStatus = (String) beforeNodeMap.get("STATUS");
                            beforeNodeNumber = (String) beforeNodeMap.get("NODE_NO");
                        }
                    } else {
                        // Operation is moved before another Operation get the status of the operation before which its being moved
                        beforeNodeStatus = (String) row.get("STATUS");
                        beforeNodeNumber = (String) row.get("NODE_NO");
                    }

                    // A neighbour with an empty status passes. Any other status besides PENDING or
                    // IN QUEUE raises an error naming that node and its status.
                    if (StringUtils.isNotEmpty(beforeNodeStatus) &&
                            (!SoluminaUtils.stringEquals(beforeNodeStatus, "PENDING")) &&
                            (!SoluminaUtils.stringEquals(beforeNodeStatus, "IN QUEUE"))) {
                        String variable2Value = message.buildMessage("", "MFI_5D5216C802FD4CFF8488AA414FB7D18C");
                        message.raiseError("MFI_BFFDBCA2FB964B2095F41B57CCC40AFB", operationNumber, variable2Value, beforeNodeNumber, beforeNodeStatus);
                    } else if (SoluminaUtils.stringEquals(calledFrom, "Renumber")) {
                        //get operation data
                        Map operationDescriptionMap = widOperationDao.selectOperationDescriptionInformation(orderId, operationNumber, NumberUtils.INTEGER_MINUS_ONE);
                        String currentOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
                        Number currentOperationKey = (Number) operationDescriptionMap.get("OPER_KEY");
                        // On Renumber, the operation's own status is also checked, but only for
                        // after-placement.
                        if ((!SoluminaUtils.stringEquals(currentOperationStatus, "PENDING")) &&
                                (!SoluminaUtils.stringEquals(currentOperationStatus, "IN QUEUE"))
                                && (!SoluminaUtils.stringEquals(position, "Before"))) {
                            message.raiseError("MFI_BFFDBCA2FB964B2095F41B57CCC40AFB", operationNumber, StringUtils.lowerCase(position), beforeAfterNode, currentOperationStatus);
                        }
                    }

                    // Changed calledfrom to MOVE_NODES for Included or Renumber
                    if (SoluminaUtils.stringEquals(calledFrom, "INCLUDED")
                            || SoluminaUtils.stringEquals(calledFrom, "Renumber"))
                        calledFrom = StringUtils.upperCase("Move_Nodes");
                    // Moving node to the next available alignment
                    ContextUtil.getUser().getContext().setWoAltNodeList("");
                    ContextUtil.getUser().getContext().setWoAltNodeFromList("");
                    enqueueNodeForWid("Operation", operationNumber, StringUtils.upperCase("Oper_List"));
                    // move to differential WIS after identifying the position
                    moveNodes(orderId, "Sequential Linked", "Break and relink", position, beforeAfterNode, new Integer(nodeRow == null ? 1 : nodeRow
                                    .intValue() + 1), new Integer(nodeColumn == null ? 1 : nodeColumn.intValue()), "Right",
                            !SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes")) ? StringUtils.upperCase("Insert_Oper")
                                    : calledFrom,
                            !SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes")) ? operationNumber : ContextUtil.getUser().getContext()
                                    .getWoAltNodeList(), null, "Y");
                } else {
                    // Moving node to the next available alignment
                    moveToOfd(orderId, operationNumber, !SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes")) ? StringUtils
                            .upperCase("Insert_Oper") : calledFrom);
                }
            } else {    // Operations being excluded
                // Rearranging the ofd in background for the current operation wrt to the corresponding operation-number and node-type
                String nodeId = null;
                Number nodeRow = new Integer(1);
                Number nodeColumn = new Integer(1);
                // If the operation has no node, nothing is rearranged or moved and only a debug
                // line is logged.
                try {
                    // Get the node information of the operation
                    Map map = widOfdDao.selectNodeInformation(orderId, operationNumber, "Operation", true);
                    nodeId = (String) map.get("NODE_ID");
                    nodeRow = (Number) map.get("NODE_ROW");
                    nodeColumn = (Number) map.get("NODE_COLUMN");
                    // Rearranging the background order ofd for the node
                    ofdRearrange.rearrangeBackgroundOrderOfd(orderId, nodeId, calledFrom);
                    // Updating the order node table with the new free location
                    Number columnNumber[] = new Number[1];
                    // getFreeCell returns the row and writes the column into columnNumber[0]. Both
                    // are read after the rearrange, so the freed position can be reused.
                    Number rowNumber = getFreeCell(orderId, columnNumber);
                    // Add it to the next available location and move on
                    widOfdDao.updateOrderNode(columnNumber[0], rowNumber, orderId, nodeId);
                } catch (EmptyResultDataAccessException erdae) {
                    logger.debug(erdae.getMessage(), erdae);
                }
            }
        } else if (SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {    // Moving directly to the column-rowNumber
            // Execution Order placement goes by the given sequence number and skips the
            // before/after status checks above.
            moveOperWithSeqNumberToOfd(orderId, operationNumber, calledFrom, sequenceNumber, null, null);
        }
    }
}
