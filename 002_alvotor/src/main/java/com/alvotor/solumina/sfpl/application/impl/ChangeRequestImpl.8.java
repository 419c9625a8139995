package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChangeRequestImpl implements IChangeRequest {

    /** The message */
    private IMessage message = null;

    /** The validator */
    private IValidator validator = null;

    /** The change request dao */
    private IChangeRequestDao changeRequestDao = null;

    /** The plan dao */
    private IPlanDao planDao = null;

    private IReleasePackageDao releasePackageDao = null;


    /** The work package dao */
    private IWorkPackageDao workPackageDao = null;

    private IReleasePlanningDao releasePlanningDao = null;

    private IOrderDao orderDao = null;

    protected Log logger = LogFactory.getLog(ChangeRequestImpl.class);

    /**
     * Validate and get start end date map.
     * 
     * @param schdStartDateStr the schd start date str
     * @param schdEndDateStr the schd end date str
     * @return the map
     */
    protected Map<String, Date> validateAndGetStartEndDateMap(String schdStartDateStr, String schdEndDateStr) {
        // The map always holds both keys, SCHED_START_DATE and SCHED_END_DATE, with null values
        // for missing dates.
        Map<String, Date> startEndDateMap = new HashMap<String, Date>();
        Date schdStartDate = null;
        Date schdEndDate = null;

        // A parse failure is logged but not raised, so a bad date string leaves that date, and
        // possibly the one after it, null instead of stopping the update.
        try {
            schdStartDate = SoluminaUtils.parseDate(schdStartDateStr);
            // If the start date fails to parse, this line is never reached and the end date stays
            // null as well.
            schdEndDate = SoluminaUtils.parseDate(schdEndDateStr);
        } catch (ParseException e) {
            logger.error("Error message", e);
        }
        
        // The order check runs only when both dates parse; one missing or unparseable date skips
        // it and is returned as null.
        if (schdStartDate != null && schdEndDate != null) {
            if (schdStartDate.after(schdEndDate)) {
                message.raiseError("MFI_62D24B1500E44E30919E6C982C04C56C");
            }
        }
        
        startEndDateMap.put("SCHED_START_DATE", schdStartDate);
        startEndDateMap.put("SCHED_END_DATE", schdEndDate);
        
        return startEndDateMap;
    }
    
    /**
     * Insert planned action and impacted object.
     * @param changeRequestId the change request id
     * @param affectedObjectId the affected object id
     * @param resultingObjectId the resulting object id
     * @param plannedAction the planned action
     * @param actionObjectType the action object type
     * @param usedInFlag the used in flag
     * @param actionStatus the action status
     * @param plannedActionNote the planned action note
     * @param assignedTo the assigned to
     * @param priority the priority
     * @param ref1 the ref1
     * @param ref2 the ref2
     * @param ref3 the ref3
     * @param ref4 the ref4
     * @param releasePackage the release package
     * @param planId the plan id
     * @param updtUserId the update user id
     * @param impactedObjectId the impacted object id
     * @param plannedActionId the planned action id
     * @param firstAction whether this is the first action of the impacted object
     * @param schStartDate the sch start date
     * @param schEndDate the sch end date
     * @param calledFrom the called from
     * @param approvalStatus 
     * @param source 
     * @param plannedFlag 
     * @param actionType 
     */
    protected void insertPlannedActionAndImpactedObject(String changeRequestId, String affectedObjectId, String resultingObjectId, String plannedAction, String actionObjectType, String usedInFlag, String actionStatus,
            String plannedActionNote, String assignedTo, String priority, String ref1, String ref2, String ref3, String ref4, String releasePackage, String planId, String updtUserId, 
            String impactedObjectId, String plannedActionId, boolean firstAction, Date schStartDate, Date schEndDate, String calledFrom, String approvalStatus, String source, String plannedFlag, String actionType) {
        
    	if (SoluminaUtils.stringEquals(actionObjectType, "Process Plan")) {
            
            // The obsolete check runs before any insert so an obsolete plan leaves no impacted
            // object or planned action behind.
            raiseErrorIfPlanObsolete(ref1, ref2, ref3, ref4);
            // The impacted object row is written only on the first action of a given impacted
            // object; later actions for the same object add planned actions only.
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
              	// ref2 to ref4 carry the plan version, revision and alterations as text;
              	// NumberUtils.createNumber returns null for null input and throws
              	// NumberFormatException on text that is not numeric.
              	Number planVersion  = NumberUtils.createNumber(ref2);
              	Number planRevision  = NumberUtils.createNumber(ref3);
              	Number planAlterations  = NumberUtils.createNumber(ref4);
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, planId, planVersion, 
                		planRevision, planAlterations, null, null, null, null, null, null, null, approvalStatus, updtUserId);
            } 
            
			// The affected object id is stored only when the action comes from the Affected
			// Objects screen; from other screens it is null.
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId
							: null, resultingObjectId, plannedAction,
					actionObjectType, usedInFlag, actionStatus,
					plannedActionNote, assignedTo, priority, schStartDate,
					schEndDate, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, updtUserId, releasePackage, plannedFlag);

        } else if (SoluminaUtils.stringEquals(actionObjectType, "Inspection Plan")) {
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
            	 Number planRevision  = NumberUtils.createNumber(ref3);
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, null, null, null, null, null, planId, planRevision, null, null, null, null, approvalStatus, updtUserId);
            }
            
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "Process Order")) {
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, null, null, null, null, ref1, null, null, null, null, null, null, approvalStatus, updtUserId);
            }
            // This check runs after the impacted object insert, so a rejected rework action
            // depends on raiseError aborting the surrounding work to undo that row.
            raiseErrorIfOrderIsCloseForCreateReworkOrderAction(plannedAction, actionObjectType, ref1, source);
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "Inspection Definition")) {
        	 
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
            	Number version  = NumberUtils.createNumber(ref3);
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, null, null, null, null, null, null, null, null, ref1, ref2, version, approvalStatus, updtUserId);
            }
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "Inspection Order")) {
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, null, null, null, null, null, null, null, ref1, null, null, null, approvalStatus, updtUserId);
            }
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "MBOM") 
    		  || SoluminaUtils.stringEquals(actionObjectType, "EBOM")
    		  || SoluminaUtils.stringEquals(actionObjectType, "PLIST")   ) {
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, ref1, null, null, null, null, null, null, null, null, null, null, null, null, approvalStatus, updtUserId);
            }
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "Standard Operation") || SoluminaUtils.stringEquals(actionObjectType, "Standard Text")
        		|| SoluminaUtils.stringEquals(actionObjectType, "Illustration")
        		|| SoluminaUtils.stringEquals(actionObjectType, "File")) {           	
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects")) {
                if (firstAction) {
                    changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, ref1, null, null, null, null, null, null, null, null, null, null, null, approvalStatus, updtUserId);
                }
            } else if (SoluminaUtils.stringEquals(resultingObjectId, "Dummy")) {
                // For these types ref1 is matched as the third key of selectResultingObjectId,
                // while PART, TOOL, MACHINE and PROCEDURE match it as the second; the insert below
                // stores ref1 in the matching position.
                resultingObjectId = changeRequestDao.selectResultingObjectId(changeRequestId, null, ref1);
                if (StringUtils.isEmpty(resultingObjectId)) {
                    resultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
                    changeRequestDao.insertAffectedOrResultingObjects(resultingObjectId, changeRequestId, actionObjectType, null, null, ref1, null, null, null, null, null, null, null, null, null, ContextUtil.getUsername(), "INSERTED", "Resulting Objects");
                }
            }
            // The obsolete standard operation check reads the row named by calledFrom, so it runs
            // after the resulting object id has been resolved from "Dummy" and before the planned
            // action is inserted.
            if(SoluminaUtils.stringEquals(actionObjectType, "Standard Operation")){
            	if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects")) {
            		raiseErrorIfstdOperObsolete("SFPL_IMPACTED_OBJECTS", "IMPACTED_OBJECT_ID", impactedObjectId);
                }
            	if (SoluminaUtils.stringEquals(calledFrom, "Affected Objects")) {
            		raiseErrorIfstdOperObsolete("SFPL_AFFECTED_OBJECTS", "AFFECTED_OBJECT_ID", affectedObjectId);
                }
            	if (SoluminaUtils.stringEquals(calledFrom, "Resulting Objects")) {
            		raiseErrorIfstdOperObsolete("SFPL_RESULTING_OBJECTS", "RESULTING_OBJECT_ID", resultingObjectId);
                }
            }
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
		} else if (SoluminaUtils.stringEquals(actionObjectType, "PART")
				|| SoluminaUtils.stringEquals(actionObjectType, "TOOL")
				|| SoluminaUtils.stringEquals(actionObjectType, "MACHINE")
				|| SoluminaUtils.stringEquals(actionObjectType,
						StringUtils.upperCase("Procedure"))) {
			// These types never insert an impacted object, and their planned action is stored with
			// a null impacted object id whatever the caller passed.
			if (SoluminaUtils.stringEquals(resultingObjectId,
					"Dummy")) {
				resultingObjectId = changeRequestDao.selectResultingObjectId(
						changeRequestId, ref1, null);
				if (StringUtils.isEmpty(resultingObjectId)) {
					resultingObjectId = changeRequestDao
							.selectNextAffectedOrResultingObjectId();
					changeRequestDao.insertAffectedOrResultingObjects(
							resultingObjectId, changeRequestId,
							actionObjectType, ref1, null, null, null, null,
							null, null, null, null, null, null, null,
							ContextUtil.getUsername(), "INSERTED",
							"Resulting Objects");
				}
			}

			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					null,
					SoluminaUtils.stringEquals(calledFrom,"Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
		}
    }
    
    /**
     * Raise error if plan obsolete.
     * 
     * @param ref1 the ref1
     * @param ref2 the ref2
     * @param ref3 the ref3
     * @param ref4 the ref4
     */
    protected void raiseErrorIfPlanObsolete(String ref1, String ref2, String ref3, String ref4) {
        // The four refs identify the plan by id, version, revision and alterations, as passed in
        // by the Process Plan branch.
        if (planDao.isPlanObsolete(ref1, ref2, ref3, ref4)) {
            message.raiseError("MFI_B47B6024C5294CC5B51714181C5E3CE0");
        }
    }
    
    /**
     * Raise error if standard operation obsolete.
     * 
     * @param tableName the table name
     * @param columnName the id column name
     * @param columnvalue the id column value
     */
    protected void raiseErrorIfstdOperObsolete(String tableName, String columnName, String columnvalue) {
        // The DAO takes the column name before the table name, the reverse of this method's
        // parameters.
        if (planDao.isStdOperObsolete(columnName, tableName, columnvalue)) {
            message.raiseError("MFI_0DF8E01B334C4564B5FEB63234ED52C8");
        }
    }

    /**
     * Raise error if order is close for create rework order action.
     * 
     * @param plannedAction the planned action
     * @param actionObjectType the action object type
     * @param ref1 the ref1
     * @param source 
     */
    protected void raiseErrorIfOrderIsCloseForCreateReworkOrderAction(String plannedAction, String actionObjectType, String ref1, String source) {
        // Other planned actions pass through unchecked, so this test only blocks
        // CREATE_REWORK_ORDER on an order that is not closed.
        if (StringUtils.equalsIgnoreCase(plannedAction, "CREATE_REWORK_ORDER")) {
            Map orderInformationMap = orderDao.selectOrderDetails(ref1);
            String orderStatus = (String) orderInformationMap.get("ORDER_STATUS");
            
            if (!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {
            	Map plannedActionDescMap = changeRequestDao.selectMainPlannedActionInfo(plannedAction, actionObjectType, source);                
            	String actionDesc = (String) plannedActionDescMap.get("PLANNED_ACTION_DESC");
                
                // Only a rework order on a closed order is allowed; any other status fails here,
                // and the planned action description is looked up just to fill the error message.
                message.raiseError("MFI_06D04CDBEE3A4E7C84B09EF122A44103", actionDesc, "CLOSE");
            }
        }
    }
    
    /**
     * Raise error if change status is resolved or rejected.
     * 
     * @param changeStatus the change status
     */
    protected void raiseErrorIfChangeStatusIsResolvedOrRejected(String changeStatus) {
        // Same status test as validateChangeStatus, but taking the status itself instead of the
        // change request map.
        if (SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)") ||
        		SoluminaUtils.stringEquals(changeStatus, "REJECTED")) {
            message.raiseError("MFI_D15A69D623484E2CAC968097240D632D", changeStatus);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sfpl.application.IChangeRequest#
     * updatePlannedAction(java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    public void updatePlannedAction(String changeRequestId, String affectedObjectId, String resultingObjectId, String plannedActionId, String impactedObjectId, String plannedAction, String docType, String plannedActionNote, String assignedTo,
            String priority, String schStartDate, String schEndDate,String releasepackage) {
        // The privilege check comes first so no lookups run for a user who may not edit change
        // requests.
        validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
        Map impactedObjectMap = changeRequestDao.selectImpactedObjectDetails(changeRequestId, impactedObjectId);
        Map changeInfoMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);

        /*
         * Check whether the user can enter this action with this build part when it is linked with an external plan.
         */
            raiseErrorIfActionCanChangeBuildPartForExternalPlan(changeRequestId, affectedObjectId, plannedAction, docType,
                    (String) impactedObjectMap.get("PLAN_ID"),
                    impactedObjectMap.get("PLAN_VERSION"),
                    impactedObjectMap.get("PLAN_REVISION"),
                    impactedObjectMap.get("PLAN_ALTERATIONS"), changeInfoMap);
        
        String userName = ContextUtil.getUsername();
        Map<String, Date> schdStartEndDateMap = validateAndGetStartEndDateMap(schStartDate, schEndDate);
        
        /* Stops the edit when the change request is resolved or rejected */
        validateChangeStatus(changeInfoMap);
        
        // Read before the update so the old release package and the old action status are still
        // available.
        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        
        // An empty release package gives an empty status, which makes the action PENDING; a
        // non-empty one is looked up so its status can drive both the action status and the
        // package updates.
        String releasePackageStatus=StringUtils.isNotEmpty(releasepackage)?workPackageDao.selectWorkPackageStatus(releasepackage):"";
        // The current action status is read before the update; a COMPLETE or IN PROCESS action
        // cannot be edited.
        String actionStatus=getActionStatusOrRaiseError(plannedActionMap,releasePackageStatus);
        
        validatePlannedActionNote(plannedActionNote);
        
        changeRequestDao.updatePlannedAction(plannedActionId, changeRequestId, impactedObjectId, 
        		null, null, plannedAction, plannedActionNote, assignedTo, priority, schdStartEndDateMap.get("SCHED_START_DATE"), 
        		schdStartEndDateMap.get("SCHED_END_DATE"),userName, releasepackage,actionStatus);
        // PWP_ID is the package the action belonged to before this update, read earlier so the old
        // package's status can be recalculated after the action moves.
        updateReleasePackageStatus(plannedActionId,releasepackage,userName,releasePackageStatus,(String)plannedActionMap.get("PWP_ID"));
    }
    /**
     * To validate the planned action note
     * 
     * @param plannedActionNote the planned action note string
     */
    protected void validatePlannedActionNote(final String plannedActionNote) {
        // 255 characters is the limit; for example a 256-character note fails, while a null or
        // empty note passes.
        if (StringUtils.isNotEmpty(plannedActionNote) && plannedActionNote.length() >  255) {
        	message.raiseError("MFI_469DBCB4CF844BE3A7D9E293065E9AB0", "255");
        }
    }
    /**
     * @param plannedActionId
     * @param releasepackage
     * @param userName
     * @param releasePackageStatus
     * @param oldReleasePackage
     */
    protected void updateReleasePackageStatus(String plannedActionId,String releasepackage, String userName,String releasePackageStatus,String oldReleasePackage) {
    	String oldReleasePackageStatus="";
    	// The old package is only revisited when the action actually moves to a different package;
    	// keeping the same package skips all of this.
    	if(StringUtils.isNotEmpty(oldReleasePackage) && !SoluminaUtils.stringEquals(oldReleasePackage,releasepackage)){
    		oldReleasePackageStatus=workPackageDao.selectWorkPackageStatus(oldReleasePackage);
    		// An action cannot leave a package that is already RELEASED or CANCELED.
    		if(SoluminaUtils.stringEquals(oldReleasePackageStatus, "RELEASED")||SoluminaUtils.stringEquals(oldReleasePackageStatus, "CANCELED")){
    			message.raiseError("MFI_52541", oldReleasePackageStatus);
    		}
    		// An IN QUEUE package that loses its last action falls back to PENDING.
    		if(SoluminaUtils.stringEquals(oldReleasePackageStatus,"IN QUEUE")){
    			if(!releasePlanningDao.isActionExistsExcludingCurrentInPWP(oldReleasePackage,plannedActionId)){
    				releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,"PENDING",oldReleasePackage,userName);
    			}
    		}else if(SoluminaUtils.stringEquals(oldReleasePackageStatus, "ACTIVE")
    				&& workPackageDao.selectActiveTasks(oldReleasePackage,false).isEmpty()){
    			if(releasePlanningDao.isActionExistsInPWP(oldReleasePackage)){
    				if(!releasePlanningDao.isCompleteActionExistsInPWP(oldReleasePackage)){
    					releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,"IN QUEUE",oldReleasePackage,userName);
    				}
    			}else{
    				releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,"PENDING",oldReleasePackage,userName);
    			}
    		}
    	}
    	// The new package is raised from PENDING or IN QUEUE to ACTIVE once it holds a complete
    	// action; otherwise a PENDING package moves to IN QUEUE and an IN QUEUE one stays as it
    	// is.
    	if(StringUtils.isNotEmpty(releasePackageStatus) && (SoluminaUtils.stringEquals(releasePackageStatus,"PENDING")
    			||SoluminaUtils.stringEquals(releasePackageStatus,"IN QUEUE"))){
			if(releasePlanningDao.isCompleteActionExistsInPWP(releasepackage)){
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus,"ACTIVE",releasepackage,userName);
			}else if(!SoluminaUtils.stringEquals(releasePackageStatus,"IN QUEUE")){
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus,"IN QUEUE",releasepackage,userName);
			}
		}
    }
    /**
     * @param plannedActionMap
     * @param releasePackageStatus
     * @return
     */
    protected String getActionStatusOrRaiseError(Map plannedActionMap, String releasePackageStatus) {
    	String actionStatus = (String) plannedActionMap.get("ACTION_STATUS");
        if (SoluminaUtils.stringEquals(actionStatus, "COMPLETE") ||
        		SoluminaUtils.stringEquals(actionStatus, "IN PROCESS")) {
            message.raiseError("MFI_E6393995492B43FC9C36BB31ABA62D9B", actionStatus);
        }
        return getActionStatus(releasePackageStatus);
    }
    /**
     * @param releasePackageStatus
     * @return
     */
    protected String getActionStatus(String releasePackageStatus) {
    	String actionStatus; //PENDING is default status
    	// Joining any release package puts the action IN QUEUE; no package leaves it PENDING. A
    	// RELEASED or CANCELED package cannot take actions.
    	if(StringUtils.isNotEmpty(releasePackageStatus)){
    		actionStatus="IN QUEUE";
    		if(SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED")||SoluminaUtils.stringEquals(releasePackageStatus, "CANCELED")){
    			message.raiseError("MFI_B50BAFD49D334A65A2D8E9BD829EB02B", "RELEASED","CANCELED" );
    		}
    	}else{
    		actionStatus="PENDING";
    	}
		return actionStatus;
	}
	/**
     * Validate change request status.
     * 
     * @param changeInfo the requested change info
     */
    protected void validateChangeStatus(Map changeInfo){
        // A change request that is RESOLVED (MFG) or REJECTED is closed to edits; any other
        // status, including null, passes.
        String changeStatus = (String) changeInfo.get("CHANGE_REQUEST_STATUS");
        if(SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)") ||
        		SoluminaUtils.stringEquals(changeStatus, "REJECTED")){
            message.raiseError("MFI_AB64C0BDAA494BD793268A186EC21FE8", changeStatus);
        }
    }
    
}
