package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Block validator that passes the block map straight to the Disposition BO; it holds no rules
 * itself.
 */
public class CorrectiveActionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public CorrectiveActionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Corrective Action tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Throws NullPointerException if setDisposition has not run, because the constructor sets
        // the field to null.
        disposition.validateCorrectiveActionTabBlock(mapObject);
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
