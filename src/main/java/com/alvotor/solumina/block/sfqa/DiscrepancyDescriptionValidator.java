package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Forwards the block map to the Disposition BO; the NR variants reuse the same BO call.
 */
public class DiscrepancyDescriptionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public DiscrepancyDescriptionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Discrepancy Description tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Needs setDisposition called first, or this line throws NullPointerException on the null
        // field.
        disposition.validateDiscrepancyDescriptionBlock(mapObject);
    }
    
    /**
    * Sets the Disposition BO
    *
    * @param   disposition - A reference to the Disposition BO
    */
    public void setDisposition(IDisposition disposition)
    {
        this.disposition = disposition;
    }
    
}
