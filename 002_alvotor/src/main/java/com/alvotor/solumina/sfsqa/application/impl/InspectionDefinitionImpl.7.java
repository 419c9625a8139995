package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IReleasePlanning;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Service for inspection definitions: it edits alternate items, assigns, reorders and removes
 * steps, and opens the create and revision forms that belong to a release package.
 */
public class InspectionDefinitionImpl implements IInspectionDefinition {

    private IInspectionDefinitionDao inspectionDefinitionDao = null;
    private IMessage message = null;
    private IEvent event = null;
    private IInspectionPlanDao inspectionPlanDao = null;
    private IWorkFlowDao workFlowDao = null;
    private IValidator validator = null;
    private IParse parse = null;
    private IInspectionItemDao inspectionItemDao = null;
    private IWrapUtils wrapUtils = null;
    private IChangeRequestHelper changeRequestHelper = null;
    private IItemDao itemDao = null;
    private IReleasePlanning releasePlanning = null;

    protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);

    /**
     * Removes an alternate link from an inspection item to its master item. When no alternates
     * remain on the master, it resets the master's alternate flag, and when the item has no group
     * it clears the steps of the master and its subordinate items.
     */
    public void removeAlternateInspectionItem(String itemId, String ownerCode, String inspectionItemId, Number inspectionDefinitionRevision) {

        // Check for create privilege
        validator.checkUserPrivilege("INSP_ITEM_CREATE");

        Map masterInspectionItemMap = inspectionDefinitionDao.selectMasterAlternateInspectionItem(itemId, ownerCode,
                inspectionDefinitionRevision, inspectionItemId);
        // The master is looked up before the delete, because the link being removed is what ties
        // the item to its master.
        String masterInspectionItemId = (String) masterInspectionItemMap.get("INSP_ITEM_ID");

        inspectionDefinitionDao.deleteAlternateInspectionItem(itemId, ownerCode, inspectionDefinitionRevision,
                masterInspectionItemId, inspectionItemId);

        // Check if alter assigned exists for master
        boolean masterInspItemAssignedExists = inspectionDefinitionDao.selectMasterInspectionItemAssignedExists(itemId, ownerCode,
                inspectionDefinitionRevision, masterInspectionItemId);

        // The flag is reset only after the delete, so the existence check no longer counts the
        // link just removed.
        if (!masterInspItemAssignedExists) {
            // Update alter assigned is N
            inspectionDefinitionDao.updateMasterItemIsAlterAssignedFlag("N", ContextUtil.getUsername(), itemId,
                    ownerCode, inspectionDefinitionRevision, masterInspectionItemId);
        }

        Map inspectionItemDetailsMap = inspectionItemDao.selectInspectionItemDetails(inspectionItemId, itemId,
                ownerCode, inspectionDefinitionRevision);
        Number inspItemGroupNo = (Number) inspectionItemDetailsMap.get("INSP_ITEM_GROUPING");

        // Steps are cleared only for ungrouped items; grouped items keep their steps.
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
        // The tool is refreshed so the screen shows the removed alternate and steps.
        event.refreshTool();
    }

    /**
     * Maps an inspection definition type to its document sub-type, workflow and instructions type.
     * The names Item/PART and Item-Supplier/Supplier Part are treated alike, ignoring case. Any
     * other type uses the first default workflow row, or empty strings when there is none.
     */
    @Override
    public Map getDocSubTypeWorkFlowAndInstructionsType(String inspDefType) {

        String documentType = "Inspection Definition";
        // For unknown types the sub-type stays as given, and it is null when the type is null.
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
        // The key here is INSTRUCTION_TYPE, without the S used in the database column; callers
        // must read this key.
        resultMap.put("INSTRUCTION_TYPE", instructionsType);
        return resultMap;
    }

    /**
     * Opens the create or revision form for an inspection definition, or, from Display, ties the
     * definition to the planned action and release package.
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

        // Only the values Display, Revision and Create (case ignored) act; any other calledFrom
        // does nothing.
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

            // In Revision mode the passed revision is ignored and replaced by the latest stored
            // one, so the form always starts from the newest revision and its workflow.
            inspDefRev = inspectionDefinitionDao.selectLatestInspDefinitionRevision(itemId, supplierCode);
            Map inspDefMaxRevision = inspectionDefinitionDao.selectInspectionDefinitionInfo(
                    itemId, supplierCode, inspDefRev);

            String inspDefRevisionStatus = (String) inspDefMaxRevision.get("STATUS");
            String partNumber = (String) inspDefMaxRevision.get("PART_NO");
            String partChange = (String) inspDefMaxRevision.get("PART_CHG");
            // The workflow stored on the latest revision overrides the one resolved from the type,
            // so the new revision keeps the existing workflow.
            workFlow = (String) inspDefMaxRevision.get("WORK_FLOW");

            String drawingNo = (String) inspDefMaxRevision.get("DRAWING_NO");
            String drawingChg = (String) inspDefMaxRevision.get("DRAWING_CHG");
            String supplierName = null;
            String mandateNumber = null;

            // Supplier name and mandate number are looked up with the same owner code; the type
            // decides which one is filled, and the other stays null.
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

            // Item and Requirement Group both open the same revision form and differ only in
            // OWNER_TYPE; any other type appends no owner type and opens nothing.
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
            // Create starts from the item's part number and change; the new definition has no
            // revision yet, so none is passed.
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

            // Each type opens its own create form; a type outside these three adds no owner type
            // and opens no form.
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
     * Unassigns a step from every item it is linked to: the item with its master and subordinates
     * when there is no group, otherwise every item in the same group.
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
     * Opens the step assignment matrix for the given item IDs.
     */
    public void assignInspectionStep(String inspectionItemId) {
        String params = "INSP_ITEM_IDS="
                + inspectionItemId;
        event.showUdv("MFI_71E1EEA519943FC3E04400144FA7B7D2", "InputMatrix",
                LanguageUtils.getMessage("assign.step"), null, params);
    }

    /**
     * Assigns the selected steps, given as a list separated by semicolons, to the item and all its
     * master and subordinate items at one sequence number.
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
        // The parsed names are joined into one string, and that string is resolved to the single
        // step ID used for every insert.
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
            // A duplicate assignment on any item is logged and skipped, so the step is still added
            // to the remaining items.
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
     * Sets the step's sequence number on the item and on all its master and subordinate items, so
     * they stay in the same order.
     */
    public void reorderInspectionItem(
            String itemId, String ownerCode, Number inspectionDefinitionRevision,
            String inspectionStepId, String inspectionItemId, Number sequenceNumber) {
        // Check for create privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");
        String userName = ContextUtil.getUsername();
        // Values below 1 are rejected, so a fraction such as 0.5 also fails; null falls back to 0.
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

    /**
     * Deletes the step from the definition only when the user confirms with choice Y; any other
     * answer leaves the data unchanged.
     */
    @Override
    public void removeSteps(String itemId, String ownerCode, Number inspectionDefinitionRevision,
            String inspectionStepId, String choice) {
        // Check for create privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");
        if (SoluminaUtils.stringEquals(choice, "Y")) {
            ContextUtil.getUsername();
            inspectionDefinitionDao.deleteInspectionStep(itemId, ownerCode, inspectionDefinitionRevision,
                    inspectionStepId);
            event.refreshTool();
        }
    }

    /**
     * Copies an inspection item by passing two extra arguments as null to the longer overload.
     */
    public void copyInspectionItem(String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision,
            String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision,
            String inspectionItemId, Number groupNumber, String confirmCopy) {
        copyInspectionItem(sourceItemId, sourceOwnerCode, sourceInspDefRevision, destinationItemId,
                destinationOwnerCode, destinationInspDefRevision,
                inspectionItemId, groupNumber, confirmCopy, null, null);
    }
}
