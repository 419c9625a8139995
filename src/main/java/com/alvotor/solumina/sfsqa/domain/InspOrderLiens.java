/*
 * Carries one lien's data as plain mutable fields: ids for the lien and the order, part, serial
 * and lot numbers, a status, start and end dates, a Boolean flag, notes, an item id, and the user,
 * time stamp and last action of the latest update. Callers fill it through either constructor or
 * the setters and read it back through the getters. No value is validated or derived. It defines
 * no equals or hashCode, so two instances holding the same values are still distinct objects to
 * collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * InspOrderLiens entity.
 */
public class InspOrderLiens implements Serializable {

    // Fields

    private String lienId;
    private String inspOrderId;
    private String partNo;
    private String serialNo;
    private String lotNo;
    private String lienStatus;
    /**
     * Date is mutable, and the constructors and setters store the caller's reference as is.
     * Changing that Date afterwards therefore also changes the value held here; the same holds for
     * the other Date fields.
     */
    private Date lienStartDate;
    private Date lienEndDate;
    /**
     * Boxed, so it can hold null as well as true or false. A caller that unboxes it into a boolean
     * gets a NullPointerException when it is null, as it is after the minimal constructor.
     */
    private Boolean lienWoPersistAuthFlag;
    private String authorizationNotes;
    private String lienPersistUptoItemId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    // Constructors

    /** default constructor */
    public InspOrderLiens() {
    }

    /** minimal constructor */
    public InspOrderLiens(String lienId, String inspOrderId, String partNo,
                          String serialNo, String lotNo, String lienStatus,
                          Date lienStartDate, String updtUserid, Date timeStamp,
                          String lastAction) {
        // Sets ten of the fourteen fields. lienEndDate, lienWoPersistAuthFlag, authorizationNotes
        // and lienPersistUptoItemId stay null until their setters run.
        this.lienId = lienId;
        this.inspOrderId = inspOrderId;
        this.partNo = partNo;
        this.serialNo = serialNo;
        this.lotNo = lotNo;
        this.lienStatus = lienStatus;
        this.lienStartDate = lienStartDate;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /** full constructor */
    public InspOrderLiens(String lienId, String inspOrderId, String partNo,
                          String serialNo, String lotNo, String lienStatus,
                          Date lienStartDate, Date lienEndDate,
                          Boolean lienWoPersistAuthFlag,
                          String authorizationNotes,
                          String lienPersistUptoItemId, String updtUserid,
                          Date timeStamp, String lastAction) {
        // Takes every field in declaration order. Arguments of the same type, such as the two
        // dates or the many strings, can be swapped without a compile error, so check the order at
        // each call.
        this.lienId = lienId;
        this.inspOrderId = inspOrderId;
        this.partNo = partNo;
        this.serialNo = serialNo;
        this.lotNo = lotNo;
        this.lienStatus = lienStatus;
        this.lienStartDate = lienStartDate;
        this.lienEndDate = lienEndDate;
        this.lienWoPersistAuthFlag = lienWoPersistAuthFlag;
        this.authorizationNotes = authorizationNotes;
        this.lienPersistUptoItemId = lienPersistUptoItemId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    // Property accessors

    public String getLienId() {
        return this.lienId;
    }

    public void setLienId(String lienId) {
        this.lienId = lienId;
    }

    public String getInspOrderId() {
        return this.inspOrderId;
    }

    public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }

    public String getPartNo() {
        return this.partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getLotNo() {
        return this.lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getLienStatus() {
        return this.lienStatus;
    }

    public void setLienStatus(String lienStatus) {
        this.lienStatus = lienStatus;
    }

    public Date getLienStartDate() {
        return this.lienStartDate;
    }

    public void setLienStartDate(Date lienStartDate) {
        this.lienStartDate = lienStartDate;
    }

    public Date getLienEndDate() {
        return this.lienEndDate;
    }

    public void setLienEndDate(Date lienEndDate) {
        // Nothing compares this with lienStartDate, so an end date earlier than the start is
        // stored as given.
        this.lienEndDate = lienEndDate;
    }

    public Boolean getLienWoPersistAuthFlag() {
        return this.lienWoPersistAuthFlag;
    }

    public void setLienWoPersistAuthFlag(Boolean lienWoPersistAuthFlag) {
        this.lienWoPersistAuthFlag = lienWoPersistAuthFlag;
    }

    public String getAuthorizationNotes() {
        return this.authorizationNotes;
    }

    public void setAuthorizationNotes(String authorizationNotes) {
        this.authorizationNotes = authorizationNotes;
    }

    public String getLienPersistUptoItemId() {
        return this.lienPersistUptoItemId;
    }

    public void setLienPersistUptoItemId(String lienPersistUptoItemId) {
        this.lienPersistUptoItemId = lienPersistUptoItemId;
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
