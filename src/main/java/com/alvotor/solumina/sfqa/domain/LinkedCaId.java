/*
 * Pairs a caId and a linkedCaId into one serializable key, used as the id of LinkedCa, with value
 * equality over both strings.
 */
package com.alvotor.solumina.sfqa.domain;

public class LinkedCaId implements java.io.Serializable {

    private String caId;
    private String linkedCaId;

    public LinkedCaId() {
    }

    public LinkedCaId(String caId, String linkedCaId) {
        this.caId = caId;
        this.linkedCaId = linkedCaId;
    }

    public String getCaId() {
        return this.caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getLinkedCaId() {
        return this.linkedCaId;
    }

    public void setLinkedCaId(String linkedCaId) {
        this.linkedCaId = linkedCaId;
    }

    /**
     * The pair is ordered: a key with caId A and linkedCaId B does not equal one with caId B and
     * linkedCaId A, since each field is compared only with its counterpart.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof LinkedCaId))
            return false;
        LinkedCaId castOther = (LinkedCaId) other;

        return ((this.getCaId() == castOther.getCaId()) || (this.getCaId() != null && castOther.getCaId() != null
            && this.getCaId().equals(castOther.getCaId())))
            && ((this.getLinkedCaId() == castOther.getLinkedCaId()) || (this.getLinkedCaId() != null
                && castOther.getLinkedCaId() != null && this.getLinkedCaId().equals(castOther.getLinkedCaId())));
    }

    /**
     * Both fields null gives 17, then 629, then 23273. Equal keys always get equal hashes because
     * the same two fields drive both this method and equals.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getCaId() == null ? 0 : this.getCaId().hashCode());
        result = 37 * result + (getLinkedCaId() == null ? 0 : this.getLinkedCaId().hashCode());
        return result;
    }

}
