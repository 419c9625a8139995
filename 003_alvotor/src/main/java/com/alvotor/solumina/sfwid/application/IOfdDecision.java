package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * Handles decisions made at order flow diagram nodes.
 */
public interface IOfdDecision {

    boolean madeAnyPriorDecision(String orderId, String nodeId);

    boolean moveUnitsAfterDecision(String orderId, Number operationKey, String serialId, String calledFrom, Map decisionData);

    boolean handleOfdUdvDecision(String orderId, Number operationKey, String nodeId, boolean showUdv, String serialId, String calledFrom, String lotId, String decisionValue, String udvData, String action);

    boolean shouldShowOfdDecisionUdv(String orderId, String nodeId, boolean isDecision, String serialId, String calledFrom, String lotId, String decisionValue, String action);

    /**
     * undoAll is passed to the undo.
     */
    void undoDecision(String orderId, String nodeId, String serialId, String calledFrom, String lotId, boolean undoAll);

}
