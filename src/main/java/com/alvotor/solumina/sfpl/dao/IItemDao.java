/*
 * Declares the data-access contract for items and parts: boolean existence and flag checks, single
 * String lookups, raw Map and List row queries, void inserts, and int-returning updates and
 * deletes. Most methods are keyed by an item id or by a part number with its part change; some add
 * a program and work location, and a few take an order, operation and step. Several names are
 * overloaded, so the argument count and types at each call site decide which query runs.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Most Map and List results are raw types, so the implementation fixes the element types and
 * callers cast each value; only selectItemDescription, selectItemDetails and
 * selectItemProgramDetails declare generic types.
 */
public interface IItemDao {

	/**
	 * First of three selectPartInformation overloads, taking a single item id; the others take an
	 * order id with operation key, step key and data collection id, or a part number with part
	 * change.
	 */
	Map selectPartInformation(String itemId);
	
	/**
	 * Has the same parameter types as selectIsStandardPart(String, String) under a different name;
	 * here the second argument is a part change, there it is a standard part flag value.
	 */
	boolean isStandardPart(String partNumber, String  partChange);
	
	boolean selectIsStandardPart(String itemId);

	/**
	 * Counterpart of selectObsoleteFlag keyed by part number and part change instead of item id.
	 */
	String getObsoleteFlag(String partNumber, String  partChange);
	
	String selectPartNumber(String itemId);

	boolean selectIsUnitOfMeasureInteger(String itemId, String  program,String locationId);

	List selectItemIdForPartNoProgramWorkLocations(String partNumber);

	boolean selectDiscrepancyExists(String partNumber);

	boolean selectPlanEffectivityExists(String partNumber, String effectivityType);

	boolean selectWorkOrderDataCollectionExists(String partNumber);

	boolean selectWorkOrderMakePartLotOrSerialExists(String partNumber);

	boolean selectWorkOrderMakePartExists(String partNumber);

	/**
	 * When includeSerial is true, only components with the serial flag set count.
	 */
	boolean selectWorkOrderComponentExists(String partNumber, boolean includeSerial);

	boolean selectPlanMakePartExists(String partNumber, boolean includeSerial);

	boolean selectIsSerialItem(String partNumber, String workOrderSerialFlag, String componentSerialFlag);

	/**
	 * Two selectMBomExists overloads: this one adds a parent item id and an includeQuantity
	 * switch, while the one-argument form takes only an item id.
	 */
	boolean selectMBomExists(String partNumber, String parentItemId, boolean includeQuantity);

	boolean selectWorkOrderComponentQuantityExists(String partNumber);

	String selectFromItemId(String partFlag, String partNumber, String partChange);

	boolean selectItemExists(String partFlag, String partNumber);

	void updatePartNoProgramDetails(String itemId);

	void insertItemAlternate(String toItemId, String userName, String fromItemId);

	boolean selectIsItemInItemDescription(String itemId);

	boolean selectAlternateItemExists(String alternateItemId, boolean includeStandardPartFlag, String program, String locationId,
			String standardPartFlag);

	List selectAlternateItemId(String alternatePartNumber, String alternatePartChange);

	boolean selectPartProgramAndLocationExists(String itemId, String alternateItemId,
		String alternateProgram, String alternateLocation);

	/**
	 * Two overloads share this name; this one checks that the parent item and the alternate part, each
	 * at the given program and work location, share a stock unit of measure, while the two-argument
	 * form checks whether the part number has a stock unit other than stockUom.
	 */
	boolean selectStockUomExists(String itemId, String alternatePartNumber,
			String alternatePartChange, String parentItemProgram, String parentItemWorkLocation, String alternateItemProgram, String alternateItemWorkLocation);


	/**
	 * Takes every value of the new alternate reference in one call, including five ucf text
	 * fields, two ucf numbers, two ucf flags and two ucf dates; rank and the ucf numbers are typed
	 * Number, so any numeric wrapper type fits.
	 */
	void insertItemAlternateReference(String itemId,
			String alternateItemId, String alternateProgram, String alternateLocation,
			String userName, String comments, Number alternatePartRank,
			String ucfItemAlternateVch1, String ucfItemAlternateVch2, String ucfItemAlternateVch3,
			String ucfItemAlternateVch4, String ucfItemAlternateVch5, Number ucfItemAlternateNum1, Number ucfItemAlternateNum2,
			String ucfItemAlternateFlag1, String ucfItemAlternateFlag2,
			Date ucfItemAlternateDate1, Date ucfItemAlternateDate2);

	/**
	 * Takes the same first four keys as insertItemAlternateReference, but returns an int where the
	 * insert returns nothing.
	 */
	int deleteItemAlternateReference(String itemId, String alternateItemId, String alternateProgram,
			String alternateLocation);

	boolean selectIsAssignedAsAlternatePart(String partNumber);

	boolean selectIsPartMBomOrComponentInMBom(String partNumber);

	boolean selectEBomExists(String partNumber);

	boolean selectHoldExists(String partNumber,	String holdStatus);

	int updatePlanForMakePart(String userName, String stockUom, String partNumber);

	int updateOrderComponent(String userName, String stockUom, String partNumber);

	int updateItemDescription(String stockUom, String partTitle, String parentEngineeringPartNumber,
			String parentEngineeringPartChange, String partNumber,String excludedItemId);

	String selectIntegerFlag(String stockUom);

	boolean selectStockUomExists(String partNumber, String stockUom);

	List selectItemInformation(String partNumber, String partChange);

	boolean selectPlanExists(String partNumber, String partChange);

	boolean selectOrderExists(String partNumber, String partChange);

	boolean selectDiscrepancyItemExists(String partNumber, String partChange);

	boolean selectDiscrepancyComponentExists(String partNumber, String partChange);

	boolean selectOperItemExists(String partNumber, String partChange);

	boolean selectAlternatePartExists(String partNumber, String partChange);

	boolean selectMBomExists(String itemId);

	int deleteItemProgramDetails(String itemId);

	int deleteItemDescriptionMasterAll(String itemId);

	int deleteItemDescriptionAll(String partNumber, String partChange, String program,
			String locationId);

	int updateStandardPartFlag(String partNumber,String itemId, String standardPartFlag);

	String selectItemIdFromItemMaster(String partNumber, String partChange);

	String selectHoldType(String holdId);

	boolean selectOpenItemHoldStatusExists(String itemId, String holdStatus);

	List selectOrderInformation(String itemId, String program, String workLocation);

	boolean selectIsStandardPart(String partNumber, String standardPartFlag);

	/**
	 * Same parameters and String result as selectItemIdFromItemMaster; overloading cannot tell
	 * them apart, so callers choose by name.
	 */
	String selectItemId(String partNumber, String partChange);

	Map selectItemAndPartTitleInformation(String partNumber, String partChange);

	int updateHoldStatus(String holdId, String holdDescription, String holdStatus, String userName);

	Map<String,Object> selectItemDescription(String itemNumber, String itemRev);

	/**
	 * Takes the title, parent engineering part and standard flag values of updatePart plus an
	 * excludedItemId, but no userName or stockUom.
	 */
	int updateOtherPart(String partTitle, String parentEngineeringPartNumber, String parentEngineeringPartChange,
			String standardPartFlag, String partNumber, String excludedItemId);

	boolean selectWorkOrderExists(String partNumber, String program, String itemType,
			String itemSubtype);

	int updatePart(String userName, String stockUom, String partTitle,
			String parentEngineeringPartNumber, String parentEngineeringPartChange, String standardPartFlag, String partNumber);

	String selectPartTitle(String itemId);

	/**
	 * Overload of selectPartInformation that returns the part number, part change and reference
	 * designator of the order step item with the given partDatColId.
	 */
	Map selectPartInformation(String orderId, Number operationKey, Number stepKey,
			String partDatColId);

	String selectObsoleteFlag(String itemId);

	Map selectFlightSafetyFlag(String itemId);
	
	String selectItemStatus(String itemId);

	String selectPhantomStatus(String itemId);

	Map<String, Object> selectItemDetails(String itemId);

	Map selectCountPartNumber(String partNumber);

	Map selectItemPreviousRevFromRev(String partNumber, String itemId);

	Map selectItemLastRevision(String partNumber);

	/**
	 * Third selectPartInformation overload; a call with two String arguments resolves here rather
	 * than to the one-String item-id form.
	 */
	Map selectPartInformation(String partNo, String partChange);

	List<Map<String, Object>> selectItemProgramDetails(String itemId);

}
