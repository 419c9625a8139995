/*
 * Acts as a value key built from three strings (stdDatcolId, toolNo, toolChg), with equality and
 * hashing computed field by field. equals and hashCode read the same three getters, so equal keys
 * always hash alike. The fields are mutable, so a key must not change while it is stored in a
 * HashMap or HashSet, or lookups will miss it.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StdDatcolToolId implements Serializable {

    private String stdDatcolId;
    private String toolNo;
    private String toolChg;

    public StdDatcolToolId() {
    }

    public StdDatcolToolId(final String stdDatcolId, final String toolNo, final String toolChg) {
        this.stdDatcolId = stdDatcolId;
        this.toolNo = toolNo;
        this.toolChg = toolChg;
    }

    public String getStdDatcolId() {
        return stdDatcolId;
    }

    public void setStdDatcolId(final String stdDatcolId) {
        this.stdDatcolId = stdDatcolId;
    }

    public String getToolNo() {
        return toolNo;
    }

    public void setToolNo(final String toolNo) {
        this.toolNo = toolNo;
    }

    public String getToolChg() {
        return toolChg;
    }

    public void setToolChg(final String toolChg) {
        this.toolChg = toolChg;
    }

    /**
     * Each field matches when both values are the same reference, which includes both being null,
     * or when both are non-null and String.equals holds. A null field never equals a non-null one.
     * Because the check uses instanceof, a subclass instance with equal fields also compares
     * equal.
     */
    public boolean equals(final Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof StdDatcolToolId)) {
            return false;
        }
        final StdDatcolToolId castOther = (StdDatcolToolId) other;

        return ((this.getStdDatcolId() == castOther.getStdDatcolId()) || (this.getStdDatcolId() != null
                && castOther.getStdDatcolId() != null && this.getStdDatcolId().equals(castOther.getStdDatcolId())))
                && ((this.getToolNo() == castOther.getToolNo()) || (this.getToolNo() != null
                && castOther.getToolNo() != null && this.getToolNo().equals(castOther.getToolNo())))
                && ((this.getToolChg() == castOther.getToolChg()) || (this.getToolChg() != null
                && castOther.getToolChg() != null && this.getToolChg().equals(castOther.getToolChg())));
    }

    /**
     * Combines the fields with the 17/37 multiply-add scheme, treating null as 0. With all three
     * fields null: 17*37 = 629, then 629*37 = 23273, then 23273*37 = 861101. Integer overflow
     * simply wraps, which is harmless for hashing.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getStdDatcolId() == null ? 0 : this.getStdDatcolId().hashCode());
        result = 37 * result + (getToolNo() == null ? 0 : this.getToolNo().hashCode());
        result = 37 * result + (getToolChg() == null ? 0 : this.getToolChg().hashCode());
        return result;
    }

}
