package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.planning.plan.BlockInstructions;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.InventoryAllocationType;

/**
 * Mapper for the BlockInstructions objects
 */
public interface BlockInstructionsMapper {

	/**
	 * Reads the unit-of-work data from xmlObject into blockInstructions; failures surface as
	 * checked exceptions.
	 */
	public void extractUnitOfWorkFromXml(XmlObject xmlObject, BlockInstructions blockInstructions) throws Exception;

	/**
	 * Writes the instruction's unit-of-work data into the given XML object.
	 */
	public void addUnitOfWorkToXml(BlockInstructions blockInstructions, XmlObject xmlObject);

	public InventoryAllocationType obtainInventoryAllocation(XmlObject xmlObject);

	public void map(MappingAction[] outboundActions, XmlObject destinationXmlObject);

	/**
	 * Reads each inbound action's source XML into destinationUnitOfWork; may throw on bad input.
	 */
	public boolean map(MappingAction[] inboundActions, BlockInstructions destinationUnitOfWork) throws Exception;

	public boolean mapPlanHeaderInstruction(MappingAction[] inboundActions,
			BlockInstructions destinationUnitOfWork) throws Exception;

}
