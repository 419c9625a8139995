/*
 * Serializable history row for a document type definition. It holds a BigDecimal history id and
 * the user, time and action of the history entry, then the same data as DocTypeDef, except that
 * doc type, sub type and workflow are plain fields instead of a DocTypeDefId. No constructors are
 * declared, so instances are built with the implicit no-argument constructor and filled through
 * setters, with every field starting null. No equals or hashCode is declared, so two entries
 * compare by identity even when all their fields match.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DocTypeDefHist implements Serializable {

    // Fields    

     private BigDecimal histId;
     /**
      * The three hist-prefixed fields are separate from updtUserid, timeStamp and lastAction
      * further down; nothing in this class fills one set from the other, so each must be set on
      * its own.
      */
     private String histUserid;
     private Date histTimeStamp;
     private String histAction;
     /**
      * DocTypeDef keeps these three values in a DocTypeDefId, but here they are flat fields, so
      * copying between the two types means reading them through the key's getters.
      */
     private String docType;
     private String docSubType;
     private String instructionsType;
     private String taskType;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private String description;
     /**
      * The Boolean flags are wrappers that start null, and unboxing one without a check throws
      * NullPointerException.
      */
     private Boolean reservedFlag;
     private Boolean isVisible;
     private Boolean obsoleteRecordFlag;
     private String numGenName;
     private String workFlow;
     private String workFlowDesc;
     private String setupStatus;
     private String genTaskProc;
     private String compTaskProc;
     private Boolean isDefault;


    // Property accessors

    public BigDecimal getHistId() {
        // The instance is returned as held; BigDecimal is immutable, so sharing it with callers
        // cannot change the stored value.
        return this.histId;
    }
    
    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }
    
    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }
    
    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }
    
    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getDocType() {
        return this.docType;
    }
    
    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocSubType() {
        return this.docSubType;
    }
    
    public void setDocSubType(String docSubType) {
        this.docSubType = docSubType;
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

    public String getWorkFlow() {
        return this.workFlow;
    }
    
    public void setWorkFlow(String workFlow) {
        this.workFlow = workFlow;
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
