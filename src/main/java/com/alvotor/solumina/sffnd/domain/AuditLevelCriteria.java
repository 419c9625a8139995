/*
 * Holds one row of audit-level advancement criteria as a serializable bean: a criteria id, a link
 * to the AuditLevelDef it belongs to, a pair of transaction-rate bounds and two BigDecimal counts.
 * The class has no logic beyond storing and returning values. The link to AuditLevelDef runs one
 * way here: setting it does not add this object to that definition's auditLevelCriteria set, so
 * keeping both sides in step is up to the caller.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * AuditLevelCriteria entity.
 */

public class AuditLevelCriteria implements Serializable {


    // Fields    

     private String advCriteriaId;
     /**
      * Reference to the owning definition; the full constructor and setAuditLevel store it as
      * given, without touching the definition's own criteria set.
      */
     private AuditLevelDef auditLevel;
     /**
      * From and thru bounds are stored independently; the class applies no check between them, so
      * any ordering is kept by whoever sets them.
      */
     private BigDecimal fromTransactionRate;
     private BigDecimal thruTransactionRate;
     /**
      * BigDecimal.equals also compares scale, so 2.0 and 2.00 are unequal under equals but equal
      * under compareTo; comparisons of these counts should use compareTo.
      */
     private BigDecimal noOfOverInspUnitsToAdv;
     private BigDecimal noOfOverInspDcsToAdv;
     private String updtUserid;
     /**
      * The getter hands back this same Date object, so changing the returned Date changes this
      * entity's stored time stamp.
      */
     private Date timeStamp;
     private String lastAction;


    // Constructors

    /** default constructor */
    public AuditLevelCriteria() {
    }
    
    /** full constructor */
    public AuditLevelCriteria(String advCriteriaId, AuditLevelDef auditLevelDef, BigDecimal fromTransactionRate, BigDecimal thruTransactionRate, BigDecimal noOfOverInspUnitsToAdv, BigDecimal noOfOverInspDcsToAdv, String updtUserid, Date timeStamp, String lastAction) {
        // Each argument is assigned as given, with no null check or copy; the no-argument
        // constructor instead leaves every field null.
        this.advCriteriaId = advCriteriaId;
        this.auditLevel = auditLevelDef;
        this.fromTransactionRate = fromTransactionRate;
        this.thruTransactionRate = thruTransactionRate;
        this.noOfOverInspUnitsToAdv = noOfOverInspUnitsToAdv;
        this.noOfOverInspDcsToAdv = noOfOverInspDcsToAdv;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

   
    // Property accessors

    public String getAdvCriteriaId() {
        return this.advCriteriaId;
    }
    
    
    
    public void setAdvCriteriaId(String advCriteriaId) {
        this.advCriteriaId = advCriteriaId;
    }

    public AuditLevelDef getAuditLevel() {
        return this.auditLevel;
    }
    
    

    public void setAuditLevel(AuditLevelDef auditLevelDef) {
        this.auditLevel = auditLevelDef;
    }

    public BigDecimal getFromTransactionRate() {
        return this.fromTransactionRate;
    }
    
    
    public void setFromTransactionRate(BigDecimal fromTransactionRate) {
        this.fromTransactionRate = fromTransactionRate;
    }

    public BigDecimal getThruTransactionRate() {
        return this.thruTransactionRate;
    }
    
    

    public void setThruTransactionRate(BigDecimal thruTransactionRate) {
        this.thruTransactionRate = thruTransactionRate;
    }

    public BigDecimal getNoOfOverInspUnitsToAdv() {
        return this.noOfOverInspUnitsToAdv;
    }
    
    

    public void setNoOfOverInspUnitsToAdv(BigDecimal noOfOverInspUnitsToAdv) {
        this.noOfOverInspUnitsToAdv = noOfOverInspUnitsToAdv;
    }

    public BigDecimal getNoOfOverInspDcsToAdv() {
        return this.noOfOverInspDcsToAdv;
    }
    
    

    public void setNoOfOverInspDcsToAdv(BigDecimal noOfOverInspDcsToAdv) {
        this.noOfOverInspDcsToAdv = noOfOverInspDcsToAdv;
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
