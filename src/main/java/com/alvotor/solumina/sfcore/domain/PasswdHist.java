/*
 * Holds one password history entry: an entry id, the owning user, the user id recorded with the
 * entry, the stored password value and two separate dates. It only stores and returns values, and
 * nothing here checks or compares them.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * PasswdHist entity.
 * 
 */
public class PasswdHist implements Serializable {

	// Fields

	private String histId;

	private User user;

	/**
	 * Separate from timeStamp, and the two dates are set independently.
	 */
	private Date histTimeStamp;

	private String histUserid;

	private String password;

	private Date timeStamp;

	// Constructors

	/** default constructor */
	public PasswdHist() {
	}

	/** minimal constructor */
	public PasswdHist(String histId, Date histTimeStamp, String histUserid) {
		// Leaves user, password and timeStamp null.
		this.histId = histId;
		this.histTimeStamp = histTimeStamp;
		this.histUserid = histUserid;
	}

	/** full constructor */
	public PasswdHist(String histId, User user, Date histTimeStamp,
			String histUserid, String password, Date timeStamp) {
		this.histId = histId;
		this.user = user;
		this.histTimeStamp = histTimeStamp;
		this.histUserid = histUserid;
		this.password = password;
		this.timeStamp = timeStamp;
	}

	// Property accessors

	public String getHistId() {
		return this.histId;
	}

	public void setHistId(String histId) {
		this.histId = histId;
	}

	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}

	/**
	 * The Date is kept by reference, so later changes to the caller's Date object show up here
	 * too.
	 */
	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}

	public String getHistUserid() {
		return this.histUserid;
	}

	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

}
