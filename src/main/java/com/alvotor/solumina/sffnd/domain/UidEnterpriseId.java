/*
 * Plain serializable holder for an enterprise id record. Fields are set and read only through the
 * getter and setter pairs, with no validation, defaults or coupling between fields.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class UidEnterpriseId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	
	private String enterpriseId;
	/**
	 * Java serialization also writes this referenced object. IssuingAgencyDef must therefore be
	 * serializable itself, or writing a non-null value fails with NotSerializableException.
	 */
	private IssuingAgencyDef issuingAgencyDef;
	private String updtUserid;
	
	/**
	 * Kept apart from issuingAgencyDef: setting one never updates the other, so callers keep the
	 * two in step.
	 */
	private String issueAgencyNo;
	
	private Date timeStamp;
	
	private String lastAction;
	
	
	
	public String getEnterpriseId() {
		return enterpriseId;
	}
	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
	public IssuingAgencyDef getIssuingAgencyDef() {
		return issuingAgencyDef;
	}
	public void setIssuingAgencyDef(IssuingAgencyDef issuingAgencyDef) {
		this.issuingAgencyDef = issuingAgencyDef;
	}
	public String getUpdtUserid() {
		return updtUserid;
	}
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	public String getIssueAgencyNo() {
		return issueAgencyNo;
	}
	public void setIssueAgencyNo(String issueAgencyNo) {
		this.issueAgencyNo = issueAgencyNo;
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
