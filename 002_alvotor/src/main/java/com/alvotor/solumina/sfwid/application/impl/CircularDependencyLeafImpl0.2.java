package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfpl.application.IOfdVerify;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Inserts operations into a plan's OFD grid, places and links them relative to an anchor
 * operation, and keeps the plan's OFD needs-review flag current.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem {

    private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);

    // =================================================================================================================
    // Instance Variables
    // =================================================================================================================
    private IEvent event = null;
    private IMessage message = null;
    private IOfdVerify ofdVerify = null;
    private IParse parse = null;
    private IPlanDao planDao = null;
    private IPlanObjectDao planObjectDao = null;
    private com.alvotor.solumina.sfpl.dao.IOfdDao planOfdDao = null;
    private IValidator validator = null;
    @Reference
    private IOfdNeedsReview ofdNeedsReview;

    // =================================================================================================================
    // Public API
    // =================================================================================================================

    public void insertPlanOfdOperation(final String planId, final String planVersion, final String planRevision,
            final String planAlterations, String operationNumberList, Number nodeRow, Number nodeColumn,
            String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType,
            String moveInterferingNode) {

        Number planUpdateNumber = null;

        String operationNumber = null;
        String nodeId = null;
        String lNodeId = null;
        int rowFactor = 0;
        int colFactor = 0;
        String[] operationList = null;

        Number localNodeRow = null;
        Number localNodeColumn = null;

        boolean before = false;
        boolean after = false;
        boolean relevantLinks = false;
        int ecf = 0;
        int erf = 0;
        int count = 0;

        // ------------------
        // Relative Positions
        // ------------------
        // rf{row factor} cf{column factor} ecf{extra column factor} erf{extra row factor}
        // for example, inserting a node below this node is where rf = 1 cf = 0 erf = -1 ecf = 0

        // -----------------
        // Collection Items
        // -----------------
        ArrayList operationRecord = new ArrayList();
        ArrayList nodesList = new ArrayList();
        ArrayList lNodes = new ArrayList();

        String successorNodeType = null;

        // ----------------------------
        // Verify that Plan is Editable
        // ----------------------------
        isPlanAuthoringOk(planId, NumberUtils.createNumber(planVersion), NumberUtils.createNumber(planRevision),
                NumberUtils.createNumber(planAlterations), StringUtils.upperCase("EditModes.EDIT_PL"));

        // -------------------
        // Perform Validations
        // -------------------
        if (!StringUtils.isEmpty(beforeOperationNumber) && !StringUtils.isEmpty(afterOperationNumber)) {
            // Before and after are mutually exclusive; supplying both is reported as MFI_1019.
            message.raiseError("MFI_1019");
        }

        validator.checkIsEmpty(operationNumberList, "MFI_424752DD3278426483E6A08802F3C12D");

        // --------------------
        // Start Plan's Update
        // --------------------
        planUpdateNumber = startPlanUpdate(planId, "0", "PART", "0", "0", "0",
                NumberUtils.createNumber(planVersion), NumberUtils.createNumber(planRevision),
                NumberUtils.createNumber(planAlterations), null, null, null, null, null);

        // The order of the ';'-separated list decides each operation's index i, and with it the
        // placement offsets below.
        operationList = parse.parse(operationNumberList, ";", true);

        // ------------------------------------------------
        // Get Node Info for Operation to Insert Before/After
        // ------------------------------------------------
        if (!StringUtils.isEmpty(beforeOperationNumber)) {
            operationNumber = beforeOperationNumber;
            before = true;
        } else if (!StringUtils.isEmpty(afterOperationNumber)) {
            operationNumber = afterOperationNumber;
            after = true;
            String temporaryNode = null;
            if (SoluminaUtils.stringEquals(existingLink, "Break and relink")
                    && SoluminaUtils.stringEquals(insertType, "Parallel")) {
                try {
                    // Only for a parallel after-insert with "Break and relink": planUpdateNumber
                    // is replaced by the anchor row's PLAN_UPDT_NO, and every later DAO call uses
                    // it. If no row is found, the number from startPlanUpdate is kept and
                    // successorNodeType stays null.
                    Map row = planOfdDao.selectPlanNodeAndRevisionInformation(planId,
                            NumberUtils.createNumber(planVersion), NumberUtils.createNumber(planRevision),
                            NumberUtils.createNumber(planAlterations), afterOperationNumber);

                    temporaryNode = (String) row.get("NODE_ID");

                    // Set the plan update number to the one of the selected node.
                    planUpdateNumber = (Number) row.get("PLAN_UPDT_NO");
                } catch (EmptyResultDataAccessException exception) {
                    logger.debug(exception.getMessage(), exception);
                }

                if (StringUtils.isNotEmpty(temporaryNode)) {
                    try {
                        successorNodeType =
                                planOfdDao.selectSuccessorNodeType(planId, planUpdateNumber, temporaryNode);
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                }
            }
        } else {
            operationNumber = null;
        }

        // If we are inserting before/after a node, get the node row and column
        // so that the insertion will be relative to that node.
        List nodeRowColumnList =
                planOfdDao.selectNodeRowNodeColumnAndNodeId(planId, planUpdateNumber, operationNumber);

        // Only the first matching row is used. With no anchor, or an anchor that is not found,
        // nodeId stays null and placement is relative to the caller's nodeRow and nodeColumn.
        ListIterator nodeIterator = nodeRowColumnList.listIterator();
        if (nodeIterator.hasNext()) {
            Map row = (Map) nodeIterator.next();
            localNodeRow = (Number) row.get("NODE_ROW");
            localNodeColumn = (Number) row.get("NODE_COLUMN");
            nodeId = (String) row.get("NODE_ID");
        } else {

            // Not inserting before/after a node so keep the node context
            // of the current node.
            localNodeRow = nodeRow;
            localNodeColumn = nodeColumn;
        }

        // -------------------------------------------------------------------
        // If no insert type specified, it should end up set to sequential one
        // -------------------------------------------------------------------
        String tempInsertType = StringUtils.defaultIfEmpty(insertType, "Sequential");

        // ------------------------------------------------------------------------------------------------
        // The following logic determines if we are processing a parallel or sequential one insert operation
        // so that the we can compute the needed row/col factors
        // ------------------------------------------------------------------------------------------------
        if (SoluminaUtils.stringEquals(insertType, "Parallel")) {

            // ----------------------------------------------------------------------------------
            // Inserting a parallel operation so if inserting before, one need bump the extra col
            // factor (ecf) in order to ensure the new insert proper comes before the
            // operation it is being insert before.
            // --------------------------------------------------------------------------------
            erf = -1;
            rowFactor = 1;
            colFactor = 0;

            // Before without a move direction, ecf -1 places the column left of the anchor. With a
            // direction, offset 0 targets the anchor's own cell, and the shift step moves the node
            // there.
            if (before) {
                if (StringUtils.isEmpty(moveInterferingNode)) {
                    ecf = -1;
                } else {
                    ecf = 0;
                }
            } else if (after) {
                ecf = 1;
            } else {
                if (StringUtils.isEmpty(moveInterferingNode)) {
                    ecf = 1;
                } else {
                    ecf = 0;
                }
            }
        } else if (StringUtils.isEmpty(insertType) && !after && !before) {

            // ---------------------------
            // Inserting to end of a plan.
            // ---------------------------
            ecf = -1;
            rowFactor = 0;
            colFactor = 1;
        } else if (tempInsertType.startsWith("Sequential")) {

            // ------------------------------------------------------
            // Inserting sequential one so set row & colum factors
            // such that we will insert a new node to the left/right
            // of the node we are inserting before/after.
            // ------------------------------------------------------
            if (before) {
                rowFactor = 0;
                ecf = -1;
                if (StringUtils.isEmpty(moveInterferingNode)) {
                    colFactor = 0;
                } else {
                    colFactor = 1;
                }
            } else {
                rowFactor = 0;
                ecf = -1;
                colFactor = 1;
            }

            // column number needs to be increased by one as we are inserting operation after
            // the current operation
            if (after) {
                // After-inserts start one column past the anchor. With cf 1 and ecf -1 the first
                // operation lands at anchor column + 1 (c + 1 + 1 - 1) and the second at + 2.
                localNodeColumn = Integer.valueOf(localNodeColumn.intValue() + 1);
            }
        }

        // Get the info for each operation we are inserting
        for (int i = 0; i < operationList.length; i++) {
            List row = planOfdDao.checkForExistenceOne(planId, planUpdateNumber, operationList[i]);

            // More than one existing row for the same operation number is reported as
            // DUPLICATE_ENTRY.
            if (row.size() > 1) {
                message.raiseError("DUPLICATE_ENTRY", operationList[i]);
            }

            // Worked offsets for three operations (i = 0, 1, 2). Parallel after (erf -1, rf 1, cf
            // 0, ecf 1) gives row offsets 0, 1, 2 and column offset 1 for every operation.
            // Sequential after (rf 0, cf 1, ecf -1) gives row offset 0 and column offsets 0, 1, 2.
            // End of plan gives the same column offsets, counted from the caller's nodeRow and
            // nodeColumn.
            int ierfRowFactor = (i + 1 + erf) * rowFactor;
            int icolFactorEcf = (i + 1) * colFactor + ecf;

            // NodeRow/columns based on values that are computed:
            // relative to what we are inserting before/after or
            // relative to process model.
            Map m = planOfdDao.selectRow(planId, planUpdateNumber, localNodeRow, localNodeColumn, planVersion,
                    planRevision, planAlterations, ierfRowFactor, icolFactorEcf, operationList[i]);
            // An operation with no row to place is reported as MFI_56867 with its number.
            if (m == null) {
                message.raiseError("MFI_56867", operationList[i]);
            }
            // Adding at index i keeps operationRecord aligned with operationList. The later loops
            // rely on record j belonging to operation j.
            operationRecord.add(i, m);
            // nodesList receives the NODE_ID of records 1 to n-1, so nodesList.get(i) is the node
            // of operation i + 1. For n operations that gives n - 1 entries, matching the loop
            // that chains them.
            if (i > 0) {
                String tempNodeId = null;

                ListIterator iterator111 = operationRecord.listIterator(i);
                if (iterator111.hasNext()) {
                    Map row111 = (Map) iterator111.next();
                    tempNodeId = (String) row111.get("NODE_ID");
                    nodesList.add(tempNodeId);
                }
            }
        }

        // Now insert all new OFD rows.
        for (int i = 0; i < operationRecord.size(); i++) {
            Number tempNodeRow = null;
            Number tempNodeColumn = null;

            ListIterator iterator11 = operationRecord.listIterator(i);
            if (iterator11.hasNext()) {
                Map row11 = (Map) iterator11.next();
                tempNodeRow = (Number) row11.get("NODE_ROW");
                tempNodeColumn = (Number) row11.get("NODE_COLUMN");
            }

            if (SoluminaUtils.stringEquals(insertType, "Parallel")
                    || SoluminaUtils.stringEquals(insertType, "Sequential Linked")
                    || SoluminaUtils.stringEquals(insertType, "Sequential Unlinked")) {
            }

            // --------------------------------------------------------------------------------
            // Ensure there are no duplicate node rows or columns by shifting existing row and
            // columns if need be. This needs to be here because of the way computing the node
            // row, column values are being performed.
            // --------------------------------------------------------------------------------
            try {
                // When checkForRecordExistence throws EmptyResultDataAccessException, shiftNode is
                // skipped. Otherwise the node at the target cell is moved by one in
                // moveInterferingNode's direction, or Right when none is given. This must run
                // before insertNewRowOne so the new row does not land on an occupied cell.
                planOfdDao.checkForRecordExistence(planId, planUpdateNumber, tempNodeRow, tempNodeColumn);
                this.shiftNode(planId, planUpdateNumber, tempNodeRow, tempNodeColumn,
                        StringUtils.defaultIfEmpty(moveInterferingNode, "Right"), NumberUtils.INTEGER_ONE);
            } catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
            }

            planOfdDao.insertNewRowOne(operationRecord, i);

        }

        /*
         * Check for existing links. In this do the following: 1) If this is an after insertion then delete the links
         * from this node to its successors. 2) If this is a before insertion, then delete links from its predecessor to
         * this node.
         */
        count = 0;
        String otherNode = "";
        String whichNode = "";
        if (after) {
            whichNode = "PRED_NODE_ID";
            otherNode = "SUCC_NODE_ID";
        } else if (before) {
            whichNode = "SUCC_NODE_ID";
            otherNode = "PRED_NODE_ID";
        } else {
            whichNode = "1";
        }

        // "Break and relink" must be tested before the plain "Break" branch, because
        // contains("Break") also matches it. An anchor operation is required, and nodeId comes
        // from the anchor lookup.
        if (StringUtils.contains(existingLink, "Break and relink") && StringUtils.isNotEmpty(operationNumber)) {

            List nodeSelectList = planOfdDao.selectSuccessorOrPredecessorNode(planId, planUpdateNumber, nodeId,
                    whichNode, otherNode);

            // create a list iterator on the Results object from JDBC selectStatement
            ListIterator nodeSelectIterator = nodeSelectList.listIterator();

            // ------------------------------------------------------------------------------------
            // Collect the node ids currently linked to the node we are inserting before/after.
            // ------------------------------------------------------------------------------------
            for (int i = 0; i < nodeSelectList.size(); i++) {
                count = count + 1;
                Map row = (Map) nodeSelectIterator.next();
                if (after) {
                    lNodeId = (String) row.get("SUCC_NODE_ID");
                } else {
                    lNodeId = (String) row.get("PRED_NODE_ID");
                }
                lNodes.add(lNodeId);
                relevantLinks = true;
            }

            // delete succ and pred links as we are relinking them
            planOfdDao.deleteSuccessorOrPredecessorLink(planId, planUpdateNumber, nodeId, whichNode);

            count = operationRecord.size();
            int linkCount;

            // Parallel inserts connect every new record to the anchor. Sequential ones connect
            // only one end of the inserted block.
            if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
                linkCount = operationRecord.size();
            } else {
                linkCount = 1;
            }

            if (before) {
                for (int j = 0; j < linkCount; j++) {
                    // Walks the new records from last to first, since value = count - 1 - j. With
                    // three sequential records linkCount is 1, so only record 2 is linked to the
                    // anchor. With three parallel records, j = 0, 1, 2 gives values 2, 1, 0, so
                    // every record is linked.
                    int value = Math.abs((j - count) + 1);
                    Number tempNodeRow = null;
                    Number tempNodeCol = null;
                    String tempNodeId = "";

                    ListIterator iterator11 = operationRecord.listIterator(value);
                    if (iterator11.hasNext()) {
                        Map row11 = (Map) iterator11.next();

                        tempNodeRow = (Number) row11.get("NODE_ROW");
                        tempNodeCol = (Number) row11.get("NODE_COLUMN");
                        tempNodeId = (String) row11.get("NODE_ID");
                    }
                    planOfdDao.insertNodeRowNodeColumnAndNodeIdFour(planId, planUpdateNumber, tempNodeRow,
                            tempNodeCol, tempNodeId, nodeId);
                }

                if (relevantLinks) {
                    for (int j = 0; j < linkCount; j++) {
                        for (int i = 0; i < lNodes.size(); i++) {
                            ListIterator iterator111 = operationRecord.listIterator(j);
                            Number tempNodeRow = new Integer(0);
                            Number tempNodeCol = new Integer(0);
                            String tempNodeId = "";
                            if (iterator111.hasNext()) {
                                Map row111 = (Map) iterator111.next();

                                tempNodeRow = (Number) row111.get("NODE_ROW");
                                tempNodeCol = (Number) row111.get("NODE_COLUMN");
                                tempNodeId = (String) row111.get("NODE_ID");
                            }
                            planOfdDao.insertNodeRowNodeColumnAndNodeIdThree(planId, planUpdateNumber, tempNodeRow,
                                    tempNodeCol, tempNodeId, (String) lNodes.get(i));
                        }
                    }
                }
            } else if (after) {
                // ------------------------------------------------------------------------------------
                // Link the new nodes to the node we are inserting after.
                // ------------------------------------------------------------------------------------
                for (int j = 0; j < linkCount; j++) {
                    ListIterator iterator11 = operationRecord.listIterator(j);
                    Number tempNodeRow = null;
                    Number tempNodeCol = null;
                    String tempNodeId = "";
                    if (iterator11.hasNext()) {
                        Map row11 = (Map) iterator11.next();
                        tempNodeRow = (Number) row11.get("NODE_ROW");
                        tempNodeCol = (Number) row11.get("NODE_COLUMN");
                        tempNodeId = (String) row11.get("NODE_ID");
                    }
                    planOfdDao.insertNodeRowNodeColumnAndNodeIdThree(planId, planUpdateNumber, tempNodeRow,
                            tempNodeCol, tempNodeId, nodeId);
                }

                // For a parallel after-insert whose successor node type starts with "Return", only
                // one new record is reconnected to the collected successors instead of all of
                // them.
                if (SoluminaUtils.stringEquals(insertType, "Parallel") && StringUtils.isNotEmpty(successorNodeType)
                        && successorNodeType.startsWith("Return")) {
                    linkCount = 1;
                    count = 1;

                }

                if (relevantLinks) {
                    for (int j = 0; j < linkCount; j++) {
                        // Uses the same reverse index as the before case: for a sequential insert
                        // only the last new record is linked to each collected successor. When the
                        // Return override below set count and linkCount to 1, value is 0 and only
                        // the first record is linked.
                        int value = Math.abs((j - count) + 1);
                        for (int i = 0; i < lNodes.size(); i++) {

                            ListIterator iterator111 = operationRecord.listIterator(value);
                            Number tempNodeRow = new Integer(0);
                            Number tempNodeCol = new Integer(0);
                            String tempNodeId = "";
                            if (iterator111.hasNext()) {
                                Map row111 = (Map) iterator111.next();
                                tempNodeRow = (Number) row111.get("NODE_ROW");
                                tempNodeCol = (Number) row111.get("NODE_COLUMN");
                                tempNodeId = (String) row111.get("NODE_ID");
                            }
                            planOfdDao.insertNodeRowNodeColumnAndNodeIdTwo(planId, planUpdateNumber, tempNodeRow,
                                    tempNodeCol, tempNodeId, (String) lNodes.get(i));
                        }
                    }
                }
            }
        } else if (StringUtils.contains(existingLink, "Break") && (before || after)) {
            // Plain "Break": links on the anchor's side are removed, and no new links are made.
            planOfdDao.deleteSuccessorOrPredecessorLink(planId, planUpdateNumber, nodeId, whichNode);
        } else if (StringUtils.isEmpty(existingLink)) {
            // With no existingLink, current links are kept and the new nodes are only connected to
            // the anchor.
            count = operationRecord.size();
            int linkCount;
            if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
                linkCount = operationRecord.size();
            } else {
                linkCount = 1;
            }

            if (after) {
                for (int j = 0; j < linkCount; j++) {
                    ListIterator iterator11 = operationRecord.listIterator(j);
                    Number tempNodeRow = null;
                    Number tempNodeCol = null;
                    String tempNodeId = "";
                    if (iterator11.hasNext()) {
                        Map row11 = (Map) iterator11.next();
                        tempNodeRow = (Number) row11.get("NODE_ROW");
                        tempNodeCol = (Number) row11.get("NODE_COLUMN");
                        tempNodeId = (String) row11.get("NODE_ID");
                    }
                    planOfdDao.insertNodeRowNodeColumnAndNodeIdThree(planId, planUpdateNumber, tempNodeRow,
                            tempNodeCol, tempNodeId, nodeId);
                }
            } else if (before) {
                for (int j = 0; j < linkCount; j++) {
                    ListIterator iterator11 = operationRecord.listIterator(j);
                    Number tempNodeRow = new Integer(0);
                    Number tempNodeCol = new Integer(0);
                    String tempNodeId = "";
                    if (iterator11.hasNext()) {
                        Map row11 = (Map) iterator11.next();
                        tempNodeRow = (Number) row11.get("NODE_ROW");
                        tempNodeCol = (Number) row11.get("NODE_COLUMN");
                        tempNodeId = (String) row11.get("NODE_ID");
                    }
                    planOfdDao.insertNodeRowNodeColumnAndNodeIdTwo(planId, planUpdateNumber, tempNodeRow,
                            tempNodeCol, tempNodeId, nodeId);
                }
            }
        }

        // Add links between new Nodes
        if (StringUtils.contains(insertType, "Sequential Linked")) {

            // Chains consecutive new operations: entry i pairs the node of operation i + 1 with
            // operation number i. contains() matches "Sequential Linked" but not "Sequential
            // Unlinked".
            for (int i = 0; i < operationRecord.size() - 1; i++) {
                String tempNodeId = "";
                tempNodeId = (String) nodesList.get(i);
                planOfdDao.insertNodeRowNodeColumnAndNodeIdFive(planId, planUpdateNumber, tempNodeId,
                        operationList[i]);
            }
        }

        // -----------------------------------------------------------------
        // Refresh the plan object's OFD need review flag based on the OFD
        // verify results.
        // -----------------------------------------------------------------
        updatePlanOfdNeedsReview(planId, NumberUtils.createNumber(planVersion), NumberUtils.createNumber(planRevision),
                NumberUtils.createNumber(planAlterations), "Y");

        // --------------------------
        // Refresh PLans and/or Tool
        // --------------------------
        String isPlanMro = isPlanMro(planId, NumberUtils.createNumber(planVersion),
                NumberUtils.createNumber(planRevision), NumberUtils.createNumber(planAlterations));
        // Any value other than "N", including null, takes the tool refresh.
        if (SoluminaUtils.stringEquals(isPlanMro, "N")) {
            event.refreshPrePlanningInstruction(planId, NumberUtils.createNumber(planVersion),
                    NumberUtils.createNumber(planRevision), NumberUtils.createNumber(planAlterations));
            event.refreshPlanOfd(planId, NumberUtils.createNumber(planVersion), NumberUtils.createNumber(planRevision),
                    NumberUtils.createNumber(planAlterations), nodeId, "EDIT");
        } else {
            event.refreshTool();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updatePlanOfdNeedsReview(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String insideOfD) {
        // Overload without a successor node id; null is forwarded.
        updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, insideOfD, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updatePlanOfdNeedsReview(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                         String insideOfD, String succNodeId) {
        // Any IGNORE_OFD_CHECK value other than empty or "N" skips the whole recalculation,
        // leaving the stored flag unchanged. updatePlanOfdNeedsReviewAtLast resets it to "N".
        String ignoreOFDVerify = (String) ContextUtil.getUser().getContext().get("IGNORE_OFD_CHECK");

        if (StringUtils.isEmpty(ignoreOFDVerify) || SoluminaUtils.stringEquals(ignoreOFDVerify, "N")) {

            Number planUpdateNumber = null;
            String ofdNeedsReview = "N";
            String nodeType = null;

            // get Plan Update Number
            try {
                Map map = planObjectDao.selectPlan(planId, planVersion, planRevision, planAlterations);
                planUpdateNumber = (Number) map.get("PLAN_UPDT_NO");
            } catch (EmptyResultDataAccessException erdae) {
                logger.debug(erdae.getMessage(), erdae);
            }

            int count = planDao.selectCount(planId, planVersion, planRevision, planAlterations);
            // For count 1 the flag becomes "Y" unless exactly one node row exists and its type
            // contains "Operation". For count > 1, ofdVerify decides. A count of 0 keeps "N".
            if (count == 1) {
                List results011_11 = planDao.selectNodeType(planId, planUpdateNumber);

                ListIterator iterator11 = results011_11.listIterator();
                if (iterator11.hasNext()) {
                    Map row11 = (Map) iterator11.next();
                    nodeType = (String) row11.get("NODE_TYPE");
                }

                // Set need review to 'Yes' when only
                // one operation in the plan and the node type is not Operation

                if (!StringUtils.contains(nodeType, "Operation")) {
                    ofdNeedsReview = "Y";
                }

                if (results011_11.isEmpty() || results011_11.size() > 1) {
                    ofdNeedsReview = "Y";
                }
            } else if (count > 1) {

                OutputParameter outputParam = new OutputParameter();
                ofdVerify.ofdVerify(planId, planVersion, planRevision, planAlterations, "N", outputParam, succNodeId);
                ofdNeedsReview = (String) outputParam.getValue();
            }

            // StringUtils.trim passes null through, so a null verify result is written as null.
            ofdNeedsReview = StringUtils.trim(ofdNeedsReview);
            planDao.updateNeedsReviewFlag(ofdNeedsReview, planId, planUpdateNumber);

        }
    }

    public void updatePlanOfdNeedsReviewAtLast(String planId, Number planVersion, Number planRevision,
                                               Number planAlterations, String displaySequence) {

        // Clears the skip flag first, so the recomputation below is not skipped. It runs only when
        // displaySequence is "Execution Order".
        ContextUtil.getUser().getContext().set("IGNORE_OFD_CHECK", "N");

        if (StringUtils.isNotEmpty(displaySequence)
                && SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
            updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, null, null);
        }
    }

    public Number startPlanUpdate(String planId, String partNo, String partType, String partChange, String program,
            Number planVersion, Number planRevision, Number planAlteration, String lowNavigationLevel) {
        // Overload without change-authorization data; type, number and notes are passed as null.
        return (startPlanUpdate(planId, partNo, partType, partChange, program, planVersion, planRevision, planAlteration,
                lowNavigationLevel, null, null, null));
    }

    public Number startPlanUpdate(String planId, String partNo, String partType, String partChange, String program,
            Number planVersion, Number planRevision, Number planAlteration, String lowNavigationLevel,
            String chgAuthType, String chgAuthNum, String chgAuthNotes) {
        // Forwards with "PART" inserted after partNo and null as the last argument, so partType
        // and the following values move one position right.
        return (startPlanUpdate(planId, partNo, "PART", partType, partChange, program,
                planVersion, planRevision, planAlteration, lowNavigationLevel, chgAuthType, chgAuthNum, chgAuthNotes,
                null));
    }

}
