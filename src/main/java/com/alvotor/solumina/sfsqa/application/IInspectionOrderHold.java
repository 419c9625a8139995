/*
 * Declares methods that create, close, reopen or approve holds, keyed by an inspection order id, a
 * discrepancy id with a Number line number, an item and supplier, or a supplier hold id. Only
 * three createDefectContainmentHolds overloads return a String; every other method is void. Many
 * overloads share a name and differ only in trailing arguments, so Java picks one by argument
 * count and static type. Because most parameters are Strings, swapped arguments still compile.
 * Dates are java.util.Date and numeric keys are Number.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

/**
 * IInspectionOrderHold. InspectionOrderHold Interface.
 */

public interface IInspectionOrderHold {

    /**
     * Same as the overload below with no supplierHoldId.
     */
    public void createInspectionOrderHold(final String inspectionOrderId, final String inspectionStepId, final String inspectionItemId, final String itemId, final String holdType,
            final String stopType, final Date scheduledEndDate, final String notes, final String discrepancyId, final Number discrepancyLineNumber, final String relatedInspectionOrderId,
            final String supplierCode);

    /**
     * Adds supplierHoldId, which is stored with the new hold, to the overload above.
     */
    public void createInspectionOrderHold(final String inspectionOrderId, final String inspectionStepId, final String inspectionItemId, final String itemId, final String holdType,
            final String stopType, final Date scheduledEndDate, final String notes, final String discrepancyId, final Number discrepancyLineNumber, final String relatedInspectionOrderId, final String supplierCode,
            final String supplierHoldId);

    /**
     * The order id comes first here, while IInspectionOrderAssembleText.closeInspectionOrderHold
     * puts holdId first; both are Strings, so a swap is not caught at compile time.
     */
    public void closeInspectionOrderHold(final String inspectionOrderId, final String holdId, final String notes, final String holdStatus);

    public void updateInspectionOrderHoldStatus(final String inspectionOrderId);

    /**
     * Plural form of updateInspectionOrderHoldStatus for the inspection orders listed in
     * inspectionOrderIdListStr.
     */
    public void updateInspectionOrdersHoldStatus(final String inspectionOrderIdListStr, final String orderHoldStatus, final String excludedHoldStatus, final String calledFrom);

    /**
     * Takes only the purchase order fields and a Number quantity.
     */
    public void closePOIdentificationHold(final String inspectionOrderId, final String poNumber, final String poRelease, final String poLineItem, final Number inspectionOrderQuantity);

    /**
     * Adds deliveryNo and shipToAddress to the five-argument overload.
     */
    public void closePOIdentificationHold(final String inspectionOrderId, final String poNumber, final String poRelease, final String poLineItem, final Number inspectionOrderQuantity, final String deliveryNo,
            final String shipToAddress);

    /**
     * Has the same four-String shape as closeInspectionOrderHold and closeOverduePpvHold, so
     * argument order must be kept by hand.
     */
    public void closeDefectContainmentHold(final String inspectionOrderId, final String holdId, final String notes, final String holdStatus);

    /**
     * Takes relatedInspectionOrderId, which is also the first argument of generateFaiHolds.
     */
    public void closeFaiHolds(final String relatedInspectionOrderId);

    public void closeOverdueFaiHolds(final String itemId, final String supplierCode);

    /**
     * Returns a String, like the boolean and lot/serial overloads of this name.
     */
    public String createDefectContainmentHolds(final String discrepancyId, final Number discrepancyLineNumber, final String itemId, final String supplierCode);

    /**
     * showMessage is the only boolean in this interface.
     */
    public String createDefectContainmentHolds(final String discrepancyId, final Number discrepancyLineNumber, final String itemId, final String supplierCode, final boolean showMessage);

    /**
     * Takes the first three arguments of the String-returning create overload, with no
     * supplierCode, and returns void.
     */
    public void closeDefectContainmentHolds(final String discrepancyId, final Number discrepancyLineNumber, final String itemId);

    /**
     * This overload has five arguments, as the boolean overload does, but its last is a String
     * serialNumber, so the static type of that argument decides which one is called.
     */
    public String createDefectContainmentHolds(final String discrepancyId, final Number discrepancyLineNumber, final String itemId, final String lotNumber, final String serialNumber);

    /**
     * This overload and the one below take no discrepancy key and return void.
     */
    public void createDefectContainmentHolds(final String itemId, final String supplierCode);

    public void createDefectContainmentHolds(final String itemId, final String supplierCode, final String partNumber);

    /**
     * Takes the same arguments as the lot/serial create overload but returns void.
     */
    public void closeDefectContainmentHolds(final String discrepancyId, final Number discrepancyLineNumber, final String itemId, final String lotNumber, final String serialNumber);

    /**
     * Takes only the discrepancy id and Number line number.
     */
    public void createDefectContainmentHoldsForWODiscItem(final String discrepancyId, final Number discrepancyLineNumber);

    /**
     * Starts with affectedInspectionOrderId; the overload below adds partNumber, as
     * createDefectContainmentHolds does.
     */
    public void createSQADefectContainmentHolds(final String affectedInspectionOrderId, final String itemId, final String supplierCode);

    public void createSQADefectContainmentHolds(final String affectedInspectionOrderId, final String itemId, final String supplierCode, final String partNumber);

    /**
     * Takes the same discrepancy key pair as openDiscrepancyHold below.
     */
    public void closeDiscrepancyHold(final String discrepancyId, final Number discrepancyLineNumber);

    public void openDiscrepancyHold(final String discrepancyId, final Number discrepancyLineNumber);

    /**
     * Unlike createInspectionOrderHold, this takes no Date and has a requestLienReason.
     */
    public void createRequestLienAuthorization(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String holdType, final String stopType,
            final String requestLienReason, final String supplierCode);

    /**
     * Has the four-String shape of closeInspectionOrderHold, with approvalStatus where holdStatus
     * would be.
     */
    public void approveRequestLienAuthorization(final String inspectionOrderId, final String holdId, final String notes, final String approvalStatus);

    public void createSupplierHolds(final String supplierHoldId, final String supplierCode, final String holdType, final Date scheduleEndDate, final String notes);

    /**
     * The singular form adds supplierId before supplierCode.
     */
    public void createSupplierHold(final String supplierHoldId, final String supplierId, final String supplierCode, final String holdType, final Date scheduleEndDate, final String notes);

    /**
     * Takes supplierCode before supplierId, the reverse of createSupplierHold; both are Strings.
     */
    public void closeSupplierHold(final String supplierCode, final String supplierId);

    /**
     * Has the same name as the five-argument createSupplierHolds but takes only an affected
     * inspection order id.
     */
    public void createSupplierHolds(final String affectedInspectionOrderId);

    /**
     * The two-argument overload starts with supplierHoldId, while the one-argument overload takes
     * supplierCode.
     */
    public void closeSupplierHolds(final String supplierHoldId, final String notes);

    public void closeSupplierHolds(final String supplierHoldId, final String notes, final String supplierId);

    public void closeSupplierHolds(final String supplierCode);

    /**
     * Has exactly the same parameter list as reopenDefectContainmentHoldsForSQADiscItem.
     */
    public void createDefectContainmentHoldsForSQADiscItem(final String discId, final Number discLineNumber, final String discInspOrderId, final String discInspeOrderCategory,
            final String supplierCode, final String itemId);

    public void generateFaiHolds(final String relatedInspectionOrderId, final String itemId, final String supplierCode);

    /**
     * The 3- and 4-argument overloads start with an inspection order id. The 9-argument overload
     * starts with supplierHoldId and takes two Dates, so the three are told apart only by argument
     * count.
     */
    public void createInspOrderExecuteHolds(final String inspectionOrderId, final String itemId, final String supplierCode);

    public void createInspOrderExecuteHolds(final String inspectionOrderId, final String itemId, final String supplierCode, final String partNumber);

    public void createInspOrderExecuteHolds(final String supplierHoldId, final String itemId, final String supplierCode, final String holdType, final Date scheduleStartDate,
            final Date scheduleEndDate, final String notes, final String partNumber, final String partChange);

    /**
     * holdStatus is a String in both overloads.
     */
    public void closeInspOrderExecuteHolds(final String supplierHoldId, final String holdDescription, final String holdStatus);

    /**
     * Adds holdType to the three-String overload above.
     */
    public void closeInspOrderExecuteHolds(final String supplierHoldId, final String holdDescription, final String holdStatus, final String holdType);

    /**
     * planAlterations is a Number, along with planVersion and planRevision.
     */
    public void closeMfgInspOrdersOverduePpvHolds(final String itemId, final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);

    /**
     * Has the same four-String shape as closeInspectionOrderHold.
     */
    public void closeOverduePpvHold(final String inspectionOrderId, final String holdId, final String notes, final String holdStatus);

    /**
     * Takes the same arguments in the same order as createDefectContainmentHoldsForSQADiscItem.
     */
    public void reopenDefectContainmentHoldsForSQADiscItem(final String discId, final Number discLineNumber, final String discInspOrderId, final String discInspeOrderCategory,
            final String supplierCode, final String itemId);

}
