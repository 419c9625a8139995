/*
 * Composite key of a severity rule detail, made of a rule id and a from and a to type string. Its
 * equals and hashCode compare values, so two instances with the same three strings act as one key
 * in hash sets and maps.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class SeverityRuleDetailsId implements Serializable {


    private String severityRuleId;
    private String fromSrType;
    private String toSrType;

    public SeverityRuleDetailsId() {
    }

    public SeverityRuleDetailsId(String severityRuleId, String fromSrType, String toSrType) {
        this.severityRuleId = severityRuleId;
        this.fromSrType = fromSrType;
        this.toSrType = toSrType;
    }

    public String getSeverityRuleId() {
        return this.severityRuleId;
    }

    /**
     * All three fields feed hashCode. Changing one while the key sits in a hash-based collection
     * leaves it in the bucket for its old value, where lookups by its new value miss it.
     */
    public void setSeverityRuleId(String severityRuleId) {
        this.severityRuleId = severityRuleId;
    }

    public String getFromSrType() {
        return this.fromSrType;
    }

    public void setFromSrType(String fromSrType) {
        this.fromSrType = fromSrType;
    }

    public String getToSrType() {
        return this.toSrType;
    }

    public void setToSrType(String toSrType) {
        this.toSrType = toSrType;
    }

    /**
     * Compares the three fields in order with a null-safe test. A field matches when both sides
     * are the same reference, or both are non-null and equal, so two nulls count as equal.
     * Example: ("R1", null, "T2") equals another ("R1", null, "T2") but not ("R1", "T1", "T2").
     * The check is instanceof, so a subclass instance can also be equal.
     */
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof SeverityRuleDetailsId) ) return false;
        SeverityRuleDetailsId castOther = ( SeverityRuleDetailsId ) other;

        return ( (this.getSeverityRuleId()==castOther.getSeverityRuleId()) || ( this.getSeverityRuleId()!=null && castOther.getSeverityRuleId()!=null && this.getSeverityRuleId().equals(castOther.getSeverityRuleId()) ) )
                && ( (this.getFromSrType()==castOther.getFromSrType()) || ( this.getFromSrType()!=null && castOther.getFromSrType()!=null && this.getFromSrType().equals(castOther.getFromSrType()) ) )
                && ( (this.getToSrType()==castOther.getToSrType()) || ( this.getToSrType()!=null && castOther.getToSrType()!=null && this.getToSrType().equals(castOther.getToSrType()) ) );
    }

    /**
     * Combines the same three fields as equals, so equal keys always hash alike, and a null field
     * adds 0. With all three null, the result runs 17, 629, 23273, 861101. For long strings the
     * int arithmetic wraps silently, and that does not break consistency with equals.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + ( getSeverityRuleId() == null ? 0 : this.getSeverityRuleId().hashCode() );
        result = 37 * result + ( getFromSrType() == null ? 0 : this.getFromSrType().hashCode() );
        result = 37 * result + ( getToSrType() == null ? 0 : this.getToSrType().hashCode() );
        return result;
    }


}
