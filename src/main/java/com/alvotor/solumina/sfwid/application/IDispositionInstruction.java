/*
 * Declares operations on a disposition instruction. All but one method take a discrepancy id and a
 * line number as their first two arguments. Six methods return nothing. Three are lookups,
 * returning a workflow String, a workflow map or a latest-alteration String.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface IDispositionInstruction {

    /**
     * Takes blockType and workFlow where the SQA variant takes an order number and owp id.
     */
    void startInstrDispositionPre(String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String blockType, String workFlow);

    void startInstrDispositionSQA(String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String orderNumber, String owpId);

    void scrollToDispositionAction( String discrepancyId, Number discrepancyLineNumber );

    void updateDispositionInstructionType(String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType);

    void updateDispositionInstructions( String discrepancyId, Number discrepancyLineNumber, String calledFrom );

    /**
     * The two startInstrDisposition overloads differ after owpId: one takes alterationOperKey and
     * workFlow, the other calledFrom.
     */
    void startInstrDisposition(String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String orderNumber, String owpId, Number alterationOperKey, String workFlow );

    /**
     * This is the only method here without the discrepancy key. It works from a workflow name, a
     * String-keyed map and an order id.
     */
    String selectWorkFlowForOrderAlterationCreatedThroughDI(String workFlow, Map<String, Object> diInfoMap, String orderId);

    Map<String, Object> getWorkFlowForDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String orderId, String workFlow);

    String selectDiscrepancyLatestAlteration( String discrepancyId, Number discrepancyLineNumber, String orderId );

    void startInstrDisposition( String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String orderNumber, String owpId, String calledFrom );

}
