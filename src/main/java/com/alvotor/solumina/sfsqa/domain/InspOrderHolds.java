/*
 * Holds the data of one hold under an InspOrderHoldsId key: references to CaDesc, HoldTypeDef,
 * InspOrderInspSteps, InspOrderDesc, DiscItem and Owner objects; string fields such as status,
 * stop type and notes; scheduled, actual and creation dates; a BigDecimal short quantity; and a
 * raw Set, inspOrderHoldSerialses. The class declares no constructor, so it is built empty with
 * the implicit one and filled through setters. It has no equals or hashCode, so two instances
 * compare by identity and value comparison goes through the id.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfqa.domain.CaDesc;
import com.alvotor.solumina.sfqa.domain.DiscItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class InspOrderHolds implements Serializable {

    /**
     * Key of hold id and inspection order id. The inspOrderDesc reference is held separately, and
     * nothing here checks that it matches the order id in this key.
     */
    private InspOrderHoldsId id;
    /**
     * CaDesc and DiscItem come from the sfqa domain package, not this sfsqa one.
     */
    private CaDesc caDesc;
    private HoldTypeDef holdTypeDef;
    private InspOrderInspSteps inspOrderInspSteps;
    private InspOrderDesc inspOrderDesc;
    private DiscItem discItem;
    private Owner owner;
    private String supplierCode;
    private String holdRef1;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * itemId and inspItemId are two independent fields, and neither setter touches the other.
     */
    private String itemId;
    private String holdStatus;
    private String stopType;
    private Date schedEndDate;
    private Date actualEndDate;
    private Date dateCreated;
    private BigDecimal qtyShort;
    private String notes;
    private String relatedOrderId;
    private String inspItemId;
    private String requestLienReason;
    /**
     * Starts as an empty HashSet with initial capacity 0 rather than null, so a freshly built hold
     * can be iterated or added to at once. The raw type means the compiler does not check what
     * goes in.
     */
    private Set inspOrderHoldSerialses = new HashSet(0);

    public InspOrderHoldsId getId() {
        return this.id;
    }

    public void setId(InspOrderHoldsId id) {
        this.id = id;
    }

    public CaDesc getCaDesc() {
        return this.caDesc;
    }

    public void setCaDesc(CaDesc caDesc) {
        this.caDesc = caDesc;
    }

    public HoldTypeDef getHoldTypeDef() {
        return this.holdTypeDef;
    }

    public void setHoldTypeDef(HoldTypeDef holdTypeDef) {
        this.holdTypeDef = holdTypeDef;
    }

    public InspOrderInspSteps getInspOrderInspSteps() {
        return this.inspOrderInspSteps;
    }

    public void setInspOrderInspSteps(InspOrderInspSteps inspOrderInspSteps) {
        this.inspOrderInspSteps = inspOrderInspSteps;
    }

    public InspOrderDesc getInspOrderDesc() {
        return this.inspOrderDesc;
    }

    public void setInspOrderDesc(InspOrderDesc inspOrderDesc) {
        this.inspOrderDesc = inspOrderDesc;
    }

    public DiscItem getDiscItem() {
        return this.discItem;
    }

    public void setDiscItem(DiscItem discItem) {
        this.discItem = discItem;
    }

    public Owner getOwner() {
        return this.owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getHoldRef1() {
        return this.holdRef1;
    }

    public void setHoldRef1(String holdRef1) {
        this.holdRef1 = holdRef1;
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

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getHoldStatus() {
        return this.holdStatus;
    }

    public void setHoldStatus(String holdStatus) {
        this.holdStatus = holdStatus;
    }

    public String getStopType() {
        return this.stopType;
    }

    public void setStopType(String stopType) {
        this.stopType = stopType;
    }

    public Date getSchedEndDate() {
        return this.schedEndDate;
    }

    public void setSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }

    public Date getActualEndDate() {
        return this.actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public Date getDateCreated() {
        return this.dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public BigDecimal getQtyShort() {
        return this.qtyShort;
    }

    public void setQtyShort(BigDecimal qtyShort) {
        this.qtyShort = qtyShort;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getRelatedOrderId() {
        return this.relatedOrderId;
    }

    public void setRelatedOrderId(String relatedOrderId) {
        this.relatedOrderId = relatedOrderId;
    }

    public String getInspItemId() {
        return this.inspItemId;
    }

    public void setInspItemId(String inspItemId) {
        this.inspItemId = inspItemId;
    }

    public String getRequestLienReason() {
        return this.requestLienReason;
    }

    public void setRequestLienReason(String requestLienReason) {
        this.requestLienReason = requestLienReason;
    }

    /**
     * Returns the live set, not a copy, so adding or removing through it changes this hold's
     * collection directly. InspOrderHoldSerials objects keep their own inspOrderHolds reference,
     * and neither class updates the other side.
     */
    public Set getInspOrderHoldSerialses() {
        return this.inspOrderHoldSerialses;
    }

    /**
     * Replaces the whole set with the given reference, and null is accepted. After a null,
     * getInspOrderHoldSerialses returns null until a set is supplied again.
     */
    public void setInspOrderHoldSerialses(Set inspOrderHoldSerialses) {
        this.inspOrderHoldSerialses = inspOrderHoldSerialses;
    }

}
