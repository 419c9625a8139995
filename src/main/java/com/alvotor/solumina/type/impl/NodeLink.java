/*
 * Records one link between two nodes, naming each end both by id and by row and column, alongside
 * a link id, type, title and alternate id. The constructor sets the fields, plain accessors expose
 * them, and clone returns a copy that shares every referenced object. Unlike Node, it does not
 * implement OperationComponent and carries no operation key.
 */
package com.alvotor.solumina.type.impl;

public class NodeLink implements Cloneable {
	String linkId = null;
	String linkType = null;
	/**
	 * Each end is stored by position and by id; the setters change these separately, so nothing
	 * here checks that a row and column still belong to the node with that id.
	 */
	Number predNodeRow = null;
	Number predNodeColumn = null;
	Number succNodeRow = null;
	Number succNodeColumn = null;
	String predNodeId = null; // link comes from this node
	String succNodeId = null; // link goes to this node
	String linkTitle = null;
	String altId = null;

	public NodeLink(
			String linkId,
			String linkType,
			Number predNodeRow,
			Number predNodeColumn,
			Number succNodeRow,
			Number succNodeColumn,
			String predNodeId,
			String succNodeId,
			String linkTitle,
			String altId) {
		super();
		this.linkId = linkId;
		this.linkType = linkType;
		this.predNodeRow = predNodeRow;
		this.predNodeColumn = predNodeColumn;
		this.succNodeRow = succNodeRow;
		this.succNodeColumn = succNodeColumn;
		this.predNodeId = predNodeId;
		this.succNodeId = succNodeId;
		this.linkTitle = linkTitle;
		this.altId = altId;
	}

	@Override
	public Object clone() {
		// make a shallow copy
		try {
			// Copies the ten field references; no field is a collection, so nothing more is
			// copied.
			NodeLink nodeLinkClone = (NodeLink) super.clone();
			return nodeLinkClone;
		} catch (CloneNotSupportedException e) {
			// Reached only if the class stopped implementing Cloneable.
			throw new InternalError(e.toString());
		}

	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public String getLinkTitle() {
		return linkTitle;
	}

	public void setLinkTitle(String linkTitle) {
		this.linkTitle = linkTitle;
	}

	public String getLinkType() {
		return linkType;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public Number getPredNodeColumn() {
		return predNodeColumn;
	}

	public void setPredNodeColumn(Number predNodeColumn) {
		this.predNodeColumn = predNodeColumn;
	}

	public String getPredNodeId() {
		return predNodeId;
	}

	public void setPredNodeId(String predNodeId) {
		this.predNodeId = predNodeId;
	}

	public Number getPredNodeRow() {
		return predNodeRow;
	}

	public void setPredNodeRow(Number predNodeRow) {
		this.predNodeRow = predNodeRow;
	}

	public Number getSuccNodeColumn() {
		return succNodeColumn;
	}

	public void setSuccNodeColumn(Number succNodeColumn) {
		this.succNodeColumn = succNodeColumn;
	}

	public String getSuccNodeId() {
		return succNodeId;
	}

	public void setSuccNodeId(String succNodeId) {
		this.succNodeId = succNodeId;
	}

	public Number getSuccNodeRow() {
		return succNodeRow;
	}

	public void setSuccNodeRow(Number succNodeRow) {
		this.succNodeRow = succNodeRow;
	}

}
