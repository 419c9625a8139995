package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionDefinitionImpl implements IInspectionDefinition {

    /**
     * Main DAO of the class; almost every read and write of definition, item, step, tool, PPV,
     * task and security-group rows goes through it.
     */
    private IInspectionDefinitionDao inspectionDefinitionDao = null;

    /**
     * Used for raiseError guards, which the methods place before the writes they protect, and for
     * showMessage, setUserMessage and message building in validateItemStatus.
     */
    private IMessage message = null;

    /**
     * Client-side actions: showUdv opens the insert and update forms, launchSqaTool opens the
     * definition tool, and refreshTool redraws it after step or alternate changes.
     */
    private IEvent event = null;

    /**
     * Supplies the initial workflow transition for a new revision, the step id for a step-name
     * list and the task status update in the workflow methods.
     */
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

    /**
     * Set through setUser; only returnToPriorInspectionDefinitionTask uses it, to test whether the
     * user holds a privilege named after the old queue type.
     */
    private IUser privilege = null;

    private IParameters parameters = null;

    /**
     * Every value that goes into a KEY=value parameter string or tool command, apart from fixed
     * literals and a few raw fields, passes through wrapValue first.
     */
    private IWrapUtils wrapUtils = null;

    private IItemOwnerDao itemOwnerDao = null;

    private IReleasePackageDao releasePackageDao = null;

    private IChangeRequestDao changeRequestDao = null;

    private IReleasePlanningDao releasePlanningDao = null;

    /**
     * Keeps planned actions and change requests in step with definition changes; it is called on
     * creation, completion and deletion of a revision.
     */
    private IChangeRequestHelper changeRequestHelper = null;

    private IItemDao itemDao = null;

    private IBomDao bomDao = null;

    private IReleasePlanning releasePlanning = null;

    /**
     * Used only at the end of insertInspectionDefinitionRev, to show the change notification UDV
     * when associateChange is Y and no change request id was given.
     */
    @Reference
    private IChangeRequest changeRequest = null;

    /**
     * Used only by deleteInspectionDefinition, to remove the communications attached to the
     * revision being deleted.
     */
    @Reference
    private ICommunication communication;

    /**
     * Used only by deleteInspectionDefinition, to remove graphic object references that no other
     * slide still points to.
     */
    @Reference
    private IFile file = null;

    //Logger to trace the exceptions or any other data
    // Logger instance
    protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);

    /**
     * Shortest creation entry. It forwards with a null type, drawing number, drawing change and
     * workflow. The authorization and notes arguments go no further, because the overload it calls
     * does not pass them on either.
     */
    @Override
    public void insertInspectionDefinition(String packageId, String ownerType, String itemId, String supplierCode,
            String mandateId, String calledFrom, String authorizationType, String authorizationNumber,
            String notes) {

        insertInspectionDefinition(packageId, ownerType, itemId, supplierCode, mandateId, calledFrom,
                authorizationType, authorizationNumber, notes, null, null, null, null);
    }

    /**
     * Forwards to insertInspectionDefinitionDesc with no change request, no planned action, newTab
     * "N" so the tool opens in the current tab, and no associate-change flag. calledFrom is passed
     * through unchanged.
     */
    @Override
    public void insertInspectionDefinition(String packageId, String ownerType, String itemId, String supplierCode,
            String mandateId, String calledFrom, String authorizationType, String authorizationNumber, String notes,
            String inspectionDefinitionType, String drawingNo, String drawingChg, String workFlow) {

        insertInspectionDefinitionDesc(packageId, ownerType, itemId, supplierCode, mandateId, calledFrom,
                inspectionDefinitionType, drawingNo, drawingChg, workFlow, null, null, "N", null);
    }

    /**
     * Decides what creating a definition means for this item and owner. If no definition exists,
     * revision 1 is created. If the highest revision is COMPLETE, a revision UDV is shown, or
     * under a part edit the next revision is created directly. Otherwise the open revision is
     * reported and relaunched. newTab "Y" opens the tool in a new tab. changeRequestId and
     * plannedActionId tie the work to a change request.
     */
    @Override
    public void insertInspectionDefinitionDesc(String packageId, String ownerType, String itemId, String supplierCode,
            String mandateId, String calledFrom, String inspectionDefinitionType, String drawingNo, String drawingChg,
            String workFlow, String changeRequestId, String plannedActionId, String newTab, String associateChange) {

        // Validating security privileges
        validator.checkUserPrivilege("INSP_DEF_CREATE");
        String ownerCode = null;

        // Owner types are compared in upper case. SUPPLIER takes its owner code from the supplier
        // code's location id. MANDATE uses the mandate id as owner code and forces itemId to
        // "N/A", so every mandate definition shares that item key. Any other type is treated as
        // internal, and the literal "PART" becomes both owner code and supplier code.
        if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
            ownerCode = itemOwnerDao.selectLocationId(supplierCode);
        } else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))) {
            ownerCode = mandateId;
            itemId = "N/A";
        } else {
            ownerCode = "PART";
            supplierCode = "PART";
        }
        // Checking for the existence of Inspection Definition.
        boolean isInspectionDefinitionExists = inspectionDefinitionDao.selectInspectionDefinitionExists(itemId,
                ownerCode);

        // Becomes true only under a change request whose planned action edits a definition for a
        // PART affected object that already maps to a resulting object. That case forces a new
        // revision even when the current one is COMPLETE.
        boolean isDifferentBuildPart = false;

        // when planned action is launched, if part is different than existing on, create new revision of Ins Def
        if (StringUtils.isNotEmpty(changeRequestId) && StringUtils.isNotEmpty(plannedActionId)) {

            // Reads the planned action row, then the first affected object of that action, then
            // the first resulting object mapped to it.
            Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
            String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
            String resultingObjectId = null;

            Map affectedObjInfoMap = new HashMap();
            // An action with no affected object leaves the map empty. Type and id then stay null,
            // the PART test below fails, and the flag stays false.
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

            // All three conditions must hold. For example, a PART affected object with resulting
            // object R1 under action INSP_DEF_EDIT sets the flag, while the same object under any
            // other action does not.
            if (StringUtils.isNotEmpty(resultingObjectId)
                    && StringUtils.equalsIgnoreCase(affectedObjectType, "PART")
                    && SoluminaUtils.stringEquals(plannedAction, "INSP_DEF_EDIT")) {
                isDifferentBuildPart = true;
            }
        }

        boolean openInNewTab = false;

        // Only the exact value "Y" opens the tool in a new tab; null or anything else keeps the
        // current tab.
        if (SoluminaUtils.stringEquals(newTab, "Y")) {
            openInNewTab = true;
        }

        // No Matching record, create new Inspection Definition.
        if (!isInspectionDefinitionExists) {

            // A new definition may not join a package that is already RELEASED or CANCELED. The
            // check runs before anything is inserted, and an empty packageId skips it.
            if (StringUtils.isNotEmpty(packageId)) {
                String pwpStatus = workPackageDao.selectWorkPackageStatus(packageId);
                if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
                        || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                    message.raiseError("MFI_52541", pwpStatus);
                }
            }

            // First revisions always start at 1. The caller's type, drawing and workflow values
            // are used as given, since there is no earlier revision to inherit from.
            insertInspectionDefinitionRev(packageId, ownerType, itemId, ownerCode, NumberUtils.INTEGER_ONE,
                    inspectionDefinitionType, drawingNo, drawingChg, workFlow, changeRequestId, plannedActionId, newTab,
                    associateChange);
        }

        // Matching itemId and OwnerCode record exists, check the Inspection Definition status
        else {
            // Reads the highest revision row for the pair. Its number, status, package and part
            // values drive everything below.
            Map inspDefMaxRevision = inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(itemId,
                    ownerCode);

            Number inspDefRevision = (Number) inspDefMaxRevision.get("INSP_DEF_REV");
            String inspDefRevisionStatus = (String) inspDefMaxRevision.get("STATUS");
            String inspDefRevisionPackageId = (String) inspDefMaxRevision.get("PWP_ID");
            String partNumber = (String) inspDefMaxRevision.get("PART_NO");
            String partChange = (String) inspDefMaxRevision.get("PART_CHG");

            // Type and workflow are replaced by the existing definition's values, so a new
            // revision always keeps the type and workflow of the revision it follows.
            inspectionDefinitionType = (String) inspDefMaxRevision.get("INSP_DEF_TYPE");
            workFlow = (String) inspDefMaxRevision.get("WORK_FLOW");

            String supplierName = null;
            String mandateNumber = null;

            // Supplier name and mandate number are fetched only for the display parameters and
            // messages below; internal owners leave both null.
            if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
                supplierName = inspectionDefinitionDao.selectSupplierName(ownerCode);
            } else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))) {
                mandateNumber = inspectionDefinitionDao.selectMandateNumber(mandateId);
            }

            // check if Max Revision Record is COMPLETE
            if (SoluminaUtils.stringEquals(inspDefRevisionStatus, "COMPLETE")) {

                // Under a different build part the next revision is created directly, skipping the
                // confirmation UDV. For example, a COMPLETE revision 3 leads to revision 4.
                if (isDifferentBuildPart) {

                    if (StringUtils.isNotEmpty(packageId)) {
                        String pwpStatus = workPackageDao.selectWorkPackageStatus(packageId);
                        if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
                                || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                            message.raiseError("MFI_52541", pwpStatus);
                        }
                    }

                    insertInspectionDefinitionRev(packageId, ownerType, itemId, ownerCode,
                            (inspDefRevision.intValue() + 1), inspectionDefinitionType, drawingNo, drawingChg,
                            workFlow, changeRequestId, plannedActionId, newTab, associateChange);
                } else {
                    // previousPackageId keeps the existing revision's package for the
                    // informational message. Under a change request the caller's packageId
                    // replaces it for the status check and the UDV parameters.
                    String previousPackageId = inspDefRevisionPackageId;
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
                    // Parameters for the revision UDV. INSP_DEF_REV is the next number, so a max
                    // revision of 3 gives INSP_DEF_REV=4. Empty names, type, drawing and workflow
                    // become a single space through defaultIfEmpty, so every key still carries a
                    // value.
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

                        // The "a revision already exists" message is skipped when the user came
                        // from the revision-create button, since that user already asked for a new
                        // revision.
                        if (!SoluminaUtils.stringEquals(calledFrom, "INSP_DEF_REV_CREATE")) {
                            message.showMessage("MFI_8A9C19B2DF9C41F9A35C94A8C788B61F",
                                    supplierCode + "/" + partNumber + "/" + partChange,
                                    previousPackageId);
                        }
                        // Supplier-owned definitions open a different revision UDV id from
                        // internal and mandate ones. Both branches open it in Update mode with the
                        // same parameter string.
                        event.showUdv("MFI_73D7976FC37000B4E04400144FA7B7D2",
                                StringUtils.upperCase("Update"),
                                LanguageUtils.getMessage("create.inspection.definition.revision"), null,
                                parameters);
                    } else {
                        // Internal and mandate owners get their own message texts. Neither message
                        // is shown when the call came from the revision-create button; the UDV
                        // opens in both cases.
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
                    // A revision that is not COMPLETE cannot be followed by another one, so the
                    // revision-create button path stops here with an error.
                    message.raiseError("MFI_726EEEFE396A71A3E04400144FA7B7D2");
                }

                // when max revision record is not COMPLETE but opened through Solumina Task
                else {
                    // code for showing msg with reference details.
                    String messageText = null;
                    // Builds the reference text for the message. Internal gives part and change,
                    // supplier also adds the supplier name, and mandate gives the group number.
                    // Any other owner type leaves the text null.
                    if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Internal"))) {
                        messageText = "Part: " + partNumber + ", Part Rev: " + partChange;
                    } else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
                        messageText = "Part: " + partNumber + ", Part Rev: " + partChange + ", Supplier/Location: "
                                + supplierName;
                    } else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))) {
                        messageText = "Requirment Group: " + mandateNumber;
                    }
                    message.showMessage("MFI_72093B380BEC24C4E04400144FA7B7D2", messageText,
                            inspDefRevisionPackageId);

                    // when new revision of inspection definition is created through planned revision
                    if (StringUtils.isNotEmpty(changeRequestId)) {
                        // Under a change request the caller's package replaces the open revision's
                        // package before the status check and the planned action update.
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
     * Links a definition revision to a planned action through the helper with calledFrom "Complete
     * Action". Without a change request id it does nothing, so callers can call it
     * unconditionally.
     */
    private void updatePlannedAction(String packageId, String changeRequestId, String plannedActionId, String itemId,
            String ownerCode, Number inspDefRevision) {

        // update planned action and change request details when new planned action is added to CR
        if (StringUtils.isNotEmpty(changeRequestId)) {
            String calledFrom = "Complete Action";
            changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, packageId, null,
                    null, null, null, null, null, null, null, null, null, null, itemId, ownerCode, inspDefRevision,
                    calledFrom);
        }
    }

    /**
     * Overload without type, drawing and workflow; the authorization and notes arguments are not
     * passed on.
     */
    @Override
    public void insertInspectionDefinitionRevision(String packageId, String ownerType, String itemId, String ownerCode,
            Number inspectionDefinitionRevision, String authorizationType, String authorizationNumber,
            String revisionNotes) {

        insertInspectionDefinitionRevision(packageId, ownerType, itemId, ownerCode, inspectionDefinitionRevision,
                authorizationType, authorizationNumber, revisionNotes, null, null, null, null);

    }

    /**
     * Forwards to insertInspectionDefinitionRev with no change request, no planned action, newTab
     * "N" and no associate-change flag; authorization and notes are dropped.
     */
    @Override
    public void insertInspectionDefinitionRevision(String packageId, String ownerType, String itemId, String ownerCode,
            Number inspectionDefinitionRevision, String authorizationType, String authorizationNumber,
            String revisionNotes, String inspectionDefinitionType, String drawingNo, String drawingChg,
            String workFlow) {

        insertInspectionDefinitionRev(packageId, ownerType, itemId, ownerCode, inspectionDefinitionRevision,
                inspectionDefinitionType, drawingNo, drawingChg, workFlow, null, null, "N", null);
    }

    /**
     * Creates one revision row and everything that hangs off it, in this order: item owner,
     * workflow lookup, drawing checks, inherited commodity and security data, the row itself,
     * security groups, task, package link and package status, then copied items, planned action
     * link and tool launch. The revision number must already be decided by the caller, and rev 1
     * means a brand-new definition.
     */
    @Override
    public void insertInspectionDefinitionRev(String packageId, String ownerType, String itemId, String ownerCode,
            Number inspectionDefinitionRevision, String inspectionDefinitionType, String drawingNo, String drawingChg,
            String workFlow, String changeRequestId, String plannedActionId, String newTab, String associateChange) {
        String userName = ContextUtil.getUsername();

        // Internal definitions need an item owner row at their first revision. A duplicate-key
        // failure is logged and ignored, so creating revision 1 for an owner that already exists
        // goes on.
        if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Internal"))
                && inspectionDefinitionRevision.intValue() == NumberUtils.INTEGER_ONE.intValue()) {
            try {
                inspectionDefinitionDao.insertItemOwner(itemId, ownerCode, userName, "N");
            } catch (DataIntegrityViolationException exception) {
                logger.debug(exception.getMessage(), exception);
            }
        }

        // Inside a change request the release package is mandatory; outside one the package may be
        // empty.
        if (StringUtils.isNotEmpty(changeRequestId)) {
            validator.checkMandatoryField("Release Package", packageId);
        }
        // The supplier code is looked up now so it can be passed to launchInspectionDefinition at
        // the end.
        String supplierCode = inspectionDefinitionDao.selectSupplierCode(itemId, ownerCode);
        String documentType = "Inspection Definition";
        // The task type comes from the document type, definition type and workflow. The INITIAL to
        // INITIAL transition of that task type gives the first queue type and the status the tool
        // opens with. Zero or several transition rows raise MFI_53.
        String taskType = taskDao.selectTaskTypeInfo(documentType, inspectionDefinitionType, workFlow);
        String queueType = null;
        String toStatus = null;
        try {
            Map workFlowData = inspectionPlanDao.selectWorkFlowData(taskType, "INITIAL", "INITIAL", taskType);
            queueType = (String) workFlowData.get("TO_QUEUE_TYPE");
            toStatus = (String) workFlowData.get("TO_STATUS");
        } catch (IncorrectResultSizeDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
            message.raiseError("MFI_53");

        }

        // Drawing number and change must be given together. For example, change "B" with no number
        // raises the first error, and number "D-1" with no change raises the second.
        if (StringUtils.isNotEmpty(drawingChg) && StringUtils.isEmpty(drawingNo)) {
            message.raiseError("MFI_4A6030C8933748FD82DAD1795A358361");
        }
        if (StringUtils.isNotEmpty(drawingNo) && StringUtils.isEmpty(drawingChg)) {
            message.raiseError("MFI_451E84A41E1D496C9E9F3E3E55ADF4A0");
        }
        String commodityJurisdiction = null;
        String commodityClassification = null;
        String securityGroup = null;
        String partNumber = null;
        Number oldInspDefRevForSameDrawingNoRev = null;
        // For internal and supplier owners, commodity and security values come from the previous
        // revision when rev is above 1, and from the part master at rev 1. Only the rev 1 path
        // sets partNumber, which the security-group step below needs.
        if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Internal"))
                || SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
            if (inspectionDefinitionRevision.intValue() > 1) {
                Map inspectionDefinitionRow = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId,
                        ownerCode, (inspectionDefinitionRevision.intValue() - 1));

                commodityJurisdiction = (String) inspectionDefinitionRow.get("COMMODITY_JURISDICTION");
                commodityClassification = (String) inspectionDefinitionRow.get("COMMODITY_CLASSIFICATION");
                securityGroup = (String) inspectionDefinitionRow.get("SECURITY_GROUP");

            } else {
                Map itemInfo = itemDao.selectPartInformation(itemId);
                commodityJurisdiction = (String) itemInfo.get("COMMODITY_JURISDICTION");
                commodityClassification = (String) itemInfo.get("COMMODITY_CLASSIFICATION");
                securityGroup = (String) itemInfo.get("SECURITY_GROUP");
                partNumber = (String) itemInfo.get("PART_NO");
            }
        }
        // For internal rev above 1, finds an older revision with the same drawing number and
        // change so its PPV data can be copied later. No match, or several, is logged and leaves
        // the value null, and the PPV copy is skipped.
        if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Internal"))
                && inspectionDefinitionRevision.intValue() > 1) {
            try {
                Map oldInspDefRevForDrawingNoRev = inspectionDefinitionDao.selectInspectionDefinitionRevForDrawingInfo(
                        itemId, ownerCode, drawingNo, drawingChg);
                oldInspDefRevForSameDrawingNoRev = (Number) oldInspDefRevForDrawingNoRev.get("INSP_DEF_REV");
            } catch (IncorrectResultSizeDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        } else if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))
                && inspectionDefinitionRevision.intValue() > 1) {
            Map inspectionDefinitionRow = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId,
                    ownerCode, (inspectionDefinitionRevision.intValue() - 1));
            securityGroup = (String) inspectionDefinitionRow.get("SECURITY_GROUP");

        }

        inspectionDefinitionDao.insertInspectionDefinition(itemId, ownerCode, inspectionDefinitionRevision, queueType,
                userName, inspectionDefinitionType,  documentType, drawingNo, drawingChg, workFlow,
                commodityJurisdiction, commodityClassification, securityGroup);
        // Rev above 1 copies security groups from rev minus 1 (for example, rev 4 copies from rev
        // 3). Rev 1 takes the item's groups through partNumber, except mandates, which get none.
        if (inspectionDefinitionRevision.intValue() > 1) {
            // Inherit the security groups of the previous revision
            inheritInspDefSecurityGroups(itemId, ownerCode, inspectionDefinitionRevision, ownerType, itemId,
                    "COPY", inspectionDefinitionRevision.intValue() - 1);
        } else {
            // Inherit the item's security groups for a first revision, except for mandates
            if (!SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))) {
                inheritInspDefSecurityGroups(itemId, ownerCode, inspectionDefinitionRevision, ownerType,
                        partNumber, "Item", null);
            }
        }

        // Every new revision gets an ACTIVE task in the initial queue, linked through item id,
        // owner code and the revision as text.
        task.insertTask(null, taskType, queueType, "ACTIVE", null, userName,
                null, null, null, itemId, ownerCode,
                inspectionDefinitionRevision.toString(), null, documentType);

        // The package is linked after the task exists. The status check below runs after the link
        // is written.
        inspectionDefinitionDao.assignPackageToInspDef(packageId, itemId, ownerCode, inspectionDefinitionRevision);

        // A RELEASED or CANCELED package raises MFI_52541. A PENDING or IN QUEUE package becomes
        // ACTIVE now that it holds a definition, and an already ACTIVE one is left as it is.
        if (StringUtils.isNotEmpty(packageId)) {
            String releasePackageStatus = workPackageDao.selectWorkPackageStatus(packageId);
            if ((SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED"))
                    || (SoluminaUtils.stringEquals(releasePackageStatus, "CANCELED"))) {
                message.raiseError("MFI_52541", releasePackageStatus);
            }
            if ((SoluminaUtils.stringEquals(releasePackageStatus, "PENDING"))
                    || (SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE"))) {

                releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", packageId,
                        ContextUtil.getUsername());
            }
        }

        boolean isNewBuildPart = false;
        String sourceItemId = null;
        String sourceOwnerCode = null;
        Number sourceInspDefRev = null;
        // Repeats the build-part test of insertInspectionDefinitionDesc and also reads the
        // impacted object, whose item, owner and revision are the source to copy from.
        if (StringUtils.isNotEmpty(changeRequestId) && StringUtils.isNotEmpty(plannedActionId)) {
            Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
            String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
            String resultingObjectId = null;
            String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
            Map affectedObjInfoMap = new HashMap();
            try {
                affectedObjInfoMap = (Map) releasePackageDao
                        .selectAffectedObjectInfo(changeRequestId, plannedActionId).get(0);
            } catch (IndexOutOfBoundsException e) {
                logger.debug(e.getMessage(), e);
            }
            String affectedObjectId = (String) affectedObjInfoMap.get("AFFECTED_OBJECT_ID");
            String affectedObjectType = (String) affectedObjInfoMap.get("AFFECTED_OBJECT_TYPE");
            List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,
                    affectedObjectId);
            if (resultingObject.size() > 0) {
                Map resultingInfoMap = (Map) resultingObject.get(0);
                resultingObjectId = (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
            }
            Map impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
            sourceItemId = (String) impactedObjInfoMap.get("INSP_ITEM_ID");
            sourceOwnerCode = (String) impactedObjInfoMap.get("OWNER_CODE");
            sourceInspDefRev = (Number) impactedObjInfoMap.get("INSP_DEF_REV");

            if (StringUtils.isNotEmpty(resultingObjectId)
                    && StringUtils.equalsIgnoreCase(affectedObjectType, "PART")
                    && SoluminaUtils.stringEquals(plannedAction, "INSP_DEF_EDIT")) {
                isNewBuildPart = true;
            }

        }
        // For a new build part, items are copied from the impacted definition. Otherwise revisions
        // above 1 copy the previous revision of this same definition, and rev 1 without a build
        // part starts empty.
        if (isNewBuildPart) {
            copyInspDefitionInspItems(sourceItemId, sourceOwnerCode, sourceInspDefRev,
                    itemId, ownerCode, inspectionDefinitionRevision, userName);
        } else if (inspectionDefinitionRevision.intValue() > 1) {
            copyInspectionItemToRevision(itemId, ownerCode, inspectionDefinitionRevision, drawingNo, drawingChg,
                    ownerType);
            // PPV data is copied only for owner code "PART" and only when an older revision with
            // the same drawing was found above.
            if (SoluminaUtils.stringEquals(ownerCode, "PART") && oldInspDefRevForSameDrawingNoRev != null) {
                inspectionDefinitionDao.copyPPVInformation(inspectionDefinitionRevision, userName, itemId, ownerCode,
                        oldInspDefRevForSameDrawingNoRev.intValue());
            }
        }
        updatePlannedAction(packageId, changeRequestId, plannedActionId, itemId, ownerCode,
                inspectionDefinitionRevision);

        boolean openInNewTab = false;
        // Open in new tab if the newTab is selected
        if (SoluminaUtils.stringEquals(newTab, "Y")) {
            openInNewTab = true;
        }
        // Opens the tool on the new revision. The status is the to-status of the initial workflow
        // step, so it decides EDIT or VIEW mode.
        launchInspectionDefinition(itemId, ownerType, supplierCode, inspectionDefinitionRevision, toStatus,
                ownerCode, openInNewTab);

        // Change notification is offered only outside a change request and only when
        // associateChange is exactly "Y".
        if (StringUtils.isEmpty(changeRequestId)) {
            if (SoluminaUtils.stringEquals(associateChange, "Y")) {
                changeRequest.showChangeNotificationUdv(null, null, null, null, null, null, null, null, null, itemId,
                        ownerCode, inspectionDefinitionRevision, null, null);
            }
        }
    }

    /**
     * Type-only overload; opens the insert UDV with no release package, change request or planned
     * action.
     */
    @Override
    public void selectInspectionDefinitionType(String inspectionDefinitionType) {
        selectInspectionDefinitionType(inspectionDefinitionType, null, null, null);
    }

    /**
     * Opens the insert or revision UDV for a chosen definition type. Outside a change request the
     * parameters carry only type data. Inside one they are filled with the part, owner and next
     * revision resolved from the planned action's impacted, resulting or affected object.
     */
    public void selectInspectionDefinitionType(String inspectionDefinitionType, String releasePackageId,
            String changeRequestId, String plannedActionId) {
        // Check user privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        // Only DOC_SUB_TYPE and WORK_FLOW are read from the map; the instructions type is worked
        // out again below.
        Map docSubTypeInfo = getDocSubTypeWorkFlowAndInstructionsType(inspectionDefinitionType);
        String docSubType = (String) docSubTypeInfo.get("DOC_SUB_TYPE");
        String workFlow = (String) docSubTypeInfo.get("WORK_FLOW");

        // Initialize variables
        String parameters = null;
        String documentType = "Inspection Definition";
        String plannedAction = "";
        // Stays 0 unless the INSP_DEF_EDIT path below computes the next revision, so a plain
        // insert sends INSP_DEF_REV=0.
        Number inspDefRevision = NumberUtils.INTEGER_ZERO;
        String ownerCode = "";
        String altReason = "";
        String supplierName = "";
        String mandateNumber = "";
        String instructionsType = "";
        String isAffectedToResultingMapped = "N";

        // Instuctions Type is depending on Inspection Defintion Type
        if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "PART")) {
            parameters = StringUtils.upperCase("Internal");
            instructionsType = "Item";
        } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Supplier Part")) {
            parameters = StringUtils.upperCase("Supplier");
            instructionsType = "Item-Supplier";
        } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Requirement Group")) {
            parameters = StringUtils.upperCase("Mandate");
            inspectionDefinitionType = StringUtils.upperCase("Mandate");
            instructionsType = "Requirement Group";
        } else {
            // Types outside the three fixed ones take their instructions type from the first
            // default workflow row; with no row it stays empty.
            List defaultWorkFlow = workFlowDao.selectDefaultWorkFlow(documentType, inspectionDefinitionType);
            if (defaultWorkFlow.size() > 0) {
                Map row = (Map) defaultWorkFlow.get(0);
                instructionsType = (String) row.get("INSTRUCTIONS_TYPE");
            }
        }

        // Build common parameters
        parameters = "OWNER_TYPE=" + parameters + ",DOC_TYPE=" + documentType
                + ",INSTRUCTIONS_TYPE=" + instructionsType + ",WORK_FLOW=" + workFlow
                + ",INSP_DEF_TYPE=" + docSubType;

        // Build parameters for a change request
        if (StringUtils.isNotEmpty(changeRequestId)) {
            Map impactedObjectMap = new HashMap();
            Map resultingObjInfoMap = new HashMap();
            Map affectedObjectDetails = new HashMap();
            String bomId = "";
            String bomType = "";
            String itemId = "";
            String itemNo = "";
            String itemRev = "";
            String itemType = "";

            // select from action plan details
            Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId,
                    plannedActionId);
            String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
            String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
            plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
            String affectedObjectId1 = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

            // With an impacted object, the impacted definition's item, owner and revision are
            // read, and the affected object behind it decides where the part comes from.
            if (StringUtils.isNotEmpty(impactedObjectId)) {
                impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId,
                        changeRequestId);
                String inspectionItemId = (String) impactedObjectMap.get("INSP_ITEM_ID");
                String supplierId = (String) impactedObjectMap.get("OWNER_CODE");
                Number inspectionDefRev = (Number) impactedObjectMap.get("INSP_DEF_REV");
                String affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");

                List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(
                        changeRequestId, affectedObjectId);

                // If the affected object maps to a resulting object, the first one is used. A PART
                // resulting object supplies part number, change and item type from the part
                // master, and a resulting object without an item id supplies them from its BOM.
                if (resultingObject.size() > 0) {
                    isAffectedToResultingMapped = "Y";

                    if (resultingObject.size() > 0) {
                        Map resultingInfoMap = (Map) resultingObject.get(0);
                        resultingObjectId = (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
                    }

                    resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(
                            resultingObjectId, changeRequestId);
                    String itemId1 = (String) resultingObjInfoMap.get("ITEM_ID");

                    String resultingObjectType = (String) resultingObjInfoMap
                            .get("RESULTING_OBJECT_TYPE");

                    // A resulting object with an item id but a type other than PART leaves the
                    // part fields empty.
                    if (StringUtils.isNotEmpty(itemId1)) {
                        if (StringUtils.equalsIgnoreCase(resultingObjectType, "PART")) {
                            Map itemInfo = itemDao.selectPartInformation(itemId1);
                            itemId = itemId1;
                            itemNo = (String) itemInfo.get("PART_NO");
                            itemRev = (String) itemInfo.get("PART_CHG");
                            itemType = (String) itemInfo.get("ITEM_TYPE");
                        }
                    } else {
                        bomId = (String) resultingObjInfoMap.get("BOM_ID");

                        Map bomInfoMap = bomDao.selectBomInfo(bomId);
                        itemId = (String) bomInfoMap.get("ITEM_ID");
                        itemNo = (String) bomInfoMap.get("PART_NO");
                        itemRev = (String) bomInfoMap.get("PART_CHG");
                        itemType = (String) bomInfoMap.get("ITEM_TYPE");
                    }
                }
                // Setting affected object details when there is no mapped
                // for resulting object.
                else {
                    // With no resulting object, the affected object itself supplies the part: a
                    // PART item from the part master, or a BOM id through the BOM.
                    affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(
                            changeRequestId, affectedObjectId);
                    String affectedObjectItemId = (String) affectedObjectDetails.get("ITEM_ID");
                    String affectedObjectBomId = (String) affectedObjectDetails.get("BOM_ID");

                    String affectedObjectType = (String) affectedObjectDetails
                            .get("AFFECTED_OBJECT_TYPE");
                    if (StringUtils.isNotEmpty(affectedObjectItemId)) {
                        if (StringUtils.equalsIgnoreCase(affectedObjectType, "PART")) {
                            Map itemInfo = itemDao.selectPartInformation(affectedObjectItemId);
                            itemId = affectedObjectItemId;
                            itemNo = (String) itemInfo.get("PART_NO");
                            itemRev = (String) itemInfo.get("PART_CHG");
                            itemType = (String) itemInfo.get("ITEM_TYPE");
                        }
                    } else if (StringUtils.isNotEmpty(affectedObjectBomId)) {
                        Map bomInfoMap = bomDao.selectBomInfo(affectedObjectBomId);
                        itemId = (String) bomInfoMap.get("ITEM_ID");
                        itemNo = (String) bomInfoMap.get("PART_NO");
                        itemRev = (String) bomInfoMap.get("PART_CHG");
                        itemType = (String) bomInfoMap.get("ITEM_TYPE");
                    }
                    // When editing from an impacted object there is no
                    // available resulting or affected object, so the part is
                    // looked up from the impacted inspection definition. This
                    // may match another plan with the same part_no, part_chg
                    // and inspection definition type
                    else if (StringUtils.isEmpty(affectedObjectId)
                            && StringUtils.isEmpty(resultingObjectId)) {
                        try {
                            Map inspDefMaxRevision = inspectionDefinitionDao
                                    .selectInspectionDefinitionInfo(
                                            inspectionItemId, 
                                            supplierId, 
                                            inspectionDefRev);
                            String partNumber = (String) inspDefMaxRevision.get("PART_NO");
                            String partChange = (String) inspDefMaxRevision.get("PART_CHG");
                            // For the impacted-definition lookup, mandates get "N/A" in every part
                            // field. Supplier parts, and definitions whose part number is "N/A",
                            // keep empty fields. All other types look the part up by number and
                            // change.
                            if (StringUtils.equalsIgnoreCase(inspectionDefinitionType,
                                    StringUtils.upperCase("Mandate"))) {
                                itemId = "N/A";
                                itemNo = "N/A";
                                itemRev = "N/A";
                                itemType = "N/A";
                            } else if (!StringUtils.equalsIgnoreCase(inspectionDefinitionType,
                                    "Supplier Part")
                                    && !StringUtils.equalsIgnoreCase(partNumber, "N/A")) {
                                itemId = itemDao.selectItemId(partNumber, partChange);
                                Map itemInfo = itemDao.selectPartInformation(itemId);

                                itemNo = (String) itemInfo.get("PART_NO");
                                itemRev = (String) itemInfo.get("PART_CHG");
                                itemType = (String) itemInfo.get("ITEM_TYPE");
                            }
                        } catch (EmptyResultDataAccessException e) {
                            // No part number and change could be found.
                            // The UDV will be launched with empty inspection
                            // definition fields.
                            logger.debug(e.getMessage(), e);
                        }
                    }
                }
            } else if (StringUtils.isNotEmpty(resultingObjectId)
                    || StringUtils.isNotEmpty(affectedObjectId1)) {
                isAffectedToResultingMapped = "Y";
                String itemId1 = "";
                String afffectedOrResultingObjectType = "";
                if (StringUtils.isNotEmpty(resultingObjectId)) {
                    resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(
                            resultingObjectId, changeRequestId);
                    itemId1 = (String) resultingObjInfoMap.get("ITEM_ID");
                    afffectedOrResultingObjectType = (String) resultingObjInfoMap.get("RESULTING_OBJECT_TYPE");
                } else if (StringUtils.isNotEmpty(affectedObjectId1)) {
                    affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(
                            changeRequestId, affectedObjectId1);
                    itemId1 = (String) affectedObjectDetails.get("ITEM_ID");
                    afffectedOrResultingObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
                }

                // Same part resolution as above: a PART item id uses the part master, and a
                // missing item id falls back to the BOM id of whichever object was read.
                if (StringUtils.isNotEmpty(itemId1)) {
                    if (StringUtils.equalsIgnoreCase(afffectedOrResultingObjectType, "PART")) {
                        Map itemInfo = itemDao.selectPartInformation(itemId1);
                        itemId = itemId1;
                        itemNo = (String) itemInfo.get("PART_NO");
                        itemRev = (String) itemInfo.get("PART_CHG");
                        itemType = (String) itemInfo.get("ITEM_TYPE");
                    }
                } else {
                    if (StringUtils.isNotEmpty(resultingObjectId)) {
                        bomId = (String) resultingObjInfoMap.get("BOM_ID");
                    } else if (StringUtils.isNotEmpty(affectedObjectId1)) {
                        bomId = (String) affectedObjectDetails.get("BOM_ID");
                    }

                    Map bomInfoMap = bomDao.selectBomInfo(bomId);
                    itemId = (String) bomInfoMap.get("ITEM_ID");
                    itemNo = (String) bomInfoMap.get("PART_NO");
                    itemRev = (String) bomInfoMap.get("PART_CHG");
                    itemType = (String) bomInfoMap.get("ITEM_TYPE");
                }
                // Now get Owner code based on resulting object or Affected
                // Object
                if (StringUtils.equalsIgnoreCase(plannedAction, "INSP_DEF_EDIT")) {
                    // Get inspection definition max revision.
                    String affectedOrResultingItemId = "";
                    String supplier = "";
                    if (StringUtils.isNotEmpty(resultingObjectId)) {
                        affectedOrResultingItemId = (String) resultingObjInfoMap
                                .get("INSP_ITEM_ID");
                        supplier = (String) resultingObjInfoMap.get("OWNER_CODE");

                    } else if (StringUtils.isNotEmpty(affectedObjectId1)) {
                        affectedOrResultingItemId = (String) affectedObjectDetails
                                .get("INSP_ITEM_ID");
                        supplier = (String) affectedObjectDetails.get("OWNER_CODE");
                    }

                    Map inspDefMaxRevision = inspectionDefinitionDao
                            .selectInspectionDefinitionMaxRevision(affectedOrResultingItemId, 
                                    supplier);
                    inspDefRevision = new Integer(((Number) inspDefMaxRevision.get("INSP_DEF_REV")).intValue() + 1);
                    ownerCode = (String) inspDefMaxRevision.get("OWNER_CODE");

                    String partNumber = (String) inspDefMaxRevision.get("PART_NO");
                    String partChange = (String) inspDefMaxRevision.get("PART_CHG");

                    // Get supplier name or mandate number.
                    if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Supplier Part")) {
                        supplierName = inspectionDefinitionDao.selectSupplierName(ownerCode);
                    } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Mandate")) {
                        mandateNumber = inspectionDefinitionDao.selectMandateNumber(ownerCode);
                    }

                    // Mandate-style definitions have "N/A" as part number, so every part field
                    // becomes "N/A" instead of a lookup that would find nothing.
                    if (StringUtils.equalsIgnoreCase(partNumber, "N/A")) {
                        itemId = "N/A";
                        itemNo = partNumber;
                        itemRev = partChange;
                        itemType = partNumber;
                    } else {
                       itemId = itemDao.selectItemId(partNumber, partChange);
                        Map itemInfo = itemDao.selectPartInformation(itemId);
                        itemNo = (String) itemInfo.get("PART_NO");
                        itemRev = (String) itemInfo.get("PART_CHG");
                        itemType = (String) itemInfo.get("ITEM_TYPE");
                    }

                }
            }

            // Change-request parameters. The owner code is sent three times, as OWNER_CODE,
            // SUPPLIER_ID and MANDATE_ID, so the supplier and mandate UDVs each find it under
            // their own key. Empty names become a single space.
            parameters += ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)
                    + ",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId) + ",PWP_ID="
                    + wrapUtils.wrapValue(releasePackageId) + ",ITEM_ID=" 
                    + wrapUtils.wrapValue(itemId)
                    + ",PART_NO=" + wrapUtils.wrapValue(itemNo) + ",PART_CHG="
                    + wrapUtils.wrapValue(itemRev) + ",ITEM_TYPE="
                    + wrapUtils.wrapValue(itemType) + ",OWNER_CODE="
                    + wrapUtils.wrapValue(ownerCode) + ",INSP_DEF_REV=" + inspDefRevision
                    + ",SUPPLIER_ID=" + wrapUtils.wrapValue(ownerCode) + ",SUPPLIER_NAME="
                    + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(supplierName), " ")
                    + ",MANDATE_NO="
                    + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(mandateNumber), " ")
                    + ",MANDATE_ID="
                    + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(ownerCode), " ")
                    + ",IS_AFFECTED_TO_RESULTING_MAPPED="
                    + wrapUtils.wrapValue(isAffectedToResultingMapped);
        } else {
            // Without a change request the string ends with "ITEM_ID=", which sends an empty item
            // id.
            parameters += ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)
                    + ",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId)
                    + ",IS_AFFECTED_TO_RESULTING_MAPPED="
                    + wrapUtils.wrapValue(isAffectedToResultingMapped) + ",ITEM_ID=";
        }


        // Show the Inspection Definition based on Inspection Definition Type
        if (SoluminaUtils.stringEquals(inspectionDefinitionType, "PART")) {
            if (!StringUtils.equalsIgnoreCase(plannedAction, "INSP_DEF_EDIT")) {
                event.showUdv(
                        "MFI_6FD5A74E0B236139E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("insert.part.inspection.definition"), 
                        null, 
                        parameters);
            } else {
                event.showUdv(
                        "MFI_73D829CBB64605D6E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("create.inspection.definition.revision"), 
                        null, 
                        parameters);
            }
        } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Supplier Part")) {
            if (!StringUtils.equalsIgnoreCase(plannedAction, "INSP_DEF_EDIT")) {
                event.showUdv(
                        "MFI_6FE6453AE4AC5E20E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("insert.supplier.part.inspection.definition"),
                        null,
                        parameters);
            } else {
                event.showUdv(
                        "MFI_73D7976FC37000B4E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("create.inspection.definition.revision"),
                        null, 
                        parameters);
            }
        } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Mandate")) {
            if (!StringUtils.equalsIgnoreCase(plannedAction, "INSP_DEF_EDIT")) {
                event.showUdv(
                        "MFI_6FE6453AE4AD5E20E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("insert.requirement.group.inspection.definition"), 
                        null, 
                        parameters);
            } else {
                event.showUdv(
                        "MFI_73D829CBB64605D6E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("create.inspection.definition.revision"), 
                        null, 
                        parameters);
            }
        }
    }

	/**
	 * Deletes one revision and its dependent data, in this order: communications, details, tools,
	 * supplements, alternates, items (subordinates first), unshared graphics, task assignments and
	 * tasks, package link, security groups, change log, PPV data and the revision row. It then
	 * removes a PART item owner at rev 1 and recomputes the old package's status. COMPLETE and
	 * Obsolete revisions cannot be deleted.
	 */
	public void deleteInspectionDefinition(String itemId,
											 String pwpId,
											 String ownerCode,
											 String status,
											 Number inspectionDefinitionRevision) {
		
		validator.checkUserPrivilege("INSP_DEF_CREATE");
		
		if (SoluminaUtils.stringEquals(status, "COMPLETE") || SoluminaUtils.stringEquals(status, StringUtils.upperCase("Obsolete"))) {
			message.raiseError("MFI_72093B380BE124C4E04400144FA7B7D2");
		}
		
		//Delete Communication
		List communicationIdAndTaskIdList = inspectionDefinitionDao.selectCommunicationIdAndTaskId(itemId, 
																									ownerCode,
																									inspectionDefinitionRevision);
		if(!communicationIdAndTaskIdList.isEmpty())
		{
			communication.deleteAllCommunication(communicationIdAndTaskIdList);
		}
		
		
		inspectionDefinitionDao.deleteInspectonDefinitionDetails(itemId, 
				  												ownerCode,
				  												inspectionDefinitionRevision); 

		inspectionDefinitionDao.deleteInspectionItemTools(itemId, 
															ownerCode, 
															inspectionDefinitionRevision);
		// Owner type comes from the supplier-location flag when it is "Y", otherwise from the
		// work-package lookup. Only suppliers have supplemental rows to remove.
		String isSupplierLocationFlag = inspectionItemDao.selectIsSupplierLocationFlag(itemId, ownerCode);
		String ownerType = "";
		if (SoluminaUtils.stringEquals(isSupplierLocationFlag, "Y")) {
			ownerType = "Supplier".toUpperCase();
		} else {
			ownerType = workPackageDao.selectOwnerType(itemId, ownerCode);
		}
		if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
			inspectionDefinitionDao.deleteInspectionItemSupplemental(itemId, 
																		ownerCode, 
																		inspectionDefinitionRevision);
		}
		
		//delete alternate items objects and references
		inspectionDefinitionDao.deleteAlternateInspectionItem(itemId, 
																ownerCode, 
																inspectionDefinitionRevision,
																null,
																null);
		
		// Item rows are read before they are deleted, so their graphic OBJECT_ID values are still
		// available for the cleanup below.
		List inspDefnInspItemInfo = inspectionDefinitionDao.selectInspectionItemsInfoMasterSub(itemId, 
																								ownerCode, 
																								inspectionDefinitionRevision,
																								null);

		// Subordinate items ("S") are deleted before master items ("M").
		inspectionDefinitionDao.deleteInspectionDefinitionInspectionItem(itemId, 
																			ownerCode, 
																			inspectionDefinitionRevision,
																			"S");
		inspectionDefinitionDao.deleteInspectionDefinitionInspectionItem(itemId, 
																			ownerCode, 
																			inspectionDefinitionRevision,
																			"M");

		
		// Delete Graphic Reference
		// select if referenced to anyother Inspection Definition.
		// if not referenced, we need to delete the object
		Iterator inspDefnInspItemInfoIterator = inspDefnInspItemInfo.listIterator();
		List mmObjectList = new ArrayList();
		while(inspDefnInspItemInfoIterator.hasNext()) {
			Map row = (Map)inspDefnInspItemInfoIterator.next();
			String objId = (String)row.get("OBJECT_ID");
			if (StringUtils.isNotEmpty(objId)) {
				if (!inspectionItemDao.isSlideRefExists(objId)) {
					mmObjectList.add(row);
				}
			}
		}
		if (mmObjectList.size() > 0) {
			file.deleteAllMMHtrefObjetReference(mmObjectList,null);
		}
		
		//Delete Task Assignments
		inspectionDefinitionDao.deleteInspectionDefinitionTask(itemId, 
																ownerCode, 
																inspectionDefinitionRevision);
		
		// Delete Task IDs
		Iterator taskIdIterator = communicationIdAndTaskIdList.listIterator();
		while(taskIdIterator.hasNext()) {
			Map taskIdMap = (Map)taskIdIterator.next();
			String taskId = (String)taskIdMap.get("TASK_ID");
			inspectionDefinitionDao.deleteTask(taskId);
			
		}
				
		// Get associated work package, if any
		String releasePackage = workPackageDao.selectPwpIdForInspectionDef(itemId, 
																	  		ownerCode, 
																	  		inspectionDefinitionRevision);
		
		// Delete package association, if any
		inspectionDefinitionDao.deletePackageFromInspDef( itemId, 
															ownerCode, 
															pwpId, 
															inspectionDefinitionRevision);
		
		inspectionDefinitionDao.deleteInspDefSecurityGroups(itemId, 
															ownerCode, 
															inspectionDefinitionRevision);
		//delete change history
		inspectionDefinitionDao.deleteInspectionDefinitionChangeLog( itemId, 
																	 ownerCode, 
																	 inspectionDefinitionRevision);

		// Looks for any change request object (affected, resulting or impacted) that refers to
		// this revision. If one exists, the error carries the first row's change number and object
		// type.
		List affectedResultingOrImpactedObject = releasePackageDao.selectAffectedResultingOrImpactedObject( null,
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
																											itemId,
																											ownerCode,
																											inspectionDefinitionRevision);
		if(affectedResultingOrImpactedObject.size()>0)
		{
			Map row = (Map) affectedResultingOrImpactedObject.get(0);
			String changeNo = (String) row.get("CHANGE_NO");
			String changeObjectType = (String) row.get("CHANGE_OBJECT_TYPE");
			message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC",changeNo,changeObjectType);
		}
		
		// Tells the change-request helper that this definition revision was deleted; the same
		// helper method also handles reopen.
		changeRequestHelper.updateActionChangeStatusForObjectDeleteReopen( null,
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
																			itemId, 
																			ownerCode,
																			inspectionDefinitionRevision,
																			"Inspection Definition", 
																			"DELETE"); //same method is called for delete/reopen
		
		inspectionDefinitionDao.deleteInspectionDefinitionPPVInformation( itemId, 
																			ownerCode,
																			inspectionDefinitionRevision);
		 
		 inspectionDefinitionDao.deleteInspectionDefinitionRev(itemId,
																 ownerCode,
																 inspectionDefinitionRevision);
	
		// Delete the item if it is a part being deleted and revision level is 1 
		if(SoluminaUtils.stringEquals(ownerCode, "PART"))
		{
			if (inspectionDefinitionRevision != null && inspectionDefinitionRevision.intValue() == 1) {
				inspectionDefinitionDao.deleteItemOwner(itemId,ownerCode);
			}
		}
		
		// Recomputes the old package's status once the revision has left it. An ACTIVE or IN QUEUE
		// package with no active tasks becomes IN QUEUE when it has planned actions but none
		// complete, and PENDING when it has no planned actions at all. A package with a complete
		// action keeps its status.
		if (StringUtils.isNotEmpty(releasePackage)) {
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackage);
			if (SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED") || SoluminaUtils.stringEquals(releasePackageStatus, "CANCELED")) {
				message.raiseError("MFI_52541",
									releasePackageStatus);
			}
			if (SoluminaUtils.stringEquals(releasePackageStatus, "ACTIVE") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
				List allRelPkgTask = workPackageDao.selectActiveTasks(releasePackage, false);
				if (allRelPkgTask.size() <= 0) {
			      boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(releasePackage);
			      if (isPlannedActionExistsInPkg) {
			        boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(releasePackage);
			        if (!isCompletePlannedActionExistsInPkg && !SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
			            releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "IN QUEUE", releasePackage,ContextUtil.getUsername());
			        }
			      } else {
				        releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "PENDING", releasePackage,ContextUtil.getUsername());				    	  
			      }
				}
			}			
		}
	}

	/**
	 * Overload that leaves commodity jurisdiction and classification null.
	 */
	public void updateInspectionDefinitionDrawing(String itemid, 
													String ownerCode, 
													Number inspectionDefinitionRevision, 
													String drawingNo, 
													String drawingRev) 
	{
		
		
		
		updateInspectionDefinitionDrawing( itemid, 
 											ownerCode, 
 											inspectionDefinitionRevision, 
 											drawingNo, 
 											drawingRev, 
 											null,
 											null );
								
	}

	/**
	 * Sets the drawing number and change on a revision. Items that carry drawing location data get
	 * the new drawing too. For owner "PART", a change of drawing reloads the revision's PPV data
	 * from an older revision with the same drawing, or clears it.
	 */
	public void updateInspectionDefinitionDrawing(	String itemid, 
													String ownerCode, 
													Number inspectionDefinitionRevision, 
													String drawingNo, 
													String drawingRev,
													String commodityJurisdiction, 
													String commodityClassification) {
		
		
		//checking for create inspection privilege
		validator.checkUserPrivilege("INSP_DEF_CREATE");
		
		
		// Same pairing rule as at creation: drawing number and change are both set or both empty.
		if (StringUtils.isNotEmpty(drawingRev) && StringUtils.isEmpty(drawingNo)) {
			message.raiseError("MFI_4A6030C8933748FD82DAD1795A358361");
		}
		if (StringUtils.isNotEmpty(drawingNo) && StringUtils.isEmpty(drawingRev)) {
			message.raiseError("MFI_451E84A41E1D496C9E9F3E3E55ADF4A0");
		}
		
		String oldDrawingNo = null;
		String oldDrawingRev = null;

		// Old drawing values are read before the update, so the PPV step can tell whether the
		// drawing really changed.
		Map inspectionDefinitionRow = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemid, 
																										ownerCode, 
																										inspectionDefinitionRevision);

		oldDrawingNo = (String)inspectionDefinitionRow.get("DRAWING_NO");
		oldDrawingRev = (String)inspectionDefinitionRow.get("DRAWING_CHG");
		
		List inspItemObjectList = inspectionDefinitionDao.selectInspDefinitionItemObjectId(itemid, 
																							ownerCode, 
																							inspectionDefinitionRevision);
		
		Iterator iterator = inspItemObjectList.iterator();
		
		while(iterator.hasNext()) {
			Map row = (Map)iterator.next();
			String inspItemId = (String)row.get("INSP_ITEM_ID");
			String sheetNo = (String)row.get("SHEET_NO");
			String zone = (String)row.get("DZONE");
			String xCord = (String)row.get("X_COORD");
			String yCord = (String)row.get("Y_COORD");
			String zCord = (String)row.get("Z_COORD");
			
			// Only items with a sheet, zone or any coordinate are moved to the new drawing; items
			// without location data keep what they had.
			if (StringUtils.isNotEmpty(sheetNo) || StringUtils.isNotEmpty(zone) || 
				StringUtils.isNotEmpty(xCord)   || StringUtils.isNotEmpty(yCord) ||
				StringUtils.isNotEmpty(zCord)) {
				inspectionDefinitionDao.updateInspectionDefinitionItemDrawing( drawingNo,
																				drawingRev,
																				itemid, 
																				ownerCode, 
																				inspectionDefinitionRevision, 
																				inspItemId);
																	
			}							
		}
		
		inspectionDefinitionDao.updateInspectionDefinitionDrawing(itemid, 
																	ownerCode, 
																	inspectionDefinitionRevision, 
																	drawingNo, 
																	drawingRev,
																	commodityJurisdiction,
																	commodityClassification);
		//Revisit PPV only for part inspection 
		if ( SoluminaUtils.stringEquals(ownerCode, "PART") ) {	
			// With "D-1"/"A" changed to "D-1"/"B", the current PPV rows are deleted and copied
			// from the revision that has "D-1"/"B". If none exists they are only deleted. An
			// unchanged drawing leaves PPV untouched.
			if ( !SoluminaUtils.stringEquals(drawingNo, oldDrawingNo) || !SoluminaUtils.stringEquals(drawingRev, oldDrawingRev)) {
				Number oldInspDefRevForSameDrawingNoRev = null;
				//select inspection definition revision for the same drawing no/rev
				try {
					 Map oldInspDefRevForDrawingNoRev = inspectionDefinitionDao.selectInspectionDefinitionRevForDrawingInfo(itemid, 
																															ownerCode, 
																															drawingNo, 
																															drawingRev);
					oldInspDefRevForSameDrawingNoRev =  (Number)oldInspDefRevForDrawingNoRev.get("INSP_DEF_REV");	
				}catch(IncorrectResultSizeDataAccessException e) {
					logger.debug(e.getMessage(), e);
				} 
				
				if (  oldInspDefRevForSameDrawingNoRev  !=  null  ) {
					inspectionDefinitionDao.deleteInspectionDefinitionPPVInformation(itemid, 
																						ownerCode,
																						inspectionDefinitionRevision);
					inspectionDefinitionDao.copyPPVInformation(	inspectionDefinitionRevision, 
																ContextUtil.getUsername(), 
																itemid, 
																ownerCode, 
																oldInspDefRevForSameDrawingNoRev.intValue());
				}else {
					//if no previous record found then just delete the record for current drawing rev.
					inspectionDefinitionDao.deleteInspectionDefinitionPPVInformation(itemid, 
																						ownerCode,
																						inspectionDefinitionRevision);
				}
			}
		}
		
	}

   /**
    * Overload without a data collection type, so the select flag stays "N".
    */
   public Map runInspectionItemAssembleText(String itemId, String ownerCode, Number inspectionDefinitionRev,
                                            String inspectionItemId, String format) {
      return runInspectionItemAssembleText(itemId, ownerCode, inspectionDefinitionRev, inspectionItemId, format, null);
   }

   /**
    * Returns the assembled text together with the keys a caller needs to place it. For
    * supplier-location owners the returned OWNER_CODE is the work location, not the location id
    * passed in.
    */
   public Map runInspectionItemAssembleText(String itemId, String ownerCode, Number inspectionDefinitionRev,
                                                String inspectionItemId, String format, String datColType) {

	   String inspectionItemAssembleText = inspItemAssembleText(itemId,
															   ownerCode,
															   inspectionDefinitionRev,
															   inspectionItemId,
															   format,
															   datColType);

	   
	   Map inspDefDescriptionMap = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId,
	                   ownerCode,
	                   inspectionDefinitionRev);      
	   // The security group is taken from the revision row and returned with the text.
	   String securityGroup = (String)inspDefDescriptionMap.get("SECURITY_GROUP");
	   
	   String isSupplierLocationFlag = workPackageDao.selectIsSupplierLocationFlag(itemId, ownerCode);
	   if (SoluminaUtils.stringEquals(isSupplierLocationFlag, "Y")) {
		   ownerCode = workPackageDao.selectWorkLocation(ownerCode);
	   }


	   
	   Map result = new HashMap();
	   result.put("ITEM_ID",	itemId);
	   result.put("OWNER_CODE", wrapUtils.wrapValue(ownerCode));	   
	   result.put("INSP_DEF_REV", inspectionDefinitionRev);
	   result.put("INSP_ITEM_ID", inspectionItemId);
	   result.put("ALL_TEXT", inspectionItemAssembleText);
	   result.put("SECURITY_GROUP", securityGroup);

	   return result;
   }

	/**
	 * Builds the markup text for one inspection item as a series of sections. Each section starts
	 * with a ScopeQueryValues block, then a label line, then an embedded UDV call with the same
	 * parameter list. If the definition status cannot be read, the method returns an empty string,
	 * because the status query comes before anything is appended.
	 */
	private String inspItemAssembleText(String itemId, String ownerCode, Number inspectionDefinitionRev, String inspectionItemId, String format, String datColType) {		
		String supplierCode = null;
		String selectFlag = "N";
		String udvParamValues = "";
		String inspectionstepUdv = "";
		boolean existsDatColType = false;

		StringBuffer inspectionItemAssembleText = new  StringBuffer();
		// Supplier locations pass the work location as OWNER_CODE to the embedded UDVs. The status
		// and flag queries still use the original owner code.
		String isSupplierLocationFlag = workPackageDao.selectIsSupplierLocationFlag(itemId, ownerCode);
		supplierCode = ownerCode;
		if(SoluminaUtils.stringEquals(isSupplierLocationFlag, "Y")) {
			supplierCode = workPackageDao.selectWorkLocation(ownerCode);
		}
		// An empty itemId returns the fixed text "null at beginning" and runs no queries.
		if(StringUtils.isEmpty(itemId)) {
			inspectionItemAssembleText.append("null at beginning");
		} else {
			// The select flag is read only when the data collection type is a known standard one;
			// otherwise it stays "N".
			existsDatColType = inspectionItemDao.selectStandardDataCollectionExists(datColType);
			if(existsDatColType) {
				selectFlag = inspectionDefinitionDao.selectSelectableFlag(datColType);
			}
			// The parameter list ends with a trailing comma and is used unchanged as the scope
			// values and as each UDV's argument list.
			udvParamValues = "ITEM_ID="+itemId+","+
							 "OWNER_CODE="+wrapUtils.wrapValue(supplierCode)+","+
						     "INSP_DEF_REV="+inspectionDefinitionRev+","+
							 "INSP_ITEM_ID="+inspectionItemId+","+
							 "FORMAT="+format+","+
							 "SELECT_FLAG="+selectFlag+","; 
			try {
				String inspDefStatus = inspectionDefinitionDao.selectInspectionDefinitionStatus(itemId, ownerCode, inspectionDefinitionRev);
				String scopeQueryValues = udvParamValues;
				StringBuffer text = new StringBuffer();
				text.append("<S=@PLANTITLETEXT>").append("\n").
					append("<IMG \"Label_InspItemInformation,@Transparent=False\">").
					append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
					append("\n</S>\n");
				inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text).append("\n").append("<IMG \"MFI_6FFC307074857291E04400144FA7B7D2(" + udvParamValues);
				inspectionItemAssembleText.append(").@UDV\">");
				
				StringBuffer text2 = new StringBuffer();
				text2.append("\n").
					append("<IMG \"Label_QASpecification,@Transparent=False\">").
					append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
					append("</S>\n");
				inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text2).append("\n").append("<IMG \"MFI_6FFC307074867291E04400144FA7B7D2(" + udvParamValues);
				inspectionItemAssembleText.append(").@UDV\">");
				
				StringBuffer text3 = new StringBuffer();
				text3.append("\n").
					append("<IMG \"Label_EngSpecification,@Transparent=False\">").
					append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
					append("</S>\n");
				inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text3).append("\n");
				
				
				// Numeric, Date, Day, Month, Integer and DateTime formats use one UDV id for this
				// section; every other format, null included, uses the other.
				if(SoluminaUtils.stringEquals(format, "Numeric") || SoluminaUtils.stringEquals(format, "Date") 
					|| SoluminaUtils.stringEquals(format, "Day") || SoluminaUtils.stringEquals(format, "Month") 
						|| SoluminaUtils.stringEquals(format, "Integer") || SoluminaUtils.stringEquals(format, "DateTime")) {
					inspectionItemAssembleText.append("<IMG \"MFI_6FFC307074877291E04400144FA7B7D2(" + udvParamValues);
				} else {
					inspectionItemAssembleText.append("<IMG \"MFI_6FFC307074887291E04400144FA7B7D2(" + udvParamValues);
				}
				
				inspectionItemAssembleText.append(").@UDV\">");
				
				String masterSubFlag = inspectionDefinitionDao.selectMasterSubItemFlag(itemId, ownerCode, inspectionDefinitionRev, inspectionItemId);
				boolean alternateInspItemExists = inspectionDefinitionDao.selectAlternateInspectionItem(itemId, ownerCode, inspectionDefinitionRev, null, inspectionItemId);
				// The steps section is added only for master items ("M") that have no alternate
				// assigned. Subordinates and items with alternates get none.
				if(StringUtils.isNotEmpty(masterSubFlag) && SoluminaUtils.stringEquals(masterSubFlag, "M") && !alternateInspItemExists ) {
					StringBuffer text4 = new StringBuffer();
					text4.append("\n").
						append("<IMG \"Label_InspectionSteps,@Transparent=False\">").
						append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
						append("</S>\n");
					// COMPLETE or Obsolete definitions use a different UDV id for the steps
					// section than definitions still being authored.
					if(SoluminaUtils.stringEquals(inspDefStatus , "COMPLETE") || StringUtils.equalsIgnoreCase(inspDefStatus , "Obsolete")) {
						inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text4).append("\n").append("<IMG \"MFI_727E97D8710612F4E04400144FA7B7D2(" + udvParamValues);
					} else {
						inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text4).append("\n").append("<IMG \"MFI_6FF6156799B123D2E04400144FA7B7D2(" + udvParamValues);
					}			
					inspectionItemAssembleText.append(").@UDV\">");
				}
				
				StringBuffer text5 = new StringBuffer();
				text5.append("\n").
					append("<IMG \"LabelToolInfo,@Transparent=False\">").
					append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
					append("</S>\n");
				
				// The tools section also switches UDV id on COMPLETE or Obsolete status, and it is
				// the only section ending with a newline.
				if(SoluminaUtils.stringEquals(inspDefStatus , "COMPLETE") || StringUtils.equalsIgnoreCase(inspDefStatus , "Obsolete")) {
					inspectionstepUdv = "MFI_727E97D8710812F4E04400144FA7B7D2";
				} else {
					inspectionstepUdv = "MFI_704B0692659A1214E04400144FA7B7D2";
				}
				inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text5).append("\n").append("<IMG \"" + inspectionstepUdv  + "(" + udvParamValues);			
				inspectionItemAssembleText.append(").@UDV\">\n"); 
			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}
		}
		return inspectionItemAssembleText.toString(); 
	}

	@Override
	public void launchInspectionDefinition(String itemId,String ownerType, String ownerCode,
			Number inspectionDefinitionRevision, String status, String supplierId, boolean launchInNewTab) {
		// COMPLETE or OBSOLETE opens the tool read-only ("VIEW"); every other status, null
		// included, opens it in "EDIT".
		String toolMode = "EDIT";
		if(SoluminaUtils.stringEquals(status, "COMPLETE") || SoluminaUtils.stringEquals(status, "Obsolete".toUpperCase())) {
			toolMode = "VIEW";
		}
		String compBomFlag = "N";
		// COMP_BOM_FLAG is "Y" only for internal definitions whose item has component parts for
		// inspection.
		if(SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Internal"))) {
			boolean isCompPartsForInspExistsOnItem = inspectionDefinitionDao.isCompPartsForInspectionExistsOnItem(itemId);
			if(isCompPartsForInspExistsOnItem) {
				compBomFlag = "Y";
			}
		}
		// A mandate with no owner code falls back to the supplierId value, so OWNER_CODE is never
		// empty for mandates.
		if(StringUtils.isEmpty(ownerCode) && StringUtils.equalsIgnoreCase(ownerType, "Mandate")) {
			ownerCode = supplierId;
		}
		
		// For internal item I1, revision 2, status COMPLETE and a new tab the command reads:
		// ExtInvoke(DefinableData.InspectionDefinition(ITEM_ID=I1,OWNER_CODE=...,SUPPLIER_ID=...,INSP_DEF_REV=2,OWNER_TYPE=INTERNAL,STATUS=COMPLETE,@InvokeToolmode=VIEW,COMP_BOM_FLAG=N,@InvokeTab=New)).
		String command = "ExtInvoke(DefinableData.InspectionDefinition("+
							"ITEM_ID=" + itemId +
							",OWNER_CODE=" + wrapUtils.wrapValue(ownerCode) +
							",SUPPLIER_ID=" + wrapUtils.wrapValue(supplierId) +
							",INSP_DEF_REV=" + inspectionDefinitionRevision +
							",OWNER_TYPE="+ ownerType +
							",STATUS=" + status +
							",@InvokeToolmode=" + toolMode + 
							",COMP_BOM_FLAG=" + compBomFlag; 
		if(launchInNewTab) {
			command = command + ",@InvokeTab=New";
		}
		command = command +"))";
		event.launchSqaTool(command, "EVENT13");		
	}

	/**
	 * Opens a definition from a part status view, always in a new tab. Owner code "X" is read as
	 * "PART". A supplier code of "PART" makes the owner type INTERNAL; any other code counts as
	 * SUPPLIER.
	 */
	public void launchInspDefForPartStatus(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String status) {
		String ownerType = StringUtils.upperCase("Supplier");
		if(SoluminaUtils.stringEquals(ownerCode, "X")) {
			 ownerCode = "PART";
		}
		String supplierCode = inspectionDefinitionDao.selectSupplierCode(itemId, ownerCode);
		
		if(SoluminaUtils.stringEquals(supplierCode, "PART")) {//TO DO: Convert to Constant
			ownerType = StringUtils.upperCase("Internal");
		}
		launchInspectionDefinition(itemId, ownerType, supplierCode, inspectionDefinitionRevision, status, ownerCode, true);
	}

	/**
	 * Moves the revision's task to a new task type, queue and status. The transition must exist in
	 * the workflow table: selectEndingTaskFlag is called only to check that it exists, its result
	 * is not used, and an empty result raises INVALID_TASK_STATUS_CHANGE. The target task type and
	 * queue type must not be empty.
	 */
	public void updateInspectionDefinitionWorkFlow(String itemId,
			String ownerCode, Number inspectionDefinitionRevision,
			String toTaskType, String toQueueType, String toStatus, String notes) {
		
		String taskId = inspectionDefinitionDao.selectTaskId(itemId, ownerCode, inspectionDefinitionRevision);
		Map taskInformationMap = taskDao.selectTaskInformation(taskId);
		String fromTaskType = (String) taskInformationMap.get("TASK_TYPE");
		String fromQueueType = (String) taskInformationMap.get("QUEUE_TYPE");
		String fromStatus = (String) taskInformationMap.get("STATUS");
		if(StringUtils.isEmpty(toTaskType)) {
			message.raiseError("MFI_81790");
		}
		if(StringUtils.isEmpty(toQueueType)) {
			message.raiseError("MFI_81791");
		}
		try {
			workFlowDao.selectEndingTaskFlag(fromTaskType, fromQueueType, fromStatus, toTaskType, toQueueType, toStatus);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("INVALID_TASK_STATUS_CHANGE",toStatus);
		}
			// The task and the revision description are updated with toStatus.
			inspectionPlanDao.updateTask(toStatus, notes, ContextUtil.getUsername(), taskId);
			inspectionDefinitionDao.updateInspectionDefinitionDescription(toStatus, ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision);
	}

	/**
	 * Forwards only item, owner, revision, owner type and status to the completion overload below;
	 * toTaskType, toQueueType and notes are not passed on.
	 */
	public void updateInspectionDefinitionWorkFlowPre(String itemId,
			String ownerCode, Number inspectionDefinitionRevision, String ownerType,
			String toTaskType, String toQueueType, String toStatus, String notes) {
		updateInspectionDefinitionWorkFlow(itemId, ownerCode, inspectionDefinitionRevision,ownerType, toStatus) ;
	}

    /**
     * Completes a revision. It needs the authoring privilege and at least one inspection item. It
     * stops on the conditions reported by the two step and communication existence checks, which
     * raise their errors when the queries return true. ACCEPT is stored as COMPLETE, every item is
     * set COMPLETE, earlier revisions with the same drawing are updated, and the tool reopens with
     * status COMPLETE.
     */
    public void updateInspectionDefinitionWorkFlow(String itemId,
			String ownerCode, Number inspectionDefinitionRevision,
			String ownerType, String toStatus) {
		
		validator.checkUserPrivilege("INSPDEF_AUTHORING");
		boolean inspectionItemExist = inspectionDefinitionDao.selectInspectionDefinitionInspectionItemExists(itemId, ownerCode, inspectionDefinitionRevision);
		if(!inspectionItemExist) {
			message.raiseError("MFI_71DC7578A9B46188E04400144FA7B7D2");
		}
		boolean inspectionStepExist = inspectionDefinitionDao.selectInspectionItemInspectionStepExists(itemId, ownerCode, inspectionDefinitionRevision);
		if(inspectionStepExist) {
			message.raiseError("MFI_71DC757090D2617AE04400144FA7B7D2");
		}
		boolean comminicationExist = inspectionDefinitionDao.selectCommunicationExists(itemId, ownerCode, inspectionDefinitionRevision);
		if(comminicationExist) { 
			message.raiseError("MFI_67172");
		}
		// The workflow may send "ACCEPT"; the revision is stored as "COMPLETE" so the
		// change-request update and the view mode both apply.
		if(SoluminaUtils.stringEquals(toStatus, "ACCEPT")) {
			toStatus = "COMPLETE";
		}
		inspectionDefinitionDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, "COMPLETE", ContextUtil.getUsername());
		
		inspectionDefinitionDao.updateInspectionDefinitionDescription(toStatus, ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision);
		
    	// Update the description of the previous inspection definition revisions
 		Map selectDrawingInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId, ownerCode, inspectionDefinitionRevision);
		String drawingNumber = (String) selectDrawingInfo.get("DRAWING_NO");
		String drawingChange = (String) selectDrawingInfo.get("DRAWING_CHG");
    	
		inspectionDefinitionDao.updatePreviousInspectionDefinitionRevisionDescription(ContextUtil.getUsername(), itemId, ownerCode, drawingNumber, drawingChange, inspectionDefinitionRevision);
		
		String supplierCode = inspectionDefinitionDao.selectSupplierCode(itemId, ownerCode);
		// Only a COMPLETE result resolves the linked planned action and change request through the
		// helper.
		if(SoluminaUtils.stringEquals(toStatus, "COMPLETE")) {
			String calledFrom = "Complete Task And Resolve Change";
			changeRequestHelper.updatePlannedActionAndChangeRequest(null, null, null, null, null, null, null, 
																	null, null, null, null, null, null, null, 
																	itemId, ownerCode, inspectionDefinitionRevision, calledFrom);
		}
		// The launch always passes "COMPLETE", so the tool reopens in VIEW mode whatever toStatus
		// was.
		launchInspectionDefinition(itemId, ownerType, supplierCode, inspectionDefinitionRevision, "COMPLETE", ownerCode, false);
	}

	/**
	 * Overload with no extra where clause.
	 */
	public List getInspectionItems(String itemId, String ownerCode, Number inspDefRevision ) {
		return getInspectionItems(itemId, ownerCode, inspDefRevision, null);
	}	

	/**
	 * This method is used for displaying InspectionItems of a given
	 * Insp Def ID and revision.
	 */
	public List getInspectionItems(String itemId,
								   String ownerCode,
                                   Number inspDefRevision,
                                   String whereClause) {
		// Returns the item rows of one revision, prepared for display. Numeric and date limits are
		// turned into the client's format, OBS_DATE becomes text, and STEP_EXISTS and
		// INSP_ITEM_GROUPING_DISP are added. If there are no items, one all-null row with every
		// column name is returned, so the caller still gets the column set.
		List returnList = new ArrayList();
		List inspectionItemList = inspectionDefinitionDao.
									selectMasterSubInspectionItems(itemId, ownerCode,
																   inspDefRevision, whereClause);
		List inspectionItemsWithSteps = inspectionDefinitionDao.selectInspectionItemsWithSteps
																	(itemId,
																	 ownerCode,
																	 inspDefRevision);
		// Ids of items that already have steps, gathered once so each row needs only a list lookup
		// for STEP_EXISTS.
		ArrayList<String> inspectionItemsIdsSteps = new ArrayList<String>(inspectionItemsWithSteps.size());
		for(int index = 0; index < inspectionItemsWithSteps.size(); index++){
			inspectionItemsIdsSteps.add((String)((Map)inspectionItemsWithSteps.get(index)).get("INSP_ITEM_ID"));
		}

		Iterator inspectionItemItr = inspectionItemList.iterator();
		Map row;
        String defStatus = StringUtils.EMPTY;
		// A missing or duplicate status row raises MFI_93005B1F855D43139211650537B3BA14 before any
		// row is processed.
		try {
            defStatus = inspectionDefinitionDao.selectInspectionDefinitionStatus(itemId, ownerCode, inspDefRevision);
        } catch (IncorrectResultSizeDataAccessException e) {
		    logger.debug(e.getMessage(), e);
			message.raiseError("MFI_93005B1F855D43139211650537B3BA14");
		}
        String image;
        String command;
		while (inspectionItemItr.hasNext()) {
			row = (Map)inspectionItemItr.next();

            image = (String)row.get("IMAGE");
            command = (String)row.get("COMMAND");
            // On COMPLETE or OBSOLETE definitions the LABELP image and its command are blanked, so
            // completed items show no such action.
            if ((SoluminaUtils.stringEquals(defStatus, "Complete".toUpperCase()) ||
                    (SoluminaUtils.stringEquals(defStatus, "Obsolete".toUpperCase()))) &&
                     SoluminaUtils.stringEquals(image, "LABELP")){
                 image = "";
                 command = "";
                 row.put("IMAGE", image);
                 row.put("COMMAND", command);

            }
			String masterSubFlag = (String)row.get("MASTER_SUB_FLAG");
			String inspectionItemId = (String)row.get("INSP_ITEM_ID");
			String format = (String)row.get("FORMAT");
			boolean stepExists = inspectionItemsIdsSteps.contains(inspectionItemId);
			SimpleDateFormat formatter = null;
            String formatTypeOfClient = null;
            SimpleDateFormat formatter1 = null;

			// Numeric limits and target are converted from the stored general number form to the
			// client locale; empty values are left alone.
			if(SoluminaUtils.stringEquals(format, "Numeric")){
				String lowerLimit = (String) row.get("LOWER_LIMIT");
				String targetValue = (String) row.get("TARGET_VALUE");
				String upperLimit = (String) row.get("UPPER_LIMIT");
				if(StringUtils.isNotEmpty(lowerLimit)){
					lowerLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(lowerLimit);
					row.put("LOWER_LIMIT", lowerLimit);
				}
				if(StringUtils.isNotEmpty(upperLimit)){
					upperLimit=SoluminaUtils.parseNumberGeneralToLocaleSpecific(upperLimit);
					row.put("UPPER_LIMIT", upperLimit);
				}
				if(StringUtils.isNotEmpty(targetValue)){
					targetValue=SoluminaUtils.parseNumberGeneralToLocaleSpecific(targetValue);
					row.put("TARGET_VALUE",targetValue);
				}
			} else if(SoluminaUtils.stringEquals(format, "Date") || SoluminaUtils.stringEquals(format, "DateTime") || SoluminaUtils.stringEquals(format, "Time")){
				String lowerLimit = (String) row.get("LOWER_LIMIT");
				String targetValue = (String) row.get("TARGET_VALUE");
				String upperLimit = (String) row.get("UPPER_LIMIT");
				row.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
				row.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
				row.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));
			}
			Date obsoleteDate = (Date) row.get("OBS_DATE");

			// OBS_DATE is replaced by text in the client's short date format, so the column holds
			// a String afterwards.
			if(obsoleteDate!=null){
           	formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
           	formatter1 = new SimpleDateFormat(formatTypeOfClient);
           	String obsoleteDateStr=formatter1.format(obsoleteDate);
           	row.put("OBS_DATE", obsoleteDateStr);
        }

			if(stepExists){
				row.put("STEP_EXISTS", "Y");
			} else {
				row.put("STEP_EXISTS", "N");
			}

			// Subordinate items show no group number; masters and ungrouped items show their
			// INSP_ITEM_GROUPING.
			if(StringUtils.isNotEmpty(masterSubFlag) && SoluminaUtils.stringEquals(masterSubFlag, "S")){
				row.put("INSP_ITEM_GROUPING_DISP",null);
			} else {
				row.put("INSP_ITEM_GROUPING_DISP",(Number)row.get("INSP_ITEM_GROUPING"));
			}

			// From revision 2 on, an item whose LAST_ACTION is "UPDATED" is shown as AUTHORING.
			// LAST_ACTION must be non-null on such rows.
			if (inspDefRevision.intValue() > 1) {
				String lastAction = (String) row.get("LAST_ACTION");
	            if (lastAction.equals("UPDATED")) {
	                row.put("ITEM_STATUS", "AUTHORING");
	            }
			}


			returnList.add(row);
		}

		// The placeholder row uses ResultSetMetaDataHashMap and lists every display column with a
		// null value.
		if(returnList.isEmpty()){
			Map dummyMap = new ResultSetMetaDataHashMap();
			dummyMap.put("INSP_ITEM_ID", null);
			dummyMap.put("INSP_ITEM_NAME", null);
			dummyMap.put("INSP_ITEM_ID_REV", null);
			dummyMap.put("REFERENCE_NO", null);
			dummyMap.put("ITEM_STATUS", null);
			dummyMap.put("STATUS", null);
			dummyMap.put("CLASS", null);
			dummyMap.put("INSPECTION_METHOD", null);
			dummyMap.put("OWNER_CODE", null);
			dummyMap.put("SUPPLIER_ID", null);
			dummyMap.put("ITEM_ID", null);
			dummyMap.put("INSP_DEF_REV", null);
			dummyMap.put("SAMPLE_RULE_ID", null);
			dummyMap.put("AQL", null);
			dummyMap.put("UOM", null);
			dummyMap.put("FORMAT", null);
			dummyMap.put("DAT_COL_TYPE", null);
			dummyMap.put("FREQUENCY", null);
			dummyMap.put("UPDT_USERID", null);
			dummyMap.put("SEQUENCE_NO", null);
			dummyMap.put("TIME_STAMP", null);
			dummyMap.put("LAST_ACTION", null);
			dummyMap.put("FLIGHT_SAFETY_FLAG", null);
			dummyMap.put("VALIDATE_RESULT_FLAG", null);
			dummyMap.put("FAI_INSPECTION_FLAG", null);
			dummyMap.put("CDC_REQUIRED_FLAG", null);
			dummyMap.put("IC_FLAG", null);
			dummyMap.put("SUBCOMPONENT_IC_FLAG", null);
			dummyMap.put("LOWER_LIMIT", null);
			dummyMap.put("UPPER_LIMIT", null);
			dummyMap.put("OBS_DATE", null);
			dummyMap.put("OBSOLETE_COUNT", null);
			dummyMap.put("VALID_RESULT_TYPE", null);
			dummyMap.put("INSP_ITEM_DESC", null);
			dummyMap.put("CERT", null);
			dummyMap.put("TARGET_VALUE", null);
			dummyMap.put("CURRENT_OBS_COUNT", null);
			dummyMap.put("CLASS_DESC", null);
			dummyMap.put("SAMPLE_RULE_NAME", null);
			dummyMap.put("SR_TYPE", null);
			dummyMap.put("SUPPLEMENTAL_COUNT", null);
            dummyMap.put("IMAGE", null);
			dummyMap.put("INSP_ITEM_GROUPING", null);
			dummyMap.put("INSP_ITEM_GROUPING_DISP", null);
			dummyMap.put("MASTER_SUB_FLAG", null);
			dummyMap.put("UCF_II_VCH1" , null);
			dummyMap.put("UCF_II_VCH2" , null);
		    dummyMap.put("UCF_II_VCH3" , null);
		    dummyMap.put("UCF_II_VCH4" , null);
		    dummyMap.put("UCF_II_VCH5" , null);
		    dummyMap.put("UCF_II_VCH6" , null);
		    dummyMap.put("UCF_II_VCH7" , null);
		    dummyMap.put("UCF_II_VCH8" , null);
		    dummyMap.put("UCF_II_VCH9" , null);
		    dummyMap.put("UCF_II_VCH10" , null);
		    dummyMap.put("UCF_II_VCH11" , null);
		    dummyMap.put("UCF_II_VCH12" , null);
		    dummyMap.put("UCF_II_VCH13" , null);
		    dummyMap.put("UCF_II_VCH14" , null);
		    dummyMap.put("UCF_II_VCH15" , null);
		    dummyMap.put("UCF_II_NUM1" , null);
		    dummyMap.put("UCF_II_NUM2" , null);
		    dummyMap.put("UCF_II_NUM3" , null);
		    dummyMap.put("UCF_II_NUM4" , null);
		    dummyMap.put("UCF_II_NUM5" , null);
		    dummyMap.put("UCF_II_DATE1" , null);
		    dummyMap.put("UCF_II_DATE2" , null);
		    dummyMap.put("UCF_II_DATE3" , null);
		    dummyMap.put("UCF_II_DATE4" , null);
		    dummyMap.put("UCF_II_DATE5" , null);
		    dummyMap.put("UCF_II_FLAG1" , null);
		    dummyMap.put("UCF_II_FLAG2" , null);
		    dummyMap.put("UCF_II_FLAG3" , null);
		    dummyMap.put("UCF_II_FLAG4" , null);
		    dummyMap.put("UCF_II_FLAG5" , null);
		    dummyMap.put("UCF_II_VCH255_1" , null);
		    dummyMap.put("UCF_II_VCH255_2" , null);
		    dummyMap.put("UCF_II_VCH255_3" , null);
		    dummyMap.put("UCF_II_VCH4000_1" , null);
		    dummyMap.put("UCF_II_VCH4000_2" , null);
		    dummyMap.put("ORDER_KEY", null);
		    dummyMap.put("LEVEL_NUM", null);
		    dummyMap.put("PARENT_KEY", null);
		    dummyMap.put("SLIDE_ID", null);
			dummyMap.put("SLIDE_EMBEDDED_REF_ID", null);
		    dummyMap.put("STEP_EXISTS", null);
		    dummyMap.put("OBJECT_ID", null);
		    dummyMap.put("SHEET_NO", null);
		    dummyMap.put("DZONE", null);
		    dummyMap.put("X_COORD", null);
		    dummyMap.put("Y_COORD", null);
		    dummyMap.put("Z_COORD", null);
		    dummyMap.put("FILE_DISP", null);
            dummyMap.put("FILE1", null);
            dummyMap.put("SECURITY_GROUP", null);
			returnList.add(dummyMap);
		}
		return returnList;
	}

	/**
	 * This method is used for assigning InspectionItem as SubOrdinate.
	 */
	public void assignSubOrdinate(String masterInspectionItemId,
								  String itemId,
								  String ownerCode,
                                  Number inspectionDefinitionRevision,
                                  String subInspectionItemId) {

		// Needs the item-create privilege.
		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		// The sub item must not already have a master. A found master raises the error. An empty
		// result is the normal path and is only logged.
		try {
			inspectionDefinitionDao.
				selectMasterInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, subInspectionItemId);
			
			message.raiseError("MFI_4AB730BD3A294F28AD4D33B484D8CC38");

		} catch(EmptyResultDataAccessException e) {
		    logger.debug(e.getMessage(), e);
		}

		// Both group numbers are read before the sub item is changed, so the comparison below uses
		// the sub item's original group.
		Number masterGroupNumber = inspectionDefinitionDao.selectGroupNumber(itemId,
			ownerCode, inspectionDefinitionRevision, masterInspectionItemId);

		Number subGroupNumber = inspectionDefinitionDao.selectGroupNumber(itemId,
			ownerCode, inspectionDefinitionRevision, subInspectionItemId);

		Map masterInspItemInfo = inspectionDefinitionDao.selectInspectionItemInformation(itemId,
			ownerCode, inspectionDefinitionRevision, masterInspectionItemId);

		String masterFaiInspFlag = (String) masterInspItemInfo.get("FAI_INSPECTION_FLAG");

		// Marks the sub item as "S", gives it the master's group number and FAI flag, and records
		// its master.
		inspectionDefinitionDao.updateMasterSubItemInfo(itemId, ownerCode, inspectionDefinitionRevision,
			"S", masterGroupNumber, masterFaiInspFlag, masterInspectionItemId,
			ContextUtil.getUsername(), subInspectionItemId);

		/*Compare master and sub-ordinate group numbers; if they differ, copy the master's
		**sampling logic to the sub-item and replace the sub-item's steps with the master item's steps
		*/
		if(masterGroupNumber == null || subGroupNumber == null || masterGroupNumber.intValue() != subGroupNumber.intValue()) {

			Map row1 = inspectionDefinitionDao.selectInspectionItemSamplingLogic
			(itemId,ownerCode,inspectionDefinitionRevision,masterInspectionItemId);

			Number classNumber = (Number) row1.get("CLASS");
			String sampleRuleId = (String) row1.get("SAMPLE_RULE_ID");
			Number acceptanceQualityLevel = (Number) row1.get("AQL");

			inspectionDefinitionDao.updateInspItemSamplingLogic(classNumber, sampleRuleId,
				acceptanceQualityLevel, ContextUtil.getUsername(), itemId, ownerCode,
				inspectionDefinitionRevision, subInspectionItemId);


			List selectInspStepsToDeleteList = inspectionDefinitionDao.selectInspctionSteps(itemId, ownerCode,
				inspectionDefinitionRevision, subInspectionItemId);

			if(selectInspStepsToDeleteList.size() > 0) {

				Iterator selectInspStepsToDelIterator = selectInspStepsToDeleteList.listIterator();
				Map row;
				while(selectInspStepsToDelIterator.hasNext()){

					row = (Map) selectInspStepsToDelIterator.next();
					String inspectionStepId = (String) row.get("INSP_STEP_ID");
					inspectionDefinitionDao.deleteInspectionStep(itemId, ownerCode,
						inspectionDefinitionRevision, inspectionStepId, subInspectionItemId);
				}
			}

			List selectInspStepsList = inspectionDefinitionDao.selectInspctionSteps(itemId, ownerCode,
				inspectionDefinitionRevision, masterInspectionItemId);

			Iterator selectInspStepsIterator = selectInspStepsList.listIterator();
			Map row;
			while(selectInspStepsIterator.hasNext()) {

				row = (Map) selectInspStepsIterator.next();
				String inspectionStepId = (String) row.get("INSP_STEP_ID");
				Number sequenceNo = (Number) row.get("INSP_ITEM_SEQ_NO");
				inspectionDefinitionDao.insertInspectionStep(itemId, ownerCode,
					inspectionDefinitionRevision, inspectionStepId, subInspectionItemId,
					sequenceNo, ContextUtil.getUsername());
			}
		}

		/*Now set completed master and subordinate items back to authoring
		*/
		List masterAndSubInspItemList = inspectionDefinitionDao.selectMasterAndSubordinateInspectionItems(itemId,
		ownerCode, inspectionDefinitionRevision, masterInspectionItemId, null);

		Iterator masterAndSubInspItemIt = masterAndSubInspItemList.listIterator();
		Map row;
	    String statusToUpdt;
	    String inspItemToUpdt;
		while(masterAndSubInspItemIt.hasNext()) {

			row = (Map)masterAndSubInspItemIt.next();
	        inspItemToUpdt = (String) row.get("INSP_ITEM_ID");
	        statusToUpdt = (String) row.get("STATUS");

			if(SoluminaUtils.stringEquals(statusToUpdt, "COMPLETE")) {
				inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision,
					inspItemToUpdt, "AUTHORING", ContextUtil.getUsername());
			}
		}
	}

	/**
	 * This method is used for removing the SubOrdinate InspectionItem.
	 */
	public void removeSubOrdinate(String itemId,
								  String ownerCode,
								  String inspectionItemId,
                                  Number inspectionDefinitionRevision) {

		// Turns the item back into a master ("M") with no group, FAI flag or master, removes all
		// its steps and refreshes the tool.
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		inspectionDefinitionDao.updateMasterSubItemInfo(itemId, ownerCode, inspectionDefinitionRevision,
			"M", null, null, null, ContextUtil.getUsername(), inspectionItemId);

		/*Now delete the steps if they exist */

		inspectionDefinitionDao.deleteAllInspectionSteps(itemId, ownerCode,
		inspectionDefinitionRevision, inspectionItemId);
		event.refreshTool();
	}

	/**
	 *  This method is used for assigning AlternateInspectionItem
	 *  to a given MasterInspectionItem
	 */
	public void assignAlternateInspectionItem(String masterInspectionItemId,
											  String itemId,
											  String ownerCode,
                                              Number inspectionDefinitionRevision,
											  String alternateInspectionItemId,
											  String calledFrom) {

		// The user message is cleared first, so only a group warning from this call can be left in
		// it.
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		message.setUserMessage("");

		boolean alternateInspItemExists = inspectionDefinitionDao.selectAlternateInspectionItem(
		itemId, ownerCode, inspectionDefinitionRevision, masterInspectionItemId, alternateInspectionItemId);

		// The same master and alternate pair cannot be linked twice.
		if (alternateInspItemExists){
			message.raiseError("MFI_6A8AE731CC8C40158D3772E4EFD3FBA9");
		}

		Number masterGroupNumber =inspectionDefinitionDao.selectGroupNumber(itemId,
		ownerCode, inspectionDefinitionRevision,masterInspectionItemId);

		Number altGroupNumber 	 =inspectionDefinitionDao.selectGroupNumber(itemId,
		ownerCode, inspectionDefinitionRevision, alternateInspectionItemId);

		/*Compare the group numbers of master and alternate; if different show a warning*/
		if(masterGroupNumber != null && altGroupNumber != null &&
				masterGroupNumber.intValue() != altGroupNumber.intValue()){
			String tempAltInspItemName = inspectionItemDao.selectInspectionItemName(itemId,
			ownerCode,inspectionDefinitionRevision,alternateInspectionItemId);

			message.setUserMessage("MFI_D77EDC134DB84916AB9AF942427ABB02",
			tempAltInspItemName,altGroupNumber.toString());
		}

		//storing the master and alternate item ids
		inspectionDefinitionDao.insertMasterAlternateItemInfo(itemId, ownerCode,
			inspectionDefinitionRevision, masterInspectionItemId, alternateInspectionItemId, ContextUtil.getUsername());

		// updating master alternate flag and group id for the alternate item
		inspectionDefinitionDao.updateMasterAlternateItemInfo(itemId,ownerCode,
		inspectionDefinitionRevision,null,"N",alternateInspectionItemId,ContextUtil.getUsername());

		// updating master alternate flag and group id for the master item
		inspectionDefinitionDao.updateMasterAlternateItemInfo(itemId, ownerCode,
		inspectionDefinitionRevision, masterGroupNumber,"Y", masterInspectionItemId,ContextUtil.getUsername());

		/*This block is for deleting the alternate item steps if it's master item group
		** number is not same as that of alternate item group number
		*/
		if(masterGroupNumber == null || altGroupNumber == null ||
				masterGroupNumber.intValue() != altGroupNumber.intValue()){
			inspectionDefinitionDao.deleteInspDefStepsOfBucket(itemId, ownerCode,
				inspectionDefinitionRevision, alternateInspectionItemId);
		}

		// Gives the alternate and each of its subordinates the master's steps. A duplicate step
		// link is logged and skipped, so steps already present stay. COMPLETE items go back to
		// AUTHORING.
		List inspectionItemList = inspectionDefinitionDao.selectMasterAndSubordinateInspectionItems(itemId,
		ownerCode, inspectionDefinitionRevision, alternateInspectionItemId, null);

		Iterator masterAndSubInspItemIt = inspectionItemList.listIterator();
		Map row;
		String statusToUpdt;
		String inspItemToUpdt;
		while(masterAndSubInspItemIt.hasNext()){

			row = (Map)masterAndSubInspItemIt.next();
			inspItemToUpdt = (String) row.get("INSP_ITEM_ID");
			statusToUpdt = (String) row.get("STATUS");

			try{
				inspectionDefinitionDao.insertAlternateInspectionItemStep(itemId, ownerCode,
					inspectionDefinitionRevision, inspItemToUpdt, masterInspectionItemId, ContextUtil.getUsername());
			}catch(DataIntegrityViolationException e){
			    logger.debug(e.getMessage(), e);
			}

			if(SoluminaUtils.stringEquals(statusToUpdt, "COMPLETE")){
				inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode,
					inspectionDefinitionRevision,inspItemToUpdt, "AUTHORING", ContextUtil.getUsername());
			}
		}
	}

    /**
     * Unlinks an alternate from its master. The master's alternate-assigned flag is set to "N"
     * once it has no alternates left. If the alternate has no group number, the steps of it and
     * its subordinates are deleted; the tool is refreshed in every case.
     */
    public void removeAlternateInspectionItem(String itemId, String ownerCode, String inspectionItemId, Number inspectionDefinitionRevision) {

        // Check for create privilege
        validator.checkUserPrivilege("INSP_ITEM_CREATE");

        Map masterInspectionItemMap = inspectionDefinitionDao.selectMasterAlternateInspectionItem(itemId, ownerCode,
                inspectionDefinitionRevision, inspectionItemId);
        // The master is found from the alternate link before the link is deleted.
        String masterInspectionItemId = (String) masterInspectionItemMap.get("INSP_ITEM_ID");

        inspectionDefinitionDao.deleteAlternateInspectionItem(itemId, ownerCode, inspectionDefinitionRevision,
                masterInspectionItemId, inspectionItemId);

        // Check if alter assigned exists for master
        boolean masterInspItemAssignedExists = inspectionDefinitionDao.selectMasterInspectionItemAssignedExists(itemId, ownerCode,
                inspectionDefinitionRevision, masterInspectionItemId);

        if (!masterInspItemAssignedExists) {
            // Update alter assigned is N
            inspectionDefinitionDao.updateMasterItemIsAlterAssignedFlag("N", ContextUtil.getUsername(), itemId,
                    ownerCode, inspectionDefinitionRevision, masterInspectionItemId);
        }

        Map inspectionItemDetailsMap = inspectionItemDao.selectInspectionItemDetails(inspectionItemId, itemId,
                ownerCode, inspectionDefinitionRevision);
        Number inspItemGroupNo = (Number) inspectionItemDetailsMap.get("INSP_ITEM_GROUPING");

        // A grouped alternate keeps its steps, which come from the group; an ungrouped one loses
        // them.
        if (inspItemGroupNo == null) {
            // Delete the steps of the master and subordinate items
            List inspectionItemList = inspectionDefinitionDao.selectMasterAndSubordinateInspectionItems(
                    itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, null);
            Iterator masterAndSubInspItemIt = inspectionItemList.listIterator();
            while (masterAndSubInspItemIt.hasNext()) {
                Map row = (Map) masterAndSubInspItemIt.next();
                String inspItemToUpdt = (String) row.get("INSP_ITEM_ID");

                // Apply to all steps assigned
                inspectionDefinitionDao.deleteAllInspectionSteps(itemId, ownerCode, inspectionDefinitionRevision,
                        inspItemToUpdt);
            }
        }
        event.refreshTool();
    }

    /**
     * Maps a definition type to its document subtype, workflow and instructions type. Item and
     * PART map to Item, Item-Supplier and Supplier Part map to Item-Supplier, and Requirement
     * Group keeps its name, each with a fixed workflow. Other types use the first default workflow
     * row, or empty strings when there is none. The result key is INSTRUCTION_TYPE, without an S.
     */
    @Override
    public Map getDocSubTypeWorkFlowAndInstructionsType(String inspDefType) {

        String documentType = "Inspection Definition";
        String docSubType = inspDefType;
        String workFlow = "";
        String instructionsType = "";
        if (StringUtils.equalsIgnoreCase(inspDefType, "Item")
                || StringUtils.equalsIgnoreCase(inspDefType, "PART")) {
            docSubType = "Item";
            workFlow = "INSP_DEF_ITEM_AUTH";
            instructionsType = "Item";
        } else if (StringUtils.equalsIgnoreCase(inspDefType, "Item-Supplier")
                || StringUtils.equalsIgnoreCase(inspDefType, "Supplier Part")) {
            docSubType = "Item-Supplier";
            workFlow = "INSP_DEF_ITEM-SUP_AUTH";
            instructionsType = "Item-Supplier";
        } else if (StringUtils.equalsIgnoreCase(inspDefType, "Requirement Group")) {
            docSubType = "Requirement Group";
            workFlow = "INSP_DEF_REQ_GROUP_AUTH";
            instructionsType = "Requirement Group";
        } else {
            List defaultWorkFlow = workFlowDao.selectDefaultWorkFlow(documentType, inspDefType);
            if (defaultWorkFlow.size() > 0) {
                Map row = (Map) defaultWorkFlow.get(0);

                workFlow = (String) row.get("WORK_FLOW");
                instructionsType = (String) row.get("INSTRUCTIONS_TYPE");
            }
        }
        Map resultMap = new HashMap();
        resultMap.put("DOC_SUB_TYPE", docSubType);
        resultMap.put("WORK_FLOW", workFlow);
        resultMap.put("INSTRUCTION_TYPE", instructionsType);
        return resultMap;
    }

    /**
     * Handles a planned edit of a definition in one of three modes chosen by calledFrom. Display
     * links the given revision to the action and shows related objects. Revision opens the
     * revision UDV for the next number. Create opens the insert UDV for the part. Any other
     * calledFrom does nothing.
     */
    @Override
    public void takeEditInspDefAction(String releasePackageId, String changeRequestId, String plannedActionId,
            String itemId, String supplierCode, Number inspDefRev, String inspDefType, String calledFrom, String isAffectedToResultingMapped) {

        StringBuilder parameters = new StringBuilder();

        // Resolve type and corresponding workflow
        String documentType = "Inspection Definition";
        Map docSubTypeInfo = getDocSubTypeWorkFlowAndInstructionsType(inspDefType);
        String docSubType = (String) docSubTypeInfo.get("DOC_SUB_TYPE");
        String workFlow = (String) docSubTypeInfo.get("WORK_FLOW");
        String instructionsType = (String) docSubTypeInfo.get("INSTRUCTION_TYPE");

        // Display links the given revision to the action, shows its related objects and updates
        // the object's release package through the helper. inspDefRev must be non-null here.
        if (StringUtils.equalsIgnoreCase(calledFrom, "Display")) {
            updatePlannedAction(releasePackageId, changeRequestId, plannedActionId, itemId, supplierCode,
                    inspDefRev);
            releasePlanning.displayRelatedObjects(
                    "Inspection Definition",
                    itemId,
                    supplierCode,
                    inspDefRev.toString(),
                    null,
                    null);
            changeRequestHelper.updateReleasePackageOfObject(
                    changeRequestId,
                    plannedActionId);
        } else if (StringUtils.equalsIgnoreCase(calledFrom, "Revision")) {

            // Revision ignores the passed revision and reads the latest one, then sends latest
            // plus 1. For example, latest 3 sends INSP_DEF_REV=4, with drawing and workflow taken
            // from revision 3.
            inspDefRev = inspectionDefinitionDao.selectLatestInspDefinitionRevision(itemId, supplierCode);
            Map inspDefMaxRevision = inspectionDefinitionDao.selectInspectionDefinitionInfo(
                    itemId, supplierCode, inspDefRev);

            String inspDefRevisionStatus = (String) inspDefMaxRevision.get("STATUS");
            String partNumber = (String) inspDefMaxRevision.get("PART_NO");
            String partChange = (String) inspDefMaxRevision.get("PART_CHG");
            workFlow = (String) inspDefMaxRevision.get("WORK_FLOW");

            String drawingNo = (String) inspDefMaxRevision.get("DRAWING_NO");
            String drawingChg = (String) inspDefMaxRevision.get("DRAWING_CHG");
            String supplierName = null;
            String mandateNumber = null;

            // Supplier name and mandate number are looked up only when inspDefType itself is
            // exactly Item-Supplier or Requirement Group.
            if (SoluminaUtils.stringEquals(inspDefType, "Item-Supplier")) {
                supplierName = inspectionDefinitionDao.selectSupplierName(supplierCode);
            } else if (SoluminaUtils.stringEquals(inspDefType, "Requirement Group")) {
                mandateNumber = inspectionDefinitionDao.selectMandateNumber(supplierCode);
            }

            parameters.append("PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
                    .append(",INSTRUCTIONS_TYPE=" + instructionsType)
                    .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
                    .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
                    .append(",INSP_DEF_TYPE=" + wrapUtils.wrapValue(inspDefType))
                    .append(",ITEM_ID=" + wrapUtils.wrapValue(itemId))
                    .append(",OWNER_CODE=" + wrapUtils.wrapValue(supplierCode))
                    .append(",INSP_DEF_REV=" + (inspDefRev.intValue() + NumberUtils.INTEGER_ONE.intValue()))
                    .append(",SUPPLIER_ID=" + wrapUtils.wrapValue(supplierCode))
                    .append(",PART_NO=" + partNumber)
                    .append(",PART_CHG=" + partChange)
                    .append(",SUPPLIER_CODE=" + wrapUtils.wrapValue(supplierCode))
                    .append(",SUPPLIER_NAME=" + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(supplierName), " "))
                    .append(",MANDATE_ID=" + wrapUtils.wrapValue(supplierCode))
                    .append(",MANDATE_NO=" + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(mandateNumber), " "))
                    .append(",DRAWING_NO=" + StringUtils.defaultIfEmpty(drawingNo, " "))
                    .append(",DRAWING_CHG=" + StringUtils.defaultIfEmpty(drawingChg, " "))
                    .append(",WORK_FLOW=" + StringUtils.defaultIfEmpty(workFlow, " "))
                    .append(",IS_AFFECTED_TO_RESULTING_MAPPED=" + wrapUtils.wrapValue(isAffectedToResultingMapped));

            // The UDV choice keys on inspDefType as passed, ignoring case. Item, Item-Supplier and
            // Requirement Group each get an OWNER_TYPE and a UDV, and any other value appends
            // nothing and shows none.
            if (StringUtils.equalsIgnoreCase(inspDefType, "Item")) {
                parameters.append(",OWNER_TYPE=" + wrapUtils.wrapValue(StringUtils.upperCase("Internal")));
                event.showUdv("MFI_73D829CBB64605D6E04400144FA7B7D2",
                        StringUtils.upperCase("Insert"),
                        LanguageUtils.getMessage("create.inspection.definition.revision"),
                        null,
                        parameters.toString());
            } else if (StringUtils.equalsIgnoreCase(inspDefType, "Item-Supplier")) {
                parameters.append(",OWNER_TYPE=" + wrapUtils.wrapValue(StringUtils.upperCase("Supplier")));
                event.showUdv("MFI_73D7976FC37000B4E04400144FA7B7D2",
                        StringUtils.upperCase("Insert"),
                        LanguageUtils.getMessage("create.inspection.definition.revision"),
                        null,
                        parameters.toString());
            } else if (StringUtils.equalsIgnoreCase(inspDefType, "Requirement Group")) {
                parameters.append(",OWNER_TYPE=" + wrapUtils.wrapValue(StringUtils.upperCase("Mandate")));
                event.showUdv("MFI_73D829CBB64605D6E04400144FA7B7D2",
                        StringUtils.upperCase("Insert"),
                        LanguageUtils.getMessage("create.inspection.definition.revision"),
                        null,
                        parameters.toString());
            }
        } else if (StringUtils.equalsIgnoreCase(calledFrom, "Create")) {
            // Create reads part number and change from the part master, then picks the insert UDV
            // by type, as the Revision branch does.
            Map itemMap = itemDao.selectPartInformation(itemId);
            String partNumber = (String) itemMap.get("PART_NO");
            String partRevision = (String) itemMap.get("PART_CHG");

            parameters.append("PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
                    .append(",INSTRUCTIONS_TYPE=" + instructionsType)
                    .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
                    .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
                    .append(",INSP_DEF_TYPE=" + wrapUtils.wrapValue(inspDefType))
                    .append(",PART_NO=" + partNumber)
                    .append(",PART_CHG=" + partRevision)
                    .append(",ITEM_ID=" + wrapUtils.wrapValue(itemId))
                    .append(",IS_AFFECTED_TO_RESULTING_MAPPED=" + wrapUtils.wrapValue(isAffectedToResultingMapped))
                    .append(",WORK_FLOW=" + StringUtils.defaultIfEmpty(workFlow, " "));

            if (StringUtils.equalsIgnoreCase(inspDefType, "Item")) {
                parameters.append(",OWNER_TYPE=" + wrapUtils.wrapValue(StringUtils.upperCase("Internal")));
                event.showUdv("MFI_6FD5A74E0B236139E04400144FA7B7D2",
                        StringUtils.upperCase("Insert"),
                        LanguageUtils.getMessage("insert.part.inspection.definition"),
                        null,
                        parameters.toString());
            } else if (StringUtils.equalsIgnoreCase(inspDefType, "Item-Supplier")) {
                parameters.append(",OWNER_TYPE=" + wrapUtils.wrapValue(StringUtils.upperCase("Supplier")));
                event.showUdv("MFI_6FE6453AE4AC5E20E04400144FA7B7D2",
                        StringUtils.upperCase("Insert"),
                        LanguageUtils.getMessage("insert.supplier.part.inspection.definition"),
                        null,
                        parameters.toString());
            } else if (StringUtils.equalsIgnoreCase(inspDefType, "Requirement Group")) {
                parameters.append(",OWNER_TYPE=" + wrapUtils.wrapValue(StringUtils.upperCase("Mandate")));

                event.showUdv("MFI_6FE6453AE4AD5E20E04400144FA7B7D2",
                        StringUtils.upperCase("Insert"),
                        LanguageUtils.getMessage("insert.requirement.group.inspection.definition"),
                        null,
                        parameters.toString());
            }

        }

    }

    /**
     * Removes one step from a set of items. With no group number the set is the item and its
     * master and subordinate items; with a group number it is every item in that group.
     */
    public void unAssignInspectionStep(
            String itemId, String ownerCode, Number inspectionDefinitionRevision,
            String inspectionStepId, String inspectionItemId, Number groupNo) {

        // Check for create privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        List inspectionItemIdList = new ArrayList();

        // Check if grouping exists
        if (groupNo == null) {
            inspectionItemIdList = inspectionDefinitionDao.selectMasterAndSubordinateInspectionItems(
                    itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, null);
        } else {
            inspectionItemIdList = inspectionDefinitionDao.selectInspectionItemsWithSameGroup(
                    itemId, ownerCode, inspectionDefinitionRevision, groupNo);
        }

        Iterator inspectionItemIdIterator = inspectionItemIdList.listIterator();

        while (inspectionItemIdIterator.hasNext()) {
            Map inspectionItemIdMap = (Map) inspectionItemIdIterator.next();
            String inspectionItemId1 = (String) inspectionItemIdMap.get("INSP_ITEM_ID");
            inspectionDefinitionDao.deleteInspectionStep(
                    itemId, ownerCode, inspectionDefinitionRevision, inspectionStepId, inspectionItemId1);
        }
    }

    /**
     * Opens the step assignment UDV in InputMatrix mode for the given item ids.
     */
    public void assignInspectionStep(String inspectionItemId) {
        String params = "INSP_ITEM_IDS="
                + inspectionItemId;
        event.showUdv("MFI_71E1EEA519943FC3E04400144FA7B7D2", "InputMatrix",
                LanguageUtils.getMessage("assign.step"), null, params);
    }

    /**
     * Assigns the steps named in a semicolon-separated list to an item and all its master and
     * subordinate items. An empty list is an error, a sequence number of 0 or less is an error,
     * and a null sequence is stored as 0. A step already linked to an item is logged and skipped.
     */
    public void assignInspectionStep(
            String itemId, String ownerCode, Number inspectionDefinitionRevision,
            String inspectionStepNameList, String inspectionItemId, Number sequenceNo) {
        // Check for create privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");
        // Throw error if no step has been selected to assign
        if (StringUtils.isEmpty(inspectionStepNameList)) {
            message.raiseError("MFI_7282EEC63C0141DDE04400144FA7B7D2");
        }
        // Throw error if sequence no is 0 or less
        if (sequenceNo != null && sequenceNo.intValue()
                <= 0) {
            message.raiseError("MFI_B9A2E8B95D5340B5BA3F51EB5C28B698");
        }

        String userName = ContextUtil.getUsername();
        String inspectionStepId;
        String inspectionItemId1;
        String[] inspectionStepName = null;

        inspectionStepName = parse.parse(inspectionStepNameList, ";",
                true);

        if (sequenceNo == null) {
            sequenceNo = NumberUtils.INTEGER_ZERO;
        }

        inspectionStepId = null;
        inspectionItemId1 = null;

        // Rearrange List as String
        List list = parse.parseFcn(inspectionStepNameList, ";");
        String inspStepListAsString = SoluminaUtils.listToString(list);

        inspectionStepId = inspectionPlanDao.selectInspectionStepId(inspStepListAsString);

        // Select the master and subordinate items
        List inspectionItemList = inspectionDefinitionDao.selectMasterAndSubordinateInspectionItems(
                itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, null);

        Iterator inspectionItemIterator = null;

        inspectionItemIterator = inspectionItemList.listIterator();
        while (inspectionItemIterator.hasNext()) {
            Map map1 = (Map) inspectionItemIterator.next();
            inspectionItemId1 = (String) map1.get("INSP_ITEM_ID");
            try {
                inspectionDefinitionDao.insertInspectionStepList(
                        itemId, ownerCode, inspectionDefinitionRevision, inspectionStepId, inspectionItemId1,
                        sequenceNo, userName);
            } catch (DataIntegrityViolationException e) {
                logger.debug(e.getMessage(), e);
            }
        }
    }

    /**
     * Moves a step to a new sequence number on the item and its master and subordinate items.
     * Values below 1, such as 0.5, are rejected through doubleValue, and null is stored as 0.
     */
    public void reorderInspectionItem(
            String itemId, String ownerCode, Number inspectionDefinitionRevision,
            String inspectionStepId, String inspectionItemId, Number sequenceNumber) {
        // Check for create privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");
        String userName = ContextUtil.getUsername();
        if (sequenceNumber != null && sequenceNumber.doubleValue() < 1) {
            message.raiseError("MFI_B9A2E8B95D5340B5BA3F51EB5C28B698");
        }
        if (sequenceNumber == null) {
            sequenceNumber = NumberUtils.INTEGER_ZERO;
        }

        // Select the master and subordinate items
        List inspectionItemList = inspectionDefinitionDao.selectMasterAndSubordinateInspectionItems(
                itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, null);

        Iterator inspectionItemIterator = inspectionItemList.listIterator();

        while (inspectionItemIterator.hasNext()) {
            Map inspectionItemMap = (Map) inspectionItemIterator.next();
            String inspectionItemId1 = (String) inspectionItemMap.get("INSP_ITEM_ID");
            inspectionDefinitionDao.updateInspectionItem(sequenceNumber, userName,
                    itemId, ownerCode, inspectionDefinitionRevision, inspectionStepId, inspectionItemId1);
        }
    }

    @Override
    public void removeSteps(String itemId, String ownerCode, Number inspectionDefinitionRevision,
            String inspectionStepId, String choice) {
        // Check for create privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");
        // Deletes the step and refreshes only when choice is "Y"; any other answer does nothing.
        if (SoluminaUtils.stringEquals(choice, "Y")) {
            ContextUtil.getUsername();
            inspectionDefinitionDao.deleteInspectionStep(itemId, ownerCode, inspectionDefinitionRevision,
                    inspectionStepId);
            event.refreshTool();
        }
    }

    /**
     * Overload without supplier-location flags, so source and destination are both treated as
     * INTERNAL.
     */
    public void copyInspectionItem(String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision,
            String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision,
            String inspectionItemId, Number groupNumber, String confirmCopy) {
        copyInspectionItem(sourceItemId, sourceOwnerCode, sourceInspDefRevision, destinationItemId,
                destinationOwnerCode, destinationInspDefRevision,
                inspectionItemId, groupNumber, confirmCopy, null, null);
    }

    /**
     * Copies an inspection item from a source inspection definition to a
     * destination one, including its subordinate and alternate items, drawing
     * details, supplier supplements, tools, steps and slides.
     */
    @Override
    public void copyInspectionItem(String sourceItemId,
                                   String sourceOwnerCode, Number sourceInspDefRevision, String destinationItemId,
                                   String destinationOwnerCode, Number destinationInspDefRevision,
                                   String inspectionItemId, Number groupNumber, String confirmCopy,
                                   String sourceSupplierLocationFlag, String destSupplierLocationFlag) {
        // Needs the definition-create privilege.
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        // Source and destination owner types come only from the supplier-location flags: "Y" means
        // SUPPLIER, anything else INTERNAL. The pair decides how supplemental rows are created.
        String destinationOwnerType = "Internal"
                .toUpperCase();
        String sourceOwnerType = "Internal".toUpperCase();
        if (SoluminaUtils.stringEquals(sourceSupplierLocationFlag, "Y")) {
            sourceOwnerType = "Supplier".toUpperCase();
        }

        if (SoluminaUtils.stringEquals(destSupplierLocationFlag, "Y")) {
            destinationOwnerType = "Supplier".toUpperCase();
        }

        String userName = ContextUtil.getUsername();
        String referenceNumber = "N/A";
        List inspectionItems = new ArrayList();

        String objectId = "";
        String classfication = "";
        String objectTag = "";
        Number objectRev = null;
        String objectType = "";
        String drawingStatus = "";

        String drawingNumber = "";
        String drawingChange = "";
        String sheetNo = "";
        String zone = "";
        String xCoord = "";
        String yCoord = "";
        String zCoord = "";

        // The destination's drawing number and change are read once. Each copied item that has a
        // sheet, zone or coordinate is put on that drawing; items without location data get empty
        // drawing values.
        Map selectDrawingInfo = inspectionDefinitionDao
                .selectInspectionDefinitionDrawingInfo(destinationItemId,
                        destinationOwnerCode, destinationInspDefRevision);
        drawingNumber = (String) selectDrawingInfo.get("DRAWING_NO");
        drawingChange = (String) selectDrawingInfo.get("DRAWING_CHG");

        // Nothing is copied unless confirmCopy is "Y".
        if (SoluminaUtils.stringEquals(confirmCopy, "Y")) {
            // With a group number the copy joins that group in the destination and takes the
            // group's sampling and steps; without one the item keeps its own sampling. In both
            // cases a new id comes from the sequence for each copied item, and every new id is
            // collected for the slide step at the end.
            if (groupNumber != null) {
                String masterInspectionItemId = inspectionItemId;
                String newMasterInspectionItemId = inspectionItemDao
                        .getNextSequence();
                inspectionItems.add(newMasterInspectionItemId);
                List inspItemDetailsList = inspectionDefinitionDao
                        .selectMasterInspectionItemsWithSameGroup(
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision, groupNumber);
                Number classNumber = null;
                String sampleRuleId = null;
                Number acceptanceQualityLevel = null;
                String drawingNoToUpdate = "";
                String drawingChgToUpdate = "";

                // If the destination group already has master items, class, sample rule and AQL
                // come from the first of them, while sheet, zone and coordinates still come from
                // the source item. Otherwise everything comes from the source item.
                if (inspItemDetailsList.size() > 0) {
                    Iterator inspItemDetailsItr_1 = inspItemDetailsList
                            .listIterator();
                    Map inspItemDetailsMap_1 = (Map) inspItemDetailsItr_1.next();
                    String inspItemId = (String) inspItemDetailsMap_1
                            .get("INSP_ITEM_ID");
                    Map inspectionItemDetails = inspectionDefinitionDao
                            .selectInspectionItemSamplingLogic(
                                    destinationItemId, destinationOwnerCode,
                                    destinationInspDefRevision, inspItemId);
                    classNumber = (Number) inspectionItemDetails.get("CLASS");
                    sampleRuleId = (String) inspectionItemDetails
                            .get("SAMPLE_RULE_ID");
                    acceptanceQualityLevel = (Number) inspectionItemDetails
                            .get("AQL");
                    Map drawingInfoMap = inspectionDefinitionDao
                            .selectInspectionItemSamplingLogic(sourceItemId,
                                    sourceOwnerCode, sourceInspDefRevision,
                                    inspectionItemId);
                    sheetNo = (String) drawingInfoMap.get("SHEET_NO");
                    zone = (String) drawingInfoMap.get("DZONE");
                    xCoord = (String) drawingInfoMap.get("X_COORD");
                    yCoord = (String) drawingInfoMap.get("Y_COORD");
                    zCoord = (String) drawingInfoMap.get("Z_COORD");
                    if (StringUtils.isNotEmpty(sheetNo)
                            || StringUtils.isNotEmpty(zone)
                            || StringUtils.isNotEmpty(xCoord)
                            || StringUtils.isNotEmpty(yCoord)
                            || StringUtils.isNotEmpty(zCoord)) {
                        drawingNoToUpdate = drawingNumber;
                        drawingChgToUpdate = drawingChange;
                    }

                } else {
                    Map inspectionItemDetails = inspectionDefinitionDao
                            .selectInspectionItemSamplingLogic(sourceItemId,
                                    sourceOwnerCode, sourceInspDefRevision,
                                    inspectionItemId);
                    classNumber = (Number) inspectionItemDetails.get("CLASS");
                    sampleRuleId = (String) inspectionItemDetails
                            .get("SAMPLE_RULE_ID");
                    acceptanceQualityLevel = (Number) inspectionItemDetails
                            .get("AQL");
                    sheetNo = (String) inspectionItemDetails.get("SHEET_NO");
                    zone = (String) inspectionItemDetails.get("DZONE");
                    xCoord = (String) inspectionItemDetails.get("X_COORD");
                    yCoord = (String) inspectionItemDetails.get("Y_COORD");
                    zCoord = (String) inspectionItemDetails.get("Z_COORD");
                    if (StringUtils.isNotEmpty(sheetNo)
                            || StringUtils.isNotEmpty(zone)
                            || StringUtils.isNotEmpty(xCoord)
                            || StringUtils.isNotEmpty(yCoord)
                            || StringUtils.isNotEmpty(zCoord)) {
                        drawingNoToUpdate = drawingNumber;
                        drawingChgToUpdate = drawingChange;
                    }
                }

                // Any exception from the master insert is logged and the copy goes on with
                // supplements, tools and subordinates.
                try {
                    inspectionItemDao.insertInspDefInspItems(sourceItemId,
                            sourceOwnerCode, sourceInspDefRevision,
                            destinationItemId, destinationOwnerCode,
                            destinationInspDefRevision,
                            masterInspectionItemId, newMasterInspectionItemId,
                            classNumber, sampleRuleId, userName,
                            acceptanceQualityLevel, null, null,
                            drawingNoToUpdate, drawingChgToUpdate, sheetNo,
                            zone, xCoord, yCoord, zCoord);

                } catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }

                // A supplier destination copied from an internal source gets one blank
                // supplemental row with count 0. A supplier-to-supplier copy takes the source's
                // supplemental rows. An internal destination gets none.
                if (SoluminaUtils.stringEquals(destinationOwnerType,
                        StringUtils.upperCase("Supplier"))
                        && !(SoluminaUtils
                        .stringEquals(
                                sourceOwnerType,
                                StringUtils
                                        .upperCase("Supplier")))) {
                    inspectionItemDao.insertInspectionItemSupplemental(
                            destinationItemId, destinationOwnerCode,
                            destinationInspDefRevision,
                            newMasterInspectionItemId, NumberUtils.INTEGER_ZERO,
                            userName);
                }
                if (SoluminaUtils.stringEquals(destinationOwnerType,
                        StringUtils.upperCase("Supplier"))
                        && SoluminaUtils
                        .stringEquals(
                                sourceOwnerType,
                                StringUtils
                                        .upperCase("Supplier"))) {
                    inspectionItemDao.insertInspectionItemSupplemental(
                            sourceItemId, sourceOwnerCode,
                            sourceInspDefRevision,
                            destinationItemId,
                            destinationOwnerCode,
                            destinationInspDefRevision,
                            masterInspectionItemId,
                            newMasterInspectionItemId,
                            userName);
                }

                inspectionDefinitionDao.insertInspectionItemTools(sourceItemId,
                        sourceOwnerCode, sourceInspDefRevision,
                        destinationItemId, destinationOwnerCode,
                        destinationInspDefRevision, newMasterInspectionItemId,
                        userName, masterInspectionItemId);

                // If the destination group already has steps, the new item takes the step details
                // of the group's first master item. A group with steps is expected to have at
                // least one master item in the destination.
                boolean stepsExist = inspectionDefinitionDao
                        .selectInspectionStepsExists(groupNumber,
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision);
                if (stepsExist) {
                    Iterator inspItemDetailsItr = inspItemDetailsList
                            .listIterator();
                    Map inspItemDetailsMap = (Map) inspItemDetailsItr.next();
                    String inspItemId = (String) inspItemDetailsMap
                            .get("INSP_ITEM_ID");
                    inspectionDefinitionDao.insertInspectionDefinitionDetails(
                            inspItemId, userName, destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            newMasterInspectionItemId);
                }

                // Copies the source master's subordinates and alternates. A SUB row gets the new
                // master id, while an ALT row gets no master and is linked through the alternate
                // table.
                List subordinateInspectionItemsList = inspectionDefinitionDao
                        .selectSubInspectionItemsAndAlternates(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                masterInspectionItemId);

                for (int j = 0; j < subordinateInspectionItemsList.size(); j++) {
                    Map subordinateInspectionItemsMap = (Map) subordinateInspectionItemsList
                            .get(j);
                    String subInspectionItemId = (String) subordinateInspectionItemsMap
                            .get("INSP_ITEM_ID");
                    String inspectionItemHeirarchy = (String) subordinateInspectionItemsMap
                            .get("INSP_ITEM_HEIRARCHY");
                    String masterSubFlag = (String) subordinateInspectionItemsMap
                            .get("MASTER_SUB_FLAG");
                    String newSubInspectionItemId = inspectionItemDao
                            .getNextSequence();
                    inspectionItems.add(newSubInspectionItemId);
                    // These start as the master's source and new ids. Inside the alternate loop
                    // below, each subordinate of the alternate moves them along, so later inserts
                    // and links use the alternate as master.
                    String tempMasterInspItemId = masterInspectionItemId;
                    String tempNewMasterInspItemId = newMasterInspectionItemId;
                    String tempSubInspItemId = subInspectionItemId;
                    String tempNewSubInspectionItemId = newSubInspectionItemId;
                    String tempSheetNo = (String) subordinateInspectionItemsMap
                            .get("SHEET_NO");
                    String tempZone = (String) subordinateInspectionItemsMap
                            .get("DZONE");
                    String tempXCoord = (String) subordinateInspectionItemsMap
                            .get("X_COORD");
                    String tempYCoord = (String) subordinateInspectionItemsMap
                            .get("Y_COORD");
                    String tempZCoord = (String) subordinateInspectionItemsMap
                            .get("Z_COORD");

                    String tempDrawingNo = "";
                    String tempDrawingChg = "";

                    if (StringUtils.isNotEmpty(tempSheetNo)
                            || StringUtils.isNotEmpty(tempZone)
                            || StringUtils.isNotEmpty(tempXCoord)
                            || StringUtils.isNotEmpty(tempYCoord)
                            || StringUtils.isNotEmpty(tempZCoord)) {
                        tempDrawingNo = drawingNumber;
                        tempDrawingChg = drawingChange;
                    }
                    if (SoluminaUtils.stringEquals(inspectionItemHeirarchy,
                            "SUB")) {
                        inspectionItemDao.insertInspDefInspItems(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision, subInspectionItemId,
                                newSubInspectionItemId, classNumber,
                                sampleRuleId, userName, acceptanceQualityLevel,
                                tempNewMasterInspItemId,
                                inspectionItemHeirarchy, tempDrawingNo,
                                tempDrawingChg, tempSheetNo, tempZone,
                                tempXCoord, tempYCoord, tempZCoord);
                    } else if (SoluminaUtils.stringEquals(
                            inspectionItemHeirarchy, "ALT")) {
                        inspectionItemDao.insertInspDefInspItems(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision, subInspectionItemId,
                                newSubInspectionItemId, classNumber,
                                sampleRuleId, userName, acceptanceQualityLevel,
                                null, inspectionItemHeirarchy, tempDrawingNo,
                                tempDrawingChg, tempSheetNo, tempZone,
                                tempXCoord, tempYCoord, tempZCoord);
                    }

                    inspectionDefinitionDao.insertAlternateInspectionItem(
                            sourceItemId, sourceOwnerCode,
                            sourceInspDefRevision, destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            inspectionItemId, newMasterInspectionItemId,
                            subInspectionItemId, newSubInspectionItemId,
                            userName);

                    if (SoluminaUtils.stringEquals(destinationOwnerType,
                            StringUtils.upperCase("Supplier"))
                            && !(SoluminaUtils
                            .stringEquals(
                                    sourceOwnerType,
                                    StringUtils
                                            .upperCase("Supplier")))) {
                        inspectionItemDao.insertInspectionItemSupplemental(
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision,
                                newSubInspectionItemId,
                                NumberUtils.INTEGER_ZERO, userName);
                    }
                    if (SoluminaUtils.stringEquals(destinationOwnerType,
                            StringUtils.upperCase("Supplier"))
                            && SoluminaUtils
                            .stringEquals(
                                    sourceOwnerType,
                                    StringUtils
                                            .upperCase("Supplier"))) {
                        inspectionItemDao.insertInspectionItemSupplemental(
                                sourceItemId, sourceOwnerCode,
                                sourceInspDefRevision, destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision,
                                subInspectionItemId, newSubInspectionItemId,
                                userName);
                    }

                    inspectionDefinitionDao.insertInspectionItemTools(
                            sourceItemId, sourceOwnerCode,
                            sourceInspDefRevision, destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            newSubInspectionItemId, userName, subInspectionItemId);

                    // Each subordinate and alternate also takes the group's step details from the
                    // first master item in the group.
                    if (stepsExist) {
                        Iterator inspItemDetailsItr = inspItemDetailsList
                                .listIterator();
                        Map inspItemDetailsMap = (Map) inspItemDetailsItr
                                .next();
                        String inspItemId = (String) inspItemDetailsMap
                                .get("INSP_ITEM_ID");
                        inspectionDefinitionDao.insertInspectionDefinitionDetails(
                                inspItemId, userName, destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision,
                                newSubInspectionItemId);

                    }
                    // An alternate's own subordinates are copied too, each with a new id.
                    if (SoluminaUtils.stringEquals(inspectionItemHeirarchy,
                            "ALT")) {
                        List altSubordinateInspectionItemsList = inspectionDefinitionDao
                                .selectSubInspectionItems(sourceItemId,
                                        sourceOwnerCode,
                                        sourceInspDefRevision,
                                        tempSubInspItemId);
                        Iterator altSubordinateInspectionItemsItr = altSubordinateInspectionItemsList
                                .listIterator();
                        while (altSubordinateInspectionItemsItr.hasNext()) {
                            Map altSubordinateInspectionItemsMap = (Map) altSubordinateInspectionItemsItr
                                    .next();
                            String altSubInspectionItemId = (String) altSubordinateInspectionItemsMap
                                    .get("INSP_ITEM_ID");
                            String altInspectionItemHeirarchy = (String) altSubordinateInspectionItemsMap
                                    .get("INSP_ITEM_HEIRARCHY");
                            String altMasterSubFlag = (String) altSubordinateInspectionItemsMap
                                    .get("MASTER_SUB_FLAG");
                            String altNewSubInspectionItemId = inspectionItemDao
                                    .getNextSequence();
                            inspectionItems.add(altNewSubInspectionItemId);

                            String altSheetNo = (String) altSubordinateInspectionItemsMap
                                    .get("SHEET_NO");
                            String altZone = (String) altSubordinateInspectionItemsMap
                                    .get("DZONE");
                            String altXCoord = (String) altSubordinateInspectionItemsMap
                                    .get("X_COORD");
                            String altYCoord = (String) altSubordinateInspectionItemsMap
                                    .get("Y_COORD");
                            String altZCoord = (String) altSubordinateInspectionItemsMap
                                    .get("Z_COORD");

                            String altDrawingNo = "";
                            String altDrawingChg = "";
                            if (StringUtils.isNotEmpty(altSheetNo)
                                    || StringUtils.isNotEmpty(altZone)
                                    || StringUtils.isNotEmpty(altXCoord)
                                    || StringUtils.isNotEmpty(altYCoord)
                                    || StringUtils.isNotEmpty(altZCoord)) {
                                altDrawingNo = drawingNumber;
                                altDrawingChg = drawingChange;
                            }

                            if (SoluminaUtils.stringEquals(altMasterSubFlag,
                                    "S")) {
                                tempMasterInspItemId = subInspectionItemId;
                                tempNewMasterInspItemId = tempNewSubInspectionItemId;
                                tempSubInspItemId = altSubInspectionItemId;
                                tempNewSubInspectionItemId = altNewSubInspectionItemId;
                            }
                            if (SoluminaUtils.stringEquals(
                                    inspectionItemHeirarchy,
                                    "SUB")) {
                                inspectionItemDao
                                        .insertInspDefInspItems(sourceItemId,
                                                sourceOwnerCode,
                                                sourceInspDefRevision,
                                                destinationItemId,
                                                destinationOwnerCode,
                                                destinationInspDefRevision,
                                                tempSubInspItemId,
                                                tempNewSubInspectionItemId,
                                                classNumber, sampleRuleId,
                                                userName,
                                                acceptanceQualityLevel,
                                                tempMasterInspItemId,
                                                inspectionItemHeirarchy,
                                                altDrawingNo, altDrawingChg,
                                                altSheetNo, altZone, altXCoord,
                                                altYCoord, altZCoord);
                            } else if (SoluminaUtils.stringEquals(
                                    inspectionItemHeirarchy,
                                    "ALT")) {
                                // Only an alternate's subordinate ("S") gets a master id, which
                                // here is the alternate's source id; other rows get an empty
                                // master.
                                String tempMasterInspectionItemId = "";
                                if (SoluminaUtils.stringEquals(altMasterSubFlag,
                                        "S")) {
                                    tempMasterInspectionItemId = tempMasterInspItemId;
                                }

                                inspectionItemDao
                                        .insertInspDefInspItems(sourceItemId,
                                                sourceOwnerCode,
                                                sourceInspDefRevision,
                                                destinationItemId,
                                                destinationOwnerCode,
                                                destinationInspDefRevision,
                                                tempSubInspItemId,
                                                tempNewSubInspectionItemId,
                                                classNumber, sampleRuleId,
                                                userName,
                                                acceptanceQualityLevel,
                                                tempMasterInspectionItemId,
                                                inspectionItemHeirarchy,
                                                altDrawingNo, altDrawingChg,
                                                altSheetNo, altZone, altXCoord,
                                                altYCoord, altZCoord);
                            }

                            inspectionDefinitionDao
                                    .insertAlternateInspectionItem(sourceItemId,
                                            sourceOwnerCode,
                                            sourceInspDefRevision,
                                            destinationItemId,
                                            destinationOwnerCode,
                                            destinationInspDefRevision,
                                            inspectionItemId,
                                            tempNewMasterInspItemId,
                                            tempSubInspItemId,
                                            tempNewSubInspectionItemId, userName);

                            if (SoluminaUtils
                                    .stringEquals(
                                            destinationOwnerType,
                                            StringUtils
                                                    .upperCase("Supplier"))
                                    && !(SoluminaUtils
                                    .stringEquals(
                                            sourceOwnerType,
                                            StringUtils
                                                    .upperCase("Supplier")))) {
                                inspectionItemDao.insertInspectionItemSupplemental(
                                        destinationItemId,
                                        destinationOwnerCode,
                                        destinationInspDefRevision,
                                        tempNewSubInspectionItemId,
                                        NumberUtils.INTEGER_ZERO, userName);
                            }
                            if (SoluminaUtils
                                    .stringEquals(
                                            destinationOwnerType,
                                            StringUtils
                                                    .upperCase("Supplier"))
                                    && SoluminaUtils
                                    .stringEquals(
                                            sourceOwnerType,
                                            StringUtils
                                                    .upperCase("Supplier"))) {
                                inspectionItemDao.insertInspectionItemSupplemental(
                                        sourceItemId,
                                        sourceOwnerCode,
                                        sourceInspDefRevision,
                                        destinationItemId,
                                        destinationOwnerCode,
                                        destinationInspDefRevision,
                                        tempSubInspItemId,
                                        tempNewSubInspectionItemId,
                                        userName);
                            }

                            inspectionDefinitionDao.insertInspectionItemTools(
                                    sourceItemId, sourceOwnerCode,
                                    sourceInspDefRevision, destinationItemId,
                                    destinationOwnerCode,
                                    destinationInspDefRevision,
                                    tempNewSubInspectionItemId, userName,
                                    tempSubInspItemId);

                            if (stepsExist) {
                                Iterator inspItemDetailsItr = inspItemDetailsList
                                        .listIterator();
                                Map inspItemDetailsMap = (Map) inspItemDetailsItr
                                        .next();
                                String inspItemId = (String) inspItemDetailsMap
                                        .get("INSP_ITEM_ID");
                                inspectionDefinitionDao
                                        .insertInspectionDefinitionDetails(
                                                inspItemId, userName,
                                                destinationItemId,
                                                destinationOwnerCode,
                                                destinationInspDefRevision,
                                                tempNewSubInspectionItemId);

                            }
                        }
                    }

                }

            } else {
                // Without a group, the item keeps its own sampling values and no group steps are
                // copied.
                Map inspectionItemDetails = inspectionDefinitionDao
                        .selectInspectionItemSamplingLogic(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                inspectionItemId);
                Number classNumber = (Number) inspectionItemDetails
                        .get("CLASS");
                String sampleRuleId = (String) inspectionItemDetails
                        .get("SAMPLE_RULE_ID");
                Number acceptanceQualityLevel = (Number) inspectionItemDetails
                        .get("AQL");
                String drawingNoToUpdate = "";
                String drawingChgToUpdate = "";
                sheetNo = (String) inspectionItemDetails.get("SHEET_NO");
                zone = (String) inspectionItemDetails.get("DZONE");
                xCoord = (String) inspectionItemDetails.get("X_COORD");
                yCoord = (String) inspectionItemDetails.get("Y_COORD");
                zCoord = (String) inspectionItemDetails.get("Z_COORD");
                if (StringUtils.isNotEmpty(sheetNo)
                        || StringUtils.isNotEmpty(zone)
                        || StringUtils.isNotEmpty(xCoord)
                        || StringUtils.isNotEmpty(yCoord)
                        || StringUtils.isNotEmpty(zCoord)) {
                    drawingNoToUpdate = drawingNumber;
                    drawingChgToUpdate = drawingChange;
                }
                String newInspectionItemId = inspectionItemDao
                        .getNextSequence();
                inspectionItems.add(newInspectionItemId);

                inspectionItemDao.insertInspDefInspItems(sourceItemId,
                        sourceOwnerCode, sourceInspDefRevision,
                        destinationItemId, destinationOwnerCode,
                        destinationInspDefRevision, inspectionItemId,
                        newInspectionItemId, classNumber, sampleRuleId,
                        userName, acceptanceQualityLevel, null, null,
                        drawingNoToUpdate, drawingChgToUpdate, sheetNo, zone,
                        xCoord, yCoord, zCoord);

                if (SoluminaUtils.stringEquals(destinationOwnerType,
                        StringUtils.upperCase("Supplier"))
                        && !(SoluminaUtils
                        .stringEquals(
                                sourceOwnerType,
                                StringUtils
                                        .upperCase("Supplier")))) {
                    inspectionItemDao.insertInspectionItemSupplemental(
                            destinationItemId, destinationOwnerCode,
                            destinationInspDefRevision, newInspectionItemId,
                            NumberUtils.INTEGER_ZERO, userName);
                }
                if (SoluminaUtils.stringEquals(destinationOwnerType,
                        StringUtils.upperCase("Supplier"))
                        && SoluminaUtils
                        .stringEquals(
                                sourceOwnerType,
                                StringUtils
                                        .upperCase("Supplier"))) {
                    inspectionItemDao.insertInspectionItemSupplemental(
                            sourceItemId, sourceOwnerCode,
                            sourceInspDefRevision, destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            inspectionItemId, newInspectionItemId, userName);
                }
                inspectionDefinitionDao.insertInspectionItemTools(sourceItemId,
                        sourceOwnerCode, sourceInspDefRevision,
                        destinationItemId, destinationOwnerCode,
                        destinationInspDefRevision, newInspectionItemId,
                        userName, inspectionItemId);

                List subordinateInspectionItemsList = inspectionDefinitionDao
                        .selectSubInspectionItemsAndAlternates(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                inspectionItemId);

                for (int j = 0; j < subordinateInspectionItemsList.size(); j++) {
                    Map subordinateInspectionItemsMap = (Map) subordinateInspectionItemsList
                            .get(j);
                    String subInspectionItemId = (String) subordinateInspectionItemsMap
                            .get("INSP_ITEM_ID");
                    String inspectionItemHeirarchy = (String) subordinateInspectionItemsMap
                            .get("INSP_ITEM_HEIRARCHY");
                    String masterSubFlag = (String) subordinateInspectionItemsMap
                            .get("MASTER_SUB_FLAG");
                    String newSubInspectionItemId = inspectionItemDao
                            .getNextSequence();
                    inspectionItems.add(newSubInspectionItemId);
                    // Both temps start at the new master id; the alternate loop below moves them
                    // the same way as in the grouped branch.
                    String tempMasterInspItemId = newInspectionItemId;
                    String tempNewMasterInspItemId = newInspectionItemId;
                    String tempSubInspItemId = subInspectionItemId;
                    String tempNewSubInspectionItemId = newSubInspectionItemId;
                    String tempSheetNo = (String) subordinateInspectionItemsMap
                            .get("SHEET_NO");
                    String tempZone = (String) subordinateInspectionItemsMap
                            .get("DZONE");
                    String tempXCoord = (String) subordinateInspectionItemsMap
                            .get("X_COORD");
                    String tempYCoord = (String) subordinateInspectionItemsMap
                            .get("Y_COORD");
                    String tempZCoord = (String) subordinateInspectionItemsMap
                            .get("Z_COORD");

                    String tempDrawingNo = "";
                    String tempDrawingChg = "";

                    if (StringUtils.isNotEmpty(tempSheetNo)
                            || StringUtils.isNotEmpty(tempZone)
                            || StringUtils.isNotEmpty(tempXCoord)
                            || StringUtils.isNotEmpty(tempYCoord)
                            || StringUtils.isNotEmpty(tempZCoord)) {
                        tempDrawingNo = drawingNumber;
                        tempDrawingChg = drawingChange;
                    }

                    // A duplicate-key failure for one subordinate or alternate is logged, and the
                    // copy moves on to the next row.
                    try {
                        if (SoluminaUtils.stringEquals(inspectionItemHeirarchy,
                                "SUB")) {
                            inspectionItemDao.insertInspDefInspItems(
                                    sourceItemId, sourceOwnerCode,
                                    sourceInspDefRevision, destinationItemId,
                                    destinationOwnerCode,
                                    destinationInspDefRevision,
                                    subInspectionItemId, newSubInspectionItemId,
                                    classNumber, sampleRuleId, userName,
                                    acceptanceQualityLevel, newInspectionItemId,
                                    inspectionItemHeirarchy, tempDrawingNo,
                                    tempDrawingChg, tempSheetNo, tempZone,
                                    tempXCoord, tempYCoord, tempZCoord);
                        } else if (SoluminaUtils.stringEquals(
                                inspectionItemHeirarchy,
                                "ALT")) {
                            inspectionItemDao
                                    .insertInspDefInspItems(sourceItemId,
                                            sourceOwnerCode,
                                            sourceInspDefRevision,
                                            destinationItemId,
                                            destinationOwnerCode,
                                            destinationInspDefRevision,
                                            subInspectionItemId,
                                            newSubInspectionItemId,
                                            classNumber, sampleRuleId,
                                            userName, acceptanceQualityLevel,
                                            null, inspectionItemHeirarchy,
                                            tempDrawingNo, tempDrawingChg,
                                            tempSheetNo, tempZone, tempXCoord,
                                            tempYCoord, tempZCoord);
                        }

                        inspectionDefinitionDao.insertAlternateInspectionItem(
                                sourceItemId, sourceOwnerCode,
                                sourceInspDefRevision, destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision, inspectionItemId,
                                newInspectionItemId, subInspectionItemId,
                                newSubInspectionItemId, userName);

                        if (SoluminaUtils.stringEquals(destinationOwnerType,
                                StringUtils.upperCase("Supplier"))
                                && !(SoluminaUtils
                                .stringEquals(
                                        sourceOwnerType,
                                        StringUtils
                                                .upperCase("Supplier")))) {
                            inspectionItemDao.insertInspectionItemSupplemental(
                                    destinationItemId, destinationOwnerCode,
                                    destinationInspDefRevision,
                                    newSubInspectionItemId,
                                    NumberUtils.INTEGER_ZERO, userName);
                        }
                        if (SoluminaUtils.stringEquals(destinationOwnerType,
                                StringUtils.upperCase("Supplier"))
                                && SoluminaUtils
                                .stringEquals(
                                        sourceOwnerType,
                                        StringUtils
                                                .upperCase("Supplier"))) {
                            inspectionItemDao
                                    .insertInspectionItemSupplemental(
                                            sourceItemId,
                                            sourceOwnerCode,
                                            sourceInspDefRevision,
                                            destinationItemId,
                                            destinationOwnerCode,
                                            destinationInspDefRevision,
                                            subInspectionItemId,
                                            newSubInspectionItemId, userName);
                        }

                        inspectionDefinitionDao.insertInspectionItemTools(
                                sourceItemId, sourceOwnerCode,
                                sourceInspDefRevision, destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision,
                                newSubInspectionItemId, userName,
                                subInspectionItemId);

                        if (SoluminaUtils.stringEquals(inspectionItemHeirarchy,
                                "ALT")) {
                            List altSubordinateInspectionItemsList = inspectionDefinitionDao
                                    .selectSubInspectionItems(sourceItemId,
                                            sourceOwnerCode,
                                            sourceInspDefRevision,
                                            tempSubInspItemId);
                            Iterator altSubordinateInspectionItemsItr = altSubordinateInspectionItemsList
                                    .listIterator();
                            while (altSubordinateInspectionItemsItr.hasNext()) {
                                Map altSubordinateInspectionItemsMap = (Map) altSubordinateInspectionItemsItr
                                        .next();
                                String altSubInspectionItemId = (String) altSubordinateInspectionItemsMap
                                        .get("INSP_ITEM_ID");
                                String altInspectionItemHeirarchy = (String) altSubordinateInspectionItemsMap
                                        .get("INSP_ITEM_HEIRARCHY");
                                String altMasterSubFlag = (String) altSubordinateInspectionItemsMap
                                        .get("MASTER_SUB_FLAG");
                                String altNewSubInspectionItemId = inspectionItemDao
                                        .getNextSequence();
                                inspectionItems.add(altNewSubInspectionItemId);

                                String altSheetNo = (String) altSubordinateInspectionItemsMap
                                        .get("SHEET_NO");
                                String altZone = (String) altSubordinateInspectionItemsMap
                                        .get("DZONE");
                                String altXCoord = (String) altSubordinateInspectionItemsMap
                                        .get("X_COORD");
                                String altYCoord = (String) altSubordinateInspectionItemsMap
                                        .get("Y_COORD");
                                String altZCoord = (String) altSubordinateInspectionItemsMap
                                        .get("Z_COORD");

                                String altDrawingNo = "";
                                String altDrawingChg = "";
                                if (StringUtils.isNotEmpty(altSheetNo)
                                        || StringUtils.isNotEmpty(altZone)
                                        || StringUtils.isNotEmpty(altXCoord)
                                        || StringUtils.isNotEmpty(altYCoord)
                                        || StringUtils.isNotEmpty(altZCoord)) {
                                    altDrawingNo = drawingNumber;
                                    altDrawingChg = drawingChange;
                                }

                                if (SoluminaUtils.stringEquals(
                                        altMasterSubFlag, "S")) {
                                    tempMasterInspItemId = subInspectionItemId;
                                    tempNewMasterInspItemId = newSubInspectionItemId;
                                    tempSubInspItemId = altSubInspectionItemId;
                                    tempNewSubInspectionItemId = altNewSubInspectionItemId;
                                }
                                try {
                                    if (SoluminaUtils.stringEquals(
                                            inspectionItemHeirarchy,
                                            "SUB")) {
                                        inspectionItemDao
                                                .insertInspDefInspItems(
                                                        sourceItemId,
                                                        sourceOwnerCode,
                                                        sourceInspDefRevision,
                                                        destinationItemId,
                                                        destinationOwnerCode,
                                                        destinationInspDefRevision,
                                                        tempSubInspItemId,
                                                        tempNewSubInspectionItemId,
                                                        classNumber,
                                                        sampleRuleId,
                                                        userName,
                                                        acceptanceQualityLevel,
                                                        tempNewMasterInspItemId,
                                                        inspectionItemHeirarchy,
                                                        altDrawingNo,
                                                        altDrawingChg,
                                                        altSheetNo, altZone,
                                                        altXCoord, altYCoord,
                                                        altZCoord);
                                    } else if (SoluminaUtils.stringEquals(
                                            inspectionItemHeirarchy,
                                            "ALT")) {
                                        // Here an alternate's subordinate gets the alternate's new
                                        // id as master.
                                        String tempMasterInspectionItemId = "";
                                        if (SoluminaUtils.stringEquals(
                                                altMasterSubFlag,
                                                "S")) {
                                            tempMasterInspectionItemId = tempNewMasterInspItemId;
                                        }

                                        inspectionItemDao
                                                .insertInspDefInspItems(
                                                        sourceItemId,
                                                        sourceOwnerCode,
                                                        sourceInspDefRevision,
                                                        destinationItemId,
                                                        destinationOwnerCode,
                                                        destinationInspDefRevision,
                                                        tempSubInspItemId,
                                                        tempNewSubInspectionItemId,
                                                        classNumber,
                                                        sampleRuleId,
                                                        userName,
                                                        acceptanceQualityLevel,
                                                        tempMasterInspectionItemId,
                                                        inspectionItemHeirarchy,
                                                        altDrawingNo,
                                                        altDrawingChg,
                                                        altSheetNo, altZone,
                                                        altXCoord, altYCoord,
                                                        altZCoord);
                                    }

                                    inspectionDefinitionDao
                                            .insertAlternateInspectionItem(
                                                    sourceItemId,
                                                    sourceOwnerCode,
                                                    sourceInspDefRevision,
                                                    destinationItemId,
                                                    destinationOwnerCode,
                                                    destinationInspDefRevision,
                                                    inspectionItemId,
                                                    newInspectionItemId,
                                                    tempSubInspItemId,
                                                    tempNewSubInspectionItemId,
                                                    userName);

                                    if (SoluminaUtils
                                            .stringEquals(
                                                    destinationOwnerType,
                                                    StringUtils
                                                            .upperCase("Supplier"))
                                            && !(SoluminaUtils
                                            .stringEquals(
                                                    sourceOwnerType,
                                                    StringUtils
                                                            .upperCase("Supplier")))) {
                                        inspectionItemDao
                                                .insertInspectionItemSupplemental(
                                                        destinationItemId,
                                                        destinationOwnerCode,
                                                        destinationInspDefRevision,
                                                        tempNewSubInspectionItemId,
                                                        NumberUtils.INTEGER_ZERO,
                                                        userName);
                                    }
                                    if (SoluminaUtils
                                            .stringEquals(
                                                    destinationOwnerType,
                                                    StringUtils
                                                            .upperCase("Supplier"))
                                            && SoluminaUtils
                                            .stringEquals(
                                                    sourceOwnerType,
                                                    StringUtils
                                                            .upperCase("Supplier"))) {
                                        inspectionItemDao
                                                .insertInspectionItemSupplemental(
                                                        sourceItemId,
                                                        sourceOwnerCode,
                                                        sourceInspDefRevision,
                                                        destinationItemId,
                                                        destinationOwnerCode,
                                                        destinationInspDefRevision,
                                                        tempSubInspItemId,
                                                        tempNewSubInspectionItemId,
                                                        userName);
                                    }

                                    inspectionDefinitionDao
                                            .insertInspectionItemTools(
                                                    sourceItemId,
                                                    sourceOwnerCode,
                                                    sourceInspDefRevision,
                                                    destinationItemId,
                                                    destinationOwnerCode,
                                                    destinationInspDefRevision,
                                                    tempNewSubInspectionItemId,
                                                    userName,
                                                    tempSubInspItemId);

                                } catch (DataIntegrityViolationException exception) {
                                    logger.debug(exception.getMessage(),
                                            exception);
                                }

                            }
                        }

                    } catch (DataIntegrityViolationException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }

                }
            }

            // Give every copied item its own copy of the source slide
            for (int i = 0; i < inspectionItems.size(); i++) {
                String inspectionItemIdTemp = (String) inspectionItems.get(i);
                Map inspectionItemMap = inspectionDefinitionDao
                        .selectInspectionItemSamplingLogic(destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision, inspectionItemIdTemp);

                String slideId = (String) inspectionItemMap.get("SLIDE_ID");
                if (StringUtils.isNotEmpty(slideId)) {
                    String newSlideId = inspectionItemDao.copySlide(slideId,
                            "N", null);

                    inspectionItemDao.updateInspectionItem(destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            inspectionItemIdTemp, newSlideId, userName);
                }
            }
        }
    }

    /**
     * Returns the revision's related documents. When there are none, it adds one ordered all-null
     * row naming each column, so the caller always gets the column set.
     */
    public List getInspDefinitionRelatedDocuments(String itemId, String ownerCode, String ownerType) {
        // Populating blank row when no documents exist.
        final List inspDefRelatedDocumentsList = inspectionDefinitionDao.selectInspDefinitionRelatedDocuments(itemId,
                ownerCode, ownerType);
        if (inspDefRelatedDocumentsList.isEmpty()) {
            final Map row = new ListOrderedMap();
            row.put("FILE_NAME", null);
            row.put("OBJECT_ID", null);
            row.put("OBJECT_TAG", null);
            row.put("OBJECT_REV", null);
            row.put("OBJECT_DESC", null);
            row.put("GENERATING_SYSTEM", null);
            row.put("ORIGINAL_FILE_LOCATION", null);
            row.put("FILE_SIZE", null);
            row.put("FILE_TYPE", null);
            row.put("STORE_IN_DATABASE", null);
            row.put("OBSOLETE_RECORD_FLAG", null);
            row.put("UPDT_USERID", null);
            row.put("TIME_STAMP", null);
            row.put("SECURITY_GROUP", null);
            inspDefRelatedDocumentsList.add(row);
        }

        return inspDefRelatedDocumentsList;
    }

    /**
     * Copies the latest revision of a definition to a new item and owner as revision 1. This
     * covers the item owner (a duplicate is ignored), the revision row, its items, the package
     * reference and one new task per source task. If the latest source revision is 0, nothing is
     * copied.
     */
    public void copyInspectionDefinition(final String sourceItemId, final String sourceOwnerCode,
                                         final String destinationItemId, final String destinationOwnerCode) {
        final Number sourceInspDefRevision = this.inspectionDefinitionDao.selectLatestInspDefinitionRevision(
                sourceItemId, sourceOwnerCode);

        if (sourceInspDefRevision.doubleValue() != 0) {
            final Number destinationInspDefRevision = 1;
            final String userName = ContextUtil.getUsername();
            try {
                this.inspectionDefinitionDao.insertItemOwner(destinationItemId, destinationOwnerCode, userName, "N");
            } catch (DataIntegrityViolationException e) {
                logger.debug(e.getMessage(), e);
            }
            this.inspectionDefinitionDao.insertInspDefinitionRevision(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, userName, sourceItemId, sourceOwnerCode, sourceInspDefRevision);
            copyInspDefitionInspItems(sourceItemId, sourceOwnerCode, sourceInspDefRevision, destinationItemId,
                    destinationOwnerCode, destinationInspDefRevision, userName);

            this.inspectionDefinitionDao.insertPackageReference(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, sourceItemId, sourceOwnerCode, sourceInspDefRevision);
            final List taskList = this.inspectionDefinitionDao.selectInspDefinitionTask(sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision);
            final Iterator taskIterator = taskList.listIterator();
            while (taskIterator.hasNext()) {
                final Map taskRow = (Map) taskIterator.next();
                final String sourceTaskId = (String) taskRow.get("TASK_ID");
                final String destinationTaskId = this.taskDao.selectNextTaskId();
                this.inspectionDefinitionDao.insertTask(destinationTaskId, userName, sourceTaskId);

                this.taskDao.insertInspectionDefTask(destinationTaskId, destinationItemId, destinationOwnerCode,
                        destinationInspDefRevision, userName);
            }
        }
    }

    /**
     * Copies every item row of a source revision under new ids, with supplement counts, tools and
     * details. Masters ("M") are remembered with their new ids, so a subordinate ("S") can be
     * pointed at its master's new id. The source list must place each master before its
     * subordinates. For example, rows a (M) then b (S of a) become a2 and b2 with master a2.
     */
    public void copyInspDefitionInspItems(final String sourceItemId, final String sourceOwnerCode,
                                          final Number sourceInspDefRevision, final String destinationItemId,
                                          final String destinationOwnerCode, final Number destinationInspDefRevision,
                                          final String userName) {
    	List oldMasterInspItemIds = new ArrayList();
    	List newMasterInspItemIds = new ArrayList();
        final List inspItemList = this.inspectionDefinitionDao.selectInspDefinitionInspItems(sourceItemId,
                sourceOwnerCode, sourceInspDefRevision);

		for (int j = 0; j < inspItemList.size(); j++) {
			final Map inspItemRow = (Map) inspItemList.get(j);
			final String inspItemId = (String) inspItemRow.get("INSP_ITEM_ID");
			final String masterSubFlag = (String) inspItemRow.get("MASTER_SUB_FLAG");
			String masterInspItemId = (String) inspItemRow.get("MASTER_INSP_ITEM_ID");

			final String newInspItemId = this.inspectionItemDao.getNextSequence();

			if (SoluminaUtils.stringEquals(masterSubFlag, "M")) {
				oldMasterInspItemIds.add(inspItemId);
				newMasterInspItemIds.add(newInspItemId);
			} else if (SoluminaUtils.stringEquals(masterSubFlag, "S")) {
				int oldMasterIndex = oldMasterInspItemIds.indexOf(masterInspItemId);
				masterInspItemId = (String) newMasterInspItemIds.get(oldMasterIndex);
			}

			this.inspectionDefinitionDao.insertInspDefinitionInspItems(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, newInspItemId, masterInspItemId, userName, sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision, inspItemId);
            this.inspectionDefinitionDao.insertInspDefInspItemsSuppCount(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, newInspItemId, masterInspItemId, userName, sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision, inspItemId);
            this.inspectionDefinitionDao.insertInspectionItemTools(sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision, destinationItemId, destinationOwnerCode, destinationInspDefRevision,
                    newInspItemId, userName, inspItemId);
            this.inspectionDefinitionDao.insertInspDefinitionDetails(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, newInspItemId, userName, sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision, inspItemId);
        }
    }

    public void inheritInspDefSecurityGroups(final String itemId, final String ownerCode,
                                             final Number inspectionDefinitionRevision, final String ownerType) {
    }

    /**
     * carryFrom "Item" copies the security groups of the part named by partNumber; "COPY" copies
     * those of the same definition at frmInspectionDefinitionRevision. Any other value inserts
     * nothing.
     */
    public void inheritInspDefSecurityGroups(final String itemId, final String ownerCode,
                                             final Number inspectionDefinitionRevision, final String ownerType,
                                             final String partNumber, final String carryFrom,
                                             final Number frmInspectionDefinitionRevision) {
        final String userName = ContextUtil.getUsername();
        if (SoluminaUtils.stringEquals(carryFrom, "Item")) {
            inspectionDefinitionDao.insertInspDefSecurityGroup(itemId, ownerCode, inspectionDefinitionRevision,
                    userName, partNumber);
        } else if (SoluminaUtils.stringEquals(carryFrom, "COPY")) {
            inspectionDefinitionDao.insertInspDefSecurityGroup(itemId, ownerCode, inspectionDefinitionRevision,
                    userName, itemId, frmInspectionDefinitionRevision);
        }
    }

    /** @see IInspectionDefinition#completeInspectionDefinition */
    @Override
    public void completeInspectionDefinition(final String taskId, final String status) {
        // Finds the revision behind a task and completes it. The owner type comes from the
        // supplier-location flag or a lookup, and the revision must pass validateItemStatus before
        // the completion overload runs.
        final Map inspectionDefinitionMap = this.inspectionDefinitionDao.selectInspectionDefinitionInformation(taskId);
        final String itemId = (String) inspectionDefinitionMap.get("ITEM_ID");
        final String ownerCode = (String) inspectionDefinitionMap.get("OWNER_CODE");
        final Number inspectionDefinitionRevision = (Number) inspectionDefinitionMap.get("INSP_DEF_REV");
        final String isSupplierLocationFlag = this.inspectionItemDao.selectIsSupplierLocationFlag(itemId, ownerCode);

        String ownerType = "";
        if (SoluminaUtils.stringEquals(isSupplierLocationFlag, "Y")) {
            ownerType = "Supplier".toUpperCase();
        } else {
            ownerType = this.workPackageDao.selectOwnerType(itemId, ownerCode);
        }

        validateItemStatus(itemId, ownerCode, inspectionDefinitionRevision);
        updateInspectionDefinitionWorkFlow(itemId, ownerCode, inspectionDefinitionRevision, ownerType, status);
    }

    /**
     * @see IInspectionDefinition#generateInspectionDefinitionTask(String,
     *      String, String)
     */
    @Override
    public void generateInspectionDefinitionTask(final String fromTaskId, final String toTaskId,
                                                 final String queueType) {
        // First step is to check for active HOLD
        final boolean workFlowQueueExists = this.workFlowDao.selectWorkFlowQueueExists(queueType, fromTaskId);
        // If the task row is missing the map stays empty, so fromTaskType is null for the insert
        // below.
        Map taskAndQueueType = new HashMap();
        try {
            taskAndQueueType = this.taskDao.selectTaskInformation(fromTaskId);
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }

        final String fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");

        if (workFlowQueueExists) {
            // If Empty resultData Exception then the value will be empty. So in
            // this case get the queue type from the client only.
            String fromQueueType = queueType;
            if (!taskAndQueueType.isEmpty()) {
                fromQueueType = (String) taskAndQueueType.get("QUEUE_TYPE");
            }

            final boolean communicationHold = this.communicationDao.selectIsHoldOnCommunication(fromTaskId,
                    fromQueueType);

            if (communicationHold) {
                this.message.raiseError("MFI_67172");
            }
        }
        final Map inspectionDefinitionMap = this.inspectionDefinitionDao.selectInspectionDefinitionInformation(fromTaskId);
        final String itemId = (String) inspectionDefinitionMap.get("ITEM_ID");
        final String ownerCode = (String) inspectionDefinitionMap.get("OWNER_CODE");
        final Number inspectionDefinitionRevision = (Number) inspectionDefinitionMap.get("INSP_DEF_REV");

        final Map inspectionDefinitionInformation = this.inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId, ownerCode, inspectionDefinitionRevision);
        final String documentType = (String) inspectionDefinitionInformation.get("DOC_TYPE");

        this.task.insertTask(toTaskId, fromTaskType, null, null, null, null, null,
                null, null, itemId, ownerCode, inspectionDefinitionRevision.toString(),
                null, documentType);

        this.inspectionDefinitionDao.updateInspectionDefinitionDescription(queueType, ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision);
        this.event.refreshTool(); 
    }

    /**
     * Sends a revision back to an earlier queue. The user needs a privilege named after the old
     * queue, and the new queue must not be empty. Open communications are cancelled, then the
     * revision must not be COMPLETE or Obsolete. The current task is cancelled and replaced, and
     * the next task is generated with the backward-queue flag set. The flag is cleared again
     * afterwards.
     */
    public void returnToPriorInspectionDefinitionTask(final String taskId, final String itemId, final String ownerCode,
                                                      final Number inspectionDefinitionRevision,
                                                      final String oldQueueType, final String newQueueType, final String notes) {
        final String userId = ContextUtil.getUsername();

        if (!this.privilege.hasPrivilege(oldQueueType)) {
            this.message.raiseError("MFI_53125");
        }

        this.validator.checkIsEmpty(newQueueType, "MFI_55153");

        this.inspectionDefinitionDao.updateCommunicationStatus("CANCEL", itemId, ownerCode,
                inspectionDefinitionRevision);
        raiseErrorIfInspectionDefStatusCompleteOrObsolete(itemId, ownerCode, inspectionDefinitionRevision);
        final String taskType = this.task.selectTaskTypeByTaskId(taskId);
        final String newTaskId = this.taskDao.selectNextTaskId();
        this.task.cancelCurrentTaskAndInsertNewTask(taskId, newQueueType, notes, userId, taskType, newTaskId, null, null);
        ContextUtil.getUser().getContext().setBackwardQueueFlag(true);
        this.generateInspectionDefinitionTask(taskId, newTaskId, newQueueType);
        ContextUtil.getUser().getContext().setBackwardQueueFlag(false);
    }

    /**
     * Raises MFI_53305 for a COMPLETE or OBSOLETE revision; any other status passes.
     */
    public void raiseErrorIfInspectionDefStatusCompleteOrObsolete(final String itemId, final String ownerCode,
                                                                  final Number inspectionDefinitionRevision) {
        final String inspDefStatus = this.inspectionDefinitionDao.selectInspectionDefinitionStatus(itemId, ownerCode,
                inspectionDefinitionRevision);
        if (SoluminaUtils.stringEquals(inspDefStatus, "COMPLETE")
                || SoluminaUtils.stringEquals(inspDefStatus, StringUtils.upperCase("Obsolete"))) {
            this.message.raiseError("MFI_53305");
        }
    }

    /**
     * Gathers every reason the revision cannot be completed into one message and raises MFI_20
     * only if at least one was found: a build part not yet complete, one or more tools not yet
     * complete, or both.
     */
    public void validateItemStatus(final String itemId, final String ownerCode,
                                   final Number inspectionDefinitionRevision) {
        String partNumber = null;
        String partChange = null;
        String toolNumber = null;
        String toolChange = null;
        boolean showMessage = false;
        String messageText = this.message.buildMessage("", "MFI_6419A31EC167447B9BC8B2BA4A357152");

        // An empty result means no incomplete build part and is only logged; a found row adds its
        // part number and change to the message.
        try {
            final Map buildPartNotComplete = this.inspectionDefinitionDao.selectBuildItemNotComplete(itemId, ownerCode, inspectionDefinitionRevision);
            partNumber = (String) buildPartNotComplete.get("PART_NO");
            partChange = (String) buildPartNotComplete.get("PART_CHG");

            messageText += (StringUtils.isNotEmpty(messageText) ? "\n" : "") + this.message.buildUnformattedMessage("", "MFI_9A2661DCB11C4C78898C161C5B2A5624",
                    "\n", partNumber, partChange, false);
            showMessage = true;
        } catch (EmptyResultDataAccessException ex) {
            logger.debug("Error message", ex);
        }

        final List toolNotComplete = this.inspectionDefinitionDao.selectToolNotComplete(itemId, ownerCode, inspectionDefinitionRevision);
        if (toolNotComplete.size() > 0) {
            String tempMessageText = "";
            // Tools are listed one per line as "number , change". For example, tools T1/A and T2/B
            // give "T1 , A" and "T2 , B" on two lines, with no newline after the last.
            for (int i = 0; i < toolNotComplete.size(); i++) {
                final Map incompleteToolMap = (Map) toolNotComplete.get(i);
                toolNumber = (String) incompleteToolMap.get("TOOL_NO");
                toolChange = (String) incompleteToolMap.get("TOOL_CHG");

                tempMessageText += toolNumber + " , " + toolChange;
                if (i != toolNotComplete.size() - 1) {
                    tempMessageText += "\n";
                }
            }

            messageText += (StringUtils.isNotEmpty(messageText) ? ";" : "") + "\n" + this.message.buildUnformattedMessage("", "MFI_677904B6BB7540519244DA087A1D1EC9", tempMessageText, false);
            showMessage = true;
        }

        if (showMessage) {
            this.message.raiseError("MFI_20", messageText);
        }
    }

    /**
     * Copies every item of the previous revision into this revision with all its fields, including
     * user-defined ones, then supplier supplement counts, tools and details per item, then the
     * alternate links for the whole revision. For example, revision 4 copies from revision 3. Item
     * ids are kept, not renumbered.
     */
    public void copyInspectionItemToRevision(
          String itemId, String ownerCode, Number inspectionDefinitionRevision, String drawingNo, String drawingChg, String ownerType
          ) {

        final String userName = ContextUtil.getUsername();
        int previousInspDefRevision = inspectionDefinitionRevision.intValue() - 1;

        List inspItemList = inspectionDefinitionDao.selectInspectionItems(itemId, ownerCode, Integer.valueOf(previousInspDefRevision));

        for (Iterator inspItemIt = inspItemList.listIterator(); inspItemIt.hasNext();) {
            Map row = (Map) inspItemIt.next();
            String inspItemId = (String) row.get("INSP_ITEM_ID");
            String inspItemNameId = (String) row.get("INSP_ITEM_NAME_ID");
            String referenceNo = (String) row.get("REFERENCE_NO");
            String status = (String) row.get("STATUS");
            Number classNumber = (Number) row.get("CLASS");
            String inspectionMethod = (String) row.get("INSPECTION_METHOD");
            String sampleRuleId = (String) row.get("SAMPLE_RULE_ID");
            String uom = (String) row.get("UOM");
            Number frequency = (Number) row.get("FREQUENCY");
            String flightSafetyFlag = (String) row.get("FLIGHT_SAFETY_FLAG");
            String validateResultFlag = (String) row.get("VALIDATE_RESULT_FLAG");
            String faiInspectionFlag = (String) row.get("FAI_INSPECTION_FLAG");
            String cdcRequiredFlag = (String) row.get("CDC_REQUIRED_FLAG");
            String icFlag = (String) row.get("IC_FLAG");
            String subcomponentIcFlag = (String) row.get("SUBCOMPONENT_IC_FLAG");
            Number defaultExecutionOrder = (Number) row.get("DEFAULT_EXE_ORDER");
            String b4FinalAssemblyFlag = (String) row.get("B4_FINAL_ASSEMBLY_FLAG");
            Number currentObsoleteCount = (Number) row.get("CURRENT_OBS_COUNT");
            String masterSubFlag = (String) row.get("MASTER_SUB_FLAG");
            Number aql = (Number) row.get("AQL");
            String targetValue = (String) row.get("TARGET_VALUE");
            String lowerLimit = (String) row.get("LOWER_LIMIT");
            String upperLimit = (String) row.get("UPPER_LIMIT");
            Date obsoleteDate = (Date) row.get("OBS_DATE");
            Number obsoleteCount = (Number) row.get("OBSOLETE_COUNT");
            String resultId = (String) row.get("RESULT_ID");
            String cert = (String) row.get("CERT");
            Number groupNo = (Number) row.get("INSP_ITEM_GROUPING");
            String masterInspItemId = (String) row.get("MASTER_INSP_ITEM_ID");
            String masterInspItemName = (String) row.get("MASTER_INSP_ITEM_NAME");
            String ucfInspItemVch1 = (String) row.get("UCF_II_VCH1");
            String ucfInspItemVch2 = (String) row.get("UCF_II_VCH2");
            String ucfInspItemVch3 = (String) row.get("UCF_II_VCH3");
            String ucfInspItemVch4 = (String) row.get("UCF_II_VCH4");
            String ucfInspItemVch5 = (String) row.get("UCF_II_VCH5");
            String ucfInspItemVch6 = (String) row.get("UCF_II_VCH6");
            String ucfInspItemVch7 = (String) row.get("UCF_II_VCH7");
            String ucfInspItemVch8 = (String) row.get("UCF_II_VCH8");
            String ucfInspItemVch9 = (String) row.get("UCF_II_VCH9");
            String ucfInspItemVch10 = (String) row.get("UCF_II_VCH10");
            String ucfInspItemVch11 = (String) row.get("UCF_II_VCH11");
            String ucfInspItemVch12 = (String) row.get("UCF_II_VCH12");
            String ucfInspItemVch13 = (String) row.get("UCF_II_VCH13");
            String ucfInspItemVch14 = (String) row.get("UCF_II_VCH14");
            String ucfInspItemVch15 = (String) row.get("UCF_II_VCH15");
            Number ucfInspItemNum1 = (Number) row.get("UCF_II_NUM1");
            Number ucfInspItemNum2 = (Number) row.get("UCF_II_NUM2");
            Number ucfInspItemNum3 = (Number) row.get("UCF_II_NUM3");
            Number ucfInspItemNum4 = (Number) row.get("UCF_II_NUM4");
            Number ucfInspItemNum5 = (Number) row.get("UCF_II_NUM5");
            Date ucfInspItemDate1 = (Date) row.get("UCF_II_DATE1");
            Date ucfInspItemDate2 = (Date) row.get("UCF_II_DATE2");
            Date ucfInspItemDate3 = (Date) row.get("UCF_II_DATE3");
            Date ucfInspItemDate4 = (Date) row.get("UCF_II_DATE4");
            Date ucfInspItemDate5 = (Date) row.get("UCF_II_DATE5");
            String ucfInspItemFlag1 = (String) row.get("UCF_II_FLAG1");
            String ucfInspItemFlag2 = (String) row.get("UCF_II_FLAG2");
            String ucfInspItemFlag3 = (String) row.get("UCF_II_FLAG3");
            String ucfInspItemFlag4 = (String) row.get("UCF_II_FLAG4");
            String ucfInspItemFlag5 = (String) row.get("UCF_II_FLAG5");
            String ucfInspItemVch2551 = (String) row.get("UCF_II_VCH255_1");
            String ucfInspItemVch2552 = (String) row.get("UCF_II_VCH255_2");
            String ucfInspItemVch2553 = (String) row.get("UCF_II_VCH255_3");
            String ucfInspItemVch40001 = (String) row.get("UCF_II_VCH4000_1");
            String ucfInspItemVch40002 = (String) row.get("UCF_II_VCH4000_2");
            String inspItemDescription = (String) row.get("INSP_ITEM_DESC");
            String slideId = (String) row.get("SLIDE_ID");
            String slideEmbeddedReferenceId = (String) row.get("SLIDE_EMBEDDED_REF_ID");
            String isAlternateAssigned = (String) row.get("IS_ALTERNATE_ASSIGNED");
            String dataCollectionType = (String) row.get("DAT_COL_TYPE");
            String templateFileId = (String) row.get("TEMPLATE_FILE_ID");
            String skillCategory = (String) row.get("SKILL_CATEGORY");
            String sheetNo = (String) row.get("SHEET_NO");
            String zone = (String) row.get("DZONE");
            String xCoord = (String) row.get("X_COORD");
            String yCoord = (String) row.get("Y_COORD");
            String zCoord = (String) row.get("Z_COORD");

            // A row with no sheet, zone or coordinates carries no drawing reference, so the
            // drawing number and change are blanked. The blanking applies to this row only.
            String rowDrawingNo = drawingNo;
            String rowDrawingChg = drawingChg;
            if(!StringUtils.isNotEmpty(sheetNo) && !StringUtils.isNotEmpty(zone) && !StringUtils.isNotEmpty(xCoord) && !StringUtils.isNotEmpty(yCoord) && !StringUtils.isNotEmpty(zCoord)){
                rowDrawingNo = "";
                rowDrawingChg = "";
            }

            // copy INSP DEFINITION ITEM record
            inspectionDefinitionDao.insertInspDefinitionInspItems(
                  userName,itemId, ownerCode, inspectionDefinitionRevision, inspItemId, inspItemNameId, referenceNo,
                  status, classNumber, inspectionMethod, sampleRuleId, uom, frequency, flightSafetyFlag,
                  validateResultFlag, faiInspectionFlag, cdcRequiredFlag, icFlag, subcomponentIcFlag,
                  defaultExecutionOrder, b4FinalAssemblyFlag, currentObsoleteCount, masterSubFlag, aql, targetValue,
                  lowerLimit, upperLimit, obsoleteDate, obsoleteCount, resultId, cert, groupNo, masterInspItemId,
                  masterInspItemName, ucfInspItemVch1, ucfInspItemVch2, ucfInspItemVch3, ucfInspItemVch4,
                  ucfInspItemVch5, ucfInspItemVch6, ucfInspItemVch7, ucfInspItemVch8, ucfInspItemVch9, ucfInspItemVch10,
                  ucfInspItemVch11, ucfInspItemVch12, ucfInspItemVch13, ucfInspItemVch14, ucfInspItemVch15,
                  ucfInspItemNum1, ucfInspItemNum2, ucfInspItemNum3, ucfInspItemNum4, ucfInspItemNum5,
                  ucfInspItemDate1, ucfInspItemDate2, ucfInspItemDate3, ucfInspItemDate4, ucfInspItemDate5,
                  ucfInspItemFlag1, ucfInspItemFlag2, ucfInspItemFlag3, ucfInspItemFlag4, ucfInspItemFlag5,
                  ucfInspItemVch2551, ucfInspItemVch2552, ucfInspItemVch2553, ucfInspItemVch40001, ucfInspItemVch40002,
                  inspItemDescription, slideId, slideEmbeddedReferenceId, isAlternateAssigned, dataCollectionType, templateFileId, skillCategory,
                  rowDrawingNo, rowDrawingChg, sheetNo, zone, xCoord, yCoord, zCoord
            );

            // copy INSP DEFINITION SUPPLEMENTAL COUNT records
            if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
                inspectionDefinitionDao.copyInspectionItemSupplementalCount(
                      userName, itemId, ownerCode, previousInspDefRevision, inspectionDefinitionRevision, inspItemId
                      );
            }

            // copy INSP DEFINITION TOOLS  record
            inspectionDefinitionDao.copyInspectionItemTools(
                  userName, itemId, ownerCode, previousInspDefRevision, inspectionDefinitionRevision, inspItemId
                  );

            // copy INSP DEFINITION DETAILS records
            inspectionDefinitionDao.copyInspectionDefinitionDetails(
                  userName, itemId, ownerCode, previousInspDefRevision, inspectionDefinitionRevision, inspItemId
                  );
        }

        // copy Alternate Inspection Items
        inspectionDefinitionDao.insertAlternateInspectionItem(
              itemId, ownerCode, inspectionDefinitionRevision, Integer.valueOf(previousInspDefRevision), userName);
    }

    /**
     * Sets PPV requirement, quantity and type for a part revision at a location, then offers the
     * same values for the part's other definitions through a UDV. Pending is quantity minus
     * in-process minus complete. For example, 10 - (3 + 4) = 3 keeps the flag "Y", and 6 - (3 + 4)
     * is below 1, so pending becomes 0 and the flag "N".
     */
    public void updateInspectionDefinitionPPVInformation(String itemId, Number inspDefRev, String locationId,
          String ppvReqFlag, Number ppvQty, String ppvType) {

        String originalppvReqFlag = ppvReqFlag;
        // Check User Privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        // A required PPV ("Y") needs a quantity above 0; a null quantity is not checked here.
        if (ppvQty != null && ppvQty.intValue() <= 0 && SoluminaUtils.stringEquals(ppvReqFlag, "Y")) {
            message.raiseError("MFI_691569CBC1104BAE90948850B99A2C69");
        }
        Map ppvInfoExists = inspectionDefinitionDao.selectPPVInfoExistsForPart(itemId, inspDefRev, locationId);

        if (ppvInfoExists == null || ppvInfoExists.isEmpty()) {
            // INSERT
            inspectionDefinitionDao.insertInspDefPPVInfo(itemId, inspDefRev, locationId, ppvReqFlag, ppvQty, ppvType);
        } else {
            String oldPPVFlag = (String) ppvInfoExists.get("PPV_REQ_FLAG");
            Number oldPPVQty = (Number) ppvInfoExists.get("PPV_QTY");
            Number ppvPendingQty = (Number) ppvInfoExists.get("PPV_PENDING_QTY");
            Number ppvInprocessQty = (Number) ppvInfoExists.get("PPV_INPROCESS_QTY");
            Number ppvCompleteQty = (Number) ppvInfoExists.get("PPV_COMPLETE_QTY");
            // Switching from "Y" to "N" keeps the stored quantity and counts and changes only the
            // flag and type.
            if (SoluminaUtils.stringEquals(oldPPVFlag, "Y") && SoluminaUtils.stringEquals(
                  ppvReqFlag, "N")) {
                inspectionDefinitionDao.updateInspDefPPVInfo(itemId, inspDefRev, locationId, ppvReqFlag, oldPPVQty,
                        ppvType, ppvPendingQty, ppvInprocessQty, ppvCompleteQty);
            } else {
                ppvPendingQty = ppvQty.intValue() - (ppvInprocessQty.intValue() + ppvCompleteQty.intValue());
                if (ppvPendingQty.intValue() <= 0) {
                    ppvReqFlag = "N";
                    ppvPendingQty = NumberUtils.INTEGER_ZERO;
                } else if (!SoluminaUtils.stringEquals(ppvReqFlag, "N")) {
                    ppvReqFlag = "Y";
                }
                // The user is told when the calculation changed the flag they asked for, unless
                // the stored flag was already "N".
                if (!SoluminaUtils.stringEquals(originalppvReqFlag, ppvReqFlag) && !SoluminaUtils.stringEquals(
                      oldPPVFlag, "N")) {
                    message.showMessage("MFI_BE42E7A2212849EF8BC55B2A76A43EEB");
                }
                // Turning PPV back on from "N" fails while units are still in process. With none
                // in process, pending restarts at the full quantity, complete at 0 and the flag at
                // "Y".
                if (SoluminaUtils.stringEquals(oldPPVFlag, "N") && SoluminaUtils.stringEquals(
                      originalppvReqFlag, "Y") && ppvInprocessQty.intValue() > 0) {
                    message.raiseError("MFI_7B325BB24D494FC98B0AFCB3A3D45189",
                          String.valueOf(ppvInprocessQty.intValue()));
                } else if (SoluminaUtils.stringEquals(oldPPVFlag, "N")
                        && SoluminaUtils.stringEquals(originalppvReqFlag, "Y")
                        && ppvInprocessQty.intValue() == 0) {
                    ppvPendingQty = ppvQty.intValue();
                    ppvCompleteQty = NumberUtils.INTEGER_ZERO;
                    ppvReqFlag = "Y";
                }
                inspectionDefinitionDao.updateInspDefPPVInfo(itemId, inspDefRev, locationId, ppvReqFlag, ppvQty,
                        ppvType, ppvPendingQty, ppvInprocessQty, ppvCompleteQty);
            }
        }

        // The UDV is shown only if the part has other definitions, and it carries the user's
        // original flag, not the one the calculation may have changed.
        List list = inspectionDefinitionDao.selectPartInspDefinitions(itemId, inspDefRev);
        if (!list.isEmpty()) {
            StringBuilder parameters = new StringBuilder();
            parameters
                  .append("PPV_REQ_FLAG=" + wrapUtils.wrapValue(originalppvReqFlag))
                  .append(",PPV_QTY=" + wrapUtils.wrapValue(ppvQty))
                  .append(",PPV_TYPE=" + wrapUtils.wrapValue(ppvType));
            event.showUdv("MFI_4CD0C994008E422F9D9FA1A242AA5CB4", "Update", null, null, parameters.toString());
        }
    }

    /**
     * Applies one PPV setting to every definition returned for the part. A revision without PPV
     * data gets a new row; an existing row is updated with the same pending rules as the
     * single-revision method. A negative quantity raises MFI_87837.
     */
    public void updateAllInspDefPPVInfo(String itemId, Number inspDefRev, String locationId, String ppvReqFlag, Number ppvQty,
          String ppvType) {

        List list = inspectionDefinitionDao.selectPartInspDefinitions(itemId, inspDefRev);

        for (ListIterator ppvInfoIterator = list.listIterator(); ppvInfoIterator.hasNext();) {
            Map ppvInfoMap = ((Map)ppvInfoIterator.next());
            Number inspDefRevNext = (Number) ppvInfoMap.get("INSP_DEF_REV");
            // This check runs inside the loop, so with an empty list a negative quantity passes.
            if (ppvQty.intValue() < 0) {
                message.raiseError("MFI_87837", ppvQty.toString());
            }
            Map copyToInspDefPpvInfo = inspectionDefinitionDao.selectPPVInfoExistsForPart(itemId, inspDefRevNext, locationId);

            if (copyToInspDefPpvInfo == null || copyToInspDefPpvInfo.isEmpty()) {
                //INSERT
                inspectionDefinitionDao.insertInspDefPPVInfo(itemId, inspDefRevNext, locationId, ppvReqFlag, ppvQty, ppvType);
            } else {
                Number copyToPpvInprocessQty = (Number) copyToInspDefPpvInfo.get("PPV_INPROCESS_QTY");
                Number copyToPpvCompleteQty = (Number) copyToInspDefPpvInfo.get("PPV_COMPLETE_QTY");
                Number copyToPpvPendingQty = (Number) copyToInspDefPpvInfo.get("PPV_PENDING_QTY");
                String copyToPpvReqFlag = (String) copyToInspDefPpvInfo.get("PPV_REQ_FLAG");
                Number copyToPpvQty = (Number) copyToInspDefPpvInfo.get("PPV_QTY");

                if (SoluminaUtils.stringEquals(copyToPpvReqFlag, "Y") && SoluminaUtils.stringEquals(
                      ppvReqFlag, "N")) {
                    inspectionDefinitionDao.updateInspDefPPVInfo(itemId, inspDefRevNext, locationId, ppvReqFlag, copyToPpvQty, ppvType,
                          copyToPpvPendingQty, copyToPpvInprocessQty, copyToPpvCompleteQty);
                } else {
                    String revPpvReqFlag = ppvReqFlag;
                    copyToPpvPendingQty = ppvQty.intValue() - (copyToPpvInprocessQty.intValue() + copyToPpvCompleteQty.intValue());
                    if (copyToPpvPendingQty.intValue() <= 0) {
                        // The flag is forced to "N" for this revision only; each revision starts
                        // again from the caller's flag.
                        revPpvReqFlag = "N";
                        copyToPpvPendingQty = NumberUtils.INTEGER_ZERO;
                    } else if (!SoluminaUtils.stringEquals(revPpvReqFlag, "N")) {
                        revPpvReqFlag = "Y";
                    }
                    inspectionDefinitionDao.updateInspDefPPVInfo(itemId, inspDefRevNext, locationId, revPpvReqFlag, ppvQty, ppvType,
                          copyToPpvPendingQty, copyToPpvInprocessQty, copyToPpvCompleteQty);
                }
            }
        }
    }

    /**
     * Copies PPV settings from one revision to another at a location, only when copyToFlag is "Y".
     * A target without PPV data gets the source rows inserted. An existing target keeps its
     * in-process and complete counts and recalculates pending from the source quantity; for
     * example, source 8 with in-process 2 and complete 1 gives pending 5.
     */
    public void copyPPVInfoToInspDefRev(String itemId, Number inspDefRev, Number copyToInspDefRev, String locationId,
            String copyToFlag) {
        // Validating user privileges inspection Definitions for Parts
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        if (!SoluminaUtils.stringEquals(copyToFlag, "Y")) {
            return;
        }

        // The copy needs a target revision; a null one raises
        // MFI_EB50F39B8A4D47688AC841AE174DBC32.
        if (copyToInspDefRev == null) {
            message.raiseError("MFI_EB50F39B8A4D47688AC841AE174DBC32");
        }

        // fetching PPV Informaton of destination InspectionDefinition
        Map copyToInspDefPpvInfo = inspectionDefinitionDao.selectPPVInfoExistsForPart(itemId, copyToInspDefRev,
                locationId);

        if (copyToInspDefPpvInfo != null && !copyToInspDefPpvInfo.isEmpty()) {

            Number copyToPpvInprocessQty = (Number) copyToInspDefPpvInfo.get("PPV_INPROCESS_QTY");
            Number copyToPpvCompleteQty = (Number) copyToInspDefPpvInfo.get("PPV_COMPLETE_QTY");
            Number copyToPpvPendingQty = (Number) copyToInspDefPpvInfo.get("PPV_PENDING_QTY");
            String copyToPpvReqFlag = (String) copyToInspDefPpvInfo.get("PPV_REQ_FLAG");
            Number copyToPpvQty = (Number) copyToInspDefPpvInfo.get("PPV_QTY");

            // fetching PPV Information of source InspectionDefinition
            Map copyFromInspDefPpvInfo = inspectionDefinitionDao.selectPPVInfoExistsForPart(itemId, inspDefRev,
                    locationId);
            String copyFromPpvReqFlag = (String) copyFromInspDefPpvInfo.get("PPV_REQ_FLAG");
            Number copyFromPpvQty = (Number) copyFromInspDefPpvInfo.get("PPV_QTY");
            String copyFromPpvType = (String) copyFromInspDefPpvInfo.get("PPV_TYPE");

            if (SoluminaUtils.stringEquals(copyToPpvReqFlag, "Y")
                    && SoluminaUtils.stringEquals(copyFromPpvReqFlag, "N")) {

                // Keep the destination PPV quantity, take the source flag and type
                inspectionDefinitionDao.updateInspDefPPVInfo(itemId, copyToInspDefRev, locationId, copyFromPpvReqFlag,
                        copyToPpvQty, copyFromPpvType, copyToPpvPendingQty, copyToPpvInprocessQty, copyToPpvCompleteQty);

            } else {

                copyToPpvPendingQty = copyFromPpvQty.intValue()
                        - (copyToPpvInprocessQty.intValue() + copyToPpvCompleteQty.intValue());

                if (copyToPpvPendingQty.intValue() <= 0) {
                    copyFromPpvReqFlag = "N";
                    copyToPpvPendingQty = NumberUtils.INTEGER_ZERO;
                } else if (!SoluminaUtils.stringEquals(copyFromPpvReqFlag, "N")) {
                    copyFromPpvReqFlag = "Y";
                }
                // Take the source PPV quantity and recalculated pending quantity
                inspectionDefinitionDao.updateInspDefPPVInfo(itemId, copyToInspDefRev, locationId, copyFromPpvReqFlag,
                        copyFromPpvQty, copyFromPpvType, copyToPpvPendingQty, copyToPpvInprocessQty, copyToPpvCompleteQty);
            }

        }
        else {
            // Select and Insert to PPV details
            inspectionDefinitionDao.copyPPVInfoToInspDefRevInsert(itemId, inspDefRev, copyToInspDefRev, locationId);
        }

    }

    /**
     * Moves a revision from one release package to another. The link is updated first, then
     * neither package may be RELEASED or CANCELED. A distinct source package left with no active
     * tasks falls back to IN QUEUE or PENDING, by the same rule as deletion. A PENDING or IN QUEUE
     * target becomes ACTIVE.
     */
    public void moveInspectionDefinitionToWorkPackage(String fromPwpId, String itemId, String ownerCode,
            String inspectionDefinitionRev, String toPwpId) {

        // Validating user privileges inspection Definitions for Parts
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        // update the work package here.
        inspectionDefinitionDao.updateInspDefinitionReleasePacakge(fromPwpId, itemId, ownerCode,
                inspectionDefinitionRev, toPwpId);

        String fromWorkPackage = fromPwpId;
        String toWorkPackage = toPwpId;

        String pwpStatus;

        if (StringUtils.isNotEmpty(fromWorkPackage)) {
            pwpStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);
            if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
                    || SoluminaUtils.stringEquals(pwpStatus, "CANCELED"))
                message.raiseError("MFI_52541", pwpStatus);
        }
        if (StringUtils.isNotEmpty(toWorkPackage)) {
            pwpStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);
            if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED")
                    || SoluminaUtils.stringEquals(pwpStatus, "CANCELED"))
                message.raiseError("MFI_52541", pwpStatus);
        }

        // The source package's status is recalculated only when it differs from the target; moving
        // within one package changes no status.
        if (StringUtils.isNotEmpty(fromWorkPackage) && !SoluminaUtils.stringEquals(fromWorkPackage, toWorkPackage)) {

            String fromReleasePackageStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);

            if (SoluminaUtils.stringEquals(fromReleasePackageStatus, "ACTIVE")
                    || SoluminaUtils.stringEquals(fromReleasePackageStatus,
                            "IN QUEUE")) {

                List allRelPkgTask = workPackageDao.selectActiveTasks(fromWorkPackage, false);

                if (allRelPkgTask.size() <= 0) {
                    boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(fromWorkPackage);

                    if (isPlannedActionExistsInPkg) {
                        boolean isCompletePlannedActionExistsInPkg = releasePlanningDao
                                .isCompleteActionExistsInPWP(fromWorkPackage);

                        // Set the status "IN QUEUE" when planned actions exist but none is complete
                        if (!isCompletePlannedActionExistsInPkg && !SoluminaUtils.stringEquals(fromReleasePackageStatus,
                                "IN QUEUE")) {
                            releasePackageDao.updateReleasePackageStatus(fromReleasePackageStatus,
                                    "IN QUEUE", fromWorkPackage,
                                    ContextUtil.getUsername());
                        }

                    } else {
                        releasePackageDao.updateReleasePackageStatus(fromReleasePackageStatus,
                                "PENDING", fromWorkPackage,
                                ContextUtil.getUsername());
                    }
                }
            }
        }

        if (StringUtils.isNotEmpty(toWorkPackage)) {

            String releasePackageStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);

            if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING")
                    || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
                releasePackageDao.updateReleasePackageStatus(releasePackageStatus,
                        "ACTIVE", toWorkPackage, ContextUtil.getUsername());
            }
        }
    }

    /**
     * Copies every supplier-owned definition of a part to another part. Each owner keeps the same
     * supplier id, and each latest revision becomes revision 1 on the new part.
     */
    public void copySupplierPartInspectionDefinition(String sourceItemId, String destinationItemId) {
        List ownerCodeList = itemOwnerDao.selectSupplierItemOwner(sourceItemId);
        Iterator ownerCodeItr = ownerCodeList.iterator();

        while (ownerCodeItr.hasNext()) {
            String sourceOwnerCode;
            String destinationOwnerCode;
            Map ownerCodeMap = (Map) ownerCodeItr.next();
            sourceOwnerCode = (String) ownerCodeMap.get("SUPPLIER_ID");
            destinationOwnerCode = sourceOwnerCode;
            copyInspectionDefinition(sourceItemId, sourceOwnerCode, destinationItemId, destinationOwnerCode);
        }
    }

    /**
     * Setter injection for the collaborators. Each setter only stores its argument, and setUser
     * stores into the privilege field.
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
        this.inspectionPlanDao = inspectionPlanDao;
    }

    public void setInspectionDefinitionDao(IInspectionDefinitionDao inspectionDefinitionDao) {
        this.inspectionDefinitionDao = inspectionDefinitionDao;
    }

    public void setTask(ITask task) {
        this.task = task;
    }

    public void setTaskDao(ITaskDao taskDao) {
        this.taskDao = taskDao;
    }

    public void setWorkFlowDao(IWorkFlowDao workFlowDao) {
        this.workFlowDao = workFlowDao;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public void setParse(IParse parse) {
        this.parse = parse;
    }

    public void setInspectionItemDao(IInspectionItemDao inspectionItemDao) {
        this.inspectionItemDao = inspectionItemDao;
    }

    public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
        this.workPackageDao = workPackageDao;
    }

    public void setCommunicationDao(ICommunicationDao communicationDao) {
        this.communicationDao = communicationDao;
    }

    public void setUser(IUser privilege) {
        this.privilege = privilege;
    }

    public void setParameters(IParameters parameters) {
        this.parameters = parameters;
    }

    public void setWrapUtils(IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    public void setItemOwnerDao(IItemOwnerDao itemOwnerDao) {
        this.itemOwnerDao = itemOwnerDao;
    }

    public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
        this.releasePackageDao = releasePackageDao;
    }

    public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
        this.changeRequestDao = changeRequestDao;
    }

    public void setReleasePlanningDao(IReleasePlanningDao releasePlanningDao) {
        this.releasePlanningDao = releasePlanningDao;
    }

    public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
        this.changeRequestHelper = changeRequestHelper;
    }

    public void setItemDao(IItemDao itemDao) {
        this.itemDao = itemDao;
    }

    public void setBomDao(IBomDao bomDao) {
        this.bomDao = bomDao;
    }

    public void setReleasePlanning(IReleasePlanning releasePlanning) {
        this.releasePlanning = releasePlanning;
    }

    public void setChangeRequest(IChangeRequest changeRequest) {
        this.changeRequest = changeRequest;
    }

    /**
     * Passes the revision as a String, unlike most calls in this class, which use a Number.
     */
    public List selectInspItems(String itemId, String ownerCode, String inspDefRev, String inspItemId) {
        return inspectionDefinitionDao.selectInspectionItems(itemId, ownerCode, inspDefRev, inspItemId);
    }

    /**
     * Starts both blocks as "Read Only" and sets a block to "EDIT" when any row for it has an edit
     * mode other than "Readonly". The security group returned is the one on the last row read, or
     * null when there are no rows.
     */
    public Map getInspectionBlockPriviledges(final String itemId, final Number inspDefRev, final String supplierId) {

        List privList = inspectionDefinitionDao.selectInspectionBlockPriviladge(itemId, inspDefRev, supplierId);

        String drawingInfoPriv = "Read Only";
        String inspItemInfoPriv = "Read Only";
        String securityGroup = null;

        for (Iterator itr = privList.iterator(); itr.hasNext();) {

            Map record = (Map) itr.next();
            String blockId = (String) record.get("BLOCK_ID");
            String editMode = (String) record.get("EDIT_MODE");
            securityGroup = (String) record.get("SECURITY_GROUP");

            if (!SoluminaUtils.stringEquals(editMode, "Readonly")) {
                if (SoluminaUtils.stringEquals(blockId, "Drawing Information")) {
                    drawingInfoPriv = "EDIT";
                } else if (SoluminaUtils.stringEquals(blockId, "Inspection Item Information")) {
                    inspItemInfoPriv = "EDIT";
                }
            }
        }

        Map result = new HashMap();
        result.put("DRAWING_INFO_PRIV", drawingInfoPriv);
        result.put("INSP_ITEM_INFO_PRIV", inspItemInfoPriv);
        result.put("SECURITY_GROUP", securityGroup);
        return result;
    }

    /**
     * Drawing-block validation is the same build-part and tool completeness check used before
     * completing a revision.
     */
    @Override
    public void validateDrawingBlock(Map inspectionItemMap) {

        String itemId = (String) inspectionItemMap.get("ITEM_ID");
        String ownerCode = (String) inspectionItemMap.get("OWNER_CODE");
        Number inspDefRev = (Number) inspectionItemMap.get("INSP_DEF_REV");

        validateItemStatus(itemId, ownerCode, inspDefRev);
    }

    /**
     * Runs the same item, step and communication checks as completion, with the same error codes,
     * but without the privilege check and without changing any status.
     */
    @Override
    public void validateInspectionItemBlock(Map inspectionItemMap) {

        String itemId = (String) inspectionItemMap.get("ITEM_ID");
        String ownerCode = (String) inspectionItemMap.get("OWNER_CODE");
        Number inspDefRev = (Number) inspectionItemMap.get("INSP_DEF_REV");

        boolean inspectionItemExist = inspectionDefinitionDao
                .selectInspectionDefinitionInspectionItemExists(itemId, ownerCode, inspDefRev);
        if (!inspectionItemExist) {
            message.raiseError("MFI_71DC7578A9B46188E04400144FA7B7D2");
        }

        boolean inspectionStepExist = inspectionDefinitionDao.selectInspectionItemInspectionStepExists(itemId, ownerCode,
                inspDefRev);
        if (inspectionStepExist) {
            message.raiseError("MFI_71DC757090D2617AE04400144FA7B7D2");
        }

        boolean comminicationExist = inspectionDefinitionDao.selectCommunicationExists(itemId, ownerCode, inspDefRev);
        if (comminicationExist) {
            message.raiseError("MFI_67172");
        }

    }

}
