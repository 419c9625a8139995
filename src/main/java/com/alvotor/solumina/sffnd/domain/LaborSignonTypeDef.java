package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * LaborSignonTypeDef entity.
 */
public class LaborSignonTypeDef implements Serializable {

	// Fields

	private String laborSignonType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	/**
	 * The only field no constructor sets; it stays null until the setter is called.
	 */
	private String laborSignonTypeDesc;

	// Constructors

	/** default constructor */
	public LaborSignonTypeDef() {
	}

	/** minimal constructor */
	public LaborSignonTypeDef(String laborSignonType, String updtUserid, Date timeStamp, String lastAction,
			Boolean obsoleteRecordFlag) {
		// Unlike the sibling definition classes, the minimal constructor here also takes the
		// obsolete flag.
		this.laborSignonType = laborSignonType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		// Whatever Boolean the caller passes is stored as is, including null.
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	// Property accessors

	/**
	 * Gets the labor signon type
	 * 
	 * @return Returns the labor signon type
	 */
	public String getLaborSignonType() {
		return this.laborSignonType;
	}

	/**
	 * Sets the labor signon type
	 * 
	 * @param laborSignonType
	 *            The labor signon type to set.
	 */
	public void setLaborSignonType(String laborSignonType) {
		this.laborSignonType = laborSignonType;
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

	/**
	 * Gets the obsoleteRecordFlag
	 * 
	 * @return Returns the obsoleteRecordFlag
	 */
	public Boolean getObsoleteRecordFlag() {
		// Can be null when built with the default constructor or given null; unboxing it then
		// throws.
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
	 * Gets the labor signon type description
	 * 
	 * @return Returns the labor signon type description
	 */
	public String getLaborSignonTypeDesc() {
		return this.laborSignonTypeDesc;
	}

	/**
	 * Sets the labor signon type description
	 * 
	 * @param laborSignonTypeDesc
	 *            The labor signon type description to set.
	 */
	public void setLaborSignonTypeDesc(String laborSignonTypeDesc) {
		this.laborSignonTypeDesc = laborSignonTypeDesc;
	}

}
