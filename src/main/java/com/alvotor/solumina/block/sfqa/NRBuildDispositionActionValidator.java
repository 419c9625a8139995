package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Runs two Disposition BO checks on the same map: disposition action, then work instruction.
 */
public class NRBuildDispositionActionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public NRBuildDispositionActionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "NR Build Disposition Action tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Both checks need setDisposition first; an exception here skips the work instruction
        // check.
        disposition.validateDispositionActionBlock(mapObject);
        // Runs only after the disposition action check completes without throwing.
        disposition.validateDispositionWorkInstructionBlock(mapObject);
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
