/*
 * Defines one audit level as a serializable bean: a numeric level, a link to another AuditLevelDef
 * to advance to, inspection counts and frequency, a random percent, an obsolete flag, audit fields
 * and a set of related criteria. With no constructor declared, only the implicit no-argument one
 * exists, so every field starts null except auditLevelCriteria, which starts as an empty set.
 * Nothing here reads or follows the advance link or the criteria set.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * AuditLevelDef entity.
 */

public class AuditLevelDef implements Serializable {


    // Fields    

     private BigDecimal auditLevel;
     /**
      * Points to another AuditLevelDef of the same type, so levels can form a chain; no code here
      * checks for null or for a chain that loops back on itself.
      */
     private AuditLevelDef advanceToLevel;
     private String description;
     private BigDecimal noOfOverInspUnits;
     private BigDecimal noOfOverInspDcs;
     private BigDecimal overInspectionFrequency;
     private BigDecimal randomPercent;
     /**
      * A Boolean that may be null as well as true or false, because no default is set.
      */
     private Boolean obsoleteRecordFlag;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * A raw Set, so element types are not checked at compile time; starting it as an empty
      * HashSet means getAuditLevelCriteria returns an empty set rather than null until the setter
      * replaces it.
      */
     private Set auditLevelCriteria = new HashSet(0);
   


   
    // Property accessors

    public BigDecimal getAuditLevel() {
        return this.auditLevel;
    }
    
    public void setAuditLevel(BigDecimal auditLevel) {
        this.auditLevel = auditLevel;
    }

    public AuditLevelDef getAdvanceToLevel() {
        return this.advanceToLevel;
    }
    
    public void setAdvanceToLevel(AuditLevelDef auditLevelDef) {
        this.advanceToLevel = auditLevelDef;
    }

    public String getDescription() {
        return this.description;
    }
    
    
    
    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getNoOfOverInspUnits() {
        return this.noOfOverInspUnits;
    }
    
    
    public void setNoOfOverInspUnits(BigDecimal noOfOverInspUnits) {
        this.noOfOverInspUnits = noOfOverInspUnits;
    }

    public BigDecimal getNoOfOverInspDcs() {
        return this.noOfOverInspDcs;
    }
    
    
    

    public void setNoOfOverInspDcs(BigDecimal noOfOverInspDcs) {
        this.noOfOverInspDcs = noOfOverInspDcs;
    }

    public BigDecimal getOverInspectionFrequency() {
        return this.overInspectionFrequency;
    }
    
    

    public void setOverInspectionFrequency(BigDecimal overInspectionFrequency) {
        this.overInspectionFrequency = overInspectionFrequency;
    }

    public BigDecimal getRandomPercent() {
        return this.randomPercent;
    }
    
    

    public void setRandomPercent(BigDecimal randomPercent) {
        this.randomPercent = randomPercent;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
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
    
    

    public Set getAuditLevelCriteria() {
        // Returns the live set, not a copy, so adding to or removing from the result changes this
        // entity's criteria directly.
        return this.auditLevelCriteria ;
    }
    
    

    public void setAuditLevelCriteria(Set auditLevelCriterias) {
        // Replaces the reference outright; passing null makes the getter return null from then on.
        this.auditLevelCriteria  = auditLevelCriterias;
    }
}
