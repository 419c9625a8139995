package com.alvotor.solumina.sfwid.dao;

import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.sffnd.domain.ToolSerialDef;
import com.alvotor.solumina.sffnd.domain.ToolSerialDefId;
import com.alvotor.solumina.sfwid.domain.OperBuyoff;
import com.alvotor.solumina.sfwid.domain.OperBuyoffId;
import com.alvotor.solumina.sfwid.domain.OperDatCol;
import com.alvotor.solumina.sfwid.domain.OperDatColId;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OperDescId;
import com.alvotor.solumina.sfwid.domain.OperItems;
import com.alvotor.solumina.sfwid.domain.OperItemsId;
import com.alvotor.solumina.sfwid.domain.OperTool;
import com.alvotor.solumina.sfwid.domain.OperToolId;
import com.alvotor.solumina.sfwid.domain.SerialOperBuyoffId;
import com.alvotor.solumina.sfwid.domain.SerialOperDatCol;
import com.alvotor.solumina.sfwid.domain.SerialOperDatColId;
import com.alvotor.solumina.sfwid.domain.SerialOperId;
import com.alvotor.solumina.sfwid.domain.SerialOperItemsId;
import com.alvotor.solumina.sfwid.domain.SerialOperToolId;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data access contract for work order operations, their serial and lot rows, holds, crews,
 * controls and alteration logs. Most methods take raw List and Map types, so callers cast elements
 * and keys unchecked, and a wrong cast only fails at run time.
 */
public interface IOperationDao
{

	public void insertSerialOperationTool(String orderId, Number operationKey, Number serialKey, String serialNumber, String lotId, String toolKey, String toolNumber, String destination, String status, String userId, Number quantity, String unitOfMeasure, Number itemSequenceNumber, String itemKey);
	
	/**
	 * includeOrderLevel is a String, not a boolean, so callers must pass the flag value the
	 * implementation compares against.
	 */
	public List selectOrderHoldsBySerialLot(String orderId, String serialNumber, String lotId, String includeOrderLevel);

	
	public List selectHoldsForWorkOrderIssueParts(String orderId, String componentPart);

	public boolean selectDiscrepancyExists(String orderId);

	public String selectOperTypeExists(String orderId);

	public boolean selectAnyDataCollectionDoneInStepOrFooter(String orderId, Number operationKey);

	public boolean selectAnyDataCollectionDoneInFooter(String orderId, Number operationKey);

	public void insertSerialOperationBuyoff(String orderId, Number operationKey, Number serialKey, String serialNumber, String lotId, String buyoffKey, String status, String userId, Number lastChangeNo);

	public Number selectToolSerialCollectedQuantity(String orderId, Number operationKey, Number serialKey, String serialNumber, String lotId, String toolKey, String destination);

	public void insertSerialOperationItems(String orderId, Number operationKey, Number serialKey, String serialNumber, String lotId, String itemKey, String parentObjectType, String unitOfMeasure, String numberOfActions, String actionOne, String actionTwo, String assignedPart, Number parentSequenceNumber);

	/**
	 * Overloaded with (String, Number) returning List and with (String, String, Number) returning
	 * Map. A literal null as the second argument does not compile here, because both the String
	 * and Number forms match; cast the null to pick one.
	 */
	public Map selectOperationInformation(String orderId, String operationNumber);

	public boolean selectOperationToolExists(String orderId);

	/**
	 * Number parameters accept Integer, Long, BigDecimal and so on. Implementations see only the
	 * Number type, so precision depends on how each one converts the value.
	 */
	public Number selectControlSequenceNumber(String orderId, Number stepNumber, Number displayLineNo, String controlKey, String format);

	public Map selectOrderEmbedControlInformation(String orderId, Number stepNumber, Number displayLineNo, String type, String step);

	public boolean selectAnyControlHasFinalStatus(String orderId, Number operationKey, Number stepNumber, String controlKey, String displayMode, String status, Number displayLineNo, String type, boolean includeFooter, String alterationId);

	public boolean selectAnyControlHasFinalStatusWithInTheTextType(String orderId, Number operationKey, Number stepNumber, String controlKey, String displayMode, String status, Number displayLineNo, String type, String numValueTextType, String alterationId);

	public boolean selectAnyBuyoffHasFinalStatusWithinTheTextType(String orderId, Number operationKey, Number stepNumber, String buyoffKey, String displayMode, Number internalSequenceNumber, String buyoffType, String numValueTextType);

	public boolean selectOperationItemExists(String orderId);

	public List selectWidOperationReferenceTextWithBuyoffsAndDataCollections(String orderId, Number operationKey, Number stepNumber, String buyoffSequenceNumber, String buyoffKey, String buyoffType);

	public int deleteWidOperationReferenceText(String orderId, Number operationKey, Number stepKey, String displayFlag, String alterationId);

	public List selectSignOnUserId(String orderId, Number operationKey, Number stepNumber);

	public Map selectDataCollectionSequenceNumberAndStepRanker(String orderId, Number stepNumber, Number displayLineNo, String format);

	public int deleteCrew(String orderId, Number operationKey, String userId);

	public Number selectAssignedCrewQuantity(String orderId, Number operationKey);

	public int updateCrew(Number quantity, String orderId, Number operationKey);

	public boolean selectCrewInformationExists(String orderId, Number operationKey, String employee, String alterationId);

	public boolean selectSkillCategoryExists(String skillCategory);

	public boolean selectOperationCrewExists(String orderId, Number operationKey, String userId, String alterationId);

	public int updateOperationCrew(String orderId, Number operationKey, String userId, String alterationId, Number qompleteQuantity, String alterationRevision);

	public Number selectTotalAssignedLaborHours(String orderId, Number operationKey, String alterationId);

	public Map selectOrderInformation(String orderId);

	public Map selectOperationDetail(String orderId, String operationNumber);

	/**
	 * Several selectSerialOperationExists overloads share the first parameters and differ only in
	 * later types. With null arguments, add explicit casts or the call is ambiguous.
	 */
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number lastChangeNo);
	
	public Map selectNodeInformation(String orderId, Number nodeKey);

	public boolean selectHoldExists(String orderId, Number nodeKey);

	/**
	 * Differs from the overload below only in the type of the third argument (Number nodeKey or
	 * String stepKey). A null third argument is ambiguous unless it is cast.
	 */
	public boolean selectOrderNodeExists(String orderId, Number operationKey, Number nodeKey, String alterationId);

	public boolean selectSerialOperationExistsWithMovePendingFlag(String orderId, Number operationKey, String userId);

	public List selectSuccessorNodeId(String orderId, Number operationKey, Number nodeKey);

	public boolean selectOperationExists(String orderId, Number operationKey, Number lastChangeNo);

	public boolean selectUserActivityExists(String orderId, Number operationKey);

	public boolean selectDiscrepancyItemExists(String orderId, Number operationKey);

	public boolean selectOperationDescriptionExists(String orderId, Number operationKey);

	public boolean selectOperationDescriptionWithWorkOrderPendingExists(String orderId, String operationNumber, Number operationKey);

	public List selectSerialDescription(String orderId);

	public Number selectOperationKey(String orderId, String operationNumber, Number lastChangeNo);

	/**
	 * Overloaded with (String, Number). The two forms differ only by the trailing alterationId, so
	 * dropping it silently calls the other method.
	 */
	public int deleteOperationDescription(String orderId, Number lastChangeNo, String alterationId);

	public int updateNeedsReviewFlag(String orderId, String operationNumber);

	/**
	 * Returns a boxed Integer, which may be null. Unboxing it into an int would then throw
	 * NullPointerException.
	 */
	public Integer selectNextSequenceNumber();

	public String selectNextSoluminaSequence();

	/**
	 * Overloaded with (String, String alterationId) below. A null second argument needs a cast to
	 * choose between them.
	 */
	public boolean selectHoldStatusExists(String orderId, Number operationKey);

	public boolean selectOperationKeyExists(String orderId, String alterationId);

	public int updateOperationDescription(String orderId, String operationNumber, String stepNumber, String status, Number lastChangeNo);

	public int updateOrderNode(Number lastChangeNo, String orderId, String operationNumber, String stepNumber, String alterationId);

	public boolean selectOrderNodeExists(String orderId, Number operationKey, String stepKey, String alterationId);

	public Map selectOrderOperation(String orderId, Number operationKey);

	public int deleteHtReferenceOperationText(String orderId, Number operationKey);

	public List selectHtReferenceOperationTextObjects(String orderId, Number operationKey);

	public int deleteOperationSkill(String orderId, Number operationKey);

	public int deleteOperationProcess(String orderId, Number operationKey);

	public int deleteOperationCrew(String orderId, Number operationKey);

	public int deleteUserActivity(String orderId, Number operationKey);

	public int deleteOperationAssignment(String orderId, Number operationKey);

	public int deleteHolds(String orderId, Number operationKey);

	public int deleteOrderNotification(String orderId, String userId);

	public int deleteOperationText(String orderId, Number lastChangeNo);

	public int deleteOperationBuyoff(String orderId, Number lastChanageNo);

	public int deleteOperationDataCollection(String orderId, Number lastChangeNo);

	public int deleteOperationTool(String orderId, Number lastChangeNo);

	public int deleteOperationItems(String orderId, Number lastChangeNo);

	public int deleteSerialOperationDataCollection(String orderId, Number lastChangeNo);

	public int deleteSerialOperationItem(String orderId, Number lastChangeNo);

	public int deleteSerialOperationTool(String orderId, Number lastChangeNo);

	public int deleteSerialOperationBuyoff(String orderId, Number lastChangeNo);

	public int deleteSerialOperation(String orderId, Number lastChangeNo);

	public int deleteOrderLink(String orderId, String userId);

	public int deleteOrderNode(String orderId, Number nodeKey);

	public int deleteOperationDescription(String orderId, Number stepNumber);

	public int deleteOperationImageList(String orderId, Number lastChangeNo);

	/**
	 * The boolean isSuspended is the only thing separating this from the other four-argument
	 * updateOrderNode forms, so argument types alone decide which statement runs.
	 */
	public int updateOrderNode(String orderId, Number operationKey, Number lastChangeNo, boolean isSuspended);

	public boolean selectOperationKeyExists(String orderId, Number operationKey);

	public int updateHold(Date plannedStartDate, String orderId, String alterationId);

	public boolean selectHoldStatusExists(String orderId, String alterationId);

	public Map selectHoldInformation(String orderId, Number attachmentInternalSequenceNumber, String file, String alterationId);

	public boolean selectSerialHoldExists(String orderId);

	public boolean selectOperationStatusExists(String orderId, Number operationStatus, Number controlSequence, String status, String operationNumber, String alterationId, String operationKey);

	public List selectOperationInformation(String orderId, Number modificationNo);

	/**
	 * Returns a primitive int, so this method has no way to report "no row" apart from a value.
	 */
	public int selectNumberOfOperations(String orderId, Number operationKey);

	public String selectSerialNumber(String orderId);

	public int updateCrewMember(Number previousSequenceNumber, String orderId, String startDate, Number paymentPoolId, String alterationId, String endDate);

	public void insertCrewMember(String orderId, Number operationKey, String userId, String alterationId, Number paymentPoolId, String startDate, Number sequenceNumber);

	public int updateActualCrewQuantity(Number previousSequenceNumber, String orderId, Number paymentPoolId);

	public Number selectCrewQuantity(String orderId, Number paymentPoolId, String startDate);

	public String selectUserShift(String orderId, String userId);

	public List selectUserShiftSkillInformation(String orderId, Number operationKey, String userId, String description);

	public String selectCurrentUserId(String orderId, Number operationKey, String lastChangeNo, String shift, String status);

	public Map selectOperationInformation(String orderId, String operationNumber, Number exclusionFlag);

	/**
	 * Overloaded with a one-argument form. Omitting alterationId selects the other method rather
	 * than passing null.
	 */
	public Number selectMaximumHoldLevel(String orderId, String alterationId);

	/**
	 * Returns Number, which may be null when there is no hold. Check it before calling intValue or
	 * similar.
	 */
	public Number selectMaximumHoldLevel(String orderId);

	public int updateOperationDescription(String orderId, String operationNumber, String workcenterType, Number previousOperationKey, String predecessorOperKey);

	public int selectOperationNumberLength(Number operationKey, Number lastChangeNo, Number customerFlag);

	public List selectOperationTextInformation(String orderId, Number operationKey, String userId);

	public List selectOperationItemInformation(String orderId, Number operationKey);

	public Map selectOperationDescription(String orderId, Number operationKey, Number modificationNo);

	public boolean selectOperationExists(String orderId, String operationNumber);

	public boolean selectOperationInTaskGroup(String orderId, Number operationKey);

	public void insertOperationDescription(String orderId, Number operationKey, String customer, String instructionNumber, String workcenterType, String attachmentRef, String stepNumber, String status, String initializationFlag, String pickLotId, String pickSerialNumber, String existenceFlag, String autoStartFlag, Number highestLocationType, String stepName, String addendumDescription, String addendumLongDescription, String runTime, Number holdNumber, String currentControlSequence, String userSequenceNumber, boolean completeFlag, String attachmentType, Number totalSplitoffQuantity, String effectivityGroupNumber);

	public void insertOperationText(String orderId, Number operationKey, Number lastChangeNo, String userId, String operationNumber, String attachmentName, String alternateAttachment, String primaryAttachment);

	public void insertOperationSkill(String orderId, Number prevOpId, String customer, String workcenterType, Number recentOpId, String prevOtid);

	public void insertOperationTool(String orderId, String operationNumber, Number operationKey, String prevsequenceNumber, String alterationId, Number sequenceNumber, String description, String[][] attributes, boolean attachmentRef);

	public void insertOperationBuyoff(String orderId, String operationNumber, Number operationKey, String buyoffKey, String instructionNumber, Number displayLineNo, String munit, String buyoffSubType, String stepNumber, String[][] attributes);

	public void insertOperationImageList(String orderId, Number sequenceNumber, String operationNumber, String actualQuantity, Number workcenter, String userId, String operationKey, String revision,
			boolean isActiveRef);

	public boolean selectOperationItemExists(String orderId, Number lastOperationId, String attachmentName);

	public String selectOperationStepSequentialFlag(String orderId, Number operationKey);

	public void insertOperationDataCollection(String orderId, String operationNumber, Number operationKey, String fault, String lastOperationId, String controlReference, String stepNumber, Number actualSetupEndDate);

	public List selectHtReferenceOperationTextInformation(String orderId, Number operationKey, String userId);

	public void insertHtReferenceOperationText(String orderId, String operationNumber, String stepNumber, String attachmentName, String batchID, String userName, String secondaryAttachment,
			String primaryAttachment, String fileName, String description, String longDescription, Number quantity, Number holdNumber, String type, String locationType);

	public List selectOperationTextSubVariable(String orderId, Number operationKey);

	public void insertOperationTextSubVariable(String orderId, Number operationKey, Number lastChangeNo, String assemblyPart, String shortDescription, String subVariable, String userId, String prevsequenceNumber,
			String longDescription, String priorWorkOrderStatus);

	public List selectTextAndTextTypeFromOperationText(String orderId, Number operationKey, Number quantity);

	public boolean isImageAuthoredAsUDVInOper(String orderId, Number operationKey, Number quantity);

	public int updateAlterationId(String orderId, String attachmentInternalSequenceNumber, Number operationKey, Number actualSequenceNumber);

	public boolean selectOperationTextExists(String orderId, Number operationKey, Number holdsNumber, String userId);

	public int updateHtReferenceOperationWidText(String orderId, Number isCurrentSequenceFlag, Number previousOperationKey, String previousOperationNumber, String operationNumber);

	public int updateOperationText(String orderId, String priorWorkOrderStatus, Number lastOperationId, Number priorSetupEndDate, String isCurrentSequenceFlag);

	public int deleteOperationText(String orderId, Number operationKey, Number previousOperationKey, String serialOperationId);

	public String selectAlterationId(String orderId, Number previousOperationKey, Number priorSetupEndDate);

	public int updateOperationDescription(Number quantity, Number isCurrentSequenceFlag, Number previousOperationKey, Number alteredSequenceNo, Number specialPeriod, Number statusFlag, Number reviewFlag, Number reviewCount,
			Number userExitFlag, Number responseReporting, String reviewReason, Number repetitive, String priorWorkOrderStatus, Number numRatios, String operationNumber, String previousOperationNumber, Number lastOperationId,
			Number revision);

	public List selectSerialOperationAvailable(String orderId, Number operationKey, Number isCurrentSequenceFlag);

	public List selectSerialOperationIncomplete(String orderId, Number operationKey, Number isCurrentSequenceFlag);

	/**
	 * Most of these parameters are positional and of the same type. Swapping two Strings compiles
	 * without complaint and writes to the wrong column, so match the order exactly.
	 */
	public void insertOperationBuyoff(String orderId, String operationNumber, String fault, Number operationKey, Number lastChangeNo, String fault2, String currentSequenceNumber, String lastOperationId,
			String fault3, String alteredSequenceNo, String fault4, String fault5, String fault6, String fault7, String fault8, String fault9, String fault10, String fault11, String fault12, String fault13,
			String fault14, String fault15, String fault16, String fault17, String fault18, String fault19, String fault20, String fault21, String fault22, String fault23,
			Number fault36, Number fault37, Number fault38, Number fault39, Number fault40, Date fault41, Date fault42, Date fault43, Date fault44, Date fault45, String fault46, String fault47, String fault48,
			String fault49, String fault50, String fault51, String fault52, String fault53, String fault54, String fault55, String fault56, Number fault60);

	public void insertSerialOperationBuyoff(String orderId, Number operationKey, Number lastChangeNo, String attachmentId, String currentSequenceNumber, Number buyoffSequenceNumber, String currentUserId);

	public int updateSerialOperationBuyoff(String orderId, String currentSequenceNumber, Number lastOperationId);

	public boolean selectOperationDataCollectionExists(String orderId, Number operationKey);

	public boolean selectOperationDataCollectionExists(String orderId, Number displayMode, Number displayLineNo);

	public boolean selectOperationItemsExists(String orderId, Number operationKey, Number lastChangeNo);

	/**
	 * Three overloads with (String, Number...) shapes: one argument (String), two Numbers, and a
	 * different third type elsewhere. Count the arguments with care.
	 */
	public boolean selectOperationToolExists(String orderId, Number stepNumber, Number displayLineNo);

	public boolean selectOperationBuyoffExists(String orderId, Number operationKey);

	public boolean selectOperationItemsExists(String orderId, Number operationKey);

	public boolean selectOperationToolExists(String orderId, Number operationId);

	public String selectAutoCompleteFlag(String orderId, Number operationKey, Number lastChangeNo);

	public int updateOperationDescription(String orderId, String operationNumber, Number lastOperationKey, Number stepNumber, String stepGroupNumber, String description, Number revision,
			Number alteredSequenceNo);

	public String selectIncludedFlag(String orderId, Number operationKey, Number lastChangeNo);

	/**
	 * Very long positional list that mixes String, Number and Date in no fixed pattern. Reordering
	 * or inserting a parameter shifts every following argument at all call sites.
	 */
	public int updateOperationDescription(String orderId,String operationNumber,String actionsFlag,String exceptionDescription,String exceptionDetailedDescription,
			String operationType,String operationTypeDescription,String defaultMachineId,String reviewLoc,String alternateOperation,
			Number calculatedSetupTime,String functionUE,String functionLE,Number reviewOper,Number primaryOperation,
			String operationGroupCode,String operationElementNumber,
			String reviewQuantity,Number reviewItemDeleted,String assemblySequence,Date activate, Number dataItemGroup,String planningMethod, String durationUnits, String setupStartedFlag, String preventDuplicateFlag, String dupErrorSource, Number dupErrorSpec,
			Number primaryLocation,String secondaryLocation,String actualSetupStartDate,String setupType,String setupStartedDate,
			Number setupPaused,Number startedDate,String paused,String completed,
			String actualSetupDuration,String assignedMachineId,String resultsRecordingFlag,String actualMachineId,String machineWorking,
			String quantityComplete,String pauseDuration,String actualSetupCompleted,Number runStartDate,Number runEndDate,
			Number laborDuration,Date runPauseDate,Date totalLaborDuration,Date adjacentOperation,Date runPauseTime,
			Date numberOfLabors,String reviewFlag,String numberOfOperators,String responseAction,String batchAction,
			String availabilityFlag,String operType,String numberOfMachine,String responsibleOperation,String rateAction,
			String pendingItemNum,String specialPeriod,String plannedMachineId,String prevTimePhase,String planWorkInProgressQuantity,
			String labor2,String allocFixedValue,String setupId,String setupDescription,String setupOvhdRate,
			String setupCrewSize,String runID,Number runDesc,Number runStdTime,Number runOverheadRate,
			Date runCrewSize,Date setupAutoCompleted,Date cutAndCombine,Date setupSplits,String id,String setupMaterialCode,
			String setupToolingMaterialCode,String controlAction,String totalSplitOffQuantity,String splitOffSequenceNumber,String userId,
			String modificationNo,String aliasName, String totalCommittedQuantity, String completedCommittedQuantity,Number productTestDuration,
			String productRecordingFlag,String minuteId,String actualReviewQuantity,Number newOperation,String reportSerialFlag,
			String reportSerialPoint,Number resourceReportPoint,String supervisorId,String planComplete,Number planCommittedQuantity,String ustatus,
			String reporter,String startControl);

	public Map selectBuyoffType(String orderId, Number operationKey, Number lastChangeNo, String buyoffKey);

	public boolean selectHtReferenceOperationTextExists(String orderId, String operationNumber, Number operationKey, Number attachmentName);

	public int updateOperationBuyoff(String orderId, String otxtno, String operationNumber, String stepTitle, String sequenceNumber, String maxOperationNumber, String subtypeNumber,
			String priorSubtypeNumber, Number operationKey, Number operationDisplayLineNo, String shortDescription, String operationGroupCode, String operationElementNumber, String reportPoint, String productFeature,
			String qaOperation, String assemblyType, String primaryOperationType, String operationFunction, String secondaryAssyReference, String defaultMachineId, String currentUserId, String timePhase,
			String inspNoneFlag, String inspItemGroup, String inspMethod, String inspControlPlan, String inspLevel, Number time, Number setupHms, Number runHms, Number queueHms, Number moveHms, Date inspRoutingStartDate, Date inspRoutingEndDate,
			Date setupStartDate, Date setupEndDate, Date buyOffDate, String setupStartFlag, String setupCompleteFlag, String buyOffFlag, String closeFlag, String scrapFlag, String holdFlag,
			String commitFlag, String scheduleReviewedFlag, String yieldFlag, String passConditionalFlag, String preventDupFlag, Number qaRejectQuantity);

	public boolean selectOperationDataCollectionExists(String orderId, Number lastOperationId, Number alteredSequenceNo, String targetAttachmentName, String mcfForSfwid);

	public int deleteSerialOperationDataCollection(String orderId, Number docId, Number doId, String doneType);

	public int deleteOperationDataCollection(String orderId, Number windowId, Number currentDocId, String documentId);

	public Map selectSlideInformation(String orderId, Number displaySequenceNumber, Number retValue, String documentId, String targetDocId, String sourceOrderId, String docIdNext, String fromOrderId, String targetOrderId, String out);

	public List selectSlideInformation(String orderId, Number firstChangeNo, Number retValue, String documentId, String docId);

	public List selectToolInfo(String orderId, Number retValue, Number displaySequenceNumber, String documentId);

	public List selectPartInfo(String orderId, Number scrapQuantity, Number holdQuantity, String documentId);

	public Number selectOperationKey(String orderId);

	public int updateOperationProcess(Number rtgId, Number retValue, String prevwalkNum, Number sequenceNumber, String orderId, String actualWalkNum, String refDoc);

	public int deleteOperationProcess(String orderId, Number lastOperationId, String walkNum);

	public boolean selectProcessTypeExists(String targetMcfForSfwid);

	public boolean selectProcessTypeExistsFromOperationProcess(String orderId, Number operationkey, Number sequenceNumber, String processType);

	public void insertOperationProcess(String orderId, Number previousOperationId, Number recentOperationId, String otxtClause, Number iterationNumber, Number folderId, String osubType, String docId);

	public int deleteOperationSkill(String orderId, Number lastOperationId, Number alternateRouteNo, String skillName);

	public boolean selectOperationSkillExists(String orderId, Number lastOperationId, String targetAttachmentName);

	public void insertOperationSkill(String orderId, Number lastOperationId, Number alteredSequenceNo, String targetAttachmentName, String defaultSkill, Number otid, Number priorSetupEndDate, String routeDocId,
			String alternateRouteNo);

	public boolean selectOperationDataCollectionExists(String orderId, Number displaySequenceNumber, Number retValue, String documentId);

	public int updateOperationDataCollection(String orderId, Number stepNumberInt, Number mips, String docType, String docId, String docSubtype, String predecessorAttachmentId, String wdcDocId, String mcodeDocId,
			String addendumWidgetId, String lrTemplateId, String lslName, String lcr, String lql, Number grsEventId, String onUpperLimitOutAlert, String onLowerLimitOutAlert, String repetitionControl,
			Number initSync, String autoPopulate, String mcfFlag, String refDocFlag, String deptFlag, String achFifoFlag, String achFlag, String flocFlag, String popFlag, String autoStartFlag, String routeFlag,
			String printSliderFlag, String activate, String conditionalIgnore, String autoSign, String shopFlowCompleteFlag, String keepRunningFlag, String popSliderFlag, String baselineFlag, String passFailCriteria,
			Number minLimit, Number setLimit, Number ntpLimit, Number maxPopulationQuantity, Number bdctID, Date defaultynPos, Date slideShow, Date lsl, Date ucl, Date lcl, String titleLevel, String cycleCountDependent,
			String dummyValue, String resourceEventId, String longDescription, String lowerLimitFormat, String upperLimitFormat, String unitOfMeasure, String dataCollectionType, String optionalFlag,
			String crossOrderFlag, String calcFlag, String updateUserId);

	public int updateOperationSkill(Number otid, Number lastOperationId, String orderId, String targetAttachmentName, String defaultSkill, Number alteredSequenceNo, Number priorSetupEndDate, String routeDocId);

	public int updateOperationSkillAsSecondarySkill(String orderId, Number otid, Number lastOperationId, String targetAttachmentName, String jobRate);

	public int updateOperationSkillAsPrimarySkill(String orderId, Number otid, Number lastOperationId, String targetAttachmentName, String jobRate, String aliasSuiteRevision);

	public Number selectDisplayLineNumber(String orderId, Number maxLineNo, Number retValue, String current, Number documentId);

	/**
	 * Returns a boxed Double. A null result cannot be unboxed to double without a check.
	 */
	public Double selectMaxDisplayLineNumber(String orderId, Number ldoryId, Number docId, String finalConfirmation, Number finalWorkingState);

	/**
	 * Same rule as above: a null Double must be handled before arithmetic.
	 */
	public Double selectMaxDisplayLineNo(String orderId, Number lastOperationId, Number alteredSequenceNo, String targetAttachmentName, Number modifiedByUser);

	public void insertSerialOperationDataCollection(String orderId, Number lastOperationId, Number lastChangeNo, String attachmentName, String operationNumber, String reloc, String sequenceNumber,
			Number assemblySequence, String userId, String oitMid);

	public boolean selectOperationDescriptionExists(String orderId, String lastChangeNo);

	public void insertOperationDescription(String orderId, Number currentOperationKey, Number buyoffSequence, String operationNumber, String currentUserId, String currentTempLot, String currentTempSerial,
			String iterationNumber, String qaFunction, String setupPrintout, String traceDataRecording, Number completeQuantity, Number closeQuantity, String productionBom, String configOrdering, String productRouting,
			String partSubstitutionCode, String inventoryCost, String calendarCode, String quotationNumber, String quoteLine, Number last, String operationGroupCode, String operationElementNumber, String pseudoFlag,
			Number lastChange, String monthlyQualityFlag, Date plannedStartDate, Number attachLocationNo, String cascadeFlag, String flagIgnoreBoolean, String hydroFlag, String stdverFlag, String wkctrdescFlag,
			String wdescripnFlag, String checkoperFlag, String icapplFlag, String apply, String flag, String mfflag, String vclFlag, String baseFlag, Number bom, Number set, Number maxAccountId,
			Date plannedEndDate, Date scheduledStartDate, Date scheduledEndDate, Date revisedStartDate, String bldFlag, String bomFlag, String effOrddescFlag, String promdateFlag, String addrevFlag, String hstFlag,
			String rcgrpFlag, String af, String icProfile, String customer, String workLocation, String workDepartment, String workCenter, String operationTitle, Number managerSequence, String operOptFlag,
			String autoStartFlag, String autoCompleteFlag, String crewFlag, Number userExitFlag, String testType, String batchFlag, Number workCenterPriority, String alterationId, String stepSequenceFlag,
			Number alterationRevision);

	public void insertOperationText(String orderId, Number operationKey, Number stepKey, String userId, String currentUserId, String text);

	public int updateReturnToOperationKey(Number operationKey, String userId, String serialOperType);

	public Map selectOperationDescription(String orderId, Number lastOperationId, String targetAttachmentName);

	public boolean selectOperationBuyoffExists(String orderId, Number displaySequenceNumber, Number retValue);

	public int updateOperationTextInformation(String orderId, String targetTypeId, String fixedTypeId, Number lastOperationId, Number alteredSequenceNo, String fixedText);

	public int deleteOperationDescriptionHistory(String orderId, Number alteredSequenceNo, String attachmentName);

	public Map selectOperationDescription(String orderId, String widType, Number firstWorkCenter);

	public int updateOperationDescription(String orderId, String primaryAttachment, String labelAttachment, Date route, Date requiredDate, Date attachDate, Date actualOperationNumber,
			Number alternateOperation, Number shortDescription, Number plannedStartQuantity, Number plannedCompleteQuantity, String currentUserId, String shrinkage, Number compLevel, String majorIndexFlag, String minorIndexFlag);

	public int updateOperationMachineId(String orderId, String operationNumber, String machineIdFlag, Number operationKey, Number metricDescription);

	public int updateOperationStepsLocationsDates(String orderId, String operationNumber, String stepNumber, Date correctOperationId, Date metricEffectivityId, Date nodeTypeOperationId, Date mfgTimeStart,
			String userId, String effectivityType);

	public int updateScheduledPriority(String orderId, String operationNumber);

	public Map selectOrderNodeInformation(String orderId, Number lastOperationKey, Number linkNodeId);

	public Map selectOrderNodeInformationAltLog(String orderId, Number lastOperationKey, Number linkNodeId, String correctOperationId);

	public List selectSerialOperationBuyoffInformation(String orderId, Number attachmentId, Number attachmentName);

	public String selectOperationNumberFromOperationDescription(String orderId, Number operationKey, Number lastChangeNo);

	public boolean selectSerialOperationDataCollectionExistsWithoutDataCollectionId(String orderId, Number printCollectionId, Number attachmentId);

	public boolean selectSerialOperationDataCollectionExistsWithDataCollectionId(String orderId, Number nopId, Number oridocid, String docId);

	public boolean selectAsWorkedBomExists(String orderId, Number operationKey, Number lastChangeNo, String shortDescription);

	public boolean selectAsWorkedBomExists(String orderId, Number docId, Number docrefid, Number docRefId, String doId);

	public boolean selectSerialOperaionToolDataCollectionExists(String orderId, Number docId, Number doId, String doneId);

	public String selectBlockId(String orderId, Number alteredSequenceNo, Number docIdInt, String docId);

	public boolean selectSerialOperationWithStatusExists(String orderId, Number lastOperationId, String doType);

	public Map selectStepInformation(String orderId, Number docId, Number doId);

	public String selectOperationNumber(String orderId, Number modificationNo);

	public String selectSerialNumber(String orderId, String currentSequenceNumber, String lastOperationId);

	public String selectLotNumber(String orderId, String lastOperationId);

	public Map selectSerialOperationDataCollectionInformation(String orderId, Number lastChangeNo, Number lastOperationId, String currentSequenceNumber, String lastOperationNumber);

	public String selectStepNumber(String orderId, Number modificationNo, Number orderIteration);

	public List selectSkillCategory(String orderId, Number firstChangeNo, Number lastDataCollectionKey);

	public List selectSkillCategoryInfo(String orderId, Number firstChangeNo, Number lastDataCollectionKey, String documentId);

	public boolean selectUserSkillExists(String orderId, String userId);

	public boolean selectOperationItemExists(String orderId, Number displaySequenceNumber);

	public int selectOrderItemAlternateCount(String orderId, Number maxIteration, Number mfgOrderItemIter, String lastChangeNo, String alternateRouteNo);

	public boolean selectOperationSkillExists(String orderId, Number pathLevel);

	public List selectAssignedLaborHours(String orderId, Number operationKey, String targetAttachmentName);

	public List selectAssignedLaborHours(String orderId, String oprId, Number oprSeqId, String possessionKey);

	public Map selectOperationToolInformation(String orderId, Number itemSeqId, Number altRuleSeqId, String transactionKey);

	public Map selectSerialOperationToolDataCollectionInformation(String orderId, Number oittxid, Number opid, String oprTransType, String toolNo, String serialNumber);

	public Map selectSerialOperationPart(String orderId, Number operationKey, Number lastChangeNo, String attachmentName);

	public int updateSerialOperationDataCollection(String orderId, String reloc, String sequence, String modificationNo, Number operationKey, Number alteredSequenceNo, String dataCollectionId,
			String status, String oitMid);

	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number currentSequenceNumber, String operationNumber);

	public boolean selectSerialWidOperationExists(String orderId, Number itemMid, Number oitMid);

	public boolean selectSerialOperationDataCollectionExists(String orderId, Number lastOperationId, Number vid, String oitMid);

	public Map selectSerialOperationTool(String orderId, Number itemSeqId, Number altRuleSeqId, String transactionKey, String toolNo);

	public boolean selectOperationToolExists(String orderId, Number lastOperationId, Number vid, String oitMid, String sequenceNumber);

	public Map<String, Object> selectOperationDataCollectionInformation(String orderId, Number amid, Number vid, String routeSequenceNumber);

	public String selectSerialNumberByOrderId(String orderId);

	public Map selectSerialIdAndLotId(String orderId, Number firstChangeNo, Number lastOperationId, String currentSequenceNumber);

	public boolean selectSerialOperationDataCollectionExists(String orderId, Number itemMid, Number oitMid, String docId, String printDocId, String serialId);

	public void insertSerialOperationDataCollection(String orderId, Number amtid, Number lastChangeNo, String attachmentName, String targetAttachmentName, String modificationNo, String alternateRouteNo,
			String alterationId, String oitTid, Number sequenceNumber, Number displayLineNo, String description, String primaryAttachment, String labelAttachment, String type, String specializationType, String formatFlag,
			String pointId, String pidxFlag, String resetFlag, String pointIndex, String track, String cscode, String intPidFlag, String pidFlag, String decompFlag,
			Number lcleValue, Number ucleValue, Number gcleValue, Number pointTrackDepth, Number ltlField, String status2, String currentTimeFlag, String abcFlag, String pdcmFlag, String assignAttr,
			Date configurationDate, Date inspectionTime, Date lastChange, Date attachDate, Date currentValue, String target, String otrType, String decompUsed, String messageDCPC, String message, String currentUserId,
			Number usex);

	public Map selectDataCollectionValue(String orderId, Number operationKey, Number retValStatus, String oitRtId, String waleTrNo, String documentId);

	public int updateSerialOperationDataCollection(String orderId, String validationType, String userId, String fixedComment, Number operationKey, Number alteredSequenceNo, String negRowString, String otypType,
			String oidocType, String oidocid, String oitText, String osubattrib, String txetFormat, String effectivityDesc, String showGroup, String cycleAlias, String precond, String tnventId, String nodeShow,
			String omroid, String transactionRefName, Number orderIteration, Number orderLine, Number alternateRouteNo, Number mfgOrderKey, Number itemId, String orderItemKey, String resultsRecordingUDV, String tableId,
			String oibPartPos, String oitMagLoc, Date itemMid, Date timeConfirmation, Date multiFileTemplateDocId, Date userTableId, Date moby, String oitIdentifier, Number qaseq, Number oualog, String bay,
			String origMode, String previousMode, String operType, String freezeFlag, String reference, String smplID, String sonID, String status, Number subTaskNumber);

	public Map selectDataCollectionTypeDefinition(String collection);

	/**
	 * Typed map keyed by each requested type. Values are raw Maps, so reading their entries still
	 * needs casts.
	 */
	public Map<String, Map> selectDataCollectionTypeDefinitions(List<String> types);

	public int updateSerialOperationDataCollection(Number operationKey, Number serialKey, Number lastChangeNo, Number validationType, Number userId, String pModeAlias, Number timesPerday, Number crewSize,
			String userOptSuspendTime, String overheadFactor, String overheadRate);

	public Number selectWesternElectricRule(String orderId, String oitMid);

	public boolean selectSerialOperationDataCollectionExists(String orderId, Number idcName, Number oitMid);

	public String selectOperationType(String orderId, Number modificationNo, Number orderIteration);

	public Map selectOperationTextHistory(String orderId, Number operationKey, Number oitTid, String oityMid, Number revision);

	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number revision);

	public boolean selectOrderNodeExists(String orderId, Number operationKey);

	public int updateOrderDescription(String orderId);

	public Date selectActualStartDate(String orderId, Number operationKey, Number revision);

	public int updateOperationDescription(String orderId, Number operationKey, Number revision);

	public int updateOrderDescriptionInformation(String orderId);

	public int updateOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey);

	public String selectSerialNumber(String orderId, Number itemMid, String issueUnitMid, String oitMid);

	public List selectOperationKey(String orderId, String oitTid, String serialCount, Number lastChangeNo);

	public Map selectSerialLot(String orderId);

	public void insertOperationNumber(String operationNumber);

	public int deleteOperationNumber(String operationNumber);

	public int updateOutLierFlag(String orderId, String oityMid, Number operationKey, Number revision);

	public int updateOutLierFlag(String orderId, String oityMid, Number operationKey);

	public int updateOperationDescription(String orderId, Date actualStartDate, String oityMid, String operUserId, String releaseDate, Number operationKey, Number stepKey);

	public int updateOperationDescription(String orderId, String oitmid, Date actualStartDate, String oityMid, String operUserId, String releaseDate, Number operationKey, Number stepKey);

	public int updateOperationDescription(String orderId, String oitmid, String oityMid, String operUserId, String releaseDate, Number operationKey, Number stepKey);

	public int updateOperationDescription(String orderId, String oitmid, String oitType, String operUserId, Number operationKey, Number stepKey);

	public List selectSerialDescriptionInformation(String orderId, String oitType);

	public List selectLotId(String orderId);

	public List selectOperationKey(String orderId, String oityMid, Number operationKey, String refBomType);
	
	public String selectSerialOperationStatus(String orderId, Number firstChangeNo, Number lastOperationId, String currentSequenceNumber, String lastOperationNumber);
	
	public String selectOperationStatus(String orderId, Number currentSequenceNumber, Number targetControlKey);

	public void insertLotDescription(String orderId, String osiLotId, String oitSerNo, Number alteredSequenceNo, String oirState);


	public void insertSerialDescription(String orderId, String oityMid, String oityRid, String sequence, String reloc, String peot);

	public int deleteSerialOperation(String orderId, String sidMid);

	public int deleteSerialDescription(String orderId, String oityMid);

	public int deleteLotDescription(String orderId, String oityRid);

	public Map selectSerialDescription(String orderId, String oityMid);

	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number lastChangeNo, String iln, String baType);

	public boolean selectOrderNodeAndSerialOperationExists(String orderId, String oitTid, String starttime, String endtime, String state, Number alteredSequenceNo, String oityMid);

	public int updateOrderNodeDescription(String orderId, String oitMid, String correctOperationId);

	public Map selectOperationDescriptionAndOrderNodeInformation(String orderId, Number operationKey, Number linkNodeId);

	public Map selectOrderNodeInformation(String orderId, String oityRid, String oitrType, Number nodekey);
	
	public Map selectOrderNodeInformation(String orderId, String oitType, String oitMid);

	public boolean selectOrderNodeAndOrderLinkExists(String orderId, Number currentOperationKey, String oitType, String oitMid);

	public Map selectSerialOperationInformation(String orderId, Number editType, Number internalSequenceNumber, String oityType, String oitnamSequence);

	public boolean selectSerialOperationExists(String orderId, String osiLotId, String oitTid, String oityMid, String oitnamSequence);

	public boolean selectSerialOperationExists(String orderId, String osiLotId, String oitTid, String oityMid, String oitnamSequence, String alteredSequenceNo);

	public boolean selectSerialOperationExists(String orderId, Number alteredSequenceNo, Number alternateRouteNo, String oitTid, String oityMid, String oitnamSequence, String oitRid);

	public boolean selectIsUnitActiveInOperation(String orderId, Number lastOperationId, String lastDataCollectionKey, String oitTid);

	public String selectOperationNumber(String orderId, Number newId, Number isCurrentSequenceFlag);

	public Map selectOrderNodeInformation(String orderId, Number retValue, String correctOperationId);

	public Number selectTotalSerialOperationStatus(String orderId, Number lastOperationId);

	public List selectSerialOperationInformation(String orderId, Number alteredSequenceNo, Number newId);

	public List selectNodeId(String orderId, String oityMid, Number modificationNo);

	public List selectOrderNodeInformationWithNodeType(String orderId, String customer);

	public Map selectSerialOperationAndOperationDescriptionInformation(String orderId, Number lastOperationId, Number newId, String spreasSequenceNumber, String setupStartDate);

	public boolean selectSerialOperationExists(String orderId, Number retValue);

	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number revision, String negRowString);

	public boolean selectSerialOperationInformationExists(String orderId, Number operationKey);

	public boolean selectSerialIdExists(String orderId, Number firstChangeNo);

	public Map selectSerialOperation(String orderId, Number lastOperationKey);

	public Map selectOrderAndSerialDescription(String orderId);

	public int deleteUserActivity(String orderId, Number lastOperationKey, Number lastatDate);

	public String selectSerialId(String orderId, Number revision);

	public void insertOperationTextInformation(String orderId, Number modificationNo, Number pathId, String operationNumber, String text, String customerCode, String cleCode, String userId,
			Number displayLineNo);

	public int selectOperationTextSubVariableCount(String orderId, Number lastOperationId, Number vid, String oitMid);

	public int updateSubVariableValue(String userId, String text, Number operationKey, Number alteredSequenceNo, String currentSequenceNo);

	public List selectSignOnUserIdInformation(String orderId, Number alteredSequenceNo, Number operationKey);

	public boolean selectSerialOperExists(String orderId, Number lastOperationId);

	public Map selectOperationDescriptionInformation(String orderId, String oityRid, Number newId);

	public List selectSerialDescriptionInformation(String orderId);

	public List selectSerialOperationAndOrderNodeInformation(String orderId, String oitType, String oitMid, Number alteredSequenceNo, String currentSequenceNumber);

	public Number selectOperationIteration(String orderId, Number retValue, Number lastOperationId, String progNode, String iteration);

	public int updateSerialOperation(Number alteredSequenceNo, String orderId, String iln, Number currentSequenceNumber, String osiLotSortSeq, String baType);

	public boolean selectSerialOperationExists(String orderId, Number alteredSequenceNo, Number alternateRouteNo, String oitTid, String oityMid, String oitRid);

	public int updateOrderNode(String orderId, String oityType, Number operationKey);

	public Map selectOperationDescriptionInformation(String orderId, Number operationKey, Number alteredSequenceNo);

	public Map selectOperationDescriptionInformation(String orderId, Number operationKey);

	public String selectCustDetails(String orderId);

	public String selectCompleteCycleQuantityColor(String orderId, Number operationKey);

	public Map selectLabelPartInformation(String orderId, Number lastDataCollectionKey);

	public Map selectLabelToolInformation(String orderId, Number lastDataCollectionKey);

	public int updateOperationDescriptionWithAutoExcludeFlag(String orderId, String oityMid, Number targetMcfForSfwid, Number operationKey);

	public Map selectSerialOperationDescription(String orderId, Number pathId, Number atid, String oityMid, String oityType);

	public List selectOrderIdOperNoOperKey(String orderId, String widType);

	public List selectOrderIdOperNoOperKeyAltLog(String orderId, String widType, String correctOperationId);

	public List selectOrderIdOperNoOperKeyStepNoStepKey(String orderId, String oityMid, String widrsType);

	public List selectOrderIdOperNoOperKeyStepNoStepKeyAltLog(String orderId, String oityMid, String widrsType, String correctOperationId);

	public List selectOperationInformationForCopyToPlan(String orderId, String oitMid);

	public List selectOperationToolInfo(String orderId, Number itemSeqId, Number altRuleSeqId);

	public List selectOperationBuyoffInfo(String orderId, Number lastChangeNo, Number lastOperationId);

	public List selectOperationDataCollectionInfo(String orderId, Number firstChangeNo, Number lastDataCollectionKey, String kind, String id, boolean show, boolean flash, boolean selected, String targetType);

	public List selectOperationDataCollectionInfo(String orderId, Number firstChangeNo, Number lastDataCollectionKey, String kind, String id, boolean show, boolean flash, boolean selected, String targetType,
			boolean hide);

	public List selectOperationDataCollectionSerialInfo(String orderId, Number oitTID, Number opID, String oprTransType);

	public String selectTextType(String orderId, String workCenterType, Number operationKey, Number lastChangeNo);

	public String selectDispositionTextType(String orderId, Number customer, String baType);

	public List selectSerialOperationExistsWithStatusChangeNotes(String orderId, Number itemMid, Number oitMid, String distKey);

	public int deleteOrderItemAlterationXRef(String orderId, Number lastOperationId);

	public List selectOrderNodeAndOperationDescription(String orderId, Number lastOperationKey, String userId, String alterationId, String estmatedStartDate);

	public int updateOrderNode(String orderId, String userId, String estmatedStartDate, String alterationId);

	public int updateSerialOperationDataCollection(String orderId, String osiLotId, String oitTid, String oityMid, String userId, String fixedComment, String errorMessage, String message, String messageDCPC, String otsort,
			String txetFormat, String timeConfirmation, String moby, String assignUser, String otrType, String otypType, String oidocType, String oidocid, Number usex, Number recentOperationId, Number validationType,
			Number multiFileTemplateDocId, Number rnoType, String oitText, String osubattrib, String effectivityDesc, String showGroup, String cycleAlias, Date dataCollectionDate, Date lowerLimitDate,
			Date upperLimitDate, Date targetDate, Date actualDate, String precond, Number userTableId, Number oirStatus, String userDate, String freezeFlag, String reference,
			String bay, String sonID, String smplID, String oityRid, String resultsRecordingUDV, String nonFinalDC, Number sequenceNumber);

	public boolean selectOperationItemExists(String orderId, Number oittxid, String qualifier, String qaprCode, String qCode, String itemSeqId, String targetRtgType, String oitUserId, String oityRid,
			String seqNo, String widged);

	public int updateOperationItems(String orderId, String oittxid, String oitId, String qualifier, String qaprCode, String qCode, String itemSeqId, String targetRtgType, String intStatList, String refdoc,
			String partNumber, String partChg, String serialFlag, String lotFlag, String expirationFlag, Number seq, Number qtypliFrac, String userId);

	public int deleteSerialOperationBuyoff(String orderId, Number mid, Number amid, String documentId);

	public int deleteOperationBuyoff(String orderId, Number firstChangeNo, Number docIdInt, String docId);
	
	public List selectLotSerialId(String orderId, Number lastOperationId, Number vid);
	
	public List selectOrderId(String orderId, Number editType, Number targetRecordId, String userId, String oTId, String lCtlSeqNo, String alternateContextName);
	
	public List selectCrossOrderIdFromSerial(String orderId, Number editType, Number targetRecordId, String userId, String oTId, String lCtlSeqNo, String alternateContextName);

	public int selectOperationDescriptionCount(String orderId, Number lastOperationKey);

	public boolean selectOrderNodeAndLinkExists(String orderId, Number currentOperationKey);

	public int updateOperationText(String orderId, String oitMid, String oityMid, String customer, Number operationKey, Number shortDescription, String userId);

	public boolean selectSerialOperInfoExists(String orderId, Number operationKey);

	public int updateOperationText(String orderId, String customer, String barCode, Number operationKey, Number alteredSequenceNo, String xmlValue);

	public boolean selectOperationWithAlterationStatusExists(String orderId, Number operationKey, Number stepKey);

	public List selectOperationAlterationDetails(String orderId, Number lastOperationKey);

	public String selectQueueType(String orderId, Number alteredSequenceNo, Number completeInt);

	public boolean selectAsWorkedBomExists(String orderId, String widType);

	public boolean selectAsWorkedBomExists(String orderId, Number componentPart, String oityMid);

	public void insertOperationDataCollection(String orderId, String oityMid, String oityRid, Number lastOperationKey, Number alteredSequenceNo, String hourlyRatioFlag, String shopOverhdRate, String yieldRetestRatio,
			String yieldTraceRatio, String outTestRatio, String laborRate, String dubbedFlag, String testCoverType, String refDoc, Date hourlyRate, String testStationType, String fixedRateType, String plannedTraceType,
			Number reportPointType, String autoStartFlag, String purviewFlag, String controlOrderType, Number fixedQuantity, String logDhcpFlag, String logServerFlag, String logOtherFlag, String testTime,
			String outstandingTest, String traceRetestValue, String ridArch, String otxtClause, String otgKey, String text, String plannedShowType, String activate, String establishType, String otsort, String jobShopSubType,
			String spreasSequence, String autoDataCollectFlag, String customerText, String messageDCPC, Number iterationNumber, Number qtyAvailable, Number dcgid, Number lowerLimit, Number upperLimit,
			Date effectiveFromDate, Date effectiveThruDate, Date plannedStartDate, Date plannedEndDate, Date updateDate, String otrType, String otgPath, String otgKeyVer, String text2, String userId,
			String otyNumberSequencingForSFWID, String docrefprop, String reference, String orderType, String relTyp, String fixOwn, String repPt, String oitRtId, String nodeShowDCManual, String alterationId,
			Number workToQty);

	public int updateOrderNode(String orderId, String oityMid, String oityRid, String userId, String fixedComment);

	public void insertProcedureTypesObject(String orderId, Number lastOperationKey, Number alteredSequenceNo, String oityType, Number coid, Number businessOrdr);

	public Map selectOperationItems(String orderId, String oityRid, String correctOperationId, String operType, String parentClNo, String origWin, String oqsamCode, String sortPos, String ushot, String refChqty);

	public void insertOperationItems(String orderId, String autoclose, Number currentOperationKey, String autopkey, Number revision, String oityRid, String oiryMid, String oityMid, String osnScannedSerial, Number controlKey,
			String parentClNo, String otxtClause, String otid, String osnTestResultName, Number lastChangeNo, String oityType, String oityMagType, String oitRid, String orderNo, String intCode1, String maxSamples,
			String approvalStatus, String alterationId, String oitId, String otid2, String fieldName, String customerText, String nonFinalDC, String docrefid, String busnessprintDocId, String tops,
			Number opId, Number alteredSequenceNo, String docrefid2, String labelText, String dwieViewType, String dwieServerName, String dwieLocationPath, String dwieDrawingName, String dwieDrawingRevision,
			String documentType, String dwieModelRevision, String ownerRef, String revision2, String ownerName, String format2, String seetopsLink, String checkoutFlag, String idcFinalStatus, String formula,
			Number oualog, Number triggerId, Number miId, Date actualPurgeDate, Date plannedStartDate, Date plannedEndDate, Date effectiveFromDate, Date effectiveThruDate, String tr, String cdatCut,
			String partBufferLoc, String tfcode, String dmType, String odfRtId, String dubsCode, String partNumber, String partChg, String partTitle, String itemType, String itemSubtype, String trackableFlag,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String uom, String storeLoc, String unloadingPoint, String refDes, String findNumber, String bomLineNo, Date expirationDate,
			Date installDate, Number baruid, String userId, String plannedAction, String optionalFlag, String crossOrderFlag, String kitFlag, String updateUserId);

	public Number selectSerialCount(String orderId);

	public Number selectSerialOperationIncompleteCount(String orderId, Number operationKey);

	public int selectSerialOperationInqueAndActiveCount(String orderId, Number operationKey);

	public List selectPredecessorOperationKey(String orderId, String operationKey, String alterationId, String status);

	public boolean selectSerialOperationInformationExists(String orderId, Number operationKey, Number stepKey);

	public String selectToolDataCollectionStatus(String orderId, Number operationKey, Number stepKey, String toolKey, String serialId, String lotId);

	public int deleteCDCFormulaVariables(String orderId, Number operationKey);

	public int deleteCDCFormula(String orderId, Number operationKey);

	public void insertOperationDataCollectionFormulaDescription(String orderId, Number operationKey, String formulaId, Number stepKey, String formula, String description, String userId);

	public void insertOperationDataCollectionFormulaVariable(String orderId, Number operationKey, String formulaId, Number stepKey, String variableName, String dataCollectionId, String userId);

	public List selectOperationDataCollectionInformation(String orderId, Number operationKey, String dataCollectionId, String alterationId);

	public void deleteSerialVariables(String orderId, Number operationKey);

	public void updateOrderEmbeddedObject(String orderId, Number operationKey);

	/**
	 * operationKeys and stepKeys are raw Lists, and nothing in the signature ties their element
	 * types or lengths together.
	 */
	public List selectDependentDataCollectionInformation(String orderId, String dataCollectionId, List operationKeys, List stepKeys);

	public Map selectDataCollectionInformation(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId);

	public String selectPredecessorDecisionNode(String orderId, Number operationKey, Number nodeKey);

	public List selectExistStdOperVarsInOrder(String orderId, String standardOperationId);

	public String selectFormat(String orderId, Number operationKey, Number stepKey, String dataCollectionId);

	public boolean selectIsToolDone(String orderId, Number operationKey, Number stepKey, String toolKey);

	public boolean isToolExistInOrdersParticularGrid(String orderId, String toolNumber, String toolChg, Number operationKey, Number stepKey, String gridName);

	public int deleteSerialToolInformation(String orderId, Number operationKey, Number stepKey, String toolKey);

	public int deleteToolInformation(String orderId, Number operationKey, Number stepKey, String toolKey);

	public boolean selectIsPartDone(String orderId, Number operationKey, Number stepKey, String itemKey);

	public int deleteSerialPartInformation(String orderId, Number operationKey, Number stepKey, String itemKey);

	public int deletePartInformation(String orderId, Number operationKey, Number stepKey, String itemKey);

	public int deleteMMObjectInformation(String orderId, Number operationKey, Number stepKey, String objectId);

	public List selectStartingOperations(String orderId);

	public List selectInQueueOperations(String orderId);

	public List selectOrderInQueueOperations(String orderId);

	public boolean selectIsOperationStarting(String orderId, Number operationKey);

	public int updateStepSequenceFlag(String stepSequenceFlag, String orderId, Number operationKey);

	public List selectRefIds(String orderId, Number operationKey);

	public List selectSerialNumbers(String orderId, Number operationKey, String status);

	public List selectGroupJobSerials(String groupJobNo, Number operationKey);

	/**
	 * One of the few methods with a generic return type; each element is a raw Map.
	 */
	public List<Map> getAllGroupJobs(String orderId, Number operationKey, String serialId, String lotId);

	public boolean isUnitIncludedInGroupJobByGroupJobs(String groupJobNo);

	public String selectUnitGroupJobNo(String orderId, Number operationKey, String serialId, String lotId);

	public List selectCompletePending(String orderId, Number operationKey, Number stepKey, String userId);

	public boolean selectSerialExclude(String orderId, Number operationKey, String serialId);

	public Map selectOperStepKey(String orderId, String operationNumber, String stepNumber);

	public boolean doesOrderHaveSerialsToDo(String orderId, Number operationKey);

	public boolean doesOrderNeedsMoreSerials(String orderId, Number operationKey);

	public boolean doesOrderOperationNeedMoreSerials(String orderId, Number operationKey);

	public boolean doesOrderOperationIncludedInGroupJob(String orderId, Number operationKey);

	public boolean isSerialInQueue(String orderId, Number operationKey, String serialId);

	public List selectSerialIdAndLotIdList(String orderId, Number operationKey, Number stepKey, String serialNumber);

	public String selectDataCollectioinIsOkToWork(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId, String userId, String workLocation,
			String workDepartment, String workCenter);

	public boolean selectAnyControlHasFinalStatusInFooter(String orderId, Number operationKey, Number stepKey, String controlKey, String displayMode, Number displayLineNo, String type);

	public List selectCompleteSerialsFromPreviousOperations(String orderId, String operationKey, String serialId, String lotId, String status);

	public boolean isWorkStatedForAnyStep(String orderId, Number operationKey);

	public boolean isWorkStartedForAnyPreviousStep(String orderId, Number operationKey, Number stepKey, boolean includeCurrentStep);

	public void updateControlSequence(String orderId, Number operationKey);

	public List selectDctypeSelectableValue(String dataCollectionType);

	public String selectValidResultFlag(String dataCollectionType, String value);

	public Map selectOrderOperSerialDC(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId, String status);

	public void updateOperDescLoadEmbedControlFlag(String workOrderNumber, String oityMid, String template);

	public void updateOperDescLoadEmbedControlFlag(String workOrderNumber, String oityMid, Number xverId, Number userId);

	public void rebuildSfwidOrderEmbedControlTable(String orderId, Number obnid);

	public List dependantCompletedDataCollectionValueList(String orderId, Number windowId, Number currentSequenceNumber, String oityItmid, String oityXattrib, String currentDocId);

	/**
	 * Result values are Number, so callers choose the conversion (intValue, longValue) themselves.
	 */
	public Map<String, Number> selectGroupJobSerialAndSkipCount(String orderId, Number operationKey, String oitMid);

	public boolean isExistsQaBlock(String orderId, Number alteredSequenceNo, Number operationKey);

	public String selectUomOfAuthoredPart(String orderId, Number alteredSequenceNo, Number operationKey, String licenseStatusCode);

	public List selectPrimarySkillFlagCount(String orderId, Number lastChangeNo, Number operationKey);

	public String selectValidOperTypes(String orderId);

	/**
	 * Takes a WorkOrderOperation object instead of separate fields, unlike the other update
	 * methods.
	 */
	public int updateOperationUCFFields(WorkOrderOperation workOrderOperationField, String alterationId, Number dispHide, Number otyketj);

	public Number selectBuyoffMaxDisplayLineNumber(String orderId, Number id, Number dnam, String lDataCollectionKey);

	public Map getOperationSidePanelFields(String nOrderKey, Number nOperID, Number nAktAlternatifOperID);
	
	public String selectSerialOperationToolDataCollectionSerialNo(String orderId, Number prodID, Number serialNo, String unitNo, String serialOperTID,
			String searchButtonTID);

	/**
	 * Returns a Set, so any duplicate ids collapse into one entry.
	 */
	public Set<String> selectIsDataCollectionFile(String orderId, Number operationKey, String currentSequenceNumber, String oityMid);

	public List selectOrderSlidesWithControl(String orderId, Number alteredSequenceNo, Number completeInt);

	public List selectOrderUDVSlidesWithControl(String orderId, Number alteredSequenceNo, Number completeInt);

	public List selectOrderInlineSlidesWithControl(String orderId, Number alteredSequenceNo, Number completeInt);

	public int updateDataCollectionSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oityMid, String oitText);

	public int updateBuyoffSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oityMid, String oitText);

	public int updatePartSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oityNumber, String oityMid, String oitText);

	public int updateToolSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oitMid, String oityRid);

	public boolean selectIsOrientationDifferent(String orderId, Number object, Number modificationNo, String operationNumber, String oitMid, String oitTrheshold, String oityRid, String orientation);

	public Set<String> selectDataCollectionIdsWithOutsideLimitValue(String orderId, Number object, String oityMid);

	public List selectSerialNumbersNotCompleted(String orderId, String oitType, Number operationKey, String oit_id);

	public List selectSerialNumbersInQueue(String orderId, Number operationKey);

	public boolean selectObjectExists(String orderId, Number operationKey, Number vil, String pattern, String oportNumber);
	
	public boolean selectAnyOpenControlsExists(String orderId, Number operationKey, Number mid, String oitTid);

	public boolean selectPendingSerialExists(String workorderId, Number oittxid);

	public boolean selectOperationDataCollectionExist(String orderId, Number docrefid);

	public boolean selectOperationBuyoffExist(String orderId, Number dnam);

	public boolean selectOperationItemExist(String orderId, Number operationId);

	public boolean selectOperationToolExist(String orderId, Number oitnId);

	public Map selectOperationStepNumber(String orderId, Number alteredSequenceNo, Number operationKey);

	public int updateOperationDescription(String orderId, String lcleValue, String userId, Number completeInt);

	public List selectDispositionOperationTextInformation(String orderId, Number oitxId, String fkIntPidCode);

	public int updateStandardFlag(String orderId, String currentSequenceNumber, String oityMid, Number editType, Number lastChangeNo, String currentUserId);

	public List selectComponentPartInfo(String orderId, Number alteredSequenceNo);

	public List selectNodes(String orderId, String longSequenceNumber, String oityProcessForSfwid, String oityNodeName);

	public List selectSuccessorNodes(String orderId, String oitMid, String sequenceNumber);

	public Map selectOperationInformation(String orderId, Number lastChangeNo, Number modificationNo);

	public boolean selectPrecedentOperConditionExists(String orderId, Number lastChangeNo, Number modificationNo, String mid, Number retValue, Number aid, String oityMid);

	public Map selectAlterationId(String orderId);

	public boolean selectTargetOperActionExists(String orderId, Number editType, Number lastChangeNo, String oityMid, String widType, Number priorSetupStartDate, Number relOption);

	public void insertOperationPrecedence(String orderId, Number lastChangeNo, String oityMid, String widType, Number editType, Number retValue, String mid, String alternateRtgType, Number aid);

	public int deleteOperationPrecedence(String orderId, Number operationKey, Number alteredSequenceNo, String attachementId, String targetAttachmentId, Number retValue, Number aid, String negRowString);

	public List selectOperationPrecedenceInfo(String orderId, Number lastChangeNo, String oitMid);

	public void insertOperationPrecedenceToWid(String orderId, Number lastChangeNo, String oityMid, Number editType, String widType, Number retValue);

	public int deleteOperationPrecedence(String orderId, Number lastChangeNo, Number operationKey);

	public boolean selectHoldExists(String orderId, String oityMid, Number operationKey, String oitId, String oityRev);

	public int updateHolds(String orderId, String actualSetupStartDate, String oityMid, String oitId, Number operationKey, String alteredSequenceNo);

	public void insertCurrentUnits(String orderId, Number lastChangeNo, Number operationKey, String issueId, String assemblyId, boolean isGroupJob);

	public int updateCurrentUnits(String orderId, Number lastChangeNo, Number operationKey, String issueId, String assemblyId, boolean isGroupJob);

	public Map selectCurrentUnits(String orderId, Number lastChangeNo, Number operationKey, String issueId, boolean isGroupJob);

	public List selectAllUserCurrentUnitsForOrder(String workorderId, Number relActualStartedDate, boolean isGroupJob);

	public int deleteCurrentUnits(String workorderId, Number relActualStartedDate, Number quantityOfReelsComplete, String oityMid);

	public int deleteCurrentUnitsForOperation(String workorderId, Number operationKey, boolean isGroupJob);

	public List selectAvailableUnits(String orderId, Number displayMode, Number internalSequenceNumber, String documentId, String userId, String serialNumber, String lotNumber);

	public List selectCrossOrders(String orderId, Number operationKey, String targetTextType);

	public List<Map> selectCrossOrderList(String orderId, Number operationKey);
	
	public Map selectLotAndOrderNumbers(String orderId);

	public List selectStepsForOperation(String workorderId, Number oittxid, Number currentSequenceNumber);

	public int updateOperationDescription(String workorderId, String currentSequenceNo, String currentUserId, Date newActualSetupStartDate, Date oldActualSetupStartDate, Date newActualStartDate,
			Date oldActualStartDate, String status, String alterationId, Number operationKey);

	public boolean selectHasStepDC(String wid, Number oittxid, Number currentSequenceNo, String baType, String currentUserId);

	public boolean selectHasStepDCAltLog(String orderId, Number operationKey, Number revision, String department, String alterationId, String includeGap);

	public boolean selectIncludedOperationExists(String orderId, String includeOperations);

	public String selectAcknowledgeFlag(String orderId, Number alteredSequenceNo, Number operationKey, String oitMid, String oityRid, String userId);

	public int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(String workLocation, String workDepartment, String workCenter);

	public int selectCountStarForWorkLocationWorkDepartment(String workLocation, String workDepartment);

	public boolean selectDiscrepancyItemExists(String orderId, Number editType, Number oitnId);

	public int updateFlags(String orderId, String lcleValue, String oitMid, String oityRid, String oitId, String oitQualifier, String oitQCode, String oitScanable, String oqampCode, String ousCrId,
			String oitSerialFlag, String oitLotFlag, Number workToQty, Number workGuideQty);
	
	public List selectOrderStepItems(String orderId, Number mid, Number oitKey);
	public List selectOrderOperStepItems(String orderId, Number mid, String oitKey, String descr);
	
	public Map selectWidOperationItemsFlags(String orderId, Number newId, String itemSeqId, String worbPnId, String desc, String name, String sortSequence,
			String roteModifier, String oityMidType, String summaryFlag, String mmodelObjectId);

	public List selectOrderOperStepTools(String orderId, Number workMid, String itemSeqId, String itemDesC);

	public List filterSerials(String orderId, String oityMid, String modificationNo, String currentSequenceNumber);

	public List getDataCollectionSideNoteInfo(String orderId, Number viewMode, Number pathLevel, String mid);

	public Map selectDataCollectionType(String orderId, Number viewMode, Number pathLevel, String mid);

	public List selectSerialOperationDataCollection(String orderId, Number itemMid, Number oitMid, String oityMid);
	
	public int updateAlterationId(String orderId, String oityRid, Number operationKey, Number alteredSequenceNo, String oitXattrName);

	public List selectOpenDataCollection(String orderId, Number alteredSequenceNo, Number completeInt, String oitRid, String uVRel, String dataCollectionKey);

	public List selectOpenPartDataCollection(String orderId, Number alteredSequenceNo, Number completeInt, String oitMagLoc, String uVRel, String dataCollectionKey);

	public List selectOpenToolDataCollection(String orderId, Number alteredSequenceNo, Number completeInt, String oitType, String uVRel, String dataCollectionKey);

	public List selectOpenBuyoff(String orderId, Number alteredSequenceNo, Number completeInt, String regbuy, String uVRel, String dataCollectionKey);

	public List getInQueueActiveOperationList(String orderId, String oityMid, String oityMidTemp);

	/**
	 * Entity lookups by composite id. Whether a missing row yields null or an exception depends on
	 * the implementation.
	 */
	public OperDatCol getOperDatCol(OperDatColId id);

	public OperItems getOperItems(OperItemsId id);

	public OperTool getOperTool(OperToolId id);

	public OperBuyoff getOperBuyoff(OperBuyoffId id);

	/**
	 * These completion checks take composite id objects rather than order and operation keys.
	 */
	public boolean isSerialOperationCompleted(SerialOperId id);

	public boolean isSerialOperItemCompleted(SerialOperItemsId id);

	public boolean isSerialOperBuyoffCompleted(SerialOperBuyoffId id);

	public SerialOperDatCol getSerialOperDatCol(SerialOperDatColId id);

	public boolean isSerialOperToolCompleted(SerialOperToolId id);

	public List selectOperItems(String orderId, Number alteredSequenceNo, String wid);

	public List selectAlternateInstalledPart(String orderId, Number alteredSequenceNo, String oityxattrib, String oitTid, String oitnMid, String qualBom2dec, String oityMidType, String orbpId, String formsStartLoc);

	public OperDesc getOperDesc(OperDescId id);

	public ToolSerialDef getToolSerialDef(ToolSerialDefId id);

	public boolean isPendingPredNodeExits(String orderId, String alteredSequenceNo, String ctrlSeqId, String dcKey);

	public List getFromCompletedOperation(String orderId, String pathDir, String winType, String skipped);

	public Number selectMaxSequenceNumber(String orderId);

	public int updateSequenceNumber(Number response, String sourceOrderId, Number oldSequence, String loc);

	public List selectOperations(String orderId, String modificationNo, boolean iln);

	public List selectOrderOperationHeader(String orderId, Number lastChangeNo);

	public List selectOrderOperationHeaderAltLog(String orderId, Number lastChangeNo, String xverId);

	public Map selectOperationFlags(String orderId, Number operationId, Number opitnId);

	/**
	 * Overloaded with a four-argument form that adds loc. Omitting it calls a different method.
	 */
	public int updateSequenceNumber(Number response, String sourceOrderId, Number oldSequence);

	public int updateOrderOperationsExecutionOrder(String orderId, Number completeInt, Number oitKey, String ommname);

	public int updateBuyoffFlags(String orderId, String busKey, Number pdmid, String oitMid, Number lastChangeNo, Number alteredSequenceNo);

	public int updateToolFlags(String orderId, String oit_id, String oityMid, Number lastChangeNo, String modificationNo, Number alteredSequenceNo, String currentUserId, Number mid);

	public int updateDataCollectionFlags(String orderId, String oit_id, String oityMid, Number cid, String currentUserId, Number submittedValueInt, String mid, Number strfdsttCount);

	public List selectOperationItems(String orderId, Number operationKey, Number alteredSequenceNo);

	public int updatePartDataCollectionFlags(String orderId, String oityNumber, String oityMid, Number cid, String currentUserId, Number submittedValueInt, String mid, Number strfdsttCount);

	public int updatePartDataCollectionFlags(String orderId, String oitMagLoc, Number oitMid, String oit_ID, Number calcFlag, String desc, Number completeInt);

	public int updatePercentageComplete(Number completeInt, String orderId, String idNumber, String type, Number mid);

	public String getCurrentUnits(String orderId, Number iLid, Number omuid, String issueUnitMid);

	public List selectOperationsForFirstColumn(String orderId, String revOpId);
	
	public Map selectKittedToolDataCollectionSerialInformation(String orderId, Number oittxid, Number opID, String oprTransType);

	public List selectExecutableBuyoffs(String orderId, Number lastChangeNo, Number systemOwner, String systemName, String systemLoc, String systemContentNumber);

	public int updateOrientationFlag(String orderId, Number alteredSequenceNo, Number pdmid, String sequenceNumber);
	
	public String selectOrientationFlag(String orderId, Number pdmid, Number sequenceNumber, String lastChangeNo);

	public String selectPendingSerials(String workorderId, Number modificationNo, Number oitMid, String relProdQuantsrl, String oityXattrib, String oitMidTemp, String nzRel);

	public int updateOperationStatus(String workorderId, String systemId, String oitMid, String componentLevelInt, Number mid, Number cid);

	public boolean selectIncludedOperExists(String orderId);

	public Map<String, Number> selectOrderItemAlternateCounts(String orderId, Number operationKey, Number alteredSequenceNo, String spId);

	public Map selectOrderItemRemoveActionFlags(String orderId, Number operationKey, Number alteredSequenceNo, String operationNumber);

	public List selectOrderToOrderOperCopy(String orderId, Number iterationNumber, String layoutXverId, Number simulationNo, String hierarchyXverId, String widType);

	public Number selectCompleteQuantity(String orderId, String oitMid, String currentSequenceNumber, String oityMid);

	public Map selectCompleteControlQuantity(String orderId, Number currentSequenceNumber);

	public int updateOperationQuantities(String orderId, Number ownerPath, Number cid, Number viewMode, String newPriICMternative);

	public int updateOperationQuantities(String orderId, Number ownerPath, Number locHeight, Number viewMode, String pathDirection, Number level);

	public List selectSuccessorOperations(String orderId, String oitRid, String revOpId);

	public int updateAlterFlag(String orderId, String lclWarehouse, String currentSequenceNumber);
	
	public Number selectMinCompletePredecessorQuantity(String orderId, String oityRid);

	public boolean selectIsAutomatatedOperationOKtoComplete(String orderId, Number operationKey, Number lastChangeNo);

	public int updateOpeartionScrapQuantity(Number operationKey, String orderId, String oityMid, Number lastChangeNo, String currentUserId);

	public Map selectCompleteControlQuantity(String orderId, Number operationKey, Number alteredSequenceNo, String eidId, String ibbRid, String sbomMid, String oitMid, String serialId, String lotId);

	public boolean selectMachineIdCalibrateUses(String workUnit, String oitQualifier);

	public boolean isMachineAlreadyAssigned(String orderId, String oityRid, String oityMid, String targetTextType);

	public boolean selectIsAnyOperationOpen(String orderId);

	public int deleteOrderToolAlterationXRef(String orderId, Number operationId);

	public Map selectOperItemSerialLotFlag(String orderId, Number cDflt, String mfgApprovedSource, Number itemId);

	public List selectCompletedOperations(String orderId);

	public List selectExcludedOperations(String orderId);

	public int updateImageForIGO(String orderId, String imageName, String widType, Number retValue, Number iteration);


	public int updateRefIdSpecificImageForIGO(String orderId, String formatFlag, Number controlQuantity, Number primarySequenceNumber, String sequenceOperExclFlag, String ccmVID);

	public Map getOperType(String orderId, Number operationKey, Number alteredSequenceNo);
	
	public String checkPartActionExist(String orderId, Number retValue, Number iteration, String transactionName);

	public Number selectMaxNodesOfPreviousNode(String orderId, String pfxSeq);

    /**
     * Typed as a list of String to Object maps, so values still need casting by column.
     */
    public List<Map<String,Object>> selectOrderNodes(String orderId);

	public String selectAcknowledgeFlagForGroupJob(Number alteredSequenceNo, String relOid, String oityMid, String oityRid, String rol_oit_id);

	public List selectAvailableUnitsForGroupJob(Number alteredSequenceNo, String relOid, String oityMid, String oityRid);

	public boolean selectPartDataCollectionExistsForGroupJob(String orderId, Number operationKey, String wdrcode);

	public List selectAvailableToolUnitsForGroupJob(Number alteredSequenceNo, String odfApplTxt, String oittxid);

	public boolean selectToolDataCollectionExistsForGroupJob(String orderId, Number operationKey, String oitMid);

	public List selectOpenBuyoffForGroupJob(Number alteredSequenceNo, String relOid, String oityMid);

	public Number selectOperationUpdtNo(String workOrderNumber, Number operationKey, Number alteredSequenceNo);

	public int updateAcknowledgeRequiredFlag(String oitType, String oitRid, Number dcId, Number rowUpdtNum, String alteredOperationNumber, String currentSequenceNumber, String validAckFlag);

	public int updateAcknowledgeRequiredFlagForGroupJob(String workOrderNumber, String revOid, Number firstChangeNo, Number lastChangeNo, Number serialOperationId, String attachmentId, String currentSequenceNumber,
			String devAckFlag);

	public int updateDeviationAckRequiredFlag(String oitType, Number dcId, String oitRid, Number rowUpdtNum, String instructionRevisionNumber, String otypType, String devAckFlag);

	public int updateInstructionChgAckWarningReadFlag(String oitType, Number dcId, Number rowUpdtNum, String oitRid, String currentSequenceNumber);

	public int updateInstructionDevAckWarningReadFlag(String workOrderNumber, Number oitMid, String currentSequenceNumber, Number oityMid, String devRevOid, String currentUserId);

	public boolean isPurgeRequiredForInstructionReadAckRecords(String oitType, String oitRid, Number dcId, Number rowUpdtNum);

	public int purgeInstructionReadAckRecords(Number dcId, Number rowUpdtNum, String currentSequenceNumber);

	public Number selectReadAckRequireTimeElapsed(String ownerKey, Number dcId, Number rowUpdtNum, Number usenMid, String alteredOperationNumber, Number fixedDefaultValue);

	public Number selectReadAckRequireTimeElapsedForGroupJob(String groupJobNo, Number dcId, Number rowUpdtNum, Number usenMid, Number fixedDefaultValue);

	public Number selectDevAckRequireTimeElapsed(String ownerKey, Number dcId, String currentSequenceNumber, Number rowUpdtNum, String alterationId, Number fixedDefaultValue);

	public boolean isPurgableRecordsExists(Number dcId, Number rowUpdtNum, String currentSequenceNumber);

	public boolean selectBatchOperationExists(String orderId);

	public int updateOperationBatchFlag(String oit_ID);

	public boolean selectOperIncludedIntoGroupJobExists(String oit_Id);

	public boolean isOrderOperIncludedIntoInQueueOrActiveGroupJob(String oit_Id);

	public List selectAvailableDataCollectionUnitsForGroupJob(Number alteredSequenceNo, String relOid, String oityMid);

	public boolean selectParametricDataCollectionExistsForGroupJob(String oit_Id, Number orderSimulationno, String dcRecordIdFieldName);

	public List selectGroupJobOperationDataCollectionInfo(String orderId, Number convertedId, Number alteredSequenceNo, String defonProcess, String osiLotID);

	/**
	 * The AltLog inserts take a raw List as their last argument. Its element type is not fixed by
	 * the signature, so callers and implementations must agree on it.
	 */
	public void insertOperDescAltLog(String workOrderNumber, Number operationKey, String alterationId, List relInstBeginCode);

	public void insertOperTextAltLog(String workOrderNumber, Number operationKey, String alterationId, List alternateRtgType);

	public void insertOperTextSubVarAltLog(String workOrderNumber, Number operationKey, String alterationId, List attachmentName);
	
	public void insertHtrefOperTextAltLog(String workOrderNumber, Number operationKey, String alterationId, List pNumBatebom);

	public void insertOperMmObjectsAltLog(String workOrderNumber, Number operationKey, String alterationId, List attachmentName);

	public void insertOperBuyoffAltLog(String workOrderNumber, Number operationKey, String alterationId, List oit_xattrib);

	public List selectOperKeys(String workOrderNumber, String currentSequenceNumber, Number orderSimulationno);

	public int selectAlterationRev(String workorderId);
	
	public String selectAlterationId(Number oityMid, String currentSequenceNumber);

	public int selectNumberOfAlterationForOder(String workorderId);
	
	public int selectMaximumAtlerationRevOfOder(String workorderId);
	
	public Number selectMaximumAltRevOfOderOperationToAck(String workOrderNumber, Number operationKey, String alterationId);

	public int updateAlterationRevision(String alterationRevOpId, Number alterationRev);

	public void insertOperDataColAltLog(String workOrderNumber, Number operationKey, String alterationId, List doId);

	public void insertOperDcFormulaDescAltLog(String workOrderNumber, Number operationKey, String alterationId, List oit_xattrib);

	public void insertOperDcFormulaVarAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitid);

	public void insertOperItemsAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);

	public void insertOperToolAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);

	public void insertOperCrewAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);
	
	public void insertOperProcessAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);
	
	public void insertOperPrecedenceAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);

	public void insertOperSkillAltLog(String workOrderNumber, Number operationKey, String alterationId, List prevprobnum);

	public void insertOrderDesAltLog(String workOrderNumber, Number operationKey, String alterationId);

	public void insertOrderNodeAltLog(String workOrderNumber, Number operationKey, String alterationId);

	public void insertOrderLinkAltLog(String workOrderNumber, Number operationKey, String alterationId);

	public void insertOrderSubjectAltLog(String workOrderNumber, Number operationKey, String alterationId);

	public void insertOperSubjectAlterationLog(String workOrderNumber, Number operationKey, String alterationId);

	public void insertOrderTextAltLog(String workOrderNumber, Number operationKey, String alterationId);

	public void insertOrderTextSubVarAltLog(String workOrderNumber, Number operationKey, String alterationId);

	public void insertHtrefOrderTextAltLog(String workOrderNumber, Number operationKey, String alterationId);

	public void insertOrderMmObjectsSubVarAltLog(String workOrderNumber, Number operationKey, String alterationId);

	/**
	 * Alteration log deletes all take one alternateOperId String and return an int.
	 */
	public int deleteOrderDescAlterationLog(String alternateOperId);

	public int deleteOrderNodeAlterationLog(String alternateOperId);

	public int deleteOrderLinkAlterationLog(String alternateOperId);

	public int deleteOrderSubjectAlterationLog(String alternateOperId);

	public int deleteOperSubjectAlterationLog(String alternateOperId);

	public int deleteOrderTextAlterationLog(String alternateOperId);

	public int deleteOrderTextSubvarAlterationLog(String alternateOperId);

	public int deleteHtrefOrderTextAlterationLog(String alternateOperId);

	public int deleteOrderMmObjectsAlterationLog(String alternateOperId);

	public int deleteOperDescAlterationLog(String alternateOperId);

	public int deleteOperTextAlterationLog(String alternateOperId);

	public int deleteOperTextSubvarAlterationLog(String alternateOperId);

	public int deleteHtrefWidOperTextAlterationLog(String alternateOperId);

	public int deleteOperMmObjectsAlterationLog(String alternateOperId);

	public int deleteOperBuyoffAlterationLog(String alternateOperId);

	public int deleteOperDatColAlterationLog(String alternateOperId);

	public int deleteOperDcFormulaDescAlterationLog(String alternateOperId);

	public int deleteOperDcFormulaVarsAlterationLog(String alternateOperId);

	public int deleteOperItemsAlterationLog(String alternateOperId);

	public int deleteOperToolAlterationLog(String alternateOperId);

	public int deleteOperCrewAlterationLog(String alternateOperId);
	
	public int deleteOperProcessAlterationLog(String alternateOperId);
	
	public int deleteOperPrecedenceAlterationLog(String alternateOperId);

	public int deleteOperSkillAlterationLog(String alternateOperId);


	/**
	 * PrevAltLog inserts mirror the AltLog inserts above with the same parameter shapes. Keep both
	 * sets in step when changing either.
	 */
	public void insertOperDescPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List relInstBeginCode);

	public void insertOperTextPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List alternateRtgType);
	
	public void insertOperTextSubVarPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List attachmentName);

	public void insertHtrefOperTextPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List pNumBatebom);

	public void insertMmObjectsPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List attachmentName);

	public void insertOperBuyoffPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oit_xattrib);

	public void insertOperDataColPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List doId);

	public void insertOperDcFormulaDescPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oit_xattrib);

	public void insertOperDcFormulaVarsPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitid);

	public void insertOperItemsPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);

	public void insertOperToolPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);

	public void insertOperCrewPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);
	
	public void insertOperProcessPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);
	
	public void insertOperPrecedencePrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);

	public void insertOperSkillPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List prevprobnum);

	public String selectAlterationType(String alteredOperationNumber);

	public int deleteUserOperDeviationAck(String currentSequenceNumber, Number operationKey);

	public int deleteUserOperLastPos(String currentSequenceNumber, Number operationKey);

	public List selectSerialLotUnits(String orderId);

	public List selectGroupJobNoForOperations(String workOrderNumber, String oityRid);

	public List selectAvailableUnitsForOrder(String workOrderNumber, Number convertedId, Number alteredSequenceNo, boolean mbom, String defonProcess, String osiLotID, String strAcrQty, String displaySpecKey,
			String amid);

	public List selectGlobalConfigurationParamters();

	public int updateSerialNodeIterationsMinusOne(String workOrderNumber, String strOsiLotID, String strOityMid, String template, String strOityRid);

	public int deleteOperationInstructionReadAckRecords(Number dcId, Number rowUpdtNum, String strOppApTxtUsr);

	public boolean isAnyOperSerialNotIncludedInGroupJobExists(String workOrderNumber, Number operationKey);

	public List selectGroupJobStepKey(String orderId);

	public boolean isPendingPartDataCollectionExist(String orderId, Number operationKey, Number alteredSequenceNo, String widType, String attachmentName, String mergeObjsRid);

	public boolean isPendingToolDataCollectionExist(String p2msObjId, Number prodId, Number idcId, String operationNumber, String oitObjId, String oityMid);

	public Map selectOperationInfo(String orderId, Number id, Number nosn);

	public boolean selectIsRequiredAckForGroupJob(String workOrderNumber);

    public List selectAllNodes(String orderId);

    public List selectAllLinkes(String orderId);

    public Map selectMaxNodeColumnAndNodeRow(String orderId);

	public List getTaskgropuOperations(String orderId, Number operationKey);

    /**
     * idArray is an array. A null array and an empty array are different inputs to the
     * implementation.
     */
    public boolean isAnySuccessorNodeActiveOrClose(String orderId, Number[] idArray);

	public Map<String, Object> selectOperInformation(String orderId, Number bterKey, Number alteredSequenceNo);

	public Map selectMaxNodeRowForGivenColumn(String orderId, Number maxColumn);

	/**
	 * Returns String-valued maps, unlike most selects, which return raw Maps.
	 */
	public List<Map<String, String>> getAllNodesForGivenRowColumn(String orderId, Number row, Number column);

	public List<Map<String, Number>> getAllOverlappedNodes(String orderId);

	public boolean selectActivePendingInQueueSerialsForOperationExists(String orderId, Number nwbk);

	public boolean isOperOrStepHavingDispBlock(String orderId, Number operationKey, Number alteredSequenceNo);

	public boolean selectAnyOperationControlsExists(String orderId, String windowRid, String windowMid, Number operInVersion);
}
