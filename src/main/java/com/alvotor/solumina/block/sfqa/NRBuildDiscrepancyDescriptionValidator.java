package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Runs two Disposition BO checks on the same map: discrepancy description, then item lot serials.
 */
public class NRBuildDiscrepancyDescriptionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public NRBuildDiscrepancyDescriptionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "NR BUILD Discrepancy Description tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // The checks run in order; if this one throws, the item lot serial check is never reached.
        disposition.validateDiscrepancyDescriptionBlock(mapObject);
        // Runs only after the discrepancy description check above completes without throwing.
        disposition.validateItemLotSerialsBlock(mapObject);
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
