package com.alvotor.solumina.supplierquality.po;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

import org.springframework.validation.Errors;

/**
 * Finds, saves and creates purchase order line receipts.
 */
public interface POLineReceiptApplication {


    /**
     * Returns one receipt array for the given incoming order ids. Lookup problems are reported as
     * SoluminaApplicationException.
     */
    POLineReceipt[] findPOLineReceipt(String[] incomingOrderIds) throws SoluminaApplicationException;


    /**
     * Saves the receipts and returns processing messages instead of throwing, so the caller has to
     * check the list for failures.
     */
    List<ProcessingMessage> savePOLineReceipts(POLineReceipt[] receipts);


    /**
     * @param saveResults parameter has type boolean
     * @param errors parameter has type List<Errors>
     * @param result parameter has type String
     * @param receipt parameter has type POLineReceipt
     */
    void throwError(boolean saveResults, List<Errors> errors, String result, POLineReceipt receipt);


    /**
     * Creates a receipt for the delivery item. existingReceipt is the receipt the new one is based
     * on.
     */
    public void createReceipt(ReceiveDeliveryItem deliveryItem, POLineReceipt existingReceipt);

}
