/*
 * Declares data access for tools attached to work order operations and steps, and for per-unit
 * tool data collection on them. Most calls use an order id with an operation key and step key,
 * adding a tool id and a serial or lot to reach one unit's row. Several updates identify the step
 * by a step number string and omit the operation key. Results are raw Maps and Lists except for a
 * few typed List<Map<String,Object>> reads.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IToolDao {

	/**
	 * Returns one Map for a single tool id on the step. selectOperationTools returns a Map of raw
	 * Maps for the whole step.
	 */
	public abstract Map selectOperationTool(String orderId,Number operationKey, Number stepKey,
			String toolId);

	/**
	 * Returns a raw List for one tool id on the step.
	 */
	public abstract List selectToolSerialFlag(String OrderId, Number operationKey, Number stepKey,
			String ToolId);

	/**
	 * Values are raw Maps, so callers must cast what they read from them.
	 */
	public abstract Map<String, Map> selectOperationTools(String OrderId, Number OperationKey, 
			Number StepKey);
	
	/**
	 * Quantity already collected for toolId by one unit at the step; toolDataCollectionId, when
	 * given, narrows it to that data collection.
	 */
	public abstract Number selectToolCollectedQuantity(String orderId,Number operationKey, Number stepKey,
			String lotId, String serialId, String toolId, String toolDataCollectionId);

	/**
	 * Step-wide form of selectToolCollectedQuantity, with no unit or tool filter.
	 */
	public abstract List selectToolCollectedQuantities(String OrderId, 
			Number OperationKey, Number StepKey);

	/**
	 * Returns one Map for a tool identified by SerialNumber and SerialLot.
	 * selectSerialOperationTools returns all of them for the step.
	 */
	public abstract Map selectSerialOperationTool(String OrderId,Number OperationKey, Number StepKey,
			String ToolId, String SerialNumber, String SerialLot);

	/**
	 * Element type is a raw Map, so map values need casting.
	 */
	public abstract List<Map> selectSerialOperationTools(String OrderId,Number OperationKey, Number StepKey);

	/**
	 * Fifteen-argument overload that takes the order id twice, as OrderId and OrderId2. The
	 * thirteen-argument overload adds a StepNumber and a CopyToolSerial instead.
	 */
	public abstract void insertSerialOperationTool(String OrderId,String OperationNumber,String ToolId,
			Number OperationKey, Number StepKey,
			String SerialNumber, String OrderId2, String UnitId, String Description,String SerialDescription,
			Number QuantityLeft,String UnitOfMeasureId,Number AssignedQuantity,Number CompletedQuantity,String SerialLot);

	/**
	 * Keyed by orderId, lotId, serialId, toolId, then the operation and step keys.
	 * plannedToolNumber, operationExecutionCount and plannedToolChange close the list.
	 */
	public abstract void insertSerialOperationToolDataCollection( String orderId, String lotId,String serialId,
			String toolId,Number operationKey, Number stepKey, 
			String toolDataCollectionId, String toolNumber, String toolChange,String toolSerialNumber, 
			String comments,String userName,Date expirationDate,String ucfVch1, String ucfVch2, 
			String ucfVch3, String ucfFlag1, String ucfVch4, Date ucfDate1,Number ucfNum1,Number quantity,Number operationIteration,
			String ucfVch5,String ucfVch6,String ucfVch7,String ucfVch8,String ucfVch9, 
			String ucfVch10,String ucfVch11, String ucfVch12,String ucfVch13, String ucfVch14, 
			String ucfVch15,String ucfFlag2,Number ucfNum2, 
			Number ucfNum3,Number ucfNum4,Number ucfNum5,
			Date ucfDate2,Date ucfDate3,Date ucfDate4,Date ucfDate5,
			String ucfFlag3,String ucfFlag4,String ucfFlag5,String ucfVch2551,String ucfVch2552, 
			String ucfVch2553,String ucfVch40001, String ucfVch40002,String plannedToolNumber,
			Number operationExecutionCount,String plannedToolChange);

    /**
     * The status value comes first, followed by the key set.
     */
    public abstract int updateSerialOperationTool(String toolDataCollectionStatus,String orderId, Number operationKey,
			Number stepKey, String lotId, String serialId, String toolId);

	/**
	 * Identifies the row by order, operation number, keys, tool, serial number and serial lot.
	 */
	public abstract void updateSerialOperationToolOnCommit(String OrderId,String OperationNumber, Number OperationKey,
			Number StepKey, String ToolId, String SerialNumber, String SerialLot);

	/**
	 * Keyed by order id and tool id, plus a reference id and type. selectToolKittingInfo reads the
	 * same data by order id alone.
	 */
	public abstract int updateToolKittingInfo(String OrderId, String ToolId,
			String ReferenceId, String ReferenceType, String Status, String UserId);

	/**
	 * Five-argument overload narrowing by ToolId and SerialLot. The four-argument overload narrows
	 * by referenceId.
	 */
	public abstract List selectOperationToolInformation(String OrderId,Number OperationKey,
			Number StepKey, String ToolId, String SerialLot);

	/**
	 * One-argument overload keyed only by serial number. The four-argument overload adds order,
	 * operation and step keys.
	 */
	public abstract Map selectSerialDescription(String SerialNumber);

	/**
	 * Returns a Number for a tool on the step, narrowed by supplier version and serial lot order
	 * number.
	 */
	public abstract Number selectAssignedToolQuantity(String OrderId,Number OperationKey, Number StepKey,
			String ToolId, String SupplierVersion, String SerialLotOrderNo);

	/**
	 * Seven-argument overload: lotId comes before serialId, and the toolDataCollectionId last. The
	 * four-argument overload removes by tool id only.
	 */
	public abstract int deleteSerialOperationToolDataCollection(String orderId,
			Number operationKey, Number stepKey, String toolId, String lotId, 
			String serialId, String toolDataCollectionId);

	/**
	 * Returns the count as a Number, not an int.
	 */
	public abstract Number selectSerialOperationToolDataCollectionCount(String OrderId,Number OperationKey, Number StepKey,
			String UnitId, String SerialNumber, String SerialLot);

	/**
	 * Identifies the step by StepNumber plus both keys, and passes Text1Title.
	 */
	public abstract int updateToolDataCollectionStatus(String OrderId, String StepNumber,Number OperationKey,
			Number StepKey, String ToolId, String SerialNumber, String Text1Title);

	/**
	 * Four-argument overload. The five-argument overload also checks a serial number.
	 */
	public abstract boolean selectOperationToolExists( String OrderId,Number operationKey, Number stepKey,
			String ToolId);

	/**
	 * Takes no arguments and returns a String.
	 */
	public abstract String selectNextToolSequence();

	public abstract List selectSerialNumber(String OrderId,Number OperationKey, Number StepKey);

	/**
	 * Four-argument overload filtering the step's tools by referenceId.
	 */
	public abstract List selectOperationToolInformation(String orderId,
			Number operationKey, Number stepKey, String referenceId);

	public abstract Map selectSerialOperationInformation(String OrderId,
			Number OperationKey, Number StepKey, String SerialNumber);

	/**
	 * DCMatrixNo and SerialSupplierId narrow the lookup, which returns a Map.
	 */
	public abstract Map selectToolDataCollectionMatrixSupportInformation(String OrderId,Number OperationKey, 
			Number stepKey, String ToolId, String SerialSupplierId, String DCMatrixNo);

	/**
	 * Unlike the other serial reads here, this one takes both a serial number and a serial lot and
	 * returns a List.
	 */
	public abstract List selectSerialOperationToolDataCollectionInformation(String OrderId,
			Number OperationKey, Number stepKey, String ToolId, String SerialNumber, String SerialLot);

	/**
	 * Four-argument overload removing a tool's data collection rows for all units of the step.
	 */
	public abstract int deleteSerialOperationToolDataCollection(String OrderId,
			Number OperationKey, Number stepKey, String ToolId);

	/**
	 * deleteSerialOperationTool and deleteOperationTool share one signature ending in ToolId.
	 */
	public abstract int deleteSerialOperationTool(String OrderId, Number OperationKey,
			Number stepKey, String ToolId);

	public abstract int deleteOperationTool(String OrderId, Number OperationKey,
			Number stepKey, String ToolId);

	/**
	 * Identifies the row by OrderId, ToolId, ReferenceType, OperationKey and a StepNumber string,
	 * with no step key. The many String and Number fields that follow are positional, so adjacent
	 * same-typed values can be swapped without a compile error.
	 */
	public abstract int updateOperationTool(String OrderId, String ToolId,String ReferenceType,
			Number OperationKey, String StepNumber, String SerialNumber,
			String SerialLot, String SerialLotNumber, String SerialLotOrderNo, String CopyToolSerial, 
			Number UnitQuantityExpression, Date DockToStockDate, String RevisionLevel, 
			String DrawingNumber, String CriticalToolFlag, String Description, 
			String UnitOfMeasureId, String UneverseApproved, String SerialFlag,
			Number QuantityLeft,Number UnitQuantity, String DollarValue, String DrawingRevision, 
			String TextBoxTitle, String Text1Title, String StdMtlName,
			String StdMtlDesc, String Text4Title, String Text5Title, String Text6Title, String Text7Title,
			String Text8Title, String Text9Title,
			Number QuantityOnHand, Number AssignedQuantity, Number CompletedQuantity,
			Number OriginalQuantity, Date LastTimeUsed, Date DateLastTurnIn, Date DateLastRepaired,
			Date RequestedIssueDate,String DrawingSize, String CopyToolFlag, String CopyToolNumber, 
			String TooldataCollection1Title, String TooldataCollection2Title, String TooldataCollection3Title, String TooldataCollection4Title,
			String TooldataCollection5Title,String Text1Value,
			Number CompletedQuantityExpression,String DataCollectionTemplateName,String MaterialStoreCode);

	/**
	 * Takes no operation key; the tool row is reached by OrderId, ToolId and StepKey.
	 * updateSerialOperToolCompleteQty shares this leading list and adds a SerialLot.
	 */
	public abstract int updateAssignedToolInformation(Number CompletedQuantityExpression,
			String OrderId, String ToolId, Number StepKey, Number ToolQuantity,
			String UnitOfMeasureId, String SerialNo);

	public abstract boolean selectOperationToolExists(String OrderId,
			 Number OperationKey, Number StepKey, String ToolId,String SerialNumber);
	
	public List selectSerialOperationDescription(String OrderId, Number OperationKey, Number StepKey);
	
	/**
	 * Thirteen-argument overload: keys first, then OperationNumber and StepNumber strings.
	 */
	public void insertSerialOperationTool(String OrderId, Number OperationKey, Number StepKey, String OperationNumber
			, String StepNumber, String ToolId, String CopyToolSerial, String Description,String SerialDescription
			,String UnitOfMeasureId, Number QuantityLeft ,String SerialNumber, String SerialLot);
	
	/**
	 * Returns a single String status for one tool serial, identified by lot number and order
	 * number.
	 */
	public String selectToolDataCollectionStatus(String OrderId, Number  OperationKey, Number StepKey, String ToolId, String ToolSerial, String ToolSerialLotNumber, String ToolSerialOrderNumber );

	/**
	 * Six-argument overload keyed by tool id, serial number and serial lot. The five-argument
	 * overload below uses a toolDataCollectionId instead.
	 */
	public Map selectSerialOperationToolDataCollection(String OrderId,
			Number  OperationKey, Number StepKey, String ToolId,   String SerialNumber,String SerialLot);
	
	/**
	 * Same keys as the six-argument read, but takes TooldataCollection1Title in place of the
	 * serial lot.
	 */
	public Map selectSerialOperationToolDataCollectionWithSerialDescription(String OrderId,
			Number OperationKey, Number StepKey, String ToolId,
			String SerialNumber, String TooldataCollection1Title);

	/**
	 * Five-argument overload reaching one row through toolDataCollectionId.
	 */
	public Map selectSerialOperationToolDataCollection(String orderId, Number  operationKey, Number stepKey, 
			String toolId, String toolDataCollectionId);

	/**
	 * Parallels the four-argument selectSerialDescription, keyed by a lot number.
	 */
	public Map selectLotDescription(String OrderId, Number OperationKey,
			Number StepKey, String LotNumber);
	public Map selectSerialDescription(String OrderId, Number OperationKey,
			Number StepKey, String SerialDescription);
	
	/**
	 * Returns a String. It is looked up from a Description and a CompletedQuantityExpression
	 * together with the operation and step keys.
	 */
	public String selectOrderId(String OrderId,String Description, Number CompletedQuantityExpression, Number OperationKey, Number StepKey);

	/**
	 * Twelve-argument overload carrying StepNumber, manual number and template name with the
	 * serial and lot identifiers.
	 */
	public void insertSerialOperationToolDataCollection(String OrderId, String StepNumber, String ToolId, String ManualNumber, String DataCollectionTemplateName, 
			Number OperationKey, Number	StepKey, String SerialNumber, String SerialLot, String SerialLotNumber, String SerialLotOrderNo, String SerialSuppVersion);

	/**
	 * Has no operation or step key; the row is found by OrderId, StepNumber, ToolId and
	 * ManualNumber. AuditedDate and the inspector completion dates are Strings, while
	 * CompletedDate, CompletionDate and Date1 to Date4 are Date objects, so callers must supply
	 * both forms. ExecutionOrder is last.
	 */
	public int updateSerialOperationToolDataCollection(String OrderId,  String StepNumber, String ToolId, String ManualNumber,Date CompletedDate,
			String CompletedBy, String AuditedBy,String AuditedDate, String AuditStatus,Date CompletionDate,Number CompletedQuantityExpression, 
			Number IssueToToolRequestFlag, Number SelectOption,String ActualQuantity, String InspectorCompleted, 
			String InspectorCompletedDate,String InspectorCompleted1, String InspectorCompletedDate1,String InspectorCompleted2, 
			String InspectorCompletedDate2,String InspectorCompleted3, String InspectorCompletedDate3,String InspectorCompleted4, 
			String InspectorCompletedDate4,String QualityInspectorCompleted, String QualityInspectorCompletedDate,String QualityAuditStatus, 
			Number Count1,Number Count2,Number Count3,Number Count4,
			Date Date1,Date Date2,Date Date3,Date Date4,
			String Text1,String Text2,String Text3,String Text4,String Text5, String Text6,String Text7, String Text8,String Text9,Number ExecutionOrder);
	/**
	 * Keyed like updateOperationTool's leading arguments, plus an OriginalOrderId.
	 */
	public int updateToolSerial(String OrderId, String ToolId, String ReferenceType,
			Number OperationKey, String StepNumber, String SerialNumber, String SerialLot,
			String OriginalOrderId);

	
	/**
	 * The status and user come first. The serial is identified by tool number, tool change and
	 * tool serial number, with no order id.
	 */
	public int updateToolSerialDefinition(String status, String userName,
			String toolNumber, String toolChange, String toolSerialNumber);
	
	/**
	 * Returns a single String for a module and parameter name. selectParameterValues returns a
	 * List.
	 */
	public String selectParameterValue(String moduleName, String parameterName);
	
	/**
	 * Positional insert in which ActionFlag, a Number, sits among the String data collection
	 * titles. A value shifted by one position across same-typed neighbours still compiles.
	 */
	public void insertOperationTool(String OrderId, Number OperationKey, String OperationNumber, String StepNumber
			, Number StepKey, String PartId, String PartRev, String OrderUnitId, 
			String TransactionRequired, String ToolDataCollection, Number OrderQuantity, String KittingMsg,String AprlDescription,String StorageInstructionId,String Warehouse,String StoragePlace,
			String AprlRev,String LotControl,String Text1Value,Number SerialControl,
			Date VendorDueDate,String Text2Value,String Text3Value,String Text4Value,String Text5Value,String Text6Value,String Dc1Title,String Dc2Title,String Dc3Title,String Dc4Title,String Dc5Title,String Dc6Title,String Dc7Title,String Dc8Title,String Dc9Title,String Dc10Title,String Dc11Title
			,String Dc12Title,String Dc13Title,Number SchedMhrPrepTime,Number ReadyWorkCenter,Number SchedMhrRunTime,Number CompletedQty,Date Date1,Date Date2,Date Date3,Date Date4,String VendorId,String OrigFrom,String OrigTo,String PurchaseId,String PreConfDrawingNumber,String PreConfRevisionNumber,String PreConfDrawingSize
			,String TooldataCollection1Title,String TooldataCollection2Title,Number ActionFlag,String TooldataCollection3Title,String TooldataCollection4Title,String TooldataCollection5Title,String MaterialStoreCode);

	/**
	 * Besides the tool id, PartId and PartRev narrow the existence check.
	 */
	public abstract boolean selectOrderToolExists(String OrderId, Number OperationKey, Number StepKey,
			String ToolId, String PartId, String PartRev);
	
	/**
	 * StepKey comes before OperationKey here, the reverse of every other method. Both are Numbers,
	 * so swapped arguments compile. The three boolean switches and the three unit-of-measure
	 * language texts shape the query.
	 */
	public abstract List selectToolInformation(String OrderId, Number StepKey, Number OperationKey, String LanguageId,
			boolean hasReportingBarcode, boolean vendToDt, boolean hasCoreValue, String uomLanguageIdText1,
			String uomLanguageIdText2, String uomLanguageIdText3);

	public abstract List selectToolKittingInfo(String OrderId);
	
	/**
	 * Has the same signature as selectToolDataCollectionDCMatrix; only the method name selects the
	 * unit matrix over the DC matrix.
	 */
	public abstract List selectToolDataCollectionUnitMatrix(String OrderId,
			Number OperationKey, Number StepKey, String UnitId,
			String CheckDataCollectionId, String AttemptNumInc, String Text1Title,String ScanToolBarCode);
	
	public abstract List selectToolDataCollectionDCMatrix(String OrderId,
			Number OperationKey, Number StepKey, String UnitId,
			String CheckDataCollectionId, String AttemptNumInc, String Text1Title,String ScanToolBarCode);
			
	/**
	 * Takes copy tool serial and lot numbers in place of the check id and scan barcode of the
	 * matrix reads.
	 */
	public abstract List selectToolDataCollectionCopy(String OrderId, Number OperationKey,
			Number StepKey, String UnitId, String ManualNumber, String AttemptNumInc, String Text1Title,
			String CopytoolSerialNo, String CopytoollotNo);
				
	public abstract List selectParameterValues(String ParameterId, String Application, String description);

	/**
	 * Keyed by order, tool, reference type and serial number. Status and IssuedTo are the values
	 * written.
	 */
	public int updateToolSerialIssuedToInfo(String OrderId, String ToolId,
			String ReferenceType, String SerialNumber, String Status, String IssuedTo);

	public Map selectSerialOperationToolDCInformation(String OrderId,
			Number OperationKey, Number StepKey, String UnitId);

	public int updateSerialOperToolCompleteQty(Number CompletedQuantityExpression,
			String OrderId, String ToolId, Number StepKey, Number ToolQuantity,
			String UnitOfMeasureId, String SerialNo, String SerialLot);

	/**
	 * referenceId narrows the step's tools.
	 */
	public List selectToolIdList(String orderId, Number operationKey, Number stepKey, String referenceId);

	/**
	 * serialList carries several serials packed into one String.
	 */
	public boolean isDisplayOnlyGrid(String orderId, Number operationKey, Number stepKey, String referenceId,  String serialList);
 
	/**
	 * Typed List of String-keyed Maps, for an order and operation number, without numeric keys.
	 */
	public List<Map<String,Object>> selectToolSerialList(String OrderId, String OperationNumber, String TooldataCollection1Title);
	/**
	 * selectToolDCLotNoList and selectToolDCOrderNoList share one signature and return typed rows.
	 */
	public List<Map<String,Object>> selectToolDCLotNoList(String OrderId, Number OperationKey,Number StepKey, String SelectedPartId, String Description, String SerialNumber);
	public List<Map<String,Object>> selectToolDCOrderNoList(String OrderId, Number OperationKey,Number StepKey, String SelectedPartId, String Description, String SerialNumber);
	
	/**
	 * toolIdList passes several tool ids packed into one String.
	 */
	public abstract boolean needsExpirationDate(String orderId, Number operationKey, Number stepKey, String toolIdList);
    
}
