package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

/**
 * IInspectionDefinition. InspectionDefinition Interface.
 */

public interface IInspectionDefinition {

    /**
     * The revision id is a String in this overload.
     */
    public void insertInspectionDefinition(final String packageId, final String ownerType, final String itemId, final String supplierCode, final String mandateId, final String calledFrom,
            final String authorizationType, final String authorizationNumber, final String notes);

    /**
     * Extends the first overload with inspectionDefinitionType, drawingNo, drawingChg and workFlow.
     */
    public void insertInspectionDefinition(final String packageId, final String ownerType, final String itemId, final String supplierCode, final String mandateId, final String calledFrom,
            final String authorizationType, final String authorizationNumber, final String notes, final String inspectionDefinitionType, final String drawingNo, final String drawingChg, final String workFlow);

    /**
     * The Desc variant adds changeRequestId, plannedActionId, newTab and associateChange but takes no
     * authorization or notes.
     */
    public void insertInspectionDefinitionDesc(final String packageId, final String ownerType, final String itemId, final String supplierCode, final String mandateId,
            final String calledFrom, final String inspectionDefinitionType, final String drawingNo, final String drawingChg, final String workFlow, final String changeRequestId,
            final String plannedActionId, final String newTab, final String associateChange);

    public void insertInspectionDefinitionRevision(final String packageId, final String ownerType, final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String authorizationType, final String authorizationNumber, final String revisionNotes);

    /**
     * Adds the HSR, routing step, ticket and RFTL values as Strings after the base revision
     * fields.
     */
    public void insertInspectionDefinitionRevision(final String packageId, final String ownerType, final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String authorizationType, final String authorizationNumber, final String revisionNotes, final String inspectionDefinitionType, final String drawingNo, final String drawingChg,
            final String workFlow);

    /**
     * This method is named Rev, not Revision, and is a separate method from the two above; it
     * takes a version, an inspection code with its description, a routing sequence and a
     * subordinate flag.
     */
    public void insertInspectionDefinitionRev(final String packageId, final String ownerType, final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String inspectionDefinitionType, final String drawingNo, final String drawingChg, final String workFlow, final String changeRequestId, final String plannedActionId,
            final String newTab, final String associateChange);

    /**
     * Despite the select prefix, the return type is void.
     */
    public void selectInspectionDefinitionType(final String inspectionDefinitionType);

    /**
     * Also void; adds releasePackageId, changeRequestId and plannedActionId to the type.
     */
    public void selectInspectionDefinitionType(final String inspectionDefinitionType, final String releasePackageId, final String changeRequestId, final String plannedActionId);

    /**
     * The revision id is a String while the transaction revision number is a Number.
     */
    public void deleteInspectionDefinition(final String itemId, final String pwpId, final String ownerCode,
            final String status, final Number inspectionDefinitionRevision);

    /**
     * The revision id is a Number in this overload.
     */
    public void updateInspectionDefinitionDrawing(final String itemid, final String ownerCode, final Number inspectionDefinitionRevision,
            final String drawingNo, final String drawingRev);

    /**
     * Adds commodityJurisdiction and commodityClassification to the overload above, which passes
     * null for both.
     */
    public void updateInspectionDefinitionDrawing(final String itemid, final String ownerCode, final Number inspectionDefinitionRevision, final String drawingNo, final String drawingRev,
            final String commodityJurisdiction, final String commodityClassification);

    /**
     * inspectionDefinitionRev is a Number; the other parameters are Strings.
     */
    public Map runInspectionItemAssembleText(final String itemId, final String ownerCode, final Number inspectionDefinitionRev, final String inspectionItemId,
            final String format);

    /**
     * Identical to the overload above apart from the added datColType.
     */
    public Map runInspectionItemAssembleText(final String itemId, final String ownerCode, final Number inspectionDefinitionRev, final String inspectionItemId,
            final String format, final String datColType);

    /**
     * Looks items up by unit and parent operation, with a numeric operation revision.
     */
    public List getInspectionItems(final String itemId, final String ownerCode, final Number inspDefRevision);

    /**
     * This overload also passes whereClause to the item lookup; the overload above passes null.
     */
    public List getInspectionItems(final String itemId, final String ownerCode, final Number inspDefRevision, final String whereClause);

    /**
     * The main definition carries both a String revision id and a Number revision number.
     */
    public void assignSubOrdinate(final String masterInspectionItemId, final String itemId, final String ownerCode,
            final Number inspectionDefinitionRevision, final String subInspectionItemId);

    /**
     * Takes the subordinate id and revision before the main id and revision number, which is the
     * reverse of the order in assignSubOrdinate.
     */
    public void removeSubOrdinate(final String itemId, final String ownerCode, final String inspectionItemId,
            final Number inspectionDefinitionRevision);

    /**
     * The operation id is a Number in this method.
     */
    public void launchInspDefForPartStatus(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision, final String status);

    public void updateInspectionDefinitionWorkFlow(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision, final String toTaskType, final String toQueueType,
            final String toStatus, final String notes);

    /**
     * Takes the arguments of the method above with ownerType added before toTaskType.
     */
    public void updateInspectionDefinitionWorkFlowPre(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision, final String ownerType, final String toTaskType,
            final String toQueueType, final String toStatus, final String notes);

    /**
     * This overload takes ownerType and toStatus, with no toTaskType, toQueueType or notes.
     */
    public void updateInspectionDefinitionWorkFlow(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision, final String ownerType, final String toStatus);

    /**
     * Takes the same arguments as assignInspectionStep and reorderInspectionItem.
     */
    public void unAssignInspectionStep(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String inspectionStepId, final String inspectionItemId, final Number groupNo);

    public void assignInspectionStep(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String inspectionStepNameList, final String inspectionItemId, final Number sequenceNo);

    /**
     * Single-argument overload taking only the main definition id.
     */
    public void assignInspectionStep(final String inspectionItemId);

    public void reorderInspectionItem(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String inspectionStepId, final String inspectionItemId, final Number sequenceNumber);

    /**
     * Removes the step inspectionStepId only when choice is "Y".
     */
    public void removeSteps(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision, final String inspectionStepId,
            final String choice);

    /**
     * The source item is identified by id, number and revision; the target by id and number only.
     */
    public void copyInspectionItem(final String sourceItemId, final String sourceOwnerCode, final Number sourceInspDefRevision,
            final String destinationItemId, final String destinationOwnerCode, final Number destinationInspDefRevision, final String inspectionItemId,
            final Number groupNumber, final String confirmCopy);

    /**
     * Adds the source and destination supplier location flags after confirmCopy.
     */
    public void copyInspectionItem(final String sourceItemId, final String sourceOwnerCode, final Number sourceInspDefRevision,
            final String destinationItemId, final String destinationOwnerCode, final Number destinationInspDefRevision, final String inspectionItemId,
            final Number groupNumber, final String confirmCopy, final String sourceSupplierLocationFlag, final String destSupplierLocationFlag);

    public List getInspDefinitionRelatedDocuments(final String itemId, final String ownerCode, final String ownerType);

    /**
     * Both revision numbers are Strings here, unlike the Number revision numbers used elsewhere in
     * this interface.
     */
    public void copyInspectionDefinition(final String sourceItemId, final String sourceOwnerCode, final String destinationItemId,
            final String destinationOwnerCode);

    /**
     * This overload has no modify flag, accountable org or origin revision; the one below adds
     * them.
     */
    public void inheritInspDefSecurityGroups(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision, final String ownerType);

    public void inheritInspDefSecurityGroups(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision, final String ownerType, final String partNumber,
            final String carryFrom, final Number frmInspectionDefinitionRevision);

    public void completeInspectionDefinition(final String taskId, final String status);

    /**
     * Takes fromTaskId, toTaskId and queueType, with no definition id.
     */
    public void generateInspectionDefinitionTask(final String fromTaskId, final String toTaskId, final String queueType);

    /**
     * itemId is a String here, but it is a Number in runInspectionItemAssembleText.
     */
    public void returnToPriorInspectionDefinitionTask(final String taskId, final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String oldQueueType, final String newQueueType, final String notes);

    public void validateItemStatus(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision);

    public void assignAlternateInspectionItem(final String masterInspectionItemId, final String itemId, final String ownerCode,
            final Number inspectionDefinitionRevision, final String alternateInspectionItemId, final String calledFrom);

    /**
     * The same String revision number and Number control item are used as in
     * assignAlternateInspectionItem.
     */
    public void removeAlternateInspectionItem(final String itemId, final String ownerCode, final String inspectionItemId,
            final Number inspectionDefinitionRevision);

    /**
     * plannedActionId is a String and inspDefRev is a Number; isAffectedToResultingMapped is passed in by the caller.
     */
    public void takeEditInspDefAction(final String releasePackageId, final String changeRequestId, final String plannedActionId, final String itemId, final String supplierCode, final Number inspDefRev,
            final String inspDefType, final String calledFrom, final String isAffectedToResultingMapped);

    public void copyInspectionItemToRevision(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String drawingNo, final String drawingChg, final String ownerType);

    /**
     * The part version is a Number here.
     */
    public void updateInspectionDefinitionPPVInformation(final String itemId, final Number inspDefRev, final String locationId, final String ppvReqFlag,
            final Number ppvQty, final String ppvType);

    /**
     * Takes the trial part id and revision along with a transaction revision number and type.
     */
    public void updateAllInspDefPPVInfo(final String itemId, final Number inspDefRev, final String locationId, final String ppvReqFlag,
            final Number ppvQty, final String ppvType);

    /**
     * The integration mode is passed as a String.
     */
    public void copyPPVInfoToInspDefRev(final String itemId, final Number inspDefRev, final Number copyToInspDefRev, final String locationId,
            final String copyToFlag);

    public void moveInspectionDefinitionToWorkPackage(final String fromPwpId, final String itemId, final String ownerCode, final String inspectionDefinitionRev,
            final String toPwpId);

    /**
     * inspItemId is a String, and the result is a raw List.
     */
    public List selectInspItems(final String itemId, final String ownerCode, final String inspDefRev, final String inspItemId);

    /**
     * Requires both the Number revision number and the String revision id.
     */
    public Map getInspectionBlockPriviledges(final String itemId, final Number inspDefRev, final String supplierId);

    /**
     * Validation input is a raw Map of bean instances; the return type is void.
     */
    public void validateDrawingBlock(final Map inspectionItemMap);

    public void validateInspectionItemBlock(final Map inspectionItemMap);

    public void copySupplierPartInspectionDefinition(final String sourceItemId, final String destinationItemId);

    /**
     * The only boolean flag in this interface is launchInNewTab.
     */
    public void launchInspectionDefinition(final String itemId, final String ownerType, final String ownerCode, final Number inspectionDefinitionRevision, final String status,
            final String supplierId, final boolean launchInNewTab);

    /**
     * Document sub-type, workflow and instructions type (a map) used for an inspection definition
     * type.
     */
    public Map getDocSubTypeWorkFlowAndInstructionsType(final String inspDefType);

}
