/*
 * Mutable record for an IniLib entry. It holds an id and display id, audit fields, a stype, a
 * description, text as a JDBC Clob, binary data as a Blob with a separate byte array, and a set of
 * related folders. Getters and setters expose each field directly.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class IniLib implements Serializable {

    private String iniId;
    private String iniIdDispl;
    private String updtUserid;
    private Date timeStamp;
    private String stype;
    private String description;
    /**
     * Clob and Blob are JDBC handles rather than loaded content. Reading them goes through their
     * stream or getter methods, which throw SQLException on failure.
     */
    private Clob iniText;
    private Blob iniData;
    /**
     * The array is stored and returned by reference, so any change made through a caller's
     * reference alters this object's value.
     */
    private byte[] iniDataKey;
    /**
     * Raw Set, so element types are not checked. It starts as an empty HashSet, so
     * getIniLibFolders returns an empty set rather than null unless null was passed in.
     */
    private Set iniLibFolders = new HashSet(0);

    public IniLib() {
    }

    /**
     * Sets only the ids and audit fields. The rest stay null, and the folder set stays empty.
     */
    public IniLib(String iniId, String iniIdDispl, String updtUserid, Date timeStamp) {
        this.iniId = iniId;
        this.iniIdDispl = iniIdDispl;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public IniLib(String iniId, String iniIdDispl, String updtUserid, Date timeStamp, String stype, String description, Clob iniText, Blob iniData, byte[] iniDataKey, Set iniLibFolders) {
        this.iniId = iniId;
        this.iniIdDispl = iniIdDispl;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.stype = stype;
        this.description = description;
        this.iniText = iniText;
        this.iniData = iniData;
        this.iniDataKey = iniDataKey;
        // Replaces the default empty set with the caller's set itself, which may be null.
        this.iniLibFolders = iniLibFolders;
    }

    public String getIniId() {
        return this.iniId;
    }

    public void setIniId(String iniId) {
        this.iniId = iniId;
    }

    public String getIniIdDispl() {
        return this.iniIdDispl;
    }

    public void setIniIdDispl(String iniIdDispl) {
        this.iniIdDispl = iniIdDispl;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getStype() {
        return this.stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Clob getIniText() {
        return this.iniText;
    }

    public void setIniText(Clob iniText) {
        this.iniText = iniText;
    }

    public Blob getIniData() {
        return this.iniData;
    }

    public void setIniData(Blob iniData) {
        this.iniData = iniData;
    }

    public byte[] getIniDataKey() {
        return this.iniDataKey;
    }

    public void setIniDataKey(byte[] iniDataKey) {
        this.iniDataKey = iniDataKey;
    }

    public Set getIniLibFolders() {
        return this.iniLibFolders;
    }

    public void setIniLibFolders(Set iniLibFolders) {
        this.iniLibFolders = iniLibFolders;
    }


}
