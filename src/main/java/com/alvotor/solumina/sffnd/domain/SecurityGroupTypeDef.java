/*
 * Holds one security group type record as a mutable, serializable bean whose type key is what
 * SecurityGroupDef.getSecurityGroupType returns for a linked type. Every accessor reads or writes
 * one field directly.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * With no declared serialVersionUID, the JVM derives one from the class structure, so changing the
 * class can make previously serialized forms fail to load.
 */
public class SecurityGroupTypeDef implements Serializable {

	private String securityGroupType;
	private String sgtypeDesc;
	/**
	 * Has no default, unlike the flag in SecurityGroupDef, so it is null after either constructor.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public SecurityGroupTypeDef() {
		super();
	}

	public SecurityGroupTypeDef(String securityGroupType, String updtUserid,
			Date timeStamp, String lastAction) {
		super();
		this.securityGroupType = securityGroupType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getSecurityGroupType() {
		return securityGroupType;
	}

	public void setSecurityGroupType(String securityGroupType) {
		this.securityGroupType = securityGroupType;
	}

	public String getSgtypeDesc() {
		return sgtypeDesc;
	}

	public void setSgtypeDesc(String sgtypeDesc) {
		this.sgtypeDesc = sgtypeDesc;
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
