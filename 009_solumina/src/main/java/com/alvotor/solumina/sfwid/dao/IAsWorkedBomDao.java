package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for as-worked BOM items.
 */
public interface IAsWorkedBomDao {

	/**
	 * The timestamp comes back as a Date and may be compared with the timestamp passed to the
	 * unit-status update.
	 */
	Date selectTimeStamp(String itemNumber, String serialNumber, String delFlag);


	String selectPartNumber(String shopID);


	Map selectItemInformation(String delFlag);

	int updateDeliveryDate(String worksheet, String flag, String repairableMaterializationStatus, Date shopDate);

	int updateAssignedToUser(String feedStockRoomId, String itemId, String serialNumber, String assignedToUser);

	int updateCondition(String condition, String itemNumber, String serialNumber, String revisionNumber);

	/**
	 * Item and used quantities are separate Numbers in adjacent positions, so swapping them still
	 * compiles.
	 */
	int updateAsWorkedItemFromUnitSatusScreen(String itemId, String serialNumber, String lotNumber, Date deliveryDate, String condition, String assignedToUser, Number itemQuantity, Number usedQuantity, Date timeStamp);

	int updateReferenceDocument(String objectName, String revisionNumber, String orderDescription, String declaredLang, String referenceDocument);


	String selectPlannedItemId(String itemId);

	List selectOrderOnInstalledItem(String plannedItemId, String plannedItemId2, String itemNumber);

	void insertStagingLocation(String objectID, String description, String tree, String authorizedRoleId, String equipmentID, Number quantity,
			String serialNumber, String itemNumber, String workCenterShopID, Date modifiedDate);


	/**
	 * This returns a typed String-to-String map. Note that "Componenet" in the method name must
	 * match the implementation's spelling.
	 */
	Map<String,String> selectInstalledComponenetSerialLotNo(String bomShopOrderId, String installedOrdersOperationNumber, String serialLotNumber, String itemNumber,
			String partDescription);
	
	List<String> getAssignItemIds(String orderNumber);	
	
	/**
	 * The explicit public modifier is redundant on an interface member; the method behaves like
	 * every other one here.
	 */
	public List getPartUpgradeHierarchy(String planningPriority, String orderNumber, String equipmentId); 

}
