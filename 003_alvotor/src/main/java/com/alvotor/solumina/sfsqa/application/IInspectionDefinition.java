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
    public void insertInspectionDefinition(final String inspDefType, final String inspDefId, final String inspDefRevId, final String grade, final String description, final String inspDefRevState,
            final String securityAccessGroup, final String nugget, final String worthIt);

    /**
     * Extends the first overload with the accountable org, program, job plan and operation ids;
     * the state parameter is named state here rather than inspDefRevState.
     */
    public void insertInspectionDefinition(final String inspDefType, final String inspDefId, final String inspDefRevId, final String grade, final String description, final String state,
            final String securityAccessGroup, final String nugget, final String worthIt, final String accountableOrgId, final String programId, final String jobPlanId, final String operationId);

    /**
     * The Desc variant adds version and dimension but takes no operation id.
     */
    public void insertInspectionDefinitionDesc(final String inspDefType, final String inspDefId, final String inspDefRevId, final String grade, final String inspDefDesc,
            final String inspDefRevState, final String securityAccessGroup, final String versionId, final String dimension, final String nugget, final String worthIt,
            final String accountableOrgId, final String programId, final String jobPlanId);

    /**
     * Here the revision id is a String and revisionId is a separate Number.
     */
    public void insertInspectionDefinitionRevision(final String inspDefType, final String inspDefId, final String inspDefRevId, final String inspDefState, final Number revisionId,
            final String securityAccessGroup, final String accountableOrgId, final String grade);

    /**
     * Adds the HSR, routing step, ticket and RFTL values as Strings after the base revision
     * fields.
     */
    public void insertInspectionDefinitionRevision(final String inspDefType, final String inspDefId, final String inspDefRevId, final String inspDefState, final Number revisionId,
            final String securityAccessGroup, final String accountableOrgId, final String grade, final String isHsrApplicable, final String isRoutingStep, final String ticketNumber,
            final String rftlRequired);

    /**
     * This method is named Rev, not Revision, and is a separate method from the two above; it
     * takes a version, an inspection code with its description, a routing sequence and a
     * subordinate flag.
     */
    public void insertInspectionDefinitionRev(final String inspDefType, final String inspDefId, final String inspDefRevId, final String inspDefState, final Number revisionId,
            final String securityAccessGroup, final String accountableOrgId, final String grade, final String versionId, final String inspectionCode, final String inspectionCodeDescription,
            final String routingSequence, final String isSubordinate);

    /**
     * Despite the select prefix, the return type is void.
     */
    public void selectInspectionDefinitionType(final String inspectionDefinitionType);

    /**
     * Also void; adds name, notes and productivity to the type.
     */
    public void selectInspectionDefinitionType(final String inspectionDefinitionType, final String name, final String notes, final String productivity);

    /**
     * The revision id is a String while the transaction revision number is a Number.
     */
    public void deleteInspectionDefinition(final String inspectionDefinitionType, final String inspectionDefinitionId, final String inspectionDefinitionRevistionId,
            final String accountableOrgId, final Number transactionRevisionNumber);

    /**
     * The revision id is a Number in this overload.
     */
    public void updateInspectionDefinitionDrawing(final String inspectionDefinitionType, final String inspectionDefinitionId, final Number inspectionDefinitionRevistionId,
            final String accountableOrganizationId, final String itemRevision);

    /**
     * This overload shares the name with the one above but is keyed by part, revision and trial
     * line, not by inspection definition.
     */
    public void updateInspectionDefinitionDrawing(final String partId, final String partRevision, final Number budgetItemTrialLineId, final String operationId, final String draftUsage,
            final String oracleDrawingId, final String releaseLevel);

    /**
     * The item id is a Number; the other ids and the answer are Strings.
     */
    public Map runInspectionItemAssembleText(final String inspectionDefinitionId, final String inspectionDefinitionRevId, final Number inspectionDefinitionItemId, final String itemRevision,
            final String answer);

    /**
     * Identical to the overload above apart from the added formatDate.
     */
    public Map runInspectionItemAssembleText(final String inspectionDefinitionId, final String inspectionDefinitionRevId, final Number inspectionDefinitionItemId, final String itemRevision,
            final String answer, final String formatDate);

    /**
     * Looks items up by unit and parent operation, with a numeric operation revision.
     */
    public List getInspectionItems(final String unitId, final String parentOperationId, final Number operationRevision);

    /**
     * This overload looks items up by the op inspection definition, an ordinal number and a work
     * order id.
     */
    public List getInspectionItems(final String opInspectionDefinitionId, final String opInspectionDefinitionRevisionId, final Number inspectionDefinitionOrdNum, final String woId);

    /**
     * The main definition carries both a String revision id and a Number revision number.
     */
    public void assignSubOrdinate(final String inspectionDefinitionType, final String mainInspectionDefinitionId, final String mainInspectionDefinitionRevId,
            final Number mainInspectionDefinitionRevNum, final String inspectionDefinitionId);

    /**
     * Takes the subordinate id and revision before the main id and revision number, which is the
     * reverse of the order in assignSubOrdinate.
     */
    public void removeSubOrdinate(final String inspectionDefinitionId, final String inspectionDefinitionRevId, final String mainInspectionDefinitionId,
            final Number mainInspectionDefinitionRevNum);

    /**
     * The operation id is a Number in this method.
     */
    public void launchInspDefForPartStatus(final String servicePartId, final String servicePartRev, final Number operationId, final String productAction);

    /**
     * Parameter order is source group, then target group, then refreshTr.
     */
    public void updateInspectionDefinitionWorkFlow(final String inspectionType, final String definitionId, final Number itemId, final String state, final String sourceSecurityGroup,
            final String targetSecurityGroup, final String refreshTr);

    /**
     * The order here differs from the method above: refreshTr, then target, then source; a
     * transition condition name is added.
     */
    public void updateInspectionDefinitionWorkFlowPre(final String inspectionType, final String definitionId, final Number itemId, final String state, final String refreshTr,
            final String targetSecurityGroup, final String sourceSecurityGroup, final String transitionConditionName);

    /**
     * This overload passes a revision id and a transition name instead of the state and security
     * groups.
     */
    public void updateInspectionDefinitionWorkFlow(final String inspectionType, final String definitionId, final Number itemId, final String revisionId, final String transitionName);

    /**
     * Takes the same arguments as assignInspectionStep and reorderInspectionItem.
     */
    public void unAssignInspectionStep(final String mainInspectionDefinitionId, final String mainInspectionDefinitionRevId, final Number mainInspectionDefinitionRevNum,
            final String inspectionDefinitionId, final String inspectionDefinitionRevId, final Number inspectionDefinitionRevisionNumber);

    public void assignInspectionStep(final String mainInspectionDefinitionId, final String mainInspectionDefinitionRevId, final Number mainInspectionDefinitionRevNum,
            final String inspectionDefinitionId, final String inspectionDefinitionRevId, final Number inspectionDefinitionRevisionNumber);

    /**
     * Single-argument overload taking only the main definition id.
     */
    public void assignInspectionStep(final String mainInspectionDefinitionId);

    public void reorderInspectionItem(final String mainInspectionDefinitionId, final String mainInspectionDefinitionRevId, final Number mainInspectionDefinitionRevNum,
            final String inspectionDefinitionId, final String inspectionDefinitionRevId, final Number inspectionDefinitionRevisionNumber);

    /**
     * Removes steps by item label and answer rather than by item id.
     */
    public void removeSteps(final String mainInspectionDefinitionId, final String mainInspectionDefinitionRevId, final Number mainInspectionDefinitionRevNum, final String itemLabel,
            final String answer);

    /**
     * The source item is identified by id, number and revision; the target by id and number only.
     */
    public void copyInspectionItem(final String sourceMainInspectionDefinitionId, final String sourceEdItemId, final Number sourceEdItemNum,
            final String sourceEdItemRev, final String targetInspectionDefinitionId, final Number targetInspectionDefinitionRevNum, final String targetEdItemId,
            final Number targetEdItemNum, final String utilityName);

    /**
     * Adds the target item revision and the utility version after utilityName.
     */
    public void copyInspectionItem(final String sourceMainInspectionDefinitionId, final String sourceEdItemId, final Number sourceEdItemNum,
            final String sourceEdItemRev, final String targetInspectionDefinitionId, final Number targetInspectionDefinitionRevNum, final String targetEdItemId,
            final Number targetEdItemNum, final String utilityName, final String targetEdItemRev, final String utilityVersion);

    public List getInspDefinitionRelatedDocuments(final String partId, final String partRev, final String releaseLevel);

    /**
     * Both revision numbers are Strings here, unlike the Number revision numbers used elsewhere in
     * this interface.
     */
    public void copyInspectionDefinition(final String sourceInspectionDefinitionId, final String sourceInspectionDefinitionRevNum, final String targetInspectionDefinitionId,
            final String targetInspectionDefinitionRevNum);

    /**
     * This overload has no modify flag, accountable org or origin revision; the one below adds
     * them.
     */
    public void inheritInspDefSecurityGroups(final String objectType, final String objId, final Number objRev, final String violationFlagName);

    public void inheritInspDefSecurityGroups(final String objectType, final String objId, final Number objRev, final String violationFlagName, final String modifyFlagName,
            final String accountableOrg, final Number originRevision);

    public void completeInspectionDefinition(final String mainInspectionDefinitionId, final String mainInspectionDefinitionRevId);

    /**
     * Takes state, description and name, with no definition id.
     */
    public void generateInspectionDefinitionTask(final String state, final String description, final String name);

    /**
     * itemId is a String here, but it is a Number in runInspectionItemAssembleText.
     */
    public void returnToPriorInspectionDefinitionTask(final String mainInspectionDefinitionId, final String itemId, final String itemRevision, final Number mainInspectionDefinitionRevNum,
            final String itemType, final String partId, final String partRevision);

    public void validateItemStatus(final String partId, final String partVersionId, final Number cotsiTransRevId);

    /**
     * The revision number is a String in this method, while controlItemNbr is a Number.
     */
    public void assignAlternateInspectionItem(final String mainInspectionDefinitionId, final String mainInspectionDefinitionRevId, final String mainInspectionDefinitionRevNum,
            final Number controlItemNbr, final String inspectionDefinitionId, final String inspectionDefinitionRevId);

    /**
     * The same String revision number and Number control item are used as in
     * assignAlternateInspectionItem.
     */
    public void removeAlternateInspectionItem(final String mainInspectionDefinitionId, final String mainInspectionDefinitionRevId, final String mainInspectionDefinitionRevisionNb,
            final Number controlItemNbr);

    /**
     * objRev is a String and transRevNbr is a Number; defaultState is passed in by the caller.
     */
    public void takeEditInspDefAction(final String objectType, final String objId, final String objRev, final String taskState, final String actionType, final Number transRevNbr,
            final String transRevType, final String accountableOrg, final String defaultState);

    public void copyInspectionItemToRevision(final String mainInspectionDefinitionId, final String mainInspectionDefinitionRevNo, final Number controlItemNbr,
            final String controlItemId, final String utilityName, final String utilityVersion);

    /**
     * The part version is a Number here.
     */
    public void updateInspectionDefinitionPPVInformation(final String partId, final Number partVersionId, final String sourceOrganizationId, final String inspectionDefinitionId,
            final Number inspectionDefinitionRevNbr, final String operationId);

    /**
     * Takes the trial part id and revision along with a transaction revision number and type.
     */
    public void updateAllInspDefPPVInfo(final String operationId, final Number operationRevision, final String trialPartId, final String trialPartRevision,
            final Number transactionRevisionNbr, final String transactionRevisionType);

    /**
     * The integration mode is passed as a String.
     */
    public void copyPPVInfoToInspDefRev(final String transactionRevisionType, final Number transactionRevisionNumber, final Number operationRevision, final String operationId,
            final String ppvIntegrationMode);

    public void moveInspectionDefinitionToWorkPackage(final String workPackageId, final String releaseAsRevId, final String inspectionDefinitionId, final String inspectionDefinitionRevId,
            final String transactionRevisionType);

    /**
     * order is a String, and the result is a raw List.
     */
    public List selectInspItems(final String objectType, final String objId, final String objRev, final String order);

    /**
     * Requires both the Number revision number and the String revision id.
     */
    public Map getInspectionBlockPriviledges(final String inspectionDefinitionId, final Number inspectionDefinitionRevNbr, final String inspectionDefinitionRevId);

    /**
     * Validation input is a raw Map of bean instances; the return type is void.
     */
    public void validateDrawingBlock(final Map beanInstancesMap);

    public void validateInspectionItemBlock(final Map beanInstancesMap);

    public void copySupplierPartInspectionDefinition(final String inspectionDefinitionId, final String operationId);

    /**
     * The only boolean flag in this interface is isReportableOrModifiable.
     */
    public void launchInspectionDefinition(final String partId, final String partRevId, final String operationId, final Number operationRevision, final String operationIdentifier,
            final String inspectionDefinitionType, final boolean isReportableOrModifiable);

    /**
     * Document sub-type, workflow and instructions type (a map) used for an inspection definition
     * type.
     */
    public Map getDocSubTypeWorkFlowAndInstructionsType(final String inspDefType);

}
