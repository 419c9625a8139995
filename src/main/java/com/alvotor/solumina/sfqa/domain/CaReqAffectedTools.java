/*
 * Couples a CaRequest with a Tool under a CaReqAffectedToolsId key, and keeps updtUserid,
 * timeStamp and lastAction values for the link. It has only accessors and two constructors.
 * Object's identity-based equals applies, so collections treat each instance as distinct unless
 * the same reference is added twice.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.Tool;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class CaReqAffectedTools implements Serializable
{
    
    private CaReqAffectedToolsId id;
    
    /**
     * This object reference is kept separately from the key. setTool does not touch id, and setId
     * does not touch this reference.
     */
    private Tool tool;
    
    private CaRequest caRequest;
    
    private String updtUserid;
    
    private Date timeStamp;
    
    private String lastAction;

    public CaReqAffectedTools()
    {
    }

    public CaReqAffectedTools(CaReqAffectedToolsId id, Tool tool, CaRequest caRequest, String updtUserid,
            Date timeStamp, String lastAction)
    {
        this.id = id;
        this.tool = tool;
        this.caRequest = caRequest;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CaReqAffectedToolsId getId()
    {
        return this.id;
    }

    public void setId(CaReqAffectedToolsId id)
    {
        this.id = id;
    }

    public Tool getTool()
    {
        return this.tool;
    }

    public void setTool(Tool tool)
    {
        this.tool = tool;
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
        // The Date is stored by reference, not copied, so any later change the caller makes to it
        // is visible here.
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
