package com.alvotor.solumina.supplierquality.supplier;

/**
 * Primary key of a supplier contact: supplier code, first name and last name. It was the nested
 * class SupplierContact.Id; callers name it SupplierContactId.
 */
public final class SupplierContactId {

    /**
     * Supplier code, first name and last name together form the key. All three take part in
     * equals and hashCode, and any of them may be null.
     */
    private String supplierCode;
    /**
     * Part of the key, and compared with case-sensitive String equals, so "Ann" and "ann" give
     * different keys.
     */
    private String firstName;
    /**
     * Part of the key, and compared the same case-sensitive way as the first name.
     */
    private String lastName;

    /**
     * Method used to obtain an instance of the {@link SupplierContactId} from given arguments.
     * @param supplierCode
     * @param firstName
     * @param lastName
     * @return ID instance
     */
    public static SupplierContactId forValues(String supplierCode, String firstName, String lastName) {
        // Static factory that takes the fields in the order code, first name, last name. The
        // constructor is private, so this is the only way for outside code to create an Id. It
        // does no validation, so null or empty parts are accepted as they are.
        return new SupplierContactId(supplierCode, firstName, lastName);
    }

    /**
     * Constructor for the {@link SupplierContactId} object .
     *
     * @param supplierCode
     * @param firstName
     * @param lastName
     */
    private SupplierContactId(String supplierCode, String firstName, String lastName) {
        // Values are stored without trimming or checks. A key built with a trailing space is
        // therefore not equal to one built without it.
        this.supplierCode = supplierCode;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Returns the supplier code.
     * @return Supplier Code
     */
    public String getSupplierCode() {
        // Returns the stored value as is, which may be null.
        return supplierCode;
    }

    /**
     * Sets the supplier Code.
     * @param supplierCode Supplier Code
     */
    public void setSupplierCode(String supplierCode) {
        // This mutates the key. If the Id is already held in a HashMap or HashSet, its
        // hashCode changes and the entry can no longer be found. Update the key only before it
        // is stored, or remove and re-add the entry.
        this.supplierCode = supplierCode;
    }

    /**
     * Returns the first name.
     * @return First Name
     */
    public String getFirstName() {
        // Returns the stored first name, which may be null.
        return firstName;
    }

    /**
     * Sets the first name.
     * @param firstName First Name
     */
    public void setFirstName(String firstName) {
        // This changes the hash, with the same hazard for stored keys as setSupplierCode.
        this.firstName = firstName;
    }

    /**
     * Returns the last name.
     * @return Last Name
     */
    public String getLastName() {
        // Returns the stored last name, which may be null.
        return lastName;
    }

    /**
     * Sets the last name.
     * @param lastName Last Name
     */
    public void setLastName(String lastName) {
        // This changes the hash, with the same hazard for stored keys as setSupplierCode.
        this.lastName = lastName;
    }

    /**
     * The hash covers the same three fields as equals, so keys that are equal always hash
     * alike. The field order here (first name, last name, code) differs from the constructor
     * order but must stay stable.
     */
    @Override
    public int hashCode() {
        // The standard multiply-by-31 chain is used, and int overflow simply wraps, which is
        // harmless for hashing. With all three fields null the result is 31*(31*(31*1+0)+0)+0
        // = 29791. Null fields add 0 instead of throwing.
        final int prime = 31;
        int result = 1;
        // Worked example for ("Ann", null, null): "Ann".hashCode() is 65985, so 31 + 65985 =
        // 66016, then 66016 * 31 = 2046496, then 2046496 * 31 = 63441376.
        result = prime * result + ((firstName == null) ? 0 : firstName.hashCode());
        result = prime * result + ((lastName == null) ? 0 : lastName.hashCode());
        result = prime * result + ((supplierCode == null) ? 0 : supplierCode.hashCode());
        return result;
    }

    /**
     * Two Ids are equal when all three fields match. Null matches only null, so an Id with a
     * null last name never equals one with an empty last name.
     */
    @Override
    public boolean equals(Object obj) {
        // This identity shortcut skips the three field comparisons when an object is compared
        // with itself.
        if (this == obj) {
            return true;
        }
        // Following the equals contract, comparing with null returns false rather than
        // throwing.
        if (obj == null) {
            return false;
        }
        // The exact class is compared. Because SupplierContactId is final, no subclass can exist, so this
        // behaves like an instanceof check. It also keeps the cast below from failing.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SupplierContactId other = (SupplierContactId) obj;
        // This null-aware check is repeated for each field. Calling firstName.equals directly
        // would throw when firstName is null.
        if (firstName == null) {
            if (other.firstName != null) {
                return false;
            }
        } else if (!firstName.equals(other.firstName)) {
            return false;
        }
        // Reached only when the first names matched. A mismatch in any field returns false at
        // once, so later fields are not read.
        if (lastName == null) {
            if (other.lastName != null) {
                return false;
            }
        } else if (!lastName.equals(other.lastName)) {
            return false;
        }
        // The supplier code is compared last. Reordering the checks does not change the
        // result, only which mismatch is found first.
        if (supplierCode == null) {
            if (other.supplierCode != null) {
                return false;
            }
        } else if (!supplierCode.equals(other.supplierCode)) {
            return false;
        }
        // All three fields matched, including any that were null on both sides.
        return true;
    }

}
