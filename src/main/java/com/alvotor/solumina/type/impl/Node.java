/*
 * Carries one node record: text id, type, number, title, description, alternate id and decision
 * type, a numeric row and column, the operation key it belongs to, and a return-to operation given
 * both as a number string and as a key. The constructor sets all twelve fields, and accessors read
 * or replace them one at a time with no checks, so any may be null. clone returns a field-by-field
 * copy that shares every referenced object with the original.
 */
package com.alvotor.solumina.type.impl;

public class Node implements Cloneable, OperationComponent {

	String nodeId = null;
	String nodeType = null;
	String nodeNo = null;
	/**
	 * Row and column are Number, so any subclass is accepted and none is converted here.
	 */
	Number nodeRow = null;
	Number nodeColumn = null;
	Number operKey = null;
	String nodeTitle = null;
	String nodeDesc = null;
	String altId = null;
	/**
	 * The return-to target is held twice, as text and as a key; the setters change them
	 * independently, so nothing here keeps the two in agreement.
	 */
	String returnToOperNo = null;
	Number returnToOperKey = null;
	String decisionType = null;

	public Node(
			String nodeId,
			String nodeType,
			String nodeNo,
			Number nodeRow,
			Number nodeColumn,
			Number operKey,
			String nodeTitle,
			String nodeDesc,
			String altId,
			String returnToOperNo,
			Number returnToOperKey,
			String decisionType) {
		super();
		this.nodeId = nodeId;
		this.nodeType = nodeType;
		this.nodeNo = nodeNo;
		this.nodeRow = nodeRow;
		this.nodeColumn = nodeColumn;
		this.operKey = operKey;
		this.nodeTitle = nodeTitle;
		this.nodeDesc = nodeDesc;
		this.altId = altId;
		this.returnToOperNo = returnToOperNo;
		this.returnToOperKey = returnToOperKey;
		this.decisionType = decisionType;
	}

	@Override
	public Object clone() {
		// make a shallow copy
		try {
			// Object.clone copies the field references; with no collection fields, nothing further
			// is copied.
			Node nodeClone = (Node) super.clone();
			return nodeClone;
		} catch (CloneNotSupportedException e) {
			// Reached only if Node stopped implementing Cloneable; InternalError keeps clone free
			// of a checked exception.
			throw new InternalError(e.toString());
		}

	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public String getDecisionType() {
		return decisionType;
	}

	public void setDecisionType(String decisionType) {
		this.decisionType = decisionType;
	}

	public Number getNodeColumn() {
		return nodeColumn;
	}

	public void setNodeColumn(Number nodeColumn) {
		this.nodeColumn = nodeColumn;
	}

	public String getNodeDesc() {
		return nodeDesc;
	}

	public void setNodeDesc(String nodeDesc) {
		this.nodeDesc = nodeDesc;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getNodeNo() {
		return nodeNo;
	}

	public void setNodeNo(String nodeNo) {
		this.nodeNo = nodeNo;
	}

	public Number getNodeRow() {
		return nodeRow;
	}

	public void setNodeRow(Number nodeRow) {
		this.nodeRow = nodeRow;
	}

	public String getNodeTitle() {
		return nodeTitle;
	}

	public void setNodeTitle(String nodeTitle) {
		this.nodeTitle = nodeTitle;
	}

	public String getNodeType() {
		return nodeType;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	@Override
	public Number getOperKey() {
		return operKey;
	}

	@Override
	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	public Number getReturnToOperKey() {
		return returnToOperKey;
	}

	public void setReturnToOperKey(Number returnToOperKey) {
		this.returnToOperKey = returnToOperKey;
	}

	public String getReturnToOperNo() {
		return returnToOperNo;
	}

	public void setReturnToOperNo(String returnToOperNo) {
		this.returnToOperNo = returnToOperNo;
	}

}
