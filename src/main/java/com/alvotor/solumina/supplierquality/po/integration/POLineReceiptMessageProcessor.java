package com.alvotor.solumina.supplierquality.po.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

/**
 * Interface for processing messages related to PO Line Receipt.
 *
 */
public interface POLineReceiptMessageProcessor extends MessageProcessor {

}
