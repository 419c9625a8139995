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
	 * @param changeId 
	 * 		Pass an ID only for a Change Request to be maintained. A null or 
	 * 		empty string (blank) will indicate a new one to generate.
	 * @param changeType 
	 * 		Change Type. Associated list: exc_lookups 
	 * 		(change category). 
	 * @param changeTitle 
	 * 		Change Title.
	 * 		Max length: 128 characters.
	 * @param changeDesc 
	 * 		Change Description.
	 * 		Max length: 4000 characters.
	 * @param changePriority 
	 * 		Change Priority.
	 * 		Associated list: exc_lookups (change priority).
	 * @param changeStatus 
	 * 		Change Status.
	 * 		Max length: 16 characters.
	 * @param changeOwner 
	 * 		Change Owner. Max length: 16 characters.
	 * @param changeRequestor 
	 * 		Change Requestor.
	 * 		Max length: 16 characters.
	 * @param changeAssessmentDate 
	 * 		Change Assessment Date.
	 * @param changeEffectiveDate 
	 * 		Change Effective Date.
	 * @param changeRevision 
	 * 		Change Revision. The revision of the object on which the change is applied.
	 * @param changeSequence 
	 * 		Change Sequence. 
	 * 		The sequence of the object (if applicable) on which the change is applied. 
	 * @param changePlanId 
	 * 		Change Plan ID. The plan ID of the object (if applicable) on which the change is applied.
	 * @param siteCode 
	 * 		Change Site Code. The site code of the object (if applicable) on which the change is applied.
	 * @param changeCloseReason 
	 * 		Change Close Reason. ReasonCode to accompany the Close or Release state in the workflow.
	 * 		Associated list: exc_lookups (change close reason). 
	 * @param changeCloseNotes 
	 * 		Change Close Note. 
	 * 		Max length: 128 characters.
	 * @param changeObjectCategory 
	 * 		Change Object Category. The category of the object on which the change is applied.
	 * @param changeOwnerOrg 
	 * 		Change Owner Organization. The owner organization of the change request.
	 * 		Associated list: exc_lookups (change owner org). Max length: 64 characters.
	 * @param changeCloseLoc 
	 * 		Change Close Location. Location associated with the record when the object is closed.
	 * @param userId 
	 * 		User ID. The logged in user’s ID.
	 * @param changeCreateBy
	 * 		who the request is assigned to		
	 * @param reviewDate
	 * 		next review date
	 * @param dueDate
	 * 		due date
	 * @param closedBy
	 * 		who closed the request
	 * @param closedOnDate
	 * 		date closed - last status change date
	 * @param status
	 * 		only used to indicate a change from closed to reopen - pending
	 *     
	 * @return the generated or given ID
	 */
	public List insertUpdateChangeRequest( String changeId,String changeType, String changeTitle,
										   String changeDesc, String changePriority, String changeStatus,
										   String changeOwner, String changeRequestor,
										   Date changeAssessmentDate, Date changeEffectiveDate,
										   Number changeRevision, Number changeSequence,
										   String changePlanId, String siteCode,
										   String changeCloseReason, String changeCloseNotes,
										   String changeObjectCategory, String changeOwnerOrg,
										   String changeCloseLoc, String userId,String changeCreateBy,
										   Date reviewDate, Date dueDate, String closedBy, Date closedOnDate, String status );

	/**
	 * 
	 * 	Delete Change Record
	 * Purpose: 
	 *		• This method will be used to delete Change Request in Solumina. 
	 * Details: 
	 *		• Prereqisite: Objects associated to the Change Request must be delinked.
	 * @param changeId 
	 * 		Change ID. Change Request ID.
	 * @param userId 
	 *		Logged in user’s ID.
	 */
	public void deleteChangeRequest(String changeId, String userId);

	/**
	 * 	Insert Association Record
	 * Purpose: 
	 *    This method will be used to create Affected and Resulting Objects 
	 *    in Solumina.
	 * @param changeId 
	 *		Change ID. Change Request ID.
	 * @param objectType 
	 *		Object Type. Object type of the target record.
	 * @param objectId
	 *		Object ID. Dependent upon the above object type, this parameter assumes different 
	 *		object context. Should e.g. “Plan” be passed in the object type parameter, this is a Plan ID.
	 * @param revision 
	 *		Revision. Revision of the target record. Blank is allowed.
	 * @param planId 
	 *		Plan ID. Plan ID of the target record. Blank is allowed.
	 * @param siteCode 
	 *		Site Code. Site code of the target record. Blank is allowed.
	 * @param userId 
	 *		User ID. The logged in user’s ID.
	 * @param category 
	 *		Object Category. Category of the target record. Blank is allowed.
	 * @param targetType 
	 *		Target Type. Type of target record. A or R show the record as Affected or Resulting.
	 */
	public void insertAffectedOrResultingObjects(String changeId, String objectType,
												 String objectId, String revision,
												 String planId, String siteCode,
												 String userId, String category,String targetType);
	/**
	 * 
	 * Insert AffectedTo/Resulting Association Record
	 * Purpose: 
	 * This method will be used to create a requirement to match Affected to Resulting Objects. 
	 * @param vr_objectId
	 * @param vr_targetObjectName
	 * @param vr_targetObjectId
	 * @param vr_userid
	 * @param vr_ChangeRequestId
	 * @param vr_notes 
	 * 			Passed notes value from the AffectedTo/Resulting Association form. Max length: 128 characters.
	 */
	public void insertAffectedToResultingObjects(String vr_objectId,String vr_targetObjectName,String vr_targetObjectId,String vr_userid,String vr_ChangeRequestId,String vr_notes);

	/**
	 * Method to delete matching records
	 * 
	 * @param vr_changeRequestId: the first change request id for the matching - parent
	 * @param vr_userId
	 */
	public void deleteAffectedToResultingAssociation(String vr_changeRequestId, String vr_userId);

	/**
	 *  must be done independently based on the type of the objectId
	 *  
	 * @param vr_changeRequestId
	 */
	public void resolveSoftLinks(String vr_changeRequestId);

	/**
	 * Lists plans soft-linked to the change request.
	 */
	public List selectSoftLinkedPlan(String vr_changeRequestId);

	/**
	 * Lists catalogs soft-linked to the change request.
	 */
	public List selectSoftLinkedCatalog(String vr_changeRequestId);

	/**
	 * Lists standard operations soft-linked to the change request.
	 */
	public List selectSoftLinkedStdOper(String vr_changeRequestId);

	/**
	 * @param vr_changeRequestId
	 * @param vr_planId
	 * @param vr_targetPlanId
	 * @param vr_revision
	 * @param vr_userId
	 */
	public void updatePlanIdForAffectedResultingPlan(String vr_changeRequestId, String vr_planId, String vr_targetPlanId, String vr_revision, String vr_userId);

	/**
	 * @param vr_changeRequestId
	 * @param vr_targetId
	 * @param vr_newTargetId
	 * @param vr_userId
	 */
	public void updateObjectIdForAffectedResultingCatalogAndStdOper (String vr_changeRequestId, String vr_targetId, String vr_newTargetId, String vr_userId);

	/**
	 * BOM counterpart of resolveSoftLinks.
	 */
	public void resolveSoftLinkForBOM(String vr_changeRequestId);
	
	/**
	 * Replaces a target BOM id. The manual entry flag is passed through as a String.
	 */
	public void updateBOMIdForAffectedResultingBOM(String vr_changeRequestId, String vr_targetBomId, String vr_newTargetBomId, String vr_lastUpdatedBy, String vr_manualEntry);

    //Liquid Methods
	
	public List selectBOMByRefs(String vr_changeRequestId, String vr_targetBomid, String vr_targetRevision, Date vr_effectiveDate, String vr_task);
	
	/**
	 * Returns assembled text for a change request component.
	 */
	public List getChangeRequestAssembleText(String comp, String changeRequestId);

    /**
     * Fills the supplied map with existence results for the target objects. It has no return
     * value.
     */
    public void populateAffectedOrResultingExists(List vr_targetObjectTab,
			 									  							Map existsMap,
			 									  							String vr_changeRequestId);

    //string Methods
	public void generateChangeTask(String vr_changeId, String vr_owner, String vr_emailNotes);
	/**
	 * Completes the current change task with notes.
	 */
	public void completeChangeTask (String vr_changeId, String vr_notes);
	/**
	 * Returns the change to its prior task, recording the document, machine, user and notes.
	 */
	public void returnToPriorChangeTask(String vr_changeId,
			 							String vr_docId,
			 							String vr_machineId,
			 							String vr_userId,
			 							String vr_notes);

	/**
	 * Attaches a form object to the change request.
	 */
	public void insertChangeRequestAttachment(String vr_formObjectId, String vr_pprIdentifier,String vr_userId);

	/**
	 * Removes an attachment by its tag identifier.
	 */
	public void deleteChangeRequestAttachment(String vr_occTagIdentifier, String vr_userId);

	/**
	 * 
	 * @param vr_changeId
	 * @param vr_userId
	 * @return
	 */
	public String changeCheckValidMode (String vr_changeId, String vr_userId);
	
	/**
	 * Returns serial-number info text for the change.
	 */
	public String changeRequestInfoSN(String changeId, String userId);

	/**
	 * Removes one affected or resulting object, identified by its target id and reference.
	 */
	public void deleteAffectedOrResultingObjects(String vr_changeRequestId, String vr_targetObjectId, String vr_objtRef, String vr_lastUpdatedBy);
	
	/**
	 * Runs before a workflow update. The rowId and encryptedURI are passed as Strings.
	 */
	public void changeWorkFlowUpdatePre(String changeId, String select, String parentId, String childId, String rowId, String encryptedURI, String description);
	
	/**
	 * Returns assembled text for an impacted object.
	 */
	public String impactedObjectAssembleText( String changeId, String revision, String planId, String objectType, String objectId, String enableExtendedAudit, String db, String option, String siteCode );
    /**
     * Map-returning counterpart of impactedObjectAssembleText, with the same arguments.
     */
    public Map runImpactedObjectAssembleText(String changeId , String revision, String planId, String objectType, String objectId, String enableExtendedAudit, String db, String option, String siteCode );

    /**
     * @param vr_changeRequestId
     * @param vr_targetObjectId
     * @param vr_targetObjectType
     * @param vr_revision
     * @param vr_planId
     * @param vr_siteCode
     * @param attemptedAuthenticationMsg
     * @param vr_objectCategory
     * @param cc_input8
     * @param cc_sms_log0
     * @param cc_phase8
     * @param materialRequirements
     * @param vr_title
     * @param vr_action
     * @param vr_dueDate
     * @param vr_status
     * @param vr_userId
     * @param vr_notes
     */
	public void insertPlannedAction(String vr_changeRequestId,
									String vr_targetObjectId,
									String vr_targetObjectType,
									String vr_revision,
									String vr_planId,
									String vr_siteCode,
									String attemptedAuthenticationMsg,
									String vr_objectCategory,
									String cc_input8,
									String cc_sms_log0,
									String cc_phase8,
									String materialRequirements,
									String vr_title,
									String vr_action,
									String vr_dueDate,
									String vr_status,
									String vr_userId,
									String vr_notes);
	
	
	/**
	 * Shorter than insertPlannedAction: there is no object category or cc_ inputs.
	 */
	public void updatePlannedAction(String vr_changeRequestId,
									String vr_targetObjectId,
									String vr_targetObjectType,
									String vr_revision,
									String vr_planId,
									String vr_siteCode,
									String attemptedAuthenticationMsg,
									String vr_title,
									String vr_action,
									String vr_dueDate,
									String vr_status,
									String vr_userId,
									String vr_notes);
	
	/**
	 * Pre-step for insertPlannedAction with the same leading arguments and no title, action, date
	 * or status.
	 */
	public void insertPlannedActionPre(String vr_changeRequestId,
									   String vr_targetObjectId,
									   String vr_targetObjectType,
									   String vr_revision,
									   String vr_planId,
									   String vr_siteCode,
									   String attemptedAuthenticationMsg,
									   String vr_objectCategory,
									   String cc_input8,
									   String cc_sms_log0,
									   String cc_phase8,
									   String materialRequirements,
									   String vr_userId);
	
	/**
	 * 
	 * @param vr_ChangeRequestId
	 * @param vr_targetObjectId
	 * @param vr_targetObjectType
	 * @param vr_revision
	 * @param vr_planId
	 * @param vr_siteCode
	 * @param vr_ObjectCategory
	 * @param vr_userId
	 * @param vr_pkgSummaryId
	 * @param catalog
	 * @return
	 */
	public String selectReleasePackageForObject(String vr_ChangeRequestId,
												String vr_targetObjectId,
												String vr_targetObjectType,
												String vr_revision,
												String vr_planId,
												String vr_siteCode,
												String vr_ObjectCategory,
												String vr_userId,
												String vr_pkgSummaryId,
												Map catalog);
	
	/**
	 * Runs before a planned action is deleted.
	 */
	public void deletePlannedActionPre(String vr_changeRequestId, String vr_actionPlanId);
		
	/**
	 * The SQL statement is passed in as a String, so the caller supplies query text.
	 */
	public List selectUsedForObjects(String cc_mfgOrderMap_0,
										String cc_mfgOrderMap_1,
										String cc_mfgOrderMap_2,
										String cc_mfgOrderMap_3,
										String cc_mfgOrderMap_4,
										String cc_mfgOrderMap_5,
										String cc_mfgOrderMap_6,
										String vr_sqlstmt,
										String vr_siteCode);
	
	/**
	 * Adds a user id to the nine-argument form.
	 */
	public List selectUsedForObjects(String cc_mfgOrderMap_0,
										 String cc_mfgOrderMap_1,
										 String cc_mfgOrderMap_2,
										 String cc_mfgOrderMap_3,
										 String cc_mfgOrderMap_4,
										 String cc_mfgOrderMap_5,
										 String cc_mfgOrderMap_6,
										 String vr_sqlstmt,
										 String vr_siteCode,
										 String vr_userId);
	
	/**
	 * Counterpart of selectUsedForObjects for used-in objects.
	 */
	public List selectUsedInObjects(String cc_mfgOrder_0,
										String cc_mfgOrder_1,
										String cc_mfgOrder_2,
										String cc_mfgOrder_3,
										String cc_mfgOrder_4,
										String cc_mfgOrder_5,
										String cc_mfgOrder_6,
										String vr_sqlstmt,
										String vr_siteCode);
	
	/**
	 * Deletes planned actions for a package summary.
	 */
	public void deletePlannedAction(String vr_changeRequestId, String vr_pkgSummaryId);
	
	/**
	 * Marks all action planning done for the target object.
	 */
	public void completeAllActionPlanning(String vr_changeRequestId,
										   String vr_targetObjectId,
										   String vr_targetObjectType,
										   String vr_revision,
										   String vr_planId,
										   String vr_siteCode,
										   String attemptedAuthenticationMsg);
										   
	
	/**
	 * Status update keyed by the target object and its cc_ inputs.
	 */
	public void updateImpactedObjectStatus(String vr_changeRequestId,
										   String vr_targetObjectId,
										   String vr_targetObjectType,
										   String vr_revision,
										   String vr_planId,
										   String vr_siteCode,
										   String attemptedAuthenticationMsg,
										   String vr_objectCategory,
										   String cc_input8,
										   String cc_sms_log0,
										   String cc_phase8);	
										   
										   
	/**
	 * A different overload that takes a new status and a second change request id.
	 */
	public void updateImpactedObjectStatus(String vr_changeRequestId,
										   String vr_targetObjectId,
										   String vr_newStatus,
										   String vr_userId,
										   String vr_changeCategory,
										   String vr_changeRequestId2,
										   String vr_objectCategory,
										   String vr_key3,
										   String cc_input8,
										   String vr_loggedInUserId,
										   String vr_notes,
										   String vr_option);
	
	/**
	 * Checks the named form object and launches a change for the id.
	 */
	public void checkForObjectAndLaunchChange(String vr_forminObjectName, String vr_id, String vr_userId);

	/**
	 * Reopens with notes, a reopen process and a new title.
	 */
	public void reopenChangeRequest(String vr_changeRequestId,
										 String vr_notes,
										 String vr_userId, 
										 String cc_reopenProcess,
										 String vr_reopenTitle);
	
	
	/**
	 * Deletes a disposition type by its id.
	 */
	public void deleteDispositionType(String vr_dispositiontTypeId);

	// This update is required to clear the remark field when disposition type changed to 
	// another none (Ex from BLANK to APPROVED or from To be determined to New development
	public void updateAffectedObjects(String vr_objectRefId,
			 					 String vr_objectId,
			 					 String vr_userId,
			 					 String vr_reportGroupId,
			 					 String vr_dispositionType);

	/**
	 * Solumina method
	 *
	 *  Create Disposition Types
	 *
	 *  Purpose:
	 *		•   This method will be used to create and maintain Change Disposition
	 *			Types in Solumina. 
	 *
	 * @param vr_displayGroup
	 *			Disposition type
	 * @param vr_userId
 	 *			Logged in user’s ID.
	 * @param vr_dispositionType
	 * 			Disposition type description
	 * @param vr_description
	 *			Description of Disposition Type
	 */
	public void insertDispositionType(String vr_displayGroup,
			 						   String vr_userId,
			 						   String vr_dispositionType,
			 						   String vr_description);
	
	
	/**
	 * 
	 * @param vr_groupId
	 * @param vr_userId
	 * @param vr_dispositionType
	 * @param vr_dispositionDesc
	 * @param vr_status
	 */
	public void updateDispositionType(String vr_groupId,
			 						   String vr_userId,
			 						   String vr_dispositionType,
			 						   String vr_dispositionDesc,
			 						   String vr_status);
	
	
	/**
	 * 
	 * @param vr_groupId - Implementation type
	 */
    public void deleteImplType(String vr_groupId);

    
    /**
     *  Solumina Method   Implementation Type insert
     * 
     * @param vr_implTypeId
     * @param vr_implTypeDescription
     * @param vr_userId
     * @param vr_machineId
     * @param vr_status
     * @param vr_statusDesc
     */
    public void insertImplType(String vr_implTypeId,
    						   String vr_implTypeDescription,
    					       String vr_userId,
    					       String vr_machineId,
    					       String vr_status,
    					       String vr_statusDesc);
    
    /**
     * Update Implementation Type
     * 
     * @param vr_implTypeClsId
     * @param vr_implTypeDescription
     * @param vr_userId
     * @param vr_machineId
     */
    public void updateImplType (String vr_implTypeClsId,
    							String vr_implTypeDescription,
    							String vr_userId,
    							String vr_machineId);
	
    
    
    /**
     * @param vr_changeRequestId from form block
     */
    public void matchAffectedToResultingObjects (String vr_changeRequestId);
    
    
    /**
     * 
     * Liquid Method
     * 
     * selectAffectedToResultingObjects()
     * 
     * @param vr_changeRequestId from form
     * @param vr_sessionid
     * @return
     */
    
    public List selectAffectedToResultingObjects (String vr_changeRequestId, String vr_sessionid);

    /**
     * Returns side note text about implementation info.
     */
    public String sideNoteImplInfo(String vr_changeRequestId,
    							   String vr_targetObjectId,
    							   String vr_implTypeId,
    							   String vr_siteCode,
    							   String vr_userId,
    							   String vr_machineId);
    
	/**
	 * @param vr_changeRequestId
	 * @param vr_userId
	 * @return
	 */
	public List selectReleasePackagePlannedActions(String vr_changeRequestId,
												   String vr_userId);
	
	/**
	 * Returns associated change requests for a search over node levels.
	 */
	public List associateChangeRequest(String comp3,
									   String comp2,
									   String vr_changeType,
									   String vr_siteCode,
									   String vr_changeStatus, 
									   String vr_key, 
									   String vr_searchObjId,
									   String vr_sessionid, 
									   Number vr_beginNode, 
									   Number vr_levels, 
									   Number siteLevel,
									   String vr_objType, 
									   Number vr_maxLevel, 
									   String vr_key2, 
									   String vr_searchOption,
									   Number vr_expressionId, 
									   String vr_fullPath, 
									   String vr_expressionId2);
	
	
	
	/**
	 * Adds a third expression id.
	 */
	public List associateChangeRequest(String comp3,
			   						   String comp2,
			   						   String vr_changeType,
			   						   String vr_siteCode,
			   						   String vr_changeStatus, 
			   						   String vr_key, 
			   						   String vr_searchObjId,
			   						   String vr_sessionid, 
			   						   Number vr_beginNode, 
			   						   Number vr_levels, 
			   						   Number siteLevel,
			   						   String vr_objType, 
			   						   Number vr_maxLevel, 
			   						   String vr_key2, 
			   						   String vr_searchOption,
			   						   Number vr_expressionId, 
			   						   String vr_fullPath, 
			   						   String vr_expressionId2,
			   						   String vr_expressionId3);
	
	
	/**
	 * Shows notification details. The error count is passed in as a Number.
	 */
	public void showChangeNotificationUdv (String comp3,
			 							   String comp2,
			 							   String vr_changeType,
			 							   String vr_siteCode, 
			 							   Number vr_changeClsId,
			 							   Number errorCount,
			 							   Number vr_beginNode, 
			 							   String vr_key, 
			 							   Number vr_levels, 
			 							   String vr_searchObjId,
			 							   String vr_sessionid, 
			 							   Number siteLevel,
			 							   String vr_key2, 
			 							   String vr_searchOption);
	
	
	/**
	 * Removes a change association matched by type, site, status and key.
	 */
	public void deleteChangeAssciation (String comp3,
										String comp2,
										String vr_changeType,
										String vr_siteCode, 
										String vr_changeStatus,
										String vr_key);
	
	
	/**
	 * Lists change associations for the search tree.
	 */
	public List selectChangesAssociate (String comp3,
										String comp2,
									   	String vr_changeType,
									   	String vr_siteCode,
									   	String vr_changeStatus, 
									   	Number vr_beginNode, 
									   	Number vr_levels, 
									   	Number siteLevel,
									   	String vr_objType, 
									   	Number vr_maxLevel, 
									   	String vr_key, 
									   	String vr_searchOption,
									   	Number vr_expressionId,
									   	String vr_fullPath, 
									   	String vr_expressionId2);
	
	
	/**
	 * True when the impacted object has a yield with pending planned actions.
	 */
	public boolean isImpactedYieldWithPendingActionsPlannedExist (String vr_targetObjectId,  String vr_changeRequestId);
	
	
	/**
	 * True when a yield exists for the change.
	 */
	public boolean isYieldExistForChange (String vr_targetObjectId,  String vr_changeRequestId);
	
	
	/**
	 * Detaches a planned action from its package.
	 */
	public void delinkPlannedActionFromPkg (String vr_actionPlanId, String vr_pkgSummaryId);
	
	
	
	/**
	 * 
	 * Liquid Method
	 * 
	 * selectAffectedObjAllPlannedActions()
	 * 
	 * @param vr_changeRequestId from form
	 * @param vr_targetObjectId from form
	 * @param vr_sessionid
	 * @param comp3
	 * @return
	 */
	
	public List selectAffectedObjAllPlannedActions (String vr_changeRequestId, String vr_targetObjectId, String vr_sessionid, String comp3);

	
	
	/**
	 * Lists object types for the search tree.
	 */
	public List selectObjectType (String comp3,
								  String comp2,
								  String vr_changeType,
								  String vr_siteCode,
								  String vr_changeStatus,
								  Number vr_beginNode,
								  Number vr_levels,
								  Number siteLevel,
								  String vr_objType,
								  Number vr_maxLevel,
								  String vr_key,
							   	  String vr_searchOption, 
							   	  Number vr_expressionId,
							   	  String vr_fullPath);
	
	/**
	 * Collapses all blocks for the change request.
	 */
	public void collapseAllBlock(String vr_changeRequestId);
	
	/**
	 * Returns the change request hierarchy as a List.
	 */
	public List selectPwpChangeReqHierarchy(String vr_changeRequestId);
	}
