/*
 * Ties a CaRequest to a machine under a CaReqAffectedMachinesId key, with no separate machine
 * object: the machine is known only through the key's machineId string. The remaining fields hold
 * updtUserid, timeStamp and lastAction values set by callers.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class CaReqAffectedMachines implements Serializable
{
    
    private CaReqAffectedMachinesId id;
    
    private CaRequest caRequest;
    
    private String updtUserid;
    
    private Date timeStamp;
    
    private String lastAction;

    public CaReqAffectedMachines()
    {
    }

    /**
     * Takes the key and the request together, and does not compare id's caRequestId with the
     * request passed in.
     */
    public CaReqAffectedMachines(CaReqAffectedMachinesId id, CaRequest caRequest, String updtUserid, Date timeStamp,
            String lastAction)
    {
        this.id = id;
        this.caRequest = caRequest;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CaReqAffectedMachinesId getId()
    {
        return this.id;
    }

    public void setId(CaReqAffectedMachinesId id)
    {
        this.id = id;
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
        // Keeps the given Date reference itself, so later changes the caller makes to that Date
        // show through getTimeStamp.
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
