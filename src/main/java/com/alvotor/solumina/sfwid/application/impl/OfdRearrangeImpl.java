package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOfdRearrange;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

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
 * Keeps the order flow diagram consistent after swimlane moves, deletes and exclusions by
 * renumbering node positions, relinking neighbours and removing nodes.
 */
public class OfdRearrangeImpl implements IOfdRearrange {

	// Constants
	protected final Log logger = LogFactory.getLog(OfdRearrangeImpl.class);

	// Required references
	@Reference
	private IAlterationValidator alterationValidator;

	@Reference
	private IOfdDao ofdDao;

	@Reference
	private IOrderOfdLink orderOfdLink;

	@Reference
	private IMessage message;

	@Reference
	private IOfdNeedsReview ofdNeedsReview;

	@Reference
	private IEvent event;

	@Reference
	private INode node;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOperationDao operationDao;

	/**
	 * This procedure reassigns the node ID's and coordinate ID's after a
	 * swimlane action
	 */
	@Override
	public void createAutomatically(String orderId, String calledFrom) {
		// INTERFACE and MRO callers skip the alteration check; every other caller must pass it
		// before any node or link is changed.
		if (!SoluminaUtils.stringEquals(calledFrom, "INTERFACE")
				&& !SoluminaUtils.stringEquals(calledFrom, "MRO")) {
			alterationValidator.alterationOrderOk(orderId, StringUtils
					.upperCase("EditModes.EDIT_PL"), null);
		}
		// MRO callers skip all renumbering and linking; only the needs-review update below runs
		// for them.
		if (!SoluminaUtils.stringEquals(calledFrom, "MRO")) {
			int orderNodeCount = ofdDao.selectOrderNodeCount(orderId,
					"Operation%");
			// With one or no operation nodes there is nothing to chain, which is an error for
			// every caller except HEADER.
			if (orderNodeCount > 1) {
				boolean orderInformationExists = ofdDao
						.selectOrderInformationExists(orderId, "Operation%",
								NumberUtils.INTEGER_ONE);
				// The node, predecessor and successor row updates run together so nodes and both
				// ends of their links end up on the same row.
				if (orderInformationExists) {
					ofdDao.updateNodeRow(orderId,
							NumberUtils.INTEGER_ONE);
					ofdDao.updatePredecessorNodeRow(orderId,
							NumberUtils.INTEGER_ONE);
					ofdDao.updateSuccessorNodeRow(orderId,
							NumberUtils.INTEGER_ONE);
				}

				// Find all the NODE_IDs of the order node where
				// /MFO_ORDER_NODE.NODE_TYPE like 'Operation%'. Loop through
				// all the nodes to assign new NODE_IDs and then create new
				// links.
				Number nodeColumn = 0;
				List nodeIdList = ofdDao.selectOrderNode(orderId, "Operation%",
						calledFrom);
				Iterator nodeIdIterator = nodeIdList.listIterator();
				String predecessorNodeId = null;
				String successorNodeId = null;
				Number predecessorColumn = NumberUtils.INTEGER_MINUS_ONE;
				Number successorColumn = NumberUtils.INTEGER_MINUS_ONE;
				while (nodeIdIterator.hasNext()) {
					Map nodeIdMap = (Map) nodeIdIterator.next();
					String nodeId = (String) nodeIdMap.get("NODE_ID");
					String nodeStatus = (String) nodeIdMap.get("STATUS");

					// Update new node ID and if from swimlane, node coordinates
					nodeColumn = nodeColumn.intValue() + 1;
					ofdDao.updateOrderNode(nodeColumn,
												NumberUtils.INTEGER_ONE,
												orderId,
												nodeId);

					// BEGIN WHILE LOOP THAT LINKS ALL NODES
					// Predecessor node ID not assigned
					if (StringUtils.isEmpty(predecessorNodeId)
							&& StringUtils.isEmpty(successorNodeId)) {
						predecessorNodeId = nodeId;
						predecessorColumn = nodeColumn;
						continue;

					}

					// Successor node not assigned yet
					successorNodeId = nodeId;
					successorColumn = nodeColumn;
					boolean continueInsertLink = true;

					// From HEADER a link is only inserted when the later node is PENDING or IN
					// QUEUE. The chain still advances either way, so for A, B, C with B not
					// pending, A to B is skipped and B to C is still considered.
					if (SoluminaUtils.stringEquals(calledFrom, "HEADER")) {
						continueInsertLink = SoluminaUtils.stringEquals(
								nodeStatus, "PENDING")
								|| SoluminaUtils.stringEquals(nodeStatus,
										"IN QUEUE");
					}

					if (continueInsertLink) {
						orderOfdLink.insertLink(orderId, predecessorNodeId,
								successorNodeId, NumberUtils.INTEGER_ONE,
								predecessorColumn, NumberUtils.INTEGER_ONE,
								successorColumn, StringUtils
										.upperCase("Move_Copy_Nodes"));
					}
					// Slide the pair forward so the current node becomes the predecessor of the
					// next one.
					predecessorNodeId = successorNodeId;
					predecessorColumn = successorColumn;
					successorNodeId = null;
				}
			} else if (!SoluminaUtils.stringEquals(calledFrom, "HEADER")) {
				message.raiseError("MFI_19E39A81D21F3A06E0440003BA560E35");
			}
		}
		// Runs for every caller, including MRO and single-node orders from HEADER.
		ofdNeedsReview.updateNeedsReview(orderId, null);
		// MRO and HEADER callers do not trigger the diagram refresh.
		if (!SoluminaUtils.stringEquals(calledFrom, "MRO")
				&& (!SoluminaUtils.stringEquals(calledFrom, "HEADER"))) {
			event.refreshOfdOrder(orderId);
		}

	}

	/***************************************************************************
	 * This routine is part of the background rearrangement activity that occurs
	 * when the user deletes the nodeId. It prepares the order for
	 * rearrangement:
	 * - Finds the successor operation for the node to be deleted.
	 * - Relinks the order by inserting an extra link between the predecessor
	 * and the successor of the deleted node.
	 * - Removes the node from the order.
	 ***************************************************************************/
	@Override
	public void rearrangeBackgroundOrderOfd(String orderId, String nodeId,
			String calledFrom) {
		// Each lookup below tolerates an empty result and leaves its map empty or its values null;
		// the branch taken later depends on which maps came back empty.
		Map nodeInformationMap = new HashMap();
		Number nodeColumn = null;
		Number nodeRow = null;
		try {
			nodeInformationMap = ofdDao.selectOrderNodeInformation(orderId,
					nodeId);
			nodeColumn = (Number) nodeInformationMap.get("NODE_COLUMN");
			nodeRow = (Number) nodeInformationMap.get("NODE_ROW");
		} catch (EmptyResultDataAccessException ex) {
			logger.info(ex.getMessage(), ex);
		}

		// Predecessor link information
		Map predecessorLinkInfoMap = new HashMap();
		String newPredecessorNodeId = null;
		Number newPredecessorNodeColumn = null;
		Number newPredecessorNodeRow = null;
		try {
			predecessorLinkInfoMap = ofdDao.selectPredecessorLinkInfo(orderId,
					nodeId);
			newPredecessorNodeId = (String) predecessorLinkInfoMap
					.get("NEW_PRED_NODE_ID");
			newPredecessorNodeColumn = (Number) predecessorLinkInfoMap
					.get("NEW_PRED_NODE_COLUMN");
			newPredecessorNodeRow = (Number) predecessorLinkInfoMap
					.get("NEW_PRED_NODE_ROW");
		} catch (EmptyResultDataAccessException ex) {
			logger.info(ex.getMessage(), ex);
		}

		// SuccessorLinkInfo information
		Map successorLinkInfoMap = new HashMap();
		try {
			successorLinkInfoMap = ofdDao.selectSuccessorLinkInfo(orderId,
					nodeId);
		} catch (EmptyResultDataAccessException ex) {
			logger.info(ex.getMessage(), ex);
		}

		// Begin check for nodes that have a higher NODE_COLUMN
		List higherColumnNodes = ofdDao.selectHigherColumnNodes(nodeId, orderId);

		// Start REARRANGE algorithm
		if (!predecessorLinkInfoMap.isEmpty()) {
			String linkIdtoDelete = (String) predecessorLinkInfoMap
					.get("LINK_TO_DELETE");
			ofdDao.deleteOrderLink(orderId, linkIdtoDelete);

			// successorLinkInfoMap here only returns 1 row
			if (!successorLinkInfoMap.isEmpty()) {
				String successorLinkIdToDelete = (String) successorLinkInfoMap
						.get("LINK_TO_UPDATE");
				Number successorNodeRow = (Number) successorLinkInfoMap
						.get("SUCC_NODE_ROW");
				Number successorNodeColumn = (Number) successorLinkInfoMap
						.get("SUCC_NODE_COLUMN");
				String successorNodeId = (String) successorLinkInfoMap
						.get("SUCC_NODE_ID");
				ofdDao.deleteOrderLink(orderId,
						successorLinkIdToDelete);
				orderOfdLink.insertLink(orderId, newPredecessorNodeId,
										successorNodeId, newPredecessorNodeRow,
										newPredecessorNodeColumn,
										successorNodeRow, successorNodeColumn,
										StringUtils
												.upperCase("Move_Copy_Nodes"));
			}
			// Renumber and EXCLUDED callers keep the node and its serial rows; only the links
			// change. Serial rows are removed before the node.
			if (!SoluminaUtils.stringEquals(calledFrom, "Renumber")
					&& (!SoluminaUtils.stringEquals(calledFrom, "EXCLUDED"))) {
				serialDao.deleteSerialNodeForAllUnits(
						orderId,
						nodeId);
				ofdDao.deleteOrderNode(orderId, nodeId);
			}
		} else if (predecessorLinkInfoMap.isEmpty()) {
			String successorNodeId = (String) successorLinkInfoMap
					.get("SUCC_NODE_ID");
			ofdDao.deleteOrderLink(orderId, nodeId,
					successorNodeId);
			if (!SoluminaUtils.stringEquals(calledFrom, "Renumber")
					&& (!SoluminaUtils.stringEquals(calledFrom, "EXCLUDED"))) {
				serialDao.deleteSerialNodeForAllUnits(
						orderId,
						nodeId);
				ofdDao.deleteOrderNode(orderId, nodeId);
			}
		}
		// Nodes to the right shift left into the vacated position; nodeRow and nodeColumn stay
		// null if the node lookup found nothing.
		if (!higherColumnNodes.isEmpty()) {
			node.shiftNode(orderId,
					nodeRow,
					nodeColumn,
					"SWIM LANE SHIFT LEFT",
					NumberUtils.INTEGER_ONE,
					nodeId);
		}
	}

	/**
	 * This is a miscellaneous routine used by the routines that can be called
	 * by swimlane rearrangements. It finds all the links for a given node, or
	 * the predecessor for a given node (if Order_Proc) to delete the link from
	 * the Order_Model.
	 */
	@Override
	public void rearrangeBackgroundOfdForSwimLane(String orderId,
			Number operationKey, Number sequenceNumber, String nodeId,
			String calledFrom) {
		final String EXCLUDED = "EXCLUDED";

		// Any calledFrom containing EXCLUDED tags the link deletion with that suffix; otherwise
		// Java string concatenation appends the text null.
		String includeExclude = StringUtils.contains(calledFrom, EXCLUDED) ?
				EXCLUDED :
				null;

		// Any caller containing Update is treated as plain Update, so it never matches DELETE
		// below.
		calledFrom = StringUtils.contains(calledFrom, "Update")
						? "Update"
						: calledFrom;

		boolean isCalledFromPropagate = SoluminaUtils.stringEquals(calledFrom,
																	"propagate");
		// Propagate callers may pass no node ID; it is resolved from the operation key, and stays
		// empty if no node row is found.
		if (isCalledFromPropagate && StringUtils.isEmpty(nodeId)) {
			Map orderNodeMap = operationDao.selectNodeInformation(orderId,
					operationKey);
			if (orderNodeMap != null) {
				nodeId = (String) orderNodeMap.get("NODE_ID");
			}
		}
		List linksList = ofdDao.selectLinkId(orderId, nodeId);
		for (int l = 0; l < linksList.size(); l++) {
			Map linkMap = (Map) linksList.get(l);
			String linkId = (String) linkMap.get("LINK_ID");
			orderOfdLink.deleteLink(orderId, linkId, "Move_Copy_Nodes_"
					+ includeExclude);
		}
		// Only DELETE removes serial rows and the node itself; every other caller only loses the
		// node's links.
		if (SoluminaUtils.stringEquals(calledFrom, "DELETE")) {
			serialDao.deleteSerialNodeForAllUnits(orderId, nodeId);
			operationDao.deleteOrderNode(orderId, operationKey);
		}
	}

}
