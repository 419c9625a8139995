/*
 * Holds one step definition: its id, name, description and obsolete flag, audit fields for
 * updating user, timestamp and last action, and references to a CertDef and a StepTypeDef. The
 * class does not override equals or hashCode, so two instances compare equal only when they are
 * the same object.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.CertDef;

import java.io.Serializable;
import java.util.Date;

public class InspStepDef implements Serializable {
	private String inspStepId;
	private CertDef certDef;
	private StepTypeDef stepTypeDef;
	private String inspStepName;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * This is a boxed Boolean, so it can be null as well as true or false. Unboxing a null value
	 * into a boolean throws a NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;
	private String inspStepDesc;

	public InspStepDef() {
	}

	/**
	 * The parameter spelled inspStepID fills inspStepId. certDef and inspStepDesc are not
	 * parameters, so they stay null until their setters are called.
	 */
	public InspStepDef(String inspStepID, StepTypeDef stepTypeDef, String inspStepName, String updtUserid, Date timeStamp,
					   String lastAction, Boolean obsoleteRecordFlag) {
		this.inspStepId = inspStepID;
		this.stepTypeDef = stepTypeDef;
		this.inspStepName = inspStepName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getInspStepId() {
		return this.inspStepId;
	}

	public void setInspStepId(String inspStepId) {
		this.inspStepId = inspStepId;
	}

	public CertDef getCertDef() {
		return this.certDef;
	}

	public void setCertDef(CertDef certDef) {
		this.certDef = certDef;
	}

	public StepTypeDef getStepTypeDef() {
		return this.stepTypeDef;
	}

	public void setStepTypeDef(StepTypeDef stepTypeDef) {
		this.stepTypeDef = stepTypeDef;
	}

	public String getInspStepName() {
		return this.inspStepName;
	}

	public void setInspStepName(String inspStepName) {
		this.inspStepName = inspStepName;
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

	public String getInspStepDesc() {
		return this.inspStepDesc;
	}

	public void setInspStepDesc(String inspStepDesc) {
		this.inspStepDesc = inspStepDesc;
	}
}
