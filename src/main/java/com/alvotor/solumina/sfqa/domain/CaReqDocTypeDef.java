/*
 * Describes one source document type: the sourceDocType code, an optional description, audit
 * fields and an obsolete flag, plus a caRequests set. The set field starts as an empty HashSet, so
 * the no-arg and five-arg constructors yield a usable empty collection; only the seven-arg
 * constructor or setCaRequests replaces it.
 */
package com.alvotor.solumina.sfqa.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CaReqDocTypeDef implements java.io.Serializable {

    private String sourceDocType;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * A Boolean object, so besides true and false it can be null; unboxing it to boolean throws
     * NullPointerException on null.
     */
    private Boolean obsoleteRecordFlag;
    private String sourceDocTypeDesc;
    /**
     * Raw Set with initial capacity 0; no element type is enforced, so anything can be added.
     */
    private Set caRequests = new HashSet(0);

    public CaReqDocTypeDef() {
    }

    public CaReqDocTypeDef(String sourceDocType, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        this.sourceDocType = sourceDocType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    /**
     * Takes caRequests as given, so passing null leaves the field null and getCaRequests then
     * returns null.
     */
    public CaReqDocTypeDef(String sourceDocType, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String sourceDocTypeDesc, Set caRequests) {
        this.sourceDocType = sourceDocType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.sourceDocTypeDesc = sourceDocTypeDesc;
        this.caRequests = caRequests;
    }

    public String getSourceDocType() {
        return this.sourceDocType;
    }

    public void setSourceDocType(String sourceDocType) {
        this.sourceDocType = sourceDocType;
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

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getSourceDocTypeDesc() {
        return this.sourceDocTypeDesc;
    }

    public void setSourceDocTypeDesc(String sourceDocTypeDesc) {
        this.sourceDocTypeDesc = sourceDocTypeDesc;
    }

    /**
     * Returns the stored set itself, not a copy: adding to or removing from it changes this
     * object.
     */
    public Set getCaRequests() {
        return this.caRequests;
    }

    public void setCaRequests(Set caRequests) {
        this.caRequests = caRequests;
    }

}
