/*
 * Serializable bean linking a User to the key held in a UserOwnerGroupXrefId, along with who last
 * updated it, when, and the last action. It has no logic, and each accessor reads or overwrites a
 * single field.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class UserOwnerGroupXref implements Serializable {

	private UserOwnerGroupXrefId id;
	private User user;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public UserOwnerGroupXref() {
	}

	/**
	 * Sets every field at once. The no-argument constructor leaves all of them null until setters
	 * are called.
	 */
	public UserOwnerGroupXref(UserOwnerGroupXrefId id, User user, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.user = user;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public UserOwnerGroupXrefId getId() {
		return this.id;
	}

	public void setId(UserOwnerGroupXrefId id) {
		this.id = id;
	}

	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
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

}
