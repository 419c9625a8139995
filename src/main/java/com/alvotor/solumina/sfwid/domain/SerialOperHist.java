/*
 * Holds 28 independent values: five hist fields (histId, histUserid, histTimeStamp, histAction,
 * histAltId), then orderId, operKey, stepKey, lotId and serialId, then a set of status, date,
 * numeric and flag values. Each has a getter and setter pair. No value is computed or validated:
 * every setter stores its argument as given, nulls included, and every getter returns the stored
 * reference. No equals or hashCode is defined, so two instances holding the same values are
 * distinct objects to any collection. Of the three ways to build one, only the empty constructor
 * followed by setters can fill every field.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SerialOperHist  implements Serializable {


     /**
      * Nothing here generates histId; the caller must supply it through the constructor or
      * setHistId.
      */
     private BigDecimal histId;
     private String histUserid;
     /**
      * Kept apart from timeStamp further down; the two Date fields are set independently and
      * nothing here relates them.
      */
     private Date histTimeStamp;
     private String histAction;
     private String histAltId;
     private String orderId;
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private String lotId;
     private String serialId;
     private String serialOperStatus;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * Boolean wrapper, so it may be null as well as true or false, and unboxing a null value into
      * a boolean throws NullPointerException.
      */
     private Boolean movePendingFlag;
     private String statusChgNotes;
     private Date revisedStartDate;
     private Date revisedEndDate;
     /**
      * actualStartDate and actualEndDate are not checked against each other, so an end date
      * earlier than the start date is accepted as is.
      */
     private Date actualStartDate;
     private Date actualEndDate;
     private String serialOperHoldStatus;
     private Date actualInQueueDate;
     private String statusChgReason;
     /**
      * operIteration, operExeCount and operUrc take any BigDecimal; there is no range check, so a
      * negative or fractional value is stored as passed.
      */
     private BigDecimal operIteration;
     private BigDecimal operExeCount;
     private BigDecimal operUrc;
     /**
      * serialOperDocStatus and userOiUnitCountedFlag are in neither constructor that takes
      * arguments, so they stay null unless their setters are called.
      */
     private String serialOperDocStatus;
     private Boolean userOiUnitCountedFlag;

    public SerialOperHist() {
    }

	
    /**
     * Sets only histId, histUserid, histTimeStamp and histAction; the other 24 fields stay null.
     */
    public SerialOperHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }
    /**
     * Assigns 26 of the 28 fields in declaration order. Many neighbours share a type;
     * revisedStartDate, revisedEndDate, actualStartDate and actualEndDate, for example, are four
     * Dates in a row. Swapped arguments still compile, so their order must be matched by hand.
     */
    public SerialOperHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String histAltId, String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId, String serialOperStatus, String updtUserid, Date timeStamp, String lastAction, Boolean movePendingFlag, String statusChgNotes, Date revisedStartDate, Date revisedEndDate, Date actualStartDate, Date actualEndDate, String serialOperHoldStatus, Date actualInQueueDate, String statusChgReason, BigDecimal operIteration, BigDecimal operExeCount, BigDecimal operUrc) {
       this.histId = histId;
       this.histUserid = histUserid;
       this.histTimeStamp = histTimeStamp;
       this.histAction = histAction;
       this.histAltId = histAltId;
       this.orderId = orderId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.lotId = lotId;
       this.serialId = serialId;
       this.serialOperStatus = serialOperStatus;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.movePendingFlag = movePendingFlag;
       this.statusChgNotes = statusChgNotes;
       this.revisedStartDate = revisedStartDate;
       this.revisedEndDate = revisedEndDate;
       this.actualStartDate = actualStartDate;
       this.actualEndDate = actualEndDate;
       this.serialOperHoldStatus = serialOperHoldStatus;
       this.actualInQueueDate = actualInQueueDate;
       this.statusChgReason = statusChgReason;
       this.operIteration = operIteration;
       this.operExeCount = operExeCount;
       this.operUrc = operUrc;
    }
   
    public BigDecimal getHistId() {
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
    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this object's
     * histTimeStamp.
     */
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
    public String getHistAltId() {
        return this.histAltId;
    }
    
    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }
    public String getOrderId() {
        return this.orderId;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public BigDecimal getOperKey() {
        return this.operKey;
    }
    
    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }
    public BigDecimal getStepKey() {
        return this.stepKey;
    }
    
    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
    }
    public String getLotId() {
        return this.lotId;
    }
    
    public void setLotId(String lotId) {
        this.lotId = lotId;
    }
    public String getSerialId() {
        return this.serialId;
    }
    
    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
    public String getSerialOperStatus() {
        return this.serialOperStatus;
    }
    
    public void setSerialOperStatus(String serialOperStatus) {
        this.serialOperStatus = serialOperStatus;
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
    public Boolean getMovePendingFlag() {
        return this.movePendingFlag;
    }
    
    public void setMovePendingFlag(Boolean movePendingFlag) {
        this.movePendingFlag = movePendingFlag;
    }
    public String getStatusChgNotes() {
        return this.statusChgNotes;
    }
    
    public void setStatusChgNotes(String statusChgNotes) {
        this.statusChgNotes = statusChgNotes;
    }
    public Date getRevisedStartDate() {
        return this.revisedStartDate;
    }
    
    public void setRevisedStartDate(Date revisedStartDate) {
        this.revisedStartDate = revisedStartDate;
    }
    public Date getRevisedEndDate() {
        return this.revisedEndDate;
    }
    
    public void setRevisedEndDate(Date revisedEndDate) {
        this.revisedEndDate = revisedEndDate;
    }
    public Date getActualStartDate() {
        return this.actualStartDate;
    }
    
    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }
    public Date getActualEndDate() {
        return this.actualEndDate;
    }
    
    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }
    public String getSerialOperHoldStatus() {
        return this.serialOperHoldStatus;
    }
    
    public void setSerialOperHoldStatus(String serialOperHoldStatus) {
        this.serialOperHoldStatus = serialOperHoldStatus;
    }
    public Date getActualInQueueDate() {
        return this.actualInQueueDate;
    }
    
    public void setActualInQueueDate(Date actualInQueueDate) {
        this.actualInQueueDate = actualInQueueDate;
    }
    public String getStatusChgReason() {
        return this.statusChgReason;
    }
    
    public void setStatusChgReason(String statusChgReason) {
        this.statusChgReason = statusChgReason;
    }
    public BigDecimal getOperIteration() {
        return this.operIteration;
    }
    
    public void setOperIteration(BigDecimal operIteration) {
        this.operIteration = operIteration;
    }
    public BigDecimal getOperExeCount() {
        return this.operExeCount;
    }
    
    public void setOperExeCount(BigDecimal operExeCount) {
        this.operExeCount = operExeCount;
    }
    public BigDecimal getOperUrc() {
        return this.operUrc;
    }
    
    public void setOperUrc(BigDecimal operUrc) {
        this.operUrc = operUrc;
    }

    /**
     * Plain accessor pair for a field that neither constructor sets; like the others it stores and
     * returns the reference with no copy or check.
     */
    public String getSerialOperDocStatus () {
        return serialOperDocStatus;
    }

    public void setSerialOperDocStatus (String serialOperDocStatus) {
        this.serialOperDocStatus = serialOperDocStatus;
    }

    public Boolean getUserOiUnitCountedFlag () {
        return userOiUnitCountedFlag;
    }

    public void setUserOiUnitCountedFlag (Boolean userOiUnitCountedFlag) {
        this.userOiUnitCountedFlag = userOiUnitCountedFlag;
    }
}
