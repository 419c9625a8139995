package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IReleasePlanning;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InspectionDefinitionImpl implements IInspectionDefinition {

    private IInspectionDefinitionDao inspectionDefinitionDao = null;

    private IMessage message = null;

    private IEvent event = null;

    private IInspectionPlanDao inspectionPlanDao = null;

    private ITask task = null;

    private ITaskDao taskDao = null;

    private IWorkFlowDao workFlowDao = null;

    private IValidator validator = null;

    private IParse parse = null;

    private IWorkPackageDao workPackageDao = null;

    private static final String lf = "\n";

    private IInspectionItemDao inspectionItemDao = null;

    private ICommunicationDao communicationDao = null;

    private IUser privilege = null;

    private IParameters parameters = null;

    private IWrapUtils wrapUtils = null;

    private IItemOwnerDao itemOwnerDao = null;

    private IReleasePackageDao releasePackageDao = null;

    private IChangeRequestDao changeRequestDao = null;

    private IReleasePlanningDao releasePlanningDao = null;

    private IChangeRequestHelper changeRequestHelper = null;

    private IItemDao itemDao = null;

    private IBomDao bomDao = null;

    private IReleasePlanning releasePlanning = null;

    @Reference
    private IChangeRequest changeRequest = null;

    @Reference
    private ICommunication communication;

    @Reference
    private IFile file = null;

    protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);

    @Override
    public void insertInspectionDefinition(String packageId, String ownerType, String itemId, String supplierCode,
            String mandateId, String calledFrom, String authorizationType, String authorizationNumber,
            String notes) {

        insertInspectionDefinition(packageId, ownerType, itemId, supplierCode, mandateId, calledFrom,
                authorizationType, authorizationNumber, notes, null, null, null, null);
    }

    @Override
    public void insertInspectionDefinition(String packageId, String ownerType, String itemId, String supplierCode,
            String mandateId, String calledFrom, String authorizationType, String authorizationNumber, String notes,
            String inspectionDefinitionType, String drawingNo, String drawingChg, String workFlow) {

        // Entry points without change request details pass N for newTab, so the definition opens
        // in the current tab.
        insertInspectionDefinitionDesc(packageId, ownerType, itemId, supplierCode, mandateId, calledFrom,
                inspectionDefinitionType, drawingNo, drawingChg, workFlow, null, null, "N", null);
    }

    @Override
    public void insertInspectionDefinitionDesc(String packageId, String ownerType, String itemId, String supplierCode,
            String mandateId, String calledFrom, String inspectionDefinitionType, String drawingNo, String drawingChg,
            String workFlow, String changeRequestId, String plannedActionId, String newTab, String associateChange) {

        // Validating security privileges
        validator.checkUserPrivilege("INSP_DEF_CREATE");
        String ownerCode = null;

        // ownerType is compared against upper-case literals, so callers must pass SUPPLIER,
        // MANDATE or INTERNAL exactly; any other value, including null, falls into the PART branch
        // below.
        if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
            // For suppliers the owner code is the location resolved from supplierCode, and that
            // code, not supplierCode, keys the existence and max-revision lookups.
            ownerCode = itemOwnerDao.selectLocationId(supplierCode);
        } else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))) {
            ownerCode = mandateId;
            // Mandate definitions are keyed by mandate alone, so the passed itemId is discarded
            // and replaced with N/A for every lookup and insert that follows.
            itemId = "N/A";
        } else {
            ownerCode = "PART";
            // Internal definitions share the fixed owner code PART, and supplierCode is
            // overwritten so later messages and parameters carry PART as well.
            supplierCode = "PART";
        }
        // Checking for the existence of Inspection Definition.
        boolean isInspectionDefinitionExists = inspectionDefinitionDao.selectInspectionDefinitionExists(itemId,
                ownerCode);

        boolean isDifferentBuildPart = false;

        // when planned action is launched, if part is different than existing on, create new revision of Ins Def
        if (StringUtils.isNotEmpty(changeRequestId) && StringUtils.isNotEmpty(plannedActionId)) {

            // Only consulted when both changeRequestId and plannedActionId are non-empty; the
            // planned action code must be INSP_DEF_EDIT, with a PART affected object that has a
            // resulting object, before a new revision is forced for a COMPLETE definition.
            Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
            String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
            String resultingObjectId = null;

            Map affectedObjInfoMap = new HashMap();
            // An empty affected-object list is tolerated: the IndexOutOfBoundsException is logged
            // at debug level and the empty map leaves affectedObjectType and affectedObjectId
            // null, so isDifferentBuildPart stays false.
            try {
                affectedObjInfoMap = (Map) releasePackageDao
                        .selectAffectedObjectInfo(changeRequestId, plannedActionId).get(0);
            } catch (IndexOutOfBoundsException e) {
                logger.debug(e.getMessage(), e);
            }

            String affectedObjectType = (String) affectedObjInfoMap.get("AFFECTED_OBJECT_TYPE");
            String affectedObjectId = (String) affectedObjInfoMap.get("AFFECTED_OBJECT_ID");

            List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,
                    affectedObjectId);

            if (resultingObject.size() > 0) {
                Map resultingInfoMap = (Map) resultingObject.get(0);
                resultingObjectId = (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
            }

            if (StringUtils.isNotEmpty(resultingObjectId)
                    && StringUtils.equalsIgnoreCase(affectedObjectType, "PART")
                    && SoluminaUtils.stringEquals(plannedAction, "INSP_DEF_EDIT")) {
                isDifferentBuildPart = true;
            }
        }

        boolean openInNewTab = false;

        if (SoluminaUtils.stringEquals(newTab, "Y")) {
            openInNewTab = true;
        }

        // No Matching record, create new Inspection Definition.
        if (!isInspectionDefinitionExists) {

            // A new definition may not be attached to a work package that is already RELEASED or
            // CANCELED; raiseError is expected to stop the insert below.
            if (StringUtils.isNotEmpty(packageId)) {
                String pwpStatus = workPackageDao.selectWorkPackageStatus(packageId);
                if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
                        || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                    message.raiseError("MFI_52541", pwpStatus);
                }
            }

            // The first revision of a new definition is always 1.
            insertInspectionDefinitionRev(packageId, ownerType, itemId, ownerCode, NumberUtils.INTEGER_ONE,
                    inspectionDefinitionType, drawingNo, drawingChg, workFlow, changeRequestId, plannedActionId, newTab,
                    associateChange);
        }

        // Matching itemId and OwnerCode record exists, check the Inspection Definition status
        else {
            Map inspDefMaxRevision = inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(itemId,
                    ownerCode);

            Number inspDefRevision = (Number) inspDefMaxRevision.get("INSP_DEF_REV");
            String inspDefRevisionStatus = (String) inspDefMaxRevision.get("STATUS");
            String inspDefRevisionPackageId = (String) inspDefMaxRevision.get("PWP_ID");
            String partNumber = (String) inspDefMaxRevision.get("PART_NO");
            String partChange = (String) inspDefMaxRevision.get("PART_CHG");

            // For an existing definition the type and workflow come from the max revision record,
            // overriding whatever the caller passed, so revisions inherit them.
            inspectionDefinitionType = (String) inspDefMaxRevision.get("INSP_DEF_TYPE");
            workFlow = (String) inspDefMaxRevision.get("WORK_FLOW");

            String supplierName = null;
            String mandateNumber = null;

            if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
                supplierName = inspectionDefinitionDao.selectSupplierName(ownerCode);
            } else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))) {
                mandateNumber = inspectionDefinitionDao.selectMandateNumber(mandateId);
            }

            // check if Max Revision Record is COMPLETE
            if (SoluminaUtils.stringEquals(inspDefRevisionStatus, "COMPLETE")) {

                if (isDifferentBuildPart) {

                    if (StringUtils.isNotEmpty(packageId)) {
                        String pwpStatus = workPackageDao.selectWorkPackageStatus(packageId);
                        if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
                                || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                            message.raiseError("MFI_52541", pwpStatus);
                        }
                    }

                    // The new revision number is the current max plus one, for example max 3 gives
                    // revision 4; the package check above uses the caller's packageId rather than
                    // the package of the previous revision.
                    insertInspectionDefinitionRev(packageId, ownerType, itemId, ownerCode,
                            (inspDefRevision.intValue() + 1), inspectionDefinitionType, drawingNo, drawingChg,
                            workFlow, changeRequestId, plannedActionId, newTab, associateChange);
                } else {
                    // Kept before any reassignment so the messages below can still name the
                    // package that owns the COMPLETE revision.
                    String previousPackageId = inspDefRevisionPackageId;
                    // Under a change request the new revision goes into the caller's package
                    // instead of the previous revision's package, and that package is the one
                    // checked for RELEASED or CANCELED.
                    if (StringUtils.isNotEmpty(changeRequestId)) {
                        inspDefRevisionPackageId = packageId;
                    }
                    if (StringUtils.isNotEmpty(inspDefRevisionPackageId)) {
                        String pwpStatus = workPackageDao.selectWorkPackageStatus(inspDefRevisionPackageId);
                        if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
                                || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                            message.raiseError("MFI_52541", pwpStatus);
                        }
                    }
                    // Comma-separated key=value string handed to the UDV; optional values default
                    // to a single space, and wrapped values go through wrapUtils, presumably so an
                    // empty field or an embedded comma does not break the list. INSP_DEF_REV is
                    // again max plus one.
                    String parameters = "PWP_ID=" + inspDefRevisionPackageId + ",OWNER_TYPE=" + ownerType
                            + ",SUPPLIER_ID=" + wrapUtils.wrapValue(ownerCode) + ",ITEM_ID=" + itemId + ",PART_NO="
                            + partNumber + ",PART_CHG=" + partChange + ",SUPPLIER_CODE="
                            + wrapUtils.wrapValue(supplierCode) + ",SUPPLIER_NAME="
                            + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(supplierName), " ") + ",MANDATE_ID="
                            + wrapUtils.wrapValue(mandateId) + ",MANDATE_NO="
                            + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(mandateNumber), " ") + ",INSP_DEF_REV="
                            + (inspDefRevision.intValue() + NumberUtils.INTEGER_ONE.intValue()) + ",INSP_DEF_TYPE="
                            + StringUtils.defaultIfEmpty(inspectionDefinitionType, " ") + ",DRAWING_NO="
                            + StringUtils.defaultIfEmpty(drawingNo, " ") + ",DRAWING_CHG="
                            + StringUtils.defaultIfEmpty(drawingChg, " ") + ",WORK_FLOW="
                            + StringUtils.defaultIfEmpty(workFlow, " ") + ",CHANGE_REQUEST_ID="
                            + wrapUtils.wrapValue(changeRequestId) + ",PLANNED_ACTION_ID="
                            + wrapUtils.wrapValue(plannedActionId) + ",OPEN_IN_NEW_TAB=" + wrapUtils.wrapValue(newTab)
                            + ",ASSOCIATE_CHANGE=" + wrapUtils.wrapValue(associateChange);

                    // if created from Supplier Location
                    if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {

                        // The notice about the existing COMPLETE revision is skipped when the user
                        // explicitly pressed the revision create button, since the revision dialog
                        // is opened anyway.
                        if (!SoluminaUtils.stringEquals(calledFrom, "INSP_DEF_REV_CREATE")) {
                            message.showMessage("MFI_8A9C19B2DF9C41F9A35C94A8C788B61F",
                                    supplierCode + "/" + partNumber + "/" + partChange,
                                    previousPackageId);
                        }
                        // Supplier revisions use their own UDV; mandate and internal revisions
                        // share the one below.
                        event.showUdv("MFI_73D7976FC37000B4E04400144FA7B7D2",
                                StringUtils.upperCase("Update"),
                                LanguageUtils.getMessage("create.inspection.definition.revision"), null,
                                parameters);
                    } else {
                        if (!SoluminaUtils.stringEquals(calledFrom, "INSP_DEF_REV_CREATE")) {
                            // created from Mandate
                            if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))) {
                                message.showMessage("MFI_8C9E9A17494F4EF4BCA85B738DA05CB3",
                                        mandateNumber, previousPackageId);
                            }
                            // created internally
                            else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Internal"))) {
                                message.showMessage("MFI_63F18FA56B4D437BA44601396535930B",
                                        partNumber + "/" + partChange, previousPackageId);
                            }
                        }
                        event.showUdv("MFI_73D829CBB64605D6E04400144FA7B7D2",
                                StringUtils.upperCase("Update"),
                                LanguageUtils.getMessage("create.inspection.definition.revision"), null,
                                parameters);
                    }
                }
            }

            else {
                // when max revision record is not COMPLETE and is opened through Insp Def Revision create button
                if (SoluminaUtils.stringEquals(calledFrom, "INSP_DEF_REV_CREATE")) {
                    // A revision cannot be created while the latest revision is still open, so the
                    // explicit create request is rejected.
                    message.raiseError("MFI_726EEEFE396A71A3E04400144FA7B7D2");
                }

                // when max revision record is not COMPLETE but opened through Solumina Task
                else {
                    // code for showing msg with reference details.
                    String messageText = null;
                    // messageText stays null for an ownerType other than INTERNAL, SUPPLIER or
                    // MANDATE.
                    if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Internal"))) {
                        messageText = "Part: " + partNumber + ", Part Rev: " + partChange;
                    } else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
                        messageText = "Part: " + partNumber + ", Part Rev: " + partChange + ", Supplier/Location: "
                                + supplierName;
                    } else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))) {
                        // The label is shown to users as written.
                        messageText = "Requirment Group: " + mandateNumber;
                    }
                    // Informs the user that an open revision already exists before it is launched
                    // instead of creating a new one.
                    message.showMessage("MFI_72093B380BEC24C4E04400144FA7B7D2", messageText,
                            inspDefRevisionPackageId);

                    // when new revision of inspection definition is created through planned revision
                    if (StringUtils.isNotEmpty(changeRequestId)) {
                        // The open revision is not moved to another package here; this only
                        // changes which package is checked and recorded on the planned action.
                        inspDefRevisionPackageId = packageId;
                    }

                    if (StringUtils.isNotEmpty(inspDefRevisionPackageId)) {
                        String pwpStatus = workPackageDao.selectWorkPackageStatus(inspDefRevisionPackageId);
                        if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
                                || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                            message.raiseError("MFI_52541", pwpStatus);
                        }
                    }

                    // when new revision is created through planned action, object details added to planned action and CR details updated accordingly
                    updatePlannedAction(inspDefRevisionPackageId, changeRequestId, plannedActionId, itemId, ownerCode,
                            inspDefRevision);

                    // launched the max revision record of inspection definition
                    launchInspectionDefinition(itemId, ownerType, supplierCode, inspDefRevision, inspDefRevisionStatus,
                            ownerCode, openInNewTab);

                }
            }
        }
    }

    /**
     * Does nothing unless changeRequestId is non-empty; passes the existing revision number, so
     * the planned action points at the open revision rather than a new one.
     */
    private void updatePlannedAction(String packageId, String changeRequestId, String plannedActionId, String itemId,
            String ownerCode, Number inspDefRevision) {

        // update planned action and change request details when new planned action is added to CR
        if (StringUtils.isNotEmpty(changeRequestId)) {
            // Fixed caller tag handed to the helper for this path.
            String calledFrom = "Complete Action";
            changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, packageId, null,
                    null, null, null, null, null, null, null, null, null, null, itemId, ownerCode, inspDefRevision,
                    calledFrom);
        }
    }

    @Override
    public void insertInspectionDefinitionRevision(String packageId, String ownerType, String itemId, String ownerCode,
            Number inspectionDefinitionRevision, String authorizationType, String authorizationNumber,
            String revisionNotes) {

        insertInspectionDefinitionRevision(packageId, ownerType, itemId, ownerCode, inspectionDefinitionRevision,
                authorizationType, authorizationNumber, revisionNotes, null, null, null, null);

    }

    @Override
    public void insertInspectionDefinitionRevision(String packageId, String ownerType, String itemId, String ownerCode,
            Number inspectionDefinitionRevision, String authorizationType, String authorizationNumber,
            String revisionNotes, String inspectionDefinitionType, String drawingNo, String drawingChg,
            String workFlow) {

        // Direct revision inserts carry no change request or planned action and never open in a
        // new tab.
        insertInspectionDefinitionRev(packageId, ownerType, itemId, ownerCode, inspectionDefinitionRevision,
                inspectionDefinitionType, drawingNo, drawingChg, workFlow, null, null, "N", null);
    }

}
