package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

/**
 * IInspectionOrderAssembleText. InspectionOrderAssembleText Interface.
 */

public interface IInspectionOrderAssembleText {

    /**
     * readOnly and refresh are Strings, not booleans.
     */
    public Map runAssembleInspectionOrderText(final String inspectionOrderId, final String readOnly, final String refresh);

    /**
     * Takes only uom, criticality, level and method, with no order id.
     */
    public List runAssembleStepText(final String uom, final String criticality, final String inspectionLevel, final String inspectionMethod);

    /**
     * This overload has no refresh argument.
     */
    public Map getInspectionOrderAssembledText(final String inspectionOrderId, final String readOnly);

    public Map getInspectionOrderAssembledText(final String inspectionOrderId, final String readOnly, final String refresh);

    public Map getInspectionOrderSideNoteInformation(final String inspectionOrderId);

    /**
     * This overload takes the order id and a screen; another overload adds a holdId.
     */
    public List getInspectionOrderHolds(final String inspectionOrderId, final String screen);

    public Map getHoldSideNoteInformation(final String inspectionOrderId, final String identifier);

    /**
     * Uses the same transaction revision number and type pair as the hold interfaces.
     */
    public void holdStop(final String inspectionOrderId, final String holdType, final String displayType, final String holdIssuer, final String holdCauseNotes,
            final Number transactionRevisionNumber, final String transactionRevisionType);

    public Map getSamplingSideNoteInformation(final String inspectionOrderId);

    /**
     * Adds an identifier to the single-argument overload.
     */
    public Map getSamplingSideNoteInformation(final String inspectionOrderId, final String identifier);

    /**
     * objectVersionId is a String while itemId is a Number.
     */
    public Map getCheckListItemSideNoteInformation(final String applyToId, final String applyToType, final Number itemId, final String objectVersionId);

    public String getTitleString(final String partId);

    public Map getInspectionOrderSideNotesInformation(final String inspectionOrderId, final String identifier);

    public void displayDiscrepancy(final String inspectionOrderId, final Number discrepancyId);

    /**
     * Same method name as the overload above, but the first argument here is a close button label
     * rather than an order id, and a discrepancy type is added.
     */
    public void displayDiscrepancy(final String closeButtonLabel, final Number discrepancyId, final String discrepancyType);

    public void displayInspectionOrder(final String identifier);

    /**
     * Takes an identifier, a hold id and an action type; it has the same method name as a method
     * in IInspectionOrderHold but different parameters.
     */
    public void closeInspectionOrderHold(final String identifier, final String holdId, final String actionType);

    /**
     * Overload of getInspectionOrderHolds that adds a hold id.
     */
    public List getInspectionOrderHolds(final String identifier, final String holdId, final String screen);

}
