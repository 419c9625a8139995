/*
 * Holds one node of a plan object flow diagram: its identifiers, type, title, grid position, and
 * links to predecessor and successor nodes. The two link lists are independent and each is created
 * on its first add, so linking one node to another does not record the reverse link. isSuccNode
 * reads the other node's predecessor list and matches this node by node number. It therefore only
 * sees links that were added to that node through addPredNode.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.planning.plan.PlanOFDNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * An implementation of a Plan Object Flow Diagram Node.
 */
public class PlanOFDNodeImpl  implements PlanOFDNode {
	private String nodeId;
	private String nodeNo;
	private Number nodeColumn;
	private Number nodeRow;
	/**
	 * Both lists stay null until their first add, so callers of the getters must handle null as
	 * well as a filled list.
	 */
	private List predNodes;
	private List succNodes;
	private String nodeType;
	private String nodeTitle;
	
	/**
	 * Creates a new instance.
	 * @param nodeNo node Number (id)
	 * @param nodeType node type.
	 */
	public PlanOFDNodeImpl(String nodeNo, String nodeType) {
		// The id, column, row and title start out null until the change methods set them.
		this.nodeNo = nodeNo;
		this.nodeType =nodeType;
	}

	public String getNodeTitle() {
		return nodeTitle;
	}
	/**
	 * {@inheritDoc}
	 */
	public void changeNodeTitle(String nodeTitle) {
		this.nodeTitle =nodeTitle;
	}
	/**
	 * {@inheritDoc}
	 */
	public void addPredNode(PlanOFDNode predNode) {
		// The list is created on the first call, and the same node may be added more than once.
		if ( predNodes == null ) {
			predNodes = new ArrayList();
		}
		predNodes.add(predNode);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void changeNodeColumn(Number nodeColumn) {
		this.nodeColumn =nodeColumn;
	}
	
	public void changeNodeId(String nodeId){
		this.nodeId = nodeId;
	}
	
	public void changeNodeNo(String nodeNo){
		this.nodeNo = nodeNo;
	}
	/**
	 * {@inheritDoc}
	 */
	public void changeNodeRow(Number nodeRow) {
		this.nodeRow =nodeRow;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Number getNodeColumn() {
		return nodeColumn;
	}
	
	public String getNodeId(){
		return nodeId;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getNodeNo(){
		return nodeNo;
	}
	/**
	 * {@inheritDoc}
	 */
	public Number getNodeRow() {
		return nodeRow;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List getPredNodes() {		
		return predNodes;
	}
	/**
	 * {@inheritDoc}
	 */
	public void addSuccNode(PlanOFDNode succNode) {
		// The list is created on first use, as for predecessors, and duplicates are kept.
		if ( succNodes == null ) {
			succNodes = new ArrayList();
		}
		succNodes.add(succNode);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List getSuccNodes() {		
		return succNodes;
	}
	
	public void changeNodeType(String nodeType) {
		this.nodeType = nodeType;
	}
	 
	public String getNodeType() {
		 return nodeType;
	}
	 
	/**
	 * {@inheritDoc}
	 */
	public boolean isSuccNode(PlanOFDNode compareNode) {
		// Returns true when this node's number equals the number of any predecessor of
		// compareNode, meaning compareNode follows this node. A null node, a null number, or a
		// null or empty predecessor list gives false. With this node "10" and compareNode
		// predecessors "5" then "10", the loop stops at the second entry and returns true.
		boolean isSuccNode = false;
		Iterator iter;
		PlanOFDNode predNode;

		
		if ( compareNode != null &&
			 compareNode.getNodeNo() != null && 
			 compareNode.getNodeNo() != nodeNo && 
			 compareNode.getPredNodes() != null && 
			 ! compareNode.getPredNodes().isEmpty()
		
		) {
		
			iter = compareNode.getPredNodes().iterator();
		
			while ( iter.hasNext() ) {
				predNode = (PlanOFDNode)iter.next();
					
				if ( getNodeNo().equals(predNode.getNodeNo())) {
					isSuccNode = true;
					break;
				}
			}
		}
			
		return isSuccNode;
	}
	
	public String toString() {
		// Builds the text by reflection from the object's fields rather than from a fixed format.
		return ToStringBuilder.reflectionToString(this);
	}
}
