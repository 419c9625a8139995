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
    void insertAllOperations(String siteId, Number orderKey, String partNo, String shopOrderNo,
                             String reqSerialFlag, String copyOperFlag, String copyPartTextFlag);


    /** This function recalculates Projected and Required Dates for unpacked work orders.
    */
    void updateOperationDates(String siteId, Number orderNo, String ucfManualOperDates, String ucfCurrentOperation,
                              String ucfRefreshOperDates);

    /** This function selects the lowest operation_order for work orders at status C)reated or S)cheduled.
    */
    Number[] getStartingOperations(String siteId);

    /**
     * Displays the next valid operation of the order given by orderKey.
     */
    void displayNextValidOperation(String siteId,Number orderKey);

    /**
     * Returns the key of the valid operation that follows currentOperationKey on the same shop
     * order.
     */
    Number getNextValidOperationKey(String siteId, Number shopOrderKey, Number currentOperationKey);
}
