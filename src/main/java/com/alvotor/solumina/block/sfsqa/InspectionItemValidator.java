package com.alvotor.solumina.block.sfsqa;

import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;

import java.util.Map;

/**
 * Block validator that passes the Inspection Item UI block map to the Inspection Definition BO and
 * holds no checks itself.
 */
public class InspectionItemValidator implements IBlockValidator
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
    public InspectionItemValidator()
    {
    }

    /**
    * Runs rules to determine if the Inspection Item UI block is valid
    *
    * @param   mapObject (IN) - the incoming mapObject
    */
    public void validateBlock(Map mapObject)
    {
        // The field starts out null, so setInspectionDefinition must run before this, or it throws
        // NullPointerException.
        inspectionDefinition.validateInspectionItemBlock(mapObject);
    }

    /**
    * Sets the Inspection Definition BO
    *
    * @param inspectionDefinition - A reference to the Inspection Definition BO
    */
    public void setInspectionDefinition(IInspectionDefinition inspectionDefinition)
    {
        // This setter must be called before validateBlock is used; nothing else here gives the
        // field a value.
        this.inspectionDefinition = inspectionDefinition;
    }


}
