/*
 * Serializable holder for one locale parameter of a user: a key object, a reference to the User,
 * the parameter value, and update fields. Accessors store and return values directly with no
 * checks.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class UserLocaleSettings implements Serializable {
	
	/**
	 * The key is a separate UserLocaleSettingsId object, and the user reference is set on its own,
	 * so nothing in this class keeps the two consistent.
	 */
	private UserLocaleSettingsId id;
	private User user;
	private String parameterValue;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
	public UserLocaleSettingsId getId() {
		return this.id;
	}
	
	public void setId(UserLocaleSettingsId id) {
		this.id = id;
	}
	public String getParameterValue() {
		return this.parameterValue;
	}
	
	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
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
