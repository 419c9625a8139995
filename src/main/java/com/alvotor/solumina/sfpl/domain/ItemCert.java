/*
 * Links an item to a CertDef, with effective and expiry dates, a stamp number, and who last
 * updated the link and when. It is a plain value holder: there is only a default constructor, so
 * every field starts null, and each setter stores its argument unchanged. equals and hashCode are
 * not overridden, so two instances are equal only when they are the same object.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.CertDef;

import java.io.Serializable;
import java.util.Date;

/**
 * ItemCert entity.
 */

public class ItemCert implements Serializable
{

	// Fields    

     private ItemCertId id;
     /**
      * The CertDef and item references are held beside the ItemCertId key, and setting one of them
      * does not change the key.
      */
     private CertDef certDef;
     private ItemDescMasterAll item;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * effDate and expDate are stored independently; nothing here requires one to come before the
      * other or either to be set.
      */
     private Date effDate;
     private Date expDate;
     private String certStampNo;

    // Constructors

	/** default constructor */
    public ItemCert() {
    }

   
    // Property accessors

    public ItemCertId getId() {
        return this.id;
    }
    
    public void setId(ItemCertId id) {
        this.id = id;
    }

    public CertDef getCertDef() {
        return this.certDef;
    }
    
    public void setCertDef(CertDef certDef) {
        this.certDef = certDef;
    }

    public ItemDescMasterAll getItem() {
        return this.item;
    }
    
    public void setItem(ItemDescMasterAll item) {
        this.item = item;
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
