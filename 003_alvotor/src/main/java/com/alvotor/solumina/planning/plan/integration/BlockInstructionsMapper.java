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
	 * Reads the unit-of-work data from the given XML key into the block; failures surface as
	 * checked exceptions.
	 */
	public void extractUnitOfWorkFromXml(XmlObject key, BlockInstructions block) throws Exception;

	/**
	 * Writes the instruction's unit-of-work data into the given XML object.
	 */
	public void addUnitOfWorkToXml(BlockInstructions instruction, XmlObject xobj);

	public InventoryAllocationType obtainInventoryAllocation(XmlObject target);

	public void map(MappingAction[] actions, XmlObject dest);

	/**
	 * Applies the actions to the block instruction and reports whether anything was mapped; may
	 * throw on bad input.
	 */
	public boolean map(MappingAction[] actions, BlockInstructions blockInstruction) throws Exception;

	public boolean mapPlanHeaderInstruction(MappingAction[] actions,
			BlockInstructions blockInstruction) throws Exception;

}
