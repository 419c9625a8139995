package com.alvotor.solumina.supplierquality.po.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.ProcessReceiveDeliveryDocument;

/**
 * Post processes the Received PO Line Receipt after its processing is complete.
 *
 */
public interface ReceivePOLineReceiptPostProcessor {

    /**
     * Performs the post processing logic after all of the POLineReceipts within the message have been processed.
     *
     * @param inboundMessage the original JMS message having an encoded PO Line Receipt(s) that has completed processing.
     * @param inboundPOBod the OAGIS ProcessReceiveDeliveryDocument BOD that contains the PO Line Receipt(s) that has completed processing.
     */
    void postMessageProcessing(Message inboundMessage, ProcessReceiveDeliveryDocument inboundPOBod);

}
