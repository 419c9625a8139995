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
    POLineReceipt[] findPOLineReceipt(String[] receiptList) throws SoluminaApplicationException;


    /**
     * Saves the receipts and returns processing messages instead of throwing, so the caller has to
     * check the list for failures.
     */
    List<ProcessingMessage> savePOLineReceipts(POLineReceipt[] poLineReceiptList);


    /**
     * @param stopAtFirstError parameter has type boolean
     * @param errorList parameter has type List<Errors>
     * @param errorString parameter has type String
     * @param poLineReceipt parameter has type POLineReceipt
     */
    void throwError(boolean stopAtFirstError, List<Errors> errorList, String errorString, POLineReceipt poLineReceipt);


    /**
     * Creates a receipt for the delivery item. poLineReceipt is the receipt the delivery item
     * belongs to.
     */
    public void createReceipt(ReceiveDeliveryItem receiveDeliveryitem, POLineReceipt poLineReceipt);

}
