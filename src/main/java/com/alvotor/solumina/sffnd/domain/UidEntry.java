/*
 * Serializable record for a UID entry that ties a name, data qualifier and construct type to a
 * UidEnterpriseId and carries audit fields. It is built either empty and filled by setters, or in
 * one go through the eight-argument constructor. No method checks or derives any value. Equality
 * stays identity-based because equals and hashCode are not overridden.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class UidEntry implements Serializable {
	private static final long serialVersionUID = 1L;
	private String uidEntryName;

	/**
	 * Held by reference, so changes made through any other holder of the same UidEnterpriseId show
	 * up here too. Serializing an entry also writes the whole enterprise id object graph with it.
	 */
	private UidEnterpriseId uidEnterpriseId;

	private String dataQualifier;

	private String constructType;

	private String uidEntryDesc;

	/**
	 * Boxed Boolean, so it may be null as well as true or false. Unboxing it into a boolean
	 * without a null check throws NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	public UidEntry() {
		super();
	}

	/**
	 * @param uidEntryName
	 * @param uidEnterpriseId
	 * @param dataQualifier
	 * @param constructType
	 * @param obsoleteRecordFlag
	 * @param updtUserid
	 * @param timeStamp
	 * @param lastAction
	 */
	public UidEntry(String uidEntryName, UidEnterpriseId uidEnterpriseId,
			String dataQualifier, String constructType,
			Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp,
			String lastAction) {
		// uidEntryDesc is not among the parameters and stays null until setUidEntryDesc is called.
		super();
		this.uidEntryName = uidEntryName;
		this.uidEnterpriseId = uidEnterpriseId;
		this.dataQualifier = dataQualifier;
		this.constructType = constructType;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getUidEntryName() {
		return uidEntryName;
	}

	public void setUidEntryName(String uidEntryName) {
		this.uidEntryName = uidEntryName;
	}

	public UidEnterpriseId getUidEnterpriseId() {
		return uidEnterpriseId;
	}

	public void setUidEnterpriseId(UidEnterpriseId uidEnterpriseId) {
		this.uidEnterpriseId = uidEnterpriseId;
	}

	public String getDataQualifier() {
		return dataQualifier;
	}

	public void setDataQualifier(String dataQualifier) {
		this.dataQualifier = dataQualifier;
	}

	public String getConstructType() {
		return constructType;
	}

	public void setConstructType(String constructType) {
		this.constructType = constructType;
	}

	public String getUidEntryDesc() {
		return uidEntryDesc;
	}

	public void setUidEntryDesc(String uidEntryDesc) {
		this.uidEntryDesc = uidEntryDesc;
	}

	public Boolean getObsoleteRecordFlag() {
		return obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	

}
