/*
 * Edits and runs an order's flow diagram: a grid of operation, decision and return nodes, each
 * placed by row and column and joined by predecessor–successor links, with per-lot and per-serial
 * state kept in step with it. Node and link edits follow a common order. They check that the order
 * may be altered, read the current alteration id to stamp on the rows they write, change nodes or
 * links through ofdDao, and the larger edits then flag the diagram for review through
 * ofdNeedsReview. Runtime methods walk the same links for one lot or serial, excluding operations
 * on untaken branches and moving control past decisions and back to return targets. Many other
 * methods only forward to injected collaborator services, and updateChangeRequestInformation
 * applies a change request held in the user's context to the order's part, BOM or linked objects.
 */
package com.alvotor.solumina.sfwid.application.impl;

import static org.apache.commons.lang.StringUtils.defaultIfEmpty;
import static org.apache.commons.lang.StringUtils.isEmpty;
import static org.apache.commons.lang.StringUtils.isNotEmpty;
import static org.apache.commons.lang.StringUtils.lowerCase;
import static org.apache.commons.lang.StringUtils.upperCase;
import static org.apache.commons.lang.math.NumberUtils.INTEGER_MINUS_ONE;
import static org.apache.commons.lang.math.NumberUtils.INTEGER_ONE;
import static org.apache.commons.lang.math.NumberUtils.INTEGER_ZERO;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfwid.application.IBuildPart;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOfdRearrange;
import com.alvotor.solumina.sfwid.application.IOfdValidator;
import com.alvotor.solumina.sfwid.application.IOfdVerify;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOperationExclude;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOperationReturn;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class OfdImpl implements IOfd {

	protected final Log logger = LogFactory.getLog(OfdImpl.class);
	/**
	 * Column offset that insertDecision passes to the three column updates so the target cell is
	 * freed before the new decision node goes in; it is the constant one.
	 */
	private static final Number columnShift = INTEGER_ONE;
	private IAlterationDao alterationDao = null;
	private IEvent event = null;
	private IHtReferenceText htReferenceText = null;
	private IMessage message = null;
	private IOfdDao ofdDao = null;
	private IOfdLink ofdLink = null;
	private IOrderAlteration orderAlteration = null;
	private IOrderDao orderDao = null;
	private IOrderDetails orderDetails = null;
	/**
	 * Holds the allowed-alteration flag that the decision and return editors switch to N around
	 * alterationOrderOk and set back to Y straight afterwards.
	 */
	private IParameters parameters = null;
	private IParse parse = null;
	private IValidator validator = null;
	private ISerialDao serialDao = null;
	private IOperationDao operationDao = null;
	private IChangeRequestDao changeRequestDao = null;
	private IReleasePackageDao releasePackageDao = null;
	@Reference
	private IReleasePackage releasePackage = null;
	@Reference
	private ISlideDao slideDao = null;
	private IChangeRequestHelper changeRequestHelper = null;
	private IItemDao itemDao = null;
	@Reference
	private IBuildPart buildPart = null;
	private IBomDao mbomDao = null;
	@Reference
	private IFileDao fileDao = null;
	@Reference
	private IOrder order = null;
	@Reference
	private IWorkOrderStatus workOrderStatus = null;
	@Reference
	private IOfdValidator ofdValidator;
	@Reference
	private IWorkOrderOperation workOrderOperation;
	@Reference
	private IOperationComplete operationComplete;
	@Reference
	private IOperationDelete operationDelete;
	@Reference
	private IOperationMove operationMove;
	@Reference
	private INode node;
	@Reference
	private IOfdNeedsReview ofdNeedsReview;
	@Reference
	private IOfdDecision ofdDecision;
	@Reference
	private IOrderOfdLink orderOfdLink;
	@Reference
	private IOfdVerify ofdVerify;
	@Reference
	private IOfdRearrange ofdRearrange;
	@Reference
	private IOperationExclude operationExclude;
	@Reference
	private IOperationReturn operationReturn;
	@Reference
	private IOrderHelper orderHelper;
	
	/**
	 * Edits an existing decision node's number, title, description and decision type, after the
	 * same alteration check that insertDecision uses.
	 */
	public void updateDecision(String orderId, String nodeNumber, String nodeId, String nodeTitle, String nodeDescription, String decisionType) {

		// When the order's alteration found with the Complete key is of type Operation, the
		// allowed-alteration flag is set to N for the alterationOrderOk call only; it is set back
		// to Y right after the alteration id is read.
		if (SoluminaUtils.stringEquals(getType(orderId), "Operation")) {
 
			parameters.setAllowedAlteration("N");
		}

		String userName = ContextUtil.getUsername();
		// Checks that the order may be altered in edit mode (the literal is passed upper-cased)
		// before anything is read or written; the alteration id read next is stored on the updated
		// node.
		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));
		String alterationId = htReferenceText.getAlteration(orderId);
		parameters.setAllowedAlteration("Y");

		Map nodeInformation = null;
		// A missing node gives an empty result, which leaves the map null and leads to the error
		// in the else branch below.
		try {
			nodeInformation = ofdDao.selectOrderNodeInformation(orderId, nodeId);
		} catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
		}

		String nodeType = "";
		String tempNodeNumber = "";
		if ((nodeInformation != null) && (!nodeInformation.isEmpty())) {
			nodeType = (String) nodeInformation.get("NODE_TYPE");
			tempNodeNumber = (String) nodeInformation.get("NODE_NO");
			// Only decision nodes added by an alteration (type Decision_ALT) may be edited here.
			if (!SoluminaUtils.stringEquals(nodeType, "Decision_ALT")) {
				message.raiseError("MFI_56585");
			}

			// The uniqueness check runs only when the number changes, so a node keeping its own
			// number never clashes with itself. A returned row means another decision already uses
			// the number; an empty result means it is free and is only logged.
			if (!SoluminaUtils.stringEquals(nodeNumber, tempNodeNumber)) {
				try {
					ofdDao.selectNodeNumberExists(orderId, nodeNumber, "Decision");
					message.raiseError("MFI_55433", nodeNumber);
				} catch (EmptyResultDataAccessException erdae) {
					logger.debug(erdae.getMessage(), erdae);
				}
			}
		} else {
			message.raiseError("MFI_55434");
		}

		// Writes all edited fields with the current user and alteration id, keyed by order and
		// node id.
		ofdDao.updateOrderNode(nodeNumber, nodeTitle, nodeDescription, decisionType, userName, alterationId, orderId, nodeId);
	}	

	/**
	 * Adds a decision node to the diagram. With both operation numbers it is spliced between the
	 * from operation and its current successors toward the to operation; with neither it is placed
	 * alone in an empty cell.
	 */
	public void insertDecision(String orderId, String nodeNumber, String nodeTitle, String nodeDescription, Number nodeRow,

			Number nodeColumn, String decisionType, String fromOperationNumber, String toOperationNumber) {

		String userName = ContextUtil.getUsername();

		// Id of the node created below; each lot and serial of the order gets a serial-node row
		// for it at the end.
		String serialNodeId = "";
		// Same allowed-alteration toggle around the alteration check as in updateDecision.
		if (SoluminaUtils.stringEquals(getType(orderId), "Operation")) {

			parameters.setAllowedAlteration("N");

		}

		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));
		String alterationId = htReferenceText.getAlteration(orderId);
		parameters.setAllowedAlteration("Y");

		// This checks if the node number exists. If it does, raise an error

		try {
			// A returned row means the decision number is taken and the error is raised; the
			// empty-result exception is the normal path for a free number.
			ofdDao.selectNodeNumberExists(orderId, nodeNumber, "Decision");
			message.raiseError("MFI_55433", nodeNumber);
		} catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
		}

		// The value N/A coming from the screen is stored as a null decision type.
		if (SoluminaUtils.stringEquals(decisionType, "N/A")) {
			decisionType = null;
		}
			
		// This checks if the logic follow is valid
		String alterationType = "Decision" + " " + "NODE".toLowerCase();
		// Checks, for the Decision node alteration, that the order's display sequence allows this
		// logic to be followed.
		ofdLink.validateDisplaySequence(null, null, orderId, alterationType);

		// If fromOperationNumber is entered then toOperationNumber must be entered. If fromOperationNumber is not entered

		// then toOperationNumber must not be entered

		if (isNotEmpty(fromOperationNumber) && isEmpty(toOperationNumber)) {

			message.raiseError("MFI_1");

		} else if (isEmpty(fromOperationNumber) && isNotEmpty(toOperationNumber)) {

			message.raiseError("MFI_1");

		} else if (isNotEmpty(fromOperationNumber) && isNotEmpty(toOperationNumber)) {

			// Both numbers given: the new decision is wired between the from operation and the
			// successor nodes that lie toward the to operation.
			String succNodeId = null;
			Map selectNodeId = null;
			try {
				// Looks up the from operation's node; if none is found the map stays null and no
				// node or link is created on this path.
				selectNodeId = ofdDao.selectNodeInformation(orderId, fromOperationNumber, "Operation", true);
			} catch (EmptyResultDataAccessException erdae) {
                logger.debug(erdae.getMessage(), erdae);
			}

			String tempFromNodeId = "";
			String nodeType = "";
			if ((selectNodeId != null) && (!selectNodeId.isEmpty())) {
				tempFromNodeId = (String) selectNodeId.get("NODE_ID");
				nodeType = (String) selectNodeId.get("NODE_TYPE");
				// The from node must be an operation added by an alteration (type starting
				// Operation_ALT); an empty type passes this test.
				if (StringUtils.isNotEmpty(nodeType) && !nodeType.startsWith("Operation_ALT")) {

					message.raiseError("MFI_56600");

				}

				// A decision route from the from node to the to operation must already exist among
				// the ALT nodes, otherwise the error is raised.
				Map row = ofdDao.selectNodeInformation(orderId, tempFromNodeId, toOperationNumber, "ALT", "Decision");
				if ((row == null) || (row.isEmpty())) {
					message.raiseError("MFI_56600");
				}

				// Every current successor between the two must itself be an ALT node and must pass
				// checkDeleteLink, because these links and their operations are removed below.
				List successorNodeDetails = ofdDao.selectSuccessorNode(orderId, tempFromNodeId, toOperationNumber, "ALT");

				ListIterator successorNodeIterator = successorNodeDetails.listIterator();

				while (successorNodeIterator.hasNext()) {
				
					row = (Map) successorNodeIterator.next();
					// After the loop succNodeId holds the last successor's id; it becomes the far
					// end of the second new link.
					succNodeId = (String) row.get("SUCC_NODE_ID");
					String successorNodeType = (String) row.get("NODE_TYPE");
					if ((successorNodeType == null) || (!successorNodeType.endsWith("ALT"))) {
						message.raiseError("MFI_56600");
					}
					orderOfdLink.checkDeleteLink(orderId, tempFromNodeId, succNodeId, null, null, null);

				}

				// The three updates shift the grid at the target row and column by columnShift,
				// moving nodes and both ends of links together so the new node has a free cell.
				ofdDao.updateNodeColumn(orderId, nodeRow, nodeColumn, columnShift);				

				ofdDao.updatePredecessorNodeOfLink(orderId, nodeRow, nodeColumn, columnShift);

				ofdDao.updateSuccessorNodeOfLink(orderId, nodeRow, nodeColumn, columnShift);

				// This gets the next OFD sequence for the new node id

				String tempNodeId = ofdDao.selectNextOfdSequence();

				// The new node id comes from the OFD sequence; the node is stored as Decision_ALT
				// with the current alteration id and flag Y.
				ofdDao.insertOrderNode(orderId, tempNodeId, userName, null, "Decision_ALT", nodeNumber, nodeTitle, nodeRow, nodeColumn,
						alterationId, nodeDescription, decisionType, "Y");

				serialNodeId = tempNodeId;

				// Deleting alternate operations and link ids

				successorNodeDetails = ofdDao.selectSuccessorNode(orderId, tempFromNodeId, toOperationNumber, "ALT");

				// The successor list is read again, and each old link from the from node is
				// deleted together with the operation behind it through getAndDeleteNextOperation.
				successorNodeIterator = successorNodeDetails.listIterator();
				while (successorNodeIterator.hasNext()) {
					row = (Map) successorNodeIterator.next();
					String successorNodeId = (String) row.get("SUCC_NODE_ID");
					Number successorOperationKey = (Number) row.get("OPER_KEY");

					ofdDao.deleteOrderLink(orderId, tempFromNodeId, successorNodeId);

					operationDelete.getAndDeleteNextOperation(orderId, successorOperationKey, successorNodeId, null, false);					
				}
				
				// Two more sequence values serve as ids for the links that wire the decision in.
				String templinkId = ofdDao.selectNextOfdSequence();

				String templinkId2 = ofdDao.selectNextOfdSequence();

				// The first link ties the new decision node to the from node and the second to the
				// saved successor; the calls differ only in link id, far node and the final flag
				// (false, then true).
				ofdDao.insertOrderLink(templinkId, "FS", nodeRow, nodeColumn, userName, tempNodeId, null, alterationId, orderId, tempFromNodeId,
						false);

				ofdDao.insertOrderLink(templinkId2, "FS", nodeRow, nodeColumn, userName, tempNodeId, null, alterationId, orderId, succNodeId,
						true);

			}
		} else {
			// With no operation numbers the decision is placed alone at the given cell, which must
			// be empty.
			boolean orderCount = ofdDao.selectOrderNodeExists(orderId, nodeRow, nodeColumn);
			if (orderCount) {
				message.raiseError("MFI_1020");
			}
			String tempNodeId = ofdDao.selectNextOfdSequence();
			ofdDao.insertOrderNode(orderId, tempNodeId, userName, null, "Decision_ALT", nodeNumber, nodeTitle, nodeRow, nodeColumn,
					alterationId, nodeDescription, decisionType, "Y");

			serialNodeId = tempNodeId;

		}

		// Every lot and serial of the order gets a serial-node row for the new node. A duplicate
		// row raises DataIntegrityViolationException, which is logged and skipped so the other
		// units still get theirs.
		List orderSerialList = serialDao.selectLotSerialInformation(orderId);		
		Iterator orderSerialIterator = orderSerialList.listIterator();
			
		while (orderSerialIterator.hasNext()) {
			Map orderSerialMap = (Map) orderSerialIterator.next();
			String woSerialId = (String) orderSerialMap.get("SERIAL_ID");
			String woLotId = (String) orderSerialMap.get("LOT_ID");
				
			try {
				serialDao.insertSerialNodeOnOrderCreate(orderId, ContextUtil.getUsername(), woLotId, woSerialId, serialNodeId);
			} catch (DataIntegrityViolationException ex) {
				logger.error(ex.getMessage(), ex);
			}
		}

		// Flags the order's flow diagram for review once the decision exists.
		ofdNeedsReview.updateNeedsReview(orderId, null);

	}

	/**
	 * Inserts or updates a return node that sends control back to an earlier operation; action
	 * picks the path, and both paths run only when the order has a quantity row.
	 */
	public void insertUpdateReturn(String orderId, String nodeNumber, String nodeId, Number nodeRow, Number nodeColumn, String returnToOperationNumber, String action) {

		if (SoluminaUtils.stringEquals(getType(orderId), "Operation")) {
			parameters.setAllowedAlteration("N");
		}

		String userName = ContextUtil.getUsername();

		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));

		String alterationId = htReferenceText.getAlteration(orderId);
		parameters.setAllowedAlteration("Y");

		// Both the node number and the return-to operation number are mandatory.
		validator.checkMandatoryField("Node No", nodeNumber, "FND28_1");
		validator.checkMandatoryField("Return To Operation No", returnToOperationNumber, "FND28_2");

		// This checks if the logic follow is valid

		String alterationType = "Return" + " " + "NODE".toLowerCase();
		ofdLink.validateDisplaySequence(null, null, orderId, alterationType);

		// Resolves the return-to operation number to its operation key, passing minus one as the
		// second argument; the key is stored on the return node.
		Number operationKey = ofdDao.selectOperationKey(orderId, INTEGER_MINUS_ONE, returnToOperationNumber);

		// Raise an error when no operation key is found for the return-to operation

		if (operationKey == null) {
			message.raiseError("FND28_10");
		}

		Number orderQuantity = null;

		try {
			// If the order has no quantity row, the whole insert or update below is skipped,
			// including the review flag and the tool refresh.
			orderQuantity = orderDao.selectOrderQuantity(orderId);
		} catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
		}

		if (orderQuantity != null) {

			// action is compared with upper-case INSERT and UPDATE, so callers must pass it in
			// upper case; any other value writes nothing but still flags review and refreshes.
			if (SoluminaUtils.stringEquals(action, upperCase("Insert"))) {				
				boolean orderCountExists = ofdDao.selectOrderNodeExists(orderId, nodeRow, nodeColumn);
				
				if (orderCountExists) {
					message.raiseError("MFI_1020");
				}
				
				// The node is created inside the catch: an empty result from the number lookup
				// means the number is free, while a returned row leads to the duplicate error
				// instead.
				try {
					ofdDao.selectNodeNumberExists(orderId, nodeNumber, "Return");
					message.raiseError("MFI_55433", nodeNumber);
				} catch (EmptyResultDataAccessException erdae) {
					logger.debug(erdae.getMessage(), erdae);

					String tempNodeId = ofdDao.selectNextOfdSequence();

					// Stored as Return_ALT with the return-to number, its operation key, the
					// alteration id and flag Y.
					ofdDao.insertNode(orderId, tempNodeId, userName, nodeNumber, nodeRow, nodeColumn, returnToOperationNumber, operationKey, alterationId,
							"Return_ALT", "Y");	
					
					// Same per-unit serial-node rows as insertDecision, with duplicates logged and
					// skipped.
					List orderSerialList = serialDao.selectLotSerialInformation(orderId);				
					Iterator orderSerialIterator = orderSerialList.listIterator();
					
					while (orderSerialIterator.hasNext()) {
						Map orderSerialMap = (Map) orderSerialIterator.next();
						String woSerialId = (String) orderSerialMap.get("SERIAL_ID");
						String woLotId = (String) orderSerialMap.get("LOT_ID");
						
						try {
							serialDao.insertSerialNodeOnOrderCreate(orderId, ContextUtil.getUsername(), woLotId, woSerialId, tempNodeId);
						} catch (DataIntegrityViolationException ex) {
							logger.error(ex.getMessage(), ex);
						}
					}
				}

			}			

			// Update path: the node must exist as an alteration-added return, a changed number
			// must be free, and the node must not already pass the new return-to check.
			if (SoluminaUtils.stringEquals(action, upperCase("Update"))) {
				Map nodeInformation = null;
				try {
					nodeInformation = ofdDao.selectOrderNodeInformation(orderId, nodeId);
				} catch (EmptyResultDataAccessException erdae) {
					logger.debug(erdae.getMessage(), erdae);

				}

				String tempNodeType = "";
				String tempNodeNumber = "";
				if ((nodeInformation != null) && (!nodeInformation.isEmpty())) {
					tempNodeType = (String) nodeInformation.get("NODE_TYPE");
					tempNodeNumber = (String) nodeInformation.get("NODE_NO");

					// Only alteration-added return nodes (Return_ALT) can be updated.
					if (!SoluminaUtils.stringEquals(tempNodeType, "Return_ALT")) {
						message.raiseError("FND28_15");
					}

					if ((!SoluminaUtils.stringEquals(nodeNumber, tempNodeNumber))) {
						try {
							ofdDao.selectNodeNumberExists(orderId, nodeNumber, "Return");
							message.raiseError("MFI_55433", nodeNumber);
						} catch (EmptyResultDataAccessException erdae) {
							logger.debug(erdae.getMessage(), erdae);

						}
					}


				}

				// A true result from this lookup for the node and the new return-to number is
				// rejected.
				boolean orderNodeInformationExists = ofdDao.selectOrderNodeInformationExists(orderId, nodeId, returnToOperationNumber);
				
				if (orderNodeInformationExists) {					
					message.raiseError("FND28_31");
				}
				
				// Zero rows updated means no such node exists for the order, and that is reported
				// as an error.
				int rowCount = ofdDao.updateOrderNode(orderId, nodeId, nodeNumber, returnToOperationNumber, operationKey, userName, alterationId);
				
				if (rowCount == 0) {					
					message.raiseError("MFI_55434");
				}

			}

			ofdNeedsReview.updateNeedsReview(orderId, null);

			// Tells the tool to redraw after the change.
			event.refreshTool();

		}

	}
	
	public void createAutomatically(String orderId, String calledFrom) {

		// Building the diagram automatically is left to the rearrange service.
		ofdRearrange.createAutomatically(orderId, calledFrom);

	}
	
	public void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber,
			String afterOperationNumber, String existingLink, String insertType) {

	}
	
	public void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber,
			String afterOperationNumber, String existingLink, String insertType, String moveInterferingNode) {

	}
	
	/**
	 * Y when selectOrderExists finds a match for the node with type Decision, otherwise N;
	 * afterDecisionNode gives the same answer.
	 */
	public String getNodesAfterDecision(String orderId, String nodeId) {
		String returnValue = "";

		boolean successorNodeExists = ofdDao.selectOrderExists(orderId, nodeId, "Decision");

		if (successorNodeExists) {
			returnValue = "Y";
		} else {
			returnValue = "N";
		}

		return returnValue;

	}
	
	public Number checkNextNodeIsReturn(String orderId, Number operationKey, String[] returnNodeId) {
		return ofdValidator.checkNextNodeIsReturn(orderId, operationKey, returnNodeId);
	}
	
	/**
	 * Returns the node's row map, or null when no node matches.
	 */
	public Map nodeData(String orderId, String nodeId) {
		Map nodeInformation = null;
		try {
			nodeInformation = ofdDao.selectOrderNodeInformation(orderId, nodeId);
		} catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
		}
		return nodeInformation;
	}
	
	public String afterDecisionNode(String orderId, String nodeId) {
		
		String returnValue = "";
		
		boolean successorNodeExists = ofdDao.selectOrderExists(orderId, nodeId, "Decision");
		if (successorNodeExists) {
			returnValue = "Y";
		} else {
			returnValue = "N";
		}

		return returnValue;

	}

	public void checkReturnNode(String orderId, String planId, Number planUpdateNumber, Number orderQuantity) {

		node.checkReturnNode(orderId, planId, planUpdateNumber, orderQuantity);

	}
	
	/**
	 * T counts through selectNodeCountBySuccessorNodeId and F through selectPredecessorNodeCount;
	 * any other direction, null included, returns 0.
	 */
	public int orderNodeLinks(String direction, String orderId, String nodeId) {
		int count = 0;

		if (SoluminaUtils.stringEquals(direction, "T")) {
			count = ofdDao.selectNodeCountBySuccessorNodeId(orderId, nodeId);
		} else if (SoluminaUtils.stringEquals(direction, "F")) {
			count = ofdDao.selectPredecessorNodeCount(orderId, nodeId);
		}
		return count;

	}
	
	/**
	 * Both overloads pass null as the second argument to the review service.
	 */
	public void updateNeedsReview(String orderId, String insideOfd) {

		ofdNeedsReview.updateNeedsReview(orderId, null);

	}
	
	public void updateNeedsReview(String orderId) {

		ofdNeedsReview.updateNeedsReview(orderId, null);
	}
	
	/**
	 * Verification is left to the verify service, called with a null fourth argument.
	 */
	public void verify(String orderId, String showMessage, OutputParameter needsReviewOutput) throws SoluminaException {

		ofdVerify.verify(orderId, showMessage, needsReviewOutput, null);

	}
	
	public void checkValidLink(String orderId, String predecessorNodeId, String successorNodeId) {

		orderOfdLink.checkValidLink(orderId, predecessorNodeId, successorNodeId);

	}

	/**
	 * Both overloads return the node's type from the node service.
	 */
	public String getNodeDetails(String orderId, String nodeId, String nodeType) {

		return node.getNodeType(orderId, nodeId);
	}

	public String getNodeDetails(String orderId, String nodeId) {
	
		return node.getNodeType(orderId, nodeId);
	}
	
	/**
	 * Writes the new row and column directly after the alteration check, stamping user and
	 * alteration id; unlike moveNodeInSwimLane it runs no occupancy or status test.
	 */
	public void moveNode(String orderId, String nodeId, Number nodeRow, Number nodeColumn) {

		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));
		String alterationId = htReferenceText.getAlteration(orderId);
		ofdDao.updateOrderNode(nodeRow, nodeColumn, ContextUtil.getUsername(), alterationId, orderId, nodeId);

	}
	
	public void deleteLink(String orderId, String linkId) {

		orderOfdLink.deleteLink(orderId, linkId, null);

	}
	
	public void deleteLink(String orderId, String linkId, String calledFrom) {

		orderOfdLink.deleteLink(orderId, linkId, calledFrom);

	}
	
	public void moveLink(String orderId, String linkId, String predecessorNodeId, String successorNodeId) {

		// Runs moveLinkInOfd and drops the list it returns.
		moveLinkInOfd(orderId, linkId, predecessorNodeId, successorNodeId);

	}

	/**
	 * Repoints a link to a new predecessor and successor and returns its resulting id.
	 */
	public List moveLinkInOfd(String orderId, String linkId, String predecessorNodeId, String successorNodeId) {

		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));

		// Each lookup expects a row: the link, the new predecessor and the new successor. The
		// nodes' rows and columns feed insertLink.
		Map orderLinkInformatinMap = ofdDao.selectOrderLinkInformation(orderId, linkId);
		Map orderNodeInformationMap = ofdDao.selectOrderNodeInformation(orderId, predecessorNodeId);
		Map orderNodeMap = ofdDao.selectOrderNodeInformation(orderId, successorNodeId);

		String oldPredecessorNodeId = (String) orderLinkInformatinMap.get("PRED_NODE_ID");
		String oldSuccessorNodeId = (String) orderLinkInformatinMap.get("SUCC_NODE_ID");

		Number predecessorNodeRow = (Number) orderNodeInformationMap.get("NODE_ROW");
		Number predecessorNodeColumn = (Number) orderNodeInformationMap.get("NODE_COLUMN");
		Number successorNodeRow = (Number) orderNodeMap.get("NODE_ROW");
		Number successorNodeColumn = (Number) orderNodeMap.get("NODE_COLUMN");

		// Only a change of either end rewrites the link; with the same two nodes nothing is
		// written and the original link id is returned.
		if (!SoluminaUtils.stringEquals(oldPredecessorNodeId, predecessorNodeId) || !SoluminaUtils.stringEquals(oldSuccessorNodeId, successorNodeId)) {
			// A link between the new pair must not already exist.
			boolean linkIdExists = ofdDao.selectLinkIdExists(orderId, predecessorNodeId, successorNodeId);

			if (linkIdExists) {
				message.raiseError("MFI_53486");
			}

			// The link is replaced rather than edited: the old one is deleted and a new one
			// inserted, both tagged MOVE_LINK, and the new id is read back for the result.
			orderOfdLink.deleteLink(orderId, linkId, upperCase("Move_Link"));
			ofdLink.insertLink(orderId, predecessorNodeId, successorNodeId, predecessorNodeRow, predecessorNodeColumn,
					successorNodeRow, successorNodeColumn, upperCase("Move_Link"));
			linkId = ofdDao.selectNewLinkId(orderId, predecessorNodeId, successorNodeId);

			ofdNeedsReview.updateNeedsReview(orderId, null);
		}

		// The result is a one-row list with LINK_ID and a null SECURITY_GROUP.
		List list = new ArrayList();
		Map map = new HashMap();
		map.put("LINK_ID", linkId);
		map.put("SECURITY_GROUP", null);
		list.add(map);

		return list;
	}
	
	/**
	 * Removes an alteration-added node together with its unit rows, links and, for operations, its
	 * serial operation data, and may roll the order back to PENDING.
	 */
	public void deleteNode(String orderId, String nodeId) {

		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));
		String nodeType = node.getNodeType(orderId, nodeId);
		
		// Only alteration-added nodes (type ending ALT) may be deleted; an empty type skips this
		// test and both type branches below.
		if (StringUtils.isNotEmpty(nodeType) && (!nodeType.endsWith("ALT"))) {
			message.raiseError("MFI_9F0FDE05E47C458D9A6E5CE363572400");
		}
		// For an operation node, the serial operation rows found for its key are deleted unit by
		// unit without checks, then the operation's status is set back to PENDING with reason
		// ROLLUP.
		if (StringUtils.isNotEmpty(nodeType) && (nodeType.startsWith("Operation"))) {

			Map map = ofdDao.selectOrderNodeInformation(orderId, nodeId);
			Number operationKey = (Number) map.get("OPER_KEY");		
			

			List serialOperationDescriptionList = ofdDao.selectSerialOperationDescription(orderId, operationKey, INTEGER_ONE);
			
			Iterator serialOperationDescriptionIterator = serialOperationDescriptionList.listIterator();

			while (serialOperationDescriptionIterator.hasNext()) {
				Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
				String serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
				String lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
					
				operationDelete.deleteOperationNoCheck(orderId, operationKey, serialId, lotId);				
			}

			workOrderStatus.updateOperationStatus(orderId, operationKey, "PENDING", "N", upperCase("ROLLUP"));			


		} else if (StringUtils.isNotEmpty(nodeType) && (nodeType.startsWith("Decision"))) {
			// For a decision node, the move-pending flag is updated with the values shown.
			ofdDao.updateMovePendingFlag("N", orderId, nodeId, "Decision", "Y");
			
		}

		// Every link touching the node is removed through the link service before the node row
		// itself.
		List linkIdList = ofdDao.selectLinkId(orderId, nodeId);
		
		Iterator linkIdIterator = linkIdList.listIterator();
		while (linkIdIterator.hasNext()) {
			Map linkIdMap = (Map) linkIdIterator.next();
			String linkId = (String) linkIdMap.get("LINK_ID");
			orderOfdLink.deleteLink(orderId, linkId, null);
		}

		// When the query with PENDING and minus one finds nothing and the order is IN QUEUE, each
		// serial and then the order are set back to PENDING with reason ROLLUP.
		boolean operationDescriptionExists = ofdDao.selectOperationDescriptionExists(orderId, "PENDING", INTEGER_MINUS_ONE);

		if (!operationDescriptionExists) {
			String orderStatus = orderDao.selectOrderStatus(orderId);
			if (SoluminaUtils.stringEquals(orderStatus, "IN QUEUE")) {		
				
				List serialDescriptionList = ofdDao.selectSerialDescription(orderId);
				
				Iterator serialDescriptionIterator = serialDescriptionList.listIterator();
				
				while (serialDescriptionIterator.hasNext()) {
					Map serialDescriptionMap = (Map) serialDescriptionIterator.next();
					String serialId = (String) serialDescriptionMap.get("SERIAL_ID");
					String lotId = (String) serialDescriptionMap.get("LOT_ID");
					
					workOrderStatus.updateSerialStatus(orderId, lotId, serialId, "PENDING", upperCase("ROLLUP"), "DELETED");
				}
			

				orderDetails.updateOrderStatus(orderId, "PENDING", upperCase("ROLLUP"));
			}
		}
		 
		// Serial-node rows for the node are removed for all units, then the node row, and the
		// diagram is then flagged for review.
		serialDao.deleteSerialNodeForAllUnits(orderId, nodeId);

		ofdDao.deleteOrderNode(orderId, nodeId);

		ofdNeedsReview.updateNeedsReview(orderId, null);

	}
	
	/**
	 * Alteration check first, then nodes shift one column and the predecessor and successor link
	 * ends follow, so links stay attached.
	 */
	public void shiftRight(String orderId, Number nodeRow, Number nodeColumn) {

		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));
		ofdDao.updateNodeColumn(orderId, nodeRow, nodeColumn, INTEGER_ONE);
		ofdDao.updatePredecessorNodeColumn(orderId, nodeRow, nodeColumn);
		ofdDao.updateSuccessorNodeColumn(orderId, nodeRow, nodeColumn);

	}

	public void shiftDown(String orderId, Number nodeRow, Number nodeColumn) {

		// The column is not used; the shift depends only on the row.
		shiftDown(orderId, nodeRow);
	}

	/**
	 * Same pattern as shiftRight, but for rows: nodes first, then predecessor and successor link
	 * ends.
	 */
	public void shiftDown(String orderId, Number nodeRow) {
		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));
		ofdDao.updateNodeRow(orderId, nodeRow);
		ofdDao.updatePredecessorNodeRow(orderId, nodeRow);
		ofdDao.updateSuccessorNodeRow(orderId, nodeRow);

	}
	
	public boolean madeAnyPriorDecision(String orderId, String nodeId) {

		return ofdDecision.madeAnyPriorDecision(orderId, nodeId);
	}
	
	/**
	 * Y only when the first query finds a match and the second, with flag Y, finds none. For
	 * example true then false gives Y, true then true gives N, and false gives N without running
	 * the second query.
	 */
	public String madeDecision(String orderId, String nodeId) {
		String decisionMade = null;
		boolean orderNodeLinkAndSerialOperationExists = ofdDao.selectOrderNodeLinkAndSerialOperationExists(orderId, nodeId);
		if (orderNodeLinkAndSerialOperationExists) {
			orderNodeLinkAndSerialOperationExists = ofdDao.selectOrderNodeLinkAndSerialOperationExists(orderId, nodeId, "Y");

			if (orderNodeLinkAndSerialOperationExists) {
				decisionMade = "N";
			} else {
				decisionMade = "Y";
			}
		} else {
			decisionMade = "N";
		}

		return decisionMade;
	}
	
	/**
	 * Shifts nodes and link ends one column left from the given cell.
	 */
	public void shiftLeft(String orderId, Number nodeRow, Number nodeColumn) {

		boolean orderNodeExists = ofdDao.selectOrderNodeExists(orderId, nodeRow, INTEGER_ONE);

		// Refused when a node sits in column one of that row or the given column is already 1,
		// since minus one would reach column 0.
		if (orderNodeExists || ((nodeColumn != null) && (nodeColumn.doubleValue() == 1))) {
			message.raiseError("MFI_170113F109CA173BE0440003BA560E35");
		}

		// The alteration check comes after the bounds test; the three updates shift by minus one
		// with the comparison <= passed to the DAO.
		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));
		ofdDao.updateNodeColumn(INTEGER_MINUS_ONE, orderId, nodeRow, nodeColumn, "<=");
		ofdDao.updatePredecessorNodeColumn(INTEGER_MINUS_ONE, orderId, nodeRow, nodeColumn, "<=");
		ofdDao.updateSuccessorNodeColumn(INTEGER_MINUS_ONE, orderId, nodeRow, nodeColumn, "<=");

	}

	/**
	 * Shifts nodes and link ends one row up.
	 */
	public void shiftUp(String orderId, Number nodeRow, Number nodeColumn) {

		boolean orderNodeInformationExists = ofdDao.selectOrderNodeInformationExists(orderId, INTEGER_ONE);

		// Same rule for rows: refused when the row-one lookup is true or the given row is already
		// 1.
		if (orderNodeInformationExists || ((nodeRow != null) && (nodeRow.doubleValue() == 1))) {
			message.raiseError("MFI_14950F1F34F33D7CE0440003BA560E35");
		}

		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));
		ofdDao.updateOrderNode(INTEGER_MINUS_ONE, orderId, nodeRow);
		ofdDao.updatePredecessorNodeRow(INTEGER_MINUS_ONE, orderId, nodeRow, "<=");
		ofdDao.updateSuccessorNodeRow(INTEGER_MINUS_ONE, orderId, nodeRow, "<=");
	}
	
	public void deleteOfdLink(String orderId, String linkId) {

	}
	
	public void insertOfdLink(String orderId, String predecessorNodeId, String successorNodeId, Number predecessorNodeRow, Number predecessorNodeColumn,
			Number successorNodeRow, Number successorNodeColumn) {

	}
	
	public void moveOfdLink(String orderId, String linkId, String predecessorNodeId, String successorNodeId) {

		// Moves the link and then asks the tool to redraw.
		moveLink(orderId, linkId, predecessorNodeId, successorNodeId);

		event.refreshTool();

	}

	/**
	 * Returns the alteration type found with the upper-cased Complete key, or null when none
	 * exists; callers compare it with Operation, so null simply means not an operation alteration.
	 */
	private String getType(String orderId) {

		String alterationType = null;
		try {
			alterationType = alterationDao.selectAlterationType(orderId, upperCase("Complete"));
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}

		return alterationType;
	}
	
	/**
	 * Y when the first query (flag N) finds a match; otherwise Y only if the second (flag Y) does;
	 * N when neither does.
	 */
	public String lockedDecision(String orderId, String nodeId) {
		String decisionLocked = null;
		boolean orderNodeAndLinkWithSerialOperationExists = ofdDao.selectOrderNodeAndLinkWithSerialOperationExists(orderId, nodeId, "N");

		if (orderNodeAndLinkWithSerialOperationExists) {

			decisionLocked = "Y";

		} else {
			boolean orderNodeLinkAndOperationDescription = ofdDao.selectOrderNodeLinkAndOperationDescriptionExists(orderId, nodeId, "Y");

			if (orderNodeLinkAndOperationDescription) {
				decisionLocked = "Y";
			} else {
				decisionLocked = "N";
			}
		}

		return decisionLocked;
	}
		
	/**
	 * Same two-step test for an operation node using the pattern Operation%, the second query also
	 * passing minus one and flag Y.
	 */
	public String lockedOperation(String orderId, String nodeId) {
		
		String operationLocked = null;
		boolean serialOperationAndOrderNodeExist = ofdDao.selectSerialOperationAndOrderNodeExists(orderId, nodeId, "Operation%");

		if (serialOperationAndOrderNodeExist) {
			operationLocked = "Y";

		} else {
			serialOperationAndOrderNodeExist = ofdDao.selectSerialOperationAndOrderNodeWithStepKeyExists(orderId, nodeId, 
					INTEGER_MINUS_ONE, "Operation%", "Y");
			if (serialOperationAndOrderNodeExist) {
				operationLocked = "Y";
			} else {
				operationLocked = "N";
			}
		}

		return operationLocked;
	}

	/**
	 * Looks at the node returned for the L query. If its type starts with Operation the return is
	 * locked; otherwise it is locked only when madeDecision on that node says Y.
	 */
	public String lockedReturn(String orderId, String nodeId) {

		String returnLocked = null;
		try {

			Map selectOrderNodeAndLinkInformationMap = ofdDao.selectOrderNodeAndLinkInformation(orderId, nodeId, "L");

			String predecessorNodeType = (String) selectOrderNodeAndLinkInformationMap.get("NODE_TYPE");
			String predeessorNodeId = (String) selectOrderNodeAndLinkInformationMap.get("NODE_ID");
			if (StringUtils.isNotEmpty(predecessorNodeType) && predecessorNodeType.startsWith("Operation")) {
				returnLocked = "Y";
			} else {
				String decisionMade = madeDecision(orderId, predeessorNodeId);
				if (SoluminaUtils.stringEquals(decisionMade, "Y")) {
					returnLocked = "Y";
				} else {
					returnLocked = "N";
				}

			}

		} catch (EmptyResultDataAccessException exception) {
			// No such row, including an empty result raised inside madeDecision, means nothing
			// locks the return, so N.
			returnLocked = "N";
			logger.debug(exception.getMessage(), exception);
		}

		return returnLocked;
	}
		  
	/**
	 * Builds the rows to paste for a semicolon-separated list of node entries, masking operation
	 * numbers when operations are copied.
	 */
	public List getWorkOrderOperationCopyPaste(String nodeNoList, String orderId) {

		List returnList = new ArrayList();

		List nodeNumbers = parse.parseFcn(nodeNoList, ";");
		
		// Operation number mask parameter
			   
		String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");
		// Each entry is matched by position: its first three characters must equal the first three
		// of NODE_TYPE, and FROM_NODE_NO must equal the text from index 4 or from index 5. For
		// entry Oper-10, subListNum is Ope, subFive is -10 and subSix is 10, so a row with
		// FROM_NODE_NO 10 and a type starting Ope matches.
		for (int i = 0; i < nodeNumbers.size(); i++) {
			String nodeNumberListValue = (String) nodeNumbers.get(i);
			String subFive = StringUtils.substring(nodeNumberListValue, 4);
			String subSix = StringUtils.substring(nodeNumberListValue, 5);
			String subListNum = StringUtils.substring(nodeNumberListValue, 0, 3);

			List list = ofdDao.selectOrderNodeDetails(orderId, nodeNumberListValue);
			ListIterator it = list.listIterator();
			while (it.hasNext()) {
				Map row = (Map) it.next();
				String nodeNumber = (String) row.get("FROM_NODE_NO");
				String nodeType = (String) row.get("NODE_TYPE");
				String returnTo = (String) row.get("RETURN_TO");
				String decisionType = (String) row.get("DECISION_TYPE");
				String subType = StringUtils.substring(nodeType, 0, 3);
				
				if ((SoluminaUtils.stringEquals(nodeNumber, subSix) || SoluminaUtils.stringEquals(nodeNumber, subFive))
						&& SoluminaUtils.stringEquals(subType, subListNum)) {

					// Kept rows show N/A instead of an empty RETURN_TO or DECISION_TYPE.
					row.put("RETURN_TO", defaultIfEmpty(returnTo, "N/A"));
					row.put("DECISION_TYPE", defaultIfEmpty(decisionType, "N/A"));
					
					returnList.add(row);
				}

				// If copying operations; Replace the OPER_NUM literally w/ a masked value, if required.
				// The mask is only required when copying operations.
			
				if (nodeNumberListValue != null && !nodeNumberListValue.toLowerCase().startsWith("OPER".toLowerCase())) {					
					// This step runs for every row of the query, kept or not; kept rows are the
					// same map objects, so they get the change too. Entries not starting with
					// OPER, in any case, get EXE_ORDER 0.
					row.put("EXE_ORDER", INTEGER_ZERO);
				} else {
					// Entries starting with OPER get TO_NODE_NO set to FROM_NODE_NO masked with
					// the OPER_NUM_MASK foundation parameter.
					nodeNumber = orderHelper.applyMaskToOperationNumber(nodeNumber, mask);
					row.put("TO_NODE_NO", nodeNumber);
				}
			}
		}
		return returnList;
	}	
	
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setOfdDao(IOfdDao ofdDao) {
		this.ofdDao = ofdDao;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public String getPredecessorNode(String orderId, String nodeId) {

		return null;
	}

	public boolean isReturnNodeInOfd(String orderId) {
		
		return alterationDao.selectOrderNodeExists(orderId);
	}

	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	public void setOrderAlteration(IOrderAlteration orderAlteration) {
		this.orderAlteration = orderAlteration;
	}

	public void buildPredecessorsList(String orderId, String nodeId) {

	}

	public void buildSuccessorsList(String orderId, String nodeId) {

	}
	
	/**
	 * Wraps checkCellOccupied for a copy (calledFrom COPY) into a one-row list with SPACE_OCCUPIED
	 * Y or N and a null SECURITY_GROUP.
	 */
	public List getSpaceOccupied(String orderId, Number nodeRow, Number nodeColumn, String position, String insertType, Number nodeCount, String nodeNumber,
			String nodeNumberList) {
		List returnList = new ArrayList();
		Map map = new HashMap();
		String spaceOccupied = checkCellOccupied(orderId, nodeRow, nodeColumn, position, insertType, nodeCount, nodeNumber, nodeNumberList, "COPY");

		map.put("SPACE_OCCUPIED", spaceOccupied);
		map.put("SECURITY_GROUP", null);
		returnList.add(map);
		return returnList;

	}

	/**
	 * The move variant passes MOVE, which routes checkCellOccupied to the queries that also take
	 * the moved nodes' id list.
	 */
	public List getSpaceOccupiedMove(String orderId, Number nodeRow, Number nodeColumn, String position, String insertType, Number nodeCount, String nodeNumber,
			String nodeNumberList) {
		List returnList = new ArrayList();
		Map map = new HashMap();
		String spaceOccupied = checkCellOccupied(orderId, nodeRow, nodeColumn, position, insertType, nodeCount, nodeNumber, nodeNumberList, upperCase("Move"));

		map.put("SPACE_OCCUPIED", spaceOccupied);
		map.put("SECURITY_GROUP", null);
		returnList.add(map);
		return returnList;

	}
	
	/**
	 * Answers Y when the cells a paste or move would fill already hold nodes, else N. The block is
	 * placed around an anchor, either the operation named by nodeNumber or the given row and
	 * column, and is sized by nodeCount or by the spread of the listed nodes.
	 */
	public String checkCellOccupied(String orderId, Number nodeRow, Number nodeColumn, String position, String insertType, Number nodeCount, String nodeNumber, String nodeNumberList,

			String calledFrom) {
		// Result starts as N and turns Y only at the left-edge case of Before Parallel or when the
		// chosen query returns a positive count.
		String result = "N";
		Number insertNodeCount = null;
		String nodeId = null;
		Number localNodeRow = null;
		Number localNodeColumn = null;

		String[] nodeValues = null;
		String nodeIdList = null;
		// Count starts at Integer.MIN_VALUE, so a path that sets no count leaves count > 0 false
		// and the answer N.
		int count = Integer.MIN_VALUE;
		int rowLength = 0;
		int columnLength = 0;
		// Without nodeCount the block length is the number of Operation nodes in the order.
		if (nodeCount == null) {
			insertNodeCount = new Integer(ofdDao.selectOperationCount(orderId, "Operation"));
		} else {
			insertNodeCount = nodeCount;
		}
		try {

			// The anchor is the operation node with nodeNumber; when none exists the given row and
			// column are used and nodeId stays null.
			Map nodeCoordinates = ofdDao.selectNodeInformation(orderId, nodeNumber, "Operation", true);

			localNodeRow = (Number) nodeCoordinates.get("NODE_ROW");
			localNodeColumn = (Number) nodeCoordinates.get("NODE_COLUMN");
			nodeId = (String) nodeCoordinates.get("NODE_ID");
		} catch (EmptyResultDataAccessException erdae) {
			localNodeRow = nodeRow;
			localNodeColumn = nodeColumn;

			logger.debug(erdae.getMessage(), erdae);
		}
		if (!isEmpty(nodeNumberList)) {
			// Each entry gives a type (its first three characters) and a number (the text after
			// the first dash; with no dash indexOf gives -1, so the whole entry). For Ope-20 that
			// is type Ope and number 20. Ids are gathered only when the anchor node was found.
			nodeValues = parse.parse(nodeNumberList, ";", false);

			for (int i = 0; i < nodeValues.length; i++) {
				int num = StringUtils.indexOf(nodeValues[i], "-") + 1;
				String type = StringUtils.substring(nodeValues[i], 0, 3);

				String localNodeNumber = StringUtils.substring(nodeValues[i], num);
				if (nodeId != null) {

					try {

						Map nodeCoordinates = ofdDao.selectNodeInformation(orderId, localNodeNumber, type, true);
						nodeId = (String) nodeCoordinates.get("NODE_ID");
					} catch (EmptyResultDataAccessException erdae) {
						logger.debug(erdae.getMessage(), erdae);
					}

					if (nodeIdList == null) {
						nodeIdList = nodeId;
					} else {
						nodeIdList = nodeIdList + ";" + nodeId;
					}
				}
			}
		}

		// The gathered ids are split on semicolons and joined back as one list value for the DAO
		// queries.
		String tempNodeIdList = StringUtils.defaultIfEmpty(nodeIdList, "");
		tempNodeIdList = SoluminaUtils.ltrim(nodeIdList, ";");
		List parseList = parse.parseFcn(tempNodeIdList, ";");
		String nodeIdListPassed = SoluminaUtils.listToString(parseList);

		// The row and column limits are read only when that list value is non-empty and not the
		// two-quote string, the same value passed further down as an empty exclusion list.
		if ((!isEmpty(nodeIdListPassed)) && (!SoluminaUtils.stringEquals(nodeIdListPassed, "''"))) {
			Map nodeLimits = ofdDao.selectNodeRowColumnLimits(orderId, nodeIdListPassed);

			int nodeRowMinimum = ((Number) nodeLimits.get("MIN_NODE_ROW")).intValue();
			int nodeRowMaximum = ((Number) nodeLimits.get("MAX_NODE_ROW")).intValue();
			int nodeColumnMinimum = ((Number) nodeLimits.get("MIN_NODE_COLUMN")).intValue();
			int nodeColumnMaximum = ((Number) nodeLimits.get("MAX_NODE_COLUMN")).intValue();

			// The rows and columns the nodes reach beyond the first one. For example, rows 2 to 4
			// give rowLength 2, and a single node gives 0, as with no node list.
			rowLength = nodeRowMaximum - nodeRowMinimum;
			columnLength = nodeColumnMaximum - nodeColumnMinimum;
		}

		// A missing insert type counts as Sequential.
		String tempInsertType = StringUtils.defaultIfEmpty(insertType, "Sequential");

		// Sequential After: checks the anchor row from the column after the anchor through anchor
		// column plus the block length; anchor column 5 with 3 nodes checks columns 6 to 8.
		if (SoluminaUtils.stringEquals(position, "After") && (tempInsertType.startsWith("Sequential"))) {
			// This is the count of nodes between the row of the node
			// and the number of columns within the length of operations
			// to be inserted
			//
			if (SoluminaUtils.stringEquals(calledFrom, upperCase("Move"))) {
				count = ofdDao.selectNodeCountBetweenColumnsWithNodeIdList(orderId, nodeIdListPassed, localNodeRow,

						new Integer(localNodeColumn.intValue() + 1), new Integer(localNodeColumn.intValue() + insertNodeCount.intValue()));
			} else {
				count = ofdDao.selectNodeCountBetweenColumns(orderId, localNodeRow,

						new Integer(localNodeColumn.intValue() + 1), new Integer(localNodeColumn.intValue() + insertNodeCount.intValue()));
			}

		} else if (SoluminaUtils.stringEquals(position, "After") && (tempInsertType.startsWith("Parallel"))) {
			// This is the count of nodes between the column of the
			// node and the number of rows within the length of
			// operations to be inserted
			//
			if (SoluminaUtils.stringEquals(calledFrom, upperCase("Move"))) {
				// Parallel After: checks the column after the anchor from the anchor row down
				// through block length minus one rows; anchor row 2 with 3 nodes checks rows 2 to
				// 4.
				count = ofdDao.selectNodeCountBetweenRowsWithNodeIdList(orderId, nodeIdListPassed,

						new Integer(localNodeColumn.intValue() + 1), localNodeRow, new Integer(localNodeRow.intValue() + insertNodeCount.intValue() - 1));
			} else {
				count = ofdDao.selectNodeCountBetweenRows(orderId, new Integer(localNodeColumn.intValue() + 1),

						localNodeRow, new Integer(localNodeRow.intValue() + insertNodeCount.intValue() - 1));
			}

		} else if (SoluminaUtils.stringEquals(position, "Before") && (tempInsertType.startsWith("Sequential"))) {
			// This is the count of nodes between the row of the node
			// and the number of columns within the length of operations
			// to be inserted
			int from = nodeColumn.intValue() - insertNodeCount.intValue();
			int thru = nodeColumn.intValue() - 1;

			// Before Sequential uses the given column, not the anchor's. Column 5 with 3 nodes
			// checks columns 2 to 4; column 3 with 3 nodes gives from 0, and the fixed positive
			// count makes the answer Y.
			if (from < 1) {
				count = 10;
			} else if (SoluminaUtils.stringEquals(calledFrom, upperCase("Move"))) {
				count = ofdDao.selectNodeCountBetweenColumnsWithNodeIdList(orderId, nodeIdListPassed, localNodeRow,

						new Integer(from), new Integer(thru));
			} else {
				count = ofdDao.selectNodeCountBetweenColumns(orderId, localNodeRow

						, new Integer(from), new Integer(thru));

			}

		} else if (SoluminaUtils.stringEquals(position, "Before") && (tempInsertType.startsWith("Parallel"))) {
			// This is the count of nodes between the column of the
			// node
			// and the number of rows within the length of operations
			// to be inserted
			int left = nodeColumn.intValue() - 1;
			// Before Parallel checks the column left of the given one over the block's rows; at
			// column 1 there is no such column, so the answer is set to Y directly.
			if (left < 1) {
				result = "Y";
			} else if (SoluminaUtils.stringEquals(calledFrom, upperCase("Move"))) {
				count = ofdDao.selectNodeCountBetweenRowsWithNodeIdList(orderId, nodeIdListPassed, new Integer(left),

						localNodeRow, new Integer(localNodeRow.intValue() + insertNodeCount.intValue() - 1));
			} else {
				count = ofdDao.selectNodeCountBetweenRows(orderId, new Integer(left),

						localNodeRow, new Integer(localNodeRow.intValue() + insertNodeCount.intValue() - 1));
			}

		} else if (isEmpty(position) && (tempInsertType.startsWith("Sequential"))) {
			// This is the count of nodes between the row of the node
			// and the number of columns within the length of operations
			// to be inserted
			if (SoluminaUtils.stringEquals(calledFrom, upperCase("Move"))) {
				// No position: the block starts at the anchor cell itself, along its row for
				// Sequential or down its column for Parallel, spanning block length cells.
				count = ofdDao.selectNodeCountBetweenColumnsWithNodeIdList(orderId, nodeIdListPassed, localNodeRow,

						localNodeColumn, new Integer(localNodeColumn.intValue() + insertNodeCount.intValue() - 1));
			} else {
				count = ofdDao.selectNodeCountBetweenColumns(orderId, localNodeRow,

						localNodeColumn, new Integer(localNodeColumn.intValue() + insertNodeCount.intValue() - 1));
			}

		} else if (isEmpty(position) && (tempInsertType.startsWith("Parallel"))) {
			// This is the count of nodes between the column of the node
			// and the number of rows within the length of operations
			// to be inserted
			if (SoluminaUtils.stringEquals(calledFrom, upperCase("Move"))) {
				count = ofdDao.selectNodeCountBetweenRowsWithNodeIdList(orderId, nodeIdListPassed, localNodeColumn,

						localNodeRow, new Integer(localNodeRow.intValue() + insertNodeCount.intValue() - 1));
			} else {
				count = ofdDao.selectNodeCountBetweenRows(orderId, localNodeColumn,

						localNodeRow, new Integer(localNodeRow.intValue() + insertNodeCount.intValue() - 1));
			}

		} else if ((!isEmpty(position)) && (!SoluminaUtils.stringEquals(position, "After")) || (!tempInsertType.startsWith("Relatively"))) {
			if (SoluminaUtils.stringEquals(position, "After") && (tempInsertType.startsWith("Relatively"))) {
				if (SoluminaUtils.stringEquals(calledFrom, upperCase("Move"))) {
					count = ofdDao.selectNodeCountBetweenRowsWithNodeIdList(orderId, nodeIdListPassed,

							new Integer(localNodeColumn.intValue() + 1), localNodeRow, localNodeRow);
				} else {
					count = ofdDao.selectNodeCountBetweenRows(orderId, new Integer(localNodeColumn.intValue() + 1),

							localNodeRow, localNodeRow);
				}

			} else if (SoluminaUtils.stringEquals(position, "Before") && (tempInsertType.startsWith("Relatively"))) {
				// Before with a Relatively insert type lands here; for other pairs not matched
				// earlier, such as an unknown position, neither inner test matches and count keeps
				// its start value.
				if (SoluminaUtils.stringEquals(calledFrom, upperCase("Move"))) {
					// Relatively-before checks a block to the left of the anchor that is
					// columnLength + 1 columns wide and spans rowLength + 1 rows, leaving out the
					// moved nodes.
					count = ofdDao.selectNodeCountNotInNodeIdList(orderId, nodeIdListPassed,

							new Integer(localNodeColumn.intValue() - 1), new Integer(localNodeColumn.intValue() - 1 - columnLength),

							new Integer(localNodeRow.intValue()), new Integer(localNodeRow.intValue() + rowLength));
				} else {
					// Outside a move the two-quote empty list is passed, so no node is left out of
					// the count.
					count = ofdDao.selectNodeCountNotInNodeIdList(orderId, "''", new Integer(localNodeColumn.intValue() - 1),

							new Integer(localNodeColumn.intValue() - 1 - columnLength), new Integer(localNodeRow.intValue()), new Integer(localNodeRow.intValue()

									+ rowLength));
				}
			}

		} else if (SoluminaUtils.stringEquals(calledFrom, upperCase("Move"))) {
			// This is the count of nodes between the column of the node
			// above and below the node and the number of rows within
			// the number of rows of the length of operations to be
			// inserted
			count = ofdDao.selectNodeCountNotInNodeIdList(orderId, nodeIdListPassed, new Integer(localNodeColumn.intValue()),

					new Integer(localNodeColumn.intValue() + columnLength), new Integer(localNodeRow.intValue()), new Integer(localNodeRow.intValue()
							+ rowLength));
		} else {
			// Reached for a Relatively insert type with an empty or After position: the block
			// starts at the anchor and spans columnLength columns right and rowLength rows down.
			// Anchor row 2, column 5 with listed nodes in rows 4 to 6 and columns 1 to 3 checks
			// rows 2 to 4 and columns 5 to 7; the move variant above leaves the moved nodes out.
			count = ofdDao.selectNodeCountNotInNodeIdList(orderId, "''", new Integer(localNodeColumn.intValue()),

					new Integer(localNodeColumn.intValue() + columnLength), new Integer(localNodeRow.intValue()), new Integer(localNodeRow.intValue()
							+ rowLength));

		}

		// A Y already set at the left edge stays; otherwise any positive count means the space is
		// taken.
		if (SoluminaUtils.stringEquals(result, "N")) {
			if (count > 0) {
				result = "Y";
			}
		}

		return result;
	}

	/**
	 * Rejects sequence changes unless the order is IN QUEUE or PENDING.
	 */
	public void validateDisplaySequence(String orderId, String fromDisplaySequence) {

		String orderStatus = orderDao.selectOrderStatus(orderId);
		if ((!SoluminaUtils.stringEquals(orderStatus, "IN QUEUE")) && (!SoluminaUtils.stringEquals(orderStatus, "PENDING"))) {
			message.raiseError("MFI_82DD7F5F4F9C4BA19F237BD8B8D1F918");
		}
		// Logic can be followed, if Decision Node and Return Node doesn't exists
		if (SoluminaUtils.stringEquals(fromDisplaySequence, "Flow Diagram")) {
			// The Flow Diagram sequence is refused while any node type matches Decision% or
			// Return%.
			boolean decisionNodeExists = ofdDao.selectNodeExists(orderId, "Decision%");
			boolean returnNodeExists = ofdDao.selectNodeExists(orderId, "Return%");
			if (decisionNodeExists || returnNodeExists) {
				message.raiseError("MFI_FEED68019A0C4AD7BCD56F2CB0002702");
			}
		}
	}
	
	/**
	 * Rebuilds the background diagram after the order's display sequence changes from
	 * oldDisplaySequence to displaySequence.
	 */
	public void updateBackgroungOFD(String displaySequence, String oldDisplaySequence, String orderId) {
		
		// When alteration is for Auto Serial display sequence
		if (SoluminaUtils.stringEquals(displaySequence, "Auto Serial")) {
			// Auto Serial: the existing links are removed (flag true), each lot or serial has its
			// operations set to pending, and the diagram is then rebuilt automatically with
			// HEADER.
			ofdDao.deleteOrderLink(orderId, true);			
			List serialLotVInformationList = serialDao.selectSerialLotInformation(orderId);
			
			Iterator serialLotVInformationIterator = serialLotVInformationList.listIterator();

			while (serialLotVInformationIterator.hasNext()) {
				Map serialLotMap = (Map) serialLotVInformationIterator.next();
				String serialId = (String) serialLotMap.get("SERIAL_ID");
				String lotId = (String) serialLotMap.get("LOT_ID");
				
				workOrderStatus.updateOperationsToPending(orderId, null, null, lotId, serialId, "Auto Serial", null);
				
				
			}
			
			// With no lot or serial rows, every operation after the first in the query's order
			// (index 0 is skipped) is set to PENDING with reason ROLLUP.
			if (serialLotVInformationList.size() == 0) {
				List operationsToSetPending = ofdDao.selectOperationDescription(orderId);
				
				for (int k = 0; k < operationsToSetPending.size(); k++) {
					if (k != 0) {
						Map operationsMap = (Map) operationsToSetPending.get(k);												
						Number operationKey = (Number) operationsMap.get("OPER_KEY");
						updateOperationStatus(orderId, operationKey, "PENDING", "N", "ROLLUP");
						
					}
				}
			}
			ofdRearrange.createAutomatically(orderId, "HEADER");			
		}
		// Auto Parallel and Execution Order only drop the links here.
		if (SoluminaUtils.stringEquals(displaySequence, "Auto Parallel") || SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
			ofdDao.deleteOrderLink(orderId);

		}
		// Switching to or from Execution Order resets sequence numbers of every included
		// operation, and switching to it also lays the operation nodes out again.
		if (SoluminaUtils.stringEquals(oldDisplaySequence, "Execution Order") || SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
			Number operationKey = null;
			String nodeId = null;
			Number sequenceNumber = INTEGER_ZERO;
			Number rowNumber = INTEGER_ONE;
			List operationInformation = operationDao.selectOperations(orderId, "INCLUDED", true);			

			if (operationInformation.size() > 0) {
				for (int i = 0; i < operationInformation.size(); i++) {
					Map operationRow = (Map) operationInformation.get(i);
					operationKey = (Number) operationRow.get("OPER_KEY");										
					// Every included operation gets sequence number zero.
					operationDao.updateSequenceNumber(operationKey, orderId, sequenceNumber);					

					// For Execution Order each operation's node also gets the fixed value one and
					// a running counter; for three operations the counter goes 1, 2, 3.
					if (SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
						Map orderNodeMap = operationDao.selectNodeInformation(orderId, operationKey);
						if (orderNodeMap != null) {
							nodeId = (String) orderNodeMap.get("NODE_ID");
						}
						ofdDao.updateOrderNode(INTEGER_ONE, rowNumber, orderId, nodeId);
						rowNumber = rowNumber.intValue() + 1;
					}
				}
			}

		}
	}
	
	public void moveToBackgroundOfd(String orderId, String operationNumber, String displaySequence, String calledFrom, Number sequenceNumber) {

		ofdLink.moveToBackgroundOfd(orderId, operationNumber, displaySequence, calledFrom, sequenceNumber);
	}
	
	public void moveToOfd(String orderId, String operationNumber, String calledFrom) {

		ofdLink.moveToOfd(orderId, operationNumber, calledFrom);
	}
	
	public void updateOperationsToPending(String orderId, String nodeId, Number operationKey, String lotId, String serialId, String calledFrom) {

		workOrderStatus.updateOperationsToPending(orderId, nodeId, operationKey, lotId, serialId, calledFrom, null);
	}
	
	public void updateOperationStatus(String orderId, Number operationKey, String operationStatus, String reworkFlag, String statusChangeReason) {

		workOrderStatus.updateOperationStatus(orderId, operationKey, operationStatus, reworkFlag, statusChangeReason);

	}

	/**
	 * Moves an operation node to another cell in a swim-lane layout, where the column sets the
	 * operation's sequence number.
	 */
	public void moveNodeInSwimLane(String orderId, String nodeId, Number nodeRow, Number nodeColumn) {

		Number newSequenceNumber = null;
		int nodeCount = 0;

		// The target cell must be empty before anything is changed.
		nodeCount = ofdDao.checkCountRow(orderId, nodeRow, nodeColumn);

		if (nodeCount > 0) {			
			message.raiseError("MFI_618D62455E6444938F9077B83084592E");
		}

		orderAlteration.alterationOrderOk(orderId, upperCase("EditModes.EDIT_PL"));

		String alterationId = htReferenceText.getAlteration(orderId);

		Number oldSequenceNumber = ofdDao.selectSequenceNumberOfNode(orderId, nodeId);		
	
		ofdDao.selectSequenceNumberFromColumnNumber(orderId, nodeColumn);		

		// The sequence number is the column minus one, with column 1 giving zero; column 4 gives
		// 3.
		if (nodeColumn.intValue() == 1) {
			newSequenceNumber = INTEGER_ZERO;
		} else {
			newSequenceNumber = nodeColumn.intValue() - 1;			
		}

		ofdLink.validateSwimLaneSequenceNumber(newSequenceNumber);

		// Checking if both old and new sequence numbers are same or not
		Map nodeInformation = ofdDao.selectOrderNodeInformation(orderId, nodeId);
		String nodeStatus = (String) nodeInformation.get("STATUS");
		Number oldNodeColumn = (Number) nodeInformation.get("NODE_COLUMN");
		
		// A node that has left PENDING and IN QUEUE may move within its column but not to another
		// column.
		if (!SoluminaUtils.stringEquals(nodeStatus, "PENDING") && (!SoluminaUtils.stringEquals(nodeStatus, "IN QUEUE"))) {
			if (oldNodeColumn.intValue() != nodeColumn.intValue()) {
				message.raiseError("MFI_8B363FE20A414C1B9D7863CA9FF126B9");
			}
		}
		
		// When the sequence number changes, the operation itself is re-sequenced; otherwise only
		// the node position is written.
		if (oldSequenceNumber.doubleValue() != newSequenceNumber.doubleValue()) {
			// When old and new sequence numbers are not same
			// Update the operations sequence numbers based on old and new sequence numbers
			// Get the operation number for the given node id
			// Make sure the operation is still pending or in queue and not excluded
			Number operationKey = (Number) nodeInformation.get("OPER_KEY");

			Map operationDescriptionMap = new HashMap();
			try {
				// Exactly one operation description row is expected. None raises
				// SoluminaException, while other size errors are logged and leave the empty map,
				// whose null status then fails the check below.
				operationDescriptionMap = operationDao.selectOperationDescription(orderId, operationKey, INTEGER_MINUS_ONE);
			} catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
				logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
				if (incorrectResultSizeException.getActualSize() == 0) {
					logger.trace("Operation Description not found.");
					throw new SoluminaException(incorrectResultSizeException.getMessage());
				}
			}
			String operationType = (String) operationDescriptionMap.get("OPER_TYPE");
			String operationNumber = (String) operationDescriptionMap.get("OPER_NO");
			String included = (String) operationDescriptionMap.get("INCLUDED");
			String operationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
			// The operation must be PENDING or IN QUEUE and not EXCLUDED to change sequence.
			if ((!SoluminaUtils.stringEquals(operationStatus, "PENDING")) && (!SoluminaUtils.stringEquals(operationStatus, "IN QUEUE"))) {
				message.raiseError("MFI_8B363FE20A414C1B9D7863CA9FF126B9");
			} else if ((isNotEmpty(included)) && (SoluminaUtils.stringEquals(included, "EXCLUDED"))) {
				message.raiseError("MFI_8B363FE20A414C1B9D7863CA9FF126B9");
			}

			// Order matters: the background diagram is rearranged from the old sequence number
			// before the operation gets its new number, and only then is the operation placed on
			// the diagram at the target row.
			ofdRearrange.rearrangeBackgroundOfdForSwimLane(orderId, operationKey, oldSequenceNumber, nodeId, "Move");
			operationDao.updateSequenceNumber(operationKey, orderId, newSequenceNumber, alterationId);

			ofdLink.moveOperWithSeqNumberToOfd(orderId, operationNumber, "Move", newSequenceNumber, nodeId, nodeRow);
		} else {
			ofdDao.updateOrderNode(nodeRow, nodeColumn, ContextUtil.getUsername(), alterationId, orderId, nodeId);			
		}
		
		// Redraws the tool on both paths.
		event.refreshTool();

	}
	
	public Number getFreeCell(String orderId, Number[] column) {		

		return ofdLink.getFreeCell(orderId, column);
	}	

	public void rearrangeBackgroundOfdForSwimLane(String orderId, Number operationKey, Number sequenceNumber, String nodeId, String calledFrom) {

		ofdRearrange.rearrangeBackgroundOfdForSwimLane(orderId, operationKey, sequenceNumber, nodeId, calledFrom);

	}	
	
	public void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeIdList) {

		node.shiftNode(orderId, nodeRow, nodeColumn, shiftDirection, shiftCount, nodeIdList);
	}
	
	/**
	 * Excludes one operation for a lot or serial and keeps excluding down the branch until the
	 * exclusion service reports BRANCH_END.
	 */
	public void getNextAndExcluded(String orderId, Number operationKey, String nodeId, String nodeType, String lotId, String serialId, String decisionNodeId,
			String autoExclude, String rollupFlag, boolean firstOperation, Number toOperationKey, String isExcludeInAdvance) {
		String status = operationExclude.excludeOperation(orderId, operationKey, lotId, serialId, decisionNodeId, autoExclude, rollupFlag, nodeId, nodeType,
				firstOperation, isExcludeInAdvance);
		String lastDecisionNode = "";
		// nodeType must not be null here. A decision node becomes the decision id handed to its
		// successors; other nodes pass an empty string.
		if (nodeType.startsWith("Decision")) {
			// When Node Type is Decision
			lastDecisionNode = nodeId;
		}

		if (!SoluminaUtils.stringEquals(status, upperCase("Branch_End"))) {
			getNextAndExcludeOrMoveOperation(orderId, nodeId, lotId, serialId, autoExclude, rollupFlag, toOperationKey, isExcludeInAdvance, lastDecisionNode);
			
		}
	}
	
	/**
	 * Visits each successor of the node: the chosen target is skipped, a successor whose
	 * predecessors are all excluded is excluded by recursion, and any other operation successor is
	 * moved on. Recursion stops at BRANCH_END or at nodes without successors.
	 */
	protected void getNextAndExcludeOrMoveOperation(String orderId, String nodeId, String lotId, String serialId, String autoExclude, String rollupFlag,
			Number toOperationKey, String isExcludeInAdvance, String lastDecisionNode) {

		// Get the successor node and its operation key from order node
		// Table for the given node id and make sure at least one predecessor node is included

		// Make sure if the option is user followed (Exclude Clicked) skip the user selected

		List<Map<String, Object>> orderNodeList = ofdDao.selectOrderNodeAndOrderLinkDescription(orderId, nodeId);
		for (Map<String, Object> orderNodeMap : orderNodeList) {
			String tempNodeId = (String) orderNodeMap.get("NODE_ID");
			Number tempOperationKey = (Number) orderNodeMap.get("OPER_KEY");
			String tempNodeType = (String) orderNodeMap.get("NODE_TYPE");
			boolean isNodeSelectedOnDecision = false;

			// The successor whose operation key equals toOperationKey is the branch chosen at the
			// decision and is left alone; comparing with doubleValue lets keys of different Number
			// types match.
			if ((toOperationKey != null) && (tempOperationKey != null) && (tempOperationKey.doubleValue() == toOperationKey.doubleValue())) {
				isNodeSelectedOnDecision = true;
			}

			if (!isNodeSelectedOnDecision) {

				boolean allPredecessorExcludedExists = allPredecessorExcluded(orderId, lotId, serialId, tempNodeId);

				if (allPredecessorExcludedExists) {

					getNextAndExcluded(orderId, tempOperationKey, tempNodeId, tempNodeType, lotId, serialId, lastDecisionNode, autoExclude, rollupFlag, false,
							toOperationKey, isExcludeInAdvance);
				} else {

					// Successors without an operation key, such as decision or return nodes, are
					// neither excluded nor moved on this path.
					if (tempOperationKey != null) {
						// If Node is Operation Move Operation
					
						operationMove.moveOperation(orderId, tempOperationKey, lotId, serialId, "AUTO_MOVE", "N");
					}
				}
			}
		}
	}

	/**
	 * Starts true and turns false when any Operation-type predecessor makes the serial query with
	 * minus one and EXCLUDE return true; other predecessor types are ignored, and no predecessors
	 * gives true.
	 */
	public boolean allPredecessorExcluded(String orderId, String lotId, String serialId, String nodeId) throws SoluminaException {

		boolean returnValue = true;

		// Get all predecessor nodes
		// For each predecessor node
		// Check if each predecessor node is excluded
		List orderNodeList = operationDao.selectOrderNodeInformationWithNodeType(orderId, nodeId);

		Iterator orderNodeIterator = orderNodeList.listIterator();
		while (orderNodeIterator.hasNext()) {
			Map row = (Map) orderNodeIterator.next();
			Number operationKey = (Number) row.get("OPER_KEY");
			String nodeType = (String) row.get("NODE_TYPE");
			if (nodeType.startsWith("Operation")) {
				boolean serialOperationAndOperationInformationExists = serialDao.selectSerialOperationAndOperationInformationExists(orderId, operationKey,

						INTEGER_MINUS_ONE, lotId, serialId, "EXCLUDE");

				if (serialOperationAndOperationInformationExists) {
					returnValue = false;
				}
			}
		}

		return returnValue;
	}
	
	/**
	 * Completes the operation, moves the next one, and, when a decision is followed and allowed,
	 * moves the unit onto the bypass branch and returns Y; otherwise it returns
	 * decisionMadeToReturn unchanged.
	 */
	public String moveToFurtherOperationsBasedOnDecisionMade(String orderId, Number operationKey, String lotId, String serialId, String calledFrom,
			Map parameters, Number stepKey, String decisionMadeToReturn, String multiUnitFlag) {

		operationComplete.completeOperationAuto(orderId, operationKey, lotId, serialId);
		operationMove.getAndMoveNextOperation(orderId, operationKey, lotId, serialId, "AUTO_MOVE", multiUnitFlag);
		Map decisionNodeInfo = selectDecisionNodeInformation(orderId, operationKey, calledFrom, parameters);
		String decisionNodeId = (String) decisionNodeInfo.get("DECISION_NODE_ID");

		// DECISION_FOLLOW is always set by selectDecisionNodeInformation, so the unboxing reads
		// the value put there.
		boolean decisionFollow = (Boolean) decisionNodeInfo.get("DECISION_FOLLOW");

		if (decisionFollow) {
			String moveDecisionOk = ofdValidator.moveDecisionOk(orderId, lotId, serialId, decisionNodeId, "Y", null, null);
			if (SoluminaUtils.stringEquals(moveDecisionOk, "Y")) {
				try {
					// An incorrect result size here is only logged, leaving the returned flag as
					// passed in.
					Number bypassOperationKey = serialDao.selectOperationKey(orderId, decisionNodeId, lotId, serialId, stepKey, "EXCLUDE", operationKey);
					operationMove.moveOperation(orderId, bypassOperationKey, lotId, serialId, "BRANCH", multiUnitFlag);
					excludeNonExistingSucessors(decisionNodeId, bypassOperationKey, orderId, lotId, serialId);
					decisionMadeToReturn = "Y";
				} catch (IncorrectResultSizeDataAccessException innerException) {
					logger.debug(innerException.getMessage(), innerException);
				}
			}
		}

		return decisionMadeToReturn;
	}

	/**
	 * From COMPLETE the decision comes from the caller's map; otherwise the decision node tied to
	 * the operation is looked up, and when none exists follow stays false and the id null.
	 */
	private Map selectDecisionNodeInformation(String orderId, Number operationKey, String calledFrom, Map parameters) {

		String decisionNodeId = null;
		boolean decisionFollow = false;
		if (SoluminaUtils.stringEquals(calledFrom, "COMPLETE")) {
			decisionFollow = ((Boolean) parameters.get("DECISION_FOLLOW")).booleanValue();
			decisionNodeId = (String) parameters.get("DECISION_NODE_ID");
		} else {

			try {
				Map map = serialDao.selectOrderNodeDescription(orderId, "Decision", operationKey);
				decisionNodeId = (String) map.get("NODE_ID");
				decisionFollow = true;
			} catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
			}
		}

		Map decisionNodeMap = new HashMap();
		decisionNodeMap.put("DECISION_FOLLOW", decisionFollow);
		decisionNodeMap.put("DECISION_NODE_ID", decisionNodeId);

		return decisionNodeMap;
	}	
	
	/**
	 * Returns the unit to the return-to operation only when a key is given and the serial
	 * operation is COMPLETE, then returns true; otherwise returns operationReturned unchanged.
	 */
	public boolean moveControlToReturnToOperation(String orderId, Number operationKey, String lotId, String serialId, String callFrom, Number stepKey,
			String[] returnNodeId, Number returnToOperationKey, String multiUnitFlag, boolean operationReturned) {

		if (returnToOperationKey != null) {
			String serialOperationStatus = serialDao.selectSerialOperationStatus(orderId, operationKey, stepKey, lotId, serialId);
			
			if (SoluminaUtils.stringEquals(serialOperationStatus, upperCase("Complete"))) {
				// Only the first element of returnNodeId is used, so the array must hold at least
				// one id.
				operationReturn.returnOperation(orderId, returnToOperationKey, lotId, serialId, returnNodeId[0], callFrom);
				operationReturned = true;
				moveToNextOperationAfterReturn(orderId, lotId, serialId, returnToOperationKey, multiUnitFlag);
				
			}
		}

		return operationReturned;
	}
	
	/**
	 * Moves on from the returned-to operation only when its auto-complete flag is Y, using reason
	 * ALTERATION.
	 */
	protected void moveToNextOperationAfterReturn(String orderId, String lotId, String serialId, Number returnToOperationKey, String multiUnitFlag) {

		String autoCompleteFlag = serialDao.selectAutoCompleteFlag(orderId, returnToOperationKey, INTEGER_MINUS_ONE);
		if (SoluminaUtils.stringEquals(autoCompleteFlag, "Y")) {
			operationMove.getAndMoveNextOperation(orderId, returnToOperationKey, lotId, serialId, "ALTERATION", multiUnitFlag);
		}		
	}

	public void autoCompleteOperWhenReturnToOperKeyExists(String orderId, Number operationKey, String lotId, String serialId, Number returnToOperationKey) {

		if (returnToOperationKey != null) {
			operationComplete.completeOperationAuto(orderId, operationKey, lotId, serialId);
		}

	}

	/**
	 * After a branch is taken, operation successors of the decision that this lot or serial has no
	 * serial operation row for are excluded down their branches.
	 */
	private void excludeNonExistingSucessors(String nodeId, Number operationKey, String orderId, String lotId, String serialId) throws SoluminaException {

		List orderNodeInformationList = serialDao.selectOrderNodeInformation(orderId, nodeId, "Operation", operationKey);
		
		Number excludedOperationKey = null;
		String excludedNodeId = null;
		String excludedNodeType = null;
		Iterator orderNodeInformationIterator = orderNodeInformationList.listIterator();

		while (orderNodeInformationIterator.hasNext()) {
			Map orderNodeInformationRecord = (Map) orderNodeInformationIterator.next();
			excludedOperationKey = (Number) orderNodeInformationRecord.get("OPER_KEY");
			excludedNodeId = (String) orderNodeInformationRecord.get("NODE_ID");
			excludedNodeType = (String) orderNodeInformationRecord.get("NODE_TYPE");

			try {
				// An empty result means the unit never reached that operation, so exclusion starts
				// there with the decision id, autoExclude N and rollup Y.
				serialDao.selectSerialOperation(orderId, excludedOperationKey, lotId, serialId);
			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);

				getNextAndExcluded(orderId, excludedOperationKey, excludedNodeId, excludedNodeType, lotId, serialId, nodeId, "N", "Y", false, null, "N");
			}
		}

		// When the check for the bypass operation returns false, that operation is put IN QUEUE
		// with reason BRANCH.
		boolean ordernodeExists = serialDao.selectOrderNodeExists(orderId, operationKey, "Operation", lotId, serialId);

		if (!ordernodeExists) {
			workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId, "IN QUEUE", "BRANCH", null, null);			
		}
	}

	/**
	 * Applies the change request, planned action and release package held in the user context to
	 * this order, then clears those context keys.
	 */
	public void updateChangeRequestInformation(String orderId, String releasePackageId) {
		
		String changeRequestIdSession = (String) ContextUtil.getUser().getContext().get("CHANGE_REQUEST_ID");		
		String plannedActionIdSession = (String) ContextUtil.getUser().getContext().get("PLANNED_ACTION_ID");			   
		String releasePackageIdSession = (String) ContextUtil.getUser().getContext().get("PWP_ID");
		// A session PWP_ID fills in an empty release package id.
		if (StringUtils.isEmpty(releasePackageId) && !StringUtils.isEmpty(releasePackageIdSession)) {
			releasePackageId = releasePackageIdSession;
		}		
			
		// Nothing is changed without a change request id in context, but the three context keys
		// are still cleared at the end.
		if (StringUtils.isNotEmpty(changeRequestIdSession)) {			
			validator.checkMandatoryField("Release Package", releasePackageId);			
			Map orderInfoMap = orderDao.selectOrderDescription(orderId);			
			String oldPartNo = (String) orderInfoMap.get("PART_NO");
			String oldPartRev = (String) orderInfoMap.get("PART_CHG");
			String oldMfgBomChg = (String) orderInfoMap.get("MFG_BOM_CHG");
			String oldMfgBomNo = (String) orderInfoMap.get("BOM_NO");			
			String orderItemId = (String) orderInfoMap.get("ITEM_ID");
			String orderBomId = (String) orderInfoMap.get("BOM_ID");
			String orderUom = (String) orderInfoMap.get("ORDER_UOM");
			String orderAsgnLoc = (String) orderInfoMap.get("ASGND_WORK_LOC");
			String orderProgram = (String) orderInfoMap.get("PROGRAM");
			String affectedObjectType = null;
			String affectedObjectObjectId = null;

			// The planned action supplies the impacted object, used-in flag and action; affected
			// and resulting objects are read only when an impacted object exists.
			Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestIdSession, plannedActionIdSession);			
			String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
			String usedInFlag = (String) plannedActionMap.get("USED_IN_FLAG");
			String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
			
			String latestOfAffectedOrResultingObjectId = null;
			String objectTag = null;
			String objectRev = null;
			if (StringUtils.isNotEmpty(impactedObjectId)) {
				Map impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestIdSession);
				
				String affectedObjectId = (String) impactedObjInfoMap.get("AFFECTED_OBJECT_ID");
				
				Map affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestIdSession, affectedObjectId);
				
				affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
				String affectedItemId = (String) affectedObjectDetails.get("ITEM_ID");
				affectedObjectObjectId = (String) affectedObjectDetails.get("OBJECT_ID");

				List resultingInfo = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestIdSession, affectedObjectId);
				// An affected item changes the build part, but only when resulting objects exist.
				if (StringUtils.isNotEmpty(affectedItemId)) {
					if (!resultingInfo.isEmpty()) {
						updateBuildPartForOrder(orderId, oldPartNo, oldPartRev, orderItemId, orderUom, orderAsgnLoc, orderProgram, usedInFlag, resultingInfo);						
					}
				} else if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM")) {
					// An MBOM affected object changes the build part and BOM.
					updateBuildPartAndBomForOrder(orderId, orderInfoMap, oldPartNo, oldPartRev, oldMfgBomChg, oldMfgBomNo, orderBomId, orderUom, orderAsgnLoc, orderProgram,
							usedInFlag, resultingInfo);
									
				} else if (StringUtils.isNotEmpty(affectedObjectObjectId) && (SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT"))) {					
					
					// For PUSH_LATEST_OBJECT on other objects, the first multimedia row gives the
					// tag and revision used to find the latest object id.
					List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
					if (!illustrationInfoList.isEmpty()) {
						Map map = (Map) illustrationInfoList.get(0);
						objectTag = (String) map.get("OBJECT_TAG");
						objectRev = (String) map.get("OBJECT_REV");
					}					
					latestOfAffectedOrResultingObjectId = selectLatestOfAffectedOrResultingObjectId(affectedObjectType, affectedObjectObjectId,
							latestOfAffectedOrResultingObjectId, objectTag, affectedObjectId, resultingInfo);
				}
			}
			String calledFrom = "Complete Action";

			// Records completion against the planned action and change request with the label
			// Complete Action before any linked objects are pushed.
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestIdSession, plannedActionIdSession, releasePackageId, null, null, null,
					null, null, null, null, orderId, null, null, null, null,
					null, null, calledFrom);			
		
			pushLatestObjects(releasePackageId, changeRequestIdSession, plannedActionIdSession, affectedObjectType, affectedObjectObjectId, impactedObjectId, plannedAction, latestOfAffectedOrResultingObjectId, objectTag, objectRev);			
		}
		// Cleared after every call that gets this far so a later call cannot reuse a stale change
		// request.
		ContextUtil.getUser().getContext().set("CHANGE_REQUEST_ID", null);
		ContextUtil.getUser().getContext().set("PLANNED_ACTION_ID", null);
		ContextUtil.getUser().getContext().set("PWP_ID", null);
		
	}

	/**
	 * Pushes only when both ids are set, the action is PUSH_LATEST_OBJECT and the affected type is
	 * one of the four listed.
	 */
	protected void pushLatestObjects(String releasePackageId, String changeRequestIdSession, String plannedActionIdSession, String affectedObjectType,
			String affectedObjectObjectId, String impactedObjectId, String plannedAction, String latestOfAffectedOrResultingObjectId, String objectTag,
			String objectRev) {
		boolean isNottEmptyImpactedObjectIdAndAffectedObjectObjectId = StringUtils.isNotEmpty(impactedObjectId) && StringUtils.isNotEmpty(affectedObjectObjectId);
		if (isNottEmptyImpactedObjectIdAndAffectedObjectObjectId &&
				(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) &&
				(Arrays.asList("Standard Text", "Illustration", "File", "Standard Operation").contains(affectedObjectType))) {
			order.pushLatestObjects(objectTag, latestOfAffectedOrResultingObjectId, objectRev, affectedObjectType, null,changeRequestIdSession, plannedActionIdSession, releasePackageId);
		}
	}

	/**
	 * Uses the first resulting object; the build part changes only when its item id is set,
	 * differs from the order's item, and the used-in flag is not Y.
	 */
	protected void updateBuildPartForOrder(String orderId, String oldPartNo, String oldPartRev, String orderItemId, String orderUom, String orderAsgnLoc,
			String orderProgram, String usedInFlag, List resultingInfo) {		
		
		Map resultingInfoMap = (Map) resultingInfo.get(0);
		String resultingItemId = (String) resultingInfoMap.get("ITEM_ID");
		
		if (StringUtils.isNotEmpty(resultingItemId) && !SoluminaUtils.stringEquals(orderItemId, resultingItemId) && !SoluminaUtils.stringEquals(usedInFlag, "Y")) {			
			Map map = itemDao.selectPartInformation(resultingItemId);
		
			String newPartNo = (String) map.get("PART_NO");
			String newPartRev = (String) map.get("PART_CHG");
			String itemType = (String) map.get("ITEM_TYPE");
			String itemSubtype = (String) map.get("ITEM_SUBTYPE");		
				
			buildPart.updateBuildPartPre(orderId, oldPartNo, oldPartRev, newPartNo, newPartRev, null, null, itemType, itemSubtype, null, null, null, orderUom,
					null, orderAsgnLoc, orderProgram);			
		}
	}

	/**
	 * Uses the first resulting object's BOM id; it applies only when that id is set, differs from
	 * the order's BOM, the used-in flag is not Y, and the BOM has a level row.
	 */
	protected void updateBuildPartAndBomForOrder(String orderId, Map orderInfoMap, String oldPartNo, String oldPartRev, String oldMfgBomChg, String oldMfgBomNo,
			String orderBomId, String orderUom, String orderAsgnLoc, String orderProgram, String usedInFlag, List resultingInfo) {
		if (!resultingInfo.isEmpty()) {			
			Map resultingInfoMap = (Map) resultingInfo.get(0);
			String resultingBomId = (String) resultingInfoMap.get("BOM_ID");
		
			if (StringUtils.isNotEmpty(resultingBomId) && (!SoluminaUtils.stringEquals(orderBomId, resultingBomId)) && !SoluminaUtils.stringEquals(usedInFlag, "Y")) {				
				List bomInfo = mbomDao.selectMbomNoLevelInformation(resultingBomId);
				if (!bomInfo.isEmpty()) {
					Map bomInfoMap = (Map) bomInfo.get(0);
					String bomLocId = (String) bomInfoMap.get("LOCATION_ID");
					String bomLoc = mbomDao.selectWorkLocation(bomLocId);
				
					String planLocId = (String) orderInfoMap.get("ASGND_LOCATION_ID");					
					String bomProgram = (String) bomInfoMap.get("PROGRAM");					
					String resultingBomItemId = (String) bomInfoMap.get("ITEM_ID");					
					Map bomItemInfo = itemDao.selectPartInformation(resultingBomItemId);					
					String bomPartNo = (String) bomItemInfo.get("PART_NO");
					String bomPartChg = (String) bomItemInfo.get("PART_CHG");
					String itemType = (String) bomItemInfo.get("ITEM_TYPE");					
					String itemSubtype = (String) bomItemInfo.get("ITEM_SUBTYPE");
					String newMfgBomChg = "";
					String newMfgBomNo = "";
					// Raises an error when the BOM's location or program differs from the order's.
					releasePackage.raiseErrorIfDifferentLocationOrProgram(orderAsgnLoc, planLocId, orderProgram, bomLocId, bomLoc, bomProgram);
					
					// The new BOM number and change are carried over only when the order already
					// has both; otherwise empty strings are passed.
					if (StringUtils.isNotEmpty(oldMfgBomNo) && StringUtils.isNotEmpty(oldMfgBomChg)) {
						newMfgBomChg = (String) bomInfoMap.get("MFG_BOM_CHG");
						newMfgBomNo = (String) bomInfoMap.get("BOM_NO");
					}
					String newBomId = resultingBomId;
					String newPartNo = bomPartNo;
					String newPartRev = bomPartChg;
					buildPart.updateBuildPartPre(orderId, oldPartNo, oldPartRev, newPartNo, newPartRev, null, newMfgBomChg, itemType, itemSubtype, newMfgBomNo,
							newBomId, null, orderUom, null, bomLoc, bomProgram);					
				}
			}
		}
	}

	/**
	 * Returns the first resulting object's id when it differs from the affected one; with no
	 * resulting objects, the latest object for the tag and type when affectedObjectId is set;
	 * otherwise the value passed in.
	 */
	protected String selectLatestOfAffectedOrResultingObjectId(String affectedObjectType, String affectedObjectObjectId, String latestOfAffectedOrResultingObjectId,
			String objectTag, String affectedObjectId, List resultingInfo) {
		if (!resultingInfo.isEmpty()) {
			Map resultingInfoMap = (Map) resultingInfo.get(0);
			String resultingObjectObjectId = (String) resultingInfoMap.get("OBJECT_ID");
			if (!SoluminaUtils.stringEquals(affectedObjectObjectId, resultingObjectObjectId)) {
				latestOfAffectedOrResultingObjectId = resultingObjectObjectId;
			}
		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag, affectedObjectType);
			latestOfAffectedOrResultingObjectId = (String) latestRevObjectDetails.get("OBJECT_ID");
		}
		return latestOfAffectedOrResultingObjectId;
	}
	
	// Injected Methods

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setOperation(IOperation operation) {

	}

	public void setAlterationDao(IAlterationDao alterationDao) {
		this.alterationDao = alterationDao;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setOfdLink(IOfdLink ofdLink) {
		this.ofdLink = ofdLink;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
		this.changeRequestDao = changeRequestDao;
	}

	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;
	}

	public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
		this.changeRequestHelper = changeRequestHelper;
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	public void setBuildPart(IBuildPart buildPart) {
		this.buildPart = buildPart;
	}

	public void setMbomDao(IBomDao mbomDao) {
		this.mbomDao = mbomDao;
	}

	public void setFileDao(IFileDao fileDao) {
		this.fileDao = fileDao;
	}

	public void setOrder(IOrder order) {
		this.order = order;
	}

}
