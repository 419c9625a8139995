package com.alvotor.solumina.sfwid.application;

/**
 * Checks for lots; the methods return void.
 */
public interface ILotValidator {

    void checkLot(String orderId, String[] orderLotSerialNumbers, String lotNumber, Number quantity, String insertFlag, String calledFrom);

    void checkLotVersionRevision(String orderId, String unitType, String unitNumber);

    /**
     * When calledFrom is "ORDER_CREATE", the serial number check on Manufacturing orders is skipped.
     */
    void checkUniqueLot(String orderId, String lotNumber, String serialNumber, String insertFlag, String calledFrom);

}
