/*
 * Declares void calls keyed by order, work order or discrepancy, with two overloads for work
 * orders.
 */
package com.alvotor.solumina.sfwid.application;

public interface IInheritSecurityGroup {

    void inheritOrderSecurityGroups( String orderNumber, String partNumber, String tableNameId, String calledFrom, Number planUpdateNumber );

    /**
     * The work-order overloads differ in shape. This one takes a flag for whether parent order
     * information was found, while the other takes plan id, plan order number and plan update
     * number.
     */
    void inheritWorkOrderSecurityGroup( String orderNumber, String orderType, String bomId, boolean parentOrderInformationFound, String parentOrderNumber, String partNumber );

    void inheritWorkOrderSecurityGroup( String itemNo, String parentOrderId, String planPlanId, String planOrderNumber, Number planPlanUpdateNumber, String newOrderType, String instructionsType, String parentOrderNumber );

    void inheritDiscrepancySecurityGroups( String discrepancyId, Number discrepancyLineNumber, String orderNumber, String partNumber, String sourceDiscrepancyId, Number sourceDiscrepancyLineNumber, String discrepancyType, String source );

}
