package com.alvotor.solumina.supplierquality.po.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

/**
 * Listener interface for Receive PO Line Receipt messages specific to Supplier Quality.
 *
 */
public interface ReceivePOLineReceiptListener extends SoluminaMessageListener {

}
