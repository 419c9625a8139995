/*
 * Holds one disc cause record: a DiscCauseId key, a DiscItem reference, updtUserid, timeStamp and
 * lastAction, plus six String attributes. The five-argument constructor sets only the key, the
 * item and those three fields; the six Strings start null and change only through setters that
 * store values as given. Java serialization also writes id and discItem, so their types must be
 * Serializable too.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

public class DiscCause implements Serializable {

	private DiscCauseId id;
	private DiscItem discItem;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String respResourceType;
	/**
	 * defectType and processType are plain Strings, not a DefectTypeDefId or object reference, so
	 * nothing in this class ties them to a DefectTypeDef instance.
	 */
	private String defectType;
	private String relatedToolNo;
	private String relatedMachineNo;
	private String processType;
	/**
	 * Stored as a String rather than the Boolean or Character used for flags in DefectTypeDef, so
	 * callers compare it as text.
	 */
	private String mainCauseFlag;

	public DiscCause() {
	}

	/**
	 * Leaves all six String attributes null.
	 */
	public DiscCause(DiscCauseId id, DiscItem discItem, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.discItem = discItem;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public DiscCauseId getId() {
		return this.id;
	}

	public void setId(DiscCauseId id) {
		this.id = id;
	}

	public DiscItem getDiscItem() {
		return this.discItem;
	}

	public void setDiscItem(DiscItem discItem) {
		this.discItem = discItem;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, so changes a caller makes to it alter this record.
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

	public String getRespResourceType() {
		return this.respResourceType;
	}

	public void setRespResourceType(String respResourceType) {
		this.respResourceType = respResourceType;
	}

	public String getDefectType() {
		return this.defectType;
	}

	public void setDefectType(String defectType) {
		this.defectType = defectType;
	}

	public String getRelatedToolNo() {
		return this.relatedToolNo;
	}

	public void setRelatedToolNo(String relatedToolNo) {
		this.relatedToolNo = relatedToolNo;
	}

	public String getRelatedMachineNo() {
		return this.relatedMachineNo;
	}

	public void setRelatedMachineNo(String relatedMachineNo) {
		this.relatedMachineNo = relatedMachineNo;
	}

	public String getProcessType() {
		return this.processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public String getMainCauseFlag() {
		return this.mainCauseFlag;
	}

	public void setMainCauseFlag(String mainCauseFlag) {
		this.mainCauseFlag = mainCauseFlag;
	}

}
