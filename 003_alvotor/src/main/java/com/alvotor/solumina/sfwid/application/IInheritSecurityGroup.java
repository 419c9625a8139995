package com.alvotor.solumina.sfwid.application;

/**
 * Copies security groups onto orders, work orders and discrepancies.
 */
public interface IInheritSecurityGroup {

    void inheritOrderSecurityGroups( String instructionCode, String orderNo, String unitNo, String partNo, Number operationNo );

    /**
     * The boolean chooses whether to inherit from the parent.
     */
    void inheritWorkOrderSecurityGroup( String instructionCode, String orderNo, String unitNo, boolean inheritFromParent, String toolNo, String buyoffNo );

    void inheritWorkOrderSecurityGroup( String instructionCode, String orderNo, String unitNo, String partNo, Number operationNo, String toolNo, String buyoffNo, String series );

    /**
     * Identifies the discrepancy by a Number plus unit, part, tool and lot.
     */
    void inheritDiscrepancySecurityGroups( String userId, Number discrepancyNo, String unitNo, String partNo, String toolNo, Number operationNo, String series, String lotNo );

}
