/*
 * Carries one record linking an object to a security group: a composite key, the two linked
 * entities, and audit values for who last changed it, when, by what action, and whether it is
 * obsolete. It has no equals or hashCode of its own, so two instances are equal only when they are
 * the same object.
 */
package com.alvotor.solumina.sfcore.domain;

import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;

import java.io.Serializable;
import java.util.Date;

/**
 * MmObjectSecGrp entity.
 * 
 */
public class MmObjectSecGrp implements Serializable {

	// Fields

	private MmObjectSecGrpId id;

	/**
	 * Nothing here checks that this object or the group below matches the strings held in id, so
	 * callers keep them in step.
	 */
	private MmObject mmObject;

	private SecurityGroupDef securityGroupDef;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	/**
	 * A Boolean rather than a boolean, so it stays null until it is set.
	 */
	private Boolean obsoleteRecordFlag;

	// Constructors

	/** default constructor */
	public MmObjectSecGrp() {
	}

	

	/** full constructor */
	public MmObjectSecGrp(MmObjectSecGrpId id, MmObject mmObject,
			SecurityGroupDef securityGroupDef, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
		// Stores every argument as given, and null is accepted for any of them.
		this.id = id;
		this.mmObject = mmObject;
		this.securityGroupDef = securityGroupDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}
	

    
    /** full constructor without object*/
    public MmObjectSecGrp(MmObjectSecGrpId id, SecurityGroupDef securityGroupDef, String updtUserid,
            Date timeStamp, String lastAction,
            Boolean obsoleteRecordFlag) {
        // Leaves mmObject null, so getMmObject returns null until setMmObject is called.
        this.id = id;
        this.securityGroupDef = securityGroupDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

	// Property accessors

	public MmObjectSecGrpId getId() {
		return this.id;
	}

	public void setId(MmObjectSecGrpId id) {
		this.id = id;
	}

	public MmObject getMmObject() {
		return this.mmObject;
	}

	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	public SecurityGroupDef getSecurityGroupDef() {
		return this.securityGroupDef;
	}

	public void setSecurityGroupDef(SecurityGroupDef securityGroupDef) {
		this.securityGroupDef = securityGroupDef;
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

}
