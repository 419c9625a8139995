/*
 * Serializable definition of a unit type holding a description, a single-character comparison
 * rule, an obsolete flag and audit fields. Three constructors fill different subsets of the
 * fields, the setters fill the rest, and nothing checks the values.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class UnitTypeDef implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String unitType;
	
	private String updtUserid;
	
	/**
	 * The Date is stored by reference: the getter returns the same object the setter or
	 * constructor received, so mutating that Date elsewhere changes this record.
	 */
	private Date timeStamp;
	
	private String lastAction;
	
	private Boolean obsoleteRecordFlag;
	
	/**
	 * Primitive char, so it can never be null. When no constructor or setter assigns it, it holds
	 * the char value zero rather than a missing marker.
	 */
	private char comparisonRule;
	
	private String unitTypeDesc;

	
	public UnitTypeDef(String unitType, String updtUserid, Date timeStamp,
			String lastAction, Boolean obsoleteRecordFlag, char comparisonRule,
			String unitTypeDesc) {
		super();
		this.unitType = unitType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.comparisonRule = comparisonRule;
		this.unitTypeDesc = unitTypeDesc;
	}

	/**
	 * Sets only the key and audit fields. obsoleteRecordFlag and unitTypeDesc stay null and
	 * comparisonRule stays the zero char until their setters run.
	 */
	public UnitTypeDef(String unitType, String updtUserid, Date timeStamp,
			String lastAction) {
		super();
		this.unitType = unitType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public UnitTypeDef() {
		super();
	}

	public String getUnitType() {
		return unitType;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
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

	public Boolean getObsoleteRecordFlag() {
		return obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public char getComparisonRule() {
		return comparisonRule;
	}

	public void setComparisonRule(char comparisonRule) {
		this.comparisonRule = comparisonRule;
	}

	public String getUnitTypeDesc() {
		return unitTypeDesc;
	}

	public void setUnitTypeDesc(String unitTypeDesc) {
		this.unitTypeDesc = unitTypeDesc;
	}

}
