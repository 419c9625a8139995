package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

/**
 * IInspectionOrderHold. InspectionOrderHold Interface.
 */

public interface IInspectionOrderHold {

    /**
     * This overload is keyed by an attribute name and value plus the selected order, and takes an
     * initial action code.
     */
    public void createInspectionOrderHold(final String attributeName, final String attributeValue, final String selectedInspectionOrder, final String identifier, final String inspectionGroup,
            final String process, final Date date, final String user, final String notes, final Number transactionRevisionNumber, final String transactionRevisionType,
            final String initialActionCode);

    /**
     * This overload shares the name with the one above but is keyed by object type, id and
     * revision; the watch date is a String while the start date is a Date.
     */
    public void createInspectionOrderHold(final String objectType, final String objectId, final String objectRevision, final String holdType, final String holdConditionType,
            final String moduleId, final Date holdStartDate, final String watchDate, final String effectivity, final Number itemInfoRevisionNbr, final String originator, final String notes,
            final String actionCode);

    public void closeInspectionOrderHold(final String inspectionOrderId, final String sourceType, final String holdIssuer, final String action);

    public void updateInspectionOrderHoldStatus(final String objType);

    /**
     * Plural form that adds module id, status and hold issuer to updateInspectionOrderHoldStatus.
     */
    public void updateInspectionOrdersHoldStatus(final String objType, final String moduleId, final String status, final String holdIssuer);

    public void closePOIdentificationHold(final String objectId, final String objectRev, final String holdIssuer, final String holdCausalNotes, final Number ppvHoldType);

    /**
     * Adds the supplier id and parent part id to the five-argument overload.
     */
    public void closePOIdentificationHold(final String objectId, final String objectRev, final String holdIssuer, final String holdCausalNotes, final Number ppvHoldType, final String supplierId,
            final String parentPartId);

    public void closeDefectContainmentHold(final String applyToId, final String applyToType, final String holdIssuer, final String holdCauseNotes);

    public void closeFaiHolds(final String inspOrdId);

    public void closeOverdueFaiHolds(final String inspOrdId, final String criticality);

    /**
     * The create overloads that return a String differ from the void ones by parameter list only.
     */
    public String createDefectContainmentHolds(final String inspOrdNo, final Number inspOrdItemRev, final String inspOrdStepId, final String inspOrdHoldId);

    /**
     * isOverridable is the only boolean in this interface.
     */
    public String createDefectContainmentHolds(final String holdIssuer, final Number ppvHoldType, final String supplierPartId, final String supplierParentPartId, final boolean isOverridable);

    public void closeDefectContainmentHolds(final String inspOrdId, final Number inspecOrderItemRev, final String holdManagerForstep);

    /**
     * makeshipPristine is a Number here, but the similar sqhMakeshipPristine in
     * createSQADefectContainmentHolds is a String.
     */
    public String createDefectContainmentHolds(final String holdCausalCode, final Number makeshipPristine, final String evaluator, final String evaluationPurpose, final String supplierIds);

    public void createDefectContainmentHolds(final String checklistId, final String checklistRev);

    /**
     * The item revision is a String here, but it is a Number in the four-argument overload.
     */
    public void createDefectContainmentHolds(final String inspOrdId, final String inspOrdItemRev, final String inspOrdStepId);

    public void closeDefectContainmentHolds(final String holdId, final Number makeShipPristine, final String evaluator, final String evaluationPurpose, final String supplierParentLineNbr);

    public void createDefectContainmentHoldsForWODiscItem(final String customerOrder, final Number distributionId);

    public void createSQADefectContainmentHolds(final String checklistId, final String checklistRev, final String inspectionCriticality);

    /**
     * Every argument here is a String.
     */
    public void createSQADefectContainmentHolds(final String sqhHoldCausalCode, final String sqhMakeshipPristine, final String inspectionOrderId, final String inspectionOrderItemRev);

    public void closeDiscrepancyHold(final String custOrdNo, final Number custOrdLineNo);

    public void openDiscrepancyHold(final String workOrderId, final Number operationId);

    /**
     * The start and end dates are Strings, not Dates.
     */
    public void createRequestLienAuthorization(final String repairOrderId, final String causalCodeId, final String relatedPartId, final String defectClass, final String defectCode,
            final String startDate, final String endDate);

    public void approveRequestLienAuthorization(final String autoApprovalFlag, final String repairOrderId, final String causalCode, final String squawkId);

    /**
     * These supplier holds take a Date, while createSupplierHold takes a dummy lot and a CR
     * number.
     */
    public void createSupplierHolds(final String holdType, final String currentUser, final String caReference, final Date today, final String processName);

    public void createSupplierHold(final String currentUser, final String crNumber, final String dummyLot, final String caReference, final Date today, final String processName);

    public void closeSupplierHold(final String identifier, final String caReference);

    public void createSupplierHolds(final String ppvHoldDomainCause);

    public void closeSupplierHolds(final String holdIssuer, final String processActionName);

    /**
     * The overloads that close supplier holds take one, two or three Strings.
     */
    public void closeSupplierHolds(final String holdIssuer, final String processName, final String sourceId);

    public void closeSupplierHolds(final String attributeName);

    /**
     * reopenDefectContainmentHoldsForSQADiscItem takes the same parameters.
     */
    public void createDefectContainmentHoldsForSQADiscItem(final String supplierOrderId, final Number supplierOrderLineNo, final String holdCausalCodeId, final String partId,
            final String partRevision, final String holdIssuer);

    public void generateFaiHolds(final String partName, final String unitQty, final String processName);

    public void createInspOrderExecuteHolds(final String inspOrdId, final String childId, final String holdCause);

    public void createInspOrderExecuteHolds(final String inspOrdId, final String recommendedVisit, final String inspOrdItemRev, final String childId);

    /**
     * Mixes Date values for the visit dates with String ids.
     */
    public void createInspOrderExecuteHolds(final String originator, final String holdCause, final String holdCauseCode, final String mandatory, final Date inspOrdVisitCreatedDate,
            final Date recommendedVisitDate, final String inspId, final String inspOrdItemRev, final String recommendedVistId);

    /**
     * closeDate is a String in both overloads.
     */
    public void closeInspOrderExecuteHolds(final String checkListId, final String recommendedVisitId, final String closeDate);

    public void closeInspOrderExecuteHolds(final String checkListId, final String unitRev, final String recommendedVisitId, final String closeDate);

    /**
     * holdDomain is a Number, along with the distribution order and line numbers.
     */
    public void closeMfgInspOrdersOverduePpvHolds(final String attributeName, final String attributeValue, final Number distOrdNbr, final Number distOrdLineNbr, final Number holdDomain);

    public void closeOverduePpvHold(final String holdIssuer, final String causalCodeId, final String ppvOrganizationId, final String isOrdinary);

    public void reopenDefectContainmentHoldsForSQADiscItem(final String supplierOrderId, final Number supplierOrderLineNo, final String holdCausalCodeId, final String partId,
            final String partRevision, final String holdIssuer);

}
