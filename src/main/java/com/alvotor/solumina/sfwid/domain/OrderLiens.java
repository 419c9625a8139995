/*
 * Holds one lien as a mutable, Serializable bean whose values come in through one of two
 * constructors or the setters and come back unchanged through the getters. The order and the item
 * are kept as object references (OrderDesc and AsWorkedItem) rather than id strings. Default Java
 * serialization writes these referenced objects too, so they must themselves be serializable. No
 * method validates or derives anything: each getter returns exactly the value last stored.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

public class OrderLiens implements Serializable {

    private String lienId;
    /**
     * A live reference, not an id; it is null after the no-arg constructor until set.
     */
    private AsWorkedItem asWorkedItem;
    private OrderDesc orderDesc;
    private String lotId;
    private String serialId;
    private String inhLienId;
    private String lienStatus;
    private Date lienStartDate;
    private Date lienEndDate;
    /**
     * Boxed Boolean, so it has three states: null when never set (no-arg or five-argument
     * constructor), true or false; unboxing a null into a boolean throws NullPointerException.
     */
    private Boolean lienWoPersistAuthFlag;
    private String authorizationNotes;
    private String lienPersistUptoItemId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public OrderLiens() {
    }

    /**
     * Sets only the id, the AsWorkedItem and the three audit fields (updtUserid, timeStamp,
     * lastAction). The order, lot and serial ids, status, dates, flag, notes and
     * lienPersistUptoItemId stay null until set.
     */
    public OrderLiens(String lienId, AsWorkedItem asWorkedItem,
            String updtUserid, Date timeStamp, String lastAction) {
        this.lienId = lienId;
        this.asWorkedItem = asWorkedItem;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Assigns all fifteen fields in declaration order and stores each argument as given, with no
     * null or range check.
     */
    public OrderLiens(String lienId, AsWorkedItem asWorkedItem,
            OrderDesc orderDesc, String lotId, String serialId,
            String inhLienId, String lienStatus, Date lienStartDate,
            Date lienEndDate, Boolean lienWoPersistAuthFlag,
            String authorizationNotes, String lienPersistUptoItemId,
            String updtUserid, Date timeStamp, String lastAction) {
        this.lienId = lienId;
        this.asWorkedItem = asWorkedItem;
        this.orderDesc = orderDesc;
        this.lotId = lotId;
        this.serialId = serialId;
        this.inhLienId = inhLienId;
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

    public String getLienId() {
        return this.lienId;
    }

    public void setLienId(String lienId) {
        this.lienId = lienId;
    }

    public AsWorkedItem getAsWorkedItem() {
        return this.asWorkedItem;
    }

    public void setAsWorkedItem(AsWorkedItem asWorkedItem) {
        this.asWorkedItem = asWorkedItem;
    }

    public OrderDesc getOrderDesc() {
        return this.orderDesc;
    }

    public void setOrderDesc(OrderDesc orderDesc) {
        this.orderDesc = orderDesc;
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

    public String getInhLienId() {
        return this.inhLienId;
    }

    public void setInhLienId(String inhLienId) {
        this.inhLienId = inhLienId;
    }

    public String getLienStatus() {
        return this.lienStatus;
    }

    public void setLienStatus(String lienStatus) {
        this.lienStatus = lienStatus;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through the returned reference
     * changes this object's value too.
     */
    public Date getLienStartDate() {
        return this.lienStartDate;
    }

    public void setLienStartDate(Date lienStartDate) {
        this.lienStartDate = lienStartDate;
    }

    public Date getLienEndDate() {
        return this.lienEndDate;
    }

    /**
     * Nothing here ties the end date to the start date; an end before the start is kept as given.
     */
    public void setLienEndDate(Date lienEndDate) {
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
