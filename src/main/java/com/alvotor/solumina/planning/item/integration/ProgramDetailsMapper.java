package com.alvotor.solumina.planning.item.integration;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemDetail;

import org.openapplications.oagis.x9.ItemLocationType;

/**
 * Maps the OAGIS item location data of an item master message onto the program and location
 * details of an item.
 */
public interface ProgramDetailsMapper {

	/**
	 * Maps the item location elements of the given actions onto the item's details.
	 *
	 * @param actions The mapping actions whose source objects are item locations.
	 * @param destinationPart The item the details belong to.
	 * @throws MappingException
	 * @throws Exception
	 */
	void map(MappingAction[] actions, Item destinationPart) throws MappingException, Exception;

	/**
	 * Maps one item location onto the matching detail of the item, creating, changing or
	 * removing it as the action code says.
	 *
	 * @param sourceObject The item location element.
	 * @param destinationPart The item the detail belongs to.
	 * @param actionCode The action to perform.
	 * @param calledFrom Tells which part of the message the location came from.
	 * @return The detail mapped.
	 * @throws MappingException
	 * @throws Exception
	 */
	ItemDetail map(ItemLocationType sourceObject, Item destinationPart, ActionCode actionCode, String calledFrom)
			throws MappingException, Exception;

}
