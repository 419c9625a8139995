package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Block validator for the Disposition Instructions tab; all rules are in the Disposition BO.
 */
public class DispositionInstructionsValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public DispositionInstructionsValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Disposition Instructions tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Throws NullPointerException unless setDisposition has already supplied a non-null
        // reference.
        disposition.validateDispositionInstructionsBlock(mapObject);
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
