package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionPlanImpl implements IInspectionPlan {

    /**
     * Logger
     */
    private Log logger = LogFactory.getLog(this.getClass());

    /**
     * Message Bean
     */
    private IMessage message = null;

    /**
     * Inspection plan Data Access object
     */
    private IInspectionPlanDao inspectionPlanDao = null;

    /**
     * Event Tool refresh Bean
     */
    private IEvent event = null;

    /**
     * Privilege check object
     */
    private IValidator validator = null;

    /**
     * Item Data access Object
     */
    private IItemDao itemDao = null;

    /**
     * Release package Data access Object
     */
    private IReleasePackageDao releasePackageDao = null;

    /**
     * Release package planning Data access Object
     */
    private IReleasePlanningDao releasePlanningDao = null;

    /**
     * Work package Data access Object
     */
    private IWorkPackageDao workPackageDao = null;

    /**
     * Wrap values Object
     */
    private IWrapUtils wrapUtils = null;

    /**
     * Assemble bean
     */
    @Reference
    private IAssemble assembleText = null;

    /**
     * This method will check if the inspection plan is referred in Cr. If yes throw error.
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     */
    protected void checkAnyRefExistInChangeRequest(String inspectionPlanId, Number inspectionPlanRevision) {
        // Only the inspection plan id and revision are used as filters. Every other criterion is
        // passed as null.
        List affectedResultingOrImpactedObject = releasePackageDao.selectAffectedResultingOrImpactedObject(null, null, null,
                null, null, null, null, null, inspectionPlanId, inspectionPlanRevision, null, null, null, null);
        // Only the first referencing change request is named in the error, even if several refer
        // to the plan.
        if (affectedResultingOrImpactedObject.size() > 0) {
            Map row = (Map) affectedResultingOrImpactedObject.get(0);
            String changeNo = (String) row.get("CHANGE_NO");
            String changeObjectType = (String) row.get("CHANGE_OBJECT_TYPE");
            message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC", changeNo, changeObjectType);
        }
    }

    protected void validateAndUpdateReleasePackageStatus(String releasePackage) {
        if (StringUtils.isNotEmpty(releasePackage)) {
            String releasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackage);
            // Released or canceled packages can't be modified; raiseError is expected to stop
            // here, before any status update.
            if (SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED") || SoluminaUtils.stringEquals(releasePackageStatus, "CANCELED")) {
                message.raiseError("MFI_52541", releasePackageStatus);
            }
            // This runs only for a package that passed the check above. An empty package id skips
            // both steps.
            updateReleasePackageStatus(releasePackage, releasePackageStatus);
        }
    }

    protected void updateReleasePackageStatus(String releasePackage, String releasePackageStatus) {
        // Only ACTIVE or IN QUEUE packages are demoted; any other status is left untouched.
        if (SoluminaUtils.stringEquals(releasePackageStatus, "ACTIVE") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
            List allRelPkgTask = workPackageDao.selectActiveTasks(releasePackage, false);
            // A package that still has active tasks stays as it is.
            if (allRelPkgTask.size() <= 0) {
                // With no tasks left, a package holding planned actions goes to IN QUEUE unless
                // one of them is complete. A package with no planned actions at all goes to
                // PENDING.
                boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(releasePackage);
                if (isPlannedActionExistsInPkg) {
                    boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(releasePackage);
                    // This avoids rewriting IN QUEUE onto itself. The old status is passed in with
                    // the new one for the update below.
                    if (!isCompletePlannedActionExistsInPkg && !SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
                        releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "IN QUEUE", releasePackage,
                                ContextUtil.getUsername());
                    }
                } else {
                    releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "PENDING", releasePackage,
                            ContextUtil.getUsername());
                }
            }
        }
    }

    /**
     * This method will move the inspection plan to a different Work package
     * 
     * @param fromPwpId
     * @param inspectionPlanNumber
     * @param inspectionPlanRevision
     * @param toPwpId
     */
    @Override
    public void moveInspectionPlanToWorkPackage(String fromPwpId, String inspectionPlanNumber, Number inspectionPlanRevision,
            String toPwpId) {
        moveInspectionPlanToWorkPackage(fromPwpId, inspectionPlanNumber, inspectionPlanRevision, toPwpId, null);
    }

    /**
     * This method will move the inspection plan to a different Work package
     * 
     * @param fromPwpId
     * @param inspectionPlanNumber
     * @param inspectionPlanRevision
     * @param toPwpId
     * @param documentType
     */
    @Override
    public void moveInspectionPlanToWorkPackage(String fromPwpId, String inspectionPlanNumber, Number inspectionPlanRevision,
            String toPwpId, String documentType) {
        // Validate privilege
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        // The user name is captured once and stamped on the plan move.
        String userName = ContextUtil.getUsername();
        String inspectionPlanId = inspectionPlanDao.selectInspectionPlanId(inspectionPlanNumber, inspectionPlanRevision,
                documentType);
        // Update Work package of Inspection plan
        inspectionPlanDao.updateInspectionPlanWorkPackage(fromPwpId, inspectionPlanId, inspectionPlanRevision, toPwpId,
                userName);

        String fromWorkPackage = fromPwpId;
        String toWorkPackage = toPwpId;
        // This is reused for both the source and the target lookup. It holds whichever package was
        // checked last.
        String pwpStatus = null;
        if (StringUtils.isNotEmpty(fromWorkPackage)) {
            pwpStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);
            if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                message.raiseError("MFI_52541", pwpStatus);
            }
        }
        // Both packages are checked before any status change, but the plan's package has already
        // been updated above. A RELEASED or CANCELED package therefore relies on raiseError
        // aborting the surrounding transaction to undo that update.
        if (StringUtils.isNotEmpty(toWorkPackage)) {
            pwpStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);
            if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED")) {
                message.raiseError("MFI_52541", pwpStatus);
            }
        }
        // If fromPkgId is not same as toPkgId then set the fromPkgStatus
        // and update the fromPkg status
        if (StringUtils.isNotEmpty(fromWorkPackage) && (!SoluminaUtils.stringEquals(fromWorkPackage, toWorkPackage))) {
            // The status is read again here rather than reusing pwpStatus, because pwpStatus may
            // by now hold the target package's status.
            String fromReleasePackageStatus = workPackageDao.selectWorkPackageStatus(fromWorkPackage);
            updateReleasePackageStatus(fromWorkPackage, fromReleasePackageStatus);
        }
        // Set the target work package active if it is pending or in queue
        if (StringUtils.isNotEmpty(toWorkPackage)) {
            // This runs after the source package update, so a package that just went to PENDING or
            // IN QUEUE is reactivated when it is also the target.
            String releasePackageStatus = workPackageDao.selectWorkPackageStatus(toWorkPackage);
            if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING")
                    || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
                releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", toWorkPackage,
                        ContextUtil.getUsername());
            }
        }
    }

    /**
     * This method will update an inspection plan header tab
     * 
     * @param inspectionPlanId
     * @param inspectionPlanRevsion
     * @param inspectionPlanTitle
     * @param notes
     */
    @Override
    public void updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevsion, String inspectionPlanNumber,
            String inspectionPlanTitle, String notes) {
        // This is the same as the full update with every user-defined field passed as null, which
        // the DAO may write as cleared values.
        updateInspectionPlanHeaderTab(inspectionPlanId, inspectionPlanRevsion, inspectionPlanNumber, inspectionPlanTitle, notes,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

    }

    /**
     * This method will update an inspection plan header UDF tab
     * 
     * @param inspectionPlanId
     * @param inspectionPlanRevsion
     * @param inspectionPlanTitle
     * @param notes
     */
    @Override
    public void updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevsion, String inspectionPlanNumber,
            String inspectionPlanTitle, String notes, String ucfInspectionPlanVch1, String ucfInspectionPlanVch2,
            String ucfInspectionPlanVch3, String ucfInspectionPlanVch4, String ucfInspectionPlanVch5, String ucfInspectionPlanVch6,
            String ucfInspectionPlanVch7, String ucfInspectionPlanVch8, String ucfInspectionPlanVch9,
            String ucfInspectionPlanVch10, String ucfInspectionPlanVch11, String ucfInspectionPlanVch12,
            String ucfInspectionPlanVch13, String ucfInspectionPlanVch14, String ucfInspectionPlanVch15,
            Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3,
            Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1,
            Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5,
            String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
            String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
            String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
            String ucfInspectionPlanVch40002) {
        // The inspection plan number is dropped here. The DAO update is keyed only by id and
        // revision.
        updateInspectionPlanHeaderTab(inspectionPlanId, inspectionPlanRevsion, inspectionPlanTitle, notes, ucfInspectionPlanVch1,
                ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6,
                ucfInspectionPlanVch7, ucfInspectionPlanVch8, ucfInspectionPlanVch9, ucfInspectionPlanVch10,
                ucfInspectionPlanVch11, ucfInspectionPlanVch12, ucfInspectionPlanVch13, ucfInspectionPlanVch14,
                ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, ucfInspectionPlanNumber3,
                ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1, ucfInspectionPlanDate2,
                ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5, ucfInspectionPlanFlag1,
                ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4, ucfInspectionPlanFlag5,
                ucfInspectionPlanVch2551, ucfInspectionPlanVch2552, ucfInspectionPlanVch2553, ucfInspectionPlanVch40001,
                ucfInspectionPlanVch40002);
    }

    /**
     * This method will update an inspection plan header UDF Tab
     * 
     * @param inspectionPlanId
     * @param inspectionPlanRevsion
     * @param inspectionPlanTitle
     * @param notes
     */
    @Override
    public void updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevsion, String inspectionPlanTitle,
            String notes, String ucfInspectionPlanVch1, String ucfInspectionPlanVch2, String ucfInspectionPlanVch3,
            String ucfInspectionPlanVch4, String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7,
            String ucfInspectionPlanVch8, String ucfInspectionPlanVch9, String ucfInspectionPlanVch10, String ucfInspectionPlanVch11,
            String ucfInspectionPlanVch12, String ucfInspectionPlanVch13, String ucfInspectionPlanVch14,
            String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2,
            Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5,
            Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4,
            Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
            String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
            String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
            String ucfInspectionPlanVch40002) {
        // Validate privilege
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        String userName = ContextUtil.getUsername();
        // Update header tab
        inspectionPlanDao.updateInspectionPlanHeaderTab(inspectionPlanId, inspectionPlanRevsion, inspectionPlanTitle, notes,
                userName, ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4,
                ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8, ucfInspectionPlanVch9,
                ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12, ucfInspectionPlanVch13,
                ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1, ucfInspectionPlanNumber2,
                ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5, ucfInspectionPlanDate1,
                ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4, ucfInspectionPlanDate5,
                ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3, ucfInspectionPlanFlag4,
                ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552, ucfInspectionPlanVch2553,
                ucfInspectionPlanVch40001, ucfInspectionPlanVch40002);
        // Refresh tool
        event.refreshTool();
    }

    /**
     * This method will insert the inspection plan parts
     * 
     * @param inspectionPlanId
     * @param partNumber
     * @param partChange
     * @param inspectionType
     */
    @Override
    public void insertInspectionPlanParts(String inspectionPlanId, String partNumber, String partChange, String inspectionType) {
        // A null revision is passed on to the plan status and step lookups below.
        insertInspectionPlanParts(inspectionPlanId, partNumber, partChange, inspectionType, null);
    }

    /**
     * This method will insert the inspection plan parts
     * 
     * @param inspectionPlanId
     * @param partNumber
     * @param partChange
     * @param inspectionType
     */
    @Override
    public void insertInspectionPlanParts(String inspectionPlanId, String partNumber, String partChange, String inspectionType,
            Number inspectionPlanRevision) {
        // validate privilege
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        String userName = ContextUtil.getUsername();
        String itemId = inspectionPlanDao.selectItemId(partNumber, partChange);
        // A part may be assigned to a given plan only once per inspection type.
        boolean isItemAssigned = inspectionPlanDao.selectInspectionPlanPartExists(itemId, inspectionPlanId, inspectionType);
        // is Item already assigned to an inspection plan?
        if (isItemAssigned) {
            message.raiseError("MFI_20720");
        }
        // Check if we already have a plan with the same inspection type
        Map inspPlansMap = inspectionPlanDao.selectInspectionPlansForPart(itemId);
        String sourceInspPlanId = (String) inspPlansMap.get("SOURCE_INSP_PLAN_ID");
        String destInspPlanId = (String) inspPlansMap.get("DEST_INSP_PLAN_ID");
        String mfgInspPlanId = (String) inspPlansMap.get("MFG_INSP_PLAN_ID");
        String inspectionPlanNo;
        // Message will depend on inspection type
        if (StringUtils.isNotEmpty(sourceInspPlanId) && SoluminaUtils.stringEquals(inspectionType, "Source".toUpperCase())) {
            inspectionPlanNo = inspectionPlanDao.selectLatesInspectionPlanNo(sourceInspPlanId);
            message.raiseError("MFI_72747C8EB3C44600889B4B8627B73DDA", inspectionPlanNo);
        } else if (StringUtils.isNotEmpty(destInspPlanId) && SoluminaUtils.stringEquals(inspectionType, "RECEIVING".toUpperCase())) {
            inspectionPlanNo = inspectionPlanDao.selectLatesInspectionPlanNo(destInspPlanId);
            message.raiseError("MFI_C11D2DD139AF4400BDB64DA94E5295EF", inspectionPlanNo);
        } else if (StringUtils.isNotEmpty(mfgInspPlanId) && SoluminaUtils.stringEquals(inspectionType, "Manufacturing".toUpperCase())) {
            inspectionPlanNo = inspectionPlanDao.selectLatesInspectionPlanNo(mfgInspPlanId);
            message.raiseError("MFI_D74C08CF1B904CB0ABA92A03E07755D2", inspectionPlanNo);
        }
        String inspectionPlanStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);
        // A COMPLETE plan can be given only COMPLETE items. An incomplete plan accepts an item of
        // any status.
        if (SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE")) {
            String itemStatus = itemDao.selectItemStatus(itemId);
            // Check if Inspection plan is complete then item should also be complete else throw
            // message.Item and the inspection plan both should be complete
            if (!SoluminaUtils.stringEquals(itemStatus, "COMPLETE")) {
                message.raiseError("MFI_C17407E98A9645EA8B23153330D88B9D");
            }
        }
        // Validate that if inspection type is SOURCE then AuthorizationToShip step should exist in
        // the inspection plan
        // If inspection type is RECEIVING then AuthorizationToStock step should exist in the
        // inspection plan
        boolean atsExists = false;
        // A SOURCE plan must contain the authorization-to-ship step, and a RECEIVING plan the
        // authorization-to-stock step. MANUFACTURING plans need neither.
        if (SoluminaUtils.stringEquals(inspectionType, StringUtils.upperCase("Source"))) {
            atsExists = inspectionPlanDao.inspectionPlanStepIdExists(inspectionPlanId, inspectionPlanRevision,
                    "AUTHORIZATION_TO_SHIP");
            if (!atsExists) {
                message.raiseError("MFI_0594D48B86C64DE195BF5AE9A7F9FCFE");
            }
        } else if (SoluminaUtils.stringEquals(inspectionType, StringUtils.upperCase("RECEIVING"))) {
            atsExists = inspectionPlanDao.inspectionPlanStepIdExists(inspectionPlanId, inspectionPlanRevision,
                    "AUTHORIZATION_TO_STOCK");
            if (!atsExists) {
                message.raiseError("MFI_974B3BD2832F4689B1D6523239055E10");
            }
        }
        // The item master is written only after every check above has passed, so a failed check
        // leaves the item unassigned.
        updateItemMasterSourceOrDestPlanId(inspectionType, inspectionPlanId, userName, itemId, partNumber, partChange);
    }

    /**
     * This method will update Item master with source or Destination inspection plan.
     * 
     * @param inspectionType
     * @param inspectionPlanId
     * @param userName
     * @param itemId
     * @param partNumber
     * @param partChange
     */
    @Override
    public void updateItemMasterSourceOrDestPlanId(String inspectionType, String inspectionPlanId, String userName, String itemId,
            String partNumber, String partChange) {
        // Update Item Master
        inspectionPlanDao.updateItemMasterSourceOrDestPlanId(inspectionType, inspectionPlanId, userName, itemId);

    }

    /**
     * This method will delete an inspection plan from an Item
     * 
     * @param inspectionPlanId
     * @param itemId
     * @param inspectionPlanType
     */
    @Override
    public void deleteInspectionPlanPart(String inspectionPlanId, String itemId, String inspectionPlanType) {
        // validate privilege
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        String userName = ContextUtil.getUsername();
        // Update Item Master
        inspectionPlanDao.updateItemMasterUnassignPlanId(inspectionPlanType, userName, itemId);
    }

    /**
     * This method will fetch the relevant mode for inspection plan tool
     * 
     * @param validToolMode
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     */
    @Override
    public String validInspectionPlanMode(final String validToolMode, final String inspectionPlanId,
            final Number inspectionPlanRevision) {
        // Exactly one of VIEW, EDIT_PL or an empty string is ever appended, so the result holds at
        // most one mode.
        StringBuffer retVal = new StringBuffer();
        // The comparison ignores case for the requested mode only. Any tool mode other than
        // ViewModes falls through to the status check.
        if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("ViewModes"))) {
            retVal.append("VIEW");
        } else {
            String inspectionPlanStatus = "";
            if (StringUtils.isNotEmpty(inspectionPlanId)) {
                try {
                    inspectionPlanStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);
                } catch (EmptyResultDataAccessException exception) {
                    logger.debug(exception.getMessage(), exception);
                    message.raiseError("MFI_89E13831F1E54687922B8BF229F8EA1C");
                }
            }
            // An empty id leaves the status as "", which is neither COMPLETE nor OBSOLETE, so a
            // new plan always gets EDIT_PL. A COMPLETE or OBSOLETE plan returns an empty string,
            // which gives no edit mode.
            if (!(SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE") || SoluminaUtils.stringEquals(inspectionPlanStatus,
                    "OBSOLETE"))) {
                retVal.append("EDIT_PL");
            }

        }
        return retVal.toString();
    }

    /**
     * Assemble step text for the inspection plan
     * 
     * @param currentNavLevelFieldName
     * @param inspectionPlanId
     * @param inspectionPlanNo
     * @param inspectionPlanRevision
     * @param planType
     * @param editMode
     * @return
     */
    @Override
    public Map runInspectionPlanAssembleText(final String currentNavLevelFieldName, final String inspectionPlanId,
            final String inspectionPlanNo, final Number inspectionPlanRevision, final String planType, final String editMode) {
        // The plan-level header text comes first. When inspectionPlanId is empty, this text is a
        // fixed placeholder rather than scoped markup, but the step text is still appended after
        // it.
        String inspectionPlanAssembleText = assembleText(StringUtils.upperCase("Insp Plan"), inspectionPlanId, inspectionPlanNo,
                inspectionPlanRevision, planType, editMode);
        Map result = new HashMap();
        // Get all steps text of the inspection plan.
        List stepTextList = runAssembleStepText(currentNavLevelFieldName, inspectionPlanId, inspectionPlanRevision, planType,
                editMode);
        // Iterate over the steps text list
        for (Iterator stepTextIterator = stepTextList.listIterator(); stepTextIterator.hasNext();) {
            Map stepTextMap = (Map) stepTextIterator.next();
            String stepText = (String) stepTextMap.get("ALL_TEXT");
            String inspectionStepId = (String) stepTextMap.get("INSP_STEP_ID");
            // Only the last step's id survives under INSP_STEP_ID, because each pass overwrites
            // the same key. Every step's ALL_TEXT, by contrast, is appended in list order.
            inspectionPlanAssembleText += stepText;
            result.put("INSP_STEP_ID", inspectionStepId);
        }
        result.put("INSP_PLAN_ID", inspectionPlanId);
        result.put("INSP_PLAN_REV", inspectionPlanRevision);
        result.put("INSP_PLAN_NO", inspectionPlanNo);
        result.put("ALL_TEXT", inspectionPlanAssembleText);
        return result;
    }

    /**
     * Private method to assemble the inspection plan level text
     * 
     * @param assembleTextLevel
     * @param inspectionPlanId
     * @param inspectionPlanNumber
     * @param inspectionPlanRevision
     * @param planType
     * @param editMode
     * @return
     */
    private String assembleText(final String assembleTextLevel, final String inspectionPlanId, final String inspectionPlanNumber,
            final Number inspectionPlanRevision, final String planType, final String editMode) {
        StringBuffer inspectionPlanAssembleText = new StringBuffer();
        if (StringUtils.isEmpty(inspectionPlanId)) {
            // Placeholder text when no plan id is given
            inspectionPlanAssembleText.append("null at beginning");
        } else {
            // For example, id P1 at revision 2 with number N gives
            // INSP_PLAN_ID=P1,INSP_PLAN_REV=2,INSP_PLAN_NO= followed by N as wrapped by wrapUtils.
            // Only the number is wrapped.
            String scopeQueryValues = "INSP_PLAN_ID=" + inspectionPlanId + "," + "INSP_PLAN_REV=" + inspectionPlanRevision
                    + "," + "INSP_PLAN_NO=" + wrapUtils.wrapValue(inspectionPlanNumber);
            String text = embedInspectionPlanDesc(inspectionPlanId, inspectionPlanRevision, planType, editMode);
            // The text starts with the regular-text style tag and then the scope query marker,
            // each on its own line, followed by the plan description.
            inspectionPlanAssembleText.append("<S=@REGULARTEXT>" + "\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>" + "\n"
                    + text);
        }
        return inspectionPlanAssembleText.toString();
    }

    
}
