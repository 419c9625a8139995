/*
 * Builds the OAGIS InventoryAllocation XML for a plan position. getInventoryAllocationType rejects
 * a null position and a position without a position number. convertPositionToXml then adds one
 * Item that holds the description and the position number as a specification. When the part action
 * or any of four flags is set, it also adds a user area holding an InventoryAllocationUserArea
 * element, which is attached through the injected IOAGIUtils.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.InventoryAllocationUserAreaDocument;
import com.alvotor.solumina.oagis.InventoryAllocationUserAreaType;
import com.alvotor.solumina.planning.plan.Position;
import com.alvotor.solumina.planning.plan.integration.PositionMapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.InventoryAllocationType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.SpecificationType;

public class PositionMapperImpl
        implements PositionMapper {


    /**
     * Used only when the user area is built, so it must be set before converting a position that
     * carries a part action or any flag.
     */
    private IOAGIUtils oagiUtils;
	
	Log logger = LogFactory.getLog(getClass());

   
    /**
     * A position with number "10" and no description or flags produces an Item that contains only
     * a Specification of type "Position" with ID "10", and no UserArea.
     */
    public InventoryAllocationType getInventoryAllocationType(
            Position position) {
        
        if (position != null && position.getPositionNo() != null) {
            return convertPositionToXml(position,
                    InventoryAllocationType.Factory.newInstance());
        } else {
            return null;
        }
    }

    protected InventoryAllocationType convertPositionToXml(
    		Position position,
           	InventoryAllocationType invAllocXml) {
        
       // The Item is added unconditionally. When convertPositionToXml is called directly with an
       // empty position, the Item is still added but stays empty.
       ItemType it = invAllocXml.addNewItem();
        
        if (position.getPositionDesc() != null) {
            DescriptionType description = it.addNewDescription();
            // The type attributes "PositionDescription" and "Position" label the description and
            // the specification so a receiver can tell them apart from other descriptions or
            // specifications.
            description.setType("PositionDescription");
            description.setStringValue(position.getPositionDesc());
        }
        
        if (position.getPositionNo() != null) {
            SpecificationType specification = it.addNewSpecification();
            specification.setType("Position");
            specification.addNewID().setStringValue(position.getPositionNo());
        }
        
        // The user area is created only when at least one of these five values is non-null. A
        // position with none of them set gets no UserArea element.
        if (position.getPartAction() != null ||
        		position.getOptionalFlag() != null ||
        		position.getOverConsumptionFlag() != null ||
        		position.getOrientationFlag() != null ||
        		position.getCrossOrderFlag() != null) {
            InventoryAllocationUserAreaDocument iaud =
                InventoryAllocationUserAreaDocument.Factory.newInstance();
            InventoryAllocationUserAreaType iaua =
                iaud.addNewInventoryAllocationUserArea();
            // iaua is reassigned to the object that addObjectToAnyType returns before any field is
            // set, so every value below is written to that returned object.
            iaua =
                (InventoryAllocationUserAreaType) oagiUtils.addObjectToAnyType(
                        invAllocXml.addNewUserArea(),
                        iaua);
            if (position.getPartAction() != null) {
                iaua.addNewItemAction().setStringValue(
                        position.getPartAction());
            }            
            if (position.getOptionalFlag() != null) {
	            iaua.setOptionalIndicator(
	                   position.getOptionalFlag());
	        }
			if (position.getOverConsumptionFlag() != null) {
			    iaua.setOverConsumptionIndicator(
			    		position.getOverConsumptionFlag());
			}            
			// The orientation value is written as text through toString, in the same way as in the
			// data-collection mapper.
			if (position.getOrientationFlag() != null) {
			    iaua.addNewOrientationIndicator().setStringValue(
			            position.getOrientationFlag().toString());
			}                	            
			if (position.getCrossOrderFlag() != null) {
			    iaua.setCrossOrderIndicator(
			            position.getCrossOrderFlag());
			}
        }
        
        return invAllocXml;
    }
    

    public void setOagiUtils(IOAGIUtils oagiUtils) {
        this.oagiUtils = oagiUtils;
    }
}
