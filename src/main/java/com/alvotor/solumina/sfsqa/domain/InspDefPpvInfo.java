/*
 * Mutable record holding the PPV requirement and quantity counts for one location of a technique
 * definition revision, identified by an InspDefPpvInfoId composite key. A flag, a quantity and a
 * type describe the requirement. Separate quantities named pending, in-process and complete sit
 * alongside the date of the last completion and audit fields for the last update. The class
 * defines no equals or hashCode of its own, so two instances compare by reference, and identity by
 * value lives in the key object.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * InspDefPpvInfo table defining a device within a location that needs a PPV performed
 */
public class InspDefPpvInfo implements Serializable {

    /**
     * The composite key carries all identifying data, so two records can be told apart by value
     * only through it.
     */
    private InspDefPpvInfoId id;
    /**
     * Boolean wrapper rather than a primitive, so null is possible and distinct from false;
     * callers that unbox it must check for null first.
     */
    private Boolean ppvReqFlag;
    /**
     * The quantities are BigDecimal and may be null. Nothing in this class ties them to each
     * other, so pending, in-process and complete need not add up to ppvQty.
     */
    private BigDecimal ppvQty;
    private String ppvType;
    private BigDecimal ppvPendingQty;
    private BigDecimal ppvInprocessQty;
    private BigDecimal ppvCompleteQty;
    /**
     * Only the longer constructor sets this date; the shorter one and the no-argument constructor
     * leave it null.
     */
    private Date lastPpvCompleteDate;
    /**
     * updtUserid, timeStamp and lastAction are filled by both full constructors and otherwise
     * change only through their setters.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public InspDefPpvInfo() {
    }

    /**
     * Takes the same arguments as the longer constructor except lastPpvCompleteDate, which stays
     * null.
     */
    public InspDefPpvInfo(InspDefPpvInfoId id, Boolean ppvReqFlag, BigDecimal ppvQty, String ppvType,
                          BigDecimal ppvPendingQty, BigDecimal ppvInprocessQty,
                          BigDecimal ppvCompleteQty,
                          String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.ppvReqFlag = ppvReqFlag;
        this.ppvQty = ppvQty;
        this.ppvType = ppvType;
        this.ppvPendingQty = ppvPendingQty;
        this.ppvInprocessQty = ppvInprocessQty;
        this.ppvCompleteQty = ppvCompleteQty;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public InspDefPpvInfo(InspDefPpvInfoId id, Boolean ppvReqFlag, BigDecimal ppvQty, String ppvType,
                          BigDecimal ppvPendingQty, BigDecimal ppvInprocessQty,
                          BigDecimal ppvCompleteQty,
                          Date lastPpvCompleteDate, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.ppvReqFlag = ppvReqFlag;
        this.ppvQty = ppvQty;
        this.ppvType = ppvType;
        this.ppvPendingQty = ppvPendingQty;
        this.ppvInprocessQty = ppvInprocessQty;
        this.ppvCompleteQty = ppvCompleteQty;
        this.lastPpvCompleteDate = lastPpvCompleteDate;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public InspDefPpvInfoId getId() {
        return this.id;
    }

    public void setId(InspDefPpvInfoId id) {
        this.id = id;
    }

    public Boolean getPpvReqFlag() {
        return this.ppvReqFlag;
    }

    public void setPpvReqFlag(Boolean ppvReqFlag) {
        this.ppvReqFlag = ppvReqFlag;
    }

    public BigDecimal getPpvQty() {
        return this.ppvQty;
    }

    public void setPpvQty(BigDecimal ppvQty) {
        this.ppvQty = ppvQty;
    }

    public String getPpvType() {
        return this.ppvType;
    }

    public void setPpvType(String ppvType) {
        this.ppvType = ppvType;
    }

    public BigDecimal getPpvPendingQty() {
        return this.ppvPendingQty;
    }

    public void setPpvPendingQty(BigDecimal ppvPendingQty) {
        this.ppvPendingQty = ppvPendingQty;
    }

    public BigDecimal getPpvInprocessQty() {
        return this.ppvInprocessQty;
    }

    public void setPpvInprocessQty(BigDecimal ppvInprocessQty) {
        this.ppvInprocessQty = ppvInprocessQty;
    }

    public BigDecimal getPpvCompleteQty() {
        return this.ppvCompleteQty;
    }

    public void setPpvCompleteQty(BigDecimal ppvCompleteQty) {
        this.ppvCompleteQty = ppvCompleteQty;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this record;
     * timeStamp behaves the same way.
     */
    public Date getLastPpvCompleteDate() {
        return this.lastPpvCompleteDate;
    }

    public void setLastPpvCompleteDate(Date lastPpvCompleteDate) {
        this.lastPpvCompleteDate = lastPpvCompleteDate;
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
