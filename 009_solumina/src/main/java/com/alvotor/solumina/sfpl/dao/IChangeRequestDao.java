package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IChangeRequestDao {

	/**
	 * The parameter order follows the column list, not the updateChangeRequest order. For example,
	 * title comes second here, while the update passes objectName second and the dates fourth and
	 * fifth. Check positions by name, because most of the arguments are Strings and a swap still
	 * compiles.
	 */
	void insertChangeRequest(String changeRequestId, String title,
			String objectDescription, String objectStatusId,
			String priorityId, String objectReasonId, String requesterId,
			String ownerId, String objectCategoryId, String objectTypeId,
			String sparkDeptId, String siteName, Date originationDate,
			Date estCompletionDate, Number estCost, Number estEffort,
			String additionalInfo, String createdBy, String modifiedBy,
			String obsoleteRecordFlag, String extraInfo1, String extraInfo2,
			String extraInfo3, String extraInfo4, Date createOn,
			Date modifiedOn, Date approvalDate);

	/**
	 * This overload omits createdBy, obsolete flag and extra info columns, so those keep the
	 * values set at insert.
	 */
	int updateChangeRequest(String changeRequestId, String objectName,
			String objectDescription, String objectStatusId,
			Date originationDate, Date estCompletionDate, Number estCost,
			Number estEffort, String priorityId, String objectReasonId,
			String requesterId, String ownerId, String objectCategoryId,
			String objectTypeId, String sparkDeptId, String siteName,
			String additionalInfo, Date modifiedOn, Date approveDate);

	/**
	 * This overload takes only the id and a next status id, while the longer overload above
	 * rewrites every editable column. Callers that pass a single String after the id get this
	 * version.
	 */
	int updateChangeRequest(String changeRequestId, String nextStatusId);

	Map selectChangeRequestDetail(String changeRequestId);

	int deleteChangeRequest(String changeRequestId);

	/**
	 * Here modifiedOn is a String, while insertChangeRequest and updateChangeRequest take Date
	 * values. The same holds for isExistsAffectedOrResultingObjects, selectPlannedActions and
	 * selectChangesAssociated. Callers must convert to the same text form for the rows to line up.
	 */
	void insertAffectedOrResultingObjects(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String parentObject, String parentPart,
			Number relationshipSeq, Number used, Number rowNum,
			String objectUnit, Number revId, String objectStatusId,
			String objectCategoryId, Number artId, String modifiedOn,
			String createdBy, String modifiedBy);

	void insertAffectedToResultingObjects(String changeRequestId,
			String fromType, String fromId, String toType, String toId,
			String site);

	int deleteAffectedToResultingAssociation(String changeRequestId);

	boolean isAffectedResultingAssociated(String changeRequestId,
			String fromId, String toId);

	Map selectAffectedResultingRecord(String changeRequestId);

	/**
	 * The Sof and Soft spellings differ between methods. Use the names exactly as declared.
	 */
	int resolveSofLinkForAffectedResultingPart(String changeRequestId);

	int resolveSofLinkForAffectedResultingPlan(String changeRequestId);

	int resolveSoftLinkForAffectedResultingCatalog(String changeRequestId);

	int resolveSoftLinkForAffectedResultingStdOper(String changeRequestId);

	int resolveSofLinkForAffectedResultingBOM(String changeRequestId);

	/**
	 * This returns soft-linked BOM rows that match more than one BOM. It is separate from
	 * selectSoftLinkedBom so that those rows can be handled apart from single matches.
	 */
	List selectSoftLinkedBOMHavingMultipleMatchingBOM(String changeRequestId);

	List selectSoftLinkedBom(String changeRequestId);

	List selectSoftLinkedPlan(String changeRequestId);

	List selectSoftLinkedCatalog(String changeRequestId);

	List selectSoftLinkedStdOper(String changeRequestId);

	List selectAllUnresolvableSoftlinkObjects(String changeRequestId);

	List selectBOMByRefs(String bomName, String bomRevision, String site,
			Date effectivityDate, String partRevisionId);

	/**
	 * Affected and resulting BOM rows are updated by separate methods with the same signature.
	 * Call both when one id replacement must reach both sides.
	 */
	int updateBOMIdForAffectedBOM(String changeRequestId, String fromId,
			String toId, String fromRev, String toRev);

	/**
	 * Plan revisions here are Numbers, while BOM revisions are passed as Strings.
	 */
	int updatePlanIdPlanRevForAffectedPlan(String changeRequestId,
			String fromPlanId, String toPlanId, Number toRev, String site);

	int updateObjectIdForAffectedCatalog(String changeRequestId,
			String fromId, String toId, String site);

	int updatePlanIdPlanRevForResultingPlan(String changeRequestId,
			String fromPlanId, String toPlanId, Number toRev, String site);

	int updateObjectIdForResultingCatalog(String changeRequestId,
			String fromId, String toId, String site);

	int updateBOMIdForResultingBOM(String changeRequestId, String fromId,
			String toId, String fromRev, String toRev);

	boolean selectChangeRequestExists(String changeRequestId);

	Map selectChangeRequestInfo(String changeRequestId);

	/**
	 * These selectNext methods each hand out a new id for one kind of row. Take the id from the
	 * method that matches the row being inserted.
	 */
	String selectNextChangeRequestId();

	String selectNextAffectedOrResultingObjectId();

	String selectNextImpactedObjectId();

	String selectNextPlannedActionId();

	String selectNextAffectedResultingId();

	String selectNextImplId();

	/**
	 * The isFrom flag is the only thing that tells the two directions of a status change apart.
	 * Passing the wrong value still matches the signature, so the compiler will not catch it.
	 */
	void updateChangeRequestStatus(String changeRequestId,
			String objectStatusDefault, String performedBy, boolean isFrom);

	int updateCommunicationStatus(String changeRequestId, String objectStatus);

	Map selectChangeRequestInformation(String changeRequestId);

	List selectChangeRequestTasks(String changeRequestId);

	List selectChangeRequestCommunications(String changeRequestId);

	int deleteChangeRequestTasks(String changeRequestId);

	int deleteTask(String taskId);

	int deleteAffectedToResultingObjects(String changeRequestId);

	int deleteAllImplType(String changeRequestId);

	int deleteAffectedObjects(String changeRequestId);

	int deleteResultingObjects(String changeRequestId);

	void insertChangeRequestFile(String changeId, String fileId);

	int deleteChangeRequestFile(String changeId, String fileId);

	List selectChangeRequestFiles(String changeId);

	List selectChangeValidMode(String changeId);

	void deleteAffectedOrResultingObjects(String changeRequestId,
			String objectId, String siteId);

	boolean changeAffectedObjectExists(String changeRequestId);

	boolean changeResultingObjectExists(String changeRequestId);

	/**
	 * The argument order matches insertAffectedOrResultingObjects without parentObject,
	 * parentPart, createdBy and modifiedBy. Keep the two lists aligned when either one changes.
	 */
	List isExistsAffectedOrResultingObjects(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, Number relationshipSeq, Number used, Number rowNum,
			String objectUnit, Number revId, String objectStatusId,
			String objectCategoryId, Number artId, String modifiedOn);

	List selectPlannedActions(String changeRequestId, String objectName,
			String objectRev, String site, Number relationshipSeq, Number used,
			Number rowNum, String objectUnit, String objectStatusId,
			Number revId, String objectCategoryId, String objectTypeId,
			String objectOwner, Number artId, String modifiedOn);

	List selectReviewedImpactedObject(String changeRequestId,
			String objectName, String objectRev, String objectStatusId,
			String objectCategoryId, String objectTypeId, String objectOwner);

	/**
	 * This takes both objectStatusId and objectStatusIdOptional, plus artsubjectOptional. Keep the
	 * optional values in their declared slots.
	 */
	void insertImpactedObject(String changeRequestId, String objectType,
			String objectName, String objectRev, String objectStatusId,
			String objectCategoryId, String objectTypeId, String objectOwner,
			String objectId, Number relationshipSeq, Number used,
			Number rowNum, String site, String objectUnit, Number revId,
			String createdBy, String modifiedBy,
			String objectStatusIdOptional, Number artsubjectOptional,
			String extraInfo1, String extraInfo2);

	/**
	 * This has over thirty positional arguments, many of them Strings. actionId and actionRev come
	 * before impactedActionId and impactedActionRev, and objectId and objectRev come later still.
	 */
	void insertPlannedAction(String changeRequestId, String actionType,
			String actionId, String actionRev, String impactedActionId,
			String impactedActionRev, String objectStatusId,
			String objectCategoryId, String docOwner,
			String transitionObjectId, String transitionObjectRev,
			String actionSite, Date actionStartDate, Date actionEndDate,
			String actionFor, String objectId, String objectRev, String site,
			Number relationshipSeq, Number used, Number rowNum,
			String objectUnit, String createdBy, Number artId,
			String modifiedBy, String gerNotes, String gerAttachment,
			Number revId, String gerRequestor, String objectStatusIdOptional,
			String gerTitle);

	int updatePlannedAction(String changeReqId, String objectType,
			String documentId, String documentRev, String site,
			String transitionObjectId, String transitionObjectRev,
			String objectStatusId, String objectCategoryId, Date plannedBegin,
			Date plannedFinish, String requestor, String comments,
			String modifiedBy);

	/**
	 * This is the first of the impact-analysis selects. They all take the change request, the
	 * object's identity (type, name, revision, site), status and category filters, and a final
	 * isImpactAll flag. This one takes objectOwner where the others take objectStatusIdOptional,
	 * so their argument lists are not interchangeable.
	 */
	List selectUsedForPlans(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectCategoryId,
			String objectOwner, boolean isImpactAll);

	List selectAffectedPartUsedInPlans(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedToolUsedInPlans(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedStdTextUsedInPlans(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedPartUsedInOrders(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedToolUsedInOrders(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedMMObjectsUsedInOrders(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedMachineUsedInPlans(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedMachineUsedInStdOpers(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedPartUsedInStdOpers(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedToolUsedInStdOpers(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedFileUsedInStdOpers(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedIllustrationsUsedInStdOpers(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedStdTextUsedInStdOpers(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedWorkPlanUsedForOrders(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedInspPlanUsedForOrders(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectInspDefinitionUsedForOrders(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	/**
	 * This is the only impact select with an extra absoluteImpact string after isImpactAll. A call
	 * copied from a sibling method must add it.
	 */
	List selectPartUsedForOrders(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll,
			String absoluteImpact);

	List selectBomUsedForOrders(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectUsedForBOM(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectItemUsedForInspDefs(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectToolsUsedInInspDefs(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectMBOMUsedInBOM(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectItemsUsedInBOM(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectFileUsedInBOM(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectPListUsedForOrders(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedStdOpersUsedInOrders(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedStdTextsUsedInOrders(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectFileUsedInPlan(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectIllustrationUsedInPlan(String changeRequestId, String objectType,
			String objectName, String objectRev, String site,
			String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedStdOpersUsedInPlans(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedFileIllustrationsUsedInStdTexts(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedFileUsedInIllustrations(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	List selectAffectedMachinesUsedInOrders(String changeRequestId,
			String objectType, String objectName, String objectRev,
			String site, String objectStatusId, String objectStatusIdOptional,
			String objectCategoryId, boolean isImpactAll);

	Map<String, Object> selectActionPlanInfo(String changeRequestId,
			String transitionObjectName);

	void deleteActionPlan(String changeRequestId, String transitionObjectName);

	void deletePlannedAction(String changeRequestId, String objectType,
			String objectName);

	/**
	 * Passing includeObsolete as false limits the count to rows that are not obsolete. A count of
	 * zero can be used to tell whether the impacted object still has planned actions.
	 */
	int selectImpactedObjectPlannedActionCount(String changeRequestId,
			String objectName, boolean includeObsolete);

	void deleteImpactedObject(String changeRequestId, String objectName);

	void updateImpactedObjectStatus(String changeReqId, String objectName,
			String objectStatusName, String objectReasonName);

	boolean isExistsPlannedAction(String changeRequestId,
			String plannedActionObject, String plannedActionObjectRev,
			String transitionObjectName, String objectStatusName);

	Map selectImpactedObjectDetails(String changeRequestId, String objectType);

	List selectAllImpactedObjects(String changeRequestId, String objectType);

	List selectAllAffectedOrResultingPartsForMatch(String changeRequestId,
			String objectType);

	List selectAllAffectedOrResultingBomsForMatch(String changeRequestId,
			String objectType);

	List selectAllAffectedOrResultingPlansForMatch(String changeRequestId,
			String objectType);

	/**
	 * objectIds is a single String, even though the name is plural.
	 */
	Map selectAffectedObjectDetails(String changeRequestId, String objectIds);

	Map selectResultingObjectDetails(String changeRequestId, String objectIds);

	String selectResultingObjectId(String changeObjectId, String objectType,
			String objectName);

	List selectAllResultingObjectsForAffectObject(String changeRequestId,
			String objectType);

	boolean selectPendingPlannedActionExists(String changeObjectId);

	boolean selectNotNonePlannedActionsExist(String changeObjectId);

	int deleteDispositionType(String dispType);

	/**
	 * The obsolete flag is set from the obsoleteList string, and performedBy is recorded with it.
	 */
	int updateDispositionTypeObsoleteRecordFlag(String dispType,
			String obsoleteList, String performedBy);

	String selectDispositionObsoleteRecordFlag(String dispType);

	/**
	 * reworkWeeks is passed as a String, not a Number.
	 */
	void insertDispositionType(String dispType, String description,
			String remarks, String performedBy, String reworkWeeks);

	int updateDispositionType(String dispType, String description,
			String remarks, String performedBy, String reworkWeeks,
			String obsoleteRecordFlag);

	int updateAffectedObjects(String activityId, String objectName,
			String objectStatus, String objectOwner, String dispositionType,
			String performedBy);

	/**
	 * objectRev comes after dispositionType here, unlike in most of the methods above.
	 */
	void insertAffectedOrResultingObjectImplType(String activityId,
			String objectName, String objectStatus, String objectOwner,
			String dispositionType, String objectRev, String performedBy);

    int updateImplType(String activityId, String objectId,
			String dispositionType, String performedBy);

	void deleteImplType(String activityId);

    boolean isReferedPartDispositionType(String dispositionType);

	boolean isExistsPartDispositionRecord(String dispositionType, String partName,
			String partRev, String site);

	String selectReleasePackageForChangeRequest(String objectId);

	List selectOntheFlyImpactedOrders(String objectId, String site);

	List selectOntheFlyActionObjects(String releasePackageRev);

	List selectOntheFlyImpactedPlans(String objectId, String site);

	List selectOntheFlyImpactedBOM(String objectId, String site);

	List selectOntheFlyImpactedInspDefinition(String objectId, String site);

	List selectOnTheFlyImpactedStandardTexts(String objectId, String site);

	List selectOnTheFlyImpactedStandardOperations(String objectId, String site);

	List selectOnTheFlyImpactedIllustrations(String objectId, String site);

	int deleteAllImpactedObjects(String objectId, String objectType);

	List selectAffectedToResultingObjects(String objectId, String type);

	/**
	 * There are two overloads. One filters by type and legacy, the other by type alone.
	 */
	int selectUnapprovedObjects(String type, String legacy);

	int selectUnapprovedObjects(String type);

	List selectReleasePackagePlannedActions(String legacy, String contentStr);

	List selectAllAffectedOrResultingObjects(String objectId, String objectRev);

	List selectChangeAuthoringStatus(String objectType, String objectRev);

	List selectChangesAssociated(String changeRequestId, String objectName,
			String objectRev, String site, Number relationshipSeq,
			Number used, Number rowNum, String objectUnit, Number revId,
			String objectStatusId, String objectCategoryId, Number artId,
			String modifiedOn, String objectType);

	boolean isExternalChangeRequest(String instanceId);

	int delinkPlannedActionFromPkg(String legacy, String id,
			String objectRev);

	List selectAffectedObjAllPlannedActions(String legacy, String id,
			String objectRev, String object);

	Map selectAffectedObjectViewDetails(String legacy, String id);

	Map selectResultingObjectViewDetails(String legacy, String objectId);

	/**
	 * The two legacy arguments take separate positions, with objectName between them.
	 */
	Map selectMainPlannedActionInfo(String legacy,
			String objectName, String legacy1);

	/**
	 * The same isImpactAll flag is passed to every impact-analysis select below. Keep the flag a
	 * caller passes here consistent with the one it passes to those selects.
	 */
	String getJoinClauseForImpactAnalysis(boolean isImpactAll);

	boolean willChangeRequestUpdateBuildPart(String changeRequestId,
			String id);

	boolean selectMMObjectIsObsolete(String objectId);

	String selectMMObjectType(String objectId);

	boolean selectMBOMObjectIsObsolete(String objectId);

	List selectPwpChangeReqHierarchyList(String changeRequestId);

	/**
	 * This takes the object name and an old revision, and returns a Number.
	 */
	Number getUnObsoleteRevision(String objectName, Number oldRevision);

}
