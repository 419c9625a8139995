package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanOFD;
import com.alvotor.solumina.planning.plan.PlanOFDNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SFC Domain Java Class for PlanOFD
 * <p>
 * Implements the PlanOFD interface.
 */
public class PlanOFDImpl  implements PlanOFD {

  /**
   * Variable<code>plan</code> Stores instance of the parent Plan.
   */
  private Plan plan;

  /**
   * Variable<code>ofdNodes</code> Stores a map of PlanOFDNodes
   * for this PlanOFD, keyed by node number.
   */
  private Map ofdNodes;
  
  /**
   * Variable<code>columnLastRowNums</code> Stores a map of each
   * column number and corresponding current max row number.
   */
  private Map columnLastRowNums;

  /**
   * Creates a new PlanOFDImpl object.
   *
   * @param plan Plan object for this PlanOFD object.
   */
  public PlanOFDImpl(Plan plan) {
    // The graph is built in a fixed order: create the nodes, link predecessors and successors,
    // then lay out rows and columns. Layout depends on the links already being in place.
    this.plan = plan;

    // Will only build out the PlanOFD if the associated Plan contains operation nodes.
    if ((plan != null) && (plan.getAllOperations() != null)) {
      // ofdNodes stays null if this block is skipped, and getPlanNodes then returns an
      // empty iterator.
      this.initOfdNodes();
      this.linkOfdNodes();
      this.assignOperRowsAndColumns();
    }
  }

  /**
   * @see PlanOFD#getPlanNodes()
   */
  public Iterator getPlanNodes() {
    List nodeList = new ArrayList();

    // Nodes come back in HashMap key order, which is not operation order.
    if ((ofdNodes != null) && !ofdNodes.isEmpty()) {
      Iterator iter = ofdNodes.keySet().iterator();
      while (iter.hasNext()) {
        if (nodeList == null) {
          nodeList = new ArrayList();
        }
        nodeList.add(ofdNodes.get(iter.next()));
      }
    }

    return nodeList.iterator();
  }

  /**
   * Initialize the map of OFD nodes for this PlanOFDImpl object.
   *
   */
  private void initOfdNodes() {
    // Create map of PlanOFDNodes, using Operation Numbers as keys.
    ofdNodes = new HashMap();

    Iterator operIter = plan.getAllOperations();
    while (operIter.hasNext()) {
      Operation oper = (Operation) operIter.next();
      // Nodes are keyed by operation number, so two operations with the same number end up as a
      // single node, and the later one replaces the earlier.
      PlanOFDNode ofdNode = new PlanOFDNodeImpl(oper.getOperationId().getOperationNumber(), "OPER");
      ofdNode.changeNodeTitle(oper.getTitle());
      ofdNodes.put(ofdNode.getNodeNo(), ofdNode);
    }

  }

  /**
   * Sets predecessor and successor nodes for all nodes
   * which will make up the nodes of this PlanOFDImpl object.
   *
   */
  private void linkOfdNodes() {

    // Get the set of nodes in the current plan, will be used for
    // predecessor node identification.
    Set operNodeKeySet = ofdNodes.keySet();

    // Iterate through operation nodes, setting list of
    // predecessor nodes for each.
    Iterator iterPreds = operNodeKeySet.iterator();
    // All predecessor lists must be complete before successors are worked out, because
    // buildOperNodeSuccList relies on isSuccNode, which is run against every node.
    while (iterPreds.hasNext()) {
      String nodeNo = (String) iterPreds.next();
      PlanOFDNode node = (PlanOFDNode) ofdNodes.get(nodeNo);
      this.buildOperNodePredList(node);
    }

    // Iterate through operation nodes, setting list of
    // successor nodes for each.
    Iterator iterSucc = operNodeKeySet.iterator();
    while (iterSucc.hasNext()) {
      String nodeNo = (String) iterSucc.next();
      PlanOFDNode node = (PlanOFDNode) ofdNodes.get(nodeNo);
      this.buildOperNodeSuccList(node);
    }

  }


  /**
   * Builds list of predecessor PlanOFDNodes for given
   * PlanOFDNode (operation element).
   *
   * @param targetNode Target operation node for which predecessor
   *                   nodes will get loaded from the current
   *                   PlanOFDImpl object.
   */
  private void buildOperNodePredList(PlanOFDNode targetNode) {


	  Operation prevOpers[] = plan.getPreviousOperations(targetNode.getNodeNo());
	  PlanOFDNode predNode;
	  if (prevOpers != null) {
		  for( int i=0; i < prevOpers.length; i++ ) {
              Operation previousOper = prevOpers[i];
              // If a predecessor operation is not in this plan's node map, get returns null and a
              // null predecessor is added.
              predNode = (PlanOFDNode) ofdNodes.get(previousOper.getOperationId().getOperationNumber());
              targetNode.addPredNode(predNode);
          }
      }
  }


  /**
   * Builds list of successor PlanOFDNodes for given PlanOFDNode
   * (operation element). Begins with comparing the target node to every
   * single node in the current PlanOFDImpl object to see if there is a match.
   *
   * @param targetNode Target operation node for which successor
   *                   nodes will get created and loaded in the current
   *                   PlanOFDImpl object.
   */
  private void buildOperNodeSuccList(PlanOFDNode targetNode) {

    // Get set of operation nodes for the current Plan..
    Set operNodeKeySet = ofdNodes.keySet();

    Iterator iter = operNodeKeySet.iterator();
    while (iter.hasNext()) {
      String nodeNo = (String) iter.next();

      PlanOFDNode compareNode = (PlanOFDNode) ofdNodes.get(nodeNo);
      // Compares against every node, including the target itself, so this costs O(n^2) across the
      // whole plan.
      if (targetNode.isSuccNode(compareNode)) {
        targetNode.addSuccNode(compareNode);
      }
    }
  }


  /**
   * Assigns node row and node column numbers for all nodes in the
   * current PlanOFDImpl object.
   *
   */
  private void assignOperRowsAndColumns() {

	  // Each root node, one with no predecessors, starts a new row in column 1. For example, three
	  // roots get rows 1, 2 and 3. Which root gets which row follows HashMap order.
	  int nodeRow = 0;

    if (!ofdNodes.isEmpty()) {
      Iterator iter = ofdNodes.keySet().iterator();

      // Iterate through the list of operation nodes.
      while (iter.hasNext()) {
        PlanOFDNode operNode = (PlanOFDNode) ofdNodes.get(iter.next());

        // If the operation node doesn't have any preds, then
        // assign the row and column values.
        // Then invoke method to assign row and column numbers
        // for all the operation's successor nodes (and so forth...).
        if ((operNode.getPredNodes() == null) || operNode.getPredNodes().isEmpty()) {
          nodeRow += 1;
          operNode.changeNodeColumn(new BigDecimal("1"));
          operNode.changeNodeRow(new BigDecimal(nodeRow));
          this.assignNodeSuccRowAndColumnVals(operNode);
        }
      }
    }
  }

  /**
   * Assigns row and column numbers for all successor nodes
   * (and sub-successor nodes) given a target PlanOFDNode
   * (operation element).
   *
   * @param targetNode Target operation node for which successor
   *                   nodes will get computed row and column numbers for.
   */
  private void assignNodeSuccRowAndColumnVals(PlanOFDNode targetNode) {

    // Iterate through successor operations.
    if ((targetNode.getSuccNodes() != null) && !targetNode.getSuccNodes().isEmpty()) {
      Iterator iter = targetNode.getSuccNodes().iterator();
      while (iter.hasNext()) {
        PlanOFDNode succNode = (PlanOFDNode) iter.next();

        // If this successor node doesn't have a node row or column assigned,
        // then assign it one, using the next free row of the column
        // tracked per column number.
        if ((succNode.getNodeColumn() == null) || (succNode.getNodeRow() == null)) {
          // A successor goes one column to the right of its predecessor, but its row is the next
          // free row of the predecessor's column. For example, with a predecessor in column 1 and
          // column 1 already at row 2, the successor gets row 3 and column 2.
          int succNodeCol = targetNode.getNodeColumn().intValue();

          succNode.changeNodeRow(this.getNextColRow(new BigDecimal(succNodeCol)));
          succNodeCol++;
          succNode.changeNodeColumn(new BigDecimal(succNodeCol));

          // Recursive invocation of same method, to assign row and column numbers
          // for new supplied successor node.
          this.assignNodeSuccRowAndColumnVals(succNode);
        }
      }
    }
  }
  
  /**
   * Using the <code>columnLastRowNums</code> map to keep a track of each column number
   * and it's most recent row number, using the supplied column number,
   * return the row number for the next available "row" in the column.
   *
   * @param colNo BigDecimal representing the current column which we want
   *              to get the next row for.
   * @return BigDecimal representing the next available row value in the
   * supplied column.        
   */
  private BigDecimal getNextColRow(BigDecimal colNo) {
    // The key is rebuilt from an int, so keys with different scales still match; BigDecimal.equals
    // would treat 1 and 1.0 as different keys.
    BigDecimal colNoKey = new BigDecimal(colNo.intValue());
    BigDecimal nextRowNum = null;
    // The first call creates the map and always returns row 1.
    if (columnLastRowNums == null) {
      columnLastRowNums = new HashMap();
      nextRowNum = new BigDecimal("1");
      columnLastRowNums.put(colNoKey, nextRowNum);
    }
    else {
      // Find the current largest row number of the supplied column,
      // if there is none, the current row number must be the first.
      BigDecimal lastColumnRowNum = (BigDecimal)columnLastRowNums.get(colNoKey);
      // The next row is the last row handed out in this column plus one, for example 2 becomes 3.
      // A column seen for the first time starts at 1.
      if (lastColumnRowNum != null) {
        nextRowNum = lastColumnRowNum.add(new BigDecimal("1"));
      }
      else {
        nextRowNum = new BigDecimal("1");
      }
      columnLastRowNums.put(colNoKey, nextRowNum);
    }  
      
    return nextRowNum;    
  }
}
