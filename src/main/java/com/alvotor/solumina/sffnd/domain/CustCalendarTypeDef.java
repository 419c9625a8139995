/*
 * Holds one calendar type definition: a composite CustCalendarTypeDefId key (calendar type plus
 * request type), an optional description, and the update user, timestamp and last action. Callers
 * fill it through one of the constructors, or through the no-argument constructor and setters, and
 * read it back through plain getters. No method checks or derives any value.
 */
package com.alvotor.solumina.sffnd.domain;

import java.util.Date;

public class CustCalendarTypeDef implements java.io.Serializable {

    private CustCalendarTypeDefId id;
    /**
     * The four-argument constructor leaves this null; only the five-argument constructor or
     * setCalendarTypeDesc fill it.
     */
    private String calendarTypeDesc;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public CustCalendarTypeDef() {
    }

    /**
     * Sets only the key and the audit fields, so getCalendarTypeDesc returns null until its setter
     * is called.
     */
    public CustCalendarTypeDef(final CustCalendarTypeDefId pId, final String pUpdtUserid,
        final Date pTimeStamp, final String pLastAction) {
        this.id = pId;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
    }

    public CustCalendarTypeDef(final CustCalendarTypeDefId pId, final String pCalendarTypeDesc, final String pUpdtUserid,
        final Date pTimeStamp, final String pLastAction) {
        this.id = pId;
        this.calendarTypeDesc = pCalendarTypeDesc;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
    }

    /**
     * Returns the stored key instance itself, so changing its calendar or request type also
     * changes this record's identity.
     */
    public CustCalendarTypeDefId getId() {
        return this.id;
    }

    public void setId(final CustCalendarTypeDefId pId) {
        this.id = pId;
    }

    public String getCalendarTypeDesc() {
        return this.calendarTypeDesc;
    }

    public void setCalendarTypeDesc(final String pCalendarTypeDesc) {
        this.calendarTypeDesc = pCalendarTypeDesc;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String pUpdtUserid) {
        this.updtUserid = pUpdtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date pTimeStamp) {
        this.timeStamp = pTimeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(final String pLastAction) {
        this.lastAction = pLastAction;
    }

}
