package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access contract for plan operations. Key arguments are typed as Number, so callers may pass
 * any numeric wrapper. Many methods take the same plan, revision and update keys in different
 * orders, so check each signature before changing a call.
 */
public interface IOperationDao {

	/**
	 * Overloaded with the next method; the two differ only in whether planBomNumber is a Number or
	 * a String. A call passing a bare null literal as the last argument matches both and will not
	 * compile without a cast.
	 */
	boolean selectOperationPlmNumberExists(String site, Number planKey,
			Number revisionKey, Number operationKey, Number planBomNumber);
	boolean selectOperationPlmNumberExists(String site, Number planKey,
			Number revisionKey, Number operationKey, String planBomNumber);

	/**
	 * The order here is updateNumber before revisionKey, the reverse of the five-key overload
	 * further down. Swapping two Number arguments still compiles, so the compiler will not catch
	 * it.
	 */
	Map selectOperationInformation(String site,
            Number planKey,
            Number updateNumber,
            Number revisionKey,
            String languageId,
            Number operationKey);
	
	/**
	 * updateNumber comes before revisionKey here as well. The operation is picked by
	 * operationNumber rather than by key.
	 */
	List selectPlanOperationSteps(String site,
            Number planKey,
            Number updateNumber,
            Number revisionKey,
            String operationNumber);

	Number selectMaxOperationUpdateNumber(String site, String operationNumber);
	Number selectMaxOperationUpdateNumberUsingOperKey(String site, Number operKey);
	/**
	 * The order is updateNumber then revisionKey, unlike getPlanRevisionStatus' neighbours that
	 * take revisionKey first.
	 */
	String getPlanRevisionStatus(String site, Number planKey, Number updateNumber, Number revisionKey);

	/**
	 * The order is revisionKey, updateNumber, operationKey. The overload below drops updateNumber
	 * and adds a String operation number, so the argument types select which query runs.
	 */
	boolean selectOperationExists(String site, Number planKey,
			Number revisionKey, Number updateNumber, Number operationKey);

	int selectOperationInformationCount(String site, Number planKey,
			Number revisionKey, Number updateNumber);

	/**
	 * Same name as the check above, but with no update number and with a plan-created operation
	 * number. The String last argument is what separates the two overloads.
	 */
	boolean selectOperationExists(String site, Number planKey,
			Number revisionKey, Number operationKey,
			String planCreatedOperationNumber);

	List selectEmptyBOMLineAuthored(String site, Number planKey,
			Number updateNumber);

	List selectOperationText(String site, Number planKey,
			Number updateNumber);

	List selectOperationReferenceText(String site,
			Number planKey, Number updateNumber, String languageId);

	List selectOperationTextSubVariables(String site, Number stepKey,
			Number updateNumber, String languageId);

	String getPlanPlannedWorkLocation(String site, Number planKey,
			Number revisionKey, Number updateNumber, Number operationKey);

	int getWorkCenterCount(String site, String workDepartmentNumber,
			String workCenterNumber);

	int selectWorkLocationCount(String site, String workLocationNumber);

	/**
	 * Looked up by key together with description text, not by plan.
	 */
	List getOperation(String site, Number operationKey,
			String operationDescription);
	
	String getNextObjectId();

	/**
	 * The order is revisionKey then updateNumber. The next overload adds a boolean that chooses
	 * whether a work location condition is applied.
	 */
	public List selectOperations(String site, Number planKey, Number revisionKey,
            Number updateNumber);

	List selectOperations(String site, Number planKey,
			Number revisionKey,
			Number updateNumber,
			boolean addWorkLocationCondition);

	/**
	 * Unlike selectOperations, this takes updateNumber before revisionKey.
	 */
	List selectOperationsWithOperState(String site, Number planKey, Number updateNumber,
            Number revisionKey);
	
	/**
	 * The ten arguments include several flags passed as Strings; all are positional, so keep their
	 * order when editing calls.
	 */
	List selectAllSubjectOperations (String site, Number planKey,
			Number revisionKey, Number updateNumber, String languageId, Number subjectNumber, String ospFlag, String checkOutFlag, String planType, String sequence);

	List selectDefaultSubjectOperations(String site,
			Number planKey, Number revisionKey, Number updateNumber);

	/**
	 * The order is revisionKey then updateNumber; the WithOperState variant below reverses these
	 * two.
	 */
	Map selectOperationHeaderInformation(String site,
            Number planKey,
            Number revisionKey,
            Number updateNumber,
            String operationNumber);

	/**
	 * updateNumber comes before revisionKey here, the opposite of
	 * selectOperationHeaderInformation.
	 */
	Map selectOperationHeaderInformationWithOperState(String site,
            Number planKey,
            Number updateNumber,
            Number revisionKey,
            String operationNumber);

	int selectPlanOperationCount(String site, Number planKey,
			Number revisionKey, Number updateNumber);

	String selectOperationAutoCompleteFlag(String site, Number planKey,
			Number revisionKey, Number updateNumber, Number operationKey);

	/**
	 * Short insert form. A longer overload further down also takes routing, type, yield, flags and
	 * copy options.
	 */
	void insertOperationInformation(String site, Number planKey,
			Number revisionKey, Number updateNumber, String operationNumber,
			String workLocationNumber, Number operationKey, Number sequenceNumber,
			String languageId, String operationDescription, String supervisor,
			String autoStartFlag, String autoCompleteFlag);

	/**
	 * The boxed Integer return can be null; unboxing it into an int would throw
	 * NullPointerException.
	 */
	Integer insertOperationMaster(String site, String operationNumber,
			Number previousOperationKey);
	
	public void insertSkillInformation (String site, Number planKey, Number operationKey,
			String skillName, Number skillKey, Number sequence, String parentObjectType);

	public void insertOperationTextInformation(String site, Number planKey,
			Number operationKey, String languageId, String shortDescription,
			String detailedDescription);

	void insertOperationTextSubVariable(String site,
			Number planKey, Number stepKey, String languageId,
			String variableName, String variableValue, String variableType,
			String subVariableNumber, String variableLabel,
			String updatedBy);

	/**
	 * Overloaded with a later signature that is identical except that the fourteenth argument is a
	 * String reworkInstructions here and a Number reworkCount there. A bare null in that position
	 * makes the call ambiguous.
	 */
	int updateOperationDescription(String site, String operationDescription,
			String operationNumber, String workLocationNumber, String comment,
			String acceptCharges, String labelTool, String imageName,
			String categoryName, Number createdKey, Number modifiedKey,
			String qualificationCheckProcessName, String showPriorOperation,
			String reworkInstructions, String placeHolder,
			String highLevelProcessName, String processID,
			String machineNumber, String toolNumber, String productTools,
			String productParticipants, String setupCheckListName,
			Number estimatedYield, Number defaultEndCount,
			String useAlternateOperation, Number operationKey, Number planKey,
			String alternateOperationNumber, String displayScrapPoints,
			String operationExecutionSequence, String checkListName,
			String realTimeTracking, String trackingPlanType,
			String operationDisplayTitle, String hideScrapSection,
			String scrapDocumentationRequired, String scrapValidationRequired,
			Number updateNumber, Number revisionKey, Number sequenceNumber,
			Date earlyStartDate, Date earlyFinishDate, Date lateStartDate,
			Date lateFinishDate, Date modifiedDate, String contentListName1,
			String contentListName2, String contentListName3,
			String contentListName4, String contentListName5,
			String languageId, String showRejectEvents, String showActionTaken,
			String useTrackingModes, String trackReject,
			String showPreviousOperationSummary, Number earlyFinishQuantity,
			String showBatchForm, String trackMedia, String showProgressReport,
			Number lateFinishQuantity, String handleProductVariation,
			String trackTimes, Number staffCount, String reportMechanics,
			String useResourcePlanning, String trackScrapYield);

	/**
	 * This and the next three update methods take no site argument; rows are matched by keys only.
	 */
	int updatePlanNode(Number planNodeKey, String nodeType,
			Number planKey, String graphLogic);
	
	/**
	 * The int return is the update count; zero means no row matched.
	 */
	int updateSchedLaborHoursPerUnit(Number mtlLaborHoursPerUnit, String fixedLaborCode, Number lineKey, Number updateNumber);

	int updateStepBuyoff(String buyoffFlag, Number toolKey,
			Number stepKey, Number planKey, String updatedBy);

	/**
	 * Returns an update count. The similar updateOperationTextOnly below returns nothing, so
	 * callers there cannot see how many rows changed.
	 */
	int updateOperationText(String shortDescription, String detailedDescription,
			Number operationKey, Number updateNumber, String languageId);


	public void updateOperationTextOnly(String shortDescription, String detailedDescription,
			Number operationKey, Number updateNow, String languageId);

	/**
	 * thisIsNewRevision is a String flag, not a boolean; callers pass its text form.
	 */
	public void insertOperationRevision(String site, Number planKey, Number updateNow, Number operationKey,
			Number nextUpdateNumber, Number nextRevisionKey, String thisIsNewRevision);

	/**
	 * Both the current and the next operation number and update number are passed, so the old and
	 * new values must not be swapped.
	 */
	public void updateOperationNo(String site, Number operationNo, Number revisionKey, Number updateNumber, String operationDescription,
			Number nextOperationNo, Number nextNowNumber, String thisIsNewRevision);

	public void updateOperationProcessTypes(String site, Number planKey, Number nextUpdateNumber, String processId,
			Number newOperationKey, Number sequenceNo);
  
  	/**
  	 * The boxed Number return can be null; check it before using it as a primitive.
  	 */
  	Number selectNextOperationUpdateNumber(String site, Number operationKey);

	public void insertShortOperationDescription(String site, Number updateNumber, Number nextOperationKey, String languageId, String copyTitle, String copyIsNewRevision);

	public void updateOperationUpdateNumber(String site, Number NextUpdateNow, Number nextPlanKey, Number newOperationKey,
			Number revisionKey, Number nextRevisionKey);

	/**
	 * Here languageId is typed Number, while most other methods in this interface take it as a
	 * String.
	 */
	public void insertDetailedOperationDescriptionFromCopy(String site, Number NextUpdateNow, Number nextPlanKey,
			String copyTitle, Number languageId, Number newOperationKey, String detailCopyText,
			Number nextRevisionKey, Number updateNumber, String userNotice, String newSubject);

	boolean selectHasStandardOperation(String site, Number planKey,
			Number operationKey, Number updateNumber, String operationNumber);

	/**
	 * This count and selectOperationDescriptionCount below appear alongside the delete methods
	 * that follow them.
	 */
	int selectOperationRevisionCount(String site, Number planKey,
			Number operationKey);

	public void deleteOperationRevision(String site, Number planKey, Number operationKey, Number updateNumber, Number revisionKey);

	public void deleteOperationDescription(String site, Number planKey, Number operationKey);

	int selectOperationDescriptionCount(String site, Number operationKey);

	public void deleteOperationMaster(String site, Number operationKey);

	/**
	 * The two-argument overload of selectOperations, keyed by site and plan only.
	 */
	List selectOperations(String site, Number planKey);

	/**
	 * This and the next method take no site; the saved state and object number are positional and
	 * come first.
	 */
	int updateOperationState(String updateObjectSavState, Number updateObjectNumber, Number operationKey, String operationNumber);
	
	int updateOperationRevisionState(String updateObjectSavState, Number updateObjectNumber, Number operationKey, Number revisionKey,
			String operationNumber);

	public void deleteOperationHtReferenceText(String site, Number operationKey, Number updateNumber);

	public List selectOperationMMHtReferenceText(String site, Number operationKey, Number updateNumber, String languageId, String planCreatedOperationNumber);

	void deleteOperationMMObjectImageList(String site, Number updateNumber, Number operationKey);

	public void deleteOperationText(String site, Number operationKey, Number updateNumber, String languageId);

	public void deleteOperationSkill(String site, Number operationKey, Number updateNumber);

	/**
	 * Despite its name, this count method returns a boolean and takes no site.
	 */
	boolean selectOperationCount(String operationNumber, Number operationKey,
			Number planKey, Number standardsKey);

	/**
	 * This and selectOperationDetail share the same argument shape; only the method name differs.
	 */
	Number selectOperationKey(String updateObjectLatestRevState,
			Number currentObjectKey, Number planKey,
			Number standardsKey, String operationNumber);

	Number selectOperationDetail(String updateObjectLatestRevState,
			Number operationKey, Number planKey,
			Number standardsKey, String operationNumber);

	public String selectPlanReviewAndSubjectOperationExist(String site, Number planKey, Number revisionKey, Number updateNumber, Number operationKey);

	/**
	 * Overloaded with a version that also limits the delete by updateNumber. Both return an update
	 * count.
	 */
	public int deletePlanSubjectOperation(String site, Number planKey, Number operationKey);
	
	public int deletePlanSubjectOperation(String site, Number planKey, Number operationKey, Number updateNumber);

	/**
	 * The first argument is the next operation number as text, while the key arguments mix next
	 * and current values.
	 */
	public String selectForExistenceInSFPLBuyoffView(String nextOperationNumber, Number nextUpdateNumber, Number toolNumber, Number updateNow, Number operationKey);

	public String selectForExistenceInSFPLDatColView(String nextOperationNumber, Number nextUpdateNumber, Number dataCollectionKey, Number updateNow, Number operationKey);

	public boolean selectOperationDataCollectionExists(String site, Number planKey, Number updateNow, Number operationKey, Number revisionKey, Number stepKey);

	public boolean selectOperationItemExists(String site, Number planKey, Number updateNow, Number operationKey, Number revisionKey, Number stepKey);

	/**
	 * The first key here is revisionKey, whereas the two exists checks above take planKey first.
	 */
	public boolean selectOperationToolExists(String site, Number revisionKey, Number nextUpdateNumber, Number nextOperationKey, Number nextPlanKey, Number nextStepKey);

	public boolean selectOperationBuyoffExists(String site, Number revisionKey, Number nextUpdateNumber, Number nextOperationKey, Number nextPlanKey, Number nextStepKey);

	public boolean isAnyImageAuthoredAsUdv(String site, Number planKey, Number operationKey, Number nowNumber, String operationType);

	public boolean doesOperationPartsExist(String site, Number planKey,
			Number revisionKey, Number updateNumber, String operationNumber);

	/**
	 * Returns a List rather than a single status, so callers must handle zero or several rows.
	 */
	public List selectRevisionStatusAndPlanUpdateNumber(String site, Number planKey, Number nextRevisionKey, Number nextUpdateNumber);

	public List selectOperationDetails(String site, Number planKey, Number revisionKey, Number updateNumber,
			Number operationKey);

	/**
	 * These two counts take no site. The shorter one drops the work center argument.
	 */
	public int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(String nextWorkLocationNumber, String nextWorkDepartmentNumber, String nextWorkCenterNumber);

	public int selectCountStarForWorkLocationWorkDepartment(String nextWorkLocationNumber, String nextWorkDepartmentNumber);
	
	public List selectOspFlagAndPlanType(String site, Number planKey, Number revisionKey, Number updateNumber,
			String operationNumber);

	public Number selectOperationUpdateNumber(String site, Number planKey, Number revisionKey, Number operationKey, String operationNumber);

	/**
	 * Applies to every update number in the array. An empty array gives the query no update
	 * numbers to match.
	 */
	public int updateScheduledLaborHoursPerUnitField (Number planKey, String site, Number[] updateNumberArray, String nextLineCode);

	public List selectPartNumberPartChangeItemTypeItemSubtypeAndProgram(String site);

	public List selectPlanIdExists(String site);

	public List selectKeyInformation(String site, Number planKey, Number revisionKey, Number operationKey, Number updateNumber);

	public void insertOperationText(String site, Number planKey, Number operationKey,
                String languageId, String operationText);

	/**
	 * Keyed by the plan-created operation number, not by operation key.
	 */
	public List selectHtReferenceWidOperationText(String site, Number planKey, String planCreatedOperationNumber);

	public void insertWidCopyOperationSkill(String site, Number oprMgtObjectKey, Number updateNumber,
            String planCreatedOperationNumber, Number planKey);

	/**
	 * One of three selectOperationDescription overloads, this one with two arguments. The others
	 * take four keys, or three keys plus an operation number.
	 */
	public Map selectOperationDescription(String site, Number operationKey);

	public Map selectOperationLocationInformation(String site, String workLocationNumber);

	/**
	 * The last argument is an operation number string used when copying with a separate work
	 * location, department or center change.
	 */
	public boolean selectDoesOperationAlreadyExists(String site, Number planKey, Number oprMgtObjectKey,Number updateNumber, String copyOperNoForSeparateOrWdOrWcChange);

	/**
	 * copyText is a real boolean here. Most other flags in this interface are Strings.
	 */
	public void insertWidCopyToOperationDescription(String site, Number newOperKey, Number oprMgtObjectKey,
			String operationNumber, String copyDes, String description, String workLocationNumber,
			String workDepartmentNumber, String workCenterNumber, String autoStartFlag,
			String autoCompleteFlag, Number planKey, String languageId, String operationType,
			boolean copyText, String userName, Number updateNumber, String ospFlag);

	public void insertCopyToOperationMaster (String site, Number newOprKey);

	/**
	 * Takes no arguments, so the sequence is not scoped by site or plan.
	 */
	public int selectOperationNextSequenceNumber();

	public void insertWidCopyOperationProcess(String site, Number currentKey, Number newOperKey, String processPointId,
                Number sequenceNo);

	/**
	 * Copies the process types of the plan operation's update onto the order operation (step key -1), under the
	 * alteration given.
	 */
	public void insertOperationProcessToWid(String toOrderId, Number toOperationKey, String alterationId, String fromPlanId,
			Number fromOperationKey, Number fromOperationUpdateNumber);

	public void insertCopyOperationRevision(String site, Number currentKey, Number newOperKey, Number objectKey,
                Number updateNumber, Number revisionKey);

	public List selectOperationStepNumber(String site, String currentOperationNo);

	public Map selectOperationNumberAndWorkLocation(String site, Number parentKey, Number operationKey, Number updateNumber, Number pblKey);

	public int selectOperationTextVariableCount(String site, Number operationKey, Number updateNumber, String languageId, String variableName);

	public int updateOperationTextVariable(String site, String variableValue, Number operationKey, Number updateNumber, String languageId, String variableName);

	public int updateOperationTextToUpdated(String site, Number operationKey, Number updateNumber, String languageId);

	/**
	 * A Number-typed overload of updateOperationDescription. It applies the same values to every
	 * update number in the array, and date is passed as a Number.
	 */
	public int updateOperationDescription(Number ompSupervisor,Number ompCategoryName,Number ompQualificationCheckProcessName,Number ompHighLevelProcessName,Number ompSetupCheckListName,Number ompCheckListName,
			Number ompContentListName1,Number ompContentListName2,Number ompContentListName3,Number ompContentListName4,
			String user,Number date,String comment,Number status,String displayScrapPoints,Number ompReworkInstructions,Number[] updateNumbers);
	/**
	 * The two flags come first and are Strings, followed by the plan and operation keys.
	 */
	public int updateOperationInformation(String ompQualifiedFlag, String ompStartEndFlag, Number planKey, Number operationKey, String businessKey, Number updateNumber, Number revisionKey);

	public void deleteOperationProcessType(String site, Number currentKey, Number operationKey, String newProcess);

	public boolean selectProcessTypeExistsNotObsolete(String operationNumber);

	public boolean selectProcessTypeExists(String site, Number planKey, Number operationKey, String processId);

	public void insertOperationProcessType(String site, Number planKey, Number operationKey, String processId, Number updateNumber, Number sequenceNo);

	public int updateOperationProcessType(Number sequenceNo, Number updateNumber, String site, Number planKey, Number operationKey, String processId);

	public boolean selectOperationUpdateNumberExists(String site, Number toolKey, Number updateNumber, Number parentKey, Number childKey, String processPointType, Number operationKey, Number pblKey, Number workLocationKey, Number stepKey);

	public boolean selectStepUpdateNumberExists(String site, Number targetKey, Number updateNumber, Number parentKey, Number childKey, String status, Number revisionNumber, Number operKey, Number operPlnKey, Number stepKey);

	public int selectCountOperation(String site, Number planKey, Number revisionKey, Number updateNumber, String operationNumber);

	/**
	 * The extended insert. stdOperKey, unitProcessing and reconcileScrap come last, after copyText
	 * and userName.
	 */
	public void insertOperationInformation(String site, Number planKey, Number revisionKey, Number updateNumber,
			String operationNumber, String workLocationNumber, Number operationKey, Number sequenceNumber,
			String languageId, String operationDescription, String supervisor, String autoStartFlag,
			String autoCompleteFlag, String alternativeRouting, String operationType, Number estimatedYield,
			String ospFlag, String batchFlag, boolean copyText, String userName, Number stdOperKey,
			String unitProcessing, String reconcileScrap);

	public int updateProcessTypesObjectInformation(String site, Number planKey, Number operationKey, String processId, Number updateNumber, Number sequenceNo);

	public int updatePlanNotification(String site, String notificationType, String notificationText, Number planKey, Number revisionKey, Number updateNumber, String operationNumber);

	/**
	 * This overload takes a Number reworkCount at the position where the other takes a String
	 * reworkInstructions.
	 */
	public int updateOperationDescription(String site, String operationDescription,
			String operationNumber, String workLocationNumber, String comment,
			String acceptCharges, String labelTool, String imageName,
			String categoryName, Number createdKey, Number modifiedKey,
			String qualificationCheckProcessName, String showPriorOperation,
			Number reworkCount, String placeHolder,
			String highLevelProcessName, String processID,
			String machineNumber, String toolNumber, String productTools,
			String productParticipants, String setupCheckListName,
			Number estimatedYield, Number defaultEndCount,
			String useAlternateOperation, Number operationKey, Number planKey,
			String alternateOperationNumber, String displayScrapPoints,
			String operationExecutionSequence, String checkListName,
			String realTimeTracking, String trackingPlanType,
			String operationDisplayTitle, String hideScrapSection,
			String scrapDocumentationRequired, String scrapValidationRequired,
			Number updateNumber, Number revisionKey, Number sequenceNumber,
			Date earlyStartDate, Date earlyFinishDate, Date lateStartDate,
			Date lateFinishDate, Date modifiedDate, String contentListName1,
			String contentListName2, String contentListName3,
			String contentListName4, String contentListName5,
			String languageId, String showRejectEvents, String showActionTaken,
			String useTrackingModes, String trackReject,
			String showPreviousOperationSummary, Number earlyFinishQuantity,
			String showBatchForm, String trackMedia, String showProgressReport,
			Number lateFinishQuantity, String handleProductVariation,
			String trackTimes, Number staffCount, String reportMechanics,
			String useResourcePlanning, String trackScrapYield);
	/**
	 * Here updateNumber is typed String, unlike the Number update numbers elsewhere.
	 */
	public int updateOperationTextInformation(String updateNumber, String languageId, String businessKey, Number operationKey, Number planKey, String businessType);

	public void insertOperationText(String site, Number planKey, Number operationKey, String languageId, String shortDescription, String detailedDescription);
    /**
     * Returns void even though it is named like an existence check, so a caller gets no result
     * back from it.
     */
    public void selectOperationExists(String operationNo, Number nextPlanHdrKey, Number nextOperationKey, Number nextUpdateNumber);

	public boolean selectPlanNodeAndLinkExists(String site, Number stepKey, Number updateNumber, Number parentKey, Number childKey);

	public List selectOperationPartInformation(String operPartId, Number operationKey, Number planKey, Number updateNumber, Number processPointBlockName, String partId, String languageId, String unit);

	public List selectCopyOperation(String site, Number sourceOprKey, Number planKey, Number targetOprKey);

	public List selectOperationCopyPaste(String site, Number planKey, String languageId);

	public List selectOperationCopyPaste3(String site, Number planKey, Number operationKey, Number updateNumber);

	public boolean selectTestTypeExists(String processType);

	public Map selectOperationDescription(String site,  Number planKey,  Number operationKey,  Number updateNumber,  Number testSetupKey);

	/**
	 * Generic-typed overload without operationKey. updateNumber comes before revisionKey.
	 */
	public Map<String, Object> selectOperationInformation(String site, Number planKey, Number updateNumber, Number revisionKey, String languageId);

	public List selectOperationNumber(String site, Number planKey,  Number operationKey,  Number updateNumber);

	/**
	 * updateNumber comes before revisionKey. The boolean toggles the work location condition, as
	 * in selectOperations.
	 */
	public List selectPlanOperations(String site, Number planKey, Number updateNumber, Number revisionKey,
            String operationNumber, boolean addWorkLocationCondition);

	public List selectStartingOperations(String site, Number planKey, Number updateNumber,  Number revisionKey);

	public List selectSlides(String site,  Number planKey, Number operationKey);

	public List selectOperationAndStepSlides(String site, Number planKey, Number operationKey);

	/**
	 * The three-argument form. The four-argument overload below adds updateNow; the argument count
	 * selects which one runs.
	 */
	public List selectSlideWithControl(String site,  Number currentKey,  Number parentObjectKey);

	public List selectOperationAndStepSlidesWithControl(String site, Number currentKey, Number parentObjectKey);

	public List selectSlideWithControl(String site,  Number planKey,  Number stepKey, Number updateNow);

	public int updatePlanOperationsExecutionOrder(String site,  Number planKey,  Number nextRevisionKey,  Number nextUpdateNumber,  Number operationKey,
			Number executionOrder);

	public int updateOperationFile(String site, Number operationKey, Number updateNumber, String fileName);

	public String selectOperationFile(String site, Number operationKey, Number updateNumber);

	/**
	 * The order is revisionKey then updateNumber, the reverse of the six-argument
	 * selectOperationInformation at the top.
	 */
	public Map selectOperationInformation(String site, Number planKey, Number revisionKey, Number updateNumber, Number operationKey);

	public void insertOperationPrecedence(String site, Number planKey, Number precedentOperKey, String precedentOperCondition, String targetOperAction, Number targetOperKey, Number updateNumber, String precedenceType);

	public boolean selectPrecedentOperConditionExists(String site, Number planKey, Number precedentOperKey, String precedentOperCondition, Number targetOperKey, Number updateNumber, String precedenceType);

	public boolean selectTargetOperActionExists(String site, Number planKey, Number precedentOperKey, String precedentOperCondition, String targetOperAction, Number targetOperKey, Number updateNumber);

	/**
	 * The void delete of a single precedence row. The int overloads below remove by plan and
	 * update number, optionally narrowed by type and operation.
	 */
	public void deleteOperationPrecedence(String site, Number planKey, Number precedentOperKey, String precedentOperCondition, String targetOperAction, Number targetOperKey, Number updateNumber, String precedenceType);

	/**
	 * Copies from the source plan and update number to the target plan and update number. Keep the
	 * source and target pairs in the order shown.
	 */
	public void copyOperationPrecedenceToPlan(String site, Number sourcePlanKey, Number sourceUpdateNumber, String userName, Number targetPlanKey, Number targetUpdateNumber);

	public void insertOperationPrecedenceToPlan(String site, Number planKey, Number updateNumber, String userName, Number operationKey);
	/**
	 * Removes every precedence row for the plan and update number, not just one link.
	 */
	public int deleteOperationPrecedence(String site, Number planKey, Number updateNumber);

	/**
	 * planHdrKey is a String here, while planKey is a Number everywhere else.
	 */
	public List selectTargetPlanOperationsInformation(String planHdrKey, Number nextRevisionKey, Number nextVersionStamp, Number transactionKey);

	public List selectTargetOperationInformation(String site, Number planKey, Number revisionKey, Number updateNumber, Number operationKey);

	public Map selectOperationDescriptionInfo(String site, Number operationKey, Number updateNumber);

	public List selectPrecedentOperationInformation(String site, Number planKey, Number updateNumber, String operationNumber);

	public List selectPrecedentPlans(String site, Number planKey);

	public List selectPlanStatus(String site);

	public int deleteOperationPrecedence(String site, Number planKey, Number updateNumber, String precedenceType, Number operationKey);

	public void insertPlanSubjectOperation(String site, Number planKey, String subject, Number operationKey, Number updateNumber);

	public String selectOperationTitle(String site, Number operationKey, Number updateNumber);

	public boolean selectIsPlanOfStandardOper(String site, Number planKey, Number revisionKey, Number updateNumber);

	/**
	 * softDelete is a primitive boolean and cannot be null.
	 */
	public boolean selectHasStepDC(String site, Number planKey, Number updateNumber, Number operationKey, String documentName, String documentStatus, String indicator, boolean softDelete);

	/**
	 * The boxed return can be null; check it before arithmetic such as adding one for the next
	 * sequence.
	 */
	public Number selectMaxSequenceNumber(String site, Number planKey, Number revisionKey, Number updateNumber);

	public int updateBuyoffFlags(String site, String buyoffFlag, Number planKey, Number revisionKey, Number updateNumber, Number operationKey, Number sequence);

	public int updateToolFlags(String site, String toolFlag, String optionalFlag, Number planKey, Number revisionKey, Number updateNumber, Number operationKey, String userName, Number sequence);

	public int updateDataCollectionFlags(String site, String dataCollectionFlag, String optionalFlag, Number planKey, Number revisionKey, Number updateNumber, Number operationKey, String userName, Number sequence);

	public List selectStepItems(String site, Number planKey, Number revisionKey, Number updateNumber, Number operationKey, Number stepKey);

	/**
	 * Overloaded with the version below that has no optionalFlag argument.
	 */
	public int updatePartDataCollectionFlags(String site, String partDataCollectionFlag, String optionalFlag, Number planKey, Number revisionKey, Number updateNumber, Number operationKey, String userName, Number sequence);

	public int updatePartDataCollectionFlags(String site, String partDataCollectionFlag, Number planKey, Number revisionKey, Number updateNumber, Number operationKey, String userName, Number sequence);

	/**
	 * updateNow is typed String here.
	 */
	public int updateSequenceNumber(Number key, String updateNow,  Number oprKey,  Number rcteId);

	public List selectValidSubjects(String site, Number planKey, String subject, String languageId);

	public int updateAutoStartCompleteFlags(String site, Number planKey,  Number updateNumber,  Number operationKey);

	public int updateUnitProcessing(String site, Number planKey, Number updateNumber,  Number operationKey,  String unitProcessing);

	public int updateReconcileScrap(String site, Number planKey, Number updateNumber,  Number operationKey);

	public Map selectOperationTypeDefInfo(String operationType);

	public List selectBatchOperations(String site, Number planKey, Number revisionKey, Number updateNumber,  String operationNumber);

	public int updateOperationBatchFlag(String site, Number planKey,  Number updateNumber,  Number operationKey,  String batchFlag);

	public int updateImageForIGO(String site, String imageName,  Number planKey,  Number updateNumber,  Number operationKey, String userName);

	public int updateOverInspectionFlag(String site, Number planKey,  Number updateNumber, Number operationKey, String overInspectionFlag);

	public void updateStandardOperation(String currentOperationNo, String subject, String type);

	public List selectAllStepInfo(String site, Number planKey, Number revisionKey, Number updateNumber, Number operationKey);

	public List selectStdOperInfoFromMainPlanOper(String site, Number planKey, Number revisionKey, Number updateNumber, Number operationKey);

	public List selectPlanOperationsExecutionOrderChanged(String site, Number planKey, Number revisionKey, Number updateNumber, Number operationKey);

	public Map selectInCompleteStdOperRefInPlanInfo(String site, Number planKey, Number revisionKey, Number updateNumber, Number operationKey, Number stdOperKey);

	public Map<String, Object> selectOperationDescription(String site, Number planKey,  Number revisionKey, Number updateNumber, String operationNumber);

	/**
	 * Every column value comes from the map. The map's keys must match what the implementation
	 * reads, because the compiler does not check them.
	 */
	public void insertOperationInformationFromMap(Map<String, Object> operation);

	public List<Map<String, Object>> selectOperationPrecedence(String site,  Number planKey, Number revisionKey, Number updateNumber,  String operationNumber);

	/**
	 * Inserts one operation precedence row; each map key is a column of SFPL_OPERATION_PRECEDENCE.
	 */
	public void insertOperationPrecedenceFromMap(Map<String, Object> operationPrecedence);

	public Map getOperationSidePanelFields(String site, Number planKey, Number revisionKey,
            Number updateNumber, String operationNumber);
}
