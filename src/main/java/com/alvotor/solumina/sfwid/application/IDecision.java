/*
 * Declares a single lookup that maps an order id and a node id to one String result.
 */
package com.alvotor.solumina.sfwid.application;

public interface IDecision {

    String getFirst( String orderId, String nodeId );

}
