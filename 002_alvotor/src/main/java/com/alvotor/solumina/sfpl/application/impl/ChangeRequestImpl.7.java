package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Service for change-request operations: finding the release package of an object tied to a change
 * request, and inserting or preparing to delete planned actions.
 */
public class ChangeRequestImpl implements IChangeRequest {
    private IMessage message = null;
    private IValidator validator = null;
    private IChangeRequestDao changeRequestDao = null;
    private IPlanDao planDao = null;
    private IEvent event = null;
    private IFileDao fileDao = null;
    private IReleasePackageDao releasePackageDao = null;
    private IWorkPackageDao workPackageDao = null;
    private IInspectionPlanDao inspectionPlanDao = null;
    private IInspectionDefinitionDao inspectionDefinitionDao = null;
    private ISlideDao slideDao = null;

    protected Log logger = LogFactory.getLog(ChangeRequestImpl.class);

    /**
     * Finds the release package of a change request's object. It writes status and package results
     * into the caller's param map and returns the last package id it found, or null. The result
     * depends on the docType and calledFrom strings.
     */
    public String selectReleasePackageForObject(String changeRequestId, String affectedObjectId, String resultingObjectId, String docType,
                                                String ref1, String ref2, String ref3, String ref4, String calledFrom, Map param) {
        String releasePackageForObject = null;

        // Only these six document types are handled. For any other docType the method returns null
        // and leaves param untouched.
        boolean validDocumentTypeForPackage = SoluminaUtils.stringEquals(docType, "Process Plan") || SoluminaUtils.stringEquals(docType, "Inspection Definition")
            || SoluminaUtils.stringEquals(docType, "Standard Text") || SoluminaUtils.stringEquals(docType, "Standard Operation") || SoluminaUtils.stringEquals(docType,
                                                                                                                                "Illustration")
            || SoluminaUtils.stringEquals(docType, "Inspection Plan");
        if (validDocumentTypeForPackage) {
            // Clear all six output keys first, so values from an earlier use of the same param map
            // cannot survive when nothing is found now.
            param.put("RESULTING_OBJECT_STATUS", null);
            param.put("AFFECTED_OBJECT_STATUS", null);
            param.put("IMPACTED_OBJECT_STATUS", null);
            param.put("RESULTING_RELEASE_PACKAGE", null);
            param.put("AFFECTED_RELEASE_PACKAGE", null);
            param.put("IMPACTED_RELEASE_PACKAGE", null);
            //-- Document type is valid
            String planId = null;
            Number planVersion = null;
            Number planRevision = null;
            Number planAlterations = null;
            String inspectionItemId = null;
            String ownerCode = null;
            Number inspectionDefRev = null;
            String objectId = null;
            String inspPlanId = null;
            Number inspPlanRev = null;

            // Resulting Object Map
            Map resultingObject = new HashMap();
            Map affectedObject = new HashMap();
            Map impactedOrExternalObject = null;

            String objectStatus = null;

            // calledFrom is matched case-insensitively by substring and must not be null. A value
            // containing "External" always goes to the third branch, even when it also contains
            // "Resulting" or "Affected".
            if (StringUtils.contains(calledFrom.toLowerCase(), "Resulting".toLowerCase()) && !StringUtils.contains(calledFrom.toLowerCase(),
                                                                                                                   "External".toLowerCase())) {

                // When the id is empty, the map stays an empty HashMap rather than null. It is
                // still walked by the loops below, with null refs.
                if (StringUtils.isNotEmpty(resultingObjectId)) {
                    resultingObject = changeRequestDao.selectResultingObjectViewDetails(changeRequestId, resultingObjectId);
                }
                if (StringUtils.isNotEmpty(affectedObjectId)) {
                    affectedObject = changeRequestDao.selectAffectedObjectViewDetails(changeRequestId, affectedObjectId);
                }

            } else if (StringUtils.contains(calledFrom.toLowerCase(), "Affected".toLowerCase()) && !StringUtils.contains(calledFrom.toLowerCase(),
                                                                                                                          "External".toLowerCase())) {
                if (StringUtils.isNotEmpty(affectedObjectId)) {
                    affectedObject = changeRequestDao.selectAffectedObjectViewDetails(changeRequestId, affectedObjectId);
                }

            } else if ((StringUtils.contains(calledFrom.toLowerCase(), "Impacted".toLowerCase()) || StringUtils.contains(calledFrom.toLowerCase(),
                                                                                                                         "External".toLowerCase())))
            {

                impactedOrExternalObject = new HashMap();

                // The ref fields are copied so the caller's original values stay visible on this
                // map, next to the keys derived below.
                impactedOrExternalObject.put("DOC_TYPE", docType);
                impactedOrExternalObject.put("REF1", ref1);
                impactedOrExternalObject.put("REF2", ref2);
                impactedOrExternalObject.put("REF3", ref3);
                impactedOrExternalObject.put("REf4", ref4);

                // For a process plan, ref1 is the plan id and ref2/ref3/ref4 are version, revision
                // and alterations. NumberUtils.createNumber returns null for null and throws
                // NumberFormatException on non-numeric text. For example, "2" becomes an Integer
                // 2.
                if (SoluminaUtils.stringEquals(docType, "Process Plan")) {

                    planId = ref1;
                    planVersion = NumberUtils.createNumber(ref2);
                    planRevision = NumberUtils.createNumber(ref3);
                    planAlterations = NumberUtils.createNumber(ref4);

                    Map objectTypeInfo = planDao.selectPlanOFDInfo(planId, planVersion, planRevision, planAlterations);
                    objectStatus = (String)objectTypeInfo.get("REV_STATUS");

                } else if (SoluminaUtils.stringEquals(docType, "Inspection Definition")) {

                    // For an inspection definition, ref1 is the item id, ref2 the owner code and
                    // ref3 the revision.
                    inspectionItemId = ref1;
                    ownerCode = ref2;
                    inspectionDefRev = NumberUtils.createNumber(ref3);

                    Map objectTypeInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(inspectionItemId,
                                                                                                       ownerCode,
                                                                                                       inspectionDefRev);
                    objectStatus = (String)objectTypeInfo.get("STATUS");

                } else if (SoluminaUtils.stringEquals(docType, "Standard Text") || SoluminaUtils.stringEquals(docType, "Standard Operation") || SoluminaUtils.stringEquals(docType,
                                                                                                                                             "Illustration")) {
                    objectId = ref1;
                    List objectInfoList = slideDao.selectMultiMediaObjectInfo(objectId);
                    // This assumes the lookup returns at least one row; only the first row's
                    // status is used.
                    Map objectTypeInfo = (Map)objectInfoList.get(0);
                    objectStatus = (String)objectTypeInfo.get("STATUS");
                } else if (SoluminaUtils.stringEquals(docType, "Inspection Plan")) {
                    // For an inspection plan, ref1 is the plan id and ref3 the revision; ref2 and
                    // ref4 are not read.
                    inspPlanId = ref1;
                    inspPlanRev = NumberUtils.createNumber(ref3);

                    Map objectTypeInfo = inspectionPlanDao.selectInspectionPlanDetail(inspPlanId, inspPlanRev);
                    objectStatus = (String)objectTypeInfo.get("STATUS");
                }

                // Every key is written, including nulls for the types that do not apply. The
                // package lookup below picks its branch from whichever key is non-empty.
                impactedOrExternalObject.put("OBJECT_STATUS", objectStatus);
                impactedOrExternalObject.put("PLAN_ID", planId);
                impactedOrExternalObject.put("PLAN_VERSION", planVersion);
                impactedOrExternalObject.put("PLAN_REVISION", planRevision);
                impactedOrExternalObject.put("PLAN_ALTERATIONS", planAlterations);

                impactedOrExternalObject.put("INSP_ITEM_ID", inspectionItemId);
                impactedOrExternalObject.put("OWNER_CODE", ownerCode);
                impactedOrExternalObject.put("INSP_DEF_REV", inspectionDefRev);

                impactedOrExternalObject.put("OBJECT_ID", objectId);

                impactedOrExternalObject.put("INSP_PLAN_ID", inspPlanId);
                impactedOrExternalObject.put("INSP_PLAN_REV", inspPlanRev);
            }

            // Flat list of alternating label and row map; the loop below steps by 2 to read each
            // pair.
            ArrayList affectedOrResulting = new ArrayList();

            if (resultingObject != null) {
                affectedOrResulting.add("Resulting");
                affectedOrResulting.add(resultingObject);
            }
            if (affectedObject != null) {
                affectedOrResulting.add("Affected");
                affectedOrResulting.add(affectedObject);
            }

            // The key variables are not reset between rows, so a row whose docType matches no
            // branch keeps the values set for the previous row.
            for (int i = 0; i < affectedOrResulting.size(); i += 2) {
                String type = (String)affectedOrResulting.get(i);
                Map row = (Map)affectedOrResulting.get(i + 1);

                // View values may be numeric, so they are turned into strings before NumberUtils
                // parses them again.
                ref1 = row.get("REF1") != null ? row.get("REF1").toString() : null;
                ref2 = row.get("REF2") != null ? row.get("REF2").toString() : null;
                ref3 = row.get("REF3") != null ? row.get("REF3").toString() : null;
                ref4 = row.get("REF4") != null ? row.get("REF4").toString() : null;
                docType = (String)row.get("DOC_TYPE");

                if (SoluminaUtils.stringEquals(docType, "Process Plan")) {

                    planId = ref1;
                    planVersion = NumberUtils.createNumber(ref2);
                    planRevision = NumberUtils.createNumber(ref3);
                    planAlterations = NumberUtils.createNumber(ref4);

                } else if (SoluminaUtils.stringEquals(docType, "Inspection Definition")) {

                    inspectionItemId = ref1;
                    ownerCode = ref2;
                    inspectionDefRev = NumberUtils.createNumber(ref3);
                } else if (SoluminaUtils.stringEquals(docType, "Standard Text") || SoluminaUtils.stringEquals(docType, "Standard Operation") || SoluminaUtils.stringEquals(docType,
                                                                                                                                             "Illustration")) {
                    objectId = ref1;
                } else if (SoluminaUtils.stringEquals(docType, "Inspection Plan")) {
                    inspPlanId = ref1;
                    inspPlanRev = NumberUtils.createNumber(ref3);
                }

                if (SoluminaUtils.stringEquals(type, "Resulting")) {
                    resultingObject.put("PLAN_ID", planId);
                    resultingObject.put("PLAN_VERSION", planVersion);
                    resultingObject.put("PLAN_REVISION", planRevision);
                    resultingObject.put("PLAN_ALTERATIONS", planAlterations);
                    resultingObject.put("INSP_ITEM_ID", inspectionItemId);
                    resultingObject.put("OWNER_CODE", ownerCode);
                    resultingObject.put("INSP_DEF_REV", inspectionDefRev);
                    resultingObject.put("OBJECT_ID", objectId);

                    resultingObject.put("INSP_PLAN_ID", inspPlanId);
                    resultingObject.put("INSP_PLAN_REV", inspPlanRev);

                } else {
                    affectedObject.put("PLAN_ID", planId);
                    affectedObject.put("PLAN_VERSION", planVersion);
                    affectedObject.put("PLAN_REVISION", planRevision);
                    affectedObject.put("PLAN_ALTERATIONS", planAlterations);
                    affectedObject.put("INSP_ITEM_ID", inspectionItemId);
                    affectedObject.put("OWNER_CODE", ownerCode);
                    affectedObject.put("INSP_DEF_REV", inspectionDefRev);
                    affectedObject.put("OBJECT_ID", objectId);

                    affectedObject.put("INSP_PLAN_ID", inspPlanId);
                    affectedObject.put("INSP_PLAN_REV", inspPlanRev);
                }
            }

            // Objects whose status is in this list get no package lookup at all. "Obsolete" is
            // upper-cased to match the stored status form.
            List completeStatus = new ArrayList();

            completeStatus.add("COMPLETE");
            completeStatus.add("PLAN COMPLETE");
            completeStatus.add("PLAN RELEASED");
            completeStatus.add("Obsolete".toUpperCase());
            completeStatus.add("CANCEL");

            // Rows are processed in the order impacted/external, affected, resulting. A later row
            // that finds a package overwrites releasePackageForObject, so the return value comes
            // from the last successful lookup.
            ArrayList releasePackage = new ArrayList();

            if (impactedOrExternalObject != null) {
                releasePackage.add("Impacted OR External");
                releasePackage.add(impactedOrExternalObject);
            }
            if (affectedObject != null) {
                releasePackage.add("Affected");
                releasePackage.add(affectedObject);
            }
            if (resultingObject != null) {
                releasePackage.add("Resulting");
                releasePackage.add(resultingObject);
            }

            for (int i = 0; i < releasePackage.size(); i += 2) {

                String type = (String)releasePackage.get(i);
                Map row = (Map)releasePackage.get(i + 1);
                // Affected and resulting rows carry OBJECT_STATUS only if the view details
                // supplied it. A null status is not in completeStatus, so the lookup still runs.
                String objectStatus1 = (String)row.get("OBJECT_STATUS");

                planId = (String)row.get("PLAN_ID");
                planVersion = (Number)row.get("PLAN_VERSION");
                planRevision = (Number)row.get("PLAN_REVISION");
                planAlterations = (Number)row.get("PLAN_ALTERATIONS");

                inspectionItemId = (String)row.get("INSP_ITEM_ID");
                ownerCode = (String)row.get("OWNER_CODE");
                inspectionDefRev = (Number)row.get("INSP_DEF_REV");

                objectId = (String)row.get("OBJECT_ID");

                inspPlanId = (String)row.get("INSP_PLAN_ID");
                inspPlanRev = (Number)row.get("INSP_PLAN_REV");

                if (!completeStatus.contains(objectStatus1)) {

                    // Only one lookup runs per row, chosen in the order plan, inspection
                    // definition, multimedia object, inspection plan. The first non-empty key
                    // wins.
                    if (StringUtils.isNotEmpty(planId)) {
                        try {
                            releasePackageForObject = workPackageDao.selectPwpId(planId, planVersion, planRevision, planAlterations);
                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(ex.getMessage(), ex);
                        }

                    } else if (StringUtils.isNotEmpty(inspectionItemId)) {
                        try {
                            releasePackageForObject = workPackageDao.selectPwpIdForInspectionDef(inspectionItemId,
                                                                                                 ownerCode,
                                                                                                 inspectionDefRev);
                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(ex.getMessage(), ex);
                        }

                    } else if (StringUtils.isNotEmpty(objectId)) {
                        try {
                            Map objectDetails = fileDao.selectObjectDetail(objectId);
                            releasePackageForObject = (String)objectDetails.get("PWP_ID");

                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(ex.getMessage(), ex);
                        }

                    } else if (StringUtils.isNotEmpty(inspPlanId)) {
                        try {
                            releasePackageForObject = workPackageDao.selectPwpIdForInspectionPlan(inspPlanId,
                                                                                                  inspPlanRev);
                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(ex.getMessage(), ex);
                        }
                    }

                    // Because the value is not cleared per row, a package found for an earlier row
                    // can also be recorded here for a later row whose own lookup found nothing.
                    if (StringUtils.isNotEmpty(releasePackageForObject)) {

                        // The impacted/external row is filed under the caller's context.
                        // "Impacted" is checked before "Resulting" and "Affected", so a calledFrom
                        // holding several of these words goes to the impacted keys.
                        if (StringUtils.equalsIgnoreCase(type, "Impacted OR External")) {
                            if (StringUtils.contains(calledFrom.toLowerCase(), "Impacted".toLowerCase())) {
                                param.put("IMPACTED_OBJECT_STATUS", objectStatus1);
                                param.put("IMPACTED_RELEASE_PACKAGE", releasePackageForObject);
                            } else if (StringUtils.contains(calledFrom.toLowerCase(), "Resulting".toLowerCase())) {
                                param.put("RESULTING_OBJECT_STATUS", objectStatus1);
                                param.put("RESULTING_RELEASE_PACKAGE", releasePackageForObject);

                            } else if (StringUtils.contains(calledFrom.toLowerCase(), "Affected".toLowerCase())) {
                                param.put("AFFECTED_OBJECT_STATUS", objectStatus1);
                                param.put("AFFECTED_RELEASE_PACKAGE", releasePackageForObject);

                            }
                        } else if (StringUtils.equalsIgnoreCase(type, "Resulting")) {
                            param.put("RESULTING_OBJECT_STATUS", objectStatus1);
                            param.put("RESULTING_RELEASE_PACKAGE", releasePackageForObject);
                        } else if (StringUtils.equalsIgnoreCase(type, "Affected")) {
                            param.put("AFFECTED_OBJECT_STATUS", objectStatus1);
                            param.put("AFFECTED_RELEASE_PACKAGE", releasePackageForObject);
                        }

                    }
                }
            }
        }
        return releasePackageForObject;

    }

    /**
     * Opens the delete confirmation dialog. The parameters are passed as one comma-separated
     * KEY=value string; a null or empty planned action id becomes an empty value.
     */
    public void deletePlannedActionPre(String changeRequestId, String plannedActionId) {
        String params = "CHANGE_REQUEST_ID=" + changeRequestId + "," + "PLANNED_ACTION_ID=" +
            StringUtils.defaultIfEmpty(plannedActionId, "");
        event.showUdv("MFI_52C2A0C543CD454DAA01A1E9356227DD", "Insert", LanguageUtils.getMessage("delete.plan.action"), null, params);
    }

    /**
     * Validates and inserts a planned action, together with its impacted object when needed. It
     * may also move the release package from PENDING to IN QUEUE. Validation errors are raised
     * through message.raiseError or the validator before any insert happens.
     */
    public void insertPlannedAction(String changeRequestId, String affectedObjectId, String resultingObjectId, String plannedAction,
                                    String actionObjectType, String usedInFlag, String actionStatus, String plannedActionNote,
                                    String assignedTo, String priority, String schdStartDate, String schdEndDate,
                                    String ref1, String ref2, String ref3, String ref4,
                                    String releasePackage, String actionType) {
        // For process-plan actions ref1 is the plan id, so it is passed through as planId.
        String planId = ref1;

        // Check user privilege
        validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");

        Map changeInfoMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);

        // Check for Actions added to External Release Package that can Create or Modify Build Parts.
        raiseErrorIfActionCanChangeBuildPartForExternalPlan(changeRequestId, affectedObjectId, plannedAction, actionObjectType, planId, ref2, ref3,
                                                            ref4, changeInfoMap);

        // Variables declarations
        List impactedObjectInfo = new ArrayList();
        String impactedObjectId = null;
        // The id is drawn from the sequence before validation. A request that fails later still
        // uses up an id.
        String plannedActionId = changeRequestDao.selectNextPlannedActionId();
        boolean firstAction = false;
        String calledFrom = "Impacted Objects";
        // An action with neither an affected nor a resulting object is "on the fly". It is
        // approved at once, and the same condition is kept in onTheFlyAction for the checks below.
        String approvalStatus = StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId) ? "COMPLETE"
                                                                                                               : "PENDING";
        boolean onTheFlyAction = StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId);
        String source = "";

        // Get change request information and check status
        String changeStatus = (String)changeInfoMap.get("CHANGE_REQUEST_STATUS");

        // check CR status
        raiseErrorIfChangeStatusIsResolvedOrRejected(changeStatus);

        // Validate planned action note length
        validatePlannedActionNote(plannedActionNote);

        // Check if release package status is pending then set status to -> IN QUEUE

        String releasePackageStatus = StringUtils.isNotEmpty(releasePackage) ? workPackageDao.selectWorkPackageStatus(releasePackage)
                                                                             : "";

        // The actionStatus argument is always replaced here, using the status of the release
        // package (empty when no package is given).
        actionStatus = getActionStatus(releasePackageStatus);
        // Actions added once the request is APPROVED or in IMPLEMENTATION are flagged as unplanned
        // ("N"); earlier ones get "Y".
        String plannedFlag = SoluminaUtils.stringEquals(changeStatus, "APPROVED") || SoluminaUtils.stringEquals(changeStatus,
                                                                                                                  "IMPLEMENTATION") ? "N"
                                                                                                                                                               : "Y";

        // Check for planned action type
        if (SoluminaUtils.stringEquals(actionType, "Affected") || SoluminaUtils.stringEquals(actionType,
                                                                                               "Affected Objects")) {
            calledFrom = "Affected Objects";
            usedInFlag = "N";
            resultingObjectId = null;
            // For affected and resulting actions no impacted object is linked, and usedInFlag is
            // forced to "N".
            impactedObjectId = null;
        } else if (SoluminaUtils.stringEquals(actionType, "Resulting") || SoluminaUtils.stringEquals(actionType,
                                                                                                       "Resulting Objects")) {
            calledFrom = "Resulting Objects";
            usedInFlag = "N";
            affectedObjectId = null;
            impactedObjectId = null;
        } else if (SoluminaUtils.stringEquals(actionType, "Impacted") || SoluminaUtils.stringEquals(actionType,
                                                                                                       "Impacted Objects")) {
            calledFrom = "Impacted Objects";
            resultingObjectId = null;
            // source is only "Impacted" for impacted actions. It selects the main action info row
            // looked up for PUSH_LATEST_OBJECT.
            source = "Impacted";
        }

        // set the affected object id to null where it is an empty string
        affectedObjectId = StringUtils.defaultIfEmpty(affectedObjectId, null);

        String impactedObjectApprovalStatus = null;

        // check if the affected obj and doc type already have impacted plan then we use that reviewedObjectId
        // otherwise we generate a new impacted object id
        if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects")) {
            impactedObjectInfo = changeRequestDao.selectReviewedImpactedObject(changeRequestId,
                                                                               affectedObjectId,
                                                                               actionObjectType,
                                                                               ref1,
                                                                               ref2,
                                                                               ref3,
                                                                               ref4);
            // if reviewedObjectId is not exist then we generate a new impactedObjectId
            if (impactedObjectInfo.isEmpty()) {
                impactedObjectId = changeRequestDao.selectNextImpactedObjectId();
                // flag first action to true
                firstAction = true;
            } else {
                Map impactedObjMap = (Map)impactedObjectInfo.get(0);
                impactedObjectId = (String)impactedObjMap.get("IMPACTED_OBJECT_ID");
                impactedObjectApprovalStatus = (String)impactedObjMap.get("APPROVAL_STATUS");
            }
        }

        /*
         * if the impacted obj and doc type already exist and this obj is already complete, we disallow user to create the new one,
         * unless the action is added on the fly.
         */
        if (!firstAction && SoluminaUtils.stringEquals(impactedObjectApprovalStatus, "COMPLETE") && !onTheFlyAction) {
            message.raiseError("MFI_F09930FCE94345DCBA45553D8BB68192");
        }

        // Returned keys are SCHED_START_DATE and SCHED_END_DATE; both are read for the insert
        // below.
        Map<String, java.util.Date> schdStartEndDateMap = validateAndGetStartEndDateMap(schdStartDate, schdEndDate);

        // check duplicate push latest object & document type & affected object
        if (SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
            Map plannedActionMainInfo = changeRequestDao.selectMainPlannedActionInfo(plannedAction,
                                                                                     actionObjectType,
                                                                                     source);
            String plannedActionDesc = (String)plannedActionMainInfo.get("PLANNED_ACTION_DESC");
            // PUSH_LATEST_OBJECT always needs an affected or resulting object, so on-the-fly use
            // is rejected.
            if (onTheFlyAction) {
                message.raiseError("MFI_4353D4622F234B9EB32FE6F452BD2309", "'" + plannedActionDesc + "'");
            }
            // At most one PUSH_LATEST_OBJECT per type, affected object and impacted object within
            // a change request.
            boolean isExists = changeRequestDao.isExistsPlannedAction(plannedAction,
                                                                      actionObjectType,
                                                                      affectedObjectId,
                                                                      impactedObjectId,
                                                                      changeRequestId);
            // Raise error if this planned action is existed
            if (isExists) {
                message.raiseError("MFI_DBF71DD19B36474998D869F35E76289A", "'" + plannedActionDesc + "'");
            }
        }

        insertPlannedActionAndImpactedObject(changeRequestId,
                                             affectedObjectId,
                                             resultingObjectId,
                                             plannedAction,
                                             actionObjectType,
                                             usedInFlag,
                                             actionStatus,
                                             plannedActionNote,
                                             assignedTo,
                                             priority,
                                             ref1,
                                             ref2,
                                             ref3,
                                             ref4,
                                             releasePackage,
                                             planId,
                                             ContextUtil.getUsername(),
                                             impactedObjectId,
                                             plannedActionId,
                                             firstAction,
                                             schdStartEndDateMap.get("SCHED_START_DATE"),
                                             schdStartEndDateMap.get("SCHED_END_DATE"),
                                             calledFrom,
                                             approvalStatus,
                                             source,
                                             plannedFlag,
                                             actionType);
        // The package moves to IN QUEUE only after the insert, and only from PENDING. Other
        // statuses are left unchanged.
        if (StringUtils.isNotEmpty(releasePackageStatus) && SoluminaUtils.stringEquals(releasePackageStatus, "PENDING")) {
            // updating the wp status to IN QUEUE from PENDING
            releasePackageDao.updateReleasePackageStatus(releasePackageStatus,
                                                         "IN QUEUE",
                                                         releasePackage,
                                                         ContextUtil.getUsername());
        }
    }

}
