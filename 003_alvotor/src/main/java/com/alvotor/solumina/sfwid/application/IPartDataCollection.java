package com.alvotor.solumina.sfwid.application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPartDataCollection {

	/**
	 * Convenience overload for callers with no staged location; it forwards every argument
	 * unchanged and passes null for stagedLocation.
	 */
	default void acknowledgeAllPart(String orderId, Number operationKey, Number stepKey, String referenceId, String calledFrom, String serial,
			String orderControlType, String mustIssuePartsFlag) {
		acknowledgeAllPart(orderId, operationKey, stepKey, referenceId, calledFrom, serial, orderControlType, mustIssuePartsFlag, null);
	}

	/**
	 * Full form of acknowledgeAllPart. The shorter overload reaches it with stagedLocation set to
	 * null, so implementations must accept a null staged location.
	 */
	void acknowledgeAllPart(String orderId, Number operationKey, Number stepKey, String referenceId, String calledFrom, String serial,
			String orderControlType, String mustIssuePartsFlag, String stagedLocation);

	/**
	 * Delegates to the full overload without an ack flag, control available
	 * quantity or construct type.
	 */
	@Deprecated
	default void partDataCollection(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber, String componentLotNumber, String spoolNumber,
			String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value,
			String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag, String utcfAsWorkedBomVch1, String ucfAsWorkedBomVch2,
			String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
			String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12,
			String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2,
			Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2,
			Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552,
			String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
			String installedPartNumber, String installedPartChange, String installedPartTitle, String installedPartSecurityGroup,
			String removeFromPart, String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
			boolean checkPrecedence, String orderControllTyp, String returnToVendorFlag, Map partInformation, String mustIssuePartsFlag, Number partLineNo) {
		// The ack flag goes in after uidLabel and before checkPrecedence, and
		// controlAvailableQuantity and constructType are the last two arguments. All three are
		// passed as null. The parameter named orderControllTyp here fills the orderControllType
		// slot of the full overload.
		partDataCollection(orderId, operationKey, stepKey, serial, plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments,
				componentSerialNumber, componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value, optionalDataCollection2Value,
				optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag, calledFrom, scrapFlag, utcfAsWorkedBomVch1, ucfAsWorkedBomVch2,
				ucfAsWorkedBomVch3, ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8, ucfAsWorkedBomVch9,
				ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13, ucfAsWorkedBomVch14, ucfAsWorkedBomVch15,
				ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3, ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2,
				ucfAsWorkedBomDate3, ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3,
				ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001,
				ucfAsWorkedBomVch40002, stagingLocation, installedPartNumber, installedPartChange, installedPartTitle, installedPartSecurityGroup,
				removeFromPart, removeFromPartSerialNo, removeFromPartLotNo, partDataCollectionId, uidLabel, null, checkPrecedence, orderControllTyp,
				returnToVendorFlag, partInformation, mustIssuePartsFlag, partLineNo, null, null);
	}

	/**
	 * Every other partDataCollection path reaches this overload, so null ackFlag,
	 * controlAvailableQuantity and constructType must all be valid input here. Unlike the
	 * partDataCollectionPre family, it takes a single serial rather than lot, serial and order
	 * number lists, and it also carries installedPartTitle, installedPartSecurityGroup,
	 * checkPrecedence and partInformation.
	 */
	void partDataCollection(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber, String componentLotNumber, String spoolNumber,
			String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value,
			String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag, String utcfAsWorkedBomVch1,
			String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6,
			String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11,
			String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
			Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1,
			Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1,
			String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551,
			String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002,
			String stagingLocation, String installedPartNumber, String installedPartChange, String installedPartTitle,
			String installedPartSecurityGroup, String removeFromPart, String removeFromPartSerialNo, String removeFromPartLotNo,
			String partDataCollectionId, String uidLabel, String ackFlag, boolean checkPrecedence, String orderControllType, String returnToVendorFlag,
			Map partInformation, String mustIssuePartsFlag, Number partLineNo, Number controlAvailableQuantity, String constructType);

	/**
	 * Delegates to the overload taking a control available quantity and group
	 * job number, passing neither.
	 */
	@Deprecated
	default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList, String serialNumberList,
			String orderNumberList, String plannedItemId, String assignedItemId, String referenceDesignator, Number actualQuantity, String comments,
			String componentSerialNumber, String componentLotNumber, String spoolNumber, String expirationDate,
			String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value,
			String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag, String asWorkedBomId,
			String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5,
			String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
			String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
			Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
			Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5,
			String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
			String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001,
			String ucfAsWorkedBomVch40002, String stagingLocation, String installedPartNumber, String installedPartChange, String removeFromPart,
			String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String ackFlag, Number partLineNo,
			String constructType) {
		// Passes null for controlAvailableQuantity and groupJobNo and keeps constructType, going
		// through the group job overload, which in turn adds a null client flag. A call here
		// therefore reaches the abstract overload with three nulls: control quantity, group job
		// number and client flag.
		partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList, plannedItemId, assignedItemId,
				referenceDesignator, actualQuantity, comments, componentSerialNumber, componentLotNumber, spoolNumber, expirationDate,
				optionalDataCollection1Value, optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag, calledFrom,
				scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3, ucfAsWorkedBomVch4, ucfAsWorkedBomVch5,
				ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8, ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12,
				ucfAsWorkedBomVch13, ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3, ucfAsWorkedBomNum4,
				ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3, ucfAsWorkedBomDate4, ucfAsWorkedBomDate5,
				ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3, ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551,
				ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation, installedPartNumber,
				installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo, partDataCollectionId, uidLabel, ackFlag, partLineNo, null,
				null, constructType);
	}

	/**
	 * Delegates to the full overload without a client flag.
	 */
	@Deprecated
	default void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList, String serialNumberList,
			String orderNumberList, String plannedItemId, String assignedItemId, String referenceDesignator, Number actualQuantity, String comments,
			String componentSerialNumber, String componentLotNumber, String spoolNumber, String expirationDate,
			String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value,
			String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag, String asWorkedBomId,
			String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5,
			String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
			String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
			Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
			Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5,
			String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
			String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001,
			String ucfAsWorkedBomVch40002, String stagingLocation, String installedPartNumber, String installedPartChange, String removeFromPart,
			String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String ackFlag, Number partLineNo,
			Number controlAvailableQuantity, String groupJobNo, String constructType) {
		// clientFlag is the only argument added here, and it is always null. The other parameters
		// keep their order, with constructType placed just before clientFlag.
		partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList, plannedItemId, assignedItemId,
				referenceDesignator, actualQuantity, comments, componentSerialNumber, componentLotNumber, spoolNumber, expirationDate,
				optionalDataCollection1Value, optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag, calledFrom,
				scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3, ucfAsWorkedBomVch4, ucfAsWorkedBomVch5,
				ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8, ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12,
				ucfAsWorkedBomVch13, ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3, ucfAsWorkedBomNum4,
				ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3, ucfAsWorkedBomDate4, ucfAsWorkedBomDate5,
				ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3, ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551,
				ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation, installedPartNumber,
				installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo, partDataCollectionId, uidLabel, ackFlag, partLineNo,
				controlAvailableQuantity, groupJobNo, constructType, null);
	}

	/**
	 * Only abstract form of partDataCollectionPre, and both deprecated defaults end here.
	 * Implementations must therefore handle a null controlAvailableQuantity, groupJobNo and
	 * clientFlag. The list parameters (lotNumberList, serialNumberList, orderNumberList) are plain
	 * Strings; their delimiter format is not fixed by this interface.
	 */
	void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList, String serialNumberList, String orderNumberList,
			String plannedItemId, String assignedItemId, String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
			String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value,
			String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
			String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4,
			String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
			String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14,
			String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4,
			Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
			Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4,
			String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
			String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation, String installedPartNumber, String installedPartChange,
			String removeFromPart, String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String ackFlag,
			Number partLineNo, Number controlAvailableQuantity, String groupJobNo, String constructType, String clientFlag);

	/**
	 * Executes the part data collection transaction.
	 */
	void executePartDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList, String serialNumberList,
			String orderNumberList, String plannedItemId, String assignedItemId, String referenceDesignator, Number actualQuantity, String comments,
			String componentSerialNumber, String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
			String optionalDataCollection2Value, String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag,
			String calledFrom, String scrapFlag, String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
			String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8,
			String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
			String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3,
			Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3,
			Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3,
			String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
			String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation, String installedPartNumber, String installedPartChange,
			String removeFromPart, String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String ackFlag,
			Number partLineNo, Number controlAvailableQuantity, String groupJobNo, String constructType, String ackText);

	/**
	 * Creates discrepancies for the component parts being removed.
	 * 
	 * @param itemInformationWithRemoveActionList The parts that are being removed.
	 * @param dispositionType The disposition type for the discrepancy creation.
	 * @param orderId The id of the order.
	 * @param orderNumber The name of the order.
	 * @param operationKey The requested operation key.
	 * @param stepKey The requested step key.
	 */
	default void createDiscrepancyOnComponentPart(List<Map> itemInformationWithRemoveActionList, String dispositionType, String orderId, String orderNumber,
			Number operationKey, Number stepKey) {
		// Forwards with a null calledFrom, so the seven-argument form must treat a null origin as
		// a valid value.
		createDiscrepancyOnComponentPart(itemInformationWithRemoveActionList, dispositionType, orderId, orderNumber, operationKey, stepKey, null);
	}

	/**
	 * Full form taking the caller origin; the six-argument default reaches it with calledFrom set
	 * to null.
	 */
	void createDiscrepancyOnComponentPart(List<Map> itemInformationWithRemoveActionList, String dispositionType, String orderId, String orderNumber,
			Number operationKey, Number stepKey, String calledFrom);

	/**
	 * Appends the entries of a component part to the parameter string prms of the part data
	 * collection screen (ASGND_ITEM_ID=..., PLND_ITEM_QTY=..., the as-worked BOM user fields,
	 * PART_ACTION=..., PART_LINE_NO=... and the replacement part) and returns it. prms must already
	 * hold its leading entries, since each appended entry starts with a comma.
	 */
	String getParametersForPartDataCollection(String orderNo, Number operNo, Number subOperationNo, String partNo, String callerFormId,
			String partRev, String refDes, String prms, String compPartNo, Number compQty, String itemNotes, String uom, String partActionFlag,
			String uidItemFlag, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4,
			String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
			String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
			String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2,
			Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2,
			Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551,
			String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002,
			String newComponentSerialNo, String partLineNo, String replacementPartNo, String replacementPartRev, String autoAssignPartFlag,
			Number actualQuantity);

	/**
	 * componentSerialNumber is an array here, while it is a single String in the collection
	 * methods, so a caller must split any list before validating.
	 */
	void validationsForComponentPart(String orderId, String serial, String[] componentSerialNumber, String plannedItemId, String assignedItemId,
			String referenceDesignator, String componentLotNumber, String spoolNumber, String expirationDate, String buttonFlag, String calledFrom,
			String scrapFlag);

	/**
	 * One of three overloads with the same name. They differ only in the trailing parameters
	 * (scrapFlag; none; or expirationDate, calledFrom and buttonFlag), so adding a String
	 * parameter can silently change which overload a call binds to.
	 */
	String hideUnnecessaryParamsBasedOnComponentFlagValue(String orderId, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, String componentSerialNumber, String componentLotNumber, String spoolNumber, String scrapFlag);

	/**
	 * This is the only calculateActualQuantity overload that takes external actual quantity,
	 * external available on hand and the partInformation map. The other overloads take
	 * requiredQuantity instead.
	 */
	Number calculateActualQuantity(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId, String assignedItemId,
			Number externalActualQuantity, Number externalAvailableOnHand, String referenceDesignator, String buttonFlag, String calledFrom,
			Number controlAvailableQuantity, Map partInformation);

	Number calculateMinimumAvailableQuantiy(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, String calledFrom, Number externalAvailableOnHand);

	/**
	 * Per its name, an empty result is raised as an error rather than returned as an empty map.
	 * The int step argument is separate from the Number stepKey.
	 */
	Map getSerialOperationPartDetailAndRaiseErrorIfEmpty(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId,
			String assignedItemId, String referenceDesignator, String[] serialNumber, int step, String buttonFlag, String calledFrom, Map partInformation);

	/**
	 * Like the operation part detail lookup, its name says an empty description detail raises an
	 * error instead of returning empty.
	 */
	Map getSerialDescriptionDetailAndRaiseErrorIfEmpty(String orderId, String[] serialNumber, int step, Map partInformation);

	/**
	 * Overloaded with a variant that has no orderControlType and with one keyed by operation and
	 * item. The raw ArrayList type means the element type is not checked at compile time.
	 */
	String hideUnnecessaryParamsBasedOnWorkOrderControl(String orderId, String serial, ArrayList parametersList, String orderControlType);

	String getTargetOperStatus(String orderId, Number operationKey, String orderControlType);

	/**
	 * Four calculateActualQuantity overloads share the same leading nine parameters. This one is
	 * distinguished by a trailing scrapFlag after controlAvailableQuantity.
	 */
	Number calculateActualQuantity(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, String calledFrom, Number requiredQuantity, String buttonFlag, Number controlAvailableQuantity, String scrapFlag);

	String hideUnnecessaryParamsBasedOnWorkOrderControl(String orderId, String serial, ArrayList parametersList);

	String hideUnnecessaryParamsBasedOnComponentFlagValue(String orderId, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, String componentSerialNumber, String componentLotNumber, String spoolNumber);

	/**
	 * The last two String parameters are named string and string1, so only their position
	 * identifies them. Unlike the collection methods, this signature has no ucfAsWorkedBomVch1 to
	 * Vch15 values.
	 */
	String appendUCFAndOtherParameter(String orderId, String serial, String plannedItemId, String assignedItemId, String referenceDesignator,
			String lotNumberList, String serialNumberList, String orderNumberList, String componentSerialNumber, String componentLotNumber,
			String spoolNumber, String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value,
			String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
			String asWorkedBomId, Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4,
			Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
			Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4,
			String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
			String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation, String installedPartNumber, String installedPartChange,
			String removeFromPart, String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String string,
			String string1);

	String getParamsForExecutePartDatacollection(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId,
			String assignedItemId, String referenceDesignator, String comments, String componentSerialNumber, String componentLotNumber, String spoolNumber,
			String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value,
			String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag, String stagingLocation, String installedPartNumber,
			String installedPartChange, String removeFromPart, String partDataCollectionId);

	/**
	 * This overload adds externalAvailableOnHand, orderControlType and returnToVendorFlag after
	 * controlAvailableQuantity.
	 */
	Number calculateActualQuantity(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, String calledFrom, Number requiredQuantity, String buttonFlag, Number controlAvailableQuantity,
			Number externalAvailableOnHand, String orderControlType, String returnToVendorFlag);

	String hideUnnecessaryParamsBasedOnComponentFlagValue(String orderId, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, String componentSerialNumber, String componentLotNumber, String spoolNumber, String expirationDate, String calledFrom,
			String buttonFlag);

	/**
	 * This is the shortest calculateActualQuantity form, ending at controlAvailableQuantity with
	 * no scrap, order control or external quantity input.
	 */
	Number calculateActualQuantity(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, String calledFrom, Number requiredQuantity, String buttonFlag, Number controlAvailableQuantity);

	/**
	 * Argument order differs from the other overloads: operationKey comes before orderId, and
	 * stepKey is a String here rather than a Number.
	 */
	String hideUnnecessaryParamsBasedOnWorkOrderControl(Number operationKey, String orderId, String serial, String plannedItemId, String assignedItemId,
			String stepKey, ArrayList parametersList);

	/**
	 * The parameter named string sits between uidLabel and responseStloc and can be identified
	 * only by its position.
	 */
	String getParamsForOverridePartDataCollection(String orderId, String serial, String plannedItemId, String assignedItemId, String referenceDesignator,
			String componentSerialNumber, String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value,
			String optionalDataCollection2Value, String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag,
			String calledFrom, String scrapFlag, String stagingLocation, String installedPartNumber, String installedPartChange, String removeFromPart,
			String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String string, String responseStloc,
			String returnToVendorFlag);

	/**
	 * Parameter order does not match partDataCollectionPre. The ucf flags come before the ucf
	 * numbers and dates, and many trailing values that are numeric elsewhere (orderedQuantity,
	 * assignedQuantity) are Strings here.
	 */
	String getParamsForUpdatePartDataCollection(String orderId, Number operationKey, String serial, String lotNumberList, String serialNumberList,
			String orderNumberList, String plannedItemId, String assignedItemId, String referenceDesignator, String comments, String componentSerialNumber,
			String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value,
			String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
			String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4,
			String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
			String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14,
			String ucfAsWorkedBomVch15, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4,
			String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
			String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation, String installedPartNumber, String installedPartChange,
			Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
			Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5,
			String installedPartTitle, String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
			String ackFlag, String lotVchar1, String lotVchar2, String orderControlType, String orderTypeCode, String returnToVendorFlag,
			String resourceId, String plantCode, String revision, String partLinePrecedenceFlag, String readyFlag, String callMode, String itemId,
			String severityCategory, String result, String orderedQuantity, String assignedQuantity, String defaultAssignedItemId, String parentKey,
			String childKey, String exceptionFlag, String installedItemId, String partKey, String securityGroup, String transactionType,
			String asWorkedBomNumber, String extMode);

	/**
	 * Lookup rows are keyed by column name, and both lookups take the same item and reference
	 * designator filters.
	 */
	List<Map<String, Object>> selectPartDCLotLookupList(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId,
			String assignedItemId, String referenceDesignator);

	List<Map<String, Object>> selectPartDCOrderLookupList(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId,
			String assignedItemId, String referenceDesignator);
}
