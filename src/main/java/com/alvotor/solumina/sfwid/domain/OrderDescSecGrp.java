/*
 * Serializable bean tying an OrderDescSecGrpId key to a SecurityGroupDef reference, an obsolete
 * flag and update fields. It offers only a no-arg constructor, a full constructor and
 * getter/setter pairs.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;

import java.io.Serializable;
import java.util.Date;

public class OrderDescSecGrp implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * This class defines no equals or hashCode, so two instances compare by reference even when
	 * they hold equal keys.
	 */
	private OrderDescSecGrpId id;
	private SecurityGroupDef securityGroupDef;
	/**
	 * A boxed Boolean has three states, TRUE, FALSE and null, so unboxing it in a condition throws
	 * NullPointerException when it is null.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public OrderDescSecGrp() {
	}

	/**
	 * Sets all six fields without checks; null arguments are stored as given.
	 */
	public OrderDescSecGrp(OrderDescSecGrpId id, SecurityGroupDef securityGroupDef, Boolean obsoleteRecordFlag,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.securityGroupDef = securityGroupDef;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public OrderDescSecGrpId getId() {
		return this.id;
	}

	public void setId(OrderDescSecGrpId id) {
		this.id = id;
	}

	public SecurityGroupDef getSecurityGroupDef() {
		return this.securityGroupDef;
	}

	public void setSecurityGroupDef(SecurityGroupDef securityGroupDef) {
		this.securityGroupDef = securityGroupDef;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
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
}
