package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Block validator that only forwards the block map to the Disposition BO; it holds no rules of its
 * own.
 */
public class CauseAnalysisValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public CauseAnalysisValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Cause Analysis tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Throws NullPointerException if setDisposition was never called, since the constructor
        // leaves the field null.
        disposition.validateCauseAnalysisBlock(mapObject);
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
