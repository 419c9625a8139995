package com.alvotor.solumina.sfwid.application;

import com.alvotor.solumina.type.IPlanType;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Work order operations: sign-on, units and nexting, data collection checks, copy, delete and
 * alteration of operations.
 */
public interface IOperation {

	/**
	 * Checks that the order operation (or step) may be altered in the given edit mode.
	 */
	void alterationOperationOK(String orderId, Number operationKey, Number stepKey, String id1, String id2, String type, String editMode);

	/**
	 * Applies the date format of the data collection type to the value; returns the value as VALUE
	 * and its format as FORMAT.
	 */
	Map applyDateFormatToDCValue(Map<String, Map> datColTypeDefinitions, Map row, String value, String formatType, String formatTypeOfClient, String dataCollectionUom, String stdDatColId, String targetValue, String lowerLimit, String upperLimit);

	/**
	 * Brings the limits and the target value into the general number format of the unit of
	 * measure; returns them as UPPER_LIMIT, LOWER_LIMIT and TARGET_VALUE.
	 */
	Map parseNumberValueToGeneralFormat(String upperLimit, String lowerLimit, String targetValue, String dataCollectionUom, Number numberDecimalDigits);

	/**
	 * Adds a data collection to the operation or step under alteration.
	 */
	void insertDatColAlteration(String orderId, Number operationKey, Number stepKey, String referenceId, String stdDataCollectionId, String dataCollectionCertification, String dataCollectionTitle, String targetValue, String dataCollectionUom, String upperLimit, String lowerLimit, String checkFlag, String orientationFlag, String crossOrderFlag, String optionalFlag, Number numberDecimalDigits, String calculatedFlag, String variableName, String visibility, String calledFrom, String ucfOperDcVch1, String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4, String ucfOperDcVch5, String ucfOperDcVch6, String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9, String ucfOperDcVch10, String ucfOperDcVch11, String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14, String ucfOperDcVch15, Number ucfOperDcNum1, Number ucfOperDcNum2, Number ucfOperDcNum3, Number ucfOperDcNum4, Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5, String ucfOperDcFlag1, String ucfOperDcFlag2, String ucfOperDcFlag3, String ucfOperDcFlag4, String ucfOperDcFlag5, String ucfOperDcVch2551, String ucfOperDcVch2552, String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002, Number displayLineNumber, String auditFlag, String resultId, String fileName, byte[] fileData, Number dropDisplayLineNo);

	/**
	 * Changes a data collection of the operation or step under alteration.
	 */
	void updateDatColAlteration(String orderId, Number operationKey, Number stepKey, String oldDataCollectionId, String stdDataCollectionId, String dataCollectionCertification, String dataCollectionTitle, String targetValue, String dataCollectionUom, String upperLimit, String lowerLimit, String checkFlag, Number displayLineNumber, String orientationFlag, String crossOrderFlag, String referenceId, String optionalFlag, Number numberDecimalDigits, String calculatedFlag, String variableName, String visibility, String calledFrom, String ucfOperDcVch1, String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4, String ucfOperDcVch5, String ucfOperDcVch6, String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9, String ucfOperDcVch10, String ucfOperDcVch11, String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14, String ucfOperDcVch15, Number ucfOperDcNum1, Number ucfOperDcNum2, Number ucfOperDcNum3, Number ucfOperDcNum4, Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5, String ucfOperDcFlag1, String ucfOperDcFlag2, String ucfOperDcFlag3, String ucfOperDcFlag4, String ucfOperDcFlag5, String ucfOperDcVch2551, String ucfOperDcVch2552, String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002, String auditFlag, String resultId, String fileName, byte[] fileData);

	/**
	 * Moves to the next task of the order automatically (calledFrom "CANCEL" cancels the
	 * nexting).
	 */
	void autoNextTaskPre(String orderId, Number operationKey, Number stepKey, String navigationLevel, String stepNumber, String orderStatus, String calledFrom);

	/**
	 * Moves to the next task of the order.
	 */
	void chooseNextTask(String orderId, Number operationKey, Number stepKey, String navigationLevel, String calledFrom);

	/**
	 * Moves to the next task, or shows the low-touch dialog of the order.
	 */
	void chooseNextTaskOrShowLowTouchUdv(String orderId, Number operationKey, Number stepKey, String partNumber, String serialNumber, String lotNumber);

	/**
	 * Saves the units chosen by the user for the operation or step.
	 */
	void chooseUnits(String orderId, Number operationKey, Number stepKey, String units, String navigationLevel);

	/**
	 * Returns true when the data collection (tagType "DC", "PART") may be worked now.
	 */
	boolean checkDatColOkToWork(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId, String referenceDesignator, String tagType, String currentUnits);

	/**
	 * As the form above, for a group job.
	 */
	boolean checkDatColOkToWork(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId, String referenceDesignator, String tagType, String currentUnits, String groupJobNo);

	/**
	 * Returns the serial numbers found in both lists.
	 */
	String commonSerialNumbers(String availableUnits, String currentUnits);

	/**
	 * Joins the column values of the rows into one serial number list.
	 */
	String mergeSerialNumbers(List serialNumbers, String columnName);

	/**
	 * Returns the units the user currently works on at the operation or step.
	 */
	List getCurrentUnits(String orderId, Number operationKey, Number stepKey, String userName);

	/**
	 * Returns the units available for collecting the data collection, part, tool or buyoff
	 * (tagType) relatedIds.
	 */
	List selectAvailableCollectionUnits(String orderId, Number operationKey, Number stepKey, String tagType, String crossOrderFlag, String relatedIds, String skipFlag, boolean onlyWorkable);

	/**
	 * As the form above, with one more value.
	 */
	List selectAvailableCollectionUnits(String orderId, Number operationKey, Number stepKey, String tagType, String crossOrderFlag, String relatedIds, String skipFlag, boolean onlyWorkable, String groupJobNo);

	/**
	 * Copies an order operation to another order. Also run by name through plan changes
	 * (PlanChange.addRunnable).
	 */
	void copyOperation(String fromOrderId, Number fromOperationKey, String toOrderId, String toOperationNumber, Number toOperationKey, String copyComponentParts, String toOperationTitle, Number sequenceNumber, String calledFrom);

	/**
	 * Copies an operation of one order into another order as toOperationNumber.
	 */
	void copyOperationPre(String fromOrderNumber, String fromOperationNumber, String toOrderNumber, String toOperationNumber, String copyComponentParts, String toOperationTitle, String calledFrom, Number sequenceNumber);

	/**
	 * Copies an operation of a plan into the order as toOperationNumber.
	 */
	void copyOperationFromPlanPre(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperationNumber, String toOrderId, String toOperationNumber, String copyComponentParts, String toOperationTitle, String calledFrom, String lotNumber, Number sequenceNumber, String stdOperCopyType, String copyOption);

	/**
	 * Deletes the order operation.
	 */
	void deleteOperation(String orderId, String operationNumber, String calledFrom);

	/**
	 * Deletes the order operation without checks. Run by name through plan changes
	 * (PlanChange.addRunnable).
	 */
	void deleteOperationNoCheck(String orderId, Number operationKey);

	/**
	 * Deletes a buyoff of the operation or step under alteration.
	 */
	void deleteBuyoffAlteration(String orderId, Number operationKey, Number stepKey, String buyoffId, String referenceId, String checkFlag, String calledFrom);

	/**
	 * Deletes a data collection of the operation or step under alteration.
	 */
	void deleteDataCollectionAlteration(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String referenceId, String checkFlag, String calledFrom);

	/**
	 * Returns the caption of a part of the operation in the graphical view.
	 */
	String getOperationPartCaption(String orderId, Number operationKey, Number stepKey, String partDataCollectionId, String referenceDesignator, String unused, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optDC1Flag, String optDC2Flag, String optDC3Flag, String optDC4Flag);

	/**
	 * Returns the keys of the starting operations of the order.
	 */
	Number[] getStartingOperations(String orderId);

	/**
	 * Inserts the default task group of the operation (MRO orders).
	 */
	void insertDefaultTaskGroupOperation(String orderId, Number operationKey);

	/**
	 * Signs the user on or off (signOnOff) an order operation, or a project, activity or
	 * account.
	 */
	void signOnOff(String signOnOff, String signOnType, String orderId, Number operationKey, Number stepKey, String project, String activity, String accountName, String userId, String flag, String ucfOperSignonVch1, String ucfOperSignonVch2, String ucfOperSignonVch3, String ucfOperSignonVch4, String ucfOperSignonVch5, String ucfOperSignonFlag1, String ucfOperSignonFlag2, Number ucfOperSignonNum1, Number ucfOperSignonNum2, String signOffAll, String laborSignOnType);

	/**
	 * As the form above, with all the user-defined sign-on fields.
	 */
	void signOnOff(String signOnOff, String signOnType, String orderId, Number operationKey, Number stepKey, String project, String activity, String accountName, String userId, String flag, String ucfOperSignonVch1, String ucfOperSignonVch2, String ucfOperSignonVch3, String ucfOperSignonVch4, String ucfOperSignonVch5, String ucfOperSignonFlag1, String ucfOperSignonFlag2, Number ucfOperSignonNum1, Number ucfOperSignonNum2, String signOffAll, String laborSignOnType, String ucfOperSignonVch6, String ucfOperSignonVch7, String ucfOperSignonVch8, String ucfOperSignonVch9, String ucfOperSignonVch10, String ucfOperSignonVch11, String ucfOperSignonVch12, String ucfOperSignonVch13, String ucfOperSignonVch14, String ucfOperSignonVch15, String ucfOperSignonFlag3, String ucfOperSignonFlag4, String ucfOperSignonFlag5, Number ucfOperSignonNum3, Number ucfOperSignonNum4, Number ucfOperSignonNum5, Date ucfOperSignonDate1, Date ucfOperSignonDate2, Date ucfOperSignonDate3, Date ucfOperSignonDate4, Date ucfOperSignonDate5, String ucfOperSignonVch2551, String ucfOperSignonVch2552, String ucfOperSignonVch2553, String ucfOperSignonVch40001, String ucfOperSignonVch40002, String groupJobNo);

	/**
	 * Updates the slide references in the operation text of the target order.
	 */
	void updateSlidesInOperText(IPlanType sourceOrder, String targetOrderId, Number operationKey, Number stepKey, String text, String textType);

	/**
	 * Raises an error unless the operation belongs to a group job.
	 */
	void validateGroupJobOperation(String orderId, Number operationKey);
}
