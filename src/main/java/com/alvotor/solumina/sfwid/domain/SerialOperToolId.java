/*
 * Serves as a composite key made of six values: order, operation key, step key, lot, serial and
 * assigned tool id. Two keys are equal when every one of these fields matches, with null matching
 * only null. hashCode mixes the same six fields in the same order, which keeps it consistent with
 * equals for use in hash maps and sets. Serializable, with setters, so a key can change after it
 * is stored; changing one while it sits in a hash-based collection would leave it under its old
 * hash.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SerialOperToolId implements Serializable {

    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String lotId;
    private String serialId;
    private String asgndToolId;

    public SerialOperToolId() {
    }

    public SerialOperToolId(String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId, String asgndToolId) {
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.lotId = lotId;
        this.serialId = serialId;
        this.asgndToolId = asgndToolId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getOperKey() {
        return this.operKey;
    }

    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey() {
        return this.stepKey;
    }

    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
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

    public String getAsgndToolId() {
        return this.asgndToolId;
    }

    public void setAsgndToolId(String asgndToolId) {
        this.asgndToolId = asgndToolId;
    }

    /**
     * The instanceof test also accepts subclasses. Each field check passes when both values are
     * the same reference (this includes both being null), or when both are non-null and equal, so
     * a null value never equals a non-null one.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof SerialOperToolId))
            return false;
        SerialOperToolId castOther = (SerialOperToolId) other;

        // BigDecimal.equals compares scale as well as value, so an operKey of 1 and one of 1.0
        // make two keys unequal. Callers must use the same scale for the same key.
        return ((this.getOrderId() == castOther.getOrderId())
                || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this
                        .getOperKey().equals(castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this
                        .getStepKey().equals(castOther.getStepKey())))
                && ((this.getLotId() == castOther.getLotId()) || (this.getLotId() != null && castOther.getLotId() != null && this.getLotId().equals(
                        castOther.getLotId())))
                && ((this.getSerialId() == castOther.getSerialId()) || (this.getSerialId() != null && castOther.getSerialId() != null && this
                        .getSerialId().equals(castOther.getSerialId())))
                && ((this.getAsgndToolId() == castOther.getAsgndToolId()) || (this.getAsgndToolId() != null && castOther.getAsgndToolId() != null && this
                        .getAsgndToolId().equals(castOther.getAsgndToolId())));
    }

    /**
     * Starts at 17 and, for each field in equals order, multiplies by 37 and adds the field's
     * hash. int overflow wraps, which is harmless for a hash code.
     */
    public int hashCode() {
        int result = 17;

        // A null field adds 0, matching equals, where two nulls count as equal, so equal keys
        // always give the same hash.
        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
        result = 37 * result + (getLotId() == null ? 0 : this.getLotId().hashCode());
        result = 37 * result + (getSerialId() == null ? 0 : this.getSerialId().hashCode());
        result = 37 * result + (getAsgndToolId() == null ? 0 : this.getAsgndToolId().hashCode());
        return result;
    }

}
