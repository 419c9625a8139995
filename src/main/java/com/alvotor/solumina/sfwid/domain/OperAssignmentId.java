package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * OperAssignmentId contains the set of identifiers that uniquely identify the assignment of an operation step to a user.
 */
public class OperAssignmentId implements Serializable {

    /**
     * All four fields together form the identity; equals and hashCode read every one of them, so a
     * field added here must be added to both or equal ids will hash apart.
     */
    private String orderId;
    /**
     * BigDecimal.equals compares scale as well as value, so a key of 10 and a key of 10.0 make two
     * different ids even though they compare equal with compareTo.
     */
    private BigDecimal operKey;
    /**
     * Same scale rule as operKey: 5 and 5.00 give different ids and different hash codes.
     */
    private BigDecimal stepKey;
    private String assignedToUserid;

    /**
     * No Argument Constructor
     */
    public OperAssignmentId() {
    }

    /**
     * Full Argument Constructor
     * @param orderId                       Order's ID
     * @param operKey                       Operation's key
     * @param stepKey                       Step's key
     * @param assignedToUserid              User ID of the assignee
     */
    public OperAssignmentId(String orderId, BigDecimal operKey, BigDecimal stepKey,
            String assignedToUserid) {
        // Arguments are stored as given, with no null check; a null field still takes part in
        // equals and hashCode as "absent".
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.assignedToUserid = assignedToUserid;
    }

    /**
     * @return  the order ID
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * @param orderId  the new order ID
     */
    public void setOrderId(String orderId) {
        // Changing any field changes hashCode, so an id must not be mutated while it sits in a
        // HashSet or serves as a HashMap key, or lookups will miss it.
        this.orderId = orderId;
    }

    /**
     * @return  the operation key
     */
    public BigDecimal getOperKey() {
        return this.operKey;
    }

    /**
     * @param operKey  the new operation key
     */
    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }

    /**
     * @return  the step key
     */
    public BigDecimal getStepKey() {
        return this.stepKey;
    }

    /**
     * @param stepKey  the new step key
     */
    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
    }

    /**
     * @return  the assignee's user ID
     */
    public String getAssignedToUserid() {
        return this.assignedToUserid;
    }

    /**
     * @param assignedToUserid  the new assignee's user ID
     */
    public void setAssignedToUserid(String assignedToUserid) {
        this.assignedToUserid = assignedToUserid;
    }

    /**
     * Returns a hash code for this id.
     */
    @Override
    public int hashCode() {
        // Classic 17/37 mixing: each field's hash is folded in after multiplying the running total
        // by 37, so the same values in a different field order give a different result. With all
        // fields null the result is 17*37^4 = 31,888,577.
        int result = 17;

        // A null field contributes 0 instead of throwing, which matches equals treating two nulls
        // as equal.
        result = 37 * result + (this.getOrderId() == null ? 0 : this.getOrderId().hashCode());
        // BigDecimal.hashCode depends on scale, keeping this consistent with the scale-sensitive
        // equals below.
        result = 37 * result + (this.getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (this.getStepKey() == null ? 0 : this.getStepKey().hashCode());
        // Integer overflow here wraps silently, which is harmless for a hash code.
        result = 37 * result + (this.getAssignedToUserid() == null ? 0 : this.getAssignedToUserid().hashCode());

        return result;
    }

    /**
     * Determines if a second object represents the same identifier as this one.
     */
    @Override
    public boolean equals(Object other) {
        // A shortcut for the same reference; the field-by-field check below would also return
        // true.
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // instanceof also accepts subclasses, so a subclass instance with the same four fields
        // compares equal to this id.
        if (!(other instanceof OperAssignmentId)) {
            return false;
        }

        OperAssignmentId castOther = (OperAssignmentId) other;

        // Each field matches when both are the same reference, including both null, or both
        // non-null and equal; a null on one side only makes the ids unequal. String ids compare
        // case-sensitively.
        return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals(
                castOther.getOrderId())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(
                        castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this.getStepKey().equals(
                        castOther.getStepKey())))
                && ((this.getAssignedToUserid() == castOther.getAssignedToUserid()) || (this.getAssignedToUserid() != null
                        && castOther.getAssignedToUserid() != null && this.getAssignedToUserid().equals(castOther.getAssignedToUserid())));
    }
}
