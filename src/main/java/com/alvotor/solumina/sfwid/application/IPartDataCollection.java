/*
 * Declares the operations for recording component parts against an order's operation and step.
 * These cover acknowledging all parts, collecting part data for one serial or for lot, serial and
 * order lists, and raising discrepancies on removed components. They also build the parameter
 * strings for part data screens, validate component input, compute actual and minimum available
 * quantities, and look up lot and order rows. Each default method only forwards to a longer
 * overload and fills the arguments it lacks with null, so an implementation writes the abstract
 * forms and must accept those nulls. The partDataCollectionPre defaults chain: the shortest calls
 * the middle one, which calls the abstract form. Long runs of String parameters mean the compiler
 * checks argument order only where a Number, Date, Map or array sits.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implementations must supply every abstract method, while the default methods need no body but
 * may be overridden. An override replaces the null-filling forwarding that the default performs.
 * executePartDataCollectionPre and the abstract partDataCollectionPre take an identical parameter
 * list, so arguments built for one fit the other. Several Map parameters and results are raw, as
 * is every ArrayList, so their keys, values and elements are not type checked. Date parameters are
 * java.util.Date, which is mutable, so a caller or callee that keeps a reference sees later
 * changes.
 */
public interface IPartDataCollection {

	/**
	 * Convenience overload; it forwards every argument unchanged and passes null for
	 * groupJobNo.
	 */
	default void acknowledgeAllPart(String orderId, Number operationKey, Number stepKey, String referenceId, String calledFrom, String serial,
			String orderControlType, String mustIssuePartsFlag) {
		// Arity alone picks the target. This call passes nine arguments and only the abstract
		// overload takes nine, so the null literal needs no cast. Every argument apart from the
		// two keys is a String, so the compiler would not catch two of them swapped, and the order
		// must stay identical to the abstract signature. If an implementation overrides this
		// default, calls to the shorter form no longer reach the nine-argument form through here,
		// and that form's handling of a null groupJobNo then matters only for direct callers.
		acknowledgeAllPart(orderId, operationKey, stepKey, referenceId, calledFrom, serial, orderControlType, mustIssuePartsFlag, null);
	}

	/**
	 * Full form of acknowledgeAllPart. The shorter overload reaches it with groupJobNo set to
	 * null, so implementations must accept a null groupJobNo.
	 */
	void acknowledgeAllPart(String orderId, Number operationKey, Number stepKey, String referenceId, String calledFrom, String serial,
			String orderControlType, String mustIssuePartsFlag, String groupJobNo);

	/**
	 * Delegates to the full overload without constructType, controlAvailableQuantity or
	 * groupJobNo.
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
		// constructType goes in after uidLabel and before checkPrecedence, and
		// controlAvailableQuantity and groupJobNo are the last two arguments. All three are
		// passed as null. The parameter named orderControllTyp here fills the orderControlType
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
	 * Every other partDataCollection path reaches this overload, so null constructType,
	 * controlAvailableQuantity and groupJobNo must all be valid input here. Unlike the
	 * partDataCollectionPre family, it takes a single serial rather than lot, serial and order
	 * number lists, and it also carries installedPartTitle, installedPartSecurityGroup,
	 * checkPrecedence and partInfortmaition.
	 */
	void partDataCollection(String orderId, Number operationKey, Number stepKey, String serial, String plannedItemId, String assignedItemId,
			String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber, String componentLotNumber, String spoolNumber,
			String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value,
			String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag, String ucfAsWorkedBomVch1,
			String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6,
			String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11,
			String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
			Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1,
			Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1,
			String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551,
			String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002,
			String stagingLocation, String installedPartNumber, String installedPartChange, String installedPartTitle,
			String installedPartSecurityGroup, String removeFromPart, String removeFromPartSerialNo, String removeFromPartLotNo,
			String partDataCollectionId, String uidLabel, String constructType, boolean checkPrecedence, String orderControlType, String returnToVendorFlag,
			Map partInfortmaition, String mustIssuePartsFlag, Number partLineNo, Number controlAvailableQuantity, String groupJobNo);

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
		// through the group job overload, which in turn adds a null groupJobInfo. A call here
		// therefore reaches the abstract overload with three nulls: controlAvailableQuantity,
		// groupJobNo and groupJobInfo.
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
	 * Delegates to the full overload without groupJobInfo.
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
		// groupJobInfo is the only argument added here, and it is always null. The other parameters
		// keep their order, with constructType placed just before groupJobInfo.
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
	 * groupJobInfo. The list parameters (lotNumberList, serialNumberList, orderNumberList) are plain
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
			Number partLineNo, Number controlAvailableQuantity, String groupJobNo, String constructType, String groupJobInfo);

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
			Number partLineNo, Number controlAvailableQuantity, String groupJobNo, String constructType, String groupJobInfo);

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
		// Forwards with a null partDatColId, so the seven-argument form must accept a null there.
		createDiscrepancyOnComponentPart(itemInformationWithRemoveActionList, dispositionType, orderId, orderNumber, operationKey, stepKey, null);
	}

	/**
	 * Full form taking partDatColId; the six-argument default reaches it with partDatColId set
	 * to null.
	 */
	void createDiscrepancyOnComponentPart(List<Map> itemInformationWithRemoveActionList, String dispositionType, String orderId, String orderNumber,
			Number operationKey, Number stepKey, String partDatColId);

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
	 * fin is an array here; for a serialized part more than one FIN is rejected.
	 */
	void validationsForComponentPart(String partNo, String callerFormId, String[] fin, String partActionFlag, String SerialFlag,
			String lotNoFlag, String spoolFlag, String expDateFlag, String optDataCollFlag1, String optDataCollFlag2, String optDataCollFlag3,
			String optDataCollFlag4);

	/**
	 * One of three overloads with the same name, all taking only Strings (nine here, eight and eleven
	 * in the others), so adding a String parameter can silently change which overload a call binds to.
	 */
	String hideUnnecessaryParamsBasedOnComponentFlagValue(String comps, String SerialFlag, String lotNoFlag, String spoolFlag,
			String expDateFlag, String optDataCollFlag1, String optDataCollFlag2, String optDataCollFlag3, String optDataCollFlag4);

	/**
	 * This is the only calculateActualQuantity overload that takes the orderDetailMap map.
	 */
	Number calculateActualQuantity(String orderNo, Number operationNo, Number subOperationNo, String componentRefDes, String componentFIN, String plannedPartNo,
			Number plannedInterimCompQty, Number plannedItemQty, String jobType, String lotNo, String serialId,
			Number actualQuantity, Map orderDetailMap);

	/**
	 * Its leading parameters orderNo, operationNo and subOperationNo follow the
	 * calculateActualQuantity overload that takes orderDetailMap, not the overloads that start
	 * with orderId and keys. operationOverlapFlag and orderSerialFlag also appear on the
	 * calculateActualQuantity overload that takes orderScrapQuantity, but there they come in the
	 * opposite position relative to the quantities. The caller passes minimumAvailableQty last and
	 * receives a Number back. The signature does not say how the result relates to the value
	 * passed in, so callers should use the returned value rather than assume the argument carries
	 * the answer.
	 */
	Number calculateMinimumAvailableQuantiy(String orderNo, Number operationNo, Number subOperationNo, String componentFIN, String lotNo, String serialId,
			String operationOverlapFlag, String orderSerialFlag, Number minimumAvailableQty);

	/**
	 * Per its name, an empty result is raised as an error rather than returned as an empty map.
	 * The int i argument is the index into serial used in the error.
	 */
	Map getSerialOperationPartDetailAndRaiseErrorIfEmpty(String orderNo, Number operNo, Number subOperationNo, String compPartNo, String partRev,
			String refDes, String fin, String[] serial, int i, String serialId, String lotNo, Map serPartMap);

	/**
	 * Pairs with getSerialOperationPartDetailAndRaiseErrorIfEmpty, since both take the serial
	 * array together with an index i. A caller looping over serial therefore passes the same i to
	 * each. Keep i between 0 and serial.length - 1, because it indexes serial. serialDecriptionMap
	 * is passed in and a Map is returned. The signature does not fix whether the returned map is
	 * that same argument, so callers should work with the return value.
	 */
	Map getSerialDescriptionDetailAndRaiseErrorIfEmpty(String orderNo, String[] serial, int i, Map serialDecriptionMap);

	/**
	 * Overloaded with a variant that has no serialNos and with one that starts with stepKey.
	 * The raw ArrayList type means the element type is not checked at compile time.
	 */
	String hideUnnecessaryParamsBasedOnWorkOrderControl(String serialId, String orderControl, ArrayList serialize_tracking, String serialNos);

	/**
	 * Takes an order number, a target operation number and a status name, and returns a String.
	 * Like calculateMinimumAvailableQuantiy and the orderDetailMap form of
	 * calculateActualQuantity, it identifies the operation through an operation number parameter
	 * rather than an operationKey. The signature does not fix whether an unknown order or
	 * operation yields null, an empty string or an error. Check the implementation before relying
	 * on any one of them.
	 */
	String getTargetOperStatus(String orderNo, Number targetOperNo, String targetOperStatusName);

	/**
	 * Three calculateActualQuantity overloads share the same leading nine parameters. This one is
	 * distinguished by a trailing controlFlag after actualQty.
	 */
	Number calculateActualQuantity(String orderId, Number operKey, Number stepKey, String compLotId, String compSerialId, String compItemId,
			String compRefDes, String partDcId, Number plannedItemQty, String partSerialFlag, Number actualQty, String controlFlag);

	/**
	 * This three-argument overload has no serialNos, and it puts hideParams and controlFlag in the
	 * two leading String slots, where the four-argument form has serialId and orderControl. Both
	 * pairs are Strings, so arguments meant for the other overload still compile when the count
	 * matches. Match the parameter names, not just the count. arrListIsValidFlag is raw, so its
	 * elements are not type checked.
	 */
	String hideUnnecessaryParamsBasedOnWorkOrderControl(String hideParams, String controlFlag, ArrayList arrListIsValidFlag);

	/**
	 * Argument count alone picks among the three overloads of this name. Eight Strings bind here,
	 * nine bind to the form starting with comps, and eleven bind to the form ending with
	 * expirationDate and sOprionalDc4Value. hideParams sits last here but ninth in the
	 * eleven-argument form, and the nine-argument form has no hideParams at all. When a call moves
	 * between overloads, that argument has to be repositioned, not just added or removed at the
	 * end.
	 */
	String hideUnnecessaryParamsBasedOnComponentFlagValue(String lotFlag, String spoolFlag, String expDateFlag, String optDc1Flag,
			String optDc2Flag, String optDc3Flag, String optDc4Flag, String hideParams);

	/**
	 * Returns a String, and the text to extend arrives as stringToAppendTo, which sits mid-list
	 * after strPartLineNo rather than first or last. The user fields follow the order used
	 * elsewhere in this interface: fifteen VCH Strings, five Numbers, five Dates, five flags,
	 * three VCH255 values and two VCH4000 values. The Number and Date runs are type checked, but
	 * the String runs and the trailing flags are not, so a shifted argument compiles and lands in
	 * the wrong field. strPartLineNo is a String here, though partLineNo is a Number in the
	 * collection methods.
	 */
	String appendUCFAndOtherParameter(String orderLotId, String VAR_UI_ITEM_FLAG, String VAR_UID_ENTRY_NAME, String strReplacementPartNumber, String strReplacementPartChange,
			String VAR_UCF_ASWRKD_BOM_VCH1, String VAR_UCF_ASWRKD_BOM_VCH2, String VAR_UCF_ASWRKD_BOM_VCH3, String VAR_UCF_ASWRKD_BOM_VCH4, String VAR_UCF_ASWRKD_BOM_VCH5,
			String VAR_UCF_ASWRKD_BOM_VCH6, String VAR_UCF_ASWRKD_BOM_VCH7, String VAR_UCF_ASWRKD_BOM_VCH8, String VAR_UCF_ASWRKD_BOM_VCH9,
			String VAR_UCF_ASWRKD_BOM_VCH10, String VAR_UCF_ASWRKD_BOM_VCH11, String VAR_UCF_ASWRKD_BOM_VCH12, String VAR_UCF_ASWRKD_BOM_VCH13, String VAR_UCF_ASWRKD_BOM_VCH14,
			String VAR_UCF_ASWRKD_BOM_VCH15, Number VAR_UCF_ASWRKD_BOM_NUM1, Number VAR_UCF_ASWRKD_BOM_NUM2, Number VAR_UCF_ASWRKD_BOM_NUM3, Number VAR_UCF_ASWRKD_BOM_NUM4,
			Number VAR_UCF_ASWRKD_BOM_NUM5, Date VAR_UCF_ASWRKD_BOM_DATE1, Date VAR_UCF_ASWRKD_BOM_DATE2, Date VAR_UCF_ASWRKD_BOM_DATE3, Date VAR_UCF_ASWRKD_BOM_DATE4,
			Date VAR_UCF_ASWRKD_BOM_DATE5, String VAR_UCF_ASWRKD_BOM_FLAG1, String VAR_UCF_ASWRKD_BOM_FLAG2, String VAR_UCF_ASWRKD_BOM_FLAG3, String VAR_UCF_ASWRKD_BOM_FLAG4,
			String VAR_UCF_ASWRKD_BOM_FLAG5, String VAR_UCF_ASWRKD_BOM_VCH255_1, String VAR_UCF_ASWRKD_BOM_VCH255_2, String VAR_UCF_ASWRKD_BOM_VCH255_3,
			String VAR_UCF_ASWRKD_BOM_VCH4000_1, String VAR_UCF_ASWRKD_BOM_VCH4000_2, String strPartLineNo, String stringToAppendTo, String strScrapFlag,
			String strReturnToVendorFlag, String strReturnToInventoryFlag, String strDispositionInstructionsFlag, String strRequireExternalProcessingFlag, String strReplaceWithDifferentPartFlag, String strRemoveAction,
			String strOrderControlIsSerial);

	/**
	 * strOperKey and strStepKey are Numbers despite their prefix. The planned item and actual
	 * quantities, by contrast, arrive as Strings, unlike the Number quantities of
	 * partDataCollectionPre. Apart from those two keys every parameter is a String, so the
	 * compiler checks argument order only at those two positions. stringToAppendTo comes last
	 * here, whereas appendUCFAndOtherParameter takes it mid-list, so code moving between the two
	 * must reposition it.
	 */
	String getParamsForExecutePartDatacollection(String strOrderID, Number strOperKey, Number strStepKey, String strLotID, String strSerialID,
			String strComponentItemID, String strReferenceDesignator, String assignedItemID, String strComponentSerialNumber, String strComponentLotNumber, String strActionType,
			String strComponentPartNumber, String strComponentPartChange, String strUOM, String strItemNotes,
			String CALLED_FROM, String strOrderNumber, String strPlannedItemQuantity, String strActualQuantity, String plannedItemID, String routedPartNumber,
			String routedPartChange, String assignedWorkLoc, String stringToAppendTo);

	/**
	 * This overload adds orderScrapQuantity, operationOverlapFlag and orderSerialFlag after
	 * orderQuantity.
	 */
	Number calculateActualQuantity(String orderId, Number operKey, Number stepKey, String compLotId, String compSerialId, String compItemId,
			String compRefDes, String partDcId, Number plannedItemQty, String controlFlag, Number orderQuantity,
			Number orderScrapQuantity, String operationOverlapFlag, String orderSerialFlag);

	/**
	 * The eleven-String overload takes the optional data collection values along with their flags.
	 * optDcValue1 to optDcValue3 come before hideParams, while the fourth value,
	 * sOprionalDc4Value, comes last after expirationDate, separated from the other three. Any call
	 * with eleven String arguments binds here. Adding or dropping one argument therefore retargets
	 * the call to another overload only when the new count is eight or nine.
	 */
	String hideUnnecessaryParamsBasedOnComponentFlagValue(String expDateFlag, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String optDcValue1, String optDcValue2, String optDcValue3, String hideParams, String expirationDate,
			String sOprionalDc4Value);

	/**
	 * This is the shortest calculateActualQuantity form, ending at actualQuantity with
	 * no controlFlag or order quantities.
	 */
	Number calculateActualQuantity(String orderId, Number operationKey, Number stepKey, String parentLotId, String parentSerialId, String plannedItemId,
			String referenceDesignator, String partDataCollectionId, Number plannedItemQuantity, String serialFlag, Number actualQuantity);

	/**
	 * The only hideUnnecessaryParamsBasedOnWorkOrderControl overload whose first parameter is a
	 * Number, so a call starting with stepKey cannot bind to the other two. hideParams is fifth
	 * here, first in the three-argument form, and absent from the four-argument form. The step
	 * appears both as the Number stepKey and as the String stepNumber. orderControlList is a raw
	 * ArrayList.
	 */
	String hideUnnecessaryParamsBasedOnWorkOrderControl(Number stepKey, String spoolFlag, String spoolNumber, String stepNumber, String hideParams,
			String orderControl, ArrayList orderControlList);

	/**
	 * Every parameter is a String, including the operation key, the step key and both quantities,
	 * which the collection methods take as Numbers. Convert those values before the call and keep
	 * the order exact, since the compiler cannot detect a swap. The existing parameter text
	 * arrives as parameters. Because Java Strings are immutable, any extended text can only come
	 * back as the returned value.
	 */
	String getParamsForOverridePartDataCollection(String orderId, String parentLotId, String parentSerialId, String plannedItemId, String referenceDesignator,
			String partDataCollectionId, String uidItemFlag, String parentSerialNumber, String partNumber, String partChange,
			String uom, String parentLotNumber, String partAction, String itemNotes,
			String scrapFlag, String returnToVendorFlag, String returnToInventoryFlag, String uidLabel, String orderNumber, String tempInstalledPartNumber,
			String tempInstalledPartChange, String orderControlIsSerial, String parameters, String tempOperationKey, String tempStepKey, String tempPlannedItemQuantity,
			String tempActualQuantity);

	/**
	 * Parameter order does not match partDataCollectionPre, and trailing values that are numeric
	 * there (partLineNoString, tempPartQuantity) are Strings here.
	 */
	String getParamsForUpdatePartDataCollection(String orderId, Number operationKey, String plannedItemId, String referenceDesignator, String partDataCollectionId,
			String spoolFlag, String expirationFlag, String optDC1Flag, String optDC2Flag, String optDC3Flag, String optDC4Flag,
			String componentSerialFlag, String componentLotFlag, String uidItemFlag, String parentSerialNumber, String partNumber,
			String partChange, String uom, String serialNumber, String lotNumber, String spoolNumber,
			String stagingLocation, String comments, String optionalDcValue1, String optionalDcValue2, String optionalDcValue3,
			String operationNumber, String stepNumber, String removeFlag, String partTitle, String assignedItemId,
			String asWorkedBomIdTemp, String parentLotNumber, String partAction, String removeAction, String ucfAsWorkedBomVch1,
			String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6,
			String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
			String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
			Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
			Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5,
			String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
			String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String scrapFlag,
			String returnToVendorFlag, String returnToInventoryFlag, String dispostionInstructionFlag, String requiredExternalProcessingFlag, String replaceDiffPartFlag, String uidLabel, String removeFromPart,
			String removeFromPartSerialNo, String removeFromPartLotNo, String partLineNoString, String replacementPartNo, String replacementPartRev, String tempExpirationDate,
			String tempOptionalDcValue4, String orderNumber, String tempPartQuantity, String asgndWorkLoc, String tempInstalledPartNumber, String tempInstalledPartChange,
			String orderControlIsSerial, String parameters);

	/**
	 * Lookup rows are keyed by column name, and both lookups take the same parameters.
	 */
	List<Map<String, Object>> selectPartDCLotLookupList(String orderId, Number operKey, Number stepKey, String datColId, String crossOrderFlag,
			String skipFlag, String whereClause);

	/**
	 * Shares the exact parameter list of selectPartDCLotLookupList, so calling one in place of the
	 * other produces no compile error. whereClause, crossOrderFlag and skipFlag are all plain
	 * Strings, so the values they accept are set by the implementation, not the signature. The
	 * signature does not fix whether a lookup with no matching rows yields an empty list or null,
	 * so callers should handle both.
	 */
	List<Map<String, Object>> selectPartDCOrderLookupList(String orderId, Number operKey, Number stepKey, String datColId, String crossOrderFlag,
			String skipFlag, String whereClause);
}
