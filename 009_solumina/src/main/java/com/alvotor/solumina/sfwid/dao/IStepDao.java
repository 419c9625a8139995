package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Provides access to work order operation and step data.
 */
public interface IStepDao {
	/**
	 * Returns the alteration id recorded for one operation or step. The order, operation key and
	 * step key together identify the row.
	 */
	String selectAlterationId(String OrderId,
			Number OperationKey, Number StepKey);

	/**
	 * Stamps an alteration id on one operation or step. The int returned is the number of rows
	 * changed, so 0 means nothing matched the keys.
	 */
	int updateAlterationId(String OrderId,
			String AlterationId, Number OperationKey, Number StepKey);

	Map selectOperationDescription(String OrderId,
			String OperationNumber, Number StepKey);
			
	/**
	 * Looks for another step in the same operation that already uses the given execution order.
	 * The return value identifies the clash, so each execution order can stay unique within an
	 * operation.
	 */
	public String selectDuplicateExecutionOrderStep(				
			String OrderId,
			Number operationKey,
			Number stepKey,
			Number executionOrder);
			
	public boolean selectOperationDescriptionExists(String OrderId,
			String OperationNumber, Number OperationKey);
			
	/**
	 * Resolves an operation key from an execution order and part number. The two-key overload
	 * below resolves it from an operation number instead.
	 */
	public Number selectOperationKey(String OrderId,
			Number OperationKey,Number StepKey,Number ExecutionOrder,String PartNumber);
			
	/**
	 * Resolves a step key from any mix of keys, execution order and numbers. Callers pass
	 * whichever identifiers they hold.
	 */
	public Number selectStepKey(String OrderId,
			Number OperationKey,Number StepKey,Number ExecutionOrder,String OperationNumber,String StepNumber);

	public Number selectOperationKey(String OrderId, String OperationNumber,Number StepKey);

	public boolean selectStepKeyExists(String OrderId,
			 String OperationNumber,String StepNumber);

	/**
	 * Draws the next value from a step sequence, so each call consumes a number. Compare the
	 * String-returning selectNextStepSequence further down.
	 */
	Number selectNextStepSequenceNumber();
	
	Map selectOperationDescription(String OrderId,
			Number OperationKey, Number StepKey);
			
	/**
	 * The "Ht" text methods act on the reference copy of operation text. The plain operation text
	 * methods act on the working copy.
	 */
	int deleteHtReferenceOperationText(String OrderId,
			Number OperationKey, Number StepKey);
			
	public List selectHtReferenceOperationTextObjects(String OrderId, Number OperationKey,Number StepKey,
			String TextTypeId, String LanguageId);
			
	public int deleteOperationText(String OrderId, Number OperationKey,Number StepKey);
	
	public int deleteOperationBuyoff(String OrderId, Number OperationKey,Number StepKey);
	
	public int deleteOperationDataCollection(String OrderId, Number OperationKey,Number StepKey);
	
	public List selectOperationDataCollection(String OrderId, Number OperationKey,Number StepKey,
			String UnitNumber,String PartNumber);
	
	public int deleteOperationTool(String OrderId, Number OperationKey, Number StepKey);
	
	/**
	 * This is the only step-level delete here that is keyed by operation and step numbers rather
	 * than by keys.
	 */
	public int deleteOrderNotification(String OrderId, String OperationNumber,String StepNumber);
	
	public int deleteSerialOperationDataCollection(String OrderId, Number OperationKey,Number StepKey);

	public List selectSerialOperationDataCollection(String OrderId, Number OperationKey, Number StepKey, String UnitNumber);
	
	public int deleteSerialOperationItem(String OrderId, Number OperationKey,Number StepKey);
	
	public int deleteSerialOperationTool(String OrderId, Number OperationKey,Number StepKey);
	
	public int deleteSerialOperationBuyoff(String OrderId, Number OperationKey,Number StepKey);
	
	public int deleteOperationDescription(String OrderId, Number OperationKey,Number StepKey);
	
	public int deleteImageList(String OrderId, Number OperationKey,Number StepKey);
	
	/**
	 * Draws the next step sequence value as a String. Each call consumes a value.
	 */
	public String selectNextStepSequence();

	/**
	 * Overload with its parameters in a different order. A call with swapped arguments still
	 * compiles against the other overload, so argument order matters.
	 */
	public boolean selectOperationDescriptionExists(String OrderId, Number OperationKey, String OperationNumber);

	public int updateOperationDescription(String OrderId, String OperationNumber, String OperationDesc, Number ExecutionOrder, Number OperationKey);

	/**
	 * Appends a step number and description under a sequence number. The int returned is the
	 * number of rows changed.
	 */
	public int updateAppendStepNumber(String OrderId,
			String StepNumber, String Description,
			Number SequenceNumber, Number ToolLife);
	
	/**
	 * Positional update with dozens of same-typed parameters. A shifted argument still compiles
	 * but writes to the wrong column.
	 */
	public int updateOperationDescription(String OrderId, String StepNumber, String OperationNumber, String StepTitle,
			Number ControlOrder, Number StepKey, String WorkCenter, Date MhrPrepTime, String Text1Title, Number Count1,
			Number Count2, String Text1, String Text2, String Text3, String Text4,
			String Text5, String Text6, String Text7, String Text8,
			String Text9, String Text10, String Text11, String Text12,
			String Text13, Number Count3, Number Count4, Number Count5,
			Date Date1, Date Date2, Date Date3, Date Date4, String Text14, String Text15,
			String Text16, String Text17, String Text18, String Text19, String Text20, String Text21, String Text22,
			Number OperationKey);
	
	public Map selectOperationNumber(String OrderId, Number StepKey,
			Number OperationKey);
	
	public List selectStepInformation(String OrderId,
			Number OperationKey,Number StepKey);
	
	/**
	 * Counts steps for the given keys. The result is a plain int, so "no steps" comes back as 0
	 * rather than null.
	 */
	public int selectNumberOfSteps(String OrderId, Number StepKey, Number OperationKey);
	
	public Number selectStepKey(String OrderId, Number OperationKey, String StepNumber);
	
	public Number selectStepKey(String OrderId, String OperationNumber, String StepNumber);
	
	/**
	 * NumberToAppend and MaxNumberToAppend carry the append numbering. selectMaxNumberToAppend
	 * returns the current maximum to feed in here.
	 */
	public void insertOperationDescription(String OrderId,
			Number OperationKey,Number StepKey, String OperationNumber,String StepNumber, String ManualNumber,
			String RunTime, String Description1,String Description2, String Description3,
			String Description4,String Description5, String Description6,String Description7,
			String Description8,String Description9, Number NumberToAppend,
			Number ActionFlag, Number MaxNumberToAppend, String OperationType);
	
	public List selectOperationTextInformation(String OrderId, Number OperationKey, Number StepKey, String TextType);
	
	public List selectHtReferenceOperationText(String OrderId, Number OperationKey, Number StepKey, String TextType);
	
	public List selectOperationTextSubvariable(String OrderId, Number OperationKey,
			Number StepKey);
	
	public int updateOperationText(String OrderId, String TextType, String OutsideOperationText, Number OperationKey, Number StepKey);
	
	/**
	 * textByTextType is a two-dimensional array of text values grouped by text type.
	 */
	public void insertOperationBuyOff(String OrderId,
			String InspectionDescription, Number SequenceNumber,
			String RequiredFlag, Number StepKey,
			String StandardInspection, String LastModifiedBy,
			Number StoreAsText, Number Buyoff_type, String Rev,
			String Qualification, String BuyoffInstructionDocument,
			String BuyoffInstructionVersionNumber, String[][] textByTextType);
	
	/**
	 * isNull is passed through to the insert alongside the image name and document fields.
	 */
	public void insertImageListFromWidToWid(String OrderId, Number OperationKey,Number StepKey,String OperationNumber,
			String StepNumber, Number ThumbNailName, Number FullImageName,String ThumbNailPage,String ImageDocumentNumber,String ImageDocumentVersion,boolean isNull);

	public boolean selectStepExists(String OrderId, Number operationKey,
			String OperationNumber);

	public String selectOperationNumber(String OrderId, Number OperationKey);
	

	/**
	 * Second insert overload with a different, long positional parameter list. Check each argument
	 * against this signature, not the one above.
	 */
	public void insertOperationDescription(String OrderId, Number OperationKey,Number StepKey, String StepNumber,
	String OperationNumber, String WorkCenter,String MhrPrepTime, String Text3Title,
	String Text4Title, String Text5Title,String Text6Title, Number Count1,
	Number Count2, String Text15,Date Date2, String Text16, String Text17, String Text18,
	String Text19, String Text20, String Text21, String Text22,String Text23, String Text24, String Text25,
	String Text26, String Text27, String Text28, Number Count4,Number Count5, Number Count6, Date Date3,
	Date Date4, Date Date5, Date Date6, String Text36,String Text37, String Text38, String Text39, String Text40, String Text41, String Text42,
	String Text43, String Text44, String Text45, Number Count7,String Text46);
	
	public void insertOperationText(String OrderId, Number OperationKey,Number StepKey,String OperationNumber,
			String StepNumber,String TextType, String OutsideOperationText);
	
	public List selectStepTitle(String OrderId, String OperationNumber,
			String StepNumber);
	
	public boolean selectOperationItemsExists(String OrderId,
			Number operationKey,Number stepKey);
	
	public List selectOrderId(String OrderId, Number OperationKey,Number StepKey,String ItemId,
			String SerialSupplversion,String SerialNumber,String UnitId,String RevisionNumber);
	
	public int deleteOperationItems(String OrderId,
			Number operationKey, Number StepKey);

	public int deleteOrderItemAlterationXRef(String OrderId,
			Number operationKey, Number stepKey);

	/**
	 * vendTodt is a flag that travels with the tool row, together with the per-type text array.
	 */
	public void insertOperationTool(String OrderId,String OperationNumber,Number OperationKey,String StepNumber
			,Number StepKey,
			String ToolId, String ToolSerial, Number ExecutionOrder, Number MatQueueQuantity,
			String ObjectId, String Comments, String DocNumber, String[][] textByTextType, boolean vendTodt);
	
	public List selectOperationItemInformation(String OrderId,
			Number OperationKey,Number StepKey);

	/**
	 * Very long positional insert. Many neighbouring parameters share a type, so misplaced
	 * arguments are not caught at compile time.
	 */
	public void insertOperationItems(String OrderId,String OperationNumber,Number OperationKey,String StepNumber
			,Number StepKey,String StorageInstructionId,
			String StoragePlace, String ItemId,String SerialSupplversion,Number Batch_id, String Quantity
			,String LastModifiedBy,String ObjectId,String AlternatePartFlag,Number PartEssentialFlag
			,String GroupId,String AlterationRevision,String GroupDescription,String CompleteSpecification
			,String DrawingNumber,String DrawingRevisionNumber,String Description,String SubstituteItemFlag
			,String PartSupplversion,String PartLotControlFlag,String CriticalItemFlag,String UserItemFlag
			,String MaterialIssueFlag,String UnitNumber,String PartInstructionNumber,String PartInstructionVersion
			,Number UnitQuantity,Number ToCheckBOF ,String MonitorFlagId ,String Drawing1Title
			,String Drawing2Title,String Drawing3Title,String Drawing4Title,String Drawing5Title
			,String Text1Title,String Text2Title,String Text3Title,String Text4Title
			,String Text5Title,String Text6Title,String Text7Title,String Text8Title
			,String Text9Title,String Text10Title,String Text11Title
			,Number Count1,Number Count2,Number Count3
			,Date Date1,Date Date2,Date Date3,Date Date4,Date Date5
			,String Text12Title,String Text13Title,String Text14Title,String Text15Title,String Text16Title
			,String Text17Title,String Text18title,String Text19title,String Text20title
			,String Text21title,String Text22title,String Text23title,String Text24title
			,String UomId
			,String Text25,String Text26,String Text27,String Text28,String Text29
			,String Text30,String Text31,String Text32,String Text33
			,Date Date6,Date Date7
			,Number CompletedQuantity
			,String SerialNumber,String LotNumber,String OrigFrom,String OrigTo
			,String OrderId_Part,String Event_number);
	
	public int deleteCDCFormulaVariables(String OrderId,Number OperationKey, Number StepKey);
	
	public int deleteCDCFormula(String OrderId,Number OperationKey, Number StepKey);
	
	public List selectOperationDataCollectionInformation(String OrderId,
			Number OperationKey,Number StepKey, String DataCollectionId, String UnitNumber);
	
	public void insertOperationDataCollectionFormulaDescription(String OrderId,
			Number OperationKey,Number StepKey, String DataCollectionId, Number StepNumber, Number SequenceNumber, String FormulaVariable, 
			String Description, String Units);

	public void insertOperationDataCollectionFormulaVariable(String OrderId,
			Number OperationKey,Number StepKey, String DataCollectionId, Number StepNumber, Number SequenceNumber, String FormulaVariable, 
			String SubstituteTextType, String SubstituteId);

	public List selectStepinfo(String OrderId, Number OperationKey);
	
	public List selectStepinfoAltLog(String OrderId, Number OperationKey, String language);

	/**
	 * addAttachments decides whether attachments are added to the returned slide list.
	 */
	public List selectSlides(String OrderId, Number OperationKey,
			Number StepKey, boolean addAttachments);	

	public List selectTextTypeFromFooter(String OrderId,
		Number operationKey, Number stepKey, String languageId);

	public Number selectExecutionOrder(String OrderId, Number operationKey, Number stepKey);

	public String selectToolDataCollectionId(String OrderId, Number OperationKey,Number StepKey,
		String ToolId, String SerialLotOrderNo, String SerialLotNumber, String UnitId);

	/**
	 * Returns the largest append number used in the operation, as an int.
	 */
	public int selectMaxNumberToAppend(String OrderId,
			Number OperationKey, String OperationNumber);

	public List selectPartActionCount(String OrderId,
			Number OperationKey, Number StepKey, String UnitNumber);
			
	public int deleteUserCurrentUnits(String OrderId,Number OperationKey, Number StepKey);
	
	public int deleteUserOperLastPos(String OrderId, Number OperationKey, Number StepKey);

	public int updateOrientationFlag(String OrderId, Number OperationKey, Number StepKey, String UnitNumber);	

	public int deleteOrderToolAlterationXRef(String OrderId, Number OperationKey, Number StepKey);

	/**
	 * Filter context is stored per order, filter name and user. Use orderFilterContextExists first
	 * to choose between insert and update.
	 */
	public void insertOrderFilterContext(String OrderId, String FilterName, String FilterValue, String UserId);

	public int updateOrderFilterContext(String OrderId, String FilterName, String FilterValue, String UserId);
	
	public boolean orderFilterContextExists(String OrderId, String FilterName, String UserId);
	
	public Map selectPartSideNoteInformation(String OrderId, Number OperationKey,Number StepKey, String PartId);
	
	public void updateStepEmbeddedObject(String OrderId, Number OperationKey);

	/**
	 * Removes the filter context for every user and filter of the order.
	 */
	public int deleteOrderFilterContext(String orderId);	
	
	/**
	 * Applies the over-inspection flag to every data collection id in the array for one unit and
	 * step.
	 */
	public int updateDCoverInspectionFlag(String OrderId, String UnitNumber, Number OperationKey, 
			String StepNumber, String [] DataColectionList);	
	
	public boolean isWidOperIsStandardOper(String OrderId, Number OperationKey, Number StepKey);

}
