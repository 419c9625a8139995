/*
 * Composite key of a tool number and a tool change, with null-safe equality, a matching hash code
 * and a readable text form.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class ToolId implements Serializable {
    private String toolNo;
    private String toolChg;

    public ToolId() {
    }

    public ToolId(String toolNo, String toolChg) {
        this.toolNo = toolNo;
        this.toolChg = toolChg;
    }

    public String getToolNo() {
        return toolNo;
    }

    public void setToolNo(String toolNo) {
        this.toolNo = toolNo;
    }

    public String getToolChg() {
        return toolChg;
    }

    public void setToolChg(String toolChg) {
        this.toolChg = toolChg;
    }

    /**
     * Equal when both parts match, each either by the same reference (both null counts) or by
     * String.equals on two non-null values.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof ToolId))
            return false;

        ToolId castOther = (ToolId) other;

        return ((this.getToolNo() == castOther.getToolNo()) || (this.getToolNo() != null && castOther.getToolNo() != null &&
                                                                this.getToolNo().equals(castOther.getToolNo()))) &&
               ((this.getToolChg() == castOther.getToolChg()) || (this.getToolChg() != null && castOther.getToolChg() != null &&
                                                                  this.getToolChg().equals(castOther.getToolChg())));
    }

    /**
     * Computes 37*(37*17 + h(toolNo)) + h(toolChg) with h(null) = 0, so an all-null key hashes to
     * 23273. Because Tool.changeToolNumber and changeToolChange change this object in place, a
     * ToolId must not be changed while it sits in a hash-based collection.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getToolNo() == null ? 0 : this.getToolNo().hashCode());
        result = 37 * result + (getToolChg() == null ? 0 : this.getToolChg().hashCode());
        return result;
    }
    
    /**
     * Yields text such as "Tool [ToolNo = T1, ToolChg = A]" for ("T1", "A"); a null part appears
     * as the word null.
     */
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("Tool [");
        sb.append("ToolNo = ").append(toolNo);
        sb.append(", ToolChg = ").append(toolChg);
        sb.append("]");
        return sb.toString();
    }
}
