/*
 * Declares the data-access contract for discrepancy items, inspection orders, steps and items,
 * holds, units and serial extension rows. Return types follow a pattern callers can rely on:
 * boolean for most existence checks, Map for one row of columns, List for several rows, Number or
 * String for a single value, int from each delete and from every update but one, and void from
 * every insert. Many names are overloaded by argument count or parameter type, so the count and
 * static types at a call site decide which query runs. As an interface it holds no state of its
 * own.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Discrepancy items, inspection orders, holds, units and serials.
 */
public interface IDiscrepancyItemDao
{
	/**
	 * Returns a primitive boolean, so an implementation has to turn a missing row into false; it
	 * cannot hand back null the way the String and Map readers can.
	 */
	public boolean selectInspectionOrderExists(String inspectionOrderId);

	/**
	 * All three keys are Strings, so passing the release and the line item in swapped order still
	 * compiles; keep the order purchase order number, release, line item.
	 */
	public String selectSerialSuffix(String purchaseOrderNumber, String poRelease, String purchaseOrderLineItem);

	public String selectItemId(String objectId);

	/**
	 * Takes the same first two arguments as selectStoppedUnitExists below; this form takes a
	 * serial number third and that one a lot number, and since both are Strings only the method
	 * name decides which query runs.
	 */
	public boolean selectStoppedUnitExistsForSerials(String objectId, String partNumber, String serialNumber);

	public boolean selectStoppedUnitExists(String objectId, String partNumber, String lotNumber);

	/**
	 * Named like an existence check but typed String, so the caller gets a value to test rather
	 * than a boolean, and that value may be null.
	 */
	public String selectDiscrepancyRecordExists(String inspectionOrderId, String inspectionStepId);

	/**
	 * selectAffectedQuantityOfDiscrepancyItemSerials takes these same three keys plus a serial
	 * number. The result is a Number, so read it through intValue or doubleValue rather than
	 * casting to one subclass.
	 */
	public Number selectDiscrepancyAffectedQuantity(String discrepancyId, Number discrepancyLineNumber, String lotNumber);

	/**
	 * Here stepKey is a Number, while selectUnitId, insertInspectionOrderUnits and several updates
	 * take stepKey as a String, so a caller holding one form must convert it before the call.
	 */
	public Number selectAffectedQuantity(String objectId, Number stepKey);

	/**
	 * Returns the next sequence value as a String.
	 */
	public String getNextSequence();

	/**
	 * Long positional insert; adjacent String parameters can be swapped without a compile error,
	 * so keep the order exactly.
	 */
	public void insertDiscrepancyDescription(String key, String objectId, String objectId2, String key2, String equipment, String equipmentId, String itemName, String vendorCode, String objectId3, String itemNum,
		String itemId, String stepName, String opFamily, String description, String wcObjRv, String scriptId, String lotNumber, String serialNumber, String activatedStates, String wcObjId, String workCtr,
		Number autoKey, Number autoKey2, Number numberOne, Number numberTwo, Number numberThree, Date dateOne, Date dateTwo, Date dateThree, Date dateFour, Date dateFive,
		String partName, String operationName, String url, String phFlag, String serialSufix, String baseObjId, String revision, String construction, String stepKey, String depValue, String string);

	public void insertDiscrepancyText(String objectId, String formatOne, String formatTwo, String language);

	/**
	 * Returns one row as a Map; its keys are whatever column names the implementing query
	 * produces, so any caller reading a column must use that exact key.
	 */
	public Map selectInspectionOrderDetails(String inspectionOrderId);

	/**
	 * Same ordering risk as the other wide inserts: most parameters are Strings and only the type
	 * groups (Number, Date) are checked by the compiler.
	 */
	public void insertDiscrepancyItem(String objectId, Number stepKey, String operationNum, String partNumber, String itemNum, String lotNumber, 
		String defNum,String opsRevision, String opsValue, Number qty, Number batchQty, String rework, String drc, String operation, String operNumStepKey, String actWh, String sufix, String disKey,
		String disPassword, String disLocation, String disDepartment, String flag, String disDeviceMap, String disComponent, String serialMask, Number bscpRev, String scCodeDataCollection, String bscpSite, 
		String bscpPartNumber, String custPartNumber, String salesOrder,String partDescription, String daoploAddr, String documentIdDao, String wxScript, 
		String disMaxQty, String leftMeasurement, String attributeMeasurement, String disCustOrder, String attributeQtyFlag, String bomRev, String workOrder,
		String data11, String data12, String data23, String data25, String data26, String data27, String custDefValue, String text0, String net0, String estDiscText, 
		String caPurchaseOrder, String gotrValue, Number data21, Number data22, Number data24, Number data28, Number number0, 
		Date data41, Date data42, Date data43, Date data44, Date data45, String flagOne, String poHeader, String poLine, String imPartOpKey, 
		String imDefList, String imStepNum, String flagTwo, String flagThree, String imSerialNums, String sampleSize, String rcLotNum,
		String substLot, String coCAInitImpNum, String compDrill, String partBranch, String enableDebugCmt, String doneID1, String activeStatus2, String pieceValue, 
		String bcSubstituteValue, String tCaseNotRecur, String activeStatus1, String tCaseRecur, String ooCaseRecur, String ooOrdAction);

	/**
	 * Only seqNum is typed Number; the other four arguments are Strings and are checked by
	 * position alone.
	 */
	public int updateInspItemNameAndOverMaxUnderMin(String objectId,Number seqNum, String rev, String key, String value);

	public void insertDiscrepancyItemText(String objectId, Number openDefects, String dacNumber, String depValue, String request);

	public void insertDiscrepancyCause(String objectId, Number stepKey, String defectDefTypeFlag, String key, String depValue);

	public void insertDiscrepancyDefect(String objectId, Number number, String url, String key);

	/**
	 * The hold id is an argument and the method returns void, so the caller supplies the key
	 * itself and gets no generated id back. Nine Strings precede the Number line number.
	 */
	public void insertInspectionOrderHold(String holdId, String inspectionOrderId,String inspectionStepId,String itemId, String holdType, String holdStatus, String stopType,String userName,String discrepancyId,Number discrepancyLineNumber);

	/**
	 * The new hold status and the user name come before the key, as in several other updates here;
	 * all three are Strings, so order is the only guard.
	 */
	public int updateOrderDescription(String orderHoldStatus, String userName, String inspectionOrderId);

	public String selectUnitId(String objectId, String stepKey, String workOrder);

	public Map selectUnitIdSampleNoInfo(String objectId, String workOrder, String partNumber);

	public Number selectSampleNumber(String objectId, String unitId, String workOrder);

	/**
	 * Overloaded by arity with the form below, which takes one String fewer before the first
	 * Number and one Number fewer at the end.
	 */
	public void insertDiscrepancyItemSerialExtension(String discrepancyId, Number discrepancyLineNumber, String serialNumber, String lotNumber, String userName,String unitId, String serialId, 
		String lotId, String vch1, String vch2, String vch3, String vch4,String vch5,String vch6, String vch7, String vch8, String vch9,
		String vch10, String vch11, String vch12,String vch13, String vch14, String vch15, 
		String flag1, String flag2, String flag3, String flag4, String flag5, Number num1, Number num2, Number num3, Number num4, Number num5,
		Date date1, Date date2, Date date3, Date date4, Date date5, 
		String vch255_1, String vch255_2, String vch255_3, String vch4000_1, String vch4000_2, Number sampleNumber, Number affectedQuantity);

	/**
	 * openWO is a Number while qty and controlPlanKey are Strings, so a numeric quantity must be
	 * turned into text before this call.
	 */
	public void insertInspectionOrder(String inspectionOrderId, String workOrder, String openPo, String objectId, String partNumber, Number openWO, String lotNumber,
		String serialNumber, String key, String qty, String controlPlanKey);

	public void insertInspectionStep(String inspectionOrderId, String workOrder, String partNumber,Number openDefects, String wcAlloc, String vendorCode);

	/**
	 * sampleNumber is a String here, while selectSampleNumber returns a Number and both
	 * serial-extension inserts take one, so a value read from there must go through String.valueOf
	 * first.
	 */
	public void insertInspectionOrderItem(String inspectionOrderId, String disposition, String sampleNumber, String disCustOrder, String phFlag1, String phFlag2);

	public Map selectInspectionItemInformation(String inspectionOrderId, String partNumber, String lotNumber, String objectId, Number strokeCount);

	/**
	 * ucl and uwl sit sixth and seventh, while lcl and lwl come last with five Strings between the
	 * pairs; each pair is two Numbers, so swapping within a pair compiles.
	 */
	public void insertInspectionItem(String inspectionOrderId, Number ruleValue, String title, Number ruleMaxValue, String nominalKey, Number ucl, Number uwl, String inspDesc, String serialNumber, String lotNumber, String inspItemDefault, String wcAlloc, Number lcl, Number lwl);

	public void insertInspectionItemTool(String key, String rawMatLotNum, String serialNumber, String key2, String refDesCount, String key3, Number inspItemId);

	public int updateInspectionOrderId(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId, String userName);

	/**
	 * The second key is a Number named workOrder, whereas selectUnitId, insertInspectionOrderUnits
	 * and selectSerialNoList take workOrder as a String.
	 */
	public String selectDispositionType(String objectId, Number workOrder);

	/**
	 * serialNumber is a Number here, unlike the String serial numbers taken by most methods in
	 * this interface.
	 */
	public boolean selectOrderDescriptionExists(String objectId, Number serialNumber, String disQty, String Qty);

	/**
	 * selectRelatedOrderExists, selectRelatedOrderStatus and selectRelatedOrderId share the same
	 * discrepancy id and line number key; the boolean form can be checked first so the two String
	 * readers run only when a related order is present.
	 */
	public boolean selectRelatedOrderExists(String discrepancyId, Number discrepancyLineNumber);

	public String selectRelatedOrderStatus(String discrepancyId, Number discrepancyLineNumber);

	public String selectWorkOrderStatus(String objectId, Number orderNumber);

	public String selectRelatedOrderId(String discrepancyId, Number discrepancyLineNumber);

	public Map selectDiscrepancyType(String objectId, Number inspectionOrderId);

	public int updateRelatedInspOrderId(String relatedInspectionOrderId, String discrepancyId, Number discrepancyLineNumber, String userName);

	public String selectInspectionOrderId(String discrepancyId, Number discrepancyLineNumber);

	public boolean selectDiscrepancyItemExist(String dispositionOrderId);

	public boolean selectIncompleteDiscrepancyItemExist(String objectId);

	/**
	 * The disposition order id comes first and the discrepancy key last;
	 * selectDiscrepancyItemExist takes the disposition order id alone, so the two can be paired by
	 * that value.
	 */
	public int updateDiscrepancyItem(String dispositionOrderId, String discrepancyId, Number discrepancyLineNumber);

	/**
	 * The three-argument form differs from the four-argument overload below only by count.
	 */
	public List selectInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType);

	public int updateInspectionOrderHoldInformation(String holdStatus, String userName, Date actualEndDate, String discrepancyId, Number discrepancyLineNumber, String holdType);

	public Map selectInspectionOrderDescription(String inspectionOrderId);

	/**
	 * The order id comes first and status last, the reverse of updateInspectionItemStatus; both
	 * are Strings, so a reversed call compiles.
	 */
	public int updateInspectionOrderStatus(String inspectionOrderId, String status);

	public Map selectDiscrepancyItemExtensionInfo(String discrepancyId, Number discrepancyLineNumber);

	public int updateInspectionItemStatus(String status, String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String userName);

	/**
	 * Unlike updateInspectionItemStatus it has no inspectionItemId and adds a Number sequence
	 * number at the end, so the two are not interchangeable even though both take status first.
	 */
	public int updateChecklistItemStatus(String status, String inspectionOrderId, String inspectionStepId, String itemId, Number inspectionItemCount, String userName, Number inspectionItemSequenceNumber);

	/**
	 * Has the same four parameters as selectInspectionOrderHolds and
	 * selectCloseInspectionOrderHolds, so only the method name picks which of the three queries
	 * runs.
	 */
	public List selectHoldId(String discrepancyId, Number discrepancyLineNumber, String holdType, String holdStatus);

	public List selectUnitInformation(String objectId, Number opsWorkOrder);

	/**
	 * newInspectionOrderId is first and the current inspectionOrderId third; both are Strings, so
	 * swapping them compiles.
	 */
	public int updateRelatedInspectionOrderId(String newInspectionOrderId, String userName, String inspectionOrderId, String itemId, String inspectionStepId, String discrepancyId, Number discrepancyLineNumber);

	public int updateOriginalInspectionOrderId(String originalInspectionOrderId, String userName, String inspectionOrderId);

	public List selectInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType, String holdStatus);

	public List selectCloseInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType,String holdStatus);

	/**
	 * Both updateInspectionOrderHolds overloads take seven arguments; the other takes newStatus,
	 * userName and actualEndDate first and currentStatus last.
	 */
	public int updateInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType, String newStatus, String currentStatus, String userName, Date actualEndDate);

	/**
	 * A call written in the argument order of the other overload does not compile here, because
	 * the Number and Date positions differ; within each run of Strings, arguments can still be
	 * swapped unnoticed.
	 */
	public int updateInspectionOrderHolds(String newStatus, String userName, Date actualEndDate, String discrepancyId, Number discrepancyLineNumber, String holdType, String currentStatus);

	/**
	 * Two overloads: part and work order, or part, chemical code and work order.
	 */
	public List selectSerialNoList(String partNumber, String workOrder);
	
	/**
	 * Adding chemCode moves workOrder from second to third place, so converting a two-argument
	 * call means inserting the chemical code in the middle, not appending it.
	 */
	public List selectSerialNoList(String partNumber,String chemCode,String workOrder);

	public Map selectInspectionStepInfo(String inspectionOrderId, String inspectionStepId);

	public Map selectInspectionOrderInspStepInfo(String history, Number category);

	public Map selectInspectionStep(String inspectionOrderId, String inspectionStepId);

	/**
	 * Both keys are Strings and the result is a Number, so read the count through intValue rather
	 * than casting.
	 */
	public Number selectUnitCount(String component, String pRecipe);

	/**
	 * Three selectUnitId overloads: four Strings, three Strings, or two Strings with a Number. A
	 * null third argument to a three-argument call is ambiguous between the last two.
	 */
	public String selectUnitId(String inspectionOrderId, String itemId, String serialNumber, String lotNumber);

	/**
	 * This form returns a List, while the others return a single String id.
	 */
	public List selectUnitId(String inspOrderId, String itemId, Number rownum);

	/**
	 * objectId is a Number here, while most methods in this interface take objectId as a String.
	 */
	public int updateInspOrderHoldRelatedInspOrderId(String conponent, String hInspectionOrderId, Number objectId, String autoKey);

	public int updateRelatedInspOrders(String inspectionOrderId, String userName);

	/**
	 * The only parameter of type boolean is chem; it sits between date and DPSERROR.
	 */
	public int updateItemDisposition(String objectKey, Number systemGen7, String disStatus, String defInspected, String disStatusUpd,String disSPECPH,String dispositionReason,String date,boolean chem, String DPSERROR);

	/**
	 * Has the same parameter list and return type as selectDiscrepancyItemInformation and
	 * selectDiscrepancyItemExtensionInfo, so only the name tells these three apart at a call site.
	 */
	public Map selectDiscrepancyItemInfo(String discrepancyId, Number discrepancyLineNumber);

	public Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Returns a single Map for one textType, while selectDiscItemText takes a blockId instead and
	 * returns a List.
	 */
	public Map selectDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, String textType);

	/**
	 * affectedQuantity is the only Number and comes last; stepKey and workOrder are Strings here.
	 */
	public void insertInspectionOrderUnits(String objectId, String workOrder, String stepKey, String itemId,String openPo, Number affectedQuantity);

	/**
	 * removeValue is a primitive boolean and cannot be passed as null; partNumber is a Number in
	 * this method.
	 */
	public List selectDiscItemSerial(String string, Number partNumber, boolean removeValue);

	/**
	 * Has the same signature as selectDiscrepancyItemSerials, while selectDiscrepancyItemSerial
	 * adds an excludedUnitId String as a third argument.
	 */
	public List selectAllDiscItemSerials(String discrepancyId, Number discrepancyLineNumber);

	public List selectDiscItemSerialLkup(String string, Number orderNumber, String nGet);

	public List selectDiscItemSerialsLkup(String disColName, Number value, String name, String cols, String selectStatement);

	public List selectDiscrepancyItemSerials(String discrepancyId, Number discrepancyLineNumber);

	public Map selectDiscrepancyItemFlag(String stepKey, Number tinAssyService);

	public String selectInspectionOrderCategory(String inspectionOrderId);

	/**
	 * dispositionType is a String, the same type selectDispositionType returns, so that result can
	 * be passed straight in.
	 */
	public String selectRejectFlag(String dispositionType, String discrepancyType);

	public Map selectMasterInspItemDesc(String inspectionOrderId, String inspectionItemId, String inspectionStepId, String itemId);

	/**
	 * Despite the plural name, returns a primitive boolean rather than a collection.
	 */
	public boolean getHoldTypes(String itemId, String supplierId);
	
	/**
	 * Keys run order id, master item id, step id, item id, while the six-String
	 * updateSubInspItemStatus takes order id, step id, master item id, item id after the status;
	 * all are Strings, so copying arguments across compiles with two ids swapped.
	 */
	public String selectmasterInspItemStatus(String inspectionOrderId, String masterInspectionItemId, String inspectionStepId, String itemId);

	/**
	 * Two overloads: six Strings, or seven arguments with a Number in sixth place.
	 */
	public int updateSubInspItemStatus(String status, String inspectionOrderId, String inspectionStepId, String masterInspectionItemId, String itemId, String userName);

	public int updateSubInspItemStatus(String phOrder, String key, String assyBzPartion, String cId, String value, Number cQtProductionDate,  String chkstring);

	public Map selectInspectionOrderUnitInfo(String ponepartAssybzPartion, String objectId, String inspectionOrderId);

	public boolean selectSqaDiscrepancyItemSerialExists(String custPartNum, Number name, String objectId, String key, Number serialize);

	public String selectSqaDiscrepancyItemLot(String discrepancyId, Number discrepancyLineNumber);

	public String selectSqaDiscItemInspOrderNo(String discrepancyNumber, Number discrepancyKey, String nDiscItmOp);

	/**
	 * Keyed by discrepancy id, line number, unit id and lot number; the int result comes back to
	 * the caller, and the void inserts have no such result.
	 */
	public int deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String unitId, String lotNumber);

	public boolean selectDispositionInspectionOrderExists(String discrepancyId, Number discrepancyLineNumber);

	public boolean selectIsDiscItemUnitObsoleted(String discrepancyId, Number discrepancyLineNumber, String unitId);

	public Map selectSqaDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String unitId);

	/**
	 * The unit row is named by three Strings, order id, item id and unit id, so their order is
	 * checked only by position.
	 */
	public int deleteInspectionOrderUnit(String inspectionOrderId, String itemId, String unitId);

	public String selectInspectionOrderLotNumber(String objectId, String partNumber);

	public String selectAutoCreateCaFlag(String objectId, String partNumber);

	public String selectInspectionItemName(String disState);

	public boolean selectInspOrderUnitExist(String key, String lotNumber, String partNumber, Number pObjectId);

	public boolean selectIsInspectionOrderCancelled(String inspectionOrderId);

	public List selectDiscItemText(String discrepancyId, Number discrepancyLineNumber, String blockId);

	public List selectDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String excludedUnitId);

	public List selectDiscItemObsoleteSerial(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * serialFlag is passed as a String, not a boolean.
	 */
	public List selectStandAloneDiscItemObsoleteSerial(String discrepancyId, Number discrepancyLineNumber, String serialFlag);

	public boolean selectSampleNoAlreadyAssigned(String ponepartAssybzPartion, String disColName, Number replaceString);

	public int updateDiscrepancyItemSerial(Number key, String objectId, String value, String stepKey, String number);

	public int updateInspectionOrderUnits(Number objectId, String stepKey, String dateEntered, String cOrderNo);

	public void insertInspectionOrderComponentUnits(String stepKey, String objectId, String key, String currSeqNum,String lineNumber, Number number, String serialNumber);

	/**
	 * Despite the check prefix, returns a List, so the caller decides from its contents; the
	 * stand-alone form below takes the same two keys.
	 */
	public List checkAllUnitsScrappedReturnedReplaced(String discrepancyId, Number discrepancyLineNumber);

	public List checkStandAloneDIAllUnitsScrappedReturnedReplaced(String discrepancyId, Number discrepancyLineNumber);

	public String selectWorkLocation(String objectId);

	public List selectDiscItemUnitForLot(String disKey, Number stepKey);

	public List selectDiscItemUnitForSerial(String string, Number disColName, String atlKey, String key);

	public List selectDiscrepancyItemPOInfo(String objectId, String imState);

	/**
	 * Resolved against the wider overload by argument count, 43 here against 45 there. Both start
	 * with a String and a Number; here sampleNumber is followed by four more Numbers, while there
	 * it sits beside affectedQuantity at the end.
	 */
	public void insertDiscrepancyItemSerialExtension(String objectId, Number operationKey, String doc, String phNameDoc, String key,String partNumber, String lotNumber, 
	 String operationNumber, String stringmeasure, String key1, String appRecVeriFlag, String gradeId,String stringSpecName,String phMeasureDoc, String fanSrlSfx, String batchSrlBscpSfx, String batchQty,
			String testFixture, String fanData, String disItmSrl,String setupRecCapVolSpec, String sampleSize, String balloonVal, 
			String lineStrOne, String lineStrSeven, String lineStrEight, String lineStrNine, Number sampleNumber, Number numberOne, Number numberTwo, Number numberThree, Number numberFour,
			Date dateOne, Date dateTwo, Date dateThree, Date dateFour, Date dateFive, 
			String processNumber, String operationNumberEng, String partDesc, String numberField, String partBranch, Number numberFive);

	/**
	 * Both unit lookups return Lists keyed by discrepancy id and line number; this one also takes
	 * the sample number as a String and a lot number.
	 */
	public List selectUnitIdFromSample(String discrepancyId, Number discrepancyLineNumber, String sampleNumber, String lotNumber);

	public List selectUnitIdFromSerial(String discrepancyId, Number discrepancyLineNumber, String serialNumber);

	/**
	 * Unlike every other update here it returns void, so the caller cannot tell from the result
	 * whether any row changed.
	 */
	public void updateInspectionOrderHoldStepId(String stepKey, String holdReason, String ayautoVal, String disKey, String disGen7, String disColName, Number number);

	public List selectInspOrderUnitList(String objectId, String objClass, String stringType);

	/**
	 * Returns the number of units of the inspection order that are active, in queue or pending.
	 */
	public int selectInspOrderInProcessQuantity(String inspectionOrderId);

	public Map selectInspectionOrderStepInfo(String namespace, String stepKey);

	public boolean selectIncompleteSQADiscrepancyItemExist(String inspectionOrderId);

	/**
	 * Differs from updateDiscrepancyItemSerial by a trailing s and by signature: four arguments
	 * with two Numbers in the middle, against five with one Number first.
	 */
	public int updateDiscrepancyItemSerials(String orderNumber, Number objectId, Number serialNumber, String stepKey);

	/**
	 * Takes the same order, step, item and count keys as updateInspectionItemStatus, with
	 * inspectionItemCount as a Number.
	 */
	public boolean selectToolInspectionItemDiscrepancyExists(String inspectionOrderId, String inspectionStepId, String inspectionItemId, Number inspectionItemCount);

	/**
	 * lotNumber and serialNumber are both Strings, so passing them in swapped order compiles.
	 */
	public Number selectAffectedQuantityOfDiscrepancyItemSerials(String discrepancyId, Number discrepancyLineNumber, String lotNumber, String serialNumber);

	/**
	 * Unlike the other queries here, this one returns a typed list of maps keyed by String.
	 */
	public List<Map<String, Object>> selectDiscInfoListFromDispOrder(String dispositionOrderId);
		
}
