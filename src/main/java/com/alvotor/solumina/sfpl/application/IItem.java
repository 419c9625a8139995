package com.alvotor.solumina.sfpl.application;

import com.alvotor.solumina.planning.item.Item;

import java.util.Map;

/**
 * Item (part) description service of process planning, used by the BOM, work-order, disposition
 * and item-integration code to read an item's description record for a program and work location,
 * its hold types, whether it is referenced, and to keep BOM effectivities in line when an item's
 * build flags or descriptions change.
 */
public interface IItem {

	/**
	 * Returns the item description row (ITEM_ID, ITEM_TYPE, ITEM_SUBTYPE, WO_SERIAL_FLAG,
	 * WO_LOT_FLAG, COMP_SERIAL_FLAG, UID_ENTRY_NAME and the other item columns, keyed by column
	 * name) for the part and change, scoped by program and work location ("ANY" for either scope).
	 */
	public Map<String, Object> getItemDescriptionInformation(String partNumber, String partChange,
			String program, String workLocation);

	/**
	 * Same as getItemDescriptionInformation, but also returns obsolete items, with their
	 * OBSOLETE_RECORD_FLAG.
	 */
	public Map<String, Object> getItemDescriptionAllInformation(String partNumber, String partChange,
			String program, String workLocation);

	/**
	 * Returns the hold types in force for the item in the program and work location as one string,
	 * which callers search for a hold type name such as "WORK ORDER CREATE".
	 */
	public String getHoldTypes(String itemId, String program, String workLocation);

	/**
	 * True when the part is referenced by other planning or execution objects.
	 */
	public boolean getPartReferenced(Item part);

	/**
	 * Updates the status of the item; called when an item that was COMPLETE is changed while the
	 * default item status is IN PROCESS.
	 */
	public void updateItemStatusOk(String itemId, String partNumber, String partChange, String itemType);

	/**
	 * Removes the BOM effectivities that depend on the item being built serialized or lot
	 * controlled, after its work-order serial or lot flag was changed to N.
	 */
	public void deleteRelatedBomEffectivitiesForBuildItemFlagUpdatedToN(String partNumber,
			String partChange, String program, String workOrderSerialFlag, String workOrderLotFlag,
			String calledFrom, String locationId);

	/**
	 * Removes the BOM effectivities tied to an item description (program and location) that is being
	 * deleted.
	 */
	public void deleteRelatedBomEffectivitiesWhileDeletingItemDescription(String itemId,
			String partNumber, String partChange, String program, String locationId);
}
