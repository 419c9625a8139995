package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Only the link methods and the node-type and display-sequence helpers of IOfdLink, IPlanOfd and
 * IDiscrepancyItem are implemented here; each rule violation is reported through
 * message.raiseError with a message id.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem {
    private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);
    private IEvent event = null;
    private IMessage message = null;
    /** Work order DAO */
    private IOrderDao orderDao = null;
    /** Plan DAO */
    private IPlanDao planDao = null;
    /** Plan OFD DAO */
    private com.alvotor.solumina.sfpl.dao.IOfdDao planOfdDao = null;
    @Reference
    private IOrderDetails orderDetails = null;

    @Override
    public void insertLink(String planId, Number planVersion, Number planRevision,
                           Number planAlterations, String predecessorNodeId, String successcorNodeId,
                           Number predecessorNodeRow, Number predecessorNodeColumn, Number successorNodeRow,
                           Number successorNodeColumn, String doCheck, String calledFrom) {

        Number planUpdateNumber = null;

        // Validate if the plan can be edited.
        if (!SoluminaUtils.stringEquals(calledFrom,
                StringUtils.upperCase("Move_Copy_Nodes"))) {
            isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations,
                    StringUtils.upperCase("EditModes.EDIT_PL"));
        }

        // Start plan update
        planUpdateNumber = startPlanUpdate(planId,
                "0", "PART", "0",
                "0", "0",
                planVersion, planRevision, planAlterations, null, null,
                null, null, null);

        // Perform link sequence validation.
        validateDisplaySequence(planId, planUpdateNumber, null, "Link");

        // Null or empty means "Y", so the checks are skipped only when a caller passes another
        // explicit value.
        doCheck = StringUtils.defaultIfEmpty(doCheck, "Y");

        // Run the link checks to validate the link.
        if (SoluminaUtils.stringEquals(doCheck, "Y")) {
            boolean valid = checkLinkValid(planId, planVersion, planRevision, planAlterations,
                    planUpdateNumber, predecessorNodeId, successcorNodeId, null);

            if (!valid) {
                message.raiseError("MFI_55456");
            }

        }

        // Run PLM Check
        checkPlmNumberExists("PLAN", planId,
                planVersion, planRevision, planAlterations,
                null, null, null, null,
                StringUtils.lowerCase("PLAN"), StringUtils.lowerCase("Insert"),
                StringUtils.lowerCase("Link"), StringUtils.EMPTY);

        // The insert runs only after the authoring, sequence, link and PLM checks.
        planOfdDao.insertPlanLink(planId, planUpdateNumber, predecessorNodeId, successcorNodeId,
                predecessorNodeRow, predecessorNodeColumn, successorNodeRow, successorNodeColumn);

        if (!SoluminaUtils.stringEquals(calledFrom,
                StringUtils.upperCase("Move_Copy_Nodes"))) {
            // Unlike the delete, this passes the successor node id.
            updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations,
                    "Y", successcorNodeId);
        }

        // The literal upper-cases to "LINKS_TAB"; the tool is refreshed only for that caller.
        if (SoluminaUtils.stringEquals(calledFrom,
                StringUtils.upperCase("Links_Tab"))) {
            event.refreshTool();
        }
    }

    @Override
    public void deleteLink(String planId, Number planVersion, Number planRevision,
                           Number planAlterations,
                           String linkId, String calledFrom) {
        Number planUpdateNumber = null;

        // Validate if the plan can be edited.
        if (!SoluminaUtils.stringEquals(calledFrom,
                StringUtils.upperCase("Move_Copy_Nodes"))) {
            isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations,
                    StringUtils.upperCase("EditModes.EDIT_PL"));
        }

        // Start Plan update transaction
        planUpdateNumber = startPlanUpdate(planId,
                "0", "PART", "0",
                "0",
                "0", planVersion, planRevision,
                planAlterations, null, null, null, null, null);

        // Run PLM Check
        checkPlmNumberExists("PLAN", planId,
                planVersion, planRevision,  planAlterations,
                null, null, null, null,
                StringUtils.lowerCase("PLAN"), StringUtils.lowerCase("DELETE"),
                StringUtils.lowerCase("Link"), StringUtils.EMPTY);

        // Delete the link
        planOfdDao.deleteLinkPlanLink(planId, planUpdateNumber, linkId);

        if (!SoluminaUtils.stringEquals(calledFrom,
                StringUtils.upperCase("Move_Copy_Nodes"))) {
            updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations,
                    "Y");
        }

        // If the link was deleted from the Links Tab, refresh the view.
        if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Links_Tab"))) {
            event.refreshTool();
        }
    }

    @Override
    public boolean checkLinkValid(String planId, Number planVersion, Number planRevision,
                                  Number planAlterations, Number planUpdateNumber, String predecessorNodeId,
                                  String successorNodeId, String linkId) {
        String[] moveLinkProcCalled = new String[1];
        moveLinkProcCalled[0] = "N";
        // "N" turns off every same-link exemption, so a new link is checked against all existing
        // links.
        return checkLinkValid(planId, planVersion, planRevision, planAlterations, planUpdateNumber,
                predecessorNodeId, successorNodeId, linkId, moveLinkProcCalled);
    }


    /**
     * Only moveLinkProcCalled[0] is read, so the array must be non-null with at least one element.
     * "Y" together with a linkId equal to the existing link exempts that link from the
     * one-link-only checks, so a moved link does not conflict with itself.
     */
    @Override
    public boolean checkLinkValid(String planId, Number planVersion, Number planRevision,
                                  Number planAlterations, Number planUpdateNumber, String predecessorNodeId,
                                  String successorNodeId, String linkId, String[] moveLinkProcCalled) {

        String predecessorNodeType = StringUtils.EMPTY;
        String successorNodeType = StringUtils.EMPTY;
        String autoCompleteFlag = StringUtils.EMPTY;
        String autoStart = StringUtils.EMPTY;

        Number returnToOperationKey = null;
        Number predecessorNodeOperationKey = null;

        boolean linkIdX = false;

        // Get the predecessor and successor node types
        predecessorNodeType = getNodeDetails(planId, planUpdateNumber, predecessorNodeId);
        successorNodeType = getNodeDetails(planId, planUpdateNumber, successorNodeId);

        // Check if link is joining a node to itself
        if (SoluminaUtils.stringEquals(predecessorNodeId, successorNodeId)) {
            message.raiseError("MFI_53485");
        }

        // Check if link already exists
        linkIdX = planOfdDao.selectLinkIdExists(planId, planUpdateNumber,
                predecessorNodeId, successorNodeId);

        // The same predecessor and successor pair may be linked only once.
        if (linkIdX) {
            message.raiseError("MFI_53486");
        }

        // Check if decision node is linking to another decision node
        if (SoluminaUtils.stringEquals("Decision", predecessorNodeType)) {
            // Decision nodes may not link directly to one another.
            if (SoluminaUtils.stringEquals("Decision", successorNodeType)) {
                message.raiseError("MFI_55453");
            }

            // Check if decision node is already linked to another operation
            if (SoluminaUtils.stringEquals("Operation", successorNodeType)) {
                // A decision cannot link to an operation that the DAO already reports for this
                // successor id.
                boolean exists = planOfdDao.selectSuccessorNodeIdExists(planId, planUpdateNumber,
                        successorNodeId);

                if (exists) {
                    message.raiseError("MFI_55454");
                }
            }
        }

        String linkIdTemp = StringUtils.EMPTY;
        // If predecessor is an operation and successor is a decision, check if they are already linked.
        if (SoluminaUtils.stringEquals("Operation", predecessorNodeType)
                && SoluminaUtils.stringEquals("Decision", successorNodeType)) {
            try {
                linkIdTemp = planOfdDao.selectLinkId(planId, planUpdateNumber, predecessorNodeId);

                // An empty result means the operation has no link yet, and the check passes. An
                // existing link is rejected unless it is the link being moved.
                if (!SoluminaUtils.stringEquals(moveLinkProcCalled[0], "Y")
                        || !SoluminaUtils.stringEquals(linkIdTemp, linkId)) {
                    message.raiseError("MFI_55456");
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

            // Only the first row's flag is read. An empty list leaves the flag empty, which
            // defaults to "N" below.
            List autoComplete = planOfdDao.selectAutoFlags(planId, planVersion, planRevision,
                    planAlterations, predecessorNodeId);

            ListIterator autoCompleteIterator = autoComplete.listIterator();

            if (autoCompleteIterator.hasNext()) {
                Map row = (Map) autoCompleteIterator.next();
                autoCompleteFlag = (String) row.get("AUTO_COMPLETE_FLAG");
            }

            // An auto-completing operation may not feed a decision node.
            if (SoluminaUtils.stringEquals("Y",
                                StringUtils.defaultIfEmpty(autoCompleteFlag, "N"))) {
                message.raiseError("MFI_55457");
            }

        }

        // If predecessor is an operation node and successor is an operation node then
        // validate the auto complete flag of the predecessor and the auto start flag
        // of the successor.
        if (SoluminaUtils.stringEquals("Operation", predecessorNodeType)
                && SoluminaUtils.stringEquals("Operation", successorNodeType)) {

            // autoCompleteFlag is shared with the block above, but the two blocks need different
            // successor types, so at most one runs per call.
            List autoCompleteFlagList = planOfdDao.selectAutoFlags(planId, planVersion,
                    planRevision, planAlterations, predecessorNodeId);

            ListIterator autoCompleteFlagIterator = autoCompleteFlagList.listIterator();

            if (autoCompleteFlagIterator.hasNext()) {
                Map row = (Map) autoCompleteFlagIterator.next();
                autoCompleteFlag = (String) row.get("AUTO_COMPLETE_FLAG");
            }

            // An auto-completing operation cannot feed an operation that auto-starts.
            if (SoluminaUtils.stringEquals("Y",
                    StringUtils.defaultIfEmpty(autoCompleteFlag, "N"))) {
                List autoStartFlag = planOfdDao.selectAutoFlags(planId, planVersion, planRevision,
                        planAlterations, successorNodeId);

                ListIterator autoStartFlagIterator = autoStartFlag.listIterator();

                if (autoStartFlagIterator.hasNext()) {
                    Map row = (Map) autoStartFlagIterator.next();
                    autoStart = (String) row.get("AUTO_START_FLAG");
                }

                // A null or missing auto start flag does not match "Y", so it passes.
                if (SoluminaUtils.stringEquals("Y", autoStart)) {
                    message.raiseError("MFI_55477");
                }
            }
        }

        // If predecessor node is a return node
        if (SoluminaUtils.stringEquals("Return", predecessorNodeType)) {
            message.raiseError("FND28_3");
        }

        String nodeType = StringUtils.EMPTY;

        // Check if there is more than 1 link for the predecessor node since return
        // operations can only have 1 link
        if (SoluminaUtils.stringEquals(predecessorNodeType, "Operation")) {
            try {
                // A single row is expected. An empty result means the operation has no outgoing
                // link yet. More than one row means it already has several, so only a Return
                // successor is rejected.
                Map linkIdAndNodeTypeMap = planOfdDao.selectLinkIdAndNodeType(planId, planUpdateNumber,
                        predecessorNodeId);

                linkIdTemp = (String) linkIdAndNodeTypeMap.get("LINK_ID");
                nodeType = (String) linkIdAndNodeTypeMap.get("NODE_TYPE");

                // The rejection is skipped only when this is a move of that same link. Otherwise
                // an operation that already links somewhere cannot gain a Return successor, and
                // one already linked to a Return cannot gain any other successor.
                if ((!SoluminaUtils.stringEquals(moveLinkProcCalled[0], "Y")
                        || !SoluminaUtils.stringEquals(linkIdTemp, linkId))
                        && (SoluminaUtils.stringEquals(successorNodeType, "Return")
                        || SoluminaUtils.stringEquals(nodeType, "Return"))) {
                    message.raiseError("FND28_4");
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            } catch (IncorrectResultSizeDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
                if (SoluminaUtils.stringEquals(successorNodeType, "Return")) {
                    message.raiseError("FND28_4");
                }
            }
        }

        // If successor is a return node, check if it is already linked to another
        // predecessor node.
        if (SoluminaUtils.stringEquals("Return", successorNodeType)) {
            try {
                // A Return node takes one incoming link. Several existing links always raise
                // FND28_5, even during a move.
                linkIdTemp = planOfdDao.selectLinkIdFromPlanLink(planId, planUpdateNumber,
                        successorNodeId);

                if (!SoluminaUtils.stringEquals(moveLinkProcCalled[0], "Y")
                        || !SoluminaUtils.stringEquals(linkIdTemp, linkId)) {
                    message.raiseError("FND28_5");
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            } catch (IncorrectResultSizeDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
                message.raiseError("FND28_5");
            }
        }

        // Validate if the return node is selecting the operation it is linked to when
        // linking a predecessor node.
        if (SoluminaUtils.stringEquals("Return", successorNodeType)
                && SoluminaUtils.stringEquals("Operation", predecessorNodeType)) {

            returnToOperationKey = planOfdDao.selectReturnOperationKey(planId, planUpdateNumber,
                    successorNodeId);

            predecessorNodeOperationKey = planOfdDao.selectOperationKey(planId, planUpdateNumber,
                    predecessorNodeId);

            // A null return key skips the check. A return node may not return to the operation
            // that links into it; for example, return key 20 and predecessor key 20 is rejected.
            if ((returnToOperationKey != null)
                    && (returnToOperationKey.intValue() == predecessorNodeOperationKey.intValue())) {
                message.raiseError("FND28_31");
            }
        }

        // Return true at the end of the procedure.
        return true;
    }

    @Override
    public String getNodeDetails(String planId, Number planUpdateNumber, String nodeId) {
        String nodeType = planOfdDao.selectNodeType(planId, planUpdateNumber, nodeId);
        return nodeType;
    }

    @Override
    public void validateDisplaySequence(String planId, Number planUpdateNumber, String orderId, String calledFrom) {

        String displaySequence = null;
        String planOrOrder = null;

        // Check if the order id is populated to determine if it originated from a plan
        // or a work order.
        if (StringUtils.isNotEmpty(orderId)) {
            displaySequence = orderDao.selectDisplaySequence(orderId);
            planOrOrder = "Work Order";

            // The string compared is "Return node". Return nodes are refused when operation
            // overlap is "Y".
            if (SoluminaUtils.stringEquals(calledFrom, "Return " + "NODE".toLowerCase())) {
                Map orderDetails = orderDao.selectOrderDetails(orderId);

                String operationOverlapFlag = (String) orderDetails.get("OPERATION_OVERLAP_FLAG");

                if (SoluminaUtils.stringEquals(operationOverlapFlag, "Y")) {
                    message.raiseError("MFI_F74934E28A7A476DA1262CA38BAA5194", planOrOrder);
                }
            }
        } else {
            // The change is originating from a plan, get the plan details.
            displaySequence = planDao.selectPlanDisplaySequence(planId, planUpdateNumber);
            planOrOrder = "Work Plan";

            List planDetailRows = planDao.selectPlanDescription(planId, planUpdateNumber);
            // Needs at least one row; an empty list makes get(0) throw IndexOutOfBoundsException.
            Map planDetailRow = (Map) planDetailRows.get(0);

            String operationOverlapFlag = (String) planDetailRow.get("OPERATION_OVERLAP_FLAG");

            if (SoluminaUtils.stringEquals(operationOverlapFlag, "Y")
                    && SoluminaUtils.stringEquals(calledFrom, "Return " + "NODE".toLowerCase())) {
                message.raiseError("MFI_F74934E28A7A476DA1262CA38BAA5194", planOrOrder);
            }
        }

        // Outside of links the display sequence must be "Flow Diagram";
        // links are rejected when the display sequence is "Auto Parallel".
        if (!SoluminaUtils.stringEquals(displaySequence, "Flow Diagram")
                && !SoluminaUtils.stringEquals(calledFrom, "Link")
                || SoluminaUtils.stringEquals(calledFrom, "Link")
                && SoluminaUtils.stringEquals(displaySequence, "Auto Parallel")) {
            message.raiseError("MFI_DE14DD5DA1444A269F3123BB326D33CC", planOrOrder);
        }
    }

}
