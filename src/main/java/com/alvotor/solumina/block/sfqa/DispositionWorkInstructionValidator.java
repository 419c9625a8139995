package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Forwards the block map to the Disposition BO; the NR Build and NR Component action validators
 * make the same call.
 */
public class DispositionWorkInstructionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public DispositionWorkInstructionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Disposition Work Instruction tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Needs setDisposition called first, since the constructor leaves the field null.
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
