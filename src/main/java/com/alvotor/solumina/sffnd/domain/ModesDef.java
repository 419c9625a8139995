/*
 * Holds one edit-mode row, keyed by a ModesDefId that pairs a document type with an edit mode. It
 * carries mandatory, read-only and optional flags plus audit fields (update user, timestamp, last
 * action). The class has no logic beyond storing and returning these values.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class ModesDef implements Serializable {

	/**
	 * Identity comes from ModesDefId's value equality, so two instances whose ids hold the same
	 * document type and edit mode refer to the same key.
	 */
	private ModesDefId id;
	/**
	 * The three flags are independent boxed Booleans. Nothing here keeps only one of them true,
	 * and any may be null.
	 */
	private Boolean mandatoryFlag;
	private Boolean readonlyFlag;
	private Boolean optionalFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public ModesDef() {
	}

	/**
	 * Copies every argument as given and applies no defaults, so null flags stay null.
	 */
	public ModesDef(ModesDefId id, Boolean mandatoryFlag, Boolean readonlyFlag, Boolean optionalFlag, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.mandatoryFlag = mandatoryFlag;
		this.readonlyFlag = readonlyFlag;
		this.optionalFlag = optionalFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public ModesDefId getId() {
		return this.id;
	}

	public void setId(ModesDefId id) {
		this.id = id;
	}

	public Boolean getMandatoryFlag() {
		return this.mandatoryFlag;
	}

	public void setMandatoryFlag(Boolean mandatoryFlag) {
		this.mandatoryFlag = mandatoryFlag;
	}

	public Boolean getReadonlyFlag() {
		return this.readonlyFlag;
	}

	public void setReadonlyFlag(Boolean readonlyFlag) {
		this.readonlyFlag = readonlyFlag;
	}

	public Boolean getOptionalFlag() {
		return this.optionalFlag;
	}

	public void setOptionalFlag(Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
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
