package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for item and part records keyed by a plan id; methods named select read only,
 * update/insert/delete write and the int results are affected row counts.
 */
public interface IItemDao {

	Map selectPartInformation(String planId);
	
	boolean isStandardPart(String op, String  planId);
	
	boolean selectIsStandardPart(String planId);

	String getObsoleteFlag(String op, String  planId);
	
	String selectPartNumber(String planId);

	boolean selectIsUnitOfMeasureInteger(String op, String  planId,String uom);

	List selectItemIdForPartNoProgramWorkLocations(String planId);

	boolean selectDiscrepancyExists(String planId);

	boolean selectPlanEffectivityExists(String planId, String orderId);

	boolean selectWorkOrderDataCollectionExists(String planId);

	boolean selectWorkOrderMakePartLotOrSerialExists(String planId);

	boolean selectWorkOrderMakePartExists(String planId);

	/**
	 * The integerFlag argument narrows the check to parts whose unit of measure is or is not
	 * whole-number; pass the same flag the caller derived for the part.
	 */
	boolean selectWorkOrderComponentExists(String planId, boolean integerFlag);

	boolean selectPlanMakePartExists(String planId, boolean integerFlag);

	boolean selectIsSerialItem(String planId, String orderId, String productId);

	boolean selectMBomExists(String planId, String orderId, boolean integerFlag);

	boolean selectWorkOrderComponentQuantityExists(String planId);

	String selectFromItemId(String productId, String partNumber, String flag);

	boolean selectItemExists(String planId, String itemId);

	void updatePartNoProgramDetails(String planId);

	void insertItemAlternate(String productId, String partNumber, String uom);

	boolean selectIsItemInItemDescription(String planId);

	boolean selectAlternateItemExists(String planId, boolean integerFlag, String partNumber, String productId,
			String uom);

	List selectAlternateItemId(String planId, String productId);

	boolean selectPartProgramAndLocationExists(String planId, String partNumber,
		String productId, String status);

	/**
	 * Two overloads share this name; this one matches on product, status, unit, task, alternate
	 * unit and revision, while the two-argument form checks only plan and task.
	 */
	boolean selectStockUomExists(String planId, String productId,
			String status, String uom, String taskId, String alternateUom, String revision);


	/**
	 * Writes one alternate-part reference row; the flag arguments are strings here but booleans in
	 * the matching select methods, so callers must convert them consistently.
	 */
	void insertItemAlternateReference(String planId,
			String productId, String partNumber, String uom,
			String locationId, String revision, Number quantity,
			String alternateUom, String taskId, String alternateRevision,
			String phantomFlag, String integerFlag, Number alternateLocationId, Number factor,
			String alternateStatus, String status,
			Date currentDateTwo, Date nextDateTwo);

	/**
	 * Returns the number of alternate references removed, so zero means nothing matched the given
	 * product, part and unit.
	 */
	int deleteItemAlternateReference(String planId, String productId, String partNumber,
			String uom);

	boolean selectIsAssignedAsAlternatePart(String planId);

	boolean selectIsPartMBomOrComponentInMBom(String planId);

	boolean selectEBomExists(String planId);

	boolean selectHoldExists(String op,	String planId);

	/**
	 * The first argument is passed through unchanged; its meaning is set by the implementation,
	 * not by this interface.
	 */
	int updatePlanForMakePart(String string, String planId, String partNumber);

	int updateOrderComponent(String string, String planId, String partNumber);

	int updateItemDescription(String planId, String locationId, String partNumber,
			String revision, String description,String taskId);

	String selectIntegerFlag(String planId);

	boolean selectStockUomExists(String planId, String taskId);

	List selectItemInformation(String planId, String taskId);

	boolean selectPlanExists(String planId, String revision);

	boolean selectOrderExists(String planId, String revision);

	boolean selectDiscrepancyItemExists(String planId, String partNumber);

	boolean selectDiscrepancyComponentExists(String planId, String partNumber);

	boolean selectOperItemExists(String planId, String taskId);

	boolean selectAlternatePartExists(String planId, String partNumber);

	boolean selectMBomExists(String planId);

	/**
	 * The delete methods return affected row counts; callers can treat zero as no matching rows
	 * rather than an error.
	 */
	int deleteItemProgramDetails(String planId);

	int deleteItemDescriptionMasterAll(String planId);

	int deleteItemDescriptionAll(String planId, String locationId, String partNumber,
			String revision);

	int updateStandardPartFlag(String planId,String locationId, String standardPartFlag);

	String selectItemIdFromItemMaster(String planId, String partNumber);

	String selectHoldType(String planId);

	boolean selectOpenItemHoldStatusExists(String planId, String taskId);

	List selectOrderInformation(String planId, String taskId, String orderId);

	boolean selectIsStandardPart(String planId, String locationId);

	String selectItemId(String partNumber, String revision);

	Map selectItemAndPartTitleInformation(String taskId, String planId);

	int updateHoldStatus(String planId, String unitId, String Flag, String taskId);

	Map<String,Object> selectItemDescription(String planId, String taskId);

	int updateOtherPart(String planId, String locationId, String partNumber,
			String partTitle, String revision, String taskId);

	boolean selectWorkOrderExists(String planId, String taskId, String unitId,
			String partNumber);

	int updatePart(String planId, String locationId, String partNumber,
			String partTitle, String revision, String taskId, String unitId);

	String selectPartTitle(String planId);

	/**
	 * Overload of selectPartInformation that adds two numeric flags and a status filter; Java
	 * picks the overload by argument types, so the Number parameters must not be passed as
	 * strings.
	 */
	Map selectPartInformation(String planId, Number flag, Number flag2,
			String status);

	String selectObsoleteFlag(String planId);

	Map selectFlightSafetyFlag(String partNumber);
	
	String selectItemStatus(String planId);

	String selectPhantomStatus(String planId);

	Map<String, Object> selectItemDetails(String planId);

	Map selectCountPartNumber(String planId);

	Map selectItemPreviousRevFromRev(String planId, String partNumber);

	Map selectItemLastRevision(String planId);

	Map selectPartInformation(String planId, String locationId);

	List<Map<String, Object>> selectItemProgramDetails(String planId);

}
