/*
 * Serializable record for a template type, holding its name, audit user and time, last action, a
 * maximum length in characters, an obsolete flag and a description. TemplateDef holds a reference
 * to one of these. The accessors only read or replace fields.
 */
package com.alvotor.solumina.sfcore.domain;

import java.math.BigDecimal;
import java.util.Date;

public class TemplateTypeDef implements java.io.Serializable {

	/**
	 * Fixed explicitly, like the one in TemplateDef, so the id does not follow the computed
	 * default when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private String templateType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Only stored; nothing in this class compares it with any text length, and it may be null.
	 */
	private BigDecimal maxLengthInChars;
	private Boolean obsoleteRecordFlag;
	private String description;

	public TemplateTypeDef() {
	}

	/**
	 * Sets six fields; description stays null until setDescription is called.
	 */
	public TemplateTypeDef(String templateType, String updtUserid, Date timeStamp, String lastAction, BigDecimal maxLengthInChars, Boolean obsoleteRecordFlag) {
		this.templateType = templateType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.maxLengthInChars = maxLengthInChars;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getTemplateType() {
		return templateType;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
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

	public BigDecimal getMaxLengthInChars() {
		return maxLengthInChars;
	}

	public void setMaxLengthInChars(BigDecimal maxLengthInChars) {
		this.maxLengthInChars = maxLengthInChars;
	}

	public Boolean getObsoleteRecordFlag() {
		return obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
