package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * IssuingAgencyDef entity.
 */
public class IssuingAgencyDef implements Serializable {

	// Fields

	private String issuingAgency;
	/**
	 * Description stays null unless set after construction, since no constructor takes it.
	 */
	private String agencyDesc;
	/**
	 * Boxed so it can be null; the constructors never set it, so a new instance holds null rather
	 * than false.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public IssuingAgencyDef() {
	}

	/** minimal constructor */
	public IssuingAgencyDef(String issuingAgency, String updtUserid, Date timeStamp, String lastAction) {
		// The minimal constructor fills only these four fields; description and the obsolete flag
		// stay null.
		this.issuingAgency = issuingAgency;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	/**
	 * Gets the issuingAgency
	 * 
	 * @return Returns the issuingAgency
	 */
	public String getIssuingAgency() {
		return this.issuingAgency;
	}

	/**
	 * Sets the issuingAgency
	 * 
	 * @param uuid
	 *            The issuingAgency to set.
	 */
	public void setIssuingAgency(String uuid) {
		// The parameter name differs from the field, but the value is stored as the issuing agency
		// unchanged.
		this.issuingAgency = uuid;
	}

	/**
	 * Gets the agencyDesc
	 * 
	 * @return Returns the agencyDesc
	 */
	public String getAgencyDesc() {
		return this.agencyDesc;
	}

	/**
	 * Sets the agencyDesc
	 * 
	 * @param agencyDesc
	 *            The agencyDesc to set.
	 */
	public void setAgencyDesc(String agencyDesc) {
		this.agencyDesc = agencyDesc;
	}

	/**
	 * Gets the obsoleteRecordFlag
	 * 
	 * @return Returns the obsoleteRecordFlag
	 */
	public Boolean getObsoleteRecordFlag() {
		// May return null, not false, when the flag was never set; callers that unbox it must
		// check first.
		return this.obsoleteRecordFlag;
	}

	/**
	 * Sets the obsoleteRecordFlag
	 * 
	 * @param obsoleteRecordFlag
	 *            The obsoleteRecordFlag to set.
	 */
	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	/**
	 * Gets the updtUserid
	 * 
	 * @return Returns the updtUserid
	 */
	public String getUpdtUserid() {
		return this.updtUserid;
	}

	/**
	 * Sets the updtUserid
	 * 
	 * @param updtUserid
	 *            The updtUserid to set.
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Gets the timeStamp
	 * 
	 * @return Returns the timeStamp
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Sets the timeStamp
	 * 
	 * @param timeStamp
	 *            The timeStamp to set.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Gets the lastAction
	 * 
	 * @return Returns the lastAction
	 */
	public String getLastAction() {
		return this.lastAction;
	}

	/**
	 * Sets the lastAction
	 * 
	 * @param lastAction
	 *            The lastAction to set.
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}
