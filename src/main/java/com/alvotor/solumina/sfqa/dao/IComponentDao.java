/*
 * Reads component disposition data: whether a disposition type exists under a given reinstall or
 * remove flag, the disposition order of a discrepancy line and a planned quantity for that order.
 */
package com.alvotor.solumina.sfqa.dao;

public interface IComponentDao {
   	boolean selectComponentDispositionTypeExists(String componentDispositionType, String reinstallFlag);

   	String selectDispositionOrderId(String discrepancyId, Number discrepancyLineNumber);

    /**
     * The planned quantity is looked up by dispositionOrderId, the part's number and change,
     * referenceDesignator and partAction. The order id can come from selectDispositionOrderId.
     */
    Number selectPlannedItemQuantity(String dispositionOrderId, String partNumber, String partChange, String referenceDesignator, String partAction);

    boolean selectComponentDispositionTypeExistsWithRemoveFlag(String componentDispositionType, String removeFlag);
}
