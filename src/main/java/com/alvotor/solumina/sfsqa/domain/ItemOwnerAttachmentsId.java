/*
 * Three-string value key of itemId, ownerCode and objectId. equals and hashCode both cover all
 * three strings, so two separately built keys with the same strings match in hash-based
 * collections.
 */
package com.alvotor.solumina.sfsqa.domain;

/**
 * ItemOwnerAttachmentsId POJO
 *
 */
public class ItemOwnerAttachmentsId implements java.io.Serializable {

    // Fields    

    private String itemId;
    private String ownerCode;
    private String objectId;

    // Constructors
    /** default constructor */
    public ItemOwnerAttachmentsId() {
    }

    /** full constructor */
    public ItemOwnerAttachmentsId(String itemId, String ownerCode, String objectId) {
        this.itemId = itemId;
        this.ownerCode = ownerCode;
        this.objectId = objectId;
    }

    // Property accessors
    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        // Any key setter changes hashCode, so a key mutated while held in a HashSet or HashMap can
        // no longer be found there.
        this.itemId = itemId;
    }

    public String getOwnerCode() {
        return this.ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof ItemOwnerAttachmentsId)) {
            return false;
        }
        ItemOwnerAttachmentsId castOther = (ItemOwnerAttachmentsId) other;

        // A field matches when both sides are the same reference, which covers both null, or when
        // both are non-null and String.equals holds. A null on one side only fails, and instanceof
        // lets a subclass instance compare equal.
        return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
                && ((this.getOwnerCode() == castOther.getOwnerCode()) || (this.getOwnerCode() != null && castOther.getOwnerCode() != null && this.getOwnerCode().equals(castOther.getOwnerCode())))
                && ((this.getObjectId() == castOther.getObjectId()) || (this.getObjectId() != null && castOther.getObjectId() != null && this.getObjectId().equals(castOther.getObjectId())));
    }

    @Override
    public int hashCode() {
        // Starts at 17, then folds in each field as 37 times the running value plus its hash, with
        // 0 for null and int overflow wrapping silently. With all three fields null the result
        // runs 17, 629, 23273, 861101.
        int result = 17;

        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getOwnerCode() == null ? 0 : this.getOwnerCode().hashCode());
        result = 37 * result + (getObjectId() == null ? 0 : this.getObjectId().hashCode());
        return result;
    }
}
