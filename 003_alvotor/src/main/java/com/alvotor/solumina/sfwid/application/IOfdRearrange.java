package com.alvotor.solumina.sfwid.application;

/**
 * Creates and rearranges the order flow diagram layout.
 */
public interface IOfdRearrange {

    void createAutomatically(String orderId, String calledFrom);

    void rearrangeBackgroundOrderOfd(String orderId, String calledFrom, String swimLane);

    void rearrangeBackgroundOfdForSwimLane(String orderId, Number swimLaneNumber, Number xCoordinate, String swimLane, String calledFrom);

}
