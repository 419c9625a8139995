/*
 * Declares the data-access calls for corrective actions and what hangs off them: descriptions,
 * requests, action items and their tasks, attachments, affected objects, team members, texts,
 * block statuses and investigation orders. Callers pass ids as Strings, and some keys as Numbers.
 * They get back raw List or Map results that they must cast themselves, or int and boolean results
 * from the update, delete and existence calls. Many names are overloaded only by parameter count,
 * or by a Date or Number at one position. A call therefore binds to a method only through its
 * exact argument list. Ids of the same kind do not sit at a fixed position: caId is first in some
 * calls and last in others.
 */
package com.alvotor.solumina.sfqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Suppresses raw-type warnings because most query methods return the untyped List or Map; callers
 * must cast the elements themselves.
 */
@SuppressWarnings("rawtypes")
public interface ICaDao {

	/**
	 * Short overload with only id, status and user. The 19-argument overload below takes caId as
	 * its last parameter, not its first.
	 */
	public int updateCaDescription(String caId, String caStatus, String userId);

	/**
	 * Takes no arguments and returns the value as a String, whereas selectNextCAItemSequenceNumber
	 * returns a Number, so the two sequence lookups are not interchangeable without conversion.
	 */
	public String selectNextCaSequence();

	/**
	 * Returns a raw List rather than one String, so the contract allows zero or more request ids
	 * for one caId, and each element must be cast.
	 */
	public List selectCaRequestId(String caId);

	/**
	 * All three parameters are Strings, so passing the step id and the user id in swapped order
	 * still compiles.
	 */
	public int updateCaRequest(String caRequestId, String workFlowStepId, String userId);

	/**
	 * Keyed by the request id alone; no caId is passed.
	 */
	public int deleteCaRequestDescriptionReference(String caRequestId);

	/**
	 * The item id comes first and caId second. ICaDiscrepancyItemDao.updateDiscrepancyItem instead
	 * takes the corrective action id first, followed by a String discrepancy id and a Number line
	 * number.
	 */
	public int updateDiscrepancyItem(String discrepancyItemId, String caId);

	public int deleteCaDescription(String caId);

	/**
	 * Has the same parameter and return type as selectCADescription and differs only in letter
	 * case; Java treats them as two methods, so the exact spelling picks the implementation.
	 */
	public Map selectCaDescription(String caId);

	public int deleteCaCause(String caId, String causeType);

	/**
	 * Same signature as ICaDefectTypeDao.deleteCaDefect; the two interfaces declare it
	 * independently.
	 */
	public int deleteCaDefect(String caId, String defectType);

	/**
	 * Takes the same first two arguments, caId then workFlowStepId, as
	 * updateCaDescriptionProcLocDepartmentWCS.
	 */
	public int delectCaDescriptionProcLocDepartmentWCS(String caId, String workFlowStepId);

	public boolean selectProcessTypeExists(String processType);

	/**
	 * The department and work-centre checks below repeat this location id as their first argument.
	 * Each narrower check therefore also needs the ids of every level above it.
	 */
	public boolean selectWorkLocationExists(String responseLocationId);

	public boolean selectWorkDepartmentExists(String responseLocationId, String responseDepartmentId);

	public boolean selectWorkCenterExists(String responseLocationId, String responseDepartmentId, String responseCenterId);

	/**
	 * Takes the same caId and processType that insertCaDescriptionResponseProcess takes first, so
	 * a caller can test for the pair before inserting it.
	 */
	public boolean selectCaDescriptionResponseProcessExists(String caId, String processType);

	/**
	 * Declared void, so unlike the int-returning updates it gives the caller no result to check;
	 * defectType trails userName.
	 */
	public void insertCaDescriptionResponseProcess(String caId, String processType, String userName,
			String defectType);

	/**
	 * Full overload: caId comes last, after the fields being written. Passing it first would
	 * compile and address the wrong row.
	 */
	public int updateCaDescription(String title, String caStatus, String responseProcessOwnerId, String rootCause,
			String affectedPart, String processLocation, String customer, String productName, String productCode,
			String caType, String priority, String discovered, String discoverTime, Number daysOpen, Number sequence,
			String discoverDepartmentId, String observationId, String featureId, String caId);

	/**
	 * The department and contact follow the same caId and workFlowStepId pair that the delete
	 * counterpart takes.
	 */
	public int updateCaDescriptionProcLocDepartmentWCS(String caId, String workFlowStepId, String responsibleDepartment,
			String responsibleContact);

	/**
	 * Takes both caId and caRequestId; the status sits between them.
	 */
	public int updateCaStatus(String caId, String caStatus, String caRequestId);

	/**
	 * Overloads of insertCaDescription differ only by length. This one stops at workFlowUDVId; the
	 * longer one adds the assignment, verification and flag columns.
	 */
	public void insertCaDescription(String caId, String title, String caStatus, String processOwnerId,
			String rootCause, String affectedPart, String processLocation, String customer, String productName,
			String productCode, String caType, Date openDate, String closeDate, String daysOpen, String partNumber,
			String caTemplate, String fmeaId, String workFlowUDVId);

	/**
	 * Extended insert. The first 18 parameters match the shorter overload in the same order, so a
	 * call can be widened by appending arguments.
	 */
	public void insertCaDescription(String caId, String title, String caStatus, String processOwnerId,
			String rootCause, String affectedPart, String processLocation, String customer, String productName,
			String productCode, String caType, Date openDate, String closeDate, String daysOpen, String partNumber,
			String caTemplate, String fmeaId, String workFlowUDVId, String assignTypeId, String capaType,
			String qualityTypeId, String effectiveDueDate, String verificationFreq, String createReport,
			String verificationDueDate, String scriptedDCFreq, String stakeholderFreq, String escalateDueDate,
			String affecedIssueCode, String implementedDueDate, String implementedDueTime, String implementedDueDays,
			String verificationDueTime,
			Number noOfFailedEffectiveVerifications, Number noOfOpenActionItems,
			Number noOfImplementedActionItem, Number noOfInprocessActionItem, Number noOfScheduledActionItem,
			Date effectiveDueDate2, Date verificationFreq2, Date verificationDueDate2, Date scriptedDCFreq2,
			Date stakeholderFreq2, String closeCaToolTipValue, String effectiveVerificationStatus,
			String verificationResult, String verificationStatusScore, String effectiveVerificationDone,
			String effectiveVerificationCompletedOn, String effectiveVerificationCompletedDate, String caVerificationResult,
			String caVerificationStatusScore, String caVerificationCompletedOn, String caVerificationCompletedDate,
			String hoursClosed, String correctedFlag, String dueFlag,
			String overDueFlag, String teamProtected, String allclosedFlagStatus, String deepSurfaceVerificationNeeded,
			String urgentFlag, String escalateStatusFlag, String rfcNoOfTotalAcceptances,
			String rfcNoOfAcceptanceSatisfied, String verificationDueDays);

	/**
	 * Two-way overload: this one takes attachment and CA ids plus a file name, while the
	 * five-argument form further down takes a different set of columns.
	 */
	public void insertCAAttachment(String attachmentId, String caId, String caAttachmentId,
			String originalFileName);

	/**
	 * Keyed by the execution file id and the execution id; no caId is passed.
	 */
	public int deleteVerificationAttachment(String caExecutionFileId, String caExecutionId, String userId);

	/**
	 * objectId comes before caId; deleteCASectionAttachment starts with attachmentId instead.
	 */
	public int deleteCAAttachment(String objectId, String caId);

	/**
	 * The void and int overloads are told apart only by their parameter lists. This short form
	 * takes the HRD team roles after the status id.
	 */
	public void updateCaHrdStatus(String caId, Date hrdRequiredDueDate, String caHrdStatusId, String caHrdTeamResponsibleOwner,
			String caHrdTeamResponsibleRep, String caHrdTeamEsdLead, String caHrdTeamSrqRep, String caHrdTeamAmadRep);

	/**
	 * Long form returns an int and has many Number and Date slots interleaved with Strings. Their
	 * positions must be kept exactly.
	 */
	public int updateCaHrdStatus(String caId, Date hrdRequiredDueDate, String caType, String caHrdStatus,
			String hrdDueDateWarningUsed, String caPercentComplete, String caActualCompletionDate, String targetCompletionDate,
			String additionalHrdIteraions, String esdRequired, String esdLeadUserId, String amadRequired,
			String amadRepUserId, String srqRequired, String srqRepUserId, Number hrdIterationSequence,
			Number hrdIterationNumber, String hrdIterationCreatedDate, String responsibleOwnerUserId,
			String responsibleRepUserId, String hrdTeamPendingReason, String userResponsible, String discrepancyItemId,
			String discrepencyNumber, String filterCodes, String filterCodeCount, String affectedToolCount,
			Number daysOpen, Number iterationDaysOpen, Number caIterationDaysOpen,
			Date iterationOverdueDate, Date iterationOpenDate, Date iterationCompletedOnDate,
			Date iterationCompletedByDate, Date caCreatedDate, String clonedFromIterationNumber,
			String caOpenedUserId, String closeToolTip, String caPriority, String caName,
			String dueSoon, String caIterationStatus, String meetingOwnerId, String actionItemUserId,
			String commitmentCompType);

	/**
	 * Dates sit third and seventh, with lastModifiedDate declared as a String between them.
	 * Passing a Date in that slot does not compile.
	 */
	public int updateIssueDescription(String discrepancyItemId, String discrepencyNumber, Date complianceDueDate,
			String respLineManager, String lastModifiedDate, String lastModifiedUserId, Date iterationOpenDate);

	/**
	 * Flag first and action item id second. The six-argument overload moves caActionItemId to
	 * third place, after userId and a Date.
	 */
	public int updateCaActionItemDescription(String escalateFlag, String caActionItemId, String userId,
			String allclosedFlagStatus);

	/**
	 * responsibleUserId is a Number, while verificationResponsibleId and lastUpdatedUserId are
	 * Strings, and daysOfVerification is a Date; user ids do not share one type here.
	 */
	public int updateCAEffectiveVerificationInstr(Number responsibleUserId, Date daysOfVerification,
			String dataCollectionPlanSetId, String numberOfVerifications, String noVerificationRequiredReason,
			String verificationMethod, String samplingFrequency, String verificationResponsibleId,
			String verificationPlanId, String lastUpdatedUserId);

	/**
	 * The sequence is passed as a String here, not as a Number.
	 */
	public int updateCAEffectiveVerificationResult(String severeResultReason, String sequence, String verificationResult);

	/**
	 * No caId parameter; the three Strings are team lead, changing user and schedule status id, in
	 * that order.
	 */
	public int updateCorrectiveActionTeamLeadUserId(String teamLeadUserId, String lastChangedUserId, String scheduleStatusId);

	/**
	 * caId is the last of four Strings.
	 */
	public int updateCorrectiveActionStatus(String status, String iterationStatus, String lastModifiedUserId,
			String caId);

	/**
	 * One-argument form; the two-argument overload takes caId first and caActionItemId second.
	 */
	public Map selectCaActionItemDescription(String caActionItemId);

	/**
	 * Returns a raw List, so one caId and type can yield any number of action item ids.
	 */
	public List selectCaActionItemId(String caId, String actionItemType);

	/**
	 * Overloaded by arity: this form filters by document only, and the two-argument form below
	 * also narrows by caId.
	 */
	public List selectCaTemplateFile(String caId);

	/**
	 * Only the last parameter is a Date. calculatedCompletionDate and taskStartDate are Strings,
	 * so callers must format those dates themselves.
	 */
	public void insertCaActionItemDescription(String caId, String caActionItemId, String userId, String caType, String verificationFlag,
			String calculatedCompletionDate, String taskStartDate, String hierarchyId, String iterationNumber,
			Date implementCompletionDueDate);

	/**
	 * Two-argument form of selectCaTemplateFile, adding caId to the document filter.
	 */
	public List selectCaTemplateFile(String documentId, String caId);

	/**
	 * Takes caId alone and answers with a boolean instead of a row.
	 */
	public boolean isCorrectiveActionIdAlreadyExist(String caId);

	/**
	 * Keyed by action item id and process, with no caId.
	 */
	public boolean selectCompleteActionItemStatusExists(String caActionItemId, String responseProcess);

	/**
	 * Overload of updateCaActionItemDescription with a Date in second position. The four-String
	 * form above cannot be reached by accidentally passing a Date.
	 */
	public int updateCaActionItemDescription(String userId, Date implementationDueDate, String caActionItemId,
			String escalateFlag, String userName, String allclosedFlagStatus);

	/**
	 * Date first, then the execution id and the user.
	 */
	public int updateCaEffectiveVerification(Date effectiveVerificationActDate, String caExecutionId, String userId);

	public List selectDiscrepancy(String caId);

	/**
	 * Takes the same documentType, caType and workFlow trio that insertCaDefaultBlockStatus takes
	 * after caId.
	 */
	public Map selectCATypeDetails(String documentType, String caType, String workFlow);

	public String selectCaCreateScriptUdvId(String caId);

	/**
	 * Like the other discrepancy lookups, this one takes the String discrepancy id followed by its
	 * line number as a Number, never as a String.
	 */
	public String selectDiscItemId(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * The header version is a Number, unlike the String version arguments used elsewhere in this
	 * interface.
	 */
	public Map selectActualCondition(String discourseHeaderId, Number discourseHeaderVersion);

	/**
	 * Returns a Map, whereas selectTeamLeadFlag takes the same caId and userName and returns a
	 * single String.
	 */
	public Map selectTeamAssignmentFlag(String caId, String userName);

	public Map selectItemIdWithObsFlag(String partNumber, String partChange);

	/**
	 * caId sits at a different position in each insertCAAffected method: first for items and
	 * suppliers, third for customers and machines, fourth for work locations and last for tools.
	 * The lower-case insertCaAffected methods all take caId, userName, caRequestId instead.
	 */
	public void insertCAAffectedItems(String caId, String itemId, String userName);

	/**
	 * Tool number and revision come first; caId is last.
	 */
	public void insertCAAffectedTools(String toolNo, String revision, String acceptButtonAlias, String caId);

	public void insertCAAffectedSuppliers(String caId, String supplierId, String userName);

	public void insertCAAffectedCustomers(String customerId, String isWorkflowObject, String caId);

	/**
	 * The revision comes first here, while insertCAAffectedTools takes the tool number before its
	 * revision.
	 */
	public void insertCAAffectedMachine(String revision, String machineId, String caId, String toolTypeId, String acceptButtonTitle);

	/**
	 * Location, department and centre come first, then caId and a record id.
	 */
	public void insertCAAffectedWorkLocationDept(String workLocationId, String workDepartmentId, String workCenterId,
			String caId, String recordId);

	/**
	 * Named like a boolean check but returns a raw List; callers test it for emptiness or read its
	 * rows.
	 */
	public List isRespLocDeptCenterExistinLinkedDI(String caId, String responseLocationId, String responseDepartmentId,
			String responseCenterId);

	/**
	 * Two updateCADescription overloads with different column sets. This one ends with caId; the
	 * other has no caId parameter at all.
	 */
	public int updateCADescription(String title, String caStatus, String rootCause, String affectedPart, String productName,
			String productCode, String caType, String priority, String customerId, String caId);

	/**
	 * This overload takes no caId, so which rows it touches depends only on the arguments given.
	 */
	public int updateCADescription(String customer, String assignTypeId, String fmeaId, String assignType,
			String capaType, String qualityTypeId, String qualityType, String rfcInspectorId, String rfcNumber,
			Date rfcNumberDueDate, String responseProcessOwnerId, Date daysOpen, String fmeaNumber,
			String discoveredOnProc);

	/**
	 * Only the item and supplier existence checks take a caId. The tool, work-location, machine
	 * and customer checks are keyed by their own ids.
	 */
	public boolean selectItemIdExists(String caId, String itemId);

	public boolean selectToolNoExists(String toolNoId, String revisionId, String toolTypeId);

	/**
	 * The fourth argument, isDefaultWLDC, narrows the check beyond location, department and
	 * centre.
	 */
	public boolean selectWorkLDCExists(String workLocationId, String workDepartmentId, String workCenterId, String isDefaultWLDC);

	public boolean selectMachineExists(String toolNoId, String revisionId, String machineId, String toolTypeId);

	public boolean selectCustomerExists(String customerId, String isWorkFlowObject);

	public boolean selectSupplierExists(String caId, String supplierId);

	/**
	 * Each selectCAAffected lookup in this group takes caId alone and returns a raw List whose
	 * rows the caller must cast.
	 */
	public List selectCAAffectedItemsDetails(String caId);

	public List selectCAAffectedToolsDetails(String caId);

	public List selectCAAffectedSuppliers(String caId);

	public List selectCAAffectedMachines(String caId);

	public List selectCAAffectedCustomers(String caId);

	public List selectCAAffectedWorkLDC(String caId);

	/**
	 * Differs from selectCaDescription only by the capitals in its name; both take caId and return
	 * a Map.
	 */
	public Map selectCADescription(String caId);

	/**
	 * Every one of the six deleteCAAffected methods takes caRequestId, and none takes caId.
	 * caRequestId is the second argument in all of them except deleteCAAffectedWLDDetails, where
	 * it is third.
	 */
	public int deleteCAAffectedItemDetails(String caActionItemId, String caRequestId);

	public int deleteCAAffectedToolsDetails(String caActionItemId, String caRequestId, String responseProcessOwnerId);

	public int deleteCAAffectedWLDDetails(String activeFlag, String responsibleUserId, String caRequestId,
			String responseProcessOwnerId);

	public int deleteCAAffectedMachines(String caActionItemId, String caRequestId, String responseProcessOwnerId, String responseProcess);

	public int deleteCAAffectedCustomers(String responsibleUserId, String caRequestId);

	public int deleteCAAffectedSuppliers(String responsibleUserId, String caRequestId);

	/**
	 * Has exactly the same parameter list as insertCASectionAttachmentFromTemplate, so only the
	 * method name chooses between them.
	 */
	public void insertCASectionAttachment(String caId, String caSection, String objectId, String attachmentId,
			String removeAttachmentButtonAlias);

	/**
	 * Returns the flag as a String rather than a boolean.
	 */
	public String selectProtectedFlag(String caSection, String objectId, String referenceObjectId);

	/**
	 * attachmentId comes first and caId second, the reverse of the insert, which starts with caId.
	 */
	public int deleteCASectionAttachment(String attachmentId, String caId, String controlObjectId);

	public void insertCASectionAttachmentFromTemplate(String caId, String caSection, String objectId,
			String attachmentId, String removeAttachmentButtonAlias);

	public String selectTeamLeadFlag(String caId, String userName);

	/**
	 * Twenty-three parameters. creationDate and lastChangedDate appear twice, first as Strings and
	 * again as Dates after the three Number counts, and the user id appears second and again last,
	 * as userId1.
	 */
	public void insertCorrectiveActionTeamMember(String caId, String userId, String responseProcess,
			String personnelCategory, String department, String answerButtonAlias, String objectType,
			String lastChangedUserId, String responsibility, String corrActionTeamMemberId, String creationDate,
			String lastChangedDate, String changeRepName, Number cnt, Number receivedCount, Number corrActionCount,
			Date lastChangedDate1, Date creationDate1, String uIF1, String uIF2, String uIF3, String uIF4,
			String userId1);

	public Map selectUser(String teamMemberUserId);

	/**
	 * The member id comes first and caId second. Here creationDate is a String but lastChangedDate
	 * is a Date, unlike the insert, which takes both as Strings and again as Dates.
	 */
	public int updateCorrectiveActionTeamMember(String corrActionTeamMemberId, String caId, String creationDate, String userId,
			String sequence, String userName, String responseProcess, String answerButtonAlias,
			String responseProcessOwnerId, String responseProcessNumber, String interationNumber,
			Number receivedCount, Number corrActionCount, Number totalCount, Date dueDate,
			Date lastChangedDate, String createdByUserId, String personnelCategory, String uIF1, String uIF2,
			String responsibility);

	/**
	 * Takes the template and the name of the flag to test.
	 */
	public boolean hasCorrectiveActionFlag(String caTemplate, String hasCorrectiveActionFlag);

	/**
	 * No caId; the rows are chosen by templateNumberUsedInitially and userId.
	 */
	public int deleteCorrectiveActionTeamMember(String templateNumberUsedInitially, String userId);

	/**
	 * Overloaded with selectCaId(String) below: the Number argument selects this form.
	 */
	public String selectCaId(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * The two values to write come before the discrepancy key.
	 */
	public int updateCaDiscrepancyItemInformation(String caFlag, String caNotes, String discrepancyId, Number discrepancyLineNumber);

	/**
	 * caId comes last, after the two texts.
	 */
	public int updateCaSolutionDescription(String correctiveAction, String defectDescription, String caId);

	/**
	 * Same parameters as selectAffectedSupplierMap. Java cannot overload on return type alone, so
	 * the String and Map results need the two names.
	 */
	public String selectAffectedSupplier(String discrepancyId, Number discrepancyLineNumber);

	public Map selectAffectedSupplierMap(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Mixes String dates (dueDate, correctiveActionItemDueDate) with Date parameters grouped near
	 * the end; interationNumber and issueNumber are Numbers.
	 */
	public void insertCaActionItem(String caId, String caTemplate, String discResponsibleUserId, String discResponsibleUserName,
			String discrepencyNumber, String respLineManager, String respLineManagerId, String status,
			String caActionItemName, Number fmeaSeverityScore, String dueDate,
			String commitmentCompType, String defaultVerificationDueDays, String defaultVerificationDueTime,
			String defaultCompletionDueDays, String defaultCompletionDueTime, String escalateToUser, String escalateToUserName,
			String escalateFlag, String correctiveActionItemDueDate, String correctiveActionItem,
			String correctiveActionTemplateId, String verifyToolTip, String allPassedFlagStatus, String correctivePlans,
			String createReport, Number interationNumber,
			Number issueNumber, Number effectiveVerifiedCount, Number notEffectiveVerifiedCount, Number effectiveVerif,
			Date creationDate, Date lastChangedDate, Date changedIssueMgstDate, Date changedIssueMsLastChangedDate,
			Date closedDateForTrend, String hoursClosed, String correctedFlag, String dueFlag,
			String overDueFlag, String teamProtected, String allclosedFlagStatus, String deepSurfaceVerificationNeeded,
			String completedTrailFlag, String urgentFlag, String closeToolTip);

	/**
	 * Three void updateCaActionItem overloads, distinguished by length (10, about 50 and 7
	 * parameters). In each, caActionItemId is the last argument.
	 */
	public void updateCaActionItem(String responsibleUserId, String responsibleUserName, String dueDate, String correctiveActionPlan,
			String completionType, String commitmentCompType, String escalateToUser, String escalateToUserName,
			Number dueAcceptanceDays, String caActionItemId);

	/**
	 * Long form: the Number and Date groups sit in the middle of the list, so positional mistakes
	 * among Strings are only caught by review.
	 */
	public void updateCaActionItem(String status, String fmeaSeverityScore, String description, String longText, String sequence,
			String objectsExist, String imageDeleted, String buttonName, Number discrepencyNumber,
			String discrepencyHeaderId, String discrepencPlant, String discrepencyHeaderVersion, String displayId,
			String caPriority, String screen, String continuousImprovementPlans, String approvalStatus, String defaultDueTime,
			String objectId, String modify, String selectedText, String comments, String historyType,
			String attachFileDeleted, String attachFileModify, Number uIF1,
			Number uIF2, Number uIF3, Number uIF4, Number uIF5, Date affinityId, Date lastModifiedDate,
			Date affinityLastModifiedDate, Date clonedDate, Date clonedFromObjectActivityId, String uIF6,
			String uIF7, String caAffinityId, String density, String caActionItemId, String qualityPlanInstance,
			String dependentInstances, String instCreationType, String pQCCaControl, String closeCaToolTipValue);

	/**
	 * Only the target date is a Date; daysLate and previousCompletionDate are Strings.
	 */
	public int updateActionItemCommitTargetDate(Date targetDate, String daysLate, String assignCATeam, String correctiveActionId, String previousCompletionDate);

	/**
	 * Overload keyed by responsible user and CA, unlike the single-id form above that takes an
	 * action item id.
	 */
	public Map selectCaActionItemDescription(String caId, String caActionItemId);

	/**
	 * Declared void, with caId after the discrepancy number.
	 */
	public void deleteCaActionItem(String discrepencyNumber, String caId);

	/**
	 * Seven-argument form for verification status fields; caActionItemId again comes last.
	 */
	public void updateCaActionItem(String closeCaToolTipValue, String effectiveVerificationStatus,
			String effectiveVerificationCompletedOn, String effectiveVerificationCompletedDate, String verificationResult,
			String verificationStatusScore, String caActionItemId);

	/**
	 * Takes two workflow step ids, workFlowStepId and workFlowStepId1, plus a trace object id.
	 */
	public Map selectWorkFlow(String caRequestId, String workFlowStepId, String workFlowStepId1, String matchTraceObjectId);

	/**
	 * Keyed by caId and discrepancy number, the same pair deleteCaActionItem takes in reverse
	 * order.
	 */
	public boolean selectCaActionItemExist(String caId, String discrepencyNumber);

	/**
	 * The centre number is a Number in third place; the other four arguments are Strings.
	 */
	public void insertCAInvestigationOrderChecklistItems(String itemId, String objectId, Number amCenterNumber, String riFlag,
			String percentComplete);

	/**
	 * capaControl is a Number in third place, the same type selectCAInvestigationPlanNumber takes
	 * as its second argument.
	 */
	public void insertCAInvestigationOrderVerificationItems(String investigationOrderFlag, String objectId,
			Number capaControl, String planId, String localId);

	public Map selectCAInvestigationPlanDetails(String objectId);

	/**
	 * Returns a raw List of steps; userName narrows it.
	 */
	public List selectCAInvestigationOrderSteps(String caInvestigationOrderId, String userName);

	/**
	 * deleteDoc is a Number in sixth place, between Strings.
	 */
	public int updateInvestigationAndRootCauseAnalysis(String stepId, String objectId, String actionErrorMsg,
			String documentNumber, String responseProcessOwnerId, Number deleteDoc, String seq, String imgId);

	/**
	 * Returns the order number; selectCAInvestigationPlanNumber returns the plan number for an
	 * object id and a capaControl.
	 */
	public String selectCAInvestigationOrderNumber(String caInvestigationOrderId);

	public String selectCAInvestigationPlanNumber(String objectId, Number capaControl);

	/**
	 * Same parameters as selectChecklistItem, but this one returns a List and that one a Map.
	 */
	public List selectInspOrderInspStepInspItems(String caInvestigationOrderId, String inspectionStepId);

	public Map selectChecklistItem(String caInvestigationOrderId, String inspectionStepId);

	public List selectInspectionOrderHolds(String caInvestigationOrderId, String instanceId,
			String status, String userName);

	/**
	 * Returns a Map rather than a Date, so the caller reads the date out of it.
	 */
	public Map selectRecentCompletionDate(String caRequestId);

	/**
	 * Same name as the Map-returning method further down: two arguments return a List, one
	 * argument returns a Map.
	 */
	public List selectCaActionItemTask(String caId, String hierarchyId);

	/**
	 * isComplete is passed as a String, not a boolean.
	 */
	public List selectCommunications(String taskId, String isComplete);

	/**
	 * Keyed by task id and action item id; deleteTask takes the task id alone.
	 */
	public int deleteCaActionItemTask(String legacyWorkflowTaskId, String caActionItemId);

	public int deleteTask(String taskId);

	/**
	 * Single-argument variant returning a Map instead of a List.
	 */
	public Map selectCaActionItemTask(String caActionItemId);

	/**
	 * One caId gives back one Map; the two-argument selectCaActionItemTask gives a List.
	 */
	public Map selectCorrectiveActionTask(String caId);

	public Map selectTaskInformation(String caActionItemId);

	/**
	 * Overload distinguished by the Date in second position from the four-String form further
	 * down.
	 */
	public int updateCaActionItemStatus(String correctiveActionItemDueDate, Date effectiveVerificationDueDate, String caId,
			String discrepencPlant, String discrepencyHeaderId);

	/**
	 * Has the same parameter types and names as updateVerificationInfo, so only the method name
	 * selects between them.
	 */
	public int updateCaActionItemComplationDate(Date caId, String correctedFlag, String dueSoon,
			String discrepencyHeaderId, String discrepencPlant);

	public int updateVerificationInfo(Date caId, String correctedFlag, String dueSoon, String discrepencyHeaderId,
			String discrepencPlant);

	/**
	 * A Date first, then three Strings.
	 */
	public int updateCompletionDate(Date itemId, String workFlowStepId, String discDescriptor, String actionItemId);

	/**
	 * Takes caId and userName; selectIsUserTeamLead takes no caId at all.
	 */
	public boolean isTeamMember(String caId, String userName);

	/**
	 * Three-argument form with two user ids before the action item id.
	 */
	public Map selectCaActionTaskInfo(String functionalUserId, String teamMemberUserId, String caActionItemId);

	/**
	 * Despite the name, it returns a raw List instead of a boolean.
	 */
	public List selectHoldExists(String instanceId);

	public boolean selectIsUserTeamLead(String userName, String systemName);

	/**
	 * One-argument task lookup; selectCaActionItemTaskId also takes a task id.
	 */
	public String selectCATaskId(String caActionItemId);

	public List selectCaOpenActionItems(String caId);

	/**
	 * Four-String overload of updateCaActionItemStatus.
	 */
	public int updateCaActionItemStatus(String implementedDueDate, String caActionItemId, String caType, String iterationStatus);

	public String selectCaActionItemTaskId(String caActionItemId, String taskId);

	public Map selectCACurrentQueue(String correctiveActionId);

	/**
	 * The status comes before the order id.
	 */
	public int updateInspectionOrderItemStatus(String status, String caInvestigationOrderId);

	public Map selectResonsibleUserInfo(String userId, String rowId);

	public String selectFinalQueueType(String caId);

	/**
	 * Argument order is link type, caId, linked caId. deleteRelatedCALink takes linked then
	 * linking id, and selectRelatedCALink takes source then related.
	 */
	public void insertCaLink(String linkType, String caId, String linkedCaId);

	/**
	 * hasOpenCorrectiveActionItem takes the same caId and limits the check to open items.
	 */
	public boolean hasCorrectiveActionItem(String caId);

	/**
	 * The responsible user comes first and caId second.
	 */
	public boolean caActionItemExist(String responsibleUserId, String caId);

	public String selectMode(String text, String iterationStatus);

	public boolean hasOpenCorrectiveActionItem(String caId);

	public List selectOpenCaOverdueHold(String caId, String primaryKeyValue, String primaryKeyValue1);

	/**
	 * All ten parameters are Strings, including the opened date, due date and number of days.
	 */
	public void insertInspectionOrderHolds(String inspOrderHoldId, String inspOrderId, String caId, String meetingOwner,
			String discrepencyNumber, String priority, String holdCondition, String numberOfDays,
			String openedDate, String correctiveActionItemDueDate);

	public int updateCAInvestigationOrderVerificationItemDC(String status, String verificationDCValue,
			String caInvestigationOrderId, String inspectionStepId,
			String userName);

	/**
	 * Takes a single flag value rather than an order id.
	 */
	public boolean isCAInvestigationOrderClosed(String investigationOrderFlag);

	/**
	 * Returns a Map for a discrepancy id and its Number line number.
	 */
	public Map selectCaType(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Single-argument form that looks up by investigation order id rather than discrepancy id
	 * plus line number.
	 */
	public String selectCaId(String caInvestigationOrderId);

	public List selectAffectedDiscrepancyItem(String caId);

	public List selectCaActionItems(String caId);

	/**
	 * Roughly eighty parameters and no caId. Dates sit at third place, after the comments group
	 * and in a run near the end, with five Number durations just before that run. One parameter is
	 * named Flag with a capital letter.
	 */
	public int updateCorrectiveActionDescription(String permName, String deleteIssue, Date resolutionDate, String descriptorName,
			String hierarchyId, String lastModifiedDate, String imageControlName,
			String defaultDepartment, String imageId, String docLocation, String attachmentId,
			String returnBtnAlias, String discrepancyRowId, String visibilityPermission, String histActionName,
			String lovWidth, String fileAttached, String saveMessage, String cancelMessage,
			Date createdDate, String textEntityVersion, String comments, String violationButtonAlias,
			String violationFieldAlias, String controlledFlag, String privFlag,
			String versioningFlag, String copyPrivFlag, String recipeId,
			String recipeVersion, String imageAlias, String workflowFlag,
			String updateMessage, String companyRequestsName, String keyInOnlyInterfaceSetId,
			String questionnaireFlag, String questionFilter, String dueDate, String escalationFlag,
			String affectedFacilities, String affectedUsers, String affectedCustomers, Number reactionTime, Number correctiveTime, Number verificationTime,
			Number containmentTime, Number problemSolvingTime, Date containmentDueDate,
			Date docLastModifiedDate, Date effectiveUntilDate, Date lastViewedDate,
			Date problemSolvingDueDate, String partIndicator, String customerReports,
			String costCenterId, String authFlag, String isoFlag, String defaultLocation,
			String docNumber, String tableName, String dateCreated, String versionNumber,
			String Flag, String techId, String rootAlias,
			String defectAlias, String causeAlias, String userName, String lastName, String firstName,
			String correctiveAlias, String paActive);

	/**
	 * Four-argument overload; the three-argument selectCaActionTaskInfo takes user ids first
	 * instead.
	 */
	public Map selectCaActionTaskInfo(String caActionItemId, String taskId, String caActionItemId1, String companyId);

	public boolean selectFishboneTempleteExists(String caId);

	/**
	 * Takes caId together with a discrepancy id and line number.
	 */
	public boolean isAuditDiscrepancyOrCA(String caId, String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Returns a Map, not a number, so the caller reads the count out of it.
	 */
	public Map selectLinkedCACount(String caId);

	/**
	 * Linked id first, linking id second.
	 */
	public int deleteRelatedCALink(String linkedCaId, String linkingCaId);

	public boolean selectRelatedCALink(String caSourceId, String caRelatedId);

	public boolean nonEffectiveCaExists(String caId);

	/**
	 * The sequence is a Number, while hasVerifiedCA is a String.
	 */
	public List checkExeOrderOfCaActionItem(String caId, Number correctiveActionSequence, String hasVerifiedCA);

	public List selectInvestigationOrderResult(String caId, String whereClause);

	/**
	 * Returns a String rather than a boolean.
	 */
	public String enableImplementingQueue(String caId, String caActionItemId);

	public List selectOverdueCAInspOrderInfo(String correctiveActionId);

	public List selectCaOverdueHoldId(String caId, String discrepencyNumber, String discrepencPlant, String discrepencyHeaderId, String effectiveVerificationDueDays);

	/**
	 * rowId is the fourth of five Strings.
	 */
	public int updateInspectionOrderHold(String acceptedText, String status, String accepted, String rowId, String comments);

	/**
	 * A Date first and rowId last. The four Strings between them match the last four arguments of
	 * selectCaOverdueHoldId in the same order.
	 */
	public int updateAcceptanceInfo(Date acceptedDate, String discrepencyNumber, String discrepencPlant, String discrepencyHeaderId, String effectiveVerificationDueDays, String rowId);

	public List selectTeamAssigned(String caId);

	public String selectNumerGeneratorForDocumentType(String imageId, String featureId, String userId);

	/**
	 * Each ObsFlag lookup returns the flag as a String. They take between one and three keys:
	 * machine uses three, tool two, customer and supplier one.
	 */
	public String selectToolNoRevObsFlag(String toolNumber, String toolChange);

	public String selectWorkLocDeptCenterObsFlag(String locationId, String departmentId, String centerId);

	public String selectCustomerObsFlag(String customerId);

	public String selectSupplierCodeObsFlag(String supplierCode);

	public String selectMachineObsFlag(String machineNo, String machineChange, String machineId);

	/**
	 * The revision is passed last as a String, the same type getHighestCAFileRevision returns.
	 */
	public void insertSimpleCAAttachment(String caId, String attachmentId, String caExecutionId, String buttonName, String originalFileName2, String caExecutionRevision);

	public String getHighestCAFileRevision(String fileName, String caSection);

	public int updateActionItemVerificationDueDate(Date verificationDueDate, String caId, String discrepencPlant, String discrepencyHeaderId, String previousCompletionDate);

	/**
	 * Dates sit fourth and seventh; rowId is first.
	 */
	public int updateActionItemInformation(String rowId, String discrepencyNumber, String discrepencPlant, Date verificationDueDate, String discrepencyHeaderId, String status, Date resolutionDate, String immediateContainmentPlan, String assignCATeamFlag, String deleteIssueOption);

	public List selectCaActionItemTaskNotes(String caId, String caActionItemId, String caActionItemSection);

	public List selectCaActionItemComments(String caId, String stepId, String reportSection);

	public List selectCaComments(String caId, String reportSection);

	/**
	 * Six Strings, with caId first and storyId last.
	 */
	public void insertCaActionItemComment(String caId, String caExecutionId, String sequence, String reportSection, String userName, String storyId);

	/**
	 * Three Strings; caId first.
	 */
	public int deleteCaActionItemComment(String caId, String caExecutionId, String effectiveVerificationDueDays);

	public int deleteCaComment(String caId, String rowId, String seq);

	public int updateCaActionItemInQueueTaskNote(String tempTaskId, String primaryKeyValue, String caId);

	public boolean selectCaActionItemCommentExists(String caId, String caActionItemId, String section);

	/**
	 * Returns a Number, unlike selectNextCaSequence, which returns a String.
	 */
	public Number selectNextCAItemSequenceNumber();

	/**
	 * The seven insert methods from here to insertCaTeamAssignment take an identical caId,
	 * userName, caRequestId list, so only the name chooses the target.
	 */
	public void insertCaAffectedCustomers(String caId, String userName, String caRequestId);

	public void insertCaAffectedItems(String caId, String userName, String caRequestId);

	public void insertCaAffectedMachines(String caId, String userName, String caRequestId);

	public void insertCaAffectedSuppliers(String caId, String userName, String caRequestId);

	public void insertCaAffectedTools(String caId, String userName, String caRequestId);

	public void insertCaAffectedWorkLocation(String caId, String userName, String caRequestId);

	public void insertCaTeamAssignment(String caId, String userName, String caRequestId);

	public Map selectCARequestDescription(String caRequestId);

	/**
	 * Third updateCaDescription overload, thirteen Strings with caId first. The nineteen-argument
	 * overload takes caId last, so both forms compile with a caId String first.
	 */
	public int updateCaDescription(String caId, String problemPhysicalEvidence, String problemFirstObserved, String problemOccuringTrend,
			String problemOccuringPlace, String problemOccuredBefore, String problemImpact, String affectedByProblem, String riskLikelihoodRatId,
			String riskSeverityRatId, String riskDetectRatId, String issueDescription, String userName);

	/**
	 * caId comes last, after the two link ids and the user.
	 */
	public int updateLinkToDisId(String linkToDisId, String linkToDisItemId, String userId, String caId);

	public List selectUserPrivilegeList(String personnelCategoryId, String caId);

	/**
	 * caId comes last, after the template and the due days.
	 */
	public void insertCorrectiveActionDescription(String caTemplateId, String effectiveVerificationDueDays, String caId);

	/**
	 * caId first; selectMaximumTextType and selectCaTextExists take caId second instead.
	 */
	public String selectCaText(String caId, String textType);

	public Map selectRequestValues(String caRequestId);

	/**
	 * caId is the last of six Strings.
	 */
	public int updateCAValues(String problemStatement, String progressReportVisibility, String severeProductRelatedText, String severeProductRelatedReason, String caFocus, String caId);

	public void insertCorrectiveActionText(String caId, String caSection, String problemStatement, String problemStatementNumber, String caTemplate);

	/**
	 * Returns a Number; the text type comes before caId.
	 */
	public Number selectMaximumTextType(String textType, String caId);

	public boolean selectCaTextExists(String solutionType, String caId);

	/**
	 * caId and text type lead, the reverse of selectMaximumTextType.
	 */
	public int updateCaText(String caId, String textType, String solutionDescription, String lastModifiedUserId);

	public void insertCaText(String caId, String historyType, String solutionDescription);

	/**
	 * Keyed by template, not by caId; the result is a Map.
	 */
	public Map selectNoOfDaysAndEffectiveDueDate(String caTemplate);

	/**
	 * Five-String overload of insertCAAttachment. Its argument meanings differ from the
	 * four-argument form, so match by count and not by name.
	 */
	public void insertCAAttachment(String caId, String daysFromActionComplete, String latestVersionAttachment, String sequence, String priority);

	public List selectIterationRecords(String caId);

	/**
	 * Takes caId alone, with no user or values.
	 */
	public void insertVerificationIterations(String caId);

	public int updateActualCompletionDate(String discrepencyNumber, Date actualCompletionDate, String discrepencyHeaderId);

	public List selectInProcessAuditCAActionItem(String whereClause);

	public List selectInProcessAuditCA(String whereClause);

	/**
	 * Same three String types as selectCaMMObjects, with blockId in place of referenceId.
	 */
	public List selectCaMMObjectsImageList(String correctiveActionId, String blockId, String purpose);

	public List selectCaMMObjects(String correctiveActionId, String referenceId, String purpose);

	/**
	 * Twenty-two parameters. containsTraceabilityGraph and containsLiveImages are Strings, but
	 * containsImageColorMap and containsCAReturnObjects are Numbers, and the two version arguments
	 * are Dates.
	 */
	public void insertCaMMObjects(String correctiveActionId, String referenceId, String objectId, String blockId, String objectDatColId, String caSrcType, String caTemplateId, String caEditSrcId, String containsTraceabilityGraph, String containsLiveImages, Number containsImageColorMap, Number containsCAReturnObjects, 
			Number rftMmObjectId, Date rftMmObjectVersion, Date rftImageVersion, String mode, String defaultImageId,
			String containsImages, String containsDrawings, String rftMmObjectIteration, Number position, String slideLinkId);

	public boolean selectCaMMObjectExists(String isWorkFlowAction, String objectId);

	/**
	 * Takes both correctiveActionId and caId, plus referenceId and caSection.
	 */
	public int deleteCaMMObjects(String correctiveActionId, String referenceId, String caId, String caSection);

	public void insertCaImageList(String activeFlag, String templateLimitSetId, String caId);

	public List selectHtReferenceCaTextObjects(String treeObjectId, String objectId1);

	/**
	 * Same four parameters in the same order as updateCaFilterContext; caFilterContextExists takes
	 * a filter context first and caId second.
	 */
	public void insertCaFilterContext(String caId, String caSection, String sequence, String userId);

	public int updateCaFilterContext(String caId, String caSection, String sequence, String userId);

	public boolean caFilterContextExists(String filterContext, String caId, String section);

	public void insertCAAffectPerformance(String performanceId, String caId, String userId);

	/**
	 * Seven Strings, with caId first and userId last.
	 */
	public void insertCATemplateFile(String caId, String caDatColId, String standardDataCollectionId, String dataCollectionTitle, String status, String templateFileId, String userId);

	public int deleteCATemplateFile(String caId, String caTemplateDataCollectionId);

	public Map selectCaTemplateDetail(String caId, String caTemplateDataCollectionId);

	/**
	 * The new file id and status lead, and the caId and data collection id key comes last. The
	 * delete and detail lookups take that key first.
	 */
	public int updateCaTemplateDataCollection(String newTemplateFileId, String status, String caId, String caTemplateDataCollectionId);

	public int updateCaTemplateDcStatus(String status, String caId, String caTemplateDataCollectionId);

	/**
	 * Keyed by performance id and name, with no caId, unlike the insert.
	 */
	public int deleteCAAffectPerformance(String performanceId, String performanceName);

	public boolean selectIsAttachmentExistsInCASection(String caId, String caSection);

	public List selectHighPriorityBlock(String caId, String toQueueType, String displayInputElement);

	/**
	 * insertDefaultTabStatus has three overloads (5, 4 and 2 Strings). The call's argument count
	 * alone decides which runs.
	 */
	public void insertDefaultTabStatus(String caId, String sectionCategory, String templateLimitSetId, String displayInputElement, String processStateId);

	/**
	 * Four-argument form; its parameters match the first four of the five-argument form.
	 */
	public void insertDefaultTabStatus(String caId, String sectionCategory, String templateLimitSetId, String displayInputElement);

	public void updateCaBlockStatus(String caId, String caActionItemId, String blockId, String blockStatus);

	/**
	 * The three-argument form deletes by caId, caActionItemId (no action item when empty) and
	 * blockId; the one-argument form below takes only caId.
	 */
	public void deleteCaBlockStatus(String caId, String caActionItemId, String blockId);

	/**
	 * One-argument form keyed by caId only.
	 */
	public void deleteCaBlockStatus(String caId);

	public List selectCABlockMode(String correctiveActionId);

	public List selectCaActionIdWithLowExeOrder(String correctiveActionId, String parentObjectId);

	public boolean investTypeFlag(String caRequestId, String correctiveActionType);

	/**
	 * The status to test is passed as a fourth argument, alongside caId, action item id and block
	 * id.
	 */
	public boolean isBlockStatusPendingOrComplete(String caId, String caActionItemId, String blockId, String blockStatus);

	public int updateRiskAssessment(String caRequestId, String matchTraceable, String riskId, String riskTempDescription, String closeReportToolTipValue);

	public boolean checkBlockExist(String caId, String blockId);

	public boolean isAnyCaBlockPending(String correctiveActionId);

	public boolean investTypeFlagFromActionItemType(String actionItemType);

	public boolean endingTaskFlag(String correctiveActionId, String endingTaskName);

	public boolean selectIsQueueExistsInOldCAWorkFlow(String workFlowId, String stepName);

	/**
	 * dateCreated is passed as a Number.
	 */
	public boolean selectIsQueueExistsInOldDIWorkFlow(String materialIssueId, Number dateCreated, String stepName);

	public boolean selectISCABlockHidden(String correctiveActionId, String stepName);

	public int updateTask(String caId, Date newTaskName, String caType);

	public int updateCaActionItemTask(String caId, String escalateToUser, String escalateToUserName, Date escalationDateTime, String allClosedFlagStatus, String urgentFlag);

	/**
	 * Same two String types as selectISCABlockHidden; the names differ only in the queue scope
	 * they state.
	 */
	public boolean selectIsCABlockHiddenInAllQueue(String caId, String caSection);

	public Map selectBlockStatusFlagForCA(String dataPointId, String caFeatureId, String stringTypeId);

	public List selectBlockIdNameListForCA(String correctiveActionId);

	public List selectCaIllusObjects(String isWorkFlowAction, String workFlowStepId, String processOwnerId);

	public String selectCaRequestText(String textId);

	public List selectCaTemplateInfo(String caId, String clientType);

	/**
	 * userId comes first, then a whereClause String.
	 */
	public List selectInProcessCorrectiveActions(String userId, String whereClause);

	/**
	 * Two-argument overload of insertDefaultTabStatus.
	 */
	public void insertDefaultTabStatus(String correctiveActionId, String activeState);

	/**
	 * The only method here with a typed result: each row is a Map of String to String, so no cast
	 * is needed.
	 */
	public List<Map<String, String>> selectBlockId(String stringTypeId, String sectionCategory, String phaseId);

	public int deleteCaMMObjectsWithNoReferences(String correctiveActionId, String blockId);

	/**
	 * position is a Number in second place, matching the Number position taken by
	 * insertCaMMObjects.
	 */
	public void updateNewRTFRefIdToMMObjectsForCA(String newReferenceId, Number position, String correctiveActionId, String oldReferenceId, String slideLinkId);

	// ---- creating corrective actions and their action items, blocks and texts (the corrective
	// action service); column values are given as column name to value

	/** Creates a corrective action (SFQA_CA_DESC) with the given column values. */
	void insertNewCorrectiveAction(String caId, Map<String, Object> columnValues);

	/** Creates an action item (SFQA_CA_ACTION_ITEM_DESC) of a corrective action. */
	void insertNewCaActionItem(String caId, String caActionItemId, Map<String, Object> columnValues);

	/** Gives a corrective action the blocks of its workflow, PENDING. */
	void insertCaDefaultBlockStatus(String caId, String documentType, String caType, String workFlow);

	/** The corrective action and action item (CA_ID, CA_ACTION_ITEM_ID) of an action item task; null when none. */
	Map selectCaActionItemOfTask(String taskId);

	/** Sets the status of an action item. */
	int updateCaActionItemStatusById(String caId, String caActionItemId, String status);

	/** Names the investigation order (an inspection order) of a corrective action. */
	int updateCaInvestigationOrderId(String caId, String caInvestigationOrderId, String userId);

	/** The texts (TEXT_TYPE, TEXT, UPDT_USERID, TIME_STAMP) of a corrective action whose type matches the pattern. */
	List selectCaTexts(String caId, String textTypePattern);

	/** The text object references (REF_ID, TEXT_TYPE, OBJECT_ID) of the texts of a corrective action. */
	List selectCaTextObjectReferences(String caId);

	/** Deletes a text reference of a corrective action. */
	int deleteCaTextReference(String caId, String referenceId);

	/** Whether the user is the gate keeper of a corrective action team. */
	boolean selectUserIsGateKeeper(String userName);
}
