/*
 * Pairs a discType and a dispType into one serializable key, used as the id of DispTypeDef, with
 * equality and hash taken from both strings.
 */
package com.alvotor.solumina.sfqa.domain;

public class DispTypeDefId implements java.io.Serializable {

    private String discType;
    private String dispType;

    public DispTypeDefId() {
    }

    public DispTypeDefId(String discType, String dispType) {
        this.discType = discType;
        this.dispType = dispType;
    }

    public String getDiscType() {
        return this.discType;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    public String getDispType() {
        return this.dispType;
    }

    public void setDispType(String dispType) {
        this.dispType = dispType;
    }

    /**
     * A field matches when both references are the same, including both null, or when both are
     * non-null and equal by String.equals. Because the check uses instanceof, a subclass instance
     * can compare equal.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof DispTypeDefId))
            return false;
        DispTypeDefId castOther = (DispTypeDefId) other;

        return ((this.getDiscType() == castOther.getDiscType()) || (this.getDiscType() != null
            && castOther.getDiscType() != null && this.getDiscType().equals(castOther.getDiscType())))
            && ((this.getDispType() == castOther.getDispType()) || (this.getDispType() != null
                && castOther.getDispType() != null && this.getDispType().equals(castOther.getDispType())));
    }

    /**
     * With both fields null the result runs 17, 629 and then 23273. discType is mixed in first, so
     * swapping the two values gives a different hash in general.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getDiscType() == null ? 0 : this.getDiscType().hashCode());
        result = 37 * result + (getDispType() == null ? 0 : this.getDispType().hashCode());
        return result;
    }

}
