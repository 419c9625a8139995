package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Creates inspection definition revisions: writes the definition row, its task and package link,
 * copies inspection items from the prior revision or a change source, then launches the new
 * revision.
 */
public class InspectionDefinitionImpl implements IInspectionDefinition {
    private IInspectionDefinitionDao inspectionDefinitionDao = null;
    private IMessage message = null;
    private IInspectionPlanDao inspectionPlanDao = null;
    private ITask task = null;
    private ITaskDao taskDao = null;
    private IValidator validator = null;
    private IWorkPackageDao workPackageDao = null;
    private IReleasePackageDao releasePackageDao = null;
    private IChangeRequestDao changeRequestDao = null;
    private IItemDao itemDao = null;
    @Reference
    private IChangeRequest changeRequest = null;

    protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);

    @Override
    public void insertInspectionDefinitionRev(String packageId, String ownerType, String itemId, String ownerCode,
            Number inspectionDefinitionRevision, String inspectionDefinitionType, String drawingNo, String drawingChg,
            String workFlow, String changeRequestId, String plannedActionId, String newTab, String associateChange) {
        String userName = ContextUtil.getUsername();

        // Only an internal owner's first revision registers the item owner; a duplicate owner row
        // raises DataIntegrityViolationException, which is logged and ignored so an existing owner
        // does not block the insert.
        if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Internal"))
                && inspectionDefinitionRevision.intValue() == NumberUtils.INTEGER_ONE.intValue()) {
            try {
                inspectionDefinitionDao.insertItemOwner(itemId, ownerCode, userName, "N");
            } catch (DataIntegrityViolationException exception) {
                logger.debug(exception.getMessage(), exception);
            }
        }

        // A change request requires a release package, so this check runs before any further rows
        // are written.
        if (StringUtils.isNotEmpty(changeRequestId)) {
            validator.checkMandatoryField("Release Package", packageId);
        }
        String supplierCode = inspectionDefinitionDao.selectSupplierCode(itemId, ownerCode);
        String documentType = "Inspection Definition";
        String taskType = taskDao.selectTaskTypeInfo(documentType, inspectionDefinitionType, workFlow);
        String queueType = null;
        String toStatus = null;
        // The workflow must have exactly one INITIAL to INITIAL transition for the task type; zero
        // or several rows raise MFI_53 instead of leaving the queue type and status null.
        try {
            Map workFlowData = inspectionPlanDao.selectWorkFlowData(taskType, "INITIAL", "INITIAL", taskType);
            queueType = (String) workFlowData.get("TO_QUEUE_TYPE");
            toStatus = (String) workFlowData.get("TO_STATUS");
        } catch (IncorrectResultSizeDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
            message.raiseError("MFI_53");

        }

        // Drawing number and drawing change must be given together; either one alone is rejected.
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
        // Internal and supplier owners take classification and security group from the previous
        // revision when one exists (revision 3 reads revision 2), otherwise from the item, which
        // also supplies the part number.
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
        // For internal owners a missing earlier revision with the same drawing number and change
        // is not an error; the revision stays null and PPV copying is skipped later.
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

        // The definition row is written before inheriting security groups, creating the task or
        // assigning the package, which all refer to the new revision.
        inspectionDefinitionDao.insertInspectionDefinition(itemId, ownerCode, inspectionDefinitionRevision, queueType,
                userName, inspectionDefinitionType,  documentType, drawingNo, drawingChg, workFlow,
                commodityJurisdiction, commodityClassification, securityGroup);
        if (inspectionDefinitionRevision.intValue() > 1) {
            // Inherit the security groups of the previous revision
            inheritInspDefSecurityGroups(itemId, ownerCode, inspectionDefinitionRevision, ownerType, itemId,
                    "COPY", inspectionDefinitionRevision.intValue() - 1);
        } else {
            // Inherit the item's security groups for a first revision, except for mandates
            if (!SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Mandate"))) {
                // The item's part number is passed here, and it is only read for internal or
                // supplier owners, so other owner types pass null.
                inheritInspDefSecurityGroups(itemId, ownerCode, inspectionDefinitionRevision, ownerType,
                        partNumber, "Item", null);
            }
        }

        task.insertTask(null, taskType, queueType, "ACTIVE", null, userName,
                null, null, null, itemId, ownerCode,
                inspectionDefinitionRevision.toString(), null, documentType);

        inspectionDefinitionDao.assignPackageToInspDef(packageId, itemId, ownerCode, inspectionDefinitionRevision);

        // Adding a definition to a released or canceled package raises an error; a pending or
        // queued package becomes active. This runs after the definition rows are written.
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
        // Change source details are read only when both a change request and a planned action are
        // given; otherwise the item copy below follows the revision number.
        if (StringUtils.isNotEmpty(changeRequestId) && StringUtils.isNotEmpty(plannedActionId)) {
            Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
            String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
            String resultingObjectId = null;
            String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
            Map affectedObjInfoMap = new HashMap();
            // An action with no affected object leaves the map empty, so the affected object id
            // and type stay null.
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
            // Only the first resulting object is used; with none the id stays null and the
            // new-build branch cannot apply.
            if (resultingObject.size() > 0) {
                Map resultingInfoMap = (Map) resultingObject.get(0);
                resultingObjectId = (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
            }
            Map impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
            sourceItemId = (String) impactedObjInfoMap.get("INSP_ITEM_ID");
            sourceOwnerCode = (String) impactedObjInfoMap.get("OWNER_CODE");
            sourceInspDefRev = (Number) impactedObjInfoMap.get("INSP_DEF_REV");

            // Only a part edit that already has a resulting object counts as a new build, and then
            // its items come from the impacted change source rather than the previous revision.
            if (StringUtils.isNotEmpty(resultingObjectId)
                    && StringUtils.equalsIgnoreCase(affectedObjectType, "PART")
                    && SoluminaUtils.stringEquals(plannedAction, "INSP_DEF_EDIT")) {
                isNewBuildPart = true;
            }

        }
        // A new build copies from the change source. Otherwise revision 2 and later copy from the
        // previous revision, and revision 1 copies no inspection items.
        if (isNewBuildPart) {
            copyInspDefitionInspItems(sourceItemId, sourceOwnerCode, sourceInspDefRev,
                    itemId, ownerCode, inspectionDefinitionRevision, userName);
        } else if (inspectionDefinitionRevision.intValue() > 1) {
            copyInspectionItemToRevision(itemId, ownerCode, inspectionDefinitionRevision, drawingNo, drawingChg,
                    ownerType);
            // PPV data is copied only when the owner code is PART and an earlier revision with the
            // same drawing number and change was found.
            if (SoluminaUtils.stringEquals(ownerCode, "PART") && oldInspDefRevForSameDrawingNoRev != null) {
                inspectionDefinitionDao.copyPPVInformation(inspectionDefinitionRevision, userName, itemId, ownerCode,
                        oldInspDefRevForSameDrawingNoRev.intValue());
            }
        }
        // The planned action is updated after items are copied and before the definition is
        // launched.
        updatePlannedAction(packageId, changeRequestId, plannedActionId, itemId, ownerCode,
                inspectionDefinitionRevision);

        boolean openInNewTab = false;
        // Open in new tab if the newTab is selected
        if (SoluminaUtils.stringEquals(newTab, "Y")) {
            openInNewTab = true;
        }
        launchInspectionDefinition(itemId, ownerType, supplierCode, inspectionDefinitionRevision, toStatus,
                ownerCode, openInNewTab);

        // The change notification is offered only when no change request was given and associate
        // change is "Y".
        if (StringUtils.isEmpty(changeRequestId)) {
            if (SoluminaUtils.stringEquals(associateChange, "Y")) {
                changeRequest.showChangeNotificationUdv(null, null, null, null, null, null, null, null, null, itemId,
                        ownerCode, inspectionDefinitionRevision, null, null);
            }
        }
    }

    /**
     * Forwards to the four-argument overload, passing null for the other three arguments.
     */
    @Override
    public void selectInspectionDefinitionType(String inspectionDefinitionType) {
        selectInspectionDefinitionType(inspectionDefinitionType, null, null, null);
    }
}
