package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {
    private IBomDao bomDao = null;
    private IMessage message = null;
    private IValidator validator = null;
    protected Log logger=LogFactory.getLog(BomImpl.class);
    private IPlanDao planDao = null;
    private IOrderDao orderDao = null;
    private IQueue queue = null;
    private ITaskDao taskDao = null;
    private IWorkFlowDao workFlowDao = null;
    @Reference
    private IPlan plan = null;
    @Reference
    private IGlobalConfiguration globalConfiguration = null;

    /**
     * Looks up the matching BOMs for plans, orders and the old location/program
     * and relinks the component BOM ids accordingly.
     */
    protected void relinkComponentBomId(
        String itemId,
        String bomType,
        String bomSubType,
        String localLocationId,
        String locationId,
        String oldBomIdForPlan,
        String oldBomIdForOrder,
        String localProgram,
        String program
    ) {
        // Plans link to a BOM without the order rules (false), orders with them (true); the third
        // lookup recomputes the plan link at the previous location and program so links left
        // behind there are repointed.
        String newBomIdForPlan = getMatchingBomDetail(
            itemId, 
            bomType, 
            bomSubType, 
            locationId, 
            false, 
            null, 
            program
        );
        String newBomIdForOrder = getMatchingBomDetail(
            itemId, 
            bomType, 
            bomSubType, 
            locationId, 
            true, 
            null, 
            program
        );
        String newBomIdForOldLocationAndProgram = getMatchingBomDetail(
            itemId, 
            bomType, 
            bomSubType, 
            localLocationId, 
            false, 
            null, 
            localProgram
        );
        relinkCompBomId(
            bomType, 
            bomSubType, 
            itemId, 
            localLocationId, 
            locationId, 
            oldBomIdForPlan, 
            oldBomIdForOrder, 
            newBomIdForPlan, 
            newBomIdForOrder, 
            newBomIdForOldLocationAndProgram, 
            localProgram, 
            program
        );
    }

    /**
     * Validates a revision update: the revision date must be later than that of the
     * revision it was created from, and BIS, complete or cancelled BOMs may not be changed.
     */
    protected void raiseErrorsForUpdateRevision(
        String obsoleteFlag,
        String calledFrom,
        String manufacturingBomStatus,
        String localObsoleteFlag,
        String externalPlmNo,
        String createdFromBomId,
        java.util.Date mbomRevDate
    ) {
        java.util.Date lastMfgBomRevDate = null;
        try {
            // A missing createdFromBomId row is tolerated here and only logged, so a first
            // revision passes the date check.
            Map lastBomRevInfo = bomDao.selectBomInfo(createdFromBomId);
            lastMfgBomRevDate = (java.util.Date) lastBomRevInfo.get("MBOM_REV_DATE");
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }
        // Skipped when the source revision is missing or has no date; an equal date is rejected as
        // well as an earlier one, so the new revision date must be strictly later.
        if (lastMfgBomRevDate != null && mbomRevDate.compareTo(lastMfgBomRevDate) <= 0) {
            message.raiseError("MFI_C644EECF17F14A1C9F5A9338919B203A");
        }
        if (StringUtils.isNotEmpty(externalPlmNo) 
                && !StringUtils.equalsIgnoreCase(calledFrom, "BIS_BOM")) {
            message.raiseError("MFI_88DD06EDB0A14578B95F244A375AEF41");
        }
        // A complete or cancelled BOM may still be saved when only the obsolete flag differs from
        // the stored value, or when called from BIS_BOM.
        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "COMPLETE")
                && !StringUtils.equalsIgnoreCase(calledFrom, "BIS_BOM")
                && SoluminaUtils.stringEquals(obsoleteFlag, localObsoleteFlag)) {
            message.raiseError("MFI_50264");
        }
        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "CANCEL")
                && !StringUtils.equalsIgnoreCase(calledFrom, "BIS_BOM")
                && SoluminaUtils.stringEquals(obsoleteFlag, localObsoleteFlag)) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }
    }

    protected void relinkCompBomId(
        String bomType,
        String bomSubType,
        String itemId,
        String localLocationId,
        String locationId,
        String oldBomIdForPlan,
        String oldBomIdForOrder,
        String newBomIdForPlan,
        String newBomIdForOrder,
        String newBomIdForOldLocationAndProgram,
        String localProgram,
        String program
    ) {
        // relink plans and component BOMs
        if (!SoluminaUtils.stringEquals(oldBomIdForPlan, newBomIdForPlan)) {
            bomDao.relinkLatestCompBomId(
                itemId, 
                locationId, 
                bomSubType, 
                newBomIdForPlan, 
                oldBomIdForPlan, 
                bomType,
                program
            );
            plan.setBOMAtPlan(
                itemId, 
                locationId, 
                bomSubType, 
                newBomIdForPlan, 
                oldBomIdForPlan, 
                program
            );
        }
        // relink work orders
        if (!SoluminaUtils.stringEquals(oldBomIdForOrder, newBomIdForOrder)) {
            orderDao.relinkBomToOrder(
                itemId, 
                locationId, 
                bomSubType, 
                newBomIdForOrder, 
                oldBomIdForOrder, 
                program,
                globalConfiguration.getLocationMBomLinkParamValue(),
                globalConfiguration.getProgramMBomLinkParamValue()
            );
        }
        // relink the links of the old location and program
        if (!SoluminaUtils.stringEquals(locationId, localLocationId)
                || !SoluminaUtils.stringEquals(program, localProgram)) {
            bomDao.relinkLatestCompBomId(
                itemId, 
                localLocationId, 
                bomSubType, 
                newBomIdForOldLocationAndProgram, 
                null,
                bomType, 
                localProgram
            );
            plan.setBOMAtPlan(
                itemId, 
                localLocationId, 
                bomSubType, 
                newBomIdForOldLocationAndProgram, 
                null, 
                localProgram
            );
        }
    }

    /**
     * Moves the BOM task to the task type of the new work flow, when the work flow changed.
     */
    protected void updateWorkFlowForBomRevision(
        String bomType,
        String bomId,
        String bomSubType,
        String workFlow,
        String userName,
        String oldWorkFlow
    ) {
        if (!SoluminaUtils.stringEquals(workFlow, oldWorkFlow)) {
            String newTaskType = null;
            String taskId = null;
            String status = null;
            String queueType = null;
            String taskType = null;
            List bomTaskList = taskDao.selectBomTaskInfoByBomId(bomId);
            Iterator bomTaskIterator = bomTaskList.listIterator();
            // Only the first task row returned is used; with no row, taskId and the other values
            // stay null and are passed on as such.
            if (bomTaskIterator.hasNext()) {
                Map dispositionTaskAndTaskMap = (Map) bomTaskIterator.next();
                taskId = (String) dispositionTaskAndTaskMap.get("TASK_ID");
                status = (String) dispositionTaskAndTaskMap.get("STATUS");
                queueType = (String) dispositionTaskAndTaskMap.get("QUEUE_TYPE");
                taskType = (String) dispositionTaskAndTaskMap.get("TASK_TYPE");
            }
            // The same task type is passed as both arguments to get its initial queue type.
            String initialQueueType = queue.selectQueueType(taskType, taskType);
            Map taskTypeMap = planDao.selectPlanTypeInformation(bomType, bomSubType, workFlow);
            newTaskType = (String) taskTypeMap.get("TASK_TYPE");
            String newInitialQueueType = queue.selectQueueType(newTaskType, newTaskType);
            // A task still sitting in the old flow's initial queue is moved to the new flow's
            // initial queue, and the BOM status is set to that queue type.
            if (StringUtils.equalsIgnoreCase(queueType, initialQueueType)) {
                // task is still in its initial queue: move it to the new initial queue
                taskDao.updateTaskForWorkFlowUpdate(
                    taskId, 
                    newTaskType, 
                    newInitialQueueType, 
                    ContextUtil.getUsername()
                );
                bomDao.updateMBomRevision(newInitialQueueType, userName, bomId);
            } else {
                // A task past its initial queue keeps its current queue, which is allowed only if
                // the new work flow has a transition from that queue and status; otherwise
                // MFI_57351 is raised with flow, queue and status.
                List workFlowList = workFlowDao.selectWorkFlowForFromQueue(newTaskType, queueType, status);
                if (workFlowList.size() == 0) {
                    message.raiseError("MFI_57351", workFlow, queueType, status);
                }
                taskDao.updateTaskForWorkFlowUpdate(
                    taskId, 
                    newTaskType, 
                    queueType, 
                    ContextUtil.getUsername()
                );
            }
        }
    }

    /**
     * Validates changes of the phantom kit flag, location or program and resets the
     * child BOMs of the components when location or program changed.
     */
    protected void checkLocationAndPhantomKitFlag(
        String manufacturingBomChange,
        String bomNumber,
        String bomType,
        String phantomKit,
        String bomId,
        String bomSubType,
        String itemId,
        String localPhantomKit,
        String localLocationId,
        String locationId,
        String program,
        String localProgram
    ) {
        // Phantom kit is compared ignoring case while location and program are compared exactly.
        if (!StringUtils.equalsIgnoreCase(phantomKit, localPhantomKit)
                || !SoluminaUtils.stringEquals(locationId, localLocationId)
                || !SoluminaUtils.stringEquals(program, localProgram)) {
            // Turning phantom kit on is refused when any component or alternate has non-date
            // effectivity.
            if (StringUtils.equalsIgnoreCase(phantomKit, "Y")
                    && (bomDao.selectCompHavingNonDateEffExist(bomId) 
                        || bomDao.isAlternateHavingNonDateEffExist(bomId))) {
                message.raiseError("MFI_8771B8BA0EB34E05B9E9FB4ED0B73DD5");
            }
            // The referenced and multiple-revision checks report the location change first, then
            // program, then the phantom flag, matching the branch order in the raise helpers.
            if (isBomReferenced(bomNumber, itemId, manufacturingBomChange, null, bomId, true)) {
                raiseErrorIfBOMIsReferencedAndLocationProgramOrPhantomFlagIsChanged(
                    localLocationId, 
                    locationId,
                    program, 
                    localProgram
                );
            }
            // A single revision (count 1) may change location, program or phantom flag; more than
            // one is rejected.
            if (bomDao.selectMBomRevisionCount(bomNumber, bomType) > 1) {
                raiseErrorIfBOMHasMultipleRevisionsAndLocationProgramOrPhantomFlagIsChanged(
                    localLocationId, 
                    locationId,
                    program, 
                    localProgram
                );
            }
            // Unlike the outer check, location is compared ignoring case here, so a case-only
            // location change passes the outer test but skips the child reset.
            if (!StringUtils.equalsIgnoreCase(locationId, localLocationId)
                    || !SoluminaUtils.stringEquals(program, localProgram)) {
                List compoList = bomDao.selectAllMBomComponents(bomId, itemId, null);
                if (!compoList.isEmpty()) {
                    // Each component's child BOM is re-resolved against the new location and
                    // program so children keep pointing at a BOM valid there.
                    for (int i = 0; i < compoList.size(); i++) {
                        Map bomComp = (Map) compoList.get(i);
                        String compItemId = (String) bomComp.get("CHILD_ITEM_ID");
                        Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(
                            compItemId, 
                            bomType, 
                            bomSubType,
                            locationId, 
                            false, 
                            null, 
                            program, 
                            "Y", 
                            "Y"
                        );
                        // An empty result becomes "" rather than null, so resetChildBom receives
                        // an empty id when no child BOM matches the new location and program.
                        String latestComBomId = compBomMap.isEmpty() ? "" : (String) compBomMap.get("BOM_ID");
                        bomDao.resetChildBom(compItemId, latestComBomId, bomId, itemId);
                    }
                }
            }
        }
    }

    protected void raiseErrorIfBOMHasMultipleRevisionsAndLocationProgramOrPhantomFlagIsChanged(
        String localLocationId,
        String locationId,
        String program,
        String localProgram
    ) {
        // Exactly one error is raised: location takes precedence over program, and the phantom
        // flag message is the fallback when neither differs.
        if (!SoluminaUtils.stringEquals(locationId, localLocationId)) {
            message.raiseError("MFI_BA2E279B13484AAFA1A718AEBC4D0180");
        } else if (!SoluminaUtils.stringEquals(program, localProgram)) {
            message.raiseError("MFI_A0EB8618DB1F4E8CAB5FD42E034C1274");
        } else {
            message.raiseError("MFI_A7076D1B89B2451D83B37186B71BABDA");
        }
    }

    protected void raiseErrorIfBOMIsReferencedAndLocationProgramOrPhantomFlagIsChanged(
        String localLocationId,
        String locationId,
        String program,
        String localProgram
    ) {
        // Same precedence as the multiple-revision variant: location, then program, then phantom
        // flag.
        if (!SoluminaUtils.stringEquals(locationId, localLocationId)) {
            message.raiseError("MFI_85F38D44F2F24A43B504774B90A84796");
        } else if (!SoluminaUtils.stringEquals(program, localProgram)) {
            message.raiseError("MFI_B49DB5A6B0FB494B881800706D737866");
        } else {
            message.raiseError("MFI_098D063BBE1E405498D9F349C13768DF");
        }
    }

    public void updateMBom(
            String partNumberAndPartChange,
            String manufacturingBomChange,
            String manufacturingBomStatus
    ) throws Exception {
        // Delegates with a null bomNumber, and the overload below adds a null bomId.
        updateMBom(
            partNumberAndPartChange, 
            manufacturingBomChange, 
            manufacturingBomStatus, 
            null
        );
    }

    public void updateMBom(
            String partNumberAndPartChange,
            String manufacturingBomChange,
            String manufacturingBomStatus,
            String bomNumber
    ) throws Exception {
        updateMBom(
            partNumberAndPartChange, 
            manufacturingBomChange, 
            manufacturingBomStatus, 
            bomNumber, 
            null
        );
    }

    public void updateMBom (
        String partNumberAndPartChange,
        String manufacturingBomChange,
        String manufacturingBomStatus,
        String bomNumber,
        String bomId
    ) throws Exception {
        String userName = ContextUtil.getUsername();
        // Privilege is checked before any lookup so an unprivileged caller gets no existence
        // errors.
        validator.checkUserPrivilege("MBOM_UPDATE");

        // Get Item and Change from Part Change Revision.
        String partNumber = "";
        String partChange = "";
        if (StringUtils.isNotEmpty(partNumberAndPartChange)) {
            // Splits on " , " (spaces around the comma) for the part number, but on a bare "," for
            // the change, so "P1 , A" gives "P1" and "A"; input "P1,A" gives the whole string
            // "P1,A" as the part number.
            partNumber = StringUtils.substringBefore(partNumberAndPartChange, " , ").trim();
            // When the input has no comma at all, the change is empty, and the item lookup runs
            // with an empty change rather than failing here.
            partChange = StringUtils.substringAfter(partNumberAndPartChange, ",").trim();
        }

        String itemId = bomDao.selectItemIdNotCaseSensitive(partNumber, partChange);

        // step 1: check if item and bom revision exists, or not
        checkItemAndBomExistence(
            partNumberAndPartChange, 
            manufacturingBomChange, 
            bomId, 
            itemId
        );

        Map<String, Object> bomInfo = bomDao.selectBomInfo(bomId);
        String bomType = (String) bomInfo.get("BOM_TYPE");
        String bomSubType = (String) bomInfo.get("BOM_SUBTYPE");
        String locationId = (String) bomInfo.get("LOCATION_ID");
        String externalPlmNo = (String) bomInfo.get("EXTERNAL_PLM_NO");
        String program = (String) bomInfo.get("PROGRAM");

        // step 2: Before changing status to complete, check for BOM documents, child BOMs and
        // unapproved transformations
        if (StringUtils.equalsIgnoreCase(
                manufacturingBomStatus,
                "COMPLETE"
        )) {
            validateBomBeforeComplete(
                manufacturingBomChange, 
                bomNumber, 
                bomId, 
                itemId, 
                bomType, 
                bomSubType, 
                locationId, 
                externalPlmNo
            );
        }

        // step 3: Before reopening a complete BOM check for errors
        if (SoluminaUtils.stringEquals(
                StringUtils.upperCase("COMPLETE"),
                bomDao.selectMBomStatus(bomId))
        ) {
            validateBomBeforeReopen(
                manufacturingBomChange, 
                bomNumber, 
                bomId, 
                bomType
            );
        }

        // PList specific logic: In the revision number entry screen, when user enters a
        // mbom revision older than the latest revision number, throw error message.

        checkLatestRevisionOfPlistBom(
            manufacturingBomChange, 
            bomNumber, 
            itemId, 
            bomType
        );

        Map compBomMap = bomDao.getMatchingBomDetail(
            itemId, 
            bomType, 
            bomSubType, 
            locationId, 
            true, 
            null, 
            program,
            globalConfiguration.getLocationMBomLinkParamValue(),
            globalConfiguration.getProgramMBomLinkParamValue()
        );
        // The matching BOM is captured before the status update because completing or reopening
        // this revision can change which revision matches; comparing it with the lookup after the
        // update tells whether work orders must be relinked.
        String oldBomId = compBomMap.isEmpty() ? null : (String) compBomMap.get("BOM_ID");

        // now save the new value.
        bomDao.updateMBomRevision(
            manufacturingBomStatus, 
            userName, 
            bomId
        );

        if (StringUtils.equalsIgnoreCase(
                bomType, 
                "Mbom"
        )) {
            // Same lookup, repeated after the status is saved; the two must keep the same
            // arguments or an unchanged match could look like a change and relink orders
            // needlessly.
            compBomMap = bomDao.getMatchingBomDetail(
                itemId, 
                bomType, 
                bomSubType, 
                locationId, 
                true, 
                null, 
                program,
                globalConfiguration.getLocationMBomLinkParamValue(),
                globalConfiguration.getProgramMBomLinkParamValue()
            );
            // Null when no BOM matches; relinkBomToOrder is then called with a null new id while
            // the old id is set.
            String newBomId = compBomMap.isEmpty() ? null : (String) compBomMap.get("BOM_ID");

            // update the new BOM_ID of the MBOM Link to Work Order. 
            if (!SoluminaUtils.stringEquals(oldBomId, newBomId)) {
                orderDao.relinkBomToOrder(
                    itemId, 
                    locationId, 
                    bomSubType, 
                    newBomId, 
                    oldBomId, 
                    program, 
                    globalConfiguration.getLocationMBomLinkParamValue(), 
                    globalConfiguration.getProgramMBomLinkParamValue()
                );
                // for an external (BIS) BOM, turn implicit plan links into explicit ones.
                if (StringUtils.isNotEmpty(externalPlmNo)) {
                    bomDao.updateImplicitBomLinkToExplicitWithPlan(
                        newBomId, 
                        manufacturingBomChange, 
                        bomNumber
                    );
                }
            }
        }
    }


    protected void checkLatestRevisionOfPlistBom(
        String manufacturingBomChange,
        String bomNumber,
        String itemId,
        String bomType
    ) {
        if (StringUtils.equalsIgnoreCase(
                bomType,
                "PLIST"
        )) {
            Number latestPBomRevision = bomDao.selectLatestPBomRevision(
                itemId, 
                bomNumber
            );
            // The revision text must be an integer for PLIST BOMs; an equal revision is allowed,
            // only a lower one than the latest is refused (latest 3, entered 2 raises).
            Number currentPBomRevision = Integer.parseInt(manufacturingBomChange); // can throw number format exception..
            // if latestPBomRevision, and currentPBomRevision are same, it can be allowed

            if (latestPBomRevision.intValue() >
                    currentPBomRevision.intValue()) {
                message.raiseError("MFI_46B4FABC09354C7CAC15E6213FBD3E34");
            }                
        }
    }

    protected void checkItemAndBomExistence(
            String partNumberAndPartChange,
            String manufacturingBomChange,
            String bomId,
            String itemId)
    {
        if (StringUtils.isEmpty(itemId)) {
            message.raiseError (
                "MFI_50100", 
                partNumberAndPartChange
            );
        }
        // Both failures use MFI_50100, with the part text or the change text as the argument.
        if (!bomDao.selectMBomRevisionExists(bomId)) {
            message.raiseError (
                "MFI_50100", 
                manufacturingBomChange
            );
        }
    }

    /**
     * This function does the following validation before BOM can be completed.
     * 1. Prior revisions are complete or cancelled
     * 2. Item status is valid
     * 3. BOM has no incomplete documents
     * 4. No Unapproved Transformation for BIS BOM's
     * 5. Child BOMs are complete
     * @param manufacturingBomChange
     * @param bomNumber
     * @param bomId
     * @param itemId
     * @param bomType
     * @param bomSubType
     * @param locationId
     * @param externalPlmNo
     */
    protected void validateBomBeforeComplete(
            String manufacturingBomChange,
            String bomNumber,
            String bomId,
            String itemId,
            String bomType,
            String bomSubType,
            String locationId,
            String externalPlmNo
    )
    {
        validatePriorBomRevStatus(bomId);
        validateItemStatus(itemId, bomNumber, manufacturingBomChange, bomId);
        // 3. BOM has no incomplete documents
        List incompleteDocuments = bomDao.selectIncompleteBOMDocument(bomId);
        if(!incompleteDocuments.isEmpty()){
            message.raiseError("MFI_BFD6582150864BFB959AD08DFC9C7ACC") ;
        }
        // 4. No Unapproved Transformation for BIS BOM's
        if(StringUtils.isNotEmpty(externalPlmNo)){
            checkUnApprovedTransformationForBISBom(bomId);
         }
         boolean isChildBomIscomplete = bomDao.isChildBomComplete(bomId);
         if (!isChildBomIscomplete) {
             message.raiseError("MFI_5B1A305142A7495897D809BB4FE1D369");
         }
    }

    /**
     * Raises an error listing every prior revision that is neither complete nor cancelled.
     * 
     * @param bomId
     */
    protected void validatePriorBomRevStatus(
        String bomId
    ) {
        String priorBomId = "";
        String priorBomStatus = "";
        boolean priorRevExists = false;
        String messageText = "";
        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Map bomInfo = bomDao.selectBomInfo(bomId);
        priorBomId = (String) bomInfo.get("CREATED_FROM_BOM_ID");
        if (StringUtils.isNotEmpty(priorBomId)) {
            priorRevExists=true;
        }
        // Walks the CREATED_FROM_BOM_ID chain back to the first revision, collecting one line per
        // prior revision not COMPLETE or CANCEL; a cycle in the chain would never end.
        while(priorRevExists){
            Map<String, Object> priorBomInfo = bomDao.selectBomInfo(priorBomId);
            // Status is compared exactly, so lower-case values count as incomplete.
            priorBomStatus = (String) priorBomInfo.get("MFG_BOM_STATUS");                
            if (!SoluminaUtils.stringEquals(
                priorBomStatus, 
                "COMPLETE") && 
                !SoluminaUtils.stringEquals(
                priorBomStatus, 
                "CANCEL")
            ) {
                messageText = messageText
                    + "\n" + message.buildUnformattedMessage(
                        "",
                        "MFI_0945801055CC4242AE72A23CBA639E73", 
                        (String) priorBomInfo.get("MFG_BOM_CHG"),
                        SoluminaUtils.parseDateGeneralToLocaleSpecific(
                            "DateTime", 
                            sdf.format((java.util.Date) priorBomInfo.get("MBOM_REV_DATE"))
                        ), 
                        false
                    );
            }
            priorBomId = (String) priorBomInfo.get("CREATED_FROM_BOM_ID");
            priorRevExists=StringUtils.isNotEmpty(priorBomId);
        }
        // All offending revisions are reported together in one error rather than stopping at the
        // first.
        if(StringUtils.isNotEmpty(messageText)){
            message.raiseError (
                "MFI_FD7A36F833CE4891BFCAAFB5534F34AD",
                messageText + "\n"
            );
        }
    }

    /**
     * This function does the following validation during reopening of a BOM.
     * 1. Has a referencing plan
     * 2. Is referenced in any work order, is revisioned or is referenced as a component BOM
     * 3. Is referenced in any inspection order
     * 4. Is of type EBOM?
     *      If yes, make sure the BOM was not created through the mbom txfm program.
     * @param bomId
     */
    protected void validateBomBeforeReopen(
            String manufacturingBomChange,
            String bomNumber,
            String bomId,
            String bomType
    )
    {
        // 1. Has a referencing plan
        boolean recordExists = bomDao.selectIsMBomExistsInPlanView(
            bomId, 
            StringUtils.upperCase("EditModes.EDIT_PL"), 
            null, null, null, null
        );
        if (recordExists) {
            message.raiseError(
                "MFI_9E1A0527BF9345B2A1528A6C9A282E8C"
            );
        }

        recordExists = bomDao.selectPlanUsingMbomExists(bomId, true);
        if (recordExists) {
            message.raiseError(
                "MFI_9E1A0527BF9345B2A1528A6C9A282E8C"
            );
        }       

        // 2. Is referenced in any work order
        boolean workOrderExists = bomDao.selectWorkOrderUsingMbomExists(bomId);
        if (workOrderExists) {
            message.raiseError("MFI_7AFB5D996A2044E2A38E13A9957B0FE8") ;
        }

        // 2.1 MBOM Revisioned
        boolean mbomRevExists = bomDao.isBomRevisioned(bomId);
        if (mbomRevExists) {
            message.raiseError("MFI_182FFB64F13344FAA9C3C454128849C1") ;
        }

        // 2.2 Referred as Component 
        boolean isBomAsComponentExists = bomDao.isReferredAsChildBom(bomId);
        if (isBomAsComponentExists) {
            message.raiseError("MFI_5877D3E1AD7E4236A95F3D1BB06A054D") ;
        }

        // 3. Is referenced in any inspection order
         boolean inspectionOrderExists = bomDao.selectInspectionOrderUsingMbomExists(
             bomNumber, 
             manufacturingBomChange
         );
        if (inspectionOrderExists) {
            message.raiseError("MFI_CDA9C1FF52E6439D9FF5379A9B6CC69F") ;
        }

        // 4. Is of type EBOM? If yes, make sure the BOM was not created through the mbom txfm program.
        if (SoluminaUtils.stringEquals(bomType, "EBOM")) {
            boolean isMbomCreatedByEbom = bomDao.isMbomCreatedByEbom(bomId);
            if(isMbomCreatedByEbom){
                message.raiseError("MFI_2A44159DA252461BA2A9DD6816E440A8");
            }
        }
  }

    /**
     * This check for the following:
     * All transformation items that have been approved have its corresponding 
     * details like Alternates, Reference Designators & Configurations are transformed correctly.
     * When all differences are approved, the auto-matched transformations of parts, alternates,
     * Reference Designators & Configurations are saved.
     * @param bomId
     */
    protected void checkUnApprovedTransformationForBISBom(
        String bomId
    ) {
        // check if all differences are approved
        boolean unapprovedTransformationDifferenceExists =  bomDao.isUnapprovedMBOMTransformationDifferenceExists(bomId)  
            || bomDao.isUnapprovedMBOMToolTransformationDifferenceExists(bomId)
            || bomDao.isUnapprovedMBOMDocumentTransformationDifferenceExists(bomId);
        
            // Stays true when differences already exist, but the final test then fails on the
            // first condition anyway.
            boolean isAllChildAtributesApproved = true;
            
            // check if all reference designators, alternates, configurations are transformed
            if(!unapprovedTransformationDifferenceExists){
                List transformationList =bomDao.selectUnapprovedMBOMTransformation(bomId);
                ListIterator result = transformationList.listIterator();
                // Stops at the first component with an unapproved alternate, reference designator
                // or configuration difference.
                while (isAllChildAtributesApproved && result.hasNext()) {
                     Map map = (Map)result.next();
                     String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");
                     String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");
                     
                     if(bomDao.anyUnapprovedDifferenceInAlternatePart(bomId,transformedBomCompId,importedBomCompId) ||
                             bomDao.anyUnapprovedDifferenceInReferenceDesignator(bomId,transformedBomCompId,importedBomCompId)||
                             bomDao.anyUnapprovedDifferenceInConfiguration(bomId,transformedBomCompId,importedBomCompId)){
                         isAllChildAtributesApproved = false;
                      }
                  }
            }

        // if no unapproved differences and all child attributes are approved, sync these values
        // into actual BOM if not already present. Else raise error.
        if(!unapprovedTransformationDifferenceExists && isAllChildAtributesApproved){

            // update/insert autoequivalent parts if not there
             bomDao.updateAutoMatchedTransformations(bomId);

             // update/insert autoequivalent alternates if there not there
             bomDao.updateAutoMatchedAlternatesTransformations(bomId);

             // update/insert autoequivalent Reference Designators if there not there
             bomDao.updateAutoMatchedRefDesTransformations(bomId);

            // update/insert autoequivalent Configurations if there not there
             bomDao.updateAutoMatchedConfigurationsTransformations(bomId);
        } else {
            message.raiseError("MFI_72062FB6628E471DA1E320C1B33A7A5C");
        }
   }

}
