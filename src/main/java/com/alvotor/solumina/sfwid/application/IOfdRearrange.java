/*
 * Declares rearrangement entry points for an order that take a calledFrom string; the swim-lane
 * variant also takes operation key and sequence.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOfdRearrange {

    void createAutomatically(String orderId, String calledFrom);

    void rearrangeBackgroundOrderOfd(String orderId, String nodeId, String calledFrom);

    void rearrangeBackgroundOfdForSwimLane(String orderId, Number operationKey, Number sequenceNumber, String nodeId, String calledFrom);

}
