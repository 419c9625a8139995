/*
 * Pairs a string objectTag with a BigDecimal objectRev in a serializable bean; its constructors
 * and setters store values as given.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Declares no serialVersionUID and keeps Object's equals and hashCode, so serialization derives a
 * version from the class shape and instances compare by identity.
 */
public class ObjectRevs implements Serializable {

    private String     objectTag;
    private BigDecimal objectRev;

    public ObjectRevs()
    {
    };

    /**
     * Leaves objectRev null.
     */
    public ObjectRevs(String objectTag) {
        this.objectTag = objectTag;
    }

    public ObjectRevs(String objectTag, BigDecimal objectRev) {
        this.objectTag = objectTag;
        this.objectRev = objectRev;
    }

    public String getObjectTag() {
        return this.objectTag;
    }

    public void setObjectTag(String objectTag) {
        this.objectTag = objectTag;
    }

    public BigDecimal getObjectRev() {
        return this.objectRev;
    }

    public void setObjectRev(BigDecimal objectRev) {
        this.objectRev = objectRev;
    }

}
