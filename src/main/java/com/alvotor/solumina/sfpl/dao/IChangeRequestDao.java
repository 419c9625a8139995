/*
 * Declares the data-access contract for change requests: the request header, its affected and
 * resulting objects and the links between them, soft-link resolution, impact-analysis queries,
 * impacted objects, planned actions, implementation types, disposition types and attached files.
 * Rows are keyed by String ids such as changeNumber or changeRequestId. Revisions and costs are
 * passed as Number and dates as java.util.Date. Most read methods return raw Map and List types,
 * so callers cast the elements themselves. Many selects also take a whereClause string that the
 * caller builds, so the caller is responsible for its text.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Every implementing class must provide all of these methods. Adding, removing or reordering a
 * parameter therefore changes the contract for each implementation and each caller at the same
 * time.
 */
public interface IChangeRequestDao {

	/**
	 * The parameter order is not the updateChangeRequest order: title comes fifth here but first in
	 * the update. Check positions by name, because most of the arguments are Strings and a swap
	 * still compiles.
	 */
	void insertChangeRequest(String changeRequestId, String changeNumber,
			String externalPlmNo, String externalErpNo,
			String title, String changeRequestStatus, String changeType,
			String priority, String documentType, String workFlow,
			String changeCategory, String requestedByUserId, Date requestSubmittedDate,
			Date dueDate, Number recurringCostToImplement, Number nonrecurringCostToImplement,
			String proposedChange, String technicalRecommendations, String implementationRecommendations,
			String comments, String userName, String unitType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, Date approvalDate);

	/**
	 * This overload does not set the external numbers, status, change type, document type or work
	 * flow, so those keep the values set at insert. changeNumber selects the row.
	 */
	int updateChangeRequest(String title, String priority,
			String changeCategory, String requestedByUserId,
			Date requestSubmittedDate, Date dueDate, Number recurringCostToImplement,
			Number nonrecurringCostToImplement, String proposedChange, String technicalRecommendations,
			String implementationRecommendations, String comments, String userName,
			String changeNumber, String unitType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate);

	/**
	 * This overload updates only the comments, while the longer overload above rewrites every
	 * editable column.
	 */
	int updateChangeRequest(String changeNumber, String comments);

	/**
	 * The result is a raw Map, so this contract fixes neither its key names nor its value types.
	 * Like selectChangeRequestInfo, it is keyed by changeNumber, while
	 * selectChangeRequestInformation is keyed by changeRequestId.
	 */
	Map selectChangeRequestDetail(String changeNumber);

	/**
	 * The header is deleted by changeNumber, but the child deletes below (tasks, affected,
	 * resulting, links, impl types) take changeRequestId, so a caller clearing a whole request
	 * needs both identifiers.
	 */
	int deleteChangeRequest(String changeNumber);

	/**
	 * One insert serves both the affected and the resulting side, while deletes are split into
	 * deleteAffectedObjects and deleteResultingObjects. A plan is identified by planId plus the
	 * three Numbers planVersion, planRevision and planAlterations. The user parameter is spelled
	 * updtUerId here but updtUserId in insertImpactedObject.
	 */
	void insertAffectedOrResultingObjects(String affectedOrResultingObjectId,
			String changeRequestId, String affectedObjectType, String itemId,
			String bomId, String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String inspPlanId, Number inspPlanRev, String inspItemId,
			String ownerCode, Number inspDefRev, String updtUerId,
			String createdBy, String calledFrom);

	/**
	 * The link row gets its own id, affectedResultingId. That same id is what
	 * deleteAffectedToResultingAssociation and selectAffectedResultingRecord take later, so the
	 * caller must keep it.
	 */
	void insertAffectedToResultingObjects(String affectedResultingId,
			String changeRequestId, String affectedObjectId, String resultingObjectId, String userName,
			String lastAction);

	/**
	 * Removes one link by its own id alone. deleteAffectedToResultingObjects, by contrast, clears
	 * every link under a changeRequestId.
	 */
	int deleteAffectedToResultingAssociation(String affectedResultingId);

	/**
	 * Checks by the (changeRequestId, affectedObjectId, resultingObjectId) triple rather than by
	 * link id. It can therefore be asked before insertAffectedToResultingObjects, when no link id
	 * exists yet.
	 */
	boolean isAffectedResultingAssociated(String changeRequestId,
			String affectedObjectId, String resultingObjectId);

	/**
	 * The lookup is by link id only, with no changeRequestId.
	 */
	Map selectAffectedResultingRecord(String affectedResultingId);

	/**
	 * The Sof and Soft spellings differ between methods. Use the names exactly as declared.
	 */
	int resolveSofLinkForAffectedResultingPart(String changeRequestId);

	/**
	 * The resolve methods take only changeRequestId, with no object id to narrow them, so each one
	 * is scoped to the whole change request.
	 */
	int resolveSofLinkForAffectedResultingPlan(String changeRequestId);

	int resolveSoftLinkForAffectedResultingCatalog(String changeRequestId);

	int resolveSoftLinkForAffectedResultingStdOper(String changeRequestId);

	/**
	 * Among the soft-link lists, only BOM has a separate multiple-match select. The plan, catalog
	 * and std oper lists have no such counterpart.
	 */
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

	/**
	 * Returns one raw List for the request, unlike the four per-kind selectSoftLinked methods
	 * above.
	 */
	List selectAllUnresolvableSoftlinkObjects(String changeRequestId);

	/**
	 * Here the BOM revision is a String, and a Date revisionDate is passed alongside it. bomType
	 * is the same String that the two updateBOMId methods take.
	 */
	List selectBOMByRefs(String bomNo, String bomRevision, String workLocation,
			Date revisionDate, String bomType);

	/**
	 * Affected and resulting BOM rows are updated by separate methods with the same signature.
	 * Call both when one id replacement must reach both sides.
	 */
	int updateBOMIdForAffectedBOM(String changeRequestId, String affectedObjectId,
			String bomId, String userName, String bomType);

	/**
	 * Plan revisions here are Numbers, while BOM revisions are passed as Strings.
	 */
	int updatePlanIdPlanRevForAffectedPlan(String changeRequestId,
			String affectedObjectId, String planId, Number planRev, String userName);

	/**
	 * Catalog rows are re-pointed by objectId alone. Unlike the plan update there is no revision,
	 * and unlike the BOM update there is no bomType.
	 */
	int updateObjectIdForAffectedCatalog(String changeRequestId,
			String affectedObjectId, String objectId, String userName);

	/**
	 * This is the resulting-side twin of updatePlanIdPlanRevForAffectedPlan, with the same shape
	 * but resultingObjectId in place of affectedObjectId.
	 */
	int updatePlanIdPlanRevForResultingPlan(String changeRequestId,
			String resultingObjectId, String planId, Number planRev, String userName);

	int updateObjectIdForResultingCatalog(String changeRequestId,
			String resultingObjectId, String objectId, String userName);

	/**
	 * This is the resulting-side twin of updateBOMIdForAffectedBOM, and its parameter order is
	 * identical.
	 */
	int updateBOMIdForResultingBOM(String changeRequestId, String resultingObjectId,
			String bomId, String userName, String bomType);

	/**
	 * This can be checked before insertChangeRequest, because insertChangeRequest returns void and
	 * gives no sign that a changeNumber is already taken.
	 */
	boolean selectChangeRequestExists(String changeNumber);

	Map selectChangeRequestInfo(String changeNumber);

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
	 * isFrom is not used: the status is written the same way whatever its value.
	 */
	void updateChangeRequestStatus(String changeRequestId,
			String changeRequestStatus, String userName, boolean isFrom);

	/**
	 * The status comes first and changeRequestId second, which is the reverse of
	 * updateChangeRequestStatus, where the id leads. Both arguments are Strings, so a swap still
	 * compiles.
	 */
	int updateCommunicationStatus(String commStatus, String changeRequestId);

	/**
	 * This is keyed by changeRequestId, unlike selectChangeRequestInfo, which takes changeNumber.
	 */
	Map selectChangeRequestInformation(String changeRequestId);

	List selectChangeRequestTasks(String changeRequestId);

	List selectChangeRequestCommunications(String changeRequestId);

	int deleteChangeRequestTasks(String changeRequestId);

	/**
	 * Removes a single task by taskId, whereas deleteChangeRequestTasks removes all tasks of a
	 * request.
	 */
	int deleteTask(String taskId);

	/**
	 * This clears every affected-to-resulting link of the request at once.
	 * deleteAffectedToResultingAssociation removes one link by its id.
	 */
	int deleteAffectedToResultingObjects(String changeRequestId);

	/**
	 * This is the whole-request counterpart of deleteImplType, which removes one row by implId.
	 */
	int deleteAllImplType(String changeRequestId);

	/**
	 * Affected and resulting rows are cleared by separate calls, although one insert method writes
	 * both.
	 */
	int deleteAffectedObjects(String changeRequestId);

	int deleteResultingObjects(String changeRequestId);

	/**
	 * A file is linked by the pair (changeRequestId, objectId), and deleteChangeRequestFile
	 * removes it by that same pair. The insert returns void and the delete returns int.
	 */
	void insertChangeRequestFile(String changeRequestId, String objectId);

	int deleteChangeRequestFile(String changeRequestId, String objectId);

	List selectChangeRequestFiles(String changeRequestId);

	/**
	 * The parameter is named changeNo, unlike the changeNumber used elsewhere.
	 */
	List selectChangeValidMode(String changeNo);

	/**
	 * Removes one object by its id, carrying the same calledFrom string as the insert.
	 * deleteAffectedObjects and deleteResultingObjects clear a whole request.
	 */
	void deleteAffectedOrResultingObjects(String changeRequestId,
			String affectedOrResultingObjectId, String calledFrom);

	/**
	 * Both existence checks are scoped to the request only, with no object id.
	 */
	boolean changeAffectedObjectExists(String changeRequestId);

	boolean changeResultingObjectExists(String changeRequestId);

	/**
	 * The argument order matches insertAffectedOrResultingObjects without
	 * affectedOrResultingObjectId, affectedObjectType, updtUerId and createdBy. Keep the two lists
	 * aligned when either one changes.
	 */
	List isExistsAffectedOrResultingObjects(String changeRequestId,
			String itemId, String bomId, String objectId,
			String planId, Number planVersion, Number planRevision, Number planAlterations,
			String inspPlanId, Number inspPlanRev, String inspItemId,
			String ownerCode, Number inspDefRev, String calledFrom);

	/**
	 * There is no changeRequestId, so the search is by object references alone. The inspection
	 * names are inspDefItemId and inspDefRevision here, versus inspItemId and inspDefRev in
	 * insertPlannedAction, so match arguments by position.
	 */
	List selectPlannedActions(String itemId, String bomId,
			String objectId, String planId, Number planVersion, Number planRevision,
			Number planAlterations, String orderId, String inspPlanId,
			Number inspPlanRevision, String inspOrderId, String inspDefItemId,
			String ownerCode, Number inspDefRevision, String plannedAction);

	/**
	 * ref1 to ref4 are untyped String references whose meaning depends on actionObjectType.
	 */
	List selectReviewedImpactedObject(String changeRequestId,
			String affectedObjectId, String actionObjectType, String ref1,
			String ref2, String ref3, String ref4);

	/**
	 * impactedObjectId is supplied by the caller, not generated by the insert. impactedObjectType
	 * is the same string that selectAllImpactedObjects later filters on.
	 */
	void insertImpactedObject(String impactedObjectId, String changeRequestId,
			String affectedObjectId, String impactedObjectType, String usedInFlag,
			String itemId, String bomId, String objectId,
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, String orderId, String inspPlanId, Number inspPlanRev,
			String inspOrderId, String inspItemId,
			String ownerCode, Number inspDefRev,
			String approvalStatus, String updtUserId);

	/**
	 * This has over thirty positional arguments, many of them Strings. impactedObjectId and affectedObjectId come
	 * before resultingObjectId and plannedAction, and bomId and objectId come later still.
	 */
	void insertPlannedAction(String plannedActionId, String changeRequestId,
			String impactedObjectId, String affectedObjectId, String resultingObjectId,
			String plannedAction, String actionObjectType,
			String usedInFlag, String actionStatus,
			String plannedActionNote, String assignedTo,
			String priority, Date schStartDate, Date schEndDate,
			String itemId, String bomId, String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String orderId, String inspPlanId, Number inspPlanRev,
			String inspOrderId, String inspItemId, String ownerCode,
			Number inspDefRev, String updtUserId, String pwpId,
			String plannedFlag);

	/**
	 * Unlike the insert, this takes documentRev and site. Its dates are named plannedBegin and
	 * plannedFinish rather than schStartDate and schEndDate, and actionStatus comes last instead
	 * of ninth. Object references are not parameters here.
	 */
	int updatePlannedAction(String plannedActionId, String changeRequestId,
			String impactedObjectId, String documentRev, String site,
			String plannedAction, String plannedActionNote,
			String assignedTo, String priority, Date plannedBegin,
			Date plannedFinish, String userName, String pwpId,
			String actionStatus);

	/**
	 * This is the first of the impact-analysis selects. They all take the change request, the
	 * affected object's type, its four references and id, a whereClause and an
	 * isChangeRequestComplete flag.
	 */
	List selectUsedForPlans(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	/**
	 * This has the same nine parameters as selectUsedForPlans. The impact selects differ only by
	 * name, so the method chosen, not any argument, decides which usage is searched.
	 */
	List selectAffectedPartUsedInPlans(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedToolUsedInPlans(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedStdTextUsedInPlans(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	/**
	 * This is the orders counterpart of selectAffectedPartUsedInPlans, with identical arguments.
	 */
	List selectAffectedPartUsedInOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedToolUsedInOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedMMObjectsUsedInOrders(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	/**
	 * The singular Machine is used for plans and std opers, but selectAffectedMachinesUsedInOrders
	 * is plural. Use each name as declared.
	 */
	List selectAffectedMachineUsedInPlans(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedMachineUsedInStdOpers(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedPartUsedInStdOpers(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedToolUsedInStdOpers(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedFileUsedInStdOpers(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedIllustrationsUsedInStdOpers(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedStdTextUsedInStdOpers(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	/**
	 * This name uses UsedFor, while neighbouring methods use UsedIn. Both spellings occur, so copy
	 * names exactly.
	 */
	List selectAffectedWorkPlanUsedForOrders(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedInspPlanUsedForOrders(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectInspDefinitionUsedForOrders(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	/**
	 * This is the only impact select with an extra purpose string after isChangeRequestComplete. A call
	 * copied from a sibling method must add it.
	 */
	List selectPartUsedForOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectTypeRef1, String affectedObjectTypeRef2, String affectedObjectTypeRef3,
			String affectedObjectTypeRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete,
			String purpose);

	/**
	 * This has the standard nine parameters with no purpose argument, unlike
	 * selectPartUsedForOrders just above.
	 */
	List selectBomUsedForOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	/**
	 * This mirrors selectUsedForPlans for BOM, with the same argument list.
	 */
	List selectUsedForBOM(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectItemUsedForInspDefs(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectToolsUsedInInspDefs(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectMBOMUsedInBOM(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectItemsUsedInBOM(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectFileUsedInBOM(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectPListUsedForOrders(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	/**
	 * The plural StdOpers and StdTexts here differ from StdOper and StdText in other method names.
	 */
	List selectAffectedStdOpersUsedInOrders(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedStdTextsUsedInOrders(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectFileUsedInPlan(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectIllustrationUsedInPlan(String changeRequestId, String affectedObjectType,
			String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3,
			String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedStdOpersUsedInPlans(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedFileIllustrationsUsedInStdTexts(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	List selectAffectedFileUsedInIllustrations(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	/**
	 * The order of the last two arguments is whereClause, then isChangeRequestComplete, as in
	 * every impact select.
	 */
	List selectAffectedMachinesUsedInOrders(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
			String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String whereClause, boolean isChangeRequestComplete);

	/**
	 * Unlike the raw Maps elsewhere in this interface, this returns a typed Map<String, Object>,
	 * so string keys are guaranteed by the signature.
	 */
	Map<String, Object> selectActionPlanInfo(String changeRequestId,
			String plannedActionId);

	/**
	 * This deletes by plannedActionId. deletePlannedAction below instead identifies rows by
	 * impactedObjectId and the plannedAction string.
	 */
	void deleteActionPlan(String changeRequestId, String plannedActionId);

	/**
	 * No plannedActionId is taken, so the row is found by (changeRequestId, impactedObjectId,
	 * plannedAction).
	 */
	void deletePlannedAction(String changeRequestId, String impactedObjectId,
			String plannedAction);

	/**
	 * Passing includeObsolete as false limits the count to rows that are not obsolete. A count of
	 * zero can be used to tell whether the impacted object still has planned actions.
	 */
	int selectImpactedObjectPlannedActionCount(String changeRequestId,
			String impactedObjectId, boolean includeObsolete);

	void deleteImpactedObject(String changeRequestId, String impactedObjectId);

	/**
	 * The ids come first and the new status third, unlike updateCommunicationStatus, where the
	 * status leads.
	 */
	void updateImpactedObjectStatus(String changeRequestId, String impactedObjectId,
			String newStatus, String updateUserId);

	/**
	 * plannedAction comes first and changeRequestId last, which is the reverse of most methods
	 * here. All five arguments are Strings.
	 */
	boolean isExistsPlannedAction(String plannedAction,
			String actionObjectType, String affectedObjectId,
			String impactedObjectId, String changeRequestId);

	Map selectImpactedObjectDetails(String changeRequestId, String impactedObjectId);

	/**
	 * impactedObjectType is the same string stored by insertImpactedObject.
	 */
	List selectAllImpactedObjects(String changeRequestId, String impactedObjectType);

	/**
	 * A side string chooses the side within one method, rather than there being separate affected
	 * and resulting selects. The same pattern holds for the BOM and plan versions below.
	 */
	List selectAllAffectedOrResultingPartsForMatch(String changeRequestId,
			String side);

	List selectAllAffectedOrResultingBomsForMatch(String changeRequestId,
			String side);

	List selectAllAffectedOrResultingPlansForMatch(String changeRequestId,
			String side);

	/**
	 * This is the affected-side lookup. selectResultingObjectDetails is its twin for resulting
	 * rows.
	 */
	Map selectAffectedObjectDetails(String changeRequestId, String affectedObjectId);

	Map selectResultingObjectDetails(String changeRequestId, String resultingObjectId);

	/**
	 * This returns only an id String, found from itemId and objectId within the request.
	 */
	String selectResultingObjectId(String changeRequestId, String itemId,
			String objectId);

	/**
	 * This is the list form of the links recorded by insertAffectedToResultingObjects for one
	 * affected object.
	 */
	List selectAllResultingObjectsForAffectObject(String changeRequestId,
			String affectedObjectId);

	boolean selectPendingPlannedActionExists(String changeRequestId);

	boolean selectNotNonePlannedActionsExist(String changeRequestId);

	/**
	 * Disposition types are keyed by the dispositionType string alone, with no change request.
	 */
	int deleteDispositionType(String dispositionType);

	/**
	 * The obsolete flag is set from the obsoleteRecordFlag string, and userName is recorded with it.
	 */
	int updateDispositionTypeObsoleteRecordFlag(String dispositionType,
			String obsoleteRecordFlag, String userName);

	/**
	 * The flag comes back as the same String form that updateDispositionTypeObsoleteRecordFlag
	 * takes.
	 */
	String selectDispositionObsoleteRecordFlag(String dispositionType);

	/**
	 * The insert has no obsoleteRecordFlag parameter, while updateDispositionType does.
	 */
	void insertDispositionType(String dispositionType, String onOrderFlag,
			String workInProcessFlag, String finishedFlag, String userName);

	/**
	 * This rewrites the three disposition flags and the obsolete flag together. To change only the
	 * obsolete flag, use updateDispositionTypeObsoleteRecordFlag.
	 */
	int updateDispositionType(String dispositionType, String onOrderFlag,
			String workInProcessFlag, String finishedFlag, String obsoleteRecordFlag,
			String userName);

	/**
	 * dispOnOrder, dispWorkInProcess and dispFinished line up with onOrderFlag, workInProcessFlag
	 * and finishedFlag on the disposition-type methods.
	 */
	int updateAffectedObjects(String changeRequestId, String affectedObjectId,
			String dispOnOrder, String dispWorkInProcess, String dispFinished,
			String userName);

	/**
	 * implId is caller-supplied and is later the only key for updateImplType and deleteImplType.
	 */
	void insertAffectedOrResultingObjectImplType(String implId,
			String changeRequestId, String affectedObjectId, String resultingObjectId,
			String implType, String implNo, String implTitle);

    /**
     * Only the type, number and title can be changed. The affected and resulting ids set at insert
     * are not parameters here.
     */
    int updateImplType(String implId, String implType,
			String implNo, String implTitle);

	void deleteImplType(String implId);

    /**
     * This can be checked before deleteDispositionType to see whether a part disposition still
     * refers to the type.
     */
    boolean isReferedPartDispositionType(String dispositionType);

	/**
	 * The match takes the type together with all three flags.
	 */
	boolean isExistsPartDispositionRecord(String dispositionType, String onOrderFlag,
			String workInProcessFlag, String finishedFlag);

	String selectReleasePackageForChangeRequest(String changeRequestId);

	List selectOntheFlyImpactedOrders(String changeRequestId, String whereClause);

	/**
	 * This is the only on-the-fly select without a whereClause.
	 */
	List selectOntheFlyActionObjects(String changeRequestId);

	List selectOntheFlyImpactedPlans(String changeRequestId, String whereClause);

	List selectOntheFlyImpactedBOM(String changeRequestId, String whereClause);

	List selectOntheFlyImpactedInspDefinition(String changeRequestId, String whereClause);

	List selectOnTheFlyImpactedStandardTexts(String changeRequestId, String whereClause);

	List selectOnTheFlyImpactedStandardOperations(String changeRequestId, String whereClause);

	List selectOnTheFlyImpactedIllustrations(String changeRequestId, String whereClause);

	/**
	 * This is scoped to one affected or resulting object, not the whole request.
	 */
	int deleteAllImpactedObjects(String changeRequestId, String affectedOrResultingObjectId);

	List selectAffectedToResultingObjects(String changeRequestId, String whereClause);

	/**
	 * There are two overloads. One filters by changeRequestId and affectedObjectId, the other by
	 * changeRequestId alone.
	 */
	int selectUnapprovedObjects(String changeRequestId, String affectedObjectId);

	int selectUnapprovedObjects(String changeRequestId);

	/**
	 * This is keyed by pwpId, the same value passed to insertPlannedAction and
	 * updatePlannedAction.
	 */
	List selectReleasePackagePlannedActions(String pwpId, String whereClause);

	List selectAllAffectedOrResultingObjects(String changeRequestId, String calledFrom);

	List selectChangeAuthoringStatus(String changeRequestId, String calledFrom);

	/**
	 * There is no changeRequestId. The object references run in the same plan order as
	 * insertAffectedOrResultingObjects, with orderId placed just before whereClause.
	 */
	List selectChangesAssociated(String itemId, String bomId,
			String objectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId, Number inspPlanRev,
			String inspItemId, String ownerCode, Number inspDefRev,
			String orderId, String whereClause);

	boolean isExternalChangeRequest(String changeRequestId);

	/**
	 * The planned action is found by the pair (changeRequestId, plannedActionId), and userName is
	 * passed with it.
	 */
	int delinkPlannedActionFromPkg(String changeRequestId, String plannedActionId,
			String userName);

	/**
	 * affectedObjectId leads and changeRequestId is third, an order unlike most methods here.
	 */
	List selectAffectedObjAllPlannedActions(String affectedObjectId, String resultingObjectId,
			String changeRequestId, String whereClause);

	/**
	 * This is a separate lookup from selectAffectedObjectDetails, with the same key pair.
	 */
	Map selectAffectedObjectViewDetails(String changeRequestId, String affectedObjectId);

	Map selectResultingObjectViewDetails(String changeRequestId, String resultingObjectId);

	/**
	 * This is found by plannedAction, actionObjectType and a source string, with no change request
	 * id.
	 */
	Map selectMainPlannedActionInfo(String plannedAction,
			String actionObjectType, String source);

	/**
	 * Returns an INNER JOIN to SFPL_IMPACTED_OBJECTS when isImpactAll is set, else a LEFT OUTER
	 * JOIN.
	 */
	String getJoinClauseForImpactAnalysis(boolean isImpactAll);

	/**
	 * affectedObjectId comes before changeRequestId here, the reverse of most methods.
	 */
	boolean willChangeRequestUpdateBuildPart(String affectedObjectId,
			String changeRequestId);

	/**
	 * This is keyed by objectId, while selectMBOMObjectIsObsolete takes bomId.
	 */
	boolean selectMMObjectIsObsolete(String objectId);

	String selectMMObjectType(String objectId);

	boolean selectMBOMObjectIsObsolete(String bomId);

	/**
	 * The only input is the caller-built whereClause, with no id parameter.
	 */
	List selectPwpChangeReqHierarchyList(String whereClause);

	/**
	 * Returns the highest non-obsolete revision of objectTag other than maxRevision.
	 */
	Number getUnObsoleteRevision(String objectTag, Number maxRevision);

}
