/*
 * Declares a single void method that takes an order id, a Number operation key and five more
 * String arguments.
 */
package com.alvotor.solumina.sfsqa.application;

/**
 * IIdpOrder. IdpOrder Interface.
 */

public interface IIdpOrder {

    public void updateMpFlag(final String orderId, final Number operationKey, final String decisionNodeId, final String lotId, final String serialId, final String movePendingFlag,
            final String allPredecessorOperations);

}
