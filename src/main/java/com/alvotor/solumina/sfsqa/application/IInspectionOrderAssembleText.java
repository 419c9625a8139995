package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

/**
 * IInspectionOrderAssembleText. InspectionOrderAssembleText Interface.
 */

public interface IInspectionOrderAssembleText {

    public Map runAssembleInspectionOrderText(final String currentNavLevelFieldName, final String inspectionOrderId, final String editMode);

    public List runAssembleStepText(final String currentNavLevelFieldName, final String inspectionOrderId, final String inspectionStepId, final String editMode);

    /**
     * This overload has no clientType argument.
     */
    public Map getInspectionOrderAssembledText(final String inspectionOrderId, final String editMode);

    public Map getInspectionOrderAssembledText(final String inspectionOrderId, final String editMode, final String clientType);

    public Map getInspectionOrderSideNoteInformation(final String inspectionOrderId);

    /**
     * This overload takes the order id and a step id; another overload adds calledFrom.
     */
    public List getInspectionOrderHolds(final String inspectionOrderId, final String inspectionStepId);

    public Map getHoldSideNoteInformation(final String inspectionOrderId, final String holdId);

    public void holdStop(final String inspectionOrderId, final String holdId, final String holdType, final String inspectionStepId, final String discId,
            final Number discLineNo, final String caId);

    public Map getSamplingSideNoteInformation(final String inspectionOrderId);

    /**
     * Adds an inspectionStepId to the single-argument overload.
     */
    public Map getSamplingSideNoteInformation(final String inspectionOrderId, final String inspectionStepId);

    /**
     * calledFrom is a String while executionOrder is a Number.
     */
    public Map getCheckListItemSideNoteInformation(final String inspectionOrderId, final String inspectionStepId, final Number executionOrder, final String calledFrom);

    public String getTitleString(final String inspectionOrderId);

    public Map getInspectionOrderSideNotesInformation(final String inspectionOrderId, final String inspectionStepId);

    public void displayDiscrepancy(final String discId, final Number discLineNo);

    /**
     * Adds calledFrom to the overload above.
     */
    public void displayDiscrepancy(final String discId, final Number discLineNo, final String calledFrom);

    public void displayInspectionOrder(final String inspectionOrderId);

    /**
     * Takes a hold id, an order id and a hold status; it has the same method name as a method
     * in IInspectionOrderHold but different parameters.
     */
    public void closeInspectionOrderHold(final String holdId, final String inspectionOrderId, final String holdStatus);

    /**
     * Overload of getInspectionOrderHolds that adds calledFrom.
     */
    public List getInspectionOrderHolds(final String inspectionOrderId, final String inspectionStepId, final String calledFrom);

}
