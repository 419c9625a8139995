package com.alvotor.solumina.block.sfsqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;

import java.util.Map;

/**
 * Block validator that passes the Drawing UI block map to the Inspection Definition BO and holds
 * no rules itself.
 */
public class DrawingBlockValidator implements IBlockValidator
{
	/******************************************************************************
    Internal member variables
    ******************************************************************************/
    private IInspectionDefinition inspectionDefinition = null;

    /******************************************************************************
    Methods
    ******************************************************************************/
    /**
    * Default constructor
    */
    public DrawingBlockValidator()
    {
    }

    /**
    * Runs rules to determine if a Drawing UI block is valid
    *
    * @param   mapObject (IN) - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // The field is null until setInspectionDefinition is called, so calling this any earlier
        // throws NullPointerException.
        inspectionDefinition.validateDrawingBlock(mapObject);
    }

    /**
    * Sets the Inspection Definition BO
    *
    * @param inspectionDefinition - A reference to the Inspection Definition BO
    */
    public void setInspectionDefinition(IInspectionDefinition inspectionDefinition)
    {
        // The inspection definition must be set before validateBlock is called; it is the only way
        // the field gets a value.
        this.inspectionDefinition = inspectionDefinition;
    }


}
