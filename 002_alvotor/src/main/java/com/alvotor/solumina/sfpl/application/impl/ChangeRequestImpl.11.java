package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Service for Change Request planned actions, impacted object status, affected-to-resulting
 * matching, reopening and disposition types. The DAOs, validator, message and event collaborators
 * start as null, so they must be set before any method is called.
 */
public class ChangeRequestImpl implements IChangeRequest {

    private IMessage message = null;
    private IValidator validator = null;
    private IChangeRequestDao changeRequestDao = null;
    protected IUser privilege = null;
    private ITaskDao taskDao = null;
    private IEvent event = null;
    private IReleasePackageDao releasePackageDao = null;
    private IWorkPackageDao workPackageDao = null;
    private IReleasePlanningDao releasePlanningDao = null;

    protected Log logger = LogFactory.getLog(ChangeRequestImpl.class);
    /**
     * This transaction is used to Delete an action.
     *
     * @param changeRequestId    the id of the Change Request
     * @param plannedActionId    the id of planned action
     *
     */

    public void deletePlannedAction(String changeRequestId, String plannedActionId) {
        validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
        Map changeInfoMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
        String changeStatus = (String)changeInfoMap.get("CHANGE_REQUEST_STATUS");

        // Resolved or rejected change requests cannot have planned actions removed.
        if (SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)")
                || SoluminaUtils.stringEquals(changeStatus, "REJECTED")) {
            message.raiseError("MFI_00458706FCCA44968D9976AB488A7F83", changeStatus);
        }

        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId,
                plannedActionId);
        String actionStatus = (String)plannedActionMap.get("ACTION_STATUS");
        String parentImpactedItemId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
        String plannedAction = (String)plannedActionMap.get("PLANNED_ACTION");
        String releasePackage;

        // Actions that are COMPLETE or IN PROCESS can only be deleted when their planned action is
        // NONE.
        if ((SoluminaUtils.stringEquals(actionStatus, "COMPLETE") ||
                SoluminaUtils.stringEquals(actionStatus, "IN PROCESS")) &&
                !StringUtils.equalsIgnoreCase(plannedAction, "NONE")) {
            message.raiseError("MFI_99A33DF247884FECBFA8BD0DAF41BFE7", actionStatus);
        } else {
            // This compares the impacted object id, not a status, against "COMPLETE".
            if (SoluminaUtils.stringEquals(parentImpactedItemId,
                    "COMPLETE")) {
                message.raiseError("MFI_7CE7EA10662E4464B12FDDD977CC7AEB", "COMPLETE");
            } else {
                try {
                    // get the Release Package
                    releasePackage = (String)plannedActionMap.get("PWP_ID");
                    String oldReleasePackageStatus = "";
                    // The planned action is deleted before the release package status is read. The
                    // "excluding current" and package-wide checks below therefore see the package
                    // without this action.
                    changeRequestDao.deleteActionPlan(changeRequestId, plannedActionId);
                    if (StringUtils.isNotEmpty(releasePackage)) {
                        // get the release package status
                        oldReleasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackage);
                        if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "RELEASED")
                                || SoluminaUtils.stringEquals(oldReleasePackageStatus, "CANCELED")) {
                            message.raiseError("MFI_52541", oldReleasePackageStatus);
                        }
                        // IN QUEUE goes back to PENDING only when no other planned action is left
                        // in the package.
                        if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "IN QUEUE")) {
                            boolean isAnyPlannedActionExistForRelPkg = releasePlanningDao
                                    .isActionExistsExcludingCurrentInPWP(releasePackage, plannedActionId);
                            if (!isAnyPlannedActionExistForRelPkg) {
                                releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,
                                        "PENDING", releasePackage, ContextUtil.getUsername());
                            }
                        } else if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "ACTIVE")) {
                            // An ACTIVE package is only moved back when it has no active tasks. It
                            // goes to IN QUEUE if actions remain but none is complete, and to
                            // PENDING if no actions remain.
                            List allRelPkgTask = workPackageDao.selectActiveTasks(releasePackage, false);
                            if (allRelPkgTask.size() <= 0) {
                                boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(releasePackage);
                                if (isPlannedActionExistsInPkg) {
                                    boolean isCompletePlannedActionExistsInPkg = releasePlanningDao
                                        .isCompleteActionExistsInPWP(releasePackage);
                                    if (!isCompletePlannedActionExistsInPkg) {
                                        releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,
                                                "IN QUEUE", releasePackage, ContextUtil.getUsername());
                                    }
                                } else {
                                    releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,
                                            "PENDING", releasePackage, ContextUtil.getUsername());
                                }
                            }
                        }
                    }
                    // The change request is set to RESOLVED (MFG) only from APPROVED or
                    // IMPLEMENTATION, and only when the check reports no remaining pending action.
                    boolean isPendingActionExist = releasePackageDao.checkForCompletePlanActions(changeRequestId,
                            plannedActionId);
                    if (!isPendingActionExist) {
                        if (SoluminaUtils.stringEquals(changeStatus,
                                "APPROVED") || SoluminaUtils.stringEquals(changeStatus,
                                "IMPLEMENTATION")) {
                            changeRequestDao.updateChangeRequestStatus(changeRequestId,
                                    "RESOLVED (MFG)", ContextUtil.getUsername(), false);
                            event.refreshTool();
                        }
                    }
                } catch (DataIntegrityViolationException e) {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_55293");
                }
            }
        }
    }

    /**
     * This transaction is used to complete all action planning.
     *
     * @param changeRequestId            the id of the Change Request
     * @param affectedObjectId           the id of the affected object
     * @param affectedObjectType         the object type of the Affected Object
     * @param affectedObjectRef1         the ref1 of the Affected Object
     * @param affectedObjectRef2         the ref2 of the Affected Object
     * @param affectedObjectRef3         the ref3 of the Affected Object
     * @param affectedObjectRef4         the ref4 of the Affected Object
     *
     */

    public void completeAllActionPlanning(String changeRequestId, String affectedObjectId,
            String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
            String affectedObjectRef3, String affectedObjectRef4) {


        // Both used-for and used-in objects are collected with scope "ALL" before any status
        // changes. Used-for objects are then completed first.
        List <List<Map>> usedForObjects = selectUsedForObjects(changeRequestId,
                affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3,
                affectedObjectRef4, affectedObjectId, "ALL", null);

        List <List<Map>> usedInObjects = selectUsedInObjects(changeRequestId,
                affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3,
                affectedObjectRef4, affectedObjectId, "ALL", null);

        completeActionPlanningForImpactedObjects(usedForObjects, changeRequestId, affectedObjectId, "ALL");
        completeActionPlanningForImpactedObjects(usedInObjects, changeRequestId, affectedObjectId, "ALL");
    }

    /**
     * This transaction is used to complete the action planning for usedIn and usedFor objects.
     * @param usedInOrUsedForObjects    the list of used in and used for objects
     * @param changeRequestId           the change request ID.
     * @param affectedObjectId          the affected object id.
     * @param calledFrom                the caller context passed on to the status update
     * */
    public void completeActionPlanningForImpactedObjects(List <List<Map>> usedInOrUsedForObjects, String changeRequestId,
             String affectedObjectId, String calledFrom) {

        // Each inner list is one group of impacted rows. Every row is set to COMPLETE, and an
        // empty list does nothing.
        for (List<Map> impactedObject : usedInOrUsedForObjects) {
            for (Map row : impactedObject) {
                String impactedObjectId = (String)row.get("IMPACTED_OBJECT_ID");
                String actionObjectType = (String)row.get("DOC_TYPE");
                String usedInFlag = (String)row.get("USED_IN_FLAG");
                String ref1 = (String)row.get("REF1");
                Object ref2 = null;
                Object ref3 = null;
                Object ref4 = null;
                // For Process Plan rows, REF2 and REF4 are read as Number. For all other types
                // they are read as String. A value of another type throws ClassCastException.
                if (SoluminaUtils.stringEquals(actionObjectType, "Process Plan")) {
                    ref2 = (Number)row.get("REF2");
                    ref4 = (Number)row.get("REF4");
                } else {
                    ref2 = (String)row.get("REF2");
                    ref4 = (String)row.get("REF4");
                }
                // REF3 is numeric for Process Plan, Inspection Plan and Inspection Definition, and
                // a String otherwise.
                if (SoluminaUtils.stringEquals(actionObjectType, "Process Plan")
                            || SoluminaUtils.stringEquals(actionObjectType, "Inspection Plan")
                            || SoluminaUtils.stringEquals(actionObjectType, "Inspection Definition")) {
                    ref3 = (Number)row.get("REF3");
                } else {
                    ref3 = (String)row.get("REF3");
                }
                // Numeric refs are passed on as their toString form, for example 3 becomes "3".
                // Null refs stay null.
                updateImpactedObjectStatus(changeRequestId, impactedObjectId,
                        "COMPLETE", affectedObjectId, null,
                        actionObjectType, usedInFlag, ref1,
                        ref2 != null ? ref2.toString() : null,
                        ref3 != null ? ref3.toString() : null,
                        ref4 != null ? ref4.toString() : null, calledFrom);
            }
        }
    }

    /**
     * This transaction is used to update the impacted object status.
     *
     * @param changeRequestId          the id of the Change Request
     * @param impactedObjectId         the id of the impacted object
     * @param newStatus                the new status of the impacted object
     * @param affectedObjectId         the id of the affected object
     * @param resultingObjectId        the id of the resulting object
     * @param actionObjectType         the object type of the impacted object
     * @param usedInFlag               the used-in flag of the impacted object
     * @param ref1                     the ref1 value of the impacted item
     * @param ref2                     the ref2 value of the impacted item
     * @param ref3                     the ref3 value of the impacted item
     * @param ref4                     the ref4 value of the impacted item
     */
    public void updateImpactedObjectStatus(String changeRequestId, String impactedObjectId,
            String newStatus, String affectedObjectId, String resultingObjectId,
            String actionObjectType, String usedInFlag, String ref1, String ref2, String ref3, String ref4) {
        updateImpactedObjectStatus(changeRequestId, impactedObjectId, newStatus, affectedObjectId, resultingObjectId,
                actionObjectType, usedInFlag, ref1, ref2, ref3, ref4, null);
    }

    /**
     * This transaction is used to update the impacted object status.
     *
     * @param changeRequestId          the id of the Change Request
     * @param impactedObjectId         the id of the impacted object
     * @param newStatus                the new status of the impacted object
     * @param affectedObjectId         the id of the affected object
     * @param resultingObjectId        the id of the resulting object
     * @param actionObjectType         the object type of the impacted object
     * @param usedInFlag               the used-in flag of the impacted object
     * @param ref1                     the ref1 value of the impacted item
     * @param ref2                     the ref2 value of the impacted item
     * @param ref3                     the ref3 value of the impacted item
     * @param ref4                     the ref4 value of the impacted item
     * @param calledFrom               the caller context
     */
    public void updateImpactedObjectStatus(String changeRequestId, String impactedObjectId,
            String newStatus, String affectedObjectId, String resultingObjectId,
            String actionObjectType, String usedInFlag, String ref1, String ref2, String ref3, 
            String ref4, String calledFrom) {

        List impactedObjectInfo;
        String updateUserId = ContextUtil.getUsername();

        // Captured before impactedObjectId can be replaced by the lookup below. The PENDING
        // clean-up further down depends on the value the caller passed in.
        boolean isImpactedObjectIdEmpty = StringUtils.isEmpty(impactedObjectId);

        if (StringUtils.isEmpty(impactedObjectId)) {
            try {
                // no impacted object yet: insert a default completed planned action
                insertPlannedAction(changeRequestId, affectedObjectId, resultingObjectId,
                        "NONE", actionObjectType, usedInFlag, "Complete".toUpperCase(), null,
                        updateUserId, "Low", null, null, ref1, ref2, ref3, ref4, null, null);
            } catch (Exception e) {
                // Any other failure from the insert is swallowed here. Only this one message code
                // is raised again, so the lookup below still runs when the row already existed.
                if (StringUtils.contains(e.toString(), "MFI_B47B6024C5294CC5B51714181C5E3CE0")) {
                    message.raiseError("MFI_B47B6024C5294CC5B51714181C5E3CE0");
                }
            }

            // An empty affected id is turned into null so the lookup matches on null rather than
            // on an empty string.
            affectedObjectId = StringUtils.defaultIfEmpty(affectedObjectId, null);
            impactedObjectInfo = changeRequestDao.selectReviewedImpactedObject(changeRequestId,
                    affectedObjectId, actionObjectType, ref1, ref2, ref3, ref4);
            // If nothing matches, impactedObjectId stays empty and the status update below runs
            // with that empty id.
            if (impactedObjectInfo.size() > 0) {
                Map impactedObjMap = (Map)impactedObjectInfo.get(0);
                impactedObjectId = (String)impactedObjMap.get("IMPACTED_OBJECT_ID");
            }
        } else {
            int count = changeRequestDao.selectImpactedObjectPlannedActionCount(changeRequestId,
                    impactedObjectId, false);
            // A default NONE action is only added when completing an impacted object that has no
            // planned actions yet. Insert failures are logged and ignored.
            if (count == 0 && StringUtils.equalsIgnoreCase(newStatus,
                    "COMPLETE")) {
                try {
                    insertPlannedAction(changeRequestId, affectedObjectId, resultingObjectId,
                            "NONE", actionObjectType, usedInFlag, "Complete".toUpperCase(), null,
                            updateUserId, "Low", null, null, ref1, ref2, ref3, ref4, null, null);
                } catch (Exception e) {
                    logger.debug(e.getMessage(), e);

                }
            }
        }

        // Uses the flag captured before the insert branch, not impactedObjectId itself. An id
        // looked up just above after inserting a default action therefore never triggers this
        // delete; only an id passed in by the caller does.
        if (!isImpactedObjectIdEmpty && SoluminaUtils.stringEquals(newStatus, "PENDING")) {
            // Going back to PENDING first removes the default NONE actions. The impacted object
            // itself is then removed only if no other planned action still refers to it.
            changeRequestDao.deletePlannedAction(changeRequestId, impactedObjectId,
                    "NONE");
            int count = changeRequestDao.selectImpactedObjectPlannedActionCount(changeRequestId,
                    impactedObjectId, false);
            if (count == 0) {
                changeRequestDao.deleteImpactedObject(changeRequestId, impactedObjectId);
            }
        }
        // This runs on every path, including after the impacted object row may have been deleted
        // just above.
        changeRequestDao.updateImpactedObjectStatus(changeRequestId, impactedObjectId, newStatus,
                updateUserId);
    }

    /**
     * This method is to check for Affected/Resulting associations
     * and launches the Change Request
     *
     * @param changeRequestId               the ID of the Change Request
     * @param affectedObjectEditMode        Mode in which the Affected object is Opened
     * @param resultingObjectEditMode       Mode in which the Resulting Object is Opened
     */
    public void checkForObjectAndLaunchChange(String changeRequestId, String affectedObjectEditMode,
            String resultingObjectEditMode) {
        // The existence check applies only when at least one of the two edit modes is not "Read
        // Only". Matching and launch run in every case.
        if (!SoluminaUtils.stringEquals(affectedObjectEditMode, "Read Only")
                || !SoluminaUtils.stringEquals(resultingObjectEditMode, "Read Only")) {
            boolean anyAffectedObjectExists = changeRequestDao
                    .changeAffectedObjectExists(changeRequestId);

            boolean anyResultingObjectExists = changeRequestDao
                    .changeResultingObjectExists(changeRequestId);

            // check if there is at least one Planned action whose PlannedAction is not None
            if (!anyResultingObjectExists && !anyAffectedObjectExists) {
                boolean isNotNonePlannedActionExists = changeRequestDao
                        .selectNotNonePlannedActionsExist(changeRequestId);
                if (!isNotNonePlannedActionExists) {
                    message.raiseError("MFI_6C56015F67C44FD3A6E5E2B617C2B83F");
                }
            }
        }

        matchAffectedToResultingObjects(changeRequestId);
        Map map = changeRequestDao.selectChangeRequestInformation(changeRequestId);
        String changeNumber = (String)map.get("CHANGE_NO");
        event.launchChangeRequest(changeNumber, "EditModes.EDIT_PL", true, null);
    }

    /**
     * This method is to auto match Affected/Resulting Objects
     *
     * @param changeRequestId            the id of the Change Request
     */
    public void matchAffectedToResultingObjects(String changeRequestId) {
        // Initialize autoMatched to false. This is a flag that gets set when an item
        // is auto matched so that it can be notified to the user with an alert.
        boolean autoMatched = false;

        // match ALL affected and resulting Parts

        List affectedPartsList = changeRequestDao.selectAllAffectedOrResultingPartsForMatch(
                changeRequestId, "Affected");

        if (CollectionUtils.isNotEmpty(affectedPartsList)) {
            Iterator affectedPartsIter = affectedPartsList.iterator();
            while (affectedPartsIter.hasNext()) {
                Map affectedParts = (Map)affectedPartsIter.next();
                String affectedPartNo = (String)affectedParts.get("PART_NO");
                String affectedObjectId = (String)affectedParts.get("AFFECTED_OBJECT_ID");


                // The resulting list is queried again for every affected row. For example, 3
                // affected and 4 resulting parts give 3 queries and 12 comparisons. Parts match on
                // part number only.
                List resultingPartsList = changeRequestDao
                        .selectAllAffectedOrResultingPartsForMatch(changeRequestId,
                        "Resulting");
                Iterator resultingPartsIter = resultingPartsList.iterator();
                while (resultingPartsIter.hasNext()) {
                    Map resultingParts = (Map)resultingPartsIter.next();
                    String resultingPartNo = (String)resultingParts.get("PART_NO");
                    String resultingObjectId = (String)resultingParts.get("RESULTING_OBJECT_ID");

                    if (SoluminaUtils.stringEquals(affectedPartNo, resultingPartNo)) {
                        insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
                                resultingObjectId, "PART", "PART",
                                "EditModes.EDIT_PL");
                        autoMatched = true;
                    }
                }
            }
        }

        // match ALL affected and resulting Boms

        List affectedBomsList = changeRequestDao.selectAllAffectedOrResultingBomsForMatch(
                changeRequestId, "Affected");

        if (CollectionUtils.isNotEmpty(affectedBomsList)) {
            Iterator affectedBomsIter = affectedBomsList.iterator();
            while (affectedBomsIter.hasNext()) {
                Map affectedBoms = (Map)affectedBomsIter.next();
                String affectedBomPartNo = (String)affectedBoms.get("PART_NO");
                String affectedObjectId = (String)affectedBoms.get("AFFECTED_OBJECT_ID");
                String affectedObjectType = (String)affectedBoms.get("AFFECTED_OBJECT_TYPE");

                List resultingBomsList = changeRequestDao
                        .selectAllAffectedOrResultingBomsForMatch(changeRequestId,
                        "Resulting");

                Iterator resultingBomsIter = resultingBomsList.iterator();

                while (resultingBomsIter.hasNext()) {
                    Map resultingBoms = (Map)resultingBomsIter.next();
                    String resultingBomPartNo = (String)resultingBoms.get("PART_NO");
                    String resultingObjectId = (String)resultingBoms.get("RESULTING_OBJECT_ID");
                    String resultingObjectType = (String)resultingBoms.get("RESULTING_OBJECT_TYPE");

                    // BOMs must match on both part number and object type. A failed BOM insert is
                    // logged and skipped, while a failed part or plan insert propagates.
                    if (SoluminaUtils.stringEquals(affectedBomPartNo, resultingBomPartNo)
                            && SoluminaUtils.stringEquals(affectedObjectType, resultingObjectType)) {
                        try {
                            insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
                                    resultingObjectId, "BOM", "BOM",
                                    "EditModes.EDIT_PL");
                            autoMatched = true;
                        } catch (SoluminaException e) {
                            logger.debug(e.getMessage(), e);
                        }
                   }
                }
            }
        }

        // match ALL affected and resulting plans

        List affectedPlansList = changeRequestDao.selectAllAffectedOrResultingPlansForMatch(
                changeRequestId, "Affected");

        if (CollectionUtils.isNotEmpty(affectedPlansList)) {
            Iterator affectedPlansIter = affectedPlansList.iterator();
            while (affectedPlansIter.hasNext()) {
                Map affectedPlans = (Map)affectedPlansIter.next();
                String affectedPlanNo = (String)affectedPlans.get("PLAN_NO");
                String affectedObjectId = (String)affectedPlans.get("AFFECTED_OBJECT_ID");
                String affectedObjectType = (String)affectedPlans.get("AFFECTED_OBJECT_TYPE");


                List resultingPlansList = changeRequestDao
                        .selectAllAffectedOrResultingPlansForMatch(changeRequestId,
                        "Resulting");

            Iterator resultingPlansIter = resultingPlansList.iterator();

                while (resultingPlansIter.hasNext()) {
                    Map resultingPlans = (Map)resultingPlansIter.next();
                    String resultingPlanNo = (String)resultingPlans.get("PLAN_NO");
                    String resultingObjectId = (String)resultingPlans.get("RESULTING_OBJECT_ID");
                    String resultingObjectType = (String)resultingPlans.get("RESULTING_OBJECT_TYPE");

                    // Plans match on plan number and object type.
                    if (SoluminaUtils.stringEquals(affectedPlanNo, resultingPlanNo)
                            && SoluminaUtils.stringEquals(affectedObjectType, resultingObjectType)) {
                        insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
                                resultingObjectId, "PLAN", "PLAN",
                                "EditModes.EDIT_PL");
                        autoMatched = true;
                    }
                }
            }
        }

        // The user is notified once when at least one pair was matched.
        if (autoMatched) {
            message.showMessage("MFI_680246F461064728AB88ACF557EF2717");
        }
    }

    /**
     * This method is used to reopen the Change Request.
     *
     * @param changeRequestId               the id of the Change Request
     * @param fromTaskId                    the id of the task to cancel
     * @param fromQueueType                 the queue type of the task to cancel
     * @param toQueueType                   the queue type of the new task
     * @param notes                         notes for the new task
     */

    public void reopenChangeRequest(String changeRequestId, String fromTaskId,
            String fromQueueType, String toQueueType, String notes) {

        String taskType = null;
        String newTaskId = null;
        String changeStatus = null;
        String userId = ContextUtil.getUsername();

        // The target queue type is also checked as a privilege name before any change is made.
        if (!privilege.hasPrivilege(toQueueType)) {
            message.raiseError("MFI_53125");
        }

        validator.checkIsEmpty(toQueueType, "MFI_55153");

        // Communication is cancelled before the status check below, so this update precedes a
        // possible error.
        changeRequestDao.updateCommunicationStatus("CANCEL", changeRequestId);

        Map changeRequestInfo = changeRequestDao.selectChangeRequestInformation(changeRequestId);
        changeStatus = (String)changeRequestInfo.get("CHANGE_REQUEST_STATUS");
        String changeNumber = (String)changeRequestInfo.get("CHANGE_NO");

        // Only APPROVED, IMPLEMENTATION or RESOLVED (MFG) change requests can be reopened.
        if (!SoluminaUtils.stringEquals(changeStatus, "APPROVED")
                && !SoluminaUtils.stringEquals(changeStatus, "IMPLEMENTATION")
                && !SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)")) {
            message.raiseError("MFI_971543052EC04339B863C8B50907CDF5");
        }

        Map taskInformationRow = new HashMap();
        try {
            // A missing source task is reported as a user error instead of an empty-result
            // exception.
            taskInformationRow = taskDao.selectTaskInformation(fromTaskId);
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            message.raiseError("MFI_AB65A2CCFA7744499957C575BEE5905E");
        }
        taskType = (String)taskInformationRow.get("TASK_TYPE");

        // The old task is cancelled before the replacement is inserted. The new task keeps the old
        // task type and starts IN QUEUE in the target queue.
        taskDao.updateTaskStatus(fromTaskId, "CANCEL", userId, "UPDATED");

        // Get the new Task Id
        newTaskId = taskDao.selectNextTaskId();

        taskDao.insertTask(newTaskId, taskType, toQueueType, null, null, "IN QUEUE",
                null, notes, null);

        // The backward-queue flag is set only around task generation, so later calls do not see
        // it.
        ContextUtil.getUser().getContext().setBackwardQueueFlag(true);
        generateChangeTask(fromTaskId, newTaskId, toQueueType);
        ContextUtil.getUser().getContext().setBackwardQueueFlag(false);
        boolean isModeEditACPL = false;
        boolean isModeEditPL = false;

        List editModeList = changeRequestDao.selectChangeValidMode(changeNumber);

        // populate the flags to identify if we have EDIT_ACPL or EDIT_PL
        if (editModeList.size() > 0) {
            for (int i = 0; i < editModeList.size(); i++) {
                Map row = (Map)editModeList.get(i);
                String editMode = (String)row.get("EDIT_MODE");
                if (StringUtils.equalsIgnoreCase(editMode, "EDIT_ACPL")) {
                    isModeEditACPL = true;
                } else if (StringUtils.equalsIgnoreCase(editMode, "EDIT_PL")) {
                    isModeEditPL = true;
                }
            }
        }
        // If neither EDIT_ACPL nor EDIT_PL is in the list, just refresh the tool.
        // Else, invalidate the tool and relaunch the change request
        if (!isModeEditACPL && !isModeEditPL) {
            event.refreshTool();
        } else {
            String mode = "EditModes.EDIT_PL";
            // When both modes are present, EDIT_ACPL takes precedence over EDIT_PL.
            if (isModeEditACPL) {
                mode = "EditModes.EDIT_ACPL";
            }
            // The tool is invalidated before the change request is relaunched in the chosen mode.
            event.invalidateTool();
            event.launchChangeRequest(changeNumber, mode, false, null);
        }
    }

    /**
     * This method is used to Delete a Disposition Type
     *
     * @param dispositionType the Disposition Type id
     */
    public void deleteDispositionType(String dispositionType) {
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // A disposition type that is still referenced cannot be deleted. It is marked obsolete
        // with flag "Y" instead, and the user is told.
        try {
            changeRequestDao.deleteDispositionType(dispositionType);
        } catch (DataIntegrityViolationException dataIntegrityViolationException) {
            changeRequestDao.updateDispositionTypeObsoleteRecordFlag(dispositionType,
                    "Y", ContextUtil.getUsername());

            logger.debug(dataIntegrityViolationException.getMessage(),
                    dataIntegrityViolationException);
            message.showMessage("MFI_53688");
        }
    }
}
