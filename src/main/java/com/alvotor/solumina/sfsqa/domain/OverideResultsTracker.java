/*
 * Holds one mutable, serializable record with no logic of its own. The record links a tracker id
 * to one InspOrderIsiiDcData and one InspOrderUnits object and carries a user id, time stamp,
 * last-action text, sample and occurrence numbers, an older value kept both as a String and as a
 * Clob, notes and a cert stamp number. Callers fill it through one of three constructors or the
 * setters and read it back through the getters. Each getter returns the stored reference as it is,
 * so callers share the same objects with this record.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

public class OverideResultsTracker implements Serializable {

     private String trackerId;
     private InspOrderIsiiDcData inspOrderIsiiDcData;
     private InspOrderUnits inspOrderUnits;
     private String updtUserid;
     /**
      * The Date is stored and returned by reference, so changing the object a caller passed in or
      * got back also changes this record's time stamp.
      */
     private Date timeStamp;
     private String lastAction;
     /**
      * BigDecimal.equals also compares scale, so 1 and 1.0 are unequal there while compareTo
      * returns 0 for them; use compareTo when matching sample or occurrence numbers.
      */
     private BigDecimal sampleNo;
     private BigDecimal occuranceNo;
     private String oldCdcValue;
     /**
      * Under JDBC a Clob is valid for the duration of the transaction in which it was created, so
      * read its text before that transaction ends if the text must outlive it.
      */
     private Clob oldCdcTextValue;
     private String notes;
     private String certStampNo;

    /**
     * Leaves every field null, so each value must come from a setter.
     */
    public OverideResultsTracker() {
    }

	
    /**
     * Sets the id, both linked objects, user id, time stamp, last action, sample and occurrence
     * numbers; oldCdcValue, oldCdcTextValue, notes and certStampNo stay null until their setters
     * run.
     */
    public OverideResultsTracker(String trackerId, InspOrderIsiiDcData inspOrderIsiiDcData, InspOrderUnits inspOrderUnits, String updtUserid, Date timeStamp, String lastAction, BigDecimal sampleNo, BigDecimal occuranceNo) {
        this.trackerId = trackerId;
        this.inspOrderIsiiDcData = inspOrderIsiiDcData;
        this.inspOrderUnits = inspOrderUnits;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.sampleNo = sampleNo;
        this.occuranceNo = occuranceNo;
    }
    /**
     * Assigns the same eight fields as the shorter constructor plus both forms of the older value
     * and the notes; certStampNo is still left null here.
     */
    public OverideResultsTracker(String trackerId, InspOrderIsiiDcData inspOrderIsiiDcData, InspOrderUnits inspOrderUnits, String updtUserid, Date timeStamp, String lastAction, BigDecimal sampleNo, BigDecimal occuranceNo, String oldCdcValue, Clob oldCdcTextValue, String notes) {
       this.trackerId = trackerId;
       this.inspOrderIsiiDcData = inspOrderIsiiDcData;
       this.inspOrderUnits = inspOrderUnits;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.sampleNo = sampleNo;
       this.occuranceNo = occuranceNo;
       this.oldCdcValue = oldCdcValue;
       this.oldCdcTextValue = oldCdcTextValue;
       this.notes = notes;
    }
   
    public String getTrackerId() {
        return this.trackerId;
    }
    
    public void setTrackerId(String trackerId) {
        this.trackerId = trackerId;
    }
    public InspOrderIsiiDcData getInspOrderIsiiDcData() {
        return this.inspOrderIsiiDcData;
    }
    
    public void setInspOrderIsiiDcData(InspOrderIsiiDcData inspOrderIsiiDcData) {
        this.inspOrderIsiiDcData = inspOrderIsiiDcData;
    }
    public InspOrderUnits getInspOrderUnits() {
        return this.inspOrderUnits;
    }
    
    public void setInspOrderUnits(InspOrderUnits inspOrderUnits) {
        this.inspOrderUnits = inspOrderUnits;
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
    public BigDecimal getSampleNo() {
        return this.sampleNo;
    }
    
    public void setSampleNo(BigDecimal sampleNo) {
        this.sampleNo = sampleNo;
    }
    public BigDecimal getOccuranceNo() {
        return this.occuranceNo;
    }
    
    public void setOccuranceNo(BigDecimal occuranceNo) {
        this.occuranceNo = occuranceNo;
    }
    public String getOldCdcValue() {
        return this.oldCdcValue;
    }
    
    public void setOldCdcValue(String oldCdcValue) {
        this.oldCdcValue = oldCdcValue;
    }
    public Clob getOldCdcTextValue() {
        return this.oldCdcTextValue;
    }
    
    public void setOldCdcTextValue(Clob oldCdcTextValue) {
        this.oldCdcTextValue = oldCdcTextValue;
    }
    public String getNotes() {
        return this.notes;
    }
    
    public void setNotes(String notes) {
        this.notes = notes;
    }
    public String getCertStampNo() {
        return this.certStampNo;
    }
    
    /**
     * certStampNo gets a value only through this setter, as neither argument-taking constructor
     * assigns it.
     */
    public void setCertStampNo(String certStampNo) {
        this.certStampNo = certStampNo;
    }



}
