/*
 * Holds a record keyed by an FndVersionId, plus four further scalar values and five BigDecimal
 * values, with getters and setters only. The id is a separate object whose equals and hashCode
 * cover its two strings. This class itself keeps Object's identity-based equals, so comparing two
 * FndVersion instances by value means comparing their ids.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FndVersion implements Serializable {

    /**
     * Stored by reference, so changing the id's strings through its setters after assignment also
     * changes this object's key.
     */
    private FndVersionId id;
    private String minReqFrmwkVer;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * The five BigDecimal fields are filled only by the ten-argument constructor or their setters;
     * otherwise they stay null.
     */
    private BigDecimal ddlKey;
    private BigDecimal iniLibKey;
    private BigDecimal sqlLibKey;
    private BigDecimal udvLibKey;
    private BigDecimal operationalDataKey;

    /**
     * Leaves all fields null, including the id.
     */
    public FndVersion() {
    }

    /**
     * Sets the id and the four other scalar fields; the five BigDecimal fields remain null.
     */
    public FndVersion(FndVersionId id, String minReqFrmwkVer, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.minReqFrmwkVer = minReqFrmwkVer;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Sets every field; arguments are stored as passed, without null checks or copying.
     */
    public FndVersion(FndVersionId id, String minReqFrmwkVer, String updtUserid, Date timeStamp, String lastAction, BigDecimal ddlKey, BigDecimal iniLibKey,
            BigDecimal sqlLibKey, BigDecimal udvLibKey, BigDecimal operationalDataKey) {
        this.id = id;
        this.minReqFrmwkVer = minReqFrmwkVer;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.ddlKey = ddlKey;
        this.iniLibKey = iniLibKey;
        this.sqlLibKey = sqlLibKey;
        this.udvLibKey = udvLibKey;
        this.operationalDataKey = operationalDataKey;
    }

    public FndVersionId getId() {
        return this.id;
    }

    public void setId(FndVersionId id) {
        this.id = id;
    }

    public String getMinReqFrmwkVer() {
        return this.minReqFrmwkVer;
    }

    public void setMinReqFrmwkVer(String minReqFrmwkVer) {
        this.minReqFrmwkVer = minReqFrmwkVer;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, so a caller that modifies it alters this object's value.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public BigDecimal getDdlKey() {
        return this.ddlKey;
    }

    public void setDdlKey(BigDecimal ddlKey) {
        this.ddlKey = ddlKey;
    }

    public BigDecimal getIniLibKey() {
        return this.iniLibKey;
    }

    public void setIniLibKey(BigDecimal iniLibKey) {
        this.iniLibKey = iniLibKey;
    }

    public BigDecimal getSqlLibKey() {
        return this.sqlLibKey;
    }

    public void setSqlLibKey(BigDecimal sqlLibKey) {
        this.sqlLibKey = sqlLibKey;
    }

    public BigDecimal getUdvLibKey() {
        return this.udvLibKey;
    }

    public void setUdvLibKey(BigDecimal udvLibKey) {
        this.udvLibKey = udvLibKey;
    }

    public BigDecimal getOperationalDataKey() {
        return this.operationalDataKey;
    }

    public void setOperationalDataKey(BigDecimal operationalDataKey) {
        this.operationalDataKey = operationalDataKey;
    }

}
