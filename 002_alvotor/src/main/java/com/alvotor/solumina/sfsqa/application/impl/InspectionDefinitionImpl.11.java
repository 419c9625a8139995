package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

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

    /**
     * Copies PPV (flag, type, quantity) from one inspection definition revision of a part to
     * another at the same location, recomputing the destination pending quantity from its own
     * in-process and complete counts.
     */
    public void copyPPVInfoToInspDefRev(String itemId, Number inspDefRev, Number copyToInspDefRev, String locationId,
            String copyToFlag) {
        // Validating user privileges inspection Definitions for Parts
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        // Copying is opt-in: anything but "Y" returns after the privilege check, without touching
        // data.
        if (!SoluminaUtils.stringEquals(copyToFlag, "Y")) {
            return;
        }

        // A destination revision is required; raiseError is expected to abort here.
        if (copyToInspDefRev == null) {
            message.raiseError("MFI_EB50F39B8A4D47688AC841AE174DBC32");
        }

        // fetching PPV Informaton of destination InspectionDefinition
        Map copyToInspDefPpvInfo = inspectionDefinitionDao.selectPPVInfoExistsForPart(itemId, copyToInspDefRev,
                locationId);

        // An existing destination PPV row is updated in place; otherwise the source row is copied
        // across by insert.
        if (copyToInspDefPpvInfo != null && !copyToInspDefPpvInfo.isEmpty()) {

            Number copyToPpvInprocessQty = (Number) copyToInspDefPpvInfo.get("PPV_INPROCESS_QTY");
            Number copyToPpvCompleteQty = (Number) copyToInspDefPpvInfo.get("PPV_COMPLETE_QTY");
            Number copyToPpvPendingQty = (Number) copyToInspDefPpvInfo.get("PPV_PENDING_QTY");
            String copyToPpvReqFlag = (String) copyToInspDefPpvInfo.get("PPV_REQ_FLAG");
            Number copyToPpvQty = (Number) copyToInspDefPpvInfo.get("PPV_QTY");

            // fetching PPV Information of source InspectionDefinition
            Map copyFromInspDefPpvInfo = inspectionDefinitionDao.selectPPVInfoExistsForPart(itemId, inspDefRev,
                    locationId);
            // The source row is read without a null or empty check, so a missing source PPV row
            // fails here once the destination has one.
            String copyFromPpvReqFlag = (String) copyFromInspDefPpvInfo.get("PPV_REQ_FLAG");
            Number copyFromPpvQty = (Number) copyFromInspDefPpvInfo.get("PPV_QTY");
            String copyFromPpvType = (String) copyFromInspDefPpvInfo.get("PPV_TYPE");

            // A destination that requires PPV while the source does not keeps its own quantity and
            // counts; only the source flag and type are copied over.
            if (SoluminaUtils.stringEquals(copyToPpvReqFlag, "Y")
                    && SoluminaUtils.stringEquals(copyFromPpvReqFlag, "N")) {

                // Keep the destination PPV quantity, take the source flag and type
                inspectionDefinitionDao.updateInspDefPPVInfo(itemId, copyToInspDefRev, locationId, copyFromPpvReqFlag,
                        copyToPpvQty, copyFromPpvType, copyToPpvPendingQty, copyToPpvInprocessQty, copyToPpvCompleteQty);

            } else {

                // Pending = source PPV qty minus what the destination already has in process and
                // complete, e.g. 10 - (3 + 4) = 3. intValue() drops any fraction and throws if the
                // source map lacks PPV_QTY or the destination lacks either count.
                copyToPpvPendingQty = copyFromPpvQty.intValue()
                        - (copyToPpvInprocessQty.intValue() + copyToPpvCompleteQty.intValue());

                // With nothing left pending the requirement is switched off and pending is clamped
                // to 0, so 10 - (6 + 7) = -3 is stored as 0 with flag "N".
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
     * Moves an inspection definition between work packages, then adjusts the status of both
     * packages. The move is written before the status checks, so a RELEASED or CANCELED package
     * leaves the change to be undone by the raised error.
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

        // Neither the source nor the target package may be RELEASED or CANCELED; an empty id skips
        // its check.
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

        // The source package only needs review when it is really being left, not when from and to
        // are the same.
        if (StringUtils.isNotEmpty(fromWorkPackage) && !SoluminaUtils.stringEquals(fromWorkPackage, toWorkPackage)) {

            String fromReleasePackageStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);

            if (SoluminaUtils.stringEquals(fromReleasePackageStatus, "ACTIVE")
                    || SoluminaUtils.stringEquals(fromReleasePackageStatus,
                            "IN QUEUE")) {

                List allRelPkgTask = workPackageDao.selectActiveTasks(fromWorkPackage, false);

                // Status only falls back once no active task is left in the source package.
                if (allRelPkgTask.size() <= 0) {
                    boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(fromWorkPackage);

                    // Planned actions with none complete put the package back to IN QUEUE; it is
                    // left alone if already IN QUEUE or if any action is complete.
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
                        // With no planned actions at all the source package returns to PENDING.
                        releasePackageDao.updateReleasePackageStatus(fromReleasePackageStatus,
                                "PENDING", fromWorkPackage,
                                ContextUtil.getUsername());
                    }
                }
            }
        }

        // The target package now holds work, so PENDING or IN QUEUE is raised to ACTIVE; other
        // statuses stay as they are.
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
     * Copies inspection definitions for every supplier owning the source item, keeping the same
     * supplier id as owner code on the destination item. No suppliers means nothing is copied.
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

    public List selectInspItems(String itemId, String ownerCode, String inspDefRev, String inspItemId) {
        List list = inspectionDefinitionDao.selectInspectionItems(itemId, ownerCode, inspDefRev, inspItemId);

        return list;
    }

    /**
     * Everything starts read only and becomes EDIT when any record for the block has an edit mode
     * other than "Readonly". Later records cannot turn EDIT back to read only.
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
            // The security group is overwritten on each record, so the last one wins; it stays
            // null when the list is empty.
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

    @Override
    public void validateDrawingBlock(Map inspectionItemMap) {

        String itemId = (String) inspectionItemMap.get("ITEM_ID");
        String ownerCode = (String) inspectionItemMap.get("OWNER_CODE");
        Number inspDefRev = (Number) inspectionItemMap.get("INSP_DEF_REV");

        validateItemStatus(itemId, ownerCode, inspDefRev);
    }

    @Override
    public void validateInspectionItemBlock(Map inspectionItemMap) {

        String itemId = (String) inspectionItemMap.get("ITEM_ID");
        String ownerCode = (String) inspectionItemMap.get("OWNER_CODE");
        Number inspDefRev = (Number) inspectionItemMap.get("INSP_DEF_REV");

        // The inspection item block is valid only when inspection items exist, no inspection step
        // uses them and no communication is attached; each failing check raises its own message.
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
