/*
 * Two-part value key of itemId and ownerCode that ItemOwner holds as its id, with equals and
 * hashCode over both strings and the same null handling as the attachment key.
 */
package com.alvotor.solumina.sfsqa.domain;

/**
 * ItemOwnerId POJO
 *
 */
public class ItemOwnerId implements java.io.Serializable {

    // Fields    

     private String itemId;
     private String ownerCode;


    // Constructors
    /** default constructor */
    public ItemOwnerId() {
    }
    
    /** full constructor */
    public ItemOwnerId(String itemId, String ownerCode) {
        this.itemId = itemId;
        this.ownerCode = ownerCode;
    }

    // Property accessors
    public String getItemId() {
        return this.itemId;
    }
    
    public void setItemId(String itemId) {
        // Mutating a key that sits in a hash-based collection strands it there, because its
        // hashCode changes.
        this.itemId = itemId;
    }

    public String getOwnerCode() {
        return this.ownerCode;
    }
    
    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }
    
    
    @Override
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof ItemOwnerId)) return false;
        ItemOwnerId castOther = (ItemOwnerId) other;
        
        // Null-tolerant per field: same reference or both non-null and String.equals; a null
        // against a value is unequal.
        return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
                && ((this.getOwnerCode() == castOther.getOwnerCode()) || (this.getOwnerCode() != null && castOther.getOwnerCode() != null && this.getOwnerCode().equals(castOther.getOwnerCode())));
    }
    
    @Override
    public int hashCode() {
        int result = 17;
        
        // Works out to 23273 + 37·hash(itemId) + hash(ownerCode) in wrapping int arithmetic.
        // Swapping the two strings usually changes the hash, and both null gives 23273.
        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getOwnerCode() == null ? 0 : this.getOwnerCode().hashCode());
        return result;
    }
}
