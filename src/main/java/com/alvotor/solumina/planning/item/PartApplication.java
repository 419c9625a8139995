/*
 * Operates on Item objects keyed by ItemId rather than on the Part interface. Save and remove work
 * on arrays in one call and report results as ProcessingMessage lists, and only saving declares
 * ValidationException.
 */
package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

/**
 * <P>
 * Public application services for finding, creating, saving and removing parts.
 * </P>
 */
public interface PartApplication {

	List<ProcessingMessage> saveParts(Item[] items) throws ValidationException, SoluminaApplicationException; 
	
	Item[] findParts(ItemId[] itemIds) throws SoluminaApplicationException;
	
	/**
	 * Takes only the id, while the createPart overloads also set title, stock unit id and item
	 * type, and optionally the parent engineering part change.
	 */
	Item createEmptyPart(ItemId itemId);
	
	List<ProcessingMessage> removeParts(Item[] items) throws SoluminaApplicationException;

	Item 	createPart(ItemId itemId, String partTitle,  String stockUomId, String itemType);
	
	Item 	createPart(ItemId itemId, String partTitle,  String stockUomId, String itemType, String parentEngineeringPartChange);
	
	String checkExistanceAndCreateItem(Item part);
	
}
