package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Forwards the block map to the Disposition BO for the Defect Classification Cause Description
 * tab; it adds nothing.
 */
public class DefectClassificationCauseDescriptionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public DefectClassificationCauseDescriptionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Defect Classification Cause Description tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // setDisposition must have been called before this; a null field throws
        // NullPointerException here.
        disposition.validateDefectClassificationCauseDescBlock(mapObject);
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
