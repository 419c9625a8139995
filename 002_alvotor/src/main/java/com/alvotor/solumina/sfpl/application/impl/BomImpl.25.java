package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {

    private IBomDao bomDao = null;
    private IMessage message = null;
    private IValidator validator = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;
    private IPlanOfd planOfd = null;
    protected Log logger = LogFactory.getLog(BomImpl.class);
    private IPlanDao planDao = null;
    private IQueue queue = null;

    @Reference
    private IPlan plan = null;
    @Reference
    private IGlobalConfiguration globalConfiguration = null;


    /**
     * Determines the change status of the plan relative to the BOM and shows the plan status UDV
     * with the collected parameters.
     */
    @Override
    public void createPlanFromBOMPre3(
            String bomPartNo,
            String bomPartChg,
            String planPartNo,
            String planPartChg,
            String itemId,
            String bomNumber,
            String bomChange,
            String bomSubtype,
            String bomId,
            String priorBomId,
            String revStatus,
            String planNo,
            String planId,
            Number planVer,
            Number planRev,
            Number planAlt,
            String workLocation,
            String locationId,
            String priorBomNo,
            String priorBomChg,
            String workPackageId,
            String explicitBomLink,
            String associateChange,
            String program) {
        // Part information is read before the mandatory check on itemId, so a blank itemId reaches
        // the DAO first.
        Map itemInformationMap = this.bomDao.selectPartInformation(itemId);
        this.validator.checkMandatoryField("Plan No", itemId, "MANDATORY_FIELD");
        String itemType = (String) itemInformationMap.get("ITEM_TYPE");
        String itemSubType = (String) itemInformationMap.get("ITEM_SUBTYPE");
        // The BOM id is replaced before the UDV parameters are built, so BOM_ID shows the latest
        // matching BOM rather than the one passed in.
        bomId = this.getLatestMatchingBOM(itemId, bomChange, bomId, planId, planVer, planRev, planAlt, locationId,
                program);
        StringBuffer parameters = new StringBuffer();
        parameters.append("PART_NO=" + this.wrapUtils.wrapValue(bomPartNo))
                .append(",PART_CHG=" + this.wrapUtils.wrapValue(bomPartChg))
                .append(",PLAN_PART_NO=" + this.wrapUtils.wrapValue(planPartNo))
                .append(",PLAN_PART_CHG=" + this.wrapUtils.wrapValue(planPartChg))
                .append(",ITEM_ID=" + this.wrapUtils.wrapValue(itemId))
                .append(",BOM_ID=" + this.wrapUtils.wrapValue(bomId))
                .append(",PLAN_TYPE=" + this.wrapUtils.wrapValue(bomSubtype))
                .append(",PLAN_NO=" + this.wrapUtils.wrapValue(planNo))
                .append(",PLAN_ID=" + this.wrapUtils.wrapValue(planId))
                .append(",PLAN_VERSION=" + this.wrapUtils.wrapValue(planVer))
                .append(",PLAN_REVISION=" + this.wrapUtils.wrapValue(planRev))
                .append(",PLAN_ALTERATIONS=" + this.wrapUtils.wrapValue(planAlt))
                .append(",MFG_BOM_CHG=" + this.wrapUtils.wrapValue(bomChange))
                .append(",BOM_NO=" + this.wrapUtils.wrapValue(bomNumber))
                .append(",EXPLICIT_BOM_LINK_FLAG=" + this.wrapUtils.wrapValue(StringUtils.isNotEmpty(bomChange) ? "Y" : "N"))
                .append(",PRIOR_BOM_ID=" + this.wrapUtils.wrapValue(priorBomId))
                .append(",PRIOR_BOM_NO=" + this.wrapUtils.wrapValue(priorBomNo))
                .append(",PRIOR_BOM_CHG=" + this.wrapUtils.wrapValue(priorBomChg))
                .append(",ITEM_TYPE=" + this.wrapUtils.wrapValue(itemType))
                .append(",ITEM_SUBTYPE=" + this.wrapUtils.wrapValue(itemSubType))
                .append(",ASGND_WORK_LOC=" + this.wrapUtils.wrapValue(workLocation))
                .append(",LOCATION_ID=" + this.wrapUtils.wrapValue(locationId))
                .append(",PROGRAM=" + this.wrapUtils.wrapValue(program))
                .append(",REV_STATUS=" + this.wrapUtils.wrapValue(revStatus))
                .append(",PWP_ID=" + this.wrapUtils.wrapValue(workPackageId))
                .append(",ASSOCIATE_CHANGE=" + this.wrapUtils.wrapValue(associateChange));

        String msg = "";
        String changeStatus = "";
        // Any revision status other than PLAN RELEASED or PLAN COMPLETE is treated as still
        // editable. Both of those statuses report CHANGE_STATUS "PLAN RELEASED", which
        // createPlanFromBOMPre4 uses to start a new revision.
        if (!SoluminaUtils.stringEquals(revStatus, "PLAN RELEASED") && !(SoluminaUtils.stringEquals(revStatus, "PLAN COMPLETE"))) {
            // A true result selects the Past_Authoring branches and a false result selects the
            // Plg_Authoring branches, whatever the variable name suggests.
            boolean isPlanNotInAuthoring = this.bomDao.selectIsMBomExistsInPlanView(priorBomId, StringUtils.upperCase("EditModes.EDIT_PL"), planId, planVer, planRev, planAlt);
            if (!isPlanNotInAuthoring) {
                // The "Item change" variants apply when either the part number or the part change
                // differs between the BOM and the plan.
                if (SoluminaUtils.stringEquals(bomPartNo, planPartNo) && SoluminaUtils.stringEquals(bomPartChg, planPartChg)) {
                    msg = this.message.buildMessage("", "MFI_D4D1F7DEC12F41BE913A213FC54A8CBE");
                    // These changeStatus strings are compared by exact text in
                    // createPlanFromBOMPre4 and updatePlanBuildItemForBOMUpgrade, so any change to
                    // their wording must be made in all those places together.
                    changeStatus = "Plg_Authoring";
                } else {
                    msg = this.message.buildMessage("", "MFI_327868648212453EBC8F3585D4CB17C9");
                    changeStatus = "Plg_Authoring and Item change";
                }
            } else if (SoluminaUtils.stringEquals(bomPartNo, planPartNo) && SoluminaUtils.stringEquals(bomPartChg, planPartChg)) {
                msg = this.message.buildMessage("", "MFI_BED40ABD0E164EE18FB0F827CBE056E5");
                changeStatus = "Past_Authoring";
            } else {
                msg = this.message.buildMessage("", "MFI_8F21D80B16E54E6592F77E18EF320914");
                changeStatus = "Past_Authoring and Item change";
            }
        } else {
            msg = this.message.buildMessage("", "MFI_F66CE70767B44ACFB4E8641A4319EED8");
            changeStatus = "PLAN RELEASED";
        }
        // MESSAGE and CHANGE_STATUS are appended last, after the status branch has set them.
        parameters.append(",MESSAGE=" + this.wrapUtils.wrapValue(msg))
                .append(",CHANGE_STATUS=" + this.wrapUtils.wrapValue(changeStatus));

        this.event.showUdv("MFI_D91551CC63A24A119B8475C5414FA97B", StringUtils.upperCase("Insert"), LanguageUtils.getMessage("plan.status"), null, parameters.toString());
    }


    private String getLatestMatchingBOM(
            String itemId,
            String bomChange,
            String bomId,
            String planId,
            Number planVer,
            Number planRev,
            Number planAlt,
            String locationId,
            String program) {
        // Only the first plan header row is read. If there is none, instructionsType stays null,
        // which matches neither MRO type, so the matching-BOM lookup still runs with a null plan
        // type.
        List planHeaderInformation = this.planDao.selectPlanHeaderInformation(planId, planVer, planRev, planAlt);
        String instructionsType = null;
        String planType = null;
        ListIterator planHeaderInformationIterator = planHeaderInformation.listIterator();
        if (planHeaderInformationIterator.hasNext()) {
            Map planHeaderInformationRow = (Map) planHeaderInformationIterator.next();
            instructionsType = (String) planHeaderInformationRow.get("INSTRUCTIONS_TYPE");
            planType = (String) planHeaderInformationRow.get("PLAN_TYPE");
        }
        // The lookup runs only when no BOM change was given and the plan is not MRO-Part or
        // MRO-Upgrade. In every other case the caller's bomId comes back unchanged.
        if (!SoluminaUtils.stringEquals(instructionsType, "MRO-Part") && !SoluminaUtils.stringEquals(instructionsType, "MRO-Upgrade") && StringUtils.isEmpty(bomChange)) {
            Map matchingBomInfoMap = this.plan.getMatchingBomDetailForPlan(itemId, StringUtils.upperCase("Mbom"), planType, locationId, program);
            // An empty match leaves the caller's bomId in place, so a missing match never clears a
            // BOM that was already chosen.
            if (matchingBomInfoMap.size() != 0)
                bomId = (String) matchingBomInfoMap.get("BOM_ID");
        }
        return bomId;
    }

    @Override
    public void createPlanFromBOMPre4(
            String itemId,
            String bomNumber,
            String bomChange,
            String bomSubtype,
            String bomId,
            String revStatus,
            String planNo,
            String planId,
            Number planVer,
            Number planRev,
            Number planAlt,
            String workLocation,
            String locationId,
            String changeStatus,
            String priorBomId,
            String priorBomNo,
            String priorBomChg,
            String workPackageId,
            String explicitBomLink,
            String associateChange)
    {
        // This overload passes a null program through to the full version.
        createPlanFromBOMPre4(itemId, bomNumber, bomChange, bomSubtype, bomId, revStatus, planNo,
                planId, planVer, planRev, planAlt, workLocation, locationId, changeStatus, priorBomId, priorBomNo,
                priorBomChg, workPackageId, explicitBomLink, associateChange, null);
    }

    /**
     * Updates the plan build item and launches the plan for editing, or starts a new plan revision
     * when the plan is released.
     */
    @Override
    public void createPlanFromBOMPre4(
            String itemId,
            String bomNumber,
            String bomChange,
            String bomSubtype,
            String bomId,
            String revStatus,
            String planNo,
            String planId,
            Number planVer,
            Number planRev,
            Number planAlt,
            String workLocation,
            String locationId,
            String changeStatus,
            String priorBomId,
            String priorBomNo,
            String priorBomChg,
            String workPackageId,
            String explicitBomLink,
            String associateChange,
            String program) {
        Map itemInformationMap = this.bomDao.selectPartInformation(itemId);
        // Any status other than exactly "PLAN RELEASED" updates the build item in place and opens
        // the plan for editing.
        if (!SoluminaUtils.stringEquals(changeStatus, "PLAN RELEASED")) {
            this.updatePlanBuildItemForBOMUpgrade(itemId, planId, planVer, planRev, planAlt, changeStatus, priorBomId, bomId, bomNumber, bomChange, explicitBomLink, locationId, program, bomSubtype, itemInformationMap);
            this.event.launchPlan(planId, planVer, planRev, planAlt, "EDIT", true);
        } else {
            OutputParameter revisionOutput = new OutputParameter();
            // The current revision number goes in as the starting value of an output parameter
            // that startPlanRevision receives.
            revisionOutput.setValue(planRev);
            // The part change and part number come from the item record, not from the caller.
            this.plan.startPlanRevision(planId, planVer, revisionOutput, planAlt, workPackageId, null, "Udv".toUpperCase(), (String) itemInformationMap.get("PART_CHG"), bomChange, false, planNo, workLocation, program, bomNumber, (String) itemInformationMap.get("PART_NO"), bomId, explicitBomLink, associateChange, null);
        }
    }

    /**
     * This API will update plan build item, taking BOM number, revision and subtype from the prior BOM.
     *
     * @param itemId
     * @param planId
     * @param planVer
     * @param planRev
     * @param planAlt
     * @param planStatus
     * @param priorBomId
     * @param bomId
     * @param bomNumber
     * @param bomRev
     * @param explicitLinkFlag
     */
    @Override
    public void updatePlanBuildItemForBOMUpgrade(String itemId, String planId, Number planVer, Number planRev, Number planAlt, String planStatus, String priorBomId, String bomId, String bomNumber, String bomRev, String explicitLinkFlag) {
        // The BOM number, change and subtype given by the caller are replaced by those of the
        // prior BOM. Location and program are passed as null.
        Map<String, Object> priorBomInfo = this.bomDao.selectBomInfo(priorBomId);
        bomNumber = (String) priorBomInfo.get("BOM_NO");
        bomRev = (String) priorBomInfo.get("MFG_BOM_CHG");
        String bomSubtype = (String) priorBomInfo.get("BOM_SUBTYPE");
        Map<String, Object> itemInformationMap = this.bomDao.selectPartInformation(itemId);
        this.updatePlanBuildItemForBOMUpgrade(itemId, planId, planVer, planRev, planAlt, planStatus, priorBomId, bomId, bomNumber, bomRev, explicitLinkFlag, null, null, bomSubtype, itemInformationMap);
    }

    /**
     * This API will update Plan Build item for BOM
     *
     * @param itemId
     * @param planId
     * @param planVer
     * @param planRev
     * @param planAlt
     * @param planStatus
     * @param priorBomId
     * @param bomId
     * @param bomNumber
     * @param bomRev
     * @param explicitLinkFlag
     * @param locationId
     * @param program
     * @param bomSubtype
     * @param itemInformationMap
     */
    @Override
    public void updatePlanBuildItemForBOMUpgrade(String itemId, String planId, Number planVer, Number planRev, Number planAlt
            , String planStatus, String priorBomId, String bomId, String bomNumber, String bomRev,
                                                 String explicitLinkFlag, String locationId, String program,
                                                 String bomSubtype,
                                                 Map<String, Object> itemInformationMap) {
        // The returned map holds PROGRAM and LOCATION_ID when bomRev is non-empty, and BOM_ID
        // otherwise, so the branches below depend on bomRev in the same way.
        Map<String, Object> map = setLocationProgramBasedOnBomSelectionOrGetBomId(bomRev, bomId, program, locationId, itemId, bomSubtype);
        if (!map.isEmpty() && StringUtils.isNotEmpty(bomRev)) {
            program = (String) map.get("PROGRAM");
            locationId = (String) map.get("LOCATION_ID");
        } else if (!map.isEmpty())
            bomId = (String) map.get("BOM_ID");
        String itemNo = (String) itemInformationMap.get("PART_NO");
        String itemRev = (String) itemInformationMap.get("PART_CHG");
        String itemSubType = (String) itemInformationMap.get("ITEM_SUBTYPE");
        // The update number is worked out before the BOM fields are cleared. It uses the bomId as
        // resolved above.
        Number planUpdateNo = getPlanUpdateNo(planId, planVer, planRev, planAlt, priorBomId, bomId, program, itemNo, itemRev, itemSubType);
        // Only an explicit link ("Y") keeps the BOM number and change on the plan. Any other
        // value, null included, stores empty strings.
        if (!SoluminaUtils.stringEquals(explicitLinkFlag, "Y")) {
            bomNumber = "";
            bomRev = "";
        }
        this.bomDao.updatePlanInformation(itemNo, itemRev, itemId, bomId, bomNumber, bomRev, planId, planUpdateNo, ContextUtil.getUsername(), explicitLinkFlag, locationId, program);

        // Only the two Past_Authoring statuses send the plan back to its prior planning task.
        if (SoluminaUtils.stringEquals(planStatus, "Past_Authoring") || SoluminaUtils.stringEquals(planStatus, "Past_Authoring and Item change")) {
            String taskId = "";
            String oldQueueType = "";
            String taskType = "";
            String initialQueueType = "";
            // If there is no current task row, the task id and queue values stay empty strings,
            // and returnToPriorPlanningTask is still called with them.
            try {
                Map currentTast = this.bomDao.selectCurrentPlanTaskInfo(planId, planVer, planRev, planAlt);
                taskId = (String) currentTast.get("TASK_ID");
                oldQueueType = (String) currentTast.get("QUEUE_TYPE");
                taskType = (String) currentTast.get("TASK_TYPE");
                // The task type is passed as both arguments.
                initialQueueType = this.queue.selectQueueType(taskType, taskType);
            } catch (EmptyResultDataAccessException erdae) {
                logger.debug(erdae.getMessage(), erdae);
            }
            this.plan.returnToPriorPlanningTask(taskId, planId, planVer, planRev, planAlt, oldQueueType, initialQueueType, null);
        }
    }

    /**
     * When a BOM revision is given, returns the program and location to use for the selected BOM;
     * otherwise returns the BOM_ID of the BOM matching on location and program.
     *
     * @param bomRev
     * @param bomId
     * @param program
     * @param locationId
     * @param itemId
     * @param bomSubtype
     * @return map with PROGRAM and LOCATION_ID, or with BOM_ID
     */
    protected Map<String, Object> setLocationProgramBasedOnBomSelectionOrGetBomId(String bomRev, String bomId, String program, String locationId, String itemId, String bomSubtype) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotEmpty(bomRev)) {
            Map<String, Object> bomMap = this.bomDao.selectBomInfo(bomId);
            if (!bomMap.isEmpty()) {
                // When a link parameter is "Y", the BOM's own program or location is used.
                // Otherwise the caller's value is kept, so no mismatch is reported for that field.
                String bomProgram = SoluminaUtils.stringEquals(globalConfiguration.getProgramMBomLinkParamValue(), "Y") ? (String) bomMap.get("PROGRAM") : program;
                String bomLocationId = SoluminaUtils.stringEquals(globalConfiguration.getLocationMBomLinkParamValue(), "Y") ? (String) bomMap.get("LOCATION_ID") : locationId;
                // The message is shown when either field differs from the caller's value.
                // Processing then continues.
                if (!SoluminaUtils.stringEquals(bomProgram, program) || !SoluminaUtils.stringEquals(bomLocationId, locationId))
                    message.showMessage("MFI_8F25F6F4E6004636AAFCF1607D5DD407");
                // A BOM value of "ANY" or empty never overrides the caller's program or location.
                // For example, a BOM program of "ANY" with caller program P keeps P.
                program = !"ANY".equals(bomProgram) && !StringUtils.isEmpty(bomProgram) ? bomProgram : program;
                locationId = !"ANY".equals(bomLocationId) && !StringUtils.isEmpty(bomLocationId) ? bomLocationId : locationId;
            }
            map.put("PROGRAM", program);
            map.put("LOCATION_ID", locationId);
        } else {
            Map matchingBomInfoMap = this.plan.getMatchingBomDetailForPlan(itemId, StringUtils.upperCase("Mbom"), bomSubtype, locationId, program);
            // The bomId passed in is dropped. With no match, the map holds an empty string rather
            // than null.
            bomId = "";
            if (matchingBomInfoMap.size() != 0)
                bomId = (String) matchingBomInfoMap.get("BOM_ID");
            map.put("BOM_ID", bomId);
        }
        return map;
    }


    protected Number getPlanUpdateNo(String planId, Number planVer, Number planRev, Number planAlt, String priorBomId, String bomId
            , String program, String itemNo, String itemRev, String itemSubType) {
        // Only the first plan row is read. With no rows the update number starts at 0.
        List planUpdtNoList = this.planDao.selectPlans(null, null, null, null, planId, planVer, planRev, planAlt);
        Number planUpdateNo = NumberUtils.INTEGER_ZERO;
        if (!planUpdtNoList.isEmpty()) {
            Map planUpdtNoMap = (Map) planUpdtNoList.get(0);
            planUpdateNo = (Number) planUpdtNoMap.get("PLAN_UPDT_NO");
        }
        // A changed BOM starts a new plan update
        if (!SoluminaUtils.stringEquals(bomId, priorBomId))
            planUpdateNo = this.planOfd.startPlanUpdate(planId, itemNo, "PART", itemSubType, itemRev, program, planVer, planRev, planAlt, null, null, null, null, null);
        return planUpdateNo;
    }

    /**
     * This API will update all plan build items linked to the prior BOM when the build item changes.
     *
     * @param bomId
     * @param itemId
     * @param priorBOMId
     * @param priorItemId
     */
    @Override
    public void updateAllPlanBuildItemForBOMUpgrade(String bomId, String itemId, String priorBOMId, String priorItemId) {
        boolean sameBuildItem = SoluminaUtils.stringEquals(itemId, priorItemId);
        // Plans are changed only when the build item itself differs. With the same item, this
        // method does nothing.
        if (!sameBuildItem) {
            List planList = this.bomDao.selectPlanInfoByBOMId(priorBOMId);
            Iterator planIterator = planList.listIterator();
            String planId = null;
            Number planVersion = null;
            Number planRevision = null;
            Number planAlteration = null;
            String revStaus = null;
            while (planIterator.hasNext()) {
                Map planMap = (Map) planIterator.next();
                planId = (String) planMap.get("PLAN_ID");
                planVersion = (Number) planMap.get("PLAN_VERSION");
                planRevision = (Number) planMap.get("PLAN_REVISION");
                planAlteration = (Number) planMap.get("PLAN_ALTERATIONS");
                revStaus = (String) planMap.get("REV_STATUS");
                // Each plan goes through the prior-BOM overload with link flag "N", so its BOM
                // number and change are stored empty. Its revision status is passed where a change
                // status is expected, so returning to the prior planning task happens only if the
                // two strings are equal.
                updatePlanBuildItemForBOMUpgrade(itemId, planId, planVersion, planRevision, planAlteration, revStaus, priorBOMId, bomId, null, null, "N");
            }
        }
    }

    /**
     * This API will select MBOM Revisions
     *
     * @param partNo
     * @param partChg
     * @param bomSubtype
     * @param locationId
     * @param whereClause
     * @return List of MBOM Revision and Change
     */
    public List selectMbomRev(String partNo, String partChg, String bomSubtype, String locationId, String whereClause) {
        // This overload passes a null program.
        return selectMbomRev(partNo, partChg, bomSubtype, locationId, whereClause, null);
    }

    @Override
    public List<Map<String, Object>> selectMbomRev(String partNo, String partChg, String bomSubtype, String locationId, String whereClause,
                                                   String program) {
        // Both MBOM link parameters are passed so the DAO can filter on location and program.
        List<Map<String, Object>> returnList = this.bomDao.selectMbomRev(partNo, partChg, StringUtils.upperCase("Mbom")
                , bomSubtype, locationId, whereClause, program, globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
        // An empty result is replaced by one row with every column null, so callers always get at
        // least one row. A caller cannot use an empty list to tell that nothing matched.
        if (returnList.isEmpty()) {
            Map returnMap = new HashMap();
            returnMap.put("MFG_BOM_REV", null);
            returnMap.put("MFG_BOM_CHG", null);
            returnMap.put("BOM_NO", null);
            returnMap.put("BOM_ID", null);
            returnMap.put("MBOM_REV_DATE", null);
            returnMap.put("PROGRAM_TO_DISPLAY", null);
            returnMap.put("WORK_LOC_TO_DISPLAY", null);
            returnMap.put("SECURITY_GROUP", null);
            returnList.add(returnMap);
        }
        return returnList;
    }

    /**
     * This API will select MBOM parts for the tab, passing null for the remaining parameters.
     *
     * @return List of MBOM parts
     */
    public List selectMBOMPartsForTab(String planId, Number planUpdtNumber, Number planVersion, Number planRevision, Number planAlteration, String operationNumber,
                                      String partNumber, String partChange, String itemType, String itemSubType, String program, String bomChange, String bomNumber, String whereClause) {
        // The six extra parameters of the full overload are passed as null.
        return selectMBOMPartsForTab(planId, planUpdtNumber, planVersion, planRevision, planAlteration, operationNumber, partNumber, partChange, itemType,
                itemSubType, program, bomChange, bomNumber, whereClause, null, null, null, null, null, null);
    }

}
