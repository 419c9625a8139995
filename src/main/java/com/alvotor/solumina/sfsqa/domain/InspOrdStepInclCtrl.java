/*
 * Mutable bean for one per-step inclusion setting. It holds an InspOrdStepInclCtrlId composite key
 * naming item, supplier, plan and step, plus an ItemOwner link, an inclusion flag, two numeric
 * parameters and audit fields. The class defines no equals or hashCode of its own, so two
 * instances compare by identity. Keyed lookups go through the id object, whose equals and hashCode
 * compare all four key fields.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * This is an input data control table. The user can specify for each step if it is to be included in insp order creation
 * or not as well as any relevant parameters associated to a given step.
 */
public class InspOrdStepInclCtrl implements Serializable {

    private InspOrdStepInclCtrlId id;
    /**
     * Held separately from id, and nothing here keeps it in step with the item id inside the key.
     */
    private ItemOwner itemOwner;
    /**
     * Stored as given; neither this field nor inspOrderCount gets any range or sign check.
     */
    private BigDecimal cycleFrequency;
    private BigDecimal inspOrderCount;
    /**
     * This is boxed, so null, true and false are three distinct states. Unboxing null throws
     * NullPointerException.
     */
    private Boolean isIncluded;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public InspOrdStepInclCtrl() {
    }

    /**
     * Sets every field in one call.
     */
    public InspOrdStepInclCtrl(InspOrdStepInclCtrlId id, ItemOwner itemOwner, BigDecimal cycleFrequency,
            BigDecimal inspOrderCount, Boolean isIncluded, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.itemOwner = itemOwner;
        this.cycleFrequency = cycleFrequency;
        this.inspOrderCount = inspOrderCount;
        this.isIncluded = isIncluded;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public InspOrdStepInclCtrlId getId() {
        return this.id;
    }

    public void setId(InspOrdStepInclCtrlId id) {
        this.id = id;
    }

    public ItemOwner getItemOwner() {
        return itemOwner;
    }

    public void setItemOwner(ItemOwner itemOwner) {
        this.itemOwner = itemOwner;
    }

    public BigDecimal getCycleFrequency() {
        return this.cycleFrequency;
    }

    public void setCycleFrequency(BigDecimal cycleFrequency) {
        this.cycleFrequency = cycleFrequency;
    }

    public BigDecimal getInspOrderCount() {
        return this.inspOrderCount;
    }

    public void setInspOrderCount(BigDecimal inspOrderCount) {
        this.inspOrderCount = inspOrderCount;
    }

    public Boolean getIsIncluded() {
        return this.isIncluded;
    }

    public void setIsIncluded(Boolean isIncluded) {
        this.isIncluded = isIncluded;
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
