package com.alvotor.solumina.sfor.application;

/**
 * Contract for operation-level changes on an order: comments, reopening, skipping, description
 * text and operation number alterations.
 */
public interface  ISfwidOperation {

    // ------------------------------------------------------------------------
    // Method: updateComment
    //
    // Update the operation comment with a string built by combining values
    // from external work instruction objects.
    //-------------------------------------------------------------------------
    public void updateComment(String orderId, Number operationKey, Number stepKey, String comments);

    /**
     * Overload without a stepKey.
     */
    public void updateComment( String orderId,Number operationKey,
	                               String comments);

    //------------------------------------------------------------------------
    // Method: deleteHistory
    //
    // Deletes the operation description and text history of the given
    // order, operation key, step key and alteration.
    //-------------------------------------------------------------------------
    public void deleteHistory(String orderId, Number operationKey, Number stepKey, String alterationId);


    //------------------------------------------------------------------------
    // Method: reopenOperation
    //
    // Reopen a specific operation determined by the operation key.
    // Also recalculate the order status
    //-------------------------------------------------------------------------
    public void reopenOperation(String orderId, Number operationKey);


    //------------------------------------------------------------------------
    // Method: reopenOperationAuto
    //
    // Report that the user is reopening an operation for work automatically.
    //-------------------------------------------------------------------------
    public void reopenOperationAuto(String orderId, Number firstOperation);

    //------------------------------------------------------------------------
    // Method: skipOperation
    //
    // Report that the operation has been skipped and will not be
    // performed.
    //-------------------------------------------------------------------------
    public void skipOperation(String orderId, Number operationKey);

    //------------------------------------------------------------------------
	// Method: 		imbedOperationDescription
	//------------------------------------------------------------------------
	// Inserts the operation description into the table history entities standard
	// description 1 and standard description 2.
	//------------------------------------------------------------------------
    public String imbedOperationDescription(String orderId, String operationNumber, Number operationKey, String editMode);
    /**
     * Overload without an edit mode.
     */
    public String imbedOperationDescriptionSn(String orderId, Number operationKey);
    /**
     * Form of imbedOperationDescriptionSn with an edit mode. The return value is the built
     * description text.
     */
    public String imbedOperationDescriptionSn(String orderId, Number operationKey, String editMode);
    //------------------------------------------------------------------------
    //
    // Method:      changeOperationNumberAlteration
    //
    // The user has changed the operation number so a new alteration
    // must be inserted in the OFD and the new operation number inserted as
    // well.
    //
    //-------------------------------------------------------------------------

    public void changeOperationNumberAlteration(String orderId,
                                                String alterationId,
                                                Number operationKey,
                                                String newOperationNumber);


    }
