/*
 * Pairs a composite StdtextDataId key with the audit trio and an optional default value, as a
 * mutable serializable bean. The two populated constructors differ only in setting defaultValue,
 * which otherwise stays null. Equality of records has to go through the id, since this class
 * compares by identity.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class StdtextData implements Serializable {

    /**
     * The key. Its equals and hashCode cover refId and objectId, so it must not be mutated while
     * used in a hash-based collection.
     */
    private StdtextDataId id;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String defaultValue;

    public StdtextData() {
    }

    /**
     * Leaves defaultValue null. Code that reads getDefaultValue must therefore handle null.
     */
    public StdtextData(final StdtextDataId id, final String updtUserid, final Date timeStamp, final String lastAction) {
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public StdtextData(final StdtextDataId id, final String updtUserid, final Date timeStamp, final String lastAction,
            final String defaultValue) {
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.defaultValue = defaultValue;
    }

    public StdtextDataId getId() {
        return id;
    }

    public void setId(final StdtextDataId id) {
        this.id = id;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(final String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date without copying, so changes to it affect this object.
     */
    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(final Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(final String lastAction) {
        this.lastAction = lastAction;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(final String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
