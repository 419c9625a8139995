package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Block validator for the Discrepancy Description Actual Condition tab; all checks are in the
 * Disposition BO.
 */
public class DiscrepancyDescriptionActualConditionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public DiscrepancyDescriptionActualConditionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Discrepancy Description Actual Condition tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Throws NullPointerException unless setDisposition has supplied the BO, since the
        // constructor leaves it null.
        disposition.validateDiscrepancyDescActualConditionBlock(mapObject);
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
