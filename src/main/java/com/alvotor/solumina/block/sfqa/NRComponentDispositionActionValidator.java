package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Runs three Disposition BO checks on one map, adding component lot serials to the NR Build action
 * checks.
 */
public class NRComponentDispositionActionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public NRComponentDispositionActionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "NR Component Disposition Action tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // The checks run in order; an exception from any one skips the later checks.
        disposition.validateDispositionActionBlock(mapObject);
        disposition.validateDispositionWorkInstructionBlock(mapObject);
        // Uses the disposition-based component check, unlike the without-disposition check in the
        // NR Component discrepancy description validator.
        disposition.validateComponentLotSerialsBlock(mapObject);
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
