package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract for change requests, their affected and resulting objects, planned actions,
 * dispositions and implementation types.
 */
public interface IChangeRequest {
	/**
	 * 
	 *	Change Record for Change request main form insert or update block
	 * 
	 *	Purpose: 
	 *		• This method will be used to create and maintain Change Requests 
	 *		in Solumina. 
	 *		
	 *	The first time a change request is created, an empty string ('') should 
	 *	be passed for the parameter, "Change ID". The system will generate an ID for 
	 *	the record. Thereafter, the ID already assigned will be passed on a save, 
	 *	to indicate updating existing record(s). 
	 *
	 *	Details: 
	 *		• Method will test whether the ‘Change ID’ passed is empty. If so, 
	 *			it’s a new Change Request that needs that “Change ID” generated. 
	 *	  •  Method should remain agnostic regarding the validity of the data 
	 *	  		passed in (e.g., validity of documents, plans, users, etc.) 
	 *	  		unless mandatory values are missing. 
	 * @param changeType 
	 * 		Pass an ID only for a Change Request to be maintained. A null or 
	 * 		empty string (blank) will indicate a new one to generate.
	 * @param changeNumber 
	 * 		Change Type. Associated list: exc_lookups 
	 * 		(change category). 
	 * @param priority 
	 * 		Change Title.
	 * 		Max length: 128 characters.
	 * @param title 
	 * 		Change Description.
	 * 		Max length: 4000 characters.
	 * @param documentType 
	 * 		Change Priority.
	 * 		Associated list: exc_lookups (change priority).
	 * @param workFlow 
	 * 		Change Status.
	 * 		Max length: 16 characters.
	 * @param changeCategory 
	 * 		Change Owner. Max length: 16 characters.
	 * @param requestedByUserId 
	 * 		Change Requestor.
	 * 		Max length: 16 characters.
	 * @param requestSubmittedDate 
	 * 		Change Assessment Date.
	 * @param dueDate 
	 * 		Change Effective Date.
	 * @param recurringCostToImplement 
	 * 		Change Revision. The revision of the object on which the change is applied.
	 * @param nonrecurringCostToImplement 
	 * 		Change Sequence. 
	 * 		The sequence of the object (if applicable) on which the change is applied. 
	 * @param proposedChange 
	 * 		Change Plan ID. The plan ID of the object (if applicable) on which the change is applied.
	 * @param technicalRecommendations 
	 * 		Change Site Code. The site code of the object (if applicable) on which the change is applied.
	 * @param implementationRecommendations 
	 * 		Change Close Reason. ReasonCode to accompany the Close or Release state in the workflow.
	 * 		Associated list: exc_lookups (change close reason). 
	 * @param comments 
	 * 		Change Close Note. 
	 * 		Max length: 128 characters.
	 * @param transactionType 
	 * 		Change Object Category. The category of the object on which the change is applied.
	 * @param calledFrom 
	 * 		Change Owner Organization. The owner organization of the change request.
	 * 		Associated list: exc_lookups (change owner org). Max length: 64 characters.
	 * @param unitType 
	 * 		Change Close Location. Location associated with the record when the object is closed.
	 * @param effectivityFrom 
	 * 		User ID. The logged in user’s ID.
	 * @param effectivityThru
	 * 		who the request is assigned to		
	 * @param effectivityFromDate
	 * 		next review date
	 * @param effectivityThruDate
	 * 		due date
	 * @param externalPlmNo
	 * 		who closed the request
	 * @param approvalDate
	 * 		date closed - last status change date
	 * @param changeRequestId
	 * 		only used to indicate a change from closed to reopen - pending
	 *     
	 * @return the generated or given ID
	 */
	public List insertUpdateChangeRequest( String changeType,String changeNumber, String priority,
										   String title, String documentType, String workFlow,
										   String changeCategory, String requestedByUserId,
										   Date requestSubmittedDate, Date dueDate,
										   Number recurringCostToImplement, Number nonrecurringCostToImplement,
										   String proposedChange, String technicalRecommendations,
										   String implementationRecommendations, String comments,
										   String transactionType, String calledFrom,
										   String unitType, String effectivityFrom,String effectivityThru,
										   Date effectivityFromDate, Date effectivityThruDate, String externalPlmNo, Date approvalDate, String changeRequestId );

	/**
	 * 
	 * 	Delete Change Record
	 * Purpose: 
	 *		• This method will be used to delete Change Request in Solumina. 
	 * Details: 
	 *		• Prereqisite: Objects associated to the Change Request must be delinked.
	 * @param changeNumber 
	 * 		Change ID. Change Request ID.
	 * @param closeTool 
	 *		Logged in user’s ID.
	 */
	public void deleteChangeRequest(String changeNumber, String closeTool);

	/**
	 * 	Insert Association Record
	 * Purpose: 
	 *    This method will be used to create Affected and Resulting Objects 
	 *    in Solumina.
	 * @param changeRequestId 
	 *		Change ID. Change Request ID.
	 * @param planInfo 
	 *		Object Type. Object type of the target record.
	 * @param bomInfo
	 *		Object ID. Dependent upon the above object type, this parameter assumes different 
	 *		object context. Should e.g. “Plan” be passed in the object type parameter, this is a Plan ID.
	 * @param itemInfo 
	 *		Revision. Revision of the target record. Blank is allowed.
	 * @param objectInfo 
	 *		Plan ID. Plan ID of the target record. Blank is allowed.
	 * @param inspDefinitionInfo 
	 *		Site Code. Site code of the target record. Blank is allowed.
	 * @param changeNumber 
	 *		User ID. The logged in user’s ID.
	 * @param calledFrom 
	 *		Object Category. Category of the target record. Blank is allowed.
	 * @param isCallFromBIS 
	 *		Target Type. Type of target record. A or R show the record as Affected or Resulting.
	 */
	public void insertAffectedOrResultingObjects(String changeRequestId, String planInfo,
												 String bomInfo, String itemInfo,
												 String objectInfo, String inspDefinitionInfo,
												 String changeNumber, String calledFrom,String isCallFromBIS);
	/**
	 * 
	 * Insert AffectedTo/Resulting Association Record
	 * Purpose: 
	 * This method will be used to create a requirement to match Affected to Resulting Objects. 
	 * @param changeRequestId
	 * @param affectedObjectId
	 * @param resultingObjectId
	 * @param affectedObjectType
	 * @param resultingObjectType
	 * @param toolState 
	 * 			Passed notes value from the AffectedTo/Resulting Association form. Max length: 128 characters.
	 */
	public void insertAffectedToResultingObjects(String changeRequestId,String affectedObjectId,String resultingObjectId,String affectedObjectType,String resultingObjectType,String toolState);

	/**
	 * Method to delete matching records
	 * 
	 * @param affectedResultingId: the first change request id for the matching - parent
	 * @param toolState
	 */
	public void deleteAffectedToResultingAssociation(String affectedResultingId, String toolState);

	/**
	 *  must be done independently based on the type of the objectId
	 *  
	 * @param changeRequestId
	 */
	public void resolveSoftLinks(String changeRequestId);

	/**
	 * Lists plans soft-linked to the change request.
	 */
	public List selectSoftLinkedPlan(String changeRequestId);

	/**
	 * Lists catalogs soft-linked to the change request.
	 */
	public List selectSoftLinkedCatalog(String changeRequestId);

	/**
	 * Lists standard operations soft-linked to the change request.
	 */
	public List selectSoftLinkedStdOper(String changeRequestId);

	/**
	 * @param changeRequestId
	 * @param affectedObjectId
	 * @param resultingObjectId
	 * @param planId
	 * @param planRevision
	 */
	public void updatePlanIdForAffectedResultingPlan(String changeRequestId, String affectedObjectId, String resultingObjectId, String planId, String planRevision);

	/**
	 * @param changeRequestId
	 * @param affectedObjectId
	 * @param resultingObjectId
	 * @param objectId
	 */
	public void updateObjectIdForAffectedResultingCatalogAndStdOper (String changeRequestId, String affectedObjectId, String resultingObjectId, String objectId);

	/**
	 * BOM counterpart of resolveSoftLinks.
	 */
	public void resolveSoftLinkForBOM(String changeRequestId);
	
	/**
	 * Replaces a target BOM id. The manual entry flag is passed through as a String.
	 */
	public void updateBOMIdForAffectedResultingBOM(String changeRequestId, String affectedObjectId, String resultingObjectId, String bomId, String bomType);

    //Liquid Methods
	
	public List selectBOMByRefs(String ref1, String ref2, String ref3, Date ref4, String objectType);
	
	/**
	 * Returns assembled text for a change request component.
	 */
	public List getChangeRequestAssembleText(String changeNumber, String toolState);

    /**
     * Fills the supplied map with existence results for the target objects. It has no return
     * value.
     */
    public void populateAffectedOrResultingExists(List list,
			 									  							Map existsMap,
			 									  							String calledFrom);

    //string Methods
	public void generateChangeTask(String fromTaskId, String toTaskId, String queueType);
	/**
	 * Completes the current change task with notes.
	 */
	public void completeChangeTask (String taskId, String status);
	/**
	 * Returns the change to its prior task, recording the document, machine, user and notes.
	 */
	public void returnToPriorChangeTask(String taskId,
			 							String changeRequestId,
			 							String oldQueueType,
			 							String newQueueType,
			 							String notes);

	/**
	 * Attaches a form object to the change request.
	 */
	public void insertChangeRequestAttachment(String changeRequestId, String objectId,String changeNo);

	/**
	 * Removes an attachment by its tag identifier.
	 */
	public void deleteChangeRequestAttachment(String changeRequestId, String objectId);

	/**
	 * 
	 * @param validToolMode
	 * @param changeNumber
	 * @return
	 */
	public String changeCheckValidMode (String validToolMode, String changeNumber);
	
	/**
	 * Returns serial-number info text for the change.
	 */
	public String changeRequestInfoSN(String changeRequestId, String toolState);

	/**
	 * Removes one affected or resulting object, identified by its target id and reference.
	 */
	public void deleteAffectedOrResultingObjects(String changeRequestId, String affectedOrResultingObjectId, String calledFrom, String isCallFromBIS);
	
	/**
	 * Runs before a workflow update. The notes and documentType are passed as Strings.
	 */
	public void changeWorkFlowUpdatePre(String taskId, String toTaskType, String toQueueType, String toStatus, String notes, String documentType, String changeRequestId);
	
	/**
	 * Returns assembled text for an impacted object.
	 */
	public String impactedObjectAssembleText( String changeRequestId, String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId, String resultingObjectId, String toolState );
    /**
     * Map-returning counterpart of impactedObjectAssembleText, with the same arguments.
     */
    public Map runImpactedObjectAssembleText(String changeRequestId , String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId, String resultingObjectId, String toolState );

    /**
     * @param changeRequestId
     * @param affectedObjectId
     * @param resultingObjectId
     * @param plannedAction
     * @param actionObjectType
     * @param usedInFlag
     * @param actionStatus
     * @param plannedActionNote
     * @param assignedTo
     * @param priority
     * @param schdStartDate
     * @param schdEndDate
     * @param ref1
     * @param ref2
     * @param ref3
     * @param ref4
     * @param releasePackage
     * @param actionType
     */
	public void insertPlannedAction(String changeRequestId,
									String affectedObjectId,
									String resultingObjectId,
									String plannedAction,
									String actionObjectType,
									String usedInFlag,
									String actionStatus,
									String plannedActionNote,
									String assignedTo,
									String priority,
									String schdStartDate,
									String schdEndDate,
									String ref1,
									String ref2,
									String ref3,
									String ref4,
									String releasePackage,
									String actionType);
	
	
	/**
	 * Shorter than insertPlannedAction: there is no object category or cc_ inputs.
	 */
	public void updatePlannedAction(String changeRequestId,
									String affectedObjectId,
									String resultingObjectId,
									String plannedActionId,
									String impactedObjectId,
									String plannedAction,
									String docType,
									String plannedActionNote,
									String assignedTo,
									String priority,
									String schStartDate,
									String schEndDate,
									String releasepackage);
	
	/**
	 * Pre-step for insertPlannedAction with the same leading arguments and no title, action, date
	 * or status.
	 */
	public void insertPlannedActionPre(String changeRequestId,
									   String affectedObjectId,
									   String resultingObjectId,
									   String docType,
									   String usedInFlag,
									   String actionStatus,
									   String ref1,
									   String ref2,
									   String ref3,
									   String ref4,
									   String calledFrom,
									   String transactionType,
									   String releasePackage);
	
	/**
	 * 
	 * @param changeRequestId
	 * @param affectedObjectId
	 * @param resultingObjectId
	 * @param docType
	 * @param ref1
	 * @param ref2
	 * @param ref3
	 * @param ref4
	 * @param calledFrom
	 * @param param
	 * @return
	 */
	public String selectReleasePackageForObject(String changeRequestId,
												String affectedObjectId,
												String resultingObjectId,
												String docType,
												String ref1,
												String ref2,
												String ref3,
												String ref4,
												String calledFrom,
												Map param);
	
	/**
	 * Runs before a planned action is deleted.
	 */
	public void deletePlannedActionPre(String changeRequestId, String plannedActionId);
		
	/**
	 * The SQL statement is passed in as a String, so the caller supplies query text.
	 */
	public List selectUsedForObjects(String changeRequestId,
										String affectedObjectType,
										String affectedObjectRef1,
										String affectedObjectRef2,
										String affectedObjectRef3,
										String affectedObjectRef4,
										String affectedObjectId,
										String calledFrom,
										String whereClause);
	
	/**
	 * Adds a user id to the nine-argument form.
	 */
	public List selectUsedForObjects(String changeRequestId,
										 String affectedObjectType,
										 String affectedObjectRef1,
										 String affectedObjectRef2,
										 String affectedObjectRef3,
										 String affectedObjectRef4,
										 String affectedObjectId,
										 String calledFrom,
										 String whereClause,
										 String purpose);
	
	/**
	 * Counterpart of selectUsedForObjects for used-in objects.
	 */
	public List selectUsedInObjects(String changeRequestId,
										String affectedObjectType,
										String affectedObjectRef1,
										String affectedObjectRef2,
										String affectedObjectRef3,
										String affectedObjectRef4,
										String affectedObjectId,
										String calledFrom,
										String whereClause);
	
	/**
	 * Deletes planned actions for a package summary.
	 */
	public void deletePlannedAction(String changeRequestId, String plannedActionId);
	
	/**
	 * Marks all action planning done for the target object.
	 */
	public void completeAllActionPlanning(String changeRequestId,
										   String affectedObjectId,
										   String affectedObjectType,
										   String affectedObjectRef1,
										   String affectedObjectRef2,
										   String affectedObjectRef3,
										   String affectedObjectRef4);
										   
	
	/**
	 * Status update keyed by the target object and its cc_ inputs.
	 */
	public void updateImpactedObjectStatus(String changeRequestId,
										   String impactedObjectId,
										   String newStatus,
										   String affectedObjectId,
										   String resultingObjectId,
										   String actionObjectType,
										   String usedInFlag,
										   String ref1,
										   String ref2,
										   String ref3,
										   String ref4);	
										   
										   
	/**
	 * A different overload that takes a new status and a second change request id.
	 */
	public void updateImpactedObjectStatus(String changeRequestId,
										   String impactedObjectId,
										   String newStatus,
										   String affectedObjectId,
										   String resultingObjectId,
										   String actionObjectType,
										   String usedInFlag,
										   String ref1,
										   String ref2,
										   String ref3,
										   String ref4,
										   String calledFrom);
	
	/**
	 * Checks the named form object and launches a change for the id.
	 */
	public void checkForObjectAndLaunchChange(String changeRequestId, String affectedObjectEditMode, String resultingObjectEditMode);

	/**
	 * Reopens with notes, a reopen process and a new title.
	 */
	public void reopenChangeRequest(String changeRequestId,
										 String fromTaskId,
										 String fromQueueType, 
										 String toQueueType,
										 String notes);
	
	
	/**
	 * Deletes a disposition type by its id.
	 */
	public void deleteDispositionType(String dispositionType);

	// This update is required to clear the remark field when disposition type changed to 
	// another none (Ex from BLANK to APPROVED or from To be determined to New development
	public void updateAffectedObjects(String changeRequestId,
			 					 String affectedObjectId,
			 					 String dispOnOrder,
			 					 String dispWorkInProcess,
			 					 String dispFinished);

	/**
	 * Solumina method
	 *
	 *  Create Disposition Types
	 *
	 *  Purpose:
	 *		•   This method will be used to create and maintain Change Disposition
	 *			Types in Solumina. 
	 *
	 * @param dispositionType
	 *			Disposition type
	 * @param onOrderFlag
 	 *			Logged in user’s ID.
	 * @param workInProcessFlag
	 * 			Disposition type description
	 * @param finishedFlag
	 *			Description of Disposition Type
	 */
	public void insertDispositionType(String dispositionType,
			 						   String onOrderFlag,
			 						   String workInProcessFlag,
			 						   String finishedFlag);
	
	
	/**
	 * 
	 * @param dispositionType
	 * @param onOrderFlag
	 * @param workInProcessFlag
	 * @param finishedFlag
	 * @param obsoleteRecordFlag
	 */
	public void updateDispositionType(String dispositionType,
			 						   String onOrderFlag,
			 						   String workInProcessFlag,
			 						   String finishedFlag,
			 						   String obsoleteRecordFlag);
	
	
	/**
	 * 
	 * @param implId - Implementation type
	 */
    public void deleteImplType(String implId);

    
    /**
     *  Solumina Method   Implementation Type insert
     * 
     * @param changeRequestId
     * @param affectedObjectId
     * @param resultingObjectId
     * @param implType
     * @param implNo
     * @param implTitle
     */
    public void insertImplType(String changeRequestId,
    						   String affectedObjectId,
    					       String resultingObjectId,
    					       String implType,
    					       String implNo,
    					       String implTitle);
    
    /**
     * Update Implementation Type
     * 
     * @param implId
     * @param implType
     * @param implNo
     * @param implTitle
     */
    public void updateImplType (String implId,
    							String implType,
    							String implNo,
    							String implTitle);
	
    
    
    /**
     * @param changeRequestId from form block
     */
    public void matchAffectedToResultingObjects (String changeRequestId);
    
    
    /**
     * 
     * Liquid Method
     * 
     * selectAffectedToResultingObjects()
     * 
     * @param changeRequestId from form
     * @param whereClause
     * @return
     */
    
    public List selectAffectedToResultingObjects (String changeRequestId, String whereClause);

    /**
     * Returns side note text about implementation info.
     */
    public String sideNoteImplInfo(String affectedObjectId,
    							   String resultingObjectId,
    							   String calledFrom,
    							   String calledFromObject,
    							   String toolState,
    							   String changeNo);
    
	/**
	 * @param pwpId
	 * @param whereClause
	 * @return
	 */
	public List selectReleasePackagePlannedActions(String pwpId,
												   String whereClause);
	
	/**
	 * Returns associated change requests for a search over node levels.
	 */
	public List associateChangeRequest(String changeType,
									   String changeNumber,
									   String workFlow,
									   String itemId,
									   String bomId, 
									   String objectId, 
									   String stdOperObjectId,
									   String planId, 
									   Number planVersion, 
									   Number planRevision, 
									   Number planAlterations,
									   String inspPlanId, 
									   Number inspPlanRev, 
									   String inspItemId, 
									   String ownerCode,
									   Number inspDefRev, 
									   String orderId, 
									   String calledFrom);
	
	
	
	/**
	 * Adds a third expression id.
	 */
	public List associateChangeRequest(String changeType,
			   						   String changeNumber,
			   						   String workFlow,
			   						   String itemId,
			   						   String bomId, 
			   						   String objectId, 
			   						   String stdOperObjectId,
			   						   String planId, 
			   						   Number planVersion, 
			   						   Number planRevision, 
			   						   Number planAlterations,
			   						   String inspPlanId, 
			   						   Number inspPlanRev, 
			   						   String inspItemId, 
			   						   String ownerCode,
			   						   Number inspDefRev, 
			   						   String orderId, 
			   						   String calledFrom,
			   						   String comments);
	
	
	/**
	 * Shows notification details. The error count is passed in as a Number.
	 */
	public void showChangeNotificationUdv (String itemId,
			 							   String bomId,
			 							   String objectId,
			 							   String planId, 
			 							   Number planVersion,
			 							   Number planRevision,
			 							   Number planAlterations, 
			 							   String inspPlanId, 
			 							   Number inspPlanRev, 
			 							   String inspItemId,
			 							   String ownerCode, 
			 							   Number inspDefRev,
			 							   String orderId, 
			 							   String calledFrom);
	
	
	/**
	 * Removes a change association matched by type, site, status and key.
	 */
	public void deleteChangeAssciation (String changeRequestId,
										String impactedObjectId,
										String affectedObjectId,
										String resultingObjectId, 
										String calledFrom,
										String source);
	
	
	/**
	 * Lists change associations for the search tree.
	 */
	public List selectChangesAssociate (String itemId,
										String bomId,
									   	String objectId,
									   	String stdOperObjectId,
									   	String planId, 
									   	Number planVersion, 
									   	Number planRevision, 
									   	Number planAlterations,
									   	String inspPlanId, 
									   	Number inspPlanRev, 
									   	String inspItemId, 
									   	String ownerCode,
									   	Number inspDefRev,
									   	String orderId, 
									   	String whereClause);
	
	
	/**
	 * True when the impacted object has a yield with pending planned actions.
	 */
	public boolean isImpactedYieldWithPendingActionsPlannedExist (String changeRequestId,  String affectedObjectId);
	
	
	/**
	 * True when a yield exists for the change.
	 */
	public boolean isYieldExistForChange (String changeRequestId,  String affectedObjectId);
	
	
	/**
	 * Detaches a planned action from its package.
	 */
	public void delinkPlannedActionFromPkg (String changeRequestId, String plannedActionId);
	
	
	
	/**
	 * 
	 * Liquid Method
	 * 
	 * selectAffectedObjAllPlannedActions()
	 * 
	 * @param affectedObjectId from form
	 * @param resultingObjectId from form
	 * @param changeRequestId
	 * @param whereClause
	 * @return
	 */
	
	public List selectAffectedObjAllPlannedActions (String affectedObjectId, String resultingObjectId, String changeRequestId, String whereClause);

	
	
	/**
	 * Lists object types for the search tree.
	 */
	public List selectObjectType (String itemId,
								  String bomId,
								  String objectId,
								  String stdOperObjectId,
								  String planId,
								  Number planVersion,
								  Number planRevision,
								  Number planAlterations,
								  String inspPlanId,
								  Number inspPlanRev,
								  String inspItemId,
							   	  String ownerCode, 
							   	  Number inspDefRev,
							   	  String orderId);
	
	/**
	 * Collapses all blocks for the change request.
	 */
	public void collapseAllBlock(String expandCollapseAction);
	
	/**
	 * Returns the change request hierarchy as a List.
	 */
	public List selectPwpChangeReqHierarchy(String whereClause);
	}
