/*
 * Holds one skill requirement of an operation: a composite OperSkillId key, links to the
 * OperationDesc and SkillCategoryDef it joins, audit fields, and optional crew size and labor
 * hours. All state is plain fields read and written through accessors. No method checks or derives
 * anything, so callers must keep the key and the linked objects consistent themselves.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;

import java.math.BigDecimal;
import java.util.Date;

public class OperSkill implements java.io.Serializable {

	// Fields

	private OperSkillId id;

	private OperationDesc operationDesc;

	private SkillCategoryDef skillCategoryDef;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	/**
	 * Crew size and labor hours are optional: the minimal constructor leaves both null, so readers
	 * must handle null before doing arithmetic.
	 */
	private BigDecimal crewQty;

	private BigDecimal laborHours;

	/**
	 * Boolean wrapper, so it may be null as well as true or false; unboxing a null here into a
	 * boolean throws NullPointerException.
	 */
	private Boolean mainSkillFlag;

	// Constructors

	/** default constructor */
	public OperSkill() {
	}

	/** minimal constructor */
	public OperSkill(
			OperSkillId id,
			OperationDesc operationDesc,
			SkillCategoryDef skillCategoryDef,
			String updtUserid,
			Date timeStamp,
			String lastAction,
			Boolean mainSkillFlag) {
		// Every argument is stored as given, with no null or range check.
		this.id = id;
		this.operationDesc = operationDesc;
		this.skillCategoryDef = skillCategoryDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.mainSkillFlag = mainSkillFlag;
	}

	/** full constructor */
	public OperSkill(
			OperSkillId id,
			OperationDesc operationDesc,
			SkillCategoryDef skillCategoryDef,
			String updtUserid,
			Date timeStamp,
			String lastAction,
			BigDecimal crewQty,
			BigDecimal laborHours,
			Boolean mainSkillFlag) {
		this.id = id;
		this.operationDesc = operationDesc;
		this.skillCategoryDef = skillCategoryDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.crewQty = crewQty;
		this.laborHours = laborHours;
		this.mainSkillFlag = mainSkillFlag;
	}

	// Property accessors

	public OperSkillId getId() {
		return this.id;
	}

	public void setId(OperSkillId id) {
		this.id = id;
	}

	public OperationDesc getOperationDesc() {
		return this.operationDesc;
	}

	public void setOperationDesc(OperationDesc operationDesc) {
		this.operationDesc = operationDesc;
	}

	public SkillCategoryDef getSkillCategoryDef() {
		return this.skillCategoryDef;
	}

	public void setSkillCategoryDef(SkillCategoryDef skillCategoryDef) {
		this.skillCategoryDef = skillCategoryDef;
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

	public BigDecimal getCrewQty() {
		return this.crewQty;
	}

	public void setCrewQty(BigDecimal crewQty) {
		this.crewQty = crewQty;
	}

	public BigDecimal getLaborHours() {
		return this.laborHours;
	}

	public void setLaborHours(BigDecimal laborHours) {
		this.laborHours = laborHours;
	}

	public Boolean getMainSkillFlag() {
		return this.mainSkillFlag;
	}

	public void setMainSkillFlag(Boolean mainSkillFlag) {
		this.mainSkillFlag = mainSkillFlag;
	}

}
