/*
 * Holds one node type record: its key, description and obsolete flag, plus audit fields for the
 * update user, timestamp and last action. It is a plain serializable bean with getters and setters
 * and no further logic.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class NodeTypeDef implements Serializable {

	/**
	 * A fixed serial version means serialized instances are not rejected merely because the class
	 * file was recompiled.
	 */
	private static final long serialVersionUID = 1L;
	private String nodeType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * A boxed Boolean that may be null. Unlike ModelDef, no method here turns null into false, so
	 * callers must check before unboxing.
	 */
	private Boolean obsoleteRecordFlag;
	private String nodeTypeDesc;

	public NodeTypeDef() {
	}

	/**
	 * Leaves obsoleteRecordFlag and nodeTypeDesc null. Callers set them through the setters when
	 * needed.
	 */
	public NodeTypeDef(String nodeType, String updtUserid, Date timeStamp, String lastAction) {
		this.nodeType = nodeType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getNodeType() {
		return this.nodeType;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getNodeTypeDesc() {
		return this.nodeTypeDesc;
	}

	public void setNodeTypeDesc(String nodeTypeDesc) {
		this.nodeTypeDesc = nodeTypeDesc;
	}

}
