package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Block validator that forwards the block map to the Disposition BO and adds no checks of its own.
 */
public class ComponentLotSerialValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public ComponentLotSerialValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Component Lot Serial tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // Needs setDisposition called first; with the field still null this line throws
        // NullPointerException.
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
