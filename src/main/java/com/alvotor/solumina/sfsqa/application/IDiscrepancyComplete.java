/*
 * Declares methods that mostly take a discrepancy id with a Number line number, or an inspection
 * order id. Every method except getUnitIdList returns void, so any effect they have is not handed
 * back to the caller. Flags are passed as Strings throughout, except the boolean in getUnitIdList.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.List;

/**
 * IDiscrepancyComplete. DiscrepancyComplete Interface.
 */

public interface IDiscrepancyComplete {

    /**
     * Takes serialFlag before lotFlag.
     */
    public void completeDiscrepancyItemPre(final String inspectionOrderId, final String discrepancyId, final Number discrepancyLineNumber, final String itemId,
            final String dispositionType, final String serialFlag, final String lotFlag);

    /**
     * Here lotFlag comes before SerialFlag, the reverse of completeDiscrepancyItemPre; both are
     * Strings, so a swapped pair still compiles.
     */
    public void dispositionUnits(final String discrepancyId, final Number discrepancyLineNumber, final String unitId, final String dispositionType, final String sqaActionType,
            final String inspectionOrderId, final String lotFlag, final String SerialFlag);

    public void supplierDPPMHold(final String inspectionOrderId);

    public void reopenDispositionUnit(final String unitId, final String dispositionType, final String rejectFlag, final String discrepancyId, final Number discrepancyLineNumber,
            final String inspectionOrderId);

    /**
     * Takes discId and discLineNumber, the same String and Number pair that resetItemSupplierData
     * names discrepancyId and discrepancyLineNumber.
     */
    public void setItemSupplierData(final String discId, final Number discLineNumber);

    public void resetItemSupplierData(final String discrepancyId, final Number discrepancyLineNumber);

    /**
     * The caller chooses the delimiter and whether the separator character is removed;
     * operationNumberList is a raw List.
     */
    public String getUnitIdList(final List operationNumberList, final boolean removeSeperatorChar, final String delimiter);

    public void handleInspOrderActiveStepsSampleIdentification(final String inspectionOrderId, final String itemId);

    /**
     * The operation key is a Number; the order id is a String.
     */
    public void checkValidOperationStatus(final String appendOrderId, final Number appendOperationKey);

}
