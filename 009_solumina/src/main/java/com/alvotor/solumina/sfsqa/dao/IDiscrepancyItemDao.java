package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Discrepancy items, inspection orders, holds, units and serials.
 */
public interface IDiscrepancyItemDao
{
	public boolean selectInspectionOrderExists(String partInspectionOrderId);

	public String selectSerialSuffix(String objectId, String partNumber, String serialNumber);

	public String selectItemId(String objectId);

	public boolean selectStoppedUnitExistsForSerials(String objectId, String partNumber, String serialNumber);

	public boolean selectStoppedUnitExists(String objectId, String partNumber, String lotNumber);

	public String selectDiscrepancyRecordExists(String objectId, String equipment);

	public Number selectDiscrepancyAffectedQuantity(String objectId, Number stepKey, String partNumber);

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

	public Map selectInspectionOrderDetails(String partNumber);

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

	public int updateInspItemNameAndOverMaxUnderMin(String objectId,Number seqNum, String rev, String key, String value);

	public void insertDiscrepancyItemText(String objectId, Number openDefects, String dacNumber, String depValue, String request);

	public void insertDiscrepancyCause(String objectId, Number stepKey, String defectDefTypeFlag, String key, String depValue);

	public void insertDiscrepancyDefect(String objectId, Number number, String url, String key);

	public void insertInspectionOrderHold(String inspectionOrderId, String cabinetId,String partNumber,String lotNumber, String userId, String poHeaderId, String freeTextDef1,String freeTextDef2,String freeTextDef3,Number freeTextDef4);

	public int updateOrderDescription(String objectId, String sclrOper1, String subject);

	public String selectUnitId(String objectId, String stepKey, String workOrder);

	public Map selectUnitIdSampleNoInfo(String objectId, String workOrder, String partNumber);

	public Number selectSampleNumber(String objectId, String unitId, String workOrder);

	/**
	 * Overloaded by arity with the form below; this one adds dataField before sampleNumber and
	 * numberSix at the end.
	 */
	public void insertDiscrepancyItemSerialExtension(String objectId, Number operationKey, String doc, String phNameDoc, String key,String partNumber, String lotNumber, 
		String operationNumber, String stringmeasure, String key1, String appRecVeriFlag, String gradeId,String stringSpecName,String phMeasureDoc, String fanSrlSfx, String batchSrlBscpSfx, String batchQty,
		String testFixture, String fanData, String disItmSrl,String setupRecCapVolSpec, String sampleSize, String balloonVal, 
		String lineStrOne, String lineStrSeven, String lineStrEight, String lineStrNine, String dataField, Number sampleNumber, Number numberOne, Number numberTwo, Number numberThree, Number numberFour,
		Date dateOne, Date dateTwo, Date dateThree, Date dateFour, Date dateFive, 
		String processNumber, String operationNumberEng, String partDesc, String numberField, String partBranch, Number numberFive, Number numberSix);

	public void insertInspectionOrder(String inspectionOrderId, String workOrder, String openPo, String objectId, String partNumber, Number openWO, String lotNumber,
		String serialNumber, String key, String qty, String controlPlanKey);

	public void insertInspectionStep(String inspectionOrderId, String workOrder, String partNumber,Number openDefects, String wcAlloc, String vendorCode);

	public void insertInspectionOrderItem(String inspectionOrderId, String disposition, String sampleNumber, String disCustOrder, String phFlag1, String phFlag2);

	public Map selectInspectionItemInformation(String inspectionOrderId, String partNumber, String lotNumber, String objectId, Number strokeCount);

	public void insertInspectionItem(String inspectionOrderId, Number ruleValue, String title, Number ruleMaxValue, String nominalKey, Number ucl, Number uwl, String inspDesc, String serialNumber, String lotNumber, String inspItemDefault, String wcAlloc, Number lcl, Number lwl);

	public void insertInspectionItemTool(String key, String rawMatLotNum, String serialNumber, String key2, String refDesCount, String key3, Number inspItemId);

	public int updateInspectionOrderId(String inspectionOrderId, Number openWO, String objectId, String partNumber);

	public String selectDispositionType(String objectId, Number workOrder);

	public boolean selectOrderDescriptionExists(String objectId, Number serialNumber, String disQty, String Qty);

	public boolean selectRelatedOrderExists(String objectId, Number serialNumber);

	public String selectRelatedOrderStatus(String objectId, Number orderNumber);

	public String selectWorkOrderStatus(String objectId, Number orderNumber);

	public String selectRelatedOrderId(String objectId, Number stepKey);

	public Map selectDiscrepancyType(String objectId, Number inspectionOrderId);

	public int updateRelatedInspOrderId(String objectId, String oldState, Number loLimitXml, String lowerLimit);

	public String selectInspectionOrderId(String objectId, Number defaultRuleFlag);

	public boolean selectDiscrepancyItemExist(String objectId);

	public boolean selectIncompleteDiscrepancyItemExist(String objectId);

	public int updateDiscrepancyItem(String uid, String dueDate, Number itemNumber);

	/**
	 * The three-argument form differs from the four-argument overload below only by count.
	 */
	public List selectInspectionOrderHolds(String curStepKey, Number stepKey, String selectStatement);

	public int updateInspectionOrderHoldInformation(String objectId, String holdUserId, Date isaFooter, String history, Number itemNumber, String curStepKey);

	public Map selectInspectionOrderDescription(String inspectionOrderId);

	public int updateInspectionOrderStatus(String inspectionOrderId, String key);

	public Map selectDiscrepancyItemExtensionInfo(String planKey, Number oldState);

	public int updateInspectionItemStatus(String stepKey, String inspectionOrderId, String key, String key0, String key1, Number defaultRuleFlag, String value);

	public int updateChecklistItemStatus(String key, String stepKey, String cushion, String chemCode, Number density, String key0, Number cushion1);

	public List selectHoldId(String objectId, Number itemNumber, String workOrder, String key);

	public List selectUnitInformation(String objectId, Number opsWorkOrder);

	public int updateRelatedInspectionOrderId(String cancelDRCList, String objectId, String autoKey, String stepKey, String definition, String key, Number workOrder);

	public int updateOriginalInspectionOrderId(String objectId, String oldComponent, String hInspectionOrderId);

	public List selectInspectionOrderHolds(String operationKey, Number defKey, String disposition, String openSampleUnits);

	public List selectCloseInspectionOrderHolds(String errorVessel, Number errorId, String errorMessage,String errorMessageID);

	/**
	 * Both updateInspectionOrderHolds overloads take seven arguments; the second parameter (Number
	 * here, String in the other) selects the method, and a null there makes the call ambiguous.
	 */
	public int updateInspectionOrderHolds(String stepKey, Number inspStatus, String dpsXML, String partNumber, String headXML, String tagXML, Date incXML);

	public int updateInspectionOrderHolds(String objectId, String stepKey, Date holdDate, String lotNumber, Number revision, String phDetail, String objectKey);

	/**
	 * Two overloads: part and work order, or part, chemical code and work order.
	 */
	public List selectSerialNoList(String partNumber, String workOrder);
	
	public List selectSerialNoList(String partNumber,String chemCode,String workOrder);

	public Map selectInspectionStepInfo(String inspHead, String phDetail2);

	public Map selectInspectionOrderInspStepInfo(String history, Number category);

	public Map selectInspectionStep(String temperature, String inspHead);

	public Number selectUnitCount(String component, String pRecipe);

	/**
	 * Three selectUnitId overloads: four Strings, three Strings, or two Strings with a Number. A
	 * null third argument to a three-argument call is ambiguous between the last two.
	 */
	public String selectUnitId(String objectId, String workOrder, String serialNumber, String lotNumber);

	/**
	 * This form returns a List, while the others return a single String id.
	 */
	public List selectUnitId(String assemblyKey2, String orderNumber, Number openBatch);

	public int updateInspOrderHoldRelatedInspOrderId(String conponent, String hInspectionOrderId, Number objectId, String autoKey);

	public int updateRelatedInspOrders(String USHPH, String objectId);

	/**
	 * The only parameter of type boolean is chem; it sits between date and DPSERROR.
	 */
	public int updateItemDisposition(String objectKey, Number systemGen7, String disStatus, String defInspected, String disStatusUpd,String disSPECPH,String dispositionReason,String date,boolean chem, String DPSERROR);

	public Map selectDiscrepancyItemInfo(String objectId, Number stepKey);

	public Map selectDiscrepancyItemInformation(String number, Number login);

	public Map selectDiscrepancyItemText(String objectId, Number number, String stringType);

	public void insertInspectionOrderUnits(String objectId, String workOrder, String stepKey, String itemId,String openPo, Number affectedQuantity);

	public List selectDiscItemSerial(String string, Number partNumber, boolean removeValue);

	public List selectAllDiscItemSerials(String string, Number partNumber);

	public List selectDiscItemSerialLkup(String string, Number orderNumber, String nGet);

	public List selectDiscItemSerialsLkup(String disColName, Number value, String name, String cols, String selectStatement);

	public List selectDiscrepancyItemSerials(String disColName, Number value);

	public Map selectDiscrepancyItemFlag(String stepKey, Number tinAssyService);

	public String selectInspectionOrderCategory(String ponepartAssybzPartion);

	public String selectRejectFlag(String objectId, String hInspectionOrderId);

	public Map selectMasterInspItemDesc(String cChangeNumber, String value, String relResource, String category);

	public boolean getHoldTypes(String value, String cChangeNumber);
	
	public String selectmasterInspItemStatus(String objectId, String assyBzPartion, String workOrder, String lotNumber);

	/**
	 * Two overloads: six Strings, or seven arguments with a Number in sixth place.
	 */
	public int updateSubInspItemStatus(String history, String assyBzPartion, String objectId, String pbopno, String opsObjId, String bobjectid);

	public int updateSubInspItemStatus(String phOrder, String key, String assyBzPartion, String cId, String value, Number cQtProductionDate,  String chkstring);

	public Map selectInspectionOrderUnitInfo(String ponepartAssybzPartion, String objectId, String inspectionOrderId);

	public boolean selectSqaDiscrepancyItemSerialExists(String custPartNum, Number name, String objectId, String key, Number serialize);

	public String selectSqaDiscrepancyItemLot(String number, Number disItemNum);

	public String selectSqaDiscItemInspOrderNo(String discrepancyNumber, Number discrepancyKey, String nDiscItmOp);

	public int deleteDiscrepancyItemSerial(String objectId, Number workOrder, String lotNumber, String serialNumber);

	public boolean selectDispositionInspectionOrderExists(String key, Number key2);

	public boolean selectIsDiscItemUnitObsoleted(String number, Number partNumber, String lotNumber);

	public Map selectSqaDiscrepancyItemSerial(String key, Number partNumber, String disKey);

	public int deleteInspectionOrderUnit(String objectId, String inspectionOrderId, String partNumber);

	public String selectInspectionOrderLotNumber(String objectId, String partNumber);

	public String selectAutoCreateCaFlag(String objectId, String partNumber);

	public String selectInspectionItemName(String disState);

	public boolean selectInspOrderUnitExist(String key, String lotNumber, String partNumber, Number pObjectId);

	public boolean selectIsInspectionOrderCancelled(String serialNumber);

	public List selectDiscItemText(String objectId, Number stringType, String string);

	public List selectDiscrepancyItemSerial(String objectId, Number serialNumber, String ecText);

	public List selectDiscItemObsoleteSerial(String disColName, Number value);

	public List selectStandAloneDiscItemObsoleteSerial(String disColName, Number value, String partNumber);

	public boolean selectSampleNoAlreadyAssigned(String ponepartAssybzPartion, String disColName, Number replaceString);

	public int updateDiscrepancyItemSerial(Number key, String objectId, String value, String stepKey, String number);

	public int updateInspectionOrderUnits(Number objectId, String stepKey, String dateEntered, String cOrderNo);

	public void insertInspectionOrderComponentUnits(String stepKey, String objectId, String key, String currSeqNum,String lineNumber, Number number, String serialNumber);

	public List checkAllUnitsScrappedReturnedReplaced(String dDao, Number key);

	public List checkStandAloneDIAllUnitsScrappedReturnedReplaced(String disColName, Number key);

	public String selectWorkLocation(String objectId);

	public List selectDiscItemUnitForLot(String disKey, Number stepKey);

	public List selectDiscItemUnitForSerial(String string, Number disColName, String atlKey, String key);

	public List selectDiscrepancyItemPOInfo(String objectId, String imState);

	/**
	 * Same as the earlier overload, minus dataField and numberSix.
	 */
	public void insertDiscrepancyItemSerialExtension(String objectId, Number operationKey, String doc, String phNameDoc, String key,String partNumber, String lotNumber, 
	 String operationNumber, String stringmeasure, String key1, String appRecVeriFlag, String gradeId,String stringSpecName,String phMeasureDoc, String fanSrlSfx, String batchSrlBscpSfx, String batchQty,
			String testFixture, String fanData, String disItmSrl,String setupRecCapVolSpec, String sampleSize, String balloonVal, 
			String lineStrOne, String lineStrSeven, String lineStrEight, String lineStrNine, Number sampleNumber, Number numberOne, Number numberTwo, Number numberThree, Number numberFour,
			Date dateOne, Date dateTwo, Date dateThree, Date dateFour, Date dateFive, 
			String processNumber, String operationNumberEng, String partDesc, String numberField, String partBranch, Number numberFive);

	public List selectUnitIdFromSample(String disKey, Number operation, String stepKey, String intTypeName);

	public List selectUnitIdFromSerial(String disKey, Number operation, String stepKey);

	public void updateInspectionOrderHoldStepId(String stepKey, String holdReason, String ayautoVal, String disKey, String disGen7, String disColName, Number number);

	public List selectInspOrderUnitList(String objectId, String objClass, String stringType);

	/**
	 * Takes the numbers as one String and returns an int quantity.
	 */
	public int selectInspOrderInProcessQuantity(String numbers);

	public Map selectInspectionOrderStepInfo(String namespace, String stepKey);

	public boolean selectIncompleteSQADiscrepancyItemExist(String objectId);

	public int updateDiscrepancyItemSerials(String orderNumber, Number objectId, Number serialNumber, String stepKey);

	public boolean selectToolInspectionItemDiscrepancyExists(String objectId, String refReference, String ldsmXML, Number partNumber);

	public Number selectAffectedQuantityOfDiscrepancyItemSerials(String objectId, Number stepKey, String serialKey, String serialNumber);

	/**
	 * Unlike the other queries here, this one returns a typed list of maps keyed by String.
	 */
	public List<Map<String, Object>> selectDiscInfoListFromDispOrder(String objectId);
		
}
