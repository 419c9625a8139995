/*
 * Carries a discrepancyId, a line number and a discrepancyInstType as a plain mutable bean with no
 * equality or hashing of its own.
 */
package com.alvotor.solumina.sfqa.domain;

public class DiscrepancyItemInformation {

    private String discrepancyId;
    /**
     * Typed as Number, so any numeric subclass may be stored here. Readers must convert it, for
     * example with intValue(), and must handle null.
     */
    private Number discrepancyLineNumber;
    private String discrepancyInstType;

    public DiscrepancyItemInformation() {
    }

    public String getDiscrepancyId() {
        return this.discrepancyId;
    }

    public void setDiscrepancyId(String discrepancyId) {
        this.discrepancyId = discrepancyId;
    }

    public Number getDiscrepancyLineNumber() {
        return this.discrepancyLineNumber;
    }

    public void setDiscrepancyLineNumber(Number discrepancyLineNumber) {
        this.discrepancyLineNumber = discrepancyLineNumber;
    }

    public String getDiscrepancyInstType() {
        return discrepancyInstType;
    }

    public void setDiscrepancyInstType(String discrepancyInstType) {
        this.discrepancyInstType = discrepancyInstType;
    }
}
