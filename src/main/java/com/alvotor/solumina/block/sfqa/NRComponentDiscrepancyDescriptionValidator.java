package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Runs three Disposition BO checks on one map, adding the component check to the NR Build checks.
 */
public class NRComponentDiscrepancyDescriptionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public NRComponentDiscrepancyDescriptionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "NR Component Discrepancy Description tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // The checks run in order; the first exception thrown stops the rest.
        disposition.validateDiscrepancyDescriptionBlock(mapObject);
        disposition.validateItemLotSerialsBlock(mapObject);
        // Uses the without-disposition component check, unlike the NR Component disposition action
        // validator below.
        disposition.validateComponentLotSerialsWithoutDispBlock(mapObject);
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
