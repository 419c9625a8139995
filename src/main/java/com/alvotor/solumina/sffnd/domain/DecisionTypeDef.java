/*
 * Serializable record of one decision type: an identifying string, a description, an obsolete
 * flag, and the user, time and action of its last update, all read and written through plain
 * accessors. No equals or hashCode is declared, so two instances compare by identity even when
 * every field matches.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class DecisionTypeDef implements Serializable {

    // Fields    

	private static final long serialVersionUID = 1L;
	private String decisionType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Nullable wrapper that the minimal constructor leaves null, so unboxing it to boolean without
	 * a check throws NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;
	private String decisionDesc;

    // Constructors

    /** default constructor */
    public DecisionTypeDef() {
    }

    /** minimal constructor */
    public DecisionTypeDef(String decisionType, String updtUserid, Date timeStamp, String lastAction) {
        // Sets four fields and leaves obsoleteRecordFlag and decisionDesc null.
        this.decisionType = decisionType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getDecisionType() {
        return this.decisionType;
    }

    public void setDecisionType(String decisionType) {
        this.decisionType = decisionType;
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
    
    public String getDecisionDesc() {
		return decisionDesc;
	}

	public void setDecisionDesc(String decisionDesc) {
		this.decisionDesc = decisionDesc;
	}	

}
