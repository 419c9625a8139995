/*
 * Holds three string identifiers and defines equality and hashing over all three, so two instances
 * built separately with the same values compare equal and hash alike. The full constructor and the
 * setters fill the fields, and equals and hashCode read them through the getters. Because of this,
 * changing a field after the object is stored in a hash-based collection leaves it filed under its
 * old hash.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * InspOrderItemsId entity.
 */
public class InspOrderItemsId implements Serializable {

    // Fields

    private String inspOrderId;
    private String inspStepId;
    private String itemId;


    // Constructors

    /** default constructor */
    public InspOrderItemsId() {
    }

    /** full constructor */
    public InspOrderItemsId(String inspOrderId, String inspStepId, String itemId) {
        this.inspOrderId = inspOrderId;
        this.inspStepId = inspStepId;
        this.itemId = itemId;
    }


    // Property accessors

    public String getInspOrderId() {
        return this.inspOrderId;
    }

    public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }

    public String getInspStepId() {
        return this.inspStepId;
    }

    public void setInspStepId(String inspStepId) {
        this.inspStepId = inspStepId;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InspOrderItemsId)) {
            return false;
        }
        InspOrderItemsId castOther = (InspOrderItemsId) other;

        // Each field matches when both references are the same, which covers both being null, or
        // when both are non-null and String.equals agrees. A null against a non-null value never
        // matches.
        return ((this.getInspOrderId() == castOther.getInspOrderId()) || (this
                .getInspOrderId() != null
                && castOther.getInspOrderId() != null && this.getInspOrderId()
                .equals(castOther.getInspOrderId())))
                && ((this.getInspStepId() == castOther.getInspStepId()) || (this
                .getInspStepId() != null
                && castOther.getInspStepId() != null && this.getInspStepId()
                .equals(castOther.getInspStepId())))
                && ((this.getItemId() == castOther.getItemId()) || (this
                .getItemId() != null
                && castOther.getItemId() != null && this.getItemId().equals(
                castOther.getItemId())));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 37 times the running value plus that field's
        // hash, with a null field counting as 0. With all three fields null this gives 629, then
        // 23273, then 861101.
        int result = 17;

        result = 37
                * result
                + (getInspOrderId() == null ? 0 : this.getInspOrderId()
                .hashCode());
        result = 37
                * result
                + (getInspStepId() == null ? 0 : this.getInspStepId()
                .hashCode());
        result = 37 * result
                + (getItemId() == null ? 0 : this.getItemId().hashCode());
        return result;
    }

}
