/*
 * Mutable record keyed by a SupplierMandatesId, holding two Owner references, an update user id, a
 * Date, a last-action string and a nullable obsolete flag; the class only stores and returns what
 * it is given. It defines no equals or hashCode, so two instances compare by identity even when
 * their ids are equal.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class SupplierMandates implements Serializable {

    private SupplierMandatesId id;

    /**
     * Set apart from id; nothing here checks these Owner references against the codes held inside
     * id.
     */
    private Owner ownerByMandateId;

    private Owner ownerBySupplierCode;

    private String updtUserid;

    private Date timeStamp;

    private String lastAction;

    /**
     * Boolean wrapper, so null, TRUE and FALSE are three distinct states, and unboxing a null
     * value throws NullPointerException.
     */
    private Boolean obsoleteRecordFlag;

    public SupplierMandates() {

    }

    public SupplierMandates(SupplierMandatesId id, Owner ownerByMandateId, Owner ownerBySupplierCode, String updtUserid,
        Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        this.id = id;
        this.ownerByMandateId = ownerByMandateId;
        this.ownerBySupplierCode = ownerBySupplierCode;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public SupplierMandatesId getId() {
        return this.id;
    }

    public void setId(SupplierMandatesId id) {
        this.id = id;
    }

    public Owner getOwnerByMandateId() {
        return this.ownerByMandateId;
    }

    public void setOwnerByMandateId(Owner ownerByMandateId) {
        this.ownerByMandateId = ownerByMandateId;
    }

    public Owner getOwnerBySupplierCode() {
        return this.ownerBySupplierCode;
    }

    public void setOwnerBySupplierCode(Owner ownerBySupplierCode) {
        this.ownerBySupplierCode = ownerBySupplierCode;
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

    /**
     * Keeps the caller's Date object itself, so later changes to that object show through
     * getTimeStamp.
     */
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

}
