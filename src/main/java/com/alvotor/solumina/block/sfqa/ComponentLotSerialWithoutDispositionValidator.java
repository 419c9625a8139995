package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Forwards the block map to the Disposition BO for the Component Lot Serial without Disposition
 * tab; no rules live here.
 */
public class ComponentLotSerialWithoutDispositionValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public ComponentLotSerialWithoutDispositionValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Component Lot Serial without Disposition tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Fails with NullPointerException unless setDisposition has already supplied a non-null
        // reference.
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
