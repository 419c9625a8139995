/*
 * Holds one lien record as a mutable, Serializable bean: four hist-prefixed fields (id, user, time
 * stamp, action) followed by the lien's own values. Where OrderLiens keeps AsWorkedItem and
 * OrderDesc as object references, this class stores plain strings instead: orderId plus partNo,
 * lotNo and serialNo. As a result an instance carries no links to other domain objects. Values
 * enter through the constructors or setters and leave unchanged through the getters, and nothing
 * is validated or computed.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderLiensHist implements Serializable {

    /**
     * BigDecimal rather than a primitive, so it can be null. Use compareTo to compare two values
     * when scale may differ, since 1.0 and 1.00 are not equals.
     */
    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    private String lienId;
    /**
     * partNo, lotNo and serialNo are plain strings kept beside lotId and serialId; none of these
     * five is derived from another inside this class.
     */
    private String partNo;
    private String lotNo;
    private String serialNo;
    private String lotId;
    private String serialId;
    private String inhLienId;
    /**
     * A plain order id string in place of the OrderDesc reference that OrderLiens holds.
     */
    private String orderId;
    private String lienStatus;
    private Date lienStartDate;
    private Date lienEndDate;
    /**
     * Boxed, so it can be null, true or false; unboxing a null throws NullPointerException.
     */
    private Boolean lienWoPersistAuthFlag;
    private String authorizationNotes;
    private String lienPersistUptoItemId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    /**
     * Every field starts null.
     */
    public OrderLiensHist() {
    }

    /**
     * Fills only the four hist fields; all lien values, including lienId and orderId, stay null
     * until set.
     */
    public OrderLiensHist(BigDecimal histId, String histUserid,
            Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Assigns all twenty-one fields in declaration order and stores each argument as given. Many
     * adjacent parameters are Strings, so two swapped arguments (for example lotNo and lotId)
     * still compile and are stored without any error.
     */
    public OrderLiensHist(BigDecimal histId, String histUserid,
            Date histTimeStamp, String histAction, String lienId,
            String partNo, String lotNo, String serialNo, String lotId,
            String serialId, String inhLienId, String orderId,
            String lienStatus, Date lienStartDate, Date lienEndDate,
            Boolean lienWoPersistAuthFlag, String authorizationNotes,
            String lienPersistUptoItemId, String updtUserid, Date timeStamp,
            String lastAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.lienId = lienId;
        this.partNo = partNo;
        this.lotNo = lotNo;
        this.serialNo = serialNo;
        this.lotId = lotId;
        this.serialId = serialId;
        this.inhLienId = inhLienId;
        this.orderId = orderId;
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

    public BigDecimal getHistId() {
        return this.histId;
    }

    /**
     * Stored as given; no uniqueness or sign check happens here.
     */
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

    /**
     * histTimeStamp and timeStamp are separate fields; setting one leaves the other unchanged.
     */
    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getLienId() {
        return this.lienId;
    }

    public void setLienId(String lienId) {
        this.lienId = lienId;
    }

    public String getPartNo() {
        return this.partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getLotNo() {
        return this.lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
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

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
