/*
 * Composite key of an object id and a language code, with equality and hashing defined over both
 * strings so keys can be matched by value in collections. Either part may be null and the key
 * still compares and hashes consistently.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * Composite primary key for TextObject
 */
public class TextObjectId implements Serializable {
    private String objectId;
    private String languageCode;

    public TextObjectId() {
    }

    public TextObjectId(String objectId, String languageCode) {
        this.objectId = objectId;
        this.languageCode = languageCode;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Two keys are equal when each part is either the same reference (both null counts) or
     * non-null on both sides and equal by String.equals; a null part against a non-null part makes
     * the keys unequal.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof TextObjectId))
            return false;
        TextObjectId castOther = (TextObjectId) other;

        return ((this.getObjectId() == castOther.getObjectId()) || (this.getObjectId() != null
                                                                    && castOther.getObjectId() != null && this.getObjectId().equals(castOther.getObjectId()))) &&
               ((this.getLanguageCode() == castOther.getLanguageCode()) || (this.getLanguageCode() != null
                                                                            && castOther.getLanguageCode() != null && this.getLanguageCode().equals(castOther.getLanguageCode())));
    }

    /**
     * Computes 37*(37*17 + h(objectId)) + h(languageCode) with h(null) = 0, so a key with both
     * parts null hashes to 37*629 = 23273. Equal keys hash equally, but a setter call changes the
     * hash, so a key must not be changed while it sits in a hash-based collection.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getObjectId() == null ? 0 : this.getObjectId().hashCode());
        result = 37 * result + (getLanguageCode() == null ? 0 : this.getLanguageCode().hashCode());
        return result;
    } 
}
