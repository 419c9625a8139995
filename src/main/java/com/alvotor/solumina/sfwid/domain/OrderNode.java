/*
 * Holds one node's values as a serializable bean: its OrderNodeId, references to OrderDesc,
 * AlterationDesc, DecisionTypeDef and NodeTypeDef instances, and scalar fields for numbers, keys,
 * titles and status. Values come in through one of three constructors or the setters and go out
 * through the getters unchanged, with no validation or derived values.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.DecisionTypeDef;
import com.alvotor.solumina.sffnd.domain.NodeTypeDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * OrderNode entity.
 */

public class OrderNode implements Serializable {

	// Fields

	private OrderNodeId id;
	private AlterationDesc alterationDesc;
	private OrderDesc orderDesc;
	private DecisionTypeDef decisionTypeDef;
	private NodeTypeDef nodeTypeDef;
	private String nodeNo;
	/**
	 * nodeColumn and nodeRow are primitive long, so they can never be null and read as 0 on an
	 * instance made with the default constructor. The minimal constructor requires both.
	 */
	private long nodeColumn;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * operKey, stepKey, altCount and returnToOperKey are nullable BigDecimal values, so null and
	 * zero stay distinct.
	 */
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String status;
	private String nodeTitle;
	private long nodeRow;
	private String nodeDesc;
	private BigDecimal altCount;
	private String returnToOperNo;
	private BigDecimal returnToOperKey;
	/**
	 * A Boolean wrapper, so alterFlag has three states: null, true and false.
	 */
	private Boolean alterFlag;

	// Constructors

	/** default constructor */
	public OrderNode() {
	}

	/** minimal constructor */
	public OrderNode(OrderNodeId id, OrderDesc orderDesc,
			NodeTypeDef nodeTypeDef, String nodeNo, long nodeColumn,
			String updtUserid, Date timeStamp, String lastAction, long nodeRow) {
		// Leaves alterationDesc, decisionTypeDef, operKey, stepKey, status, nodeTitle, nodeDesc,
		// altCount, returnToOperNo, returnToOperKey and alterFlag null.
		this.id = id;
		this.orderDesc = orderDesc;
		this.nodeTypeDef = nodeTypeDef;
		this.nodeNo = nodeNo;
		this.nodeColumn = nodeColumn;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.nodeRow = nodeRow;
	}

	/** full constructor */
	public OrderNode(OrderNodeId id, AlterationDesc alterationDesc,
			OrderDesc orderDesc, DecisionTypeDef decisionTypeDef,
			NodeTypeDef nodeTypeDef, String nodeNo, long nodeColumn,
			String updtUserid, Date timeStamp, String lastAction,
			BigDecimal operKey, BigDecimal stepKey, String status,
			String nodeTitle, long nodeRow, String nodeDesc,
			BigDecimal altCount, String returnToOperNo,
			BigDecimal returnToOperKey, Boolean alterFlag) {
		// Sets all twenty fields. The related objects and Date are stored by reference, so this
		// node shares them with the caller.
		this.id = id;
		this.alterationDesc = alterationDesc;
		this.orderDesc = orderDesc;
		this.decisionTypeDef = decisionTypeDef;
		this.nodeTypeDef = nodeTypeDef;
		this.nodeNo = nodeNo;
		this.nodeColumn = nodeColumn;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.status = status;
		this.nodeTitle = nodeTitle;
		this.nodeRow = nodeRow;
		this.nodeDesc = nodeDesc;
		this.altCount = altCount;
		this.returnToOperNo = returnToOperNo;
		this.returnToOperKey = returnToOperKey;
		this.alterFlag = alterFlag;
	}

	// Property accessors

	public OrderNodeId getId() {
		return this.id;
	}

	/**
	 * Holds the given OrderNodeId instance itself, so any later change made to that object is also
	 * seen through getId.
	 */
	public void setId(OrderNodeId id) {
		this.id = id;
	}

	public AlterationDesc getAlterationDesc() {
		return this.alterationDesc;
	}

	public void setAlterationDesc(AlterationDesc alterationDesc) {
		this.alterationDesc = alterationDesc;
	}

	public OrderDesc getOrderDesc() {
		return this.orderDesc;
	}

	public void setOrderDesc(OrderDesc orderDesc) {
		this.orderDesc = orderDesc;
	}

	public DecisionTypeDef getDecisionTypeDef() {
		return this.decisionTypeDef;
	}

	public void setDecisionTypeDef(DecisionTypeDef decisionTypeDef) {
		this.decisionTypeDef = decisionTypeDef;
	}

	public NodeTypeDef getNodeTypeDef() {
		return this.nodeTypeDef;
	}

	public void setNodeTypeDef(NodeTypeDef nodeTypeDef) {
		this.nodeTypeDef = nodeTypeDef;
	}

	public String getNodeNo() {
		return this.nodeNo;
	}

	public void setNodeNo(String nodeNo) {
		this.nodeNo = nodeNo;
	}

	/**
	 * Returns 0 rather than null when the column was never assigned, so an unset column cannot be
	 * told apart from column 0.
	 */
	public long getNodeColumn() {
		return this.nodeColumn;
	}

	public void setNodeColumn(long nodeColumn) {
		this.nodeColumn = nodeColumn;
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

	/**
	 * Keeps the caller's Date object rather than a copy of it.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getStepKey() {
		return this.stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getNodeTitle() {
		return this.nodeTitle;
	}

	public void setNodeTitle(String nodeTitle) {
		this.nodeTitle = nodeTitle;
	}

	public long getNodeRow() {
		return this.nodeRow;
	}

	public void setNodeRow(long nodeRow) {
		this.nodeRow = nodeRow;
	}

	public String getNodeDesc() {
		return this.nodeDesc;
	}

	public void setNodeDesc(String nodeDesc) {
		this.nodeDesc = nodeDesc;
	}

	public BigDecimal getAltCount() {
		return this.altCount;
	}

	public void setAltCount(BigDecimal altCount) {
		this.altCount = altCount;
	}

	public String getReturnToOperNo() {
		return this.returnToOperNo;
	}

	/**
	 * returnToOperNo and returnToOperKey are set independently, and nothing here keeps the number
	 * and the key consistent with each other.
	 */
	public void setReturnToOperNo(String returnToOperNo) {
		this.returnToOperNo = returnToOperNo;
	}

	public BigDecimal getReturnToOperKey() {
		return this.returnToOperKey;
	}

	public void setReturnToOperKey(BigDecimal returnToOperKey) {
		this.returnToOperKey = returnToOperKey;
	}

	/**
	 * Can return null, so using the result directly in a condition unboxes it and throws
	 * NullPointerException when the flag is unset.
	 */
	public Boolean getAlterFlag() {
		return this.alterFlag;
	}

	public void setAlterFlag(Boolean alterFlag) {
		this.alterFlag = alterFlag;
	}

}
