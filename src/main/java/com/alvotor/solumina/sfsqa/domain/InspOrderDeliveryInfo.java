/*
 * Holds delivery data for an InspOrderDeliveryInfoId key: purchase order id and line item,
 * delivery number, scheduled, actual and receipt dates, an actual quantity, an all-units-obsolete
 * flag, and user id, time stamp and last-action fields. The class has no equals or hashCode of its
 * own, so instances compare by identity. Value comparison goes through the id, whose equals covers
 * the inspection order id and location id pair.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InspOrderDeliveryInfo implements Serializable {

    /**
     * Composite key. Compare two deliveries through this object's equals, since the outer class
     * keeps Object's identity equality.
     */
    private InspOrderDeliveryInfoId id;
    private String poId;
    private String poLineItem;
    private String deliveryNo;
    private Date scheduleDeliveryDate;
    private Date actualDeliveryDate;
    /**
     * BigDecimal keeps decimal quantities exact, and null means no quantity has been set.
     */
    private BigDecimal actualQty;
    /**
     * A Boolean wrapper, so it can be true, false or null. Unboxing a null into a boolean throws
     * NullPointerException.
     */
    private Boolean allUnitsObsoleteFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Date receiptDate;

    /**
     * Leaves every field null, including id, for filling through the setters.
     */
    public InspOrderDeliveryInfo() {
    }

    /**
     * Stores each argument as given, with no null or range checks. The Date and id objects passed
     * in stay shared with the caller, so later changes to them show through this object.
     */
    public InspOrderDeliveryInfo(InspOrderDeliveryInfoId id, String poId,
            String poLineItem, String deliveryNo, Date scheduleDeliveryDate,
            Date actualDeliveryDate, BigDecimal actualQty,
            Boolean allUnitsObsoleteFlag, String updtUserid, Date timeStamp,
            String lastAction, Date receiptDate) {
        this.id = id;
        this.poId = poId;
        this.poLineItem = poLineItem;
        this.deliveryNo = deliveryNo;
        this.scheduleDeliveryDate = scheduleDeliveryDate;
        this.actualDeliveryDate = actualDeliveryDate;
        this.actualQty = actualQty;
        this.allUnitsObsoleteFlag = allUnitsObsoleteFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.receiptDate = receiptDate;
    }

    public InspOrderDeliveryInfoId getId() {
        return this.id;
    }

    public void setId(InspOrderDeliveryInfoId id) {
        this.id = id;
    }

    public String getPoId() {
        return this.poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getPoLineItem() {
        return this.poLineItem;
    }

    public void setPoLineItem(String poLineItem) {
        this.poLineItem = poLineItem;
    }

    public String getDeliveryNo() {
        return this.deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public Date getScheduleDeliveryDate() {
        return this.scheduleDeliveryDate;
    }

    public void setScheduleDeliveryDate(Date scheduleDeliveryDate) {
        this.scheduleDeliveryDate = scheduleDeliveryDate;
    }

    public Date getActualDeliveryDate() {
        return this.actualDeliveryDate;
    }

    public void setActualDeliveryDate(Date actualDeliveryDate) {
        this.actualDeliveryDate = actualDeliveryDate;
    }

    public BigDecimal getActualQty() {
        return this.actualQty;
    }

    public void setActualQty(BigDecimal actualQty) {
        this.actualQty = actualQty;
    }

    public Boolean getAllUnitsObsoleteFlag() {
        return this.allUnitsObsoleteFlag;
    }

    public void setAllUnitsObsoleteFlag(Boolean allUnitsObsoleteFlag) {
        this.allUnitsObsoleteFlag = allUnitsObsoleteFlag;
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

    public Date getReceiptDate() {
        return this.receiptDate;
    }

    public void setReceiptDate(Date receiptDate) {
        this.receiptDate = receiptDate;
    }

}
