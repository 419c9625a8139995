/*
 * Declares the data-access calls for order data collections. The reads check completion and
 * existence, fetch flags, counts, unit matrices and file details, and the writes insert, update or
 * delete collection, tool, item, formula and file rows. Most methods take an orderId and a Number
 * operationKey and stepKey, and most narrow further by a referenceId or dataCollectionId String.
 * Results are booleans, ints, Strings, or raw Lists and Maps whose keys the implementation sets.
 * Several arguments with plural or list names are typed as one String, so the implementing class
 * fixes their format.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The signatures fix only argument order and result types; whether a missing row gives null, an
 * empty collection or false is left to the implementation. Argument order also varies between
 * methods, so callers must match each signature by name and not rely on the common orderId,
 * operationKey, stepKey pattern.
 */
public interface IDataCollectionDao {

	/**
	 * Answers for one referenceId within an order operation step. selectDataCollectionIsComplete
	 * is a separate check that keys by dataCollectionId and adds a currentUnits String.
	 */
	public boolean selectIsDataCollectionDone(String orderId, Number operationKey, Number stepKey,
			String referenceId);

	/**
	 * Overloaded by the one-argument selectDataCollectionIds(orderId), which drops the operation,
	 * step and referenceId filters; both return a raw List, so callers must cast its elements.
	 */
	public abstract List selectDataCollectionIds(String orderId, Number operationKey, Number stepKey, String referenceId);

	/**
	 * serialNumbers and lotNumbers are each a single String, and serialFlag and lotFlag are passed
	 * beside them, so the caller supplies both the units and their flags.
	 */
	public abstract boolean isAnyToolDataCollectionExecutionComplete(String orderId, Number operationKey,
			Number stepKey, String toolId, String serialNumbers, String lotNumbers, String serialFlag, String lotFlag);

	/**
	 * Returns the step's entries as a List of Maps, to be scanned in order;
	 * selectOperationDataCollections returns the same kind of step data keyed instead.
	 */
	public abstract List<Map> selectSerialOperationDatCollections(String orderId, Number operationKey,
			Number stepKey);

	/**
	 * Returns a nested Map in which each String key leads to its own Map of named Object values,
	 * so a caller can look an entry up directly instead of scanning a List.
	 */
	public abstract Map<String, Map<String, Object>> selectOperationDataCollections(String orderId, Number operationKey,
			Number stepKey);

	public abstract List selectOrderDataCollections(String orderId);

	/**
	 * Unlike the other deletes it takes no operationKey or stepKey, so its scope is set by
	 * orderId, lotId and serialId alone.
	 */
	public abstract int deleteParentOrderSerialDataCollectionInformation(String orderId, String lotId,
			String serialId);

	public abstract int deleteSerialDataCollection(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId);

	/**
	 * Takes referenceId last, while the int-returning deletes further down take it first; orderId
	 * and referenceId are both Strings, so swapping them still compiles.
	 */
	public abstract int deleteDataCollectionInformation(String orderId, Number operationKey, Number stepKey,
			String referenceId);

	public abstract boolean selectDataCollectionExists(String orderId, String dataCollectionId,
			Number operationKey, Number stepKey);

	public List selectDataCollectionIds(String orderId);

	/**
	 * Shares its argument order (referenceId, orderId, operationKey, stepKey) and its int result
	 * with the tool, item and alternate deletes below. The two formula deletes between them take
	 * orderId first and return nothing.
	 */
	public abstract int deleteSerialDataCollections(String referenceId, String orderId, Number operationKey,
			Number stepKey);

	/**
	 * Returns void, as deleteOperationCDCFormula does, so no count comes back to the caller,
	 * unlike the neighbouring deletes.
	 */
	public abstract void deleteOperationDataCollectionFormulaVariable(String orderId, Number operationKey,
			Number stepKey, String referenceId);

	public abstract void deleteOperationCDCFormula(String orderId, Number operationKey, Number stepKey,
			String referenceId);

	public abstract int deleteOperationDataCollections(String referenceId, String orderId, Number operationKey,
			Number stepKey);

	public abstract int deleteSerialTools(String referenceId, String orderId, Number operationKey, Number stepKey);

	public abstract int deleteSerialItems(String referenceId, String orderId, Number operationKey, Number stepKey);

	public abstract int deleteAlternetParts(String referenceId, String orderId, Number operationKey, Number stepKey);

	public abstract int deleteAlternetTools(String referenceId, String orderId, Number operationKey, Number stepKey);

	public abstract int deleteOperationTools(String referenceId, String orderId, Number operationKey, Number stepKey);

	public abstract int deleteOperationItems(String referenceId, String orderId, Number operationKey, Number stepKey);

	/**
	 * Overloaded: this form narrows to one dataCollectionId, which is placed first, while the form
	 * below covers every collection of the order operation step.
	 */
	public abstract int updateSuspectedDataCollectionsToInsertedOrUpdated(String dataCollectionId, String orderId,
			Number operationKey, Number stepKey);

	public abstract int updateSuspectedDataCollectionsToInsertedOrUpdated(String orderId, Number operationKey,
			Number stepKey);

	/**
	 * These flag selectors take a set of ids as one String and return a single String flag. How
	 * differing flags reduce to one is left to the implementation, and the
	 * selectDistinctOrientationFlag variants further down are separate queries over the same
	 * arguments.
	 */
	public abstract String selectCrossOrderFlag(String orderid, Number operationKey, Number stepKey,
			String dataCollectionList);

	public abstract String selectOrientationFlag(String orderId, Number operationKey, Number stepKey,
			String dataCollectionList);

	public abstract String selectCrossOrderFlagOfOperationItems(String orderId, Number operationKey,
																Number stepKey, String partDataCollectionIds);

	public abstract String selectOrientationFlagOfOperationItems(String orderId, Number operationKey,
			Number stepKey, String dataCollectionList);

	public abstract String selectCrossOrderFlagOfOperationDataCollection(String orderId, Number operationKey,
			Number stepKey, String dataCollectionIds);

	/**
	 * Takes a single dataCollectionId, whereas selectCrossOrderFlagOfOperationDataCollection above
	 * takes a dataCollectionIds String.
	 */
	public abstract String selectOperationDataCollectionCrossOrderFlag(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId);

	public abstract String selectOrientationFlagOfOperationDataCollection(String orderId, Number operationKey,
			Number stepKey, String dataCollectionIds);

	/**
	 * Narrows by lotId and serialId as well as dataCollectionId, so a caller reading one unit's
	 * values passes both unit keys.
	 */
	public abstract List selectDataCollectionValue(String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId, String dataCollectionId);

	/**
	 * selectOperationTool, selectOperationItems and selectOperationDataCollection each return a
	 * Map for one tool, part or data collection. Each is followed by From and To existence checks
	 * that take a crossOrderFlag and an orderIdList besides orderId.
	 */
	public abstract Map selectOperationTool(String orderId, Number operationKey, Number stepKey, String toolId);

	/**
	 * The From and To checks start with operationKey and stepKey and end with crossOrderFlag,
	 * orderId and orderIdList; selectToDataCollectionExists is the one that puts its id first.
	 */
	public abstract boolean selectFromToolDataCollectionExists(Number operationKey, Number stepKey,
			String assignedToolId, String crossOrderFlag, String orderId, String orderIdList);

	public abstract boolean selectToToolDataCollectionExists(Number operationKey, Number stepKey,
			String assignedToolId, String crossOrderFlag, String orderId, String orderIdList);

	public abstract Map selectOperationItems(String orderId,
			Number operationKey, Number stepKey, String partDataCollectionId);

	public abstract boolean selectFromPartDataCollectionExists(Number operationKey, Number stepKey, String partDataCollectionId,
			String crossOrderFlag, String orderId, String orderIdList);

	public abstract boolean selectToPartDataCollectionExists(Number operationKey, Number stepKey, String partDataCollectionId,
			String crossOrderFlag, String orderId, String orderIdList);

	public abstract Map selectOperationDataCollection(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId);

	public abstract boolean selectFromDataCollectionExists(Number operationKey, Number stepKey,
			String dataCollectionId, String crossOrderFlag, String orderId, String orderIdList);

	/**
	 * dataCollectionId comes before operationKey here, the reverse of
	 * selectFromDataCollectionExists. Because one is a String and the other a Number, a swap fails
	 * to compile.
	 */
	public abstract boolean selectToDataCollectionExists(String dataCollectionId, Number operationKey,
			Number stepKey, String crossOrderFlag, String orderId, String orderIdList);

	/**
	 * Takes stepKey before operationKey, the reverse of most methods here. Both are Numbers, so
	 * swapped arguments still compile.
	 */
	public abstract List selectDataCollectionId(String orderId, Number stepKey, Number operationKey,
			String dataCollectionList);

	public abstract String selectDataCollectionCert(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId);

	public abstract Map selectDataCollectionFormatDatColType(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId);

	public abstract boolean selectComponantPart(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId);

	public abstract boolean selectAsWorkedBomDescription(Number operationKey, Number stepKey,
			String partDataCollectionIds, String orderId, String unitNumbers, String orderControl);

	/**
	 * Takes one serialLotNumber with a serialOrLot String, rather than separate serial and lot
	 * arguments.
	 */
	public abstract boolean selectDataCollection(Number operationKey, Number stepKey, String dataCollectionId,
			String orderId, String serialLotNumber, String serialOrLot);

	public abstract boolean selectTool(Number operationKey, Number stepKey, String toolId,
			String orderId, String unitNumbers, String orderControl);

	/**
	 * This method, selectSerialLotAndOperationTool and selectSerialLot take no orderId. They share
	 * operationKey, stepKey, unitNumber and orderControl, then end with their own keys: part
	 * number, change and reference designator; tool number and change; or a dataCollectionId.
	 */
	public abstract List selectSerialLotAndOperationItems(Number operationKey, Number stepKey,
			String unitNumber, String orderControl, String partNumber,
			String partChange, String referenceDesignator);

	public abstract List selectSerialLotAndOperationTool(Number operationKey, Number stepKey,
			String unitNumber, String orderControl, String toolNumber,
			String toolChange);

	public abstract List selectSerialLot(Number operationKey, Number stepKey,
			String unitNumber, String orderControl, String dataCollectionId);

	/**
	 * Gets columnDelimiter from the caller alongside dataCollectionList, so the separator used
	 * inside that String is not fixed here.
	 */
	public abstract Map selectSerialOperationToolDataCollection(Number operationKey, Number stepKey,
			String dataCollectionList, String columnDelimiter, String serialLotNumber, String orderControlType);

	/**
	 * Besides order and unit it takes the plan identity as planId, planVersion, planRevision,
	 * planAlterations and alterationId, the same five that close the cross matrix methods further
	 * down.
	 */
	public abstract Map selectSerialOperationDataCollection(String dataCollectionId, Number operationKey,
															Number stepKey, String unitNumber, String orderId,
															String planId,
															Number planVersion, Number planRevision,
															Number planAlterations, String alterationId, String orderControl);

	/**
	 * operationKey comes before orderId and stepKey after it. Like
	 * selectSerialOperationToolDataCollection, it takes columnDelimiter next to
	 * dataCollectionList.
	 */
	public abstract Map selectAsWorkedBom(Number operationKey, String orderId, Number stepKey,
			String orderControlType, String parentSerialLotNumber, String columnDelimiter, String dataCollectionList);

	/**
	 * Keyed by serial and part numbers with no order, operation or step.
	 */
	public abstract List selectReusedAsWorkedBom(String serialNumber, String partNumber, String removedFromPartNumber,
			String existsMarker);

	/**
	 * Again takes stepKey before operationKey; both are Numbers, so argument order is not checked
	 * by the compiler.
	 */
	public abstract List selectOperationItemInformation(String orderId, Number stepKey, Number operationKey,
			String referenceId);

	public abstract String selectDistinctOrientationFlag(String orderId, Number operationKey, Number stepKey,
			String dataCollectionList);

	public abstract String selectDistinctOrientationFlagOfOperationItems(String orderId, Number operationKey,
			Number stepKey, String partDataCollectionIds);

	public abstract String selectDistinctOrientationFlagOfOperationDataCollection(String orderId,
			Number operationKey, Number stepKey, String dataCollectionIds);

	public abstract String selectCalculatedDataCollectionFlag(String orderId, Number operationKey,
			Number stepKey, String dataCollectionIds);

	/**
	 * Several count methods follow, in order and lot forms and in part, tool and buyoff forms.
	 * Each has an overload that adds one trailing String, crossOrders.
	 */
	public abstract int selectDCOrderCount(String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String dataCollectionId, String skipFlag, String crossOrders) ;

	public abstract int selectDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey, Number stepKey,
			String dataCollectionId, String skipFlag);

	public abstract int selectDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey, Number stepKey,
			String dataCollectionId, String skipFlag, String crossOrders);

	public abstract int selectPartDCOrderCount(String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String partDataCollectionId, String skipFlag);

	public abstract int selectPartDCOrderCount(String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String partDataCollectionId, String skipFlag,
			String crossOrders);

	public abstract int selectPartDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String partDataCollectionId, String skipFlag);

	public abstract int selectPartDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String partDataCollectionId, String skipFlag,
			String crossOrders);

	/**
	 * The overload without crossOrders names its fifth argument toolNoChg, while the one with it
	 * names it toolIdList. Both are Strings in the same position.
	 */
	public abstract int selectToolDCOrderCount(String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String toolNoChg, String skipFlag);

	public abstract int selectToolDCOrderCount(String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String toolIdList, String skipFlag,
			String crossOrders);

	public abstract int selectToolDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String toolNoChg, String skipFlag);

	public abstract int selectToolDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String toolIdList, String skipFlag,
			String crossOrders);

	/**
	 * The buyoff counts take a status String first, ahead of orderId, unlike the other count
	 * methods.
	 */
	public abstract int selectBuyoffDCOrderCount(String status, String orderId, String crossWorkOrderFlag,
			Number operationKey, Number stepKey, String buyoffId);

	public abstract int selectBuyoffDCOrderCount(String status, String orderId, String crossWorkOrderFlag,
			Number operationKey, Number stepKey, String buyoffId, String crossOrders);

	public abstract int selectBuyoffDCLotCount(String status, String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String buyoffId);

	public abstract int selectBuyoffDCLotCount(String status, String orderId, String crossWorkOrderFlag, Number operationKey,
			Number stepKey, String buyoffId, String crossOrders);

	/**
	 * Receives the objectId as an argument and also returns a String, and carries the content as a
	 * byte array. isFileDataCollectionReferenced, selectFileDataCollectionPath and
	 * selectFileInformation are then looked up by objectId alone.
	 */
	public abstract String insertFileDataCollection(String userId, String objectId, String fileName,
			byte[] binaryData, String format, String objectType, String objectDescription,
			String securityGroup);

	public abstract boolean isFileDataCollectionReferenced(String objectId);

	/**
	 * This method and selectOrderOperCrossDCUnitMatrixForLotOrNoneControl take the same fifteen
	 * parameters in the same order, so a caller can switch between them without reordering
	 * arguments.
	 */
	public abstract List selectOrderOperCrossDCUnitMatrixForSerialControl(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId, String orderControlType, String lotNumbers, String orderNumbers,
			String serialNumbers, String calledFrom, String crossOrderFlag, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String alterationId);

	public abstract List selectOrderOperCrossDCUnitMatrixForLotOrNoneControl(String orderId,
			Number operationKey, Number stepKey, String dataCollectionId, String orderControlType,
			String lotNumbers, String orderNumbers, String serialNumbers, String calledFrom, String crossOrderFlag, String planId,
			Number planVersion, Number planRevision, Number planAlterations, String alterationId);

	public abstract boolean selectDataCollectionIsComplete(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String currentUnits);

	/**
	 * Keyed by dataCollectionId and groupJobNumber only, with no order, operation or step.
	 */
	public abstract boolean selectGroupJobDataCollectionIsComplete(String dataCollectionId, String groupJobNumber);

	public abstract String selectFileDataCollectionPath(String objectId);

	/**
	 * Returns an objectId String for one unit, given by serialNumber, lotNumber or groupJobNumber,
	 * which the objectId-keyed file methods can then use.
	 */
	public abstract String selectFileDataCollectionObjectId(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String serialNumber, String lotNumber, String groupJobNumber);


	/**
	 * Maps a format String to a String. insertFileDataCollection takes both a format and an
	 * objectType, so this lookup can supply the second from the first.
	 */
	public abstract String selectObjectType(String format);

	/**
	 * Takes a single source unitNumber and a toUnitNumberList String of targets.
	 */
	public abstract List selectOrderOperationDataCollectionCopy(String orderId, Number operationKey,
			Number stepKey,
			String orderControl, String unitNumber, String toUnitNumberList, String dataCollectionId);

	/**
	 * Ends with a calledFrom String, as the cross matrix methods do, so the caller tells the
	 * implementation where it was invoked from.
	 */
	public abstract List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(Number operationKey,
																						   Number stepKey, String dataCollectionId, String orderId,
																						   String unitNumber, String orderControl,
																						   String calledFrom);

	public abstract Map selectPlannedItemQuantity(final String orderId, final Number operationKey,
			final Number stepKey, final String partDataCollectionId);

	/**
	 * The mobile lookups key units by a serialNumber String; selectMobileWorkOrderControlExists
	 * takes serialId and lotId plus a textType instead.
	 */
	public abstract List selectMobileAvailableDataCollections(final String orderId, final Number operationKey,
   															  final Number stepKey, final String serialNumber);

	public abstract List selectMobileUserWorkOrderControls(final String orderId, final String serialNumber,
														   final String userId, final String assignedWorkCenter);

	public abstract boolean selectMobileWorkOrderControlExists(final String orderId,
															   final Number operationKey, final Number stepKey, final String textType, final String serialId,
															   final String lotId);

	public abstract Map selectItemInformation(final String orderId, final Number operationKey,
											  final Number stepKey, final String partDataCollectionId);

	/**
	 * Returns a String rather than a boolean, so callers compare against the value the
	 * implementation writes.
	 */
	public abstract String selectSfwidAllDcOkToWork(final String orderId, final Number operationKey,
													final Number stepKey, final String serialNumber, final String lotNumber,
													final String orderControl, final String referenceId, String dataCollectionId);

	public abstract boolean selectOtherFormatExists(final String orderId, final Number operationKey,
			final Number stepKey, final String dataCollectionIds);

	public abstract Map selectOrderDCSideNote(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId);

	public abstract List selectOrderDCSelectableValue(String dataCollectionType, String unitOfMeasure);

	/**
	 * Takes a caller-built whereClause String alongside the standard data collection id.
	 * selectDataCollectionSummary, selectExternalDataCollection and the component part detail
	 * methods take a whereClause too.
	 */
	public abstract List selectDatColTypeSelectableValues(final String standardDataCollectionId, final String whereClause);

	/**
	 * Insert and update take the same seven arguments in the same order, but the insert returns
	 * nothing while the update returns an int. deleteDataCollectionTool takes only the first
	 * three.
	 */
	public abstract void insertDataCollectionTool(String standardDataCollectionId,
			String toolNumber,
			String toolChange,
			String serialFlag,
			String expirationFlag,
			final Number toolQuantity,
			String toolNotes);

	public abstract int updateDataCollectionTool(String standardDataCollectionId,
			String toolNumber,
			String toolChange,
			String serialFlag,
			String expirationFlag,
			final Number toolQuantity,
			String toolNotes);

	public abstract int deleteDataCollectionTool(final String standardDataCollectionId,
			final String toolNumber,
			final String toolChange);

	public abstract List selectDataCollectionSummary(String orderId, String whereClause);

	public abstract List selectExternalDataCollection(String whereClause);

	/**
	 * The part and plain execution counts take a totalSelectedUnits Number beside unitNumbers; the
	 * tool count takes only unitNumbers.
	 */
	public abstract Map selectDCCentricPartDataCollectionExecutionCount(String orderId,
			Number operationKey,
			Number stepKey,
			String partDataCollectionIds,
			String unitNumbers,
			final Number totalSelectedUnits);

	public abstract Map selectDCCentricToolDataCollectionExecutionCount(String orderId,
			Number operationKey,
			Number stepKey,
			String toolId,
			String unitNumbers);

	public abstract Map selectDCCentricDataCollectionExecutionCount(String orderId,
			Number operationKey,
			Number stepKey,
			String dataCollectionIds,
			String unitNumbers,
			final Number totalSelectedUnits);

	public abstract boolean selectIssuedPartExist(String orderId, Number operationKey,
			Number stepKey, String partDataCollectionId);

	public abstract boolean selectComponantTool(String orderId, Number operationKey, Number stepKey, String toolIds);

	/**
	 * Returns a String for a resultId. selectSqlResult takes an sqlText String, so the two can be
	 * chained with the first's result fed to the second.
	 */
	public abstract String selectSqlTextWithResultId(String resultId);


	public abstract List selectSqlResult(String sqlText);

	/**
	 * Checks one order operation step by referenceId and serialNumbers.
	 * isUnCollectedObjectExistsForGroupJob runs the check for a group job number instead.
	 */
	public abstract boolean isUnCollectedObjectExists(String orderId, Number operationKey,
			Number stepKey, String referenceId,
			String serialNumbers);

	/**
	 * Takes a columnName String together with a unitNo. The caller names the column that the unit
	 * value applies to, as in the eight-argument selectFromDataCollectionExists.
	 */
	public abstract List selectDataCollectionFormatsList(final String orderId, final Number operationKey,
												final Number stepKey, final String dataCollectionId, final String unitNo, final String columnName);

	/**
	 * orderIds, dataCollectionIds and unitNumbers are single Strings, and the boolean collected
	 * selects between the two sets of rows.
	 */
	public abstract List<Map<String, Object>> selectTemplateFileObjectId(final String orderIds, final Number operationKey,
		final Number stepKey, final String dataCollectionIds, final String unitColumnName, final String unitNumbers, boolean collected);

	public abstract boolean selectTemplateFileUsed(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId, String dataCollectionValue);

	public abstract List  selectSerialLotId(String orderId, String serialNumber, String lotNumber);

	
	public abstract Map selectFileInformation(final String objectId);

	/**
	 * Updates both the file metadata and, through binaryData, the stored content, and returns a
	 * String result.
	 */
	public abstract String updateFileDataCollection(String userId, String objectId, String objectTag,
			String objectRevision, String objectDescription, String blockType,
			String format, String objectReference, String objectParameters, String textData,
			byte[] binaryData, String classification, String category, String status,
			String externalPlmNumber, String externalErpNumber);

	/**
	 * Overloads the six-argument selectFromDataCollectionExists, keeping its order and adding
	 * columnName and unitNo at the end.
	 */
	public abstract boolean selectFromDataCollectionExists(Number operationKey, Number stepKey, String dataCollectionId,
			String crossOrderFlag, String orderId, String orderIdList, String columnName, String unitNo);

	/**
	 * For a cross-order data collection with orderControl NONE, the counters of the orders whose
	 * numbers are listed in units are updated too.
	 */
	public abstract int updateOperDatColTemplateUpdtCounter(String orderId, String userId, Number operationKey, Number stepKey, String dataCollectionId, List<String> units, String orderControl, String crossOrderFlag);

	/**
	 * Takes operationKey and stepKey before orderId, then the templateFileId. isExistsTemplateFile
	 * checks that id alone.
	 */
	public abstract boolean isTemplateFileDataCollectionReferenced(Number operationKey,
			Number stepKey, String orderId,
			String templateFileId);
	public boolean isUnCollectedObjectExistsForGroupJob(String groupJobNumber, String referenceId, String serialNumbers);

	public List<Map<String, Object>> getGroupJobSerials(String groupJobNumber);

	public abstract boolean isExistsTemplateFile(String templateFileId);

	/**
	 * Takes no arguments and returns a java.util.Date from the data source.
	 */
	public abstract Date selectTimeStamp();
	
	/**
	 * Here the operation is a String operKey, not a Number as elsewhere. The lot form below adds
	 * compSerialNo and takes lotFlag where this one takes serialFlag, so the two lists differ in
	 * the tail.
	 */
	public abstract List<Map<String,Object>> getOrderCompPartDataCollectionSerialNoDetails(final String assignItemId, final String partAction, final String orderId, final String operKey, final String compPartNo, final String compPartRev, final String plannedItemId, final String compRefDes, final String mustIssuePartFlag, final String serialNo, final String asWorkedBomId, final String serialFlag, final String whereClause);
	public abstract List<Map<String,Object>> getOrderCompPartDataCollectionLotNoDetails(final String assignItemId, final String partAction, final String orderId, final String operKey, final String compPartNo, final String compPartRev, final String plannedItemId, final String compRefDes, final String mustIssuePartFlag, final String serialNo, final String asWorkedBomId, final String lotFlag, final String compSerialNo, final String whereClause);
	public abstract Map selectStdDatColTypeUomInfo(final String dataCollectionType);

	public abstract Map<String, Object> selectOrderDetails(final String orderId);
}
