/*
 * Key class for DcVariableDef whose equals and hashCode treat two keys as the same when both
 * fields match, with two nulls counting as a match.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * Composite key consisting of variable name and visibility.
 */
public class DcVariableDefId implements Serializable {

    private String variableName;
    private String visibility;

    public DcVariableDefId() {
    }

    public DcVariableDefId(final String pVariableName, final String pVisibility) {
        this.variableName = pVariableName;
        this.visibility = pVisibility;
    }

    public String getVariableName() {
        return this.variableName;
    }

    public void setVariableName(final String pVariableName) {
        this.variableName = pVariableName;
    }

    public String getVisibility() {
        return this.visibility;
    }

    public void setVisibility(final String pVisibility) {
        this.visibility = pVisibility;
    }

    /**
     * Fields match when both are null or both hold equal strings. String.equals is case-sensitive,
     * so names that differ only in case give different keys.
     */
    @Override
    public boolean equals(final Object pOther) {
        if (this == pOther) {
            return true;
        }

        if (pOther == null) {
            return false;
        }

        if (!(pOther instanceof DcVariableDefId)) {
            return false;
        }

        DcVariableDefId castOther = (DcVariableDefId) pOther;
        return ((this.getVariableName() == castOther.getVariableName()) || (this.getVariableName() != null
            && castOther.getVariableName() != null && this.getVariableName().equals(castOther.getVariableName())))
            && ((this.getVisibility() == castOther.getVisibility()) || (this.getVisibility() != null
                && castOther.getVisibility() != null && this.getVisibility().equals(castOther.getVisibility())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Folds each field with multiplier 37, starting from 17, with null as 0. For variableName
        // "A" (hash 65) and a null visibility: 37*17+65 = 694, then 37*694 = 25678.
        result = (37 * result) + (getVariableName() == null ? 0 : this.getVariableName().hashCode());
        result = (37 * result) + (getVisibility() == null ? 0 : this.getVisibility().hashCode());
        return result;
    }

}
