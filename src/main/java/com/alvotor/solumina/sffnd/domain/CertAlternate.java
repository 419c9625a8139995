/*
 * Records that one certification has another as its alternate, with a CertAlternateId key holding
 * the two certification names, two CertDef references and audit fields. It is a serializable bean
 * with no logic. The id strings and the two CertDef references are set separately and nothing here
 * keeps them matching.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * CertAlternate entity.
 */

public class CertAlternate implements Serializable {


    // Fields    

     private CertAlternateId id;
     /**
      * Two references to the same CertDef type, one for the certification and one for its
      * alternate; swapping them reverses the relationship.
      */
     private CertDef certDefByCert;
     private CertDef certDefByAltCert;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;


    // Constructors

    /** default constructor */
    public CertAlternate() {
    }

	/** minimal constructor */
    public CertAlternate(CertAlternateId id, CertDef certDefByCert, CertDef certDefByAltCert, String updtUserid, Date timeStamp, String lastAction) {
        // Stores every argument as given, without checking that id's cert and altCert equal the
        // two CertDef objects' getCert values.
        this.id = id;
        this.certDefByCert = certDefByCert;
        this.certDefByAltCert = certDefByAltCert;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

   
    // Property accessors

    public CertAlternateId getId() {
        return this.id;
    }
    
    
    public void setId(CertAlternateId id) {
        this.id = id;
    }

    public CertDef getCertDefByCert() {
        return this.certDefByCert;
    }
    
    
    public void setCertDefByCert(CertDef certDefByCert) {
        this.certDefByCert = certDefByCert;
    }

    public CertDef getCertDefByAltCert() {
        return this.certDefByAltCert;
    }
    
    

    public void setCertDefByAltCert(CertDef certDefByAltCert) {
        this.certDefByAltCert = certDefByAltCert;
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
}
