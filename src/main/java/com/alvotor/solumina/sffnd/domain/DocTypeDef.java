/*
 * Serializable definition of a document type, keyed by a DocTypeDefId. It carries instruction and
 * task types, a description, visibility, reserved, obsolete and default flags, a number generator
 * name, a workflow description, a setup status, two procedure names, and the user, time and action
 * of the last update. No constructor is declared, so an instance is built with the implicit
 * no-argument constructor and then filled through setters, with every field starting null. No
 * equals or hashCode is declared, so instances compare by identity; value equality exists only on
 * the DocTypeDefId key.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class DocTypeDef implements Serializable {

    // Fields    
	private DocTypeDefId id;
	private String instructionsType;
	private String taskType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String description;
	/**
	 * The four Boolean flags are wrappers that start null, and unboxing one without a null check
	 * throws NullPointerException.
	 */
	private Boolean reservedFlag;
	private Boolean isVisible;
	private Boolean obsoleteRecordFlag;
	private String numGenName;
	/**
	 * Only the workflow description is stored here; the workflow value itself is part of the
	 * DocTypeDefId key.
	 */
	private String workFlowDesc;
	private String setupStatus;
	private String genTaskProc;
	private String compTaskProc;
	private Boolean isDefault;


    // Property accessors

    public DocTypeDefId getId() {
        // The doc type, sub type and workflow for this definition are held in this key object
        // rather than as fields of this class.
        return this.id;
    }
    
    public void setId(DocTypeDefId id) {
        this.id = id;
    }

    public String getInstructionsType() {
        return this.instructionsType;
    }
    
    public void setInstructionsType(String instructionsType) {
        this.instructionsType = instructionsType;
    }

    public String getTaskType() {
        return this.taskType;
    }
    
    public void setTaskType(String taskType) {
        this.taskType = taskType;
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

    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getReservedFlag() {
        return this.reservedFlag;
    }
    
    public void setReservedFlag(Boolean reservedFlag) {
        this.reservedFlag = reservedFlag;
    }

    public Boolean getIsVisible() {
        return this.isVisible;
    }
    
    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getNumGenName() {
        return this.numGenName;
    }
    
    public void setNumGenName(String numGenName) {
        this.numGenName = numGenName;
    }

    public String getWorkFlowDesc() {
        return this.workFlowDesc;
    }
    
    public void setWorkFlowDesc(String workFlowDesc) {
        this.workFlowDesc = workFlowDesc;
    }

    public String getSetupStatus() {
        return this.setupStatus;
    }
    
    public void setSetupStatus(String setupStatus) {
        this.setupStatus = setupStatus;
    }

    public String getGenTaskProc() {
        return this.genTaskProc;
    }
    
    public void setGenTaskProc(String genTaskProc) {
        this.genTaskProc = genTaskProc;
    }

    public String getCompTaskProc() {
        return this.compTaskProc;
    }
    
    public void setCompTaskProc(String compTaskProc) {
        this.compTaskProc = compTaskProc;
    }

	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}
	

}
