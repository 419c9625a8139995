/*
 * Combines order id, operation number, operation key, step key and buyoff id into one key value
 * whose equals and hashCode cover all five fields. Matching keys therefore find each other in
 * hash-based collections. Every field is mutable through a setter, so a key must not be changed
 * while it is stored in a set or map.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class MfgOperBuyoffsId implements Serializable {
    private String orderId;
    private String operNo;
    /**
     * operKey and stepKey are BigDecimal, whose equals also compares scale. A key with operKey 10
     * is therefore not equal to one with 10.0, and their hash codes differ too.
     */
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String buyoffId;

    public MfgOperBuyoffsId() {
    }

    public MfgOperBuyoffsId(String orderId, String operNo, BigDecimal operKey, BigDecimal stepKey, String buyoffId) {
        this.orderId = orderId;
        this.operNo = operNo;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.buyoffId = buyoffId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOperNo() {
        return this.operNo;
    }

    public void setOperNo(String operNo) {
        this.operNo = operNo;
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

    public String getBuyoffId() {
        return this.buyoffId;
    }

    public void setBuyoffId(String buyoffId) {
        this.buyoffId = buyoffId;
    }

    /**
     * Each of the five fields must be equal or null on both sides; a null on one side against a
     * value on the other makes the whole result false.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof MfgOperBuyoffsId)) return false;
        MfgOperBuyoffsId castOther = (MfgOperBuyoffsId) other;

        return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
                && ((this.getOperNo() == castOther.getOperNo()) || (this.getOperNo() != null && castOther.getOperNo() != null && this.getOperNo().equals(castOther.getOperNo())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
                && ((this.getBuyoffId() == castOther.getBuyoffId()) || (this.getBuyoffId() != null && castOther.getBuyoffId() != null && this.getBuyoffId().equals(castOther.getBuyoffId())));
    }

    /**
     * Folds the fields in declaration order, multiplying by 37 before adding each one. With all
     * five null the running value goes 629, 23273, 861101, 31860737, 1178847269. With real hash
     * values the int arithmetic overflows and wraps silently.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result + (getOperNo() == null ? 0 : this.getOperNo().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
        result = 37 * result + (getBuyoffId() == null ? 0 : this.getBuyoffId().hashCode());
        return result;
    }
}
