/*
 * Links one AlterationDesc to one DiscItem under an AlterationDiscItemId, together with audit
 * values for user, time stamp and last action. The identifier and the two linked objects are set
 * independently. Nothing keeps the id's altId in step with the held AlterationDesc's altId, so
 * callers must set them consistently.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfqa.domain.DiscItem;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and any field
 * change makes older serialized instances incompatible. The annotation only silences the warning
 * about that.
 */
@SuppressWarnings("serial")
public class AlterationDiscItem implements Serializable {

	// Fields

	private AlterationDiscItemId id;
	private AlterationDesc alterationDesc;
	private DiscItem discItem;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public AlterationDiscItem() {
	}

	public AlterationDiscItem(AlterationDiscItemId id,
			AlterationDesc alterationDesc, DiscItem discItem,
			String updtUserid, Date timeStamp, String lastAction) {
		super();
		this.id = id;
		this.alterationDesc = alterationDesc;
		this.discItem = discItem;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public AlterationDiscItemId getId() {
		return id;
	}

	public void setId(AlterationDiscItemId id) {
		this.id = id;
	}

	public AlterationDesc getAlterationDesc() {
		return alterationDesc;
	}

	public void setAlterationDesc(AlterationDesc alterationDesc) {
		this.alterationDesc = alterationDesc;
	}

	public DiscItem getDiscItem() {
		return discItem;
	}

	public void setDiscItem(DiscItem discItem) {
		this.discItem = discItem;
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
