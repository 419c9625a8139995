/*
 * A serializable bean for one user's subscription record. It is identified by a UserSubscriptionId
 * and carries audit fields for the updating user, the timestamp and the last action. AlertNameDef
 * keeps a set of these as its subscribed users.
 */
package com.alvotor.solumina.alert;

import java.io.Serializable;
import java.util.Date;

public class UserSubscription implements Serializable {



	/**
	 * The whole identity sits in this id object. This class does not override equals or hashCode,
	 * so two instances with equal ids are still separate entries in a HashSet.
	 */
	private UserSubscriptionId id;
    private String updtUserid; 
    private Date timeStamp; 
    private String lastAction;
    

    public UserSubscription() {
    }
    
    public UserSubscription(UserSubscriptionId id, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
  
    }
    

	public UserSubscriptionId getId() {
		return id;
	}

	public void setId(UserSubscriptionId id) {
		this.id = id;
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

      


}
