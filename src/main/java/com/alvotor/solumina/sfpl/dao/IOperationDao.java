/*
 * Declares the persistence contract for manufacturing-plan operations: reads, inserts, updates and
 * deletes for operation headers, descriptions, revisions, text and text variables, process types,
 * skills, precedence links, slides, subject operations and step-level flags. Two ways of
 * addressing an operation recur. One is a plan revision tuple (planId, planVersion, planRevision,
 * planAlterations) plus an operation number or key. The other is a direct triple of planId,
 * operationKey and operationUpdateNumber. Many names are overloaded and are told apart only by
 * argument count or by whether a slot is a String or a Number, so the static types at a call site
 * choose the method. Collection results are mostly raw List or Map values whose element and key
 * types are not fixed here, and no shared state or required call order is declared.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Every member is implicitly public and abstract whether or not it carries the public modifier, so
 * the mixed use of public across these declarations changes nothing.
 */
public interface IOperationDao {

	/**
	 * Overloaded with the next method; the two differ only in whether the last argument is a
	 * Number operationKey or a String operationNumber. A call passing a bare null literal as the
	 * last argument matches both and will not compile without a cast.
	 */
	boolean selectOperationPlmNumberExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey);
	boolean selectOperationPlmNumberExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber);

	/**
	 * Shares its name with two five-argument overloads further down, one ending in a String
	 * operation number and one in a Number key; this six-argument form takes both. It returns a
	 * raw Map, so key names and value types come only from the implementation.
	 */
	Map selectOperationInformation(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String operationNumber,
            Number operationKey);
	
	/**
	 * The operation is picked by operationNumber rather than by key.
	 */
	List selectPlanOperationSteps(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String operationNumber);

	/**
	 * Takes no plan version, revision or alterations, unlike most lookups here; the sibling on the
	 * next line identifies the operation by key instead of by number.
	 */
	Number selectMaxOperationUpdateNumber(String planId, String operationNumber);
	Number selectMaxOperationUpdateNumberUsingOperKey(String planId, Number operationKey);
	/**
	 * Returns the status as a plain String keyed by the full revision tuple, so callers compare
	 * text values rather than test a flag.
	 */
	String getPlanRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * The overload below takes a String operation number instead of a Number, so the argument
	 * types select which query runs.
	 */
	boolean selectOperationExists(String planId, Number majorRevision,
			Number minorRevision, Number alteration, Number operationNumber);

	/**
	 * Returns an int, and selectPlanOperationCount further down has an identical parameter list;
	 * selectOperationCount also takes these four arguments but returns boolean.
	 */
	int selectOperationInformationCount(String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	/**
	 * String overload of the Number-keyed selectOperationExists above.
	 * selectDoesOperationAlreadyExists and selectHasStandardOperation share this exact parameter
	 * shape, and a null last argument needs a cast to String to pick this form.
	 */
	boolean selectOperationExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNo);

	/**
	 * Addressed by planId, operationKey and update number with no revision tuple, the same triple
	 * that most of the text lookups below use.
	 */
	List selectEmptyBOMLineAuthored(String planId, Number operationKey,
			Number OperUpdtNo);

	List selectOperationText(String planId, Number operKey,
			Number operUpdateNo);

	/**
	 * selectOperationTextSubVariables just below has the identical parameter list, so calling one
	 * in place of the other still compiles.
	 */
	List selectOperationReferenceText(String planId,
			Number operation, Number oprUpdtNo, String textType);

	List selectOperationTextSubVariables(String planid, Number operation,
			Number oprUpdtNo, String textType);

	/**
	 * The parameters named majorVersion, minorVersion and alteration fill the same positions that
	 * planVersion, planRevision and planAlterations fill in other methods here.
	 */
	String getPlanPlannedWorkLocation(String plandid, Number majorVersion,
			Number minorVersion, Number alteration, Number operationKey);

	/**
	 * Same parameter shape as selectCountStarForWorkLocationWorkDepartmentAndWorkCenter further
	 * down, and selectWorkLocationCount below matches
	 * selectCountStarForWorkLocationWorkDepartment. All arguments are Strings, so the location,
	 * department, center order is the only guard against a swap.
	 */
	int getWorkCenterCount(String workLocation, String workDepartment,
			String workCenter);

	int selectWorkLocationCount(String workLocation, String workDepartment);

	/**
	 * Takes only planRevision, with no planVersion or planAlterations, so it does not use the
	 * revision tuple the other operation lookups take.
	 */
	List getOperation(String planId, Number planRevision,
			String operationNo);
	
	/**
	 * Takes no arguments, so nothing in the call ties the returned id to a plan or operation.
	 */
	String getNextObjectId();

	/**
	 * The next overload adds an orderByOperation boolean.
	 */
	public List selectOperations(String planId, Number planVersion, Number planRevision,
            Number planAlterations);

	/**
	 * The boolean is the only difference from the four-argument overload above.
	 */
	List selectOperations(String planId, Number planVersion,
			Number planRevision,
			Number planAlterations,
			boolean orderByOperation);

	List selectOperationsWithOperState(String planId, Number planVersion, Number planRevision,
            Number planAlterations);
	
	/**
	 * Six of the ten arguments are Strings, so misplacing itemNo, instructionType, itemRev,
	 * startingItemNo or startingItemRev still compiles; planUpdateNo is passed alongside the
	 * revision tuple, not in place of it.
	 */
	List selectAllSubjectOperations (String planId, Number planVersion,
			Number planRevision, Number planAlterations, String itemNo, Number planUpdateNo, String instructionType, String itemRev, String startingItemNo, String startingItemRev);

	List selectDefaultSubjectOperations(String planId,
			Number planVersion, Number planRevision, Number planAlterations);

	Map selectOperationHeaderInformation(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String operationNumber);

	/**
	 * Same arguments as selectOperationHeaderInformation above; only the method name picks this
	 * variant.
	 */
	Map selectOperationHeaderInformationWithOperState(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String operationNumber);

	int selectPlanOperationCount(String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	/**
	 * Returns the flag as a String rather than a boolean.
	 */
	String selectOperationAutoCompleteFlag(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey);

	/**
	 * Short insert form. A longer overload further down also takes the operation title, sequence
	 * number, unit processing, label and flag values.
	 */
	void insertOperationInformation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations, String fromOperNo,
			String toPlanId, Number toOperKey, Number toOperUpdateNo,
			String toOperNo, String toOperLocationId, String toOperDeptId,
			String toOperCenterId, String LAST_ACTION);

	/**
	 * Returns a boxed Integer, which unlike int can be null, so a caller that unboxes it needs a
	 * null check first.
	 */
	Integer insertOperationMaster(String planId, String LAST_ACTION,
			Number operationKey);
	
	/**
	 * The source key and update number precede the target plan, key and update number, and
	 * LAST_ACTION comes last.
	 */
	public void insertSkillInformation (String fromPlanId, Number fromOperKey, Number fromOprUpdtNo,
			String toPlanId, Number toOperKey, Number toOprUpdtNo, String LAST_ACTION);

	/**
	 * textType comes before operationText and both are Strings, so a swap of the two compiles.
	 */
	public void insertOperationTextInformation(String toPlanId, Number toOperKey,
			Number toOprUpdtNo, String textType, String operationText,
			String LAST_ACTION);

	/**
	 * Seven String arguments follow operationUpdateNumber, from textType through userId, so their
	 * order is the only thing keeping values in the right columns.
	 */
	void insertOperationTextSubVariable(String planId,
			Number operationKey, Number operationUpdateNumber, String textType,
			String referenceId, String objectId, String tag,
			String svValue, String lastAction,
			String userId);

	/**
	 * Overloaded with a later signature that is identical except that the fourteenth argument is a
	 * String occuranceRate here and a Number occurRate there. A bare null in that position
	 * makes the call ambiguous.
	 */
	int updateOperationDescription(String title, String machineNumber,
			String location, String department, String workCenter,
			String operationType, String reportOperCompl, String outsideProcess,
			String supplier, Number ospDays, Number ospCostPerUnit,
			String autoStartFlag, String autoCompleteFlag,
			String occuranceRate, String testType,
			String ucfPlanOperVch1, String ucfPlanOperVch2,
			String ucfPlanOperVch3, String ucfPlanOperVch4, String ucfPlanOperVch5,
			String ucfPlanOperFlag1, String ucfPlanOperFlag2,
			Number ucfPlanOperNum1, Number ucfPlanOperNum2,
			String planId, Number operationKey, Number operationUpdateNo,
			String ucfPlanOperVch6, String ucfPlanOperVch7,
			String ucfPlanOperVch8, String ucfPlanOperVch9,
			String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13,
			String ucfPlanOperVch14, String ucfPlanOperVch15,
			Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5,
			Date ucfPlanOperDate1, Date ucfPlanOperDate2, Date ucfPlanOperDate3,
			Date ucfPlanOperDate4, Date ucfPlanOperDate5, String ucfPlanOperFlag3,
			String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552,
			String ucfPlanOperVch2553, String ucfPlanOperVch40001, String ucfPlanOperVch40002,
			String stepsSequence, String operationChangeLevel,
			String unitProcessing, Number orderExecSequence,
			String orientation, String crossOrder, String mustIssute,
			Number unitsPerCycle, String autoCycleFlag,
			String printLabel, Number numberOfLabels, String reportId,
			String reconcileScrapQnty, String batchFlag);

	/**
	 * operationKey comes before planId here, the reverse of most methods in this interface.
	 */
	int updatePlanNode(Number operationKey, String planId,
			Number planUpdtNo, String operationNo);
	
	/**
	 * Order is value, planId, update number, then operationKey, so the update number precedes the
	 * key, unlike the usual planId, key, update number triple. Both are Numbers, so a swap
	 * compiles.
	 */
	int updateSchedLaborHoursPerUnit(Number schedLaborHoursPerUnit, String planId, Number operationUpdtNo, Number operationKey);

	/**
	 * stepKey and stepUpdtNo address a step under operKey, and buyoffId is the only String besides
	 * planId.
	 */
	int updateStepBuyoff(String planId, Number operKey,
			Number stepKey, Number stepUpdtNo, String buyoffId);

	/**
	 * The text comes first and the address after it. updateOperationTextOnly below has the same
	 * parameter list but returns void instead of an int.
	 */
	int updateOperationText(String operationTextClob, String planId,
			Number operKey, Number operUpdtNo, String textType);


	public void updateOperationTextOnly(String operationText, String planId,
			Number operKey, Number operUpdtNo, String textType);

	/**
	 * revisionLockState is a String, stored as the revision lock state.
	 */
	public void insertOperationRevision(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number operationUpdateNumber, String revisionLockState);

	/**
	 * The current operationNo sits before the key and update number, and newOperationNo comes
	 * last; both are Strings, so swapping them compiles.
	 */
	public void updateOperationNo(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNo,
			Number operationKey, Number operationUpdtNo, String newOperationNo);

	/**
	 * Takes the source triple, then the target triple, with no revision tuple.
	 * updateProcessTypesObjectInformation further down has the same parameter list but returns
	 * int.
	 */
	public void updateOperationProcessTypes(String fromPlanId, Number fromOperKey, Number fromOperUpdateNo, String toPlanId,
			Number toOperKey, Number toOperUpdateNo);
  
  	/**
  	 * Takes only planId and key, the same shape as selectMaxOperationUpdateNumberUsingOperKey.
  	 */
  	Number selectNextOperationUpdateNumber(String planId, Number operationKey);

	/**
	 * Carries only keys, number, location and type; the insertOperationInformation overloads take
	 * department and center ids and, in the longer form, title and flags.
	 */
	public void insertShortOperationDescription(String planId, Number operationKey, Number operationUpdateNumber, String operationNumber, String plannedLocationId, String operationType);

	public void updateOperationUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number operationUpdateNumber);

	/**
	 * Check the destination order: destinationPlanRevision comes before destinationPlanVersion,
	 * the reverse of the version-then-revision order used elsewhere here. Both are Numbers, so a
	 * swap compiles silently.
	 */
	public void insertDetailedOperationDescriptionFromCopy(String sourcePlanId, Number sourceOperationKey, Number sourceOperationUpdateNumber,
			String destinationPlanId, Number destinationPlanRevision, Number destinationPlanVersion, String destinationOperationNumber,
			Number destinationOperationKey, Number destinationOperationUpdateNumber, String operationState, String LAST_ACTION);

	boolean selectHasStandardOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber);

	int selectOperationRevisionCount(String planId, Number operationKey,
			Number operationUpdateNo);

	/**
	 * The delete methods take different key sets: this one takes the revision tuple and key,
	 * deleteOperationDescription takes key and update number, and deleteOperationMaster takes only
	 * the key.
	 */
	public void deleteOperationRevision(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	public void deleteOperationDescription(String planId, Number operationKey, Number operationUpdateNo);

	/**
	 * Takes only planId and key, the same arguments as deleteOperationMaster and
	 * insertCopyToOperationMaster.
	 */
	int selectOperationDescriptionCount(String planId, Number operationKey);

	public void deleteOperationMaster(String planId, Number operationKey);

	/**
	 * The two-argument overload of selectOperations, keyed by plan id and plan update number only.
	 */
	List selectOperations(String planId, Number planUpdateNumber);

	/**
	 * Targets one operation update. updateOperationRevisionState below takes the revision tuple
	 * and no operation argument at all.
	 */
	int updateOperationState(String planId, Number operationKey, Number operationUpdateNumber, String operationState);
	
	int updateOperationRevisionState(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationState);

	public void deleteOperationHtReferenceText(String planId, Number operationKey, Number operationUpdateNumber);

	/**
	 * fromReconcile is typed String, not boolean.
	 */
	public List selectOperationMMHtReferenceText(String planId, Number operationKey, Number operationUpdateNumber, String blockId, String fromReconcile);

	void deleteOperationMMObjectImageList(String planId, Number operationKey, Number operationUpdateNumber);

	public void deleteOperationText(String planId, Number operationKey, Number operationUpdateNumber, String textType);

	public void deleteOperationSkill(String planId, Number operationKey, Number operationUpdateNumber);

	/**
	 * Declared boolean despite the Count name; the int-returning selectOperationInformationCount
	 * takes the same four arguments.
	 */
	boolean selectOperationCount(String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	/**
	 * selectOperationDetail below has the same parameter types and also returns Number, so the two
	 * differ only by name.
	 */
	Number selectOperationKey(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String operationValue);

	Number selectOperationDetail(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber);

	/**
	 * Returns a String rather than a boolean, as do the two selectForExistenceIn methods below, so
	 * callers must compare the returned value instead of testing it directly.
	 */
	public String selectPlanReviewAndSubjectOperationExist(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	/**
	 * Overloaded with a version that also limits the delete by operationUpdateNumber. Both return
	 * an update count.
	 */
	public int deletePlanSubjectOperation(String planId, Number planUpdateNumber, Number operationKey);
	
	public int deletePlanSubjectOperation(String planId, Number planUpdateNumber, Number operationKey, Number operationUpdateNumber);

	public String selectForExistenceInSFPLBuyoffView(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	public String selectForExistenceInSFPLDatColView(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	/**
	 * This method and the three that follow (Item, Tool and Buyoff) take the same arguments, the
	 * revision tuple plus operation and step keys, and differ only by name.
	 */
	public boolean selectOperationDataCollectionExists(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey);

	public boolean selectOperationItemExists(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey);

	public boolean selectOperationToolExists(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey);

	public boolean selectOperationBuyoffExists(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey);

	/**
	 * headerTable is a table name passed as a String, and selectHasStepDC takes two such names.
	 * The step is addressed without the revision tuple.
	 */
	public boolean isAnyImageAuthoredAsUdv(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String headerTable);

	public boolean doesOperationPartsExist(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber);

	public List selectRevisionStatusAndPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations);

	public List selectOperationDetails(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey);

	/**
	 * The shorter one of these two counts drops the work center argument.
	 */
	public int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(String sourceLocation, String sourceWorkDepartment, String sourceWorkCenter);

	public int selectCountStarForWorkLocationWorkDepartment(String sourceLocation, String sourceWorkDepartment);
	
	public List selectOspFlagAndPlanType(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber);

	public Number selectOperationUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	/**
	 * operationKey is a String and operationUpdateNumber an array here, unlike
	 * updateSchedLaborHoursPerUnit above, which takes a single Number update number and a Number
	 * key in a different order.
	 */
	public int updateScheduledLaborHoursPerUnitField (Number scheduledLaborHoursPerUnit, String planId, Number[] operationUpdateNumber, String operationKey);

	public List selectPartNumberPartChangeItemTypeItemSubtypeAndProgram(String planId);

	public List selectPlanIdExists(String planId);

	public List selectKeyInformation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey);

	/**
	 * Five-argument form with no user name; the six-argument overload further down adds userName
	 * at the end. Both put textType before the text itself.
	 */
	public void insertOperationText(String toPlanId, Number toOperationKey, Number toOperationUpdateNumber,
                String textType, String operationText);

	/**
	 * Reads from an order id and key with no update number; the other Wid methods below also
	 * identify the source by this id and key pair.
	 */
	public List selectHtReferenceWidOperationText(String fromOrderId, Number fromOperationKey, String textType);

	public void insertWidCopyOperationSkill(String toPlanId, Number toOperationKey, Number toOperationUpdateNumber,
            String fromOrderId, Number fromOperationKey);

	/**
	 * First of three selectOperationDescription overloads. The other two take the revision tuple
	 * plus either a Number key or a String number, so a bare null as their fifth argument is
	 * ambiguous.
	 */
	public Map selectOperationDescription(String fromOrderId, Number fromOperationKey);

	/**
	 * Identifies the order operation by its String number rather than by key.
	 */
	public Map selectOperationLocationInformation(String fromOrderId, String fromOperationNumber);

	public boolean selectDoesOperationAlreadyExists(String toPlanId, Number toPlanVersion, Number toPlanRevision,Number toPlanAlterations, String toOperationNumber);

	/**
	 * toSerialFlagIsY is a real boolean here. Most other flags in this interface are Strings.
	 */
	public void insertWidCopyToOperationDescription(String toPlanId, Number toOperationKey, Number toOperationUpdateNumber,
			String toOperationNumber, String toOperationTitle, String toPlannedCenterId, String toPlannedDepartmentId,
			String toPlannedLocationId, String fromOrderId, String fromOperationNumber,
			String ospFlag, Number toSequenceNumber, String unitProcessing, String toOperationOverlapFlag,
			boolean toSerialFlagIsY, String printLabel, Number numberOfLabels, String batchFlag);

	public void insertCopyToOperationMaster (String toPlanId, Number toOperationKey);

	/**
	 * Takes no arguments, so the returned number is not scoped to a plan or operation by this
	 * call.
	 */
	public int selectOperationNextSequenceNumber();

	/**
	 * operationUpdateNumber belongs to the target; the source order operation is given by id and
	 * key only.
	 */
	public void insertWidCopyOperationProcess(String toPlanId, Number toOperationKey, Number operationUpdateNumber, String fromOrderId,
                Number fromOperationKey);

	/**
	 * Copies the process types of the plan operation's update onto the order operation (step key -1), under the
	 * alteration given.
	 */
	public void insertOperationProcessToWid(String toOrderId, Number toOperationKey, String alterationId, String fromPlanId,
			Number fromOperationKey, Number fromOperationUpdateNumber);

	/**
	 * The update number has no to prefix but sits among the target fields, after toOperationKey.
	 */
	public void insertCopyOperationRevision(String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
                Number toOperationKey, Number operationUpdateNumber);

	public List selectOperationStepNumber(String fromOrderId, String fromOperationNumber);

	public Map selectOperationNumberAndWorkLocation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	/**
	 * localOperationUpdateNumber fills the usual update-number slot. updateOperationTextVariable
	 * below takes the same five keys, placed after the value.
	 */
	public int selectOperationTextVariableCount(String planId, Number operationKey, Number localOperationUpdateNumber, String textType, String referenceId);

	public int updateOperationTextVariable(String value, String planId, Number operationKey, Number operationUpdateNumber, String textType, String referenceId);

	/**
	 * Takes the same four keys as deleteOperationText but returns an int.
	 */
	public int updateOperationTextToUpdated(String planId, Number operationKey, Number operationUpdateNumber, String textType);

	/**
	 * A Number-typed overload of updateOperationDescription. Only the first update number in the
	 * array is used.
	 */
	public int updateOperationDescription(Number scheduledLaborHoursSetup,Number scheduledDuringHoursSetup,Number scheduledLaborHoursInspect,Number scheduledDuringHoursInspect,Number scheduledLaborHoursPerUnit,Number scheduledDuringHoursPerUnit,
			Number scheduledCrewQuantitySetup,Number scheduledCrewQuantity,Number scheduledMachineHoursPerUnit,Number scheduledUnitsPerRun,
			String scheduledSetupType,Number scheduledMachineHoursSetup,String scheduledEngineStandardFlag,Number scheduledMoveHours,String planId,Number operationKey,Number[] operationUpdateNumber);
	public int updateOperationInformation(String outsideProcessFlag, String supplierCode, Number outsideProcessDays, Number outsideProcessCostPerUnit, String planId, Number operationKey, Number operationUpdateNumber);

	public void deleteOperationProcessType(String planId, Number operationKey, Number operationUpdateNumber, String processType);

	public boolean selectProcessTypeExistsNotObsolete(String processType);

	public boolean selectProcessTypeExists(String planId, Number operationKey, Number operationUpdateNumber, String processType);

	/**
	 * insertOperationProcessType and updateOperationProcessType carry the same occurCount and
	 * operationProcDnf values; the update puts them first and the keys after, while the insert
	 * puts the keys first.
	 */
	public void insertOperationProcessType(String planId, Number operationKey, Number operationUpdateNumber, String processType, Number occurCount, Number operationProcDnf);

	public int updateOperationProcessType(Number occurCount, Number operationProcDnf, String planId, Number operationKey, Number operationUpdateNumber, String processType);

	/**
	 * Takes two full addresses, new plan tuple and key first, then old.
	 * selectStepUpdateNumberExists below has the identical parameter list. Swapping new and old
	 * compiles, since the types match position for position.
	 */
	public boolean selectOperationUpdateNumberExists(String newPlanId, Number newPlanVersion, Number newPlanRevision, Number newPlanAlterations, Number newOperationKey, String oldPlanId, Number oldPlanVersion, Number oldPlanRevision, Number oldPlanAlterations, Number oldOperationKey);

	public boolean selectStepUpdateNumberExists(String newPlanId, Number newPlanVersion, Number newPlanRevision, Number newPlanAlterations, Number newOperationKey, String oldPlanId, Number oldPlanVersion, Number oldPlanRevision, Number oldPlanAlterations, Number oldOperationKey);

	/**
	 * Returns an int, where selectOperationExists with these same argument types returns boolean.
	 */
	public int selectCountOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo);

	/**
	 * The extended insert. numberOfLabels, stdOperLatestRevFlag and batchFlag come last, after toSerialFlagIsY
	 * and printLabel.
	 */
	public void insertOperationInformation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperNo, String toPlanId, Number toOperKey, Number toOperUpdateNo,
			String toOperNo, String toOperationTitle, String toOperLocationId, String toOperDeptId,
			String toOperCenterId, String LAST_ACTION, String ospFlag, Number toSequenceNumber,
			String unitProcessing, String toOperationOverlapFlag, boolean toSerialFlagIsY, String printLabel, Number numberOfLabels,
			String stdOperLatestRevFlag, String batchFlag);

	public int updateProcessTypesObjectInformation(String fromPlanId, Number fromOperationKey, Number fromOperationUpdateNumber, String toPlanId, Number toOperationKey, Number toOperationUpdateNumber);

	/**
	 * newOperationNumber and userName lead, then the revision tuple, with the current
	 * operationNumber last. All three are Strings, so their order is the only guard against a
	 * swap.
	 */
	public int updatePlanNotification(String newOperationNumber, String userName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	/**
	 * This overload takes a Number occurRate at the position where the other takes a String
	 * occuranceRate.
	 */
	public int updateOperationDescription(String operationTitle, String plndMachineNumber,
			String locationId, String departmentId, String centerId,
			String operationType, String operationOptFlag, String outsideProcessFlag,
			String supplierCode, Number outsideProcessDays, Number outsideProcessCostPerUnit,
			String autoStartFlag, String autoCompleteFlag,
			Number occurRate, String testType,
			String ucfPlanOperVch1, String ucfPlanOperVch2,
			String ucfPlanOperVch3, String ucfPlanOperVch4, String ucfPlanOperVch5,
			String ucfPlanOperFlag1, String ucfPlanOperFlag2,
			Number ucfPlanOperNum1, Number ucfPlanOperNum2,
			String planId, Number operationKey, Number operationUpdtNo,
			String ucfPlanOperVch6, String ucfPlanOperVch7,
			String ucfPlanOperVch8, String ucfPlanOperVch9,
			String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13,
			String ucfPlanOperVch14, String ucfPlanOperVch15,
			Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5,
			Date ucfPlanOperDate1, Date ucfPlanOperDate2, Date ucfPlanOperDate3,
			Date ucfPlanOperDate4, Date ucfPlanOperDate5, String ucfPlanOperFlag3,
			String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552,
			String ucfPlanOperVch2553, String ucfPlanOperVch40001, String ucfPlanOperVch40002,
			String stepsSequenceFlag, String operationChangeLevel,
			String unitProcessing, Number sequenceNumber,
			String orientationFlag, String crossOrderFlag, String mustIssuePartFlag,
			Number unitsPerCycle, String autoBatchFlag,
			String printLabel, Number labelsPerCycle, String reportId,
			String reconcileScrap, String batchFlag);
	/**
	 * userName and text lead, before the address. The void insertOperationText on the next line
	 * takes the same values with text and userName at the end.
	 */
	public int updateOperationTextInformation(String userName, String text, String planId, Number operationKey, Number operationUpdateNumber, String textType);

	public void insertOperationText(String planId, Number operationKey, Number operationUpdateNumber, String textType, String text, String userName);
    /**
     * Declared void, so unlike the boolean overloads of this name it returns nothing; it also
     * takes no operation number or key.
     */
    public void selectOperationExists(String planId, Number planVersion, Number planRevision, Number planAlterations);

	public boolean selectPlanNodeAndLinkExists(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	public List selectOperationPartInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String stepNumber, String refId, String partDatColId);

	public List selectCopyOperation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations);

	/**
	 * nodeNumberList is one String, not a collection. selectOperationCopyPaste3 below takes the
	 * revision tuple instead of planUpdateNumber.
	 */
	public List selectOperationCopyPaste(String planId, Number planUpdateNumber, String nodeNumberList);

	public List selectOperationCopyPaste3(String planId, Number planVersion, Number planRevision, Number planAlterations);

	public boolean selectTestTypeExists(String testType);

	public Map selectOperationDescription(String planId,  Number planVersion,  Number planRevision,  Number planAlterations,  Number operationKey);

	/**
	 * Generic-typed overload without operationKey.
	 */
	public Map<String, Object> selectOperationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	public List selectOperationNumber(String planId, Number planVersion,  Number planRevision,  Number planAlterations);

	/**
	 * orderByOperation sorts the rows by operation number; only an operationState of NO EDIT
	 * filters by state.
	 */
	public List selectPlanOperations(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationState, boolean orderByOperation);

	public List selectStartingOperations(String planId, Number planVersion, Number planRevision,  Number planAlterations);

	public List selectSlides(String planId,  Number operationKey, Number operUpdateNumber);

	public List selectOperationAndStepSlides(String planId, Number operationKey, Number operUpdateNumber);

	/**
	 * The three-argument form. The four-argument overload below takes stepKey and stepUpdateNumber
	 * in place of operUpdateNumber; the argument count selects which one runs.
	 */
	public List selectSlideWithControl(String planId,  Number operationKey,  Number operUpdateNumber);

	public List selectOperationAndStepSlidesWithControl(String planId, Number operationKey, Number operUpdateNumber);

	public List selectSlideWithControl(String planId,  Number operationKey,  Number stepKey, Number stepUpdateNumber);

	/**
	 * oldExecutionOrder precedes newExecutionOrder, and both are Numbers.
	 * selectPlanOperationsExecutionOrderChanged takes the same tuple with only the old value.
	 */
	public int updatePlanOperationsExecutionOrder(String planId,  Number planVersion,  Number planRevision,  Number planAlterations,  Number oldExecutionOrder,
			Number newExecutionOrder);

	public int updateOperationFile(String planId, Number operationKey, Number operationUpdateNumber, String objectId);

	/**
	 * Takes the same three keys as updateOperationFile just above and returns the value as a
	 * String.
	 */
	public String selectOperationFile(String planId, Number operationKey, Number operationUpdateNumber);

	/**
	 * Third selectOperationInformation: the same shape as the String-numbered overload above but
	 * with a Number key, and it returns a raw Map where that one returns Map<String, Object>.
	 */
	public Map selectOperationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	/**
	 * Order is target triple, action, precedent plan id, version and key, then condition. action,
	 * precedentPlanId and condition are all Strings, so a misplaced one compiles.
	 */
	public void insertOperationPrecedence(String targetPlanId, Number targetOperationKey, Number targetOperUpdateNumber, String action, String precedentPlanId, Number precedentPlanVersion, Number precedentOperationKey, String condition);

	/**
	 * Drops the action, while the next method drops the condition; both otherwise keep
	 * insertOperationPrecedence's order.
	 */
	public boolean selectPrecedentOperConditionExists(String targetPlanId, Number targetOperationKey, Number targetOperUpdateNumber, String precedentPlanId, Number precedentPlanVersion, Number precedentOperationKey, String condition);

	public boolean selectTargetOperActionExists(String targetPlanId, Number targetOperationKey, Number targetOperUpdateNumber, String action, String precedentPlanId, Number precedentPlanVersion, Number precedentOperationKey);

	/**
	 * The three deleteOperationPrecedence overloads differ by argument count: this eight-argument
	 * one returns void, while the three- and five-argument ones return int.
	 */
	public void deleteOperationPrecedence(String targetPlanId, Number targetOperationKey, Number targetOperUpdateNumber, String action, String precedentPlanId, Number precedentPlanVersion, Number precedentOperationKey, String condition);

	/**
	 * Copies from a plan operation with its update number. insertOperationPrecedenceToPlan, next,
	 * takes a source order id and key with no update number.
	 */
	public void copyOperationPrecedenceToPlan(String toPlanId, Number toOperationKey, Number toOperationUpdateNumber, String fromPlanId, Number fromOperationKey, Number fromOperationUpdateNumber);

	public void insertOperationPrecedenceToPlan(String toPlanId, Number toOperationKey, Number toOperationUpdateNumber, String fromOrderId, Number fromOperationKey);
	public int deleteOperationPrecedence(String targetPlanId, Number targetOperationKey, Number targetOperupdateNo);

	public List selectTargetPlanOperationsInformation(String planId, Number planVersion, Number planRevision, Number planAlterations);

	public List selectTargetOperationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey);

	public Map selectOperationDescriptionInfo(String planId, Number operKey, Number operUpdateNumber);

	public List selectPrecedentOperationInformation(String planId, Number operKey, Number operUpdtNumber, String calledFrom);

	public List selectPrecedentPlans(String precedentPlanId, Number precedentOperKey);

	public List selectPlanStatus(String planId);

	public int deleteOperationPrecedence(String targetPlanId, Number targetOperationKey, Number targetOperUpdateNumber, String precedentPlanId, Number precedentOperationKey);

	/**
	 * userName leads and operationUpdateNumber belongs to the target. The source is given by plan
	 * id, then update number, then key, so the update number comes before the key here.
	 */
	public void insertPlanSubjectOperation(String userName, Number operationUpdateNumber, String fromPlanId, Number fromOperationUpdateNumber, Number fromOperationKey);

	public String selectOperationTitle(String planId, Number operationKey, Number operationUpdateNumber);

	public boolean selectIsPlanOfStandardOper(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * isOperation is a primitive boolean and cannot be null.
	 */
	public boolean selectHasStepDC(String planId, Number operationKey, Number stepKey, Number stepUpdateNo, String tableName1, String tableName2, String textType, boolean isOperation);

	public Number selectMaxSequenceNumber(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * crossOrderFlag is the only value. updateToolFlags and updateDataCollectionFlags add
	 * orientationFlag before it and a referenceIdList String before stepKey.
	 */
	public int updateBuyoffFlags(String crossOrderFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey);

	/**
	 * referenceIdList is a single String rather than a collection, as in both
	 * updatePartDataCollectionFlags overloads.
	 */
	public int updateToolFlags(String orientationFlag, String crossOrderFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String referenceIdList, Number stepKey);

	public int updateDataCollectionFlags(String orientationFlag, String crossOrderFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String referenceIdList, Number stepKey);

	public List selectStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey);

	/**
	 * Overloaded with the version below that has no orientationFlag argument.
	 */
	public int updatePartDataCollectionFlags(String orientationFlag, String crossOrderFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String referenceIdList, Number stepKey);

	public int updatePartDataCollectionFlags(String crossOrderFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String referenceIdList, Number stepKey);

	/**
	 * planId is typed String here.
	 */
	public int updateSequenceNumber(Number operationKey, String planId,  Number operationUpdateNumber,  Number sequenceNumber);

	public List selectValidSubjects(String planId, Number planUpdateNumber, String partNumber, String partChg);

	/**
	 * Takes only the revision tuple and no flag values.
	 */
	public int updateAutoStartCompleteFlags(String planId, Number planVersion,  Number planRevision,  Number planAlterations);

	/**
	 * Takes the old unit processing value and no new one.
	 */
	public int updateUnitProcessing(String planId, Number planVersion, Number planRevision,  Number planAlterations,  String oldUnitProcessing);

	public int updateReconcileScrap(String planId, Number planVersion, Number planRevision,  Number planAlterations);

	public Map selectOperationTypeDefInfo(String operationType);

	public List selectBatchOperations(String planId, Number planVersion, Number planRevision, Number planAlterations,  String operBatchFlag);

	/**
	 * Takes one batchFlag with the revision tuple and no operation argument; selectBatchOperations
	 * above filters on operBatchFlag using the same tuple.
	 */
	public int updateOperationBatchFlag(String planId, Number planVersion,  Number planRevision,  Number planAlterations,  String batchFlag);

	/**
	 * newObjectId comes first and oldObjectId last, with the step address between them. Both are
	 * Strings, so swapping them compiles.
	 */
	public int updateImageForIGO(String newObjectId, String planId,  Number operationKey,  Number stepKey,  Number stepUpdateNo, String oldObjectId);

	/**
	 * operationKey is typed String here, as in getOperationSidePanelFields and
	 * updateScheduledLaborHoursPerUnitField, though it is a Number in most methods.
	 */
	public int updateOverInspectionFlag(String planId, Number planVersion,  Number planRevision, Number planAlterations, String operationKey);

	/**
	 * Keyed by objectId alone, with no plan or operation fields.
	 */
	public void updateStandardOperation(String objectId, String commodityJurisdiction, String commodityClassification);

	public List selectAllStepInfo(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey);

	public List selectStdOperInfoFromMainPlanOper(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey);

	public List selectPlanOperationsExecutionOrderChanged(String planId, Number planVersion, Number planRevision, Number planAlterations, Number oldExecutionOrder);

	public Map selectInCompleteStdOperRefInPlanInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo);

	/**
	 * Returns Map<String, Object>, the type insertOperationInformationFromMap below accepts.
	 * Likewise, selectOperationPrecedence returns a list of that map type, and
	 * insertOperationPrecedenceFromMap accepts one such map.
	 */
	public Map<String, Object> selectOperationDescription(String planId, Number planVersion,  Number planRevision, Number planAlterations, String operationNumber);

	public void insertOperationInformationFromMap(Map<String, Object> operationInfoMap);

	public List<Map<String, Object>> selectOperationPrecedence(String planId,  Number planVersion, Number planRevision, Number planAlterations,  String operationNumber);

	/**
	 * Inserts one operation precedence row; each map key is a column of SFPL_OPERATION_PRECEDENCE.
	 */
	public void insertOperationPrecedenceFromMap(Map<String, Object> operationPrecedenceMap);

	public Map getOperationSidePanelFields(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String operationKey);
}
