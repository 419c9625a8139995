/*
 * Declares the business operations on as-worked item records. It offers one lookup that returns a
 * raw Map, inserts and updates that take each column as a separate positional argument, and
 * narrower updates for location, delivery date, assigned user and condition. Most parameters are
 * Strings, so the compiler cannot catch an argument passed in the wrong slot, and callers must
 * follow each declared order exactly. The first insert takes lotNumber before serialNumber, while
 * the two longest updates take serialNumber before lotNumber.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.Map;

/**
 * Business methods for as-worked items.
 */
public interface IAsWorkedItem {

	/**
	 * Gets as worked item information
	 */
	Map getAsWorkedItem(String partNumber, String serialNumber, String lotNumber);

	/**
	 * Inserts a record in AS_WORKED_ITEM table.
	 */
	void insertAsWorkedItem(String partNumber, String partChange, String lotId, String serialId, String lotNumber, String serialNumber, String status, String orderId, String orderType, String scrapFlag, Number lotQuantity, String serialFlag, String lotFlag, String splitFlag, String parentLotId, String originalLotId);

	/**
	 * Inserts a record in AS_WORKED_ITEM table.
	 */
	void insertAsWorkedItem(String partNumber, String partChange, String lotId, String serialId, String lotNumber, String serialNumber, String status, String orderId, String orderType, String scrapFlag, Number lotQuantity, String multiOrderOpenFlag, String serialFlag, String lotFlag, String splitFlag, String parentLotId, String originalLotId, String ucfAsWorkedItemVch1, String ucfAsWorkedItemVch2, String ucfAsWorkedItemVch3, String ucfAsWorkedItemVch4, String ucfAsWorkedItemVch5, String ucfAsWorkedItemVch6, String ucfAsWorkedItemVch7, String ucfAsWorkedItemVch8, String ucfAsWorkedItemVch9, String ucfAsWorkedItemVch10, String ucfAsWorkedItemVch11, String ucfAsWorkedItemVch12, String ucfAsWorkedItemVch13, String ucfAsWorkedItemVch14, String ucfAsWorkedItemVch15, Number ucfAsWorkedItemNum1, Number ucfAsWorkedItemNum2, Number ucfAsWorkedItemNum3, Number ucfAsWorkedItemNum4, Number ucfAsWorkedItemNum5, Date ucfAsWorkedItemDate1, Date ucfAsWorkedItemDate2, Date ucfAsWorkedItemDate3, Date ucfAsWorkedItemDate4, Date ucfAsWorkedItemDate5, String ucfAsWorkedItemFlag1, String ucfAsWorkedItemFlag2, String ucfAsWorkedItemFlag3, String ucfAsWorkedItemFlag4, String ucfAsWorkedItemFlag5, String ucfAsWorkedItemVch2551, String ucfAsWorkedItemVch2552, String ucfAsWorkedItemVch2553, String ucfAsWorkedItemVch40001, String ucfAsWorkedItemVch40002);

	/**
	 * Updates record in AS_WORKED_ITEM table
	 */
	void updateAsWorkedItem(String partNumber, String partChange, String lotId, String serialId, String status, String serialNumber, String lotNumber, String orderType, String scrapFlag, String multipleOrderOpenFlag, Number lotQuantity, Number lotCompleteQuantity, Number lotScrapQuantity, Number lotStopQuantity, String orderId, String lotFlag, String serialFlag, String splitFlag, String parentLotId, String originalLotId);

	/**
	 * Updates record in AS_WORKED_ITEM table
	 */
	void updateAsWorkedItem(String partNumber, String partChange, String lotId, String serialId, String status, String serialNumber, String lotNumber, String orderType, String scrapFlag, String multipleOrderOpenFlag, Number lotQuantity, Number lotCompleteQuantity, Number lotScrapQuantity, Number lotStopQuantity, String orderId, String lotFlag, String serialFlag, String splitFlag, String parentLotId, String originalLotId, String condition);

	/**
	 * Updates record In AS_WORKED_ITEM table
	 */
	void updateAsWorkedItem(String partNumber, String partChange, String lotId, String serialId, String status, String orderType, String scrapFlag, String multipleOrderOpenFlag, Number lotCompleteQuantity, Number lotScrapQuantity, Number lotStopQuantity, String orderId);

	/**
	 * Identifies the unit by part number, lot id and serial id, and takes the new work location,
	 * department and center.
	 */
	void updateCurrentLocDeptCenter(String partNo, String lotId, String serialId, String newCurrentWorkLocation, String newCurrentWorkDepartment, String newCurrentWorkCenter);

	/**
	 * Adds part change, item id, a staging location and a remove flag to the location, department
	 * and center values.
	 */
	void updateCurrentLocDeptCenter(String partNumber, String partChange, String itemId, String lotId, String serialId, String newCurrentWorkLocation, String newCurrentWorkDepartment, String newCurrentWorkCenter, String stagingLocation, String removeFlag);

	/**
	 * Extends the previous overload with lot number, serial number and a numeric staging quantity.
	 * Here the location, department and center parameters are named current rather than new.
	 */
	void updateCurrentLocDeptCenter(String partNumber, String partChange, String itemId, String lotId, String serialId, String currentWorkLocation, String currentWorkDepartment, String currentWorkCenter, String stagingLocation, String removeFlag, String lotNumber, String serialNumber, Number stagingQty);

	/**
	 * Unlike the location overload that starts with a part number, this method addresses the unit
	 * by item id together with lot id and serial id.
	 */
	void updateDeliveryDate(String itemId, String lotId, String serialId, Date newDeliveryDate);

	/**
	 * Keyed the same way as updateDeliveryDate: item id, lot id and serial id.
	 */
	void updateAssignedToUser(String itemId, String lotId, String serialId, String newAssignedToUser);

	/**
	 * Method: updates unit condition
	 */
	void updateUnitCondition(String itemId, String lotId, String serialId, String newCondition);

	/**
	 * Keyed like the first updateCurrentLocDeptCenter overload, by part number, lot id and serial
	 * id. In one call it takes the location, department and center, delivery date, assigned user
	 * and condition, plus accumulated hours, accumulated cycles and an expiration date.
	 */
	void updateAsWorkedItemFromUnitSatusScreen(String partNo, String lotId, String serialId, String newCurrentWorkLocation, String newCurrentWorkDepartment, String newCurrentWorkCenter, Date newDeliveryDate, String newAssignedToUser, String newCondition, Number newAccumulatedHours, Number newAccumulatedCycles, Date newExpirationDate);
}
