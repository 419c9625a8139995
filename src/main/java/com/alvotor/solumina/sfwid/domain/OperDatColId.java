/*
 * Holds a four-part key of orderId, operKey, stepKey and datColId, with value equality and hashing
 * defined over exactly those four fields. Two separately built instances with equal parts
 * therefore compare equal and hash alike. The setters change key fields in place, so changing an
 * instance already held in a HashSet or HashMap can leave it unfindable.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperDatColId implements Serializable
{

    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String datColId;

    public OperDatColId()
    {
    }

    public OperDatColId(final String orderId,
            final BigDecimal operKey,
            final BigDecimal stepKey,
            final String datColId)
    {
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.datColId = datColId;
    }

    public String getOrderId()
    {
        return this.orderId;
    }

    public void setOrderId(final String orderId)
    {
        this.orderId = orderId;
    }

    public BigDecimal getOperKey()
    {
        return this.operKey;
    }

    public void setOperKey(final BigDecimal operKey)
    {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey()
    {
        return this.stepKey;
    }

    public void setStepKey(final BigDecimal stepKey)
    {
        this.stepKey = stepKey;
    }

    public String getDatColId()
    {
        return this.datColId;
    }

    public void setDatColId(final String datColId)
    {
        this.datColId = datColId;
    }

    /**
     * Each part matches when both sides hold the same reference, including both null, or both are
     * non-null and equal. A null on only one side fails. BigDecimal.equals compares scale, so
     * operKey 1.0 and 1.00 are not equal.
     */
    @Override
    public boolean equals(final Object other)
    {
        if (this == other)
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof OperDatColId))
            return false;
        final OperDatColId castOther = (OperDatColId) other;

        return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null
                && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null
                        && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null
                        && castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
                && ((this.getDatColId() == castOther.getDatColId()) || (this.getDatColId() != null
                        && castOther.getDatColId() != null && this.getDatColId().equals(castOther.getDatColId())));
    }

    @Override
    public int hashCode()
    {
        // Starts at 17 and, for each field in the order compared by equals, multiplies by 37 and
        // adds that field's hash, with null adding 0. With all four fields null the result is 17 ×
        // 37⁴ = 31860737. Equal instances always produce equal hashes.
        int result = 17;

        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
        result = 37 * result + (getDatColId() == null ? 0 : this.getDatColId().hashCode());
        return result;
    }

}
