/*
 * Checks a discrepancy type against the discrepancy DAO and, when the type exists, returns the
 * fixed route code PR.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;

public class DiscrepancyImpl implements IDiscrepancy
{
    private IDiscrepancyDao discrepancyDao=null;
    private IMessage message=null;
    
    /**
     * The route does not depend on the type. Any known type returns PR, and an unknown type first
     * raises MFI_55053.
     */
    public String initializeRoute(String discrepancyType)
    {
        boolean discrepancyTypeExists= this.discrepancyDao.selectDiscrepancyTypeExists(discrepancyType);
        if(!discrepancyTypeExists)
        {
            this.message.raiseError("MFI_55053");
        }
        return "PR";
    }
    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
    {
        this.discrepancyDao = discrepancyDao;
    }
    public void setMessage(IMessage message)
    {
        this.message = message;
    }
}
