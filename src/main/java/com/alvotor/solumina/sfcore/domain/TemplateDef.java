/*
 * Serializable template record holding a name, the TemplateTypeDef it belongs to, a Clob body,
 * audit user and time, last action, an obsolete flag, a subject line and a description. The
 * accessors only read or replace fields; nothing here reads the body or checks it against the
 * type.
 */
package com.alvotor.solumina.sfcore.domain;

import java.sql.Clob;
import java.util.Date;

public class TemplateDef implements java.io.Serializable {

	/**
	 * Declared explicitly, so the serialization id does not follow the computed default when the
	 * class changes; altering it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String templateName;
	private TemplateTypeDef templateTypeDef;
	/**
	 * This is a JDBC Clob handle rather than a String, so reading the text goes through the Clob's
	 * own methods.
	 */
	private Clob templateBody;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boxed Boolean, so it can be null; unboxing a null into a boolean throws
	 * NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;
	private String subjectLine;
	private String description;

	public TemplateDef() {
	}

	/**
	 * Sets seven fields; subjectLine and description remain null until their setters are called.
	 */
	public TemplateDef(String templateName, TemplateTypeDef templateTypeDef, Clob templateBody, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
		this.templateName = templateName;
		this.templateTypeDef = templateTypeDef;
		this.templateBody = templateBody;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public TemplateTypeDef getTemplateTypeDef() {
		return templateTypeDef;
	}

	public void setTemplateTypeDef(TemplateTypeDef templateTypeDef) {
		this.templateTypeDef = templateTypeDef;
	}

	public Clob getTemplateBody() {
		return templateBody;
	}

	public void setTemplateBody(Clob templateBody) {
		this.templateBody = templateBody;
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

	public String getSubjectLine() {
		return subjectLine;
	}

	public void setSubjectLine(String subjectLine) {
		this.subjectLine = subjectLine;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
