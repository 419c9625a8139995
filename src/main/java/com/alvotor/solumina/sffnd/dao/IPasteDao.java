/*
 * Declares the data access calls used to paste copied content between plans, work orders and
 * discrepancies. The select methods read source rows, returning either a List of rows or a single
 * Map. The insert and copy methods then write the copies to a destination. Plan destinations are
 * addressed by plan ID, operation key, step key and step update number. Most order destinations
 * use order ID, operation key and step key, plus an alteration ID and count. Discrepancy
 * destinations use discrepancy ID and, for line-level copies, a line number. Nothing here links
 * calls except the shared key arguments, so callers must keep source and destination keys
 * consistent between each read and the write that follows.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for copying and pasting plan, order, discrepancy and text items between sources and
 * targets.
 */
public interface IPasteDao
{
	/**
	 * Step and limit descriptions are read before the matching insert methods write the copies.
	 */
	public List selectStepDataCollectionDescription(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber);

	/**
	 * Unlike selectStepDataCollectionDescription, this takes no leading sourceReferenceId. Instead
	 * it adds dataCollectionId as its last argument, after the four plan-side source keys.
	 */
	public List selectStepDataCollectionLimitDescription(String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber, String dataCollectionId);

	/**
	 * This is a long positional insert, so callers must pass arguments in exactly the declared
	 * order. Several date-typed and number-typed parameters sit next to strings and are easy to
	 * misplace.
	 */
	public void insertStepDataCollection(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String destinationDataCollectionId, String destinationReferenceId, String stdDataCollectionId, String dataCollectionCertificate, String dataCollectionTitle,
			String dataCollectionUnitOfMeasurement, Number displayLineNumber, String orientationFlag, String crossOrderFlag, String optionalFlag, String userName, String destinationBlockId, String variableName, String visibility, Number numberOfDecimalDigits, String calculatedDataCollectionFlag,
			String ucfStepDcVch1, String ucfStepDcVch2, String ucfStepDcVch3, String ucfStepDcVch4, String ucfStepDcVch5, String ucfStepDcVch6, String ucfStepDcVch7, String ucfStepDcVch8, String ucfStepDcVch9, String ucfStepDcVch10, String ucfStepDcVch11, String ucfStepDcVch12,
			String ucfStepDcVch13, String ucfStepDcVch14, String ucfStepDcVch15, Number ucfStepDcNum1, Number ucfStepDcNum2, Number ucfStepDcNum3, Number ucfStepDcNum4, Number ucfStepDcNum5, Date ucfStepDcDate1, Date ucfStepDcDate2, Date ucfStepDcDate3, Date ucfStepDcDate4, Date ucfStepDcDate5,
			String ucfStepDcFlag1, String ucfStepDcFlag2, String ucfStepDcFlag3, String ucfStepDcFlag4, String ucfStepDcFlag5, String ucfStepDcVch2551, String ucfStepDcVch2552, String ucfStepDcVch2553, String ucfStepDcVch40001, String ucfStepDcVch40002, String resultId, String templateFileId);

	/**
	 * Inserts one limit row for a step data collection; lowerLimit is passed as a String here.
	 */
	public void insertStepDataCollectionLimit(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String destinationDataCollectionId, String dataCollectionLimitId, String userName, String upperLimit, String lowerLimit, String targetValue);

	/**
	 * The paste sequence is returned as a String, not a Number.
	 */
	public String selectNextPasteSequence();

	/**
	 * Takes the same five source arguments, in the same order, as
	 * selectStepDataCollectionDescription, and likewise returns a List.
	 */
	public List selectStepDataCollectionAndLimitDescription(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber);

	/**
	 * Keyed by destination order ID, operation key and step key. It returns a List, whereas
	 * selectOperationDescription below takes the identical three arguments and returns a single
	 * Map.
	 */
	public List selectSerialOperationDescription(String destinationOrderId, Number destinationOperationKey, Number stepKey);

	/**
	 * Same three order-side arguments as selectSerialOperationDescription, but the result is one
	 * Map rather than a List of rows.
	 */
	public Map selectOperationDescription(String destinationOrderId, Number destinationOperationKey, Number stepKey);

	/**
	 * Same positional rules as insertStepDataCollection. Here numberOfDecimalDigits is a Number and the
	 * limit values are Strings.
	 */
	public void insertOperationDataCollection(String destinationOrderId, String destinationOperationNumber, Number destinationOperationKey, String destinationStepNumber, Number destinationStepKey, String destinationDataCollectionId, String destinationReferenceId, String userName, String upperLimit, String lowerLimit,
			String targetValue, String stdDataCollectionId, String dataCollectionCertificate, String dataCollectionTitle, String dataCollectionUnitOfMeasurement, String destinationAlterationId, Number alterationCount, String destinationBlockId, Number displayLineNumber, String orientationFlag, String crossOrderFlag,
			String optionalFlag, String variableName, String visibility, Number numberOfDecimalDigits, String calculatedDataCollectionFlag, String ucfOperDcVch1, String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4, String ucfOperDcVch5, String ucfOperDcVch6,
			String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9, String ucfOperDcVch10, String ucfOperDcVch11, String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14, String ucfOperDcVch15, Number ucfOperDcNum1, Number ucfOperDcNum2,
			Number ucfOperDcNum3, Number ucfOperDcNum4, Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5, String ucfOperDcFlag1, String ucfOperDcFlag2,
			String ucfOperDcFlag3, String ucfOperDcFlag4, String ucfOperDcFlag5, String ucfOperDcVch2551, String ucfOperDcVch2552, String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002, String resultId, String templateFileId);

	/**
	 * Serial-level insert keyed by order, operation key and step key plus lotId and serialId.
	 * operationIteration and operationExecutionCount come before userName, and templateFileId is
	 * last; insertSerialOperationBuyoff has no templateFileId.
	 */
	public void insertSerialOperationDataCollection(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String lotId, String serialId, String dataCollectionId, Number operationIteration, Number operationExecutionCount, String userName,
			String status, String templateFileId);

	/**
	 * Reads buyoff rows using the same five plan-side source arguments, in the same order, as the
	 * step data collection reads.
	 */
	public List selectStepBuyoffDescription(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber);

	/**
	 * Positional insert; the Number and Date groups follow all the leading String parameters.
	 */
	public void insertStepBuyoff(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String destinationBuyoffId, String userName, String buyoffType, String buyoffStatus, String buyoffCertificate,
			String crossOrderFlag, String destinationReferenceId, String optionalFlag, String destinationBlockId, String ucfStepBuyoffVch1, String ucfStepBuyoffVch2, String ucfStepBuyoffVch3, String ucfStepBuyoffVch4, String ucfStepBuyoffVch5, String ucfStepBuyoffVch6,
			String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9, String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12, String ucfStepBuyoffVch13, String ucfStepBuyoffVch14, String ucfStepBuyoffVch15,
			Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3, Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5, String ucfStepBuyoffFlag1,
			String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3, String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5, String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552, String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002, String buyoffTitle, Number displayLineNo);

	/**
	 * Order counterpart of insertStepBuyoff. Order ID, operation key and step key replace the four
	 * plan keys, and destinationAlterationId with alterationCount follow buyoffCertificate. It
	 * takes no buyoffStatus, and buyoffTitle and displayLineNo close the list as in
	 * insertStepBuyoff.
	 */
	public void insertOperationBuyoff(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationBuyoffId, String userName, String destinationOperationNumber, String destinationStepNumber, String buyoffType, String buyoffCertificate, String destinationAlterationId,
			Number alterationCount, String destinationBlockId, String crossOrderFlag, String destinationReferenceId, String optionalFlag, String ucfOperBuyoffVch1, String ucfOperBuyoffVch2, String ucfOperBuyoffVch3, String ucfOperBuyoffVch4, String ucfOperBuyoffVch5, String ucfOperBuyoffVch6,
			String ucfOperBuyoffVch7, String ucfOperBuyoffVch8, String ucfOperBuyoffVch9, String ucfOperBuyoffVch10, String ucfOperBuyoffVch11, String ucfOperBuyoffVch12, String ucfOperBuyoffVch13, String ucfOperBuyoffVch14, String ucfOperBuyoffVch15,
			Number ucfOperBuyoffNum1, Number ucfOperBuyoffNum2, Number ucfOperBuyoffNum3, Number ucfOperBuyoffNum4, Number ucfOperBuyoffNum5, Date ucfOperBuyoffDate1, Date ucfOperBuyoffDate2, Date ucfOperBuyoffDate3,
			Date ucfOperBuyoffDate4, Date ucfOperBuyoffDate5, String ucfOperBuyoffFlag1, String ucfOperBuyoffFlag2, String ucfOperBuyoffFlag3, String ucfOperBuyoffFlag4, String ucfOperBuyoffFlag5, String ucfOperBuyoffVch2551, String ucfOperBuyoffVch2552, String ucfOperBuyoffVch2553, String ucfOperBuyoffVch40001, String ucfOperBuyoffVch40002,
			String buyoffTitle, Number displayLineNo);

	/**
	 * Same leading shape as insertSerialOperationDataCollection, with buyoffId where
	 * dataCollectionId was. It ends with status and takes no templateFileId.
	 */
	public void insertSerialOperationBuyoff(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String lotId, String serialId, String buyoffId, Number operationIteration, Number operationExecutionCount, String userName, String status);

	/**
	 * Order-side read keyed by reference ID, order ID, operation key and step key. It takes no
	 * step update number, unlike the plan-side description reads.
	 */
	public List selectOperationDataCollectionDescription(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey);

	/**
	 * Takes the same four order-side arguments, in the same order, as
	 * selectOperationDataCollectionDescription.
	 */
	public List selectOperationBuyoffDescription(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey);

	/**
	 * This four-argument overload includes operation and step keys; the two-argument overload
	 * further down is keyed only by reference ID and order ID. The argument count alone decides
	 * which one runs.
	 */
	public Map selectHtReferenceOperationTextDescription(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey);

	/**
	 * Identifies the source plan by ID plus version, revision and alterations.
	 * getPlanOperStepinfo, selectPlanUpdtNo and isCopiedPartIsBuildPartOfPlan use the same
	 * four-part plan key.
	 */
	public Map selectHtReferenceStepTextAndStepRevisionInformation(String sourceReferenceId, String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations, Number sourceOperationKey, Number sourceStepKey);

	/**
	 * Takes a stepNumber String rather than a step key, and it stops at the operation key. So it
	 * identifies the step by its number within the operation, not by key.
	 */
	public Map selectStepDescriptionAndHtReferenceOperationTextInformation(String sourceReferenceId, String stepNumber, String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations, Number sourceOperationKey);

	/**
	 * The formula copies differ only in their source and target kinds (operation, order or plan);
	 * the description and variable variants take the same arguments.
	 */
	public void copyOperationDataCollectionFormulaDescriptionToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String destinationDataCollectionId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String dataCollectionId);

	/**
	 * Variable variant of copyOperationDataCollectionFormulaDescriptionToPlan, with an identical
	 * argument list and order. A mistake in one call shape therefore applies to both.
	 */
	public void copyOperationDataCollectionFormulaVariableToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String destinationDataCollectionId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String dataCollectionId);

	/**
	 * The destination is keyed by order, operation and step plus destinationAlterationId and
	 * alterationCount. The source order is keyed by order, operation and step, and
	 * dataCollectionId is last; that makes ten arguments in all.
	 */
	public void copyOrderDataCollectionFormulaDescriptionToOrder(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationDataCollectionId, String destinationAlterationId, Number alterationCount, String sourceOrderId, Number sourceOperationKey,
			Number sourceStepKey, String dataCollectionId);

	/**
	 * Variable variant of copyOrderDataCollectionFormulaDescriptionToOrder, taking the same ten
	 * arguments in the same order.
	 */
	public void copyOrderDataCollectionFormulaVariableToOrder(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationDataCollectionId, String destinationAlterationId, Number alterationCount, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
			String dataCollectionId);

	/**
	 * Plan-source counterpart of the order-to-order formula copy. The source adds
	 * sourceStepUpdateNumber, giving eleven arguments; dataCollectionId still comes last.
	 */
	public void copyPlanDataCollectionFormulaDescriptionToOrder(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationDataCollectionId, String destinationAlterationId, Number alterationCount, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, String dataCollectionId);

	/**
	 * Variable variant of copyPlanDataCollectionFormulaDescriptionToOrder, with the same eleven
	 * arguments in the same order.
	 */
	public void copyPlanDataCollectionFormulaVariableToOrder(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationDataCollectionId, String destinationAlterationId, Number alterationCount, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, String dataCollectionId);
	
	/**
	 * sameBomExists says whether source and destination have the same BOM; only then are the BOM
	 * columns of a tool carried over. The same flag appears on the other tool copy methods.
	 */
	public void copyToolsPlanToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber,  String userName, String destinationOperationNumber, String destinationStepNumber, 
		String destinationReferenceId, String destinationBlockId, String suspectFlag, String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber, 
		String orientationFlag, String crossOrderFlag,boolean sameBomExists);
	
	/**
	 * Here the destination operation and step numbers come right after the step key, before the
	 * alteration ID. userName comes after destinationReferenceId. Unlike copyToolsPlanToPlan and
	 * copyToolsWidToWid, it takes no suspectFlag.
	 */
	public void copyToolsPlanToWid(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationOperationNumber, String destinationStepNumber, String destinationAlterationId, Number alterationCount, 
			String destinationBlockId, String destinationReferenceId, String userName, String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber,  
			String orientationFlag, String crossOrderFlag,boolean sameBomExists);

	/**
	 * Serial-level tool insert. The order of trailing arguments differs from the other serial
	 * inserts: qty sits between userName and status, and operationIteration and
	 * operationExecutionCount come after status. toolId is last.
	 */
	public void insertSerialOperationTool(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String lotId, String serialId,
			String toolNo, String toolChg, String userName, Number qty, String status, Number operationIteration, Number operationExecutionCount, String toolId);

	/**
	 * Overloaded with the four-argument selectToolsInfo below, which takes work order keys
	 * instead.
	 */
	public List selectToolsInfo(String fmNo, String fmRefRssnChnId, Number operationId, Number procStepId, Number fmFewRefRssn);

	/**
	 * planId, planRevLevel and operationId are Numbers here. Most other methods in this interface
	 * take String plan IDs, so argument names and types do not carry over from the other copy
	 * methods.
	 */
	public void copyPartsPlanToPlan(String section, Number planId, Number planRevLevel, Number opRev, String rschIdExp, String siqContWid, String partStr, String partTxt, 
			String revLevel, String partId, String partRevId, String partTextRev, Number operationId, Number opRefRsn, Number opStepRev, String fqRtmId, String fqClipBoardRef);

	/**
	 * workOrder is a String and planId a Number, while operationId and opRev are Strings here. In
	 * copyPartsPlanToPlan, operationId is a Number. Check each argument's type against this
	 * signature.
	 */
	public void copyPartsPlanToWid(String workOrder, Number planId, Number woRevsn, String searchedOp, String rsptvlyr, String formulaid,   String mtrialUserDesc, Number operSequence, 
			String operationId, String opRev, String opSearchpln, String miFqClpBrdLkp, String consumableBy, Number widRev, Number wiRev, Number partStepRev, String wid_ref_no, String wi_op_rev_no);

	/**
	 * Plan-side overload taking the same five source arguments as the step reads. The order
	 * overload further down takes four, without a step update number.
	 */
	public List selectPartsInfo(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber);

	/**
	 * Serial-level part insert. operationIteration and operationExecutionCount are the last two
	 * arguments here, after userName and status.
	 */
	public void insertSerialOperationPart(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String partDatColId,	String plannedItemId, String referenceDesignator, String partNumber, String partChange, 
			String userName, String status, Number operationIteration, Number operationExecutionCount);

	/**
	 * Order-to-order tool copy. destinationAlterationId and alterationCount come right after the
	 * step key, and userName follows them. It includes suspectFlag like copyToolsPlanToPlan.
	 */
	public void copyToolsWidToWid(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationAlterationId, Number alterationCount, String userName, String destinationOperationNumber, 
			String destinationStepNumber, String destinationReferenceId, String destinationBlockId, String suspectFlag, String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,  
			String orientationFlag, String crossOrderFlag,boolean sameBomExists);

	/**
	 * Work order variant of selectToolsInfo.
	 */
	public List selectToolsInfo(String destinationReferenceId, String destinationOrderId, Number destinationOperationKey, Number destinationStepKey);
	
	/**
	 * The destination uses the four plan keys and the source uses order ID, operation key and step
	 * key. Its argument layout otherwise follows copyToolsPlanToPlan without the source step
	 * update number.
	 */
	public void copyToolsWidToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String userName, String destinationOperationNumber, String destinationStepNumber, String destinationReferenceId, 
			String destinationBlockId, String suspectFlag, String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String orientationFlag, String crossOrderFlag,boolean sameBomExists);

	/**
	 * sameBomExists is a Boolean object here, so it may be null. The wid-to-wid and wid-to-plan
	 * image copies take a primitive boolean instead.
	 */
	public void copyImageListPlanToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String userName, String destinationReferenceId, String destinationBlockId,
			String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber, Number sourcePlanUpdateNumber, Boolean sameBomExists);

	/**
	 * Text-level copy: it takes no destination operation or step keys. It takes both
	 * sourcePlanUpdateNumber and destinationPlanUpdateNumber, which sit far apart in the list, and
	 * the same nullable Boolean as copyImageListPlanToPlan.
	 */
	public void copyImageListPlanTextToPlanText(String destinationPlanId, String userName, String destinationReferenceId, String destinationBlockId, String sourceReferenceId, String sourcePlanId, Number sourcePlanUpdateNumber, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber, Number destinationPlanUpdateNumber, Boolean sameBomExists);

	/**
	 * Source plan text keys come first, and rtfLinkId is the last argument. Each
	 * get...TextSlideControlInfo method ends with rtfLinkId except
	 * getSourceStdTextSlideControlInfo, where it follows referenceId. The other source keys vary
	 * by kind.
	 */
	public Map getSourcePlanTextSlideControlInfo(String sourceReferenceId, String sourcePlanId, Number sourcePlanUpdateNumber, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber, String rtfLinkId);

	/**
	 * Takes the four-part plan key followed by operation and step keys, and returns a single Map.
	 */
	public Map getPlanOperStepinfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey);

	/**
	 * The destination order keys are followed by destinationReferenceId and then the alteration ID
	 * and count. It takes the nullable Boolean form of sameBomExists.
	 */
	public void copyImageListPlanToWid(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationReferenceId, String destinationAlterationId, Number alterationCount, String destinationBlockId, String userName, String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, Boolean sameBomExists);

	/**
	 * Text-level copy into order text. It takes no destination operation or step keys, and
	 * destinationTextType sits just before the nullable Boolean sameBomExists.
	 */
	public void copyImageListPlanTextToWidText(String destinationOrderId, String destinationReferenceId, String destinationAlterationId, Number alterationCount, String destinationBlockId, String userName, String sourceReferenceId, String sourcePlanId, Number sourcePlanUpdateNumber,
			Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber, String destinationTextType, Boolean sameBomExists);

	/**
	 * Takes a primitive boolean, so a null flag cannot be passed here. userName comes before
	 * destinationReferenceId.
	 */
	public void copyImageListWidToWid(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String userName, String destinationReferenceId, String destinationAlterationId, Number alterationCount, String destinationBlockId, String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, boolean sameBomExists);

	/**
	 * Order text to order text. destinationTextType is the second-to-last argument and is followed
	 * by the primitive boolean sameBomExists.
	 */
	public void copyImageListWidTextToWidText(String destinationOrderId, String userName, String destinationReferenceId, String destinationAlterationId, Number alterationCount, String destinationBlockId, String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String destinationTextType, boolean sameBomExists);

	/**
	 * Reads slide control info for order text keyed by reference ID, order ID, operation key and
	 * step key, with rtfLinkId last.
	 */
	public Map getSourceOrderTextSlideControlInfo(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String rtfLinkId);

	/**
	 * Keyed by discrepancy ID and line number plus source order, operation and step keys and
	 * sourceBlockId. rtfLinkId is last.
	 */
	public Map getSourceDiscrepancyTextSlideControlInfo(String sourceReferenceId, String sourceDiscId, Number sourceDiscLineNo, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String sourceBlockId, String rtfLinkId);

	/**
	 * Order-to-plan image copy. The destination uses the four plan keys and the source uses order,
	 * operation and step keys; sameBomExists is a primitive boolean.
	 */
	public void copyImageListWidToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String userName, String destinationReferenceId, String destinationBlockId, String sourceReferenceId, String sourceOrderId, Number sourceOperationKey,
			Number sourceStepKey, boolean sameBomExists);

	/**
	 * destinationPlanUpdateNumber is the second argument here. In copyImageListPlanTextToPlanText
	 * it sits near the end of the list.
	 */
	public void copyImageListWidTextToPlanText(String destinationPlanId, Number destinationPlanUpdateNumber, String userName, String destinationReferenceId, String destinationBlockId, String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String destinationTextType, boolean sameBomExists);

	/**
	 * Returns an int rather than a Map or List.
	 */
	public int selectPlanUpdtNo(String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations);

	/**
	 * Sixteen positional arguments, with planID and operationId as Numbers. Follow the declared
	 * order exactly, since argument names and types do not carry over from the other copy methods.
	 */
	public void copyPartsWidToPlan(String workSectionId, Number planID, Number planRevLvlExp, Number operationId, String rschIdExp, String siqContWid, String partStr, String partTxt, String revLevel, String stepTx, String subStepTx,
			String ptwiRevId, Number widRev, Number wiOpRev, String miFqRtmIdExp, String miFqClipBoardContLkp);

	/**
	 * Seventeen positional arguments; operationId is a String here, as in copyPartsPlanToWid.
	 * Several neighbouring Strings can be swapped without a compile error.
	 */
	public void copyPartsWidToWid(String workOrderNumber, Number planId, Number revLevel, String operationId, String rschId, String siqContWid, String materialProvided, Number operSequence, String opRev, String opWiPlan,
			String searchId, String miFqClpBrdLkp, String consumableBy, Number widRev, Number wiOpRev, String widRefNo, String wiOpRevNo);

	/**
	 * Package-private by default, like insertPartsToPlan below. It has a very long positional
	 * list, and many parameters share the String type, so a swapped argument will still compile.
	 */
	void insertPartsToWid(String orderId, String destinationOperationNumber, Number operationKey, String destinationStepNumber,
			Number stepKey, String partDatColId, String referenceDesignator, String itemId, String userName, Number itemQuantity,
			String partNumber, String partChange, String partAction, String findNumber, Number referenceDesignatorPreferenceRank,
			String itemNotes, String sourceSerialFlag, String sourceLotFlag, String sourceExpirationFlag, String sourceSpoolFlag,
			String optionalDataCollectionFlag1, String optionalDataCollectionFlag2, String optionalDataCollectionFlag3, String optionalDataCollectionFlag4,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1,
			String ucfPlanItemFlag2, Number ucfPlanItemNumber1, Number ucfPlanItemNumber2, String overConsumptionFlag, String orientationFlag,
			String crossOrderFlag, String optionalFlag, String itemCategory, String storeLocation, String unloadingPoint,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10,
			String ucfPlanItemVch11, String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15,
			Number ucfPlanItemNumber3, Number ucfPlanItemNumber4, Number ucfPlanItemNumber5,
			Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551, String ucfPlanItemVch2552,
			String ucfPlanItemVch2553, String ucfPlanItemVch40001, String ucfPlanItemVch40002, String destinationBlockId, String suspectFlag, String destinationAlterationId, String uom,
			String removeAction, String utilizationRule, String isTrackable, String sourceUidEntryName, String sourceUidItemFlag, String unitType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, Number displayLineNumber, String securityGroup, String bomLineNumber, String replacementPartNo, String replacementPartChg,
			Number alterationCount, String destinationReferenceId, String externalPLMNo, String externalERPNo, String phantomKitPartNo, String bomComponentId);

	/**
	 * The same positional caution applies as for insertPartsToWid.
	 */
	void insertPartsToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber,
			String plannedItemId, String referenceDesignator, Number planItemQuantity, String userName,
			String sourceSerialFlag, String sourceSpoolFlag, String sourceLotFlag, String sourceExpirationFlag, Number referenceDesignatorPreferenceRank, String findNumber,
			String partAction, String itemNotes, String optionalDataCollectionFlag1, String optionalDataCollectionFlag2, String optionalDataCollectionFlag3,
			String optionalDataCollectionFlag4, String uom, String ucfPlanItemVch1, String ucfPlanItemVch2,
			String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNumber1, Number ucfPlanItemNumber2, String overConsumptionFlag, String orientationFlag, String crossOrderFlag, String itemCategory, String storeLocation,
			String unloadingPoint, String optionalFlag, String destinationReferenceId, String destinationBlockId, String suspectFlag, String ucfPlanItemVch6,
			String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12,
			String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNumber3, Number ucfPlanItemNumber4, Number ucfPlanItemNumber5,
			Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551, String ucfPlanItemVch2552,
			String ucfPlanItemVch2553, String ucfPlanItemVch40001, String ucfPlanItemVch40002, String externalPLMNo, String externalERPNo, String removeAction,
			String utilizationRule, String isTrackable, String sourceUidEntryName, String sourceUidItemFlag, String unitType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String partNumber
			, String partChange
			, String securityGroup, String itemSubType
			, String partTitle, String standardPartFlag, Number displayLineNumber, String bomLineNumber, String phantomKitPartNo, String replacementPartNo,
			String replacementPartChg, String bomComponentId, String authoredFromFlag);
	
	/**
	 * Plan counterpart of isCopiedPartIsBuildPartOfOrder: true when itemId is the item the given plan
	 * revision builds.
	 */
	public boolean isCopiedPartIsBuildPartOfPlan (String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations, String itemId);
	
	/**
	 * Takes three Strings with referenceId first and rtfLinkId last. In
	 * getSourceStdTextSlideControlInfo the text ID comes before referenceId.
	 */
	public Map getSourceCaRequestTextSlideControlInfo(String referenceId, String caRequestId,  String rtfLinkId  );
	
	/**
	 * Takes only orderId and itemId. The plan counterpart above needs the full four-part plan key
	 * before itemId.
	 */
	public boolean isCopiedPartIsBuildPartOfOrder(String orderId, String itemId);

	/**
	 * Work order variant of selectPartsInfo; it has the same shape as the work order variant of
	 * selectToolsInfo.
	 */
	public List selectPartsInfo(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey);

	/**
	 * There are three selectStepReferenceText overloads, told apart only by parameter count and
	 * types.
	 */
	public Map selectStepReferenceText(String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber, String sourceReferenceId);

	/**
	 * Four-argument overload: after the operation key it takes sourceOperationUpdateNumber, with
	 * no step key. Passing a step key here by mistake still compiles.
	 */
	public Map selectStepReferenceText(String sourcePlanId, Number sourceOperationKey, Number sourceOperationUpdateNumber, String sourceReferenceId);

	/**
	 * Here sourceReferenceId comes last. Most other order-side reads above take it first.
	 */
	public Map selectOrderReferenceText(String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String sourceReferenceId);

	/**
	 * Reads plan-level text using the four-part plan key, with no operation or step keys;
	 * sourceReferenceId comes first.
	 */
	public Map selectHtReferencePlanTextInformation(String sourceReferenceId, String sourcePlanId, Number sourcePlanVersion,	Number sourcePlanRevision, Number sourcePlanAlterations);

	/**
	 * Three-argument overload keyed by plan ID and sourcePlanUpdateNumber, with the reference ID
	 * last.
	 */
	public Map selectStepReferenceText(String sourcePlanId, Number sourcePlanUpdateNumber, String sourceReferenceId);

	/**
	 * This two-argument overload of selectHtReferenceOperationTextDescription is keyed by
	 * sourceReferenceId and sourceOrderId only.
	 */
	public Map selectHtReferenceOperationTextDescription(String sourceReferenceId, String sourceOrderId);

	/**
	 * Looks up copied items on the destination plan step using the four plan keys plus block and
	 * reference IDs.
	 */
	public List selectCopiedItems(String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String destinationBlockId, String destinationReferenceId);

	/**
	 * Order counterpart of selectCopiedItems, keyed by order, operation and step plus block and
	 * reference IDs. It takes no alteration arguments.
	 */
	public List selectOrderCopiedItems(String orderId, Number operationKey, Number stepKey, String destinationBlockId,String destinationReferenceId);
	
	/**
	 * The flag arguments come in the order serial, lot, expiration, spool, followed by the four
	 * optional data collection flags.
	 */
	public Map selectOtherPlanItemsInformation (String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
		      String destinationBlockId, String destinationReferenceId, String referenceDesignation, String serialFlag, 
		      String lotFlag, String expirationFlag, String spoolFlag,
		      String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag)  ;

	
	/**
	 * The flag order here is serial, lot, spool, expiration. The plan variant puts expiration
	 * before spool, so positional calls differ between the two.
	 */
	public Map selectOtherOrderItemsInformation(String orderId, String destinationBlockId, String destinationReferenceId ,String referenceDesignation,String serialFlag ,String lotFlag,String spoolFlag,String expirationFlag, String optionalDc1Flag,String optionalDc2Flag, String optionalDc3Flag,String optionalDc4Flag);

	/**
	 * Takes planId and three Numbers and returns a List. selectOperationItems below takes one
	 * Number fewer.
	 */
	public List selectStepItems(String planId, Number planRevLev, Number msrsInseZ, Number tcelExpField);

	/**
	 * Takes planId and two Numbers and returns a List.
	 */
	public List selectOperationItems(String planId, Number revcondId, Number lkRelseWHTime);

	/**
	 * Plan variant; unlike the order variant, it takes an extra newStepUpdateNumber Number.
	 */
	public int updatePlanItemsFlags(String referenceDesignation, String serialFlag, String lotFlag, String  expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag, String destinationPlanId,
			Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String destinationBlockId, String destinationReferenceId, String uidItemFlag, String uidEntryName);

	/**
	 * The flags come first, in the order serial, lot, expiration, spool. Then come the order,
	 * operation and step keys, block and reference IDs, and finally uidItemFlag and uidEntryName.
	 * It returns an int.
	 */
	public int updateOrderItemsFlags(String referenceDesignation, String serialFlag, String lotFlag, String  expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, 
			String optionalDc3Flag, String optionalDc4Flag, String orderId, Number operationKey, Number stepKey, String destinationBlockId, String destinationReferenceId, String uidItemFlag, String uidEntryName);
	
	/**
	 * Keyed by discrepancy ID, line number and reference ID. selectHtreferenceDiscTextDescription
	 * drops the line number.
	 */
	public Map selectHtreferenceDiscItemTextDescription(String sourceDiscId, Number sourceDiscLineNo ,String sourceReferenceId) ;
	
	/**
	 * The source discrepancy keys come first, then userName, then the destination discrepancy keys
	 * with block ID last.
	 */
	public void copyImageListDiscItemToDiscItem(String sourceDiscId, Number sourceDiscLineNo,  String sourceReferenceId, String userName, String destinationDiscId,
		      Number destinationDiscLineNo, String destinationReferenceId, String destinationBlockId)  ;
	
	/**
	 * The destination is an order block keyed by order, operation and step, with
	 * destinationAlterationId but no alterationCount. userName is the last argument.
	 */
	public void copyImageListDiscItemToDiscItemDispBlock(String sourceDiscId, Number sourceDiscLineNo,  String sourceReferenceId,String destinationOrderId, Number destinationOperationKey
			,Number destinationStepKey, String destinationReferenceId, String destinationBlockId, String destinationAlterationId, String userName) ;

	/**
	 * sourceReferenceId comes first, while the source order, operation and step keys close the
	 * list after the destination discrepancy keys.
	 */
	public void copyImageListDiscItemDispBlockToDiscItem(String sourceReferenceId, String userName,  String destinationDiscId, Number destinationDiscLineNo
                ,String destinationReferenceId, String destinationBlockId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey);
	
	/**
	 * Discrepancy-level read keyed only by discrepancy ID and reference ID.
	 */
	public Map selectHtreferenceDiscTextDescription(String sourceDiscId,String sourceReferenceId) ;

	/**
	 * Discrepancy-to-discrepancy copy. The source keys and userName come before the destination
	 * discrepancy ID, reference ID and block ID.
	 */
	public void copyImageListDiscToDisc(String sourceDiscId , String sourceReferenceId,  String userName , String destinationDiscId, String destinationReferenceId, String destinationBlockId);

	/**
	 * Same as copyImageListDiscToDisc except that destinationDiscLineNo follows the destination
	 * discrepancy ID.
	 */
	public void copyImageListDiscToDiscItem(String sourceDiscId , String sourceReferenceId,  String userName , String destinationDiscId, Number destinationDiscLineNo, String destinationReferenceId, String destinationBlockId);
	
	/**
	 * The source includes a line number, while the destination is a whole discrepancy with no line
	 * number.
	 */
	public void copyImageListDiscItemToDisc(String sourceDiscId, Number sourceDiscLineNo, String sourceReferenceId, String userName, String destinationDiscId,String destinationReferenceId, String destinationBlockId);

	/**
	 * The source order, operation and step keys come first, ahead of sourceReferenceId and
	 * userName.
	 */
	public void copyImageListDiscItemDispBlockToDiscDesc( String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String sourceReferenceId ,String userName, String destinationDiscId, String destinationReferenceId, String destinationBlockId); 
	
	/**
	 * Used to check the source before image copies.
	 */
	public boolean sourceHasIncompleteImage (String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber);

	/**
	 * Like copyImageListDiscItemToDiscItemDispBlock, but the source is a whole discrepancy with no
	 * line number.
	 */
	public void copyImageListDiscRecordToDiscLineDispBlock(String sourceDiscId, String sourceReferenceId, String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationReferenceId, String destinationBlockId, String destinationAlterationId, String userName);

	/**
	 * The four plan destination keys come first, then userName, destination reference and block
	 * IDs, and finally the source discrepancy keys.
	 */
	public void copyImageListDiscItemToPlan( String destinationPlanId, Number newOperationKey, Number newStepKey, Number newStepUpdateNumber, String userName, String destinationReferenceId, String destinationBlockId, String sourceReferenceId, String sourceDiscId, Number sourceDiscLineNo);

	/**
	 * The source plan is keyed without a step update number. destinationBlockId comes before
	 * destinationReferenceId, the reverse of most copy methods here.
	 */
	public void copyImageListPlanToDiscItem(String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, String userName, String sourceReferenceId, String destinationBlockId, String destinationReferenceId, String destinationDiscId, Number destinationDiscLineNo);

	/**
	 * destinationTextType comes before the source reference, discrepancy ID and line number.
	 */
	public void copyImageListDiscItemToPlanText(String destinationPlanId, Number destinationPlanUpdateNumber, String userName, String destinationReferenceId, String destinationBlockId, String destinationTextType,	String sourceReferenceId, String sourceDiscId, Number sourceDiscLineNo);
	
	/**
	 * Three Strings: referenceId, caId and rtfLinkId, in that order.
	 */
	public Map getSourceCorrectiveActionTextSlideControlInfo(String referenceId, String caId, String rtfLinkId);
	
	/**
	 * Three Strings: referenceId, communicationId and rtfLinkId, in that order.
	 */
	public Map getSourceCommunicationTextSlideControlInfo(String referenceId, String communicationId, String rtfLinkId);
	
	/**
     * @param stdTextId
     * @param referenceId
     * @param rtfLinkId
     */
    public Map getSourceStdTextSlideControlInfo(String stdTextId, String referenceId,	String rtfLinkId) ;

}
