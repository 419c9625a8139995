package com.alvotor.solumina.sfwid.application;

/**
 * Checks that run before an alteration on a work order is started.
 */
public interface IWorkOrderAlterationValidator {

    /**
     * The releasePackageId is passed along with the order, alteration type and operations being
     * altered.
     */
    void validateBeforeStartAlteration(String orderId, String alterationType, String operationNumberList, String releasePackageId);

}
