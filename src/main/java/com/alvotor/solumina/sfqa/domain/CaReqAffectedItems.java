/*
 * Associates a CaRequest with an ItemDescMasterAll entry under a CaReqAffectedItemsId key, plus
 * updtUserid, timeStamp and lastAction values. The object references and the key strings are set
 * independently, and nothing here checks that the key's caRequestId or itemId agrees with the
 * attached objects.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class CaReqAffectedItems implements Serializable
{
    
    private CaReqAffectedItemsId id;
    
    private ItemDescMasterAll itemDescMasterAll;
    
    /**
     * Reference to the owning request object. Its identifier is also carried as a string inside
     * id, and setting one leaves the other unchanged.
     */
    private CaRequest caRequest;
    
    private String updtUserid;
    
    private Date timeStamp;
    
    private String lastAction;

    /**
     * Creates an instance with every field null. The setters then fill it in, and the getters
     * return null until they do.
     */
    public CaReqAffectedItems()
    {
    }

    public CaReqAffectedItems(CaReqAffectedItemsId id, ItemDescMasterAll itemDescMasterAll, CaRequest caRequest,
            String updtUserid, Date timeStamp, String lastAction)
    {
        this.id = id;
        this.itemDescMasterAll = itemDescMasterAll;
        this.caRequest = caRequest;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CaReqAffectedItemsId getId()
    {
        return this.id;
    }

    public void setId(CaReqAffectedItemsId id)
    {
        this.id = id;
    }

    public ItemDescMasterAll getItemDescMasterAll()
    {
        return this.itemDescMasterAll;
    }

    public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll)
    {
        this.itemDescMasterAll = itemDescMasterAll;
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
