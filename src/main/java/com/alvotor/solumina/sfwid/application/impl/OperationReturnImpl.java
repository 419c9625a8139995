/*
 * Undoes a unit's progress back to a return node in an order's flow diagram. returnOperation
 * builds a graph of the whole order, walks the operations downstream of the current operation, and
 * sorts them into a list of operations to clean or into status-note updates for operations that
 * still depend on other paths. cleanOperationList then keeps adding held-back operations once all
 * their predecessors are in that list, and operations after a merge reached from the return node's
 * decision are flagged. Each cleaned operation is then either re-iterated as excluded in advance
 * or deleted, and its node is reset. The current operation is moved back, its status refreshed,
 * unlinked decision and return nodes marked deleted, and the return node's iteration incremented.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.application.IDecision;
import com.alvotor.solumina.sfwid.application.IHeader;
import com.alvotor.solumina.sfwid.application.IOfdValidator;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOperationReturn;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.type.impl.OfdGraph;
import com.alvotor.solumina.type.impl.OfdNode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Implements the return operation functionality.
 */
public class OperationReturnImpl implements IOperationReturn {
    /**
     * Provides logging services.
     */
    private Log logger = LogFactory.getLog(getClass());

    /**
     * Provides data access services for Operations.
     */
    @Reference
    private IOperationDao operationDao;

    /**
     * Provides data access services for serials data.
     */
    @Reference
    private ISerialDao serialDao;

    /**
     * Provides access to messaging services.
     */
    @Reference
    private IMessage message;

    /**
     * Provides services relating to the operation validation.
     */
    @Reference
    private IOfdValidator ofdValidator;

    /**
     * Provides services relating to the move functionality.
     */
    @Reference
    private IOperationMove operationMove;

    /**
     * Provides services related to work order status data.
     */
    @Reference
    private IWorkOrderStatus workOrderStatus;

    /**
     * Provides services related to decision data.
     */
    @Reference
    private IDecision decision;

    /**
     * Provides access to OFD data access services.
     */
    @Reference
    private IOfdDao ofdDao;

    /**
     * Provides services related to operation deletion.
     */
    @Reference
    private IOperationDelete operationDelete;

    /**
     * Provides services related to header data.
     */
    @Reference
    private IHeader header;

    /**
     * Provides parsing services.
     */
    @Reference
    private IParse parse;

    /**
     * {@inheritDoc}
     */
    @Override
    public void returnOperation(String orderId, Number operationKey, String lotId, String serialId, String returnNodeId,
            String callFrom) {
        // Get all the OFD information for the order
        List<Map<String, Object>> orderNodes = operationDao.selectOrderNodes(orderId);
        // The graph is built once from every node row of the order and is reused for the
        // predecessor, successor, decision and merge lookups below, so these all see the same
        // snapshot.
        OfdGraph orderGraph = OfdGraph.buildGraph(orderNodes);
        // Get the return node in the OFD
        OfdNode node = orderGraph.getNode(returnNodeId);
        // predGraph holds every node upstream of the return node; a downstream operation that is
        // also found here lies on the loop being undone and is cleaned outright.
        OfdGraph predGraph = new OfdGraph(node.getTransitivePredecessors());
        // Get the operations information
        Map map = operationDao.selectNodeInformation(orderId, operationKey);
        // The successors are reflexive, so the current operation itself is part of succGraph and
        // goes through the same classification loop as the operations after it.
        String startNode = (String)map.get("NODE_ID");
        OfdGraph succGraph = new OfdGraph(orderGraph.getNode(startNode).getReflexiveTransitiveSuccessors());
        // Decision and Return nodes downstream are kept in nonSuccGraph so they can be marked
        // deleted at the end; succGraph is then narrowed to operations, so every later
        // succGraph.containsNode check only matches operation nodes.
        OfdGraph nonSuccGraph = succGraph.selectByType("Decision");
        nonSuccGraph.addAll(succGraph.selectByType("Return"));
        succGraph = succGraph.selectByType("Operation");
        Iterator<OfdNode> successorOperationIterator = succGraph.nodeIterator();

        // The serial number is looked up once here and is only used as a message argument for the
        // errors raised below.
        String serialNumber = serialDao.selectSerialNumber(orderId, serialId, lotId);
        String groupJobNo = operationDao.selectUnitGroupJobNo(orderId, operationKey, serialId, lotId);

        // A unit that belongs to a group job may only be returned when the call comes from the
        // group job path; the error is raised with the operation number, serial number and group
        // job number.
        if (StringUtils.isNotEmpty(groupJobNo) && !SoluminaUtils.stringEquals(callFrom, "GROUP JOB")) {
            String operNumber = (String)map.get("NODE_NO");
            message.raiseError("MFI_D0AB1997859B450E9866D82435C8A1D5", operNumber, serialNumber, groupJobNo);
        }
        // The successor operations are checked through the validator before any row is changed, so
        // a failed validation leaves the data untouched.
        List successorNodeList = operationDao.selectSuccessorNodes(orderId, startNode, "Operation");
        // Validate the successor nodes
        ofdValidator.updateSuccessorNodeOk(orderId, operationKey, successorNodeList, serialId, lotId, serialNumber,
                callFrom);
        // Entries are node maps from toMap and must carry OPER_KEY and NODE_ID; insertion order
        // matters because areAllPredecessorsInList only sees entries added so far.
        // toCleanOperationMap is reused below as a cursor and gets its CLEAN_FLAG written into
        // list entries.
        List toCleanOperationList = new LinkedList();
        Map toCleanOperationMap = new ListOrderedMap();
        List remainingOperationListToClean = new LinkedList();
        // tempNotes is shared by every notes-building loop below and is reset before or after each
        // use, so a token from one predecessor does not carry into the next.
        String tempNotes = "";
        String userName = ContextUtil.getUsername();

        while (successorOperationIterator.hasNext()) {
            OfdNode successorNode = successorOperationIterator.next();
            Number successorOperationKey = successorNode.getOperKey();
            String successorOperationNodeId = successorNode.getNodeId();
            String successorOperationStatus = "";

            // When the unit has no serial operation row, the exception is swallowed and the status
            // stays empty, which matches none of the status checks below.
            try {
                successorOperationStatus = operationDao.selectSerialOperationStatus(orderId, successorOperationKey,
                        NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);
            } catch (EmptyResultDataAccessException ex) {
                logger.debug(ex.getMessage(), ex);
            }

            // Check for the successor operation nodes exclusively present in predecessors list
            boolean isOperationInList = predGraph.containsNode(successorOperationNodeId);

            // Check if a node from the successor operation has any more predecessors
            int totalOrderLinkAndOrderNode = serialDao.selectTotalOrderLinkAndOrderNode(orderId,
                    successorOperationKey);

            // A successor that is also upstream of the return node is cleaned. If it also merges
            // other paths, its notes gain an NP token for each predecessor that is not downstream
            // of the current operation.
            if (isOperationInList) {
                toCleanOperationList.add(successorNode.toMap());
                // The statusChangeNotes will only be updated for an operation node with multiple predecessors
                if (totalOrderLinkAndOrderNode >= 2) {
                    String statusChangeNotes = serialDao.selectSerialNodeStatusChangeNotes(orderId,
                            successorOperationNodeId, serialId, lotId);
                    // Empty notes become "X". That makes the isNotEmpty test below true in every
                    // case, so the buffer starts with either the stored notes or "X".
                    statusChangeNotes = StringUtils.defaultIfEmpty(statusChangeNotes, "X");

                    // Get the OPER_KEY and NODE_ID associated with the OFD_LINKS, to retrieve the predecessors' node
                    // description
                    List operationKeyList = serialDao.selectOrderLinkAndOrderNodeDescription(orderId,
                            successorOperationNodeId);
                    // Example: the notes are empty, so they become "X". With predecessor keys 10
                    // (in succGraph) and 20 (not in succGraph), the buffer becomes "X,NP20". That
                    // differs from "X", and ltrim of the leading commas leaves "X,NP20" to be
                    // written.
                    Iterator operationKeyIterator = operationKeyList.listIterator();
                    StringBuffer statusChangeNotesBuffer = new StringBuffer();

                    if (StringUtils.isNotEmpty(statusChangeNotes)) {
                        statusChangeNotesBuffer.append(statusChangeNotes);
                    }

                    while (operationKeyIterator.hasNext()) {
                        Map operationKeyMap = (Map)operationKeyIterator.next();
                        String operationNodeId = (String)operationKeyMap.get("NODE_ID");
                        Number operationKeyValue = (Number)operationKeyMap.get("OPER_KEY");
                        tempNotes = "";

                        // A predecessor that is downstream of the current operation is itself
                        // being undone, so it gets no NP token.
                        boolean operationInListExists = succGraph.containsNode(operationNodeId);
                        if (!operationInListExists) {
                            String operationKeyString = "";
                            if (operationKeyValue != null) {
                                operationKeyString = String.valueOf(operationKeyValue);
                            }

                            // Get the operations which are yet to be released
                            tempNotes = "NP" + operationKeyString;

                            // A token that is already present as a substring of the stored notes
                            // is not appended again, which keeps repeated returns from duplicating
                            // tokens.
                            if (StringUtils.indexOf(statusChangeNotes, tempNotes) < 0) {
                                statusChangeNotesBuffer.append(",").append(tempNotes);
                            }
                        }
                    }

                    // Both tables are written only when at least one token was appended.
                    if (!SoluminaUtils.stringEquals(statusChangeNotes, statusChangeNotesBuffer.toString())) {
                        statusChangeNotes = SoluminaUtils.ltrim(statusChangeNotesBuffer.toString(), ",");
                        // Update OPER_DESC field in ORDER_OPERATIONS table
                        serialDao.updateOperationDescription(statusChangeNotes, userName, orderId,
                                successorOperationKey, NumberUtils.INTEGER_MINUS_ONE);

                        // Update STATUS_CHANGE_NOTES field in SERIAL_NODES table
                        serialDao.updateSerialNodeStatusChangeNotes(statusChangeNotes, userName, orderId,
                                successorOperationNodeId, serialId, lotId);
                    }
                }
            } else {
                // This branch handles a successor that is not upstream of the return node but has
                // several predecessors. It is cleaned only when every predecessor is already
                // cleaned; otherwise its notes record which predecessors are done.
                if (totalOrderLinkAndOrderNode >= 2) {
                    // Only predecessors added by earlier iterations count here. A successor that
                    // fails now falls into remainingOperationListToClean and is retried by
                    // cleanOperationList.
                    boolean areAllPredecessorsInList = areAllPredecessorsInList(orderId, successorOperationNodeId,
                            toCleanOperationList);
                    if (areAllPredecessorsInList) {
                        toCleanOperationList.add(successorNode.toMap());
                    } else {
                        try {
                            String statusChangeNotes = serialDao.selectSerialNodeStatusChangeNotes(orderId,
                                    successorOperationNodeId, serialId, lotId);

                            statusChangeNotes = StringUtils.defaultIfEmpty(statusChangeNotes, "X");

                            List orderLinkAndOrderNodeDescription = serialDao.selectOrderLinkAndSerialNodeDescription(
                                    orderId, successorOperationNodeId, serialId, lotId);
                            Iterator orderLinkAndOrderNodeIterator = orderLinkAndOrderNodeDescription.listIterator();
                            StringBuffer statusChangeNotesBuffer = new StringBuffer();

                            // Unlike the first branch, the "X" placeholder is not copied into the
                            // buffer, so the buffer starts empty when no notes are stored.
                            if (!SoluminaUtils.stringEquals(statusChangeNotes, "X")) {
                                statusChangeNotesBuffer.append(statusChangeNotes);
                            }

                            while (orderLinkAndOrderNodeIterator.hasNext()) {
                                Map orderLinkAndOrderNodeMap = (Map)orderLinkAndOrderNodeIterator.next();
                                String nodeId = (String)orderLinkAndOrderNodeMap.get("NODE_ID");
                                Number operationKeyValue = (Number)orderLinkAndOrderNodeMap.get("OPER_KEY");

                                String nodeType = (String)orderLinkAndOrderNodeMap.get("NODE_TYPE");
                                String status = (String)orderLinkAndOrderNodeMap.get("SERIAL_NODE_STATUS");

                                // For a decision predecessor, the rows one level above the
                                // decision are inspected instead, since the decision itself has no
                                // operation status.
                                if (SoluminaUtils.stringEquals(nodeType, "Decision")) {
                                    List orderNodeList = serialDao.selectOrderLinkAndSerialNodeDescription(orderId,
                                            nodeId, serialId, lotId);
                                    Iterator orderNodeIterator = orderNodeList.listIterator();

                                    while (orderNodeIterator.hasNext()) {
                                        Map orderNodeMap = (Map)orderNodeIterator.next();
                                        String nodeIdForDecisionNodeType = (String)orderNodeMap.get("NODE_ID");
                                        Number operationKeyForDecisionNodeType = (Number)orderNodeMap.get("OPER_KEY");
                                        String statusForDecisionNodeType = (String)orderNodeMap
                                                .get("SERIAL_NODE_STATUS");
                                        boolean isOperationInListForDecisionNodeType = succGraph
                                                .containsNode(nodeIdForDecisionNodeType);

                                        // A predecessor above the decision is skipped unless it is
                                        // downstream of the current operation or is the current
                                        // operation itself, compared here by longValue.
                                        if (!isOperationInListForDecisionNodeType && (operationKeyForDecisionNodeType == null
                                                || operationKey == null || operationKeyForDecisionNodeType
                                                        .longValue() != operationKey.longValue())) {
                                            continue;
                                        } else {
                                            String operationKeyString = "";
                                            if (operationKeyForDecisionNodeType != null) {
                                                operationKeyString = String.valueOf(operationKeyForDecisionNodeType);
                                            }

                                            // A "D_" plus key substring already in the notes
                                            // suppresses the token. Otherwise the token is DC plus
                                            // the key for CLOSE or COMPLETE, or DE plus the key
                                            // for EXCLUDE; for example, key 30 with status CLOSE
                                            // and notes "NP20" appends ",DC30".
                                            String stringToCompare = "D_" + operationKeyString;

                                            if (StringUtils.isNotEmpty(statusChangeNotes) && !StringUtils
                                                    .contains(statusChangeNotes, stringToCompare)) {
                                                if (SoluminaUtils.stringEquals(statusForDecisionNodeType, "CLOSE")
                                                        || SoluminaUtils.stringEquals(statusForDecisionNodeType,
                                                                StringUtils.upperCase("Complete"))) {
                                                    tempNotes = "DC" + operationKeyString;
                                                } else if (SoluminaUtils.stringEquals(statusForDecisionNodeType,
                                                        "EXCLUDE")) {
                                                    tempNotes = "DE" + operationKeyString;
                                                }
                                                statusChangeNotesBuffer.append(",").append(tempNotes);
                                            }
                                            tempNotes = "";
                                        }
                                    }
                                } else if (SoluminaUtils.stringEquals(nodeType, "Operation")) {
                                    boolean isOperationInListForDecisionNodeType = succGraph.containsNode(nodeId);
                                    // Same filter as for decision predecessors, but the keys are
                                    // compared through doubleValue.
                                    if (!isOperationInListForDecisionNodeType && (operationKeyValue == null
                                            || operationKey == null || operationKeyValue
                                                    .doubleValue() != operationKey.doubleValue())) {
                                        continue;
                                    } else {
                                        String operationKeyString = "";
                                        if (operationKeyValue != null) {
                                            operationKeyString = String.valueOf(operationKeyValue);
                                        }

                                        String stringToCompare = "D_" + operationKeyString;

                                        if (StringUtils.isNotEmpty(statusChangeNotes) && !StringUtils
                                                .contains(statusChangeNotes, stringToCompare)) {
                                            if (SoluminaUtils.stringEquals(status, "CLOSE")
                                                    || SoluminaUtils.stringEquals(status,
                                                            StringUtils.upperCase("Complete"))) {
                                                tempNotes = "DC" + operationKeyString;
                                            } else if (SoluminaUtils.stringEquals(status, "EXCLUDE")) {
                                                tempNotes = "DE" + operationKeyString;
                                            }
                                            statusChangeNotesBuffer.append(",").append(tempNotes);

                                            // The single-element arrays act as out parameters that
                                            // getPredecessorStatus fills; the final status is
                                            // computed against the notes built so far, including
                                            // the token just appended.
                                            boolean[] predecessorOpenStatus = new boolean[1];
                                            boolean[] predecessorExcludeStatus = new boolean[1];

                                            boolean predecessorFinalStatus = ofdValidator.getPredecessorStatus(orderId,
                                                    successorOperationNodeId, lotId, serialId,
                                                    predecessorOpenStatus, predecessorExcludeStatus,
                                                    statusChangeNotesBuffer.toString());

                                            // When the predecessor check reports a final status
                                            // and no open predecessor, the successor is moved as a
                                            // branch with the "N" flag.
                                            if (predecessorFinalStatus && !predecessorOpenStatus[0]) {
                                                // Move the successor operation as a branch
                                                operationMove.moveOperation(orderId, successorOperationKey, lotId,
                                                        serialId, "BRANCH", "N");
                                            }
                                        }
                                        tempNotes = "";
                                    }
                                }
                            }

                            // Nothing is written unless the loop changed the buffer.
                            if (!SoluminaUtils.stringEquals(statusChangeNotes, statusChangeNotesBuffer.toString())) {
                                boolean updateStatusChangeNotes = true;

                                // An IN QUEUE successor is sent back to PENDING at both serial and
                                // operation level with ROLLUP, and its operation description is
                                // cleared instead of storing the new notes.
                                if (SoluminaUtils.stringEquals(successorOperationStatus, "IN QUEUE")) {
                                    // Update the serial operation status to PENDING
                                    workOrderStatus.updateOperationStatus(orderId, successorOperationKey, lotId,
                                            serialId, "PENDING", "ROLLUP", null, null);
                                    // Update the operation status to PENDING
                                    workOrderStatus.updateOperationStatus(orderId, successorOperationKey, "PENDING",
                                            "N", "ROLLUP");
                                    updateStatusChangeNotes = false;
                                    serialDao.updateOperationDescription("", userName, orderId, successorOperationKey,
                                            NumberUtils.INTEGER_MINUS_ONE);
                                }

                                // An EXCLUDE successor keeps its stored notes unchanged.
                                if (SoluminaUtils.stringEquals(successorOperationStatus, "EXCLUDE")) {
                                    updateStatusChangeNotes = false;
                                }

                                if (updateStatusChangeNotes) {
                                    statusChangeNotes = statusChangeNotesBuffer.toString();
                                    statusChangeNotes = SoluminaUtils.ltrim(statusChangeNotes, ",");

                                    // Update OPER_DESC field in ORDER_OPERATIONS table
                                    serialDao.updateOperationDescription(statusChangeNotes, userName, orderId,
                                            successorOperationKey, NumberUtils.INTEGER_MINUS_ONE);

                                    // Update STATUS_CHANGE_NOTES field in SERIAL_NODES table
                                    serialDao.updateSerialNodeStatusChangeNotes(statusChangeNotes, userName, orderId,
                                            successorOperationNodeId, serialId, lotId);
                                }
                            }
                        } catch (EmptyResultDataAccessException exception) {
                            // An empty result from any lookup in this block abandons the notes
                            // update for this successor only; the outer loop continues.
                            logger.debug(exception.getMessage(), exception);
                        }
                    }
                } else {
                    // Operation with a single predecessor
                    List list = serialDao.selectOrderLinkAndOrderNodeDescription(orderId, successorOperationNodeId);
                    ListIterator it = list.listIterator();

                    Map predecessorNodeInformation = (Map)it.next();
                    String predecessorNodeId = (String)predecessorNodeInformation.get("NODE_ID");
                    String predecessorNodeType = (String)predecessorNodeInformation.get("NODE_TYPE");

                    boolean allPredecessorsAreInList = areAllPredecessorsInList(orderId, successorOperationNodeId,
                            toCleanOperationList);
                    if (allPredecessorsAreInList) {
                        toCleanOperationList.add(successorNode.toMap());
                    } else {
                        // The only predecessor is a decision node
                        if (SoluminaUtils.stringEquals(predecessorNodeType, "Decision")) {
                            boolean isNodeInList = predGraph.containsNode(predecessorNodeId);
                            if (isNodeInList) {
                                toCleanOperationList.add(successorNode.toMap());
                            }
                        }
                    }
                }
            }

            // Get any operation not added to the toClean yet, to handle deletion at any later point
            boolean isOperationInCleanList = isOperationInList(successorOperationKey, toCleanOperationList);
            if (!isOperationInCleanList) {
                remainingOperationListToClean.add(successorNode.toMap());
            }
        }

        if (remainingOperationListToClean.size() > 0) {
            // cleanOperationList appends to the same list it is given and returns it, so the
            // reassignment keeps the same contents.
            toCleanOperationList = cleanOperationList(orderId, remainingOperationListToClean, toCleanOperationList);
        }

        // An empty result skips the merge search, which leaves mergeNodeId null and skips the
        // merge flagging as well.
        String decisionNode = decision.getFirst(orderId, returnNodeId);

        boolean mergeOperationComplete = false;
        String mergeNodeId = null;

        // Get all successor operations for the decision, to get the merge node, and then get the merge operation
        if (StringUtils.isNotEmpty(decisionNode)) {
            OfdGraph decisionSuccGraph = new OfdGraph(
                    orderGraph.getNode(decisionNode).getReflexiveTransitiveSuccessors());

            decisionSuccGraph = decisionSuccGraph.selectByType("Operation");
            Iterator<OfdNode> decisionSuccIterator = decisionSuccGraph.nodeIterator();

            boolean continueOuterLoop = true;

            // The search stops at the first downstream operation that has more than one incoming
            // link and is in the clean list; that node is taken as the merge node.
            while ((decisionSuccIterator.hasNext()) && continueOuterLoop) {
                OfdNode succNode = decisionSuccIterator.next();
                String successorNodeId = succNode.getNodeId();

                // Get the merge node to then process the QUEUE, PEND and ACTIVE operations
                int orderLinkAndOrderNodeCount = serialDao.selectTotalOrderLinkAndOrderNode(orderId, successorNodeId);
                // Successor operation for more than 1 predecessor operation are possible only by a merge step
                if (orderLinkAndOrderNodeCount > 1) {
                    // The map variable is reused here, so the current operation's node information
                    // is no longer held after this point.
                    map = ofdDao.selectOrderNodeInformation(orderId, successorNodeId);
                    Number operationKeyValue = (Number)map.get("OPER_KEY");

                    boolean isOperationInList = isOperationInList(operationKeyValue, toCleanOperationList);

                    if (isOperationInList) {
                        String operationStatus = "";

                        try {
                            operationStatus = operationDao.selectSerialOperationStatus(orderId, operationKeyValue,
                                    NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);
                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(ex.getMessage(), ex);
                        }

                        // An IN QUEUE or PENDING merge operation has its serial node reset. An
                        // ACTIVE one raises FND28_16, and a CLOSE or Complete one sets
                        // mergeOperationComplete, which tightens the check on later operations.
                        if (SoluminaUtils.stringEquals(operationStatus, "IN QUEUE")
                                || SoluminaUtils.stringEquals(operationStatus, "PENDING")) {
                            // Update the node as unprocessed
                            serialDao.updateOrderSerialNode(orderId, successorNodeId, serialId, lotId);
                        } else {
                            if (SoluminaUtils.stringEquals(operationStatus, "ACTIVE")) {
                                message.raiseError("FND28_16", serialNumber);
                            } else if ((SoluminaUtils.stringEquals(operationStatus, "CLOSE"))
                                    || (SoluminaUtils.stringEquals(operationStatus, "Complete"))) {
                                mergeOperationComplete = true;
                            }
                        }

                        Iterator toCleanOperationIterator = toCleanOperationList.listIterator();

                        boolean continueLoop = true;

                        // Only the first matching entry is flagged. A flagged entry skips the
                        // existing-serial-operation check in the final loop.
                        while (toCleanOperationIterator.hasNext() && continueLoop) {
                            toCleanOperationMap = (Map)toCleanOperationIterator.next();
                            Number toCleanOperationKey = (Number)toCleanOperationMap.get("OPER_KEY");

                            if ((toCleanOperationKey != null) && (operationKeyValue != null) && (toCleanOperationKey
                                    .doubleValue() == operationKeyValue.doubleValue())) {
                                toCleanOperationMap.put("CLEAN_FLAG", "Y");
                                continueLoop = false;
                            }
                        }

                        mergeNodeId = successorNodeId;
                        continueOuterLoop = false;
                    }
                }
            }
        }

        // Flag the operations following the merge node for cleaning
        if (StringUtils.isNotEmpty(mergeNodeId)) {
            // The successors include the merge node itself, which is therefore checked a second
            // time here and flagged again without any effect.
            OfdGraph mergeNodeGraph = new OfdGraph(
                    orderGraph.getNode(mergeNodeId).getReflexiveTransitiveSuccessors());

            mergeNodeGraph = mergeNodeGraph.selectByType("Operation");

            Iterator<OfdNode> mergeGraphIterator = mergeNodeGraph.nodeIterator();

            while (mergeGraphIterator.hasNext()) {
                OfdNode succNode = mergeGraphIterator.next();
                String successorNodeId = succNode.getNodeId();
                map = ofdDao.selectOrderNodeInformation(orderId, successorNodeId);
                Number tempOperationKey = (Number)map.get("OPER_KEY");
                boolean isOperationInList = isOperationInList(tempOperationKey, toCleanOperationList);

                if (isOperationInList) {
                    String operationStatus = "";

                    try {
                        operationStatus = operationDao.selectSerialOperationStatus(orderId, tempOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);
                    } catch (EmptyResultDataAccessException ex) {
                        logger.debug(ex.getMessage(), ex);
                    }

                    // Once the merge operation is complete, any later cleaned operation with a
                    // status other than CLOSE, EXCLUDE or Complete raises FND28_16. An empty
                    // status, or an incomplete merge, lets the entry be flagged instead.
                    if (StringUtils.isNotEmpty(operationStatus) && !SoluminaUtils.stringEquals(operationStatus, "CLOSE")
                            && !SoluminaUtils.stringEquals(operationStatus, "EXCLUDE")
                            && !SoluminaUtils.stringEquals(operationStatus, "Complete") && mergeOperationComplete) {
                        message.raiseError("FND28_16", serialNumber);
                    } else {
                        Iterator toCleanOperationIterator = toCleanOperationList.listIterator();

                        boolean continueLoop = true;

                        while (toCleanOperationIterator.hasNext() && continueLoop) {
                            toCleanOperationMap = (Map)toCleanOperationIterator.next();
                            Number toCleanOperationKey = (Number)toCleanOperationMap.get("OPER_KEY");

                            if ((toCleanOperationKey != null) && (tempOperationKey != null) && (toCleanOperationKey
                                    .doubleValue() == tempOperationKey.doubleValue())) {
                                toCleanOperationMap.put("CLEAN_FLAG", "Y");
                                continueLoop = false;
                            }
                        }
                    }
                }
            }
        }

        // Updating the upstream status
        Iterator toCleanOperationIterator = toCleanOperationList.listIterator();
        while (toCleanOperationIterator.hasNext()) {
            toCleanOperationMap = (Map)toCleanOperationIterator.next();
            Number operationKeyValue = (Number)toCleanOperationMap.get("OPER_KEY");
            String nodeId = (String)toCleanOperationMap.get("NODE_ID");

            // An unflagged entry that still has a serial operation row matching "Y" raises
            // FND28_16 with the serial number.
            if (!toCleanOperationMap.containsKey("CLEAN_FLAG")) {
                boolean serialOperationExists = serialDao.selectSerialOperationExists(orderId, operationKeyValue,
                        lotId, serialId, "Y");
                if (serialOperationExists) {
                    message.raiseError("FND28_16", serialNumber);
                }
            }

            boolean operationExcludedInAdvance = false;
            // First check if any operation is excluded in advance, then only mark the corresponding entry in the
            // operation tables as deleted
            try {
                // The lookup for an EXCL_ADV iteration decides how the entry is undone. A found
                // row has its iteration raised by one (for example 2 becomes 3.0) and is marked
                // excluded in advance; an empty result means the operation is deleted instead.
                Number excludedOperationIteration = serialDao.selectOperationIteration(orderId, operationKeyValue,
                        NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, "EXCL_ADV");
                if (excludedOperationIteration != null) {
                    excludedOperationIteration = excludedOperationIteration.doubleValue() + 1.0;
                }
                serialDao.updateSerialOperation(excludedOperationIteration, userName, orderId, operationKeyValue,
                        NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);
                operationExcludedInAdvance = true;
            } catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
            }

            if (!operationExcludedInAdvance) {
                // delete the operation
                operationDelete.deleteSerialOperation(orderId, operationKeyValue, lotId, serialId, null);
            }

            // The header status is updated in both cases; the flag tells it whether the operation
            // was excluded in advance or deleted.
            header.updateOperationStatus(orderId, operationKeyValue, "N", "RTN NODE", operationExcludedInAdvance);

            /*
             * Reset operations other than the current one to PENDING, unless they were excluded in advance.
             */
            if ((operationKeyValue != null) && (operationKey != null)
                    && (operationKeyValue.doubleValue() != operationKey.doubleValue()) && !operationExcludedInAdvance) {
                serialDao.updateSerialNodeStatus("PENDING", userName, orderId, lotId, serialId, nodeId);

                String statusChangeNotes = serialDao.selectSerialNodeStatusChangeNotes(orderId, nodeId, serialId, lotId);

                if (StringUtils.isNotEmpty(statusChangeNotes)) {
                    List operationKeyList = serialDao.selectOrderLinkAndOrderNodeDescription(orderId, nodeId);
                    Iterator operationKeyIterator = operationKeyList.listIterator();
                    StringBuffer changeNotes = new StringBuffer();

                    while (operationKeyIterator.hasNext()) {
                        Map operationKeyMap = (Map)operationKeyIterator.next();
                        Number predecessorsNodeOperationKey = (Number)operationKeyMap.get("OPER_KEY");

                        boolean isOperationInList = isOperationInList(predecessorsNodeOperationKey,
                                toCleanOperationList);

                        if (!isOperationInList) {
                            // Example: the notes are "NP20,DC30", key 20 is not cleaned and key 30
                            // is. Only key 20 is processed: "NP20" contains "20" and is kept,
                            // while "DC30" is dropped, so "NP20" is written. The match is by
                            // substring.
                            String[] notes = parse.parse(statusChangeNotes, ",", true);
                            for (int i = 0; i < notes.length; i++) {
                                String operationKeyString = null;
                                // A null predecessor key leaves operationKeyString null;
                                // StringUtils.indexOf then returns -1, so that predecessor keeps
                                // no tokens.
                                if (predecessorsNodeOperationKey != null) {
                                    operationKeyString = predecessorsNodeOperationKey.toString();
                                }
                                if ((StringUtils.indexOf(notes[i], operationKeyString) != -1) && (StringUtils
                                        .indexOf(statusChangeNotes, notes[i]) != -1)) {
                                    changeNotes.append(",").append(notes[i]);
                                }
                            }
                        }
                    }

                    String changeNotesToUpdate = changeNotes.toString();
                    changeNotesToUpdate = SoluminaUtils.ltrim(changeNotesToUpdate, ",");

                    // Unlike the other description updates, this overload takes no user name.
                    serialDao.updateOperationDescription(changeNotesToUpdate, orderId, operationKeyValue,
                            NumberUtils.INTEGER_MINUS_ONE);
                    serialDao.updateSerialNodeStatusChangeNotes(changeNotesToUpdate, userName, orderId, nodeId, serialId,
                            lotId);
                }
            }

            // Only a deleted operation has its order node marked deleted; an operation excluded in
            // advance keeps its node.
            if (!operationExcludedInAdvance) {
                // Mark the ORDER_NODES table as deleted for the node
                serialDao.updateOrderNode("Y", userName, orderId, operationKeyValue, NumberUtils.INTEGER_MINUS_ONE);
            }
        }

        // Update the ORDER_OPERATION details of the original operation
        operationMove.moveOperation(orderId, operationKey, lotId, serialId, "RTN NODE", "N");
        // Refresh the status of the current operation from its serial operation status
        String serialOperationStatus = serialDao.selectSerialOperationStatus(orderId, operationKey,
                NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);
        workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId, serialOperationStatus, null, null,
                "RTN NODE");

        // Mark the Diamond Nodes for deletion
        Iterator<OfdNode> nonSuccessorOperationIterator = nonSuccGraph.nodeIterator();
        while (nonSuccessorOperationIterator.hasNext()) {
            OfdNode nonSuccessorNode = nonSuccessorOperationIterator.next();
            String nodeType = nonSuccessorNode.getNodeType();
            String nodeId = nonSuccessorNode.getNodeId();

            // Diamond nodes may be shared by other paths; they are only deleted when no other link remains
            boolean orderNodeAndOrderLinkExists = true;
            boolean orderLinkAndNodeExists = true;
            if (SoluminaUtils.stringEquals(nodeType, "Decision")) {
                orderNodeAndOrderLinkExists = serialDao.selectOrderNodeAndOrderLinkExists(orderId, nodeId, "L",
                        "Return");
            } else {
                orderLinkAndNodeExists = serialDao.selectOrderLinkAndNodeExists(orderId, nodeId, "L");
            }

            if (!(orderNodeAndOrderLinkExists && orderLinkAndNodeExists)) {
                operationDao.updateOrderNode("Y", userName, orderId, nodeId, "Y");
            }

        }

        // Mark the return step as deleted
        serialDao.updateOrderNodeInformation("Y", userName, orderId, returnNodeId, "Return");
        // The return node is marked deleted for the order, and its serial node iteration is
        // incremented so the return is counted for this unit.
        serialDao.updateSerialNodeIncrementIterations(userName, orderId, returnNodeId, serialId, lotId);
    }

    /**
     * This method will check whether the nodes of all predecessors of the given node id, exists in the list provided as
     * input.
     *
     * @param orderId           - ID of the work order to validate
     * @param nodeId            - Node ID of the node to validate
     * @param nodeTable         - List of all node ids
     *
     * @return boolean - <code>true</code> if all the nodes of predecessors of the given node id, exists in the list
     *         provided as input
     */
    private boolean areAllPredecessorsInList(String orderId, String nodeId, List nodeTable) {
        // Walks the incoming links of nodeId. An operation predecessor must be in nodeTable,
        // matched by OPER_KEY; a decision predecessor is resolved through its own predecessors by
        // recursion; other node types are ignored. The walk stops at the first miss, and a node
        // with no predecessor rows returns true.
        boolean parentExists = true;

        List orderNodeList = serialDao.selectOrderLinkAndOrderNodeDescription(orderId, nodeId);
        Iterator orderNodeIterator = orderNodeList.listIterator();

        while (orderNodeIterator.hasNext() && parentExists) {
            Map orderNodeMap = (Map)orderNodeIterator.next();
            String tempNodeId = (String)orderNodeMap.get("NODE_ID");
            Number operationKey = (Number)orderNodeMap.get("OPER_KEY");
            String nodeType = (String)orderNodeMap.get("NODE_TYPE");

            if (SoluminaUtils.stringEquals(nodeType, "Operation")) {
                boolean isOperationInList = isOperationInList(operationKey, nodeTable);
                if (!isOperationInList) {
                    parentExists = false;
                }
            } else if (SoluminaUtils.stringEquals(nodeType, "Decision")) {
                parentExists = areAllPredecessorsInList(orderId, tempNodeId, nodeTable);
            }
        }

        return parentExists;
    }

    /**
     * To check whether a given node id exists in the list.
     *
     * @param nodeId           - Node id of the operation to validate
     * @param nodeTable        - List of all the nodes
     *
     * @return boolean - <code>true</code> if the node id exists in the list
     */
    private boolean isNodeInList(String nodeId, List nodeTable) {
        // Matches rows by NODE_ID string equality and stops at the first match.
        boolean returnValue = false;

        Iterator nodeTableIterator = nodeTable.listIterator();
        while (nodeTableIterator.hasNext() && !returnValue) {
            Map row = (Map)nodeTableIterator.next();
            String newNodeId = (String)row.get("NODE_ID");
            if (SoluminaUtils.stringEquals(newNodeId, nodeId)) {
                returnValue = true;
            }
        }
        return returnValue;
    }

    /**
     * This method will check if the operation exists in the list provided as input.
     *
     * @param operationKey    - Operation Key of the operation to validate
     * @param nodeTable        - List of all the operations
     *
     * @return boolean - <code>true</code> if the operation exists in the list provided as input
     */
    private boolean isOperationInList(Number operationKey, List nodeTable) {
        // Keys are compared through doubleValue, so an Integer 10 matches a BigDecimal 10.0; a
        // null key on either side never matches.
        boolean returnValue = false;

        Iterator nodeTableIterator = nodeTable.listIterator();
        while (nodeTableIterator.hasNext() && !returnValue) {
            Map row = (Map)nodeTableIterator.next();
            Number newOperationKey = (Number)row.get("OPER_KEY");
            if ((newOperationKey != null) && (operationKey != null) && (newOperationKey
                    .doubleValue() == operationKey.doubleValue())) {
                returnValue = true;
            }
        }
        return returnValue;
    }

    /**
     * Remaining operations for the initially found successor operations for deletion, may not have all the predecessors
     * in the 'toCleanOperationList', but may *potentially* have. Hence, using recursion (with very minimal condition
     * check for recurring cleanOperation()).
     *
     * @param orderId - Order Id of the return operation
     * @param remainingOperaionForClean - List of operations which may or may not have all the predecessors present in
     *        toCleanOperationList
     * @param toCleanOperationList - List of operations to clean
     * @return a list of operations with complete predecessors
     */
    @Override
    public List cleanOperationList(String orderId, List remainingOperaionForClean, List toCleanOperationList) {

        // Each pass records the list size, moves every remaining operation whose predecessors are
        // all cleaned into toCleanOperationList, and holds back the rest. For example, with A
        // already cleaned, B after A and C after B, given in the order [C, B], pass one adds B and
        // holds C, and pass two adds C.
        Number cleanOperLength = toCleanOperationList.size();
        List tempRemainigOperaionForClean = new LinkedList();
        Iterator remainingOperaionForCleanIterator = remainingOperaionForClean.listIterator();

        while (remainingOperaionForCleanIterator.hasNext()) {
            Map remainingOperationMap = (Map)remainingOperaionForCleanIterator.next();
            String remainingOperNodeId = (String)remainingOperationMap.get("NODE_ID");
            boolean areAllPredecessorsInList = areAllPredecessorsInList(orderId, remainingOperNodeId,
                    toCleanOperationList);
            if (areAllPredecessorsInList) {
                toCleanOperationList.add(remainingOperationMap);
            } else {
                tempRemainigOperaionForClean.add(remainingOperationMap);
            }
        }

        Number tempCleanOperLength = toCleanOperationList.size();

        // The recursion runs only when a pass added something and operations remain, so each call
        // has strictly fewer remaining entries. It stops once a pass adds nothing.
        if ((tempCleanOperLength.intValue() > cleanOperLength.intValue()) && (tempRemainigOperaionForClean
                .size() > 0)) {
            // The recursive result is not needed because the same list object is filled in place
            // and returned.
            cleanOperationList(orderId, tempRemainigOperaionForClean, toCleanOperationList);
        }

        return toCleanOperationList;
    }
}
