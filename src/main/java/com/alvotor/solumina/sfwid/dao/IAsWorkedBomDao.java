/*
 * Declares reads and updates for item records keyed by part number with lot and serial ids. It
 * also has a staging-location insert and lookups of items, orders on installed items and
 * part-upgrade hierarchies.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IAsWorkedBomDao {

	Date selectTimeStamp(String partNumber, String lotNumber, String serialNumber);


	String selectPartNumber(String itemId);


	Map selectItemInformation(String itemId);

	int updateDeliveryDate(String partNo, String lotId, String serialId, Date newDeliveryDate);

	int updateAssignedToUser(String partNo, String lotId, String serialId, String newAssignedToUser);

	int updateCondition(String partNo, String lotId, String serialId, String newCondition);

	/**
	 * Sets the fields of the three single-field updates at once, plus accumulated hours, cycles
	 * and expiration date, after the same part, lot and serial key.
	 */
	int updateAsWorkedItemFromUnitSatusScreen(String partNo, String lotId, String serialId, Date newDeliveryDate, String newAssignedToUser, String newCondition, Number newAccumulatedHours, Number newAccumulatedCycles, Date newExpirationDate);

	int updateReferenceDocument(String asWorkedBomId, String replacementAction, String referenceDoc, String newSerialNo, String newLotNo);


	String selectPlannedItemId(String asWorkedBomId);

	/**
	 * Serial comes before lot here, as in getPartUpgradeHierarchy, while the update methods take
	 * lot before serial.
	 */
	List selectOrderOnInstalledItem(String partNo, String serialId, String lotId);

	void insertStagingLocation(String stagingUID, String partNumber, String lotNumber, String serialNumber, String stagingLocation, Number stagingQuantity,
			String locationId, String departmentId, String centerId, Date timestamp);


	Map<String,String> selectInstalledComponenetSerialLotNo(String orderId, String refDes, String serialId, String lotId,
			String itemId);
	
	List<String> getAssignItemIds(String orderId);	
	
	public List getPartUpgradeHierarchy(String partNumber, String serialId, String lotId); 

}
