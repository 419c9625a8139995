/*
 * Cross-reference record linking one MmObject to one ChangeRequest, keyed by a
 * ChangeMmObjectXrefId pair and carrying update user, timestamp and last-action fields. It only
 * stores and returns values and checks none of them.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.util.Date;

/**
 * ChangeMmObjectXref entity.
 */
public class ChangeMmObjectXref implements Serializable {

	// Fields    

	private ChangeMmObjectXrefId id;
	/**
	 * The linked objects are held apart from the id; nothing in this class checks that their ids
	 * match the values inside the composite key, so callers set both consistently.
	 */
	private MmObject mmObject;
	private ChangeRequest changeRequest;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public ChangeMmObjectXref() {
	}

	/** full constructor */
	public ChangeMmObjectXref(ChangeMmObjectXrefId id, MmObject mmObject, ChangeRequest changeRequest, String updtUserid, Date timeStamp,
	        String lastAction) {
		// Stores all six arguments as given, references included; none is checked for null.
		this.id = id;
		this.mmObject = mmObject;
		this.changeRequest = changeRequest;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public ChangeMmObjectXrefId getId() {
		return this.id;
	}

	public void setId(ChangeMmObjectXrefId id) {
		this.id = id;
	}

	public MmObject getMmObject() {
		return this.mmObject;
	}

	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	public ChangeRequest getChangeRequest() {
		return this.changeRequest;
	}

	public void setChangeRequest(ChangeRequest changeRequest) {
		this.changeRequest = changeRequest;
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
