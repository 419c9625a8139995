/*
 * Forms a composite key from a Boolean oocCauseFlag and a BigDecimal oocReasonNum. equals and
 * hashCode are value-based and read the same two fields, so instances holding equal parts match
 * each other as map or set keys.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * OocReasonDefId consists of the oocCauseFlag and oocReasonNum that identify
 * an out of control (ooc) reason.
 */
public class OocReasonDefId implements Serializable {

    /**
     * Both parts are wrappers and may be null; equals and hashCode treat null as a value that
     * matches only null.
     */
    private Boolean    oocCauseFlag;
    private BigDecimal oocReasonNum;

    public OocReasonDefId()
    {
    }

    public OocReasonDefId(Boolean oocCauseFlag, BigDecimal oocReasonNum) {
        this.oocCauseFlag = oocCauseFlag;
        this.oocReasonNum = oocReasonNum;
    }

    public Boolean getOocCauseFlag() {
        return this.oocCauseFlag;
    }

    public void setOocCauseFlag(Boolean oocCauseFlag) {
        this.oocCauseFlag = oocCauseFlag;
    }

    public BigDecimal getOocReasonNum() {
        return this.oocReasonNum;
    }

    /**
     * Changing either part of a key already stored in a hash-based collection changes its hash, so
     * the collection can no longer find it.
     */
    public void setOocReasonNum(BigDecimal oocReasonNum) {
        this.oocReasonNum = oocReasonNum;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof OocReasonDefId))
            return false;
        OocReasonDefId castOther = (OocReasonDefId) other;

        // Each part matches when both references are the same, which covers both being null, or
        // when both are non-null and equal. BigDecimal.equals also compares scale, so 1 and 1.0
        // count as different reason numbers.
        return ((this.getOocCauseFlag() == castOther.getOocCauseFlag())
                || (this.getOocCauseFlag() != null && castOther.getOocCauseFlag() != null && this.getOocCauseFlag().equals(castOther
                        .getOocCauseFlag())))
                && ((this.getOocReasonNum() == castOther.getOocReasonNum())
                || (this.getOocReasonNum() != null && castOther.getOocReasonNum() != null && this.getOocReasonNum().equals(castOther
                        .getOocReasonNum())));
    }

    @Override
    public int hashCode() {
        // Computes 37 * (37 * 17 + h(flag)) + h(num) with h(null) = 0. For example, both parts
        // null gives 37 * 629 = 23273.
        int result = 17;

        result = 37 * result + (getOocCauseFlag() == null ? 0 : this.getOocCauseFlag().hashCode());
        result = 37 * result + (getOocReasonNum() == null ? 0 : this.getOocReasonNum().hashCode());
        return result;
    }

}
