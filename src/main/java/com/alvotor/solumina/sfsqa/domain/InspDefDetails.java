/*
 * Holds a row keyed by an InspDefDetailsId and carrying object references to an InspStepDef, an
 * InspDefinitionRev and an InspDefInspItems, plus an item sequence number and the user, time and
 * last action of the latest update. This class does not tie the key's step, item and revision
 * values to the referenced objects, so callers must set both sides consistently.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * InspDefDetails entity.
 */

public class InspDefDetails implements Serializable {

	// Fields

	private InspDefDetailsId id;
	private InspStepDef inspStepDef;
	private InspDefinitionRev inspDefinitionRev;
	private InspDefInspItems inspDefInspItems;
	private BigDecimal inspItemSeqNo;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public InspDefDetails() {
	}

	/** full constructor */
	public InspDefDetails(InspDefDetailsId id, InspStepDef inspStepDef,
			InspDefinitionRev inspDefinitionRev,
			InspDefInspItems inspDefInspItems, BigDecimal inspItemSeqNo,
			String updtUserid, Date timeStamp, String lastAction) {
		// Apart from the default constructor, this is the only constructor, and it sets all eight
		// fields; a default-constructed instance starts with every field null.
		this.id = id;
		this.inspStepDef = inspStepDef;
		this.inspDefinitionRev = inspDefinitionRev;
		this.inspDefInspItems = inspDefInspItems;
		this.inspItemSeqNo = inspItemSeqNo;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public InspDefDetailsId getId() {
		return this.id;
	}

	public void setId(InspDefDetailsId id) {
		this.id = id;
	}

	public InspStepDef getInspStepDef() {
		// Returns the referenced InspStepDef object itself, not a copy, so changes made through it
		// are seen by every holder of that reference.
		return this.inspStepDef;
	}

	public void setInspStepDef(InspStepDef inspStepDef) {
		this.inspStepDef = inspStepDef;
	}

	public InspDefinitionRev getInspDefinitionRev() {
		return this.inspDefinitionRev;
	}

	public void setInspDefinitionRev(InspDefinitionRev inspDefinitionRev) {
		this.inspDefinitionRev = inspDefinitionRev;
	}

	public InspDefInspItems getInspDefInspItems() {
		return this.inspDefInspItems;
	}

	public void setInspDefInspItems(InspDefInspItems inspDefInspItems) {
		this.inspDefInspItems = inspDefInspItems;
	}

	public BigDecimal getInspItemSeqNo() {
		return this.inspItemSeqNo;
	}

	public void setInspItemSeqNo(BigDecimal inspItemSeqNo) {
		this.inspItemSeqNo = inspItemSeqNo;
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
