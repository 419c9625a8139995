package com.alvotor.solumina.sfwid.application;

/**
 * Checks for lots; the methods return void.
 */
public interface ILotValidator {

    void checkLot(String orderId, String[] serialIds, String lotNumber, Number lotQuantity, String lotId, String action);

    void checkLotVersionRevision(String partNumber, String partChange, String lotNumber);

    /**
     * The action argument is passed to the uniqueness check.
     */
    void checkUniqueLot(String lotNumber, String orderId, String partNumber, String partChange, String action);

}
