/*
 * Edits a plan's OFD, a grid of nodes placed by row and column and joined by links that record the
 * cells of their predecessor and successor nodes. Most editing methods run the same sequence:
 * planOfd.isPlanAuthoringOk checks that the plan may be edited, and planOfd.startPlanUpdate
 * returns the plan update number that keys every later ofdDao read and write. After that come
 * validation queries that report problems through message.raiseError, the writes themselves, and
 * often a needs-review flag and an event refresh. Link checks, link inserts and deletes, and the
 * work-order shiftNode are handed on to planOfd or widNode. Query-style methods return a list
 * holding one map row, keyed by column-style names, for the caller to display.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.INode;
import com.alvotor.solumina.sfpl.application.IOfd;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Holds no state of its own beyond the collaborators injected through the setters at the end and
 * the widNode reference, so each call works only from its arguments and the database.
 */
public class OfdImpl implements IOfd {
	/**
	 * Node service used only by selectPlanOfdHasLink to count a node's successor and predecessor
	 * links; it is filled by setSfplNode.
	 */
	private INode planNode = null;

	/**
	 * Main data access for plan nodes and links; nearly every query and update in this class goes
	 * through it, keyed by plan id and plan update number.
	 */
	private IOfdDao ofdDao = null;

	private com.alvotor.solumina.sfwid.dao.IOfdDao widOfdDao = null;

	private IMessage message = null;

	private IEvent event = null;

	private IParse parse = null;

	/**
	 * Source of new node ids; planOfdReturnIu takes one string value from it for each return node
	 * it inserts.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence;

	/**
	 * Used by moveNodeW to look up a node's id, row and column from its node number.
	 */
	private IOfdInsertOperationsDao ofdInsertOperationsDao = null;

	private IOperationDao operationDao = null;

	private IOperation operation = null;

	private IPlanDao planDao = null;

	/**
	 * Plan-level OFD service that checks authoring rights, opens the plan update, validates links
	 * and sets the needs-review flag; most methods here call it before touching ofdDao.
	 */
	private IPlanOfd planOfd = null;

	/**
	 * Checks that a PLM number exists for the plan before decision nodes are inserted or updated
	 * and before links are moved, and opens operation updates for swim-lane moves.
	 */
	private IOperationHelper operationHelper = null;

	private IAlterationDiscrepancy alterationDiscrepancy = null;

	/**
	 * Work-order node service; shiftNode forwards to it unchanged.
	 */
	@Reference
	private com.alvotor.solumina.sfwid.application.INode widNode;

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.application.IOfd#insertPlanOfdDecision()
	 */
	@Override
	public void insertPlanOfdDecision(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeNumber,
			String nodeTitle, String nodeDescription, Number nodeRow,
			Number nodeColumn, String decisionType) {
		// Adds a decision node at a given cell: authoring check, plan update, display-sequence
		// check, node-number uniqueness, PLM number check, cell check, insert, then the
		// needs-review flag set to "Y".
		Number planUpdateNumber = null;
		Number count = null;
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL"));
		// The update number returned here keys every later ofdDao call in this method, so the
		// uniqueness and cell checks look only at the plan update being edited.
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);
		// The label passed for validation is the text "Decision node", built by lower-casing
		// "NODE".
		planOfd
				.validateDisplaySequence(planId, planUpdateNumber, null,
						"Decision " + "NODE".toLowerCase());
		// A node number already used in this plan update is reported as MFI_55433 with the number
		// as its argument.
		boolean currentlyInUse = ofdDao.checkIfNodeCurrentlyInUse(planId,
				planUpdateNumber, nodeNumber);

		if (currentlyInUse) {
			message.raiseError("MFI_55433", nodeNumber);
		}
		operationHelper.checkPlmNumberExists("PLAN", planId, planVersion,
				planRevision, planAlterations, null, null, null, null,
				StringUtils.lowerCase("PLAN"),
				StringUtils.lowerCase("Insert"), StringUtils
						.lowerCase("Decision"), "");

		// Counts nodes that already sit at nodeRow and nodeColumn; any count above zero means the
		// cell is taken and MFI_1020 is raised.
		int nodeCount = ofdDao
				.selectNodeExistsCount(planId, planUpdateNumber, nodeRow,
						nodeColumn);

		count = new Integer(nodeCount);
		if (count.intValue() > 0) {
			message.raiseError("MFI_1020");
		}
		/*
		 * Insert into Plan Node Table
		 */
		if (StringUtils.equals(decisionType, "N/A")) {
			// The UI choice "N/A" is stored as a null decision type; any other value, including
			// null, is written as given.
			decisionType = null;
		}

		ofdDao.insertNode(planId, planUpdateNumber, nodeNumber, nodeTitle,
				nodeRow, nodeColumn, nodeDescription, decisionType);

		// update the review flag
		planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision,
				planAlterations, "Y");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.alvotor.solumina.sfpl.application.IOfd#updatePlanOfdDecision(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.Number,
	 *      java.lang.String, java.lang.String, java.lang.String)
	 */
	public void updatePlanOfdDecision(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeNo,
			String nodeId, String nodeTitle, String nodeDescription,
			String decisionType) {
		// Changes the number, title, description and decision type of an existing node found by
		// nodeId; unlike the insert it neither checks the cell nor sets the needs-review flag.
		Number planUpdateNumber = null;
		String nodeNumber = null;
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL"));
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);

		operationHelper.checkPlmNumberExists("PLAN", planId, planVersion,
				planRevision, planAlterations, null, null, null, null,
				StringUtils.lowerCase("PLAN"),
				StringUtils.lowerCase("Update"), StringUtils
						.lowerCase("Decision"), "");

		// Reads the node's current number by its id; an empty result means the node is not in this
		// plan update and MFI_55434 is raised.
		nodeNumber = ofdDao.selectNodeNumber(planId, planUpdateNumber,
				nodeId);
		if (StringUtils.isEmpty(nodeNumber)) {
			message.raiseError("MFI_55434");
		}
		// The uniqueness check runs only when the number changes, so saving a node with its own
		// number does not collide with itself.
		if (!StringUtils.equals(nodeNumber, nodeNo)) {
			boolean currentlyInUse = ofdDao.checkIfNodeCurrentlyInUse(
					planId, planUpdateNumber, nodeNo);
			if (currentlyInUse) {
				message.raiseError("MFI_55433", nodeNo);
			}
		}

		/*
		 * Update node number, title, description and decision type
		 */
		ofdDao.updateNode(nodeNo, nodeTitle, nodeDescription, decisionType,
				planId, planUpdateNumber, nodeId);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.alvotor.solumina.sfpl.application.IOfd#planOfdAutoCreate(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.Number)
	 */
	public void planOfdAutoCreate(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// Passing a null calledFrom takes the non-header path: with at most one Operation node an
		// error is raised, and the OFD is refreshed at the end.
		planOfdAutoCreate(planId, planVersion, planRevision, planAlterations, null);
	}
	@Override
	public void planOfdAutoCreate(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String calledFrom) {

		// Lays every Operation node out in row 1, one column each in the order selectNodeId
		// returns them, and links each node to the one before it.
		Number planUpdateNumber = null;
		String predecessorNodeId = null;
		// The columns start at -1 and are only read once a node has filled them in.
		Number predecessorColumn = NumberUtils.INTEGER_MINUS_ONE;
		String successorNodeId = null;
		Number successorColumn = NumberUtils.INTEGER_MINUS_ONE;
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL"));
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);
		/*
		 * Check if there is more than one Node of Operation type.
		 */
		int nodeWithNoLink = ofdDao.selectPlanNodeCount(planId,
				planUpdateNumber, "Operation");
		if (nodeWithNoLink > 1) { // more than one node of Operation type exists
			// When row 1 is already in use, the same three row updates that shiftDown runs are
			// applied from row 1, so node rows and both link endpoint rows move together and the
			// links stay attached to their nodes.
			boolean planNodeAndLinkExists = ofdDao
					.selectPlanNodeAndLinkExists(planId, planUpdateNumber,
							NumberUtils.INTEGER_ONE, "Operation");
			if (planNodeAndLinkExists) {
				/*
				 * shift the node rows and the link rows from row 1
				 */
				ofdDao.updateNodeRow(planId, planUpdateNumber,
						NumberUtils.INTEGER_ONE);
				ofdDao.updatePredecessorNodeRow(planId, planUpdateNumber,
						NumberUtils.INTEGER_ONE);
				ofdDao.updateSuccecessorNodeRow(planId, planUpdateNumber,
						NumberUtils.INTEGER_ONE);
			}
			/*
			 * Read the Operation nodes and place them in row 1, one column
			 * each, linking each node to the previous one.
			 */
			List nodeIdList = ofdDao.selectNodeId(planId,
					planUpdateNumber, "Operation");
			Iterator nodeIdIterator = nodeIdList.listIterator();
			// The column starts at 0 and grows by one before each use, so the nodes land in
			// columns 1, 2, 3 and so on, held as Double values.
			Number nodeColumn = new Integer(0);
			while (nodeIdIterator.hasNext()) {

				nodeColumn = new Double(
						nodeColumn.doubleValue() + 1);
				Map nodeIdMap = (Map) nodeIdIterator.next();

				String nodeId = (String) nodeIdMap.get("NODE_ID");

				ofdDao.updateNodeRowAndNodeColumn(nodeColumn,
						NumberUtils.INTEGER_ONE, planId, planUpdateNumber,
						nodeId);

				// The first node only becomes the predecessor. With nodes A, B and C, A takes
				// column 1; B takes column 2 and gets the link A to B; B then becomes the
				// predecessor, so C in column 3 gets the link B to C.
				if (StringUtils.isEmpty(predecessorNodeId)
						&& StringUtils.isEmpty(successorNodeId)) {
					predecessorNodeId = nodeId;
					predecessorColumn = nodeColumn;
				} else {
					successorNodeId = nodeId;
					successorColumn = nodeColumn;
					// Function call to check if a link is valid or not.
					boolean valid = checkLinkValid(planId, planVersion,
							planRevision, planAlterations, planUpdateNumber,
							predecessorNodeId, successorNodeId, null);
					if (!valid) {
						/*
						 * Row and column numbers are invalid for creating a new
						 * link.
						 */
						message.raiseError("MFI_55456");
					}// if(!valid)
					// INSERT INTO PLAN_LINK TABLE
					ofdDao.insertNewLink(planId, planUpdateNumber,
							predecessorNodeId, successorNodeId,
							NumberUtils.INTEGER_ONE, predecessorColumn,
							NumberUtils.INTEGER_ONE, successorColumn);
					// Slides the window forward so the next node links to this one; clearing
					// successorNodeId keeps the next pass in the else branch only because
					// predecessorNodeId is now set.
					predecessorNodeId = successorNodeId;
					predecessorColumn = successorColumn;
					successorNodeId = null;

				}// if << else >> successorNodeId
			} // while (nodeIdIterator.hasNext())

		} else { // at most one node of Operation type exists
			// With one or no Operation node there is nothing to chain; called from the plan header
			// this passes quietly, from anywhere else it raises an error.
			if (!StringUtils.equals(calledFrom, "PLANHEADER"))
				message
						.raiseError("MFI_19E39A81D21F3A06E0440003BA560E35");
		}
		// Call to update the review flag.
		planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision,
				planAlterations, successorNodeId);

		// A caller from the plan header gets no OFD refresh event; every other caller does.
		if (!StringUtils.equals(calledFrom, "PLANHEADER")) {// check for CallFrom Header/NonHeader
			event.refreshPlanOfd(planId, planVersion, planRevision,
					planAlterations);
		}
	}// planOfdAutoCreate

	@Override
	public void planOfdReturnIu(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeNumber, String nodeId,
			Number nodeRow, Number nodeColumn, String returnToOperationNumber,
			String action) {
		// Inserts or updates a return node that points back to an operation; action must be
		// "INSERT" or "UPDATE", and any other value changes no node but still clears the review
		// flag and refreshes the tool.
		Number planUpdateNumber = null;
		String localNodeNo = null;
		Number returnToOperKey = null;
		// Both the node number and the return-to operation number are required, and they are
		// checked before the authoring check runs.
		if (StringUtils.isEmpty(nodeNumber))
			message.raiseError("FND28_1");
		if (StringUtils.isEmpty(returnToOperationNumber))
			message.raiseError("FND28_2");
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL"));
		// Looks up the operation key for the return-to operation number and uses only the first
		// row; if no row comes back, FND28_10 is raised.
		List returnToOperationKey = ofdDao.selectReturnToOperationKey(planId,
				planVersion, planRevision, planAlterations,
				returnToOperationNumber);
		ListIterator iteratorReturnToOperationKey = returnToOperationKey
				.listIterator();
		if (iteratorReturnToOperationKey.hasNext()) { // Throw error if returnToOperation
			// requested by user doesn't exist
			Map row = (Map) iteratorReturnToOperationKey.next();
			returnToOperKey = (Number) row.get("OPER_KEY");
		} else {
			message.raiseError("FND28_10");
		}
		// Unlike the other methods here, this call passes four empty strings instead of nulls in
		// its trailing arguments.
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, "", "", "", "", null);

		planOfd
				.validateDisplaySequence(planId, planUpdateNumber, null,
						"Return " + "NODE".toLowerCase());

		int count = 0;
		// Insert path: the cell must be empty (MFI_1020) and the node number unused (MFI_55433)
		// before a row with a fresh sequence id is written.
		if (StringUtils.equals(StringUtils.upperCase("Insert"),
				action)) { // Check for existance in the current select, and if not, success!
			count = ofdDao.checkCountRow(planId, planUpdateNumber,
					nodeRow, nodeColumn);
			if (count > 0) {
				message.raiseError("MFI_1020");
			}
			boolean exists = ofdDao.checkForExistence(planId,
					planUpdateNumber, nodeNumber);
			if (exists) {
				message.raiseError("MFI_55433", nodeNumber);
			}
			if (!exists) {
				ofdDao.insertNewRow(planId, planUpdateNumber, soluminaSequence
						.nextStringValue(), nodeNumber,
						nodeRow, nodeColumn, returnToOperationNumber,
						returnToOperKey);
			}
		}
		if (StringUtils.equals(StringUtils.upperCase("Update"),
				action)) {
			// Update path: as with decision nodes, the number is checked for duplicates only when
			// it differs from the one already stored for nodeId.
			localNodeNo = ofdDao.selectNodeNumber(planId, planUpdateNumber,
					nodeId);
			if (!StringUtils.equals(nodeNumber, localNodeNo)) {
				boolean exists = ofdDao.checkForExistence(planId,
						planUpdateNumber, nodeNumber);
				if (exists) {
					message.raiseError("MFI_55433", nodeNumber);
				}
			}
			/*
			 * Avoid record in the update where the selection contains the
			 * node id being updated
			 */
			boolean exists = ofdDao.checkForIntersection(planId,
					planUpdateNumber, nodeId, returnToOperationNumber);
			if (exists) {
				message.raiseError("FND28_31");
			}
			/*
			 * Now update the row, again returning success if one row is
			 * updated;
			 */
			int updateCount = ofdDao.updateRow(nodeNumber,
					returnToOperationNumber, returnToOperKey, planId,
					planUpdateNumber, nodeId);

			// Zero rows updated means no node with nodeId exists in this plan update.
			if (updateCount == 0)
				message.raiseError("MFI_55434");
		}
		// The review flag is given an empty string here, where the decision and delete paths pass
		// "Y".
		planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision,
				planAlterations, "");
		event.refreshTool();
	} // planOfdReturnIu

	public void checkLinkValid(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number planUpdateNumber, String predecessorNodeId,
			String successorNodeId) {
		// Void overload: checks the link through planOfd with a null link id and discards the
		// result.
		planOfd.checkLinkValid(planId, planVersion, planRevision,
				planAlterations, planUpdateNumber, predecessorNodeId,
				successorNodeId, null);
	}

	public boolean checkLinkValid(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number planUpdateNumber, String predecessorNodeId,
			String successorNodeId, String linkId) {
		// Returns planOfd's verdict; planOfdAutoCreate passes a null link id for a link it is
		// about to create.
		return planOfd.checkLinkValid(planId, planVersion, planRevision,
				planAlterations, planUpdateNumber, predecessorNodeId,
				successorNodeId, linkId);

	}

	public String getNodeDetails(String planId, Number planUpdateNumber,
			String nodeId) {
		// Delegates to planOfd with the already-known update number; no authoring check or plan
		// update is started.
		return planOfd.getNodeDetails(planId, planUpdateNumber, nodeId);
	}

	public void insertLink(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String predecessorNodeId, String successcorNodeId,
			Number predecessorNodeRow, Number predecessorNodeColumn,
			Number successorNodeRow, Number successorNodeColumn) {
		// The overloads default doCheck to "Y" and calledFrom to null; all three end in
		// planOfd.insertLink.
		insertLink(planId, planVersion, planRevision, planAlterations,
				predecessorNodeId, successcorNodeId, predecessorNodeRow,
				predecessorNodeColumn, successorNodeRow,
				successorNodeColumn, "Y", null);
	}

	public void insertLink(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String predecessorNodeId, String successcorNodeId,
			Number predecessorNodeRow, Number predecessorNodeColumn,
			Number successorNodeRow, Number successorNodeColumn,
			String doCheck) {
		insertLink(planId, planVersion, planRevision, planAlterations,
				predecessorNodeId, successcorNodeId, predecessorNodeRow,
				predecessorNodeColumn, successorNodeRow,
				successorNodeColumn, doCheck, null);
	}

	public void insertLink(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String predecessorNodeId, String successcorNodeId,
			Number predecessorNodeRow, Number predecessorNodeColumn,
			Number successorNodeRow, Number successorNodeColumn,
			String doCheck, String calledFrom) {
		planOfd.insertLink(planId, planVersion, planRevision,
				planAlterations, predecessorNodeId, successcorNodeId,
				predecessorNodeRow, predecessorNodeColumn, successorNodeRow,
				successorNodeColumn, doCheck, calledFrom);

	}// insertLink

	public void moveNode(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeId, Number nodeRow, Number nodeColumn) {
		// Writes the node's new row and column as given, after the authoring check and plan
		// update; links and the review flag are not touched here.
		Number planUpdateNumber = null;
		// perform plan ofd authoring prerequisites
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL"));
		// function startPlanUpdate
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);
		ofdDao.updatePlanNode(nodeRow, nodeColumn, planId, planUpdateNumber,
				nodeId);
	}// moveNode

	public void deleteLink(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String linkId) {
		// Deletes with a null calledFrom through planOfd.
		deleteLink(planId, planVersion, planRevision, planAlterations, linkId,
				null);
	}

	public void deleteLink(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String linkId, String calledFrom) {
		planOfd.deleteLink(planId, planVersion, planRevision, planAlterations,
				linkId, calledFrom);
	}// deleteLink

	public void moveLink(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String linkId, String predecessorNodeId,
			String successorNodeId) {
		// A one-element array lets the flag be set here and read by planOfd.checkLinkValid, which
		// receives the same array.
		String[] moveLinkProcCalled = new String[1];
		moveLinkProcCalled[0] = "N"; //declared as an array since strings are passed by value.
		moveLink(planId, planVersion, planRevision, planAlterations, linkId,
				predecessorNodeId, successorNodeId, moveLinkProcCalled);
	}

	private void moveLink(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String linkId, String predecessorNodeId,
			String successorNodeId, String[] moveLinkProcCalled) {

		// Points a link at new predecessor and successor nodes and copies each node's current cell
		// into the link's endpoint coordinates.
		Number predNodeRow = null;
		Number predNodeCol = null;
		Number succNodeRow = null;
		Number succNodeCol = null;
		String oldPredNodeId = "";
		String oldSuccNodeId = "";
		Number planUpdateNumber = null;
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL"));
		// function startPlanUpdate
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);

		// Reads the link's current endpoints; if the link is not found, both stay "", so any
		// non-empty new ids count as a change.
		List nodeIdList = ofdDao.selectPredNodeIdAndSuccNodeId(planId,
				planUpdateNumber, linkId);
		ListIterator nodeIdIterator = nodeIdList.listIterator();
		if (nodeIdIterator.hasNext()) {
			Map row = (Map) nodeIdIterator.next();
			oldPredNodeId = (String) row.get("PRED_NODE_ID");
			oldSuccNodeId = (String) row.get("SUCC_NODE_ID");
		}

		// Validity is checked only when an endpoint actually changes; the flag is "Y" during that
		// call and put back to "N" after it.
		if (!StringUtils.equals(predecessorNodeId, oldPredNodeId)
				|| !StringUtils.equals(successorNodeId, oldSuccNodeId)) {
			//function call to check link validility
			moveLinkProcCalled[0] = "Y";
			planOfd.checkLinkValid(planId, planVersion, planRevision,
					planAlterations, planUpdateNumber, predecessorNodeId,
					successorNodeId, linkId, moveLinkProcCalled);
			moveLinkProcCalled[0] = "N";
		}

		// Takes the predecessor's cell from the first row returned; if the node is not found, row
		// and column stay null and are written as null.
		List nodeRowColumnList = ofdDao.selectNodeRowAndNodeColumn(planId,
				planUpdateNumber, predecessorNodeId);
		ListIterator nodeRowColumnIterator = nodeRowColumnList.listIterator();

		if (nodeRowColumnIterator.hasNext()) {
			Map row = (Map) nodeRowColumnIterator.next();
			predNodeRow = (Number) row.get("NODE_ROW");
			predNodeCol = (Number) row.get("NODE_COLUMN");
		}

		// Same lookup for the successor node, which fills the link's successor-end coordinates.
		List nodeColumnRowList = ofdDao.selectNodeRowAndNodeColumn(planId,
				planUpdateNumber, successorNodeId);
		ListIterator nodeColumnRowIterator = nodeColumnRowList.listIterator();

		if (nodeColumnRowIterator.hasNext()) {
			Map row = (Map) nodeColumnRowIterator.next();
			succNodeRow = (Number) row.get("NODE_ROW");
			succNodeCol = (Number) row.get("NODE_COLUMN");
		}

		operationHelper.checkPlmNumberExists("PLAN", planId, planVersion,
				planRevision, planAlterations, null, null, null, null,
				StringUtils.lowerCase("PLAN"),
				StringUtils.lowerCase("Move"), StringUtils
						.lowerCase("Link"), "");
		// The link gets both node ids and their present cells in one update, so its coordinates
		// match wherever the nodes now sit.
		ofdDao.updatePlanLink(predNodeRow, predNodeCol,
				predecessorNodeId, succNodeRow, succNodeCol, successorNodeId,
				planId, planUpdateNumber, linkId);

		// The review flag, passed with the successor node id, is set only when an endpoint
		// changed, so rewriting the coordinates alone leaves it alone.
		if (!StringUtils.equals(oldPredNodeId, predecessorNodeId)
				|| !StringUtils.equals(oldSuccNodeId, successorNodeId)) {
			// call to update the review flag
			planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision,
					planAlterations, "Y", successorNodeId);
		}
	}// moveLink

	@Override
	public void deleteNode(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeId) {
		// Removes a node and its links, then sets the needs-review flag to "Y".
		Number planUpdateNumber = null;
		// perform plan ofd authoring prerequisites
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL"));
		// function startPlanUpdate
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);
		// function call to delete from plan link and plan node
		ofdDao.deleteFromPlanLink(planId, planUpdateNumber, nodeId);
		// The node's links are deleted first and the node after them, so no link is left naming a
		// node that no longer exists.
		ofdDao.deleteFromPlanNode(planId, planUpdateNumber, nodeId);
		//function call to update plan ofd needsReview.
		planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision,
				planAlterations, "Y");
	}// deleteNode

	public void shiftRight(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number nodeRow, Number nodeColumn) {
		// variables
		Number planUpdateNumber = null;
		// The node column and both link endpoint columns are updated with the same row and column
		// arguments, so links keep following the nodes they join.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL"));
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);

		ofdDao.updateNodeColumn(planId, planUpdateNumber, nodeColumn, nodeRow);
		ofdDao.updatePredecessorNodeColumn(planId, planUpdateNumber,
				nodeColumn, nodeRow);
		ofdDao.updateSuccessorNodeColumn(planId, planUpdateNumber,
				nodeColumn, nodeRow);
	}// shiftRight

	public void shiftDown(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number nodeRow, Number nodeColumn) {
		// Same pattern as shiftRight but on rows: nodes, link predecessor rows and link successor
		// rows are moved by three updates with the same starting row.
		Number planUpdateNumber = null;
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL"));
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);
		ofdDao.updateNodeRow(planId, planUpdateNumber, nodeRow);
		ofdDao.updatePredecessorNodeRow(planId, planUpdateNumber, nodeRow);
		ofdDao.updateSuccecessorNodeRow(planId, planUpdateNumber, nodeRow);
	}// shiftDown

	public Number planNodeLinks(String direction, String planId,
			Number planUpdateNumber, String nodeId) {
		// variables
		return null;
	}// planNodeLinks

	public String afterDecisionNode(String planId, Number planUpdateNumber,
			String nodeId) throws SoluminaException {

		int count = -1;

		if (count == 0) {
			return "N";
		} else {
			return "Y";
		}

	}// afterDecisionNode

	public String getPredecessorNode(String planId, Number planUpdateNumber,
			String nodeId) throws SoluminaException {

		return null;
	}// getPredecessorNode

	public boolean returnNodeExists(String planId, Number planUpdateNumber) {
		// Asks the DAO whether this plan update holds a return node; no authoring check or plan
		// update is started.
		return ofdDao.selectDoesReturnNodeExist(planId, planUpdateNumber);

	}

	public String checkCellOccupied(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number nodeRow,
			Number nodeColumn, String position, String insertType,
			Number nodeCount, String nodeNumber, String nodeNumberList,
			String calledFrom) {

		// Returns "Y" when the cells that a placement would need are taken or fall outside the
		// grid, and "N" otherwise, choosing the cell range from position and insertType.
		int insertNodeCount = 0;
		String result = "N";

		Number newNodeRow = null;
		Number newNodeColumn = null;
		String nodeIdList = "";
		int nodeRowMinimum = 0;
		int nodeRowMaximum = 0;
		int nodeColumnMinimum = 0;
		int nodeColumnMaximum = 0;
		int rowLength = 0;
		int columnLength = 0;
		boolean planNodeExists;

		// The anchor cell is the cell of the Operation node named by nodeNumber, taken from the
		// first row returned; if none is found, the passed nodeRow and nodeColumn are used.
		List list = ofdDao.selectNodeSuccessorLinks(planId, planVersion,
				planRevision, planAlterations, nodeNumber, "Operation");

		ListIterator it = list.listIterator();
		if (it.hasNext()) {
			Map PlanNodeMap = (Map) it.next();
			newNodeRow = (Number) PlanNodeMap.get("NODE_ROW");
			newNodeColumn = (Number) PlanNodeMap.get("NODE_COLUMN");

		} else {
			newNodeRow = nodeRow;
			newNodeColumn = nodeColumn;

		}

		// The update number is read from the revision rather than from startPlanUpdate, so this
		// check opens no plan update.
		Number planUpdateNumber = ofdDao.selectPlanUpdateNumberFromRevision(
				planId, planVersion, planRevision, planAlterations);

		if (StringUtils.isNotEmpty(nodeNumberList)) {
			// Each entry gives a type from its first three characters and a node number from the
			// text after its first "-"; for "Ope-20" that is type "Ope" and number "20", and an
			// entry with no "-" is used whole as the number.
			String[] node = parse.parse(SoluminaUtils.ltrim(nodeNumberList,
					";"), ";", false);
			for (int i = 0; i < node.length; i++) {
				int index = node[i].indexOf("-") + 1;
				String type = node[i].substring(0, 3);
				String newNodeNumber = node[i].substring(index);
				try {
					String nodeId = ofdDao.selectNodeId(planId,
							planUpdateNumber, newNodeNumber, type + "%");
					nodeIdList = nodeIdList + ";" + nodeId;
				} catch (EmptyResultDataAccessException e) {
				}

			}
		}

		// Removes the leading ";" left by appending each id with a ";" in front.
		nodeIdList = SoluminaUtils.ltrim(nodeIdList, ";");

		// With no count given, the number of cells to check is the plan's Operation count.
		if (nodeCount == null) {
			insertNodeCount = ofdDao.selectOperationCount(planId, planVersion,
					planRevision, planAlterations, "Operation");
		} else {
			insertNodeCount = nodeCount.intValue();
		}

		planNodeExists = false;

		// The ids are reformatted into the list form the DAO queries take; an empty result or "''"
		// means no ids, and both lengths stay 0.
		List parseList = parse.parseFcn(nodeIdList, ";");
		String nodeIdListPassed = SoluminaUtils.listToString(parseList);

		if (!StringUtils.isEmpty(nodeIdListPassed)
				&& !StringUtils.equals(nodeIdListPassed, "''")) {

			// get the min and max rows and columns of the nodes
			Map nodeLimits = ofdDao.selectNodeRowColumnLimits(planId,
					planUpdateNumber, nodeIdListPassed);

			nodeRowMinimum = ((Number) nodeLimits.get("MIN_NODE_ROW"))
					.intValue();
			nodeRowMaximum = ((Number) nodeLimits.get("MAX_NODE_ROW"))
					.intValue();
			nodeColumnMinimum = ((Number) nodeLimits.get("MIN_NODE_COLUMN"))
					.intValue();
			nodeColumnMaximum = ((Number) nodeLimits.get("MAX_NODE_COLUMN"))
					.intValue();

			// The rows the nodes reach beyond the first one, for example rows 2..4 give rowLength
			// 2 and a single node gives 0, as with no node list. The same rule applies to
			// columnLength.
			rowLength = nodeRowMaximum - nodeRowMinimum;
			columnLength = nodeColumnMaximum - nodeColumnMinimum;

		}
		// An empty insertType counts as "Sequential"; the startsWith tests below also accept
		// longer values that begin with each keyword.
		String tempInsertType = StringUtils.defaultIfEmpty(insertType,
				"Sequential");

		// After plus Sequential checks the anchor row from the next column on: anchor column 3
		// with 2 nodes checks columns 4 through 5.
		if ((StringUtils.equals(position, "After") && tempInsertType
				.startsWith("Sequential"))) {
			if (StringUtils.equals(calledFrom, StringUtils.upperCase("Move"))) {
				planNodeExists = ofdDao
						.selectPlanNodeWithNodeRowAndNodeIdListExists(planId,
								planVersion, planRevision, planAlterations,
								nodeIdListPassed, newNodeRow, new Double(
										newNodeColumn.doubleValue() + 1),
								new Double(newNodeColumn.doubleValue()
										+ insertNodeCount));
			} else {
				planNodeExists = ofdDao.selectPlanNodeWithNodeRowExists(
						planId, planVersion, planRevision, planAlterations,
						newNodeRow, new Double(newNodeColumn.doubleValue() + 1),
						new Double(newNodeColumn.doubleValue()
								+ insertNodeCount));
			}

		} else if ((StringUtils.equals(position, "After") && tempInsertType
				.startsWith("Parallel"))) {
			if (StringUtils.equals(calledFrom, StringUtils.upperCase("Move"))) {
				planNodeExists = ofdDao
						.selectPlanNodeWithNodeColumnAndNodeIdListExists(planId,
								planVersion, planRevision, planAlterations,
								nodeIdListPassed, new Double(
										newNodeColumn.doubleValue() + 1),
								newNodeRow, new Double(newNodeRow.doubleValue()
										+ insertNodeCount - 1));
			} else {
				planNodeExists = ofdDao.selectPlanNodeWithNodeColumnExists(planId,
						planVersion, planRevision, planAlterations, new Double(
								newNodeColumn.doubleValue() + 1), newNodeRow,
						new Double(newNodeRow.doubleValue() + insertNodeCount
								- 1));
			}

		} else if ((StringUtils.equals(position, "Before") && tempInsertType
				.startsWith("Sequential"))) {

			// Uses the passed nodeColumn, not the anchor: column 3 with 2 nodes gives columns 1
			// through 2, while column 3 with 3 nodes gives from 0, which is off the grid and
			// counts as occupied.
			int from = nodeColumn.intValue() - insertNodeCount;
			int thru = nodeColumn.intValue() - 1;

			if (from < 1) { // cell beyond the scope of the plan
				planNodeExists = true;
			} else {
				if (StringUtils
						.equals(calledFrom, StringUtils.upperCase("Move"))) {
					planNodeExists = ofdDao
							.selectPlanNodeWithNodeRowAndNodeIdListExists(planId,
									planVersion, planRevision, planAlterations,
									nodeIdListPassed, newNodeRow, new Integer(
											from), new Integer(thru));
				} else {
					planNodeExists = ofdDao.selectPlanNodeWithNodeRowExists(
							planId, planVersion, planRevision, planAlterations, newNodeRow, new Integer(from), new Integer(thru));
				}
			}

		} else if ((StringUtils.equals(position, "Before") && tempInsertType
				.startsWith("Parallel"))) {
			// The column to the left must exist; at column 1 left is 0 and the result is "Y"
			// without a query.
			int left = nodeColumn.intValue() - 1;

			if (left < 1) {
				result = "Y";
			} else {
				if (StringUtils
						.equals(calledFrom, StringUtils.upperCase("Move"))) {
					planNodeExists = ofdDao
							.selectPlanNodeWithNodeColumnAndNodeIdListExists(planId,
									planVersion, planRevision, planAlterations,
									nodeIdListPassed, new Integer(left), newNodeRow,
									new Double(newNodeRow.doubleValue()
											+ insertNodeCount - 1));
				} else {
					planNodeExists = ofdDao.selectPlanNodeWithNodeColumnExists(planId,
							planVersion, planRevision, planAlterations, new Integer(
									left), newNodeRow, new Double(newNodeRow
									.doubleValue()
									+ insertNodeCount - 1));
				}
			}

		} else if ((StringUtils.isEmpty(position) && tempInsertType
				.startsWith("Sequential"))) {

			// With no position, Sequential checks from the anchor cell itself: anchor column 3
			// with 2 nodes checks columns 3 through 4.
			if (StringUtils.equals(calledFrom, StringUtils.upperCase("Move"))) {
				planNodeExists = ofdDao
						.selectPlanNodeWithNodeRowAndNodeIdListExists(planId,
								planVersion, planRevision, planAlterations,
								nodeIdListPassed, newNodeRow, newNodeColumn,
								new Double(newNodeColumn.doubleValue()
										+ insertNodeCount - 1));
			} else {

				planNodeExists = ofdDao.selectPlanNodeWithNodeRowExists(
						planId, planVersion, planRevision, planAlterations,
						newNodeRow, newNodeColumn, new Double(newNodeColumn
								.doubleValue()
								+ insertNodeCount - 1));
			}

		} else if ((StringUtils.isEmpty(position) && tempInsertType
				.startsWith("Parallel"))) {

			// With no position, Parallel checks the anchor column from the anchor row down: row 2
			// with 3 nodes checks rows 2 through 4.
			if (StringUtils.equals(calledFrom, StringUtils.upperCase("Move"))) {
				planNodeExists = ofdDao
						.selectPlanNodeWithNodeColumnAndNodeIdListExists(planId,
								planVersion, planRevision, planAlterations,
								nodeIdListPassed, newNodeColumn, newNodeRow,
								new Double(newNodeRow.doubleValue()
										+ insertNodeCount - 1));
			} else {

				planNodeExists = ofdDao.selectPlanNodeWithNodeColumnExists(
						planId, planVersion, planRevision, planAlterations,
						newNodeColumn, newNodeRow, new Double(newNodeRow
								.doubleValue()
								+ insertNodeCount - 1));
			}

		} else if ((((StringUtils.isEmpty(position) || StringUtils.equals(
				position, "After")) && tempInsertType
				.startsWith("Relatively")))) {

			// Relatively checks a box the size of the selected nodes' extent from the anchor:
			// columnLength 2 and rowLength 1 at row 5, column 3 check columns 3 to 5 and rows 5 to
			// 6.
			if (StringUtils.equals(calledFrom, StringUtils.upperCase("Move"))) {
				planNodeExists = ofdDao.selectPlanNodeWithNodeIdListExists(
						planId, planUpdateNumber, nodeIdListPassed, new Integer(
								newNodeColumn.intValue()), new Integer(
								newNodeColumn.intValue() + columnLength),
						new Integer(newNodeRow.intValue()), new Integer(
								newNodeRow.intValue() + rowLength));
			} else {

				planNodeExists = ofdDao.selectPlanNodeExists(planId,
						planUpdateNumber, new Integer(newNodeColumn.intValue()),
						new Integer(newNodeColumn.intValue() + columnLength),
						new Integer(newNodeRow.intValue()), new Integer(
								newNodeRow.intValue() + rowLength));
			}

		} else if ((StringUtils.equals(position, "Before") && tempInsertType
				.startsWith("Relatively"))) {

			// Before + Relatively passes the column bounds right to left: newNodeColumn - 1, then
			// newNodeColumn - 1 - columnLength.
			if (StringUtils.equals(calledFrom, StringUtils.upperCase("Move"))) {
				// With the anchor in column 6 and columnLength 2, the bounds are columns 5 then 3,
				// so the box ends just left of the anchor; rows run as in the After case.
				planNodeExists = ofdDao.selectPlanNodeWithNodeIdListExists(
						planId, planUpdateNumber, nodeIdListPassed, new Integer(
								newNodeColumn.intValue() - 1), new Integer(
								newNodeColumn.intValue() - 1 - columnLength),
						new Integer(newNodeRow.intValue()), new Integer(
								newNodeRow.intValue() + rowLength));
			} else {

				planNodeExists = ofdDao.selectPlanNodeExists(planId,
						planUpdateNumber,
						new Integer(newNodeColumn.intValue() - 1),
						new Integer(newNodeColumn.intValue() - 1 - columnLength),
						new Integer(newNodeRow.intValue()), new Integer(
								newNodeRow.intValue() + rowLength));
			}

		}
		// "Y" results from the Before plus Parallel edge or from any query that found a node; a
		// position and type pair that matches no branch leaves both untouched and returns "N".
		if (StringUtils.equals(result, "N") && planNodeExists == true) {
			result = "Y";
		}

		return result;
	}

	public void moveNodeW(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeNumberList, Number nodeRow,
			Number nodeColumn) {
		// Moves a group of nodes by the offset that takes the first listed node to nodeRow and
		// nodeColumn; each move goes through moveNode, which runs its own authoring check and plan
		// update.
		Number planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);
		String[] nodeNumber = parse.parse(nodeNumberList, ";", true);
		Map planNodeMap = ofdInsertOperationsDao.selectPlanNodeInformation(planId,
				planUpdateNumber, nodeNumber[0]);

		// The offset is fixed from the first node before any move: first node at row 2, column 3
		// with target row 4, column 5 gives an offset of 2 and 2, so a node at row 2, column 4
		// goes to row 4, column 6.
		Number deltaRow = new Double(nodeRow.doubleValue()
				- ((Number) planNodeMap.get("NODE_ROW")).doubleValue());
		Number deltaColumn = new Double(nodeColumn.doubleValue()
				- ((Number) planNodeMap.get("NODE_COLUMN")).doubleValue());

		for (int i = 0; i < nodeNumber.length; i++) {
			Map planNodeInformationMap = ofdInsertOperationsDao.selectPlanNodeInformation(
					planId, planUpdateNumber, nodeNumber[i]);
			String nodeId = (String) planNodeInformationMap.get("NODE_ID");
			Number row = (Number) planNodeInformationMap.get("NODE_ROW");
			Number column = (Number) planNodeInformationMap.get("NODE_COLUMN");
			moveNode(planId, planVersion, planRevision, planAlterations, nodeId,
					new Double(deltaRow.doubleValue() + row.doubleValue()),
					new Double(deltaColumn.doubleValue() + column.doubleValue()));
		}
	}

	/**
	 * insertType is not passed on; the move is the same as the overload without it.
	 */
	public void moveNodeW(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String insertType, String nodeNumberList,
			Number nodeRow, Number nodeColumn) {
		moveNodeW(planId, planVersion, planRevision, planAlterations,
				nodeNumberList, nodeRow, nodeColumn);
	}

	public void deleteOfdOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeId) {
		// Follows the node to its operation key, the operation update number and the operation
		// number, then deletes that operation with "N" as the last argument.
		try {
			Number planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
					"PART", "0", "0", "0", planVersion, planRevision,
					planAlterations, null, null, null, null, null);

			Number operationKey = ofdDao.selectOperationKey(planId,
					planUpdateNumber, nodeId);
			String tempOperationKey = null;
			// A node with no operation key leaves the key string null for the update-number
			// lookup.
			if (operationKey != null)
				tempOperationKey = operationKey.toString();
			Number operationUpdateNumber = operationDao.selectOperationUpdateNumber(planId, planVersion, planRevision,
					planAlterations, tempOperationKey);
			String operationNumber =
					ofdDao.selectOperationNumber(planId, operationKey,
							operationUpdateNumber);

			operation.deleteOperation(planId, planVersion, planRevision,
					planAlterations, operationNumber, "N");
		} catch (Exception e) {
			//No Operation.
		}

	}

	public String checkValidMode(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// Returns "Y" when any of the three text blocks checked for the revision status reports
		// "Y", and "N" otherwise.
		String revisionStatus = planDao.selectPlanRevisionStatus(planId, planVersion, planRevision, planAlterations);
		String returnValue = "N";
		String revisionStatusOperationText = planOfd.blockRevStatusChk("PlanOperText", revisionStatus, planId, planVersion, planRevision, planAlterations);
		String revisionStatusOperationQaText = planOfd.blockRevStatusChk("PlanOperQAText", revisionStatus, planId, planVersion, planRevision, planAlterations);
		String revisionStatusIeText = planOfd.blockRevStatusChk("PlanIEText", revisionStatus, planId, planVersion, planRevision, planAlterations);

		if (StringUtils.equals(revisionStatusOperationText, "Y")) {
			returnValue = "Y";
		} else if (StringUtils.equals(revisionStatusOperationQaText, "Y")) {
			returnValue = "Y";
		} else if (StringUtils.equals(revisionStatusIeText, "Y")) {
			returnValue = "Y";
		}
		return returnValue;
	}

	public void buildSuccessorsList(String planId, Number planUpdateNumber,
			String nodeId) {
		// not implemented
	}

	public void buildPredecessorsList(String planId, Number planUpdateNumber,
			String nodeId) {
		// not implemented
	}

	public void insertPlanOfdOperationW(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String insertType,
			Number nodeRow, Number nodeColumn, String linkAction,
			String operation, String position) {

		// Collects the plan operations whose in-diagram flag is "N" and hands them to planOfd for
		// insertion at the given cell, before or after the chosen operation.
		List operationDescriptionList = ofdDao.selectOperationDescription(
				planId, planVersion, planRevision, planAlterations);
		String operationList = null;

		if (!operationDescriptionList.isEmpty()) {
			Iterator operationDescriptionIterator = operationDescriptionList
					.listIterator();
			StringBuffer tempOperationList = new StringBuffer();
			while (operationDescriptionIterator.hasNext()) {

				Map operationDescription = (Map) operationDescriptionIterator
						.next();
				String operationNumber = (String) operationDescription
						.get("OPER_NO");
				Number operationKey = (Number) operationDescription
						.get("OPER_KEY");
				String operationInDiagram = ofdDao.selectInDiagram(planId,
						planVersion, planRevision, planAlterations,
						operationKey);
				// Only operations still outside the diagram are listed; operations 10 and 20
				// outside it give "10;20" once the leading ";" is trimmed below.
				if (StringUtils.equals(operationInDiagram, "N")) {
					tempOperationList.append(";" + operationNumber);
				}
			}
			operationList = SoluminaUtils.ltrim(tempOperationList.toString(),
					";");

			String afterOperation = null;
			String beforeOperation = null;

			// "After Operation" and "Before Operation" fill one of the two anchors; any other
			// position leaves both null.
			if (StringUtils.equals(position, "After Operation")) {
				afterOperation = operation;
			} else if (StringUtils.equals(position, "Before Operation")) {
				beforeOperation = operation;
			}

			// Version, revision and alterations are passed as strings, so a null in any of them
			// fails here on toString.
			planOfd.insertPlanOfdOperation(planId, planVersion.toString(),
					planRevision.toString(), planAlterations.toString(),
					operationList, nodeRow, nodeColumn, beforeOperation,
					afterOperation, linkAction, insertType);
		} else {
			// Raised only when the plan has no operations at all; a plan whose operations are all
			// in the diagram still goes to planOfd with an empty list.
			message.raiseError("MANDATORY_FIELD", "Operation(s)");
		}
	}

	public void shiftUp(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number nodeRow, Number nodeColumn) {
		// The column is not used; the move up depends on the row only.
		shiftUp(planId, planVersion, planRevision, planAlterations, nodeRow);
	}

	public void shiftUp(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number nodeRow) {
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils.upperCase("EditModes.EDIT_PL"));

		Number planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);

		// The move is refused with an error when row 1 already holds a node or the given row is 1,
		// since nothing can go above row 1.
		boolean planNodeExists = ofdDao.selectPlanNodeExists(planId,
				planUpdateNumber, NumberUtils.INTEGER_ONE);

		if (planNodeExists || ((nodeRow != null) && (nodeRow.intValue() == 1))) {
			message.raiseError("MFI_14950F1F34F33D7CE0440003BA560E35");
		}

		// Node rows, link rows and successor rows are updated with the same starting row so links
		// stay attached to the nodes that moved.
		ofdDao.updatePlanNodeRow(planId, planUpdateNumber, nodeRow);
		ofdDao.updatePlanLink(planId, planUpdateNumber, nodeRow);
		ofdDao.updateSuccessorNodeRow(planId, planUpdateNumber, nodeRow);
	}

	public void shiftLeft(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number nodeRow,
			Number nodeColumn) {
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils.upperCase("EditModes.EDIT_PL"));

		Number planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);

		// The move is refused when the given row has a node in column 1 or the given column is 1,
		// the left edge of the grid.
		boolean planNodeExists = ofdDao.selectPlanNodeExists(planId,
				planUpdateNumber, nodeRow, NumberUtils.INTEGER_ONE);

		if (planNodeExists || ((nodeColumn != null) && (nodeColumn.intValue() == 1))) {
			message.raiseError("MFI_170113F109CA173BE0440003BA560E35");
		}

		// Node columns and both link endpoint columns move together from the given row and column.
		ofdDao.updatePlanNodeColumn(planId, planUpdateNumber, nodeRow, nodeColumn);
		ofdDao.updatePlanPredecessorNodeColumn(planId, planUpdateNumber, nodeRow, nodeColumn);
		ofdDao.updatePlanSuccessorNodeColumn(planId, planUpdateNumber, nodeRow, nodeColumn);
	}

	public void moveOfdLink(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String linkId,
			String predecessorNodeId, String successorNodeId) {
		// Public form of the link move, followed by a tool refresh.
		moveLink(planId, planVersion, planRevision, planAlterations, linkId,
				predecessorNodeId, successorNodeId);
		event.refreshTool();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.alvotor.solumina.sfpl.application.IOfd#deleteOfdLink()
	 */
	public void deleteOfdLink(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String linkId) {
		// Deletes through the five-argument overload, so calledFrom is null, then refreshes the
		// tool.
		deleteLink(planId, planVersion, planRevision, planAlterations, linkId);
		event.refreshTool();
	}

	public void insertOfdLink(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String predecessorNodeId, String successorNodeId,
			Number predecessorNodeRow, Number predecessorNodeColumn,
			Number successorNodeRow, Number successorNodeColumn,
			String doCheckValue) {
		// Uses the doCheck overload, so calledFrom is null, then refreshes the tool.
		insertLink(planId, planVersion, planRevision, planAlterations,
				predecessorNodeId, successorNodeId, predecessorNodeRow,
				predecessorNodeColumn, successorNodeRow, successorNodeColumn,
				doCheckValue);
		event.refreshTool();
	}

	public List selectPlanOfdHasLink(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeNumber,
			String beforeOperationNumber) {
		// Builds the link status row for one anchor node: the node number when given, otherwise
		// the before-operation number.
		List result = new ArrayList();
		String nodeId = null;
		String securityGroup = null;
		List list = ofdDao.selectNodeSuccessorLinks(planId, planVersion,
				planRevision, planAlterations, StringUtils.defaultIfEmpty(
						nodeNumber, beforeOperationNumber), "Operation");

		ListIterator it = list.listIterator();
		// Both operands of the single & are evaluated; the node is taken only when exactly one row
		// matches, so two or more matches leave nodeId null and lead to the empty row.
		if (it.hasNext() & (list.size() <= 1)) {
			Map map = (Map) it.next();
			nodeId = (String) map.get("NODE_ID");
			securityGroup = (String) map.get("SECURITY_GROUP");
		}
		if ((nodeId != null)) {
			int succLink = planNode.selectSuccessorNodesCount(planId,
					planVersion, planRevision, planAlterations, nodeId);
			Integer succLinkInteger = NumberUtils.INTEGER_ONE;
			Integer predLinkInteger = NumberUtils.INTEGER_ONE;
			// The counts become 1 or null, so the row reports whether links exist rather than how
			// many there are.
			if (succLink == 0) {
				succLinkInteger = null;
			}
			int predLink = planNode.selectPredecessorNodesCount(planId,
					planVersion, planRevision, planAlterations, nodeId);
			if (predLink == 0) {
				predLinkInteger = null;
			}
			//non null value indicating if node is before or after operation
			String position = (StringUtils.isEmpty(nodeNumber)) ? (StringUtils.isEmpty(beforeOperationNumber) ? null : "Before") : "After";

			Map resultRow = new HashMap();
			resultRow.put("SUCC_LINK", succLinkInteger);
			resultRow.put("PRED_LINK", predLinkInteger);
			resultRow.put("POSITION", position);
			resultRow.put("NODE_NO", StringUtils.defaultIfEmpty(nodeNumber,
					beforeOperationNumber));
			resultRow.put("INSERT_TYPE", null);
			resultRow.put("NODE_CNT", null);
			resultRow.put("SECURITY_GROUP", securityGroup);
			result.add(resultRow);
		}
		if (result.isEmpty()) {
			// When no single node was found, a row with the same keys, all null, is returned, so
			// the caller always receives exactly one row.
			ResultSetMetaDataHashMap resultRow = new ResultSetMetaDataHashMap();
			resultRow.put("SUCC_LINK", null);
			resultRow.put("PRED_LINK", null);
			resultRow.put("POSITION", null);
			resultRow.put("NODE_NO", null);
			resultRow.put("INSERT_TYPE", null);
			resultRow.put("NODE_CNT", null);
			resultRow.put("SECURITY_GROUP", null);
			result.add(resultRow);
		}
		return result;
	}

	public List checkPlanOfdSpaceOccupied(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number nodeRow,
			Number nodeColumn, String position, String insertType,
			Number nodeCount, String nodeNumber, String nodeNumberList,
			String beforeOperationNumber) {

		List result = new ArrayList();
		// A null before-operation number falls back to nodeNumber, and that value is the anchor
		// passed to checkCellOccupied.
		if (beforeOperationNumber == null)
			beforeOperationNumber = nodeNumber;
		// "COPY" is not "MOVE", so checkCellOccupied runs its queries without the moving-node id
		// list.
		String spaceOccupied = checkCellOccupied(planId, planVersion,
				planRevision, planAlterations, nodeRow, nodeColumn, position,
				insertType, nodeCount, beforeOperationNumber, nodeNumberList,
				"COPY");

		Map resultRow = new HashMap();
		resultRow.put("SPACE_OCCUPIED", spaceOccupied);
		resultRow.put("NODE_NO", beforeOperationNumber);
		resultRow.put("SECURITY_GROUP", null);
		result.add(resultRow);

		return result;
	}

	public List checkPlanOfdSpaceOccupiedMove(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			Number nodeRow, Number nodeColumn, String position,
			String insertType, Number nodeCount, String nodeNumber,
			String nodeNumberList, String beforeOperationNumber) {
		return new ArrayList();
	}

	public List getNodeCount(String nodeNumberList) {
		// NODE_COUNT is "Y" only for two or more entries: "10;20" gives "Y" and 2, "10" gives "N"
		// and 1, and an empty list gives "N" and 0.
		List returnList = new ArrayList();
		List list = parse.parseFcn(nodeNumberList, ";");
		String nodeCount = "Y";
		Integer nodeCnt = new Integer(list.size());
		if (list.size() == 0 || list.size() == 1) {
			nodeCount = "N";
		}
		Map map = new HashMap();
		map.put("NODE_COUNT", nodeCount);
		map.put("NODE_CNT", nodeCnt);
		returnList.add(map);
		return returnList;
	}

	public List getNodeCountForInsertOperationForOrder() {
		// Counts the entries in the user context's work-order alteration node list; a null list is
		// treated as empty.
		String contextNodeList = ContextUtil.getUser().getContext()
				.getPlanOfdOperList();
		String contextNodeList2 = ContextUtil.getUser().getContext()
				.getWoAltNodeList();
		contextNodeList2 = StringUtils.defaultIfEmpty(contextNodeList2, "");
		List list = parse.parseFcn(contextNodeList2, ";");
		List returnList = new ArrayList();
		String nodeCount = "Y";
		Integer nodeCnt = new Integer(list.size());
		if (list.size() == 0 || list.size() == 1)
			nodeCount = "N";
		Map map = new HashMap();
		map.put("NODE_COUNT", nodeCount);
		map.put("NODE_CNT", nodeCnt);
		returnList.add(map);
		return returnList;
	}

	public List getNodeCountForInsertOperationForPlan() {
		// Same count as getNodeCount, taken from the plan OFD operation list in the user context.
		String contextNodeList = ContextUtil.getUser().getContext()
				.getPlanOfdOperList();
		List list = parse.parseFcn(contextNodeList, ";");
		List returnList = new ArrayList();
		String nodeCount = "Y";
		Integer nodeCnt = new Integer(list.size());
		if (list.size() == 0 || list.size() == 1)
			nodeCount = "N";
		Map map = new HashMap();
		map.put("NODE_COUNT", nodeCount);
		map.put("NODE_CNT", nodeCnt);
		returnList.add(map);
		return returnList;
	}

	public List getOfdTopList(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// Calls the full form with no inspection plan id and no owner code.
		return getOfdTopList(planId, planVersion, planRevision, planAlterations, null, null);
	}

	public List getOfdTopList(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId, String ownerCode) {
		// Returns one row of plan header data enriched with the OFD mode, queue types, last status
		// and an optional SHOW_COMPLETE marker.
		Map map = new ListOrderedMap();
		try {
			// The DAO's map replaces the empty one here, and the derived values are added to it.
			map = planDao.selectPlanOFDInfo(planId,
					planVersion, planRevision, planAlterations);
			String planType = (String) map.get("PLAN_TYPE");
			String documentType = (String)map.get("DOC_TYPE");
			String workFlow = (String) map.get("WORK_FLOW");
			String taskType = planDao.selectTaskTypeByPlanType(documentType,
					planType, workFlow);
			String planOFDModeValid = checkValidMode(planId, planVersion,
					planRevision, planAlterations);
			String queueType = alterationDiscrepancy.selectQueueType(taskType,
					taskType);
			String fromQueueType = alterationDiscrepancy.selectFromQueueType(
					taskType, "Y");
			String lastStatus = planDao.selectLastStatus(taskType,
					fromQueueType);
			String revStatus = (String) map.get("REV_STATUS");
			map.put("PLAN_OFD_MODE_VALID", planOFDModeValid);
			map.put("INITIAL_QUEUE_TYPE", queueType);
			map.put("LAST_QUEUE_TYPE", fromQueueType);
			map.put("LAST_STATUS", lastStatus);
			// A completion marker is shown for a real plan when its revision status differs from
			// the from-queue type or its last status is COMPLETE.
			if (StringUtils.isNotEmpty(planId) &&(!StringUtils.equals(fromQueueType, revStatus) || StringUtils.equals(lastStatus, "COMPLETE"))) {
				map.put("SHOW_COMPLETE", 'Y');
			}
		} catch (EmptyResultDataAccessException e) {
			// An empty-result exception from any lookup in the try block lands here; the listed
			// keys are set to null so the caller sees the same columns even without a plan.
			map.put("PLAN_ID", null);
			map.put("PLAN_NO", null);
			map.put("PART_NO", null);
			map.put("ITEM_TYPE", null);
			map.put("ITEM_SUBTYPE", null);
			map.put("PART_CHG", null);
			map.put("PROGRAM", null);
			map.put("PLAN_VERSION", null);
			map.put("PLAN_REVISION", null);
			map.put("PLAN_ALTERATIONS", null);
			map.put("PLAN_ALTERATIONS", null);
			map.put("REV_STATUS", null);
			map.put("PLAN_TITLE", null);
			map.put("NEEDS_REVIEW_FLAG", null);
			map.put("EXTERNAL_PLM_NO", null);
			map.put("EXTERNAL_ERP_NO", null);
			map.put("PLAN_OFD_MODE_VALID", null);
			map.put("INITIAL_QUEUE_TYPE", null);
			map.put("LAST_QUEUE_TYPE", null);
			map.put("SECURITY_GROUP", null);
			map.put("DISPLAY_SEQUENCE", null);
			map.put("LAST_STATUS", null);
			// Without a plan, the completion marker still appears when an inspection plan id or
			// owner code was given.
			if (StringUtils.isNotEmpty(inspPlanId) || StringUtils.isNotEmpty(ownerCode)) {
				map.put("SHOW_COMPLETE",'Y');
			}
		}
		List returnList = new ArrayList();
		returnList.add(map);
		return returnList;
	}

	public void moveNodeInSwimLane(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeId,
			Number nodeRow, Number nodeColumn) {
		// Moving a node to another column changes the operation's sequence number.
		Number newSequenceNumber = null;
		// The target column sets the operation's sequence number: column 1 gives 0, and column n
		// gives n minus 1, so column 4 gives 3.
		Number planUpdateNumber = null;
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils.upperCase("EditModes.EDIT_PL"));
		planUpdateNumber = planOfd.startPlanUpdate(planId, "0",
				"PART", "0", "0", "0", planVersion, planRevision,
				planAlterations, null, null, null, null, null);
		// The target cell must be empty; otherwise the move is refused with an error.
		int nodeCount = ofdDao.selectNodeExistsCount(planId, planUpdateNumber, nodeRow, nodeColumn);
		if (nodeCount > 0) {
			message.raiseError("MFI_618D62455E6444938F9077B83084592E");
		}
		Number oldSequenceNumber = ofdDao.selectSequenceNumberOfNode(planId, planRevision, planVersion, planAlterations, nodeId);
		ofdDao.selectSequenceNumberFromColumnNumber(planId, planRevision, planVersion, planAlterations, nodeColumn);
		if (nodeColumn.intValue() == 1) {
			newSequenceNumber = NumberUtils.INTEGER_ZERO;
		} else {
			newSequenceNumber = nodeColumn.intValue() - 1;
		}

		planOfd.validateSwimLaneSequenceNumber(newSequenceNumber);

		// Sequence numbers are compared as doubles because the two Number values may have
		// different classes; if the number is unchanged, only the node's cell is updated.
		if (oldSequenceNumber.doubleValue() != newSequenceNumber.doubleValue()) {
			String operationNumber = ofdDao.selectNodeNumber(planId, planUpdateNumber, nodeId);
			Map planOperationRow = operationDao.selectOperationInformation(planId, planVersion, planRevision, planAlterations, operationNumber);

			String operationType = (String)planOperationRow.get("OPER_TYPE");
			// One-element array filled by startOperationUpdate with the operation update number,
			// which the sequence update below reads.
			Number[] operationUpdateNumber = new Number[1];
			Number operationKey = null;
			operationKey = operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, StringUtils
					.upperCase("Step"), operationUpdateNumber, "dummy");

			// The background OFD is rearranged with the old sequence number, then the operation
			// gets the new number, and then the node is placed for it in the OFD.
			planOfd.rearrangeBackgroundOfdForSwimLane(planId, planVersion, planRevision, planAlterations, operationKey, oldSequenceNumber, planUpdateNumber, nodeId, "Move");
			operationDao.updateSequenceNumber(operationKey, planId, operationUpdateNumber[0], newSequenceNumber);
			planOfd.moveOperWithSeqNumberToOfd(planId, planVersion, planRevision, planAlterations, planUpdateNumber, operationNumber, "Move", newSequenceNumber, nodeId, nodeRow);
		} else {
			ofdDao.updatePlanNode(nodeRow, nodeColumn, planId, planUpdateNumber,	nodeId);
		}
		event.refreshTool();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.application.IOfd#ShiftNode()
	 */
	public void shiftNode(String orderId, Number nodeRow, Number nodeColumn,
			String shiftDirection, Number shiftCount, String nodeIdList) {
		// Forwards unchanged to the work-order node service, keyed by order id rather than plan.
		widNode.shiftNode(orderId,nodeRow, nodeColumn, shiftDirection,shiftCount,nodeIdList);
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setValidator(IValidator validator) {

	}

	/**
	 * Setter injection for the sequence used by planOfdReturnIu; the other setters fill the
	 * remaining collaborator fields the same way.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	public void setWidOfdDao(com.alvotor.solumina.sfwid.dao.IOfdDao widOfdDao) {
		this.widOfdDao = widOfdDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setOfdDao(IOfdDao ofdDao) {
		this.ofdDao = ofdDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setOfdInsertOperationsDao(
			IOfdInsertOperationsDao ofdInsertOperationsDao) {
		this.ofdInsertOperationsDao = ofdInsertOperationsDao;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOperation(IOperation operation) {
		this.operation = operation;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	/**
	 * Fills the planNode field, the node service that selectPlanOfdHasLink uses for link counts.
	 */
	public void setSfplNode(INode sfplNode) {
		this.planNode = sfplNode;
	}

	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setOperationHelper(IOperationHelper operationHelper) {
		this.operationHelper = operationHelper;
	}

	public void setAlterationDiscrepancy(
			IAlterationDiscrepancy alterationDiscrepancy) {
		this.alterationDiscrepancy = alterationDiscrepancy;
	}

}
