package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access contract for data collections on orders, operations, serials, lots, parts and tools.
 * Most methods take an order number plus an operation number and sequence pair, but the argument
 * order differs between methods, so check each signature before calling.
 */
public interface IDataCollectionDao {

	public boolean selectIsDataCollectionDone(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId);

	/**
	 * Overload of selectDataCollectionIds keyed by serial and node rather than by order. Its last
	 * argument takes either an item or a data collection id.
	 */
	public abstract List selectDataCollectionIds(String serialNo, Number nodeNo, Number nodeType, String itemOrDataCollectionId);

	/**
	 * The screen argument lets one check serve several callers, and the tool number narrows the
	 * check to a single tool.
	 */
	public abstract boolean isAnyToolDataCollectionExecutionComplete(String orderNo, Number operationNo,
			Number operationSeq, String itemOrDataCollectionId, String serialNo, String lotNo, String calledFromScreen, String toolNo);

	/**
	 * Returns one map per row, keyed by column name.
	 */
	public abstract List<Map> selectSerialOperationDatCollections(String orderNo, Number operationNo,
			Number operationSeq);

	/**
	 * The outer map is keyed by a string per data collection, and each value holds that row's
	 * columns.
	 */
	public abstract Map<String, Map<String, Object>> selectOperationDataCollections(String orderNo, Number operationNo,
			Number operationSeq);

	public abstract List selectOrderDataCollections(String orderNo);

	/**
	 * Returns the number of rows deleted, as the other int-returning delete and update methods
	 * here do.
	 */
	public abstract int deleteParentOrderSerialDataCollectionInformation(String serialOrderNo, String serialNo,
			String lotNo);

	public abstract int deleteSerialDataCollection(String orderNo, Number operationNo,
			Number operationSequence, String serialNo);

	public abstract int deleteDataCollectionInformation(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId);

	/**
	 * The operation pair comes after the data collection id here, unlike most other methods in
	 * this interface.
	 */
	public abstract boolean selectDataCollectionExists(String orderNo, String dataCollectionId,
			Number operationNo, Number operationSeq);

	public List selectDataCollectionIds(String orderNo);

	/**
	 * The serial number comes before the operation pair, unlike deleteSerialDataCollection, which
	 * takes the same kinds of values in a different order.
	 */
	public abstract int deleteSerialDataCollections(String orderNo, String serialNo, Number operationNo,
			Number operationSeq);

	/**
	 * Formula variables and formulas are removed through separate methods that return nothing, so
	 * callers get no row count from them.
	 */
	public abstract void deleteOperationDataCollectionFormulaVariable(String orderNo, Number operationNo,
			Number operationSeq, String dataCollectionId);

	public abstract void deleteOperationCDCFormula(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId);

	/**
	 * The data collection id comes before the operation pair here.
	 */
	public abstract int deleteOperationDataCollections(String orderNo, String dataCollectionId, Number operationNo,
			Number operationSeq);

	public abstract int deleteSerialTools(String orderNo, String serialNo, Number operationNo, Number operationSeq);

	public abstract int deleteSerialItems(String orderNo, String serialNo, Number operationNo, Number operationSeq);

	public abstract int deleteAlternetParts(String orderNo, String serialNo, Number operationNo, Number operationSeq);

	public abstract int deleteAlternetTools(String orderNo, String serialNo, Number operationNo, Number operationSeq);

	public abstract int deleteOperationTools(String orderNo, String serialNo, Number operationNo, Number operationSeq);

	public abstract int deleteOperationItems(String orderNo, String serialNo, Number operationNo, Number operationSeq);

	/**
	 * Two overloads: this one limits the update to one serial, and the one below covers the whole
	 * operation.
	 */
	public abstract int updateSuspectedDataCollectionsToInsertedOrUpdated(String orderNo, String serialNo,
			Number operationNo, Number operationSeq);

	public abstract int updateSuspectedDataCollectionsToInsertedOrUpdated(String orderNo, Number operationNo,
			Number operationSeq);

	/**
	 * Several flag lookups follow. Each returns a String flag for one data collection or item, so
	 * callers compare string values rather than booleans.
	 */
	public abstract String selectCrossOrderFlag(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId);

	public abstract String selectOrientationFlag(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId);

	public abstract String selectCrossOrderFlagOfOperationItems(String orderNo, Number operationNo,
																Number operationSeq, String itemNo);

	public abstract String selectOrientationFlagOfOperationItems(String orderNo, Number operationNo,
			Number operationSeq, String itemNo);

	public abstract String selectCrossOrderFlagOfOperationDataCollection(String orderNo, Number operationNo,
			Number operationSeq, String dataCollectionId);

	/**
	 * A separate method from selectCrossOrderFlagOfOperationDataCollection with the same
	 * parameters. Both exist, so choose by name.
	 */
	public abstract String selectOperationDataCollectionCrossOrderFlag(String orderNo, Number operationNo,
			Number operationSeq, String dataCollectionId);

	public abstract String selectOrientationFlagOfOperationDataCollection(String orderNo, Number operationNo,
			Number operationSeq, String dataCollectionId);

	public abstract List selectDataCollectionValue(String orderNo, Number operationNo, Number operationSequence,
			String dataCollectionId, String serailNo, String lotNo);

	public abstract Map selectOperationTool(String orderNo, Number operationNo, Number operationSeq, String toolNo);

	/**
	 * The tool and part "from" and "to" existence checks put the operation pair first and the
	 * order number third.
	 */
	public abstract boolean selectFromToolDataCollectionExists(Number fromOperationNo, Number fromOperationSeq,
			String fromOrderNo, String fromSerialNo, String fromToolNo, String fromDataCollectionId);

	/**
	 * Its fifth argument is an item number, not a tool number, even though the method name refers
	 * to tools.
	 */
	public abstract boolean selectToToolDataCollectionExists(Number fromOperationNo, Number fromOperationSeq,
			String fromOrderNo, String fromSerialNo, String fromItemNo, String fromDataCollectionId);

	public abstract Map selectOperationItems(String orderNo,
			Number operationNo, Number operationSeq, String itemNo);

	public abstract boolean selectFromPartDataCollectionExists(Number operationNo, Number operationSeq, String orderNo,
			String serialNo, String itemNo, String dataCollectionId);

	public abstract boolean selectToPartDataCollectionExists(Number operationNo, Number operationSeq, String orderNo,
			String serialNo, String fromItemNo, String fromDataCollectionId);

	public abstract Map selectOperationDataCollection(String orderNo, Number operationNo, Number operationSequence,
			String dataCollectionId);

	/**
	 * Two overloads of selectFromDataCollectionExists exist. The later one also takes
	 * derived-from, item and tool values.
	 */
	public abstract boolean selectFromDataCollectionExists(Number fromOperationNo, Number fromOperationSeq,
			String fromOrderNo, String fromSerialNo, String fromDataCollectionId, String fromLotNo);

	/**
	 * The order number comes first here, while the matching "from" check puts it third.
	 */
	public abstract boolean selectToDataCollectionExists(String fromOrderNo, Number fromOperationNo,
			Number fromOperationSeq, String fromWorkSerialNo, String fromDataCollectionId, String fromLotNo);

	public abstract List selectDataCollectionId(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId);

	public abstract String selectDataCollectionCert(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId);

	public abstract Map selectDataCollectionFormatDatColType(String orderNo, Number operationNo,
			Number operationSeq, String dataCollectionId);

	public abstract boolean selectComponantPart(String orderNo, Number fromOperationNo, Number fromOperationSeq,
			String fromDerivedFrom);

	public abstract boolean selectAsWorkedBomDescription(Number fromOperationNo, Number fromOperationSeq,
			String fromOrderNo, String fromSerialNo, String fromDerivedFrom, String fromItemNo);

	public abstract boolean selectDataCollection(Number fromOperationNo, Number fromOperationSeq, String fromOrderNo,
			String fromSerialNo, String fromDerivedFrom, String fromLotNo);

	public abstract boolean selectTool(Number fromOperationNo, Number fromOperationSeq, String fromOrderNo,
			String fromSerialNo, String fromDerivedFrom, String fromItemNo);

	public abstract List selectSerialLotAndOperationItems(Number operationNo, Number operationSeq,
			String orderNo, String serialNo, String itemNo,
			String sourceLotNo, String lotNo);

	public abstract List selectSerialLotAndOperationTool(Number operationNo, Number operationSeq,
			String orderNo, String serialNo, String itemNo,
			String lotNo);

	public abstract List selectSerialLot(Number operationNo, Number operationSeq,
			String orderNo, String serialNo, String lotNo);

	public abstract Map selectSerialOperationToolDataCollection(Number fromOperationNo, Number fromOperationSeq,
			String AsWorkedOrderNo, String AsWorkedSerialNo, String fromToolNo, String fromDataCollectionId);

	/**
	 * The three trailing numbers and the copied product and order values pick out one specific
	 * execution and copy of the data collection.
	 */
	public abstract Map selectSerialOperationDataCollection(String AsWorkedOrderNo, Number fromOperationNo,
															Number fromOperationSeq, String AsWorkedSerialNo, String fromDataCollectionId,
															String AsWorkedLotNo,
															Number fromDatColSequenceNo, Number dataCollectionCounterNo,
															Number datColUpdateCounter, String copiedProductId, String copiedOrderNo);

	public abstract Map selectAsWorkedBom(Number fromOperationNo, String fromOrderNo, Number fromOperationSeq,
			String fromSerialNumber, String fromItemNo, String fromLotNo, String fromToolNo);

	public abstract List selectReusedAsWorkedBom(String fromOrderNo, String fromSerialNO, String fromPartNo,
			String fromLotNo);

	public abstract List selectOperationItemInformation(String orderNo, Number operationNo, Number operationSequence,
			String itemNo);

	public abstract String selectDistinctOrientationFlag(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId);

	public abstract String selectDistinctOrientationFlagOfOperationItems(String orderNo, Number operationNo,
			Number operationSeq, String partNo);

	public abstract String selectDistinctOrientationFlagOfOperationDataCollection(String orderNo,
			Number operationNo, Number operationSeq, String dataCollectionId);

	public abstract String selectCalculatedDataCollectionFlag(String orderNo, Number operationNo,
			Number operationSeq, String dataCollectionId);

	/**
	 * Several count methods follow, in order and lot forms and in part, tool and buyoff forms.
	 * Each has an overload that adds one trailing String, named toolNo, path or lotNo depending on
	 * the method.
	 */
	public abstract int selectDCOrderCount(String orderNo, String serialNo, Number operationNo,
			Number operationSeq, String orderDataCollection, String crossSerialFlag, String toolNo) ;

	public abstract int selectDCLotCount(String orderNo, String serialNo, Number operationNo, Number operationSeq,
			String lotDataCollection, String crossSerialFlag);

	public abstract int selectDCLotCount(String orderNo, String serialNo, Number operationNo, Number operationSeq,
			String lotDataCollection, String crossSerialFlag, String toolNo);

	public abstract int selectPartDCOrderCount(String orderNo, String serialNo, Number operationNo,
			Number operationSeq, String dataCollectionPartNo, String crossSerialFlag);

	public abstract int selectPartDCOrderCount(String orderNo, String serialNo, Number operationNo,
			Number operationSeq, String dataCollectionPartNo, String crossSerialFlag,
			String toolNo);

	public abstract int selectPartDCLotCount(String orderNo, String serialNo, Number operationNo,
			Number operationSeq, String dataCollectionPartNo, String crossSerialFlag);

	/**
	 * In this overload the extra trailing argument is named path, not toolNo.
	 */
	public abstract int selectPartDCLotCount(String orderNo, String serialNo, Number operationNo,
			Number operationSeq, String dataCollectionPartNo, String crossSerialFlag,
			String path);

	public abstract int selectToolDCOrderCount(String orderNo, String serialNo, Number operationNo,
			Number operationSeq, String dataCollectionToolNo, String crossSerialFlag);

	public abstract int selectToolDCOrderCount(String orderNo, String serialNo, Number operationNo,
			Number operationSeq, String dataCollectionToolNo, String crossSerialFlag,
			String path);

	public abstract int selectToolDCLotCount(String orderNo, String serialNo, Number operationNo,
			Number operationSeq, String dataCollectionToolNo, String crossSerialFlag);

	public abstract int selectToolDCLotCount(String orderNo, String serialNo, Number operationNo,
			Number operationSeq, String dataCollectionToolNo, String crossSerialFlag,
			String path);

	public abstract int selectBuyoffDCOrderCount(String orderNo, String serialNo, String buyoffNo,
			Number operationNo, Number operationSeq, String crossSerialFlag);

	public abstract int selectBuyoffDCOrderCount(String orderNo, String serialNo, String buyoffNo,
			Number operationNo, Number operationSeq, String crossSerialFlag, String path);

	public abstract int selectBuyoffDCLotCount(String orderNo, String serialNo, String buyoffNo, Number operationNo,
			Number operationSeq, String crossSerialFlag);

	/**
	 * In this overload the extra trailing argument is a lot number.
	 */
	public abstract int selectBuyoffDCLotCount(String orderNo, String serialNo, String buyoffNo, Number operationNo,
			Number operationSeq, String crossSerialFlag, String lotNo);

	/**
	 * Takes the file contents as a byte array and returns a String result.
	 */
	public abstract String insertFileDataCollection(String orderNo, String serialNo, String dataCollectionId,
			byte[] blobData, String summId, String fileExtn, String description,
			String path);

	public abstract boolean isFileDataCollectionReferenced(String serialNo);

	/**
	 * The serial-control and lot-or-none-control variants have identical parameter lists, so the
	 * caller chooses between them by control type.
	 */
	public abstract List selectOrderOperCrossDCUnitMatrixForSerialControl(String OrderNo, Number fromOperationNo,
			Number fromOperationSeq, String fromDerivedFrom, String fromSerialNo, String fromLotNo, String egaRef,
			String supportClassCode, String entityName, String egId, String keyRef, Number fromDatColSequenceNo,
			Number dataCollectionCounterNo, Number datColUpdateCounter, String objectName);

	public abstract List selectOrderOperCrossDCUnitMatrixForLotOrNoneControl(String OrderNo,
			Number fromOperationNo, Number fromOperationSeq, String fromDerivedFrom, String fromSerialNo,
			String fromLotNo, String egaRef, String supportClassCode, String entityName, String egId, String keyRef,
			Number fromDatColSequenceNo, Number dataCollectionCounterNo, Number datColUpdateCounter, String objectName);

	public abstract boolean selectDataCollectionIsComplete(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId, String serailNo);

	public abstract boolean selectGroupJobDataCollectionIsComplete(String orderNo, String serialNo);

	public abstract String selectFileDataCollectionPath(String orderNo);

	public abstract String selectFileDataCollectionObjectId(String orderNo, Number operationNo, Number operationSeq,
			String dataCollectionId, String serialNo, String lotNo, String fileIdentifier);


	public abstract String selectObjectType(String orderNo);

	public abstract List selectOrderOperationDataCollectionCopy(String orderNo, Number operationNo,
			Number operationSeq,
			String dataCollectionId, String serailNo, String fileIdentifier, String chainSlab);

	/**
	 * The trailing part number narrows the non-serial input matrix to one part.
	 */
	public abstract List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(Number fromOperationNo,
																						   Number fromOperationSeq, String fromOrderNo, String fromDerivedFrom,
																						   String fromSerialNo, String fromLotNo,
																						   String fromPartNo);

	public abstract Map selectPlannedItemQuantity(final String orderNo, final Number operationNo,
			final Number operationSequence, final String wrqSerialNo);

	public abstract List selectMobileAvailableDataCollections(final String orderNo, final Number operationNo,
   															  final Number operationSequence, final String pohNo);

	public abstract List selectMobileUserWorkOrderControls(final String pohNo, final String orderNos,
														   final String searchString, final String controlTerm);

	public abstract boolean selectMobileWorkOrderControlExists(final String orderNo,
															   final Number operationNo, final Number operationSequence, final String pohNo, final String serialNo,
															   final String lotNo);

	public abstract Map selectItemInformation(final String orderNo, final Number operationNo,
											  final Number operationSequence, final String itemNo);

	/**
	 * Returns a String answer rather than a boolean.
	 */
	public abstract String selectSfwidAllDcOkToWork(final String orderNo, final Number operationNo,
													final Number operationSequence, final String serialNo, final String lotNo,
													final String serialLotControlCode, final String path, String objectId);

	public abstract boolean selectOtherFormatExists(final String orderNo, final Number operationNo,
			final Number operationSequence, final String dataCollectionId);

	public abstract Map selectOrderDCSideNote(String orderNo, Number operationNo,
			Number operationSeq, String dataCollectionId);

	public abstract List selectOrderDCSelectableValue(String orderNo, String dataCollectionId);

	public abstract List selectDatColTypeSelectableValues(final String orderNo, final String dataCollectionId);

	/**
	 * The insert returns nothing, while the update and delete methods report a row count.
	 */
	public abstract void insertDataCollectionTool(String orderNo,
			String serialNo,
			String dataCollectionId,
			String toolNo,
			String toolSerialNo,
			final Number operationNo,
			String orderId);

	public abstract int updateDataCollectionTool(String orderNo,
			String serialNo,
			String dataCollectionId,
			String toolNo,
			String toolSerialNo,
			final Number operationNo,
			String orderId);

	public abstract int deleteDataCollectionTool(final String orderNo,
			final String serialNo,
			final String toolNo);

	public abstract List selectDataCollectionSummary(String orderNo, String eqId);

	public abstract List selectExternalDataCollection(String srcType);

	public abstract Map selectDCCentricPartDataCollectionExecutionCount(String orderNo,
			Number operationNo,
			Number operationSeq,
			String dataCollectionId,
			String partNo,
			final Number processCompInputSeqNo);

	public abstract Map selectDCCentricToolDataCollectionExecutionCount(String orderNo,
			Number operationNo,
			Number operationSeq,
			String dataCollectionId,
			String toolNo);

	public abstract Map selectDCCentricDataCollectionExecutionCount(String draftOrderNo,
			Number rootOperationNo,
			Number rootOperationSequence,
			String dataCollectionId,
			String lotNo,
			final Number processCompOutputSequence);

	public abstract boolean selectIssuedPartExist(String orderNo, Number operationNo,
			Number operationSequence, String partNo);

	public abstract boolean selectComponantTool(String draftOrderNo, Number rootOperationNo, Number rootOperationSequence, String toolNo);

	/**
	 * Takes raw SQL text and returns a String.
	 */
	public abstract String selectSqlTextWithResultId(String sqlText);


	/**
	 * Runs the given text and returns its rows.
	 */
	public abstract List selectSqlResult(String sqlTextReturnValues);

	public abstract boolean isUnCollectedObjectExists(String orderNo, Number operationNo,
			Number operationSequence, String dataCollectionId,
			String lotNo);

	public abstract List selectDataCollectionFormatsList(final String orderNo, final Number operationNo,
												final Number operationSeq, final String dataCollectionId, final String serialNo, final String lotNo);

	/**
	 * The boolean switches which template files the lookup returns.
	 */
	public abstract List<Map<String, Object>> selectTemplateFileObjectId(final String orderNo, final Number operationNo,
		final Number operationSeq, final String dataCollectionId, final String serialNo, final String lotNo, boolean nonElecCollectAndElecMarkup);

	public abstract boolean selectTemplateFileUsed(String orderNo, Number operationNo, Number operationSeq, String dataCollectionId, String serialNo, String lotNo, String edrId);

	public abstract List  selectSerialLotId(String orderNo, String serialNo, String lotNo);

	
	public abstract Map selectFileInformation(final String fileId);

	/**
	 * Updates both the file metadata and, through updatedBlob, the stored content, and returns a
	 * String result.
	 */
	public abstract String updateFileDataCollection(String fileId, String orderNo, String dataCollectionId,
			String fileName, String fileType, String uploadedSize,
			String userId, String description, String site, String exclusionKey,
			byte[] updatedBlob, String updatedPath, String updatedObjectType, String createdBy,
			String userKey, String exclusionString);

	public abstract boolean selectFromDataCollectionExists(Number fromOperationNo, Number fromOperationSeq, String fromOrderNo,
			String fromSerialNo, String fromDerivedFrom, String sourceLotNo, String fromItemNo, String fromToolNo);

	/**
	 * lstFileIdentifier selects which template files have their counters updated.
	 */
	public abstract int updateOperDatColTemplateUpdtCounter(String orderNo, String dataCollectionId, Number operationNo, Number operationSequence, String userId, List<String> lstFileIdentifier, String serialNo, String lotNo);

	public abstract boolean isTemplateFileDataCollectionReferenced(Number operationNo,
			Number operationSequence, String orderNo,
			String identifier);
	public boolean isUnCollectedObjectExistsForGroupJob(String groupJobNo, String orderNo, String dataCollectionId);

	public List<Map<String, Object>> getGroupJobSerials(String groupJobNo);

	public abstract boolean isExistsTemplateFile(String objectId);

	public abstract Date selectTimeStamp();
	
	/**
	 * Every filter, including the item quantity and row count, is passed as a String.
	 */
	public abstract List<Map<String,Object>> getOrderCompPartDataCollectionSerialNoDetails(final String orderNo, final String partNo, final String serialNo, final String searchString, final String siteId, final String controlCode, final String workScope, final String dataCollectionType, final String objectType, final String objectName, final String objectId, final String numPerItemQuantity, final String rowCount);
	/**
	 * Same as the serial form, with an extra lot number before the serial number.
	 */
	public abstract List<Map<String,Object>> getOrderCompPartDataCollectionLotNoDetails(final String orderNo, final String partNo, final String lotNo, final String serialNo, final String searchString, final String siteId, final String controlCode, final String workScope, final String dataCollectionType, final String objectType, final String objectName, final String objectId, final String numPerItemQuantity, final String rowCount);
	public abstract Map selectStdDatColTypeUomInfo(final String datColType);

	public abstract Map<String, Object> selectOrderDetails(final String orderNo);
}
