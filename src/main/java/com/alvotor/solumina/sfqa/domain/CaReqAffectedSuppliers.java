/*
 * Connects a CaRequest to an Owner under a CaReqAffectedSuppliersId key whose second field is a
 * supplierCode string, and stores updtUserid, timeStamp and lastAction alongside. The class adds
 * no behaviour beyond accessors and does not override equals or hashCode. Two instances therefore
 * compare equal only when they are the same object.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sfsqa.domain.Owner;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class CaReqAffectedSuppliers implements Serializable
{
    
    private CaReqAffectedSuppliersId id;
    
    /**
     * Held apart from the key's supplierCode. Replacing the owner with setOwner leaves id
     * untouched, so both need changing together to stay consistent.
     */
    private Owner owner;
    
    private CaRequest caRequest;
    
    private String updtUserid;
    
    private Date timeStamp;
    
    private String lastAction;

    public CaReqAffectedSuppliers()
    {
    }

    /**
     * Assigns all six fields in one step, with no null checks; any argument may be null.
     */
    public CaReqAffectedSuppliers(CaReqAffectedSuppliersId id, Owner owner, CaRequest caRequest, String updtUserid,
            Date timeStamp, String lastAction)
    {
        this.id = id;
        this.owner = owner;
        this.caRequest = caRequest;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CaReqAffectedSuppliersId getId()
    {
        return this.id;
    }

    public void setId(CaReqAffectedSuppliersId id)
    {
        this.id = id;
    }

    public Owner getOwner()
    {
        return this.owner;
    }

    public void setOwner(Owner owner)
    {
        this.owner = owner;
    }

    public CaRequest getCaRequest()
    {
        return this.caRequest;
    }

    public void setCaRequest(CaRequest caRequest)
    {
        this.caRequest = caRequest;
    }

    public String getUpdtUserid()
    {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid)
    {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp()
    {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public String getLastAction()
    {
        return this.lastAction;
    }

    public void setLastAction(String lastAction)
    {
        this.lastAction = lastAction;
    }

}
