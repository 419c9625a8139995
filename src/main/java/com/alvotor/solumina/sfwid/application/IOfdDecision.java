/*
 * Declares decision handling for an order's flow nodes: checking for earlier decisions, moving
 * units after a decision, handling or showing a decision prompt, and undoing a decision. Most
 * methods take an order id with a lot or node id.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface IOfdDecision {

    boolean madeAnyPriorDecision(String orderId, String nodeId);

    boolean moveUnitsAfterDecision(String orderId, Number operKey, String lotId, String serialId, Map decisionNodeInfo);

    /**
     * The pre-row flag is supplied by the caller and is also taken by shouldShowOfdDecisionUdv;
     * FaultUnitExists and workOrder arrive as plain strings.
     */
    boolean handleOfdUdvDecision(String orderId, Number operKey, String lotId, boolean decisionNodeWithAtleastOnePreRow, String nodeId, String nodeNo, String nodeTitle, String nodeDesc, String FaultUnitExists, String workOrder);

    boolean shouldShowOfdDecisionUdv(String orderId, String lotId, boolean decisionNodeWithAtleastOnePreRow, String nodeId, String nodeNo, String nodeTitle, String desc, String selectedUnits);

    /**
     * When isAllUnitsProcessed is true, a reopened successor operation can be set back to PENDING.
     */
    void undoDecision(String orderId, String nodeId, String lotId, String serialId, String statusChangeReason, boolean isAllUnitsProcessed);

}
