package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Language entity.
 */
public class Language implements Serializable {

	// Fields

	private String languageCode;
	/**
	 * The name is left out of the minimal constructor and stays null until the setter runs.
	 */
	private String languageName;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public Language() {
	}

	/** minimal constructor */
	public Language(String languageCode, String updtUserid, Date timeStamp, String lastAction) {
		// Only the code and the three audit fields are set here; the name stays null.
		this.languageCode = languageCode;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	/**
	 * Gets the languageCode
	 * 
	 * @return Returns the languageCode
	 */
	public String getLanguageCode() {
		return this.languageCode;
	}

	/**
	 * Sets the languageCode
	 * 
	 * @param languageCode
	 *            The languageCode to set.
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * Gets the languageName
	 * 
	 * @return Returns the languageName
	 */
	public String getLanguageName() {
		// May return null for an instance built without a name.
		return this.languageName;
	}

	/**
	 * Sets the languageName
	 * 
	 * @param languageName
	 *            The languageName to set.
	 */
	public void setLanguageName(String languageName) {
		this.languageName = languageName;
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
