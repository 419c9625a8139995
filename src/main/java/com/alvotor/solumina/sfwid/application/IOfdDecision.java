package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * Handles decisions made at order flow diagram nodes.
 */
public interface IOfdDecision {

    boolean madeAnyPriorDecision(String orderId, String nodeId);

    boolean moveUnitsAfterDecision(String orderId, Number operKey, String lotId, String serialId, Map decisionNodeInfo);

    boolean handleOfdUdvDecision(String orderId, Number operKey, String lotId, boolean decisionNodeWithAtleastOnePreRow, String nodeId, String nodeNo, String nodeTitle, String nodeDesc, String FaultUnitExists, String workOrder);

    boolean shouldShowOfdDecisionUdv(String orderId, String lotId, boolean decisionNodeWithAtleastOnePreRow, String nodeId, String nodeNo, String nodeTitle, String desc, String selectedUnits);

    /**
     * isAllUnitsProcessed is passed to the undo.
     */
    void undoDecision(String orderId, String nodeId, String lotId, String serialId, String statusChangeReason, boolean isAllUnitsProcessed);

}
