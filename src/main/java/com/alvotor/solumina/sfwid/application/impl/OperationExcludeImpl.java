/*
 * Excludes a work-order node for a lot and serial and reports the outcome as OK, BRANCH_END or
 * null. excludeOperation dispatches on the node type prefix: Decision and Return nodes only adjust
 * order-node and serial-node records, while Operation nodes go to operationExclude.
 * operationExclude checks the serial operation's current status and the statuses of the nodes
 * listed for the operation's order node before writing EXCLUDE or EXCL_ADV rows and rolling up.
 * Inside operationExclude, a SoluminaException carrying BRANCH_END acts as an early exit that is
 * turned into the BRANCH_END result. allPredecessorNodesFinal is consulted only when no decision
 * node id is passed in.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IOfdValidator;
import com.alvotor.solumina.sfwid.application.IOperationExclude;
import com.alvotor.solumina.sfwid.application.IRollUp;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

@SuppressWarnings("PMD.AvoidThrowingRawExceptionTypes")
public class OperationExcludeImpl implements IOperationExclude {

    /**
     * Receives only debug messages, for expected empty-result lookups and for BRANCH_END exits.
     */
    private Log logger = LogFactory.getLog(getClass());

    @Reference
    private ISerialOperationDao serialOperationDao;

    @Reference
    private IOfdValidator ofdValidator;

    @Reference
    private IOfdDao ofdDao;

    @Reference
    private IBuyoffExecution buyoffExecution;

    @Reference
    private ISerialDao serialDao;

    @Reference
    private IWorkOrderStatus workOrderStatus;

    @Reference
    private IWorkOrderOperation workOrderOperation;

    @Reference
    private IRollUp rollUp;

    /**
     * Only the Operation branch uses decisionNodeId, rollupFlag, firstOperation and the derived
     * update status, and decisionNodeId is handed on as operationExclude's nodeId. A node type
     * that is empty or matches none of the three prefixes leaves the result null.
     */
    @Override
    public String excludeOperation(String orderId, Number operationKey, String lotId, String serialId,
            String decisionNodeId, String autoExclude, String rollupFlag, String nodeId, String nodeType,
            boolean firstOperation, String isExcludeInAdvance) {

        String status = null;

        // Automatic and in-advance exclusions are recorded as EXCL_ADV
        String updateStatus = "EXCLUDE";
        if (SoluminaUtils.stringEquals(autoExclude, "Y") || SoluminaUtils.stringEquals(isExcludeInAdvance, "Y")) {
            updateStatus = "EXCL_ADV";
        }

        if (StringUtils.isNotEmpty(nodeType) && nodeType.startsWith("Decision")) {

            // Queried with node kind Operation and status EXCLUDE for this node, lot and serial; a
            // hit makes the result BRANCH_END, otherwise the result is OK.
            boolean orderNodeExists = serialOperationDao.selectOrderNodeExists(orderId, "Operation", nodeId, lotId,
                    serialId, "EXCLUDE");

            if (orderNodeExists) {
                status = StringUtils.upperCase("Branch_End");
                // Only a Y answer from moveDecisionOk marks the node's move as pending, with
                // status COMPLETE.
                String decisionMove = ofdValidator.moveDecisionOk(orderId, lotId, serialId, nodeId, "N", null, null);
                if (SoluminaUtils.stringEquals(decisionMove, "Y")) {
                    serialOperationDao.updateMovePendingFlag("Y", orderId, lotId, serialId, nodeId,
                            NumberUtils.INTEGER_MINUS_ONE,
                            StringUtils.upperCase("Complete"));
                }
            } else {
                status = "OK";
            }
            // The L detail is written here only when no pending or in-queue predecessor node
            // remains, whereas a Return node below gets it unconditionally.
            if (!ofdDao.selectPendingOrInQueuePredecessorNodeExists(orderId, nodeId)) {
                serialOperationDao.updateOrderNodeDetail("L", orderId, nodeId);
            }

            // Iterations are updated whichever way the existence check above went.
            serialOperationDao.updateSerialNodeIterations(orderId, nodeId, lotId, serialId);

        } else if (StringUtils.isNotEmpty(nodeType) && nodeType.startsWith("Return")) {

            serialOperationDao.updateOrderNodeDetail("L", orderId, nodeId);
            status = StringUtils.upperCase("Branch_End");
            serialOperationDao.updateSerialNodeIterations(orderId, nodeId, lotId, serialId);

        } else if (StringUtils.isNotEmpty(nodeType) && nodeType.startsWith("Operation")) {

            // Operation nodes delegate all status work; the result is OK or BRANCH_END unless a
            // SoluminaException with another message propagates.
            status = operationExclude(operationKey, decisionNodeId, orderId, lotId, serialId, updateStatus, rollupFlag,
                    autoExclude, firstOperation);

        }

        // Runs after every branch, including an unmatched node type, so the ready-to-collect flag
        // is refreshed even when nothing else was written.
        buyoffExecution.updateReadyToCollectFlag(orderId, operationKey, null);

        return status;
    }

    /**
     * Returns OK when the exclusion is written or the notes are cleared, and BRANCH_END when a
     * step throws the BRANCH_END SoluminaException or the merged status resolves to IN QUEUE. The
     * nodeId parameter is the caller's decision node id, not the operation's own node, which is
     * read below as newNodeId.
     */
    private String operationExclude(Number operationKey, String nodeId, String orderId, String lotId, String serialId,
            String updateStatus, String rollupFlag, String autoExclude, boolean firstOperation) {

        String status = "OK";

        // The map must hold NODE_ID, SERIAL_FLAG and OPERATION_OVERLAP_FLAG; NODE_ID seeds the
        // predecessor walk further down.
        Map<String, Object> operationDescriptionAndOrderNodeMap = serialOperationDao
                .selectOperationDescriptionAndOrderNodeInformation(orderId, operationKey,
                        NumberUtils.INTEGER_MINUS_ONE);
        String newNodeId = (String) operationDescriptionAndOrderNodeMap.get("NODE_ID");
        String orderSerialFlag = (String) operationDescriptionAndOrderNodeMap.get("SERIAL_FLAG");
        String operationOverlapFlag = (String) operationDescriptionAndOrderNodeMap.get("OPERATION_OVERLAP_FLAG");
        String statusChangeNotes = "";

        // With no row the notes stay empty; later the notes are searched for operation keys so
        // that operations listed there are not checked.
        try {
            statusChangeNotes = serialDao.selectSerialNodeStatusChangeNotes(orderId, nodeId, serialId, lotId);
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }

        // Continuous flow applies only to orders not flagged serial whose overlap flag is Y, e.g.
        // SERIAL_FLAG N with OPERATION_OVERLAP_FLAG Y gives true, while SERIAL_FLAG Y gives false
        // whatever the overlap flag.
        boolean isOperationPartOfContinuousFlow = false;
        if (!SoluminaUtils.stringEquals(orderSerialFlag, "Y")) {
            isOperationPartOfContinuousFlow = SoluminaUtils.stringEquals(operationOverlapFlag, "Y");
        }

        // This try turns a SoluminaException whose message is BRANCH_END into the BRANCH_END
        // result, so throwing it anywhere below ends processing without further writes.
        try {

            String mergedOperationStatus;
            mergedOperationStatus = "EXCLUDE";

            boolean operationUpdated = false;
            // An empty result here means no serial-operation row; the status merge is skipped and
            // control goes straight to the decision and predecessor checks with operationUpdated
            // false.
            try {

                String serialOperationStatus = serialDao.selectSerialOperationStatus(orderId, operationKey,
                        NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);

                if (SoluminaUtils.stringEquals(serialOperationStatus, "PENDING")) {
                    boolean orderLinkExists = serialOperationDao.selectOrderLinkExists(orderId, operationKey);
                    // The merge needs both an order link and non-empty notes. Otherwise the else
                    // branch ends with BRANCH_END either way, first setting IN QUEUE and its dates
                    // when no node-and-link row exists.
                    if (orderLinkExists && StringUtils.isNotEmpty(statusChangeNotes)) {
                        boolean orderLinkAndOrderNodeWithStatusExists = serialOperationDao
                                .selectOrderLinkAndOrderNodeWithStatusExists(orderId, operationKey);
                        // Checks run in order: a matching status row keeps PENDING, then a link
                        // and node with CLOSE or any link and node gives IN QUEUE; if none match
                        // the status stays EXCLUDE.
                        if (orderLinkAndOrderNodeWithStatusExists) {
                            mergedOperationStatus = "PENDING";
                        } else {
                            boolean orderLinkAndOrderNodeExists = serialOperationDao.selectOrderLinkAndOrderNodeExists(
                                    orderId, operationKey, "CLOSE");
                            if (orderLinkAndOrderNodeExists) {
                                mergedOperationStatus = "IN QUEUE";
                            } else {
                                boolean tempOrderLinkAndOrderNodeExists = serialOperationDao
                                        .selectOrderLinkAndOrderNodeExists(orderId, operationKey);
                                if (tempOrderLinkAndOrderNodeExists) {
                                    mergedOperationStatus = "IN QUEUE";
                                }
                            }
                        }
                    } else {
                        boolean orderNodeAndOrderLinkExists = serialOperationDao.selectOrderNodeAndOrderLinkExists(
                                orderId, operationKey, "Operation", lotId, serialId);
                        if (orderNodeAndOrderLinkExists) {
                            throw new SoluminaException(
                                    StringUtils.upperCase("Branch_End"));
                        } else {
                            workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId,
                                    "IN QUEUE", "BRANCH", null, null);

                            workOrderOperation.updateOperationDates(orderId, operationKey, lotId, serialId,
                                    "IN QUEUE");

                            throw new SoluminaException(
                                    StringUtils.upperCase("Branch_End"));
                        }
                    }
                    // mergedOperationStatus can stay "PENDING" here. In that case nothing is
                    // updated and operationUpdated stays false, so the predecessor check below still
                    // runs.
                    if (SoluminaUtils.stringEquals(mergedOperationStatus, "IN QUEUE")) {
                        workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId,
                                "IN QUEUE", "BRANCH", null, null);

                        workOrderOperation.updateOperationDates(orderId, operationKey, lotId, serialId,
                                "IN QUEUE");

                        operationUpdated = true;
                        // The IN QUEUE outcome returns BRANCH_END without an exception, and
                        // operationUpdated makes the predecessor walk be skipped.
                        status = StringUtils.upperCase("Branch_End");
                    } else if (SoluminaUtils.stringEquals(mergedOperationStatus, "EXCLUDE")) {
                        // Writes EXCLUDE directly rather than through insertAllOperations and
                        // rolls up the operation; the result stays OK.
                        workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId,
                                mergedOperationStatus, "BRANCH", null, null);
                        rollUp.rollUp(orderId, operationKey);
                        operationUpdated = true;
                    }
                } else {
                    // Any status other than PENDING ends with BRANCH_END; an operation already at
                    // EXCLUDE is rolled up again first.
                    if (SoluminaUtils.stringEquals(serialOperationStatus, "EXCLUDE")) {
                        rollUp.rollUp(orderId, operationKey);
                    }
                    throw new SoluminaException(
                            StringUtils.upperCase("Branch_End"));
                }

            } catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
            }

            // ok stays false when the decision node lookup finds nothing.
            boolean ok = false;

            // This check runs whether or not a status was written above, so a write can still be
            // followed by a BRANCH_END result. When the lookup finds no decision node for the
            // operation, the check is skipped.
            if (StringUtils.isEmpty(nodeId)) {
                try {
                    // Looks up the decision node tied to this operation using the Decision%
                    // pattern.
                    String localNodeId = serialOperationDao.selectNodeId(orderId, "Decision%", operationKey);
                    ok = ofdValidator.checkExcludedDecisionOk(orderId, localNodeId, lotId, serialId);
                    if (!ok) {
                        // Predecessors are consulted only when the excluded-decision check fails,
                        // and BRANCH_END follows when allPredecessorNodesFinal reports N.
                        String tempAllPredecessorNodesFinal = allPredecessorNodesFinal(orderId, operationKey, lotId,
                                serialId);
                        if (SoluminaUtils.stringEquals(tempAllPredecessorNodesFinal, "N")) {
                            throw new SoluminaException(
                                    StringUtils.upperCase("Branch_End"));
                        }
                    }
                } catch (EmptyResultDataAccessException exception) {
                    logger.debug(exception.getMessage(), exception);
                }
            }

            List<Map<String, Object>> orderNodeDescriptionList;
            boolean continueFlow = true;

            // If the status was already written above, the predecessor walk and the insert are
            // skipped entirely.
            if (!operationUpdated) {

                // Each returned row supplies NODE_ID, NODE_TYPE, OPER_KEY and STATUS, and
                // NODE_TYPE must be non-null because startsWith is called on it directly.
                orderNodeDescriptionList = serialOperationDao.selectOrderNodeDescription(orderId, newNodeId);

                for (Iterator<Map<String, Object>> orderNodeDescriptionIterator = orderNodeDescriptionList
                        .listIterator(); orderNodeDescriptionIterator.hasNext() && continueFlow;) {

                    Map<String, Object> orderNodeDescriptionMap = orderNodeDescriptionIterator.next();
                    String nodeIdStr = (String) orderNodeDescriptionMap.get("NODE_ID");
                    String nodeType = (String) orderNodeDescriptionMap.get("NODE_TYPE");
                    Number tempOperationKey = (Number) orderNodeDescriptionMap.get("OPER_KEY");
                    String tempStatus = (String) orderNodeDescriptionMap.get("STATUS");

                    if (nodeType.startsWith("Operation")) {
                        // Empty notes become X so the X comparison after the loop can tell whether
                        // any notes existed. The default is applied only once an Operation row, or
                        // a row under a Decision node, is reached.
                        statusChangeNotes = StringUtils.defaultIfEmpty(statusChangeNotes, "X");
                        if (tempOperationKey != null) {
                            String operationKeyStr = tempOperationKey.toString();
                            // This is a plain substring search on the key's text, e.g. key 20 in
                            // notes 10,20, gives index 3, so that operation is not checked.
                            int index = StringUtils.indexOf(statusChangeNotes, operationKeyStr);
                            // Rows with a null STATUS, an EXCLUDE status, or a key found in the
                            // notes are not checked and leave the flow open.
                            if (tempStatus != null
                                    && !SoluminaUtils.stringEquals(tempStatus, "EXCLUDE")
                                    && index == -1) {
                                try {
                                    Map<String, Object> serialOperationStatusMap = serialOperationDao
                                            .selectSerialOperationStatusSerialOperationHoldStatusMovePendingFlag(
                                                    orderId, tempOperationKey, serialId, lotId);
                                    String serialOperationStatus = (String) serialOperationStatusMap
                                            .get("SERIAL_OPER_STATUS");

                                    ArrayList<String> serialOperationStatusCollection = new ArrayList<>();
                                    serialOperationStatusCollection
                                            .add("EXCLUDE");
                                    serialOperationStatusCollection
                                            .add("CANCEL");
                                    serialOperationStatusCollection.add(
                                            StringUtils.upperCase("Complete"));

                                    // Unlike the rows under a Decision node below, this check
                                    // ignores continuous flow, firstOperation and the move-pending
                                    // flag.
                                    if (!serialOperationStatusCollection.contains(serialOperationStatus)) {
                                        continueFlow = false;
                                    }
                                } catch (EmptyResultDataAccessException exception) {
                                    // No serial-operation row for a preceding operation is treated
                                    // like an unfinished one and stops the flow.
                                    continueFlow = false;
                                    logger.debug(exception.getMessage(), exception);
                                }
                            }
                        }
                    } else if (nodeType.startsWith("Decision")) {

                        // Reassigning the shared iterator means the outer loop also ends when this
                        // inner loop finishes, so rows after this Decision node in the outer list
                        // are not examined.
                        orderNodeDescriptionList = serialOperationDao.selectOrderNodeDescription(orderId, nodeIdStr);

                        // The decision's nodes replace the remaining outer iteration
                        for (orderNodeDescriptionIterator = orderNodeDescriptionList
                                .listIterator(); orderNodeDescriptionIterator.hasNext() && continueFlow;) {
                            orderNodeDescriptionMap = orderNodeDescriptionIterator.next();
                            Number decisionOperationKey = (Number) orderNodeDescriptionMap.get("OPER_KEY");
                            String decisionStatus = (String) orderNodeDescriptionMap.get("STATUS");

                            statusChangeNotes = StringUtils.defaultIfEmpty(statusChangeNotes, "X");
                            if (decisionOperationKey != null) {
                                String operationKeyStr = decisionOperationKey.toString();
                                int index = StringUtils.indexOf(statusChangeNotes, operationKeyStr);

                                if (decisionStatus != null
                                        && !SoluminaUtils.stringEquals(decisionStatus, "EXCLUDE")
                                        && index == -1) {
                                    try {
                                        Map<String, Object> serialOperationStatusMap = serialOperationDao
                                                .selectSerialOperationStatusSerialOperationHoldStatusMovePendingFlag(
                                                        orderId, decisionOperationKey, serialId, lotId);
                                        String serialOperationStatus = (String) serialOperationStatusMap
                                                .get("SERIAL_OPER_STATUS");
                                        String movePendingFlag = (String) serialOperationStatusMap
                                                .get("MOVE_PENDING_FLAG");

                                        ArrayList<String> serialOperationStatusCollection = new ArrayList<>();

                                        serialOperationStatusCollection
                                                .add("EXCLUDE");
                                        serialOperationStatusCollection
                                                .add("CANCEL");
                                        serialOperationStatusCollection.add(
                                                StringUtils.upperCase("Complete"));

                                        // A preceding operation that is not yet finished stops the
                                        // flow, unless the order is in continuous flow or this is
                                        // the first operation. A finished one still stops it when
                                        // a move is pending, again except for the first operation.
                                        if (!serialOperationStatusCollection.contains(serialOperationStatus)
                                                && !isOperationPartOfContinuousFlow) {
                                            if (!firstOperation) {
                                                continueFlow = false;
                                            }
                                        } else {
                                            if (SoluminaUtils.stringEquals(movePendingFlag, "Y")
                                                    && !firstOperation) {
                                                continueFlow = false;
                                            }
                                        }
                                    } catch (EmptyResultDataAccessException exception) {
                                        logger.debug(exception.getMessage(), exception);
                                        // A missing row is tolerated only for the first operation
                                        // of an auto exclusion; in every other case it stops the
                                        // flow.
                                        if (firstOperation && SoluminaUtils.stringEquals(autoExclude, "Y")) {
                                            // do nothing
                                        } else {
                                            continueFlow = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A stopped flow becomes BRANCH_END with nothing written; an open flow either
                // clears the notes or inserts the exclusion.
                if (continueFlow) {
                    statusChangeNotes = SoluminaUtils.rtrim(statusChangeNotes, ",");
                    // Notes other than X mean status-change notes existed. In that case the
                    // operation description and the serial node's notes are reset to empty under
                    // the current user, and no exclusion row is inserted.
                    if (!SoluminaUtils.stringEquals(statusChangeNotes, "X")) {
                        String userName = ContextUtil.getUsername();

                        serialDao.updateOperationDescription("", userName, orderId, operationKey,
                                NumberUtils.INTEGER_MINUS_ONE);
                        serialDao.updateSerialNodeStatusChangeNotes("", userName, orderId, nodeId, serialId,
                                lotId);
                    } else {
                        // Writes the rows with EXCLUDE or EXCL_ADV, as chosen in excludeOperation
                        // from the auto and in-advance flags.
                        workOrderOperation.insertAllOperations(orderId, operationKey, lotId, serialId, updateStatus,
                                "N", null);
                        // Rollup flag Y rolls up the lot and serial and then the operation, R
                        // rolls up only the operation, and any other value skips rollup.
                        if (SoluminaUtils.stringEquals(rollupFlag, "Y")) {
                            rollUp.rollUp(orderId, lotId, serialId);
                            rollUp.rollUp(orderId, operationKey);
                        } else if (SoluminaUtils.stringEquals(rollupFlag, "R")) {
                            rollUp.rollUp(orderId, operationKey);
                        }

                        // Auto exclusions additionally mark the operation description with Y
                        // through the serial-operation DAO.
                        if (SoluminaUtils.stringEquals(autoExclude, "Y")) {
                            serialOperationDao.updateOperationDescription("Y", orderId, operationKey,
                                    NumberUtils.INTEGER_MINUS_ONE);
                        }
                    }
                } else {
                    throw new SoluminaException(StringUtils.upperCase("Branch_End"));
                }
            }
        } catch (SoluminaException exception) {
            // Any other SoluminaException is rethrown unchanged, so only the BRANCH_END message
            // counts as a normal outcome.
            if (SoluminaUtils.stringEquals(exception.getMessage(),
                    StringUtils.upperCase("Branch_End"))) {
                status = StringUtils.upperCase("Branch_End");
                logger.debug(exception.getMessage(), exception);
            } else {
                throw exception;
            }
        }
        return status;
    }

    /**
     * Returns Y unless a predecessor row matches one of the two existence checks, in which case it
     * returns N and stops at that row; an empty list gives Y. Rows whose node type is empty or
     * starts with neither Operation nor Decision are ignored.
     */
    private String allPredecessorNodesFinal(String orderId, Number operationKey, String lotId, String serialId) {

        String returnValue = "Y";

        List<Map<String, Object>> orderNodeInformationList = serialOperationDao.selectOrderNodeInformation(orderId,
                operationKey, NumberUtils.INTEGER_MINUS_ONE);
        for (Iterator<Map<String, Object>> orderNodeInformationIterator = orderNodeInformationList
                .listIterator(); orderNodeInformationIterator.hasNext() && returnValue
                        .equals("Y");) {
            Map<String, Object> orderNodeInformationMap = orderNodeInformationIterator.next();
            Number predecessorOperationKey = (Number) orderNodeInformationMap.get("OPER_KEY");
            String nodeType = (String) orderNodeInformationMap.get("NODE_TYPE");
            String nodeId = (String) orderNodeInformationMap.get("NODE_ID");

            if (StringUtils.isNotEmpty(nodeType) && nodeType.startsWith("Operation")) {

                // An Operation predecessor gives N when a serial-operation row exists for it
                // together with the lot, serial and current operation key.
                boolean serialAndOperationExists = serialOperationDao.selectSerialAndOperationExists(orderId,
                        predecessorOperationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId,
                        operationKey);
                if (serialAndOperationExists) {
                    returnValue = "N";
                }
            } else if ((StringUtils.isNotEmpty(nodeType) && nodeType.startsWith("Decision"))) {
                // A Decision predecessor gives N when the existence check with flag Y and node
                // kind Operation succeeds for that decision node.
                boolean serialOperationAndOrderNodeExists = serialOperationDao.selectSerialOperationAndOrderNodeExists(
                        orderId, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, "Y", "Operation", nodeId);
                if (serialOperationAndOrderNodeExists) {
                    returnValue = "N";
                }
            }
        }

        return returnValue;
    }

}
