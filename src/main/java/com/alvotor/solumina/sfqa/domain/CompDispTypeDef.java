/*
 * Holds one component disposition type record as a mutable bean: a string key, audit values, a
 * description and a set of Boolean flags describing what the disposition involves. Each accessor
 * reads or writes one field with no checks. The four-argument constructor sets only the key and
 * audit values, leaving the description and every flag null.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

public class CompDispTypeDef implements Serializable {

	/**
	 * The only key-like field. Equality is not overridden, so two instances with the same
	 * compDispType are unequal unless they are the same object.
	 */
	private String compDispType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Every flag is a Boolean wrapper that starts null unless set. Unboxing one, for example in if
	 * (def.getScrapFlag()), throws NullPointerException on a fresh record.
	 */
	private Boolean obsoleteRecordFlag;
	private Boolean removeFlag;
	private Boolean scrapFlag;
	private Boolean replaceWithSamePartFlag;
	private String compDiscTypeDesc;
	private Boolean returnToVendor;
	private Boolean dispInstrFlag;
	private Boolean returnToInventoryFlag;
	private Boolean reinstallSameUnitFlag;
	private Boolean replaceWithDiffPartFlag;
	private Boolean requireExtProcessingFlag;
	
	

	public CompDispTypeDef() {
	}

	public CompDispTypeDef(String compDispType, String updtUserid,
			Date timeStamp, String lastAction) {
		this.compDispType = compDispType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		
	}

	public String getCompDispType() {
		return this.compDispType;
	}

	public void setCompDispType(String compDispType) {
		this.compDispType = compDispType;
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
		return obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public Boolean getRemoveFlag() {
		return removeFlag;
	}

	public void setRemoveFlag(Boolean removeFlag) {
		this.removeFlag = removeFlag;
	}

	public Boolean getScrapFlag() {
		return scrapFlag;
	}

	public void setScrapFlag(Boolean scrapFlag) {
		this.scrapFlag = scrapFlag;
	}

	
	public Boolean getReplaceWithSamePartFlag() {
		return replaceWithSamePartFlag;
	}

	/**
	 * Despite the parameter name reinstallFlag, this writes replaceWithSamePartFlag. The separate
	 * reinstallSameUnitFlag changes only through setReinstallSameUnitFlag.
	 */
	public void setReplaceWithSamePartFlag(Boolean reinstallFlag) {
		this.replaceWithSamePartFlag = reinstallFlag;
	}

	/**
	 * The bean property name for the description is compDiscTypeDesc, matching the field.
	 */
	public String getCompDiscTypeDesc() {
		return compDiscTypeDesc;
	}

	public void setCompDiscTypeDesc(String compDiscTypeDesc) {
		this.compDiscTypeDesc = compDiscTypeDesc;
	}

	/**
	 * Unlike its neighbours, this flag's accessors carry no Flag suffix, so its bean property name
	 * is returnToVendor.
	 */
	public Boolean getReturnToVendor() {
		return returnToVendor;
	}

	public void setReturnToVendor(Boolean returnToVendor) {
		this.returnToVendor = returnToVendor;
	}

	public Boolean getDispInstrFlag() {
		return dispInstrFlag;
	}

	public void setDispInstrFlag(Boolean dispInstrFlag) {
		this.dispInstrFlag = dispInstrFlag;
	}
	
	public Boolean getReturnToInventoryFlag() {
		return returnToInventoryFlag;
	}

	public void setReturnToInventoryFlag(Boolean returnToInventoryFlag) {
		this.returnToInventoryFlag = returnToInventoryFlag;
	}

	public Boolean getReinstallSameUnitFlag() {
		return reinstallSameUnitFlag;
	}

	public void setReinstallSameUnitFlag(Boolean reinstallSameUnitFlag) {
		this.reinstallSameUnitFlag = reinstallSameUnitFlag;
	}

	public Boolean getReplaceWithDiffPartFlag() {
		return replaceWithDiffPartFlag;
	}

	public void setReplaceWithDiffPartFlag(Boolean replaceWithDiffPartFlag) {
		this.replaceWithDiffPartFlag = replaceWithDiffPartFlag;
	}

	public Boolean getRequireExtProcessingFlag() {
		return requireExtProcessingFlag;
	}

	public void setRequireExtProcessingFlag(Boolean requireExtProcessingFlag) {
		this.requireExtProcessingFlag = requireExtProcessingFlag;
	}



}
