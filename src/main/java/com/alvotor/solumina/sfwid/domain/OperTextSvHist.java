/*
 * Holds one history record for an OperTextSubvar. The four hist* fields describe the history
 * entry. The remaining eleven fields repeat the five key values of OperTextSubvarId flat, rather
 * than as an embedded id, together with the same value and update fields that OperTextSubvar
 * carries. Unlike OperTextSubvar, it keeps no reference to an OperText object. Accessors are
 * written by hand. No equals or hashCode is declared, so records compare by identity. The three
 * constructors fill no fields, only the history fields, or all fifteen.
 */
package com.alvotor.solumina.sfwid.domain;

import java.math.BigDecimal;
import java.util.Date;

/*******************************************************************************
 * On_Oper_Text_Sv_Hist
 *
 *
 *******************************************************************************/

public class OperTextSvHist implements java.io.Serializable {

	/**
	 * The only numeric value that identifies the history entry; the class itself does not compare
	 * or hash by it.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String textType;
	/**
	 * Stored as a plain String copy of the key's tag, not through an OperTextSubvarId, so changing
	 * a live key object does not touch this record.
	 */
	private String tag;
	private String svvalue;
	private String refId;
	private String objectId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public OperTextSvHist() {
	}

	/**
	 * Fills only the history fields; the eleven copied fields remain null.
	 */
	public OperTextSvHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * The argument order follows the field order. tag, svvalue, refId and objectId are four
	 * consecutive String parameters, so passing them in the wrong order still compiles and stores
	 * values in the wrong fields.
	 */
	public OperTextSvHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction, String orderId,
			BigDecimal operKey, BigDecimal stepKey, String textType,
			String tag, String svvalue, String refId, String objectId,
			String updtUserid, Date timeStamp, String lastAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.textType = textType;
		this.tag = tag;
		this.svvalue = svvalue;
		this.refId = refId;
		this.objectId = objectId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	
	public BigDecimal getHistId() {
		return this.histId;
	}

	public void setHistId(BigDecimal histId) {
		this.histId = histId;
	}

	
	public String getHistUserid() {
		return this.histUserid;
	}

	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}

	
	/**
	 * Returns the stored Date itself. Date is mutable, so a caller who changes it also changes
	 * this record's history time.
	 */
	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}

	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}

	
	/**
	 * Kept separate from lastAction: this field belongs to the history entry, while lastAction is
	 * one of the copied update fields.
	 */
	public String getHistAction() {
		return this.histAction;
	}

	public void setHistAction(String histAction) {
		this.histAction = histAction;
	}

	
	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	
	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	
	public String getTag() {
		return this.tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	
	public String getSvvalue() {
		return this.svvalue;
	}

	public void setSvvalue(String svvalue) {
		this.svvalue = svvalue;
	}

	
	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	
	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	
	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	
	/**
	 * Like getHistTimeStamp, hands out the mutable Date held by this record rather than a copy.
	 */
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

}
