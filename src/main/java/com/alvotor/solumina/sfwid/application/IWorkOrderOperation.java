package com.alvotor.solumina.sfwid.application;

/**
 * Operations on the operations of a work order: copying them in, recalculating their dates and
 * finding the next one to work.
 */
public interface IWorkOrderOperation {

    /**
     * The flags are passed as strings and control serial handling and whether operations and part
     * text are copied.
     */
    void insertAllOperations(String orderId, Number operationKey, String lotId, String serialId,
                             String status, String multiUnitOrderFlag, String calledFrom);


    /** This function recalculates Projected and Required Dates for unpacked work orders.
    */
    void updateOperationDates(String orderId, Number operationKey, String lotId, String serialId,
                              String action);

    /** This function selects the lowest operation_order for work orders at status C)reated or S)cheduled.
    */
    Number[] getStartingOperations(String orderId);

    /**
     * Displays the next valid operation after operationKey on the order orderId.
     */
    void displayNextValidOperation(String orderId,Number operationKey);

    /**
     * Returns the key of the valid operation that follows operationKey on the same order, or
     * null for none.
     */
    Number getNextValidOperationKey(String orderId, Number operationKey, Number stepKey);
}
