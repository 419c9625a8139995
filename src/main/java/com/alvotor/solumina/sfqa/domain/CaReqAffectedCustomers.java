/*
 * Links a CaRequest to a customer definition under a CaReqAffectedCustomersId key, with user id,
 * timestamp and lastAction fields alongside. The key's caRequestId and custId strings are held
 * apart from the caRequest and custIdDef references, and no setter here updates one from the
 * other. Code that replaces either side has to change both to keep them in step.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.CustIdDef;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class CaReqAffectedCustomers implements Serializable
{
    
    /**
     * Two keys match by this object's equals; the entity itself keeps Object's identity equals.
     */
    private CaReqAffectedCustomersId id;
    
    private CustIdDef custIdDef;
    
    private CaRequest caRequest;
    
    private String updtUserid;
    
    private Date timeStamp;
    
    private String lastAction;

    public CaReqAffectedCustomers()
    {
    }

    /**
     * Stores every argument as given, with no null checks or copying, so the Date passed in stays
     * shared with the caller.
     */
    public CaReqAffectedCustomers(CaReqAffectedCustomersId id, CustIdDef custIdDef, CaRequest caRequest,
            String updtUserid, Date timeStamp, String lastAction)
    {
        this.id = id;
        this.custIdDef = custIdDef;
        this.caRequest = caRequest;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CaReqAffectedCustomersId getId()
    {
        return this.id;
    }

    public void setId(CaReqAffectedCustomersId id)
    {
        this.id = id;
    }

    public CustIdDef getCustIdDef()
    {
        return this.custIdDef;
    }

    public void setCustIdDef(CustIdDef custIdDef)
    {
        this.custIdDef = custIdDef;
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
