package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.IOfdLink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Moves, copies and relinks nodes on a plan's OFD grid.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem
{
	private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);

	private IEvent event = null;

	private IMessage message = null;

	private IOfdInsertOperationsDao ofdInsertOperationsDao = null;

	private IParse parse = null;

	private com.alvotor.solumina.sfpl.dao.IOfdDao planOfdDao = null;
	
	@Reference
	private INode node;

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
		// Only a call tagged with the upper-cased "MOVE_NODES" checks plan authoring first, so
		// calledFrom must arrive upper-cased to match.
		if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes")))
			isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations,
							StringUtils.upperCase("EditModes.EDIT_PL"));

		// All later node, link and cell lookups use this update number, so it must be obtained
		// before any list conversion or move.
		Number planUpdateNumber = startPlanUpdate(planId, "0", "PART", "0", "0", "0", planVersion, planRevision, planAlterations,
						null, null, null, null, null);

		// For an operation insert, each operation in the user's context list is first placed on
		// the OFD, so that convertList below can find its node id.
		if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Insert_Oper")))
		{
			String vgOperList = ContextUtil.getUser().getContext().getPlanOfdOperList();
			List fcnOperList = parse.parseFcn(vgOperList, ";");
			if (!fcnOperList.isEmpty())
			{
				for (Iterator fcnOperListIter = fcnOperList.iterator(); fcnOperListIter.hasNext();)
				{
					// The operation number is the text after the first "-", e.g. "OPR-10" gives
					// "10"; without a "-" indexOf returns -1 and the whole entry is used.
					String nextOper = (String) fcnOperListIter.next();
					// the operation number follows the first "-"
					String operationNumber = StringUtils.substring(nextOper, StringUtils.indexOf(nextOper, "-") + 1);
					moveOperationToOfd(planId, planVersion, planRevision, planAlterations, planUpdateNumber, operationNumber,
									StringUtils.upperCase("Move_Nodes"));
				}
			}
		}

		// Maps the dialog wording to the internal link action; empty stays null, and any non-empty
		// value other than the two known labels becomes "Break and relink".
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
		// Maps the dialog wording to the internal insert type; empty defaults to "Sequential
		// Linked", and any other value is passed through unchanged.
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
				tempInsertType = "Sequential Linked";
				if (StringUtils.isNotEmpty(insertType))
					tempInsertType = insertType;
			}
		}
		// "Break and relink" is accepted only with "Sequential Linked", "Parallel" or "As
		// Selected", which are the types that relinkMovedNodes handles below.
		if (SoluminaUtils.stringEquals(tempLinkAction, "Break and relink")
						&& StringUtils.isNotEmpty(tempInsertType)
						&& (!SoluminaUtils.stringEquals(tempInsertType, "Sequential Linked"))
						&& (!SoluminaUtils.stringEquals(tempInsertType, "Parallel"))
						&& (!SoluminaUtils.stringEquals(tempInsertType, "As Selected")))
		{
			message.raiseError("MFI_B46F74C6B28745C787E1F4A3BFF13D17");
		}

		// A direct move takes the caller's node list; every other caller takes the list from the
		// user's context.
		String nodesToMove = null;
		if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Move_Nodes")))
		{
			nodesToMove = nodeNumberList;
		}
		else
		{
			nodesToMove = ContextUtil.getUser().getContext().getPlanOfdOperList();
		}
		String nodeIdList = "";
		if (StringUtils.isNotEmpty(nodesToMove))
		{
			nodeIdList = convertList(planId, planUpdateNumber, nodesToMove);
		}
		String beforeAfterNodeId = null;
		String nodeType = "Operation";
		Number startRow = null;
		Number startColumn = null;
		// With a reference node, the target cell comes from that node. If it is not found, its id,
		// row and column stay null and the miss is only logged.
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

			// When copying next to a node linked to a "Return..." node, more than one end node of
			// that type across the new and source nodes raises an error.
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
				// The reference node may not be one of the nodes being moved. This is a substring
				// test on the ";"-joined id list.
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

			// "After" targets the column right of the reference node, e.g. column 4 gives 5.
			if (SoluminaUtils.stringEquals(position, "After"))
			{
				startColumn = new Integer(startColumn.intValue() + 1);
			}
		}
		else
		{
			// Without a reference node, the caller's row and column are used as given.
			startRow = nodeRow;
			startColumn = nodeColumn;
		}

		if (StringUtils.isNotEmpty(nodeIdList))
		{
			String fromNodeIdList = null;
			if (StringUtils.isNotEmpty(copyFromList))
			{
				// Source ids must stay in the same order as nodeIdList, because doMove pairs them
				// by position.
				fromNodeIdList = convertList(planId, planUpdateNumber, SoluminaUtils.ltrim(copyFromList, ";"));
			}
			doMove(planId, planVersion, planRevision, planAlterations, planUpdateNumber, nodeIdList, tempInsertType,
							startRow, startColumn, moveInterferingNode, fromNodeIdList);
			// "Break" removes links around the reference node, while "Break and relink" removes
			// links of the moved nodes before relinking them.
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

			// Relinking needs a reference node and is skipped for a plain "Break".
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

		// Any move marks the plan OFD as needing review.
		updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, "Y");

		String firstNode = "";
		if (StringUtils.isNotEmpty(nodeIdList))
		{
			// The first moved node id is passed to the OFD refresh.
			firstNode = StringUtils.substringBefore(nodeIdList, ";");
		}

		String isPlanMro = isPlanMro(planId, planVersion, planRevision, planAlterations);
		// The pre-planning and OFD views are refreshed only for non-MRO plans when the tool is
		// shown; otherwise only the tool is refreshed.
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
		// Turns entries such as "OPR-10;OPR-20" into "id1;id2". The first three characters give a
		// type prefix matched with "%", and the text after the first "-" gives the number. Entries
		// with no matching node are skipped, and empty input returns "".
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
					nodeId = ofdInsertOperationsDao.selectNodeId(planId, planUpdateNumber, nodeNumber, type + "%");
					nodeIdList = nodeIdList + ";" + nodeId;
				}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}
			}
		}
		// Removes the leading ";" added before the first id.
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
		Number row = null;
		Number column = null;
		// Defaults: interfering nodes are pushed "Right", and an empty insert type is placed as
		// "Sequential Linked".
		moveInterferingNode = StringUtils.defaultIfEmpty(moveInterferingNode, "Right");
		String insertTypeTemp = StringUtils.defaultIfEmpty(insertType, "Sequential Linked");
		nodeIdList = StringUtils.defaultIfEmpty(nodeIdList, "");
		copyFromList = StringUtils.defaultIfEmpty(copyFromList, "");
		String[] nodeIds = parse.parse(nodeIdList, ";", false);
		// "As Selected" keeps the nodes' relative layout by adding the same offset to every node.
		// Example: a minimum row/column of 2/3 and a target of 5/3 give a delta of 3/0, so a node
		// at 4/6 moves to 7/6.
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
				deltaRow = new Double(nodeRow.doubleValue() - minimumNodeRow.doubleValue());
			}
			// Prepare to calculate delta, if the given column and minimum column has value (send
			// null when doesn't have difference)
			Number deltaColumn = null;
			if (nodeColumn != null && minimumNodeColumn != null)
			{
				deltaColumn = new Double(nodeColumn.doubleValue() - minimumNodeColumn.doubleValue());
			}
			// An offset of zero in both directions means nothing would move, so it raises an
			// error.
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

				// An exact "As Selected" insert shifts the target cell even when it is free; the
				// unlinked variant shifts only when the cell is occupied.
				if (cellOccupied || SoluminaUtils.stringEquals(insertType, "As Selected"))
				{
					shiftNode(planId, planUpdateNumber, row, column, moveInterferingNode, NumberUtils.INTEGER_ONE, nodeIdList);
				}
				boolean stopLoop = false;
				// When copying, the node placed is the copy whose index matches its source in
				// fromNodes, not the source node itself.
				if (StringUtils.isNotEmpty(copyFromList))
				{
					// the copied node takes the place of its source node
					for (int j = 0; j < fromNodes.length && !stopLoop; j++)
					{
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
				// "Parallel" stacks the nodes down one column, e.g. nodeRow 2 with three nodes
				// gives rows 2, 3 and 4. "Sequential" lines them along one row. Any other type
				// keeps each node's current cell.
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
					shiftNode(planId, planUpdateNumber, row, column, moveInterferingNode, NumberUtils.INTEGER_ONE);
				}
				planOfdDao.updatePlanNode(row, column, planId, planUpdateNumber, tempNodeId);
			}
		}

		// For these types, all existing links of the moved nodes are removed; a linked "As
		// Selected" move keeps them.
		ArrayList insertTypeCollection = new ArrayList();
		insertTypeCollection.add("Sequential Linked");
		insertTypeCollection.add("Sequential Unlinked");
		insertTypeCollection.add("Parallel");
		insertTypeCollection.add("As Selected Unlinked");
		if (insertTypeCollection.contains(insertTypeTemp))
		{
			for (int i = 0; i < nodeIds.length; i++)
			{
				List planLinkList = ofdInsertOperationsDao.selectLinkIds(planId, planUpdateNumber, nodeIds[i]);
				for (ListIterator planLinkIterator = planLinkList.listIterator(); planLinkIterator.hasNext();)
				{
					Map planLinkMap = (Map) planLinkIterator.next();
					String linkId = (String) planLinkMap.get("LINK_ID");
					deleteLink(planId, planVersion, planRevision, planAlterations, linkId,
									StringUtils.upperCase("Move_Copy_Nodes"));
				}
			}
		}

		// This tests the caller's insertType, not the defaulted one, so an empty type is
		// positioned sequentially but not chained. Each node is linked to the next one in list
		// order.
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
			// A linked "As Selected" copy reproduces the source nodes' links between the new
			// nodes.
			if (SoluminaUtils.stringEquals(insertTypeTemp, "As Selected") && StringUtils.isNotEmpty(copyFromList))
			{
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
		if (StringUtils.isNotEmpty(nodeIdList))
		{
			// "Before" and every other position (including null) read different link sets to
			// delete; an empty id list deletes nothing.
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
}
