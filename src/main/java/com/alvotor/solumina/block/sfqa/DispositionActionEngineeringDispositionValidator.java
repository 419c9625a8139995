package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Block validator for the Disposition Action Engineering Disposition tab, delegating every check
 * to the Disposition BO.
 */
public class DispositionActionEngineeringDispositionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public DispositionActionEngineeringDispositionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Disposition Action Engineering Disposition tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Throws NullPointerException if setDisposition was never called, because the field starts
        // out null.
        disposition.validateDispositionActionEngDispBlock(mapObject);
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
