/*
 * Maintains the OFD diagrams of work plans and work orders, where nodes sit in row/column cells
 * and are joined by links, and also starts plan updates, copies plan objects between plan updates
 * and splits or edits discrepancy items. Plan edits follow one order: isPlanAuthoringOk, then
 * startPlanUpdate to get the plan update number that every plan DAO call is keyed on, then node
 * and link changes, then updatePlanOfdNeedsReview and an event refresh. Selected nodes pass
 * between calls as semicolon lists in the user context, built by enqueueNode or enqueueNodeForWid
 * and turned into node IDs by convertList. Many single methods just forward to injected services.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.PlanNodeComparator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfor.application.IExecutionOrderNode;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IOfdVerify;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOfdRearrange;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.application.ISerialMove;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.UncategorizedSQLException;

public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem {

	// declare logger
	private final Log logger = LogFactory
			.getLog(CircularDependencyLeafImpl0.class);

	/** Bom Dao */
	@Reference
	private IBomDao bomDao = null;

	// declaring the member variables(References)
	@Reference
	private ICircularDependencyLeaf6 circularDependencyLeaf6;

    /**
     * This is the UI event interface.
     */
    // =================================================================================================================
    // Instance Variables
    // =================================================================================================================
    @Reference
    private IEvent event = null;
    /**
     * Supplies the alteration ID that is stored on each new work-order node created by moveToOfd
     * and by the work-order version of moveOperWithSeqNumberToOfd.
     */
    @Reference
    private IHtReferenceText htReferenceText = null;

    /**
     * This is the software messsage interface.
     */
    @Reference
    private IMessage message = null;
    /**
     * Work-order OFD queries used by the order move, convert and list paths. widOfdDao below holds
     * a reference of the same type, and the swim-lane, exclusion and sequence-number placement
     * code reads through that one instead.
     */
    @Reference
    private IOfdDao ofdDao = null;
    /**
     * Plan node and plan link lookups keyed by plan ID and plan update number; most plan move,
     * copy, relink and cell-occupancy checks go through this DAO.
     */
    @Reference
    private IOfdInsertOperationsDao ofdInsertOperationsDao = null;
    /**
     * Runs the full plan OFD verify whose output parameter becomes the needs-review flag when a
     * plan has more than one counted row.
     */
    @Reference
    private IOfdVerify ofdVerify = null;
    /**
     * Work-order node rows: free-row scans of column 1, node inserts and moves, and the link ID
     * lists that are deleted when nodes are moved.
     */
    @Reference
    private IOfdWorkOrderDao ofdWorkOrderDao = null;
    /**
     * Plan operation DAO used for operation listings, execution-order renumbering and the
     * operation-level PLM number checks.
     */
    @Reference
    private IOperationDao operationDao = null;

    /** Work order DAO */
    /**
     * This is the order dao interface.
     */
    @Reference
    private IOrderDao orderDao = null;

    /**
     * This is the parse interface.
     */
    @Reference
    private IParse parse = null;

	/** Plan DAO */
	/** Plan Dao */
	@Reference
	private IPlanDao planDao = null;
    /**
     * Supplies the plan update number that updatePlanOfdNeedsReview writes the flag against.
     */
    @Reference
    private IPlanObjectDao planObjectDao = null;

    /** Plan OFD DAO */
    @Reference
    private com.alvotor.solumina.sfpl.dao.IOfdDao planOfdDao = null;

    /**
     * This is the validator interface
     */
    @Reference
    private IValidator validator = null;
    /**
     * Same interface type as ofdDao; the order swim-lane rearrange, the exclusion branch of
     * moveToBackgroundOfd and the order sequence-number placement read through this reference.
     */
    @Reference
    private IOfdDao widOfdDao = null;
    /**
     * Answers whether two plan updates share a BOM, which decides whether BOM lines are copied,
     * and checks PLM numbers at step level.
     */
    @Reference
    private IStepDao stepDao = null;
    /**
     * Reads plan part data and checks part circular references when an MRO-Upgrade plan is copied.
     */
    @Reference
    private ISfplPlanDao sfplPlanDao = null;
    /**
     * Answers the single existence query behind blockRevStatusChk.
     */
    @Reference
    private IAssembleTextDao assembleTextDao = null;
    /**
     * Lot and serial rows of an order, used to create serial nodes for every new order node, and
     * the highest discrepancy line number after a split.
     */
    @Reference
    private ISerialDao serialDao = null;
    /**
     * Work-order operation DAO: node information by operation key, operation description and
     * execution-order renumbering for orders.
     */
    @Reference
    private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
    /**
     * Reads and writes the BOM plan lines that copyBomInfo carries from one plan update to
     * another.
     */
    @Reference
    private ISlideDao slideDao = null;
    
    /**
     * Gives the document type, plan type and workflow that the edit-mode privilege check needs.
     */
    @Reference
    private IDocumentTypeDao documentTypeDao = null;

    /**
     * This is the discrepancy dao interface.
     */
    @Reference
    private IDiscrepancyDao discrepancyDao = null;

    /**
     * This is the discrepancy interface.
     */
    @Reference
    private IDiscrepancy discrepancy = null;
    /**
     * Starts an operation update for each operation whose swim-lane column is renumbered in a
     * plan.
     */
    @Reference
    private IOperationHelper operationHelper = null;
    /**
     * Copies plan security groups onto a newly created plan update.
     */
    @Reference
    private IPlan plan = null;

    /**
     * This is the discrepancy item dao interface.
     */
    @Reference
    private IDiscrepancyItemDao discrepancyItemDao = null;

    /**
     * This is the discrepancy cancel reference.
     */
    @Reference
    private IDiscrepancyCancel discrepancyCancel = null;

    /**
     * This is the order details reference.
     */
    @Reference
    private IOrderDetails orderDetails = null;

    /**
     * This is the order reference.
     */
    @Reference
    private IOrder order = null;

    /**
     * This is the alteration discrepancy reference.
     */
    @Reference
    private IAlterationDiscrepancy alterationDiscrepancy = null;

    /**
     * This is the lot dao reference.
     */
    @Reference
    private ILotDao lotDao = null;

    /**
     * This is the sfwid operation dao reference.
     */
    @Reference
    private com.alvotor.solumina.sfwid.dao.IOperationDao sfwidOperationDao = null;

    /**
     * This is the work order status reference.
     */
    @Reference
    private IWorkOrderStatus workOrderStatus = null;
    /**
     * Shifts work-order nodes on the grid and reports node types; the order doMove and the order
     * shiftNode overloads go here.
     */
    @Reference
    private INode node;
    /**
     * Receives the operation note updates forwarded by updateOperationNotes.
     */
    @Reference
    private INote note;
    /**
     * Recomputes the work-order needs-review flag after order nodes are created or moved.
     */
    @Reference
    private IOfdNeedsReview ofdNeedsReview;
    /**
     * Order link service: every order link insert, delete and validity check made in this class
     * ends up here.
     */
    @Reference
    private IOrderOfdLink orderOfdLink;
    /**
     * Work-order verify and return-path checks forwarded by verify and returnInPath.
     */
    @Reference
    private com.alvotor.solumina.sfwid.application.IOfdVerify widOfdVerify;
    /**
     * Rebuilds the order background OFD around a node that is being excluded.
     */
    @Reference
    private IOfdRearrange ofdRearrange;
    /**
     * Supplies the edit-mode queue privilege test and the order alteration check run before nodes
     * are moved.
     */
    @Reference
    private IAlterationValidator alterationValidator;

    /**
     * This is the work order discrepancy reference.
     */
    @Reference
    private IWorkOrderDiscrepancy workOrderDiscrepancy;
    /**
     * Moves serials between order nodes for moveSerial.
     */
    @Reference
    private ISerialMove serialMove;
    /**
     * Performs the operation number masking for applyMaskToOperationNumber.
     */
    @Reference
    private IOrderHelper orderHelper;
    /**
     * Tells whether an order is MRO and closes execution-order gaps after sequence-number
     * placement on MRO orders.
     */
    @Reference
    private IExecutionOrderNode executionOrderNode;

    /**
     * Pure delegation to the order helper; nothing is validated or changed here.
     */
    @Override
    public String applyMaskToOperationNumber(String operationNumber, String mask) {
        return orderHelper.applyMaskToOperationNumber(operationNumber, mask);
    }

    /**
     * Short form: uses the set message key with separator '\0', so a failed check raises that key
     * as a single message with no arguments.
     */
    @Override
    public void isPlanAuthoringOk(String revisionStatus, String editMode, String planId, Number planVersion,
            Number planRevision, Number planAlterations) {
        this.isPlanAuthoringOk(revisionStatus, editMode, "MFI_57711", '\0', planId, planVersion, planRevision,
                planAlterations);
    }

    /**
     * Raises msg when none of the semicolon-separated edit modes grants queue privilege for the
     * plan's revision status, document type, plan type and workflow. The yes/no answer comes from
     * selectAndValidateDocumentTypeInfo; the error text is built by raiseError, which splits msg
     * on separator into a key and its arguments.
     */
    @Override
    public void isPlanAuthoringOk(String revisionStatus, String editMode, String msg, char separator, String planId,
            Number planVersion, Number planRevision, Number planAlterations) {
        // For the R_PROCESS_ROUTG_SYNC service, compared ignoring case, the caller's edit modes
        // are replaced by a set pair, so either of those two modes can grant access whatever the
        // caller passed.
        if ("R_PROCESS_ROUTG_SYNC".equalsIgnoreCase((String) SoluminaContextHolder.getUserContext().get("SERVICE_NAME"))) {
            editMode = "EditModes.EDIT_PL;EditModes.EDIT_QA";
        }
        // Starts true so the error fires unless an edit mode is found that grants privilege; when
        // editMode equals NO_CHECK the lookup is skipped and the value stays true.
        boolean raiseError = true;
        // Split before the NO_CHECK test, so parse runs in every case; an input of EDIT_A;EDIT_B
        // gives two modes that are tried in that order.
        String[] editmodesArray = this.parse.parse(editMode, ";", true);
        if (!SoluminaUtils.stringEquals(editMode,"NO_CHECK")) {
            raiseError = selectAndValidateDocumentTypeInfo(revisionStatus, planId, planVersion, planRevision,
                    planAlterations, raiseError, editmodesArray);
        }
        // With an empty msg, raiseError returns without raising, so a caller that passes an empty
        // key makes a failed check silent.
        if (raiseError) {
            raiseError(msg, separator);
        }
    }

    /**
     * Returns false as soon as one edit mode passes the privilege test and otherwise returns the
     * raiseError value it was given; an empty mode array returns the input unchanged. The document
     * info is read once, before the loop, and its DOC_TYPE, PLAN_TYPE and WORK_FLOW entries feed
     * every test.
     */
    protected boolean selectAndValidateDocumentTypeInfo(String revisionStatus, String planId, Number planVersion,
            Number planRevision, Number planAlterations, boolean raiseError, String[] editmodesArray) {
            Map documentInfo = documentTypeDao.selectDocumentTypeInfoforPlan(planId,
                    planVersion, planRevision, planAlterations);
            String documentType = (String) documentInfo.get("DOC_TYPE");
            String documentSubType = (String) documentInfo.get("PLAN_TYPE");
            String workFlow = (String) documentInfo.get("WORK_FLOW");

            for (int i = 0; i < editmodesArray.length; i++) {
                // The break stops at the first granting mode, so later modes are never queried.
                if (this.alterationValidator.hasModeQueuePrivilege(editmodesArray[i], revisionStatus, documentType, documentSubType, workFlow)) {
                    raiseError = false;
                    break;
                }
            }
        return raiseError;
    }

    /**
     * With separator '\0' the whole string is passed as one message key; otherwise it is split
     * into key and arguments, e.g. 'KEY,a,b' with ',' raises KEY with the arguments a and b. An
     * empty or null string raises nothing.
     */
    public void raiseError(String params, char separator) {
        if (!StringUtils.isEmpty(params)) {
            if (separator == '\0') {
                this.message.raiseError(params);
            } else {
                // String.split treats the separator as a regular expression, so characters with
                // regex meaning such as '.' or '|' do not split literally, and trailing empty
                // parts are dropped.
                this.raiseError(params.split(String.valueOf(separator)));
            }
        }
    }

    /**
     * Picks the message overload that matches the part count; counts of 1, 2, 3 and 5 raise, while
     * 0, 4 and more than 5 return without raising.
     */
    private void raiseError(String[] params) {
        if (params.length == 0) {
            return;
        }
        if (params.length == 1) {
            this.message.raiseError(params[0]);
        } else if (params.length == 2) {
            this.message.raiseError(params[0], params[1]);
        } else if (params.length == 3) {
            this.message.raiseError(params[0], params[1], params[2]);
        } else if (params.length == 5) {
            this.message.raiseError(params[0], params[1], params[2], params[3], params[4]);
        }
    }

    /**
     * Reads the stored revision status first, then runs the check with the default message key and
     * no separator.
     */
    @Override
    public void isPlanAuthoringOk(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String editMode) {
        String revisionStatus = planDao.selectPlanRevisionStatus(planId, planVersion, planRevision, planAlterations);
        this.isPlanAuthoringOk(revisionStatus, editMode, planId, planVersion, planRevision, planAlterations);
    }

    /**
     * Overload without moveInterferingNode; null makes the insert use its default column factors
     * and shift new collisions Right.
     */
    @Override
    public void insertPlanOfdOperation(String planId, String planVersion, String planRevision, String planAlterations,
            String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber,
            String afterOperationNumber, String existingLink, String insertType) {
        this.insertPlanOfdOperation(planId, planVersion, planRevision, planAlterations, operationNumberList, nodeRow,
                nodeColumn, beforeOperationNumber, afterOperationNumber, existingLink, insertType, null);
    }

    // =================================================================================================================
    // Public API
    // =================================================================================================================

    public void insertPlanOfdOperation(final String planId, final String planVersion, final String planRevision,
            final String planAlterations, String operationNumberList, Number nodeRow, Number nodeColumn,
            String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType,
            String moveInterferingNode) {

        // Inserts the semicolon-separated operations of operationNumberList into the plan OFD
        // before or after an anchor operation, or at the caller's cell, then rewires links by
        // existingLink and insertType. The steps run in a set order: authoring check, validation,
        // plan update start, anchor lookup, offset factors, one selectRow per operation, inserts
        // with shifting, link changes, needs-review refresh and UI refresh. Every DAO call uses
        // planUpdateNumber, which the Parallel-after-with-relink case replaces with the anchor
        // node's own update number.
        Number planUpdateNumber = null;

        String operationNumber = null;
        String nodeId = null;
        String lNodeId = null;
        // rowFactor and colFactor scale with the operation's index i, while erf and ecf are
        // constant extra offsets; the two are combined per operation into ierfRowFactor and
        // icolFactorEcf further down.
        int rowFactor = 0;
        int colFactor = 0;
        String[] operationList = null;

        Number localNodeRow = null;
        Number localNodeColumn = null;

        // At most one of before and after is set when an anchor operation is given; both stay
        // false for an insert at nodeRow/nodeColumn.
        boolean before = false;
        boolean after = false;
        // Set once any node was found linked to the anchor on the side being broken; it gates the
        // relink loops that reattach those neighbours.
        boolean relevantLinks = false;
        int ecf = 0;
        int erf = 0;
        // Reused for two jobs: it first counts the collected neighbour links, then holds the
        // number of inserted operations for the relink index formula.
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
        // Holds the node ID of each inserted operation except the first, in insert order, so
        // nodesList.get(k) is the node of operation k+1; the Sequential Linked step at the end
        // pairs it with operationList[k].
        ArrayList nodesList = new ArrayList();
        // Node IDs that were linked to the anchor on the broken side; filled only for Break and
        // relink with an anchor, before those links are deleted.
        ArrayList lNodes = new ArrayList();

        // Looked up only for a Parallel insert after an anchor with Break and relink; a value
        // starting with Return later cuts the relinking of former successors down to one link.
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
            // Before and after anchors are mutually exclusive; supplying both raises before any
            // plan update is started.
            message.raiseError("MFI_1019");
        }

        // An empty operation list raises here, also before the plan update is started.
        validator.checkIsEmpty(operationNumberList, "MFI_424752DD3278426483E6A08802F3C12D");

        // --------------------
        // Start Plan's Update
        // --------------------
        planUpdateNumber = startPlanUpdate(planId, "0", "PART", "0", "0", "0",
                NumberUtils.createNumber(planVersion), NumberUtils.createNumber(planRevision),
                NumberUtils.createNumber(planAlterations), null, null, null, null, null);

        // Index i of this array lines up with index i of operationRecord in every loop below, so
        // the order of the input list is the order of the new nodes.
        operationList = parse.parse(operationNumberList, ";", true);

        // ------------------------------------------------
        // Get Node Info for Operation to Insert Before/After
        // ------------------------------------------------
        if (!StringUtils.isEmpty(beforeOperationNumber)) {
            operationNumber = beforeOperationNumber;
            before = true;
        } else if (!StringUtils.isEmpty(afterOperationNumber)) {
            // After an anchor: the anchor's operation number drives the node lookup below and
            // selects the link side to break.
            operationNumber = afterOperationNumber;
            after = true;
            String temporaryNode = null;
            // Only the Parallel insert with Break and relink needs the anchor's successor type,
            // which decides whether the relink below is limited to one link.
            if (SoluminaUtils.stringEquals(existingLink, "Break and relink")
                    && SoluminaUtils.stringEquals(insertType, "Parallel")) {
                try {
                    Map row = planOfdDao.selectPlanNodeAndRevisionInformation(planId,
                            NumberUtils.createNumber(planVersion), NumberUtils.createNumber(planRevision),
                            NumberUtils.createNumber(planAlterations), afterOperationNumber);

                    // This node ID is only used to find the successor type; the nodeId used for
                    // link rewiring comes from the row and column lookup further down.
                    temporaryNode = (String) row.get("NODE_ID");

                    // Set the plan update number to the one of the selected node.
                    planUpdateNumber = (Number) row.get("PLAN_UPDT_NO");
                } catch (EmptyResultDataAccessException exception) {
                    // No matching node row is logged and leaves temporaryNode null, so the
                    // successor lookup is skipped and planUpdateNumber keeps the value from
                    // startPlanUpdate.
                    logger.debug(exception.getMessage(), exception);
                }

                if (StringUtils.isNotEmpty(temporaryNode)) {
                    try {
                        successorNodeType =
                                planOfdDao.selectSuccessorNodeType(planId, planUpdateNumber, temporaryNode);
                    } catch (EmptyResultDataAccessException exception) {
                        // A missing successor is logged and leaves successorNodeType null, which
                        // keeps the full parallel relink.
                        logger.debug(exception.getMessage(), exception);
                    }
                }
            }
        } else {
            // Without an anchor the lookup below runs with a null operation number and is expected
            // to return no rows, so the caller's nodeRow and nodeColumn become the base cell.
            operationNumber = null;
        }

        // If we are inserting before/after a node, get the node row and column
        // so that the insertion will be relative to that node.
        List nodeRowColumnList =
                planOfdDao.selectNodeRowNodeColumnAndNodeId(planId, planUpdateNumber, operationNumber);

        // Only the first row is read; its NODE_ID becomes the anchor for link rewiring and its row
        // and column the base cell for the offsets computed below.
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
            // Parallel: erf -1 with rowFactor 1 gives a row offset of (i+1-1)*1 = i, and colFactor
            // 0 gives a column offset of ecf alone; three operations after an anchor get offsets
            // (0,1), (1,1) and (2,1), a vertical stack in the next column.
            rowFactor = 1;
            colFactor = 0;

            if (before) {
                if (StringUtils.isEmpty(moveInterferingNode)) {
                    // Before with no move direction: every operation gets column offset -1, the
                    // column just left of the anchor.
                    ecf = -1;
                } else {
                    // With a move direction the stack takes the anchor's own column, and the
                    // occupied cells are pushed aside by the shift step in the insert loop.
                    ecf = 0;
                }
            } else if (after) {
                ecf = 1;
            } else {
                if (StringUtils.isEmpty(moveInterferingNode)) {
                    // No anchor and no move direction: the stack starts one column right of
                    // nodeColumn.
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
            // End of plan, reached only when insertType is empty and there is no anchor (an empty
            // type with an anchor is handled as Sequential through tempInsertType): rowFactor 0,
            // colFactor 1 and ecf -1 give column offsets (i+1)*1-1 = 0, 1, 2 on the same row, so
            // the first operation lands on nodeColumn itself.
            rowFactor = 0;
            colFactor = 1;
        } else if (tempInsertType.startsWith("Sequential")) {

            // ------------------------------------------------------
            // Inserting sequential one so set row & colum factors
            // such that we will insert a new node to the left/right
            // of the node we are inserting before/after.
            // ------------------------------------------------------
            if (before) {
                // Sequential before: with no move direction colFactor is 0, so every operation
                // gets offset (0,-1), the cell left of the anchor, and the shift step spreads the
                // collisions; with a direction colFactor 1 gives column offsets 0, 1, 2.
                rowFactor = 0;
                ecf = -1;
                if (StringUtils.isEmpty(moveInterferingNode)) {
                    colFactor = 0;
                } else {
                    colFactor = 1;
                }
            } else {
                // Sequential after, or Sequential with no anchor: column offsets (i+1)*1-1 = 0, 1,
                // 2. Insert types other than Parallel, empty or a Sequential prefix skip all three
                // branches and leave every factor and offset at 0.
                rowFactor = 0;
                ecf = -1;
                colFactor = 1;
            }

            // column number needs to be increased by one as we are inserting operation after
            // the current operation
            if (after) {
                // The base column moves one right of the anchor: an anchor in column 4 gives base
                // 5, and three operations land in columns 5, 6 and 7 of the anchor's row.
                // localNodeColumn comes from the anchor row here, so it is set.
                localNodeColumn = Integer.valueOf(localNodeColumn.intValue() + 1);
            }
        }

        // Get the info for each operation we are inserting
        for (int i = 0; i < operationList.length; i++) {
            // More than one existing row for an operation number raises a duplicate error naming
            // that operation.
            List row = planOfdDao.checkForExistenceOne(planId, planUpdateNumber, operationList[i]);

            if (row.size() > 1) {
                message.raiseError("DUPLICATE_ENTRY", operationList[i]);
            }

            // Row offset for operation i; e.g. Parallel (erf -1, rowFactor 1) gives 0, 1, 2 for i
            // = 0, 1, 2, and every Sequential case gives 0.
            int ierfRowFactor = (i + 1 + erf) * rowFactor;
            // Column offset for operation i; e.g. Sequential after (colFactor 1, ecf -1) gives 0,
            // 1, 2, and Parallel after gives 1 for every i.
            int icolFactorEcf = (i + 1) * colFactor + ecf;

            // NodeRow/columns based on values that are computed:
            // relative to what we are inserting before/after or
            // relative to process model.
            Map m = planOfdDao.selectRow(planId, planUpdateNumber, localNodeRow, localNodeColumn, planVersion,
                    planRevision, planAlterations, ierfRowFactor, icolFactorEcf, operationList[i]);
            // A null result raises an error naming the operation.
            if (m == null) {
                message.raiseError("MFI_56867", operationList[i]);
            }
            // Stored at index i so the insert and link loops can address each operation's row,
            // column and node ID by position.
            operationRecord.add(i, m);
            if (i > 0) {
                String tempNodeId = null;

                // listIterator(i).next() returns element i, the record just added, so its node ID
                // is appended for every operation after the first.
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

            // Reads element i; its NODE_ROW and NODE_COLUMN are the cell selectRow computed for
            // this operation.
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
                // checkForRecordExistence throws EmptyResultDataAccessException when the target
                // cell is free, which skips the shift; an occupied cell is shifted one place in
                // moveInterferingNode's direction, Right by default, before the new row is
                // written.
                planOfdDao.checkForRecordExistence(planId, planUpdateNumber, tempNodeRow, tempNodeColumn);
                this.shiftNode(planId, planUpdateNumber, tempNodeRow, tempNodeColumn,
                        StringUtils.defaultIfEmpty(moveInterferingNode, "Right"), NumberUtils.INTEGER_ONE);
            } catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
            }

            // Inserted only after the shift, so the new node never lands on a node that was
            // already in that cell.
            planOfdDao.insertNewRowOne(operationRecord, i);

        }

        /*
         * Check for existing links. In this do the following: 1) If this is an after insertion then delete the links
         * from this node to its successors. 2) If this is a before insertion, then delete links from its predecessor to
         * this node.
         */
        count = 0;
        // For an after insert the anchor is the predecessor of the links to break, for a before
        // insert the successor; with no anchor whichNode gets the literal "1" and otherNode stays
        // empty.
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

        // Relinking needs an anchor; without an operation number this branch is skipped and the
        // Break and empty checks below are tried instead.
        if (StringUtils.contains(existingLink, "Break and relink") && StringUtils.isNotEmpty(operationNumber)) {

            // Rows for the links on the broken side of the anchor: its successors for an after
            // insert, its predecessors for a before insert.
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
                // Collects the neighbour at the far end of each link, so it can be reattached to a
                // new node once the anchor's links are deleted.
                lNodes.add(lNodeId);
                relevantLinks = true;
            }

            // delete succ and pred links as we are relinking them
            planOfdDao.deleteSuccessorOrPredecessorLink(planId, planUpdateNumber, nodeId, whichNode);

            // count now becomes the number of inserted operations and is used in value = |j -
            // count + 1| to walk records from the last one back.
            count = operationRecord.size();
            int linkCount;

            // Parallel links every new node; sequential links only one end of the new chain.
            if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
                linkCount = operationRecord.size();
            } else {
                linkCount = 1;
            }

            if (before) {
                for (int j = 0; j < linkCount; j++) {
                    // Picks the record linked to the anchor: with three sequential inserts count =
                    // 3 and linkCount = 1, so j = 0 gives |0-3+1| = 2, the last new node; a
                    // Parallel insert of three walks j = 0, 1, 2 to records 2, 1, 0.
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

                // Former predecessors of the anchor are paired with the first new node when
                // sequential (j = 0 only) or with every new node when parallel, each against every
                // collected neighbour.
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
                    // After: records 0 to linkCount-1 are paired with the anchor, i.e. the first
                    // new node when sequential and every new node when parallel.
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

                if (SoluminaUtils.stringEquals(insertType, "Parallel") && StringUtils.isNotEmpty(successorNodeType)
                        && successorNodeType.startsWith("Return")) {
                    // Parallel insert ahead of a Return successor: count = 1 and linkCount = 1
                    // give value |0-1+1| = 0, so only the first new node is relinked to the former
                    // successors.
                    linkCount = 1;
                    count = 1;

                }

                if (relevantLinks) {
                    for (int j = 0; j < linkCount; j++) {
                        // Picks the record linked to the former successors: three sequential
                        // inserts give |0-3+1| = 2, the last new node, so the new chain ends up
                        // between the anchor and its old successors.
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
            // Break without relink: the anchor's links on that side are deleted and no new links
            // are created.
            planOfdDao.deleteSuccessorOrPredecessorLink(planId, planUpdateNumber, nodeId, whichNode);
        } else if (StringUtils.isEmpty(existingLink)) {
            // No link action: new nodes are linked to the anchor and its existing links stay. Any
            // other non-empty existingLink that contains neither capitalised form of Break, such
            // as text with a lower-case break, changes no links.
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

            // Chains the new nodes for Sequential Linked: the loop runs size-1 times, pairing
            // nodesList.get(i), the node of operation i+1, with operationList[i]. "Sequential
            // Unlinked" does not contain this text, so it gets no chain.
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
        // Non-MRO plans refresh the pre-planning view and the OFD focused on the anchor node, null
        // without an anchor; MRO plans get a tool refresh instead.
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
        // Five-argument form; passes a null successor node to the verify.
        updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, insideOfD, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updatePlanOfdNeedsReview(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                         String insideOfD, String succNodeId) {
        // IGNORE_OFD_CHECK lets a caller batch several edits: any non-empty value other than N
        // skips the refresh, and updatePlanOfdNeedsReviewAtLast sets it back to N and runs the
        // refresh once.
        String ignoreOFDVerify = (String) ContextUtil.getUser().getContext().get("IGNORE_OFD_CHECK");

        if (StringUtils.isEmpty(ignoreOFDVerify) || SoluminaUtils.stringEquals(ignoreOFDVerify, "N")) {

            Number planUpdateNumber = null;
            // Default result; it stays N when the count below is zero or negative.
            String ofdNeedsReview = "N";
            String nodeType = null;

            // get Plan Update Number
            try {
                // A missing plan row is logged and leaves planUpdateNumber null, which is then
                // passed on to the node query and the flag update.
                Map map = planObjectDao.selectPlan(planId, planVersion, planRevision, planAlterations);
                planUpdateNumber = (Number) map.get("PLAN_UPDT_NO");
            } catch (EmptyResultDataAccessException erdae) {
                logger.debug(erdae.getMessage(), erdae);
            }

            // A count of 1 uses the single-node test below; more than 1 runs the full verify.
            int count = planDao.selectCount(planId, planVersion, planRevision, planAlterations);
            if (count == 1) {
                // Only the first row's NODE_TYPE is read; the size check below covers the empty
                // and multi-row cases.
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

                // Together with the type check, N survives only when exactly one node row exists
                // and its type contains Operation, e.g. Operation_ALT; zero rows, two rows or a
                // Decision node give Y.
                if (results011_11.isEmpty() || results011_11.size() > 1) {
                    ofdNeedsReview = "Y";
                }
            } else if (count > 1) {

                OutputParameter outputParam = new OutputParameter();
                // The verify writes its result into outputParam; the constant "N" argument and
                // succNodeId are passed through unchanged.
                ofdVerify.ofdVerify(planId, planVersion, planRevision, planAlterations, "N", outputParam, succNodeId);
                ofdNeedsReview = (String) outputParam.getValue();
            }

            // Trimmed before it is stored; a null value stays null under StringUtils.trim.
            ofdNeedsReview = StringUtils.trim(ofdNeedsReview);
            planDao.updateNeedsReviewFlag(ofdNeedsReview, planId, planUpdateNumber);

        }
    }

    /**
     * Called once after a batch of edits: clears IGNORE_OFD_CHECK first so the refresh below is
     * not skipped, then refreshes only when the display sequence is Execution Order.
     */
    public void updatePlanOfdNeedsReviewAtLast(String planId, Number planVersion, Number planRevision,
                                               Number planAlterations, String displaySequence) {

        ContextUtil.getUser().getContext().set("IGNORE_OFD_CHECK", "N");

        if (StringUtils.isNotEmpty(displaySequence)
                && SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
            updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, null, null);
        }
    }

    /**
     * Shortest form: passes null change-authority values and leaves the item-type mapping to the
     * next overload.
     */
    public Number startPlanUpdate(String planId, String partNo, String partType, String partChange, String program,
            Number planVersion, Number planRevision, Number planAlteration, String lowNavigationLevel) {
        return (startPlanUpdate(planId, partNo, partType, partChange, program, planVersion, planRevision, planAlteration,
                lowNavigationLevel, null, null, null));
    }

    /**
     * Sets the item type to PART and moves partType into the subtype position; the
     * change-authority values are dropped by the next overload.
     */
    public Number startPlanUpdate(String planId, String partNo, String partType, String partChange, String program,
            Number planVersion, Number planRevision, Number planAlteration, String lowNavigationLevel,
            String chgAuthType, String chgAuthNum, String chgAuthNotes) {
        return (startPlanUpdate(planId, partNo, "PART", partType, partChange, program,
                planVersion, planRevision, planAlteration, lowNavigationLevel, chgAuthType, chgAuthNum, chgAuthNotes,
                null));
    }

	/**
	 * Drops chgAuthType, chgAuthNum and chgAuthNotes and forwards the rest; calledFrom controls
	 * the edit-state exemptions. Callers in this class pass "0" for part number, subtype, part
	 * change and program.
	 */
	@Override
	public Number startPlanUpdate(final String planId, final String partNo, final String itemType,
			final String itemSubtype, final String partChange, final String program, final Number planVersion,
			final Number planRevision, final Number planAlteration, final String lowNavigationLevel,
			final String chgAuthType, final String chgAuthNum, final String chgAuthNotes, final String calledFrom) {
		return startPlanUpdate(planId, partNo, itemType, itemSubtype, partChange, program, planVersion, planRevision,
				planAlteration, lowNavigationLevel, calledFrom);
	}

	/**
	 * Returns the plan update number that edits must use, creating a new update when the plan is
	 * editable but its current update is in NO EDIT state. The new update is filled from the old
	 * one by copyPlanObjects, gets its security groups, and the plan and task rows are pointed at
	 * it. A non-editable plan raises unless STDOPER_REV_COMPLETE is Y or calledFrom is
	 * PLAN_UPDATE_BUILD_ITEM or Security Group.
	 */
	@Override
	public Number startPlanUpdate(final String planId, final String partNo, String itemType,
			final String itemSubtype, String partChange, final String program, final Number planVersion,
			final Number planRevision, final Number planAlteration, final String lowNavigationLevel,
			final String calledFrom) {
		Number existingPlanUpdateNo = null;
		String planState = null;
		Number newPlanUpdateNo = null;
		// Plan ID and part number are mandatory; the "0" passed by this class's callers satisfies
		// the part number check.
		validator.checkMandatoryField("Plan ID", planId, "MFI_56568");
		validator.checkMandatoryField("Part No", partNo, "MFI_54835");
		// itemType must be non-empty here, though it is replaced by the stored item type once the
		// update row is read.
		validator.checkMandatoryField("Item Type", itemType);

		// Replacing the Part Change for Plan Update as N/A if its blank
		if (partChange == null || partChange.isEmpty()) {
			// A blank part change is stored as N/A on a newly created update.
			partChange = "N/A";
		}

		// planVersion, planRevision and planAlteration must be non-null: toString is called on
		// them before the mandatory check can report anything.
		validator.checkMandatoryField("Plan Version", planVersion.toString(), "MFI_54839");
		validator.checkMandatoryField("Plan Revision", planRevision.toString(), "MFI_54840");
		validator.checkMandatoryField("Plan Alteration", planAlteration.toString(), "MFI_54841");
		boolean planIsEditable = planDao.selectIsPlanInEditState(planId, planVersion, planRevision, planAlteration);

		// Read from the user context; a value of Y disables both the edit-state error below and
		// the creation of a new update.
		String stdOperRevComplete = (String) ContextUtil.getUser().getContext().get("STDOPER_REV_COMPLETE");

		// Only the two named callers, or a completed standard operation revision, may proceed on a
		// plan that is not in an editable state.
		if ((!StringUtils.equalsIgnoreCase(stdOperRevComplete, "Y"))
				&& (planIsEditable == false)
				&& (!SoluminaUtils.stringEquals(calledFrom, "PLAN_UPDATE_BUILD_ITEM"))
				&& !SoluminaUtils.stringEquals(calledFrom, "Security Group")) {
			message.raiseError("MFI_52862");
		}
		List result = planDao.selectPlanUpdateNumberAndState(planId, planVersion, planRevision, planAlteration);
		ListIterator iterator = result.listIterator();

		// No update row for the given version, revision and alteration raises.
		if (!iterator.hasNext()) {
			message.raiseError("MFI_56568");
		} else {
			Map row = (Map) iterator.next();
			existingPlanUpdateNo = (Number) row.get("PLAN_UPDT_NO");
			planState = (String) row.get("PLAN_STATE");
			// The item type stored for the existing update wins over the caller's value and goes
			// onto any new update.
			itemType = planDao.getPlanItemType(planId, existingPlanUpdateNo);
			// capitalize only upper-cases the first letter, so the stored state must already read
			// NO EDIT apart from that letter; an editable plan in that state gets a new update
			// number.
			if ((planIsEditable) && (SoluminaUtils.stringEquals(StringUtils.capitalize(planState), "NO EDIT")) && !StringUtils.equalsIgnoreCase(stdOperRevComplete, "Y")) {
				newPlanUpdateNo = planDao.selectNextPlanUpdateNumber(planId);
				// The new update row is created from the existing one before the plan, the task
				// rows and the plan objects are moved onto it.
				planDao.insertNewPlanUpdate(planId, newPlanUpdateNo, partNo, itemType, itemSubtype, partChange,
						program, existingPlanUpdateNo);
				planDao.updatePlanUpdateNo(planId, planVersion, planRevision, planAlteration, newPlanUpdateNo);
				Map planDescription = new HashMap<>();
				// The description of the new update supplies the program, project, model, plan
				// type, part and item values copied onto the task rows.
				planDescription = planDao.selectPlanDescriptionForTask(planId, newPlanUpdateNo);
				planDao.updateTaskPlanUpdateNo(planId, planVersion, planRevision, planAlteration, newPlanUpdateNo, (String) planDescription.get("PROGRAM"),
						(String) planDescription.get("PROJECT"), (String) planDescription.get("MODEL"), (String) planDescription.get("PLAN_TYPE"),
						(String) planDescription.get("PART_NO"), (String) planDescription.get("PART_CHG"), (String) planDescription.get("ITEM_TYPE"),
						(String) planDescription.get("ITEM_SUBTYPE"));
				// Copies text, nodes, links, BOM lines and MRO data from the old update into the
				// new one; version, revision and alterations are passed as null because the copy
				// reads them from the destination.
				copyPlanObjects(planId, null, null, null, existingPlanUpdateNo,
							planId, newPlanUpdateNo);				
				// The new update inherits the security groups of the old one.
				plan.inheritPlanSecurityGroups(planId,newPlanUpdateNo,partNo,"COPY",existingPlanUpdateNo);
			} else if (!planIsEditable && (SoluminaUtils.stringEquals(calledFrom, "PLAN_UPDATE_BUILD_ITEM") || SoluminaUtils.stringEquals(calledFrom, "Security Group"))) {
				// A non-editable plan opened by the build-item or security-group caller keeps its
				// current update number.
				newPlanUpdateNo = existingPlanUpdateNo;
			} else if (SoluminaUtils.stringEquals(StringUtils.capitalize(planState), "IN EDIT")) {
				// Already IN EDIT: the current update is reused. Any combination not matched by
				// these branches leaves the result null.
				newPlanUpdateNo = existingPlanUpdateNo;
			}
		}
		
		String isPlanMro = isPlanMro(planId, planVersion, planRevision, planAlteration);
		String pushLatestStdOper = (String) ContextUtil.getUser().getContext().get("STDOPER_REV_COMPLETE");
		// MRO plans get an MRO operation subject for the update unless one already exists or the
		// standard operation flag is Y; the existing update number is the source.
		if ((!StringUtils.equalsIgnoreCase(pushLatestStdOper, "Y")) && SoluminaUtils.stringEquals(isPlanMro, "Y") && !planDao.existsMROOperationSubject(planId, newPlanUpdateNo)) 
		{
			planDao.insertMROOperationSubject(planId, newPlanUpdateNo, existingPlanUpdateNo);
		}
		
		return newPlanUpdateNo;
	}

	/**
	 * Y when the plan's instructions type starts with MRO, e.g. MRO-Upgrade; a null or empty type
	 * is read as X and gives N.
	 */
	@Override
	public String isPlanMro(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations) {

		String returnString = "N";
		String instructionsType = planDao.selectPlanInstructionsType(planId, planVersion, planRevision, planAlterations);
		// A plan whose Instructions Type starts with 'MRO' is an MRO plan.
		if (StringUtils.defaultIfEmpty(instructionsType, "X").startsWith("MRO")) {
			returnString = "Y";
		}

		return returnString;
	}

	/**
	 * Boolean form keyed by document type and plan type; a missing INSTRUCTIONS_TYPE is read as X
	 * and gives false.
	 */
	@Override
	public boolean isPlanMro(String docType, String planType, String workFlow) {

		boolean returnString = false;
		Map planTypeInfo = planDao.selectInstructionTypeFromPlanType(docType, planType);
		String instructionType = (String) planTypeInfo.get("INSTRUCTIONS_TYPE");
		if (StringUtils.defaultIfEmpty(instructionType, "X").startsWith("MRO")) {
			returnString = true;
		}
		return returnString;
	}

	/**
	 * Returns at most one map describing the plan's manufacturing BOM; an empty list means no
	 * header row was found.
	 */
	public List execQueryPlanMbomChg(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations) {

		String mroFlag = isPlanMro(planId, planVersion, planRevision, planAlterations);
		List returnList = new ArrayList<>();
		Map returnMap = new HashMap<>();
		List planHeaderInformation = planDao.selectPlanHeaderInformation(planId, planVersion, planRevision, planAlterations);
		ListIterator planHeaderInformationIterator = planHeaderInformation.listIterator();

		if (planHeaderInformationIterator.hasNext()) {
			Map map = (Map) planHeaderInformationIterator.next();
			String mfgBomItemId = (String) map.get("ITEM_ID");
			String mfgBomChange = (String) map.get("MFG_BOM_CHG");
			String bomNumber = (String) map.get("BOM_NO");
			String bomId = (String) map.get("BOM_ID");
			// Read before the bomId test, so the BOM query also runs when bomId is empty.
			Map bomInformationMap = bomDao.selectMbomRevisionInformation(mfgBomItemId, bomId);
			// Without a BOM the change flag copies the MRO flag, both BOM markers are X and the
			// security group comes from the plan header; with a BOM the flag is Y and the BOM's
			// own security group is used.
			if (StringUtils.isEmpty(bomId)) {
				returnMap.put("MFG_BOM_CHG", mroFlag);
				returnMap.put("MBOMCHG", "X");
				returnMap.put("BOM_ID", "X");
				returnMap.put("SECURITY_GROUP", (String) map.get("SECURITY_GROUP"));

			} else {
				returnMap.put("MFG_BOM_CHG", "Y");
				returnMap.put("MBOMCHG", bomId);
				returnMap.put("BOM_ID", bomId);
				returnMap.put("SECURITY_GROUP", (String) bomInformationMap.get("SECURITY_GROUP"));

			}
			returnMap.put("MRO_FLAG", mroFlag);
			// POSITION_FLAG is always N in this result.
			returnMap.put("POSITION_FLAG", "N");
			returnList.add(returnMap);
		}

		return returnList;

	}

	/**
	 * Short form with no version, revision, alterations or change-authority values.
	 */
	public void copyPlanObjects(final String sourcePlanId, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber) {
		copyPlanObjects(sourcePlanId, null, null, null, sourcePlanUpdateNumber,
				destinationPlanId, destinationPlanUpdateNumber, null, null, null);
	}

	public void copyPlanObjects(final String sourcePlanId, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber, String chgAuthType,
			final String chgAuthNum, String chgAuthNotes) {
		copyPlanObjects(sourcePlanId, null, null, null, sourcePlanUpdateNumber,
				destinationPlanId, destinationPlanUpdateNumber, chgAuthType, chgAuthNum, chgAuthNotes);
	}

	/**
	 * The change-authority arguments are accepted for the interface but are not passed to the
	 * copy.
	 */
	@Override
	public void copyPlanObjects(final String sourcePlanId, final Number sourcePlanVersion,
			final Number sourcePlanRevision, final Number sourcePlanAlterations, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber, String chgAuthType,
			final String chgAuthNum, String chgAuthNotes) {
		copyPlanObjects(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations,
				sourcePlanUpdateNumber, destinationPlanId, destinationPlanUpdateNumber);

	}

	/**
	 * Copies a plan update's content into another: BOM lines when the BOMs match, text and nodes,
	 * return-node and operation keys, links, MRO topic groups, and for MRO-Upgrade plans a part
	 * circular-reference check. The destination version, revision and alterations are read from
	 * the destination update itself, so the source version values may be null.
	 */
	@Override
	public void copyPlanObjects(final String sourcePlanId, final Number sourcePlanVersion,
			final Number sourcePlanRevision, final Number sourcePlanAlterations, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber) {

		String user = ContextUtil.getUsername();
		Number destinationPlanVersion = null;
		Number destinationPlanRevision = null;
		Number destinationPlanAlterations = null;

		boolean copyBOMInfo = false;
		// Copying within one plan always keeps BOM data; across plans it is kept only when stepDao
		// reports the same BOM.
		if (SoluminaUtils.stringEquals(sourcePlanId, destinationPlanId)) {
			copyBOMInfo = true;
		} else {
			copyBOMInfo = stepDao.sameBOMExists(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
					destinationPlanUpdateNumber);
		}

		// copy new record from slide.bin_bom_plan_line to slide.bin_bom_plan_line
		if (copyBOMInfo) {
			copyBomInfo(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId, destinationPlanUpdateNumber);
		}

		copyPlanTextRefTextSubVariablesImageListAndPlanNodes(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, user, copyBOMInfo);

		// Return nodes copied into the destination have their return-to operation key updated,
		// marked COPIED by the current user.
		List returnNodesList = planDao.selectReturnPlanNodes(destinationPlanId, destinationPlanUpdateNumber);
		Iterator returnNodesIterator = returnNodesList.listIterator();

		while (returnNodesIterator.hasNext()) {
			Map row = (Map) returnNodesIterator.next();
			String nodeId = (String) row.get("NODE_ID");
			planDao.updatePlanNodeReturnToOperationKey(destinationPlanId, destinationPlanUpdateNumber, nodeId, "COPIED",
					user);
		}

		List operationsList = null;

		String minimumNodeNumber = null;
		Number minimumNodeOperationKey = null;
		List operationNodesList = planDao.selectOperationPlanNodes(destinationPlanId, destinationPlanUpdateNumber);

		// Operation keys and links are only refreshed when the destination has operation nodes.
		if (!operationNodesList.isEmpty()) {
			// The lowest node by PlanNodeComparator is used as a marker for the loop below.
			Map minimumNode = getMinimumNodeByNodeNumber(operationNodesList);
			minimumNodeNumber = (String) minimumNode.get("NODE_NO");
			minimumNodeOperationKey = (Number) minimumNode.get("OPER_KEY");
			operationsList = operationDao.selectOperations(destinationPlanId, destinationPlanUpdateNumber);

			ListIterator operationsIterator = operationsList.listIterator();

			int i = 0;

			while (operationsIterator.hasNext()) {
				Map row = (Map) operationsIterator.next();
				String operationNumber = (String) row.get("OPER_NO");
				Number operationKey = (Number) row.get("OPER_KEY");

				// Only on the first iteration: if the first operation is the minimum node with the
				// same key, the loop stops at once and no operation keys are updated.
				if ((i == 0) && (SoluminaUtils.stringEquals(operationNumber, minimumNodeNumber))
						&& (ObjectUtils.equals(operationKey, minimumNodeOperationKey))) {
					break;
				}

				// Rewrites the operation key on plan nodes whose type matches Operation% for this
				// operation number.
				planDao.updatePlanNodeOperationKey(operationKey, destinationPlanId, destinationPlanUpdateNumber,
						operationNumber, "Operation%");
				i++;
			}

			// Links are copied from the source update with the COPIED marker after the node keys
			// are in place.
			planDao.insertPlanLinks(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
					destinationPlanUpdateNumber, user, "COPIED");

			if (!copyBOMInfo) {
				// The BOM differs, so text for illustration grids that are no longer valid is removed.
				removeTextForInvalidIllustrationGrid(destinationPlanId, destinationPlanUpdateNumber);
			}

		}

		List planVersionRevisionAlterations = planDao.selectPlanVersionRevisionAlterations(destinationPlanId,
				destinationPlanUpdateNumber);
		ListIterator planVersionRevisionAlterationsIterator = planVersionRevisionAlterations.listIterator();

		// Only the first row is read; without one the three values stay null and the MRO check
		// below runs on nulls.
		if (planVersionRevisionAlterationsIterator.hasNext()) {
			Map row = (Map) planVersionRevisionAlterationsIterator.next();
			destinationPlanVersion = (Number) row.get("PLAN_VERSION");
			destinationPlanRevision = (Number) row.get("PLAN_REVISION");
			destinationPlanAlterations = (Number) row.get("PLAN_ALTERATIONS");
		}

		String isPlanMro = isPlanMro(destinationPlanId, destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations);

		// MRO destinations also get topic groups, per-operation topic group rows and topic group
		// parts, in that order.
		if (SoluminaUtils.stringEquals(isPlanMro, "Y")) {
			planDao.insertPlanTopicGroups(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
					destinationPlanUpdateNumber, user, "COPIED");

			List destinationPlanOperations = operationDao.selectOperations(destinationPlanId, destinationPlanVersion,
					destinationPlanRevision, destinationPlanAlterations);

			// One topic group operation copy per destination operation, keyed by its operation
			// key, update number and operation number.
			Iterator destinationPlanOperationsIter = destinationPlanOperations.listIterator();

			while (destinationPlanOperationsIter.hasNext()) {
				Map destinationOperation = (Map) destinationPlanOperationsIter.next();
				Number destinationOperationKey = (Number) destinationOperation.get("OPER_KEY");
				Number destinationOperationUpdateNumber = (Number) destinationOperation.get("OPER_UPDT_NO");
				String destinationOperationNumber = (String) destinationOperation.get("OPER_NO");

				planDao.insertPlanTopicGroupOperations(sourcePlanId, sourcePlanVersion, sourcePlanRevision,
						sourcePlanAlterations, sourcePlanUpdateNumber, destinationPlanId, destinationOperationNumber,
						destinationOperationKey, destinationOperationUpdateNumber, destinationPlanUpdateNumber, user,
						"COPIED");
			}

			String instructionsType = planDao.selectPlanInstructionsType(destinationPlanId, destinationPlanVersion,
					destinationPlanRevision, destinationPlanAlterations);

			// Only MRO-Upgrade plans check each source subject part against the destination part
			// for circular references.
			if (SoluminaUtils.stringEquals(instructionsType, "MRO-Upgrade")) {
				Map planPartInfo = sfplPlanDao.selectPlanInformation(destinationPlanId, destinationPlanUpdateNumber);
				String destinationPlanPartNumber = (String) planPartInfo.get("PART_NO");
				String destinationPlanPartChange = (String) planPartInfo.get("PART_CHG");

				List sourcePlanSubjectParts = sfplPlanDao.selectPlanSubjectPart(sourcePlanId, sourcePlanUpdateNumber);
				ListIterator iterator = sourcePlanSubjectParts.listIterator();

				while (iterator.hasNext()) {
					Map row = (Map) iterator.next();
					String partNumber = (String) row.get("PART_NO");
					String partChange = (String) row.get("PART_CHG");
					try {
						boolean refOccurs = sfplPlanDao.checkPartCircularReference(destinationPlanPartNumber,
								destinationPlanPartChange, partNumber, partChange);

						// A circular reference, or an SQL error from the check, raises the same
						// error naming part and change, e.g. P100/B.
						if (refOccurs) {
							message.raiseError("MFI_6D830CFE928D41E18A59B4B2C7DA2ADA",
									partNumber + "/" + partChange);
						}
					} catch (UncategorizedSQLException usqle) {
						logger.debug(usqle.getMessage(), usqle);
						message.raiseError("MFI_6D830CFE928D41E18A59B4B2C7DA2ADA",
								partNumber + "/" + partChange);
					}
				}
			}

			planDao.insertPlanTopicGroupParts(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
					destinationPlanUpdateNumber, user, "COPIED");
		}
	}

	/**
	 * Runs five copies in a set order: plan text, reference text, text substitution variables,
	 * text image list and plan nodes; only the image list copy receives copyBOMInfo.
	 */
	protected void copyPlanTextRefTextSubVariablesImageListAndPlanNodes(final String sourcePlanId,
			final Number sourcePlanUpdateNumber, final String destinationPlanId,
			final Number destinationPlanUpdateNumber, final String user, boolean copyBOMInfo) {

		planDao.insertCopyPlanText(destinationPlanId, destinationPlanUpdateNumber, sourcePlanId, sourcePlanUpdateNumber,
				user, "COPIED");

		planDao.copyPlanReferenceText(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, user, "COPIED");

		planDao.insertPlanTextSubVariables(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, user, "COPIED");

		planDao.copyPlanTextImageList(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, copyBOMInfo);

		planDao.insertPlanNodes(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId, destinationPlanUpdateNumber,
				user, "COPIED");
	}

	/**
	 * Copies the BOM plan lines of the source plan update to the destination plan update,
	 * resolving each BOM line ID against the BOM of the destination plan.
	 * 
	 * @param sourcePlanId
	 * @param sourcePlanUpdateNumber
	 * @param destinationPlanId
	 * @param destinationPlanUpdateNumber
	 */
	protected void copyBomInfo(final String sourcePlanId, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber) {

		// Stays empty when the destination has no description row; the BOM line lookups below then
		// use an empty BOM ID.
		String bomId = "";
		// BOM of the destination plan
		List planInfoList = planDao.selectPlanDescription(destinationPlanId, destinationPlanUpdateNumber);
		ListIterator planInfoListIterator = planInfoList.listIterator();

		if (planInfoListIterator.hasNext()) {
			Map row = (Map) planInfoListIterator.next();
			bomId = (String) row.get("BOM_ID");
		}

		List planLines = slideDao.selectPlanLines(sourcePlanId, sourcePlanUpdateNumber, null);
		ListIterator planLinesItr = planLines.listIterator();

		// Each source line is re-keyed to the destination BOM by its BOM line number before it is
		// inserted.
		while (planLinesItr.hasNext()) {

			Map planLineMap = (Map) planLinesItr.next();
			String bomLineNo = (String) planLineMap.get("BOM_LINE_NO");
			String lineRefId = (String) planLineMap.get("REF_ID");
			String lineBlockId = (String) planLineMap.get("BLOCK_ID");
			String stdItemId = (String) planLineMap.get("STD_ITEM_ID");
			String bomLineId = "";

			// Any failure of the BOM line lookup is logged and leaves bomLineId empty; the line is
			// still inserted with that empty ID.
			try {
				Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
				bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}

			slideDao.insertPlanLines(destinationPlanId, destinationPlanUpdateNumber, lineRefId, lineBlockId,
					bomLineNo, stdItemId, bomLineId, bomId);

		}
	}

    // Strips the image markup of each deleted illustration grid from the plan text.
    public void removeTextForInvalidIllustrationGrid(String planId, Number planUpdtNo)
    {
        String userName = ContextUtil.getUsername();
        // Illustration grids marked deleted for the UDV type; each row carries the reference ID
        // and text type whose image markup is removed.
        List deletedIllustrationGrids = planDao.selectDeletedIllustrationGrid(planId, planUpdtNo,
                StringUtils.upperCase("Udv"));
        ListIterator deletedIllustrationGridsItr = deletedIllustrationGrids.listIterator();
        while (deletedIllustrationGridsItr.hasNext()) {
            Map deleterIllstrationGridMap = (Map) deletedIllustrationGridsItr.next();
            String referenceId = (String) deleterIllstrationGridMap.get("REF_ID");
            String textType = (String) deleterIllstrationGridMap.get("TEXT_TYPE");
            Map textMap = planDao.selectPlanText(planId, planUpdtNo, textType);
            String text = (String) textMap.get("TEXT");
            if (StringUtils.isNotEmpty(text)) {
            	// The start marker ends with REF_ID=<referenceId>, so only this grid's image tag
            	// matches; the end marker closes the tag.
            	String startSearchString = "<IMG \"MFI_B5AADED3AC164051B5A40B9249045E42(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
            	String endSearchString =  ".@UDV\">";
                int startIndex = StringUtils.indexOf(text,startSearchString);
                // Only the first match is removed: text before the start marker is kept and text
                // after the end marker is appended, e.g. abc<IMG ... .@UDV">def becomes abcdef.
                if(startIndex != -1){
                	String data1 = StringUtils.substring(text, 0, startIndex);
                	String data2 = StringUtils.substring(text, startIndex);
                	int endIndex = StringUtils.indexOf(data2, endSearchString);
                	data2 = StringUtils.substring(data2,endIndex + endSearchString.length());
                	text = data1 + data2; 
                }
            }
            // The text is written back and the reference row deleted even when the text was empty
            // or no marker was found.
            planDao.updatePlanText(text, planId, planUpdtNo, textType, userName);
            planDao.deleteHtrefPlanText(planId, planUpdtNo, textType, referenceId);
        }
    }

    /**
     * Sorts an array copy of the list with PlanNodeComparator and returns its first element; the
     * list keeps its own order, and an empty list returns null.
     */
    protected Map getMinimumNodeByNodeNumber(List planNodesList) {
        Map minimumNode = null;
        if (!planNodesList.isEmpty()) {
            Object[] planNodesArray = planNodesList.toArray();
            Arrays.sort(planNodesArray, new PlanNodeComparator());
            minimumNode = (Map) planNodesArray[0];
        }
        return minimumNode;
    }

    @Override
    public void moveToOfd(String orderId, String operationNumber) {
        moveToOfd(orderId, operationNumber, null);
    }

    /**
     * Creates a work-order node for the operation in the first free row of column 1 unless one
     * already exists. OPER_INS callers also enqueue the operation in the work-order node list
     * first, and MOVE_NODES callers leave the needs-review update to the move.
     */
    @Override
    public void moveToOfd(String orderId, String operationNumber, String calledFrom) {
        if(SoluminaUtils.stringEquals(calledFrom, "OPER_INS"))
        {
            enqueueNodeForWid("Operation", operationNumber,StringUtils.upperCase("Oper_List"));
        }
        try {
            // Existence check: a row means the node is already on the OFD and nothing else
            // happens; the catch block does the creation.
            ofdDao.selectNodeInformation(orderId, operationNumber, "Operation", true);
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            Number[] columnNumber = new Number[1];
            // getFreeCell fills columnNumber[0], always 1, and returns the row.
            Number rowNumber = getFreeCell(orderId, columnNumber);
            String nodeId = planDao.selectNextPlanId();
            String alterationId = htReferenceText.getAlteration(orderId);
            // New nodes are typed Operation_ALT and carry the order's alteration ID and the
            // current user.
            ofdWorkOrderDao.insertOrderNode(orderId, nodeId, "Operation_ALT", rowNumber,
                    columnNumber[0], alterationId, ContextUtil.getUsername(), operationNumber);
             // Every lot/serial of the order gets a serial node for the new node; a duplicate
             // insert is logged and skipped so existing serial nodes do not stop the loop.
             List orderSerialList = serialDao
             .selectLotSerialInformation(orderId);
             Iterator orderSerialIterator = orderSerialList.listIterator();
             while (orderSerialIterator.hasNext()) {
             Map orderSerialMap = (Map) orderSerialIterator.next();
             String woSerialId = (String) orderSerialMap.get("SERIAL_ID");
             String woLotId = (String) orderSerialMap.get("LOT_ID");
             try {
             serialDao.insertSerialNodeOnOrderCreate(orderId,
             ContextUtil.getUsername(), woLotId, woSerialId,
             nodeId);
             } catch (DataIntegrityViolationException ex) {
             logger.debug(ex.getMessage(), ex);
             }
             }
            // A null calledFrom becomes x, which is not MOVE_NODES, so the needs-review update
            // runs.
            if(!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom,"x"), StringUtils.upperCase("Move_Nodes"))){
                ofdNeedsReview.updateNeedsReview(orderId,null);
            }
        }
    }

    public void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType)
    {
    }

    public void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType, String moveInterferingNode)
    {
    }

    public void checkDeleteLink(String orderId, String predecessorNodeId, String successorNodeId)
    {
        orderOfdLink.checkDeleteLink( orderId, predecessorNodeId, successorNodeId, null, null, null);
    }

    /**
     * Order-grid shift delegated to the node service with a null node list.
     */
    public void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount)
    {
        node.shiftNode( orderId, nodeRow, nodeColumn, shiftDirection, shiftCount, null);
    }

    public void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeIdList)
    {
        node.shiftNode( orderId, nodeRow, nodeColumn, shiftDirection, shiftCount, nodeIdList);
    }

    public void deleteLink(String orderId, String linkId)
    {
        orderOfdLink.deleteLink( orderId, linkId, null);
    }

    public void deleteLink(String orderId, String linkId, String calledFrom)
    {
        orderOfdLink.deleteLink( orderId, linkId, calledFrom);
    }

    public void moveSerial(String orderId, String predecessorNodeId, String successorNodeId)
    {
        serialMove.moveSerial( orderId, predecessorNodeId, successorNodeId);
    }

    public void updateNeedsReview(String orderId, String insideOfd)
    {
        ofdNeedsReview.updateNeedsReview( orderId, null);
    }

    public void updateNeedsReview(String orderId)
    {
        ofdNeedsReview.updateNeedsReview( orderId, null);
    }

    public String getNodeDetails(String orderId, String nodeId)
    {
        return node.getNodeType( orderId, nodeId);
    }

    public void updateOperationNotes(String orderId, String statusChangeNotes, Number operationKey, Number mergeOperationKey)
    {
        note.updateOperationNotes( orderId, statusChangeNotes, operationKey, mergeOperationKey, null, null);
    }

    public void verify(String orderId, String showMessage, OutputParameter needsReviewOutput) throws SoluminaException
    {
        widOfdVerify.verify( orderId, showMessage, needsReviewOutput, null);
    }

    public String returnInPath(String orderId, List nodes, Number returnToOperationKey)
    {
        return widOfdVerify.returnInPath( orderId, nodes, returnToOperationKey);
    }

    /**
     * Only itemId and parentItemId reach the DAO; the two change values play no part in the
     * answer, which is Y or N.
     */
    @Override
    public String bomCyclicRelationCheck(String itemId, String mfgBomChg, String parentItemId, String parentMfgBomChg) 
    {
        String returnValue = null;
        boolean cyclicRelationShipExists = bomDao.checkCyclicRelationship(itemId,parentItemId);
        if(cyclicRelationShipExists)
        {
            returnValue = "Y"; 
        }
        else
        {
            returnValue = "N";
        }
        return returnValue;
    }

    public String getTextType(String orderId)
    {
        return circularDependencyLeaf6.getTextType( orderId);
    }

    @Override
    public void checkChangeOk(String discrepancyId, Number discrepancyLineNumber)
    {
        circularDependencyLeaf6.checkChangeOk( discrepancyId, discrepancyLineNumber);
    }

    public String selectDiscrepancyItemDispositionInstructionTextType(String discrepancyId, Number discrepancyLineNumber)
    {
        return circularDependencyLeaf6.selectDiscrepancyItemDispositionInstructionTextType( discrepancyId, discrepancyLineNumber);
    }

    @Override
    public void updateStatus(String discrepancyId, Number discrepancyLineNumber, String status)
    {
        circularDependencyLeaf6.updateStatus( discrepancyId, discrepancyLineNumber, status);
    }

    public void removeDisposition(String discrepancyId, Number discrepancyLineNumber)
    {
        circularDependencyLeaf6.removeDisposition( discrepancyId, discrepancyLineNumber);
    }

    /**
     * Writes the order's scheduled, revised and actual date range in one update; the scheduled
     * pair is normalised first by selectOrderScheduledStartEndDate.
     */
    @Override
    public void rollUpDates(String orderId) throws SoluminaException
    {
        Map minMaxScheduledDates = selectOrderScheduledStartEndDate(orderId);
        Date minimumScheduledStartDate = (Date) minMaxScheduledDates.get("MIN_SCHED_START_DATE");
        Date maximumScheduledEndDate = (Date) minMaxScheduledDates.get("MAX_SCHED_END_DATE");
        Date minimumRevisedStartDate = orderDao.selectRevisedStartDate(orderId);
        Date maximumRevisedEndDate = orderDao.selectRevisedEndDate(orderId);
        Date minimumActualStartDate = orderDao.selectActualStartDate(orderId);
        Date maximumActualEndDate = null;
        try
        {
            // An order with no actual end date is allowed; the end stays null in the update.
            maximumActualEndDate = orderDao.selectActualEndDate(orderId);
        }catch (EmptyResultDataAccessException exception)
        {
            logger.trace("1> Empty Result Data Access Exception while select Actual End Date ", exception);
        }
        orderDao.updateOrderDescription(minimumScheduledStartDate, maximumScheduledEndDate,
                minimumRevisedStartDate, maximumRevisedEndDate, minimumActualStartDate,
                maximumActualEndDate, orderId);
    }

    /**
     * Returns the DAO's map with MIN_SCHED_START_DATE and MAX_SCHED_END_DATE adjusted so that
     * neither is missing when the other exists; the map is changed in place and returned.
     */
    protected Map selectOrderScheduledStartEndDate(String orderId)
    {
        Map minMaxScheduledDates = orderDao.selectMaxMinScheduledDates(orderId);
        Date minimumScheduledStartDate =  (Date) minMaxScheduledDates.get("MIN_SCHED_START_DATE");
        Date maximumScheduledEndDate =  (Date) minMaxScheduledDates.get("MAX_SCHED_END_DATE");
        if(maximumScheduledEndDate != null && minimumScheduledStartDate != null)
        {
            // With undefined schedule dates present the range is widened: e.g. max end on the 5th
            // and max start on the 8th make the max end the 8th, and min end on the 1st with min
            // start on the 3rd make the min start the 1st. MIN_SCHED_END_DATE and
            // MAX_SCHED_START_DATE must then be present.
            if(orderDao.isAnyUndefinedSchedDate(orderId))
            {
                Date minimumScheduledEndDate =  (Date) minMaxScheduledDates.get("MIN_SCHED_END_DATE");
                Date maximumScheduledStartDate =  (Date) minMaxScheduledDates.get("MAX_SCHED_START_DATE");
                if(maximumScheduledEndDate.before(maximumScheduledStartDate))
                {
                    maximumScheduledEndDate = maximumScheduledStartDate;
                }
                if(minimumScheduledEndDate.before(minimumScheduledStartDate))
                {
                    minimumScheduledStartDate = minimumScheduledEndDate;
                }
            }
        }
        else if(maximumScheduledEndDate != null)
        {
            // Only an end date: the start takes the end's value.
            minimumScheduledStartDate = maximumScheduledEndDate;
        }
        else
        {
            // Only a start date, or neither: the end takes the start's value, so both may end up
            // null.
            maximumScheduledEndDate = minimumScheduledStartDate;
        }
        minMaxScheduledDates.put("MIN_SCHED_START_DATE", minimumScheduledStartDate);
        minMaxScheduledDates.put("MAX_SCHED_END_DATE", maximumScheduledEndDate);
        return minMaxScheduledDates;
    }

    public void updateOperationDisposition(String discrepancyId,
            Number discrepancyLineNumber, String appendOrderId,
            Number appendOperationKey, Number appendStepKey) {
        circularDependencyLeaf6.updateOperationDisposition(discrepancyId, discrepancyLineNumber, appendOrderId, appendOperationKey, appendStepKey) ;
        
    }

    public void updateDummyOperation(String orderId) {
    }

    /**
     * Shifts plan nodes and their link end points by shiftCount in one of four directions; every
     * argument except nodeIdList is mandatory and shiftCount must be at least 1. Right and Down
     * first fill any free cells before the first occupied cell and shift the rest from there; the
     * swim-lane directions move whole columns. An unknown direction passes validation and changes
     * nothing.
     */
    public void shiftNode(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeIdList)
    {
        validator.checkMandatoryField("Plan ID", planId);
        validator.checkIsNull(planUpdateNumber, "MFI_490AD1D5C74C410A8C54B70EDEC6E119");
        validator.checkIsNull(nodeRow, "MFI_2274C83853AC4F598EEDFB80F75DAEA8");
        validator.checkIsNull(nodeColumn, "MFI_F8B5B7D027DF4F1482CA8E62661F4C8B");
        validator.checkIsEmpty(shiftDirection, "MFI_97C47417C7944F04BB609284E38CDD24");
        validator.checkIsNull(shiftCount, "MFI_D7C86E367E294DCDB9022B675CA5A75D");

        if (shiftCount.intValue() < 1)
        {
            message.raiseError("MFI_B36130DF7EE2403B87D65865BFAD2F48");
        }
        // An empty node list becomes x so every DAO call receives a non-empty value.
        nodeIdList = StringUtils.defaultIfEmpty(nodeIdList, "x");
        if (SoluminaUtils.stringEquals(shiftDirection, "Right"))
        {
            Number tempNodeColumn = new Integer(nodeColumn.intValue() + 1);   
            Number nodeColumnAndShiftCount = new Integer(nodeColumn.intValue() + shiftCount.intValue());
            // The DAO is given the range nodeColumn+1 to nodeColumn+shiftCount on this row and
            // returns the lowest occupied column there.
            Number interferingColumn = planOfdDao.selectMinimumNodeColumn(planId, planUpdateNumber, nodeRow, tempNodeColumn, nodeColumnAndShiftCount);
            // Gap case, e.g. node at column 3, shift 3, first occupied column 6: 6-3-1 = 2 columns
            // are free, so nodes from column 3 move by 2 and the remaining 3-2 = 1 is applied from
            // column 6. If column 4 is occupied or nothing is found, the else branch shifts
            // everything from column 3 by 3.
            if (interferingColumn != null && (interferingColumn.intValue() != (tempNodeColumn.intValue())))
            {
                Number nonInterferingColumnCount = new Integer(interferingColumn.intValue() - nodeColumn.intValue() - 1);
                planOfdDao.updatePlanNodeColumn(nonInterferingColumnCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                planOfdDao.updatePlanLink(nonInterferingColumnCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                planOfdDao.updatePlanLinkWithSuccessorNodeColumn(nonInterferingColumnCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                Number adjustedColumnCount = new Integer(shiftCount.intValue() - nonInterferingColumnCount.intValue());
                planOfdDao.updateNodeColumnWithAdjustedColumnCount(adjustedColumnCount, planId, planUpdateNumber, nodeRow, nodeIdList, interferingColumn);
                planOfdDao.updatePredecessorNodeRow(null, planId, planUpdateNumber, nodeRow, nodeIdList, interferingColumn);
                planOfdDao.updateSuccessorNodeRow(null, planId, planUpdateNumber, nodeRow, nodeIdList, interferingColumn);
            }
            else
            {
                // Nodes and both link end points move by the full shiftCount from nodeColumn.
                planOfdDao.updateNodeColumn(shiftCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                planOfdDao.updatePredecessorNodeColumn(shiftCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
                planOfdDao.updateSuccessorNodeColumn(shiftCount, planId, planUpdateNumber, nodeRow, nodeIdList, nodeColumn);
            }
        }
        else if (SoluminaUtils.stringEquals(shiftDirection, "Down"))
        {
            Number tempNodeRow = new Integer(nodeRow.intValue() + 1);
            Number nodeRowAndShiftCount = new Integer(nodeRow.intValue() + shiftCount.intValue());
            // The DAO is given the range nodeRow+1 to nodeRow+shiftCount in this column and
            // returns the lowest occupied row there.
            Number interferingRow = planOfdDao.selectMinimumNodeRow(planId, planUpdateNumber, nodeColumn, tempNodeRow, nodeRowAndShiftCount);
            // Gap case, e.g. node at row 2, shift 3, first occupied row 5: 5-2-1 = 2 rows are
            // free, so rows from 2 move by 2, then the rest, 3-2 = 1, is applied from row 5-1 = 4.
            if (interferingRow != null && (interferingRow.intValue() != tempNodeRow.intValue()))
            {
                Number nonInterferingRowCount = new Integer(interferingRow.intValue() - nodeRow.intValue() - 1);
                planOfdDao.updatePlanNode(nonInterferingRowCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                planOfdDao.updatePlanLink(nonInterferingRowCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                planOfdDao.updatePlanLinkWithNonInterfereRowCount(nonInterferingRowCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                Number adjustedRowCount = new Integer(shiftCount.intValue() - nonInterferingRowCount.intValue());
                Number tempInterferingRow = new Integer(interferingRow.intValue() - 1);
                planOfdDao.updateNodeRow(adjustedRowCount, planId, planUpdateNumber, nodeIdList, tempInterferingRow, nodeColumn);
                planOfdDao.updatePredecessorNodeRow(adjustedRowCount, planId, planUpdateNumber, nodeIdList, tempInterferingRow, nodeColumn);
                planOfdDao.updateSuccessorNodeRow(adjustedRowCount, planId, planUpdateNumber, nodeIdList, tempInterferingRow, nodeColumn);

            }
            else
            {
                planOfdDao.updateNodeRow(shiftCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                planOfdDao.updatePredecessorNodeRow(shiftCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
                planOfdDao.updateSuccessorNodeRow(shiftCount, planId, planUpdateNumber, nodeIdList, nodeRow, nodeColumn);
            }
        }
        else if (SoluminaUtils.stringEquals(shiftDirection, "SWIM LANE SHIFT RIGHT"))
        {
            // Swim-lane shifts move nodes and link columns by shiftCount without any interference
            // search.
            planOfdDao.updateNodeColumnNumber(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
            planOfdDao.updatePredecessorNodeColumnNumber(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
            planOfdDao.updateSuccessorNodeColumnNumber(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
        }
        else if (SoluminaUtils.stringEquals(shiftDirection, "SWIM LANE SHIFT LEFT"))
        {
            planOfdDao.updateNodeColumnToShiftLeft(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
            planOfdDao.updatePredecessorNodeColumnToShiftLeft(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
            planOfdDao.updateSuccessorNodeColumnToShiftLeft(shiftCount,planId, planUpdateNumber, nodeIdList, nodeColumn);
        }
    
    }

	/**
	 * Passes a null node list, which the full overload turns into x.
	 */
	public void shiftNode(String planId, Number planUpdateNumber,
			Number nodeRow, Number nodeColumn, String shiftDirection,
			Number shiftCount) {
		this.shiftNode(planId, planUpdateNumber, nodeRow, nodeColumn,
				shiftDirection, shiftCount, null);

	}

	public void insertLink(String orderId, String predecessorNodeId,
			String successorNodeId, Number predecessorNodeRow,
			Number predecessorNodeColumn, Number successorNodeRow,
			Number successorNodeColumn) {
		this.insertLink(orderId, predecessorNodeId, successorNodeId,
				predecessorNodeRow, predecessorNodeColumn, successorNodeRow,
				successorNodeColumn, null);
	}

	/**
	 * Validates the display sequence of the order and then inserts the link
	 * between the predecessor and successor nodes through the order OFD link
	 * service.
	 */
	@Override
	public void insertLink(String orderId, String predecessorNodeId,
			String successorNodeId, Number predecessorNodeRow,
			Number predecessorNodeColumn, Number successorNodeRow,
			Number successorNodeColumn, String calledFrom) {
		// Validate that the parameters passed in are valid
		this.validateDisplaySequence(null, null, orderId, "Link");

		// Delegate the remaining processing to the order OFD link service
		orderOfdLink.insertLink(orderId, predecessorNodeId, successorNodeId,
				predecessorNodeRow, predecessorNodeColumn, successorNodeRow,
				successorNodeColumn, calledFrom);
	}

	/**
	 * Confirms through the order OFD link service that a link between the
	 * predecessor and successor nodes is valid.
	 * @param orderId
	 * @param predecessorNodeId
	 * @param successorNodeId
	 */
	public void checkValidLink(String orderId, String predecessorNodeId,
			String successorNodeId) {

		orderOfdLink.checkValidLink(orderId, predecessorNodeId, successorNodeId);

	}

	/**
	 * Method returns the first available free node row (the topmost free cell)
	 * in the first column of the order chart and sets column[0] to that
	 * column. If no gap exists, a new row after the last used row is
	 * returned.
	 */
	@Override
	public Number getFreeCell(String orderId, Number column[]) {
		// Rows are read in the order the DAO returns them; the first position i whose row is not
		// i+1 gives the answer, e.g. rows 1, 2, 4 return 3, rows 1, 2, 3 return 4 and a single row
		// 2 returns 1. A null NODE_ROW counts as matching its position.
		Number row = null;

		// Initially select free node row from placement area
		column[0] = NumberUtils.INTEGER_ONE;
		List nodeRowList = ofdWorkOrderDao.selectNodeRow(orderId, column[0]);
		// An empty column 1 means the first row is free.
		if (nodeRowList.isEmpty()) {
			row = NumberUtils.INTEGER_ONE;
		} else {
			boolean exitLoop = false;
			for (int i = 0; i < nodeRowList.size() && !exitLoop; i++) {
				row = new Integer(i + 1);
				Map nodeRowMap = (Map) nodeRowList.get(i);
				Number nodeRow = (Number) nodeRowMap.get("NODE_ROW");
				if (nodeRow != null && nodeRow.intValue() != i + 1) {
					exitLoop = true;
				} else if (i == nodeRowList.size() - 1) {
					row = new Integer(row.intValue() + 1);
					exitLoop = true;
				}
			}
		}

		return row;
	}

	@Override
	public void moveOperationToOfd(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdateNumber, String operationNumber) {
		this.moveOperationToOfd(planId, planVersion, planRevision, planAlterations, planUpdateNumber, 
								operationNumber, null);
	}

	/**
	 * Method moves passed operation to the plan OFD.
	 *
	 * Algorithm 1. Free cell is found at first column. 2. Then a row is
	 * inserted in the table with same plan id. 3. Plan OFD need review flag is
	 * updated, if calling routine is not Move Node.
	 */
	@Override
	public void moveOperationToOfd(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdateNumber,
			String operationNumber, String calledFrom) {
		// OPER_INS callers add the operation to the plan operation list before it is placed.
		if (SoluminaUtils
				.stringEquals(calledFrom, "OPER_INS")) {
			enqueueNode("Operation", operationNumber,
					StringUtils.upperCase("Oper_List"));
		}
		// selectPlanNodeExists returns when the node is present and throws
		// EmptyResultDataAccessException when it is not; only the second case creates the node.
		try {
			// If operation node already exists, this will return a row and
			// do not do the
			// move operation to plan OFD again
			ofdInsertOperationsDao.selectPlanNodeExists(planId, planUpdateNumber, 
														operationNumber,
														"Operation");
		} catch (EmptyResultDataAccessException exception) {
			// Node does not exist yet. Go ahead with add processing of connected operation
			logger.debug(exception.getMessage(), exception);
			Number rowNumber = new Integer(0);
			Number[] columnNumber = new Number[1];

			// First free row of column 1; columnNumber[0] is set to 1 by getFreeCell.
			rowNumber = getFreeCell(planId, planUpdateNumber, columnNumber);
			// Request a new record and create plan node for the operation.
			String nodeId = planDao.selectNextPlanId();
			// The plan node is created as an Operation node with the current user.
			ofdInsertOperationsDao.insertPlanNode(planId, planUpdateNumber, nodeId, 
						"Operation", rowNumber, columnNumber[0],
						ContextUtil.getUsername(), planVersion, planRevision, planAlterations, operationNumber);

			// Check here for the calling routine. If calling routine is Move
			// Nodes,
			// then do not update the plan OFD need review flag. Call routine
			// will
			// do this work
			// If routine is called from anywhere else, update plan OFD need
			// review flag

			if (!SoluminaUtils.stringEquals(calledFrom, StringUtils
					.upperCase("Move_Nodes"))) {
				updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, 
										"Y");
			}
		}
	}

	/**
	 * Method returns the first available free node row (the topmost free cell)
	 * in the first column of the plan chart and sets column[0] to that
	 * column. If no gap exists, a new row after the last used row is
	 * returned.
	 */
	@Override
	public Number getFreeCell(String planId, Number planUpdateNumber,
			Number column[]) {
		// Same scan as the work-order version but over plan nodes of one plan update; e.g. rows 1
		// and 3 give 2 and an empty column gives 1.
		Number row = null;
		// Initially select free node row from placement area
		column[0] = NumberUtils.INTEGER_ONE;
		List nodeRowList = ofdInsertOperationsDao.selectNodeRow(planId, planUpdateNumber, column[0]);
		if (nodeRowList.isEmpty()) {
			row = NumberUtils.INTEGER_ONE;
		} else {
			boolean exitLoop = false;
			for (int i = 0; i < nodeRowList.size() && !exitLoop; i++) {
				row = new Integer(i + 1);
				Map nodeRowMap = (Map) nodeRowList.get(i);
				Number nodeRow = (Number) nodeRowMap.get("NODE_ROW");
				if (nodeRow != null && nodeRow.intValue() != i + 1) {
					exitLoop = true;
				} else if (i == nodeRowList.size() - 1) {
					row = new Integer(row.intValue() + 1);
					exitLoop = true;
				}
			}
		}

		return row;
	}

	/**
	 * Appends a typed entry to the plan operation list or plan from-list in the user context; the
	 * entries are later read back by convertList. Each prefix is five characters long, so
	 * convertList's first three letters give Ope, Dec or Ret and the number follows the first
	 * hyphen.
	 */
	@Override
	public void enqueueNode(String nodeType, String nodeNumber, String list) {
		String listNode = "";
		if (SoluminaUtils.stringEquals(nodeType,
				"Operation")) {
			listNode = "Oper-" + nodeNumber;
		} else if (SoluminaUtils.stringEquals(nodeType,
				"Decision")) {
			listNode = "Dec -" + nodeNumber;
		} else if (SoluminaUtils.stringEquals(nodeType,
				"Return")) {
			listNode = "Ret -" + nodeNumber;
		}
		// An unknown node type leaves listNode empty, so an empty entry is appended; a list name
		// other than the two upper-cased ones changes nothing.
		if (SoluminaUtils
				.stringEquals(list, StringUtils
						.upperCase("Oper_List"))) {
			// ltrim strips the leading separator: an empty list plus Oper-10 gives Oper-10, and a
			// second call with 20 gives Oper-10;Oper-20.
			String tempPlanOfdOperList = ContextUtil.getUser().getContext().getPlanOfdOperList()+ ";" + listNode;
			ContextUtil.getUser().getContext().setPlanOfdOperList(
					SoluminaUtils.ltrim(tempPlanOfdOperList, ";"));
		} else if (SoluminaUtils.stringEquals(list, StringUtils
				.upperCase("From_List"))) {
			String tempPlanOfdFromList = ContextUtil.getUser().getContext().getPlanOfdFromList() + ";" + listNode;
			ContextUtil.getUser().getContext().setPlanOfdFromList(
					SoluminaUtils.ltrim(tempPlanOfdFromList, ";"));
		}
	}

	/**
	 * Work-order counterpart of enqueueNode: types are matched by prefix, so Operation_ALT counts
	 * as an operation, and a null list read from the context is treated as empty.
	 */
	@Override
	public void enqueueNodeForWid(String nodeType, String nodeNumber,
			String list) 
	{
		String listNode = "";
		
		if (nodeType != null && nodeType.startsWith("Operation")) {
			listNode = "Oper-" + nodeNumber;
		} else if (nodeType != null && nodeType.startsWith("Decision")) {
			listNode = "Dec -" + nodeNumber;
		} else if (nodeType != null && nodeType.startsWith("Return")) {
			listNode = "Ret -" + nodeNumber;
		}
		
		String contextNodeList = StringUtils.defaultIfEmpty(ContextUtil.getUser().getContext().getWoAltNodeList(),	"");
		String contextNodeFromList = StringUtils.defaultIfEmpty(ContextUtil.getUser().getContext().getWoAltNodeFromList(),"");
		
		if (SoluminaUtils.stringEquals(list, StringUtils.upperCase("Oper_List"))) 
		{
			contextNodeList = contextNodeList + ";" + listNode;
			ContextUtil.getUser().getContext().setWoAltNodeList(SoluminaUtils.ltrim(contextNodeList, ";"));
		} 
		else if (SoluminaUtils.stringEquals(list, StringUtils.upperCase("From_List"))) 
		{
			contextNodeFromList = contextNodeFromList + ";" + listNode;
			ContextUtil.getUser().getContext().setWoAltNodeFromList(SoluminaUtils.ltrim(contextNodeFromList, ";"));
		}
	}

	public void insertText(String discrepancyId, Number discrepancyLineNumber, String textType)
	{
		insertText(discrepancyId, discrepancyLineNumber, textType, null);
	}

	public void insertText(String discrepancyId, Number discrepancyLineNumber, String textType, String text)
	{
		circularDependencyLeaf6.insertText(discrepancyId,discrepancyLineNumber,textType, text);
	}

	/**
	 * Places an operation node on the background plan OFD.
	 *
	 * If Display Sequence is Auto Serial then algorithm is,
	 * 1. Find the node with the maximum position before or after the
	 * operation for the given plan.
	 * 2. If such a node exists, move the operation node next to it and
	 * relink, otherwise move the operation to a free cell of the plan OFD.
	 *
	 * If Display Sequence is Execution Order then the operation is placed
	 * according to its sequence number.
	 */
	@Override
	public void moveOperationToBackgroundOfd(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdateNumber,
			String operationNumber, String displaySequence, String calledFrom,
			Number sequenceNumber) {
		Number rowNumber = null;
		Number columnNumber = null;
		if (SoluminaUtils.stringEquals(displaySequence,
				"Auto Serial")) {
			// The first returned row is the anchor: its NODE_NO, OPER_BEFORE_AFTER position and
			// cell drive the move.
			List maximumNodeBeforeAfter = ofdDao.selectMaximumNodeBeforeAfter(planId, planUpdateNumber, 
															operationNumber,"Operation");
			// Check size of list. If 0, no node to position against exists
			// and method moveOperationToOfd need to be called
			if (maximumNodeBeforeAfter.size() > 0) {
				Map row = (Map) maximumNodeBeforeAfter.get(0);
				String beforeAfterNode = (String) row.get("NODE_NO");
				String position = (String) row.get("OPER_BEFORE_AFTER");
				Number nodeRow = (Number) row.get("NODE_ROW");
				Number nodeColumn = (Number) row.get("NODE_COLUMN");
				// Both plan lists are cleared and only this operation is enqueued, so moveNodes
				// works on exactly Oper-<operationNumber>.
				ContextUtil.getUser().getContext().setPlanOfdOperList("");
				ContextUtil.getUser().getContext().setPlanOfdFromList("");
				enqueueNode("Operation", operationNumber,
						StringUtils.upperCase("Oper_List"));
				// Moves to the row below the anchor (row 1 when unknown) in its column, Sequential
				// Linked with Break and relink, pushing interfering nodes Right. Callers other
				// than MOVE_NODES are mapped to INSERT_OPER, which makes moveNodes first place
				// each listed operation in a free cell; doNotShowOfdTool Y swaps the OFD refresh
				// for a tool refresh.
				this.moveNodes(planId,
						planVersion,
						planRevision,
						planAlterations,
						"Sequential Linked",
						"Break and relink",
						position,
						beforeAfterNode,
						new Integer(nodeRow == null ? 1 : nodeRow.intValue() + 1),
						new Integer(nodeColumn == null ? 1 : nodeColumn
								.intValue()),
						"Right",
						!SoluminaUtils.stringEquals(calledFrom, StringUtils
								.upperCase("Move_Nodes")) ? StringUtils
								.upperCase("Insert_Oper")
								: calledFrom,
						!SoluminaUtils.stringEquals(calledFrom, StringUtils
								.upperCase("Move_Nodes")) ? operationNumber
								: ContextUtil.getUser().getContext().getPlanOfdOperList(), null, 
								"Y");
			} else {
				// No anchor: the node is only placed in the first free cell of column 1, with the
				// same INSERT_OPER mapping.
				this.moveOperationToOfd(planId,planVersion, planRevision, planAlterations, planUpdateNumber, operationNumber,
						!SoluminaUtils.stringEquals(calledFrom, StringUtils
								.upperCase("Move_Nodes")) ? StringUtils
								.upperCase("Insert_Oper")
								: calledFrom);
			}
		} else if (SoluminaUtils
				.stringEquals(displaySequence, "Execution Order")) {
			// Execution Order places the node by sequence number; nodeId and moveToRowNumber are
			// null here.
			this.moveOperWithSeqNumberToOfd(planId,planVersion,planRevision, 
					planAlterations, planUpdateNumber, operationNumber, calledFrom,
					sequenceNumber, null, null);
		}
	}

	/**
	 * Places a single operation node on the plan OFD based on its execution
	 * order (sequence number).
	 *
	 * The node goes into column sequence number + 1. If other nodes with the
	 * same sequence number exist, it goes below the lowest of them (unless
	 * called from Move). The node is inserted (OPER_INS) or its position is
	 * updated (Update, Move), and then linked to the nodes of the next lower
	 * and next higher sequence numbers.
	 *
	 * @param planId
	 * @param sequenceNumber
	 */
	@Override
	public void moveOperWithSeqNumberToOfd(String planId,Number planVersion,Number planRevision,
			Number planAlterations,Number planUpdateNumber,String operationNumber,
			String calledFrom, Number sequenceNumber, String nodeId,
			Number moveToRowNumber) {
		// Row and column default to 1, i.e. sequence 0 at the top of the first column.
		Number rowNumber = NumberUtils.INTEGER_ONE;
		Number columnNumber = NumberUtils.INTEGER_ONE;
		Number highNodeColumn = null;
		Number highNodeRow = null;
		String highNodeId = null;
		Number lowNodeColumn = null;
		Number lowNodeRow = null;
		String lowNodeId = null;

		// Validate that the passed in sequence number is valid.
		this.validateSwimLaneSequenceNumber(sequenceNumber);
		// Assign move to row number to the row number variable

		if (SoluminaUtils.stringEquals(calledFrom, "Move")
				&& moveToRowNumber != null) {

			// A Move with a target row keeps that row instead of stacking below siblings.
			rowNumber = moveToRowNumber;
		}

		// Operation key of the given node, passed to the neighbour and sibling queries.
		Number operationKey = planOfdDao.selectOperationKey(planId, planUpdateNumber, nodeId);
		// Select the nodes just higher and just lower in execution order
		// than this node
		List minHigherSequenceNodes = planOfdDao.selectMinHigherSequenceNodes(planId,planVersion,planRevision, 
						planAlterations,sequenceNumber.intValue() + 1, planUpdateNumber, calledFrom, operationKey);
		List maxLowerSequenceNodes = planOfdDao.selectMaxLowerSequenceNodes(planId,planVersion,planRevision, 
				planAlterations,sequenceNumber.intValue() - 1, planUpdateNumber, calledFrom, operationKey);
		boolean sameSequenceNumberExists = false;
		String sameSequenceNumberNodeId = null;
		// Check if any same execution order number exists for node or not.
		// Which will tells whether the operation being review has same
		// sequence number or not.
		sameSequenceNumberExists = planOfdDao.selectSameSeqNumberExists(planId, planUpdateNumber, 
											sequenceNumber, calledFrom,operationKey);

		// If that same execution order exists, Select the maximum row of
		// columns excluding the inserted node being created for given plan
		if (sameSequenceNumberExists) {
			Map rowAndColumnNoMap = new HashMap();
			rowAndColumnNoMap = planOfdDao.selectMaxRowAndColOfSameExeOrder(planId,
							planUpdateNumber, sequenceNumber, calledFrom, operationKey);

			if (!rowAndColumnNoMap.isEmpty()) {
				// Is not called from move, increase the row, else it will place
				// on same row
				if (!SoluminaUtils.stringEquals(calledFrom, "Move")) {
					// Stacks one row below the lowest sibling, e.g. siblings down to row 2 with
					// sequence 4 give row 3, column 5; a Move keeps its row.
					rowNumber = ((Number) rowAndColumnNoMap.get("NODE_ROW"))
							.intValue() + 1;
				}
				columnNumber = new Integer(sequenceNumber.intValue() + 1);
			}
			// OPER_INS creates a new node with a fresh plan ID; Update and Move reposition the
			// caller's node; other callers place nothing.
			if (SoluminaUtils.stringEquals(calledFrom, "OPER_INS")) {
				nodeId = planDao.selectNextPlanId();
				ofdInsertOperationsDao.insertPlanNode(planId, planUpdateNumber, nodeId, 
						"Operation",rowNumber, columnNumber,
						ContextUtil.getUsername(), planVersion, planRevision, planAlterations, operationNumber);
			} else if (SoluminaUtils.stringEquals(calledFrom, "Update")
					|| SoluminaUtils.stringEquals(calledFrom, "Move")) {
				planOfdDao.updatePlanNode(rowNumber,columnNumber,planId,planUpdateNumber,nodeId);
			}
		} else if (sequenceNumber.doubleValue() != NumberUtils.INTEGER_ZERO
				.intValue()) {
			// No siblings: column sequence+1 and row 1, unless a Move row was given.
			columnNumber = new Integer(sequenceNumber.intValue() + 1);
			if (SoluminaUtils.stringEquals(calledFrom, "OPER_INS")) {
				nodeId = planDao.selectNextPlanId();
				ofdInsertOperationsDao.insertPlanNode(planId,planUpdateNumber, nodeId,
						"Operation",rowNumber, columnNumber, 
						ContextUtil.getUsername(),planVersion,planRevision,planAlterations,operationNumber);
			} else if (SoluminaUtils.stringEquals(calledFrom, "Update")
					|| SoluminaUtils.stringEquals(calledFrom, "Move")) {
				planOfdDao.updatePlanNode(rowNumber,columnNumber,planId,planUpdateNumber,  nodeId );
			}
		} else if (SoluminaUtils.stringEquals(calledFrom, "OPER_INS")) {
			nodeId = planDao.selectNextPlanId();
			ofdInsertOperationsDao.insertPlanNode(planId,planUpdateNumber, nodeId,
					"Operation",rowNumber, columnNumber,
					ContextUtil.getUsername(),planVersion,planRevision, planAlterations,operationNumber);
		} 
		else if (SoluminaUtils.stringEquals(calledFrom, "Update")
				|| SoluminaUtils.stringEquals(calledFrom, "Move")) 
		{
			planOfdDao.updatePlanNode(rowNumber,columnNumber,planId,planUpdateNumber, nodeId );
		}

		// Sequence 0 never gets links; non-zero sequences are linked to every node of the
		// neighbouring sequence on each side.
		if (sequenceNumber.doubleValue() != NumberUtils.INTEGER_ZERO
				.intValue()) {
			// Link the nodes of the next lower sequence number to this node
			if (maxLowerSequenceNodes.size() > 0) {

				// Re-read after placement so the neighbour positions are current; each lower node
				// gets a link to this node.
				List maxLowerSequenceNodesNew = planOfdDao.selectMaxLowerSequenceNodes(
						planId,planVersion,planRevision,planAlterations,sequenceNumber.intValue() - 1,
						planUpdateNumber, calledFrom,operationKey);

				for (int k = 0; k < maxLowerSequenceNodesNew.size(); k++) {
					Map maxLowerSequenceNodeMap = (Map) maxLowerSequenceNodesNew.get(k);
					lowNodeId = (String) maxLowerSequenceNodeMap.get("NODE_ID");
					lowNodeColumn = (Number) maxLowerSequenceNodeMap.get("NODE_COLUMN");
					lowNodeRow = (Number) maxLowerSequenceNodeMap.get("NODE_ROW");
					// Full insertLink with checks: each call runs the authoring check, starts the
					// plan update, validates the link and refreshes needs review.
					insertLink(planId,planVersion, planRevision, planAlterations, lowNodeId, nodeId, 
							lowNodeRow, lowNodeColumn, rowNumber,	columnNumber, 
							"Y", null);
				}
			}

			// If nodes exist for the next higher sequence number, link this
			// node to them.
			if (minHigherSequenceNodes.size() > 0) {
				// Each node of the next higher sequence gets a link from this node.
				List minHigherSequenceNodesNew = planOfdDao.selectMinHigherSequenceNodes(planId,
						planVersion,planRevision,planAlterations,sequenceNumber.intValue() + 1,
						planUpdateNumber, calledFrom,operationKey);
				for (int k = 0; k < minHigherSequenceNodesNew.size(); k++) {
					Map minHigherSequenceNodeMap = (Map) minHigherSequenceNodesNew.get(k);
					highNodeId = (String) minHigherSequenceNodeMap.get("NODE_ID");
					highNodeColumn = (Number) minHigherSequenceNodeMap.get("NODE_COLUMN");
					highNodeRow = (Number) minHigherSequenceNodeMap.get("NODE_ROW");
					insertLink(planId,planVersion, planRevision, planAlterations, nodeId, highNodeId, 
							rowNumber, columnNumber,highNodeRow, highNodeColumn,
							"Y", null);
				}

			}
		}
	}

	/**
	 * Closes empty swim-lane columns of a plan: for each old/new column pair from the DAO, the
	 * column's operations get an update started, nodes and execution orders move to the new
	 * column, link columns follow and the previous column is relinked to it. The message is shown
	 * once, and only when at least one pair was found.
	 */
	@Override
	public void rearrangeAllNodesOfPlanForSwimLaneToFillEmptyColumns(String planId,
			Number planUpdateNumber,
			Number planVersion,
			Number planRevision, Number planAlterations) 
	{
		List<Map> distinctColumnNoList = this.selectColumnRearrangeListForSwimLane(planId,planUpdateNumber);
		if (distinctColumnNoList.size() > 0) 
		{
			for (Map map : distinctColumnNoList) 
			{
				Number oldColumnNo = (Number) map.get("OLD_COLUMN_NO");
				Number newColumnNo = (Number) map.get("NEW_COLUMN_NO");
				
				// Started before the execution order changes, because the operations are selected
				// by their old sequence, old column - 1.
				startOperationUpdate(planId,planVersion, planRevision, planAlterations, oldColumnNo);
				// Update the plan nodes from old column number to new column number
				planOfdDao.updatePlanNodesFromOldColumnToNewArrangedColumnNo(planId,planUpdateNumber,oldColumnNo, newColumnNo);
				// Sequence number is column - 1, e.g. old column 5 and new column 3 map execution
				// order 4 to 2.
				Number oldSeqNumber = oldColumnNo.intValue()-1;
				Number newSeqNumber = newColumnNo.intValue()-1;
				operationDao.updatePlanOperationsExecutionOrder(planId, planVersion, planRevision, planAlterations,
										oldSeqNumber, newSeqNumber);
				
				// Update plan link links to arranged value
				planOfdDao.updatePlanLinkPredSuccColumnToNewArrangedColumn(planId,planUpdateNumber,
									oldColumnNo, newColumnNo,"Pred_Node_Id");
				// Both ends of plan links are renumbered, predecessor columns first, then
				// successor columns.
				planOfdDao.updatePlanLinkPredSuccColumnToNewArrangedColumn(planId,planUpdateNumber,
									oldColumnNo, newColumnNo,"Succ_Node_Id");
				// Relinks the new column to the column before it unless their first nodes are
				// already linked.
				rearrangePredAndSuccNodeLink(planId, planUpdateNumber, planVersion, planRevision, 
						planAlterations, newSeqNumber);
			}
			message.showMessage("MFI_4A49F0DE61AF4BDB88AA796B99A583FD");
		}
	}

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
        // Only the first node of each column is tested; if those two are linked the whole column
        // pair counts as linked and nothing is added.
        boolean isNodeLinked = false;

        // check if the two adjacent nodes are connected/ linked
        if (predColumnAllOperationsList.size() > 0 && newColumnAllOperationsList.size() > 0) {
            String predNodeIdForLinkCheck = (String) predColumnAllOperationsList.get(0).get("NODE_ID");
            String succNodeIdForLinkCheck = (String) newColumnAllOperationsList.get(0).get("NODE_ID");
            isNodeLinked = planOfdDao.selectPlanLinkExistsBasedOnPredSuccNode(planId, planUpdateNumber, predNodeIdForLinkCheck, succNodeIdForLinkCheck);
        }

        // get operation details of predecessor column connected to new column
        for (int i = 0; i < predColumnAllOperationsList.size() && !isNodeLinked; i++) {
            // Every predecessor-column node is linked to every node of the new column, e.g. 2 and
            // 3 nodes give 6 insertLink calls, each with checks enabled.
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
        // Each operation goes through the helper at the STEP level with a fresh one-element output
        // array.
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
        // Pairs come straight from the DAO; this method adds nothing.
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
        return ofdDao.selectSwimLaneOldNewColumnNoForOrder(orderId, 1);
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
        // Order counterpart of the plan version: uses the alteration ID on each update, starts no
        // operation updates, and links through the order insertLink, which validates the display
        // sequence before each link.
        if (distinctColumnNoList.size() > 0) {    // for operations present in distinct column
            for (Map map : distinctColumnNoList) {
                // get old and new column info
                Number oldColumnNo = (Number) map.get("OLD_COLUMN_NO");
                Number newColumnNo = (Number) map.get("NEW_COLUMN_NO");

                // Update all the nodes from old column to new column
                ofdDao.updateOrderNodesFromOldColumnToNewArrangedColumnNo(orderId, oldColumnNo, newColumnNo, alterationId);
                // update the execution order field
                // change old seqNumber = oldColumnNo - 1 and new seqNumber = newColumnNo - 1
                Number oldSeqNumber = oldColumnNo.intValue() - 1;
                Number newSeqNumber = newColumnNo.intValue() - 1;
                // Sequence numbers are columns minus 1, as in the plan version.
                widOperationDao.updateOrderOperationsExecutionOrder(orderId, oldSeqNumber, newSeqNumber, alterationId);

                // update old column and new column of links table
                // update links table with new column
                ofdDao.updateOrderLinkPredSuccColumnToNewArrangedColumn(orderId, oldColumnNo, newColumnNo, "Pred_Node_Id", alterationId);
                ofdDao.updateOrderLinkPredSuccColumnToNewArrangedColumn(orderId, oldColumnNo, newColumnNo, "Succ_Node_Id", alterationId);

                // select maximum column operations
                List<Map> newColumnAllOperationsList = widOfdDao.selectMaxLowerSequenceNodes(orderId, newSeqNumber, null, null);

                // select maximum column operations of newColumn - 1
                List<Map> predColumnAllOperationsList = widOfdDao.selectMaxLowerSequenceNodes(orderId, newSeqNumber.intValue() - 1, null, null);
                boolean isNodeLinked = false;

                // Only the first nodes of the two columns are checked for an existing link.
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
                            insertLink(orderId, lowNodeId, nodeId, lowNodeRow, lowNodeColumn, rowNumber, columnNumber, null);
                        }
                    }
                }
            }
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
        // Row and column stay null when the node has no row; the final left shift, if it runs,
        // then fails its mandatory check.
        Number nodeRow = null;
        @SuppressWarnings("rawtypes")
        List nodeRowColumnList = planOfdDao.selectNodeRowAndNodeColumn(planId, planUpdateNumber, nodeId);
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

        try {
            // The predecessor info names the link into the deleted node that must go and the node
            // that becomes the new predecessor; no row leaves the map empty.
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
        try {
            // The successor info names the outgoing link whose predecessor end is re-pointed at
            // the new predecessor.
            successorLinkInfoMap = planOfdDao.selectSuccessorLinkInfo(planId, planUpdateNumber, nodeId);
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }
        // Read before the node is deleted, so the deleted node still serves as the reference
        // point.
        List higherColumnNodes = planOfdDao.selectHigherColumnNodes(nodeId, planId, planUpdateNumber);

        // Deleting link which needs to be deleted first
        // This check is performed to avoid the case when the admin tries to
        // delete the first
        // node
        if (!predecessorLinkInfoMap.isEmpty()) {
            // Normal case: delete the incoming link, delete the node unless Renumber keeps it,
            // then bridge the gap by re-pointing the outgoing link.
            String linkIdtoDelete = (String) predecessorLinkInfoMap.get("LINK_TO_DELETE");
            planOfdDao.deleteLinkPlanLink(planId, planUpdateNumber, linkIdtoDelete);
            // delete plan node
            if (!SoluminaUtils.stringEquals(calledFrom, "Renumber"))
                planOfdDao.deleteFromPlanNode(planId, planUpdateNumber, nodeId);
            // Updating link which needs to be updated with a new pred_node_id
            if (!successorLinkInfoMap.isEmpty()) {
                String linkToUpdate = (String) successorLinkInfoMap.get("LINK_TO_UPDATE");
                planOfdDao.updatePredecessorNodeInfo(linkToUpdate, newPredecessorNodeId, newPredecessorNodeRow, newPredecessorNodeColumn, planId, planUpdateNumber);
            }
        }
        // This case occurs when the admin tries to delete the first node of
        // the OFD
        // If we are performing a delete operation on this node - it will be the
        // node with a successor
        // but without a predecessor
        else if (predecessorLinkInfoMap.isEmpty()) {
            // First node of the OFD: it has no incoming link, so the links where it is predecessor
            // are deleted.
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
        // Links touching the node are always removed; the node row, found by operation key, goes
        // only when calledFrom is DELETE.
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
        // Auto Serial places the order node next to its before/after neighbour, or in a free cell;
        // Execution Order places it by sequence number.
        if (SoluminaUtils.stringEquals(displaySequence, "Auto Serial")) {
            // Operations not being excluded
            if (!SoluminaUtils.stringEquals(calledFrom, "EXCLUDED")) {
                // Get Maximum position for Before/After and begin node for the operation
                List maximumNodeBeforeAfter = ofdDao.selectMaximumNodeBeforeAfter(orderId, operationNumber, "Operation");
                // Row 0 holds the anchor; a second row, when present, is the neighbour on the
                // other side.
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
                            // For an after placement the status checked is that of the second row,
                            // the node that will follow.
                            Map beforeNodeMap = (Map) maximumNodeBeforeAfter.get(1);
                            beforeNodeStatus = (String) beforeNodeMap.get("STATUS");
                            beforeNodeNumber = (String) beforeNodeMap.get("NODE_NO");
                        }
                    } else {
                        // Operation is moved before another Operation get the status of the operation before which its being moved
                        beforeNodeStatus = (String) row.get("STATUS");
                        beforeNodeNumber = (String) row.get("NODE_NO");
                    }

                    // The node that will follow must be PENDING or IN QUEUE; otherwise the error
                    // names this operation, a built message text, the node number and its status.
                    if (StringUtils.isNotEmpty(beforeNodeStatus) &&
                            (!SoluminaUtils.stringEquals(beforeNodeStatus, "PENDING")) &&
                            (!SoluminaUtils.stringEquals(beforeNodeStatus, "IN QUEUE"))) {
                        String variable2Value = message.buildMessage("", "MFI_5D5216C802FD4CFF8488AA414FB7D18C");
                        message.raiseError("MFI_BFFDBCA2FB964B2095F41B57CCC40AFB", operationNumber, variable2Value, beforeNodeNumber, beforeNodeStatus);
                    } else if (SoluminaUtils.stringEquals(calledFrom, "Renumber")) {
                        //get operation data
                        Map operationDescriptionMap = widOperationDao.selectOperationDescriptionInformation(orderId, operationNumber, NumberUtils.INTEGER_MINUS_ONE);
                        // Renumber: the operation itself must be PENDING or IN QUEUE unless it is
                        // placed before its anchor.
                        String currentOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
                        Number currentOperationKey = (Number) operationDescriptionMap.get("OPER_KEY");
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
                    // Both work-order lists are emptied and only this operation is enqueued, so
                    // the move works on exactly this node.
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
                // Defaults used only if the node lookup returns without values.
                Number nodeRow = new Integer(1);
                Number nodeColumn = new Integer(1);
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
                    // The excluded node is parked in the first free row of column 1.
                    Number rowNumber = getFreeCell(orderId, columnNumber);
                    // Add it to the next available location and move on
                    widOfdDao.updateOrderNode(columnNumber[0], rowNumber, orderId, nodeId);
                } catch (EmptyResultDataAccessException erdae) {
                    logger.debug(erdae.getMessage(), erdae);
                }
            }
        } else if (SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {    // Moving directly to the column-rowNumber
            // The order variant looks up its own node ID by operation number.
            moveOperWithSeqNumberToOfd(orderId, operationNumber, calledFrom, sequenceNumber, null, null);
        }
    }

  @Override
  public void relinkMovedNodes(String orderId, String beforeAfterNodeId, String nodeIdList, String position,
      String insertType, String linkAction) {
    // Cell of the anchor node; used for every link that starts or ends at the anchor.
    Map orderDetailsMap = ofdDao.selectOrderNodeInformation(orderId, beforeAfterNodeId);
    Number nodeRowTemp = (Number) orderDetailsMap.get("NODE_ROW");
    Number nodeColumnTemp = (Number) orderDetailsMap.get("NODE_COLUMN");

    // if inserting after a leg node, create a link to all selected nodes
    if (SoluminaUtils.stringEquals(position, "After")) {
      // delete links from selected node
      boolean relinkSinceNotDoNotBreak;

      // Only "Do not break" keeps the existing links; an empty action breaks and relinks.
      if (StringUtils.isEmpty(linkAction) || !SoluminaUtils.stringEquals(linkAction, "Do not break")) {
        relinkSinceNotDoNotBreak = true;
      } else {
        relinkSinceNotDoNotBreak = false;
      }

      if (relinkSinceNotDoNotBreak) {
        // Each link leaving the anchor is deleted, and its successor is reattached to the end of
        // the moved nodes.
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
          orderOfdLink.deleteLink(orderId, linkId, StringUtils.upperCase("Move_Copy_Nodes"));

          // A Return successor gets exactly one link, from the first selected Return node.
          if (StringUtils.isNotEmpty(nodeType)
              && StringUtils.upperCase(nodeType).startsWith(StringUtils.upperCase("Return"))) {
            List orderNodeDetailsList;
            Map orderNodeDetailsMap;
            Number firstNodeRow = null;
            Number firstNodeColumn = null;
            String firstNode = null;

            try {
              if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
                int semiColonIndex;

                if (StringUtils.isNotEmpty(nodeIdList)) {
                  semiColonIndex = nodeIdList.indexOf(";");
                  // The first ID before the first semicolon, e.g. N1;N2 gives N1; a single ID is
                  // used whole.
                  firstNode = semiColonIndex < 0 ? nodeIdList : StringUtils.substring(nodeIdList, 0, semiColonIndex);
                }

                orderNodeDetailsMap = this.ofdWorkOrderDao.selectFirstOrderNodeDetails(orderId, firstNode, "Return%");
                firstNodeRow = (Number) orderNodeDetailsMap.get("NODE_ROW");
                firstNodeColumn = (Number) orderNodeDetailsMap.get("NODE_COLUMN");
              }

              else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked")
                  || SoluminaUtils.stringEquals(insertType, "As Selected")) {
                Map row;
                ListIterator iterator;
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
              // No matching Return row is logged and that successor is left unlinked.
              logger.debug(exception.getMessage(), exception);
            }

          } else {
            // relink remaining nodes on the order to end of selected nodes
            if (SoluminaUtils.stringEquals(insertType, "Parallel")) {
              // Parallel: every node the DAO returns for the selection links to the former
              // successor; sequential: only the selected nodes without a successor.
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
        // Then the anchor is linked to the moved nodes that the DAO returns for the selection.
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

      // Before: the links into the anchor are deleted and each former predecessor is linked to the
      // moved nodes.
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
        // Finally the moved nodes are linked into the anchor; both ends of these links carry the
        // anchor's row and column.
        List orderNodeDetailsList;
        Map orderNodeDetailsMap;
        String tempNodeId;

        orderNodeDetailsList = this.ofdWorkOrderDao.selectOrderNodeDetails(orderId, nodeIdList, "Return%");

        final Iterator orderNodeDetailsIterator = orderNodeDetailsList.listIterator();
        while (orderNodeDetailsIterator.hasNext()) {
          orderNodeDetailsMap = (Map) orderNodeDetailsIterator.next();
          tempNodeId = (String) orderNodeDetailsMap.get("NODE_ID");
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

  @Override
  public void moveNodes(String orderId, String insertType, String linkAction, String position, String beforeAfterNode,
      Number nodeRow, Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList,
      String copyFromList) {
    // Passes doNotShowOfdTool as null, so the OFD refresh runs.
    this.moveNodes(orderId, insertType, linkAction, position, beforeAfterNode, nodeRow, nodeColumn, moveInterferingNode,
        calledFrom, nodeNumberList, copyFromList, null);
  }

  /**
   * Moves the listed order nodes to a target cell or next to an anchor operation, then breaks and
   * relinks by link action and insert type. With MOVE_NODES the node list comes from
   * nodeNumberList and the order alteration is checked; otherwise it comes from the work-order
   * node list in the user context. The needs-review flag is always refreshed at the end.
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
    if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes"))) {
      alterationValidator.alterationOrderOk(orderId, StringUtils.upperCase("EditModes.EDIT_PL"), null);
    }

    final String contextNodeList = StringUtils
        .defaultIfEmpty(ContextUtil.getUser().getContext().getWoAltNodeList(), "");

    if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Insert_Oper"))) {
      List parsedContextNodeList;

      // INSERT_OPER: each listed operation is first placed in a free cell, e.g. Oper-20 gives 20,
      // so the move below finds a node for it.
      parsedContextNodeList = parse.parseFcn(contextNodeList, ";");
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
      // Display texts map to internal actions: Break existing node links to Break, Do not break
      // existing links to Do not break, any other non-empty text to Break and relink, empty to
      // null.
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

    // Relative positioning maps to As Selected or As Selected Unlinked; an empty value defaults to
    // Sequential Linked.
    if (SoluminaUtils.stringEquals(insertType, "Relatively Position to themself and Linked")) {
      tempInsertType = "As Selected";
    } else if (SoluminaUtils.stringEquals(insertType, "Relatively Position to themself and Unlinked")) {
      tempInsertType = "As Selected Unlinked";
    } else {
      tempInsertType = StringUtils.defaultIfEmpty(insertType, "Sequential Linked");
    }

    if (SoluminaUtils.stringEquals(tempLinkAction, "Break and relink")) {
      // Break and relink needs a linked insert type; e.g. Sequential Unlinked with relink raises.
      if (StringUtils.isNotEmpty(tempInsertType) && !SoluminaUtils.stringEquals(tempInsertType, "Sequential Linked")
          && !SoluminaUtils.stringEquals(tempInsertType, "Parallel")
          && !SoluminaUtils.stringEquals(tempInsertType, "As Selected")) {
        message.raiseError("MFI_B46F74C6B28745C787E1F4A3BFF13D17");
      }
    }

    nodesToMove = null;

    if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes"))) {
      nodesToMove = nodeNumberList;
    } else {
      nodesToMove = contextNodeList;
    }

    nodeIdList = "";
    if (StringUtils.isNotEmpty(nodesToMove)) {
      // Entries such as Oper-10;Dec -3 become semicolon-separated node IDs; entries with no node
      // are dropped.
      nodeIdList = this.convertList(orderId, nodesToMove);
    }

    tempBeforeAfterNodeId = null;
    tempNodeType = null;
    startRow = null;
    startColumn = null;

    if (StringUtils.isNotEmpty(beforeAfterNode)) {
      try {
        Map orderNodeInformationMap;

        // The anchor is looked up as an Operation node; a missing anchor is logged and leaves its
        // ID, type and cell null.
        orderNodeInformationMap = this.ofdDao.selectNodeInformation(orderId, beforeAfterNode, "Operation", true);
        tempNodeType = (String) orderNodeInformationMap.get("NODE_TYPE");
        tempBeforeAfterNodeId = (String) orderNodeInformationMap.get("NODE_ID");
        startRow = (Number) orderNodeInformationMap.get("NODE_ROW");
        startColumn = (Number) orderNodeInformationMap.get("NODE_COLUMN");
      } catch (final EmptyResultDataAccessException e) {
        logger.debug(e.getMessage(), e);
      }

      if (StringUtils.isNotEmpty(tempBeforeAfterNodeId) && StringUtils.isNotEmpty(nodeIdList)) {
        // indexOf is a substring test on the joined ID list: the anchor may not be one of the
        // moved nodes.
        if (nodeIdList.indexOf(tempBeforeAfterNodeId) > -1) {
          message.raiseError("MFI_14A854F02854582BE0440003BA560E35");
        }
      }

      if (StringUtils.isNotEmpty(tempNodeType)) {
        // Nothing may be placed after a Return node.
        if (tempNodeType.startsWith("Return") && SoluminaUtils.stringEquals(position, "After")) {
          message.raiseError("MFI_151E2229C7D30989E0440003BA560E35");
        }
      }

      if (SoluminaUtils.stringEquals(position, "After")) {
        // After: the start cell is one column right of the anchor.
        startColumn = new Integer(startColumn.intValue() + 1);
      }
    } else {
      // No anchor: the caller's cell is the start.
      startRow = nodeRow;
      startColumn = nodeColumn;
    }

    if (StringUtils.isNotEmpty(nodeIdList)) {
      // now do actual move
      fromNodeIdList = "";
      if (StringUtils.isNotEmpty(copyFromList)) {
        fromNodeIdList = this.convertList(orderId, SoluminaUtils.ltrim(copyFromList, ";"));
      }
      // Nodes are placed first and links are changed afterwards, so the relink reads the new
      // positions.
      this.doMove(orderId, nodeIdList, tempInsertType, startRow, startColumn, moveInterferingNode, fromNodeIdList);

      if (SoluminaUtils.stringEquals(tempLinkAction, "Break")) {
        // Break passes the anchor's ID as the node list, so the anchor's own links are cut; Break
        // and relink cuts the links of the moved nodes instead.
        this.breakMovedNodes(orderId, tempBeforeAfterNodeId, position);
      } else {

        if (SoluminaUtils.stringEquals(tempLinkAction, "Break and relink")) {

          this.breakMovedNodes(orderId, nodeIdList, position);

        }
      }

      if (StringUtils.isNotEmpty(tempBeforeAfterNodeId)) {
        // Relinking runs only with an anchor, a link action of none, relink or do not break, and a
        // linked insert type.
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

    this.ofdNeedsReview.updateNeedsReview(orderId, null);

    // first node stays empty when no nodes were moved

    if (StringUtils.isNotEmpty(nodeIdList)) {
      // The first moved node ID focuses the refresh; it stays empty when nothing moved.
      firstNode = StringUtils.substringBefore(nodeIdList, ";");
    }

    if (!SoluminaUtils.stringEquals(doNotShowOfdTool, "Y")) {
      this.event.refreshOfdOrder(orderId, firstNode, "EDIT");
    }

  }

	@Override
	public boolean isCellOccupied(String orderId, Number row, Number column)
	{
		boolean isCellOccupied = false;
		// True when a node of the order already sits at that row and column.
		isCellOccupied = orderDao.selectOrderNodeExistsAtRowColumn(orderId, row, column);
		return isCellOccupied;
	}

	/**
	 * Places order nodes and then changes their links. As Selected types move the group by one
	 * offset to keep their layout; other types lay the nodes out from nodeRow/nodeColumn. Unlinked
	 * and parallel types lose their links, Sequential Linked is chained in list order and As
	 * Selected copies get their originals' links.
	 */
	@Override
	public void doMove(String orderId, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn, String moveInterferingNode, String copyFromList)
	{
		String insertTypeTemp = insertType;

		Number row = null;
		Number column = null;

		moveInterferingNode = StringUtils.defaultIfEmpty(moveInterferingNode, "Right");

		// An empty insert type behaves as Sequential Linked for placement.
		if (StringUtils.isEmpty(insertType))
		{
			insertTypeTemp = "Sequential Linked";
		}
		String[] nodeIds = parse.parse(nodeIdList, ";", false);

		String originalNodes = null;

		if (StringUtils.isNotEmpty(insertTypeTemp) && insertTypeTemp.startsWith("As Selected"))
		{
			String[] fromNodeIds = new String[0];
			if ((StringUtils.isNotEmpty(copyFromList)))
			{
				originalNodes = copyFromList;
				fromNodeIds = parse.parse(copyFromList, ";", false);
			}
			else
			{
				originalNodes = nodeIdList;
			}
			originalNodes = StringUtils.defaultIfEmpty(originalNodes, "");
			List parseOriginalNodes = parse.parseFcn(originalNodes, ";");
			// The original nodes are joined in the DAO's list format for the limit and detail
			// queries.
			String originalNodesPassed = SoluminaUtils.listToString(parseOriginalNodes);
			Map orderNodeDescritpionMap = ofdDao.selectNodeRowColumnLimits(orderId, originalNodesPassed);
			Number minimumNodeRow = (Number) orderNodeDescritpionMap.get("MIN_NODE_ROW");
			Number minimumNodeColumn = (Number) orderNodeDescritpionMap.get("MIN_NODE_COLUMN");
			
			Number rowDifference = null;
			Number columnDifference = null;
			
			// Offset from the group's minimum cell to the target, e.g. minimum (2,3) and target
			// (5,6) give (3,3), so nodes at (2,3) and (3,4) go to (5,6) and (6,7).
			if (nodeRow != null && minimumNodeRow != null)
			{
				rowDifference = new Double((nodeRow.doubleValue() - minimumNodeRow.doubleValue()));
			}
			if (nodeColumn != null && minimumNodeColumn != null)
			{
				columnDifference = new Double((nodeColumn.doubleValue() - minimumNodeColumn.doubleValue()));
			}
			
			// A zero offset in both directions would move nothing and raises.
			if (((rowDifference == null) || (rowDifference.intValue() == 0)) && ((columnDifference == null) || (columnDifference.intValue() == 0)))
			{
				message.raiseError("MFI_1A339AFB138E177FE0440003BA560E35");
			}

			List nodeDetailsList = ofdWorkOrderDao.selectOrderNodeValues(orderId, originalNodesPassed, true);
			Iterator nodeDetailsIterator = nodeDetailsList.listIterator();
			while (nodeDetailsIterator.hasNext())
			{
				Map nodeDetailsMap = (Map) nodeDetailsIterator.next();
				String tempNodeId = (String) nodeDetailsMap.get("NODE_ID");
				
				Number tempNodeRow = (Number) nodeDetailsMap.get("NODE_ROW");
				Number tempNodeColumn = (Number) nodeDetailsMap.get("NODE_COLUMN");
				
				if (rowDifference != null && tempNodeRow != null)
				{
					row = new Integer((tempNodeRow.intValue() + rowDifference.intValue()));
				}
				if (columnDifference != null && tempNodeColumn != null)
				{
					column = new Integer((tempNodeColumn.intValue() + columnDifference.intValue()));
				}
				boolean cellOccupied = isCellOccupied(orderId, row, column);
				// As Selected (linked) always shifts the target cell; other types shift only when
				// it is occupied.
				if ((cellOccupied) || (SoluminaUtils.stringEquals(insertType, "As Selected")))
				{
					node.shiftNode(orderId, row, column, moveInterferingNode, NumberUtils.INTEGER_ONE, nodeIdList);
				}
				// Copy case: the node at fromNodeIds[j] gives its new cell to nodeIds[j], so the
				// copy list and the new list must line up by index.
				if ((StringUtils.isNotEmpty(copyFromList)))
				{
					boolean exitLoop = false;
					for (int j = 0; j < fromNodeIds.length && !exitLoop; j++)
					{
						String fromNodeId = fromNodeIds[j];
						if (SoluminaUtils.stringEquals(fromNodeId, tempNodeId))
						{
							ofdWorkOrderDao.updateOrderNode(row, column, ContextUtil.getUsername(), orderId, nodeIds[j]);
							exitLoop = true;
						}
					}
				}
				else
				{
					ofdWorkOrderDao.updateOrderNode(row, column, ContextUtil.getUsername(), orderId, tempNodeId);
				}
			}
		}
		else
		{
			for (int i = 0; i < nodeIds.length; i++)
			{
				String tempNodeId = nodeIds[i];
				Map orderNodeDetailsMap = ofdDao.selectOrderNodeInformation(orderId, tempNodeId);
				row = (Number) orderNodeDetailsMap.get("NODE_ROW");
				column = (Number) orderNodeDetailsMap.get("NODE_COLUMN");
				// Parallel stacks rows in one column, e.g. start (4,2) and three nodes give (4,2),
				// (5,2), (6,2).
				if (SoluminaUtils.stringEquals(insertType, "Parallel"))
				{
					if (nodeRow != null)
					{
						row = new Integer((nodeRow.intValue() + i));
					}
					column = nodeColumn;
				}
				else if (SoluminaUtils.stringEquals(insertTypeTemp, "Sequential Unlinked") || (SoluminaUtils.stringEquals(insertTypeTemp, "Sequential Linked")))
				{
					// Sequential types share a row, e.g. (4,2), (4,3), (4,4); any other type keeps
					// each node's current cell.
					row = nodeRow;
					if (nodeColumn != null)
					{
						column = new Integer((nodeColumn.intValue() + i));
					}
				}


				// Occupied targets are pushed one place in moveInterferingNode's direction first.
				boolean cellOccupied = isCellOccupied(orderId, row, column);
				if ((cellOccupied))
				{
					node.shiftNode(orderId, row, column, moveInterferingNode, NumberUtils.INTEGER_ONE, null);
				}
				ofdWorkOrderDao.updateOrderNode(row, column, ContextUtil.getUsername(), orderId, tempNodeId);

			}
		}

		// Types in this list lose their existing links; the test uses insertType as passed, so an
		// empty type is not matched.
		ArrayList insertTypeCollection = new ArrayList();
		insertTypeCollection.add("Sequential Linked");
		insertTypeCollection.add("Sequential Unlinked");
		insertTypeCollection.add("Parallel");
		insertTypeCollection.add("As Selected Unlinked");

		if (insertTypeCollection.contains(insertType))
		{
			for (int i = 0; i < nodeIds.length; i++)
			{
				List orderLinkList = ofdWorkOrderDao.selectLinkIds(orderId, nodeIds[i]);
				Iterator orderLinkIterator = orderLinkList.iterator();
				while (orderLinkIterator.hasNext())
				{
					Map orderLinkMap = (Map) orderLinkIterator.next();
					String linkId = (String) orderLinkMap.get("LINK_ID");
					orderOfdLink.deleteLink(orderId, linkId, StringUtils.upperCase("Move_Copy_Nodes"));
				}
			}
		}
		// Consecutive nodes are chained in list order, e.g. A;B;C gives A to B and B to C.
		if (SoluminaUtils.stringEquals(insertType, "Sequential Linked"))
		{
			for (int i = 1; i < nodeIds.length; i++)
			{
				insertLink(orderId, nodeIds[i - 1], nodeIds[i], row, new Integer((nodeColumn.intValue() + i)), row, new Integer((nodeColumn.intValue() + i + 1)),
						StringUtils.upperCase("Move_Copy_Nodes"));
			}
		}
		else if (SoluminaUtils.stringEquals(insertType, "As Selected") && StringUtils.isNotEmpty(copyFromList))
		{
			// Copied nodes get the links that join their originals.
			copyPasteLinks(orderId, copyFromList, nodeIdList);
		}
	}

	/**
	 * Recreates among the new nodes the links that join the original nodes: fromList and newList
	 * line up by index, and a link is copied only when both its ends are in fromList. E.g. from
	 * A;B and new A2;B2 with a link A to B gives A2 to B2.
	 */
	@Override
	public void copyPasteLinks(String orderId, String fromList, String newList)
	{
		String[] node1 = parse.parse(fromList, ";", true);
		String[] node2 = parse.parse(newList, ";", true);
		List newNodeIdList = parse.parseFcn(fromList, ";");
		String nodeIdList = SoluminaUtils.listToString(newNodeIdList);
		List orderLinkList = ofdWorkOrderDao.selectOrderLinkDescription(orderId, nodeIdList, nodeIdList);
		Iterator orderLinkIterator = orderLinkList.listIterator();
		String predecessorId = null;
		String successorId = null;
		while (orderLinkIterator.hasNext())
		{
			try
			{
				Map orderLinkMap = (Map) orderLinkIterator.next();
				String predecessorNodeId = (String) orderLinkMap.get("PRED_NODE_ID");
				String successorNodeId = (String) orderLinkMap.get("SUCC_NODE_ID");
				boolean flagPredecessorNodeId = false;
				boolean flagSuccessorNodeId = false;
				Iterator newNodeIdIterator = newNodeIdList.listIterator();
				while (newNodeIdIterator.hasNext())
				{
					String nodeId = (String) newNodeIdIterator.next();
					if (SoluminaUtils.stringEquals(nodeId, predecessorNodeId))
					{
						if (flagPredecessorNodeId)
						{
							// A node listed twice makes the mapping ambiguous and throws; this
							// exception is not caught by the catch below and leaves the method.
							throw new IncorrectResultSizeDataAccessException(1);
						}
						flagPredecessorNodeId = true;
					}
					if (SoluminaUtils.stringEquals(nodeId, successorNodeId))
					{
						if (flagSuccessorNodeId)
						{
							throw new IncorrectResultSizeDataAccessException(1);
						}
						flagSuccessorNodeId = true;
					}

				}

				if ((flagPredecessorNodeId) && (flagSuccessorNodeId))
				{
					boolean flag = true;
					for (int i = 0; i < node1.length; i++)
					{
						// The first index holding the predecessor is used.
						if ((flag) && (SoluminaUtils.stringEquals(node1[i], predecessorNodeId)))
						{
							predecessorId = node2[i];
							flag = false;
						}
						if ((SoluminaUtils.stringEquals(node1[i], successorNodeId)))
						{
							successorId = node2[i];
						}
					}
					// The link's predecessor cell is read from the original node and its successor
					// cell from the copy.
					Map orderNodeInformationMap = ofdDao.selectOrderNodeInformation(orderId, predecessorNodeId);
					Number row1 = (Number) orderNodeInformationMap.get("NODE_ROW");
					Number column1 = (Number) orderNodeInformationMap.get("NODE_COLUMN");
					orderNodeInformationMap = ofdDao.selectOrderNodeInformation(orderId, successorId);
					Number row2 = (Number) orderNodeInformationMap.get("NODE_ROW");
					Number column2 = (Number) orderNodeInformationMap.get("NODE_COLUMN");
					insertLink(orderId, predecessorId, successorId, row1, column1, row2, column2, StringUtils.upperCase("Move_Copy_Nodes"));
				}
			}
			catch (EmptyResultDataAccessException exception)
			{
				// A missing node row skips that link and the loop goes on.
				logger.debug(exception.getMessage(), exception);
			}
		}

	}

	/**
	 * Converts entries like Oper-10;Dec -3 into node IDs: the first three characters give the
	 * type, the text after the first hyphen the number.
	 */
	@Override
	public String convertList(String orderId, String nodeNumberList)
	{
		String nodeIdList = "";
		if (StringUtils.isNotEmpty(nodeNumberList))
		{
			String tempNodeNumberList = SoluminaUtils.ltrim(nodeNumberList, ";");
			String node[] = parse.parse(tempNodeNumberList, ";", false);
			int number;
			String type;
			String nodeNumber;

			for (int i = 0; i < node.length; i++)
			{
				number = StringUtils.indexOf(node[i], "-");
				type = StringUtils.substring(node[i], 0, 3);
				nodeNumber = StringUtils.substring(node[i], number + 1);
				try
				{
					// Entries with no matching node are logged and left out, so the result can be
					// shorter than the input.
					Map orderNodeInformationMap = ofdDao.selectNodeInformation(orderId, nodeNumber, type, true);
					String nodeId = (String) orderNodeInformationMap.get("NODE_ID");
					nodeIdList = nodeIdList + ";" + nodeId;

				}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}
			}
		}
		if (StringUtils.isNotEmpty(nodeIdList))
		{
			// Drops the leading separator added by the first append.
			nodeIdList = SoluminaUtils.ltrim(nodeIdList, ";");
		}
		return nodeIdList;
	}

	/**
	 * Deletes the links of the listed nodes on the side given by position; two different DAO
	 * queries pick the links for Before and for any other position.
	 */
	@Override
	public void breakMovedNodes(String orderId, String nodeIdList, String position)
	{
		if (StringUtils.isNotEmpty(nodeIdList))
		{
			if (SoluminaUtils.stringEquals(position, "Before"))
			{
				List linkIdList = ofdWorkOrderDao.selectLinkIdDescription(orderId, nodeIdList);
				ListIterator linkIdListIterator = linkIdList.listIterator();
				while (linkIdListIterator.hasNext())
				{
					Map row = (Map) linkIdListIterator.next();
					String linkId = (String) row.get("LINK_ID");
					orderOfdLink.deleteLink(orderId, linkId, StringUtils.upperCase("Move_Copy_Nodes"));
				}
			}
			else
			{
				List linkIdList = ofdWorkOrderDao.selectLinkIdInformation(orderId, nodeIdList);
				ListIterator linkIdListIterator = linkIdList.listIterator();
				while (linkIdListIterator.hasNext())
				{
					Map row = (Map) linkIdListIterator.next();
					String linkId = (String) row.get("LINK_ID");
					orderOfdLink.deleteLink(orderId, linkId, StringUtils.upperCase("Move_Copy_Nodes"));
				}
			}
		}
	}

	@Override
	public String blockRevStatusChk(String blockId, String status, String planId, Number planVersion, Number planRevision, Number planAlterations)
	{
		// Y when the DAO finds the block with that status in this plan revision, else N.
		String retVal = "N";
		boolean exists = assembleTextDao.selectExistEditmodeStatus(blockId, status, planId, planVersion, planRevision, planAlterations);
		if (exists)
		{
			retVal = "Y";
		}
		return retVal;
	}

	@Override
	public void moveNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String insertType, String linkAction, String position,
			String beforeAfterNode, Number nodeRow, Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList)
	{
		// Passes doNotShowOfdTool as null, so the OFD refresh runs for non-MRO plans.
		moveNodes(planId, planVersion, planRevision, planAlterations, insertType, linkAction, position, beforeAfterNode, nodeRow, nodeColumn,
				moveInterferingNode, calledFrom, nodeNumberList, copyFromList, null);
	}

	/**
	 * this method moves the nodes in the plan.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param insertType
	 * @param linkAction
	 * @param position
	 * @param beforeAfterNode
	 * @param nodeRow
	 * @param nodeColumn
	 * @param moveInterferingNode
	 * @param calledFrom
	 * @param nodeNumberList
	 * @param copyFromList
	 * @param doNotShowOfdTool
	 */
	public void moveNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String insertType,
			String linkAction, String position, String beforeAfterNode, Number nodeRow, Number nodeColumn,
			String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList, String doNotShowOfdTool)
	{
		// Plan counterpart of the order moveNodes: only MOVE_NODES callers get the authoring
		// check, and a plan update is started in all cases before any node is read.
		if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes")))
			isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations,
							StringUtils.upperCase("EditModes.EDIT_PL"));

		Number planUpdateNumber = startPlanUpdate(planId, "0", "PART", "0", "0", "0", planVersion, planRevision, planAlterations,
						null, null, null, null, null);

		// Each listed operation is placed first with MOVE_NODES, which skips the per-operation
		// needs-review update; it is done once at the end.
		if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Insert_Oper")))
		{
			String vgOperList = ContextUtil.getUser().getContext().getPlanOfdOperList();
			List fcnOperList = parse.parseFcn(vgOperList, ";");
			if (!fcnOperList.isEmpty())
			{
				for (Iterator fcnOperListIter = fcnOperList.iterator(); fcnOperListIter.hasNext();)
				{
					String nextOper = (String) fcnOperListIter.next();
					// the operation number follows the first "-"
					String operationNumber = StringUtils.substring(nextOper, StringUtils.indexOf(nextOper, "-") + 1);
					moveOperationToOfd(planId, planVersion, planRevision, planAlterations, planUpdateNumber, operationNumber,
									StringUtils.upperCase("Move_Nodes"));
				}
			}
		}

		// Same link-action mapping as in the work-order moveNodes.
		String tempLinkAction = null;
		if (StringUtils.isEmpty(linkAction))
		{
			tempLinkAction = null;
		}
		else
		{
			if (SoluminaUtils.stringEquals(linkAction, "Break existing node links"))
			{
				tempLinkAction = "Break";
			}
			else
			{
				if (SoluminaUtils.stringEquals(linkAction, "Do not break existing links"))
				{
					tempLinkAction = "Do not break";
				}
				else
				{
					tempLinkAction = "Break and relink";
				}
			}
		}
		String tempInsertType = null;
		if (SoluminaUtils.stringEquals(insertType, "Relatively Position to themself and Linked"))
		{
			tempInsertType = "As Selected";
		}
		else
		{
			if (SoluminaUtils.stringEquals(insertType, "Relatively Position to themself and Unlinked"))
			{
				tempInsertType = "As Selected Unlinked";
			}
			else
			{
				// Sequential Linked is the default only when no insert type was passed.
				tempInsertType = "Sequential Linked";
				if (StringUtils.isNotEmpty(insertType))
					tempInsertType = insertType;
			}
		}
		if (SoluminaUtils.stringEquals(tempLinkAction, "Break and relink")
						&& StringUtils.isNotEmpty(tempInsertType)
						&& (!SoluminaUtils.stringEquals(tempInsertType, "Sequential Linked"))
						&& (!SoluminaUtils.stringEquals(tempInsertType, "Parallel"))
						&& (!SoluminaUtils.stringEquals(tempInsertType, "As Selected")))
		{
			message.raiseError("MFI_B46F74C6B28745C787E1F4A3BFF13D17");
		}

		String nodesToMove = null;
		if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes")))
		{
			nodesToMove = nodeNumberList;
		}
		else
		{
			// Non-MOVE_NODES callers move the plan operation list from the user context.
			nodesToMove = ContextUtil.getUser().getContext().getPlanOfdOperList();
		}
		String nodeIdList = "";
		if (StringUtils.isNotEmpty(nodesToMove))
		{
			nodeIdList = convertList(planId, planUpdateNumber, nodesToMove);
		}
		String beforeAfterNodeId = null;
		// The anchor is always looked up as an Operation node.
		String nodeType = "Operation";
		Number startRow = null;
		Number startColumn = null;
		if (StringUtils.isNotEmpty(beforeAfterNode))
		{
			Map planNodeInformationMap = null;
			try
			{
				planNodeInformationMap = ofdInsertOperationsDao.selectPlanNodeInformation(planId, planUpdateNumber,
								beforeAfterNode, nodeType);
				beforeAfterNodeId = (String) planNodeInformationMap.get("NODE_ID");
				startRow = (Number) planNodeInformationMap.get("NODE_ROW");
				startColumn = (Number) planNodeInformationMap.get("NODE_COLUMN");
			}
			catch (EmptyResultDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}

			// Copy_Nodes: for each node linked from the anchor, a Return type triggers an end-node
			// count over the new and original lists; more than one end node raises.
			if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Copy_Nodes")))
			{
				List planLinkNodeList = ofdInsertOperationsDao.selectPlanLinkNode(planId, planUpdateNumber, beforeAfterNodeId);
				for (ListIterator planLinkNodeIterator = planLinkNodeList.listIterator(); planLinkNodeIterator.hasNext();)
				{
					Map planLinkNodeMap = (Map) planLinkNodeIterator.next();
					String tempNodeType = (String) planLinkNodeMap.get("NODE_TYPE");
					if (StringUtils.isNotEmpty(tempNodeType)
									&& StringUtils.upperCase(tempNodeType).startsWith(StringUtils.upperCase("Return")))
					{
						String oldNodeIdList = convertList(planId, planUpdateNumber, copyFromList);
						int endNodeCount = ofdInsertOperationsDao.selectEndNodeCount(planId, planUpdateNumber, tempNodeType,
										nodeIdList, oldNodeIdList);
						if (endNodeCount > 1)
						{
							message.raiseError("MFI_3E6BACCE91391D0CE0440003BA041A64");
						}
					}
				}
			}

			if (StringUtils.isNotEmpty(beforeAfterNodeId) && StringUtils.isNotEmpty(nodeIdList))
			{
				if (nodeIdList.indexOf(beforeAfterNodeId) > -1)
				{
					message.raiseError("MFI_14A854F02854582BE0440003BA560E35");
				}
			}

			if (SoluminaUtils.stringEquals(nodeType, "Return"))
			{
				if (SoluminaUtils.stringEquals(position, "After"))
				{
					message.raiseError("MFI_151E2229C7D30989E0440003BA560E35");
				}
			}

			if (SoluminaUtils.stringEquals(position, "After"))
			{
				// After: the start cell is one column right of the anchor.
				startColumn = new Integer(startColumn.intValue() + 1);
			}
		}
		else
		{
			startRow = nodeRow;
			startColumn = nodeColumn;
		}

		if (StringUtils.isNotEmpty(nodeIdList))
		{
			// Stays null without a copy list; doMove turns it into an empty string.
			String fromNodeIdList = null;
			if (StringUtils.isNotEmpty(copyFromList))
			{
				fromNodeIdList = convertList(planId, planUpdateNumber, SoluminaUtils.ltrim(copyFromList, ";"));
			}
			doMove(planId, planVersion, planRevision, planAlterations, planUpdateNumber, nodeIdList, tempInsertType,
							startRow, startColumn, moveInterferingNode, fromNodeIdList);
			if (SoluminaUtils.stringEquals(tempLinkAction, "Break"))
			{
				breakMovedNodes(planId, planVersion, planRevision, planAlterations, planUpdateNumber, beforeAfterNodeId, position);
			}
			else
			{
				if (SoluminaUtils.stringEquals(tempLinkAction, "Break and relink"))
				{
					breakMovedNodes(planId, planVersion, planRevision, planAlterations, planUpdateNumber, nodeIdList, position);
				}
			}

			if (StringUtils.isNotEmpty(beforeAfterNodeId))
			{
				if (StringUtils.isEmpty(tempLinkAction) || SoluminaUtils.stringEquals(tempLinkAction, "Break and relink")
								|| SoluminaUtils.stringEquals(tempLinkAction, "Do not break"))
				{
					if (SoluminaUtils.stringEquals(tempInsertType, "Sequential Linked")
									|| SoluminaUtils.stringEquals(tempInsertType, "Parallel")
									|| SoluminaUtils.stringEquals(tempInsertType, "As Selected"))
					{
						relinkMovedNodes(planId, planVersion, planRevision, planAlterations, planUpdateNumber, beforeAfterNodeId,
										nodeIdList, position, tempInsertType, tempLinkAction);
					}
				}
			}
		}

		// Needs review is refreshed once for the whole move.
		updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, "Y");

		String firstNode = "";
		if (StringUtils.isNotEmpty(nodeIdList))
		{
			firstNode = StringUtils.substringBefore(nodeIdList, ";");
		}

		// MRO plans, or callers asking to hide the OFD, get only a tool refresh.
		String isPlanMro = isPlanMro(planId, planVersion, planRevision, planAlterations);
		if (SoluminaUtils.stringEquals(isPlanMro, "N") && !SoluminaUtils.stringEquals(doNotShowOfdTool, "Y"))
		{
			event.refreshPrePlanningInstruction(planId, planVersion, planRevision, planAlterations);
			event.refreshPlanOfd(planId, planVersion, planRevision, planAlterations, firstNode, "EDIT");
		}
		else
		{
			event.refreshTool();
		}
	}

	/**
	 * this method converts a node list to node id list
	 * 
	 * @param planId
	 * @param planUpdateNumber
	 * @param nodeNumberList
	 */
	@Override
	public String convertList(String planId, Number planUpdateNumber, String nodeNumberList)
	{
		// Plan counterpart of the order convertList; the node type is matched as a prefix pattern,
		// e.g. Ope%.
		String type = null;
		String nodeNumber = null;
		int number = 0;
		String nodeId = "";
		String nodeIdList = "";
		if (StringUtils.isNotEmpty(nodeNumberList))
		{
			String tempNodeNumberList = SoluminaUtils.ltrim(nodeNumberList, ";");
			String[] node = parse.parse(tempNodeNumberList, ";", false);
			for (int i = 0; i < node.length; i++)
			{
				number = StringUtils.indexOf(node[i], "-");
				type = StringUtils.substring(node[i], 0, 3);
				nodeNumber = StringUtils.substring(node[i], number + 1);
				try
				{
					// Missing nodes are logged and skipped.
					nodeId = ofdInsertOperationsDao.selectNodeId(planId, planUpdateNumber, nodeNumber, type + "%");
					nodeIdList = nodeIdList + ";" + nodeId;
				}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}
			}
		}
		if (StringUtils.isNotEmpty(nodeIdList))
			nodeIdList = SoluminaUtils.ltrim(nodeIdList, ";");
		return nodeIdList;
	}

	/**
	 * this method moves and reorder the nodes if required like sequential linked , sequential unlinked , parallel moves and as
	 * selected to new location selected.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param planUpdateNumber
	 * @param nodeIdList
	 * @param insertType
	 * @param nodeRow
	 * @param nodeColumn
	 * @param moveInterferingNode
	 * @param copyFromList
	 */
	@Override
	public void doMove(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber,
			String nodeIdList, String insertType, Number nodeRow, Number nodeColumn, String moveInterferingNode, String copyFromList)
	{
		// Plan counterpart of the order doMove; the empty-type default is applied up front, so it
		// also reaches the link deletion list below.
		Number row = null;
		Number column = null;
		moveInterferingNode = StringUtils.defaultIfEmpty(moveInterferingNode, "Right");
		String insertTypeTemp = StringUtils.defaultIfEmpty(insertType, "Sequential Linked");
		nodeIdList = StringUtils.defaultIfEmpty(nodeIdList, "");
		copyFromList = StringUtils.defaultIfEmpty(copyFromList, "");
		String[] nodeIds = parse.parse(nodeIdList, ";", false);
		if (insertTypeTemp.startsWith("As Selected"))
		{
			String orignalNodes = null;
			String[] fromNodes = null;

			if (StringUtils.isNotEmpty(copyFromList))
			{
				orignalNodes = copyFromList;
				fromNodes = parse.parse(copyFromList, ";", false);
			}
			else
			{
				orignalNodes = nodeIdList;
			}

			List originalNodeList = parse.parseFcn(orignalNodes, ";");
			String tempOriginalNodeList = SoluminaUtils.listToString(originalNodeList);
			Map minimumNodeRowAndColumn = ofdInsertOperationsDao.selectPlanNodeDescription(planId, planUpdateNumber,
							tempOriginalNodeList);
			Number minimumNodeRow = (Number) minimumNodeRowAndColumn.get("NODE_ROW");
			Number minimumNodeColumn = (Number) minimumNodeRowAndColumn.get("NODE_COLUMN");
			// Prepare to calculate delta, if the given row and minimum row has value (send null
			// when doesn't have difference)
			Number deltaRow = null;
			if (nodeRow != null && minimumNodeRow != null)
			{
				// Offset from the group's minimum cell to the target, e.g. minimum (1,1) and
				// target (4,1) give offsets 3 and 0.
				deltaRow = new Double(nodeRow.doubleValue() - minimumNodeRow.doubleValue());
			}
			// Prepare to calculate delta, if the given column and minimum column has value (send
			// null when doesn't have difference)
			Number deltaColumn = null;
			if (nodeColumn != null && minimumNodeColumn != null)
			{
				deltaColumn = new Double(nodeColumn.doubleValue() - minimumNodeColumn.doubleValue());
			}
			// No movement in either direction raises.
			if (((deltaRow == null) || (deltaRow.intValue() == 0))
							&& ((deltaColumn == null) || (deltaColumn.intValue() == 0)))
			{
				message.raiseError("MFI_1A339AFB138E177FE0440003BA560E35");
			}

			List nodeDetailsList = ofdInsertOperationsDao.selectNodeDetails(planId, planUpdateNumber, tempOriginalNodeList);
			for (ListIterator nodeDetailsIterator = nodeDetailsList.listIterator(); nodeDetailsIterator.hasNext();)
			{
				Map nodeDetailsMap = (Map) nodeDetailsIterator.next();
				String tempNodeId = (String) nodeDetailsMap.get("NODE_ID");
				Number tempNodeRow = (Number) nodeDetailsMap.get("NODE_ROW");
				Number tempNodeColumn = (Number) nodeDetailsMap.get("NODE_COLUMN");
				if (deltaRow != null)
					row = new Integer(tempNodeRow.intValue() + deltaRow.intValue());
				if (deltaColumn != null)
					column = new Integer(tempNodeColumn.intValue() + deltaColumn.intValue());
				boolean cellOccupied = isCellOccupied(planId, planUpdateNumber, row, column);

				// As Selected always shifts the target cell first; As Selected Unlinked shifts
				// only when the cell is occupied.
				if (cellOccupied || SoluminaUtils.stringEquals(insertType, "As Selected"))
				{
					shiftNode(planId, planUpdateNumber, row, column, moveInterferingNode, NumberUtils.INTEGER_ONE, nodeIdList);
				}
				boolean stopLoop = false;
				if (StringUtils.isNotEmpty(copyFromList))
				{
					// the copied node takes the place of its source node
					for (int j = 0; j < fromNodes.length && !stopLoop; j++)
					{
						// The copy at index j takes the cell computed for its source node.
						if (SoluminaUtils.stringEquals(fromNodes[j], tempNodeId))
						{
							planOfdDao.updatePlanNode(row, column, planId, planUpdateNumber, nodeIds[j]);
							stopLoop = true;
						}
					}
				}
				else
				{
					planOfdDao.updatePlanNode(row, column, planId, planUpdateNumber, tempNodeId);
				}
			}
		}
		else
		{
			for (int i = 0; i < nodeIds.length; i++)
			{
				Map planNodeDetailsMap = ofdInsertOperationsDao.selectPlanNodeDetail(planId, planUpdateNumber, nodeIds[i]);
				String tempNodeId = (String) planNodeDetailsMap.get("NODE_ID");
				row = (Number) planNodeDetailsMap.get("NODE_ROW");
				column = (Number) planNodeDetailsMap.get("NODE_COLUMN");
				// Parallel: rows nodeRow+i in one column; the Sequential prefix covers both linked
				// and unlinked layouts on one row.
				if (SoluminaUtils.stringEquals(insertTypeTemp, "Parallel"))
				{
					if (nodeRow != null)
					{
						row = new Integer(nodeRow.intValue() + i);
					}
					column = nodeColumn;
				}
				else
				{
					if (insertTypeTemp.startsWith("Sequential"))
					{
						row = nodeRow;
						if (nodeColumn != null)
							column = new Integer(nodeColumn.intValue() + i);
					}
				}
				boolean cellOccupied = isCellOccupied(planId, planUpdateNumber, row, column);
				if (cellOccupied)
				{
					// Shifts one place with no node list, which the shift turns into x.
					shiftNode(planId, planUpdateNumber, row, column, moveInterferingNode, NumberUtils.INTEGER_ONE);
				}
				planOfdDao.updatePlanNode(row, column, planId, planUpdateNumber, tempNodeId);
			}
		}

		ArrayList insertTypeCollection = new ArrayList();
		insertTypeCollection.add("Sequential Linked");
		insertTypeCollection.add("Sequential Unlinked");
		insertTypeCollection.add("Parallel");
		insertTypeCollection.add("As Selected Unlinked");
		// Uses the defaulted type, so an empty insert type counts as Sequential Linked here and
		// its links are deleted.
		if (insertTypeCollection.contains(insertTypeTemp))
		{
			for (int i = 0; i < nodeIds.length; i++)
			{
				List planLinkList = ofdInsertOperationsDao.selectLinkIds(planId, planUpdateNumber, nodeIds[i]);
				for (ListIterator planLinkIterator = planLinkList.listIterator(); planLinkIterator.hasNext();)
				{
					Map planLinkMap = (Map) planLinkIterator.next();
					String linkId = (String) planLinkMap.get("LINK_ID");
					// MOVE_COPY_NODES skips the authoring check and the needs-review refresh, but
					// each deletion still starts a plan update and runs the PLM check.
					deleteLink(planId, planVersion, planRevision, planAlterations, linkId,
									StringUtils.upperCase("Move_Copy_Nodes"));
				}
			}
		}

		// Chaining compares the type as passed, so only an explicit Sequential Linked gets A to B,
		// B to C links.
		if (SoluminaUtils.stringEquals(insertType, "Sequential Linked"))
		{
			for (int i = 1; i < nodeIds.length; i++)
			{
				insertLink(planId, planVersion, planRevision, planAlterations, nodeIds[i - 1], nodeIds[i], row,
								new Integer(nodeColumn.intValue() + i), row, new Integer(nodeColumn.intValue() + i + 1), "Y",
								StringUtils.upperCase("Move_Copy_Nodes"));
			}
		}
		else
		{
			if (SoluminaUtils.stringEquals(insertTypeTemp, "As Selected") && StringUtils.isNotEmpty(copyFromList))
			{
				// Copied nodes get the links joining their originals.
				copyPasteLinks(planId, planVersion, planRevision, planAlterations, planUpdateNumber, copyFromList, nodeIdList);
			}
		}
	}

	/**
	 * this method breaks the nodes links from existing plan.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param planUpdateNumber
	 * @param nodeIdList
	 * @param position
	 */
	@Override
	public void breakMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number planUpdateNumber, String nodeIdList, String position)
	{
		// An empty list means nothing to break; Before and other positions select their links
		// through two different DAO queries.
		if (StringUtils.isNotEmpty(nodeIdList))
		{
			if (SoluminaUtils.stringEquals(position, "Before"))
			{
				List linkIdList = ofdInsertOperationsDao.selectLinkIdDescription(planId, planUpdateNumber, nodeIdList);
				for (ListIterator linkIdListIterator = linkIdList.listIterator(); linkIdListIterator.hasNext();)
				{
					Map row = (Map) linkIdListIterator.next();
					String linkId = (String) row.get("LINK_ID");
					deleteLink(planId, planVersion, planRevision, planAlterations, linkId,
									StringUtils.upperCase("Move_Copy_Nodes"));
				}
			}
			else
			{
				List linkIdList = ofdInsertOperationsDao.selectLinkIdInformation(planId, planUpdateNumber, nodeIdList);
				for (ListIterator linkIdListIterator = linkIdList.listIterator(); linkIdListIterator.hasNext();)
				{
					Map row = (Map) linkIdListIterator.next();
					String linkId = (String) row.get("LINK_ID");
					deleteLink(planId, planVersion, planRevision, planAlterations, linkId,
									StringUtils.upperCase("Move_Copy_Nodes"));
				}
			}
		}
	}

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
    // The anchor's cell is used for every link that starts or ends at the anchor.
    Number nodeRowTemp = (Number) planDetailsMap.get("NODE_ROW");
    Number nodeColumnTemp = (Number) planDetailsMap.get("NODE_COLUMN");
    String nodeType = null;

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
          nodeType = (String) planLinkNodeMap.get("NODE_TYPE");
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
                  // Parallel: the first ID of the list, e.g. N1;N2 gives N1, is the Return node
                  // looked up.
                  int semiColonIndex = nodeIdList.indexOf(";");
                  firstNode = semiColonIndex < 0 ? nodeIdList : StringUtils.substring(nodeIdList, 0, semiColonIndex);
                }

                // Throws EmptyResultDataAccessException when no matching Return node exists, which
                // the catch below treats as no link to add.
                Map firstPlanNodeDetails = ofdInsertOperationsDao.selectFirstPlanNodeDetails(planId, planUpdateNumber, "Return", firstNode);

                firstNodeRow = (Number) firstPlanNodeDetails.get("NODE_ROW");
                firstNodeColumn = (Number) firstPlanNodeDetails.get("NODE_COLUMN");
              }
              else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked") ||
                  SoluminaUtils.stringEquals(insertType, "As Selected")) {

                List firstPlanNodeInformationList = ofdInsertOperationsDao.selectFirstPlanNodeInformation(planId, planUpdateNumber, "Return", nodeIdList);
                ListIterator iterator = firstPlanNodeInformationList.listIterator();

                if (iterator.hasNext()) {
                  Map row = (Map) iterator.next();
                  firstNode = (String) row.get("NODE_ID");
                  firstNodeRow = (Number) row.get("NODE_ROW");
                  firstNodeColumn = (Number) row.get("NODE_COLUMN");
                }
              }

              // One link from the Return node to the former successor; continue then skips the
              // regular reattachment for this link.
              insertLink(planId, planVersion, planRevision, planAlterations, firstNode, nodeId, firstNodeRow, firstNodeColumn, nodeRow, nodeColumn, "Y",
                  StringUtils.upperCase("Move_Copy_Nodes"));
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
            // Parallel: every node the DAO returns for the selection links to the former
            // successor.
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
            // Sequential and As Selected: only selected nodes without a successor link to the
            // former successor.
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
        if (SoluminaUtils.stringEquals(insertType, "Sequential Linked") ||
            SoluminaUtils.stringEquals(insertType, "As Selected")) {
          // Sequential and As Selected link the anchor to the nodes the DAO returns for the
          // selection.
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
            // Each former predecessor is linked to the selected nodes the DAO returns.
            List planNodeDetailsList = ofdInsertOperationsDao.selectPlanNodeDetails(planId, planUpdateNumber, nodeIdList, "Return");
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
          insertLink(planId, planVersion, planRevision, planAlterations, tempNodeId, beforeAfterNodeId, nodeRowTemp, nodeColumnTemp, nodeRowTemp, nodeColumnTemp,
              "Y", StringUtils.upperCase("Move_Copy_Nodes"));
        }
      }
      else if (SoluminaUtils.stringEquals(insertType, "Sequential Linked") ||
          SoluminaUtils.stringEquals(insertType, "As Selected")) {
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
    boolean isCellOccupied = false;

    try {
      // selectPlanNodeExists throws when no node is found; any exception, not only an empty
      // result, is taken as a free cell.
      ofdInsertOperationsDao.selectPlanNodeExists(planId, planUpdateNumber, column, row);
      // A node was found on the cell
      isCellOccupied = true;
    }
    catch (Exception exception) {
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
    // Plan counterpart of the order copyPasteLinks: links among the originals are recreated among
    // the copies matched by index.
    boolean flagPredecessorNodeId;
    boolean flagSuccessorNodeId;

    // Connect links according to the corresponding links among the copied nodes
    String[] node1 = parse.parse(newFromList, ";", true);
    String[] node2 = parse.parse(newList, ";", true);

    List newNodeList = parse.parseFcn(newFromList, ";");
    String nodeIdList = SoluminaUtils.listToString(newNodeList);

    List planLinkList = ofdInsertOperationsDao.selectPlanLink(planId, planUpdateNumber, nodeIdList, nodeIdList);
    ListIterator planLinkIterator = planLinkList.listIterator();
    String predecessorId = null;
    String successorId = null;

    while (planLinkIterator.hasNext()) {
      try {
        Map planLinkMap = (Map) planLinkIterator.next();
        String predecessorNodeId = (String) planLinkMap.get("PRED_NODE_ID");
        String successorNodeId = (String) planLinkMap.get("SUCC_NODE_ID");

        flagPredecessorNodeId = false;
        flagSuccessorNodeId = false;

        ListIterator nodeIterator = newNodeList.listIterator();

        while (nodeIterator.hasNext()) {
          String nodeId = (String) nodeIterator.next();

          if (SoluminaUtils.stringEquals(nodeId, predecessorNodeId)) {
            if (flagPredecessorNodeId) {
              // A node listed twice throws IncorrectResultSizeDataAccessException, which is not
              // caught below.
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
            if (flag && SoluminaUtils.stringEquals(node1[i], predecessorNodeId)) {
              predecessorId = node2[i];
              flag = false;
            }

            if (SoluminaUtils.stringEquals(node1[i], successorNodeId)) {
              successorId = node2[i];
            }
          }

          // Predecessor cell from the original, successor cell from the copy.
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
    // Insert and delete use different message keys; the comparison ignores case, so the lower-case
    // insert passed by insertLink matches.
    if (isPlmNumberExists(plmNumberLevel, planId, planVersion, planRevision, planAlterations, operationKey, operationNumber, stepKey)) {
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
    // Level names are compared exactly: PLAN, OPER_NO, OPER_KEY and Step; any other level answers
    // false. The if blocks are independent, but at most one level name can match.
    boolean plmNumberexists = false;

    if (StringUtils.equals(plmNumberLevel, "PLAN")) {
      plmNumberexists = planDao.selectPlanPlmNumberExists(planId, planVersion, planRevision, planAlterations);
    }

    if (StringUtils.equals(plmNumberLevel, "OPER_NO")) {
      plmNumberexists = operationDao.selectOperationPlmNumberExists(planId, planVersion, planRevision, planAlterations, operationNumber);
    }

    if (StringUtils.equals(plmNumberLevel, "OPER_KEY")) {
      plmNumberexists = operationDao.selectOperationPlmNumberExists(planId, planVersion, planRevision, planAlterations, operationKey);
    }

    if (StringUtils.equals(plmNumberLevel, "Step")) {
      plmNumberexists = stepDao.selectStepPlmNumberExists(planId, planVersion, planRevision, planAlterations, operationKey, stepKey);
    }

    return plmNumberexists;
  }

    /**
     * Adds one plan link after checks. Order: authoring check unless MOVE_COPY_NODES, plan update
     * start, display-sequence check for links, link validity check unless doCheck is N, PLM check,
     * insert, then needs review with the successor node unless MOVE_COPY_NODES, and a tool refresh
     * for LINKS_TAB callers.
     */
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

        // A null or empty doCheck means the check runs.
        doCheck = StringUtils.defaultIfEmpty(doCheck, "Y");

        // Run the link checks to validate the link.
        if (SoluminaUtils.stringEquals(doCheck, "Y")) {
            boolean valid = checkLinkValid(planId, planVersion, planRevision, planAlterations,
                    planUpdateNumber, predecessorNodeId, successcorNodeId, null);

            // checkLinkValid in this class returns true or raises its own error, so this raise
            // covers a false answer only.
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

        // Stored under the update number just started, with both end cells.
        planOfdDao.insertPlanLink(planId, planUpdateNumber, predecessorNodeId, successcorNodeId,
                predecessorNodeRow, predecessorNodeColumn, successorNodeRow, successorNodeColumn);

        if (!SoluminaUtils.stringEquals(calledFrom,
                StringUtils.upperCase("Move_Copy_Nodes"))) {
            // The successor node is passed to the verify.
            updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations,
                    "Y", successcorNodeId);
        }

        if (SoluminaUtils.stringEquals(calledFrom,
                StringUtils.upperCase("Links_Tab"))) {
            event.refreshTool();
        }
    }

    /**
     * Deletes one plan link; MOVE_COPY_NODES callers skip the authoring check and the needs-review
     * refresh, but the plan update and PLM check always run.
     */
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
        // Starts with N, so the moved-link exemptions in the full check never apply.
        String[] moveLinkProcCalled = new String[1];
        moveLinkProcCalled[0] = "N";
        return checkLinkValid(planId, planVersion, planRevision, planAlterations, planUpdateNumber,
                predecessorNodeId, successorNodeId, linkId, moveLinkProcCalled);
    }

    /**
     * Raises on the first broken rule: self links, duplicates, decision to decision, a decision
     * feeding a node already a successor, an operation with a link feeding a decision,
     * auto-complete and auto-start conflicts, Return predecessors, second links around Return
     * nodes, and a Return fed by the operation it returns to. When moveLinkProcCalled[0] is Y and
     * the found link is linkId, the moved link is not counted against itself. Node types compare
     * exactly.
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

        if (linkIdX) {
            message.raiseError("MFI_53486");
        }

        // Check if decision node is linking to another decision node
        if (SoluminaUtils.stringEquals("Decision", predecessorNodeType)) {
            if (SoluminaUtils.stringEquals("Decision", successorNodeType)) {
                message.raiseError("MFI_55453");
            }

            // Check if decision node is already linked to another operation
            if (SoluminaUtils.stringEquals("Operation", successorNodeType)) {
                // A decision may only feed an operation that is not yet the successor of any link.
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
                // An existing link from the operation blocks the decision unless it is the link
                // being moved.
                linkIdTemp = planOfdDao.selectLinkId(planId, planUpdateNumber, predecessorNodeId);

                if (!SoluminaUtils.stringEquals(moveLinkProcCalled[0], "Y")
                        || !SoluminaUtils.stringEquals(linkIdTemp, linkId)) {
                    message.raiseError("MFI_55456");
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

            List autoComplete = planOfdDao.selectAutoFlags(planId, planVersion, planRevision,
                    planAlterations, predecessorNodeId);

            ListIterator autoCompleteIterator = autoComplete.listIterator();

            if (autoCompleteIterator.hasNext()) {
                Map row = (Map) autoCompleteIterator.next();
                autoCompleteFlag = (String) row.get("AUTO_COMPLETE_FLAG");
            }

            // An auto-complete operation may not feed a decision; a missing flag counts as N.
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

            List autoCompleteFlagList = planOfdDao.selectAutoFlags(planId, planVersion,
                    planRevision, planAlterations, predecessorNodeId);

            ListIterator autoCompleteFlagIterator = autoCompleteFlagList.listIterator();

            if (autoCompleteFlagIterator.hasNext()) {
                Map row = (Map) autoCompleteFlagIterator.next();
                autoCompleteFlag = (String) row.get("AUTO_COMPLETE_FLAG");
            }

            // An auto-complete predecessor and an auto-start successor may not be joined.
            if (SoluminaUtils.stringEquals("Y",
                    StringUtils.defaultIfEmpty(autoCompleteFlag, "N"))) {
                List autoStartFlag = planOfdDao.selectAutoFlags(planId, planVersion, planRevision,
                        planAlterations, successorNodeId);

                ListIterator autoStartFlagIterator = autoStartFlag.listIterator();

                if (autoStartFlagIterator.hasNext()) {
                    Map row = (Map) autoStartFlagIterator.next();
                    autoStart = (String) row.get("AUTO_START_FLAG");
                }

                if (SoluminaUtils.stringEquals("Y", autoStart)) {
                    message.raiseError("MFI_55477");
                }
            }
        }

        // If predecessor node is a return node
        if (SoluminaUtils.stringEquals("Return", predecessorNodeType)) {
            // A Return node can never be a predecessor.
            message.raiseError("FND28_3");
        }

        String nodeType = StringUtils.EMPTY;

        // Check if there is more than 1 link for the predecessor node since return
        // operations can only have 1 link
        if (SoluminaUtils.stringEquals(predecessorNodeType, "Operation")) {
            try {
                // Exactly one existing link: raises when the new successor or that link's node is
                // a Return node, unless it is the link being moved.
                Map linkIdAndNodeTypeMap = planOfdDao.selectLinkIdAndNodeType(planId, planUpdateNumber,
                        predecessorNodeId);

                linkIdTemp = (String) linkIdAndNodeTypeMap.get("LINK_ID");
                nodeType = (String) linkIdAndNodeTypeMap.get("NODE_TYPE");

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
                // A Return node may have only one incoming link; one existing link raises unless
                // it is the one being moved, more than one always raises.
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

            // E.g. a Return node that returns to operation key 12 may not be fed by the node of
            // operation 12; the predecessor key must be non-null when a return key exists.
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
        return planOfdDao.selectNodeType(planId, planUpdateNumber, nodeId);
    }

    /**
     * Checks that a diagram edit is allowed by the display sequence of the order (orderId given)
     * or else the plan. Link calls pass unless the sequence is Auto Parallel; every other caller
     * needs Flow Diagram. Return node callers are also refused when operation overlap is on.
     */
    @Override
    public void validateDisplaySequence(String planId, Number planUpdateNumber, String orderId, String calledFrom) {

        String displaySequence = null;
        String planOrOrder = null;

        // Check if the order id is populated to determine if it originated from a plan
        // or a work order.
        if (StringUtils.isNotEmpty(orderId)) {
            displaySequence = orderDao.selectDisplaySequence(orderId);
            planOrOrder = "Work Order";

            // The caller text compared is "Return node".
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
            // The first description row must exist; an empty list fails at get(0).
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
            // Precedence groups the test as (not Flow Diagram and not Link) or (Link and Auto
            // Parallel): e.g. Link with Execution Order passes, Return node with Execution Order
            // raises.
            message.raiseError("MFI_DE14DD5DA1444A269F3123BB326D33CC", planOrOrder);
        }
    }

	/**
	 * Order counterpart of the plan sequence placement, plus node-status rules, serial nodes for
	 * new nodes and MRO handling. A null sequence means 0; nodes go to column sequence+1 below
	 * same-sequence siblings, and non-zero sequences link to the nearest lower and higher sequence
	 * nodes, except on MRO orders shown in Execution Order, where gaps are closed at the end
	 * instead.
	 */
	@Override
	public void moveOperWithSeqNumberToOfd(String orderId, String operationNumber,
			String calledFrom, Number sequenceNumber, String nodeId,
			Number moveToRowNumber)
	{
		// Initialize the node position variables
		Number rowNumber = 1;
		Number columnNumber = 1;
		Number nodesColumnNumber = 1;
		Number nodesRowNumber = 1;
		Number highNodeColumn = null;
		Number highNodeRow = null;
		String highNodeId = null;
		Number lowNodeColumn = null;
		Number lowNodeRow = null;
		String lowNodeId = null;
		String nodeStatus = null;
		if (sequenceNumber == null)
		{
			sequenceNumber = 0;
		}
		validateSwimLaneSequenceNumber(sequenceNumber);
		if (SoluminaUtils.stringEquals(calledFrom, "Move")
				&& moveToRowNumber != null)
		{
			rowNumber = moveToRowNumber;
		}
		// get the operation primary key
		Number operationKey = widOfdDao.selectOperationKey(orderId, -1,
				operationNumber);
		// Caller flags are computed once; calledFrom can change to OPER_INS below, which these
		// flags do not follow.
		boolean isCalledFromMROOrderCreate = SoluminaUtils.stringEquals(
				calledFrom, "MROOrder Create");
		boolean isCalledFromIncluded = SoluminaUtils.stringEquals(calledFrom,
				"INCLUDED");
		boolean isCalledFromExcluded = SoluminaUtils.stringEquals(calledFrom,
				"EXCLUDED");
		boolean isCalledFromPropagate = SoluminaUtils.stringEquals(calledFrom,
				"propagate");
		// A free-cell search is wanted only for sequence 0 when inserting or updating.
		boolean getFreeCell = (SoluminaUtils.stringEquals(calledFrom,
				"OPER_INS") || SoluminaUtils.stringEquals(calledFrom, "Update"))
				&& sequenceNumber.doubleValue() == 0;
		// if called from somewhere other than Operation insert
		if (StringUtils.isNotEmpty(calledFrom)
				&& !SoluminaUtils.stringEquals(calledFrom, "OPER_INS"))
		{
			// call 'Select node information query'
			try
			{
				// variables from dao call
				Map orderNodeMap = widOperationDao.selectNodeInformation(orderId,
						operationKey);
				if (orderNodeMap != null)
				{
					// The existing node's ID, cell and status are kept; the status drives the
					// status checks below.
					nodeId = (String) orderNodeMap.get("NODE_ID");
					nodesColumnNumber = (Number) orderNodeMap.get("NODE_COLUMN");
					nodesRowNumber = (Number) orderNodeMap.get("NODE_ROW");
					nodeStatus = (String) orderNodeMap.get("STATUS");
					// if MROOrder Creation, or Included with a zero sequence
					if (isCalledFromMROOrderCreate
							|| isCalledFromIncluded
							&& sequenceNumber.doubleValue() == 0)
					{
						// Precedence makes this MROOrder Create, or INCLUDED with sequence 0;
						// those keep the node's current row.
						rowNumber = nodesRowNumber;
					}
				}
			} catch (EmptyResultDataAccessException e)
			{
				// No node yet: the call continues as an insert and creates a new node.
				calledFrom = "OPER_INS";
				logger.debug(e.getMessage(), e);
			}
		}
		// get the next operation sequence details in a list
		List minHigherSequenceNodes = new ArrayList();
		List maxLowerSequenceNodes = new ArrayList();
		// EXCLUDED leaves both neighbour lists empty, so no links are made.
		if (!isCalledFromExcluded)
		{
			minHigherSequenceNodes = widOfdDao.selectMinHigherSequenceNodes(orderId,
					sequenceNumber.intValue() + 1, calledFrom, operationKey);
			maxLowerSequenceNodes = widOfdDao.selectMaxLowerSequenceNodes(orderId,
					sequenceNumber.intValue() - 1, calledFrom, operationKey);
		}
		// Initialize variables for Same Sequence Exists
		boolean sameSequenceNumberExists = false;
		String sameSequenceNumberNodeId = null;
		// call 'Select same sequence exists' query
		sameSequenceNumberExists = widOfdDao.selectSameSeqNumberExists(orderId,
				sequenceNumber, calledFrom, operationKey);
		if (sameSequenceNumberExists)
		{
			// if a free cell is needed
			if (getFreeCell)
			{
				// is cell occupied
				if (isCellOccupied(orderId, rowNumber, columnNumber))
				{
					// Cell (1,1) taken: the first free row of column 1 is used and the column
					// stays 1.
					Number[] column = new Number[1];
					// get first free cell in a column of swim lanes
					rowNumber = getFreeCell(orderId, column);
				}
			} else
			{
				// call 'Select maximum row and column of same execution order
				// query
				Map rowAndColumnNoMap = new HashMap();
				// The lowest sibling row decides the stacking row.
				rowAndColumnNoMap = widOfdDao
						.selectMaxRowAndColOfSameExeOrder(orderId,
								sequenceNumber.intValue() + 1, calledFrom,
								operationKey);
				if (!rowAndColumnNoMap.isEmpty())
				{
					// column is the sequence number plus one
					columnNumber = sequenceNumber.intValue() + 1;
					// Set when the node keeps its current cell, so the default stacking below is
					// skipped.
					boolean isNodesColumnSame = false;
					if (nodeId != null
							&& columnNumber.intValue() == nodesColumnNumber.intValue()
							&& isCalledFromIncluded)
					{
						isNodesColumnSame = true;
						rowNumber = nodesRowNumber;
					}
					if (nodeId != null
							&& columnNumber.intValue() == nodesColumnNumber.intValue()
							&& isCalledFromPropagate)
					{
						// propagate keeps the current row unless another operation occupies that
						// cell, e.g. siblings down to row 3 then give row 4.
						isNodesColumnSame = true;
						rowNumber = nodesRowNumber;
						// check if another operation exists at the
						// current node row and column
						boolean isCellOccupiedBydOtherOperation = orderDao.selectOrderNodeExistsAtRowColumn(orderId,
								rowNumber, columnNumber, operationNumber);
						// If is cell occupied by the other operation.
						if (isCellOccupiedBydOtherOperation)
						{
							// get the next free cell
							rowNumber = ((Number) rowAndColumnNoMap.get("NODE_ROW")).intValue() + 1;
						}
					}
					// Default: one row below the lowest sibling; Move and MROOrder Create keep the
					// row they already have.
					if (!SoluminaUtils.stringEquals(calledFrom, "Move")
							&& !isCalledFromMROOrderCreate && !isNodesColumnSame)
					{
						// get the next free cell
						rowNumber = ((Number) rowAndColumnNoMap.get("NODE_ROW")).intValue() + 1;
					}
				}
			}
			if (SoluminaUtils.stringEquals(calledFrom, "OPER_INS"))
			{
				// New order nodes take the next order sequence as ID and the order's alteration
				// ID.
				nodeId = orderDao.selectNextOrderSequence();
				String alterationId = htReferenceText.getAlteration(orderId);
				ofdWorkOrderDao.insertOrderNode(orderId, nodeId, "Operation_ALT",
						rowNumber, columnNumber, alterationId,
						ContextUtil.getUsername(), operationNumber);
				// Each lot/serial of the order gets a serial node for the new node; duplicates are
				// logged and skipped.
				List orderSerialList = serialDao.selectLotSerialInformation(orderId);
				Iterator orderSerialIterator = orderSerialList.listIterator();
				// iterates the query records in serial list
				while (orderSerialIterator.hasNext())
				{
					Map orderSerialMap = (Map) orderSerialIterator.next();
					String woSerialId = (String) orderSerialMap.get("SERIAL_ID");
					String woLotId = (String) orderSerialMap.get("LOT_ID");
					// call 'Insert MWO Serial Node'
					try
					{
						serialDao.insertSerialNodeOnOrderCreate(orderId,
								ContextUtil.getUsername(), woLotId, woSerialId, nodeId);
					} catch (DataIntegrityViolationException e)
					{
						logger.debug(e.getMessage(), e);
					}
				}
			} else
			{
				// Existing node: this update takes column before row.
				widOfdDao.updateOrderNode(columnNumber, rowNumber, orderId, nodeId);
			}

		} else
		{
			// No siblings: non-zero sequences go to column sequence+1 and the chosen row.
			if (sequenceNumber.doubleValue() != 0)
			{
				// column is the sequence number plus one
				columnNumber = sequenceNumber.intValue() + 1;
				if (SoluminaUtils.stringEquals(calledFrom, "OPER_INS"))
				{
					nodeId = orderDao.selectNextOrderSequence();
					String alterationId = htReferenceText.getAlteration(orderId);
					ofdWorkOrderDao.insertOrderNode(orderId, nodeId,
							"Operation_ALT", rowNumber, columnNumber,
							alterationId, ContextUtil.getUsername(),
							operationNumber);
					List orderSerialList = serialDao.selectLotSerialInformation(orderId);
					Iterator orderSerialIterator = orderSerialList.listIterator();
					// iterates the query records in serial list
					while (orderSerialIterator.hasNext())
					{
						Map orderSerialMap = (Map) orderSerialIterator.next();
						String woSerialId = (String) orderSerialMap.get("SERIAL_ID");
						String woLotId = (String) orderSerialMap.get("LOT_ID");
						// call 'Insert MWO Serial Node'
						try
						{
							serialDao.insertSerialNodeOnOrderCreate(orderId,
									ContextUtil.getUsername(), woLotId,
									woSerialId, nodeId);
						} catch (DataIntegrityViolationException e)
						{
							logger.debug(e.getMessage(), e);
						}
					}
				} else
				{
					// otherwise
					widOfdDao.updateOrderNode(columnNumber, rowNumber, orderId,
							nodeId);
				}

			} else
			{
				// Sequence 0 stays in column 1, moving to the first free row when (1,1) is taken
				// on insert or update.
				if (getFreeCell)
				{
					// is cell occupied
					if (isCellOccupied(orderId, rowNumber, columnNumber))
					{
						Number[] column = new Number[1];
						// get first free cell in a column of swim lanes
						rowNumber = getFreeCell(orderId, column);
					}
				}
				if (SoluminaUtils.stringEquals(calledFrom, "OPER_INS"))
				{
					nodeId = orderDao.selectNextOrderSequence();
					String alterationId = htReferenceText.getAlteration(orderId);
					ofdWorkOrderDao.insertOrderNode(orderId, nodeId,
							"Operation_ALT", rowNumber, columnNumber,
							alterationId, ContextUtil.getUsername(),
							operationNumber);
					List orderSerialList = serialDao.selectLotSerialInformation(orderId);
					Iterator orderSerialIterator = orderSerialList.listIterator();
					// iterates the query records in serial list
					while (orderSerialIterator.hasNext())
					{
						Map orderSerialMap = (Map) orderSerialIterator.next();
						String woSerialId = (String) orderSerialMap.get("SERIAL_ID");
						String woLotId = (String) orderSerialMap.get("LOT_ID");
						// call 'Insert MWO Serial Node'
						try
						{
							serialDao.insertSerialNodeOnOrderCreate(orderId,
									ContextUtil.getUsername(), woLotId,
									woSerialId, nodeId);
						} catch (DataIntegrityViolationException e)
						{
							logger.debug(e.getMessage(), e);
						}
					}
				} else
				{
					widOfdDao.updateOrderNode(columnNumber, rowNumber, orderId,
							nodeId);
				}
			}
		}
		// if sequence is non zero
		if (sequenceNumber.doubleValue() != 0)
		{
			// if Operation insert and not MROOrder Creation
			if (SoluminaUtils.stringEquals(calledFrom, "OPER_INS") && !isCalledFromMROOrderCreate)
			{
			}
			// assign value variables
			String afterNodeStatus = nodeStatus;
			// afterNodeStatus starts as this node's status for the lower-neighbour checks and is
			// replaced by each higher neighbour's status in the second loop.
			String afterOperNumber = operationNumber;
			Number afterOperKey = null;
			String beforeNodeStatus = null;
			String beforeOperNumber = null;
			// Execution Order on an MRO order suppresses the links in both loops.
			String displaySequence = orderDao.selectDisplaySequence(orderId);
			boolean isMRO = executionOrderNode.isMRO(orderId);
			// if maximum lower sequence nodes list size is greater than 0
			if (maxLowerSequenceNodes.size() > 0)
			{
				// iterates the list
				for (int k = 0; k < maxLowerSequenceNodes.size(); k++)
				{
					Map maxLowerSequenceNodeMap = (Map) maxLowerSequenceNodes
							.get(k);
					lowNodeId = (String) maxLowerSequenceNodeMap.get("NODE_ID");
					lowNodeColumn = (Number) maxLowerSequenceNodeMap.get("NODE_COLUMN");
					lowNodeRow = (Number) maxLowerSequenceNodeMap.get("NODE_ROW");
					beforeNodeStatus = (String) maxLowerSequenceNodeMap.get("STATUS");
					beforeOperNumber = (String) maxLowerSequenceNodeMap.get("OPER_NO");
					// if the node's status is not PENDING or IN QUEUE or
					// EXCLUDE and this is not an Operation insert
					if (!SoluminaUtils.stringEquals(afterNodeStatus, "PENDING")
							&& !SoluminaUtils.stringEquals(afterNodeStatus, "IN QUEUE")
							&& !SoluminaUtils.stringEquals(afterNodeStatus, "EXCLUDE"))
					{
						if(!SoluminaUtils.stringEquals(calledFrom, "OPER_INS"))
						// raise error
						{
							message.raiseError("MFI_8B363FE20A414C1B9D7863CA9FF126B9");
						}
					}
					// if included Operations
					boolean isInsertLinkNeededForIncludeOper = true;
					// INCLUDED nodes are linked only when PENDING or IN QUEUE.
					if (isCalledFromIncluded)
					{
						if (!SoluminaUtils.stringEquals(afterNodeStatus, "PENDING")
								&& !SoluminaUtils.stringEquals(afterNodeStatus, "IN QUEUE"))
						{
							isInsertLinkNeededForIncludeOper  = false;
						}
					}
					// insert Link Operation
					try
					{
						if (isInsertLinkNeededForIncludeOper && !("Execution Order".equals(displaySequence) && isMRO))
						{
							// Links use MOVE_COPY_NODES for propagate, INCLUDED for included, and
							// null otherwise.
							insertLink(
								orderId,
								lowNodeId,
								nodeId,
								lowNodeRow,
								lowNodeColumn,
								rowNumber,
								columnNumber,
								isCalledFromPropagate ? StringUtils.upperCase("Move_Copy_Nodes") : isCalledFromIncluded ?
										"INCLUDED"
										: null);
						}
					} catch (Exception e)
					{
						logger.debug(e.getMessage(), e);
						// A duplicate-link error, recognised by its message key in the exception
						// text, is ignored; any other failure is rethrown as the application
						// exception with the original text.
						if (!StringUtils.contains(e.toString(), "MFI_53486"))
						{
							throw new SoluminaException(e.toString());
						}
					}
				}
			}
			// if Minimum Higher Sequence Nodes list size is greater than 0
			// and not MROOrder Creation
			if (minHigherSequenceNodes.size() > 0
					&& !isCalledFromMROOrderCreate)
			{
				// iterates the list
				for (int k = 0; k < minHigherSequenceNodes.size(); k++)
				{
					Map minHigherSequenceNodeMap = (Map) minHigherSequenceNodes
							.get(k);
					highNodeId = (String) minHigherSequenceNodeMap
							.get("NODE_ID");
					highNodeColumn = (Number) minHigherSequenceNodeMap
							.get("NODE_COLUMN");
					highNodeRow = (Number) minHigherSequenceNodeMap
							.get("NODE_ROW");
					// The higher neighbour's status, number and key replace the after values for
					// the checks below.
					afterNodeStatus = (String) minHigherSequenceNodeMap
							.get("STATUS");
					afterOperNumber = (String) minHigherSequenceNodeMap
							.get("OPER_NO");
					afterOperKey = (Number) minHigherSequenceNodeMap
							.get("OPER_KEY");
					beforeNodeStatus = nodeStatus;
					beforeOperNumber = operationNumber;
					// if (Higher Sequence Node's status is not PENDING or
					// IN QUEUE and not included operations)
					if (!SoluminaUtils
							.stringEquals(afterNodeStatus, "PENDING")
							&& !SoluminaUtils.stringEquals(afterNodeStatus,
									"IN QUEUE") && !isCalledFromIncluded)
					{
						// A higher neighbour that is not PENDING or IN QUEUE raises, except for
						// INCLUDED; the message names this operation, a built text, the neighbour
						// and its status.
						String variable2Value = message.buildMessage("",
								"MFI_5D5216C802FD4CFF8488AA414FB7D18C");
						// raise error
						message.raiseError("MFI_BFFDBCA2FB964B2095F41B57CCC40AFB",
								beforeOperNumber, variable2Value,
								afterOperNumber, afterNodeStatus);
					}
					// else if Base node status is not PENDING or IN QUEUE
					// or EXCLUDE and if the inserting is not done by
					// Operation insert
					else if (!SoluminaUtils.stringEquals(beforeNodeStatus, "PENDING")
							&& !SoluminaUtils.stringEquals(beforeNodeStatus, "IN QUEUE")
							&& !SoluminaUtils.stringEquals(beforeNodeStatus, "EXCLUDE"))
					{
						if(!SoluminaUtils.stringEquals(calledFrom, "OPER_INS"))
						// raise error
						{
							message.raiseError("MFI_8B363FE20A414C1B9D7863CA9FF126B9");
						}
					}
					// if included Operations
					boolean isInsertLinkNeededForIncludeOper = true;
					if (isCalledFromIncluded)
					{
						if (!SoluminaUtils.stringEquals(afterNodeStatus, "PENDING")
								&& !SoluminaUtils.stringEquals(afterNodeStatus, "IN QUEUE"))
						{
							isInsertLinkNeededForIncludeOper  = false;
						}
					}
					// insert_link_operation
					try
					{
						if (isInsertLinkNeededForIncludeOper && !("Execution Order".equals(displaySequence) && isMRO))
						{
							insertLink(
								orderId,
								nodeId,
								highNodeId,
								rowNumber,
								columnNumber,
								highNodeRow,
								highNodeColumn,
								isCalledFromPropagate ? StringUtils.upperCase("Move_Copy_Nodes") :
										isCalledFromIncluded ?
												"INCLUDED" : null);
						}
					} catch (Exception e)
					{
						logger.debug(e.getMessage(), e);
						if (!StringUtils.contains(e.toString(), "MFI_53486"))
						{
							throw new SoluminaException(e.toString());
						}
					}
				}
			}
			if ("Execution Order".equals(displaySequence) && !isCalledFromExcluded && !isCalledFromIncluded
					&& !isCalledFromMROOrderCreate && isMRO) {
				// MRO orders in Execution Order close sequence gaps once placement is done, except
				// for exclusion, inclusion and MRO order creation.
				executionOrderNode.fillOperationSequenceGap(orderId, null, null);
			}
		}
	}

	/**
	 * Used to insert a discrepancy item text and mark its block as pending
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param textType
	 * @param comment
	 */
	public void insertComment(String discrepancyId,
			Number discrepancyLineNumber, String textType, String comment) {
		// The text is stored through the delegate first, then the matching blocks are marked
		// PENDING and the view scrolls to the text type.
		circularDependencyLeaf6.insertComment(discrepancyId,
				discrepancyLineNumber, textType, comment);
		String blockId = "";
		// The two QA text types also mark a named item block PENDING, so those cases make two
		// status updates; the first two types compare ignoring case, the third through
		// stringEquals.
		if (StringUtils.equalsIgnoreCase(textType, "DISCITEMQATEXT")) {
			blockId = "Discrepancy Description - Actual Condition";
			discrepancy.updateDiscItemBlockStatus(discrepancyId,
					discrepancyLineNumber, "Discrepancy Item Description",
					"PENDING");
		} else if (StringUtils.equalsIgnoreCase(textType, "DISCITEMSQATEXT")) {
			blockId = "Defect Classification - Cause Description";
			discrepancy.updateDiscItemBlockStatus(discrepancyId,
					discrepancyLineNumber, "Cause Analysis", "PENDING");
		} else if (SoluminaUtils.stringEquals(textType, "DiscItemDispSQAText")) {
			blockId = "Disposition Action - Engineering Disposition";
		}

		// An unmapped text type leaves blockId empty and no further status update is made.
		if(StringUtils.isNotEmpty(blockId))
			discrepancy.updateDiscItemBlockStatus(discrepancyId,
                    discrepancyLineNumber, blockId, "PENDING");
		// Refresh block
		event.refreshTool();
		StringBuffer scrollTo = new StringBuffer();
		// The scroll target is BLOCK_ID= plus the text type.
		scrollTo.append("BLOCK_ID=").append(textType);
		event.scrollTo((scrollTo.toString()), "Top");
	}

	/**
	 * Used to delete the text
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param textType
	 */
	public void deleteText(String discrepancyId, Number discrepancyLineNumber,
			String textType) {
		// BLOCK_ID is read before the delete call, while the text row still exists.
		String blockId = (String) discrepancyDao.selectDiscItemText(
				discrepancyId, discrepancyLineNumber, textType).get("BLOCK_ID");
		circularDependencyLeaf6.deleteText(discrepancyId,
				discrepancyLineNumber, textType);
		if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMQATEXT")) {
			blockId = "Discrepancy Description - Actual Condition";
			discrepancy.updateDiscItemBlockStatus(discrepancyId,
					discrepancyLineNumber, "Discrepancy Item Description",
					"PENDING");
		} else if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMSQATEXT")) {
			blockId = "Defect Classification - Cause Description";
			discrepancy.updateDiscItemBlockStatus(discrepancyId,
					discrepancyLineNumber, "Cause Analysis", "PENDING");
		} else if (SoluminaUtils.stringEquals(blockId, "DiscItemDispSQAText")) {
			blockId = "Disposition Action - Engineering Disposition";
		}
		if (StringUtils.isNotEmpty(blockId))
			discrepancy.updateDiscItemBlockStatus(discrepancyId,
					discrepancyLineNumber, blockId, "PENDING");
		// Refresh block
		event.refreshTool();
		StringBuffer scrollTo = new StringBuffer();
		// Unlike insertComment, the scroll target is CURRENT_BLOCK= plus the mapped block name.
		scrollTo.append("CURRENT_BLOCK=").append(blockId);
		event.scrollTo((scrollTo.toString()), "Top");
	}

    @Override
    public void validateSwimLaneSequenceNumber(Number sequenceNumber)
    {
        // Null passes; negatives and fractions raise, e.g. -1 and 2.5 (2.5 > 2); values above
        // 10000 raise with the swim-lane limit in the message.
        if (sequenceNumber != null)
        {
            if (sequenceNumber.intValue() < 0
                    || sequenceNumber.doubleValue() > sequenceNumber.intValue())
            {
                message.raiseError("MFI_7A6D00065AD34FDAB325E10FDC675B2A");

            }

            if (sequenceNumber.intValue() > 10000)
            {
                message.raiseError("MFI_307742A1FB2D444681265D52CD5EBA69",
                        SoluminaConstants.SWIM_LANE_LIMIT.toString());
            }
        }
    }

    public void deleteDiscrepancyItemSerialOrSample(String discrepancyId,
            Number discrepancyLineNumber, String unitId, String lotNo)
    {
        // Order of checks: queue privilege, final status, obsoleted unit when a disposition
        // inspection order exists, component serial; then the delete, quantity recount and block
        // status.
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId,
                discrepancyLineNumber);

        String discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(
                discrepancyId, discrepancyLineNumber);

        // raises an error if the discrepancy line is in a final status
        workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(
                discrepancyLineStatus, discrepancyId);

        boolean dispositionOrderExists = discrepancyItemDao.selectDispositionInspectionOrderExists(
                discrepancyId, discrepancyLineNumber);

        // With a disposition inspection order, only an obsoleted unit may be removed.
        if (dispositionOrderExists)
        {
            boolean isDiscItemUnitObsoleted = discrepancyItemDao.selectIsDiscItemUnitObsoleted(
                    discrepancyId, discrepancyLineNumber, unitId);

            if (!isDiscItemUnitObsoleted)
            {
                message.raiseError("MFI_40248D7E65FC4E64AB55D8766C9A6C3A");
            }
        }

        boolean discrepancyComponentSerial = discrepancyDao.selectDiscrepancyItemComponentSerialExists(
                discrepancyId, discrepancyLineNumber, unitId);

        // A unit with a component serial may not be removed.
        if (discrepancyComponentSerial)
        {
            message.raiseError("MFI_56967");
        }

        discrepancyItemDao.deleteDiscrepancyItemSerial(discrepancyId,
                discrepancyLineNumber, unitId, lotNo);

        // The affected quantity is recomputed after the delete.
        discrepancy.setAffectedQuantity(discrepancyId, discrepancyLineNumber);
        discrepancy.updateDiscItemBlockStatus(discrepancyId,
                discrepancyLineNumber, "Item Lot/Serials", "PENDING");
        event.refreshTool();
    }

    protected void validateAffectedQuantity(Number affectedQuantity)
    {
        if (affectedQuantity != null)
        {
            // Negative quantities raise; the text form, e.g. 1500 or 12.5, is length-checked
            // against 11.
            validator.checkIsValueLessThanZero("MFI_357CA03E84554DD7B2FBD57AF81329EE",
                    affectedQuantity);

            validator.checkStringLength(affectedQuantity.toString(), 11,
                    "MFI_38696E0BB97F4300A338482DD0FFCAAF");
        }
    }

    protected void validateInspectedQuantity(Number inspectedQuantity)
    {
        if (inspectedQuantity != null)
        {
            validator.checkIsValueLessThanZero("MFI_58A70A2D06994147AD9E3C5C8C6F3307",
                    inspectedQuantity);

            validator.checkStringLength(inspectedQuantity.toString(), 11,
                    "MFI_ECB59644581B48BD9DC986BD36B47953");
        }
    }

    /**
     * True when the discrepancy line is stand-alone, tied to neither an order nor a disposition
     * order, and its units carry more than one distinct lot number.
     */
    protected boolean isMultipleLotStandaloneDI(String discrepancyId, Number discrepancyLineNumber)
    {
        Map discrepancyItemDescriptionMap = discrepancyDao.selectDiscrepancyItemDescription(
                discrepancyId, discrepancyLineNumber);
        // Stand-alone means both ORDER_ID and DISP_ORDER_ID are empty; the lot count query runs
        // only then, through short-circuit evaluation.
        boolean isStandAlone = StringUtils.isEmpty((String) discrepancyItemDescriptionMap.get("ORDER_ID"))
                && StringUtils.isEmpty((String) discrepancyItemDescriptionMap.get("DISP_ORDER_ID"));
        return isStandAlone && discrepancyDao.selectDiscrepancyItemDistinctLotNoCount(
                discrepancyId, discrepancyLineNumber) > 1;
    }

    /**
     * Splits part of a discrepancy item off: validates quantities and serials, chooses between
     * splitting the disposition order and splitting the discrepancy line, then moves samples,
     * carries the alteration ID, updates disposition and title and marks the newest line
     * implemented. The newest line is found as the highest discrepancy line number after the
     * split.
     */
    @Override
    public void splitDiscrepancyItem(String discrepancyId,
            Number discrepancyLineNumber, Number discrepancyLineQuantity,
            String lineTitle, String lineDispositionType,
            String serialNumber, String lotNumber, String control,
            Number inspectedQuantity, Number splitQuantity, String orderId,
            String oldLotNumberPassed, String sampleNumbers,
            String serialLotNumberList)
    {

        /*
         * If sampleNumbers is Blank then we need to validate Easched Affected
         * Quantity
         */
        if (StringUtils.isEmpty(sampleNumbers))
        {
            // Without samples a null split quantity is allowed here; with samples it is mandatory.
            validateAffectedQuantity(splitQuantity);
        }
        else
        {
            validator.checkMandatoryField("Affected Qty*", splitQuantity);
            validator.checkIsValueLessThanZero("MFI_2EB644B9C8D144B1802B3BA5FD5DD35D",
                    splitQuantity);
            validator.checkStringLength(splitQuantity.toString(), 11,
                    "MFI_5120207FF741475C84744C8FB5EAE4AA");
        }

        validateInspectedQuantity(inspectedQuantity);

        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId,
                discrepancyLineNumber);

        String[] serialLotNumber = null;

        // Serial-controlled items take the serial list, or for a multiple-lot stand-alone item the
        // serial/lot list; duplicates compare ignoring case, e.g. S1;s1 raises.
        if (control != null && control.startsWith("SERIAL"))
        {
            if (!isMultipleLotStandaloneDI(discrepancyId, discrepancyLineNumber))
            {
                validator.checkMandatoryField("Serial Number", serialNumber,
                        "MFI_56950");

                // parse the serial numbers
                serialLotNumber = parse.parse(serialNumber, ";", true);

                // check for duplicate entries
                for (int i = 0; i < serialLotNumber.length; i++)
                {
                    for (int j = i + 1; j < serialLotNumber.length; j++)
                    {
                        if (StringUtils.equalsIgnoreCase(serialLotNumber[i],
                                serialLotNumber[j]))
                        {
                            message.raiseError("MFI_56232",
                                    serialLotNumber[i]);
                        }
                    }
                }
            }
            else
            {
                if (StringUtils.isNotEmpty(serialLotNumberList))
                {
                    serialLotNumber = parse.parse(serialLotNumberList, ";",
                            true);

                    validator.checkMandatoryField("Serial/Lot Number",
                            serialLotNumberList, "MFI_56950");

                    // check for duplicate entries
                    for (int i = 0; i < serialLotNumber.length; i++)
                    {
                        for (int j = i + 1; j < serialLotNumber.length; j++)
                        {
                            if (StringUtils.equalsIgnoreCase(
                                    serialLotNumber[i], serialLotNumber[j]))
                            {
                                message.raiseError("MFI_56232",
                                        serialLotNumber[i]);
                            }
                        }
                    }
                }
            }
        }
        else if (StringUtils.equalsIgnoreCase(control, "LOT"))
        {
            // Lot-controlled items need a lot number and a quantity; others just a quantity.
            validator.checkMandatoryField("Lot No", lotNumber, "MFI_56951");
            validator.checkMandatoryField("Affected Qty", splitQuantity);
        }
        else
        {
            validator.checkMandatoryField("Affected Qty", splitQuantity);
        }

        // An item with an affected quantity of 1 cannot be split.
        if (discrepancyLineQuantity != null
                && discrepancyLineQuantity.intValue() < 2)
        {
            // Do not allow to split a discrepancy item that have only 1
            // "Affected Qty" in the very first place
            message.raiseError("MFI_51281");
        }

        Number newSplitQuantity = null;

        if (control != null && control.startsWith("SERIAL"))
        {
            // For serials the split quantity is the number of serials, e.g. S1;S2;S3 gives 3.
            newSplitQuantity = new Integer(serialLotNumber.length);
        }
        else
        {
            newSplitQuantity = splitQuantity;
        }

        if (newSplitQuantity == null)
        {
            // A still-missing quantity counts as 1.
            newSplitQuantity = NumberUtils.INTEGER_ONE;
        }

        Number quantityLeft = null;

        if (discrepancyLineQuantity != null)
        {
            // E.g. line quantity 5 and split 3 leave 2; 0 or less raises.
            quantityLeft = new Integer(discrepancyLineQuantity.intValue()
                    - newSplitQuantity.intValue());
        }

        if (quantityLeft != null && quantityLeft.intValue() < 1)
        {
            message.raiseError("MFI_53892");
        }

        // Sample rules apply only to items that are not serial-controlled.
        if (control == null || !control.startsWith("SERIAL"))
        {
            // Get the sum of the Identified quantity from the SQA
            Number identifedQtyInDI = discrepancyDao.selectTotalSQAAffectedQuantity(
                    discrepancyId, discrepancyLineNumber, "N/A");
            Number identifiedSplitSampleQty = NumberUtils.INTEGER_ZERO;

            if (StringUtils.isNotEmpty(sampleNumbers))
            {
                identifiedSplitSampleQty = parse.parseFcn(sampleNumbers, ";")
                        .size();
            }

            // Total number of samples we added can not exceed splited quantity
            if (identifiedSplitSampleQty.intValue() > newSplitQuantity.intValue())
            {
                message.raiseError("MFI_E0AB9C9D7FA4474FAD0619EF4804E073");
            }

            // splitting quantity outnumber the quantity left for sampleing
            int requiredSampleSize = newSplitQuantity.intValue()
                    - (discrepancyLineQuantity.intValue() - identifedQtyInDI.intValue());

            if (requiredSampleSize > 0
                    && identifiedSplitSampleQty.intValue() < requiredSampleSize)
            {
                message.raiseError("MFI_9652953FDD43483688C3F6EB83F75E64",
                        requiredSampleSize + "");
            }

            /*
             * If oldlot is sleected in lot split. Check if it is possible to
             * match allocated qty to select lotqty. if it greates alllocated,
             * raise an error
             */
            if (discrepancyDao.selectDiscrepancyItemDistinctLotNoCount(
                    discrepancyId, discrepancyLineNumber) > 1
                    && StringUtils.equalsIgnoreCase(control, "LOT"))
            {

                Number oldLotQty = discrepancyDao.selectAffectedQuantityUsingLotNo(
                        discrepancyId, discrepancyLineNumber, lotNumber);

                if (splitQuantity.intValue() > oldLotQty.intValue())
                {
                    message.raiseError("MFI_7E2FC76A5F534A478AD2EF601F6E7F2C",
                            String.valueOf(oldLotQty.intValue()), lotNumber);
                }
            }

        }

        // Current values of the line decide the scrap block and the split mode.
        Map oldDiscrepancyItemDescriptionMap = discrepancyDao.selectDiscrepancyItemDescription(
                discrepancyId, discrepancyLineNumber);

        String dispositionOrderId = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISP_ORDER_ID");

        String originalOrderId = (String) oldDiscrepancyItemDescriptionMap.get(
                "ORDER_ID");

        String dispositionInstructionType = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISP_INSTR_TYPE");

        String dispositionType = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISP_TYPE");

        String discrepancyType = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISC_TYPE");

        String discrepancyStatus = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISC_LINE_STATUS");

        String scrapFlag = "N";
        String dispositionInstructionFlag = "N";

        Map dispositionTypeFlagsMap = null;

        // Without a disposition type the flags stay N.
        if (StringUtils.isNotEmpty(dispositionType))
        {
            dispositionTypeFlagsMap = discrepancyDao.selectDispositionType(
                    dispositionType, discrepancyType);

            scrapFlag = (String) dispositionTypeFlagsMap.get("SCRAP_FLAG");

            dispositionInstructionFlag = (String) dispositionTypeFlagsMap.get(
                    "DISP_INSTR_FLAG");
        }

        // A non-serial scrap item in Dispositioned, CLOSE or IMPLEMENTED status cannot be split
        // into a different disposition type.
        if ((control == null || !control.startsWith("SERIAL"))
                && StringUtils.equalsIgnoreCase(scrapFlag, "Y")
                && !StringUtils.equalsIgnoreCase(lineDispositionType,
                        dispositionType)
                && (StringUtils.equalsIgnoreCase(discrepancyStatus,
                        "Dispositioned")
                        || StringUtils.equalsIgnoreCase(discrepancyStatus,
                                "CLOSE")
                        || StringUtils.equalsIgnoreCase(discrepancyStatus,
                                "IMPLEMENTED")))
        {
            message.raiseError("MFI_1CF7BF66D1504F4089C7C0ABE75EEF09");
        }

        // A multiple lot standalone discrepancy can not take a disposition
        // type that requires disposition instructions
        if (StringUtils.isNotEmpty(lineDispositionType))
        {
            // A multiple-lot stand-alone item cannot take a new type that needs disposition
            // instructions.
            Map dispositionTypeInfo = discrepancyDao.selectDispositionType(
                    lineDispositionType, discrepancyType);

            if (isMultipleLotStandaloneDI(discrepancyId, discrepancyLineNumber)
                    && StringUtils.equalsIgnoreCase(
                            (String) dispositionTypeInfo.get("DISP_INSTR_FLAG"),
                            "Y"))
            {

                message.raiseError("MFI_FDB228FA643E4246A1DA5F5CEB9FE345");
            }
        }

        boolean isDispositionRequired = false;

        // Instructions are required when the current type's flag is Y or the instruction type is
        // anything other than NONE; null counts as NONE.
        if (StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(
                dispositionInstructionFlag, "N"), "Y")
                || !StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(
                        dispositionInstructionType, "NONE"), "NONE"))
        {
            // If disposition type is one of the "DISPOSITION INSTRUCTION"
            // disposition type/
            isDispositionRequired = true;
        }

        boolean splitDiscrepancy = false;

        String orderIdToSplit = null;

        // With required instructions and a disposition order, the new type decides: flag Y, or no
        // new type, splits the order, the original order when it is the disposition order, else
        // the disposition order; flag N splits the discrepancy line. All other cases split the
        // line.
        if (isDispositionRequired
                && !StringUtils.isEmpty(dispositionOrderId))
        {
            if (StringUtils.isNotEmpty(dispositionOrderId))
            {
                String newDispositionInstructionFlag = "Y";

                if (StringUtils.isNotEmpty(lineDispositionType))
                {
                    Map dispositionTypeFlagMap = discrepancyDao.selectDispositionType(
                            lineDispositionType, discrepancyType);

                    newDispositionInstructionFlag = (String) dispositionTypeFlagMap.get(
                            "DISP_INSTR_FLAG");
                }

                if (StringUtils.equalsIgnoreCase(newDispositionInstructionFlag,
                        "Y"))
                {
                    if (StringUtils.equalsIgnoreCase(dispositionOrderId,
                            originalOrderId))
                    {
                        orderIdToSplit = originalOrderId;
                    }
                    else
                    {
                        orderIdToSplit = dispositionOrderId;
                    }
                }
                else
                {
                    splitDiscrepancy = true;
                }
            }
            else
            {
                splitDiscrepancy = true;
            }
        }
        else
        {
            splitDiscrepancy = true;
        }

        String newOrderNumber = null;

        String owpId = null;

        if (StringUtils.isNotEmpty(orderIdToSplit))
        {
            String oldOrderNumber = orderDetails.getOrderNumber(orderIdToSplit);

            String splitString = "_SPLIT";

            String isMro = null;

            if (StringUtils.isNotEmpty(originalOrderId))
            {
                isMro = orderDetails.isMRO(originalOrderId);
            }

            boolean mroFlagExists = false;

            if (StringUtils.equalsIgnoreCase(isMro, "Y"))
            {
                mroFlagExists = true;
            }

            // MRO orders name the split SFORTS<parent count+1>_<old number>, e.g. 2 parents and
            // WO1 give SFORTS3_WO1.
            if (mroFlagExists)
            {
                Number parentOrderCount = new Integer(orderDao.selectParentOrderCount(
                        originalOrderId).intValue() + 1);

                newOrderNumber = "SFORTS" + parentOrderCount.intValue() + "_"
                        + oldOrderNumber;
            }
            else
            {
                // Non-MRO: the DAO proposes a name; on any failure the next order sequence is used
                // with its last six characters replaced by _SPLIT, e.g. ABC123456789 gives
                // ABC123_SPLIT.
                try
                {
                    newOrderNumber = orderDao.selectNewOrderNumber(
                            orderIdToSplit, splitString);
                }
                catch (Exception ex) // NOSONAR
                {
                    newOrderNumber = orderDao.selectNextOrderSequence();

                    newOrderNumber = StringUtils.substring(newOrderNumber,
                            0, newOrderNumber.length() - splitString.length())
                            + splitString;
                }
            }

            // Get parent order wpid
            try
            {
                // A missing work package leaves owpId null.
                owpId = orderDao.selectOrderWorkPackage(orderIdToSplit);
            }
            catch (EmptyResultDataAccessException eda)
            {
                // no work package for the order
            }

            // The order is split with the new number, split quantity, lot, serials and samples
            // under the DI_SPLIT mode.
            order.splitOrder(oldOrderNumber, newOrderNumber, newSplitQuantity,
                    lotNumber, serialNumber, "", owpId, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, "DI_SPLIT", null, sampleNumbers);
        }

        if (splitDiscrepancy)
        {
            // Line split path: delegated with the original arguments.
            alterationDiscrepancy.splitDiscrepancyItem(discrepancyId,
                    discrepancyLineNumber, discrepancyLineQuantity, lineTitle,
                    lineDispositionType, serialNumber, lotNumber, control,
                    inspectedQuantity, splitQuantity, orderId,
                    oldLotNumberPassed, sampleNumbers, serialLotNumberList);
        }

        // Samples move from the old line to the newest line, which must already hold a serial row
        // for the lot, otherwise the error names the old lot.
        if (StringUtils.isNotEmpty(sampleNumbers))
        {
            String userName = ContextUtil.getUsername();

            String[] selectedSamples = parse.parse(sampleNumbers, ";", true);

            // The passed lot number wins; the old lot is the fallback.
            String tempLotNo = StringUtils.isEmpty(lotNumber)
                    ? oldLotNumberPassed
                    : lotNumber;

            Number newDiscrepancyLineNumber = serialDao.selectMaximumDiscrepancyLineNumber(
                    discrepancyId);

            List selectDiscrepancyItemSerialInfo = discrepancyDao.selectDiscrepancyItemSerialInfo(
                    discrepancyId, newDiscrepancyLineNumber, tempLotNo);

            boolean discrepancyItemSerialExists = selectDiscrepancyItemSerialInfo.size() > 0;

            if (!discrepancyItemSerialExists)
            {
                message.raiseError("MFI_50195", oldLotNumberPassed);
            }

            Map row = (Map) selectDiscrepancyItemSerialInfo.get(0);

            String newSerialId = (String) row.get("SERIAL_ID");
            String newLotId = (String) row.get("LOT_ID");

            // N/A serial rows of the new line are removed before the selected samples are moved
            // in.
            discrepancyDao.deleteDiscrepancyItemSerials(discrepancyId,
                    newDiscrepancyLineNumber, "N/A");

            for (int k = 0; k < selectedSamples.length; k++)
            {
                discrepancyDao.updateDiscrepancyItemSerial(discrepancyId,
                        newDiscrepancyLineNumber, userName, discrepancyLineNumber,
                        oldLotNumberPassed, tempLotNo, newLotId, newSerialId,
                        selectedSamples[k]);
            }

            // update if new "Dispostion Order" is created.
            if (!splitDiscrepancy)
            {
                // Order-split path only: the quantity of the line is set to the split quantity.
                lotDao.updateDiscrepancyItem(splitQuantity, discrepancyId,
                        discrepancyLineNumber);
            }
        }

        Number maxDiscrepancyLineNumber = serialDao.selectMaximumDiscrepancyLineNumber(
                discrepancyId);

        // The new order's alteration ID is copied to the newest line when the order has both an
        // alteration status and ID.
        if (StringUtils.isNotEmpty(orderIdToSplit))
        {
            Map newOrderMap = sfwidOperationDao.selectOrderInformation(
                    newOrderNumber);

            String alterationStatus = (String) newOrderMap.get("ALT_STATUS");
            String altIdOfNewOrder = (String) newOrderMap.get("ALT_ID");

            if (StringUtils.isNotEmpty(alterationStatus)
                    && StringUtils.isNotEmpty(altIdOfNewOrder))
            {
                discrepancyDao.updateAlterationId(altIdOfNewOrder,
                        discrepancyId, maxDiscrepancyLineNumber);
            }
        }

        boolean isDispositionItemUpdated = false;

        if (StringUtils.isNotEmpty(lineDispositionType))
        {
            Map discrepancyItemDescriptionMap = discrepancyDao.selectDiscrepancyItemDescription(
                    discrepancyId, maxDiscrepancyLineNumber);

            String partNumber = (String) discrepancyItemDescriptionMap.get(
                    "PART_NO");

            String partChange = (String) discrepancyItemDescriptionMap.get(
                    "PART_CHG");

            String operationNumber = (String) discrepancyItemDescriptionMap.get(
                    "OPER_NO");

            dispositionType = (String) discrepancyItemDescriptionMap.get(
                    "DISP_TYPE");

            // Only a changed disposition type is written, with Split as both reason texts.
            if (!StringUtils.equalsIgnoreCase(lineDispositionType,
                    dispositionType))
            {
                discrepancy.updateItemDisposition(discrepancyId,
                        maxDiscrepancyLineNumber, partNumber, partChange,
                        newOrderNumber, operationNumber, lineDispositionType,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, "Split", "Split");

                isDispositionItemUpdated = true;
            }
        }

        // Title and inspected quantity go to the newest line.
        discrepancyDao.updateDiscrepancyLineTitle(discrepancyId,
                maxDiscrepancyLineNumber, lineTitle, inspectedQuantity);

        // Update the discrepancy item status to implemented
        workOrderStatus.updateDiscrepancyItemStatusToImplemented(
                discrepancyId, maxDiscrepancyLineNumber, "DISCREPANCY");

        // The tool is refreshed only for a line split without a disposition update.
        if (splitDiscrepancy && !isDispositionItemUpdated)
        {
            event.refreshTool();
        }
    }
}
