package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfor.application.IExecutionOrderNode;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class CircularDependencyLeafImpl0 implements IOfdLink,
		IPlanOfd, IDiscrepancyItem
{
	// declare logger
	private final Log logger = LogFactory
			.getLog(CircularDependencyLeafImpl0.class);
	// declaring the member variables(References)
	private ICircularDependencyLeaf6 circularDependencyLeaf6;
	private IEvent event = null;
	@Reference
	private IExecutionOrderNode executionOrderNode;
	private IHtReferenceText htReferenceText = null;
	private IMessage message = null;
	private IOfdWorkOrderDao ofdWorkOrderDao = null;
	private IOrderDao orderDao = null;
	private IOfdDao widOfdDao = null;
	private ISerialDao serialDao = null;
	private IOperationDao widOperationDao = null;
	@Reference
	private IDiscrepancyDao discrepancyDao;
	@Reference
	private IDiscrepancy discrepancy;

	/**
	 * This places an operation's node at column sequence plus one, choosing the row by caller.
	 * OPER_INS inserts a new node and other callers update the existing one. When the sequence is
	 * non-zero, the node is then linked to its nearest lower and higher sequence neighbours.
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
			// A null sequence is treated as 0. At 0 the node stays in column 1, and no neighbour
			// links or gap fill are done.
			sequenceNumber = 0;
		}
		validateSwimLaneSequenceNumber(sequenceNumber);
		if (SoluminaUtils.stringEquals(calledFrom, "Move")
				&& moveToRowNumber != null)
		{
			// A Move call uses the requested row only when one is given. Otherwise row 1 is the
			// starting point.
			rowNumber = moveToRowNumber;
		}
		// get the operation primary key
		Number operationKey = widOfdDao.selectOperationKey(orderId, -1,
				operationNumber);
		boolean isCalledFromMROOrderCreate = SoluminaUtils.stringEquals(
				calledFrom, "MROOrder Create");
		boolean isCalledFromIncluded = SoluminaUtils.stringEquals(calledFrom,
				"INCLUDED");
		boolean isCalledFromExcluded = SoluminaUtils.stringEquals(calledFrom,
				"EXCLUDED");
		boolean isCalledFromPropagate = SoluminaUtils.stringEquals(calledFrom,
				"propagate");
		// A free cell is searched for only when inserting or updating at sequence 0.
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
				// With no stored node, nodeId keeps the value passed in.
				if (orderNodeMap != null)
				{
					nodeId = (String) orderNodeMap.get("NODE_ID");
					nodesColumnNumber = (Number) orderNodeMap.get("NODE_COLUMN");
					nodesRowNumber = (Number) orderNodeMap.get("NODE_ROW");
					nodeStatus = (String) orderNodeMap.get("STATUS");
					// if MROOrder Creation, or Included with a zero sequence
					if (isCalledFromMROOrderCreate
							|| isCalledFromIncluded
							&& sequenceNumber.doubleValue() == 0)
					{
						// && binds tighter than ||, so MROOrder Create always keeps the stored
						// row, while INCLUDED keeps it only when the sequence is 0.
						rowNumber = nodesRowNumber;
					}
				}
			} catch (EmptyResultDataAccessException e)
			{
				// No node exists yet, so the call falls through to the insert path below. The
				// isCalledFrom flags and getFreeCell were computed from the original value and are
				// not recomputed.
				calledFrom = "OPER_INS";
				logger.debug(e.getMessage(), e);
			}
		}
		// get the next operation sequence details in a list
		List minHigherSequenceNodes = new ArrayList();
		List maxLowerSequenceNodes = new ArrayList();
		// EXCLUDED calls skip the neighbour lookups, so both lists stay empty and no links are
		// made. For sequence 3 the queries receive 4 and 2.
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
		// When another node already has this sequence, the node is stacked in a new row of that
		// column instead of the default cell.
		if (sameSequenceNumberExists)
		{
			// if a free cell is needed
			if (getFreeCell)
			{
				// is cell occupied
				if (isCellOccupied(orderId, rowNumber, columnNumber))
				{
					Number[] column = new Number[1];
					// get first free cell in a column of swim lanes
					rowNumber = getFreeCell(orderId, column);
				}
			} else
			{
				// call 'Select maximum row and column of same execution order
				// query
				Map rowAndColumnNoMap = new HashMap();
				rowAndColumnNoMap = widOfdDao
						.selectMaxRowAndColOfSameExeOrder(orderId,
								sequenceNumber.intValue() + 1, calledFrom,
								operationKey);
				// The column is the sequence plus one, e.g. sequence 10 goes to column 11. If the
				// map is empty, row and column keep their earlier values.
				if (!rowAndColumnNoMap.isEmpty())
				{
					// column is the sequence number plus one
					columnNumber = sequenceNumber.intValue() + 1;
					boolean isNodesColumnSame = false;
					if (nodeId != null
							&& columnNumber.intValue() == nodesColumnNumber.intValue()
							&& isCalledFromIncluded)
					{
						isNodesColumnSame = true;
						// An INCLUDED node that stays in its current column keeps its current row.
						rowNumber = nodesRowNumber;
					}
					if (nodeId != null
							&& columnNumber.intValue() == nodesColumnNumber.intValue()
							&& isCalledFromPropagate)
					{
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
					// Callers other than Move, MROOrder Create and same-column INCLUDED/propagate
					// go one row below the column's lowest row.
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
				// nodeId is replaced by a freshly sequenced id, so the links built below point at
				// the new node rather than any id passed in.
				nodeId = orderDao.selectNextOrderSequence();
				String alterationId = htReferenceText.getAlteration(orderId);
				ofdWorkOrderDao.insertOrderNode(orderId, nodeId, "Operation_ALT",
						rowNumber, columnNumber, alterationId,
						ContextUtil.getUsername(), operationNumber);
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
						// An integrity violation for one lot/serial is only logged, so the other
						// serials still get their node.
						logger.debug(e.getMessage(), e);
					}
				}
			} else
			{
				// Non-insert callers move an existing node, so nodeId must identify it.
				widOfdDao.updateOrderNode(columnNumber, rowNumber, orderId, nodeId);
			}

		} else
		{
			// With a unique non-zero sequence, the node goes to row rowNumber of column sequence
			// plus one.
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
				// At sequence 0 the node stays in column 1.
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
			// In the lower loop this node is the "after" side, so its own status is checked
			// against each lower neighbour.
			String afterOperNumber = operationNumber;
			Number afterOperKey = null;
			String beforeNodeStatus = null;
			String beforeOperNumber = null;
			String displaySequence = orderDao.selectDisplaySequence(orderId);
			// In an MRO order displayed by "Execution Order", no links are inserted here. The
			// sequence gap fill at the end is used instead.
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
						// For OPER_INS the new node never went through the lookup, so its status
						// is null and would fail the status check above. Skipping the error for
						// OPER_INS is what lets inserts link to neighbours.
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
							// An INCLUDED node that is no longer PENDING or IN QUEUE gets no link,
							// and this raises no error.
							isInsertLinkNeededForIncludeOper  = false;
						}
					}
					// insert Link Operation
					try
					{
						// The link runs from the lower neighbour to this node. Propagate tags it
						// "MOVE_COPY_NODES", INCLUDED tags it "INCLUDED", and all other calls pass
						// null.
						if (isInsertLinkNeededForIncludeOper && !("Execution Order".equals(displaySequence) && isMRO))
						{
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
						// Failures whose text contains MFI_53486 are logged and skipped, so the
						// remaining neighbours still get linked. Any other failure is rethrown as
						// a SoluminaException built from the original's toString, with no cause
						// attached.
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
					afterNodeStatus = (String) minHigherSequenceNodeMap
							.get("STATUS");
					afterOperNumber = (String) minHigherSequenceNodeMap
							.get("OPER_NO");
					afterOperKey = (Number) minHigherSequenceNodeMap
							.get("OPER_KEY");
					// Roles swap in this loop: this node is the "before" side and each higher
					// neighbour is the "after" side. The lower loop checked this node as the
					// "after" side.
					beforeNodeStatus = nodeStatus;
					beforeOperNumber = operationNumber;
					// if (Higher Sequence Node's status is not PENDING or
					// IN QUEUE and not included operations)
					if (!SoluminaUtils
							.stringEquals(afterNodeStatus, "PENDING")
							&& !SoluminaUtils.stringEquals(afterNodeStatus,
									"IN QUEUE") && !isCalledFromIncluded)
					{
						// A higher neighbour that is past PENDING/IN QUEUE blocks the change,
						// except for INCLUDED calls, which just skip the link below.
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
							// The link runs from this node to the higher neighbour, with the same
							// tag rules as the lower loop.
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
			// The gap fill runs only for plain calls on MRO orders displayed by "Execution Order".
			// These are the same orders whose links were skipped above.
			if ("Execution Order".equals(displaySequence) && !isCalledFromExcluded && !isCalledFromIncluded
					&& !isCalledFromMROOrderCreate && isMRO) {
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
		// The text is stored first, then the matching review blocks are reset to PENDING.
		circularDependencyLeaf6.insertComment(discrepancyId,
				discrepancyLineNumber, textType, comment);
		String blockId = "";
		if (StringUtils.equalsIgnoreCase(textType, "DISCITEMQATEXT")) {
			blockId = "Discrepancy Description - Actual Condition";
			// DISCITEMQATEXT and DISCITEMSQATEXT each reset two blocks: the one named here and the
			// blockId one below. These two are matched ignoring case, but DiscItemDispSQAText is
			// matched exactly.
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

		// For an unrecognised text type, no block status changes, but the tool is still refreshed.
		if(StringUtils.isNotEmpty(blockId))
			discrepancy.updateDiscItemBlockStatus(discrepancyId,
                    discrepancyLineNumber, blockId, "PENDING");
		// Refresh block
		event.refreshTool();
		StringBuffer scrollTo = new StringBuffer();
		// Insert scrolls by BLOCK_ID using the raw text type, while delete scrolls by
		// CURRENT_BLOCK using the mapped block id.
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
		// This must run before the delete, because the block id is read from the text row being
		// removed.
		String blockId = (String) discrepancyDao.selectDiscItemText(
				discrepancyId, discrepancyLineNumber, textType).get("BLOCK_ID");
		circularDependencyLeaf6.deleteText(discrepancyId,
				discrepancyLineNumber, textType);
		// Here blockId holds the stored BLOCK_ID, not a text type. An unmatched non-empty BLOCK_ID
		// is itself marked PENDING below.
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
		scrollTo.append("CURRENT_BLOCK=").append(blockId);
		event.scrollTo((scrollTo.toString()), "Top");
	}

}
