/*
 * Stores a number generator definition as a serializable bean: a name, a starting value, a current
 * number, optional description, prefix, padding, suffix and usage type, plus audit fields and an
 * obsolete flag. It only holds values. No method here advances currentNumber or builds a formatted
 * number, so the code that uses it must read and write these fields itself. The minimal
 * constructor fills seven fields and leaves the five optional ones null.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * AutoNumGenDef entity.
 */

public class AutoNumGenDef implements Serializable {


    // Fields    

     private String numGenName;
     /**
      * The start value and current number are separate fields; nothing here sets currentNumber
      * from seqStart, so a new instance built with the default constructor has both null.
      */
     private BigDecimal seqStart;
     private BigDecimal currentNumber;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * Nullable Boolean: besides true and false it can be null, for example after the default
      * constructor.
      */
     private Boolean obsoleteRecordFlag;
     private String numGenDesc;
     private String numGenPrefix;
     /**
      * Padding is held as a BigDecimal like the numeric fields and is stored as given, with no
      * range check.
      */
     private BigDecimal numPadding;
     private String numGenSuffix;
     private String usageType;


    // Constructors

    /** default constructor */
    public AutoNumGenDef() {
    }

	/** minimal constructor */
    public AutoNumGenDef(String numGenName, BigDecimal seqStart, BigDecimal currentNumber, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        // Sets the seven fields passed in; numGenDesc, numGenPrefix, numPadding, numGenSuffix and
        // usageType stay null until their setters run.
        this.numGenName = numGenName;
        this.seqStart = seqStart;
        this.currentNumber = currentNumber;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

   
    // Property accessors

    public String getNumGenName() {
        return this.numGenName;
    }
    
    

    public void setNumGenName(String numGenName) {
        this.numGenName = numGenName;
    }

    public BigDecimal getSeqStart() {
        return this.seqStart;
    }
    
    

    public void setSeqStart(BigDecimal seqStart) {
        this.seqStart = seqStart;
    }

    public BigDecimal getCurrentNumber() {
        return this.currentNumber;
    }
    
    

    public void setCurrentNumber(BigDecimal currentNumber) {
        // Plain assignment with no comparison to seqStart or to the previous value, so the number
        // can be moved backwards or set to null.
        this.currentNumber = currentNumber;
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

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getNumGenDesc() {
        return this.numGenDesc;
    }
    
    

    public void setNumGenDesc(String numGenDesc) {
        this.numGenDesc = numGenDesc;
    }

    public String getNumGenPrefix() {
        return this.numGenPrefix;
    }
    
    

    public void setNumGenPrefix(String numGenPrefix) {
        this.numGenPrefix = numGenPrefix;
    }

    public BigDecimal getNumPadding() {
        return this.numPadding;
    }
    
    

    public void setNumPadding(BigDecimal numPadding) {
        this.numPadding = numPadding;
    }

    public String getNumGenSuffix() {
        return this.numGenSuffix;
    }
    
    

    public void setNumGenSuffix(String numGenSuffix) {
        this.numGenSuffix = numGenSuffix;
    }

    public String getUsageType() {
        return this.usageType;
    }
    
    

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }
}
