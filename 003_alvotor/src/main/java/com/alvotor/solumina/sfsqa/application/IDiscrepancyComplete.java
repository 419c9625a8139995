package com.alvotor.solumina.sfsqa.application;

import java.util.List;

/**
 * IDiscrepancyComplete. DiscrepancyComplete Interface.
 */

public interface IDiscrepancyComplete {

    /**
     * The item id is a Number while the work order, type and answer are strings; the service part,
     * revision and task arguments travel together.
     */
    public void completeDiscrepancyItemPre(final String workOrderId, final String discrepancyType, final Number discrepancyItemId, final String answer,
            final String servicePartNumber, final String serviceRevisionNumber, final String serviceTaskId);

    /**
     * Takes both a unit id and an issue id for one disposition, along with the person and the
     * special handling value.
     */
    public void dispositionUnits(final String workOrderId, final Number operationId, final String systemId, final String unitId, final String issueId,
            final String person, final String disposition, final String specialHandling);

    /**
     * Keyed by supplier id only.
     */
    public void supplierDPPMHold(final String supplierId);

    /**
     * The operation id is a String here, but it is a Number in dispositionUnits, so callers need
     * to convert between the two.
     */
    public void reopenDispositionUnit(final String workOrderId, final String systemId, final String unitId, final String operationId, final Number operationRevision,
            final String issueId);

    /**
     * setItemSupplierData and resetItemSupplierData take the same pair of arguments.
     */
    public void setItemSupplierData(final String discrepancyType, final Number discrepancyItemId);

    public void resetItemSupplierData(final String discrepancyType, final Number discrepancyItemId);

    /**
     * The caller chooses the delimiter and whether the ids are encoded; the units list is a raw
     * List.
     */
    public String getUnitIdList(final List units, final boolean isEncoded, final String delimiter);

    public void handleInspOrderActiveStepsSampleIdentification(final String inspOrderSamplingPlanId, final String unitId);

    /**
     * Only the active operation revision is passed, not the operation id.
     */
    public void checkValidOperationStatus(final String unitId, final Number activeOperationRev);

}
