/*
 * Declares the data access contract for work order operations and steps. Most methods address one
 * step by an order id string plus a numeric operation key and step key, but several overloads take
 * an operation number or step number string instead. Lookups return raw Map or List rows, booleans
 * or single values; updates and deletes return an int; inserts return nothing. Copying a step is
 * split across several insert methods. Each takes the target keys, the source keys (oldOrderId,
 * oldOperationKey, oldStepKey) and an alterationId, so one copy calls them with matching key sets.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Provides access to work order operation and step data.
 */
public interface IStepDao {
	/**
	 * Reads one String for a step's key triple. updateAlterationId below writes that value, taking
	 * the new alteration id first and the keys after it.
	 */
	String selectAlterationId(String orderId,
			Number operationKey, Number stepKey);

	int updateAlterationId(String alterationId,
			String orderId, Number operationKey, Number stepKey);

	/**
	 * The operation number comes first and the order id second, the reverse of most methods here.
	 * Both are Strings, so a swapped call still compiles. A literal null as the second argument is
	 * ambiguous against the overload that takes a Number there, and will not compile.
	 */
	Map selectOperationDescription(String operationNumber,
			String orderId, Number stepKey);
			
	/**
	 * Takes a step's keys plus a candidate executionOrder and returns a String. This is the same
	 * kind of value that updateOperationDescription and both insertOperationDescription overloads
	 * accept as executionOrder.
	 */
	public String selectDuplicateExecutionOrderStep(				
			String orderId,
			Number operationKey,
			Number stepKey,
			Number executionOrder);
			
	/**
	 * Overload picked when the second argument is a String operation number and the third a Number
	 * step key. The other overload reverses this pattern, with a Number operation key and a String
	 * step number.
	 */
	public boolean selectOperationDescriptionExists(String orderId,
			String operationNumber, Number stepKey);
			
	/**
	 * Resolves an operation key from plan identity (id, version, revision, alterations) rather
	 * than from an order. The three-argument overload below works from an order id instead.
	 */
	public Number selectOperationKey(String planId,
			Number planVersion,Number planRevision,Number planAlterations,String operationNumber);
			
	/**
	 * Plan-level counterpart of the two order-level selectStepKey overloads. It is told apart from
	 * them by arity, six arguments against three.
	 */
	public Number selectStepKey(String planId,
			Number planVersion,Number planRevision,Number planAlterations,String operationNumber,String stepNumber);

	/**
	 * Order-level overload of selectOperationKey: a three-argument call resolves here, a
	 * five-argument call to the plan-level form.
	 */
	public Number selectOperationKey(String orderId, String operationNumber,Number stepKey);

	/**
	 * Takes only Strings (order id, operation number, step number), so no numeric keys need
	 * resolving before the check.
	 */
	public boolean selectStepKeyExists(String orderId,
			 String operationNumber,String stepNumber);

	/**
	 * Takes no arguments, so the returned Number does not depend on any order or step.
	 * selectNextStepSequence is the variant that returns a String.
	 */
	Number selectNextStepSequenceNumber();
	
	/**
	 * Overload chosen when the second argument is a Number operation key. A literal null there is
	 * ambiguous with the String-second overload above.
	 */
	Map selectOperationDescription(String orderId,
			Number operationKey, Number stepKey);
			
	/**
	 * Shares the order id, operation key and step key signature of the delete methods below. The
	 * matching select, selectHtReferenceOperationTextObjects, additionally narrows by blockId and
	 * lastAction.
	 */
	int deleteHtReferenceOperationText(String orderId,
			Number operationKey, Number stepKey);
			
	/**
	 * blockId and lastAction narrow the rows for the given step key triple.
	 */
	public List selectHtReferenceOperationTextObjects(String orderId, Number operationKey,Number stepKey,
			String blockId, String lastAction);
			
	/**
	 * Nearly all the delete methods from here to deleteImageList take the same order id, operation
	 * key and step key. Swapping the two Number keys still compiles.
	 */
	public int deleteOperationText(String orderId, Number operationKey,Number stepKey);
	
	public int deleteOperationBuyoff(String orderId, Number operationKey,Number stepKey);
	
	public int deleteOperationDataCollection(String orderId, Number operationKey,Number stepKey);
	
	/**
	 * referenceId and dataCollectionId narrow the step's data collection rows;
	 * selectSerialOperationDataCollection narrows by serialId instead.
	 */
	public List selectOperationDataCollection(String orderId, Number operationKey,Number stepKey,
			String referenceId,String dataCollectionId);
	
	public int deleteOperationTool(String orderId, Number operationKey, Number stepKey);
	
	/**
	 * Unlike its neighbours, this delete identifies the step by operation number and step number
	 * strings rather than numeric keys.
	 */
	public int deleteOrderNotification(String orderId, String operationNumber,String stepNumber);
	
	/**
	 * Clears serial-level data collection for the step key triple.
	 * selectSerialOperationDataCollection is its read counterpart and takes a serialId as well.
	 */
	public int deleteSerialOperationDataCollection(String orderId, Number operationKey,Number stepKey);

	/**
	 * serialId narrows the result to one unit within the step.
	 */
	public List selectSerialOperationDataCollection(String orderId, Number operationKey, Number stepKey, String serialId);
	
	public int deleteSerialOperationItem(String orderId, Number operationKey,Number stepKey);
	
	public int deleteSerialOperationTool(String orderId, Number operationKey,Number stepKey);
	
	public int deleteSerialOperationBuyoff(String orderId, Number operationKey,Number stepKey);
	
	public int deleteOperationDescription(String orderId, Number operationKey,Number stepKey);
	
	public int deleteImageList(String orderId, Number operationKey,Number stepKey);
	
	/**
	 * String-returning variant of the no-argument sequence reader selectNextStepSequenceNumber.
	 */
	public String selectNextStepSequence();

	/**
	 * Overload picked when the second argument is a Number operation key and the third a String
	 * step number. It has the same parameter pattern as selectStepExists and the Number-second
	 * selectStepKey.
	 */
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, String stepNumber);

	/**
	 * Its parameter types and order are identical to updateAppendStepNumber's: the new step number
	 * and user id first, then the step key triple.
	 */
	public int updateOperationDescription(String stepNumber, String userId, String orderId, Number operationKey, Number stepKey);

	/**
	 * Has the same signature as the short updateOperationDescription, so only the method name
	 * tells the two calls apart.
	 */
	public int updateAppendStepNumber(String stepNumber,
			String userId, String orderId,
			Number operationKey, Number stepKey);
	
	/**
	 * The step key triple sits in the middle of this list, between ucfOrderOperDate1 and
	 * ucfOrderOperVch3, and executionOrder is last. statusChangeNotes and stepTitle come before
	 * the ucf values here but in the reverse order in the non-copy insert. All are Strings, so a
	 * misplaced argument compiles silently.
	 */
	public int updateOperationDescription(String statusChangeNotes, String stepTitle, String ucfOrderOperVch1, String ucfOrderOperVch2,
			Number ucfOrderOperNum1, Number ucfOrderOperNum2, String ucfOrderOperFlag1, Date ucfOrderOperDate1, String orderId, Number operationKey,
			Number stepKey, String ucfOrderOperVch3, String ucfOrderOperVch4, String ucfOrderOperVch5, String ucfOrderOperVch6,
			String ucfOrderOperVch7, String ucfOrderOperVch8, String ucfOrderOperVch9, String ucfOrderOperVch10,
			String ucfOrderOperVch11, String ucfOrderOperVch12, String ucfOrderOperVch13, String ucfOrderOperVch14,
			String ucfOrderOperVch15, Number ucfOrderOperNum3, Number ucfOrderOperNum4, Number ucfOrderOperNum5,
			Date ucfOrderOperDate2, Date ucfOrderOperDate3, Date ucfOrderOperDate4, Date ucfOrderOperDate5, String ucfOrderOperFlag2, String ucfOrderOperFlag3,
			String ucfOrderOperFlag4, String ucfOrderOperFlag5, String ucfOrderOperVch2551, String ucfOrderOperVch2552, String ucfOrderOperVch2553, String ucfOrderOperVch40001, String ucfOrderOperVch40002,
			Number executionOrder);
	
	/**
	 * Three-argument overload returning a Map for one step. The two-argument overload returns a
	 * plain String for the operation only.
	 */
	public Map selectOperationNumber(String orderId, Number operationKey,
			Number stepKey);
	
	/**
	 * operKey and currentStepKey hold the same kinds of keys that other methods call operationKey
	 * and stepKey.
	 */
	public List selectStepInformation(String orderId,
			Number operKey,Number currentStepKey);
	
	/**
	 * Takes a step key as well as the operation key and returns a plain int count.
	 */
	public int selectNumberOfSteps(String orderId, Number operationKey, Number stepKey);
	
	/**
	 * Chosen when the second argument is a Number operation key. The next overload takes a String
	 * operation number there, so a literal null second argument will not compile.
	 */
	public Number selectStepKey(String orderId, Number operationKey, String stepNumber);
	
	/**
	 * Chosen when the second argument is a String operation number.
	 */
	public Number selectStepKey(String orderId, String operationNumber, String stepNumber);
	
	/**
	 * Inserts a step copied from the step oldOrderId, oldOperationKey, oldStepKey, with the given
	 * values; executionOrder is the execution order of the new step.
	 */
	public void insertOperationDescription(String orderId,
			Number operationKey,Number stepKey, String operationNumber,String userId, String plannedMachineNumber,
			String stepNumber, String operationStatus,String operationOptionalFlag, String standardOperationObjectId,
			String stepTitle,String statusChangeNotes, String autoStartFlag,String autoCompleteFlag,
			String sequentialStepsFlag,String oldOrderId, Number oldOperationKey,
			Number oldStepKey, Number executionOrder, String alterationId);
	
	/**
	 * Shares its signature with selectHtReferenceOperationText. excludedTextTypePattern is a
	 * String pattern of text types to leave out.
	 */
	public List selectOperationTextInformation(String orderId, Number operationKey, Number stepKey, String excludedTextTypePattern);
	
	public List selectHtReferenceOperationText(String orderId, Number operationKey, Number stepKey, String excludedTextTypePattern);
	
	/**
	 * Has no filter beyond the step key triple.
	 */
	public List selectOperationTextSubvariable(String orderId, Number operationKey,
			Number stepKey);
	
	/**
	 * The old text and the new text both come before the step keys. Since they are both Strings,
	 * swapping them compiles.
	 */
	public int updateOperationText(String oldText, String newText, String orderId, Number operationKey, Number stepKey);
	
	/**
	 * mmSlideArr holds pairs of slide ids; on the copied buyoffs the first id of each pair is
	 * replaced by the second.
	 */
	public void insertOperationBuyOff(String newOrderId,
			String operationNumber, Number newOperationKey,
			String newStepNumber, Number newStepKey,
			String userId, String oldOrderId,
			Number oldOperationKey, Number oldStepKey, String excludedBlockPattern,
			String excludedLastActionPattern, String alterationId,
			String crossOrderFlag, String[][] mmSlideArr);
	
	/**
	 * isSameMBomExists does not change what is copied.
	 */
	public void insertImageListFromWidToWid(String newOrderId, Number newOperationKey,Number newStepKey,String userId,
			String oldOrderId, Number oldOperationKey, Number oldStepKey,String excludedBlockPattern,String excludedLastActionPattern,String alterationId,boolean isSameMBomExists);

	/**
	 * Same parameter pattern as the second selectOperationDescriptionExists overload: order id,
	 * Number operation key, String step number.
	 */
	public boolean selectStepExists(String orderId, Number operationKey,
			String stepNumber);

	/**
	 * Two-argument overload returning a String; the three-argument form returns a Map.
	 */
	public String selectOperationNumber(String orderId, Number operationKey);
	

	/**
	 * Non-copy insert. The step key triple leads and is followed by stepNumber, userId and
	 * operationNumber. There are no source-step keys; sequentialStepsFlag, executionOrder and
	 * alterationId close the list. stepTitle precedes statusChangeNotes here, the reverse of the
	 * long updateOperationDescription.
	 */
	public void insertOperationDescription(String orderId, Number operationKey,Number stepKey, String stepNumber,
	String userId, String operationNumber,String operationStatus, String stepTitle,
	String statusChangeNotes, String ucfOrderOperVch1,String ucfOrderOperVch2, Number ucfOrderOperNum1,
	Number ucfOrderOperNum2, String ucfOrderOperFlag1,Date ucfOrderOperDate1, String ucfOrderOperVch3, String ucfOrderOperVch4, String ucfOrderOperVch5,
	String ucfOrderOperVch6, String ucfOrderOperVch7, String ucfOrderOperVch8, String ucfOrderOperVch9,String ucfOrderOperVch10, String ucfOrderOperVch11, String ucfOrderOperVch12,
	String ucfOrderOperVch13, String ucfOrderOperVch14, String ucfOrderOperVch15, Number ucfOrderOperNum3,Number ucfOrderOperNum4, Number ucfOrderOperNum5, Date ucfOrderOperDate2,
	Date ucfOrderOperDate3, Date ucfOrderOperDate4, Date ucfOrderOperDate5, String ucfOrderOperFlag2,String ucfOrderOperFlag3, String ucfOrderOperFlag4, String ucfOrderOperFlag5, String ucfOrderOperVch2551, String ucfOrderOperVch2552, String ucfOrderOperVch2553,
	String ucfOrderOperVch40001, String ucfOrderOperVch40002, String sequentialStepsFlag, Number executionOrder,String alterationId);
	
	/**
	 * The text body is the last argument, after textType, userId and alterationId.
	 */
	public void insertOperationText(String orderId, Number operationKey,Number stepKey,String textType,
			String userId,String alterationId, String text);
	
	/**
	 * Identifies the step by strings only and returns a List rather than a single title.
	 */
	public List selectStepTitle(String orderId, String operationNumber,
			String stepNumber);
	
	public boolean selectOperationItemsExists(String orderId,
			Number operationKey,Number stepKey);
	
	/**
	 * itemId, serialNumber, lotNumber, partDataCollectionId and partChange narrow the rows for the
	 * step key triple.
	 */
	public List selectOrderId(String orderId, Number operationKey,Number stepKey,String itemId,
			String serialNumber,String lotNumber,String partDataCollectionId,String partChange);
	
	/**
	 * deleteOperationItems and deleteOrderItemAlterationXRef take the same step key triple.
	 */
	public int deleteOperationItems(String orderId,
			Number operationKey, Number stepKey);

	public int deleteOrderItemAlterationXRef(String orderId,
			Number operationKey, Number stepKey);

	/**
	 * The BOM tool id is copied only when isSameBom is true; mmSlideArr holds pairs of slide ids, the
	 * first id of each pair being replaced by the second on the copied tools.
	 */
	public void insertOperationTool(String newOrderId,String operationNumber,Number newOperationKey,String newStepNumber
			,Number newStepKey,
			String userId, String oldOrderId, Number oldOperationKey, Number oldStepKey,
			String alterationId, String orientationFlag, String crossOrderFlag, String[][] mmSlideArr, boolean isSameBom);
	
	/**
	 * Returns a raw List for the step, so element types are fixed only by the implementation.
	 */
	public List selectOperationItemInformation(String orderId,
			Number operationKey,Number stepKey);

	/**
	 * The step is identified by interleaved values: orderId, operationNumber, operationKey,
	 * stepNumber, stepKey. alterationId sits mid-list after slideEmbeddedReferenceId, not last as
	 * in the other inserts. Adjacent String parameters can be swapped without a compile error.
	 */
	public void insertOperationItems(String orderId,String operationNumber,Number operationKey,String stepNumber
			,Number stepKey,String partDataCollectionId,
			String referenceDesignator, String plannedItemId,String userId,Number plannedItemQuantity, String partNumber
			,String partChange,String partAction,String findNumber,Number referenceDesignatorPrefRank
			,String itemNotes,String serialFlag,String lotFlag,String expirationFlag
			,String spoolFlag,String optDc1Flag,String optDc2Flag,String optDc3Flag
			,String optDc4Flag,String ucfPlanItemVch1,String ucfPlanItemVch2,String ucfPlanItemVch3
			,String ucfPlanItemVch4,String ucfPlanItemVch5,String ucfPlanItemFlag1,String ucfPlanItemFlag2
			,Number ucfPlanItemNum1,Number ucfPlanItemNum2 ,String overConsumptionFlag ,String orientationFlag
			,String crossOrderFlag,String optionalFlag,String itemCategory,String storeLocation
			,String unloadingPoint,String ucfPlanItemVch6,String ucfPlanItemVch7,String ucfPlanItemVch8
			,String ucfPlanItemVch9,String ucfPlanItemVch10,String ucfPlanItemVch11,String ucfPlanItemVch12
			,String ucfPlanItemVch13,String ucfPlanItemVch14,String ucfPlanItemVch15
			,Number ucfPlanItemNum3,Number ucfPlanItemNum4,Number ucfPlanItemNum5
			,Date ucfPlanItemDate1,Date ucfPlanItemDate2,Date ucfPlanItemDate3,Date ucfPlanItemDate4,Date ucfPlanItemDate5
			,String ucfPlanItemFlag3,String ucfPlanItemFlag4,String ucfPlanItemFlag5,String ucfPlanItemVch2551,String ucfPlanItemVch2552
			,String ucfPlanItemVch2553,String ucfPlanItemVch40001,String ucfPlanItemVch40002,String referenceId
			,String blockId,String suspectFlag,String slideId,String slideEmbeddedReferenceId
			,String alterationId
			,String unitOfMeasure,String removeAction,String utilizationRule,String trackableFlag,String uidEntryName
			,String uidItemFlag,String unitType,String effectivityFrom,String effectivityThru
			,Date effectivityFromDate,Date effectivityThruDate
			,Number displayLineNumber
			,String bomLineNumber,String securityGroup,String phantomKitPartNumber,String replacementPartNumber
			,String replacementPartChange,String bomComponentId);
	
	/**
	 * deleteCDCFormulaVariables and deleteCDCFormula share the step key triple signature.
	 */
	public int deleteCDCFormulaVariables(String orderId,Number operationKey, Number stepKey);
	
	public int deleteCDCFormula(String orderId,Number operationKey, Number stepKey);
	
	/**
	 * excludedBlockPattern and excludedLastAction are the same filter pair used by the formula
	 * copy inserts below.
	 */
	public List selectOperationDataCollectionInformation(String orderId,
			Number operationKey,Number stepKey, String excludedBlockPattern, String excludedLastAction);
	
	/**
	 * The parameter list matches insertOperationDataCollectionFormulaVariable: target keys, source
	 * keys, the two exclusion patterns, then alterationId.
	 */
	public void insertOperationDataCollectionFormulaDescription(String newOrderId,
			Number newOperationKey,Number newStepKey, String oldOrderId, Number oldOperationKey, Number oldStepKey, String excludedBlockPattern, 
			String excludedLastAction, String alterationId);

	/**
	 * Same argument layout as the formula description copy above.
	 */
	public void insertOperationDataCollectionFormulaVariable(String newOrderId,
			Number newOperationKey,Number newStepKey, String oldOrderId, Number oldOperationKey, Number oldStepKey, String excludedBlockPattern, 
			String excludedLastAction, String alterationId);

	/**
	 * Takes only order id and operation key, so it spans every step of the operation.
	 * selectStepinfoAltLog adds an alterationId.
	 */
	public List selectStepinfo(String orderId, Number operationKey);
	
	public List selectStepinfoAltLog(String orderId, Number operationKey, String alterationId);

	/**
	 * addAttachments is a boolean switch on what the slide query includes.
	 */
	public List selectSlides(String orderId, Number operationKey,
			Number stepKey, boolean addAttachments);	

	/**
	 * textTypePattern selects text types here, whereas the excluded patterns elsewhere leave them
	 * out.
	 */
	public List selectTextTypeFromFooter(String orderId,
		Number operationKey, Number stepKey, String textTypePattern);

	/**
	 * Returns the step's execution order as a Number, the kind of value the inserts and the long
	 * update accept as executionOrder.
	 */
	public Number selectExecutionOrder(String orderId, Number operationKey, Number stepKey);

	/**
	 * Resolves a String id from the step keys plus tool id, tool serial number, serial id and lot
	 * id.
	 */
	public String selectToolDataCollectionId(String orderId, Number operationKey,Number stepKey,
		String toolId, String toolSerialNumber, String serialId, String lotId);

	/**
	 * Takes a step number string, not a step key, and returns an int.
	 */
	public int selectMaxNumberToAppend(String orderId,
			Number operationKey, String stepNumber);

	/**
	 * referenceId narrows the step's rows. Despite the count in its name, the result is a List.
	 */
	public List selectPartActionCount(String orderId,
			Number operationKey, Number stepKey, String referenceId);
			
	/**
	 * deleteUserCurrentUnits and deleteUserOperLastPos take the step key triple with no user
	 * argument.
	 */
	public int deleteUserCurrentUnits(String orderId,Number operationKey, Number stepKey);
	
	public int deleteUserOperLastPos(String orderId, Number operationKey, Number stepKey);

	/**
	 * referenceDesignator selects which item rows of the step are updated.
	 */
	public int updateOrientationFlag(String orderId, Number operationKey, Number stepKey, String referenceDesignator);	

	public int deleteOrderToolAlterationXRef(String orderId, Number operationKey, Number stepKey);

	/**
	 * insertOrderFilterContext and updateOrderFilterContext share one signature.
	 * orderFilterContextExists takes the same identifying values without lastFilter, so a caller
	 * can use it to choose between the two.
	 */
	public void insertOrderFilterContext(String contextId, String lastFilter, String userId, String orderId);

	public int updateOrderFilterContext(String contextId, String lastFilter, String userId, String orderId);
	
	/**
	 * Takes contextId, userId and orderId but no lastFilter.
	 */
	public boolean orderFilterContextExists(String contextId, String userId, String orderId);
	
	/**
	 * partDataCollectionId narrows the step to one part data collection row, returned as a Map.
	 */
	public Map selectPartSideNoteInformation(String orderId, Number operationKey,Number stepKey, String partDataCollectionId);
	
	/**
	 * Takes no step key, so its scope is the whole operation.
	 */
	public void updateStepEmbeddedObject(String orderId, Number operationKey);

	/**
	 * Takes only the order id, so no context or user argument narrows it.
	 */
	public int deleteOrderFilterContext(String orderId);	
	
	/**
	 * selectedSerialIds is passed as a String array. reporterName comes first, before the order
	 * and operation keys.
	 */
	public int updateDCoverInspectionFlag(String reporterName, String orderId, Number operationKey, 
			String overInspectionFlag, String [] selectedSerialIds);	
	
	/**
	 * Returns a boolean for a step key triple.
	 */
	public boolean isWidOperIsStandardOper(String orderId, Number operationKey, Number stepKey);

}
