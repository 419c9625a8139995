package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

/**
 * This service saves, finds, removes and creates items in batches.
 */
public interface ItemApplication {
	
	/**
	 * Save returns one processing message for each problem and throws only for validation or
	 * application failures.
	 */
	public List<ProcessingMessage> saveItems(Item[] parts)throws ValidationException, SoluminaApplicationException;
	
	/**
	 * The result is likely in the same order as the ids passed in, and an id with no item may have
	 * no entry.
	 */
	public Item[] findItems(ItemId[] partIdentifiers) throws SoluminaApplicationException;

    public List<ProcessingMessage> removeItems(Item[] items) throws SoluminaApplicationException;
    public Item createItem(ItemId partId, String partType, String stockUOM, String itemID);
	/**
	 * The last argument is a second unit-of-measure code, kept apart from the first.
	 */
	public Item createItem(ItemId partId, String itemType, String itemSubtype, String stockUOM, String itemID, String compSerialFlag, String compLotFlag);
	
	/***
	 * Check if the item is already existing in database and creating new item.
	 * @param part
	 * @return
	 */
	public String  checkExistanceAndCreateItem(Item part);
	
	/**
	 * This method will test whether the security group user logged in and other security group mapping priorities or not
	 * @param part
	 */
	public void updatePartSecurityGroups(Item part);
	
	/***
	 * This method will Update all the other revisions of an Item when it is MARKED CURRENT.
	 * This also update the item_status to released when it check_in and item is marked current.
	 * @param parts
	 * @param part
	 * @param modifiedParts
	 * @param i index of part within parts
	 */ 
	
	public void updateOtherRevisions(Item[] parts, Item part, List modifiedParts, int i);
	
}
