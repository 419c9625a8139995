/*
 * Holds the two-part key of an order subject, orderId and subjectNo, with value-based equality and
 * a hash code that matches it.
 */
package com.alvotor.solumina.sfor.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SfwidOrderSubjectId implements Serializable {

    private String orderId;
    private BigDecimal subjectNo;

    public SfwidOrderSubjectId() {
    }

    public SfwidOrderSubjectId(String orderId, BigDecimal subjectNo) {
        this.orderId = orderId;
        this.subjectNo = subjectNo;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getSubjectNo() {
        return this.subjectNo;
    }

    public void setSubjectNo(BigDecimal subjectNo) {
        this.subjectNo = subjectNo;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof SfwidOrderSubjectId)) {
            return false;
        }
        SfwidOrderSubjectId castOther = (SfwidOrderSubjectId) other;

        // Each part matches when both are null, or when both are non-null and equal.
        // BigDecimal.equals also compares scale, so a subjectNo of 1 and one of 1.0 make different
        // keys.
        return ((this.getOrderId() == castOther.getOrderId())
                || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
                && ((this.getSubjectNo() == castOther.getSubjectNo())
                || (this.getSubjectNo() != null && castOther.getSubjectNo() != null && this.getSubjectNo().equals(castOther.getSubjectNo())));
    }

    /**
     * Starts at 17 and folds in each part times 37, with a null part adding 0. With both parts
     * null the result is 37 * (37 * 17) = 23273. A setter that changes either part changes this
     * value, so a key must not be altered while it sits in a hashed collection.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result + (getSubjectNo() == null ? 0 : this.getSubjectNo().hashCode());
        return result;
    }
}
