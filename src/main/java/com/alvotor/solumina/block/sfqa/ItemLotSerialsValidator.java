package com.alvotor.solumina.block.sfqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfqa.application.IDisposition;

import java.util.Map;

/**
 * Forwards the block map to the Disposition BO; the NR discrepancy validators reuse the same call.
 */
public class ItemLotSerialsValidator implements IBlockValidator
{
    /******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IDisposition disposition;
    
    /**
    * Default constructor
    */
    public ItemLotSerialsValidator()
    {
        disposition = null;
    }
    
    /**
    * Runs rules to determine if the "Item Lot Serials tab" is valid
    *
    * @param   mapObject - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // setDisposition must have supplied the BO first, or this line throws
        // NullPointerException.
        disposition.validateItemLotSerialsBlock(mapObject);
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
