/*
 * Composite key value for one tool row under an inspection item of a technique definition
 * revision, made of six fields. Instances start empty and are filled through setters, or are built
 * with the all-fields constructor. They are then compared by value, so two separately built keys
 * with the same six fields are equal and hash alike. Key fields should not change while an
 * instance sits in a hash-based set or map, or it stays filed under its old hash.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * InspDefInspItemToolsId table defining inspection item tool for a technique definition
 */
public class InspDefInspItemToolsId implements Serializable {

    /**
     * The first three fields repeat the leading fields of the other key classes in this package.
     * inspItemId narrows the key to one inspection item, and toolNo with toolChg narrow it to one
     * tool.
     */
    private String itemId;
    private String ownerCode;
    private BigDecimal inspDefRev;
    private String inspItemId;
    private String toolNo;
    private String toolChg;

    /**
     * The no-argument constructor leaves every field null, so equals and hashCode take the null
     * branch for each field until the setters run.
     */
    public InspDefInspItemToolsId() {
    }

    public InspDefInspItemToolsId(String itemId, String ownerCode, BigDecimal inspDefRev, String inspItemId,
                                  String toolNo, String toolChg) {
        this.itemId = itemId;
        this.ownerCode = ownerCode;
        this.inspDefRev = inspDefRev;
        this.inspItemId = inspItemId;
        this.toolNo = toolNo;
        this.toolChg = toolChg;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOwnerCode() {
        return this.ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public BigDecimal getInspDefRev() {
        return this.inspDefRev;
    }

    public void setInspDefRev(BigDecimal inspDefRev) {
        this.inspDefRev = inspDefRev;
    }

    public String getInspItemId() {
        return this.inspItemId;
    }

    public void setInspItemId(String inspItemId) {
        this.inspItemId = inspItemId;
    }

    public String getToolNo() {
        return this.toolNo;
    }

    public void setToolNo(String toolNo) {
        this.toolNo = toolNo;
    }

    public String getToolChg() {
        return this.toolChg;
    }

    public void setToolChg(String toolChg) {
        this.toolChg = toolChg;
    }

    /**
     * Value equality over all six fields. A pair matches when both sides are the same reference,
     * including both null, or when both are non-null and equal. One null against a non-null value
     * makes the whole result false. Subclass instances pass the instanceof test. inspDefRev uses
     * BigDecimal.equals, which also compares scale, so revisions 1.0 and 1.00 are not equal.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InspDefInspItemToolsId))
            return false;
        InspDefInspItemToolsId castOther = (InspDefInspItemToolsId) other;

        return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
                && ((this.getOwnerCode() == castOther.getOwnerCode()) || (this.getOwnerCode() != null && castOther.getOwnerCode() != null && this.getOwnerCode().equals(castOther.getOwnerCode())))
                && ((this.getInspDefRev() == castOther.getInspDefRev()) || (this.getInspDefRev() != null && castOther.getInspDefRev() != null && this.getInspDefRev().equals(castOther.getInspDefRev())))
                && ((this.getInspItemId() == castOther.getInspItemId()) || (this.getInspItemId() != null && castOther.getInspItemId() != null && this.getInspItemId().equals(castOther.getInspItemId())))
                && ((this.getToolNo() == castOther.getToolNo()) || (this.getToolNo() != null && castOther.getToolNo() != null && this.getToolNo().equals(castOther.getToolNo())))
                && ((this.getToolChg() == castOther.getToolChg()) || (this.getToolChg() != null && castOther.getToolChg() != null && this.getToolChg().equals(castOther.getToolChg())));
    }

    /**
     * Folds the six field hashes in declaration order. It starts at 17 and multiplies by 37 before
     * each addition, and a null field adds 0. Equal keys get equal hashes because equals checks
     * the same fields, and BigDecimal.hashCode also depends on scale.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getOwnerCode() == null ? 0 : this.getOwnerCode().hashCode());
        result = 37 * result + (getInspDefRev() == null ? 0 : this.getInspDefRev().hashCode());
        result = 37 * result + (getInspItemId() == null ? 0 : this.getInspItemId().hashCode());
        result = 37 * result + (getToolNo() == null ? 0 : this.getToolNo().hashCode());
        // With all fields null the running value reaches 17 times 37 to the fifth, 1178847269,
        // before this line; one more multiply by 37 passes the int range and wraps, which stays
        // deterministic.
        result = 37 * result + (getToolChg() == null ? 0 : this.getToolChg().hashCode());
        return result;
    }


}
