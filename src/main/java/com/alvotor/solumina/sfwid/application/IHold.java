package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Order and operation holds: inserting, rolling up and closing holds, verify-rework and
 * installed-part holds, and the hold status shown for units.
 */
public interface IHold {

	/**
	 * Inserts a hold on the order, or on the operation when operationNumber is given. The hold
	 * references (holdRef1 to holdRef5) identify what the hold is for, for example a lien id and
	 * the order or discrepancy it comes from.
	 */
	void insertHold(String orderId, String operationNumber, String holdType, String stopType, String scheduledEndDate, String holdNotes, String orderNumber, String serialNumberList, String lotNumberList, String holdRef1, String holdRef2, String holdRef3, String holdRef4, String holdRef5);

	/**
	 * As the fourteen-argument form, with hold references up to holdRef8.
	 */
	void insertHold(String orderId, String operationNumber, String holdType, String stopType, String scheduledEndDate, String holdNotes, String orderNumber, String serialNumberList, String lotNumberList, String holdRef1, String holdRef2, String holdRef3, String holdRef4, String holdRef5, String holdRef6, String holdRef7, String holdRef8);

	/**
	 * As the fourteen-argument form, with the user-defined hold fields and three flags.
	 */
	void insertHold(String orderId, String operationNumber, String holdType, String stopType, String scheduledEndDate, String holdNotes, String orderNumber, String serialNumberList, String lotNumberList, String holdRef1, String holdRef2, String holdRef3, String holdRef4, String holdRef5, String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001, String ucfHoldVarchar40002, String flag1, String flag2, String flag3);

	/**
	 * As the form above, for a hold raised on an installed item (assignedItemId).
	 */
	void insertHold(String orderId, String operationNumber, String holdType, String stopType, String scheduledEndDate, String holdNotes, String orderNumber, String serialNumberList, String lotNumberList, String holdRef1, String holdRef2, String holdRef3, String holdRef4, String holdRef5, String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001, String ucfHoldVarchar40002, String flag1, String flag2, String flag3, String assignedItemId);

	/**
	 * Rolls the hold status up to the operation or the order.
	 */
	void rollUpHold(String orderId, String operationNumber, String holdId);

	/**
	 * Closes the hold with the given notes.
	 */
	void closeHold(String orderId, String operationNumber, String holdId, String notes);

	/**
	 * Closes the hold, with the user-defined hold fields.
	 */
	void closeHold(String orderId, String operationNumber, String holdId, String notes, String calledFrom, String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001, String ucfHoldVarchar40002, String calledFromHoldClose);

	/**
	 * Closes the hold; the nexting and group job values tell where the close was made from.
	 */
	void closeHold(String orderId, String operationNumber, String holdId, String notes, String calledFrom, String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001, String ucfHoldVarchar40002, String calledFromHoldClose, Number nextingOperKey, Number nextingStepKey, String groupJobNo, Number groupJobStepKey, String groupJobNavLevel, String groupJobStepNo, String groupJobPlanId, Number groupJobPlanVer, Number groupJobPlanRev, Number groupJobPlanAlt, String groupJobOrderId);

	/**
	 * Approves, rejects or closes a verify-rework hold, according to holdStatus.
	 */
	void approveRejectOrCloseHold(String orderId, String operationNumber, String holdId, String notes, String calledFrom, String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001, String ucfHoldVarchar40002, String calledFromHoldClose, Number nextingOperKey, Number nextingStepKey, String groupJobNo, Number groupJobStepKey, String groupJobNavLevel, String groupJobStepNo, String groupJobPlanId, Number groupJobPlanVer, Number groupJobPlanRev, Number groupJobPlanAlt, String groupJobOrderId, String holdStatus);

	/**
	 * Closes the holds in holdList when holdExist is true.
	 */
	void closeHoldIfExists(String orderId, String operationNumber, boolean holdExist, List holdList);

	/**
	 * Returns true when the installed item exceeds its limits (hours, cycles or expiration date),
	 * so a hold is needed.
	 */
	boolean checkHold(Number flightHours, Number flightCycles, Number accumulatedHours, Number accumulatedCycles, Date expirationDate, Date currentDate);

	/**
	 * Creates the holds needed when a part is installed during part data collection.
	 */
	void createHoldWhilePartDCCollection(String orderId, String asWorkedBomId, String p3, String p4, String p5, String p6, String p7, String p8, String action, String program, String workLocation, Map asWorkedBomMap, String componentSerialNumber);

	/**
	 * As the form above, for a removed part (action "REM").
	 */
	void createHoldWhilePartDCCollection(String orderId, String asWorkedBomId, String p3, String p4, String p5, String p6, String p7, String p8, String action, String componentSerialNumber);

	/**
	 * Returns the hold status (LED status) of the units installed for the planned item.
	 */
	String selectInstalledPartsUnitsHold(String plannedItemNo, String plannedItemRev, String orderId, String partDataCollectionId, Map<String, List<Map<String, Object>>> instanceLevelPartHoldMap, String woSerialFlag);

	/**
	 * Returns the hold status (LED status) of the issued component unit.
	 */
	String selectIssuedPartsUnitsHold(String itemNo, String itemChange, String serialNumber, String lotNumber);

	/**
	 * Recomputes the hold status of the order.
	 */
	void updateHoldStatus(String orderId);

	/**
	 * Sets the responsible resource type of the discrepancy item.
	 */
	void updateResponsibleResourceType(String discrepancyId, Number discrepancyLineNumber, String responsibleResourceType);

	/**
	 * Updates the verify-rework holds of the operation when it is excluded or included.
	 */
	void updateVerifyReworkHoldOnExcludeInclude(String orderId, String includeExclude, Number operationKey);
}
