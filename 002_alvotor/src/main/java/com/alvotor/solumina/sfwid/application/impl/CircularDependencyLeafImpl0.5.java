package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Order chart link work goes to orderOfdLink, and discrepancy text goes to
 * circularDependencyLeaf6.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd,
		IDiscrepancyItem {
	private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);

	private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;

	private IMessage message = null;

	private IOfdDao ofdDao = null;

	private IOfdInsertOperationsDao ofdInsertOperationsDao = null;

	private IOfdWorkOrderDao ofdWorkOrderDao = null;

	private IOperationDao operationDao = null;

	private IPlanDao planDao = null;

	private com.alvotor.solumina.sfpl.dao.IOfdDao planOfdDao = null;

	@Reference
	private IOrderOfdLink orderOfdLink;

	public void shiftNode(String planId, Number planUpdateNumber,
			Number nodeRow, Number nodeColumn, String shiftDirection,
			Number shiftCount) {
		// A null calledFrom means none of the caller-specific branches apply.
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
		// column must have at least one slot, and the caller's array is overwritten with column 1.
		Number row = null;

		// Initially select free node row from placement area
		column[0] = NumberUtils.INTEGER_ONE;
		List nodeRowList = ofdWorkOrderDao.selectNodeRow(orderId, column[0]);
		if (nodeRowList.isEmpty()) {
			row = NumberUtils.INTEGER_ONE;
		} else {
			boolean exitLoop = false;
			for (int i = 0; i < nodeRowList.size() && !exitLoop; i++) {
				row = new Integer(i + 1);
				Map nodeRowMap = (Map) nodeRowList.get(i);
				Number nodeRow = (Number) nodeRowMap.get("NODE_ROW");
				// The scan compares each stored row with its position, so it finds the first gap
				// only when rows arrive in ascending order without duplicates. Example: rows 1, 2,
				// 4 give 3 at the third entry, and rows 1, 2, 3 give 4. A null NODE_ROW counts as
				// filling its expected row.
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
		// The enqueue happens before the existence check, so an OPER_INS call adds the operation
		// to the context list even when its node already exists.
		if (SoluminaUtils
				.stringEquals(calledFrom, "OPER_INS")) {
			enqueueNode("Operation", operationNumber,
					StringUtils.upperCase("Oper_List"));
		}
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

			// The free cell is always in column 1. The starting 0 assigned to rowNumber is always
			// replaced here.
			rowNumber = getFreeCell(planId, planUpdateNumber, columnNumber);
			// Request a new record and create plan node for the operation.
			String nodeId = planDao.selectNextPlanId();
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
				// Same gap rule as the order chart. Rows 1, 3 give 2, rows 1, 2 give 3, and a null
				// NODE_ROW counts as filling its row.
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
		if (SoluminaUtils
				.stringEquals(list, StringUtils
						.upperCase("Oper_List"))) {
			// Each node is appended after a ";" separator. ltrim then drops the leading separator
			// when the list was empty. Example: "" becomes "Oper-10", and "Oper-10" becomes
			// "Oper-10;Dec -20".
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

	@Override
	public void enqueueNodeForWid(String nodeType, String nodeNumber,
			String list) 
	{
		String listNode = "";
		
		// Unlike enqueueNode, this matches by prefix, so any type beginning with "Operation",
		// "Decision" or "Return" is labelled.
		if (nodeType != null && nodeType.startsWith("Operation")) {
			listNode = "Oper-" + nodeNumber;
		} else if (nodeType != null && nodeType.startsWith("Decision")) {
			listNode = "Dec -" + nodeNumber;
		} else if (nodeType != null && nodeType.startsWith("Return")) {
			listNode = "Ret -" + nodeNumber;
		}
		
		// defaultIfEmpty turns a null context list into "", so a null list is never concatenated
		// into the text.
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
		// Inserts the text entry with no text supplied.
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
				// Both context lists are cleared first, so the list holds only this operation when
				// moveNodes reads it below.
				ContextUtil.getUser().getContext().setPlanOfdOperList("");
				ContextUtil.getUser().getContext().setPlanOfdFromList("");
				enqueueNode("Operation", operationNumber,
						StringUtils.upperCase("Oper_List"));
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
				this.moveOperationToOfd(planId,planVersion, planRevision, planAlterations, planUpdateNumber, operationNumber,
						!SoluminaUtils.stringEquals(calledFrom, StringUtils
								.upperCase("Move_Nodes")) ? StringUtils
								.upperCase("Insert_Oper")
								: calledFrom);
			}
		} else if (SoluminaUtils
				.stringEquals(displaySequence, "Execution Order")) {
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

			rowNumber = moveToRowNumber;
		}

		// This uses the incoming nodeId. For OPER_INS that id is replaced by a new one only
		// further down, after the key is read.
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
					rowNumber = ((Number) rowAndColumnNoMap.get("NODE_ROW"))
							.intValue() + 1;
				}
				// Column is sequence number plus one. Example: sequence 3 goes to column 4. If the
				// map comes back empty, the row and column keep their starting values.
				columnNumber = new Integer(sequenceNumber.intValue() + 1);
			}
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

		// Sequence 0 sits in column 1 and gets no links to lower or higher nodes. The check uses
		// doubleValue, so a fractional sequence such as 0.5 still counts as nonzero.
		if (sequenceNumber.doubleValue() != NumberUtils.INTEGER_ZERO
				.intValue()) {
			// Link the nodes of the next lower sequence number to this node
			if (maxLowerSequenceNodes.size() > 0) {

				List maxLowerSequenceNodesNew = planOfdDao.selectMaxLowerSequenceNodes(
						planId,planVersion,planRevision,planAlterations,sequenceNumber.intValue() - 1,
						planUpdateNumber, calledFrom,operationKey);

				for (int k = 0; k < maxLowerSequenceNodesNew.size(); k++) {
					Map maxLowerSequenceNodeMap = (Map) maxLowerSequenceNodesNew.get(k);
					lowNodeId = (String) maxLowerSequenceNodeMap.get("NODE_ID");
					lowNodeColumn = (Number) maxLowerSequenceNodeMap.get("NODE_COLUMN");
					lowNodeRow = (Number) maxLowerSequenceNodeMap.get("NODE_ROW");
					insertLink(planId,planVersion, planRevision, planAlterations, lowNodeId, nodeId, 
							lowNodeRow, lowNodeColumn, rowNumber,	columnNumber, 
							"Y", null);
				}
			}

			// If nodes exist for the next higher sequence number, link this
			// node to them.
			if (minHigherSequenceNodes.size() > 0) {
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
				
				// The operation update is started before any node, operation or link row of this
				// column is changed.
				startOperationUpdate(planId,planVersion, planRevision, planAlterations, oldColumnNo);
				// Update the plan nodes from old column number to new column number
				planOfdDao.updatePlanNodesFromOldColumnToNewArrangedColumnNo(planId,planUpdateNumber,oldColumnNo, newColumnNo);
				// Column and execution order differ by one. Example: a column change from 5 to 3
				// rewrites execution order 4 to 2.
				Number oldSeqNumber = oldColumnNo.intValue()-1;
				Number newSeqNumber = newColumnNo.intValue()-1;
				operationDao.updatePlanOperationsExecutionOrder(planId, planVersion, planRevision, planAlterations,
										oldSeqNumber, newSeqNumber);
				
				// Update plan link links to arranged value
				planOfdDao.updatePlanLinkPredSuccColumnToNewArrangedColumn(planId,planUpdateNumber,
									oldColumnNo, newColumnNo,"Pred_Node_Id");
				planOfdDao.updatePlanLinkPredSuccColumnToNewArrangedColumn(planId,planUpdateNumber,
									oldColumnNo, newColumnNo,"Succ_Node_Id");
				rearrangePredAndSuccNodeLink(planId, planUpdateNumber, planVersion, planRevision, 
						planAlterations, newSeqNumber);
			}
			// The message is shown once, after every column has been remapped, and only when there
			// was something to remap.
			message.showMessage("MFI_4A49F0DE61AF4BDB88AA796B99A583FD");
		}
	}
}
