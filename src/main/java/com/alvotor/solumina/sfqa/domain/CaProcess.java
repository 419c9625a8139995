/*
 * Mutable record keyed by a CaProcessId, carrying user id, timestamp and lastAction strings plus a
 * defectType. The four-argument constructor leaves defectType null, and only setDefectType sets
 * it. Getters return the stored references directly, so a caller that changes the returned Date
 * also changes this object's timeStamp.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class CaProcess implements Serializable
{
    
    /**
     * The equality of this key object, not of CaProcess, decides when two keys match, because
     * CaProcess itself does not override equals or hashCode.
     */
    private CaProcessId id;
    
    private String updtUserid;
    
    private Date timeStamp;
    
    private String lastAction;
    
    private String defectType;

    public CaProcess()
    {
    }

    public CaProcess(CaProcessId id, String updtUserid, Date timeStamp, String lastAction)
    {
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CaProcessId getId()
    {
        return this.id;
    }

    public void setId(CaProcessId id)
    {
        this.id = id;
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

    public String getDefectType()
    {
        return this.defectType;
    }

    public void setDefectType(String defectType)
    {
        this.defectType = defectType;
    }

}
