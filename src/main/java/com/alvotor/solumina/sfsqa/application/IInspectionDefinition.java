package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

/**
 * IInspectionDefinition. InspectionDefinition Interface.
 */

public interface IInspectionDefinition {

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
     * Adds inspectionDefinitionType, drawingNo, drawingChg and workFlow after revisionNotes.
     */
    public void insertInspectionDefinitionRevision(final String packageId, final String ownerType, final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String authorizationType, final String authorizationNumber, final String revisionNotes, final String inspectionDefinitionType, final String drawingNo, final String drawingChg,
            final String workFlow);

    /**
     * This method is named Rev, not Revision, and is a separate method from the two above; it
     * takes no authorization or revision notes, and adds changeRequestId, plannedActionId, newTab
     * and associateChange.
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

    public void deleteInspectionDefinition(final String itemId, final String pwpId, final String ownerCode,
            final String status, final Number inspectionDefinitionRevision);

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
     * Looks items up by item id, owner code and a numeric inspection definition revision.
     */
    public List getInspectionItems(final String itemId, final String ownerCode, final Number inspDefRevision);

    /**
     * This overload also passes whereClause to the item lookup; the overload above passes null.
     */
    public List getInspectionItems(final String itemId, final String ownerCode, final Number inspDefRevision, final String whereClause);

    /**
     * Makes subInspectionItemId a subordinate of masterInspectionItemId.
     */
    public void assignSubOrdinate(final String masterInspectionItemId, final String itemId, final String ownerCode,
            final Number inspectionDefinitionRevision, final String subInspectionItemId);

    /**
     * Takes only the subordinate, inspectionItemId, and puts it before
     * inspectionDefinitionRevision, unlike assignSubOrdinate.
     */
    public void removeSubOrdinate(final String itemId, final String ownerCode, final String inspectionItemId,
            final Number inspectionDefinitionRevision);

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
     * Takes the same parameter types as the six-argument assignInspectionStep and
     * reorderInspectionItem, but ends with groupNo instead of a sequence number.
     */
    public void unAssignInspectionStep(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String inspectionStepId, final String inspectionItemId, final Number groupNo);

    public void assignInspectionStep(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String inspectionStepNameList, final String inspectionItemId, final Number sequenceNo);

    /**
     * Single-argument overload taking only the inspection item ids.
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
     * The source and destination definitions are each identified by item id, owner code and
     * revision.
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
     * Takes no revisions; the latest source revision is copied as destination revision 1.
     */
    public void copyInspectionDefinition(final String sourceItemId, final String sourceOwnerCode, final String destinationItemId,
            final String destinationOwnerCode);

    /**
     * This overload has no partNumber, carryFrom or frmInspectionDefinitionRevision; the one below
     * adds them.
     */
    public void inheritInspDefSecurityGroups(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision, final String ownerType);

    public void inheritInspDefSecurityGroups(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision, final String ownerType, final String partNumber,
            final String carryFrom, final Number frmInspectionDefinitionRevision);

    public void completeInspectionDefinition(final String taskId, final String status);

    /**
     * Takes fromTaskId, toTaskId and queueType, with no definition id.
     */
    public void generateInspectionDefinitionTask(final String fromTaskId, final String toTaskId, final String queueType);

    public void returnToPriorInspectionDefinitionTask(final String taskId, final String itemId, final String ownerCode, final Number inspectionDefinitionRevision,
            final String oldQueueType, final String newQueueType, final String notes);

    public void validateItemStatus(final String itemId, final String ownerCode, final Number inspectionDefinitionRevision);

    public void assignAlternateInspectionItem(final String masterInspectionItemId, final String itemId, final String ownerCode,
            final Number inspectionDefinitionRevision, final String alternateInspectionItemId, final String calledFrom);

    /**
     * Takes only the alternate, inspectionItemId; its master is looked up.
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

    public void updateInspectionDefinitionPPVInformation(final String itemId, final Number inspDefRev, final String locationId, final String ppvReqFlag,
            final Number ppvQty, final String ppvType);

    /**
     * Takes the same arguments as updateInspectionDefinitionPPVInformation.
     */
    public void updateAllInspDefPPVInfo(final String itemId, final Number inspDefRev, final String locationId, final String ppvReqFlag,
            final Number ppvQty, final String ppvType);

    /**
     * copyToFlag is passed as a String; only "Y" copies.
     */
    public void copyPPVInfoToInspDefRev(final String itemId, final Number inspDefRev, final Number copyToInspDefRev, final String locationId,
            final String copyToFlag);

    public void moveInspectionDefinitionToWorkPackage(final String fromPwpId, final String itemId, final String ownerCode, final String inspectionDefinitionRev,
            final String toPwpId);

    /**
     * inspItemId is a String, and the result is a raw List.
     */
    public List selectInspItems(final String itemId, final String ownerCode, final String inspDefRev, final String inspItemId);

    public Map getInspectionBlockPriviledges(final String itemId, final Number inspDefRev, final String supplierId);

    /**
     * Validation input is a raw Map holding ITEM_ID, OWNER_CODE and INSP_DEF_REV; the return type
     * is void.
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
