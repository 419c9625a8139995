/*
 * Holds one history entry as a mutable bean. Four hist-prefixed fields describe the entry itself:
 * id, user, time and action. The other fields carry ini-prefixed, audit and descriptive values,
 * plus a character text (Clob) and a binary payload (Blob) with a byte-array key. Each constructor
 * assigns only the fields it takes, and every getter or setter reads or writes one field with no
 * validation, defaulting or conversion. Since equals and hashCode are not overridden, two
 * instances are equal only when they are the same object.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Date;

public class IniLibHist implements Serializable {
    private String histId;
    /**
     * BigDecimal keeps the exact value together with its scale, so 5 and 5.00 are stored as given,
     * and nothing here narrows it to an integer.
     */
    private BigDecimal oldHistId;
    private String histUserid;
    /**
     * The two Date fields are independent. The four-argument constructor sets histTimeStamp, while
     * timeStamp is set only by the full constructor or its setter. Both Dates are kept by
     * reference.
     */
    private Date histTimeStamp;
    private String histAction;
    private String iniId;
    private String updtUserid;
    private Date timeStamp;
    private String iniIdDispl;
    private String stype;
    private String description;
    /**
     * Clob and Blob are JDBC objects, so the text and binary content are reached through their own
     * stream or read methods rather than held here as a String or an array.
     */
    private Clob iniText;
    private Blob iniData;
    /**
     * Stored by reference. The constructor, getter and setter all pass the same array around, so
     * writing into the array returned by getIniDataKey changes this object's value too.
     */
    private byte[] iniDataKey;

    /**
     * Leaves every field null, so callers fill it through the setters.
     */
    public IniLibHist() {

    }

    /**
     * Fills only the four hist fields; oldHistId and all other fields stay null until set.
     */
    public IniLibHist(final String histId, final String histUserid, final Date histTimeStamp,
            final String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Assigns every field in the order declared and accepts null for any argument. The Clob, Blob
     * and array are kept as passed, not copied.
     */
    public IniLibHist(final String histId, final BigDecimal oldHistId,
            final String histUserid, final Date histTimeStamp,
            final String histAction, final String iniId,
            final String updtUserid, final Date timeStamp,
            final String iniIdDispl, final String stype,
            final String description, final Clob iniText, final Blob iniData,
            final byte[] iniDataKey) {
        this.histId = histId;
        this.oldHistId = oldHistId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.iniId = iniId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.iniIdDispl = iniIdDispl;
        this.stype = stype;
        this.description = description;
        this.iniText = iniText;
        this.iniData = iniData;
        this.iniDataKey = iniDataKey;
    }

    public String getHistId() {
        return this.histId;
    }

    public void setHistId(final String histId) {
        this.histId = histId;
    }

    public BigDecimal getOldHistId() {
        return this.oldHistId;
    }

    public void setOldHistId(final BigDecimal oldHistId) {
        this.oldHistId = oldHistId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(final String histUserid) {
        this.histUserid = histUserid;
    }

    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    public void setHistTimeStamp(final Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(final String histAction) {
        this.histAction = histAction;
    }

    public String getIniId() {
        return this.iniId;
    }

    public void setIniId(final String iniId) {
        this.iniId = iniId;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getIniIdDispl() {
        return this.iniIdDispl;
    }

    public void setIniIdDispl(final String iniIdDispl) {
        this.iniIdDispl = iniIdDispl;
    }

    public String getStype() {
        return this.stype;
    }

    public void setStype(final String stype) {
        this.stype = stype;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public Clob getIniText() {
        return this.iniText;
    }

    public void setIniText(final Clob iniText) {
        this.iniText = iniText;
    }

    public Blob getIniData() {
        return this.iniData;
    }

    public void setIniData(final Blob iniData) {
        this.iniData = iniData;
    }

    public byte[] getIniDataKey() {
        return this.iniDataKey;
    }

    public void setIniDataKey(final byte[] iniDataKey) {
        this.iniDataKey = iniDataKey;
    }

}
