package com.alvotor.solumina.sfor.application;

/**
 * Contract for adding operations to an order's OFD, either from the auto oper data or one at a
 * time.
 */
public interface ISfwidOfd {


   //------------------------------------------------------------------------
    // Method: createAuto
    //
    // Loop through the Auto Oper Data table to create new operations in the
    // OFD to allow us to track progress.
    //-------------------------------------------------------------------------
    public void createAuto(String orderId);

    // ------------------------------------------------------------------------
    // Method: insertOperation
    //
    // Add a new operation to the OFD for a given order.  The operation number
    // is parsed to make sure it is formatted as expected and to extract the
    // step number.
    //-------------------------------------------------------------------------
    public void insertOperation(String orderId,String operationNumberList,
                                Number nodeRow,Number nodeColumn,
                                String beforeOperationNumber,String afterOperationNumber,
                                String existingLink,String insertType);

}
