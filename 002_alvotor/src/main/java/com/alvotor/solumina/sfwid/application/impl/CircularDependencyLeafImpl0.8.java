package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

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
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Moves, copies and relinks nodes on an order's flow diagram grid. Nodes are addressed by row and
 * column, and node lists are ";"-separated ids.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem
{
	private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);

	private IMessage message = null;
	private IOfdDao ofdDao = null;
	private IOfdWorkOrderDao ofdWorkOrderDao = null;
	private IOrderDao orderDao = null;
	private IParse parse = null;
	private IAssembleTextDao assembleTextDao = null;

	@Reference
	private INode node;
	@Reference
	private IOrderOfdLink orderOfdLink;

	@Override
	public boolean isCellOccupied(String orderId, Number row, Number column)
	{
		boolean isCellOccupied = false;
		isCellOccupied = orderDao.selectOrderNodeExistsAtRowColumn(orderId, row, column);
		return isCellOccupied;
	}

	@Override
	public void doMove(String orderId, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn, String moveInterferingNode, String copyFromList)
	{
		String insertTypeTemp = insertType;

		Number row = null;
		Number column = null;

		// Interfering nodes are pushed right unless a direction is given.
		moveInterferingNode = StringUtils.defaultIfEmpty(moveInterferingNode, "Right");

		// An empty insertType is placed as "Sequential Linked". Later checks read the raw
		// insertType, so with an empty value no links are deleted or created.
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
			String originalNodesPassed = SoluminaUtils.listToString(parseOriginalNodes);
			Map orderNodeDescritpionMap = ofdDao.selectNodeRowColumnLimits(orderId, originalNodesPassed);
			// In "As Selected" mode the whole selection shifts by one offset, target minus its
			// top-left corner, so its layout is kept. Example: minimum row 2 and nodeRow 5 give an
			// offset of 3, so a node on row 4 lands on row 7.
			Number minimumNodeRow = (Number) orderNodeDescritpionMap.get("MIN_NODE_ROW");
			Number minimumNodeColumn = (Number) orderNodeDescritpionMap.get("MIN_NODE_COLUMN");
			
			Number rowDifference = null;
			Number columnDifference = null;
			
			if (nodeRow != null && minimumNodeRow != null)
			{
				rowDifference = new Double((nodeRow.doubleValue() - minimumNodeRow.doubleValue()));
			}
			if (nodeColumn != null && minimumNodeColumn != null)
			{
				columnDifference = new Double((nodeColumn.doubleValue() - minimumNodeColumn.doubleValue()));
			}
			
			if (((rowDifference == null) || (rowDifference.intValue() == 0)) && ((columnDifference == null) || (columnDifference.intValue() == 0)))
			{
				// Raised when both offsets are zero or absent, because the selection would not
				// move at all.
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
				// This tests the raw insertType. An exact "As Selected" always shifts the target
				// cell, even when it is empty. "As Selected Unlinked" shifts only when the cell is
				// occupied.
				if ((cellOccupied) || (SoluminaUtils.stringEquals(insertType, "As Selected")))
				{
					node.shiftNode(orderId, row, column, moveInterferingNode, NumberUtils.INTEGER_ONE, nodeIdList);
				}
				if ((StringUtils.isNotEmpty(copyFromList)))
				{
					boolean exitLoop = false;
					// fromNodeIds and nodeIds are paired by position. The new node at index j
					// takes the place computed for the source node at index j.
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
				// "Parallel" stacks the nodes down from nodeRow in one column. The sequential
				// types spread them across columns. Example: nodeColumn 3 puts the third node (i =
				// 2) in column 5. Any other type keeps each node's stored position.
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
					row = nodeRow;
					if (nodeColumn != null)
					{
						column = new Integer((nodeColumn.intValue() + i));
					}
				}


				// An occupant is shifted before the node is written into its cell.
				boolean cellOccupied = isCellOccupied(orderId, row, column);
				if ((cellOccupied))
				{
					node.shiftNode(orderId, row, column, moveInterferingNode, NumberUtils.INTEGER_ONE, null);
				}
				ofdWorkOrderDao.updateOrderNode(row, column, ContextUtil.getUsername(), orderId, tempNodeId);

			}
		}

		ArrayList insertTypeCollection = new ArrayList();
		insertTypeCollection.add("Sequential Linked");
		insertTypeCollection.add("Sequential Unlinked");
		insertTypeCollection.add("Parallel");
		insertTypeCollection.add("As Selected Unlinked");

		// Old links of the moved nodes are dropped only for these exact types. Plain "As Selected"
		// keeps them.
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
		// Chains each consecutive pair in list order. nodeColumn must be non-null here.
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
			copyPasteLinks(orderId, copyFromList, nodeIdList);
		}
	}

	/**
	 * fromList and newList are parallel: the node at index i in newList is the copy of the one at
	 * index i in fromList. Only links whose both ends lie in fromList are copied.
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
						// A node id listed twice in fromList makes the mapping ambiguous, so the
						// link is rejected.
						if (flagPredecessorNodeId)
						{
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
						// The predecessor maps to the first matching index and the successor to
						// the last.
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
				logger.debug(exception.getMessage(), exception);
			}
		}

	}

	/**
	 * Each entry looks like "<3-char type>-<number>". Only the part after the first hyphen is used
	 * as the number. Without a hyphen the whole entry is used. Entries that match no node are left
	 * out, and an empty input returns "".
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
			// Removes the ";" that the loop put before the first id.
			nodeIdList = SoluminaUtils.ltrim(nodeIdList, ";");
		}
		return nodeIdList;
	}

	@Override
	public void breakMovedNodes(String orderId, String nodeIdList, String position)
	{
		if (StringUtils.isNotEmpty(nodeIdList))
		{
			// Any other position, including null, uses the second query.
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
		// Returns "Y" when a matching edit-mode block status exists, otherwise "N".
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
		// Delegates with a null final argument.
		moveNodes(planId, planVersion, planRevision, planAlterations, insertType, linkAction, position, beforeAfterNode, nodeRow, nodeColumn,
				moveInterferingNode, calledFrom, nodeNumberList, copyFromList, null);
	}

}
