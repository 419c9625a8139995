/*
 * Holds one certification record for a supplier as a serializable bean. It carries a composite key
 * of supplier code and cert, references to a CertDef and an Owner, audit fields, effective and
 * expiry dates, and a stamp number. Every member reads or writes one field, and no check ties the
 * dates together or matches the key to the referenced objects.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.CertDef;

import java.io.Serializable;
import java.util.Date;

public class SupplierCert implements Serializable {


    /**
     * The key's cert string and the certDef reference are separate fields. Each setter updates
     * only its own field, so the caller keeps them consistent.
     */
    private SupplierCertId id;
    private CertDef certDef;
    private Owner owner;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Nothing here compares effDate and expDate, so an expiry before the effective date, or either
     * date null, is accepted.
     */
    private Date effDate;
    private Date expDate;
    private String certStampNo;

    public SupplierCert() {
    }

    /**
     * Sets the key, references and audit fields. effDate, expDate and certStampNo stay null.
     */
    public SupplierCert(SupplierCertId id, CertDef certDef, Owner owner, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.certDef = certDef;
        this.owner = owner;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public SupplierCertId getId() {
        return this.id;
    }

    public void setId(SupplierCertId id) {
        this.id = id;
    }

    public CertDef getCertDef() {
        return this.certDef;
    }

    public void setCertDef(CertDef certDef) {
        this.certDef = certDef;
    }

    public Owner getOwner() {
        return this.owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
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

    /**
     * Returns the stored Date itself rather than a copy, so changing the result changes this
     * record.
     */
    public Date getEffDate() {
        return this.effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public Date getExpDate() {
        return this.expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public String getCertStampNo() {
        return this.certStampNo;
    }

    public void setCertStampNo(String certStampNo) {
        this.certStampNo = certStampNo;
    }


}
