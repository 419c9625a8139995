/*
 * Serializable bean linking a group job to a security group definition, keyed by a
 * GroupJobSecGrpId, with an obsolete flag and the same audit fields as GroupJob. The key's
 * groupJobNo and securityGroup strings are held apart from the groupJob and securityGroupDef
 * references, and no method here keeps them in step, so a caller changing one side must change the
 * other.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;

import java.io.Serializable;
import java.util.Date;

/**
 * An object that represents the properties of the Group Job Security Group in Solumina.
 */
public class GroupJobSecGrp implements Serializable {

	private GroupJobSecGrpId id;
	private SecurityGroupDef securityGroupDef;
	private GroupJob groupJob;
	/**
	 * Boxed, so it can be null as well as true or false, and callers that unbox it must handle
	 * null.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction; 
	
	public GroupJobSecGrp() {

	}

	/**
	 * Stores the given references as they are, without checking that id matches groupJob or
	 * securityGroupDef.
	 */
	public GroupJobSecGrp(GroupJobSecGrpId id, SecurityGroupDef securityGroupDef, GroupJob groupJob, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.securityGroupDef = securityGroupDef;
		this.groupJob = groupJob;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public GroupJobSecGrpId getId() {
		return id;
	}

	public void setId(GroupJobSecGrpId id) {
		this.id = id;
	}

	public SecurityGroupDef getSecurityGroupDef() {
		return securityGroupDef;
	}

	public void setSecurityGroupDef(SecurityGroupDef securityGroupDef) {
		this.securityGroupDef = securityGroupDef;
	}

	public GroupJob getGroupJob() {
		return groupJob;
	}

	public void setGroupJob(GroupJob groupJob) {
		this.groupJob = groupJob;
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
